package oracle.bali.ewt.pivot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.selection.TwoDSelection;

import org.junit.Test;

public class PivotTableTest
{
  private PivotTable _table;
  /**
   * JUnit makes a new instance per test, so each test starts with an empty event list.
   */
  private final List<String> _events = new ArrayList<String>();

  private void _show()
  {
    // 3 data columns by 2 data rows; the column axis has 2 levels, the row
    // axis 1 level
    _table = new PivotTable(new ArrayTwoDModel(3, 2), new ArrayTwoDModel(3, 2),
                            new ArrayTwoDModel(1, 2));
    _table.setSwapAllowed(true);
    _table.setDefaultColumnWidth(50);
    _table.setDefaultRowHeight(20);
    _table.addPivotListener(new PivotListener()
    {
      public void pivot(PivotEvent e) { _events.add("pivot " + _describe(e)); }
      public void swap(PivotEvent e) { _events.add("swap " + _describe(e)); }
    });
  }

  private String _describe(PivotEvent e)
  {
    // Every event must carry the table that fired it.
    assertSame(_table, e.getPivotTable());
    return _name(e.getSourcePivotHeader()) + e.getSourceIndex() + "->" +
           _name(e.getDestinationPivotHeader()) + e.getDestinationIndex();
  }

  private String _name(PivotHeader h)
  {
    // Any header other than the column header is reported as "row".
    return (h == _table.getColumnPivotHeader()) ? "column" : "row";
  }

  private void _mouse(Header header, int id, int x, int y)
  {
    // Events are dispatched in outer coordinates, so canvas points are converted first.
    Point p = header.convertCanvasToOuter(x, y);
    header.dispatchEvent(new MouseEvent(header, id, 0, InputEvent.BUTTON1_DOWN_MASK,
                                        p.x, p.y, 1, false, MouseEvent.BUTTON1));
  }

  /**
   * Job: a PivotTable pivots the levels of its pivot headers: a drop below
   * the middle of a level inserts after it, one over the middle of a level
   * swaps with it, and the table tells its PivotListeners; resizing a
   * level's selector reaches the PivotHeaderResListeners as PivotHeader
   * events.
   */
  @Test
  public void pivotTablePivotsAndSwapsLevels() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      _show();
      PivotHeader columns = _table.getColumnPivotHeader();
      PivotHeader rows = _table.getRowPivotHeader();
      // In the column pivot header the level selectors are the row header, one item per level: 2.
      assertSame(columns.getRowHeader(), columns.getHeader());
      assertEquals(2, columns.getHeader().getItemCount());

      Grid levels = columns.getGrid();
      // 2 pixels above the bottom of level 1, in the lower half of the last level.
      Point lowerHalf = levels.convertCanvasToOuter(10, levels.getRowPosition(1) +
                                                    levels.getRowHeight(1) - 2);
      assertFalse(columns.isSwap(lowerHalf, false));
      // A drop in the lower half of level 1 inserts after it, at index 2, and is not a swap.
      assertEquals(2, columns.getDropIndex(lowerHalf, false, false));
      // The middle of level 0 counts as a swap with level 0.
      Point middle = levels.convertCanvasToOuter(10, levels.getRowHeight(0) / 2);
      assertTrue(columns.isSwap(middle, false));
      assertEquals(0, columns.getDropIndex(middle, false, true));

      // Fired directly; the listener records them in firing order.
      columns.firePivotEvent(rows, 0, columns, 2);
      columns.fireSwapEvent(columns, 1, rows, 0);
      assertEquals("[pivot row0->column2, swap column1->row0]", _events.toString());

      _table.addPivotHeaderResListener(new PivotHeaderResListener()
      {
        public void headerColumnResizing(PivotHeaderEvent e) { }
        public void headerColumnResized(PivotHeaderEvent e) { }
        public void headerRowResizing(PivotHeaderEvent e) { _events.add("resizing " + e.getRow()); }
        public void headerRowResized(PivotHeaderEvent e) { _events.add("resized " + e.getRow()); }
      });
      Header selectors = columns.getHeader();
      // The press lands on the boundary after selector 0, which starts a resize of item 0.
      int edge = selectors.getItemSize(0);
      _mouse(selectors, MouseEvent.MOUSE_PRESSED, 5, edge);
      assertEquals(0, columns.getHeaderResizeItem());
      _mouse(selectors, MouseEvent.MOUSE_DRAGGED, 5, edge + 10);
      _mouse(selectors, MouseEvent.MOUSE_RELEASED, 5, edge + 10);
      assertEquals(-1, columns.getHeaderResizeItem());
      // Dragging the boundary down 10 pixels makes level 0 that much taller.
      assertEquals(edge + 10, levels.getRowHeight(0));
      // Indexes 2 and 3 follow the pivot and swap entries recorded above.
      assertEquals("resizing 0", _events.get(2));
      assertEquals("resized 0", _events.get(3));
    });
  }

  /**
   * The pivot headers' columns and rows stay one separator wider than the
   * data grid's, so they line up with its cells; a selection in the data
   * grid becomes the table's "selection", which a vetoing listener keeps.
   */
  @Test
  public void headersLineUpAndSelectionIsVetoable() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      _show();
      Grid grid = _table.getPivotGrid().getGrid();
      grid.setVerticalSeparatorPainter(new AbstractPainter()
      {
        // A separator at least 2 pixels wide between the data columns.
        public Dimension getMinimumSize(PaintContext c) { return new Dimension(2, 2); }
        public void paint(PaintContext c, Graphics g, int x, int y, int w, int h) { }
      });
      _table.setColumnWidth(1, 70);
      Grid columnLevels = _table.getColumnPivotHeader().getGrid();
      // The header column is one separator wider than the data column: 70 + 2 = 72.
      assertEquals(72, columnLevels.getColumnWidth(1));
      // Column 2 starts at the same position in both, so headers and cells line up.
      assertEquals(grid.getColumnPosition(2), columnLevels.getColumnPosition(2));

      final List<Object> selections = new ArrayList<Object>();
      _table.addPropertyChangeListener(PivotTable.PROPERTY_SELECTION,
                                       (PropertyChangeEvent e) -> selections.add(e.getNewValue()));
      try
      {
        // Column 2, row 1 of the data grid.
        grid.setSelection(new TwoDSelection(2, 1));
        PivotTableSelection s = (PivotTableSelection)selections.get(selections.size() - 1);
        assertTrue(s.getGridSelection().containsCell(2, 1));

        _table.addVetoableChangeListener((PropertyChangeEvent e) -> {
          // From here on every selection change is vetoed.
          throw new PropertyVetoException("no", e);
        });
        // Vetoed; the PropertyVetoException is caught below.
        grid.setSelection(new TwoDSelection(0, 0));
      }
      catch (PropertyVetoException e)
      {
        // expected from the second selection
      }
      // The vetoed selection leaves the earlier one in place.
      assertTrue(grid.getSelection().containsCell(2, 1));
      assertFalse(grid.getSelection().containsCell(0, 0));
    });
  }

  /**
   * A double click on a member asks the pivot table's drill listeners to
   * drill it, with the member's column and data.
   */
  @Test
  public void doubleClickRequestsDrill() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      _show();
      PivotHeader columns = _table.getColumnPivotHeader();
      // Column 2, level row 1 of the column header holds "Q3"; the click below hits that cell.
      columns.getModel().setData(2, 1, "Q3");
      _table.addDrillListener(new DrillListener()
      {
        public void headerCellDrillRequest(DrillEvent e)
        {
          // The header reports that it is drilling while the request is delivered.
          assertTrue(((PivotHeader)e.getSource()).isDrilling());
          _events.add("drill " + e.getCell() + " " + e.getData());
        }
        public void headerCellDrill(DrillEvent e) { }
      });
      Grid grid = columns.getGrid();
      // 3 pixels inside the cell at column 2, row 1.
      Point p = grid.convertCanvasToOuter(grid.getColumnPosition(2) + 3,
                                          grid.getRowPosition(1) + 3);
      // A click count of 2 makes this a double click.
      grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_CLICKED, 0, 0,
                                        p.x, p.y, 2, false, MouseEvent.BUTTON1));
      assertEquals("[drill 2 Q3]", _events.toString());
    });
  }

  /** Counts the dark pixels of the image from x, y to its right and bottom edges, or to y1. */
  private static int _ink(BufferedImage image, int x, int y, int y1)
  {
    // A pixel counts as ink when bit 0x80 of its blue channel is clear, which is never true on the
    // white background.
    int ink = 0;
    for (int i = x; i < image.getWidth(); i++)
      for (int j = y; j < y1; j++)
        if ((image.getRGB(i, j) & 0x80) == 0)
          ink++;
    return ink;
  }

  /**
   * Job: a PivotTable prints a page through its pivot headers and its
   * pivot grid, so the members show above the values and the values below
   * them; a larger table has a larger document.
   */
  @Test
  public void pivotTablePrintsHeadersAndValues() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      _show();
      for (int c = 0; c < 3; c++)
      {
        _table.getColumnModel().setData(c, 0, "Q" + c);
        // Member names go in level 0 of the column model, and each value is 100 * column + row,
        // e.g. 201 at column 2, row 1.
        for (int r = 0; r < 2; r++)
          _table.getGridModel().setData(c, r, Integer.valueOf(100 * c + r));
      }
      JFrame frame = new JFrame();
      frame.add(_table);
      frame.setSize(300, 200);
      frame.setVisible(true);
      // Showing and validating the frame gives the headers and grid the sizes that printPage and
      // the offsets below use.
      frame.validate();

      BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
      Graphics g = image.getGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, 300, 200);
      g.setClip(0, 0, 300, 200);
      _table.printPage(_table.getPrintPaintContext(g), new Hashtable(), g);

      PivotGrid grid = _table.getPivotGrid();
      // x is where the data columns start, past the row pivot header and the grid's row header.
      int x = _table.getRowPivotHeader().getWidth() + grid.getRowHeaderWidth();
      int y = _table.getColumnPivotHeader().getHeight();
      // Members print above the column pivot header's bottom edge, and values below the grid's
      // column header.
      assertTrue(_ink(image, x, 0, y) > 0);
      assertTrue(_ink(image, x, y + grid.getColumnHeaderHeight(), 200) > 0);

      Dimension small = _table.getDocumentSize(null, new Hashtable());
      // 6 columns by 5 rows against the 3 by 2 of _show.
      Dimension large = new PivotTable(new ArrayTwoDModel(6, 5), new ArrayTwoDModel(6, 2),
                                       new ArrayTwoDModel(1, 5)).getDocumentSize(null, new Hashtable());
      assertTrue(large.width > small.width && large.height > small.height);
      frame.dispose();
    });
  }

  /**
   * Job: a PagingComponent pages through the values of its page items, and
   * an item pivoted onto it reaches its PagingPivotListeners.
   */
  @Test
  public void pagingComponentPagesAndPivots() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      ArrayOneDModel years = new ArrayOneDModel(3);
      years.setData(0, "2001");
      years.setData(1, "2002");
      years.setData(2, "2003");
      PageItem year = new PageItem("Year", years);
      // A page item with no values.
      PageItem region = new PageItem("Region", new ArrayOneDModel(0));
      PagingComponent paging = new PagingComponent(new PageItem[] { year, region });
      paging.addPivotListener(new PagingPivotListener()
      {
        public void pivot(PagingPivotEvent e) { _events.add("pivot " + e.getSourceIndex() + "->" + e.getDestinationIndex()); }
        public void swap(PagingPivotEvent e) { _events.add("swap"); }
      });

      // Index 2 is the third value, "2003".
      year.setSelectedIndex(2);
      assertEquals("2003", year.getSelectedValue());
      paging.setSelectedItem(region);
      assertSame(region, paging.getSelectedItem());

      // Moving item 1 to position 0; the listener sees the indexes as given.
      paging.firePivotEvent(paging, 1, paging, 0);
      assertEquals("[pivot 1->0]", _events.toString());
    });
  }

  /**
   * Removing the value just before the selected one keeps the same value selected.
   */
  @Test
  public void pageItemKeepsSelectionWhenEarlierValueIsRemoved() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      ArrayOneDModel years = new ArrayOneDModel(3);
      years.setData(0, "2001");
      years.setData(1, "2002");
      years.setData(2, "2003");
      PageItem year = new PageItem("Year", years);
      year.setSelectedIndex(2);
      // Removing "2002" moves "2003" from index 2 to 1; the selection moves with it.
      years.removeItems(1, 1);
      assertEquals("2003", year.getSelectedValue());
    });
  }
}
