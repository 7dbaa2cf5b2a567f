package oracle.bali.ewt.plaf;

import java.awt.Color;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.ColorChange;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Paints the wrapped painter of a selected tree item in the tree's
 * selection background or selection text color.
 */
public class TreeSelColorChange extends ColorChange
{
  /**
   * Creates a selection color change.
   * @param background true for the selection background color, false for
   *   the selection text color
   */
  public TreeSelColorChange(Painter wrappedPainter, boolean background)
  {
    super(wrappedPainter);
    _background = background;
  }

  public int getRepaintFlags(PaintContext context)
  {
    // The selected state decides the color, so a change of selection must repaint.
    return super.getRepaintFlags(context) | STATE_SELECTED_CHANGED;
  }

  protected Color getColor(PaintContext context)
  {
    // An unselected item gets no selection color.
    if ((context.getPaintState() & PaintContext.STATE_SELECTED) == 0)
      return null;

    UIDefaults defaults = context.getPaintUIDefaults();
    Color color = defaults.getColor(_background
                                      ? "Tree.backgroundSelectionColor"
                                      : "Tree.textSelectionColor");

    // When the first key has no color, the Swing tree selection keys are used.
    if (color == null)
      color = defaults.getColor(_background ? "Tree.selectionBackground"
                                            : "Tree.selectionForeground");

    return color;
  }

  private final boolean _background;
}
