package oracle.bali.ewt.olaf;

import javax.swing.JComponent;

import oracle.bali.ewt.painter.Painter;

/**
 * A UI delegate that paints, sizes and hit tests its component through a
 * <code>Painter</code>, by way of <code>OracleUIUtils</code>.
 */
public interface PainterUI
{
  /**
   * Returns the painter that draws the given component.
   */
  public Painter getPainter(JComponent c);
}
