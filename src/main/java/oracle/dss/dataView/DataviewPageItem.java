package oracle.dss.dataView;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.pivot.PageItem;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * A page item of a view's paging control: it lists the members of one layer
 * of the page edge and shows the current one.
 */
public class DataviewPageItem extends PageItem
{
    /**
     * Creates a page item.
     * @param label the name of the layer
     * @param model the members of the layer
     * @param layer the layer of the page edge
     */
    public DataviewPageItem(String label, OneDModel model, int layer)
    {
        super(label, model);
        m_layer = layer;
    }

    /** Returns the layer of the page edge that the item lists. */
    public int getLayer()
    {
        return m_layer;
    }

    /**
     * Shows the item in the font and colours of a view style.
     * @param style the style
     */
    public void setAppearance(ViewStyle style)
    {
        // The new Appearance holds only the font and the two colours of the style.
        Appearance appearance = new Appearance();
        // Bold and italic are combined into one AWT style. The size is the style's size as it
        // stands, with no zoom applied.
        appearance.setFont(new java.awt.Font(style.getFontName(),
                                             ViewStyle.fontStyle(style.isFontBold(), style.isFontItalic()),
                                             style.getFontSize()));
        appearance.setForeground(style.getForeground());
        appearance.setBackground(style.getBackground());
        setAppearance(appearance);
    }

    protected int m_layer;
}
