package oracle.dss.dataView;

import java.awt.Font;

/**
 * A title of a view as the view hands it out.
 */
public interface Titles
{
    /** Returns the text, with its tokens substituted. */
    public String getText();

    /** Returns the font. */
    public Font getFont();

    /** Tells whether the title is shown. */
    public boolean isVisible();

    /** Sets the horizontal alignment, a <code>SwingConstants</code> value. */
    public void setHorizontalAlignment(int alignment);
}
