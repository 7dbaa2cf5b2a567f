package oracle.bali.ewt.worker;

import java.lang.reflect.Method;

/**
 * A worker which executes a fixed method on a specific target object.
 * The method must take exactly one parameter; an InvocationContext
 * instance which gives access to the entire State of the Command.
 *
 * @see Worker
 */
public class FixedMethodWorker extends AbstractMethodWorker
{
  /**
   * The classes arument for the method to run
   */
  private static final Class[] _METHOD_PARAMETERS = 
  { 
      (FixedMethodWorker.invocationContextClass != null) ?
        FixedMethodWorker.invocationContextClass :
        (FixedMethodWorker.invocationContextClass = 
          loadClass("oracle.bali.ewt.worker.InvocationContext")) };

  /**
   * Object on which to operate.  If <code>null</code>, then
   * we hope to use _targetClassName to find the class
   * (or <code>_targetClass</code>, if it is not <code>null</code>)
   * of the desired object.
   */
  private Object _target = null;

  /**
   * Cached method after running <code>getRunMethod()</code>.
   */
  private Method _method = null;

  /**
   * Saved <code>String</code> of method name.
   */
  private String _methodName = null;

  /**
   * Class to find and call the desired method.  If <code>null</code>, then
   * we will find the class with <code>Class.forName()</code>
   * with <code>_targetClassName</code>.
   */
  private Class _targetClass = null;

  /**
   * Fully-qualified name of class that will have the desired method.
   * It will only be used if <code>_targetClass</code>is <code>null</code>.
   */
  private String _targetClassName = null;

  /**
   * Has no initializer, so the value assigned while building _METHOD_PARAMETERS is not reset
   * afterwards.
   */
  static Class invocationContextClass;

  /**
   * Creates a FixedMethodWorker.  Note that the class where the
   * method is located must have already been loaded into the 
   * Virtual Machine.
   *
   * @param  targetClass The Class instance of the object on which the 
   *                     method will be invoked.
   * @param  methodName     The name of the method to be invoked.  It must
   *                        take one InvocationContext as a parameter.
   */
  public FixedMethodWorker(Class targetClass, String methodName)
  {
    super();

    // Save the arguments and set the appropriate instance variables
    if ((targetClass == null) || (methodName == null))
      throw new IllegalArgumentException();

    // No target object is kept; the method is invoked with a null target, as for a static method.
    _targetClass = targetClass;
    _methodName = methodName;
  }

  /**
   * Creates a FixedMethodWorker with a Method instance.
   *
   * @param  target The object on which the method will be invoked.
   * @param  method The method to be invoked.
   */
  public FixedMethodWorker(Object target, Method method)
  {
    // target may be null when method is static.
    super();

    // Save the arguments and set the appropriate instance variables
    if (method == null)
      throw new IllegalArgumentException();

    _target = target;
    _method = method;
  }

  /**
   * Creates a FixedMethodWorker for an object.  Note that the class where the
   * method is located must have already been loaded into the Virtual Machine.
   *
   * @param  target The object on which the method will be invoked.
   * @param  methodName     The name of the method to be invoked.  It must
   *                        take one InvocationContext as a parameter.
   */
  public FixedMethodWorker(Object target, String methodName)
  {
    super();

    // Save the arguments and set the appropriate instance variables
    if (methodName == null)
      throw new IllegalArgumentException();

    _target = target;
    _methodName = methodName;
  }

  /**
   * Creates a FixedMethodWorker with the method where the
   * class will be dynamically loaded.
   *
   * @param  targetClassName Fully-qualified classname of the class
   *                         to load containing the method to invoke.
   *                         It must take one InvocationContext as a
   *                         parameter.
   * @param  methodName      The name of the method to be invoked.
   */
  public FixedMethodWorker(String targetClassName, String methodName)
  {
    super();

    // Save the arguments and set the appropriate instance variables
    if ((targetClassName == null) || (methodName == null))
      throw new IllegalArgumentException();

    // The class is loaded only by the first getRunMethod, so a wrong name shows up as
    // NoSuchMethodException at run time, not here.
    _targetClassName = targetClassName;
    _methodName = methodName;
  }

  /**
   * Utility to load a class when not already loaded.  Turns thrown
   * exception into a NoClassDefFoundError, which is unchecked.
   *
   * @param className    The fully-qualified name of the class to load
   * @return The Class specified by className
   * @throws NoClassDefFoundError if the class cannot be loaded.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Unchecked, so the static initializer of _METHOD_PARAMETERS can call this without a try
      // block.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Locates a Method instance on the specified target class, waiting until the
   * first time it's needed.
   *
   * @param cc The invocation context of the Worker.
   */
  protected Method getRunMethod(InvocationContext cc)
    throws NoSuchMethodException
  {
    // See if we have already located the Method.
    if (_method == null)
    {
      // Get the class in which to locate the method.
      Class targetClass = _targetClass;

      // Lookup order: the given Class, then the target's runtime class, then the class named by
      // _targetClassName. getMethod finds only a public method, inherited or not, taking exactly
      // one InvocationContext.
      if (targetClass == null)
      {
        if (_target != null)
        {
          targetClass = _target.getClass();
        }
        else
        {
          try
          {
            // Locate the class within which to find the specified method.
            targetClass = Class.forName(_targetClassName);
          }
          catch (ClassNotFoundException e)
          {
            // Converted so the failure fits this method's declared exception.
            throw new NoSuchMethodException("Class: " + _targetClassName + ", not found");
          }
        }
      }

      // Locate the method on the specified target.
      _method = targetClass.getMethod(_methodName, _METHOD_PARAMETERS);
    }

    // The found Method is cached and returned on later calls without another search, whatever cc
    // is.
    return _method;
  }

  /**
   * Returns the object on which the method should be invoked.
   *
   * @param cc The invocation context of the Worker.
   * @return The run target or null if a static method is used
   */
  protected Object getRunTarget(InvocationContext cc)
  {
    // Null for the Class and class-name constructors and for a null target.
    return _target;
  }
}
