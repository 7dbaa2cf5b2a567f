/*
 * Edits a color through three numeric spin boxes: hue from 0 to 360, and saturation and brightness
 * from 0 to 100. A change to any box makes the shared listener convert all three integers to a
 * Color and hand it to storeColor. When colorChanged receives a color, it converts the color back
 * to HSB and writes the boxes while _ignoreEvents is set, so the listener does not rebuild the
 * color from half-updated boxes. Visible label text and accessible names come from translated
 * strings looked up by key.
 */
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
 *
 * Editor for the hue, saturation and brightness of a color.
 * 
 */

class HSBComponent extends BaseColorEditor
{

  public HSBComponent()
  {
    super();
    
    // One listener serves all three boxes, because a change to any single component rebuilds the
    // whole color from all three current values.
    Listener l = new Listener();
    _hue = new NumericSpinBox(0, _MAX_HUE);
    _hue.addChangeListener(l);
    _sat = new NumericSpinBox(0, _MAX_SAT);
    _sat.addChangeListener(l);
    _bri = new NumericSpinBox(0, _MAX_BRI);
    _bri.addChangeListener(l);
    // Single-space placeholders; updateLabels replaces them with the translated text and sets the
    // mnemonic.
    _hueLabel = new JLabel(" ");
    _hueLabel.setLabelFor(_hue);
    _hueSuffix = new JLabel(_HUE_SUFFIX);
    _satLabel = new JLabel(" ");
    _satLabel.setLabelFor(_sat);
    _satSuffix = new JLabel("%");
    _briLabel = new JLabel(" ");
    _briLabel.setLabelFor(_bri);
    _briSuffix = new JLabel("%");
    
    GridBagLayout gridbaglayout = new GridBagLayout();
    GridBagConstraints gridbagconstraints = new GridBagConstraints();
    setLayout(gridbaglayout);
    
    // The grid bag rows rely on the gridwidth sequence 1, RELATIVE, REMAINDER. The label takes one
    // cell, the spin box becomes next-to-last, and the suffix ends the row, so each label, box and
    // suffix triple forms one row.
    gridbagconstraints.insets = _INSETS;
    gridbagconstraints.gridwidth = 1;
    gridbaglayout.setConstraints(_hueLabel, gridbagconstraints);
    add(_hueLabel);
    gridbagconstraints.gridwidth = GridBagConstraints.RELATIVE;
    gridbaglayout.setConstraints(_hue, gridbagconstraints);
    add(_hue);
    gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
    gridbaglayout.setConstraints(_hueSuffix, gridbagconstraints);
    add(_hueSuffix);

    gridbagconstraints.gridwidth = 1;
    gridbaglayout.setConstraints(_satLabel, gridbagconstraints);
    add(_satLabel);
    gridbagconstraints.gridwidth = GridBagConstraints.RELATIVE;
    gridbaglayout.setConstraints(_sat, gridbagconstraints);
    add(_sat);
    gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
    gridbaglayout.setConstraints(_satSuffix, gridbagconstraints);
    add(_satSuffix);
    
    gridbagconstraints.gridwidth = 1;
    gridbaglayout.setConstraints(_briLabel, gridbagconstraints);
    add(_briLabel);
    gridbagconstraints.gridwidth = GridBagConstraints.RELATIVE;
    gridbaglayout.setConstraints(_bri, gridbagconstraints);
    add(_bri);
    gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
    gridbaglayout.setConstraints(_briSuffix, gridbagconstraints);
    add(_briSuffix);

  } // end of HSB Component

  private void _updateColor()  
  
  {
    // Reads every box, so a change to one box keeps the other two components at their shown
    // values.
    Color color = ColorUtils.hsbToColor(_hue.getIntValue(),_sat.getIntValue(),_bri.getIntValue());
    storeColor(color);
  }

  protected void colorChanged(Color color)
  {

    // The int casts truncate, for example 45.9 becomes 45, so a color sent through colorChanged
    // and back through _updateColor may come out slightly different from the one passed in.
    double[] values = ColorUtils.colorToHSB(color);
    // The flag must be raised before the first setIntValue. Otherwise a change event from setting
    // the hue would call _updateColor with the old saturation and brightness and store a mixed
    // color.
    _ignoreEvents = true;
    _hue.setIntValue((int)values[0]);
    _sat.setIntValue((int)values[1]);
    _bri.setIntValue((int)values[2]);
    _ignoreEvents = false;

  }

  //----------------------------------------------------------------

  private class Listener implements ChangeListener
  {
    Listener ()
    {
    }
    public void stateChanged (ChangeEvent event)
    {
      if (!_ignoreEvents)
        _updateColor();
    }
  }


  //----------------------------------------------------------------

    // Labels
    private JLabel    _hueLabel;
    private JLabel    _hueSuffix;
    private JLabel    _briLabel;
    private JLabel    _briSuffix;
    private JLabel    _satLabel;
    private JLabel    _satSuffix;

    //  Spin boxes:
    private NumericSpinBox _hue;
    private NumericSpinBox _sat;
    private NumericSpinBox _bri;

    /**
     * Set while colorChanged updates the spin boxes, so that the
     * listener ignores the resulting events.
     */
    private boolean _ignoreEvents;



  //-------------------------------------------------------------------------
  //-------------------------------------------------------------------------

  public void setEnabled(boolean enable)
  {
      // Passes the enabled state to every label, suffix and spin box, so disabling the editor also
      // disables each child.
      super.setEnabled(enable);

      _hueLabel.setEnabled(enable);
      _briLabel.setEnabled(enable);
      _satLabel.setEnabled(enable);

      _hueSuffix.setEnabled(enable);
      _briSuffix.setEnabled(enable);
      _satSuffix.setEnabled(enable);

      _hue.setEnabled(enable);
      _sat.setEnabled(enable);
      _bri.setEnabled(enable);

  }

  //-------------------------------------------------------------------------

  /**
   * Updates the accessible names of the spin boxes.
   * 
   */
  
  protected void updateAccessibleNames()
  {
      // Update accessible names:
      String label = __getTranslatedString(_KEY_HUE_DESC);
      // Accessible names use separate description keys and the default locale lookup, while
      // updateLabels uses the locale it is given.
      _hue.getAccessibleContext().setAccessibleName(label);
      
      label = __getTranslatedString(_KEY_SAT_DESC);
      _sat.getAccessibleContext().setAccessibleName(label);
      
      label = __getTranslatedString(_KEY_BRI_DESC);
      _bri.getAccessibleContext().setAccessibleName(label);

  }

  protected void updateLabels (Locale locale)
  {
    // Now update the labels:
    String  labelText =  __getTranslatedString(locale, _KEY_HUE);
    _hueLabel. setText(StringUtils.stripMnemonic( labelText));
    _hueLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode( labelText));
    
    labelText =  __getTranslatedString(locale, _KEY_SAT);
    _satLabel. setText(StringUtils.stripMnemonic( labelText));
    _satLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode( labelText));

    labelText =  __getTranslatedString(locale, _KEY_BRI);
    _briLabel. setText(StringUtils.stripMnemonic( labelText));
    _briLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode( labelText));

  }

  //-------------------------------------------------------------------------

  // Maximum values for hue, sat, and bri:
  private static final int        _MAX_HUE       =  360;
  /**
   * Saturation and brightness are whole percentages, matching the "%" suffix labels beside their
   * boxes.
   */
  private static final int        _MAX_SAT       =  100;
  private static final int        _MAX_BRI       =  100;
  /**
   * Gives 3 pixels below and to the right of every cell, spacing the rows and columns without a
   * leading margin.
   */
  private static final Insets     _INSETS        =  new Insets(0,0,3,3);
  private static final String     _HUE_SUFFIX    =  String.valueOf((char)176);

 // Resource keys
 private static final String _KEY_HUE = "COLORCHOOSER.HUE_LABEL";
 /**
  * Label keys hold text with a mnemonic marker, which updateLabels strips for display and turns
  * into the displayed mnemonic.
  */
 private static final String _KEY_SAT = "COLORCHOOSER.SAT_LABEL";
 private static final String _KEY_BRI = "COLORCHOOSER.BRIGHTNESS_LABEL";
 private static final String _KEY_HUE_DESC = "COLORCHOOSER.HUE_DESCRIPTION";
 private static final String _KEY_SAT_DESC = "COLORCHOOSER.SAT_DESCRIPTION";
 private static final String _KEY_BRI_DESC = "COLORCHOOSER.BRIGHTNESS_DESCRIPTION";

}
