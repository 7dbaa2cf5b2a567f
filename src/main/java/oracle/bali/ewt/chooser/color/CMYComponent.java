package oracle.bali.ewt.chooser.color;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.graphics.ColorUtils;
import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.bali.ewt.util.StringUtils;

/**
 * Private color editor implementation for CMY color space.
 */
class CMYComponent extends BaseColorEditor
{
  // Suffix for all percentages.
  private static final String   _SUFFIX = String.valueOf('%');

  // Inset for the GBC
  private static final Insets   _INSETS = new Insets(0, 0, 3, 3);

  // Localization based keys
  private static final String   _KEY_CYAN = "COLORCHOOSER.CYAN_LABEL";
  private static final String   _KEY_MAGENTA = "COLORCHOOSER.MAGENTA_LABEL";
  private static final String   _KEY_YELLOW = "COLORCHOOSER.YELLOW_LABEL";
  private static final String   _KEY_CYAN_DESC = "COLORCHOOSER.CYAN_DESCRIPTION";
  private static final String   _KEY_MAGENTA_DESC = "COLORCHOOSER.MAGENTA_DESCRIPTION";
  private static final String   _KEY_YELLOW_DESC = "COLORCHOOSER.YELLOW_DESCRIPTION";

  // Flag to ignore events while we are updating the editor
  private boolean               _ignoreEvents;

  // Labels for each of the fields.
  private JLabel                _cyanLabel;
  private JLabel                _magentaLabel;
  private JLabel                _yellowLabel;

  // Labels for end of each spinbox
  private JLabel                _cyanSuffix;
  private JLabel                _magentaSuffix;
  private JLabel                _yellowSuffix;

  // Spinboxes that updates color.
  private NumericSpinBox         _cyan;
  private NumericSpinBox         _magenta;
  private NumericSpinBox         _yellow;


  /**
   * Creates an instance of an CMY color editor.
   */
  public CMYComponent()
  {
    Listener            listener;
    GridBagLayout       layout;
    GridBagConstraints  gbc;

    listener = new Listener();
    layout = new GridBagLayout();
    gbc = new GridBagConstraints();

    // Creates sub-components
    _cyan = new NumericSpinBox(0, 100);
    _cyan.addChangeListener(listener);

    _magenta = new NumericSpinBox(0, 100);
    _magenta.addChangeListener(listener);

    _yellow = new NumericSpinBox(0, 100);
    _yellow.addChangeListener(listener);

    // Create labels
    _cyanLabel = new JLabel(" ");
    _cyanLabel.setLabelFor(_cyan);
    _cyanSuffix = new JLabel(_SUFFIX);

    _magentaLabel = new JLabel(" ");
    _magentaLabel.setLabelFor(_magenta);
    _magentaSuffix = new JLabel(_SUFFIX);

    _yellowLabel = new JLabel(" ");
    _yellowLabel.setLabelFor(_yellow);
    _yellowSuffix = new JLabel(_SUFFIX);

    setLayout(layout);

    // Layout the editor
    gbc.insets = _INSETS;

    // Each row is laid out as label (width 1), spin box (RELATIVE, next to last), then suffix
    // (REMAINDER, which ends the row). The add order sets the row order.
    gbc.gridwidth = 1;
    layout.setConstraints(_cyanLabel, gbc);
    add(_cyanLabel);

    gbc.gridwidth = GridBagConstraints.RELATIVE;
    layout.setConstraints(_cyan, gbc);
    add(_cyan);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    layout.setConstraints(_cyanSuffix, gbc);
    add(_cyanSuffix);

    gbc.gridwidth = 1;
    layout.setConstraints(_magentaLabel, gbc);
    add(_magentaLabel);

    gbc.gridwidth = GridBagConstraints.RELATIVE;
    layout.setConstraints(_magenta, gbc);
    add(_magenta);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    layout.setConstraints(_magentaSuffix, gbc);
    add(_magentaSuffix);

    gbc.gridwidth = 1;
    layout.setConstraints(_yellowLabel, gbc);
    add(_yellowLabel);

    gbc.gridwidth = GridBagConstraints.RELATIVE;
    layout.setConstraints(_yellow, gbc);
    add(_yellow);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    layout.setConstraints(_yellowSuffix, gbc);
    add(_yellowSuffix);
  }


  // Update selected color.
  private void _updateColor()
  {
    Color             color;

    // All three values are read together, so a change in one box rebuilds the whole color.
    // storeColor then fires the color property change.
    color = ColorUtils.cmyToColor(_cyan.getIntValue(),
                                  _magenta.getIntValue(),
                                  _yellow.getIntValue());
    storeColor(color);
  }


  //////////////////////////////////////////
  // Overridden JComponent and BaseColorEditor methods.
  //////////////////////////////////////////
  /**
   * Notification that the color has changed.
   */
  protected void colorChanged(Color   color)
  {
    int[]   cmy;

    // The listener is blocked while the boxes are set from the color. Otherwise each setIntValue
    // would store a color built from partly updated boxes and fire a change.
    _ignoreEvents = true;

    // The array order is cyan, magenta, yellow, matching the boxes below.
    cmy = ColorUtils.colorToCMY(color);

    _cyan.setIntValue(cmy[0]);
    _magenta.setIntValue(cmy[1]);
    _yellow.setIntValue(cmy[2]);

    _ignoreEvents = false;
  }


  /**
   * Enables or disables child components of this editor component.
   *
   * @param   enabled True to enable this panel and all sub-components
   */
  public void setEnabled(boolean   enabled)
  {
    // JPanel.setEnabled does not reach its children, so each child is enabled or disabled here.
    super.setEnabled(enabled);

    _cyanLabel.setEnabled(enabled);
    _magentaLabel.setEnabled(enabled);
    _yellowLabel.setEnabled(enabled);

    _cyan.setEnabled(enabled);
    _magenta.setEnabled(enabled);
    _yellow.setEnabled(enabled);

    _cyanSuffix.setEnabled(enabled);
    _magentaSuffix.setEnabled(enabled);
    _yellowSuffix.setEnabled(enabled);
  }


  /**
   * Updates the accessible names for this component when the locale is
   * changed.
   */
  protected void updateAccessibleNames()
  {
    // Use the AccessibleName property to pass a
    // short description to the screen reader.
    String   description;

    // This uses the locale from LocaleUtils.getDefaultableLocale, while updateLabels uses the
    // locale passed to it.
    description = __getTranslatedString(_KEY_CYAN_DESC);
    _cyan.getAccessibleContext().setAccessibleName(description); 

    description = __getTranslatedString(_KEY_YELLOW_DESC);
    _yellow.getAccessibleContext().setAccessibleName(description); 

    description = __getTranslatedString(_KEY_MAGENTA_DESC);
    _magenta.getAccessibleContext().setAccessibleName(description); 
  }

  /**
   * Updates the GUI label names with the text for the new locale.
   */
  protected void updateLabels(Locale   locale)
  {
    String   label;

    label = __getTranslatedString(locale, _KEY_CYAN);
    // The mnemonic marker is stripped from the shown text, and the key code is taken from the same
    // raw string.
    _cyanLabel.setText(StringUtils.stripMnemonic(label));
    _cyanLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));

    label = __getTranslatedString(locale, _KEY_MAGENTA);
    _magentaLabel.setText(StringUtils.stripMnemonic(label));
    _magentaLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));

    label = __getTranslatedString(locale, _KEY_YELLOW);
    _yellowLabel.setText(StringUtils.stripMnemonic(label));
    _yellowLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
  }

  //////////////////////////////////////////
  // Associated classes
  //////////////////////////////////////////
  private class Listener implements ChangeListener
  {
    /**
     * Handle changes to any of the spin boxes.
     */
    public void stateChanged(ChangeEvent   event)
    {
      // Changes made by colorChanged are ignored, so only user edits store a new color.
      if (!_ignoreEvents)
      {
        _updateColor();
      }
    }
  }
}
