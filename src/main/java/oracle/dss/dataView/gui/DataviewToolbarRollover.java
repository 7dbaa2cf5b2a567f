package oracle.dss.dataView.gui;

/**
 * A tool that can show a rollover icon when the mouse is over it.
 */
public interface DataviewToolbarRollover
{
    /** Sets whether the rollover icon is shown. */
    public void setRolloverIconEnabled(boolean enabled);
}
