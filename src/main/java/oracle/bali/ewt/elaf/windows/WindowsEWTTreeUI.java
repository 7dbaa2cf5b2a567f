package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.dTree.DTree;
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
 * UI delegate for trees in the Windows look: the "EWTTree.background",
 * dotted tree lines, and the focus lines of a selected item in the
 * "selectedFocus" color.
 */
public class WindowsEWTTreeUI extends BasicEWTTreeUI
{
  private WindowsEWTTreeUI()
  {
  }

  /**
   * Returns the shared UI delegate.
   */
  public static ComponentUI createUI(JComponent c)
  {
    if (_sInstance == null)
      _sInstance = new WindowsEWTTreeUI();

    return _sInstance;
  }

  /**
   * Creates the painter of an item: its icon, then its text on the
   * selection background.
   */
  protected Painter createItemPainter()
  {
    // The selection insets pad the text inside the selection and focus painters, so the selection
    // fills that margin around the text.
    ImmInsets sel = getSelectionInsets();

    // the icon and the text are joined with alignment 7
    return new PainterJoiner(
                 new FixedBorderPainter(
                       new IconPainter(), 0, 0, 0, _TEXT_ICON_GAP, false),
                 new TreeSelColorChange(
                       new OracleTreeSelPainter(
                             new FixedBorderPainter(
                                   new SelFocusColorChange(
                                         new OracleFocusPainter(
                                               new TreeSelTextColorChange(
                                                     new TextPainter()))),
                                   sel.top, sel.left, sel.bottom, sel.right,
                                   false)), true),
                 7);
  }

  /**
   * Gives the tree the "EWTTree.background" of the look.
   */
  public void installUI(JComponent c)
  {
    super.installUI(c);
    // Requires a DTree; any other component fails the cast. It runs after super.installUI, so it
    // replaces whatever background that left.
    c.setBackground(((DTree)c).getUIDefaults().getColor("EWTTree.background"));
  }

  /**
   * Tree lines are dotted in the Windows look.
   */
  protected boolean isLineDotted()
  {
    return true;
  }

  /**
   * Pixels between the icon and the text.
   */
  private static final int _TEXT_ICON_GAP = 1;

  private static WindowsEWTTreeUI _sInstance;
}
