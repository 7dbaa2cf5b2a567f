package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;

import oracle.bali.ewt.elaf.basic.BasicEWTTableUI;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.olaf.OracleInsetBorderPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.plaf.BorderAdapter;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * This is the UI Delegate for EWT Tables for the oracle look and feel.
 * <br><b><code>UIDefaults</code> used:</b>
 * <code><ul>
 *   <li>EWTTable.border</li>
 *   <li>EWTTable.scrollPaneBorder</li>
 * </ul></code>
**/
public class OracleEWTTableUI extends BasicEWTTableUI
{
  /**
   * Returns the shared UI delegate, creating it on first use.
   * @param pButton the component the delegate is created for
   */
  static public ComponentUI createUI(JComponent pButton)
  {
    // The lazy creation is unsynchronized, so concurrent first calls may create more than one
    // delegate, and the last one assigned is kept.
    if (_sInstance == null)
      _sInstance = new OracleEWTTableUI();
    return  _sInstance;
  }

  private OracleEWTTableUI()
  {
  }

  public void installUI(JComponent c)
  {
    super.installUI(c);

    // The header edges and grid corners are set up at install time, so a table shows correct
    // borders before any property changes.
    updateGeometry(c);
  }

  /**
   * Override this to return the appropriate corner painter for your
   * look and feel.
  **/
  public Painter getCornerPainter(JComponent cancel, int location)
  {
    return OracleCornerPainter.getPainter(location);
  }

  /**
   * This method should be called whenever any properties change that
   * might mean that the first/last item properties of headers need to be
   * updated.  These properties include:
   * row/column headers visible
   * reading direction
   * items added/removed
  **/
  public void updateGeometry(JComponent pTable)
  {
    SpreadTable table = (SpreadTable)pTable;

    boolean isLR =
       (table.getActualReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT);

    boolean colVis = table.isColumnHeaderVisible();
    boolean rowVis = table.isRowHeaderVisible();

    Header rowHeader = table.getRowHeader();

    // If we have a row header
    if ((rowVis) && (rowHeader != null))
    {
      // A visible header has its own border cleared, so the table's outer border is not drawn
      // twice.
      rowHeader.setBorder(null);
      if (isLR)
      {
        // The header's first edge is marked only when no column header sits before it. In
        // right-to-left order the same flag moves to the last edge.
        rowHeader.setFirstEdge(!colVis);
        rowHeader.setLastEdge(false);
      }
      else
      {
        rowHeader.setLastEdge(!colVis);
        rowHeader.setFirstEdge(false);
      }
    }

    if (rowHeader != null)
    {
      // Only painters that came from the look and feel, which are UIResource, are cleared;
      // painters an application set itself are left alone.
      if (rowHeader.getFirstItemBorderPainter() instanceof UIResource )
      {
        rowHeader.setFirstItemBorderPainter(null);
      }
      if (rowHeader.getLastItemBorderPainter() instanceof UIResource )
      {
        rowHeader.setLastItemBorderPainter(null);
      }
    }

    Header columnHeader = table.getColumnHeader();

    // If we have a column header
    if ((colVis) && (columnHeader != null))
    {
      columnHeader.setBorder(null);
      if (isLR)
      {
        columnHeader.setFirstEdge(!rowVis);
        columnHeader.setLastEdge(false);
      }
      else
      {
        columnHeader.setLastEdge(!rowVis);
        columnHeader.setFirstEdge(false);
      }
    }

    if (columnHeader != null)
    {
      if (columnHeader.getFirstItemBorderPainter() instanceof UIResource )
      {
        columnHeader.setFirstItemBorderPainter(null);
      }
      if (columnHeader.getLastItemBorderPainter() instanceof UIResource )
      {
        columnHeader.setLastItemBorderPainter(null);
      }
    }

    Grid grid = table.getGrid();

    if (isLR)
    {
      // A grid corner is an outer corner only when no header covers it. The lower-left corner in
      // left-to-right order is never covered.
      grid.setUpperLeft(!colVis & !rowVis);
      grid.setUpperRight(!colVis);
      grid.setLowerLeft(true);
      grid.setLowerRight(!rowVis);
    }
    else
    {
      // In right-to-left order the headers sit on the right, so the corner rules from the
      // left-to-right branch are mirrored.
      grid.setUpperRight(!colVis & !rowVis);
      grid.setUpperLeft(!colVis);
      grid.setLowerRight(true);
      grid.setLowerLeft(!rowVis);
    }
  }

    /**
   *  Instantiate is used by LookAndFeel to create UI delegates when necessary.
   * If the UI default matches a resource name which is supported here, then
   * instantiate will return the appropriate resource.
  **/
  public static Object instantiate(UIDefaults pDefaults, Object pResource,
                                 String pLafId)
  {
    if ("EWTTable.border".equals(pResource)
       || "EWTTable.scrollPaneBorder".equals(pResource))
    {
      // Both keys share one border instance.
      return _BORDER;
    }

    // if we didn't find anything return null
    return null;
  }

  private static final Border _BORDER = new BorderAdapter(
    new OracleInsetBorderPainter(false));
  /**
   * This field is filled lazily by createUI.
   */
  private static OracleEWTTableUI _sInstance;
}
