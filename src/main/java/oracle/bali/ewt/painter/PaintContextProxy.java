/*
 * Answers every PaintContext query by calling getPaintContext() afresh on each call and returning
 * what that context says, holding no state of its own; a subclass that changes which context
 * getPaintContext() returns thus changes all later answers at once.
 */
package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.ImageObserver;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.UIDefaults;

/**
 * A paint context that hands every request on to another paint context.
 * Subclasses return the proxied context from <code>getPaintContext</code>
 * and override the answers they change.
 */
public abstract class PaintContextProxy implements PaintContext
{
  /**
   * Returns the paint context requests are handed on to.
   */
  protected abstract PaintContext getPaintContext();

  public Object getPaintData(Object key)
  {
    // A null from getPaintContext() makes this and every other forwarding method throw
    // NullPointerException.
    return getPaintContext().getPaintData(key);
  }

  public int getPaintState()
  {
    return getPaintContext().getPaintState();
  }

  public UIDefaults getPaintUIDefaults()
  {
    return getPaintContext().getPaintUIDefaults();
  }

  public Color getPaintBackground()
  {
    return getPaintContext().getPaintBackground();
  }

  public Color getPaintForeground()
  {
    return getPaintContext().getPaintForeground();
  }

  public Font getPaintFont()
  {
    return getPaintContext().getPaintFont();
  }

  public Locale getPaintLocale()
  {
    return getPaintContext().getPaintLocale();
  }

  public FontMetrics getFontMetrics(Font font)
  {
    // The font passes through unchanged, so the metrics come from the proxied context's own
    // measuring.
    return getPaintContext().getFontMetrics(font);
  }

  public int getReadingDirection()
  {
    return getPaintContext().getReadingDirection();
  }

  public JComponent getComponent()
  {
    return getPaintContext().getComponent();
  }

  public ImageObserver getImageObserver()
  {
    return getPaintContext().getImageObserver();
  }

  public float getInteriorAlignmentX()
  {
    return getPaintContext().getInteriorAlignmentX();
  }

  public float getInteriorAlignmentY()
  {
    return getPaintContext().getInteriorAlignmentY();
  }

  public Color getSurroundingColor()
  {
    // An override of one answer here leaves the others, such as this one, still taken from the
    // proxied context.
    return getPaintContext().getSurroundingColor();
  }
}
