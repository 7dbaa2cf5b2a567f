/*
 * Serves a fixed three-edge cube from static label tables to the graph, printer and export tests.
 * Edge 0 holds quarters, edge 1 regions and edge 2 years. Only edge 2's current slice follows
 * page, and changeEdgeCurrentHPos is the one method that moves it, after which every registered
 * DataDirectorListener hears that the data changed. The source is its own cube director, so a
 * listener added through it is sent a data-available event at once.
 */
package oracle.dss.dataView;

import javax.swing.event.EventListenerList;

import oracle.dss.util.CubeDataAccess;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataSource;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.RelationalDataDirector;

/**
 * A caller's data: quarters by regions, one page per year. Value = 1000 * (page + 1) + 10 * row + col.
 */
public class SalesSource extends DataAccessAdapter implements DataSource, CubeDataDirector, CubeDataAccess
{
    /**
     * The first index is the edge number; every edge has one layer, so each hpos array holds a
     * single member index.
     */
    public static final String[][] LABELS = {{"Q1", "Q2"}, {"East", "West", "North"}, {"2004", "2005"}};
    public static final String[] DIMS = {"Quarter", "Region", "Year"};
    /**
     * Public so tests can check which year is current after paging or exporting.
     */
    public int page = 0;
    private EventListenerList listeners = new EventListenerList();

    public CubeDataDirector createCubeDataDirector() { return this; }
    public RelationalDataDirector createRelationalDataDirector() { return null; }
    public int getEdgeCount() { return 3; }
    public int getEdgeExtent(int edge) { return LABELS[edge].length; }
    public int getLayerCount(int edge) { return 1; }
    /**
     * Only the page edge 2 moves; the other edges always report slice 0.
     */
    public int getEdgeCurrentSlice(int edge) { return edge == 2 ? page : 0; }
    public int[] getEdgeCurrentHPos(int edge) { return new int[] {getEdgeCurrentSlice(edge)}; }
    public int[] getFirstHPos(int edge) { return new int[] {0}; }
    /**
     * Steps through an edge's members: on edge 2, {0} leads to {1}, and {1} leads to null because
     * no third year exists.
     */
    public int[] getNextHPos(int edge, int[] hpos) { return hpos[0] + 1 < LABELS[edge].length ? new int[] {hpos[0] + 1} : null; }
    public Object getLayerMetadata(int edge, int layer, String key) { return DIMS[edge]; }
    public int getMemberSiblingCount(int edge, int[] hpos, int layer) { return LABELS[edge].length; }
    /**
     * The key is ignored, so any metadata request returns the member's label.
     */
    public Object getMemberMetadata(int edge, int layer, int slice, String key) { return LABELS[edge][slice]; }
    public Object getMemberMetadata(int edge, int[] hpos, int layer, int member, String key) { return LABELS[edge][member]; }
    /**
     * For example, page 1, row 2, column 1 gives 2000 + 20 + 1 = 2021.0.
     */
    public Object getValue(int row, int col, String key) { return new Double(1000 * (page + 1) + 10 * row + col); }
    public DataMap getSupportedDataMap() { return new DataMap(new String[] {"dataUnformatted"}); }
    public MetadataMap getSupportedMetadataMap() { return new MetadataMap(new String[] {"longName"}); }

    public boolean changeEdgeCurrentHPos(int edge, int[] hpos, int layer)
    {
        // hpos[0] is taken as the new page whatever edge or layer is passed.
        page = hpos[0];
        Object[] l = listeners.getListenerList();
        // EventListenerList stores class and listener in pairs, so listeners sit at odd indexes;
        // stepping back by two from the end visits each one, the latest added first.
        for (int i = l.length - 1; i > 0; i -= 2)
            ((DataDirectorListener)l[i]).viewDataChanged(new DataChangedEvent(this, this, false, false, false, false));
        return true;
    }

    public void addDataDirectorListener(DataDirectorListener l)
    {
        listeners.add(DataDirectorListener.class, l);
        // Sends data-available at once, which DataviewTest sees as its first event.
        l.viewDataAvailable(new DataAvailableEvent(this, this));
    }

    public void removeDataDirectorListener(DataDirectorListener l)
    {
        listeners.remove(DataDirectorListener.class, l);
    }
}
