/*
 * Edits a color through three integer spin boxes for red, green and blue, each limited to 0
 * through 255 and laid out as label and spin-box rows. A user change in any spin box goes through
 * the shared Listener to _updateColor, which builds a Color from all three values and passes it to
 * storeColor. In the other direction, colorChanged writes a given color into the spin boxes while
 * _ignoreEvents is raised, so those writes are not stored back as a new color. Label text and
 * accessible names come from translated resource keys.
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

class RGBComponent extends BaseColorEditor
{
  /**
   * Gaps of 3 pixels at the bottom and right separate each label and spin box from its neighbours.
   */
  private static final Insets _INSETS = new Insets(0, 0, 3, 3);

  private static final String _KEY_RED   = "COLORCHOOSER.RED_LABEL";
  private static final String _KEY_GREEN = "COLORCHOOSER.GREEN_LABEL";
  private static final String _KEY_BLUE  = "COLORCHOOSER.BLUE_LABEL";

  private static final String _KEY_RED_DESC   = "COLORCHOOSER.RED_DESCRIPTION";
  private static final String _KEY_GREEN_DESC = "COLORCHOOSER.GREEN_DESCRIPTION";
  private static final String _KEY_BLUE_DESC  = "COLORCHOOSER.BLUE_DESCRIPTION";

  private NumericSpinBox _red;
  private NumericSpinBox _blue;
  private NumericSpinBox _green;
  private JLabel         _redLabel;
  private JLabel         _blueLabel;
  private JLabel         _greenLabel;
  /**
   * True only while colorChanged is writing into the spin boxes; the listener checks it to skip
   * storing a color.
   */
  private boolean        _ignoreEvents;


  public RGBComponent()
  {
    // One listener serves all three spin boxes, since a change to any channel rebuilds the whole
    // color.
    Listener listener = new Listener();

    _red = new NumericSpinBox(0, 255);
    _red.addChangeListener(listener);

    _green = new NumericSpinBox(0, 255);
    _green.addChangeListener(listener);

    _blue = new NumericSpinBox(0, 255);
    _blue.addChangeListener(listener);

    // Placeholder text until updateLabels sets the translated label; setLabelFor lets the label's
    // mnemonic move focus to its spin box.
    _redLabel = new JLabel(" ");
    _redLabel.setLabelFor(_red);

    _greenLabel = new JLabel(" ");
    _greenLabel.setLabelFor(_green);

    _blueLabel = new JLabel(" ");
    _blueLabel.setLabelFor(_blue);

    GridBagLayout gb  = new GridBagLayout();
    GridBagConstraints gC = new GridBagConstraints();

    setLayout(gb);

    // RELATIVE puts the label next to last in its row, and REMAINDER then ends the row with the
    // spin box, giving three rows: red, green, blue.
    gC.gridwidth = GridBagConstraints.RELATIVE;
    gC.insets    = _INSETS;

    gb.setConstraints(_redLabel, gC);
    add(_redLabel);

    gC.gridwidth = GridBagConstraints.REMAINDER;
    gb.setConstraints(_red, gC);
    add(_red);

    gC.gridwidth = GridBagConstraints.RELATIVE;
    gb.setConstraints(_greenLabel, gC);
    add(_greenLabel);

    gC.gridwidth = GridBagConstraints.REMAINDER;
    gb.setConstraints(_green, gC);
    add(_green);

    gC.gridwidth = GridBagConstraints.RELATIVE;
    gb.setConstraints(_blueLabel, gC);
    add(_blueLabel);

    gC.gridwidth = GridBagConstraints.REMAINDER;
    gb.setConstraints(_blue, gC);
    add(_blue);
  }

  /**
   * Reads all three spin boxes, not just the one that changed, so the stored color matches what is
   * shown.
   */
  private void _updateColor()
  {
    storeColor(ColorUtils.rgbToColor(_red.getIntValue(), _green.getIntValue(),
                                     _blue.getIntValue()));
  }

  protected void colorChanged(Color color)
  {
    // Without this flag each setIntValue could trigger the listener and store a partly updated
    // color, such as new red with old green and blue.
    _ignoreEvents = true;
    // Indices 0, 1 and 2 of the array are read as red, green and blue.
    int[] rgb = ColorUtils.colorToRGB(color);
    _red.setIntValue(rgb[0]);
    _green.setIntValue(rgb[1]);
    _blue.setIntValue(rgb[2]);
    _ignoreEvents = false;
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _redLabel.setEnabled(enabled);
    _blueLabel.setEnabled(enabled);
    _greenLabel.setEnabled(enabled);
    _red.setEnabled(enabled);
    _green.setEnabled(enabled);
    _blue.setEnabled(enabled);
  }

  protected void updateAccessibleNames()
  {
    // Accessible names use the description keys, not the label keys.
    String s = __getTranslatedString(_KEY_RED_DESC);
    _red.getAccessibleContext().setAccessibleName(s);

    s = __getTranslatedString(_KEY_GREEN_DESC);
    _green.getAccessibleContext().setAccessibleName(s);

    s = __getTranslatedString(_KEY_BLUE_DESC);
    _blue.getAccessibleContext().setAccessibleName(s);
  }

  protected void updateLabels(Locale locale)
  {
    // One translated string supplies both the visible text, passed through stripMnemonic, and the
    // displayed mnemonic key.
    String labelString = __getTranslatedString(locale, _KEY_RED);
    _redLabel.setText(StringUtils.stripMnemonic(labelString));
    _redLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelString));

    labelString = __getTranslatedString(locale, _KEY_GREEN);
    _greenLabel.setText(StringUtils.stripMnemonic(labelString));
    _greenLabel.setDisplayedMnemonic(
      StringUtils.getMnemonicKeyCode(labelString));

    labelString = __getTranslatedString(locale, _KEY_BLUE);
    _blueLabel.setText(StringUtils.stripMnemonic(labelString));
    _blueLabel.setDisplayedMnemonic(
      StringUtils.getMnemonicKeyCode(labelString));
  }

  private class Listener implements ChangeListener
  {
    public void stateChanged(ChangeEvent event)
    {
      // Drops events raised while colorChanged is updating the boxes.
      if (_ignoreEvents == false)
        _updateColor();
    }
  }
}
