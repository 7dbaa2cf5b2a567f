package oracle.dss.util;

/**
 * Creates the LayoutAccess objects of a view and applies the changes made to them.
 */
public interface LayoutContext
{
  /**
   * Returns a LayoutAccess over the view's data as a cube.
   */
  public LayoutAccess createCubeLayoutAccess();

  /**
   * Returns a LayoutAccess over the view's data as a table.
   */
  public LayoutAccess createRelationalLayoutAccess();

  /**
   * Applies the layout to the view; returns false if it could not be applied.
   * @param layoutAccess the changed layout
   * @param showDialog whether problems may be shown to the user
   */
  public boolean applyLayoutAccess(LayoutAccess layoutAccess, boolean showDialog);
}
