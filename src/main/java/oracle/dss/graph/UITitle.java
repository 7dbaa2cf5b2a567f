package oracle.dss.graph;

import oracle.dss.dataView.Titles;

/**
 * The user interface view of a title: the graph title, subtitle and footnote and the axis titles.
 */
public interface UITitle extends Titles, UIGraphFontAttribute, Visible
{
    /** Returns the text, with its tokens substituted. */
    public String getText();

    /** Returns the text as it was set, before token substitution. */
    public String getUnParseText();

    /** Sets the text. */
    public void setText(String text);

    /** Returns the horizontal alignment of the text. */
    public int getHorizontalAlignment();

    /** Sets the horizontal alignment of the text. */
    public void setHorizontalAlignment(int alignment);

    /** Returns the rotation of the text. */
    public int getTextRotation();

    /** Sets the rotation of the text. */
    public void setTextRotation(int rotation);
}
