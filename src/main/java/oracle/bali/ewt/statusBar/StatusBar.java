package oracle.bali.ewt.statusBar;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.access.OracleAccessibleRole;
import oracle.bali.ewt.elaf.EWTStatusBarUI;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * A component that can hold read-only status information for an application.
 * <p>Just like a menu bar or a tool bar, a status bar provides an
 * easily visible place for an application to post miscellaneous information.
 * The status bar is a simple class typically consisting of labels that display
 * feedback to the user.
 *
 * <p>The components in the status bar can be pressed, touched or modified by
 * the user, however the <code>StatusBar</code> class does not provide any
 * means of manipulating these components directly.
 *
 * <p>This status bar supports both <em>expandable</em> and <em>non-expandable</em>
 * items.  By default, all items are non-expandable.  To designate an item as
 * expandable, use the <code>setExpandable</code> method.
 *
 * <p><i>Expandable</i> items grow to compensate for changes in the container's
 * size.
 * The remainder of the items' sizes are determined by their minimum sizes
 * and remain constant during a container resize.
 *
 * <p>If the user resizes an expandable item, by dragging a splitter from
 * within the status bar, the neighbouring expandable items on either side of
 * the splitter are compressed or expanded accordingly.
 *
 * <p>Once the status bar has been laid out, later layouts distribute the
 * extra space among the expandable items in proportion to their previous
 * extra widths.
 *
 * <p>The <code>StatusBar</code> calculates the spacing between items in the
 * status bar according to minimum sizes, so there is no guarantee that all
 * labels will be completely visible.  Note that with common padding,
 * minimum sizes are often related to the <em>actual</em> size of a label -
 * the size required to display the text completely.
 */
public class StatusBar extends LWComponent
                       implements Accessible
{
    /**
     * Constructs a status bar.
     *
     * <p>To manipulate the look and feel associated with a status bar,
     * see <code>EWTStatusBarUI</code> and
     * the class of the same name for the current installed PL&F.
     */
    public StatusBar()
    {
        // The default spacing value is passed on, but the one-argument constructor never reads it;
        // item spacing always comes from the UI in updateUI.
        this(4);
    }

    
    /**
     * Constructs a status bar.
     * @param spacing  unused; the spacing between items is taken from the UI
     */
    public StatusBar(int spacing)
    {
        // updateUI must run before anything else because it installs the UI that _itemSplitWidth
        // and _ITEM_SPACING are read from, and every later layout and paint call casts ui to
        // EWTStatusBarUI.
        updateUI();
        // Mouse events are enabled directly rather than through listeners so that
        // processMouseEvent and processMouseMotionEvent receive them even when no listener has
        // been registered.
        enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK | 
                      AWTEvent.MOUSE_EVENT_MASK);

        // The resize behavior is enabled by default.
        _canResize = true;
        // The layout manager only forwards to _doLayout, _getMinimumSize and _getPreferredSize, so
        // all real sizing logic lives in this class.
        setLayout(new StatusBarLayout());
    }

    /**
     * LayoutManager lite.
     */
    private void _doLayout()
    {
        // Make sure that some action is actually necessary:
        int width  = getWidth();
        int height = getHeight();

        // The layout is skipped when the size has not changed, so any change that must force a
        // relayout has to reset _lastWidth and _lastHeight to -1 first, as addImpl, remove and
        // setItemResizeAllowed do.
        if ((width == _lastWidth) && (height == _lastHeight))
        {
          return;
        }

        _lastWidth  = width;
        _lastHeight = height;

        // If nothing is in the status bar, forget about this.
        int componentCount = getComponentCount();
        
        // With no children there is nothing to place; components[lastIndex] below would otherwise
        // index -1.
        if (componentCount < 1) return;

        Component[] components = getComponents();
        Insets      insets     = getInsets();

        int availableWidth = width - (insets.left + insets.right);
        int availableHeight = height - (insets.top + insets.bottom);

        boolean staticSplitter = (getEWTStatusBarUI().
                                  getStaticSplitterPainter(this) != null);

        // The reading direction is 1 for left to right and 2 for right to left; every other value
        // is handled as left to right.
        int readingDirection = getActualReadingDirection();

        // set the starting position based on reading direction
        // (1: left to right, 2: right to left)
        int location = (readingDirection == LocaleUtils.DIRECTION_LEFTTORIGHT) ?
                        (insets.left) : (availableWidth);

        // First pass to figure out the minimum sizes and the number of
        // expandable components.
        int totalPreferredWidth = 0;
        int maxPreferredHeight = 0;
        // Starting at 1 counts the last item in advance, because the loop below only counts
        // expandable items that come before the last index.
        int numberOfExpandableComponents = 1;
        int numberOfNeededItemLaySpace = 0;

        // lastIndex is taken from all children, so if the last child is hidden the previous
        // visible item still reserves a splitter gap after itself.
        int lastIndex=componentCount-1;
        for (int i = 0; i < componentCount; i++)
        {
            Component c = components[i];
            
            if (!c.isVisible())
            {
              continue;
            }

            Dimension minSize = c.getMinimumSize();
            totalPreferredWidth += minSize.width;

            maxPreferredHeight = (minSize.height > maxPreferredHeight) ? 
                                 minSize.height : maxPreferredHeight;
            
            // Every item except the last reserves room for a splitter when it is expandable, or
            // when a static splitter is painted between all items.
            if ((i < lastIndex) && (isExpandable(c) || staticSplitter))
            {
              numberOfNeededItemLaySpace++;
            }

            // The last item is counted by the initial value,
            // so it is skipped here.
            if (isExpandable(c) && (i < lastIndex))
            {
              numberOfExpandableComponents++;
            }
        }
        
        // Example: three visible items with minimum widths 50, 60 and 70, one earlier expandable
        // item, a splitter width of 4 and a spacing of 2 give 180 + 1 * 6 + 2 * 2 = 190.
        int totalNeededWidth = totalPreferredWidth
                               + numberOfNeededItemLaySpace
                                    * (_itemSplitWidth + _ITEM_SPACING)
                               + (_ITEM_SPACING * (componentCount - 1));
        
        // The last item may not be expandable.
        // If lastFillWidth is greater than 0, that means this
        // status bar has been laid out already.

        if ((0 == _lastFillWidth) && !isExpandable(components[lastIndex]))
        {
          // The initial count assumed the last item expands; on a layout that has never
          // distributed space the count is corrected when the last item is not expandable.
          numberOfExpandableComponents--;
        }

        int unassignedWidth = availableWidth - totalNeededWidth;
        
        // When the bar is narrower than its needs, no extra space is handed out and items simply
        // keep their minimum widths, so the last ones can be clipped.
        if (unassignedWidth < 0)
        {
          unassignedWidth = 0;
        }
        
        // unassignedWidth is used up as items receive space, while unmodifiedWidth keeps the full
        // amount for proportional shares and for _lastFillWidth.
        int unmodifiedWidth = unassignedWidth;
      
        int filledComponentCount  = numberOfExpandableComponents;
        int localFilledComponents = numberOfExpandableComponents;

        // HACK ALERT:
        // This status bar does not behave the way it should
        // for the first layout where the last item is NOT
        // expandable.  If it is expandable, things are
        // fine, but when it's not, we have to
        // take matters into our own hands.
        if (isExpandable(components[componentCount-1])) 
        {
          // When the last item is expandable it takes whatever remains, so the equal first-layout
          // shares are split among the other expandable items.
          localFilledComponents = (numberOfExpandableComponents-1);
        }

        // After the first layout, a non-expandable last item is not a fill target, so both
        // counters drop by one to keep the remainder going to the last expandable item.
        if (!_firstLayout && !isExpandable(components[componentCount-1]))
        {
            filledComponentCount--;
            localFilledComponents--;
        }

        for (int i = 0; i < componentCount; i++)
        {
            Component c = components[i];

            if (!c.isVisible())
            {
              continue;
            }

            Dimension size = c.getSize();

            // On the first layout, or when a child has never been sized, its current size cannot
            // be trusted and the minimum size is used instead.
            if (_firstLayout || size.width <= 0 || size.height <= 0)
            {
                size = new Dimension(c.getMinimumSize());
            }

            // The last item is always given the remaining width even when it is not marked
            // expandable, so the bar is filled to its edge.
            if (isExpandable(c) || (i == (componentCount - 1)))
            {
                filledComponentCount--;
                int expansionAmount = 0;
                int minimumComponentWidth = c.getMinimumSize().width;
                                      
                // The final fill target takes all remaining width, which also absorbs rounding
                // lost in the integer and float divisions.
                if (filledComponentCount <= 0)
                {
                  // For the last item, just expand up to the max.
                  expansionAmount = unassignedWidth;
                }
                else if (_firstLayout)
                {
                    // We are doing the initial layout.
                    expansionAmount = unmodifiedWidth / localFilledComponents;
                }
                else if (_lastFillWidth > 0)
                {              
                    // If this is not the first layout,
                    // (_lastFillWidth > 0) we need to allocate
                    // a proportional share based on the previous
                    // proportions.
                    float oldPortion = ((float)(size.width
                                                - minimumComponentWidth)) 
                                                / _lastFillWidth;
                    // Example: an item that was 40 pixels past its minimum when the old fill width
                    // was 100 gets 40 percent of the new fill width, so 200 becomes 80 pixels of
                    // extra space.
                    expansionAmount = (int)(oldPortion * ((float)unmodifiedWidth));

                    // The proportional share is capped so the items together never use more extra
                    // width than is available.
                    if (expansionAmount > unassignedWidth)
                    {
                      expansionAmount = unassignedWidth;
                    }
                }
                
                size.width = minimumComponentWidth + expansionAmount;
                unassignedWidth -= expansionAmount;
            }

            // Every item takes the full inner height, whatever its own minimum height.
            c.setSize(size.width, availableHeight);
            
            if (readingDirection == LocaleUtils.DIRECTION_RIGHTTOLEFT)
            {
              // right to left layout
              location -= size.width;
              // Right to left placement subtracts the width before placing, so location always
              // marks the trailing edge of the next item.
              c.setLocation(location, insets.top);
              
              // The right to left gap spends two spacings plus the splitter width, the same total
              // as the left to right path, which adds one spacing per item and another before the
              // splitter.
              if ((staticSplitter || isExpandable(c)) && (i < lastIndex))
              {
                  // add a gap to the layout for the splitter
                  location -= (_itemSplitWidth + (2 * _ITEM_SPACING));
              }
            }
            else
            {
              // left to right layout
              c.setLocation(location, insets.top);
              
              // One spacing follows every item, matching the (componentCount - 1) spacings counted
              // in totalNeededWidth.
              int w = size.width + _ITEM_SPACING;
              location = location + w;
              
              if ((staticSplitter || isExpandable(c)) && (i < lastIndex))
              {
                   // add a gap to the layout for the splitter
                   location += (_itemSplitWidth + _ITEM_SPACING);
              }
            }
        }
        
        // Save this for next time.
        _lastFillWidth = unmodifiedWidth;
        // Let everyone know that this has been layed out.
        _firstLayout = false;
    }

    /**
     * LayoutManager lite.
     */
    private Dimension _getMinimumSize()
    {
        // These values represent the per-edge padding,
        // shoved in here arbitrarily.
        int minWidth = 10+10;
        // The starting width and height are a fixed padding added before any child sizes.
        int minHeight = 10+5;
        Insets insets = getInsets();

        // Used in figuring out how many splitters exist.
        int numberOfExpandableComponents = 0;
    
        EWTStatusBarUI ui = getEWTStatusBarUI();
        boolean staticSplitter = 
          (ui.getStaticSplitterPainter(this) != null);

        Component[] components = getComponents();
        int componentCount = components.length;
        
        // This is the sum total of all component sizes.
        for (int i = 0; i < componentCount; i++)
        {
            Component c = components[i];
            if (c.isVisible())
            {
                Dimension size = c.getMinimumSize();
                minWidth += size.width;
                minHeight = (size.height > minHeight) ?  
                            size.height : minHeight;

                // Expandable or not, if a splitter can be displayed, show it.
                if (isExpandable(c) || staticSplitter)
                {
                  // This counts every visible item that may be followed by a splitter; the last
                  // item's share is removed below.
                  numberOfExpandableComponents++;
                }   
            }
        }
    
        // Splitter room is only reserved when resizing is allowed, because _itemSplitWidth is 0
        // otherwise.
        if ((componentCount > 0))
        {
            if ((numberOfExpandableComponents > 0) && isItemResizeAllowed())
            {
                // No splitter follows the last item, so it is removed from the count when it was
                // counted.
                if (isExpandable(components[componentCount-1]) || staticSplitter)
                {
                    numberOfExpandableComponents--;
                }
                
                minWidth = minWidth + (numberOfExpandableComponents 
                           * (_itemSplitWidth + _ITEM_SPACING));
            }

            // Spacing is counted between all children, hidden ones included, which matches the
            // count used in _doLayout.
            minWidth = minWidth + ((componentCount - 1) * _ITEM_SPACING);
        }

        // Now we have the correct width and height.
        // The border padding needs to be added as well.
        return new Dimension(minWidth + insets.left + insets.right,
                             minHeight + insets.top + insets.bottom);
    }

    /**
     * LayoutManager lite.
     */
    private Dimension _getPreferredSize()
    {
        // The preferred size is the minimum size, limited by the maximum size in each dimension.
        Dimension minSize = getMinimumSize();
        Dimension prefSize = getMaximumSize();
    
        if (prefSize != null)
        {
            if (minSize.width > prefSize.width)
            {
              minSize.width = prefSize.width;
            }
                
            if (minSize.height > prefSize.height)
            {
              minSize.height = prefSize.height;
            }
        }
        
        return minSize;
    }

    /**
     * Finds the index of the leading label for the given mouse region.
     * This method will return -1 if the passed in location is not located
     * on a "splitter" of some kind.
     * It also returns -1 if the leading label is not expandable.
     * @param mouseLocation  The mouse x coordinate to test.
     */
    private int _getResizeCandidate(int mouseLocation)
    {
        // The result is the index of the item before the splitter gap under the mouse, or -1 when
        // the mouse is not in such a gap or that item is not expandable.
        int candidate = 0;
        int numberOfChildren = getComponentCount();

        // A splitter only exists between two items, so fewer than two children can never start a
        // resize.
        if (numberOfChildren < 2)
        {
          return -1;
        }
        
        Component[] components = getComponents();  
        int linePosition = -1;
        
        // Right to left items are laid out with index 0 on the right, so the gap searched for lies
        // between components[leftIndex] and components[rightIndex] to its right.
        if (getActualReadingDirection() == LocaleUtils.DIRECTION_RIGHTTOLEFT)
        {
          // traverse in right to left order looking for the mouse
          // in between the current item and the previous one.
          int leftIndex = 1;
          int rightIndex = 0;
          for (; leftIndex < numberOfChildren; leftIndex++, rightIndex++)
          {
            Component c = components[leftIndex];
            Rectangle r = c.getBounds();
            linePosition = (r.x + r.width);

            // The first item whose right edge is left of the mouse bounds the gap on the left.
            if (linePosition < mouseLocation)
            {
              c = components[rightIndex];
              r = components[rightIndex].getBounds();
              linePosition = r.x;
              
              // A mouse over the right item itself is inside the item, not inside a gap.
              if ((mouseLocation >= linePosition)
                  && (mouseLocation < (r.width + linePosition)))
              {
                return -1;
              }
              
              if (!isExpandable(c))
              {
                return -1;
              }
              // we know the right hand component is expandable, so return
              return rightIndex;
            }
          }
          return -1;
        }

        
        // In left to right order the first child whose left edge is past the mouse bounds the gap
        // on its right.
        for (int i = 1; i < numberOfChildren; i++)
        {
            Component c = components[i];
            Rectangle r = c.getBounds();
            linePosition = r.x;
            
            if (linePosition > mouseLocation)
            {
              c = components[i-1];
              r = components[i-1].getBounds();
              linePosition = r.width + r.x;
              // The mouse must be past the previous item's right edge, so a point inside that item
              // does not count as a gap.
              if ((mouseLocation >= linePosition) && isExpandable(c))
              {
                return (i - 1);
              }
              
              return -1;
            }
        }
        return -1;
    }

    /**
     * Get splitter width from plaf.
     */
    private int _getSplitterWidth()
    {
        EWTStatusBarUI ui = getEWTStatusBarUI();
        Painter centerSplitter = ui.getCenterSplitterPainter(this);
        int splitterWidth = 0;
        
        // Without a center splitter painter, no room is reserved for splitters.
        if (centerSplitter != null)
        {
            Dimension centerSize = 
              centerSplitter.getMinimumSize(getPaintContext());
            
            splitterWidth = centerSize.width;
        }

        return splitterWidth;
    }

    /**
     * Returns the x position of each splitter that follows an item whose expandable flag matches
     * resizable, in child order; the last item never adds one.
     */
    private int[] _getSplitters(boolean resizable) 
    {
        // If resizing is not allowed for any items in the status bar,
        // then this isn't resizable.
        if (!isItemResizeAllowed())
        {
          // With resizing turned off no splitter is reported, so none is painted as resizable or
          // static through this path.
          return new int[0]; 
        }

        int readingDirection = getActualReadingDirection();

        // The offset from an item's edge to its splitter: one spacing to the right in left to
        // right order, and one spacing plus the splitter width to the left in right to left order.
        int splitterOffset = (readingDirection == LocaleUtils.DIRECTION_RIGHTTOLEFT) ?
                           (-_itemSplitWidth - _ITEM_SPACING) : (_ITEM_SPACING);

        // The normal border insets are ignored...
        int leftInset = getBorderInsets().left;
        
        int count = 0;
        Component[] components = getComponents();
        int componentCount = components.length;
        // The buffer holds one slot per child and is trimmed to the real count below.
        int []splitters = new int[componentCount];
        
        for (int i=0; i<(componentCount-1); i++)
        {
            Component c = components[i];

            if (resizable == isExpandable(c))
            {
                Rectangle r = c.getBounds();
                int splitterX = r.x + splitterOffset;
                
                if (readingDirection != LocaleUtils.DIRECTION_RIGHTTOLEFT)
                {
                  splitterX = splitterX + r.width;
                }
                splitters[count] = splitterX;
                count++;
            }
        }
        
        int[] calculation = new int[count];

        System.arraycopy(splitters, 0, calculation, 0, count);
        return calculation;
    }

    private void _handleMouseDragged(MouseEvent event)
    {
        // A drag only acts after a press landed on a splitter and a neighbour with room to give or
        // take was found.
        if (((_leftCandidate < 0) && (_rightCandidate < 0)) || (_resizer < 0))
        {
          return;
        }
        
        int direction = getActualReadingDirection();

        int leftIndex  = _leftCandidate;
        int rightIndex = _rightCandidate;

        Component[] components  = getComponents();
        int         componentCount = components.length;

        int coordinate = event.getX();

        Component leftComponent = (leftIndex >= 0) ? components[leftIndex] : null;
        Component rightComponent = (rightIndex >= 0) ? components[rightIndex] : null;
        // _resizer is the index of the expandable item on the leading side of the splitter being
        // dragged.
        Component resizingComponent = components[_resizer];
        
        int leftPos  = -1;
        int rightPos = -1;

        // Direction variable swaps for right to left reading directions
        int moved = (direction == LocaleUtils.DIRECTION_RIGHTTOLEFT) ?
                        (_dragX - coordinate) : (coordinate - _dragX);
        
        // adjMoved is moved clamped to the room the shrinking side still has, so no item goes
        // below its minimum width.
        int adjMoved = moved;

        if (moved <= 0)
        {

            // The first shrinking step after a press, or after a growing step, looks for the next
            // expandable item after the dragged one to take up the freed width, and falls back to
            // the last item.
            if (_direction)
            {
                // Calculate and save state.
                int rightSplitterIndex = componentCount - 1;

                // Start one past this one
                for (int i = _resizer + 1; i < (componentCount - 1); i++)
                {
                    Component c = components[i];
                    
                    if (isExpandable(c))
                    {
                      rightSplitterIndex = i;
                      break;
                    }
                }
                
                Component c     = components[rightSplitterIndex];
                rightComponent  = c;
                Dimension size  = c.getSize();

                rightIndex   = rightSplitterIndex;
                _rightCandidate = rightIndex;
                // The receiving item's current room is its width beyond its minimum.
                _resizeRight = size.width - c.getMinimumSize().width;
            }

            // When the leading side would shrink past its minimum, the move is cut to what is left
            // and the next expandable item further back is searched for.
            if (_resizeLeft < -moved)
            {
                adjMoved   = -_resizeLeft;
                leftPos = (leftIndex - 1);
            }

            if (adjMoved != 0)
            {
                Dimension size = leftComponent.getSize();
                leftComponent.setSize(size.width + adjMoved, size.height);

                // Move
                int i = leftIndex;
                
                // Only the items between the shrinking and growing items move; their widths stay
                // the same.
                if (direction == LocaleUtils.DIRECTION_RIGHTTOLEFT)
                {
                  for (i = leftIndex; i < rightIndex; i++)
                  {
                    Point p = components[i].getLocation();
                    components[i].setLocation(p.x - adjMoved, p.y);
                  }
                }
                else
                {
                  for (i = rightIndex; i > leftIndex; i--)
                  {
                    Point p = components[i].getLocation();
                    components[i].setLocation(p.x + adjMoved, p.y);
                  }
                } 
            }
        }
        else if (moved > 0)
        {
            // Reverse the process of moving the divider.
            if (!_direction)
            {
              leftPos = _resizer;
            }

            // When the trailing item would shrink past its minimum, the move is cut and the next
            // expandable item further on is searched for.
            if (_resizeRight < moved)
            {
                adjMoved    = _resizeRight;
                rightPos = rightIndex;
            }

            Dimension size = resizingComponent.getSize();
            resizingComponent.setSize(size.width + adjMoved, size.height);

            // Move
            int i = (_resizer + 1);
            
            if (direction == LocaleUtils.DIRECTION_RIGHTTOLEFT)
            {
              for (i = rightIndex - 1; i >= _resizer; i--)
              {
                Point p = components[i].getLocation();
                components[i].setLocation(p.x - adjMoved, p.y);
              }
            }
            else
            {
              for (; i <= rightIndex; i++)
              {
                Point p = components[i].getLocation();
                components[i].setLocation(p.x + adjMoved, p.y);
              }
            }
        }

        // Change right
        Dimension size  = rightComponent.getSize();
        // The trailing item absorbs exactly the opposite of the change, so the sum of widths stays
        // constant.
        rightComponent.setSize(size.width - adjMoved, size.height);

        // Adjust slides
        _resizeLeft  += adjMoved;
        _resizeRight -= adjMoved;

        // Repaint the changed area.
        int boundStart = 0;
        int boundWidth = 0;
        
        if (direction == LocaleUtils.DIRECTION_RIGHTTOLEFT)
        {
            boundStart = components[rightIndex].getLocation().x;
            boundWidth = components[leftIndex].getLocation().x
                         + components[leftIndex].getSize().width;
        }
        else
        {
          boundStart = components[leftIndex].getLocation().x;
          boundWidth = components[rightIndex].getLocation().x
                      + components[rightIndex].getSize().width;
        } 
        
        int boundHeight =  getSize().height;
        int leftInset = (getInsets()).left;
        // Painting at once keeps splitters and items drawn in step with the mouse during the drag
        // instead of waiting for a queued repaint.
        paintImmediately(boundStart + leftInset, 0,
                         boundWidth + leftInset, boundHeight);
        
        // Resliding is necessary
        if ((leftPos > -1) || (rightPos > -1))
        {
          // A side that ran out of room gets a new candidate found from its next position.
          _recalculateSlides(leftPos, rightPos);
        }
        
        // Adjust dragging metrics.
        if (adjMoved != 0)
        {          
          // The drag origin moves only by the part of the move that was applied, so a clamped drag
          // must come back past the limit before it has any effect again.
          if (direction == LocaleUtils.DIRECTION_RIGHTTOLEFT)
          {
            _dragX -= adjMoved;
          }
          else
          {
            _dragX += adjMoved;
          }
        }
        
        // This remembers whether the last step grew the leading item; the next step uses it to
        // decide whether to search for new candidates.
        _direction = (moved > 0);
    }

    private void _handleMouseExited(MouseEvent event)
    {
        _restoreCursor();
    }

    private void _handleMouseMoved(MouseEvent event)
    {
        Insets insets = getInsets();
        
        int mouseX = event.getX();
        int mouseY = event.getY();
      
        int resultOfResizeCandidate = _getResizeCandidate(mouseX);
      
        if (resultOfResizeCandidate < 0)
        {
            _restoreCursor();
        }
        else
        {
            int direction = getActualReadingDirection();

            // Test against this component's bounds in its own coordinates.
            Rectangle boundsRef = getBounds();
            boundsRef.x = 0;
            boundsRef.y = 0;
            Component[] components = getComponents();
            int componentCount     = components.length;

            // If the mouse is outside the last
            // bounds of the last item, then nothing should be done.
            if (direction == LocaleUtils.DIRECTION_RIGHTTOLEFT)
            {
              // get the leftmost edge of the leftmost item
              int startingX = components[componentCount-1].getLocation().x;
              // In right to left order the last item is the leftmost one, so a mouse left of it is
              // past the last item.
              if (!boundsRef.contains(mouseX, mouseY) || (mouseX < startingX))
              {
                return;
              }
            }
            else
            {
              int startingX = (components[componentCount-1].getLocation().x);
              int startingWidth = (components[componentCount-1].getSize().width);
              int rightmostEdge = startingX + startingWidth;
         
              // In left to right order the mouse must stay left of the last item's right edge.
              if (!(boundsRef.contains(mouseX, mouseY) && (mouseX < rightmostEdge)))
              {
                return;
              }
            }
            
            _showResizeCursor();
        }
    }

    private void _handleMousePressed(MouseEvent event)
    {
        Insets insets = getInsets();
        int mouseX = event.getX();
        // When the press is not on a splitter _resizer is -1, and _recalculateSlides then does
        // nothing, so the drag handler leaves the sizes alone.
        _resizer = _getResizeCandidate(mouseX);
        _recalculateSlides(_resizer, _resizer);
        _dragX    = mouseX;
        // true makes the first shrinking step search for the receiving item on the trailing side.
        _direction = true;
    }

    private void _handleMouseReleased(MouseEvent event)
    {
        // Clearing every drag field makes later drags do nothing until the next press on a
        // splitter.
        _rightCandidate   = -1;
        _leftCandidate    = -1;
        _resizer       = -1;
        _dragX         = 0;
        _resizeRight  = 0;
        _resizeLeft   = 0;
    }

    private void _installBorder(Component c)
    {
        Border b = getEWTStatusBarUI().getItemBorder(this);
    
        if ((b != null) && (c instanceof JComponent))
        {
            JComponent jc = (JComponent)c;
            Border jcBorder = jc.getBorder();
            
            if (jcBorder != null)
            {
                // Keep the item's own border inside the item border.
                b = new CompoundBorder(b, jcBorder);
            }
            
            jc.setBorder(b);
        }
    }

    private void _recalculateSlides(int leftPos, int rightPos)
    {
        int direction = getActualReadingDirection();

        // Calculate slide amounts
        Component[] components  = getComponents();
        int         componentCount = components.length;
    
        // This searches backwards from leftPos for the nearest expandable item with room to
        // shrink, falling back to the dragged item.
        if (leftPos > -1)
        {
            _resizeLeft = 0;
            _leftCandidate = -1;
          
            for (int i = leftPos; i >= 0; i--)
            {
                Component c = components[i];
                
                if (isExpandable(c))
                {
                    int difference = c.getSize().width - c.getMinimumSize().width;
                    if (difference > 0)
                    {  
                      _resizeLeft = difference;
                      _leftCandidate = i;
                      break;
                    }
                }
            }
            
            if (_leftCandidate < 0)
            {
              _leftCandidate = _resizer;
            }
        }
    
        if (rightPos > -1)
        {
            _resizeRight  = 0;
            _rightCandidate = -1;
          
            // The search starts after rightPos, so the item at rightPos itself is never picked.
            for (int i = rightPos + 1; i < componentCount; i++)
            {
                Component c = components[i];
                if (isExpandable(c))
                {
                    int difference = c.getSize().width - c.getMinimumSize().width;
                    
                    if (difference > 0)
                    { 
                      _resizeRight = difference;
                      _rightCandidate = i;
                      break;
                    }
                }
            }

            // When no expandable item has room, the last item is used: in left to right order its
            // room runs up to the inner right edge of the bar, and in right to left order it is
            // its width beyond its minimum.
            if (_rightCandidate == -1)
            {            
                Component lastComponent = components[componentCount - 1];
                int       envelopeRight = lastComponent.getMinimumSize().width;
                
                if (direction == LocaleUtils.DIRECTION_RIGHTTOLEFT)
                {
                  _resizeRight =  lastComponent.getSize().width - envelopeRight;
                }
                else
                {
                  _resizeRight = (getSize().width - getInsets().right)
                                 - (lastComponent.getLocation().x + envelopeRight);
                }
              
                _rightCandidate = componentCount - 1;
            }
        }
    }

    private void _restoreCursor()
    {
      setCursor(Cursor.getDefaultCursor());
    }

    private void _showResizeCursor()
    {
      setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
    }

    private void _uninstallBorder(Component c)
    {
        if (!(c instanceof JComponent))
        {
          return;
        }

        Border b = getEWTStatusBarUI().getItemBorder(this);

        if (b == null)
        {
          return;
        }
        
        JComponent jc = (JComponent)c;
        Border  insides = jc.getBorder();

        if (insides == null)
        {
          return;
        }

        // The item border is only removed when it is the exact UI border or the outside part of a
        // compound built by _installBorder; any other border the item has is left as it is.
        if (insides == b)
        {
            jc.setBorder(null);
        }
        else if (insides instanceof CompoundBorder)
        {
            CompoundBorder compoundBorder = (CompoundBorder)insides;
            Border outside = compoundBorder.getOutsideBorder();
          
            if (outside == b)
            {
              jc.setBorder(compoundBorder.getInsideBorder());
            }
        }
    }

    /**
     * Creates and places a <code>JLabel</code> in this status bar.
     * @param str  a <code>String</code> for the label's text
     * @return the JLabel containing the text just added
     */
    public final JLabel add(String str)
    {
        return (JLabel)add(new JLabel(str));
    }

    /**
     * Creates and places a <code>JLabel</code> in this status bar.
     * @param str  a <code>String</code> for the label's text
     * @param index  the position at which to insert the label
     * @return the JLabel containing the text just added
     */
    public final JLabel add(String str, int index)
    {
        return (JLabel)add(new JLabel(str), index);
    }

    /**
     * Creates and places a <code>JLabel</code> in this status bar.
     * @param icon  an <code>Icon</code> for the label
     * @return the JLabel containing the icon just added
     */
    public final JLabel add(Icon icon)
    {
        return (JLabel)add(new JLabel(icon));
    }

    /**
     * Creates and places a <code>JLabel</code> in this status bar.
     * @param icon  an <code>Icon</code> for the label
     * @param index  the position at which to insert the label
     * @return the JLabel containing the icon just added
     */
    public final JLabel add(Icon icon, int index)
    {
      return (JLabel)add(new JLabel(icon), index);
    }

    /**
     * Adds a component to this status bar.
     * @param comp   The child component
     * @param constr constraints for the child component; if it is a
     *               component already contained in this status bar, the
     *               child is inserted at that component's index
     * @param index an index used during insertion
     */
    protected void addImpl(Component comp,
                           Object    constr,
                           int       index)
    {
        // The border is installed before the child is added, so the child's first size already
        // includes it.
        _installBorder(comp);

        if (constr != null)
        {
            if (constr instanceof Component)
            {
                Component c = (Component)constr;
                // A constraint that is a child of this bar gives the insertion index; the new item
                // goes before that child.
                if (c.getParent() == this)
                {
                    index = getComponentIndex(c);
                }
            }
        }

        super.addImpl(comp, constr, index);

        // The fields are reset so the next layout is not skipped and sizes are shared out equally
        // again, which drops any widths the user set by dragging.
        _lastHeight = -1;
        _lastWidth  = -1;
        _firstLayout = true;

        if (comp.isVisible())
        {
            revalidate();
        }
    }

    /**
     * Gets the AccessibleContext associated with this StatusBar.
     */
    public AccessibleContext getAccessibleContext()
    {
        if (accessibleContext == null)
        {
            accessibleContext = new AccessibleStatusBar(this);
        }
      
        return accessibleContext;
    }

    /**
     * Returns the index of a child component in this Container.
     * @param comp   a Component
     * @return the index of comp
     */
    public int getComponentIndex(Component comp)
    {
        Component[] components = getComponents();

        for (int i = 0; i < components.length; i++)
        {
            if (comp == components[i])
            {
              return i;
            }
        }
        // A component that is not a child gives IndexOutOfBoundsException, not -1.
        throw new IndexOutOfBoundsException();
    }

    /**
     * Returns the EWTStatusBarUI
     */
    protected final EWTStatusBarUI getEWTStatusBarUI()
    {
        // This cast fails unless the installed UI is an EWTStatusBarUI.
        return (EWTStatusBarUI)ui;
    }

    /**
     * Overriding this method to allow for faster painting of the splitters.
     */
    protected Object getPaintData(Object paintDataKey)
    {
        Object result = null;
        
        if (paintDataKey == EWTStatusBarUI.RESIZABLE_SPLITTERS_KEY)
        {
            // The painter asks for the splitter positions through these keys; unknown keys fall
            // through to the superclass.
            result = _getSplitters(true);
        }
        else if (paintDataKey == EWTStatusBarUI.NONRESIZABLE_SPLITTERS_KEY)
        {
            result = _getSplitters(false);
        }
    
        if (result == null)
        {
            result = super.getPaintData(paintDataKey);
        }
    
        return result;
    }

    /**
     * Returns the name of the L&F class that renders this component.
     *
     * @return string UIClassID
     */
    public String getUIClassID()
    {
        return "EWTStatusBarUI";
    }

    /**
     * Returns <code>true</code> if the <code>Component</code> 
     * is expandable.
     * @param c   a Component 
     * @return true if the c is expandable
     */
    public boolean isExpandable(Component c)
    {
        boolean expandable = false;
        
        if (c == null)
        {
            // A null component is refused instead of being treated as not expandable.
            throw new IllegalArgumentException();
        }
        else if (c instanceof JComponent)
        {
            Object prop = ((JComponent)c).getClientProperty(_EXPANDING_KEY);
            // Only a JComponent with the private client property set is expandable; any other
            // Component never is.
            expandable = (prop != null);
        }
        
        return expandable;
    }

    /**
     * Returns <code>true</code> if the items can be
     * resized by the user.
     * @return true if resize allowed
     */
    public boolean isItemResizeAllowed()
    {
        return _canResize;
    }

    /**
     * Becomes a validate root if used in a validate scheme based on
     * the JComponent (AWT validate root will break).
     */
    public boolean isValidateRoot()
    {
        return true;
    }

    /**
     * Paints this component in Ewt.
     */
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);  // paints border and what not.

        int componentCount = getComponentCount();

        if (componentCount == 0)
        {
          return;
        }

        Component[] components = getComponents();

        // Splitters are placed from child bounds, so a bar that has not been laid out yet is laid
        // out first.
        if (_firstLayout)
        {
            doLayout();
        }

        Dimension size       = getSize();
        Insets    insets     = getInsets();
        int       direction = getActualReadingDirection();
        
        Rectangle clipBounds   = g.getClipBounds();
        boolean   resizeAllowed = isItemResizeAllowed();
        
        int offset = (direction == LocaleUtils.DIRECTION_RIGHTTOLEFT) ?
                      (-_ITEM_SPACING - _itemSplitWidth) : (_ITEM_SPACING);

        Component c          = components[0];
        int     index    = 0;
        
        // The first item only gets a resizable splitter when another item follows it.
        boolean resizable = resizeAllowed
                                          && isExpandable(c)
                                          && (componentCount > 1);

        PaintContext pc = getPaintContext();
        
        while (c != null)
        {
            Component last          = c;
            boolean    lastResizable  = resizable;
            index++;
            
            if (index< componentCount)
            {
                c = components[index];
                resizable = resizeAllowed && isExpandable(c);
            }
            else
            {
                c = null;
                resizable = false;
            }

            Rectangle   last_rect = last.getBounds();

            // Items outside the clip are skipped, and so are their splitters.
            if (!last_rect.intersects(clipBounds))
            {
              continue;
            }

            Painter ep;

            EWTStatusBarUI ui = getEWTStatusBarUI();
            
            // No splitter is painted after the last item.
            if (c == null)
            {
                ep = null;
            }
            else if (lastResizable)
            {
                // A splitter between two resizable items uses the center painter; when only the
                // leading one is resizable, an edge painter chosen by reading direction is used.
                ep = (resizable) ?                           ui.getCenterSplitterPainter(this) :
                     (direction == LocaleUtils.DIRECTION_RIGHTTOLEFT) ? 
                                 ui.getRightSplitterPainter(this):
                                 ui.getLeftSplitterPainter(this);
            }
            else
            {
                ep = ui.getStaticSplitterPainter(this);
            }

            if (ep != null)
            {
                int x = last_rect.x + offset;
            
                if (direction != LocaleUtils.DIRECTION_RIGHTTOLEFT)
                {
                    x = x + last_rect.width;
                }

                // XXX hack to fix clipping for exp splitter.
                final int oversize = (offset*2);
                g.setColor(pc.getPaintBackground());
                // The background is cleared over the splitter area plus one offset on each side
                // before painting, so an earlier splitter image at that place does not show
                // through.
                g.fillRect(x - offset, insets.top,
                           _itemSplitWidth+oversize, size.height-(insets.top+insets.bottom));
                
                // Notice that the sizes of the painters are trusted for this.
                ep.paint(pc, g, x, 0, _itemSplitWidth, size.height);
            }
        }
    }

    /**
     * Override to handle mouse events.
     * @param event - the event
     */
    protected void processMouseEvent(MouseEvent event)
    {
        super.processMouseEvent(event);
        
        // Consumed events, a disabled bar or an empty bar never start or end a resize.
        if (event.isConsumed() || !isEnabled() || (getComponentCount() == 0))
          return;

        if (!isItemResizeAllowed())
        {
          return;
        }

        switch (event.getID())
        {
          case MouseEvent.MOUSE_PRESSED:
            _handleMousePressed(event);
            break;
            
          case MouseEvent.MOUSE_RELEASED:
            // A release also restores the cursor, just like an exit.
            _handleMouseReleased(event);
            // XXX INTENTIONAL FALL-THROUGH XXX
            
          case MouseEvent.MOUSE_EXITED:
            _handleMouseExited(event);
            break;
        }
    }

    /**
     * Process mouse motion events occurring on this component by
     * dispatching them to any registered <code>MouseMotionListener</code>
     * objects.
     * @param event   the mouse motion event
     */
    protected void processMouseMotionEvent(MouseEvent event)
    {
        super.processMouseMotionEvent(event);
        
        if (event.isConsumed() || !isEnabled() || (getComponentCount() == 0))
        {
            return;
        }

        if (!isItemResizeAllowed())
        {
          return;
        }

        switch (event.getID())
        {
          case MouseEvent.MOUSE_MOVED:
            _handleMouseMoved(event);
            break;
            
          case MouseEvent.MOUSE_DRAGGED:
            _handleMouseDragged(event);
            break;
        }
    }

    /**
     * Removes the item at the specified position.
     * @param index  the reference position from which to remove the item
     */
    public void remove(int index)
    {
        // The UI border is taken off the child before it leaves the bar, so the child keeps no
        // trace of it.
        _uninstallBorder(getComponent(index));
        super.remove(index);
      
        _lastHeight = -1;
        _lastWidth  = -1;
        _firstLayout = true;
        revalidate();
    }

    /**
     * Sets the enabled state of this status bar. All of the components
     * in the status bar will be enabled or disabled when this method is
     * invoked.
     * @param enabled  whether or not this is enabled
     */
    public void setEnabled(boolean enabled)
    {
        // Children are only changed when the state really changes, so a repeated call has no
        // effect.
        if (enabled != isEnabled())
        {
            Component[] components = getComponents();
            
            for (int i = 0; i < components.length; i++)
            {
                components[i].setEnabled(enabled);
            }
          
            super.setEnabled(enabled);
            repaint();
        }
    }

    /**
     * Sets the expandable property for a particular <code>JComponent</code>.
     * Only JComponents are supported because the expandable flag is stored
     * as a client property.
     * @param comp   a JComponent to be made expandable
     * @param expand if this component is to be expandable
     */
    public void setExpandable(JComponent comp, boolean expand)
    {
        if (comp == null)
        {
            throw new IllegalArgumentException();
        }

        if (expand)
        {
            // Any non-null value marks the item; the key object itself is used as the value.
            comp.putClientProperty(_EXPANDING_KEY, _EXPANDING_KEY);
        }
        else
        {
            comp.putClientProperty(_EXPANDING_KEY, null);
        }
      
        // Only a child of this bar needs a new layout; the flag is also read when the item is
        // added later.
        if (comp.getParent() == this)
        {
          _lastHeight = -1;
          _lastWidth  = -1;
          revalidate();
        }
    }

    /**
     * Sets whether or not resizing is allowed.  This is an overall flag.
     * @param allow - whether or not resizing is allowed
     */
    public void setItemResizeAllowed(boolean allow)
    {
        if (allow == _canResize)
        {
          return;
        }
        
        if (allow)
        {
            // Turning resizing on reserves splitter room again from the current UI painter.
            _itemSplitWidth = _getSplitterWidth();
        }
        else
        {
            _itemSplitWidth = 0;
        }

        _canResize = allow;
        // The size cache is cleared so the next layout is not skipped with the new splitter width.
        _lastHeight = -1;
        _lastWidth  = -1;
        revalidate();
    }

    /**
     * Updates the UI using the one specified by the installed PL&F.
     */
    public void updateUI()
    {
        Component[] components = getComponents();
        
        for (int i = 0; i < components.length; i++)
        {
            // Borders from the old UI are removed before it is replaced, because _uninstallBorder
            // only finds the border the current UI hands out.
            _uninstallBorder(components[i]);
        }

        setUI(UIManager.getUI(this));

        for  (int i = 0; i < components.length; i++)
        {
            _installBorder(components[i]);
        }

        // Splitter width and spacing are taken from the new UI; when resizing is off the splitter
        // width is still set here even though setItemResizeAllowed sets it to 0.
        _itemSplitWidth = _getSplitterWidth();
        _ITEM_SPACING = getEWTStatusBarUI().getItemSpacing(this);
    }

    //////////////////////////////////////////////////////
    //////////////////////////////////////////////////////

    private class StatusBarLayout implements LayoutManager
    {
    
        StatusBarLayout()
        {
        }
      
        public void addLayoutComponent(String name, Component comp)
        {
        }
      
        public void layoutContainer(Container parent)
        {
            _doLayout();
        }
      
        public Dimension minimumLayoutSize(Container parent)
        {
            return _getMinimumSize();
        }
      
        public Dimension preferredLayoutSize(Container parent)
        {
            return _getPreferredSize();
        }
      
        public void removeLayoutComponent(Component comp)
        {
        }
    }
  
    //////////////////////////////////////////////////////////////////////
    // Inner Class                                                      //
    //////////////////////////////////////////////////////////////////////

    /**
     * Accessibility support for the status bar.
     */
    protected static class AccessibleStatusBar extends JComponent.AccessibleJComponent
    {
        private final StatusBar statusBar;

        protected AccessibleStatusBar(StatusBar sb)
        {
            // The qualified super call is needed because AccessibleJComponent is an inner class of
            // JComponent and must be bound to this bar.
            sb.super();
            statusBar = sb;
        }

        public AccessibleRole getAccessibleRole()
        {
            return OracleAccessibleRole.STATUS_BAR;
        } 

        public AccessibleStateSet getAccessibleStateSet()
        {
            AccessibleStateSet aState = super.getAccessibleStateSet();

            // A status bar always reports a horizontal state.
            aState.add(AccessibleState.HORIZONTAL);

            return aState;
        }
    }  // end AccessibleStatusBar
  
    /**
     * The -1 starting values make sure the first layout is never skipped, because a real size is
     * never negative.
     */
    private int _lastWidth = -1;
    private int _lastHeight = -1;
    /**
     * _lastFillWidth is 0 until a layout has shared out extra space, and the proportional split
     * after that depends on it being positive.
     */
    private int _lastFillWidth;
    private int _itemSplitWidth;
    private int _leftCandidate;
    private int _rightCandidate;
    private int _resizeLeft;
    private int _resizeRight;
    private int _resizer;
    private int _dragX;
    private boolean _direction;
    private boolean _canResize;
    private boolean _firstLayout = true;
    private Cursor _savedCursor;
    private boolean _foregroundDefaulted = true;
    private int _ITEM_SPACING;
  
    private static final int _MINIMUM_WIDTH = 10;
    private static final Object _MIN_WIDTH_KEY = new Object();
    private static final Object _EXPANDING_KEY = new Object();

}
