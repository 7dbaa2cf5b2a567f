/*
 * Supplies a single shared Swing delegate for buttons that draws them through painter chains
 * rather than the basic text and icon code. installUI stores an interior paint context on each
 * button under _INTERIOR_PAINT_CONTEXT_KEY, paint reads it back and passes it with the chosen
 * painter to UIUtils.paint, and uninstallUI clears it. Buttons inside a JToolBar get their painter
 * from OracleToolBarUI and skip default and keyboard setup. Other buttons share one of two cached
 * painter stacks, chosen by whether they have an icon. instantiate builds the border values for
 * the "Button.border" and "ToggleButton.border" defaults keys.
 */
package oracle.bali.ewt.olaf;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.basic.BasicButtonUI;

import oracle.bali.ewt.painter.AlignmentPainter;
import oracle.bali.ewt.painter.AndOrStatePainterSwitcher;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.MarginBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterStacker;
import oracle.bali.ewt.plaf.BorderAdapter;
import oracle.bali.ewt.plaf.UIUtils;
import oracle.bali.share.collection.StringKey;

/**
 *  Button user interface delegate for the Oracle Extended Windowing Toolkit 
 *  classes.
 */
public class OracleButtonUI extends BasicButtonUI implements PainterUI
{

// ---------------------------  Public Methods

  private boolean _hasIcon(
    AbstractButton b)
  {
    return (b.getIcon() != null);
  }

  public boolean contains(
    JComponent c,
    int x,
    int y)
  {
    return OracleUIUtils.contains(this, c, x, y);
  }

  protected BasicButtonListener createButtonListener(
    AbstractButton b)
  {
    return new OracleButtonListener(b);
  }

  protected PaintContext createInteriorPaintContext(
    JComponent c)
  {
    return new AbstractButtonPaintContext((AbstractButton) c, true);
  }

  /** 
   *  Used to create an instance of the button UI.
   */
  public static ComponentUI createUI(JComponent c)
  {
    // Every button gets this one instance, so the _painters and _borderPainters caches are shared
    // by all of them and must hold nothing specific to one button.
    return _sInstance;
  }

  protected void fillBackground(
    Graphics g,
    JComponent c)
  {
    OracleUIUtils.fillBackground(g, c);
  }

  public BorderPainter getBorderPainter(
    JComponent c)
  {
    boolean hasLeftCurve;
    boolean hasRightCurve;

    // Both flags are fixed to true, so index always comes to 2 + 1 = 3, and only slot 3 of
    // _borderPainters is ever filled.
    hasLeftCurve = true;
    hasRightCurve = true;
    
    int index = 0;
    
    if (hasLeftCurve)
      index +=2;
    if (hasRightCurve)
      index +=1;

    BorderPainter border = _borderPainters[index];

    if (border == null)
    {
      // Created lazily on first request with no wrapped painter, then reused for every later call.
      border = new OracleButtonPainter(null, hasLeftCurve, hasRightCurve);
      _borderPainters[index] = border;
    }

    return border;
  }

  /*
   * Documentation will be inherited.
   */
  public Dimension getMaximumSize(
    JComponent c)
  {
    return OracleUIUtils.getMaximumSize(this, c);
  }

  /*
   * Documentation will be inherited.
   */
  public Dimension getMinimumSize(
    JComponent c)
  {
    return OracleUIUtils.getMinimumSize(this, c);
  }

  /** 
   *  Get the painter used to paint the component.
   */
  public Painter getPainter(JComponent c)
  {
    // Only a direct JToolBar parent counts; a button nested deeper inside a toolbar takes the
    // non-toolbar path.
    boolean isPartOfToolBar = c.getParent() instanceof JToolBar;

    return getPainter(c, isPartOfToolBar);
  }

  protected Painter getPainter(JComponent c, boolean isPartOfToolBar)
  {
    if (isPartOfToolBar)
    {
      JToolBar toolbar = (JToolBar) c.getParent();

      // Toolbar painters are not cached here; the toolbar UI decides them for each call.
      Painter painter = OracleToolBarUI.getButtonPainter(
        toolbar, (AbstractButton) c);

      return painter;
    }
    else
    {
      boolean isIconButton = false;

      AbstractButton button = (AbstractButton) c;

      isIconButton = _hasIcon(button);

      // Slot 1 holds the icon-plus-HTML-text stack and slot 0 the text-only stack, so every
      // non-toolbar button of the same kind shares one painter.
      int index = (isIconButton) ? 1 : 0;

      Painter cachedPainter = _painters[index];

      if (cachedPainter == null)
      {
        Painter painter;
        
        if (isIconButton)
        {
          painter = new OracleFocusPainter(
            new MarginBorderPainter(
            new AlignmentPainter(
            new AlignedPainterJoiner(OracleUIUtils.getIconPainter(),
                                     OracleUIUtils.getHTMLTextPainter()))));
        }
        else
        {
          painter = new OracleFocusPainter(new MarginBorderPainter(OracleUIUtils.getHTMLTextPainter()));
        }
        
        // A state switcher keyed on paint-state value 256 picks the background painter, and it is
        // stacked with the focus, margin and content painter built above.
        cachedPainter = new PainterStacker(
          new AndOrStatePainterSwitcher(null,OracleUIUtils.getBackgroundPainter(),
                                         256,
                                         256, 
                                         0, 
                                         0),
          painter);
                                                                 
        _painters[index] = cachedPainter;
      }

      return cachedPainter;
    }
  }

  /*
   * Documentation will be inherited.
   */
  public Dimension getPreferredSize(
    JComponent c)
  {
    return OracleUIUtils.getPreferredSize(this, c);
  }

  /* (non-Javadoc)
   * @see javax.swing.plaf.basic.BasicButtonUI#installDefaults(javax.swing.AbstractButton)
   */
  protected void installDefaults(
    AbstractButton button)
  {
    // Make sure we don't install defaults for buttons in toolbars
    if (button.getParent() instanceof JToolBar) return;

    super.installDefaults(button);
    // Set to non-opaque because the border painter reports its border as transparent, so whatever
    // lies behind the button must show through around the edges.
    button.setOpaque(false);
  }

  protected void installKeyboardActions(
    AbstractButton b)
  {
    // Matches installDefaults: buttons already inside a toolbar get no key bindings from this
    // delegate.
    if (b.getParent() instanceof JToolBar) return;
    super.installKeyboardActions(b);
  }

  /** 
   *  Installs the UI for the component.
   */
  public void installUI(JComponent c)
  {
    super.installUI(c);

    // The test compares exact classes, so subclasses of JToggleButton keep whatever border the
    // basic install gave them.
    if (c.getClass() == JToggleButton.class)
    {
      LookAndFeel.installBorder(c, "ToggleButton.border");
    }

    OracleUIUtils.putPaintContext(c);

    // paint reads this context back; until installUI has run, paint would receive null.
    c.putClientProperty(_INTERIOR_PAINT_CONTEXT_KEY, createInteriorPaintContext(c));
  }

  /**
   *  Creates the border values for the button UI defaults.
   */
  public static Object instantiate(UIDefaults defaults,
                                   Object currObj,
                                   String currRes)
  {
    // currObj must not be null here, or equals throws; the toggle check below calls equals on the
    // literal, so it tolerates null. Any other key returns null.
    if (currObj.equals("Button.border"))
    {
      return (new BorderAdapter(new OracleButtonPainter(null, false, false)));
    }
    if ("ToggleButton.border".equals(currObj))
    {
      // Passing TRUE makes the painter read the ToggleButton light and dark border colors instead
      // of the Button ones.
      return (new BorderAdapter(new OracleButtonPainter(null, false, false, Boolean.TRUE)));
    }

    return null;
  }

  /*
   * Paints the interior over the border.
   */

  public void paint(
    Graphics g, 
    JComponent c)
  {
    PaintContext pc = (PaintContext)
      c.getClientProperty(_INTERIOR_PAINT_CONTEXT_KEY);

    UIUtils.paint(g, OracleUIUtils._getPainter(this, c), 
                  pc, c);
  }

  public void uninstallUI(
    JComponent c)
  {
    super.uninstallUI(c);
    OracleUIUtils.removePaintContext(c);
    // Clearing the key releases the context so the component keeps no paint state from this
    // delegate after removal.
    c.putClientProperty(_INTERIOR_PAINT_CONTEXT_KEY, null);
  }

  public void update(Graphics g, JComponent c)
  {
    // Calls paint directly, skipping the default background fill that ComponentUI.update does for
    // opaque components; the painter stack draws the background itself.
    paint(g, c);
  }


  // ---------------------------  Protected Methods

  protected OracleButtonUI() { }


// ---------------------------  Private Variables

  private Painter[] _painters = new Painter[2];
  private BorderPainter[] _borderPainters = new BorderPainter[4];

  // Button UI instance
  private static final OracleButtonUI _sInstance = new OracleButtonUI();
  
  // Painting
  static final Object _INTERIOR_PAINT_CONTEXT_KEY = new StringKey(
    "_EWTInteriorPaintContext");

  private static final boolean _DEFAULT_BUTTON_ROUNDING = false;
}
