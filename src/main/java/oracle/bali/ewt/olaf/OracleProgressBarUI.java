/*
 * Progress-bar delegate that draws the bar through a painter rather than basic Swing rendering.
 * One instance is shared by all progress bars, so per-bar data lives in a PaintCtxt that is stored
 * against each component on install. Sizing, hit testing and painting are all handed to the shared
 * utilities, with this UI as the PainterUI. The UI also listens for model changes and repaints the
 * bar on each one.
 */
package oracle.bali.ewt.olaf;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.LookAndFeel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.ProgressBarUI;

import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 *   Implementation of ProgressBarUI for the Oracle look and feel.
 */
public class OracleProgressBarUI extends ProgressBarUI
                                 implements PainterUI,
                                            ChangeListener
{
  public boolean contains(JComponent c,
                          int        x,
                          int        y)
  {
    return OracleUIUtils.contains(this, c, x, y);
  }

  /**
   * Returns the shared instance of this class.
   */
  public static ComponentUI   createUI(
    JComponent    c)
  {
    // Shared by every bar, so no per-component state can be held in this class's fields.
    return _sInstance;
  }

  public Dimension getMaximumSize(JComponent c)
  {
    return OracleUIUtils.getMaximumSize(this, c);
  }

  public Dimension getMinimumSize(JComponent c)
  {
    return OracleUIUtils.getMinimumSize(this, c);
  }

  public PaintContext getPaintContext(JComponent c)
  {
    return new PaintCtxt((JProgressBar)c);
  }

  public Painter getPainter(JComponent c)
  {
    return ProgressBarPainter.getPainter();
  }

  public Dimension getPreferredSize(JComponent c)
  {
    return OracleUIUtils.getPreferredSize(this, c);
  }

  public void installUI(JComponent c)
  {
    super.installUI(c);

    // Made non-opaque; update fills the background itself before painting.
    c.setOpaque(false);

    LookAndFeel.installBorder(c,"ProgressBar.border");
    LookAndFeel.installColorsAndFont(c,"ProgressBar.background",
                                       "ProgressBar.foreground",
                                       "ProgressBar.font");

    JProgressBar pb = (JProgressBar)c;

    pb.addChangeListener(this);
    // String painting is forced on, so by default the label key of PaintCtxt yields the progress
    // string.
    pb.setStringPainted(true);

    OracleUIUtils.putPaintContext(c, getPaintContext(c));
  }

  public void paint(Graphics g, JComponent c)
  {
    OracleUIUtils.paint(this, g, c);
  }

  public void stateChanged(ChangeEvent e)
  {
    ((JComponent)e.getSource()).repaint();
  }

  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);

    // Removes the border installed in installUI.
    LookAndFeel.uninstallBorder(c);

    ((JProgressBar)c).removeChangeListener(this);

    OracleUIUtils.removePaintContext(c);
  }

  public void update(Graphics g, JComponent c)
  {
    OracleUIUtils.fillBackground(g, c);
    paint(g, c);
  }

  private OracleProgressBarUI()
  {
  }

  private static class PaintCtxt extends JPaintContext
  {
    public PaintCtxt(JProgressBar pb)
    {
      super(pb);
      _bar = pb;
    }

    public Object getPaintData(Object key)
    {
      if (PaintContext.LABEL_KEY.equals(key))
      {
        // When the string is turned off, the label is null, so the painter receives no text.
        return _bar.isStringPainted() ? _bar.getString() : null;
      }

      return super.getPaintData(key);
    }

    private JProgressBar _bar;
  }

  private static final OracleProgressBarUI _sInstance =
    new OracleProgressBarUI();
}
