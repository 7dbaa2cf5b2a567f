package oracle.bali.ewt.dnd;

import java.util.EventListener;

/**
 * Listener of the source of a drag, told how the drag goes and how it ends.
 */
public interface DragSourceListener extends EventListener
{
  /**
   * Called when the drag enters a drop site.
   */
  public void dragEnter(DragSourceDragEvent event);

  /**
   * Called while the drag moves over a drop site.
   */
  public void dragOver(DragSourceDragEvent event);

  /**
   * Called when the user changes the drop action.
   */
  public void dropActionChanged(DragSourceDragEvent event);

  /**
   * Called when the drag leaves a drop site.
   */
  public void dragExit(DragSourceEvent event);

  /**
   * Called when the drag has ended, dropped or not.
   */
  public void dragDropEnd(DragSourceDropEvent event);
}
