package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTPivotGridUI;
import oracle.bali.ewt.painter.Painter;

/**
 * A Windows PivotGrid UI delegate.
 */
public class WindowsEWTPivotGridUI extends EWTPivotGridUI
{
  /**
   * Private constructor.
   */
  private WindowsEWTPivotGridUI()
  {
    super();
  }

  //
  //  EWTPivotGridUI interface
  //

  /**
   * Returns the Painter object used to paint the dead
   * space in between the PivotHeader.
   */
  public Painter getCornerPainter(JComponent c, int corner)
  {
    // The same painter serves every corner; the corner argument is ignored.
    return _sCornerPainter;
  }

  //
  //  ComponentUI interface
  //

  /**
   * Does appropriate initialization of the component.
   * 
   * @param c Component to install UI handler on.
   */
  public void installUI(JComponent c)
  {
    // Shares the table delegate's setup; _sTableUI is only set by createUI, so installUI must
    // follow it.
    _sTableUI.installUI(c);

    // changing the border on the pivot grid is not supported
    c.setBorder(null);
  }

  //
  // UIFactory interface
  //

  /**
   * Returns the singleton instance of WindowsEWTPivotGridUI.
   */
  public static ComponentUI createUI(JComponent c) 
  {
    if (_sInstance == null)
    {
      _sInstance = new WindowsEWTPivotGridUI();
      // The table delegate is created together with this singleton, so both are always present
      // once createUI has run.
      _sTableUI = (WindowsEWTTableUI)
        WindowsEWTTableUI.createUI(c);
    }

    return _sInstance;
  }
    
  //////////////////////////////////////////////////
  // Private variables
  //////////////////////////////////////////////////

  // singleton
  private static WindowsEWTPivotGridUI _sInstance;
  // a WindowsEWTTableUI cast for common Windows behavior (singleton)
  private static WindowsEWTTableUI _sTableUI;

  // cached painters
  private static Painter _sCornerPainter =
    new WindowsHeaderItemPainter("table.drawRaised", false, false);
}
