package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * Provides the Oracle look for menu items.
 */
public class OracleMenuItemUI
  extends BasicMenuItemUI
{
  public OracleMenuItemUI()
  {
    super();
  }

  public static ComponentUI createUI(
    JComponent c)
  {
    return new OracleMenuItemUI();
  }

  /**
   * Overrides method to add PaintContext.
   */
  public void installUI(
    JComponent    c)
  {
    super.installUI(c);
    // Paired with removePaintContext in uninstallUI.
    OracleUIUtils.putPaintContext(c);
  }

  /**
   * Sets the four corner pixels to the component background, rounding each corner by one pixel.
   * Coordinates are taken from 0,0 and the component size, so g must be in the component's own
   * space. The colour of g is restored afterwards.
   */
  public static void drawSelection(Graphics g, Component component)
  {
    // Clear the corners of the selection.
    Dimension size = component.getSize();

    Color oldColor = g.getColor();
    g.setColor(component.getBackground());
    g.drawLine(0, 0, 0, 0);
    g.drawLine(0, size.height-1, 0, size.height-1);
    g.drawLine(size.width-1, 0, size.width-1, 0);
    g.drawLine(size.width-1, size.height-1, size.width-1, size.height-1);
    g.setColor(oldColor);
  }

  /**
   * Paints the item.  Forwards to <code>BasicMenuItemUI</code> and then
   * clears the corners of the selection.
   *
   * @param g       the graphics object to paint with
   * @param c       the component to paint
   * @param checkIcon        icon to use to display the check
   * @param arrowIcon  icon to use to display the additional cascade
   * @param background      the background color to use
   * @param foreground      the foreground color to use
   * @param defaultTextIconGap  the gap between text and icon to use
   */
  protected void paintMenuItem(
    Graphics    g,
    JComponent  c,
    Icon        checkIcon,
    Icon        arrowIcon,
    Color       background,
    Color       foreground,
    int         defaultTextIconGap)
  {
    super.paintMenuItem(g, c, checkIcon, arrowIcon, background, foreground,
                        defaultTextIconGap);
    // Runs after the superclass paint so the cleared corners are not painted over.
    drawSelection(g, c);
  }

  /**
   * Overrides method to remove PaintContext.
   */
  public void uninstallUI(
    JComponent    c)
  {
    super.uninstallUI(c);
    OracleUIUtils.removePaintContext(c);
  }
}
