package oracle.bali.ewt.table;

import java.awt.AWTEvent;

import oracle.bali.ewt.event.Cancelable;

/**
 * Tells of the resizing of a column or row, or of the edit of a cell, of
 * a SpreadTable, its Grid or its Headers.  The "-ing" events come first and
 * may be cancelled by a listener; the "-ed" events tell that the change is
 * done.
 */
public class TableEvent extends AWTEvent implements Cancelable
{
  /** The user starts resizing a column. */
  public static final int COLUMN_RESIZING = 2001;

  /** The user has resized a column. */
  public static final int COLUMN_RESIZED = 2002;

  /** The user starts resizing a row. */
  public static final int ROW_RESIZING = 2003;

  /** The user has resized a row. */
  public static final int ROW_RESIZED = 2004;

  /** A cell's value is about to change. */
  public static final int CELL_EDITING = 2005;

  /** A cell's value changed. */
  public static final int CELL_EDITED = 2006;

  /**
   * Creates an event; column or row is -1 where it does not apply.
   */
  public TableEvent(Object source, int id, int column, int row)
  {
    super(source, id);
    // Column or row is -1 when the event is not about one; a row resize, for example, carries
    // column -1.
    _column = column;
    _row = row;
  }

  /**
   * Returns the column, or -1.
   */
  public int getColumn()
  {
    return _column;
  }

  /**
   * Returns the row, or -1.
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
    // Nothing is undone here; the flag is only read back through isCancelled.
    _cancelled = true;
  }

  /**
   * Starts false; cancel sets it and nothing here clears it again.
   */
  public boolean isCancelled()
  {
    return _cancelled;
  }

  private final int _column;
  private final int _row;
  private boolean _cancelled;
}
