package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

/**
 * Filter_Font: Filter used to set the color of the font color tool image
 */
//
//  Replaces color (0, 153, 153) with a user specified color in an image.
//  This class is used to display colors applied to the font color tool button,
//  so it can have a uniform appearance.
//
class Filter_Font extends RGBImageFilter
{
    public Filter_Font()
    {
        // The result depends only on the colour and not on x or y, so indexed images can be
        // filtered through their palette.
        canFilterIndexColorModel = true;
    }

    public void setColor(Color c)
    {
        // A null colour becomes 0x000000, whose alpha is 0, giving fully transparent pixels.
        _color = (c == null) ? 0x000000 : c.getRGB();
    }

    public int filterRGB(int x, int y, int rgba)
    {
        // Only an exact ARGB match is replaced, including full alpha.
        if (rgba == _sCOLOR)
            return _color;
        return rgba;
    }

    private int _color;
    private int _sCOLOR = new Color(0, 153, 153).getRGB();
}
