package oracle.bali.ewt.model;

import oracle.bali.share.util.IntegerUtils;

/**
 * A OneDModel that numbers its items: item i holds the Integer i + 1, as in
 * the row numbers of a spreadsheet.
 */
public class NumericOneDModel extends NullOneDModel
{
  /**
   * Creates a model of count numbered items.
   */
  public NumericOneDModel(int count)
  {
    super(count);
  }

  /**
   * Returns the number of the item, counting from 1.
   */
  public Object getData(int index)
  {
    // Index 0 gives 1 and index 9 gives 10. The index is not checked against the count here.
    return IntegerUtils.getInteger(index + 1);
  }
}
