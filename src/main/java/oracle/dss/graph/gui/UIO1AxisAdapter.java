package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.graph.UIO1Axis;

/**
 * Holds the ordinal axis line and visibility and flags each as changed when it is set.
 */
public class UIO1AxisAdapter implements UIO1Axis
{
  /**
   * Returns the line color.
   */
  public Color getLineColor()
  {
    return m_lineColor;
  }

  /**
   * Sets the line color.
   */
  public void setLineColor(Color color)
  {
    // A null color is stored as given and still marks the color as changed.
    setLineColorChanged(true);
    m_lineColor = color;
  }

  /**
   * Indicates if the line color is changed.
   */
  public boolean isLineColorChanged()
  {
    return m_lineColorChanged;
  }

  /**
   * Sets the line color changed indicator.
   */
  public void setLineColorChanged(boolean changed)
  {
    m_lineColorChanged = changed;
  }

  /**
   * Returns the line width.
   */
  public int getLineWidth()
  {
    return m_lineWidth;
  }

  /**
   * Sets the line width.
   */
  public void setLineWidth(int width)
  {
    setLineWidthChanged(true);
    // The width is stored as given, so zero or negative widths are kept.
    m_lineWidth = width;
  }

  /**
   * Indicates if the line width is changed.
   */
  public boolean isLineWidthChanged()
  {
    return m_lineWidthChanged;
  }

  /**
   * Sets the line width changed indicator.
   */
  public void setLineWidthChanged(boolean changed)
  {
    m_lineWidthChanged = changed;
  }

  /**
   * Indicates if the line is visible.
   */
  public boolean isVisible()
  {
    return m_visible;
  }

  /**
   * Shows or hides the line.
   */
  public void setVisible(boolean visible)
  {
    setVisibleChanged(true);
    m_visible = visible;
  }

  /**
   * Indicates if the visibility is changed.
   */
  public boolean isVisibleChanged()
  {
    return m_visibleChanged;
  }

  /**
   * Sets the visibility changed indicator.
   */
  public void setVisibleChanged(boolean changed)
  {
    m_visibleChanged = changed;
  }

  /**
   * Drops the line color.
   */
  protected void cleanUp()
  {
    // Only the color is dropped; its changed flag, the width and the visibility stay as they are.
    m_lineColor = null;
  }

  /**
   * Defaults: no color, width 0, hidden, and no changed flags.
   */
  protected Color m_lineColor;
  protected int m_lineWidth;
  protected boolean m_visible;
  protected boolean m_lineColorChanged = false;
  protected boolean m_lineWidthChanged = false;
  protected boolean m_visibleChanged = false;
}
