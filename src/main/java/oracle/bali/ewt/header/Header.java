package oracle.bali.ewt.header;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.accessibility.AccessibleContext;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.elaf.EWTHeaderUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.GeometryManager;
import oracle.bali.ewt.model.NullOneDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.scrolling.ScrollableComponent;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.table.TableResizeListener;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.share.event.ListenerManager;

/**
 * A Header shows the items of a OneDModel in a row (orientation 0) or a
 * column (orientation 1), as the column or row header of a table.  The
 * user selects items by clicking them and resizes them by dragging their
 * trailing edge.  A spread table shares the header's GeometryManager with
 * its grid, so that the items stay lined up with the columns or rows.
 */
public class Header extends ScrollableComponent
{
  /** Orientation of a header whose items run from left to right. */
  public static final int HORIZONTAL = 0;

  /** Orientation of a header whose items run from top to bottom. */
  public static final int VERTICAL = 1;

  /**
   * Creates a header over the model with the given orientation.
   */
  public Header(OneDModel model, int orientation)
  {
    _orientation = orientation;
    // Starts with 0 items; setModel below sets the count from the model.
    _geometry = new GeometryManager(0, _DEFAULT_ITEM_SIZE);
    _geometry.addChangeListener(_listener);

    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
    // Must come before setModel, whose deselectAll goes through _selectionManager.
    setHeaderSelectionManager(
      new GeneralHeaderSelectionManager(GeneralHeaderSelectionManager.SINGLE));
    setModel(model);
    // Installs the UI delegate last, once the model, geometry and selection manager are set.
    updateUI();
  }

  /**
   * Returns HORIZONTAL or VERTICAL.
   */
  public int getOrientation()
  {
    return _orientation;
  }

  /**
   * Returns the model of the items.
   */
  public OneDModel getModel()
  {
    return _model;
  }

  /**
   * Sets the model of the items; null stands for no items.
   */
  public void setModel(OneDModel model)
  {
    if (model == null)
      model = new NullOneDModel(0);

    // Null only on the first call from the constructor.
    if (_model != null)
      _model.removeModelListener(_listener);

    _model = model;
    model.addModelListener(_listener);
    // a shared manager takes its count from the grid
    if (!_sharedGeometry)
      _geometry.setCount(model.getItemCount());

    try
    {
      // The old selected indices belonged to the old model. A veto is swallowed, so setting the
      // model still finishes.
      deselectAll();
    }
    catch (PropertyVetoException e)
    {
      // the selection stays
    }

    invalidateCanvas();
    repaint();
  }

  /**
   * Returns the number of items.
   */
  public int getItemCount()
  {
    return _model.getItemCount();
  }

  //
  // Geometry
  //

  /**
   * Returns the manager of the item sizes.
   */
  public GeometryManager getGeometryManager()
  {
    return _geometry;
  }

  /**
   * Sets the manager of the item sizes, for instance one shared with a
   * grid.
   */
  public void setGeometryManager(GeometryManager manager)
  {
    _geometry.removeChangeListener(_listener);
    _geometry = manager;
    // Stays true from then on, so later setModel calls leave the count to the shared manager. The
    // manager must not be null.
    _sharedGeometry = true;
    manager.addChangeListener(_listener);
    invalidateCanvas();
    repaint();
  }

  /**
   * Returns the size of the item along the header.
   */
  public int getItemSize(int index)
  {
    return _geometry.getSize(index);
  }

  /**
   * Returns the canvas position of the start of the item.
   */
  public int getItemPosition(int index)
  {
    return _geometry.getPosition(index);
  }

  /**
   * Returns the item at the canvas point, or -1.
   */
  public int getItemAt(int x, int y)
  {
    return _geometry.getIndexAt(_isHorizontal() ? x : y);
  }

  /**
   * Returns the size across the header that shows its items whole: the
   * tallest (or widest) item with its insets.
   */
  public int getPreferredHeaderSize()
  {
    // Example: items whose painter prefers heights 16 and 18, with insets of top 2 and bottom 3,
    // give 18 + 5 = 23 for a horizontal header.
    Painter painter = getDefaultPainter();
    ImmInsets insets = _getItemInsets(-1);
    int size = 0;

    // A null painter skips the loop, leaving the size to the font fallback below.
    for (int i = 0; painter != null && i < getItemCount(); i++)
    {
      Dimension d = painter.getPreferredSize(getItemPaintContext(i));
      size = Math.max(size, _isHorizontal() ? d.height : d.width);
    }

    // Reached with no items, no painter, or only empty preferred sizes. Without a font it falls
    // back to _DEFAULT_ITEM_SIZE, with no insets added.
    if (size == 0)
    {
      Font font = getFont();
      if (font == null)
        return _DEFAULT_ITEM_SIZE;
      FontMetrics fm = getFontMetrics(font);
      // A vertical header is given the width of eight digits.
      size = _isHorizontal() ? fm.getHeight() : fm.stringWidth("12345678");
    }

    return size + (_isHorizontal() ? insets.top + insets.bottom
                                   : insets.left + insets.right);
  }

  protected Dimension layoutCanvas()
  {
    // The length along the header comes from the geometry, so a shared manager sizes the header
    // together with the grid.
    int length = _geometry.getTotalSize();
    int across = getPreferredHeaderSize();
    Dimension size = _isHorizontal() ? new Dimension(length, across)
                                     : new Dimension(across, length);
    setCanvasSize(size.width, size.height);
    return size;
  }

  public boolean isHScrollable()
  {
    return _isHorizontal();
  }

  public boolean isVScrollable()
  {
    return !_isHorizontal();
  }

  /**
   * Scrolls the view so that the item shows.
   */
  public void scrollItemIntoView(int index)
  {
    scrollRectToVisible(_getOuterItemBounds(index));
  }

  //
  // Behavior
  //

  /**
   * Sets whether the user may move items by dragging them.
   */
  public void setCanMoveItems(boolean canMove)
  {
    _canMoveItems = canMove;
  }

  /**
   * Sets whether the user may resize items by dragging their trailing edge.
   */
  public void setCanResizeItems(boolean canResize)
  {
    _canResizeItems = canResize;
  }

  /**
   * Adds a listener told when the user resizes an item: a column of a
   * horizontal header, a row of a vertical one.
   */
  public void addResizeListener(TableResizeListener listener)
  {
    _resizeListeners.addListener(listener);
  }

  /**
   * Removes a listener added with addResizeListener.
   */
  public void removeResizeListener(TableResizeListener listener)
  {
    _resizeListeners.removeListener(listener);
  }

  //
  // Selection
  //

  /**
   * Sets the manager that decides which items may be selected; null allows
   * none.
   */
  public void setHeaderSelectionManager(GeneralHeaderSelectionManager manager)
  {
    if (manager == null)
      manager = new GeneralHeaderSelectionManager(
                  GeneralHeaderSelectionManager.NONE);

    if (_selectionManager != null)
    {
      _selectionManager.removePropertyChangeListener(_listener);
      _selectionManager.removeVetoableChangeListener(_listener);
    }

    _selectionManager = manager;
    manager.addPropertyChangeListener(_listener);
    manager.addVetoableChangeListener(_listener);
    repaint();
  }

  /**
   * Returns the selected items.
   */
  public OneDSelection getSelection()
  {
    return _selectionManager.getSelection();
  }

  /**
   * Proposes a new selection to the selection manager.
   */
  public void setSelection(OneDSelection selection)
    throws PropertyVetoException
  {
    _selectionManager.setSelection(selection);
  }

  /**
   * Clears the selection.
   */
  public void deselectAll()
    throws PropertyVetoException
  {
    setSelection(OneDSelection.getEmptySelection());
  }

  /**
   * Sets whether the items are drawn with a 3D effect.
   */
  public void setDrawRaised(boolean drawRaised)
  {
    _drawRaised = drawRaised;
    repaint();
  }

  /**
   * Sets whether selected items paint as selected.
   */
  public void setDrawSelected(boolean drawSelected)
  {
    _drawSelected = drawSelected;
    repaint();
  }

  //
  // Painting
  //

  /**
   * Returns the appearance of the items, by default a copy of the look and
   * feel's "Header.DefaultAppearance".
   */
  public Appearance getAppearance()
  {
    if (_appearance == null)
    {
      Appearance a = (Appearance)UIManager.get("Header.DefaultAppearance");
      _appearance = (a == null) ? new Appearance() : a.copy();
    }

    return _appearance;
  }

  /**
   * Sets the appearance of the items.
   */
  public void setAppearance(Appearance appearance)
  {
    _appearance = appearance;
    repaint();
  }

  /**
   * Returns the item's own appearance, or a copy of the header's.
   */
  public Appearance getItemAppearance(int index)
  {
    Appearance a = (Appearance)_itemAppearances.get(Integer.valueOf(index));
    return (a == null) ? getAppearance().copy() : a;
  }

  /**
   * Sets the item's own appearance; null goes back to the header's.
   */
  public void setItemAppearance(int index, Appearance appearance)
  {
    if (appearance == null)
      _itemAppearances.remove(Integer.valueOf(index));
    else
      _itemAppearances.put(Integer.valueOf(index), appearance);
    repaint();
  }

  /**
   * Returns the painter of the items, by default the look and feel's
   * "Header.DefaultHeaderPainter".
   */
  public Painter getDefaultPainter()
  {
    if (_painter != null)
      return _painter;
    // Read on each call rather than stored, so a change of look and feel is picked up without
    // updateUI.
    return (Painter)UIManager.get("Header.DefaultHeaderPainter");
  }

  /**
   * Sets the painter of the items; null goes back to the look and feel's.
   */
  public void setDefaultPainter(Painter painter)
  {
    _painter = painter;
    repaint();
  }

  /**
   * Returns the border painter of the items, by default the look and
   * feel's.
   */
  public BorderPainter getHeaderItemBorderPainter()
  {
    EWTHeaderUI ui = getHeaderUI();
    // A set painter wins. With no UI delegate the result is _itemBorder, which may be null.
    return (_itemBorder != null || ui == null)
           ? _itemBorder : ui.getHeaderItemBorderPainter(this);
  }

  /**
   * Sets the border painter of the items; null goes back to the look and
   * feel's.
   */
  public void setHeaderItemBorderPainter(BorderPainter painter)
  {
    _itemBorder = painter;
    repaint();
  }

  /**
   * Returns the border painter of the first item, by default the look and
   * feel's.
   */
  public BorderPainter getFirstItemBorderPainter()
  {
    EWTHeaderUI ui = getHeaderUI();
    return (_firstBorder != null || ui == null)
           ? _firstBorder : ui.getFirstItemBorderPainter(this);
  }

  /**
   * Sets the border painter of the first item.
   */
  public void setFirstItemBorderPainter(BorderPainter painter)
  {
    _firstBorder = painter;
    repaint();
  }

  /**
   * Returns the border painter of the last item, by default the look and
   * feel's.
   */
  public BorderPainter getLastItemBorderPainter()
  {
    EWTHeaderUI ui = getHeaderUI();
    return (_lastBorder != null || ui == null)
           ? _lastBorder : ui.getLastItemBorderPainter(this);
  }

  /**
   * Sets the border painter of the last item.
   */
  public void setLastItemBorderPainter(BorderPainter painter)
  {
    _lastBorder = painter;
    repaint();
  }

  /**
   * Returns whether the header's start is an outer edge of its table.
   */
  public boolean isFirstEdge()
  {
    return _firstEdge;
  }

  /**
   * Sets whether the header's start is an outer edge of its table.
   */
  public void setFirstEdge(boolean edge)
  {
    _firstEdge = edge;
    repaint();
  }

  /**
   * Returns whether the header's end is an outer edge of its table.
   */
  public boolean isLastEdge()
  {
    return _lastEdge;
  }

  /**
   * Sets whether the header's end is an outer edge of its table.
   */
  public void setLastEdge(boolean edge)
  {
    _lastEdge = edge;
    repaint();
  }

  /**
   * Returns the context the item's painter paints with: its data under
   * the null and label keys, with the colors and state of its appearance
   * and selection.
   */
  public PaintContext getItemPaintContext(int index)
  {
    return new ItemContext(getPaintContext(), index);
  }

  /**
   * Returns the paint state of the item from the state worked out for it;
   * subclasses may change it.
   */
  protected int getItemPaintState(int paintState, int index)
  {
    return paintState;
  }

  /**
   * Paints the area after the last item, with the look and feel's painter.
   */
  protected void paintExtraCanvas(Graphics g, PaintContext pc,
                                  int x, int y, int width, int height)
  {
    EWTHeaderUI ui = getHeaderUI();
    Painter p = (ui == null) ? null : ui.getExtraCanvasPainter(this);
    if (p != null)
      p.paint(pc, g, x, y, width, height);
  }

  /**
   * Paints the items that meet the clip, and the area after the last one.
   */
  protected void paintCanvasInterior(Graphics g)
  {
    Rectangle clip = g.getClipBounds();
    if (clip == null)
      clip = new Rectangle(0, 0, getWidth(), getHeight());

    boolean horizontal = _isHorizontal();
    // Reaches the larger of the component's size and the clip's far edge, so items fill all of the
    // painted area across the header.
    int across = horizontal ? Math.max(getHeight(), clip.y + clip.height)
                            : Math.max(getWidth(), clip.x + clip.width);
    int end = horizontal ? clip.x + clip.width : clip.y + clip.height;
    int count = getItemCount();
    // getIndexAt gives -1 for a point outside the items, and painting then starts at item 0.
    int first = Math.max(_geometry.getIndexAt(horizontal ? clip.x : clip.y), 0);
    int position = getItemPosition(first);

    // Stops at the last item or once an item starts past the clip's end.
    for (int i = first; i < count && position < end; i++)
    {
      // an item covers the gap after it, lined up with the grid's separator
      int next = getItemPosition(i + 1);
      // An item of size 0 spans no space, so nothing is painted for it, not even a border.
      if (next > position)
      {
        if (horizontal)
          _paintItem(g, i, position, 0, next - position, across);
        else
          _paintItem(g, i, 0, position, across, next - position);
      }
      position = next;
    }

    int total = _geometry.getTotalSize();
    // Example: with items totalling 300 and a clip ending at 450, the extra painter fills a
    // 150-wide strip starting at 300.
    if (total < end)
    {
      if (horizontal)
        paintExtraCanvas(g, getPaintContext(), total, 0, end - total, across);
      else
        paintExtraCanvas(g, getPaintContext(), 0, total, across, end - total);
    }
  }

  //
  // UI
  //

  public String getUIClassID()
  {
    return "EWTHeaderUI";
  }

  /**
   * Returns the UI delegate, or null.
   */
  protected final EWTHeaderUI getHeaderUI()
  {
    // Null when no delegate is installed or when it is not an EWTHeaderUI, so every caller checks
    // for null.
    return (ui instanceof EWTHeaderUI) ? (EWTHeaderUI)ui : null;
  }

  public void updateUI()
  {
    setUI(UIManager.getUI(this));
  }

  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
      accessibleContext = new AccessibleJComponent() { };
    return accessibleContext;
  }

  //
  // Events
  //

  protected void processMouseEvent(MouseEvent e)
  {
    // super runs first, so a mouse listener that consumes the event stops the header's own
    // handling.
    super.processMouseEvent(e);

    if (e.isConsumed() || !isEnabled())
      return;

    // The geometry works in canvas coordinates, while the event is in outer ones.
    Point p = convertOuterToCanvas(e.getX(), e.getY());

    switch (e.getID())
    {
      case MouseEvent.MOUSE_PRESSED:
        // A press on a resize edge always returns here, even when cancelled, so it never also
        // selects an item.
        int edge = _getResizeEdge(p);
        if (edge >= 0 && SwingUtilities.isLeftMouseButton(e))
        {
          // A resizing listener that cancels leaves _resizeItem at -1, so dragging changes no
          // size.
          if (!_fireResizeEvent(edge, true))
          {
            _resizeItem = edge;
            e.consume();
          }
          return;
        }

        int item = getItemAt(p.x, p.y);
        if (item >= 0 && SwingUtilities.isLeftMouseButton(e))
        {
          _armedItem = item;
          _selectOnPress(item, e);
          repaint();
        }
        break;

      case MouseEvent.MOUSE_RELEASED:
        if (_resizeItem >= 0)
        {
          // Cleared before the listeners are told, so the drag has ended even if a listener
          // throws.
          int resized = _resizeItem;
          _resizeItem = -1;
          _fireResizeEvent(resized, false);
          e.consume();
        }
        // The armed state clears on any release, wherever the pointer is.
        if (_armedItem >= 0)
        {
          _armedItem = -1;
          repaint();
        }
        break;
    }
  }

  protected void processMouseMotionEvent(MouseEvent e)
  {
    super.processMouseMotionEvent(e);

    if (e.isConsumed() || !isEnabled())
      return;

    Point p = convertOuterToCanvas(e.getX(), e.getY());

    if (e.getID() == MouseEvent.MOUSE_DRAGGED && _resizeItem >= 0)
    {
      // Example: an item starting at 100 with gap 1 and the pointer at 151 gets size 50. A drag
      // before the start gives at least _MINIMUM_ITEM_SIZE.
      int size = (_isHorizontal() ? p.x : p.y) - getItemPosition(_resizeItem) -
                 _geometry.getGap();
      _geometry.setSize(_resizeItem, Math.max(size, _MINIMUM_ITEM_SIZE));
      e.consume();
    }
    else if (e.getID() == MouseEvent.MOUSE_MOVED)
    {
      // The resize cursor shows only where a press would start a resize.
      int cursor = (_getResizeEdge(p) < 0)
                   ? Cursor.DEFAULT_CURSOR
                   : (_isHorizontal() ? Cursor.E_RESIZE_CURSOR
                                      : Cursor.S_RESIZE_CURSOR);
      setCursor(Cursor.getPredefinedCursor(cursor));
    }
  }

  //
  // Private
  //

  private boolean _isHorizontal()
  {
    return _orientation == HORIZONTAL;
  }

  // the item whose trailing edge is at the point, or -1
  private int _getResizeEdge(Point p)
  {
    // With resizing off, no edge is found, so no resize cursor shows and a press always selects.
    if (!_canResizeItems)
      return -1;

    int at = _isHorizontal() ? p.x : p.y;
    int end = 0;

    for (int i = 0; i < getItemCount(); i++)
    {
      end = getItemPosition(i + 1);
      // Example: an item ending at 120 is hit from 118 to 122. Items of size 0 are skipped, so a
      // hidden item never takes its neighbor's edge, and the earlier item wins when two edges are
      // in reach.
      if (Math.abs(at - end) <= _RESIZE_SLOP && getItemSize(i) > 0)
        return i;
      // Positions only grow with the index, so no later edge can be in reach.
      if (end > at + _RESIZE_SLOP)
        break;
    }

    return -1;
  }

  private void _selectOnPress(int item, MouseEvent e)
  {
    try
    {
      // The anchor is not moved, so repeated shift-clicks all extend from the same item. Without
      // an anchor, shift acts like a plain click.
      if (e.isShiftDown() && _anchorItem >= 0)
      {
        _selectionManager.setSelection(new OneDSelection(_anchorItem, item));
      }
      else if (e.isControlDown())
      {
        OneDSelection one = new OneDSelection(item);
        // Ctrl toggles the one item, leaving the rest of the selection as it is.
        if (getSelection().contains(item))
          _selectionManager.removeSelection(one);
        else
          _selectionManager.addSelection(one);
        // Reached only without a veto, so a vetoed click leaves the anchor where it was.
        _anchorItem = item;
      }
      else
      {
        _selectionManager.setSelection(new OneDSelection(item));
        _anchorItem = item;
      }
    }
    catch (PropertyVetoException ex)
    {
      // the selection stays
    }
  }

  // tells the resize listeners that the item starts or ends being resized;
  // returns whether one of them cancelled it
  private boolean _fireResizeEvent(int item, boolean starting)
  {
    boolean h = _isHorizontal();
    int id = h ? (starting ? TableEvent.COLUMN_RESIZING : TableEvent.COLUMN_RESIZED)
               : (starting ? TableEvent.ROW_RESIZING : TableEvent.ROW_RESIZED);
    // The item is the column of a horizontal header or the row of a vertical one; the other index
    // is -1.
    TableEvent event = new TableEvent(this, id, h ? item : -1, h ? -1 : item);
    Enumeration e = _resizeListeners.getListeners();

    while (e.hasMoreElements())
    {
      TableResizeListener l = (TableResizeListener)e.nextElement();
      if (h && starting)
        l.columnResizing(event);
      else if (h)
        l.columnResized(event);
      else if (starting)
        l.rowResizing(event);
      else
        l.rowResized(event);
    }

    // Every listener is told even after one has cancelled, and a single cancel is enough.
    return event.isCancelled();
  }

  private Appearance _getPaintAppearance(int index)
  {
    Appearance a = (Appearance)_itemAppearances.get(Integer.valueOf(index));
    // Returns the header's appearance itself, where getItemAppearance returns the result of
    // copy().
    return (a == null) ? getAppearance() : a;
  }

  private ImmInsets _getItemInsets(int index)
  {
    // An index below 0 means no item: the header's own appearance, as used for the preferred size.
    ImmInsets insets = (index < 0) ? getAppearance().getInsets()
                                   : _getPaintAppearance(index).getInsets();
    BorderPainter border = getHeaderItemBorderPainter();
    ImmInsets b = (border == null) ? null : border.getInsets(getPaintContext());

    // A null insets from either source counts as 0. Example: appearance insets 2,4,2,4 plus border
    // insets 1,1,1,1 give 3,5,3,5.
    int top = 0, left = 0, bottom = 0, right = 0;
    if (insets != null)
    {
      top += insets.top;
      left += insets.left;
      bottom += insets.bottom;
      right += insets.right;
    }
    if (b != null)
    {
      top += b.top;
      left += b.left;
      bottom += b.bottom;
      right += b.right;
    }

    return new ImmInsets(top, left, bottom, right);
  }

  private void _paintItem(Graphics g, int index, int x, int y,
                          int width, int height)
  {
    PaintContext pc = getItemPaintContext(index);

    // Without its own background and unselected, an item is not filled.
    if (_getPaintAppearance(index).getBackground() != null ||
        (pc.getPaintState() & PaintContext.STATE_SELECTED) != 0)
    {
      g.setColor(pc.getPaintBackground());
      g.fillRect(x, y, width, height);
    }

    BorderPainter border = getHeaderItemBorderPainter();
    // A lone item is both first and last, and takes the first-item border.
    if (index == 0 && getFirstItemBorderPainter() != null)
      border = getFirstItemBorderPainter();
    else if (index == getItemCount() - 1 && getLastItemBorderPainter() != null)
      border = getLastItemBorderPainter();

    if (border != null)
      border.paint(pc, g, x, y, width, height);

    ImmInsets insets = _getItemInsets(index);
    Painter painter = getDefaultPainter();
    if (painter != null)
    {
      g.setColor(pc.getPaintForeground());
      g.setFont(pc.getPaintFont());
      // The painter gets only the interior inside the appearance and border insets.
      painter.paint(pc, g, x + insets.left, y + insets.top,
                    width - insets.left - insets.right,
                    height - insets.top - insets.bottom);
    }
  }

  private Rectangle _getOuterItemBounds(int index)
  {
    int position = getItemPosition(index);
    // Measured to the next item's position, so the bounds include the gap, as painting does.
    int size = getItemPosition(index + 1) - position;
    Rectangle r = _isHorizontal()
                  ? new Rectangle(position, 0, size, getHeight())
                  : new Rectangle(0, position, getWidth(), size);
    // scrollRectToVisible takes outer coordinates, while the geometry gives canvas ones.
    Point p = convertCanvasToOuter(r.x, r.y);
    r.setLocation(p);
    return r;
  }

  /**
   * The paint context of an item.
   */
  private class ItemContext extends PaintContextProxy
  {
    ItemContext(PaintContext base, int index)
    {
      _base = base;
      _index = index;
      _appearance = _getPaintAppearance(index);
      // The selection is read once when the context is made, while the armed item is read on each
      // getPaintState.
      _selected = _drawSelected && getSelection().contains(index);
    }

    protected PaintContext getPaintContext()
    {
      return _base;
    }

    public Object getPaintData(Object key)
    {
      // A null key and the label key both give the model's data for the item.
      if (key == null || PaintContext.LABEL_KEY.equals(key))
        return _model.getData(_index);
      return super.getPaintData(key);
    }

    public int getPaintState()
    {
      int state = super.getPaintState();
      if (_selected)
        state |= PaintContext.STATE_SELECTED;
      if (_index == _armedItem)
        state |= PaintContext.STATE_ARMED;
      // The subclass hook runs last, so it sees the selected and armed bits.
      return getItemPaintState(state, _index);
    }

    public Color getPaintBackground()
    {
      Color c = _selected ? _appearance.getSelectBackground()
                          : _appearance.getBackground();
      // A null color in the appearance falls back to the base context's.
      return (c == null) ? super.getPaintBackground() : c;
    }

    public Color getPaintForeground()
    {
      Color c = _selected ? _appearance.getSelectForeground()
                          : _appearance.getForeground();
      return (c == null) ? super.getPaintForeground() : c;
    }

    public Font getPaintFont()
    {
      Font f = _appearance.getFont();
      return (f == null) ? super.getPaintFont() : f;
    }

    public float getInteriorAlignmentX()
    {
      switch (_appearance.getHorizontalJustify())
      {
        case Appearance.HORIZONTAL_JUSTIFY_LEFT:
          return 0.0f;
        case Appearance.HORIZONTAL_JUSTIFY_RIGHT:
          return 1.0f;
        // Any other justify value centers the content.
        default:
          return 0.5f;
      }
    }

    public float getInteriorAlignmentY()
    {
      switch (_appearance.getVerticalJustify())
      {
        case Appearance.VERTICAL_JUSTIFY_TOP:
          return 0.0f;
        case Appearance.VERTICAL_JUSTIFY_BOTTOM:
          return 1.0f;
        default:
          return 0.5f;
      }
    }

    private final PaintContext _base;
    private final int _index;
    private final Appearance _appearance;
    private final boolean _selected;
  }

  /**
   * Listens to the model, the geometry and the selection manager.
   */
  private class Listener implements OneDModelListener, ChangeListener,
    PropertyChangeListener, VetoableChangeListener
  {
    public void itemsAdded(OneDModelEvent e)
    {
      // The geometry is told the model's new count, so sizes past the start move along with their
      // items.
      _geometry.insertItems(e.getStartIndex(), e.getItemCount(),
                            getItemCount());
      _selectionManager.itemsAdded(e.getStartIndex(), e.getItemCount());
      invalidateCanvas();
      repaint();
    }

    public void itemsRemoved(OneDModelEvent e)
    {
      _geometry.removeItems(e.getStartIndex(), e.getItemCount(),
                            getItemCount());
      _selectionManager.itemsRemoved(e.getStartIndex(), e.getItemCount());
      invalidateCanvas();
      repaint();
    }

    public void invalidateItems(OneDModelEvent e)
    {
      repaint();
    }

    public void stateChanged(ChangeEvent e)
    {
      invalidateCanvas();
      repaint();
    }

    public void propertyChange(PropertyChangeEvent e)
    {
      repaint();
      // Passes the manager's "selection" change on as the header's own property, so listeners on
      // the header hear of it.
      firePropertyChange(e.getPropertyName(), e.getOldValue(), e.getNewValue());
    }

    public void vetoableChange(PropertyChangeEvent e)
      throws PropertyVetoException
    {
      // A veto from the header's own vetoable listeners is thrown back to the manager, which then
      // keeps its selection.
      fireVetoableChange(e.getPropertyName(), e.getOldValue(), e.getNewValue());
    }
  }

  private static final int _DEFAULT_ITEM_SIZE = 20;
  private static final int _MINIMUM_ITEM_SIZE = 4;
  /**
   * A pointer within 2 pixels either side of an edge, a 5-pixel band, starts a resize.
   */
  private static final int _RESIZE_SLOP = 2;

  private final Listener _listener = new Listener();
  private final ListenerManager _resizeListeners = new ListenerManager();
  private final Hashtable _itemAppearances = new Hashtable();

  private final int _orientation;
  private OneDModel _model;
  private GeometryManager _geometry;
  private boolean _sharedGeometry;
  private GeneralHeaderSelectionManager _selectionManager;

  private boolean _canMoveItems = true;
  private boolean _canResizeItems = true;
  private boolean _drawSelected = true;
  private boolean _drawRaised;
  private boolean _firstEdge;
  private boolean _lastEdge;

  private Appearance _appearance;
  private Painter _painter;
  private BorderPainter _itemBorder;
  private BorderPainter _firstBorder;
  private BorderPainter _lastBorder;

  /**
   * -1 means no item is being resized, armed or anchored.
   */
  private int _resizeItem = -1;
  private int _armedItem = -1;
  private int _anchorItem = -1;
}
