package oracle.dss.util;

/**
 * A DataDirector over relational data, whose columns are the layers of the column edge.
 */
public interface RelationalDataDirector extends DataDirector
{
}
