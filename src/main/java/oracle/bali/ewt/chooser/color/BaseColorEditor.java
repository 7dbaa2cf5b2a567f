package oracle.bali.ewt.chooser.color;

import java.awt.Color;
import java.awt.Component;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;
import javax.swing.JPanel;

import oracle.bali.ewt.util.LocaleUtils;

/**
 * Abstract based editor implementation.
 */
public abstract class BaseColorEditor extends JPanel
                                      implements ColorEditor
{
  // JEWTBundle resource file
  private static final String _RESOURCE = "oracle.bali.ewt.resource.JEWTBundle";

  // Accessibility Resource
  private static final String _ACCESS_RESOURCE = "oracle.bali.ewt.resource.AccessibilityBundle";

  // Value for the color property.
  private Color                _color;

  // Flag for whether or not the editor has been initialized
  private boolean              _initialized = false;


  /**
   * Creates an instance of a base color editor.
   */
  public BaseColorEditor()
  {
      super();
      // JComponent's constructor calls setLocale before the subclass fields exist. This flag stays
      // false until then, so updateLabels never runs against labels that have not been built yet.
      _initialized = true;
  }


  /**
   * Retrieves a translated string for the specified key using the EWT
   * resource bundle.
   */
  String __getTranslatedString(String key)
  {
      // This method is package-private to make it accessible to all of the
      // inner sub-editor classes.
      return __getTranslatedString(LocaleUtils.getDefaultableLocale(this),
                                   key);
  }

  static String __getTranslatedString(Locale   locale,
                                      String   key)
  {
      // getBundle throws MissingResourceException if the bundle or the key is missing.
      return ResourceBundle.getBundle(_RESOURCE, locale).getString(key);
  }


  /**
   * Notifies this component that it has been added to a container and
   * updates the locale dependent labels.
   *
   * @see JComponent#addNotify()
   */
  public void addNotify()
  {
    super.addNotify();

    // Once the editor is added, the locale can come from the new parent, so the labels are
    // refreshed with it here.
    Locale   l = getLocale();

    // Update all locale dependent args
    updateLabels(l);
  }


  //////////////////////////////////////////
  // Idiom Code for Convenience Methods
  //////////////////////////////////////////
  /**
   * Overridden to allow specialization by extending class while still
   * updating color bean property.
   */
  protected void colorChanged(Color   color)
  {
  }


  /**
   * Fires a property change for the color bean property.
   */
  protected void fireColorPropertyChange(Color   oldColor,
                                         Color   newColor)
  {
    firePropertyChange("color", oldColor, newColor);
  }


  //////////////////////////////////////////
  // Overridden ColorEditor methods
  //////////////////////////////////////////
  /**
   * Returns the color currently selected by this editor.
   *
   * @see ColorEditor#getColor()
   */
  public Color getColor()
  {
    // A null color reads as black and is stored. A later setColor(Color.black) then matches by
    // reference and is skipped.
    if (_color == null)
    {
      _color = Color.black;
    }

    return _color;
  }


  /**
   * Returns this editor as a component.
   *
   * @see ColorEditor#getComponent()
   */
  public Component getComponent()
  {
    return this;
  }


  /**
   * Sets the current color for this editor.
   *
   * @see ColorEditor#setColor(Color)
   */
  public void setColor(Color   color)
  {
    // This compares references, so an equal but distinct Color still runs colorChanged and
    // repaint.
    if (_color != color)
    {
      // No property change is fired here.
      _color = color;

      // Allow the extender a chance to update its internal state
      colorChanged(color);

      repaint();
    }
  }


  /**
   * Overridden method: update all locale dependent fields which are
   * not package private.
   *
   * @param   locale      Locale of the JColorChooser
   */
  public void setLocale(Locale   locale)
  {
    super.setLocale(locale);
    // Skipped while JComponent's constructor is still running.
    if (_initialized )
      updateLabels(locale);
  }


  /**
   * Stores the color and fires a property change for the color bean
   * property.
   */
  protected void storeColor(Color   color)
  {
    // This reads the field directly, so the old value passed on may be null.
    Color   oldColor = _color;

    // colorChanged is not called here, so the editor's fields are not rewritten from the color
    // they just produced.
    _color = color;

    // PropertyChangeSupport skips the event when old and new are equal and not null.
    fireColorPropertyChange(oldColor, _color);
  }


  /**
   * Updates the accessible names for this component when the locale is
   * changed.
   */
  protected void updateAccessibleNames()
  {
  }


  /**
   * Updates the GUI label names with the text for the new locale.
   */
  protected void updateLabels(Locale   locale)
  {
  }


  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      // Names are set only when the context is first created; later locale changes do not redo
      // them.
      updateAccessibleNames();
    }

    return super.getAccessibleContext();
  }

}
