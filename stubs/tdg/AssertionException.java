/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

/**
 * Stand-in for the chart engine's error for a call that must not happen.
 */
public class AssertionException extends RuntimeException
{
    /** A new error. */
    public AssertionException() {
    }
}
