package oracle.dss.dataView.managers;

import java.awt.Color;
import java.awt.Font;
import java.util.BitSet;

import javax.swing.SwingConstants;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.rules.Mergeable;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * The text style of a view component: font name, size, bold, italic,
 * underline, colours and horizontal alignment. Each value that is set is
 * marked used; a rule merges only the used values of its style into another.
 */
public class ViewStyle implements MergeableXML
{
  /**
   * Returns the <code>Font</code> style for bold and italic flags.
   */
  public static int fontStyle(boolean bold, boolean italic)
  {
    // Font.PLAIN is 0, so the OR keeps only the flags that are set. For example, bold and italic
    // give Font.BOLD | Font.ITALIC = 1 | 2 = 3.
    return (bold ? Font.BOLD : Font.PLAIN) | (italic ? Font.ITALIC : Font.PLAIN);
  }

  /**
   * Constructs a style with the default values, none of them used.
   */
  public ViewStyle()
  {
    // No bit is set, so merging a new style into another changes nothing until a setter, merge or
    // setXML runs.
    m_propertyUsedFlags = new BitSet(NumberOfPropertyBits);
  }

  /** Sets the view whose style this is. */
  public void setView(DataviewCommon view)
  {
    m_view = view;
  }

  /** Sets the font name, and marks it used. */
  public void setFontName(String fontName)
  {
    m_fontName = fontName;
    m_propertyUsedFlags.set(FontNamePropertyBit);
  }

  /** Gets the font name. */
  public String getFontName()
  {
    return m_fontName;
  }

  /** Sets the font size, and marks it used. */
  public void setFontSize(int fontSize)
  {
    m_fontSize = fontSize;
    m_propertyUsedFlags.set(FontSizePropertyBit);
  }

  /** Gets the font size. */
  public int getFontSize()
  {
    return m_fontSize;
  }

  /** Sets whether the font is bold, and marks it used. */
  public void setFontBold(boolean bold)
  {
    m_fontBold = bold;
    m_propertyUsedFlags.set(FontBoldPropertyBit);
  }

  /** Tells whether the font is bold. */
  public boolean isFontBold()
  {
    return m_fontBold;
  }

  /** Sets whether the font is italic, and marks it used. */
  public void setFontItalic(boolean italic)
  {
    m_fontItalic = italic;
    m_propertyUsedFlags.set(FontItalicPropertyBit);
  }

  /** Tells whether the font is italic. */
  public boolean isFontItalic()
  {
    return m_fontItalic;
  }

  /** Sets whether the text is underlined, and marks it used. */
  public void setUnderline(boolean underline)
  {
    m_underline = underline;
    m_propertyUsedFlags.set(UnderlinePropertyBit);
  }

  /** Tells whether the text is underlined. */
  public boolean isUnderline()
  {
    return m_underline;
  }

  /** Sets the text colour, and marks it used. */
  public void setForeground(Color color)
  {
    m_foreground = color;
    m_propertyUsedFlags.set(ForegroundPropertyBit);
  }

  /** Gets the text colour. */
  public Color getForeground()
  {
    return m_foreground;
  }

  /** Sets the background colour, and marks it used. */
  public void setBackground(Color color)
  {
    m_background = color;
    m_propertyUsedFlags.set(BackgroundPropertyBit);
  }

  /** Gets the background colour. */
  public Color getBackground()
  {
    return m_background;
  }

  /**
   * Sets the horizontal alignment, a <code>SwingConstants</code> value, and
   * marks it used.
   */
  public void setHorizontalAlignment(int alignment)
  {
    m_horizontalAlignment = alignment;
    m_propertyUsedFlags.set(HorizontalAlignmentPropertyBit);
  }

  /** Gets the horizontal alignment; <code>SwingConstants.LEADING</code> by default. */
  public int getHorizontalAlignment()
  {
    return m_horizontalAlignment;
  }

  /**
   * @copydoc Mergeable#merge
   */
  public void merge(Mergeable override)
  {
    // An override that is not a ViewStyle is ignored without error.
    if (!(override instanceof ViewStyle))
      return;
    ViewStyle style = (ViewStyle)override;
    BitSet used = style.m_propertyUsedFlags;
    // Copying through the setters marks each value used here too, so a merged style passes it on
    // in a later merge or getXML.
    if (used.get(FontNamePropertyBit))
      setFontName(style.getFontName());
    if (used.get(FontSizePropertyBit))
      setFontSize(style.getFontSize());
    if (used.get(FontBoldPropertyBit))
      setFontBold(style.isFontBold());
    if (used.get(FontItalicPropertyBit))
      setFontItalic(style.isFontItalic());
    if (used.get(UnderlinePropertyBit))
      setUnderline(style.isUnderline());
    if (used.get(ForegroundPropertyBit))
      setForeground(style.getForeground());
    if (used.get(BackgroundPropertyBit))
      setBackground(style.getBackground());
    if (used.get(HorizontalAlignmentPropertyBit))
      setHorizontalAlignment(style.getHorizontalAlignment());
  }

  /**
   * Returns a copy with the same values and used flags.
   */
  public Object clone()
  {
    ViewStyle style = new ViewStyle();
    style.m_fontName = m_fontName;
    style.m_fontSize = m_fontSize;
    style.m_fontBold = m_fontBold;
    style.m_fontItalic = m_fontItalic;
    style.m_underline = m_underline;
    style.m_foreground = m_foreground;
    style.m_background = m_background;
    style.m_horizontalAlignment = m_horizontalAlignment;
    // The flag set is cloned, so setting or clearing flags on the copy leaves this style alone.
    // The view is shared.
    style.m_propertyUsedFlags = (BitSet)m_propertyUsedFlags.clone();
    style.m_view = m_view;
    return style;
  }

  /**
   * Two styles are equal when the same values are used and all values are
   * equal.
   */
  public boolean equals(Object o)
  {
    if (!(o instanceof ViewStyle))
      return false;
    ViewStyle style = (ViewStyle)o;
    // Unused values are compared as well, and m_view is not compared.
    return m_propertyUsedFlags.equals(style.m_propertyUsedFlags)
        && m_fontName.equals(style.m_fontName) && m_fontSize == style.m_fontSize
        && m_fontBold == style.m_fontBold && m_fontItalic == style.m_fontItalic
        && m_underline == style.m_underline && m_foreground.equals(style.m_foreground)
        && m_background.equals(style.m_background)
        && m_horizontalAlignment == style.m_horizontalAlignment;
  }

  /** Returns a hash code that agrees with <code>equals</code>. */
  public int hashCode()
  {
    // Only the flags, name and size are hashed, and equals compares all three, so equal styles get
    // equal hashes.
    return m_propertyUsedFlags.hashCode() ^ m_fontName.hashCode() ^ m_fontSize;
  }

  /**
   * @copydoc Mergeable#isAnythingOverridden
   */
  public boolean isAnythingOverridden()
  {
    // True once a setter, merge or setXML has marked a value since the last clearUsedBits.
    return !m_propertyUsedFlags.isEmpty();
  }

  /**
   * @copydoc Mergeable#clearUsedBits
   */
  public void clearUsedBits()
  {
    // The values stay; only the marks go, so merge and getXML skip them afterwards.
    m_propertyUsedFlags.clear();
  }

  /**
   * Returns the XML of the style: a "ViewStyle" node with the used values,
   * or with all of them.
   * @param includeAll    true to write the values that are not used too
   * @param compressNames not used; the names are short already
   */
  public ObjectNode getXML(boolean includeAll, boolean compressNames)
  {
    ObjectNode node = new ObjectNode(NAME_VIEWSTYLE);
    BitSet used = m_propertyUsedFlags;
    // With includeAll false, only used values are written, and setXML marks exactly those used
    // again. With includeAll true, reading the node back marks every value used.
    if (includeAll || used.get(FontNamePropertyBit))
      node.addProperty(a_fontName, m_fontName);
    if (includeAll || used.get(FontSizePropertyBit))
      node.addProperty(a_fontSize, m_fontSize);
    if (includeAll || used.get(FontBoldPropertyBit))
      node.addProperty(a_fontBold, m_fontBold);
    if (includeAll || used.get(FontItalicPropertyBit))
      node.addProperty(a_fontItalic, m_fontItalic);
    if (includeAll || used.get(UnderlinePropertyBit))
      node.addProperty(a_underline, m_underline);
    // Colours are written as ARGB ints, and setXML reads them with alpha on. For example, opaque
    // black is 0xFF000000, written as -16777216.
    if (includeAll || used.get(ForegroundPropertyBit))
      node.addProperty(a_foreground, m_foreground.getRGB());
    if (includeAll || used.get(BackgroundPropertyBit))
      node.addProperty(a_background, m_background.getRGB());
    if (includeAll || used.get(HorizontalAlignmentPropertyBit))
      node.addProperty(a_horizontalAlignment, m_horizontalAlignment);
    return node;
  }

  /**
   * Sets the values that a node written by <code>getXML</code> holds, and
   * marks them used.
   * @return true
   */
  public boolean setXML(ObjectNode node, String version, int dateStamp)
  {
    // A missing property leaves its value and flag as they were. Flags are not cleared first, so
    // values used before stay used.
    PropertyNode p = node.getProperty(a_fontName);
    if (p != null)
      setFontName(p.getValueAsString());
    if ((p = node.getProperty(a_fontSize)) != null)
      setFontSize(p.getValueAsInteger());
    if ((p = node.getProperty(a_fontBold)) != null)
      setFontBold(p.getValueAsBoolean());
    if ((p = node.getProperty(a_fontItalic)) != null)
      setFontItalic(p.getValueAsBoolean());
    if ((p = node.getProperty(a_underline)) != null)
      setUnderline(p.getValueAsBoolean());
    if ((p = node.getProperty(a_foreground)) != null)
      setForeground(new Color(p.getValueAsInteger(), true));
    if ((p = node.getProperty(a_background)) != null)
      setBackground(new Color(p.getValueAsInteger(), true));
    if ((p = node.getProperty(a_horizontalAlignment)) != null)
      setHorizontalAlignment(p.getValueAsInteger());
    return true;
  }

  /**
   * These defaults stand for values never set, and getXML writes them when includeAll is true.
   */
  protected String m_fontName = "Dialog";
  protected int m_fontSize = 12;
  protected boolean m_fontBold = false;
  protected boolean m_fontItalic = false;
  protected boolean m_underline = false;
  protected Color m_foreground = Color.black;
  protected Color m_background = Color.white;
  protected int m_horizontalAlignment = SwingConstants.LEADING;
  protected DataviewCommon m_view = null;

  /**
   * The flag set that indicates which properties are used
   */
  protected BitSet m_propertyUsedFlags;

  /**
   * These are the bit indices in m_propertyUsedFlags. NumberOfPropertyBits only sizes the new set,
   * and a BitSet grows if a higher bit is set.
   */
  private final static int FontNamePropertyBit            = 0;
  private final static int FontSizePropertyBit            = 1;
  private final static int FontBoldPropertyBit            = 2;
  private final static int FontItalicPropertyBit          = 3;
  private final static int UnderlinePropertyBit           = 4;
  private final static int ForegroundPropertyBit          = 5;
  private final static int BackgroundPropertyBit          = 6;
  private final static int HorizontalAlignmentPropertyBit = 7;
  private final static int NumberOfPropertyBits           = 8;

  /**
   * getXML writes these names and setXML looks them up, so both must use the same string for each
   * property.
   */
  private static final String NAME_VIEWSTYLE = "ViewStyle";
  private static final String a_fontName = "fontName";
  private static final String a_fontSize = "fontSize";
  private static final String a_fontBold = "fontBold";
  private static final String a_fontItalic = "fontItalic";
  private static final String a_underline = "underline";
  private static final String a_foreground = "foreground";
  private static final String a_background = "background";
  private static final String a_horizontalAlignment = "horizontalAlignment";
}
