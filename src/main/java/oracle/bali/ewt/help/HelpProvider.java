package oracle.bali.ewt.help;

import java.awt.Component;

/**
 * Shows help for components.  An application hands its HelpProvider to
 * the components, or attaches it with <code>HelpUtils.setHelpProvider()</code>.
 */
public interface HelpProvider
{
  /**
   * Shows the help for the given component.
   * @exception HelpUnavailableException if there is no help for it
   */
  public void showHelp(Component component)
    throws HelpUnavailableException;
}
