package oracle.dss.rules;

import oracle.dss.util.BIBaseException;

/**
 * Reports a failure while a rule is tested or fired.
 */
public class RuleException extends BIBaseException
{
  /**
   * Constructs the exception with a detail message and the exception that caused it.
   * @param s The message
   * @param previous The cause, or null
   */
  public RuleException(String s, Throwable previous)
  {
    // The message and cause are passed up unchanged; previous is null when there is no cause.
    super(s, previous);
  }
}
