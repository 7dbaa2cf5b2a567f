/*
 * Routes AWT focus, mouse and key events from a Dataview's title, subtitle and footnote components
 * to registered view listeners, wrapping each one in a view event that carries a
 * NonDataComponentHandle for its source. The constructor registers this object on those three
 * components and cleanUp removes it again. All listeners share one EventListenerList keyed by
 * listener class, and every process and fire method walks it from the end in class/listener pairs.
 * When a listener consumes a view event, the original AWT event is consumed too. Popup triggers on
 * an enabled view go to processPopup, which lets ControllerListeners veto the popup, asks the
 * popup manager for a menu and clamps its position inside the view and the screen. Cursors are
 * kept in a table indexed 0 to 16, read by getCursorType and replaced by setCursorType.
 */
package oracle.dss.dataView;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;

import javax.swing.JPopupMenu;
import javax.swing.event.EventListenerList;

import oracle.bali.ewt.pivot.PageItem;
import oracle.bali.ewt.pivot.PagingComponent;
import oracle.bali.ewt.util.MenuUtils;

/**
 * A controller's base implementation. It listens to the title components of a
 * <code>Dataview</code> and passes view mouse, key and focus events as well as
 * sizing, selection and popup events on to the registered listeners.
 * @see ComponentHandle
 * @see Controller
 * @see ControllerListener
 * @see SelectEvent
 */
public abstract class ControllerAdapter
    implements  Controller, Serializable, FocusListener, MouseMotionListener, MouseListener, KeyListener
{
    public static final boolean DEBUG = false;

   /**
    * The Dataview whose title components feed this controller. It is also used for the enabled
    * check, popup geometry and cleanup.
    */
   private Dataview view = null;
    
    /** A list of all the registered listeners. */
    protected EventListenerList listenerList = new EventListenerList();
    
    /** The selection manager. */
    private SelectionManager selectionManager = ManagerAdapter.getInstance();
    /** The popup manager. */
    private PopupManager popupManager = ManagerAdapter.getInstance();
    /** The rollover text manager. */
    private RolloverTextManager rolloverManager = ManagerAdapter.getInstance();

    // the last mouse event received
    protected MouseEvent mouseEvent;

    // Cursor "constants"
    protected Cursor m_defaultCursor;
    protected Cursor m_moveCursor;
    protected Cursor m_waitCursor;
    protected Cursor m_nResizeCursor;
    protected Cursor m_sResizeCursor;
    protected Cursor m_eResizeCursor;
    protected Cursor m_wResizeCursor;
    protected Cursor m_neResizeCursor;
    protected Cursor m_swResizeCursor;
    protected Cursor m_nwResizeCursor;
    protected Cursor m_seResizeCursor;
    protected Cursor m_selectCursor;
    protected Cursor m_textCursor;
    protected Cursor m_drillCursor;
    protected Cursor m_noDropCursor;
    protected Cursor m_vertSplitCursor;
    protected Cursor m_horzSplitCursor;
    /**
     * This flag is only stored by setWaitCursorForced and returned by isWaitCursorForced. Nothing
     * in this class changes a cursor because of it.
     */
    protected boolean m_isWaitCursor;
    
    /**
     * Every processPopup call overwrites these with the view's screen location and size, so they
     * hold the values from the most recent popup.
     */
    protected int  m_viewPositionX = 0;
    protected int  m_viewPositionY = 0;
    protected int  m_viewSizeWidth = 0;
    protected int  m_viewSizeHeight = 0;
    protected boolean m_viewSizeSet = false;

    /** Create a new controller. */
    public ControllerAdapter(Dataview myview) {
	// Each of the three non-data components gets all four listener types, so every event they
	// produce funnels through this object. The casts require BaseTitle instances and throw
	// ClassCastException otherwise.
	view = myview;
	((BaseTitle)(myview.getDataviewTitle())).addFocusListener( (FocusListener)this );
    	((BaseTitle)(myview.getDataviewTitle())).addMouseMotionListener( (MouseMotionListener)this);
    	((BaseTitle)(myview.getDataviewTitle())).addMouseListener((MouseListener)this);
    	((BaseTitle)(myview.getDataviewTitle())).addKeyListener((KeyListener)this);
	
	((BaseTitle)myview.getDataviewSubtitle()).addFocusListener( (FocusListener)this );
    	((BaseTitle)myview.getDataviewSubtitle()).addMouseMotionListener( (MouseMotionListener)this);
    	((BaseTitle)myview.getDataviewSubtitle()).addMouseListener((MouseListener)this);
    	((BaseTitle)myview.getDataviewSubtitle()).addKeyListener((KeyListener)this);
	
	((BaseTitle)myview.getDataviewFootnote()).addFocusListener( (FocusListener)this );
    	((BaseTitle)myview.getDataviewFootnote()).addMouseMotionListener( (MouseMotionListener)this);
    	((BaseTitle)myview.getDataviewFootnote()).addMouseListener((MouseListener)this);
    	((BaseTitle)myview.getDataviewFootnote()).addKeyListener((KeyListener)this);
        
	// create default cursors
	m_isWaitCursor = false; // not initially in wait cursor mode
	m_defaultCursor    = Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR );
	m_moveCursor       = Cursor.getPredefinedCursor( Cursor.MOVE_CURSOR );
	m_waitCursor       = Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR );
	m_nResizeCursor    = Cursor.getPredefinedCursor( Cursor.N_RESIZE_CURSOR );
	m_sResizeCursor    = Cursor.getPredefinedCursor( Cursor.S_RESIZE_CURSOR );
	m_eResizeCursor    = Cursor.getPredefinedCursor( Cursor.E_RESIZE_CURSOR );
	m_wResizeCursor    = Cursor.getPredefinedCursor( Cursor.W_RESIZE_CURSOR );
	m_neResizeCursor   = Cursor.getPredefinedCursor( Cursor.NE_RESIZE_CURSOR );
	m_swResizeCursor   = Cursor.getPredefinedCursor( Cursor.SW_RESIZE_CURSOR );
	m_nwResizeCursor   = Cursor.getPredefinedCursor( Cursor.NW_RESIZE_CURSOR );
	m_seResizeCursor   = Cursor.getPredefinedCursor( Cursor.SE_RESIZE_CURSOR );
	m_selectCursor  = Cursor.getPredefinedCursor( Cursor.CROSSHAIR_CURSOR );
	m_textCursor  	= Cursor.getPredefinedCursor( Cursor.TEXT_CURSOR );
	m_drillCursor  	= Cursor.getPredefinedCursor( Cursor.HAND_CURSOR );//DRILL_CURSOR
	// The no-drop and both split cursors start as the plain default arrow until setCursorType
	// replaces them.
	m_noDropCursor  = Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR );
	m_vertSplitCursor = Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR );
	m_horzSplitCursor = Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR );
    }

    /**
     * Add a <code>ControllerListener</code>.
     */
    public void addControllerListener(ControllerListener listener) {
	// EventListenerList stores class/listener pairs without checking for duplicates. Adding the
	// same listener twice gives two entries and two callbacks per event.
	listenerList.add(ControllerListener.class, listener);
    }

    /**
     * Remove a <code>ControllerListener</code>.
     */
    public void removeControllerListener(ControllerListener listener) {
	// Removes one matching entry, so a listener added twice needs two removals.
	listenerList.remove(ControllerListener.class, listener);
    }

    /**
     * Add a <code>ViewMouseListener</code>.
     */
    public void addViewMouseListener(ViewMouseListener listener){
    	// Only listeners registered under this class are called by processViewMouseEvent.
    	listenerList.add(ViewMouseListener.class, listener);
    }

    /**
     * Remove a <code>ViewMouseListener</code>.
     */
    public void removeViewMouseListener(ViewMouseListener listener){
    	listenerList.remove(ViewMouseListener.class, listener);
    }

    /**
     * Add a <code>ViewMouseMotionListener</code>.
     */
    public void addViewMouseMotionListener(ViewMouseMotionListener listener){
    	// Only listeners registered under this class are called by processViewMouseMotionEvent.
    	listenerList.add(ViewMouseMotionListener.class, listener);
    }

    /**
     * Remove a <code>ViewMouseMotionListener</code>.
     */
    public void removeViewMouseMotionListener(ViewMouseMotionListener listener){
    	listenerList.remove(ViewMouseMotionListener.class, listener);
    }

    /**
     * Add a <code>ViewKeyListener</code>.
     */
    public void addViewKeyListener(ViewKeyListener listener){
    	// Key listeners may rewrite the key code and character, because processViewKeyEvent copies
    	// them back into the AWT event.
    	listenerList.add(ViewKeyListener.class, listener);
    }

    /**
     * Remove a <code>ViewKeyListener</code>.
     */
    public void removeViewKeyListener(ViewKeyListener listener){
    	listenerList.remove(ViewKeyListener.class, listener);
    }

    /**
     * Add a <code>ViewFocusListener</code>.
     */
    public void addViewFocusListener(ViewFocusListener listener){
    	// Focus listeners are notified, but processViewFocusEvent does not pass their consumption
    	// back to the AWT event.
    	listenerList.add(ViewFocusListener.class, listener);
    }

    /**
     * Remove a <code>ViewFocusListener</code>.
     */
    public void removeViewFocusListener(ViewFocusListener listener){
    	listenerList.remove(ViewFocusListener.class, listener);
    }

    /**
     * Set the popup manager.
     */
    public void setPopupManager(PopupManager manager) {
	// processPopup reads the manager afresh for each trigger, so a replacement takes effect on the
	// next popup.
	popupManager = manager;
    }

    /**
     * Get the popup manager.
     */
    public PopupManager getPopupManager() {
	return popupManager;
    }

    /**
     * Set the rollover text manager.
     */
    public void setRolloverTextManager(RolloverTextManager manager) {
	rolloverManager = manager;
    }

    /**
     * Get the rollover text manager.
     */
    public RolloverTextManager getRolloverTextManager() {
	return rolloverManager;
    }
    
    // Listener methods for the Dataview
    public void focusGained(FocusEvent j){
    	// The source must be a ViewComponent; the cast fails for any other component.
    	processViewFocusEvent(j,getNonDataComponent((ViewComponent)j.getSource()));
    }
    
    public void focusLost(FocusEvent j){
	// The handle is built before the selection state changes, so listeners receive a handle for
	// the component that lost focus.
	NonDataComponentHandle component = getNonDataComponent((ViewComponent)j.getSource());

	// Only a permanent focus loss clears the selected state of all three titles, and it does so
	// before listeners are told. A temporary loss, such as switching windows, keeps the selection.
	if (!j.isTemporary()){
            changeTitleSelectedState(false);
        }
	
	processViewFocusEvent(j, component);
    }
    
    public void mouseDragged(MouseEvent e){
        // Stored before dispatch so that listeners calling getMouseEvent see the event being
        // handled.
        mouseEvent = e;

	processViewMouseMotionEvent(e, getNonDataComponent((ViewComponent)e.getSource()));
    }

    public void mouseMoved(MouseEvent e){
    	mouseEvent = e;
    	
        processViewMouseMotionEvent(e, getNonDataComponent((ViewComponent)e.getSource()));
    }
    
    public void mouseClicked(MouseEvent e){
        mouseEvent = e;

        // Every mouse-button event goes through processViewMouseEvent. The popup check there
        // covers presses and releases alike, because AWT reports the popup trigger on different
        // event types on different platforms.
        processViewMouseEvent(e, getNonDataComponent((ViewComponent)e.getSource()));
    }

    public void mousePressed( MouseEvent e){
        mouseEvent = e;

        processViewMouseEvent(e, getNonDataComponent((ViewComponent)e.getSource()));
    }
    
    public void mouseReleased(MouseEvent e){
        mouseEvent = e;
        
        processViewMouseEvent(e, getNonDataComponent((ViewComponent)e.getSource()));
    }
    
    public void mouseEntered(MouseEvent e){
        mouseEvent = e;
        
        processViewMouseEvent(e, getNonDataComponent((ViewComponent)e.getSource()));
    }
    
    public void mouseExited(MouseEvent e){
        mouseEvent = e;
        
        processViewMouseEvent(e, getNonDataComponent((ViewComponent)e.getSource()));
    }

    public void keyTyped(KeyEvent key){
        // All three key event kinds share one dispatcher, which selects the callback by event ID.
        processViewKeyEvent(key, getNonDataComponent((ViewComponent)key.getSource()));
    }

    public void keyPressed(KeyEvent key){
        processViewKeyEvent(key, getNonDataComponent((ViewComponent)key.getSource()));
    }
    
    public void keyReleased(KeyEvent key){
        processViewKeyEvent(key, getNonDataComponent((ViewComponent)key.getSource()));
    }
    
    /**
     * These casts require Title, Subtitle and Footnote instances. Only this object's AWT
     * registrations are removed; entries in listenerList stay.
     */
    public void cleanUp(){
	((Title)(view.getDataviewTitle())).removeFocusListener(this);
	((Title)(view.getDataviewTitle())).removeMouseMotionListener(this);
	((Title)(view.getDataviewTitle())).removeMouseListener(this);
	((Title)(view.getDataviewTitle())).removeKeyListener(this);
	
	((Subtitle)view.getDataviewSubtitle()).removeFocusListener(this);
	((Subtitle)view.getDataviewSubtitle()).removeMouseMotionListener(this);
	((Subtitle)view.getDataviewSubtitle()).removeMouseListener(this);
	((Subtitle)view.getDataviewSubtitle()).removeKeyListener(this);
	
	((Footnote)view.getDataviewFootnote()).removeFocusListener(this);
	((Footnote)view.getDataviewFootnote()).removeMouseMotionListener(this);
	((Footnote)view.getDataviewFootnote()).removeMouseListener(this);
	((Footnote)view.getDataviewFootnote()).removeKeyListener(this);
    }
    
    /** Set the selection manager. */
    protected void setSelectionManager(SelectionManager s) {
	selectionManager = s;
    }

    /** Get the selection manager. */
    protected SelectionManager getSelectionManager() { return selectionManager; }


    protected void processViewMouseEvent(MouseEvent e, ComponentHandle component) {
    	// The list is laid out as class, listener, class, listener. Stepping back by two from the
    	// end calls the most recently added listener first. The loop never breaks, so every
    	// listener runs even after one consumes the event.
    	ViewMouseEvent event = new ViewMouseEvent(e,component);
    	// fire the event
    	java.lang.Object [] list = listenerList.getListenerList();
    	for (int i = list.length - 2; i >= 0; i -= 2) {
    		if (list[i] == ViewMouseListener.class) {
    			ViewMouseListener l = (ViewMouseListener)list[i+1];
    	    			
    			// IDs other than the five button events reach no callback, but the consumption
    			// check below still runs.
    			switch(event.getID()){
    			case MouseEvent.MOUSE_CLICKED:
    				l.mouseClicked(event);	
    				break;
    			case MouseEvent.MOUSE_ENTERED:
    				l.mouseEntered(event);
    				break;
    			case MouseEvent.MOUSE_EXITED:
    				l.mouseExited(event);
    				break;
    			case MouseEvent.MOUSE_PRESSED:
    				l.mousePressed(event);
    				break;
    			case MouseEvent.MOUSE_RELEASED:
    				l.mouseReleased(event);
    				break;
    			}
    			if (event.isConsumed()){
    				e.consume();
    			}
    		}
    	}
	// The popup is handled after all listeners have run and regardless of whether they consumed
	// the event. Only the view's enabled state and the platform trigger flag matter here.
	if (view.isEnabled() && e.isPopupTrigger()) processPopup(e, component);
    }
    
    
    protected void processPopup(MouseEvent e, ComponentHandle component) {
    	ControllerEvent event = new ControllerEvent(e.getSource(), component);
    	// Any listener consuming the triggering event stops the popup. In that case popupTriggered
    	// is not fired either.
    	boolean stop = firePopupTriggering(event);
    	
    	if (stop) return;

    	// get the popup menu for this component
    	JPopupMenu menu = getPopupManager().getPopupMenu(view, component);

    	// A null menu skips the positioning but still fires popupTriggered below.
    	if (menu != null) {

    		// Event coordinates are relative to the source component, so they are moved into view
    		// coordinates. Example: source at screen (300,200), view at (250,150), click at
    		// (10,5). That gives screen point (310,205) and view point (60,55).
    		int tempX = e.getX();
    		int tempY = e.getY();
    		
            m_viewPositionX   = view.getLocationOnScreen().x; 
            m_viewPositionY   = view.getLocationOnScreen().y;
            

            /* MouseEvent.getX, y is based on the source component and NOT the
             * view so it needs to be transformed based on the source comp
             * location and the view location
             */
            int tempX1 = (tempX)+((Component)e.getSource()).getLocationOnScreen().x;
            int tempY1 = (tempY)+((Component)e.getSource()).getLocationOnScreen().y;

            tempX = tempX1 - m_viewPositionX;
            tempY = tempY1 - m_viewPositionY;
            

            // The bounds test allows points exactly on the right and bottom edges. A point outside
            // returns without showing a menu and without firing popupTriggered.
            m_viewSizeWidth = view.getSize(null).width;
            m_viewSizeHeight = view.getSize(null).height;
                       
            
            // if not within the bounds of the view get out
            if(tempX > m_viewSizeWidth || tempY > m_viewSizeHeight || tempX < 0 || tempY < 0 )
                return;
            
            
    		//show the menu, then put it in a valid location
    		MenuUtils.showPopupMenu( menu,
    				                 (Component)e.getSource(),
                                     0,
                                     0 );
    		
            // The menu's size is read after it has been shown at the source origin. The first pass
            // keeps the menu inside the view. Example: view width 400, menu width 150, tempX 300
            // gives 300+150 > 400, so tempX becomes 250.
            if((tempX + menu.getSize(null).width) > m_viewSizeWidth)
            {
            	tempX = m_viewSizeWidth - menu.getSize(null).width;
            }
    		
            if((tempY + menu.getSize(null).height) > m_viewSizeHeight)
            {
            	tempY = m_viewSizeHeight - menu.getSize(null).height;
            }
            
            // A menu larger than the view gets a negative offset from the steps above. Resetting
            // it to zero makes the left and top edges win over the right and bottom.
            if(tempX < 0)
            {
            	tempX = 0;
            }
            
            if(tempY < 0)
            {
            	tempY = 0;
            }
    		//get the screen size
            int popupWidth = view.getToolkit().getScreenSize().width;
            // The second pass works in screen coordinates by adding the view's screen position.
            // Example: view at x=1800, screen width 1920, menu width 150, tempX 0 gives 1950 >
            // 1920. tempX becomes 1920-1800-150 = -30, so the menu's left edge is at screen x
            // 1770, left of the view.
            int popupHeight = view.getToolkit().getScreenSize().height;
            
            if((tempX+m_viewPositionX  + menu.getSize(null).width) > popupWidth)
            {
            	tempX = popupWidth - m_viewPositionX  - menu.getSize(null).width;
            }
            if((tempY + m_viewPositionY + menu.getSize(null).height) > popupHeight)
            {
            	tempY = popupHeight - m_viewPositionY - menu.getSize(null).height;
            }
            
            // These run last, so when a menu is larger than the screen, the screen's top-left
            // corner takes priority.
            if(tempX+m_viewPositionX <0)
            {
            	tempX = 0-m_viewPositionX;
            }
            
            if( tempY+m_viewPositionY <0)
            {
            	tempY = 0-m_viewPositionY;
            }

            
    		// JPopupMenu.setLocation takes screen coordinates, so the view's screen position is
    		// added back.
    		menu.setLocation(m_viewPositionX + tempX, m_viewPositionY + tempY);
    	}
	// Reached only when no listener vetoed and the click lay inside the view, whether or not a
	// menu existed.
	firePopupTriggered(event);
    }
    
    protected void processViewMouseMotionEvent(MouseEvent e, ComponentHandle component) {
    	// Same reverse walk as the mouse dispatcher, but only move and drag IDs reach a callback.
    	ViewMouseEvent event = new ViewMouseEvent(e,component);
    	
    	java.lang.Object [] list = listenerList.getListenerList();
    	for (int i = list.length - 2; i >= 0; i -= 2) {
    		if (list[i] == ViewMouseMotionListener.class) {
    			ViewMouseMotionListener l = (ViewMouseMotionListener)list[i+1];
    			
    			switch(event.getID()){
    			case MouseEvent.MOUSE_MOVED:
    				l.mouseMoved(event);	
    				break;
    			case MouseEvent.MOUSE_DRAGGED:
    				l.mouseDragged(event);
    				break;
    			}
    			if (event.isConsumed()){
    				e.consume();
    			}
    		}
    	}
    }
    
    protected void processViewKeyEvent(KeyEvent e, ComponentHandle component) {
    	ViewKeyEvent event = new ViewKeyEvent(e,component);
    	
    	java.lang.Object [] list = listenerList.getListenerList();
    	for (int i = list.length - 2; i >= 0; i -= 2) {
    		if (list[i] == ViewKeyListener.class) {
    			ViewKeyListener l = (ViewKeyListener)list[i+1];
    			
    			switch(event.getID()){
    			case KeyEvent.KEY_PRESSED:
    				l.keyPressed(event);	
    				break;
    			case KeyEvent.KEY_RELEASED:
    				l.keyReleased(event);
    				break;
    			case KeyEvent.KEY_TYPED:
    				l.keyTyped(event);
    				break;
    			}
    			// Copied back after each listener, so a listener can rewrite the keystroke that
    			// AWT goes on to deliver. Later listeners in the loop see the rewritten values
    			// too.
    			e.setKeyCode(event.getKeyCode());
    			e.setKeyChar(event.getKeyChar());
    			if (event.isConsumed()){
    				e.consume();
    			}
    		}
    	}
    }
    
    protected void processViewFocusEvent(FocusEvent e, ComponentHandle component){
    	// Unlike the other dispatchers, consumption is not passed back to the AWT focus event.
    	ViewFocusEvent event = new ViewFocusEvent(e,component);
    	
    	java.lang.Object [] list = listenerList.getListenerList();
    	for (int i = list.length - 2; i >= 0; i -= 2) {
    		if (list[i] == ViewFocusListener.class) {
    			ViewFocusListener l = (ViewFocusListener)list[i+1];
    			
    			switch(event.getID()){
    			case FocusEvent.FOCUS_GAINED:
    				l.focusGained(event);	
    				break;
    			case FocusEvent.FOCUS_LOST:
    				l.focusLost(event);
    				break;
    			}
    		}
    	}
    }

    /**
     * Component is being sized. Let each <code>ControllerListener</code>
     * object know. Returns false if any listener consumed the event.
     */
    protected boolean fireComponentSizing(Object source, ComponentHandle component) {
	// One event object is shared by all listeners, and none is skipped. Once a listener consumes
	// it, canContinue stays false, so any single consumer vetoes the sizing.
	boolean canContinue = true;
	SizeEvent event = new SizeEvent( source, 0, component );
	java.lang.Object [] list = listenerList.getListenerList();
	for (int i = list.length - 2; i >= 0; i -= 2) {
	    if (list[i] == ControllerListener.class) {
		ControllerListener l = (ControllerListener)list[i+1];
		l.componentSizing(event);
		if (event.isConsumed()) canContinue = false;
	    }
	}
	return canContinue;
    }
    
    /**
     * Component has been sized. Let each <code>ControllerListener</code>
     * object know.
     */
    protected void fireComponentSized(Object source, ComponentHandle component) {
	// This is only a notification. Consumption is ignored and the method returns nothing.
	SizeEvent event = new SizeEvent( source, 1, component );
	
	java.lang.Object [] list = listenerList.getListenerList();
	for (int i = list.length - 2; i >= 0; i -= 2) {
	    if (list[i] == ControllerListener.class) {
		ControllerListener l = (ControllerListener)list[i+1];
		l.componentSized(event);
	    }
	}
    }

    /**
     * Component is being selected. Let each <code>ControllerListener</code>
     * object know. Returns false if any listener consumed the event.
     */
    protected boolean fireComponentSelecting(Object source, ComponentHandle component) {
	// Works like fireComponentSizing: all listeners run, and any consumer makes the result false.
	boolean canContinue = true;
	SelectEvent event = new SelectEvent( source, 0, component );
	java.lang.Object [] list = listenerList.getListenerList();
	for (int i = list.length - 2; i >= 0; i -= 2) {
	    if (list[i] == ControllerListener.class) {
		ControllerListener l = (ControllerListener)list[i+1];
		l.componentSelecting(event);
		if (event.isConsumed()) canContinue = false;
	    }
	}
	return canContinue;
    }
    
    /**
     * Component has been selected. Let each <code>ControllerListener</code>
     * object know.
     */
    protected void fireComponentSelected(Object source, ComponentHandle component) {
	// A notification only; listeners cannot veto it.
	SelectEvent event = new SelectEvent( source, 1, component );
	
	java.lang.Object [] list = listenerList.getListenerList();
	for (int i = list.length - 2; i >= 0; i -= 2) {
	    if (list[i] == ControllerListener.class) {
		ControllerListener l = (ControllerListener)list[i+1];
		l.componentSelected(event);
	    }
	}
    }

    /**
     * Fire triggering of the popup menu. The trigger event can
     * be consumed to stop the popup menu.
     */
    protected boolean firePopupTriggering(ControllerEvent event) {
	// The return sense is opposite to fireComponentSizing and fireComponentSelecting: true here
	// means stop, not continue.
	java.lang.Object [] list = listenerList.getListenerList();
	boolean stopPopup = false;
	for (int i = list.length - 2; i >= 0; i -= 2) {
	    if (list[i] == ControllerListener.class) {
		ControllerListener l = (ControllerListener)list[i+1];
		l.popupTriggering(event);
		if (event.isConsumed()) stopPopup = true;
	    }
	}
	return stopPopup;
    }
    
    /**
     * Fire notification that the popup menu has been triggered.
     */
    protected void firePopupTriggered(ControllerEvent event) {
	// processPopup calls this only on paths that were not vetoed and did not leave the view's
	// bounds.
	java.lang.Object [] list = listenerList.getListenerList();
	for (int i = list.length - 2; i >= 0; i -= 2) {
	    if (list[i] == ControllerListener.class) {
		ControllerListener l = (ControllerListener)list[i+1];
		l.popupTriggered(event);
	    }
	}
    }

        /**
     * Return a nondata component handle for a particular component.
     */
    protected NonDataComponentHandle getNonDataComponent(ViewComponent component) {
	// A fresh handle is built on every call without caching, so two events from the same component
	// carry distinct handle objects.
	return new NonDataComponentHandle(component.getID(),
                                          component.getComponentName(),
                                          component);
    }
    
    /**
     * Returns the last mouse event from any of the three title components, or null if none has
     * arrived yet.
     */
    protected MouseEvent getMouseEvent()
    {
        return mouseEvent;
    }
    /******************************************************************************
     *
     * END                    LISTENER  IMPLEMENTATION
     *
     ******************************************************************************/

  /** Get cursor for particular usage.
   * 
   * @param  cursorID  ID of requested cursor
   * 
   * @return the cursor of the requested type.
   */
  public Cursor getCursorType(int cursorID) {

    // Unknown IDs fall back to a freshly fetched default cursor, not m_defaultCursor. So a default
    // replaced through setCursorType(icon, 0) is not returned for out-of-range IDs.
    Cursor cursor = Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR );

    switch (cursorID) {
      case 0:   
          cursor = m_defaultCursor; 
          break; 
      case 1:    
          cursor = m_moveCursor; 
          break;
      case 2:    
          cursor = m_waitCursor; 
          break;
      case 3:    
          cursor = m_nResizeCursor; 
          break;
      case 4:    
          cursor = m_sResizeCursor; 
          break;
      case 5:    
          cursor = m_eResizeCursor; 
          break;
      case 6:    
          cursor = m_wResizeCursor; 
          break;
      case 7:    
          cursor = m_neResizeCursor; 
          break;
      case 8:    
          cursor = m_swResizeCursor; 
          break;
      case 9:    
          cursor = m_nwResizeCursor; 
          break;
      case 10:    
          cursor = m_seResizeCursor; 
          break;
      case 11:    
          cursor = m_selectCursor; 
          break;
      case 12:    
          cursor = m_textCursor; 
          break;
      case 13:        
          cursor = m_drillCursor; 
          break;
      case 14:
          cursor = m_noDropCursor;
          break;
      // IDs 15 and 16 read the same north-resize field as ID 3.
      case 15:
          cursor = m_nResizeCursor;
          break;
      case 16:
          cursor = m_nResizeCursor;
          break;
    }

    return cursor;

  }

  /**
   *  Change the cursor icon to the desired cursor type.
   */
  public void setCursorType(Cursor icon, int cursorID) {
      
      // Unknown IDs are ignored without error. IDs 3, 15 and 16 all write the north-resize field,
      // so setting any one of them changes what getCursorType returns for all three.
      switch( cursorID )
      {
          case 0: 
              m_defaultCursor = icon;
              break; 
          case 1:
              m_moveCursor = icon;
              break;
          case 2:
              m_waitCursor = icon;
              break;
          case 3:
              m_nResizeCursor = icon;
              break;
          case 4:
              m_sResizeCursor = icon;
              break;
          case 5:
              m_eResizeCursor = icon;
              break;
          case 6:
              m_wResizeCursor = icon;
              break;
          case 7:
              m_neResizeCursor = icon;
              break;
          case 8:
              m_swResizeCursor = icon;
              break;
          case 9:
              m_nwResizeCursor = icon;
              break;
          case 10:
              m_seResizeCursor = icon;
              break;
          case 11:
              m_selectCursor = icon;
              break;
          case 12:
              m_textCursor = icon;
              break;
          case 13:
              m_drillCursor = icon;
              break;
          case 14:
              m_noDropCursor = icon;
              break;
          case 15:
              m_nResizeCursor = icon;
              break;
          case 16:
              m_nResizeCursor = icon;
              break;
      }       
      
      return;
  }

  public boolean isWaitCursorForced()
  {
      return m_isWaitCursor;
  }

  public void setWaitCursorForced(boolean flag)
  {
    // Only records the flag, which isWaitCursorForced reports back.
    m_isWaitCursor = flag; 
  }
    
  //////////////////////////
  //helper functions
  //////////////////////////
    /**
    * Sets the selected state for all the Title components.
    * @param selected the value to set
    */
    
    protected void changeTitleSelectedState(boolean selected){
        ((Title)view.getDataviewTitle()).setSelected(selected);
        ((Subtitle)view.getDataviewSubtitle()).setSelected(selected);
        ((Footnote)view.getDataviewFootnote()).setSelected(selected);
    }
        /**
    Creates a component handle for a page item object
    @param comp the PageItem object
    @return PageItemComponentHandle for the page item
    */
    protected ComponentHandle createComponentFromPageItem(Object comp){
        // The argument must be a PageItem; any other object throws ClassCastException.
        PageItem item = (PageItem)comp;
        // The handle's index is the item's position as reported by the view's current paging
        // component, looked up afresh on each call.
        PagingComponent pc = this.view.getPagingControl().getPagingComponent();
        // 4 is the paging control component ID
        return new PageItemComponentHandle(4,
                                    view.getNameFromID(4),
                                    comp,
                                    pc.getIndex(item));
    }
    
}
