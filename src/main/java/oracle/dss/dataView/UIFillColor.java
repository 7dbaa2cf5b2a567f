package oracle.dss.dataView;

import java.awt.Color;

/**
 * A component with a fill colour.
 */
public interface UIFillColor
{
    /** Returns the fill colour. */
    public Color getFillColor();

    /** Sets the fill colour. */
    public void setFillColor(Color color);
}
