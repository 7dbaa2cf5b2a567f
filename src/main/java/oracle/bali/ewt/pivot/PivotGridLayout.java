/*
 * Places a spread table's named children. The row header runs down one side below the column
 * header, the column header runs along the top beside it, the grid fills the rest, and a corner
 * component covers the spot where the headers meet. Reading direction decides whether the row
 * header and the corner sit on the left or on the right. Minimum and preferred sizes both come
 * from the table's own preferred size.
 */
package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.util.LocaleUtils;

final class PivotGridLayout 
  implements LayoutManager
{
  public void addLayoutComponent(String name, Component comp) 
  {
    // Children are recognised by the names grid, rowHeader and columnHeader; any other name is
    // ignored.
    if (name.equals("grid"))
       _grid = (Grid) comp;
    else if (name.equals("rowHeader"))
       _rowHeader = (Header) comp;
    else if (name.equals("columnHeader"))
       _columnHeader = (Header) comp;
  }

  public void layoutContainer(Container target)
  {
    SpreadTable table = (SpreadTable) target;
    // reading direction 1 lays the row header out on the left
    boolean isLeftToRight = (table.getActualReadingDirection() ==
                     LocaleUtils.DIRECTION_LEFTTORIGHT) ? true : false;

    Dimension size = table.getSize();
    // A table with zero width or height keeps its children's current bounds.
    if (size.width == 0 || size.height == 0)
      return;

    int rowHeaderWidth = table.getRowHeaderWidth();
    int columnHeaderHeight = table.getColumnHeaderHeight();
    Point innerOrigin = table.getInnerOrigin();

    int x = innerOrigin.x;
    int y = innerOrigin.y;
    Component corner = null;

    // layout row header, if it's visible
    if (table.isRowHeaderVisible() && _rowHeader != null)
    {
       _rowHeader.setVisible(true);
       if (isLeftToRight)
       {
         int rowHeaderX = innerOrigin.x;
         _rowHeader.setBounds(rowHeaderX, innerOrigin.y + columnHeaderHeight, rowHeaderWidth, size.height - columnHeaderHeight);
       }
       else
       {
         // Right-to-left puts the row header against the right edge; a width of 300 and a row
         // header of 50 from origin 0 give x 250.
         int rowHeaderX = (size.width - rowHeaderWidth) + innerOrigin.x;
         _rowHeader.setBounds(rowHeaderX, innerOrigin.y + columnHeaderHeight, rowHeaderWidth, size.height - columnHeaderHeight);
       }
    }
    else if (_rowHeader != null)
    {
       _rowHeader.setVisible(false);
    }

    // layout column header, if it's visible
    if (table.isColumnHeaderVisible() && _columnHeader != null)
    {
       _columnHeader.setVisible(true);
       if (isLeftToRight)
       {
         // Now place the _columnHeader.
         int columnHeaderX = rowHeaderWidth + innerOrigin.x;
         _columnHeader.setBounds(columnHeaderX, innerOrigin.y, (size.width-rowHeaderWidth), columnHeaderHeight);
       }
       else
       {
         // Now place the _columnHeader.
         int columnHeaderX = innerOrigin.x;
         _columnHeader.setBounds(columnHeaderX, innerOrigin.y, (size.width-rowHeaderWidth), columnHeaderHeight);
       }
    }
    else if (_columnHeader != null)
    {
       _columnHeader.setVisible(false);
    }

    // now layout the grid
    if (isLeftToRight)
    {
      // Only left-to-right shifts the grid to the right; in right-to-left the grid keeps the left
      // edge, and its width shrinks by the row header when that header is visible.
      x += rowHeaderWidth;
    }
    y += columnHeaderHeight;
    int width = size.width - x + 1;
    if (!isLeftToRight && table.isRowHeaderVisible())
    {
       width -= rowHeaderWidth;
    }


    _grid.setBounds(x, y, width, (size.height - y + 1));

    // A corner is placed only when both headers are shown: upper-left in left-to-right and
    // upper-right otherwise, over the header intersection.
    if (table.isColumnHeaderVisible() && table.isRowHeaderVisible())
    {
       if (isLeftToRight)
       {
         corner = table.getCornerComponent("UPPER_LEFT_CORNER"); 
         if (null != corner)
         {
           corner.setBounds(innerOrigin.x, innerOrigin.y, rowHeaderWidth, columnHeaderHeight);
         }
       }
       else
       {
         corner = table.getCornerComponent("UPPER_RIGHT_CORNER"); 
         if (corner != null)
         {
           corner.setBounds(x + (size.width - rowHeaderWidth), innerOrigin.y, rowHeaderWidth, columnHeaderHeight);
         }
       }

       if (corner != null)
       {
           corner.setVisible(true);
       }
    }
  }

  public Dimension minimumLayoutSize(Container target)
  {
    // Minimum equals preferred, which the table itself computes.
    return preferredLayoutSize(target);
  }

  public Dimension preferredLayoutSize(Container target)
  {
    return ((SpreadTable) target).getPreferredSize();
  }

  public void removeLayoutComponent(Component comp) 
  {
     // Clears whichever slot holds the removed component.
     if (comp == _grid)
       _grid = null;
     else if (comp == _rowHeader)
       _rowHeader = null;
     else if (comp == _columnHeader)
       _columnHeader = null;
  }
  
  /**
   * Set by addLayoutComponent and cleared by removeLayoutComponent.
   */
  Grid _grid;
  Header _rowHeader;
  Header _columnHeader;
}
