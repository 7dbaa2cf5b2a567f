package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A text painter that, when its area is too narrow for the text, paints as
 * much of the text as fits followed by an ellipsis.
 */
public class TruncatingTextPainter extends TextPainter
{
  /**
   * Creates a truncating painter of the label whose minimum size is that of
   * the whole text.
   */
  public TruncatingTextPainter()
  {
    this(PaintContext.LABEL_KEY, true);
  }

  /**
   * Creates a truncating painter of the text stored under the key.
   * @param fullMinimum true for a minimum size of the whole text, false for
   *   a minimum size of the ellipsis alone
   */
  public TruncatingTextPainter(Object dataKey, boolean fullMinimum)
  {
    super(dataKey);
    _fullMinimum = fullMinimum;
  }

  /**
   * Returns the ellipsis that ends truncated text.
   */
  public static String getEllipsis(PaintContext context)
  {
    return _ELLIPSIS;
  }

  /**
   * Returns the shortest text this painter paints: the whole text, or the
   * ellipsis alone.
   */
  public String getMinimumStringData(PaintContext context)
  {
    String text = getStringData(context);

    // Missing or empty text stays as it is, so a blank label never measures as an ellipsis.
    if (_fullMinimum || (text == null) || (text.length() == 0))
      return text;

    return getEllipsis(context);
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    return getTextSize(context, getMinimumStringData(context));
  }

  /**
   * Takes the preferred size, but no more than the area's width.
   */
  public Dimension getSize(PaintContext context, int width, int height)
  {
    Dimension size = getPreferredSize(context);

    // Clamped at 0 so a negative area width never yields a negative size.
    if (size.width > width)
      size.width = Math.max(width, 0);

    return size;
  }

  public int getRepaintFlags(PaintContext context)
  {
    // A size change moves where the text is cut, so it needs a repaint.
    return super.getRepaintFlags(context) | STATE_SIZE_CHANGED;
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    paintText(context, g,
              getTruncatedString(context, getStringData(context), width),
              x, y, width, height);
  }

  /**
   * Returns the text cut to fit the width, with the ellipsis ending it when
   * cut.
   */
  protected String getTruncatedString(PaintContext context, String text,
                                      int width)
  {
    if (text == null)
      return null;

    FontMetrics metrics = context.getFontMetrics(context.getPaintFont());

    if (metrics.stringWidth(text) <= width)
      return text;

    String ellipsis = getEllipsis(context);
    // Room left for the text once the ellipsis is placed; it can be negative when the ellipsis
    // alone is wider than width.
    int available = width - metrics.stringWidth(ellipsis);
    int length = 0;

    // Grows the kept prefix one character while it still fits. Example: width 50 and an ellipsis
    // 12 wide leave 38; the prefix grows until one more character would pass 38. If no character
    // fits, only the ellipsis is returned, even when that is wider than width.
    while ((length < text.length()) &&
           (metrics.stringWidth(text.substring(0, length + 1)) <= available))
      length++;

    return text.substring(0, length) + ellipsis;
  }

  private final boolean _fullMinimum;

  private static final String _ELLIPSIS = "...";
}
