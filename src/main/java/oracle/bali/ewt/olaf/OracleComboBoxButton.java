/*
 * Draws a combo box's arrow button and, unless set to icon only, the selected item beside it. Its
 * look comes from static painter chains shared by all buttons in the same mode: an arrow image-set
 * painter wrapped in ShadowBorder and aligned, plus a focus painter when not icon-only. PaintCtxt,
 * installed by updateUI, supplies the arrow image set, margin insets and extra state bits for
 * focus and an open popup. paintComponent fills the background and stamps the selected item
 * through the combo's renderer into the CellRendererPane, then lets the superclass paint. setList
 * supplies the JList handed to the renderer, and enabled and focus state follow the combo.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.ButtonModel;
import javax.swing.CellRendererPane;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIDefaults;

import oracle.bali.ewt.graphics.ImageSet;
import oracle.bali.ewt.painter.FixedAlignmentPainter;
import oracle.bali.ewt.painter.ImageSetPainter;
import oracle.bali.ewt.painter.MarginBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterJoiner;
import oracle.bali.ewt.util.ImmInsets;

class OracleComboBoxButton extends PainterButton
{
  private JComboBox _comboBox;
  private JList _listBox;
  /**
   * This pane is used to stamp the renderer component, so paintComponent needs it non-null
   * whenever a combo is set.
   */
  private CellRendererPane _rendererPane;
  /**
   * When true, only the arrow is painted, and the icon-only painter and insets are chosen.
   */
  private boolean _iconOnly;

  public OracleComboBoxButton(JComboBox comboBox,
                              CellRendererPane rendererPane)
  {
    super(null);
    _comboBox = comboBox;
    _rendererPane = rendererPane;
    // The button never takes focus itself; processMouseEvent instead asks the combo for focus on a
    // press.
    setFocusable(false);
    setModel(model);
    // With null colors, getBackground and getForeground fall back to the parent's colors.
    setBackground(null);
    setForeground(null);
  }

  /**
   * Builds a fresh painter on each call; getPainter keeps the result in the static fields.
   */
  private Painter _getImageSetPainter()
  {
    return new ShadowBorder(new ImageSetPainter());
  }

  public Painter getPainter()
  {
    // Each of the two modes has its own cached painter, so every button in the same mode shares
    // one chain.
    if (isIconOnly())
    {
      if (_sIconOnlyPainter == null)
      {
        _sIconOnlyPainter = new FixedAlignmentPainter(_getImageSetPainter());
      }
      return _sIconOnlyPainter;
    }

    if (_sPainter == null)
    {
      _sPainter = new PainterJoiner(new FixedAlignmentPainter(_getImageSetPainter()),
                                                      new MarginBorderPainter(
                                              new OracleFocusPainter(null, true)),
                                    10,
                                    true);
    }
    return _sPainter;
  }

  public boolean hasPaintFocus()
  {
    // Focus and enabled state are read from the combo when it is set, so the button paints in step
    // with it.
    if (_comboBox != null)
    {
      return _comboBox.hasFocus();
    }
    return false;
  }

  public boolean isEnabled()
  {
    if (_comboBox != null)
    {
      return _comboBox.isEnabled();
    }
    return super.isEnabled();
  }

  public final boolean isIconOnly()
  {
    return _iconOnly;
  }

  public boolean isOpaque()
  {
    // Reported non-opaque, so Swing paints what lies behind the button before it.
    return false;
  }

  protected void paintComponent(Graphics g)
  {
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(getForeground());

    JComboBox combo = this._comboBox;

    // Actually requires non-null rendererPane
    if (!isIconOnly() && combo != null)
    {
      Insets b = getInsets();
      int width = (getWidth() - (b.left + b.right));
      int height = (getHeight() - (b.top + b.bottom));
      // The content starts inside both the border insets and the focus insets.
      ImmInsets focusInsets = OracleFocusPainter.getFocusInsets();

      int x = b.left + focusInsets.left;
      int y = b.top + focusInsets.top;

      PaintContext pctxt = OracleUIUtils.getPaintContext(this);
      int state = pctxt.getPaintState();
      // The context's getPaintState sets bit 2 while the popup is visible, so the content shifts
      // one pixel right and down then; for example, x=5 and y=4 become 6 and 5.
      boolean isPressed = ((state & 2) != 0);

      if (isPressed)
      {
        x++;
        y++;
        width--;
        height--;
      }
      int selectedIndex = x + (width - 1) -
                          (focusInsets.left + focusInsets.right);
      int yPos = y + (height - 1) -
                  (focusInsets.top + focusInsets.bottom);

      ListCellRenderer renderer = combo.getRenderer();

      ButtonModel model = getModel();
      // The selected item is rendered at index -1 with no cell focus, and isSelected follows the
      // button model's pressed state.
      Component c = renderer.getListCellRendererComponent(_listBox,
                                                          combo.
                                            getSelectedItem(), -1,
                                                   model.isPressed(), false);

      CellRendererPane rP = this._rendererPane;
      // The font comes from the renderer pane and the colors from this button, overriding whatever
      // the renderer set.
      c.setFont(rP.getFont());
      c.setBackground(getBackground());
      c.setForeground(getForeground());

      // If the renderer component's enabled state differs from the combo's, it is toggled for this
      // paint and toggled back afterward, leaving the component as it was found.
      boolean flipped = combo.isEnabled() != c.isEnabled();
      if (flipped)
      {
        c.setEnabled(!c.isEnabled());
      }
      // - Calculate render area
      int cW = width - (b.right + 14);
      // The cell width drops the right inset and 14 pixels, then 2 more as x moves 2 right, while
      // y moves 2 up. For example, width 100 with right inset 1 gives 85, then 83.
      x += 2;
      cW -= 2;
      y -= 2;

      // - Actual Rendering
      rP.paintComponent(g, c, this, x, y, cW, height);
      if (flipped)
      {
        c.setEnabled(!c.isEnabled());
      }
    }
    // The superclass paint runs last, after the cell has been stamped.
    super.paintComponent(g);
  }

  protected void processMouseEvent(MouseEvent e)
  {
    // On an enabled press the combo requests focus, because this button is not focusable; the
    // event is still passed on.
    if (this.isEnabled())
    {
      int id = e.getID();
      if (id == MouseEvent.MOUSE_PRESSED)
      {
        _comboBox.requestFocus();
      }
    }

    super.processMouseEvent(e);
  }

  public final void setIconOnly(boolean b)
  {
    // This only stores the flag; getPainter and PaintCtxt read it on the next paint.
    _iconOnly = b;
  }

  void setList(JList listBox)
  {
    _listBox = listBox;
  }

  public void updateUI()
  {
    super.updateUI();
    // A new context is registered both as the paint context and as the interior paint context, so
    // both lookups see the same state.
    PaintCtxt context = new PaintCtxt(this);
    OracleUIUtils.putPaintContext(this, context);
    putClientProperty(OracleButtonUI._INTERIOR_PAINT_CONTEXT_KEY, context);
  }

  private static Painter _sPainter;
  private static Painter _sIconOnlyPainter;
  /**
   * These are the margin pairs that PaintCtxt returns: one pair for icon-only mode and one for
   * full mode, each with a variant for when bit 2 is set.
   */
  private static ImmInsets _sIconInsets = ImmInsets.getEmptyInsets();
  private static ImmInsets _sIconArmedInsets = new ImmInsets(1, 1, -1, -1);

  private static ImmInsets _sInsets = new ImmInsets(0, 0, 1, 0);
  private static ImmInsets _sArmedInsets = new ImmInsets(1, 1, 0, -1);


  private class PaintCtxt extends AbstractButtonPaintContext
  {
    public PaintCtxt(OracleComboBoxButton button)
    {
      super(button, true);
    }

    public Object getPaintData(Object context)
    {
      // The image-set key gets the combo's arrow image set from the defaults.
      if (PaintContext.IMAGESET_KEY.equals(context))
      {
        UIDefaults defaults = getPaintUIDefaults();
        return (ImageSet) defaults.get("ComboBox.arrowSet");
      }
      // "Margin" picks an inset from the icon-only mode and bit 2; any other key goes to the
      // superclass.
      if ("Margin".equals(context))
      {
        int state = getPaintState();
        boolean isPressed = ((state & 2) != 0);

        if (OracleComboBoxButton.this.isIconOnly())
        {
          return isPressed ? _sIconArmedInsets : _sIconInsets;
        }
        else
        {
          return isPressed ? _sArmedInsets : _sInsets;
        }
      }

      return super.getPaintData(context);
    }

    public int getPaintState()
    {
      int state = super.getPaintState();

      if (OracleComboBoxButton.this.hasPaintFocus())
      {
        // 0x40 is added while the combo has focus and 2 while its popup is visible, so painters
        // and the margin choice react to both.
        state |= 0x40;
      }

      if ((OracleComboBoxButton.this._comboBox != null) &&
          (OracleComboBoxButton.this._comboBox.isPopupVisible()))
      {
        state |= 2;
      }

      return state;
    }
  }

  /**
   * A margin border that draws extra edges around the arrow for an editable combo; it casts the
   * button's parent to JComboBox.
   */
  static class ShadowBorder extends MarginBorderPainter
  {
    public ShadowBorder(Painter painter)
    {
      super(painter);
    }

    // Temporarily widens the clip so the border can paint outside the button
    protected void paintBorder(
      PaintContext context,
      Graphics     g,
      int          x,
      int          y,
      int          width,
      int          height)
    {
      Component button = context.getComponent();
      Component component = button.getParent();

      int paintState = context.getPaintState();
      boolean isArmed   = ((paintState & 1) != 0);
      boolean isPopped  = ((paintState & 2) != 0);
      boolean isPressed = ((paintState & 4) != 0);

      JComboBox combo = (JComboBox) component;
      boolean isEditable = combo.isEditable();

      Rectangle savedClip = g.getClipBounds();
      // The clip grows 1 pixel left and right and 2 above and below so edges drawn from top=-1 and
      // beyond can show; it is restored at the end.
      g.setClip(savedClip.x - 1,savedClip.y - 2,savedClip.width + 2,savedClip.height + 4);

      // Edges run from one pixel above the button across its full height; for example, height 20
      // gives bottom 19.
      int top = -1;
      int right = x + width;
      int bottom = top + button.getSize().height;

      Color origColor = g.getColor();
      UIDefaults defaults = context.getPaintUIDefaults();
      if ( !isPressed )
      {
        if ( isPopped && isEditable )
        {
          // With the popup open on an editable combo, two dark vertical lines are drawn on the
          // left.
          g.setColor(defaults.getColor("darkIntensity"));
          g.drawLine(x + 1, top - 1, x + 1, bottom - 1);
          g.drawLine(x + 2, top - 1, x + 2, bottom - 1);
        }
        else if ( isEditable )
        {
          // An editable, closed combo gets a normalIntensity outline with notched corners. A
          // highlight runs along the top and left, using the combo background when armed and white
          // otherwise.
          Color outerShadow = defaults.getColor("normalIntensity");
          Color innerHighlight;

          if ( isArmed )
          {
            innerHighlight = combo.getBackground();
          }
          else
          {
            innerHighlight = Color.white;
          }

          // Shadow color border
          g.setColor(outerShadow);
          // Top Edge
          g.drawLine(x, top, x + 1, top);
          g.drawLine(right, top, right - 1, top);

          // Left Edge
          g.drawLine(x, top, x, bottom);

          // Right Edge
          g.drawLine(right, top, right, bottom - 1);

          // Bottom Edge
          g.drawLine(x, bottom, right - 1, bottom);
          g.drawLine(x, bottom - 1, x + 1, bottom - 1);
          g.drawLine(right, bottom - 1, right - 1, bottom - 1);

          // Highlight color border
          g.setColor(innerHighlight );
          // Top Edge
          g.drawLine(x + 2, top, right - 2, top);

          // Left Edge
          g.drawLine(x + 1, top + 1, x + 1, bottom - 2);
        }
      }
      else
      {
        // Draw shadow
        if (isEditable)
        {
          // A pressed editable combo gets combo-background lines above, below and at the right,
          // then normalIntensity pixels one column left of x.
          Color outerShadow = defaults.getColor("normalIntensity");
          Color innerShadow = combo.getBackground();

          // Draw Shadow
          g.setColor(innerShadow);
          g.drawLine(x + 1, top - 1 , right - 1, top - 1);
          g.drawLine(x, top, right, top);
          g.drawLine(x + 1, bottom + 1, right - 1, bottom + 1);

          // Draw Outer Shadow from the Right Edge
          g.drawLine(right, x, right, bottom);

          g.setColor(outerShadow);
          // Draw outer shadow from the left edge
          g.drawLine(x - 1, top - 1, x - 1, bottom + 1);

          g.drawLine(x, top - 1, x, top - 1);
          g.drawLine(x, bottom + 1, x, bottom + 1);
        }
      }
      g.setColor(origColor);

      // Both the color and the clip are restored to what the caller had.
      g.setClip(savedClip.x, savedClip.y, savedClip.width, savedClip.height);
    }
  }
}
