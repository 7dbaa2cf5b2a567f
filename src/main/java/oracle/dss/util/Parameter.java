package oracle.dss.util;

import java.io.Serializable;

/**
 * The <code>Parameter</code> maintains a <code>value</code> and 
 * a <code>type</code>. The <code>value</code> has an instance which
 * varies depending on the <code>type</code> asserted.
 * 
 * @see Operation#setParameters
 */

public class Parameter implements Serializable
{
  protected Object value = null;
  protected Class type   = null;

  /**
   * type need not equal value.getClass(). Operation.execute uses type, not the value's class, to
   * choose the method signature.
   */
  public Parameter(Object value_, Class class_)
  {
    value = value_;
    type  = class_;
  }

  /**
   * Leaves both value and type null. Set both before use in an Operation.
   */
  public Parameter()
  {
  }

  public boolean equals(Object o)
  {
    if( o == null || !(o instanceof Parameter) )
      return false;
      
    Parameter parm = (Parameter)o;
    
    return Utility.compareObj(value,parm.value) && Utility.compareObj(type,parm.type);
  }

  public int hashCode()
  {
    return value == null ? 0 : value.hashCode();
  }

  public Class getType()
  {
    return type;
  }

  public Object getValue()
  {
    return value;
  }

  public void setValue(Object target)
  {
    value = target;
  }

  public void setType(Class target)
  {
    type = target;
  }

  public String toString()
  {
    // Only the value is shown. The type does not appear in the string.
    return Utility.arrayToString(value);
  }
}
