package oracle.bali.ewt.elaf;

import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * The UI delegate of a DTree.
 */
public abstract class EWTTreeUI extends ComponentUI
{
  /**
   * Returns the bounds, relative to the item, of the editor of the item's
   * text.
   */
  public abstract Rectangle getEditBounds(JComponent tree,
                                          PaintContext context,
                                          DTreeItem item);

  /**
   * Returns the icon of the item's expansion button.
   */
  public abstract Icon getExpansionButtonIcon(JComponent tree,
                                              DTreeItem item);

  /**
   * Returns the painter of the item.
   */
  public abstract Painter getItemPainter(JComponent tree, DTreeItem item);
}
