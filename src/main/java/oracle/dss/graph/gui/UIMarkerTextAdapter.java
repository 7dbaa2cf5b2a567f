package oracle.dss.graph.gui;

import oracle.dss.graph.UIMarkerText;

/**
 * Holds the data labels on the markers: font, visibility and place, each flagged as changed when
 * it is set.
 */
public class UIMarkerTextAdapter extends UIGraphFontAttributeAdapter implements UIMarkerText
{
  /**
   * Indicates if the marker text is visible.
   */
  public boolean isVisible()
  {
    return m_visible;
  }

  /**
   * Shows or hides the marker text.
   */
  public void setVisible(boolean visible)
  {
    // Raises only the visibility flag; the place and font flags stay as they were.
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
   * Returns where the text is placed relative to its marker.
   */
  public int getMarkerTextPlace()
  {
    return m_place;
  }

  /**
   * Sets where the text is placed relative to its marker.
   */
  public void setMarkerTextPlace(int place)
  {
    // The place is stored as given, with no range check, and its flag is raised even if the value
    // is the same.
    setMarkerTextPlaceChanged(true);
    m_place = place;
  }

  /**
   * Indicates if the place is changed.
   */
  public boolean isMarkerTextPlaceChanged()
  {
    return m_placeChanged;
  }

  /**
   * Sets the place changed indicator.
   */
  public void setMarkerTextPlaceChanged(boolean changed)
  {
    m_placeChanged = changed;
  }

  /**
   * The text starts hidden with place 0, and no flag set, so nothing reads as changed until a
   * setter runs.
   */
  protected boolean m_visible;
  protected int m_place;
  protected boolean m_visibleChanged = false;
  protected boolean m_placeChanged = false;
}
