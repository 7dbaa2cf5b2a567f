package oracle.dss.dataView;

import java.io.Serializable;

import javax.swing.event.EventListenerList;

import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataSource;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.WaitDataAvailableEvent;

/**
 * The base model of a view. It listens to its data director, asks it for the
 * data and metadata maps of the view, and passes each data event on to the
 * view and to the callers' data listeners.
 */
public class ModelAdapter implements Model, DataDirectorListener, Serializable
{
    /** Creates a model with no data source. */
    public ModelAdapter()
    {
    }

    /** Takes the model defaults, such as whether drilling is enabled. */
    protected void initDefaults(DataviewDefaultValues defaults)
    {
        // The defaults must not be null. Only the drilling flag is taken from them here.
        m_drillingEnabled = defaults.isDrillingEnabled();
    }

    /**
     * Sets the data source that data directors are made from, and tells the
     * format manager. A subclass makes the director it needs.
     */
    public void setDataSource(DataSource source)
    {
        // The source is only stored; no director is made or replaced here. The current director
        // stays until setDataDirector is called.
        dataDirectorFactory = source;
        if (m_formatManager != null)
            m_formatManager.dataSourceChanged();
    }

    /** Returns the data source. */
    public DataSource getDataSource()
    {
        return dataDirectorFactory;
    }

    /**
     * Sets the data director: the model stops listening to the old one, asks
     * the new one for the maps of the view, records what it supports and
     * listens to it. A director that has data hands it over at once.
     */
    public void setDataDirector(DataDirector director)
    {
        // The old director is dropped first, so its events stop reaching this model even when the
        // new director is null or its map setup fails.
        if (m_dataDirector != null)
            m_dataDirector.removeDataDirectorListener(this);
        m_dataDirector = director;
        // A null director leaves the model with none, and the supported flags are not recomputed.
        if (director == null)
            return;
        try
        {
            // Maps are set before the model listens, so a director that hands over data on add, as
            // LocalDataSource does, hands it already shaped by these maps.
            if (getDataMap() != null)
                director.setDataMap(getDataMap(), 0, 0);
            // Edges run from 0 through max_edge inclusive. A null map leaves the director's own
            // map on that edge.
            for (int edge = 0; edge <= DataDirector.max_edge; edge++)
                if (getMetadataMap(edge) != null)
                    director.setMetadataMap(edge, 0, getMetadataMap(edge), 0);
        }
        catch (Exception e)
        {
            // A failing map call is reported, not thrown. The director is still flagged and
            // listened to, with whatever maps it accepted.
            getErrorHandler().error(e, getClass().getName(), "setDataDirector(DataDirector director)");
        }
        setSupportedDataLayerFlags();
        // Listening comes last because the add may fire viewDataAvailable at once, and listeners
        // must then see a director that is fully set up.
        director.addDataDirectorListener(this);
    }

    /** Returns the data director. */
    public DataDirector getDataDirector()
    {
        return m_dataDirector;
    }

    /** Sets the data access that the view reads. */
    public void setDataAccess(DataAccess access)
    {
        m_dataAccess = access;
    }

    /** Returns the data access that the view reads. */
    public DataAccess getDataAccess()
    {
        return m_dataAccess;
    }

    /** Returns the data map that the view asks its director for; null for the director's own. */
    public DataMap getDataMap()
    {
        // Null here, so setDataDirector leaves the director's maps as they are. A subclass returns
        // the maps its view needs.
        return null;
    }

    /** Returns the metadata map that the view asks for on an edge; null for the director's own. */
    public MetadataMap getMetadataMap(int edge)
    {
        return null;
    }

    /** Records what a new data director supports; this model needs nothing. */
    protected void setSupportedDataLayerFlags()
    {
    }

    /** Sets the format manager. */
    public void setFormatManager(Manager manager)
    {
        m_formatManager = manager;
    }

    /** Returns the format manager. */
    public Manager getFormatManager()
    {
        return m_formatManager;
    }

    /** Adds a listener that the view is told through. */
    public void addModelListener(ModelListener listener)
    {
        m_listeners.add(ModelListener.class, listener);
    }

    /** Removes a model listener. */
    public void removeModelListener(ModelListener listener)
    {
        m_listeners.remove(ModelListener.class, listener);
    }

    /** Adds a caller's data listener. */
    public void addDataListener(DataListener listener)
    {
        m_listeners.add(DataListener.class, listener);
    }

    /** Removes a caller's data listener. */
    public void removeDataListener(DataListener listener)
    {
        m_listeners.remove(DataListener.class, listener);
    }

    /** Sets whether the user may drill. */
    public void setDrillingEnabled(boolean enabled)
    {
        m_drillingEnabled = enabled;
    }

    /** Tells whether the user may drill. */
    public boolean isDrillingEnabled()
    {
        return m_drillingEnabled;
    }

    /** Sets the error handler. */
    public void setErrorHandler(ErrorHandler handler)
    {
        m_errorHandler = handler;
    }

    /** Returns the error handler; a default one until one is set. */
    public ErrorHandler getErrorHandler()
    {
        // Made lazily because the field is transient: after deserialization it is null, and a
        // default handler is made on first use.
        if (m_errorHandler == null)
            m_errorHandler = new DefaultErrorHandler();
        return m_errorHandler;
    }

    /** Passes a data change of the director on to the view and the data listeners. */
    public void viewDataChanged(DataChangedEvent e)
    {
        Object[] listeners = m_listeners.getListenerList();
        // EventListenerList keeps class and listener pairs, so stepping back by two from the end
        // visits the most recently added listener first. An entry not registered as a
        // ModelListener is taken as a DataListener, since only those two kinds are added.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ModelListener.class)
                ((ModelListener)listeners[i + 1]).modelDataChanged(e);
            else
                ((DataListener)listeners[i + 1]).viewDataChanged(e);
        }
    }

    /** Passes new data of the director on to the view and the data listeners. */
    public void viewDataAvailable(DataAvailableEvent e)
    {
        Object[] listeners = m_listeners.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ModelListener.class)
                ((ModelListener)listeners[i + 1]).modelDataAvailable(e);
            else
                ((DataListener)listeners[i + 1]).viewDataAvailable(e);
        }
    }

    /** Passes a wait for data of the director on to the view and the data listeners. */
    public void waitDataAvailable(WaitDataAvailableEvent e)
    {
        Object[] listeners = m_listeners.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ModelListener.class)
                ((ModelListener)listeners[i + 1]).modelWaitDataAvailable(e);
            else
                ((DataListener)listeners[i + 1]).waitDataAvailable(e);
        }
    }

    /** The data source that data directors are made from. */
    protected DataSource dataDirectorFactory = null;
    /**
     * Director, access and error handler are transient, so they come back null after
     * deserialization until they are set again. EventListenerList writes only its serializable
     * listeners.
     */
    protected transient DataDirector m_dataDirector = null;
    protected transient DataAccess m_dataAccess = null;
    protected Manager m_formatManager = null;
    protected transient ErrorHandler m_errorHandler = null;
    protected boolean m_drillingEnabled = true;
    protected EventListenerList m_listeners = new EventListenerList();
}
