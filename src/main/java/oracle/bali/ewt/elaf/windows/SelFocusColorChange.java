/*
 * Supplies the UI defaults color "selectedFocus" to the wrapped painter whenever bit 0x20 of the
 * paint state is set, and null otherwise.
 */
package oracle.bali.ewt.elaf.windows;

import java.awt.Color;

import oracle.bali.ewt.painter.ColorChange;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

class SelFocusColorChange extends ColorChange {
  public SelFocusColorChange(Painter painter) {
    super(painter);
  }
  
  protected Color getColor(PaintContext context) {
    if ((context.getPaintState() & 0x20) != 0) {
      return context.getPaintUIDefaults().getColor("selectedFocus");
    }
    return null;
  }
  
  public int getRepaintFlags(PaintContext context) {
    // Keeps the superclass's flags and adds bit 0x2000.
    return super.getRepaintFlags(context) | 0x2000;
  }
}
