package oracle.dss.dataView;

import java.util.EventListener;

/**
 * Listener for the events of a view as a whole, such as printing.
 */
public interface ViewListener extends EventListener
{
    /** The view begins to print. */
    public void printBegin(DataviewEvent e);

    /** The view has printed. */
    public void printEnd(DataviewEvent e);
}
