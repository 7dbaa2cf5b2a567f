package oracle.bali.ewt.dnd;

import java.awt.Component;
import java.awt.dnd.DnDConstants;

import javax.swing.JComponent;

/**
 * Makes a component a place to drop on.  The AWT drop target underneath
 * does the work; its events are handed to the DropTargetListener.  A
 * JComponent's drop target can be found through JFCSupport.
 */
public class DropTarget extends java.awt.dnd.DropTarget
{
  /**
   * Creates an active drop target that accepts copies and moves.
   *
   * @param component the component to drop on, or null
   * @param listener  the listener for the drags and the drop
   */
  public DropTarget(Component component, DropTargetListener listener)
  {
    // The listener is wrapped before the AWT constructor runs. The private constructor keeps the
    // Forward so removeDropTargetListener can match it.
    this(component, new Forward(listener));
  }

  private DropTarget(Component component, Forward forward)
  {
    // Accepts copies and moves; the AWT constructor also makes the drop target active.
    super(component, DnDConstants.ACTION_COPY_OR_MOVE, forward);
    _forward = forward;
    // Registers this target for JComponents, so JFCSupport can find it.
    _register(component);
  }

  /**
   * Removes the listener, if it is this drop target's listener.
   */
  public void removeDropTargetListener(DropTargetListener listener)
  {
    // The AWT drop target knows only the Forward, so the caller's listener is matched against it
    // and the Forward is removed.
    if (_forward._listener == listener)
      super.removeDropTargetListener(_forward);
  }

  /**
   * Moves the drop target to another component, or to none.
   */
  public void setComponent(Component component)
  {
    super.setComponent(component);
    // The new component is registered too; a component other than a JComponent, or null, is not.
    _register(component);
  }

  private void _register(Component component)
  {
    if (component instanceof JComponent)
      JFCSupport.setEWTDropTarget((JComponent) component, this);
  }

  // Hands the AWT events on to the listener.
  private static class Forward implements java.awt.dnd.DropTargetListener
  {
    Forward(DropTargetListener listener)
    {
      _listener = listener;
    }

    public void dragEnter(java.awt.dnd.DropTargetDragEvent e)
    {
      _listener.dragEnter(new DropTargetDragEvent(e));
    }

    public void dragOver(java.awt.dnd.DropTargetDragEvent e)
    {
      _listener.dragOver(new DropTargetDragEvent(e));
    }

    public void dropActionChanged(java.awt.dnd.DropTargetDragEvent e)
    {
      _listener.dropActionChanged(new DropTargetDragEvent(e));
    }

    public void dragExit(java.awt.dnd.DropTargetEvent e)
    {
      // Built from the context alone, since a drag leaving has no location.
      _listener.dragExit(new DropTargetEvent(e.getDropTargetContext()));
    }

    public void drop(java.awt.dnd.DropTargetDropEvent e)
    {
      _listener.drop(new DropTargetDropEvent(e));
    }

    private final DropTargetListener _listener;
  }

  private Forward _forward;
}
