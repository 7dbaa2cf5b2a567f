package oracle.dss.graph.gui;

import oracle.dss.graph.UIDataTickLabel;

/**
 * Holds the font and text rotation of a data axis's tick labels, each flagged as changed when it
 * is set.
 */
public class UIDataTickLabelAdapter extends UIGraphFontAttributeAdapter implements UIDataTickLabel
{
  /**
   * Returns the text rotation.
   */
  public int getTextRotation()
  {
    return m_textRotation;
  }

  /**
   * Sets the text rotation.
   */
  public void setTextRotation(int rotation)
  {
    // Only the rotation flag is raised; the inherited font flag stays as it was.
    setTextRotationChanged(true);
    m_textRotation = rotation;
  }

  /**
   * Indicates if the text rotation is changed.
   */
  public boolean isTextRotationChanged()
  {
    return m_textRotationChanged;
  }

  /**
   * Sets the text rotation changed indicator.
   */
  public void setTextRotationChanged(boolean changed)
  {
    m_textRotationChanged = changed;
  }

  /**
   * Rotation starts at 0, and the flag tells a rotation set to 0 apart from the default.
   */
  protected int m_textRotation;
  protected boolean m_textRotationChanged = false;
}
