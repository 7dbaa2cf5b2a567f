/*
 * Checks DTree's display, mouse selection, editing and the ways listeners can veto, on a tree of
 * Fruit (Apple, Pear) and Vegetables (Leek) under a root. _show builds the tree and shows it in a
 * frame; _click sends a full press, release and click to an item's row, so selection follows the
 * tree's own mouse handling. The shared fields let tests reach the parents and the tree after
 * _show; every step runs on the event thread.
 */
package oracle.bali.ewt.dTree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DTreeTest
{
  private DTreeRootItem _root;
  private DTreeDeferringParent _fruit;
  private DTreeDeferringParent _veg;
  private DTree _tree;
  private JFrame _frame;

  private void _show()
  {
    _root = new DTreeRootItem();
    _fruit = new DTreeDeferringParent("Fruit");
    _fruit.addItem(new DTreeDeferringParent("Apple"));
    _fruit.addItem(new DTreeDeferringParent("Pear"));
    _veg = new DTreeDeferringParent("Vegetables");
    _veg.addItem(new DTreeDeferringParent("Leek"));
    _root.addItem(_fruit);
    _root.addItem(_veg);
    _tree = new DTree(_root);
    // Expanding before the tree is shown must still show Fruit's children.
    _fruit.setExpanded(true);
    _frame = new JFrame();
    _frame.add(_tree);
    _frame.setSize(300, 300);
    _frame.setVisible(true);
    // Validates the frame so items have positions before any click or hit test.
    _frame.validate();
  }

  /** Presses and clicks the middle of an item's row, with modifiers. */
  private void _click(DTreeItem item, int modifiers)
  {
    // Item positions are in canvas coordinates; events need the tree's outer coordinates.
    Point p = _tree.convertCanvasToOuter(item.getX() + 5,
                                         item.getY() + item.getSize().height / 2);
    for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED,
                              MouseEvent.MOUSE_CLICKED })
      _tree.dispatchEvent(new MouseEvent(_tree, id, 0, modifiers | InputEvent.BUTTON1_DOWN_MASK,
                                         p.x, p.y, 1, false, MouseEvent.BUTTON1));
  }

  /**
   * Job: a DTree shows items expanded before it was shown, collapses them,
   * selects single items and ranges, and edits an item's label.
   */
  @Test
  public void treeExpandsSelectsAndEdits() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      _show();
      DTreeItem apple = _fruit.getItem(0);
      DTreeItem pear = _fruit.getItem(1);
      assertSame(apple, _tree.getNextVisibleItem(_fruit));
      assertSame(pear, _tree.getItemAt(0, pear.getY() + 1));
      // Rows are stacked with no gap: Vegetables starts where Pear ends.
      assertEquals(_veg.getY(), pear.getY() + pear.getSize().height);

      _click(pear, 0);
      assertTrue(_tree.getSelectionManager().isSelected(pear));
      assertSame(pear, _tree.getFocusedItem());
      // With the tree's first selection manager, a shift-click leaves only the clicked item
      // selected.
      _click(_veg, InputEvent.SHIFT_DOWN_MASK);
      assertFalse(_tree.getSelectionManager().isSelected(pear));
      assertTrue(_tree.getSelectionManager().isSelected(_veg));

      // With this manager, Apple to Vegetables crosses parents and becomes two ranges: Apple and
      // Pear under Fruit, then Vegetables under the root.
      _tree.setSelectionManager(new DTreeSelectionManager());
      _click(apple, 0);
      _click(_veg, InputEvent.SHIFT_DOWN_MASK);
      DTreeSelection selection = _tree.getSelection();
      assertEquals(2, selection.getCount());
      assertEquals(2, selection.getRange(0).getCount());
      assertSame(_root, selection.getRange(1).getParent());

      // collapsing hides the children and drops them from the selection
      _fruit.setExpanded(false);
      assertSame(_veg, _tree.getNextVisibleItem(_fruit));
      assertFalse(_tree.getSelectionManager().isSelected(apple));
      assertTrue(_tree.getSelectionManager().isSelected(_veg));

      int[] edited = new int[1];
      _tree.addEditListener(new DTreeEditListener()
      {
        public void dTreeItemEditing(DTreeItemEvent e) {}
        public void dTreeItemEdited(DTreeItemEvent e) { edited[0]++; }
        public void dTreeItemEditCancelled(DTreeItemEvent e) {}
      });
      // Editing is refused until the tree is made editable.
      assertFalse(_tree.startEdit(_veg));
      _tree.setEditable(true);
      assertTrue(_tree.startEdit(_veg));
      // While editing, the text field is the tree's first child component.
      JTextField editor = (JTextField)_tree.getComponent(0);
      assertEquals("Vegetables", editor.getText());
      editor.setText("Greens");
      // Committing writes the text to the label, fires edited once and ends the edit.
      assertTrue(_tree.commitEdit());
      assertEquals("Greens", _veg.getLabel());
      assertEquals(1, edited[0]);
      assertFalse(_tree.isEditing());
      _frame.dispose();
    });
  }

  /**
   * Rules: the selection follows inserted and removed items, toggling
   * splits a range, and listeners can veto a collapse or an edit.
   */
  @Test
  public void selectionFollowsChangesAndListenersVeto() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      _show();
      _tree.setSelectionManager(new DTreeSelectionManager());
      DTreeSelectionManager manager = _tree.getSelectionManager();
      DTreeItem apple = _fruit.getItem(0);
      DTreeItem pear = _fruit.getItem(1);
      _click(apple, 0);
      _click(pear, InputEvent.SHIFT_DOWN_MASK);

      // Fig goes between Apple and Pear; both keep their selection and Fig is not selected, so the
      // range becomes two.
      _fruit.addItem(new DTreeDeferringParent("Fig"), 1);
      assertTrue(manager.isSelected(apple) && manager.isSelected(pear));
      assertFalse(manager.isSelected(_fruit.getItem(1)));
      assertEquals(2, _tree.getSelection().getCount());
      // Removing Apple leaves one range, holding only Pear.
      _fruit.removeItem(0);
      assertEquals(1, _tree.getSelection().getCount());
      assertTrue(manager.isSelected(pear));

      // Fruit is now Fig, Pear, Plum; Fig through Plum is selected, then a ctrl-click toggles Pear
      // off.
      _fruit.addItem(new DTreeDeferringParent("Plum"));
      _click(_fruit.getItem(0), 0);
      _click(_fruit.getItem(2), InputEvent.SHIFT_DOWN_MASK);
      _click(pear, InputEvent.CTRL_DOWN_MASK);
      assertFalse(manager.isSelected(pear));
      assertTrue(manager.isSelected(_fruit.getItem(0)) && manager.isSelected(_fruit.getItem(2)));
      // Removing Fruit drops all of its selected children, leaving no ranges.
      _root.removeItem(0);
      assertEquals(0, _tree.getSelection().getCount());

      _tree.addExpansionListener(new DTreeExpansionListener()
      {
        public void dTreeItemExpanding(DTreeItemEvent e) {}
        public void dTreeItemExpanded(DTreeItemEvent e) {}
        // The collapsing event can be cancelled, so Vegetables stays expanded and Leek stays
        // visible.
        public void dTreeItemCollapsing(DTreeItemEvent e) { ((DTreeItemValidateEvent)e).cancel(); }
        public void dTreeItemCollapsed(DTreeItemEvent e) {}
      });
      _veg.setExpanded(true);
      _veg.setExpanded(false);
      assertTrue(_veg.isExpanded());
      assertSame(_veg.getItem(0), _tree.getNextVisibleItem(_veg));

      _tree.setEditable(true);
      _tree.addEditListener(new DTreeEditListener()
      {
        // Cancelling the editing event stops startEdit, even on an editable tree.
        public void dTreeItemEditing(DTreeItemEvent e) { ((DTreeItemValidateEvent)e).cancel(); }
        public void dTreeItemEdited(DTreeItemEvent e) {}
        public void dTreeItemEditCancelled(DTreeItemEvent e) {}
      });
      assertFalse(_tree.startEdit(_veg));
      assertFalse(_tree.isEditing());
      // A point above every row hits no item.
      assertNull(_tree.getItemAt(0, -1));
      _frame.dispose();
    });
  }
}
