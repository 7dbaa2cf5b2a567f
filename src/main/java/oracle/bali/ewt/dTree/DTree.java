package oracle.bali.ewt.dTree;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import oracle.bali.ewt.elaf.EWTTreeUI;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.scrolling.ScrollableComponent;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.share.event.ListenerManager;

/**
 * Scrollable component that displays a hierarchical set of
 * data.
 */
public class DTree
  extends ScrollableComponent
  implements Accessible
{
  /** Name of the selection property. */
  final public static String PROPERTY_SELECTION = "selection";

/* Constants
 ---------------------------------------------------------------*/

  /** No drop highlight. */
  final public static int DROP_STYLE_NONE = 0;
  /** Drop highlight into the item. */
  final public static int DROP_STYLE_INTO = 1;
  /** Drop highlight before the item. */
  final public static int DROP_STYLE_BEFORE = 2;
  /** Drop highlight after the item. */
  final public static int DROP_STYLE_AFTER = 3;

/* Fields
 ---------------------------------------------------------------*/

  private DTreeRootItem _root;
  private DTreeItem _focused;
  private int _indentwd;
  private int _rowheight;
  private int _nositems;
  private int _noslevels;
  private int _layoutFrozenLevel;
  private DTreeSelectionManager _selManager;
  private DTreeDecoration _decoration;
  private ListenerManager _activatelm;
  private ListenerManager _editlm;
  private ListenerManager _expandlm;
  private Adjustable _hAdjustable;
  private Adjustable _vAdjustable;
  private DTreeItem _mousePressItem;
  private DTreeItem _dropItem;
  private int _dropStyle;
  private boolean _editable;
  // editing fields
  private DTreeItem _editItem;
  private Component _editor;
  private EditDismisser _editDismisser;
  private boolean _selectedAtPress;
  private ActionListener _keyboardListener;
  private boolean _layoutValid;
  private Dimension _canvasSize;
  private SelectionListener _selListener;
  private Vector _selections;

  private static final int _DEFAULT_INDENTWIDTH = 18;
  private static final int _DEFAULT_ITEMS_ON_SCREEN = 20;
  private static final int _DEFAULT_LEVELS_ON_SCREEN = 5;
  private static final int _PREFERRED_WIDTH_ADJUSTMENT = 100;

/* Constructors
 ---------------------------------------------------------------*/

  /**
   * Creates a tree with no root.
   */
  public
  DTree()
  {
    this(null);
  }

  /**
   * Creates a tree with the given root item.
   */
  public
  DTree(
    DTreeRootItem rootItem)
  {
    // The root is set before the selection manager exists; a null root is accepted and leaves the
    // tree empty.
    _setRoot(rootItem);
    _selManager = new DTreeSingleSelectionManager();
    _selManager.setTree(this);
    _selListener = new SelectionListener();
    _selManager.addPropertyChangeListener(_selListener);
    _selManager.addVetoableChangeListener(_selListener);
    // The decoration is always null at this point, so the empty decoration is always installed.
    if (_decoration == null)
      _decoration = DTreeEmptyDecoration.getInstance();
    _indentwd = _DEFAULT_INDENTWIDTH;
    _nositems = _DEFAULT_ITEMS_ON_SCREEN;
    _noslevels = _DEFAULT_LEVELS_ON_SCREEN;
    _canvasSize = new Dimension(0, 0);
    enableEvents(AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK
      | AWTEvent.MOUSE_MOTION_EVENT_MASK);
    updateUI();
  }

/* Public Methods
 ---------------------------------------------------------------*/

  /**
   * Adds an activation listener to this tree.
   */
  final public void
  addActivateListener(
    DTreeActivateListener l)
  {
    if (_activatelm == null)
      _activatelm = new ListenerManager();
    _activatelm.addListener(l);
  }

  /**
   * Adds an editing listener to this tree.
   */
  final public void
  addEditListener(
    DTreeEditListener l)
  {
    if (_editlm == null)
      _editlm = new ListenerManager();
    _editlm.addListener(l);
  }

  /**
   * Adds an expansion listener to this tree.
   */
  final public void
  addExpansionListener(
    DTreeExpansionListener l)
  {
    if (_expandlm == null)
      _expandlm = new ListenerManager();
    _expandlm.addListener(l);
  }

  /**
   * Lays the items out again with the font the tree gets here.
   */
  public void
  addNotify()
  {
    super.addNotify();
    _invalidateTreeLayout();
  }

  /**
   * Ends the edit of an item without committing it and removes
   * the editor from the screen.
   * @see #commitEdit
   */
  public void
  cancelEdit()
  {
    _endEdit(false);
  }

  /**
   * Ends the edit of an item, commits the editor's value to the
   * item and removes the editor from the screen.
   * @return True if the item accepted the edit
   * @see #cancelEdit
   */
  public boolean
  commitEdit()
  {
    return _endEdit(true);
  }

  /**
   * Fires a property change.
   */
  protected void
  firePropertyChange(
    String key,
    Object oldValue,
    Object newValue)
  {
    super.firePropertyChange(key, oldValue, newValue);
  }

  /**
   * Fires a vetoable property change.
   */
  protected void
  fireVetoableChange(
    String key,
    Object oldValue,
    Object newValue)
    throws
      PropertyVetoException
  {
    super.fireVetoableChange(key, oldValue, newValue);
  }

  /**
   * Freezes layouts until a matching unfreezeLayouts call.
   * This can be useful when adding large numbers of items to
   * the tree.
   */
  public void
  freezeLayouts()
  {
    _layoutFrozenLevel++;
  }

  /**
   * Returns the accessible context for this tree.
   */
  public AccessibleContext
  getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleDTree(this);
    }
    return accessibleContext;
  }

  /**
   * Returns the nearest item that both items descend from, or
   * null if they have none in common.
   */
  public static DTreeItem
  getCommonAncestor(
    DTreeItem item1,
    DTreeItem item2)
  {
    for (DTreeItem ancestor = item1; ancestor != null;
         ancestor = ancestor.getParent())
    {
      if (isItemDescendent(item2, ancestor))
        return ancestor;
    }
    return null;
  }

  /**
   * Returns the decoration associated with this tree.
   * @return Decoration object; the empty decoration if unspecified
   * @see #setDecoration
   * @see DTreeEmptyDecoration#getInstance
   */
  public DTreeDecoration 
  getDecoration()
  {
    return _decoration;
  }

  /**
   * Returns the tree item underneath the indicated point if the
   * point lies within the draggable part of that item.
   * @param x x-coordinate of inspect point
   * @param y y-coordinate of inspect point
   * @return Inspected item, or null if no dragging is allowed
   * at that point
   */
  public DTreeItem 
  getDraggableItemAt(
    int x, 
    int y)
  {
    Point cp = convertOuterToCanvas(x, y);
    DTreeItem item = getItemAt(cp.x, cp.y);
    if (item == null)
      return null;
    
    Point p = convertCanvasToOuter(item.getX(), item.getY());
    Rectangle eb = item.getEditBounds();

    int left = p.x;
    int right = p.x + eb.x + eb.width;
    // Only points strictly between the item's left edge and the right end of its edit bounds count
    // as draggable.
    if ((left >= x) || (x >= right))
      return null;
    return item;
  }

  /**
   * Returns the drop highlight item indicated by the set method.
   * @return Item under drop operation; null if none is specified
   * @see #setDropHighlightItem
   */
  public DTreeItem 
  getDropHighlightItem()
  {
    return _dropItem;
  }

  /**
   * Returns the drop highlight style indicated by the set method.
   * @return Integer indicator of style; zero if none is specified
   * @see #setDropHighlightStyle
   */
  public int 
  getDropHighlightStyle()
  {
    return _dropStyle;
  }

  /**
   * Returns an enumeration of the expanded items of the tree.
   */
  public Enumeration 
  getExpandedEnumeration()
  {
    return new DTreeExpandedEnumeration(this);
  }

  /**
   * Returns the focused item.
   * @return The focused item or the first item; if neither is
   * available, returns null
   */
  public DTreeItem 
  getFocusedItem()
  {
    _focused = _getFocusedItem(_focused);
    return _focused;
  }

  /**
   * Returns the pixel width by which each level of items is
   * indented from its parent.
   */
  public int 
  getIndentWidth()
  {
    return _indentwd;
  }

  /**
   * Returns the item at the indicated point.
   */
  public DTreeItem 
  getItemAt(
    int x, 
    int y)
  {
    return _root == null ? null : _root.getItemAt(x, y);
  }

  /**
   * Returns the minimum size: one indent width wide and one row
   * high.
   */
  public Dimension
  getMinimumSize()
  {
    return convertInnerToOuterSize(getIndentWidth(), _rowheight);
  }

  /**
   * Returns the visible item directly after the argument item.
   * @return Next visible item or null if the argument item
   * is the last visible item in the tree.
   */
  final public DTreeItem
  getNextVisibleItem(
    DTreeItem item)
  {
    if (item.isExpanded() && item.getItemCount() > 0)
    {
      return item.getItem(0);
    }
    else
    {
      DTreeItem parent = item.getParent();
      while(parent != null)
      {
        int index = item.getIndex();
        if (index < parent.getItemCount() - 1)
          return parent.getItem(index + 1);
        item = parent;
        parent = parent.getParent();
      }
      return null;
    }
  }

  /**
   * Returns the bounds of a page, cut at the top of the item
   * found at the page's bottom edge.
   */
  public Rectangle 
  getPageBounds(
    PaintContext context,
    Dictionary props,
    int voffset,
    int hvblock,
    int hvunit,
    int height)
  {
    Rectangle result = null;
    // The page edge moves up to the top of the item it falls on, so that row is not cut across two
    // pages.
    DTreeItem item = getItemAt(0, voffset + height);
    if (item != null)
      height = item.getY() - voffset;
    // The same pixel value is used for both x and width, and for both y and height.
    result = new Rectangle(hvunit, height, hvunit, height);
    return result;
  }

  /**
   * Returns the paint data for the given key. The expand and
   * collapse icons come from the UI manager.
   */
  protected Object
  getPaintData(
    Object key)
  {
    Object result = null;
    if (key.equals("Tree.expandedIcon")
      || key.equals("Tree.collapsedIcon"))
    {
      result = UIManager.get(key); // see swing.JTree
    }
    else
    {
      result = super.getPaintData(key);
    }
    return result;
  }

  /**
   * Returns the number of items the preferred size should show.
   * @return Number of items to display
   */
  public int 
  getPreferredItemsOnScreen()
  {
    return _nositems;
  }

  /**
   * Returns the number of levels the preferred size should show.
   * @return Number of levels to display
   */
  public int 
  getPreferredLevelsOnScreen()
  {
    return _noslevels;
  }

  /**
   * Returns the preferred size of the viewport for this tree.
   * @see #getPreferredItemsOnScreen
   * @see #getPreferredLevelsOnScreen
   */
  public Dimension 
  getPreferredScrollableViewportSize()
  {
    _validateTreeLayout();
    int wd = getIndentWidth() * getPreferredLevelsOnScreen();
    int ht = _rowheight * getPreferredItemsOnScreen();
    wd += _PREFERRED_WIDTH_ADJUSTMENT;
    return convertInnerToOuterSize(wd, ht);
  }

  /**
   * Returns the visible item directly before the argument item,
   * or null if there is none.
   */
  public DTreeItem 
  getPreviousVisibleItem(
    DTreeItem item)
  {
    DTreeItem result = null;
    DTreeItem parent = item.getParent();
    int index = item.getIndex();
    // The item must have a parent; the root itself would throw here.
    if (index > 0)
      result = parent.getItem(index - 1);
    if (result == null)
    {
      result = parent;
    }
    else if (result.isExpanded())
    {
      // The previous sibling, when expanded, stands in for its last visible descendent.
      result = _getLastVisibleItem(result);
    }
    // The root is never reported as a visible item, so the first child returns null.
    if (result == getRoot())
      result = null;
    return result;
  }

  /**
   * Returns the root item of this tree.
   * @return Root node of this tree; null if none is specified
   */
  public DTreeRootItem 
  getRoot()
  {
    return _root;
  }

  /**
   * Returns the total number of visible items in this tree.
   */
  protected int 
  getRowCount()
  {
    return _getVisibleItemCount();
  }

  /**
   * Returns the current selection.
   *
   * @see #setSelection
   * @see #setSelectionManager
   */
  final public DTreeSelection
  getSelection()
  {
    return getSelectionManager().getSelection();
  }

  /**
   * Returns the current selection manager which handles the state of
   * the selection model for this tree.
   *
   * @return Manager which encapsulates selection state
   * @see #setSelectionManager
   */
  public DTreeSelectionManager 
  getSelectionManager()
  {
    return _selManager;
  }

  /**
   * Returns the interface delegate for this class.
   */
  public EWTTreeUI
  getUI()
  {
    return (EWTTreeUI)ui;
  }

  /**
   * Returns the UI class id of this class.
   */
  public String 
  getUIClassID()
  {
    return "EWTTreeUI";
  }

  /**
   * Returns the number of discrete vertical scroll positions: the
   * canvas height in rows, rounded up.
   * @return Discrete vertical scrolling maximum
   */
  protected int
  getVMaximum()
  {
    Dimension size = getCanvasSize();
    int canvasMaximum;
    if (_rowheight == 0)
    {
      canvasMaximum = 0;
    }
    else
    {
      // The row count is rounded up so a partial last row can be scrolled to. A 310-pixel canvas
      // with 25-pixel rows gives 13.
      canvasMaximum = size.height / _rowheight;
      if (size.height % _rowheight != 0)
        ++canvasMaximum;
    }
    return canvasMaximum;
  }

  /**
   * Returns the canvas offset for a vertical scroll value given
   * in rows.
   * @param value Vertical scroll value
   * @return Pixel offset of the canvas
   */
  protected int
  getVOffsetOfValue(
    int value)
  {
    // A scroll value of 3 with 25-pixel rows gives a canvas offset of -75.
    return -value * _rowheight;
  }

  /**
   * Returns the vertical scroll value for a canvas offset,
   * rounded up to whole rows.
   * @param pixel Canvas vertical pixel offset
   * @return Vertical scroll value
   */
  protected int
  getVValueOfOffset(
    int pixel)
  {
    int result = 0;
    if (_rowheight != 0)
    {
      // The canvas offset is zero or negative, so it is negated. An offset of -60 with 25-pixel
      // rows gives 3, since any partial row rounds up.
      result = -pixel / _rowheight;
      if (-pixel % _rowheight != 0)
        ++result;
    }
    return result;
  }

  /**
   * Returns whether or not this tree allows its items to be
   * edited. Defaults to false.
   * @return Returns true if the user can edit items.
   * @see #setEditable
   * @see #startEdit
   */
  public boolean 
  isEditable()
  {
    return _editable;
  }

  /**
   * Returns whether this tree is in the middle of an item edit
   * operation.
   * @return True if an edit is in progress; false otherwise
   * @see #commitEdit
   */
  public boolean
  isEditing()
  {
    return _editItem != null;
  }

  /**
   * Returns whether this tree takes part in focus traversal.
   * @return Always true
   */
  public boolean 
  isFocusTraversable()
  {
    return true;
  }

  /**
   * Returns whether this tree scrolls horizontally.
   * @return Always true
   */
  public boolean
  isHScrollable()
  {
    return true;
  }

  /**
   * Returns true if the specified item is before the other item.
   * An item is before another item if either of the following is
   * true: 
   * <ul>
   * <li>The item is an ancestor of the other item.</li>
   * <li>The item is a sibling to an ancestor of the other item, 
   * and it is in a lesser index.</li>
   * </ul>
   */
  public static boolean 
  isItemBefore(
    DTreeItem i1, 
    DTreeItem i2)
  {
    // The common ancestor is null when the items are in different trees, and the climbs below
    // would then throw.
    final DTreeItem c = getCommonAncestor(i1, i2);
    
    if (c == i1)
      return true;
    if (c == i2)
      return false;

    DTreeItem indexItem1 = i1;
    DTreeItem indexItem2 = i2;
    
    // Each item climbs to its ancestor directly under the common ancestor, so the two can be
    // ordered by sibling index.
    while (indexItem1.getParent() != c)
    {
      indexItem1 = indexItem1.getParent();
    }
    while (indexItem2.getParent() != c)
    {
      indexItem2 = indexItem2.getParent();
    }
    return indexItem1.getIndex() < indexItem2.getIndex();
  }

  /**
   * Returns whether this item is a descendent of possible parent.
   * An item is considered to be a descendent of itself.
   * @param item Item to test for an ancestory relationship
   * @param possibleParent Item to test for an ancestory relationship
   * @return True if the test item is the argument parent or a
   * generation below it; false otherwise
   * @see #isItemVisible
   */
  public static boolean
  isItemDescendent(
    DTreeItem item,
    DTreeItem possibleParent)
  {
    while (item != null)
    {
      if (item == possibleParent)
        return true;
      item = item.getParent();
    }
    return false;
  }

  /**
   * Returns whether this item is visible from the top node.
   * @param item Item to test
   * @return True if the item is attached to a tree and all of its
   * ancestors are expanded; false otherwise
   * @see #isItemDescendent
   */
  public static boolean
  isItemVisible(
    DTreeItem item)
  {
    // A parentless item is visible only when it is a root attached to a tree.
    DTreeItem parent = item.getParent();
    if (parent == null)
    {
      if (item.getTree() != null)
        return true;
      return false;
    }
    return parent.isExpanded() && isItemVisible(parent);
  }

  /**
   * Returns whether this tree scrolls vertically.
   * @return Always true
   */
  public boolean
  isVScrollable()
  {
    return true;
  }

  /**
   * Called by the item model when items are inserted. Updates
   * the selections and the layout, and repaints.
   */
  public void 
  itemsAdded(
    DTreeItem parent, 
    int index, 
    int count)
  {
    // Items added under a collapsed or hidden parent change no visible rows, so the selections are
    // not told either.
    if (!isItemVisible(parent) || !parent.isExpanded())
      return;
    
    getSelectionManager().itemsAdded(parent, index, count);
    if (_selections != null)
    {
      Enumeration e = _selections.elements();
      while (e.hasMoreElements())
        ((DTreeSelection)e.nextElement())
          .__itemsAdded(parent, index, count);
    }
    _layoutValid = false;
    // While frozen, the layout is only marked invalid; the repaint and accessibility notice are
    // skipped too.
    if (_layoutFrozenLevel > 0)
      return;

    Dimension newSize = layoutCanvas();
    setCanvasSize(newSize.width, newSize.height);
    Point origin = getCanvasOrigin();
    Dimension innerSize = getInnerSize();
    
    DTreeItem firstItem = parent.getItem(index);
    if (firstItem == null) 
      return;
    
    int firstY = firstItem.getY();
    // A repaint is needed when the first new item starts above the view, since everything below it
    // shifts, or when it starts inside the view. Items added below the view need no repaint.
    if (firstY < -origin.y)
      repaint();
    else if (firstY < -origin.y + innerSize.height)
      repaint();
    _fireVisibleDataPropertyChange();
  }

  /**
   * Called by the item model when items are changed but not
   * inserted or removed. Repaints if the items are on screen.
   * @param parent Tree item whose children changed
   * @param index Start row of contiguous range of children
   * changing state
   * @param count Length of contiguous range of children
   * changing state
   */
  public void 
  itemsInvalidated(
    DTreeItem parent, 
    int index, 
    int count)
  {
    DTreeItem firstItem;
    DTreeItem lastItem;

    if (!_isTreeLayoutValid())
    {
      repaint();
    }
    else
    {
      firstItem = parent.getItem(index);
      // The range from index to index + count - 1 must exist under the parent; a missing item here
      // would throw.
      lastItem = parent.getItem(index + count - 1);
      Dimension visibleSize = getInnerSize();
      Point top = _convertCanvasToInner(0, firstItem.getY());
      Point bottom = _convertCanvasToInner(0, lastItem.getY());
      bottom.y += lastItem.getSize().height;
      // Repaint only when some part of the range overlaps the viewport vertically.
      if ((top.y < visibleSize.height) && (bottom.y > 0))
      {
        repaint();
      }
    }
    _fireVisibleDataPropertyChange();
  }

  /**
   * Notifies this component that items have been removed from
   * the data model.
   * @param parent Tree item whose children were removed
   * @param index Start row of contiguous range of children
   * changing state
   * @param count Length of contiguous range of children
   * changing state
   */
  public void 
  itemsRemoved(
    DTreeItem parent, 
    int index, 
    int count)
  {
    // Removing visible items changes the layout.
    if (isItemVisible(parent) && parent.isExpanded())
    {
      _invalidateTreeLayout();
    }
    getSelectionManager().itemsRemoved(parent, index, count);
    if (_selections != null)
    {
      Enumeration e = _selections.elements();
      while (e.hasMoreElements())
        ((DTreeSelection)e.nextElement())
          .__itemsRemoved(parent, index, count);
    }
    _fireVisibleDataPropertyChange();
  }

  /**
   * Lays out the items and returns the resulting canvas size.
   */
  protected Dimension 
  layoutCanvas()
  {
    if (_root == null)
      return new Dimension(0, 0);
    
    if (_isTreeLayoutValid())
      return new Dimension(_canvasSize.width, _canvasSize.height);

    ImmInsets dinset = getDecoration().getDecorationInsets(this);
    _root.layout(dinset.left, dinset.top);
    // Height adds the decoration insets above and below the laid-out subtree.
    int height = _root.getSubTreeHeight()
      + dinset.top + dinset.bottom;

    // Row height is an even division of the height between rows.
    int rows = getRowCount();
    if (rows == 0)
      _rowheight = 0;
    else
      _rowheight = (height / rows);
    // keep the current width
    _canvasSize = new Dimension(getCanvasSize().width, height);
    _layoutValid = true;

    return new Dimension(_canvasSize.width, _canvasSize.height);
  }

  /**
   * Expands the item's ancestors and scrolls vertically by the
   * smallest amount that shows the item.
   */
  public void 
  makeVisible(
    DTreeItem item)
  {
    if (item == null)
      return;

    // Expand the parent path of the item.
    if (!isItemVisible(item))
    {
      DTreeItem parent = item.getParent();
      while (parent != null)
      {
        if (!parent.isExpanded())
          parent.setExpanded(true);
        parent = parent.getParent();
      }
    }

    // this is necessary because we adjust canvas below
    _validateTreeLayout();
    Point origin = getCanvasOrigin();
    Rectangle innerBounds = getInnerBounds();
    int itemY = item.getY();
    Point itemInner = _convertCanvasToInner(0, itemY);
    int hmax = item.getSize().height;

    int y = origin.y;
    if (itemInner.y < 0)
    {
      y = -itemY;
    }
    else if (itemInner.y + hmax > innerBounds.height)
    {
      y = innerBounds.height - (itemY + hmax);
    }
    if (origin.y != y)
      setCanvasOrigin(origin.x, y);
  }

  /**
   * Paints the decorations and items within the clip, widening
   * the canvas if an item extends past it.
   */
  protected void 
  paintCanvasInterior(
    Graphics og)
  {
    Rectangle realClip = og.getClipBounds();
    // Painting starts from the item at the top of the clip, so an empty tree or a clip below the
    // last item paints nothing.
    DTreeItem item = getItemAt(0, realClip.y);
    if (item == null)
      return;

    DTreeSelectionManager selectionManager = getSelectionManager();
    DTreeItem focus = getFocusedItem();
    DTreeItem drop = getDropHighlightItem();
    int dropStyle = getDropHighlightStyle();
    DTreeDecoration dc = getDecoration();
    Dimension cs = getCanvasSize();
    int biggestRight = cs.width;
    ImmInsets dinset = dc.getDecorationInsets(this);

    PaintContext context = getPaintContext();
    // The ancestors' decorations are painted first, since lines drawn from rows above the clip run
    // through the rows being painted.
    _repairDecoration(context, og, item.getParent(), dc);
    for ( ; item != null; item = getNextVisibleItem(item))
    {
      int ix = item.getX();
      int iy = item.getY();
      // Rows are in increasing y order, so painting stops at the first row below the clip.
      if (iy > realClip.y + realClip.height)
        break;
      Dimension is = item.getSize();
      if (iy + is.height > realClip.y)
      {
        // invoke decoration
        og.translate(0, iy);
        dc.paintDecoration(context, og, item, ix, is.height);

        // invoke item
        og.translate(ix, 0);

        // an item with an "into" drop highlight paints as selected
        boolean isSelected = selectionManager.isSelected(item);
        // The value 1 is DROP_STYLE_INTO.
        if (item == drop && dropStyle == 1)
          isSelected = true;

        paintItem(og, item, isSelected, item == focus, is.width,
          is.height);
        og.translate(-ix, -iy);
      }
      if (ix + is.width + dinset.right > biggestRight)
        biggestRight = ix + is.width + dinset.right;
    }
    // Widening the canvas here is the only place its width grows.
    if (biggestRight > cs.width)
      setCanvasSize(biggestRight, cs.height);
  }

  /**
   * Paints a single item. The item shows focus only while the
   * tree has focus.
   */
  protected void
  paintItem(
    Graphics og,
    DTreeItem item,
    boolean selected,
    boolean focused,
    int width,
    int height)
  {
    item.paint(og, selected, hasFocus() && focused,
      width, height);
  }

  /**
   * Dispatches the activate event to the activate listeners.
   */
  protected void 
  processActivateEvent(
    DTreeItemEvent e)
  {
    if (_activatelm == null)
      return;
    Enumeration et = _activatelm.getListeners();
    if (et == null)
      return;
    // The value 2004 is the activate event ID used by processEventImpl.
    if (e.getID() == 2004)
      while (et.hasMoreElements())
        ((DTreeActivateListener)et.nextElement())
          .dTreeItemActivate(e);
  }

  /**
   * Process DTree key events.
   * <p>
   * These events are passed to the currently focused item
   * before the tree handles them.
   */
  protected void 
  processComponentKeyEvent(
    KeyEvent e)
  {
    super.processComponentKeyEvent(e);
    if (e.isConsumed())
      return;

    DTreeItem item = getFocusedItem();
    boolean wasExpanded = false;
    if (item != null)
    {
      wasExpanded = item.isExpanded();
      // The focused item sees the key before the tree's navigation, and its expanded state is
      // recorded first, so a key the item uses to expand or collapse can be told apart.
      item.processKeyEvent(e);
      if (e.isConsumed())
        return;
    }
    // Only presses without alt navigate; key releases and typed keys pass through unhandled.
    if (e.getID() == KeyEvent.KEY_PRESSED && !e.isAltDown())
    {
      _handleKeyboardAction(e, item, wasExpanded);
    }
  }

  /**
   * Dispatches an edit event to the edit listeners, for the
   * editing, edited and edit cancelled phases.
   * @param e Event indicating the item being edited
   */
  protected void 
  processEditEvent(
    DTreeItemEvent e)
  { 
    if (_editlm == null)
      return;
    
    Enumeration listeners = _editlm.getListeners();
    if (listeners == null)
      return;
    int id = e.getID();

    while (listeners.hasMoreElements()) 
    {
      DTreeEditListener dTreeEditListener = 
        (DTreeEditListener) listeners.nextElement();
      switch (id) 
      {
        case 2007:
          dTreeEditListener.dTreeItemEditing(e);
          break;
        case 2008:
          dTreeEditListener.dTreeItemEdited(e);
          break;
        case 2009:
          dTreeEditListener.dTreeItemEditCancelled(e);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Processes events for this component, routing tree events to
   * the activate, edit and expansion handlers.
   */
  protected void 
  processEventImpl(
    AWTEvent e)
  {
    // Tree events are routed to their handlers first and then passed on to the superclass.
    if (e instanceof DTreeEvent)
      switch (e.getID())
      {
        case 2004:
          processActivateEvent((DTreeItemEvent)e);
          break;
        case 2008:
          // fall through
        case 2009:
          // fall through
        case 2007:
          processEditEvent((DTreeItemEvent)e);
          break;
        case 2000:
          // fall through
        case 2001:
          // fall through
        case 2002:
          // fall through
        case 2003:
          processExpansionEvent((DTreeItemEvent)e);
          break;
        default:
          break;
      }
    super.processEventImpl(e);
  }

  /**
   * Dispatches an expansion event to the expansion listeners, for
   * the expanding, expanded, collapsing and collapsed phases, then
   * updates the layout, selection and focus.
   */
  protected void
  processExpansionEvent(
    DTreeItemEvent e)
  {
    int id = e.getID();
    Enumeration listeners;
    if ((_expandlm != null) && ((listeners = _expandlm.getListeners()) != null))
    {
      while (listeners.hasMoreElements())
      {
        DTreeExpansionListener dTreeExpansionListener =
          (DTreeExpansionListener)listeners.nextElement();
        switch(id)
        {
        case 2002:
          dTreeExpansionListener.dTreeItemCollapsing(e);
          break;
        case 2003:
          dTreeExpansionListener.dTreeItemCollapsed(e);
          break;
        case 2000:
          dTreeExpansionListener.dTreeItemExpanding(e);
          break;
        case 2001:
          dTreeExpansionListener.dTreeItemExpanded(e);
          break;
        }
      }
    }
    DTreeItem item = e.getItem();
    switch(id)
    {
    case 2000:
      break;
    case 2001:
      _invalidateTreeLayout();
      // While layouts are frozen the layout is only marked invalid; no revalidation, repaint or
      // scroll happens until unfreezeLayouts.
      if (_layoutFrozenLevel == 0)
      {
        invalidate();
        repaint();
        _makeChildrenVisible(item);
      }
      break;
    case 2002:
      // Selection is trimmed only for a collapse that was not vetoed; this cast assumes collapsing
      // events implement Cancelable.
      if (!((Cancelable) e).isCancelled())
      {
        DTreeSelectionManager sm = getSelectionManager();
        sm.itemCollapsing(e);
      }
      break;
    case 2003:
      _invalidateTreeLayout();
      // When the collapse hides the focused item, focus moves up to the collapsed item itself; an
      // item counts as its own descendent, so focus on it stays put.
      if (isItemDescendent(getFocusedItem(), item))
        setFocusedItem(item);
      break;
    }
  }

  /**
   * Repaints on focus changes and reports the focused item to
   * accessibility when focus is gained.
   */
  protected void
  processFocusEvent(
    FocusEvent e)
  {  
    super.processFocusEvent(e);
    int id = e.getID(); 
    if (id == FocusEvent.FOCUS_GAINED
      || id == FocusEvent.FOCUS_LOST)
    { 
      repaint();
    }
    AccessibleContext context = accessibleContext;
    if (context != null && id == FocusEvent.FOCUS_GAINED)
    { 
      // On focus gain the focused item is reported as the active descendent, with no old value.
      context.firePropertyChange("AccessibleActiveDescendant",
      null, getFocusedItem());
    } 
  }

  /**
   * Dispatches mouse events.
   * @param event Current mouse event
   */
  protected void 
  processMouseEvent(
    MouseEvent event)
  {
    super.processMouseEvent(event);
    if (event.isConsumed() || !isEnabled())
      return;

    int eid = event.getID();
    if (eid == event.MOUSE_PRESSED)
    {
      // set focus to this tree.
      requestFocus();

      Point mousePt = convertOuterToCanvas(event.getX(), event.getY());
      DTreeItem target = getItemAt(mousePt.x, mousePt.y);

      // give the decoration and then the item a chance at the press
      if (target != null)
      {
        _mousePressItem = target;
        _selectedAtPress = getSelectionManager().isSelected(target);
        
        ImmInsets insets = getBorderInsets();
        Point canvasLeftTop = getCanvasOrigin();
        int xo = target.getX();
        int yo = target.getY();
        // The point is moved into the target row's coordinates with x still at the canvas left
        // edge; the decoration sees it first, then x is shifted by the item's offset for the item.
        event.translatePoint(-canvasLeftTop.x - insets.left,
           -canvasLeftTop.y - insets.top - yo);
        getDecoration().processMouseEvent(event, target);
        if (event.isConsumed())
          return;

        event.translatePoint(-xo, 0);
        target.processMouseEvent(event);
        // The point is restored to outer coordinates before the consumed check, so later handlers
        // see the original position.
        event.translatePoint(canvasLeftTop.x + insets.left + xo,
           canvasLeftTop.y + insets.top + yo);
        if (event.isConsumed())
          return;
      }
      // An item already selected at press is selected on click
      // instead.
      if ((target == null) || !_selectedAtPress)
      {
        _handleMouseSelection(event, target, mousePt);
      }
    }
    else if (eid == event.MOUSE_RELEASED)
    {
      if (_mousePressItem != null)
      {
        // The pressed item may have been removed from this tree since the press; a release is
        // passed to it only while it still belongs here.
        if (_mousePressItem.getTree() == this)
        {
          _dispatchItemMouseEvent(event, _mousePressItem);
        }
        _mousePressItem = null;
      }
    }
    else if (eid == event.MOUSE_CLICKED)
    {
      Point mousePt = convertOuterToCanvas(event.getX(), event.getY());
      DTreeItem target = getItemAt(mousePt.x, mousePt.y);
      if (target != null)
      {
        _dispatchItemMouseEvent(event, target);
        if (event.isConsumed())
          return;
        // This is the other half of the press rule: a single click on an item that was already
        // selected reselects it, and may then start an edit.
        if (_selectedAtPress && event.getClickCount() == 1)
          _handleMouseSelection(event, target, mousePt);
        _handleMouseEdit(event, target);
      }
    }
  }

  /**
   * Dispatches mouse motion events.
   */
  protected void 
  processMouseMotionEvent(
    MouseEvent event)
  {
    super.processMouseMotionEvent(event);
    if (event.isConsumed() || !isEnabled())
      return;

    if (event.getID() == event.MOUSE_MOVED)
    {
      Point p = convertOuterToCanvas(event.getX(), event.getY());
      DTreeItem item = getItemAt(p.x, p.y);
      if (item != null)
      {
        _dispatchItemMouseEvent(event, item);
      }
    }
    else
    {
      if (event.getID() == event.MOUSE_DRAGGED)
      {
        if (_mousePressItem != null)
        {
          if (_mousePressItem.getTree() != this)
          {
            _mousePressItem = null; // item left the tree
          }
          else
          {
            _dispatchItemMouseEvent(event, _mousePressItem);
          }
        }
      }
    }
  }

  /**
   * Removes an activation listener from this tree.
   */
  public void
  removeActivateListener(
    DTreeActivateListener l)
  {
    if (_activatelm != null)
      _activatelm.removeListener(l);
  }

  /**
   * Removes an edit listener from this tree.
   */
  public void
  removeEditListener(
    DTreeEditListener l)
  {
    if (_editlm != null)
      _editlm.removeListener(l);
  }

  /**
   * Removes an expansion listener from this tree.
   */
  public void
  removeExpansionListener(
    DTreeExpansionListener l)
  {
    if (_expandlm != null)
      _expandlm.removeListener(l);
  }

  /**
   * Commits any active edit before moving the canvas.
   */
  public void
  setCanvasOrigin(
    int x,
    int y)
  {
    // Scrolling would leave the editor over the wrong place, so any open edit is committed first.
    commitEdit();
    super.setCanvasOrigin(x, y);
  }

  /**
   * Sets the decoration associated with this tree. A null
   * decoration is replaced by the empty decoration.
   * @see #getDecoration
   */
  public void 
  setDecoration(
    DTreeDecoration decoration)
  {
    if (getDecoration() != decoration)
    {
      if (decoration == null)
        decoration = DTreeEmptyDecoration.getInstance();
      _decoration = decoration;
      _invalidateTreeLayout();
    }
  }

  /**
   * Sets the drop highlight item, repaints the old and new items
   * and scrolls the new item into view. Pass null to remove the
   * drop highlight.
   * @param item Item under the drop operation
   * @see #getDropHighlightItem
   * @see #setDropHighlightStyle
   */
  public void
  setDropHighlightItem(
    DTreeItem item)
  {
    DTreeItem oldItem = getDropHighlightItem();
    if (oldItem != item)
    {
      _dropItem = item;
      if (oldItem != null)
      {
        _paintItemImmediate(oldItem);
      }
      if (_dropItem != null)
      {
        _paintItemImmediate(_dropItem);
        makeVisible(_dropItem);
      }
    }
  }

  /**
   * Sets the drop highlight style.
   * @param style One of the DROP_STYLE constants
   * @see #getDropHighlightStyle
   * @see #DROP_STYLE_AFTER
   * @see #DROP_STYLE_BEFORE
   * @see #DROP_STYLE_INTO
   * @see #DROP_STYLE_NONE
   */
  public void
  setDropHighlightStyle(
    int style)
  {
    if (getDropHighlightStyle() != style)
    {
      _dropStyle = style;
      DTreeItem item = getDropHighlightItem();
      if (item != null)
      {
        _paintItemImmediate(item);
      }
    }
  }

  /**
   * Sets whether or not this tree allows its items to be edited.
   * While editable, F2 starts editing the focused item.
   * @param newValue True if the user is allowed to edit items
   * @see #isEditable
   */
  public void 
  setEditable(
    boolean newValue)
  {
    if (_editable != newValue)
    {
      _editable = newValue;
      _registerF2(newValue);
    }
  }

  /**
   * Changes the focused item. An item that is null or not in the
   * tree is replaced by the first item.
   * @param newItem Item to focus
   */
  public void 
  setFocusedItem(
    DTreeItem newItem)
  {
    DTreeItem item = getFocusedItem();
    DTreeItem newFocus = _getFocusedItem(newItem);
    if (item != newFocus)
    {
      _focused = newFocus;
      _paintItemImmediate(item);
      _paintItemImmediate(_focused);
      makeVisible(_focused);
      AccessibleContext context = accessibleContext;
      if (context != null)
      {
        // The old and new focused items go to accessibility only when a context has already been
        // created.
        context.firePropertyChange("AccessibleActiveDescendant",
          item, newFocus);
      }
    }
  }

  /**
   * Sets the pixel width by which each level of items is
   * indented from its parent.
   * @param wd Indent width in pixels
   * @see #getIndentWidth
   */
  public void 
  setIndentWidth(
    int wd)
  {
    if (wd != _indentwd)
    {
      _indentwd = wd;
      _invalidateTreeLayout();
    }
  }

  /**
   * Sets the number of items the preferred size should show.
   * @see #getPreferredItemsOnScreen
   */
  public void 
  setPreferredItemsOnScreen(
    int no)
  {
    if (no != _nositems)
    {
      _nositems = no;
      invalidate();
    }
  }

  /**
   * Sets the number of levels the preferred size should show.
   * @see #getPreferredLevelsOnScreen
   */
  public void
  setPreferredLevelsOnScreen(
    int no)
  {
    if (no != _noslevels)
    {
      _noslevels = no;
      invalidate();
    }
  }

  /**
   * Sets the root item of this tree.
   */
  public void 
  setRoot(
    DTreeRootItem root)
  {
    _setRoot(root);
  }

  /**
   * Sets the selection through the selection manager.
   *
   * @param newSelection New selection
   * @see #getSelection
   * @see #setSelectionManager
   */
  final public void
  setSelection(
    DTreeSelection newSelection)
    throws
      PropertyVetoException
  {
    getSelectionManager().setSelection(newSelection);
  }

  /**
   * Sets the selection manager for this tree. A null manager is
   * replaced by a single selection manager.
   *
   * @see #getSelectionManager
   */
  public void 
  setSelectionManager(
    DTreeSelectionManager selManager)
  {
    if (_selManager != selManager)
    {
      _selManager.setTree(null);
      _selManager.removePropertyChangeListener(_selListener);
      _selManager.removeVetoableChangeListener(_selListener);
      // A null manager is replaced, so getSelectionManager never returns null. The old manager is
      // unhooked first so it stops talking to this tree.
      _selManager = selManager == null ? 
        new DTreeSingleSelectionManager() : selManager;
      _selManager.setTree(this);
      _selManager.addPropertyChangeListener(_selListener);
      _selManager.addVetoableChangeListener(_selListener);
      repaintInterior();
    }
  }

  /**
   * Starts interactive edit of an item, placing the item's editor
   * over it.
   * @return True if the editor was set up; false if the tree is
   * not editable, the item has no editor or the edit was vetoed
   * @see DTreeItem#startEdit
   */
  public boolean 
  startEdit(
    DTreeItem item)
  {
    if (!isEditable())
      return false;
    // Any edit already in progress is cancelled, not committed, before the new item's editor is
    // requested.
    cancelEdit(); // remove currently active edit
    Component c = item.startEdit();
    if (c == null)
      return false;

    // let listeners veto the edit
    DTreeItemValidateEvent te = 
      new DTreeItemValidateEvent(this, 2007, item);
    // The editing event is dispatched before any edit state is stored, so a veto leaves the tree
    // not editing.
    processEvent(te);
    if (te.isCancelled())
      return false;
    // ensure editor is visible and add event handlers.
    _makeHorizontalVisible(item);
    _editor = c;
    _editItem = item;
    _editDismisser = new EditDismisser(this);
    c.addKeyListener(_editDismisser);
    c.addFocusListener(_editDismisser);
    c.setVisible(true);
    add(c);
    // Bounds are set after add, once the scroll above has settled, so the editor lands on the
    // item's current on-screen place.
    c.setBounds(_getEditBounds(item));
    c.requestFocus();
    return true;
  }

  /**
   * Undoes one freezeLayouts call, invalidating the layout when
   * the last freeze is released.
   */
  public void
  unfreezeLayouts()
  {
    // Calls must be paired; the layout is invalidated only when the count drops back to zero.
    _layoutFrozenLevel--;
    if (_layoutFrozenLevel == 0) 
    { 
      _invalidateTreeLayout();
    }
  }

  /**
   * Resets the UI property to a value from the current
   * look and feel.
   */
  public void 
  updateUI()
  {
    setUI((EWTTreeUI) UIManager.getUI(this));
  }

/* Package and Private Methods
 ---------------------------------------------------------------*/

  /**
   * Adds a selection to the list of selections kept up to date
   * with item changes.
   */
  void
  __addSelection(
    DTreeSelection selection)
  {
    if (_selections == null)
    { 
      _selections = new Vector(1,1);
    }
    _selections.addElement(selection);
  }

  /**
   * Fires an accessibility property change on this tree's
   * accessible context.
   */
  void
  __fireAccessibleEvent(
    String key,
    Object old,
    Object current)
  {
    AccessibleContext context = accessibleContext;
    if (context == null)
      return;

    // child values are reported as accessible contexts
    if ("AccessibleChild".equals(key))
    {
      // Items are swapped for their accessible contexts before firing, as accessibility expects
      // contexts for child changes.
      if (old instanceof Accessible)
        old = ((Accessible)old).getAccessibleContext();
      if (current instanceof Accessible)
        current = ((Accessible)current).getAccessibleContext();
    }
    context.firePropertyChange(key, old, current);
  }

  /**
   * Paints item changes immediately for a changing selection.
   */
  void
  __paintSelectionChanges(
    DTreeSelection oldSelection,
    DTreeSelection newSelection)
  {
    DTreeItem oldItem = _getSingleSelectedItem(oldSelection);
    DTreeItem newItem = _getSingleSelectedItem(newSelection);
    // When either selection is not a single item, the whole tree is repainted.
    if (oldItem != null && newItem != null)
    {
      _paintItemImmediate(oldItem);
      _paintItemImmediate(newItem);
    }
    else
    {
      repaint();
    }
  }

  /**
   * Removes a selection from the list of selections.
   */
  void
  __removeSelection(
    DTreeSelection selection)
  {
    // A selection can be removed only after one was added; before that the list is null.
    _selections.removeElement(selection);
  }

  private Point
  _convertCanvasToInner(
    int x,
    int y)
  {
    Point canvas = getCanvasOrigin();
    canvas.x = x + canvas.x;
    canvas.y = y + canvas.y;
    return canvas;
  }

  /**
   * Passes a mouse event to an item in the item's coordinates.
   */
  private void
  _dispatchItemMouseEvent(
    MouseEvent event,
    DTreeItem item)
  {
    ImmInsets insets = getBorderInsets();
    Point canvasLeftTop = getCanvasOrigin();
    int yo = item.getY();
    int xo = item.getX();
    event.translatePoint(-canvasLeftTop.x - insets.left - xo,
       -canvasLeftTop.y - insets.top  - yo);
    item.processMouseEvent(event);
    event.translatePoint(canvasLeftTop.x + insets.left + xo,
       canvasLeftTop.y + insets.top  + yo);
  }

  /**
   * Ends the edit of an item and removes the editor from the
   * screen, committing the value if requested.
   * @return True if the edit was committed
   */
  private boolean 
  _endEdit(
    boolean isCommit)
  {
    if (!isEditing())
      return false;

    // cleanup edit state
    _editor.removeKeyListener(_editDismisser);
    _editor.removeFocusListener(_editDismisser);
    _editor.setVisible(false);
    requestFocus();
    remove(_editor);

    // inform listeners
    int eventID = 2009;
    // Commit is attempted only when asked for; a refused commit is reported to listeners as a
    // cancel, and the method then returns false.
    if (isCommit && _editItem.commitEdit(_editor))
      eventID = 2008;
    DTreeItem item = _editItem;
    _editItem = null;
    _editor = null;
    // All edit fields are cleared before the end event is dispatched, so a listener that calls
    // startEdit or isEditing sees the tree as idle.
    _editDismisser = null;
    processEvent(new DTreeItemEvent(this, eventID, item));
    return eventID == 2008;
  }

  /**
   * Tells accessibility support that the visible data changed.
   */
  private void
  _fireVisibleDataPropertyChange()
  {
    AccessibleDTree a11y = (AccessibleDTree)accessibleContext;
    if (a11y != null)
      a11y.fireVisibleDataPropertyChange();
  }

  private Rectangle
  _getEditBounds(
    DTreeItem item)
  {
    Point p = convertCanvasToOuter(item.getX(), item.getY());
    Rectangle b = item.getEditBounds();
    // The editor stretches from the edit bounds to the right edge of the inner area, not just to
    // the width of the edit bounds.
    int bw = getInnerSize().width - b.x - p.x;
    int bx = p.x + b.x;
    return new Rectangle(bx, p.y + b.y, bw, b.height);
  }

  private Rectangle
  _getEditableBounds(
    DTreeItem item)
  {
    Point p = convertCanvasToOuter(item.getX(), item.getY());
    Rectangle b = item.getEditBounds();
    int bw = b.width;
    int bx = p.x + b.x;
    return new Rectangle(bx, p.y + b.y, bw, b.height);
  }

  private DTreeItem
  _getFirstVisibleItem()
  {
    DTreeItem root = getRoot();
    if (root == null || root.getItemCount() <= 0)
      return null;
    return root.getItem(0);
  }

  /**
   * Returns the item if it is attached to the tree, otherwise
   * the first item of the root, or null if there is none.
   * @param initialItem Candidate focus item
   */
  private DTreeItem
  _getFocusedItem(
    DTreeItem initialItem)
  {
    DTreeItem item = initialItem;
    // An item with no parent, or one detached from the tree, cannot keep the focus; the first
    // child of the root takes over.
    if (item == null
      || item.getParent() == null || item.getTree() == null)
    {
      item = null;
      DTreeItem root = getRoot();
      if (root != null && root.getItemCount() > 0)
        item = root.getItem(0);
    }
    return item;
  }

  /**
   * Returns the last visible item of the tree.
   */
  private DTreeItem 
  _getLastVisibleItem()
  {
    return _getLastVisibleItem(null);
  }

  /**
   * Returns the last visible descendent of the item (the root if
   * null), following the last child of each expanded item.
   * Returns null if that is the root.
   */
  private DTreeItem 
  _getLastVisibleItem(
    DTreeItem currentItem)
  {
    DTreeItem item = currentItem;
    if (item == null)
      item = getRoot();
    // An item that is expanded but has no children stops the descent.
    while (item != null && item.isExpanded())
    {
      DTreeItem current = null;
      int count = item.getItemCount();
      if (count > 0)
        current = item.getItem(count - 1);
      if (current == null)
        break;
      item = current;
    }
    // The root itself is never returned, so a tree with nothing below the root gives null.
    if (item == getRoot())
      item = null;
    return item;
  }

  private int
  _getRowsPerPage()
  {
    if (_rowheight == 0)
      return 0;
    Dimension viewport = getInnerSize();
    return viewport.height / _rowheight;
  }

  /**
   * If you have a one-item selection, get the item.
   */
  private DTreeItem
  _getSingleSelectedItem(
    DTreeSelection selection)
  {
    // Only a selection of exactly one range holding exactly one item counts; anything else makes
    // the caller repaint the whole tree.
    if (selection.getCount() != 1)
      return null;
    DTreeRange range = selection.getRange(0);
    if (range.getCount() != 1)
      return null;
    return range.getParent().getItem(range.getStartIndex());
  }

  /**
   * Counts the children of all expanded items.
   */
  private int 
  _getVisibleItemCount()
  {
    int result = 0;
    // Each expanded item, the root included, adds its children, which counts every visible row.
    Enumeration el = getExpandedEnumeration();
    while(el.hasMoreElements())
    {
      DTreeItem item = (DTreeItem)el.nextElement();
      result = result + item.getItemCount();
    }
    return result;
  }

  /**
   * Handles navigation keys. Control without shift moves only
   * the focus; otherwise the selection follows.
   */
  private void 
  _handleKeyboardAction(
    KeyEvent e,
    DTreeItem focused,
    boolean wasExpanded)
  {
    // With no focused item the root stands in, so down or right lead to its first child.
    if (focused == null)
    {
      if (getRoot() == null)
        return;
      focused = getRoot();
    }
    DTreeItem next = null;
    int key = e.getKeyCode();
    switch (key)
    {
    case KeyEvent.VK_UP:
      next = getPreviousVisibleItem(focused);
      break;
    case KeyEvent.VK_DOWN:
      next = getNextVisibleItem(focused);
      break;
    case KeyEvent.VK_HOME:
      next = _getFirstVisibleItem();
      break;
    case KeyEvent.VK_END:
      next = _getLastVisibleItem();
      break;
    case KeyEvent.VK_LEFT:
      next = _handleLeft(focused);
      break;
    case KeyEvent.VK_RIGHT:
      next = _handleRight(focused);
      break;
    case KeyEvent.VK_PAGE_UP:
      next = _handlePageUp(focused);
      break;
    case KeyEvent.VK_PAGE_DOWN:
      next = _handlePageDown(focused);
      break;
    case KeyEvent.VK_SPACE:
      next = _handleSpace(e, focused);
      break;
    }
    if (next != null)
    {
      // Control alone moves only the focus, so a later space can add the item; shift or no
      // modifier moves the selection, and space always goes through the selection update.
      if (!e.isControlDown() || e.isShiftDown() || key == KeyEvent.VK_SPACE)
        _updateSelection(e, next);
      else 
        setFocusedItem(next);
      e.consume();
    }
  }

  /**
   * Key action for edit initiation.
   */
  private void
  _handleKeyboardEdit(
    DTreeItem item)
  {
    // The root is never edited.
    if (item == null || item == getRoot())
        return;
    startEdit(item);
  }

  private DTreeItem
  _handleLeft(
    DTreeItem item)
  {
    DTreeItem next = null;
    // Left on an expanded expandable item does nothing here, since collapsing is left to the
    // item's key handling. Otherwise it moves to the parent, except when the parent is the root.
    if (item != null && (!item.isExpandable() || !item.isExpanded()))
    {
      next = item.getParent();
      if (next == getRoot())
        next = null;
    }
    return next;
  }

  /**
   * Mouse code for edit initiation: a single click on the editable
   * part of an item that was already selected starts editing.
   */
  private void
  _handleMouseEdit(
    MouseEvent event,
    DTreeItem item)
  {
    if (event.getID() == event.MOUSE_CLICKED
      && event.getClickCount() == 1)
    {
      Rectangle eb = _getEditableBounds(item);
      DTreeSelectionManager dt = getSelectionManager();
      
      // Editing starts only when the item was selected before the press and still is, and the
      // click is on its edit bounds; the first click on an unselected item only selects it.
      if (_selectedAtPress && dt.isSelected(item) &&
        eb.contains(event.getX(), event.getY()))
      {
        startEdit(item);
      }
    }
  }

  private void
  _handleMouseSelection(
    MouseEvent event,
    DTreeItem item,
    Point mousePt)
  {
    if (item != null)
    {
      if (item.getTree() == null)
      {
        // the item is no longer part of a tree
        item = null;
      }
      else
      {
        // only clicks within the item's width select it
        int cx = item.getX();
        int cxt = item.getSize().width;
        if (mousePt.x < cx || mousePt.x >= cx + cxt)
          item = null;
      }
    }
    if (item != null)
      _updateSelection(event, item);
  }

  private DTreeItem
  _handlePageDown(
    DTreeItem focused)
  {
    DTreeItem next = focused;
    int rowsPerPage = _getRowsPerPage();
    // This steps rowsPerPage - 1 items, so the old focus stays on the new page. With 10 rows per
    // page, focus moves 9 items; with 0 or 1 row it does not move.
    for (int i = rowsPerPage - 1; i > 0 && next != null; --i)
    {
      next = getNextVisibleItem(next);
    }
    // Running off the end clamps to the last visible item; page up clamps to the first.
    if (next == null)
    {
      next = _getLastVisibleItem();
    }
    if (next == getRoot())
      next = null;
    return next;
  }

  private DTreeItem
  _handlePageUp(
    DTreeItem focused)
  {
    DTreeItem next = focused;
    int rowsPerPage = _getRowsPerPage();
    for (int i = rowsPerPage - 1; i > 0 && next != null; --i)
    {
      next = getPreviousVisibleItem(next);
    }
    if (next == null)
    {
      next = _getFirstVisibleItem();
    }
    if (next == getRoot())
      next = null;
    return next;
  }

  private DTreeItem
  _handleRight(
    DTreeItem item)
  {
    DTreeItem next = null;
    if (item != null && item.isExpandable() && item.isExpanded()
      && (item.getItemCount() > 0))
    {
      next = item.getItem(0);
    }
    return next;
  }

  private DTreeItem
  _handleSpace(
    KeyEvent event,
    DTreeItem focused)
  {
    // A plain space adds the focused item to the selection as a one-item range and returns null,
    // so the caller neither updates the selection again nor consumes the key. With shift or
    // control, the focused item goes back to the caller for extend or toggle.
    if (!event.isShiftDown() && !event.isControlDown())
    {
      DTreeSelectionManager selManager = getSelectionManager();
      if (!selManager.isSelected(focused))
      {
        if (focused.getParent() != null)
        {
          // add the item to the selection in a separate range
          DTreeSelection span = selManager.getSelection();
          span.addRange(new DTreeRange(focused.getParent(),
            focused.getIndex(), 1));
          try 
          { 
            selManager.setSelection(span);
          } 
          catch (PropertyVetoException pex) 
          {}
        }
      }
      return null;
    }
    return focused;
  }

  /**
   * Marks the layout of the tree and the canvas invalid.
   */
  private void 
  _invalidateTreeLayout()
  {
    _layoutValid = false;
    invalidateCanvas();
  }

  /**
   * True if the tree layout is valid.
   */
  private boolean 
  _isTreeLayoutValid()
  {
    return _layoutValid;
  }

  /**
   * Scrolls to show as many of the item's visible descendents as
   * possible while keeping the item itself in view.
   * @see #makeVisible
   */
  private void
  _makeChildrenVisible(
    DTreeItem item)
  {
    DTreeItem lastChild = _getLastVisibleItem(item);
    if (lastChild == null)
    {
      makeVisible(item);
      return;
    }
    _validateTreeLayout();
    Point origin = getCanvasOrigin();
    int y = origin.y;
    Rectangle innerBounds = getInnerBounds();
    int itemY = item.getY();
    int lastY = lastChild.getY();
    int hmax = lastChild.getSize().height;
    Point itemInner = _convertCanvasToInner(0, lastY);
    if (itemInner.y < 0)
    {
      y = -lastY;
    }
    else if (itemInner.y + hmax > innerBounds.height)
    {
      y = innerBounds.height - (lastY + hmax);
    }
    // Showing the children never scrolls the expanded item itself above the top; the item wins
    // over its last descendent.
    if (itemY < -y)
      y = -itemY;
    if (y != origin.y)
      setCanvasOrigin(origin.x, y);
  }

  private void
  _makeHorizontalVisible(
    DTreeItem item)
  {
    makeVisible(item);
    Point origin = getCanvasOrigin();
    Rectangle innerBounds = getInnerBounds();
    int itemX = item.getX();
    Point itemInner = _convertCanvasToInner(itemX, 0);
    int hmax = item.getSize().width;

    int x = origin.x;
    if (itemInner.x < 0)
    {
      x = -itemX;
    }
    else if (itemInner.x + hmax > innerBounds.width)
    {
      x = innerBounds.width - (itemX + hmax);
      // When the item is wider than the view, its left edge is kept visible.
      if (itemX + x < 0)
        x = -itemX;
    }
    if (origin.x != x)
      setCanvasOrigin(x, origin.y);
  }

  /**
   * Repaints the area of a visible item of this tree.
   */
  private void
  _paintItemImmediate(
    DTreeItem item)
  {
    // Items in other trees, and hidden items, get no repaint.
    if (item == null || item.getTree() != this)
      return;
    if (! isItemVisible(item))
      return;
    _validateTreeLayout();
    Point placement = convertCanvasToOuter(item.getX(), item.getY());
    Dimension bounds = item.getSize();
    repaint(placement.x, placement.y, bounds.width, bounds.height);
  }

  private void
  _registerF2(
    boolean isEditable)
  {
    KeyStroke f2 = KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0);
    if (isEditable)
    {
      if (_keyboardListener == null)
      {
        _keyboardListener = new ActionListener()
        {
          public void
          actionPerformed(
            ActionEvent e)
          {
            DTreeItem item = getFocusedItem();
            if (item != null)
              _handleKeyboardEdit(item);
          }
        };
      }
      registerKeyboardAction(_keyboardListener, "", f2,
                             WHEN_FOCUSED);
    }
    else if (_keyboardListener != null)
    {
      unregisterKeyboardAction(f2);
    }
  }

  /**
   * Paints the decorations of the item and each of its ancestors
   * below the root.
   */
  private void 
  _repairDecoration(
    PaintContext context,
    Graphics og,
    DTreeItem item,
    DTreeDecoration decoration)
  {
    DTreeRootItem root = getRoot();
    while (item != root)
    {
      int iy = item.getY();
      og.translate(0, iy);
      decoration.paintDecoration(context, og, item, item.getX(),
         item.getSize().height);
      og.translate(0, -iy);
      item = item.getParent();
    }
  }

  /**
   * Replaces the root item, detaching the old one, and
   * invalidates the layout.
   */
  private void 
  _setRoot(
    DTreeRootItem root)
  {
    if (_root != root)
    {
      AccessibleContext context = accessibleContext;
      
      // Detach old root and inform accessibility.
      if (_root != null)
      {
        // The old root is detached before the accessibility change, and a null old root fires
        // nothing.
        _root.setTree(null);
        if (context != null)
          context.firePropertyChange(
            "AccessibleChild", _root.getAccessibleContext(), null);
        _root = null;
      }
      if (root != null)
      {
        _root = root;
        _root.setTree(this);
        // A new root is always expanded, so its children form the first visible level.
        _root.setExpanded(true);
        if (context != null)
          context.firePropertyChange(
            "AccessibleChild", null, _root.getAccessibleContext());
      }
      _invalidateTreeLayout();
    }
  }
  
  /**
   * Updates the selection for an input event on the item: shift
   * extends, control toggles, otherwise the item is selected.
   */
  private void 
  _updateSelection(
    InputEvent event,
    DTreeItem item)
  {
    DTreeSelectionManager selectionManager = getSelectionManager();
    // Repaints are frozen around the change and released in finally, even when a veto is thrown.
    freezeRepaints();
    try
    {
      if (event.isShiftDown())
        selectionManager.extendSelection(item);
      else if (event.isControlDown())
        selectionManager.toggleItem(item);
      else
        selectionManager.selectItem(item);
    }
    catch (PropertyVetoException ex) 
    {}
    finally 
    { 
      unfreezeRepaints();
    }
  }

  /**
   * Lays out the tree if the layout is invalid.
   */
  private void
  _validateTreeLayout()
  {
    if (!_layoutValid)
    {
      Dimension canvas = layoutCanvas();
      setCanvasSize(canvas.width, canvas.height);
      // This is set again here because layoutCanvas returns early when there is no root and does
      // not set it then.
      _layoutValid = true;
    }
  }

/* Inner Classes
 ---------------------------------------------------------------*/

  /**
   * Listener to control editing.
   */
  private static class
  EditDismisser
    extends KeyAdapter
    implements FocusListener
  {
    private final DTree tree;
    EditDismisser(DTree tree)
    {
      this.tree = tree;
    }

    // FocusListener implementation

    public void
    focusGained(
      FocusEvent e)
    {}

    public void
    focusLost(
      FocusEvent e)
    {
      // Losing focus commits the edit, so clicking elsewhere keeps the value.
      tree.commitEdit();
    }

    // KeyListener implementation

    public void
    keyReleased(
      KeyEvent e)
    {
      int keyCode = e.getKeyCode();
      if (keyCode == KeyEvent.VK_ENTER)
      {
        tree.commitEdit();
        // Enter commits and Escape cancels, and either way focus returns to the tree and the key
        // is consumed.
        tree.requestFocus();
        e.consume();
      }
      else if (keyCode == KeyEvent.VK_ESCAPE)
      {
        tree.cancelEdit();
        tree.requestFocus();
        e.consume();
      }
    }
  }

  /**
   * Forwards selection changes of the selection manager as
   * selection changes of the tree.
   */
  private class SelectionListener
    implements PropertyChangeListener,
               VetoableChangeListener
  {
    SelectionListener() 
    {}
    
    /**
     * Repaints the selection change and fires it from the tree.
     */
    public void 
    propertyChange(
      PropertyChangeEvent e)
    {
      // Compared by reference, so only a name that is the same string object as the constant is
      // forwarded; an equal string built at runtime is ignored here, though the accessible context
      // compares with equals.
      if (e.getPropertyName() == PROPERTY_SELECTION)
      {
        DTreeSelection ds = (DTreeSelection) e.getOldValue();
        DTreeSelection dsNew = (DTreeSelection) e.getNewValue();
        __paintSelectionChanges(ds, dsNew);
        firePropertyChange(DTree.PROPERTY_SELECTION, ds, dsNew);
      }
    }

    /**
     * Fires the vetoable selection change from the tree.
     */
    public void
    vetoableChange(
      PropertyChangeEvent e)
      throws PropertyVetoException
    {
      if (e.getPropertyName() == PROPERTY_SELECTION)
      {
        fireVetoableChange(DTree.PROPERTY_SELECTION,
          e.getOldValue(), e.getNewValue());
      }
    }
  }

  /**
   * Accessible context for DTree.
   */
  protected static class AccessibleDTree
    extends JComponent.AccessibleJComponent
    implements PropertyChangeListener, DTreeExpansionListener
  {
    private final DTree tree;
    
    public AccessibleDTree(DTree tree)
    {
      // This is the inner superclass constructor, bound to the tree as its outer instance.
      tree.super();
      this.tree = tree;
      tree.addPropertyChangeListener(this);
      tree.addExpansionListener(this);
    }
    
    public void dTreeItemCollapsed(DTreeItemEvent e)
    {
      Accessible a = e.getItem();
      firePropertyChange(
        AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
          AccessibleState.EXPANDED, AccessibleState.COLLAPSED);
      a.getAccessibleContext().firePropertyChange(
        AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
          AccessibleState.EXPANDED, AccessibleState.COLLAPSED);
    }

    public void dTreeItemCollapsing(DTreeItemEvent e)
    {}

    public void dTreeItemExpanded(DTreeItemEvent e)
    {
      Accessible a = e.getItem();
      firePropertyChange(
        AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
          AccessibleState.COLLAPSED, AccessibleState.EXPANDED);
      a.getAccessibleContext().firePropertyChange(
        AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
          AccessibleState.COLLAPSED, AccessibleState.EXPANDED);
    }

    public void dTreeItemExpanding(DTreeItemEvent e)
    {}

    public void fireVisibleDataPropertyChange()
    {
      firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY, null, null);
    }

    public Accessible getAccessibleAt(Point point)
    {
      // The point is turned into canvas coordinates before the lookup.
      point = tree.convertOuterToCanvas(point.x, point.y);
      return tree.getItemAt(point.x, point.y);
    }

    public Accessible getAccessibleChild(int i)
    {
      // The root is the only accessible child, at index 0.
      if (i == 0)
        return tree.getRoot();
      return null;
    }

    public int getAccessibleChildrenCount()
    {
      return tree.getRoot() == null ? 0 : 1;
    }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.TREE;
    }

    /**
     * Reports tree selection changes as accessible selection
     * changes.
     */
    public void propertyChange(
      PropertyChangeEvent event)
    {
      if (event.getPropertyName().equals(PROPERTY_SELECTION))
      {
        DTreeSelection sOld = (DTreeSelection)event.getOldValue();
        DTreeSelection sNew = (DTreeSelection)event.getNewValue();
        // The selection property is reported with the focused item as the old value and null as
        // the new one, not with the selections themselves.
        firePropertyChange(AccessibleContext.ACCESSIBLE_SELECTION_PROPERTY,
          tree.getFocusedItem(), null);
      }
    }
  }
} // end of class DTree
