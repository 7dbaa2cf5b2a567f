package oracle.bali.ewt.dnd;

/**
 * Event of the source of a drag that tells no action, such as the drag
 * leaving a drop site.
 */
public class DragSourceEvent extends java.awt.dnd.DragSourceEvent
{
  /**
   * Creates the event for an AWT drag source event.
   */
  public DragSourceEvent(java.awt.dnd.DragSourceEvent event)
  {
    // Copies the context and location into the EWT event type.
    super(event.getDragSourceContext(), event.getX(), event.getY());
  }
}
