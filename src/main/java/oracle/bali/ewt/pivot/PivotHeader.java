package oracle.bali.ewt.pivot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.elaf.EWTPivotHeaderUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.SingleAppearanceManager;
import oracle.bali.ewt.grid.bigCell.BigCellPainter;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.NullOneDModel;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelAdapter;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.scrolling.ScrollableComponent;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.table.TableEvent;

/**
 * A PivotHeader is the column (orientation 0) or row (orientation 1)
 * header table of a PivotTable.  Its grid shows the members of the
 * header's TwoDModel; the model's rows (orientation 0) or columns
 * (orientation 1) are the levels of the axis, and the header beside them,
 * returned by getHeader(), shows one selector per level.  The user pivots
 * a level by dragging it to another place of this or the other pivot
 * header, or swaps two levels by dropping one onto the other; the pivot
 * table then fires a PivotEvent to its PivotListeners.  A double click on
 * a member asks the drill listener to drill it.
 */
public class PivotHeader extends SpreadTable
{
  /**
   * Creates a column pivot header with an empty model.
   */
  public PivotHeader()
  {
    this(NullTwoDModel.getTwoDModel(), 0);
  }

  /**
   * Creates a pivot header over the model; orientation 0 makes a column
   * pivot header, 1 a row pivot header.
   */
  public PivotHeader(TwoDModel model, int orientation)
  {
    super();
    _orientation = orientation;

    // A column pivot header lays its levels out as rows and so shows the row header; a row pivot
    // header shows the column header.
    setColumnHeaderVisible(orientation != 0);
    setRowHeaderVisible(orientation == 0);

    Grid grid = getGrid();
    grid.setHorizontalSeparatorsVisible(false);
    grid.setVerticalSeparatorsVisible(false);
    // Set before the painter goes to the grid; setKeepHeaderCellsVisible can change it later.
    _bigCellPainter.setKeepCellsVisible(true);
    grid.setDefaultPainter(_bigCellPainter);
    grid.setAppearanceManager(new SingleAppearanceManager(
      (Appearance)UIManager.get("PivotHeader.DefaultAppearance")));

    ((orientation == 0) ? grid.getRowGeometryManager()
                        : grid.getColumnGeometryManager())
      .addChangeListener(_listener);
    // The geometry listener added above only repaints during a level resize; double clicks on
    // members need their own mouse listener.
    grid.addMouseListener(new DrillClicks());

    // _initialized becomes true only after the model is set, so updateUI calls made during the
    // super constructor are ignored; the explicit updateUI then installs the UI once the
    // orientation is known.
    setModel(model);
    _initialized = true;
    updateUI();
  }

  /**
   * Returns 0 for a column pivot header, 1 for a row pivot header.
   */
  public int getOrientation()
  {
    return _orientation;
  }

  /**
   * Returns the header of the levels: the row header of a column pivot
   * header, the column header of a row pivot header.
   */
  public Header getHeader()
  {
    return (_orientation == 0) ? getRowHeader() : getColumnHeader();
  }

  /**
   * Returns the model of the members.
   */
  public TwoDModel getModel()
  {
    return getGrid().getModel();
  }

  /**
   * Sets the model of the members; null stands for an empty model.  The
   * headers get as many items as the model has columns and rows.
   */
  public void setModel(TwoDModel model)
  {
    // getModel still returns the old model here, so this unhooks it before setModels replaces it.
    getModel().removeModelListener(_listener);

    if (model == null)
      model = NullTwoDModel.getTwoDModel();

    // The header models carry only counts: one header item per model column and one per model row.
    setModels(model, new NullOneDModel(model.getColumnCount()),
              new NullOneDModel(model.getRowCount()));
    // Listening starts only once the counts are set; from then on Listener keeps them in step.
    model.addModelListener(_listener);
  }

  /**
   * Returns the pivot table the header belongs to, or null.
   */
  public PivotTable getPivotTable()
  {
    return _pivotTable;
  }

  /**
   * Sets the pivot table the header belongs to; the header takes part in
   * its drag and drop while it has one.
   */
  public void setPivotTable(PivotTable pivotTable)
  {
    // The old adapter is disposed before the table changes, so at most one adapter exists; a null
    // table turns drag and drop off.
    if (_dragDrop != null)
    {
      _dragDrop.dispose();
      _dragDrop = null;
    }

    _pivotTable = pivotTable;

    if (pivotTable != null)
      _dragDrop = new PivotDragDropAdapter(this);
  }

  /**
   * Returns the appearance manager of the members.
   */
  public AppearanceManager getAppearanceManager()
  {
    return getGrid().getAppearanceManager();
  }

  /**
   * Sets the appearance manager of the members.
   */
  public void setAppearanceManager(AppearanceManager manager)
  {
    getGrid().setAppearanceManager(manager);
  }

  /**
   * Sets the painter of the lines between the rows of members.
   */
  public void setHorizontalSeparatorPainter(Painter painter)
  {
    getGrid().setHorizontalSeparatorPainter(painter);
  }

  /**
   * Sets the painter of the lines between the columns of members.
   */
  public void setVerticalSeparatorPainter(Painter painter)
  {
    getGrid().setVerticalSeparatorPainter(painter);
  }

  /**
   * Returns whether a member spanning several cells paints in the part of
   * it that shows.
   */
  public boolean getKeepHeaderCellsVisible()
  {
    return _bigCellPainter.isKeepCellsVisible();
  }

  /**
   * Sets whether a member spanning several cells paints in the part of it
   * that shows, rather than over its whole extent.
   */
  public void setKeepHeaderCellsVisible(boolean keepVisible)
  {
    _bigCellPainter.setKeepCellsVisible(keepVisible);
    repaint();
  }

  /**
   * Sets whether the drill images of the members show.
   */
  public void setDrillImagesDisplayed(boolean displayed)
  {
    _drillImagesDisplayed = displayed;
    repaint();
  }

  /**
   * Sets the one listener asked to drill members.
   */
  public void setDrillListener(DrillListener listener)
  {
    _drillListener = listener;
  }

  /**
   * Sets the one listener told of collapses.
   */
  public void setCollapseListener(CollapseListener listener)
  {
    _collapseListener = listener;
  }

  /**
   * Returns whether a drill request is being handled.
   */
  public boolean isDrilling()
  {
    return _drilling;
  }

  /**
   * Sets the least size across the header: its height for a column pivot
   * header, its width for a row pivot header.
   */
  public void setMinimumSize(int size)
  {
    _minimumSize = size;
  }

  /**
   * The preferred size is at least the minimum size across the header,
   * and as large as the pivot table's corner.
   */
  public Dimension getPreferredSize()
  {
    Dimension d = super.getPreferredSize();

    // Only the size across the levels is raised; the size along them is left as the super class
    // computed it.
    if (_orientation == 0)
      d.height = Math.max(d.height, _minimumSize);
    else
      d.width = Math.max(d.width, _minimumSize);

    // The pivot table may enlarge d further so the header fills its corner.
    if (_pivotTable != null)
      _pivotTable.checkHeaderSize(this, d);

    return d;
  }

  //
  // Resizing
  //

  /**
   * Returns the level whose selector the user is resizing, or -1.
   */
  public int getHeaderResizeItem()
  {
    return _headerResizeItem;
  }

  /**
   * Returns the item of this header the user is resizing: a level, or the
   * column (or row) lined up with the pivot grid's one; -1 when none is.
   */
  public int getResizeItem()
  {
    return _resizeItem;
  }

  /**
   * Sets the column (or row) of the pivot grid the user is resizing; -1
   * when none is.
   */
  public void setResizeItem(int item)
  {
    _resizeItem = item;
  }

  /**
   * Gives the column (or row) being resized the new size of the pivot
   * grid's one, plus the grid's separator, so the two stay lined up.
   */
  public void updateResizeFeedback(int size)
  {
    if (_resizeItem < 0)
      return;

    // Example: a pivot grid column resized to 80 with a separator gap of 1 makes this column 81
    // wide.
    if (_orientation == 0)
      setColumnWidth(_resizeItem, size + _getPivotGridGap(true));
    else
      setRowHeight(_resizeItem, size + _getPivotGridGap(false));
  }

  /**
   * Follows the user's resizing of a level selector, so the pivot table
   * shows where the edge goes.
   */
  protected void processResizeEvent(TableEvent event)
  {
    super.processResizeEvent(event);

    // A cancelled resize leaves the tracking fields as they were.
    if (event.isCancelled())
      return;

    int id = event.getID();
    // Levels run along rows in a column pivot header and along columns in a row pivot header;
    // resizes of members stop here.
    boolean levels = (_orientation == 0)
                     ? (id == TableEvent.ROW_RESIZING || id == TableEvent.ROW_RESIZED)
                     : (id == TableEvent.COLUMN_RESIZING || id == TableEvent.COLUMN_RESIZED);
    if (!levels)
      return;

    boolean starting = (id == TableEvent.ROW_RESIZING ||
                        id == TableEvent.COLUMN_RESIZING);
    // A finished resize clears the item to -1; a starting one records the level being resized.
    _headerResizeItem = !starting ? -1 : (_orientation == 0) ? event.getRow()
                                                              : event.getColumn();
    // no level is dragged while one is resized
    _resizeItem = _headerResizeItem;
    // Tells the pivot table which header is resizing; null ends it.
    if (_pivotTable != null)
      _pivotTable.setResizeHeader(starting ? this : null);
  }

  //
  // Drag and drop
  //

  /**
   * Returns whether the levels may be dragged.
   */
  public boolean isDragEnabled()
  {
    // Dragging needs an owning pivot table, since pivot and swap events are fired through it.
    return _pivotTable != null && isEnabled();
  }

  /**
   * Returns the level at the point of the level header (fromHeader) or of
   * the grid, or -1.
   */
  public int getDragIndex(Point location, boolean fromHeader)
  {
    return _getLevelAt(location, fromHeader);
  }

  /**
   * Returns an image of the level's selector, to drag.
   */
  public Image getDragImage(int index)
  {
    Header header = getHeader();
    // Length along the levels is the distance to the next item's position. Example: items at 20
    // and 45 give a 25 pixel long image.
    int along = header.getItemPosition(index + 1) - header.getItemPosition(index);
    int across = (_orientation == 0) ? header.getWidth() : header.getHeight();
    // Raised to 1 because a BufferedImage cannot have a zero width or height.
    int width = Math.max((_orientation == 0) ? across : along, 1);
    int height = Math.max((_orientation == 0) ? along : across, 1);

    BufferedImage image = new BufferedImage(width, height,
                                            BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.getGraphics();
    Color background = header.getBackground();
    // Filled first, so the whole image has a color even where the painter draws nothing; light
    // gray is used when the header has no background.
    g.setColor((background == null) ? Color.lightGray : background);
    g.fillRect(0, 0, width, height);

    Painter painter = header.getDefaultPainter();
    if (painter != null)
    {
      g.setColor(header.getForeground());
      // Drawn at 0,0 so the selector fills the image.
      painter.paint(header.getItemPaintContext(index), g, 0, 0, width, height);
    }

    g.dispose();
    return image;
  }

  /**
   * Sets the level being dragged from this header, or -1.
   */
  public void setDragItem(int index)
  {
    _dragItem = index;
    repaint();
  }

  /**
   * Returns whether a drop at the point swaps with the level under it
   * rather than inserting next to it: when the pivot table allows swaps
   * and the point is away from the level's edges.
   */
  public boolean isSwap(Point location, boolean overHeader)
  {
    if (_pivotTable == null || !_pivotTable.isSwapAllowed())
      return false;

    int level = _getLevelAt(location, overHeader);
    if (level < 0)
      return false;

    int along = _getAlong(location, overHeader);
    int start = getHeader().getItemPosition(level);
    int end = start + getHeader().getItemSize(level);

    // A band of _PIVOT_SIZE pixels at each edge inserts instead. Example: a level from 100 to 130
    // swaps for 104 to 125 and inserts for 100 to 103 and 126 to 129.
    return along >= start + _PIVOT_SIZE && along < end - _PIVOT_SIZE;
  }

  /**
   * Returns where a drop at the point goes: the level swapped with, or the
   * index to insert before, which is the level count past the last level.
   */
  public int getDropIndex(Point location, boolean overHeader, boolean isSwap)
  {
    int level = _getLevelAt(location, overHeader);
    int count = getHeader().getItemCount();

    // Off the levels: a point before the first level inserts at 0, any other point appends at
    // count.
    if (level < 0)
      return (_getAlong(location, overHeader) < 0) ? 0 : count;

    if (!isSwap)
    {
      int start = getHeader().getItemPosition(level);
      int middle = start + getHeader().getItemSize(level) / 2;
      // Past the middle inserts after the level. Example: a level at 40 of size 20 has its middle
      // at 50; a point at 55 gives level + 1.
      if (_getAlong(location, overHeader) >= middle)
        level++;
    }

    return level;
  }

  /**
   * Shows where a drop goes: a line before the level, or a frame around
   * the level swapped with; -1 shows nothing.
   */
  public void setDropLocation(int index, boolean swap)
  {
    // Repeated calls with the same place cause no repaint.
    if (index == _dropIndex && swap == _dropSwap)
      return;

    _dropIndex = index;
    _dropSwap = swap;
    repaint();
  }

  /**
   * Asks the pivot table to fire a PivotEvent moving the item at index of
   * source to destinationIndex of destination.
   */
  public void firePivotEvent(Object source, int index,
                             PivotHeader destination, int destinationIndex)
  {
    if (_pivotTable != null)
      _pivotTable.firePivotEvent(source, index, destination, destinationIndex);
  }

  /**
   * Asks the pivot table to fire a PivotEvent swapping the item at index of
   * source with destinationIndex of destination.
   */
  public void fireSwapEvent(Object source, int index,
                            PivotHeader destination, int destinationIndex)
  {
    if (_pivotTable != null)
      _pivotTable.fireSwapEvent(source, index, destination, destinationIndex);
  }

  protected void paintOverChildren(Graphics g)
  {
    super.paintOverChildren(g);

    // a move onto the dragged level's own edges changes nothing
    if (_dropIndex < 0 || (!_dropSwap && _dragItem >= 0 &&
                           (_dropIndex == _dragItem || _dropIndex == _dragItem + 1)))
      return;

    Grid grid = getGrid();
    Point origin = grid.convertCanvasToOuter(0, 0);
    int count = getHeader().getItemCount();
    // Clamped to count, so an append draws at the far edge of the last level.
    int index = Math.min(_dropIndex, count);
    int position = (_orientation == 0) ? grid.getRowPosition(index)
                                       : grid.getColumnPosition(index);

    g.setColor(getForeground());

    if (_orientation == 0)
    {
      // The canvas position moved into this component's coordinates: the grid's offset plus its
      // scroll origin.
      int y = grid.getY() + origin.y + position;
      // A swap frames the level; an insert draws a 2 pixel line straddling the edge, from position
      // - 1 to position + 1.
      if (_dropSwap && index < count)
        g.drawRect(0, y, getWidth() - 1, grid.getRowHeight(index) - 1);
      else
        g.fillRect(0, y - 1, getWidth(), 2);
    }
    else
    {
      int x = grid.getX() + origin.x + position;
      if (_dropSwap && index < count)
        g.drawRect(x, 0, grid.getColumnWidth(index) - 1, getHeight() - 1);
      else
        g.fillRect(x - 1, 0, 2, getHeight());
    }
  }

  //
  // UI
  //

  public String getUIClassID()
  {
    return "EWTPivotHeaderUI";
  }

  /**
   * Returns the UI delegate, or null.
   */
  public EWTPivotHeaderUI getPivotHeaderUI()
  {
    return (ui instanceof EWTPivotHeaderUI) ? (EWTPivotHeaderUI)ui : null;
  }

  public void updateUI()
  {
    // the table's constructor asks before the orientation is known
    if (_initialized)
      setUI(UIManager.getUI(this));
  }

  /**
   * Lets go of the model and of the drag and drop.
   */
  public void dispose()
  {
    // Unhooks the model and drops the drag adapter before the table disposes itself.
    getModel().removeModelListener(_listener);
    setPivotTable(null);
    super.dispose();
  }

  //
  // Private
  //

  // the position of the point along the levels, in canvas coordinates
  private int _getAlong(Point location, boolean overHeader)
  {
    // Converts with the component the point is over, so header and grid points both give canvas
    // positions.
    ScrollableComponent c = overHeader ? (ScrollableComponent)getHeader()
                                       : (ScrollableComponent)getGrid();
    Point p = c.convertOuterToCanvas(location.x, location.y);
    return (_orientation == 0) ? p.y : p.x;
  }

  private int _getLevelAt(Point location, boolean overHeader)
  {
    int along = _getAlong(location, overHeader);
    Grid grid = getGrid();
    // Lookup always goes through the grid, also for points over the header, whose items line up
    // with the grid's rows or columns.
    return (_orientation == 0) ? grid.getRowAt(along) : grid.getColumnAt(along);
  }

  private int _getPivotGridGap(boolean columns)
  {
    if (_pivotTable == null)
      return 0;

    Grid grid = _pivotTable.getPivotGrid().getGrid();
    // The separator gap between the pivot grid's columns or rows, taken from its geometry manager.
    return columns ? grid.getColumnGeometryManager().getGap()
                   : grid.getRowGeometryManager().getGap();
  }

  // asks the drill listener to drill the member under a double click
  private void _requestDrill(int column, int row)
  {
    DrillListener listener = _drillListener;
    // Without a drill listener a double click does nothing.
    if (listener == null)
      return;

    // The member's index along the axis: its column in a column pivot header, its row in a row
    // pivot header.
    int cell = (_orientation == 0) ? column : row;
    Object data = getModel().getData(column, row);

    // isDrilling is true only while the listener runs; finally clears it even when the listener
    // throws.
    _drilling = true;
    try
    {
      listener.headerCellDrillRequest(
        new DrillEvent(this, DrillEvent.DRILL_REQUEST, _orientation, cell, 1,
                       data));
    }
    finally
    {
      _drilling = false;
    }
  }

  /**
   * Keeps the headers' item counts in step with the model, follows the
   * resizing of the levels and catches the double clicks on members.
   */
  private class Listener extends TwoDModelAdapter implements ChangeListener
  {
    /**
     * The casts rely on the header models being the NullOneDModel ones that setModel installs.
     */
    public void columnsAdded(TwoDModelEvent e)
    {
      ((NullOneDModel)getColumnHeader().getModel())
        .addItems(e.getColumnStartIndex(), e.getColumnCount());
    }

    public void columnsRemoved(TwoDModelEvent e)
    {
      ((NullOneDModel)getColumnHeader().getModel())
        .removeItems(e.getColumnStartIndex(), e.getColumnCount());
    }

    public void rowsAdded(TwoDModelEvent e)
    {
      ((NullOneDModel)getRowHeader().getModel())
        .addItems(e.getRowStartIndex(), e.getRowCount());
    }

    public void rowsRemoved(TwoDModelEvent e)
    {
      ((NullOneDModel)getRowHeader().getModel())
        .removeItems(e.getRowStartIndex(), e.getRowCount());
    }

    public void stateChanged(ChangeEvent e)
    {
      // Repaints the whole pivot table only while a level is being resized, so the moving edge
      // shows there.
      if (_headerResizeItem >= 0 && _pivotTable != null)
        _pivotTable.repaint();
    }
  }

  /**
   * Catches the double clicks on the members of the grid.
   */
  private class DrillClicks extends java.awt.event.MouseAdapter
  {
    public void mouseClicked(MouseEvent e)
    {
      // Only double clicks that are not yet consumed; other counts and handled clicks pass by.
      if (e.getClickCount() != 2 || e.isConsumed())
        return;

      Grid grid = getGrid();
      Point p = grid.convertOuterToCanvas(e.getX(), e.getY());
      int column = grid.getColumnAt(p.x);
      int row = grid.getRowAt(p.y);

      // Clicks outside any member, where either lookup gives a negative index, are ignored.
      if (column >= 0 && row >= 0)
        _requestDrill(column, row);
    }
  }

  /**
   * Width in pixels of the band at each edge of a level where a drop inserts rather than swaps.
   */
  private static final int _PIVOT_SIZE = 4;

  private final Listener _listener = new Listener();
  private final BigCellPainter _bigCellPainter = new BigCellPainter();
  private final int _orientation;
  private boolean _initialized;

  private PivotTable _pivotTable;
  private PivotDragDropAdapter _dragDrop;
  private DrillListener _drillListener;
  private CollapseListener _collapseListener;
  private boolean _drilling;
  private boolean _drillImagesDisplayed = true;
  private int _minimumSize;

  /**
   * For the resize, drag and drop indexes, -1 means none.
   */
  private int _headerResizeItem = -1;
  private int _resizeItem = -1;
  private int _dragItem = -1;
  private int _dropIndex = -1;
  private boolean _dropSwap;
}
