package oracle.dss.dataView;

import java.awt.Color;

/**
 * A component with a background colour.
 */
public interface Background
{
    /** Returns the background colour. */
    public Color getBackground();

    /** Sets the background colour. */
    public void setBackground(Color color);
}
