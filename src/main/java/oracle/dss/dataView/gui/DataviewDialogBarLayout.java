package oracle.dss.dataView.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Hashtable;

import javax.swing.JComponent;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.graphics.FontUtils;

/**
 * Lays out a dialog button bar in one row. Components with a special constraint go into a start
 * group and an end group; all others are centered between them, in child order. The Integer
 * constraint value is used directly as an index into _specialComponents, so it must lie in 0 to
 * _COMP_INDEX_NULL.
 */
public class DataviewDialogBarLayout implements LayoutManager2
{

    /*
     * Constructor.
     */
    public DataviewDialogBarLayout(Container con)
    {
        _container = con;
    }

    /**
     * Callback method for LayoutManager2's getLayoutAlignmentX() method.
     */
    public float getLayoutAlignmentX(Container target)
    {
        return 0.5f;
    }

    /**
     * Callback method for LayoutManager2's getLayoutAlignmentY() method.
     */
    public float getLayoutAlignmentY(Container target)
    {
        return 0.5f;
    }

    /**
     * Callback method for LayoutManager's addLayoutComponent() method.
     */
    public void addLayoutComponent(String name, Component comp)
    {
        // The name is ignored, so a component added by name gets the NULL constraint and is
        // non-special.
        addLayoutComponent(comp, null);
    }

    /**
     * Callback method for LayoutManager's removeLayoutComponent() method.
     */
    public void removeLayoutComponent(Component comp)
    {
        if (comp == null)
            throw new IllegalArgumentException();
        // The component must have been added first; for an unknown component remove returns null
        // and the unboxing throws a NullPointerException.
        int index =
                ((Integer)_compToConstraintMap.remove(comp)).intValue();
        // Clear the slot only if this component still owns it, so a later component that took the
        // same constraint keeps the slot.
        if (_specialComponents[index] == comp)
            _specialComponents[index] = null;
    }

    /**
     * Callback method for LayoutManager2's addLayoutComponent() method.
     */
    public void addLayoutComponent(Component comp, Object constraintObj)
    {
        // A constraint that is not an Integer throws ClassCastException, and a value outside 0 to
        // 8 throws ArrayIndexOutOfBoundsException below.
        if (comp == null)
            throw new IllegalArgumentException();

        //
        // A missing constraint is treated as the NULL constraint.
        //
        if ( constraintObj == null )
            constraintObj = DialogButtonBar.CONSTRAINT_NULL;

        //
        // Cast the incoming object for simplicity below.
        //
        Integer constraint = (Integer)constraintObj;

        //
        // Store the given component under the given constraint.
        //
        _compToConstraintMap.put(comp, constraint);

        //
        // Ensure that only one component can map to the same constraint.
        // (Don't do this for CONSTRAINT_NULL objects)
        //
        int index = constraint.intValue();
        if (index != _COMP_INDEX_NULL &&
             _specialComponents[index ] != null)
        {
                // Indicates that the given component should not be special.
                _compToConstraintMap.put(comp, DialogButtonBar.CONSTRAINT_NULL);
                index = _COMP_INDEX_NULL;
        }

        //
        // Update our special component list so that we can treat special
        // buttons (such as OK and Close) differently.
        //
        _specialComponents[index] = comp;
    }

    /**
     * Callback method for LayoutManager's preferredLayoutSize() method.
     */
    public Dimension preferredLayoutSize(Container target)
    {
        Dimension layoutSize = _calculateSize(target);

        // Add the insets to the size.
        Insets insets = target.getInsets();
        layoutSize.width += (insets.left + insets.right);
        layoutSize.height += (insets.top + insets.bottom);

        return layoutSize;
    }

    /**
     * Callback method for LayoutManager's minimumLayoutSize() method.
     */
    public Dimension minimumLayoutSize(Container target)
    {
        // The minimum equals the preferred size, so the bar reports no smaller size to shrink to.
        return preferredLayoutSize(target);
    }

    /**
     * Callback method for LayoutManager2's maximumLayoutSize() method.
     */
    public Dimension maximumLayoutSize(Container target)
    {
         // 32767 is Short.MAX_VALUE, so the bar sets no practical limit on growth.
         return new Dimension(32767, 32767);
    }

    /**
     * Callback method for LayoutManager's layoutContainer() method.
     *
     * This method is called when the container has been resized and the
     * layout manager should relayout its children.
     */
    @Override
	public void layoutContainer(Container target)
    {
        //
        // Calculate all of the entire size and insets information for this
        // container.
        //
        Dimension docSize = target.getSize();
        Insets insets = target.getInsets();

        int minX = insets.left;
        int maxX = docSize.width - insets.right;
        int minY = insets.top;
        // maxY is the usable height below the top inset, not a bottom coordinate; it is only
        // compared with heights.
        int maxY = docSize.height - insets.top - insets.bottom;

        //
        // Get the sizes of the cells and the columns.
        //
        Dimension cellSize = _getCellSize(target);
        // Special buttons are laid out with the general cell width, and non-special buttons with
        // the special cell width.
        Dimension columnSize =_getSpecialCellSize(target);
        int width = cellSize.width;
        int height = cellSize.height;

        //
        // Determine the extra vertical space left over for aligning the
        // components.
        //

        int specialHeight = (maxY - height);

        //
        // Don't allow for negative height.
        //
        if (specialHeight < 0)
        {
            // When the row is taller than the usable height, shrink the buttons to fit and drop
            // vertical alignment.
            height = maxY;
            specialHeight = 0;
        }

        //
        // Layout the left components of the dialog bar.
        //
        int x = _layoutSpecialComponents(_getSpecialLeft(), true, minX, maxX, minY,
                                         specialHeight, width, height);

        //
        //  Layout the right components of the dialog bar.
        //
        int rightX = _layoutSpecialComponents(_getSpecialRight(), false, x, maxX, minY,
                                         specialHeight, width, height);

        //
        // Determine the special column width size.
        //
        width = columnSize.width;

        //
        // Count the number of non-special components in the layout.
        //
        int numNonSpecialShowing = _getNumVisible(target) -
                                         _getNumVisibleSpecial();

        //
        // Determine the space left between the special groups and the
        // length needed by the non-special buttons.
        //
        int docWidth = (rightX - x);
        // Example: 300 px free and two non-special buttons 80 wide give a line of 80*2 + 8 = 168,
        // so (300 - 168) / 2 = 66 goes on each side.
        int lineLength = (width * numNonSpecialShowing);
        if (numNonSpecialShowing > 0)
            lineLength += ((numNonSpecialShowing - 1) * _GROUP_GAP);
        // If the line is wider than the free space, extraSpace is negative, x stays put and each
        // button is clamped to what remains.
        int extraSpace = (docWidth - lineLength) / 2;

        //
        // Center the non-special buttons in the remaining space.
        //
        if (extraSpace > 0)
        {
            x += extraSpace;
            // docWidth now runs from the shifted x to rightX; the other half of extraSpace stays
            // empty on the right.
            docWidth -= extraSpace;
        }

        //
        // Iterate through all of the components, and lay them out left
        // to right.
        //
        int count = target.getComponentCount();

        // Non-special buttons appear in the order they were added to the container.
        for (int i = 0; i < count; ++i)
        {
            Component comp = target.getComponent(i);

            //
            // If this is a normal column-oriented component, layout in
            // the next space in the first column.
            //
            if (comp.isVisible() == true && !_isSpecial(comp))
            {
                //
                // Don't allow words to wrap.
                //
                if (width > docWidth)
                    width = docWidth;

                //
                // Align the component vertically.
                //
                int alignment = 0;
                // The offset is the spare height times the alignment: 10 px spare at getAlignmentY
                // 0.5 moves the button down 5.
                if (specialHeight > 0)
                    alignment = (int)(specialHeight *
                                   comp.getAlignmentY());

                //
                // Align left in the first column.
                //
                comp.setBounds(x, minY + alignment, width, height);

                // Adjust x to account for the component.
                x += (width + _GROUP_GAP);
                docWidth -= (width + _GROUP_GAP);
                }
            }
    }

    /**
     * Private helper method for layout container.  Centralizes the layout
     * of the nonstandard buttons to cut down on duplicate code.
     *
     * @param specialConstraintList The constraints of the buttons we are
     * going to lay out.
     * @param left A boolean which indicates whether we are iterating left or
     * right.
     * @param x The minimum x value to start laying out.
     * @param right The maximum x value to lay out up to.
     * @param minY The minimum y boundary of the laid out buttons.
     * @param alignment The ammount to shift y boundary in for a specific
     * component.
     * @param width The width of the component.
     * @param height The height of the component.
     * @return An int which describes the x extents of the laid out
     * components.
     */
    private int _layoutSpecialComponents(int[] specialConstraintList,
                                         boolean left,
                                         int x, int right,
                                         int minY, int alignment,
                                         int width, int height)
    {
        // A left pass advances left2 and a right pass pulls right inward; whichever edge moved is
        // returned as the edge of the space still free.
        int left2 = x;
        for (int i = 0; i < specialConstraintList.length; ++i)
        {
            // Recomputed for each button, so every button is clamped to the space left between
            // both edges.
            int docWidth = right - left2;
            int constraint = specialConstraintList[i];
            Component comp = _specialComponents[constraint];

            //
            // Don't lay out components that do not exist.
            //
            if (comp == null)
                continue;

            if (!comp.isVisible())
                continue;

            // FINISH takes its own preferred width. width is not reset, so entries after it in the
            // same list keep that width.
            if (constraint == _COMP_INDEX_FINISH)
                width = comp.getPreferredSize().width;

            //
            // Don't allow words to wrap.
            //
            if (width > docWidth)
                width = docWidth;

            //
            // Align the component vertically.
            //
            int vertAlignment = 0;
            if (alignment > 0)
                vertAlignment =
                        (int)(alignment *
                                comp.getAlignmentY());

            //
            // Shift components properly based upon their left-right order.
            //
            int myX = left ? left2 : (right - width);

            //
            // Place the special component.
            //
            comp.setBounds(myX, minY + vertAlignment, width, height);

            //
            // Retrieve the group gap.
            //
            int groupGap = _GROUP_GAP;

            //
            // Do we have a NEXT and a BACK button?
            //
            if (constraint == _COMP_INDEX_NEXT &&
                 (i + 1) < specialConstraintList.length)
            {
                // A visible BACK directly after NEXT gets the 1 px button gap instead of the 8 px
                // group gap, which keeps the pair together.
                int nextConstraint = specialConstraintList[i + 1];
                if (nextConstraint == _COMP_INDEX_BACK)
                {
                    comp = _specialComponents[nextConstraint];
                    if (comp != null && comp.isVisible())
                        groupGap = _BUTTON_GAP;
                }
            }

            //
            // Add the width to the current x.
            //
            if (left)
                left2 += (width + groupGap);
            else
                right -= (width + groupGap);
        }

        return left ? left2 : right;
    }

    /**
     * Callback method for LayoutManager2's invalidateLayout() method.
     */
    public void invalidateLayout(Container target)
    {
        // Clear out the cell sizes so that they are recalculated the next
        // time we need them.
        _cellSize = null;
        _specialCellSize = null;
    }

    /**
     * Retrieves the cell size for the components.
     *
     * @return The cached cell size.
     */
    private Dimension _getCellSize(Container target)
    {
        //
        // Calculate the cell size on-demand and cache it.
        //
        if (_cellSize == null)
            _cellSize = _calculateCellSize(target);

        return _cellSize;
    }

    /**
     * Retrieves the special cell size.
     *
     * @return The cached special cell size.
     */
    private Dimension _getSpecialCellSize(Container target)
    {
        //
        // Calculate the cell size on-demand and cache it.
        //
        if (_specialCellSize == null)
            _specialCellSize = _calculateSpecialCellSize(target);

        return _specialCellSize;
    }

    /**
     * Determines the size of the entire container for layout purposes.
     *
     * @param target The target container to be laid out.
     * @return The dimension required for the target container, without
     * insets.
     */
    private Dimension _calculateSize(Container target)
    {
        // Determine the number of visible components
        int size = _getNumVisible(target);

        //
        // Retrieve the cell and group size.
        //
        Dimension cellSize = _getCellSize(target);
        Dimension groupSize = _getSpecialCellSize(target);

        //
        // Calculate the size of the button bar.  This is simply equal to the
        // width (the sum of all cells in the non-special column and the sizes
        // of the group column) and the height which equals max height of the
        // control for the given row.
        //
        int width = (cellSize.width * (size - 1)) + groupSize.width;
        if (size > 0)
            width += (size - 1) * _GROUP_GAP;

        // The height is the general cell height only; the special cell height is not added.
        int height = cellSize.height;

        return new Dimension(width, height);
    }

    /**
     * Calculates the size of a special slot for layout purposes.
     *
     * @param target The target container to be laid out.
     * @return
     */
    private Dimension _calculateSpecialCellSize(Container target)
    {
        //
        // Only the component at the YES index is measured.
        //
        int cmpCount = target.getComponentCount();

        //
        // Initialize the cell size and font
        //
        int width = 0;
        int height = 0;
        Font font = null;

        // Loop through all of the components in the container.
        for (int i = 0; i < cmpCount; ++i)
        {
            //
            // Skip over the buttons that are not a part of our special
            // column.
            //
            if (i == _COMP_INDEX_HELP ||
                i > _COMP_INDEX_YES)
                continue;

            // The skip test compares child positions with constraint indexes, so only the child at
            // position 1 is measured.
            Component comp = target.getComponent(i);

            //
            // Examine each component for its preferred size.
            //
            if (comp.isVisible() == true)
            {
               Dimension dim = comp.getPreferredSize();

                // Initialize the font if this is the first component examined.
                if (font == null)
                    font = comp.getFont();

               // Store away the width and height.
                width = dim.width;
                height = dim.height;
            }
        }

        // Even out buttons.  Pad by three average character widths.
        if (font != null)
        {
            // Example: a preferred size of 60x22 with an average character width of 6 gives 78x22.
            // With no visible child the size stays 0x0 and unpadded.
            width += (3 * FontUtils.getAverageWidth(font));
        }

        return new Dimension(width, height);
    }

    /**
     * Calculates the size of a slot for layout purposes.  This size is
     * guaranteed to be large enough to hold any group of components.
     *
     * @param target The target container to be laid out.
     * @return
     */
    private Dimension _calculateCellSize(Container target)
    {
        int cmpCount = target.getComponentCount();

        //
        // Initialize the cell size and font
        //
        int width = 0;
        int height = 0;
        Font font = null;

        // Loop through all of the components in the container.
        for (int i = 0; i < cmpCount; ++i)
        {
            //
            // Skip the YES button
            //
            if (i == _COMP_INDEX_YES)
                continue;

            // The child at position 1 is left out of this maximum.
            Component comp = target.getComponent(i);

            //
            // Examine each component for its preferred size.
            //
            if (comp.isVisible() == true)
            {
               Dimension dim = comp.getPreferredSize();

                // Initialize the font if this is the first component examined.
                if (font == null)
                    font = comp.getFont();

               // Store away the maximum width and height.
                if (dim.width > width)
                    width = dim.width;

                // Width and height are separate maxima, so they can come from different children.
                if (dim.height > height)
                    height = dim.height;
            }
        }

        // Even out buttons.  Pad by three average character widths.
        if (font != null)
        {
            // If no child is visible, font stays null and the size stays 0x0 with no padding.
            width += (3 * FontUtils.getAverageWidth(font));
        }

        return new Dimension(width, height);
    }

    /**
     * Retrieves the number of visible components in the given container.
     *
     *  @param target The target container to be laid out.
     *  @return The number of visible components.
     */
    private int _getNumVisible(Container target)
    {
        int returnVal = 0;

        // Count the number of components in the given container.
        int ncomponents = target.getComponentCount();
        for (int i = 0; i < ncomponents; ++i)
        {
            // If the component is visible, increment the count.
            Component comp = target.getComponent(i);
            if (comp.isVisible() == true)
                ++returnVal;
        }

        //
        // In a wizard configuration (any of back, next, apply or finish
        // present), add the reserved button spaces requested by the
        // container.
        //
        if (_isWizardConfiguration() && (target instanceof JComponent))
        {
            // Reserved slots also count in layoutContainer as non-special buttons, where they
            // widen the line used for centering.
            Object buttonSpaceObj =
                ((JComponent)target).getClientProperty(
                _RESERVED_WIZARD_BUTTONS);

            // A missing or non-Integer property adds nothing.
            if (buttonSpaceObj instanceof Integer)
            {
                //
                // Get the spaces from the client property.
                //
                returnVal += ((Integer)buttonSpaceObj).intValue();
            }
        }


        return returnVal;
    }

    /**
     * Retrieves the number of groups.
     *
     * @return 2 if both the start and end lists hold a component, else 1.
     */
    private int _getGroupCount()
    {
        // A group counts once any of its slots holds a component, visible or not.
        if (_containsAnElement(_getSpecialStart()) &&
                _containsAnElement(_getSpecialEnd()) )
        {
            return 2;
        }
        else
            return 1;
    }

    /**
     * Retrieves whether the given set of constraints has any components.
     *
     * @param list The constraint indices to check.
     * @return true if a component exists for any of the constraints.
     */
    private boolean _containsAnElement(int[] list)
    {
        // Loop through all constraints in the list.
        for ( int index = 0; index < list.length; index++ )
        {
            // If the component exists, then return true.
            if ( _specialComponents[ list [ index ] ] != null )
                return true;
        }

        // Did not find any components.
        return false;
    }

    /**
     * Tests to see if the given component is considered 'special'.
     *
     * @param comp The component to check.
     * @return A boolean flag which indicates the component's special status.
     */
    private boolean _isSpecial(Component comp)
    {
        // Pull out the constraint integer
        int value = ((Integer)_compToConstraintMap.get (comp)).intValue();
        // Components remapped to CONSTRAINT_NULL are also non-special. The component must be in
        // the map, or the unboxing throws.
        return value != _COMP_INDEX_NULL;
    }

    /**
     * Retrieves the number of visible special components in the given
     * container.
     *
     * @return The number of visible special components.
     */
    private int _getNumVisibleSpecial()
    {
        int nspecialShowing = 0;

        //
        // Iterate through the special components.
        //
        for (int i = 0; i < _COMP_INDEX_NULL; ++i)
        {
            // If the component exists, is visible, and is not the NULL
            // constraint, then count it.
            if (_specialComponents[i] != null &&
                _specialComponents[i].isVisible() == true)
            {
                // The loop stops before the NULL slot, so buttons without a constraint are never
                // counted as special.
                nspecialShowing++;
            }
        }

        return nspecialShowing;
    }

    /**
     * Retrieves the left constraint list.
     */
    private int[] _getSpecialLeft()
    {
        if (_isLeftToRight())
            return _getSpecialStart();

        return _getSpecialEnd();
    }

    /**
     * Retrieves the right constraint list.
     */
    private int[] _getSpecialRight()
    {
        if (_isLeftToRight())
            return _getSpecialEnd();

        return _getSpecialStart();
    }

    /**
     * Retrieves the start special constraint list.
     */
    private int[] _getSpecialStart()
    {
        if (_isWizardConfiguration())
            return _WIZARD_SPECIAL_START;

        return _NORMAL_SPECIAL_START;
    }

    /**
     * Retrieves the end special constraint list.
     */
    private int[] _getSpecialEnd()
    {
        if (_isWizardConfiguration())
            return _WIZARD_SPECIAL_END;

        return _NORMAL_SPECIAL_END;
    }

    /**
     * Indicates whether we have a wizard vs. a dialog configuration.
     */
    private boolean _isWizardConfiguration()
    {
        // Filling any of these slots switches both constraint lists, even while the button is
        // hidden.
        return (_specialComponents[ _COMP_INDEX_BACK] != null ||
                _specialComponents[ _COMP_INDEX_NEXT] != null ||
                _specialComponents[ _COMP_INDEX_APPLY] != null ||
                _specialComponents[ _COMP_INDEX_FINISH] != null);
    }

    /**
     * The layout is always left to right.
     */
	private boolean _isLeftToRight()
    {
        // Both the left and right getters depend on this; returning false would swap the start and
        // end groups.
        return true;
    }

    // Private constants for only this class
    private static final int _BUTTON_GAP      = 1;
    /**
     * _GROUP_GAP separates all buttons; _BUTTON_GAP only joins NEXT to a following visible BACK.
     */
    private static final int _GROUP_GAP       = 8;

    // Index of component in _specialComponents
    private static final int _COMP_INDEX_HELP         = 0;
    private static final int _COMP_INDEX_YES          = 1;
    private static final int _COMP_INDEX_NO           = 2;
    private static final int _COMP_INDEX_CANCEL       = 3;
    private static final int _COMP_INDEX_BACK         = 4;
    private static final int _COMP_INDEX_NEXT         = 5;
    private static final int _COMP_INDEX_FINISH       = 6;
    private static final int _COMP_INDEX_APPLY        = 7;
    private static final int _COMP_INDEX_NULL         = 8;
    /**
     * One more than _COMP_INDEX_NULL so the NULL slot exists; it holds the last component added
     * without a special constraint and is never laid out as special.
     */
    private static final int _NUM_COMPS                               = 9;
    // Ordered list of constraints to be positioned on the left of the dialog bar.
    private static final int[] _NORMAL_SPECIAL_START =
    {
        _COMP_INDEX_HELP
    };

    /**
     * End lists are placed from the right edge inward, so CANCEL is the rightmost button here.
     */
    private static final int[] _NORMAL_SPECIAL_END =
    {
        _COMP_INDEX_CANCEL,
        _COMP_INDEX_NO,
        _COMP_INDEX_YES,
        _COMP_INDEX_APPLY,
        _COMP_INDEX_FINISH,
        _COMP_INDEX_NEXT,
        _COMP_INDEX_BACK
    };

    /**
     * Start lists are placed from the left inset rightward, in this order.
     */
    private static final int[] _WIZARD_SPECIAL_START =
    {
        _COMP_INDEX_CANCEL,
        _COMP_INDEX_HELP,
        _COMP_INDEX_APPLY
    };

    private static final int[] _WIZARD_SPECIAL_END =
    {
        _COMP_INDEX_NO,
        _COMP_INDEX_YES,
        _COMP_INDEX_FINISH,
        _COMP_INDEX_NEXT,
        _COMP_INDEX_BACK
    };

    //
    // Map of the incoming components to the user-specified constraints.
    //
    private Hashtable _compToConstraintMap = new Hashtable(13);

    //
    //  List of the special components such as  OK and Close.
    //
    private Component[] _specialComponents =
        new Component[_NUM_COMPS];

    //
    // The anchor containter for this layout manager.
    //
    private Container _container;

    private Component prevButton;

    //
    // Cache the button dimension to increase layout performance. Cleared out
    // when the layout is invalidated.
    //
    private transient Dimension _cellSize = null;
    /**
     * The caches are transient, so they are not serialized and are recomputed on demand.
     */
    private transient Dimension _specialCellSize = null;

    //
    // Client property inserted into the button bar which will demarcate a
    // space which will be used as a reserved area for buttons.  The purpose
    // of this is to guarantee a consistent sized wizard.
    //
    private static final String _RESERVED_WIZARD_BUTTONS =
        "WizardReservedButtonSpaces"; // NOTTRANS

}
