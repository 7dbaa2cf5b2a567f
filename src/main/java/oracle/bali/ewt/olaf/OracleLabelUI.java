package oracle.bali.ewt.olaf;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

import oracle.bali.ewt.painter.AlignmentPainter;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.share.util.IntegerUtils;

/**
 * UI for Labels.
 */
public class OracleLabelUI
  extends BasicLabelUI
  implements PainterUI
{
  /**
   * Determines whether the specified point is contained within the specified
   * component.
   *
   * @param c  the component to test containment for
   * @param x  the x coordinate of the point
   * @param y  the y coordinate of the point
   * @return <b>true</b> if inside the component;
   *           <b>false</b> otherwise
   */
  public boolean contains(
    JComponent c,
    int        x,
    int        y)
  {
    return OracleUIUtils.contains(this, c, x, y);
  }

  /**
   * Creates the UI delegate for the given component.
   *
   * @param c  the component to return a UI for
   * @return the component's UI delegate
   */
  public static ComponentUI createUI(
    JComponent c)
  {
    // One UI instance is shared by every label. Per-label state such as focus therefore lives in
    // PaintCtxt, never in this object.
    return _sInstance;
  }

  /**
   * Returns the maximum size of the label.
   *
   * @param c  the component to compute a size for
   * @return the dimension, or null for infinite
   */
  public Dimension getMaximumSize(
    JComponent c)
  {
    return OracleUIUtils.getMaximumSize(this, c);
  }

  /**
   * Returns the minimum size of the label.
   *
   * @param c  the component to compute a size for
   * @return the dimension, or null for infinite
   */
  public Dimension getMinimumSize(
    JComponent c)
  {
    return OracleUIUtils.getMinimumSize(this, c);
  }

  /**
   * Creates a paint context for the component type.
   *
   * @param c  the component for which to return a context
   * @return a paint context object for the component
   */
  public PaintContext getPaintContext(
    JComponent  c)
  {
    // Builds a new context on each call. installUI stores the one it creates on the component.
    return new PaintCtxt((JLabel) c);
  }

  /**
   * Labels without an icon use the plain text painter. Labels with an icon share a single joined
   * icon-and-text painter, which is created on first use and reused for all labels.
   */
  public Painter getPainter(JComponent c)
  {
    JLabel label = (JLabel)c;
    Painter painter;
    if (label.getIcon() == null)
    {
      painter = OracleUIUtils.getLabelTextPainter();
    }
    else
    {
      if (_sPainter == null)
      {

        _sPainter = new AlignmentPainter
        (new AlignedPainterJoiner(OracleUIUtils.getIconPainter(),
         new IconTextGapPainter(OracleUIUtils.getLabelTextPainter())), false);
      }
      painter = _sPainter;
    }

    return painter;
  }

  /**
   * Returns the preferred size of the label.
   *
   * @param c  the component to compute a size for
   * @return the preferred <code>Dimension</code>
   */
  public Dimension getPreferredSize(
    JComponent c)
  {
    // The icon test below uses the stored context. A disabled label with only a disabled icon
    // therefore still counts as having an icon.
    Dimension size = OracleUIUtils.getPreferredSize(this, c);

    // Without an icon, make the height at least the height of the font.
    if (OracleUIUtils.getPaintContext(c).getPaintData(PaintContext.ICON_KEY) == null)
    {
      Font font = c.getFont();

      if (font != null)
      {
        FontMetrics metrics = c.getFontMetrics(font);
        if (metrics != null)
        {
          // Example: ascent 12 and descent 3 give a height of at least 15, even for empty text.
          int height = metrics.getAscent() + metrics.getDescent();
          size.height = Math.max(size.height, height);
        }
      }
    }

    return size;
  }

  /**
   * Overrides method to add UI resources.
   */
  public void installUI(
    JComponent    component)
  {
    super.installUI(component);
    PaintContext ctxt = getPaintContext(component);
    OracleUIUtils.putPaintContext(component, ctxt);
  }

  /**
   * Forwards the paint method to the painter for rendering.
   *
   * @param g     the graphics object to paint to
   * @param c     the component to paint
   */
  public void paint(
    Graphics   g,
    JComponent c)
  {
    OracleUIUtils.paint(this, g, c);
  }

  /**
   * Overrides method to remove UI resources.
   */
  public void uninstallUI(
    JComponent    component)
  {
    super.uninstallUI(component);
    OracleUIUtils.removePaintContext(component);
  }


  //////////////////////////////////////////////////////////////////////////////
  //
  // PaintCtxt class
  //
  //////////////////////////////////////////////////////////////////////////////

  static class PaintCtxt extends JPaintContext implements SwingConstants
  {


    //////////////////////////////////////////////////////////////////////////////
    //  Constructors
    //////////////////////////////////////////////////////////////////////////////


    /**
     * PaintContext for Label.
     */

    public PaintCtxt(JLabel label)
    {
      super(label);
      _label = label;
    }


    //////////////////////////////////////////////////////////////////////////////
    //  Public Methods
    //////////////////////////////////////////////////////////////////////////////


    public float getInteriorAlignmentX()
    {
      int label_align = _label.getHorizontalAlignment();

      // Only a resolved LEFT maps to 0 and RIGHT to 1. Every other result centres at 0.5.
      int alignment = OracleUIUtils.getActualHorizontalAlignment(this, label_align);

      return (float) (alignment == LEFT
        ? 0.0
        : (alignment == RIGHT
        ? 1.0
        : 0.5));
    }

    public float getInteriorAlignmentY()
    {
      int label_align = _label.getVerticalAlignment();

      // TOP maps to 0 and BOTTOM to 1. CENTER, and any other value, gives 0.5.
      return (float) (label_align == TOP
        ? 0.0
        : (label_align == BOTTOM
        ? 1.0
        : 0.5));
    }

    public Object getPaintData(
      Object key)
    {
      JLabel label = _label;

      if (PaintContext.LABEL_KEY.equals(key))
      {
        return label.getText();
      }

      if (PaintContext.ICON_KEY.equals(key))
      {
        Icon icon = null;

        // A disabled label prefers its disabled icon and falls back to the normal icon when there
        // is none.
        if (!label.isEnabled())
        {
          icon = label.getDisabledIcon();
        }
        if (icon == null)
        {
          icon = label.getIcon();
        }
        return icon;
      }

      if (ViewPainter.VIEW_KEY.equals(key))
      {
        return ViewPainter.getHTMLView(label);
      }

      if (AlignedPainterJoiner.HORIZONTAL_TEXT_POSITION.equals(key))
      {
        // Text positions are returned as Integer objects, since paint data is typed Object.
        return IntegerUtils.getInteger(label.getHorizontalTextPosition());
      }

      if (AlignedPainterJoiner.VERTICAL_TEXT_POSITION.equals(key))
      {
        return IntegerUtils.getInteger(label.getVerticalTextPosition());
      }

      if (PaintContext.MNEMONIC_INDEX_KEY.equals(key))
      {
        return getMnemonicIndex(label.getText(), label.getDisplayedMnemonic());
      }

      // Keys not listed here yield null.
      return null;
    }

    public int getPaintState()
    {
      // The focused bit 0x40 is driven only by setHasFocus and overrides whatever the superclass
      // reports.
      int paintState = super.getPaintState();

      // 0x40 is the focused state flag
      if (_hasFocus)
      {
        paintState |= 0x40;
      }
      else
      {
        paintState &= ~0x40;
      }

      return paintState;
    }

    public void setHasFocus(boolean hasFocus)
    {
      _hasFocus = hasFocus;
    }

    private JLabel _label;
    private boolean _hasFocus;
  }

  private static final OracleLabelUI _sInstance = new OracleLabelUI();

  private static Painter _sPainter;
}
