/*
 * Keeps per-cell, per-column and per-row appearance overrides for a grid, falling back to a shared
 * default read lazily from the look-and-feel defaults. Painting lookups check the cell, then the
 * column, then the row, then the default; the public getters return copies, while
 * getCellPaintingAppearance returns the stored instance. The override models are built on the
 * first set call and sized from the counts recorded by setGrid. The nested listener keeps those
 * models and counts in step as rows and columns are inserted or deleted. Calling setGrid discards
 * every override.
 */
package oracle.bali.ewt.grid;

import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;

public class ComplexAppearanceManager implements AppearanceManager
{

  private Grid _grid;
  /**
   * Counts are kept even while no model exists, so a model built later by a set call matches the
   * grid's current size.
   */
  private int _columnCount;
  private int _rowCount;

  private ArrayOneDModel _rows;
  private ArrayOneDModel _columns;
  private ArrayTwoDModel _cells;

  private Appearance _appearance;
  private GeometryChangeListener _listener;

  private Appearance _createAppearance()
  {
    // UIManager returns null when no value is registered under this key; the result is cached by
    // _getAppearance until updateUI clears a look-and-feel value.
    return (Appearance)UIManager.get("Grid.DefaultAppearance");
  }

  private Appearance _getAppearance()
  {
    if(_appearance == null)
    {
      _appearance = _createAppearance();
    }
    return _appearance;
  }

  public void columnsAdded(int startIndex, int count)
  {
    if(_columns != null)
    {
      _columns.addItems(startIndex, count);
    }
    if(_cells != null)
    {
      _cells.addColumns(startIndex, count);
    }
    // The count is adjusted after the models so all three stay aligned; with no models yet, only
    // the count changes.
    _columnCount += count;
  }

  public void columnsRemoved(int startIndex, int count)
  {
    if(_columns != null)
    {
      _columns.removeItems(startIndex, count);
    }
    if(_cells != null)
    {
      _cells.removeColumns(startIndex, count);
    }
    _columnCount -= count;
  }

  public Appearance getAppearance()
  {
    return _getAppearance().copy();
  }

  public Appearance getCellAppearance(int column, int row) {
    Appearance temp = getCellPaintingAppearance(column, row);
    if(temp != null) temp=temp.copy();
    return temp;

  }

  /**
   * Lookup order example: with a column 2 override and a row 5 override but no cell override, cell
   * (2,5) gets the column's appearance, because the row is consulted only when both earlier
   * lookups yield null.
   */
  public Appearance getCellPaintingAppearance(int column, int row)
  {

    Object data = null;
    if(_cells != null)
    {
      data = _cells.getData(column,row);
    }
    if(data == null && _columns != null)
    {
      data = _columns.getData(column);
    }

    if(data == null && _rows != null)
    {
      data = _rows.getData(row);
    }

    if(data != null)
    {
      return (Appearance)data;
    }

    return _getAppearance();


  }

  public Appearance getColumnAppearance(int column)
  {
    Appearance a;
    if(_columns != null)
    {
      Object data = _columns.getData(column);
      if(data != null)
      {
        a = (Appearance)data;
        a = a.copy();

        return a;
      }
    }
    // With no column override this falls back to a copy of the default, never to a row or cell
    // override.
    return getAppearance();
  }

  public Appearance getRowAppearance(int row)
  {
    Appearance a;
    if(_rows != null)
    {
      Object data = _rows.getData(row);
      if(data != null)
      {
        a = (Appearance)data;
        a = a.copy();

        return a;
      }
    }
    return getAppearance();

  }

  public TwoDModelListener getTwoDModelListener()
  {
    if(_listener == null)
    {
      _listener = new GeometryChangeListener();
    }
    return _listener;
  }

  public void rowsAdded(int startIndex, int count)
  {
    if(_rows != null)
    {
      _rows.addItems(startIndex, count);
    }
    if(_cells != null)
    {
      _cells.addRows(startIndex, count);
    }
    _rowCount += count;
  }

  public void rowsRemoved(int startIndex, int count)
  {
    if(_rows != null)
    {
      _rows.removeItems(startIndex, count);
    }
    if(_cells != null)
    {
      _cells.removeRows(startIndex, count);
    }
    _rowCount -= count;
  }

  public void setAppearance(Appearance a)
  {
    // This will reset the "factory default" appearance
    _appearance = a.copy();

    if(_grid != null)
    {
      _grid.repaint();
    }
  }

  public void setCellAppearance(int column, int row, Appearance a)
  {
    if(_cells == null)
    {
      // Built lazily at the tracked size, so cells outside that size must not be addressed before
      // the grid reports them.
      _cells = new ArrayTwoDModel(_columnCount, _rowCount);
    }

    if(a != null)
    {
      a = a.copy();
    }
    // Storing null clears the override, since every lookup treats null data as absent and moves to
    // the next level.
    _cells.setData(column, row, a);
    if(_grid != null)
    {
      _grid.repaintCell(column, row);
    }

  }

  public void setColumnAppearance(int column, Appearance a)
  {
    if(_columns == null)
    {
      _columns = new ArrayOneDModel(_columnCount);
    }

    if(a != null)
    {
      a = a.copy();
    }
    _columns.setData(column, a);
    if(_grid != null)
    {
      _grid.repaintColumn(column);
    }

  }

  public void setGrid(Grid g)
  {
    // Drop all of our previous collection stuff


    _columns = null;
    _rows = null;
    _cells = null;


    _grid = g;

    // A null grid resets both counts to zero, so later models start empty.
    _columnCount = (g == null)? 0 : _grid.getColumnCount();
    _rowCount = (g == null)? 0 : _grid.getRowCount();

  }

  public void setRowAppearance(int row, Appearance a)
  {
    if(_rows == null)
    {
      _rows = new ArrayOneDModel(_rowCount);
    }

    if(a != null)
    {
      a = a.copy();
    }
    _rows.setData(row, a);

    if(_grid != null)
    {
      _grid.repaintRow(row);
    }

  }

  public void updateUI()
  {

    // Only a default supplied as a UIResource is dropped, so the next lookup re-reads it from the
    // new look-and-feel; other defaults are kept.
    if(_appearance instanceof UIResource)
    {
      _appearance = null;
    }
  }

  /**
   * Forwards each insert or delete event to the outer manager's methods with the event's start
   * index and count.
   */
  private class GeometryChangeListener implements TwoDModelListener {

    GeometryChangeListener()
    {
    }

    public void columnsAdded(TwoDModelEvent e) {
      int col = e.getColumnStartIndex();
      int count = e.getColumnCount();
      ComplexAppearanceManager.this.columnsAdded(col, count);
    }

    public void columnsRemoved(TwoDModelEvent e) {
      int col = e.getColumnStartIndex();
      int count = e.getColumnCount();
      ComplexAppearanceManager.this.columnsRemoved(col, count);
    }

    /**
     * Invalidation changes no row or column count, so the override models need no shifting.
     */
    public void invalidateCells(TwoDModelEvent e)
    {

    }

    public void invalidateColumns(TwoDModelEvent e)
    {

    }

    public void invalidateRows(TwoDModelEvent e)
    {

    }

    public void rowsAdded(TwoDModelEvent e) {
      int row = e.getRowStartIndex();
      int count = e.getRowCount();
      ComplexAppearanceManager.this.rowsAdded(row, count);
    }

    public void rowsRemoved(TwoDModelEvent e) {
      int row = e.getRowStartIndex();
      int count = e.getRowCount();
      ComplexAppearanceManager.this.rowsRemoved(row, count);
    }
  }

}
