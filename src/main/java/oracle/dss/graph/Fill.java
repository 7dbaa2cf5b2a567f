package oracle.dss.graph;

import java.awt.Color;

/**
 * A graph component with a fill color.
 */
public interface Fill
{
    /** Returns the fill color. */
    public Color getFillColor();

    /** Sets the fill color. */
    public void setFillColor(Color color);
}
