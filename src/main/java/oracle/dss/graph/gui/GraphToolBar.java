/*
 * Builds a graph toolbar by adding, in a fixed order, font name, size, bold, italic and underline
 * tools, alignment, font and fill colour tools, then graph type, legend and gridline tools, with
 * separators between the groups. The toolbar registers itself as a property change listener on
 * each tool. propertyChange hands every event to the superclass and, for a "GraphType" change,
 * also refreshes the legend and gridline tools. setColorPalette gives one model to both colour
 * tools, and getColorPalette reads it back from the font colour tool.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.dss.dataView.gui.BoldFontTool;
import oracle.dss.dataView.gui.FontNameTool;
import oracle.dss.dataView.gui.FontSizeTool;
import oracle.dss.dataView.gui.HorizontalAlignmentTool;
import oracle.dss.dataView.gui.ItalicFontTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.gui.FontButton;

public class GraphToolBar extends ToolBar
{
  public GraphToolBar(UIGraph uiGraph)
  {
    // The graph is passed to the superclass before the tools are added.
    super(uiGraph);
    initialize();
  }

  public GraphToolBar()
  {
    // Uses the superclass no-argument constructor, then builds the same set of tools.
    initialize();
  }

  /**
   * This method receives the Change Event.
   * @param evt The property change event.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    super.propertyChange(evt);

    if (evt.getPropertyName().equals("GraphType"))
    {
      m_legendTool.update();
      m_gridLineTool.update();
    }
  }

  /**
   * For Color Fill and Color Font tool
   * @param colors Color array
   */
  public void setColorPalette(Color[][] colors)
  {
    // A null colour array leaves the model null, and null is passed to both colour tools.
    ArrayTwoDModel model = null;

    if(colors != null)
      model = FontButton.getArrayTwoDModel(colors);

    m_fontColorTool.setColorPalette(model);
    m_fillColorTool.setColorPalette(model);
  }

  /**
   * Get the Color Palette
   * @return colors Color array
   */
  public Color[][] getColorPalette()
  {
    // Reading only the font colour tool suffices because setColorPalette gives both tools the same
    // model.
    return FontButton.getColorArray(m_fontColorTool.getColorPalette());
  }

  private void initialize()
  {
    JComponent fontName = new FontNameTool();
    // Each tool reports its property changes to this toolbar, so they reach propertyChange.
    fontName.addPropertyChangeListener(this);
    add(fontName);

    JComponent fontSize = new FontSizeTool();
    fontSize.addPropertyChangeListener(this);
    add(fontSize);

    this.addToolBarSeparator();

    JComponent fontBold = new BoldFontTool();
    fontBold.addPropertyChangeListener(this);
    add(fontBold);

    JComponent fontItalic = new ItalicFontTool();
    fontItalic.addPropertyChangeListener(this);
    add(fontItalic);

    // Uses the underline tool of the dataView.gui package, not the FontUnderLineTool of this
    // package.
    JComponent fontUnderline = new oracle.dss.dataView.gui.FontUnderLineTool();
    fontUnderline.addPropertyChangeListener(this);
    add(fontUnderline);

    this.addToolBarSeparator();

    JComponent fontAlignment = new HorizontalAlignmentTool();
    fontAlignment.addPropertyChangeListener(this);
    add(fontAlignment);

    this.addToolBarSeparator();

    // Kept in a field because the palette methods reach this tool after construction.
    m_fontColorTool = new oracle.dss.dataView.gui.FontColorTool();
    m_fontColorTool.addPropertyChangeListener(this);
    add(m_fontColorTool);

    m_fillColorTool = new oracle.dss.dataView.gui.FillColorTool();
    m_fillColorTool.addPropertyChangeListener(this);
    add(m_fillColorTool);

    this.addToolBarSeparator();

    m_graphTypeTool = new GraphTypeTool();
    m_graphTypeTool.addPropertyChangeListener(this);
    add(m_graphTypeTool);

    m_legendTool = new LegendTool();
    m_legendTool.addPropertyChangeListener(this);
    add(m_legendTool);

    m_gridLineTool = new GridLineTool();
    m_gridLineTool.addPropertyChangeListener(this);
    add(m_gridLineTool);
  }

  /**
   * These fields are assigned in initialize, which both constructors call.
   */
  private oracle.dss.dataView.gui.FontColorTool m_fontColorTool = null;
  private oracle.dss.dataView.gui.FillColorTool m_fillColorTool = null;
  private LegendTool    m_legendTool = null;
  private GraphTypeTool m_graphTypeTool = null;
  private GridLineTool  m_gridLineTool = null;
}
