package oracle.bali.ewt.painter;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.plaf.PainterComponentUI;

// -----------------------------------------------------------------------------
/**
 * <code>PainterComponent</code> is a lightweight custom
 * component that draws according to the assigned <code>Painter</code>.
 *
 */
public class PainterComponent extends LWComponent
{
  /** Constructs a PainterComponent with the null painter. */
  public PainterComponent()
  {
    // A null painter stands in so getPainter() never returns null, which isOpaque relies on.
    this(NullPainter.getPainter());
  }
  
  
  /**
   * Constructs a PainterComponent with the specified painter.
   * @param painter the painter to use to paint this component.
   */
  public PainterComponent(Painter painter)
  {
    // The UI must be installed before the painter is set, because setPainter calls revalidate.
    setUI(_UI);
    setPainter(painter);
  }
  
  
  /** Returns the painter used by this component. */
  public Painter getPainter()
  {
    return _painter;
  }

  @Override
  public boolean isOpaque()
  {
    // A component marked opaque still reports itself as non-opaque when its painter leaves pixels
    // unpainted.
    return super.isOpaque() && !getPainter().isTransparent(getPaintContext());
  }

  /**
   * Sets the painter used by this component.
   */
  public void setPainter(Painter painter)
  {
    // Passing the current painter again does nothing and skips revalidate and repaint; null is
    // swapped for the null painter, so _painter is never null.
    if (_painter != painter)
    {
      if (painter == null)
        painter = NullPainter.getPainter();
        
      _painter = painter;
      revalidate();
      repaint();
    }
  }


  /**
   * Keeps the painter UI when the look and feel changes.
   */
  @Override
  public void updateUI()
  {
    setUI(_UI);
  }

  private static class PainterUI extends PainterComponentUI
  {
    PainterUI()
    {
    }

    /**
     * Reads the painter on every call, so a setPainter takes effect at the next paint without
     * reinstalling the UI.
     */
    public Painter getPainter(JComponent comp)
    {
      return ((PainterComponent)comp).getPainter();
    }
  }

  // The shared UI delegate.
  private static final ComponentUI _UI = new PainterUI();

  // The painter assigned to this component.
  private Painter           _painter;
}
