package oracle.bali.ewt.grid.bigCell;

import java.awt.Point;
import java.awt.Rectangle;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * A cell that spans getColumnCount() columns and getRowCount() rows starting at the origin
 * (getColumn(), getRow()). Lookups read the model data at the position itself, so every position
 * the span covers must hold this same instance.
 */
public abstract class AbstractBigCell
{
  public static Point convertPoint( Grid g,
                                    int column,
                                    int row,
                                    int x,
                                    int y)
  {
    // Looks up the big cell at the position, then converts. A null result returns the point
    // unchanged.
    return convertPoint( g,
                         getBigCell( g, column, row),
                         column,
                         row,
                         x,
                         y);
  }

  /**
   * convert a point in respect to a grid position (aka cell) to a grid
   * coordinate respecting reading direction.
   */
  public static Point convertPoint( Grid g,
                                    AbstractBigCell bigCell,
                                    int column,
                                    int row,
                                    int x,
                                    int y)
  {
    if ( bigCell ==  null)
    {
      return new Point( x, y);
    }

    // reading direction 1 is left to right
    boolean isLeftToRight =
      ( g.getActualReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT ?
          true : false );

    // Right to left: x is mirrored within the width of the origin column only.
    if ( !isLeftToRight)
      x = g.getColumnWidth( bigCell.getColumn()) - x;

    // Adds the widths of the columns from the origin up to the given column. Example: origin
    // column 2, column 4, widths 30 and 40, x = 5 gives 75.
    for ( int i = bigCell.getColumn(); i < column; i++)
      x += g.getColumnWidth( i);

    for ( int i = bigCell.getRow(); i < row; i++)
      y += g.getRowHeight( i);

    return new Point( x, y);
  }

  /**
   * return the big cell for a position either explicitly or implicitly,
  * return null if not a big cell.
  */
  public static AbstractBigCell getBigCell( Grid g, int column, int row)
  {
    // Only model data that is itself an AbstractBigCell marks a span. Any other value, or null, is
    // an ordinary cell.
    Object data = g.getModel().getData( column, row);
    if ( data instanceof AbstractBigCell)
    {
      return  (AbstractBigCell)data;
    }
    return null;
  }

  /**
   * return the bounds for a cell, or mapped cell that has bigcell operators
   * support.
   */
  public static Rectangle getCellBounds( Grid g,
                                         int column,
                                         int row)
  {
    AbstractBigCell bc = getBigCell( g, column, row);
    Rectangle r = new Rectangle();

    // Not a big cell, just return the bounds
    if ( bc ==  null)
    {
      // Ordinary cell: the bounds start at the cell's own top-left.
      r.x = 0;
      r.y = 0;
      r.width  = g.getColumnWidth( column);
      r.height = g.getRowHeight( row);
      return r;
    }


    // Bounds are relative to the given position's cell, so x and y become negative offsets back to
    // the origin. Example: origin column at 100 and column at 160 gives x = -60. At the origin
    // itself both are 0.
    int leftX = 0;
    int topY  = 0;

    int bigCellColumn =  bc.getColumn();
    int bigCellRow =  bc.getRow();

    // Big cell, remove bounds of bigness.
    leftX -= ( g.getColumnPosition( column)
               - g.getColumnPosition( bigCellColumn));

    topY  -= ( g.getRowPosition( row)
               - g.getRowPosition( bigCellRow));

    int width = 0;
    int height = 0;

    // adjust the width/height appropriately.
    int columnCount = bc.getColumnCount();
    // The width sums columnCount columns from the origin, e.g. 3 columns of 50 give 150. A count
    // of 0 gives zero width, and the same holds for the row loop.
    for ( int i = 0; i < columnCount; i++)
    {
      width  += g.getColumnWidth( i + bigCellColumn);
    }

    int rowCount = bc.getRowCount();
    for ( int i = 0; i < rowCount; i++)
    {
      height += g.getRowHeight( i + bigCellRow);
    }

    r.x      = leftX;
    r.y      = topY;
    r.width  = width;
    r.height = height;

    return r;
  }
  
  public abstract int getColumn();

  public abstract int getColumnCount();

  public abstract Object getData();

  public abstract int getRow();

  public abstract int getRowCount();

  public abstract void setData( Object data);

}
