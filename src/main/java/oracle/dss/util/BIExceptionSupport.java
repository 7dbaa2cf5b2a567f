/*
 * Stores the previous exception for one chained exception and carries out the chain operations its
 * owner forwards, with the owner passed in. The chain starts at the owner and follows
 * getPreviousException while the current link is a BIException; the first link that is not one
 * ends the chain but still counts. size counts that chain, elementAt walks it by index, the
 * Enumerator copies it into an array, and getException scans it for a message containing an error
 * code.
 */
package oracle.dss.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public class BIExceptionSupport implements Serializable {

  private class Enumerator implements Enumeration {
    int m_index;
    Throwable[] m_throwables;

    public Enumerator(Throwable t) {
      m_index = 0;
      // Snapshots the chain when created, so later changes to any link are not seen while
      // enumerating.
      m_throwables = new Throwable[size(t)];
      for (int i = 0; i < m_throwables.length; i++) 
        m_throwables[i] = elementAt(i,t);
    }

    public boolean hasMoreElements() {
      return (m_index < m_throwables.length);
    }
    
    public Object nextElement() {
      if (m_index < m_throwables.length)
        return m_throwables[m_index++];
      else
        throw new NoSuchElementException();
    }     
  }

  private String _myString(Throwable t) {
      String result = t.getClass().getName();
      String msg = t.getMessage();
      if (msg != null)
        result += ": " + msg;
      return result;
  }

  
    protected Throwable m_previous = null;
    protected String m_sLineTerm = System.getProperty("line.separator");
    
    public void setPreviousException(Throwable previous) {
        m_previous = previous;
    }

    
    public Throwable getPreviousException() {
        return m_previous;
    }

    
    public String toString(Throwable myThis) {
        Throwable t2 = null;
        if (myThis instanceof BIException)
            t2 = ((BIException)myThis).getPreviousException();
        if (t2 == null) 
           return _myString(myThis);
        else
           return _myString(myThis) + m_sLineTerm + t2.toString();
    }
    
    public Throwable getBIRootCause(Throwable myThis) { 
      // Reads this helper's own previous exception and recurses through BIException links; with no
      // previous exception, the owner is its own root cause.
      Throwable pe = getPreviousException();
      if (pe != null && pe instanceof BIException)
         return ((BIException)pe).getBIRootCause();
      else
         return (pe!=null) ? pe : myThis;
    }

    public Throwable elementAt(int index,Throwable myThis) {
      if (index >= 0 && index <= size(myThis)-1) {
        Throwable t = myThis;
        int k = 0;
        while (k < index) {
          t = ((BIException)t).getPreviousException();
          k++;
        }
        return t;
      } 
      else
        return null;
    }

    public Enumeration elements(Throwable myThis) {
      return new Enumerator(myThis);
    }
    
    /**
     * Counts the owner plus each non-null link: an owner, then a BIException, then an IOException
     * gives 3, and an owner with no previous exception gives 1.
     */
    public int size(Throwable myThis) {
      int count = 1;
      Throwable t = myThis;
      while (true) {
        t = ((BIException)t).getPreviousException();
        if (t != null)
          count++;
        if (!(t instanceof BIException) || t == null)
          break;
      } 
      return count;
    } 
        
    public BIException getException(BIException myThis, String errorCode) {
      if (myThis == null || errorCode == null)
        return null;
        
      String message;
      for (int i=0;i<myThis.size();i++) {
        Throwable t = myThis.elementAt(i);
        if (t instanceof Exception) {
          message = ((Exception)t).getMessage();
          if (message != null && message.indexOf(errorCode) != -1)
            return (BIException)myThis.elementAt(i);
        }
      }
      return null; 
    }
    
    public BIException findException(BIException myThis, int errorCode) {
      BIException error = null;
      String errorString = Integer.toString(errorCode);
      // For example, 3000 becomes "3000" and is matched as a substring anywhere in a link's
      // message, so "BIB-3000 ..." matches; 123 has three characters and gives null.
      if ((errorString != null) && (errorString.length() == 4 || errorString.length() == 5))
        error = getException(myThis, errorString);
      return error;
    }

	
}
