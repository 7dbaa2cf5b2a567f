/*
 * Gives JTree the Oracle renderer, row height and expand and collapse icons.
 * createDefaultCellRenderer supplies OracleTreeCellRenderer, and installDefaults sets the row
 * height from the tree font. instantiate builds the two handle icons by wrapping images taken from
 * UIDefaults in EraseBG. EraseBG fills part of the icon area with the component background before
 * drawing the image.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.TreeCellRenderer;

/**
 * OracleTreeUI paints a tree with the Oracle look-and-feel icons
 * and renderers.
 */
public class OracleTreeUI extends BasicTreeUI
{

  @Override
  public TreeCellRenderer createDefaultCellRenderer() {
      return new OracleTreeCellRenderer();
  }
  
  public static ComponentUI createUI(JComponent c)
  {
    return new OracleTreeUI();
  }

  @Override
  protected void installDefaults() {
      super.installDefaults();
      Font f = tree.getFont();
      if (f != null) {
          FontMetrics metrics = tree.getFontMetrics(f);
          if (metrics != null) {
              // The row height is the font height plus 6 pixels, so a font 15 pixels high gives
              // 21-pixel rows; with no font or no metrics the default height stays.
              tree.setRowHeight(metrics.getHeight() + 6);
          }
      }
  }


  public static Object instantiate(UIDefaults uidefaults,
                                   Object           key,
                                   String           s)
  {
    Object value = null;

    // Any key other than the two icon keys yields null.
    if(key.equals("Tree.expandedIcon"))
    {
      value = new EraseBG(uidefaults.getIcon("Tree.expandedImage"),
                          new Insets(2, 0, 0, 1));
    }
    else if(key.equals("Tree.collapsedIcon"))
    {
      value = new EraseBG(uidefaults.getIcon("Tree.collapsedImage"),
                          new Insets(1, 0, 1, 0));
    }

    return value;
  }

  /**
   * Erases the background to the component's background color before
   * painting the icon.
   */
  private static class EraseBG
    implements Icon
  {
    private Icon _icon;
    private Insets _insets;

    public EraseBG(Icon icon, Insets insets)
    {
      _icon= icon;
      // right and bottom become the total horizontal and
      // vertical reduction of the erased area
      insets.right += insets.left;
      // For Insets(2, 0, 0, 1) this stores top 2, left 0, bottom 2 and right 1. The erased
      // rectangle then starts 2 pixels down and is 1 pixel narrower and 2 pixels shorter than the
      // icon. The passed Insets object is changed in place.
      insets.bottom += insets.top;
      _insets = insets;
    }

    public int getIconHeight()
    {
      return _icon.getIconHeight();
    }

    public int getIconWidth()
    {
      return _icon.getIconWidth();
    }

    public void paintIcon(Component component,
                          Graphics graphics,
                          int x, int y)
    {
      // The caller's colour is restored after the fill, and the wrapped icon is drawn at the
      // unshifted origin over the erased area.
      Color oldColor = graphics.getColor();
      graphics.setColor(component.getBackground());
      Insets i = _insets;
      graphics.fillRect(x + i.left, y + i.top, 
                        getIconWidth() - i.right,
                        getIconHeight() - i.bottom);
      graphics.setColor(oldColor);
      _icon.paintIcon(component, graphics, x, y);
    }
  }
}
