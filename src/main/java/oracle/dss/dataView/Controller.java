package oracle.dss.dataView;

import java.awt.Cursor;

/**
 * The controller of a view: it turns the user's actions on the view into the
 * view events that it sends to its listeners, and shows popup menus.
 */
public interface Controller
{
    /** Adds a <code>ControllerListener</code>. */
    public void addControllerListener(ControllerListener listener);

    /** Removes a <code>ControllerListener</code>. */
    public void removeControllerListener(ControllerListener listener);

    /** Adds a <code>ViewMouseListener</code>. */
    public void addViewMouseListener(ViewMouseListener listener);

    /** Removes a <code>ViewMouseListener</code>. */
    public void removeViewMouseListener(ViewMouseListener listener);

    /** Adds a <code>ViewMouseMotionListener</code>. */
    public void addViewMouseMotionListener(ViewMouseMotionListener listener);

    /** Removes a <code>ViewMouseMotionListener</code>. */
    public void removeViewMouseMotionListener(ViewMouseMotionListener listener);

    /** Adds a <code>ViewKeyListener</code>. */
    public void addViewKeyListener(ViewKeyListener listener);

    /** Removes a <code>ViewKeyListener</code>. */
    public void removeViewKeyListener(ViewKeyListener listener);

    /** Adds a <code>ViewFocusListener</code>. */
    public void addViewFocusListener(ViewFocusListener listener);

    /** Removes a <code>ViewFocusListener</code>. */
    public void removeViewFocusListener(ViewFocusListener listener);

    /** Sets the popup manager. */
    public void setPopupManager(PopupManager manager);

    /** Returns the popup manager. */
    public PopupManager getPopupManager();

    /** Sets the rollover text manager. */
    public void setRolloverTextManager(RolloverTextManager manager);

    /** Returns the rollover text manager. */
    public RolloverTextManager getRolloverTextManager();

    /**
     * Returns the cursor used for a kind of use.
     * @param cursorID the ID of the cursor
     */
    public Cursor getCursorType(int cursorID);
}
