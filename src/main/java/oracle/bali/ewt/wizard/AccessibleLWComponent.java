package oracle.bali.ewt.wizard;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;

import oracle.bali.ewt.LWComponent;

/**
 * This is package private because its existance isn't worth cluttering
 * the API.  Most of the class's power is public in LWComponent itself.
 */
class AccessibleLWComponent extends LWComponent
                            implements Accessible
{
  public AccessibleLWComponent()
  {
  }

  public AccessibleContext getAccessibleContext()
  {
    // Created once and cached in the inherited field, so later calls return the same context.
    if (accessibleContext == null)
    {
      accessibleContext = new Access(this);
    }

    return accessibleContext;
  }

  private static class Access extends JComponent.AccessibleJComponent
  {
    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.PANEL;
    }

    Access(
      AccessibleLWComponent prm)
    {
      // The accessible context must be bound to its outer component instance, which this qualified
      // super call supplies.
      prm.super();
      owner = prm;
    }
    
    private final AccessibleLWComponent owner;
  }
}
