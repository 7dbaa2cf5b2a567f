package oracle.dss.dataView.managers;

/**
 * Marks a view component whose numbers are shown in a <code>ViewFormat</code>.
 */
public interface Formattable
{
}
