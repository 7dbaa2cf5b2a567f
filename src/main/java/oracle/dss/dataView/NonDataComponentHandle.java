package oracle.dss.dataView;

/**
 * Handle of a component that shows no data values, such as a title, an axis
 * or the legend.
 */
public class NonDataComponentHandle extends ComponentHandle
{
    /**
     * Creates a handle.
     * @param id        the component ID
     * @param name      the component name
     * @param component the object that stands for the component
     */
    public NonDataComponentHandle(int id, String name, Object component)
    {
        // This only passes the arguments on; the class adds no state of its own.
        super(id, name, component);
    }
}
