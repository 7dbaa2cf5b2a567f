package oracle.dss.dataView;

/**
 * Manages what a controller may select in a view.
 */
public interface SelectionManager
{
}
