package oracle.dss.graph;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.dss.util.xml.ContainerNode;

import tdg.draw.IdentObj;

/**
 * The simple formatting of a graph element: the values used in creating a gradient, border
 * color, bevel size, depth size and the like. The values are kept by name on the graph's view, so
 * that every SFX of an element sees the same ones, and are read from and written to the "SFX"
 * node of the element's XML.
 */
public class SFX
{
    protected Graph m_graph;
    protected IdentObj m_identObj;
    /** The fit line that shares the formatting of a series, or null. */
    protected IdentObj m_fitlineID;

    /**
     * Creates the simple formatting of an element.
     */
    public SFX(Graph graph, IdentObj identObj)
    {
        this(graph, identObj, null);
    }

    /**
     * Creates the simple formatting of a series and of its fit line.
     */
    public SFX(Graph graph, IdentObj identObj, IdentObj fitlineID)
    {
        m_graph = graph;
        m_identObj = identObj;
        m_fitlineID = fitlineID;
    }

    /**
     * Replaces the values with the properties of an SFX node.
     */
    public void setXML(ContainerNode node)
    {
        Hashtable values = m_graph.getPFJ().getSFXValues(m_identObj);
        // Clearing first makes this a replace, not a merge: names missing from the node do not
        // survive.
        values.clear();
        for (Enumeration names = node.getPropertyNames(); names.hasMoreElements(); )
        {
            String name = (String)names.nextElement();
            // Only Strings are stored, which getXML's cast relies on.
            values.put(name, node.getProperty(name).getValueAsString());
        }
        if (m_fitlineID != null)
        {
            // The fit line gets its own table holding the same entries. Later changes to the
            // series' table do not reach it until setXML runs again.
            m_graph.getPFJ().getSFXValues(m_fitlineID).clear();
            m_graph.getPFJ().getSFXValues(m_fitlineID).putAll(values);
        }
    }

    /**
     * Returns the values as an SFX node, or null when there are none; all values are always
     * written, since no value has a default.
     */
    public ContainerNode getXML(boolean all)
    {
        Hashtable values = m_graph.getPFJ().getSFXValues(m_identObj);
        // No values means no node, so an empty SFX element is never written.
        if (values.isEmpty())
            return null;
        ContainerNode node = new ContainerNode("SFX");
        for (Enumeration names = values.keys(); names.hasMoreElements(); )
        {
            String name = (String)names.nextElement();
            node.addProperty(name, (String)values.get(name));
        }
        return node;
    }
}
