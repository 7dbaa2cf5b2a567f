package oracle.dss.dataView;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.bali.ewt.pivot.PagingComponent;
import oracle.bali.ewt.scrolling.ArrowBox;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * The paging control of a view: its page items show the current page of the
 * view's data and let the user choose another, in the view style of the
 * control. The paging component sits in an arrow box that scrolls it when it
 * is wider than the view.
 */
public class PagingControl extends JPanel implements ViewComponent
{
    /**
     * Creates the paging control of a view.
     * @param view  the view
     * @param model the model of the view
     */
    public PagingControl(Dataview view, Model model)
    {
        // BorderLayout lets the arrow box, added at CENTER, take the whole panel.
        super(new BorderLayout());
        m_view = view;
        // Set before init runs, because init and a subclass's overrides may read the view and the
        // paging kind.
        m_fIsJavaPaging = view.isJavaPagingControl();
        init();
    }

    /** Builds the paging component; a subclass may build it later. */
    protected void init()
    {
        initUI();
    }

    /** Builds the paging component in its arrow box and fills it from the view's data. */
    protected void initUI()
    {
        m_pc = new DataviewPagingComponent(m_view);
        // The component takes the flag the control already holds, which setSwapAllowed may have
        // changed before the component was built.
        m_pc.setSwapAllowed(m_swapAllowed);
        m_arrowBox = getArrowBox(m_pc);
        add(m_arrowBox, BorderLayout.CENTER);
        updatePageItems();
    }

    /**
     * Returns the arrow box that scrolls the paging component.
     * @param comp the paging component
     */
    protected ArrowBox getArrowBox(JComponent comp)
    {
        // A subclass may return another arrow box; initUI adds whatever this returns.
        return new ArrowBox(comp);
    }

    /** Returns the paging component, or null before it is built. */
    public PagingComponent getPagingComponent()
    {
        return m_pc;
    }

    /** Builds the page items again from the view's data, in the view style. */
    public void updatePageItems()
    {
        // Does nothing until the component is built. Styles are applied after the rebuild so that
        // they land on the new items.
        if (m_pc != null)
        {
            m_pc.updatePageItems();
            updatePageItemStyles();
        }
    }

    /** Shows the current page of the view's data. */
    public void updateCurrentPage()
    {
        if (m_pc != null)
            m_pc.updateCurrentPage();
    }

    /** Shows each page item in the view style of the control. */
    protected void updatePageItemStyles()
    {
        // The null check sits in the loop condition, so no pass is made without a component. Every
        // child is taken to be a DataviewPageItem.
        for (int i = 0; m_pc != null && i < m_pc.getComponentCount(); i++)
            ((DataviewPageItem)m_pc.getItem(i)).setAppearance(getViewStyle());
    }

    /** Returns the view style of the page items. */
    public ViewStyle getViewStyle()
    {
        return m_viewStyle;
    }

    /** Sets whether page items may be swapped by dragging. */
    public void setSwapAllowed(boolean swapAllowed)
    {
        m_swapAllowed = swapAllowed;
        if (m_pc != null)
            m_pc.setSwapAllowed(swapAllowed);
    }

    /** Tells whether page items may be swapped by dragging. */
    public boolean isSwapAllowed()
    {
        return m_swapAllowed;
    }

    /** Returns <code>Dataview.PAGE_CONTROL</code>. */
    public int getID()
    {
        return Dataview.PAGE_CONTROL;
    }

    /** Returns <code>Dataview.PAGING_COMPONENT_NAME</code>. */
    public String getComponentName()
    {
        return Dataview.PAGING_COMPONENT_NAME;
    }

    /**
     * Returns the XML of the control, a "PageHeader" node with its view
     * style and swapping, or null when both are at their defaults.
     */
    public ObjectNode getXML(boolean allProperties)
    {
        ObjectNode node = new ObjectNode(Dataview.PAGE_HEADER_NAME);
        boolean written = false;
        // The style is written only when something in it is overridden, and swapping only when it
        // is false, unless all properties are asked for.
        if (allProperties || m_viewStyle.isAnythingOverridden())
        {
            node.addProperty(m_viewStyle.getXML(allProperties, false));
            written = true;
        }
        if (allProperties || !m_swapAllowed)
        {
            node.addProperty(Dataview.a_swapAllowed, m_swapAllowed);
            written = true;
        }
        // Null when neither property was written, so the caller can leave the node out.
        return written ? node : null;
    }

    /**
     * Sets the control from its XML.
     * @param node      the node written by <code>getXML</code>
     * @param version   the version of the XML
     * @param resetMode the reset mode of the view
     */
    public void setXML(ObjectNode node, String version, int resetMode)
    {
        // Only properties present in the node are applied; missing ones keep their current values.
        // The style is read with reset mode 0, not with resetMode.
        ObjectNode style = node.getPropertyValueAsObjectNode(Dataview.VIEW_STYLE_NAME, true);
        if (style != null)
        {
            m_viewStyle.setXML(style, version, 0);
            updatePageItemStyles();
        }
        PropertyNode swap = node.getProperty(Dataview.a_swapAllowed);
        if (swap != null)
            setSwapAllowed(swap.getValueAsBoolean());
    }

    /**
     * Sets the view style and swapping back to their defaults.
     * @param reset the kind of reset; every kind resets the control
     */
    public void resetToDefault(int reset)
    {
        // A new style object replaces the old one, so a style handed out earlier by getViewStyle
        // no longer affects the control. The reset kind is not consulted.
        m_viewStyle = new ViewStyle();
        setSwapAllowed(Dataview.d_swapAllowed);
        updatePageItemStyles();
    }

    /** The view of the control. */
    protected Dataview m_view;
    /** Whether the control is a Java component rather than one drawn in HTML. */
    protected boolean m_fIsJavaPaging;
    /** The paging component. */
    protected DataviewPagingComponent m_pc;
    /** The arrow box that scrolls the paging component. */
    protected ArrowBox m_arrowBox;
    protected ViewStyle m_viewStyle = new ViewStyle();
    protected boolean m_swapAllowed = Dataview.d_swapAllowed;
}
