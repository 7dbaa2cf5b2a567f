package oracle.dss.util;

/**
 * The <i>ComponentInfo</i> describes a component of the data, such as a column,
 * and can produce the QDR for it.
 */

public abstract class ComponentInfo implements Cloneable {
   
   /**
    * Provides a hash code value for the <i>ComponentInfo</i> object
    **/
   public abstract int hashCode();
   /**
    * Makes a copy of the <i>ComponentInfo</i> object
    * @return The <i>ComponentInfo</i> object
    **/
    public abstract Object clone();
    
   /**
    * Creates a QDR using value from <i>DataAccess</i>
    * @param da <i>DataAccess</i>
    * @param flag
    * @return QDR
    **/
   public abstract QDR getQDR(DataAccess da, int flag);
}
