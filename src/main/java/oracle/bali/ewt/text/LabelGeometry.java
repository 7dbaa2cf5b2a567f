package oracle.bali.ewt.text;

import java.awt.FontMetrics;
import java.util.Locale;

import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;

/**
 * This class provides us with the model that is responsible for the wrap
 * calculation and wrap information.
 */
class LabelGeometry implements WrapInfo
{
  /**
   * Constructs a LabelGeometry with a MultiLineLabel and a TextWrapper.
   * @param label  The encompassing MultiLineLabel.
   * @param wrapper  The TextWrapper for the text.
   * @param text The text to be processed.
   */
  LabelGeometry(MultiLineLabel label, TextWrapper wrapper,
                String text)
  {
    this(label, wrapper, text, null, 0, false);
  }

  /**
   * Constructs a LabelGeometry.
   * @param label  The encompassing MultiLineLabel.
   * @param wrapper  The TextWrapper for the text.
   * @param text The text to be processed.
   * @param metrics  The FontMetrics for the text.
   * @param wrapWidth  The width to wrap at.
   * @param preferred  Whether this instance will be used for calculating
   *                   the preferred size.
   */
  LabelGeometry(MultiLineLabel label, TextWrapper wrapper,
                String text, FontMetrics metrics, int wrapWidth,
                boolean preferred)
  {
    if (label == null) throw new IllegalArgumentException("Null MultiLineLabel");
    if (wrapper == null) throw new IllegalArgumentException("Null TextWrapper");
    // wrapWidth may be zero; only negative widths are rejected.
    if (wrapWidth < 0) throw new IllegalArgumentException("Null Paragraph wrapper");

    _label = label;
    _text = text;
    _wrapper = wrapper;
    _metrics = metrics;
    _wrapWidth = wrapWidth;
    _isValid = true;
    _preferred = preferred;

    // _isValid is set true just before this so that _invalidate runs its reset and, if not
    // preferred, asks the label to repaint.
    _invalidate();
  }

  String _getText()
  {
    return _text;
  }

  TextWrapper _getTextWrapper()
  {
    return _wrapper;
  }

  void _invalidate()
  {
    // Unsynchronized check first, then rechecked under the lock so only one caller resets state
    // and triggers the expose.
    if (_isValid)
    {
      boolean needExpose = false;

      synchronized(this)
      {
        if (_isValid)
        {
          _isValid = false;
          _topLineInfoIndex = 0;
          _maxPixelWidth = 0;
          needExpose = true;
        }
      }

      // The label is told to repaint outside the lock, and never for geometry used only to compute
      // the preferred size.
      if (needExpose && !_preferred)
      {
        _label.invalidateMultiLineLabelCanvas();
      }
    }
  }

  void _setFontMetrics(FontMetrics metrics)
  {
    if (metrics != _metrics)
    {
      _metrics = metrics;
      _invalidate();
    }
  }

  void _setText(String text)
  {
    // Identity comparison: an equal but distinct string still invalidates.
    if (_text != text)
    {
      _text = text;
      _invalidate();
    }
  }

  void _setTextWrapper(TextWrapper wrapper)
  {
    if (_wrapper != wrapper)
    {
      _wrapper = wrapper;
      _invalidate();
    }
  }

  void _setWrapWidth(int wrapWidth)
  {
    if (_wrapWidth != wrapWidth)
    {
      _wrapWidth = wrapWidth;
      _invalidate();
    }
  }

  synchronized void _validate()
  {
    if (!_isValid)
    {
      // Without font metrics nothing can be measured, so the geometry stays invalid until metrics
      // are set.
      if (_metrics != null)
      {
        _wrapText();
        _isValid = true;
      }
    }
  }

  // Does the actual word wrapping
  private void _wrapText()
  {
    String label = _text;

    int labelLength = label.length();
    int index = 0;

    do
    {
      // Determine beginning and ending of line
      int start = index;
      // Each '\n' ends a paragraph; paragraphs are wrapped separately.
      index = label.indexOf('\n', index);

      if (index == -1)
      {
        index = labelLength;
      }

      // If the line is not empty, wrap it.
      if (index != start)
      {
        // the line is not empty ... natural wrap it

        String line = label.substring(start, index);
        _wrapper.wrapParagraph(this, line);
      }
      else
      {
        // Empty paragraphs, such as two adjacent newlines, still add a blank line with null text.
        addLine(null, 0, 0);
      }

      // Next Line
      index++;
    }
    while(index < labelLength);

    // Trims the array to the lines actually used; reused LineInfo objects beyond that are dropped.
    _lineInfos = LineInfo._reallocExact(_lineInfos,_topLineInfoIndex);
  }

  private LineInfo _getNextLineInfo()
  {
    if ((_lineInfos == null) ||
        _topLineInfoIndex == _lineInfos.length)
    {
      // Grows by exactly one slot; existing LineInfo objects are reused across rewraps instead of
      // reallocated.
      _lineInfos = LineInfo._reallocExact(_lineInfos, _topLineInfoIndex+1);
      _lineInfos[_topLineInfoIndex] = new LineInfo();
    }

    LineInfo lineInfo = _lineInfos[_topLineInfoIndex];
    _topLineInfoIndex++;
    return lineInfo;
  }

  private LineInfo _getPreviousLineInfo()
  {
    // Index minus two because _getNextLineInfo has already advanced past the current line.
    return (_topLineInfoIndex > 1)?_lineInfos[_topLineInfoIndex-2]:null;
  }

  /////////////////////////////////////////////////////////////////////////////
  //  Implementation of the WrapInfo interface
  /////////////////////////////////////////////////////////////////////////////

  /**
   * Used by the TextWrapper to cause a line to be added.
   */
  public boolean addLine(
    String text,
    int     startIndex,
    int     endIndex)
  {
    LineInfo lineInfo = _getNextLineInfo();
    if (text == null)
    {
      lineInfo.text  = null;
      lineInfo.pixelWidth = 0;
      lineInfo.isNotWrapped = true;
    }
    else
    {
      String sub = text.substring(startIndex,endIndex);
      // Width is measured on the display form, so the reading-direction conversion must happen
      // before stringWidth.
      sub = StringUtils.getDisplayString(sub, getLocale(), _label.getActualReadingDirection());

      lineInfo.text = sub;
      lineInfo.pixelWidth = getFontMetrics().stringWidth(sub);
      if (_maxPixelWidth < lineInfo.pixelWidth)
        _maxPixelWidth = lineInfo.pixelWidth;

      // A line reaching the end of its paragraph was ended by a newline or end of text, not by
      // wrapping.
      lineInfo.isNotWrapped = endIndex == text.length(); // next line is '\n'?
    }

    LineInfo prevInfo = _getPreviousLineInfo();
    // A line starts a paragraph when it is first or when the line before it ended its own
    // paragraph.
    lineInfo.isNewParagraph = (prevInfo == null) || prevInfo.isNotWrapped;

    return true;
  }


  /**
   * Returns the font metrics used by the TextWrapper.
   */
  public FontMetrics getFontMetrics()
  {
    return _metrics;
  }

  public int getLineCount()
  {
    _validate();
    return _topLineInfoIndex;
  }

  /**
   * Returns the line information for a specific line.
   */
  public LineInfo getLineInfo(int     index,
                              LineInfo lineInfo)
  {
    // Returns null until _validate has succeeded; callers should call getLineCount first.
    if (!_isValid) return null;
    _lineInfos[index].copy(lineInfo);
    return lineInfo;
  }

  /**
   * Returns the locale for text wrapping to take place in.
   */
  public Locale getLocale()
  {
    return LocaleUtils.getDefaultableLocale(_label);
  }

  /**
   * Gets the pixel width of the widest line.
   */
  public int getMaxPixelWidth()
  {
    _validate();
    return _maxPixelWidth;
  }

  /**
   * Returns the width to wrap at.
   */
  public int getWrapWidth()
  {
    return _wrapWidth;
  }


  /**
   * Tells whether we're calculating the preferred size right now.
   */
  public boolean isCalculatingPreferred()
  {
    return _preferred;
  }


  protected boolean isValid()
  {
    return _isValid;
  }

  private TextWrapper _wrapper;
  private String      _text;
  private FontMetrics _metrics;
  private int         _wrapWidth;
  private boolean     _isValid;
  private LineInfo[]  _lineInfos;
  private int         _topLineInfoIndex;
  private int         _maxPixelWidth;
  private MultiLineLabel _label;
  private boolean _preferred;
}
