package oracle.bali.ewt.olaf;

import java.awt.Dimension;
import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.plaf.BorderAdapter;

/**
 * OracleToolTipUI implements Oracle look-and-feel
 * UI capabilities for the JToolTip component.
 *
 */
public class OracleToolTipUI extends BasicToolTipUI
                             implements PainterUI,
                                        PropertyChangeListener
{
  /**
   * Since this UI delegate has no per-component state,
   * a single instance is created via createUI().
   */
  private static final OracleToolTipUI _sInstance =
    new OracleToolTipUI();

  /**
   * Creates a OracleToolTipUI object.
   */
  public OracleToolTipUI()
  {
  }

  /**
   * Determine if the location defined by (x,y) contains the JToolTip
   *
   * @param jc The component to check containment for.
   * @param x The x coordinate of the component to check containment on
   * @param y The y coordinate of the component to check containment on
   *  
   * @return <code>true</code> if the location defined by the (x,y)
   *    falls within the area of the JToolTip.
   */
  public boolean contains(JComponent jc, int x, int y)
  {
    return OracleUIUtils.contains(this, jc, x, y);
  }

  /**
   * Returns a singleton OracleToolTipUI instance to serve
   * as the UI delegate for the specified JToolTip component.
   */
  public static ComponentUI createUI(JComponent c)
  {
    // The shared instance keeps no per-component state. The per-tooltip paint context is stored on
    // the component itself through putPaintContext.
    return _sInstance;
  }

  /**
   * Returns the JToolTips maximum size.
   *
   * @param jc JToolTip that is to be displayed
   * @return A Dimension object indicating this component's maximum size
   */
  public Dimension getMaximumSize(JComponent jc)
  {
    return OracleUIUtils.getMaximumSize(this, jc);
  }

  /**
   * Returns the JToolTips miminum size.
   *
   * @param jc JToolTip that is to be displayed
   * @return A Dimension object indicating this component's minimum size
   */
  public Dimension getMinimumSize(JComponent jc)
  {
    return OracleUIUtils.getMinimumSize(this, jc);
  }

  /**
   * Returns a JPaintContext wrapping the JToolTip component.
   */
  public PaintContext getPaintContext(JComponent jc)
  {
    // This cast fails if the UI is installed on something other than a JToolTip.
    return new PaintCtxt((JToolTip)jc);
  }

  /**
   * Returns the HTML-capable text painter.
   *
   * @param jc JToolTip component to obtain the UI Delegated painter
   *   for.
   *
   * @return a Painter that renders the specified (jc) component for
   * the Oracle look and feel.
   */
  public Painter getPainter(JComponent jc)
  {
    return OracleUIUtils.getHTMLTextPainter();
  }

  /**
   * Returns the JToolTip's preferred size.
   *
   * @param jc component to return the preferredSize of
   * @return A Dimension object indicating this component's preferred size
   */
  public Dimension getPreferredSize(JComponent jc)
  {
    return OracleUIUtils.getPreferredSize(this, jc);
  }

  /**
   * Installs listeners on <code>c</code>.  Components replace this method
   * if they wish to add their own listeners.
   */
  protected void installListeners(JComponent c)
  {
    super.installListeners(c);
    c.addPropertyChangeListener(this);
  }

  /**
   * Sets the JToolTips appearance characteristics when this UI delegate
   * is installed on it.
   */
  public void installUI(JComponent c)
  {
    super.installUI(c);
    c.setOpaque(false);
    // The paint context must be registered before painting, and uninstallUI removes it.
    OracleUIUtils.putPaintContext(c, getPaintContext(c));
  }

  /**
   * Retrieves UI Default related properties
   */
  public static Object instantiate(UIDefaults uidefaults,
                                   Object           key,
                                   String           s)
  {
    Object value = null;
    // This answers only "ToolTip.border"; every other key yields null.
    if (key.equals("ToolTip.border"))
    {
      value = new BorderAdapter( new ToolTipBorderPainter() );
    }
    return value;
  }

  /**
   * Delegates painting to OracleUIUtil.paint() for common functionality
   * with other UI delegates.
   */
  public void paint(Graphics graphics, JComponent component) {
    OracleUIUtils.paint(this, graphics, component);
  }

  /**
   * When the tool tip's ancestor changes, the old ancestor is made
   * opaque again and the new one non-opaque.
   */
  public void propertyChange(PropertyChangeEvent event) {
    // While a tooltip is attached, its parent container is forced non-opaque so that the tooltip's
    // non-opaque painting shows through. The old parent is set back to opaque regardless of what
    // its opacity was before.
    if("ancestor".equals(event.getPropertyName()))
    {
      Object old = event.getOldValue();
      if(old instanceof JComponent)
        ((JComponent)old).setOpaque(true);

      Object newComp = event.getNewValue();
      if(newComp instanceof JComponent)
        ((JComponent)newComp).setOpaque(false);
    }
  }

  protected void uninstallListeners(JComponent c)
  {
    super.uninstallListeners(c);
    // This is the counterpart of installListeners, so that the shared instance stops tracking a
    // component it no longer serves.
    c.removePropertyChangeListener(this);
  }
  
  /**
   * Called by the LookAndFeel to give the UI delegate a last
   * chance to clean up its resources.
   */
  public void uninstallUI(JComponent component)
  {
    super.uninstallUI(component);
    OracleUIUtils.removePaintContext(component);
  }

  /**
   * Fills the background and then calls paint.
   */
  public void update(Graphics graphics, JComponent component) {
    OracleUIUtils.fillBackground(graphics, component);
    paint(graphics, component);
  }

  // ---------------------------------------------------------
  // PRIVATE CLASSES
  // ---------------------------------------------------------

  /**
   * JPaintContext that centers the content within the JToolTip.
   */
  static class PaintCtxt extends JPaintContext
  {
    public PaintCtxt(JToolTip tooltip)
    {
      super(tooltip);

      _tooltip = tooltip;
    }

    public float getInteriorAlignmentX()
    {
      // 0.5 on both axes centres the tip text horizontally and vertically.
      return 0.5f;
    }

    public float getInteriorAlignmentY()
    {
      return 0.5f;
    }

    public Object getPaintData(Object key)
    {
      // LABEL_KEY supplies the plain tip text, and VIEW_KEY supplies the HTML view for tips
      // written in HTML. Any other key yields null.
      if( PaintContext.LABEL_KEY.equals(key) )
        return _tooltip.getTipText();
      else if( ViewPainter.VIEW_KEY.equals(key) )
        return ViewPainter.getHTMLView(_tooltip);
      else
        return null;
    }

    private JToolTip _tooltip;
  }
}
