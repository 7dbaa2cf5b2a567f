/*
 * Stand-in for the outside chart engine (package tdg.event).
 */
package tdg.event;

/**
 * Stand-in for a listener to the errors of the chart engine's view.
 */
public interface TDGErrorListener
{
    /** Called for each error of the view. */
    public void errorEvent(TDGError error);
}
