/*
 * Paints the pivot table's corner cell and acts as a drop target for pivot items dragged as
 * PivotTransfer data. A drop here pivots an item onto the owning PivotTable's column or row pivot
 * header. During a drag, dragOver checks that the table is enabled and that a flavor matches. It
 * then picks a header by splitting the corner along its diagonal and shows a drop marker on that
 * header. _pivotHeader remembers which header holds the marker, so the marker can be cleared when
 * the pointer crosses to the other header, leaves or drops. drop repeats the same header and index
 * choice and hands the result to PivotTable.firePivotEvent, unless the move would change nothing.
 */
package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.beans.PropertyVetoException;
import java.io.IOException;

import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.share.datatransfer.TransferUtils;

/**
 * PivotCorner acts as a drop target for drag and drop.
 *
 */
class PivotCorner extends LWComponent
                  implements DropTargetListener {

  /**
   * The DropTarget ties this component to itself as listener; dispose undoes that registration.
   */
  public PivotCorner(PivotTable pivotTable) {
    super();
    _pivotTable = pivotTable;
    _dropTarget = new DropTarget(this, this);
    setBackground(UIManager.getColor("control")); // NOI18N
  }

  /**
   * Returns true if its PivotTable is enabled and supports the data flavors
   * in the DropTargetDragEvent.
   */
  private boolean _acceptDrag(DropTargetDragEvent event) {
    if (!_pivotTable.isEnabled()) return false;

    // A null flavor array is rejected like an array with no matching flavor.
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

  // Always return the PivotHeader thats in the horizontal direction
  private PivotHeader _getHorizontalHeader() {
    return _pivotTable.getColumnPivotHeader();
  }

  // A convenience method that return the index in the PivotHeader
  // at position 
  private int _getIndex(PivotHeader ph, Point position) {
    // A horizontal header is looked up by y in its row header, any other by x in its column
    // header, with the other coordinate fixed at 1; -1 is kept only if the header itself returns
    // it.
    int index = -1;
    // if horizontal
    if (ph.getOrientation() == 0) {
      index = ph.getRowHeader().getItemAt(1, position.y);
    } else {
      index = ph.getColumnHeader().getItemAt(position.x, 1);
    }
    return index;
  }

  private PivotHeader _getPivotHeader(Component component, Point position) {
    PivotHeader ph = null;
    // reading direction 1 is left to right
    boolean ltr = _pivotTable.getActualReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT;

    // The corner is split along a diagonal. Right-to-left mirrors it by measuring x from the right
    // edge: with width 100, the point (90,20) gives diff 10, which is less than 20, so the row
    // pivot header is chosen.
    if (!ltr) {
      int diff = component.getSize().width - position.x;
      // rtl
      if (diff >= position.y) {
        // use horizontal header
        ph = _getHorizontalHeader();
      } else {
        // use vertical header
        ph = _getVerticalHeader();
      }
    }
    else {
      // In left-to-right, a point with x >= y goes to the column pivot header, e.g. (60,20); the
      // point (20,60) goes to the row pivot header.
      if (position.x >= position.y) {
        // use horizontal header
        ph = _getHorizontalHeader();
      } else {
        // use vertical header
        ph = _getVerticalHeader();
      }
    }
    return ph;
  }

  private PivotHeader _getVerticalHeader() {
    return _pivotTable.getRowPivotHeader();
  }

  private void _updateFeedback(Component component, Point position) {
    PivotHeader ph = _getPivotHeader(component, position);
    _updatePivotHeader(ph, position);
  }

  private void _updatePivotHeader(PivotHeader header, Point position) {

    // clear the drop location on the previous header
    if ((_pivotHeader != header) && (_pivotHeader != null)) {
      // Only a header that held the marker and is no longer the target is cleared, so moving
      // within one header just moves its marker.
      _pivotHeader.setDropLocation(-1, false);
    }
    _pivotHeader = header;
    // dragExit and drop pass a null header, which makes this a plain clear; the null position is
    // then never read.
    if (_pivotHeader != null) {
      int index = _getIndex(header, position);
      _pivotHeader.setDropLocation(index, false);
    }
  }

  public void dispose() {
    _dropTarget.setComponent(null);
    _dropTarget.removeDropTargetListener(this);
    _dropTarget = null;
    _pivotHeader = null;
    _pivotTable = null;
  }

  public void dragEnter(DropTargetDragEvent event) {
  }

  public void dragExit(DropTargetEvent event) {
    _updatePivotHeader(null, null);
  }

  public void dragOver(DropTargetDragEvent event) {
    // A rejected drag returns before any feedback is updated.
    if (!_acceptDrag(event)) {
      event.rejectDrag();
      return;
    }
    Component c = event.getDropTargetContext().getComponent();
    Point location = event.getLocation();
    _updateFeedback(c, location);
  }

  public void dragScroll(DropTargetDragEvent event) {
  }

  public void drop(DropTargetDropEvent event) {
    // accept the drop as a copy
    event.acceptDrop(DnDConstants.ACTION_COPY);
    
    // The marker is cleared before the data is read, so it goes away even when the transfer fails.
    _updatePivotHeader(null, null);

    // After determing the drop position, fire the appropriate event    
    Transferable transferable = event.getTransferable();
    Object data = null;
    try {
      data = transferable.getTransferData(PivotTransfer.DATA_FLAVOR);
    } catch (IOException ioe) {
    } catch (UnsupportedFlavorException ufe) {
    }
    // An IOException or UnsupportedFlavorException leaves data null, so dropComplete reports
    // false.
    boolean completed = false;
    if (data != null && (data instanceof PivotTransfer)) {
      PivotTransfer pivotTransfer = (PivotTransfer) data;
      Object source = pivotTransfer.getSource();
      int index = pivotTransfer.getIndex();
      Point location = event.getLocation();

      // Header and index are recomputed from the drop point, because _pivotHeader was just
      // cleared.
      PivotHeader ph = _getPivotHeader(event.getDropTargetContext().getComponent(), location);
      int destinationIndex = _getIndex(ph, location);
      _handlePivot(source, index, ph, destinationIndex);
      completed = true;
    }
    event.dropComplete(completed);    
  }

  private void _handlePivot(Object source, int sourceIndex,
                            PivotHeader pivotHeader,
                            int destinationIndex) {
    PivotTable pivotTable = _pivotTable;

    boolean updateTable = true;
    // Within one header, removing the moved item shifts later slots down by one. Moving item 2 to
    // slot 5 becomes index 4. Moving item 2 to slot 3 becomes 2, which equals the source, so
    // nothing fires.
    if (source == pivotHeader) {
      if (sourceIndex < destinationIndex) {
        destinationIndex--;
      }
      if (sourceIndex == destinationIndex) {
        updateTable = false;
      }
    }
    if (updateTable) {
      try {
        // Selection is cleared before the event fires; a veto is ignored and the pivot event still
        // fires.
        pivotTable.deselectAll();
      } catch (PropertyVetoException pve) {
      }
      pivotTable.firePivotEvent(source, sourceIndex, pivotHeader, destinationIndex);      
    }    
  }

  public void dropActionChanged(DropTargetDragEvent event) {
  }

  public Object getPaintData(Object paintData) {
    return _pivotTable.getPaintData(paintData);
  }

  public void paint(Graphics g) {
    // The table UI's corner painter fills the whole component bounds.
    _pivotTable.getPivotTableUI().getCornerPainter(_pivotTable, 3)
      .paint(getPaintContext(), g, 0, 0, getWidth(), getHeight());
  }

  /**
   * The header currently showing this corner's drop marker, or null when none does.
   */
  private DropTarget _dropTarget;
  private PivotTable _pivotTable;
  private PivotHeader _pivotHeader;
}
