package oracle.bali.ewt.plaf;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextComponent;
import oracle.bali.ewt.painter.Painter;

/**
 * A UI delegate that paints, sizes and hit tests its component with the
 * painter of <code>getPainter</code>, inside the component's border.
 */
public abstract class PainterComponentUI extends ComponentUI
{
  /**
   * Returns the painter of the component.
   */
  protected abstract Painter getPainter(JComponent c);

  /**
   * Returns the paint context of the component: its own when it is a
   * <code>PaintContextComponent</code>, else the registered one, else a new
   * <code>JPaintContext</code>.
   */
  protected PaintContext getPaintContext(JComponent c)
  {
    // A component with its own paint context gets that one, with no lookup.
    if (c instanceof PaintContextComponent)
      return ((PaintContextComponent)c).getPaintContext();

    PaintContext context = JPaintContext.getPaintContext(c);
    // With nothing registered, each call makes a new JPaintContext, which is not kept.
    return (context != null) ? context : new JPaintContext(c);
  }

  /**
   * Each method asks for the painter and the context afresh, so getPainter and getPaintContext run
   * on every paint, hit test and size request.
   */
  public void paint(Graphics g, JComponent c)
  {
    UIUtils.paint(g, getPainter(c), getPaintContext(c), c);
  }

  public boolean contains(JComponent c, int x, int y)
  {
    return UIUtils.contains(getPainter(c), getPaintContext(c), c, x, y);
  }

  public Dimension getMinimumSize(JComponent c)
  {
    return UIUtils.getMinimumSize(getPainter(c), getPaintContext(c), c);
  }

  public Dimension getPreferredSize(JComponent c)
  {
    return UIUtils.getPreferredSize(getPainter(c), getPaintContext(c), c);
  }

  public Dimension getMaximumSize(JComponent c)
  {
    return UIUtils.getMaximumSize(getPainter(c), getPaintContext(c), c);
  }
}
