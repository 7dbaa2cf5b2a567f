package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.Background;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * Background object.
 */

public class GraphBackground extends BaseGraphComponent implements Fill,Background
{
 /**
  * Background object constructor.
  */

	public GraphBackground(Graph graph)
	{
		super(graph);
		m_identObj = ((PerspectiveBase)m_pfj).getChartBackground();
    // Defaults are captured at construction. getXML compares the live values against color and
    // fillTransparent.
    color = GraphDefaultValues.getGraphBackgroundFillColor();
    fillTransparent = GraphDefaultValues.isGraphBackgroundFillTransparent();
    backGround = GraphDefaultValues.getGraphBackgroundColor();

	}

 /**
  * This method returns the SFX object associated with this GraphBackground.
  * @return sfx SFX associated with this GraphBackground.
  */

	public SFX getSFX()
	{
		// Created on first use and reused afterwards.
		if(m_sfx==null) m_sfx = new SFX(m_graph, m_identObj);
		return m_sfx;
	}

 /**
  * This method selects this GraphBackground in the PFJ.
  * @return boolean true if the background is now the selection
  */

  public boolean selectObject( int nXPos, int nYPos )
  {
    ((Perspective)m_pfj).setSelection(m_identObj);
    // The coordinates are not used. The result is true only if the perspective reports this
    // background as its selection afterwards.
    if (m_identObj.equals(((Perspective)m_pfj).getSelectionID()))
		{
			return true;
		}
    return false;
  }

 /**
  * Returns the color used to paint the graphic of this background.
  * @return color color used to paint the graphic of this GraphicsObject.
  * @see #setFillColor
  */

  public Color getFillColor()
  {
    return ((Perspective)m_pfj).getFillColor(m_identObj);
  }

 /**
  * Sets the color used to paint the graphic of this background.
  * @param newColor color value to be set.
  * @see #getFillColor
  */

  public void setFillColor(Color newColor)
  {
    // A null color is logged and ignored, and the perspective keeps its current color.
    if (newColor == null)
    {
      m_graph.getErrorHandler().log("invalid Color value",
                                    getClass().toString(), "setFillColor( Color newColor)");
      return;
    }

    ((Perspective)m_pfj).setFillColor(m_identObj, newColor);
  }


 /**
  * Returns the transparency property of this background.
  * @return boolean true if the interior of the graphic of this GraphicsObject
  *					is transparent;
  * 					false otherwise.
  * @see #setFillTransparent
  */

  public boolean isFillTransparent()
  {
    return ((Perspective)m_pfj).getTransparentFillColor(m_identObj);
  }

 /**
  * Sets the transparency property of this background.
  * @param newTransparent true if the interior of the graphic of this GraphicsObject
  *						is transparent;
  *						false otherwise.
  * @see #isFillTransparent
  */

  public void setFillTransparent(boolean newTransparent)
  {
    ((Perspective)m_pfj).setTransparentFillColor(m_identObj, newTransparent);
  }

 /**
  * Sets the background color property of the graphics object.
  * @param newBackground background color to be set.
  * @see #getBackground
  */

	public void setBackground(Color newBackground)
	{
		// Background and fill color are one value in the perspective, reached by both setters and
		// both getters.
		setFillColor(newBackground);
	}

 /**
  * Returns the background color property.
  * @return color background color.
  * @see #setBackground
  */

  public Color getBackground()
  {
		return getFillColor();
  }

  protected Color color;
  protected boolean fillTransparent;
  protected Color backGround;
  protected SFX m_sfx;

	protected void setXML(ObjectNode objectNode)
	{
    ContainerNode sfxNode = objectNode.getContainer("SFX");
    if (sfxNode!=null)
    {
      getSFX().setXML(sfxNode);
    }

    PropertyNode colorNode = objectNode.getProperty("fillColor");
    if (colorNode!=null)
    {
      setFillColor(new Color(BaseGraphComponent.hexStringToInt(colorNode.getValueAsString())));
    }

    PropertyNode transNode = objectNode.getProperty("fillTransparent");
    if (transNode!=null)
    {
      setFillTransparent(transNode.getValueAsBoolean());
    }

    // Read after fillColor, so when both are present the backGround value is the one that remains.
    PropertyNode bgNode = objectNode.getProperty("backGround");
    if (bgNode!=null)
    {
      setBackground(new Color(BaseGraphComponent.hexStringToInt(bgNode.getValueAsString())));
    }

		return;
	}

  protected ObjectNode getXML(boolean isPartial)
  {
    ObjectNode bgNode = new ObjectNode("Background");
    boolean shouldSave = false;

    // getXML never writes a backGround property; the background is saved through fillColor. In
    // partial mode every property is written, otherwise only changed ones.
    if (isPartial || !color.equals(getFillColor()))
    {
      bgNode.addProperty("fillColor", BaseGraphComponent.toHexString(getFillColor().getRGB()));
      shouldSave = true;
    }

    if (isPartial || fillTransparent != isFillTransparent())
    {
      bgNode.addProperty("fillTransparent", isFillTransparent());
      shouldSave = true;
    }

    // An SFX child with its own changes is enough to save the node.
    ContainerNode sfxNode = getSFX().getXML(isPartial);
    if (sfxNode!=null)
    {
      bgNode.addContainer(sfxNode);
      shouldSave = true;
    }

    if (shouldSave)
    {
      return bgNode;
    }
    else
    {
      return null;
    }
  } 

}
