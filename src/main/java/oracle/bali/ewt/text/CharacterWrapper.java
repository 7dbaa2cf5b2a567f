package oracle.bali.ewt.text;

import java.awt.FontMetrics;

/**
 * The CharacterWrapper is a TextWrapper class that will wrap text at
 * character boundaries. If you need other wrap facilities (like breaking
 * between words or within words) then you will need to provide your
 * own TextWrapper implementation to MultiLineLabel.
 */
public final class CharacterWrapper implements TextWrapper
{
  /**
   * Returns the next character index given a starting character index and
   * wrapping information.
   */
  static int __getNextIndex(
    char[] text,
    FontMetrics fm,
    int       wrapWidth,
    int       start,
    int       inc)
  {
    int len = text.length;
    // The guess may run past the text; clamp it so charsWidth stays in bounds and inc matches the
    // clamped range.
    int end = start+inc;
    if (end > len)
    {
      end = len;
      inc = end-start;
    }

    int totalWidth = fm.charsWidth(text,start,inc);

    if (totalWidth < wrapWidth)
    {
      // expand the region till wrapWidth is exceeded...
      while (end < len)
      {
        int charWidth;
        if (text[end] == '\t')
          charWidth = fm.charsWidth(text,start,end+1-start)-totalWidth;
        else
          charWidth = fm.charWidth(text[end]);

        totalWidth += charWidth;
        // The end > start test makes sure a line holds at least one character even when that
        // character alone is wider than wrapWidth.
        if ((totalWidth > wrapWidth) && (end > start))
        {
          totalWidth -= charWidth;
          break;
        }
        end++;
      }
    }
    else if (totalWidth == wrapWidth)
    {
      // the fragment we generated fits exactly...
      if (end == start)
      {
        // we always should output one character
        fm.charWidth(text[end]);
        end++;
      }
    }
    else
    {
      // shrink the region till wrapWidth is satisfied...
      while ((totalWidth > wrapWidth) && (end > start+1))
      {
        end--;
        if (text[end] == '\t')
          totalWidth = fm.charsWidth(text,start,end-start); // compute
        else
          totalWidth -= fm.charWidth(text[end]);
      }
    }

    return end;
  }

  /**
   * Returns the CharacterWrapper.
   */
  public static TextWrapper getTextWrapper()
  {
    if (_sCharacterWrapper == null)
    {
      _sCharacterWrapper = new CharacterWrapper();
    }

    return _sCharacterWrapper;
  }

  /**
   * Wraps the text based on character boundaries with no hyphenation.
   */
  public void wrapParagraph(
    WrapInfo     wrapInfo,
    String  text)
  {
    // PERF: Could be improved

    int wrapWidth = wrapInfo.getWrapWidth();

    char[] chars = text.toCharArray();

    int offset = 0;
    int charCount = chars.length;

    FontMetrics fm = wrapInfo.getFontMetrics();

    // Rough first guess of how many characters fit, e.g. wrapWidth 100 with 'e' 7 pixels wide
    // gives 14.
    int initialGuess = wrapWidth / fm.charWidth('e');

    boolean wrapping = true;
    while (offset < charCount)
    {
      int nextIndex = __getNextIndex(chars,fm,wrapWidth,
                                     offset,initialGuess);

      wrapping = wrapInfo.addLine(text,offset,nextIndex);
      if (!wrapping) break;

      // The width of the previous line seeds the next guess, so most calls only grow or shrink by
      // a few characters.
      initialGuess = nextIndex - offset;
      offset = nextIndex;
    }
  }


  private static CharacterWrapper _sCharacterWrapper;
}
