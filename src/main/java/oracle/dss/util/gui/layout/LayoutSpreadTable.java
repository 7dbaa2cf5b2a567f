/*
 * Shows a one-row table whose column headers are the given strings, above an empty grid whose row
 * count follows the component's height. It lets the user drag a header item to insert it elsewhere
 * or to swap it with another item, and reports the result to registered PivotListeners as a
 * PivotEvent. setItems fills the column model, sets the grid's column count and sizes each column.
 * The inner drag-drop adapter listens on the column header and the grid and calls setDropLocation
 * on every drag move; the grid and header then paint an insertion bar or swap colours. On drop,
 * firePivotEvent or fireSwapEvent passes the event through processEvent to processPivotEvent.
 * cleanup detaches models and drop targets and must be the last call on the table.
 */
package oracle.dss.util.gui.layout;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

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
import oracle.bali.ewt.elaf.EWTPivotHeaderUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.NumericOneDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.pivot.PivotEvent;
import oracle.bali.ewt.pivot.PivotHeader;
import oracle.bali.ewt.pivot.PivotListener;
import oracle.bali.ewt.pivot.PivotTransfer;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.share.datatransfer.TransferUtils;
import oracle.bali.share.event.ListenerManager;

public class LayoutSpreadTable
  extends SpreadTable
  implements LayoutComponent
{
  /**
   * The drag adapter is built after setModels because its constructor attaches drop targets to the
   * column header and grid returned by getColumnHeader and getGrid. The row header starts with
   * zero rows; setBounds fills it in once the height is known.
   */
  public LayoutSpreadTable()
  {
    _columnHeaderDS = new ColumnDS(this);
    _gridDS = new EmptyDS(this);
    _rowHeaderDS = new NumericOneDModel(0);
    setModels(_gridDS, _columnHeaderDS, _rowHeaderDS);
    setRowHeaderWidth(25);
    _dragDrop = new TableDragDropAdapter(this);
    getGrid().setPreferredColumnsOnScreen(5);
  }

  /**
   * The table, column header and grid stop repainting while old items are removed, new ones
   * inserted and widths set, so no half-updated state is drawn. The finally block unfreezes them
   * even if a model call throws. The invalidate calls come after unfreezing so that layout is
   * recomputed for the new column count.
   */
  public void setItems(String[] items) {
    freezeRepaints();
    getColumnHeader().freezeRepaints();
    getGrid().freezeRepaints();
    try {
      int oldSize = _columnHeaderDS.getItemCount();
      _columnHeaderDS.removeItems(0, oldSize);
      _columnHeaderDS.addItems(0, items);

      // A null array gives the grid zero columns, keeping it in step with an empty header.
      int columns = items == null ? 0 : items.length;
      _gridDS.setColumnCount(columns);

      // Widths are set after the header model holds the new items, because _setSizes measures each
      // item through the header painter.
      _setSizes();
    } finally {
      unfreezeRepaints();
      getColumnHeader().unfreezeRepaints();
      getGrid().unfreezeRepaints();
    }
    invalidate();
    getGrid().invalidate();
    getColumnHeader().invalidate();
  }
  
  /**
   * Reads the string straight from the column model, so index must lie between 0 and the item
   * count minus one.
   */
  public String getItem(int index) {
    
    return _columnHeaderDS.getElement(index);
  }
  
  /**
   * Builds a fresh array on each call, so changing the result does not affect the table.
   */
  public String[] getItems() {
    String[] strings = new String[_columnHeaderDS.getItemCount()];
    for(int i = 0; i < _columnHeaderDS.getItemCount(); i++) {
      strings[i] = getItem(i);
    }
    return strings;
  }
  
  /**
   * The edge is passed with an item index to the layout's getCanPivot in _canPivot.
   */
  public int getEdge() {
    return m_edge;
  }
  
  public void setEdge(int edge) {
    m_edge = edge;
  }
  
  /**
   * Callers in this class treat -1 as no selected column.
   */
  public int getSelectedIndex() {
    return getColumnHeader().getSelection().getSingleItem();
  }
  
  /**
   * A vetoed deselect is ignored and leaves the current selection in place.
   */
  public void clearSelection() {
    Header columnHeader = getColumnHeader();
    try {
      columnHeader.deselectAll();
    } catch (PropertyVetoException e) {
    }
  }
  
  // setter
  public void setPopupManager(Layout.PopupManager popupManager) {
    _popupManager = popupManager;
  }
  
  // pivot events
  public synchronized void addPivotListener(PivotListener listener) {
    // The listener manager is created on first use. The synchronized methods keep concurrent adds
    // from creating two managers.
    if (_pivotListeners == null) {
      _pivotListeners = new ListenerManager();
    }
    _pivotListeners.addListener(listener);
  }
  public synchronized void removePivotListener(PivotListener listener) {
    if (_pivotListeners != null) {
      _pivotListeners.removeListener(listener);
    }
  }
  
  /**
   * Setting the models to null comes first, then the drop targets are released. After this the
   * model fields are null, so setItems or setBounds must not be called again.
   */
  public void cleanup() {
    setModels(null, null, null);
    _dragDrop.cleanup();
    _columnHeaderDS = null;
    _gridDS = null;
    _rowHeaderDS = null;
    _pivotListeners = null;
    _dragDrop = null;
  }

  // All we want to do here is set the correct number of rows on the fly.
  // That seems to be done best by following the height of the component.
  public void setBounds(int x, int y, int width, int height)
  {
    // The height is read before super.setBounds so that a change can be detected afterwards.
    int oldHeight = getHeight();
    super.setBounds(x, y, width, height);
    // Updating the row counts can lay the table out again and call setBounds from inside this
    // method. The flag makes that nested call return without recounting rows.
    if (_ignoreReshape)
      return;
    int newHeight = getHeight();
    if (newHeight == oldHeight)
      return;

    _ignoreReshape = true;
    try {
      // We put the height into the table.
      int rowHeight = getDefaultRowHeight();
      // Only whole rows are counted, using integer division: height 100 with row height 20 gives 5
      // rows, and height 95 gives 4. A row height of 0 yields 0 rows rather than a division by
      // zero.
      int rows = rowHeight == 0 ? 0 : newHeight/rowHeight;
      _gridDS.setRowCount(rows);
      // Keep the row header in step with the grid rows.
      int rowHeaderCount = _rowHeaderDS.getItemCount();
      // The numeric row header is rebuilt only when its count differs: all items are removed, then
      // rows items are added from index 0.
      if (rowHeaderCount != rows) {
        _rowHeaderDS.removeItems(0, rowHeaderCount);
        _rowHeaderDS.addItems(0, rows);
      }
    } finally {
      _ignoreReshape = false;
    }
  }

  /**
   * These factory overrides are how the table gets its custom row header, grid and column header
   * in place of the defaults.
   */
  public Header createRowHeader(OneDModel model) {
    return new RowHeader(this, model);
  }

  public Grid createGrid(TwoDModel model) {
    return new ExtendedGrid(this, model);
  }

  public Header createColumnHeader(OneDModel model) {
    return new ColumnHeader(this, model);
  }

  /**
   * The event is sent through processEvent, which reaches processEventImpl below.
   * processPivotEvent matches ID 2001 as a pivot and ID 2002 as a swap.
   */
  public void firePivotEvent(Object src, int srcIndex, Object dest, int destIndex) {
    processEvent(new PivotEvent(src, 2001, dest, srcIndex, destIndex));
  }

  public void fireSwapEvent(Object src, int srcIndex, Object dest, int destIndex) {
    processEvent(new PivotEvent(src, 2002, dest, srcIndex, destIndex));
  }


  /**
   * The table itself never takes focus; requestFocus hands it to the column header, which holds
   * the keyboard bindings and selection.
   */
  public boolean isFocusTraversable() {
    return false;
  }

  public void requestFocus() {
    getColumnHeader().requestFocus();
  }

  /**
   * With no columns and a parent, the canvas is the parent's size with one pixel less width, so
   * the empty table fills the parent. For example, a 300x200 parent gives 299x200.
   */
  public Dimension layoutCanvas()
  {
    if (getGrid().getColumnCount() == 0) {
      if (getParent() != null) {
        // HAS PARENT CONTAINER
        Dimension dim = getParent().getSize();
        dim.width = dim.width - 1;
        return dim;
      }
    }
    return super.layoutCanvas();
  }

  protected void processEventImpl(AWTEvent evt) {
    if (evt instanceof PivotEvent) {
      processPivotEvent((PivotEvent)evt);
    } else {
      super.processEventImpl(evt);
    }
  }

  /**
   * Nothing happens without listeners, and event IDs other than 2001 and 2002 are ignored.
   */
  protected void processPivotEvent(PivotEvent e) {
    if (_pivotListeners == null) return;
    Enumeration listeners = _pivotListeners.getListeners();
    if (listeners == null) return;

    switch (e.getID()) {
      case 2001: // pivot
        while (listeners.hasMoreElements()) {
          PivotListener l = (PivotListener)listeners.nextElement();
          l.pivot(e);
        }
        break;
      case 2002: // swap
        while (listeners.hasMoreElements()) {
          PivotListener l = (PivotListener)listeners.nextElement();
          l.swap(e);
        }
        break;
    }
  }
  /**
   * The grid and header are scrolled together so the columns stay aligned with their headers.
   */
  void scrollColumnIntoView(int index)
  {
    ((ExtendedGrid)getGrid()).scrollColumnIntoView(index);
    ((ColumnHeader)getColumnHeader()).scrollItemIntoView(index);
  }

  /**
   * Records which item this table is dragging, or -1 once the drag ends. setDropLocation compares
   * against this value to hide drops that would not move the item.
   */
  void setDragItem(int dragIndex)
  {
    _dragIndex = dragIndex;
    repaint();
  }

  /**
   * Updates the swap highlight and the stored drop index, then repaints the header and grid.
   * Example while dragging item 2 in insert mode: a drop index of 2 or 3 would leave the item
   * where it is, so it becomes -1 and no bar is shown; an index of 4 is kept. In swap mode,
   * dropping on item 2 itself also stores -1.
   */
  void setDropLocation(int dropIndex, boolean isSwap) {


    // Nothing changes unless the index or the mode differs from the last call, which avoids
    // repainting on every dragOver.
    if ((_dropIndex != dropIndex) || (_swapping != isSwap)) {

      // Only a swap onto a real item other than the dragged one is highlighted; otherwise -1
      // clears every highlight.
      int swappingIndex = !isSwap ? -1 : (dropIndex == -1 ? -1 : (dropIndex == _dragIndex ? -1 : dropIndex));

      ((ColumnHeader)getColumnHeader()).setSwapItem(swappingIndex);

      _swapping = isSwap;

      // The index is stored as given when there is no drop, when the drag did not start in this
      // table, or when swapping onto a different item.
      if ((dropIndex == -1) || (_dragIndex == -1) || (_swapping && (_dragIndex != dropIndex)))
        _dropIndex = dropIndex;
      else {
        if (_dragIndex != -1 && ((_dragIndex == dropIndex) || (_dragIndex == dropIndex-1))) {
          dropIndex = -1;
        }
        _dropIndex = dropIndex;
      }

      // Repaint the header
      getColumnHeader().repaint();
      getGrid().repaint();
    }
  }
  
  int getElementCount() {
    return _columnHeaderDS.getItemCount();
  }

  /**
   * In swap mode no bar is drawn, because the target is shown by the header colours set in
   * setSwapItem.
   */
  void paintDropFeedback(Graphics g)
  {
    if (_swapping)
      return;
    Rectangle bnds = getInnerBounds();
    Dimension cnvsSize = getColumnHeader().getCanvasSize();

    boolean leftToRight = getActualReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT;
    
    Color fg = g.getColor();
    g.setColor(Color.black);

    // Find the drop location
    int dropX = 0;

    // The bar sits at the left edge of the item at _dropIndex, or at the right edge of the last
    // item when _dropIndex equals the count. For items at 0 (width 50) and 50 (width 60), index 2
    // gives 110, which centring moves to 108. Any other index leaves dropX at 0.
    int elementCount = getElementCount();
    if (_dropIndex < elementCount)
      dropX = getColumnHeader().getItemPosition(_dropIndex);
    else if ((_dropIndex == elementCount) && (elementCount != 0))
      dropX = getColumnHeader().getItemPosition(_dropIndex-1) +
              getColumnHeader().getItemSize(_dropIndex-1);

    // Given the feedback size, make sure we stay within the
    // bounds of the table.
    dropX = dropX - _DROP_FEEDBACK_SIZE/2;

    // The bar is clamped to the inner bounds after shifting them by the canvas origin. The left
    // check keeps it from starting before the visible area, and the right check keeps all four
    // pixels inside the width.
    if ((dropX < bnds.x-getCanvasOriginX()))
      dropX = bnds.x-getCanvasOriginX();

    if ((dropX+_DROP_FEEDBACK_SIZE) > (bnds.width-getCanvasOriginX()))
      dropX = bnds.width-getCanvasOriginX() - _DROP_FEEDBACK_SIZE;

    if (leftToRight) {
      g.fillRect(dropX, 0, _DROP_FEEDBACK_SIZE, bnds.height);
    }
    else {
      g.fillRect(dropX, 0, _DROP_FEEDBACK_SIZE, bnds.height);
    }

    // Restore colors
    if (fg != null)
      g.setColor(fg);
  }

  /**
   * A point counts as a swap only when it is over a pivotable item and at least _PIVOT_SIZE pixels
   * inside both of that item's edges; points nearer an edge mean insert. For an item at 100 with
   * width 60, x from 110 to 150 inclusive is a swap.
   */
  protected boolean isSwap(Point p) {

    Header header = getColumnHeader();
    boolean swapState = false;

    int item = header.getItemAt(p.x, p.y);
    if (item == -1)
      return false;

    if (!_canPivot(item))
      return false;

    int itemLeft = header.getItemPosition(item);
    int itemWidth = header.getItemSize(item);

    if (p.x < itemLeft+_PIVOT_SIZE)
      return false;
    if (p.x > itemLeft+itemWidth-_PIVOT_SIZE)
      return false;

    swapState = true;

    return swapState;
  }

  /**
   * A grid model that holds no data, only row and column counts. Growth fires 2001 for columns or
   * 2004 for rows, and shrinking fires 2002 or 2005. Each event is at index 0 with the size of the
   * change; for example, going from 3 to 5 columns fires 2001 with 0 and 2.
   */
  private static class EmptyDS extends AbstractTwoDModel
  {
    private EmptyDS(LayoutSpreadTable table)
    {
      _table = table;
    }

    public void setColumnCount(int columns)
    {
      int delta = columns - _columnCount;
      _columnCount = columns;
      if (delta > 0)
        fireModelEvent(2001, 0, delta);
      else if (delta < 0)
        fireModelEvent(2002, 0, -delta);
    }

    public int getColumnCount()
    {
      return _columnCount;
    }

    public void setRowCount(int rows)
    {
      int delta = rows - _rowCount;
      _rowCount = rows;
      if (delta > 0)
        fireModelEvent(2004, 0, delta);
      else if (delta < 0)
        fireModelEvent(2005, 0, -delta);
    }

    public int getRowCount()
    {
      return _rowCount;
    }

    /**
     * Every cell reads as null, and writes are discarded, because the grid is just blank space
     * under the headers.
     */
    public Object getData(int row, int column)
    {
      return null;
    }

    public void setData(int row, int column, Object data)
    {
    }

    private int _columnCount;
    private int _rowCount;

    private final LayoutSpreadTable _table;
  }


  /**
   * An array model for the header strings. getData goes through getElement, so every stored item
   * must be a String or the cast fails.
   */
  private static class ColumnDS extends ArrayOneDModel
  {
    public ColumnDS(LayoutSpreadTable table)
    {
      super(0);
      _table = table;
    }

    public String getElement(int index)
    {
      return (String)super.getData(index);
    }

    public Object getData(int index)
    {
      return getElement(index);
    }
    
    private final LayoutSpreadTable _table;
  }

  protected void setLayoutPanel(Layout layout)
  {
    m_layout = layout;
  }
  protected Layout getLayoutPanel()
  {
    return m_layout;
  }

  /**
   * Every item can be pivoted when no layout is set. With a layout, a getCanPivot result of 0 for
   * this edge and item blocks it.
   */
  private boolean _canPivot(int item)
  {
    boolean canPivot = true;
    if (m_layout != null) {
      final int LAYOUT_CAN_DROP=0;
      if (m_layout.getCanPivot(getEdge(), item) == LAYOUT_CAN_DROP)
        canPivot = false;
    }
    return canPivot;
  }

  // Returns -1 if there are no items before here to pivot with.
  private int _getPrevPivotableIndex(int index)
  {
    int idx = -1;
    for (int i = index; i >= 0; i--)
      if (_canPivot(i))
        return i;
    return idx;
  }

  /**
   * Each column gets the header painter's preferred width plus the left and right border insets,
   * the appearance insets and 4 pixels. For example, borders 2+2, insets 3+3 and text 80 give 94.
   */
  private void _setSizes()
  {
    Header header = getColumnHeader();
    Painter painter = header.getDefaultPainter();
    ImmInsets border = header.getHeaderItemBorderPainter().getInsets(getPaintContext());
    ImmInsets insets = header.getAppearance().getInsets();
    int extra = border.left + border.right + insets.left + insets.right + 4;
    int count = _columnHeaderDS.getItemCount();
    for (int i = 0; i < count; i++) {
      setColumnWidth(i, extra + painter.getPreferredSize(header.getItemPaintContext(i)).width);
    }
  }

  /**
   * A row header with fixed items and no selection manager, so its rows cannot be moved, resized
   * or selected.
   */
  private static class RowHeader extends Header
  {
    public RowHeader(LayoutSpreadTable table, OneDModel model)
    {
      super(model, 1);
      _table = table;
      setCanMoveItems(false);
      setCanResizeItems(false);
      setHeaderSelectionManager(null);
    }

    /**
     * Zero insets give the header no autoscroll margin at its edges during a drag.
     */
    public Insets getAutoscrollInsets()
    {
      return new Insets(0, 0, 0, 0);
    }

    /**
     * Only that bit is cleared; every other paint-state bit is kept.
     */
    protected int getItemPaintState(int paintState, int index)
    {
      // Never paint row header items as selected
      paintState &= ~2;
      return paintState;
    }
    
    private final LayoutSpreadTable _table;
  }

  /**
   * A grid without a selection manager. It passes focus on to the table, which passes it to the
   * column header, and draws the drop bar over its cells.
   */
  private static class ExtendedGrid extends Grid
  {
    public ExtendedGrid(LayoutSpreadTable table, TwoDModel gridmodel)
    {
      super(gridmodel);
      setGridSelectionManager(null);
      _table = table;
    }

    /**
     * Same empty-table sizing as the table's own layoutCanvas: with no columns it fills the parent
     * less one pixel of width.
     */
    public Dimension layoutCanvas() 
    {
      if (getColumnCount() == 0) {
        if (getParent() != null) {
          // HAS PARENT CONTAINER
          Dimension dim = getParent().getSize();
          dim.width = dim.width - 1;
          return dim;
        }
      }
      return super.layoutCanvas();
    }

    public Insets getAutoscrollInsets()
    {
      return new Insets(0, 0, 0, 0);
    }

    public boolean isFocusTraversable() {
      return false;
    }

    public void requestFocus() {
      _table.requestFocus();
    }

    public void scrollColumnIntoView(int index)
    {
      super.scrollColumnIntoView(index);
    }

    /**
     * The bar is painted after the cells so it is drawn on top of them.
     */
    public void paintCanvasInterior(Graphics g)
    {
      super.paintCanvasInterior(g);
      if (_table._dropIndex != -1)
        _table.paintDropFeedback(g);
    }


    private final LayoutSpreadTable _table;
  }

  /**
   * The column header that holds keyboard navigation, single selection, popups and swap
   * highlighting. Its appearance colours are saved in the constructor so setSwapItem can restore
   * items that are no longer highlighted.
   */
  private static class ColumnHeader extends Header
    implements ActionListener
  {

    public ColumnHeader(LayoutSpreadTable table, OneDModel model)
    {
      super(model, 0);
      _table = table;

      COMMAND_LEFT  = "LEFT";
      COMMAND_RIGHT = "RIGHT";
      COMMAND_POPUP = "SHOW_POPUP";


      // Focus events are enabled so processFocusEvent receives them and can keep the selection in
      // step with focus.
      enableEvents(AWTEvent.FOCUS_EVENT_MASK);

      setDrawSelected(true);

      setCanMoveItems(false);
      setCanResizeItems(false);
      Appearance appearance = getAppearance();
      appearance.setHorizontalJustify(3);
      appearance.setVerticalJustify(1);
      setAppearance(appearance);
      // The selection manager is built with the value 1, and getSelectedIndex reads a single
      // selected item.
      setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));

      _foreColor = appearance.getForeground();
      _selForeColor = appearance.getSelectForeground();
      _backColor = appearance.getBackground();
      _selBackColor = appearance.getSelectBackground();

      _registerKeyStrokes();
    }

    /**
     * An empty header stretches to the parent's width less one pixel, keeping its preferred
     * height.
     */
    protected Dimension layoutCanvas() 
    {
      if (getItemCount() == 0) {
        if (getParent() != null) {
          // HAS PARENT CONTAINER
          Dimension dim = getParent().getSize();
          return new Dimension(dim.width - 1, 
                               getPreferredHeaderSize());
        }
      }
      return super.layoutCanvas();
    }

    public void paintCanvasInterior(Graphics g)
    {
      super.paintCanvasInterior(g);

      if (_table._dropIndex != -1)
        _table.paintDropFeedback(g);
    }      

    /**
     * Walks every item: the one at itemIndex gets the pivot header's swap colours for both plain
     * and selected states, and all others get the saved colours back. An index of -1 restores
     * every item.
     */
    void setSwapItem(int itemIndex) {
      Appearance appearance;
      for (int i = 0; i < getItemCount(); i++) {
        appearance = super.getItemAppearance(i);
        if (i == itemIndex) {
          PivotHeader swapHeader = new PivotHeader();
          EWTPivotHeaderUI headerUI = swapHeader.getPivotHeaderUI();
          Color fg = headerUI.getSwapForegroundColor(swapHeader, appearance);
          appearance.setForeground(fg);
          appearance.setSelectForeground(fg);
          Color bg = headerUI.getSwapBackgroundColor(swapHeader, appearance);
          appearance.setBackground(bg);
          appearance.setSelectBackground(bg);
        }
        else {
          appearance.setForeground(_foreColor);
          appearance.setSelectForeground(_selForeColor);
          appearance.setBackground(_backColor);
          appearance.setSelectBackground(_selBackColor);
        }
        setItemAppearance(i, appearance);
      }
    }

    public boolean isFocusTraversable()
    {
      // The focus goes on the column header because that's
      // what scrolls to ensure a good viewport.  If there are
      // no columns, no focus.
      return (_table.getElementCount() != 0);
    }

    public Insets getAutoscrollInsets()
    {
      return new Insets(0, 0, 0, 0);
    }

    /**
     * Does nothing with no items. Left and right move the selection by one and clamp it to the
     * ends; with no selection (-1), left gives 0 and right gives 0. With 4 items and 3 selected,
     * right stays at 3. Shift+F10 opens the popup under the selected item, at its left edge and
     * the header's preferred height.
     */
    public void actionPerformed(ActionEvent evt)
    {
      int elelen = _table.getElementCount();
      if (elelen == 0)
        return;

      if (COMMAND_LEFT.equals(evt.getActionCommand())) {
        int index = _table.getSelectedIndex() - 1;
        if (index < 0)
          index = 0;
        setSelectedIndex(index);
        _table.scrollColumnIntoView(index);
      }
      else if (COMMAND_RIGHT.equals(evt.getActionCommand())) {
        int index = _table.getSelectedIndex() + 1;
        if (index > elelen - 1) {
          index = elelen - 1;
        }
        setSelectedIndex(index);
        _table.scrollColumnIntoView(index);
      }
      else if (COMMAND_POPUP.equals(evt.getActionCommand())) {
        int index = _table.getSelectedIndex();
        if ((index > -1) && (index < _table.getElementCount())) {
          String value = (String)getModel().getData(index);
          Point p = new Point();
          p.x = getItemPosition(index);
          p.y = getPreferredHeaderSize();
          if (_table._popupManager != null) {
            _table._popupManager.createPopup(_table, value, this, p);
          }
        }
      }
    }

    public void scrollItemIntoView(int index)
    {
      super.scrollItemIntoView(index);
    }

    /**
     * Gaining focus keeps the current selection or selects item 0 if none. A permanent loss clears
     * the selection, while a temporary loss keeps it.
     */
    protected void processFocusEvent(FocusEvent evt)
    {
      super.processFocusEvent(evt);
      int selectedIndex = -1;
      switch (evt.getID()) {
        case FocusEvent.FOCUS_GAINED:
          selectedIndex = _table.getSelectedIndex();
          if ((selectedIndex == -1) &&(_table.getElementCount() != 0))
            selectedIndex = 0;
          break;
        case FocusEvent.FOCUS_LOST:
          // If we lost focus temporarily, keep the current selection
          if (evt.isTemporary()) {
            selectedIndex = _table.getSelectedIndex();
          }
          else
            selectedIndex = -1;
          break;
      }
      setSelectedIndex(selectedIndex);
    }

    /**
     * A right-button press on an item opens the popup at the mouse point and is consumed, so it
     * never reaches the base header. Other presses give the header focus first. With no items,
     * every event goes straight to the base handler.
     */
    protected void processMouseEvent(MouseEvent evt)
    {
      if (evt.getID() == MouseEvent.MOUSE_PRESSED && _table.getElementCount() != 0) {
        if (SwingUtilities.isRightMouseButton(evt)) {
          evt.consume();
          // create the dropdown list = right mouse button press
          String value;
          int item = getItemAt(evt.getX(), evt.getY());
          if (item == -1)
            return;
          value = (String)getModel().getData(item);
          Point p = new Point(evt.getX(), evt.getY());
          if (_table._popupManager != null) {
            _table._popupManager.createPopup(_table, value, this, p);
          }
          return;
        }
        else {
          super.requestFocus();
        }
      }
      super.processMouseEvent(evt);
    }

    /**
     * Selection goes through the table's column header, which is this header, and any veto is
     * ignored.
     */
    void setSelectedIndex(int index)
    {
      if (index == -1) {
        try { _table.getColumnHeader().deselectAll(); }
        catch (PropertyVetoException ve) { }
      }
      else {
        try { _table.getColumnHeader().setSelection(new OneDSelection(index)); }
        catch (PropertyVetoException ve) { }
      }
    }

    /**
     * The keys are bound WHEN_FOCUSED, so they act only while this header has focus.
     */
    private void _registerKeyStrokes()
    {
      registerKeyboardAction(this, COMMAND_LEFT, KeyStroke.getKeyStroke(KeyEvent.VK_LEFT,0),JComponent.WHEN_FOCUSED);
      registerKeyboardAction(this, COMMAND_RIGHT, KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), JComponent.WHEN_FOCUSED);
      registerKeyboardAction(this, COMMAND_POPUP, KeyStroke.getKeyStroke(KeyEvent.VK_F10, KeyEvent.SHIFT_MASK), JComponent.WHEN_FOCUSED);
    }

    private Color _foreColor;
    private Color _selForeColor;
    private Color _backColor;
    private Color _selBackColor;
    private final String COMMAND_LEFT;
    private final String COMMAND_RIGHT;
    private final String COMMAND_POPUP;
    private final LayoutSpreadTable _table;
  }

  /**
   * One object serves as the drag-gesture listener and drag source for the column header, and as
   * the drop listener for both the header and the grid. As an inner class it calls the enclosing
   * table's _canPivot directly.
   */
  private class TableDragDropAdapter
    implements DropTargetListener, DragSourceListener, DragGestureListener
  {

    public TableDragDropAdapter(LayoutSpreadTable table)
    {
      m_table = table;
      Header header = m_table.getColumnHeader();
      // Drags start only from the column header and ask for a move action.
      _recognizer = DragSource.getDefaultDragSource().
                    createDefaultDragGestureRecognizer(header, DnDConstants.ACTION_MOVE, this);

      _headerTarget = new DropTarget(header, this);
      _gridTarget = new DropTarget(m_table.getGrid(), this);
    }

    /**
     * The drop targets are disabled and detached from their components, and this listener is
     * removed from the recognizer, before the references are dropped.
     */
    public void cleanup() {
      _headerTarget.setActive(false);
      _headerTarget.setComponent(null);
      _gridTarget.setActive(false);
      _gridTarget.setComponent(null);
      _recognizer.removeDragGestureListener(this);
      _recognizer = null;
      _headerTarget = null;
      _gridTarget = null;
      m_table = null;
    }
    // DropTargetListener

    public void dragEnter(DropTargetDragEvent dtde)
    {
    }

    /**
     * A drag is rejected if the table is disabled or the drag offers no pivot flavor. Otherwise
     * the mode and index are recomputed on every move, and setDropLocation decides whether to
     * repaint.
     */
    public void dragOver(DropTargetDragEvent dtde)
    {
      if (!_acceptDrag(dtde)) {
        dtde.rejectDrag();
        return;
      }
      // Figure out the index and the repaint
      boolean isSwap = _isSwap(dtde.getLocation());
      int dropIndex = _getIndex(dtde.getLocation(), isSwap);
      _setDropLocation(dropIndex,isSwap);
    }

    public void dragScroll(DropTargetDragEvent dtde)
    {
    }

    /**
     * Leaving the table clears the bar and the swap highlight.
     */
    public void dragExit(DropTargetEvent dte)
    {
      _setDropLocation(-1, false);
    }

    public void dropActionChanged(DropTargetDragEvent dtde)
    {
    }

    /**
     * Feedback is cleared before any event fires. If the transfer data cannot be read, nothing is
     * fired and the drop is reported as failed.
     */
    public void drop(DropTargetDropEvent dtde)
    {
      dtde.acceptDrop(DnDConstants.ACTION_COPY);

      _setDropLocation(-1, false);

      // Fire an event!
      Transferable xfer = dtde.getTransferable();
      // We should only get pivot-transfers.
      Object source = null;
      Object dest = null;
      Object transferData = null;
      try
      {
        transferData = xfer.getTransferData(PivotTransfer.DATA_FLAVOR);
      } catch (UnsupportedFlavorException ex1)
      {
        transferData = null;
      } catch (IOException ex1)
      {
        transferData = null;
      }
      if (transferData != null && transferData instanceof PivotTransfer) {
        PivotTransfer pt = (PivotTransfer)transferData;
        // Now get the source and destination.
        boolean isSwap = _isSwap(dtde.getLocation());
        int destIndex = _getIndex(dtde.getLocation(), isSwap);
        // In insert mode _getIndex never returns -1, so this check matters for swaps onto a point
        // not over any item.
        if (destIndex != -1) { // Otherwise there isn't a valid drop location.
          source = pt.getSource();
          int srcIndex = pt.getIndex();

          // If we are doing an insert (not a swap), then we need to normalize
          // the result so it stays as expected: an item dropped after its
          // own position lands one index earlier once it has been removed.
          // -- Consider we might be dealing with different tables -- so only
          // do this normalization if the tables are the same.
          dest = m_table;
          // Only inserts within the same table are shifted. Dragging item 1 to index 4 fires 3,
          // because index 4 moves down once item 1 is removed. Dragging item 4 to index 1 fires 1
          // unchanged.
          int index = destIndex;
          if (!isSwap) {
            if ((source == dest) && (index > srcIndex))
              index--;
          }

          // Now that we have source info, we can fire the pivotevent.
          if (!isSwap)
            m_table.firePivotEvent(source, srcIndex, dest, index);
          else
            m_table.fireSwapEvent(source, srcIndex, dest, index);

        }
      }
      // The drop counts as complete whenever data was read, even if no event fired.
      dtde.dropComplete(transferData != null);
    }

    // DragGestureListener

    public void dragGestureRecognized(DragGestureEvent dge) {
      // Drags are ignored on an empty header, off any item, or on an item that cannot be pivoted.
      Header header = m_table.getColumnHeader();
      Point mp;
      int index;

      if (m_table.getElementCount() == 0) return;

      // Now what are we dragging?
      mp = dge.getDragOrigin();
      index = header.getItemAt(mp.x, mp.y);
      if (index == -1)
        return;

      if (!_canPivot(index))
        return;

      // Get x, y from origin relative to selected item
      mp.x = 5;
      mp.y -= header.getItemPosition(index);
      mp.y = -mp.y;

      Image transferImage = null;
      // The drag item is recorded before startDrag so that setDropLocation can recognise drops
      // next to the item's own position. No drag image is supplied.
      m_table.setDragItem(index);
      dge.startDrag(null, transferImage, mp,
                    PivotTransfer.createTransferable(m_table, index), this);
    }


    // DragSourceListener

    public void dragEnter(DragSourceDragEvent dsde)
    {
    }

    public void dragOver(DragSourceDragEvent dsde)
    {
    }

    public void dropActionChanged(DragSourceDragEvent dsde)
    {
    }

    public void dragExit(DragSourceEvent dse)
    {
    }

    public void dragDropEnd(DragSourceDropEvent dsde)
    {
      // Resets the drag item whether or not the drop succeeded.
      m_table.setDragItem(-1);
    }

    /**
     * A flavor counts as accepted when TransferUtils reports that it supports the pivot flavor.
     */
    private boolean _acceptDrag(DropTargetDragEvent dtde) {
      if (!m_table.isEnabled()) return false;

      // If there is pivot stuff then it's good
      DataFlavor[] flavors = dtde.getCurrentDataFlavors();
      if (flavors == null)
        return false;

      for(int i = 0; i < flavors.length; i++) {
        if (TransferUtils.supportsDataFlavor(flavors[i], PivotTransfer.DATA_FLAVOR))
          return true;
      }
      return false;
    }

    void _setDropLocation(int index, boolean isSwap) {
      m_table.setDropLocation(index, isSwap);
    }
    boolean _isSwap(Point mousePoint) {
      return m_table.isSwap(mousePoint);
    }

    /**
     * Turns a mouse point into a target index. In swap mode it returns the item under the point,
     * or -1. In insert mode, a point past the end gives one after the last pivotable item, and any
     * other point off an item gives 0. Over an item, the nearest pivotable item at or before it is
     * used, plus one if the point is in its right half. For items at 0 (width 50) and 50 (width
     * 60), x=90 gives 2; with item 1 blocked, x=90 gives 1.
     */
    private int _getIndex(Point mousePoint, boolean isSwap) {
      int index=-1;

      Header header = m_table.getColumnHeader();
      boolean leftToRight = m_table.getActualReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT;

      // Make mousePoint location according to this header canvas coordinates
      Point p = header.convertOuterToCanvas(mousePoint.x, mousePoint.y);

      index = header.getItemAt(p.x, p.y);
      if (!isSwap) {
        if(index == -1) {
          // mouse is between the columns
          int nItems = header.getItemCount();

          // The total size of all items is the right edge of the last column in canvas
          // coordinates.
          int nWidth = header.getGeometryManager().getTotalSize();

          // check if the mouse is on the right side of
          // header or on the left side of header
          if(p.x > nWidth && nItems != 0) {
            // mouse is on the right side of header
            // set index to + 1 of the last pivotable column
            index = _getPrevPivotableIndex(nItems - 1) + 1;
          }
          else {
            // mouse is on the left side of header
            // header is empty, insert the object as
            // a first column
            index = 0;
          }
        }
        else {
          // mouse is over a column btw [0..nitems), if we are not dropping
          // then just figure out where it is.
          index = _getPrevPivotableIndex(index);
          if (index == -1)
            index = 0;
          else {
            int itemPos  = header.getItemPosition(index);
            int itemSize = header.getItemSize(index);
            if (leftToRight) {
              if (p.x > ((itemPos + (itemSize / 2))))
                index++;
            }
            else {
              if (p.x > ((itemPos + (itemSize / 2))))
                index++;
            }
          }
        }
      }
      return index;
    }

    LayoutSpreadTable m_table;
    DropTarget _headerTarget;
    DropTarget _gridTarget;
    DragGestureRecognizer _recognizer;
  }

  /**
   * The drop bar is 4 pixels wide, and the swap zone keeps 10 pixels clear of each item edge.
   */
  private final int _DROP_FEEDBACK_SIZE = 4;
  private final int _PIVOT_SIZE = 10;
  private final int _ROW_HEADER_WIDTH = 25;

  private ColumnDS _columnHeaderDS;
  private EmptyDS _gridDS;
  private NumericOneDModel _rowHeaderDS;
  private TableDragDropAdapter _dragDrop;
  private Layout.PopupManager _popupManager;
  private int m_edge;

  // Drop indicators
  int _dragIndex = -1;  // Index of item being dragged, -1 if none.
  /**
   * Read by paintDropFeedback and by the paint methods of the grid and header, which draw the bar
   * only when it is not -1.
   */
  int _dropIndex = -1;  // Index where item will be dropped, -1 if invalid.

  // Listeners
  private ListenerManager _pivotListeners;

  // Flag for not changing data while gettin resize events
  private boolean _ignoreReshape;

  /**
   * True while the current drag is over the middle of an item, which suppresses the insertion bar.
   */
  private boolean _swapping;

  /**
   * Consulted by _canPivot with the edge; when null, every item can be pivoted.
   */
  private Layout m_layout;
}
