/*
 * Scroll-pane delegate that registers a paint context and adjusts the view's border each time the
 * pane syncs with its viewport: text views get a margin border, and other views lose a
 * look-and-feel resource border. Painting first fills the pane's background, then fills the
 * visible scroll bar areas and the corner gap between them with the normalIntensity colour, and
 * then does the normal paint.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JViewport;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.plaf.basic.BasicScrollPaneUI;
import javax.swing.text.JTextComponent;

/**
 * <p>Oracle Look and Feel scroll pane UI.
 */
public class OracleScrollPaneUI extends BasicScrollPaneUI
                                implements Serializable
{
  public static ComponentUI createUI(JComponent c)
  {
    return new OracleScrollPaneUI();
  }

  public void installUI(JComponent c)
  {
    super.installUI(c);

    OracleUIUtils.putPaintContext(c);
  }

  protected void syncScrollPaneWithViewport()
  {
    super.syncScrollPaneWithViewport();

    JViewport viewport = scrollpane.getViewport();

    if (viewport != null)
    {
      Component child = viewport.getView();
      if (child instanceof JComponent)
      {
        JComponent view = (JComponent)child;
        // Text views always receive a new margin border that replaces any existing one; other
        // views keep a border set by application code.
        if (view instanceof JTextComponent)
          view.setBorder(new BasicBorders.MarginBorder());
        else if (view.getBorder() instanceof UIResource)
          view.setBorder(null);
      }
    }
  }

  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);

    OracleUIUtils.removePaintContext(c);
  }

  public void update(Graphics g, JComponent c)
  {
    OracleUIUtils.fillBackground(g, c);

    JScrollBar vsb = scrollpane.getVerticalScrollBar();
    JScrollBar hsb = scrollpane.getHorizontalScrollBar();

    // Need to account for gap between scrollbars when both displayed
    Color oldColor = g.getColor();
    g.setColor(OracleUIUtils.getUIDefaults(c).getColor("normalIntensity"));

    if (vsb.isVisible())
    {
      // fill the gap between vertical and horizontal scrollbars
      // (if both scrollbars are displayed), otherwise just fill
      // the vertical scrollbar
      int height = hsb.isVisible() ?
        hsb.getY() + hsb.getHeight() - vsb.getY() :
        vsb.getHeight();

      g.fillRect(vsb.getX(), vsb.getY(), vsb.getWidth(), height);
    }

    if (hsb.isVisible())
    {
      // fill the horizontal scrollbar
      g.fillRect(hsb.getX(), hsb.getY(), hsb.getWidth(),  hsb.getHeight());
    }

    // Restores the caller's colour before the normal paint uses the same Graphics.
    g.setColor(oldColor);

    paint(g, c);
  }

  private OracleScrollPaneUI()
  {
  }
}
