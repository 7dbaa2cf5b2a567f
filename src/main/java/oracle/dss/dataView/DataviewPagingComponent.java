package oracle.dss.dataView;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.pivot.PageItem;
import oracle.bali.ewt.pivot.PagingComponent;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;

/**
 * The paging component of a view: one <code>DataviewPageItem</code> for
 * each layer of the page edge of the view's data. Choosing a member in an
 * item moves the view's data director to that page.
 */
public class DataviewPagingComponent extends PagingComponent implements PropertyChangeListener
{
    /**
     * Creates the paging component of a view.
     * @param view the view
     */
    public DataviewPagingComponent(Dataview view)
    {
        super();
        m_view = view;
    }

    /**
     * Builds the page items again from the page edge of the view's data.
     */
    public void updatePageItems()
    {
        // Runs before the data check, so with no model or data the control is left with no items.
        removeAll();
        DataAccess da = (m_view.getModel() != null) ? m_view.getModel().getDataAccess() : null;
        if (da == null)
            return;
        // setSelectedIndex fires selection events. The flag makes propertyChange ignore them, so
        // rebuilding never moves the data director.
        m_updating = true;
        try
        {
            int[] hPos = da.getEdgeCurrentHPos(DataAccess.PAGE_EDGE);
            // A null position gives no items.
            for (int layer = 0; hPos != null && layer < da.getLayerCount(DataAccess.PAGE_EDGE); layer++)
            {
                // Each layer lists the siblings of the current member at that layer, so its list
                // depends on the members chosen in the outer layers.
                int count = da.getMemberSiblingCount(DataAccess.PAGE_EDGE, hPos, layer);
                ArrayOneDModel members = new ArrayOneDModel(count);
                for (int i = 0; i < count; i++)
                    members.setData(i, String.valueOf(da.getMemberMetadata(DataAccess.PAGE_EDGE, hPos, layer, i,
                                                                          MetadataMap.METADATA_LONGLABEL)));
                Object label = da.getLayerMetadata(DataAccess.PAGE_EDGE, layer, LayerMetadataMap.LAYER_METADATA_LONGLABEL);
                DataviewPageItem item = new DataviewPageItem(String.valueOf(label), members, layer);
                // The index is selected before the item listens, so the initial selection is not
                // sent back as a user choice.
                item.setSelectedIndex(hPos[layer]);
                item.addPropertyChangeListener(PageItem.PROPERTY_SELECTED_INDEX, this);
                add(item);
            }
        }
        catch (Exception e)
        {
            m_view.getErrorHandler().error(e, getClass().getName(), "updatePageItems()");
        }
        finally
        {
            // Cleared even after a logged error, so later user choices are not ignored.
            m_updating = false;
        }
        revalidate();
        repaint();
    }

    /**
     * Shows the current page of the view's data in the page items.
     */
    public void updateCurrentPage()
    {
        DataAccess da = (m_view.getModel() != null) ? m_view.getModel().getDataAccess() : null;
        if (da == null)
            return;
        // Same guard as in updatePageItems. Here the items already listen, so without it every
        // selection made here would move the data director.
        m_updating = true;
        try
        {
            int[] hPos = da.getEdgeCurrentHPos(DataAccess.PAGE_EDGE);
            for (int i = 0; hPos != null && i < getComponentCount(); i++)
            {
                DataviewPageItem item = (DataviewPageItem)getItem(i);
                // Items for layers past the end of the current position keep their selection.
                if (item.getLayer() < hPos.length)
                    item.setSelectedIndex(hPos[item.getLayer()]);
            }
        }
        catch (Exception e)
        {
            m_view.getErrorHandler().error(e, getClass().getName(), "updateCurrentPage()");
        }
        finally
        {
            m_updating = false;
        }
    }

    /**
     * Moves the view's data director to the member that the user chose in a
     * page item; the other layers keep their members.
     */
    public void propertyChange(PropertyChangeEvent e)
    {
        if (m_updating || m_view.getModel() == null)
            return;
        DataDirector dd = m_view.getModel().getDataDirector();
        DataAccess da = m_view.getModel().getDataAccess();
        int layer = ((DataviewPageItem)e.getSource()).getLayer();
        // A negative index means the item has no selection, and it is ignored below.
        int index = ((Integer)e.getNewValue()).intValue();
        if (dd == null || da == null || index < 0)
            return;
        try
        {
            // Only the cloned position is changed, so the array returned by the data access is
            // left as it was. Passing the layer tells the director which layer changed.
            int[] hPos = da.getEdgeCurrentHPos(DataAccess.PAGE_EDGE).clone();
            hPos[layer] = index;
            dd.changeEdgeCurrentHPos(DataAccess.PAGE_EDGE, hPos, layer);
        }
        catch (Exception ex)
        {
            m_view.getErrorHandler().error(ex, getClass().getName(), "propertyChange(PropertyChangeEvent e)");
        }
    }

    protected Dataview m_view;
    private boolean m_updating = false;
}
