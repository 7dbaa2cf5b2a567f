/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

import java.util.Vector;

/**
 * Stand-in for the chart engine's detective list: the laid out elements (DetObj), in the order
 * they were drawn.
 */
public class Detectiv
{
    private final Vector<Object> m_list = new Vector<Object>();

    /** The laid out elements. */
    public Vector<Object> getVectorList() { return m_list; }
}
