package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.graph.Fill;

/**
 * Holds a fill color and fill transparency and flags each as changed when it is set.
 */
public class FillAdapter implements Fill
{
  /**
   * Returns the fill color.
   */
  public Color getFillColor()
  {
    return m_fillColor;
  }

  /**
   * Sets the fill color.
   */
  public void setFillColor(Color color)
  {
    // The flag is set on every call, even when the color is unchanged. "Changed" means set since
    // the flag was last cleared.
    setFillColorChanged(true);
    m_fillColor = color;
  }

  /**
   * Indicates if the fill color is changed.
   */
  public boolean isFillColorChanged()
  {
    return m_fillColorChanged;
  }

  /**
   * Sets the fill color changed indicator.
   */
  public void setFillColorChanged(boolean changed)
  {
    // Only this method clears the flag.
    m_fillColorChanged = changed;
  }

  /**
   * Indicates if the fill is transparent.
   */
  public boolean isFillTransparent()
  {
    return m_fillTransparent;
  }

  /**
   * Sets the fill to transparent or opaque.
   */
  public void setFillTransparent(boolean transparent)
  {
    setFillTransparentChanged(true);
    m_fillTransparent = transparent;
  }

  /**
   * Indicates if the fill transparency is changed.
   */
  public boolean isFillTransparentChanged()
  {
    return m_fillTransparentChanged;
  }

  /**
   * Sets the fill transparency changed indicator.
   */
  public void setFillTransparentChanged(boolean changed)
  {
    m_fillTransparentChanged = changed;
  }

  /**
   * The color is null and transparency false until set. Read them only when the matching changed
   * flag is true.
   */
  protected Color m_fillColor;
  protected boolean m_fillColorChanged = false;
  protected boolean m_fillTransparent;
  protected boolean m_fillTransparentChanged = false;
}
