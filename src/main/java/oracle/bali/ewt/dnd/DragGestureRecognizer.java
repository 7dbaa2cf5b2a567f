package oracle.bali.ewt.dnd;

import java.awt.Component;

/**
 * Recognizes the mouse gesture that starts a drag on a component and tells
 * its DragGestureListener.  The recognizing is done by the AWT's default
 * recognizer.
 */
public class DragGestureRecognizer
{
  DragGestureRecognizer(
    Component           component,
    int                 actions,
    DragGestureListener listener)
  {
    _listener = listener;
    // The AWT default recognizer does the recognizing; its gestures go through Forward, which
    // reads _listener at the time of each gesture.
    _recognizer = java.awt.dnd.DragSource.getDefaultDragSource().
      createDefaultDragGestureRecognizer(component, actions, new Forward());
  }

  /**
   * Removes the listener, if it is this recognizer's listener.
   */
  public void removeDragGestureListener(DragGestureListener listener)
  {
    // Only the current listener is removed; gestures are still recognized but then go nowhere.
    if (_listener == listener)
      _listener = null;
  }

  /**
   * Moves the recognizer to another component, or to none.
   */
  public void setComponent(Component component)
  {
    _recognizer.setComponent(component);
  }

  /**
   * Sets the drag actions allowed; with none, no drag is recognized.
   */
  public void setSourceActions(int actions)
  {
    _recognizer.setSourceActions(actions);
  }

  // Hands the AWT gesture on to the listener.
  private class Forward implements java.awt.dnd.DragGestureListener
  {
    public void dragGestureRecognized(java.awt.dnd.DragGestureEvent e)
    {
      DragGestureListener listener = _listener;
      // Null after removeDragGestureListener, and then the gesture is dropped.
      if (listener != null)
        listener.dragGestureRecognized(new DragGestureEvent(e));
    }
  }

  private DragGestureListener _listener;
  private java.awt.dnd.DragGestureRecognizer _recognizer;
}
