/*
 * Edits a color through three integer spin boxes for hue (0 to 360), saturation (0 to 100) and
 * luminance (0 to 100), each with a label and a unit suffix. A change in any spin box reaches the
 * one shared Listener, which converts all three values to RGB with ColorUtils.hslToRGB and passes
 * the result to storeColor. In the other direction, colorChanged converts an incoming color to HSL
 * and writes it into the spin boxes while _ignoreEvents is set, so those writes are not turned
 * back into a stored color. Label text and accessible names come from translated string keys.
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
 * Hue, saturation, and luminance editor.
 */
class HSLComponent extends BaseColorEditor
{
    private static final int _MAX_HUE = 360;
    private static final int _MAX_SAT = 100;
    private static final int _MAX_LUM = 100;

    /**
     * Degree sign shown after the hue spin box.
     */
    private static final String _HUE_SUFFIX = String.valueOf('\u00b0');
    /**
     * Three pixels of space below and to the right of every grid cell.
     */
    private static final Insets _INSETS = new Insets(0, 0, 3, 3);
    
    // string key constants:
    private static final String _KEY_HUE = "COLORCHOOSER.HUE_LABEL";
    private static final String _KEY_SAT = "COLORCHOOSER.SAT_LABEL";
    private static final String _KEY_LUM = "COLORCHOOSER.LUM_LABEL";
    private static final String _KEY_HUE_DESC = "COLORCHOOSER.HUE_DESCRIPTION";
    private static final String _KEY_SAT_DESC = "COLORCHOOSER.SAT_DESCRIPTION";
    private static final String _KEY_LUM_DESC = "COLORCHOOSER.LUM_DESCRIPTION";
    
    public HSLComponent()
    {
        // Initialize
        Listener listener = new Listener();

        // One listener instance is shared by all three spin boxes, so any of them triggers a
        // recompute from all three values.
        _hue = new NumericSpinBox(0, _MAX_HUE);
        _hue.addChangeListener(listener);
        _sat = new NumericSpinBox(0, _MAX_SAT);
        _sat.addChangeListener(listener);
        _lum = new NumericSpinBox(0, _MAX_LUM);
        _lum.addChangeListener(listener);
        // A single space gives the label a text-height size until updateLabels sets the localized
        // text; setLabelFor ties the label's mnemonic to the spin box.
        _hueLabel = new JLabel(" ");
        _hueLabel.setLabelFor(_hue);
        _hueSuffix = new JLabel(_HUE_SUFFIX);
        _satLabel = new JLabel(" ");
        _satLabel.setLabelFor(_sat);
        _satSuffix = new JLabel("%");
        _lumLabel = new JLabel(" ");
        _lumLabel.setLabelFor(_lum);
        _lumSuffix = new JLabel("%");

        // Layout
        GridBagLayout   gbLayout = new GridBagLayout();
        GridBagConstraints  gbc = new GridBagConstraints();
        setLayout(gbLayout);

        // The same constraints object is reused for every component and only gridwidth changes;
        // setConstraints keeps its own copy at each call.
        gbc.insets = _INSETS;

        // In each row, gridwidth 1 places the label, RELATIVE makes the spin box the next-to-last
        // cell and REMAINDER ends the row with the suffix, so the add order decides which row and
        // column each component lands in.
        gbc.gridwidth = 1;
        gbLayout.setConstraints(_hueLabel, gbc);
        add(_hueLabel);

        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbLayout.setConstraints(_hue, gbc);
        add(_hue);

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbLayout.setConstraints(_hueSuffix, gbc);
        add(_hueSuffix);

        gbc.gridwidth = 1;
        gbLayout.setConstraints(_satLabel, gbc);
        add(_satLabel);

        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbLayout.setConstraints(_sat, gbc);
        add(_sat);

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbLayout.setConstraints(_satSuffix, gbc);
        add(_satSuffix);

        gbc.gridwidth = 1;
        gbLayout.setConstraints(_lumLabel, gbc);
        add(_lumLabel);

        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbLayout.setConstraints(_lum, gbc);
        add(_lum);

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbLayout.setConstraints(_lumSuffix, gbc);
        add(_lumSuffix);
    }

    private void _updateColor()
    {
        // Reads all three spin boxes, not only the one that changed, so the stored color always
        // reflects the complete current HSL triple.
        int[] rgb = ColorUtils.hslToRGB(_hue.getIntValue(),
                                        _sat.getIntValue(),
                                        _lum.getIntValue());

        storeColor(new Color(rgb[0], rgb[1], rgb[2]));
    }

    // ---- Overrides of BaseColorEditor ----------------------------------

    @Override
    protected void colorChanged(Color color)
    {
        // The HSL values come back as doubles and the int casts below truncate them toward zero,
        // so for example a hue of 359.7 shows as 359.
        double[] hsl = ColorUtils.rgbToHSL(color.getRed(), 
                                           color.getGreen(), 
                                           color.getBlue());

        // Setting the spin boxes can raise change events; while this flag is true the Listener
        // skips _updateColor, so the truncated values are not converted back and stored over the
        // incoming color.
        _ignoreEvents = true;

        _hue.setIntValue((int)hsl[0]);
        _sat.setIntValue((int)hsl[1]);
        _lum.setIntValue((int)hsl[2]);

        _ignoreEvents = false;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // The base call changes only this container, so the enabled state is passed on to every
        // label, spin box and suffix.
        super.setEnabled(enabled);

        _hueLabel.setEnabled(enabled);
        _lumLabel.setEnabled(enabled);
        _satLabel.setEnabled(enabled);

        _hue.setEnabled(enabled);
        _sat.setEnabled(enabled);
        _lum.setEnabled(enabled);

        _hueSuffix.setEnabled(enabled);
        _lumSuffix.setEnabled(enabled);
        _satSuffix.setEnabled(enabled);
    }

    @Override
    protected void updateAccessibleNames()
    {
        // Update Hue:
        String name = __getTranslatedString(_KEY_HUE_DESC);
        // Accessible names use the description keys and the overload without a locale, unlike the
        // visible labels set in updateLabels.
        _hue.getAccessibleContext().setAccessibleName(name);

        // Update Sat:
        name = __getTranslatedString(_KEY_SAT_DESC);
        _sat.getAccessibleContext().setAccessibleName(name);

        // Update Lum:
        name = __getTranslatedString(_KEY_LUM_DESC);
        _lum.getAccessibleContext().setAccessibleName(name);
    }
    
    @Override
    protected void updateLabels(Locale locale)
    {
        // Set Hue label
        String label = __getTranslatedString(locale, _KEY_HUE);
        // The translated string may carry a mnemonic marker: it is stripped for display and its
        // key code becomes the label's mnemonic, which moves focus to the spin box bound by
        // setLabelFor.
        _hueLabel.setText(StringUtils.stripMnemonic(label));
        _hueLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
        
        // Set Sat label
        label = __getTranslatedString(locale, _KEY_SAT);
        _satLabel.setText(StringUtils.stripMnemonic(label));
        _satLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
        
        // Set Lum label
        label = __getTranslatedString(locale, _KEY_LUM);
        _lumLabel.setText(StringUtils.stripMnemonic(label));
        _lumLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
    }
    
    // ---- Inner Classes -------------------------------------------------

    private class Listener implements ChangeListener
    {
        // ---- Implement ChangeListener ----
        public void stateChanged(ChangeEvent event)
        {
            // Suppressed while colorChanged is writing values into the spin boxes.
            if (!_ignoreEvents)
                _updateColor();
        }
    }

    // ---- Fields --------------------------------------------------------

    private boolean         _ignoreEvents;
    private JLabel          _hueLabel;
    private JLabel          _hueSuffix;
    private JLabel          _lumLabel;
    private JLabel          _lumSuffix;
    private JLabel          _satLabel;
    private JLabel          _satSuffix;
    private NumericSpinBox  _hue;
    private NumericSpinBox  _sat;
    private NumericSpinBox  _lum;
}
