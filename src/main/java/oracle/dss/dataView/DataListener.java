package oracle.dss.dataView;

import oracle.dss.util.DataDirectorListener;

/**
 * A listener that a caller adds to a view to hear of the data events of the
 * view's data director.
 */
public interface DataListener extends DataDirectorListener
{
}
