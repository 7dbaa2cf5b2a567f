package oracle.dss.util.help;

/**
 * Implemented by the dialogs and panels that have a help topic of their own.
 * The help context ID names that topic for a help provider.
 */
public interface HelpContext
{
  /**
   * Returns the help context ID of this component.
   * @return the ID of the help topic
   */
  public String getHelpContextID();

  /**
   * Sets the help context ID of this component.
   * @param helpContextID the ID of the help topic
   */
  public void setHelpContextID(String helpContextID);
}
