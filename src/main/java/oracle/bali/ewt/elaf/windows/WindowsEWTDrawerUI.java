/*
 * Windows button delegate for a Drawer, drawn as a black, button-styled box holding a white arrow.
 * Edge orientations 1 to 4 come from DrawerBorderPainter and index static caches of white-filtered
 * arrow images and compound borders, each filled on first use. getBorder wraps the Button.border
 * outline captured in installUI around a fill-and-arrow painter. The drawer border and the pop-up
 * arrow button use the same orientation numbers, and the pop-up arrow is taken from the edge two
 * steps around.
 */
package oracle.bali.ewt.elaf.windows;

import com.sun.java.swing.plaf.windows.WindowsButtonUI;

import java.awt.Color;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.drawer.Drawer;
import oracle.bali.ewt.elaf.EWTDrawerUI;
import oracle.bali.ewt.elaf.basic.BasicUIUtils;
import oracle.bali.ewt.elaf.basic.DrawerBorderPainter;
import oracle.bali.ewt.elaf.basic.WhiteFilter;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.painter.FilledRectPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.FixedColorPainter;
import oracle.bali.ewt.painter.FixedImagePainter;
import oracle.bali.ewt.painter.InnerEdgeBorderPainterJoiner;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterStacker;

/*
  Drawer button for a Windows look and feel.
  A drawer button always looks like this:
    +---------------+  |
    |               |  |
    |               |  |
    |               |  |
    |               |  |
    +---------------+  |
       (perpendicular)    
                      Arrow direction indicates where
                      the drawer comes out
*/
/**
 * Windows look and feel delegate for a Drawer.
 */
public class WindowsEWTDrawerUI extends WindowsButtonUI 
  implements EWTDrawerUI
{

  public static ComponentUI createUI(JComponent comp)
  {
    // Each delegate holds its own _outerBorder, so a new one is made per component.
    return new WindowsEWTDrawerUI();
  }

  public Border getBorder(JComponent component)
  {
    int orientation = getOrientation(component);
    // Orientation runs from 1 to 4, so subtracting 1 gives array slots 0 to 3.
    int ix          = orientation - 1; // array index offset

    Border border = _sBorders[ix];

    if (border == null)
    {
      Painter fillPainter;
      Painter arrowPainter;

      // Create the painter that draw background and the arrow
      fillPainter = new FixedColorPainter(
          FilledRectPainter.getPainter(),
          Color.black);
      arrowPainter = new FixedImagePainter(
                                  getArrowImage(orientation),
                                  0);

      // stack the arrow painter on top of the fill painter
      Painter painter = new PainterStacker(fillPainter, arrowPainter);

      // inner edge used by the joiner for each drawer orientation
      int edgeBorder;
      // Each orientation picks the inner edge handed to the joiner: 2 gives 3, 3 gives 2, 4 gives
      // 0, and 1 or any other value gives 1.
      switch (orientation)
      {
        case 2:
          edgeBorder = 3;
          break;
        case 3:
          edgeBorder = 2;
          break;
        case 4:
          edgeBorder = 0;
          break;
        default:
          edgeBorder = 1;
          break;
      }

      InnerEdgeBorderPainterJoiner joiner = new InnerEdgeBorderPainterJoiner(
          null,
          null,
          new FixedBorderPainter(painter, -1, -3, -1, -3),
          edgeBorder);

      BorderAdapter adapter = new BorderAdapter(joiner);

      // create a compound border: outline plus fill and arrow
      border =
        new BorderUIResource.CompoundBorderUIResource(_outerBorder, adapter);

      _sBorders[ix] = border;
    }

    return border;
  }

  public Border getDrawerBorder(JComponent component)
  {
    return DrawerBorderPainter
            .getDrawerBorder(getOrientation(component));
  }

  public JButton getPopUpArrowButton(JComponent component)
  {
    // Maps each edge to the one two steps around: 1 gives 3, 2 gives 4, 3 gives 1 and 4 gives 2.
    Image image = getArrowImage(((getOrientation(component) + 1) % 4) + 1);
    JButton button = new JButton(new ImageIcon(image));
    button.setBackground(Color.black);
    button.setBorder(null);
    button.setMargin(new Insets(1, 1, 1 ,1));
    button.setHorizontalAlignment(SwingConstants.LEFT);
    button.setVerticalAlignment(SwingConstants.TOP);
    return button;
  }

  public int getPopUpOverlap(JComponent component)
  {
    Image image = getArrowImage(4);
    // The overlap is the width of the orientation-4 arrow plus one pixel.
    return image.getWidth(null)+1;
  }

  @Override
  public int getPerpendicularInsets(JComponent component) 
  {
    return 0;
  }

  @Override
  protected String getPropertyPrefix()
  {
    return "EWTDrawer.";
  }

  /**
   * Installs the UI for the specified component.
   */
  @Override
  public void installUI(JComponent component)
  {
    super.installUI(component);
    // Captured before getBorder is called below, which reads it when building a missing border.
    _outerBorder = UIManager.getBorder("Button.border");
    Border border = component.getBorder();
    // Only a null border or a look-and-feel border is replaced, so a border set by the application
    // stays.
    if ((border == null) ||
        (border instanceof UIResource))
      component.setBorder(getBorder(component));
  }

  //
  // Helper classes and methods
  //

  protected WindowsEWTDrawerUI()
  {
  }

  protected static int getOrientation(JComponent c)
  {
    return DrawerBorderPainter.getEdge(((Drawer) c).getOrientation());
  }

  protected static Image getArrowImage(int orientation)
  {
    Image arrow = _sArrowImages[orientation - 1];
    if (arrow == null)
    {
      // The arrow from BasicUIUtils is passed through WhiteFilter and cached for that orientation.
      arrow = ImageUtils.createFilteredImage(BasicUIUtils.getArrow(orientation),
                                  new WhiteFilter());
      _sArrowImages[orientation - 1] = arrow;
    }
    return arrow;
  }

  //
  // Private data
  //
  private Border _outerBorder;
  private static Border[] _sBorders = new Border[4];
  private static Image[]  _sArrowImages = new Image[4];
}
