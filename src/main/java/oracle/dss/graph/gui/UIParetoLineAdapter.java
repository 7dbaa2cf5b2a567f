package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.dataView.UIParetoLine;
import oracle.dss.graph.GraphDefaultValues;

/**
 * Pareto line settings start from GraphDefaultValues with all changed flags false, so the defaults
 * are not reported as changes.
 */
public class UIParetoLineAdapter implements UIParetoLine
{
  public UIParetoLineAdapter()
  {
    // The default color is read as a packed 0xRRGGBB int with full opacity.
    m_color = new Color(GraphDefaultValues.getParetoLineColor());
    m_width = GraphDefaultValues.getParetoLineWidth();
    m_markerShape = GraphDefaultValues.getParetoMarkerShape();
  }

  /**
  * Sets the color of the pareto line.
  * <BR>&nbsp;
  */
  public void setColor(Color color)
  {
    // A null color is accepted. Every set raises the flag, even when the value is the same.
    m_color = color;
    setColorChanged(true);
  }
	
  /**
  * Returns the color of the pareto line.
  * <BR>&nbsp;
  */
  public Color getColor()
  {
    return m_color;
  }
	
  /**
  * Sets the pareto line color changed indecator.
  * Change to true, if the pareto line color has changed.
  * <BR>&nbsp;
  */
  public void setColorChanged(boolean ch)
  {
    m_colorCh = ch;
  }
	
  /**
  * Indicates if the pareto line color has changed or not.
  * <BR>&nbsp;
  */
  public boolean isColorChanged()
  {
    return m_colorCh;
  }
	
  /**
  * Sets the pareto line width.
  * <BR>&nbsp;
  */
  public void setWidth(int w)
  {
    m_width = w;
    setWidthChanged(true);
  }
	
  /**
  * Returns the pareto line width.
  * <BR>&nbsp;
  */	 
  public int getWidth()
  {
    return m_width;
  }
	
  /**
  * Sets the pareto line width changed indecator.
  * <BR>&nbsp;
  */
  public void setWidthChanged(boolean ch)
  {
    m_widthCh = ch;
  }
	 
  /**
  * Indicates if the pareto line width has changed.
  * <BR>&nbsp;
  */ 										 
  public boolean isWidthChanged()
  {
    return m_widthCh;
  }
	 
  /**
  * Sets the marker shape for the pareto line.
  * <BR>&nbsp;
  */	 
  public void setMarkerShape(int ms)
  {
    // The shape is stored without checking it against any set of shapes.
    m_markerShape = ms;
    setMarkerShapeChanged(true);
  }
	
  /**
  * Returns the marker shape for the pareto line.
  * <BR>&nbsp;
  */	 
  public int getMarkerShape()
  {
    return m_markerShape;
  }
	
  /**
  * Set the pareto line marker shape change indicator, to changed or not.
  * <BR>&nbsp;
  */
  public void setMarkerShapeChanged(boolean ms)
  {
    m_msCh = ms;
  }
	
  /**
  * Indicates if the pareto line marker shape has changed.
  * <BR>&nbsp;
  */
  public boolean isMarkerShapeChanged()
  {
    return m_msCh;
  }

  /**
   * After this, getColor returns null. The width and marker shape keep their values.
   */
  protected void cleanUp()
  {
    m_color = null;
  }
	
  private Color m_color;
	
  private int m_width;
	
  private boolean m_colorCh = false,m_widthCh=false;
	
  private boolean m_msCh=false;
	
  private int m_markerShape;
}
