package oracle.bali.ewt.button;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Hashtable;

import javax.swing.JComponent;

import oracle.bali.ewt.graphics.FontUtils;

/**
 * Implements the positioning of a dialog button bar.
 * 
 * Buttons with a special constraint (help, yes, no, cancel, back, next,
 * finish, apply) are placed at the start or at the end of the bar.  All
 * other buttons are placed between these groups, pushed towards the end.
 * 
 * In the normal configuration help sits at the start and the remaining
 * special buttons at the end.  When a back, next or finish button is
 * present (a wizard configuration), cancel and apply move to the start,
 * and the back and next buttons are separated by a smaller gap.
 * 
 * All buttons are equal sized.  The size is the maximum preferred size of
 * the visible buttons, widened by three average character widths of the
 * font of the first visible button.  If not enough space is available the
 * buttons are shrunk to fit.
 */

class DialogBarLayout implements LayoutManager2
{
  public DialogBarLayout(Container reference)
  {
    _container = reference;
  }

  
  /**
   * Calculates the dimensions of all the cells for this 
   * layout manager. 
   * Currently the result is rectangular because all the buttons 
   * are the same size within a container. (Fixed size buttons)
   */
  private Dimension _calculateCellSize(
    Container reference)
  {
    // Calculate the maximum size of any of these components.
    int componentMax = reference.getComponentCount();
    Font cellFont = null;
    int maxWidth = 0;
    int maxHeight = 0;

    for (int i = 0; i < componentMax; ++i)
    {
      Component testComp = reference.getComponent(i);

      // Ignore any components that are invisible.
      if (testComp.isVisible())
      {
        Dimension prefSize = testComp.getPreferredSize();
        if (cellFont == null)
        {
          cellFont = testComp.getFont();
        }

        if (prefSize.width > maxWidth)
          maxWidth = prefSize.width;
        if (prefSize.height > maxHeight)
          maxHeight = prefSize.height;
      }
    }
    // Add an average of 3 characters of width, using the font
    // of the first visible component.
    if (cellFont != null)
    {
      // Example: widest 60, average character width 7, giving cells 81 pixels wide.
      maxWidth += 3 * FontUtils.getAverageWidth(cellFont);
    }

    Dimension cellSize = new Dimension(maxWidth, maxHeight);

    return cellSize;
  }

  /**
   * Dimensions of the component calculated according to 
   * how the components are to be laid out within the grid.
   */
  private Dimension _calculateSize(
    Container reference)
  {
    // Reserved wizard spaces are counted as buttons, so they widen the preferred size.
    int numButtons = _getNumVisible(reference);

    // One extra cell is reserved between the start and the end groups
    // when both are in use.
    int numGaps  = _getGroupCount() - 1;
    // Example: 4 buttons and 2 groups give 5 slots, 5*cell + 4*8 pixels.
    int slots = numButtons + numGaps;

    Dimension cellSize = _getCellSize(reference);

    int combinedWidth = cellSize.width * slots;
		// If we need to account for spaces between buttons then do so.
    if (slots > 0)
      combinedWidth += (slots - 1) * _GROUP_GAP;
    int combinedHeight = cellSize.height;

    return new Dimension(combinedWidth, combinedHeight);
  }

  private boolean _containsAnElement(int[] array)
  {
    for (int i = 0; i < array.length; ++i)
    {
      if (_specialComponents[array[i]] != null)
        return true;
    }
    return false;
  }

  /**
   * Returns the size of the individual buttons.
   */
  private Dimension _getCellSize(Container reference)
  {
    // Cached until invalidateLayout clears it.
    if (_cellSize == null)
    {
      _cellSize = _calculateCellSize(reference);
    }
    return _cellSize;
  }

  /**
   *  Returns the number of groups of special buttons: 2 when both the
   *  start and the end group contain a component, otherwise 1.
   */
  private int _getGroupCount()
  {
    int numberOfGroups = 1;

    if (_containsAnElement(_getSpecialStart())
       && _containsAnElement(_getSpecialEnd()))
    {
      numberOfGroups = 2;
    }

    return numberOfGroups;
  }

  private int _getNumVisible(Container reference)
  {
    int compCount = 0;

    int reserveComp = 0;
    // In a wizard configuration the container may ask for additional
    // button spaces to be reserved, so that the layout does not collapse
    // when buttons are exchanged.
    if (_isWizardConfiguration() && reference instanceof JComponent)
    {
      // Only an Integer client property is used; any other value reserves nothing.
      Object toReserve = ((JComponent)reference).getClientProperty
                            (_RESERVED_WIZARD_BUTTONS);
      
      if ((toReserve != null) && (toReserve instanceof Integer))
        reserveComp = ((Integer)toReserve).intValue();
    }

    for (int count = 0, compMax = reference.getComponentCount(); count < compMax;
         ++count)
    {
      Component current = reference.getComponent(count);
      if (current.isVisible())
        compCount++;
    }
    return reserveComp + compCount;
  }

  /**
   * Number visible components of the special type 
   * ( help, cancel, whatever )
   */
  private int _getNumVisibleSpecial()
  {
    int compCount = 0;
    // Index 8 (_COMP_INDEX_NULL) is not counted, so a component stored there is not treated as
    // special.
    for (int count = 0; count < _COMP_INDEX_NULL; ++count)
    {
      Component current = _specialComponents[count];
      if (current != null)
      {
        if (current.isVisible())
        {
          compCount++;
        }
      }
    }
    return compCount;
  }

  /**
   * Returns the indices of the special components placed at the end
   * of the layout, in the order they are laid out from the end.
   */
  private int[] _getSpecialEnd()
  {
    if (_isWizardConfiguration())
      return _WIZARD_SPECIAL_END;

    return _NORMAL_SPECIAL_END;
  }

  /**
   * Returns the Indices of the special components that sit at the LEFT of the 
   * layout container. 
   */
  private int[] _getSpecialLeft()
  {
    if (_isLeftToRight())
      return _getSpecialStart();

    return _getSpecialEnd();
  }

  /**
   * Returns the Indices of the special components that sit at the RIGHT of the 
   * layout container. 
   */
  private int[] _getSpecialRight()
  {
    if (_isLeftToRight())
      return _getSpecialEnd();

    return _getSpecialStart();
  }

  /**
   * Returns the indices of the special components placed at the start
   * of the layout, in the order they are laid out from the start.
   */
  private int[] _getSpecialStart()
  {
    if (_isWizardConfiguration())
      return _WIZARD_SPECIAL_START;

    return _NORMAL_SPECIAL_START;
  }

  /**
   * Should components should be lain out from left to right.
   */
  private boolean _isLeftToRight()
  {
    return true;
  }

  /**
   * Is the component a "special" type? ( help, cancel, whatever )
   */
  private boolean _isSpecial(
    Component reference)
  {
    // NULL constraint indicates that the component is to be laid out like
    // a standard component.  No special rules/rendering is to occur.
    return ((Integer)_compToConstraintMap.get(reference)).intValue() 
      != _COMP_INDEX_NULL;
  }

  /**
   * Wizard bars are identified by the presence of a
   * back, next or finish button.
   */
  private boolean _isWizardConfiguration()
  {
    return _specialComponents[_COMP_INDEX_BACK] != null
       || _specialComponents[_COMP_INDEX_NEXT] != null
       || _specialComponents[_COMP_INDEX_FINISH] != null;
  }

  /**
   * Layout the special components, that is components found on the left-hand-side
   * or those found on the right-hand-side.  
   * 
   * @param _compIndices An array of component indices into the array '_specialComponents'.
   * @param startLtoR layout from the left or from the right.
   *  
   * @return the new left bound when laying out from the left, otherwise
   *  the new right bound of the space that remains for the "normal" components.
   */
  private int _layoutSpecialComponents(
    int[]  _compIndices, 
    boolean startLtoR,
    int minX,
    int maxX,
    int minY,
    int alignDiff,
    int cellWidth, 
    int cellHeight
    )
  { 
    // Indices are consumed in array order, so each array lists buttons outward-in from its edge.
    for (int a = 0; a < _compIndices.length; ++a)
    {
      // The space that remains between both ends.
      final int endOfSpace = (maxX - minX);

      int currentCompIndex = _compIndices[a];

      Component currentComp = _specialComponents[currentCompIndex];

      if ((currentComp != null) && currentComp.isVisible())
      {
        // The component cannot occupy more than the remaining space.
        if (cellWidth > endOfSpace)
        {
          cellWidth = endOfSpace;
        }
        // compute the correct Y position to centre the component
        final int centeredY = 
          (alignDiff <= 0) ? 
            0 : (int)(alignDiff * currentComp.getAlignmentY());
        
        int destX;

        if (startLtoR)
        {
          destX = minX;
        }
        else
        {
          // Laying out from the end, each button sits against the current right bound.
          destX = maxX - cellWidth;
        }

        currentComp.setBounds(destX, minY + centeredY, cellWidth, cellHeight);

        int useGap = _GROUP_GAP;

        // If the current component is NEXT and it is followed by a visible
        // BACK component, the smaller button gap is used between them.
        if ((currentCompIndex == _COMP_INDEX_NEXT) && ((a + 1) < _compIndices.length))
        {
          int secondTestIndex = _compIndices[a + 1];

          if (secondTestIndex == _COMP_INDEX_BACK)
          {
            Component backComp = _specialComponents[secondTestIndex];
            if (backComp != null &&  backComp.isVisible())
            {
              useGap = _BUTTON_GAP;
            }
          }
        }

        if (startLtoR)
        {
          // advance towards the right ( x increasing )
          minX += (cellWidth + useGap);
        }
        else
        {
          // advance towards the left ( x decreasing )
          maxX -= (cellWidth + useGap);
        }
        
      }
    }
    if (startLtoR)
      return minX;
    return maxX;
  }

  public void addLayoutComponent(
    Component comp,
    Object constraints)
  {
    if (comp == null)
      throw new IllegalArgumentException();

    if (constraints == null)
      constraints = DialogButtonBar.CONSTRAINT_NULL;

    // The constraint is the index of the special position.
    Integer compIndex = (Integer)constraints;

    // Constraints must be Integer indices 0 to 8; other types throw ClassCastException.
    _compToConstraintMap.put(comp, compIndex);

    int refIndex = compIndex.intValue();

    // When a special index is already in use, the new component
    // is laid out as a standard component instead.
    if ((refIndex != _COMP_INDEX_NULL) && 
        (_specialComponents[refIndex] != null))
    {
      // A second component for an occupied slot is stored as a standard component and never
      // replaces the first.
      _compToConstraintMap.put(comp, DialogButtonBar.CONSTRAINT_NULL);
    }
    else
    {
      // Index 8 is written too, so the most recently added standard component is kept there.
      _specialComponents[refIndex] = comp;
    }
  }

  public void addLayoutComponent(
    String name,
    Component comp)
  {
    addLayoutComponent(comp, null);
  }

  public float getLayoutAlignmentX(
    Container ref)
  {
    // aligned horizontally center
    return 0.5f;
  }

  public float getLayoutAlignmentY(
    Container ref)
  {
    // aligned vertically center.
    return 0.5f;
  }

  public void invalidateLayout(
    Container ref)
  {
    // Remove cell size ensuring it wil be recalculated.
    _cellSize = null;
  }
  
  public void layoutContainer(
    Container ref)
  {
    //  Layout the container in 3 phases: the left special components,
    //  the right special components, and then the standard components.
    Dimension sizeOfContainer = ref.getSize();

    Insets layoutInsets = ref.getInsets();

    int currentX = layoutInsets.left;
    int maxX     = sizeOfContainer.width - layoutInsets.right;
    int minY     = layoutInsets.top;
    // maxY is the usable height once the top and bottom insets are removed, despite its name.
    int maxY     = sizeOfContainer.height - minY - layoutInsets.bottom;

    Dimension cellSize = _getCellSize(ref);

    int cellWidth  = cellSize.width;
    int cellHeight = cellSize.height;

    int maxHeight = maxY - cellHeight;
    int alignDiff;
    
    // If length is negative the cell height is more than the
    // space available, so the cells are shrunk.
    if (maxHeight >= 0)
      alignDiff = maxHeight;
    else
    {
      alignDiff = 0;
      // With too little height, cells shrink to the usable height and are placed at the top.
      cellHeight = maxY;
    }
    // [Arrange the LTOR components SEE _layoutSpecialComponents]     
    currentX = _layoutSpecialComponents
      (_getSpecialLeft(), true, currentX, maxX, minY, alignDiff, cellWidth, cellHeight);

    // [Arrange the RTOL components SEE _layoutSpecialComponents]     
    maxX = _layoutSpecialComponents
      (_getSpecialRight(), false, currentX, maxX, minY, alignDiff, cellWidth, cellHeight);

    // Push the standard components towards the end of the remaining space.
    int numVisibleSpecial = _getNumVisibleSpecial();

    // Reserved wizard spaces are included, so standard buttons are pushed as if those buttons
    // existed.
    int centreComps = _getNumVisible(ref) - numVisibleSpecial;

    int fixedSize = cellWidth * centreComps;

    if (centreComps > 0)
      fixedSize += ((centreComps - 1) *  _GROUP_GAP);

    int totalBarSpace = (maxX - currentX);

    int distToLanding = totalBarSpace - fixedSize;

    // Example: 300 pixels free and two 80-wide buttons need 168, so they start 132 pixels in.
    if (distToLanding > 0)
    {
      currentX += distToLanding;

      totalBarSpace -= distToLanding;
    }

    // [Arrange the STANDARD components. ]     
    int componentCount = ref.getComponentCount();

    for (int i = 0; i < componentCount; i++)
    {
      final Component current = ref.getComponent(i);

      if (current.isVisible() && !_isSpecial(current))
      {
        // The component cannot occupy more than the remaining space.
        if (cellWidth > totalBarSpace)
        {
          cellWidth = totalBarSpace;
        }
        
        // compute the correct Y position to centre the component
        final int centeredY = (alignDiff <= 0) ? 
                              0 : (int)(alignDiff * current.getAlignmentY());
        current.setBounds(currentX, minY + centeredY, cellWidth, cellHeight);
        
        currentX += (cellWidth + _GROUP_GAP);
        totalBarSpace -= (cellWidth + _GROUP_GAP);
      }
    }
  }

  public Dimension maximumLayoutSize(
    Container refComp)
  {
    // Stretch to fill as much space as possible.
    return new Dimension(Short.MAX_VALUE, Short.MAX_VALUE);
  }

  public Dimension minimumLayoutSize(Container refComp)
  {
    // The minimum equals the preferred size; shrinking is done only by layoutContainer.
    return preferredLayoutSize(refComp);
  }

  public Dimension preferredLayoutSize(
    Container refComp)
  {
    Dimension combinedSize = _calculateSize(refComp);

    Insets   layoutInsets = refComp.getInsets();

    combinedSize.width  += layoutInsets.left + layoutInsets.right;
    combinedSize.height += layoutInsets.top  + layoutInsets.bottom;

    return combinedSize;
  }

  public void removeLayoutComponent(
    Component component)
  {
    if (component == null)
      throw new IllegalArgumentException();

    final Integer compIndex = 
      (Integer)_compToConstraintMap.remove(component);

    // Throws NullPointerException for a component that was never added.
    final int refIndex = compIndex.intValue();
    
    // Only clears the slot if this component owns it; redirected duplicates do not.
    if (_specialComponents[refIndex] == component)
    {
      _specialComponents[refIndex] = null;
    }
  }

  // Indices of the special positions.
  private static final int _COMP_INDEX_HELP       = 0;  
  private static final int _COMP_INDEX_YES        = 1;
  private static final int _COMP_INDEX_NO         = 2;
  private static final int _COMP_INDEX_CANCEL     = 3;
  private static final int _COMP_INDEX_BACK       = 4;
  private static final int _COMP_INDEX_NEXT       = 5;
  private static final int _COMP_INDEX_FINISH     = 6;
  private static final int _COMP_INDEX_APPLY      = 7;

  private static final int _COMP_INDEX_NULL       = 8;
    
  private static final int _NUM_COMPS             = _COMP_INDEX_NULL + 1;


  // laid out from the start
  static private final int[] _NORMAL_SPECIAL_START = new int[]
  {_COMP_INDEX_HELP};

  // laid out from the end
  static private final int[] _NORMAL_SPECIAL_END = new int[]
  {_COMP_INDEX_CANCEL, _COMP_INDEX_NO, _COMP_INDEX_YES, _COMP_INDEX_APPLY,
      _COMP_INDEX_FINISH, _COMP_INDEX_NEXT, _COMP_INDEX_BACK};

  // laid out from the start
  static private final int[] _WIZARD_SPECIAL_START = new int[]
  {_COMP_INDEX_CANCEL, _COMP_INDEX_HELP, _COMP_INDEX_APPLY };
      
  // laid out from the end
  static private final int[] _WIZARD_SPECIAL_END = new int[]
  {_COMP_INDEX_NO, _COMP_INDEX_YES, _COMP_INDEX_FINISH, _COMP_INDEX_NEXT,
     _COMP_INDEX_BACK};

  private Hashtable _compToConstraintMap = new Hashtable(_NUM_COMPS + 4);
  private Component[] _specialComponents = new Component[_NUM_COMPS];

  //
  //--- Layout information
  //

  // Pixels between the next and back buttons of a wizard.
  private static final int _BUTTON_GAP          = 1;

  // Pixels between all other buttons.
  private static final int _GROUP_GAP           = 8;

  private Container           _container;
  private transient Dimension _cellSize             = null;
  
  /**
   *  Client property giving the number of additional button spaces to
   *  reserve in a wizard configuration.
   */
  private static final String _RESERVED_WIZARD_BUTTONS = 
    "WizardReservedButtonSpaces";
}
