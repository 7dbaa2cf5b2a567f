package oracle.bali.ewt.elaf.oracle;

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
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.pivot.PivotHeader;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.util.ImmInsets;

/**
 * <p>UI delegate for the {@link PivotHeader} class</p>
 *
 */
public class OracleEWTPivotHeaderUI extends EWTPivotHeaderUI
{
  ////////////////////////////////////////////////////////////////////////////
  // Constructors
  ////////////////////////////////////////////////////////////////////////////


  private OracleEWTPivotHeaderUI()
  {
    super();
  }

  ////////////////////////////////////////////////////////////////////////////
  // Appearances
  ////////////////////////////////////////////////////////////////////////////



  private static Appearance _getDefaultAppearance()
  {
    // The shared default appearance is copied so the changes below don't alter the Grid default.
    Appearance appearance =
      ((Appearance)UIManager.get("Grid.DefaultAppearance")).copy();

    appearance.setInsets(ImmInsets.getEmptyInsets());
    appearance.setForeground(UIManager.getColor("controlText"));
    appearance.setBackground(UIManager.getColor("control"));
    appearance
      .setBorderPainter(OraclePivotCellBorderPainter.getBorderPainter());

    return appearance;
  }

  ////////////////////////////////////////////////////////////////////////////
  // BasicEWTHeaderUI method overrides
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Return the painter for the corner of the <code>PivotHeader</code>.
   *
   * @param c the <code>PivotHeader</code> to paint against
   * @param corner the item of the DataGrid this PaintInfo corresponds to
   * @return the <code>Painter</code> for painting the corner of the
   * <code>PivotHeader</code>
   */
  public Painter getCornerPainter(JComponent c, int corner)
  {
    return _sTableUI.getCornerPainter(c, corner);
  }

  /**
   * Default painter for the item of the <code>PivotGrid</code>.
   *
   * @param c the <code>PivotGrid</code> this painter is being mounted upon
   * @param selected is the item being painted selected
   * @return Painter for drawing an item of the <code>PivotGrid</code>
   */
  public Painter getDefaultHeaderItemPainter(JComponent c,
                                             boolean selected)
  {
    return PivotGrippyPainter.getPainter(selected);
  }

  /**
   * Drill triangle for pivoting.
   *
   * @param c the PivotHeader or PivotTable that contains the triangle
   * @return the Image to use as the drill triangle. Subclasses are free to
   * override this method.
   */
  public Image getDrillImage(JComponent c)
  {
    return OracleUIUtils.getImage("drillTriangle.gif");
  }

  /**
   * Drilled triangle for pivoting.
   *
   * @param c the PivotHeader or PivotTable that contains the triangle
   * @return the Image to use as the triangle that indicates the direction
   * a drill is already implemented. Subclasses are free to
   * @see #getDrillImage(JComponent)
   * override this method.
   */
  public Image getDrilledImage(JComponent c)
  {
    return OracleUIUtils.getImage("drilledTriangle.gif");
  }

  /**
   * Returns the <code>Color</code> to draw the background of swap items while
   * they are being dragged.
   *
   * @return the <code>Color</code> to draw the background of swap items while
   * they are being dragged
   * @param c the <code>PivotHeader</code> to draw against
   */
  public Color getSwapBackgroundColor(JComponent c,
                           oracle.bali.ewt.graphics.Appearance normalAppearance)
  {
    return ColorUtils.darkerShadeColor(normalAppearance.getBackground());
  }

  /**
   * Returns the foreground <code>Color</code> for use with drawing swap
   * item text backgrounds.
   *
   * @return foreground <code>Color</code> for use with drawing swap item text
   * backgrounds
   * @param c the <code>PivotHeader</code> to draw against
   */
  public Color getSwapForegroundColor(JComponent c,
                           oracle.bali.ewt.graphics.Appearance normalAppearance)
  {
    return UIManager.getColor("darkIntensity");
  }

  /**
   * Installs the UI for a component. This method is responsible
   * for installing UI related properties: border, opaque, background and
   * foreground a; for installing listeners, and it
   * installs a LayoutManager if the PivotHeader doesn't have one.
   *
   * @param component the PivotHeader to install the ui on
   * @see javax.swing.plaf.ComponentUI#installUI
   */
  public void installUI(JComponent component)
  {
    // The table UI is installed first and its settings are then overridden. This needs createUI to
    // have set _sTableUI.
    _sTableUI.installUI(component);

    component.setOpaque(true);

    PivotHeader pivotHeader = (PivotHeader)component;
    pivotHeader.getGrid().setBackground(UIManager.getColor("control"));

    // The component is cast both to PivotHeader and to SpreadTable, so it must be both.
    SpreadTable table = (SpreadTable)component;
    table.setBorder(null);

    Grid grid = table.getGrid();
    grid.setBorder(null);
    // The upper-left and lower-right corners are always cleared. Orientation then decides whether
    // the lower-left or the upper-right corner is also cleared.
    grid.setUpperLeft(false);
    grid.setLowerRight(false);
    // orientation 0 is horizontal
    boolean isHorizontal =
      pivotHeader.getOrientation() == 0;
    if (isHorizontal)
      grid.setLowerLeft(false);
    else
      grid.setUpperRight(false);
    grid.setOverlayBorderVisible(false);

    Header rowHeader = table.getRowHeader();
    // Either header may be null, so each one is checked before it is changed.
    if (rowHeader != null)
    {
      rowHeader.setFirstEdge(false);
      rowHeader.setLastEdge(false);
      rowHeader.setBorder(null);
    }

    Header colHeader = table.getColumnHeader();
    if (colHeader != null)
    {
      colHeader.setFirstEdge(false);
      colHeader.setLastEdge(false);
      colHeader.setBorder(null);
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  // Class methods
  ////////////////////////////////////////////////////////////////////////////

  /**
   * Creates a new OracleEWTPivotHeaderUI.
   *
   * @see javax.swing.plaf.ComponentUI#createUI(JComponent)
   */
  public static ComponentUI createUI(JComponent component)
  {
    if (_sInstance == null)
    {
      _sInstance = new OracleEWTPivotHeaderUI();
      // installUI and getCornerPainter both use this table UI, so it is initialised together with
      // the instance.
      _sTableUI = (OracleEWTTableUI)OracleEWTTableUI.createUI(component);
    }

    return _sInstance;
  }

  /**
   * Loads the defaults for this UI class. Used during
   * {@link javax.swing.UIManager#setLookAndFeel(javax.swing.LookAndFeel) } .
   *
   * @param defaults The defaults table to load this UIDefault into.
   * @param key The key for the UIDefault
   * @param className The class name for the UIDefault
   */
  public static Object instantiate(UIDefaults defaults,
                                   Object key,
                                   String className)
  {
    // A new appearance copy is built on every request for this key; any other key returns null.
    if ("PivotHeader.DefaultAppearance".equals(key))
    {
      Appearance appearance = _getDefaultAppearance();
      return appearance;
    }

    return null;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Data members.
  ////////////////////////////////////////////////////////////////////////////

  private static OracleEWTPivotHeaderUI _sInstance;

  private static OracleEWTTableUI _sTableUI;
}
