/*
 * Checks that every EWT component gets a UI class of the matching EWT look, under three Swing
 * looks in turn, and that it draws something. For each look, _check sets the look and then builds
 * one of each component inside a frame on the event thread. _checkUIs walks the whole component
 * tree, checks each EWT UI class and gathers the IDs it finds. Each top-level component is then
 * painted into an image and must show more than one color. The original look is put back at the
 * end.
 */
package oracle.bali.ewt.elaf.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import com.sun.java.swing.plaf.motif.MotifLookAndFeel;

import oracle.bali.ewt.busyBar.BusyBar;
import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeRootItem;
import oracle.bali.ewt.dateEditor.DateEditor;
import oracle.bali.ewt.drawer.Drawer;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.pivot.PageItem;
import oracle.bali.ewt.pivot.PagingComponent;
import oracle.bali.ewt.pivot.PivotTable;
import oracle.bali.ewt.ruler.Ruler;
import oracle.bali.ewt.scrolling.ArrowBox;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.bali.ewt.statusBar.StatusBar;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardPage;

import org.junit.Test;

public class EWTComponentUITest
{
  /**
   * The expected class name is this prefix, then the look, then the UI class ID; for example,
   * "oracle.Oracle" and "EWTGridUI" give "oracle.bali.ewt.elaf.oracle.OracleEWTGridUI".
   */
  private static final String _PREFIX = "oracle.bali.ewt.elaf.";

  /**
   * Job: under the Metal, Windows and Motif Swing looks, the EWT look that
   * the first EWT component installs gives every EWT component a UI of its
   * own look, and every component paints.
   */
  @Test
  public void componentsFindTheirUIAndPaint() throws Exception
  {
    // Kept so the look can be restored for the tests that run after this one.
    LookAndFeel original = UIManager.getLookAndFeel();
    try
    {
      _check(new MetalLookAndFeel(), "oracle.Oracle", "oracle.Oracle");
      // the Swing look of a Windows machine, known to EWT by its ID
      _check(new MetalLookAndFeel()
             {
               // Only the ID differs from Metal; EWT picks its look from this ID, so this stands
               // in for the Windows look.
               public String getID()
               {
                 return "Windows";
               }
             }, "windows.Windows", "windows.Windows");
      // Under Motif, the components take the Windows EWT look but the status bar takes the Motif
      // one.
      _check(new MotifLookAndFeel(), "windows.Windows", "motif.Motif");
    }
    finally
    {
      // Runs even when an assertion fails, so a failure does not leave Motif or the fake Windows
      // look installed.
      UIManager.setLookAndFeel(original);
    }
  }

  private void _check(LookAndFeel laf, String look, String statusBarLook)
    throws Exception
  {
    // Set before any component is built, so each component made in _components takes its UI from
    // this look.
    UIManager.setLookAndFeel(laf);
    // An assertion that fails in here reaches the caller wrapped in the InvocationTargetException
    // that invokeAndWait throws.
    SwingUtilities.invokeAndWait(() -> {
      JFrame frame = new JFrame();
      // Four columns with as many rows as needed; the 15 components fill four rows.
      JPanel panel = new JPanel(new GridLayout(0, 4, 4, 4));
      for (Component c : _components())
        panel.add(c);
      frame.add(panel);
      frame.setSize(900, 700);
      frame.setVisible(true);
      // Gives every component a real size; _paints cannot build an image for a component whose
      // width or height is zero.
      frame.validate();

      // A sorted set drops the IDs that repeat and orders the rest, so its text can be compared to
      // one fixed list.
      Set<String> ids = new TreeSet<String>();
      _checkUIs(panel, look, statusBarLook, ids);
      // PagingComponent and its PageItems pick their UI too, but are drawn
      // by the page items alone
      assertEquals("[EWTArrowBoxUI, EWTBusyBarUI, EWTDateEditorUI, " +
                   "EWTDrawerUI, EWTGridUI, EWTHeaderUI, EWTPageItemUI, " +
                   "EWTPagingComponentUI, EWTPivotGridUI, EWTPivotHeaderUI, " +
                   "EWTPivotTableUI, EWTRulerUI, EWTShuttleUI, " +
                   "EWTSpinButtonUI, EWTSpinnerUI, EWTStatusBarUI, " +
                   "EWTTableUI, EWTTreeUI, EWTWizardUI]", ids.toString());

      // Only the direct children of the panel are painted; the class name labels the failure.
      for (Component c : panel.getComponents())
        assertTrue(c.getClass().getName(), _paints(c));

      frame.dispose();
    });
  }

  private static Component[] _components()
  {
    DTreeRootItem root = new DTreeRootItem();
    DTreeDeferringParent fruit = new DTreeDeferringParent("Fruit");
    fruit.addItem(new DTreeDeferringParent("Apple"));
    root.addItem(fruit);
    root.addItem(new DTreeDeferringParent("Leek"));
    fruit.setExpanded(true);

    SpreadTable table = new SpreadTable();
    table.setModels(_twoD(3, 4), _oneD(3), _oneD(4));

    Shuttle shuttle = new Shuttle();
    shuttle.setFromPicker(new ListPicker(new JList(new Object[] { "Ash", "Elm" })));
    shuttle.setToPicker(new ReorderableListPicker(new JList(new Object[] { "Oak" })));

    Wizard wizard = new Wizard();
    wizard.addPage(new WizardPage(new JLabel("Step"), "Step"));

    BusyBar busy = new BusyBar();
    busy.setText("Busy");

    StatusBar status = new StatusBar();
    status.add(new JLabel("Ready"));

    // One of each EWT component; nested parts such as the pivot grid and header are reached by the
    // recursive walk.
    return new Component[]
    {
      new Grid(_twoD(3, 4)), new Header(_oneD(4), Header.HORIZONTAL), table,
      new PivotTable(_twoD(3, 2), _twoD(3, 2), _twoD(1, 2)),
      new PagingComponent(new PageItem[] { new PageItem("Year", _oneD(3)) }),
      new DTree(root), new NumericSpinBox(0, 10), status, busy,
      new Drawer(new JLabel("Drawer")), new Ruler(),
      new ArrowBox(new JLabel("An arrow box shows arrows when its view is too wide")),
      new DateEditor(new Date(0)), shuttle, wizard
    };
  }

  private static ArrayTwoDModel _twoD(int columns, int rows)
  {
    // Each cell holds "column,row"; for example, column 1, row 2 holds "1,2".
    ArrayTwoDModel model = new ArrayTwoDModel(columns, rows);
    for (int c = 0; c < columns; c++)
      for (int r = 0; r < rows; r++)
        model.setData(c, r, c + "," + r);
    return model;
  }

  private static ArrayOneDModel _oneD(int count)
  {
    ArrayOneDModel model = new ArrayOneDModel(count);
    for (int i = 0; i < count; i++)
      model.setData(i, "Item " + i);
    return model;
  }

  // every EWT component below the container has the UI of the look
  private static void _checkUIs(Container parent, String look,
                                String statusBarLook, Set<String> ids)
  {
    for (Component c : parent.getComponents())
    {
      // Components that are not JComponents get an empty ID, so they are skipped here but still
      // searched below.
      String id = (c instanceof JComponent)
                    ? ((JComponent)c).getUIClassID() : "";
      if (id.startsWith("EWT"))
      {
        // The ruler always uses the basic UI, whatever the look.
        String expected = "EWTRulerUI".equals(id) ? "basic.Basic"
                        : "EWTStatusBarUI".equals(id) ? statusBarLook : look;
        // UIManager.getUI builds the UI that the current look's defaults map to this component.
        assertEquals(_PREFIX + expected + id,
                     UIManager.getUI((JComponent)c).getClass().getName());
        ids.add(id);
      }
      // Recursion finds EWT parts that are nested inside other components.
      if (c instanceof Container)
        _checkUIs((Container)c, look, statusBarLook, ids);
    }
  }

  // the component paints more than one color
  private static boolean _paints(Component c)
  {
    // TYPE_INT_RGB starts all black, so a component that draws nothing leaves a single color.
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(),
                                            BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    c.paint(g);
    g.dispose();

    Set<Integer> colors = new HashSet<Integer>();
    for (int x = 0; x < image.getWidth(); x++)
      for (int y = 0; y < image.getHeight(); y++)
        colors.add(image.getRGB(x, y));
    return colors.size() > 1;
  }
}
