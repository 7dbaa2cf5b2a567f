package oracle.dss.dataView;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Paints one of the six headers and footers of a printed page: its text,
 * with its tokens substituted, in its font, in the left, centre or right
 * third of the page. Headers hang from the top of their band and footers
 * stand on the bottom of theirs, each its margin away from the page edge.
 */
public class HeaderAndFooterPainter
{
    /**
     * Creates a painter.
     * @param view     the view being printed
     * @param position the position, such as <code>ViewPrinter.HEADER_LEFT</code>
     * @param text     the text, or null for none
     * @param font     the font, or null for the default
     * @param margin   the distance from the page edge
     */
    public HeaderAndFooterPainter(Dataview view, int position, String text, Font font, int margin)
    {
        m_view = view;
        m_position = position;
        m_text = text;
        // The default applies only here. setFont stores whatever it is given, including null.
        m_font = (font != null) ? font : new Font("Dialog", Font.PLAIN, 10);
        m_margin = margin;
    }

    /** Sets the text; lines are separated by '\n'. */
    public void setText(String text)
    {
        m_text = text;
    }

    /** Returns the text. */
    public String getText()
    {
        return m_text;
    }

    /** Sets the font. */
    public void setFont(Font font)
    {
        m_font = font;
    }

    /** Returns the font. */
    public Font getFont()
    {
        return m_font;
    }

    /** Sets the distance from the page edge. */
    public void setMargin(int margin)
    {
        m_margin = margin;
    }

    /** Returns the distance from the page edge. */
    public int getMargin()
    {
        return m_margin;
    }

    /** Sets the token substitution of the text. */
    public void setTokenSubstitution(TokenSubstitution tokenSubstitution)
    {
        m_tokenSubstitution = tokenSubstitution;
    }

    /**
     * Returns the height of the header or footer with its margin, 0 when it
     * has no text.
     * @param g          the graphics to measure with
     * @param callback   the callback that supplies the text, or null to use
     *                   the text of the painter
     * @param pageNumber the sequential number of the page
     * @param hPos       the position on the page edge of the page
     */
    public int calcMaximumHeight(Graphics g, CustomHeaderAndFooterCallback callback, int pageNumber, int[] hPos)
    {
        // Measured with the same text that paint uses, so the callback, page number and position
        // must match those passed to paint.
        String[] lines = getLines(callback, pageNumber, hPos);
        if (lines == null)
            return 0;
        // Margin plus one font height per line: margin 10 with two 13-pixel lines gives 36.
        return m_margin + lines.length * g.getFontMetrics(m_font).getHeight();
    }

    /**
     * Paints the header or footer.
     * @param g          the graphics of the page
     * @param x          the left of the third of the page to paint in
     * @param y          the top of the band
     * @param width      the printable width of the page
     * @param height     the height of the band
     * @param callback   the callback that supplies the text, or null to use
     *                   the text of the painter
     * @param pageNumber the sequential number of the page
     * @param hPos       the position on the page edge of the page
     */
    public void paint(Graphics g, int x, int y, int width, int height,
                      CustomHeaderAndFooterCallback callback, int pageNumber, int[] hPos)
    {
        String[] lines = getLines(callback, pageNumber, hPos);
        if (lines == null)
            return;
        FontMetrics fm = g.getFontMetrics(m_font);
        // x is the left of the painter's own third, so alignment is worked out within one third of
        // the printable width.
        int column = width / 3;
        // Relies on every footer constant being at least FOOTER_LEFT and every header constant
        // below it.
        boolean footer = m_position >= ViewPrinter.FOOTER_LEFT;
        // a footer's last line ends its margin above the bottom of the band
        int baseline = footer ? y + height - m_margin - fm.getDescent() - (lines.length - 1) * fm.getHeight()
                              : y + m_margin + fm.getAscent();
        g.setFont(m_font);
        // Always painted in black, whatever the view's colours.
        g.setColor(Color.black);
        for (int i = 0; i < lines.length; i++)
        {
            int w = fm.stringWidth(lines[i]);
            int left = x;
            if (m_position == ViewPrinter.HEADER_CENTER || m_position == ViewPrinter.FOOTER_CENTER)
                left = x + (column - w) / 2;
            else if (m_position == ViewPrinter.HEADER_RIGHT || m_position == ViewPrinter.FOOTER_RIGHT)
                left = x + column - w;
            g.drawString(lines[i], left, baseline + i * fm.getHeight());
        }
    }

    /** Returns the lines to paint, with tokens substituted, or null for none. */
    private String[] getLines(CustomHeaderAndFooterCallback callback, int pageNumber, int[] hPos)
    {
        // When there is a callback, its text replaces the painter's text even if it returns null,
        // which then paints nothing.
        String text = (callback != null) ? callback.getHeaderAndFooterText(m_position, pageNumber, hPos) : m_text;
        // Substitution applies to callback text as well.
        if (text != null && m_tokenSubstitution != null)
            text = m_tokenSubstitution.getParsedString(text);
        if (text == null || text.length() == 0)
            return null;
        // split drops trailing empty strings, so "a\n\n" gives one line, while "a\n\nb" keeps an
        // empty middle line.
        return text.split("\n");
    }

    protected Dataview m_view;
    protected int m_position;
    protected String m_text;
    protected Font m_font;
    protected int m_margin;
    protected TokenSubstitution m_tokenSubstitution;
}
