package oracle.dss.util.gui.layout;

import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;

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
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.pivot.PivotHeader;
import oracle.bali.ewt.pivot.PivotTransfer;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;

/**
 * The base of the column and row headers of a Crosstab: a PivotHeader whose grid shows the
 * layers of one edge, one row (column header) or one column (row header) each. The user
 * selects a layer, drags it to another place of the crosstab, opens the pivot menu on it with
 * the right mouse button, or double clicks it to move it to the data points.
 */
abstract class CrosstabHeader
  extends PivotHeader
  implements LayoutComponent
{
  /**
   * @param crosstab the crosstab of the header
   * @param edge 0 for the column edge, 1 for the row edge; also the header's orientation
   */
  CrosstabHeader(Crosstab crosstab, int edge)
  {
    // The model comes later, from setItems.
    super(null, edge);
    _crosstab = crosstab;
    // The layer selectors beside the column layers and above the row layers are equally
    // thick, so that the data points line up with both.
    setRowHeaderWidth(_SELECTOR_SIZE);
    setColumnHeaderHeight(_SELECTOR_SIZE);
    // _listener is set by its field initializer, which runs after super and before this body, so
    // it exists here.
    addPropertyChangeListener(_listener);
    getGrid().addMouseListener(_listener);
    // This is created after super because it attaches to getGrid.
    _dragDrop = new DragDropAdapter();
  }

  /**
   * Shows the layers; a row header sizes each column to its layer's text.
   */
  public void setItems(String[] items)
  {
    // Null items give an empty header.
    int count = (items == null) ? 0 : items.length;
    boolean rows = (getOrientation() == 0);
    // The column header keeps item i at (0, i), the row header at (i, 0); getItems reads them back
    // the same way.
    ArrayTwoDModel model = rows ? new ArrayTwoDModel(1, count) : new ArrayTwoDModel(count, 1);
    for (int i = 0; i < count; i++)
      model.setData(rows ? 0 : i, rows ? i : 0, items[i]);
    setModel(model);

    // Only a row header sizes columns: a 52 pixel text gets a 60 pixel column.
    for (int i = 0; !rows && i < count; i++)
      setColumnWidth(i, _MARGIN + getFontMetrics(
        getGrid().getCellPaintContext(i, 0).getPaintFont()).stringWidth(items[i]));
  }

  /**
   * Returns the layers shown, in order.
   */
  public String[] getItems()
  {
    String[] items = new String[getItemCount()];
    for (int i = 0; i < items.length; i++)
      items[i] = (String)((getOrientation() == 0) ? getModel().getData(0, i)
                                                  : getModel().getData(i, 0));
    return items;
  }

  /**
   * Returns the number of layers shown.
   */
  public int getItemCount()
  {
    return (getOrientation() == 0) ? getModel().getRowCount() : getModel().getColumnCount();
  }

  /**
   * Returns the edge of the header: 0 for the column edge, 1 for the row edge.
   */
  public int getEdge()
  {
    return getOrientation();
  }

  /**
   * Returns the selected layer, or -1.
   */
  public int getSelectedIndex()
  {
    Cell cell = getGrid().getSelection().getSingleCell();
    if (cell == null)
      return -1;
    // This returns the row for the column header and the column for the row header, matching where
    // setItems put the layers.
    return (getOrientation() == 0) ? cell.row : cell.column;
  }

  /**
   * Clears the selection; a veto leaves it as it was.
   */
  public void clearSelection()
  {
    try
    {
      getGrid().deselectAll();
    }
    catch (PropertyVetoException e)
    {
    }
  }

  /**
   * Sets the manager of the pivot menu.
   */
  public void setPopupManager(Layout.PopupManager popupManager)
  {
    _popupManager = popupManager;
  }

  /**
   * Lets go of the listeners, the drag and drop and the model; the header must not be used
   * afterwards.
   */
  public void cleanup()
  {
    // The listeners and drag and drop are removed before _crosstab is cleared, so no event reaches
    // a listener with a null crosstab.
    _dragDrop.cleanup();
    removePropertyChangeListener(_listener);
    getGrid().removeMouseListener(_listener);
    setModel(null);
    _crosstab = null;
  }

  // Tells the crosstab of selections and opens the pivot menu or moves a layer on clicks
  private class Listener extends MouseAdapter implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent evt)
    {
      // Empty selections, such as those left by clearSelection, do not notify the crosstab.
      if ("selection".equals(evt.getPropertyName()) &&
          !TwoDSelection.getEmptySelection().equals(evt.getNewValue()))
      {
        if (getOrientation() == 0)
          _crosstab.columnSelectionChanged();
        else
          _crosstab.rowSelectionChanged();
      }
    }

    public void mousePressed(MouseEvent evt)
    {
      int index = getDragIndex(evt.getPoint(), false);
      // The menu opens only over a layer and with a manager set. The press is consumed so others
      // do not act on it.
      if (SwingUtilities.isRightMouseButton(evt) && index != -1 && _popupManager != null)
      {
        evt.consume();
        _popupManager.createPopup(CrosstabHeader.this, getItems()[index], getGrid(),
                                  evt.getPoint());
      }
    }

    public void mouseClicked(MouseEvent evt)
    {
      int index = getDragIndex(evt.getPoint(), false);
      if (SwingUtilities.isLeftMouseButton(evt) && evt.getClickCount() == 2 && index != -1)
        _crosstab.axisItemToDataPoint(CrosstabHeader.this, index);
    }
  }

  // Drags layers from the grid and takes the layers dropped on it
  private class DragDropAdapter
    implements DragGestureListener, DragSourceListener, DropTargetListener
  {
    DragDropAdapter()
    {
      _recognizer = DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
        getGrid(), DnDConstants.ACTION_MOVE, this);
      _target = new DropTarget(getGrid(), this);
    }

    void cleanup()
    {
      _target.setActive(false);
      _target.setComponent(null);
      _recognizer.removeDragGestureListener(this);
    }

    public void dragGestureRecognized(DragGestureEvent e)
    {
      Point origin = e.getDragOrigin();
      int index = getDragIndex(origin, false);
      if (index == -1)
        return;
      // This marks the dragged layer until dragDropEnd clears it with -1, whether or not a drop
      // took place.
      setDragItem(index);
      e.startDrag(null, null, origin,
                  PivotTransfer.createTransferable(CrosstabHeader.this, index), this);
    }

    public void dragDropEnd(DragSourceDropEvent e)
    {
      setDragItem(-1);
    }

    public void dragOver(DropTargetDragEvent e)
    {
      // Only PivotTransfer data is accepted, and the drop marker follows the pointer.
      if (e.isDataFlavorSupported(PivotTransfer.DATA_FLAVOR))
        setDropLocation(getDropIndex(e.getLocation(), false, false), false);
      else
        e.rejectDrag();
    }

    public void dragExit(DropTargetEvent e)
    {
      setDropLocation(-1, false);
    }

    public void drop(DropTargetDropEvent e)
    {
      e.acceptDrop(DnDConstants.ACTION_COPY);
      setDropLocation(-1, false);
      PivotTransfer transfer = null;
      try
      {
        // Any failure leaves transfer null. The drop is then reported as not completed and no
        // pivot is fired.
        transfer = (PivotTransfer)e.getTransferable().getTransferData(PivotTransfer.DATA_FLAVOR);
      }
      catch (Exception ex)
      {
      }
      if (transfer != null)
      {
        int index = getDropIndex(e.getLocation(), false, false);
        // Moving a layer forward within this header takes it out first, so later places
        // shift down by one.
        Object source = transfer.getSource();
        // Moving layer 1 to place 3 gives place 2.
        if (source == CrosstabHeader.this && index > transfer.getIndex())
          index--;
        // Dropping a layer on its own place fires nothing.
        if (source != CrosstabHeader.this || index != transfer.getIndex())
          _crosstab.firePivotEvent(source, transfer.getIndex(), CrosstabHeader.this, index);
      }
      e.dropComplete(transfer != null);
    }

    /**
     * These are required by the listener interfaces and need no action.
     */
    public void dragEnter(DragSourceDragEvent e) {}
    public void dragOver(DragSourceDragEvent e) {}
    public void dropActionChanged(DragSourceDragEvent e) {}
    public void dragExit(DragSourceEvent e) {}
    public void dragEnter(DropTargetDragEvent e) {}
    public void dropActionChanged(DropTargetDragEvent e) {}

    private DragGestureRecognizer _recognizer;
    private DropTarget _target;
  }

  // Room around the text of a row header's layer
  private static final int _MARGIN = 8;
  private static final int _SELECTOR_SIZE = 20;

  private Crosstab _crosstab;
  private Layout.PopupManager _popupManager;
  private final Listener _listener = new Listener();
  private final DragDropAdapter _dragDrop;
}
