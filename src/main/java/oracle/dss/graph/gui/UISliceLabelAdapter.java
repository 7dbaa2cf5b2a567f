package oracle.dss.graph.gui;

import oracle.dss.graph.UISliceLabel;

/**
 * Holds the font and text type of the pie slice labels, each flagged as changed when it is set.
 */
public class UISliceLabelAdapter extends UIGraphFontAttributeAdapter implements UISliceLabel
{
  /**
   * Returns what the slice labels show.
   */
  public int getTextType()
  {
    return m_textType;
  }

  /**
   * Sets what the slice labels show.
   */
  public void setTextType(int type)
  {
    // Only the text type flag is raised; the inherited font flag stays as it was.
    setTextTypeChanged(true);
    m_textType = type;
  }

  /**
   * Indicates if the text type is changed.
   */
  public boolean isTextTypeChanged()
  {
    return m_textTypeChanged;
  }

  /**
   * Sets the text type changed indicator.
   */
  public void setTextTypeChanged(boolean changed)
  {
    m_textTypeChanged = changed;
  }

  /**
   * The type starts at 0, and the flag tells a type set to 0 apart from the default.
   */
  protected int m_textType;
  protected boolean m_textTypeChanged = false;
}
