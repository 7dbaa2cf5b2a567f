package oracle.dss.dataView;

import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataSource;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.RelationalDataDirector;

/**
 * The data source a view has before a caller gives it one: it holds no data.
 * It is its own data director and data access, and hands its (empty) data to
 * each listener as the listener is added, so that a view always has data to
 * read.
 */
public class LocalDataSource extends DataAccessAdapter
    implements DataSource, CubeDataDirector, RelationalDataDirector
{
    /** Returns this data source, which is its own director. */
    public CubeDataDirector createCubeDataDirector()
    {
        // Cube and relational directors are both this object, so a listener added through either
        // one reaches the same instance.
        return this;
    }

    /** Returns this data source, which is its own director. */
    public RelationalDataDirector createRelationalDataDirector()
    {
        return this;
    }

    /** Hands the (empty) data to a new listener at once. */
    public void addDataDirectorListener(DataDirectorListener listener)
    {
        // A null listener is ignored. Any other listener hears at once, with this object as both
        // the event source and the data access.
        if (listener != null)
            listener.viewDataAvailable(new DataAvailableEvent(this, this));
    }

    /** Answers the unformatted data, which a view requires of its data source. */
    public DataMap getSupportedDataMap()
    {
        // A new map is made on each call, so no map is shared between callers.
        return new DataMap("dataUnformatted");
    }

    /** Answers the long labels, which a view requires of its data source. */
    public MetadataMap getSupportedMetadataMap()
    {
        return new MetadataMap("longName");
    }

    /** Answers no layer labels: there are no layers. */
    public LayerMetadataMap getSupportedLayerMetadataMap()
    {
        return new LayerMetadataMap();
    }
}
