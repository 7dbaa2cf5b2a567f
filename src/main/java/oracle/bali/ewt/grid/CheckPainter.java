package oracle.bali.ewt.grid;

import javax.swing.UIManager;

import oracle.bali.ewt.painter.FixedAlignmentPainter;
import oracle.bali.ewt.painter.Painter;

/**
 * Utility class to provide a shared checkbox painter.
 */
public class CheckPainter
{
  private CheckPainter()
  {
  }

  /**
   * Return a shared checkbox painter.
   */
  public static Painter getPainter()
  {
    // Built once from the look-and-feel entry on the first call and kept; later changes to that
    // entry are not picked up.
    if (_sPainter == null)
    {
      Painter check =
        (Painter)UIManager.get("Grid.checkPainter");

      // Make a fixed-alignment wrapper for the painter.
      _sPainter = new FixedAlignmentPainter(check);
    }

    return _sPainter;
  }

//--------------------------------------------------------
//  STATIC VARIABLES
//--------------------------------------------------------
  private static Painter _sPainter;
}
