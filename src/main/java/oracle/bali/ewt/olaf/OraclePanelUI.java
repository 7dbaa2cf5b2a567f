package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicPanelUI;

import oracle.bali.ewt.util.WindowUtils;

/**
 * The UI for JPanel
 */
public class OraclePanelUI extends BasicPanelUI
                           implements PropertyChangeListener
{
  /**
   * One shared instance serves every panel; it is its own listener for all of them.
   */
  private static final OraclePanelUI _sInstance = new OraclePanelUI();

  private static final String _DEFAULT_WHEN_ADDED_PROPERTY = "OLAF.defaultBGWhenAdded";

  private OraclePanelUI()
  {
  }

  /**
   * Gets the windows associated with <code>comp</code>.
   * @return the window that <code>comp</code> is in.
   */
  private static Window _getWindow(Component comp)
  {
    // Walks up parents; an internal frame on the way ends the search with null.
    while (comp != null)
    {
      if (comp instanceof JInternalFrame)
      {
        // Internal frames have no window of their own
        return null;
      }
      else if (comp instanceof Window)
      {
        return (Window)comp;
      }
      comp = comp.getParent();
    }
    return null;
  }

  /**
   * Registers the window that <code>c</code> is in.
   */
  private static void _registerWindow(Component c)
  {
    // Only a root pane parent counts, and the window is sought from the root pane's own parent.
    if (c instanceof JRootPane)
    {
      Window w = _getWindow(c.getParent());
      if (w != null)
      {
        WindowUtils.registerWindow(w);
      }
    }
  }

  /**
   * Unregisters the window that <code>c</code> is in.
   */
  private static void _unregisterWindow(Component c)
  {
    if (c instanceof JRootPane)
    {
      Window w = _getWindow(c.getParent());
      if (w != null)
      {
        WindowUtils.unregisterWindow(w);
      }
    }
  }

  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public void installUI(JComponent c)
  {
    // Background is read before super.installUI so the check below sees the value the panel had on
    // entry.
    Color b = c.getBackground();
    super.installUI(c);
    // Exact class match: JPanel subclasses get no listener or window registration.
    if (c.getClass() == JPanel.class)
    {
      c.addPropertyChangeListener(this);
      _registerWindow(c.getParent());
    }
    Component parent = c.getParent();
    if (parent == null)
    {
      // if parent is null, we still need to install default bg since when
      // it eventually gets added, it needs one.
      c.putClientProperty(_DEFAULT_WHEN_ADDED_PROPERTY, Boolean.TRUE);
    }
    else if (!(parent.getParent() instanceof JRootPane) &&
             b instanceof UIResource)
    {
      // Not the root pane's content, so clear the default background.
      c.setBackground(null);
    }
    OracleUIUtils.putPaintContext(c);
  }

  public void propertyChange(PropertyChangeEvent e)
  {
    JComponent c = (JComponent)e.getSource();
    if ("ancestor".equals(e.getPropertyName()))
    {
      // An ancestor change moves registration from the old root pane's window to the new one.
      _unregisterWindow((Component)e.getOldValue());
      Component newAncestor = (Component)e.getNewValue();

      _registerWindow(newAncestor);
      boolean defaultWhenAdded = c.getClientProperty(_DEFAULT_WHEN_ADDED_PROPERTY) != null;

      // The deferred clear applies only when the new parent is neither a root pane nor a root
      // pane's child.
      if (defaultWhenAdded && newAncestor != null && !(newAncestor instanceof JRootPane) &&
          !(newAncestor.getParent() instanceof JRootPane))
      {
        c.setBackground(null);
      }
    }
    else if ("background".equals(e.getPropertyName()))
    {
      // Any background change cancels the deferred clear, keeping the new background.
      c.putClientProperty(_DEFAULT_WHEN_ADDED_PROPERTY, null);
    }
  }

  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);
    if (c.getClass() == JPanel.class)
    {
      c.removePropertyChangeListener(this);
      _unregisterWindow(c.getParent());
    }
    OracleUIUtils.removePaintContext(c);
  }
}
