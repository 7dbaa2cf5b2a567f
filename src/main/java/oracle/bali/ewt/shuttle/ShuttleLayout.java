/*
 * Places the parts of a shuttle inside a Shuttle container and links them into a keyboard focus
 * cycle. The parts are two lists, their optional headers and footers, a central shuttle control
 * and an optional reorder control per list. Parts are registered by name through
 * addLayoutComponent, one field per slot, and every add or remove rebuilds the focus links through
 * updateFocusCycle. layoutContainer first syncs the Shuttle's reversed flag with its reading
 * direction, then uses _horizontal to choose _layoutHorizontal (lists side by side) or
 * _layoutVertical (lists stacked), with _reversed swapping which list takes the first slot.
 * minimumLayoutSize and preferredLayoutSize pass per-part sizes to the matching _calculate method,
 * where a missing or hidden part is the shared _ZERO_SIZE instance that all sizing and layout code
 * tests by identity.
 */
package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JComponent;

import oracle.bali.ewt.util.FocusUtils;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * A LayoutManager that keeps one reference per named slot rather than a list of children. Each
 * slot therefore holds at most one component, and a second add under the same name replaces the
 * stored reference. The sizing and layout code reads only these fields, the container's size and
 * insets, and the two flags _horizontal and _reversed.
 */
class ShuttleLayout
  implements LayoutManager
{
  /**
   * The slot names below are matched in addLayoutComponent and getComponent with ==, not equals.
   * Callers must pass these constants or equal string literals, which Java interns; a name built
   * at run time with the same text is rejected.
   */
  public static final String FROM_LIST           = "FromList";
  public static final String TO_LIST             = "ToList";
  public static final String FROM_HEADER         = "FromHeader";          // Name of FromList header
  public static final String TO_HEADER           = "ToHeader";            // Name of ToList header
  public static final String FROM_FOOTER         = "FromFooter";          // Name of FromList footer
  public static final String TO_FOOTER           = "ToFooter";            // Name of ToList footer
  public static final String SHUTTLE_CONTROL     = "ShuttleControl";      // Name of shuttle control panel
  public static final String FROM_REORDER_CONTROL= "FromReorderControl";  // Name of FromList reorder controls
  public static final String TO_REORDER_CONTROL  = "ToReorderControl";    // Name of ToList reorder controls


  /**
   * The Shuttle is kept only so that updateFocusCycle can hand focus from the last part on to
   * whatever the Shuttle itself names as its next focusable component.
   */
  public ShuttleLayout(Shuttle shuttle)
  {
    _shuttle = shuttle;
  }

  // Returns the focusable component within the specified component.  Returns
  // the component itself if it is focusable, the first focus-traversable child
  // if it is a container that contains one, or null otherwise.  Note that we
  // don't consider child inheritence in considering whether the component
  // itself is focusable, the component must be focusable in its own right.
  static Component __getFocusableComponent(Component component)
  {
    // The component must be non-null, because _isFocusable calls methods on it without a check;
    // every caller in this class tests for null first.
    if (_isFocusable(component))
    {
      return component;
    }

    if (component instanceof Container)
    {
      Container container = (Container)component;

      // Children are tried in index order, so the first qualifying child wins.
      for (int count = container.getComponentCount(), i = 0; i < count; ++i)
      {
        Component child = container.getComponent(i);

        // Only one level of children is searched. The child returned is focus-traversable, which
        // by _isFocusTraversable can mean it is a container with a focusable descendant deeper
        // down rather than focusable itself.
        if (_isFocusTraversable(child))
        {
          return child;
        }
      }
    }

    return null;
  }

  /**
   * Adds up a side-by-side arrangement. Across: two equal columns, two shuttle gaps, the shuttle
   * control, and each present reorder control with its gap. Down: the tallest header, the tallest
   * of the lists, reorder controls and shuttle, and the tallest footer. For example, lists 100x200
   * and 120x180, headers 80x20, shuttle 40x90, gap 5 and no footers or reorder controls give
   * listWidth 120 and listHeight 200, so the result is 2*120+2*5+40 = 290 wide and 20+200 = 220
   * high.
   */
  private Dimension _calculateHorizontalSize(
    Dimension fromListSize, Dimension toListSize,
    Dimension fromHeaderSize, Dimension toHeaderSize,
    Dimension shuttleSize,
    Dimension fromReorderSize, Dimension toReorderSize,
    Dimension fromFooterSize, Dimension toFooterSize)
  {
    int shuttleGap = _getShuttleGap();

    // Get the maximum height and width of all controls

    int listHeight = Math.max(
      Math.max(
        Math.max(
          Math.max( fromListSize.height, fromReorderSize.height),
            toListSize.height),
          shuttleSize.height),
            toReorderSize.height);

    // Each column takes the widest of both lists, headers and footers, because _layoutHorizontal
    // gives both list columns the same width.
    int listWidth = Math.max(
      Math.max(fromListSize.width, toListSize.width),
      Math.max(
        Math.max(fromHeaderSize.width, toHeaderSize.width),
        Math.max(fromFooterSize.width, toFooterSize.width)));

    int headerHeight = Math.max(fromHeaderSize.height, toHeaderSize.height);

    if (headerHeight > 0)
    {
      // Vertical insets between shuttle and header

      headerHeight += 0;
    }

    int footerHeight = Math.max(fromFooterSize.height, toFooterSize.height);

    if (footerHeight > 0)
    {
      // Vertical insets between shuttle and footer

      footerHeight += 0;
    }

    // The factor 2 on listWidth matches the even split of free width between the two lists in
    // _layoutHorizontal.
    int width =  2 * listWidth + 2 * shuttleGap + shuttleSize.width;
    int height = headerHeight + listHeight + footerHeight;

    // This is an identity test: only a null or hidden reorder control yields _ZERO_SIZE, so a
    // visible control with zero width still adds the gap.
    if (fromReorderSize != _ZERO_SIZE)
    {
      width += _REORDER_GAP + fromReorderSize.width;
    }

    if (toReorderSize != _ZERO_SIZE)
    {
      width += _REORDER_GAP + toReorderSize.width;
    }

    return new Dimension(width, height);
  }

  /**
   * Adds up a stacked arrangement. Down: each list's own header and footer, twice the tallest list
   * or reorder control, two shuttle gaps and the shuttle height. Across: the widest of lists,
   * headers, footers and shuttle, plus one reorder column. For example, lists 150x100, two 20-high
   * headers, shuttle 60x30 and gap 5 give a height of 40+2*100+10+30 = 280 and a width of 150, or
   * 185 with a 30-wide from reorder control.
   */
  private Dimension _calculateVerticalSize(
    Dimension fromListSize, Dimension toListSize,
    Dimension fromHeaderSize, Dimension toHeaderSize,
    Dimension shuttleSize,
    Dimension fromReorderSize, Dimension toReorderSize,
    Dimension fromFooterSize, Dimension toFooterSize)
  {
    int shuttleGap = _getShuttleGap();

    // Get the maximum height and width of all controls

    int listHeight = Math.max(Math.max(Math.max(fromListSize.height, fromReorderSize.height),
                        toListSize.height), toReorderSize.height);
    // The shuttle width counts toward the column width because the shuttle sits in the same column
    // as the stacked lists.
    int listWidth = Math.max(shuttleSize.width, Math.max(
                                     Math.max(fromListSize.width, toListSize.width),
                                     Math.max(
                                        Math.max(fromHeaderSize.width, toHeaderSize.width),
                                        Math.max(fromFooterSize.width, toFooterSize.width))));

    if (fromHeaderSize.height > 0)
    {
      fromHeaderSize.height += 0;
    }

    if (toHeaderSize.height > 0)
    {
      toHeaderSize.height += 0;
    }

    if (fromFooterSize.height > 0)
    {
      fromFooterSize.height += 0;
    }

    if (toFooterSize.height > 0)
    {
      toFooterSize.height += 0;
    }

    // Each list's own header and footer heights are summed, since stacked lists each carry theirs,
    // while both list bands use the same tallest list height.
    int height = fromHeaderSize.height + toHeaderSize.height +
      fromFooterSize.height + toFooterSize.height
      + 2 * listHeight + 2 * shuttleGap + shuttleSize.height;
    int width = listWidth;

    // Both reorder controls stand in one column to the right of the stacked lists in
    // _layoutVertical, so a single width is counted. The from control's width is used whenever
    // that control is present.
    if (fromReorderSize != _ZERO_SIZE)
    {
      width += _REORDER_GAP + fromReorderSize.width;
    }
    else if (toReorderSize != _ZERO_SIZE)
    {
      // The reorder width is only added once, for the first visible reorder control

      width += _REORDER_GAP + toReorderSize.width;
    }

    return new Dimension(width, height);
  }

  /**
   * Depth-first search that returns the component itself when it is focusable, otherwise the
   * focusable descendant found last in child order, or null. updateFocusCycle uses it to find the
   * component that focus leaves each slot from. A focusable container ends the search, so its
   * children are never considered.
   */
  private Component _getLastFocusableComponent(Component component)
  {
    if (component == null)
    {
      return null;
    }

    // Unlike __getFocusableComponent, a null component is allowed here and gives null, since any
    // slot may be empty.
    if (_isFocusable(component))
    {
      return component;
    }

    Component focusableComponent = null;

    if (component instanceof Container)
    {
      Container container = (Container)component;
      int count = container.getComponentCount();

      for (int i = 0; i < count; ++i)
      {
        // Each later hit overwrites the earlier one, so the last child in index order that has a
        // focusable descendant decides the result.
        Component child = _getLastFocusableComponent(container.getComponent(i));

        if (child != null)
        {
          focusableComponent = child;
        }
      }
    }

    return focusableComponent;
  }

  /**
   * Null and hidden components map to the one shared _ZERO_SIZE instance, which the sizing code
   * tests with == to treat the part as absent.
   */
  private Dimension _getMinimumSize(Component component)
  {
    return (component == null || !component.isVisible()) ?
              _ZERO_SIZE : component.getMinimumSize();
  }

  /**
   * Takes the slot that focus leaves and walks the other eight slots in a fixed cycle, starting
   * just after that slot. The cycle runs from header, from list, from footer, shuttle control, to
   * header, to list, to footer, to reorder, from reorder and back to from header. It returns the
   * entry point, via __getFocusableComponent, of the first slot that is non-null and
   * focus-traversable. For example, leaving _FROM_PICKER with no from footer lands on the shuttle
   * control.
   */
  private Component _getNextFocusComponent(int position)
  {
    switch (position)
    {
      case  _FROM_HEADER:
      {
        // The null test must come before _isFocusTraversable, which dereferences its argument.
        if ((_fromListComponent != null) &&
            _isFocusTraversable(_fromListComponent))
        {
          return __getFocusableComponent(_fromListComponent);
        }
        else if ((_fromListFooter != null) &&
                 _isFocusTraversable(_fromListFooter))
        {
          return __getFocusableComponent(_fromListFooter);
        }
        else if ((_shuttleControl != null) &&
                 _isFocusTraversable(_shuttleControl))
        {
          return __getFocusableComponent(_shuttleControl);
        }
        else if ((_toListHeader != null) &&
                 _isFocusTraversable(_toListHeader))
        {
          return __getFocusableComponent(_toListHeader);
        }
        else if ((_toListComponent != null) &&
                 _isFocusTraversable(_toListComponent))
        {
          return __getFocusableComponent(_toListComponent);
        }
        else if ((_toListFooter != null) &&
                 _isFocusTraversable(_toListFooter))
        {
          return __getFocusableComponent(_toListFooter);
        }
        else if ((_toReorderControl != null) &&
                 _isFocusTraversable(_toReorderControl))
        {
          return __getFocusableComponent(_toReorderControl);
        }
        else if ((_fromReorderControl != null) &&
                 _isFocusTraversable(_fromReorderControl))
        {
          return __getFocusableComponent(_fromReorderControl);
        }

        break;
      }

      case  _TO_HEADER:
      {
        if ((_toListComponent != null) &&
            _isFocusTraversable(_toListComponent))
        {
          return __getFocusableComponent(_toListComponent);
        }
        else if ((_toListFooter != null) &&
                 _isFocusTraversable(_toListFooter))
        {
          return __getFocusableComponent(_toListFooter);
        }
        else if ((_toReorderControl != null) &&
                 _isFocusTraversable(_toReorderControl))
        {
          return __getFocusableComponent(_toReorderControl);
        }
        else if ((_fromReorderControl != null) &&
                 _isFocusTraversable(_fromReorderControl))
        {
          return __getFocusableComponent(_fromReorderControl);
        }
        else if ((_fromListHeader != null) &&
                 _isFocusTraversable(_fromListHeader))
        {
          return __getFocusableComponent(_fromListHeader);
        }
        else if ((_fromListComponent != null) && _isFocusTraversable(_fromListComponent))
        {
          return __getFocusableComponent(_fromListComponent);
        }
        else if ((_fromListFooter != null) && _isFocusTraversable(_fromListFooter))
        {
          return __getFocusableComponent(_fromListFooter);
        }
        else if ((_shuttleControl != null) && _isFocusTraversable(_shuttleControl))
        {
          return __getFocusableComponent(_shuttleControl);
        }

        break;
      }

      case  _FROM_REORDER:
      {
        if ((_fromListHeader != null) && _isFocusTraversable(_fromListHeader))
        {
          return __getFocusableComponent(_fromListHeader);
        }
        else if ((_fromListComponent != null) && _isFocusTraversable(_fromListComponent))
        {
          return __getFocusableComponent(_fromListComponent);
        }
        else if ((_fromListFooter != null) && _isFocusTraversable(_fromListFooter))
        {
          return __getFocusableComponent(_fromListFooter);
        }
        else if ((_shuttleControl != null) && _isFocusTraversable(_shuttleControl))
        {
          return __getFocusableComponent(_shuttleControl);
        }
        else if ((_toListHeader != null) && _isFocusTraversable(_toListHeader))
        {
          return __getFocusableComponent(_toListHeader);
        }
        else if ((_toListComponent != null) && _isFocusTraversable(_toListComponent))
        {
          return __getFocusableComponent(_toListComponent);
        }
        else if ((_toListFooter != null) && _isFocusTraversable(_toListFooter))
        {
          return __getFocusableComponent(_toListFooter);
        }
        else if ((_toReorderControl != null) && _isFocusTraversable(_toReorderControl))
        {
          return __getFocusableComponent(_toReorderControl);
        }

        break;
      }

      case  _FROM_PICKER:
      {
        if ((_fromListFooter != null) && _isFocusTraversable(_fromListFooter))
        {
          return __getFocusableComponent(_fromListFooter);
        }
        else if ((_shuttleControl != null) && _isFocusTraversable(_shuttleControl))
        {
          return __getFocusableComponent(_shuttleControl);
        }
        else if ((_toListHeader != null) && _isFocusTraversable(_toListHeader))
        {
          return __getFocusableComponent(_toListHeader);
        }
        else if ((_toListComponent != null) && _isFocusTraversable(_toListComponent))
        {
          return __getFocusableComponent(_toListComponent);
        }
        else if ((_toListFooter != null) && _isFocusTraversable(_toListFooter))
        {
          return __getFocusableComponent(_toListFooter);
        }
        else if ((_toReorderControl != null) && _isFocusTraversable(_toReorderControl))
        {
          return __getFocusableComponent(_toReorderControl);
        }
        else if ((_fromReorderControl != null) && _isFocusTraversable(_fromReorderControl))
        {
          return __getFocusableComponent(_fromReorderControl);
        }
        else if ((_fromListHeader != null) && _isFocusTraversable(_fromListHeader))
        {
          return __getFocusableComponent(_fromListHeader);
        }

        break;
      }

      case  _SHUTTLE:
      {
        if ((_toListHeader != null) && _isFocusTraversable(_toListHeader))
        {
          return __getFocusableComponent(_toListHeader);
        }
        else if ((_toListComponent != null) && _isFocusTraversable(_toListComponent))
        {
          return __getFocusableComponent(_toListComponent);
        }
        else if ((_toListFooter != null) && _isFocusTraversable(_toListFooter))
        {
          return __getFocusableComponent(_toListFooter);
        }
        else if ((_toReorderControl != null) && _isFocusTraversable(_toReorderControl))
        {
          return __getFocusableComponent(_toReorderControl);
        }
        else if ((_fromReorderControl != null) && _isFocusTraversable(_fromReorderControl))
        {
          return __getFocusableComponent(_fromReorderControl);
        }
        else if ((_fromListHeader != null) && _isFocusTraversable(_fromListHeader))
        {
          return __getFocusableComponent(_fromListHeader);
        }
        else if ((_fromListComponent != null) && _isFocusTraversable(_fromListComponent))
        {
          return __getFocusableComponent(_fromListComponent);
        }
        else if ((_fromListFooter != null) && _isFocusTraversable(_fromListFooter))
        {
          return __getFocusableComponent(_fromListFooter);
        }

        break;
      }

      case  _TO_PICKER:
      {
        if ((_toListFooter != null) && _isFocusTraversable(_toListFooter))
        {
          return __getFocusableComponent(_toListFooter);
        }
        else if ((_toReorderControl != null) && _isFocusTraversable(_toReorderControl))
        {
          return __getFocusableComponent(_toReorderControl);
        }
        else if ((_fromReorderControl != null) && _isFocusTraversable(_fromReorderControl))
        {
          return __getFocusableComponent(_fromReorderControl);
        }
        else if ((_fromListHeader != null) && _isFocusTraversable(_fromListHeader))
        {
          return __getFocusableComponent(_fromListHeader);
        }
        else if ((_fromListComponent != null) && _isFocusTraversable(_fromListComponent))
        {
          return __getFocusableComponent(_fromListComponent);
        }
        else if ((_fromListFooter != null) && _isFocusTraversable(_fromListFooter))
        {
          return __getFocusableComponent(_fromListFooter);
        }
        else if ((_shuttleControl != null) && _isFocusTraversable(_shuttleControl))
        {
          return __getFocusableComponent(_shuttleControl);
        }
        else if ((_toListHeader != null) && _isFocusTraversable(_toListHeader))
        {
          return __getFocusableComponent(_toListHeader);
        }

        break;
      }

      case  _TO_REORDER:
      {
        if ((_fromReorderControl != null) && _isFocusTraversable(_fromReorderControl))
        {
          return __getFocusableComponent(_fromReorderControl);
        }
        else if ((_fromListHeader != null) && _isFocusTraversable(_fromListHeader))
        {
          return __getFocusableComponent(_fromListHeader);
        }
        else if ((_fromListComponent != null) && _isFocusTraversable(_fromListComponent))
        {
          return __getFocusableComponent(_fromListComponent);
        }
        else if ((_fromListFooter != null) && _isFocusTraversable(_fromListFooter))
        {
          return __getFocusableComponent(_fromListFooter);
        }
        else if ((_shuttleControl != null) && _isFocusTraversable(_shuttleControl))
        {
          return __getFocusableComponent(_shuttleControl);
        }
        else if ((_toListHeader != null) && _isFocusTraversable(_toListHeader))
        {
          return __getFocusableComponent(_toListHeader);
        }
        else if ((_toListComponent != null) && _isFocusTraversable(_toListComponent))
        {
          return __getFocusableComponent(_toListComponent);
        }
        else if ((_toListFooter != null) && _isFocusTraversable(_toListFooter))
        {
          return __getFocusableComponent(_toListFooter);
        }

        break;
      }

      case  _FROM_FOOTER:
      {
        if ((_shuttleControl != null) && _isFocusTraversable(_shuttleControl))
        {
          return __getFocusableComponent(_shuttleControl);
        }
        else if ((_toListHeader != null) && _isFocusTraversable(_toListHeader))
        {
          return __getFocusableComponent(_toListHeader);
        }
        else if ((_toListComponent != null) && _isFocusTraversable(_toListComponent))
        {
          return __getFocusableComponent(_toListComponent);
        }
        else if ((_toListFooter != null) && _isFocusTraversable(_toListFooter))
        {
          return __getFocusableComponent(_toListFooter);
        }
        else if ((_toReorderControl != null) && _isFocusTraversable(_toReorderControl))
        {
          return __getFocusableComponent(_toReorderControl);
        }
        else if ((_fromReorderControl != null) && _isFocusTraversable(_fromReorderControl))
        {
          return __getFocusableComponent(_fromReorderControl);
        }
        else if ((_fromListHeader != null) && _isFocusTraversable(_fromListHeader))
        {
          return __getFocusableComponent(_fromListHeader);
        }
        else if ((_fromListComponent != null) && _isFocusTraversable(_fromListComponent))
        {
          return __getFocusableComponent(_fromListComponent);
        }

        break;
      }

      case  _TO_FOOTER:
      {
        if ((_toReorderControl != null) && _isFocusTraversable(_toReorderControl))
        {
          return __getFocusableComponent(_toReorderControl);
        }
        else if ((_fromReorderControl != null) && _isFocusTraversable(_fromReorderControl))
        {
          return __getFocusableComponent(_fromReorderControl);
        }
        else if ((_fromListHeader != null) && _isFocusTraversable(_fromListHeader))
        {
          return __getFocusableComponent(_fromListHeader);
        }
        else if ((_fromListComponent != null) && _isFocusTraversable(_fromListComponent))
        {
          return __getFocusableComponent(_fromListComponent);
        }
        else if ((_fromListFooter != null) && _isFocusTraversable(_fromListFooter))
        {
          return __getFocusableComponent(_fromListFooter);
        }
        else if ((_shuttleControl != null) && _isFocusTraversable(_shuttleControl))
        {
          return __getFocusableComponent(_shuttleControl);
        }
        else if ((_toListHeader != null) && _isFocusTraversable(_toListHeader))
        {
          return __getFocusableComponent(_toListHeader);
        }
        else if ((_toListComponent != null) && _isFocusTraversable(_toListComponent))
        {
          return __getFocusableComponent(_toListComponent);
        }

        break;
      }
    }

    // Reached after a case's break when no other slot can take focus, or when the position matches
    // none of the nine cases.
    return null;
  }

  /**
   * Mirrors _getMinimumSize with preferred sizes. Both layout methods rely on the same == test
   * against _ZERO_SIZE.
   */
  private Dimension _getPreferredSize(Component component)
  {
    return (component == null || !component.isVisible()) ? _ZERO_SIZE : component.getPreferredSize();
  }

  /**
   * Gives 5 pixels on each side of the shuttle control only when it exists and has a positive
   * preferred width, so a missing or zero-width control opens no space between the lists. The
   * preferred size is read directly rather than through _getPreferredSize, so this test does not
   * look at visibility.
   */
  private int _getShuttleGap()
  {
    return ((_shuttleControl != null) &&
              (_shuttleControl.getPreferredSize().width > 0)) ?
                _SHUTTLE_GAP : 0;
  }

  /**
   * True when the component is focusable or any descendant at any depth is; the search is
   * recursive. The container's own visibility and enabled state are not checked before its
   * children are searched.
   */
  private static boolean _isFocusTraversable(Component component)
  {
    if (_isFocusable(component))
    {
      return true;
    }

    if (component instanceof Container)
    {
      Container container = (Container)component;

      for (int count = container.getComponentCount(), i = 0; i < count; ++i)
      {
        if (_isFocusTraversable(container.getComponent(i)))
        {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * All four tests must pass: the AWT focus-traversable flag, visibility, the enabled state and
   * FocusUtils.isFocusable. The argument must be non-null.
   */
  private static boolean _isFocusable(Component component)
  {
    return component.isFocusTraversable() && component.isVisible() &&
      component.isEnabled() && FocusUtils.isFocusable(component);
  }

  /**
   * Splits the inner width into the left reorder column, the first list, a shuttle gap, the
   * shuttle control, a second gap, the second list and the right reorder column. Each reorder
   * width is widened by its gap. Normally the from list and its reorder control take the left
   * side; with _reversed the to list and its control do. Lists start below a shared header row and
   * reach down to their own footer, with _INSET kept at top and bottom.
   */
  private void _layoutHorizontal(Container container)
  {
    int shuttleGap = _getShuttleGap();
    Dimension size = container.getSize();
    Insets insets = container.getInsets();

    // Get the preferred sizes of all controls

    Dimension fromHeaderSize = _getPreferredSize(_fromListHeader);
    Dimension toHeaderSize = _getPreferredSize(_toListHeader);
    int headerHeight = Math.max(fromHeaderSize.height, toHeaderSize.height);
    Dimension fromFooterSize = _getPreferredSize(_fromListFooter);
    Dimension toFooterSize = _getPreferredSize(_toListFooter);
    Dimension shuttleSize = _getPreferredSize(_shuttleControl);
    Dimension fromReorderSize = _getPreferredSize(_fromReorderControl);
    Dimension toReorderSize = _getPreferredSize(_toReorderControl);

    // Reorder widths include _REORDER_GAP only when they are nonzero, so an absent control takes
    // no space.
    int fromReorderWidth = fromReorderSize.width;
    int toReorderWidth = toReorderSize.width;

    if (fromReorderWidth != 0)
    {
      fromReorderWidth += _REORDER_GAP;
    }

    if (toReorderWidth != 0)
    {
      toReorderWidth += _REORDER_GAP;
    }

    int fromLeftWidth;
    int toLeftWidth;

    {
      fromLeftWidth = 0;
      toLeftWidth = 0;

      // Lists are counted by non-null reference, not by visibility, so a hidden list still keeps
      // its share of the width.
      int lists = 0;

      if (_fromListComponent != null)
      {
        lists++;
      }

      if (_toListComponent != null)
      {
        lists++;
      }

      //  If only one list
      if (lists == 1)
      {
        // With one list, that list takes all the width left after the shuttle, both gaps and the
        // reorder columns. The width is computed into toLeftWidth and moved to fromLeftWidth when
        // only the from list exists. With no lists, both widths stay 0.
        toLeftWidth = size.width - insets.left - insets.right -
          shuttleSize.width - 2 * shuttleGap - fromReorderWidth - toReorderWidth;

        // Adjust width of non NULL list
        if (_toListComponent == null)
        {
          fromLeftWidth = toLeftWidth;
          toLeftWidth = 0;
        }
      }
      else if (lists == 2) // Both lists present
      {
        // Two lists share the rest equally, and integer division drops an odd pixel. For example,
        // width 500, no insets, shuttle 40, gap 5 and a 30-wide from reorder control (35 with its
        // gap) give (500-40-10-35)/2 = 207 each.
        fromLeftWidth = (size.width - insets.left - insets.right -
          shuttleSize.width - 2 * shuttleGap - fromReorderWidth - toReorderWidth) / 2;
        toLeftWidth = fromLeftWidth;
      }
    }

    // left becomes the x of the left list by skipping the reorder column on the left side, which
    // is the from control unless reversed. Continuing the example, left is 35, the shuttle sits at
    // 35+5+207 = 247, and right = 247+40+5 = 292 starts the second list.
    int left = insets.left;

    if (!_reversed)
    {
      if (fromReorderSize != _ZERO_SIZE)
        left += fromReorderWidth ;
    }
    else
    {
      if (toReorderSize != _ZERO_SIZE)
        left += toReorderWidth;
    }

    // Compute horizontal positions

    int shuttleX = left + shuttleGap + (!_reversed ? fromLeftWidth : toLeftWidth);
    int right = shuttleX + shuttleSize.width + shuttleGap;
    // The reorder control on the right side sits past the second list plus its gap; the one on the
    // left side sits at the inner left edge.
    int toReorderX = !_reversed ? right + toLeftWidth + _REORDER_GAP : insets.left;
    int fromReorderX = !_reversed ? insets.left : right + fromLeftWidth + _REORDER_GAP;

    int fromListLeft = !_reversed ? left : right;
    int toListLeft = !_reversed ? right : left;

    // Lay out headers

    int top = insets.top + _INSET;
    // Both headers share the tallest header height so that both lists start at the same y. With no
    // header, the lists start at the top inset plus _INSET.
    int listTop = top;

    if (headerHeight > 0)
    {
      listTop += headerHeight + _HEADER_GAP;

      // A header is placed only when it is a visible part, and always with the shared row height.
      if (fromHeaderSize != _ZERO_SIZE)
      {
        _fromListHeader.setBounds(fromListLeft, top, fromLeftWidth, headerHeight);
      }

      if (toHeaderSize != _ZERO_SIZE)
      {
        _toListHeader.setBounds(toListLeft, top, toLeftWidth, headerHeight);
      }
    }

    // Lay out lists and footers

    int flh = size.height - listTop - fromFooterSize.height -
      _INSET - insets.bottom;
    // Each list ends where its own footer begins, so lists with different footer heights get
    // different heights. For example, height 300, no insets, a 20-high header and a 25-high from
    // footer only give listTop 25, flh = 300-25-25-5 = 245 and tlh = 270.
    int tlh = size.height - listTop - toFooterSize.height -
      _INSET - insets.bottom;

    // A hidden list keeps its old bounds; only visible lists are placed.
    if ((_fromListComponent != null) && _fromListComponent.isVisible())
    {
      _fromListComponent.setBounds(fromListLeft, listTop, fromLeftWidth, flh);
    }

    if ((_toListComponent != null) && _toListComponent.isVisible())
    {
      _toListComponent.setBounds(toListLeft, listTop, toLeftWidth, tlh);
    }

    // Each footer sits at listTop plus its own list's height, directly under that list.
    if (fromFooterSize != _ZERO_SIZE)
    {
      _fromListFooter.setBounds(fromListLeft, listTop + flh, fromLeftWidth, fromFooterSize.height);
    }

    if (toFooterSize != _ZERO_SIZE)
    {
      _toListFooter.setBounds(toListLeft, listTop + tlh, toLeftWidth, toFooterSize.height);
    }

    // The shuttle control is centered on the shorter list so that it lies within both. In the
    // example above, a 90-high control gets y = 25 + (245-90)/2 = 102.
    int shuttleAndReorderHeight = Math.min(flh, tlh);

    // Center the shuttle against the shorter list, each reorder control against its own list

    if (shuttleSize != _ZERO_SIZE)
    {
      _shuttleControl.setBounds(shuttleX,
                                listTop + ((shuttleAndReorderHeight - shuttleSize.height) / 2),
                                shuttleSize.width,
                                shuttleSize.height);
    }

    if (toReorderSize != _ZERO_SIZE)
    {
      // For the "To" reorder control, adjust using the to list height
      _toReorderControl.setBounds(toReorderX,
                                  listTop + ((tlh - toReorderSize.height) / 2),
                                  toReorderSize.width,
                                  toReorderSize.height);
    }

    if (fromReorderSize != _ZERO_SIZE)
    {
      // For the "From" reorder control, adjust using the from list height
      _fromReorderControl.setBounds(fromReorderX,
                                    listTop + ((flh - fromReorderSize.height) / 2),
                                    fromReorderSize.width,
                                    fromReorderSize.height);
    }
  }

  /**
   * Stacks an upper slot (header, list, footer), then the shuttle control between two gaps, then a
   * lower slot, all in one column of width centerWidth. The reorder controls stand at x = right
   * beside their own lists. The from list takes the upper slot unless _reversed; when reversed,
   * positions are first computed in the swapped order and then exchanged between the two lists.
   */
  private void _layoutVertical(Container container)
  {
    int shuttleGap = _getShuttleGap();
    Dimension size = container.getSize();
    Insets insets = container.getInsets();

    // Get the preferred sizes of all controls

    Dimension fromHeaderSize = _getPreferredSize(_fromListHeader);
    Dimension toHeaderSize = _getPreferredSize(_toListHeader);
    // Header and footer blocks include their gaps only when the part has height, so absent parts
    // take no vertical space.
    int fromTopHeight = (fromHeaderSize.height > 0) ? fromHeaderSize.height + _HEADER_GAP : 0;
    int toTopHeight = (toHeaderSize.height > 0) ? toHeaderSize.height + _HEADER_GAP : 0;
    Dimension fromFooterSize = _getPreferredSize(_fromListFooter);
    Dimension toFooterSize = _getPreferredSize(_toListFooter);
    int fromBottomHeight = (fromFooterSize.height > 0) ? _FOOTER_GAP + fromFooterSize.height : 0;
    int toBottomHeight = (toFooterSize.height > 0) ? _FOOTER_GAP + toFooterSize.height : 0;
    Dimension shuttleSize = _getPreferredSize(_shuttleControl);
    Dimension toReorderSize = _getPreferredSize(_toReorderControl);
    Dimension fromReorderSize = _getPreferredSize(_fromReorderControl);

    int toReorderWidth = toReorderSize.width;
    int fromReorderWidth = fromReorderSize.width;

    if (toReorderWidth != 0)
      toReorderWidth += _REORDER_GAP;
    if(fromReorderWidth != 0)
      fromReorderWidth += _REORDER_GAP;

    // The list column leaves room for the wider of the two reorder columns, since both controls
    // share the same x. With a 400-wide container, no insets and a 30-wide reorder control,
    // centerWidth is 400-35 = 365 and right is 365+5 = 370.
    int centerWidth = size.width - insets.left - insets.right -
      Math.max(toReorderWidth, fromReorderWidth);

    // Compute horizontal positions

    int left = insets.left;
    // The shuttle control is centered across the whole inner width, not only the list column.
    int center = insets.left + (size.width - insets.left - insets.right - shuttleSize.width) / 2;
    int right = left + centerWidth + _REORDER_GAP;
    // All vertical space left after the insets, header and footer blocks, two gaps and the shuttle
    // goes to the lists. For example, height 400, two 20-high headers, shuttle 30 and gap 5 leave
    // 400-40-10-30 = 320.
    int availableHeight = size.height - insets.top -
      fromTopHeight - toTopHeight - fromBottomHeight -
      toBottomHeight - 2 * shuttleGap - shuttleSize.height -
      insets.bottom;

    int tlh, flh;

    if ((_fromListComponent != null) && (_toListComponent != null))
    {
      // The space is split evenly only when both lists exist, giving 160 each in the example. A
      // single list gets all of it, and an absent list gets 0.
      availableHeight = availableHeight / 2;
    }

    flh = (_fromListComponent != null) ? availableHeight : 0;
    tlh = (_toListComponent != null) ? availableHeight : 0;

    // Compute vertical positions of the upper ("from") and lower ("to") slots

    int top = insets.top;
    int fromHeaderTop, fromLeftTop, fromFooterTop;
    int shuttleTop;
    int toHeaderTop, toLeftTop, toFooterTop;

    // Positions are built for the upper slot first, using the header height, list height and
    // footer of whichever list will occupy it. In the example without reversal: upper header at 0,
    // upper list at 20, footer at 180, shuttle at 185, lower header at 220 and lower list at 240.
    fromHeaderTop = top;
    fromLeftTop = fromHeaderTop + (_reversed ? toTopHeight : fromTopHeight);
    fromFooterTop = fromLeftTop + (_reversed ? tlh : flh);

    shuttleTop = fromFooterTop + shuttleGap + (_reversed ? toBottomHeight : fromBottomHeight);

    toHeaderTop = shuttleTop + shuttleSize.height + shuttleGap;
    toLeftTop = toHeaderTop + (_reversed ? fromTopHeight : toTopHeight);
    toFooterTop = toLeftTop + (_reversed ? flh : tlh);

    int toReorderTop;
    int fromReorderTop;
    // Each reorder control starts at its own list's top and is then centered on that list's
    // height, so it follows its list when the slots are swapped.
    if (!_reversed)
    {
      toReorderTop = toLeftTop;
      fromReorderTop = fromLeftTop;
    }
    else
    {
      // The "To" list takes the upper slot, so swap the positions
      int swap = fromHeaderTop;
      // Swapping after the fact puts the to list's y values in the upper slot and the from list's
      // in the lower, while each list keeps its own heights.
      fromHeaderTop = toHeaderTop;
      toHeaderTop = swap;

      swap = fromLeftTop;
      fromLeftTop = toLeftTop;
      toLeftTop = swap;

      swap = fromFooterTop;
      fromFooterTop = toFooterTop;
      toFooterTop = swap;

      toReorderTop = toLeftTop;
      fromReorderTop = fromLeftTop;
    }

    // Center the ToReorderControl against the "To" list

    toReorderTop += (tlh - toReorderSize.height) / 2;

    // Center the FromReorderControl against the "From" list

    fromReorderTop += (flh - fromReorderSize.height) / 2;

    // Lay out headers

    if (fromTopHeight > 0)
    {
      // A header is placed only when it has positive height and is a visible part. Its height is
      // its own, without _HEADER_GAP.
      if (fromHeaderSize != _ZERO_SIZE)
      {
        _fromListHeader.setBounds(left, fromHeaderTop, centerWidth, fromHeaderSize.height);
      }
    }

    if (toTopHeight > 0)
    {
      if (toHeaderSize != _ZERO_SIZE)
      {
        _toListHeader.setBounds(left, toHeaderTop, centerWidth, toHeaderSize.height);
      }
    }

    // Lay out components

    if ((_fromListComponent != null) && _fromListComponent.isVisible())
    {
      _fromListComponent.setBounds(left, fromLeftTop, centerWidth, flh);
    }

    if ((_toListComponent != null) && _toListComponent.isVisible())
    {
      _toListComponent.setBounds(left, toLeftTop, centerWidth, tlh);
    }

    if (fromFooterSize != _ZERO_SIZE)
    {
      _fromListFooter.setBounds(left, fromFooterTop, centerWidth, fromFooterSize.height);
    }

    if (toFooterSize != _ZERO_SIZE)
    {
      _toListFooter.setBounds(left, toFooterTop, centerWidth, toFooterSize.height);
    }

    // lay out shuttle control

    if (shuttleSize != _ZERO_SIZE)
    {
      _shuttleControl.setBounds(center, shuttleTop, shuttleSize.width, shuttleSize.height);
    }

    // Lay out reorder controls

    if (toReorderSize != _ZERO_SIZE)
    {
      // Both reorder controls share the x value right and differ only in y.
      _toReorderControl.setBounds(right, toReorderTop, toReorderSize.width, toReorderSize.height);
    }

    if (fromReorderSize != _ZERO_SIZE)
    {
      _fromReorderControl.setBounds(right, fromReorderTop, fromReorderSize.width, fromReorderSize.height);
    }
  }

  /**
   * An unknown or null name throws IllegalArgumentException before any field changes. Adding under
   * a name that is already filled replaces the stored reference without clearing the old one.
   * Every accepted add rebuilds the focus links.
   */
  public void addLayoutComponent(String name, Component component)
  {
    // Save references to the appropriate component

    if (name == FROM_LIST)
    {
      _fromListComponent = component;
    }
    else if (name == TO_LIST)
    {
      _toListComponent = component;
    }
    else if (name == FROM_HEADER)
    {
      _fromListHeader = component;
    }
    else if (name == TO_HEADER)
    {
      _toListHeader = component;
    }
    else if (name == SHUTTLE_CONTROL)
    {
      _shuttleControl = component;
    }
    else if (name == FROM_REORDER_CONTROL)
    {
      _fromReorderControl = component;
    }
    else if (name == TO_REORDER_CONTROL)
    {
      _toReorderControl = component;
    }
    else if (name == FROM_FOOTER)
    {
      _fromListFooter = component;
    }
    else if (name == TO_FOOTER)
    {
      _toListFooter = component;
    }
    else
    {
      throw new IllegalArgumentException();
    }

    // A child has changed, so the focus traversal cycle must be updated
    updateFocusCycle();
  }

  /**
   * Answers only the four header and footer names. Any other name, including the list and control
   * names, gives null. Names are matched with ==, as in addLayoutComponent.
   */
  public Component getComponent(Object name)
  {
    if (name == FROM_HEADER)
      return _fromListHeader;
    else if (name == FROM_FOOTER)
      return _fromListFooter;
    else if (name == TO_HEADER)
      return _toListHeader;
    else if (name == TO_FOOTER)
      return _toListFooter;

    return null;
  }

  public Component getShuttleControl()
  {
    return _shuttleControl;
  }

  //  ---- LayoutManager Interface ----

  public void layoutContainer(Container container)
  {
    // If the reading direction of the shuttle has changed, then
    // flip the actual layout reversed property (only for left-to-right
    // and right-to-left reading directions).

    Shuttle shuttle = (Shuttle)container;
    // layoutContainer requires the container to be a Shuttle because of the cast. _lastDirection
    // starts at 1 and records every direction seen, so the Shuttle's reversed flag is recomputed
    // only when the reported direction changes. A direction other than the two handled is recorded
    // but leaves the flag unchanged.
    int readingDirection = shuttle.getActualReadingDirection();

    if (readingDirection != _lastDirection)
    {
      if (readingDirection == LocaleUtils.DIRECTION_RIGHTTOLEFT)
      {
        // Right-to-left mirrors the requested setting: a layout that asks not to be reversed is
        // laid out reversed, and the other way round.
        shuttle._setActualLayoutReversed(!shuttle.isLayoutReversed());
      }
      else if (readingDirection == LocaleUtils.DIRECTION_LEFTTORIGHT)
      {
        shuttle._setActualLayoutReversed(shuttle.isLayoutReversed());
      }

      _lastDirection = readingDirection;
    }

    // The arrangement depends only on _horizontal. _reversed is read inside the chosen method, and
    // in this class only setReverseLayout changes it.
    if (_horizontal)
    {
      _layoutHorizontal(container);
    }
    else
    {
      _layoutVertical(container);
    }
  }

  /**
   * Uses the same formulas as preferredLayoutSize, fed with minimum sizes. The container argument
   * is not read.
   */
  public Dimension minimumLayoutSize(Container container)
  {
    if (_horizontal)
    {
      return _calculateHorizontalSize(
        _getMinimumSize(_fromListComponent),
        _getMinimumSize(_toListComponent),
        _getMinimumSize(_fromListHeader),
        _getMinimumSize(_toListHeader),
        _getMinimumSize(_shuttleControl),
        _getMinimumSize(_fromReorderControl),
        _getMinimumSize(_toReorderControl),
        _getMinimumSize(_fromListFooter),
        _getMinimumSize(_toListFooter));
    }
    else
    {
      return _calculateVerticalSize(
        _getMinimumSize(_fromListComponent),
        _getMinimumSize(_toListComponent),
        _getMinimumSize(_fromListHeader),
        _getMinimumSize(_toListHeader),
        _getMinimumSize(_shuttleControl),
        _getMinimumSize(_fromReorderControl),
        _getMinimumSize(_toReorderControl),
        _getMinimumSize(_fromListFooter),
        _getMinimumSize(_toListFooter));
    }
  }

  public Dimension preferredLayoutSize(Container container)
  {
    if (_horizontal)
    {
      return _calculateHorizontalSize(
        _getPreferredSize(_fromListComponent),
        _getPreferredSize(_toListComponent),
        _getPreferredSize(_fromListHeader),
        _getPreferredSize(_toListHeader),
        _getPreferredSize(_shuttleControl),
        _getPreferredSize(_fromReorderControl),
        _getPreferredSize(_toReorderControl),
        _getPreferredSize(_fromListFooter),
        _getPreferredSize(_toListFooter));
    }
    else
    {
      return _calculateVerticalSize(
        _getPreferredSize(_fromListComponent),
        _getPreferredSize(_toListComponent),
        _getPreferredSize(_fromListHeader),
        _getPreferredSize(_toListHeader),
        _getPreferredSize(_shuttleControl),
        _getPreferredSize(_fromReorderControl),
        _getPreferredSize(_toReorderControl),
        _getPreferredSize(_fromListFooter),
        _getPreferredSize(_toListFooter));
    }
  }

  /**
   * Clears only the first field that holds this component. A component in no slot leaves the
   * fields unchanged, but the focus links are rebuilt either way.
   */
  public void removeLayoutComponent(Component component)
  {
    // Remove the specified component

    if (component == _fromListComponent)
    {
      _fromListComponent = null;
    }
    else if (component == _toListComponent)
    {
      _toListComponent = null;
    }
    else if (component == _fromListHeader)
    {
      _fromListHeader = null;
    }
    else if (component == _toListHeader)
    {
      _toListHeader = null;
    }
    else if (component == _shuttleControl)
    {
      _shuttleControl = null;
    }
    else if (component == _fromReorderControl)
    {
      _fromReorderControl = null;
    }
    else if (component == _toReorderControl)
    {
      _toReorderControl = null;
    }
    else if (component == _fromListFooter)
    {
      _fromListFooter = null;
    }
    else if (component == _toListFooter)
    {
      _toListFooter = null;
    }

    updateFocusCycle();
  }

  /**
   * Only stores the flag. It takes effect at the next size query or layoutContainer call and does
   * not rebuild focus links.
   */
  public void setHorizontalLayout(boolean orientation)
  {
    _horizontal = orientation;
  }

  /**
   * Only stores the flag read by both layout methods; nothing is laid out again until the next
   * layoutContainer call.
   */
  public void setReverseLayout(boolean reversed)
  {
    _reversed = reversed;
  }

  // This method updates the focus traversal cycle for the components
  // this LayoutManager manages.
  public void updateFocusCycle()
  {
    // Nothing to do here when the newer focus APIs are available
    boolean usingNewAPIs = FocusUtils.areNewFocusAPIsAvailable();
    if (usingNewAPIs)
    {
      return;
    }

    // next and lastFocusable carry over between the slot blocks below. lastFocusable ends as the
    // last slot, in this order, that has a focusable JComponent.
    Component next = null;

    // Accumulate the last focusable component
    JComponent lastFocusable = null;

    // Process all of the components, setting their
    // next focus Component and return final focusable component

    Component component;
    // Slots are visited in this order: from header, from list, from footer, shuttle control, to
    // header, to list, to footer, to reorder, from reorder. In each slot, the last focusable
    // descendant is pointed at the entry of the next available slot. A slot whose last focusable
    // component is not a JComponent gets no link and does not count as lastFocusable.
    component = _getLastFocusableComponent(this._fromListHeader);

    if (component instanceof JComponent)
    {
      // The position constant names the slot being left, not the one being entered.
      next = _getNextFocusComponent(_FROM_HEADER);

      ((JComponent)component).setNextFocusableComponent(next);

      lastFocusable = (JComponent)component;
    }

    component = _getLastFocusableComponent(_fromListComponent);

    if (component instanceof JComponent)
    {
      next = _getNextFocusComponent(_FROM_PICKER);

      ((JComponent)component).setNextFocusableComponent(next);

      lastFocusable = (JComponent)component;
    }

    component = _getLastFocusableComponent(_fromListFooter);

    if (component instanceof JComponent)
    {
      next = _getNextFocusComponent(_FROM_FOOTER);

      ((JComponent)component).setNextFocusableComponent(next);

      lastFocusable = (JComponent)component;
    }

    component = _getLastFocusableComponent(_shuttleControl);

    if (component instanceof JComponent)
    {
      next = _getNextFocusComponent(_SHUTTLE);

      ((JComponent)component).setNextFocusableComponent(next);

      lastFocusable = (JComponent)component;
    }

    component = _getLastFocusableComponent(_toListHeader);

    if (component instanceof JComponent)
    {
      next = _getNextFocusComponent(_TO_HEADER);

      ((JComponent)component).setNextFocusableComponent(next);

      lastFocusable = (JComponent)component;
    }

    component = _getLastFocusableComponent(_toListComponent);

    if (component instanceof JComponent)
    {
      next = _getNextFocusComponent(_TO_PICKER);

      ((JComponent)component).setNextFocusableComponent(next);

      lastFocusable = (JComponent)component;
    }

    component = _getLastFocusableComponent(_toListFooter);

    if (component instanceof JComponent)
    {
      next = _getNextFocusComponent(_TO_FOOTER);

      ((JComponent)component).setNextFocusableComponent(next);

      lastFocusable = (JComponent)component;
    }

    component = _getLastFocusableComponent(_toReorderControl);

    if (component instanceof JComponent)
    {
      next = _getNextFocusComponent(_TO_REORDER);

      ((JComponent)component).setNextFocusableComponent(next);

      lastFocusable = (JComponent)component;
    }

    component = _getLastFocusableComponent(_fromReorderControl);

    if (component instanceof JComponent)
    {
      next = _getNextFocusComponent(_FROM_REORDER);

      ((JComponent)component).setNextFocusableComponent(next);
      lastFocusable = (JComponent)component;
    }

    // The last processed focusable component passes the focus on to the
    // component that follows the Shuttle
    if (lastFocusable != null)
    {
      // This overwrites the in-cycle link that the last slot has just received, so tabbing out of
      // the final part leaves the Shuttle instead of wrapping back to the first slot.
      lastFocusable.setNextFocusableComponent(_shuttle.getNextFocusableComponent());
    }
  }

  // The from-list component
  private Component _fromListComponent;
  // The to-list component
  private Component _toListComponent;
  // THe from list's header component
  private Component _fromListHeader;
  // THe to list's header component
  private Component _toListHeader;
  // The from-list footer component
  private Component _fromListFooter;
  // The to-list footer component
  private Component _toListFooter;
  // The shuttle control component
  private Component _shuttleControl;
  // The from-list reorder control component
  private Component _fromReorderControl;
  // The to-list reorder control component
  private Component _toReorderControl;
  /**
   * The owning Shuttle, read only for its next focusable component when the focus cycle is closed.
   */
  private Shuttle _shuttle;
  // TRUE if rendering "backwards"
  private boolean _reversed = false;
  // TRUE if laying out horizontally
  private boolean _horizontal = true;

  /**
   * The last reading direction seen by layoutContainer, compared there to detect a change.
   */
  private int _lastDirection = 1;

  //For keyboard support
  // This "logical" component should
  //  never get any focus.
  private static final int _FOCUS_ROOT = 0;
  // The "From"/"Remove" flat-list's header
  private static final int _FROM_HEADER = 1;
  // The "To"/"Add" flat-list header
  private static final int _TO_HEADER = 2;
  // The "From"/"Remove" flat list reorder components
  private static final int _FROM_REORDER = 3;
  // The "From"/"Remove" flat-list
  private static final int _FROM_PICKER = 4;
  // The shuttle control buttons
  private static final int _SHUTTLE = 5;
  // The "To"/"Add" flat-list
  private static final int _TO_PICKER = 6;
  // The "To" flat list reorder components
  private static final int _TO_REORDER = 7;
  // The "From"/"Remove" flat-list's footer
  private static final int _FROM_FOOTER = 8;
  // The "To"/"Add" flat-list's footer
  private static final int _TO_FOOTER = 9;

  // Size of the gap between headers and the list
  private static final int _HEADER_GAP = 0;
  // Size of the gap between the footers and the list
  private static final int _FOOTER_GAP = 0;
  // Size of the gap between the list and the shuttle buttons
  private static final int _SHUTTLE_GAP = 5;
  // Size of the inset around the edge of the components
  private static final int _INSET = 5;
  // Size of gap between reorder components and the list
  private static final int _REORDER_GAP = 5;

  /**
   * Shared marker for absent parts. Code compares against this instance by identity, so it must
   * not be resized.
   */
  private static final Dimension _ZERO_SIZE = new Dimension(0, 0);
}
