package oracle.dss.util.xml;

import oracle.dss.util.BIBaseException;

/**
 * This exception indicates that a property does not exist.
 * 
 * @see ObjectNode
 */
public class NoSuchPropertyException extends BIBaseException {

   /**
    * Construct a new Exception when a property is accessed that does not exist.
    * @param propertyName the name of the property that does not exist.
    */
   public NoSuchPropertyException(String propertyName) {
      // Delegates with no cause, so both constructors build the same message.
      this(propertyName, null);
   }

   /**
    * The cause may be null. The name is concatenated as is, so a null name shows as "null" in the
    * message.
    */
   public NoSuchPropertyException(String propertyName, Exception e) {
      super("Property " + propertyName + " does not exists!", e);
   }
}
