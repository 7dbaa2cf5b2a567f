package oracle.dss.util.dimensionList;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleState;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.dss.util.FocusUtility;

/**
 * Declaration for an extended JList component,
 * which supports hierarchical data and selective drilling.
 * <P>
 * This DimensionList class is a specialization of a JList component.
 * It is designed to support display of dimension members.
 **/
public class DimensionList extends DragList
                        implements DimListCellEditorListener, ListDataListener,
                        ListSelectionListener, java.io.Serializable {

  /**
   * Tab Position: Indicates that the list should pad to the left of this point based on
   * the longest fixed extent prefix in the list model.
   **/
  public static final int BELOW_PARENT = 0;

  /**
   * Tab Position: Indicates that the list should pad to the left of this point based on
   * the prefix section (if present) at the current indent level.
   **/
  public static final int ABOVE_PARENT = 1;

  /**
   * Automatic Key Action: Indicates the absence of auto-key selection.  A key listener
   * on the component is still in place so it may listen for custom key actions. But any
   * default or matching action is suspended.
   **/
  public static final int AUTOKEY_NONE = 0;

  /**
   * Automatic Key Action: Indicates that the list will select the first item found that
   * starts with the current character.
   **/
  public static final int AUTOKEY_FIRSTCHAR = 1;

  /**
   * Automatic Key Action: Indicates that the list will select the first item found that
   * contains the current character.
   **/
  public static final int AUTOKEY_ANYCHAR = 2;

  /**
   * Drill State: Placeholder constant to indicate that an item cannot be drilled; it
   * contains no children.
   **/
  public static final int DRILLSTATE_NOT_DRILLABLE = 0;

  /**
   * Drill State: Flag constant to indicate that an item is drillable; it contains a
   * children and but is not currently drilled.
   **/
  public static final int DRILLSTATE_DRILLABLE = 1;

  /**
   * Drill State: Flag constant to indicate that an item is currently drilled; it contains
   * a children and is currently drilled.
   **/
  public static final int DRILLSTATE_IS_DRILLED = 2;

  /**
   * Hit tolerance in pixels around the drill icon.
   **/
  private static final int DRILL_GAP = 5;

  /**
   * For external search operations.  true says that case is to be matched on a string
   * search, false will cause case to be ignored.
   **/
  boolean m_matchCase = false;

  private int m_autoKeyAction;
  private DimListCellEditor mCellEditor;
  private String m_cellPrototype;
  private DefDimListCellRenderer m_cellRenderer;
  private boolean m_contextIconVisible;
  private DefaultListDataModel m_dataModel;
  private boolean m_editable;
  private boolean m_iconShow;
  private DefaultListSelection m_selectionModel;
  private boolean m_tooltipsEnabled;
  private transient boolean m_constructed;
  private transient Icon m_blankIcon;
  private transient Icon m_closedIcon;
  private transient Icon m_collapsedIcon;
  /**
   * Both drag indices are -1 until set. The start is recorded on every mouse press and the end on
   * every release.
   */
  private transient long m_dragEndIndex;
  private transient long m_dragStartIndex;
  private transient DimensionUtil m_du;
  /**
   * -1 when no item is under edit. Only setEditIndex changes it.
   */
  private transient int m_editIndex;
  private transient DefaultListCellEditor m_editor;
  private transient Icon m_expandedIcon;
  private transient Vector m_listeners;
  private transient Vector m_listlisteners;
  private transient Icon m_nodeIcon;
  private transient Icon m_openedIcon;
  /**
   * Widest drill or context icon, computed in init(). The renderer never indents by less.
   */
  private int m_iconWidth;
  /**
   * The renderer reads this as a pixel offset from the left inset. Item text never starts left of
   * it, so text lines up across rows with different prefixes.
   */
  private transient int m_tabPosition;
  /**
   * Added to the font height to give the fixed cell height. The renderer applies it the next time
   * its init() runs.
   */
  private transient int m_cellHeightPadValue;
  protected int m_debugLevel;
  /**
   * True only while processMouseEvent runs.
   */
  private boolean m_blnFromMouseEvent;

  /**
   * Creates a DimensionList with an empty model.
   *
   **/
  public DimensionList() {

    // The JList constructor reaches init() through updateUI() here, and init() returns at once
    // because m_constructed is still false. Every field is therefore assigned explicitly below.
    super();
    m_autoKeyAction    = AUTOKEY_NONE;
    mCellEditor        = null;
    m_cellPrototype    = new String( "RSTLNEy" );
    m_cellRenderer     = null;
    m_contextIconVisible = true;
    m_dataModel      = null;
    m_editable       = false;
    m_iconShow       = true;
    m_selectionModel = null;
    m_tooltipsEnabled = true;
    m_constructed    = false;
    m_blankIcon      = null;
    m_closedIcon     = null;
    m_collapsedIcon  = null;
    m_dragEndIndex   = -1;
    m_dragStartIndex = -1;
    m_du             = null;
    m_editIndex      = -1;
    m_editor         = null;
    m_expandedIcon = null;
    m_listeners = null;
    m_listlisteners = null;
    m_nodeIcon = null;
    m_openedIcon = null;
    m_iconWidth = 0;
    m_tabPosition = 0;
    m_cellHeightPadValue = 0;
    m_debugLevel       = 0;
    m_blnFromMouseEvent = false;
    // Set just before init() so its guard lets it run. It stays false during super(), which keeps
    // the constructor's updateUI() away from unset fields.
    m_constructed = true;
    // m_du must exist before init(), because the icon setters it calls load their default images
    // through it.
    m_du = new DimensionUtil();
    init();
    // The list listens to its own selection so that selection changes reach DimensionListListeners
    // through valueChanged.
    addListSelectionListener( this );
  }

  /**
   * Adds a DimensionListListener for receiving notification of selection action events.
   *
   * @param listener  The caller's DimensionListListener.
   *
   * @see #removeDimensionListListener(DimensionListListener)
   **/
  public synchronized void addDimensionListListener( DimensionListListener listener ) {

    // Lazy allocation: these are rare...
    if ( m_listeners == null ) {
       m_listeners = new Vector();
    }

    if ( ! m_listeners.contains( listener ) ) {
       m_listeners.addElement( listener );
    }
  }

  /**
   * Overrides {@link DragList#addNotify()} to re-initialize and enable focus, key and
   * mouse events in order to support mouse tracking.
   *
   * @see DragList#addNotify()
   **/
  public void addNotify() {

    super.addNotify();
    // Dropping the renderer makes init() build and install a new DefDimListCellRenderer each time
    // the list is attached. Any renderer set with setCellRenderer is replaced at this point. The
    // selection model is not reset and is kept.
    m_cellRenderer = null;
    init();
    // Enabled explicitly so the process*Event overrides receive these events even when no listener
    // of that type is registered.
    enableEvents( AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK |
       AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK );
  }

  /**
   * Adds a property change listener.
   *
   * @param listener  A listener for data property value changes.
   **/
  public void addPropertyChangeListener( PropertyChangeListener listener ) {

    super.addPropertyChangeListener( listener );
  }

  /**
   * Overrides {@link DragList#clearSelection()} in order to provide notification support
   * for list listeners.
   *
   * @see DragList#clearSelection()
   **/
  public void clearSelection() {

    boolean blnCallSuper = false;
    ListModel model = this.getModel();

    // Only a DimListDataModel gets any clearing. With another ListModel the selection stays as it
    // is and no events fire.
    if ( model instanceof DimListDataModel ) {

       if ( (DimListDataModel)model != null ) {

          int selIndex = getSelectedIndex();
          // Event 7 carries the current selection and can be consumed to keep it. Event 8 follows
          // with -1 once the selection is gone.
          DimensionListEvent eventCleared = new DimensionListEvent( this, 7, selIndex );

          // Fire the event.
          notifyDimensionListListener( eventCleared );

          // Entity may have been vetoed.
          if ( ! eventCleared.isConsumed() ) {

             // Now, do the work with the original selection.
             super.clearSelection();

             // The remove has already taken place, now fire a post->change event.
             DimensionListEvent eventCleared2 = new DimensionListEvent( this, 8, -1 );

             // Fire the event.
             notifyDimensionListListener( eventCleared2 );
             blnCallSuper = true;
          }
       }
    }
  }

  /**
   * Implements {@link javax.swing.event.ListDataListener#contentsChanged(
   * javax.swing.event.ListDataEvent)}.  This method re-initializes the list.
   *
   * @param event  Definitions of the changed data interval.
   **/
  public void contentsChanged( ListDataEvent event ) {

    init();
  }

  /**
   * Implements {@link oracle.dss.util.dimensionList.DimListCellEditorListener#
   * DimListCellEditorAction(DimListCellEditorEvent)}.  On an accepted edit the item text
   * is written back to the model; any non-start event drops the editor.
   *
   * @param event  The changed key data.
   **/
  public void DimListCellEditorAction( DimListCellEditorEvent event ) {

    // Terminate.
    if ( event.getId() != DimListCellEditorEvent.START ) {

       // Update
       if ( event.getId() == DimListCellEditorEvent.ACCEPT ) {

             // The edited row is identified by the editor's own index, not by m_editIndex.
             int index = mCellEditor.getIndex();
             DimListDataModel model = (DimListDataModel)getModel();
             DimListDataItem item = (DimListDataItem)model.elementAt( index );

             item.setText( mCellEditor.getText() );
             model.setElementAt( item, index );

             repaint();
       }

       // Drop the editor.
       mCellEditor.removeEditListener(this);
       // Every event other than START ends the edit, accepted or not. Focus goes back to the list
       // once the editor component is removed.
       remove((Component)mCellEditor);
       requestFocus();
    }
  }

  /**
   * Performs the expand all action.
   *
   * @return  Return true if the list accepted the request, false otherwise.
   *
   * @see #doCollapseAll()
   **/
  public boolean doExpandAll() {

     boolean blnResult = false;
     DimListDataModel model = (DimListDataModel)getModel();

     if ( model != null ) {

        int selIndex = getSelectedIndex();                   // Save the original selection.
        DimensionListEvent eventCollapse = new DimensionListEvent( this,
           3, selIndex );  // Prep the expand all event.

        // Now fire the event.
        notifyDimensionListListener( eventCollapse );

        // Entity may have been vetoed.
        if ( ! eventCollapse.isConsumed() ) {

           // Clearing goes through this class's clearSelection, so its clearing events fire. If a
           // listener vetoes them, the old selection stays in place during the expand.
           clearSelection();                                 // Perform selection clearance.
           model.expandAll();                               // Perform the real expand operation.
           // Restores the numeric index saved before the expand.
           setSelectedIndex( selIndex );                     // Restore the original selection.

           // The expand operation is complete, fire a post->change event.
           DimensionListEvent eventCollapse2 = new DimensionListEvent( this,
              4, 0 );     // New select is not important.

           notifyDimensionListListener( eventCollapse2 );
           blnResult = true;
        }
     }

     return blnResult;
  }

  /**
   * Performs the collapse all action.
   *
   * @return  Return true if the list accepted the request, false otherwise.
   *
   * @see #doDrill(int)
   **/
  public boolean doCollapseAll() {

     boolean blnResult = false;
     DimListDataModel model = (DimListDataModel)getModel();

     if ( model != null ) {

        int selIndex = getSelectedIndex();                   // Save the original selection.
        DimensionListEvent eventCollapse = new DimensionListEvent( this,
           1, selIndex );  // Prep the collapse all event.

        // Now fire the event.
        notifyDimensionListListener( eventCollapse );

        // Entity may have been vetoed.
        if ( ! eventCollapse.isConsumed() ) {

           clearSelection();                                 // Perform selection clearance.
           model.collapseAll();                               // Perform the real collapse operation.
           // Row 0 is chosen instead of the old index, which may lie past the end of the collapsed
           // list.
           setSelectedIndex( 0 );                           // Set the selection to index = 0.

           // The collapse operation is complete, fire a post->change event.
           DimensionListEvent eventCollapsed2 = new DimensionListEvent( this,
              2, 0 );     // New select is not important.

           notifyDimensionListListener( eventCollapsed2 );
        }

        blnResult = true;
     }

     // Obligation complete...
     return blnResult;
  }

  /**
   * Performs the toggle drilled state action.
   *
   * @param index  Index of element to drill/undrill.
   *
   * @return  Return true if the list accepted the request, false otherwise.
   *
   * @see #doDrill(int)
   **/
  public boolean doDrill( int index ) {

    boolean blnResult = false;
    DimListDataModel model = (DimListDataModel)getModel();

    if ( model != null ) {

       DimensionListEvent eventDrill = new DimensionListEvent( this,
          5, index );  // Prep to fire the event.

       // Event 5 goes out before the item is looked up, so a listener can veto by consuming it. A
       // vetoed drill returns false.
       notifyDimensionListListener( eventDrill );  // Now fire the event.

       // Entity may have been vetoed.
       if ( ! eventDrill.isConsumed() ) {

          DimListDataItem item = (DimListDataItem)model.elementAt( index );

          // The following conditions must be true to perform a drill/undrill operation:
          //    ... the index must represent an existing item.
          //    ... the index must represent a drillable object.
          //    ... the caller must accept or ignore the veto.
          if ( item != null ) {

             int intDirection = 0;
             int intDrillState = item.getDrillState();

             // A state of 0 is DRILLSTATE_NOT_DRILLABLE. Such rows are left alone and false is
             // returned, even though the drilling event has already gone out.
             if ( intDrillState != 0 ) {

                // Determine specific drill direction.
                intDirection = ( ( intDrillState & DRILLSTATE_DRILLABLE ) > 0 ) ?
                   1 : ( ( intDrillState & DRILLSTATE_IS_DRILLED ) > 0 ) ? -1 : 0;

                // The DRILLABLE bit is tested first when picking the direction. State 1 gives +1,
                // state 2 gives -1 and state 3 gives +1. A non-zero state with neither bit passes
                // 0 to the model.
                clearSelection();                                   // Perform selection clearance.
                model.drill( intDirection, index );                    // Perform the real drill operation.
                // The numeric index is restored, so the drilled row stays selected as long as the
                // model keeps it at the same position.
                setSelectedIndex( index );                          // Restore the pre-drill selection.

                // Announces the row at index as the active descendant, so assistive technology
                // follows the drill.
                AccessibleContext context = getAccessibleContext();

                if ( context != null ) {

                   context.firePropertyChange( AccessibleContext.ACCESSIBLE_ACTIVE_DESCENDANT_PROPERTY,
                      null, context.getAccessibleChild( index ) );
                }

                // The drill operation is complete, fire a post->change event.
                DimensionListEvent eventDrill2 = new DimensionListEvent( this,
                   6, 0 );               // New select is not important.

                notifyDimensionListListener( eventDrill2 );
                blnResult = true;
             }
          }
       }
    }

    // Obligation complete...
    return blnResult;
  }

  /**
   * Performs the triggered edit action.  This is used to allow the user to modify the
   * textual portion of the model back to the caller's model.
   *
   * @param index  Index of element to edit.
   *
   * @return  Return true if the list accepted the request, false otherwise.
   *
   * @see #doDrill(int)
   **/
  public boolean doEdit( int index ) {

    boolean blnResult = false;

    if ( getEditable() ) {

       DimListDataModel model = (DimListDataModel)getModel();

       if ( model != null ) {

          DimListDataItem item = (DimListDataItem)model.elementAt( index );

          if ( item != null ) {

             // Define the target cell bounds.
             Rectangle recCell = getCellBounds( index, index );

             // Needs an editable list, a model, an item at index and a cell editor. Without an
             // editor nothing starts and false is returned.
             if ( mCellEditor != null ) {

                // Nuke the working copy from any previous processing.
                remove((Component)mCellEditor);

                // Remove the listener from any previous processing.
                mCellEditor.removeEditListener(this);
                // Removing before adding keeps this list registered only once, even when doEdit
                // runs again for an editor already in use.
                mCellEditor.addEditListener(this);

                // Configure then add the editor.
                add((Component)mCellEditor);
                // recCell is null when index is outside the model.
                mCellEditor.startEdit( this, item.getText(), index, recCell );
                blnResult = true;
             }
          }
       }
    }

    // Job done...
    return blnResult;
  }

  /**
   * Finds the first item that matches the supplied text and subject to (at caller's
   * option) case or no case decision.  The default (or defacto) implementation bases this
   * upon the internal model's implementation.
   *
   * @param query    String to match within model.
   * @param options  Match options passed to the model.
   * @param fromIndex  Starting index for the search.
   * @param wraparound  Indicates that the search should wraparound.
   *
   * @return  Returns the found item index or -1 if no match was found.
   *
   **/
  public int doFind( String query, int options, int fromIndex, boolean wraparound ) {

    int intResult = -1;
    DimListDataModel model = (DimListDataModel)getModel();

    if ( model != null ) {

       // A null query searches for the empty string, and surrounding whitespace is removed.
       String strQuery = ( query == null ) ? "" : query.trim();
       // A negative start index is clamped to 0.
       intResult = model.find( strQuery, options, ( fromIndex < 0 ) ? 0 : fromIndex );

       if ( intResult > -1 ) {

          ensureIndexIsVisible( intResult );
          setSelectedIndex( intResult );
       }
    }

    // Job well done...
    return intResult;
  }

  /**
   * Performs the end navigation action to scroll vertically.
   *
   **/
  public void doGoBottom() {

     int firstIndex = getFirstVisibleIndex();
     int lastIndex = getLastVisibleIndex();
     int selection = getSelectedIndex();

     // Window size counts visible rows. Rows 10..19 visible give 10.
     int windowSize = ( lastIndex - firstIndex ) + 1;
     int maxSize = getCount();

     if ( maxSize > 0 ) {

        // maxSize becomes the last index. With an empty list it stays 0.
        maxSize--;
     }

     // Only adjust scroll position if origin is less then max position.
     if ( lastIndex < ( maxSize - windowSize ) ) {

        // ensureIndexIsVisible scrolls just enough, so the last row ends up at the bottom of the
        // view.
        ensureIndexIsVisible( maxSize );
     }

     // Advance one position.
     if ( selection != maxSize ) {

        setSelectedIndex( maxSize );
     }

     // Make sure the scroll is going to line up with the origin.
     ensureIndexIsVisible( maxSize );
  }

  /**
   * Performs the home navigation action to scroll vertically.
   *
   **/
  public void doGoTop() {

     int firstIndex = getFirstVisibleIndex();
     int lastIndex = getLastVisibleIndex();
     int selection = getSelectedIndex();

     int windowSize = ( lastIndex - firstIndex ) + 1;
     int minSize = 0;

     // Only adjust scroll position if origin is greater then minimum.
     if ( firstIndex != minSize && windowSize < getCount() ) {

        ensureIndexIsVisible( windowSize );
     }

     if ( selection != minSize ) {

        setSelectedIndex( minSize );
     }

     // Make sure the scroll is going to line up with the origin.
     ensureIndexIsVisible( minSize );
  }

  /**
   * Performs the HOT key auto search action.  This method operates on the internal DefaultListDataModel
   * when present otherwise it queries the caller's ListDataModel instance.
   *
   * @param key  The raw character value.
   *
   * @return  Returns -1 for not found, or the cell index of the first found matching search criteria.
   *
   **/
  public int doKeySearch( int key ) {

    int intReturn = -1;

    // Any mode above AUTOKEY_NONE enables the search. FIRSTCHAR and ANYCHAR take the same path
    // here, and only the case flag reaches doFind.
    if ( m_autoKeyAction > AUTOKEY_NONE ) {

       byte[] bytKey = new byte[1];
       int intFlags = 0;

       // Flag 0x80 asks for a case-insensitive match; it is set unless m_matchCase is true.
       intFlags |= ( m_matchCase ) ? ( intFlags & ~0x80 ) : 0x80;

       // The cast keeps the low 8 bits. handleKeyTyped passes only ASCII characters, and these fit
       // unchanged.
       bytKey[0] = (byte)key;

       // The search starts at the current selection. With nothing selected, the -1 is clamped to 0
       // in doFind.
       intReturn = doFind( new String( bytKey ), intFlags, getSelectedIndex(), false );
    }

    // Return a mixed bag of goodies here...
    return intReturn;
  }

  /**
   * Performs the line down navigation action to scroll vertically.
   *
   **/
  public void doLineDown() {

    int selection = getSelectedIndex();
    int lastIndex = getCount();

    if ( lastIndex > 0 ) {

      lastIndex--;
    }

    // Advance one position.
    if ( selection < lastIndex ) {

       // With nothing selected (-1), the first row becomes selected.
       setSelectedIndex( selection + 1 );    // Increment selection
       ensureIndexIsVisible( selection + 1 );          // Align the origin.
    }
 }

   /**
   * Performs the line up navigation action to scroll vertically.
   *
   **/
  public void doLineUp() {

    // Define selection map.
    int selection = getSelectedIndex();

    // Move back one position.
    if ( selection > 0 ) {

       // With nothing selected (-1), nothing moves.
       setSelectedIndex( selection - 1 );    // Decrement selection
       ensureIndexIsVisible( selection - 1 );          // Align the origin.
    }
   }

  /**
   * Performs the page down navigation action to scroll vertically.
   *
   **/
  public void doPageDown() {

    int firstIndex = getFirstVisibleIndex();
    int lastIndex = getLastVisibleIndex();
    int selection = getSelectedIndex();

    int windowSize = ( lastIndex - firstIndex ) + 1;
    int maxSize = getCount();

    if ( maxSize > 0 ) {

       maxSize--;
    }

    if ( lastIndex > maxSize || lastIndex == -1 ) {

       // -1 means no row is visible. The last row is used instead.
       lastIndex = maxSize;
    }

    if ( selection != lastIndex ) {

       // The first Page Down moves the selection to the last visible row without scrolling. With
       // rows 0..9 visible and row 3 selected, row 9 becomes selected.
       setSelectedIndex( lastIndex );
    }
    else if ( lastIndex < maxSize ) {

       // The selection already sits on the last visible row, so move a page minus one row. From 9
       // with a window of 10 this gives 18, and row 9 becomes the new top.
       lastIndex = lastIndex + ( windowSize - 1 );

       // Safety check.
       if ( lastIndex > maxSize ) {

          // Near the end the target is clamped to the last row. With 50 rows, 45 + 9 = 54 becomes
          // 49.
          lastIndex = maxSize;
       }

       setSelectedIndex( lastIndex );
       firstIndex = lastIndex - ( windowSize - 1 );

       if ( firstIndex < 0 ) {

          firstIndex = 0;
       }
       ensureIndexIsVisible( firstIndex );
    }

    // Make sure the scroll is going to line up with the navigation.
    ensureIndexIsVisible( lastIndex );
  }

  /**
   * Performs the page up navigation action to scroll vertically.
   *
   **/
  public void doPageUp() {

    int firstIndex = getFirstVisibleIndex();
    int lastIndex = getLastVisibleIndex();
    int selection = getSelectedIndex();

    int windowSize = ( lastIndex - firstIndex ) + 1;

    if ( selection != firstIndex ) {

       // The first Page Up moves the selection to the first visible row without scrolling.
       setSelectedIndex( firstIndex );
    }
    else if ( firstIndex > 0 ) {

       if ( firstIndex > windowSize ) {

          // Moves up a page minus one row. With rows 20..29 visible the window is 10, so row 20
          // becomes row 11.
          firstIndex -= ( windowSize - 1 );
       }
       else {

          // A first visible index at or below the window size goes straight to row 0. For example,
          // 10 with a window of 10 gives 0.
          firstIndex = 0;
       }

       setSelectedIndex( firstIndex );
       ensureIndexIsVisible( ( firstIndex + windowSize ) + 1 );
    }

    // Make sure the scroll is going to line up with the navigation.
    ensureIndexIsVisible( firstIndex );
  }

  /********************************************************************/
  /********************************************************************/
  /******************************************************************* */
  /*                                                                  */
  /*                         Accessor Methods                         */
  /*                                                                  */
  /********************************************************************/
  /********************************************************************/
  /********************************************************************/

  /**
   * Obtains the specific search result option that has been selected
   * for this control.
   *
   * @return A constant that defines the current setting for auto-key search.
   *         The expected values are:
   *            <UL>
   *            <LI>AUTOKEY_NONE
   *            <LI>AUTOKEY_FIRSTCHAR
   *            <LI>AUTOKEY_ANYCHAR
   *            </UL>
   *
   * @see #setAutoKeyAction(int)
   *
   **/

  public int getAutoKeyAction() {

    return m_autoKeyAction;
  }

  /**
   * Accessor interface to obtain a handle to the programmatic/visual component
   * this list uses to support editing of item text.
   *
   * @see #setCellEditor(DimListCellEditor)
   *
   **/

  public DimListCellEditor getCellEditor() {

    return mCellEditor;
  }

  /**
   * Accessor interface to position of metadata prefix.
   *
   * @see #setTabPosition(int)
   *
   **/

  public int getTabPosition() {

    return m_tabPosition;
  }

  /**
   * Mutator interface to position of metadata prefix.
   *
   * @see #getTabPosition()
   *
   **/

  public void setTabPosition( int value ) {

    m_tabPosition = value;
  }

  /**
   * Accessor interface to amount of padding added to the cell height.
   *
   * @see #setCellHeightPadValue(int)
   *
   **/

  public int getCellHeightPadValue() {

    return m_cellHeightPadValue;
  }

  /**
   * Mutator interface to amount of padding added to the cell height.
   *
   * @see #getCellHeightPadValue()
   *
   **/

  public void setCellHeightPadValue( int value ) {

    m_cellHeightPadValue = value;
  }

  /********************************************************************/

  /**
   * Obtain the closed folder icon associated with this dimension list.
   *
   * @see #setClosedIcon(Icon)
   **/

  public Icon getClosedIcon() {

    return m_closedIcon;
  }

  /********************************************************************/

  /**
   * Obtain the collapsed icon associated with this dimension list.
   *
   * @see #setCollapsedIcon(Icon)
   **/

  public Icon getCollapsedIcon() {

    return m_collapsedIcon;
  }

  /********************************************************************/

  /**
   * Provides a method to determine if the context-sensitive icon is visible.
   *
   * @see #setContextIconVisible(boolean)
   *
   **/

  public boolean getContextIconVisible() {

    return m_contextIconVisible;
  }

  /********************************************************************/

  /**
   * Accessor interface to obtain the current number of items that live in this instance
   * of a DimensionList.  These items are actual model elements.
   *
   * @return   Returns the current number of items in the dimension list including item
   *           placeholders.
   *
   * @see DefaultListDataModel
   *
   **/

  public int getCount() {

    // Assumes the installed model is a DimListDataModel. A null model counts as 0 rows.
    DimListDataModel model = (DimListDataModel)getModel();
    return ( ( model != null ) ? model.size() : 0 );
  }

  /********************************************************************/
  /********************************************************************/

  /**
   * Provides a method to determine if this list is currently editable.
   *
   * @return  Returns true if the list accepts user input, false otherwise.
   *
   * @see #setEditable(boolean)
   *
   **/

  public boolean getEditable() {

    return m_editable;
  }

  /********************************************************************/

  /**
   * Accessor method to obtain the index of the item currently under edit.
   *
   * @see #setEditIndex(int)
   *
   **/

  public int getEditIndex() {

    return m_editIndex;
  }

  /********************************************************************/

  /**
   * Accessor method to obtain the current end index attached
   * to the dimension list.  The default value is -1 which indicates a vetoed or incomplete
   * drag and drop sequence.
   *
   * @see #getStartIndex()
   *
   **/

  public long getEndIndex() {

    return m_dragEndIndex;
  }

  /********************************************************************/

  /**
   * Obtain the expanded icon associated with this dimension list.
   *
   * @return  Returns a reference to the list's expand icon.
   *
   * @see #setExpandedIcon(Icon)
   *
   **/

  public Icon getExpandedIcon() {

    return m_expandedIcon;
  }

  /********************************************************************/

  /**
   * First visible index of the dimension list.
   *
   * @return  Returns the cell offset for the first visible cell.
   *
   * @see JList#getFirstVisibleIndex()
   *
   **/

  public int getFirstVisibleIndex() {

    return super.getFirstVisibleIndex();
  }

  /********************************************************************/

  /**
   * Obtain the default node icon associated with this dimension list.
   *
   * @return  Returns a reference to the list's node icon.
   *
   * @see #setNodeIcon(Icon)
   *
   **/

  public Icon getNodeIcon() {

    return m_nodeIcon;
  }

  /********************************************************************/

  /**
   * Obtain the opened folder icon associated with this dimension list.
   *
   * @return  Returns a reference to the list's opened folder icon.
   *
   * @see #setOpenedIcon(Icon)
   *
   **/

  public Icon getOpenedIcon() {

    return m_openedIcon;
  }

  /********************************************************************/

  /**
   * Accessor method to obtain the starting index of a list drag
   * and drop operation.  The default value is -1, indicating a no
   * drag operation in progress.  A valid index is zero or greater.
   *
   * @return  Returns the drag start index.
   *
   * @see #getEndIndex()
   *
   **/

  public long getStartIndex() {

    return m_dragStartIndex;
  }

  /********************************************************************/

  /**
   * Provides a method to determine if tool tips are enabled.  This method
   * will return TRUE if the dimension list will honour tool tip requests.
   *
   * @return  Returns true if the list validates tool tip requests, false
   *          otherwise.
   *
   * @see #setToolTipsEnabled(boolean)
   *
   **/

  public boolean getToolTipsEnabled() {

    return m_tooltipsEnabled;
  }

  /********************************************************************/

  /**
   * Obtains the current fixed cell width of the list.
   *
   * @return  Returns the fixed cell width.
   *
   * @see #setWidthHeuristic(int)
   *
   **/

  public int getWidthHeuristic() {

    return getFixedCellWidth();
  }

  /********************************************************************/

  /**
   * Implements {@link ListDataListener#intervalAdded(ListDataEvent)}
   *
   * @param e  A specification for the added (inserted) interval.
   *
   **/

  public void intervalAdded( ListDataEvent e ) {
  }

  /********************************************************************/

  /**
   * Implements {@link ListDataListener#intervalRemoved(ListDataEvent)}.
   *
   * @param e  A specification for the removed interval.
   *
   **/

  public void intervalRemoved( ListDataEvent e ) {
  }

  /********************************************************************/

  /**
   * Provides a public method to determine if the context-sensitive
   * icon is visible.
   *
   **/

  public boolean isContextIconVisible() {

    return getContextIconVisible();
  }

  /********************************************************************/

  /**
   * Returns TRUE if the dimension icon is visible (non-asserted)
   * for the complete DimensionList instance.  Default is true.
   *
   **/

  public boolean isIconVisible() {

    return m_iconShow;
  }

  /********************************************************************/

  /**
   * Provides a method to determine if tool tips are enabled.  This method
   * will return TRUE if the dimension list will honour tool tip requests.
   *
   **/

  public boolean isToolTipsEnabled() {

    return getToolTipsEnabled();
  }

  /********************************************************************/

  /**
   * Removes a DimensionListListener.
   *
   * @param listener  The caller's DimensionListListener to remove.
   *
   * @see #addDimensionListListener(DimensionListListener)
   **/

  public synchronized void removeDimensionListListener( DimensionListListener listener ) {

    if ( m_listeners != null ) {

       if ( m_listeners.contains( listener ) ) {

         m_listeners.removeElement( listener );
       }
    }
  }

  /********************************************************************/

  /**
   * Removes a property change listener.
   *
   * @param listener  A listener for data property value changes.
   **/

  public void removePropertyChangeListener( PropertyChangeListener listener ) {

    super.removePropertyChangeListener( listener );
  }

  /********************************************************************/

  /**
   * Set the work value for automatic key action.  This method supports incremental  search
   * for applications that need it.
   *
   * @param type  The type of automatic key action that is currently active (can be set at
   *              run time).  Valid values are:
   *                 <UL>
   *                 <LI>AUTOKEY_NONE
   *                 <LI>AUTOKEY_FIRSTCHAR
   *                 <LI>AUTOKEY_ANYCHAR
   *                 </UL>
   *
   **/

  public synchronized void setAutoKeyAction( int type ) {

    // Parameter domain guard:
    if ( type < AUTOKEY_NONE || type > AUTOKEY_ANYCHAR ) {

       // Out-of-range values are only reported on standard output, and the current mode is kept.
       System.out.println( "setAutoKeyAction(): parameter out-of-range" );
    }
    else if ( type != m_autoKeyAction ) {

       int intOldValue = m_autoKeyAction;
       m_autoKeyAction = type;
       firePropertyChange( "AutoKeyAction", intOldValue, m_autoKeyAction );
    }
  }

  /********************************************************************/

  /**
   * Accessor interface to the cell editor.
   *
   * @param   oDialog  The replacement cell editor for this list.  The editor is simply
   *                   a component that implements the DimListCellEditor interface.
   *
   * @see #getCellEditor()
   *
   **/

  public synchronized void setCellEditor( DimListCellEditor oDialog ) {

    // Parameter domain guard: guard against NULL instance.
    if ( oDialog != null ) {

       // A null argument is ignored, so this setter cannot remove an editor.
       DimListCellEditor oOldValue = mCellEditor;
       mCellEditor = oDialog;
       firePropertyChange( "CellEditor", oOldValue, mCellEditor );
    }
  }

  /********************************************************************/

  /**
   * Set the closed folder icon associated with this dimension list.
   *
   * @param mico  The icon to use, or null for the default icon.
   *
   * @see #getClosedIcon()
   *
   **/

  public synchronized void setClosedIcon( Icon mico ) {

    Icon icoOldValue = m_closedIcon;

    if ( mico == null ) {

       try {
          // A null argument means the packaged default image is loaded through m_du.
          m_closedIcon = (Icon) new ImageIcon( m_du.getImageResource( "images/folder-c.gif", true ) );

       } catch ( Exception e ) {
          // On failure the field keeps its previous icon and no property change fires.
          System.out.println( "DimensionList.setClosedIcon() - exception obtaining closed icon" );
          e.printStackTrace();
       }
    }
    else {

       m_closedIcon = mico;
    }

    // Notify the listeners...
    if ( icoOldValue != m_closedIcon ) {
       // The icons are compared by reference, so passing the same Icon again fires nothing.
       firePropertyChange( "ClosedIcon", icoOldValue, m_closedIcon );
    }
  }

  /********************************************************************/

  /**
   * Set the collapsed icon associated with this dimension list.
   *
   * @param mico  The icon to use, or null for the default icon.
   *
   * @see #getCollapsedIcon()
   *
   **/

  public synchronized void setCollapsedIcon( Icon  mico ) {

    Icon icoOldValue = m_collapsedIcon;

    if ( mico == null ) {

       try {
          // Prefers the look-and-feel tree icon. The packaged image is used only when the look and
          // feel supplies none.
          Icon tempicon = (Icon) UIManager.get("Tree.collapsedIcon");

          if ( tempicon != null ) m_collapsedIcon = tempicon;
          else m_collapsedIcon = (Icon) new ImageIcon( m_du.getImageResource( "images/collapse.gif", true ) );
       }
       catch ( Exception e ) {

          System.out.println( "DimensionList.setCollapsedIcon() - exception obtaining collapsed icon" );
          e.printStackTrace();
       }
    }
    else {
       m_collapsedIcon = mico;
    }

    // Notify the listeners...
    if ( icoOldValue != m_collapsedIcon ) {
       firePropertyChange( "CollapsedIcon", icoOldValue, m_collapsedIcon );
    }
  }

  /********************************************************************/

  /**
   * Sets a flag that indicates that the context-sensitive icon should be displayed.
   * An actual icon will be displayed in accordance with a successful item retrieval
   * operation from the attached {@link javax.swing.ListModel}.  The value of the
   * specific flag in the {@link DimListDataItem} instance will be honoured and used to
   * determine prefix icon presentation.
   *
   * @param show  Set to true will initiate repaint to show icon, false will hide the
   *              icon.
   *
   * @see #getContextIconVisible()
   *
   **/
  public synchronized void setContextIconVisible( boolean show ) {

    if ( show != m_contextIconVisible ) {

       boolean blnOldValue = m_contextIconVisible;
       m_contextIconVisible = show;
       repaint();
       firePropertyChange( "ContextIconVisible", blnOldValue, m_contextIconVisible );
    }
  }

  /********************************************************************/

  /**
   * Allows changes to an editable state.
   *
   * @param canedit  Indicates if list is to be in an editable state.
   *
   * @see #getEditable()
   *
   **/
  public synchronized void setEditable( boolean canedit ) {

    if ( canedit != m_editable ) {

       boolean blnOldValue = m_editable;
       m_editable = canedit;
       firePropertyChange( "Editable", blnOldValue, m_editable );
    }
  }

  /**
   * Allows setting the index of the item under edit.  This method allows
   * programmatic focus of the element that is currently under edit.
   *
   * @param index  The target element's relative list index.
   *
   * @see #getEditIndex()
   *
   **/

  public synchronized void setEditIndex( int index ) {

    if ( index != m_editIndex ) {

       int intOldValue = m_editIndex;
       m_editIndex = index;
       firePropertyChange( "EditIndex", intOldValue, m_editIndex );

    }
  }

  /********************************************************************/

  /**
   * Set the expanded icon associated with this dimension list.
   *
   * @param mico  The icon to use, or null for the default icon.
   *
   * @see #getExpandedIcon()
   *
   **/

  public synchronized void setExpandedIcon( Icon mico ) {

    Icon icoOldValue = m_expandedIcon;

    if ( mico == null ) {

       try {
          Icon tempicon = (Icon)UIManager.get("Tree.expandedIcon");

          if ( tempicon != null ) m_expandedIcon = tempicon;
          else {
             m_expandedIcon = (Icon) new ImageIcon( m_du.getImageResource( "images/expand.gif", true ) );
          }
       }
       catch ( Exception e ) {
          System.out.println( "DimensionList.setExpandedIcon() - exception obtaining expanded icon" );
          e.printStackTrace();
       }
    }
    else {
       m_expandedIcon = mico;
    }

    // Notify the listeners...
    if ( icoOldValue != m_expandedIcon ) {

       firePropertyChange( "ExpandedIcon", icoOldValue, m_expandedIcon );
    }
  }

  /********************************************************************/

  /**
   * Indicate the first element of the the dimension list that is to be
   * visible.
   *
   * @param index  A non-negative value signifies the first element in the view port,
   *               relative to the list model.
   **/

  public void setFirstVisibleIndex( int index ) {

     int intStartIndex = this.getCount();

     if ( intStartIndex > 0 && index < intStartIndex ) {

        // Only indices below the row count scroll at all. From here on, intStartIndex holds the
        // last valid index.
        intStartIndex--;
        int intShowIndex;
        int intFirst;
        int intLast;
        int intReps = 0;

         // Use ensureIndexIsVisible() to start the scroll.
        ensureIndexIsVisible( index );

        // ensureIndexIsVisible scrolls only as far as needed, so when moving down the target lands
        // at the bottom of the view. This loop reveals one row below the view at a time until the
        // target is the first visible row. With 100 rows, rows 0..9 visible and index 50, the
        // first call shows 41..50, and nine more steps give 50..59.
        while ( ( intShowIndex = getFirstVisibleIndex() ) != index ) {

          // Get the current index and bail when there is no object here.
          intLast = getLastVisibleIndex();
          // Stops when no row is visible, or when the last row is already visible and nothing is
          // left to scroll.
          if ( intLast == -1 || intLast >= intStartIndex ) break;

          // Diagnose a loop...
          if ( ++intReps > 200 ) {

             // The 200-step cap keeps a viewport that never reaches the target from looping
             // forever.
             System.out.println( "warning: looping in setFirstVisibleIndex() index=" + index + ", first=" + intShowIndex + ", last=" + intLast + ", count=" + (intStartIndex+1) );
             break;
          }

          intLast++;
          ensureIndexIsVisible( intLast );
        }

        // Make sure the scroll is going to line up with the index.
        ensureIndexIsVisible( index );
     }
  }

  /********************************************************************/

  /**
   * Sets visibility for the item icon for the hierachical presentation.
   * The icon is the plus minus icon signifying the drill state.  If
   * placed in a non-visible state, then no indentation is shown.
   *
   * @param show  True will show the icon, false will cause it to be hidden.
   *
   * @see #isIconVisible()
   *
   **/

  public synchronized void setIconVisible( boolean show ) {

    if ( show != m_iconShow ) {

       boolean blnOldValue = m_iconShow;
       m_iconShow = show;

       // Refresh the control to reflect the visibility change.
       repaint();
       firePropertyChange( "IconVisible", blnOldValue, m_iconShow );
    }
  }

  /**
   * Sets the list model.
   *
   * @see #getModel()
   *
   **/

  public synchronized void setModel( DimListDataModel model ) {

    // Remove listener from any previous model.
    super.setModel( model );
    if ( m_dataModel != null ) {

       m_dataModel.removeListDataListener( this );
    }
    // Runs after super.setModel, so the renderer picks up isHierarchical() of the new model.
    init();

    // Listen for changes in the new model.
    if ( model != null ) {

       // As a ListDataListener, the list reruns init() on every contentsChanged from the model,
       // which refreshes the renderer's hierarchical flag.
       model.addListDataListener( this );
    }

    // Fire the event.
    notifyDimensionListListener( new DimensionListEvent( this, 0, 0 ) );
  }

  /********************************************************************/

  /**
   * Set the dimension icon associated with this dimension list.
   * The node itself is rendered as a graphic item.  All nodes contain
   * a placeholder graphic icon signifying a node whether that node is currently
   * drilled or not.  The position information of this icon is determined by the
   * recursive depth information in the cell renderer.  This information
   * is maintained by the datamodel.  The null parameter causes the
   * default value to be shown.
   *
   * @param mico  The icon to use, or null for the default icon.
   *
   * @see #getNodeIcon()
   *
   **/

  public synchronized void setNodeIcon( Icon mico ) {

    Icon icoOldValue = m_nodeIcon;

    if ( mico == null ) {

       try {
          m_nodeIcon = (Icon) new ImageIcon( m_du.getImageResource( "images/point.gif", true ) );

       } catch ( Exception e ) {
          System.out.println( "DimensionList.setNodeIcon() - exception obtaining node icon" );
          e.printStackTrace();
       }
    }
    else {

       m_nodeIcon = mico;
    }

    // Notify the listeners...
    if ( icoOldValue != m_nodeIcon ) {

       firePropertyChange( "NodeIcon", icoOldValue, m_nodeIcon );
    }
  }

  /********************************************************************/

  /**
   * Set the opened folder icon associated with this dimension list.
   *
   * @param mico  The icon to use, or null for the default icon.
   *
   * @see #getOpenedIcon()
   *
   **/

  public synchronized void setOpenedIcon( Icon mico ) {

    Icon icoOldValue = m_openedIcon;

    if ( mico == null ) {

       try {
          m_openedIcon = (Icon) new ImageIcon( m_du.getImageResource( "images/folder-o.gif", true ) );
       }
       catch ( Exception e ) {

          System.out.println( "DimensionList.setOpenedIcon() - exception obtaining opened icon" );
          e.printStackTrace();
       }
    }
    else {

       m_openedIcon = mico;
    }

    // Notify the listeners...
    if ( icoOldValue != m_openedIcon ) {

       firePropertyChange( "OpenedIcon", icoOldValue, m_openedIcon );
    }
  }

  /********************************************************************/

  /**
   * Provides a method to set the states of tool tip request validation.
   * If this is set to TRUE, then comprehensive tool tips validation is in force.
   *
   * @param newstate  Set to true if the list will honour tool tip requests.
   *
   * @see #getToolTipsEnabled()
   *
   **/

  public synchronized void setToolTipsEnabled( boolean newstate ) {

    if ( newstate != m_tooltipsEnabled ) {

       boolean blnOldValue = m_tooltipsEnabled;
       m_tooltipsEnabled = newstate;
       firePropertyChange( "ToolTipsEnabled", blnOldValue, m_tooltipsEnabled );
    }
  }

  /********************************************************************/

  /**
   * Determine the optimal width of the list presentation.
   * This method would be used when there is a need to adjust the absolute
   * width of the list from an external source.
   *
   * @param width  The desired fixed width of the list.
   *
   * @see #getWidthHeuristic()
   *
   **/

  public synchronized void setWidthHeuristic( int width ) {

    // Obtain metrics...
    int intOldWidth = getFixedCellWidth();

    // Update only if the new width is greater than the previous...
    // You do not really want to shrink the width of the list after it
    // has been sized properly.
    if ( intOldWidth < width ) {

       // The width only grows: offers of 80, 120 and 100 leave 120. JList starts the fixed width
       // at -1, so the first non-negative offer is always taken.
       setFixedCellWidth( width );

       // Provide notification.
       firePropertyChange( "WidthHeuristic", intOldWidth, width );
    }
  }

  /********************************************************************/
  /********************************************************************/
  /****************************************************************** */
  /*                                                                 */
  /*                      Overriding and Events                      */
  /*                                                                 */
  /********************************************************************/
  /********************************************************************/

  /**
   * Re-initializes the list and its default cell renderer after a look and feel change.
   *
   **/

  public void updateUI() {

    super.updateUI();

    init();
    if ( m_cellRenderer != null ) {

       m_cellRenderer.updateUI();
    }
  }

  /********************************************************************/

  public void valueChanged( ListSelectionEvent evt ) {

    // While the selection is still adjusting, event 9 fires with the first changed index. The
    // final change fires event 10 with the last changed index. Consuming either event leaves the
    // selection itself unchanged.
    if ( ! evt.getValueIsAdjusting() ) {

       // Fire the event...
       notifyDimensionListListener( new DimensionListEvent( this, 10, evt.getLastIndex() ) );

    }
    else {

       // Fire the event...
       notifyDimensionListListener( new DimensionListEvent( this, 9, evt.getFirstIndex() ) );
    }
  }

  /********************************************************************/
  /********************************************************************/

  /**
   * Provides a method run-time configuration of the data structures associated with this control.
   *
   **/

  protected void init() {

    // JList's constructor calls updateUI(), and updateUI() calls init(), before this class's
    // constructor body has set any field. This guard turns that early call into a no-op, so icons,
    // renderer and selection model are built only once the fields hold their values.
    if ( ! m_constructed ) {

       return;
    }

    // Obtain resources...
    if ( getExpandedIcon() == null ) setExpandedIcon( null );
    // Each icon is filled only while it is still null. A later updateUI() therefore keeps the
    // icons already set instead of reloading look-and-feel ones.
    if ( getCollapsedIcon() == null ) setCollapsedIcon( null );
    if ( getOpenedIcon() == null ) setOpenedIcon( null );
    if ( getClosedIcon() == null ) setClosedIcon( null );
    if ( getNodeIcon() == null ) setNodeIcon( null );

    // "Blank" icon object
    try {
       m_blankIcon = (Icon) new ImageIcon( m_du.getImageResource( "images/blank.gif", true ) );
    } catch ( Exception e ) {
       System.out.println( "DimensionList.init() warning: blank.gif icon not loaded" );
    }

    // Cell renderer...
    if ( m_cellRenderer == null ) {

       // Created only when missing. After addNotify() clears the field, a new renderer replaces
       // whatever is installed.
       m_cellRenderer = new DefDimListCellRenderer( this );
       setCellRenderer( m_cellRenderer );
    }

    // List selection model...
    if ( m_selectionModel == null ) {

       // Built once, copying the current selection mode. Later init() calls keep the same
       // selection model and its selection.
       m_selectionModel = new DefaultListSelection();
       m_selectionModel.setSelectionMode( getSelectionMode() );
       setSelectionModel( m_selectionModel );
    }

    // Configure the default cell renderer.
    ListModel model = getModel();

    if ( model != null ) {

       if ( model instanceof DimListDataModel ) {

          DimListDataModel dataModel = (DimListDataModel)model;
          // Only a DimListDataModel can switch the renderer between hierarchical and flat. Other
          // models leave the renderer's last setting.
          m_cellRenderer.setShowHierarchical( dataModel.isHierarchical() );
       }
    }

    Icon ico = null;
    // m_iconWidth is the widest drill icon, widened by the folder and node icons when context
    // icons are visible. The renderer uses it as the floor for its indent unit. For example, 9 px
    // drill icons and 16 px folder icons give 16.
    m_iconWidth = 0;

    // Contained within graphic icons...
    ico = m_expandedIcon;
    if ( ico != null && ico.getIconWidth() > m_iconWidth ) m_iconWidth = ico.getIconWidth();
    ico = m_collapsedIcon;
    if ( ico != null && ico.getIconWidth() > m_iconWidth ) m_iconWidth = ico.getIconWidth();

    // Contained within graphic icons...
    if ( getContextIconVisible() ) {

       ico = m_openedIcon;
       if ( ico != null && ico.getIconWidth() > m_iconWidth ) m_iconWidth = ico.getIconWidth();
       ico = m_closedIcon;
       if ( ico != null && ico.getIconWidth() > m_iconWidth ) m_iconWidth = ico.getIconWidth();
       ico = m_nodeIcon;
       if ( ico != null && ico.getIconWidth() > m_iconWidth ) m_iconWidth = ico.getIconWidth();
    }

    setCellEditor( (DimListCellEditor)null );

  }

  /**
   * Processes focus events occurring on this dimension list with the
   * specified mask parameter to the <code>processFocusEvent</code>
   * method in <code>DragList</code> in order to provide visual focus indications.
   *
   **/

  protected void processFocusEvent( FocusEvent evt ) {

    super.processFocusEvent( evt );

    // Focus changes caused by a mouse event keep the clicked position.
    if ( ! m_blnFromMouseEvent ) {

       // Skipped while a mouse event is being processed, so a click does not trigger the jump to
       // the first selected row.
       if ( evt.getID() == FocusEvent.FOCUS_GAINED ) {

          // Cause input focus and highlight to begin at first selected row...
          FocusUtility.setFocusToFirstSelectedRow( this, evt );
          ensureIndexIsVisible( getLeadSelectionIndex() );                  // Ensure that the first selected index will be visible.
       }
    }
  }

  /**
   * Notify listeners that we have ended a cancelled drag operation.
   * Override to do more in subclasses
   *
   * @param   index  The index where the drag started.
   *
   * @return  boolean to indicate if the cancel was processed.
   *
   **/

  protected boolean dragCancel( long index ) {

    boolean blnDragCancel = false;

    if ( m_debugLevel > 0 ) {
       System.out.println( "DimensionList.dragCancel" );
    }

    // Now fire the event..
    DimensionListEvent eventStart = new DimensionListEvent( this, 13, index, null );

    // Always reports success. The cursor is reset whether or not a drag had started.
    notifyDimensionListListener( eventStart );

    setCursor( Cursor.getDefaultCursor() );
    repaint();                                // FIXME; This is heavy weight.
    blnDragCancel = true;

    // Job complete...
    return blnDragCancel;
  }

  /**
   * Notify listeners that we have ended a single row drag/drop operation.
   * Override to do more in subclasses
   *
   * @param   startIndex  The index where the drag started.
   * @param   dropIndex   The index where the element is dropped.
   *
   * @return  boolean to indicate if the drag operation was successful.
   *
   **/

  protected boolean dragEnd( long startIndex, long dropIndex ) {

    boolean blnDragEnd = false;

    if ( m_debugLevel > 0 ) {
       System.out.println( "DimensionList.dragEnd" );
    }

    // Let's get the data model.
    DimListDataModel model = (DimListDataModel)getModel();

    // The specific element must support a drop operation.
    // Also the drag origin must not be the same as the drop origin...
    if ( model != null && model.isDropTarget( dropIndex, null ) ) {

       // Equal start and drop indices mean no move. A drop on a row the model rejects as a target
       // fires nothing.
       if ( startIndex != dropIndex ) {

          // Now fire the event..
          DimensionListEvent eventStart = new DimensionListEvent( this,
             12, startIndex, dropIndex, null );

          // Consuming event 12 means a listener took over the drop. The model is not changed, and
          // drag-cancel (13) resets the list.
          notifyDimensionListListener( eventStart ); // Fire the event.

          // Was this a succesful sequence?
          if ( eventStart.isConsumed() ) {

             // Nothing special to do here, just make certain that the list resets itself.
             notifyDimensionListListener( new DimensionListEvent( this, 13, 0 ) );
          }
          else {

             // Actually drop the element at the given position.
             model.moveElement( (int)startIndex, (int)dropIndex );

             // The long indices come from locationToIndex or the model size, so the int casts
             // above lose nothing.
             setCursor( Cursor.getDefaultCursor() );
             repaint();                                    // FIXME; This is heavy weight.
             blnDragEnd = true;
          }
        }
     }

     // Done here, man...
     return blnDragEnd;
  }

  /********************************************************************/

/********************************************************************/

  /**
   * Initiate a drag operation.
   * Override to do more in subclasses
   *
   * @param   index  The index of the element to drag.
   *
   * @return  boolean to indicate if the drag operation was successful.
   *
   **/

  protected boolean dragStart( long index ) {

    boolean blnDragStart = false;

    if ( m_debugLevel > 0 ) {
       System.out.println( "DimensionList.dragStart" );
    }

    // Drag-n-drop ability is granted at the control level.
    if ( isDragEnabled() ) {

       // Let's get the data model.
       DimListDataModel model = (DimListDataModel)getModel();

       // If true, the the specific element must support a drag operation.
       if ( model != null && model.isDragable( index ) ) {

          // Now fire the event..
          DimensionListEvent eventStart = new DimensionListEvent( this, 11, index, null );

          // Consuming event 11 refuses the drag. The list then fires 13 so listeners reset, and
          // returns false.
          notifyDimensionListListener( eventStart ); // Fire the event.

          // Was this a succesful sequence?
          if ( eventStart.isConsumed() ) {

             // Nothing special to do here, just make certain that the list resets itself.
             notifyDimensionListListener( new DimensionListEvent( this, 13, 0 ) );
          }
          else {

             // The hand cursor marks an active drag until dragEnd or dragCancel restores the
             // default cursor.
             setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
             repaint();                                    // FIXME; This is heavy weight.
             blnDragStart = true;
          }
        }
     }

     // Done here, man...
     return blnDragStart;
  }

  /********************************************************************/

  /**
   * Dispatches a DimensionListEvent to the registered listeners according to its id,
   * stopping as soon as a listener consumes the event.
   *
   * @param event  The event to dispatch.
   *
   **/

  protected void notifyDimensionListListener( DimensionListEvent event ) {

    if ( m_listeners != null ) {

       Vector listeners = null;

       // Make a copy of the listener array now synchronized.
       if ( m_listeners.size() > 0 ) {

          // The size check runs without the lock. The copy is taken under the same monitor as add
          // and remove, so a listener may add or remove listeners during dispatch without
          // disturbing this loop.
          synchronized( this ) {

             listeners = (Vector)m_listeners.clone();
          }
       }

       if ( listeners != null ) {

          int listcount = listeners.size();
          DimListDataModel model = (DimListDataModel)getModel();

          // Events built without a model get the current one before any listener sees them.
          if ( event.getDataModel() == null ) {

             event.setDataModel( model );
          }

          // Event ids: 0 changed, 1 collapsing, 2 collapsed, 3 expanding, 4 expanded, 5 drilling,
          // 6 drilled, 7 clearing, 8 cleared, 9 selecting, 10 selected, 11 drag start, 12 drag
          // end, 13 drag cancel, 14 prefix icon selecting, 15 prefix icon selected. Unknown ids
          // reach no listener.
          switch ( event.getId() ) {

             case 0:
                // Delivery stops at the first listener that consumes the event. For the events
                // fired before an action (1, 3, 5, 7, 11, 12) the caller treats consumption as a
                // veto and skips its own work.
                for ( int i = 0; i < listcount && ! event.isConsumed(); i++ ) {
                   ((DimensionListListener)listeners.elementAt( i ) ).dimensionChanged( event );
                }
                break;

             case 1:
                for ( int i = 0; i < listcount && ! event.isConsumed(); i++ ) {
                   ((DimensionListListener)listeners.elementAt( i ) ).dimensionCollapsing( event );
                }
                break;

             case 2:
                for ( int i = 0; i < listcount && ! event.isConsumed(); i++ ) {
                   ((DimensionListListener)listeners.elementAt( i ) ).dimensionCollapsed( event );
                }
                break;

             case 3:
                for ( int i = 0; i < listcount && ! event.isConsumed(); i++ ) {
                   ((DimensionListListener)listeners.elementAt( i ) ).dimensionExpanding( event );
                }
                break;

             case 4:
                for ( int i = 0; i < listcount && ! event.isConsumed(); i++ ) {
                   ((DimensionListListener)listeners.elementAt( i ) ).dimensionExpanded( event );
                }
                break;

             case 5:
                for ( int i = 0; i < listcount && ! event.isConsumed(); i++ ) {
                   ((DimensionListListener)listeners.elementAt( i ) ).dimensionDrilling( event );
                }
                break;

             case 6:
                for ( int i = 0; i < listcount && ! event.isConsumed(); i++ ) {
                   ((DimensionListListener)listeners.elementAt( i ) ).dimensionDrilled( event );
                }
                break;

             case 7:
                for ( int i = 0; i < listcount && ! event.isConsumed(); i++ ) {
                   ((DimensionListListener)listeners.elementAt( i ) ).dimensionClearing( event );
                }
                break;

             case 8:
                for ( int i = 0; i < listcount && ! event.isConsumed(); i++ ) {
                   ((DimensionListListener)listeners.elementAt( i ) ).dimensionCleared( event );
                }
                break;

             case 9:
                for ( int i = 0; i < listcount && ! event.isConsumed(); i++ ) {
                   ((DimensionListListener)listeners.elementAt( i ) ).dimensionSelecting( event );
                }
                break;

             case 10:
                for ( int i = 0; i < listcount && ! event.isConsumed(); i++ ) {
                   ((DimensionListListener)listeners.elementAt( i ) ).dimensionSelected( event );
                }
                break;

             case 11:
                for ( int i = 0; i < listcount && ! event.isConsumed(); i++ ) {
                   ((DimensionListListener)listeners.elementAt( i ) ).dimensionDragStart( event );
                }
                break;

             case 12:
                for ( int i = 0; i < listcount && ! event.isConsumed(); i++ ) {
                   ((DimensionListListener)listeners.elementAt( i ) ).dimensionDragEnd( event );
                }
                break;

             case 13:
                for ( int i = 0; i < listcount && ! event.isConsumed(); i++ ) {
                   ((DimensionListListener)listeners.elementAt( i ) ).dimensionDragCancel( event );
                }
                break;

             case 14:
                for ( int i = 0; i < listcount && ! event.isConsumed(); i++ ) {
                   ((DimensionListListener)listeners.elementAt( i ) ).dimensionPrefixIconSelecting( event );
                }
                break;

             case 15:
                for ( int i = 0; i < listcount && ! event.isConsumed(); i++ ) {
                   ((DimensionListListener)listeners.elementAt( i ) ).dimensionPrefixIconSelected( event );
                }
                break;

             default:
                break;
          }
       }
    }
  }

  /********************************************************************/

  /**
   * Handles mouse move events to update the tool tip before the default processing.
   *
   * @param evt  The mouse motion event.
   *
   **/

  protected void processMouseMotionEvent( MouseEvent evt ) {

    // If the event is a move action then call the temporary handler method.
    if ( evt.getID() == MouseEvent.MOUSE_MOVED ) {

       handleMouseMoved( evt );
    }

    // Call the default handler for other mouse events.
    super.processMouseMotionEvent( evt );
  }

  /********************************************************************/

  /**
   * Temporary workaround to trap cursor movement when not engaged in
   * a drag operation.
   *
   **/

  protected void handleMouseMoved( MouseEvent evt ) {

    if ( m_tooltipsEnabled ) { // Service this request only if enabled.

       int index = locationToIndex( evt.getPoint() );
       DimListDataModel model  = (DimListDataModel)getModel();

       if ( model != null ) {

          // Do not process an invalid or an index not represented by the model.
          if ( index < model.size() && index > -1 ) {

             // Get the specific item and set the text as the tooltip.
    DimListDataItem item = (DimListDataItem)(model.elementAt( index ));

             if ( item != null ) {

                setToolTipText( item.getText() );
             }
          }
       }
    }
  }

  /********************************************************************/

  /**
   * Overrides processMouseEvent in the ancestor to provide notification support to
   * list listeners.  This version of the method will notify any listeners that an
   * icon was clicked.
   *
   */

  protected void processMouseEvent( MouseEvent evt ) {

    // True only while this method is on the stack. processFocusEvent therefore sees it just for
    // focus events dispatched during the handlers or the superclass call below.
    m_blnFromMouseEvent = true;      // Flag from mouse event for processFocusEvent
    int id = evt.getID();

    if ( id == MouseEvent.MOUSE_PRESSED ) {

       // These handlers run before super.processMouseEvent, so the drag origin, drop and drill are
       // handled before DragList and the list UI react to the same event.
       handleMousePressed( evt );
    }
    else if ( id == MouseEvent.MOUSE_RELEASED ) {

       handleMouseReleased( evt );
    }
    else if ( id == MouseEvent.MOUSE_CLICKED ) {

       handleMouseClicked( evt );
    }

    super.processMouseEvent( evt );

    m_blnFromMouseEvent = false;      // Reset flag for processFocusEvent
  }

  /********************************************************************/

  protected void handleMousePressed( MouseEvent evt ) {

    // Record the drag-n-drop origin for this dimension list.
    m_dragStartIndex = locationToIndex( evt.getPoint() );
  }

  /********************************************************************/

  protected void handleMouseReleased( MouseEvent evt ) {

    synchronized( this) {

      // The drop runs only when dragging is enabled, the release lies outside the selection and
      // the pointer ended on another row. The row comparison uses the raw index, before the
      // rounding below.
      m_dragEndIndex = locationToIndex( evt.getPoint() );

      // Only allow this if drag-n-drop is permitted for the item under
      // consideration.
    if ( isDraggingEnabled() && ! inSelection( evt ) && m_dragEndIndex != m_dragStartIndex ) {

       // Obtain graphic vertical extents.
       Rectangle recBounds = getCellBounds( (int)m_dragEndIndex, (int)m_dragEndIndex );

         // Find the exact index of the item.  (Uses renderer bounds)
         if ( recBounds != null ) {

            // A release in the lower half of a row drops after it. With 16 px rows, y = 45 gives
            // 45 % 16 = 13 > 8, so index 2 becomes 3, while y = 38 gives 6 and stays 2. The modulo
            // treats rows as equal-height strips starting at y = 0.
            if ( ( evt.getY() % recBounds.height ) > ( recBounds.height / 2 ) ) {

       m_dragEndIndex++;
            }
         }

         // If this is a drag-n-drop target candidate, and the drop location is
         // beyond the last assigned index, then assume drop target is valid.
         if ( m_dragEndIndex == -1 && evt.getY() > 0 && evt.getY() < getSize().getHeight() ) {

            // A release inside the list that lands on no row is treated as a drop after the last
            // row.
            m_dragEndIndex = getModel().getSize();
         }

         // Fire d-n-d event.
         if ( m_dragEndIndex != -1 ) {

       dragEnd( m_dragStartIndex, m_dragEndIndex );
         }
      }
   }
  }

  /********************************************************************/

  protected void handleMouseClicked( MouseEvent evt ) {

    int intClicks = evt.getClickCount();

    Point pntPoint = evt.getPoint();
    int intIndex = locationToIndex( pntPoint );

    DimListDataModel model = (DimListDataModel)getModel();
    // The installed renderer must implement DimListCellRenderer, or this cast throws
    // ClassCastException.
    DimListCellRenderer renderer = (DimListCellRenderer)getCellRenderer();
    // Drill and prefix-icon handling apply only to the primary button. The double-click selection
    // further down applies to any button.
    boolean blnDrillRequest = ( ( evt.getModifiers() & InputEvent.BUTTON1_MASK ) == InputEvent.BUTTON1_MASK );

    // Abort processing if the model or renderer is missing.
    if ( model != null && renderer != null ) {

       DimListDataItem item = (DimListDataItem)model.elementAt( intIndex );

       // An item must be selected to be valid.
       if ( item != null ) {

          if ( blnDrillRequest ) {

       // Check for drill icon hits and double click anywhere = drill action.
       if ( item.getDrillState() != DRILLSTATE_NOT_DRILLABLE ) {

                // blnDrillRequest is reused for the hit test. The drill runs on a hit of the drill
                // icon, or on any double click of a drillable row.
                blnDrillRequest = renderer.isDrillIconHit( item, pntPoint );
                if ( blnDrillRequest || ( intClicks == 2 && ! blnDrillRequest ) ) {
                   doDrill( intIndex );
                }
             }

             // Check for drill prefix icon hit only if it is expected.
             if ( renderer.isPrefixIconHit( item, pntPoint ) ) {

                // Only event 15 fires here. No vetoable event 14 precedes it.
                DimensionListEvent event = new DimensionListEvent( this, 15, intIndex );

                notifyDimensionListListener( event );
             }
          }

          // Check for double click operation: Set selection to the clicked item.
          if ( intClicks == 2 ) {

             setSelectedIndex( intIndex );
          }
       }
    }
  }

  /********************************************************************/

  /**
   * Implements auto-key capability for list items.
   * This implementation will select the first found model element.  A --> Z anywhere in the List.
   * Note that non-visible portions of the list are dealt with here rather than in
   * the ancestor to support or initiate programmatic scrolling support.
   *
   * @param evt Specific event definition for the incoming key action.
   *
   * @see #doKeySearch(int)
   *
   **/

  protected void processKeyEvent( KeyEvent evt ) {

    // Special processing will be required to handle key action within the
    // sub-components of this control.  Let the control use the default handling.
    super.processKeyEvent( evt );

    // The superclass handles the key first, so JList's own key bindings have already acted when
    // the handlers below run.
    int id = evt.getID();

    if ( id == KeyEvent.KEY_PRESSED ) {

       handleKeyPressed( evt );
    }
    else if ( id == KeyEvent.KEY_TYPED ) {

       handleKeyTyped( evt );
    }
  }

  /********************************************************************/

  protected void handleKeyTyped( KeyEvent evt ) {

    // Auto-key search support...
    char keychar = evt.getKeyChar();
    // Only ASCII digits (48-57), letters (65-90, 97-122) and space start a search. Control and
    // Meta combinations are left to shortcuts.
    if ( ! evt.isControlDown() && ! evt.isMetaDown() &&
       ( ( keychar >= 48 && keychar <= 57 ) ||  // Numbers.
       ( keychar >= 97 && keychar <= 122 ) ||   // Lower case a, ..., z.
       ( keychar == ' ' ) ||                    // Spaces.
       ( keychar >= 65 && keychar <= 90 ) ) ) { // Upper case A, ..., Z.

       doKeySearch( keychar );
    }
  }

  /********************************************************************/

  protected void handleKeyPressed( KeyEvent evt ) {

    int keycode = evt.getKeyCode();

    // Cancel the current drag operation is the esc-key is pressed.
    if ( evt.getKeyCode() == KeyEvent.VK_ESCAPE ) {

       // Fires drag-cancel with the last recorded press index, even when no drag is in progress.
       dragCancel( m_dragStartIndex );
    }

    // Manual selection operation: control + space
    else if ( keycode == KeyEvent.VK_SPACE ) {

       if ( evt.isControlDown() ) {

          // getSelectedIndex is the lowest selected index, so Ctrl+Space adds that row to the
          // selection.
          addSelectionInterval( getSelectedIndex(), getSelectedIndex() );
       }
    }

    // Leaf drilling and undrilling operations for left and right arrow keys.
    // Note that the use of left and right arrow keys are reserved for drill and undrill operations.
    // These are only valid if the drill state is either DRILLSTATE_DRILLABLE or DRILLSTATE_IS_DRILLED.
    else if ( keycode == KeyEvent.VK_RIGHT || keycode == KeyEvent.VK_LEFT ) {

       if ( evt.isControlDown() ) {

          if ( keycode == KeyEvent.VK_RIGHT ) {

             // Obtain the current selection/lead index and expand all.
             int i = getSelectedIndex();
             doExpandAll();
             setSelectedIndex( i );
          }

          else if ( keycode == KeyEvent.VK_LEFT ) {

             doCollapseAll();
          }
       }
       else {

          DimListDataModel model = (DimListDataModel)getModel();

          if ( model != null ) {

             int index = getSelectedIndex();
             DimListDataItem item = (DimListDataItem)model.elementAt( index );

             if ( item != null ) {

                // Obtain drill state value.
                int intDrillState = item.getDrillState();

                // Determine if this operation is a drill or undrill operation.
                if ( intDrillState != 0 ) {

                   // Plain Left acts only on a drilled row and plain Right only on a row without
                   // the drilled bit. doDrill then picks the direction itself from the state bits.
                   int intDrilled = ( intDrillState & DRILLSTATE_IS_DRILLED );
                   if ( intDrilled > 0 && keycode == KeyEvent.VK_LEFT ) {

                      doDrill( index );
                   }
                   else if ( intDrilled == 0 && keycode == KeyEvent.VK_RIGHT ) {

                      doDrill( index );
                   }
                }
             }
          }
       }
    }
  }

  /**
   * Performs the default rendering of the various dimension states.
   *
   **/

  static class DefDimListCellRenderer extends JLabel implements DimListCellRenderer, java.io.Serializable {

      /**
       * Stays false until addNotify(). JLabel's constructor calls updateUI(), and so init(),
       * before owner is assigned. Because this flag is false at that point, init() neither reads
       * font metrics nor dereferences owner.
       */
      private transient boolean m_added;              // Renderer is now attached to a comonent.
      /**
       * Rows at level 0 or -1 (root or flat) are not indented. paintEx indents only levels above
       * 0.
       */
      private transient int m_level;                  // -1 is root
      private transient int m_state;                  // 0 = not drillable, 1 = drillable, 2 = drilled
      private transient String m_meta;                // Hierarchy relationship flags.
      private transient boolean m_selected;           // Is this row selected mode?

      private transient Color m_forenorm;                   // Normal select fg color.
      private transient Color m_backnorm;                   // Normal select bg color.
      private transient Color m_background;                 // Target background color.
      private transient Color m_foresel;                    // Row selected fg color.
      private transient Color m_backsel;                    // Row selected bg color.
      private transient Color m_lineColor;

      private int m_ascent;                                 // Height of text.
      private int m_indentUnit;                             // Size of indentation.

      private boolean m_showHierarchical;                   // Show node hierarchical presentation.

      private boolean m_blnContextIconVisible;

      private Border m_noFocusBorder;

      // Transient.  Be very careful with these...
      private transient String m_prefix;
      /**
       * Copy of the list's tab position, refreshed by every getListCellRendererComponent call.
       */
      private transient int m_position;
      private transient int m_padValue;
      private transient Icon m_stepIcon;
      private transient Icon m_prefixIcon;
      private transient int m_prefixIconWidth;
      private transient Icon m_icoOpened;
      private transient Icon m_icoClosed;
      /**
       * One renderer instance paints every row. getListCellRendererComponent rewrites the
       * transient fields for each cell just before it is painted, so they describe only the most
       * recently configured cell. The owner's icon fields are read directly.
       */
      private final DimensionList owner;


      /**
       * Creates the default renderer for the given DimensionList.
       *
       **/

      public DefDimListCellRenderer( DimensionList owner ) {

         this.owner = owner;

         m_added = false;                          // Swing does not fire added yet.
         m_level = -1;                             // Root level.
         m_state = DRILLSTATE_NOT_DRILLABLE;       // Nothing to drill...
         m_meta = "";
         m_selected = false;                       // Default is not selected...

         // Placeholders only. init() at the end of this constructor overwrites all of them with
         // the look-and-feel list colors.
         m_forenorm = Color.black;                 // Normal select fg color.
         m_backnorm = Color.white;                 // Normal select bg color.
         m_background = null;                      // Target background color.
         m_foresel = Color.white;                  // Row selected fg color.
         m_backsel = Color.blue;                   // Row selected bg color.
         m_lineColor = Color.lightGray;            // Line color for the node hierarchical presentation.

         m_ascent = 0;                                // Height of text.
         m_indentUnit = 12;                           // Default indent.

         m_showHierarchical = true;                   // Default is show hierarchical.
         m_blnContextIconVisible = true;
         m_noFocusBorder = null;

         m_prefix = "";
         m_position = 0;
         m_padValue = 0;
         m_stepIcon = null;
         m_prefixIcon = null;
         m_prefixIconWidth = 0;

         m_icoOpened = null;
         m_icoClosed = null;

         // Defaults...
         m_noFocusBorder = new EmptyBorder( 1, 1, 1, 1 );
         setOpaque( true );
         setBorder( m_noFocusBorder );
         // Runs with m_added false, so only the colors are set here.
         init();
      }

      /********************************************************************/

      /**
       * Provide notification that the control has been attached to a parent container.
       *
       **/

      public void addNotify() {

         super.addNotify();
         // From here on, init() also sets the indent unit, the ascent and the owner's fixed cell
         // height.
         m_added = true;  // Set added for post-ancestor functions.
         init();
      }

      /********************************************************************/

      /**
       * Provides a method run-time configuration of the data structures associated with this control.
       *
       **/

      public void updateUI() {

          // Also runs from JLabel's constructor, before owner is set. init() copes with that only
          // because m_added is still false then.
          super.updateUI();
          init();
      }

      /********************************************************************/

      /**
       * Sets the flag indicating that the cell is to be shown as a hierarchical presentation.
       * No indentation is provided for non-hierachical presentation.
       *
       * @param show  True will cause hierarchical presentation, false will cause non-hierarchical
       *              presentation of relevant items.
       *
       * @see #getShowHierarchical()
       *
       **/

      public void setShowHierarchical( boolean show ) {

          m_showHierarchical = show;
      }

      /********************************************************************/

      /**
       * Returns the boolean flag that specifies whether or not a hierarchical presentation is in place.
       *
       * @returns  Returns TRUE if the item is shown hierarchical.
       *
       * @see #setShowHierarchical(boolean)
       *
       **/

      public boolean getShowHierarchical() {

          return m_showHierarchical;
      }

      /********************************************************************/

      /**
       * Reconfigure the table row extent.
       *
       * @param width  Number of pixels that each level of indentation holds.
       *
       * @see #getIndentUnit()
       *
       **/

      public void setIndentUnit( int width ) {

         // Negative widths are ignored, while 0 is accepted.
         if ( width > -1 ) {

             m_indentUnit = width;
             repaint();
         }
      }

      /********************************************************************/

      /**
       * Returns the current number of pixels a each level of indentation holds.
       *
       * @returns  Returns the number of pixels that a level of indentation occupies.
       *
       * @see #setIndentUnit(int)
       *
       **/

      public int getIndentUnit() {

         return m_indentUnit;
      }

      /********************************************************************/

      /**
       * Signifies that the supplied hit coordinates have hit the prefix icon.
       * The required parameters are:
       *
       *    DimListDataItem -- The item under test.
       *    Point -- Tested point where mouse was clicked.
       *
       *
       * @returns  Returns true if the point lies within the prefix icon.
       *
       **/

      public boolean isPrefixIconHit( DimListDataItem item, Point pntPoint ) {

         // The test uses the prefix icon of whichever cell this renderer configured last. The item
         // only needs to be non-null. A hit is x from 0 up to, but not including, the icon width.
         boolean blnHit = false;

         // Search context...
         if ( item != null && m_prefixIcon != null ) {

             // Is the click within the icon hotspot?
             if ( pntPoint.x >= 0 && pntPoint.x < m_prefixIcon.getIconWidth() ) {

                 blnHit = true;
             }
          }

          // Return the result..
          return blnHit;
      }

      /********************************************************************/

      /**
       * Signifies that the supplied hit coordinates have hit a drill icon.  This method
       * allows unified logic to discover the precise location of the drill icon hotspot.
       * The required parameters are:
       *
       *    DimListDataItem -- Used to find the item's level.
       *    Point -- Tested point where mouse was clicked.
       *
       *
       * @returns  Returns true if the point lies within the drill icon hotspot.
       *
       **/

      public boolean isDrillIconHit( DimListDataItem item, Point pntPoint ) {

         boolean blnHit = false;

         // Search context...
         if ( item != null ) {

             int intLevel;
             int intX = 0;

             // Hierarchical variance consuams leading icon space
             // requirements.
             if ( m_showHierarchical ) {

               intLevel = item.getLevel();
               if ( intLevel > -1 ) {

                  // For hierarchical presentation non--negative levels
                  // are indented.
                  intX = m_position + ( intLevel * getIndentUnit() );
               }
            }

            // Nudge the drilling icon if present.
            Icon icon = getIcon();
            // Uses the drill icon currently set on this renderer. With tab position 0, level 2, a
            // 12 px unit and a 9 px icon, intX is 24, and with DRILL_GAP of 5 the hit spans x 19
            // through 37. Flat mode or level -1 starts at 0.
            int intWidth = ( ( icon != null ) ? icon.getIconWidth() : 0 ) + intX;

            // Is the click within the icon hotspot?
            if ( pntPoint.x >= ( intX - DRILL_GAP ) && pntPoint.x < ( intWidth + DRILL_GAP ) ) {

                blnHit = true;
            }
          }

          // Return the result..
          return blnHit;
      }

      /********************************************************************/

      /**
       * Computes the horizontal offset of the item text within the cell.
       *
       **/

      public int getTextXOffset( Object item ) {

         int intResult = 0;

         // Account for the hierarchical graphic presentation.
         // Non-hierarchical...
         if ( m_showHierarchical ) {

             // Hierarchical...
             int intLevel = ((DimListDataItem)item).getLevel();
             if ( intLevel > -1 ) {

                 // Nudge the drilling icon if present.
                 Icon icon = getIcon();
                 // Excludes the tab position and prefix. Level 1 with a 12 px unit, a gap of 4 and
                 // a 9 px icon gives 12 + 16 + 18 + 4 = 50. Level -1 gives just the gap, and flat
                 // mode gives 0.
                 intResult += ( intLevel * getIndentUnit() ) + ( 4 * getIconTextGap() );
                 if ( icon != null ) {

                    intResult += ( 2 * icon.getIconWidth() ) + getIconTextGap();
                 }
             }

             // A non-hierarchical item in a hierarchical presentation is identified
             // by a leading icon gap.
             else {

                 intResult += getIconTextGap();
             }
        }

        // Returns zero for non-hierarchical, or greater than zero for
        // implementations that show a hierarchical graphic presentation.
        return intResult;
      }

      /********************************************************************/

      /**
       * Configures this renderer for the given list cell.
       *
       **/

      public Component getListCellRendererComponent( JList list, Object value,
         int index, boolean isSelected, boolean cellHasFocus ) {

         // Define a local working values for optimal speed.
         int intLevel = -1;
         int intDrillState = 0;
         String strText = "";
         String strMeta = "";
         Icon mstepIcon = null;
         Icon mprefixIcon = null;
         Icon icon = null;
         String strPrefix = "";

         // If this is a table cell to render, objects are obtained from an
         // object array.
         if ( value instanceof String ) {

            // Plain String values render as flat, non-drillable rows at level -1.
            strText = (String)value;
            intLevel = -1;
            intDrillState = DRILLSTATE_NOT_DRILLABLE;  // Nothing to drill...
         }

         // Non-table cell render value.
         else {

            DimListDataItem item = (DimListDataItem)value;
            if ( item != null ) {

               // Define item-specific values.
               strText = item.getText();
               intLevel = item.getLevel();
               intDrillState= item.getDrillState();
               strMeta = item.getMetaInfo();
               strPrefix = item.getPrefix();

               // Present implementation allows for dynamic icon retrieval.
               mstepIcon = item.getDataIcon();
               mprefixIcon = item.getPrefixIcon();

               // Context icon flag...
               m_blnContextIconVisible = item.isContextIconVisible();

               // Item-specific closed and opened icons...
               m_icoOpened = item.getOpenedIcon();
               m_icoClosed = item.getClosedIcon();
            }
         }

         setText( strText );

         String strAccessibleState = "";

         // Obtain graphic presentation.
         if ( m_showHierarchical ) {

            // Cached icons for performance...
            icon = ( intDrillState == DRILLSTATE_IS_DRILLED ) ? owner.m_expandedIcon :
               ( intDrillState == DRILLSTATE_DRILLABLE ) ? owner.m_collapsedIcon : owner.m_blankIcon;

            // Drilled rows show the expanded icon, drillable rows the collapsed icon, and all
            // others the blank icon.
            setIcon( icon );
            m_level = intLevel;

            if ( intDrillState == DRILLSTATE_DRILLABLE )
               strAccessibleState = AccessibleState.COLLAPSED.toDisplayString();
            else if ( intDrillState == DRILLSTATE_IS_DRILLED )
               strAccessibleState = AccessibleState.EXPANDED.toDisplayString();
         }
         else {

            m_level = -1;
         }

         // Prefix, text and drill state are joined with single spaces. The state part is empty in
         // flat mode and for non-drillable rows.
         if ( getAccessibleContext() != null ) {
            getAccessibleContext().setAccessibleName( strPrefix + " " +
                      strText + " " + strAccessibleState );
         }

         // Give the cell renderer a hand...
         m_state = intDrillState;
         m_meta = strMeta;
         m_selected = isSelected;

         m_prefix = strPrefix;
         m_stepIcon = mstepIcon;
         m_prefixIcon = mprefixIcon;

         // Contained within graphic icons...
         if ( mprefixIcon != null ) {
            // With no prefix icon the width keeps its old value. It is read only while
            // m_prefixIcon is non-null.
            m_prefixIconWidth = mprefixIcon.getIconWidth() + getIconTextGap();
         }

         // Set up item-specific values.
         if ( isSelected ) {

            // Only m_background is set, not the label background. drawText fills just the area
            // behind the text with it.
            m_background = m_backsel;
            super.setForeground( m_foresel );
         }
         else {

            m_background = m_backnorm;
            super.setForeground( m_forenorm );
         }

         setEnabled( list.isEnabled() );
         setFont( list.getFont() );
         Border border = null;

         if ( cellHasFocus ) {

            border = UIManager.getBorder( "List.focusCellHighlightBorder" );
         }
         else {

            border = m_noFocusBorder;
         }

         setBorder( border );

         // Do we need to extend the list width?
         if ( list != null && list instanceof DimensionList ) {

            // Each configured cell offers its preferred width to the list. setWidthHeuristic keeps
            // the largest, so the list's fixed width becomes the widest row rendered so far.
            Dimension dimFlik = getPreferredSize();

            // This is an internal control parameter so we need to update it.
            m_position = ((DimensionList)list).getTabPosition();

            // Pad value is used to calculate the optimal height for this object.
            m_padValue = ((DimensionList)list).getCellHeightPadValue();

            // Adjust for longest completely visible cell.
            ((DimensionList)list).setWidthHeuristic( dimFlik.width );
         }

         return this;
      }

      /********************************************************************/

      /**
       * Paints the cell using the custom layout.
       *
       * @param g  Graphics context.
       *
       **/

      public void paint( Graphics g ) {

         // Replaces JComponent.paint, so the label's own text, icon and border painting are
         // skipped. The border affects layout only through its insets.
         paintEx( g, getSize() );
      }

      /********************************************************************/

      /**
       * Renders text with the correct width and background color.
       *
       * @param g  Graphics context obtained from <code>paint(Graphics)</code>.
       * @param strText String to show in context.
       * @param intOrigin  Horizontal origin of the text.
       * @param intWidth   Cell drawing bounds to consider while drawing.
       * @param intHeight  Height of the background fill.
       * @param intAscent  Pre-generated ascent value to consider while drawing.
       **/

      private void drawText( Graphics g, String strText, int intOrigin, int intWidth,
         int intHeight, int intAscent ) {

         // Fill surrounding text image.
         Insets insets = getInsets();

         // Clear the icon area...
         g.setColor( m_background );

         // Make certain that the correct color is showing for the row selection mode.
         Toolkit toolkit = getToolkit();

         // Dynamic font retrieval will be problematic for localization.
         // Allow the control component to interact here as it typically shares the font instance.
         FontMetrics objFontMetrics = toolkit.getFontMetrics( getFont() );
         int inttextWidth = objFontMetrics.stringWidth( strText );
         // Only a strip as wide as the string is filled with m_background.
         g.fillRect( intOrigin, insets.top, inttextWidth, intHeight );

         // Set up the text color and draw the text.
         g.setColor( getForeground() );
         // The y coordinate is the ascent measured in init(), which puts the baseline one ascent
         // below the cell top.
         g.drawString( strText, intOrigin, intAscent );
      }

      /********************************************************************/

      /**
       * Paints the prefix, hierarchy icons and text of the cell.
       *
       * @param g  Graphics context obtained from <code>paint(Graphics)</code>.
       * @param dim  Column dimensions to consider when formatting context.
       **/

      private void paintEx( Graphics g, Dimension dim ) {

         Icon icon = getIcon();
         int intDrawnWidth = 0;
         int intDrawnHeight = 0;
         int intDrawingX = 0;
         int intDrawingY = 0;

         // Define the drawing extent.
         Insets insets = getInsets();
         int intResult = 0;           // All bits are currently off...
         int intX = insets.left;

         // Order is prefix icon, then prefix text, then the text origin is raised to the tab stop.
         // With a left inset of 1, a 16 px icon plus a 4 px gap and 10 px of prefix text, intX is
         // 31 and is raised to 41 for a tab position of 40.
         if ( m_prefix != null ) {

            // Process the prefix icon...
            if ( m_prefixIcon != null ) {

               // The prefix icon is painted at y 0, not centered.
               m_prefixIcon.paintIcon( this, g, intX, 0 );
               intX += m_prefixIconWidth;
            }

            // Process the prefix text...
            if ( ! m_prefix.equals( "" ) ) {

               drawText( g, m_prefix, intX, m_position - intX,
                  dim.height - insets.bottom - insets.top, m_ascent );

               // Adjust drawing origin...
               FontMetrics fm = getToolkit().getFontMetrics( getFont() );
               intX += fm.stringWidth( m_prefix );
            }

            // Advance the text origin...
            intX = Math.max( intX, insets.left + m_position );
         }

         // Hierarchical variance consuams leading icon space requirements.
         if ( m_showHierarchical && icon != null ) {

            // Save the icon width.
            intDrawnWidth = icon.getIconWidth();
            intDrawnHeight = icon.getIconHeight();
         }

         // Hierarchical stuff is not confined to horizontal dimensions.
         int intIndent = getIndentUnit();

         // For hierarchical presentation, non-negative level values are indented.
         if ( m_level > 0 ) {

            // With a 12 px unit, level 3 moves the origin 36 px.
            intX += ( m_level * intIndent );
         }

         // For hierarchical presentation, the drill state values are consulted to determine
         // precise icon presentation.
         if ( m_showHierarchical ) {

            // This is the drill state or node icon.
            if ( owner.isIconVisible() ) {

               // Rare: this would be a programmatic error...
               if ( icon != null ) {

                  // Adjust origin to center the leaf in the indent unit.
                  intDrawingY = ( dim.height - intDrawnHeight ) / 2;
                  // Centers the drill icon in the indent unit. A 9 px icon in a 12 px unit goes at
                  // x + 1, and a 16 px icon goes at x + 2.
                  intDrawingX = ( intDrawnWidth > intIndent ) ? ( ( ( intDrawnWidth - intIndent ) / 2 ) + intX ) :
                     ( intX + ( ( intIndent - intDrawnWidth ) / 2 ) );

                  // If this item has more information regarding its state, then leaf icons
                  // may vary from non-drillable item icons.  This allows an alignment of
                  // non-drillable items to fall on the opened and closed icons.
                  if ( m_level > 1 || m_state != DRILLSTATE_NOT_DRILLABLE ) {

                     icon.paintIcon( this, g, intDrawingX, intDrawingY );
                  }
               }

               // Advance the text origin...
               if ( m_level > 1 || m_state != DRILLSTATE_NOT_DRILLABLE ) {

                  // Must use the same condition as the icon painting above, or the text would
                  // shift against the icon column. Non-drillable rows at level 1 or below get
                  // neither the icon nor its slot.
                  intX += intIndent;
               }

               // Nudge the text origin, based upon the drill depth.
               intResult |= 1;
            }

            // END: IS_VISIBLE or icon
            if ( owner.isContextIconVisible() && m_blnContextIconVisible ) {

               // Revise the icon to be shown.
               if ( m_stepIcon != null ) {

                  // The item's own data icon wins, then the item's opened or closed icon, then the
                  // list default. One indent unit is reserved whether or not anything is drawn.
                  m_stepIcon.paintIcon( this, g, intX, 0 );
               }
               else if ( m_state == DRILLSTATE_DRILLABLE ) {

                  if ( m_icoClosed != null ) {

                     m_icoClosed.paintIcon( this, g, intX, 0 );
                  }
                  else if ( owner.m_closedIcon != null ) {

                     owner.m_closedIcon.paintIcon( this, g, intX, 0 );
                  }
               }
               else if ( m_state == DRILLSTATE_IS_DRILLED ) {

                  if ( m_icoOpened != null ) {

                     m_icoOpened.paintIcon( this, g, intX, 0 );
                  }
                  else if ( owner.m_openedIcon != null ) {

                     owner.m_openedIcon.paintIcon( this, g, intX, 0 );
                  }
               }
               else if ( m_state == DRILLSTATE_NOT_DRILLABLE ) {

                  if ( owner.m_nodeIcon != null ) {

                     owner.m_nodeIcon.paintIcon( this, g, intX, 0 );
                  }
               }

               // Nudge the text origin.
               intX += intIndent;
               intResult |= 1;
            }

            // Nudge the text origin, based upon the drill depth.
            if ( ( intResult & 1 ) > 0 ) {

               // The icon-text gap is added once, however many of the two icon columns were
               // reserved.
               intX += getIconTextGap();
            }
         }

         // Render the text and highlight...
         drawText( g, getText(), intX, dim.width - m_position - insets.right,
            dim.height - insets.bottom, m_ascent );
      }

      /********************************************************************/

      /**
       * Obtains the preferred size for the component being rendered.
       *
       * @returns   Returns the preferred display size of the control.
       **/

      public Dimension getPreferredSize() {

         int intWidth = 0;
         int intHeight = 0;

         // Define the drawing extent.
         Insets insets = getInsets();
         int intResult = 0;           // All bits are currently off...
         // Follows paintEx's horizontal steps, so the width reported to setWidthHeuristic covers
         // prefix, tab stop, indentation, icon columns and text. The height is the label's own.
         int intX = insets.left;

         if ( m_prefix != null ) {

            // Process the prefix icon...
            if ( m_prefixIcon != null ) {

               intX += m_prefixIconWidth;
            }

            // Process the prefix text...
            if ( ! m_prefix.equals( "" ) ) {

               // Adjust drawing origin...
               Toolkit toolkit = getToolkit();
               FontMetrics fm = toolkit.getFontMetrics( getFont() );
               intX += fm.stringWidth( m_prefix );
            }

            // Advance the text origin...
            intX = Math.max( intX, insets.left + m_position );
         }

         // Hierarchical stuff is not confined to horizontal dimensions.
         int intIndent = getIndentUnit();

         // For hierarchical presentation, non-negative level values are indented.
         if ( m_level > 0 ) {

            intX += ( m_level * intIndent );
         }

         // For hierarchical presentation, the drill state values are consulted to determine
         // precise icon presentation.
         if ( m_showHierarchical ) {

            // This is the drill state or node icon.
            if ( owner.isIconVisible() ) {

               // Advance the text origin...
               if ( m_level != 1 || m_state != DRILLSTATE_NOT_DRILLABLE ) {

                  // Nudge the text origin, based upon the drill depth.
                  intX += intIndent;
               }

               // Nudge the text origin, based upon the drill depth.
               intResult |= 1;
            }

            // END: IS_VISIBLE or icon
            if ( owner.isContextIconVisible() && m_blnContextIconVisible ) {

               // Nudge the text origin.
               intX += intIndent;
               intResult |= 1;
            }

            // Nudge the text origin, based upon the drill depth.
            if ( ( intResult & 1 ) > 0 ) {

               intX += getIconTextGap();
            }
         }

         // Add the text width...
         Toolkit toolkit = getToolkit();
         FontMetrics fm = toolkit.getFontMetrics( getFont() );
         intX += fm.stringWidth( getText() );

         // Adjust the dimensions for desired size.
         return new Dimension( intX, (int)super.getPreferredSize().getHeight() );
      }

      /********************************************************************/

      /**
       * Renders the hierarchical relationships for this cell renderer.
       *
       **/

      private void drawHierarchyRelationships( Graphics g, int intIndentUnit, int intX, int intHeight ) {

         // These lines must match the cells height extents to potentially provide
         // a contiguous presentation.
         if ( m_meta != null ) {

            int intReps = m_meta.length();

            if ( intReps > 0 ) {

                // Nudge the x origin.
                intX += ( ( intReps + 1 ) * intIndentUnit ) - ( intIndentUnit / 2 );

                // Account for integer division.
                int intHeightMid = intHeight / 2;
                int intIndentHalf = intIndentUnit / 2;

                g.setColor( m_lineColor );

                for ( int i = 0; i < intReps; i++ ) {

                    char chrFlag = m_meta.charAt( i );

                    // Draw a horizontal marker at the bottom of the vertical line.
                    if ( i == 0 ) {

                        if ( chrFlag == '0' ) {

                            g.drawLine( intX, 0, intX, intHeight );

                            // Draw a horizontal marker at the bottom of the vertical line.
                            g.drawLine( intX, intHeightMid, intX + intIndentHalf, intHeightMid );
                        }

                        // Terminate at the middle element.
                        else {

                            g.drawLine( intX, 0, intX, intHeightMid );

                            // Draw a horizontal marker at the bottom of the vertical line.
                            g.drawLine( intX, intHeightMid, intX + intIndentHalf, intHeightMid );
                        }
                    }

                    // A '0' flag draws a full vertical line at this level.
                    else if ( chrFlag == '0' ) {

                        g.drawLine( intX, 0, intX, intHeight );
                    }

                    // Back up...
                    intX -= intIndentUnit;
                }
             }
         }
      }

      /********************************************************************/

      /**
       * Configure this renderer to support default usage.  Three basic cell states are supported:
       *
       *    selected-focused
       *    selected-unfocused
       *    deselected-unfocused
       *
       **/

      private void init() {

         // Resource retrieval for graphic support and component attributes that may
         // have changed because of the {@link #updateUI()} method in the ancestor:
         Font objFont = getFont();
         // Without a font, nothing metric-based changes, but the colors below are still refreshed.
         if ( objFont != null ) {

            FontMetrics objMetrics = getFontMetrics( objFont );
            if ( objMetrics != null ) {

                // The developer is allowed to choose to set the font prior
                // to the peer availability.
                if ( m_added ) {

                   // Indent the list if possible.
                   int intIndent = objMetrics.stringWidth( "X" );

                   // The indent unit is the width of "X" in the font, raised to the owner's widest
                   // icon. An 8 px "X" with 16 px icons gives 16.
                   if ( intIndent < owner.m_iconWidth ) {

                      intIndent = owner.m_iconWidth;
                   }
                   // The fixed cell height becomes font height plus pad, for example 15 + 2 = 17.
                   // m_padValue is 0 until a cell has been configured.
                   setIndentUnit( intIndent );

                   // Alter the height of the current cell style.
                   m_ascent = objMetrics.getAscent();

                   // Alter the height of the list box to reflect the
                   // new renderer/font height.
                   owner.setFixedCellHeight( objMetrics.getHeight() + m_padValue );
                }
             }
          }

          // Determine the plaf colors:
          m_forenorm = UIManager.getColor ("List.foreground");
          m_backnorm = UIManager.getColor ("List.background");
          m_foresel = UIManager.getColor ("List.selectionForeground");
          m_backsel = UIManager.getColor("List.selectionBackground");
          m_lineColor = Color.lightGray;
      }
  }
}
