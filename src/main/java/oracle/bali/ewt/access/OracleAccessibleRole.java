package oracle.bali.ewt.access;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleRole;

/**
 * Adds additional roles to the AccessibleRole set defined in the Java Accessibility API.
 */public class
OracleAccessibleRole
      extends AccessibleRole
{
  /**
   * Protected constructor.
   * 
   * @param key The unlocalized string that identifies this role.
   */
  protected
  OracleAccessibleRole(String key)
  {
    super(key);
  }

  /**
   * Provides a string, using the resource bundle from this class and using the specified
   * locale, that identifies this role.
   * 
   * @param bundleName The name of the bundle.
   * @param locale     the locale.
   * 
   * @return The localized string that identifies this role.
   */
  protected String
  toDisplayString(String bundleName, Locale locale)
  {
    String s = null;

    try
    {
      // Either a missing bundle or a missing key throws MissingResourceException. Both are logged
      // and the method falls back to the key.
      ResourceBundle bundle = ResourceBundle.getBundle(bundleName, locale);

      s = bundle.getString(key);
    }
    catch (MissingResourceException e)
    {
      System.err.println(e + ":  " + key + " not found in bundle " + bundleName);
    }

    // s stays null only when lookup failed, so the unlocalized key, such as "spinbox", is returned
    // instead.
    if (s != null)
    {
      return s;
    }
    else
    {
      return key;
    }
  }

  /**
   * Provides a string, using the specified locale, that identifies this role.
   * 
   * @param locale The locale to use.
   * 
   * @return The localized string that identifies this role.
   */
  public String
  toDisplayString(Locale locale)
  {
    // All built-in roles look up their keys in this single bundle.
    return toDisplayString("oracle.bali.ewt.resource.AccessibilityBundle", locale);
  }

  /**
   * Represents a date editor, which is a compound control comprised of a text field,
   * optional drop down list, optional spin box and optional graphical calendar.
   */
  public static final AccessibleRole DATE_EDITOR = new OracleAccessibleRole("dateeditor");

  /**
   * Represents a status bar, which displays a textual object which contains messages associated
   * with an application.
   */
  public static final AccessibleRole STATUS_BAR = new OracleAccessibleRole("statusbar");

  /**
   * Represents a group box, which contains a set of controls and an optional message. The group
   * box provides a visual (and logical) grouping for a related set of controls.
   */
  public static final AccessibleRole GROUP_BOX = new OracleAccessibleRole("groupbox");

  /**
   * The font chooser, which is a compound control comprised of a combo box for specifying
   * the font, a combo box for specifying the font size and checkboxes for underline, italic
   * and bold properties.
   */
  public static final AccessibleRole FONT_CHOOSER = new OracleAccessibleRole("fontchooser");

  /**
   * Represents a spin box, which is a compound widget comprised of a text field and a vertical
   * arrow control to step through a set of components.
   */
  public static final AccessibleRole SPIN_BOX = new OracleAccessibleRole("spinbox");
}
