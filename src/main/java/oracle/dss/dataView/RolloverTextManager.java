package oracle.dss.dataView;

/**
 * Supplies the text that a view shows when the mouse rests on a component.
 */
public interface RolloverTextManager
{
}
