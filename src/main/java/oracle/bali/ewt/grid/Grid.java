package oracle.bali.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.elaf.EWTGridUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelAdapter;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.NullPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.print.PrinterUtils;
import oracle.bali.ewt.scrolling.ScrollableComponent;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.table.TableEditListener;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.share.event.ListenerManager;

/**
 * A Grid shows the cells of a TwoDModel in columns and rows.  Each cell is
 * painted by the grid's painter with the appearance its AppearanceManager
 * gives it; a GridSelectionManager decides what the user may select, a
 * GridKeyHandler moves the focus cell with the keys, and a CellInputHandler
 * edits the cell in place.  All indexes are model indexes, columns first.
 */
public class Grid extends ScrollableComponent implements Accessible
{
  /**
   * Creates a grid over an empty model.
   */
  public Grid()
  {
    this(null);
  }

  /**
   * Creates a grid over the given model.
   */
  public Grid(TwoDModel model)
  {
    // Both managers start empty; setModel sets the counts and updateUI the default sizes.
    _columns = new GeometryManager(0, -1);
    _rows = new GeometryManager(0, -1);
    // A geometry change re-lays and repaints the canvas through the listener.
    _columns.addChangeListener(_listener);
    _rows.addChangeListener(_listener);

    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK |
                 AWTEvent.KEY_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK);
    setFocusable(true);

    // The selection and appearance managers must exist before setModel, which registers their
    // model listeners and clears the selection.
    setGridSelectionManager(new GeneralGridSelectionManager());
    setAppearanceManager(new SingleAppearanceManager());
    setModel(model);
    // Last, because it sets the default sizes from the look and feel and updates the appearance
    // manager and input handler.
    updateUI();
  }

  //
  // Model
  //

  /**
   * Returns the model whose cells the grid shows.
   */
  public TwoDModel getModel()
  {
    return _model;
  }

  /**
   * Sets the model whose cells the grid shows; null stands for an empty
   * model.
   */
  public void setModel(TwoDModel model)
  {
    if (model == null)
      model = NullTwoDModel.getTwoDModel();

    if (model == _model)
      return;

    // An edit belongs to a cell of the old model, so it is dropped without storing.
    _cancelCellEdit();

    if (_model != null)
    {
      _model.removeModelListener(_listener);
      // The managers' model listeners move to the new model with the grid's own.
      _removeModelListener(_selectionManager.getTwoDModelListener());
      _removeModelListener(_appearanceManager.getTwoDModelListener());
    }

    _model = model;
    // setCount keeps the sizes of the columns and rows whose indexes stay.
    _columns.setCount(model.getColumnCount());
    _rows.setCount(model.getRowCount());
    model.addModelListener(_listener);
    _addModelListener(_selectionManager.getTwoDModelListener());
    _addModelListener(_appearanceManager.getTwoDModelListener());

    // Focus and anchor refer to cells of the old model.
    _focusCell = null;
    _anchorCell = null;
    try
    {
      // A veto from a listener leaves the old selection in place.
      _selectionManager.setSelection(null, null);
    }
    catch (PropertyVetoException e)
    {
      // the old selection stays
    }

    invalidateCanvas();
    repaint();
  }

  /**
   * Returns the number of columns of the model.
   */
  public int getColumnCount()
  {
    return _model.getColumnCount();
  }

  /**
   * Returns the number of rows of the model.
   */
  public int getRowCount()
  {
    return _model.getRowCount();
  }

  //
  // Geometry
  //

  /**
   * Returns the manager of the column widths.
   */
  public GeometryManager getColumnGeometryManager()
  {
    return _columns;
  }

  /**
   * Returns the manager of the row heights.
   */
  public GeometryManager getRowGeometryManager()
  {
    return _rows;
  }

  /**
   * Returns the width of a column that has none of its own.
   */
  public int getDefaultColumnWidth()
  {
    return _columns.getDefaultSize();
  }

  /**
   * Sets the width of a column that has none of its own; -1 goes back to
   * the look and feel's width.
   */
  public void setDefaultColumnWidth(int width)
  {
    // Any negative width, not only -1, goes back to the look and feel's width. The flag keeps
    // updateUI from replacing an explicit width.
    _defaultColumnWidthSet = (width >= 0);
    _columns.setDefaultSize(_defaultColumnWidthSet ? width : _getUIColumnWidth());
  }

  /**
   * Returns the height of a row that has none of its own.
   */
  public int getDefaultRowHeight()
  {
    return _rows.getDefaultSize();
  }

  /**
   * Sets the height of a row that has none of its own; -1 goes back to the
   * look and feel's height.
   */
  public void setDefaultRowHeight(int height)
  {
    // As for the columns: a negative height goes back to the look and feel's.
    _defaultRowHeightSet = (height >= 0);
    _rows.setDefaultSize(_defaultRowHeightSet ? height : _getUIRowHeight());
  }

  /**
   * Returns the width of the column; its separator follows it.
   */
  public int getColumnWidth(int column)
  {
    return _columns.getSize(column);
  }

  /**
   * Sets the width of the column; 0 hides it, -1 goes back to the default.
   */
  public void setColumnWidth(int column, int width)
  {
    _columns.setSize(column, width);
  }

  /**
   * Returns the height of the row; its separator follows it.
   */
  public int getRowHeight(int row)
  {
    return _rows.getSize(row);
  }

  /**
   * Sets the height of the row; 0 hides it, -1 goes back to the default.
   */
  public void setRowHeight(int row, int height)
  {
    _rows.setSize(row, height);
  }

  /**
   * Returns the x of the column's left edge on the canvas.
   */
  public int getColumnPosition(int column)
  {
    return _columns.getPosition(column);
  }

  /**
   * Returns the y of the row's top edge on the canvas.
   */
  public int getRowPosition(int row)
  {
    return _rows.getPosition(row);
  }

  /**
   * Returns the column at the canvas x, or -1.
   */
  public int getColumnAt(int x)
  {
    return _columns.getIndexAt(x);
  }

  /**
   * Returns the row at the canvas y, or -1.
   */
  public int getRowAt(int y)
  {
    return _rows.getIndexAt(y);
  }

  /**
   * Returns whether the column is shown, that is whether it is wider than 0.
   */
  public boolean isColumnVisible(int column)
  {
    return getColumnWidth(column) > 0;
  }

  /**
   * Returns whether the row is shown, that is whether it is higher than 0.
   */
  public boolean isRowVisible(int row)
  {
    return getRowHeight(row) > 0;
  }

  /**
   * Returns the first visible column after the given one, or -1.
   */
  public int getNextVisibleColumn(int column)
  {
    // Any negative column starts the search at column 0, so -1 gives the first visible column.
    for (int i = Math.max(column + 1, 0); i < getColumnCount(); i++)
      if (isColumnVisible(i))
        return i;
    return -1;
  }

  /**
   * Returns the last visible column before the given one, or -1.
   */
  public int getPreviousVisibleColumn(int column)
  {
    // A column past the end searches from the last column down.
    for (int i = Math.min(column, getColumnCount()) - 1; i >= 0; i--)
      if (isColumnVisible(i))
        return i;
    return -1;
  }

  /**
   * Returns the first visible row after the given one, or -1.
   */
  public int getNextVisibleRow(int row)
  {
    for (int i = Math.max(row + 1, 0); i < getRowCount(); i++)
      if (isRowVisible(i))
        return i;
    return -1;
  }

  /**
   * Returns the last visible row before the given one, or -1.
   */
  public int getPreviousVisibleRow(int row)
  {
    for (int i = Math.min(row, getRowCount()) - 1; i >= 0; i--)
      if (isRowVisible(i))
        return i;
    return -1;
  }

  /**
   * Sets how many columns the preferred viewport size shows; 0 shows all.
   */
  public void setPreferredColumnsOnScreen(int columns)
  {
    _preferredColumns = columns;
    invalidateCanvas();
  }

  /**
   * Sets how many rows the preferred viewport size shows; 0 shows all.
   */
  public void setPreferredRowsOnScreen(int rows)
  {
    _preferredRows = rows;
    invalidateCanvas();
  }

  public Dimension getPreferredScrollableViewportSize()
  {
    Dimension size = layoutCanvas();

    if (_preferredColumns > 0)
      size.width = _getSpan(_columns, _preferredColumns);
    if (_preferredRows > 0)
      size.height = _getSpan(_rows, _preferredRows);

    return convertInnerToOuterSize(size);
  }

  /**
   * Lays the canvas out as large as all the columns and rows.
   */
  public Dimension layoutCanvas()
  {
    Dimension size = new Dimension(_columns.getTotalSize(),
                                   _rows.getTotalSize());
    setCanvasSize(size.width, size.height);
    return size;
  }

  public boolean isHScrollable()
  {
    return true;
  }

  public boolean isVScrollable()
  {
    return true;
  }

  //
  // Scrolling
  //

  /**
   * Returns whether horizontal scrolling moves by whole columns.
   */
  public boolean getScrollByColumn()
  {
    return _scrollByColumn;
  }

  /**
   * Sets whether horizontal scrolling moves by whole columns.
   */
  public void setScrollByColumn(boolean scrollByColumn)
  {
    _scrollByColumn = scrollByColumn;
  }

  /**
   * Returns whether vertical scrolling moves by whole rows.
   */
  public boolean getScrollByRow()
  {
    return _scrollByRow;
  }

  /**
   * Sets whether vertical scrolling moves by whole rows.
   */
  public void setScrollByRow(boolean scrollByRow)
  {
    _scrollByRow = scrollByRow;
  }

  public int getHMaximum()
  {
    // When scrolling by column the scroll value is a column index, not pixels.
    return _scrollByColumn ? getColumnCount() : super.getHMaximum();
  }

  public int getHOffsetOfValue(int value)
  {
    // The offset is the canvas origin, the negative of the column's position.
    return _scrollByColumn ? -getColumnPosition(value) : -value;
  }

  public int getHValueOfOffset(int offset)
  {
    // A position outside every column gives -1 and maps to 0.
    return _scrollByColumn ? Math.max(getColumnAt(-offset), 0) : -offset;
  }

  public int getVMaximum()
  {
    return _scrollByRow ? getRowCount() : super.getVMaximum();
  }

  public int getVOffsetOfValue(int value)
  {
    return _scrollByRow ? -getRowPosition(value) : -value;
  }

  public int getVValueOfOffset(int offset)
  {
    return _scrollByRow ? Math.max(getRowAt(-offset), 0) : -offset;
  }

  /**
   * Returns the first column at the left edge of the view.
   */
  public int getFirstColumnOnScreen()
  {
    // The canvas origin is negative while scrolled, so its negation is the canvas x at the view's
    // left edge.
    return Math.max(getColumnAt(-getCanvasOriginX()), 0);
  }

  /**
   * Scrolls the column to the left edge of the view.
   */
  public void setFirstColumnOnScreen(int column)
  {
    setCanvasOrigin(-getColumnPosition(column), getCanvasOriginY());
  }

  /**
   * Returns the first row at the top edge of the view.
   */
  public int getFirstRowOnScreen()
  {
    return Math.max(getRowAt(-getCanvasOriginY()), 0);
  }

  /**
   * Scrolls the row to the top edge of the view.
   */
  public void setFirstRowOnScreen(int row)
  {
    setCanvasOrigin(getCanvasOriginX(), -getRowPosition(row));
  }

  /**
   * Returns how many whole rows the view shows from its first row on.
   */
  public int getOnScreenRowCount()
  {
    int height = getInnerHeight();
    int count = 0;

    // Counts only rows that fit whole: an inner height of 50 with rows 20 high gives 2.
    for (int row = getFirstRowOnScreen(); row < getRowCount(); row++)
    {
      height -= getRowHeight(row);
      if (height < 0)
        break;
      count++;
    }

    // At least 1, so paging by this count always moves.
    return Math.max(count, 1);
  }

  /**
   * Scrolls the view so that the cell shows.
   */
  public void scrollCellIntoView(int column, int row)
  {
    if (column < 0 || row < 0)
      return;

    scrollRectToVisible(_getOuterCellBounds(column, row));
  }

  /**
   * Scrolls the view so that the column shows.
   */
  public void scrollColumnIntoView(int column)
  {
    // Row 0 only supplies the column's x and width; the height of 1 at the current top keeps the
    // view from scrolling vertically.
    Rectangle r = _getOuterCellBounds(column, 0);
    r.y = getVisibleRect().y;
    r.height = 1;
    scrollRectToVisible(r);
  }

  //
  // Selection and focus
  //

  /**
   * Returns the manager that decides the selection.
   */
  public GridSelectionManager getGridSelectionManager()
  {
    return _selectionManager;
  }

  /**
   * Sets the manager that decides the selection; null allows none.
   */
  public void setGridSelectionManager(GridSelectionManager manager)
  {
    if (manager == null)
      manager = GeneralGridSelectionManager.getNullGridSelectionManager();

    TwoDSelection old = null;

    // The first call, from the constructor, has no old manager and fires no event.
    if (_selectionManager != null)
    {
      old = _selectionManager.getSelection();
      _selectionManager.removePropertyChangeListener(_listener);
      _selectionManager.removeVetoableChangeListener(_listener);
      _removeModelListener(_selectionManager.getTwoDModelListener());
    }

    _selectionManager = manager;
    manager.addPropertyChangeListener(_listener);
    manager.addVetoableChangeListener(_listener);
    _addModelListener(manager.getTwoDModelListener());

    if (old != null)
    {
      firePropertyChange("selection", old, manager.getSelection());
      repaint();
    }
  }

  /**
   * Returns the selected cells, rows and columns.
   */
  public TwoDSelection getSelection()
  {
    return _selectionManager.getSelection();
  }

  /**
   * Proposes a new selection to the selection manager.
   */
  public void setSelection(TwoDSelection selection)
    throws PropertyVetoException
  {
    _selectionManager.setSelection(selection, null);
  }

  /**
   * Clears the selection.
   */
  public void deselectAll()
    throws PropertyVetoException
  {
    setSelection(TwoDSelection.getEmptySelection());
  }

  /**
   * Returns the cell that range selections start from, or null.
   */
  public Cell getAnchorCell()
  {
    return _anchorCell;
  }

  /**
   * Sets the cell that range selections start from.
   */
  public void setAnchorCell(int column, int row)
  {
    // A negative column or row clears the anchor.
    _anchorCell = (column < 0 || row < 0) ? null : new Cell(column, row);
  }

  /**
   * Returns the cell with the focus, or null.
   */
  public Cell getFocusCell()
  {
    return _focusCell;
  }

  /**
   * Moves the focus to the cell, if its input handler lets it; an edit in
   * the cell that had the focus is committed first.  Returns whether the
   * cell has the focus.
   */
  public boolean requestFocus(int column, int row, AWTEvent event)
  {
    if (column < 0 || row < 0 ||
        column >= getColumnCount() || row >= getRowCount())
      return false;

    Cell old = _focusCell;

    // For the same cell the validation and the focus callbacks are skipped.
    if (old == null || old.column != column || old.row != row)
    {
      if (!_inputHandler.validateFocus(this, column, row))
        return false;

      // The edit is committed before the focus moves, so its value goes to the cell it was made
      // in.
      commitCellEdit();
      _focusCell = new Cell(column, row);

      if (old != null)
      {
        _inputHandler.focusLost(event, this, old.column, old.row);
        repaintCell(old.column, old.row);
      }

      repaintCell(column, row);
      _inputHandler.focusGained(event, this, column, row);
    }

    // When the focus stays on the cell being edited, the edit control keeps the keyboard focus.
    if (_editControl == null && !hasFocus())
      requestFocus();

    return true;
  }

  /**
   * Sets whether the focus cell is outlined while the grid has the focus.
   */
  public void setDrawFocusCellHighlite(boolean draw)
  {
    _drawFocusCellHighlite = draw;
    repaint();
  }

  /**
   * Sets the handler of the navigation keys; null stands for the standard
   * one.
   */
  public void setGridKeyHandler(GridKeyHandler handler)
  {
    _keyHandler = (handler == null)
                  ? StandardGridKeyHandler.getGridKeyHandler()
                  : handler;
  }

  public boolean isFocusTraversable()
  {
    return true;
  }

  //
  // Input and editing
  //

  /**
   * Sets the input handler of the cells; null stands for one that edits
   * nothing.
   */
  public void setDefaultInputHandler(CellInputHandler handler)
  {
    // A running edit belongs to the old handler, so it is dropped before the handler changes.
    _cancelCellEdit();
    _inputHandler = (handler == null)
                    ? NullInputHandler.getCellInputHandler()
                    : handler;
  }

  /**
   * Returns whether a cell is being edited.
   */
  public boolean isEditing()
  {
    return _editCell != null;
  }

  /**
   * Starts editing the cell in place with its input handler's edit
   * control.  An edit in another cell is committed first.
   */
  public void startCellEdit(int column, int row)
  {
    if (_editCell != null)
    {
      // The cell being edited already: nothing to do.
      if (_editCell.column == column && _editCell.row == row)
        return;
      commitCellEdit();
    }

    // Checked after the commit, so a request for a cell out of range still ends the other edit.
    if (column < 0 || row < 0 ||
        column >= getColumnCount() || row >= getRowCount())
      return;

    CellInputHandler handler = _inputHandler;
    Component control = handler.getEditControl(this, column, row);

    // A handler with no edit control for the cell leaves it not editable.
    if (control == null)
      return;

    _editCell = new Cell(column, row);
    // The edited cell becomes the focus cell directly, without validateFocus or the focus
    // callbacks.
    _focusCell = new Cell(column, row);
    handler.startEdit(this, column, row, _model.getData(column, row));

    // The handler's bounds are relative to the cell; null fills the cell. A cell at (100, 40) with
    // bounds (2, 2, 60, 16) puts the control at (102, 42).
    Rectangle bounds = handler.getEditControlBounds(this, column, row);
    Rectangle cell = _getOuterCellBounds(column, row);
    if (bounds == null)
      bounds = new Rectangle(0, 0, cell.width, cell.height);

    _editControl = control;
    // Enter and Escape in the control reach EditKeys.
    control.addKeyListener(_editKeys);
    add(control);
    control.setBounds(cell.x + bounds.x, cell.y + bounds.y,
                      bounds.width, bounds.height);
    control.setVisible(true);
    // The control takes the keyboard focus; while an edit runs the focus outline is not painted.
    control.requestFocus();
    repaintCell(column, row);
  }

  /**
   * Ends the edit and stores the input handler's value into the model,
   * unless nothing changed or an edit listener cancels the change.
   * Returns whether a value was stored.
   */
  public boolean commitCellEdit()
  {
    // Kept locally because _endEdit clears the field.
    Cell cell = _editCell;

    if (cell == null)
      return false;

    CellInputHandler handler = _inputHandler;
    boolean stored = false;

    // Only a changed value fires CELL_EDITING; when a listener cancels, the model keeps its value
    // but the edit still ends.
    if (handler.isDirty(this, cell.column, cell.row) &&
        !fireCancelableCellEvent(cell.column, cell.row, 2001))
    {
      Object value = handler.commitEdit(this, cell.column, cell.row);
      _model.setData(cell.column, cell.row, value);
      stored = true;
    }

    // The edit ends before CELL_EDITED is fired, so listeners see the grid no longer editing.
    _endEdit();

    if (stored)
      fireCellEvent(cell.column, cell.row, 2002);

    return stored;
  }

  /**
   * Ends the edit and leaves the model as it was.
   */
  private void _cancelCellEdit()
  {
    Cell cell = _editCell;

    if (cell != null)
    {
      _inputHandler.cancelEdit(this, cell.column, cell.row);
      _endEdit();
    }
  }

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
   * Tells the edit listeners that the cell's value is about to change
   * (type 2001) and returns whether one of them cancelled the change.
   */
  public boolean fireCancelableCellEvent(int column, int row, int type)
  {
    // Every listener sees the event; the result is whether any of them cancelled it.
    return _fireCellEvent(column, row, type).isCancelled();
  }

  /**
   * Tells the edit listeners that the cell's value changed (type 2002).
   */
  public void fireCellEvent(int column, int row, int type)
  {
    _fireCellEvent(column, row, type);
    repaintCell(column, row);
  }

  //
  // Painting
  //

  /**
   * Returns the painter of the cells, by default the look and feel's
   * "Grid.DefaultCellPainter".
   */
  public Painter getDefaultPainter()
  {
    if (_painter != null)
      return _painter;

    // Read from the look and feel on each call, so a look and feel change applies without
    // resetting the painter.
    return (Painter)UIManager.get("Grid.DefaultCellPainter");
  }

  /**
   * Sets the painter of the cells; null goes back to the look and feel's.
   */
  public void setDefaultPainter(Painter painter)
  {
    _painter = painter;
    repaint();
  }

  /**
   * Returns the manager of the appearances of the cells.
   */
  public AppearanceManager getAppearanceManager()
  {
    return _appearanceManager;
  }

  /**
   * Sets the manager of the appearances of the cells; null stands for one
   * appearance for all.
   */
  public void setAppearanceManager(AppearanceManager manager)
  {
    if (manager == null)
      manager = new SingleAppearanceManager();

    if (_appearanceManager != null)
    {
      _removeModelListener(_appearanceManager.getTwoDModelListener());
      // The old manager is detached before the new one is attached.
      _appearanceManager.setGrid(null);
    }

    _appearanceManager = manager;
    manager.setGrid(this);
    _addModelListener(manager.getTwoDModelListener());
    repaint();
  }

  /**
   * Returns the context the cell's painter paints with: its data under the
   * null and label keys, and its "Cell", "Model", "Grid" and "Appearance",
   * with the colors, font and state of its appearance and selection.
   */
  public PaintContext getCellPaintContext(int column, int row)
  {
    // A new context on each call; it holds the cell's appearance and selection as they are at that
    // moment.
    return new CellContext(getPaintContext(), column, row);
  }

  /**
   * Returns the cell's paint context for printing into the graphics.
   */
  public PaintContext getCellPrintPaintContext(Graphics g, int column, int row)
  {
    return new CellContext(getPrintPaintContext(g), column, row);
  }

  /**
   * Returns the painter of the lines between the rows.
   */
  public Painter getHorizontalSeparatorPainter()
  {
    return (_hSeparator == null) ? NullPainter.getPainter() : _hSeparator;
  }

  /**
   * Sets the painter of the lines between the rows.
   */
  public void setHorizontalSeparatorPainter(Painter painter)
  {
    _hSeparator = painter;
    // The separator's preferred size sets the gap, so the positions change too.
    _updateGaps();
  }

  /**
   * Returns the painter of the lines between the columns.
   */
  public Painter getVerticalSeparatorPainter()
  {
    return (_vSeparator == null) ? NullPainter.getPainter() : _vSeparator;
  }

  /**
   * Sets the painter of the lines between the columns.
   */
  public void setVerticalSeparatorPainter(Painter painter)
  {
    _vSeparator = painter;
    _updateGaps();
  }

  /**
   * Returns whether the lines between the rows show.
   */
  public boolean getHorizontalSeparatorsVisible()
  {
    return _hSeparatorsVisible;
  }

  /**
   * Sets whether the lines between the rows show.
   */
  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    _hSeparatorsVisible = visible;
    _updateGaps();
  }

  /**
   * Returns whether the lines between the columns show.
   */
  public boolean getVerticalSeparatorsVisible()
  {
    return _vSeparatorsVisible;
  }

  /**
   * Sets whether the lines between the columns show.
   */
  public void setVerticalSeparatorsVisible(boolean visible)
  {
    _vSeparatorsVisible = visible;
    _updateGaps();
  }

  /**
   * Sets whether the look and feel's border is painted over the grid.
   */
  public void setOverlayBorderVisible(boolean visible)
  {
    _overlayBorderVisible = visible;
    repaint();
  }

  /** Returns whether the upper left corner is an outer corner of the table. */
  public boolean isUpperLeft()
  {
    // The corner bits are 1 upper left, 2 upper right, 4 lower left and 8 lower right.
    return (_corners & 1) != 0;
  }

  /** Sets whether the upper left corner is an outer corner of the table. */
  public void setUpperLeft(boolean outer)
  {
    _setCorner(1, outer);
  }

  /** Returns whether the upper right corner is an outer corner of the table. */
  public boolean isUpperRight()
  {
    return (_corners & 2) != 0;
  }

  /** Sets whether the upper right corner is an outer corner of the table. */
  public void setUpperRight(boolean outer)
  {
    _setCorner(2, outer);
  }

  /** Returns whether the lower left corner is an outer corner of the table. */
  public boolean isLowerLeft()
  {
    return (_corners & 4) != 0;
  }

  /** Sets whether the lower left corner is an outer corner of the table. */
  public void setLowerLeft(boolean outer)
  {
    _setCorner(4, outer);
  }

  /** Returns whether the lower right corner is an outer corner of the table. */
  public boolean isLowerRight()
  {
    return (_corners & 8) != 0;
  }

  /** Sets whether the lower right corner is an outer corner of the table. */
  public void setLowerRight(boolean outer)
  {
    _setCorner(8, outer);
  }

  /**
   * Repaints the cell.
   */
  public void repaintCell(int column, int row)
  {
    Rectangle r = _getOuterCellBounds(column, row);
    repaint(r.x, r.y, r.width, r.height);
  }

  /**
   * Repaints the column.
   */
  public void repaintColumn(int column)
  {
    Rectangle r = _getOuterCellBounds(column, 0);
    // Row 0 only supplies the column's x and width; the repaint covers the full height.
    repaint(r.x, 0, r.width, getHeight());
  }

  /**
   * Repaints the row.
   */
  public void repaintRow(int row)
  {
    Rectangle r = _getOuterCellBounds(0, row);
    repaint(0, r.y, getWidth(), r.height);
  }

  /**
   * Paints the cells that meet the clip, with their separators and the
   * focus outline.
   */
  protected void paintCanvasInterior(Graphics g)
  {
    Rectangle clip = g.getClipBounds();
    // Without a clip the whole component is painted.
    if (clip == null)
      clip = new Rectangle(0, 0, getWidth(), getHeight());

    _paintCells(g, clip, false, _vSeparatorsVisible, _hSeparatorsVisible);

    Cell focus = _focusCell;
    // The outline shows only while the grid has the keyboard focus and no edit control covers the
    // cell.
    if (focus != null && _drawFocusCellHighlite && hasFocus() &&
        _editCell == null)
    {
      // Without a focus painter in the look and feel no outline is painted.
      Painter p = (Painter)UIManager.get("Grid.focusPainter");
      if (p != null)
      {
        int x = getColumnPosition(focus.column);
        int y = getRowPosition(focus.row);
        p.paint(getCellPaintContext(focus.column, focus.row), g, x, y,
                getColumnWidth(focus.column), getRowHeight(focus.row));
      }
    }
  }

  protected void paintOverChildren(Graphics g)
  {
    // Painted after the children, so the border also lies over an edit control.
    super.paintOverChildren(g);

    EWTGridUI ui = getGridUI();
    BorderPainter border = (_overlayBorderVisible && ui != null)
                           ? ui.getOverlayBorderPainter(this) : null;
    if (border != null)
    {
      // The visible rectangle keeps the border at the edges of the view while scrolling.
      Rectangle r = getVisibleRect();
      border.paint(getPaintContext(), g, r.x, r.y, r.width, r.height);
    }
  }

  //
  // Printing
  //

  public Dimension getDocumentSize(PaintContext context, Dictionary props)
  {
    return new Dimension(_columns.getTotalSize(), _rows.getTotalSize());
  }

  /**
   * Returns the part of the grid printed on a page that starts at x, y and
   * takes at most width by height: as many whole columns and rows as fit,
   * and at least one.
   */
  public Rectangle getPageBounds(PaintContext context, Dictionary props,
                                 int x, int y, int width, int height)
  {
    return new Rectangle(x, y, _getPageSpan(_columns, x, width),
                         _getPageSpan(_rows, y, height));
  }

  /**
   * Prints the cells that meet the clip of the graphics.  The print
   * properties "grid.dispVSep" and "grid.dispHSep" say whether the
   * separators are printed; by default as on the screen.
   */
  public void printPage(PaintContext context, Dictionary props, Graphics g)
  {
    Rectangle clip = g.getClipBounds();
    // Without a clip the whole document is printed.
    if (clip == null)
      clip = new Rectangle(getDocumentSize(context, props));

    // A missing property falls back to the screen setting.
    boolean v = PrinterUtils.getPrinterProperty(props, "grid.dispVSep",
                                                _vSeparatorsVisible);
    boolean h = PrinterUtils.getPrinterProperty(props, "grid.dispHSep",
                                                _hSeparatorsVisible);
    _paintCells(g, clip, true, v, h);
  }

  //
  // UI
  //

  public String getUIClassID()
  {
    return "EWTGridUI";
  }

  /**
   * Returns the UI delegate, or null.
   */
  protected final EWTGridUI getGridUI()
  {
    // ui is the delegate field inherited from JComponent.
    return (ui instanceof EWTGridUI) ? (EWTGridUI)ui : null;
  }

  public void updateUI()
  {
    setUI(UIManager.getUI(this));

    // The check covers a call made before the constructor has created the managers.
    if (_columns == null)
      return;

    // Only defaults the caller has not set follow the look and feel.
    if (!_defaultColumnWidthSet)
      _columns.setDefaultSize(_getUIColumnWidth());
    if (!_defaultRowHeightSet)
      _rows.setDefaultSize(_getUIRowHeight());
    // The separator painters' sizes may differ in the new look and feel.
    _updateGaps();

    _appearanceManager.updateUI();
    _inputHandler.updateUI();
  }

  public AccessibleContext getAccessibleContext()
  {
    // Created on first use and kept.
    if (accessibleContext == null)
      accessibleContext = new AccessibleGrid();
    return accessibleContext;
  }

  /**
   * Returns the accessible context of the grid.
   */
  public AccessibleGrid getAccessibleGrid()
  {
    return (AccessibleGrid)getAccessibleContext();
  }

  //
  // Events
  //

  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
    _handleMouse(e);
  }

  protected void processMouseMotionEvent(MouseEvent e)
  {
    super.processMouseMotionEvent(e);
    _handleMouse(e);
  }

  protected void processKeyEvent(KeyEvent e)
  {
    // Key listeners run first and can consume the key before the grid handles it.
    super.processKeyEvent(e);

    Cell focus = _focusCell;
    if (e.isConsumed() || !isEnabled())
      return;

    // With no focus cell only key presses reach the key handler; typed and released keys are
    // dropped.
    if (focus == null && e.getID() == KeyEvent.KEY_PRESSED)
    {
      _keyHandler.handleKeyEvent(this, e);
      return;
    }

    if (focus == null)
      return;

    CellInputHandler handler = _inputHandler;

    switch (e.getID())
    {
      case KeyEvent.KEY_PRESSED:
        // The input handler sees the key first; navigation runs only if it left the key
        // unconsumed.
        handler.keyPressed(e, this, focus.column, focus.row);
        if (!e.isConsumed())
          _keyHandler.handleKeyEvent(this, e);
        break;

      case KeyEvent.KEY_TYPED:
        char c = e.getKeyChar();
        // A printable character or Backspace without Control starts an edit when the cell has an
        // edit control; keyTyped below then gets the same character.
        if (_editCell == null && !e.isControlDown() &&
            (c == KeyEvent.VK_BACK_SPACE || !Character.isISOControl(c)) &&
            handler.getEditControl(this, focus.column, focus.row) != null)
          startCellEdit(focus.column, focus.row);
        handler.keyTyped(e, this, focus.column, focus.row);
        break;

      case KeyEvent.KEY_RELEASED:
        handler.keyReleased(e, this, focus.column, focus.row);
        break;
    }
  }

  protected void processFocusEvent(FocusEvent e)
  {
    super.processFocusEvent(e);

    // Repaints the focus cell so its outline follows the grid's keyboard focus.
    if (_focusCell != null)
      repaintCell(_focusCell.column, _focusCell.row);
  }

  //
  // Private
  //

  private void _handleMouse(MouseEvent e)
  {
    if (e.isConsumed() || !isEnabled())
      return;

    int id = e.getID();
    // The cell is found in canvas coordinates, which include the scroll offset.
    Point p = convertOuterToCanvas(e.getX(), e.getY());
    int column = getColumnAt(p.x);
    int row = getRowAt(p.y);

    if (id == MouseEvent.MOUSE_DRAGGED && _pressCell != null)
    {
      // a drag goes on reaching the cell it started in
      _forwardMouse(_inputHandler, e, _pressCell.column, _pressCell.row);

      // Dragging with the left button selects from the anchor to the cell under the pointer;
      // outside every cell the selection stays.
      if (!e.isConsumed() && column >= 0 && row >= 0 && _anchorCell != null &&
          SwingUtilities.isLeftMouseButton(e))
      {
        Cell cell = new Cell(column, row);
        try
        {
          _selectionManager.setSelection(
            new TwoDSelection(null, null, cell, _anchorCell), cell);
        }
        catch (PropertyVetoException ex)
        {
          // the selection stays
        }
      }
      return;
    }

    // The release goes to the cell that got the press, wherever the pointer is, and ends the
    // tracking.
    if (id == MouseEvent.MOUSE_RELEASED && _pressCell != null)
    {
      Cell cell = _pressCell;
      _pressCell = null;
      _forwardMouse(_inputHandler, e, cell.column, cell.row);
      return;
    }

    // Other events outside every cell are dropped.
    if (column < 0 || row < 0)
      return;

    CellInputHandler handler = _inputHandler;
    _forwardMouse(handler, e, column, row);

    if (id == MouseEvent.MOUSE_PRESSED)
    {
      // Recorded before the selection, so drag and release go to this cell.
      _pressCell = new Cell(column, row);

      // The input handler can consume the press to keep the selection as it is.
      if (!e.isConsumed() && SwingUtilities.isLeftMouseButton(e))
        _selectOnPress(column, row, e);
    }
  }

  private void _selectOnPress(int column, int row, MouseEvent e)
  {
    Cell cell = new Cell(column, row);

    try
    {
      // Shift selects the range from the anchor, added to the selection when Control is also down;
      // the anchor stays.
      if (e.isShiftDown() && _anchorCell != null)
      {
        TwoDSelection range = new TwoDSelection(null, null, cell, _anchorCell);
        if (e.isControlDown())
          _selectionManager.addSelection(range);
        else
          _selectionManager.setSelection(range, cell);
      }
      else if (e.isControlDown())
      {
        // Control toggles the one cell and moves the anchor to it.
        TwoDSelection one = new TwoDSelection(cell);
        if (getSelection().containsCell(cell))
          _selectionManager.removeSelection(one);
        else
          _selectionManager.addSelection(one);
        _anchorCell = cell;
      }
      else
      {
        // A plain press selects the one cell and anchors ranges there.
        _selectionManager.setSelection(new TwoDSelection(cell), cell);
        _anchorCell = cell;
      }
    }
    catch (PropertyVetoException ex)
    {
      // the selection stays
    }
  }

  // hands the event on in the coordinates of the cell
  private void _forwardMouse(CellInputHandler handler, MouseEvent e,
                             int column, int row)
  {
    Rectangle cell = _getOuterCellBounds(column, row);
    // The handler gets the event in cell coordinates: with the cell at (100, 40), a press at (105,
    // 47) reaches it as (5, 7).
    e.translatePoint(-cell.x, -cell.y);

    try
    {
      switch (e.getID())
      {
        case MouseEvent.MOUSE_PRESSED:
          handler.mousePressed(e, this, column, row);
          break;
        case MouseEvent.MOUSE_RELEASED:
          handler.mouseReleased(e, this, column, row);
          break;
        case MouseEvent.MOUSE_CLICKED:
          handler.mouseClicked(e, this, column, row);
          break;
        case MouseEvent.MOUSE_ENTERED:
          handler.mouseEntered(e, this, column, row);
          break;
        case MouseEvent.MOUSE_EXITED:
          handler.mouseExited(e, this, column, row);
          break;
        case MouseEvent.MOUSE_MOVED:
          handler.mouseMoved(e, this, column, row);
          break;
        case MouseEvent.MOUSE_DRAGGED:
          handler.mouseDragged(e, this, column, row);
          break;
      }
    }
    finally
    {
      // Restored even when the handler throws, so later processing sees grid coordinates.
      e.translatePoint(cell.x, cell.y);
    }
  }

  private void _endEdit()
  {
    Cell cell = _editCell;
    Component control = _editControl;

    // Cleared before the control is removed, so anything triggered by the removal sees no edit
    // running.
    _editCell = null;
    _editControl = null;

    if (control != null)
    {
      // Read before removing, since the removal takes the keyboard focus from the control; only
      // then is it given back to the grid.
      boolean hadFocus = control.isFocusOwner();
      control.removeKeyListener(_editKeys);
      remove(control);
      if (hadFocus)
        requestFocus();
    }

    if (cell != null)
      repaintCell(cell.column, cell.row);
  }

  // the grid's cell event types are 2001 before and 2002 after a change
  private TableEvent _fireCellEvent(int column, int row, int type)
  {
    // Type 2001 maps to CELL_EDITING; any other type maps to CELL_EDITED.
    TableEvent event = new TableEvent(this, (type == 2001)
                                            ? TableEvent.CELL_EDITING
                                            : TableEvent.CELL_EDITED,
                                      column, row);
    Enumeration e = _editListeners.getListeners();

    while (e.hasMoreElements())
    {
      TableEditListener l = (TableEditListener)e.nextElement();
      if (type == 2001)
        l.cellEditing(event);
      else
        l.cellEdited(event);
    }

    return event;
  }

  private void _paintCells(Graphics g, Rectangle clip, boolean printing,
                           boolean vSeparators, boolean hSeparators)
  {
    // A clip start outside every cell gives -1, read as 0.
    int firstColumn = Math.max(getColumnAt(clip.x), 0);
    int firstRow = Math.max(getRowAt(clip.y), 0);
    int columnCount = getColumnCount();
    int rowCount = getRowCount();
    int right = clip.x + clip.width;
    int bottom = clip.y + clip.height;

    Painter vPainter = getVerticalSeparatorPainter();
    Painter hPainter = getHorizontalSeparatorPainter();
    int vGap = _columns.getGap();
    int hGap = _rows.getGap();

    int y = getRowPosition(firstRow);

    // Stops at the first row that starts below the clip.
    for (int row = firstRow; row < rowCount && y < bottom; row++)
    {
      int height = getRowHeight(row);
      int x = getColumnPosition(firstColumn);

      // A hidden row paints nothing and takes no gap, as in GeometryManager's positions.
      if (height > 0)
      {
        for (int column = firstColumn; column < columnCount && x < right;
             column++)
        {
          int width = getColumnWidth(column);

          if (width > 0)
          {
            PaintContext pc = printing
                              ? getCellPrintPaintContext(g, column, row)
                              : getCellPaintContext(column, row);
            _paintCell(pc, g, column, row, x, y, width, height);

            // The vertical separator runs height + hGap, so it also fills the crossing with the
            // horizontal one.
            if (vSeparators && vGap > 0)
              vPainter.paint(pc, g, x + width, y, vGap, height + hGap);
            if (hSeparators && hGap > 0)
              hPainter.paint(pc, g, x, y + height, width + vGap, hGap);
            // A hidden column does not move x.
            x += width + vGap;
          }
        }

        y += height + hGap;
      }
    }
  }

  private void _paintCell(PaintContext pc, Graphics g, int column, int row,
                          int x, int y, int width, int height)
  {
    CellContext context = (CellContext)pc;
    Appearance a = context.getAppearance();
    Painter painter = getDefaultPainter();

    // Only selected cells and cells with an appearance background are filled; the others keep what
    // was painted under them.
    if (context.isSelected() ||
        (a != null && a.getBackground() != null))
    {
      g.setColor(pc.getPaintBackground());
      g.fillRect(x, y, width, height);
    }

    // The border takes the full cell; the content goes inside its insets.
    BorderPainter border = (a == null) ? null : a.getBorderPainter();
    if (border != null)
    {
      border.paint(pc, g, x, y, width, height);
      ImmInsets bi = border.getInsets(pc);
      x += bi.left;
      y += bi.top;
      width -= bi.left + bi.right;
      height -= bi.top + bi.bottom;
    }

    // Appearance insets add to the border's: a 64 by 20 cell with border insets of 1 and
    // appearance insets of 2 left and right leaves 58 by 18 at x + 3.
    if (a != null && a.getInsets() != null)
    {
      ImmInsets ai = a.getInsets();
      x += ai.left;
      y += ai.top;
      width -= ai.left + ai.right;
      height -= ai.top + ai.bottom;
    }

    // The painter is skipped when the insets leave no room.
    if (painter != null && width > 0 && height > 0)
    {
      g.setColor(pc.getPaintForeground());
      g.setFont(pc.getPaintFont());
      painter.paint(pc, g, x, y, width, height);
    }
  }

  private Rectangle _getOuterCellBounds(int column, int row)
  {
    Point p = convertCanvasToOuter(getColumnPosition(column),
                                   getRowPosition(row));
    // The size leaves out the separator gap.
    return new Rectangle(p.x, p.y, getColumnWidth(column), getRowHeight(row));
  }

  private int _getVerticalSeparatorWidth()
  {
    return _vSeparatorsVisible
           ? getVerticalSeparatorPainter().getPreferredSize(getPaintContext()).width
           : 0;
  }

  private int _getHorizontalSeparatorHeight()
  {
    return _hSeparatorsVisible
           ? getHorizontalSeparatorPainter().getPreferredSize(getPaintContext()).height
           : 0;
  }

  // the separators take room after each shown column and row
  private void _updateGaps()
  {
    // Covers calls made before the constructor has created the managers.
    if (_columns != null)
    {
      _columns.setGap(_getVerticalSeparatorWidth());
      _rows.setGap(_getHorizontalSeparatorHeight());
    }
    repaint();
  }

  private int _getUIColumnWidth()
  {
    EWTGridUI ui = getGridUI();
    int width = (ui == null) ? 0 : ui.getDefaultColumnWidth(this);
    // A look and feel width that is not positive falls back to 64.
    return (width > 0) ? width : _DEFAULT_COLUMN_WIDTH;
  }

  private int _getUIRowHeight()
  {
    EWTGridUI ui = getGridUI();
    int height = (ui == null) ? 0 : ui.getDefaultRowHeight(this);
    // A look and feel height that is not positive falls back to 20.
    return (height > 0) ? height : _DEFAULT_ROW_HEIGHT;
  }

  // the size of the first count items, counting default sized items past
  // the end
  private static int _getSpan(GeometryManager manager, int count)
  {
    int shown = Math.min(count, manager.getCount());
    // With 3 columns of 50, a gap of 1 and a default of 64, a span of 5 is 153 + 2 * 65 = 283.
    return manager.getPosition(shown) +
           (count - shown) * (manager.getDefaultSize() + manager.getGap());
  }

  private static int _getPageSpan(GeometryManager manager, int start, int size)
  {
    // A start outside every item prints a full page.
    int index = manager.getIndexAt(start);
    if (index < 0)
      return size;

    int span = 0;

    // Takes whole items while their end fits: columns 50 wide with a gap of 1, from 0 on a page
    // 120 wide, give 102.
    while (index < manager.getCount() &&
           manager.getPosition(index + 1) - start <= size)
    {
      index++;
      span = manager.getPosition(index) - start;
    }

    // When not even one item fits, the page size is used and the item is cut.
    return (span > 0) ? span : size;
  }

  private void _setCorner(int bit, boolean outer)
  {
    _corners = outer ? (_corners | bit) : (_corners & ~bit);
    repaint();
  }

  private void _addModelListener(TwoDModelListener l)
  {
    // In the constructor the managers are set before there is a model; setModel registers their
    // listeners later. A manager may have no model listener.
    if (l != null && _model != null)
      _model.addModelListener(l);
  }

  private void _removeModelListener(TwoDModelListener l)
  {
    if (l != null && _model != null)
      _model.removeModelListener(l);
  }

  /**
   * The paint context of a cell.
   */
  private class CellContext extends PaintContextProxy
  {
    CellContext(PaintContext base, int column, int row)
    {
      _base = base;
      _column = column;
      _row = row;
      // Appearance and selection are read once, when the context is created.
      _appearance = _appearanceManager.getCellPaintingAppearance(column, row);
      _selected = getSelection().containsCell(column, row);
    }

    Appearance getAppearance()
    {
      return _appearance;
    }

    boolean isSelected()
    {
      return _selected;
    }

    protected PaintContext getPaintContext()
    {
      return _base;
    }

    public Object getPaintData(Object key)
    {
      // The null and label keys both give the cell's data.
      if (key == null || PaintContext.LABEL_KEY.equals(key))
        return _model.getData(_column, _row);
      if ("Cell".equals(key))
        return new Cell(_column, _row);
      if ("Model".equals(key))
        return _model;
      if ("Grid".equals(key))
        return Grid.this;
      if ("Appearance".equals(key))
        return _appearance;
      return super.getPaintData(key);
    }

    public int getPaintState()
    {
      int state = super.getPaintState();

      if (_selected)
        state |= PaintContext.STATE_SELECTED;

      Cell focus = _focusCell;
      // Focused only while the grid has the keyboard focus.
      if (focus != null && focus.column == _column && focus.row == _row &&
          hasFocus())
        state |= PaintContext.STATE_FOCUSED;

      return state;
    }

    public Color getPaintBackground()
    {
      Color c = null;
      if (_appearance != null)
        c = _selected ? _appearance.getSelectBackground()
                      : _appearance.getBackground();
      // A selected cell whose appearance has no selection colour uses the look and feel's
      // highlight.
      if (c == null && _selected)
        c = UIManager.getColor("textHighlight");
      return (c == null) ? super.getPaintBackground() : c;
    }

    public Color getPaintForeground()
    {
      Color c = null;
      if (_appearance != null)
        c = _selected ? _appearance.getSelectForeground()
                      : _appearance.getForeground();
      if (c == null && _selected)
        c = UIManager.getColor("textHighlightText");
      return (c == null) ? super.getPaintForeground() : c;
    }

    public Font getPaintFont()
    {
      Font f = null;
      if (_appearance != null)
        f = _selected && _appearance.getSelectFont() != null
            ? _appearance.getSelectFont() : _appearance.getFont();
      return (f == null) ? super.getPaintFont() : f;
    }

    public float getInteriorAlignmentX()
    {
      // Without an appearance, or with the default justify, the base context's alignment applies.
      switch ((_appearance == null) ? Appearance.HORIZONTAL_JUSTIFY_DEFAULT : _appearance.getHorizontalJustify())
      {
        case Appearance.HORIZONTAL_JUSTIFY_LEFT:
          return 0.0f;
        case Appearance.HORIZONTAL_JUSTIFY_RIGHT:
          return 1.0f;
        case Appearance.HORIZONTAL_JUSTIFY_CENTER:
          return 0.5f;
        default:
          return super.getInteriorAlignmentX();
      }
    }

    public float getInteriorAlignmentY()
    {
      // Anything but top or bottom is centered.
      switch ((_appearance == null) ? Appearance.VERTICAL_JUSTIFY_MIDDLE : _appearance.getVerticalJustify())
      {
        case Appearance.VERTICAL_JUSTIFY_TOP:
          return 0.0f;
        case Appearance.VERTICAL_JUSTIFY_BOTTOM:
          return 1.0f;
        default:
          return 0.5f;
      }
    }

    private final PaintContext _base;
    private final int _column;
    private final int _row;
    private final Appearance _appearance;
    private final boolean _selected;
  }

  /**
   * The accessible context of a grid: a table whose children are its
   * cells, row by row.
   */
  public class AccessibleGrid extends AccessibleJComponent
  {
    /**
     * Creates the context of the enclosing grid.
     */
    protected AccessibleGrid()
    {
    }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.TABLE;
    }

    public int getAccessibleChildrenCount()
    {
      // One child per cell.
      return getColumnCount() * getRowCount();
    }

    public Accessible getAccessibleChild(int index)
    {
      int columns = getColumnCount();
      // Also returns null for a grid with no columns, before the division.
      if (index < 0 || index >= getAccessibleChildrenCount())
        return null;
      // Children run row by row: with 3 columns, index 7 is column 1, row 2.
      return new AccessibleCell(index % columns, index / columns, index);
    }

    /**
     * Returns the index of the cell's accessible child.
     */
    public int getAccessibleIndexAt(int column, int row)
    {
      // The inverse of getAccessibleChild's mapping.
      return row * getColumnCount() + column;
    }
  }

  /**
   * The accessible context of a cell.
   */
  private class AccessibleCell extends AccessibleContext implements Accessible
  {
    AccessibleCell(int column, int row, int index)
    {
      _column = column;
      _row = row;
      _index = index;
      // A new cell context is made on each request; it holds only indexes.
      setAccessibleParent(Grid.this);
    }

    public AccessibleContext getAccessibleContext()
    {
      return this;
    }

    public String getAccessibleName()
    {
      Object data = _model.getData(_column, _row);
      return (data == null) ? null : data.toString();
    }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.LABEL;
    }

    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet set = new AccessibleStateSet();
      set.add(AccessibleState.SELECTABLE);
      if (getSelection().containsCell(_column, _row))
        set.add(AccessibleState.SELECTED);
      return set;
    }

    public int getAccessibleIndexInParent()
    {
      return _index;
    }

    public int getAccessibleChildrenCount()
    {
      return 0;
    }

    public Accessible getAccessibleChild(int i)
    {
      return null;
    }

    public Locale getLocale()
    {
      return Grid.this.getLocale();
    }

    private final int _column;
    private final int _row;
    private final int _index;
  }

  /**
   * Listens to the model, the geometry and the selection manager.
   */
  private class Listener extends TwoDModelAdapter
    implements ChangeListener, PropertyChangeListener, VetoableChangeListener
  {
    public void columnsAdded(TwoDModelEvent e)
    {
      // The model's new count is passed so that a header sharing the manager does not insert the
      // columns a second time.
      _columns.insertItems(e.getColumnStartIndex(), e.getColumnCount(),
                           getColumnCount());
      _structureChanged();
    }

    public void columnsRemoved(TwoDModelEvent e)
    {
      _columns.removeItems(e.getColumnStartIndex(), e.getColumnCount(),
                           getColumnCount());
      _structureChanged();
    }

    public void rowsAdded(TwoDModelEvent e)
    {
      _rows.insertItems(e.getRowStartIndex(), e.getRowCount(), getRowCount());
      _structureChanged();
    }

    public void rowsRemoved(TwoDModelEvent e)
    {
      _rows.removeItems(e.getRowStartIndex(), e.getRowCount(), getRowCount());
      _structureChanged();
    }

    public void invalidateCells(TwoDModelEvent e)
    {
      repaint();
    }

    public void invalidateColumns(TwoDModelEvent e)
    {
      repaint();
    }

    public void invalidateRows(TwoDModelEvent e)
    {
      repaint();
    }

    public void stateChanged(ChangeEvent e)
    {
      // A geometry change alters the canvas size and the positions of the cells.
      invalidateCanvas();
      repaint();
    }

    public void propertyChange(PropertyChangeEvent e)
    {
      repaint();
      // The manager's property changes are passed on as the grid's own.
      firePropertyChange(e.getPropertyName(), e.getOldValue(), e.getNewValue());
    }

    public void vetoableChange(PropertyChangeEvent e)
      throws PropertyVetoException
    {
      // A veto from one of the grid's listeners propagates back to the selection manager.
      fireVetoableChange(e.getPropertyName(), e.getOldValue(), e.getNewValue());
    }

    private void _structureChanged()
    {
      // The edit's cell may have moved, so the edit is dropped without storing.
      _cancelCellEdit();
      // Focus and anchor are cleared only when they now lie past the end.
      if (_focusCell != null && (_focusCell.column >= getColumnCount() ||
                                 _focusCell.row >= getRowCount()))
        _focusCell = null;
      if (_anchorCell != null && (_anchorCell.column >= getColumnCount() ||
                                  _anchorCell.row >= getRowCount()))
        _anchorCell = null;
      invalidateCanvas();
      repaint();
    }
  }

  /**
   * Listens to the keys of the edit control: Enter commits the edit and
   * moves on, Escape cancels it.
   */
  private class EditKeys extends KeyAdapter
  {
    public void keyPressed(KeyEvent e)
    {
      if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
      {
        _cancelCellEdit();
        e.consume();
      }
      else if (e.getKeyCode() == KeyEvent.VK_ENTER)
      {
        // The key handler sees Enter first; if it moves the focus through requestFocus, that
        // commits the edit and this commit finds none.
        _keyHandler.handleKeyEvent(Grid.this, e);
        commitCellEdit();
        e.consume();
      }
    }
  }

  /**
   * Used when the look and feel gives no positive default.
   */
  private static final int _DEFAULT_COLUMN_WIDTH = 64;
  private static final int _DEFAULT_ROW_HEIGHT = 20;

  private final Listener _listener = new Listener();
  private final EditKeys _editKeys = new EditKeys();
  private final ListenerManager _editListeners = new ListenerManager();

  private TwoDModel _model;
  private GeometryManager _columns;
  private GeometryManager _rows;
  private boolean _defaultColumnWidthSet;
  private boolean _defaultRowHeightSet;
  private int _preferredColumns;
  private int _preferredRows;
  private boolean _scrollByColumn;
  private boolean _scrollByRow;

  private GridSelectionManager _selectionManager;
  private AppearanceManager _appearanceManager;
  private GridKeyHandler _keyHandler = StandardGridKeyHandler.getGridKeyHandler();
  private CellInputHandler _inputHandler = NullInputHandler.getCellInputHandler();
  private Painter _painter;
  private Painter _hSeparator;
  private Painter _vSeparator;
  private boolean _hSeparatorsVisible = true;
  private boolean _vSeparatorsVisible = true;
  private boolean _drawFocusCellHighlite = true;
  private boolean _overlayBorderVisible;
  /**
   * All four corners start as outer corners.
   */
  private int _corners = 15;

  private Cell _focusCell;
  private Cell _anchorCell;
  private Cell _pressCell;
  private Cell _editCell;
  private Component _editControl;
}
