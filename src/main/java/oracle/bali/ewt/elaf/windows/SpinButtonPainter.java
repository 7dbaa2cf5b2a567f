package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Border painter for one half of a spin button. The increment/decrement and stand-alone/joined
 * flags pick both the outline drawn and the insets used.
 */
class SpinButtonPainter extends AbstractBorderPainter {

  public SpinButtonPainter(Painter painter,
     boolean isIncrement,
     boolean isStandAlone) {
    super(painter);
    _increment = isIncrement;
    _standAlone = isStandAlone;
  }

  // overrides AbstractBorderPainter.getContentPainterAt
  // accepts the request if the child accepts it, if
  // we're the caller, or if we contain the point

  public Painter getContentPainterAt(PaintContext context,
       int sx, int sy, int ex, int ey, Painter request) {
    Painter painter = super.getContentPainterAt(context, sx, sy, ex, ey,
      request);
    // This painter takes the hit in two cases: when it is the requester and a child already
    // matched, or when nothing matched and (ex, ey) is non-negative and below (sx, sy).
    if ((request == this && painter != null) ||
        (painter == null &&
         ex >= 0 && ey >= 0 && ex < sx && ey < sy)) {
      painter = this;
    }
    return(painter);
  }

  // overrides AbstractBorderPainter.getOwnInsets
  protected ImmInsets getOwnInsets(PaintContext context) {
    // we change insets based on whether we are armed or not
    boolean isArmed =
            (context.getPaintState() & 2) != 0;

    // Arming moves one pixel from the third inset value to the first (2,2,1,2 becomes 3,2,0,2).
    // Each sum stays the same, so only the content offset changes, not the size.
    if (_standAlone) {
      return (isArmed) ? _sStandAloneArmedInsets : _sStandAloneInsets;
    }
    else {
      return (isArmed) ? _sCombinedArmedInsets : _sCombinedInsets;
    }
  }

  // overrides AbstractBorderPainter.getRepaintFlags
  public int getRepaintFlags(PaintContext context) {
    return 1031;
  }

  // overrides AbstractBorderPainter.isBorderTransparent
  protected boolean isBorderTransparent(PaintContext context) {
    return(true);
  }

  // overrides AbstractBorderPainter.paintBorder
  protected void paintBorder(PaintContext context, Graphics g,
                             int x, int y, int w, int h) {
    // x2 and y2 are the last pixels inside, inclusive: x = 0 and w = 10 give x2 = 9.
    int x1 = x, y1 = y, x2 = x + w - 1, y2 = y + h - 1;

    int state = context.getPaintState();

    boolean focused    = (state & 4) != 0;
    boolean armed      = (state & 2) != 0;

    UIDefaults uidefaults;

    // Get the defaults
    uidefaults = context.getPaintUIDefaults();

    // Save the previous graphics color
    Color oldcolor = g.getColor();
    
    Color treeLines = uidefaults.getColor("normalIntensity");

    Color shadowDark = uidefaults.getColor("controlShadowDark");
    Color lightHighlight = uidefaults.getColor("controlLtHighlight");

    Color inside = uidefaults.getColor("control");
    Color lightGrey = Color.white;

    Color topL, topR, bottomL, bottomR, topJoined;

    // set colors
    if (armed) {
      // armed outer
      Color c = uidefaults.getColor("controlDkShadow");
      topL = c;
      bottomL = c;
      topR = c;
      bottomR = inside;
      topJoined = inside;
    }
    else {
      // not armed
      topL = lightGrey;
      bottomL = inside;
      topR = treeLines;
      bottomR = treeLines;
      topJoined = lightGrey;
    }

    // Fill in the interior
    g.setColor(inside);
    // The stand-alone fill leaves one column free on each side. It also leaves the outer row free:
    // the top row for increment, the bottom row for decrement. The outer ring is drawn there.
    if (_standAlone) {
      if (_increment) {
        g.fillRect(x1 + 1, y1 + 1, w - 2, h - 1);
      }
      else {
        g.fillRect(x1 + 1, y1, w - 2, h - 1);
      }
    }
    else {
      g.fillRect(x1, y1, w, h);
    }

    if (_increment) {
      // When focused, the increment draws its bottom edge, and in stand-alone mode also its outer
      // outline. The decrement draws the matching sides and bottom.
      if (focused) {
        // Draw half of the focus thing.
        g.setColor(uidefaults.getColor("controlShadowDark"));
        g.drawLine(x1, y2, x2, y2);

        if (_standAlone) {
          g.drawLine(x1, y1 + 1, x1, y2);
          g.drawLine(x1 + 1, y1, x2 - 1, y1);
          g.drawLine(x2, y1 + 1, x2, y2);
          g.drawLine(x1 + 1, y1 + 1, x1 + 1, y1 + 1);
          g.drawLine(x2 - 1, y1 + 1, x2 - 1, y1 + 1);
        }
      }
      else {

        if (_standAlone) {
          // Stand alone cases
          g.setColor(shadowDark);
          g.drawLine(x1, y1 + 1, x1, y2);
          g.drawLine(x1 + 1, y1, x2 - 1, y1);

          g.setColor(lightHighlight);
          g.drawLine(x2, y1 + 1, x2, y2);

          g.setColor(inside);
          g.drawLine(x2 - 1, y1 + 1, x2 - 1, y1 + 1);

          // The outer ring is done, so left, top and right shrink by one. The shared outline below
          // is then drawn just inside it, and the bottom row is kept.
          x1++;
          y1++;
          x2--;
        }

        // Joined cases and within stand alone case.
        {
          // upper left pixel
          g.setColor(topR);
          g.drawLine(x1, y1, x1, y1);

          // left side
          g.setColor(topL);
          g.drawLine(x1, y1 + 1, x1, y2 - 1);


          // lower left pixel
          g.setColor(bottomL);
          g.drawLine(x1, y2, x1, y2);

          // bottom side
          g.setColor(bottomR);
          g.drawLine(x1 + 1, y2, x2, y2);

          // right side
          g.drawLine(x2, y1 + 1, x2, y2 - 1);

          // upper right pixel
          g.setColor(treeLines);
          g.drawLine(x2, y1, x2, y1);

          // This pixel keeps bottomR because the top side below stops at x2 - 2.
          g.setColor(bottomR);
          g.drawLine(x2 - 1, y1, x2 - 1, y1);

          // Top side
          if (_standAlone) {
            g.setColor(topL);
          }
          else {
            g.setColor(topJoined);
          }

          // The top side ends at x2 - 2 so the two single pixels set at x2 - 1 and x2 are not
          // overdrawn.
          g.drawLine(x1 + 1, y1, x2 - 2, y1);
        }
      }
    }
    else {
      // Decrement
      if (focused) {
        if (_standAlone) {
          // Stand alone
          g.setColor(uidefaults.getColor("controlShadowDark"));
          g.drawLine(x1, y1, x1, y2 - 1);
          g.drawLine(x1 + 1, y2 - 1, x1 + 1, y2 - 1);
          g.drawLine(x2 - 1, y2 - 1, x2 - 1, y2 - 1);
          g.drawLine(x1 + 1, y2, x2 - 1, y2);
          g.drawLine(x2, y1, x2, y2 - 1);
        }
      }
      else {

        if (_standAlone) {
          // stand alone cases
          g.setColor(shadowDark);
          g.drawLine(x1, y1, x1, y2 - 1);

          g.setColor(lightHighlight);
          g.drawLine(x1 + 1, y2, x2 - 1, y2);
          g.drawLine(x2, y1, x2, y2 - 1);

          g.setColor(inside);
          g.drawLine(x1 + 1, y2 - 1, x1 + 1, y2 - 1);

          // Mirrors the increment case: left, right and bottom shrink by one, and the top row is
          // kept.
          x1++;
          x2--;
          y2--;
        }

        // Joined cases and within stand alone case.
        {
          // top side
          g.setColor(topL);
          g.drawLine(x1, y1, x2 - 1, y1);
          // left side
          g.drawLine(x1, y1 + 1, x1, y2 - 1);
          // lower left pixel
          g.setColor(treeLines);
          g.drawLine(x1, y2, x1, y2);
          // bottom side
          if (armed) {
            g.setColor(inside);
          }
          else {
            g.setColor(uidefaults.getColor("controlShadow"));
          }
          g.drawLine(x1 + 1, y2, x2 - 2, y2);
          // lower right pixel
          g.setColor(bottomR);
          g.drawLine(x2 - 1, y2, x2 - 1, y2);
          // right side
          g.drawLine(x2, y1 + 1, x2, y2 - 2);
          // The right side stops at y2 - 2. This row, drawn in the same color, and the corner
          // pixel drawn last complete it.
          g.drawLine(x2 - 1, y2 - 1, x2, y2 - 1);
          // upper right pixel
          g.setColor(inside);
          g.drawLine(x2, y1, x2, y1);
          // lower right corner pixel

          if (_standAlone) {
            g.setColor(lightHighlight);
          }
          else {
            g.setColor(uidefaults.getColor("controlHighlight"));
          }
          g.drawLine(x2, y2, x2, y2);
        }
      }
    }

    // Restore the graphics color
    g.setColor(oldcolor);
  }

  // instance variables
  private boolean _standAlone;
  private boolean _increment;

  // shared/cached instances
  private static final ImmInsets _sStandAloneInsets =
          new ImmInsets(2, 2, 1, 2);
  private static final ImmInsets _sCombinedInsets =
          new ImmInsets(1, 1, 1, 1);

  // when we're armed, we have insets whose sizes differ
  // from the non-armed insets.
  private static final ImmInsets _sStandAloneArmedInsets =
          new ImmInsets(3, 2, 0, 2);
  private static final ImmInsets _sCombinedArmedInsets =
          new ImmInsets(2, 1, 0, 1);
}
