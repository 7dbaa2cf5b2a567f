package oracle.bali.ewt.worker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * An implementation of AbstractWorker that invokes a method using reflection
 * when it has been run.  This is the simplest way to build custom Workers.
 * <p>
 * This is an abstract class so subclasses must implement 
 * {@link #getRunMethod} to pick the method that should be run.
 */
abstract public class AbstractMethodWorker extends AbstractWorker
{
  // ---------------------------------------------------------------------
  // ---------- attributes of the method      ---------- 

  /**
   * Gets methods that this workers run() method should actually execute.  
   * This method should probably be defined with a name like "do[Something]" 
   * and the argument <i>must</i> contain a public InvocationContext object 
   * that will be passed in when the method is invoked.<p>   
   *
   * It is invoked when the user calls the {@link #run} method.  If this
   * returns <code>null</code> then an exception will be thrown when the
   * method is run.
   * @param ic the invocation context that will be passed to the method
   * @see #getRunTarget
   */
  protected abstract Method getRunMethod(InvocationContext ic) throws NoSuchMethodException;
  
  
  /**
   * Gets the target of the {@link #getRunMethod} method. The default
   * value is <CODE>null</CODE>, thus by default the method is
   * invoked without a target.
   */
  protected Object getRunTarget(InvocationContext ic)
  {
    return null;
  }
  
  // ---------------------------------------------------------------------
  // ---------- run the method      ----------      
  
  /**
   * Gets the method to run and invokes it with the invocation context
   * as its argument. Exceptions thrown by the method are rethrown.
   */
  public final Object runWorker(InvocationContext ic) throws Throwable
  {
    try
    {
      Method m = getRunMethod(ic);
      // The context is passed as the only argument; a null Method from getRunMethod raises a
      // NullPointerException here.
      return m.invoke(getRunTarget(ic), new Object[]{ic});
      
    }
    catch (InvocationTargetException ite)
    {  
      // Unwraps the reflection wrapper so callers see the exception the invoked method threw.
      throw ite.getTargetException();
    }
  }
}
