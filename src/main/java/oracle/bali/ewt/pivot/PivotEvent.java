/*
 * Describes the pivot or swap of an item as an AWT event. Its source is the originating object,
 * and it carries a destination, a source index and a destination index. The typed getters return a
 * PivotHeader only when the stored object is one. getPivotTable uses the source header's table,
 * falls back to the destination header's table, and returns null if neither is a PivotHeader.
 */
package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;

public class PivotEvent extends AWTEvent {

 /** Destination is the destination PivotHeader */
 public PivotEvent(Object source, int id, Object destination,
    int sourceIndex, int destinationIndex)
  {
    super(source, id);
    _destination = destination;
    _sourceIndex = sourceIndex;
    _destinationIndex = destinationIndex;
  }

  public Object getDestination()
  {
    return _destination;
  }

  public int getDestinationIndex()
  {
    return _destinationIndex;
  }

  public final PivotHeader getDestinationPivotHeader() {
    final Object destination = getDestination();
    if (destination instanceof PivotHeader) {
      return (PivotHeader) destination;
    }
    return null;
  }

  public final PivotTable getPivotTable()
  {
    final PivotHeader ph1 = getSourcePivotHeader();
    if (ph1 != null) {
      return ph1.getPivotTable();
    } else {
      final PivotHeader ph2 = getDestinationPivotHeader();
      if (ph2 != null) {
        return ph2.getPivotTable();
      } else {
        return null;
      }
    }
  }

  public int getSourceIndex()
  {
    return _sourceIndex;
  }

  public final PivotHeader getSourcePivotHeader()
  {
    final Object source = getSource();
    if (source instanceof PivotHeader) {
      return (PivotHeader) source;
    }
    return null;
  }
  
  /**
   * PIVOT is 2001 and SWAP is 2002, both inside the id block that ends at RESERVED_ID_MAX.
   */
  private static final int _EVENT_START  = 2000;
  protected static final int RESERVED_ID_MAX = 2100;

  private Object _destination;
  /**
   * The -1 defaults are always replaced by the constructor arguments.
   */
  private int _destinationIndex = -1;
  private int _sourceIndex = -1;
  
  /** Event ids for a pivot and a swap operation.*/  
  public static final int PIVOT = _EVENT_START + 1;
  public static final int SWAP = _EVENT_START + 2;
}
