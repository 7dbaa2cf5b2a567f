package oracle.bali.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Base class of the layouts that give all of their visible children the
 * same size: the largest preferred (or minimum) size among them.  The
 * children are separated by an interior gap.
 * <p>
 * Alignments are 0 (leading), 1 (centered) and 2 (trailing).  The layout
 * alignment places the children along the layout direction, the
 * perpendicular alignment places them across it.
 */
public abstract class EqualLayout implements LayoutManager
{
  /**
   * Creates an EqualLayout with the given gap between the children.
   */
  public EqualLayout(int interiorGap)
  {
    _interiorGap = interiorGap;
  }

  /**
   * Returns the number of visible children of the container.
   */
  public static int getNumberVisibleChildren(Container target)
  {
    int count = 0;
    for (int i = target.getComponentCount() - 1; i >= 0; i--)
    {
      if (target.getComponent(i).isVisible())
        count++;
    }
    return count;
  }

  /**
   * Returns the gap between two children.
   */
  public int getInteriorGap()
  {
    return _interiorGap;
  }

  /**
   * Returns the alignment of the children along the layout direction.
   */
  public int getLayoutAlignment()
  {
    return _layoutAlignment;
  }

  /**
   * Sets the alignment of the children along the layout direction:
   * 0 (leading), 1 (centered) or 2 (trailing).
   */
  public void setLayoutAlignment(int layoutAlignment)
  {
    _layoutAlignment = layoutAlignment;
  }

  /**
   * Returns the alignment of the children across the layout direction;
   * they are centered.
   */
  public int getPerpendicularAlignment()
  {
    return _perpendicularAlignment;
  }

  /**
   * Children are read from the container on every call, so the layout keeps no per-component
   * state.
   */
  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  public Dimension preferredLayoutSize(Container target)
  {
    // Preferred and minimum sizes are built alike and differ only in which child size is used.
    return _addInsets(target, getInsetLayoutSize(target, false));
  }

  public Dimension minimumLayoutSize(Container target)
  {
    return _addInsets(target, getInsetLayoutSize(target, true));
  }

  /**
   * Returns the size of one cell: the largest minimum or preferred size of
   * the visible children.  The caller may modify the returned Dimension.
   */
  protected Dimension getCellSize(Container target, boolean minimum)
  {
    Dimension cell = new Dimension(0, 0);
    // Hidden children do not count, and with none visible the cell is 0 by 0.
    for (int i = 0; i < target.getComponentCount(); i++)
    {
      Component child = target.getComponent(i);
      if (child.isVisible())
      {
        Dimension size = minimum ? child.getMinimumSize()
                                 : child.getPreferredSize();
        cell.width  = Math.max(cell.width, size.width);
        cell.height = Math.max(cell.height, size.height);
      }
    }
    return cell;
  }

  /**
   * Returns the children of the container in layout order.
   */
  protected Enumeration getComponentEnumeration(Container target)
  {
    // The default order is the container's child index order; subclasses may override this to lay
    // out in another order.
    Vector children = new Vector();
    for (int i = 0; i < target.getComponentCount(); i++)
      children.addElement(target.getComponent(i));
    return children.elements();
  }

  /**
   * Returns the minimum or preferred size of the laid out children,
   * without the container's insets.
   */
  protected abstract Dimension getInsetLayoutSize(Container target,
                                                  boolean minimum);

  /**
   * Returns the offset of a run of the given length in the given space
   * for an alignment of 0, 1 or 2.
   */
  static int __getOffset(int alignment, int space, int length)
  {
    // Leading, or no spare room, gives 0, so a run longer than the space is never shifted before
    // the start. Example: space 100, length 40 gives 60 trailing and 30 centered.
    if (alignment == 0 || space <= length)
      return 0;
    // Any alignment other than 0 and 2 is treated as centered.
    return (alignment == 2) ? space - length : (space - length) / 2;
  }

  /**
   * Changes the given Dimension in place and returns it.
   */
  private static Dimension _addInsets(Container target, Dimension size)
  {
    Insets insets = target.getInsets();
    size.width  += insets.left + insets.right;
    size.height += insets.top + insets.bottom;
    return size;
  }

  private int _interiorGap;
  /**
   * Children start centered along the layout direction.
   */
  private int _layoutAlignment = 1;
  /**
   * Always centered across the layout direction: final, with no setter.
   */
  private final int _perpendicularAlignment = 1;
}
