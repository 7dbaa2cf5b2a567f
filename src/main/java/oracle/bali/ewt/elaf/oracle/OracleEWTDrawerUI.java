/*
 * Supplies the Oracle look for a drawer, built on the Oracle button UI with one shared instance.
 * Painters and borders are cached in static arrays indexed by an edge orientation from 1 to 4,
 * which getOrientation derives from the drawer's own orientation. getBorder combines a padded
 * Oracle button painter with an arrow painter for that edge, picking a separate cached border when
 * the drawer sits in a tool bar. installUI sets that border unless the application has set one of
 * its own, and the pop-up arrow methods reuse the same cached arrow painters.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;

import oracle.bali.ewt.drawer.Drawer;
import oracle.bali.ewt.elaf.EWTDrawerUI;
import oracle.bali.ewt.elaf.basic.BasicUIUtils;
import oracle.bali.ewt.elaf.basic.DrawerBorderPainter;
import oracle.bali.ewt.elaf.basic.WhiteFilter;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleButtonPainter;
import oracle.bali.ewt.olaf.OracleButtonUI;
import oracle.bali.ewt.olaf.PainterButton;
import oracle.bali.ewt.painter.AndOrStatePainterSwitcher;
import oracle.bali.ewt.painter.FilledRectPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.FixedColorPainter;
import oracle.bali.ewt.painter.FixedImagePainter;
import oracle.bali.ewt.painter.InnerEdgeBorderPainterJoiner;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterStacker;
import oracle.bali.ewt.plaf.BorderAdapter;

/**
 * The OLAF implementation of DrawerUI.
 */
public class OracleEWTDrawerUI
  extends OracleButtonUI
  implements EWTDrawerUI
{
  protected OracleEWTDrawerUI()
  {
  }

  public void update(Graphics g, JComponent c)
  {
    fillBackground(g, c);
    paint(g, c);
  }

  public static ComponentUI createUI(JComponent b)
  {
    return _sInstance;
  }

  protected String getPropertyPrefix()
  {
    return "EWTDrawer.";
  }



  public Painter getPainter(JComponent c)
  {
    return getPainter(c, false);
  }

  /**
   * orientation must be 1 to 4 to index the cache; each arrow image is filtered white and drawn
   * over a rectangle filled in "normalIntensity".
   */
  public static Painter getArrowPainter(int orientation)
  {
    Painter retVal = _sArrowPainters[orientation - 1];

    if (retVal == null)
    {
      Image arrow = BasicUIUtils.getArrow(orientation);
      arrow = ImageUtils.createFilteredImage(arrow, new WhiteFilter());

      retVal = new PainterStacker(
        new FixedColorPainter(FilledRectPainter.getPainter(), "normalIntensity"),
        new FixedImagePainter(arrow, 0));

      _sArrowPainters[orientation - 1] = retVal;
    }

    return retVal;
  }

  /**
   * Slots 0 to 3 hold borders for orientations 1 to 4 outside a tool bar and slots 4 to 7 inside
   * one; e.g. orientation 3 in a tool bar uses slot 6.
   */
  public Border getBorder(JComponent c)
  {
    int orientation = OracleEWTDrawerUI.getOrientation(c);
    boolean inToolbar = c.getParent() instanceof JToolBar;
    int holeOffset = orientation - 1;

    if (inToolbar)
      holeOffset += 4;

    Border retVal = _sBorders[holeOffset];

    if (retVal == null)
    {
      retVal = _sBorders[holeOffset] = new BorderAdapter(
        new InnerEdgeBorderPainterJoiner(
          new FixedBorderPainter(0, 2, 0, 2),
          new OracleButtonPainter(null, true, false, inToolbar),
          new AndOrStatePainterSwitcher(
          new FixedBorderPainter(getArrowPainter(orientation), -1, 0, 1, 0),
          getArrowPainter(orientation),
          2,
          2,
          0,
          0),
          getJoinPosition(orientation)));
    }

    return retVal;
  }
  
  /**
   * Maps orientation 2 to 3, 3 to 2 and 4 to 0; 1 and any other value map to 1.
   */
  private static int getJoinPosition(int orientation)
  {
    int retval;
    switch(orientation)
    {
      case 2:
        retval = 3;
        break;
  
      case 3:
        retval = 2;
        break;

      case 4:
        retval = 0;
        break;

      default:
        retval = 1;
        break;
    }
    
    return retval;
  }

  public Border getDrawerBorder(JComponent c)
  {
    return DrawerBorderPainter.getDrawerBorder(OracleEWTDrawerUI.getOrientation(c));
  }

  protected static int getOrientation(JComponent c)
  {
    return DrawerBorderPainter.getEdge(((Drawer)c).getOrientation());
  }

  public int getPerpendicularInsets(JComponent c)
  {
    return 1;
  }

  public JButton getPopUpArrowButton(JComponent c)
  {
    int orientation = getOrientation(c);
    // Picks the opposite edge's arrow: 1 gives 3, 2 gives 4, 3 gives 1 and 4 gives 2.
    int arrowOrientation = ((orientation + 1) % 4) + 1;
    PainterButton retVal = new PainterButton(
      getArrowPainter(arrowOrientation));
    retVal.setFocusable(false);
    return retVal;
  }

  /**
   * The overlap is the preferred width of the orientation-4 arrow plus one pixel, or just 1 when
   * the component has no paint context.
   */
  public int getPopUpOverlap(JComponent c)
  {
    Painter painter = getArrowPainter(4);
    PaintContext pc = JPaintContext.getPaintContext(c);

    if (pc == null)
      return 1;

    return painter.getPreferredSize(pc).width + 1;
  }

  public void installUI(JComponent c)
  {
    super.installUI(c);

    Border b = c.getBorder();

    // Replaces only a missing border or one installed by a look and feel, so a border set by the
    // application is kept.
    if (b == null || b instanceof UIResource)
      c.setBorder(getBorder(c));
  }

  private static final OracleEWTDrawerUI _sInstance = new OracleEWTDrawerUI();
  private static Painter[] _sArrowPainters = new Painter[4];
  private static Border[]  _sBorders = new Border[8];
}
