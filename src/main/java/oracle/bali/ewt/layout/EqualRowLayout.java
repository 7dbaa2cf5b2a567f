package oracle.bali.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Enumeration;

/**
 * Lays out the visible children in a row, left to right, each of the same
 * size.  When the row does not fit, the cells shrink to fit.
 */
public class EqualRowLayout extends EqualLayout
{
  /**
   * Creates an EqualRowLayout with the given gap between the children.
   */
  public EqualRowLayout(int interiorGap)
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
    // Only the width shrinks to fit. Example: width 200, gap 10, three cells of 80 need 240 + 20 >
    // 200, so cells become (200 - 20) / 3 = 60; the max keeps it at 0 if the gaps alone overflow.
    if (cell.width * count + gaps > width)
      cell.width = Math.max(0, (width - gaps) / count);
    // Cells are never taller than the inside of the container.
    cell.height = Math.min(cell.height, height);

    int x = insets.left + __getOffset(getLayoutAlignment(), width,
                                      cell.width * count + gaps);
    int y = insets.top + __getOffset(getPerpendicularAlignment(), height,
                                     cell.height);

    Enumeration children = getComponentEnumeration(target);
    while (children.hasMoreElements())
    {
      Component child = (Component)children.nextElement();
      // Hidden children get no bounds and take no cell or gap.
      if (child.isVisible())
      {
        child.setBounds(x, y, cell.width, cell.height);
        x += cell.width + getInteriorGap();
      }
    }
  }

  protected Dimension getInsetLayoutSize(Container target, boolean minimum)
  {
    int count = getNumberVisibleChildren(target);
    Dimension cell = getCellSize(target, minimum);
    // With no visible children the size stays 0 by 0.
    if (count > 0)
      cell.width = cell.width * count + getInteriorGap() * (count - 1);
    return cell;
  }
}
