package oracle.dss.dataView;

import java.awt.Color;

/**
 * The cumulative line of a Pareto graph.
 */
public interface UIParetoLine
{
    /** Returns the colour of the line. */
    public Color getColor();

    /** Sets the colour of the line. */
    public void setColor(Color color);

    /** Returns the width of the line. */
    public int getWidth();

    /** Sets the width of the line. */
    public void setWidth(int width);

    /** Returns the shape of the line's markers. */
    public int getMarkerShape();

    /** Sets the shape of the line's markers. */
    public void setMarkerShape(int markerShape);
}
