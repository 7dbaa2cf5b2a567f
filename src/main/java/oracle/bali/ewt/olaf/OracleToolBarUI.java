package oracle.bali.ewt.olaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicToolBarUI;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.AlignmentPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterJoiner;
import oracle.bali.ewt.plaf.BorderAdapter;
import oracle.bali.ewt.util.FocusUtils;

/**
 * OracleToolBarUI provides the "Oracle look-and-feel" capabilities
 * for the JToolBar component.
 *
 */
public class OracleToolBarUI extends BasicToolBarUI
  implements ContainerListener, PropertyChangeListener
{
  /**
   *  Hashtable used to hold the original Border of a
   *  button whose border this UI has removed.
   */
  private Hashtable borderTable = new Hashtable();
 
  /**
   * Creates an OracleToolBarUI object.
   */
  public OracleToolBarUI()
  {
  }

  /**
   * Returning null means BasicToolBarUI installs no non-rollover border of its own; the border is
   * instead handled by setBorderToNonRollover, which removes it.
   */
  protected Border createNonRolloverBorder()
  {
    return null;
  }
  
  /**
   * Returning null means no rollover border is created; the rollover look comes from the button
   * painter instead.
   */
  protected Border createRolloverBorder()
  {
    return null;
  }

  public static ComponentUI createUI(JComponent c)
  {
    return new OracleToolBarUI();
  }

  /**
   *  Returns a cached Painter given a JToolBar and a
   *  JButton contained within it.
   */
  public static Painter getButtonPainter( JToolBar toolBar, AbstractButton button)
  {
    // The key is a 4-bit mask over orientation, text, icon and rollover icon, so it always falls
    // in 0..15 and indexes the 16-slot cache directly. For example, a horizontal toolbar with an
    // icon and a rollover icon but no text gives 0x01 + 0x04 + 0x08 = 13.
    int key=0;
    Dimension d = toolBar.getSize();

    // A square or zero-sized toolbar counts as vertical. A toolbar that has not been laid out yet
    // reports 0x0 and so picks the vertical painter.
    if( d.width > d.height )
      key += _HORIZONTAL_BIT;

    String label = button.getText();
    if( (label != null) && (label.length() > 0) )
      key += _TEXT_BIT;

    if( button.getIcon() != null )
      key += _ICON_BIT;

    if( button.getRolloverIcon() != null )
      key += _ROLLOVER_ICON_BIT;

    // The cache is static and filled lazily without synchronization, so it is meant to be touched
    // only from the event thread. If two threads race here, each may build an equivalent painter
    // and one of them is kept.
    Painter painter = _sPainterCache[key];
    if (painter == null)
    {
      // When a key has neither text nor an icon, _createContentPainter returns null, so this wraps
      // a null content painter.
      painter = new AlignmentPainter(
        // Inset the button contents horizontally
        new FixedBorderPainter(
          _createContentPainter( key),
          0, 2, 0, 2));
      _sPainterCache[key] = painter;
    }

    return painter;
  }

  /**
   * Called when some component is added to the JToolBar.  If the added
   * component is a button, we strip off the border and makes sure that
   * it knows the rollover properties in the Oracle L&F
   */
  public void componentAdded(ContainerEvent e)
  {
    Component child = e.getChild();

    // Only JButton and JToggleButton are handled. Other AbstractButtons, such as check boxes, keep
    // their border, focusability and key bindings.
    if (_isButton(child))
    {
      AbstractButton button = (AbstractButton)child;
      _fixChild(button);
      // The listener is needed because the button's keyboard actions are reset again whenever its
      // tooltip text changes (see propertyChange).
      button.addPropertyChangeListener(this);
    }
  }

  public void componentRemoved(ContainerEvent e)
  {
    Component child = e.getChild();

    if (_isButton(child))
    {
      JComponent button = (JComponent)child;
      // This mirrors componentAdded. The button's border and focus settings are not restored when
      // it leaves the toolbar.
      button.removePropertyChangeListener(this);
    }
  }

  /**
   * The toolbar cannot be dragged or floated, so no docking
   * listener is created.
   *
   * @return  <Code>null</Code>
   */
  protected MouseInputListener createDockingListener()
  {
      // With no docking listener the toolbar cannot be dragged. isFloating and setFloating keep it
      // from ever floating.
      return null;
  }

  /**
   * Registers this UI as a container listener on the JToolBar.
   */
  protected void installListeners()
  {
    super.installListeners();
    // This lets buttons added after installation get the same treatment as the ones fixed in
    // installUI.
    toolBar.addContainerListener(this);
  }

  /**
   * Initializes the JToolBar to be non-opaque.
   */
  public void installUI(JComponent component)
  {
    super.installUI(component);
    // Children present at install time never raise componentAdded, so they are fixed here. Note
    // that no property change listener is added to them, unlike buttons added later.
    Component[] children = component.getComponents();
    for( int i=0; i<children.length; i++ )
      _fixChild(children[i]);
    component.setOpaque(false);
  }

  /**
   * Retrieves UI Default related properties
   */
  public static Object instantiate(UIDefaults uidefaults,
                                   Object           key,
                                   String           s)
  {
    Object value = null;
    // This answers only "ToolBar.border"; every other key yields null.
    if (key.equals("ToolBar.border"))
    {
      value = new BorderAdapter(
        new OracleToolBarPainter(null, false));
    }
    return value;
  }

  /**
   * Determines if the JToolBar is in a floating state.
   *
   * @return <Code>false</Code>
   */
  public boolean isFloating()
  {
    return false;
  }

  /**
   * Called when a property changes on a button in the toolbar.
   * When the tool tip text changes, the button's focused
   * keyboard actions are removed again later.
   */
   public void propertyChange(PropertyChangeEvent evt)
   {
    if("ToolTipText".equals(evt.getPropertyName()))
   {
     // The reset is deferred to run after the current event. Setting a tooltip can register
     // keyboard actions on the button, and deferring lets those registrations finish first so the
     // reset can then remove them.
     SwingUtilities.invokeLater(new KeyStrokeUnregisterer(
                                  (AbstractButton)evt.getSource()));
   }
   }

  /**
   * Remembers the button's current border, if no border or only a
   * UIResource border was stored before, and then removes the
   * button's border.
   *
   * @see #setBorderToNormal(Component c)
   */
  protected void setBorderToNonRollover( Component c )
  {
   if (c instanceof AbstractButton )
    {
      AbstractButton b = (AbstractButton) c;
      // A stored non-UIResource border is never overwritten, so the first border set by the
      // application wins. A UIResource entry may be replaced by a later border.
      Border border = (Border)borderTable.get( b );
      if( (border == null) || (border instanceof UIResource) )
      {
        if( b.getBorder() != null )
        {
          // A null border is never stored, so setBorderToNormal will then restore null.
          borderTable.put( b, b.getBorder() );
        }
      }
      b.setBorder( null );
    }
  }

  /**
   * Set the border to be the normal state's 
   * border.
   * <p>Restore to the original border.
   *
   * @see #setBorderToNonRollover
   * @see #setBorderToRollover
   */
  protected void setBorderToNormal( Component c )
  {
    if (c instanceof AbstractButton )
    {
      AbstractButton b = (AbstractButton) c;
      // Removing the entry means a later rollover or non-rollover call records the border afresh.
      // A button with no entry ends up with a null border.
      b.setBorder( (Border)borderTable.remove( b ) );
    }
  }

  /**
   * Remembers the button's current border, if no border or only a
   * UIResource border was stored before, and then removes the
   * button's border.
   *
   * @see #setBorderToNormal(Component c)
   */
  protected void setBorderToRollover( Component c )
  {
    if (c instanceof AbstractButton )
    {
      AbstractButton b = (AbstractButton) c;
      // This has the same logic as setBorderToNonRollover. In both states the border is removed,
      // because rollover feedback is drawn by the painter rather than by a border.
      Border border = (Border)borderTable.get( b );
      if( (border == null) || (border instanceof UIResource) )
      {
        if( b.getBorder() != null )
        {
          borderTable.put( b, b.getBorder() );
        }
      }
      b.setBorder( null );
    }
  }

  /**
   * This is intentionally empty so the toolbar can never be floated.
   */
  public void setFloating( boolean b, Point p)
  {
  }
  
  /**
   * Removes this UI as a container listener from the JToolBar.
   */
  protected void uninstallListeners()
  {
    super.uninstallListeners();
    // This is the counterpart of installListeners. Without it, the toolbar would still call this
    // UI after it has been uninstalled.
    toolBar.removeContainerListener(this);
  }

  /**
   * Removes this UI as a property change listener from the
   * buttons in the JToolBar.
   */
  public void uninstallUI(JComponent component)
  {
    super.uninstallUI(component);
    Component[] children = component.getComponents();
    for (int i = 0; i < children.length; i++)
    {
      Component child = children[i];
      // This removes the listener only. The borders, opacity and focusability changed by _fixChild
      // are left as they are.
      if (_isButton(child))
      {
        AbstractButton button = (AbstractButton)child;
        button.removePropertyChangeListener(this);
      }
    }
  }


  /**
   * Overrides the base class implementation to make calls to
   * fillBackground() and paint() (in our implementation),
   * without iterating over the calls to update() for all
   * of the child components.
   */
  public void update(Graphics g, JComponent component) {
    // This skips the default opaque fill from ComponentUI.update, since installUI made the toolbar
    // non-opaque.
    OracleUIUtils.fillBackground(g, component);
    paint(g, component);
  }

  // ---------------------------
  // PRIVATE CONSTANTS 
  // ---------------------------
  private static final int _HORIZONTAL_BIT = 0x01;
  private static final int _TEXT_BIT = 0x02;
  private static final int _ICON_BIT = 0x04;
  private static final int _ROLLOVER_ICON_BIT = 0x08;
  /**
   * There are 16 slots, one for each combination of the four bits above.
   */
  private static Painter[] _sPainterCache = new Painter[16];

  // ---------------------------
  // PRIVATE METHODS
  // ---------------------------

  /**
   *  Generates the Painter for painting the "contents" of
   *  the button, including the colored rollover background.
   */
  private static Painter _createContentPainter(int key)
  {
    Painter painter = null;
    boolean horizontal = ((key & _HORIZONTAL_BIT) != 0);
    boolean noRolloverIcon = ((key & _ROLLOVER_ICON_BIT) == 0);

    // The orientation and rollover-icon bits are masked out, leaving only text and icon. Keys with
    // neither match no case, so null is returned.
    switch ( key & ~(_HORIZONTAL_BIT | _ROLLOVER_ICON_BIT) )
    {
      case _TEXT_BIT:
        painter = new OracleButtonPainter(
          // Inset the actual text
          new FixedBorderPainter(
            _createContentTextPainter(horizontal),
            1, 2, 1, 2),
          true, true, true);
        break;
      case _ICON_BIT:
        painter = new OracleButtonPainter(
          // Inset the actual icon
          new FixedBorderPainter(
            OracleUIUtils.getIconPainter(),
            0, 0, 1, 0),
          true, true, noRolloverIcon);
        break;
      case _TEXT_BIT | _ICON_BIT:
        painter = new PainterJoiner(
          _createContentTextPainter(horizontal),
          new OracleButtonPainter(
            OracleUIUtils.getIconPainter(),
            true, true, noRolloverIcon),
          // Join the text on the east side of the icon
          3);
        break;
    }
    return painter;
  }

  /**
   *  Generates the Painter for painting the label
   *  for the button.
   */
  private static Painter _createContentTextPainter(boolean horizontal
                                                  )
  {
    if (horizontal)
    {
      return new FixedBorderPainter(
        OracleUIUtils.getHTMLTextPainter(),
        0, 4, 0, 4, false);
    }
    else
    {
      return OracleUIUtils.getHTMLTextPainter();
    }
  }


  /**
   * Strips a UIResource border from a button in the toolbar and
   * configures the button for rollover, non-opaque painting.
   */
  private void _fixChild(Component child)
  {
   if (_isButton( child ) )
   {
     AbstractButton button = (AbstractButton)child;
     // Only a look-and-feel default border is stripped. A border the application set explicitly is
     // kept.
     if (button.getBorder() instanceof UIResource)
     {
       button.setBorder(null);
     }

     button.setRolloverEnabled(true);
     button.setOpaque(false);
     // With a null background the button inherits its colour from the toolbar.
     button.setBackground(null);
     _resetFocusableKeyboardActions(button);
   }
  }

  /**
   * Utility method used to reduce duplication of the
   * isButton check more than anything else.
   */
  private static boolean _isButton(Component component)
  {
    return component instanceof JButton ||
           component instanceof JToggleButton;
  }

  /**
   * Makes a button non-focusable and unregisters its keyboard
   * actions that are registered for the WHEN_FOCUSED condition.
   */
  private static void _resetFocusableKeyboardActions(Component component)
  {
  if (_isButton(component))
  {
      JComponent jComp = (JComponent)component;
      FocusUtils.setFocusable(jComp, false);

      KeyStroke [] regKeys = jComp.getRegisteredKeyStrokes();
      for (int index = 0; index < regKeys.length; index++)
      {
        KeyStroke anyOldKey = regKeys[index];
        int contition = jComp.getConditionForKeyStroke(anyOldKey);

        // 0 is JComponent.WHEN_FOCUSED, so only bindings that act while the button has focus are
        // removed. WHEN_IN_FOCUSED_WINDOW and ancestor bindings are kept. Since the button is made
        // non-focusable, the focused bindings could never fire anyway.
        if( contition == 0)
        {
          jComp.unregisterKeyboardAction(anyOldKey);
        }
      }
    }
  }

  /**
   * A Class that resets the keyboard actions of a button
   * whose parent is a JToolBar.
   */
  private static class KeyStrokeUnregisterer implements Runnable
  {
    private AbstractButton _buttonChild;

    KeyStrokeUnregisterer(AbstractButton button)
    {
      _buttonChild = button;
    }

    public void run()
    {
      Container parent = _buttonChild.getParent();
      // If the button has been removed from the toolbar or reparented before this runs, its
      // actions are left untouched.
      if( (parent != null) && (parent instanceof JToolBar) )
      {
        _resetFocusableKeyboardActions(_buttonChild);
      }
    }
  }
}
