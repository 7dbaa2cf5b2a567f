package oracle.bali.ewt.grid;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Hashtable;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;

import org.junit.Test;

public class GridPrintTest
{
  /** Paints its whole area black and asks for a 1 pixel line. */
  private static class Line extends AbstractPainter
  {
    public Dimension getMinimumSize(PaintContext c)
    {
      // A 1 px minimum makes each separator 1 px wide.
      return new Dimension(1, 1);
    }

    public void paint(PaintContext c, Graphics g, int x, int y, int w, int h)
    {
      g.setColor(Color.black);
      g.fillRect(x, y, w, h);
    }
  }

  /** Prints the grid and tells which separators printed: "V", "H", both or none. */
  private static String _print(Grid grid, Hashtable props)
  {
    // The white background makes any black separator pixel stand out.
    BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 200, 100);
    g.setClip(0, 0, 200, 100);
    grid.printPage(grid.getPrintPaintContext(g), props, g);
    // the vertical separator after column 0, and the horizontal one after row 0
    return ((image.getRGB(40, 5) & 0xffffff) == 0 ? "V" : "") +
           ((image.getRGB(5, 20) & 0xffffff) == 0 ? "H" : "");
  }

  /**
   * Job: a grid prints through the print properties: "grid.dispVSep" and
   * "grid.dispHSep" say whether the separators print, Boolean or String,
   * and by default they print as shown; pages break between whole columns.
   */
  @Test
  public void gridPrintsWithPrintProperties() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      Grid grid = new Grid(new ArrayTwoDModel(3, 3));
      grid.setDefaultColumnWidth(40);
      grid.setDefaultRowHeight(20);
      grid.setVerticalSeparatorPainter(new Line());
      grid.setHorizontalSeparatorPainter(new Line());

      // With no properties, both separators print as shown.
      assertEquals("VH", _print(grid, new Hashtable()));
      Hashtable props = new Hashtable();
      props.put("grid.dispVSep", Boolean.FALSE);
      // The string "false" is accepted as well as Boolean.FALSE.
      props.put("grid.dispHSep", "false");
      assertEquals("", _print(grid, props));
      props.put("grid.dispVSep", Boolean.TRUE);
      // Only the vertical separator turns back on, because "grid.dispHSep" is still "false".
      assertEquals("V", _print(grid, props));

      // Three columns of 40 px, each with a 1 px separator, give 3 × 41 = 123. Three rows give 3 ×
      // 21 = 63.
      assertEquals(new Dimension(123, 63), grid.getDocumentSize(null, props));
      // The page starts at column 1 (x 41) and ends at the document edge, 123 − 41 = 82. A 30 px
      // height fits only one whole 21 px row.
      assertEquals(new Rectangle(41, 0, 82, 21),
                   grid.getPageBounds(null, props, 41, 0, 100, 30));
    });
  }
}
