package oracle.bali.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Enumeration;

/**
 * Lays out the visible children in a column, top to bottom, each of the
 * same size.  When the column does not fit, the cells shrink to fit.
 */
public class EqualColumnLayout extends EqualLayout
{
  /**
   * Creates an EqualColumnLayout with the given gap between the children.
   */
  public EqualColumnLayout(int interiorGap)
  {
    super(interiorGap);
  }

  public void layoutContainer(Container target)
  {
    int count = getNumberVisibleChildren(target);
    // With no visible children there is nothing to place, and this keeps the division by count
    // below from dividing by zero.
    if (count == 0)
      return;

    Insets insets = target.getInsets();
    int width  = target.getWidth() - insets.left - insets.right;
    int height = target.getHeight() - insets.top - insets.bottom;
    int gaps   = getInteriorGap() * (count - 1);

    Dimension cell = getCellSize(target, false);
    // Only the height shrinks to fit. Example: height 100, gap 5, four cells of 30 need 120 + 15 >
    // 100, so cells become (100 - 15) / 4 = 21; the max keeps it at 0 if the gaps alone overflow.
    if (cell.height * count + gaps > height)
      cell.height = Math.max(0, (height - gaps) / count);
    // Cells are never wider than the inside of the container.
    cell.width = Math.min(cell.width, width);

    int x = insets.left + __getOffset(getPerpendicularAlignment(), width,
                                      cell.width);
    int y = insets.top + __getOffset(getLayoutAlignment(), height,
                                     cell.height * count + gaps);

    Enumeration children = getComponentEnumeration(target);
    while (children.hasMoreElements())
    {
      Component child = (Component)children.nextElement();
      // Hidden children get no bounds and take no cell or gap.
      if (child.isVisible())
      {
        child.setBounds(x, y, cell.width, cell.height);
        y += cell.height + getInteriorGap();
      }
    }
  }

  protected Dimension getInsetLayoutSize(Container target, boolean minimum)
  {
    int count = getNumberVisibleChildren(target);
    Dimension cell = getCellSize(target, minimum);
    // With no visible children the size stays 0 by 0.
    if (count > 0)
      cell.height = cell.height * count + getInteriorGap() * (count - 1);
    return cell;
  }
}
