package oracle.dss.util.gui.layout;

import java.awt.dnd.DnDConstants;

import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.ewt.pivot.PivotTransfer;

/**
 * Takes the layers dropped on the empty part of a Crosstab scroll pane and adds them after the
 * last item of the header or data point grid that the pane shows. The pane shows its feedback
 * line while a layer is dragged over it.
 */
class ScrollPaneDropAdapter implements DropTargetListener
{
  ScrollPaneDropAdapter(CrosstabScrollPane pane, Crosstab crosstab)
  {
    _pane = pane;
    _crosstab = crosstab;
    // Registering the drop target is what sends drags over the pane to this listener; cleanup
    // undoes it.
    _target = new DropTarget(pane, this);
  }

  /**
   * Detaches the drop target from the pane.
   */
  void cleanup()
  {
    _target.setActive(false);
    _target.setComponent(null);
  }

  public void dragOver(DropTargetDragEvent e)
  {
    // Only pivot transfers can land here. The feedback line goes after the last item, at index
    // items.length.
    if (e.isDataFlavorSupported(PivotTransfer.DATA_FLAVOR))
      _pane.setDropLocation(_getView().getItems().length);
    else
      e.rejectDrag();
  }

  public void dragExit(DropTargetEvent e)
  {
    // -1 clears the drop location, so no feedback line is left once the drag leaves the pane.
    _pane.setDropLocation(-1);
  }

  public void drop(DropTargetDropEvent e)
  {
    // The drop is accepted before the data is read, so a failed read still has to end with
    // dropComplete(false).
    e.acceptDrop(DnDConstants.ACTION_COPY);
    _pane.setDropLocation(-1);
    PivotTransfer transfer = null;
    try
    {
      transfer = (PivotTransfer)e.getTransferable().getTransferData(PivotTransfer.DATA_FLAVOR);
    }
    catch (Exception ex)
    {
    }
    if (transfer != null)
    {
      LayoutComponent view = _getView();
      int index = view.getItems().length;
      // A layer of the view itself goes last, which is one place less once it is taken out.
      if (transfer.getSource() == view)
        index--;
      // Moving a layer of the view to where it already is fires nothing. For example, a 3-item
      // view dropping its own item 2 gets index 2, so no event is fired.
      if (transfer.getSource() != view || index != transfer.getIndex())
        _crosstab.firePivotEvent(transfer.getSource(), transfer.getIndex(), view, index);
    }
    // Reports success whenever pivot data was read, whether or not a pivot event was fired.
    e.dropComplete(transfer != null);
  }

  public void dragEnter(DropTargetDragEvent e) {}
  public void dropActionChanged(DropTargetDragEvent e) {}

  private LayoutComponent _getView()
  {
    return (LayoutComponent)_pane.getViewport().getView();
  }

  private final CrosstabScrollPane _pane;
  private final Crosstab _crosstab;
  private final DropTarget _target;
}
