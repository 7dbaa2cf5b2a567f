package oracle.bali.ewt.grid;

import java.awt.event.KeyEvent;

import oracle.bali.ewt.selection.Cell;

/**
 * GridKeyHandler that wraps. (down arrow on last row will go to
 * first row) <p>
 * <b>Indexes into the grid are given in model coordinates</b>
 */
public class WrappingGridKeyHandler extends StandardGridKeyHandler
{
  /**
   * <code>handleKey()</code> will return a cell that is at the next logical
   * position.  Column before column 0, is the last column; Row after last row
   * is the first row.  etc.
   * @param g the grid in question
   * @param cursorLocation the start point for finding the next/previous cell
   * @param e event causing the move
   * @return a new cursor local or null if no change should occur
   */

  protected Cell down(
    Grid     g,
    Cell     cursorLocation,
    KeyEvent e)
  {
    // The wrap triggers only when super returns the very same Cell object it was given. An equal
    // but newly built Cell would not count as hitting the edge.
    Cell c = super.down( g, cursorLocation, e);
    if ( c == cursorLocation)
    {
      // we have hit the bottom go to top
      int newRow = g.getNextVisibleRow( -1);
      // This takes the next visible column after the current one, so Down on the last row moves to
      // the first row of the next column. Past the last visible column (-1), it goes back to the
      // first visible column.
      int newColumn = g.getNextVisibleColumn( cursorLocation.column);
      if ( newColumn == -1)
        newColumn = g.getNextVisibleColumn( -1);

      // Cell takes the column first, then the row.
      c = new Cell( newColumn, newRow);

    }
    return c;
  }


  /**
   * return the current handler (build a standard one if none exists).
   * Only one standard handler can exist, but it is shared by all grids that
   * have it installed
   */
  public static GridKeyHandler getGridKeyHandler()
  {
    // Created lazily on first call. After that, one instance is shared by every grid that installs
    // it.
    if ( _sManager == null)
    {
      _sManager = new WrappingGridKeyHandler();
    }
    return _sManager;
  }

  /**
   * <code>handleKey()</code> will return a cell that is at the next logical
   * position.  Left of column 0, is last row, before column 0.  etc.
   * @param g the grid in question
   * @param cursorLocation the start point for finding the next/previous cell
   * @param e event causing the move
   * @return a new cursor local or null if no change should occur
   */

  protected Cell left(
    Grid     g,
    Cell     cursorLocation,
    KeyEvent e)
  {
    Cell c = super.left( g, cursorLocation, e);
    if ( c == cursorLocation)
    {
      // we have hit the left edge goto right edge
      int columnCount = g.getColumnCount();
      int rowCount    = g.getRowCount();

      // Left edge: go to the last visible column of the previous visible row. From the top row
      // (-1), wrap to the last visible row, so the top-left cell goes to bottom-right. Counts are
      // passed as the starting point so that the search includes the last index.
      int newRow    = g.getPreviousVisibleRow( cursorLocation.row);
      int newColumn = g.getPreviousVisibleColumn( columnCount);
      if ( newRow == -1)
        newRow = g.getPreviousVisibleRow( rowCount);

      c = new Cell( newColumn, newRow);
    }
    return c;
  }


  /**
   * <code>handleKey()</code> will return a cell that is at the next logical
   * position.  Column after last column, is first row; Row after last row
   * is the first row.  etc.
   * @param g the grid in question
   * @param cursorLocation the start point for finding the next/previous cell
   * @param e event causing the move
   * @return a new cursor local or null if no change should occur
   */

  protected Cell right(
    Grid     g,
    Cell     cursorLocation,
    KeyEvent e)
  {
    Cell c = super.right( g, cursorLocation, e);
    if ( c == cursorLocation)
    {
      // we have hit the right edge, goto left edge
      int newRow = g.getNextVisibleRow( cursorLocation.row);
      int newColumn = g.getNextVisibleColumn( -1);
      if ( newRow == -1)
        newRow = g.getNextVisibleRow( -1);

      c = new Cell( newColumn, newRow);
    }
    return c;
  }


  /**
   * <code>handleKey()</code> will return a cell that is at the next logical
   * position.  Column previous first column, is last row; Row before first row
   * is the last row.  etc.
   * @param g the grid in question
   * @param cursorLocation the start point for finding the next/previous cell
   * @param e event causing the move
   * @return a new cursor local or null if no change should occur
   */

  protected Cell up(
    Grid     g,
    Cell     cursorLocation,
    KeyEvent e)
  {
    Cell c = super.up( g, cursorLocation, e);
    if ( c == cursorLocation)
    {
      // we have hit the top goto bottom
      int columnCount = g.getColumnCount();
      // Top edge: go to the last visible row of the previous visible column. Before the first
      // column (-1), wrap to the last visible column.
      int newRow      = g.getPreviousVisibleRow( g.getRowCount());
      int newColumn   = g.getPreviousVisibleColumn( cursorLocation.column);

      if ( newColumn == -1)
        newColumn = g.getPreviousVisibleColumn( columnCount);

      c = new Cell( newColumn, newRow);
    }
    return c;
  }


  private static WrappingGridKeyHandler _sManager;

}
