/*
 * Drives a Header with synthetic mouse presses and checks how its selection reacts to the
 * selection manager and to model changes. With MULTIPLE, presses build the selection; the model
 * then inserts and removes items, and the selection must shift with them. A SINGLE manager then
 * trims a selection down to one item.
 */
package oracle.bali.ewt.header;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.selection.OneDSelection;

import org.junit.Test;

public class HeaderTest
{
  private static void _press(Header header, int item, int modifiers)
  {
    // Five pixels past the start of the item's canvas position, converted to outer coordinates, so
    // the press lands inside that item.
    Point p = header.convertCanvasToOuter(header.getItemPosition(item) + 5, 5);
    header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0,
                                        modifiers | InputEvent.BUTTON1_DOWN_MASK,
                                        p.x, p.y, 1, false, MouseEvent.BUTTON1));
  }

  /**
   * Clicks select items as the selection manager allows: shift makes a
   * range and control toggles an item with MULTIPLE, SINGLE keeps one
   * item; inserted and removed items move the selection with its items.
   */
  @Test
  public void selectionFollowsConstraintAndModel() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      ArrayOneDModel model = new ArrayOneDModel(5);
      Header header = new Header(model, Header.HORIZONTAL);
      header.setHeaderSelectionManager(new GeneralHeaderSelectionManager(
        GeneralHeaderSelectionManager.MULTIPLE));

      _press(header, 1, 0);
      // Shift extends from the anchor at 1 to item 3, which selects 1, 2 and 3.
      _press(header, 3, InputEvent.SHIFT_DOWN_MASK);
      assertEquals(3, header.getSelection().getSelectedItemCount());
      // Control toggles item 2 off, which leaves 1 and 3.
      _press(header, 2, InputEvent.CTRL_DOWN_MASK);
      assertFalse(header.getSelection().contains(2));

      // Two items inserted at 0 move 1 and 3 to 3 and 5.
      model.addItems(0, 2);
      assertTrue(header.getSelection().contains(3));
      assertTrue(header.getSelection().contains(5));
      // Removing items 0 to 3 drops 3 and moves 5 to 1.
      model.removeItems(0, 4);
      assertEquals(new OneDSelection(1), header.getSelection());

      header.setHeaderSelectionManager(new GeneralHeaderSelectionManager(
        GeneralHeaderSelectionManager.SINGLE));
      try
      {
        header.setSelection(new OneDSelection(0, 2));
      }
      catch (java.beans.PropertyVetoException e)
      {
        // setSelection declares a checked veto exception, which the lambda cannot throw, so it is
        // rethrown unchecked.
        throw new AssertionError(e);
      }
      // SINGLE keeps only the first item of the range 0 to 2.
      assertEquals(new OneDSelection(0), header.getSelection());
    });
  }
}
