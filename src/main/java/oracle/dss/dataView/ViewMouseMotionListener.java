package oracle.dss.dataView;

import java.util.EventListener;

/**
 * Listener for mouse motion on the components of a view.
 */
public interface ViewMouseMotionListener extends EventListener
{
    /** The mouse was dragged over a component. */
    public void mouseDragged(ViewMouseEvent e);

    /** The mouse was moved over a component. */
    public void mouseMoved(ViewMouseEvent e);
}
