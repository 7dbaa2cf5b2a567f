/*
 * Tests, on the Swing event thread, that a ColorChoice and a ColorPalettePane pick colors from a
 * palette model and report them through property change events. Each test builds a palette, or
 * uses the default one, and shows the component in a frame. It then drives the component with
 * synthetic left-button mouse events and checks the selected color, the last reported value and
 * which grids show. The palette() and mouse() helpers are shared by all three tests, and grids and
 * buttons are found with ColorChooserPaneTest.find.
 */
package oracle.bali.ewt.chooser.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.model.ArrayTwoDModel;

import org.junit.Test;

public class ColorChoiceTest
{
  /**
   * The first index of setData is the column, as the tests use it, so red, green and blue sit at
   * columns 0, 1 and 2 of row 0; clicking column 2 picks blue.
   */
  static ArrayTwoDModel palette()
  {
    ArrayTwoDModel model = new ArrayTwoDModel(3, 1);
    model.setData(0, 0, Color.red);
    model.setData(1, 0, Color.green);
    model.setData(2, 0, Color.blue);
    return model;
  }

  /**
   * dispatchEvent delivers the event at once rather than queueing it, so the component has reacted
   * before the next assert runs; x and y are relative to c.
   */
  static void mouse(Component c, int id, int x, int y, int clicks)
  {
    c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(),
                                   InputEvent.BUTTON1_DOWN_MASK, x, y, clicks, false,
                                   MouseEvent.BUTTON1));
  }

  /**
   * Job: a ColorChoice opens its palette on a press and reports the color
   * picked in it.
   */
  @Test
  public void colorChoicePicksFromItsPalette() throws Exception
  {
    // Builds and drives the components on the event thread; an assertion failure inside is
    // rethrown by invokeAndWait and fails the test.
    SwingUtilities.invokeAndWait(() -> {
      ColorChoice choice = new ColorChoice("Color", palette(), Color.red);
      JFrame frame = new JFrame();
      frame.add(choice);
      frame.pack();
      frame.setVisible(true);
      List<Object> reported = new ArrayList<Object>();
      // Only the last reported value is checked, because one pick may fire more than one event.
      choice.addPropertyChangeListener(ColorChoice.PROPERTY_SELECTED_COLOR,
                                       e -> reported.add(e.getNewValue()));

      // A press at 5,5 inside the choice opens the palette; the initial red is column 0, so the
      // grid starts with column 0 selected.
      mouse(choice, MouseEvent.MOUSE_PRESSED, 5, 5, 1);
      ColorGrid grid = choice._getGrid();
      assertTrue(grid.isShowing());
      assertEquals(0, grid.getSelectedColumn());

      // a release over the blue cell picks it and closes the palette
      mouse(grid, MouseEvent.MOUSE_RELEASED, grid.getColumnPosition(2) + 5, 5, 1);
      assertEquals(Color.blue, choice.getSelectedColor());
      assertEquals(Color.blue, reported.get(reported.size() - 1));
      assertFalse(grid.isShowing());
      frame.dispose();
    });
  }

  /**
   * Job: a ColorPalettePane selects a color from its palette, and a color
   * picked in the custom palette clears the standard one.
   */
  @Test
  public void palettePaneSelectsFromItsPalette() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      ArrayTwoDModel custom = new ArrayTwoDModel(1, 1);
      custom.setData(0, 0, Color.pink);
      ColorPalettePane pane = new ColorPalettePane(palette(), Color.red, true, custom);
      JFrame frame = new JFrame();
      frame.add(pane);
      frame.pack();
      frame.setVisible(true);
      List<Object> reported = new ArrayList<Object>();
      pane.addPropertyChangeListener(ColorPalettePane.PROPERTY_SELECTED_COLOR,
                                     e -> reported.add(e.getNewValue()));
      // The asserts below take grid 0 as the standard palette and grid 1 as the one-cell custom
      // palette.
      List<ColorGrid> grids = ColorChooserPaneTest.find(pane, ColorGrid.class);

      // In the pane a press alone selects a color, while the popup of a ColorChoice takes the
      // release.
      mouse(grids.get(0), MouseEvent.MOUSE_PRESSED, grids.get(0).getColumnPosition(1) + 5, 5, 1);
      assertEquals(Color.green, pane.getSelectedColor());
      assertEquals(Color.green, reported.get(reported.size() - 1));
      assertFalse(pane.isCustomColorSelected());

      mouse(grids.get(1), MouseEvent.MOUSE_PRESSED, 5, 5, 1);
      assertEquals(Color.pink, pane.getSelectedColor());
      assertTrue(pane.isCustomColorSelected());
      // -1 means no column of the standard grid stays selected once the custom color is chosen.
      assertEquals(-1, grids.get(0).getSelectedColumn());
      JButton edit = ColorChooserPaneTest.find(pane, JButton.class).get(0);
      assertTrue(edit.isEnabled());

      // back to a standard color: Edit turns off and the standard name shows
      ArrayTwoDModel names = new ArrayTwoDModel(3, 1);
      names.setData(0, 0, "Red");
      // Only the red cell gets a name; the names model has the palette's shape.
      pane.setColorNames(names);
      mouse(grids.get(0), MouseEvent.MOUSE_PRESSED, 5, 5, 1);
      assertEquals(Color.red, pane.getSelectedColor());
      assertFalse(edit.isEnabled());
      assertEquals("Red", pane.getColorName());
      frame.dispose();
    });
  }

  /**
   * Job: a plain ColorChoice opens the default palette and offers Automatic,
   * which is on when the null color is reported and off once a color is picked.
   */
  @Test
  public void plainColorChoiceOffersAutomatic() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      ColorChoice choice = new ColorChoice();
      choice.setAutomaticAllowed(true);
      choice.setSelectedColor(Color.red);
      JFrame frame = new JFrame();
      frame.add(choice);
      frame.pack();
      frame.setVisible(true);
      List<Object> automatic = new ArrayList<Object>();
      choice.addPropertyChangeListener(ColorChoice.PROPERTY_SELECTED_COLOR,
                                       e -> automatic.add(choice.isAutomaticSelected()));
      assertTrue(choice.isEnabled());
      assertEquals(8, choice.getColorPalette().getColumnCount());
      assertEquals(5, choice.getColorPalette().getRowCount());
      // The default palette's first cell is black.
      assertEquals(Color.black, new ColorPalettePane().getColorPalette().getData(0, 0));

      mouse(choice, MouseEvent.MOUSE_PRESSED, 5, 5, 1);
      // The first radio button in the popup is taken to be Automatic, and choosing it sets the
      // color to null.
      ColorChooserPaneTest.find(choice._getPopup(), JRadioButton.class).get(0).doClick();
      assertNull(choice.getSelectedColor());
      assertEquals(true, automatic.get(automatic.size() - 1));
      assertFalse(choice._getGrid().isShowing());

      mouse(choice, MouseEvent.MOUSE_PRESSED, 5, 5, 1);
      ColorGrid grid = choice._getGrid();
      mouse(grid, MouseEvent.MOUSE_RELEASED, grid.getColumnPosition(1) + 5, 5, 1);
      // Compares against the palette's own column 1 cell, so the check holds whatever color the
      // default palette puts there.
      assertEquals(choice.getColorPalette().getData(1, 0), choice.getSelectedColor());
      assertFalse(choice.isAutomaticSelected());
      frame.dispose();
    });
  }
}
