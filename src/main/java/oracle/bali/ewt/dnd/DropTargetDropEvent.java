package oracle.bali.ewt.dnd;

/**
 * Event of a drop on a drop target.  Accepting the drop, reading its data
 * and completing it are handed on to the drop that it reports.
 */
public class DropTargetDropEvent extends java.awt.dnd.DropTargetDropEvent
{
  /**
   * Creates the event for an AWT drop event.
   */
  public DropTargetDropEvent(java.awt.dnd.DropTargetDropEvent event)
  {
    // Copies the context, location, actions and the local-transfer flag into the EWT event type.
    super(event.getDropTargetContext(), event.getLocation(),
          event.getDropAction(), event.getSourceActions(),
          event.isLocalTransfer());
  }
}
