/*
 * Unchecked counterpart of the checked chained exception base. The constructor stores the previous
 * exception in a BIExceptionSupport helper, and formatting, root-cause lookup and indexed or
 * enumerated walking of the chain are forwarded to that helper, with this exception as the
 * starting link.
 */
package oracle.dss.util;

import java.util.Enumeration;

public abstract class BIBaseRuntimeException extends RuntimeException implements BIException {

    protected BIExceptionSupport m_support = new BIExceptionSupport();
    
    public BIBaseRuntimeException(String s, Throwable previous) {
        super(s);
        m_support.setPreviousException(previous);
    }
    
    public Throwable getPreviousException() {
       return m_support.getPreviousException();
    }

    public String toString() {
       return m_support.toString(this);
    }
    
    public Throwable getBIRootCause() { 
      return m_support.getBIRootCause(this);
    }

    public Throwable elementAt(int index) {
      return m_support.elementAt(index,this);
    }

    public Enumeration elements() {
      return m_support.elements(this);
    }
    
    public int size() {
      return m_support.size(this);
    }

}
