package oracle.bali.ewt.text;

import java.awt.FontMetrics;
import java.text.BreakIterator;

/**
 * A TextWrapper that breaks lines between words, at the line break
 * opportunities of the locale.  A word wider than the wrap width stays
 * whole while the preferred size is calculated, and is otherwise broken
 * between characters.
 */
public final class WordWrapper implements TextWrapper
{
  private WordWrapper()
  {
  }

  /**
   * Returns the WordWrapper.
   */
  public static TextWrapper getTextWrapper()
  {
    return _sWordWrapper;
  }

  /**
   * Wraps the text at word boundaries.
   */
  public void wrapParagraph(WrapInfo wrapInfo, String text)
  {
    FontMetrics fm = wrapInfo.getFontMetrics();
    int wrapWidth = wrapInfo.getWrapWidth();
    int length = text.length();

    BreakIterator breaks = BreakIterator.getLineInstance(wrapInfo.getLocale());
    breaks.setText(text);

    int start = 0;
    while (start < length)
    {
      // Take the last break at which the line, without its trailing
      // white space, still fits
      int end = -1;
      int next = breaks.following(start);
      // Widths are measured without trailing white space, so a space at a break never pushes a
      // line past the width.
      while (next != BreakIterator.DONE &&
             fm.stringWidth(text.substring(start, _trimEnd(text, start, next)))
               <= wrapWidth)
      {
        end = next;
        next = breaks.next();
      }

      if (end == -1)
      {
        // Even the first word does not fit
        if (wrapInfo.isCalculatingPreferred())
          end = (next == BreakIterator.DONE) ? length : next;
        else
          end = CharacterWrapper.__getNextIndex(text.toCharArray(), fm,
                                                wrapWidth, start, 1);
      }

      // The trailing white space is left off this line, and start = end skips it, so it begins
      // neither line; the last line keeps it.
      int lineEnd = (end == length) ? length : _trimEnd(text, start, end);
      // The WrapInfo may stop the wrap early.
      if (!wrapInfo.addLine(text, start, lineEnd))
        break;
      start = end;
    }
  }

  // Returns the end of the range without its trailing white space
  private static int _trimEnd(String text, int start, int end)
  {
    while (end > start && Character.isWhitespace(text.charAt(end - 1)))
      end--;
    return end;
  }

  /**
   * The wrapper keeps no state, so one instance is shared.
   */
  private static final WordWrapper _sWordWrapper = new WordWrapper();
}
