package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.draw.IdentObj;

/**
 * ExceptionalRiser represents a single riser whose properties are set
 * apart from those of its series.
 */

public class ExceptionalRiser
{
  /** Graph object */
	protected Graph 				m_graph;
  /** PFJ object */
	protected PFJ 					m_pfj;
  /** IdentObj of this component */
	protected IdentObj				m_identObj;
  /** SFX object of this component */
	protected SFX 					m_sfx;

	/**
	 * Registers the riser with the perspective for this series and group, then looks up its
	 * identity object. Every color and SFX call afterwards goes through that identity.
	 */
	public ExceptionalRiser(Graph graph, int seriesID, int groupID)
	{
		m_graph = graph;
		m_pfj = m_graph.getPFJ();
    ((Perspective)m_pfj).setExceptionalRiser(seriesID, groupID);
    m_identObj = ((Perspective)m_pfj).getExceptionalRiser(seriesID, groupID);
    // Default colors are kept as hex strings, the same form toHexString produces, so getXML can
    // compare them with string equality.
    fillColor = GraphDefaultValues.getExceptionalRaiserFillColor();
    borderColor = GraphDefaultValues.getExceptionalRaiserBorderColor();
	}

  /**
   * This method returns the SFX object associated with this ExceptionalRiser.
   * @return sfx SFX associated with this ExceptionalRiser.
   */

	public SFX getSFX()
	{
		// Created on first use and reused afterwards.
		if(m_sfx==null)
			m_sfx = new SFX(m_graph, m_identObj);
		return m_sfx;
	}


  /**
   * This method returns the color used to paint the graphic of this ExceptionalRiser.
   * @return color color used to paint the graphic of this ExceptionalRiser.
   */

  public Color getFillColor()
  {
    return ((Perspective)m_pfj).getFillColor(m_identObj);
  }


  /**
   * This method sets the color used to paint the graphic of this ExceptionalRiser.
   * @param newColor color value to be set.
   */

  public void setFillColor(Color newColor)
  {
    // A null color is logged and ignored, and the perspective keeps its current color.
    if (newColor == null)
    {
      m_graph.getErrorHandler().log("invalid Color value", getClass().toString(), "setFillColor( Color newColor)");
      return;
    }

    ((Perspective)m_pfj).setFillColor(m_identObj, newColor);
  }

  /**
   * This method returns the color used for the border of this ExceptionalRiser.
   * @return color color used for the border of this Riser.
   */

  public Color getBorderColor()
  {
    return ((Perspective)m_pfj).getBorderColor(m_identObj);
  }


  /**
   * This method sets the color used to paint the outline of this ExceptionalRiser.
   * @param newColor color value to be set.
   */

    public void setBorderColor(Color newColor)
    {
      if (newColor == null)
      {
        m_graph.getErrorHandler().log("invalid Color value", getClass().toString(), "setBorderColor( Color newColor)");
        return;
      }

      ((Perspective)m_pfj).setBorderColor(m_identObj, newColor);
    }

    protected static final String a_series = "series";
    protected static final String a_group = "group";	
    protected static final String a_borderColor = "borderColor";
    protected static final String a_fillColor = "fillColor";
    protected String fillColor;
    protected String borderColor;

	protected void setXML(ObjectNode objectNode)
	{
    ContainerNode sfxNode = objectNode.getContainer("SFX");
    if (sfxNode!=null)
    {
      getSFX().setXML(sfxNode);
    }
 
    PropertyNode borderColorNode = objectNode.getProperty(a_borderColor);
    if (borderColorNode !=null)
    {
      // Colors are stored as hex strings and pass through the setters, so the same null and error
      // handling applies.
      setBorderColor(new Color(BaseGraphComponent.hexStringToInt(borderColorNode.getValueAsString())));
    }

    PropertyNode fillColorNode = objectNode.getProperty(a_fillColor);
    if (fillColorNode !=null)
    {
      setFillColor(new Color(BaseGraphComponent.hexStringToInt(fillColorNode.getValueAsString())));
    }

		return;
	}

  protected ObjectNode getXML(boolean isPartial)
  {
    ObjectNode exceptionalRiserNode = new ObjectNode("ExceptionalRiser");
    boolean shouldSave = false;

    // Series and group are always written but do not by themselves mark the node for saving. With
    // no other changes the method returns null.
    exceptionalRiserNode.addProperty(a_series, m_identObj.getSeriesID());
    exceptionalRiserNode.addProperty(a_group, m_identObj.getGroupID());

    ContainerNode sfxNode = getSFX().getXML(isPartial);
    if (sfxNode!=null)
    {
      exceptionalRiserNode.addContainer(sfxNode);
      shouldSave = true;
    }

    // In partial mode every color is written. Otherwise only colors that differ from the defaults
    // are written.
    if (isPartial || !BaseGraphComponent.toHexString(getBorderColor().getRGB()).equals(borderColor))
    {
      exceptionalRiserNode.addProperty(a_borderColor, BaseGraphComponent.toHexString(getBorderColor().getRGB()));
      shouldSave = true;
    }

    if (isPartial || !BaseGraphComponent.toHexString(getFillColor().getRGB()).equals(fillColor))
    {
      exceptionalRiserNode.addProperty(a_fillColor, BaseGraphComponent.toHexString(getFillColor().getRGB()));
      shouldSave = true;
    }

    if (shouldSave)
    {
      return exceptionalRiserNode;
    }
    else
    {
      return null;
    }
  } 


}
