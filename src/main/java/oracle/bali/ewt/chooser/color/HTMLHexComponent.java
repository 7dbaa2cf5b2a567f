/*
 * Pairs a HexEditor text field with a localized label and connects it to the color editor base
 * class. Color property changes from the field go straight to storeColor, while colorChanged
 * pushes an incoming color into the field with _ignoreEvents set, so the field's resulting
 * notifications are not stored back.
 */
package oracle.bali.ewt.chooser.color;

import java.awt.BorderLayout;
import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;

import javax.swing.JLabel;

import oracle.bali.ewt.util.StringUtils;

/**
 * HTML hexadecimal editor.
 */
class HTMLHexComponent extends BaseColorEditor
{
    // string key constants:
    private static final String _KEY_LABEL = "COLORCHOOSER.HTML_LABEL";
    
    public HTMLHexComponent()
    {
        // Initialize
        Listener listener = new Listener();

        _hexEditor = new HexEditor();
        // The field reports each text change as a color property change, which the Listener
        // filters by property name.
        _hexEditor.addPropertyChangeListener(listener);

        _label = new JLabel(" ");
        _label.setLabelFor(_hexEditor);

        // Layout
        setLayout(new BorderLayout(5, 5));
        add(BorderLayout.WEST, _label);
        add(BorderLayout.CENTER, _hexEditor);
    }

    // ---- Private Methods -----------------------------------------------
    
    private void _updateColor(Color color)
    {
        storeColor(color);
    }

    // ---- Overrides of BaseColorEditor ----------------------------------

    @Override
    protected void colorChanged(Color color)
    {
        // setColor rewrites the field text, which fires color property changes; the flag keeps
        // them from being stored over the incoming color.
        _ignoreEvents = true;

        _hexEditor.setColor(color);

        _ignoreEvents = false;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        _label.setEnabled(enabled);
        _hexEditor.setEnabled(enabled);
    }
    
    protected void updateLabels(Locale locale)
    {
        String label = __getTranslatedString(locale, _KEY_LABEL);
        _label.setText(StringUtils.stripMnemonic(label));
        _label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
    }

    // ---- Inner Classes -------------------------------------------------

    private class Listener implements PropertyChangeListener
    {
        // ---- Implement PropertyChangeListener ----
        public void propertyChange(PropertyChangeEvent event)
        {
            // Other bound properties of the text field also reach this listener, so only the color
            // property is acted on.
            if (HexEditor.PROPERTY_COLOR.equals(event.getPropertyName()) &&
                !_ignoreEvents)
            {
                _updateColor((Color)event.getNewValue());
            }
        }
    }

    // ---- Fields --------------------------------------------------------

    private boolean     _ignoreEvents;
    private JLabel      _label;
    private HexEditor   _hexEditor;
}
