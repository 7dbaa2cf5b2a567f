package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Graphics;

import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Draws a highlight during drop target feedback in a tree (or table)
 * indicating that the drop will go before or after the indicated node or position. 
 * Usage is typical of all painters like this, ie 'new TreeDropHighlightPainter(b, false)'.
 */
public class TreeDropHighlightPainter extends AbstractWrappingPainter {

    private boolean _before;

    /**
     * @param wrapped the painter to wrap
     * @param before whether to draw the line before (true) or after (false) the indicated painter context.
     */
    public TreeDropHighlightPainter(Painter wrapped, boolean before) {
        super(wrapped);
        _before = before;
    }

    /**
     * The wrapped painter paints first, so the black bar is drawn over its output.
     */
    public void paint(PaintContext context, Graphics g, int x, int y, int w, int h) {
        super.paint(context, g, x, y, w, h);
        int x2 = x + 1;
        // w2 is the end x coordinate, not a width, so the bar is inset one pixel from both sides.
        int w2 = x + w - 2;
        int y2 = y;
        // For "after" the bar fills rows y+h-2 and y+h-1; for "before" it fills rows y and y+1.
        if (!_before)
            y2  = y + h - 2;
        Color clr = g.getColor();
        g.setColor(Color.black);
        g.drawLine(x2, y2, w2, y2);
        g.drawLine(x2, y2+1, w2, y2+1);
        g.setColor(clr);
    }
}
