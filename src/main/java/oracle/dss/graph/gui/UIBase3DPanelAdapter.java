package oracle.dss.graph.gui;

import oracle.dss.graph.UIBase3DPanel;

/**
 * Holds the 3D floor frame and whether its settings are shared with the walls.
 */
public class UIBase3DPanelAdapter extends UIBaseFrameAdapter implements UIBase3DPanel
{
  /**
   * Indicates if the panel shares its settings with the other 3D panels.
   */
  public boolean isSharePanelProperties()
  {
    return m_sharePanelProperties;
  }

  /**
   * Sets whether the panel shares its settings with the other 3D panels.
   */
  public void setSharePanelProperties(boolean share)
  {
    // Setting the same value again still marks it changed; only
    // setSharePanelPropertiesChanged(false) clears the flag here.
    setSharePanelPropertiesChanged(true);
    m_sharePanelProperties = share;
  }

  /**
   * Indicates if the sharing setting is changed.
   */
  public boolean isSharePanelPropertiesChanged()
  {
    return m_sharePanelPropertiesChanged;
  }

  /**
   * Sets the sharing setting changed indicator.
   */
  public void setSharePanelPropertiesChanged(boolean changed)
  {
    m_sharePanelPropertiesChanged = changed;
  }

  /**
   * Defaults to false, and the changed flag tells an explicit false apart from that default.
   */
  protected boolean m_sharePanelProperties;
  protected boolean m_sharePanelPropertiesChanged = false;
}
