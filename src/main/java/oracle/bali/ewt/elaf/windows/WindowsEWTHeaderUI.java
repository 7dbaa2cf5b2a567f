package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTHeaderUI;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.Painter;

/**
 * Windows implementation of the UI for Header components.
 */
public class WindowsEWTHeaderUI extends BasicEWTHeaderUI
{
  /**
   * Private constructor
   */
  private WindowsEWTHeaderUI()
  {
    super();
  }

  /**
   * Returns the correct border painter for header items, depending
   * on orientation 
   */
  private static BorderPainter _getBorder(JComponent c) 
  {
    // Only HORIZONTAL gets the horizontal painter; any other value gets the vertical one.
    boolean isHorz = 
      (((Header) c).getOrientation() == Header.HORIZONTAL) ? true : false;

    BorderPainter ret = isHorz ? _HORZONTAL_BORDER_PAINTER 
                               : _VERTICAL_BORDER_PAINTER;
    return ret;
  }


  //
  //  EWTHeaderUI interface
  //

  /**
   * Returns the painter used to draw the border around each BaseHeaderItem.
   * LAFs can override this method to provide their own decorations.
   */
  public BorderPainter getHeaderItemBorderPainter(JComponent c)
  {
    // Header items and the extra canvas use the same orientation-specific painter.
    return _getBorder(c);
  }

  /**
   * Returns the Painter object used to paint the leftover "extra canvas"
   * in the header.
   */
  public Painter getExtraCanvasPainter(JComponent c)
  {
    return _getBorder(c);
  }

  //
  //  UIFactory interface
  //

  /**
   * Returns the singleton instance of WindowsEWTHeaderUI.
   */
  public static ComponentUI createUI(JComponent c) 
  {
    // Lazy creation without synchronization; expected to be called on the event thread only.
    if (_sInstance == null)
    {
      _sInstance = new WindowsEWTHeaderUI();
    }

    return _sInstance;
  }

  //
  // Private variables
  //

  // border painter used for horizontal header items
  private static BorderPainter _HORZONTAL_BORDER_PAINTER = new WindowsHeaderItemPainter();
  // border painter used for vertical header items
  private static BorderPainter _VERTICAL_BORDER_PAINTER = new WindowsHeaderItemPainter(false);
  // singleton
  private static WindowsEWTHeaderUI _sInstance;
}
