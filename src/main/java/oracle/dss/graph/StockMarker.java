package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.UIStockMarker;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/**
 * This class defines the stock marker class used in modifying
 * stock (high-low-close and open-high-low-close) graphs.
 *
 * An instance of stock markers holds information for all markers and has
 * the following properties:
 * <ul>
 *	<li> FallingColor - the color used for falling stocks
 *	<li> RisingColor - the color used for rising stocks
 * </ul>
 */
public class StockMarker extends BaseDataComponent implements UIStockMarker
{
    /**
     * StockMarker is created with this constructor.
     */
    public StockMarker(Graph g,IdentObj identObj)
    {
        super(g,identObj);
    }

    /**
     * This method returns the type of stock marker,
     * given the marker's dataset or series and the current group.
     * @param group the current group
     * @param series the current series
     * @return 1 if the second compared value is greater than the first,
     * 0 if it is smaller, 2 if both are equal, and 3 for graph types
     * without stock markers.
     */
    public int getStockMarkerType(int group,int series)
    {
        double max,min;
        // Each stock type keeps a fixed number of values per series, and a series starts at
        // stride*series. For stride 4 and series 2, the values at 8 and 11 are compared.
        switch(m_graph.getGraphType())
        {
            // two values per series
            case 72:
                if (m_graph.isDataRowShownAsASeries())
                {
                    // When data rows are series, the group goes in the first argument of getValue;
                    // otherwise the two arguments swap.
                    max = getValue(group,0+2*series);
                    min = getValue(group,1+2*series);
                }
                else
                {
                    max = getValue(0+2*series,group);
                    min = getValue(1+2*series,group);
                }
                break;

            // four values per series
            case 70:
                if (m_graph.isDataRowShownAsASeries())
                {
                    max = getValue(group,0+4*series);
                    // This compares the first and the last of the four values, not the first two.
                    min = getValue(group,3+4*series);
                }
                else
                {
                    max = getValue(0+4*series,group);
                    min = getValue(3+4*series,group);
                }
                break;

            // three values per series
            case 84:
                if (m_graph.isDataRowShownAsASeries())
                {
                    max = getValue(group,0+3*series);
                    min = getValue(group,1+3*series);
                }
                else
                {
                    max = getValue(0+3*series,group);
                    min = getValue(1+3*series,group);
                }
                break;

            // five values per series
            case 71:
                if (m_graph.isDataRowShownAsASeries())
                {
                    max = getValue(group,0+5*series);
                    // This compares values at offsets 0 and 3 of the five, and ignores offsets 1,
                    // 2 and 4.
                    min = getValue(group,3+5*series);
                }
                else
                {
                    max = getValue(0+5*series,group);
                    min = getValue(3+5*series,group);
                }
                break;

            // Other graph types return 3 without reading any data.
            default:
                return 3;
        }
	// Doubles are compared exactly. Non-numeric cells read as 0.0, so two missing values give 2,
	// and a missing first value beside a positive second gives 1.
	if (min==max)
	    return 2;
        else if (min>max)
            return 1;
        else
            return 0;
    }


    /**
     * Set the color of falling stocks.
     * @param color the color of the falling stocks
     */
    public void setFallingColor(Color color)
    {
        ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getStockFallingRiser(),color);
    }

    /**
     * Get the color of falling stocks.
     * @return the color of the falling stocks
     */
    public Color getFallingColor()
    {
        // The falling color lives on the falling riser object, the same one setFallingColor
        // writes.
        return ((Perspective)m_pfj).getFillColor(((PerspectiveBase)m_pfj).getStockFallingRiser());
    }

    /**
     * Set the color of rising stocks.
     * @param color the color of the rising stocks
     */
    public void setRisingColor(Color color)
    {
        ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getStockRisingRiser(),color);
    }

    /**
     * Get the color of rising stocks.
     * @return the color of the rising stocks
     */
    public Color getRisingColor()
    {
        return ((Perspective)m_pfj).getFillColor(((PerspectiveBase)m_pfj).getStockRisingRiser());
    }

    /**
     *  Set the XML for the object
     */
    protected void setXML(ObjectNode objNode)
    {
        PropertyNode prop = null;
        /* FallingColor */
        prop = objNode.getProperty(fallingColorKey);
      if(prop != null)
        {
            // Color(int) takes only the low 24 bits and makes the color opaque, so alpha bits in
            // the saved hex are dropped on load.
            setFallingColor(new Color(BaseGraphComponent.hexStringToInt(prop.getValueAsString())));
        }
        /* RisingColor */
        prop = objNode.getProperty(risingColorKey);
        if(prop != null)
        {
            setRisingColor(new Color(BaseGraphComponent.hexStringToInt(prop.getValueAsString())));
        }

    }
    /**
     *  Return the XML for this object
     */
    protected ObjectNode getXML(boolean bLiveData)
    {
        boolean bShouldSave=false;
        // A property is written when bLiveData is set or the value differs from the default
        // captured in the field initializers. The result is null when nothing was written.
        ObjectNode node=new ObjectNode("StockMarker");
        // FallingColor
        if (bLiveData || fallingColor != getFallingColor().getRGB())
        {
            node.addProperty(fallingColorKey,BaseGraphComponent.toHexString(getFallingColor().getRGB()));
            bShouldSave = true;
        }

        // RisingColor
        if (bLiveData || risingColor != getRisingColor().getRGB())
        {
            node.addProperty(risingColorKey,BaseGraphComponent.toHexString(getRisingColor().getRGB()));
            bShouldSave = true;
        }
        return bShouldSave ? node : null;
    }

    /**
     * Returns the double value from dataCallback
     * @param ser dataset
     * @param group group
     * @return the data value, or 0.0 if it is not a number
     */
    private double getValue(int ser, int group)
    {
        // The data filter must implement DataCallback, or this cast throws ClassCastException.
        Object obj=((DataCallback)m_graph.getDataFilter()).getValue(ser, group);

        // A null or non-Number value counts as 0.0, the same as a real zero.
        if (obj!=null && (obj instanceof Number))
            return ((Number)obj).doubleValue();
        else
            return 0.0;
    }
    /**
     * These are baselines for getXML and are never changed by the setters. getRGB includes alpha,
     * so these defaults must carry the same alpha to compare equal.
     */
    protected int fallingColor = GraphDefaultValues.getStockMarkerFallingColor();
    protected int risingColor = GraphDefaultValues.getStockMarkerRisingColor();

    /**
     * setXML reads these keys and getXML writes them, so renaming one breaks round trips of saved
     * XML.
     */
    private static final String  fallingColorKey = "fallingColor"; //NLS_MESSAGEID=1
    private static final String  risingColorKey = "risingColor";  //NLS_MESSAGEID=1

}
