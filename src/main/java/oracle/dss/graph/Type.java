package oracle.dss.graph;

import java.util.Vector;

/**
 * A top-level graph type offered by a <code>GraphTypeConverter</code>: its id, its name, its
 * icons and the list of its <code>Subtype</code>s.
 */
public class Type
{
    /** The id of the type. */
    public int id;
    /** The name shown for the type. */
    public String name;
    /** The file name of the small icon. */
    public String sFileName;
    /** The file name of the icon. */
    public String fileName;
    /** The <code>Subtype</code>s of the type. */
    public Vector subtypes;
    /** Whether the type has a 3D form. */
    public boolean has3D;
    /** Whether the type has a 2D form. */
    public boolean has2D;

    /**
     * Creates a type.
     */
    public Type(int id, String name, String sFileName, String fileName, Vector subtypes, boolean has3D, boolean has2D)
    {
        this.id = id;
        this.name = name;
        this.sFileName = sFileName;
        this.fileName = fileName;
        // Held as given. GraphType casts every element to Subtype.
        this.subtypes = subtypes;
        // When has2D is set, GraphType shows fileName, whatever has3D says; otherwise it shows
        // fileName3D.
        this.has3D = has3D;
        this.has2D = has2D;
    }
}
