package oracle.bali.ewt.util;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import java.text.AttributedCharacterIterator;

import javax.swing.AbstractButton;
import javax.swing.FocusManager;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Utility class to provides implementations of convenience
 * behaviors for popup menus, lists and other linear menu
 * style clone implementations.
 */
public class MenuUtils
{
  private MenuUtils()
  {
  }


  /**
   * Determines the bounding size for purposes of popup menu
   * management.  Currently provides the screen dimensions.
   */
  public static Dimension getBoundingSize(Component component)
  {
    // Always the full screen size, whatever component is passed; the component only supplies the
    // toolkit.
    return component.getToolkit().getScreenSize();
  }


  /**
   * Determines the correct position for a location on a popup
   * menu, such that the Popup will appear fully onscreen
   * within available screen real estate.  Popups will be
   * positioned vertically to occupy available visual real estate.
   * On horizontal axis, if the popup would be clipped,
   * we position the right edge near where the x position was
   * specified.
   *
   * Answers the adjusted location relative to the component.
   */
  public static Point getPopupMenuLocation(JPopupMenu popup,
                                           Component component,
                                           int x,
                                           int y)
  {
    Point location = new Point();

    if (component != null)
    {
      try
      {
        // Identify where the component is currently located:
        location = component.getLocationOnScreen();
      }
      catch (Exception e)
      {
        // Keep 0,0 in the event that getLocationOnScreen fails
      }
    }
    x += location.x;
    y += location.y;

    // Identify the preferred size for the popup:
    Dimension pref = popup.getPreferredSize();

    // Example: component at screen (100, 200), x = 50, y = 20, popup 120 by 300 gives a top-left
    // of (150, 220) and a target of (270, 520).
    Point target = new Point(x + pref.width,y + pref.height);


    // Identify the bounding size for the target
    Dimension bounding = MenuUtils.getBoundingSize(popup);

    // For now, we don't offer any mechanism for a client to
    // configure-out this border...

    bounding.height -= 32;


    // If the target Point exceeds the bounding point,
    // offset the location of the Popup so that it fits
    // in place:

    int xoff = 0;

    // While RHS is beyond the bounding point,
    // we'll shift the popup all the way left:
    if (target.x > bounding.width)
      xoff = -pref.width-5;

    int yoff = 0;

    // However, if the bottom of the popup is beyond the
    // bottom, we'll shift it only as far as required
    // in order to prevent it from faling off the bottom.
    if (target.y > bounding.height)
      yoff = bounding.height - target.y;

    // Converted back to coordinates relative to the component, as popup.show expects.
    return new Point(x+xoff-location.x,y+yoff-location.y);
  }


  /**
   * Displays a popup menu with tracking for keyboard
   * handling.  Applications seeking to obtain previous keyboard
   * behavior should use the style:
   *
   * <code>
   *   Point p = MenuUtils.getPopupMenuLocation(popup,invoker,x,y);
   *   popup.show(invoker,p.x,p.y);
   * </code>
   */
  public static void showPopupMenu(JPopupMenu popup,
                                   Component component,
                                   int x,
                                   int y)
  {
    Point p = MenuUtils.getPopupMenuLocation(popup,component,x,y);
    x = p.x;
    y = p.y;

    // Create a new tracker as necessary:
    if (component != null)
    {
      // Determine the focus owner for this window:
      Window window = WindowUtils.getWindow(component);
      if (window != null)
      {
        Component focusOwner = window.getFocusOwner();

        // A focusable invoker takes focus when the window has no focus owner. This gives the
        // tracker a component to return focus to.
        if ((focusOwner == null) && component.isFocusTraversable())
        {
          component.requestFocus();
          focusOwner = component;
        }

        // With the new focus APIs, make sure the invoker
        // owns focus before the popup is shown.
        if (FocusUtils.areNewFocusAPIsAvailable() && (focusOwner != component))
        {
          component.requestFocus();
          focusOwner = component;
        }

        // With no focus owner, no tracker is made and the popup is shown without keyboard
        // tracking.
        if (focusOwner != null)
        {
          // The Tracker constructor detaches the previous tracker, whose _detach also takes
          // _sLock. That nested locking works only because Java monitors are reentrant.
          synchronized (_sLock)
          {
            Tracker tracker = new Tracker(focusOwner,popup);
            _sTracker = tracker;
          }
        }
      }
    }
    // Tell the popup to display:
    popup.show(component,x,y);
  }


  /**
   * Determines if a popup menu is suitable for a given
   * host component.   In cases in which a menu is only
   * used in a single (or single class) of components,
   * hosting clones can use this method to determine
   * whether the popup can be suitably displayed.
   */
  public static boolean willPopupFit(JPopupMenu popup,Component component)
  {
    Dimension pref = popup.getPreferredSize();
    Dimension avail = getBoundingSize(component);

    // Compared against the whole screen, without the 32 pixels withheld in getPopupMenuLocation.
    return (pref.width <= avail.width) && (pref.height <= avail.height);
  }



  /**
   * Private class helper for popup management.
   * Handlers are released in popupMenuWillBecomeInvisible,
   * or when a newer tracker replaces this one.
   */
  private static class Tracker
    implements AWTEventListener, KeyListener, PopupMenuListener
  {
    /**
     * Construct a new Tracker object.
     */
    public Tracker(Component invoker, JPopupMenu popup)
    {
      // Only one tracker at a time.
      // If we create a new one, force preceding tracker to detach.
      Tracker presentTracker = MenuUtils._sTracker;

      // _sTracker still names the old tracker at this point, because showPopupMenu assigns the new
      // one only after construction. _detach therefore finds it current and releases it.
      if (presentTracker != null)
        presentTracker._detach();

      // Key interception is installed only before JDK 1.4. On newer platforms the tracker only
      // listens for the popup closing.
      if (! FocusUtils.areNewFocusAPIsAvailable())
      {
        // Save the focus manager for restoration:
        _focusManager = FocusManager.getCurrentManager();

        // The current manager is saved first, so _detach can restore it.
        FocusManager.disableSwingFocusManager();

        // Registering a global AWT event listener may be refused
        // (for example in an applet); fall back to a key listener then.
        try
        {
          // The mask limits events to key and input method events, which keeps the casts in
          // eventDispatched valid.
          invoker.getToolkit().addAWTEventListener(this,
                                                   AWTEvent.KEY_EVENT_MASK
                                                   | AWTEvent.INPUT_METHOD_EVENT_MASK);
          _keyListener = false;
        }
        catch (Exception e)
        {
          _keyListener = true;
          // Fall back to using a key listener.
          invoker.addKeyListener(this);
        }
      }

      _component = invoker;
      _popup = popup;

      // To track when the popup menu becomes invisible.
      popup.addPopupMenuListener(this);
    }

    private void _detach()
    {
      synchronized (_sLock)
      {
        // Does nothing for a tracker that is no longer current, so detaching twice, or after being
        // replaced, is harmless.
        if (MenuUtils._sTracker == this)
        {
          MenuUtils._sTracker = null;

          if (! FocusUtils.areNewFocusAPIsAvailable()) 
          {
            // Removes whichever listener the constructor installed, as recorded in _keyListener.
            if (_keyListener)
              _component.removeKeyListener(this);
            else
              _component.getToolkit().removeAWTEventListener(this);
          }
          // Detach from the popup
          _popup.removePopupMenuListener(this);

          if (! FocusUtils.areNewFocusAPIsAvailable())
          {
            // Restore the focus manager for usual navigation,
            FocusManager.setCurrentManager(_focusManager);
          }
          _focusManager = null;
          _component = null;
          _popup = null;
        }
      }
    }

    /**
     * Default implementation for incompletely typed keys.
     * The intended use of this method is to allow the
     * popup to be tested for registered accelerators.
     */
    private void _tryOtherKeys(KeyEvent event)
    {
      MenuSelectionManager manager = MenuSelectionManager.defaultManager();
      // Forward the key to the menu selection manager
      manager.processKeyEvent(event);
      // If the event was consumed, then it served our needs
      if (event.isConsumed())
        return;


      // Otherwise, however, we must yet notify registered
      // listeners in the hope that a procedural command
      // would be active.

      Component[] components = _popup.getComponents();

      // Every direct child of the popup bound to this keystroke is fired, not just the first. The
      // event carries a null command and the key event's modifiers.
      KeyStroke stroke = KeyStroke.getKeyStrokeForEvent(event);

      for (int i = 0; i < components.length; i++)
      {
        if (components[i] instanceof JComponent)
        {
          JComponent comp = (JComponent)components[i];
          ActionListener l = comp.getActionForKeyStroke(stroke);

          if (l != null)
          {
            l.actionPerformed(new ActionEvent(components[i],
                                              ActionEvent.ACTION_PERFORMED,
                                              null,
                                              event.getModifiers()));
          }
        }
      }
    }


    /**
     * Global event interception routine for key and
     * input method events.
     */
    public void eventDispatched(AWTEvent event)
    {
      // Other input method events, such as caret changes, are ignored.
      switch (event.getID())
      {
        case (KeyEvent.KEY_PRESSED):
          keyPressed((KeyEvent)event);
          break;
        case (KeyEvent.KEY_RELEASED):
          keyReleased((KeyEvent)event);
          break;
        case (KeyEvent.KEY_TYPED):
          keyTyped((KeyEvent)event);
          break;
        case (InputMethodEvent.INPUT_METHOD_TEXT_CHANGED):
          inputMethodTextChanged((InputMethodEvent)event);
          break;
      }
    }


    public void inputMethodTextChanged(InputMethodEvent event)
    {
      // Only the first character of the input method text is routed, as a KEY_TYPED event with
      // VK_UNDEFINED and no modifiers.
      AttributedCharacterIterator text = event.getText();
      if (text == null)
        return;
      char ch = text.first();

      // Express this event in terms of a mostly-empty KeyEvent
      // in order to reuse the _tryOtherKeys method.

      KeyEvent sub = new KeyEvent((Component)event.getSource(),
                                  KeyEvent.KEY_TYPED,
                                  0,
                                  0,
                                  KeyEvent.VK_UNDEFINED,
                                  ch);
      _tryOtherKeys(sub);
      event.consume();
    }

    public void keyPressed(KeyEvent event)
    {
      int code = event.getKeyCode();

      if ((code == KeyEvent.VK_ESCAPE)||
          (code == KeyEvent.VK_ALT))
      {
        // Close the popup by clearing the shared selection path.
        MenuSelectionManager.defaultManager().clearSelectedPath();
      }
      else if ((code == KeyEvent.VK_UP) ||
	       (code == KeyEvent.VK_DOWN))
      {
	// Implement minimal raw vertical traversal to
	// act upon the currently selected paths.

	MenuElement[] selectedPath = MenuSelectionManager.defaultManager().getSelectedPath();

	// Abort if our selected path is inadequate:
	if ((selectedPath != null) && (selectedPath.length >= 2))
	{
	  // A path of at least two elements is required, because the siblings come from the parent at
	  // lastIndex - 2.
	  int lastIndex = selectedPath.length;
	  int nextIndex = 0;
	  MenuElement tail = selectedPath[lastIndex - 1];

	  MenuElement[] context = selectedPath[lastIndex - 2].getSubElements();
	  int i;

	  for (i = 0; i < context.length; i++)
	  {
	    if (context[i] == tail)
	      break;
	  }
	  // If the selected element is not among its parent's children, selection moves to the first
	  // child.
	  if (i == context.length)
	  {
	    nextIndex = 0;
	  }
	  else if (code == KeyEvent.VK_DOWN)
	  {
	    // Wraps around. With 4 items, Down from index 3 goes to 0, and Up from 0 gives (0 + 4 - 1)
	    // % 4 = 3.
	    nextIndex = (i + 1) % context.length;
	  }
	  else
	  {
	    nextIndex = (i + context.length - 1) % context.length;
	  }
	  selectedPath[lastIndex - 1] = context[nextIndex];

	  MenuSelectionManager.defaultManager().setSelectedPath(selectedPath);
	}
      }
      else if (code == KeyEvent.VK_ENTER)
      {
        MenuElement[] selectedPath = MenuSelectionManager.defaultManager().getSelectedPath();

	// If this element is a JMenu, set selected subpath to open first choice:
	// Otherwise, invoke the item and exit.

	if ((selectedPath != null) && (selectedPath.length > 0))
	{
	  MenuElement el = selectedPath[selectedPath.length - 1];

	  if (el instanceof JMenu)
	  {
	    JPopupMenu menu = ((JMenu)el).getPopupMenu();
	    MenuElement[] sub = menu.getSubElements();
	    if ((sub != null) && (sub.length > 0))
	    {
	      // Opening a submenu extends the path by its popup and its first item.
	      MenuElement[] newPath = new MenuElement[selectedPath.length + 2];
	      System.arraycopy(selectedPath,0,newPath,0,selectedPath.length);
	      newPath[selectedPath.length + 0] = menu;
	      newPath[selectedPath.length + 1] = sub[0];
	      MenuSelectionManager.defaultManager().setSelectedPath(newPath);
	    }
	  }
	  else
	  {
	    Component invoker = el.getComponent();
	    if (invoker instanceof AbstractButton)
	      ((AbstractButton)invoker).doClick(0);
	    MenuSelectionManager.defaultManager().clearSelectedPath();
	  }
	}
      }
      else
      {
        _tryOtherKeys(event);
      }
      // Every key press is consumed while a tracker is attached, whether or not anything handled
      // it.
      event.consume();    // Don't allow anyone else to process this
    }


    public void keyReleased(KeyEvent event)
    {
      _tryOtherKeys(event);
      event.consume();    // Don't allow anyone else to process this
    }

    public void keyTyped(KeyEvent event)
    {
      _tryOtherKeys(event);
      event.consume();    // Don't allow anyone else to process this
    }


    // PopupMenuListener implementation:
    public void popupMenuCanceled(PopupMenuEvent event)
    {
    }

    /**
     * Runs for every way the popup closes, so focus returns and the tracker is released each time.
     */
    public void popupMenuWillBecomeInvisible(PopupMenuEvent event)
    {
      // With the new focus APIs, force the focus back
      // to the remembered component explicitly.
      if (FocusUtils.areNewFocusAPIsAvailable())
  	_component.requestFocus();
	  
      // Clear the tracker of this popup
      _detach();
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent event)
    {
    }

    //
    // Member variables:
    //

    // The focus manager to restore when detaching
    private FocusManager _focusManager;

    // The component to which this tracker will pass
    // focus requests for keyboard activity:
    private Component _component;

    private JPopupMenu _popup;

    // Whether the listening strategy is a key listener (or an AWT event listener)
    // This needs to be tracked for the purpose of detaching.
    private boolean _keyListener;
  }


  //
  // Private Class Data
  //

  static Object _sLock = new Object();
  /**
   * Guarded by _sLock. Non-null only while a popup shown by showPopupMenu is still being tracked.
   */
  static Tracker _sTracker;
}
