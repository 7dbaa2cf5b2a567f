package oracle.bali.share.datatransfer;

import java.awt.datatransfer.DataFlavor;

/**
 * Utilities for data flavors.
 */
public class TransferUtils
{
  private TransferUtils()
  {
  }

  /**
   * Returns the flavor that carries an object of the class itself.
   */
  public static DataFlavor getDataFlavor(Class representationClass)
  {
    // The class name also serves as the human-presentable name of the flavor.
    return new DataFlavor(representationClass, representationClass.getName());
  }

  /**
   * Returns true if data offered in the flavor can be read as the wanted
   * flavor: the same MIME type, with a class that is the wanted class or a
   * subclass of it.
   */
  public static boolean supportsDataFlavor(DataFlavor flavor, DataFlavor wanted)
  {
    // For flavors made by getDataFlavor, data offered as ArrayList can be read when List is
    // wanted, but not the reverse.
    return flavor.isMimeTypeEqual(wanted) &&
           wanted.getRepresentationClass().isAssignableFrom(
             flavor.getRepresentationClass());
  }
}
