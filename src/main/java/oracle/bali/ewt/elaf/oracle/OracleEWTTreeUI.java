/*
 * Supplies one shared tree UI delegate whose item painter draws each item as an icon followed by
 * its text. Selection colouring, the selection painter and the focus painter wrap only the text
 * side, so the icon is drawn outside the selection area.
 */
package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTTreeUI;
import oracle.bali.ewt.olaf.OracleFocusPainter;
import oracle.bali.ewt.olaf.OracleTreeSelPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.IconPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterJoiner;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.plaf.TreeSelColorChange;
import oracle.bali.ewt.plaf.TreeSelTextColorChange;
import oracle.bali.ewt.util.ImmInsets;

/**
 * UI delegate for oracle look - based on BasicEWTTreeUI.
**/
public class OracleEWTTreeUI extends BasicEWTTreeUI
{
  /**
   * Builds the delegate lazily on the first call; later calls get the same object for every tree.
   */
  public static ComponentUI createUI(JComponent pTree)
  {
    if (_sInstance == null)
      _sInstance = new OracleEWTTreeUI();
    return  _sInstance;
  }

  private OracleEWTTreeUI()
  {
  }

  /**
   * Nests the painters from the inside out: text, then focus, text colour change, the
   * selection-inset border, the selection painter and the selection colour change. That chain is
   * joined after the padded icon painter, so selection insets grow only the text cell.
   */
  protected Painter createItemPainter()
  {
    // Create the basic cell renderer painter.
    ImmInsets sel = getSelectionInsets();

    // the icon and the text are joined with alignment 7
    Painter painter = new PainterJoiner(
                              new FixedBorderPainter(
                                   new IconPainter(), 0, 0, 0, _TEXT_ICON_GAP, false),
                              new TreeSelColorChange(
                                    new OracleTreeSelPainter(
                                         new FixedBorderPainter(
                                              new TreeSelTextColorChange(
                                                   new OracleFocusPainter(new TextPainter())
                                                   ), sel.top, sel.left, sel.bottom, sel.right,
                                          false)), true),
                               7);
    return painter;
  }

  /**
   * Passed as the fourth inset of the icon's border painter, the same position that takes
   * sel.right for the text, so it pads one side of the icon.
   */
  private static final int _TEXT_ICON_GAP = 1;

  // Instance of the Tree UI
  private static OracleEWTTreeUI _sInstance;
}
