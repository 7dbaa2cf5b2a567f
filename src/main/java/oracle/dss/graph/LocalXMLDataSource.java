/*
 * Serves a fixed, in-memory grid of column labels, row labels and values through both the cube and
 * relational data interfaces. Both create methods return this same object, so it acts as director
 * and as access at once. It reports three edges: 0 for columns, 1 for rows and 2 for pages. Edges
 * 0 and 1 have one layer, and each member covers exactly one slice. Page extent starts at 0 and
 * the constructor never sets it. Values are looked up column first, as m_data[column][row]. Adding
 * a listener immediately fires a data-available event to all registered listeners.
 */
package oracle.dss.graph;

import javax.swing.event.EventListenerList;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.CubeDataAccess;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.RelationalDataAccess;
import oracle.dss.util.RelationalDataDirector;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/******************************************************************************
 * The LocalXMLDataSource class acts as a simple DataSource that
 * holds the column labels, row labels and data values passed to it
 * and serves them through the cube and relational data access interfaces.
 *****************************************************************************/

public class LocalXMLDataSource extends DataAccessAdapter
  implements CubeDataDirector, CubeDataAccess,
             RelationalDataDirector, RelationalDataAccess,
             DataSource
{
  /**
   * Holds class and listener pairs; fireDataAvailableEvent walks them in that paired layout.
   */
  protected EventListenerList m_listenerList = new EventListenerList();

  /**
   * Built lazily on first request and then reused.
   */
  protected DataMap     m_dataMap     = null;
  protected MetadataMap m_metadataMap = null;

  /**
   * Column and row counts come from the label array lengths, not from the data array.
   */
  protected int m_columnCount = 0;
  protected int m_rowCount    = 0;
  protected int m_pageCount   = 0;

  protected Object[]   m_columnLabels;
  protected Object[]   m_rowLabels;
  /**
   * Expected to be indexed [column][row] with at least m_columnCount columns of m_rowCount entries
   * each, since getValue indexes it that way once both indices pass the label-count checks.
   */
  protected Object[][] m_data;

  public LocalXMLDataSource(Object[] columnLabels, Object[] rowLabels, Object[][] data)
  {
    super();

    // A null label array leaves its count at 0, so every slice on that edge is out of range.
    m_columnLabels = null;
    m_rowLabels    = null;
    m_data         = null;

    if (columnLabels != null) {
      m_columnCount  = columnLabels.length;
      m_columnLabels = columnLabels;
    }

    if (rowLabels != null) {
      m_rowCount  = rowLabels.length;
      m_rowLabels = rowLabels;
    }

    if (data != null) {
      m_data  = data;
    }
  }

  /**************************************************************************
   * createCubeDataDirector:
   * @return dataDirector
   *************************************************************************/

  public CubeDataDirector createCubeDataDirector()
  {
    // No new director is made; callers share this instance and its listener list.
    return (this);
  }

  /**************************************************************************
   * createRelationalDataDirector:
   * @return dataDirector
   *************************************************************************/

  public RelationalDataDirector createRelationalDataDirector()
  {
    return (this);
  }

  /**************************************************************************
   * addDataDirectorListener:
   *************************************************************************/

  public void addDataDirectorListener(DataDirectorListener l)
  {
    if (l != null) {
      // The listener class is resolved by name on first use and cached in the static field, so
      // later calls skip the lookup.
      m_listenerList.add(dataDirectorListenerClass != null ?
             dataDirectorListenerClass : (dataDirectorListenerClass = classForName("oracle.dss.util.DataDirectorListener")), l);
      // The fire loop reaches every registered listener, so listeners added earlier also receive
      // another event each time one is added.
      fireDataAvailableEvent(new DataAvailableEvent(this, this));
    }
  }

  /**************************************************************************
   * removeDataDirectorListener:
   *************************************************************************/

  public void removeDataDirectorListener(DataDirectorListener l)
  {
    if (l != null) {
      // Uses the same cached class key as add, which EventListenerList needs in order to find the
      // pair.
      m_listenerList.remove(dataDirectorListenerClass != null ?
             dataDirectorListenerClass : (dataDirectorListenerClass = classForName("oracle.dss.util.DataDirectorListener")), l);
    }
  }

  /**************************************************************************
   * getDataMap:
   *************************************************************************/

  public DataMap getDataMap()
  {
    if (m_dataMap == null) {
      // Lists only "dataUnformatted", the one name getValue answers.
      m_dataMap = new DataMap(new String[] {"dataUnformatted"});
    }
    return (m_dataMap);
  }

  /**************************************************************************
   * getEdgeCount:
   *************************************************************************/

  public int getEdgeCount()
  {
    // Fixed at three edges: columns, rows and pages.
    return (3);
  }

  /**************************************************************************
   * getEdgeExtent:
   * Edge 0 is the column edge, 1 the row edge and 2 the page edge.
   *************************************************************************/

  public int getEdgeExtent(int edge)
    throws EdgeOutOfRangeException
  {
    // An out-of-range edge throws with a maximum index of getEdgeCount() - 1, which is 2.
    if ((edge >= 0) && (edge < getEdgeCount())) {
      switch (edge) {
        case 0 : return (m_columnCount);
        case 1 : return (m_rowCount);
        // The page edge reports m_pageCount, which stays 0 unless it is set outside the
        // constructor.
        case 2 : return (m_pageCount);
      }
      return (0);
    }
    throw new EdgeOutOfRangeException(edge, getEdgeCount() - 1);
  }

  /**************************************************************************
   * getLayerCount:
   *************************************************************************/

  public int getLayerCount(int edge)
    throws EdgeOutOfRangeException
  {
    // Columns and rows have one layer each; the page edge falls through to 0 layers.
    if ((edge >= 0) && (edge < getEdgeCount())) {
      switch (edge) {
        case 0 : return (1);
        case 1 : return (1);
      }
      return (0);
    }
    throw new EdgeOutOfRangeException(edge, getEdgeCount() - 1);
  }

  /**************************************************************************
   * getMemberExtent:
   *************************************************************************/

  public int getMemberExtent(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Checks run in order (edge, then layer, then slice), so the first bad argument decides the
    // exception. For edge 2, any layer fails because the layer count is 0, and it is reported with
    // a maximum of -1.
    if ((edge >= 0) && (edge < getEdgeCount())) {
      if ((layer >= 0) && (layer < getLayerCount(edge))) {
        if ((slice >= 0) && (slice < getEdgeExtent(edge))) {
          switch (edge) {
            case 0 : return (1);
            case 1 : return (1);
          }
          return (0);
        }
        // When an edge has no labels its extent is 0, so the reported maximum slice is -1.
        throw new SliceOutOfRangeException(slice, getEdgeExtent(edge) - 1);
      }
      throw new LayerOutOfRangeException(layer, getLayerCount(edge) - 1);
    }
    throw new EdgeOutOfRangeException(edge, getEdgeCount() - 1);
  }

  /**************************************************************************
   * getMemberDepth: each member spans its one layer
   *************************************************************************/

  public int getMemberDepth(int edge, int layer, int slice)
  {
    // Answers 1 for any arguments, with no range checks.
    return (1);
  }

  /**************************************************************************
   * getMemberMetadata:
   *************************************************************************/

  public Object getMemberMetadata(int edge, int layer, int slice, String name)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Uses the same range checks and exception order as getMemberExtent.
    if ((edge >= 0) && (edge < getEdgeCount())) {
      if ((layer >= 0) && (layer < getLayerCount(edge))) {
        if ((slice >= 0) && (slice < getEdgeExtent(edge))) {
          // All the supported metadata names return the same label.
          if (name.equals("shortName") || name.equals("mediumName") || name.equals("longName")) {
            switch (edge) {
              // The slice indexes the label array directly; with a single layer, member and slice
              // are the same thing.
              case 0 : return (m_columnLabels[slice]);
              case 1 : return (m_rowLabels[slice]);
            }
            return (null);
          }
          // Any other metadata name yields null instead of an exception.
          return (null);
        }
        throw new SliceOutOfRangeException(slice, getEdgeExtent(edge) - 1);
      }
      throw new LayerOutOfRangeException(layer, getLayerCount(edge) - 1);
    }
    throw new EdgeOutOfRangeException(edge, getEdgeCount() - 1);
  }

  /**************************************************************************
   * getMemberStartSlice:
   *************************************************************************/

  public int getMemberStartSlice(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    if ((edge >= 0) && (edge < getEdgeCount())) {
      if ((layer >= 0) && (layer < getLayerCount(edge))) {
        if ((slice >= 0) && (slice < getEdgeExtent(edge))) {
          switch (edge) {
            // Each member spans one slice, so it starts at the slice asked for; for example, slice
            // 5 starts at 5.
            case 0 : return (slice);
            case 1 : return (slice);
          }
          return (0);
        }
        throw new SliceOutOfRangeException(slice, getEdgeExtent(edge) - 1);
      }
      throw new LayerOutOfRangeException(layer, getLayerCount(edge) - 1);
    }
    throw new EdgeOutOfRangeException(edge, getEdgeCount() - 1);
  }

  /**************************************************************************
   * getMetadataMap:
   *************************************************************************/

  public MetadataMap getMetadataMap(int edge, int layer)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    // The same map is returned for every edge and layer, and no range checks are made despite the
    // declared exceptions.
    if (m_metadataMap == null) {
      m_metadataMap = new MetadataMap(new String[] {"shortName", "mediumName", "longName"});
    }
    return (m_metadataMap);
  }

  /**************************************************************************
   * getSliceLabel:
   *************************************************************************/

  public Object getSliceLabel(int edge, int slice, String name)
    throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    // Same lookup as getMemberMetadata without the layer argument; for example, edge 1 with slice
    // 0 returns m_rowLabels[0].
    if ((edge >= 0) && (edge < getEdgeCount())) {
      if ((slice >= 0) && (slice < getEdgeExtent(edge))) {
        // All the supported metadata names return the same label.
        if (name.equals("shortName") || name.equals("mediumName") || name.equals("longName")) {
          switch (edge) {
            case 0 : return (m_columnLabels[slice]);
            case 1 : return (m_rowLabels[slice]);
          }
          return (null);
        }
        return (null);
      }
      throw new SliceOutOfRangeException(slice, getEdgeExtent(edge) - 1);
    }
    throw new EdgeOutOfRangeException(edge, getEdgeCount() - 1);
  }

  /**************************************************************************
   * getSliceMemberCount:
   *************************************************************************/

  public int getSliceMemberCount(int edge, int slice)
    throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    // With one layer, each column or row slice holds exactly one member; the page edge would give
    // 0.
    if ((edge >= 0) && (edge < getEdgeCount())) {
      if ((slice >= 0) && (slice < getEdgeExtent(edge))) {
        switch (edge) {
          case 0 : return (1);
          case 1 : return (1);
        }
        return (0);
      }
      throw new SliceOutOfRangeException(slice, getEdgeExtent(edge) - 1);
    }
    throw new EdgeOutOfRangeException(edge, getEdgeCount() - 1);
  }

  /**************************************************************************
   * getValue:
   *************************************************************************/

  public Object getValue(int row, int column, String name)
    throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    // getEdgeExtent cannot throw for edges 0 and 1, but its declared exception must still be
    // caught; the catch returns null.
    try {
      // The row is checked before the column, so when both are bad a RowOutOfRangeException is
      // thrown.
      if ((row < 0) || (row >= getEdgeExtent(1))) {
        throw new RowOutOfRangeException(row, getEdgeExtent(1) - 1);
      }
      if ((column < 0) || (column >= getEdgeExtent(0))) {
        throw new ColumnOutOfRangeException(column, getEdgeExtent(0) - 1);
      }
    } catch (EdgeOutOfRangeException e) {
      return (null);
    }
    if (name.equals("dataUnformatted")) {
      if ((m_data != null) && (m_data[column] != null)) {
        // Column-major lookup: getValue(2, 1, "dataUnformatted") returns m_data[1][2].
        return (m_data[column][row]);
      }
      return (null);
    }
    return (null);
  }

  /**************************************************************************
   * fireDataAvailableEvent:
   *************************************************************************/

  protected void fireDataAvailableEvent(DataAvailableEvent e)
  {
    Object[] listeners = m_listenerList.getListenerList();

    // EventListenerList stores a flat array of class and listener pairs, so the loop steps by 2
    // from the last pair. Index i holds the class and i + 1 the listener, and the most recently
    // added listener is notified first.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == (dataDirectorListenerClass != null ?
             dataDirectorListenerClass : (dataDirectorListenerClass = classForName("oracle.dss.util.DataDirectorListener")))) {
        ((DataDirectorListener) listeners[i + 1]).viewDataAvailable(e);
      }
    }
  }

  /**************************************************************************
   * getSupportedDataMap:
   *************************************************************************/

  public DataMap getSupportedDataMap()
  {
    // Unlike getDataMap, a new map is built on every call.
    String supportedFields[] = new String[1];
    supportedFields[0] = "dataUnformatted";
    return new DataMap(supportedFields);
  }

  /**************************************************************************
   * getSupportedMetadataMap:
   *************************************************************************/

  public MetadataMap getSupportedMetadataMap()
  {
    String supportedFields[] = new String[3];
    supportedFields[0] = "longName";
    supportedFields[1] = "mediumName";
    supportedFields[2] = "shortName";
    return new MetadataMap(supportedFields);
  }

  /**************************************************************************
   * getSupportedLayerMetadataMap:
   *************************************************************************/

  public LayerMetadataMap getSupportedLayerMetadataMap()
  {
    // None of these layer names is answered by the lookups here; getMemberMetadata and
    // getSliceLabel return null for them.
    String supportedFields[] = new String[3];
    supportedFields[0] = "dimLongName";
    supportedFields[1] = "dimMediumName";
    supportedFields[2] = "dimShortName";
    return new LayerMetadataMap(supportedFields);
  }

  // Begin Listener support
  static Class dataDirectorListenerClass;

  /**
   * Turns the checked ClassNotFoundException into an error, so callers can use this inside
   * expressions without a try block.
   */
  static Class classForName(String className)
  {
    try {
      return (Class.forName(className));
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
