/*
 * Text field that accepts only hexadecimal digits with at most one leading '#', up to seven
 * characters, and reports each document change as a "color" property change. Its HexDocument
 * checks every insertion through _validateString and throws BadLocationException on rejection;
 * replaceSelection catches that, restores the replaced text and beeps. After every insert, remove
 * or change notification the document parses the text with getColor and fires the property, always
 * with a null old value. Losing focus with text of any length other than seven rewrites the field
 * from the parsed color.
 */
package oracle.bali.ewt.chooser.color;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import oracle.bali.ewt.graphics.ColorUtils;

/**
 * A text field for editing HTML hexadecimal colors in "#RRGGBB" format.
 */
class HexEditor extends JTextField
{
    /**
     * Property name listeners compare event names against.
     */
    public static final String PROPERTY_COLOR = "color";

    // ---- Inner Classes -------------------------------------------------

    // A PlainDocument used by HexEditor to filter out invalid hex values.
    private static class HexDocument extends PlainDocument
    {
        /**
         * Created from createDefaultModel while the JTextField constructor runs, holding the
         * editor whose text it stores.
         */
        HexDocument(HexEditor editor)
        {
            _editor = editor;
        }

        // ---- Overrides of Document ----
        
        @Override
        protected void fireChangedUpdate(DocumentEvent e)
        {
            super.fireChangedUpdate(e);

            // Fired after the document listeners have run, so getColor parses the already updated
            // text.
            _editor._fireColorChanged(_editor.getColor());
        }

        @Override
        protected void fireInsertUpdate(DocumentEvent e)
        {
            super.fireInsertUpdate(e);

            _editor._fireColorChanged(_editor.getColor());
        }

        @Override
        protected void fireRemoveUpdate(DocumentEvent e)
        {
            super.fireRemoveUpdate(e);

            _editor._fireColorChanged(_editor.getColor());
        }

        @Override
        public void insertString(int           offset,
                                 String        str,
                                 AttributeSet  attributeSet)
                       throws BadLocationException
        {
            // Skip on no op
            if ((str == null) || (str.length() == 0))
                return;

            // Validate
            if (_editor._validateString(str, offset))
            {
                super.insertString(offset, str, attributeSet);
            }
            else
            {
              // Rejected input surfaces as BadLocationException, which replaceSelection catches to
              // restore the old selection and beep.
              throw new BadLocationException(null, offset);
            }
        }

        // ---- Fields ----
        private final HexEditor _editor;
    }


    /**
     * Creates a hex editor.
     */
    public HexEditor()
    {
        // The null text leaves the field empty; the JTextField constructor installs the
        // HexDocument through createDefaultModel.
        super(null);
        
        // Seven columns fit the "#RRGGBB" form.
        setColumns(7);
        // Enables focus events so processFocusEvent receives FOCUS_LOST even when no focus
        // listener is registered.
        enableEvents(AWTEvent.FOCUS_EVENT_MASK);
    }


    // ---- Protected Methods ---------------------------------------------

    @Override
    protected Document createDefaultModel()
    {
        return new HexDocument(this);
    }
    
    @Override
    protected void processFocusEvent(FocusEvent evt)
    {
        super.processFocusEvent(evt);

        if (evt.getID() == FocusEvent.FOCUS_LOST)
        {
            String value = getText();
            int length = (value == null ) ? 0 : value.length();
            
            // Normalize incomplete input when focus leaves the field
            if (length != 7)
            {
                // Round-trips the text through getColor and setColor, replacing a partial entry
                // such as "#12" with the text ColorUtils.colorToHTML gives for the parsed color.
                setColor(getColor());
            }
        }
    }
    
    private void _fireColorChanged(Color color)
    {
        // With a null old value, PropertyChangeSupport fires even when the parsed color has not
        // changed.
        firePropertyChange(PROPERTY_COLOR, null, color);
    }

    /**
     * Checks each inserted character at its final index, then the length of the text the insertion
     * would produce. A hex digit may not go at index 0 when the text already holds a '#', and '#'
     * is allowed only at index 0; any other character fails at once.
     */
    private boolean _validateString(String string, int offset)
    {
        String text = getText();
        int length = text.length();
        int hashIndex = text.indexOf(_HASH);
        boolean hasHash = (hashIndex >= 0);
        
        // Validate contents
        int strLength = string.length();
        for (int i = 0; i < strLength; i++)
        {
            int  insertIndex = offset + i;
            char ch          = string.charAt(i);

            // ---- Validates 0-9
            if (ch >= '0' && ch <= '9')
            {
                if (insertIndex == 0 && hasHash)
                    return false;
            }

            // ---- Validates '#'
            else if (ch == _HASH)
            {
                if (insertIndex != 0)
                    return false;
            }

            // ---- Validates a-f
            else if (ch >= 'a' && ch <= 'f')
            {
                if (insertIndex == 0 && hasHash)
                    return false;
            }

            // ---- Validates A-F
            else if (ch >= 'A' && ch <= 'F')
            {
                if (insertIndex == 0 && hasHash)
                    return false;
            }

            // ---- Invalid character
            else
            {
                return false;
            }
        }

        // Test length
        String newString = null;
        
        // Builds the text as it would read after the insertion; for example "#12345" plus "6" at
        // offset 6 gives "#123456", seven characters including a '#', which passes, while one more
        // digit would make eight and fail.
        if (offset == 0)
            newString = string + text;
        else if (offset >= length)
            newString = text + string;
        else
            newString = text.substring(0, offset) + 
                        string + 
                        text.substring(offset, length);

        int newLength = newString.length();
        // Seven characters are allowed only when one is '#', so bare digits stop at six: inserting
        // "7" into "123456" is refused.
        if (newLength > 7)
            return false;
        else if ((newLength == 7) && (newString.indexOf(_HASH) == -1))
            return false;

        return true;
    }

    public Color getColor()
    {
        String html = getText();
        // Only a null text returns null here; an empty field is still passed to htmlToColor.
        if (html == null)
            return null;

        return ColorUtils.htmlToColor(html);
    }

    /**
     * Replaces selected text contained in this <code>TextComponent</code>
     * with the specified string.
     *
     * If the replacement text is not a valid hex value, the previously
     * selected text is restored and a beep is sounded.
     */
    @Override
    public void replaceSelection(String content)
    {
        Document doc         = getDocument();
        String   oldContent  = null;
        
        int start = -1;
        int end   = -1;
        
        if (doc != null)
        {
          try
          {
            Caret caret = getCaret();
            // Dot and mark come in either order depending on selection direction, so min and max
            // give the selected range.
            start = Math.min(caret.getDot(), caret.getMark());
            end   = Math.max(caret.getDot(), caret.getMark());

            if (start != end)
            {
              oldContent  = doc.getText(start, end - start);
              // The selection is removed first; if the insertion then throws, oldContent is put
              // back.
              doc.remove(start, end - start);
            }

            // Null or empty content just deletes the selection.
            if ((content != null) && (content.length() > 0))
              doc.insertString(start, content, null);
          }
          catch (BadLocationException e)
          {
            if (oldContent != null)
            {
              try
              {
                doc.insertString(start, oldContent, null);
                // Reselects the restored text so the field looks as it did before the refused
                // replacement.
                select(start, end);
              }
              catch (BadLocationException e2) {}
            }

            // Beeps on every rejection, including one with no selection to restore.
            getToolkit().beep();
          }
        }
    }

    public void setColor(Color color)
    {
        // setText replaces the whole text, so the document's fire methods run and color property
        // changes follow.
        setText(ColorUtils.colorToHTML(color));
    }

    // ---- Fields --------------------------------------------------------

    private static final char _HASH = '#';
}
