/*
 * Draws a combo box's bevelled border, choosing edge colors from the paint state and from whether
 * the combo is editable. paintBorder reads bits 1, 2 and 4 of the context's paint state as armed,
 * popped and pressed, and picks its base colors from the context's UI defaults. It then paints
 * outer edges, single-pixel corner touches and inner edges in a fixed order, so later lines
 * overwrite earlier ones. The graphics color is restored at the end, and the reserved space is a
 * fixed inset.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComboBox;
import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The border painter for the combo box.
**/

class OracleComboBoxBorderPainter extends AbstractBorderPainter
{
  public OracleComboBoxBorderPainter()
  {
    super(null);
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _sInsets;
  }

  public int getRepaintFlags(PaintContext context)
  {
    // ORs fixed bits into the superclass flags; 1, 2 and 4 are the same values paintBorder tests
    // as armed, popped and pressed.
    return super.getRepaintFlags(context) |
        1 | 4 | 0x80 | 2 | 0x400;
  }

  protected boolean isBorderTransparent(PaintContext context)
  {
    return true;
  }

  protected void paintBorder(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    UIDefaults defaults = context.getPaintUIDefaults();

    Color oldColor = g.getColor();
    Color shadowColor = defaults.getColor("controlShadowDark");
    Color arrowBack;
    Color topRight;
    Color leftHighlight;
    Color topLeft;

    int paintState = context.getPaintState();
    JComboBox combo = (JComboBox) context.getComponent();
    boolean isArmed   = ((paintState & 1) != 0);
    boolean isPopped  = ((paintState & 2) != 0);
    boolean isPressed = ((paintState & 4) != 0);
    boolean isEditable = combo.isEditable();

    // When pressed, the arrow background, left highlight and top-left share one color. That color
    // is the editor component's background for an unarmed editable combo, the context background
    // for an unarmed non-editable one, and "lightIntensity" when armed. The top-right takes the
    // shadow color.
    if (isPressed)
    {
      if (!isArmed)
      {
        if (isEditable)
        {
          arrowBack = combo.getEditor().getEditorComponent().getBackground();
        }
        else
        {
          arrowBack = context.getPaintBackground();
        }
      }
      else
      {
        arrowBack = defaults.getColor("lightIntensity");
      }

      topRight = shadowColor;
      leftHighlight = arrowBack;
      topLeft = arrowBack;
    }
    else
    {
      // When not pressed, fixed intensity colors are used, and the left highlight matches the
      // paint background only for an editable combo.
      arrowBack = defaults.getColor("normalIntensity");
      topLeft = defaults.getColor("darkIntensity");
      topRight = defaults.getColor("controlLtHighlight");

      if (isEditable)
      {
        leftHighlight =
          context.getPaintBackground();
      }
      else
      {
        leftHighlight = topLeft;
      }
    }

    // These are the last row and column inside the box; for example, x=0 and width=20 give
    // right=19.
    int bottom = y + height - 1;
    int right = x + width - 1;

    Color topColor        = isPressed ? shadowColor : topLeft;
    Color leftColor       = isPressed ? shadowColor : arrowBack;
    Color topRightColor   = arrowBack;
    Color rightColor      = leftHighlight;
    Color bottomLeftColor = leftHighlight;

    // Draw border
    g.setColor(shadowColor);
    // top edge
    g.drawLine(x + 1, y, right - 2, y);
    // left edge
    g.drawLine(x, y + 1, x, bottom - 2);
    // Repaint pixels at corners
    g.drawLine(right-1, y+1, right-1, y+1);
    g.setColor(leftColor);
    g.drawLine(x + 1, bottom - 1, x + 1, bottom - 1);
    g.setColor(topRightColor);
    g.drawLine(right-2, y+2, right-2, y+2);

    // Pressed adds two-pixel diagonal shadow ticks at the lower-left and upper-right corners.
    if (isPressed)
    {
      g.setColor(shadowColor);
      g.drawLine(x, bottom-1, x+1, bottom);
      g.drawLine(right - 1, y, right, y+1);
    }

    // draw inset edges
    g.setColor(topColor);
    g.drawLine(x + 1, y + 1, x + 1, y + 1);
    
    g.setColor(topLeft);
    g.drawLine(x+2, y+1, right-2, y+1);
    g.drawLine(x+1, y+2, x+1, bottom-2);

    g.setColor(bottomLeftColor);
    g.drawLine(x+2, bottom-1, right-2, bottom-1);

    g.setColor(rightColor);
    g.drawLine(right-1, y+2, right-1, bottom-2);

    if (!isPressed)
    {
      // Unpressed adds single shadow dots; the two left-side dots are skipped only for an armed
      // editable combo.
      g.setColor(shadowColor);
      g.drawLine(right-2, bottom-2, right-2, bottom-2);
      if (!isArmed || !isEditable)
      {
        g.drawLine(x + 2, y+2, x + 2, y+2);
        g.drawLine(x + 2, bottom-2, x + 2, bottom-2);
      }
    }
    else
    {
      // Pressed adds a second row and column of topLeft, one pixel further in.
      g.setColor(topLeft);
      g.drawLine(x+2, y+2, right-2, y+2);
      g.drawLine(x+2, y+3, x+2, bottom-2);
    }

    // The outer bottom and right edges use topRight, which is the shadow color when pressed and
    // "controlLtHighlight" otherwise.
    g.setColor(topRight);
    g.drawLine(x+2, bottom, right-1, bottom);
    g.drawLine(right, y+2, right, bottom-1);
    g.drawLine(right-1, bottom-1, right-1, bottom-1);

    if (!isPressed)
    {
      // The inner line is white normally and topLeft while popped. It is drawn only when the combo
      // is neither pressed nor both armed and editable.
      if (!isArmed || !isEditable)
      {
        if (isPopped)
        {
          g.setColor(topLeft);
        }
        else
        {
          g.setColor(Color.white);
        }
        g.drawLine(x + 3, y + 2, right - 3, y + 2);
        g.drawLine(x + 2, y + 3, x + 2, bottom - 3);
      }
    }
 
    // Restores the caller's color so painters that run afterward start from the color they had
    // before.
    g.setColor(oldColor);
  }

  private static final ImmInsets _sInsets = new ImmInsets(3, 3, 2, 2);
}
