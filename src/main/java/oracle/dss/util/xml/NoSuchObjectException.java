package oracle.dss.util.xml;

import oracle.dss.util.BIBaseException;
import oracle.dss.util.persistence.ObjectScope;

/**
 * This exception indicates that a referential object identification is not in the Object Scope.
 * 
 * @see ContainerNode
 * 
 * @see ObjectNode
 */
public class NoSuchObjectException extends BIBaseException {
   /**
    * Id that was looked up and not found, kept so printScope can report it before dumping the
    * scope.
    */
   private String m_key;

   private ObjectScope m_scope;

   public NoSuchObjectException(String id, ObjectScope scope) {
      super("Object does not exists in current scope or is null!", null);
      m_key = id;
      m_scope = scope;
   }

   /**
    * Print the content of the object scope to standard output. 
    */
   public void printScope() {
      System.out.println("Object ID: " + m_key);
      System.out.println();
      m_scope.dump();
   }
}
