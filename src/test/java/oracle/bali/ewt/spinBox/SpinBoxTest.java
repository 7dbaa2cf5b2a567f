package oracle.bali.ewt.spinBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.elaf.EWTSpinButtonUI;
import oracle.bali.share.collection.Range;

import org.junit.Test;

public class SpinBoxTest
{
  /**
   * Returns the first SpinButton child, or null when the box has none.
   */
  private static SpinButton _spinButton(SpinBox box)
  {
    for (Component c : box.getComponents())
      if (c instanceof SpinButton)
        return (SpinButton) c;
    return null;
  }

  /**
   * Dispatches straight to the component without modifiers, bypassing the focus system.
   */
  private static void _key(Component c, int id, int code, char ch)
  {
    c.dispatchEvent(new KeyEvent(c, id, System.currentTimeMillis(), 0, code, ch));
  }

  /**
   * Job: a NumericSpinBox steps within its range by its spin buttons and
   * the arrow keys, and refuses typed text that is not a number in range.
   */
  @Test
  public void numericSpinBoxStepsWithinRange() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      NumericSpinBox box = new NumericSpinBox(0, 10);
      // Key events reach only a component that is showing.
      JFrame frame = new JFrame();
      frame.add(box);
      frame.pack();
      frame.setVisible(true);
      SpinButton button = _spinButton(box);
      NumericSpinBuddy buddy = (NumericSpinBuddy) box.getSpinBuddy();
      // A one-element array lets the lambda count changes, since a lambda can capture only
      // effectively final locals.
      int[] changes = new int[1];
      box.addChangeListener(e -> changes[0]++);

      EWTSpinButtonUI ui = (EWTSpinButtonUI) button.getUI();
      AbstractButton up = ui.getIncrementButton(button);
      AbstractButton down = ui.getDecrementButton(button);
      // A user sees the buttons under the default look, not only clicks them.
      assertTrue(up.getWidth() > 0 && up.getHeight() > 0 &&
                 down.getWidth() > 0 && down.getHeight() > 0);

      up.doClick(0);
      up.doClick(0);
      assertEquals(2, box.getIntValue());
      assertEquals("2", buddy.getText());

      for (int i = 0; i < 3; i++)
        down.doClick(0);
      assertEquals(0, box.getIntValue());
      // The third down step at the minimum 0 changes nothing, so four changes, not five.
      assertEquals(4, changes[0]);

      box.setIntValue(10);
      // Without wrapping, an up key at the maximum 10 leaves the value there.
      _key(buddy, KeyEvent.KEY_PRESSED, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
      assertEquals(10, box.getIntValue());
      _key(buddy, KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
      assertEquals(9, box.getIntValue());
      assertEquals("9", buddy.getText());

      // Typing: a letter and a number above the maximum are refused.
      buddy.setCaretPosition(1);
      _key(buddy, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, 'x');
      _key(buddy, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, '5');
      assertEquals("9", buddy.getText());
      // Replacing the whole text with an in-range number updates both text and value.
      buddy.selectAll();
      _key(buddy, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, '7');
      assertEquals("7", buddy.getText());
      assertEquals(7, box.getIntValue());
      frame.dispose();
    });
  }

  /**
   * Wrapping: single steps and accelerated steps continue at the other
   * end of the range; without wrapping an accelerated step stops at it.
   */
  @Test
  public void stepsWrapOrStopAtTheEnds() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      NumericSpinBox box = new NumericSpinBox(0, 3);
      SpinButton button = _spinButton(box);
      box.setWrapping(true);
      box.setIntValue(3);
      // With wrapping, one step past 3 gives 0, and one step below 0 gives 3.
      button.fireSpinButtonEvent(SpinButtonEvent.INCREMENT);
      assertEquals(0, box.getIntValue());
      button.fireSpinButtonEvent(SpinButtonEvent.DECREMENT);
      assertEquals(3, box.getIntValue());

      WrappingNumericSpinBoxModel model =
        new WrappingNumericSpinBoxModel(new Range(0, 3));
      model.setValue(2);
      model.nextElement();
      // Skipping several steps wraps past the maximum instead of stopping at it.
      assertEquals(Integer.valueOf(1), model.skip(3));

      // The default accelerator of 0..100 steps by 3 after 20 repeats.
      NumericSpinBox big = new NumericSpinBox(0, 100);
      SpinAccelerator accelerator = _spinButton(big).getAccelerator();
      for (int i = 0; i < 20; i++)
        accelerator.advance();
      big.setIntValue(90);
      _spinButton(big).fireSpinButtonEvent(SpinButtonEvent.INCREMENT);
      // The accelerated step adds 3: 90 + 3 = 93.
      assertEquals(93, big.getIntValue());
      big.setIntValue(99);
      _spinButton(big).fireSpinButtonEvent(SpinButtonEvent.INCREMENT);
      // Without wrapping, 99 + 3 stops at the maximum 100.
      assertEquals(100, big.getIntValue());
    });
  }

  /** A number typed below the minimum is raised to it when focus leaves. */
  @Test
  public void typedNumberBelowMinimumIsRaisedOnFocusLoss() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      NumericSpinBox box = new NumericSpinBox(5, 20);
      NumericSpinBuddy buddy = (NumericSpinBuddy) box.getSpinBuddy();
      buddy.setText("3");
      // A typed number below the minimum is not taken, and the value keeps its minimum 5.
      assertEquals(5, box.getIntValue());
      FocusEvent lost = new FocusEvent(buddy, FocusEvent.FOCUS_LOST);
      // The listeners are called directly because the box is never shown and cannot really take or
      // lose focus.
      for (FocusListener l : buddy.getFocusListeners())
        l.focusLost(lost);
      assertEquals("5", buddy.getText());
      // A number in range takes effect on setText alone, with no focus change.
      buddy.setText("12");
      assertEquals(12, box.getIntValue());
    });
  }
}
