package oracle.dss.util;

/**
 * A DataAccess over multidimensional data.
 */
public interface CubeDataAccess extends DataAccess
{
}
