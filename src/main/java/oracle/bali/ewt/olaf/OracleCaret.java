package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.plaf.TextUI;
import javax.swing.plaf.UIResource;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.LayeredHighlighter;
import javax.swing.text.Position;
import javax.swing.text.View;

/**
 * Caret whose selection painter leaves one pixel unpainted on the caret side of the selection, so
 * the highlight does not cover the caret column.
 */
class OracleCaret
  extends DefaultCaret
  implements UIResource
{
    /**
     * One painter shared by every caret. It is built with a null color, so both paint paths fall
     * back to the component's selection color.
     */
    static LayeredHighlighter.LayerPainter _sOracleHighlightPainter =
      new OracleHighlightPainter(null);

  protected Highlighter.HighlightPainter getSelectionPainter()
  {
    return _sOracleHighlightPainter;
  }

  /**
   * Here's the shape of a sample selection
   * <PRE>
   * 0................1................2................3................4
   * 0123456789012345678901234567890123456789012345678901234567890123456789
   * x--------------x xxxxxxxxxxxxxxx xxxxxxxxxxxxxxx xxxxxxxxxxxxxxx--x
   *                                  yyyyyyyyyyyyyyyy
   *                                  yyyyyyyyyyyyyyyy
   *                                  yyyyyyyyyyyyyyyy
   *                  zzzzzzzzzzzzzzzz
   *                  zzzzzzzzzzzzzzzz
   *                  zzzzzzzzzzzzzzzz
   *                  sssssss
   * </PRE>
   * The x's are the rectangle supplied to the paint() method, y's are the
   * region of contiguous chars that must be fully painted, and the s'z'es
   * indicate the region needing individual paintLayer() invocations.  That is,
   * there are down-sloping diagonals on the left and upward-sloping on the
   * right.
   */
  static class OracleHighlightPainter
      extends DefaultHighlighter.DefaultHighlightPainter
  {
    OracleHighlightPainter(Color c)
    {
      super(c);
    }

    /**
     * Paints a selection that may span several lines. The first line runs from offs0 to the right
     * edge of bounds, a full-width band covers any lines in between, and the last line runs from
     * the left edge up to offs1. If either offset cannot be mapped, nothing is painted.
     */
    public void paint(Graphics g, int offs0, int offs1, Shape bounds,
                      JTextComponent c)
    {
      Rectangle alloc = bounds.getBounds();
      try
      {
        TextUI mapper = c.getUI();
        Rectangle p0 = mapper.modelToView(c, offs0);
        Rectangle p1 = mapper.modelToView(c, offs1);

        // --- determine locations ---
        Color color = getColor();

        if (color == null)
        {
          g.setColor(c.getSelectionColor());
        }
        else
        {
          g.setColor(color);
        }
        // check if a selected text is before caret or after it,
        // if it is after (forwards selection), then we start painting
        // one pixel before the end, and if it is before caret (backwards
        // selection), then we start painting AT the caret.
        boolean isFirstBeforeCaret = false;
        boolean isSecondBeforeCaret = false;
        // Only editable components trim for the caret; a read-only one paints the whole selection.
        // The caret equals offs0 for a backwards selection and offs1 for a forwards one.
        if (c.isEditable())
        {
          int caretPos = c.getCaretPosition();
          isFirstBeforeCaret = (offs0 == caretPos);
          isSecondBeforeCaret = (offs1 == caretPos);
        }

        if (p0.y == p1.y)
        {
          // same line, render a rectangle
          Rectangle r = p0.union(p1);
          // The width guard keeps an empty selection from getting a negative width. For example, a
          // backwards r.x=40, width=25 becomes x=41, width=24.
          if (r.width > 0)
          {
            if (isFirstBeforeCaret)
            {
              // bkwd (we paint from caret position):
              r.x += 1; // we do NOT include the preceding pixel
              r.width -= 1; // we do NOT include the preceding pixel
            }
            else if (isSecondBeforeCaret)
            {
              // fwd (we paint until caret):
              r.width -= 1; // we do NOT include the char at the caret location
            }
          }
          g.fillRect(r.x, r.y, r.width, r.height);
        }
        else
        {
          // different lines
          int p0ToMarginWidth = alloc.x + alloc.width - p0.x;

          if (isFirstBeforeCaret)
          {
            // bkwd (we paint from caret position):
            if (p0ToMarginWidth > 0)
            {
              p0.x += 1; // do NOT include the preceding pixel
              p0ToMarginWidth -= 1; // do NOT include the preceding pixel
            }
          }

          g.fillRect(p0.x, p0.y, p0ToMarginWidth, p0.height);
          // The middle band is drawn only when whole lines lie between the first and last line.
          // Adjacent lines leave nothing to fill.
          if (p0.y + p0.height != p1.y)
          {
            g.fillRect(alloc.x, p0.y + p0.height,
                       alloc.width, p1.y - (p0.y + p0.height));
          }
          if (isSecondBeforeCaret)
          {
            // fwd (we paint until caret):
            if (p1.x > alloc.x)
            {
              p1.x -= 1; // do NOT include the char at the caret location
            }
          }
          g.fillRect(alloc.x, p1.y, p1.x - alloc.x, p1.height);

        }
      }
      catch (BadLocationException e)
      {
        // can't render
      }
    }

    /**
     * Paints a portion of a highlight.
     *
     * @param g the graphics context
     * @param offs0 the starting model offset >= 0
     * @param offs1 the ending model offset >= offs0
     * @param bounds the bounding box of the view, which is not
     *        necessarily the region to paint.
     * @param c the editor
     * @param view View painting for
     * @return region drawing occured in
     */
    public Shape paintLayer(Graphics g, int offs0, int offs1,
                                  Shape bounds, JTextComponent c, View view)
    {
      Color color = getColor();

      if (color == null)
      {
        g.setColor(c.getSelectionColor());
      }
      else
      {
        g.setColor(color);
      }
      // leave one pixel unpainted at the caret side of the selection
      boolean isFirstBeforeCaret = false;
      boolean isSecondBeforeCaret = false;
      if (c.isEditable())
      {
        int caretPos = c.getCaretPosition();
        isFirstBeforeCaret = (offs0 == caretPos);
        isSecondBeforeCaret = (offs1 == caretPos);
      }

      // the whole view is selected, so paint its full bounds
      if ((offs0 == view.getStartOffset()) &&
          (offs1 == view.getEndOffset()))
      {
        // Fragment covers the whole view. Its bounds are painted directly, without mapping
        // offsets.
        Rectangle alloc;
        if (bounds instanceof Rectangle)
        {
          alloc = (Rectangle) bounds;
        }
        else
        {
          alloc = bounds.getBounds();
        }
        // Same one-pixel trim as paint(): a backwards selection drops the left pixel, a forwards
        // one drops the right pixel. If both offsets equal the caret, the backwards trim wins.
        if (isFirstBeforeCaret && (alloc.width > 0))
        {
          g.fillRect(alloc.x + 1, alloc.y, alloc.width - 1,
                     alloc.height);
        }
        else if (isSecondBeforeCaret && (alloc.width > 0))
        {
          g.fillRect(alloc.x, alloc.y, alloc.width - 1,
                     alloc.height);
        }
        else
        {
          g.fillRect(alloc.x, alloc.y, alloc.width, alloc.height);
        }
        return alloc;
      }
      else
      {
        try
        {
          // Forward bias at the start and backward bias at the end keep the shape inside this view
          // when an offset lies on a view boundary.
          Shape shape = view.modelToView(offs0, Position.Bias.Forward, offs1,Position.Bias.Backward, bounds);
          Rectangle r = (shape instanceof Rectangle) ? (Rectangle)shape :
            shape.getBounds();
          if (isFirstBeforeCaret && (r.width > 0))
          {
            g.fillRect(r.x + 1, r.y, r.width - 1,
                       r.height);
          }
          else if (isSecondBeforeCaret && (r.width > 0))
          {
            g.fillRect(r.x, r.y, r.width - 1,
                       r.height);
          }
          else
          {
            g.fillRect(r.x, r.y, r.width, r.height);
          }
          return r;
        }
        catch (BadLocationException e)
        {
          // can't render
        }
      }
      // Reached only when the offsets could not be mapped. Null tells the caller nothing was
      // painted.
      return null;
    }
  }
}
