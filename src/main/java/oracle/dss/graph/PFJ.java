package oracle.dss.graph;

import java.util.Hashtable;

import oracle.dss.dataView.ViewComponent;

import tdg.Perspective;
import tdg.draw.IdentObj;

/**
 * The graph's view: the chart engine's <code>Perspective</code>, which keeps and draws the
 * graph's settings and data, plus the simple formatting (SFX) values of the graph's elements.
 * As the view component of the graph's root part it is a source of the controller's events.
 *
 * @see Graph#getPFJ
 * @see SFX
 */
public class PFJ extends Perspective implements ViewComponent
{
    /** Returns <code>Graph.GRAPH</code>, the graph's root part. */
    public int getID()
    {
        return Graph.GRAPH;
    }

    /** Returns "Graph". */
    public String getComponentName()
    {
        return "Graph";
    }

    /**
     * One name-to-value table per element; this class never removes an entry.
     */
    private Hashtable m_sfxValues = new Hashtable();

    /**
     * Returns the simple formatting values of an element, by name; the table is empty until some
     * are set, and changes to it are kept.
     */
    Hashtable getSFXValues(IdentObj id)
    {
        Hashtable values = (Hashtable)m_sfxValues.get(id);
        if (values == null)
        {
            values = new Hashtable();
            // The key is a new IdentObj built from id, not the caller's object. The lookup above
            // finds it again only if IdentObj's equals and hashCode match for the two.
            m_sfxValues.put(new IdentObj(id), values);
        }
        return values;
    }
}
