package oracle.dss.rules;

import java.util.EventListener;

/**
 * Listens to a RuleBundle for changes to its rules.
 */
public interface RuleBundleListener extends EventListener
{
  /**
   * Called after rules were added, removed or replaced, or the bundle's settings changed.
   */
  public void ruleBundleModified(RuleBundleEvent e);
}
