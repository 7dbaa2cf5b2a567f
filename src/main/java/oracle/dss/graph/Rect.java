package oracle.dss.graph;

/**
 * A graph component that is laid out in a rectangle of its own.
 */
public interface Rect
{
}
