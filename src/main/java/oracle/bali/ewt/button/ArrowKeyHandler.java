package oracle.bali.ewt.button;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;

/**
 * Handle up/down/left/right rotation between all focus-traversable children
 * of a component.
 */
class ArrowKeyHandler implements ActionListener
{
  /**
   * Create a rotator for the children of a component.
   */
  ArrowKeyHandler(
    JComponent    component,
    boolean       forward
    )
  {
    _component = component;
    _forward   = forward;
  }

  /**
   * Handle a rotate function message.
   */
  public void actionPerformed
  (
    ActionEvent actionEvent
  )
  {
    //
    // In right-to-left orientation the direction is reversed.
    //
    boolean          forward = _forward;
    
    // Always left-to-right for now, so this reversal never happens.
    if (!_isLeftToRight())
    {
      forward = !forward;
    }

    //
    // Sort the children by their position on the screen.
    //
    Component[] comps = _component.getComponents();
    // Children are sorted in place in the array returned by getComponents, not in the container.
    int         count = comps.length;

    Sort.qSort
    (comps,
     count,
     new Compare());

    //
    // Find the child that owns focus, searching from the end.
    //
    int      index;

    // A component with no focus owner among the direct children leaves index at -1; nested focus
    // is not found.
    for (index = count - 1; index >= 0; index--)
    {
      Component comp = comps[index];
      if ( comp instanceof JComponent &&
           ((JComponent)comp).hasFocus())
      {
        break;
      }
    }

    // If no-one has focus then don't do anything
    if (index < 0)
      return;

    //
    // Find a new button to receive focus.
    //
    Component newFocus = null;

    if (forward)
    {
      // No wrap-around: pressing past the last or first allowed child leaves focus where it is.
      for (index++; index < count; index++)
      {
        Component comp = comps[index];
        if (_isAllowed(comp))
        {
          newFocus = comp;
          break;
        }
      }
    }
    else
    {
      // Moves backward from the focused child, skipping hidden, disabled and non-traversable
      // children.
      for (index--; index >= 0; index--)
      {
        Component comp = comps[index];
        if (_isAllowed(comp))
        {
          newFocus = comp;
          break;
        }
      }
    }

    if (newFocus != null)
      newFocus.requestFocus();
  }

  /**
   * A child may be chosen only if it is visible, enabled and focus traversable.
   */
  private boolean _isAllowed
  (
    Component comp
  )
  {
    return
      comp.isVisible() &&
      comp.isEnabled() &&
      comp.isFocusTraversable();
  }

  // Sort predicate that places components in order left-to-right
  // on the screen.
  private class Compare implements Comparator
  {
    public int compare
    (
      Object obj1,
      Object obj2
    )
    {
      Component toolBarItem1 = (Component)obj1;
      Component toolBarItem2 = (Component)obj2;

      //
      // Deal with the case in which some components in the
      // toolbar are currently hidden.  By convention these
      // sort towards the end of the list.
      //
      boolean         visible1 = toolBarItem1.isShowing();
      // Non-showing children sort last and compare equal to each other, because
      // getLocationOnScreen would throw for them.
      boolean         visible2 = toolBarItem2.isShowing();
      
      if (!visible1)
      {
        if (!visible2)
          return 0;
        else
          return +1;
      }
      
      if (!visible2)
        return -1;

      //
      // Get screen locations
      //
      Point           location1 = toolBarItem1.getLocationOnScreen();
      Point           location2 = toolBarItem2.getLocationOnScreen();
      
      if ( _isLeftToRight())
      {
        if (location1.getX() < location2.getX())
          return -1;
        else if (location1.getX() == location2.getX())
          return 0;
        else
          return +1;
      }

      // Right-to-left ordering; not reached while _isLeftToRight always returns true.
      if (location1.getX() > location2.getX())
        return -1;
      else if (location1.getX() == location2.getX())
        return 0;
      else
        return +1;
    }
  }

  private boolean _isLeftToRight()
  {
    return true;
  }
    

  /**
   * Register actions on a parent component, letting components
   * inside of that component use arrows to navigate.
   * 
   * <p>Right and down move forward; left and up move backward.
   */
  public static void registerActions
  (
    JComponent    component
  )
  {
    ArrowKeyHandler rotateRight = new ArrowKeyHandler
                                    (component,
                                     true);

    // The same handler serves both Right and Down, so both keys move forward;
    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT fires them for any focused descendant.
    component.registerKeyboardAction
                (rotateRight, 
                 KeyStroke.getKeyStroke
                            (KeyEvent.VK_RIGHT,
                             0),
                 JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    component.registerKeyboardAction
                (rotateRight, 
                 KeyStroke.getKeyStroke
                            (KeyEvent.VK_DOWN,
                             0),
                 JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    ArrowKeyHandler rotateLeft = new ArrowKeyHandler
                                    (component,
                                     false);

    // Left and Up share the backward handler.
    component.registerKeyboardAction
                (rotateLeft, 
                 KeyStroke.getKeyStroke
                            (KeyEvent.VK_LEFT,
                             0),
                 JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    component.registerKeyboardAction
                (rotateLeft, 
                 KeyStroke.getKeyStroke
                            (KeyEvent.VK_UP,
                             0),
                 JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

  }

  private JComponent _component;
  private boolean    _forward;
}
