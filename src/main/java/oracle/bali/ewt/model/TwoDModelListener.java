package oracle.bali.ewt.model;

import java.util.EventListener;

/**
 * A listener for changes to a two-dimensional model.
 *
 * @see TwoDModel
 * @see TwoDModelEvent
 */
public interface TwoDModelListener extends EventListener {

    /**
     * Called when new columns are added to the model.
     *
     * @param event all data about the change in the two-dimensional model.
     */
    public void columnsAdded(TwoDModelEvent event);

    /**
     * Called when existing columns are removed from the model.
     *
     * @param event all data about the change in the two-dimensional model.
     */
    public void columnsRemoved(TwoDModelEvent event);

    /**
     * Called when a column in the model becomes invalid and needs to refresh the cells in that column.
     *
     * @param event all data about the change in the two-dimensional model.
     */
    public void invalidateColumns(TwoDModelEvent event);

    /**
     * Called when new rows are added to the model.
     *
     * @param event all data about the change in the two-dimensional model.
     */
    public void rowsAdded(TwoDModelEvent event);

    /**
     * Called when existing rows are removed from the model.
     *
     * @param event   all data about the change in the two-dimensional model.
     */
    public void rowsRemoved(TwoDModelEvent event);

    /**
     * Called when a row in the model becomes invalid and needs to refresh the cells in that row.
     *
     * @param event all data about the change in the two-dimensional model.
     */
    public void invalidateRows(TwoDModelEvent event);

    /**
     * Called when cells in the model become invalid and need to be refreshed.
     *
     * @param event all data about the change in the two-dimensional model.
     */
    public void invalidateCells(TwoDModelEvent event);

}
