package oracle.dss.rules;

/**
 * Converts the component types of a view between their int values and the names written in XML.
 */
public interface ComponentTypeConverter
{
  /**
   * Returns the component type of the given name.
   */
  public int convertComponentTypeToInteger(String name);

  /**
   * Returns the name of the given component type.
   */
  public String convertComponentTypeToString(int type);
}
