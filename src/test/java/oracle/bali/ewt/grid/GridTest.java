package oracle.bali.ewt.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.table.TableEditListener;
import oracle.bali.ewt.table.TableEvent;

import org.junit.Test;

public class GridTest
{
  private ArrayTwoDModel _model;
  private Grid _grid;

  private void _show()
  {
    // The grid has 3 columns and 4 rows, and each cell reads "c<column>r<row>".
    _model = new ArrayTwoDModel(3, 4);
    for (int c = 0; c < 3; c++)
      for (int r = 0; r < 4; r++)
        _model.setData(c, r, "c" + c + "r" + r);
    _grid = new Grid(_model);
    _grid.setDefaultColumnWidth(50);
    _grid.setDefaultRowHeight(20);
    JFrame frame = new JFrame();
    frame.add(_grid);
    frame.setSize(300, 200);
    frame.setVisible(true);
    // Layout happens before any events are dispatched, so positions and hit tests are known.
    frame.validate();
  }

  private void _press(int column, int row, int modifiers)
  {
    // The point is 5 px inside the cell, converted from grid coordinates to component coordinates.
    Point p = _grid.convertCanvasToOuter(_grid.getColumnPosition(column) + 5,
                                         _grid.getRowPosition(row) + 5);
    // A press followed by a release makes a click, dispatched straight to the grid without a real
    // mouse.
    for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
      _grid.dispatchEvent(new MouseEvent(_grid, id, 0,
                                         modifiers | InputEvent.BUTTON1_DOWN_MASK,
                                         p.x, p.y, 1, false, MouseEvent.BUTTON1));
  }

  /**
   * Job: a Grid shows the cells of its TwoDModel, each painted with the
   * cell's data at the cell's place.
   */
  @Test
  public void gridShowsModelCells() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      _show();
      assertEquals(3, _grid.getColumnCount());
      // With 50 px columns x 75 falls in column 1, and with 20 px rows y 45 falls in row 2.
      assertEquals(1, _grid.getColumnAt(75));
      assertEquals(2, _grid.getRowAt(45));
      PaintContext pc = _grid.getCellPaintContext(1, 2);
      assertEquals("c1r2", pc.getPaintData(PaintContext.LABEL_KEY));
      assertEquals(new Cell(1, 2), pc.getPaintData("Cell"));

      // Inserting a column at 0 shifts the old columns right, so position 1 now shows the data of
      // the old column 0.
      _model.addColumns(0, 1);
      assertEquals(4, _grid.getColumnCount());
      assertEquals("c0r2", _grid.getCellPaintContext(1, 2).getPaintData(null));
    });
  }

  /**
   * Job: a Grid selects cells with the mouse and the keys: a click selects
   * the cell, shift extends the range from the anchor, and the arrow keys
   * move the focus and the selection.
   */
  @Test
  public void gridSelectsCellsRowsAndColumns() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      _show();
      _grid.setGridSelectionManager(new GeneralGridSelectionManager(2, 2, 2));
      _press(0, 0, 0);
      assertEquals(new Cell(0, 0), _grid.getFocusCell());
      assertTrue(_grid.getSelection().containsCell(0, 0));

      // Shift extends from the anchor (0, 0) to (1, 2), covering columns 0 to 1 and rows 0 to 2.
      _press(1, 2, InputEvent.SHIFT_DOWN_MASK);
      assertTrue(_grid.getSelection().containsCell(1, 1));
      assertFalse(_grid.getSelection().containsCell(2, 1));

      // Down moves the focus from (1, 2) to (1, 3) and replaces the range with that single cell.
      _grid.dispatchEvent(new KeyEvent(_grid, KeyEvent.KEY_PRESSED, 0, 0,
                                       KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
      assertEquals(new Cell(1, 3), _grid.getFocusCell());
      assertEquals(new Cell(1, 3), _grid.getSelection().getSingleCell());
    });
  }

  /**
   * Job: a Grid edits a cell in place: F2 shows the input handler's text
   * field over the cell, and Enter stores the typed text in the model and
   * tells the edit listeners.
   */
  @Test
  public void gridEditsCell() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      _show();
      _grid.setDefaultInputHandler(TextFieldInputHandler.createTextFieldInputHandler());
      // edited[0] counts cellEditing calls, and edited[1] holds the row of the last cellEdited.
      final int[] edited = new int[2];
      _grid.addEditListener(new TableEditListener()
      {
        public void cellEditing(TableEvent e) { edited[0]++; }
        public void cellEdited(TableEvent e) { edited[1] = e.getRow(); }
      });
      _press(1, 3, 0);
      _grid.dispatchEvent(new KeyEvent(_grid, KeyEvent.KEY_PRESSED, 0, 0,
                                       KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED));
      assertTrue(_grid.isEditing());
      // While editing, the editor component is the grid's first child.
      JTextField field = (JTextField)_grid.getComponent(0);
      assertEquals("c1r3", field.getText());
      // The text field sits at the cell's top-left corner.
      assertEquals(_grid.convertCanvasToOuter(_grid.getColumnPosition(1), _grid.getRowPosition(3)),
                   field.getLocation());

      field.setText("new");
      field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0,
                                       KeyEvent.VK_ENTER, '\n'));
      assertFalse(_grid.isEditing());
      assertEquals("new", _model.getData(1, 3));
      assertEquals(1, edited[0]);
      assertEquals(3, edited[1]);
    });
  }

  /**
   * An edit listener that cancels the change keeps the model's value;
   * Escape drops the edit.
   */
  @Test
  public void cancelledEditsLeaveTheModel() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      _show();
      _grid.setDefaultInputHandler(TextFieldInputHandler.createTextFieldInputHandler());
      _grid.addEditListener(new TableEditListener()
      {
        // Only edits in column 0 are cancelled.
        public void cellEditing(TableEvent e) { if (e.getColumn() == 0) e.cancel(); }
        public void cellEdited(TableEvent e) { }
      });
      _grid.startCellEdit(0, 0);
      ((JTextField)_grid.getComponent(0)).setText("x");
      // A cancelled edit fails to commit, and the model keeps its old value.
      assertFalse(_grid.commitCellEdit());
      assertEquals("c0r0", _model.getData(0, 0));

      _grid.startCellEdit(1, 0);
      JTextField field = (JTextField)_grid.getComponent(0);
      field.setText("y");
      field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0,
                                       KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
      assertFalse(_grid.isEditing());
      assertEquals("c1r0", _model.getData(1, 0));
    });
  }

  /**
   * Hidden columns and rows take no room and are skipped by the visible
   * column and row lookups; removing the focus cell's row drops it.
   */
  @Test
  public void hiddenColumnsAndRemovedRows() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      _show();
      // A width of 0 hides column 1.
      _grid.setColumnWidth(1, 0);
      assertEquals(_grid.getColumnPosition(1), _grid.getColumnPosition(2));
      assertEquals(2, _grid.getNextVisibleColumn(0));
      assertEquals(0, _grid.getPreviousVisibleColumn(2));
      // Column 1 is hidden, so column 2 starts at x 50 and x 60 falls in column 2.
      assertEquals(2, _grid.getColumnAt(60));

      _grid.requestFocus(2, 3, null);
      // Rows 2 and 3 go, taking the focus cell (2, 3) with them and leaving two rows of 20 px.
      _model.removeRows(2, 2);
      assertNull(_grid.getFocusCell());
      assertEquals(_grid.getRowPosition(1) * 2, _grid.getRowGeometryManager().getTotalSize());
    });
  }

  /**
   * A combo box edits a cell holding a number and shows that number.
   */
  @Test
  public void comboBoxEditsNumberCell() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      _show();
      // The Integer 7 equals the combo item 7, so the combo box selects it.
      _model.setData(0, 0, 7);
      _grid.setDefaultInputHandler(new ComboBoxInputHandler(new Object[] { 7, 8 }));
      _grid.startCellEdit(0, 0);
      assertEquals(7, ((JComboBox)_grid.getComponent(0)).getSelectedItem());
    });
  }
}
