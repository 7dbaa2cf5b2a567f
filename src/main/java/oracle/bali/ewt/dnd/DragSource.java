package oracle.bali.ewt.dnd;

import java.awt.Component;

/**
 * Creates the recognizers through which components start drags.
 */
public class DragSource
{
  /**
   * Returns the shared drag source.
   */
  public static DragSource getDefaultDragSource()
  {
    // Made on the first call and reused after that.
    if (_sDefault == null)
      _sDefault = new DragSource();

    return _sDefault;
  }

  /**
   * Creates a recognizer of mouse drags on the component.
   *
   * @param component the component to drag from, or null
   * @param actions   the drag actions allowed, from DnDConstants
   * @param listener  the listener told when a drag starts
   */
  public DragGestureRecognizer createDefaultDragGestureRecognizer(
    Component           component,
    int                 actions,
    DragGestureListener listener)
  {
    // Each call makes a new recognizer on the AWT default drag source.
    return new DragGestureRecognizer(component, actions, listener);
  }

  private static DragSource _sDefault;
}
