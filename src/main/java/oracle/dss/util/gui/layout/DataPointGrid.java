/*
 * Shows a list of data point item strings as a single row (horizontal) or a single column
 * (vertical) of cells, backed by the nested GridDS model. GridDS keeps the items in a
 * one-dimensional store and maps them onto whichever axis the orientation selects. Item and
 * orientation changes go through the model, which fires insert and remove events, and then
 * _setSizes recomputes column widths from the painter's preferred sizes. Non-empty selection
 * changes, left double-clicks and drops are passed to the owning Crosstab, while right-clicks and
 * Shift+F10 ask the optional popup manager for a menu. GridDragDropAdapter makes the grid both a
 * drag source and a drop target for PivotTransfer data, storing drag and drop indexes on the grid
 * so that paintCanvasInterior can draw a black insertion bar.
 */
package oracle.dss.util.gui.layout;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.io.IOException;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dnd.DragGestureEvent;
import oracle.bali.ewt.dnd.DragGestureListener;
import oracle.bali.ewt.dnd.DragGestureRecognizer;
import oracle.bali.ewt.dnd.DragSource;
import oracle.bali.ewt.dnd.DragSourceDragEvent;
import oracle.bali.ewt.dnd.DragSourceDropEvent;
import oracle.bali.ewt.dnd.DragSourceEvent;
import oracle.bali.ewt.dnd.DragSourceListener;
import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.SingleAppearanceManager;
import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.pivot.PivotTransfer;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.share.datatransfer.TransferUtils;

public class DataPointGrid
  extends Grid
  implements LayoutComponent
{
  public DataPointGrid(Crosstab crosstab,
                       int edge)
  {
    _crosstab = crosstab;
    _edge     = edge;

    // GridDS starts vertical with no items, so the grid begins with zero rows and zero columns.
    _model = new GridDS(this);
    setModel(_model);
    setDefaultInputHandler(new GridInputHandler(this));

    _listener = new GridListener();
    addPropertyChangeListener(_listener);
    enableEvents(AWTEvent.FOCUS_EVENT_MASK);

    // Registers this grid as a drag gesture source for move actions and as a drop target.
    _dragDrop = new GridDragDropAdapter(this);
  }

  public void setItems(String[] items)
  {
    // The model replaces all items and fires events for the net change in count before the widths
    // are recomputed from the new contents.
    _model.setItems(items);
    _setSizes();
  }

  public String getItem(int index)
  {
    return _model.getElement(index);
  }

  public String[] getItems()
  {
    // Items lie along the orientation axis, so three items shown vertically give three rows but
    // only one column.
    int count = (getOrientation() == SwingConstants.HORIZONTAL)
                ? _model.getColumnCount()
                : _model.getRowCount();
    String[] items = new String[count];
    for (int i=0; i<count; i++)
      items[i] = getItem(i);
    return items;
  }

  public int getEdge()
  {
    return _edge;
  }

  public void setEdge(int edge)
  {
    _edge = edge;
  }

  public int getSelectedIndex()
  {
    // Returns -1 unless the selection is a single cell.
    return _getSelectedIndex();
  }

  public void clearSelection()
  {
    try
    {
      // A vetoed deselection is ignored, leaving the selection as it was.
      super.deselectAll();
    }
    catch ( PropertyVetoException pve )
    {
    }
  }

  public int getOrientation()
  {
    return _model.getOrientation();
  }

  public void setOrientation(int orientation)
  {
    // The model fires the events that move the items from one axis to the other before the sizes
    // below are applied.
    _model.setOrientation(orientation);
    if ((orientation == SwingConstants.VERTICAL) && (getColumnCount() != 0))
      setColumnWidth(0, -1);

    if ( orientation == SwingConstants.VERTICAL )
    {
      // Three cells are preferred on screen along the item axis and 0 along the other axis.
      setPreferredColumnsOnScreen(0);
      setPreferredRowsOnScreen(3);
    }
    else
    {
      setPreferredColumnsOnScreen(3);
      setPreferredRowsOnScreen(0);
    }

    _setSizes();
  }

  public void setColumnWidth(int width)
  {
    // Only vertical layouts take this width, minus the 4-pixel drop bar that _setSizes adds back
    // as margin, so a width of 100 gives a default column width of 96.
    if (getOrientation() == SwingConstants.VERTICAL)
      setDefaultColumnWidth(width - _DROP_FEEDBACK_SIZE);
    // In horizontal orientation the column widths are set by _setSizes.
  }

  public void setPopupManager(Layout.PopupManager pmanager)
  {
    _popupManager = pmanager;
  }

  public boolean isFocusTraversable()
  {
    // GridDS reports zero columns in either orientation when it holds no items, so an empty grid
    // cannot take focus.
    return getColumnCount() != 0;
  }

  public Insets getAutoscrollInsets()
  {
    return new Insets(0, 0, 0, 0);
  }

  public void paintCanvasInterior(Graphics g)
  {
    super.paintCanvasInterior(g);
    // The insertion bar is painted over the cells and only while a drop location is set.
    if (_dropIndex != -1)
      _paintDropFeedback(g);
  }

  /**
   * Detaches the model, input handler, listener and drag-and-drop registration, and nulls
   * _crosstab and _model, so it must be the last call made on the grid.
   */
  public void cleanup()
  {
    setModel(null);
    setDefaultInputHandler(null);
    removePropertyChangeListener(_listener);

    if (_dragDrop != null)
      _dragDrop.cleanup();

    _crosstab = null;
    _model = null;
  }

  void firePivotEvent(Object source,
                      int sourceIndex,
                      Object target,
                      int targetIndex)
  {
    // A move of an item onto its own position in the same grid is dropped without notifying the
    // crosstab.
    if ((source == target) && (sourceIndex == targetIndex))
      return;

    _crosstab.firePivotEvent(source, sourceIndex, target, targetIndex);
  }

  private int _getSelectedIndex()
  {
    int index = -1;
    Cell cell = getSelection().getSingleCell();
    if (cell != null)
    {
      if (getOrientation() == SwingConstants.HORIZONTAL)
        index = cell.column;
      else
        index = cell.row;
    }
    return index;
  }

  private void _paintDropFeedback(Graphics g)
  {
    // No feedback when dropping onto the item being dragged
    if (_dropIndex == _dragIndex)
      return;

    // Get the inner bounds and the canvas size
    Rectangle bounds  = this.getInnerBounds();
    Dimension canvasSize = this.getCanvasSize();

    // Save off the old color; we'll restore it later.
    Color oldColor = g.getColor();

    // Set the drop bar color
    g.setColor(Color.black);

    if (getOrientation() == SwingConstants.HORIZONTAL)
    {
      // Make the dropbar show to the left of the item at _dropIndex
      int cnt = getColumnCount();
      int xloc = 0;
      // An index inside the range puts the bar at that column's left edge, an index equal to the
      // count puts it at the right edge of the last column, and anything else leaves it at 0; with
      // columns of width 50 at 0, 50 and 100, index 3 gives 150, then 148 after centring.
      if (_dropIndex < cnt)
        xloc = getColumnPosition(_dropIndex);
      else
        if ((_dropIndex == cnt) && (cnt != 0))
          xloc = getColumnPosition(_dropIndex - 1) +
                 getColumnWidth(_dropIndex - 1);

      // Center the dropbar on the location
      xloc -= _DROP_FEEDBACK_SIZE/2;

      // Ensure the dropbar is within the visible bounds of the grid
      int emx = -getCanvasOriginX();
      // emx shifts the inner bounds by the canvas origin so that the 4-pixel bar is clamped to the
      // visible area; with emx 0 and a width of 200, a location of 198 is pulled back to 196.
      if (xloc < bounds.x + emx)
        xloc = bounds.x + emx;
      if (xloc + _DROP_FEEDBACK_SIZE > bounds.width + emx)
        xloc = bounds.width + emx - _DROP_FEEDBACK_SIZE;

      g.fillRect(xloc, 0, _DROP_FEEDBACK_SIZE, bounds.height);
    }
    else // VERTICAL
    {
      // Make the dropbar show above the item at _dropIndex
      int cnt = getRowCount();
      int yloc = 0;
      // Same placement rule as the horizontal case, applied to row tops and heights.
      if (_dropIndex < cnt)
        yloc = getRowPosition(_dropIndex);
      else
        if ((_dropIndex == cnt) && (cnt != 0))
          yloc = getRowPosition(_dropIndex - 1) +
                 getRowHeight(_dropIndex - 1);

      // Center the dropbar on the location
      yloc -= _DROP_FEEDBACK_SIZE/2;

      // Ensure the dropbar is within the visible bounds of the grid
      int emy = -getCanvasOriginY();
      if (yloc < bounds.y + emy)
        yloc = bounds.y + emy;
      if (yloc + _DROP_FEEDBACK_SIZE > bounds.height + emy)
        yloc = bounds.height + emy - _DROP_FEEDBACK_SIZE;

      // Draw the dropbar
      g.fillRect(0, yloc, bounds.width, _DROP_FEEDBACK_SIZE);
    }

    // Restore the old color
    if (oldColor != null)
      g.setColor(oldColor);
  }

  /**
   * Sets each column to the widest preferred cell width plus the left and right appearance insets
   * and the drop bar size; with insets 2 and 2 and a widest cell of 60, the width is 68.
   */
  private void _setSizes()
  {
    // Get any fixed size gutters
    Painter bp = getDefaultPainter();
    getPaintContext();

    // perform the setting of column widths
    ImmInsets insets =
      ((SingleAppearanceManager) getAppearanceManager()).getAppearance().getInsets();
    int margin = insets.left + insets.right + _DROP_FEEDBACK_SIZE;
    for (int i=0; i<getColumnCount(); i++)
    {
      int mx = 0;
      for (int j=0; j<getRowCount(); j++)
      {
        int d =
          bp.getPreferredSize(getCellPaintContext(i, j)).width
        ;
        if (d > mx)
          mx = d;
      }
      // Horizontal layouts size every column separately, while vertical layouts have one column
      // and set the default width instead.
      if (getOrientation() == SwingConstants.HORIZONTAL)
        setColumnWidth(i, mx + margin);
      else
        setDefaultColumnWidth(mx + margin);
    }

    // Invalidates the component so that layout picks up the new column widths.
    invalidate();
  }

  void setDragItem(int index)
  {
    // -1 means no drag from this grid is in progress.
    _dragIndex = index;
  }

  void setDropLocation(int index)
  {
    // Repaints only when the index actually changes, because drag-over events arrive repeatedly at
    // the same slot; -1 hides the bar.
    if (_dropIndex != index)
    {
      _dropIndex = index;
      paintImmediateInterior();
    }
  }

  private static final int   _DEFAULT_WIDTH = 20;
  private static final int   _DEFAULT_HEIGHT = 20;
  /**
   * Thickness in pixels of the insertion bar, also reserved in every column width.
   */
  private static final int   _DROP_FEEDBACK_SIZE = 4;

  private int _dragIndex = -1;
  /**
   * Insertion slot from 0 to the item count, or -1 when no bar is shown.
   */
  private int _dropIndex = -1;
  private int _edge;

  private Crosstab             _crosstab;
  private GridDS               _model;
  private GridListener         _listener;
  private GridDragDropAdapter  _dragDrop;
  /**
   * May be null, in which case popup requests are skipped.
   */
  private Layout.PopupManager  _popupManager;

  // Listens for selection changes on the grid
  private class GridListener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent evt)
    {
      // A change to the empty selection is not reported to the crosstab.
      if (("selection".equals(evt.getPropertyName())) &&
         (!TwoDSelection.getEmptySelection().equals(evt.getNewValue())))
      {
        _crosstab.gridSelectionChanged();
      }
    }
  }

  private static class GridInputHandler extends CellInputHandler
  {
    private GridInputHandler(DataPointGrid grid)
    {
      _grid = grid;
    }

    /**
     * Whatever branch runs, the base handler still receives the press afterwards.
     */
    public void mousePressed(MouseEvent event, Grid grid,
                             int column, int row)
    {
      // Handle mouse double click- Double clicking on the datapoints
      // will result in the dataitem moving to the crosstab axes.
      if (SwingUtilities.isLeftMouseButton(event) &&
          (event.getClickCount() == 2))
      {
        int index;
        if (_grid.getOrientation() == SwingConstants.HORIZONTAL)
          index = column;
        else
          index = row;

        // A left double-click hands the item at the clicked index to the crosstab.
        _grid._crosstab.dataPointToAxisItem(index);
        event.consume();
      }
      else
      {
        int x = 0;
        int y = 0;
        String dataPointItem = null;
        if (SwingUtilities.isRightMouseButton(event))
        {
          event.consume();

          // The popup point is the summed widths and heights of the preceding columns and rows
          // plus the event coordinates; for column 2 with widths 50 and 60 and an event x of 5, x
          // is 115.
          dataPointItem = (String)_grid.getModel().getData(column, row);
          int i = 0;
          for (i=0; i<column; i++)
            x += _grid.getColumnWidth(i);

          for (i=0; i<row; i++)
            y += _grid.getRowHeight(i);

          x = x + event.getX();
          y = y + event.getY();

          Point point = new Point(x, y);
          if (_grid._popupManager != null)
          {
            _grid._popupManager.createPopup(
               _grid, dataPointItem, _grid, point);
          }

          // Focus and single-cell selection move to the right-clicked cell after the popup is
          // requested; a vetoed selection is ignored.
          _grid.requestFocus(column, row, null);

          try
          {
            TwoDSelection selection = new TwoDSelection(column, row);
            _grid.setSelection(selection);
          }
          catch (PropertyVetoException pve) {}
        }
      }
      super.mousePressed(event, grid, column, row);
    }

    // Shift+F10 opens the popup menu for the cell.
    public void keyPressed(KeyEvent event, Grid grid, int column, int row)
    {
      if ((event.isShiftDown()) &&
         (event.getKeyCode() == KeyEvent.VK_F10))
      {
        event.consume();

        Point point = new Point();
        // Assumes uniform sizes: x is column 0's width times the column, and y is one row below
        // the cell, so row 1 with a height of 20 gives y = 40.
        point.x = _grid.getColumnWidth(0)*column;
        point.y = _grid.getRowHeight(0)*(row+1);
        String dataPointItem = (String)_grid.getModel().getData(column, row);
        if (_grid._popupManager != null)
          _grid._popupManager.createPopup(_grid, dataPointItem, _grid, point);
      }
      super.keyPressed(event, grid, column, row);
    }

    private final DataPointGrid _grid;
  }

  private class GridDragDropAdapter
    implements DropTargetListener, DragSourceListener, DragGestureListener
  {
    /**
     * Non-static, so it also reaches the enclosing grid's state, but it keeps its own _grid
     * reference, which cleanup clears.
     */
    public GridDragDropAdapter(DataPointGrid grid)
    {
      _grid = grid;
      // Make the grid a transfer source
      _recognizer =
        DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
          grid, DnDConstants.ACTION_MOVE, this);

      // Make the grid a transfer destination
      _gridTarget = new DropTarget(grid, this);
    }

    public void cleanup()
    {
      // Deactivates and detaches the drop target and unregisters the gesture listener; the adapter
      // cannot be used afterwards.
      _gridTarget.setActive(false);
      _gridTarget.setComponent(null);
      _recognizer.removeDragGestureListener(this);
      _recognizer = null;
      _gridTarget = null;
      _grid = null;
    }

    // DropTargetListener
    public void dragEnter(DropTargetDragEvent e)
    {
    }

    public void dragOver(DropTargetDragEvent e)
    {
      // Feedback follows the pointer only for PivotTransfer data; any other drag is rejected.
      if (_acceptDrag(e))
      {
        int di = _getIndex(e.getLocation());
        _setDropLocation(di);
      }
      else
        e.rejectDrag();
    }

    public void dragScroll(DropTargetDragEvent e)
    {
    }

    public void dragExit(DropTargetEvent e)
    {
      _setDropLocation(-1);
    }

    public void dropActionChanged(DropTargetDragEvent e)
    {
    }

    public void drop(DropTargetDropEvent e)
    {
      // The feedback bar is hidden before the transfer data is read.
      e.acceptDrop(DnDConstants.ACTION_COPY);
      _setDropLocation(-1);

      // Get the pivot transfer
      Transferable t = e.getTransferable();
      Object obj = null;
      try
      {
        // If the data cannot be retrieved, obj stays null and the drop is reported as not
        // completed.
        obj = t.getTransferData(PivotTransfer.DATA_FLAVOR);
      }
      catch (UnsupportedFlavorException ufe) {}
      catch (IOException ioe) {}

      if ((obj != null) && (obj instanceof PivotTransfer))
      {
        // Get the drop index
        int targetIndex = _getIndex(e.getLocation());

        if (targetIndex != -1)
        {
          PivotTransfer transfer = (PivotTransfer)obj;

          // When rearranging within this grid past the source item,
          // the target index is decremented by one.
          Object source = transfer.getSource();
          int sourceIndex = transfer.getIndex();
          Object target = _grid;
          // Within the same grid, removing the source shifts later slots down by one, so moving
          // item 1 to slot 3 becomes index 2.
          if ((source == target) && (targetIndex > sourceIndex))
            targetIndex--;

          _grid.firePivotEvent(source, sourceIndex, target, targetIndex);
        }
      }

      // Completion depends only on whether data was retrieved, not on whether a pivot event fired.
      e.dropComplete(obj != null);
    }

    // DragGestureListener
    public void dragGestureRecognized(DragGestureEvent e)
    {
      // No columns means there are no items to drag.
      if (_grid.getColumnCount() == 0)
        return;

      // Get the initial offset
      Point pt = e.getDragOrigin();

      // Convert it to a canvas offset
      pt = _grid.convertOuterToCanvas(pt.x, pt.y);

      // Try to find a column / row at that point
      int column = _grid.getColumnAt(pt.x);
      int row    = _grid.getRowAt(pt.y);

      // If we didn't find it, don't start the drag
      if ((column == -1) || (row == -1))
        return;

      // The dragged item index comes from the column or the row according to orientation, and it
      // is recorded so the bar is suppressed at the item's own slot.
      int index;
      if (_grid.getOrientation() == SwingConstants.HORIZONTAL)
        index = column;
      else
        index = row;

      // No drag image
      Image image = null;

      // Remember the drag index
      _grid.setDragItem(index);

      // Start the drag
      e.startDrag(null, image, pt,
                  PivotTransfer.createTransferable(_grid, index), this);
    }

    // DragSourceListener
    public void dragEnter(DragSourceDragEvent e)
    {
    }

    public void dragOver(DragSourceDragEvent e)
    {
    }

    public void dropActionChanged(DragSourceDragEvent e)
    {
    }

    public void dragExit(DragSourceEvent e)
    {
    }

    public void dragDropEnd(DragSourceDropEvent e)
    {
      // Clears the drag index whether or not the drop succeeded.
      _grid.setDragItem(-1);
    }

    private boolean _acceptDrag(DropTargetDragEvent e)
    {
      // Get the available flavors
      DataFlavor[] flavors = e.getCurrentDataFlavors();
      // Returns false for a null flavor list; otherwise returns true as soon as one offered flavor
      // matches the pivot flavor.
      if (flavors == null)
        return false;

      // See if we support any of the flavors
      for (int i=0; i<flavors.length; i++)
      {
        if (TransferUtils.supportsDataFlavor(flavors[i],
                                             PivotTransfer.DATA_FLAVOR))
        {
          return true;
        }
      }
      return false;
    }

    // Set the grid's drop feedback
    void _setDropLocation(int index)
    {
      _grid.setDropLocation(index);
    }

    /**
     * Returns an insertion slot from 0 to the count: the cell under the point, plus one if the
     * point is past that cell's midpoint; with columns of width 50 at 0 and 50, x = 80 gives
     * column 1, and 80 > 75 makes it 2.
     */
    private int _getIndex(Point pt)
    {
      // Initially, not over the grid at all
      int index = -1;

      // Convert to canvas offset
      pt = _grid.convertOuterToCanvas(pt.x, pt.y);

      if (_grid.getOrientation() == SwingConstants.HORIZONTAL)
      {
        // Horizontal layout
        int cnt = _grid.getColumnCount();
        // An empty grid has only slot 0.
        if (cnt == 0)
        {
          // No columns; first column
          index = 0;
        }
        else
        {
          // Return the column we would be before or after (whichever is
          // closer). If not found, use the last column.
          index = _grid.getColumnAt(pt.x);
          if (index == -1)
          {
            // A point outside every column falls back to the last column, and the midpoint test
            // then yields the count when the point lies past it.
            index = cnt - 1;
          }
          int pos = _grid.getColumnPosition(index);
          int siz = _grid.getColumnWidth(index);
          if (pt.x > pos + siz/2)
            index = index + 1;
        }
      }
      else
      {
        // Vertical layout
        int cnt = _grid.getRowCount();
        if (cnt == 0)
        {
          // No rows; first row
          index = 0;
        }
        else
        {
          // Return the row we would be before or after (whichever is
          // closer). If not found, use the last row.
          index = _grid.getRowAt(pt.y);
          if (index == -1)
          {
            index = cnt - 1;
          }
          int pos = _grid.getRowPosition(index);
          int siz = _grid.getRowHeight(index);
          if (pt.y > pos + siz/2)
            index = index + 1;
        }
      }

      return index;
    }

    private DataPointGrid  _grid;
    private DropTarget  _gridTarget;
    private DragGestureRecognizer _recognizer;
  }

  /**
   * Exposes a one-dimensional item list as a two-dimensional model: items run along the
   * orientation axis, and the other axis has a count of 0 or 1.
   */
  private static class GridDS extends AbstractTwoDModel
  {

    public GridDS(DataPointGrid grid)
    {
      _grid = grid;
      _itemStore = new ArrayOneDModel(0);
      _orientation = SwingConstants.VERTICAL;
    }

    public void setOrientation(int orientation)
    {
      // Swapping orientation swaps the counts, so each axis fires one event for its difference;
      // three horizontal items (3 columns, 1 row) turned vertical remove 2 columns and insert 2
      // rows, both at index 0.
      if (_orientation != orientation)
      {
        // Get the old data size
        int oldColumns = getColumnCount();
        int oldRows    = getRowCount();

        // Set the new orientation
        _orientation = orientation;

        // Fire an appropriate model event
        int newColumns = getColumnCount();
        int newRows    = getRowCount();

        int diff = newColumns - oldColumns;
        if (diff > 0)
          fireModelEvent(2001, 0, diff);       // columns inserted
        else
          if (diff < 0)
            fireModelEvent(2002, 0, -diff);    // columns removed

        diff = newRows - oldRows;
        if (diff > 0)
          fireModelEvent(2004, 0, diff);       // rows inserted
        else
          if (diff < 0)
            fireModelEvent(2005, 0, -diff);    // rows removed
      }
    }

    public int getOrientation()
    {
      return _orientation;
    }

    public String getElement(int index)
    {
      // The store must hold Strings, or this cast throws.
      return (String) _itemStore.getData(index);
    }

    public void setItems(Object[] data)
    {
      int oldCount = _itemStore.getItemCount();
      // Clears everything, then adds the new items; events are fired once for the net change, so
      // going from 3 items to 5 fires one insertion of 2 at index 0. A null array counts as empty.
      _itemStore.removeItems(0, oldCount);
      int newCount = data == null ? 0 : data.length;
      if (newCount != 0)
        _itemStore.addItems(0, data);
      _fireEvents(oldCount, newCount);
    }

    public int getColumnCount()
    {
      return (_orientation == SwingConstants.HORIZONTAL)
             ? _itemStore.getItemCount()
             : _otherAxisCount;
    }

    public int getRowCount()
    {
      return (_orientation == SwingConstants.VERTICAL)
             ? _itemStore.getItemCount()
             : _otherAxisCount;
    }

    public Object getData(int column, int row)
    {
      // Only the coordinate on the item axis is used; the other is ignored.
      return getElement((_orientation == SwingConstants.HORIZONTAL)
                        ? column : row);
    }

    /**
     * The model is read-only; writes are discarded.
     */
    public void setData(int column, int row, Object object)
    {
    }

    //
    // private implementation
    //
    private void        _fireEvents(int oldCount, int newCount)
    {
      // Fire data insert or delete
      int diff = newCount - oldCount;
      // Count changes are always reported at index 0 of the item axis.
      if (diff > 0)
        fireModelEvent(_orientation == SwingConstants.HORIZONTAL
                       ? 2001
                       : 2004, 0, diff);
      else
        if (diff < 0)
          fireModelEvent(_orientation == SwingConstants.HORIZONTAL
                         ? 2002
                         : 2005, 0, -diff);

      // If there are items now while the other axis is empty, add it
      if ((newCount != 0) && (_otherAxisCount == 0))
      {
        // When the first items arrive, the other axis is given its single row or column so the
        // cells become visible.
        int eventType = (_orientation == SwingConstants.HORIZONTAL)
                        ? 2004
                        : 2001;
        _otherAxisCount = 1;
        fireModelEvent(eventType, 0, 1);
      }
      else
        // If there are no items left, remove the other axis
        if ((newCount == 0) && (_otherAxisCount != 0))
        {
          // When the last item goes, the other axis is removed as well, which returns both counts
          // to 0.
          int eventType = (_orientation == SwingConstants.HORIZONTAL)
                        ? 2005
                        : 2002;
          _otherAxisCount = 0;
          fireModelEvent(eventType, 0, 1);
        }
    }

    private int                        _orientation;
    /**
     * Either 0 or 1, kept in step with whether any items exist.
     */
    private int                        _otherAxisCount;
    private ArrayOneDModel             _itemStore;
    private final DataPointGrid        _grid;
  }
}
