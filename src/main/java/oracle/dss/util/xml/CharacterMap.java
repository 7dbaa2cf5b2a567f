package oracle.dss.util.xml;

import java.util.Vector;

/**
 * A list of character and string replacements. XMLObjectWriter applies them in order to the text
 * it writes; XMLObjectReader, given the same map, undoes them in reverse order.
 */
public class CharacterMap
{
  /**
   * Adds a replacement of one character by another.
   */
  public void addMapping(char key, char value)
  {
    // Character and string mappings share one vector, so the order they were added in is kept
    // across both kinds.
    m_mappings.addElement(new CharHolder(key, value));
  }

  /**
   * Adds a replacement of one string by another.
   */
  public void addMapping(String key, String value)
  {
    m_mappings.addElement(new StringHolder(key, value));
  }

  /**
   * Returns the replacements, CharHolder and StringHolder objects, in the order they were added.
   */
  public Vector getMappings()
  {
    // This returns the field itself, so changes made to the vector change this map.
    return m_mappings;
  }

  /**
   * Starts empty and is never replaced.
   */
  private Vector m_mappings = new Vector();

  /**
   * A replacement of the key character by the value character.
   */
  public static class CharHolder
  {
    /**
     * Package-private, so code outside the package adds holders through addMapping.
     */
    CharHolder(char key, char value)
    {
      m_key = key;
      m_value = value;
    }

    /**
     * Returns the character that is replaced.
     */
    public char getKey()
    {
      return m_key;
    }

    /**
     * Returns the character written in its place.
     */
    public char getValue()
    {
      return m_value;
    }

    private char m_key;
    private char m_value;
  }

  /**
   * A replacement of the key string by the value string.
   */
  public static class StringHolder
  {
    StringHolder(String key, String value)
    {
      m_key = key;
      m_value = value;
    }

    /**
     * Returns the string that is replaced.
     */
    public String getKey()
    {
      return m_key;
    }

    /**
     * Returns the string written in its place.
     */
    public String getValue()
    {
      return m_value;
    }

    private String m_key;
    private String m_value;
  }
}
