package oracle.bali.share.collection;

/**
 * A key object that is equal only to itself and shows its name when printed,
 * so that keys of different owners never clash in a shared table.
 */
public class StringKey
{
  /**
   * Creates a key with the given name.
   */
  public StringKey(String name)
  {
    _name = name;
  }

  /**
   * Returns the name of the key.
   */
  public String toString()
  {
    return _name;
  }

  /**
   * Without equals or hashCode overrides, keys compare by identity, so two keys with the same name
   * stay distinct.
   */
  private String _name;
}
