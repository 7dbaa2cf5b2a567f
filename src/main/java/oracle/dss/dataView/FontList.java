package oracle.dss.dataView;

import java.awt.Font;
import java.util.Hashtable;

/**
 * Keeps the fonts a view has made, so that each name, style and size is made
 * once.
 */
public class FontList
{
    /**
     * Returns the font of a name, style and size.
     * @param name  the font name
     * @param style the font style
     * @param size  the point size
     */
    public Font getFont(String name, int style, int size)
    {
        // The separators keep keys distinct: style 1 size 12 and style 11 size 2 would both give
        // "112" without them.
        String key = name + "/" + style + "/" + size;
        Font font = (Font)m_fonts.get(key);
        // A font is made only on the first request for its key, and later requests return that
        // same object.
        if (font == null)
        {
            font = new Font(name, style, size);
            m_fonts.put(key, font);
        }
        return font;
    }

    protected Hashtable m_fonts = new Hashtable();
}
