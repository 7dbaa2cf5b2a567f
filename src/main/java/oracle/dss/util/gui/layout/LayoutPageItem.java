package oracle.dss.util.gui.layout;

import oracle.bali.ewt.pivot.PageItem;

/**
 * This class shows a pivot.PageItem with associate name.
 */
public class LayoutPageItem extends PageItem
{
    /**
     * Create a page item with the given name and text
     * @param name associated name
     * @param item pivot based page item
     */
    public LayoutPageItem( String name, String item )
    {
        super( item );
        m_name = name;
    }

    /**
     * Access the page item's associated name
     *
     * @return name
     */
    public String getName( )
    {
        return m_name;
    }

    /**
     * Kept apart from the item text given to PageItem. It is null only if null was passed in.
     */
    private String  m_name=null;
}
