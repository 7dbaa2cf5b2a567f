package oracle.dss.dataView;

import java.awt.Color;

/**
 * The font of a view component with its style flags, which add underline
 * and strikethrough to the bold and italic styles of a font.
 */
public interface DataviewFont
{
    /** Returns the style flags of the font. */
    public int getGraphFontStyle();

    /** Sets the style flags of the font. */
    public void setGraphFontStyle(int style);

    /** Returns the colour of the font. */
    public Color getGraphFontColor();

    /** Sets the colour of the font. */
    public void setGraphFontColor(Color color);
}
