package oracle.bali.ewt.elaf;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.painter.Painter;

/**
 * The UI delegate of a PageItem.
 */
public abstract class EWTPageItemUI extends ComponentUI
{
  /**
   * Returns the icon of the button that drops down the list of values.
   */
  public abstract Icon getDropDownIcon(JComponent c);

  /**
   * Returns the painter of the grip by which the item is dragged.
   */
  public abstract Painter getGrippyPainter(JComponent c);

  /**
   * Returns the icon marking the selected value.
   */
  public abstract Icon getSelectedIcon(JComponent c);

  /**
   * Returns the background of an item being swapped by dragging.
   */
  public abstract Color getSwapBackgroundColor(JComponent c, Appearance a);

  /**
   * Returns the foreground of an item being swapped by dragging.
   */
  public abstract Color getSwapForegroundColor(JComponent c, Appearance a);
}
