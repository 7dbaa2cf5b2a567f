package oracle.dss.dataView;

/**
 * Marks a component whose text can be aligned vertically.
 */
public interface VerticalAlignment
{
}
