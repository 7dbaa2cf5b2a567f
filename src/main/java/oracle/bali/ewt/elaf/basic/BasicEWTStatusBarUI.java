/*
 * Gives the status bar its basic splitters, item border and opacity. The left and right splitters
 * reuse whatever center splitter painter the subclass supplies. Static splitters and item borders
 * are null, and installUI only makes the bar non-opaque.
 */
package oracle.bali.ewt.elaf.basic;

import javax.swing.JComponent;
import javax.swing.border.Border;

import oracle.bali.ewt.elaf.EWTStatusBarUI;
import oracle.bali.ewt.painter.Painter;

/**
 * Basic implementation of EWTStatusBarUI
 */
public abstract class BasicEWTStatusBarUI extends EWTStatusBarUI
{
  protected BasicEWTStatusBarUI()
  {
  }
  
  public Painter getLeftSplitterPainter(JComponent c)
  {
    return (getCenterSplitterPainter(c));
  }

  public Painter getRightSplitterPainter(JComponent c)
  {
    return (getCenterSplitterPainter(c));
  }
  
  public Painter getStaticSplitterPainter(JComponent c)
  {
    return (null);
  }
  
  public Border getItemBorder(JComponent c)
  {
    return (null);  
  }
  
  public void installUI(JComponent c)
  {
    c.setOpaque(false);
  }
}
