/*
 * These tests drive the dimension list panel and its parts against Products, an in-memory
 * DataAccess with four members of Product on edge 1 and a single Measure slice on edge 0. They
 * cover the member count label and selection, the find dialog's next-match search, a model given
 * data without its dimension, drill vetoing through a listener, the cell editor's Enter and Escape
 * handling, and mouse motion on a drag list. Tests that show frames run their Swing work on the
 * event thread and poll from the test thread until the UI reaches the state they expect.
 */
package oracle.dss.util.dimensionList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.dss.util.DataAccessAdapter;

import org.junit.Test;

public class DimensionListPanelTest
{
  // A caller's data: the dimension "Product" on the row edge, with its members by short name.
  static class Products extends DataAccessAdapter
  {
    /**
     * Banana and Bandana both contain "an", which the find test relies on.
     */
    String[] m_members = {"Apple", "Banana", "Bandana", "Cherry"};

    public int getEdgeCount() { return 2; }
    /**
     * Edge 1 has one slice per member; edge 0 has a single slice.
     */
    public int getEdgeExtent(int edge) { return edge == 1 ? m_members.length : 1; }
    public int getLayerCount(int edge) { return 1; }
    public Object getLayerMetadata(int edge, int layer, String key) { return edge == 1 ? "Product" : "Measure"; }
    public int getMemberSiblingCount(int edge, int[] hpos, int layer) { return m_members.length; }
    public int getMemberExtent(int edge, int layer, int slice) { return 1; }
    public Object getMemberMetadata(int edge, int layer, int slice, String key)
    {
      return key.equals("value") || key.equals("shortName") ? m_members[slice] : null;
    }

    // Finds a member whose metadata under key contains text, from the start position on.
    public int findMember(int edge, int[] start, int layer, String key, String text, int options)
    {
      // The loop runs only for edge 1, so any other edge gives -1 at once. start[0] is the first
      // slice tried. An exact match always counts, and when bit 0x02 of options is set a substring
      // match counts too.
      for (int i = start[0]; edge == 1 && i < m_members.length; i++)
        if (text.equals(getMemberMetadata(edge, layer, i, key)) ||
            ((options & 0x02) != 0 && ((String)getMemberMetadata(edge, layer, i, key)).contains(text)))
          return i;
      return -1;
    }
  }

  /**
   * Depth-first search that returns the first component of the given type, or null. A match nested
   * inside an earlier child wins over a later direct child.
   */
  static <T> T find(Container c, Class<T> type)
  {
    for (Component child : c.getComponents())
    {
      if (type.isInstance(child))
        return type.cast(child);
      if (child instanceof Container && find((Container)child, type) != null)
        return find((Container)child, type);
    }
    return null;
  }

  /**
   * The panel lists the members of the dimension it is given, counts them and hands back the
   * members the user selects.
   */
  @Test
  public void showsAndSelectsMembers()
  {
    DimensionListPanel panel = new DimensionListPanel(new Products(), null, "Product", "shortName", true);
    // The first JLabel found in the panel is used as the count label.
    JLabel count = find(panel, JLabel.class);

    assertEquals(4, panel.getCount());
    // No member is selected yet. After index 2 is selected, the label reads 3 of 4, one more than
    // the index.
    assertEquals("0 of 4 members", count.getText());
    panel.setSelectedIndex(2);
    assertEquals("Bandana", panel.getSelectedMember());
    assertEquals("3 of 4 members", count.getText());
    panel.getDimensionList().setSelectionMode(2);
    // The members are given out of order; getSelectedMembers returns them in list order, Apple
    // before Cherry.
    panel.setSelectedItems(new Vector(Arrays.asList("Cherry", "Apple")));
    assertEquals(Arrays.asList("Apple", "Cherry"), panel.getSelectedMembers());
  }

  /**
   * The find dialog finds the next member that contains the text, after the one found last.
   */
  @Test
  public void findsMembersThroughTheFindDialog() throws Exception
  {
    DimensionListPanel panel = new DimensionListPanel(new Products(), null, "Product", "shortName", true);
    JFrame frame = new JFrame();
    frame.getContentPane().add(panel);
    frame.setSize(200, 300);
    frame.setVisible(true);
    try
    {
      // The dialog is opened with invokeLater so this thread stays free to poll for it every 20
      // ms. Each scan keeps the last showing JDialog, and the loop ends after the first scan that
      // finds one.
      SwingUtilities.invokeLater(() -> panel.doFindDialog(null));
      JDialog dialog = null;
      while (dialog == null)
      {
        Thread.sleep(20);
        for (Window w : Window.getWindows())
          if (w instanceof JDialog && w.isShowing())
            dialog = (JDialog)w;
      }
      DimFindTool tool = find(dialog, DimFindTool.class);
      find(tool, JTextField.class).setText("an");
      String[] found = new String[3];
      for (int i = 0; i < 3; i++)
      {
        // Each press runs on the event thread. "an" is found first in Banana, then in Bandana; the
        // third press finds nothing after Bandana and leaves the selection there.
        SwingUtilities.invokeAndWait(tool::processFindNextButton);
        found[i] = panel.getSelectedMember() + ":" + tool.getStatusText();
      }
      assertEquals(Arrays.asList("Banana:an Found", "Bandana:an Found", "Bandana:an Not Found"),
                   Arrays.asList(found));
      SwingUtilities.invokeAndWait(tool::processCloseButton);
      assertFalse(dialog.isShowing());
    }
    finally
    {
      frame.dispose();
    }
  }

  /**
   * Given data without its dimension, the model lists nothing rather than another dimension.
   */
  @Test
  public void listsNothingForDataWithoutItsDimension()
  {
    // With Products data the model finds Product on edge 1 and lists its 4 members. After the
    // swap, edge 1's layer is City, so the count must drop to 0.
    DataAccessDimensionModel model = new DataAccessDimensionModel(new Products(), "Product");
    assertEquals(4, model.getSize());
    model.setDataAccess(new Products()
    {
      public Object getLayerMetadata(int edge, int layer, String key) { return edge == 1 ? "City" : "Measure"; }
    });
    assertEquals(0, model.getSize());
  }

  /**
   * A listener vetoes a drill by consuming the drilling event; otherwise the model drills the
   * item down, or up when it is drilled already.
   */
  @Test
  public void drillsUnlessVetoed()
  {
    // drill records "direction@index", so the test sees which drills reached the model and in
    // which direction.
    final Vector drills = new Vector();
    DefaultListDataModel model = new DefaultListDataModel()
    {
      public boolean drill(int direction, int index)
      {
        drills.addElement(direction + "@" + index);
        return true;
      }
    };
    // Year starts collapsed and Q1 expanded. The expected record shows direction 1 for Year and -1
    // for Q1.
    model.addElement(new DefaultListDataItem("Year", 0, DimListDataItem.COLLAPSED, "", "Year", ""));
    model.addElement(new DefaultListDataItem("Q1", 1, DimListDataItem.EXPANDED, "", "Q1", ""));
    DimensionList list = new DimensionList();
    list.setModel(model);

    assertTrue(list.doDrill(0));
    assertTrue(list.doDrill(1));
    // A dynamic proxy implements the listener so that only dimensionDrilling needs handling; every
    // other call gets null.
    list.addDimensionListListener((DimensionListListener)java.lang.reflect.Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class[]{DimensionListListener.class}, (p, m, a) -> {
          if (m.getName().equals("dimensionDrilling"))
            ((DimensionListEvent)a[0]).consume();
          return null;
        }));
    // Once the listener consumes the event, doDrill returns false and the model's drill is not
    // called, so the record keeps its two entries.
    assertFalse(list.doDrill(0));
    assertEquals(Arrays.asList("1@0", "-1@1"), drills);
  }

  /**
   * Enter commits the edit once and Escape cancels it: the field is hidden either way, so the
   * release of the key and the focus loss that follows commit nothing more.
   */
  @Test
  public void editorCommitsOrCancelsOnce() throws Exception
  {
    DefaultListDataModel model = new DefaultListDataModel();
    model.addElement(new DefaultListDataItem("Apple", 0, DimListDataItem.COLLAPSED, "", "Apple", ""));
    model.addElement(new DefaultListDataItem("Banana", 0, DimListDataItem.COLLAPSED, "", "Banana", ""));
    DimensionList list = new DimensionList();
    list.setModel(model);
    list.setEditable(true);
    DefaultListCellEditor editor = new DefaultListCellEditor();
    list.setCellEditor(editor);
    final Vector events = new Vector();
    // Each edit event is recorded as its id and the editor's text at that moment.
    editor.addEditListener(e -> events.addElement(e.getId() + ":" + editor.getText()));
    JFrame frame = new JFrame();
    frame.getContentPane().add(list);
    frame.setSize(200, 300);
    frame.setVisible(true);
    try
    {
      int[] keys = {KeyEvent.VK_ENTER, KeyEvent.VK_ESCAPE};
      for (int i = 0; i < 2; i++)
      {
        final int index = i;
        SwingUtilities.invokeAndWait(() -> list.doEdit(index));
        // Waits up to 250 times 20 ms, five seconds, for the editor to take focus.
        for (int wait = 0; wait < 250 && !editor.isFocusOwner(); wait++)
          Thread.sleep(20);
        assertTrue(editor.isFocusOwner());
        final int key = keys[i];
        SwingUtilities.invokeAndWait(() -> {
          editor.setText("Pear");
          editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
          editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
        });
        // Waits for the editor to lose focus, then 200 ms more. The empty invokeAndWait that
        // follows makes sure any focus-loss handling queued on the event thread has run before the
        // next round.
        for (int wait = 0; wait < 250 && editor.isFocusOwner(); wait++)
          Thread.sleep(20);
        Thread.sleep(200);
        SwingUtilities.invokeAndWait(() -> {});
      }
      // Each round records id 1 with the item's text when editing starts, then 2 with Pear for
      // Enter or 3 with Pear for Escape. Only the Enter round changes its item.
      assertEquals(Arrays.asList("1:Apple", "2:Pear", "1:Banana", "3:Pear"), events);
      assertEquals("Pear", ((DimListDataItem)model.elementAt(0)).getText());
      assertEquals("Banana", ((DimListDataItem)model.elementAt(1)).getText());
    }
    finally
    {
      frame.dispose();
    }
  }

  /**
   * Moving the mouse reaches the list's motion listeners. With dragging off, a drag selects the
   * row under the pointer as in any list.
   */
  @Test
  public void listSeesMouseMotion()
  {
    DragList list = new DragList(new Object[]{"Apple", "Banana", "Cherry"});
    list.setFixedCellHeight(20);
    // Three rows of 20 pixels fill the 60-pixel height, so y 45 lies in row 2.
    list.setSize(100, 60);
    final Vector moves = new Vector();
    list.addMouseMotionListener(new MouseMotionAdapter()
    {
      public void mouseMoved(MouseEvent e) { moves.addElement("moved " + e.getY()); }
      public void mouseDragged(MouseEvent e) { moves.addElement("dragged " + e.getY()); }
    });
    // Events go straight to dispatchEvent, so the list does not have to be shown.
    list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_MOVED, 0, 0, 10, 30, 0, false));
    list.setDragEnabled(false);
    // With dragging off, the press at y 5 selects row 0, and the drag to y 45 moves the selection
    // to row 2.
    list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                                      10, 5, 1, false, MouseEvent.BUTTON1));
    list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK,
                                      10, 45, 1, false, MouseEvent.NOBUTTON));
    // The press is not recorded, because the adapter only hears motion events.
    assertEquals(Arrays.asList("moved 30", "dragged 45"), moves);
    assertEquals(2, list.getSelectedIndex());
  }
}
