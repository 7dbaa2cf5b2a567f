package oracle.bali.ewt.help;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Attaches help information (a help ID, a help set and a HelpProvider)
 * to components, and shows the help of a component.
 */
public final class HelpUtils
{
  private HelpUtils()
  {
  }

  /**
   * Returns the help ID set on the component, or null.
   */
  public static String getHelpID(Component component)
  {
    return (String)_getProperty(component, _HELP_ID_KEY);
  }

  /**
   * Sets the help ID of the component.
   */
  public static void setHelpID(JComponent component, String helpID)
  {
    component.putClientProperty(_HELP_ID_KEY, helpID);
  }

  /**
   * Returns the HelpProvider set on the component, or null.
   */
  public static HelpProvider getHelpProvider(Component component)
  {
    return (HelpProvider)_getProperty(component, _HELP_PROVIDER_KEY);
  }

  /**
   * Sets the HelpProvider that shows the help of the component and of
   * its descendants.
   */
  public static void setHelpProvider(JComponent component,
                                     HelpProvider provider)
  {
    component.putClientProperty(_HELP_PROVIDER_KEY, provider);
  }

  /**
   * Returns the help set set on the component, or null.
   */
  public static Object getHelpSet(Component component)
  {
    return _getProperty(component, _HELP_SET_KEY);
  }

  /**
   * Sets the help set the help ID of the component refers to.
   */
  public static void setHelpSet(JComponent component, Object helpSet)
  {
    component.putClientProperty(_HELP_SET_KEY, helpSet);
  }

  /**
   * Shows the help of the component with the HelpProvider of the component
   * or of its nearest ancestor that has one.
   * @exception HelpUnavailableException if no HelpProvider is found
   */
  public static void showHelp(Component component)
    throws HelpUnavailableException
  {
    // Walks up from the component through its parents, so a provider set on a container serves all
    // its descendants and the nearest one wins.
    for (Component c = component; c != null; c = c.getParent())
    {
      HelpProvider provider = getHelpProvider(c);
      if (provider != null)
      {
        // The provider gets the component help was asked for, not the ancestor it was found on, so
        // it can read that component's own help ID and help set.
        provider.showHelp(component);
        return;
      }
    }
    // Reached when neither the component nor any ancestor has a provider, and also when the
    // component is null.
    throw new HelpUnavailableException("No help provider for " + component);
  }

  /**
   * Plain AWT components have no client properties, so every getter returns null for them.
   */
  private static Object _getProperty(Component component, Object key)
  {
    return (component instanceof JComponent)
      ? ((JComponent)component).getClientProperty(key) : null;
  }

  /**
   * Three distinct keys, so the help ID, provider and help set never overwrite each other among
   * the client properties.
   */
  private static final String _HELP_ID_KEY       = "HelpUtils.helpID";
  private static final String _HELP_PROVIDER_KEY = "HelpUtils.helpProvider";
  private static final String _HELP_SET_KEY      = "HelpUtils.helpSet";
}
