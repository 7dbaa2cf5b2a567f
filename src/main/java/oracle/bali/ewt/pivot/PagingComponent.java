/*
 * Lays out a horizontal row of child components at their preferred widths and full inner height,
 * and lets the user select PageItem children (mouse, focus, arrow keys or accessibility calls) and
 * reorder them by drag and drop. addImpl wires each child with drop targets, the shared UIListener
 * and left/right key strokes, plus a drag gesture recognizer for PageItems; remove(int) undoes
 * that wiring. During a drag, Droppy turns the pointer position into an insertion index or a swap
 * target through getIndex and isSwap, stores it with setDropLocation, and paintOverChildren draws
 * a black bar at an insertion point. On drop, a pivot or swap event goes through processEvent to
 * the registered PagingPivotListeners; the component does not move its own children. Selection is
 * held in _selectedItem and changed through setSelectedItem, which fires PROPERTY_SELECTION;
 * printing wraps items into rows at the page width.
 */
package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.Dictionary;
import java.util.Enumeration;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleSelection;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.dnd.DragGestureEvent;
import oracle.bali.ewt.dnd.DragGestureListener;
import oracle.bali.ewt.dnd.DragGestureRecognizer;
import oracle.bali.ewt.dnd.DragSource;
import oracle.bali.ewt.dnd.DragSourceDragEvent;
import oracle.bali.ewt.dnd.DragSourceDropEvent;
import oracle.bali.ewt.dnd.DragSourceEvent;
import oracle.bali.ewt.dnd.DragSourceListener;
import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.ewt.dnd.JFCSupport;
import oracle.bali.ewt.elaf.EWTPagingComponentUI;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.print.PrinterUtils;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.share.datatransfer.TransferUtils;
import oracle.bali.share.event.ListenerManager;

/**
 * Scrollable support makes the row stretch to the viewport height and scroll horizontally one
 * child at a time.
 */
public class PagingComponent extends LWComponent
                             implements Scrollable, Accessible
{
  /**
   * Creates an empty row; children can be added later with add.
   */
  public PagingComponent()
  {
    this(null);
  }

  /**
   * The listeners must exist before any item is added, because addImpl installs _droppy, _draggy
   * and _listener on each child; a null array simply gives an empty row. updateUI runs last to
   * install the look-and-feel delegate.
   */
  public PagingComponent(PageItem[] items)
  {
    setLayout(null);
    _listener = new UIListener(this);
    _droppy = new Droppy();
    _draggy = new Draggy();

    // Lets presses on the empty background reach processMouseEvent, which clears the selection.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);

    if (items != null)
      for (int i=0; i < items.length; i++)
        add(items[i]);

    // This component's own drop target is kept in _dropTarget so dispose can detach it from
    // Droppy.
    _dropTarget = new DropTarget(this, _droppy);

    updateUI();
  }

  /**
   * Recursively gives comp and each descendant a move-only gesture recognizer feeding Draggy, so a
   * drag that starts anywhere inside an item is seen. On JComponents the recognizer is stored as a
   * client property so _removeDragListener can find and detach it later.
   */
  private void _addDragListener(Component comp)
  {
    // 2 is the move drag action
    DragGestureRecognizer recognizer =
      DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
        comp, DnDConstants.ACTION_MOVE, _draggy);

    if (comp instanceof JComponent)
      ((JComponent) comp).putClientProperty(_DRAG_GESTURE_RECOGNIZER,
                                            recognizer);

    if (comp instanceof Container)
    {
      Container container = (Container) comp;
      int count = container.getComponentCount();
      for (int i=0; i < count; i++)
        _addDragListener(container.getComponent(i));
    }
  }

  /**
   * Recursively makes comp and each descendant a drop target feeding Droppy, so drags over nested
   * parts of an item are reported; the DropTarget is not kept here and _removeDropTarget looks it
   * up again through JFCSupport.
   */
  private void _addDropTarget(Component comp)
  {
    new DropTarget(comp, _droppy);

    if (comp instanceof Container)
    {
      Container container = (Container) comp;
      int count = container.getComponentCount();
      for (int i=0; i < count; i++)
        _addDropTarget(container.getComponent(i));
    }
  }

  /**
   * Walks up from the given component to the enclosing PageItem,
   * translating the point into each parent's coordinates on the way.
   */
  private PageItem _convertPointAndFindPageItem(Component comp, Point loc)
  {
    // The PageItem test comes before the null test, and a PageItem's own location is not added, so
    // the caller's point ends in that item's coordinates. Example: loc (3,4) in a child at (10,20)
    // of a PageItem becomes (13,24) and the PageItem is returned; with no PageItem ancestor the
    // result is null.
    if (comp instanceof PageItem)
      return (PageItem) comp;

    if (comp == null)
      return null;

    // loc is changed in place, so the caller reads the converted point from the same object.
    Point location = comp.getLocation();
    loc.x += location.x;
    loc.y += location.y;

    return _convertPointAndFindPageItem(comp.getParent(), loc);
  }

  /**
   * Bounds are in this component's coordinates, which is what scrollRectToVisible takes; it
   * scrolls an enclosing viewport when there is one.
   */
  private void _ensureVisible(PageItem item)
  {
    scrollRectToVisible(item.getBounds());
  }

  /**
   * Identity search over direct children only; anything that is not a direct child gives -1.
   */
  private int _getIndex(Component comp)
  {
    int index = -1;
    int count = getComponentCount();

    for (int i=0; i < count; i++)
    {
      if (getComponent(i) == comp)
      {
        index = i;
        break;
      }
    }

    return index;
  }

  /**
   * While a child has focus, the left and right arrow keys send COMMAND_LEFT or COMMAND_RIGHT to
   * UIListener.actionPerformed.
   */
  private void _registerKeyStrokes(JComponent comp)
  {
    UIListener listener = _listener;
    comp.registerKeyboardAction(listener, COMMAND_LEFT, _KEY_STROKE_LEFT,
                                JComponent.WHEN_FOCUSED);
    comp.registerKeyboardAction(listener, COMMAND_RIGHT, _KEY_STROKE_RIGHT,
                                JComponent.WHEN_FOCUSED);
  }

  /**
   * Reverses _addDragListener: the stored recognizer is detached from its component and from
   * Draggy, the property cleared, and descendants handled recursively.
   */
  private void _removeDragListener(Component comp)
  {
    if (comp instanceof JComponent)
    {
      JComponent jComp = (JComponent) comp;
      Object property = jComp.getClientProperty(_DRAG_GESTURE_RECOGNIZER);
      if (property instanceof DragGestureRecognizer)
      {
        DragGestureRecognizer recognizer = (DragGestureRecognizer) property;
        recognizer.setComponent(null);
        recognizer.removeDragGestureListener(_draggy);
      }
      jComp.putClientProperty(_DRAG_GESTURE_RECOGNIZER, null);
    }

    if (comp instanceof Container)
    {
      Container container = (Container) comp;
      int count = container.getComponentCount();
      for (int i=0; i < count; i++)
        _removeDragListener(container.getComponent(i));
    }
  }

  /**
   * Reverses _addDropTarget for a JComponent and its descendants by detaching the drop target
   * JFCSupport recorded for each one from Droppy.
   */
  private void _removeDropTarget(Component comp)
  {
    if (comp instanceof JComponent)
    {
      JComponent jComp = (JComponent) comp;
      DropTarget dropTarget = JFCSupport.getEWTDropTarget(jComp);
      if (dropTarget != null)
      {
        dropTarget.setComponent(null);
        dropTarget.removeDropTargetListener(_droppy);
      }
      JFCSupport.setEWTDropTarget(jComp, null);

      int count = jComp.getComponentCount();
      for (int i=0; i < count; i++)
        _removeDropTarget(jComp.getComponent(i));
    }
  }

  private void _unregisterKeyStrokes(JComponent comp)
  {
    comp.unregisterKeyboardAction(_KEY_STROKE_LEFT);
    comp.unregisterKeyboardAction(_KEY_STROKE_RIGHT);
  }

  /**
   * A drag is accepted only while enabled and only if at least one offered flavor is supported as
   * PivotTransfer.DATA_FLAVOR; a null flavor array is rejected.
   */
  boolean acceptDrag(DropTargetDragEvent event)
  {
    if (!isEnabled())
      return false;

    DataFlavor[] flavors = event.getCurrentDataFlavors();
    if (flavors == null)
      return false;

    for (int i=0; i < flavors.length; i++)
    {
      if (TransferUtils.supportsDataFlavor(flavors[i],
                                           PivotTransfer.DATA_FLAVOR))
        return true;
    }

    return false;
  }

  /**
   * All add overloads end here. Every child gets drop targets plus mouse and focus listeners;
   * PageItems also get drag recognizers; JComponents also get the property listener and arrow
   * keys. revalidate follows because the preferred width has grown.
   */
  protected void addImpl(Component comp,
                         Object constraints,
                         int index)
  {
    super.addImpl(comp, constraints, index);

    _addDropTarget(comp);
    if (comp instanceof PageItem)
      _addDragListener((PageItem) comp);

    comp.addMouseListener(_listener);
    comp.addFocusListener(_listener);

    if (comp instanceof JComponent)
    {
      ((JComponent) comp).addPropertyChangeListener(_listener);
      _registerKeyStrokes((JComponent) comp);
    }

    if (comp instanceof Accessible)
    {
      // The field is read instead of calling getAccessibleContext, so a child-added notice is sent
      // only once an accessible context already exists, and none is created just for this.
      AccessibleContext ac = accessibleContext;
      if (ac != null)
      {
        ((Accessible) comp).getAccessibleContext().setAccessibleParent(this);
        ac.firePropertyChange(AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
                              null, comp);
      }
    }

    revalidate();
    repaint();
  }

  /**
   * When placed directly in a JViewport, the viewport also becomes a drop target; getIndex treats
   * a drop over the parent as appending after the last child.
   */
  public void addNotify()
  {
    super.addNotify();
    Container parent = getParent();
    if (parent instanceof JViewport)
      new DropTarget(parent, _droppy);
  }

  /**
   * The listener manager is created on first use; synchronized keeps two first registrations from
   * each creating one.
   */
  public synchronized void addPivotListener(PagingPivotListener listener)
  {
    if (_pivotListeners == null)
      _pivotListeners = new ListenerManager();

    _pivotListeners.addListener(listener);
  }

  /**
   * A null _dropTarget marks an earlier dispose, so a second call returns at once. Each child goes
   * through remove, which unwires it, and PageItems are then disposed; the remaining references
   * are cleared.
   */
  public void dispose()
  {
    if (_dropTarget == null)
      return;

    // A copy of the child array is walked, so removals do not shift the indices the loop uses.
    Component[] comps = getComponents();
    int  count = (comps == null) ? 0 : comps.length;

    for (int i=0; i < count; i++)
    {
      remove(comps[i]);
      if (comps[i] instanceof PageItem)
        ((PageItem) comps[i]).dispose();
    }

    _dropTarget.setComponent(null);
    _dropTarget.removeDropTargetListener(_droppy);
    _dropTarget = null;

    _listener = null;
    _droppy    = null;
    _draggy    = null;
    _dragComponent = null;

    _selectedItem = null;
    _pivotListeners  = null;
  }

  /**
   * Places children left to right at their preferred widths, each filling the height inside the
   * border, with no wrapping. Example: insets of 2 on every side, height 40, widths 50 and 70 give
   * bounds (2,2,50,36) and (52,2,70,36). rightY first holds the vertical inset sum for the height,
   * then becomes the top offset.
   */
  public void doLayout()
  {
    ImmInsets insets = getBorderInsets();

    int rightY = insets.top + insets.bottom;
    int height = getHeight() - rightY;
    rightY = insets.top;

    Component[] comps = getComponents();
    int  count = (comps == null) ? 0 : comps.length;

    Dimension prefSize;
    Component comp;
    int rightX = insets.left;

    for (int i=0; i < count; i++)
    {
      comp = comps[i];
      prefSize = comp.getPreferredSize();
      comp.setBounds(rightX, rightY, prefSize.width, height);
      rightX += prefSize.width;
    }
  }

  /**
   * The event is handed to processEvent; processEventImpl routes PagingPivotEvent to
   * processPivotEvent, which calls each listener's pivot method.
   */
  final void firePivotEvent(Object from, int fromIndex,
                            Object to, int toIndex)
  {
    processEvent(new PagingPivotEvent(from, PivotEvent.PIVOT,
                                      to, fromIndex, toIndex));
  }

  /**
   * Same route as firePivotEvent, ending in each listener's swap method.
   */
  final void fireSwapEvent(Object from, int fromIndex,
                           Object to, int toIndex)
  {
    processEvent(new PagingPivotEvent(from, PivotEvent.SWAP,
                                      to, fromIndex, toIndex));
  }

  /**
   * Created on first request and then reused.
   */
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
      accessibleContext = new AccessiblePagingComponent(this);
    return accessibleContext;
  }

  /**
   * For printing, the document size is the preferred size.
   */
  public Dimension getDocumentSize(PaintContext context, Dictionary printerJob)
  {
    return getPreferredSize();
  }

  /**
   * Null when the child at index is not a PageItem.
   */
  Image getDragImage(int index)
  {
    PageItem item = getItem(index);
    return (item == null) ? null : item.getDragImage();
  }

  /**
   * Maps a drop location to an index. Over this component or its parent the result is the child
   * count, which means append. Otherwise it is the child's index, and in insert mode a pointer in
   * the right half means after it. Example: item at index 2, width 80: x 50 gives 3, x 30 gives 2;
   * in swap mode the item's own index is returned.
   */
  int getIndex(Component localParent, Point loc, boolean checkSwap)
  {
    if ((localParent == this) || (localParent == getParent()))
    {
      return getComponentCount();
    }

    int index = _getIndex(localParent);

    if ((!checkSwap) && (loc.x > localParent.getSize().width / 2))
      index++;

    return index;
  }

  public int getIndex(PageItem item)
  {
    return _getIndex(item);
  }

  /**
   * Container.getComponent throws for an out-of-range index; a child that is not a PageItem gives
   * null.
   */
  public PageItem getItem(int index)
  {
    Component comp = getComponent(index);
    return (comp instanceof PageItem) ? (PageItem) comp : null;
  }

  /**
   * Works out print bounds. When the preferred width reaches the page width, items are packed into
   * rows and a new row starts when the next item's document width would overflow. Example: page
   * width 100 and widths 60, 50, 30: 60, then 60+50>100 starts row 2, then 50+30=80, giving 2 rows
   * and a widest row of 80. Otherwise there is one row and the preferred height is used.
   */
  public Rectangle getPageBounds(PaintContext context, 
                                 Dictionary printerJob, 
                                 int absoluteX, 
                                 int absoluteY, 
                                 int pageFormatWidth, 
                                 int pageFormatHeight)
  {
    
    Dimension prefSize = getPreferredSize();
    ImmInsets insets = getBorderInsets();
    
    int pageHeight = prefSize.height - (insets.top + insets.bottom + 4) ;
    int widthUsed = 0;
    int pageNum = 1;
    
    if (prefSize.width >= pageFormatWidth)
    {
      widthUsed = 0;
      int largestWidthUsed = 0;
      int numComponents = getComponentCount();

      
      for (int i = 0 ; i < numComponents ; i++)
      {
        final Component comp = getComponent(i);
        if (comp instanceof PageItem)
        {
          final PageItem pc = (PageItem)comp;
          Dimension pcDim = pc.getDocumentSize(context, printerJob);
          
          if (widthUsed + pcDim.width > pageFormatWidth)
          {
            pageNum++;
           
            if (widthUsed > largestWidthUsed)
              largestWidthUsed = widthUsed;
            widthUsed = 0;
          }
          widthUsed += pcDim.width;
        }
      } 
      if (widthUsed > largestWidthUsed)
        largestWidthUsed = widthUsed;
      // The returned width becomes the widest row, the last row included.
      pageFormatWidth = largestWidthUsed;
      widthUsed = prefSize.width;
    }
    else
    {
      widthUsed = pageFormatWidth;
      pageHeight = prefSize.height;
    }


    // The x value is the preferred width (or page width when it fits), and y and height are the
    // row height times the row count.
    return new Rectangle(widthUsed, pageHeight * pageNum, pageFormatWidth, pageHeight * pageNum);
  }

  public Dimension getPreferredScrollableViewportSize()
  {
    return getPreferredSize();
  }

  /**
   * An explicit setPreferredSize wins. Otherwise width is _VINSETS plus every child's preferred
   * width plus the side insets, and height is the larger of _MIN_HEIGHT and the tallest child plus
   * the top and bottom insets. Example: no insets, children 50x20 and 70x40 give 125x40; no
   * children give 5x30.
   */
  public Dimension getPreferredSize()
  {
    if (_prefSizeSet) 
      return super.getPreferredSize();

    int width = _VINSETS;
    int height = _MIN_HEIGHT;

    // Ask our children for their preferred sizes.
    Component[] comps = getComponents();
    int  count = (comps == null) ? 0 : comps.length;

    Dimension preferredSize;
    Component comp;

    for (int i=0; i < count; i++)
    {
      comp = comps[i];
      preferredSize = comp.getPreferredSize();
      width += preferredSize.width;
      if (preferredSize.height > height)
        height = preferredSize.height;
    }

    ImmInsets insets = getBorderInsets();
    width += insets.left + insets.right;
    height += insets.top + insets.bottom;
    return new Dimension(width, height);
  }

  /**
   * A block scroll moves by the same one-child step as a unit scroll.
   */
  public int getScrollableBlockIncrement(Rectangle visRect,
                                         int orientation,
                                         int direction)
  {
    return getScrollableUnitIncrement(visRect, orientation, direction);
  }

  /**
   * Tracking the viewport height means the row is never scrolled vertically.
   */
  public boolean getScrollableTracksViewportHeight()
  {
    return true;
  }

  public boolean getScrollableTracksViewportWidth()
  {
    return false;
  }

  /**
   * Vertical requests give 0. The child under the visible left edge, at mid-height, picks the
   * step: going left, the part of it hidden past the edge, or the previous child's width when the
   * edge lines up exactly; going right, its width, or 0 if it is the last child. Example: child at
   * x 100, width 80, edge at 130, going left gives 30. visRect.x is changed on the caller's
   * rectangle.
   */
  public int getScrollableUnitIncrement(Rectangle visRect,
                                        int orientation,
                                        int direction)
  {
    if (orientation == SwingConstants.VERTICAL)
      return 0;

    ImmInsets insets = getBorderInsets();

    visRect.x += insets.left;

    // Find the component at the left edge of the visible area
    Component comp = getComponentAt(visRect.x, getHeight() / 2);
    // No child under the edge, as over the border or an empty row, gives no step.
    if ((comp == null) || (comp == this))
      return 0;

    int index = _getIndex(comp);
    int delta;
    if (direction < 0)
    {
      delta = visRect.x - comp.getLocation().x;
      if (delta == 0)
      {
        if (index == 0)
        {
          delta = 0;
        }
        else
        {
          comp = getComponent(index - 1);
          delta = comp.getSize().width;
        }
      }
    }
    else
    {
      if (index == (getComponentCount() - 1))
      {
        delta = 0;
      }
      else
      {
        delta = comp.getSize().width;
      }
    }
    return delta;

  }

  public PageItem getSelectedItem()
  {
    return _selectedItem;
  }

  public EWTPagingComponentUI getUI()
  {
    return (EWTPagingComponentUI) ui;
  }

  public String getUIClassID()
  {
    return "EWTPagingComponentUI";
  }

  /**
   * A drop swaps only when swapping is allowed, the pointer is over an item, and it is at least
   * _PIVOT_SIZE pixels from both side edges of the item. Example: item width 80: x from 6 to 74
   * swaps, while 5 or 75 inserts.
   */
  boolean isSwap(Component localParent, Point loc)
  {
    if (isSwapAllowed() &&
        (localParent != this) &&
        (localParent != getParent()))
    {
      return ( (loc.x >= _PIVOT_SIZE) &&
               (loc.x <= localParent.getSize().width - _PIVOT_SIZE));
    }

    return false;
  }

  public boolean isSwapAllowed()
  {
    return _allowSwap;
  }

  /**
   * With no selection, or a selection that is not a direct child, the index falls below 0 and is
   * clamped to 0, so the first item is selected. Requesting focus then calls focusGained, whose
   * setSelectedItem is a no-op for the same item.
   */
  void moveLeft()
  {
    if (getComponentCount() == 0)
      return;

    int newIndex = (_selectedItem == null) ? 0 : _getIndex(_selectedItem);

    newIndex--;

    if (newIndex < 0)
      newIndex = 0;

    PageItem item = getItem(newIndex);
    setSelectedItem(item);
    if (item != null)
      item.requestFocus();
  }

  /**
   * With no selection the index starts at 0 and steps to 1, so the second item is selected when
   * there are at least two; the index is clamped to the last child.
   */
  void moveRight()
  {
    int count = getComponentCount();
    if (count == 0)
      return;

    int newIndex = (_selectedItem == null) ? 0 : _getIndex(_selectedItem);

    newIndex++;

    if (newIndex > (count - 1))
      newIndex = count - 1;

    PageItem item = getItem(newIndex);
    setSelectedItem(item);
    if (item != null)
      item.requestFocus();
  }

  /**
   * Draws the insertion bar only in insert mode with an active drop index, and not when the drop
   * would leave the dragged item where it is (its own index or the next one). The bar centers on
   * the left edge of the child at _dropIndex, on the right edge of the last child when appending,
   * or at 0 when the row is empty.
   */
  protected void paintOverChildren(Graphics g)
  {
    if (_swapping || _dropIndex == -1)
      return;

    if (_dragComponent != null)
    {
      int dragIndex = _getIndex(_dragComponent);
      if ((dragIndex == _dropIndex) || (dragIndex + 1 == _dropIndex))
        return;
    }

    int count = getComponentCount();

    int x;

    if (_dropIndex == count)
    {
      if (count == 0)
      {
        x = 0;
      }
      else
      {
        Component comp = getComponent(count - 1);
        x = comp.getLocation().x + comp.getSize().width;
      }
    }
    else
    {
      Component comp = getComponent(_dropIndex);
      x = comp.getLocation().x;
    }

    // The caller's color is put back after the bar is filled.
    Color prevColor = g.getColor();
    g.setColor(Color.black);

    ImmInsets insets = getBorderInsets();
    Rectangle bounds = new Rectangle(insets.left,
                                     insets.top,
                                     getWidth() - (insets.left + insets.right),
                                     getHeight() - (insets.top + insets.bottom));

    // Slide the pivot bar if it's near the edges of the PagingComponent
    x = x - _FEEDBACK_SIZE / 2;
    if (x < bounds.x)
      x = bounds.x;

    if (x + _FEEDBACK_SIZE > bounds.width)
      x = bounds.width - _FEEDBACK_SIZE;

    g.fillRect(x, bounds.y, _FEEDBACK_SIZE, bounds.height);

    if (prevColor != null)
      g.setColor(prevColor);
  }

  /**
   * Prints items left to right at their document widths, starting a new row one pageHeight lower
   * when the next item would pass the clip width. Each finished row gets a vertical black line of
   * the row's maxY height at its left. Example: clip width 100, widths 60 and 50: the first at
   * (0,0), then the second at (0,pageHeight). Repaints stay frozen until finally unfreezes them,
   * and the old clip is restored at the end.
   */
  public void printPage(PaintContext context, 
                        Dictionary printerJob, 
                        Graphics graphics)
  {

    int x = 0;
    int y = 0;
    int maxY = 0;
    
    // get old clip and bounds
    final Shape oldClip = graphics.getClip();
    final Rectangle curBounds = graphics.getClipBounds();

    freezeRepaints();
    try
    {
      // check to see if print raised is enabled for paging components
      boolean isDefaultProp = PrinterUtils.getPrinterProperty(printerJob, "pagingComponent.printRaised", false);
  
      // get num of page items
      int numComponents = getComponentCount();
  
      ImmInsets insets = getBorderInsets();
      int pageHeight = getPreferredSize().height - 
                         (insets.top + insets.bottom + 4) ;
      
      for (int i = 0; i < numComponents ; i++)
      {
        final Component comp = getComponent(i);
        if (comp instanceof PageItem)
        {
          
          final PageItem pc = (PageItem)comp ;
          Dimension pcDim = pc.getDocumentSize(context, printerJob);
                  
          // if page item does not fit in the remaining width
          if (x + pcDim.width > curBounds.width)
          {
            // translate and clip
            graphics.translate(0, y);
            graphics.setClip(0, 0, 2,  maxY);
            
            // draw line on page
            graphics.setColor(Color.black);
            graphics.drawLine(0, 0, 0, maxY);
            
            // reset the translate
            graphics.translate(0, -y);
            
            // increment y and reset x and max y
            y+=pageHeight;
            x = 0;
            maxY = 0;
          }
  
          // translate and clip
          graphics.translate(x, y);
          graphics.setClip(0, 0, pcDim.width, pageHeight);
  
          // save drawRaised property and set if from print prop
          final boolean oldRaised = pc.isDrawRaised();
          // Each item's raised look is set from the printer property for printing and restored
          // right after.
          pc.setDrawRaised(isDefaultProp);
          
          // print component for page component
          pc.printPage(context, printerJob, graphics);
          
          // reset draw raised property
          pc.setDrawRaised(oldRaised);
          
          // reset translate 
          graphics.translate(-x, -y); 
          x += pcDim.width;
          
          // set max y if need be
          maxY = (pcDim.height + 1 > maxY) ? (pcDim.height + 1) : maxY;
        }  
      }
      
      // The last row also needs its line, since the loop draws one only when a row overflows.
      graphics.translate(0, y);
      graphics.setClip(0, 0, 2,  maxY);
      
      // draw line on page
      graphics.setColor(Color.black);
      graphics.drawLine(0, 0, 0, maxY);
      
      // reset the translate
      graphics.translate(0, -y);
      
      
    }
    finally
    {
      unfreezeRepaints();
    }
      
    // restore the old clip
    graphics.setClip(oldClip);
   
  }

  /**
   * Pivot and swap events go to the pivot listeners; all other events take the normal path.
   */
  protected void processEventImpl(AWTEvent e)
  {
    if (e instanceof PagingPivotEvent)
    {
      processPivotEvent((PagingPivotEvent)e);
    }
    else
    {
      super.processEventImpl(e);
    }
  }

  /**
   * A press on the background clears the selection unless a listener consumed it or the component
   * is disabled; presses on PageItem children are handled by UIListener.
   */
  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);

    if (e.isConsumed() || !isEnabled() ||
        (e.getID() != MouseEvent.MOUSE_PRESSED))
      return;

    setSelectedItem(null);
  }

  /**
   * Does nothing until a listener has been added; IDs other than PIVOT and SWAP are ignored.
   */
  protected void processPivotEvent(PagingPivotEvent e)
  {
    if (_pivotListeners == null)
      return;

    Enumeration e2 = _pivotListeners.getListeners();

    if (e2 == null)
      return;

    switch(e.getID())
    {
      case PivotEvent.PIVOT:
        PagingPivotListener prl;

        while (e2.hasMoreElements())
        {
          prl = (PagingPivotListener) e2.nextElement();
          prl.pivot(e);
        }

        break;

      case PivotEvent.SWAP:
        PagingPivotListener psl;

        while (e2.hasMoreElements())
        {
          psl = (PagingPivotListener) e2.nextElement();
          psl.swap(e);
        }

        break;
    }
  }

  /**
   * The child is fetched before super.remove so it can still be unwired afterwards, in the reverse
   * of addImpl. A removed selected item also clears the selection, and a child-removed
   * accessibility notice is sent only when a context exists.
   */
  public void remove(int index)
  {
    Component comp = getComponent(index);

    super.remove(index);

    _removeDropTarget(comp);
    if (comp instanceof PageItem)
      _removeDragListener(comp);

    comp.removeMouseListener(_listener);
    comp.removeFocusListener(_listener);

    if (comp instanceof JComponent)
    {
      ((JComponent) comp).removePropertyChangeListener(_listener);
      _unregisterKeyStrokes((JComponent) comp);
    }

    if (_selectedItem == comp)
    {
      setSelectedItem(null);
    }

    AccessibleContext ac = accessibleContext;
    if (ac != null)
    {
      if (comp instanceof Accessible)
        ac.firePropertyChange(AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
                              comp, null);
    }

    revalidate();
    repaint();
  }

  /**
   * Removing index 0 count times sends each child through remove(int) and its unwiring.
   */
  public void removeAll()
  {
    int count = getComponentCount();
    for (int i=0; i < count; i++)
      remove(0);

    setSelectedItem(null);

    revalidate();
    repaint();
  }

  public void removeNotify()
  {
    // Detach the drop target installed on the parent viewport
    Container parent = getParent();
    if (parent instanceof JViewport)
      JFCSupport.setEWTDropTarget((JComponent) parent, null);

    super.removeNotify();
  }

  /**
   * Removing before any listener was added is ignored.
   */
  public synchronized void removePivotListener(PagingPivotListener listener)
  {
    if (_pivotListeners == null)
      return;

    _pivotListeners.removeListener(listener);
  }

  /**
   * Acts only when the index or mode changes, so repeated dragOver calls at the same spot do not
   * repaint. -1 means no drop location, and the child count means append, which has no item to
   * highlight.
   */
  void setDropLocation(int index,
                       boolean isSwap)
  {
    if ((_dropIndex != index) || (isSwap != _swapping))
    {
      // Erase the old highlighting.
      if (_dropIndex != -1 && _dropIndex < getComponentCount())
      {
        PageItem item = getItem(_dropIndex);
        if (item != null)
          item.setSwapping(false);
      }

      // Set that drop location and redraw
      _dropIndex = index;
      _swapping = isSwap;

     // Draw the new highlighting.
     if (_dropIndex != -1 && _dropIndex < getComponentCount())
     {
       PageItem item = getItem(_dropIndex);
       if (item != null)
         item.setSwapping(isSwap);
     }

      repaint();
    }
  }

  /**
   * Once set, getPreferredSize stops summing children; the flag is not cleared anywhere.
   */
  public void setPreferredSize(Dimension prefSize)
  {
    super.setPreferredSize(prefSize);
    _prefSizeSet = true;
  }

  /**
   * Passing the current item returns early, so repeated focus or press events fire nothing. The
   * old item is deselected, the new one selected and scrolled into view, and PROPERTY_SELECTION
   * carries the old and new PageItems; null clears the selection.
   */
  public void setSelectedItem(PageItem selectedItem)
  {
    if (_selectedItem == selectedItem)
      return;

    PageItem prevItem = _selectedItem;
    if (_selectedItem != null)
      _selectedItem.setSelected(false);

    _selectedItem = selectedItem;

    if (_selectedItem != null)
    {
      _selectedItem.setSelected(true);
      _ensureVisible(_selectedItem);
    }

    firePropertyChange(PROPERTY_SELECTION, prevItem, _selectedItem);
    repaint();
  }

  public void setSwapAllowed(boolean b)
  {
    _allowSwap = b;
  }

  /**
   * UIManager finds the delegate through getUIClassID.
   */
  public void updateUI()
  {
    setUI((EWTPagingComponentUI) UIManager.getUI(this));
  }

  /**
   * Accessible selection holds at most one child and is mapped onto setSelectedItem.
   */
  protected static class AccessiblePagingComponent
    extends JComponent.AccessibleJComponent
    implements AccessibleSelection
  {
    private final PagingComponent _pagingComponent;

    protected AccessiblePagingComponent(PagingComponent ob)
    {
      ob.super();
      _pagingComponent = ob;
    }


    /**
     * Adds the specified Accessible to the selection; assumes
     * that the new Accessible is a child of the component
     * whose accessible context this AccessibleSelection represents
     */
    public void addAccessibleSelection(int i)
    {
      PageItem item = _pagingComponent.getItem(i);
      _pagingComponent.setSelectedItem(item);
    }

    /**
     * Clears the selection
     */
    public void clearAccessibleSelection()
    {
      _pagingComponent.setSelectedItem(null);
    }

    /**
     * Returns this object
     */
    public AccessibleSelection getAccessibleSelection()
    {
      return this;
    }

    /**
     * Returns an Accessible representing the specified selected child
     * in the object
     */
    public Accessible getAccessibleSelection(int i)
    {
      // Any index below the count, which is 0 or 1, returns the single selected item.
      int count = getAccessibleSelectionCount();

      if (i >= count)
        return null;

      PageItem item = _pagingComponent.getSelectedItem();

      return item;
    }

    /**
     * Returns the number of items currently selected
     */
    public int getAccessibleSelectionCount()
    {
      int count = 0;
      PageItem item = _pagingComponent.getSelectedItem();

      if (item != null)
        count = 1;

      return count;
    }

    /**
     * Gets the state of this object.
     *
     * @return an instance of AccessibleStateSet containing the current state.
     * @see AccessibleState
     */
    public AccessibleStateSet getAccessibleStateSet()
    {
      // EDITABLE is added only when there are children and the component is enabled.
      AccessibleStateSet as = super.getAccessibleStateSet();

      if ((_pagingComponent.getComponentCount() != 0) &&
          as.contains(AccessibleState.ENABLED))
      {
        as.add(AccessibleState.EDITABLE);
      }

      if (_pagingComponent.hasFocus())
        as.add(AccessibleState.FOCUSED);

      return as;
    }

    /**
     * Returns true if the current child of the object is selected
     */
    public boolean isAccessibleChildSelected(int i)
    {
      // Identity comparison with the selected item; getComponent throws for an out-of-range index.
      return _pagingComponent.getSelectedItem() == _pagingComponent.getComponent(i);
    }

    /**
     * Removes the specified child of the object from the object's
     * selection.  If necessary, this causes a PropertyChangeEvent
     * to be fired
     */
    public void removeAccessibleSelection(int i)
    {
      if (_pagingComponent.getSelectedItem() == _pagingComponent.getComponent(i))
        _pagingComponent.setSelectedItem(null);
    }

    /**
     * Selecting every child is not supported; does nothing.
     */
    public void selectAllAccessibleSelection()
    {
    }
  }

  /**
   * Drag source side: starts drags from PageItems and clears the dragging state when they end.
   */
  private class Draggy
    implements DragGestureListener, DragSourceListener
  {

    Draggy()
    {
    }


    /**
     * Nearest PageItem at or above c, or null if there is none.
     */
    private PageItem _getPageItem(Component c)
    {
      if (c == null)
        return null;

      if (c instanceof PageItem)
        return (PageItem) c;

      return _getPageItem(c.getParent());
    }

    /**
     * Runs whether or not the drop succeeded; the repaint removes any drag feedback.
     */
    public void dragDropEnd(DragSourceDropEvent event)
    {
      if (_dragComponent != null)
      {
        _dragComponent.setDragging(false);
        _dragComponent = null;
      }
      repaint();
    }

    public void dragEnter(DragSourceDragEvent event)
    {
      // DoNothing
    }

    public void dragExit(DragSourceEvent event)
    {
      // DoNothing
    }

    /**
     * Ignores gestures outside a PageItem or on items with dragging disabled. _dragComponent is
     * set so drop and paintOverChildren can tell a drag from this same row, and so focusLost keeps
     * the selection. The transferable carries this component and the item's index.
     */
    public void dragGestureRecognized(DragGestureEvent event)
    {
      Point p = event.getDragOrigin();

      PageItem item = _getPageItem(event.getComponent());
      if ((item == null) || !item.isDragEnabled())
        return;

      int index = _getIndex(item);
      Image dragImage = getDragImage(index);

      _dragComponent = item;
      _dragComponent.setDragging(true);
      Transferable transfer = PivotTransfer.createTransferable(PagingComponent.this, index);

      event.startDrag(null, dragImage, new Point(5, -p.y), transfer, this);
    }

    public void dragOver(DragSourceDragEvent event)
    {
      // DoNothing
    }

    public void dropActionChanged(DragSourceDragEvent event)
    {
      // DoNothing
    }
  }

  /**
   * Drop target side, shared by this component, each child and descendant, and the viewport
   * parent.
   */
  private class Droppy
    implements DropTargetListener
  {

    Droppy()
    {
    }


    /**
     * Sets the first drop feedback; a point over a nested part of an item is converted into that
     * item's coordinates before the index and mode are chosen.
     */
    public void dragEnter(DropTargetDragEvent event)
    {
      if (!acceptDrag(event))
      {
        event.rejectDrag();
        return;
      }

      // Get the event location.
      Component localParent = event.getDropTargetContext().getComponent();
      Point loc = event.getLocation();
      // If the location of the drag event was over a sub-component,
      // we need to convert the location to this component's coordinates.
      if ((localParent != PagingComponent.this) &&
          (localParent != getParent()))
        localParent = _convertPointAndFindPageItem(localParent, loc);

      boolean isSwap = isSwap(localParent, loc);
      int  index  = getIndex(localParent, loc, isSwap);

      setDropLocation(index, isSwap);
    }

    /**
     * Clears the feedback; the next target's dragEnter sets it again when the pointer moves
     * between children.
     */
    public void dragExit(DropTargetEvent event)
    {
      setDropLocation(-1, false);
    }

    /**
     * Same steps as dragEnter, repeated as the pointer moves.
     */
    public void dragOver(DropTargetDragEvent event)
    {
      if (!acceptDrag(event))
      {
        event.rejectDrag();
        return;
      }

      // Get the event location.
      Component localParent = event.getDropTargetContext().getComponent();
      Point loc = event.getLocation();
      // If the location of the drag event was over a sub-component,
      // we need to convert the location to this component's coordinates.
      if ((localParent != PagingComponent.this) &&
          (localParent != getParent()))
        localParent = _convertPointAndFindPageItem(localParent, loc);

      boolean isSwap = isSwap(localParent, loc);
      int  index  = getIndex(localParent, loc, isSwap);

      setDropLocation(index, isSwap);
    }

    /**
     * Dropping an item from this row onto its own index is rejected. Otherwise the index and mode
     * are read before setDropLocation(-1) resets them, then the transfer is read; a failed or
     * foreign transfer completes the drop unsuccessfully.
     */
    public void drop(DropTargetDropEvent event)
    {
      // If we're dragging from ourself and over the same sub-component,
      // reject the drop.
      if ((_dragComponent != null) &&
          (_dropIndex != -1) &&
          (_getIndex(_dragComponent) == _dropIndex))
      {
        event.rejectDrop();
        setDropLocation(-1, false);

        repaint();
        return;
      }

      int dragIndex = _dropIndex;
      boolean isSwapping = _swapping;

      // Erase the drop location.
      setDropLocation(-1, false);

      repaint();

      Transferable transfer = event.getTransferable();
      PivotTransfer pe = null;
      Object o = null;

      try
      {
        o = transfer.getTransferData(PivotTransfer.DATA_FLAVOR);
      }
      catch (IOException ioe)
      {
        o = null;
      }
      catch (UnsupportedFlavorException ufe)
      {
        o = null;
      }

      boolean success = false;

      if ((o != null) && (o instanceof PivotTransfer))
      {
        pe = (PivotTransfer) o;
        Object from = pe.getSource();
        int index = pe.getIndex();

        if (isSwapping)
        {
          fireSwapEvent(from, index, PagingComponent.this, dragIndex);
        }
        else
        {
          // Within this row, moving from a lower index shifts later slots left once the source is
          // removed. Example: from index 1 to insertion index 4 reports index 3; swaps are not
          // adjusted.
          if (((from == PagingComponent.this) || (from == getParent())) &&
              (index < dragIndex))
            dragIndex--;

          firePivotEvent(from, index, PagingComponent.this, dragIndex);
        }

        success = true;
      }

      event.dropComplete(success);
    }

    public void dropActionChanged(DropTargetDragEvent event)
    {
      // DoNothing
    }
  }

  /**
   * One instance serves every child, holding the row through an explicit reference.
   */
  private static class UIListener
    extends MouseAdapter
    implements PropertyChangeListener, ActionListener, FocusListener
  {
    private final PagingComponent _pagingComponent;

    UIListener(PagingComponent pagingComp)
    {
      _pagingComponent = pagingComp;
    }


    /**
     * Receives the arrow-key actions registered by _registerKeyStrokes.
     */
    public void actionPerformed(ActionEvent e)
    {
      if (COMMAND_LEFT.equals(e.getActionCommand()))
        _pagingComponent.moveLeft();
      else if (COMMAND_RIGHT.equals(e.getActionCommand()))
        _pagingComponent.moveRight();
    }

    /**
     * A focused PageItem child becomes the selection; any other focused child clears it.
     */
    public void focusGained(FocusEvent e)
    {
      PageItem item = (e.getComponent() instanceof PageItem) ? (PageItem)e.getComponent() : null;
      _pagingComponent.setSelectedItem(item);
    }

    /**
     * A permanent focus loss clears the selection; a temporary loss, or one during a drag from
     * this row, keeps it, which setSelectedItem treats as a no-op.
     */
    public void focusLost(FocusEvent e)
    {
      PageItem item = null;

      if (e.isTemporary() || (_pagingComponent._dragComponent != null))
        item = _pagingComponent._selectedItem;

      _pagingComponent.setSelectedItem(item);
    }

    public void mousePressed(MouseEvent e)
    {
      if (e.getComponent() instanceof PageItem)
        _pagingComponent.setSelectedItem((PageItem)e.getComponent());
    }

    /**
     * A child reporting PROPERTY_SELECTION makes the row lay out and repaint again.
     */
    public void propertyChange(PropertyChangeEvent e)
    {
      String property = e.getPropertyName();

      if (PagingComponent.PROPERTY_SELECTION.equals(property))
      {
        _pagingComponent.revalidate();
        _pagingComponent.repaint();
      }
    }
  }

  /**
   * Same key printPage reads as the printer property for drawing items raised.
   */
  public static final Object PRINT_RAISED = "pagingComponent.printRaised";
  

  /**
   * Property fired by setSelectedItem; its old and new values are PageItems.
   */
  public static final String PROPERTY_SELECTION = "selectedIndex";
  private static final KeyStroke _KEY_STROKE_LEFT = 
    KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
  private static final KeyStroke _KEY_STROKE_RIGHT = 
    KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);

  /**
   * Client property key under which _addDragListener stores each JComponent's recognizer.
   */
  private static final String _DRAG_GESTURE_RECOGNIZER = 
    "oracle.bali.ewt.pivot.PagingComponent.DRAG_GESTURE_RECOGNIZER";

  /**
   * Action commands sent by the arrow-key bindings and checked in actionPerformed.
   */
  static final String COMMAND_LEFT  = "LEFT";
  static final String COMMAND_RIGHT = "RIGHT";

  // A PagingComponent should be at least this high
  static final int _MIN_HEIGHT = 30;

  // Extra horizontal spacing added to the preferred width
  private static final int _VINSETS = 5;

  // The width in pixels of the drop feedback bar
  private static final int _FEEDBACK_SIZE = 5;

  /**
   * Width in pixels of the band at each side of an item where isSwap chooses insertion instead of
   * swap.
   */
  private static final int _PIVOT_SIZE = 6;

  /**
   * -1 when there is no drop location; otherwise an insertion index from 0 to the child count, or
   * the index of the item to swap.
   */
  private int  _dropIndex = -1;
  private DragGestureListener    _draggy;
  private DropTargetListener     _droppy;
  private DropTarget             _dropTarget;
  private UIListener             _listener;

  /**
   * Item being dragged from this row, or null when no such drag is in progress.
   */
  private PageItem _dragComponent;
  private PageItem _selectedItem;
  private ListenerManager        _pivotListeners;

  /**
   * False until setSwapAllowed(true), so drops insert by default.
   */
  private boolean                _allowSwap;
  private boolean                _prefSizeSet;
  /**
   * True when the current drop location swaps instead of inserting.
   */
  private boolean                _swapping;
}
