package oracle.dss.util;

import java.util.Enumeration;

/**
 * The exceptions of this library that keep a chain of previous exceptions, the first link being
 * the exception itself.
 */
public interface BIException
{
  /**
   * Returns the exception that led to this one, or null.
   */
  public Throwable getPreviousException();

  /**
   * Returns the last exception of the chain.
   */
  public Throwable getBIRootCause();

  /**
   * Returns the exception at the given position of the chain, 0 being this one, or null.
   */
  public Throwable elementAt(int index);

  /**
   * Returns the exceptions of the chain in order.
   */
  public Enumeration elements();

  /**
   * Returns the number of exceptions in the chain.
   */
  public int size();
}
