package oracle.bali.ewt.util;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

/**
 * WindowUtils is a collection of utilities that handle common
 * operations with windows (AWT windows and dialogs and Swing
 * dialogs).
 * <p>
 * Note that application developers need to register any new windows
 * using registerWindow().  Registered windows keep a listener
 * attached as long as they are not unregistered.  So it
 * is important to use unregisterWindow() when a window is
 * disposed.
 */
public class WindowUtils
{
  /**
   * Centers the window based on the screen size.
   */
  public static void centerWindow(
    Window prmWindow)
  {
    Dimension windowSize = prmWindow.getSize();
    // A window that has not been sized yet is left where it is rather than placed off centre.
    if (windowSize.width == 0 || windowSize.height == 0)
      return;
    
    Dimension screenSize =
      Toolkit.getDefaultToolkit().getScreenSize();
    
    int x = (screenSize.width  - windowSize.width)  / 2;
        
    // Windows larger than the screen are pinned to the top-left corner so their title bar stays
    // reachable.
    if (x < 0)
      x = 0;
    
    int y = (screenSize.height - windowSize.height) / 2;
        
    if (y < 0)
      y = 0;
    
    prmWindow.setLocation(x, y);
  }
  
  /**
   * Centers window relative to the given component.
   */
  public static void centerWindow(
    Window    prmWindow,
    Component prmComponent)
  {
    // Fall back to screen centring when there is no component, or it is not on screen and so has
    // no screen location.
    if (prmComponent == null || !prmComponent.isShowing())
    {
      centerWindow(prmWindow);
      return;
    }

    Point location  = prmComponent.getLocationOnScreen();
    Dimension compSize = prmComponent.getSize();
    Dimension dlgSize  = prmWindow.getSize();

    int x = location.x + (compSize.width - dlgSize.width) / 2;
    // Dividing by 3 instead of 2 places the window in the upper part of the component rather than
    // the exact middle.
    int y = location.y + (compSize.height - dlgSize.height) / 3;

    Dimension screenSize =
      Toolkit.getDefaultToolkit().getScreenSize();

    // Right and bottom edges are clamped first, then left and top, so a window larger than the
    // screen ends up at 0 rather than off the left or top.
    if (x + dlgSize.width > screenSize.width)
      x = screenSize.width - dlgSize.width;

    if (x < 0)
      x = 0;

    if (y + dlgSize.height > screenSize.height)
      y = screenSize.height - dlgSize.height;

    if (y < 0)
      y = 0;

    prmWindow.setLocation(x, y);
  }

  /**
   * Returns the active window in the VM.
   */

  public static Window getActiveWindow()
  {
    return ActiveWindowTracker.getWindowTracker().getActiveWindow();
  }

  /**
   * Returns the parent window for a component.
   */

  public static Window getWindow(
    Component prm)
  {
    while (prm != null)
    {
      if (prm instanceof Window)
        return (Window) prm;

      prm = prm.getParent();
    }

    return null;
  }
  
  /**
   * Returns an event listener that hides the window on receipt of
   * a WINDOW_CLOSING event.
   */
  
  public static WindowListener getWindowCloser()
  {
    // Lazily created and shared; this is not synchronized, so two first callers on different
    // threads may each create one.
    if (_sWindowCloser == null)
    {
      _sWindowCloser = new WindowCloser();
    }

    return _sWindowCloser;
  }

  /**
   * Returns the parent frame for a component.
   */

  public static Frame parentFrame(
    Component prm)
  {
    while (prm != null)
    {
      if (prm instanceof Frame)
        return (Frame) prm;

      prm = prm.getParent();
    }

    return null;
  }

  /**
   * Allows an applet to indicate it is ready to participate
   * in active window tracking.
   *
   * @see #getActiveWindow
   * @see #unregisterApplet
   */

  public static void registerApplet(
    Applet prm)
  {
    ActiveWindowTracker.getWindowTracker().registerApplet(prm);
  }

  /**
   * Allows a window to participate in active window tracking.
   *
   * @see #getActiveWindow
   * @see #unregisterWindow
   */
  
  public static void registerWindow(
    Window prm)
  {
    ActiveWindowTracker.getWindowTracker().registerWindow(prm);
  }

  /**
   * Allows an applet to indicate when it is no longer needed
   * in active window tracking.
   *
   * @see #registerApplet
   */

  public static void unregisterApplet(
    Applet prm)
  {
    ActiveWindowTracker.getWindowTracker().unregisterApplet(prm);
  }

  /**
   * Allows an window to indicate when it is no longer needed
   * for active window tracking.
   *
   * @see #registerWindow
   */
  
  public static void unregisterWindow(
    Window prm)
  {
    ActiveWindowTracker.getWindowTracker().unregisterWindow(prm);
  }

  private WindowUtils()
  {
  }
  
  private static class ActiveWindowTracker extends WindowAdapter
  {
    public Window getActiveWindow()
    {
      // Until the applet frame delivers its own activation events, it stands in as the active
      // window whenever no registered window is active.
      if (_receivingAppletActivates == false &&
          _activeWindow == null)
      {
        return _appletFrame;
      }

      return _activeWindow;
    }

    static ActiveWindowTracker getWindowTracker()
    {
      if (_sWindowTracker == null)
      {
        _sWindowTracker = new ActiveWindowTracker();
      }

      return _sWindowTracker;
    }

    public void registerApplet(
      Applet prm)
    {
      _applet = prm;
      // The applet frame is registered like any window so its activations are tracked; it is null
      // if the applet is not inside a Frame.
      _appletFrame = WindowUtils.parentFrame(prm);

      if (_appletFrame != null)
      {
        WindowUtils.registerWindow(_appletFrame);
      }
    }
    
    public void registerWindow(
      Window prm)
    {
      prm.addWindowListener(this);
      
      // Only seeds the active window when a registered window already owns focus, since its
      // activation event may have come before the listener was added.
      if (_activeWindow == null)
      {
        Component focusOwner = prm.getFocusOwner();

        if (focusOwner != null)
        {
          _activeWindow = prm;
        }
      }
    }
    
    public void unregisterApplet(
      Applet prm)
    {
      if (_applet == prm)
      {
        if (_appletFrame != null)
        {
          WindowUtils.unregisterWindow(_appletFrame);
        }
        
        _applet = null;
        _appletFrame = null;
      }
    }
    
    public void unregisterWindow(
      Window prm)
    {
      // The tracker stays attached until this is called, which keeps the window reachable from the
      // listener.
      prm.removeWindowListener(this);
    }

    public void windowActivated(WindowEvent prm)
    {
      Window newWin = prm.getWindow();

      if (newWin == _appletFrame)
      {
        // The applet frame receives activation events itself,
        // so it no longer needs to be treated as the fallback
        // active window.

        _receivingAppletActivates = true;
      }

      Window oldWin = _activeWindow;

      if (oldWin != newWin)
      {
        _activeWindow = newWin;

        _repaint(newWin);

        if (_receivingAppletActivates == false)
        {
          // Repaint the applet frame so that it does not appear
          // stuck in an inactive state.

          if (oldWin == null && _appletFrame != null)
          {
            _repaint(_appletFrame);
          }
        }
      }
    }

    public void windowDeactivated(WindowEvent prm)
    {
      Window win = prm.getWindow();

      if (win == _appletFrame)
      {
        // The applet frame receives activation events itself,
        // so it no longer needs to be treated as the fallback
        // active window.

        _receivingAppletActivates = true;
      }

      if (win == _activeWindow)
      {
        _activeWindow = null;
      }

      _repaint(win);

      if (_receivingAppletActivates == false)
      {
        // Repaint the applet so that it does not appear
        // stuck in an inactive state.

        Component comp = _applet;
        if (comp != null)
        {
          // The argument is a delay in milliseconds before the repaint.
          comp.repaint(200);
        }
      }
    }

    private void _repaint(
      Container prm)
    {
      // Repaints the container and its heavyweight descendants so
      // that lightweight components interleaved with heavyweight
      // ones are not left unpainted.

      if (prm instanceof RootPaneContainer)
      {
        RootPaneContainer rpc = (RootPaneContainer) prm;
        rpc.getRootPane().repaint();
      }
      else
      {
        prm.repaint();
      }
      
      // Repaint the children that are not lightweight, recursing
      // into heavyweight containers.

      Component[] children = prm.getComponents();
      int length = children.length;

      for (int i = 0; i < length; ++i)
      {
        Component child = children[i];
        // Lightweight children are painted by their heavyweight parent's repaint; heavyweight ones
        // must be repainted one by one.
        if (JComponent.isLightweightComponent(child) == false)
        {
          if (child instanceof Container)
          {
            _repaint((Container) child);
          }
          else
          {
            child.repaint();
          }
        }
      }
    }

    private static ActiveWindowTracker _sWindowTracker;

    private Applet _applet;
    private Frame _appletFrame;
    private Window _activeWindow;
    private boolean _receivingAppletActivates = false;
  }

  private static class WindowCloser extends WindowAdapter
  {
    public WindowCloser()
    {
    }
    
    public void windowClosing(
      WindowEvent prm)
    {
      // The window is only hidden, not disposed, so it can be shown again.
      prm.getWindow().hide();
    }
  }

  private static WindowCloser _sWindowCloser;
}
