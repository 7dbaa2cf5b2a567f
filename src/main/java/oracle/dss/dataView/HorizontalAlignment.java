package oracle.dss.dataView;

/**
 * A component whose text can be aligned horizontally, using the
 * <code>javax.swing.SwingConstants</code> alignment values.
 */
public interface HorizontalAlignment
{
    /** Returns the horizontal alignment. */
    public int getHorizontalAlignment();

    /** Sets the horizontal alignment. */
    public void setHorizontalAlignment(int alignment);
}
