package oracle.dss.graph;

/**
 * Lets an application change the message the graph shows when its data is too small for the graph
 * type.
 *
 * @see Graph#setDataErrorTextCallback
 */
public interface DataErrorTextCallback
{
    /**
     * Returns the lines of the message to show, or null to keep the graph's own.
     *
     * @param message the lines that the graph built
     * @param data    what the data lacks
     */
    public String[] getDataErrorText(String[] message, NotEnoughData data);
}
