package oracle.bali.ewt.grid.hGrid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleState;
import javax.swing.Icon;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.grid.ProxyInputHandler;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.NullPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.util.ImmInsets;

/**
 * AbstractCellHandler is an abstract base class of <code>CellRenderer</code>
 * and/or <code>CellEditor</code>, which support grids with
 * hierarchical data.
 *
 * @see Grid
 */
public abstract class AbstractCellHandler extends ProxyInputHandler
                                          implements Painter
{
  /**
   * Constructs an <code>AbstractCellHandler</code> with the default
   * configuration and no parent.
   */
  protected AbstractCellHandler()
  {
    // The default cell painter is looked up from UIManager; the constructor below puts the no-op
    // painter in place if that lookup gives null.
    this((Painter) UIManager.get("Grid.DefaultCellPainter"));
  }

  /**
   * Constructs an <code>AbstractCellHandler</code> with the default
   * configuration and the given parent.
   *
   * @param inputHandler the parent CellInputHandler
   */
  protected AbstractCellHandler(CellInputHandler inputHandler)
  {
    this((Painter)UIManager.get("Grid.DefaultCellPainter"), inputHandler);
  }

  /**
   * Constructs an <code>AbstractCellHandler</code> with the given painter
   * and the default parent.
   *
   * @param painter the Painter
   */
  protected AbstractCellHandler(Painter painter)
  {
    this(painter, NullInputHandler.getCellInputHandler());
  }

  /**
   * Constructs an <code>AbstractCellHandler</code> with the given painter
   * and parent.
   *
   * @param painter the Painter
   * @param inputHandler the parent CellInputHandler
   */
  protected AbstractCellHandler(Painter painter, CellInputHandler inputHandler
                               )
  {
    super(inputHandler);

    // A null painter is replaced with the no-op painter, so _painter is never null.
    if (painter == null)
    {
      painter = NullPainter.getPainter();
    }

    _painter = painter;
    _indentWidth = _DEFAULT_INDENT_WIDTH;
    _contextProxy = new Context();
  }

  private Dimension _addIndentDepth(Dimension d, PaintContext context)
  {
    TwoDModel model = (TwoDModel)context.getPaintData("Model");
    Cell cell = (Cell)context.getPaintData("Cell");
    int indent = _getIndentAtDepth(context, getCellDepth(model, cell.column,
                                                         cell.row));
    d.width += indent;
    return d;
  }

  private int _getButtonWidth(PaintContext context)
  {
    return _getExpandedIcon(context).getIconWidth();
  }

  /**
   * The button starts one margin to the right of the depth indent: at depth 2 with the default
   * width 18, x = 2 * 18 + 2 = 38.
   */
  private int _getButtonX(int depth)
  {
    return depth * getIndentWidth() + _BUTTON_MARGIN;
  }

  /**
   * When no icon is set, the icon from the UI defaults is cached and marked as defaulted, so that
   * updateUI can drop it on a look-and-feel change.
   */
  private Icon _getCollapsedIcon(PaintContext context)
  {
    Icon icon = getCollapsedIcon();
    if (icon == null)
    {
      icon = context.getPaintUIDefaults().getIcon(_COLLAPSED_ICON);
      _collapsedIconDefaulted = true;
      _collapsedIcon = icon;
    }

    return icon;
  }

  private Icon _getExpandedIcon(PaintContext context)
  {
    Icon icon = getExpandedIcon();
    if (icon == null)
    {
      icon = context.getPaintUIDefaults().getIcon(_EXPANDED_ICON);
      _expandedIcon = icon;
      _expandedIconDefaulted = true;
    }

    return icon;
  }

  private int _getIndentAt(Grid grid, int column, int row)
  {
    return _getIndentAtDepth(grid.getPaintContext(),
                             getCellDepth(grid.getModel(), column, row));
  }

  /**
   * The indent runs to the right margin of the button. With the default width 18 and an 11-pixel
   * icon, depth 1 gives 18 + 2 + 11 + 2 = 33.
   */
  private int _getIndentAtDepth(PaintContext context, int depth)
  {
    return _getButtonX(depth) + _getButtonWidth(context) + _BUTTON_MARGIN;
  }

  /**
   * Determines if the specified cell has children.  A cell with children
   * can be expanded or collapsed to show or hide these children.
   *
   * @param model  the model
   * @param column the model column
   * @param row    the model row
   */
  protected abstract boolean cellHasChildren(TwoDModel model, int column,
                                             int row);

  /**
   * Checks the bounds of the Painter.  If paintInvalidate
   * is used to invalidate the cells, this Painter
   * must report that the cells within its bounds do not contain
   * the specified pixel to ensure that they are repainted.  This
   * Painter will only receive mouse events if this returns true.
   *
   * @param context the PaintContext
   * @param width the width of the area painted by the Painter
   * @param height the height of the area painted by the Painter
   * @param x the x coordinate of the point
   * @param y the y coordinate of the point
   * @return true if the point lies in the Painter
   */
  public final boolean contains(PaintContext context, int width, int height,
                                int x, int y)
  {
    return (getPainterAt(context, width, height, x, y, null) != null);
  }

  /**
   * Gets the depth of the specified cell.
   *
   * @param model  the model
   * @param column the model column
   * @param row    the model row
   */
  protected abstract int getCellDepth(TwoDModel model, int column, int row);

  /**
   * Gets the icon used to render collapsed cells.
   *
   * @see Icon
   */
  public Icon getCollapsedIcon()
  {
    return _collapsedIcon;
  }

  /**
   * Gets the bounds of the in-place edit.
   *
   * @param grid   the grid displaying the editor
   * @param column the model column
   * @param row    the model row
   * @return       bounds of in-place edit
   */
  public Rectangle getEditControlBounds(Grid grid, int column, int row)
  {
    Rectangle editBounds = super.getEditControlBounds(grid, column, row);

    int indent = _getIndentAt(grid, column, row);

    // When the parent handler gives no bounds, the whole cell is used, so the editor is still
    // moved past the indent.
    if (indent != 0)
    {
      if (editBounds == null)
      {
        int cellHeight = grid.getRowHeight(row);
        int cellWidth = grid.getColumnWidth(column);
        editBounds = new Rectangle(0, 0, cellWidth, cellHeight);
      }
      editBounds.x += indent;
      editBounds.width -= indent;
    }

    return editBounds;
  }

  /**
   * Gets the icon used to render expanded cells.
   *
   * @see Icon
   */
  public Icon getExpandedIcon()
  {
    return _expandedIcon;
  }

  /**
   * Gets the width of the indent as an integer.
   */
  public int getIndentWidth()
  {
    return _indentWidth;
  }

  /**
   * Gets the flags specifying the conditions where this Painter
   * should no longer be used because of changes to the underlying
   * data or to the structure and location of a cell within the grid.
   *
   * @param context the PaintContext
   * @return the flags specifying the conditions that should cause
   *         the Virtualizer to relayout this cell
   * @see PaintConstants
   */
  public int getInvalidateFlags(PaintContext context)
  {
    return _painter.getInvalidateFlags(context);
  }

  /**
   * Returns the maximum size of this component.
   *
   * @param context the PaintContext
   * @return a dimension indicating this component's maximum size
   * @see Component#getMaximumSize
   */
  public Dimension getMaximumSize(PaintContext context)
  {
    // The shared proxy is rebound without the lock that paint takes; the wrapped painter then sees
    // paint data passed through getWrappedData.
    Context contextProxy = _contextProxy;
    contextProxy.setPaintContext(context);
    return _addIndentDepth(_painter.getMaximumSize(contextProxy), context);
  }

  /**
   * Returns the minimum size of this component.
   *
   * @param context the PaintContext
   * @return a dimension indicating this component's minimum size
   * @see Component#getMinimumSize
   */
  public Dimension getMinimumSize(PaintContext context)
  {
    Context contextProxy = _contextProxy;
    contextProxy.setPaintContext(context);
    return _addIndentDepth(_painter.getMinimumSize(contextProxy), context);
  }

  /**
   * Gets the Painter associated with this cell renderer or editor.
   */
  public Painter getPainter()
  {
    return _painter;
  }

  /**
   * Returns the painter found at a specific location after having
   * begun with the specified bestPainter value.  This method is
   * called for hittesting.  This lets any part of the entire
   * painter hierarchy screen for mouse events or report that it does
   * not contain the point.  Mouse events are only collected by the
   * enclosing Grid.  This Painter will only receive mouse events if
   * it returns non-null from this method and <code>paintInvalidate()</code>
   * is not used to invalidate the changed cells as required for markers.
   *
   * @param context the PaintContext
   * @param width the width of the area painted by the Painter
   * @param height the height of the area painted by the Painter
   * @param x the x coordinate of the point
   * @param y the y coordinate of the point
   * @param bestPainter the Painter containing the point
   * @return the Painter containing the point
   */
  public Painter getPainterAt(PaintContext context, int width, int height,
                              int x, int y,
                              Painter   bestPainter)
  {
    if ((x < 0) ||
        (y < 0) ||
        (x >= width) ||
        (y >= height))
    {
      return null;
    }

    return this;
  }

  /**
   * Returns the preferred size of this component.
   *
   * @param context the PaintContext
   * @return a dimension indicating this component's preferred size
   * @see Component#getPreferredSize
   */
  public Dimension getPreferredSize(PaintContext context)
  {
    Context contextProxy = _contextProxy;
    contextProxy.setPaintContext(context);
    return _addIndentDepth(_painter.getPreferredSize(contextProxy), context);
  }

  /**
   * Gets the flags specifying the conditions where this Painter should
   * be repainted because of changes to the underlying data.
   *
   * @param context the PaintContext
   * @return the flags specifying the conditions that should cause the Grid
               to repaint
   * @see PaintConstants
   */
  public int getRepaintFlags(PaintContext context)
  {
    return _painter.getRepaintFlags(context);
  }

  /**
   * Gets the size of the Painter.
   *
   * @param context the PaintContext
   * @param width the width of the space available to render this cell
   * @param height the height of the space available to render this
   */
  public Dimension getSize(PaintContext context, int width, int height)
  {
    return new Dimension(width, height);
  }

  /**
   * Gets the data set on the grid model when the value is not wrapped in a
   * tree cell data object.
   *
   * @param data  the TreeCellData object
   */
  public Object getWrappedData(Object data)
  {
    return data;
  }

  /**
   * Determines whether the background of the indent area is painted.
   * Returns true if the background is used.
   */
  protected boolean isBackgroundUsed()
  {
    return true;
  }

  /**
   * Determines if the specified cell is expanded.
   *
   * @param model  the model
   * @param column the model column
   * @param row    the model row
   */
  protected abstract boolean isCellExpanded(TwoDModel model, int column,
                                            int row);

  /**
   * Returns true when the Painter should paint on a transparent
   * background. <code>AbstractCellHandler</code> always returns true.
   *
   * @param context the PaintContext
   * @return true if the Painter should paint on a transparent background
   * @see Painter
   */
  public boolean isTransparent(PaintContext context)
  {
    return true;
  }

  /**
   * If the collapse/expand buttons are displayed, the right arrow
   * expands and the left arrow collapses.
   */
  public void keyPressed(KeyEvent event, Grid grid, int column, int row)
  {
    super.keyPressed(event, grid, column, row);

    if (event.isConsumed())
    {
      return;
    }

    int keyCode = event.getKeyCode();
    if (keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_RIGHT)
    {
      boolean expand = keyCode == KeyEvent.VK_RIGHT;
      // Expansion is requested for any left or right key, but the event is consumed only when the
      // state really changed, so unchanged keys still reach other handlers.
      boolean changed =
        this.setCellExpansionState(grid.getModel(), column, row, expand);
      
      // need to fire states for accessibility
      Grid.AccessibleGrid agrid = grid.getAccessibleGrid();
      if (changed && agrid != null)
      {
        AccessibleState prop;
        AccessibleState newProp;
        
        if (expand)
        {
          prop = AccessibleState.COLLAPSED;
          newProp = AccessibleState.EXPANDED;
        }
        else
        {
          prop = AccessibleState.EXPANDED;
          newProp = AccessibleState.COLLAPSED;
        }
        
        // Both the grid and the child for this cell get the state change.
        int index = agrid.getAccessibleIndexAt(column, row);
        Accessible acc = agrid.getAccessibleChild(index);
        agrid.firePropertyChange("AccessibleState", prop, newProp);
        acc.getAccessibleContext().firePropertyChange("AccessibleState", prop, newProp);
      }
      
      if (changed)
      {
        event.consume();
      }
    }
  }

  /**
   * Consumes drag events that follow a press on an expand/collapse
   * button.
   */
  public void mouseDragged(MouseEvent event, Grid grid, int column, int row)
  {
    if (_consumeMouseEvents)
    {
      event.consume();
    }
    else
    {
      super.mouseDragged(event, grid, column, row);
    }
  }

  /**
   * Handles a press on the expand/collapse button before passing the
   * event on to the parent handler.
   */
  public void mousePressed(MouseEvent event, Grid grid, int column, int row)
  {
    // The button is tested first; a press it consumes never reaches the parent handler and sets up
    // consuming the drag and release that follow.
    if (!event.isConsumed())
    {
      processButtonMousePressed(event, grid, column, row);
    }

    if (!event.isConsumed())
    {
      super.mousePressed(event, grid, column, row);
    }
    else
    {
      _consumeMouseEvents = true;
    }
  }

  /**
   * Consumes MouseUp after consuming a corresponding MouseDown
   * to hit an expand/collapse button.
   */
  public void mouseReleased(MouseEvent event, Grid grid, int column, int row)
  {
    if (_consumeMouseEvents)
    {
      event.consume();
      // The flag is reset here, so only the drag and release that follow a consumed press are
      // swallowed.
      _consumeMouseEvents = false;
    }
    else
    {
      super.mouseReleased(event, grid, column, row);
    }
  }

  /**
   * Paints the expand/collapse indicator and then the wrapped painter,
   * indented by the depth of the cell.
   */
  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    TwoDModel model = (TwoDModel) context.getPaintData("Model");
    Cell cell = (Cell) context.getPaintData("Cell");

    int depth = getCellDepth(model, cell.column, cell.row);
    boolean cellWithChildren = cellHasChildren(model, cell.column, cell.row);

    Object data = getWrappedData(context.getPaintData(null));

    // Use a locking proxy in order to share this proxy.
    Context contextProxy = _contextProxy;

    int indentWidth = _getIndentAtDepth(context, depth);

    int cellX = x + indentWidth;
    int cellWidth = width - indentWidth;

    // Data is cleared before painting; the wrapped painter reads its data through the proxy
    // instead.
    data = null;

    // render the background if we are not in selection.
    int state = context.getPaintState();    
    // The indent background is filled only when paint state bit 1 is clear and bit 0x20 is set,
    // and the subclass uses the background.
    if ((state & PaintContext.STATE_DISABLED) == 0
        &&
        (state & PaintContext.STATE_SELECTED) != 0
        &&
        isBackgroundUsed()
       )
    {
      // Fetch the Appearance used for the cell and fill the indent
      // with its background.
      Appearance appearance = (Appearance)context.getPaintData("Appearance");

      if (appearance != null)
      {
        Color color = g.getColor();
        ImmInsets insets = appearance.getInsets();
        g.setColor(appearance.getBackground());

        // The fill covers the indent and extends into the appearance insets on the left, top and
        // bottom, so it meets the cell background.
        g.fillRect(cellX - indentWidth - insets.left, y - insets.top,
                   indentWidth + insets.left,
                   height + insets.top + insets.bottom);
        g.setColor(color);
      }
    }

    //  Draw the expand/collapse indicator
    if (cellWithChildren)
    {
      Icon buttonIcon = (isCellExpanded(model, cell.column, cell.row))
                            ? _getExpandedIcon(context)
                            : _getCollapsedIcon(context);

      if (buttonIcon != null)
      {
        // The icon ends one margin before the text area, which puts it at the x given by
        // _getButtonX.
        int iconX = cellX - _BUTTON_MARGIN - buttonIcon.getIconWidth();
        int iconY = y + (height - buttonIcon.getIconHeight()) / 2;

        buttonIcon.paintIcon(context.getComponent(), g, iconX, iconY);
      }
    }

    // The proxy is shared by all paints of this handler, so binding it and painting are done under
    // its lock.
    synchronized (contextProxy)
    {
      contextProxy.setPaintContext(context);
      _painter.paint(contextProxy, g, cellX, y, cellWidth, height);
    }
  }

  /**
   * Start to process an event to see if the icon was pressed.  If so,
   * then set the event's "consume" flag to true along with it the expansion
   * state.
   */
  protected void processButtonMousePressed(MouseEvent event, Grid grid,
                                           int column, int row)
  {
    TwoDModel model = grid.getModel();
    if (cellHasChildren(model, column, row))
    {
      // These results are not used; only the x position of the event decides the hit.
      grid.getRowHeight(row);
      grid.getColumnWidth(column);

      int eventX = event.getX();
      int depth = getCellDepth(model, column, row);

      // The test has no left bound: any click from the left edge of the cell to the right edge of
      // the button toggles the expansion.
      if (eventX <= (_getButtonX(depth) +
                     _getButtonWidth(grid.getPaintContext())))
      {
        // The event is over the button.
        event.consume();
        this.setCellExpansionState(model, column, row,
                                   !isCellExpanded(model, column, row));
      }
    }
  }

  /**
   * Sets the expansion state for the specified cell.  The returned value
   * should indicate whether the state was changed.  Painters which return
   * <code>true</code> should consume the corresponding key (or other) event
   * so that this event is not passed to a parent handler.
   *
   * @param model    the model
   * @param column   the model column
   * @param row      the model row
   * @param expanded the new expansion state
   * @return <code>true</code> if the state was changed
   */
  protected abstract boolean setCellExpansionState(TwoDModel model,
                                                   int column, int row,
                                                   boolean expanded);

  /**
   * Sets the icon used to render collapsed cells.
   *
   * @see Icon
   */
  public void setCollapsedIcon(Icon collapsedIcon)
  {
    _collapsedIcon = collapsedIcon;
    _collapsedIconDefaulted = false;
  }

  /**
   * Sets the icon used to render expanded cells.
   *
   * @see Icon
   */
  public void setExpandedIcon(Icon expandedIcon)
  {
    _expandedIcon = expandedIcon;
    _expandedIconDefaulted = false;
  }

  /**
   * Sets the indent width for formatting the nodes in a tree model.
   *
   * @param indentWidth the indent width
   */
  public void setIndentWidth(int indentWidth)
  {
    _indentWidth = indentWidth;
  }

  /**
   * Starts an edit for the given cell.
   */
  public void startEdit(Grid grid, int column, int row, Object value)
  {
    super.startEdit(grid, column, row, getWrappedData(value));
  }

  /**
   * Translates the point by the indent of the given cell, backwards
   * if deactivated is true.
   */
  protected void translateMouseEvent(MouseEvent event, Grid grid, int column,
                                     int row, boolean deactivated)
  {
    // The point is shifted by the indent of the cell, and by its negative when deactivated is
    // true, so the two calls cancel.
    int offset = _getIndentAt(grid, column, row);
    if (deactivated)
    {
      offset = -offset;
    }

    event.translatePoint(offset, 0);
  }

  /**
   * Drops the icons taken from the UI defaults so that they are
   * fetched again.
   */
  public void updateUI()
  {
    // Only icons taken from the UI defaults are dropped; icons set through the setters are kept.
    if (_expandedIconDefaulted)
    {
      _expandedIcon = null;
    }

    if (_collapsedIconDefaulted)
    {
      _collapsedIcon = null;
    }
  }

  /**
   * Context wraps the PaintContext passed to this renderer so that the
   * paint data seen by the wrapped painter goes through getWrappedData.
   */
  private class Context extends PaintContextProxy
  {
    Context()
    {
    }

    protected PaintContext getPaintContext()
    {
      return _context;
    }

    public Object getPaintData(Object property)
    {
      return AbstractCellHandler.this.getWrappedData(super.getPaintData(property));
    }

    public void setPaintContext(PaintContext context)
    {
      _context = context;
    }

    private PaintContext _context;
  }

  private Context _contextProxy;
  private int _indentWidth;
  private Painter _painter;
  private Icon _expandedIcon;
  private Icon _collapsedIcon;
  private boolean _consumeMouseEvents;
  private boolean _expandedIconDefaulted;
  private boolean _collapsedIconDefaulted;

  // The indent width.
  private static final int _DEFAULT_INDENT_WIDTH = 18;

  // The space around the expand/collapse buttons.
  private static final int _BUTTON_MARGIN = 2;

  // The default width and height of the expand/collapse buttons.
  private static final int _DEFAULT_BUTTON_SIZE = 11;

  private static final String _EXPANDED_ICON = "Tree.expandedIcon";
  private static final String _COLLAPSED_ICON = "Tree.collapsedIcon";
}
