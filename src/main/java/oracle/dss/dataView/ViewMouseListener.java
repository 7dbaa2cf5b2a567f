package oracle.dss.dataView;

import java.util.EventListener;

/**
 * Listener for mouse events on the components of a view.
 */
public interface ViewMouseListener extends EventListener
{
    /** The mouse was clicked on a component. */
    public void mouseClicked(ViewMouseEvent e);

    /** The mouse entered a component. */
    public void mouseEntered(ViewMouseEvent e);

    /** The mouse left a component. */
    public void mouseExited(ViewMouseEvent e);

    /** A mouse button was pressed on a component. */
    public void mousePressed(ViewMouseEvent e);

    /** A mouse button was released on a component. */
    public void mouseReleased(ViewMouseEvent e);
}
