package oracle.dss.graph;

import java.awt.Color;

/**
 * A graph component with a border, which has a color or is transparent.
 */
public interface Border
{
    /** Returns the color of the border. */
    public Color getBorderColor();

    /** Sets the color of the border. */
    public void setBorderColor(Color color);

    /** Tells whether the border is transparent. */
    public boolean isBorderTransparent();

    /** Makes the border transparent or not. */
    public void setBorderTransparent(boolean transparent);
}
