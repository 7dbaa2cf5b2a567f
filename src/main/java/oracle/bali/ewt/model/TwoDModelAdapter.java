package oracle.bali.ewt.model;

/**
 * A TwoDModelListener whose methods do nothing, for subclasses that handle
 * only some of the changes.
 */
public abstract class TwoDModelAdapter implements TwoDModelListener
{
  /** Does nothing. */
  public void columnsAdded(TwoDModelEvent event)
  {
  }

  /** Does nothing. */
  public void columnsRemoved(TwoDModelEvent event)
  {
  }

  /** Does nothing. */
  public void invalidateColumns(TwoDModelEvent event)
  {
  }

  /** Does nothing. */
  public void rowsAdded(TwoDModelEvent event)
  {
  }

  /** Does nothing. */
  public void rowsRemoved(TwoDModelEvent event)
  {
  }

  /** Does nothing. */
  public void invalidateRows(TwoDModelEvent event)
  {
  }

  /** Does nothing. */
  public void invalidateCells(TwoDModelEvent event)
  {
  }
}
