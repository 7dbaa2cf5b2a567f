package oracle.dss.util;

/**
 * An exception reporting that the data source does not support a type that is required.
 */
public class TypeNotSupportedException extends DataException
{
  /**
   * Constructs the exception for a type of a map, such as "DataMap" and "DATA_UNFORMATTED".
   * @param map The name of the map
   * @param type The name of the type
   */
  public TypeNotSupportedException(String map, String type)
  {
    // The map and type are joined by a dot. For example, "DataMap" and "DATA_UNFORMATTED" end the
    // message with DataMap.DATA_UNFORMATTED.
    super(format("Current DataSource does not support required type: {0}.{1}", map, type), null);
  }
}
