package oracle.bali.ewt.graphics;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.ImageObserver;
import java.text.AttributedCharacterIterator;
import java.util.Hashtable;

/**
 * This Graphics implementation provides a simple proxy to 
 * another graphics context, allowing for objects to be 
 * installed into a Graphics context without changing the 
 * behavior of the original graphics context.
 */
public class GraphicsProxy extends Graphics
{  
  /**
   * The wrapped context is not copied; every call forwards to g, so state changes such as color
   * and clip affect g directly.
   */
  public GraphicsProxy(Graphics g)
  {
    _graphics = g;
  }
  
  /**
   * @see Graphics#clearRect()
   */
  public void clearRect(int x, int y, int width, int height)
  {
    getGraphics().clearRect(x, y, width, height);
  }
  
  /**
   * @see Graphics#clipRect()
   */
  public void clipRect(int x, int y, int width, int height)
  {
    getGraphics().clipRect(x, y, width, height);
  }
  
  /**
   * @see Graphics#copyArea()
   */
  public void copyArea(
    int x, 
    int y, 
    int width, 
    int height, 
    int dx, 
    int dy)
  {
    getGraphics().copyArea(x,y,width,height,dx,dy);
  }
  
  /**
   * @see Graphics#create()
   */
  public Graphics create()
  {
    // The child proxy wraps a new context but starts with an empty property table; values set with
    // put are not inherited.
    return new GraphicsProxy(getGraphics().create());
  }
  
  /**
   * @see Graphics#dispose()
   */
  public void dispose()
  {
    // Disposing the proxy disposes the wrapped context as well.
    getGraphics().dispose();
  }
  
  /**
   * @see Graphics#drawArc()
   */
  public void drawArc(
    int x, 
    int y, 
    int width, 
    int height, 
    int startAngle, 
    int arcAngle)
  {
    getGraphics().drawArc(x, y, width, height, startAngle, arcAngle);
  }
  
  /**
   * @see Graphics#drawImage()
   */  
  public boolean drawImage(
    Image img, 
    int dx1, 
    int dy1, 
    int dx2, 
    int dy2, 
    int sx1, 
    int sy1, 
    int sx2, 
    int sy2, 
    Color bgColor, 
    ImageObserver observer)
  {
    return getGraphics().drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, 
      sy2, bgColor, observer);
  }
  
  /**
   * @see Graphics#drawImage()
   */
  public boolean drawImage(
    Image img, 
    int dx1, 
    int dy1, 
    int dx2, 
    int dy2, 
    int sx1, 
    int sy1, 
    int sx2, 
    int sy2, 
    ImageObserver observer)
  {
    return getGraphics().drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, 
      sy2, observer);
  }
  
  /**
   * @see Graphics#drawImage()
   */
  public boolean drawImage(
    Image img, 
    int x, 
    int y, 
    int width, 
    int height, 
    Color bgColor, 
    ImageObserver observer)
  {
    return getGraphics().drawImage(img, x, y, width, height, bgColor, 
                                   observer);
  }
  
  /**
   * @see Graphics#drawImage()
   */
  public boolean drawImage(
    Image img, 
    int x, 
    int y, 
    int width, 
    int height, 
    ImageObserver observer)
  {
    return getGraphics().drawImage(img, x, y, width, height, observer);
  }
  
  /**
   * @see Graphics#drawImage()
   */
  public boolean drawImage(
    Image img, 
    int x, 
    int y, 
    Color bgColor, 
    ImageObserver observer)
  {
    return getGraphics().drawImage(img, x, y, bgColor, observer);
  }
  
  /**
   * @see Graphics#drawImage()
   */
  public boolean drawImage(
    Image img, 
    int x, 
    int y, 
    ImageObserver observer)
  {
    return getGraphics().drawImage(img, x, y, observer);
  }
  
  /**
   * @see Graphics#drawLine()
   */
  public void drawLine(
    int x1, 
    int y1, 
    int x2, 
    int y2)
  {
    getGraphics().drawLine(x1, y1, x2, y2);
  }
  
  /**
   * @see Graphics#drawOval()
   */
  public void drawOval(
    int x, 
    int y, 
    int width, 
    int height)
  {
    getGraphics().drawOval(x, y, width, height);    
  }
  
  /**
   * @see Graphics#drawPolygon()
   */
  public void drawPolygon(
    int[] xPoints, 
    int[] yPoints, 
    int nPoints)
  {
    getGraphics().drawPolygon(xPoints, yPoints, nPoints);
  }
  
  /**
   * @see Graphics#drawPolyline()
   */
  public void drawPolyline(
    int[] xPoints, 
    int[] yPoints, 
    int nPoints)
  {
    getGraphics().drawPolyline(xPoints, yPoints, nPoints);
  }
  
  /**
   * @see Graphics#drawRoundRect()
   */
  public void drawRoundRect(
    int x, 
    int y, 
    int width, 
    int height, 
    int arcWidth, 
    int arcHeight)
  {
    getGraphics().drawRoundRect(x, y, width, height, arcWidth, arcHeight);    
  }
  
  /**
   * @see Graphics#drawString()
   */
  public void drawString(
    String str, 
    int x, 
    int y)
  {
    getGraphics().drawString(str,x,y);
  }
  
  /**
   * @see Graphics#drawString()
   */
  public void drawString(
    AttributedCharacterIterator iterator, 
    int x, 
    int y)
  {
    getGraphics().drawString(iterator,x,y);
  }

  /**
   * @see Graphics#fillArc()
   */
  public void fillArc(
    int x, 
    int y, 
    int width, 
    int height, 
    int startAngle, 
    int arcAngle)
  {
    getGraphics().fillArc(x, y, width, height, startAngle, arcAngle);
  }
  
  /**
   * @see Graphics#fillOval()
   */
  public void fillOval(
    int x, 
    int y, 
    int width, 
    int height)
  {
    getGraphics().fillOval(x, y, width, height);
  }
  
  /**
   * @see Graphics#fillPolygon()
   */
  public void fillPolygon(
    int[] xPoints, 
    int[] yPoints, 
    int nPoints)
  {
    getGraphics().fillPolygon(xPoints,yPoints,nPoints);
  }
  
  /**
   * @see Graphics#fillRect()
   */
  public void fillRect(
    int x, 
    int y, 
    int width, 
    int height)
  {
    getGraphics().fillRect(x, y, width, height);
  }
  
  /**
   * @see Graphics#fillRoundRect()
   */
  public void fillRoundRect(
    int x, 
    int y, 
    int width, 
    int height, 
    int arcWidth, 
    int arcHeight)
  {
    getGraphics().fillRoundRect(x, y, width, height, arcWidth, arcHeight);    
  }
  
  /**
   * Does nothing; the proxied graphics context is not disposed when this
   * proxy is finalized.
   */
  public void finalize()
  {
  }
  
  /**
   * Get a property for the current graphics context
   * @param valueKey The key for this value
   */
  public synchronized Object get(Object valueKey)
  {
    // get and put are synchronized because the table is created lazily on the first put. A missing
    // key and a key never stored both return null.
    Object result = null;
    if (_hash != null)
      result = _hash.get(valueKey);
    return result;
  }
  
  /**
   * @see Graphics#getClip()
   */
  public Shape getClip()
  {
    return getGraphics().getClip();
  }
  
  /**
   * @see Graphics#getClipBounds()
   */
  public Rectangle getClipBounds()
  {
    return getGraphics().getClipBounds();
  }
  
  /**
   * @see Graphics#getColor()
   */
  public Color getColor()
  {
    return getGraphics().getColor();
  }
  
  /**
   * @see Graphics#getFont()
   */
  public Font getFont()
  {
    return getGraphics().getFont();
  }
  
  /**
   * @see Graphics#getFontMetrics()
   */
  public FontMetrics getFontMetrics(Font f)
  {
    return getGraphics().getFontMetrics(f);
  }
  
  /**
   * @return The physical, original, graphics instance
   */
  public Graphics getGraphics()
  {
    return _graphics;
  } 
  
  /**
   * Store a property for the current graphics context
   * @param valueKey The key for this value
   * @param value The value to store
   * @return The previous value stored for the key, or null
   */
  public synchronized Object put(Object valueKey, Object value)
  {
    if (_hash == null)
      _hash = new Hashtable();
    // Hashtable rejects null keys and null values, so put throws NullPointerException for either.
    return _hash.put(valueKey, value);
  }
  
  /**
   * @see Graphics#setClip()
   */
  public void setClip(int x, int y, int width, int height)
  {
    getGraphics().setClip(x, y, width, height);
  }
  
  /**
   * @see Graphics#setClip()
   */
  public void setClip(Shape clip)
  {
    getGraphics().setClip(clip);
  }
  
  /**
   * @see Graphics#setColor()
   */
  public void setColor(Color c)
  {
    getGraphics().setColor(c);
  }
  
  /**
   * @see Graphics#setFont()
   */
  public void setFont(Font font)
  {
    getGraphics().setFont(font);
  }
  
  /**
   * @see Graphics#setPaintMode()
   */
  public void setPaintMode()
  {
    getGraphics().setPaintMode();
  }
  
  /**
   * @see Graphics#setXORMode()
   */
  public void setXORMode(Color c1)
  {
    getGraphics().setXORMode(c1);
  }
  
  /**
   * @see Graphics#translate()
   */
  public void translate(int x, int y)
  {
    getGraphics().translate(x, y);
  }
  
  private Graphics _graphics;
  private Hashtable _hash;
}
