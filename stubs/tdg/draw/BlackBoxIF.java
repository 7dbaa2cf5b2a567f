/*
 * Stand-in for the outside chart engine (package tdg.draw).
 */
package tdg.draw;

/**
 * Stand-in for a drawing that the chart engine keeps for an element.
 */
public interface BlackBoxIF
{
    /** Drops what the drawing refers to. */
    public void releaseReferences();
}
