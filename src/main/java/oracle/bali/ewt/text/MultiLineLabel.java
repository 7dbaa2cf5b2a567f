package oracle.bali.ewt.text;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.graphics.FontUtils;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * A label that wraps its text over several lines to fit its width.  Where
 * the lines break is decided by a TextWrapper (CharacterWrapper by default,
 * or WordWrapper).  Newlines in the text always start a new line.
 * <p>
 * The preferred size wraps the text so that the label is about
 * <code>preferredAspectRatio</code> times as wide as it is high, no wider
 * than <code>maximumColumns</code> average characters; the number of rows
 * may be fixed with <code>setPreferredRows</code> and limited with
 * <code>setMinimumRows</code> and <code>setMaximumRows</code>.
 */
public class MultiLineLabel extends LWComponent
{
  /**
   * Creates an empty label that wraps between characters.
   */
  public MultiLineLabel()
  {
    this(CharacterWrapper.getTextWrapper(), null);
  }

  /**
   * Creates a label with the given wrapper and text.
   */
  public MultiLineLabel(TextWrapper wrapper, String text)
  {
    _wrapper = wrapper;
    _text = text;
    updateUI();
  }

  /**
   * Returns the text of the label.
   */
  public String getText()
  {
    return _text;
  }

  /**
   * Sets the text of the label.
   */
  public void setText(String text)
  {
    _text = text;
    // The geometry is null until the first paint; after that it is kept and updated here.
    if (_geometry != null)
      _geometry._setText(_getText());
    revalidate();
    repaint();
  }

  /**
   * Sets the TextWrapper that breaks the text into lines.
   */
  public void setTextWrapper(TextWrapper wrapper)
  {
    _wrapper = wrapper;
    if (_geometry != null)
      _geometry._setTextWrapper(wrapper);
    revalidate();
    repaint();
  }

  /**
   * Sets the ratio of width to height that the preferred size aims at;
   * 0 for none, in which case the text is only wrapped at newlines, at
   * the maximum columns and to the preferred rows.
   */
  public void setPreferredAspectRatio(float ratio)
  {
    _aspectRatio = ratio;
    revalidate();
  }

  /**
   * Sets the largest preferred width, in average characters; 0 for none.
   */
  public void setMaximumColumns(int columns)
  {
    _maximumColumns = columns;
    revalidate();
  }

  /**
   * Returns the number of rows of the preferred size; 0 if it follows
   * the text.
   */
  public int getPreferredRows()
  {
    return _preferredRows;
  }

  /**
   * Sets the number of rows of the preferred size; 0 to follow the text.
   */
  public void setPreferredRows(int rows)
  {
    _preferredRows = rows;
    revalidate();
  }

  /**
   * Sets the least number of rows; 0 for none.
   */
  public void setMinimumRows(int rows)
  {
    _minimumRows = rows;
    revalidate();
  }

  /**
   * Sets the largest number of rows; 0 for none.
   */
  public void setMaximumRows(int rows)
  {
    _maximumRows = rows;
    revalidate();
  }

  public Dimension getPreferredSize()
  {
    FontMetrics fm = _getFontMetrics();
    if (isPreferredSizeSet() || fm == null || _wrapper == null)
      return super.getPreferredSize();

    String text = _getText();
    // A wrap width this large breaks lines only at newlines, so this is the width of the widest
    // paragraph.
    int wrapWidth = _measure(fm, Integer.MAX_VALUE / 2).getMaxPixelWidth();

    // The long multiplication keeps a large column count from overflowing int before the minimum
    // is taken.
    if (_maximumColumns > 0)
      wrapWidth = (int)Math.min(wrapWidth, (long)_maximumColumns *
                                           FontUtils.getAverageWidth(fm));

    if (_aspectRatio > 0)
    {
      // width * height = text area, and width = ratio * height
      double area = (double)fm.stringWidth(text) * fm.getHeight();
      // Example: text 400 pixels wide and 16 high gives area 6400; at ratio 4 the width is
      // sqrt(25600) = 160, so the height is about 40, some 2.5 rows.
      wrapWidth = Math.min(wrapWidth,
                           (int)Math.ceil(Math.sqrt(_aspectRatio * area)));
    }
    else if (_preferredRows > 0)
    {
      // Ceiling division spreads the text over the preferred rows: 400 pixels over 3 rows gives
      // (400 + 2) / 3 = 134.
      wrapWidth = Math.min(wrapWidth,
                           (fm.stringWidth(text) + _preferredRows - 1) /
                             _preferredRows);
    }

    LabelGeometry geometry = _measure(fm, wrapWidth);
    // Fixed preferred rows override the wrapped line count, whether the wrap gave more lines or
    // fewer.
    int rows = (_preferredRows > 0) ? _preferredRows
                                    : geometry.getLineCount();
    return _getSize(geometry.getMaxPixelWidth(), _limitRows(rows), fm);
  }

  public Dimension getMinimumSize()
  {
    FontMetrics fm = _getFontMetrics();
    if (isMinimumSizeSet() || fm == null || _wrapper == null)
      return super.getMinimumSize();

    // The widest word
    int width = _measure(fm, 0).getMaxPixelWidth();
    // At least one row, then clamped to the minimum and maximum rows.
    return _getSize(width, _limitRows(1), fm);
  }

  public Dimension getMaximumSize()
  {
    FontMetrics fm = _getFontMetrics();
    // Without a maximum row count the height is not limited, so the inherited maximum is used.
    if (isMaximumSizeSet() || fm == null || _maximumRows <= 0)
      return super.getMaximumSize();

    Dimension size = _getSize(0, _maximumRows, fm);
    // The width may grow freely; only the height is capped by the maximum rows.
    size.width = Short.MAX_VALUE;
    return size;
  }

  /**
   * Installs the label font and colors.
   */
  public void updateUI()
  {
    LookAndFeel.installColorsAndFont(this, "Label.background",
                                     "Label.foreground", "Label.font");
    setOpaque(false);
    super.updateUI();
  }

  /**
   * Called when the wrapped lines change, so that they are painted again.
   */
  void invalidateMultiLineLabelCanvas()
  {
    repaint();
  }

  /**
   * Paints the wrapped lines, aligned by the label's alignment.
   */
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);

    FontMetrics fm = _getFontMetrics();
    if (fm == null || _wrapper == null)
      return;

    Insets insets = getInsets();
    // Clamped to 0 when the insets are wider than the label.
    int width = Math.max(0, getWidth() - insets.left - insets.right);

    // Created on the first paint with preferred calculation off, so lines fit the real width;
    // later paints reuse it, resetting the metrics only when the font changed.
    if (_geometry == null)
    {
      _geometry = new LabelGeometry(this, _wrapper, _getText(), fm, width,
                                    false);
    }
    else
    {
      FontMetrics oldFM = _geometry.getFontMetrics();
      if (oldFM == null || !oldFM.getFont().equals(fm.getFont()))
        _geometry._setFontMetrics(fm);
      _geometry._setWrapWidth(width);
    }

    g.setFont(fm.getFont());
    g.setColor(isEnabled() ? getForeground()
                           : UIManager.getColor("Label.disabledForeground"));

    int alignment = getActualAlignment();
    int y = insets.top + fm.getAscent();
    int count = _geometry.getLineCount();
    LineInfo line = new LineInfo();
    for (int i = 0; i < count; i++)
    {
      _geometry.getLineInfo(i, line);
      // A line with null text draws nothing but still takes a row.
      if (line.text != null)
      {
        int x = insets.left;
        if (alignment == LocaleUtils.ALIGNMENT_RIGHT)
          x += width - line.pixelWidth;
        else if (alignment == LocaleUtils.ALIGNMENT_CENTER)
          x += (width - line.pixelWidth) / 2;
        g.drawString(line.text, x, y);
      }
      y += fm.getHeight();
    }
  }

  private String _getText()
  {
    // A null text is treated as empty everywhere.
    return (_text == null) ? "" : _text;
  }

  private FontMetrics _getFontMetrics()
  {
    return (getFont() == null) ? null : getFontMetrics(getFont());
  }

  // Wraps the text to the width, as for the preferred size
  private LabelGeometry _measure(FontMetrics fm, int wrapWidth)
  {
    return new LabelGeometry(this, _wrapper, _getText(), fm, wrapWidth, true);
  }

  private int _limitRows(int rows)
  {
    if (_minimumRows > 0)
      rows = Math.max(rows, _minimumRows);
    if (_maximumRows > 0)
      rows = Math.min(rows, _maximumRows);
    return rows;
  }

  private Dimension _getSize(int width, int rows, FontMetrics fm)
  {
    Insets insets = getInsets();
    return new Dimension(width + insets.left + insets.right,
                         rows * fm.getHeight() + insets.top + insets.bottom);
  }

  private TextWrapper   _wrapper;
  private String        _text;
  private LabelGeometry _geometry;
  private float         _aspectRatio = 4.0f;
  private int           _maximumColumns;
  private int           _preferredRows;
  private int           _minimumRows;
  private int           _maximumRows;
}
