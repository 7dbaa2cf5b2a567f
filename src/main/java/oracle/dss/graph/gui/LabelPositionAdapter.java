package oracle.dss.graph.gui;

import oracle.dss.graph.LabelPosition;

/**
 * Holds the position of the pie slice labels and flags it as changed when it is set.
 */
public class LabelPositionAdapter implements LabelPosition
{
  /**
   * Returns the label position.
   */
  public int getLabelPosition()
  {
    return m_position;
  }

  /**
   * Sets the label position.
   */
  public void setLabelPosition(int position)
  {
    // The flag is set on every call, even when the position is unchanged; only
    // setLabelPositionChanged(false) clears it.
    setLabelPositionChanged(true);
    m_position = position;
  }

  /**
   * Indicates if the label position is changed.
   */
  public boolean isLabelPositionChanged()
  {
    return m_positionChanged;
  }

  /**
   * Sets the label position changed indicator.
   */
  public void setLabelPositionChanged(boolean changed)
  {
    m_positionChanged = changed;
  }

  /**
   * 0 until set. Check m_positionChanged before applying it.
   */
  protected int m_position;
  protected boolean m_positionChanged = false;
}
