package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIDefaults;

import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 *  Button border painter for the Oracle EWT look and feel.
 *  This painter paints the border for a button.
 */
public class OracleButtonPainter extends AbstractBorderPainter
{

// ---------------------------  Public Methods
  
  /** 
   *  Creates a new button border painter.
   */
  public OracleButtonPainter()
  {
  }
  
  /** 
   *  Creates a new button border painter.
   */
  public OracleButtonPainter(
    Painter wrappedPainter)
  {
    super(wrappedPainter);
  }

  /** 
   *  Creates a new button border painter with rounded edges.
   */
  public OracleButtonPainter(
    Painter wrappedPainter,
    boolean hasLeftCurve,
    boolean hasRightCurve)
  {
    this(wrappedPainter, hasLeftCurve, hasRightCurve, Boolean.FALSE);
  }

  /** 
   *  Creates a new button border painter with rounded edges.
   */
  public OracleButtonPainter(
    Painter wrappedPainter,
    boolean hasLeftCurve,
    boolean hasRightCurve,
    Boolean isToggleButton)
  {
    super(wrappedPainter);
    _hasLeftCurve = hasLeftCurve;
    _hasRightCurve = hasRightCurve;
    // Throws NullPointerException if isToggleButton is null; the three-boolean constructor always
    // passes Boolean.FALSE.
    _isToggleButton = isToggleButton.booleanValue();
  }

  /** 
   *  Creates a new button border painter.
   */
  public OracleButtonPainter(
    Painter wrappedPainter,
    boolean useThinBorder,
    boolean isToolBarButton,
    boolean hasMouseOverBorder)
  {
    this(wrappedPainter, useThinBorder, isToolBarButton, hasMouseOverBorder, false);
  }

  /** 
   *  Creates a new button border painter.
   */
  public OracleButtonPainter(
    Painter wrappedPainter,
    boolean useThinBorder,
    boolean isToolBarButton,
    boolean hasMouseOverBorder,
    boolean isToggleButton)
  {
    super(wrappedPainter);
    _useThinBorder = useThinBorder;
    _isToolBarButton = isToolBarButton;
    _hasMouseOverBorder = hasMouseOverBorder;
    _isToggleButton = isToggleButton;
  }

  /** 
   *  Paints the border for a default button.
   */
  private void _drawDefaultCurve(
    Graphics g,
    int x, int minY, int maxY,
    int side)    // 1 for left side of button, -1 for right side
  {
    // Each x steps one pixel away from the outer edge toward the button's interior; side flips the
    // direction, so the same code draws the left curve with side 1 and the right curve with side
    // -1. With x = 7 and side 1, x2..x5 are 6, 3, 2 and 1.
    int x2 = (x - side);
    int x3 = (x2 - (3 * side));
    int x4 = (x3 - side);
    int x5 = (x4 - side);
    
    // top corner
    g.drawLine(x,    minY+1, x,    minY+1);
                     
    // top edge       
    g.drawLine(x2,   minY+1, x3,   minY+4);
                     
    // top inner      
    g.drawLine(x3,   minY+5, x4,   minY+6);
                     
    // dropped edge   
    g.drawLine(x4,   minY+7, x4,   minY+8);

    // body
    g.drawLine(x5,   minY+9, x5,   maxY-9);

    // dropped edge
    g.drawLine(x4,   maxY-7, x4,   maxY-8);
      
    // bottom inner 
    g.drawLine(x3,   maxY-5, x4,   maxY-6);
    
    // bottom edge
    g.drawLine(x2,   maxY-1, x3,   maxY-4);
                     
    // bottom corner
    g.drawLine(x,    maxY-1, x,    maxY-1);
  }

  /**
   * Paints the left side of the button.  This is used when there is no
   * rounded border.
   */
  private void _drawLeftSide(
    Graphics g,
    Color white,          // upper left white
    Color black,          // outer edge black
    Color shadowDark,     // lower left shadow dark
    Color shadowNormal,   // bottom edge shadow normal
    Color shadowLight,    // inner edge shadow light
    Color bgColor,        // button background
    int   x,
    int   minY,
    int   maxY)
  {
    g.setColor(white);
    g.drawLine(x+1, minY+1, x+1, minY+1);  // top left corner pixel

    g.setColor(black);
    g.drawLine(x+1, minY, x+1, minY);      // top edge
    g.drawLine(x, minY+1, x, maxY-2);      // left edge

    g.setColor(shadowDark);
    g.drawLine(x, maxY-1, x, maxY-1);      // bottom left corner pixel

    g.setColor(shadowLight);
    g.drawLine(x+1, maxY-1, x+1, maxY-1);  // edge, inside bottom left corner pixel

    g.setColor(shadowNormal);
    g.drawLine(x+1, maxY, x+1, maxY);      // bottom edge, inside edge pixel

    if (bgColor != null)
    {
      g.setColor(bgColor);
      g.drawLine(x+1, minY+2, x+1, maxY-2);
    }    
  }
  
  /**
   * Paints the right side of the button.  This is used when there is no
   * rounded border.
   */
  private void _drawRightSide(
    Graphics g,
    Color black,          // outer edge black
    Color white,          // upper right white
    Color shadowNormal,   // lower right shadow normal
    Color shadowLight,    // interior shadow light
    Color bgColor,        // button background
    int   x,
    int   minY,
    int   maxY)
  {
    g.setColor(black);
    g.drawLine(x, minY+2, x, maxY-1);      // right edge
    g.drawLine(x-1, maxY, x-1, maxY);      // bottom right corner pixel
    
    g.setColor(shadowNormal);
    g.drawLine(x, minY+1, x, minY+1);           // top right corner pixel
    g.drawLine(x-1, maxY-1, x-1, maxY-1);       // bottom right corner pixel, inside bottom edge

    g.setColor(shadowLight);
    g.drawLine(x-1, minY+1, x-1, minY+1);       // right edge, inside top right corner pixel

    g.setColor(white);
    g.drawLine(x-1, minY, x-1, minY);

    if (bgColor != null)
    {
      g.setColor(bgColor);
      g.drawLine(x-1, minY+2, x-1, maxY-2);
    }    
  }

  /**
   * A Boolean LEFTMOST_BUTTON_KEY client property on the component overrides the curve flag given
   * to the constructor; any other value keeps the constructor's flag.
   */
  private boolean _hasLeftCurve(
    PaintContext pc)
  {
    boolean hasLeftCurve = _hasLeftCurve;

    JComponent comp = pc.getComponent();

    if (comp instanceof JComponent)
    {
      Object leftmost = ((JComponent) comp).getClientProperty(PushButton.LEFTMOST_BUTTON_KEY);
      if (leftmost instanceof Boolean)
      {
        hasLeftCurve = ((Boolean)leftmost).booleanValue();
      }
    }
    
    return hasLeftCurve;
  }
  
  /**
   * Same rule as the left side, read from RIGHTMOST_BUTTON_KEY.
   */
  private boolean _hasRightCurve(
    PaintContext pc)
  {
    boolean hasRightCurve = _hasRightCurve;

    JComponent comp = pc.getComponent();
    
    if (comp instanceof JComponent)
    {
      Object rightmost = ((JComponent) comp).getClientProperty(PushButton.RIGHTMOST_BUTTON_KEY);
      if (rightmost instanceof Boolean)
      {
        hasRightCurve = ((Boolean)rightmost).booleanValue();
      }
    }
    
    return hasRightCurve;
  }

  public static void drawSideCurve
    (Graphics g, 
     Color white,            // top corner and upper diagonal
     Color shadowLight,      // upper inner edge
     Color shadowNormal,     // inner edge body and lower inner edge
     Color shadowDark,       // lower diagonal and bottom edge
     Color black,            // bottom corner
     Color bgColor,          // button background
     int   x,                // start x
     int   minY, 
     int   maxY,
     int   side)             // 1 for left side of button, -1 for right side
  {
    // x2 lies one pixel outside x, and x3..x7 step one pixel at a time inward, so the curve spans
    // seven columns. With x = 10 and side -1, x2 = 9 and x3..x7 are 11..15.
    int x2 = (x + side);
    int x3 = (x - side);
    int x4 = (x3 - side);
    int x5 = (x4 - side);
    int x6 = (x5 - side);
    int x7 = (x6 - side);
    
    g.setColor(white);
    g.drawLine(x2, minY,   x2, minY);     // top corner
    g.drawLine(x3, minY+1, x+0, minY+1);  // top edge
    g.drawLine(x4, minY+2, x4, minY+2);
    g.drawLine(x5, minY+3, x5, minY+3);   // tricky diagonal

    g.setColor(shadowLight);
    g.drawLine(x5, minY+4, x5, minY+4);   // tricky diagonal (this pixel has a slight
                                          // upper-left to lower-right tilt)
    g.drawLine(x6, minY+5, x6, minY+7);   // upper inner edge

    g.setColor(shadowNormal);
    g.drawLine(x7, minY+8, x7, maxY-8);   // inner edge body
    g.drawLine(x6, maxY-5, x6, maxY-7);   // lower inner edge
    g.drawLine(x5, maxY-4, x5, maxY-4);   // tricky diagonal
    
    g.setColor(shadowDark);
    g.drawLine(x5, maxY-3, x5, maxY-3);   // tricky diagonal
    g.drawLine(x4, maxY-2, x4, maxY-2);
    g.drawLine(x3, maxY-1, x+0, maxY-1);  // dark bottom edge
    
    g.setColor(black);
    g.drawLine(x2, maxY, x2, maxY);       // bottom corner
    
    if (bgColor != null)
    {
      g.setColor(bgColor);
      // Each offset trims the fill column from the top and bottom, one column further inward per
      // entry, so the fill follows the curve. The six entries cover columns x+side through
      // x-4*side.
      int[] bgOffsets = _sBGOffsets;
      int bgCount = bgOffsets.length;

      int x0 = x + side;

      for (int i=0; i<bgCount; i++)
      {
        int offset = bgOffsets[i];
        g.drawLine(x0, minY+offset, x0, maxY-offset);
        x0 -= side;
      }
    }
  }

  public Painter getContentPainterAt(
    PaintContext pc,
    int paintWidth,
    int paintHeight,
    int x,
    int y,
    Painter root)
  {
    Painter content = super.getContentPainterAt(pc, paintWidth, 
                                                       paintHeight, x, y, 
                                                       root);
    // The painter claims any point inside its own bounds that no wrapped painter claims, and
    // always returns itself as the root when content is found.
    if ((root == this && content != null) ||
        (content == null && 
         x >= 0 && y >= 0 &&
         x < paintWidth && y < paintHeight))
      content = this;
    
    return content;
  }

  
// ---------------------------  Protected Methods
  
  protected ImmInsets getOwnInsets(
    PaintContext pc)
  {
    ImmInsets insets;

    int state = pc.getPaintState();

    // armed state flag
    int armed = (state & 2) != 0 
      ? 1
      : 0;

    // Thin borders ignore the curve flags. The armed variant moves one pixel of height from the
    // bottom inset to the top.
    if (_useThinBorder)
    {
      insets = (armed == 1)
        ? _THIN_ARMED_INSETS
        : _THIN_INSETS;
      return insets;
    }

    // The index is left*4 + right*2 + armed, matching the order of _INSETS_ARRAY; that table's
    // order must stay in step with this sum.
    int index = 0;

    if (_hasLeftCurve(pc))
      index += 4;

    if (_hasRightCurve(pc))
      index += 2;

    if (armed == 1)
      index += 1;

    insets = _INSETS_ARRAY[index];
    return insets;
  }
  
  public int getRepaintFlags(PaintContext pc)
  {
    int repaintFlags = super.getRepaintFlags(pc);
    
    // These are the state bits that paintBorder reads: focus 1, armed 2, disabled 4, toggle 0x100
    // via 0x400, and default 0x80. Without them a state change would not trigger a repaint of the
    // border.
    repaintFlags |=  1 | 4 | 2 | 0x40 | 0x400 | 0x80;

    // mouse over state
    if (_hasMouseOverBorder)
      repaintFlags |= 0x10;
    
    return repaintFlags;
  }

  protected boolean isBorderTransparent(
    PaintContext pc)
  {
    return true;
  }

  protected void paintBorder(
    PaintContext pc, 
    Graphics g, 
    int minX, 
    int minY, 
    int paintWidth, 
    int paintHeight)
  {
    // Painter flags
    int state = pc.getPaintState();

    // Painter color
    UIDefaults colors = pc.getPaintUIDefaults();

    // original pen color
    Color origColor = g.getColor();

    // painting offsets
    int maxX = minX+paintWidth-1;
    // maxX and maxY are inclusive, so a width of 20 at minX 0 gives maxX 19.
    int maxY = minY+paintHeight-1;
    
    // shadow dark 
    Color shadowDark = colors.getColor("controlShadowDark");


    boolean focused   = (state & 1) != 0;
    boolean disabled  = (state & 4) != 0;
    boolean armed     = (state & 2) != 0;
    boolean rollover  = (state & 8) != 0;

    // draw the default button outline
    if (((state & 0x80) != 0) && !_isToolBarButton && !disabled)
    {
      g.setColor(disabled ? shadowDark : Color.black);

      // The single inner pixel beside each straight edge moves to the top when armed and to the
      // bottom otherwise.
      int y = armed ? (minY + 1): (maxY - 1);
      int x1 = (minX+1);
      int x2 = (maxX-1);

      // default look    
      if (_hasLeftCurve(pc))
      {
        // The top and bottom lines start past the six-pixel curve, so the curve and the lines do
        // not overlap.
        x1 += 6;

        _drawDefaultCurve(g, x1 - 1, minY, maxY, 1);
      }
      else // normal look
      {
        // left edge pixels
        g.drawLine(minX, minY + 1, minX, maxY - 1);
        g.drawLine(minX + 1, y, minX + 1, y);
      }
    
      if (_hasRightCurve(pc))
      {
        x2 -= 6;

        _drawDefaultCurve(g, x2 + 1, minY, maxY, -1);
      }
      else
      {
        // right edge pixels
        g.drawLine(maxX, minY + 1, maxX, maxY - 1);
        g.drawLine(maxX - 1, y, maxX - 1, y);
      }

      // top border
      g.drawLine(x1, minY, x2, minY);

      // bottom border
      g.drawLine(x1, maxY, x2, maxY);    
    }

    // adjust the paint boundaries
    ++minX; ++minY; --maxX; --maxY;

    // button fill color
    Color bgColor = pc.getPaintBackground();
    
    // certain colors has different effects depending on the button state
    Color lighterController;
    Color darkerController;

    Color controlIllusion;
    Color innerHighlight;
    Color knob;
    Color innerShadow;
    Color outerBorder;
    Color knobGray;

    // button is disabled
    if (disabled)
    {
      // A disabled button draws every part of its border in one flat colour.
      lighterController =
      darkerController =
      controlIllusion =
      innerHighlight =
      knob =
      innerShadow =
      outerBorder =
      knobGray = shadowDark;
    }
    // button is enabled
    else
    {
      Color lightBorder = colors.getColor((_isToggleButton) ? 
                                    "ToggleButton.lightBorder" : "Button.lightBorder");
      lighterController = lightBorder;
      knobGray = colors.getColor("normalIntensity");

      darkerController =
      innerHighlight =
      controlIllusion = lightBorder;

      knob = knobGray;

      // "controlShadow"
      innerShadow = colors.getColor("controlShadow");

      Color darkBorder = colors.getColor((_isToggleButton) ? 
                                         "ToggleButton.darkBorder" : "Button.darkBorder");

      if (focused)
      {
        outerBorder = knobGray;
      }
      // normal buttons
      else
      {
        outerBorder = darkBorder;
      }
      
      // button is pressed or rolled over
      if (armed || rollover)
      {
        if (!focused && armed)
        {
          // gives the visual effect that the tool bar button is being
          // depressed
          if (_isToolBarButton)
          {
            bgColor = knobGray;
          }
        }

        // invert the border lighting
        lighterController = knobGray;
        innerHighlight = colors.getColor("controlShadowVeryLight");
        controlIllusion = knobGray;
        knob = lightBorder;
        innerShadow = lightBorder;
        darkerController = darkBorder;
        outerBorder = lightBorder;
      }
    }

    // toggle changed
    if ((pc.getPaintState() & 0x100) != 0)
    {
      bgColor = null;
    }
    
    // non-toolBar buttons have never used isMouseOver
    if ((!_isToolBarButton && !_hasMouseOverBorder) || 
        (armed || rollover) ||
        (_hasMouseOverBorder && !focused && (state & 0x10) != 0))
    {
      // draw border
      if (_hasLeftCurve(pc))
      {
        // The five pixels match _EXTRA_CURVE_WIDTH in the insets; the curve is then drawn from the
        // new minX.
        minX += 5;
        drawSideCurve
          (g,
           darkerController,      // top corner and upper diagonal
           controlIllusion,       // upper inner edge
           controlIllusion,       // inner edge body and lower inner edge
           knob,                  // lower diagonal and bottom edge
           outerBorder,           // bottom corner
           bgColor,
           minX,
           minY, 
           maxY,
           1);
      }
      else
      {
        _drawLeftSide
          (g,
           lighterController,          // upper left white
           darkerController,           // outer edge black
           innerHighlight,             // lower left shadow dark
           innerShadow,                // bottom edge shadow normal
           knobGray,                   // inner edge shadow light
           bgColor,
           minX,
           minY,
           maxY);
      }
      
      if (_hasRightCurve(pc))
      {
        maxX -= 5;

        drawSideCurve
          (g,
           controlIllusion,       // top corner and upper diagonal
           knob,                  // upper inner edge
           outerBorder,
           outerBorder,
           outerBorder,
           bgColor,
           maxX,
           minY, 
           maxY,
           -1);
      }
      else
      {
        _drawRightSide
          (g,
           outerBorder,                // outer edge black
           innerHighlight,             // upper right white
           innerShadow,                // lower right shadow normal
           knobGray,                   // interior shadow light
           bgColor,
           maxX,
           minY,
           maxY);
      }

      // redraw top and bottom border
      g.setColor(darkerController);
      // These lines overwrite the top and bottom pixels left by the side routines; they are inset
      // two pixels so the corners stay intact.
      g.drawLine(minX + 2, minY, maxX - 2, minY);

      g.setColor(outerBorder);
      g.drawLine(minX + 2, maxY, maxX - 2, maxY);
    }

    if (bgColor != null)
    {
      g.setColor(bgColor);

      // The fill starts two pixels inside the border, and then the rows just outside it are
      // painted too.
      minX += 2;
      maxX -= 2;
      minY += 2;
      maxY -= 2;

      // paint body background     
      {
        g.drawLine(minX, minY - 1, maxX, minY - 1);
        g.drawLine(minX, maxY + 1, maxX, maxY + 1);
      }

      {
        // The fill line on the opposite side from the inner edge pixel gives the armed shift a
        // one-pixel look.
        int y = armed ? minY : maxY;
        g.drawLine(minX, y, maxX, y);
      }

      // armed toolbar buttons get a filled body
      if (armed && _isToolBarButton)
      {
        g.fillRect(minX, minY, maxX - minX + 1, maxY - minY + 1);
      }
    }
    
    // restore pen color
    g.setColor(origColor);
  }

// ---------------------------  Private Variables
  private boolean _hasLeftCurve;
  private boolean _hasRightCurve;

  private boolean _useThinBorder;
  private boolean _isToolBarButton;
  private boolean _hasMouseOverBorder;
  private boolean _isToggleButton;

  /**
   * Per-column vertical trims for the fill inside a curved side; drawSideCurve reads them in order
   * from the outer column inward.
   */
  private static final int[] _sBGOffsets = 
  { 1, 2, 2, 3, 5, 8};
  private static final int _TOP = 3;
  private static final int _BOTTOM = 4;
  private static final int _LEFT = 3;
  private static final int _RIGHT = 3;

  private static final int _ARMED_SHIFT = 1;

  private static final int _EXTRA_CURVE_WIDTH = 5;

  /**
   * The index is left*4 + right*2 + armed, built by getOwnInsets. Armed entries move one pixel
   * from the bottom inset to the top, and curved sides add _EXTRA_CURVE_WIDTH.
   */
  private static final ImmInsets[] _INSETS_ARRAY =
  {
    new ImmInsets(_TOP, _LEFT, _BOTTOM, _RIGHT),
    new ImmInsets(_TOP+_ARMED_SHIFT, _LEFT, _BOTTOM-_ARMED_SHIFT, _RIGHT),
    new ImmInsets(_TOP, _LEFT, _BOTTOM, 
                  _RIGHT+_EXTRA_CURVE_WIDTH),
    new ImmInsets(_TOP+_ARMED_SHIFT, _LEFT, _BOTTOM-_ARMED_SHIFT, 
                  _RIGHT+_EXTRA_CURVE_WIDTH),
    new ImmInsets(_TOP, _LEFT+_EXTRA_CURVE_WIDTH, _BOTTOM, _RIGHT),
    new ImmInsets(_TOP+_ARMED_SHIFT, _LEFT+_EXTRA_CURVE_WIDTH, 
                  _BOTTOM-_ARMED_SHIFT, _RIGHT),
    new ImmInsets(_TOP, _LEFT+_EXTRA_CURVE_WIDTH, _BOTTOM, 
                  _RIGHT+_EXTRA_CURVE_WIDTH),
    new ImmInsets(_TOP+_ARMED_SHIFT, _LEFT+_EXTRA_CURVE_WIDTH, 
                  _BOTTOM-_ARMED_SHIFT, 
                  _RIGHT+_EXTRA_CURVE_WIDTH)
  };

  
  private static final ImmInsets _THIN_INSETS = new ImmInsets(2, 2, 2, 2);
  private static final ImmInsets _THIN_ARMED_INSETS = 
    new ImmInsets(3, 2, 1, 2);
}
