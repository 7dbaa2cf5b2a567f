package oracle.dss.graph.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.graph.Graph;

import org.junit.Test;

/**
 * The rules the panels rest on: the adapter writes back only what was changed, keeps the
 * underline bit of a graph font, shares the plot area fill with the pie frame and the 3D floor,
 * and the legend and axis pages convert and check what the user enters.
 */
public class GraphAdapterRulesTest
{
  /**
   * JUnit makes a new instance per test, so each test gets a fresh graph with no data source.
   */
  Graph m_graph = new Graph();

  @Test
  public void onlyChangedValuesAreWrittenBack()
  {
    // The adapter takes its values from the graph here, before the graph changes below.
    UIGraphAdapter ui = new UIGraphAdapter(m_graph);
    // The graph changes after the adapter read it; applying the untouched adapter keeps them.
    m_graph.getUITitle().setText("Direct");
    m_graph.getUILegendArea().setPosition(2);
    m_graph.getUIY1MajorTick().setVisible(false);
    m_graph.getUIPlotArea().setBorderColor(Color.red);
    m_graph.getUIO1TickLabel().setTickLabelSkipCount(3);
    // Nothing was changed in the adapter, so nothing is written back.
    ui.applyToGraph(m_graph);
    assertEquals("Direct", m_graph.getUITitle().getText());
    assertEquals(2, m_graph.getUILegendArea().getPosition());
    assertFalse(m_graph.getUIY1MajorTick().isVisible());
    assertEquals(Color.red, m_graph.getUIPlotArea().getBorderColor());
    assertEquals(3, m_graph.getUIO1TickLabel().getTickLabelSkipCount());

    ui.getUILegendArea().setPosition(1);
    ui.getUIY1MajorTick().setVisible(true);
    ((UITickLabelAdapter)ui.getUIO1TickLabel()).setTickLabelSkipCount(5);
    ui.applyToGraph(m_graph);
    assertEquals(1, m_graph.getUILegendArea().getPosition());
    assertTrue(m_graph.getUIY1MajorTick().isVisible());
    assertEquals(5, m_graph.getUIO1TickLabel().getTickLabelSkipCount());
    // The title was never touched in the adapter, so it is still not written.
    assertEquals("Direct", m_graph.getUITitle().getText());
  }

  @Test
  public void fontKeepsUnderlineAndFillIsShared()
  {
    UIGraphAdapter ui = new UIGraphAdapter(m_graph);
    // Underline is set first. The later setFont must keep that bit.
    ui.getUILegendText().getUIGraphFont().setGraphFontStyle(4);
    ui.getUILegendText().setFont(new Font("Dialog", Font.BOLD, 14));
    // AWT bold is graph style 2; the underline bit 4 stays.
    assertEquals(6, ui.getUILegendText().getUIGraphFont().getGraphFontStyle());
    assertEquals(new Font("Dialog", Font.BOLD, 14), ui.getUILegendText().getFont());

    // The plot area fill also becomes the pie frame and 3D floor fill, both in the adapter and in
    // the graph.
    ui.getUIPlotArea().setFillColor(Color.orange);
    assertEquals(Color.orange, ui.getUIPieFrame().getFillColor());
    assertEquals(Color.orange, ui.getUI3DFloor().getFillColor());
    ui.applyToGraph(m_graph);
    assertEquals(14, m_graph.getUILegendText().getFont().getSize());
    assertEquals(6, m_graph.getUILegendText().getUIGraphFont().getGraphFontStyle());
    assertEquals(Color.orange, m_graph.getUIPieFrame().getFillColor());
  }

  @Test
  public void legendAutomaticPlacement()
  {
    // Automatic placement is off, with a fixed position, before the adapter reads the graph.
    m_graph.setAutoLayout(1);
    m_graph.getUILegendArea().setAutomaticPlacement(0);
    m_graph.getUILegendArea().setPosition(3);
    UIGraphAdapter ui = new UIGraphAdapter(m_graph);
    Legend page = new Legend(ui);
    // "Automatic" heads the list, so position 3 (left) is the fifth entry.
    assertEquals(4, page.m_locationComboBox.getSelectedIndex());

    // Entry 0 is Automatic, so applying it turns automatic placement on.
    page.m_locationComboBox.setSelectedIndex(0);
    page.apply();
    ui.applyToGraph(m_graph);
    assertEquals(1, m_graph.getUILegendArea().getAutomaticPlacement());

    // Entry 1 turns automatic placement off and stores position 0.
    page.m_locationComboBox.setSelectedIndex(1);
    page.apply();
    ui.applyToGraph(m_graph);
    assertEquals(0, m_graph.getUILegendArea().getAutomaticPlacement());
    assertEquals(0, m_graph.getUILegendArea().getPosition());
  }

  @Test
  public void valueAxisRejectsAnEmptyManualMinimum()
  {
    m_graph.getUIY1Axis().setAxisMinAutoScaled(true);
    UIGraphAdapter ui = new UIGraphAdapter(m_graph);
    ValueAxis page = new ValueAxis(ui, 46, BaseAxis.NONE);
    page.m_minimumBox.setSelected(false);
    page.m_minimumField.setText("");
    // The check refuses the empty value. Nothing reaches the adapter, so the graph keeps
    // autoscaling.
    assertFalse(page.applyAfterCheck());
    ui.applyToGraph(m_graph);
    assertTrue(m_graph.getUIY1Axis().isAxisMinAutoScaled());
  }
}
