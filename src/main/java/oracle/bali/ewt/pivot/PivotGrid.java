/*
 * Shows a two-D model as a spread table whose row and column headers hold NullOneDModel lists
 * sized from the model's counts, and a private listener keeps those lists in step as rows and
 * columns are added or removed. Header resize events record the dragged item and its direction and
 * pass it to the matching pivot header of the PivotTable. Header mouse motion then copies that
 * item's size into the grid and the pivot header's feedback. Grid scrolling is mirrored into the
 * pivot headers' grids, and origin changes are dropped while the resizing flag is set. These paths
 * dereference the pivot table, so setPivotTable must come first.
 */
package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.MouseEvent;

import javax.swing.UIManager;

import oracle.bali.ewt.elaf.EWTPivotGridUI;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.NullOneDModel;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelAdapter;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.util.LocaleUtils;

public class PivotGrid extends SpreadTable
{
  public PivotGrid(TwoDModel model)
  {
    super();

    Grid grid = getGrid();

    // setModel swaps a null argument for the shared NullTwoDModel, so a null model is allowed
    // here.
    setModel(model);
    grid.setUpperLeft(false);
    grid.setUpperRight(false);
    grid.setLowerLeft(false);
    grid.setLowerRight(true);
    // Rows, columns and cells each allow multiple selection, and both headers below get matching
    // multiple-selection managers.
    grid.setGridSelectionManager
      (new GeneralGridSelectionManager(GeneralGridSelectionManager.MULTIPLE, GeneralGridSelectionManager.MULTIPLE, GeneralGridSelectionManager.MULTIPLE));
    grid.setVerticalSeparatorsVisible(true);
    grid.setHorizontalSeparatorsVisible(true);
    grid.setDrawFocusCellHighlite(true);

    Header ch = getColumnHeader();
    ch.setHeaderSelectionManager
      (new GeneralHeaderSelectionManager(GeneralHeaderSelectionManager.MULTIPLE));
    ch.setCanMoveItems(false);

    Header rh = getRowHeader();
    rh.setHeaderSelectionManager
      (new GeneralHeaderSelectionManager(GeneralHeaderSelectionManager.MULTIPLE));
    rh.setCanMoveItems(false);

    // -1 marks that no header item is being resized; processResizeEvent sets and clears it.
    _dragItem = -1;
    // Installs the delegate that UIManager maps to getUIClassID.
    updateUI();
  }

  protected final EWTPivotGridUI getPivotGridUI()
  {
    // The cast holds only while the installed delegate is an EWTPivotGridUI, as updateUI installs.
    return (EWTPivotGridUI) ui;
  }

  public final AppearanceManager getAppearanceManager()
  {
    return getGrid().getAppearanceManager();
  }

  public Dimension getMinimumSize()
  {
    // Adds the row header width and column header height to the grid's own minimum, then converts
    // that inner size to the table's outer size; a 200x100 grid with a 40-wide row header and a
    // 20-high column header gives an inner 240x120.
    Dimension gridSize = getGrid().getMinimumSize();
    gridSize.height += getColumnHeaderHeight();
    gridSize.width += getRowHeaderWidth();

    return convertInnerToOuterSize(gridSize.width, gridSize.height);
  }

  public final TwoDModel getModel()
  {
    return getGrid().getModel();
  }

  public Dimension getPreferredSize()
  {
    // Same sum as getMinimumSize, but starting from the grid's preferred size.
    Dimension gridSize = getGrid().getPreferredSize();
    gridSize.height += getColumnHeaderHeight();
    gridSize.width += getRowHeaderWidth();

    return convertInnerToOuterSize(gridSize.width, gridSize.height);
  }

  public String getUIClassID()
  {
    return "EWTPivotGridUI";
  }

  public final void setAppearanceManager(AppearanceManager appearanceManager)
  {
    getGrid().setAppearanceManager(appearanceManager);
  }

  public void setDrawRaised(boolean newValue)
  {
    super.setDrawRaised(newValue);
    getRowHeader().setDrawRaised(newValue);
    getColumnHeader().setDrawRaised(newValue);
    // also, when the spread table is in draw raised mode, we'll draw a  bevel
    // around the entire grid.
    getGrid().setOverlayBorderVisible(newValue);
  }

  public void setModel(TwoDModel newValue)
  {
    // Moves the listener from the current model to the new one and gives both headers fresh
    // NullOneDModel lists whose item counts match the new model's columns and rows.
    TwoDModel model = getModel();

    if (null != model)
    {
      model.removeModelListener(_modelListener); 
    }

    if (null == newValue)
    {
      newValue = NullTwoDModel.getTwoDModel();
    }

    OneDModel rows = new NullOneDModel(newValue.getRowCount());
    OneDModel columns = new NullOneDModel(newValue.getColumnCount());
    // Argument order is grid model, then column header model, then row header model.
    setModels(newValue, columns, rows);
    // The listener is attached last, so the header lists built above start from the model's
    // current counts and then follow its add and remove events.
    newValue.addModelListener(_modelListener);
  }

  protected final Grid createGrid(TwoDModel model)
  {
    // These final overrides route grid and header creation to the createPivotGrid factories below,
    // which subclasses may override to supply their own pivot grid and header types.
    return createPivotGridGrid(model);
  }

  protected final Header createColumnHeader(OneDModel model)
  {
    return createPivotGridColumnHeader(model);
  }

  protected final Header createRowHeader(OneDModel model)
  {
    return createPivotGridRowHeader(model);
  }

  protected LayoutManager createLayoutManager()
  {
    return new PivotGridLayout();
  }

  protected PivotGridHeader createPivotGridColumnHeader(OneDModel model)
  {
    return new PivotGridHeader(this, model, Header.HORIZONTAL);
  }

  protected PivotGridHeader createPivotGridRowHeader(OneDModel model)
  {
    return new PivotGridHeader(this, model, Header.VERTICAL);
  }

  protected PivotGridGrid createPivotGridGrid(TwoDModel model)
  {
    return new PivotGridGrid(this, model);
  }

  protected boolean isSelectAllEnabled()
  {
    // Select-all needs both headers shown and at least one row and one column in the grid; a
    // hidden header or an empty grid disables it.
    boolean isEnabled = false;
    Grid grid = getGrid();

    isEnabled = isColumnHeaderVisible() && isRowHeaderVisible() && 
                grid.getColumnCount() != 0 && grid.getRowCount() != 0;

    return isEnabled;
  }

  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
  }

  protected void processResizeEvent(TableEvent te)
  {
    super.processResizeEvent(te);

    // The superclass handles the event first, and a cancelled resize leaves the drag state and the
    // pivot headers untouched.
    if (te instanceof Cancelable && ((Cancelable) te).isCancelled())
    {
      return;
    }

    // The RESIZING ids start a drag by recording the item and its direction, and the RESIZED ids
    // end it with -1; any other id leaves both fields as they were.
    switch(te.getID())
    {
      // column resize begins
      case TableEvent.COLUMN_RESIZING:
        _dragItem = te.getColumn();
        _horizontal = true;
        break;

      // column resize ends
      case TableEvent.COLUMN_RESIZED:
        _dragItem = -1;
        break;

      // row resize begins
      case TableEvent.ROW_RESIZING:
        _dragItem = te.getRow();
        _horizontal = false;
        break;

      // row resize ends
      case TableEvent.ROW_RESIZED:
        _dragItem = -1;
        break;
    }

    // The current item, -1 once a resize has ended, goes to the pivot header on the same axis; for
    // any other event id the last recorded direction decides which header is told.
    PivotTable pt = getPivotTable();
    if (_horizontal)
    {
      pt.getColumnPivotHeader().setResizeItem(_dragItem);
    }
    else
    {
      pt.getRowPivotHeader().setResizeItem(_dragItem);
    }
  }

  /**
   * Data grid of a PivotGrid that passes its scroll and separator changes on to the owning pivot
   * table.
   */
  static public class PivotGridGrid extends Grid
  {
    public PivotGridGrid(PivotGrid pivotGrid, TwoDModel model)
    {
      super(model);
      _pivotGrid = pivotGrid;
    }

    public final Insets getAutoscrollInsets() 
    {
      // Zero insets leave no border band in which autoscroll would start.
      return new Insets(0, 0, 0, 0);
    }

    public final void setCanvasOrigin(int s, int l)
    {
      // Origin changes are ignored while the owning PivotGrid is flagged as resizing through
      // setCurrentlyResizing.
      if (! _pivotGrid.currentlyResizing())
      {
        super.setCanvasOrigin(s, l);
      }
    }

    public final Dimension layoutCanvas()
    {
      // Records the canvas origin before and after the superclass layout. An x change goes to the
      // column pivot header's grid and a y change to the row pivot header's grid; an x move from 0
      // to 120 calls checkColumnHeader(120) and leaves the row header alone.
      int oldX = getCanvasOriginX();
      int oldY = getCanvasOriginY();

      Dimension d = super.layoutCanvas();

      int newX = getCanvasOriginX();
      int newY = getCanvasOriginY();

      if (oldX != newX)
      {
        _pivotGrid.checkColumnHeader(newX);
      }

      if (oldY != newY)
      {
        _pivotGrid.checkRowHeader(newY);
      }

      return d;
    }

    protected final Component getScrollParent()
    {
      // Fall back to the default scroll parent until the pivot table
      // has been set.
      return (_pivotGrid.getPivotTable() == null) ? super.getScrollParent() : 
                                                  (Component)_pivotGrid.getPivotTable();
    }

    public final void setVerticalSeparatorsVisible(boolean newValue)
    {
      // After the change, the pivot table is asked to recompute its vertical sizes; the null
      // checks cover calls made before the owner is stored or before setPivotTable, such as the
      // PivotGrid constructor's own call.
      super.setVerticalSeparatorsVisible(newValue);

      if (_pivotGrid != null && _pivotGrid.getPivotTable() != null)
      {
        _pivotGrid.getPivotTable().__updateVerticalSizes();
      }
    }

    public final void setVerticalSeparatorPainter(Painter p)
    {
      // Same follow-up as setVerticalSeparatorsVisible, for a new separator painter.
      super.setVerticalSeparatorPainter(p);

      if (_pivotGrid != null && _pivotGrid.getPivotTable() != null)
      {
        _pivotGrid.getPivotTable().__updateVerticalSizes();
      }
    }

    public final void setHorizontalSeparatorsVisible(boolean newValue)
    {
      // Horizontal counterpart: the pivot table recomputes its horizontal sizes once it is set.
      super.setHorizontalSeparatorsVisible(newValue);

      if (_pivotGrid != null && _pivotGrid.getPivotTable() != null)
      {
        _pivotGrid.getPivotTable().__updateHorizontalSizes();
      }
    }

    public final void setHorizontalSeparatorPainter(Painter p)
    {
      super.setHorizontalSeparatorPainter(p);

      if (_pivotGrid != null && _pivotGrid.getPivotTable() != null)
      {
        _pivotGrid.getPivotTable().__updateHorizontalSizes();
      }
    }

    private final PivotGrid _pivotGrid;
  }

  /**
   * Row or column header of a PivotGrid; it scrolls within its direct parent, paints nothing in
   * its extra canvas area and, like the grid, ignores origin changes during a resize.
   */
  static public class PivotGridHeader extends Header
  {
    public PivotGridHeader(PivotGrid pivotGrid, OneDModel model, int orientation)
    {
      super(model, orientation);
      _pivotGrid = pivotGrid;
    }

    protected final Component getScrollParent()
    {
      return getParent();
    }

    protected final void paintExtraCanvas(Graphics       g, 
                                          PaintContext   pc,
                                          int            x, 
                                          int            y, 
                                          int            width, 
                                          int            height) 
    {
    }

    public final Insets getAutoscrollInsets() 
    {
      return new Insets(0, 0, 0, 0);
    }

    public final void setCanvasOrigin(int s, int l)
    {
      if (! _pivotGrid.currentlyResizing())
      {
        super.setCanvasOrigin(s, l);
      }
    }

    protected final void processMouseMotionEvent(MouseEvent e)
    {
      // Pivot table repaints are frozen while the superclass handles the motion and updateFeedback
      // copies sizes, and the finally block unfreezes them even if either call throws; with no
      // pivot table set, nothing is frozen.
      PivotTable pt = _pivotGrid.getPivotTable();

      if (pt != null)
      {
        pt.freezeRepaints();
      }

      try
      {
        super.processMouseMotionEvent(e);
        _pivotGrid.updateFeedback();
      }
      finally
      {
        if (pt != null)
        {
          pt.unfreezeRepaints();
        }
      }
    }

    private final PivotGrid _pivotGrid;
  }

  void checkColumnHeader(int origin)
  {
     // Moves the column pivot header's grid to the given x while keeping its own y, so it scrolls
     // horizontally with the data grid; the pivot table must already be set.
     SpreadTable st = getPivotTable().getColumnPivotHeader();
     int y = st.getGrid().getCanvasOriginY();
     st.getGrid().setCanvasOrigin(origin, y);
  }

  void checkRowHeader(int origin)
  {
     // Row counterpart: keeps the row pivot header grid's x and takes the given y.
     SpreadTable st = getPivotTable().getRowPivotHeader();
     int x = st.getGrid().getCanvasOriginX();
     st.getGrid().setCanvasOrigin(x, origin);
  }

  void setPivotTable(PivotTable pt)
  {
    _pivotTable = pt;
  }

  void updateFeedback()
  {
    // Does nothing unless a header item is being resized. Otherwise it reads that item's current
    // size back from the header and passes it to the pivot header on the same axis for its resize
    // feedback; the grid's row height is set from it, and in left-to-right the grid's column width
    // too.
    if (_dragItem != -1)
    {
      PivotTable pt = getPivotTable();
      if (_horizontal)
      {
        // reading direction 1 lays the row header out on the left
        boolean isLeftToRight = (getActualReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT) ? true : false;
        Header ch = getColumnHeader();
        int width = ch.getItemSize(_dragItem);
        if (isLeftToRight)
        {
          setColumnWidth(_dragItem, width);
        }
        PivotHeader ph = pt.getColumnPivotHeader();
        ph.updateResizeFeedback(width);
      }
      else
      {
        Header rh = getRowHeader();
        int height = rh.getItemSize(_dragItem);
        setRowHeight(_dragItem, height);
        PivotHeader ph = pt.getRowPivotHeader();
        ph.updateResizeFeedback(height);
      }
    }
  }

  public final PivotTable getPivotTable()
  {
    return _pivotTable;
  }

  boolean currentlyResizing()
  {
    // _resizing changes only through setCurrentlyResizing; while it is true, setCanvasOrigin calls
    // on the grid and on both headers are dropped.
    return _resizing;
  }

  void setCurrentlyResizing(boolean resizing)
  {
    _resizing = resizing;
  }

  // dispose of this component's resources
  public void dispose()
  {
    // setModel(null) removes the listener from the current model and installs the empty
    // NullTwoDModel with zero-item header models.
    setModel(null);
    _modelListener = null;

    super.dispose();
  }

  // called to update this component's UI delegate
  public void updateUI()
  {
    // UIManager picks the delegate class from getUIClassID, and the cast fails unless the
    // registered class is an EWTPivotGridUI.
    setUI((EWTPivotGridUI) UIManager.getUI(this));
  }

  private PivotTable   _pivotTable;
  /**
   * True when the last resize that started was a column and false for a row; it chooses which
   * pivot header receives updates.
   */
  private boolean      _horizontal;
  /**
   * Index of the header item being resized, or -1 when none is.
   */
  private int          _dragItem;
  private boolean      _resizing;

  // --- model listener members
  private _DSListen     _modelListener = new _DSListen();

  // --- model listener class definition; keeps the header models in step
  private class _DSListen extends TwoDModelAdapter
  {
    public void columnsAdded(TwoDModelEvent modelEvent)
    {
      // The casts rely on the header models being the NullOneDModel lists that setModel builds. A
      // columnsAdded event with start 3 and count 2 inserts two header items at index 3, matching
      // the grid's new columns.
      NullOneDModel model = (NullOneDModel) getColumnHeader().getModel();

      model.addItems(modelEvent.getColumnStartIndex(), modelEvent.getColumnCount());
    }

    public void columnsRemoved(TwoDModelEvent modelEvent)
    {
      NullOneDModel model = (NullOneDModel) getColumnHeader().getModel();

      // Removal mirrors addition and drops count items starting at the event's start index.
      model.removeItems(modelEvent.getColumnStartIndex(), modelEvent.getColumnCount());
    }

    public void rowsAdded(TwoDModelEvent modelEvent)
    {
      // Row events update the row header's list in the same way.
      NullOneDModel model = (NullOneDModel) getRowHeader().getModel();

      model.addItems(modelEvent.getRowStartIndex(), modelEvent.getRowCount());
    }

    public void rowsRemoved(TwoDModelEvent modelEvent)
    {
      NullOneDModel model = (NullOneDModel) getRowHeader().getModel();

      model.removeItems(modelEvent.getRowStartIndex(), modelEvent.getRowCount());
    }
  }
}
