/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

/**
 * Stand-in for the chart engine's description of a chart type. This stand-in draws bars along
 * an O1 axis with a Y1 axis only.
 */
public class JGraphType
{
    /** The axes of the chart type. */
    public AxisDescriptor getAxisDescriptor() { return new AxisDescriptor(); }

    /** The axes of a chart type. */
    public static class AxisDescriptor
    {
        /** Whether the chart has an O1 axis. */
        public boolean hasO1() { return true; }
        /** Whether the chart has a Y2 axis. */
        public boolean hasY2() { return false; }
    }
}
