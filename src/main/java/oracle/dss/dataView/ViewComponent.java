package oracle.dss.dataView;

/**
 * A component of a view that the view finds by its ID or name.
 */
public interface ViewComponent
{
    /** Returns the component ID. */
    public int getID();

    /** Returns the component name. */
    public String getComponentName();
}
