package oracle.bali.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.UIResource;

import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.spinBox.ArraySpinBoxModel;
import oracle.bali.ewt.spinBox.NumericSpinBoxModel;
import oracle.bali.ewt.spinBox.SpinBox;
import oracle.bali.ewt.spinBox.SpinBoxModel;
import oracle.bali.ewt.spinBox.SpinBuddy;

/**
 * <code>SpinBoxInputHandler</code> that integrates a SpinBox into a Grid cell.
 * This handler allows a single SpinBox to act as the edit control for any
 * cell.
 */

public class SpinBoxInputHandler extends CellInputHandler {
  /**
   * Thrown by no shown code; setModelValue silently leaves unrecognized model types unchanged, so
   * subclasses with other models must override it.
   */
  private static final String _ASSERT_STRING =
    "SpinBoxInputHandler.setModelValue() does not recognize the SpinBoxModel." +
    "  Clients must override this method to initialize their SpinBoxModel class.";

  /**
   * Never assigned or read in this class.
   */
  private KeyListener _keyListener;
  private SpinBox _spinBox;
  /**
   * Set only while startEdit loads a cell value, so programmatic model changes do not mark the
   * cell dirty.
   */
  private boolean _ignoreStateChange = false;
  /**
   * Package-visible so the listener and setModelValue can flag edits; never reset to false here,
   * so it stays true after the first user change.
   */
  boolean _dirty;

  /**
   * Marks the handler dirty on every spin box change except those made while _ignoreStateChange is
   * set.
   */
  private class Dirty implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      if (!_ignoreStateChange)
        _dirty = true;
    }
  }


  /**
   * Constructs the handler
   */
  public SpinBoxInputHandler() {
    this(null);
  }

  /**
   * Constructs the handler with the given spin box
   */
  public SpinBoxInputHandler(SpinBox spinBox) {
    super();

    // A null spin box defers creation to getEditControl, which calls createSpinBox on first use.
    if (spinBox != null) {
      _spinBox = spinBox;
      _initSpinBox(_spinBox);
    }
  }

  private void _initSpinBox(SpinBox spinBox) {
    // Replace the look-and-feel border with a small left inset.
    if (spinBox.getBorder() instanceof UIResource) {
      spinBox.setBorder(new EmptyBorder(0, 2, 0, 0));
    }

    // Every spin box, supplied or created, gets exactly one dirty listener, because _initSpinBox
    // runs once per instance.
    spinBox.addChangeListener(new Dirty());
  }


  /**
   * Retrieves the value entered in the edit control.
   *
   * @param grid   the grid that the SpinBoxInputHandler is being used for
   * @param row    the row that the cell is in
   * @param column the column that the cell is in
   * @return the value entered in the edit control
   */
  public synchronized Object commitEdit(Grid grid, int row, int column) {
    SpinBox spinBox = getSpinBox(grid, row, column);

    return spinBox.getValue();
  }

  /**
   * Constructs the spin box
   */
  protected SpinBox createSpinBox() {
    return (new SpinBox());
  }

  /**
   * <code>focusGained</code> starts editing the cell when focus
   * was gained through a mouse event.
   *
   * @param event  the event that caused the "focusGained"
   * @param grid   the grid that the SpinBoxInputHandler is being used for
   * @param row    the row the cell is in
   * @param column the column the cell is in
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
   * Retrieves the spin box.
   *
   * @param grid   the grid that the SpinBoxInputHandler is being used for
   * @param row    the row that the cell is in
   * @param column the column that the cell is in
   */
  public synchronized Component getEditControl(
    Grid grid,
    int row,
    int column) {
      // Lazily creates the single shared spin box; synchronized so two callers cannot each create
      // and initialize one.
      if (_spinBox == null) {
        _spinBox = createSpinBox();
        _initSpinBox(_spinBox);
      }
      return _spinBox;
    }

  /**
   * Appends the spin buddy after the inherited focusable components so focus traversal also
   * reaches the buddy.
   */
  public Component[] getFocusableComponents(Grid grid, int row, int column) {
    Component[] components = super.getFocusableComponents(grid, row, column);
    Component[] allComponents = new Component[components.length + 1];
    SpinBox spinBox = getSpinBox(grid, row, column);
    for(int i=0; i<components.length; i++) {
      allComponents[i] = components[i];
    }
    allComponents[components.length] = (Component) spinBox.getSpinBuddy();
    return allComponents;
 }

  public SpinBoxModel getModel() {
    // Grid, row and column are ignored by getEditControl, so null and -1 are safe placeholders
    // here.
    SpinBox spinBox = getSpinBox(null, -1, -1);
    return spinBox.getModel();
  }

  /**
   * Retrieves the spin box control.
   *
   * @param grid   the grid that the SpinBoxInputHandler is being used for
   * @param row    the row of the cell that is being modified
   * @param column the column of the cell that is being modified
   */
  public SpinBox getSpinBox(Grid grid, int row, int column) {
    return (SpinBox) getEditControl(grid, row, column);
  }

   public SpinBuddy getSpinBuddy() {
    SpinBox spinBox = getSpinBox(null, -1, -1);
    return spinBox.getSpinBuddy();
   }

  /**
   * @param grid   the grid being interacted with
   * @param row    the row of the cell being interracted with
   * @param column the column of the cell being interracted with
   */
  public boolean isDirty(Grid grid, int row, int column) {

    return _dirty;
  }

  /**
   * Lets the grid know that a mousePressed has occurred.
   */
  public void mousePressed(
    MouseEvent event,
    Grid grid,
    int column,
    int row) {
    // Parameters arrive as column then row, the reverse of most methods here, and are passed on in
    // that order.
    super.mousePressed(event, grid, column, row);

    Cell focusCell = grid.getFocusCell();

    if (focusCell != null &&
        focusCell.row == row && focusCell.column == column) {
      if (SwingUtilities.isLeftMouseButton(event)) {
        grid.startCellEdit(column, row);
      }
    }
  }



  public void setModel(SpinBoxModel model) {
    SpinBox spinBox = getSpinBox(null, -1, -1);
    spinBox.setModel(model);
  }

  /**
   * Sets the value of a given model.
   *
   * @param model  the model to modify
   * @param value  the value to set
   */
  protected void setModelValue(SpinBoxModel model, Object value) {
    // Array models match by identity or equals; an unmatched or null-mismatched value falls back
    // to index 0 and counts as an edit.
    if (model instanceof ArraySpinBoxModel) {
      ArraySpinBoxModel arrayModel = (ArraySpinBoxModel) model;

      Object[] array = arrayModel.getArray();
      for (int i = 0; i < array.length; i++) {
      if (value == array[i] ||
         (value != null && array[i] != null && value.equals(array[i]))) {

          arrayModel.setIndex(i);
          return;
        }
      }

      // Falls back to the first entry and marks dirty, so committing writes a value that differs
      // from the original.
      arrayModel.setIndex(0);
      _dirty = true;

    } else if (model instanceof NumericSpinBoxModel) {
      NumericSpinBoxModel nModel = (NumericSpinBoxModel) model;

      // Non-numeric or null values become 0 and mark dirty; numbers are truncated by intValue, so
      // 2.9 becomes 2.
      if (value == null || !(value instanceof Number)) {
        nModel.setValue(0);
        _dirty = true;
      } else
        nModel.setValue(((Number) value).intValue());

    }

  }



  public void setSpinBuddy(SpinBuddy spinBuddy) {
    SpinBox spinBox = getSpinBox(null, -1, -1);
    spinBox.setSpinBuddy(spinBuddy);
  }

    /**
   * Puts the value in the spin box.
   *
   * @param grid   the grid being interacted with
   * @param row    the row of the cell being edited
   * @param column the column of the cell being edited
   * @param value  what gets put into the spin box
   */
  public void startEdit(
    Grid grid,
    int row,
    int column,
    Object value) {
    SpinBox spinBox = getSpinBox(grid, row, column);

    // Suppress dirty marking while the cell value is loaded; the flag is cleared again after
    // setModel.
    _ignoreStateChange = true;

    SpinBoxModel model = spinBox.getModel();
    setModelValue(model, value);

    // Setting the same model back makes the spin box refresh its display from the updated model.
    spinBox.setModel(model);

    _ignoreStateChange = false;
  }
}
