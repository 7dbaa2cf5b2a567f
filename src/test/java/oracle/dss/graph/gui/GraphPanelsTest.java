/*
 * Drives each graph editing panel against a Graph backed by a two-by-two LocalXMLDataSource. The
 * order of steps is fixed: set up the graph, build the panel with adapter() so the same
 * UIGraphAdapter stays in m_ui, check that the panel shows the graph's values, change a control,
 * then call the panel's apply() and after it m_ui.applyToGraph(). apply() writes the controls into
 * the adapter, and only applyToGraph reaches the graph. The toolbar test is the exception, since
 * its tool changes the graph directly. The layout tests give GraphLayout a small Cube that serves
 * at once as data source, director and layout access.
 */
package oracle.dss.graph.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

import oracle.dss.dataView.ControllerEvent;
import oracle.dss.graph.Graph;
import oracle.dss.graph.LocalXMLDataSource;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataSource;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.RelationalDataDirector;

import org.junit.Test;

/**
 * Each editing panel is built for a real Graph through a UIGraphAdapter, shows the graph's
 * settings, and a user's change reaches the graph through apply() and applyToGraph().
 */
public class GraphPanelsTest
{
  /**
   * JUnit makes a new test instance for each test method, so every test starts from this graph;
   * the second label array, East and West, supplies what the series table lists as series.
   */
  Graph m_graph = new Graph(new LocalXMLDataSource(new String[]{"Q1", "Q2"},
    new String[]{"East", "West"}, new Object[][]{{10.0, 20.0}, {30.0, 40.0}}));
  UIGraphAdapter m_ui;

  /**
   * Keeps the adapter in m_ui as well as returning it, so a test can build a panel inline and
   * still apply that same adapter to the graph.
   */
  UIGraphAdapter adapter()
  {
    return m_ui = new UIGraphAdapter(m_graph);
  }

  /**
   * Depth-first search of the component tree: a component of the wanted type is returned before
   * its children are searched, a non-matching container is searched recursively, and null means
   * nothing matched.
   */
  static <T> T find(Container parent, Class<T> type)
  {
    for (Component c : parent.getComponents())
    {
      T found = type.isInstance(c) ? type.cast(c) : (c instanceof Container) ? find((Container)c, type) : null;
      if (found != null)
        return found;
    }
    return null;
  }

  @Test
  public void titlePanel()
  {
    m_graph.getUITitle().setText("Sales");
    m_graph.getUITitle().setVisible(true);
    m_graph.getUISubtitle().setVisible(false);
    // The panel reads the adapter when it is built, so the graph is set up before this line.
    Title page = new Title(adapter());
    assertEquals("Sales", page.m_TitleTxt.getText());
    assertTrue(page.m_shTitleCBox.isSelected());

    page.m_TitleTxt.setText("Profit");
    page.m_shSubtitleCBox.setSelected(true);
    // apply() copies the controls into the adapter; without the applyToGraph call that follows,
    // the graph would keep its old title.
    page.apply();
    m_ui.applyToGraph(m_graph);
    assertEquals("Profit", m_graph.getUITitle().getText());
    assertTrue(m_graph.getUISubtitle().isVisible());
  }

  @Test
  public void legendPanel()
  {
    m_graph.getUILegendArea().setVisible(true);
    Legend page = new Legend(adapter());
    assertTrue(page.m_shLegendCBox.isSelected());

    page.m_shLegendCBox.setSelected(false);
    page.m_bgcbutton.setSelectedColor(Color.yellow);
    page.apply();
    m_ui.applyToGraph(m_graph);
    assertFalse(m_graph.getUILegendArea().isVisible());
    assertEquals(Color.yellow, m_graph.getUILegendArea().getFillColor());
  }

  @Test
  public void legendFontChangeOfACancelledDialogIsNotApplied()
  {
    Color color = m_graph.getUILegendText().getUIGraphFont().getGraphFontColor();
    Legend page = new Legend(adapter());
    // The user picks red in the font dialog and cancels it, then opens it again and presses OK.
    page.propertyChange(new PropertyChangeEvent(page.m_fontbutton, "fontColor", color, Color.red));
    page.propertyChange(new PropertyChangeEvent(page.m_fontbutton, "fontDialogCancelled", false, true));
    page.propertyChange(new PropertyChangeEvent(page.m_fontbutton, "fontDialogCancelled", true, false));
    page.apply();
    m_ui.applyToGraph(m_graph);
    assertEquals(color, m_graph.getUILegendText().getUIGraphFont().getGraphFontColor());
  }

  @Test
  public void plotAreaPanel()
  {
    m_graph.getUIPlotArea().setFillColor(Color.white);
    m_graph.getUIY1MajorTick().setVisible(true);
    PlotArea page = new PlotArea(adapter());
    assertEquals(Color.white, page.m_backgroundColor.getSelectedColor());
    assertTrue(page.m_horzBox.isSelected());

    page.m_backgroundColor.setSelectedColor(Color.cyan);
    page.m_horzBox.setSelected(false);
    page.apply();
    m_ui.applyToGraph(m_graph);
    assertEquals(Color.cyan, m_graph.getUIPlotArea().getFillColor());
    assertFalse(m_graph.getUIY1MajorTick().isVisible());
  }

  @Test
  public void seriesTable() throws Exception
  {
    Series table = new Series(adapter(), 0);
    // Row 0 is All Series; the series follow.
    assertEquals("West", table.m_table.getValueAt(2, 0).toString());

    // Row 2 is the second series, West, which is series index 1 on the graph: table row = series
    // index + 1, because row 0 holds All Series.
    table.m_table.setValueAt(Color.blue, 2, table.m_colorCol);
    table.apply();
    m_ui.applyToGraph(m_graph);
    assertEquals(Color.blue, m_graph.getUISeries().getColor(1));
  }

  @Test
  public void valueAxisPanel()
  {
    m_graph.getUIY1Axis().setAxisMaxAutoScaled(true);
    ValueAxis page = new ValueAxis(adapter(), 46, BaseAxis.NONE);
    assertTrue(page.m_maximumBox.isSelected());

    page.m_maximumBox.setSelected(false);
    // Clearing the auto box and entering 80 must switch off auto scaling and set the maximum to
    // 80.
    page.m_maximumField.setNumber(Double.valueOf(80));
    page.apply();
    m_ui.applyToGraph(m_graph);
    assertFalse(m_graph.getUIY1Axis().isAxisMaxAutoScaled());
    assertEquals(80, m_graph.getUIY1Axis().getAxisMaxValue(), 0);
  }

  @Test
  public void graphTypePanel()
  {
    m_graph.setGraphType(17);
    GraphType page = new GraphType(adapter());
    // The bar type and its clustered subtype are shown selected.
    assertEquals("Bar", page.m_typeList.getSelectedValue());
    assertTrue(((AbstractButton)page.m_graphSubtypeListPanel.getComponent(0)).isSelected());

    page.m_typeList.setSelectedValue("Line", false);
    // The fifth subtype button under Line is Stacked; clicking it and applying must give graph
    // type 42.
    AbstractButton stacked = (AbstractButton)page.m_graphSubtypeListPanel.getComponent(4);
    assertEquals("Stacked", stacked.getText());
    stacked.doClick();
    page.apply();
    m_ui.applyToGraph(m_graph);
    assertEquals(42, m_graph.getGraphType());
  }

  @Test
  public void toolBar()
  {
    m_graph.getUILegendArea().setVisible(true);
    // The toolbar is given the Graph itself, not an adapter.
    GraphToolBar bar = new GraphToolBar(m_graph);
    // The graph's controller reports a selection; the legend tool shows the legend's state.
    bar.setSelectedObject(new ControllerEvent(m_graph, null));
    LegendTool legend = find(bar, LegendTool.class);
    assertTrue(legend.isSelected());

    // Clicking the tool changes the graph at once, with no apply step.
    legend.doClick();
    assertFalse(m_graph.getUILegendArea().isVisible());
  }

  // A caller's cube: one dimension on each of the column, row and page edges and one measure.
  // It hands itself out as the layout access and keeps the layout it is given.
  static class Cube extends DataAccessAdapter
    implements DataSource, CubeDataDirector, LayoutAccess, LayoutContext
  {
    /**
     * One dimension per edge, indexed by edge number: 0 Product, 1 Geography, 2 Time.
     */
    String[][] m_dims = {{"Product"}, {"Geography"}, {"Time"}};
    /**
     * Last layout passed to setLayout, which graphLayoutPanel checks.
     */
    String[][] m_layout;

    public int getEdgeCount() { return 3; }
    public int getLayerCount(int edge) { return m_dims[edge].length; }
    /**
     * The key is ignored, so every metadata request returns the dimension name.
     */
    public Object getLayerMetadata(int edge, int layer, String key) { return m_dims[edge][layer]; }
    // Like a director with its data at hand, it tells a new listener at once.
    public void addDataDirectorListener(DataDirectorListener l)
    {
      // The listener is called before this method returns, so it sees data during registration.
      l.viewDataAvailable(new DataAvailableEvent(this, this));
    }
    public CubeDataDirector createCubeDataDirector() { return this; }
    public RelationalDataDirector createRelationalDataDirector() { return null; }
    public DataSource getDataSource() { return this; }
    public void setCursorEvaluation(boolean evaluate) {}
    public void release() {}
    /**
     * Edge 2 layer 0, where Time sits, is reported as the measure position, and getMeasures offers
     * the single measure Sales.
     */
    public int getMeasureEdge() { return 2; }
    public int getMeasureLayer() { return 0; }
    public String[] getMeasures(String key) { return new String[]{"Sales"}; }
    public void setMeasures(String[] measures) {}
    public boolean isSpecialDimension(int edge, int layer, String type) { return false; }
    public void setLayout(String[][] layout) { m_layout = layout; }
    public LayoutAccess createCubeLayoutAccess() { return this; }
    public LayoutAccess createRelationalLayoutAccess() { return null; }
    /**
     * Accepts any layout access without acting on it and reports success.
     */
    public boolean applyLayoutAccess(LayoutAccess access, boolean showDialog) { return true; }
  }

  @Test
  public void graphLayoutPanel()
  {
    m_graph.setPagingControlVisible(false);
    Cube cube = new Cube();
    GraphLayout page = new GraphLayout();
    page.setGraph(adapter());
    page.setLayoutContext(cube);
    // The first check box found in the panel is taken as the show-paging control.
    JCheckBox showPaging = find(page, JCheckBox.class);
    assertFalse(showPaging.isSelected());

    showPaging.setSelected(true);
    // Besides returning true, apply hands the layout to the cube through setLayout, which the last
    // assertion reads.
    assertTrue(page.apply());
    m_ui.applyToGraph(m_graph);
    assertTrue(m_graph.isPagingControlVisible());
    // Groups on the column edge, series on the row edge, the rest on the page edge.
    assertEquals("[[Product], [Geography], [Time]]", java.util.Arrays.deepToString(cube.m_layout));
  }

  @Test
  public void graphLayoutPanelWithoutMeasureNames()
  {
    GraphLayout page = new GraphLayout();
    page.setGraph(adapter());
    // A cube that has no measure names to offer.
    page.setLayoutContext(new Cube() { public String[] getMeasures(String key) { return null; } });
    assertTrue(page.apply());
  }
}
