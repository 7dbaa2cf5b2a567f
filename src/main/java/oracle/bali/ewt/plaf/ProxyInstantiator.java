package oracle.bali.ewt.plaf;

import javax.swing.UIDefaults;

/**
 * A lazy UIDefaults value that takes the value of another key of the same
 * defaults.
 */
public class ProxyInstantiator implements UIDefaults.LazyValue
{
  /**
   * Creates a lazy value for the value of the key.
   */
  public ProxyInstantiator(Object key)
  {
    _key = key;
  }

  public Object createValue(UIDefaults table)
  {
    // The value is looked up in the same table when this lazy value is first created.
    return table.get(_key);
  }

  private final Object _key;
}
