package oracle.dss.graph;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.dss.dataView.BaseTitle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerAdapter;
import oracle.dss.dataView.DataviewPagingComponent;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.ViewComponent;
import oracle.dss.util.DataException;

import tdg.KeyState;
import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.TDGMouseState;
import tdg.TDGNotEnoughData;
import tdg.draw.IdentObj;
import tdg.event.TDGError;
import tdg.event.TDGErrorListener;
import tdg.event.TDGEvent;
import tdg.event.TDGListener;

/**
 * The GraphControllerAdapter is the controller class that handles GUI
 * input and correlates it  to the graph  model. It determines which
 * action(s) to take based on the type of event and where on the graph
 * the event occurred.
 * <p>
 * @see ControllerAdapter
 * @see oracle.dss.graph.Graph
 */
public class GraphControllerAdapter
  extends ControllerAdapter
  implements GraphController, TDGListener, PropertyChangeListener, TDGErrorListener
{
  // Protected Fields that need to be accessed by derived ControllerAdapters
  protected Graph m_graph = null;
  protected GraphModel m_model = null;
  protected PFJ m_pfj = null;
  // 64 means no component is selected
  protected int m_selectedComponentHandle = 64;
  /**
   * This is the ID of the component last under the mouse, updated only on mouse move.
   * setGraphCursor compares it with m_selectedComponentHandle.
   */
  protected int m_currentComponentHandle;
  protected boolean m_isCursorOnResizeHandle;
  /**
   * This is the resize handle code delivered by perspective event 3976. _resizeHandle maps 4
   * through 11 to directional cursors.
   */
  protected int          m_resizeCursorValue;
  protected ComponentHandle m_selectedObject = null;
  /**
   * This is true only while setSelectedObject runs, so propertyChange ignores the paging events
   * that selection itself causes.
   */
  private boolean       _m_selectingPageItem = false;
  /**
   * This reflects only the most recent key press. Pressing any other key, or releasing any key,
   * clears it. _mouseClicked reads it to choose the drill mode.
   */
  private boolean       m_shiftKey = false;

  /**
   * GraphControllerAdapter must have a handle to a graph object and  its model
   * in order for the controller to be able to determine actions based on
   * the object that was  clicked, the state of the graph and the actions
   * on the model that are to be taken
   *
   * @param g A reference to a graph object
   * @param model  The model associated with the graph obj
   */
  public GraphControllerAdapter( Graph g, GraphModel model )
  {
    super(g);

    // save mappings
    m_graph = g;
    m_model = model;
    // Every listener registered below must be removed in cleanUp, which mirrors this list.
    m_pfj = m_graph.getPFJ();
    		 
		((PerspectiveBase)m_pfj).addPerspectiveListener( this );
		((PerspectiveBase)m_pfj).addErrorListener(this);
    // initialize variables
    m_isCursorOnResizeHandle = false;
    
    ((Component)m_pfj).addFocusListener(this);
    // listen to input and focus events of the paging control as well
    m_graph.getPagingControl().addKeyListener(this);
    // Input from the paging control goes through the same handlers as input from the graph itself.
    m_graph.getPagingControl().addMouseListener(this);
    m_graph.getPagingControl().addMouseMotionListener(this);
    m_graph.getPagingControl().addFocusListener(this);

    ((GraphPagingControl)m_graph.getPagingControl()).addPagingPropertyListener( this);
  
    
  }

  /**
   *
   * This method is called when the user presses down a mouse button
   * over a non-data component. Axis titles are selected; the event is
   * then passed on to the view listeners.
   *
   * @param me the mousedown event
   */

  public void mousePressed( MouseEvent me )
  {
    mouseEvent = me;
    
    int id;
    ComponentHandle handle = getNonDataComponent( (ViewComponent)me.getSource() );
    
    // The handle is dereferenced at once, so getNonDataComponent must return a handle for any
    // source routed here.
    id = handle.getID();
    
    // a non-data component was the source of the event, so
    // select it (6, 7, 8: axis titles)
    if (id == 6 || id == 7 || id == 8){
      setSelectedObject(handle);
    }
    processViewMouseEvent(me, handle);
   } // mousePressed

  /**
   * Determine if the component that this handle refers to is movable (or if a subcomponent, then its parent is movable).
   *
   *@param componentHandle 
   *
   */
   private boolean _isMovableSubcomponent( int componentHandle )
   {
     boolean         bIsParentMovable = false;
     // These IDs must match the ones _updatePlacementFlags handles, since dragging only
     // repositions what is reported as movable here.
     switch (componentHandle)
     {
        case 16: // legend area
        case 0:  // title
        case 1:  // subtitle
        case 2:  // footnote
        case 27:
        case 29:
          bIsParentMovable = true; break;
      default:
        break;
     }
     return bIsParentMovable;
   }


  /**
   *
   * This method is called when a mouse moves inside the bounds of the
   * graph window. It updates the cursor and alerts any listeners of
   * the new mouse position so that appropriate messages can be sent.
   *
   * @param event The event to be processed.
   */
  private void _mouseMoved( TDGEvent event )
  {
    TDGMouseState mouseState = (TDGMouseState)event.getDataObject();
    ComponentHandle handle = m_graph.getGraphComponentHandle( mouseState );
    // This is the only place the current component is tracked. The cursor logic depends on it
    // being refreshed before setGraphCursor.
    m_currentComponentHandle = handle.getID();
    setGraphCursor( m_currentComponentHandle );
    mouseEvent = mouseState.getMouseEvent();
    processViewMouseMotionEvent( mouseState.getMouseEvent(), handle );
  } // _mouseMoved

  /**
   * This method is called when a mouse button is pressed.
   * It does nothing except to alert any listeners of
   * the new mouse position so that appropriate messages can be sent.
   *
   * @param event The event to be processed.
   */
  private void _mousePressed( TDGEvent event )
  {
    TDGMouseState mouseState = (TDGMouseState)event.getDataObject();
    ComponentHandle handle = m_graph.getGraphComponentHandle( mouseState );
    mouseEvent = mouseState.getMouseEvent();
    processViewMouseEvent( mouseState.getMouseEvent(), handle );
  } // _mousePressed


  /**
   *
   * This method is called when the mouse pointer is dragged (pressed and
   * held over the graph window).
   *
   * @param event the intermediate mouse motion event
   *
   * @see #setCursorType
   */
  private void _mouseDragged( TDGEvent event )
  {
    TDGMouseState mouseState = (TDGMouseState)event.getDataObject();
    ComponentHandle handle = m_graph.getGraphComponentHandle( mouseState );
    // Before the drag is forwarded, the selected object's default placement or automatic frame
    // size flag is cleared, so its new position is kept.
    _updatePlacementFlags();
    mouseEvent = mouseState.getMouseEvent();
    processViewMouseMotionEvent( mouseState.getMouseEvent(), handle );
  } // _mouseDragged

  /**
   *
   * This method is called when the mouse button has been pressed
   * and released on the graph. A double click drills on the clicked
   * component when drilling is enabled; holding shift selects drill
   * mode 2 instead of 1.
   *
   * @param event the mouse click event
   */
  private void _mouseClicked( TDGEvent event )
  {
    TDGMouseState mouseState = (TDGMouseState)event.getDataObject();
    ComponentHandle handle = m_graph.getGraphComponentHandle( mouseState );
    mouseEvent = mouseState.getMouseEvent();
    processViewMouseEvent( mouseState.getMouseEvent(), handle );
    // Drilling needs a double click with drilling enabled. A null result means there is nothing to
    // drill for this handle. Otherwise the first three entries are used.
    if (mouseState.getMouseEvent().getClickCount() == 2 && m_model.isDrillingEnabled()) {
      int[] drillParams = m_graph.getDrillParameters( handle );
      if (drillParams == null)
        return;
      int drillMode = 0;
      try {
        if (m_shiftKey)
          drillMode = 2;
        else
          drillMode = 1;
        // canDrill is checked before the gesture is reported. A DataException from either call is
        // passed to the error handler and not rethrown.
        if( m_model.getControllerActions().canDrill( m_graph, drillParams[0], drillParams[1], drillParams[2], drillMode ) )
          m_model.getControllerActions().drillGestureHappened( m_graph, drillParams[0], drillParams[1], drillParams[2], drillMode );
      }
      catch( DataException de ) {
        m_graph.getErrorHandler().error( de, getClass().getName(), "_mouseClicked" );
      }
    }
  } // _mouseClicked

  /**
   * This method is called when the panel notices the mouse button has been released.
   *
   * @param event The event to be processed.
   */
  private void _mouseReleased( TDGEvent event )
  {
    TDGMouseState mouseState = (TDGMouseState)event.getDataObject();
    ComponentHandle handle = m_graph.getGraphComponentHandle( mouseState );
    mouseEvent = mouseState.getMouseEvent();
    processViewMouseEvent( mouseState.getMouseEvent(), handle );
  } // _mouseReleased

  /**
   * This method is called when the panel notices the mouse has entered.
   *
   * @param event The event to be processed.
   */
  private void _mouseEntered( TDGEvent event )
  {
    TDGMouseState mouseState = (TDGMouseState)event.getDataObject();
    ComponentHandle handle = m_graph.getGraphComponentHandle( mouseState );
    mouseEvent = mouseState.getMouseEvent();
    processViewMouseEvent( mouseState.getMouseEvent(), handle );
  } // _mouseEntered

  /**
   * This method is called when the panel notices the mouse has exited.
   *
   * @param event The event to be processed.
   */
  private void _mouseExited( TDGEvent event )
  {
    TDGMouseState mouseState = (TDGMouseState)event.getDataObject();
    ComponentHandle handle = m_graph.getGraphComponentHandle( mouseState );
    mouseEvent = mouseState.getMouseEvent();
    processViewMouseEvent( mouseState.getMouseEvent(), handle );
  } // _mouseExited

  /**
   * This method signals that the user has typed a key in the graph.
   *
   * @param event The key event to be processed.
   */
  private void _keyTyped( TDGEvent event )
  {
    processViewKeyEvent( ((KeyState)event.getDataObject()).getKeyEvent(), null );
  } // _keyTyped

  /**
   * This method signals that the user is pressing a key in the graph.
   *
   * @param event The key event to be processed.
   */
  private void _keyPressed( TDGEvent event )
  {
    KeyState keyState = (KeyState)event.getDataObject();
    // Pressing shift together with another key ends with the flag false, because the later press
    // overwrites it.
    if(keyState.getKeyEvent().getKeyCode() == KeyEvent.VK_SHIFT )
      m_shiftKey = true;
    else
      m_shiftKey = false;
    processViewKeyEvent( keyState.getKeyEvent(), null );
  } // _keyPressed

  /**
   * This method signals that the user has released a key in the graph.
   *
   * @param event The key event to be processed.
   */
  private void _keyReleased( TDGEvent event )
  {
    KeyState keyState = (KeyState)event.getDataObject();
    m_shiftKey = false;
    processViewKeyEvent( keyState.getKeyEvent(), null );
  } // _keyReleased

   /*
   * Called when a selection has been set
   */
  private void _afterSelect( TDGEvent event )
  {
    // The selection has changed,
    // reset the internal selected event
    setSelectedObject( null);
    event.getDataObject();
    ComponentHandle handle = m_graph.getSelectedObject();
    if (handle == null){
      m_selectedComponentHandle = 64; // nothing selected
    }
    else{
      m_selectedComponentHandle = handle.getID();
    }
    // Set the cursor based on the new selection status
    if (m_currentComponentHandle == m_selectedComponentHandle)
      setGraphCursor( m_selectedComponentHandle );
    // The handle may be null here, which reports that nothing is selected.
    fireComponentSelected(m_graph, handle);
  } // _afterSelect

  private void _updatePlacementFlags()
  {
    int selectedID = -1;
    ComponentHandle selectedComponentHandle = m_graph.getSelectedObject();
    if(selectedComponentHandle != null)
     selectedID = selectedComponentHandle.getID();
    
    // 27 and 29 clear automatic frame sizing. The other movable IDs clear their own default
    // rectangle. The instanceof checks skip title objects of other types.
    if( selectedID == 29 || selectedID == 27 )
      m_graph.setFrameSizeAutomatic(false);
    else
    {
      // legend area
      if (selectedID == 16)
        m_graph.getLegendArea().setRectDefault(false);
      // graph title
      else if(selectedID == 0)
      {
        if(m_graph.getTitle() instanceof GraphTitle)
        {
          ((GraphTitle)m_graph.getTitle()).setRectDefault(false);
        }
      }
      // graph subtitle
      else if(selectedID == 1)
      {
        if(m_graph.getSubtitle() instanceof GraphSubtitle)
        {
          ((GraphSubtitle)m_graph.getSubtitle()).setRectDefault(false);
        }
      }
      // graph footnote
      else if(selectedID == 2)
      {
        if(m_graph.getFootnote() instanceof GraphFootnote)
        {
          ((GraphFootnote)m_graph.getFootnote()).setRectDefault(false);
        }
      }
    }
  }

  private void _resizeHandle()
  {
    m_isCursorOnResizeHandle = true;

    // Codes outside 4 to 11 mean the mouse is not on a resize handle, so the flag is cleared.
    switch( m_resizeCursorValue )
    {
      case( 4 ):    ((Component)m_pfj).setCursor(m_swResizeCursor); break;
      case( 5 ):    ((Component)m_pfj).setCursor(m_seResizeCursor); break;
      case( 6 ):    ((Component)m_pfj).setCursor(m_nwResizeCursor); break;
      case( 7 ):    ((Component)m_pfj).setCursor(m_neResizeCursor); break;
      case( 8 ):    ((Component)m_pfj).setCursor(m_nResizeCursor);  break;
      case( 9 ):    ((Component)m_pfj).setCursor(m_sResizeCursor);  break;
      case( 10 ):   ((Component)m_pfj).setCursor(m_wResizeCursor);  break;
      case( 11 ):   ((Component)m_pfj).setCursor(m_eResizeCursor);  break;
      default: m_isCursorOnResizeHandle = false; break;
    }
  }

  /*
   * Called when not enough data to draw visual elements
   */
  private void _notEnoughData( TDGEvent event )
  {
    TDGNotEnoughData notEnoughData = (TDGNotEnoughData)event.getDataObject();

    // The codes are 3 for too few rows and columns, 2 for rows, and 1 for columns. If both flags
    // report enough data, -1 is logged and still sent on.
    int insufficientDataCondition = -1;
    if( !notEnoughData.bEnoughRowsOfData && !notEnoughData.bEnoughColsOfData )
    {
      // neither enough rows nor columns
      insufficientDataCondition = 3;
    }
    else if( !notEnoughData.bEnoughRowsOfData )
    {
      // not enough rows
      insufficientDataCondition = 2;
    }
    else if( !notEnoughData.bEnoughColsOfData )
    {
      // not enough columns
      insufficientDataCondition = 1;
    }
    else
    {
      m_graph.getErrorHandler().log( "unknown insufficient data condition", getClass().getName(), "_notEnoughData(TDGEvent event)" );
    }

    NotEnoughData ned = new NotEnoughData();
    ned.insufficientDataCondition = insufficientDataCondition;
    ned.actualColumnCount = notEnoughData.nNumActualColsOfData;
    ned.requiredColumnCount = notEnoughData.nNumNeededColsOfData;
    ned.actualRowCount = notEnoughData.nNumActualRowsOfData;
    ned.requiredRowCount = notEnoughData.nNumNeededRowsOfData;

    m_graph.notEnoughData( ned );
  }

  /**
   * Sets the selected object of the graph explicitly as
   * if the user had selected the object.
   *
   * @param handle The ComponentHandle representing the
   * object that should appear to be selected in the graph
   *
   **/
  public void setSelectedObject(ComponentHandle handle)
  {
    m_selectedObject = handle;
    // The flag is set before any page item or paging selection changes, so propertyChange does not
    // re-enter selection for events raised below.
    _m_selectingPageItem = true;
    // All titles are deselected first, so at most one title stays selected.
    changeTitleSelectedState(false);
    if(m_selectedObject != null && m_selectedObject.getComponent() instanceof BaseTitle)
    {
      ((BaseTitle)m_selectedObject.getComponent()).setSelected(true);
      ((Perspective)m_pfj).setSelection((IdentObj)null);
      fireComponentSelected(m_graph, m_selectedObject);
    }
    else if( m_selectedObject instanceof PageItemComponentHandle ) {
      PageItemComponentHandle pich = (PageItemComponentHandle)m_selectedObject;
      DataviewUtils.selectPageItem( m_graph, pich.getPageItem() );
      ((Perspective)m_pfj).setSelection((IdentObj)null);
      fireComponentSelected(m_graph, m_selectedObject);
    }
    else
    {
      // With nothing selectable, both the selected ID and the paging control's selection are
      // reset.
      m_selectedComponentHandle = 64;
      if (m_graph.getPagingControl().getPagingComponent() != null)
        m_graph.getPagingControl().getPagingComponent().setSelectedItem(null);
    }

    _m_selectingPageItem = false;
  }

  public ComponentHandle getSelectedObject()
  {
    return m_selectedObject;
  }

  /**
   * Set the component to a different cursor type.
   *
   *@param c       New cursor
   *@param type    Type of cursor that we are replacing.
   */
  public void setCursorType( Cursor c, int type )
  {
    // The visible cursor is swapped at once only if it is the cursor currently registered for this
    // type. Otherwise the new cursor appears on the next update.
    Cursor oldCursor = ((Component)m_pfj).getCursor();
    if( oldCursor != null )
      if( oldCursor.equals( ((ControllerAdapter)this).getCursorType(type) ) )
        ((Component)m_pfj).setCursor( c );
    // valid cursor types are 0 through 16
    if(( type >= 0 ) && ( type <= 16 ))
      super.setCursorType( c, type );
    else
      m_graph.getErrorHandler().log( "invalid cursor type", getClass().getName(), "setCursorType(Cursor c, int type)" );
  }

  /**
   * Set the cursor forced into the wait state
   *
   *@param isForced    forced or not force
   */
  public void setWaitCursorForced( boolean isForced )
  {
    // The cursor is re-evaluated for the component under the mouse so the forced state takes
    // effect without waiting for a move.
    super.setWaitCursorForced( isForced);

    // now update the cursor for the current component
    setGraphCursor( m_currentComponentHandle );
  }

  /**
   * This method will be called if a PropertyChangeEvent is fired from the paging control.
   * <p>
   *
   * @param pce  an event fired from the paging control
   */
  public void propertyChange( PropertyChangeEvent pce )
  {
    // Ignore changes caused while this class itself selects a page item.
    if(!_m_selectingPageItem)
    {
      // Only selectedIndex changes from a DataviewPagingComponent turn into a graph selection.
      if( (pce.getSource() instanceof DataviewPagingComponent) && (pce.getPropertyName() == "selectedIndex") )
      {
        DataviewPagingComponent pc = (DataviewPagingComponent)pce.getSource();
        int itemIndex = pc.getIndex( pc.getSelectedItem() );
        // itemIndex will be -1 when setting the selected item for the dataview
        if( itemIndex != -1 ) {
          ComponentHandle selectedComponent = new PageItemComponentHandle( 4, "PageItem", pc, itemIndex );
          // select the dataview paging component
          m_graph.selectObject( selectedComponent );
        }
      }
    }
  }

  /**
   * This method sets the correct cursor type based  on the type of
   * GUI component the cursor is passing over. If the wait cursor is
   * forced, the wait cursor will be displayed
   *
   * @param currentComponent the type of GUI component
   */
  public void setGraphCursor( int currentComponent )
  {
    // if we're forcing the wait cursor
    if (m_isWaitCursor == true)
    {
      // A forced wait cursor overrides every other cursor choice.
      if(!((Component)m_pfj).getCursor().equals( m_waitCursor) )
        ((Component)m_pfj).setCursor( m_waitCursor );

      return;
    }

    // 1 means the graph is writeable with the mouse
    if( m_graph.getMouseActions() != 1 )
    {
      if( ((Component)m_pfj).getCursor() == null || !((Component)m_pfj).getCursor().equals( m_defaultCursor ) )
          ((Component)m_pfj).setCursor( m_defaultCursor );

      return;
    }

    // if we are over the selected object
    if( currentComponent == m_selectedComponentHandle )
    {
      // If we are on a "movable" component or movable  sub component then we
      // should display a move cursor, but only if mouse moving is enabled.
      if(_isMovableSubcomponent(currentComponent))
      {
        if( m_graph.isMouseMovingEnabled())
        {
          // A resize handle takes precedence over the move cursor.
          if( m_isCursorOnResizeHandle )
          {
             _resizeHandle();
             return;
          }
          // Check if different type than current type.
          if(!((Component)m_pfj).getCursor().equals( m_moveCursor) )
          ((Component)m_pfj).setCursor( m_moveCursor );
        }
      }
      // otherwise we are pointing at a non-movable component
      // in which case we should display the default cursor
      else
      {
        if (!((Component)m_pfj).getCursor().equals( m_defaultCursor ))
          ((Component)m_pfj).setCursor( m_defaultCursor );
      }
    }
    // the currently selected and the current components are not the same
    // but we are over a resizable area
    else  if( m_isCursorOnResizeHandle )
    {
       _resizeHandle();
       return;
    }
    // otherwise we are totally off the selected object so
    // display the default
    else
      ((Component)m_pfj).setCursor( m_defaultCursor );

    // Every path that does not show a resize cursor ends here and clears the flag, so a stale
    // resize state is not reused on the next move.
    m_isCursorOnResizeHandle = false;
  }


  public void errorEvent( TDGError e )
  {
    // Only error 3978 is handled. All other perspective errors are ignored.
    switch( e.getID() )
    {
      case( 3978 ): // no texture image
        m_graph.getErrorHandler().log( "No Image has been specified as the texture.", this.getClass().getName(), "errorEvent(tdg.event.TDGError event)" );
        break;
      default:
        break;
    }
  }

  /**
   * This method will be called if a PerspectiveEvent is fired from the perspective.
   * It dispatches input events and reports inappropriate data.
   * <p>
   *
   * @param event  an event fired from the perspective
   */
	public void perspectiveEvent( TDGEvent event )
	{
    // determine the event source from the event
		Object	          source      = event.getSource();
    int             eventID     = event.getID();
    String          dataConstraintWording = null;
    // Bits are 1 for zero, 2 for negative and 4 for null. The three-bit case is tested first, then
    // pairs, then single bits, so a combined set is never reported as one bit. For example, bitSet
    // 6 gives "negative and null".
    int bitSet = event.getBitSet();

    if( (bitSet & 2) > 0 && (bitSet & 1) > 0 && (bitSet & 4) > 0 )      // negative, zero and null
    {
      dataConstraintWording = "null, negative and zero";
    }
    else if( (bitSet & 2) > 0 && (bitSet & 1) > 0 )      // negative and zero
    {
      dataConstraintWording = "negative and zero";
    }
    else if( (bitSet & 2) > 0 && (bitSet & 4) > 0 )      // negative and null
    {
      dataConstraintWording = "negative and null";
    }
    else if( (bitSet & 1) > 0 && (bitSet & 4) > 0 )      // zero and null
    {
      dataConstraintWording = "zero and null";
    }
    else if( (bitSet & 1) > 0 )                          // zero
    {
      dataConstraintWording = "zero";
    }
    else if( (bitSet & 4) > 0 )                          // null
    {
      dataConstraintWording = "null";
    }
    else if( (bitSet & 2) > 0 )                          // negative
    {
      dataConstraintWording = "negative";
    }

    // Only events from this graph's own perspective are dispatched, and unlisted IDs are ignored.
    // The wording above is used only by 3992, 3994 and 3996.
    if( source == m_pfj )
    {
      switch( eventID )
      {
        case( 3959 ): // after select
          _afterSelect( event );
          break;
        case( 3965 ): // mouse pressed
          _mousePressed( event );
          break;
        case( 3966 ): // mouse dragged
          _mouseDragged( event );
          break;
        case( 3967 ): // mouse released
          _mouseReleased( event );
          break;
        case( 3968 ): // mouse moved
          _mouseMoved( event );
          break;
        case( 3969 ): // key pressed
          _keyPressed( event );
          break;
        case( 3970 ): // key released
          _keyReleased( event );
          break;
        case( 3971 ): // key typed
           _keyTyped( event );
          break;
        case( 3972 ): // mouse exited
          _mouseExited( event );
          break;
        case( 3973 ): // mouse entered
          _mouseEntered( event );
          break;
        case( 3974 ): // mouse clicked
          _mouseClicked( event );
          break;
        case( 3975 ): // not enough data
          _notEnoughData( event );
          break;
        case( 3976 ): // set resize cursor
          // The data object for this event must be an Integer.
          m_resizeCursorValue = ((Integer)event.getDataObject()).intValue();
          _resizeHandle();
          break;
        case( 3980 ):
          m_graph.processAlertEvent(4);
          m_graph.getErrorHandler().log( "inappropriate data: stock high less than low", getClass().getName(), m_method_perspectiveEvent );
          break;
        case( 3985 ):
          m_graph.processAlertEvent(3);
          m_graph.getErrorHandler().log( "inappropriate data: partial group", getClass().getName(), m_method_perspectiveEvent );
          break;
        case( 3984 ):
          m_graph.processAlertEvent(5);
          m_graph.getErrorHandler().log( "inappropriate data: stock open or close not between high and low", getClass().getName(), m_method_perspectiveEvent );
          break;
        case( 3992 ):
          m_graph.processAlertEvent(6);
          m_graph.getErrorHandler().log( "inappropriate data: all values are " + dataConstraintWording, getClass().getName(), m_method_perspectiveEvent );
          break;
        case( 3993 ):
          m_graph.processAlertEvent(7);
          m_graph.getErrorHandler().log( "inappropriate data: all data null", getClass().getName(), m_method_perspectiveEvent );
          break;
        case( 3994 ):
          m_graph.processAlertEvent(8);
          m_graph.getErrorHandler().log( "inappropriate data: partial data " +dataConstraintWording, getClass().getName(), m_method_perspectiveEvent );
          break;
        case( 3995 ):
          m_graph.processAlertEvent(9);
          m_graph.getErrorHandler().log( "inappropriate data: partial data is null", getClass().getName(), m_method_perspectiveEvent );
          break;
        case( 3996 ):
          m_graph.processAlertEvent(10);
          m_graph.getErrorHandler().log( "inappropriate data: all axis data " + dataConstraintWording, getClass().getName(), m_method_perspectiveEvent );
          break;
        case( 3997 ):
          m_graph.processAlertEvent(11);
          m_graph.getErrorHandler().log( "inappropriate data: axis data is null", getClass().getName(), m_method_perspectiveEvent );
          break;
      }
    }
	}


  /**
   * Cleans up the listeners add by this controller
   *
   */
  public void cleanUp()
  {
    // This removes exactly the listeners the constructor registered. Keep both lists in step.
    super.cleanUp();

    m_graph.getPagingControl().removeKeyListener(this);
    m_graph.getPagingControl().removeMouseListener(this);
    m_graph.getPagingControl().removeMouseMotionListener(this);
    m_graph.getPagingControl().removeFocusListener(this);

    ((GraphPagingControl)m_graph.getPagingControl()).removePagingPropertyListener( this);

    ((Component)m_pfj).removeFocusListener(this);
    ((PerspectiveBase)m_pfj).removePerspectiveListener(this);
	  ((PerspectiveBase)m_pfj).removeErrorListener(this);
  }

  /**
   * This is the method signature used as the location in log entries from perspectiveEvent.
   */
  private static final String m_method_perspectiveEvent = "public void perspectiveEvent( TDGEvent event )";
}
