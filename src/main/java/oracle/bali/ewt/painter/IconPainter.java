package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Paints the <code>Icon</code> the context holds under
 * <code>PaintContext.ICON_KEY</code>, aligned within its area at the
 * context's interior alignment.
 */
public class IconPainter extends AbstractPainter
{
  /**
   * Creates an icon painter.
   */
  public IconPainter()
  {
  }

  /**
   * Returns the icon to paint, or null.
   */
  protected Icon getIconData(PaintContext context)
  {
    Object icon = context.getPaintData(PaintContext.ICON_KEY);
    // Paint data that is not an Icon counts as no icon.
    return (icon instanceof Icon) ? (Icon)icon : null;
  }

  /**
   * Returns the size of the icon; 0 by 0 without one.
   */
  public Dimension getMinimumSize(PaintContext context)
  {
    Icon icon = getIconData(context);

    return (icon == null)
             ? new Dimension(0, 0)
             : new Dimension(icon.getIconWidth(), icon.getIconHeight());
  }

  /**
   * The icon takes its own size, so that alignment can place it.
   */
  public Dimension getSize(PaintContext context, int width, int height)
  {
    // The offered width and height are ignored.
    return getPreferredSize(context);
  }

  public int getRepaintFlags(PaintContext context)
  {
    // Repaints when enabled changes, and when either alignment changes, since both move the icon.
    return STATE_ENABLED_CHANGED | STATE_XALIGNMENT_CHANGED |
           STATE_YALIGNMENT_CHANGED;
  }

  public boolean isTransparent(PaintContext context)
  {
    return true;
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    Icon icon = getIconData(context);

    if (icon == null)
      return;

    // The free space is split by the alignment: an area 30 wide, an icon 16 wide and alignment 0.5
    // give x += 7.  If the area is smaller than the icon, the offset is negative.
    x += (int)((width - icon.getIconWidth()) *
               context.getInteriorAlignmentX());
    y += (int)((height - icon.getIconHeight()) *
               context.getInteriorAlignmentY());

    icon.paintIcon(context.getComponent(), g, x, y);
  }
}
