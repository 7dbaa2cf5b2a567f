package oracle.dss.dataView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.EventListenerList;
import javax.swing.undo.UndoManager;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.WaitData;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectWriter;

/**
 * The <code>Dataview</code> class is the abstract base class for the views.
 *
 * <p>It holds the titles, the paging control, the model and controller and
 * the listener lists that all views share.
 */
public abstract class Dataview extends JPanel implements ModelListener,
    ErrorHandlerCallback, ComponentTypeConverter, Persistable, DataviewCommon, UIDataview,
    DataviewAttributes
{

    private static final boolean DEBUG = false;

    // /////////////////////////////////////////////////////////////////////////////
    // Enumeration constants
    // /////////////////////////////////////////////////////////////////////////////
    /**
     * The first component of view
     */
    public static final int TITLE = 0;

    /** The second component of view **/
    public static final int SUBTITLE = 1;

    /** The third component of view **/
    public static final int FOOTNOTE = 2;

    /** The page header **/
    public static final int PAGE_HEADER = 3;

    /** The page item page return value **/
    public static final int PAGE_ITEM = 4;
    
    /** The paging control return value  **/
    public static final int PAGE_CONTROL = 5;

    /** The view title (Global) return value **/
    public static final int DATAVIEW_TITLE = 6;
    
    /** The view subtitle (Global) return value */
    public static final int DATAVIEW_SUBTITLE = 7;
    
    /** The view footnote (Global) return value */
    public static final int DATAVIEW_FOOTNOTE = 8;
    
    /** Placeholder for the end */
    protected static final int DATAVIEW_END = 9;


    // /////////////////////////////////////////////////////////////////////////////
    // private members
    // /////////////////////////////////////////////////////////////////////////////
    protected transient PersistableAttributes m_attrs = null;

    protected boolean m_bSuperCalled = false;

    // ////////////////////////////////////////////////////////////////////
    // defaults
    // ////////////////////////////////////////////////////////////////////
    public static final String d_name = DataviewDefaultValues.getName();
    public static final String d_localName = DataviewDefaultValues.getLocalName();
    public static final String d_description = DataviewDefaultValues.getDescription();
    public static final boolean d_pagingControlVisible = DataviewDefaultValues.isPagingControlVisible();
    public static final boolean d_swapAllowed = true;
    
    
    //////////////////////////////////////////////////////////////////////////
    // Dataview attributes //////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    public final static String a_name = "name";
    public final static String a_localName = "localName";
    public final static String a_description = "description";
    public final static String a_pagingControlVisible = "pagingControlVisible";
    public final static String a_swapAllowed = "swapAllowed";
    public final static String a_version = "version";
    
    /**
     * This field is not final, so scaleFont and getZoomFactor read whatever value it holds at the
     * time of the call.
     */
    public static int DEFAULT_ZOOM_FACTOR = 100;

    /** font List */
    protected FontList fontList = new FontList();

    /**
     * The name of this view. If not set, the default name from
     * <code>DataviewDefaultValues</code> is used.
     * @see #getName()
     * @see #setName(String)
     */
    protected String name = DataviewDefaultValues.getName();

    /**
     * The local name of this view. If not set, the default local name from
     * <code>DataviewDefaultValues</code> is used.
     * @see #getLocalName()
     * @see #setLocalName(String)
     */
    protected String localName = DataviewDefaultValues.getLocalName();

    /**
     * The description of this view. If not set, the default description from
     * <code>DataviewDefaultValues</code> is used.
     * @see #getDescription()
     * @see #setDescription(String)
     */
    protected String description = DataviewDefaultValues.getDescription();

    /** The <code>ViewListener</code> */
    protected EventListenerList listenerList = new EventListenerList();

    /**
     * Listener list for property change events
     * 
     * @see #firePropertyChange
     */
    protected EventListenerList propertyChangeListenerList = new EventListenerList();

    /**
     * Listener list for vetoable change events
     */
    protected EventListenerList vetoableChangeListenerList = new EventListenerList();

    /** The <code>Model</code> */
    private Model model = null;

    /** The Controller information for the Swing package */
    private Controller controller = null;

    /** Bound property support. */
    protected transient PropertyChangeSupport boundSupport;

    /** Constrained property support. */
    protected transient VetoableChangeSupport vetoSupport;

    /** Undo support. */
    protected transient UndoManager undoSupport;

    /**
     * The vector containing all the subcomponents of the
     * <code>Dataview</code>. The <code>Title</code> , <code>Subtitle</code> and
     * <code>Footnote</code> are subcomponents.
     * <p>
     * 
     * @see #getSubcomponent(int)
     */
    protected Vector subcomponent = new java.util.Vector();

    /**
     * The paging control where written are the pages items that we can choose
     * */
    protected PagingControl pagingControl = null;

    /**
     * The token substitution object that is responsible substituting the tokens
     * occurring in the template file string with the values based on the
     * current view settings.
     */
    protected TokenSubstitution m_tokenSubstitution;

    /**
     * The <code>ErrorHandler</code>
     */
    protected transient ErrorHandler m_eh = null;

    /**
     * The <code>WaitData</code> associated with this <code>Dataview</code>
     */
    protected WaitData[] m_waitDataForRows = null;

    /** Is unformatted data supported. */
    protected boolean m_dataUnformattedSupported = false;

    /** care of formats like percent, currency... */
    protected boolean m_dataViewFormatSupported = false;

    /** Is MetaDataLongLabels enabled. */
    protected boolean m_metaLonglabelSupported = false;

    /** Is MetaDataShortLabels enabled. */
    protected boolean m_metaShortlabelSupported = false;

    /** Is MetaDataViewStyle enabled. */
    protected boolean m_metaViewStyleSupported = false;

    /** Is MetaDataShortLabel enabled for Layer data. */
    protected boolean m_layermetaShortlabelSupported = false;

    /** Is MetaDataLongLabel enabled for Layer data. */
    protected boolean m_layermetaLonglabelSupported = false;

    /**
     * <code>true</code> when data is unavailable and we're therefore
     * ignoring all repaint requests.
     */
    protected boolean m_stopRepaints = false;

    protected boolean m_validate = false;

    static public final String m_method_setViewStyle = "setViewStyle";

    static protected final String m_method_resetToDefault = "resetToDefault(int reset)";

    static protected final String m_method_readXML = "readXML(InputStream stream, int reset)";

    static protected final String m_method_setXML = "setXML(String xmlString, int reset)";

    static protected final String m_method_setName = "setName(String n)";

    static protected final String m_method_setLocalName = "setLocalName(String n)";

    static protected final String m_method_setDescription = "setDescription(String n)";

    static protected final String m_method_setpagingcontrolposition = "setPagingControlPosition (int loc)";

    /** Dataview titles. */
    protected DataviewTitles m_dataviewTitle = null;

    /** Dataview subtitle. */
    protected DataviewTitles m_dataviewSubtitle = null;

    /** Dataview footnote. */
    protected DataviewTitles m_dataviewFootnote = null;

    /** title panel containing the paging control and titles. */
    protected JPanel titlePanel = null;

    protected int pagingControlPosition = DataviewDefaultValues.getPagingControlPosition();

    /**
     * <code>true</code> if this view is currently in print or print preview
     * mode, <code>false</code> otherwise
     */
    protected boolean printOrPreviewMode = false; // default

    protected boolean m_htmlPagingControlAutosubmit = DataviewDefaultValues.isHTMLPagingControlAutosubmit();

    protected int m_htmlPagingControlWidth = DataviewDefaultValues.getHTMLPagingControlWidth();

    // /////////////////////////////////////////////////////////////////////////
    // page item names
    // /////////////////////////////////////////////////////////////////////////
    /** The title name **/
    public static final String TITLE_NAME = "Title";

    /** The subtitle name **/
    public static final String SUBTITLE_NAME = "Subtitle";

    /** The footnote name **/
    public static final String FOOTNOTE_NAME = "Footnote";

    /** The page header name **/
    public static final String PAGE_HEADER_NAME = "PageHeader";

    /** The page item name **/
    public static final String PAGE_ITEM_NAME = "PageItem";

    /** The paging component */
    public static final String PAGING_COMPONENT_NAME = "PagingComponent";

    /** The Dataview Title (Global) **/
    public static final String DATAVIEW_TITLE_NAME = "DataviewTitle";

    /** The Dataview Subtitle (Global) */
    public static final String DATAVIEW_SUBTITLE_NAME = "DataviewSubtitle";

    /** The Dataview Footnote (Global) */
    public static final String DATAVIEW_FOOTNOTE_NAME = "DataviewFootnote";
    
    /** The Look and Feel Management (Global) */
    public static final String STYLE_MANAGER_NAME = "StyleManager";

    /** The Format management */
    public static final String FORMAT_MANAGER_NAME = "FormatManager";

    /** The view Formatting */
    public static final String VIEW_FORMAT_NAME = "ViewFormat";
    
    /** The view Style  */
    public static final String VIEW_STYLE_NAME = "ViewStyle";

    /**
     * This string matches the name accepted and returned by the component type converters.
     */
    public static final String page_header = "PAGE_HEADER";

    /**
     * RESET_NONE, RESET_XML_PROPERTIES and RESET_EVERYTHING share their values with the _ORIGINAL
     * names (0, 1, 2), so the two sets are aliases. The _CUSTOM values 3 and 4 have no short
     * alias.
     */
    public static final int RESET_MIN = 0;

    public static final int RESET_NONE = 0;

    public static final int RESET_XML_PROPERTIES = 1;

    public static final int RESET_EVERYTHING = 2;

    public static final int RESET_XML_PROPERTIES_ORIGINAL = 1;

    public static final int RESET_EVERYTHING_ORIGINAL = 2;

    public static final int RESET_XML_PROPERTIES_CUSTOM = 3;

    public static final int RESET_EVERYTHING_CUSTOM = 4;

    public static final int RESET_MAX = 4;

    public static final String above_title = "PAGING_CONTROL_ABOVE_TITLES";

    public static final String below_title = "PAGING_CONTROL_BELOW_TITLES";

    //
    // view type constants
    //
    public static final int VIEW_TYPE_CROSSTAB = 0;

    public static final int VIEW_TYPE_GRAPH = 1;

    public static final int VIEW_TYPE_TABLE = 2;
    //
    // paging control position constants
    //
    public static final int PAGING_CONTROL_ABOVE_TITLES = 0;
    public static final int PAGING_CONTROL_BELOW_TITLES = 1;

    ResourceBundle dvStrings = null;

    /**
     * Creates the view with its titles, the default error handler and the
     * resource bundle for the current locale.
     */
    public Dataview()
    {
        super (new BorderLayout());
        // Field initializers run only after the superclass constructor returns, so this flag is
        // still false while the JPanel constructor runs. setLocale checks it so that it skips the
        // bundle, token and paging updates until this view is built.
        m_bSuperCalled = true;
        boundSupport = new PropertyChangeSupport(this);
        vetoSupport = new VetoableChangeSupport(this);
        undoSupport = new UndoManager();
        // The handler is installed before createTitles and updateResourceBundle so that anything
        // they log has a handler to go to. Until then getErrorHandler returns null. No model is
        // set yet, so only m_eh is assigned here.
        addErrorHandler(new DefaultErrorHandler());
        createTitles();
        // Runs last because it reads getLocale and may log through the handler installed above.
        updateResourceBundle();
    }

    /**
     * Sets the position of the paging control relative to the titles.
     * <p>
     * 
     * @param pagingControlPosition
     *            <code>PAGING_CONTROL_ABOVE_TITLES</code> or
     *            <code>PAGING_CONTROL_BELOW_TITLES</code>
     * @see #getPagingControlPosition
     */
    public void setPagingControlPosition(int pagingControlPosition)
    {
        if (pagingControlPosition != PAGING_CONTROL_ABOVE_TITLES
                && pagingControlPosition != PAGING_CONTROL_BELOW_TITLES)
        {
            getErrorHandler().log("incorrect paging control position", getClass().getName(), m_method_setpagingcontrolposition);
            return;
        }
        this.pagingControlPosition = pagingControlPosition;

        // just in case:
        boolean bFound = false;
        // titlePanel is created in createTitles, so this method works only after construction. A
        // paging control may sit inside titlePanel or directly in this view; both places are
        // checked.
        Component[] comps = titlePanel.getComponents();
        for (int i = 0; i < comps.length; i++)
            if (comps[i] instanceof PagingControl)
                bFound = true;

        // When the paging control is a direct child of this view, it is taken out and titlePanel
        // is added back at NORTH. This leaves the control's placement to positionPagingControl
        // below.
        if (bFound == false)
        {
            Component[] containerComps = getComponents();
            for (int i = 0; i < containerComps.length; i++)
                if (containerComps[i] instanceof PagingControl)
                {
                    remove(containerComps[i]);
                    add(titlePanel, BorderLayout.NORTH);
                    bFound = true;
                }
        }

        // With no paging control in either place, only the position field changes. The stored
        // value is then used the next time the control is laid out.
        if (bFound)
        {
            // done first because it is required to be done in this order for
            // paging control to appear in right position
            titlePanel.setVisible(false);
            // removeAll also detaches the title and subtitle. positionPagingControl adds all three
            // back, so the two calls must stay together.
            titlePanel.removeAll();
            positionPagingControl(pagingControlPosition);
            titlePanel.setVisible(true);
        }
    }

    public int getPagingControlPosition()
    {
        return pagingControlPosition;
    }

    /**
     * API to back out old code.
     * 
     * @param callback
     *            The TokenSubstitution to be plugged in.
     * @see #setTokenSubstitution
     * @deprecated
     */
    public void setInsertCallBack(TokenSubstitution callback)
    {
        setTokenSubstitution(callback);
    }

    /**
     * API to back out old code.
     * <p>
     * 
     * @return The currently installed <code>TokenSubstitution</code> object.
     * @see #getTokenSubstitution
     * @deprecated
     */
    public TokenSubstitution getInsertCallBack()
    {
        return getTokenSubstitution();
    }

    /**
     * Enables the tokens inserted in the template file string to be substituted
     * with the view values before being assigned to the view.
     * <p>
     * 
     * @param callback
     *            The TokenSubstitution to be plugged in.
     * @see #getTokenSubstitution
     */
    public void setTokenSubstitution(TokenSubstitution callback)
    {
        m_tokenSubstitution = callback;
    }

    /**
     * Returns the installed token substitution object. If not set, it
     * creates and installs a <code>TokenSubstitutionAdapter</code>.
     * <p>
     * 
     * @return The currently installed <code>TokenSubstitution</code> object.
     * @see #setTokenSubstitution
     */
    public TokenSubstitution getTokenSubstitution()
    {
        // Installed lazily, so a null set through setTokenSubstitution leads to a new adapter on
        // the next get.
        if (m_tokenSubstitution == null)
        {
            m_tokenSubstitution = new TokenSubstitutionAdapter(this);
        }
        return m_tokenSubstitution;
    }

    /**
     * Specifies a <code>DataSource</code> to pull data from.
     * <p>
     * 
     * @param source
     *            The DataSource to use for retrieving this view data.
     * @see #getDataSource
     */
    public void setDataSource(DataSource source)
    {
        // With no model this does nothing and fires no event. The old value is read from the model
        // before it is replaced, so the event carries both the old and the new source.
        if (model != null)
        {
            DataSource oldDS = model.getDataSource();
            model.setDataSource(source);
            firePropertyChange(this, "DataSource", oldDS, source);
        }
    }

    /**
     * Returns the <code>DataSource</code> used by this <code>Dataview</code> or
     * <code> null </code> if there is none assigned.
     * <p>
     * 
     * @return the DataSource associated with this view.
     * @see #setDataSource
     */
    public DataSource getDataSource()
    {
        if (model != null) { return model.getDataSource(); }
        return null;
    }

    public DataviewTitles getDataviewTitle()
    {
        return m_dataviewTitle;
    }

    public DataviewTitles getDataviewSubtitle()
    {
        return m_dataviewSubtitle;
    }

    public DataviewTitles getDataviewFootnote()
    {
        return m_dataviewFootnote;
    }

    /**
     * Specifies a <code>DataDirector</code> for the model of this view.
     * <p>
     * 
     * @see oracle.dss.util.DataDirector
     * @see oracle.dss.dataView.Dataview#getDataDirector
     * @param dataDirector
     *            The director to be used for this dataview
     */
    public void setDataDirector(oracle.dss.util.DataDirector dataDirector)
    {
        if (model != null)
        {
            model.setDataDirector(dataDirector);
        }
    }

    /**
     * Returns the <code>DataDirector</code> associated with the this view
     * <p>
     * 
     * @return the DataDirector associated with this view
     * @see oracle.dss.util.DataDirector
     * @see oracle.dss.dataView.Dataview#setDataDirector
     */
    public oracle.dss.util.DataDirector getDataDirector()
    {
        if (model != null) { return (model.getDataDirector()); }
        return null;
    }

    /**
     * Adds a <code>ControllerListener</code> to this view.
     * <p>
     * 
     * @param listener
     *            The ControllerListener to add.
     * @see oracle.dss.dataView.ControllerListener
     * @see #removeControllerListener
     */
    public void addControllerListener(ControllerListener listener)
    {
        // With no controller, adding or removing a listener does nothing and nothing is
        // remembered. Listeners have to be added after setController.
        if (controller != null)
        {
            controller.addControllerListener(listener);
        }
    }

    /**
     * Removes a <code>ControllerListener</code> from this view.
     * <p>
     * 
     * @param listener
     *            The ControllerListener to remove.
     * @see oracle.dss.dataView.ControllerListener
     * @see #addControllerListener
     */
    public void removeControllerListener(ControllerListener listener)
    {
        if (controller != null)
        {
            controller.removeControllerListener(listener);
        }
    }

    /**
     * Adds a <code>DataListener</code> to this view.
     * <p>
     * 
     * @param listener
     *            The DataListener to add.
     * @see oracle.dss.dataView.DataListener
     * @see #removeDataListener
     */
    public void addDataListener(DataListener listener)
    {
        // Without a model the data listener is dropped, so it has to be added after setModel.
        if (model != null)
        {
            model.addDataListener(listener);
        }
    }

    /**
     * Removes a <code>DataListener</code> from this view.
     * <p>
     * 
     * @param listener
     *            The DataListener to remove.
     * @see oracle.dss.dataView.DataListener
     * @see #addDataListener
     */
    public void removeDataListener(DataListener listener)
    {
        if (model != null)
        {
            model.removeDataListener(listener);
        }
    }

    /**
     * Enables this viewed Dataview object to log and handle error conditions
     * that may be encountered. A <code>null</code> handler is ignored.
     * <p>
     * 
     * @param handler
     *            The ErrorHandler callback to be used in this instance.
     * @see oracle.dss.util.ErrorHandler
     */
    public void addErrorHandler(ErrorHandler handler)
    {
        // A null handler is ignored, so m_eh stays non-null once the constructor has run.
        if (handler != null)
        {
            m_eh = handler;
            if (getModel() != null)
            {
                getModel().setErrorHandler(handler);
            }
        }
    }

    /**
     * Removes the currently installed <code>ErrorHandler</code> and
     * substitutes the <code>DefaultErrorHandler</code>.
     * <p>
     * 
     * @see oracle.dss.util.ErrorHandler
     */
    public void removeErrorHandler()
    {
        addErrorHandler(new DefaultErrorHandler());
    }

    /**
     * Returns the <code>ErrorHandler</code> currently installed.
     * <p>
     * 
     * @return the ErrorHandler currently installed.
     * @see oracle.dss.util.ErrorHandler
     */
    public ErrorHandler getErrorHandler()
    {
        return m_eh;
    }

    /**
     * Adds a <code>ViewMouseListener</code> to this view.
     * <p>
     * 
     * @param viewListener
     *            The <code>ViewMouseListener</code> to add.
     * @see oracle.dss.dataView.ViewMouseListener
     * @see #removeViewMouseListener
     */
    public void addViewMouseListener(ViewMouseListener viewListener)
    {
        if (controller != null)
        {
            controller.addViewMouseListener(viewListener);
        }
    }

    /**
     * Removes a <code>ViewMouseListener</code> from this view.
     * <p>
     * 
     * @param viewListener
     *            The <code>ViewMouseListener</code> to remove.
     * @see oracle.dss.dataView.ViewMouseListener
     * @see #addViewMouseListener
     */
    public void removeViewMouseListener(ViewMouseListener viewListener)
    {
        if (controller != null)
        {
            controller.removeViewMouseListener(viewListener);
        }
    }

    /**
     * Adds a <code>ViewMouseMotionListener</code> to this view.
     * <p>
     * 
     * @param viewListener
     *            The <code>ViewMouseMotionListener</code> to add.
     * @see oracle.dss.dataView.ViewMouseMotionListener
     * @see #removeViewMouseMotionListener
     */
    public void addViewMouseMotionListener(ViewMouseMotionListener viewListener)
    {
        if (controller != null)
        {
            controller.addViewMouseMotionListener(viewListener);
        }
    }

    /**
     * Removes a <code>ViewMouseMotionListener</code> from this view.
     * <p>
     * 
     * @param viewListener
     *            The <code>ViewMouseMotionListener</code> to remove.
     * @see oracle.dss.dataView.ViewMouseMotionListener
     * @see #addViewMouseMotionListener
     */
    public void removeViewMouseMotionListener(ViewMouseMotionListener viewListener)
    {
        if (controller != null)
        {
            controller.removeViewMouseMotionListener(viewListener);
        }
    }

    /**
     * Adds a <code>ViewKeyListener</code> to this view.
     * <p>
     * 
     * @param keyListener
     *            The <code>ViewKeyListener</code> to add.
     * @see oracle.dss.dataView.ViewKeyListener
     * @see #removeViewKeyListener
     */
    public void addViewKeyListener(ViewKeyListener keyListener)
    {
        if (controller != null)
        {
            controller.addViewKeyListener(keyListener);
        }
    }

    /**
     * Removes a <code>ViewKeyListener</code> from this view.
     * <p>
     * 
     * @param keyListener
     *            The <code>ViewKeyListener</code> to remove.
     * @see oracle.dss.dataView.ViewKeyListener
     * @see #addViewKeyListener
     */
    public void removeViewKeyListener(ViewKeyListener keyListener)
    {
        if (controller != null)
        {
            controller.removeViewKeyListener(keyListener);
        }
    }

    /**
     * Adds a <code>ViewFocusListener</code> to this view.
     * <p>
     * 
     * @param focusListener
     *            The <code>ViewFocusListener</code> to add.
     * @see oracle.dss.dataView.ViewFocusListener
     * @see #removeViewFocusListener
     */
    public void addViewFocusListener(ViewFocusListener focusListener)
    {
        if (controller != null)
        {
            controller.addViewFocusListener(focusListener);
        }
    }

    /**
     * Removes a <code>ViewFocusListener</code> from this view.
     * <p>
     * 
     * @param focusListener
     *            The <code>ViewFocusListener</code> to remove.
     * @see oracle.dss.dataView.ViewFocusListener
     * @see #addViewFocusListener
     */
    public void removeViewFocusListener(ViewFocusListener focusListener)
    {
        if (controller != null)
        {
            controller.removeViewFocusListener(focusListener);
        }
    }

    /**
     * Adds an <code>ViewListener</code> to this view.
     * <p>
     * 
     * @param listener
     *            The ViewListener to add.
     * @see oracle.dss.dataView.ViewListener
     * @see #removeViewListener
     */
    public void addViewListener(ViewListener listener)
    {
        // EventListenerList stores each listener with its Class key and matches keys with ==. The
        // Class is loaded once and cached in a static field so that add, remove and the fire loops
        // all use the same key object.
        listenerList.add(viewListenerClass == null ? (viewListenerClass = loadClass("oracle.dss.dataView.ViewListener")) : viewListenerClass, listener);
    }

    /**
     * Removes an <code>ViewListener</code> from this view.
     * <p>
     * 
     * @param listener
     *            The ViewListener to remove.
     * @see oracle.dss.dataView.ViewListener
     * @see #addViewListener
     */
    public void removeViewListener(ViewListener listener)
    {
        listenerList.remove(viewListenerClass == null ? (viewListenerClass = loadClass("oracle.dss.dataView.ViewListener")) : viewListenerClass, listener);
    }

    /**
     * Adds a <code>PropertyChangeListener</code> to this view.
     * <p>
     * 
     * @param listener
     *            The PropertyChangeListener to add.
     * @see java.beans.PropertyChangeListener
     * @see #removePropertyChangeListener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // Each listener is put in two places: the EventListenerList that resetToDefault walks, and
        // boundSupport. The remove method must take it out of both, or the two will drift apart.
        propertyChangeListenerList.add(propertyChangeListenerClass == null ? (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass, listener);
        boundSupport.addPropertyChangeListener(listener);
    }

    /**
     * Removes a <code>PropertyChangeListener</code> from this view.
     * <p>
     * 
     * @param listener
     *            The PropertyChangeListener to remove.
     * @see java.beans.PropertyChangeListener
     * @see #addPropertyChangeListener
     */
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        propertyChangeListenerList.remove(propertyChangeListenerClass == null ? (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass, listener);
        boundSupport.removePropertyChangeListener(listener);
    }

    /**
     * Adds a <code>VetoableChangeListener</code> to this view.
     * <p>
     * 
     * @param listener
     *            The <code>VetoableChangeListener</code> to add.
     * @see java.beans.VetoableChangeListener
     * @see #removeVetoableChangeListener
     */
    public void addVetoableChangeListener(VetoableChangeListener listener)
    {
        // Like property listeners, vetoable listeners are kept both in the list and in
        // vetoSupport. Add and remove must stay paired.
        vetoableChangeListenerList.add(vetoableChangeListenerClass == null ? (vetoableChangeListenerClass = loadClass("java.beans.VetoableChangeListener")) : vetoableChangeListenerClass, listener);
        vetoSupport.addVetoableChangeListener(listener);
    }

    /**
     * Removes a <code>VetoableChangeListener</code> from this view.
     * <p>
     * 
     * @param listener
     *            The <code>VetoableChangeListener</code> to remove.
     * @see java.beans.VetoableChangeListener
     * @see #addVetoableChangeListener
     */
    public void removeVetoableChangeListener(VetoableChangeListener listener)
    {
        vetoableChangeListenerList.remove(vetoableChangeListenerClass == null ? (vetoableChangeListenerClass = loadClass("java.beans.VetoableChangeListener")) : vetoableChangeListenerClass, listener);
        vetoSupport.removeVetoableChangeListener(listener);
    }

    /**
     * Sets whether the XML representation of this view should be validated.
     * <p>
     * 
     * @param validate
     *            If set to <code>true</code> XML representation should be
     *            validated before assigning to the view.
     * @see #isXMLValidated
     */
    public void setXMLValidated(boolean validate)
    {
        m_validate = validate;
    }

    /**
     * Gets whether the XML representation of this view should be validated.
     * <p>
     * 
     * @return <code>true</code> if <code>validated </code> is set
     * @see #setXMLValidated
     */
    public boolean isXMLValidated()
    {
        return m_validate;
    }

    /**
     * Any value other than PAGING_CONTROL_BELOW_TITLES, including invalid ones, gets the
     * above-titles layout. The footnote is not touched because it lives in this view's SOUTH
     * region, not in titlePanel.
     */
    protected void positionPagingControl(int loc)
    {
        switch (loc)
        {
            case PAGING_CONTROL_BELOW_TITLES:
                titlePanel.add((Title) m_dataviewTitle, BorderLayout.NORTH);
                titlePanel.add((Subtitle) m_dataviewSubtitle, BorderLayout.CENTER);
                titlePanel.add(pagingControl, BorderLayout.SOUTH);
                break;
            case PAGING_CONTROL_ABOVE_TITLES:
            default:
                titlePanel.add(pagingControl, BorderLayout.NORTH);
                titlePanel.add((Title) m_dataviewTitle, BorderLayout.CENTER);
                titlePanel.add((Subtitle) m_dataviewSubtitle, BorderLayout.SOUTH);
                break;
        }
    }

    /**
     * Notify the view listeners that printing or print preview is about to begin
     */
    protected void firePrintBegin(Object src)
    {
        DataviewEvent dataviewEvent = null;
        dataviewEvent = new DataviewEvent(src);
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == (viewListenerClass == null ? (viewListenerClass = loadClass("oracle.dss.dataView.ViewListener")) : viewListenerClass))
            {
                ((ViewListener) listeners[i + 1]).printBegin(dataviewEvent);
            }
        }
    }

    /**
     * Notify the view listeners that printing or print preview has just finished
     */
    protected void firePrintEnd(Object src)
    {
        DataviewEvent dataviewEvent = null;
        dataviewEvent = new DataviewEvent(src);
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == (viewListenerClass == null ? (viewListenerClass = loadClass("oracle.dss.dataView.ViewListener")) : viewListenerClass))
            {
                ((ViewListener) listeners[i + 1]).printEnd(dataviewEvent);
            }
        }
    }

    /** Copy adornments from the old title/subtitle/footnote into the new one */
    protected void copyAdornment(BaseTitle oldT, BaseTitle newT)
    {
        // base class implementation does nothing
    }

    /**
     * Return the physical component based on the return value to the method
     * associated with Page Component.
     * <p>
     * 
     * @param componentID
     *            The page component selector.
     * @return The page component associated with the id.
     */
    protected Object getComponentFromID(int componentID)
    {

        // Only the three global title ids resolve here, and all others give null.
        switch (componentID)
        {

        // The view (global)
            case Dataview.DATAVIEW_TITLE:
                return getDataviewTitle();
            case Dataview.DATAVIEW_SUBTITLE:
                return getDataviewSubtitle();
            case Dataview.DATAVIEW_FOOTNOTE:
                return getDataviewFootnote();

            default:
                break;
        }
        return null;
    }

    /**
     * Return the name of the page component based on the return value to the
     * method associated with Page Component.
     * <p>
     * 
     * @param componentID
     *            The page component selector.
     * @return The name of the page component associated with the id.
     */
    protected String getNameFromID(int componentID)
    {

        // TITLE, SUBTITLE, FOOTNOTE and PAGE_CONTROL give null here. Only the page header, page
        // item and global title ids have names.
        switch (componentID)
        {
            case Dataview.PAGE_HEADER:
                return PAGE_HEADER_NAME;
            case Dataview.PAGE_ITEM:
                return PAGE_ITEM_NAME;
            case Dataview.DATAVIEW_TITLE:
                return DATAVIEW_TITLE_NAME;
            case Dataview.DATAVIEW_SUBTITLE:
                return DATAVIEW_SUBTITLE_NAME;
            case Dataview.DATAVIEW_FOOTNOTE:
                return DATAVIEW_FOOTNOTE_NAME;

            default:
                break;
        }
        return null;
    }

    /**
     * Notifies listeners that a property of this view has changed.
     * <p>
     */
    protected abstract void firePropertyChange(Object source, String property, Object oldValue, Object newValue);

    /**
     * Selects an object by specifying one of its handles, usually
     * programatically.
     * <p>
     * 
     * @param handle
     *            Number which is used to access the object
     * @return <code>true</code> if the object has been successfully selected;
     *         returns <code>false</code> if the object cannot be selected.
     */
    public abstract boolean selectObject(ComponentHandle handle);

    /**
     * Returns the handle of the object that is currently selected. If no object
     * is selected, <code>null</code> is returned.
     * <p>
     * 
     * @return <code>Handle</code> for the selected object or<code>null</code>
     *         if no object is selected.
     */
    public abstract ComponentHandle getSelectedObject();

    /**
     * Returns the presentation height. Zero is returned if the
     * <code>Dataview</code> has not yet been sized.
     * <p>
     * 
     * @return the presentation height.
     */
    public abstract int getPresentationHeight();

    /**
     * Returns the presentation Width. Zero is returned if the
     * <code>Dataview</code> has not yet been sized.
     * <p>
     * 
     * @return the presentation width.
     */
    public abstract int getPresentationWidth();

    /**
     * Sets the name of this view.
     * <p>
     * 
     * @param n
     *            The new name to use for this view.
     * @see #getName
     */
    public final void setName(String n)
    {
        // A null name is logged and the call returns. The name keeps its old value and no property
        // change is fired. setLocalName and setDescription follow the same rule.
        if (n == null)
        {
            getErrorHandler().log("invalid name", getClass().getName(), m_method_setName);
            return;
        }
        String oldName = name;
        name = n;
        firePropertyChange(this, "Name", oldName, name);

    }

    /**
     * Gets the name of this view.
     * <p>
     * 
     * @return the name.
     * @see #setName
     */
    public final String getName()
    {
        return name;
    }

    /**
     * Sets the localized name for this view.
     * <p>
     * 
     * @param n
     *            The new local name for this view.
     * @see #getLocalName
     */
    public final void setLocalName(String n)
    {
        if (n == null)
        {
            getErrorHandler().log("invalid Local name", getClass().getName(), m_method_setLocalName);
            return;
        }
        String oldLocalName = localName;
        localName = n;
        firePropertyChange(this, "LocalName", oldLocalName, localName);

    }

    /**
     * Gets the localized name of this view.
     * <p>
     * 
     * @return The current localized name of the view.
     * @see #setLocalName
     */
    public final String getLocalName()
    {
        return localName;
    }

    /**
     * Sets the description for this view.
     * <p>
     * 
     * @param n
     *            The new description for this view.
     * @see #getDescription
     */
    public final void setDescription(String n)
    {
        if (n == null)
        {
            getErrorHandler().log("invalid Description", getClass().getName(), m_method_setDescription);
            return;
        }
        String oldDescription = description;
        description = n;
        firePropertyChange(this, "Description", oldDescription, description);

    }

    /**
     * Gets the description of this view.
     * <p>
     * 
     * @return The current description of the view.
     * @see #setDescription
     */
    public final String getDescription()
    {
        return description;
    }

    /**
     * Enables or disables drilling in this <code>Dataview</code>. Has no
     * effect if no model is set.
     * <p>
     * 
     * @param allow
     *            Drilling is enabled if this parameter is set to
     *            <code>true</code> and disabled if set to <code>false</code>.
     * @see #isDrillingEnabled
     */
    public final void setDrillingEnabled(boolean allow)
    {
        if (model != null)
        {
            boolean oldDrilling = model.isDrillingEnabled();
            model.setDrillingEnabled(allow);

            // Repaints before firing, so listeners see the view already redrawn. The event carries
            // the old and new flags as Boolean objects.
            repaint();
            // fire change event
            firePropertyChange(this, "DrillingEnabled", new Boolean(oldDrilling), new Boolean(allow));
        }
    }

    /**
     * Returns <code>true</code> if drilling in this <code>Dataview</code> is
     * enabled. Returns <code>true</code> when no model is set.
     * <p>
     * 
     * @return A <code>boolean</code> that indicates whether drilling is
     *         enabled.
     * @see #setDrillingEnabled
     */
    public final boolean isDrillingEnabled()
    {
        if (model != null)
        {
            return model.isDrillingEnabled();
        }
        // Without a model, drilling reports as enabled even though setDrillingEnabled would have
        // no effect.
        return true;
    }

    /**
     * Specifies the starting row the view will display.
     * <p>
     * 
     * @param startRow
     *            An <code>Integer</code> specifying the starting row of the
     *            <code>DataView</code> to be displayed.
     * @see #getStartRow
     */
    public abstract void setStartRow(int startRow);

    /**
     * Returns the number of the first row of the view.
     * <p>
     * 
     * @return Integer specifying the number of the starting row.
     * @see #setStartRow
     */
    public abstract int getStartRow();

    /**
     * Specifies the column where the view will start.
     * <p>
     * 
     * @param startCol
     *            An <code>Integer</code> specifying the starting column of the
     *            <code>DataView</code> to be displayed.
     * @see #getStartColumn
     */
    public abstract void setStartColumn(int startCol);

    /**
     * Returns the number of the column that will appear first in the view.
     * <p>
     * 
     * @return Integer specifying the number of the starting column.
     * @see #setStartColumn
     */
    public abstract int getStartColumn();

    /**
     * Sets a <code>PopupManager</code>, which provides support for manipulating
     * popups of this view.
     * <p>
     * 
     * @param manager
     *            A <code>PopupManager</code> to manipulate popups of this
     *            view.
     * @see oracle.dss.dataView.PopupManager
     * @see #getPopupManager
     */
    public void setPopupManager(PopupManager manager)
    {
        // With no controller the manager is not stored and no event is fired.
        if (controller == null) { return; }

        PopupManager oldPopupManager = controller.getPopupManager();

        controller.setPopupManager(manager);

        firePropertyChange(this, "PopupManager", oldPopupManager, manager);
    }

    /**
     * Gets the <code>PopupManager</code> of this view.
     * <p>
     * 
     * @return the <code>PopupManager</code> of this view.
     * @see oracle.dss.dataView.PopupManager
     * @see #setPopupManager
     */
    public PopupManager getPopupManager()
    {
        if (controller == null) { return null; }

        return controller.getPopupManager();
    }

    /**
     * Sets the <code>RolloverTextManager</code> to this view.
     * <p>
     * 
     * @param manager
     *            The <code>RolloverTextManager</code> to set.
     * @see oracle.dss.dataView.RolloverTextManager
     * @see #getRolloverTextManager
     */
    public void setRolloverTextManager(RolloverTextManager manager)
    {
        // Like setPopupManager, this is a no-op with no controller.
        if (controller == null) { return; }

        RolloverTextManager oldRTManager = controller.getRolloverTextManager();

        controller.setRolloverTextManager(manager);

        firePropertyChange(this, "RolloverTextManager", oldRTManager, manager);
    }

    /**
     * Gets the <code>RolloverTextManager</code> assigned to this
     * <code>View</code> or <code>null</code> if one has not been installed.
     * <p>
     * 
     * @return The <code>RolloverTextManager</code> currently associated with
     *         this view.
     * @see oracle.dss.dataView.RolloverTextManager
     * @see #setRolloverTextManager
     */
    public RolloverTextManager getRolloverTextManager()
    {
        if (controller == null) { return null; }

        return controller.getRolloverTextManager();
    }

    /**
     * Refreshes the view after its data has changed or become available.
     * <p>
     */
    protected abstract void refreshData();

    /**
     * Determines if this view is currently in print or print preview mode.
     * <p>
     * 
     * @return <code>true</code> if this view is currently in print or print
     *         preview mode, <code>false</code> otherwise
     */
    public abstract boolean isPrintOrPreviewMode();

    /**
     * Handles the publication of any events posted by the
     * <code>Dataview</code> 's governing <code>Model</code> which signal that
     * data has changed.
     * <p>
     * 
     * @param event
     *            A <CODE>DataChangedEvent</CODE> which encapsulates the fact
     *            that data has changed.
     */
    public void modelDataChanged(DataChangedEvent event)
    {
        // The model gets the event's data access before the paging control or refreshData runs, so
        // both of them read the new data.
        model.setDataAccess(event.getDataAccess());
        // A dirty page rebuilds the whole page item list. Otherwise only the current page
        // selection is updated.
        if (event.isPageDirty())
        {
            if (getPagingControl() != null)
            {
                getPagingControl().updatePageItems();
            }
        }
        else if (getPagingControl() != null)
        {
            getPagingControl().updateCurrentPage();
        }
        updateTitleTokens();
        refreshData();
    }

    /**
     * Handles the publication of any events posted by the
     * <code>Dataview</code> 's governing <code>Model</code> when a data
     * retrieval has been completed successfully.
     * <p>
     * 
     * @param event
     *            A <CODE>DataAvailableEvent</CODE> which encapsulates the
     *            fact that data has been retrieved and that it is ready for
     *            presentation.
     */
    public void modelDataAvailable(DataAvailableEvent event)
    {
        // New data always rebuilds the page items, unlike modelDataChanged, which does so only
        // when the page is dirty.
        model.setDataAccess(event.getDataAccess());
        if (getPagingControl() != null)
        {
            getPagingControl().updatePageItems();
        }
        updateTitleTokens();
        refreshData();
    }

    /**
     * Substitutes the tokens of the title, subtitle and footnote again, since
     * the data they stand for changed.
     */
    private void updateTitleTokens()
    {
        BaseTitle[] titles = {(BaseTitle)m_dataviewTitle, (BaseTitle)m_dataviewSubtitle, (BaseTitle)m_dataviewFootnote};
        for (int i = 0; i < titles.length; i++)
            titles[i].setText(titles[i].getUnParseText());
    }

    /**
     * Handles the publication of any events posted by the
     * <code>Dataview</code> 's governing <code>Model</code> when data
     * retrieval is waiting on an event that has not occurred. Clears all
     * row wait data and repaints.
     * <p>
     * 
     * @param event
     *            A <CODE>WaitDataAvailableEvent</CODE> which encapsulates the
     *            fact that the <code>Dataview</code> 's governing
     *            <code>Model</code> is waiting for the occurrence of a
     *            particular event before it can retrieve data.
     */
    public void modelWaitDataAvailable(WaitDataAvailableEvent event)
    {
        // Dropping the per-row wait data here lets the next setWaitDataForRow size the array
        // afresh.
        clearWaitDataForAllRows();
        repaint();
    }

    /**
     * Assign <code>WaitData</code> to a particular row.
     * <p>
     * 
     * @param rowIndex
     *            The index of the row associated with <code>WaitData</code>
     * @param wd
     *            The <code>WaitData</code> that will be associated with the
     *            the row <code>RowIndex</code>
     */
    public void setWaitDataForRow(int rowIndex, WaitData wd)
    {

        try
        {
            if (m_waitDataForRows == null)
            {
                // The array is sized once from the extent of edge 1 at the first call. Later
                // changes in that extent are not reflected until clearWaitDataForAllRows sets it
                // back to null. With an extent of 10, indexes 0 to 9 are stored and 10 is logged.
                m_waitDataForRows = new WaitData[model.getDataAccess().getEdgeExtent(1)];
            }
        }
        catch (EdgeOutOfRangeException e)
        {
            getErrorHandler().error(e, getClass().getName(), "setWaitDataForRow");
            // After an edge error the array has length 0, so every later call logs an out-of-range
            // index until the wait data is cleared.
            m_waitDataForRows = new WaitData[0];
        }

        if (rowIndex >= 0 && rowIndex < m_waitDataForRows.length)
        {
            m_waitDataForRows[rowIndex] = wd;
        }
        else
        {
            getErrorHandler().log("row index out of range", getClass().getName(), "setWaitDataForRow");
        }
    }

    /**
     * Return <code>WaitData</code> for a particular row.
     * <p>
     * 
     * @param rowIndex
     *            The index of the row associated with <code>WaitData</code>
     */
    public WaitData getWaitDataForRow(int rowIndex)
    {

        // Before any wait data has been set, every index returns null and nothing is logged. An
        // index outside the array returns null and is logged.
        if (m_waitDataForRows != null)
        {
            if (rowIndex >= 0 && rowIndex < m_waitDataForRows.length)
            {
                return m_waitDataForRows[rowIndex];
            }
            else
            {
                getErrorHandler().log("row index out of range", getClass().getName(), "getWaitDataForRow");
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Clear <code>WaitData</code> for all row.
     * <p>
     */
    public void clearWaitDataForAllRows()
    {

        if (m_waitDataForRows != null)
        {
            for (int i = 0; i < m_waitDataForRows.length; i++)
            {
                m_waitDataForRows[i] = null;
            }
            // Nulling the array, not just its slots, makes the next setWaitDataForRow size it
            // again from the current data access.
            m_waitDataForRows = null;
        }
        return;
    }

    /**
     * Return a <code>FontList</code> of this <code>Dataview</code>.
     * <p>
     */
    public FontList getFontList()
    {
        return fontList;
    }

    /**
     * Return a <code>Vector</code> of all the physical components of this 
     * <code>Dataview</code>.
     * <p>
     * 
     * @return Vector
     */
    public Vector getPhysicalComponents()
    {
        return subcomponent;
    }

    /**
     * Returns a Internationalized String
     * <p>
     * 
     * @return <code> String </code> The localized string associated with the
     *         key.
     */
    public String getIntlString(String key)
    {
        return getIntlString(key, dvStrings);
    }
    
    /**
     * Returns a Internationalized String from the given bundle, or the key
     * itself if the bundle is <code>null</code> or lacks the key.
     * <p>
     * 
     * @return <code> String </code> The localized string associated with the
     *         key.
     */
    public String getIntlString(String key, ResourceBundle rBundle)
    {
        // With no bundle or a missing key the key itself comes back. A missing key "Foo" yields
        // "Foo", and the miss is logged.
        if (rBundle == null)
            return key;

        try
        {
            return rBundle.getString(key);
        }
        catch(MissingResourceException mre )
        {
            getErrorHandler().log("missing resource \"" + key + "\" in " + rBundle.getClass().getName(), getClass()
                    .getName(), "getIntlString(String key, ResourceBundle rBundle)");
            return key;
        }
    }

    /**
     * Sets the <code>Model</code> to use.
     * <p>
     * 
     * @param model
     *            The <code>Model</code> to be used.
     * @see #getModel
     */
    public void setModel(Model model)
    {
        // The old model is unhooked first so that it stops sending events to this view. The new
        // model must not be null, since it is dereferenced right away.
        if (this.model != null)
        {
            this.model.removeModelListener(this);
        }

        this.model = model;
        // The model logs through the same handler as this view. addErrorHandler keeps the two in
        // step later on.
        this.model.setErrorHandler(getErrorHandler());
        this.model.addModelListener(this);
    }

    /**
     * Gets the currently installed <code>Model</code>.
     * <p>
     * 
     * @return The currently installed <code>Model</code>.
     * @see #setModel
     */
    public Model getModel()
    {
        return this.model;
    }

    /**
     * Sets the <code>Controller</code>. Calling this method simply assigns a
     * new handler. It is up to the caller to make sure that the old one is
     * unregistered and disposed of properly.
     * <p>
     * 
     * @param controller
     *            The <code>Controller</code> to set.
     * @see #getController
     */
    public void setController(Controller controller)
    {
        // Listeners registered on the old controller are not carried over to the new one.
        this.controller = controller;
    }

    /**
     * Gets the current <code>Controller</code>.
     * <p>
     * 
     * @return The current <code>Controller</code>.
     * @see #setController
     */
    public Controller getController()
    {
        return this.controller;
    }

    /**
     * Update the paging control when metadata style changes.
     * <p>
     */
    public void updatePagingControlStyles()
    {
        // Requires a paging control to be set, and so does metadataStyleChanged.
        getPagingControl().updatePageItemStyles();
    }

    public void metadataStyleChanged()
    {
        updatePagingControlStyles();
    }

    public void dataStyleChanged()
    {
    }

    public void dataFormatChanged()
    {
    }

    private void updateResourceBundle()
    {
        try
        {
            if (getLocale() != null)
            {
                dvStrings = ResourceBundle.getBundle("oracle.dss.dataView.resource.DataviewBundle", getLocale());
            }
            else
            {
                dvStrings = ResourceBundle.getBundle("oracle.dss.dataView.resource.DataviewBundle");
            }
        }
        catch (MissingResourceException e)
        {
            getErrorHandler().log("missing resource bundle oracle.dss.dataView.resource.DataviewBundle", getClass().getName(), "updateResourceBundle()");
            // A null bundle makes getIntlString return keys unchanged instead of failing.
            dvStrings = null;
        }
    }

    /**
     * 
     * Set the locale of the dataview.
     * <p>
     */

    public void setLocale(Locale locale)
    {
        // The superclass is updated first so that getLocale, which updateResourceBundle reads,
        // already returns the new locale.
        super.setLocale(locale);
        // called by the superclass constructor before this view is set up
        if (m_bSuperCalled == false) { return; }
        updateResourceBundle();
        // Only an installed token substitution gets the locale. One that getTokenSubstitution
        // creates later is built from this view.
        if (m_tokenSubstitution != null)
            m_tokenSubstitution.setLocale(locale);
        if (getPagingControl() != null)
            getPagingControl().setLocale(locale);
    }

    /**
     * 
     * Get the locale of a dataview.
     * <p>
     */

    public Locale getLocale()
    {
        Locale l = null;
        try
        {
            // Component.getLocale throws IllegalComponentStateException when no locale is set and
            // there is no parent. In that case the JVM default locale is returned.
            l = super.getLocale();
        }
        catch (Exception e)
        {
            return Locale.getDefault();
        }
        return l;
    }
    
    /**
    * Returns the XML of the dataviews properties.
    * <p>
    * 
    * @param allProperties 
    */
   public String getXML(boolean allProperties)
   {
       XMLObjectWriter writer = new XMLObjectWriter();
       try
       {
           // An indent mode of 1 is used for both the string form and the stream form, so the two
           // produce the same layout.
           writer.setIndentMode(1);
           writer.writeObjectNode(getObjectNode(allProperties));
           return writer.toString();
       }
       catch (BIIOException e)
       {
           // After the error is logged the method returns null, so callers must handle a null
           // string.
           getErrorHandler().log("oracle.dss.util.xml.BIIOException occured", getClass().getName(), "getXML(boolean allProperties)");
       }
       return null;
   }

   
    /**
     * Writes the XML of the dataviews properties to a stream.
     */
    public void writeXML(OutputStream os, boolean allProperties)
    {
        XMLObjectWriter writer = new XMLObjectWriter(os);
        try
        {
            writer.setIndentMode(1);
            writer.writeObjectNode(getObjectNode(allProperties));
        }
        catch (BIIOException e)
        {
            // Errors are logged but not thrown, and the stream is left open for the caller to
            // close.
            getErrorHandler().log("oracle.dss.util.xml.BIIOException occured", getClass().getName(), "writeXML(OutputStream stream, boolean allProperties)");
        }
    }

    protected void addSubcomponent(Object subcomponent)
    {
        this.subcomponent.addElement(subcomponent);
        
    }

    protected ViewComponent getSubcomponent(int componentID)
    {
        ViewComponent comp = null;
        Enumeration cont = subcomponent.elements();
        while (cont.hasMoreElements())
        {
            // Every subcomponent must be a ViewComponent or this cast fails. The first one with a
            // matching id wins.
            comp = (ViewComponent) cont.nextElement();
            if (componentID == comp.getID()) { return comp; }
        }
        return null;
    }

    protected ViewComponent getSubcomponent(String name)
    {
        ViewComponent comp = null;
        Enumeration cont = subcomponent.elements();
        while (cont.hasMoreElements())
        {
            comp = (ViewComponent) cont.nextElement();
            // name must not be null. The first component with an equal name is returned.
            if (name.equals(comp.getComponentName())) { return comp; }
        }
        return null;
    }

    /**
     * Returns a <code>PagingControl</code>.
     * <p>
     * 
     * @return A <code>PagingControl</code> that is associated with this view
     *         if one has been created. Otherwise, <code>null</code> is
     *         returned.
     */
    public PagingControl getPagingControl()
    {
        return this.pagingControl;
    }

    /**
     * Sets the visibility of the <code>PagingControl</code> for this view.
     * <p>
     * 
     * @param visible
     *            Whether or not to make the <code>PagingControl</code> component
     *            visible.
     * @see #isPagingControlVisible
     * @see #getPagingControl
     */
    public void setPagingControlVisible(boolean visible)
    {
        // Requires a paging control. It is not null-checked here or in isPagingControlVisible.
        getPagingControl().setVisible(visible);
    }

    /**
     * Returns whether the <code>PagingControl</code> for this view is visible.
     * <p>
     * 
     * @return <code>true</code> if the <code>PagingControl</code> is
     *         currently visible, <code>false</code> if it is not.
     * @see #setPagingControlVisible
     * @see #getPagingControl
     */
    public boolean isPagingControlVisible()
    {
        return getPagingControl().isVisible();
    }

    /**
     * Gets the type of this view, one of the <code>VIEW_TYPE_</code> constants.
     * <p>
     * 
     */
    public abstract int getViewType();

    /**
     * Scale a font by the given zoom factor.
     * <p>
     */
    public Font scaleFont(Font font, int zoomFactor)
    {
        // At the default zoom the same Font object comes back. Other zooms take the font from
        // fontList with the scaled size.
        if (zoomFactor == DEFAULT_ZOOM_FACTOR) { return font; }

        int size = DataviewUtils.scaleByZoom(font.getSize(), zoomFactor);
        return fontList.getFont(font.getName(), font.getStyle(), size);
    }

    /**
     * Gets the zoom factor, which is <code>DEFAULT_ZOOM_FACTOR</code> here.
     * <p>
     * 
     */
    public int getZoomFactor()
    {
        // This class never zooms, so scaleFont with this value always returns its argument.
        return DEFAULT_ZOOM_FACTOR;
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        if (pagingControl != null)
        {
            // The paging control is enabled and disabled together with the view.
            pagingControl.setEnabled(enabled);
        }
    }

    /**
     * Converts a component type name to an integer selector constant. Used to
     * convert the 'type' attribute of a 'Component' node which is in the XML
     * form of a String to the integer constant associated with the type.
     * <p>
     * 
     * @param name
     *            - the type / name to be converted to
     * @return <code>int</code> the integer selector associated with the string,
     *         or -1 if there is none
     * @see #convertComponentTypeToString
     */
    public int convertComponentTypeToInteger(String name)
    {
        // Only "PAGE_HEADER" maps to a selector, and any other name gives -1. The name must not be
        // null.
        if (name.equals("PAGE_HEADER"))
            return PAGE_HEADER;
        else
            return -1;
    }

    /**
     * Converts a component type integer to its string name.
     * <p>
     * 
     * @param it
     *            - the integer to converted to associated string name
     * @return <code>String</code> the string associated with the number
     * @see #convertComponentTypeToInteger
     */
    public String convertComponentTypeToString(int it)
    {
        // This is the inverse of convertComponentTypeToInteger, so PAGE_HEADER converts back and
        // forth. Any other value gives null.
        if (it == PAGE_HEADER)
            return "PAGE_HEADER";
        else
            return null;
    }

    /**
     * Resets the view to the original default properties.
     * <p>
     */
    public void resetToDefault()
    {
        resetToDefault(Dataview.RESET_EVERYTHING);
    }

    /**
     * Resets the view to the original default properties.
     * <p>
     * 
     * @param reset
     *            Resets the view to the original default properties. Set
     *            <code>RESET_XML_PROPERTIES_ORIGINAL</code> to reset the
     *            properties to the original state. Set
     *            <code>RESET_EVERYTHING_ORIGINAL</code> to reset all
     *            capabilities and properties to the original state. Set
     *            <code>RESET_XML_PROPERTIES_CUSTOM</code> to reset the
     *            properties to the customized state. Set
     *            <code>RESET_EVERYTHING_CUSTOM</code> to reset all
     *            capabilities and properties to the customized state.
     */
    public void resetToDefault(int reset)
    {
        // Only 2 (RESET_EVERYTHING and RESET_EVERYTHING_ORIGINAL) and 4 (RESET_EVERYTHING_CUSTOM)
        // drop the listeners. This runs before the range check below, so it never runs for values
        // outside 0..4.
        if (reset == RESET_EVERYTHING_ORIGINAL
                || reset == RESET_EVERYTHING_CUSTOM)
        {
            if (listenerList != null)
            {
                // Guaranteed to return a non-null array
                Object[] listeners = listenerList.getListenerList();
                for (int i = listeners.length - 2; i >= 0; i -= 2)
                {
                    if (listeners[i] == (viewListenerClass == null ? (viewListenerClass = loadClass("oracle.dss.dataView.ViewListener")) : viewListenerClass))
                    {
                        // removeViewListener replaces the list's internal array, and the loop
                        // keeps walking the snapshot it already holds. Each listener is therefore
                        // visited once. The list is then swapped for an empty one anyway.
                        removeViewListener((ViewListener) listeners[i + 1]);
                        listeners[i] = null;
                    }
                }
                listenerList = new javax.swing.event.EventListenerList();
            }

            if (propertyChangeListenerList != null)
            {
                // Guaranteed to return a non-null array
                Object[] listeners = propertyChangeListenerList.getListenerList();
                for (int i = listeners.length - 2; i >= 0; i -= 2)
                {
                    if (listeners[i] == (propertyChangeListenerClass == null ? (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass))
                    {
                        removePropertyChangeListener((PropertyChangeListener) listeners[i + 1]);
                        listeners[i] = null;
                    }
                }
                propertyChangeListenerList = new javax.swing.event.EventListenerList();
            }

            if (vetoableChangeListenerList != null)
            {
                // Guaranteed to return a non-null array
                Object[] listeners = vetoableChangeListenerList.getListenerList();
                for (int i = listeners.length - 2; i >= 0; i -= 2)
                {
                    if (listeners[i] == (vetoableChangeListenerClass == null ? (vetoableChangeListenerClass = loadClass("java.beans.VetoableChangeListener")) : vetoableChangeListenerClass))
                    {
                        removeVetoableChangeListener(
                            (VetoableChangeListener) listeners[i + 1]);
                        listeners[i] = null;
                    }
                }
                vetoableChangeListenerList = new javax.swing.event.EventListenerList();
            }
            
        }
        
        // The valid range is 0 to 4. Values outside it are logged and nothing is reset. RESET_NONE
        // shares the value 0 with RESET_MIN, so it passes this check and is rejected separately
        // below.
        if (reset < RESET_MIN || reset > RESET_MAX)
        {
            getErrorHandler().log("invalid reset argument", getClass().getName(), m_method_resetToDefault);
            return;
        }

        if (reset == RESET_NONE)
        {
            getErrorHandler().log("attempt to reset to default with argument of RESET_NONE", getClass().getName(), m_method_resetToDefault);
            return;
        }

        // The reset order is view XML first, then title, subtitle and footnote, then the paging
        // control. The paging control must already exist, because getPagingControl is not
        // null-checked here.
        getViewXML().resetDataviewXML();
        ((Title) m_dataviewTitle).resetToDefault(reset);
        ((Subtitle) m_dataviewSubtitle).resetToDefault(reset);
        ((Footnote) m_dataviewFootnote).resetToDefault(reset);
        getPagingControl().resetToDefault(reset);
    }

    /**
     * Load the properties to from the XML input stream to a dataview.
     * <p>
     * 
     * @param stream
     *            The XML input stream
     * @param reset
     *            Resets the view to the initial state. Set
     *            <code>RESET_XML_PROPERTIES</code> to reset the properties to
     *            the initial state. Set <code>RESET_EVERYTHING</code> to
     *            reset all capabilities and properties to the initial state
     */
    public abstract boolean readXML(InputStream stream, int reset) throws BIIOException, BISAXException, BIParseException;

    /**
     * Load the properties to from the XML string input to a dataview.
     * <p>
     * 
     * @param xmlString
     *            The XML string
     * @param reset
     *            Resets the view to the initial state. Set
     *            <code>RESET_XML_PROPERTIES</code> to reset the properties to
     *            the initial state. Set <code>RESET_EVERYTHING</code> to
     *            reset all capabilities and properties to the initial state
     */
    public abstract boolean setXML(String xmlString, int reset) throws BIIOException, BISAXException, BIParseException;

    /**
     * Sets the XML properties of a view.
     * <p>
     * 
     * @param node
     *            XML properties for a view.
     */
    protected void setXML(ObjectNode node)
    {
        getViewXML().setXML(node);
    }

    /**
     * Enables swapping in this view.
     * <p>
     * 
     * @see #isSwapAllowed
     */
    public abstract void setSwapAllowed(boolean swapAllowed);

    /**
     * A <code>boolean</code> that indicates whether swapping is enabled.
     * <p>
     * 
     * @return <code>boolean</code> indicating whether swapping is enabled.
     * @see #setSwapAllowed
     */
    public abstract boolean isSwapAllowed();

    /**
     * Clean up after use, release external references that may have been
     * established.
     * <p>
     */
    public void cleanUp()
    {
        // Only the error handler goes back to the default here. Model, controller and listeners
        // stay attached.
        removeErrorHandler();
    }

    /**
     * Check whether data is unavailable
     * <p>
     */
    public boolean isDataUnavailable()
    {
        // m_stopRepaints doubles as the data-unavailable flag.
        return this.m_stopRepaints;
    }

    /**
     * Sets a hashtable of objects used for initialization of the component prior to
     * <code>setXML</code>.
     * <p>
     */
    public void initialize(java.util.Hashtable initData)
    {
        // The error handler is applied before the locale, so any bundle failure caused by the
        // locale change is logged through the new handler. A null initData is ignored.
        if (initData != null && initData.containsKey("persistence_errorhandler"))
            addErrorHandler((ErrorHandler) initData.get("persistence_errorhandler"));

        if (initData != null 
                && initData.containsKey("persistence_locale"))
        {
            setLocale((Locale)initData.get("persistence_locale"));
        }
    }

    /**
     * Get the PersistableAttributes object from the Persistable specifying the
     * validity period.
     * <p>
     * 
     * @param attributes
     *            A PersistableAttributes object to copy the Persistable's
     *            attributes to.
     * @return a PersistabeAttributes instance
     */
    public abstract PersistableAttributes getPersistableAttributes(PersistableAttributes
            attributes);

    /**
     * Set the PersistableAttributes associated with this Persistable object.
     * <p>
     * 
     * @param objectValidityAttributes
     *            The Persistable Attributes of the object if there is any
     */
    public void setPersistableAttributes(PersistableAttributes
            objectValidityAttributes)
    {
        m_attrs = objectValidityAttributes;
    }

    /**
     * Sets the properties of this view from an XML string.
     * <p>
     */
    public abstract boolean setXMLAsString(String xml) throws BIPersistenceException;

    /**
     * Return the components this Persistable object contains.
     * <p>
     */
    public AggregateInfo[] getPersistableComponents()
    {
        AggregateInfo[] components = null;
        DataSource ds = getDataSource();
        // Returns null, not an empty array, when the data source is missing or not Persistable.
        // Otherwise the array holds one entry at index 0.
        if (ds != null && ds instanceof Persistable)
        {
            components = new AggregateInfo[1];
            components[0] = new AggregateInfo((Persistable) ds, 0);
        }
        return components;
    }

    /**
     * Set the map of the components this Persistable object contains.
     * <p>
     */
    public void setPersistableComponents(AggregateInfo[] m)
    {
        // Only the first entry is used, and it must wrap a DataSource. A null or empty array
        // leaves the data source as it is.
        if (m != null && m.length > 0)
            setDataSource((DataSource) m[0].getPersistable());
    }
    
    /**
     * Returns the non-default properties of this view as an XML string.
     * <p>
     */
    public String getXMLAsString()
    {
        // false writes only the properties that differ from their defaults.
        return getXML(false);
    }

    /**
     * Creates the titles and footnote and lays them out in this view.
     */
    protected void createTitles()
    {
        m_dataviewTitle = (DataviewTitles) new Title(this);
        m_dataviewSubtitle = (DataviewTitles) new Subtitle(this);
        m_dataviewFootnote = (DataviewTitles) new Footnote(this);
        titlePanel = new JPanel(new BorderLayout());
        // titlePanel takes the view's NORTH region and the footnote its SOUTH. The paging control
        // is placed later by positionPagingControl.
        add(titlePanel, java.awt.BorderLayout.NORTH);
        // The subcomponent order is title, subtitle, footnote, and the by-id and by-name lookups
        // scan in that order.
        addSubcomponent(m_dataviewTitle);
        addSubcomponent(m_dataviewSubtitle);
        addSubcomponent(m_dataviewFootnote);
        titlePanel.add((Title) m_dataviewTitle, BorderLayout.NORTH);
        titlePanel.add((Subtitle) m_dataviewSubtitle, BorderLayout.CENTER);
        add(((Footnote) m_dataviewFootnote), BorderLayout.SOUTH);
    }
    protected ObjectNode getObjectNode(ObjectNode node, boolean allProperties)
    {
        return getViewXML().getObjectNode(node, allProperties);
    }

    /**
     * Return the properties of this view as an <code>ObjectNode</code>.
     * <p>
     * 
     * @param allProperties
     *            <code>boolean</code> that indicates whether all or
     *            non-defaulted properties will be written.
     * @return The ObjectNode of the properties of this view.
     */
    protected abstract ObjectNode getObjectNode(boolean allProperties);

    protected abstract DataviewXML getViewXML();

    protected void setDataUnformattedSupported(boolean m_dataUnformattedSupported)
    {
        this.m_dataUnformattedSupported = m_dataUnformattedSupported;
    }

    public boolean isDataUnformattedSupported()
    {
        return m_dataUnformattedSupported;
    }

    public boolean isDataViewFormatSupported()
    {
        return m_dataViewFormatSupported;
    }

    protected void setMetadataLongLabelSupported(boolean m_metaLonglabelSupported)
    {
        this.m_metaLonglabelSupported = m_metaLonglabelSupported;
    }

    public boolean isMetadataLongLabelSupported()
    {
        return this.m_metaLonglabelSupported;
    }

    protected void setMetadataShortLabelSupported(boolean m_metaShortlabelSupported)
    {
        this.m_metaShortlabelSupported = m_metaShortlabelSupported;
    }

    public boolean isMetadataShortLabelSupported()
    {
        return this.m_metaShortlabelSupported;
    }

    public boolean isMetadataViewStyleSupported()
    {
        return m_metaViewStyleSupported;
    }

    protected void setLayerMetaLongLabelSupported(boolean m_layermetaLonglabelSupported)
    {
        this.m_layermetaLonglabelSupported = m_layermetaLonglabelSupported;
    }

    public boolean isLayerMetaLongLabelSupported()
    {
        return m_layermetaLonglabelSupported;
    }

    protected void setLayerMetaShortLabelSupported(boolean m_metaShortlabelSupported)
    {
        this.m_layermetaShortlabelSupported = m_metaShortlabelSupported;
    }

    public boolean isLayerMetaShortLabelSupported()
    {
        return this.m_layermetaShortlabelSupported;
    }
    
    
    /**
     * <code>true</code> if we implement Java versions of the paging control.
     */  
    protected boolean isJavaPagingControl()
    {
        return true;
    }
    
    /**
     * Set autosubmit value for HTML paging control.
     * <p>
     * 
     * @param autosubmit
     *            flag for deciding whether to submit to server when paging
     *            control value changes
     * @see #isHTMLPagingControlAutosubmit
     */
    public void setHTMLPagingControlAutosubmit(boolean autosubmit)
    {
        m_htmlPagingControlAutosubmit = autosubmit;
    }

    /**
     * Returns current autosubmit value for HTML paging control.
     * <p>
     * 
     * @return Autosubmit for paging controls
     * @see #setHTMLPagingControlAutosubmit
     */
    public boolean isHTMLPagingControlAutosubmit()
    {
        return m_htmlPagingControlAutosubmit;
    }
    
    /**
     * Set HTML paging Control width.
     * <p>
     * 
     * @param width of paging control in characters
     * 
     * @see #getHTMLPagingControlWidth
     */
    public void setHTMLPagingControlWidth(int width)
    {
        // The width is stored as given, with no range check.
        m_htmlPagingControlWidth = width;
    }
    
    /**
     * Returns current HTML paging control width.
     * <p>
     * 
     * @return HTML Paging Control Width (in chars)
     * 
     * @see #setHTMLPagingControlWidth
     */
    public int getHTMLPagingControlWidth()
    {
        return m_htmlPagingControlWidth;
    }
    
    static Class viewListenerClass; 
    
    static Class propertyChangeListenerClass; 
    
    static Class vetoableChangeListenerClass;
    
    static Class loadClass(String name) {
        try {
            // ClassNotFoundException is turned into an unchecked error so that the inline lazy
            // lookups need no throws clause.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

// class Dataview
// ---------------------------------------------------------------------------
