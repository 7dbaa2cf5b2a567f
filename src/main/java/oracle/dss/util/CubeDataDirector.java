package oracle.dss.util;

/**
 * A DataDirector over multidimensional data, whose edges hold layers of dimension members.
 */
public interface CubeDataDirector extends DataDirector
{
}
