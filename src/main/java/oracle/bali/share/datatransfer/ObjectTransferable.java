package oracle.bali.share.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * A Transferable that hands over one object in the flavor of its class.
 */
public class ObjectTransferable implements Transferable
{
  /**
   * Creates a Transferable for the object.
   */
  public static Transferable createTransferable(Object object)
  {
    return new ObjectTransferable(object);
  }

  /**
   * Creates a Transferable for the object.
   */
  public ObjectTransferable(Object object)
  {
    _object = object;
    // The flavor is fixed by the object's runtime class when the transferable is made. A null
    // object throws here.
    _flavor = TransferUtils.getDataFlavor(object.getClass());
  }

  /**
   * Returns the object when the flavor is supported.
   */
  public Object getTransferData(DataFlavor flavor)
    throws UnsupportedFlavorException
  {
    // A flavor for a superclass with the same MIME type is also accepted; see
    // TransferUtils.supportsDataFlavor.
    if (!isDataFlavorSupported(flavor))
      throw new UnsupportedFlavorException(flavor);

    return _object;
  }

  /**
   * Returns the flavor of the object's class.
   */
  public DataFlavor[] getTransferDataFlavors()
  {
    // A new array is built on each call, so callers cannot change the stored flavor.
    return new DataFlavor[] { _flavor };
  }

  /**
   * Returns true if the object can be read in the flavor.
   */
  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return TransferUtils.supportsDataFlavor(_flavor, flavor);
  }

  private Object     _object;
  private DataFlavor _flavor;
}
