package oracle.bali.ewt.grid.bigCell;

import java.awt.event.KeyEvent;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridKeyHandler;
import oracle.bali.ewt.grid.StandardGridKeyHandler;
import oracle.bali.ewt.selection.Cell;

/**
 * Class that provides consistent offset functionality not contained in
 * other Key Handlers. <p>
 *
 * Most Key Handlers interact with cells in a big cell offset independent way.
 * This class will adjust offsets appropriately. <p>
 */
public class 
BigCellGridKeyHandler 
  extends StandardGridKeyHandler
{
  /**
   * Check to see if the supplied cursor is at a null location.
   * and return an appropriate non location cell.
   */

  private Cell _checkForNull( Grid g, Cell c)
  {
    // With no cursor, movement starts from the first visible column and row.
    if ( c == null)
      c = new Cell( g.getNextVisibleColumn( -1), g.getNextVisibleRow( -1));

    return c;
  }


  /**
   * <code>handleKey()</code> will return a cell that is at the next logical
   * position.  Column before column 0, is the last column; Row after last row
   * is the first row.  etc.
   * @param g the grid in question
   * @param cursorLocation the start point for finding the next/previous cell
   * @param e event causing the move
   * @return a new cursor local or null if no change should occur
   */

  protected Cell down( Grid g, Cell cursorLocation, KeyEvent e)
  {
    cursorLocation = _checkForNull( g, cursorLocation);

    AbstractBigCell bigCell =
      AbstractBigCell.getBigCell( g,
                                     cursorLocation.column,
                                     cursorLocation.row);

    // if it is a bigcell move to the bottom of the cell
    // this will insure that the move down is done at the end of the cell
    if ( bigCell != null)
    {
      // This changes the caller's Cell in place. Starting from the last row of the span makes Down
      // leave the span. Example: row 3, rowCount 2 gives row 4, and Down lands on row 5.
      cursorLocation.row = bigCell.getRow() + bigCell.getRowCount() - 1;
    }


    Cell c = super.down( g, cursorLocation, e);

    // if there is a big cell move to the top of it.
    if ( c != null)
    {
      // A result that lands anywhere inside a span snaps to the span's origin. As a result, the
      // cursor normally rests on the top-left cell of a span.
      AbstractBigCell nextBigCell = AbstractBigCell.getBigCell
        ( g, c.column, c.row);

      if ( nextBigCell != null)
      {
        c.column = nextBigCell.getColumn();
        c.row    = nextBigCell.getRow();
      }
    }

    return c;
  }



  protected Cell end( Grid g, Cell cursorLocation, KeyEvent e)
  {
    Cell c = super.end( g, cursorLocation, e);

    AbstractBigCell bigCell =
      AbstractBigCell.getBigCell( g,
                                     c.column,
                                     c.row);

    // if it is a bigcell move to the top of the cell
    // This deals with cases where the focus point is not on the top left
    // of the bigcell, end should move to the top left of the big cell.
    if ( bigCell != null)
    {
      // End and Home read c without a null check.
      c.column = bigCell.getColumn();
      c.row = bigCell.getRow();
    }

    return c;
  }


  /**
   * return the current handler (if it is non-null) so that you can share
   * the key stroke default handling mechanism.
   */
  public static GridKeyHandler getGridKeyHandler()
  {
    if ( _sManager == null)
    {
      // One instance is shared by every grid that installs it.
      _sManager = new BigCellGridKeyHandler();
    }
    return  _sManager;
  }



  protected Cell home( Grid g, Cell cursorLocation, KeyEvent e)
  {
    Cell c = super.home( g, cursorLocation, e);

    AbstractBigCell bigCell =
      AbstractBigCell.getBigCell( g,
                                     c.column,
                                     c.row);

    // if it is a bigcell move to the top of the cell
    // This deals with cases where the focus point is not on the top left
    // of the bigcell, home should move to the top left of the big cell.
    if ( bigCell != null)
    {
      c.column = bigCell.getColumn();
      c.row = bigCell.getRow();
    }
    return c;
  }

  /**
   * <code>handleKey()</code> will return a cell that is at the next logical
   * position.  Left of column 0, is last row, before column 0.  etc.
   * @param g the grid in question
   * @param cursorLocation the start point for finding the next/previous cell
   * @param e event causing the move
   * @return a new cursor local or null if no change should occur
   */

  protected Cell left( Grid g, Cell cursorLocation, KeyEvent e)
  {
    cursorLocation = _checkForNull( g, cursorLocation);

    // get the spanning cell for the cursorlocation
    AbstractBigCell.getBigCell( g,
                                    cursorLocation.column,
                                    cursorLocation.row);

    // Unlike Right, the column is not moved to the span's edge; Left starts from the cursor's own
    // column.
    Cell c = super.left( g, cursorLocation, e);

    // if there is a big cell move to the top of it.
    // if there is a new cell we must then fix it for spanning
    if ( c != null)
    {
      AbstractBigCell nextBigCell = AbstractBigCell.getBigCell
        ( g, c.column, c.row);

      if ( nextBigCell != null)
      {
        c.column = nextBigCell.getColumn();
        c.row    = nextBigCell.getRow();
      }
    }

    return c;
  }

  protected Cell pageDown( Grid g, Cell cursorLocation, KeyEvent e)
  {
    cursorLocation = _checkForNull( g, cursorLocation);

    AbstractBigCell bigCell =
    AbstractBigCell.getBigCell( g,
                                   cursorLocation.column,
                                   cursorLocation.row);

    // if it is a bigcell move to the bottom of the cell
    // this will insure that the move down is done beyond the end of the cell
    if ( bigCell != null)
    {
      // The page move starts below the span. The result is not snapped to a span origin, so it may
      // land inside a span.
      cursorLocation.row = bigCell.getRow() + bigCell.getRowCount() - 1;
    }
    Cell c = super.pageDown( g, cursorLocation, e);

    return c;
  }

  protected Cell pageUp( Grid g, Cell cursorLocation, KeyEvent e)
  {
    cursorLocation = _checkForNull( g, cursorLocation);

    AbstractBigCell bigCell =
    AbstractBigCell.getBigCell( g,
                                   cursorLocation.column,
                                   cursorLocation.row);
    // if it is a bigcell move to the top of the cell
    // so that the page up is done from the top of the big cell.
    if ( bigCell != null)
    {
      // Start from the span's top row. As with Page Down, the result is not snapped.
      cursorLocation.row = bigCell.getRow();
    }
    Cell c = super.pageUp( g, cursorLocation, e);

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

  protected Cell right( Grid g, Cell cursorLocation, KeyEvent e)
  {
    cursorLocation = _checkForNull( g, cursorLocation);

    // get the spanning cell for the cursorlocation
    AbstractBigCell bigCell =
      AbstractBigCell.getBigCell( g,
                                     cursorLocation.column,
                                     cursorLocation.row);

    // move to the right of the cell if one exists.
    if ( bigCell != null)
    {
      // This changes the caller's Cell in place. Starting from the last column of the span makes
      // Right leave it. Example: column 1, columnCount 3 gives column 3, and Right lands on column
      // 4.
      cursorLocation.column = bigCell.getColumn() +
        bigCell.getColumnCount() - 1;
    }

    Cell c = super.right( g, cursorLocation, e);

    // if there is a big cell move to the top of it.
    // if there is a new cell we must then fix it for spanning
    if ( c != null)
    {
      AbstractBigCell nextBigCell = AbstractBigCell.getBigCell
        ( g, c.column, c.row);

      if ( nextBigCell != null)
      {
        c.column = nextBigCell.getColumn();
        c.row    = nextBigCell.getRow();
      }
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

  protected Cell up( Grid g, Cell cursorLocation, KeyEvent e)
  {
    cursorLocation = _checkForNull( g, cursorLocation);

    AbstractBigCell bigCell =
      AbstractBigCell.getBigCell( g,
                                     cursorLocation.column,
                                     cursorLocation.row);
    // if it is a bigcell move to the top of the cell
    // this will insure that the move up is done at the top of the cell
    if ( bigCell != null)
    {
      // This changes the caller's Cell in place. Moving up from the span's top row leaves the span
      // in one step.
      cursorLocation.row = bigCell.getRow();
    }

    Cell c = super.up( g, cursorLocation, e);

    // if there is a big cell move to the top of it.
    // if there is a new cell we must then fix it to prevent spannning.
    if ( c != null)
    {
      AbstractBigCell nextBigCell = AbstractBigCell.getBigCell
        ( g, c.column, c.row);

      if ( nextBigCell != null)
      {
        c.column = nextBigCell.getColumn();
        c.row    = nextBigCell.getRow();
      }
    }
    return c;
  }

  /**
   * Created lazily by getGridKeyHandler.
   */
  private static StandardGridKeyHandler _sManager;
}
