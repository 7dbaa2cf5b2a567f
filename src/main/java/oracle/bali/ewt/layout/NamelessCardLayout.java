package oracle.bali.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

/**
 * A card layout whose cards need no names: all children are given the
 * whole inside of the container, and only one of them is visible at a time.
 * A card is shown with <code>flipToComponent()</code>.  The layout keeps no
 * state, so one shared instance serves every container.
 */
public class NamelessCardLayout implements LayoutManager2
{
  /**
   * Private, so every container shares the one instance from getLayoutManager().
   */
  private NamelessCardLayout()
  {
  }

  /**
   * Returns the shared NamelessCardLayout.
   */
  public static LayoutManager2 getLayoutManager()
  {
    return _sInstance;
  }

  /**
   * Shows the given card and hides the other children of its parent.
   */
  public static void flipToComponent(Component card)
  {
    // A card with no parent has no siblings to hide, so nothing happens.
    Container parent = card.getParent();
    if (parent == null)
      return;

    // Every other child is hidden before the card is shown, so afterwards only the card is
    // visible.
    for (int i = 0; i < parent.getComponentCount(); i++)
    {
      Component child = parent.getComponent(i);
      if (child != card)
        child.setVisible(false);
    }
    card.setVisible(true);
    // Showing and hiding children invalidates the parent; validating lays it out again right away.
    parent.validate();
  }

  /**
   * A card added to a container that already shows a card starts hidden.
   */
  public void addLayoutComponent(Component comp, Object constraints)
  {
    Container parent = comp.getParent();
    // With no parent there are no other cards to compare with, and the card keeps its visibility.
    if (parent == null)
      return;
    for (int i = 0; i < parent.getComponentCount(); i++)
    {
      Component child = parent.getComponent(i);
      // The first card added keeps its visibility; a later one is hidden whenever another card
      // already shows.
      if (child != comp && child.isVisible())
      {
        comp.setVisible(false);
        return;
      }
    }
  }

  public void addLayoutComponent(String name, Component comp)
  {
    // The name is passed on as the constraints, which are not used.
    addLayoutComponent(comp, name);
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  public void layoutContainer(Container target)
  {
    Insets insets = target.getInsets();
    // Every child, hidden or not, gets the whole inside, so each card is already in place when it
    // is shown.
    for (int i = 0; i < target.getComponentCount(); i++)
    {
      target.getComponent(i).setBounds(
        insets.left, insets.top,
        target.getWidth() - insets.left - insets.right,
        target.getHeight() - insets.top - insets.bottom);
    }
  }

  public Dimension preferredLayoutSize(Container target)
  {
    return _getSize(target, false);
  }

  public Dimension minimumLayoutSize(Container target)
  {
    return _getSize(target, true);
  }

  public Dimension maximumLayoutSize(Container target)
  {
    // No upper bound on the size.
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container target)
  {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container target)
  {
    return 0.5f;
  }

  /**
   * Nothing is cached, so there is nothing to invalidate.
   */
  public void invalidateLayout(Container target)
  {
  }

  // The largest size of any card, plus the insets
  private static Dimension _getSize(Container target, boolean minimum)
  {
    Dimension size = new Dimension(0, 0);
    // Hidden cards count too, so flipping never changes the preferred or minimum size.
    for (int i = 0; i < target.getComponentCount(); i++)
    {
      Component child = target.getComponent(i);
      Dimension childSize = minimum ? child.getMinimumSize()
                                    : child.getPreferredSize();
      size.width  = Math.max(size.width, childSize.width);
      size.height = Math.max(size.height, childSize.height);
    }
    Insets insets = target.getInsets();
    size.width  += insets.left + insets.right;
    size.height += insets.top + insets.bottom;
    return size;
  }

  private static final NamelessCardLayout _sInstance =
    new NamelessCardLayout();
}
