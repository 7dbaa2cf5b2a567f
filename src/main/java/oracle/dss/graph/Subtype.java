package oracle.dss.graph;

/**
 * A subtype of a graph <code>Type</code>: a graph type id with its name, description and icons.
 */
public class Subtype
{
    /** The graph type id of the subtype. */
    public int id;
    /** The name shown for the subtype. */
    public String name;
    /** The description shown for the subtype. */
    public String description;
    /** The file name of the 3D icon. */
    public String fileName3D;
    /** The file name of the 2D icon. */
    public String fileName;

    /**
     * Creates a subtype.
     */
    public Subtype(int id, String name, String description, String fileName3D, String fileName)
    {
        // GraphType turns id into a button's action command with String.valueOf and reads it back
        // with Integer.parseInt.
        this.id = id;
        this.name = name;
        this.description = description;
        this.fileName3D = fileName3D;
        this.fileName = fileName;
    }
}
