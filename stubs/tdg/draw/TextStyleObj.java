/*
 * Stand-in for the outside chart engine (package tdg.draw).
 */
package tdg.draw;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.StringTokenizer;
import java.util.Vector;

import tdg.VC;

/**
 * Stand-in for the chart engine's text style, used here to measure and wrap text.
 */
public class TextStyleObj
{
    private boolean m_legendTruncate;
    private int m_legendLines = -1;

    /** A text style; this stand-in keeps none of the settings it is given. */
    public TextStyleObj(String text, Font font, int rotation, boolean wrap, int justHoriz, int justVert,
                        int x, int y, int width, boolean b1, boolean b2, boolean b3) {
    }

    /** The height of a line of text in the font of fm, in pixels. */
    public static int getFontHeight(FontMetrics fm) {
        return fm.getHeight();
    }

    /** Sets whether legend text is cut to fit, and the lines it keeps (-1: all). */
    public void setLegendTruncate(boolean truncate, int lines) {
        m_legendTruncate = truncate;
        m_legendLines = lines;
    }

    /** The size of the largest text, in virtual units, or null when there is none. */
    public Dimension getDimLargeTextVC(VC vc) {
        return null;
    }

    /**
     * Breaks text at spaces into lines no wider than width pixels and adds them to lines; a word
     * wider than width takes a line of its own.
     */
    public void extractLinesWordWrap(String text, Vector lines, int width, FontMetrics fm) {
        String line = "";
        for (StringTokenizer words = new StringTokenizer(text, " "); words.hasMoreTokens(); ) {
            String word = words.nextToken();
            String longer = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && fm.stringWidth(longer) > width) {
                lines.addElement(line);
                line = word;
            }
            else
                line = longer;
        }
        if (line.length() > 0)
            lines.addElement(line);
    }
}
