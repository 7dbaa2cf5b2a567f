package oracle.bali.ewt.plaf;

import oracle.bali.ewt.painter.Painter;

/**
 * Paints the text of a selected tree item in the tree's selection text
 * color.
 */
public class TreeSelTextColorChange extends TreeSelColorChange
{
  /**
   * Creates a selection text color change.
   */
  public TreeSelTextColorChange(Painter wrappedPainter)
  {
    // False picks the selection text color, not the background.
    super(wrappedPainter, false);
  }
}
