package oracle.dss.dataView;

import java.awt.Font;

/**
 * A component whose text font can be read and set.
 */
public interface FontAttribute
{
    /** Returns the font. */
    public Font getFont();

    /** Sets the font. */
    public void setFont(Font font);
}
