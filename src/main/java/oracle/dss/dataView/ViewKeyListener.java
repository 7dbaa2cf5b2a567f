package oracle.dss.dataView;

import java.util.EventListener;

/**
 * Listener for key events on the components of a view. A listener may change
 * the key code and key char of the event; the view passes them on.
 */
public interface ViewKeyListener extends EventListener
{
    /** A key was pressed. */
    public void keyPressed(ViewKeyEvent e);

    /** A key was released. */
    public void keyReleased(ViewKeyEvent e);

    /** A key was typed. */
    public void keyTyped(ViewKeyEvent e);
}
