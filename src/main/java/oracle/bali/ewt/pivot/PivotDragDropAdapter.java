/*
 * Wires one PivotHeader for drag and drop of its pivot items. The constructor registers this
 * object as gesture listener and drop target listener on both the header's inner Header and its
 * Grid, and dispose detaches all four. A recognized gesture finds the item under the pointer,
 * marks it as the drag item, turns the grab point into an image offset and starts a drag carrying
 * a PivotTransfer. While a compatible drag moves over either component, the header chooses between
 * an insert and a swap and shows the drop location. On drop the same choice is repeated and
 * firePivotEvent or fireSwapEvent is called on the header. dragDropEnd then clears the drag item.
 */
package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.event.InputEvent;
import java.io.IOException;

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
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.share.datatransfer.TransferUtils;

// Handles both dragging from and dropping onto a PivotHeader.
class PivotDragDropAdapter implements
  DropTargetListener, DragSourceListener, DragGestureListener {
  
  public PivotDragDropAdapter(PivotHeader header) {
    super();
    _pivotHeader = header;

    Header drgSrc = null;

    // A horizontal header drags from its row header and any other orientation from its column
    // header; that same component also becomes a drop target.
    if (_isHorizontal(_pivotHeader)) {
      // if the orientation is horizontal then the drag source
      // for the DragGestureEvent to be the inner header.
      drgSrc = _pivotHeader.getRowHeader();
    } else {
      drgSrc = _pivotHeader.getColumnHeader();
    }
    _headerRecognizer =
      DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer
      (drgSrc, /* component to recognize the drag */
       DnDConstants.ACTION_MOVE, this);
    _headerDropTarget = new DropTarget(drgSrc, this);

    // also drag from and drop onto the grid
    Grid grid = _pivotHeader.getGrid();

    // The grid gets its own recognizer and drop target, so items can be grabbed from it and
    // dropped on it too; dragOver and drop tell the two apart by whether the component is a
    // Header.
    _gridRecognizer =
      DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer
      (grid, DnDConstants.ACTION_MOVE, this);
    _gridDropTarget = new DropTarget(_pivotHeader.getGrid(), this);    
  }

  /**
   * Returns true if its PivotTable is enabled and supports the data flavors
   * in the DropTargetDragEvent.
   */
  private boolean _acceptDrag(DropTargetDragEvent event) {
    if (!_pivotHeader.isEnabled()) return false;

    DataFlavor[] flavors = event.getCurrentDataFlavors();
    if (flavors == null) return false;
    for (int i=0; i<flavors.length; i++)
    {
      if (TransferUtils.supportsDataFlavor(flavors[i],
                                           PivotTransfer.DATA_FLAVOR))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Rewrites origin in place into the drag image's offset from the pointer. For a horizontal
   * header x becomes 5 and y becomes the negative distance from the item's top: grabbing at y 47
   * in a row starting at 40 gives -7. Otherwise y becomes 5 and x becomes the negative distance
   * from the item's left edge. A point over no item leaves origin unchanged.
   */
  private void _adjustOrigin(Point origin, boolean fromHeader, int index) {
    int orientation = _pivotHeader.getOrientation();
    // orientation 0 is horizontal
    boolean hh = orientation == 0;
    if (!fromHeader) {
      Grid grid = _pivotHeader.getGrid();
      int column = grid.getColumnAt(origin.x);
      int row = grid.getRowAt(origin.y);
          
      // A point that misses either the column or the row counts as no item.
      if (column == -1 || row == -1) {
        // the user choose to grab the drag image where
        // theres no pivot item. so leave the drag image
        // there.
        return;
      } else {
        if (hh) {
          origin.x = 5;
          origin.y = origin.y - grid.getRowPosition(row);
          origin.y = -origin.y;            
        } else {
          origin.x = origin.x - grid.getColumnPosition(column);
          origin.x = - origin.x;
          origin.y = 5;
        }
      }      
    } else {
      Header header = _pivotHeader.getHeader();
      int item = header.getItemAt(origin.x, origin.y);
      if (item == -1) {
        // the user choose to grab the drag image where
        // theres no pivot item. so leave the drag image
        // there.
        return;
      } else {
        if (hh) {
          origin.x = 5;
          origin.y = origin.y - header.getItemPosition(item);
          origin.y = -origin.y;
        } else {
          origin.x = origin.x - header.getItemPosition(item);
          origin.x = - origin.x;
          origin.y = 5;
        }
      }
    }
  }

  private static boolean _isHorizontal(PivotHeader header) {
    return header.getOrientation() == 0;
  }

  void _setDropLocation(int index, boolean swap) {
    _pivotHeader.setDropLocation(index, swap);
  }

  /**
   * Both drop targets and both recognizers lose their component and this listener, then the header
   * reference is dropped; every method reads _pivotHeader, so none may run afterwards.
   */
  public void dispose() {
    _headerDropTarget.setComponent(null);
    _headerDropTarget.removeDropTargetListener(this);
    _headerDropTarget = null;

    _gridDropTarget.setComponent(null);
    _gridDropTarget.removeDropTargetListener(this);
    _gridDropTarget = null;


    _headerRecognizer.setComponent(null);
    _headerRecognizer.removeDragGestureListener(this);
    _headerRecognizer = null;

    _gridRecognizer.setComponent(null);
    _gridRecognizer.removeDragGestureListener(this);
    _gridRecognizer = null;

    _pivotHeader = null;
  }

  public void dragDropEnd(DragSourceDropEvent event) {
    // This runs whether or not the drop succeeded, so the drag item mark is reset to -1 after
    // every drag this adapter starts.
    _pivotHeader.setDragItem(-1);
  }

  public void dragEnter(DragSourceDragEvent drag) {
  }

  public void dragEnter(DropTargetDragEvent event) {
  }

  public void dragExit(DragSourceEvent event) {
  }

  public void dragExit(DropTargetEvent event) {
    // Clears the marker when the pointer leaves either the header or the grid.
    _setDropLocation(-1, false);
  }

  public void dragGestureRecognized(DragGestureEvent event) {
    // No drag starts while dragging is off, while a drill is in progress or while an item is being
    // resized.
    if (!_pivotHeader.isDragEnabled() || (_pivotHeader.isDrilling()) ||
        (_pivotHeader.getResizeItem() != -1)) {
      return;
    }
    Point dragOrigin = event.getDragOrigin();
    // Any component other than the grid is the inner header registered in the constructor.
    boolean fromHeader = (event.getComponent() != _pivotHeader.getGrid());    

    int index = _pivotHeader.getDragIndex(dragOrigin,
                                          /* drag from the header */
                                          fromHeader);

    // An index of -1 means no draggable item lies at the origin, so no drag starts.
    if (index != -1) {

      Image dragImage = _pivotHeader.getDragImage(index);
      _pivotHeader.setDragItem(index);

      // dragOrigin is changed in place, so startDrag receives the image offset and not the pointer
      // position.
      _adjustOrigin(dragOrigin, fromHeader, index);
      
      event.startDrag(null,
                      dragImage,
                      dragOrigin,
                      PivotTransfer.createTransferable(_pivotHeader, index),
                      this);
      // Consume the InputEvent that triggered the drag (if it is an InputEvent)
      Object[] evtArray = event.toArray();
      // The last element of the gesture's event list is taken as the triggering event; consuming
      // it marks it as handled for later listeners that check isConsumed.
      Object evt = evtArray[evtArray.length-1];
      if (evt instanceof InputEvent) {
        ((InputEvent)evt).consume();
      }
    }
  }

  public void dragOver(DragSourceDragEvent drag) {
  }

  public void dragOver(DropTargetDragEvent event) {

    if (!_acceptDrag(event)) {
      event.rejectDrag();
      return;
    }

    Component c = event.getDropTargetContext().getComponent();
    Point location = event.getLocation();

    // Which component is under the pointer tells the header whether to measure against the Header
    // or the Grid.
    boolean overHeader = (c instanceof Header);

    // The header decides between swapping with an item and inserting between items, and the drop
    // index depends on that choice.
    boolean isSwap = _pivotHeader.isSwap(location, overHeader);
    int index = _pivotHeader.getDropIndex(location, overHeader, isSwap);
    _setDropLocation(index, isSwap);
  }

  public void dragScroll(DropTargetDragEvent event) {
  }

  public void dropActionChanged(DragSourceDragEvent event) {
  }
  
  public void dropActionChanged(DropTargetDragEvent event) {
  }

  public void drop(DropTargetDropEvent event) {

    // accept the drop as a copy
    event.acceptDrop(DnDConstants.ACTION_COPY);
    
    //Reset the drop location.      
    _setDropLocation(-1, false);

    // After determing the drop position, fire the appropriate event    
    Transferable transferable = event.getTransferable();
    // Data that cannot be read leaves data null, and the drop is reported as not completed.
    Object data = null;
    try {
      data = transferable.getTransferData(PivotTransfer.DATA_FLAVOR);
    } catch (IOException ioe) {
    } catch (UnsupportedFlavorException ufe) {
    }
    boolean completed = false;
    if (data != null && (data instanceof PivotTransfer)) {
      PivotTransfer pivotTransfer = (PivotTransfer) data;
      Object source = pivotTransfer.getSource();
      int index = pivotTransfer.getIndex();
      boolean updateTable;
      PivotHeader destination = _pivotHeader;

      Point location = event.getLocation();

      boolean overHeader = (event.getDropTargetContext().getComponent() instanceof Header);
      boolean isSwap = _pivotHeader.isSwap(location, overHeader);
      
      // Swap and index are recomputed from the drop point, because the marker was already reset.
      int destinationIndex = _pivotHeader.getDropIndex(event.getLocation(),
                                                       overHeader,
                                                       isSwap);
      updateTable = true;
      // Index adjustments apply only when the item stays in the same header.
      if (source == destination) {

        // when moving within the same header the moved item
        // itself is counted before the drop index
        if (!isSwap) {
          // For an insert, removing the item shifts later slots down: item 1 dropped at slot 4
          // becomes 3. A swap targets an existing item, so its index is kept, and swapping item 2
          // with item 2 fires nothing.
          if (index < destinationIndex) {
            destinationIndex--;
          }
        }
        if (index == destinationIndex) {
          updateTable = false;
        }
      }
      if (updateTable) {
        if (!isSwap) {
          _pivotHeader.firePivotEvent(source, index, destination, destinationIndex);
        } else {
          _pivotHeader.fireSwapEvent(source, index, destination, destinationIndex);
        }
      }      
      // The drop counts as completed even when no event fires because nothing moved.
      completed = true;
    }
    event.dropComplete(completed);    
  }

  /**
   * Each of the two components, grid and inner header, has one drop target and one recognizer.
   */
  private DropTarget _gridDropTarget;
  private DropTarget _headerDropTarget;

  // drag related objects:
  private DragGestureRecognizer _gridRecognizer;
  private DragGestureRecognizer _headerRecognizer;

  PivotHeader _pivotHeader;
}
