package oracle.bali.ewt.painter;

import javax.swing.Icon;

/**
 * Paints one fixed icon, whatever the context holds.
 */
public class FixedIconPainter extends IconPainter
{
  /**
   * Creates a painter of the icon.
   */
  public FixedIconPainter(Icon icon)
  {
    _icon = icon;
  }

  protected Icon getIconData(PaintContext context)
  {
    return _icon;
  }

  public int getRepaintFlags(PaintContext context)
  {
    // Reports no repaint flags, overriding the enabled and alignment flags of IconPainter.
    return 0;
  }

  private final Icon _icon;
}
