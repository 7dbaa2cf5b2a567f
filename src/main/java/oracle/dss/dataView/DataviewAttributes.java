package oracle.dss.dataView;

/**
 * Marks a view whose attributes are saved and restored with it.
 */
public interface DataviewAttributes
{
}
