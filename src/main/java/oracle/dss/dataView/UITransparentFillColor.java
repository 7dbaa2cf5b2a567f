package oracle.dss.dataView;

/**
 * A component whose fill can be transparent.
 */
public interface UITransparentFillColor
{
    /** Tells whether the fill is transparent. */
    public boolean isFillTransparent();
}
