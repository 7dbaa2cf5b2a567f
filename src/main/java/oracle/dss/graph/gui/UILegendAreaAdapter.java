package oracle.dss.graph.gui;

import oracle.dss.graph.UILegendArea;

/**
 * Holds the legend area: its frame, position, automatic placement and visibility, each flagged
 * as changed when it is set.
 */
public class UILegendAreaAdapter extends UIBaseFrameAdapter implements UILegendArea
{
  /**
   * Returns the legend position.
   */
  public int getPosition()
  {
    return m_position;
  }

  /**
   * Sets the legend position.
   */
  public void setPosition(int position)
  {
    // Each setter raises only its own flag, so the three flags show separately which settings were
    // set.
    setPositionChanged(true);
    m_position = position;
  }

  /**
   * Indicates if the position is changed.
   */
  public boolean isPositionChanged()
  {
    return m_positionChanged;
  }

  /**
   * Sets the position changed indicator.
   */
  public void setPositionChanged(boolean changed)
  {
    m_positionChanged = changed;
  }

  /**
   * Returns the automatic placement setting.
   */
  public int getAutomaticPlacement()
  {
    return m_automaticPlacement;
  }

  /**
   * Sets the automatic placement setting.
   */
  public void setAutomaticPlacement(int placement)
  {
    setAutomaticPlacementChanged(true);
    // Setting the placement leaves the position and its flag untouched, and the reverse holds too.
    m_automaticPlacement = placement;
  }

  /**
   * Indicates if the automatic placement is changed.
   */
  public boolean isAutomaticPlacementChanged()
  {
    return m_automaticPlacementChanged;
  }

  /**
   * Sets the automatic placement changed indicator.
   */
  public void setAutomaticPlacementChanged(boolean changed)
  {
    m_automaticPlacementChanged = changed;
  }

  /**
   * Indicates if the legend is visible.
   */
  public boolean isVisible()
  {
    return m_visible;
  }

  /**
   * Shows or hides the legend.
   */
  public void setVisible(boolean visible)
  {
    setVisibleChanged(true);
    // The frame settings inherited from UIBaseFrameAdapter are not touched here.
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

  protected int m_position;
  protected int m_automaticPlacement;
  /**
   * Starts false, so the legend reads as hidden until setVisible runs.
   */
  protected boolean m_visible;
  /**
   * All flags start false; each is cleared only through its own changed setter.
   */
  protected boolean m_positionChanged = false;
  protected boolean m_automaticPlacementChanged = false;
  protected boolean m_visibleChanged = false;
}
