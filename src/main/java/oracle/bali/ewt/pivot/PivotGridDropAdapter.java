/*
 * Handles drags of pivot items over a PivotGrid. The constructor puts a DropTarget on the table,
 * both headers, the grid and the upper-left corner component, all reporting to this listener, and
 * dispose detaches each. During a drag, the pointer position picks the column or row pivot header
 * of the PivotTable and sets that header's drop location to its end. On drop, the PivotTransfer
 * data is read and the pivot table fires a pivot event from the source item to the end of the
 * chosen header. _pivotHeader remembers which header shows feedback so it can be cleared, and the
 * pivot table must be set before drags arrive.
 */
package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.beans.PropertyVetoException;
import java.io.IOException;

import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.share.datatransfer.TransferUtils;

class PivotGridDropAdapter 
   implements DropTargetListener
{
   public PivotGridDropAdapter(PivotGrid pivotGrid) 
   {
      super();

      _pivotGrid   = pivotGrid;
      // The corner is fetched once here, and _getPivotHeader and dispose use this stored
      // reference.
      _corner      = _pivotGrid.getCornerComponent("UPPER_LEFT_CORNER");

      _pivotGridDropTarget = new DropTarget(_pivotGrid, this);
       
      Header columnHeader  = _pivotGrid.getColumnHeader();
      // Header targets are created only when the header exists, which is why dispose null-checks
      // them.
      if (columnHeader != null)
      {
         _columnHeaderDropTarget = new DropTarget(columnHeader, this);
      }

      Header rowHeader  = _pivotGrid.getRowHeader();
      if (rowHeader != null)
      {
         _rowHeaderDropTarget = new DropTarget(rowHeader, this);
      }

      Grid grid = _pivotGrid.getGrid();
      _pivotGridGridDropTarget = new DropTarget(grid, this);
      _cornerDropTarget = new DropTarget(_corner, this);
   }

   public void dispose()
   {
      // Each target is unhooked from its component and from this listener before the reference is
      // dropped; nothing in the adapter is usable afterwards.
      _pivotGridDropTarget.setComponent(null);
      _pivotGridDropTarget.removeDropTargetListener(this);
      _pivotGridDropTarget = null;

      if (_columnHeaderDropTarget != null)
      {
         _columnHeaderDropTarget.setComponent(null);
         _columnHeaderDropTarget.removeDropTargetListener(this);
         _columnHeaderDropTarget = null;
      }

      if (_rowHeaderDropTarget != null)
      {
         _rowHeaderDropTarget.setComponent(null);
         _rowHeaderDropTarget.removeDropTargetListener(this);
         _rowHeaderDropTarget = null;
      }
   
      _pivotGridGridDropTarget.setComponent(null);
      _pivotGridGridDropTarget.removeDropTargetListener(this);
      _pivotGridGridDropTarget = null;

      _cornerDropTarget.setComponent(null);
      _cornerDropTarget.removeDropTargetListener(this);
      _cornerDropTarget = null;

      _pivotGrid       = null;
      _pivotHeader     = null;
      _corner          = null;
   }

   public void dragEnter(DropTargetDragEvent dte)
   {
   }

   public void dragExit(DropTargetEvent dte)
   {
      // Leaving a target clears any drop location shown on a pivot header.
      _updatePivotHeader(null);
   }

   public void dragOver(DropTargetDragEvent dte)
   {
      // Drags that fail _acceptDrag are rejected; accepted ones move the drop feedback to the
      // header the pointer now aims at.
      boolean accept = false;

      accept = _acceptDrag(dte);

      if (!accept)
      {
         dte.rejectDrag();
      }
      else
      {
         Component component = dte.getDropTargetContext().getComponent();
         Point     dropPoint = dte.getLocation();

         _updateFeedback(component, dropPoint);
      }
   }

   public void dragScroll(DropTargetDragEvent dte)
   {
   }

   public void drop(DropTargetDropEvent dt)
   {
     // The drop is accepted before its data is read. A read failure, or data that is not a
     // PivotTransfer, leaves transfer null, and the drop then completes as failed.
     dt.acceptDrop(1);

    _updatePivotHeader(null);

    Transferable transferable = dt.getTransferable();

    PivotTransfer transfer = null;
    try
    {
      Object object = transferable.getTransferData(PivotTransfer.DATA_FLAVOR);
      if (object instanceof PivotTransfer)
      {
        transfer = (PivotTransfer) object;
      }

    } 
    catch  (IOException ioe)
    {
      transfer = null;

    } 
    catch (UnsupportedFlavorException e)
    {
      transfer = null;
    }

    boolean transferAccepted = false;

    if (transfer != null)
    {
      Object source = transfer.getSource();
      int index     = transfer.getIndex();
      Component component = dt.getDropTargetContext().getComponent();
      Point dropPoint = dt.getLocation(); 
      PivotHeader dropHeader = _getPivotHeader(component, dropPoint);
      // dropIndex is the end position of the target header, one past its last item.
      int dropIndex = _getIndex(dropHeader);
      PivotTable pivotTable = _pivotGrid.getPivotTable();

      boolean doTransfer = true;

      // Within the same header, taking the item out first shifts the end down by one. With three
      // items, dragging index 0 gives dropIndex 3 and then 2, so the move happens; dragging index
      // 2 gives 2, which equals the index, so nothing is fired.
      if (source == dropHeader)
      {
        if (index < dropIndex)
        {
          dropIndex--;
        }

        if (index == dropIndex)
        {
          doTransfer = false;
        }
      }

      if (doTransfer)
      {
        try
        {
          // A veto of the deselection is ignored, and the pivot event still fires.
          pivotTable.deselectAll();
        }
        catch (PropertyVetoException pve)
        {
        }
        pivotTable.firePivotEvent(source, index, dropHeader, dropIndex);
      }

      // Any readable transfer counts as accepted, including a same-place drop that fires nothing.
      transferAccepted = true;
    }

    dt.dropComplete(transferAccepted);
   }

   public void dropActionChanged(DropTargetDragEvent dte)
   {
   }

   private boolean _acceptDrag(DropTargetDragEvent dte)
   {
     // Requires an enabled pivot grid and at least one offered flavor that TransferUtils finds
     // compatible with PivotTransfer.DATA_FLAVOR; a null flavor array is rejected.
     DataFlavor[] myFlavors = null;

     if (!_pivotGrid.isEnabled())
     {
       return false;
     }

     myFlavors = dte.getCurrentDataFlavors();

     if (myFlavors == null)
     {
       return false;
     }

     for (int i=0; i<myFlavors.length; i++)
     {
       if (TransferUtils.supportsDataFlavor
          (myFlavors[i], PivotTransfer.DATA_FLAVOR))
       {
         return true;
       }
     }

     return false;
  }

   private PivotHeader _getHorizontalHeader()
   {
     return _pivotGrid.getPivotTable().getColumnPivotHeader();
   }

   private PivotHeader _getPivotHeader(Component component, Point dropPoint)
   {
     // The table, grid and corner share one diagonal rule, each header component maps to its own
     // pivot header, and any other component yields null.
     PivotHeader dropHeader = null;

     if (component == _pivotGrid ||
         component == _pivotGrid.getGrid() ||
         component == _corner)
     {

       // reading direction 1 lays the row header out on the left
       boolean isLeftToRight = 
         (_pivotGrid.getActualReadingDirection() ==
          LocaleUtils.DIRECTION_LEFTTORIGHT) ? true : false;

      if (isLeftToRight)
      { 
        // Points on or to the upper right of the diagonal from the top-left go to the column pivot
        // header: (50,20) is horizontal and (20,50) is vertical.
        if (dropPoint.x >= dropPoint.y)
        {
          dropHeader = _getHorizontalHeader();
        }
        else
        {
          dropHeader = _getVerticalHeader();
        }
      }
      else
      {
        // Right-to-left measures x from the right edge; with width 200, the point (180,30) gives
        // 20 < 30, so the row pivot header is chosen.
        int width = component.getSize().width;
        if (width - dropPoint.x >= dropPoint.y)
        {
          dropHeader = _getHorizontalHeader();
        }
        else
        {
          dropHeader = _getVerticalHeader();
        }
      }
    }
    else if (component == _pivotGrid.getColumnHeader())
    {
        dropHeader = _getHorizontalHeader();
    }
    else if (component == _pivotGrid.getRowHeader())
    {
      dropHeader = _getVerticalHeader();
    }

    return dropHeader;
  }

  private int _getIndex(PivotHeader dropHeader)
  {
    // Orientation 0 counts as horizontal. A horizontal header's model supplies its row count and a
    // vertical one its column count, giving the index just after the last item.
    boolean horizontal = (dropHeader.getOrientation() == 0) ? true : false;

    TwoDModel model = dropHeader.getModel();
    int index = horizontal ? model.getRowCount() : model.getColumnCount();

    return index;
  }


   private PivotHeader _getVerticalHeader()
   {
     return _pivotGrid.getPivotTable().getRowPivotHeader();
   }

   private void _updateFeedback(Component component, Point dropPoint) 
   {
      PivotHeader pivotHeader = _getPivotHeader(component, dropPoint);
      _updatePivotHeader(pivotHeader);

   }

   private void _updatePivotHeader(PivotHeader pivotHeader)
   {
    // clear the drop location of the previous header
    if (_pivotHeader != pivotHeader)
    {
      if (_pivotHeader != null)
      {
        _pivotHeader.setDropLocation(-1, false);
      }
    }
    _pivotHeader = pivotHeader;
    if (_pivotHeader != null)
    {
      int index = _getIndex(pivotHeader);
      _pivotHeader.setDropLocation(index, false);
    }
  }

   private PivotGrid _pivotGrid;
   private PivotHeader _pivotHeader;
   private Component _corner;
   private DropTarget _pivotGridDropTarget;
   private DropTarget _columnHeaderDropTarget;
   private DropTarget _rowHeaderDropTarget;
   private DropTarget _pivotGridGridDropTarget;
   private DropTarget _cornerDropTarget;
}
