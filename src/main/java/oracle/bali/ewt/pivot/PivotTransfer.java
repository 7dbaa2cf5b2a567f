package oracle.bali.ewt.pivot;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import oracle.bali.share.datatransfer.ObjectTransferable;
import oracle.bali.share.datatransfer.TransferUtils;

/**
 * What is dragged when the user pivots an item: the component the item
 * comes from and its index there.
 */
public class PivotTransfer
{
  /** The flavor a PivotTransfer is dragged under. */
  public static final DataFlavor DATA_FLAVOR =
    TransferUtils.getDataFlavor(PivotTransfer.class);

  /**
   * Creates the transfer of the item at index of source.
   */
  public PivotTransfer(Object source, int index)
  {
    // The index is kept as given; nothing checks it against the source.
    _source = source;
    _index = index;
  }

  /**
   * Returns a Transferable that holds the transfer of the item at index of
   * source.
   */
  public static Transferable createTransferable(Object source, int index)
  {
    // A new PivotTransfer on each call, wrapped for dragging.
    return new ObjectTransferable(new PivotTransfer(source, index));
  }

  /**
   * Returns the component the item comes from.
   */
  public Object getSource()
  {
    return _source;
  }

  /**
   * Returns the index of the item in its source.
   */
  public int getIndex()
  {
    return _index;
  }

  private final Object _source;
  private final int _index;
}
