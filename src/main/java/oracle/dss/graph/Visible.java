package oracle.dss.graph;

/**
 * A graph component that can be shown or hidden.
 */
public interface Visible
{
    /** Tells whether the component is shown. */
    public boolean isVisible();

    /** Shows or hides the component. */
    public void setVisible(boolean visible);
}
