/*
 * Keeps the marker size of a line chart's data markers in the graph perspective's default and
 * saves or restores it as XML. The constructor records the default size, getXML compares the live
 * size against it, and setXML applies a stored size through setMarkerSize.
 */
package oracle.dss.graph;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/**
  * DataMarker is an object which represents a data marker of a line chart.
  */

public class DataMarker extends BaseDataComponent
{
  /**
   * Default size captured at construction; getXML uses it only to tell whether the live size has
   * changed.
   */
  protected int markerSize;

	public DataMarker(Graph graph, IdentObj ident)
	{
		super(graph, ident);
    markerSize = GraphDefaultValues.getDataMarkerSize();
	}

  public int getMarkerSize()
  {
    return ((PerspectiveBase)m_pfj).getMarkerSizeDefault();
  }

  public void setMarkerSize(int newSize)
  {
    // Sizes from 0 to 100 inclusive are accepted; any other value is logged and ignored.
    if ((newSize < 0) || (newSize > 100))
    {
      m_graph.getErrorHandler().log("invalid size", "oracle.dss.graph.DataMarker", "setMarkerSize(int size)");
      return;
    }

    ((PerspectiveBase)m_pfj).setMarkerSizeDefault(newSize);
  }

  protected void setXML(ObjectNode objectNode)
  {
    PropertyNode mSizeProp = objectNode.getProperty("markerSize");
    if (mSizeProp!=null)
    {
      setMarkerSize(mSizeProp.getValueAsInteger());
    }

    return;
  }

  protected ObjectNode getXML(boolean isPartial)
  {
    ObjectNode dataMarker = new ObjectNode("DataMarker");
    boolean shouldSave = false;

    // A partial save always writes the size; otherwise null means the size still equals the
    // default.
    if (isPartial || markerSize != getMarkerSize())
    {
      dataMarker.addProperty("markerSize", getMarkerSize());
      shouldSave = true;            
    }

    if (shouldSave)
    {
      return dataMarker;
    }
    else
    {
      return null;
    }
  }

}
