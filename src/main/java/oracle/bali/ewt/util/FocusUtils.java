package oracle.bali.ewt.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Method;

/**
 * Utility class to provide consistent access to focus APIs on any
 * platform, regardless of the JDK version.   Since these APIs were not
 * introduced until JDK 1.4, use of this class will avoid the need
 * for class file versions to support the respective platforms.
 * 
 */
public final class FocusUtils
{
  private FocusUtils()
  {
  }
  
  private static final boolean _sJDK14orHigher;
  
  /**
   * Probes for java.awt.KeyboardFocusManager once per class load. Any failure to load it, errors
   * included, selects the pre-1.4 behavior.
   */
  static
  {
    boolean b = false;
    
    try
    {
      Class.forName("java.awt.KeyboardFocusManager");
      b = true;
    }
    catch (ThreadDeath t)
    {
      // We must not catch ThreadDeath
      throw t;
    }
    catch (Throwable t)
    {
    }
    
    _sJDK14orHigher = b;
  }
  
  
  // Reflection access to Component.setFocusTraversalKeysEnabled
  private static Method _sSetFocusTraversalKeysEnabled = null;
  /**
   * Looked up lazily and cached without synchronization; concurrent first calls only repeat the
   * lookup. If the lookup fails the answer stays null and is retried on the next call.
   */
  private static Method _getFocusTraversalMethod()
  {
    if (_sSetFocusTraversalKeysEnabled == null)
    {
      try
      {
        // componentClass is cached on first use and shared by all three method getters.
        _sSetFocusTraversalKeysEnabled =
        ((componentClass != null)
         ? componentClass
         : (componentClass = classForName("java.awt.Component")))
        .getMethod("setFocusTraversalKeysEnabled",
                   new Class[] { boolean.class });
      }
      // Catch everything
      catch (Exception e)
      {
      }
    }
    
    return _sSetFocusTraversalKeysEnabled;
  }
  
  // Reflection access to Component.isFocusable
  private static Method _sIsFocusable = null;
  private static Method _getIsFocusableMethod()
  {
    if (_sIsFocusable == null)
    {
      try
      {
        // A null answer makes the caller's invoke throw NullPointerException. The caller's catch
        // (Exception) turns that into its fallback.
        _sIsFocusable =
        ((componentClass != null)
         ? componentClass
         : (componentClass = classForName("java.awt.Component")))
                         .getMethod("isFocusable",
                                    new Class[0]);
      }
      // Catch everything
      catch (Exception e)
      {
      }
    }
    
    return _sIsFocusable;
  }
  
  
  // Reflection access to Component.setFocusable
  private static Method _sSetFocusable = null;
  private static Method _getSetFocusableMethod()
  {
    if (_sSetFocusable == null)
    {
      try
      {
        _sSetFocusable =
        ((componentClass != null)
         ? componentClass
         : (componentClass = classForName("java.awt.Component")))
                         .getMethod("setFocusable",
                                    new Class[] { boolean.class });
      }
      // Catch everything
      catch (Exception e)
      {
      }
    }
    
    return _sSetFocusable;
  }
  
  /**
   * Answers whether the new java.awt focus APIs exist on this platform,
   * that is, whether JDK 1.4 or higher is present.
   */
  public static final boolean areNewFocusAPIsAvailable()
  {
    return _sJDK14orHigher;
  }
  
  /**
   * Answers the Class object representing the class with the specified name
   * string (which specifies the case-sensitive, fully qualified name of the desired
   * class or interface.)   This is a convenience method that can locate the class
   * if it exists, without requiring the caller to catch ClassNotFoundException and
   * throw some other exception.
   * @see java.lang.Class#forName
   * @param className          The case sensistive, fully-qualified name of the desired class/interface.
   * @return                   The Class object.
   * @exception NoClassDefFoundError If the class cannot be loaded.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  // Local Class object methods
  static Class windowClass;
  /**
   * Cached Class objects, filled on first use. windowClass serves only getMostRecentFocusOwner.
   */
  static Class componentClass;
  
  /**
   * Asks the window for the cached most recent focus owner.
   */
  public static final Component getMostRecentFocusOwner(Window window)
  {
    Component focusOwner = null;
    
    if (FocusUtils.areNewFocusAPIsAvailable())
    {
      try
      {
        // Only the Class is cached here; the Method is looked up again on every call.
        Method m =
        (windowClass == null)
        ? (windowClass = classForName("java.awt.Window")).getMethod("getMostRecentFocusOwner",
                                                                    new Class[0])
        : windowClass.getMethod("getMostRecentFocusOwner",
                                new Class[0]);
        
        // Any failure, including a null window, leaves the answer null.
        focusOwner = (Component)m.invoke(window,new Object[0]);
      }
      // For any errors, we'll just let control return
      catch (Exception e)
      {
      }
    }
    
    return focusOwner;
  }
  
  /**
   * Answers whether this component is focus traversable.
   * On JDK 1.4+, this is implemented by the java.awt.Component
   * isFocusable method; prior to JDK 1.4, or if that call fails,
   * it returns the value of <code>component.isFocusTraversable()</code>.
   */
  public static final boolean isFocusable(Component component)
  {
    if (FocusUtils.areNewFocusAPIsAvailable())
    {
      try
      {
        Object o = _getIsFocusableMethod().invoke(component,new Object[0]);
        // A null or non-Boolean result counts as not focusable. Only an exception falls back to
        // isFocusTraversable.
        return Boolean.TRUE.equals(o);
      }
      // On any error, fall back to isFocusTraversable
      catch (Exception e)
      {
      }
    }
    
    return component.isFocusTraversable();
  }
  
  /**
   * If running on a platform with the new java.awt focus APIs,
   * invokes the <code>setFocusTraversalKeysEnabled</code> method
   * of this component with the passed parameter.
   *
   * @param component To invoke <code>setFocusTraversalKeysEnabled(enabled)</code>
   *                  if the new APIs are avialable.
   * @param enabled The boolean value to pass to <code>setFocusTraversalKeysEnabled(enabled)</code>
   */
  public static final void setFocusTraversalKeysEnabled(Component component,
                                                        boolean enabled)
  {
    if (FocusUtils.areNewFocusAPIsAvailable())
    {
      try
      {
        _getFocusTraversalMethod().invoke(component,
                                          new Object[] { new Boolean(enabled) });
      }
      // For any errors, we'll just let control return
      catch (Exception e)
      {
      }
    }
  }
  
  /**
   * If running on a platform with the new java.awt focus APIs, and if
   * the deep parameter is true, this method will recurse through the components WITHIN
   * the container to ensure the focus traversal keys are forwarded appropriately
   * for the enabled parameter.   If not running on a platform with the new java.awt focus
   * APIs, or if deep is false, this method is identical to
   * <code>setFocusTraversalKeysEnabled(Component,boolean)</code>.
   *
   * @param component To invoke <code>setFocusTraversalKeysEnabled(enabled)</code>
   *                  if the new APIs are avialable.
   * @param enabled The boolean value to pass to <code>setFocusTraversalKeysEnabled(enabled)</code>
   * @param deep whether or not to call this method recursively for all subcomponents
   */
  public static void setFocusTraversalKeysEnabled(Component component,
                                                  boolean enabled,
                                                  boolean deep)
  {
    // The component itself is always updated, whether or not deep is set.
    setFocusTraversalKeysEnabled(component, enabled);
    
    // On pre-1.4 platforms the recursion is skipped, because the two-argument call above did
    // nothing.
    if (deep && FocusUtils.areNewFocusAPIsAvailable())
    {
      if (component instanceof Container)
      {
        Container container = (Container)component;
        int count = container.getComponentCount();
        
        for (int i = 0; i < count; i++)
        {
          // deep is passed down as true, so the whole subtree is updated, not just direct
          // children.
          setFocusTraversalKeysEnabled(container.getComponent(i),
                                       enabled, deep);
        }          
      }
    }
  }
  

  /**
   * If running on a platform with the new java.awt focus APIs,
   * invokes the <code>setFocusable</code> method with
   * the passed parameter.
   *
   * @param component To invoke <code>setFocusable(focusable)</code>
   *                  if the new APIs are avialable.
   * @param focusable The boolean value to pass to <code>setFocusable(focusable)</code>
   */
  public static final void setFocusable(Component component, boolean focusable)
  {
    if (FocusUtils.areNewFocusAPIsAvailable())
    {
      try
      {
        _getSetFocusableMethod().invoke(component,new Object[]
                                                { new Boolean(focusable) });
      }
      // For any errors, we'll just let control return
      catch (Exception e)
      {
      }
    }
  }
 
  /**
   * Transfers focus to the next component.  If forward was specified,
   * calls the <code>transferFocus</code> method on the passed
   * Component.  If <code>forward</code> was <code>false</code> and
   * the <code>transferFocusBackward</code> method exists (JDK 1.4+)
   * calls that method on <code>component</code>.  Failing that, calls
   * <code>transferFocus()</code> on the passed Component.
   *
   * @param component component to process the request
   * @param forward if <code>true</code>, calls
   *                <code>component.transferFocus()</code>; if
   *                <code>false</code>, calls
   *                <code>component.transferFocusBackward()</code> if
   *                it exists (JDK 1.4+ and up), else calls
   *                <code>component.transferFocus()</code>.
   */
  public static final void transferFocus(Component component,
                                         boolean forward)
  {
    boolean doTransferFocus = forward;
    
    if (!forward)
    {
      if (FocusUtils.areNewFocusAPIsAvailable())
      {
        try
        {
          // Looked up on the runtime class with getMethod, so only a public transferFocusBackward
          // is found.
          Method m = component.getClass().getMethod("transferFocusBackward",
                                                    new Class[0]);
          m.invoke(component, new Object[0]);
        }
        // On any error, fall back to transferFocus
        catch (Exception e)
        {
          // A failed backward transfer moves focus forward instead of leaving it in place.
          doTransferFocus = true;
        }
      }
      // If we're running on an old JDK, just call transferFocus
      // as the best thing we can do
      else
      {
        doTransferFocus = true;
      }
    }
    
    if (doTransferFocus)
      component.transferFocus();
  }
}
