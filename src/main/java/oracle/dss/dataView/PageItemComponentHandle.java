package oracle.dss.dataView;

/**
 * Handle of a page item of the paging control; it carries the index of the
 * page item in the paging component.
 */
public class PageItemComponentHandle extends ComponentHandle
{
    /**
     * Creates a handle.
     * @param id        the component ID
     * @param name      the component name
     * @param component the page item
     * @param pageItem  the index of the page item in the paging component
     */
    public PageItemComponentHandle(int id, String name, Object component, int pageItem)
    {
        super(id, name, component);
        // The index is kept as given, with no range check against the paging component's items.
        m_pageItem = pageItem;
    }

    /** Returns the index of the page item in the paging component. */
    public int getPageItem()
    {
        return m_pageItem;
    }

    protected int m_pageItem;
}
