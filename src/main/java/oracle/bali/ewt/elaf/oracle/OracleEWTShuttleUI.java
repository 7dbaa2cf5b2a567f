package oracle.bali.ewt.elaf.oracle;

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
 * UI Delegate for oracle look.
**/
public class OracleEWTShuttleUI extends BasicEWTShuttleUI
{
  /**
   * Returns the shared UI delegate.
   * @param pButton the component the delegate is created for
   */
  static public ComponentUI createUI(JComponent pButton)
  {
    // One stateless delegate is shared by every shuttle, so the component argument is ignored.
    return  _sInstance;
  }

  private static OracleEWTShuttleUI _sInstance  = new OracleEWTShuttleUI();
  private static final int _BUTTON_COMPRESSION  = -1;

  /**
   * Provides the layout manager to use for arranging shuttle
   * buttons along the horizontal axis. This method can be
   * overridden to provide specialized shuttle button arrangements.
   * @return  the layout manager to use for arranging the buttons
   * @param pShuttle Shuttle to which the manager applies
  **/
  public LayoutManager getHorizontalButtonLayout(JComponent pShuttle)
  { return new ButtonLayout(this, getComponentGap(pShuttle),
                             (Shuttle)pShuttle, true); }

  /**
   * Provides the layout manager to use for arranging shuttle
   * buttons along the vertical axis. This method can be
   * overridden to provide specialized shuttle button arrangements.
   * @return  the layout manager to use for arranging the buttons
   * @param pShuttle Shuttle to which the manager applies
  **/
  public LayoutManager getVerticalButtonLayout(JComponent pShuttle)
  { return new ButtonLayout(this, getComponentGap(pShuttle),
                             (Shuttle)pShuttle, false); }


  //
  // Class to do the actual layout of the shuttle buttons; adjacent
  // buttons overlap by one pixel
  //
  private static class ButtonLayout extends EqualLayout
  {
    /**
     * The UI reference is kept for the layout's lifetime, while the gap comes from the shuttle at
     * the time the layout is created.
     */
    ButtonLayout(
      OracleEWTShuttleUI pUI,
      int pComponentGap,
      Shuttle pShuttle,
      boolean pHorizontal)
    {
      super(pComponentGap);
      _ui = pUI;
      _shuttle = pShuttle;
      _horizontal = pHorizontal;
    }

    /**
     * Adjacent buttons overlap by one pixel, so each cell counts one pixel shorter and one pixel
     * is added back at the end. For example, three 20-pixel buttons with no gaps give 19*3+1 = 58.
     */
    private Dimension _getHorizontalLayoutSize(
      Container pTarget, boolean pMinimum)
    {
      int count = getNumberVisibleChildren(pTarget);
      Dimension layoutSize = getCellSize(pTarget, pMinimum);
      layoutSize.height--;

      int height = layoutSize.height * count;


      // Gaps fall between buttons, so there is one fewer gap than buttons. When both move and
      // move-all are allowed, two of those joins get no gap.
      int drawnCount = count -1;
      if (_shuttle.isMoveAllAllowed() && _shuttle.isMoveAllowed())
      {
        drawnCount -= 2;
      }

      // With fewer than three visible buttons and both moves allowed, the count would go negative,
      // so it is clamped to zero.
      if (drawnCount < 0)
        drawnCount = 0;

      if (drawnCount > 0)
      {
         height += getInteriorGap()*drawnCount;
      }
      height++;
      return  new Dimension(layoutSize.width, height);
    }

    /**
     * This mirrors the horizontal size calculation along the x axis. Each cell's width loses one
     * pixel for the overlap, and that pixel is restored once at the end.
     */
    private Dimension _getVerticalLayoutSize(
      Container pTarget, boolean pMinimum)
    {
      int count       = getNumberVisibleChildren(pTarget);
      Dimension layoutSize = getCellSize(pTarget, pMinimum);

      layoutSize.width--;
      int width = layoutSize.width * count;

      int drawnCount = count -1;
      if (_shuttle.isMoveAllAllowed() && _shuttle.isMoveAllowed())
      {
        drawnCount -= 2;
      }
      if (drawnCount < 0)
        drawnCount = 0;

      if (drawnCount > 0)
      {
        width += getInteriorGap() * drawnCount;
      }
      width++;
      return new Dimension(width, layoutSize.height);
    }

    /**
     * Buttons are stacked top to bottom at the minimum cell size and never stretched. Each button
     * after the first starts one pixel above the previous bottom edge.
     */
    private void _layoutHorizontal(Container pTarget)
    {
      int count       = getNumberVisibleChildren(pTarget);
      Insets insets    = pTarget.getInsets();
      Dimension size  = pTarget.getSize();

      int width   = size.width;
      int height  = size.height;

      int n     = getNumberVisibleChildren(pTarget);
      int theight = getCellSize(pTarget, true).height;

      int drawnCount = n - 1;
      if (_shuttle.isMoveAllAllowed() && _shuttle.isMoveAllowed())
      {
        drawnCount -= 2;
      }
      if (drawnCount < 0)
        drawnCount = 0;

      Dimension minSize = getCellSize(pTarget, true);
      if (theight > minSize.height)
        theight = minSize.height;

      int   tx      = insets.left;
      int   tWidth  = width -  insets.left - insets.right;
      // The width is capped at the minimum cell width, so a wider container gets extra space
      // beside the buttons rather than wider buttons.
      if (tWidth > minSize.width)
        tWidth = minSize.width;

      int   ty        = insets.top;
      // The total is computed but not used for placement, because positions come from the running
      // offset ty.
      int totalSize = (theight-1) * n;

      if (n > 1)
      {
        totalSize += getInteriorGap() * drawnCount;
      }


      // The spare width (container minus insets minus button width) is what gets split or pushed
      // into the far side. For example, a 100-pixel container with a 40-pixel button and no insets
      // starts at 30 when centered and at 60 when right-aligned.
      int alignment = getPerpendicularAlignment();


      //
      // Set the position of all our children
      //
      Enumeration enumerator = getComponentEnumeration(pTarget);

      // The index i counts every child, including hidden ones, so the no-gap positions 0 and
      // count-2 refer to child order, not to visible order.
      int i = 0;
      while (enumerator.hasMoreElements())
      {
        Component child = (Component)enumerator.nextElement();

        // Set the visible children
        if (child.isVisible())
        {
          int xPos = tx;

          // Handle the alignment cases: 0 keeps the left inset,
          // 2 aligns to the right, anything else centers
          if (alignment != 0)
          {
            if (alignment == 2)
              xPos = width - insets.right - tWidth;
            else
              xPos +=  (width - insets.left - insets.right - tWidth) >> 1;
          }

          child.setBounds(xPos, ty, tWidth, theight);
          // Stepping by one less than the height makes the borders of adjacent buttons share a
          // pixel.
          ty += (theight -1);


          if (!_shuttle.isMoveAllAllowed() || !_shuttle.isMoveAllowed() ||  // always apply gap
                                               // unless both "move" and "move all"
                                               // are allowed
              (i != 0  && i != count-2))       // if they're both allowed we only apply gap to
          {                                    // everything but arrows
            ty += getInteriorGap();
          }
        }
        i++;
      }
    }

    /**
     * This mirrors the horizontal layout with the axes swapped: buttons run left to right at the
     * minimum cell size, overlapping by one pixel.
     */
    private void _layoutVertical(Container pTarget)
    {
      int count       = getNumberVisibleChildren(pTarget);
      Insets insets    = pTarget.getInsets();
      Dimension size  = pTarget.getSize();

      int width   = size.width;
      int height  = size.height;

      int n     = getNumberVisibleChildren(pTarget);
      int twidth = getCellSize(pTarget, true).width;

      int drawnCount = n - 1;
      if (_shuttle.isMoveAllAllowed() && _shuttle.isMoveAllowed())
      {
        drawnCount -= 2;
      }
      if (drawnCount < 0)
        drawnCount = 0;


      Dimension minSize = getCellSize(pTarget, true);
      if (twidth > minSize.width)
        twidth = minSize.width;

      // The height is capped at the minimum cell height, and the alignment below then places the
      // row inside any extra space.
      int   theight = height -  insets.top - insets.bottom;
      if (theight > minSize.height)
        theight = minSize.height;

      int   tx      = insets.left;
      int   ty        = insets.top;

      int totalSize = (twidth-1) * n;

      if (n > 1)
      {
        totalSize += getInteriorGap() * drawnCount;
      }


      int alignment = getPerpendicularAlignment();


      //
      // Set the position of all our children
      //
      Enumeration enumerator = getComponentEnumeration(pTarget);

      int i = 0;
      while (enumerator.hasMoreElements())
      {
        Component child = (Component)enumerator.nextElement();

        // Set the visible children
        if (child.isVisible())
        {
          int yPos = ty;

          // Handle the alignment cases: 0 keeps the top inset,
          // 2 aligns to the bottom, anything else centers
          if (alignment != 0)
          {
            if (alignment == 2)
              yPos = height - insets.bottom - theight;
            else
              yPos +=  (height - insets.top - insets.bottom - theight) >> 1;
          }
          child.setBounds(tx, yPos, twidth, theight);

          // Stepping by one less than the width makes the borders of adjacent buttons share a
          // pixel.
          tx += (twidth -1);

          if (!_shuttle.isMoveAllAllowed() || !_shuttle.isMoveAllowed() ||  // always apply gap
                                               // unless both "move" and "move all"
                                               // are allowed
              (i != 0  && i != count-2))       // if they're both allowed we only apply gap to
                                               // everything but arrows

          {
            tx += getInteriorGap();
          }
        }
        i++;
      }
    }

    //
    // Return the preferred or minimum size of this target
    //
    protected Dimension getInsetLayoutSize(
      Container pTarget, boolean pMinimum)
    {
      // The orientation is fixed when the layout is built and never changes afterwards.
      if (_horizontal)
      {
        return _getHorizontalLayoutSize(pTarget, pMinimum);
      }
      else
      {
        return _getVerticalLayoutSize(pTarget, pMinimum);
      }
    }


    /**
     *  Do the actual layout according to the horizontal flag
     */
    public void layoutContainer(Container pTarget)
    {
      if (_horizontal)
      {
        _layoutHorizontal(pTarget);
      }
      else
      {
        _layoutVertical(pTarget);
      }
    }

    private final OracleEWTShuttleUI _ui;
    private Shuttle _shuttle;
    private boolean _horizontal;
  }



}
