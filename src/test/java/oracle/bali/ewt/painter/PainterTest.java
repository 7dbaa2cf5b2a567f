package oracle.bali.ewt.painter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.plaf.BorderAdapter;
import oracle.bali.ewt.plaf.GridFocusPainter;
import oracle.bali.ewt.util.ImmInsets;

import org.junit.Test;

public class PainterTest
{
  private static final Font _FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 12);

  // A component whose paint data is a label, an icon and a margin.
  private static class Labelled extends PainterComponent
  {
    Labelled(Painter painter, String label, Object icon)
    {
      super(painter);
      _label = label;
      _icon = icon;
      setFont(_FONT);
      setForeground(Color.BLACK);
      setBackground(Color.WHITE);
    }

    protected Object getPaintData(Object key)
    {
      if (PaintContext.LABEL_KEY.equals(key))
        return _label;
      if (PaintContext.ICON_KEY.equals(key))
        return _icon;
      if ("Margin".equals(key))
        return new Insets(1, 2, 3, 4);
      return null;
    }

    private final String _label;
    private final Object _icon;
  }

  private static BufferedImage _paint(PainterComponent c, Dimension size)
  {
    c.setSize(size);
    BufferedImage image = new BufferedImage(size.width, size.height,
                                            BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    c.paint(g);
    g.dispose();
    return image;
  }

  private static ImageIcon _redIcon()
  {
    BufferedImage icon = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = icon.createGraphics();
    g.setColor(Color.RED);
    g.fillRect(0, 0, 10, 10);
    g.dispose();
    return new ImageIcon(icon);
  }

  /**
   * Job: a painter component with a fill, a border, an icon and a text
   * paints them where its painters say, at its preferred size.
   */
  @Test
  public void testPainterComponentPaintsItsStack()
  {
    Painter content = new FixedBorderPainter(
      new PainterJoiner(new IconPainter(), new TextPainter(),
                        PainterJoiner.ALIGN_CENTER_RIGHT), 4, 4, 4, 4);
    Painter painter = new PainterStacker(
      new FGBGColorChange(FilledRectPainter.getPainter(), false),
      new PainterStacker(content,
        new FixedColorPainter(GridFocusPainter.getBorderPainter(),
                              Color.BLUE)));
    Labelled c = new Labelled(painter, "Hello", _redIcon());
    c.setBorder(new BorderAdapter(new FixedBorderPainter(2, 2, 2, 2)));

    FontMetrics fm = c.getFontMetrics(_FONT);
    int textWidth = fm.stringWidth("Hello");
    int lineHeight = Math.max(10, fm.getHeight());
    Dimension size = c.getPreferredSize();
    assertEquals(new Dimension(2 + 4 + 10 + textWidth + 4 + 2,
                               2 + 4 + lineHeight + 4 + 2), size);

    BufferedImage image = _paint(c, size);

    // the swing border is not painted, the dotted focus line runs inside it
    assertEquals(0, image.getRGB(0, 0) >>> 24);
    assertEquals(Color.BLUE.getRGB(), image.getRGB(2, 2));
    assertEquals(Color.BLUE.getRGB(), image.getRGB(size.width - 3, 2));
    // the fill covers the margin
    assertEquals(Color.WHITE.getRGB(), image.getRGB(4, size.height / 2));
    // the icon sits at the margin, centered vertically
    int iconY = 6 + (lineHeight - 10 + 1) / 2;
    assertEquals(Color.RED.getRGB(), image.getRGB(6, iconY));
    assertEquals(Color.RED.getRGB(), image.getRGB(15, iconY + 9));
    assertEquals(Color.WHITE.getRGB(), image.getRGB(6, iconY - 1));
    // the text follows the icon, in the foreground color
    boolean text = false;
    for (int x = 16; x < 16 + textWidth; x++)
      for (int y = 6; y < 6 + lineHeight; y++)
        text |= (image.getRGB(x, y) >>> 24 == 0xff) &&
                ((image.getRGB(x, y) & 0xff) < 0x80);
    assertTrue(text);
    for (int y = 6; y < 6 + lineHeight; y++)
      assertEquals(Color.WHITE.getRGB(), image.getRGB(17 + textWidth, y));
  }

  /**
   * Border insets add up through wrapped borders; directional insets follow
   * the reading direction; a margin border takes the margin of the data.
   */
  /**
   * Job: a shown painter component given a new painter of the same size
   * asks to be painted again, so the new painter's drawing shows.
   */
  @Test
  public void testNewPainterRepaints() throws Exception
  {
    JFrame frame = new JFrame();
    PainterComponent c = new PainterComponent(
      new FixedColorPainter(FilledRectPainter.getPainter(), Color.RED));
    SwingUtilities.invokeAndWait(() -> {
      frame.add(c);
      frame.setSize(100, 100);
      frame.setVisible(true);
    });
    SwingUtilities.invokeAndWait(() -> {
      RepaintManager manager = RepaintManager.currentManager(c);
      manager.markCompletelyClean(c);
      c.setPainter(new FixedColorPainter(FilledRectPainter.getPainter(), Color.BLUE));
      assertEquals(new Rectangle(c.getSize()), manager.getDirtyRegion(c));
      frame.dispose();
    });
  }

  @Test
  public void testBorderInsets()
  {
    PaintContext context = new Labelled(null, "x", null).getPaintContext();
    FixedBorderPainter inner = new FixedBorderPainter(
      FilledRectPainter.getPainter(), 1, 2, 3, 4);
    BorderPainter outer = new FixedBorderPainter(inner, 10, 20, 30, 40);
    assertEquals(new ImmInsets(11, 22, 33, 44), outer.getInsets(context));
    assertEquals(new Dimension(66, 44), outer.getPreferredSize(context));

    BorderPainter margin = new MarginBorderPainter(null);
    assertEquals(new ImmInsets(1, 2, 3, 4), margin.getInsets(context));

    Labelled rtl = new Labelled(null, "x", null);
    rtl.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
    BorderPainter directional = new DirectionalBorderPainter(null, 0, 5, 0, 1,
                                                            true);
    assertEquals(new ImmInsets(0, 5, 0, 1), directional.getInsets(context));
    assertEquals(new ImmInsets(0, 1, 0, 5),
                 directional.getInsets(rtl.getPaintContext()));

    // the interior is painted and hit inside the insets only
    assertTrue(outer.contains(context, 22, 11, 100, 100));
    assertFalse(outer.contains(context, 21, 11, 100, 100));
  }

  /**
   * A painter is placed at its fixed alignment, or at the context's
   * interior alignment, which follows the reading direction.
   */
  @Test
  public void testAlignment()
  {
    BufferedImage small = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
    small.setRGB(0, 0, Color.RED.getRGB());
    Painter icon = new FixedIconPainter(new ImageIcon(small));

    BufferedImage image = _paint(new Labelled(
      new FixedAlignmentPainter(icon, 1.0f, 1.0f), null, null),
      new Dimension(10, 6));
    assertEquals(Color.RED.getRGB(), image.getRGB(6, 4));
    assertEquals(0, image.getRGB(5, 4) >>> 24);

    Labelled rtl = new Labelled(icon, null, null);
    rtl.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
    image = _paint(rtl, new Dimension(10, 6));
    assertEquals(Color.RED.getRGB(), image.getRGB(6, 2));
    assertEquals(0, image.getRGB(6, 1) >>> 24);
  }

  /**
   * Truncated text ends with the ellipsis and fits its width; text that fits
   * stays whole.
   */
  @Test
  public void testTruncation()
  {
    Labelled c = new Labelled(null, "A rather long label", null);
    PaintContext context = c.getPaintContext();
    FontMetrics fm = c.getFontMetrics(_FONT);
    TruncatingTextPainter painter = new TruncatingTextPainter();
    int full = fm.stringWidth("A rather long label");

    assertEquals("A rather long label",
                 painter.getTruncatedString(context, "A rather long label",
                                            full));
    String cut = painter.getTruncatedString(context, "A rather long label",
                                            full / 2);
    assertTrue(cut, cut.endsWith("...") && cut.length() > 3);
    assertTrue(fm.stringWidth(cut) <= full / 2);
    String kept = cut.substring(0, cut.length() - 3);
    assertTrue("A rather long label".startsWith(kept));
    assertTrue(fm.stringWidth("A rather long label".substring(
                 0, kept.length() + 1) + "...") > full / 2);

    assertEquals(new Dimension(full, fm.getHeight()),
                 painter.getMinimumSize(context));
    assertEquals(new Dimension(fm.stringWidth("..."), fm.getHeight()),
                 new TruncatingTextPainter(PaintContext.LABEL_KEY, false)
                   .getMinimumSize(context));
  }

  /**
   * A state switcher paints its true painter only when the state bits of
   * its masks match.
   */
  @Test
  public void testStateSwitcher()
  {
    final int[] state = { 0 };
    PaintContextComponent c = new PaintContextComponent()
    {
      protected int getPaintState()
      {
        return state[0];
      }
    };
    Painter wide = new FixedBorderPainter(0, 5, 0, 0);
    Painter switcher = new AndOrStatePainterSwitcher(wide, null, 2, 2, 0, 0);
    Painter either = new AndOrStatePainterSwitcher(wide, null, 0, 0, 0x41, 0x41);

    assertEquals(0, switcher.getPreferredSize(c.getPaintContext()).width);
    assertEquals(0, either.getPreferredSize(c.getPaintContext()).width);
    state[0] = PaintContext.STATE_ARMED | PaintContext.STATE_DISABLED;
    assertEquals(5, switcher.getPreferredSize(c.getPaintContext()).width);
    assertEquals(5, either.getPreferredSize(c.getPaintContext()).width);
  }
}
