package oracle.dss.util.persistence;

import oracle.dss.util.BIBaseException;

/**
 * Reports that a Persistable object could not be saved or restored.
 */
public class BIPersistenceException extends BIBaseException
{
  /**
   * Constructs the exception with a detail message and the exception that caused it.
   * @param s The message
   * @param previous The cause, or null
   */
  public BIPersistenceException(String s, Throwable previous)
  {
    // The message and the cause go unchanged to BIBaseException.
    super(s, previous);
  }
}
