package oracle.dss.util;

/**
 * The settings of a view's paging control that a layout panel shows and changes.
 */
public interface PagingControlAttributes
{
  /**
   * Returns true if the paging control is shown.
   */
  public boolean isPagingControlVisible();

  /**
   * Shows or hides the paging control.
   */
  public void setPagingControlVisible(boolean visible);
}
