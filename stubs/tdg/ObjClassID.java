/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

/**
 * Stand-in for the chart engine's object class ids. An exceptional riser, a bar with colors of
 * its own, has the id of its kind of riser plus an offset.
 */
public class ObjClassID
{
    /** Added to the id of a riser that has colors of its own. */
    static final int EXCEPTIONAL_OFFSET = 10000;

    /** The id without the offset of an exceptional riser. */
    public static int stripExceptionalOffset(int objectID) {
        return objectID >= EXCEPTIONAL_OFFSET ? objectID - EXCEPTIONAL_OFFSET : objectID;
    }
}
