package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTHeaderUI;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.olaf.OracleHeaderItemPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.Painter;

/**
 * <p>The pluggable look and feel delegate for the {@link Header} class.</p>
 *
 */
public class OracleEWTHeaderUI extends BasicEWTHeaderUI
{


  ////////////////////////////////////////////////////////////////////////////
  // Constructors
  ////////////////////////////////////////////////////////////////////////////


  private OracleEWTHeaderUI()
  {
    // Private so that createUI is the only way to get an instance.
    super();
  }

  ////////////////////////////////////////////////////////////////////////////
  // BasicEWTHeaderUI method overrides
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Returns the extra canvas painter for the given header.
   *
   * @return the Painter to paint the canvas next to the last item of each
   * <code>Header</code>.
   * @see Header
   */
  public Painter getExtraCanvasPainter(JComponent c)
  {
    Header header = (Header)c;
    // The painter depends only on orientation and whether the header draws its last edge, so it is
    // cached per combination.
    return _getExtraCanvasPainter(_isHorizontal(header),
                                  header.isLastEdge());
  }

  /**
   * Returns the BorderPainter for the first item of a row or column.
   *
   * @return returns the BorderPainter for the first item of a row or column.
   * @see Header
   */
  public BorderPainter getFirstItemBorderPainter(JComponent c)
  {
    Header header = (Header)c;
    // The first item never draws the last edge, even in a one-item header.
    return _getBorderPainter(_isHorizontal(header),
                             header.isFirstEdge(),
                             false);
  }

  /**
   * Returns the BorderPainter for a row or column.
   *
   * @return returns the BorderPainter for a row or column.
   * @see Header
   */
  public BorderPainter getHeaderItemBorderPainter(JComponent c)
  {
    // Inner items draw neither the first nor the last edge.
    return _getBorderPainter(_isHorizontal((Header)c), false, false);
  }

  /**
   * Returns the BorderPainter for the last item of a row or column.
   *
   * @return the BorderPainter for the last item of a row or column.
   * @see Header
   */
  public BorderPainter getLastItemBorderPainter(JComponent c)
  {
    Header header = (Header)c;
    // The last item never draws the first edge.
    return _getBorderPainter(_isHorizontal(header),
                             false,
                             header.isLastEdge());
  }

  ////////////////////////////////////////////////////////////////////////////
  // BasicEWTHeaderUI class methods
  ////////////////////////////////////////////////////////////////////////////


  private static BorderPainter _getBorderPainter(boolean horizontal,
                                                 boolean first,
                                                 boolean last)
  {
    // The index packs the three flags: not horizontal adds 4, not first adds 2, not last adds 1. A
    // horizontal item with no edges gets index 3, and a vertical one with both edges gets index 4,
    // so every value fits the 8-slot cache.
    int i = 0;

    if (!horizontal)
      i += 4;
    if (!first)
      i += 2;
    if (!last)
      i += 1;

    if (_sBorderPainters[i] == null)
      _sBorderPainters[i] =
        new OracleHeaderItemPainter(horizontal, first, last);


    return _sBorderPainters[i];
  }

  private static BorderPainter _getExtraCanvasPainter(boolean horizontal,
                                                      boolean last)
  {
    // Not horizontal adds 2 and not last adds 1, giving indexes 0 to 3 for the 4-slot cache.
    int i = 0;

    if (!horizontal)
      i += 2;
    if (!last)
      i += 1;

    if (_sExtraCanvasPainters[i] == null)
      _sExtraCanvasPainters[i] =
        new HeaderExtraCanvasPainter(horizontal, last);


    return _sExtraCanvasPainters[i];
  }

  // orientation 0 is horizontal
  private static boolean _isHorizontal(Header header)
  {
    // Any orientation other than HORIZONTAL is treated as vertical.
    return header.getOrientation() == Header.HORIZONTAL;
  }

  /**
   * Creates a new OracleEWTHeaderUI.
   *
   * @see javax.swing.plaf.ComponentUI#createUI(JComponent)
   */
  public static ComponentUI createUI(JComponent component)
  {
    // The instance is made lazily on first use and the check is not synchronized.
    if (_sInstance == null)
    {
      _sInstance = new OracleEWTHeaderUI();
    }

    return _sInstance;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Data members.
  ////////////////////////////////////////////////////////////////////////////


  private static OracleEWTHeaderUI _sInstance;

  // extra canvas painters, for drawing the last edge.
  private static BorderPainter[] _sExtraCanvasPainters =
    new BorderPainter[4];

  // cached painters, indexed by [orientation][firstEdge][lastEdge]
  private static BorderPainter[] _sBorderPainters = new BorderPainter[8];
}
