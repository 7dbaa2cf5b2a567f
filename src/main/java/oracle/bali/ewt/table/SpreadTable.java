package oracle.bali.ewt.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import oracle.bali.ewt.elaf.EWTTableUI;
import oracle.bali.ewt.grid.GeometryManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.NullOneDModel;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.scrolling.ScrollableComponent;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.share.event.ListenerManager;

/**
 * A SpreadTable is a Grid with a column Header above it and a row Header
 * beside it.  Each header shares its item sizes with the grid's columns or
 * rows, so resizing a header item resizes the column or row; selecting
 * header items selects the columns or rows.  The table tells its
 * TableResizeListeners and TableEditListeners of the user's changes, and
 * passes on the "selection" property changes of its grid.
 */
public class SpreadTable extends ScrollableComponent implements Accessible
{
  /**
   * Creates a table with empty models.
   */
  public SpreadTable()
  {
    // The layout is set before any add. TableLayout ignores the names given to add and places the
    // parts through the fields.
    setLayout(createLayoutManager());

    // The create methods are called from this constructor, so an override runs before the
    // subclass's own fields are initialized.
    _grid = createGrid(NullTwoDModel.getTwoDModel());
    // A header may be null if its create method returns null; every use of a header checks for
    // that. The grid must not be null.
    _columnHeader = createColumnHeader(new NullOneDModel(0));
    _rowHeader = createRowHeader(new NullOneDModel(0));

    // Each header shares the grid's geometry manager, so header item sizes and grid sizes stay in
    // step.
    if (_columnHeader != null)
      _columnHeader.setGeometryManager(_grid.getColumnGeometryManager());
    if (_rowHeader != null)
      _rowHeader.setGeometryManager(_grid.getRowGeometryManager());

    // One listener serves all parts; dispose removes it from each.
    _grid.addEditListener(_listener);
    _grid.addPropertyChangeListener(_listener);
    _grid.addVetoableChangeListener(_listener);
    add("grid", _grid);

    if (_columnHeader != null)
    {
      _columnHeader.addResizeListener(_listener);
      _columnHeader.addPropertyChangeListener(_listener);
      add("columnHeader", _columnHeader);
    }

    if (_rowHeader != null)
    {
      _rowHeader.addResizeListener(_listener);
      _rowHeader.addPropertyChangeListener(_listener);
      add("rowHeader", _rowHeader);
    }

    // The delegate is installed last, once every part exists.
    updateUI();
  }

  //
  // Parts
  //

  /**
   * Returns the grid of the cells.
   */
  public Grid getGrid()
  {
    return _grid;
  }

  /**
   * Returns the header above the columns.
   */
  public Header getColumnHeader()
  {
    return _columnHeader;
  }

  /**
   * Returns the header beside the rows.
   */
  public Header getRowHeader()
  {
    return _rowHeader;
  }

  /**
   * Creates the grid of the table.
   */
  protected Grid createGrid(TwoDModel model)
  {
    return new Grid(model);
  }

  /**
   * Creates the header above the columns.
   */
  protected Header createColumnHeader(OneDModel model)
  {
    return new Header(model, Header.HORIZONTAL);
  }

  /**
   * Creates the header beside the rows.
   */
  protected Header createRowHeader(OneDModel model)
  {
    return new Header(model, Header.VERTICAL);
  }

  /**
   * Creates the layout that places the headers, the grid and the corner.
   */
  protected LayoutManager createLayoutManager()
  {
    return new TableLayout();
  }

  /**
   * Sets the models of the grid and of the column and row headers; null
   * stands for an empty model.
   */
  public void setModels(TwoDModel gridModel,
                        OneDModel columnModel,
                        OneDModel rowModel)
  {
    _grid.setModel(gridModel);
    if (_columnHeader != null)
      _columnHeader.setModel(columnModel);
    if (_rowHeader != null)
      _rowHeader.setModel(rowModel);

    invalidateCanvas();
    _updateGeometry();
  }

  /**
   * Returns the component in the given corner, keyed like the corners of
   * a JScrollPane, or null.
   */
  public Component getCornerComponent(String key)
  {
    // A null key throws, as the table is a Hashtable.
    return (Component)_corners.get(key);
  }

  /**
   * Puts the component in the given corner, keyed like the corners of a
   * JScrollPane; null empties the corner.
   */
  public void setCornerComponent(String key, Component corner)
  {
    // Setting the same component again removes it, then adds it back.
    Component old = (Component)_corners.remove(key);
    if (old != null)
      remove(old);

    if (corner != null)
    {
      _corners.put(key, corner);
      // The key also serves as the constraint name given to add.
      add(key, corner);
    }

    revalidate();
    repaint();
  }

  //
  // Geometry
  //

  /**
   * Returns the manager of the column widths, shared by the grid and the
   * column header.
   */
  public GeometryManager getColumnGeometryManager()
  {
    return _grid.getColumnGeometryManager();
  }

  /**
   * Returns the manager of the row heights, shared by the grid and the row
   * header.
   */
  public GeometryManager getRowGeometryManager()
  {
    return _grid.getRowGeometryManager();
  }

  /**
   * Returns the width of the column.
   */
  public int getColumnWidth(int column)
  {
    return _grid.getColumnWidth(column);
  }

  /**
   * Sets the width of the column; -1 goes back to the default.
   */
  public void setColumnWidth(int column, int width)
  {
    _grid.setColumnWidth(column, width);
  }

  /**
   * Returns the height of the row.
   */
  public int getRowHeight(int row)
  {
    return _grid.getRowHeight(row);
  }

  /**
   * Sets the height of the row; -1 goes back to the default.
   */
  public void setRowHeight(int row, int height)
  {
    _grid.setRowHeight(row, height);
  }

  /**
   * Returns the width of a column that has none of its own.
   */
  public int getDefaultColumnWidth()
  {
    return _grid.getDefaultColumnWidth();
  }

  /**
   * Sets the width of a column that has none of its own.
   */
  public void setDefaultColumnWidth(int width)
  {
    _grid.setDefaultColumnWidth(width);
  }

  /**
   * Returns the height of a row that has none of its own.
   */
  public int getDefaultRowHeight()
  {
    return _grid.getDefaultRowHeight();
  }

  /**
   * Sets the height of a row that has none of its own.
   */
  public void setDefaultRowHeight(int height)
  {
    _grid.setDefaultRowHeight(height);
  }

  /**
   * Returns the height of the column header: the one set, or else the one
   * the header prefers.
   */
  public int getColumnHeaderHeight()
  {
    // A negative height means unset. Without a header, an unset height reads as 0.
    if (_columnHeaderHeight >= 0 || _columnHeader == null)
      return Math.max(_columnHeaderHeight, 0);
    return _columnHeader.getPreferredHeaderSize();
  }

  /**
   * Sets the height of the column header; -1 goes back to the preferred
   * one.
   */
  public void setColumnHeaderHeight(int height)
  {
    // Any negative value acts like -1. A height of 0 hides the header in layout, even though it
    // still counts as visible.
    _columnHeaderHeight = height;
    invalidateCanvas();
  }

  /**
   * Returns the width of the row header: the one set, or else the one the
   * header prefers.
   */
  public int getRowHeaderWidth()
  {
    if (_rowHeaderWidth >= 0 || _rowHeader == null)
      return Math.max(_rowHeaderWidth, 0);
    return _rowHeader.getPreferredHeaderSize();
  }

  /**
   * Sets the width of the row header; -1 goes back to the preferred one.
   */
  public void setRowHeaderWidth(int width)
  {
    _rowHeaderWidth = width;
    invalidateCanvas();
  }

  /**
   * Returns whether the column header shows.
   */
  public boolean isColumnHeaderVisible()
  {
    // A null header never counts as visible.
    return _columnHeaderVisible && _columnHeader != null;
  }

  /**
   * Sets whether the column header shows.
   */
  public void setColumnHeaderVisible(boolean visible)
  {
    _columnHeaderVisible = visible;
    _updateGeometry();
  }

  /**
   * Returns whether the row header shows.
   */
  public boolean isRowHeaderVisible()
  {
    return _rowHeaderVisible && _rowHeader != null;
  }

  /**
   * Sets whether the row header shows.
   */
  public void setRowHeaderVisible(boolean visible)
  {
    _rowHeaderVisible = visible;
    _updateGeometry();
  }

  /**
   * The canvas holds the grid's canvas and the visible headers.
   */
  protected Dimension layoutCanvas()
  {
    // Example: a grid canvas of 400 by 300, a row header 40 wide and a column header 20 high give
    // 440 by 320.
    Dimension size = _grid.layoutCanvas();
    size.width += _getShownRowHeaderWidth();
    size.height += _getShownColumnHeaderHeight();
    return size;
  }

  public Dimension getMinimumSize()
  {
    // The minimum is the preferred size, so layouts that honor minimums never shrink the table.
    return getPreferredSize();
  }

  //
  // Printing
  //

  /**
   * The document is the grid's, with the visible headers above and beside
   * it.
   */
  public Dimension getDocumentSize(PaintContext context, Dictionary props)
  {
    Dimension size = _grid.getDocumentSize(context, props);
    size.width += _getShownRowHeaderWidth();
    size.height += _getShownColumnHeaderHeight();
    return size;
  }

  /**
   * Returns the part of the document printed on a page that starts at x, y
   * and takes at most width by height: the headers that meet it, and as
   * many whole columns and rows of the grid as fit.
   */
  public Rectangle getPageBounds(PaintContext context, Dictionary props,
                                 int x, int y, int width, int height)
  {
    int rw = _getShownRowHeaderWidth();
    int ch = _getShownColumnHeaderHeight();
    // Headers are printed only on pages that start within them. Example: rw 40, ch 20, a page at
    // 0, 0 of 500 by 400 gives the grid 460 by 380 from 0, 0. A page at x 500 gives the grid 500
    // wide from x 460.
    int left = Math.max(rw - x, 0);
    int top = Math.max(ch - y, 0);
    Rectangle r = _grid.getPageBounds(context, props, x + left - rw,
                                      y + top - ch, width - left,
                                      height - top);
    // The result keeps the page's x and y; only the size comes from the grid.
    return new Rectangle(x, y, r.width + left, r.height + top);
  }

  /**
   * Prints the part of the document that meets the clip of the graphics:
   * the visible headers and the grid, each through its own printPage.
   */
  public void printPage(PaintContext context, Dictionary props, Graphics g)
  {
    Rectangle clip = g.getClipBounds();
    // Without a clip, the whole document is printed.
    if (clip == null)
      clip = new Rectangle(getDocumentSize(context, props));

    // The headers span the grid's document size, not the table's.
    Dimension size = _grid.getDocumentSize(context, props);
    int rw = _getShownRowHeaderWidth();
    int ch = _getShownColumnHeaderHeight();

    if (ch > 0)
      _printPart(_columnHeader, context, props, g, clip,
                 new Rectangle(rw, 0, size.width, ch));
    if (rw > 0)
      _printPart(_rowHeader, context, props, g, clip,
                 new Rectangle(0, ch, rw, size.height));
    _printPart(_grid, context, props, g, clip,
               new Rectangle(rw, ch, size.width, size.height));
  }

  //
  // Scrolling
  //

  /**
   * Returns the first column shown by the grid.
   */
  public int getFirstColumnOnScreen()
  {
    return _grid.getFirstColumnOnScreen();
  }

  /**
   * Scrolls the column to the left edge of the grid's view.
   */
  public void setFirstColumnOnScreen(int column)
  {
    _grid.setFirstColumnOnScreen(column);
  }

  /**
   * Returns the first row shown by the grid.
   */
  public int getFirstRowOnScreen()
  {
    return _grid.getFirstRowOnScreen();
  }

  /**
   * Scrolls the row to the top edge of the grid's view.
   */
  public void setFirstRowOnScreen(int row)
  {
    _grid.setFirstRowOnScreen(row);
  }

  /**
   * Returns whether the grid scrolls by whole columns.
   */
  public boolean getScrollByColumn()
  {
    return _grid.getScrollByColumn();
  }

  /**
   * Sets whether the grid scrolls by whole columns.
   */
  public void setScrollByColumn(boolean scrollByColumn)
  {
    _grid.setScrollByColumn(scrollByColumn);
  }

  /**
   * Returns whether the grid scrolls by whole rows.
   */
  public boolean getScrollByRow()
  {
    return _grid.getScrollByRow();
  }

  /**
   * Sets whether the grid scrolls by whole rows.
   */
  public void setScrollByRow(boolean scrollByRow)
  {
    _grid.setScrollByRow(scrollByRow);
  }

  //
  // Looks
  //

  /**
   * Returns whether the table is drawn with a 3D effect.
   */
  public boolean getDrawRaised()
  {
    return _drawRaised;
  }

  /**
   * Sets whether the table is drawn with a 3D effect.
   */
  public void setDrawRaised(boolean drawRaised)
  {
    _drawRaised = drawRaised;
    repaint();
  }

  //
  // Selection
  //

  /**
   * Returns whether the table may select all its cells at once: when both
   * headers show and the grid has cells.
   */
  protected boolean isSelectAllEnabled()
  {
    return isColumnHeaderVisible() && isRowHeaderVisible() &&
           _grid.getColumnCount() != 0 && _grid.getRowCount() != 0;
  }

  /**
   * Selects every cell of the grid.
   */
  public void selectAll()
    throws PropertyVetoException
  {
    int columns = _grid.getColumnCount();
    int rows = _grid.getRowCount();

    // An empty grid selects nothing and raises no veto.
    if (columns != 0 && rows != 0)
      _grid.setSelection(new TwoDSelection(null, null, new Cell(0, 0),
                                           new Cell(columns - 1, rows - 1)));
  }

  //
  // Events
  //

  /**
   * Adds a listener told of the edits of the cells.
   */
  public void addEditListener(TableEditListener listener)
  {
    _editListeners.addListener(listener);
  }

  /**
   * Removes a listener added with addEditListener.
   */
  public void removeEditListener(TableEditListener listener)
  {
    _editListeners.removeListener(listener);
  }

  /**
   * Adds a listener told when the user resizes a column or a row.
   */
  public void addResizeListener(TableResizeListener listener)
  {
    _resizeListeners.addListener(listener);
  }

  /**
   * Removes a listener added with addResizeListener.
   */
  public void removeResizeListener(TableResizeListener listener)
  {
    _resizeListeners.removeListener(listener);
  }

  /**
   * Tells the resize listeners of the event.
   */
  protected void processResizeEvent(TableEvent event)
  {
    Enumeration e = _resizeListeners.getListeners();

    while (e.hasMoreElements())
    {
      TableResizeListener l = (TableResizeListener)e.nextElement();

      // Ids other than the four resize ids reach no listener.
      switch (event.getID())
      {
        case TableEvent.COLUMN_RESIZING:
          l.columnResizing(event);
          break;
        case TableEvent.COLUMN_RESIZED:
          l.columnResized(event);
          break;
        case TableEvent.ROW_RESIZING:
          l.rowResizing(event);
          break;
        case TableEvent.ROW_RESIZED:
          l.rowResized(event);
          break;
      }
    }
  }

  /**
   * Tells the edit listeners of the event.
   */
  protected void processEditEvent(TableEvent event)
  {
    Enumeration e = _editListeners.getListeners();

    while (e.hasMoreElements())
    {
      TableEditListener l = (TableEditListener)e.nextElement();

      // Any id other than CELL_EDITING is treated as cellEdited.
      if (event.getID() == TableEvent.CELL_EDITING)
        l.cellEditing(event);
      else
        l.cellEdited(event);
    }
  }

  /**
   * Lets go of the listeners on the parts.
   */
  public void dispose()
  {
    // After this the table relays nothing from its parts. The corner components are left in place.
    _grid.removeEditListener(_listener);
    _grid.removePropertyChangeListener(_listener);
    _grid.removeVetoableChangeListener(_listener);

    if (_columnHeader != null)
    {
      _columnHeader.removeResizeListener(_listener);
      _columnHeader.removePropertyChangeListener(_listener);
    }

    if (_rowHeader != null)
    {
      _rowHeader.removeResizeListener(_listener);
      _rowHeader.removePropertyChangeListener(_listener);
    }
  }

  //
  // UI
  //

  public String getUIClassID()
  {
    return "EWTTableUI";
  }

  public void updateUI()
  {
    setUI(UIManager.getUI(this));
  }

  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleJComponent()
      {
        public AccessibleRole getAccessibleRole()
        {
          return AccessibleRole.TABLE;
        }
      };
    }

    return accessibleContext;
  }

  private void _updateGeometry()
  {
    // With any other delegate, only the canvas, layout and paint are refreshed.
    if (ui instanceof EWTTableUI)
      ((EWTTableUI)ui).updateGeometry(this);

    invalidateCanvas();
    revalidate();
    repaint();
  }

  private int _getShownRowHeaderWidth()
  {
    return isRowHeaderVisible() ? getRowHeaderWidth() : 0;
  }

  private int _getShownColumnHeaderHeight()
  {
    return isColumnHeaderVisible() ? getColumnHeaderHeight() : 0;
  }

  // prints the part, placed at bounds in the document, where it meets clip
  private static void _printPart(ScrollableComponent part,
                                 PaintContext context, Dictionary props,
                                 Graphics g, Rectangle clip, Rectangle bounds)
  {
    // A part that misses the clip is not printed at all.
    Rectangle r = clip.intersection(bounds);
    if (r.isEmpty())
      return;

    // A copy is used, so the translate and clip do not carry over into g.
    Graphics pg = g.create();
    pg.translate(bounds.x, bounds.y);
    // The clip is given in the part's own coordinates. Example: clip 0, 0, 500, 400 and grid
    // bounds 40, 20, 460, 380 give 0, 0, 460, 380.
    pg.clipRect(r.x - bounds.x, r.y - bounds.y, r.width, r.height);
    part.printPage(context, props, pg);
    pg.dispose();
  }

  /**
   * Turns the events of the parts into the table's events, and keeps the
   * selection of the headers in step with the grid's.
   */
  private class Listener implements TableEditListener, TableResizeListener,
    PropertyChangeListener, VetoableChangeListener
  {
    public void cellEditing(TableEvent e)
    {
      // Edits go to the edit listeners; size changes go to the resize listeners.
      _relay(e, true);
    }

    public void cellEdited(TableEvent e)
    {
      _relay(e, true);
    }

    public void columnResizing(TableEvent e)
    {
      _relay(e, false);
    }

    public void columnResized(TableEvent e)
    {
      _relay(e, false);
      // A finished resize changes the canvas size, so it is invalidated after the listeners run.
      invalidateCanvas();
    }

    public void rowResizing(TableEvent e)
    {
      _relay(e, false);
    }

    public void rowResized(TableEvent e)
    {
      _relay(e, false);
      invalidateCanvas();
    }

    public void propertyChange(PropertyChangeEvent e)
    {
      // The setSelection calls below fire "selection" changes back here; _syncing stops that from
      // looping.
      if (!"selection".equals(e.getPropertyName()) || _syncing)
        return;

      _syncing = true;
      try
      {
        Object source = e.getSource();

        if (source == _grid)
        {
          // The grid's selection values must be TwoDSelections, and the headers' values
          // OneDSelections.
          TwoDSelection selection = (TwoDSelection)e.getNewValue();
          if (_columnHeader != null)
            _columnHeader.setSelection(selection.getColumnSelection());
          if (_rowHeader != null)
            _rowHeader.setSelection(selection.getRowSelection());
          // The table's event carries the grid's own old and new values.
          firePropertyChange("selection", e.getOldValue(), e.getNewValue());
        }
        else
        {
          OneDSelection items = (OneDSelection)e.getNewValue();
          // Header items select whole columns or rows in the grid. The other header then follows
          // the grid's resulting selection.
          _grid.setSelection((source == _columnHeader)
                             ? new TwoDSelection(items, null)
                             : new TwoDSelection(null, items));
          TwoDSelection selection = _grid.getSelection();
          if (source == _columnHeader && _rowHeader != null)
            _rowHeader.setSelection(selection.getRowSelection());
          if (source == _rowHeader && _columnHeader != null)
            _columnHeader.setSelection(selection.getColumnSelection());
          // The grid's old selection is not kept, so the old value is null.
          firePropertyChange("selection", null, selection);
        }
      }
      catch (PropertyVetoException ex)
      {
        // the parts keep their selections
      }
      finally
      {
        // Cleared even after a veto, or later changes would never sync.
        _syncing = false;
      }
    }

    public void vetoableChange(PropertyChangeEvent e)
      throws PropertyVetoException
    {
      // The grid's vetoable changes are re-fired as the table's, so a veto from a table listener
      // reaches the grid's change.
      fireVetoableChange(e.getPropertyName(), e.getOldValue(), e.getNewValue());
    }

    // tells the table's listeners of a part's event, as the table's own;
    // a cancel by one of them cancels the part's event
    private void _relay(TableEvent e, boolean edit)
    {
      // The table's listeners see the table as source. The cancel is copied back only after all of
      // them have run.
      TableEvent event = new TableEvent(SpreadTable.this, e.getID(),
                                        e.getColumn(), e.getRow());
      if (edit)
        processEditEvent(event);
      else
        processResizeEvent(event);
      if (event.isCancelled())
        e.cancel();
    }

    private boolean _syncing;
  }

  /**
   * Puts the column header above the grid and the row header beside it,
   * on the left or, right to left, on the right, with the corner between
   * them.
   */
  private class TableLayout implements LayoutManager
  {
    public void addLayoutComponent(String name, Component c)
    {
    }

    public void removeLayoutComponent(Component c)
    {
    }

    public Dimension preferredLayoutSize(Container c)
    {
      // The preferred size comes from the table, not from the parts.
      return getPreferredSize();
    }

    public Dimension minimumLayoutSize(Container c)
    {
      return getMinimumSize();
    }

    public void layoutContainer(Container c)
    {
      Rectangle r = getInnerBounds();
      // Any direction other than right to left is laid out left to right.
      boolean leftToRight = getActualReadingDirection() != LocaleUtils.DIRECTION_RIGHTTOLEFT;
      int rw = _getShownRowHeaderWidth();
      int ch = _getShownColumnHeaderHeight();
      // Example: inner x 0, width 500, rw 40. Left to right puts the grid at 40 and the row header
      // at 0; right to left puts the grid at 0 and the row header at 460.
      int gridX = leftToRight ? r.x + rw : r.x;
      int rowX = leftToRight ? r.x : r.x + r.width - rw;

      if (_rowHeader != null)
      {
        // A header with no room is hidden rather than sized to zero.
        _rowHeader.setVisible(rw > 0);
        _rowHeader.setBounds(rowX, r.y + ch, rw, r.height - ch);
      }

      if (_columnHeader != null)
      {
        _columnHeader.setVisible(ch > 0);
        _columnHeader.setBounds(gridX, r.y, r.width - rw, ch);
      }

      _grid.setBounds(gridX, r.y + ch, r.width - rw, r.height - ch);

      // Only the corner on the row header's side is laid out; one under the other key is left as
      // it is.
      Component corner = getCornerComponent(leftToRight
                                            ? JScrollPane.UPPER_LEFT_CORNER
                                            : JScrollPane.UPPER_RIGHT_CORNER);
      if (corner != null)
      {
        // The corner shows only when both headers take space.
        corner.setVisible(rw > 0 && ch > 0);
        corner.setBounds(rowX, r.y, rw, ch);
      }
    }
  }

  private final Listener _listener = new Listener();
  private final ListenerManager _editListeners = new ListenerManager();
  private final ListenerManager _resizeListeners = new ListenerManager();
  /**
   * Keyed by corner name; a null key or value throws.
   */
  private final Hashtable _corners = new Hashtable();

  private Grid _grid;
  private Header _columnHeader;
  private Header _rowHeader;

  /**
   * -1 means the header's preferred size is used.
   */
  private int _columnHeaderHeight = -1;
  private int _rowHeaderWidth = -1;
  private boolean _columnHeaderVisible = true;
  private boolean _rowHeaderVisible = true;
  private boolean _drawRaised;
}
