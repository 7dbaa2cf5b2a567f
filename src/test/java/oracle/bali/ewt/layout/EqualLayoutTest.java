/*
 * Checks the equal-cell layouts and NamelessCardLayout on panels of buttons with fixed preferred
 * sizes. The expected sizes and positions follow from the largest child's size and the gap given
 * to each layout.
 */
package oracle.bali.ewt.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.Test;

public class EqualLayoutTest
{
  private static JPanel _panel(EqualLayout layout, JButton... buttons)
  {
    JPanel panel = new JPanel(layout);
    for (JButton b : buttons)
      panel.add(b);
    return panel;
  }

  private static JButton _button(int w, int h)
  {
    JButton b = new JButton();
    b.setPreferredSize(new Dimension(w, h));
    return b;
  }

  /** Job: a column of buttons gets equal cells, the size of the largest. */
  @Test
  public void columnGivesEqualSizes()
  {
    JButton a = _button(40, 20), b = _button(70, 25);
    JPanel panel = _panel(new EqualColumnLayout(3), a, b);
    // Every cell takes the largest size, 70 by 25; two cells plus one gap of 3 give a height of
    // 53.
    assertEquals(new Dimension(70, 2 * 25 + 3), panel.getPreferredSize());

    panel.setSize(panel.getPreferredSize());
    panel.doLayout();
    assertEquals(new Rectangle(0, 0, 70, 25), a.getBounds());
    // The second cell starts at 25 + 3 = 28.
    assertEquals(new Rectangle(0, 28, 70, 25), b.getBounds());
  }

  /**
   * Hidden children take no cell; spare room goes by the layout alignment;
   * too little room shrinks the cells.
   */
  @Test
  public void hiddenChildrenAlignmentAndShrinking()
  {
    JButton a = _button(40, 20), hidden = _button(200, 90), b = _button(40, 20);
    hidden.setVisible(false);
    EqualRowLayout layout = new EqualRowLayout(10);
    JPanel panel = _panel(layout, a, hidden, b);
    // The 200-wide hidden button is ignored: 40 + 10 + 40 = 90 wide.
    assertEquals(new Dimension(90, 20), panel.getPreferredSize());

    layout.setLayoutAlignment(2);
    panel.setSize(200, 20);
    panel.doLayout();
    // With 200 wide and 90 used, alignment 2 puts the 110 spare pixels before the cells, so a
    // starts at 110 and b at 110 + 40 + 10 = 160.
    assertEquals(110, a.getX());
    assertEquals(160, b.getX());

    panel.setSize(50, 20);
    panel.doLayout();
    // At 50 wide, the 10 gap leaves 40, split into two cells of 20.
    assertEquals(new Rectangle(0, 0, 20, 20), a.getBounds());
    assertEquals(new Rectangle(30, 0, 20, 20), b.getBounds());
  }

  /** A nameless card layout shows only the card flipped to. */
  @Test
  public void namelessCardsShowOneCard()
  {
    JPanel panel = new JPanel(NamelessCardLayout.getLayoutManager());
    JButton first = _button(40, 20), second = _button(60, 10);
    panel.add(first);
    panel.add(second);
    assertTrue(first.isVisible());
    // Only the first card added is visible.
    assertFalse(second.isVisible());
    // The preferred size takes the largest width and height over all cards, hidden ones included.
    assertEquals(new Dimension(60, 20), panel.getPreferredSize());

    NamelessCardLayout.flipToComponent(second);
    assertFalse(first.isVisible());
    assertTrue(second.isVisible());
  }
}
