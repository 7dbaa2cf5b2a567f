package oracle.bali.ewt.olaf;

import oracle.bali.ewt.painter.Painter;

/**
 * A component that carries its own <code>Painter</code>; the Oracle UI
 * delegates paint such a component with its painter instead of their own.
 */
public interface PainterComponent
{
  /**
   * Returns the painter that draws this component.
   */
  public Painter getPainter();
}
