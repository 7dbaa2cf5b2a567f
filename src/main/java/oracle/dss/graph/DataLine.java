package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
  * DataLine is an object which represents a data line of a line chart.
  */
public class DataLine extends BaseDataComponent
{

	/**
	 * Adds no state of its own; the graph and ident are passed straight to BaseDataComponent.
	 */
	public DataLine(Graph graph, IdentObj ident)
	{
		super(graph, ident);
	}

}
