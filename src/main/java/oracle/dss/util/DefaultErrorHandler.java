package oracle.dss.util;

import java.io.Serializable;
import java.util.Date;

/**
 * The default implementation of the <code>ErrorHandler</code>
 * interface.
 * 
 * @see ErrorHandler
 */

public class DefaultErrorHandler implements ErrorHandler, Serializable
{
   /**
    * 255 sets every low bit, so a new handler prints errors, log messages and trace messages.
    */
   private int m_mode = SHOW_ALL;

   /**
   * No errors or log messages to be logged.
   */
   public static final int SHOW_NONE = 0;

   /**
   * Only errors are to be logged.
   */
   public static final int SHOW_ERROR = 1<<1;

   /**
   * Only log messages are to be logged.
   */
   public static final int SHOW_LOG = 1<<2;

   /**
   * Only trace messages are to be logged.
   */
   public static final int SHOW_TRACE = 1<<3;

   /** 
   * Errors, log messages and trace messages are to be logged.
   */
   public static final int SHOW_ALL = 255;

   /**
   * Sets the debug mode of the error handler so
   * that it will either show errors, logging messages,
   * trace messages, or all of these (default).
   *
   * @param mode the new mode
   * @see DefaultErrorHandler
   * @see #SHOW_ALL
   * @see #SHOW_ERROR
   * @see #SHOW_LOG
   * @see #SHOW_TRACE
   */
   public void setDebugMode(int mode)
   {
      // Any mode with the SHOW_LOG, SHOW_TRACE or SHOW_ERROR bit is stored as given, SHOW_ALL
      // included. Zero is stored as SHOW_NONE. Any other value, such as 1 or 16, leaves the
      // current mode unchanged.
      if ((mode & this.SHOW_LOG) > 0  )
        m_mode = mode;
      else if ((mode & this.SHOW_TRACE) > 0 )
        m_mode = mode;
      else if ( (mode & this.SHOW_ERROR) > 0 )
        m_mode = mode;
      else if ( (mode == this.SHOW_NONE) )
        m_mode = mode;
      else if ( (mode == this.SHOW_ALL) )
        m_mode = this.SHOW_ALL;
   }

   /**
   * Returns the mode which indicates what messages this handler is set
   * to log.
   *
   * @return the current debug mode
   * @see #setDebugMode
   */
   public int getDebugMode()
   {
       return this.m_mode;
   }

   /**
   * Resets the mode of the Java error handler back to its default state.
   * By default, all messages will be logged.
   */
   public void resetDebugMode()
   {
      m_mode = this.SHOW_ALL;
   }

   /** 
   * Used to display
   * the exception message, any root exceptions, and a stack trace of
   * the specified exception. The date and time will also be displayed.
   * To change the date format, override the <code>getDate()</code> method. 
   * This will only occur if
   * the error handler debug mode has been set to SHOW_ERROR.
   * This is the default value.
   * 
   * @param e the exception to be logged
   * @param className the name of the class where the exception occurred
   * @param method the method in the <code>className</code> class where
   * the exception occurred
   *
   * @see #setDebugMode
   */
   public void error(Throwable e, String className, String method)
   {
      // Prints only when the SHOW_ERROR bit (2) is set. Every output method writes to System.err.
      if ( ( ( (m_mode & this.SHOW_ERROR) > 0 ) || (m_mode == this.SHOW_ALL)) ) 
      {
         System.err.println(getDate() + " In " + className + "::" + method);
         // For a BIException, the root cause's trace is printed in place of the wrapper's own.
         if (e instanceof BIException) 
         {
            ( (BIException) e).getBIRootCause().printStackTrace();  
         }
         else 
         {
            e.printStackTrace();
         }
      }
   }

   /**
   * Used to display
   * log messages along with the date. By default, the date and time are
   * obtained by a call to <code>getDate()</code>. This will only occur if
   * the error handler debug mode has been set to SHOW_LOG.
   * 
   * @param message the log message that will be displayed.
   * @param className the name of the class where the log message originated
   * @param method the method in the <code>className</code> class where
   * the log message originated
   *
   * @see #setDebugMode
   */   
   public void log(String message, String className, String method)
   {
	  // Checks the SHOW_LOG bit (4). The message carries the "PROBLEM" prefix.
	  if (((( (m_mode & this.SHOW_LOG) > 0) || (m_mode == this.SHOW_ALL ) )))
      {
    	  System.err.println(getDate() + " PROBLEM: In " + className + "::" + method
                            + ": " + message);
      }
   }

   /**
   * Used to display
   * messages that are used for tracing. By default, the date and time will
   * be displayed. To change the date and time format, override the  
   * <code>getDate()</code> method. This will only occur if
   * the error handler debug mode has been set to SHOW_TRACE.
   * 
   * @param message the trace message that will be displayed.
   * @param className the name of the class where the trace message originated
   * @param method the method in the <code>className</code> class where
   * the trace message originated
   *
   * @see #setDebugMode
   */   
   public void trace(String message, String className, String method)
   {  
      
      // Checks the SHOW_TRACE bit (8).
      if (((( (m_mode & this.SHOW_TRACE) > 0) || (m_mode == this.SHOW_ALL)) ) ) 
      {
          System.err.println(getDate() + " TRACE: In " + className + "::"
                             + method + ": " + message);
      }
   }

   /** 
   * Used by all message retrieval methods to return a string
   * containing the current date and time.
   * @return the current date and time
   *
   */
   protected String getDate()
   {
      // Uses Date.toString, which formats in the JVM's default time zone. Subclasses override this
      // method to change the format.
      Date m_date = new Date();
      return(m_date.toString());
   }
}
