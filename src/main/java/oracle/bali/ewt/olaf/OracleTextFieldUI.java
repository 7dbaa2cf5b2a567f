/*
 * Swing delegate for text fields: it installs an OracleFieldCaret, adds one 'm' width to the
 * minimum size, and fills the background through OracleUIUtils, because its own paintBackground
 * draws nothing. installUI makes the field opaque, gives a non-editable field with a default
 * background the "control" color, and registers a paint context that uninstallUI removes. Later
 * "editable" property changes go through __fixBackground, which switches between
 * "TextField.background" and "control". Both paths leave a background set by the client unchanged.
 */
package oracle.bali.ewt.olaf;

import java.awt.Dimension;
import java.awt.Graphics;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.Caret;
import javax.swing.text.JTextComponent;

// ---------------------------------------------------------------------
// ---    File:        OracleTextFieldUI.java
// ---    Description: JTextField look and feel delegate. Switches the
// ---                 background color when the editable state changes.
// ---------------------------------------------------------------------
public class OracleTextFieldUI extends BasicTextFieldUI
{
  // ---------------------------------------------------------------------
  private OracleTextFieldUI()
  {
    super();
  }

  // ---------------------------------------------------------------------
  static void __fixBackground(
    PropertyChangeEvent     pce,
    String                  standardKey)
  {
    // Other property changes are ignored, so only the editable state can swap the background
    // color.
    if ("editable".equals(pce.getPropertyName()))
    {
      JComponent component = (JComponent)pce.getSource();
      // The new value is unboxed directly, so an "editable" event must carry a Boolean as its new
      // value.
      boolean    editable  = ((Boolean)pce.getNewValue()).booleanValue();

      // Only a background that was not set by the client is replaced
      if ((component.getBackground() instanceof UIResource))
      {
        // Colors are read from the defaults that OracleUIUtils returns for this component, while
        // __initializeBackground reads the UIManager directly.
        UIDefaults defaults = OracleUIUtils.getUIDefaults(component);

        component.setBackground(defaults.getColor(
           editable ? standardKey
                    : _UNEDITABLE_BACKGROUND));
      }
    }
  }

  // ---------------------------------------------------------------------
  static void __initializeBackground(JComponent component)
  {
    // The method returns early for a background set by the client or an editable field; only a
    // non-editable field with a default background becomes "control". The cast requires a
    // JTextComponent.
    if (!(component.getBackground() instanceof UIResource) ||
        (((JTextComponent)component).isEditable()))
    {
      return;
    }

    component.setBackground(UIManager.getColor(_UNEDITABLE_BACKGROUND));
  }


  // ---------------------------------------------------------------------
  protected Caret createCaret()
  {
    return new OracleFieldCaret();
  }

  // ---------------------------------------------------------------------
  public static ComponentUI createUI(JComponent component)
  {
    // Each component gets a new delegate instance.
    return new OracleTextFieldUI();
  }

  // ---------------------------------------------------------------------
  // Adds the width of one 'm' character to the minimum width
  public Dimension getMinimumSize(JComponent c)
  {
    Dimension size = super.getMinimumSize(c);
    // The width is measured in the component's own font, so if 'm' is 9 pixels wide, a basic
    // minimum width of 4 becomes 13.
    size.width += c.getFontMetrics(c.getFont()).charWidth('m');

    return size;
  }

  // ---------------------------------------------------------------------
  public void installUI(JComponent c)
  {
    super.installUI(c);

    // Text fields are always opaque.
    c.setOpaque(true);
    // This must run after super.installUI, so that the default background the basic delegate
    // installs is there to test as a UIResource.
    __initializeBackground(c);
    OracleUIUtils.putPaintContext(c);
  }

  // ---------------------------------------------------------------------
  protected void paintBackground(Graphics g)
  {
  }

  // ---------------------------------------------------------------------
  protected void propertyChange(PropertyChangeEvent pce)
  {
    __fixBackground(pce, "TextField.background");
  }

  // ---------------------------------------------------------------------
  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);
    OracleUIUtils.removePaintContext(c);
  }

  // ---------------------------------------------------------------------
  public void update(
   Graphics        g,
   JComponent      c)
  {
    if (c.isOpaque())
    {
      // This is the only background fill, because paintBackground is empty; a field that was later
      // made non-opaque gets no fill.
      OracleUIUtils.fillBackground(g, c);
    }

    paint(g, c);
  }

  /**
   * This is the UIDefaults key for the background of a non-editable field.
   */
  private static final String _UNEDITABLE_BACKGROUND = "control";
}
