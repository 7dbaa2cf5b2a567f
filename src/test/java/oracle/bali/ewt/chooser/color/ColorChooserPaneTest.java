/*
 * Checks that the color editors of a ColorChooserPane all show one color and that an edit in any
 * of them reaches the pane, the other editors and a color property listener. Values are read from
 * the NumericSpinBoxes found under each editor, in order; the expected numbers follow the standard
 * HSB, HSL and CMY formulas, rounded.
 */
package oracle.bali.ewt.chooser.color;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.spinBox.NumericSpinBox;

import org.junit.Test;

public class ColorChooserPaneTest
{
  /** Returns the components of a type under the container, in order. */
  static <T> List<T> find(Container c, Class<T> type)
  {
    List<T> found = new ArrayList<T>();
    for (Component k : c.getComponents())
    {
      // A match is not searched further; other containers are searched depth first, so boxes come
      // in layout order.
      if (type.isInstance(k))
        found.add(type.cast(k));
      else if (k instanceof Container)
        found.addAll(find((Container)k, type));
    }
    return found;
  }

  private static String _values(Container editor)
  {
    // Joins the spin box values with spaces, as in "51 102 204".
    StringBuilder s = new StringBuilder();
    for (NumericSpinBox box : find(editor, NumericSpinBox.class))
      s.append(box.getIntValue()).append(' ');
    return s.toString().trim();
  }

  /**
   * Job: a ColorChooserPane edits a color through its RGB, HSB, HSL, CMY
   * and hex editors, each showing the same color.
   */
  @Test
  public void editorsShowAndEditTheSameColor() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      ColorChooserPane pane = new ColorChooserPane(new Color(51, 102, 204), 31);
      RGBComponent rgb = find(pane, RGBComponent.class).get(0);
      HSBComponent hsb = find(pane, HSBComponent.class).get(0);
      HSLComponent hsl = find(pane, HSLComponent.class).get(0);
      CMYComponent cmy = find(pane, CMYComponent.class).get(0);
      HexEditor hex = find(pane, HexEditor.class).get(0);
      assertEquals("51 102 204", _values(rgb));
      // For (51,102,204): blue is the max, hue = 240 + 60*(51-102)/153 = 220, S = 153/204 = 75, B
      // = 204/255 = 80; L = 255/2/255 = 50; cyan = 1 - 51/255 = 80.
      assertEquals("220 75 80", _values(hsb));
      assertEquals("220 60 50", _values(hsl));
      assertEquals("80 60 20", _values(cmy));
      assertEquals("#3366cc", hex.getText());

      List<Object> fired = new ArrayList<Object>();
      pane.addPropertyChangeListener(ColorChooserPane.PROPERTY_COLOR,
                                     e -> fired.add(e.getNewValue()));
      // an edit in one editor reaches the pane and every other editor
      find(rgb, NumericSpinBox.class).get(2).setIntValue(255);
      // The third RGB box is blue; for (51,102,255) the hue is 240 + 60*(-51)/204 = 225 and S =
      // 204/255 = 80.
      assertEquals(new Color(51, 102, 255), pane.getColor());
      assertEquals("#3366ff", hex.getText());
      assertEquals("225 80 100", _values(hsb));
      hex.setText("#cc6633");
      assertEquals(new Color(204, 102, 51), pane.getColor());
      assertEquals("204 102 51", _values(rgb));
      assertEquals("20 60 80", _values(cmy));
      find(cmy, NumericSpinBox.class).get(2).setIntValue(40);
      // Yellow 40% gives blue 255*0.6 = 153; HSL then has L = 153/255 = 60, S = 0.4/0.8 = 50, and
      // hue 60*(102-153)/102 = -30, that is 330.
      assertEquals(new Color(204, 102, 153), pane.getColor());
      assertEquals("330 50 60", _values(hsl));
      assertEquals(pane.getColor(), fired.get(fired.size() - 1));
    });
  }

  /**
   * Rules: CMY percentages convert exactly where the color allows it: blue
   * 153 is 60%, and 0% cyan is full red.
   */
  @Test
  public void cmyConvertsExactPercentages() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      ColorChooserPane pane = new ColorChooserPane(new Color(51, 102, 153), 31);
      CMYComponent cmy = find(pane, CMYComponent.class).get(0);
      // Blue 153 is 1 - 153/255 = 40% yellow exactly.
      assertEquals("80 60 40", _values(cmy));
      find(cmy, NumericSpinBox.class).get(0).setIntValue(0);
      assertEquals(new Color(255, 102, 153), pane.getColor());
    });
  }
}
