package oracle.dss.graph.gui;

import java.awt.Font;

import oracle.dss.graph.UIGraphFont;
import oracle.dss.graph.UIGraphFontAttribute;

/**
 * Holds the font of a graph text component in a UIGraphFontAdapter and flags the font as
 * changed when it is set.
 */
public class UIGraphFontAttributeAdapter implements UIGraphFontAttribute
{
  /**
   * Returns the graph font that holds the typeface, size, style and color.
   */
  public UIGraphFont getUIGraphFont()
  {
    return m_graphFont;
  }

  /**
   * Returns the font made from the graph font's typeface, style and size.
   */
  public Font getFont()
  {
    // Reads from the graph font, so a font given to setFont comes back here through it.
    return m_graphFont.getFont();
  }

  /**
   * Sets the typeface, style and size of the graph font from the given font.
   */
  public void setFont(Font font)
  {
    setFontChanged(true);
    // The flag is raised before the graph font is updated, so it stays set even if that call
    // throws.
    m_graphFont.setFont(font);
  }

  /**
   * Indicates if the font is changed.
   */
  public boolean isFontChanged()
  {
    return m_fontChanged;
  }

  /**
   * Sets the font changed indicator.
   */
  public void setFontChanged(boolean changed)
  {
    m_fontChanged = changed;
  }

  /**
   * Releases the graph font's references.
   */
  protected void cleanUp()
  {
    // The field is private, so subclasses reach the graph font only through this method and
    // getUIGraphFont.
    m_graphFont.cleanUp();
  }

  /**
   * Created with the adapter and never replaced, so getUIGraphFont always returns the same object
   * and getFont never finds it null.
   */
  private UIGraphFontAdapter m_graphFont = new UIGraphFontAdapter();
  private boolean m_fontChanged = false;
}
