package oracle.dss.dataView;

import javax.swing.JPopupMenu;

/**
 * Supplies the popup menu that a controller shows for a component of a view.
 */
public interface PopupManager
{
    /**
     * Returns the popup menu for a component, or null for none.
     * @param view      the view
     * @param component the handle of the component under the mouse
     */
    public JPopupMenu getPopupMenu(Dataview view, ComponentHandle component);
}
