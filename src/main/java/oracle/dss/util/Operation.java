package oracle.dss.util;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This class allows a generic approach to specifying an operation and the parameters to execute it.
 * 
 */
public class Operation implements Serializable
{
  protected String name                 = null;
  protected Parameter[] parameters;
  protected boolean m_generatesCursor = false;

  /**
   * Creates a new operation instance with the given parameters.
   *
   * @param     name the name of the operation
   * @param     parms_ An array of parameters.
   * @param     generatesCursor whether the operation generates a cursor
   */
  public Operation(String name, Parameter[] parms_, boolean generatesCursor)
  {
    this.name = name;
    // The array is kept by reference, not copied, so later changes to it alter this operation.
    parameters = parms_;
    m_generatesCursor = generatesCursor;
  }

  /**
   * Executes the named operation against an override object.
   * @param     override The override object for which the operation is performed.
   */
  public Object execute(Object override) throws InvocationTargetException
  {
    int i;
    // A null parameter array is treated as no arguments, and a public no-argument method is looked
    // up.
    int count = parameters == null ? 0 : parameters.length;
    Class[] parameterTypes = new Class[count];
    Object[] values = new Object[count];
    for( i = 0; i < count; i++ )
    {
      // Handle integers and booleans as primitive types.
      if( parameters[i].getType() == (integerClass==null?(integerClass=classForName("java.lang.Integer")):integerClass) )
        parameterTypes[i] = int.class;
      else if( parameters[i].getType() == (booleanClass==null?(booleanClass=classForName("java.lang.Boolean")):booleanClass) )
        parameterTypes[i] = boolean.class;
      else
        parameterTypes[i] = parameters[i].getType();
      values[i] = parameters[i].getValue();
    }

    // Resolve method.
    Method action;
    Object returnValue = null;

    try
    {
      // getMethod finds only public methods, including inherited ones. A lookup failure, or a null
      // override, is wrapped in InvocationTargetException with the operation name as the message.
      action = override.getClass().getMethod( name, parameterTypes );
    }
    catch( Exception e )
    {
      throw new InvocationTargetException(e,name);
    }
    
    // Invoke method.
    try
    {
      // Exceptions thrown by the invoked method arrive wrapped in InvocationTargetException.
      returnValue = action.invoke( override, values );
    }
    catch( IllegalAccessException e )
    {
      throw new InvocationTargetException(e,name);
    }

    return returnValue;
  }

  /**
   * Set the parameters for this operation.
   *
   * @param    params an array of parameters to set
   */
  public void setParameters(Parameter[] params)
  {
    parameters = params;
  }

  /**
   * Set the operation name.
   *
   * @param    target the name of the operation
   */
  public void setName(String target)
  {
    name = target;
  }

  /**
   * Get the operation name
   */
  public String getName()
  {
    return name;
  }

  /**
   * Get the parameters for this operation.
   */
  public Parameter[] getParameters()
  {
    return parameters;
  }

  public void setGeneratesCursor(boolean b)
  {
    m_generatesCursor = b;
  }

  public boolean generatesCursor()
  {
    return m_generatesCursor;
  }

  public String toString()
  {
    String retval= name + "(";
    int count = parameters == null ? 0 : parameters.length;
    
    // Joins the parameters with commas. For example, name "f" with two parameters gives "f(a,b)",
    // and no parameters gives "f()".
    for(int i = 0; i < count-1; i++)
      retval = retval + parameters[i] + ",";
    
    if(count > 0)
      retval = retval + parameters[count-1];
    retval = retval + ")";
      
    return retval;
  }


  static Class classForName(String s)
                                     {
                                        try
                                        {
                                          return Class.forName(s);
                                        }
                                        catch( ClassNotFoundException ex )
                                        {
                                          // A missing core class is reported as an Error, not a
                                          // checked exception.
                                          throw new NoClassDefFoundError(ex.getMessage());
                                        }
                                     }
   /**
    * Cached on first use by execute. The cache is unsynchronized, but every thread resolves the
    * same Class.
    */
   static Class integerClass;
   static Class booleanClass;
}
