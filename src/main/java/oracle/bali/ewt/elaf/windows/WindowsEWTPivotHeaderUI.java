package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTPivotHeaderUI;
import oracle.bali.ewt.elaf.basic.PivotGrippyPainter;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.graphics.ColorUtils;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.pivot.PivotHeader;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Windows UI Delegate for <code>PivotHeader</code> components.
 */
public class WindowsEWTPivotHeaderUI extends EWTPivotHeaderUI
{
  /**
   * Private constructor
   */
  private WindowsEWTPivotHeaderUI() { }

  /**
   * Returns the default appearance for pivot headers
   */
  private static Appearance _getDefaultAppearance()
  {
    // Copied so changes below do not alter the shared grid default; fails if that default is
    // missing or not an Appearance.
    Appearance app =
      ((Appearance)UIManager.get("Grid.DefaultAppearance")).copy();

    app.setInsets(ImmInsets.getEmptyInsets());
    app.setForeground(UIManager.getColor("controlText"));
    app.setBackground(UIManager.getColor("control"));
    // Pivot header cells draw their own border, so the inherited insets are cleared.
    app.setBorderPainter(WindowsPivotCellBorderPainter.getBorderPainter(false));

    return app;
  }


  //
  // Painter accessor methods
  //

  /**
   * Returns the Painter object used to paint the dead
   * space in between the PivotHeaders.
   */
  public Painter getCornerPainter(JComponent c, int corner)
  {
    // Relies on createUI having set _sTableUI.
    return _sTableUI.getCornerPainter(c, corner);
  }

  /**
   * Returns the default Painter to be used in the RowHeaders
   * and ColumnHeaders of the <code>PivotHeader</code>.
   */
  public Painter getDefaultHeaderItemPainter(JComponent c, boolean isInside)
  {
    return PivotGrippyPainter.getPainter(isInside);
  }


  //
  // View accessor methods
  //

  /**
   * Returns the image to use to indicate drilling on a collapsed member.
   */
  public Image getDrillImage(JComponent c)
  {
    return WindowsUIUtils.getImage("drillTriangle.gif");
  }

  /**
   * Returns the image to use to indicate a drilled member.
   */
  public Image getDrilledImage(JComponent c)
  {
    return WindowsUIUtils.getImage("drilledTriangle.gif");
  }

  /**
   * Returns the background color to use to indicate a header member that
   * is being swapped.
   */
  public Color getSwapBackgroundColor(JComponent c, Appearance app)
  {
    // The swap highlight tracks the cell background, one shade darker.
    return ColorUtils.darkerShadeColor(app.getBackground());
  }

  /**
   * Returns the foreground color to use to indicate a header member that
   * is being swapped.
   */
  public Color getSwapForegroundColor(JComponent c, Appearance app)
  {
    return UIManager.getColor("darkIntensity");
  }

  /**
   * Does appropriate initialization of the component.
   *
   * @param c Component to install UI handler on.
   */
  public void installUI(JComponent c)
  {
    // Common table setup runs first; the pivot-specific settings below override what it sets.
    _sTableUI.installUI(c);

    PivotHeader header = (PivotHeader) c;

    // don't support changing the border on the pivot header
    header.setBorder(null);

    // set appearance on the grid that Windows shares with the table
    Grid grid = header.getGrid();

    // The grid takes the control color to match the header appearance above.
    grid.setBackground(UIManager.getColor("control"));

    // remove grid borders
    grid.setBorder(null);

    // Pivot header should occupty the full right or bottom
    // edge of the Grid
    grid.setUpperLeft(false);
    grid.setLowerRight(false);
    // Orientation 0 also drops the lower-left corner; any other value drops the upper-right.
    if(((PivotHeader)c).getOrientation() == 0)
      grid.setLowerLeft(false);
    else
      grid.setUpperRight(false);

    // turn off the default border frame
    grid.setOverlayBorderVisible(false);

    // Separators are replaced every time a header is installed.
    header.setHorizontalSeparatorPainter(WindowsPivotHeaderSeparator.getHorizontalSeparator());
    header.setVerticalSeparatorPainter(WindowsPivotHeaderSeparator.getVerticalSeparator());

    // null the borders of the row and column headers
    JComponent rowHeader = header.getRowHeader();
    // Row and column headers may be absent, so each is checked before clearing its border.
    if (rowHeader != null)
      rowHeader.setBorder(null);

    JComponent columnHeader = header.getColumnHeader();
    if (columnHeader != null)
      columnHeader.setBorder(null);
  }
        
  //////////////////////////////////////////////////
  // Windows Look and Feel-specific methods
  //////////////////////////////////////////////////

  /**
   * Returns the singleton instance of WindowsEWTPivotHeaderUI.
   */
  public static ComponentUI createUI(JComponent c) 
  {
    if (_sInstance == null)
    {
      _sInstance = new WindowsEWTPivotHeaderUI();
      // The shared table delegate is made together with this singleton; other methods depend on it
      // being set.
      _sTableUI = (WindowsEWTTableUI)
        WindowsEWTTableUI.createUI(c);
    }

    return _sInstance;
  }

  /** 
   * Instantiates a UIDefaults resource.
   */
  public static Object instantiate(
    UIDefaults defaults,
    Object     key,
    String     className)
  {
    Object object = null;
    
    // Only this key is handled; anything else yields null.
    if("PivotHeader.DefaultAppearance".equals(key))
    {
      object = _getDefaultAppearance();
    }
    
    return object;
  }
  
  //////////////////////////////////////////////////
  // Private variables
  //////////////////////////////////////////////////
  
  // singleton instance
  private static WindowsEWTPivotHeaderUI _sInstance;
  // reuse a single WindowsEWTTableUI instance for shared look and feel behaviors
  private static WindowsEWTTableUI _sTableUI;
}
