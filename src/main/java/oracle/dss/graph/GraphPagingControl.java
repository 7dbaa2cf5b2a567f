/*
 * Hosts the paging controls of a graph. When shown, it builds its UI lazily, docks itself in the
 * graph's north border region and restyles each page item through the graph's style manager. A
 * property listener registered before the paging component exists is held and attached once initUI
 * creates that component. Both setVisible and updatePageItems end by restyling, so items reflect
 * the current page slice.
 */
package oracle.dss.graph;

import java.awt.BorderLayout;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import oracle.bali.ewt.scrolling.ArrowBox;
import oracle.dss.dataView.DataviewPageItem;
import oracle.dss.dataView.DataviewPagingComponent;
import oracle.dss.dataView.PagingControl;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.EdgeOutOfRangeException;

/**
 * <p>Paging control of a graph. It places itself at the top of the graph
 * and styles its page items through the graph's style manager.
 */
public class GraphPagingControl extends PagingControl
{

    public GraphPagingControl(Graph graph, GraphModel gm)
    {
        super(graph, gm);
        m_graph = graph;
    }

    /**
     * Page items belong to edge 2. If the data access rejects that edge, the error is logged and a
     * slice count of -1 is passed to the style manager. Each item is styled with its own index i.
     */
    protected void updatePageItemStyles()
    {
        DataviewPagingComponent pc = (DataviewPagingComponent)getPagingComponent();
        if(pc != null)
        {
            int edge = 2;
            int sliceCount = -1;
            try
            {
                sliceCount = m_graph.getModel().getDataAccess().getEdgeCurrentSlice(edge);
            }
            catch(EdgeOutOfRangeException exc)
            {
                m_graph.getErrorHandler().log("edge out of range when getting current page slice", getClass().getName(),
                    "protected void updatePageItemStyles()");
            }
            for(int i = 0; i < pc.getComponentCount(); i++)
            {
                DataviewPageItem item = (DataviewPageItem)pc.getItem(i);
                ViewStyle vs = m_graph.getGraphStyleManager().getMetadataStyle(
                    m_graph, item.getSelectedValue(), getViewStyle(), edge, i, sliceCount);
                vs.setView(m_graph);
                item.setAppearance(vs);
            }

        }
    }

    /**
     * Only in Java paging mode: the UI is built once, then the pending listener is attached. On
     * the first show without a parent, the control docks itself in the graph, restyles its items
     * and fills an empty arrow box viewport. super.setVisible runs in every mode.
     */
    public void setVisible(boolean visible)
    {
        if(m_fIsJavaPaging)
        {
            if(visible)
            {
                if (getPagingComponent() == null)
                {
                    initUI();
                    if (m_propListener != null)
                        ((JComponent)getPagingComponent()).addPropertyChangeListener(m_propListener);
                }

                if(getParent() == null)
                {
                    m_graph.add(this, BorderLayout.NORTH);
                    // Reapplies the graph's current paging position now that the control has been
                    // added to the graph.
                    m_graph.setPagingControlPosition(m_graph.getPagingControlPosition());

                    updatePageItemStyles();
                    if (m_arrowBox.getViewportView() == null)
                        m_arrowBox.setViewportView(m_pc);
                }
            }

        }
        super.setVisible( visible );
    }

    public void updatePageItems()
    {
        super.updatePageItems();
        updatePageItemStyles();
    }

    /**
     * The component argument is not used; each call returns a new, empty ArrowBox.
     */
    protected ArrowBox getArrowBox( JComponent comp )
    {
        ArrowBox arrowBox = new ArrowBox( );

        return arrowBox;
    }



    /**
     * Overridden with an empty body, so this class does no work in this step.
     */
    protected void init()
    {
    }

    /**
     * Only one pending listener is kept, so a second call before the UI exists replaces the first.
     */
    void addPagingPropertyListener(PropertyChangeListener pcl)
    {
        JComponent pc = (JComponent)getPagingComponent();
        if (pc != null)
            pc.addPropertyChangeListener(pcl);
        else
            m_propListener = pcl;
    }

    /**
     * Before the UI exists this clears the pending listener, whichever listener is passed in.
     */
    void removePagingPropertyListener(PropertyChangeListener pcl)
    {
        JComponent pc = (JComponent)getPagingComponent();
        if (pc != null)
            pc.removePropertyChangeListener(pcl);
        else
            m_propListener = null;
    }

    private PropertyChangeListener m_propListener = null;
    protected Graph        m_graph;
    private static final String m_method_updatePageItemStyles = "protected void updatePageItemStyles()";

}
