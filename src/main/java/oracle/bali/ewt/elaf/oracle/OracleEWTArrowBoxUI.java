/*
 * Supplies the Oracle look for an arrow box: one shared UI object, its border, and the increment
 * and decrement buttons. Each button is a fresh non-focusable PainterButton, but the painter
 * behind it is built once per combination of direction and orientation and cached in a four-slot
 * static array. _getCachedPainter picks an arrow image by direction and orientation, wraps it in
 * an image-set painter, a fixed padding border, an alignment painter and a spin-button painter,
 * then stores the result. instantiate supplies the shared border for the "EWTArrowBox.border"
 * defaults key.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.elaf.basic.BasicEWTArrowBoxUI;
import oracle.bali.ewt.elaf.basic.BasicUIUtils;
import oracle.bali.ewt.graphics.SynthesizingImageSet;
import oracle.bali.ewt.olaf.OracleInsetBorderPainter;
import oracle.bali.ewt.olaf.PainterButton;
import oracle.bali.ewt.painter.AlignmentPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.ImageSetPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.scrolling.ArrowBox;

/**
 * The OLAF implementation of ArrowBoxUI.
 */
public class OracleEWTArrowBoxUI
  extends BasicEWTArrowBoxUI
{

  /**
   * Every component shares one UI instance, created on first use.
   */
  public static ComponentUI createUI(JComponent c)
  {
    if (_sInstance == null)
    {
      _sInstance = new OracleEWTArrowBoxUI();
    }

    return _sInstance;
  }

  /**
   * Only fills the component's background; the component must be an LWComponent or the cast fails.
   */
  public void update(Graphics g, JComponent c)
  {
    OracleUIUtils.fillBackground(g, (LWComponent)c);
  }

  public AbstractButton getDecrementButton(JComponent component)
  {
    PainterButton button =
       new PainterButton(_getCachedPainter(component, false));
    button.setFocusable(false);

    return button;
  }

  public AbstractButton getIncrementButton(JComponent component)
  {
    PainterButton button =
       new PainterButton(_getCachedPainter(component, true));
    button.setFocusable(false);

    return button;
  }

  /**
   * The component must be an ArrowBox, since its orientation decides the slot and arrow. Example:
   * an increment button on a horizontal box gives slot 1+2=3 and arrow type 4.
   */
  private Painter _getCachedPainter(
                                    JComponent c,
                                    boolean increment
                                   )
  {
    int indexXor = 0;

    int orientation = ((ArrowBox) c).getOrientation();
    // Only SwingConstants.HORIZONTAL counts as horizontal; any other value is treated as vertical.
    boolean horizontal = orientation == SwingConstants.HORIZONTAL;

    if(increment)
    {
      indexXor += 1;
    }

    if(horizontal)
    {
      indexXor += 2;
    }

    Painter returnValue = _painters[indexXor];

    if(returnValue == null)
    {
      // Arrow types map as decrement vertical 1, decrement horizontal 2, increment vertical 3,
      // increment horizontal 4.
      int types = -1;

      if(increment)
      {
        if(horizontal)
          types = 4;
        else
          types = 3;
      }
      else
      {
        if(horizontal)
          types = 2;
        else
          types = 1;
      }

      Image arrow = BasicUIUtils.getArrow(types);

      int state2;

      state2 = 1;

      Painter spinPainter = 
        new ImageSetPainter(new SynthesizingImageSet(arrow, state2));

      // Horizontal arrows get padding 0,2,0,2 and vertical arrows 2,0,2,0; otherwise the two
      // branches build the same chain.
      if(horizontal)
      {
        FixedBorderPainter spinBorderPainter = 
          new FixedBorderPainter(spinPainter, 0, 2, 0, 2);
          returnValue = 
            new SpinButtonPainter(new AlignmentPainter(spinBorderPainter),
                                  increment, false);
      }
      else
      {
        FixedBorderPainter spinBorderPainter = 
          new FixedBorderPainter(spinPainter, 2, 0, 2, 0);
          returnValue = 
            new SpinButtonPainter(new AlignmentPainter(spinBorderPainter),
                                  increment, false);
      }

      _painters[indexXor] = returnValue;
    }

    return returnValue;
  }
  
  /**
   * Returns the shared border only for the "EWTArrowBox.border" key and null for any other key.
   */
  public static Object instantiate(
                                   UIDefaults  table,
                                   Object      key,
                                   String      defaultsUIName
                                  )
  {
    if("EWTArrowBox.border".equals(key))
    {
      return _BORDER;
    }

    return null;
  }

  private OracleEWTArrowBoxUI()
  {
  }


  /**
   * One border instance serves every arrow box; wrapping it in BorderUIResource marks it as
   * look-and-feel supplied.
   */
  private static final Border _BORDER =
        new BorderUIResource(new BorderAdapter(
                               new OracleInsetBorderPainter(true)));
  private static OracleEWTArrowBoxUI _sInstance;

  // cached button painters, indexed by increment (+1) and orientation (+2)
  private static final Painter[] _painters = new Painter[4];
}
