/*
 * Arranges a column header, a row header and a data point grid, each in its own scroll pane, plus
 * a painted corner, and the private Layout sizes and places these four children. The three areas
 * share one exclusive selection: when one of them reports a change, the other two are cleared and
 * a "selection" property change is fired with null values. Pivot and swap requests are wrapped in
 * PivotEvents and dispatched through processEvent to the registered PivotListeners. addNotify
 * creates the drop adapters for the scroll panes, and cleanup releases everything and nulls the
 * fields, after which the instance cannot be used.
 */
package oracle.dss.util.gui.layout;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.UIBorderFactory;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextComponent;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.pivot.PivotEvent;
import oracle.bali.ewt.pivot.PivotHeader;
import oracle.bali.ewt.pivot.PivotListener;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.share.event.ListenerManager;

/**
 * The Crosstab class manages the row headers, column headers and data point grid of a
 * crosstab.
 *
 *
 * @see RowHeader
 * @see ColumnHeader
 * @see DataPointGrid
 * @see Layout
 */

public class Crosstab
        extends JPanel
{
  public static final String PROPERTY_SELECTION = "selection";
  /**
   * Package-level keys that Corner answers in getPaintData and CornerPainter reads to decide which
   * edge lines to draw.
   */
  static final         Object KEY_HORIZONTAL = "crosstablayout.horizontal";
  static final         Object KEY_VERTICAL = "crosstablayout.vertical";

  /**
   * Construct a Crosstab
   */

  public Crosstab()
  {
    // Field initializers run before this body, so the headers, grid, scroll panes and corner
    // already exist when they are configured and added below.
    _layout         = new Layout();

    _columnHeader.setBorder(null);
    _rowHeader.setBorder(null);
    _scrollPane.setBorder(null);
    _columnScrollPane.setBorder(null);
    _rowScrollPane.setBorder(null);

    setLayout(_layout);
    setBorder(UIBorderFactory.getLoweredBevelBorder());

    add(_columnScrollPane);
    add(_rowScrollPane);
    add(_scrollPane);
    add(_corner);
  }


  /**
   * Get the column axis
   */

  public ColumnHeader getColumnHeader()
  {
    return _columnHeader;
  }


  /**
   * Get the row axis
   */

  public RowHeader getRowHeader()
  {
    return _rowHeader;
  }


  /**
   * Get the data point grid
   */

  public DataPointGrid getDataPointGrid()
  {
    return _grid;
  }


  /**
   * Returns whether the column, row, or data point axes have at least one selected item.
   */

  public boolean isSomethingSelected()
  {
    // Checks run in the order column, row, grid, and -1 means nothing is selected; since a
    // selection change clears the other two areas, at most one is expected to be non -1.
    if (_columnHeader.getSelectedIndex() != -1)
      return true;

    if (_rowHeader.getSelectedIndex() != -1)
      return true;

    if (_grid.getSelectedIndex() != -1)
      return true;

    return false;
  }

  /**
   * Gets the selected column, row, or data point axis as a LayoutComponent,
   * if something is selected.
   */
  public LayoutComponent getSelectedAxis()
  {
    // Same order as isSomethingSelected, so the first area with a selection wins; returns null
    // when none has one.
    if (_columnHeader.getSelectedIndex() != -1)
      return _columnHeader;

    if (_rowHeader.getSelectedIndex() != -1)
      return _rowHeader;

    if (_grid.getSelectedIndex() != -1)
      return _grid;

    return null;
  }


  /**
   * Calls JPanel.addNotify.
   */

  public void addNotify()
  {
    super.addNotify();
  
    _columnHeader.setBorder(null);
    _rowHeader.setBorder(null);
    _scrollPane.setBorder(null);
    _columnScrollPane.setBorder(null);
    _rowScrollPane.setBorder(null);
    
    // Drop adapters are built here, once the panel is part of a displayable hierarchy, and not in
    // the constructor; cleanup checks for their presence.
    _mainScrollDrop = new ScrollPaneDropAdapter (_scrollPane, this);
    _columnScrollDrop = new ScrollPaneDropAdapter (_columnScrollPane, this);
    _rowScrollDrop = new ScrollPaneDropAdapter (_rowScrollPane, this);

  }


  /**
   * Clears the selection in the column header, row header and data point grid.
   */

  public void clearSelection()
  {
    _columnHeader.clearSelection();
    _rowHeader.clearSelection();
    _grid.clearSelection();
  }


  /**
   * Adds a PivotListener. See {@link PivotListener} for details.
   * @see #removePivotListener
   */

  public synchronized void addPivotListener(PivotListener listener)
  {
    if (_pivotListeners == null)
    {
      // The listener manager is created lazily, so processPivotEvent must allow it to be null.
      _pivotListeners = new ListenerManager();
    }
    _pivotListeners.addListener(listener);
  }


  /**
   * Removes a PivotListener.
   * @see #addPivotListener
   */

  public synchronized void removePivotListener(PivotListener listener)
  {
    if (_pivotListeners != null)
      _pivotListeners.removeListener(listener);
  }


  /**
   * Get the current data point orientation. See {@link #setDataPointOrientation} for details.
   */

  public int getDataPointOrientation()
  {
    return _grid.getOrientation();
  }


  /**
   * Set the data point orientation.
   */

  public void setDataPointOrientation(int orientation)
  {
    // invalidate marks the layout stale so the next validation re-runs Layout with the grid's new
    // preferred size.
    _grid.setOrientation(orientation);
    invalidate();
  }

  /**
   * Sets a PopupManager for the column and row headers.
   */

  public void setPopupManager(oracle.dss.util.gui.layout.Layout.PopupManager popupManager)
  {
    // The header fields are non-null until cleanup runs; popupManager itself must be non-null
    // whenever a header exists.
    if (_columnHeader != null)
    {
      _columnHeader.setPopupManager(popupManager);
      popupManager.setColumnLayoutComponent(_columnHeader);
    }
    if (_rowHeader != null)
    {
      _rowHeader.setPopupManager(popupManager);
      popupManager.setRowLayoutComponent(_rowHeader);
    }
  }
  
  /**
   * Sets a PopupManager for the grid. Context menus requested over the grid
   * will be the measure axis menus.
   */
  public void setGridPopupManager(oracle.dss.util.gui.layout.Layout.PopupManager gridPopupManager)
  {
    if (_grid != null)
    {
      _grid.setPopupManager(gridPopupManager);
      gridPopupManager.setMeasureLayoutComponent(_grid);
    }
  }


  /**
   * Clears resources such as listeners prior to a Crosstab instance becoming eligible for
   * garbage collection.
   */

  public void cleanup()
  {
    _columnHeader.cleanup();
    _rowHeader.cleanup();
    _grid.cleanup();

    // All three adapters are created together in addNotify, so checking one covers the others.
    if ( (_mainScrollDrop != null) )
    {
      _mainScrollDrop.cleanup();
      _rowScrollDrop.cleanup();
      _columnScrollDrop.cleanup();
    }

    // Assumes the parent uses a BorderLayout; another layout type throws ClassCastException, and a
    // null parent throws NullPointerException.
    BorderLayout layout = (BorderLayout)getParent().getLayout();
    layout.removeLayoutComponent(this);
    removeAll();
    setLayout(null);
    _columnScrollPane.removeAll();
    _rowScrollPane.removeAll();
    _scrollPane.removeAll();

    _layout             = null;
    _columnHeader       = null;
    _columnScrollPane   = null;
    _corner             = null;
    _grid               = null;
    _pivotListeners     = null;
    _rowHeader          = null;
    _rowScrollPane      = null;
    _scrollPane         = null;
    _mainScrollDrop     = null;
    _rowScrollDrop      = null;
    _columnScrollDrop   = null;
  }


  public void firePivotEvent(Object source, int sourceIndex, Object target, int targetIndex)
  {
    // Id 2001 is dispatched to PivotListener.pivot by processPivotEvent.
    processEvent(new PivotEvent(source, 2001, target, sourceIndex, targetIndex));
  }


  public void fireSwapEvent(Object source, int sourceIndex, Object target, int targetIndex)
  {
    // Id 2002 is dispatched to PivotListener.swap.
    processEvent(new PivotEvent(source, 2002, target, sourceIndex, targetIndex));
  }
  
  /**
   * Revalidation requests stop at the Crosstab.
   */
  @Override
  public boolean isValidateRoot()
  {
    // A revalidate from any descendant stops at this panel, so layout changes inside the crosstab
    // do not re-layout its ancestors.
    return true;
  }


  protected void processEvent(AWTEvent event)
  {
    // Pivot events are delivered directly to listeners; all other events take the normal JPanel
    // path.
    if (event instanceof PivotEvent)
      processPivotEvent((PivotEvent)event);
    else
      super.processEvent(event);
  }


  protected void processPivotEvent(PivotEvent event)
  {
    if (_pivotListeners == null) return;
    Enumeration e = _pivotListeners.getListeners();
    if (e == null) return;

    // Ids other than 2001 and 2002 are ignored.
    switch (event.getID())
    {
      // pivot
      case 2001:
        while (e.hasMoreElements())
        {
          PivotListener l = (PivotListener)e.nextElement();
          l.pivot(event);
        }
        break;

      // swap
      case 2002:
        while (e.hasMoreElements())
        {
          PivotListener l = (PivotListener)e.nextElement();
          l.swap(event);
        }
        break;
    }
  }


  void columnSelectionChanged()
  {
    // Keeps the selection exclusive: the column header's new selection stays, the other two areas
    // are cleared, and listeners are told to re-query.
    _rowHeader.clearSelection();
    _grid.clearSelection();
    firePropertyChange(PROPERTY_SELECTION, null, null);
  }


  void rowSelectionChanged()
  {
    _columnHeader.clearSelection();
    _grid.clearSelection();
    firePropertyChange(PROPERTY_SELECTION, null, null);
  }


  void gridSelectionChanged()
  {
    _rowHeader.clearSelection();
    _columnHeader.clearSelection();
    firePropertyChange(PROPERTY_SELECTION, null, null);
  }


  void axisItemToDataPoint(PivotHeader source, int offset)
  {
    // The moved item is always inserted at index 0 of the grid.
    firePivotEvent(source, offset, _grid, 0);
  }


  void dataPointToAxisItem(int offset)
  {
    // Targets the column header at an index equal to its item count, which places the data point
    // after the last existing column item.
    firePivotEvent(
      _grid,
      offset,
      _columnHeader,
      _columnHeader.getItemCount());
  }



  private class Layout
          implements LayoutManager
  {
    public void addLayoutComponent(String name, Component component)
    {
    }


    public void removeLayoutComponent(Component component)
    {
    }


    public Dimension preferredLayoutSize(Container parent)
    {
      // Viewport sizes are used, and a zero dimension falls back to the component's full preferred
      // size so an empty viewport still reserves room.
      Dimension rowDimension = _rowHeader.getPreferredScrollableViewportSize();
      Dimension columnDimension = _columnHeader
              .getPreferredScrollableViewportSize();
      Dimension gridDimension = _grid.getPreferredScrollableViewportSize();

      if (columnDimension.height == 0)
        columnDimension.height = _columnHeader.getPreferredSize().height;

      if (rowDimension.width == 0)
        rowDimension.width = _rowHeader.getPreferredSize().width;

      int rowHeaderWidth = _columnHeader.getRowHeaderWidth();

      // The row header width is added to both width and height, matching the offset of the grid
      // scroll pane in layoutContainer; for example, row 100, rowHeaderWidth 5, column 300 and
      // grid 250 give a width of 405.
      int width = rowDimension.width + rowHeaderWidth +
              Math.max(columnDimension.width, gridDimension.width);

      int height = columnDimension.height + rowHeaderWidth +
              Math.max(rowDimension.height, gridDimension.height);

      return new Dimension(width, height);
    }


    public Dimension minimumLayoutSize(Container parent)
    {
      // The minimum is the preferred size, so the container never asks for less room than it
      // prefers.
      return preferredLayoutSize(parent);
    }


    public void layoutContainer(Container parent)
    {
      Dimension size = parent.getSize();
      Insets insets = Crosstab.this.getInsets();
      if (insets != null)
      {
        // The border insets are removed so that children are laid out inside the lowered bevel
        // border.
        size.width -= (insets.left + insets.right);
        size.height -= (insets.top + insets.bottom);
      }
      Dimension rowDimension = _rowHeader.getPreferredScrollableViewportSize();
      Dimension columnDimension = _columnHeader
              .getPreferredScrollableViewportSize();
      Dimension gridDimension = _grid.getPreferredScrollableViewportSize();

      if (columnDimension.height == 0)
        columnDimension.height = _columnHeader.getPreferredSize().height;

      if (rowDimension.width == 0)
        rowDimension.width = _rowHeader.getPreferredSize().width;

      // When both headers together do not fit, each is capped at half the space: height 100 with
      // column 80 and row 60 gives 140, and both become 50; a header already under half keeps its
      // size.
      if (columnDimension.height + rowDimension.height > size.height)
      {
        int max = size.height / 2;
        if (columnDimension.height > max)
        {
          columnDimension.height = max;
        }
        if (rowDimension.height > max)
        {
          rowDimension.height = max;
        }
      }

      if ( (columnDimension.width + rowDimension.width) > size.width)
      {
        int max = size.width / 2;
        if (columnDimension.width > max)
        {
          columnDimension.width = max;
        }
        if (rowDimension.width > max)
        {
          rowDimension.width = max;
        }
      }

      int rowHeaderWidth = _columnHeader.getRowHeaderWidth();
      int x, y;
      if (insets == null)
      {
        x = 0;
        y = 0;
      }
      else
      {
        x = insets.left;
        y = insets.top;
      }
      // The corner sits at the top-left, as wide as the row header and as tall as the column
      // header.
      _corner.setBounds(x, y, rowDimension.width, columnDimension.height);
      _rowScrollPane.setBounds(x,
                               y +
                               columnDimension.height,
                               rowDimension.width,
                               size.height - columnDimension.height);
      // The column area takes all the width right of the row header; for a width of 400 and a row
      // width of 100, that is 300, and the column header is told this width.
      int width = size.width - rowDimension.width;
      _columnHeader.setColumnWidth(width);
      _columnScrollPane.setBounds(x +
                                  rowDimension.width,
                                  y, width, columnDimension.height);
      // The grid is shifted right and down by rowHeaderWidth; with the numbers above and
      // rowHeaderWidth 5, it gets a width of 295, and with a height of 300 and a column height of
      // 40, its pane is 256 tall.
      width -= rowHeaderWidth;
      _grid.setColumnWidth(width);
      _scrollPane.setBounds(x + rowDimension.width + rowHeaderWidth,
                            y + columnDimension.height + rowHeaderWidth, width,
                            size.height - columnDimension.height - rowHeaderWidth + 1);
    }

  }


  /**
   * Paints the corner above the row headers, drawing edge lines
   * where the row and column headers are visible.
   */
  private static class Corner
          extends LWComponent
  {
    private Corner(Crosstab crosstab)
    {
      this.crosstab = crosstab;
    }


    public void paintComponent(Graphics g)
    {
      // The paint context is obtained through this component's PaintContextComponent interface and
      // passed to the shared CornerPainter.
      PaintContextComponent pc = this;

      PaintContext    paintContext = pc.getPaintContext();
      Painter painter = CornerPainter.getPainter();

      painter.paint(paintContext,
                    g,
                    0,
                    0,
                    getWidth(),
                    getHeight());
    }


    /* Based on the existence of row and column headers
     */
    @Override
    public Object getPaintData(Object key)
    {
      // Horizontal is true when the row header grid has at least one column; vertical is true when
      // the column header grid has at least one row. Both headers are cast to SpreadTable to reach
      // their grids.
      if (KEY_HORIZONTAL.equals(key))
      {
        // horizontal means "Are the row headers visible?"
        SpreadTable rowHeader = (SpreadTable) (crosstab._rowHeader);
        int columnCount = rowHeader.getGrid().getColumnCount();
        return columnCount != 0 ? Boolean.TRUE : Boolean.FALSE;
      }
      else if (KEY_VERTICAL.equals(key))
      {
        // vertical means "Are the column headers visible?"
        SpreadTable columnHeader = (SpreadTable) (crosstab._columnHeader);
        int rowCount = columnHeader.getGrid().getRowCount();
        return rowCount != 0 ? Boolean.TRUE : Boolean.FALSE;
      }

      // The default is to defer to the super class.
      return super.getPaintData(key);
    }
    
    private final Crosstab    crosstab;
  }


  /**
   * The constructor arguments 0, 1 and -1 are passed through to each area unchanged.
   */
  ColumnHeader _columnHeader = new ColumnHeader(this, 0);
  RowHeader _rowHeader = new RowHeader(this, 1);
  DataPointGrid _grid = new DataPointGrid(this, -1);
  CrosstabScrollPane _scrollPane = new CrosstabScrollPane(_grid);
  CrosstabScrollPane _columnScrollPane = new CrosstabScrollPane(_columnHeader);
  /**
   * Only the row pane is built with the extra false argument.
   */
  CrosstabScrollPane _rowScrollPane = new CrosstabScrollPane(_rowHeader, false);
  LWComponent _corner = new Corner(this);
  Layout  _layout;
  ScrollPaneDropAdapter   _mainScrollDrop;
  ScrollPaneDropAdapter   _rowScrollDrop;
  ScrollPaneDropAdapter   _columnScrollDrop;

  /**
   * Only touched inside the synchronized add and remove methods, processPivotEvent and cleanup.
   */
  private ListenerManager _pivotListeners;
}
