package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.NullPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.plaf.BorderAdapter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * This renders a border with an embedded label.
 */
public class OracleGroupBoxPainter extends AbstractBorderPainter
{
  /**
   * Location constant for labelPainter to be located at the top side of the
   * viewing region / window.
   */
  public static final int TOP_SIDE=0;

  /**
   * Location constant for labelPainter to be located at the left side of the
   * viewing region / window.
   */
  public static final int LEFT_SIDE=1;

  /**
   * Location constant for labelPainter to be located at the bottom side of
   * the viewing region / window.
   */
  public static final int BOTTOM_SIDE=2;

  /**
   * Location constant for labelPainter to be located at the right side of the
   * viewing region / window.
   */
  public static final int RIGHT_SIDE=3;

  /**
   * Instantiate an instance of OracleGroupBoxPainter.
   */
  public OracleGroupBoxPainter()
  {
    this(null, null);
  }

  /**
   * Instantiate an instance of OracleGroupBoxPainter.
   */
  public OracleGroupBoxPainter(Painter childPainter,
                               Painter labelPainter)
  {
    this(childPainter, labelPainter, 0.0f);
  }

  /**
   * Instantiate an instance of OracleGroupBoxPainter.
   */
  public OracleGroupBoxPainter(Painter childPainter,
                               Painter labelPainter,
                               float alignment)
  {
    this(childPainter, labelPainter, alignment, TOP_SIDE);
  }

  /**
   * Instantiate an instance of OracleGroupBoxPainter.
   */
  public OracleGroupBoxPainter(Painter childPainter,
                               Painter labelPainter,
                               float alignment,
                               int side)
  {
    super(childPainter);

    if (labelPainter == null)
      labelPainter = NullPainter.getPainter();

    _labelPainter = labelPainter;
    _alignment = alignment;
    _side = side;
  }

  //
  // Get the bounds of the labelPainter
  //
  private Rectangle _getLabelBounds(PaintContext context,
                                    int x,
                                    int y,
                                    int width,
                                    int height)
  {
    Rectangle labelRect = new Rectangle();
    Dimension labelPreferredSize = _labelPainter.getPreferredSize(context);
    int labelWidth = labelPreferredSize.width;
    int labelHeight = labelPreferredSize.height;

    int afterLabelInset = _LABEL_INSET;
    int labelStartInset = 0;
    int availableSpaceToAlignInto;

    // If positioned at top or bottom, determine
    // space to work within in the horizontal orientation and
    // the y value  of the label (which is retrieved if it's at the top
    // or constructed if it's at the bottom)
    if (_side == TOP_SIDE || _side == BOTTOM_SIDE)
    {
      // A label shorter than the border inset is pushed 1 pixel in from the edge.
      if (labelHeight < _BORDER_INSET)
        labelStartInset = 1;

      // On the bottom side, y is height minus the label height. In the small-label case it is
      // height minus 1.
      labelRect.y = (_side == TOP_SIDE ? labelStartInset :
                      height - (labelStartInset != 0 ? labelStartInset :
                                       labelHeight));

      // A margin of _LABEL_INSET is kept at both ends. For a width of 100, there are 80 pixels to
      // align the label into.
      availableSpaceToAlignInto = width - 2 * afterLabelInset;

      if (availableSpaceToAlignInto < labelWidth)
      {
        // A label wider than the space is truncated to fit and pinned to the start margin, and
        // alignment is ignored.
        labelWidth = availableSpaceToAlignInto;
        labelRect.x = afterLabelInset;
      }
      else
      {
        // Alignment runs from 0 at the start to 1 at the end. Width 100, label 30 and alignment
        // 0.5 give x = 10 + 25 = 35.
        labelRect.x = afterLabelInset +
          (int)((availableSpaceToAlignInto - labelWidth) * _alignment);
      }
    }
    // If positioned at left or right, configure space to work within in the
    // vertical orientation and the x value of the label
    else
    {
      if (labelWidth < _BORDER_INSET)
        labelStartInset = 1;

      labelRect.x = (_side == LEFT_SIDE ? labelStartInset :
                       width - (labelStartInset != 0 ? labelStartInset :
                                       labelWidth));

      availableSpaceToAlignInto = height - 2 * afterLabelInset;

      if (availableSpaceToAlignInto < labelHeight)
      {
        labelHeight = availableSpaceToAlignInto;
        labelRect.y = afterLabelInset;
      }
      else
      {
        labelRect.y = afterLabelInset +
          (int)((availableSpaceToAlignInto - labelHeight) * _alignment);
      }
    }

    // Everything can be processed from this same origin
    // No matter which side its on.
    labelRect.x += x;
    labelRect.y += y;

    // configure the size
    labelRect.width = labelWidth;
    labelRect.height = labelHeight;

    return labelRect;
  }

  /**
   * Returns the fully qualified painter at the specified
   * x/y location.
   */
  protected Painter getBorderPainterAt(PaintContext ctx,
                                       int width,
                                       int height,
                                       int x,
                                       int y,
                                       Painter origPainter)
  {
    // Hit testing uses the same label rectangle as painting, so clicks match what is drawn.
    Rectangle labelRect = _getLabelBounds(ctx, 0, 0, width, height);

    // The point is translated into the label's own coordinates before the label painter is
    // queried.
    Painter pt = _labelPainter.getPainterAt(ctx, labelRect.width,
                                            labelRect.height, x-labelRect.x,
                                            y-labelRect.y, origPainter);

    if((origPainter == this) && (pt != null))
    {
      // If this was originated from this PaintProxy (the parent),
      //  then we're returning this one as the painter at this point.
      pt = this;
    }
      
    return pt;
  }
  
  /**
   * Override to rely upon _labelPainter
   */
  public int getInvalidateFlags(PaintContext ctx)
  {
    // Invalidation and repaint follow the label only, since the lines themselves never change with
    // state.
    return _labelPainter.getInvalidateFlags(ctx);
  }
  
  /**
   * Returns insets of 3, widened on the label's side to fit the label.
   */
  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    // Set default border heights
    int top = _BORDER_INSET;
    int left = _BORDER_INSET;
    int bottom = _BORDER_INSET;
    int right = _BORDER_INSET;

    Dimension labelPrefSize = _labelPainter.getPreferredSize(ctx);

    // Only the label's side grows, and only when the label is larger than the default inset of 3.
    switch (_side)
    {
      case TOP_SIDE:
        if (top < labelPrefSize.height)
          top = labelPrefSize.height;
        break;

      case LEFT_SIDE:
        if (left < labelPrefSize.width)
          left = labelPrefSize.width;
        break;

      case BOTTOM_SIDE:
        if (bottom < labelPrefSize.height)
          bottom = labelPrefSize.height;
        break;

      case RIGHT_SIDE:
        if (right < labelPrefSize.width)
          right = labelPrefSize.width;
        break;
    }
    
    return new ImmInsets(top, left, bottom, right);
  }

  /**
   * Overriden to rely upon _labelPainter
   */
  public int getRepaintFlags(PaintContext ctx)
  {
    return _labelPainter.getRepaintFlags(ctx);
  }

  /**
   * Create a group box border for the "TitledBorder.border" key;
   * otherwise null is returned.
   */
  public static Object instantiate(UIDefaults defaults,
                                   Object ownerTyp,
                                   String uiKey)
  {
    // The owner type is compared with equals, so a null ownerTyp throws an exception.
    if (ownerTyp.equals("TitledBorder.border"))
    {
      return new BorderAdapter(new OracleGroupBoxPainter());
    }

    return null;
  }
  
  /**
   * Indicate that this Border is always transparent.
   */
  public boolean isBorderTransparent(PaintContext ctx)
  {
    return true;
  }

  /**
   * Renders the border.
   */
  public void paintBorder(PaintContext ctx,
                          Graphics g,
                          int x,
                          int y,
                          int width,
                          int height)
  {
    // The label is painted first, in controlText, and then the lines are drawn in the title border
    // colour.
    Rectangle labelRect = _getLabelBounds(ctx, x, y, width, height);

    Color save = g.getColor();
    UIDefaults defaults = ctx.getPaintUIDefaults();
    g.setColor(defaults.getColor("controlText"));
    _labelPainter.paint(ctx, g, labelRect.x, labelRect.y, labelRect.width,
                        labelRect.height);

    // Paint a typical border
    g.setColor(defaults.getColor("TitledBorder.lineColor"));

    int xMax = x + width - 1;
    int yMax = y + height - 1;

    int lineXPos;
    int lineYPos;

    // Horizontal sides; the label's side of the frame is moved to the
    // center of the label
    if (_side == TOP_SIDE || _side == BOTTOM_SIDE)
    {
      int offsetToVerticalCenter = labelRect.height/2;

      if (_side == TOP_SIDE)
      {
        // The label's edge line runs through the label's center. It is split into two pieces with
        // a gap where the label sits.
        y += offsetToVerticalCenter;
        lineYPos = y;

        g.drawLine(x+_BORDER_INSET, lineYPos, labelRect.x, lineYPos);
        g.drawLine(labelRect.x + labelRect.width, lineYPos,
                   xMax - _BORDER_INSET, lineYPos);
      }
      else
      {
        yMax -= offsetToVerticalCenter;
        lineYPos = yMax;

        g.drawLine(x+_BORDER_INSET, lineYPos, labelRect.x, lineYPos);
        g.drawLine(labelRect.x + labelRect.width, lineYPos,
                   xMax - _BORDER_INSET, lineYPos);
      }
    }
    // Vertical sides
    else
    {
      int offsetToCenter = labelRect.width/2;

      if (_side == LEFT_SIDE)
      {
        x += offsetToCenter;
        lineXPos = x;

        g.drawLine(lineXPos, y+_BORDER_INSET, lineXPos, labelRect.y);
        g.drawLine(lineXPos, labelRect.y + labelRect.height, lineXPos,
                   yMax-_BORDER_INSET);
      }
      else
      {
        xMax -= offsetToCenter;
        lineXPos = xMax;

        g.drawLine(lineXPos, y+_BORDER_INSET, lineXPos, labelRect.y);
        g.drawLine(lineXPos, labelRect.y + labelRect.height, lineXPos,
                   yMax-_BORDER_INSET);
      }
    }

    // The four corners are diagonals of length _CORNER_INSET, each with an extra inner pixel. The
    // corners use the shifted x, y, xMax and yMax, so they meet the moved label line.
    g.drawLine(x, y+_CORNER_INSET, x+_CORNER_INSET, y);
    g.drawLine(x+1, y+1, x+1, y+1); //1

    g.drawLine(xMax-_CORNER_INSET, y, xMax, y+_CORNER_INSET);
    g.drawLine(xMax-1, y+1, xMax-1, y+1); //1

    g.drawLine(x, yMax-_CORNER_INSET, x+_CORNER_INSET, yMax);
    g.drawLine(x+1, yMax-1, x+1, yMax-1); //1

    g.drawLine(xMax-_CORNER_INSET, yMax, xMax, yMax-_CORNER_INSET);
    g.drawLine(xMax-1, yMax-1, xMax-1, yMax-1); //1

    // Draw sides that aren't overlapped by labelPainter.
    if (_side != TOP_SIDE)   // paint top
      g.drawLine(x+_CORNER_INSET, y, xMax-_CORNER_INSET, y);

    if (_side != LEFT_SIDE)  // paint left
      g.drawLine(x, y+_CORNER_INSET, x, yMax-_CORNER_INSET);

    if (_side != BOTTOM_SIDE) // paint bottom
      g.drawLine(x+_CORNER_INSET, yMax, xMax-_CORNER_INSET, yMax);

    if (_side != RIGHT_SIDE) // paint right
      g.drawLine(xMax, y+_CORNER_INSET, xMax, yMax-_CORNER_INSET);

    g.setColor(save);
  }

  private static final int _LABEL_INSET = 10;
  private static final int _BORDER_INSET = 3;
  private static final int _CORNER_INSET = 3;

  private Painter _labelPainter;

  private float _alignment;
  private int _side;
}
