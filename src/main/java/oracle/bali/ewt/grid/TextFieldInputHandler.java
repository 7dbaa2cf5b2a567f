package oracle.bali.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.UIResource;
import javax.swing.text.JTextComponent;

import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.util.FocusUtils;

/**
 * The default implementation of a
 * CellInputHandler that integrates a JTextField
 * into a Grid cell. This
 * handler allows a single JTextField to act
 * as the edit control for any cell.
 * <P/>
 * @see CellInputHandler
 * @see Grid
 */
public class TextFieldInputHandler extends CellInputHandler {
  /**
   * Returns the default instance of the <code>TextFieldInputHandler</code>.
   */
  public static CellInputHandler getCellInputHandler() {
    // Shared default instance, created on first request without synchronization.
    if (_sInputHandler == null) {
      _sInputHandler = createTextFieldInputHandler();
    }

    return (_sInputHandler);
  }

  /**
   * Construct a TextFieldInputHandler.
   */
  protected TextFieldInputHandler() {
    this(null);
  }

  /**
   * Construct a TextFieldInputHandler.
   */
  protected TextFieldInputHandler(JTextField textField) {
    super();

    // Initialize the shared JTextField if passed in
    // Otherwise, wait for it to be created through 
    // the call getEditControl()
    if (textField != null) {
      _textField = textField;
      _initTextField(textField);
    }
  }

  /**
   * Initializes the text field.
   */
  private void _initTextField(JTextField textField) {
    // Change what this KeyStroke does. Grid will do something
    // better with this key event.
    KeyStroke enterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
    // One object serves as both document and focus listener.
    Dirty dirtyListener = new Dirty(this);

    // Removing the Enter binding lets the key reach the grid, which commits and moves focus.
    textField.getKeymap().removeKeyStrokeBinding(enterKey);

    // grid also needs to know if the text field has changed
    textField.getDocument().addDocumentListener(dirtyListener);

    // Replace the look-and-feel border with a small left inset.
    if (textField.getBorder() instanceof UIResource) {
      textField.setBorder(new EmptyBorder(0, 2, 0, 0));
    }
    
    // Only listen for focus when the new focus APIs are available
    if (FocusUtils.areNewFocusAPIsAvailable()) {
      // The caret fix on focus gain is applied only where the newer focus APIs exist.
      textField.addFocusListener(dirtyListener);
    }
  }


  /**
   * Retrieves the value entered in the text field.
   * 
   * @return the text of the text field
   */
  public synchronized Object commitEdit(Grid grid, int row, int column) {
    // Get the text field string and pass to Grid.
    JTextField textField = getJTextField();
    return (textField.getText());
  }


  /**
   * Creates a JTextField instance for cell editing.
   */
  protected JTextField createTextField() {
    return (new JTextField());
  }

  /**
   * Factory method for generating a
   * TextFieldInputHandler.
   */
  public static TextFieldInputHandler createTextFieldInputHandler() {
    return (new TextFieldInputHandler());
  }

  /**
   * Factory method for generating a
   * TextFieldInputHandler.
   *
   * @param textField  the text field to use as the edit control
   */
  public static TextFieldInputHandler createTextFieldInputHandler(
    JTextField textField) {
    return (new TextFieldInputHandler(textField));
  }



  /**
   * Starts editing the cell when focus was gained through a mouse event.
   */
  public void focusGained(
    AWTEvent event,
    Grid grid,
    int row,
    int column) {
    if (event instanceof MouseEvent) {
      grid.startCellEdit(row, column);
    }
  }

  /**
  * Retrieves the JTextField control.
  *
  * @return   the JTextField
  */
  public synchronized Component getEditControl(
    Grid grid,
    int row,
    int column) {
    // Lazily creates the shared text field; synchronized so only one is ever created and
    // initialized.
    if (_textField == null) {
      _textField = createTextField();
      _initTextField(_textField);
    }
    return (_textField);
  }

  /**
   * Returns the JTextField control.
   */
  public final JTextField getJTextField() {
    return ((JTextField) getEditControl(null, -1, -1));
  }

  /**
   * Lets the caller know whether the editing control is dirty.
   */
  public boolean isDirty(Grid grid, int row, int column) {
    return (_dirty);
  }

  /**
   * Handles any key events for cell editing.
   */
  public void keyTyped(
    KeyEvent event,
    Grid grid,
    int row,
    int column) {
    super.keyTyped(event, grid, row, column);

    JTextComponent textField = getJTextField();

    // Normally, the selected text is always highlighted so that the
    // newly typed letter will replace it.  However, if there
    // is no editable caret then either nothing will happen or the
    // selected text will get deleted.  So, if the JTextField isn't
    // editable, select the text after a key is typed but don't replace!
    //
    if (textField.isEditable()) {
      char keyChar = event.getKeyChar();

      // Typing starts a fresh value: backspace clears the field, and any other character replaces
      // the whole text.
      if (keyChar == KeyEvent.VK_BACK_SPACE) {
        // Allow "backspace" key to result in empty field.
        textField.setText("");
      } else {
        textField.setText(String.valueOf(keyChar));

        // Place the caret after the typed character.
        if (textField.getText().length() == 1) {
          textField.select(1, 1);
        }
      }
    } else {
      textField.selectAll();
    }

    // Consumed so the keystroke is not inserted a second time by the text field.
    event.consume();
  }

  /**
   * Lets the grid know that a mousePressed has occurred.
   */
  public void mousePressed(
    MouseEvent event,
    Grid grid,
    int column,
    int row) {
    super.mousePressed(event, grid, column, row);

    Cell focusCell = grid.getFocusCell();

    if (focusCell != null &&
        focusCell.row == row && focusCell.column == column) {
      if (SwingUtilities.isLeftMouseButton(event)) {
        grid.startCellEdit(column, row);
      }
    }
  }

  /**
   * Puts the value in the text field.
   *
   * @param obj string that gets put into text field
   */
  public void startEdit(
    Grid grid,
    int row,
    int column,
    Object obj) {
    JTextComponent textField = getJTextField();

    // A non-String value throws ClassCastException; null clears the field.
    textField.setText((String) obj);

    if (obj != null) {
      // Select the whole text
      textField.selectAll();
    }

    // Reset our dirty flag
    _dirty = false;
  }

  /**
   * Notification to this object that the UI is changing.
   * Most clients will never have to call this method.
   */
  public void updateUI() {
    if (_textField != null) {
      SwingUtilities.updateComponentTreeUI(_textField);
    }
  }


  ///////////  Inner Class

  private static class Dirty extends FocusAdapter
    implements DocumentListener {
    Dirty(TextFieldInputHandler owner) {
      super();
      _owner = owner;
    }

    /**
     * Places the caret after a single character when focus is gained.
     */
    public void focusGained(FocusEvent e) {
      JTextField field = (JTextField) e.getSource();

      // After typing a first character the field may gain focus with that character selected;
      // moving the caret keeps the next keystroke from replacing it.
      if (field.getText().length() == 1) {
        // Touch the caret
        field.select(1, 1);
      }
    }

    /**
     * Notification that an attribute of the document has changed.
     * <p>
     * @param e  the document event that occurred
     */
    public void changedUpdate(DocumentEvent e) {
      // no-op
    }

    /**
     * Insertions and removals both count as edits; attribute changes do not.
     */
    public void insertUpdate(DocumentEvent e) {
      _owner._dirty = true;
    }

    public void removeUpdate(DocumentEvent e) {
      _owner._dirty = true;
    }

    private final TextFieldInputHandler _owner;
  }


  //////////  private data

  boolean _dirty;

  private JTextField _textField;
  private static TextFieldInputHandler _sInputHandler;
}
