package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JRootPane;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicPanelUI;

import oracle.bali.ewt.util.WindowUtils;

/**
 * The Browser look and feel's UI for JPanel.  It clears UIResource
 * backgrounds of panels so they show their container's color, gives
 * panels directly under a root pane the dialog background, and registers
 * the panels' windows with <CODE>WindowUtils</CODE>.
 */
public class BrowserPanelUI
       extends BasicPanelUI
       implements PropertyChangeListener
{
  /**
   * One instance serves every panel. Per-panel state therefore lives in client properties, never
   * in fields.
   */
  private static final BrowserPanelUI _sInstance = new BrowserPanelUI();
  
  /**
   * Set when a panel is installed with no parent. Cleared by any background change, so the
   * ancestor handling runs at most once and never overrides an explicitly set color.
   */
  private static final String _DEFAULT_WHEN_ADDED_PROPERTY=
    "OLAF.defaultBGWhenAdded";

  /**
   * Background saved before the dialog color is applied; uninstallUI puts it back.
   */
  private static final String _OLD_BACKGROUND =
    "OLAF.oldBackground";
    
  
  private BrowserPanelUI() { }
    
  /**
   * Returns null inside a JInternalFrame, so its panels never register the enclosing window.
   */
  private static Window _getWindow(Component c)  
    {
      while (c != null)
      {
        if (c instanceof JInternalFrame)
          return null;
        if (c instanceof Window)
          return (Window)c;
        
        c = c.getParent();   
      }
      
      return null;
    }
    
  /**
   * Only a JRootPane parent leads to a window; any other component is ignored.
   */
  private static void _registerWindow(Component c)
    {
      if (c instanceof JRootPane)
      {
        Window window;
        
        window = _getWindow(c.getParent());
        
        if (window != null)
          WindowUtils.registerWindow(window);
      }
    }
    
  private static void _unregisterWindow(Component c)
    {
      if (c instanceof JRootPane)
      {
        Window window;
        
        window = _getWindow(c.getParent());
        
        if (window != null)
          WindowUtils.unregisterWindow(window);
      }
    }
    
 /**
  * Handles the <CODE>Class.forName</CODE> ClassNotFoundException.
  *
  * @param className the name of the class to be found
  *
  * @exception java.lang.NoClassDefFoundError if the class cannot
  *                                           be found
  */
  static Class classForName(String className)
  {
    try
    {
      // The checked exception becomes an error so this can sit inside an expression.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
    
  public static ComponentUI createUI(JComponent component)
  {
    return _sInstance;
  }

  /**
   * Cached on first use by installUI or uninstallUI; null until then.
   */
  static Class jPanelClass;

  public void installUI(JComponent component)
  {
    // Read before super.installUI, which may replace a UIResource background. Only the prior value
    // shows whether the application set its own color.
    Color oldBackground = component.getBackground();
    boolean oldBackgroundWasUIResource =
      oldBackground instanceof UIResource;

    super.installUI(component);

    // Only plain JPanels, not subclasses, are tracked.
    if (component.getClass() ==
        (jPanelClass != null?
                            jPanelClass :
                            (jPanelClass = classForName("javax.swing.JPanel"))))
    {
      component.addPropertyChangeListener(this);

      // In case it is already associated with a window.
      _registerWindow(component.getParent());
    }

    Component parent = component.getParent();
    if (parent == null)
    {
      // Not added yet; the background is set when the ancestor changes,
      // unless the background is explicitly set before then.
      component.putClientProperty(_DEFAULT_WHEN_ADDED_PROPERTY, Boolean.TRUE);
    }
    else
    {
      Component parentsParent = parent.getParent();

      // The panel sits one level below a root pane, as a content pane does.
      if (parentsParent instanceof JRootPane)
      {
        if (oldBackgroundWasUIResource)
        {
          component.putClientProperty(_OLD_BACKGROUND, oldBackground);
          component.setBackground(UIManager.getDefaults().getColor("EWTDialog.background"));
        }
      }
      else
      {
        // Clear the default background so the parent's color shows.
        if (oldBackgroundWasUIResource)
        {
          // A null background makes AWT return the parent's background.
          component.setBackground(null);
        }
      }
    }

    // Removed again in uninstallUI.
    OracleUIUtils.putPaintContext(component);
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    JComponent component = (JComponent)evt.getSource();

    // JComponent fires "ancestor" from addNotify and removeNotify. Its old and new values are the
    // parent, with null on the removed side.
    if ("ancestor".equals(evt.getPropertyName()))
    {
      _unregisterWindow((Component)evt.getOldValue());

      Component newAncestor = (Component)evt.getNewValue();

      _registerWindow(newAncestor);

      if (component.getClientProperty(_DEFAULT_WHEN_ADDED_PROPERTY) != null)
      {
        // Nothing to do when the component is being removed.
        if (newAncestor != null)
        {
          if ((newAncestor instanceof JRootPane) ||
              (newAncestor.getParent() instanceof JRootPane))
          {
            component.putClientProperty(_OLD_BACKGROUND, component.getBackground());
            component.setBackground(UIManager.getDefaults().getColor("EWTDialog.background"));
          }
          else
          {
            // See corresponding comment in installUI().
            component.setBackground(null);
          }
        }
      }
    }
    else if ("background".equals(evt.getPropertyName()))
      component.putClientProperty(_DEFAULT_WHEN_ADDED_PROPERTY, null);
  }

  public void uninstallUI(JComponent component)
  {
    super.uninstallUI(component);

    if (component.getClass() ==
        (jPanelClass != null?
                            jPanelClass :
                            (jPanelClass = classForName("javax.swing.JPanel"))))
    {
      component.removePropertyChangeListener(this);
      _unregisterWindow(component.getParent());
    }

    Object possibleOldBackground = component.getClientProperty(_OLD_BACKGROUND);
    // Nothing is restored unless a Color was saved, so a panel whose background was never replaced
    // keeps its current one.
    if (possibleOldBackground instanceof Color)
      component.setBackground((Color)possibleOldBackground);

    OracleUIUtils.removePaintContext(component);
  }
}
