package oracle.bali.ewt.pivot;

import oracle.bali.ewt.table.TableEvent;

/**
 * Tells of the resizing of a column or row of a pivot header by the user;
 * its source is the pivot header.
 */
public class PivotHeaderEvent extends TableEvent
{
  /** The user starts resizing a column of a pivot header. */
  public static final int HEADER_COLUMN_RESIZING = 2013;

  /** The user has resized a column of a pivot header. */
  public static final int HEADER_COLUMN_RESIZED = 2014;

  /** The user starts resizing a row of a pivot header. */
  public static final int HEADER_ROW_RESIZING = 2015;

  /** The user has resized a row of a pivot header. */
  public static final int HEADER_ROW_RESIZED = 2016;

  /**
   * Creates the event; column or row is -1 where it does not apply.
   */
  public PivotHeaderEvent(Object source, int id, int column, int row)
  {
    // The id is one of the four HEADER_ constants above; column and row pass to TableEvent
    // unchanged and come back through getColumn and getRow.
    super(source, id, column, row);
  }
}
