package oracle.bali.ewt.dnd;

/**
 * Event of the source of a drag when the drag has ended; tells whether the
 * drop succeeded and with which action.
 */
public class DragSourceDropEvent extends java.awt.dnd.DragSourceDropEvent
{
  /**
   * Creates the event for an AWT drag source drop event.
   */
  public DragSourceDropEvent(java.awt.dnd.DragSourceDropEvent event)
  {
    // Copies the context, drop action, success and location into the EWT event type.
    super(event.getDragSourceContext(), event.getDropAction(),
          event.getDropSuccess(), event.getX(), event.getY());
  }
}
