package oracle.dss.graph.gui;

import oracle.dss.graph.UITickLabel;

/**
 * Holds the ordinal axis's tick labels: font, text rotation, automatic rotation and label
 * skipping, each flagged as changed when it is set.
 */
public class UITickLabelAdapter extends UIDataTickLabelAdapter implements UITickLabel
{
  /**
   * Returns the automatic rotation setting.
   */
  public int getAutomaticRotation()
  {
    return m_automaticRotation;
  }

  /**
   * Sets the automatic rotation setting.
   */
  public void setAutomaticRotation(int rotation)
  {
    // Only this setting's flag is raised; the skip settings and the inherited rotation and font
    // flags stay as they were.
    setAutomaticRotationChanged(true);
    m_automaticRotation = rotation;
  }

  /**
   * Indicates if the automatic rotation is changed.
   */
  public boolean isAutomaticRotationChanged()
  {
    return m_automaticRotationChanged;
  }

  /**
   * Sets the automatic rotation changed indicator.
   */
  public void setAutomaticRotationChanged(boolean changed)
  {
    m_automaticRotationChanged = changed;
  }

  /**
   * Returns how many labels are skipped between two shown labels.
   */
  public int getTickLabelSkipCount()
  {
    return m_skipCount;
  }

  /**
   * Sets how many labels are skipped between two shown labels.
   */
  public void setTickLabelSkipCount(int count)
  {
    // The count is stored as given, with no range check, so negative counts are kept.
    setTickLabelSkipCountChanged(true);
    m_skipCount = count;
  }

  /**
   * Indicates if the skip count is changed.
   */
  public boolean isTickLabelSkipCountChanged()
  {
    return m_skipCountChanged;
  }

  /**
   * Sets the skip count changed indicator.
   */
  public void setTickLabelSkipCountChanged(boolean changed)
  {
    m_skipCountChanged = changed;
  }

  /**
   * Returns the index of the first label shown.
   */
  public int getTickLabelSkipFirst()
  {
    return m_skipFirst;
  }

  /**
   * Sets the index of the first label shown.
   */
  public void setTickLabelSkipFirst(int first)
  {
    // The index is stored as given, and its flag is separate from the count and mode flags.
    setTickLabelSkipFirstChanged(true);
    m_skipFirst = first;
  }

  /**
   * Indicates if the first label shown is changed.
   */
  public boolean isTickLabelSkipFirstChanged()
  {
    return m_skipFirstChanged;
  }

  /**
   * Sets the first label changed indicator.
   */
  public void setTickLabelSkipFirstChanged(boolean changed)
  {
    m_skipFirstChanged = changed;
  }

  /**
   * Returns the skip mode.
   */
  public int getTickLabelSkipMode()
  {
    return m_skipMode;
  }

  /**
   * Sets the skip mode.
   */
  public void setTickLabelSkipMode(int mode)
  {
    // The mode is stored as given, with no check against the count or first index.
    setTickLabelSkipModeChanged(true);
    m_skipMode = mode;
  }

  /**
   * Indicates if the skip mode is changed.
   */
  public boolean isTickLabelSkipModeChanged()
  {
    return m_skipModeChanged;
  }

  /**
   * Sets the skip mode changed indicator.
   */
  public void setTickLabelSkipModeChanged(boolean changed)
  {
    m_skipModeChanged = changed;
  }

  /**
   * All four start at 0; the matching flags tell a value set to 0 apart from the default.
   */
  protected int m_automaticRotation;
  protected int m_skipCount;
  protected int m_skipFirst;
  protected int m_skipMode;
  /**
   * Flags start false and each one is cleared only through its own changed setter.
   */
  protected boolean m_automaticRotationChanged = false;
  protected boolean m_skipCountChanged = false;
  protected boolean m_skipFirstChanged = false;
  protected boolean m_skipModeChanged = false;
}
