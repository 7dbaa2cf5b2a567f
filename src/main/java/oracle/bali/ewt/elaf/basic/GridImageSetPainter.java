package oracle.bali.ewt.elaf.basic;

import oracle.bali.ewt.painter.ImageSetPainter;
import oracle.bali.ewt.painter.PaintContext;

//
// This ImageSetPainter merges the paint data into the paint state
// used to pick the image from the image set.
//
class GridImageSetPainter extends ImageSetPainter
{
  public GridImageSetPainter(String packageName)
  {
    super(packageName);
  }

  /**
   * Boolean data sets or clears bit 8, overriding the context's own bit. Number data is ORed in
   * and can only add bits. Example: state 0x29 with FALSE gives 0x21, and with Integer 2 gives
   * 0x2B. Any other data leaves the state unchanged.
   */
  protected int getPaintState(PaintContext context)
  {
    int value = context.getPaintState();

    Object data = context.getPaintData(getDataKey());
    if (data instanceof Boolean)
    {
      if (Boolean.TRUE.equals(data))
      {
        value |= 8;
      }
      else
      {
        value &= ~8;
      }
    }
    else if (data instanceof Number)
    {
      value |= ((Number)data).intValue();
    }

    return value;
  }
}
