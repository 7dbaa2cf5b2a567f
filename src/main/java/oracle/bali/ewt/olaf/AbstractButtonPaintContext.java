/*
 * Adapts an AbstractButton to the painter PaintContext. getPaintData answers painter queries for
 * label, icon, HTML view, text positions, mnemonic and margin, and getPaintState folds the button
 * model's enabled, rollover, selected and armed flags into state bits. One static record of the
 * last focused JButton, shared by all instances, decides whether a root pane's default button gets
 * bit 0x80. That bit is set only when no focused JButton shares the default button's root pane.
 * __setFocusedButton has to be called as focus moves, because it repaints the default button so
 * that bit is recomputed.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.share.util.IntegerUtils;

/**
 * A paint context for abstract buttons.
 *
 * @see PaintContext
 */
class AbstractButtonPaintContext extends JPaintContext
  implements SwingConstants
{
  public AbstractButtonPaintContext(AbstractButton ab)
  {
    this(ab, false);
  }

  public AbstractButtonPaintContext(AbstractButton ab, boolean interior)
  {
    super(ab);
    _ab = ab;
    _interior = interior;
  }

  // records the focused button in case it needs to simulate a real default
  //  for a particular root pane
  static void __setFocusedButton(AbstractButton b)
  {
    // Anything that is not a JButton is treated as null, so only JButtons are ever recorded.
    if (!(b instanceof JButton))
      b = null;

    // On losing focus, the old button's root-pane default is repainted; on gaining focus, the new
    // button's is. Either way the default button recomputes its state.
    if (b == null)
    {
      if (_sFocusedButton != null)
        _repaintRealDefault(_sFocusedButton);
    }
    else
    {
      _repaintRealDefault(b);
    }

    _sFocusedButton = (JButton) b;
  }

  // returns the last focused button if it still has focus
  private static JButton _getFocusedButton()
  {
    JButton fb = _sFocusedButton;

    // A stale entry is cleared lazily, here, once its button no longer has focus.
    if ((fb != null) && !fb.hasFocus())
    {
      fb = null;
      _sFocusedButton = null;
    }

    return fb;
  }

  // ensures the repaint of the real default, if any, associated with this
  //  button (i.e., if this button is simulating the default)
  private static void _repaintRealDefault(AbstractButton ab)
  {
    if (ab != null)
    {
      JRootPane rp = SwingUtilities.getRootPane(ab);

      if (rp != null)
      {
        Component c = rp.getDefaultButton();

        if (c != null)
          c.repaint();
      }
    }
  }

  public float getInteriorAlignmentX()
  {
    int haln = OracleUIUtils.getActualHorizontalAlignment
      (this, _ab.getHorizontalAlignment());

    // LEFT gives 0.0, RIGHT gives 1.0, and every other value gives 0.5.
    return (float)
      ((haln == LEFT) ? 0.0 : ((haln == RIGHT) ? 1.0 : 0.5));
  }

  public float getInteriorAlignmentY()
  {
    int valn = _ab.getVerticalAlignment();

    return (float)
      ((valn == TOP) ? 0.0 : ((valn == BOTTOM) ? 1.0 : 0.5));
  }

  public Object getPaintData(Object key)
  {
    AbstractButton ab = _ab;

    if (PaintContext.LABEL_KEY.equals(key))
    {
      return ab.getText();
    }
    else if (PaintContext.ICON_KEY.equals(key))
    {
      Icon icon = null;

      int iPaintState = getPaintState();
      boolean bSelected = (iPaintState & PaintContext.STATE_SET) != 0;

      // For a disabled button the disabled-selected icon is tried first, then the disabled icon.
      // If both are null, lookup falls through to the ordinary chain below.
      if ((iPaintState & PaintContext.STATE_DISABLED) != 0)
      {
        if (bSelected)
        {
          icon = ab.getDisabledSelectedIcon();
        }

        if (icon == null)
        {
          icon = ab.getDisabledIcon();
        }

        if (icon != null)
        {
          return icon;
        }
      }

      // The order is pressed, then rollover-selected, selected, rollover, selected, and finally
      // the plain icon. For a selected, hovered button with no rollover-selected icon, the
      // selected icon is chosen.
      if ((iPaintState & PaintContext.STATE_ARMED) != 0)
      {
        icon = ab.getPressedIcon();
      }

      if ((icon == null) && ((iPaintState & PaintContext.STATE_MOUSE_OVER) != 0))
      {
        if (bSelected)
        {
          icon = ab.getRolloverSelectedIcon();

          if (icon == null)
            icon = ab.getSelectedIcon();
        }

        if (icon == null)
        {
          icon = ab.getRolloverIcon();
        }
      }

      if ((icon == null) && bSelected)
      {
        icon = ab.getSelectedIcon();
      }

      if (icon == null)
      {
        icon = ab.getIcon();
      }

      return icon;
    }
    else if (ViewPainter.VIEW_KEY.equals(key))
    {
      return ViewPainter.getHTMLView(ab);
    }
    else if (AlignedPainterJoiner.HORIZONTAL_TEXT_POSITION.equals(key))
    {
      return IntegerUtils.getInteger(ab.getHorizontalTextPosition());
    }
    else if (AlignedPainterJoiner.VERTICAL_TEXT_POSITION.equals(key))
    {
      return IntegerUtils.getInteger(ab.getVerticalTextPosition());
    }
    else if (PaintContext.MNEMONIC_INDEX_KEY.equals(key))
    {
      return getMnemonicIndex(ab.getText(), ab.getMnemonic());
    }
    else if ("Margin".equals(key))
    {
      return ab.getMargin();
    }

    return null;
  }

  public int getPaintState()
  {
    // the disabled bit is recomputed from the button model
    int iPaintState = super.getPaintState() & ~PaintContext.STATE_DISABLED;
    AbstractButton ab = _ab;
    ButtonModel bm = ab.getModel();

    if (!bm.isEnabled())
    {
      iPaintState |= PaintContext.STATE_DISABLED;
    }

    if (ab.isRolloverEnabled() && bm.isRollover())
    {
      iPaintState |= PaintContext.STATE_MOUSE_OVER;
    }

    if (bm.isSelected())
    {
      iPaintState |= PaintContext.STATE_SET;
    }

    // A menu item counts as armed without being pressed; other buttons need both armed and
    // pressed.
    if (bm.isArmed() &&
        ((ab instanceof JMenuItem) || bm.isPressed()))
    {
      iPaintState |= PaintContext.STATE_ARMED;
    }

    if (ab instanceof JButton)
    {
      if (ab.hasFocus())
      {
        iPaintState |= 0x80;
      }
      else
      {
        JRootPane rp = SwingUtilities.getRootPane(ab);

        if ((rp != null) && (rp.getDefaultButton() == ab))
        {
          // always fill in the default button in the absence of the focused
          //  button and rootpane for the focused button
          JButton fb = _getFocusedButton();

          // The default button gets bit 0x80 only when no JButton holds focus or the focused one
          // sits in another root pane.
          if ((fb == null) || (SwingUtilities.getRootPane(fb) != rp))
            iPaintState |= 0x80;
        }
      }
    }

    if (!ab.isFocusPainted())
    {
      // Bit 0x40 is cleared when the button does not paint focus.
      iPaintState &= ~0x40;
    }
    if (!ab.isContentAreaFilled())
    {
      // Bit 0x100 is set when the content area is not filled.
      iPaintState |= 0x100;
    }

    return iPaintState;
  }

  public Color getSurroundingColor()
  {
    // An interior context reports the paint background instead of the superclass's surrounding
    // color.
    return _interior
      ? getPaintBackground()
      : super.getSurroundingColor();
  }

  private AbstractButton _ab;
  private boolean _interior;

  // tracks the JButton that last had focus
  private static JButton _sFocusedButton;
}
