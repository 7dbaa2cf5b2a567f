package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.graph.UIBaseFrame;

/**
 * Holds frame settings and flags each border property as changed when it is set. The fill color is
 * also pushed to up to two linked frames.
 */
public class UIBaseFrameAdapter extends FillAdapter implements UIBaseFrame
{

  /**
   * Either frame may be null, and a null frame is skipped when the fill color is set.
   */
  public void setUIBaseFrameAdapter(UIBaseFrame frame1,UIBaseFrame frame2)
  {
    m_frame1 = frame1;
    m_frame2 = frame2;
  }

  /**
   * Sets the fill color, also on the linked frames.
   * <br>Parameter is color value.
   */
  public void setFillColor(Color color) 
  {
    super.setFillColor(color);
    // This is a reference comparison. A linked frame already holding this same Color object is not
    // set again.
    if (m_frame1 != null && m_frame1.getFillColor() != color)
      m_frame1.setFillColor(color);
    if (m_frame2 != null && m_frame2.getFillColor() != color)
      m_frame2.setFillColor(color);
  }

  /**
   * Gets the border color.
   */
  public Color getBorderColor()
  {
    return m_borderColor;
  }

  /**
   * Sets the border color.
   * @param borderColor the border color
   * <br>e.g. new Color(255,255,255),  a color factory from java.awt.Color, for white.
   */
  public void setBorderColor(Color borderColor)
  {
    // The changed flag stays set until it is cleared with setBorderColorChanged(false). It is
    // raised even when the value is the same.
    setBorderColorChanged(true);
    m_borderColor = borderColor;
  }

  /**
   * Indicates if the border is transparent or not.
   */
  public boolean isBorderTransparent()
  {
    return m_borderTransparent;
  }

  /**
   * Sets the border to transparent or opaque.
   * @param on true for a transparent border, false for an opaque one.
   */
  public void setBorderTransparent(boolean on)
  {
    setBorderTransparentChanged(true);
    m_borderTransparent = on;

  }

  /**
   * Indicates if the border color is changed or not.
   */
  public boolean isBorderColorChanged()
  {
    return m_borderColorChanged;
  }

  /**
   * Sets the border color indicator, changed or not.
   */
  public void setBorderColorChanged(boolean change)
  {
    m_borderColorChanged = change;
  }
  
  /**
   * Indicates if the tranparent border indicator is changed or not.
   */
  public boolean isBorderTransparentChanged()
  {
    return m_borderTransparentChanged;
  }

  /**
   * Sets the tranparent border indicator, changed or not.
   */
  public void setBorderTransparentChanged(boolean change)
  {
    m_borderTransparentChanged = change;
  }


  /**
   * Only references are dropped. The flags and the transparency setting keep their values.
   */
  protected void cleanUp()
  {
    m_frame1 = null;
    m_frame2 = null;
    m_borderColor = null;
  }


  protected boolean m_borderColorChanged = false;
  protected boolean m_borderTransparentChanged = false;
  protected Color m_borderColor;
  protected boolean m_borderTransparent;
  protected UIBaseFrame m_frame1;
  protected UIBaseFrame m_frame2;
}
