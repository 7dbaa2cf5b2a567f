package oracle.bali.ewt.elaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.Painter;

/**
 * The UI delegate of a Header.
 */
public abstract class EWTHeaderUI extends ComponentUI
{
  /**
   * Returns the border painter of the header items.
   */
  public abstract BorderPainter getHeaderItemBorderPainter(JComponent c);

  /**
   * Returns the border painter of the first header item; by default that
   * of every item.
   */
  public BorderPainter getFirstItemBorderPainter(JComponent c)
  {
    // Subclasses override this to give the first item a border of its own; by default all items
    // share one border.
    return getHeaderItemBorderPainter(c);
  }

  /**
   * Returns the border painter of the last header item; by default that
   * of every item.
   */
  public BorderPainter getLastItemBorderPainter(JComponent c)
  {
    // Subclasses override this to give the last item a border of its own; by default all items
    // share one border.
    return getHeaderItemBorderPainter(c);
  }

  /**
   * Returns the painter of the area after the last item.
   */
  public abstract Painter getExtraCanvasPainter(JComponent c);

  /**
   * Returns the painter of the focused item's focus indicator.
   */
  public abstract BorderPainter getFocusItemPainter(JComponent c);
}
