package oracle.dss.util;

import java.util.EventObject;

/**
 * Tells a DataDirectorListener that the director is waiting for data.
 */
public class WaitDataAvailableEvent extends EventObject
{
  /**
   * Creates the event sent by the given director.
   */
  public WaitDataAvailableEvent(Object source)
  {
    // EventObject throws IllegalArgumentException for a null source.
    super(source);
  }
}
