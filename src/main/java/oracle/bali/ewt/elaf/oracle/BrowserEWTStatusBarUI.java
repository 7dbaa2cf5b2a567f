/*
 * Provides one shared status bar UI that wraps both splitter painters so they fill their
 * background first. On install it makes the status bar opaque and registers a container listener
 * that makes JComponent children opaque; uninstall removes that listener.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Graphics;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * The UI for an EWTStatusBar.  Fills the splitter backgrounds and keeps
 * the status bar and its children opaque.
 */
public class BrowserEWTStatusBarUI extends OracleEWTStatusBarUI
{
  // Singleton instance of this UI.
  private static BrowserEWTStatusBarUI _sInstance =
      new BrowserEWTStatusBarUI();
  
  public static ComponentUI createUI(final JComponent c)
  {
    return _sInstance;
  }

  public Painter getCenterSplitterPainter(JComponent c)
  {
    // Each call returns a new wrapper around whatever painter the superclass supplies.
    return new Fill(super.getCenterSplitterPainter(c));
  }
  
  public Painter getStaticSplitterPainter(JComponent c)
  {
    return new Fill(super.getStaticSplitterPainter(c));
  }
  
  public void installUI(JComponent c)
  {
    super.installUI(c);
    c.setOpaque(true);

    _listener = new Listener(this);
    // Children already present are left as they are; only components added after this point reach
    // the listener.
    c.addContainerListener(_listener);
  }
  
  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);
    // Removes the listener held in _listener, then clears the field.
    c.removeContainerListener(_listener);
    _listener = null;
  }

  private Listener _listener;

  private class Fill extends AbstractWrappingPainter
  {
    public Fill(Painter wrapped)
    {
      super(wrapped);
    }

    public void paint(PaintContext context, Graphics g, 
                       int x, int y, int w, int h)
    {
      // fill the background before painting the wrapped splitter
      g.setColor(context.getPaintBackground());
      // Filling the whole rectangle first means any pixels the wrapped splitter leaves untouched
      // show the context background.
      g.fillRect(x, y, w, h);

      super.paint(context, g, x, y, w, h);
    }
  }

  private static class Listener extends ContainerAdapter
  {
    private final BrowserEWTStatusBarUI ui;

    Listener(BrowserEWTStatusBarUI ui)
    {
      this.ui = ui;
    }

    public void componentAdded(ContainerEvent e)
    {
      // Children that are not JComponents are skipped, because setOpaque exists only on
      // JComponent.
      if (e.getChild() instanceof JComponent)
      {
        // make every added child opaque
        JComponent c = (JComponent) e.getChild();
        c.setOpaque(true);
      }
    }
  }

}
