package oracle.bali.ewt.elaf.oracle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTSpinButtonUI;
import oracle.bali.ewt.elaf.basic.BasicUIUtils;
import oracle.bali.ewt.graphics.SynthesizingImageSet;
import oracle.bali.ewt.olaf.PainterButton;
import oracle.bali.ewt.painter.AlignmentPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.ImageSetPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.spinBox.SpinButton;

/**
 * <code>UIDelegate</code> for PainterButton used by EWTSpinButton.
**/
public class OracleEWTSpinButtonUI extends BasicEWTSpinButtonUI
{

  /**
   * Each spin button gets its own delegate instance, but the painters are cached statically and
   * shared.
   */
  static public ComponentUI createUI(JComponent pButton)
  {
    return new OracleEWTSpinButtonUI();
  }

  private OracleEWTSpinButtonUI()
  {
  }

  //
  //  Creates the non-focusable increment button
  //
  protected AbstractButton createIncrementButton(JComponent pButton)
  {
    PainterButton buttonToReturn = new PainterButton(
          _getCachedPainter(pButton, true));
    // The spin buttons take no keyboard focus, so focus stays with the spinner's editor.
    buttonToReturn.setFocusable(false);
    return  buttonToReturn;
  }

  //
  //  Creates the non-focusable decrement button
  //
  protected AbstractButton createDecrementButton(JComponent pButton)
  {
    PainterButton buttonToReturn = new PainterButton(
          _getCachedPainter(pButton, false));
    buttonToReturn.setFocusable(false);
    return  buttonToReturn;
  }

  /**
   * returns a cached painter based on whether the button is increment
   * or decrement and whether it is stand alone or not.
  **/
  private Painter _getCachedPainter(JComponent pButton, boolean pIncrement)
  {
    boolean standalone = ((SpinButton)(pButton)).isStandalone();
    // The cache slot encodes two flags: bit 0 is set for increment and bit 1 for standalone. For
    // example, a standalone decrement button uses slot 2.
    int index = 0;
    if (pIncrement)
      index++;
    if(standalone)
      index += 2;
    // The cache is static and unsynchronized, so two threads arriving together may each build a
    // painter, and the last one stored wins.
    Painter painter = _spinPainters[index];
    if (painter != null)
      return painter;

    int arrowDirection = pIncrement ? 1 : 3;

    // image set synthesized from the arrow image
    ImageSetPainter subPainter = new ImageSetPainter(
                             new SynthesizingImageSet(
                                    BasicUIUtils.getArrow(arrowDirection),
                                    1));
    // add a border around the image
    FixedBorderPainter bPainter;
    // The two buttons use mirrored border insets, so the arrows sit differently in the increment
    // and decrement buttons.
    if (pIncrement)
    {
      bPainter = new FixedBorderPainter(subPainter, 2, 2, 1, 2);
    }
    else
    {
      bPainter = new FixedBorderPainter(subPainter, 1, 2, 2, 2);
    }

    painter = new AlignmentPainter(bPainter);
    painter = new SpinButtonPainter(painter, pIncrement, standalone);
    _spinPainters[index] = painter;
    return painter;
  }

  private static final Painter[] _spinPainters = new Painter[4];
}
