package oracle.dss.graph;

import java.awt.Color;

/**
 * A graph component drawn as a line, with a color and a width.
 */
public interface Line
{
    /** Returns the color of the line. */
    public Color getLineColor();

    /** Sets the color of the line. */
    public void setLineColor(Color color);

    /** Returns the width of the line. */
    public int getLineWidth();

    /** Sets the width of the line. */
    public void setLineWidth(int width);
}
