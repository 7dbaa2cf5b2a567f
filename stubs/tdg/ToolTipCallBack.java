/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

/**
 * Stand-in for the chart engine's callback that gives the tooltip of an element.
 */
public interface ToolTipCallBack
{
    /** The tooltip of the element in the mouse state. */
    public String getDynamicToolTip(TDGMouseState mouseState, boolean isAxisLabel);
}
