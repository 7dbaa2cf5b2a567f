package oracle.bali.ewt.dnd;

/**
 * Event of the source of a drag while the drag is over a drop site.
 */
public class DragSourceDragEvent extends java.awt.dnd.DragSourceDragEvent
{
  /**
   * Creates the event for an AWT drag source drag event.
   */
  public DragSourceDragEvent(java.awt.dnd.DragSourceDragEvent event)
  {
    // Copies the context, user and target actions, extended modifiers and location into the EWT
    // event type.
    super(event.getDragSourceContext(), event.getUserAction(),
          event.getTargetActions(), event.getGestureModifiersEx(),
          event.getX(), event.getY());
  }
}
