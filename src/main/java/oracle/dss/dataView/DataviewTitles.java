package oracle.dss.dataView;

import java.awt.Color;

/**
 * A title, subtitle or footnote of a view, with its text format: a font and
 * an alignment like other text components, colours and underline.
 */
public interface DataviewTitles extends FontAttribute, HorizontalAlignment
{
    /** Returns the text, with its tokens. */
    public String getText();

    /** Returns the text colour. */
    public Color getForeground();

    /** Sets the text colour. */
    public void setForeground(Color color);

    /** Returns the background colour. */
    public Color getBackground();

    /** Sets the background colour. */
    public void setBackground(Color color);

    /** Tells whether the text is underlined. */
    public boolean isUnderline();

    /** Sets whether the text is underlined. */
    public void setUnderline(boolean underline);
}
