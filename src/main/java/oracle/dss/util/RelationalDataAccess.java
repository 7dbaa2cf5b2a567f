package oracle.dss.util;

/**
 * A DataAccess over relational data.
 */
public interface RelationalDataAccess extends DataAccess
{
}
