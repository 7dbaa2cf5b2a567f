package oracle.dss.graph.gui;

import oracle.dss.graph.MajorTick;

/**
 * Holds the major tick marks of an axis: their line, visibility and tick style.
 */
public class MajorTickAdapter extends UIO1AxisAdapter implements MajorTick
{
  /**
   * Sets the tick style.
   */
  public void setTickStyle(int style)
  {
    m_tickStyle = style;
  }

  /**
   * Only the style is stored here, with no changed flag of its own; the line and visibility
   * settings come from UIO1AxisAdapter.
   */
  protected int m_tickStyle;
}
