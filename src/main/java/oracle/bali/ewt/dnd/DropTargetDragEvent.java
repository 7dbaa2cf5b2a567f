package oracle.bali.ewt.dnd;

/**
 * Event of a drag over a drop target.  Accepting or rejecting it is
 * handed on to the drag that it reports.
 */
public class DropTargetDragEvent extends java.awt.dnd.DropTargetDragEvent
{
  /**
   * Creates the event for an AWT drag event.
   */
  public DropTargetDragEvent(java.awt.dnd.DropTargetDragEvent event)
  {
    // Copies the context, location, drop action and source actions into the EWT event type.
    super(event.getDropTargetContext(), event.getLocation(),
          event.getDropAction(), event.getSourceActions());
  }
}
