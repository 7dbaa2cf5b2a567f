package oracle.dss.dataView;

/**
 * Handle of a row of a grid view; the tools treat it as a data handle.
 */
public class RowComponentHandle extends ComponentHandle
{
    /**
     * Creates a handle.
     * @param id        the component ID
     * @param name      the component name
     * @param component the object that stands for the component
     */
    public RowComponentHandle(int id, String name, Object component)
    {
        // Adds no state: the row is known only through the component object passed on.
        super(id, name, component);
    }
}
