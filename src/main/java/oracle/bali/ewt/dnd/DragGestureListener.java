package oracle.bali.ewt.dnd;

import java.util.EventListener;

/**
 * Listener of a DragGestureRecognizer, told when the user starts a drag.
 */
public interface DragGestureListener extends EventListener
{
  /**
   * Called when a drag gesture is recognized; the listener may start the
   * drag through the event.
   */
  public void dragGestureRecognized(DragGestureEvent event);
}
