package oracle.dss.dataView;

import javax.swing.JPopupMenu;

/**
 * The default selection, popup and rollover text manager of a controller:
 * it restricts no selection and shows no popup menu. One instance is shared.
 */
public class ManagerAdapter implements SelectionManager, PopupManager, RolloverTextManager
{
    /** Returns the shared instance. */
    public static ManagerAdapter getInstance()
    {
        return s_instance;
    }

    /** Returns null: no popup menu. */
    public JPopupMenu getPopupMenu(Dataview view, ComponentHandle component)
    {
        return null;
    }

    /**
     * Created when the class loads, so getInstance never returns null and every caller gets this
     * one object.
     */
    private static final ManagerAdapter s_instance = new ManagerAdapter();
}
