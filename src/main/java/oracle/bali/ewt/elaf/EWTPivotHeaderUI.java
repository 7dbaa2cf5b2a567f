package oracle.bali.ewt.elaf;

import java.awt.Color;
import java.awt.Image;

import javax.swing.JComponent;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.painter.Painter;

/**
 * The UI delegate of a PivotHeader, a header table of a pivot table.
 */
public abstract class EWTPivotHeaderUI extends EWTTableUI
{
  /**
   * Returns the default painter of the header items.
   */
  public abstract Painter getDefaultHeaderItemPainter(JComponent c,
                                                      boolean selected);

  /**
   * Returns the image of the triangle that drills an item.
   */
  public abstract Image getDrillImage(JComponent c);

  /**
   * Returns the image of the triangle of an item that is drilled.
   */
  public abstract Image getDrilledImage(JComponent c);

  /**
   * Returns the background of an item being swapped by dragging.
   */
  public abstract Color getSwapBackgroundColor(JComponent c, Appearance a);

  /**
   * Returns the foreground of an item being swapped by dragging.
   */
  public abstract Color getSwapForegroundColor(JComponent c, Appearance a);
}
