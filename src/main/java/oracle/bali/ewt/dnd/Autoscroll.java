package oracle.bali.ewt.dnd;

/**
 * Implemented by components that scroll when a drag nears their edges.
 * A DropTarget on such a component calls it while a drag is over it.
 */
public interface Autoscroll extends java.awt.dnd.Autoscroll
{
}
