package oracle.bali.ewt.text;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComponent;

import oracle.bali.ewt.util.LocaleUtils;

/**
 * This class wraps a block of text into multiple lines, for
 * display in some component.
 *
 * It is intended to be used as follows:
 * <ul>
 * <li> calculate the size of the host area.
 * <li> create a WrappedText object.
 * <li> call getLineCount() to determine how many lines of text are created.
 * <li> it is now possible to derive either individual lines or the entire text
 *	from this instance.
 * </ul>
 *
 * supports a mix of wrapped and unwrapped text, as would be used in a
 * multi-line label.
 *
 * <code>isCalculatingPreferred()</code> answers false when the text was
 * created to be forced to fit within the specified width.
 */
public class WrappedText
  implements WrapInfo
{
  /**
   * Construct a new WrappedText instance.
   * In some situations, such as before we know our shape, it may be
   * appropriate to call this method in order to wrap the text to the
   * preferred width.   (The algorithm ensures that each line will
   * be no longer than the longest word or segment between break opportunities
   * it contains.)
   * @see #isCalculatingPreferred
   * @param component          The host component for the wrapped text.
   * @param text               The text to wrap.
   * @param wrapper            The TextWrapper to deliver the lines of text.
   */
  public WrappedText(
    String text,
    TextWrapper wrapper,
    Component component)
  {
    this(text, wrapper, component, false);
  }


  /**
   * Construct a new WrappedText instance.
   *
   * In some situations, such as before we know our shape, it may be
   * appropriate to call this method in order to create a WordWrapper
   * to wrap the text to the preferred width.   (The algorithm ensures
   * that each line will be no longer than the longest word
   * or segment between break opportunities it contains.)
   * @see #isCalculatingPreferred
   * @param component           The host component for the wrapped text.
   * @param text                The text to wrap.
   * @param wrapper             The TextWrapper to deliver the lines of text.
   * @param forceFit            Whether to force the text to fit the wrap width
   *                            rather than calculate the preferred size.
   */
  public WrappedText(
    String text,
    TextWrapper wrapper,
    Component component,
    boolean forceFit)
  {
    this(text,
         wrapper,
         _getInnerWidth(component),
         component.getFontMetrics(component.getFont()),
         LocaleUtils.getDefaultableLocale(component),
         forceFit);
  }


  private static int _getInnerWidth(Component component)
  {
    if (component instanceof JComponent)
    {
      JComponent comp = (JComponent)component;
      int width = comp.getWidth();

      if (comp.getBorder() != null)
      {
        Insets insets = comp.getBorder().getBorderInsets(component);
        width -= (insets.left + insets.right);
      }
      return width;
    }

    // The full component width is used as the wrap width
    return component.getSize().width;
  }




  /**
   * Construct a new WrappedText instance.
   * This constructor provides the basis for the convenience constructors above;
   * the font metrics need to be supplied by the caller.
   *
   * In some situations, such as before we know our shape, it may be
   * appropriate to call this method in order to create a WordWrapper
   * to wrap the text to the preferred width.   (The algorithm ensures
   * that each line will be no longer than the longest word
   * or segment between break opportunities it contains.)
   * @see #isCalculatingPreferred
   * @param text                  Text to wrap.
   * @param wrapper               The TextWrapper to deliver the lines of text.
   * @param width                 The maximum width for the wrapped text.
   * @param metrics               FontMetrics to use for text measurement.
   * @param locale                The locale with which to wrap the text.
   * @param forceFit              Whether to force the text to fit the wrap width
   *                              rather than calculate the preferred size.
   */
  public WrappedText(
    String text,
    TextWrapper wrapper,
    int width,
    FontMetrics metrics,
    Locale locale,
    boolean forceFit)
  {
    // A null text is treated as empty, so the rest of the constructor never dereferences null.
    if (text == null)
      text = "";

    int pnext = -1;
    int tlen = text.length();
    _text = text;
    _width = width;
    _metrics = metrics;
    // A null locale falls back to the JVM default, so getLocale() never answers null.
    _locale = (locale != null)? locale: Locale.getDefault();
    _forceFit = forceFit;

    // Without font metrics, initialize with minimal behavior
    // and return immediately.
    if (metrics == null) return;

    // Splits on '\n' and hands each paragraph to the wrapper. For "a\n\nb" this wraps "a", adds an
    // empty line, then wraps "b".
    do
    {
      int pstart = pnext + 1;

      // Stops when the last newline is the final character, so a trailing '\n' adds no empty line.
      // An empty text stops at once and answers one empty line.
      if (pstart == tlen) break;

      pnext = text.indexOf('\n',pstart);

      if (pnext == -1)
      {
        // No more newlines: wrap the rest of the text
        wrapper.wrapParagraph(this,text.substring(pstart));
      }
      else if (pnext == pstart)
      {
        // An empty paragraph, such as between consecutive newlines,
        // becomes an empty line.
        addLine("",0,0);
      }
      else
      {
        // The newline is excluded; the wrapper never sees it.
        wrapper.wrapParagraph(this,text.substring(pstart,pnext));
      }
    } while (pnext != -1);
  }



  /**
   * Append a line of text to the lines collected so far.
   * This would not need to be called by application code.
   * @param line                 The substring for the new line.
   * @param offsetBeg            The beginning offset of the substring.
   * @param offsetEnd            The ending offset of the substring.
   */
  public boolean addLine(
    String line,
    int    offsetBeg,
    int    offsetEnd)
  {
    // Special case the line consisting of all of the text and return without a change
    if ((line == getText()) &&
	(offsetBeg == 0) &&
	(offsetEnd == line.length()))
    {
      // Given the exact String object of the whole text over its full range, nothing is recorded.
      // _lines stays null, so the text counts as one unwrapped line.
      return false;
    }
    Vector v = _lines;

    // The list is created lazily. Once any line is added, getLine and getLineCount read only the
    // list.
    if (v == null)
      _lines = v = new Vector();

    // Stores the substring [offsetBeg, offsetEnd). Offsets index into line, not into the whole
    // text.
    v.addElement(line.substring(offsetBeg,offsetEnd));
    return true;
  }


  // For WrapInfo

  public FontMetrics getFontMetrics()
  {
    return _metrics;
  }

  // For WrapInfo
  public String getLine(
    int lineno)
  {
    // Without a list the only valid index is 0.
    if ((lineno < 0) || (lineno >= getLineCount()))
    {
      // This is a programmatic error,
      throw new IndexOutOfBoundsException();
    }

    Vector v = _lines;
    // Without a list the single line is the entire text, embedded newlines included.
    return (v == null)
      ? _text
      : (String)v.elementAt(lineno);
  }


  /**
   * Get the number of lines in the wrapped text.
   */
  public int getLineCount()
  {
    Vector v = _lines;
    // Never answers 0; even empty text counts as one line.
    return (v == null)
	   ? 1
	   : v.size();
  }

  // For WrapInfo
  public Locale getLocale()
  {
    return _locale;
  }
    
  // For WrapInfo

  public String getText()
  {
    return _text;
  }

  // For WrapInfo

  public int getWrapWidth()
  {
    return _width;
  }


  /**
   * Get the wrapped text as a String with a newline between lines.
   */
  public String getWrappedText()
  {
    int lines = getLineCount();

    // Create a string buffer with enough room for each line, plus a newline for all but the last line:

    StringBuffer sb = new StringBuffer(getText().length() + lines - 1);
    for (int i = 0; i < lines; i++)
    {
      sb.append(getLine(i));

      if (i < lines - 1)
        sb.append('\n');
    }

    return new String(sb);
  }


  public boolean isCalculatingPreferred()
  {
    // The two- and three-argument constructors pass forceFit false, so their instances answer true
    // here.
    return !_forceFit;
  }


  // UTILITY METHODS



  /**
   * Utility method to wrap text with the default word wrapper and
   * answer a string with an embedded newline between lines.
   */
  public static String wrapText(String text, Component c)
  {
    return wrapText(text,WordWrapper.getTextWrapper(),c);
  }



  /**
   * Utility method to wrap text within a given width and answer a string with
   * an embedded newline between lines.
   * @see #isCalculatingPreferred
   * @return                       The wrapped text.
   *
   * @param text                   Text to wrap.
   * @param wrapper                The TextWrapper to create the string.
   *
   * @param component              Component whose layout is to be considered.
   */
  public static String wrapText(
    String text,
    TextWrapper wrapper,
    Component component)
  {
    // Wraps at the component's width with forceFit false.
    return new WrappedText(text,wrapper,component).getWrappedText();
  }


  //
  // Private class-level fields
  //

  private FontMetrics _metrics;

  private String _text;

  /**
   * Only stored and handed to wrappers through getWrapWidth; this class does no measuring itself.
   */
  private int _width;

  private Locale _locale;

  private boolean _forceFit;

  /**
   * null means the single line is _text; otherwise the lines in the order they were added.
   */
  private Vector _lines;
}
