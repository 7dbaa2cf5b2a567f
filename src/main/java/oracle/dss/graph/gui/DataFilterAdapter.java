/*
 * Serves a graph's data filter to GUI panels and tracks which of the twelve graph-category measure
 * slots a panel has changed. The setMeasures overloads store the measures and flag the slot in
 * m_graphCategoriesSet. initMeasuresFromGraph copies a graph's current selections in, and
 * applyMeasuresToGraph copies back only the flagged slots. getValue reads cells through the data
 * access and error handler of the UIGraphAdapter passed to the constructor.
 */
package oracle.dss.graph.gui;

import oracle.dss.graph.DataFilterImpl;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.WaitData;

public class DataFilterAdapter extends DataFilterImpl
{
  public DataFilterAdapter(UIGraph graph)
  {
    super();

    m_graph = graph;

    // initialize measures total
    // and set up original set value array

    d_totalMeasures = GraphDefaultValues.getTotalMeasures();

    // Twelve flags, one per measure slot, matching the 0 to 11 loops in initMeasuresFromGraph and
    // applyMeasuresToGraph.
    m_graphCategoriesSet = new boolean[12];

    for (int i = 0; i < 12; i++) {
      m_graphCategoriesSet[i] = false;
    }
  }

  public void setMeasures(int[] m, int category)
  {
    super.setMeasures(m, category);
    // Flags the slot named by m_graphCategory as it stands after the superclass call.
    m_graphCategoriesSet[m_graphCategory] = true;
  }

  public void setMeasures(int category, int[] m, int legacyCategory)
  {
    super.setMeasures(category, m, legacyCategory);
    // getGraphCategory turns the category argument into the flag index.
    m_graphCategoriesSet[getGraphCategory(category)] = true;
  }

  public Object getValue(int category, int pos)
  {
    Object value;
    int row = getDataAccessRow(category);
    int column = getDataAccessColumn(pos);

    try
    {
      value = null;

      value = getDataAccess().getValue(row, column, "dataUnformatted");

      // A WaitData value is returned as null, the same result as a failed read.
      if (value instanceof WaitData)
        return null;

      return value;
    }
    catch (DataException e)
    {
      // A DataException is reported to the graph's error handler rather than thrown.
      getErrorHandler().error(e, getClass().getName(), "getValue");
      return null;
    }
  }

  protected void initMeasuresFromGraph(Graph g)
  {
    DataFilterImpl filter = (DataFilterImpl)g.getDataFilter();
    int[][] timesSelectedMeasures = filter.getMArray();

    //copy current selections
    for (int i = 0; i < 12; i++)
    {
      // Null slots are skipped and keep the adapter's existing array; the others are copied
      // element by element, so later edits here leave the graph's arrays alone.
      if (timesSelectedMeasures[i] != null)
      {
        m_measuresArrays[i] = new int[timesSelectedMeasures[i].length];
        for (int j = 0; j < timesSelectedMeasures[i].length; j++)
          m_measuresArrays[i][j] = timesSelectedMeasures[i][j];
      }
    }
  }

  protected void applyMeasuresToGraph(Graph g)
  {
    DataFilterImpl filter = (DataFilterImpl)g.getDataFilter();
    int[][] timesSelectedMeasures = filter.getMArray();

    //copy current selections
    for (int i = 0; i < 12; i++)
    {
      // Slots never flagged by setMeasures keep the graph's own selections.
      if (m_graphCategoriesSet[i])
      {
        timesSelectedMeasures[i] = new int[m_measuresArrays[i].length];
        for (int j = 0; j < m_measuresArrays[i].length; j++)
          timesSelectedMeasures[i][j] = m_measuresArrays[i][j];
      }
    }
  }

  protected void needRec()
  {
    // no-op for gui input filter
  }

  protected DataAccess getDataAccess()
  {
    // m_graph must be a UIGraphAdapter; any other UIGraph makes this cast throw.
    return ((UIGraphAdapter)m_graph).getDataAccess();
  }

  protected ErrorHandler getErrorHandler()
  {
    return ((UIGraphAdapter)m_graph).getErrorHandler();
  }

  protected void cleanUp()
  {
    // After this call, getDataAccess and getErrorHandler dereference null.
    m_graph = null;
  }

  protected boolean[] m_graphCategoriesSet;
  private UIGraph m_graph;
}
