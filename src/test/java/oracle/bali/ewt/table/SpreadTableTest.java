/*
 * Builds a 3-column, 4-row SpreadTable in a frame and feeds synthetic mouse events to its headers
 * to check layout, column resizing, a listener that cancels row resizing, and the link between
 * header and grid selection. _show rebuilds the shared _table for each test and records listener
 * calls in _events.
 */
package oracle.bali.ewt.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.selection.OneDSelection;

import org.junit.Test;

public class SpreadTableTest
{
  /**
   * Set by _show at the start of each test; JUnit makes a new instance per test, so _events also
   * starts empty each time.
   */
  private SpreadTable _table;
  private final List<String> _events = new ArrayList<String>();

  private void _show()
  {
    _table = new SpreadTable();
    ArrayOneDModel columns = new ArrayOneDModel(3);
    for (int i = 0; i < 3; i++)
      columns.setData(i, "Col " + i);
    // The grid model's sizes match the 3 column and 4 row header models.
    _table.setModels(new ArrayTwoDModel(3, 4), columns, new ArrayOneDModel(4));
    // Width 50, header height 20 and row header width 30 fix the numbers below: the grid sits 30
    // right and 20 down of the inner bounds, and column 1 spans 50 to 99.
    _table.setDefaultColumnWidth(50);
    _table.setColumnHeaderHeight(20);
    _table.setRowHeaderWidth(30);
    _table.addResizeListener(new TableResizeListener()
    {
      public void columnResizing(TableEvent e) { _events.add("resizing " + e.getColumn()); }
      public void columnResized(TableEvent e) { _events.add("resized " + e.getColumn()); }
      // Cancelling here vetoes every row resize, which the second test relies on.
      public void rowResizing(TableEvent e) { e.cancel(); }
      public void rowResized(TableEvent e) { _events.add("row resized"); }
    });
    JFrame frame = new JFrame();
    frame.add(_table);
    frame.setSize(300, 200);
    frame.setVisible(true);
    frame.validate();
  }

  private void _mouse(Header header, int id, int x, int y)
  {
    // Positions are given in the header's canvas space and converted before the event is
    // dispatched on the header.
    Point p = header.convertCanvasToOuter(x, y);
    // Button 1 held with a click count of 1, so each event reads as a left-button press, drag or
    // release.
    header.dispatchEvent(new MouseEvent(header, id, 0, InputEvent.BUTTON1_DOWN_MASK,
                                        p.x, p.y, 1, false, MouseEvent.BUTTON1));
  }

  /**
   * Job: a SpreadTable shows its column and row headers beside the grid,
   * lined up with its columns, and the user resizes a column by dragging
   * the edge of its header item, which the resize listeners hear of.
   */
  @Test
  public void tableShowsHeadersAndResizesColumns() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      _show();
      Header columns = _table.getColumnHeader();
      assertEquals(_table.getInnerBounds().x + 30, _table.getGrid().getX());
      assertEquals(_table.getInnerBounds().y + 20, _table.getGrid().getY());
      assertEquals(columns.getX(), _table.getGrid().getX());
      // x 75 falls in column 1, which covers 50 to 99 at width 50.
      assertEquals(1, columns.getItemAt(75, 5));
      assertEquals("Col 1", columns.getItemPaintContext(1).getPaintData(null));

      // Column 2 starts at 100, the right edge of column 1; pressing there grabs that edge.
      int edge = _table.getGrid().getColumnPosition(2);
      _mouse(columns, MouseEvent.MOUSE_PRESSED, edge, 5);
      _mouse(columns, MouseEvent.MOUSE_DRAGGED, edge + 30, 5);
      _mouse(columns, MouseEvent.MOUSE_RELEASED, edge + 30, 5);
      // Dragging the edge 30 pixels widens column 1 from 50 to 80 and moves column 2's start by
      // the same 30.
      assertEquals(80, _table.getGrid().getColumnWidth(1));
      assertEquals(edge + 30, _table.getGrid().getColumnPosition(2));
      assertEquals("[resizing 1, resized 1]", _events.toString());
    });
  }

  /**
   * A cancelled resizing leaves the row as it was; selecting a header item
   * selects the grid's column, and the grid's selection shows in the
   * headers.
   */
  @Test
  public void cancelledResizeAndHeaderSelection() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      _show();
      Header rows = _table.getRowHeader();
      int height = _table.getRowHeight(0);
      // Pressing at y equal to row 0's height hits its bottom edge; the drag would resize it, but
      // the listener cancels.
      _mouse(rows, MouseEvent.MOUSE_PRESSED, 5, height);
      _mouse(rows, MouseEvent.MOUSE_DRAGGED, 5, height + 30);
      assertEquals(height, _table.getRowHeight(0));

      // x 110 lies in column 2 (100 to 149); selecting its header item selects the whole column,
      // down to cell 2,3 in the last row.
      _mouse(_table.getColumnHeader(), MouseEvent.MOUSE_PRESSED, 110, 5);
      assertTrue(_table.getGrid().getSelection().containsColumn(2));
      assertTrue(_table.getGrid().getSelection().containsCell(2, 3));

      try
      {
        // setSelection declares PropertyVetoException, which the Runnable lambda cannot throw, so
        // it is rethrown as an AssertionError to fail the test.
        _table.getGrid().setSelection(new oracle.bali.ewt.selection.TwoDSelection(
          null, new OneDSelection(1)));
      }
      catch (java.beans.PropertyVetoException e)
      {
        throw new AssertionError(e);
      }
      // Selecting row 1 in the grid shows as row header item 1 and leaves the column header with
      // nothing selected.
      assertEquals(1, rows.getSelection().getSingleItem());
      assertTrue(_table.getColumnHeader().getSelection().isEmpty());
    });
  }
}
