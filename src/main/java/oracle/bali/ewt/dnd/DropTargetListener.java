package oracle.bali.ewt.dnd;

import java.util.EventListener;

/**
 * Listener of a DropTarget for the drags over its component and the drop.
 */
public interface DropTargetListener extends EventListener
{
  /**
   * Called when a drag enters the component.
   */
  public void dragEnter(DropTargetDragEvent event);

  /**
   * Called while a drag moves over the component.
   */
  public void dragOver(DropTargetDragEvent event);

  /**
   * Called when the user changes the drop action.
   */
  public void dropActionChanged(DropTargetDragEvent event);

  /**
   * Called when a drag leaves the component.
   */
  public void dragExit(DropTargetEvent event);

  /**
   * Called for the drop on the component.
   */
  public void drop(DropTargetDropEvent event);
}
