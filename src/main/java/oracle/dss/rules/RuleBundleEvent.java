package oracle.dss.rules;

import java.util.EventObject;

/**
 * Tells a RuleBundleListener that the rules of a RuleBundle have changed.
 */
public class RuleBundleEvent extends EventObject
{
  /**
   * Creates the event.
   * @param source the bundle that changed
   * @param type the kind of change
   */
  public RuleBundleEvent(Object source, int type)
  {
    // The changed bundle is the source that listeners read through getSource.
    super(source);
  }
}
