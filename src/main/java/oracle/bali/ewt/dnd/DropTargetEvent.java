package oracle.bali.ewt.dnd;

import java.awt.dnd.DropTargetContext;

/**
 * Event of a drop target that has no location, such as a drag leaving it.
 */
public class DropTargetEvent extends java.awt.dnd.DropTargetEvent
{
  /**
   * Creates the event for the drop target context.
   */
  public DropTargetEvent(DropTargetContext context)
  {
    // Takes only the context; this event carries no location.
    super(context);
  }
}
