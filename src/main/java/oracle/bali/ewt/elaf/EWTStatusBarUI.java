package oracle.bali.ewt.elaf;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.painter.Painter;
import oracle.bali.share.collection.StringKey;

/**
 * The UI delegate of a StatusBar.
 */
public abstract class EWTStatusBarUI extends ComponentUI
{
  /**
   * Paint data key of the int[] of the x positions of the splitters that
   * can be dragged.
   */
  public static final Object RESIZABLE_SPLITTERS_KEY =
    new StringKey("ResizableSplitters");

  /**
   * Paint data key of the int[] of the x positions of the splitters that
   * cannot be dragged.
   */
  public static final Object NONRESIZABLE_SPLITTERS_KEY =
    new StringKey("NonResizableSplitters");

  /**
   * Returns the painter of a splitter between two items.
   */
  public abstract Painter getCenterSplitterPainter(JComponent c);

  /**
   * Returns the painter of the splitter on the left of the items.
   */
  public abstract Painter getLeftSplitterPainter(JComponent c);

  /**
   * Returns the painter of the splitter on the right of the items.
   */
  public abstract Painter getRightSplitterPainter(JComponent c);

  /**
   * Returns the painter of a splitter that cannot be dragged, or null to
   * paint none.
   */
  public abstract Painter getStaticSplitterPainter(JComponent c);

  /**
   * Returns the border of each item, or null.
   */
  public abstract Border getItemBorder(JComponent c);

  /**
   * Returns the space between two items.
   */
  public abstract int getItemSpacing(JComponent c);
}
