package oracle.dss.dataView;

import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;
import oracle.dss.util.ErrorHandler;

/**
 * The model of a view: it holds the data source, the data director made from
 * it and the data access that the director last handed out, and tells its
 * listeners of the director's data events.
 */
public interface Model
{
    /** Sets the data source. */
    public void setDataSource(DataSource source);

    /** Returns the data source. */
    public DataSource getDataSource();

    /** Sets the data director and listens to it. */
    public void setDataDirector(DataDirector director);

    /** Returns the data director. */
    public DataDirector getDataDirector();

    /** Sets the data access that the view reads. */
    public void setDataAccess(DataAccess access);

    /** Returns the data access that the view reads. */
    public DataAccess getDataAccess();

    /** Adds a listener that the view is told through. */
    public void addModelListener(ModelListener listener);

    /** Removes a model listener. */
    public void removeModelListener(ModelListener listener);

    /** Adds a caller's data listener. */
    public void addDataListener(DataListener listener);

    /** Removes a caller's data listener. */
    public void removeDataListener(DataListener listener);

    /** Sets whether the user may drill. */
    public void setDrillingEnabled(boolean enabled);

    /** Tells whether the user may drill. */
    public boolean isDrillingEnabled();

    /** Sets the error handler. */
    public void setErrorHandler(ErrorHandler handler);

    /** Returns the error handler. */
    public ErrorHandler getErrorHandler();
}
