package oracle.bali.ewt.dnd;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.util.Arrays;
import java.util.List;

/**
 * Event of a recognized drag gesture.  The listener starts the drag with
 * one of the <code>startDrag</code> methods, naming the DragSourceListener
 * that follows the drag.
 */
public class DragGestureEvent extends java.awt.dnd.DragGestureEvent
{
  /**
   * Creates the event for an AWT drag gesture event.
   */
  public DragGestureEvent(java.awt.dnd.DragGestureEvent event)
  {
    // Rebuilds the event from the AWT event's recognizer, action, origin and gesture events; the
    // events are copied into a fixed-size list.
    super(event.getSourceAsDragGestureRecognizer(), event.getDragAction(),
          event.getDragOrigin(), (List) Arrays.asList(event.toArray()));
  }

  /**
   * Starts the drag with the default drag cursor.
   *
   * @param cursor       the drag cursor, or null for the default
   * @param transferable the data dragged
   * @param listener     the listener that follows the drag
   */
  public void startDrag(
    Cursor             cursor,
    Transferable       transferable,
    DragSourceListener listener)
  {
    // Forward is an AWT DragSourceListener, so this calls the inherited AWT startDrag, not this
    // method again. The listener then receives the EWT event types.
    startDrag(cursor, transferable, new Forward(listener));
  }

  /**
   * Starts the drag with an image that follows the pointer.
   *
   * @param cursor       the drag cursor, or null for the default
   * @param image        the drag image
   * @param offset       the offset of the image from the pointer
   * @param transferable the data dragged
   * @param listener     the listener that follows the drag
   */
  public void startDrag(
    Cursor             cursor,
    Image              image,
    Point              offset,
    Transferable       transferable,
    DragSourceListener listener)
  {
    // As above: the inherited AWT method, with the listener wrapped in a Forward.
    startDrag(cursor, image, offset, transferable, new Forward(listener));
  }

  // Hands the AWT drag source events on to the listener.
  private static class Forward implements java.awt.dnd.DragSourceListener
  {
    Forward(DragSourceListener listener)
    {
      _listener = listener;
    }

    /**
     * Each AWT event is wrapped in a new EWT event on every call.
     */
    public void dragEnter(java.awt.dnd.DragSourceDragEvent e)
    {
      _listener.dragEnter(new DragSourceDragEvent(e));
    }

    public void dragOver(java.awt.dnd.DragSourceDragEvent e)
    {
      _listener.dragOver(new DragSourceDragEvent(e));
    }

    public void dropActionChanged(java.awt.dnd.DragSourceDragEvent e)
    {
      _listener.dropActionChanged(new DragSourceDragEvent(e));
    }

    public void dragExit(java.awt.dnd.DragSourceEvent e)
    {
      _listener.dragExit(new DragSourceEvent(e));
    }

    public void dragDropEnd(java.awt.dnd.DragSourceDropEvent e)
    {
      _listener.dragDropEnd(new DragSourceDropEvent(e));
    }

    private final DragSourceListener _listener;
  }
}
