/*
 * Checks that a shown FontPane applies family, size and style to its current font and its preview
 * area and fires property events for them, and that a width set before showing survives. The
 * preview area is found by a depth-first search of the pane's components.
 */
package oracle.bali.ewt.chooser.font;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class FontPaneTest
{
  private static FontPreviewArea _preview(Container c)
  {
    // Returns the first FontPreviewArea found, depth first, or null if there is none.
    for (Component k : c.getComponents())
    {
      if (k instanceof FontPreviewArea)
        return (FontPreviewArea)k;
      if (k instanceof Container && _preview((Container)k) != null)
        return _preview((Container)k);
    }
    return null;
  }

  /**
   * Job: a FontPane sets the family, size and style of a font, shows them
   * in its preview area and reports the chosen font.
   */
  @Test
  public void fontPaneSetsAndPreviewsAFont() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      FontPane pane = new FontPane();
      JFrame frame = new JFrame();
      frame.add(pane);
      frame.pack();
      frame.setVisible(true);
      List<String> fired = new ArrayList<String>();
      pane.addPropertyChangeListener(e -> fired.add(e.getPropertyName()));
      // The first listed family is one the pane offers, so setting it must succeed.
      String family = pane.getFontNames()[0];
      pane.setActualFontSizeUsed(true);

      pane.setFontName(family);
      pane.setFontSize(24);
      pane.setFontStyle(FontPane.STYLE_BOLD | FontPane.STYLE_ITALIC);

      Font font = pane.getCurrentFont();
      assertEquals(family, font.getName());
      assertEquals(24, font.getSize());
      // The pane's bold and italic flags map to the Font style bits.
      assertEquals(Font.BOLD | Font.ITALIC, font.getStyle());
      assertEquals(FontPane.STYLE_BOLD | FontPane.STYLE_ITALIC, pane.getFontStyle());
      FontPreviewArea preview = _preview(pane);
      // The preview must show the very font the pane reports.
      assertEquals(font, preview.getCurrentFont());
      assertEquals(pane.getFontStyle(), preview.getFontStyle());
      // Listeners hear about size and style changes by property name.
      assertEquals(true, fired.contains(FontPane.PROPERTY_FONT_SIZE));
      assertEquals(true, fired.contains(FontPane.PROPERTY_FONT_STYLE));
      frame.dispose();
    });
  }

  /**
   * Job: a FontPane takes a font width before it is shown and keeps it,
   * with its preview, once shown.
   */
  @Test
  public void fontWidthSetBeforeShowing() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      FontPane pane = new FontPane();
      // Set before the pane is shown; after showing, both the pane and its preview must still
      // report it.
      pane.setFontWidth(FontPane.WIDTH_CONDENSED);
      JFrame frame = new JFrame();
      frame.add(pane);
      frame.pack();
      frame.setVisible(true);
      assertEquals(FontPane.WIDTH_CONDENSED, pane.getFontWidth());
      assertEquals(FontPane.WIDTH_CONDENSED, _preview(pane).getFontWidth());
      frame.dispose();
    });
  }
}
