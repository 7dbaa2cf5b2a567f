package oracle.bali.ewt.text;

import java.awt.FontMetrics;
import java.util.Locale;

/**
 * What a TextWrapper needs to wrap text, and where it puts the lines.
 */
public interface WrapInfo
{
  /**
   * Adds the line <code>text.substring(startIndex, endIndex)</code>.
   * @return false if the wrapper should stop wrapping
   */
  public boolean addLine(String text, int startIndex, int endIndex);

  /**
   * Returns the font metrics to measure the text with.
   */
  public FontMetrics getFontMetrics();

  /**
   * Returns the locale of the text.
   */
  public Locale getLocale();

  /**
   * Returns the width, in pixels, that the lines should fit.
   */
  public int getWrapWidth();

  /**
   * Returns true when the text is wrapped to find its preferred size, so
   * that a word wider than the wrap width may stay whole; false when the
   * lines must fit the wrap width.
   */
  public boolean isCalculatingPreferred();
}
