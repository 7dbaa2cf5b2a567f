package oracle.bali.ewt.chooser.font;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.TextAttribute;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.AttributedString;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.UIBorderFactory;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * User interface for previewing selected fonts.
 */
public class FontPreviewArea extends LWComponent
{
  /**
   * Creates a new FontPreviewArea.
   */
  public FontPreviewArea()
  {
    // Starting values: alignment 0 (centered both ways) and baseline style 1, which is neither
    // superscript (2) nor subscript (3).
    setBackground(Color.white);
    setBorder(UIBorderFactory.getRaisedBevelBorder());
    _hAlignment       = FontPane.HORIZONTAL_ALIGNMENT_CENTER;
    _vAlignment       = FontPane.VERTICAL_ALIGNMENT_MIDDLE;
    _fontStyle        = Font.PLAIN;
    _fontBaselineStyle = FontPane.BASELINE_STYLE_REGULAR;
  }

  /**
   * Updates the current font based on the base font and other properties.
   */
  private void _createCurrentFont(Font baseFont)
  {
    // Capacity 9 is the most attributes this method can add.
    HashMap attributes = new HashMap(9);
    attributes.put(TextAttribute.FAMILY, baseFont.getFamily());
    attributes.put(TextAttribute.SIZE, new Float(baseFont.getSize2D()));

    // Style bits 4 (underline) and 8 (strikethrough) sit above Font.BOLD and Font.ITALIC. Bold and
    // italic come from baseFont instead.
    int fontStyle = getFontStyle();
    // underline style bit
    if ((fontStyle & FontPane.STYLE_UNDERLINE) != 0)
      attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);

    // strikethrough style bit
    if ((fontStyle & FontPane.STYLE_STRIKETHROUGH) != 0)
      attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);

    int baselineStyle = getFontBaselineStyle();

    if (baselineStyle == FontPane.BASELINE_STYLE_SUPERSCRIPT)
      attributes.put(TextAttribute.SUPERSCRIPT,
                     TextAttribute.SUPERSCRIPT_SUPER);

    else if (baselineStyle == FontPane.BASELINE_STYLE_SUBSCRIPT)
      attributes.put(TextAttribute.SUPERSCRIPT, TextAttribute.SUPERSCRIPT_SUB);

    // justified alignment
    if (getFontHorizontalAlignment() == FontPane.HORIZONTAL_ALIGNMENT_FULL)
      attributes.put(TextAttribute.JUSTIFICATION,
                     TextAttribute.JUSTIFICATION_FULL);

    if (baseFont.isBold())
      attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);

    if (baseFont.isItalic())
      attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);

    // Width 0, 1, 3 and 4 map to condensed through extended. Any other value, such as 2, sets no
    // WIDTH and leaves the regular width.
    switch (getFontWidth())
    {
      case FontPane.WIDTH_SEMI_CONDENSED:
        attributes.put(TextAttribute.WIDTH,
                       TextAttribute.WIDTH_SEMI_CONDENSED);
        break;

      case FontPane.WIDTH_SEMI_EXTENDED:
        attributes.put(TextAttribute.WIDTH, TextAttribute.WIDTH_SEMI_EXTENDED);
        break;

      case FontPane.WIDTH_EXTENDED:
        attributes.put(TextAttribute.WIDTH, TextAttribute.WIDTH_EXTENDED);
        break;

      case FontPane.WIDTH_CONDENSED:
        attributes.put(TextAttribute.WIDTH, TextAttribute.WIDTH_CONDENSED);
        break;
    }

    // The font is rebuilt from these attributes only, so anything else baseFont carried is
    // dropped.
    _currentFont = new Font(attributes);
  }

  /*
   *  Initializes this FontPreviewArea using the specified FontPane.
   */
  private void _init(final FontPane aPane)
  {
    // A null pane leaves the current preview settings as they are.
    if (aPane == null)
      return;

    setFontColor(aPane.getFontColor());
    setFontBackgroundColor(aPane.getFontBackgroundColor());
    setFontHorizontalAlignment(aPane.getFontHorizontalAlignment());
    setFontVerticalAlignment(aPane.getFontVerticalAlignment());
    setFontBaselineStyle(aPane.getFontBaselineStyle());
    // The visibility helpers read the pane, not this component, so _pane must already be set.
    _updateBaselineVisibility();
    setFontBorderColor(aPane.getBorderColor());
    _updateBorderVisibility();
    // The style is set before the font so that setCurrentFont merges the new font's bold and
    // italic into the pane's style mask.
    setFontStyle(aPane.getFontStyle());
    _setExampleFont(aPane.getCurrentFont());
  }

  /*
   *  Sets the font that should be previewed, scaled to size 12 unless the
   *  pane uses the actual font size.
   */
  private void _setExampleFont(Font exampleFont)
  {
    // Needs a non-null pane. Unless actual size is used, the font is rescaled to 12 points, e.g.
    // an 18 point font shows at 12 with the same name and style. A null font makes setCurrentFont
    // fall back to the component font.
    if (!getFontPane().isActualFontSizeUsed())
      if (exampleFont != null)
        exampleFont =
          new Font(exampleFont.getName(), exampleFont.getStyle(), 12);

    setCurrentFont(exampleFont);
  }

  private void _updateBaselineVisibility()
  {
    FontPane pane = getFontPane();

    int baselineStyle = pane.getFontBaselineStyle();
    boolean superOrSub = (baselineStyle == FontPane.BASELINE_STYLE_SUPERSCRIPT) ||
                         (baselineStyle == FontPane.BASELINE_STYLE_SUBSCRIPT);
    int styleMask = pane.getStyleButtonMask();
    // The baseline indicator shows when mask bit 0x10 or 0x20 is set, or when the text is
    // currently superscript or subscript.
    boolean baselineVisible =
      ((styleMask & FontPane.BUTTON_STYLE_SUPERSCRIPT) != 0) ||
      ((styleMask & FontPane.BUTTON_STYLE_SUBSCRIPT) != 0) || superOrSub;
    setBaselineVisible(baselineVisible);
  }

  private void _updateBorderVisibility()
  {
    // Bit 4 of the color component mask controls the border.
    setFontBorderVisible((getFontPane().getColorComponentMask() &
                          FontPane.COLOR_COMPONENT_BORDER) != 0);
  }

  /**
   * Returns the font used to paint the preview text.
   */
  public Font getCurrentFont()
  {
    if (_currentFont == null)
      _currentFont = getFont();

    return _currentFont;
  }

  /**
   * Returns the font background color.
   */
  public Color getFontBackgroundColor()
  {
    // The UI default is read once and cached. Later changes to the defaults are not picked up.
    if (_fontBackground == null)
      _fontBackground = getUIDefaults().getColor("text");

    return _fontBackground;
  }

  /**
   * Returns the baseline style, which tells how the font is positioned
   * relative to the baseline (normal, superscript or subscript).
   */
  public int getFontBaselineStyle()
  {
    return _fontBaselineStyle;
  }

  /**
   * Returns the font border color.
   */
  public Color getFontBorderColor()
  {
    // When unset, the border takes the font background color, so it blends into the preview fill.
    if (_fontBorderColor == null)
      _fontBorderColor = getFontBackgroundColor();

    return _fontBorderColor;
  }

  /**
   * Returns the font color used in painting the preview text.
   */
  public Color getFontColor()
  {
    if (_fontColor == null)
      _fontColor = getUIDefaults().getColor("textText");

    return _fontColor;
  }

  /**
   * Returns the horizontal alignment of the preview text.
   */
  public int getFontHorizontalAlignment()
  {
    return _hAlignment;
  }

  /**
   * Returns the FontPane currently associated with this FontPreviewArea.
   */
  public FontPane getFontPane()
  {
    return _pane;
  }

  /**
   * Returns the font style bit mask.
   */
  public int getFontStyle()
  {
    return _fontStyle;
  }

  /**
   * Returns the vertical alignment of the preview text.
   */
  public int getFontVerticalAlignment()
  {
    return _vAlignment;
  }

  /**
   * Returns the font width style.
   */
  public int getFontWidth()
  {
    return _fontWidth;
  }

  /**
   * Returns the string used in preview as example text.
   */
  public String getPreviewText()
  {
    if (_exampleText == null)
    {
      // The bundle text is loaded once. A later locale change does not replace it until
      // setPreviewText(null) clears it.
      ResourceBundle bundle = ResourceBundle.getBundle(_RESOURCE,
                                                       LocaleUtils.getDefaultableLocale(this));
      _exampleText = bundle.getString(_KEY_EXAMPLE_TEXT);
    }

    return _exampleText;
  }

  /**
   * Returns whether the baseline indicator is drawn in the preview area.
   */
  public boolean isBaselineVisible()
  {
    return _baselineVisible;
  }

  /**
   * Returns whether the font border is drawn.
   */
  public boolean isFontBorderVisible()
  {
    return _fontBorderVisible;
  }

  /**
   * Paints the panel preview font.
   */
  public void paintComponent(Graphics graphics)
  {
    Shape saveClip = graphics.getClip();

    int panelWidth  = getWidth();
    int panelHeight = getHeight();

    PaintContext pc          = getPaintContext();
    // Paint state bit 1 means disabled. Both fills then use lightIntensity and no border is drawn.
    boolean      drawEnabled = (pc.getPaintState() & PaintContext.STATE_DISABLED) ==
                               0;
    // Border insets..
    ImmInsets borderInsets = getBorderInsets();

    if (drawEnabled)
      graphics.setColor(getBackground());
    else
      graphics.setColor(pc.getPaintUIDefaults().getColor("lightIntensity"));

    graphics.fillRect(borderInsets.left, borderInsets.top,
                      panelWidth - (borderInsets.left + borderInsets.right),
                      panelHeight - (borderInsets.bottom + borderInsets.top));
    // Text area insets. ONLY used for the preview text.
    ImmInsets textInsets =
      new ImmInsets(borderInsets.top + _OUTER_VINSETS,
                    borderInsets.left + _OUTER_HINSETS,
                    borderInsets.bottom + _OUTER_VINSETS,
                    borderInsets.right + _OUTER_HINSETS);
    //fill area to draw the font in
    int previewWidth  = panelWidth - (textInsets.left + textInsets.right);
    int previewHeight = panelHeight - (textInsets.top + textInsets.bottom);

    if (drawEnabled)
      graphics.setColor(getFontBackgroundColor());
    else
      graphics.setColor(pc.getPaintUIDefaults().getColor("lightIntensity"));

    graphics.fillRect(textInsets.left, textInsets.top, previewWidth,
                      previewHeight);

    if (isFontBorderVisible() && drawEnabled)
    // Draw just an outline.
    {
      graphics.setColor(getFontBorderColor());
      // Two nested outlines make a 2 px border. The -1 and -3 are needed because drawRect covers
      // width+1 pixels.
      graphics.drawRect(textInsets.left, textInsets.top, previewWidth - 1,
                        previewHeight - 1);
      graphics.drawRect(textInsets.left + 1, textInsets.top + 1,
                        previewWidth - 3, previewHeight - 3);
    }

    Font  theFont   = getCurrentFont();
    graphics.setFont(theFont);

    String      text  = getPreviewText();
    FontMetrics fm    = getFontMetrics(graphics.getFont());
    int         textW = fm.stringWidth(text);
    //Calculate horizontal position based on alignment
    int         x     = 0;
    int         textRise = 0;
    int         align = getFontHorizontalAlignment();
    // Reading direction 1 counts as leading on the left.
    boolean leadingIsLeft =
      LocaleUtils.getReadingDirectionForLocale(LocaleUtils.getDefaultableLocale(this)) == LocaleUtils.DIRECTION_LEFTTORIGHT;

    // Resolve leading/trailing alignment to left (2) or right (4)
    if (align == FontPane.HORIZONTAL_ALIGNMENT_START)
      align = leadingIsLeft ? FontPane.HORIZONTAL_ALIGNMENT_LEFT : FontPane.HORIZONTAL_ALIGNMENT_RIGHT;
    else if (align == FontPane.HORIZONTAL_ALIGNMENT_END)
      align = leadingIsLeft ? FontPane.HORIZONTAL_ALIGNMENT_RIGHT : FontPane.HORIZONTAL_ALIGNMENT_LEFT;

    switch (align)
    {
      case FontPane.HORIZONTAL_ALIGNMENT_CENTER :
        // Centering uses the full component width, not the text insets.
        x = (getWidth() - textW) / 2;
        break;

      case FontPane.HORIZONTAL_ALIGNMENT_RIGHT  :
        x = getWidth() - (textInsets.right + _INNER_HINSETS) - textW;
        break;

      // Left (2) and every other value, including justified (100), start 4 px inside the text
      // insets.
      default   :
        x = textInsets.left + _INNER_HINSETS;
        break;
    }

    //calculate VERTICAL pos based on alignment
    int topY    = textInsets.top + fm.getMaxAscent();
    int bottomY = getHeight() - (textInsets.bottom + fm.getMaxDescent());
    int centerY = (topY + bottomY) / 2;
    int y       = centerY;
    switch (getFontVerticalAlignment())
    {
      case FontPane.VERTICAL_ALIGNMENT_TOP   :
        // In an area too short for the text, topY passes centerY and the text stays centered.
        y = Math.min(topY, centerY);
        break;

      case FontPane.VERTICAL_ALIGNMENT_BOTTOM:
        y = Math.max(bottomY, centerY);
        break;

      case FontPane.VERTICAL_ALIGNMENT_MIDDLE        :
        break;

      default                        :
        break;
    }

    // The baseline is drawn at y before the superscript or subscript shift, so the shift shows
    // against it.
    if (isBaselineVisible())
    // Draw the baseline AFTER X/Y + H.JUST positions have been calculated.
    {
      graphics.setColor(Color.gray);

      // Three ticks of 7, 5 and 3 px at each end form arrowheads. The loop then steps 3 px,
      // drawing 2 px dashes with 1 px gaps.
      int tickLeft = textInsets.left + 1;
      int tickRite = getWidth() - textInsets.right - 3;
      graphics.drawLine(tickLeft, y - 3, tickLeft, y + 3);
      graphics.drawLine(++tickLeft, y - 2, tickLeft, y + 2);
      graphics.drawLine(++tickLeft, y - 1, tickLeft, y + 1);
      graphics.drawLine(tickRite, y - 3, tickRite, y + 3);
      graphics.drawLine(--tickRite, y - 2, tickRite, y + 2);
      graphics.drawLine(--tickRite, y - 1, tickRite, y + 1);

      for (int i = tickLeft; i < tickRite; i++, i += 2)
        graphics.drawLine(i, y, i + 1, y);
    }

    switch (getFontBaselineStyle())
    {
      // subscript
      case FontPane.BASELINE_STYLE_SUBSCRIPT:
        y += 3;
        break;

      // superscript
      case FontPane.BASELINE_STYLE_SUPERSCRIPT:
        y -= 3;
        break;

      default:
        break;
    }

    graphics.setColor(getFontColor());
    // Text longer than the preview area is cut at its edge.
    graphics.clipRect(textInsets.left, textInsets.top, previewWidth,
                      previewHeight);

    // Only the Graphics2D path applies the attributes (underline, strikethrough, superscript,
    // width). The plain path draws with the font alone.
    if ((graphics instanceof Graphics2D) && (text.length() > 0))
      ((Graphics2D)graphics).drawString(
          new AttributedString(text, theFont.getAttributes()).getIterator(),
          x, y);
    else
      graphics.drawString(text, x, y);

    if (saveClip != null)
      graphics.setClip(saveClip);
  }

  /**
   * Sets whether the baseline indicator is drawn in the preview area.
   */
  public void setBaselineVisible(boolean baselineVisible)
  {
    if (_baselineVisible != baselineVisible)
    {
      _baselineVisible = baselineVisible;
      repaint();
    }
  }

  /**
   * Sets the font to use in the preview text.
   * @param font Font to use in preview
   */
  public void setCurrentFont(Font font)
  {
    if (font == null)
      font = getFont();

    // Identity check, so passing the same Font object skips the rebuild.
    if (_currentFont != font)
    {
      // Bits other than bold and italic (underline 4, strikethrough 8) are kept. Bold and italic
      // follow the new font, e.g. style 5 with a plain font becomes 4.
      int fontStyle = getFontStyle();

      boolean wasBold   = (fontStyle & Font.BOLD) != 0;
      boolean wasItalic = (fontStyle & Font.ITALIC) != 0;

      int  fontFaceStyle = font.getStyle();
      boolean newBold    = (fontFaceStyle & Font.BOLD) != 0;
      boolean newItalic  = (fontFaceStyle & Font.ITALIC) != 0;

      if (wasBold != newBold)
      {
        if (wasBold)
          fontStyle &= ~Font.BOLD;
        else
          fontStyle |= Font.BOLD;
      }

      if (wasItalic != newItalic)
      {
        if (wasItalic)
          fontStyle &= ~Font.ITALIC;
        else
          fontStyle |= Font.ITALIC;
      }

      _fontStyle = fontStyle;
      // Called after _fontStyle is updated because _createCurrentFont reads the underline and
      // strikethrough bits from it.
      _createCurrentFont(font);

      repaint();
    }
  }

  /**
   * Sets the font background color (area in which font is previewed).
   * @param newBackgroundColor New font background color
   */
  public void setFontBackgroundColor(Color newBackgroundColor)
  {
    if (_fontBackground != newBackgroundColor)
    {
      _fontBackground = newBackgroundColor;
      repaint();
    }
  }

  /**
   * Sets the baseline style of the preview text.
   * @param style Baseline style (normal, superscript or subscript)
   */
  public void setFontBaselineStyle(int style)
  {
    if (_fontBaselineStyle != style)
    {
      _fontBaselineStyle = style;
      repaint();
    }
  }

  /**
   * Sets the font border around the preview area.
   * @param newBorderColor Border color to set
   */
  public void setFontBorderColor(Color newBorderColor)
  {
    if (_fontBorderColor != newBorderColor)
    {
      _fontBorderColor = newBorderColor;
      // Repaints only when the border is shown.
      if (isFontBorderVisible())
        repaint();
    }
  }

  /**
   * Sets the font border visibility around the preview area.
   * @param newBorderVisibility Visibility state to set
   */
  public void setFontBorderVisible(boolean newBorderVisibility)
  {
    if (_fontBorderVisible != newBorderVisibility)
    {
      _fontBorderVisible = newBorderVisibility;
      repaint();
    }
  }

  /**
   * Sets the font color.
   * @param newFontColor New font color
   */
  public void setFontColor(Color newFontColor)
  {
    if (_fontColor != newFontColor)
    {
      _fontColor = newFontColor;
      repaint();
    }
  }

  /**
   * Sets the horizontal alignment of the preview text.
   * @param hAlignment Text horizontal alignment
   */
  public void setFontHorizontalAlignment(int hAlignment)
  {
    if (_hAlignment != hAlignment)
    {
      _hAlignment = hAlignment;
      repaint();
    }
  }

  /**
   * Sets the FontPane from which to retrieve font preview settings.
   * @param pane Font pane to listen to.
   */
  public void setFontPane(FontPane pane)
  {
    if (_pane != pane)
    {
      // The listener is created once and moved between panes. The old pane is detached first so it
      // stops driving this preview.
      if (_pane != null)
        _pane.removePropertyChangeListener(_listener);

      if (_listener == null)
        _listener = new FontPaneListener();

      _pane = pane;

      if (_pane != null)
        _pane.addPropertyChangeListener(_listener);

      // Runs only when the pane changes. A null pane keeps the current settings.
      _init(pane);
    }
  }

  /**
   * Sets the preview text font style and rebuilds the current font
   * from it.
   * @param style Style to set
   */
  public void setFontStyle(int style)
  {
    if (_fontStyle != style)
    {
      // Stored first because _createCurrentFont reads underline and strikethrough from _fontStyle.
      _fontStyle = style;

      Font baseFont = getCurrentFont().deriveFont(style);

      _createCurrentFont(baseFont);

      repaint();
    }
  }

  /**
   * Sets the vertical alignment of the preview text.
   * @param vAlignment Text vertical alignment
   */
  public void setFontVerticalAlignment(int vAlignment)
  {
    if (_vAlignment != vAlignment)
    {
      _vAlignment = vAlignment;
      repaint();
    }
  }

  /**
   * Sets the font width style.
   */
  public void setFontWidth(int width)
  {
    if (_fontWidth != width)
    {
      _fontWidth = width;
      // Rebuilds from the current font, keeping its family and size.
      _createCurrentFont(getCurrentFont());
      repaint();
    }
  }

  /**
   * Sets the preview text string to some text value.
   * @param previewText Text to use in preview
   */
  public void setPreviewText(String previewText)
  {
    // Setting null makes getPreviewText reload the bundle text on the next paint.
    if (_exampleText != previewText)
    {
      _exampleText = previewText;
      repaint();
    }
  }

  private Font _currentFont;
  private FontPane _pane;
  private FontPaneListener _listener;
  private Color _fontColor;
  private Color _fontBorderColor;
  private Color _fontBackground;
  private boolean _fontBorderVisible;
  private boolean _baselineVisible;
  private int _hAlignment;
  private int _vAlignment;
  private int _fontStyle;
  private int _fontWidth;

  private int _fontBaselineStyle;
  private String _exampleText;

  private class FontPaneListener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      String propertyName = e.getPropertyName();
      FontPane pane = getFontPane();

      // Size-related changes, including actualFontSizeUsed, go through _setExampleFont so the 12
      // point rule is applied again. alignmentButtonMask changes nothing here.
      if ("fontName".equals(propertyName) || "fontSize".equals(propertyName))
        _setExampleFont(pane.getCurrentFont());
      else if ("fontStyle".equals(propertyName))
          setFontStyle(pane.getFontStyle());
      else if ("fontBaselineStyle".equals(propertyName))
          setFontBaselineStyle(pane.getFontBaselineStyle());
      else if ("fontHorizontalAlignment".equals(propertyName))
          setFontHorizontalAlignment(pane.getFontHorizontalAlignment());
      else if ("fontVerticalAlignment".equals(propertyName))
          setFontVerticalAlignment(pane.getFontVerticalAlignment());
      else if ("actualFontSizeUsed".equals(propertyName))
        _setExampleFont(pane.getCurrentFont());
      else if ("fontColor".equals(propertyName))
        setFontColor(pane.getFontColor());
      else if ("fontBackgroundColor".equals(propertyName))
        setFontBackgroundColor(pane.getFontBackgroundColor());
      else if ("borderColor".equals(propertyName))
        setFontBorderColor(pane.getBorderColor());
      else if ("colorComponentMask".equals(propertyName))
        _updateBorderVisibility();
      else if ("styleButtonMask".equals(propertyName))
        _updateBaselineVisibility();
      else if ("fontWidth".equals(propertyName))
        setFontWidth(pane.getFontWidth());
      else if ("alignmentButtonMask".equals(propertyName))
        ;
    }
  }


  private static final int _INNER_HINSETS = 4;

  private static final int _INNER_VINSETS = 4;
  private static final String _KEY_EXAMPLE_TEXT = "FONTPANE.EXAMPLE_TEXT";
  private static final String _RESOURCE = "oracle.bali.ewt.resource.JEWTBundle";
  private static final int _OUTER_HINSETS = 8;
  private static final int _OUTER_VINSETS = 8;
}
