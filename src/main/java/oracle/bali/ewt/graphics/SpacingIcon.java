package oracle.bali.ewt.graphics;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An icon that paints nothing but takes space: it keeps text aligned with
 * that of items that have an icon.
 */
public class SpacingIcon implements Icon
{
  /**
   * Creates a blank icon of the size of the icon.
   */
  public SpacingIcon(Icon icon)
  {
    // The size is read once; later changes of the icon are not followed.
    this(icon.getIconWidth(), icon.getIconHeight());
  }

  /**
   * Creates a blank icon of the size.
   */
  public SpacingIcon(int width, int height)
  {
    _width = width;
    _height = height;
  }

  public int getIconWidth()
  {
    return _width;
  }

  public int getIconHeight()
  {
    return _height;
  }

  /**
   * Paints nothing; only the size matters.
   */
  public void paintIcon(Component c, Graphics g, int x, int y)
  {
  }

  private final int _width;
  private final int _height;
}
