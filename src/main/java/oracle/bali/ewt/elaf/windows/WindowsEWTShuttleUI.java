package oracle.bali.ewt.elaf.windows;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTShuttleUI;
import oracle.bali.ewt.layout.EqualLayout;
import oracle.bali.ewt.shuttle.Shuttle;

/**
 * A Windows-specific implementation of the EWTShuttleUI plugin.
 */
public class WindowsEWTShuttleUI extends BasicEWTShuttleUI {

  /**
   * Returns the layout manager for the horizontal button box (Windows 
   * implementation)
   * 
   * @param s Instance of <code>oracle.bali.ewt.shuttle.Shuttle</code> that
   *  is used to determine if certain buttons are available or not, which is
   *  used to perform fancier layout
   */
  public LayoutManager getHorizontalButtonLayout(JComponent s)
  {
    // A new layout per call, bound to this shuttle so it can read its move flags.
    return new ButtonLayout(this, getComponentGap(s), (Shuttle) s, true);
  }

  /**
   * Returns the layout manager for the vertical button box (Windows 
   * implementation)
   * 
   * @param s Instance of <code>oracle.bali.ewt.shuttle.Shuttle</code> that
   *  is used to determine if certain buttons are available or not, which is
   *  used to perform fancier layout
   */
  public LayoutManager getVerticalButtonLayout(JComponent s)
  {
    return new ButtonLayout(this, getComponentGap(s), (Shuttle) s, false);
  }

  //
  // Child Classes
  //
  private static class ButtonLayout extends EqualLayout
  {
    private final WindowsEWTShuttleUI _ui;

    private Shuttle                 _shuttle;
    private boolean                 _horizontal;

    ButtonLayout(WindowsEWTShuttleUI ui, 
                 int interiorGap, 
                 Shuttle shuttle,
                 boolean horizontal)
    {
      super(interiorGap);
      _ui    = ui;
      _shuttle  = shuttle;
      _horizontal = horizontal;
    }

    /**
     * Computes the layout size for the horizontally-oriented case
     */
    private Dimension _getHorizontalLayoutSize(
      Container container,
      boolean   preferred)
    {
      // get number of components in container
      int children = EqualLayout.getNumberVisibleChildren(container);
      // get the cell size for the children
      Dimension cell = getCellSize(container, preferred);

      // total height is n children * cell size height + 1px for each
      // cell spacing line
      int height = children * (cell.height + 1);

      // width is just the cell size width
      int gaps = children - 1;
      // calculate the number of gaps between buttons - if all buttons are
      // showing then subtract 2 spots for the MoveAll buttons as they don't
      // have a gap between the individual move buttons and the move all buttons
      // in Windows.
      if (_shuttle.isMoveAllAllowed() && _shuttle.isMoveAllowed())
        gaps -= 2;
      // Clamped so fewer than three buttons never give a negative gap count; e.g. two buttons with
      // both move kinds allowed give 1 - 2 = -1, clamped to 0.
      if(gaps < 0) gaps = 0;

      // E.g. four buttons with both move kinds allowed: 3 - 2 = 1 gap, so the move and move-all
      // pairs sit with no gap between them.
      if(gaps > 0) height += (getInteriorGap() * gaps);

      // add space for the default/focus indication
      height += 2;

      return new Dimension(cell.width, height);
    }

    /**
     * Computes the layout size for the vertically-oriented case
     */
    private Dimension _getVerticalLayoutSize(
      Container container,
      boolean   preferred)
    {
      // get number of components in container
      int children = EqualLayout.getNumberVisibleChildren(container);
      // get the cell size for the children
      Dimension cell = getCellSize(container, preferred);

      // total width is n children * cell size width - 1px for each child for
      // buttons spacing over each other as well as the 1 px on the top and
      // bottom
      cell.width -= 2;
      // Neighbouring buttons overlap by the 2 px trimmed from each cell width.
      int width = children * cell.width;

      // height is just the cell size height
      int gaps = children - 1;
      // calculate the number of gaps between buttons - if all buttons are
      // showing then subtract 2 spots for the MoveAll buttons as they don't
      // have a gap between the individual move buttons and the move all buttons
      // in Windows.
      if (_shuttle.isMoveAllAllowed() && _shuttle.isMoveAllowed())
        gaps -= 2;
      if(gaps < 0) gaps = 0;

      if(gaps > 0) width += (getInteriorGap() * gaps);

      // add space for the default/focus indication
      width += 2;
 
      return new Dimension(width, cell.height);
    }

    /**
     * Returns the layout size for the current orientation.
     */
    protected Dimension getInsetLayoutSize(
      Container container,
      boolean   preferred)
    {
      // Picks the size calculation matching the orientation fixed at construction.
      Dimension size;
      if(_horizontal)
      {
        size = _getHorizontalLayoutSize(container, preferred);
      }
      else
      {
        size = _getVerticalLayoutSize(container, preferred);
      }
      return size;
    }

    public void layoutContainer(Container container)
    {
      if(_horizontal)
        _layoutHorizontal(container);
      else
        _layoutVertical(container);
    }

    private void _layoutHorizontal(Container container)
    {
      int children = EqualLayout.getNumberVisibleChildren(container);

      Insets ins = container.getInsets();

      Dimension dim  = container.getSize();
      int width      = dim.width;
      int height     = dim.height;

      int c = EqualLayout.getNumberVisibleChildren(container);
      // Cell size and minimum both use the preferred size, so the height clamp below never changes
      // the value.
      int totalHeight = getCellSize(container, true).height;
      int gaps = (c - 1);
      if (_shuttle.isMoveAllAllowed() && _shuttle.isMoveAllowed())
        gaps -= 2;
      if(gaps < 0) gaps = 0;

      Dimension minimum = getCellSize(container, true);
      if(totalHeight > minimum.height) totalHeight = minimum.height;

      int totalWidth = width - ins.left - ins.right;
      // Buttons never grow wider than the preferred cell width.
      if(totalWidth > minimum.width) totalWidth = minimum.width;

      int y = ins.top;

      int w = totalWidth;
      // Used only to position the whole group for perpendicular alignment.
      int h = ((totalHeight - 2) * c);
      if(c > 1) h += (getInteriorGap() * gaps);

      int alignment = getPerpendicularAlignment();

      int childNumber = 0;

      for(Enumeration e = getComponentEnumeration(container);
        e.hasMoreElements(); )
      {
        Component child = (Component) e.nextElement();

        if(child.isVisible())
        {
          int cx = ins.left;

          // Alignment 2 places the buttons at the far edge, 0 at the near edge, any other value
          // centres them.
          if(alignment == 2)
            cx = width - ins.right - w;
          else if(alignment != 0) // most common
            cx += ((width - ins.left - ins.right) - w) >> 1;
           
          child.setBounds(cx, y, w, totalHeight);

          y += totalHeight + 1;
          // With both move kinds allowed, the gap is only added after the first button and after
          // the second-to-last, splitting the group into move-all, move and move-all sections.
          if(!_shuttle.isMoveAllAllowed() || !_shuttle.isMoveAllowed() ||
             (childNumber != 0 && childNumber != children-2))
            y += getInteriorGap();
        }

        // Counts hidden children too, so the gap test above refers to position among all children.
        childNumber++;
      }
    }

    private void _layoutVertical(Container container)
    {
      int children = EqualLayout.getNumberVisibleChildren(container);

      Insets ins = container.getInsets();

      Dimension dim  = container.getSize();
      int width      = dim.width;
      int height     = dim.height;

      int c = EqualLayout.getNumberVisibleChildren(container);
      int totalWidth = getCellSize(container, true).width;
      int gaps = (c - 1);
      if (_shuttle.isMoveAllAllowed() && _shuttle.isMoveAllowed())
        gaps -= 2;
      if(gaps < 0) gaps = 0;

      Dimension minimum = getCellSize(container, true);
      if(totalWidth > minimum.width) totalWidth = minimum.width;

      int totalHeight = height - ins.top - ins.bottom;
      if(totalHeight > minimum.height) totalHeight = minimum.height;

      int x = ins.left;

      int w = ((totalWidth - 2) * c);
      if(c > 1) w += (getInteriorGap() * gaps);
      int h = totalHeight;

      int alignment = getPerpendicularAlignment();

      int childNumber = 0;

      for(Enumeration e = getComponentEnumeration(container);
        e.hasMoreElements(); )
      {
        Component child = (Component) e.nextElement();

        if(child.isVisible())
        {
          int cy = ins.top;

          if(alignment == 2)
            cy = height - ins.bottom - h;
          else if(alignment != 0) // most common
            cy += ((height - ins.top - ins.bottom) - h) >> 1;
           
          child.setBounds(x, cy, totalWidth, h);

          // Stepping back 2 px overlaps adjacent button edges.
          x += totalWidth - 2;
          if(!_shuttle.isMoveAllAllowed() || !_shuttle.isMoveAllowed() ||
             (childNumber != 0 && childNumber != children-2))
            x += getInteriorGap();
        }

        childNumber++;
      }
    }

  }  // end ButtonLayout Child Class


  //
  // UIFactory interface
  //

  /**
   * Returns the singleton instance of WindowsEWTShuttleUI.
   */
  public static ComponentUI createUI(JComponent c) 
  {
    return _sInstance;
  }

  // singleton instance
  private static WindowsEWTShuttleUI _sInstance = new WindowsEWTShuttleUI();
}
