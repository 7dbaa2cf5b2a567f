package oracle.bali.ewt.pivot;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.header.Header;

/**
 * The view a PivotTable puts in its scroll pane's column header (the
 * column pivot header above the data grid's column selectors) or row
 * header (the row pivot header beside the data grid's row selectors), so
 * that they scroll with the grid.  It also draws the line that follows a
 * level selector being resized.
 */
public class PivotScrollPaneView extends LWComponent
{
  /**
   * Creates the column header view of the pivot table.
   */
  public PivotScrollPaneView(PivotTable pivotTable)
  {
    this(pivotTable, 0);
  }

  /**
   * Creates the column (orientation 0) or row (orientation 1) header view
   * of the pivot table.
   */
  public PivotScrollPaneView(PivotTable pivotTable, int orientation)
  {
    _pivotTable = pivotTable;
    _orientation = orientation;
    setLayout(new ViewLayout());
    updateLayout();
  }

  /**
   * Puts the pivot header and the grid's selectors into the view again.
   */
  public void updateLayout()
  {
    // Emptied first, so a later call adds the current pivot header and selectors instead of
    // stacking new ones on the old.
    removeAll();

    PivotGrid grid = _pivotTable.getPivotGrid();
    add(_pivotTable.getPivotHeader(_orientation));
    add((_orientation == 0) ? grid.getColumnHeader() : grid.getRowHeader());
    revalidate();
    repaint();
  }

  /**
   * Lets go of the parts of the pivot table.
   */
  public void dispose()
  {
    removeAll();
    _resizeHeader = null;
  }

  /**
   * Sets the pivot header whose level selector is being resized, or null.
   */
  public void setResizeHeader(PivotHeader header)
  {
    _resizeHeader = header;
    repaint();
  }

  protected void paintOverChildren(Graphics g)
  {
    super.paintOverChildren(g);

    PivotHeader h = _resizeHeader;
    // Draws only for a header of this view's orientation, and only while some item is being
    // resized.
    if (h == null || h.getOrientation() != _orientation ||
        h.getHeaderResizeItem() < 0)
      return;

    Header header = h.getHeader();
    int item = h.getHeaderResizeItem();
    // The line sits at the far edge of the resized item: an item at 40 with size 25 gives 65, in
    // the header's coordinates.
    int pos = header.getItemPosition(item) + header.getItemSize(item);
    Color save = g.getColor();
    g.setColor(getUIDefaults().getColor("controlText"));

    // A 3 pixel bar across the whole view. Adding the offsets of the pivot header and its header
    // turns pos into view coordinates.
    if (_orientation == 0)
      g.fillRect(0, h.getY() + header.getY() + pos, getWidth(), 3);
    else
      g.fillRect(h.getX() + header.getX() + pos, 0, 3, getHeight());

    g.setColor(save);
  }

  /**
   * Lines the pivot header's grid up with the data grid: the pivot
   * header's own level selectors sit in the scroll pane's corner, so the
   * header is moved back by their size.
   */
  private class ViewLayout implements LayoutManager
  {
    public void addLayoutComponent(String name, Component c)
    {
    }

    public void removeLayoutComponent(Component c)
    {
    }

    public Dimension minimumLayoutSize(Container c)
    {
      return preferredLayoutSize(c);
    }

    public Dimension preferredLayoutSize(Container c)
    {
      PivotHeader h = _pivotTable.getPivotHeader(_orientation);
      PivotGrid grid = _pivotTable.getPivotGrid();
      Dimension canvas = grid.getGrid().getPreferredSize();
      // A hidden pivot header takes no room.
      Dimension header = h.isVisible() ? h.getPreferredSize() : new Dimension();

      if (_orientation == 0)
        return new Dimension(canvas.width,
                             header.height + grid.getColumnHeaderHeight());

      return new Dimension(header.width + grid.getRowHeaderWidth(),
                           canvas.height);
    }

    public void layoutContainer(Container c)
    {
      PivotHeader h = _pivotTable.getPivotHeader(_orientation);
      PivotGrid grid = _pivotTable.getPivotGrid();
      Dimension size = getSize();

      if (_orientation == 0)
      {
        int selectors = h.getRowHeaderWidth();
        int headerHeight = h.isVisible() ? h.getPreferredSize().height : 0;
        // Moved left by the width of the pivot header's row selectors, which sit in the scroll
        // pane's corner, and widened by the same amount so its right edge still meets the view's.
        // Selectors 30 and view width 400 give x -30 and width 430.
        h.setBounds(-selectors, 0, size.width + selectors, headerHeight);
        grid.getColumnHeader().setBounds(0, headerHeight, size.width,
                                         grid.getColumnHeaderHeight());
      }
      else
      {
        int selectors = h.getColumnHeaderHeight();
        int headerWidth = h.isVisible() ? h.getPreferredSize().width : 0;
        // The same shift upward, by the height of the column selectors.
        h.setBounds(0, -selectors, headerWidth, size.height + selectors);
        grid.getRowHeader().setBounds(headerWidth, 0,
                                      grid.getRowHeaderWidth(), size.height);
      }
    }
  }

  private final PivotTable _pivotTable;
  private final int _orientation;
  private PivotHeader _resizeHeader;
}
