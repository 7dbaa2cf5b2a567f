/*
 * Stand-in for the outside chart engine (package tdg.event).
 */
package tdg.event;

/**
 * Stand-in for a listener to the events of the chart engine's view.
 */
public interface TDGListener
{
    /** Called for each event of the view. */
    public void perspectiveEvent(TDGEvent event);
}
