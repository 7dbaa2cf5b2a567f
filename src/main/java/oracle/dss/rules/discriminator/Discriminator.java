package oracle.dss.rules.discriminator;

import oracle.dss.rules.RuleContext;

/**
 * Decides whether a DiscriminatorRule applies to a RuleContext.
 */
public interface Discriminator
{
  /**
   * Returns true if the context satisfies this discriminator.
   */
  public boolean applies(RuleContext context);

  /**
   * Returns a copy of this discriminator.
   */
  public Object clone();
}
