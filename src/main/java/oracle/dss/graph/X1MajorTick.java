package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * The X1MajorTick class contains methods for setting the display attributes of
 * the major ticks on the X1Axis of the Graph component.
 * <br>
 * In a Graph component, this class is available from the getX1MajorTick() method
 * of the Graph class.
 */ 
public class X1MajorTick extends BaseGraphComponent implements MajorTick
{
    /**
     * Defaults captured at construction. getXML writes a property only when the live value differs
     * from these. lineColor is packed RGB and is compared with Color.getRGB().
     */
    protected boolean visible;
    protected int lineColor;
    protected int lineWidth;
    protected int tickStyle;

    /**
     * Creates an X1MajorTick object from the specified Graph component.
     * @param graph The Graph component containing this object.
     */
    public X1MajorTick(Graph graph)
    {
        super(graph);
        // Every tick property is read from and written to the X1 major grid object of the
        // perspective.
        m_identObj = ((PerspectiveBase)m_pfj).getX1MajorGrid();

        initDefaultValues();
    }

    private void initDefaultValues() 
    {
        visible = GraphDefaultValues.isX1MajorTickVisible();
        lineColor = GraphDefaultValues.getX1MajorTickLineColor();
        lineWidth = GraphDefaultValues.getX1MajorTickLineWidth();
        tickStyle = GraphDefaultValues.getX1MajorTickStyle();
    }

    /**
     * 
     * Selects the X1 major ticks of the graph.
     *
     * @param x1 I: The x value of the mouse location.
     * @param y1 I: The y value of the mouse location.
     *
     * @return true if the tick is selected, otherwise false.
     *
     */
    public boolean selectObject( int x1, int y1 )
    {
        ((Perspective)m_pfj).setSelection(m_identObj ); 
        // True only if the perspective accepted the grid as its current selection.
        if ( m_identObj.equals(((Perspective)m_pfj).getSelectionID() ) )
            return true;
        else
            return false;
    }
	
    /**
     * Gets the line color of the major ticks on the X1Axis.
     * @return The Java color of Major Ticks on the X1Axis.
     */
    public Color getLineColor()
    {
        return ((Perspective)m_pfj).getBorderColor(m_identObj);
    }
	
    /**
     * Sets the Major Tick color of the X1Axis.
     * @param value The Java color to be set for the Major Tick.
     */
    public void setLineColor(Color value)
    {
        if(value==null)
        {
            m_graph.getErrorHandler().log( "invalid Color value", this.getClass().toString(), "setLineColor( Color newColor )" );
            return;
        }

        ((Perspective)m_pfj).setBorderColor(m_identObj,  value);
    }
	
    /**
     * Returns the width of Major Ticks on the X1Axis.
     * @return The width of the Major Tick on the X1Axis.
     */
    public int getLineWidth()
    {
        return ((Perspective)m_pfj).getLineWidth( m_identObj );
    }
	
    /**
     * Sets the width of Major Ticks on the X1Axis.
     * @param value The width of the Major Tick.
     */
    public void setLineWidth(int value)
    {
        // Negative widths are logged and ignored. Zero is accepted.
        if (value < 0)
            m_graph.getErrorHandler().log( "invalid line width", this.getClass().getName(), "setLineWidth (int width)" );
        else
            ((Perspective)m_pfj).setLineWidth( m_identObj, value);
    }

    /**
     * Gets the style of the X1Axis major ticks.
     * @return 0 (GS_GRID), 1 (GS_EXTENDED), 2 (GS_IN), 3 (GS_OUT) or 4.
     */
    public int getTickStyle()
    {	
        return (((PerspectiveBase)m_pfj).getX1MajorGridStyle());
    }
	
    /**
     * Sets the style for the X1Axis major ticks.
     * @param value
     * <UL>
     * <LI>0 - GS_GRID, ticks are drawn as a line across the graph.</li>
     * <LI>1 - GS_EXTENDED.</li>
     * <LI>2 - GS_IN, ticks are rendered inward.</li>
     * <LI>3 - GS_OUT, ticks are rendered outward.</li>
     * <LI>4 - written to XML as GS_SPAN.</li>
     * </ul>
     */
    public void setTickStyle(int value)
    {
        // Styles outside 0 to 4 are logged and leave the current style unchanged.
        if(value < 0 || value > 4 )	
            m_graph.getErrorHandler().log( "invalid style", "oracle.dss.graph.X1MajorTick", "setTickStyle(int style)" );
        else
            ((PerspectiveBase)m_pfj).setX1MajorGridStyle(value);
    }
    
    /**
     * Checks whether Major Ticks on the X1Axis are visible.
     * @return true if the Major Ticks are visible, otherwise false.
     */
    public boolean isVisible() 
    {
        // This is the same grid display flag that X1Axis.setVisible sets, so hiding the axis also
        // hides these ticks.
        return (((PerspectiveBase)m_pfj).getX1MajorGridDisplay() );
    }
	
    /**
     * Sets the visibility of the Major Ticks on the X1Axis.
     * @param value If true, the Major Ticks on the X1Axis are visible, otherwise they are not.
     */
	public void setVisible(boolean value) 
    {
        ((PerspectiveBase)m_pfj).setX1MajorGridDisplay(value); 
    }

    protected void setXML(ObjectNode go ) 
    {
        PropertyNode pn;

        pn = go.getProperty("visible"); 

        if(pn != null) 
            setVisible(pn.getValueAsBoolean());

        pn = go.getProperty("lineWidth"); 

        if(pn != null) 
            setLineWidth(pn.getValueAsInteger());

        pn = go.getProperty("lineColor"); 

        if(pn != null) 
            setLineColor(new Color(BaseGraphComponent.hexStringToInt(pn.getValueAsString())));

        // The style is stored as a name and mapped back to its number here.
        pn = go.getProperty("tickStyle");

        if(pn != null) 
        {
            String temptickStyle = pn.getValueAsString();
            if(temptickStyle.equals("GS_GRID"))
            {
                setTickStyle(0);
            }
            else if(temptickStyle.equals("GS_EXTENDED"))
            {
                setTickStyle(1);
            }
            else if(temptickStyle.equals("GS_IN"))
            {
                setTickStyle(2);
            }
            else if(temptickStyle.equals("GS_OUT"))
            {
                setTickStyle(3);
            }
            else
            {
                // Any name other than the four above, including GS_SPAN, becomes style 4. getXML
                // writes style 4 back as GS_SPAN.
                setTickStyle(4);
            }
        }
    }

    protected ObjectNode getXML(boolean addAllFlag) 
    {
        boolean change = false;
        ObjectNode go = new ObjectNode("X1MajorTick"); 

        if(addAllFlag || visible != isVisible()) 
        {
            go.addProperty("visible", isVisible());
            change = true;
        }

        if(addAllFlag || lineWidth!=getLineWidth()) 
        {
            go.addProperty("lineWidth", getLineWidth());
            change = true;
        }

        if(addAllFlag || lineColor!=getLineColor().getRGB()) 
        {
            go.addProperty("lineColor", BaseGraphComponent.toHexString(getLineColor().getRGB()));
            change = true;
        }
        // Style 4, and any value outside 0 to 3, is written as GS_SPAN. These names must match the
        // ones parsed in setXML for a round trip.
        if(addAllFlag || tickStyle!=getTickStyle()) 
        {
            int tickStyle1 = getTickStyle();
            if(tickStyle1 == 0)
            {
                go.addProperty("tickStyle", "GS_GRID");
            }
            else if(tickStyle1 == 1)
            {
                go.addProperty("tickStyle", "GS_EXTENDED");
            }
            else if(tickStyle1 == 2)
            {
                go.addProperty("tickStyle", "GS_IN");
            }
            else if(tickStyle1 == 3)
            {
                go.addProperty("tickStyle", "GS_OUT");
            }
            else
            {
                go.addProperty("tickStyle", "GS_SPAN");
            }

            change = true;
        }

        // Null means every property matches its default, so the caller can omit this element.
        if(change)
            return go;
        else
            return null;
    }
}
