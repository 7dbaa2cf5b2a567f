package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.TabbedPaneUI;

import oracle.bali.ewt.graphics.ImageSetIcon;
import oracle.bali.ewt.graphics.ImageStrip;
import oracle.bali.ewt.graphics.SpacingIcon;
import oracle.bali.ewt.painter.AlignmentPainter;
import oracle.bali.ewt.painter.ColorChange;
import oracle.bali.ewt.painter.DirectionalBorderPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.IconPainter;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterJoiner;
import oracle.bali.ewt.painter.PainterStacker;
import oracle.bali.ewt.plaf.DisablingPainter;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.MenuUtils;
import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.LexiComparator;
import oracle.bali.share.sort.Sort;
import oracle.bali.share.util.IntegerUtils;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * OracleTabbedPaneUI implements a look and feel delegate for 
 * <CODE>javax.swing.JTabbedPane</CODE>.
 *
 * <P><B>Client Properties</B>
 * <P>OracleTabbedPaneUI supports several client properties to control
 * the way a JTabbedPane with this UI is rendered and how it behaves.
 * To set a client property, use 
 * <CODE>JTabbedPane.putClientProperty(PROPNAME, VALUE)</CODE>
 *
 * <BR><TABLE BORDER="1" CELLPADDING="2" CELLSPACING="0" WIDTH="100%">
 * <TR BGCOLOR="#ccccff">
 *   <TH WIDTH="20%"><FONT SIZE="-1">Property Name</FONT></TH>
 *   <TH WIDTH="50%"><FONT SIZE="-1">Description</FONT></TH>
 *   <TH WIDTH="30%"><FONT SIZE="-1">Values</FONT></TH>
 * </TR>
 * 
 * <TR>
 *   <TD><FONT SIZE="-1">DontTruncateTabs</FONT></TD>
 *   <TD><FONT SIZE="-1">
 *     Set this property to TRUE if you want to prevent OracleTabbedPaneUI
 *     component from shortening tabs to make room for additional tabs.  
 * When this property is set, if there isn't enough room to paint the 
 *     tabs at their preferred size, your users will have to scroll the 
 * tabs.
 *   </FONT></TD>
 *   <TD><FONT SIZE="-1">
 *     Object: Boolean 
 *     <BR>Default: False
 *   </FONT></TD>
 * </TR></TABLE></FONT>
 */
public class OracleTabbedPaneUI extends TabbedPaneUI
                                implements LayoutManager
{

  /**
   * Instantiates the specified object.
   * @param table the UI defaults table.
   * @param key the unique key for this instance of <code>Object</code>.
   * @param name the classname of the <code>Object</code> class
   *        to instantiate.
   */
  public static Object instantiate(UIDefaults table, Object key,
                                   String name)
  {
    // special case for stripped up image set (icons)
    if ("TabbedPane.visibleSet".equals(key))
    {
      // The image strip is cut into 2 frames for the visible-tab mark used by the scroll menu.
      return new ImageSetIcon(new ImageStrip((Image)OracleUIUtils.cImageInst(table, null, "tabvisstrip.gif"),  2));
    }
    // all others just get the default instantiator value
    return null;
  }

  /**
   * Creates a new tabbed pane UI delegate for the specified component.
   *
   * @param c The component to represent with the UI.
   */
  public static ComponentUI createUI(JComponent c)
  {
    return new OracleTabbedPaneUI();
  }

  // ComponentUI overrides //////////////////////////////////////////////////////

  public void installUI(JComponent c)
  {
    // hang on to the component (tab pane)
    _tabPane = (JTabbedPane)c;
    // we're the layout manager
    c.setLayout(this);
    // add out listeners
    _listeners = new Listeners(this);
    c.addMouseListener(_listeners);
    c.addFocusListener(_listeners);
    c.addPropertyChangeListener(_listeners);
    _tabPane.addChangeListener(_listeners);
    // allocate the button bounds
    _buttonBounds = new Rectangle();
    // allocate the contexts
    _buttonContext = new TabCtxt(_tabPane, true);
    _context = new TabCtxt(_tabPane, false);
    // install colors and fonts
    LookAndFeel.installColorsAndFont(c, "TabbedPane.background",
                                     "TabbedPane.foreground", "TabbedPane.font");
    // install keyboard actions
    _installKeyboardActions();
  }

  /**
   * Listeners and key bindings are removed before the fields they use are cleared. The contexts
   * are disposed last.
   */
  public void uninstallUI(JComponent c)
  {
    // uninstall keyboard actions
    _uninstallKeyboardActions();
    // remove our listeners
    c.removeMouseListener(_listeners);
    c.removeFocusListener(_listeners);
    c.removePropertyChangeListener(_listeners);
    _tabPane.removeChangeListener(_listeners);
    // take the layout manager back
    c.setLayout(null);
    // release our instance variables
    _tabPane = null;
    _buttonBounds = null;
    _listeners = null;
    _buttonContext.dispose();
    _buttonContext = null;
    _context.dispose();
    _context = null;
  }

  public void paint(Graphics g, JComponent c)
  {
    int         selIndex;
    int         runCount;
    int         i;
    Rectangle   rect;

    selIndex = _tabPane.getSelectedIndex();
    runCount = _tabPane.getTabCount();
    if (runCount > 0)
    {
      // make sure we're validated
      if (runCount != _rects.length)
        _tabPane.validate();

      Rectangle clip = g.getClipBounds();

      // Unselected tabs are painted first and the selected tab last, so it draws over the borders
      // it shares with its neighbours.
      for (i = _firstVisible; i <= _lastVisible; ++i)
      {
        if (i != selIndex)
        {
          rect = _rects[i];
          if (rect.intersects(clip))
            _paintTab(g, i, rect);
        }
      }

      if (selIndex >= 0)
      {
        rect = _rects[selIndex];
        if (rect.intersects(clip))
          _paintTab(g, selIndex, rect);
      }

      if (_isScrollButtonVisible())
      {
        rect = _buttonBounds;
        _getButtonPainter().paint(_getButtonContext(),
                                  g, rect.x, rect.y, rect.width, rect.height);
      }
    }

    // The content border is painted even with no tabs, and then fills the whole pane.
    _paintContentBorder(g, selIndex);
  }

  // LayoutManager overrides ////////////////////////////////////////////////////

  public void addLayoutComponent(String name, Component child)
  {
  }

  /**
   * Only clears the reference. The removed component is not made visible again here.
   */
  public void removeLayoutComponent(Component child)
  {
    // the visible component should only become invisible in response to
    // us calling _setVisibleComponent()
    if (_visibleComponent == child)
      _visibleComponent = null;
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    return calculateSize(false);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return calculateSize(true);
  }

  public void layoutContainer(Container parent)
  {
    JTabbedPane tabPane = _tabPane;
    int tabPlacement = tabPane.getTabPlacement();
    Insets insets = tabPane.getInsets();
    int selectedIndex = tabPane.getSelectedIndex();
    Component oldVisibleComponent = _visibleComponent;
    int tabCount = tabPane.getTabCount();

    calculateLayoutInfo();

    if (selectedIndex >= 0 && tabCount != 0)
    {
      int                 tabWidth    = 0;
      int                 tabHeight   = 0;
      Component           visComp;
      int                 x;
      int                 y;
      ImmInsets           content     = getContentBorderInsets(tabPlacement);
      boolean             needsFocus  = false;

      // The tab's component can be null. The tab is then still shown, but the previous component
      // stays visible.
      if ((visComp = tabPane.getComponentAt(selectedIndex)) != null)
      {
        // if the old component had the focus, the new one should get it
        if (visComp != oldVisibleComponent &&
            oldVisibleComponent != null &&
            SwingUtilities.findFocusOwner(oldVisibleComponent) != null)
        {
          needsFocus = true;
        }

        Dimension size = tabPane.getSize();
        // make the visible component visible
        _setVisibleComponent(visComp);
        // place the visible component beside the tabs
        switch (tabPlacement)
        {
          case SwingConstants.LEFT:
            tabWidth = _getTabBounds(0).width;

            x = insets.left + tabWidth + content.left;
            y = insets.top + content.top;

            break;
          case SwingConstants.RIGHT:
            tabWidth = _getTabBounds(0).width;

            x = insets.left + content.left;
            y = insets.top + content.top;

            break;
          case SwingConstants.BOTTOM:
            tabHeight = _getTabBounds(0).height;

            x = insets.left + content.left;
            y = insets.top + content.top;

            break;
          case SwingConstants.TOP:
          default:
            tabHeight = _getTabBounds(0).height;

            x = insets.left + content.left;
            y = insets.top + tabHeight + content.top;

            break;
        }

        // The content fills the pane minus the insets, the content border and the tab strip on the
        // placement side. Only one of tabWidth and tabHeight is nonzero.
        visComp.setBounds(x, y,
            size.width - tabWidth - insets.left - insets.right -
            content.left  - content.right,
            size.height - tabHeight - insets.top- insets.bottom -
            content.top - content.bottom);

        if (needsFocus)
        {
          // Tries the component itself, then its default focus target. The pane takes focus only
          // if neither accepts, so focus never stays on a hidden component.
          if (visComp.isFocusTraversable())
          {
            visComp.requestFocus();
            needsFocus = false;
          }
          else if (visComp instanceof JComponent)
          {
            needsFocus = !((JComponent)visComp).requestDefaultFocus();
          }

          if (needsFocus)
            tabPane.requestFocus();
        }
      }
    }
    else
    {
      // no visible component
      _setVisibleComponent(null);
    }
  }

  // tabs are always laid out in a single run
  public int getTabRunCount(JTabbedPane tabPane)
  {
    // Tabs are never wrapped into rows. Extra tabs are shortened or scrolled instead.
    return 1;
  }


  // gets a painter to paint a single tab.
  Painter _getPainter(int index)
  {
    int placement = _tabPane.getTabPlacement();
    // Slot in the static painter cache shared by every tab pane using this UI. The index is 0 for
    // a middle tab, 1 for the first tab and 2 for the last tab. The placement runs from TOP (1) to
    // RIGHT (4). For example, the last tab with RIGHT placement gives 2 + 3*3 = 11, the highest of
    // the 12 slots.
    int hash = index + 3*(placement - 1);

    Painter painter = _sPainterCache[hash];
    if (painter == null)
    {
      painter = new OracleTabPainter(
                  new FixedBorderPainter(
                    new TabFocusColorChange(
                      new OracleFocusPainter(
                        new AlignmentPainter(
                          new PainterJoiner(
                            new DirectionalBorderPainter(
                                            OracleUIUtils.getIconPainter(),
                                            0, 2, 0, 0, false),
                            new DirectionalBorderPainter(
                                            new DisablingPainter(new TabTextPainter()),
                                            0, 2, 0, 0, false),
                            13
                          )
                        )
                      )
                    ),
                    0, 2, 0, 2
                  ),
                  placement, index
               );
      _sPainterCache[hash] = painter;
    }

    return painter;
  }

  // computes the minimum or preferred size of the tab pane from the sizes
  // of its components, the content border and the tabs
  protected Dimension calculateSize(boolean isMinimum)
  {
    JTabbedPane pane    = _tabPane;
    int         tabPane = pane.getTabPlacement();
    Insets      insets  = pane.getInsets();
    ImmInsets   content = getContentBorderInsets(tabPane);
    Dimension   tabSize = new Dimension(0, 0);
    int         width;
    int         height;
    int         y;
    int         x;

    int contentBorderHeight = content.top + content.bottom;
    int contentBorderWidth  = content.left + content.right;

    x = y = 0;

    for (int i = 0; i < pane.getTabCount(); ++i)
    {
      Component component = pane.getComponentAt(i);

      // Uses the largest component size in each direction, since every page shares one content
      // area.
      tabSize = (component == null) ? null :
                (isMinimum ? component.getMinimumSize() :
                             component.getPreferredSize());

      if (tabSize != null)
      {
        y = Math.max(tabSize.height, y);
        x = Math.max(tabSize.width, x);
      }
    }

    width = contentBorderWidth + x;
    height = contentBorderHeight + y;

    switch(tabPane)
    {
      case SwingConstants.LEFT:
      case SwingConstants.RIGHT:
        // Side tabs add their width across, and top or bottom tabs add their height.
        width += calculateMaxTabWidth();
        break;

      case SwingConstants.BOTTOM:
      case SwingConstants.TOP:
      default:
        height += calculateMaxTabHeight();
        break;
    }

    return new Dimension(width + insets.left + insets.right,
                         height + insets.bottom + insets.top);
  }

  // calculates the bounds of the tabs and of the scroll button
  protected void calculateLayoutInfo()
  {
    JTabbedPane tabPane = _tabPane;
    int placement = tabPane.getTabPlacement();
    int tabCount = tabPane.getTabCount();
    Dimension size = tabPane.getSize();
    Insets insets  = tabPane.getInsets();

    int[] tabSizes = new int[tabCount];
    int maxAxisSize;
    int baseLineAxis;
    int baseLineAbs;

    // calculate the size of tabs first
    _calculateTabSizes(tabCount, tabSizes);

    switch (placement)
    {
      case SwingConstants.LEFT:
        // determine max tab width
        maxAxisSize = calculateMaxTabWidth();
        baseLineAxis = insets.left;
        baseLineAbs = insets.top;

        // The scroll button sits at the bottom of a vertical strip, and at the far right of a
        // horizontal one. It is inset by _SCROLL_BUTTON_MARGIN from the edge next to the content.
        // Its size was set (0 when hidden) by _calculateTabSizes just above.
        _buttonBounds.setLocation(baseLineAxis + maxAxisSize - (_buttonBounds.width + _SCROLL_BUTTON_MARGIN),
                                  (tabPane.getHeight() - insets.bottom - _buttonBounds.height));
        break;

      case SwingConstants.RIGHT:
        // determine max tab width
        maxAxisSize = calculateMaxTabWidth();
        baseLineAxis = size.width - insets.right - maxAxisSize;
        baseLineAbs = insets.top;

        _buttonBounds.setLocation(baseLineAxis + _SCROLL_BUTTON_MARGIN,
                                  tabPane.getHeight() - insets.bottom - _buttonBounds.height);
        break;

      case SwingConstants.BOTTOM:
        // determine max tab height
        maxAxisSize = calculateMaxTabHeight();
        baseLineAxis = insets.left;
        baseLineAbs = size.height - insets.bottom - maxAxisSize;

        _buttonBounds.setLocation(tabPane.getWidth() - insets.right - _buttonBounds.width,
                                  baseLineAbs + _SCROLL_BUTTON_MARGIN);
        break;

      case SwingConstants.TOP:
      default:
        // determine max tab height
        maxAxisSize = calculateMaxTabHeight();
        baseLineAxis = insets.left;
        baseLineAbs = insets.top;

        _buttonBounds.setLocation(tabPane.getWidth() - insets.right - _buttonBounds.width,
                                  baseLineAbs + (maxAxisSize - (_buttonBounds.height + _SCROLL_BUTTON_MARGIN)));
        break;
    }

    // create rects for all the tabs
    Rectangle[] rects  = _rects;
    int         oldLen = (rects == null) ? 0 : rects.length;

    // Existing Rectangle objects are kept and reused. Only new slots get fresh rectangles, and a
    // shrinking array drops the extras.
    if (tabCount != oldLen)
    {
      Rectangle[] temp = new Rectangle[tabCount];

      if (rects != null)
        System.arraycopy(rects, 0, temp, 0, Math.min(oldLen, tabCount));

      rects = temp;
      _rects = rects;

      for (int i = oldLen; i < tabCount; ++i)
        rects[i] = new Rectangle();
    }

    // now lay out the tabs
    boolean vertical = _isVertical();

    _layoutItems(tabSizes,
                 vertical ? baseLineAbs : baseLineAxis,
                 vertical ? baseLineAxis : baseLineAbs,
                 maxAxisSize, tabCount);

    // make sure we're scrolled correctly
    if ((tabCount > 0) &&
        (_firstVisible != 0 || _lastVisible != (tabCount - 1)))
    {
      // we're scrolled. shift the tabs so that the visible ones start at
      // the beginning of the tab area, or, if the last tab is visible,
      // so that it ends at the end of the tab area
      Rectangle rect;
      int       pointIndex;
      int       startIndex;
      int       endIndex;
      int       delta;

      // In right-to-left order the tabs run from right to left. The roles of the first and last
      // visible index swap, and the "pointing" end of the list is index 0 instead of tabCount - 1.
      if (_flipItems())
      {
        pointIndex = 0;
        startIndex = _lastVisible;
        endIndex = _firstVisible;
      }
      else
      {
        pointIndex = tabCount - 1;
        startIndex = _firstVisible;
        endIndex = _lastVisible;
      }

      // When the end tab of the list is visible, the tabs are aligned so that it ends at the end
      // of the tab area, unless that would open a gap before the first visible tab. In that case
      // they are aligned to the start.
      if (endIndex == pointIndex)
      {
        // get the axis coordinate of the end of the last tab
        int end = _getTabSpace();
        rect = rects[endIndex];
        end -= (vertical ? rect.y + rect.height - 1 + insets.top :
                           rect.x + rect.width - 1);
        end += insets.left;
        // get the axis coordinate at which the first tab starts
        rect = rects[startIndex];
        int start = (vertical ? -rect.y + insets.top :
                                -rect.x + insets.left);

        if (end < start + _TAB_OVERLAP)
        {
          delta = start;
        }
        else
        {
          delta = end;
        }
      }
      else
      {
        rect = rects[startIndex];
        delta = (vertical ? -rect.y + insets.top :
                            -rect.x + insets.left);
      }

      // we now know to adjust the tab locations
      if (delta != 0)
      {
        int dx = vertical ? 0 : delta;
        int dy = vertical ? delta : 0;

        // Every tab is moved, including the hidden ones, so that their rectangles stay consistent.
        // Only the _firstVisible.._lastVisible range is painted or hit-tested.
        for (int i = 0; i < tabCount; ++i)
          rects[i].translate(dx, dy);
      }
    }
  }

  // returns the largest preferred tab height
  protected int calculateMaxTabHeight()
  {
    int tabCount = _tabPane.getTabCount();
    Painter painter = _getPainter(0);
    int maxHeight = 0;

    // Uses the middle-tab painter for every tab, so the first and last painters must report the
    // same sizes.
    for (int i = 0; i < tabCount; ++i)
      maxHeight = Math.max(painter.getPreferredSize(_getTabContext(i)).height, maxHeight);

    return maxHeight;
  }

  // returns the largest preferred tab width
  protected int calculateMaxTabWidth()
  {
    int tabCount = _tabPane.getTabCount();
    Painter painter = _getPainter(0);
    int maxWidth = 0;

    for (int i = 0; i < tabCount; ++i)
      maxWidth = Math.max(painter.getPreferredSize(_getTabContext(i)).width, maxWidth);

    return maxWidth;
  }

  // TabbedPaneUI overrides /////////////////////////////////////////////////////

  public int tabForCoordinate(JTabbedPane pane, int x, int y)
  {
    Rectangle[] rects = _rects;

    if (rects != null)
    {
      // Only visible tabs can be hit. Hidden tabs may have been shifted off the strip, but still
      // hold rectangles.
      for (int i = _firstVisible; i <= _lastVisible && i < rects.length; ++i)
        if (rects[i].contains(x, y))
          return i;
      return -1;
    }
    return -1;
  }

  public Rectangle getTabBounds(JTabbedPane pane, int index)
  {
    Rectangle rect = _getTabBounds(index);

    // Returns a copy so that callers cannot move the tab rectangles used for layout.
    if (rect != null)
      rect = new Rectangle(rect);
    else
      rect = new Rectangle();

    return rect;
  }

  public Dimension getMaximumSize(JComponent pane)
  {
    // Returning null lets JComponent fall back to the layout manager, which is this class.
    return null;
  }

  public Dimension getMinimumSize(JComponent pane)
  {
    return null;
  }

  public Dimension getPreferredSize(JComponent pane)
  {
    return null;
  }

  // PUBLIC APIS ////////////////////////////////////////////////////////////////

  /**
   * Gets the insets applied to the border of the content area.
   *
   * @param tabPlacement the side that the tabs are on. the same insets
   *        are returned for every side.
   */
  public ImmInsets getContentBorderInsets(int tabPlacement)
  {
    return _sContentInsets;
  }

  // INTERNAL STUFF /////////////////////////////////////////////////////////////

  JTabbedPane getTabbedPane()
  {
    return _tabPane;
  }

  // gets the size of the pane inside its insets along the tab axis
  int _getInnerSize()
  {
    JTabbedPane tabPane = _tabPane;
    ImmInsets insets = OracleUIUtils.getInsets(tabPane);

    return (_isVertical() ?
            (tabPane.getHeight() - (insets.top + insets.bottom)) :
            (tabPane.getWidth() - (insets.left + insets.right)));
  }

  // gets the area that tabs can actually occupy.
  int _getTabSpace()
  {
    int space = _getInnerSize();

    // Space along the tab axis minus the scroll button, which has size 0 when all tabs fit.
    if (_isVertical())
      return space - _buttonBounds.height;
    else
      return space - _buttonBounds.width;
  }

  // gets the context for the tab at the specified index
  PaintContext _getTabContext(int index)
  {
    _context.setIndex(index);
    return _context;
  }

  // gets the icon that should be used for the specified tab
  Icon _getIconForTab(int index)
  {
    JTabbedPane tabPane = _tabPane;

    // The disabled icon is used only when the tab is disabled and a disabled icon is set.
    // Otherwise the normal icon is shown.
    return ((!tabPane.isEnabledAt(index) && (tabPane.getDisabledIconAt(index) != null)) ?
                tabPane.getDisabledIconAt(index) : tabPane.getIconAt(index));
  }

  // returns true if the items should be layed out in reverse order.  returns
  // false if the items should be layed out in normal order.
  private boolean _flipItems()
  {
    // 2 is the right-to-left reading direction
    return (!_isVertical() &&
            (_getTabContext(0).getReadingDirection() == LocaleUtils.DIRECTION_RIGHTTOLEFT));
  }

  // lays out count tabs with the given sizes, beginning at start along the
  // tab axis.  cross and crossSize give the position and size along the
  // other axis.
  private void _layoutItems(int[] rects, int start, int cross, int crossSize, int count)
  {
    if (count == 0)
      return;

    boolean vertical = _isVertical();
    boolean flip = _flipItems();
    int     i;
    int     inc;
    int     size;

    if (!flip)
    {
      i = 0;
      inc = 1;
    }
    else
    {
      i = count - 1;
      inc = -1;
    }

    // when laying out in reverse, move the start so the tabs end at the
    // end of the tab area
    if (i != 0)
    {
      int actualSize = _TAB_OVERLAP;

      for (int j = 0; j < count; ++j)
        actualSize += rects[j] - _TAB_OVERLAP;

      int areaSize = _getTabSpace();

      if (actualSize < areaSize)
      {
        // need to do an offset
        start = (areaSize - actualSize) - start - _TAB_OVERLAP;
      }
    }

    Rectangle[] tabRects = this._rects;
    Rectangle   rect;

    for (; i >= 0 && i < count; i += inc)
    {
      size = rects[i];
      rect = tabRects[i];
      if (vertical)
        rect.setBounds(cross, start, crossSize, size);
      else
        rect.setBounds(start, cross, size, crossSize);
      // The next tab starts _TAB_OVERLAP pixels before this one ends, so neighbouring tabs share
      // their border.
      start += size - _TAB_OVERLAP;
    }
  }

  // paints the border around the content area
  private void _paintContentBorder(Graphics g, int selectedIndex)
  {
    JTabbedPane pane          = _tabPane;
    int       compWidth         = pane.getWidth();
    int       compHeight        = pane.getHeight();
    int       tabPlacement      = pane.getTabPlacement();
    Insets    insets            = pane.getInsets();
    boolean   encomp            = (pane.getTabCount() == 0);

    int x     = insets.left;
    int y     = insets.top;
    int w     = compWidth - insets.right - insets.left;
    int h     = compHeight - insets.top - insets.bottom;

    // With no tabs, -1 matches no case below, so no space is taken away for a tab strip.
    if (encomp)
      // there are no tabs, so the content area takes up the whole pane
      tabPlacement = -1;

    switch (tabPlacement)
    {
      case SwingConstants.LEFT:
        x += _getTabBounds(0).width;
        // x has already been moved past the tabs, so the width shrinks by the same amount.
        w -= x - insets.left;
        break;
      case SwingConstants.RIGHT:
        w -= _getTabBounds(0).width;
        break;
      case SwingConstants.BOTTOM:
        h -= _getTabBounds(0).height;
        break;
      case SwingConstants.TOP:
        y += _getTabBounds(0).height;
        h -= y - insets.top;
        break;
    }

    int r = x + w - 1;
    int b = y + h - 1;

    PaintContext pc = _getTabContext(0);
    UIDefaults tbl = pc.getPaintUIDefaults();

    // fetch colors
    Color darkShadow        = tbl.getColor("TabbedPane.darkShadow");
    Color normalCol         = tbl.getColor("TabbedPane.normalColor");
    Color light             = pane.getBackground();
    tbl.getColor("TabbedPane.selectedColor");
    Color lightBorder;
    Color highBorder;
    Color bottomBorder;
    Color focusCol;

    // figure out if the corners change color
    boolean colorChangeCorner =
      Boolean.TRUE.equals(tbl.get("TabbedPane.changeCornerColor"));

    // 4 is the inactive paint state
    if (((pc.getPaintState() & 4) != 0) &&
        colorChangeCorner)
    {
      lightBorder = highBorder = bottomBorder = darkShadow;
      focusCol = tbl.getColor("TabbedPane.inactiveSelectedColor");
    }
    else
    {
      lightBorder = tbl.getColor("TabbedPane.lightBorder");
      highBorder  = normalCol;
      focusCol    = tbl.getColor("TabbedPane.selectedColor");
      bottomBorder = tbl.getColor("TabbedPane.cornerPixel");
    }

    // do a single fillRect(), then re-set the fill color with the border
    g.setColor(light);
    // Fills inside the one-pixel border and leaves the edge pixels to the line drawing below.
    g.fillRect(x+1, y+1, w-2, h-2);

    boolean   vertical        = _isVertical();
    boolean   flipped         = _flipItems();
    int       firstVis        = _firstVisible;
    int       lastVis         = _lastVisible;
    int       firstRect;
    int       lastRect;
    boolean   firstOnEdge     = false;
    boolean   lastOnEdge      = false;

    // determine if the first and last visible tabs are up along the first
    // and last edges of the content border
    if (encomp)
    {
      // no tabs, so none are on the edge
      firstOnEdge = lastOnEdge = false;
    }
    else if (vertical)
    {
      int chk = _getTabBounds(firstVis).y;
      firstOnEdge = chk == y;

      chk = _getTabBounds(lastVis).y + _getTabBounds(lastVis).height - 1;
      lastOnEdge = chk == b;
    }
    else
    {
      if (!flipped)
        firstRect = firstVis;
      else
        firstRect = lastVis;
      if (_getTabBounds(firstRect).x == x)
        firstOnEdge = true;

      if (!flipped)
        lastRect = lastVis;
      else
        lastRect = firstVis;
      int chk = _getTabBounds(lastRect).x + _getTabBounds(lastRect).width - 1;
      if (chk == r)
        lastOnEdge = true;
    }

    // is the selected tab the one on the first or last edge?
    // we need to know that to determine whether it intersects a corner
    boolean firstSelected = ((firstOnEdge) &&
			     (selectedIndex == (flipped ? lastVis : firstVis)));
    boolean lastSelected  = ((lastOnEdge) &&
			     (selectedIndex == (flipped ? firstVis : lastVis)));

    Rectangle selectedRect;
    if (encomp)
      selectedRect = null;
    else
      selectedRect = _getTabBounds(selectedIndex);
      

    // paint the top edge, leaving the selected tab open on the top side
    g.setColor(lightBorder);
    if (tabPlacement == SwingConstants.TOP)
    {
      if (!firstSelected)
        g.drawLine(x + 3, y, selectedRect.x - 1, y);
      if (!lastSelected)
        g.drawLine(selectedRect.x + selectedRect.width, y, r - 3, y);
      g.setColor(focusCol);
      g.drawLine(selectedRect.x, y, selectedRect.x + selectedRect.width - 1, y);
      g.setColor(lightBorder);
    }
    else
      g.drawLine(((tabPlacement == SwingConstants.LEFT && firstSelected) ? x : x + 3), y,
                 ((tabPlacement == SwingConstants.RIGHT && firstSelected) ? r : r - 3), y);

    // paint the top left corner
    if (!(firstSelected &&
          (tabPlacement == SwingConstants.TOP || tabPlacement == SwingConstants.LEFT)))
    {
      if (tabPlacement == SwingConstants.TOP || tabPlacement == SwingConstants.LEFT)
        g.setColor(bottomBorder);
      g.drawLine(x+1, y+1, x+2, y+1);
      g.drawLine(x+1, y+2, x+1, y+2);
      g.setColor(lightBorder);
    }

    // paint the little highlight on the left if the first tab isn't selected
    if ((tabPlacement == SwingConstants.TOP || tabPlacement == SwingConstants.LEFT) &&
         (firstOnEdge && !firstSelected))
    {
      g.setColor(highBorder);
      g.drawLine(x, y, x+2, y);
      g.drawLine(x, y+1, x, y+2);
      g.setColor(lightBorder);
    }

    // draw the left
    if (tabPlacement == SwingConstants.LEFT)
    {
      if (!firstSelected)
        g.drawLine(x, y + 3, x, selectedRect.y - 1);
      if (!lastSelected)
        g.drawLine(x, selectedRect.y + selectedRect.height, x, b - 3);
      g.setColor(focusCol);
      g.drawLine(x, selectedRect.y + (firstSelected ? 1 : 0), x,
                 selectedRect.y + selectedRect.height - 1);
      g.setColor(lightBorder);
    }
    else
      g.drawLine(x, ((tabPlacement == SwingConstants.TOP && firstSelected) ? y : y + 3),
                 x, ((tabPlacement == SwingConstants.BOTTOM && firstSelected) ? b : b - 3));

    // draw the bottom left corner
    if (!((tabPlacement == SwingConstants.LEFT && lastSelected) ||
          (tabPlacement == SwingConstants.BOTTOM && firstSelected)))
    {
      if (tabPlacement == SwingConstants.BOTTOM)
        g.setColor(bottomBorder);
      g.drawLine(x+1, b-2, x+1, b-2);
      if (colorChangeCorner) g.setColor(highBorder);
      g.drawLine(x+1, b-1, x+1, b-1);
      if (colorChangeCorner) g.setColor(lightBorder);
      g.drawLine(x+2, b-1, x+2, b-1);
      g.setColor(lightBorder);
    }

    // draw the little highlight on the lower left if the tab there is on the
    // edge and isn't selected
    if (((tabPlacement == SwingConstants.LEFT && lastOnEdge && !lastSelected) ||
         (tabPlacement == SwingConstants.BOTTOM && firstOnEdge && !firstSelected)))
    {
      g.setColor(highBorder);
      g.drawLine(x, b-2, x, b);
      g.drawLine(x+1, b, x+2, b);
      g.setColor(darkShadow);
    }
    else
      g.setColor(darkShadow);

    // bottom edge
    if (tabPlacement == SwingConstants.BOTTOM)
    {
      if (!firstSelected)
        g.drawLine(x + 3, b, selectedRect.x - 1, b);
      if (!lastSelected)
        g.drawLine(selectedRect.x + selectedRect.width, b, r - 3, b);
      g.setColor(focusCol);
      // Skips the corner pixel when the selected tab starts at the left edge.
      g.drawLine((selectedRect.x == x) ? selectedRect.x + 1 : selectedRect.x, b,
                 selectedRect.x + selectedRect.width - 1, b);
      g.setColor(darkShadow);
    }
    else
      g.drawLine(((tabPlacement == SwingConstants.LEFT && lastSelected) ? x : x + 3),
                 b, ((tabPlacement == SwingConstants.RIGHT && lastSelected) ? r : r - 3),
                 b);

    // paint the bottom right corner
    if (!(lastSelected &&
          (tabPlacement == SwingConstants.BOTTOM || tabPlacement == SwingConstants.RIGHT)))
    {
      g.drawLine(r-1, b-1, r-2, b-1);
      g.drawLine(r-1, b-2, r-1, b-2);
    }

    // draw the highlight if the last tab is on the edge and isn't selected
    if ((tabPlacement == SwingConstants.RIGHT || tabPlacement == SwingConstants.BOTTOM) &&
        (lastOnEdge && !lastSelected))
    {
      g.setColor(highBorder);
      g.drawLine(r - 2, b, r, b);
      g.drawLine(r, b-1, r, b-2);
      g.setColor(darkShadow);
    }

    // draw the right edge
    if (tabPlacement == SwingConstants.RIGHT)
    {
      if (!firstSelected)
        g.drawLine(r, y + 3, r, selectedRect.y - 1);
      if (!lastSelected)
        g.drawLine(r, selectedRect.y + selectedRect.height, r, b - 3);
      g.setColor(focusCol);

      g.drawLine(r, selectedRect.y + (firstSelected ? 1 : 0), r,
                 selectedRect.y + selectedRect.height - 1);
      g.setColor(darkShadow);
    }
    else
      g.drawLine(r, ((tabPlacement == SwingConstants.TOP && lastSelected) ? y : y + 3),
                 r, ((tabPlacement == SwingConstants.BOTTOM && lastSelected) ? b : b - 3));

    // draw the top right corner
    if (!((tabPlacement == SwingConstants.RIGHT && firstSelected) ||
          (tabPlacement == SwingConstants.TOP && lastSelected)))
    {
      if (tabPlacement == SwingConstants.RIGHT)
        g.setColor(bottomBorder);

      g.drawLine(r-1, y+2, r-1, y+2);
      if (colorChangeCorner) g.setColor(highBorder);
      g.drawLine(r-1, y+1, r-1, y+1);
      if (colorChangeCorner) g.setColor(lightBorder);
      g.drawLine(r-2, y+1, r-2, y+1);
      g.setColor(lightBorder);
    }

    // draw the highlight on the top right if the tab there is on the edge
    // and isn't selected
    if (((tabPlacement == SwingConstants.RIGHT && firstOnEdge && !firstSelected) ||
          (tabPlacement == SwingConstants.TOP && lastOnEdge && !lastSelected)))
    {
      g.setColor(highBorder);
      g.drawLine(r - 2, y, r, y);
      g.drawLine(r, y + 1, r, y + 2);
    }
  }

  // paints a tab
  private void _paintTab(Graphics g, int index, Rectangle rect)
  {
    PaintContext pc = _getTabContext(index);

    // Picks the first, last or middle painter from where the rectangle touches the pane's insets,
    // so the end tabs can draw their edges differently.
    _getPainter(rect).paint(pc, g, rect.x, rect.y, rect.width, rect.height);
  }

  // returns true if the button should actually paint
  boolean _isScrollButtonVisible()
  {
    Rectangle bounds = _buttonBounds;

    // A size of 0x0, set at the start of every layout, means that all tabs fit.
    return (bounds.width != 0 || bounds.height != 0);
  }

  // gets painter that will be used to paint the scroll buttons
  static Painter _getButtonPainter()
  {
    // Built once and shared by every pane. Its state comes only from the context passed to paint.
    if (_sButtonPainter == null)
    {
      _sButtonPainter =
        new OracleButtonPainter(
          new PainterStacker(
            OracleUIUtils.getBackgroundPainter(),
            new IconPainter()
          )
        );
    }

    return _sButtonPainter;
  }

  // gets the painter for a tab to paint depending on whether the tab is
  // at the start or the end of the tab area
  private Painter _getPainter(Rectangle tabRect)
  {
    JTabbedPane tab = _tabPane;
    Insets insets   = tab.getInsets();
    boolean first;
    boolean last;

    if (_isVertical())
    {
      first = (tabRect.y == insets.top);

      last = ((tabRect.y + tabRect.height - 1) ==
        (tab.getHeight() - (insets.top + insets.bottom)));
    }
    else
    {
      first = (tabRect.x == insets.left);

      last = ((tabRect.x + tabRect.width - 1) == (tab.getWidth() - (insets.left + insets.right)));
    }

    // The first-tab check wins, so a single tab that touches both ends gets the first-tab painter.
    return _getPainter(first ? 1 : (last ? 2 : 0));
  }

  // returns true if the tabs are layed out vertically
  boolean _isVertical()
  {
    int placement = _tabPane.getTabPlacement();

    return (placement == SwingConstants.RIGHT || placement == SwingConstants.LEFT);
  }

  // gets the items sorted by size
  private int _getSortedSizes(Integer[] items, int[] sizes)
  {
    int count = 0;

    // Fills with every index 0..n-1, then sorts them ascending by tab size without changing sizes
    // itself.
    for (int i = 0, len = sizes.length; i < len; ++i)
      items[count++] = IntegerUtils.getInteger(i);

    Sort.qSort(items, count, new SizeComp(sizes));

    return count;
  }

  // sets the _firstVisible and _lastVisible which are the indexes of the
  // tabs that will be the first and last visible tabs, respectively
  private void _doScrolledLayout(int tabCount, int[] sizes, int[] visibleSizes)
  {
    // get out if they didn't give us any tabs
    if (tabCount == 0)
      return;

    int first = _firstVisible;
    int last;
    int tabSpace = _getTabSpace();

    // Keeps the current first tab if possible and finds how far it reaches within the space left
    // after the scroll button.
    last = _getLastVisible(tabCount, first, tabSpace, sizes);

    // make sure we include the selected tab
    int selected = _tabPane.getSelectedIndex();

    if ((selected != -1) && ((selected < first) || (selected > last)))
    {
      // The selected tab lies past the end, so the view is anchored with it as the last tab, and
      // as many earlier tabs as fit are added in front.
      if (selected >= first)
      {
        first = 0;
        last = selected;

        int size = sizes[selected];

        for (int i = selected - 1; i >= 0; --i)
        {
          size += sizes[i] - _TAB_OVERLAP;
          if (size > tabSpace)
          {
            first = i + 1;
            break;
          }
        }
      }
      else
      {
        // The selected tab lies before the start, so the view is anchored with it as the first
        // tab.
        first = selected;
        last = _getLastVisible(tabCount, first, tabSpace, sizes);
      }
    }
    else if (last == tabCount - 1)
    {
      // arrived at the last item so show as many items before it as fit
      int size = sizes[last];

      for (int i = last - 1; i >= 0; --i)
      {
        size += sizes[i] - _TAB_OVERLAP;
        if (size > tabSpace)
        {
          first = i + 1;
          break;
        }
      }
    }

    int size = sizes[first];

    for (int i = first + 1; i <= last; ++i)
      size += sizes[i] - _TAB_OVERLAP;

    // allocate remaining space
    int remaining = tabSpace - size;

    for (int i = first; i <= last; ++i)
    {
      size = sizes[i];

      int minimumSize = visibleSizes[i];

      if (size < minimumSize)
      {
        // amount needed
        int amountNeeded = minimumSize - size;

        // Never gives out more than is left, so the later tabs may stay at their fitted size.
        amountNeeded = Math.min(remaining, amountNeeded);
        size += amountNeeded;
        remaining -= amountNeeded;
      }

      visibleSizes[i] = size;
    }

    _firstVisible = first;
    _lastVisible = last;
  }

  private int _getNextTabIndex(int index)
  {
    ++index;

    if (index == _tabPane.getTabCount())
      return -1;

    return index;
  }

  private int _getPreviousTabIndex(int index)
  {
    return index - 1;
  }

  // selects the next enabled tab
  void selectNextTab()
  {
    JTabbedPane pane = _tabPane;
    int selected = _tabPane.getSelectedIndex();
    int index = _getNextTabIndex(selected);

    // Stops at the last tab without wrapping around. With nothing selected (-1) this starts at tab
    // 0.
    while (index >= 0 && index != selected && !pane.isEnabledAt(index))
      index = _getNextTabIndex(index);

    if (index >= 0)
      pane.setSelectedIndex(index);
  }

  // selects the previous enabled tab
  void selectPreviousTab()
  {
    JTabbedPane pane = _tabPane;
    int selected = _tabPane.getSelectedIndex();
    int index = _getPreviousTabIndex(selected);

    // Stops before index 0 and does not wrap. If no earlier tab is enabled, the selection stays
    // the same.
    while (index >= 0 && index != selected && !pane.isEnabledAt(index))
      index = _getPreviousTabIndex(index);

    if (index >= 0)
      pane.setSelectedIndex(index);
  }

  // returns the index of the last tab that's visible given the area they
  // have to fit in
  private int _getLastVisible(int tabCount, int start, int tabSpace, int[] sizes)
  {
    int p = sizes[start];
    int lastVisible = tabCount - 1;

    for (int i = start + 1; i < tabCount; ++i)
    {
      // Each further tab adds its size less the overlap. The last index is the one before the tab
      // that would overflow, and if nothing overflows it is tabCount - 1.
      p += sizes[i] - _TAB_OVERLAP;

      if (p > tabSpace)
      {
        lastVisible = i - 1;
        break;
      }
    }
    return lastVisible;
  }

  // gets the tabs' bounds
  Rectangle _getTabBounds(int index)
  {
    Rectangle[] rects = _rects;

    // Returns null for out-of-range indexes, including -1 when nothing is selected.
    if (rects != null && index >= 0 && index < rects.length)
      return rects[index];

    return null;
  }

  // calculates the minimum number of characters needed to display a tab and
  // an ellipses
  private void _calculateMinimumChars(int tabCount)
  {
    // Cleared first, so every early return below leaves no character hint for the tab painter.
    _minimumChars = null;

    if (tabCount <= 1)
      return;

    if (Boolean.TRUE.equals(_tabPane.getClientProperty(_PROPERTY_DONT_TRUNCATE)))
      return;

    // build a list of names, and sort them alphabetically
    String[] names = new String[tabCount];

    for (int i = 0; i < tabCount; ++i)
    {
      String title = _tabPane.getTitleAt(i);

      // A single null title gives up on the hint entirely.
      if (title == null)
        return;

      names[i] = title;
    }

    // After sorting, titles that share the longest prefixes end up next to each other. Comparing
    // only neighbours therefore finds the longest common prefix of any pair.
    Sort.qSort(names, tabCount, LexiComparator.getComparator());

    // At least 4 characters are kept. The count grows to the longest position at which two
    // neighbouring titles first differ.
    int minChars = 4;
    String last = names[0];

    for (int i = 1; i < tabCount; ++i)
    {
      String current = names[i];
      int    curLen = Math.min(last.length(), current.length());
      int    j;

      for (j = 0; j < curLen; ++j)
      {
        if (last.charAt(j) != current.charAt(j))
        {
          if (j > minChars)
            minChars = j;
          break;
        }
      }

      last = current;
    }

    // Two more than the prefix length. For example, "Report A" and "Report B" first differ at
    // index 7, which gives 9.
    _minimumChars = IntegerUtils.getInteger(minChars + 2);
  }

  // calculates the requested size of all the tabs.  this takes into account
  // various sizing constraints
  private void _calculateTabSizes(int tabCount, int[] sizes)
  {
    // Reset on every layout, so the scroll button shows only when the sizing below decides to
    // scroll.
    _buttonBounds.setSize(0, 0);

    if (tabCount == 0)
      return;

    Painter painter = _getPainter(0);
    boolean vertical = _isVertical();
    int actualSize = _getInnerSize();

    // Negative before the pane has been sized. The sizes then stay 0 and the visible range is
    // unchanged.
    if (actualSize < 0)
      return;

    // Tabs overlap by _TAB_OVERLAP pixels, so n tabs span the sum of their sizes minus 3*(n-1).
    // The loop below subtracts the overlap once per tab, and this line adds one overlap's worth
    // back into the budget. For example, three 50-pixel tabs need 150 - 9 = 141 against this
    // reduced size, which matches their real span of 144 against the full size.
    actualSize -= _TAB_OVERLAP;

    int sizeNeeded = 0;

    for (int i = 0; i < tabCount; ++i)
    {
      Dimension size = painter.getPreferredSize(_getTabContext(i));

      sizes[i] = vertical ? size.height : size.width;

      sizeNeeded += sizes[i] - _TAB_OVERLAP;
    }

    if (sizeNeeded <= actualSize)
    {
      // The spreading applies only to horizontal tabs with space to spare.
      if ((sizeNeeded < actualSize) && !vertical)
      {
        // use the extra space to make the smaller tabs as wide as the
        // biggest tab below the break point that still fits for all of them

        Integer[] indexs = new Integer[tabCount];
        int count    = _getSortedSizes(indexs, sizes);
        int total    = 0;

        for (int i = 0; i < count; ++i)
          total += sizes[indexs[i].intValue()];

        // one and a half times the average size
        total = ((total * 3) / (count * 2));

        // total now represents the break point, we're gonna adjust sizes of
        // anything that's below
        boolean adjust   = false;
        int     used     = _TAB_OVERLAP;
        int     newSize  = 0;
        int     possible;

        // now push extra space out to the tabs that fit
        for (int i = count - 1; i >= 0; --i)
        {
          int index = indexs[i].intValue();

          if (!adjust)
          {
            possible = sizes[index];
            // (possible - overlap) * (i + 1) is the space the remaining i+1 tabs, counting this
            // one, would take if they were all this size.
            if (possible < total && (used + ((possible - _TAB_OVERLAP) * (i + 1)) <= actualSize))
            {
              adjust = true;
              newSize = possible;
            }

            // Larger tabs keep their own size, and their width is added to the running total.
            used += possible;
          }
          else
          {
            // we already got one
            sizes[index] = newSize;
          }
        }
      }

      // all tabs fit
      _firstVisible = 0;
      _lastVisible = tabCount - 1;
    }
    else if (vertical)
    {
      // we do scrolling
      _buttonBounds.setSize(_getButtonPainter().getPreferredSize(_getButtonContext()));
      // Vertical tabs are never shortened, so the preferred sizes serve both as the sizes to fit
      // and as the sizes to show.
      _doScrolledLayout(tabCount, sizes, sizes);
    }
    else
    {
      // try to stuff the words in
      _calculateMinimumChars(tabCount);

      int[] minSizes = new int[tabCount];
      int realSize = 0;

      sizeNeeded = 0;

      for (int i = 0; i < tabCount; ++i)
      {
        Dimension size = painter.getMinimumSize(_getTabContext(i));

        minSizes[i] = vertical ? size.height : size.width;

        sizeNeeded += minSizes[i] - _TAB_OVERLAP;
      }

      if (sizeNeeded > actualSize)
      {
        // even the minimum sizes don't fit, so we scroll
        _buttonBounds.setSize(_getButtonPainter().getPreferredSize(_getButtonContext()));
        // Fits using the minimum sizes. The preferred sizes in sizes are grown back toward their
        // preferred values only as far as leftover space allows.
        _doScrolledLayout(tabCount, minSizes, sizes);
      }
      else
      {
        _firstVisible = 0;
        _lastVisible = tabCount - 1;

        // split the space evenly among the biggest tabs
        Integer[] indexs = new Integer[tabCount];
        int       count = _getSortedSizes(indexs, sizes);

        realSize = 0;
        // Walks from the smallest tab up, keeping each tab whole while everything still fits at
        // that size. The first tab that would overflow splits the leftover space equally with all
        // the larger tabs after it.
        for (int i = 0; i < count; ++i)
        {
          int index = indexs[i].intValue();
          int oldSize = sizes[index];
          int lastCount = count - i;

          if (realSize + ((oldSize - _TAB_OVERLAP) * lastCount) > actualSize)
          {
            // give the remaining tabs equal shares of the remaining space
            int remaining = actualSize - realSize;
            int each = (remaining / lastCount);
            // Pixels lost to integer division are handed out one each to the first tabs in this
            // group. For example, 100 pixels over 3 tabs gives 33, 33 and 33 plus one extra pixel,
            // so the tabs get 34, 33 and 33 before the overlap is added.
            int extra = remaining - (each * lastCount);

            // The overlap is added back because each tab's share was computed with its overlap
            // already removed.
            each += _TAB_OVERLAP;
            for (int j = i; j < count; ++j)
            {
              int newSize = each;
              if (extra-- > 0)
                ++newSize;

              sizes[indexs[j].intValue()] = newSize;
            }
            break;
          }

          realSize += oldSize - _TAB_OVERLAP;
        }
      }
    }
  }

  // repaints the tab at the specified index
  void repaintTab(int index)
  {
    Rectangle bounds = _getTabBounds(index);

    if (bounds != null)
      _tabPane.repaint(bounds);
  }

  // sets the visible component
  private void _setVisibleComponent(Component component)
  {
    // Hides the old page before showing the new one, and does nothing when the component is
    // already current.
    if (_visibleComponent != component)
    {
      if (_visibleComponent != null)
        _visibleComponent.setVisible(false);
      if (component != null)
        component.setVisible(true);
      _visibleComponent = component;
    }
  }

  // keys
  void _installKeyboardActions()
  {
    JTabbedPane pane = _tabPane;

    // set up the keys for traversal
    if (_isVertical())
    {
      _altDownKey = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, KeyEvent.ALT_MASK);
      _altUpKey = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, KeyEvent.ALT_MASK);
      _nextKey = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
      _previousKey = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
      _upKey = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
      _downKey = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
    }
    else
    {
      _altDownKey = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.ALT_MASK);
      _altUpKey = KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.ALT_MASK);
      if (OracleUIUtils.isLeftToRight(_getButtonContext()))
      {
        _nextKey = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
        _previousKey = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
      }
      else
      {
        _nextKey = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
        _previousKey = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
      }
      _upKey = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
      _downKey = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
    }

    ActionListener act;

    act = new PrevNext();
    pane.registerKeyboardAction(act, "Prev", _previousKey, JComponent.WHEN_FOCUSED);
    pane.registerKeyboardAction(act, "Next", _nextKey, JComponent.WHEN_FOCUSED);

    ActionListener switchPage = new OracleTabbedPaneUIClosure(this);

    // The cross-axis arrows work only when the pane has focus. Alt versions work from anywhere
    // inside the pane.
    pane.registerKeyboardAction(switchPage, _upKey, JComponent.WHEN_FOCUSED);
    pane.registerKeyboardAction(switchPage, _downKey, JComponent.WHEN_FOCUSED);
    pane.registerKeyboardAction(switchPage, _altUpKey, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    pane.registerKeyboardAction(switchPage, _altDownKey, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }

  void _uninstallKeyboardActions()
  {
    JComponent pane = _tabPane;

    // Every stroke stored at install time is unregistered before the fields are cleared. A
    // placement change reinstalls them for the new axis.
    pane.unregisterKeyboardAction(_upKey);
    pane.unregisterKeyboardAction(_downKey);
    pane.unregisterKeyboardAction(_altUpKey);
    pane.unregisterKeyboardAction(_altDownKey);
    pane.unregisterKeyboardAction(_previousKey);
    pane.unregisterKeyboardAction(_nextKey);
    _nextKey = null;
    _previousKey = null;
    _altDownKey = null;
    _altUpKey = null;
    _downKey = null;
    _upKey = null;
  }

  // arms or disarms the scroll button, repainting it on change
  void _setButtonArmed(boolean arm)
  {
    if (arm != _buttonArmed)
    {
      _buttonArmed = arm;
      _tabPane.repaint(_buttonBounds.x, _buttonBounds.y,
                       _buttonBounds.width, _buttonBounds.height);
    }
  }

  // gets the context of the scroll button
  PaintContext _getButtonContext()
  {
    return _buttonContext;
  }

  // shows the scroll menu
  void _showScrollMenu()
  {
    if (!_isScrollButtonVisible())
      return;

    JTabbedPane pane = _tabPane;
    JPopupMenu menu = new JPopupMenu();
    Font font = pane.getFont();
    Font boldFont = new Font(font.getName(), font.getStyle() | Font.BOLD, font.getSize());
    Icon visibleIcon = _getButtonContext().getPaintUIDefaults().getIcon("TabbedPane.visibleSet");
    Icon notVisibleIcon = new SpacingIcon(visibleIcon);
    int index = pane.getSelectedIndex();

    for (int i = 0; i < pane.getTabCount(); ++i)
    {
      if (pane.isEnabledAt(i))
      {
        JMenuItem item = new JMenuItem(pane.getTitleAt(i), pane.getIconAt(i));

        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        // Visible tabs are marked with the bold font and the check icon. Hidden tabs get an empty
        // icon of the same size, so the titles line up.
        if (i >= _firstVisible && i <= _lastVisible)
        {
          // it's visible
          item.setIcon(visibleIcon);
          item.setFont(boldFont);
        }
        else
        {
          // not visible
          item.setIcon(notVisibleIcon);
          item.setFont(font);
        }
        // The tab index travels as the action command and is parsed back in
        // Listeners.actionPerformed.
        item.setActionCommand(IntegerUtils.getString(i));
        item.addActionListener(_listeners);
        menu.add(item);

        // focus on the current item
        if (i == index)
          menu.addPopupMenuListener(new OracleTabbedPaneUIClosure2(menu, item, this));
      }
    }

    // position the menu next to the scroll button
    Dimension size = menu.getPreferredSize();
    Rectangle bounds = _buttonBounds;
    int x, y;
    int right = (bounds.x + bounds.width - 1);
    int bottom = (bounds.y + bounds.height - 1);

    // Opens the menu toward the content side of the button, so it does not cover the tab strip.
    switch (pane.getTabPlacement())
    {
      default:
      case SwingConstants.BOTTOM:
        x = right - size.width;
        y = bounds.y - size.height;
        break;
      case SwingConstants.TOP:
        x = right - size.width;
        y = bottom;
        break;
      case SwingConstants.RIGHT:
        x = bounds.x - size.width;
        y = bottom - size.height;
        break;
      case SwingConstants.LEFT:
        x = right;
        y = bottom - size.height;
        break;
    }

    MenuUtils.showPopupMenu(menu, pane, x, y);
  }

  // MEMBER VARIABLES ///////////////////////////////////////////////////////////

  // the name of the property that prevents us from truncating tabs
  private static final String _PROPERTY_DONT_TRUNCATE = "DontTruncateTabs";

  // the insets above the content
  private static final ImmInsets _sContentInsets = new ImmInsets(3, 3, 3, 3);

  // minimum truncation smallest size allowed before we use "..." to fill
  private static final int _MINIMUM_TRUNCATION = 4;

  // the number of pixels that tabs should overlap
  private static final int _TAB_OVERLAP = 3;

  // the margin between the scroll button and the tab area edge
  private static final int _SCROLL_BUTTON_MARGIN = 2;

  // the pane
  JTabbedPane _tabPane;

  // the button bounds
  Rectangle _buttonBounds;

  // event listeners
  private Listeners     _listeners;

  // the rectangles for the tabs
  Rectangle[] _rects;

  // visible component
  private Component         _visibleComponent;
  
  // first visible index
  int _firstVisible;

  // last visible index
  int _lastVisible;

  // the context for the scroll button
  private TabCtxt _buttonContext;

  // the context for all the rest of the stuff
  private TabCtxt _context;

  private KeyStroke _upKey;
  private KeyStroke _downKey;
  private KeyStroke _altUpKey;
  private KeyStroke _altDownKey;
  private KeyStroke _previousKey;
  private KeyStroke _nextKey;
  Integer      _minimumChars;
  boolean      _buttonArmed;

  private static Painter _sButtonPainter;
  private static final Painter[] _sPainterCache = new Painter[12];

  // LISTENERS //////////////////////////////////////////////////////////////////

  // main listener class
  private static class Listeners
                              extends MouseAdapter
                              implements ChangeListener, FocusListener,
                                         PropertyChangeListener,
                                         ActionListener
  {
    Listeners(OracleTabbedPaneUI pUI)
    {
      ui = pUI;
    }

    public void actionPerformed(ActionEvent e)
    {
      int tabIndex = Integer.parseInt(e.getActionCommand());

      // put that tab as close a possible to the middle
      ui._firstVisible = Math.max(0, tabIndex - ((ui._lastVisible - ui._firstVisible)/2));
      ui._tabPane.setSelectedIndex(tabIndex);
    }

    public void focusGained(FocusEvent fe)
    {
      // see OracleTabbedPaneUI.repaintTab
      ui.repaintTab(ui._tabPane.getSelectedIndex());
    }

    public void focusLost(FocusEvent fe)
    {
      // see OracleTabbedPaneUI.repaintTab
      ui.repaintTab(ui._tabPane.getSelectedIndex());
    }

    public void mousePressed(MouseEvent me)
    {
      JTabbedPane pane = (JTabbedPane)me.getSource();

      // Left-button presses not already consumed are handled, but only on an enabled pane.
      if (!me.isConsumed() && pane.isEnabled() &&
          SwingUtilities.isLeftMouseButton(me))
      {
        if (ui._buttonBounds.contains(me.getX(), me.getY()))
        {
          // show the pop up menu
          ui._showScrollMenu();

          me.consume();
        }
        else
        {
          // see if we hit a tab
          int tabIndex = ui.tabForCoordinate(pane, me.getX(), me.getY());

          if (tabIndex >= 0)
          {
            // check to see if the tab is enabled
            if (pane.isEnabledAt(tabIndex))
            {
              // Clicking the selected tab only takes focus and repaints its focus ring.
              if (tabIndex == ui._tabPane.getSelectedIndex())
              {
                // the tab was already selected, so focus needs to be requested.
                pane.requestFocus();
                ui.repaintTab(tabIndex);
              }
              else
              {
                pane.setSelectedIndex(tabIndex);
              }
            }
          }

          // Presses anywhere in the strip are consumed, even on a disabled tab or empty space.
          me.consume();
        }
      }
    }

    public void propertyChange(PropertyChangeEvent pce)
    {
      // Key bindings depend on the axis, so they are rebuilt when the placement changes.
      if ("tabPlacement".equals(pce.getPropertyName()))
      {
        ui._uninstallKeyboardActions();
        ui._installKeyboardActions();
      }
    }

    public void stateChanged(ChangeEvent ce)
    {
      JTabbedPane pane = (JTabbedPane)ce.getSource();

      // Any selection change can shift the scroll range and the visible page, so a full layout is
      // forced.
      pane.invalidate();
      pane.validate();
      pane.repaint();
    }

    ////--- member variables ---////////////////////////////////////////////////////////

    private final OracleTabbedPaneUI ui;
  }

  // compares tab indexes by the size of their tabs
  private static class SizeComp implements Comparator
  {
    public SizeComp(int[] sizes)
    {
      this.sizes = sizes;
    }

    public int compare(Object o1, Object o2)
    {
      int i = ((Integer)o1).intValue();
      int j = ((Integer)o2).intValue();

      // Subtraction is used as the comparison. This gives an ascending order for the non-negative
      // sizes used here.
      return sizes[i] - sizes[j];
    }

    private int[] sizes;
  }

  // context used to paint the tabs
  private class TabCtxt extends JPaintContext
  {
    public TabCtxt(JTabbedPane pane, boolean isButton)
    {
      super(pane);
      _button = isButton;
    }

    public int getPaintState()
    {
      int state = super.getPaintState();

      if (_button)
      {
        // armed button paints pressed (state 0x02)
        if (_buttonArmed)
          state |= 0x02;
      }
      else
      {
        JTabbedPane targ = getTabbedPane();
        int tab = _index;

        // Only a valid index changes the state. _index is shared across tabs, so it must be set
        // through _getTabContext first.
        if (tab >= 0 && tab < targ.getTabCount())
        {
          if (targ.getSelectedIndex() == tab)
          {
            state |= 0x20;
          }
          else
          {
            // Bit 0x40 is cleared for tabs that are not selected, and 0x20 is set only for the
            // selected one.
            state &= ~0x40;
          }

          // disabled state
          if (!targ.isEnabledAt(tab))
            state |= 0x01;
        }
      }

      return state;
    }

    public Color getPaintBackground()
    {
      UIDefaults table = getPaintUIDefaults();
      JTabbedPane pane = getTabbedPane();

      if (_button)
        return table.getColor("control");

      // 4 is the inactive paint state
      return (pane.getSelectedIndex() == _index) ?
                 (((super.getPaintState() & 4) == 0) ?
                   table.getColor("TabbedPane.selectedColor") :
                   table.getColor("TabbedPane.inactiveSelectedColor")) :
                 table.getColor("TabbedPane.notSelectedColor");
    }

    public Object getPaintData(Object key)
    {
      JTabbedPane targ = getTabbedPane();

      if (PaintContext.LABEL_KEY.equals(key))
        return targ.getTitleAt(_index);

      if (PaintContext.ICON_KEY.equals(key))
      {
        if (_button)
        {
          String iconKey;

          // The icon shows which ways are left to scroll. When both ends are visible, scrollLeft
          // is checked first.
          if (_firstVisible == 0)
            iconKey = "TabbedPane.scrollLeft";
          else if (_lastVisible == targ.getTabCount() - 1)
            iconKey = "TabbedPane.scrollRight";
          else
            iconKey = "TabbedPane.scrollBoth";

          return getPaintUIDefaults().get(iconKey);
        }
        else
        {
          return _getIconForTab(_index);
        }
      }

      // The character hint computed in _calculateMinimumChars, or null when tabs may not be
      // shortened that way.
      if ("MinTabChars".equals(key))
        return _minimumChars;

      return null;
    }

    public void setIndex(int index)
    {
      _index = index;
    }

    ////--- member variables ---////////////////////////////////////////////////////
    // the index of the tab being painted
    private int _index;

    // true if we're a button
    private boolean _button;
  }

  // goes "next" or "back"
  private class PrevNext implements ActionListener
  {
    public void actionPerformed(ActionEvent ae)
    {
      if ("Next".equals(ae.getActionCommand()))
        selectNextTab();
      else
        selectPreviousTab();
    }
  }

  private class TabFocusColorChange extends ColorChange
  {
    public TabFocusColorChange(Painter targPainter)
    {
      super(targPainter);
    }

    protected Color getColor(PaintContext ctxt)
    {
      // 0x20 marks the selected tab
      if ((ctxt.getPaintState() & 0x20) != 0)
        return ctxt.getPaintUIDefaults().getColor("TabbedPane.selectedTextColor");
      else
        return ctxt.getPaintUIDefaults().getColor("TabbedPane.foreground");
    }
  }

}
