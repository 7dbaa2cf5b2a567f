/*
 * Exposes the fill colour of the stock volume riser: reads and writes go straight to the
 * perspective object, and the XML methods save or restore that colour against the default captured
 * at construction.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.UIFillColor;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

public class VolumeMarker extends BaseDataComponent implements UIFillColor
{
    /**
     * Default RGB kept only as the baseline that getXML compares against; it is not updated when
     * the colour changes.
     */
    protected int fillColor;

    public VolumeMarker(Graph graph, IdentObj identObj)
    {
        super(graph, identObj);
        fillColor = GraphDefaultValues.getVolumeMarkerFillColor();
    }
    /**
     * Gets the VolumeMarker's fill color.
     * @return The VolumeMarker's fill color.
     */ 
    public Color getFillColor()
    {
        return ((Perspective)m_pfj).getFillColor(((PerspectiveBase)m_pfj).getStockVolumeRiser());
    }
    /**
     * Sets the VolumeMarker's fill color.
     * @param color The VolumeMarker's new fill color. 
     */ 
    public void setFillColor(Color color)
    {
        // A null colour is logged and ignored, leaving the riser's colour unchanged.
        if(color==null)
        {
            m_graph.getErrorHandler().log( "invalid Color value", this.getClass().toString(), "setFillColor( Color newColor)" );
            return;
        }

        ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getStockVolumeRiser(), color);


    }

    protected void setXML(ObjectNode go ) 
    {
        PropertyNode pn;

        pn = go.getProperty("fillColor"); 

        // An absent property leaves the colour as it is.
        if(pn != null) 
            setFillColor(new Color(BaseGraphComponent.hexStringToInt(pn.getValueAsString())));
    }

    protected ObjectNode getXML(boolean addAllFlag) 
    {
        boolean change = false;
        ObjectNode go = new ObjectNode("VolumeMarker");

        // Without addAllFlag, the colour is written only when its RGB differs from the default; if
        // nothing is written, null is returned.
        if(addAllFlag || fillColor!=getFillColor().getRGB()) 
        {
            go.addProperty("fillColor", BaseGraphComponent.toHexString(getFillColor().getRGB()));
            change = true;
        }

        if(change)
            return go;
        else
            return null;
    }
}
