package oracle.dss.util;

/**
 * A source of data that hands out the directors through which views read and change it.
 */
public interface DataSource
{
  /**
   * Returns a director over the data as a cube, or null if the source does not support it.
   */
  public CubeDataDirector createCubeDataDirector();

  /**
   * Returns a director over the data as a table, or null if the source does not support it.
   */
  public RelationalDataDirector createRelationalDataDirector();
}
