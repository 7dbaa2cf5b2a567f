package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Paints the text the context holds under a paint data key (the label by
 * default) in the paint font and the current color of the graphics, aligned
 * within its area at the context's interior alignment, and underlines the
 * mnemonic character.
 */
public class TextPainter extends AbstractPainter
{
  /**
   * Creates a painter of the label.
   */
  public TextPainter()
  {
    this(PaintContext.LABEL_KEY);
  }

  /**
   * Creates a painter of the text stored under the paint data key.
   */
  public TextPainter(Object dataKey)
  {
    _dataKey = dataKey;
  }

  /**
   * Returns the text to paint, or null.
   */
  protected String getStringData(PaintContext context)
  {
    Object data = getData(context);
    // Any object is painted through its toString, so data that is not a String can be stored under
    // the key.
    return (data == null) ? null : data.toString();
  }

  /**
   * Returns the size of the text in the paint font; 0 by 0 without text.
   */
  public Dimension getMinimumSize(PaintContext context)
  {
    return getTextSize(context, getStringData(context));
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return getTextSize(context, getStringData(context));
  }

  /**
   * The text takes its preferred size, so that alignment can place it.
   */
  public Dimension getSize(PaintContext context, int width, int height)
  {
    // The given width and height are ignored, so the text may be larger than its area; paintText
    // then places it by alignment.
    return getPreferredSize(context);
  }

  public int getInvalidateFlags(PaintContext context)
  {
    // Only a font change alters the size; alignment changes need just a repaint, as
    // getRepaintFlags reports.
    return STATE_FONT_CHANGED;
  }

  public int getRepaintFlags(PaintContext context)
  {
    return STATE_FONT_CHANGED | STATE_XALIGNMENT_CHANGED |
           STATE_YALIGNMENT_CHANGED;
  }

  public boolean isTransparent(PaintContext context)
  {
    return true;
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    paintText(context, g, getStringData(context), x, y, width, height);
  }

  /**
   * Returns the size of the text in the paint font.
   */
  protected Dimension getTextSize(PaintContext context, String text)
  {
    if (text == null)
      return new Dimension(0, 0);

    FontMetrics metrics = _getFontMetrics(context);

    // Without a paint font the text measures 0 by 0, though paintText still draws it in the
    // graphics' current font.
    if (metrics == null)
      return new Dimension(0, 0);

    return new Dimension(metrics.stringWidth(text), metrics.getHeight());
  }

  /**
   * Paints the text aligned within the area.
   */
  protected void paintText(PaintContext context, Graphics g, String text,
                           int x, int y, int width, int height)
  {
    if ((text == null) || (text.length() == 0))
      return;

    Font font = context.getPaintFont();
    Font oldFont = g.getFont();

    if (font != null)
      g.setFont(font);

    // Measured from the graphics after the font is set, so positions match what is drawn;
    // getTextSize measures through the context instead.
    FontMetrics metrics = g.getFontMetrics();
    int textWidth = metrics.stringWidth(text);

    // Alignment shares out the spare room: width 100, text 60 and alignment 0.5 move x by 20.
    // Negative spare room moves the text left or up, so it overflows on both sides.
    x += (int)((width - textWidth) * context.getInteriorAlignmentX());
    y += (int)((height - metrics.getHeight()) *
               context.getInteriorAlignmentY());

    // drawString places text by its baseline, so the ascent is added to the top of the text box.
    int baseline = y + metrics.getAscent();
    g.drawString(text, x, baseline);

    Object mnemonic = context.getPaintData(PaintContext.MNEMONIC_INDEX_KEY);

    if (mnemonic instanceof Integer)
    {
      int index = ((Integer)mnemonic).intValue();

      // An index outside the text draws no underline; the line runs under the one character, one
      // pixel below the baseline.
      if ((index >= 0) && (index < text.length()))
      {
        int start = x + metrics.stringWidth(text.substring(0, index));
        int end = start + metrics.charWidth(text.charAt(index)) - 1;
        g.drawLine(start, baseline + 1, end, baseline + 1);
      }
    }

    // Restores the caller's font; the early return above never changed it.
    g.setFont(oldFont);
  }

  protected Object getDataKey()
  {
    return _dataKey;
  }

  private FontMetrics _getFontMetrics(PaintContext context)
  {
    Font font = context.getPaintFont();
    return (font == null) ? null : context.getFontMetrics(font);
  }

  private final Object _dataKey;
}
