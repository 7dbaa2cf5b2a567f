package oracle.bali.ewt.model;

import java.util.EventListener;

/**
 * A listener for changes to a one-dimensional model.
 *
 * @see OneDModel
 * @see OneDModelEvent
 */
public interface OneDModelListener extends EventListener
{
  /**
   * Called when items are added to the model.
   */
  public void itemsAdded(OneDModelEvent event);

  /**
   * Called when items are removed from the model.
   */
  public void itemsRemoved(OneDModelEvent event);

  /**
   * Called when the data of items changes and they need to be refreshed.
   */
  public void invalidateItems(OneDModelEvent event);
}
