package oracle.bali.ewt.grid;

import java.awt.AWTEvent;

import oracle.bali.ewt.event.Cancelable;

/**
 * Tells of an edit of a cell of a Grid: CELL_EDITING before the value
 * changes, which a listener may cancel, and CELL_EDITED after.
 */
public class CellEvent extends AWTEvent implements Cancelable
{
  /** Id of the event sent before a cell's value changes. */
  public static final int CELL_EDITING = 2001;

  /** Id of the event sent after a cell's value changed. */
  public static final int CELL_EDITED = 2002;

  /**
   * Creates an event for the given cell.
   */
  public CellEvent(Object source, int id, int column, int row)
  {
    super(source, id);
    _column = column;
    _row = row;
  }

  /**
   * Returns the column of the cell, or -1.
   */
  public int getColumn()
  {
    return _column;
  }

  /**
   * Returns the row of the cell, or -1.
   */
  public int getRow()
  {
    return _row;
  }

  /**
   * Cancels the change this event announces.
   */
  public void cancel()
  {
    _cancelled = true;
  }

  public boolean isCancelled()
  {
    return _cancelled;
  }

  private final int _column;
  private final int _row;
  private boolean _cancelled;
}
