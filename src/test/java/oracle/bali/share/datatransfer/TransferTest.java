package oracle.bali.share.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import static org.junit.Assert.*;
import org.junit.Test;

public class TransferTest
{
  @Test
  public void objectIsReadBackInItsClassFlavor() throws Exception
  {
    String[] items = { "a", "b" };
    Transferable t = ObjectTransferable.createTransferable(items);
    DataFlavor arrays = TransferUtils.getDataFlavor(String[].class);

    assertTrue(t.isDataFlavorSupported(arrays));
    assertSame(items, t.getTransferData(arrays));
    assertFalse(t.isDataFlavorSupported(TransferUtils.getDataFlavor(String.class)));
    assertTrue(TransferUtils.supportsDataFlavor(TransferUtils.getDataFlavor(String.class),
                                                TransferUtils.getDataFlavor(Object.class)));
    assertSame("x", ObjectTransferable.createTransferable("x").getTransferData(DataFlavor.stringFlavor));
  }
}
