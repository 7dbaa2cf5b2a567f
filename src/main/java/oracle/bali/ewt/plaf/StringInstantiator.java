package oracle.bali.ewt.plaf;

import java.lang.reflect.Method;

import javax.swing.UIDefaults;

/**
 * A lazy UIDefaults value created by a static method named in a string,
 * <code>"class#method|argument"</code>: the method is called with the
 * defaults, the key and the argument.  The method defaults to
 * <code>instantiate</code> and the argument to null, so that
 * <code>new StringInstantiator(className, key)</code> calls
 * <code>className.instantiate(defaults, key, null)</code>.
 */
public class StringInstantiator implements UIDefaults.LazyValue
{
  /**
   * Creates a lazy value of the string, with no key.
   */
  public StringInstantiator(String spec)
  {
    this(spec, null);
  }

  /**
   * Creates a lazy value of the string for the key.
   */
  public StringInstantiator(String spec, Object key)
  {
    _spec = spec;
    _key = key;
  }

  /**
   * Calls the named method; null when it cannot be called.
   */
  public Object createValue(UIDefaults table)
  {
    String className = _spec;
    String methodName = "instantiate";
    String argument = null;

    // The bar is split off before the hash, so the argument may contain '#': "a.B#m|x#y" gives
    // class a.B, method m and argument x#y.
    int bar = className.indexOf('|');
    if (bar >= 0)
    {
      argument = className.substring(bar + 1);
      className = className.substring(0, bar);
    }

    int hash = className.indexOf('#');
    if (hash >= 0)
    {
      methodName = className.substring(hash + 1);
      className = className.substring(0, hash);
    }

    try
    {
      // The method must be public and static, with parameters (UIDefaults, Object, String).
      Method method = Class.forName(className).getMethod(
                        methodName, UIDefaults.class, Object.class,
                        String.class);
      return method.invoke(null, table, _key, argument);
    }
    catch (Exception e)
    {
      // Any failure yields null: a missing class, a missing method, or an exception thrown inside
      // the method.
      return null;
    }
  }

  private final String _spec;
  private final Object _key;
}
