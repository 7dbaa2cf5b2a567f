package oracle.dss.graph;

import java.awt.Font;

/**
 * A graph component that draws text in a font of its own.
 */
public interface UIGraphFontAttribute
{
    /** Returns the graph font of the text. */
    public UIGraphFont getUIGraphFont();

    /** Returns the font of the text. */
    public Font getFont();

    /** Sets the font of the text. */
    public void setFont(Font font);
}
