/*
 * A toolbar toggle button that lets the user pick a graph type for the selected graph from a
 * drop-down of per-type buttons. selectedAction reads the type list from the graph's
 * GraphTypeConverter and builds three icons and one grouped toggle button per type; the drop-down
 * is a popup menu that holds those buttons and is rebuilt each time it is shown. A mouse press or
 * the space key opens the popup, and the arrow keys move the selection inside it. A click on a
 * type button (actionPerformed) or Enter (doEnter) adjusts the graph's series markers and line
 * display, sets the type with its first subtype, copies the icon onto the tool, closes the popup
 * and fires PROPERTY_GRAPH_TYPE. The tool stays disabled until selectedAction has built the
 * buttons, which the popup constructor reads.
 */
package oracle.dss.graph.gui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.GrayFilter;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.ewt.statusBar.StatusBar;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.DataviewToolbarRollover;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.graph.Subtype;
import oracle.dss.graph.Type;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SeriesOutOfRangeException;

/**
*
* This toggle button with a drop-down of graph types is used as a tool in a toolbar when a graph is used.
*
*/
public class GraphTypeTool extends JToggleButton implements DataviewToolbarRollover, DataviewTool, ActionListener
{
    Object m_selectedObject = null;
    /**
     * Holds the UIGraph from the last selectedAction call, or null after a non-graph dataview;
     * actionPerformed and doEnter do nothing while it is null, and isPointType and
     * isCombinationType return false.
     */
    protected UIDataview m_currentDataView = null;
    protected ToolBar m_toolBar = null;
    protected boolean m_enable = true;
    /**
     * Type list from the converter; entry i matches typeButtons[i] and graphTypeIcons[i],
     * [typeNumber+i] and [2*typeNumber+i].
     */
    private Vector m_types = null;
    private GraphTypeConverter m_graphTypeConverter;
    private static final Insets insets0 = new Insets( 0, 0, 0, 0 );

    private ResourceBundle rBundle = null;
    /**
     * When false, update() returns at once; it starts true and nothing here changes it.
     */
    private boolean updateEnabled = true;
    private JToggleButton[] typeButtons;
    private GraphTypePopup popup;
    private ButtonGroup buttonGroup;
    /**
     * Index of the last applied type button, sent as the old value of PROPERTY_GRAPH_TYPE.
     */
    private int oldType;
    /**
    * The graph type property changed between old value and 
    * new value.
    */
    public static final String PROPERTY_GRAPH_TYPE = "GraphType";

    protected boolean m_bRolloverIconEnabled = false;
    private MouseListener m_mouseListener;
    /**
     * Three blocks of typeNumber icons: [0,n) the "18t" icons, [n,2n) the fileName icons used for
     * rollover, [2n,3n) the sFileName icons.
     */
    private ImageIcon[] graphTypeIcons;
    private int typeNumber;
    private ImageIcon rolloverIcon;
    /**
     * Cached by makeImage the first time an image is loaded.
     */
    static Class graphTypeToolClass;

    public GraphTypeTool()
    {
	// Default icons shown until selectedAction picks the graph's current type.
	setIcon( makeImage( "images/es_bar_vert_clust18t.gif" ) );
	rolloverIcon = makeImage( "images/S_BAR_VERT_CLUST.gif" );
	addActionListener(this);

	addMouseListener( 
	    new MouseAdapter() {
		// Each press while enabled flips the border and the popup, so a second press closes what
		// the first opened.
		public void mousePressed( MouseEvent e ) {
		    if (isEnabled()) {
			setBorderPainted(!isBorderPainted());
			setDropDownVisible( !isDropDownVisible());
			requestFocus();
		    }
		}
	    }
	);

	addKeyListener(
	    new KeyAdapter() {
		public void keyPressed(KeyEvent e) {
		    internalKeyPressed(e);
		}
	    }
	);

	// The custom model makes the button draw pressed while the popup is open.
	setModel( new Model(this) );
	// The bundle has to load before the tooltip text is read from it.
	updateResourceBundle( Locale.getDefault() );
	setToolTipText( rBundle.getString("GraphType") );
	// Disabled until selectedAction finds a graph with at least one type.
	setEnabled( false );
	setBorderPainted( false );

	// Outside OracleLookAndFeel the button gets a fixed 24x24 size and a border-on-hover listener;
	// under that look and feel m_mouseListener stays null, and AWT ignores adding or removing a
	// null listener.
	if( !( UIManager.getLookAndFeel() instanceof OracleLookAndFeel )) {
	    this.setPreferredSize(new Dimension(24,24));
	    this.setMinimumSize(this.getPreferredSize());
	    this.setMaximumSize(this.getPreferredSize());

	    // Add roll over effect if not ELAF
	    m_mouseListener =
		new MouseAdapter() {
		    public void mouseEntered(MouseEvent e) {
			if(!isRolloverIconEnabled()) {
			    ((JToggleButton)e.getSource()).setBorderPainted(true);
			}
		    }
		    // On exit the border stays only if the button is selected.
		    public void mouseExited(MouseEvent e) {
			if(!isRolloverIconEnabled()) {
			    ((JToggleButton)e.getSource()).setBorderPainted(((JToggleButton)e.getSource()).isSelected());
			}
		    }
		};
	    this.addMouseListener(m_mouseListener);
	}
    }

    // This code is for the keyboard navigation.
    public void processKeyEvent( KeyEvent e ) {
	// Tab is swallowed while the popup is open, so focus cannot move away from the open list;
	// every other key goes to the normal handling.
	if (e.getKeyCode() == KeyEvent.VK_TAB) {
	    if (isDropDownVisible()) {
		e.consume();
	    } else {
		super.processKeyEvent(e);
	    }
	} else { 
	    super.processKeyEvent(e);
	}
    }

    /**
    * Find a graph type from a vector which matches the graph type id.
    * @param vect The vector to find the graph type.
    * @param graphType The graph type id to be found.
    * @return The index of the graph type in the vector, or -1.
    */
    private int findGraphType( Vector vect, int graphType )
    {
	// Linear scan that skips null entries and returns the first index whose id matches.
	int index = -1;
	for( int i = 0; i < vect.size(); i++ )
	{
	    if( vect.elementAt(i) != null && ((Type)vect.elementAt(i)).id == graphType )
	    {
		index = i;
		break;
	    }
	}
	return index;
    }

    /**
    * Sets the locale and reloads the tooltip text for it.
    */
    public void setLocale( Locale locale )
    {
	super.setLocale( locale );
	updateResourceBundle( locale );
	setToolTipText( rBundle.getString("GraphType") );
    }

    /**
    * Builds the graph type buttons for the given dataview.
    */
    public void selectedAction( ControllerEvent e, UIDataview uiDataview, ToolBar toolbar )
    {
	// check uiDataview is a UIGraph or not
	if( uiDataview instanceof UIGraph )
	{
	    // A converter already on the graph is reused; otherwise an adapter around the graph is
	    // created and stored on it.
	    GraphTypeConverter graphTypeConverter = ((UIGraph)uiDataview).getGraphTypeConverter();
	    if( graphTypeConverter == null ) // no GraphTypeConverter, create one and attach to the UIGraph
	    {
		graphTypeConverter = (GraphTypeConverter) new GraphTypeConverterAdapter( (UIGraph) uiDataview );
	    }
	    ((UIGraph)uiDataview).setGraphTypeConverter( graphTypeConverter );

	    // A null or empty type list returns early, leaving the buttons, icons and current dataview
	    // from the previous call in place.
	    if( graphTypeConverter.getTypes() == null )
	    {
		return;
	    }
	    // get all graph types
	    m_types = graphTypeConverter.getTypes();
	    // get number of types
	    typeNumber = graphTypeConverter.getTypes().size();

	    // if number of types is less than one just exit
	    if( typeNumber < 1 )
	    {
		return;
	    }

	    m_graphTypeConverter = graphTypeConverter;

	    // m_enable is set here and not read by any code shown.
	    m_enable = false;

	    graphTypeIcons = new ImageIcon[typeNumber*3];
	    for( int i = 0; i < typeNumber; i++ ) {
		StringBuffer buf = new StringBuffer( ((Type)m_types.elementAt(i)).sFileName );
		// Inserts "18t" just before ".gif" in sFileName, so "x.gif" becomes "x18t.gif"; sFileName
		// must contain ".gif", since indexOf gives -1 otherwise and insert throws
		// StringIndexOutOfBoundsException.
		buf.insert( ((Type)m_types.elementAt(i)).sFileName.indexOf(".gif"), "18t" ); 
		graphTypeIcons[i] = makeImage( buf.toString() );
		// Each icon carries the type name as its description, which arrow-key navigation sends to
		// the popup's accessible label.
		graphTypeIcons[i].setDescription(((Type)m_types.elementAt(i)).name);
		graphTypeIcons[typeNumber+i] = makeImage( ((Type)m_types.elementAt(i)).fileName );
		graphTypeIcons[typeNumber+i].setDescription(((Type)m_types.elementAt(i)).name);
		graphTypeIcons[(typeNumber*2)+i] = makeImage( ((Type)m_types.elementAt(i)).sFileName );
		graphTypeIcons[(typeNumber*2)+i].setDescription(((Type)m_types.elementAt(i)).name);
	    }

	    // The old buttons are detached from this tool and the hover listener, so they no longer
	    // trigger actionPerformed after being replaced.
	    if( typeButtons != null ) {
		for( int i = 0; i < typeButtons.length; i++ ) {
		    typeButtons[i].removeActionListener(this);
		    typeButtons[i].removeMouseListener(m_mouseListener);
		}
	    }

	    typeButtons = new JToggleButton[typeNumber];
	    // A fresh group keeps at most one of the new buttons selected.
	    buttonGroup = new ButtonGroup();

	    for( int i = 0; i < typeNumber; i++ ) {
		typeButtons[i] = new JToggleButton();
		typeButtons[i].setIcon( graphTypeIcons[i] );
		typeButtons[i].addActionListener(this);
		typeButtons[i].addMouseListener(m_mouseListener);
		typeButtons[i].setBorderPainted(false);
		typeButtons[i].setSelected(false);
		if( !( UIManager.getLookAndFeel() instanceof OracleLookAndFeel )) {
		    typeButtons[i].setPreferredSize(new Dimension(24,24));
		    typeButtons[i].setMinimumSize(typeButtons[i].getPreferredSize());
		    typeButtons[i].setMaximumSize(typeButtons[i].getPreferredSize());
		}	
		buttonGroup.add(typeButtons[i]);
	    }    
	    popup = new GraphTypePopup( this );

	    setEnabled( true );
	    m_currentDataView = uiDataview;
	    
	    // set toolbar
	    if( toolbar != null )
	    {
		m_toolBar = toolbar;
	    }

	    int index = -1;
	    // The loop does not break, so the last entry matching the graph's current type id wins;
	    // with no match no button is selected and the tool keeps its previous icons.
	    for( int i = 0; i < m_graphTypeConverter.getTypes().size(); i++ ) {
		if( ((Type)m_graphTypeConverter.getTypes().elementAt(i)).id == m_graphTypeConverter.getTypeAndSubtype().type ) {
		    index = i;
		}
	    }

	    if( index != -1 ) { 
		typeButtons[index].setSelected(true);
		typeButtons[index].setBorderPainted(true);
		oldType = index;
		setIcon(typeButtons[index].getIcon());
		rolloverIcon = graphTypeIcons[typeNumber + index];
	    }

	    // Reapplies the current rollover setting to the new buttons and regenerates the disabled
	    // icon.
	    setRolloverIconEnabled(isRolloverIconEnabled());
	}
	else
	{
	    // A non-graph dataview only clears the reference; the buttons and the enabled state stay
	    // as they were.
	    m_currentDataView = null;
	}
    }
  
  /**
   * Also receives the tool's own action events, which match no type button and fall through the
   * loop with no effect.
   */
  public void actionPerformed(ActionEvent e) {
    if (m_currentDataView == null) return;
    if (m_graphTypeConverter == null) return;
 
    for( int i = 0; i < typeButtons.length; i++ ) {
      if( e.getSource() == typeButtons[i] ) {
	if( typeButtons[i].isSelected() ) { 
	    typeButtons[i].setBorderPainted(true);
        } else {
	    typeButtons[i].setBorderPainted(false);
        }

	Type type = (Type) m_graphTypeConverter.getTypes().elementAt(i);
	// Always applies the first subtype of the chosen type, so each type needs at least one
	// subtype.
	Subtype subtype = (Subtype) type.subtypes.elementAt(0);
	
	// Are we dealing with combination charts?
	if( m_graphTypeConverter.isCombinationType() ) {
	  _setCombinationType(true);
	} else {
	  _setCombinationType(false);
	}

	// Are we dealing with charts that don't use lines?
	if( m_graphTypeConverter.isPointType() ) {
	  _setPointType(true);
	} else {
	  _setPointType(false);
	}

	m_graphTypeConverter.setTypeAndSubtype( new GraphTypeAndSubtype( type.id, subtype.id ) );
	setIcon( typeButtons[i].getIcon() );

	if(isRolloverIconEnabled()) {
	    setRolloverIcon(graphTypeIcons[typeNumber+i]);
	    setRolloverSelectedIcon(graphTypeIcons[typeNumber+i]);
	} else {
	    setRolloverIcon(null);
	    setRolloverSelectedIcon(null);
	}

	// Hiding also discards the popup, so the next show rebuilds it.
	setDropDownVisible(false);
	setBorderPainted(false);
	// The int overload fires only when old and new differ, so choosing the already applied type
	// sends no event.
	firePropertyChange( PROPERTY_GRAPH_TYPE, oldType, i);
	oldType = i;
	requestFocus();
	return;
      }
    }

  }

    /**
    * Rebuilds the tool from the current dataview.
    */
    public void update(  )
    {
	if( !updateEnabled )
	{
	    return;
	}
	// Rebuilds everything from the stored dataview with a null event and toolbar; if that dataview
	// is null, the instanceof check fails and the reference stays null.
	selectedAction( null, this.m_currentDataView, null);
    }

    private ImageIcon makeImage(String path) {
      // Resolves the path relative to this class through ImageUtils, and looks the class up by
      // name only once.
      return new ImageIcon(ImageUtils.getImageResource(graphTypeToolClass == null ? (graphTypeToolClass = classForName("oracle.dss.graph.gui.GraphTypeTool")) : graphTypeToolClass, path));
    }

    /**
    * This method returns true if all the series are drawn as points.
    * The method isLineDataLineDisplayed in UIGraph is used to check.
    */
    public boolean isPointType()
    {
	if( m_currentDataView == null )
	{
	    return false;
	}
	// The cast holds because selectedAction only stores UIGraph instances.
	return !((UIGraph)m_currentDataView).isLineDataLineDisplayed();
    }

    /**
    * This method returns true if at least one of the series has a marker drawn on it. 
    * Otherwise it returns false.
    */
    public boolean isCombinationType()
    {
	if( m_currentDataView == null )
	{
	    return false;
	}
	try
	{
	    // Row indexes are used as series indexes; the first nonzero marker type returns true, and
	    // a range exception ends the scan with false.
	    for( int i = 0; i < ((UIGraph)m_currentDataView).getRowCount(); i++ )
	    {
		if(((UIGraph)m_currentDataView).getUISeries().getMarkerType(i) != 0 )
		{
		    return true;
		}
	    }
	}
	catch(SeriesOutOfRangeException e){}
	catch(EdgeOutOfRangeException e){}
	return false;
    }

    /**
    * This method will set the current UIGraph to point type if flag is true
    * or not point type if flag is false by changing the LineDataLineDisplayed property.
    */
    private void _setPointType( boolean flag )
    {
	// With flag true, graph type 41 is set before lines are turned off; with flag false, lines are
	// only turned back on and the graph type is left alone.
	if(flag == true)
	{
	    ((UIGraph)m_currentDataView).setGraphType(41);

	}
	((UIGraph)m_currentDataView).setLineDataLineDisplayed(!flag);

    }
    
    /**
    * This method will set the current UIGraph to combination type if flag is true
    * or not combination type if flag is false by changing the markers of all the
    * series.
    */
    private void _setCombinationType( boolean flag )
    {
	if( flag == true )
	{
	    ((UIGraph)m_currentDataView).setGraphType(17);
	    if( isCombinationType() == false )
	    {
		try{
		    // Steps by three and assigns markers 1, 2, 3 in turn, so series 0 through 5 get
		    // 1,2,3,1,2,3; a range exception thrown partway through silently ends the loop.
		    for( int i = 0; i < ((UIGraph)m_currentDataView).getRowCount(); i=i+3)
		    {
			((UIGraph)m_currentDataView).getUISeries().setMarkerType(1, i);
			((UIGraph)m_currentDataView).getUISeries().setMarkerType(2, i+1);
			((UIGraph)m_currentDataView).getUISeries().setMarkerType(3, i+2);
		    }
		}
		catch( SeriesOutOfRangeException e ){}
		catch( EdgeOutOfRangeException e ){}
	    }
	}
	else
	{	
	    try{
		// Clears every nonzero marker back to 0.
		for( int i = 0; i < ((UIGraph)m_currentDataView).getRowCount(); i++ )
		{
		    if(((UIGraph)m_currentDataView).getUISeries().getMarkerType(i) != 0 )
		    {
			((UIGraph)m_currentDataView).getUISeries().setMarkerType(0, i);
		    }
		}
	    }
	    catch( SeriesOutOfRangeException e ){}
	    catch( EdgeOutOfRangeException e ){}
	}
    }

    /**
    * Returns true if the popup list is visible (popped up), otherwise
    * it returns false.
    * @return boolean flag if the list is visible
    */
    final boolean isDropDownVisible()
    {
	// No popup exists until the drop-down is first shown, so null counts as hidden.
	if( popup == null )
	{
	    return false;
	}
	else
	{
	    return popup.isVisible();
	}
    }

    /**
    * Shows or hides the popup with the graph type buttons.
    *
    * @param v  a boolean value, where false means the list should be hidden 
    *           and true means it should be shown
    */
    final void setDropDownVisible(boolean v)
    {
	if( popup == null )
	{
	    // Created lazily with the tool's background; the constructor reads typeButtons, so it
	    // needs them to be built.
	    popup = new GraphTypePopup( this );
	    popup.setBackground(getBackground());
	}
	if( v )
	{
	    // Shown at (0, height), just below the button.
	    popup.show(this, 0, getHeight() );
	}
	else
	{
	    popup.setVisible( false );
	    // Dropping the popup means the next show builds a new one from the current buttons and
	    // their selection borders.
	    popup = null;
	    requestFocus();
	}
	repaint();
    }

    /**
    * Loads the resource bundle for the given locale.
    */
  private void updateResourceBundle(Locale locale) 
  {
    // A null locale falls back to the default locale's bundle.
    if (locale != null) 
      rBundle = ResourceBundle.getBundle(
	 "oracle.dss.graph.gui.resource.GraphGUIBundle", locale);
    else 
      rBundle = ResourceBundle.getBundle(
	 "oracle.dss.graph.gui.resource.GraphGUIBundle");
  }

    /**
    * Do a cleanup and go away.
    */
    public void cleanUp()
    {
	// Detaches the hover listener and the tool's own action listener, then lets any open popup
	// drop its accessible label.
	this.removeMouseListener(m_mouseListener);
	removeActionListener(this);
	if (popup != null)
	{
	    popup.cleanUp();
	}
    }

    public void setRolloverIconEnabled(boolean enab) {
	m_bRolloverIconEnabled = enab;
	// Enabled: buttons show the sFileName icons with the fileName icons on rollover; disabled: the
	// "18t" icons with no rollover. In both cases the tool copies the selected button's icons, and
	// before any buttons exist only the tool's own rollover icons change.
	if(enab) {
	    if( typeButtons != null ) { 
		for( int i = 0; i < typeButtons.length; i++ ) {
		    typeButtons[i].setIcon( graphTypeIcons[i+typeNumber*2] );
		    typeButtons[i].setRolloverIcon(graphTypeIcons[i+typeNumber]);
		    typeButtons[i].setRolloverSelectedIcon(graphTypeIcons[i+typeNumber]);
		    if(typeButtons[i].isSelected()) {
			setIcon(typeButtons[i].getIcon());
			setRolloverIcon(typeButtons[i].getRolloverIcon());
			setRolloverSelectedIcon(typeButtons[i].getRolloverSelectedIcon());
		    }
		}
	    }
	}
	else {
	    setRolloverIcon(null);
	    setRolloverSelectedIcon(null);
	    if( typeButtons != null ) { 
		for( int i = 0; i < typeButtons.length; i++ ) {
		    typeButtons[i].setIcon( graphTypeIcons[i] );
		    typeButtons[i].setRolloverIcon(null);
		    typeButtons[i].setRolloverSelectedIcon(null);
		    if(typeButtons[i].isSelected()) {
			setIcon(typeButtons[i].getIcon());
			setRolloverIcon(typeButtons[i].getRolloverIcon());
			setRolloverSelectedIcon(typeButtons[i].getRolloverSelectedIcon());
		    }
		}
	    }
	}
	// The grayscale disabled icon is rebuilt from whatever icon the tool now shows, which must be
	// an ImageIcon; every icon set here comes from makeImage.
	setDisabledIcon(new ImageIcon(GrayFilter.createDisabledImage(((ImageIcon)getIcon()).getImage())));
    }

    public boolean isRolloverIconEnabled() {
	return m_bRolloverIconEnabled;
    }

    /**
    * Returns whether there is a selected button or not.
    */
    private boolean isAnySelected() {
	// Needs typeButtons to exist; internalKeyPressed calls it only while the popup is open, which
	// implies they were built.
	boolean any = false;
	for( int i = 0; i < typeButtons.length; i++ ) {
	    if( typeButtons[i].isSelected() ) { 
		any = true;
		break;
	    }
	}
	return any;
    }

    /**
    * Handles the key navigation in the drop-down.
    */
 final void internalKeyPressed(KeyEvent e) {
   if (!isEnabled()) return;
   boolean consumed = false;
   switch (e.getKeyCode()) {
     case KeyEvent.VK_SPACE:
       if (!isDropDownVisible()) {
           setDropDownVisible(true);
           setBorderPainted(true);
       } else {
           setDropDownVisible(false);
           repaint();
       }
       break;
    case KeyEvent.VK_ESCAPE:
       if (isDropDownVisible()) {
          setDropDownVisible(false);
	  repaint();
       }
       break;
    case KeyEvent.VK_ENTER:
       // If no button is selected, doEnter changes nothing and the popup still closes.
       if (isDropDownVisible()) {
          doEnter();
          setDropDownVisible(false);
	  repaint();
          consumed = true;
       }
       break;
    case KeyEvent.VK_LEFT:
    case KeyEvent.VK_UP:
       if (isDropDownVisible()) {
	 // Moves the selection to the previous button and wraps: with 5 buttons, index 0 goes to 4.
	 // The break leaves the loop right after the changed index is used.
	 if( isAnySelected() ) {
	     for( int i = 0; i < typeButtons.length; i++ ) {
		 if( typeButtons[i].isSelected() ) { 
		     typeButtons[i].setBorderPainted( false );
		     typeButtons[i].setSelected( false );
		     if( --i < 0 ) {
			 i = typeButtons.length - 1;
		     }
		     typeButtons[i].setBorderPainted( true );
		     typeButtons[i].setSelected( true );
		     popup.sendAccessibleEvent(((ImageIcon)typeButtons[i].getIcon()).getDescription());
		     break;
		 }
	     }
	 } else {
	     // With nothing selected, up or left selects the last button, and no accessible event is
	     // sent.
	     typeButtons[typeButtons.length-1].setBorderPainted(true);
	     typeButtons[typeButtons.length-1].setSelected(true);
	 }
	 // Arrow keys are consumed only while the popup is open, so otherwise they reach other
	 // listeners.
	 consumed = true;
       }  
       break;
    case KeyEvent.VK_RIGHT:
    case KeyEvent.VK_DOWN:
       if (isDropDownVisible()) {
	 if( isAnySelected() ) {
	     // Moves the selection to the next button and wraps: with 5 buttons, index 4 goes to 0;
	     // with nothing selected, the first button is chosen.
	     for( int i = 0; i < typeButtons.length; i++ ) {
		 if( typeButtons[i].isSelected() ) { 
		     typeButtons[i].setBorderPainted(false);
		     typeButtons[i].setSelected(false);
		     if( ++i == typeButtons.length ) {
			 i = 0;
		     }
		     typeButtons[i].setBorderPainted(true);
		     typeButtons[i].setSelected(true);
		     popup.sendAccessibleEvent(((ImageIcon)typeButtons[i].getIcon()).getDescription());
		     break;
		 }
	     }
	 } else {
	     typeButtons[0].setBorderPainted(true);
	     typeButtons[0].setSelected(true);
	 }
	 consumed = true;
       }
       break;
    default:
       break;
    }
    if (consumed) e.consume();
 }

    /**
    * Applies the graph type of the selected button.
    */
   private void doEnter()
  {
      // Same steps as actionPerformed, but applied to the first selected button instead of the
      // event source.
      if (m_currentDataView == null) return;
      if (m_graphTypeConverter == null) return;
      
      for( int i = 0; i < typeButtons.length; i++ ) {
	  if( typeButtons[i].isSelected() ) { 
	      
	      Type type = (Type) m_graphTypeConverter.getTypes().elementAt(i);
	      Subtype subtype = (Subtype) type.subtypes.elementAt(0);
	    
	      // Are we dealing with combination charts?
	      if( m_graphTypeConverter.isCombinationType() ) {
		  _setCombinationType(true);
	      } else {
		  _setCombinationType(false);
	      }
	
	      // Are we dealing with charts that don't use lines?
	      if( m_graphTypeConverter.isPointType() ) {
		  _setPointType(true);
	      } else {
		  _setPointType(false);
	      }

	      m_graphTypeConverter.setTypeAndSubtype( new GraphTypeAndSubtype( type.id, subtype.id ) );
	      setIcon( typeButtons[i].getIcon() );

	      if(isRolloverIconEnabled()) {
		  setRolloverIcon(graphTypeIcons[typeNumber+i]);
		  setRolloverSelectedIcon(graphTypeIcons[typeNumber+i]);
	      } else {
		  setRolloverIcon(null);
		  setRolloverSelectedIcon(null);
	      }

	      setDropDownVisible(false);
	      setBorderPainted(false);
	      firePropertyChange( PROPERTY_GRAPH_TYPE, oldType, i);
	      oldType = i;
	      requestFocus();
	      break;
	  }
      }
  }

    static Class classForName(String s) {
	try {
	    return Class.forName(s);
	}
	catch (ClassNotFoundException e) {
	    // A missing class becomes an Error, so callers need no checked-exception handling.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    /**
     * Reports armed and pressed exactly while the popup is open, whatever the mouse is doing.
     */
    private static class Model extends DefaultButtonModel {

        private final GraphTypeTool tool;

        private Model(GraphTypeTool tool) {
            this.tool = tool;
        }

        public boolean isArmed() {
            return this.tool.isDropDownVisible();
        }

        public boolean isPressed() {
            return this.tool.isDropDownVisible();
        }
    }

    /**
     * Stacks a hidden status bar, used only for accessible announcements, above a vertical toolbar
     * that holds the tool's type buttons.
     */
    static class GraphTypePopup extends JPopupMenu {
	private JToolBar toolbar;
	private JLabel _statusBarLabel;
	private StatusBar _statusBar;
	private final GraphTypeTool tool;
	
	public GraphTypePopup( final GraphTypeTool tool ) {
	    super();
	    this.tool = tool;
	    this.setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
	    toolbar = new JToolBar();
	    // Adding the buttons moves them out of any earlier popup's toolbar; each border is set to
	    // match the button's selection.
	    for( int i = 0; i < tool.typeButtons.length; i++ ) {
		toolbar.add( tool.typeButtons[i] );
		if(  !tool.typeButtons[i].isSelected() ) {
		    tool.typeButtons[i].setBorderPainted( false );
		} else {
		    tool.typeButtons[i].setBorderPainted( true );
		}
	    }
	    _statusBar = new StatusBar();
	    _statusBarLabel = new JLabel() {
		    // Fires an AccessibleName change from the old text to the new one, so the type name
		    // reached with the arrow keys is announced.
		    public void setText(String text2) {
			String s2 = getText();
			super.setText(text2);
			if( accessibleContext != null )
			    accessibleContext.firePropertyChange("AccessibleName", s2, text2);
		    }
		};
	    _statusBar.add(_statusBarLabel);
	    _statusBar.setVisible(false);
	    add( _statusBar );
	    toolbar.setOrientation( SwingConstants.VERTICAL );
	    toolbar.setBorderPainted(false);
	    if( UIManager.getLookAndFeel() instanceof OracleLookAndFeel ) {
		toolbar.setBorder(null);	
	    }
	    add( toolbar );
	}

	public void sendAccessibleEvent( String text ) {
	    if( _statusBarLabel != null ) {
		// Does nothing once cleanUp has cleared the label.
		_statusBarLabel.setText(text);
	    }
	}
	   
	public void cleanUp() {
	    // Once the label is removed and cleared, later sendAccessibleEvent calls do nothing.
	    this._statusBar.remove(_statusBarLabel);
	    _statusBarLabel = null;        }

    
	/**
	 * Notify listeners prior to setting the visibility to false.
	 */
	protected void firePopupMenuWillBecomeInvisible() 
	{
	    super.firePopupMenuWillBecomeInvisible();
	    // Repaints the tool so it stops drawing pressed once the popup closes, because the Model
	    // reads the popup's visibility.
	    tool.repaint();
	}


	/**
	 * Notify listeners that the popup was canceled.
	 */
	protected void firePopupMenuCanceled() 
	{
	    super.firePopupMenuCanceled();
	    tool.repaint();
	}
	
    }
} // End of class GraphTypeTool
