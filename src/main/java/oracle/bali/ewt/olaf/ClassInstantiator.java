package oracle.bali.ewt.olaf;

import javax.swing.UIDefaults;

/**
 * A <CODE>LazyValue</CODE> that loads a class by name when it is first
 * requested from the UI defaults.  If the class cannot be found, the
 * value is null.
 */
class ClassInstantiator implements UIDefaults.LazyValue
{
  private String _className;

  private ClassInstantiator(String className)
  {
    _className = className;
  }

  /**
   * Yields the Class itself, not an instance. A missing class gives null rather than an exception.
   */
  public Object createValue(UIDefaults defaults)
  {
    try
    {
      return Class.forName(_className);
    }
    catch (ClassNotFoundException e)
    {
      return null;
    }
  }

  /**
   * For each key-value pair of the given array, puts into the UI defaults
   * an entry whose key is the value (a class name) and whose value is a
   * <CODE>ClassInstantiator</CODE> for that class.
   *
   * @param defaults the UI defaults to put the values into
   * @param uiDefaults the key-value pairs whose values are class names
   */
  public static void putInstantiators(UIDefaults defaults, String[] uiDefaults)
  {
    int numDefaults;

    numDefaults = uiDefaults.length;

    Object[] lazyUIDefaults = new Object[numDefaults];

    // Steps by pairs, so an odd-length array throws ArrayIndexOutOfBoundsException at index + 1.
    // Each original key is dropped and replaced by its class name.
    for (int index = 0; index < numDefaults; index += 2)
    {
      String className = uiDefaults[index + 1];
      lazyUIDefaults[index] = className; // name of class
      lazyUIDefaults[index + 1] = new ClassInstantiator(className); // instantiator
    }

    defaults.putDefaults(lazyUIDefaults);
  }
}
