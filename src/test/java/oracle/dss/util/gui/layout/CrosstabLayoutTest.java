/*
 * Tests CrosstabLayout against Cube, an in-memory data source that keeps the dimension names of
 * the column, row and page edges (0, 1 and 2) and records each pivot it is asked for. show wires
 * the layout to the cube, sends the first data-available event through the listener the layout
 * registered, adds the Pivots listener and shows the frame; each test calls it first, and dispose
 * closes the frame afterwards. The tests open the pivot menu of the first page item with a
 * right-button press and click an entry. They then compare the listener's events, the cube's
 * recorded pivots and the items the layout displays.
 */
package oracle.dss.util.gui.layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.pivot.PageItem;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataSource;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.RelationalDataDirector;

import org.junit.After;
import org.junit.Test;

public class CrosstabLayoutTest
{
  // A caller's cube: the dimensions of the column, row and page edges and two measures. It
  // pivots a dimension when asked and tells its listener of the new layout.
  static class Cube extends DataAccessAdapter implements DataSource, CubeDataDirector, LayoutAccess
  {
    /**
     * Holds one list of names per edge, indexed by edge and then layer; pivot edits these lists in
     * place.
     */
    List<List<String>> m_dims = new ArrayList<List<String>>();
    String[] m_measures = {"Sales", "Cost"};
    List<String> m_pivots = new ArrayList<String>();
    /**
     * Gives the answer of pivotOK for every pivot; vetoesMeasuresAndDelayedChanges clears it
     * before it fires the measure move.
     */
    boolean m_pivotOK = true;
    /**
     * Keeps only the last listener registered; show and pivot both call it, so setLayoutAccess
     * must have registered one first.
     */
    DataDirectorListener m_listener;

    Cube(String[]... edges)
    {
      for (String[] edge : edges)
        m_dims.add(new ArrayList<String>(Arrays.asList(edge)));
    }

    /**
     * Reports three edges, so the constructor must get at least three arrays, or m_dims.get throws
     * for a missing edge.
     */
    public int getEdgeCount() { return 3; }
    public int getLayerCount(int edge) { return m_dims.get(edge).size(); }
    /**
     * Returns the dimension name for any key, so the subclass in skipsALayerThatMayNotPivot tests
     * its own key before falling back here.
     */
    public Object getLayerMetadata(int edge, int layer, String key) { return m_dims.get(edge).get(layer); }
    public LayerMetadataMap getSupportedLayerMetadataMap() { return new LayerMetadataMap(new String[]{"dimName"}); }
    public void addDataDirectorListener(DataDirectorListener l) { m_listener = l; }
    public boolean pivotOK(int edge, int layer, int type, int toEdge, int toLayer) { return m_pivotOK; }

    // Moves before (2) or after (3) toLayer, or into the empty edge (4)
    public boolean pivot(int edge, int layer, int type, int toEdge, int toLayer)
    {
      m_pivots.add(edge + "," + layer + "," + type + "," + toEdge + "," + toLayer);
      String dim = m_dims.get(edge).remove(layer);
      // Type 3 inserts after toLayer, type 4 inserts at the start of an empty edge, and any other
      // type inserts before toLayer. For example, "2,0,3,1,0" removes Time from the page and
      // inserts it at index 1 of the row, giving Geography, Time.
      m_dims.get(toEdge).add(type == 3 ? toLayer + 1 : type == 4 ? 0 : toLayer, dim);
      // Tells the layout its data changed so that it reads the edges again; the header checks
      // after a pivot depend on this call.
      m_listener.viewDataChanged(new DataChangedEvent(this, this, false, false, false, false));
      return true;
    }

    public CubeDataDirector createCubeDataDirector() { return this; }
    public RelationalDataDirector createRelationalDataDirector() { return null; }
    public DataSource getDataSource() { return this; }
    public void setCursorEvaluation(boolean evaluate) {}
    public void release() {}
    public int getMeasureEdge() { return 0; }
    public int getMeasureLayer() { return 0; }
    public String[] getMeasures(String key) { return m_measures; }
    public void setMeasures(String[] measures) { m_measures = measures; }
    public boolean isSpecialDimension(int edge, int layer, String type) { return false; }
    public void setLayout(String[][] layout) {}
  }

  // Hears the pivots and vetoes them while m_veto is set
  static class Pivots implements LayoutPivotingListener
  {
    List<String> m_heard = new ArrayList<String>();
    boolean m_veto;

    /**
     * Records source>destination edge and source>destination index, marking swaps; consuming the
     * event stops the pivot before the cube is asked.
     */
    public void layoutPivoting(LayoutPivotingEvent e)
    {
      m_heard.add(e.getSourceEdge() + ">" + e.getDestinationEdge() + " " +
                  e.getSourceIndex() + ">" + e.getDestinationIndex() + (e.isSwap() ? " swap" : ""));
      if (m_veto)
        e.consume();
    }

    public void layoutPivoted(LayoutPivotingEvent e)
    {
      m_heard.add("pivoted");
    }
  }

  Cube m_cube = new Cube(new String[]{"Product"}, new String[]{"Geography"},
                         new String[]{"Time", "Channel"});
  Pivots m_pivots = new Pivots();
  CrosstabLayout m_layout = new CrosstabLayout();
  JFrame m_frame = new JFrame();

  void show()
  {
    m_layout.setErrorHandler(new DefaultErrorHandler());
    // setLayoutAccess is what sets m_cube.m_listener, so it must come before the next line, which
    // calls that listener.
    m_layout.setLayoutAccess(m_cube);
    m_cube.m_listener.viewDataAvailable(new DataAvailableEvent(m_cube, m_cube));
    m_layout.addLayoutPivotingListener(m_pivots);
    m_frame.getContentPane().add(m_layout);
    m_frame.setSize(500, 400);
    m_frame.setVisible(true);
  }

  @After
  public void dispose()
  {
    m_frame.dispose();
  }

  static <T> T find(Container c, Class<T> type)
  {
    for (Component child : c.getComponents())
    {
      if (type.isInstance(child))
        return type.cast(child);
      // On a hit below a child it searches that subtree a second time to return the match. The
      // result is the first match in depth-first order, or null.
      if (child instanceof Container && find((Container)child, type) != null)
        return find((Container)child, type);
    }
    return null;
  }

  // Opens the pivot menu of the first page item with the right mouse button, returns its
  // entries and chooses the entry of the given submenu.
  static List<String> choose(Container layout, String menu, String entry) throws Exception
  {
    // The press goes to the first child of the first PageItem found.
    Component label = find(layout, PageItem.class).getComponent(0);
    // Builds a press of button 3 with the popup-trigger flag set and dispatches it on the event
    // thread, waiting, so the menu exists before the search below.
    SwingUtilities.invokeAndWait(() -> label.dispatchEvent(new MouseEvent(
      label, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true,
      MouseEvent.BUTTON3)));
    JPopupMenu popup = null;
    // Searches every showing window, whether the popup sits in the frame or in its own window; the
    // last match wins.
    for (Window w : Window.getWindows())
      if (w.isShowing() && find(w, JPopupMenu.class) != null)
        popup = find(w, JPopupMenu.class);
    List<String> entries = new ArrayList<String>();
    JMenuItem chosen = null;
    // Casts each top-level entry to JMenu and each of its items to JMenuItem.
    for (Component c : popup.getComponents())
      for (Component item : ((JMenu)c).getMenuComponents())
      {
        entries.add(((JMenu)c).getText() + ": " + ((JMenuItem)item).getText());
        if (((JMenu)c).getText().equals(menu) && ((JMenuItem)item).getText().equals(entry))
          chosen = (JMenuItem)item;
      }
    // chosen is null when no entry matches, and this line then throws NullPointerException.
    SwingUtilities.invokeAndWait(chosen::doClick);
    // Hides the popup so that a later choose call does not find this one.
    popup.setVisible(false);
    return entries;
  }

  /**
   * The layout shows the layers of each edge; the user moves the page layer Time after the row
   * layer Geography through the pivot menu; the layout reports the pivot to its listeners and
   * the data director, and shows the layout that comes back.
   */
  @Test
  public void movesALayerToAnotherEdge() throws Exception
  {
    show();
    Crosstab crosstab = m_layout.m_crosstab;
    assertArrayEquals(new String[]{"Product"}, crosstab.getColumnHeader().getItems());
    assertArrayEquals(new String[]{"Geography"}, crosstab.getRowHeader().getItems());
    assertArrayEquals(new String[]{"Sales", "Cost"}, crosstab.getDataPointGrid().getItems());

    // Time is the first page item, so its menu is read; the others of each edge appear as targets
    // and as swap partners.
    List<String> entries = choose(m_layout, "Move to Row", "Last");
    assertEquals(Arrays.asList("Move in Page: Last",
                               "Move to Row: Before Geography", "Move to Row: Last",
                               "Move to Column: Before Product", "Move to Column: Last",
                               "Move to Measures: Before Sales", "Move to Measures: Before Cost",
                               "Move to Measures: Last",
                               "Swap with: Channel", "Swap with: Geography", "Swap with: Product",
                               "Swap with: Sales", "Swap with: Cost"), entries);
    // Time moves from edge 2 index 0 to edge 1 index 1; the listener hears the pivot both before
    // and after it happens.
    assertEquals(Arrays.asList("2>1 0>1", "pivoted"), m_pivots.m_heard);
    // Type 3 after layer 0 of edge 1 is what pivot turns into insertion index 1.
    assertEquals(Arrays.asList("2,0,3,1,0"), m_cube.m_pivots);
    assertArrayEquals(new String[]{"Geography", "Time"}, crosstab.getRowHeader().getItems());
    assertArrayEquals(new String[]{"Channel"}, m_layout.m_pageEdgeLayers.getItems());
  }

  /**
   * A page layer that may not pivot is no target; the pivot menu offers the others.
   */
  @Test
  public void skipsALayerThatMayNotPivot() throws Exception
  {
    // Promotion, page layer 1, reports dimCanPivot 0, and the map lists that key, so the layout
    // asks for it.
    m_cube = new Cube(new String[]{"Product"}, new String[]{"Geography"},
                      new String[]{"Time", "Promotion", "Channel"})
    {
      public Object getLayerMetadata(int edge, int layer, String key)
      {
        if (key.equals("dimCanPivot"))
          return edge == 2 && layer == 1 ? Integer.valueOf(0) : null;
        return super.getLayerMetadata(edge, layer, key);
      }

      public LayerMetadataMap getSupportedLayerMetadataMap()
      {
        return new LayerMetadataMap(new String[]{"dimName", "dimCanPivot"});
      }
    };
    show();
    // The first entry is Before Channel rather than Before Promotion, so Promotion is left out as
    // a target.
    List<String> entries = choose(m_layout, "Move in Page", "Before Channel");
    assertEquals("Move in Page: Before Channel", entries.get(0));
    assertEquals("Move to Row: Before Geography", entries.get(1));
  }

  /**
   * A listener's veto stops a pivot; measures the data director does not pivot are reordered
   * in the layout access; while changes are delayed, page layers move in the layout only.
   */
  @Test
  public void vetoesMeasuresAndDelayedChanges() throws Exception
  {
    show();
    m_pivots.m_veto = true;
    choose(m_layout, "Move to Column", "Before Product");
    // The veto leaves one heard event, with no pivoted event and no pivot on the cube.
    assertEquals(Arrays.asList("2>0 0>0"), m_pivots.m_heard);
    assertEquals(0, m_cube.m_pivots.size());

    m_pivots.m_veto = false;
    m_cube.m_pivotOK = false;
    DataPointGrid grid = m_layout.m_crosstab.getDataPointGrid();
    // Fires a move of measure 0 onto measure 1; because pivotOK now refuses, the cube's measures
    // end up reordered.
    m_layout.m_crosstab.firePivotEvent(grid, 0, grid, 1);
    assertArrayEquals(new String[]{"Cost", "Sales"}, m_cube.m_measures);

    // While changes are delayed, moving Time to the end of the page changes only the layout, and
    // the cube receives no pivot call.
    m_layout.setDelayChangesToLayoutAccess(true);
    choose(m_layout, "Move in Page", "Last");
    assertArrayEquals(new String[]{"Channel", "Time"}, m_layout.m_pageEdgeLayers.getItems());
    assertEquals(0, m_cube.m_pivots.size());
  }
}
