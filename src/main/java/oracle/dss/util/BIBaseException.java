/*
 * Base checked exception that keeps its previous exception in a BIExceptionSupport helper. It
 * forwards chain walking, formatting and error-code lookup to that helper, passing itself so that
 * each walk starts here.
 */
package oracle.dss.util;

import java.util.Enumeration;

public abstract class BIBaseException extends Exception implements BIException {

    protected BIExceptionSupport m_support = new BIExceptionSupport();
    
    public BIBaseException(String s, Throwable previous) {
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

    public BIException getException(String errorCode) {
       return m_support.getException(this,errorCode);
    }
    
    /**
     * The numeric code is turned into text and searched for only when it has four or five
     * characters; otherwise the result is null.
     */
    public BIException findException(int errorCode) {
      return m_support.findException(this,errorCode);
    }        

}
