/*
 * Exposes the first axis's major tick marks as a graph component whose state lives in the shared
 * perspective m_pfj, addressed through m_identObj. Each getter and setter goes straight to the
 * perspective; setters reject out-of-range input by logging through the graph's error handler and
 * returning without change. The fields hold defaults captured at construction. getXML compares
 * live values against these defaults to emit only changed properties, unless saveAll is set.
 * setXML feeds saved properties back through the setters, so invalid saved values are logged and
 * skipped.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * This class details the major tick marks on the independent axis of a Graph.
 */
public class O1MajorTick extends BaseGraphComponent implements MajorTick 
{
  /**
   *  This member holds the default visibility value.
   */
  protected boolean	visible;
  
  /**
   *  This member variable holds the default skipped with labels value.
   */
  protected boolean	skippedWithLabels;

 /**
   *  This member variable holds the default line Color.
   */
  protected int	lineColor;
  
  /**
   *  This member holds the default line width.
   */
  protected int	lineWidth;
  
  /**
   *  This member holds the default tick style.
   */
  protected int	tickStyle;

  public O1MajorTick(Graph aGraph)
  {
    super(aGraph);
    // Every accessor passes this identifier to the perspective, so it must be assigned before any
    // getter or setter runs.
    m_identObj = ((PerspectiveBase)m_pfj).getO1MajorGrid();
    // The defaults come from GraphDefaultValues, not from the perspective, and serve as the
    // baseline that getXML diffs against.
    initDefaultValues();
  }
  
  private void initDefaultValues()
  {
    visible = GraphDefaultValues.isO1MajorTickVisible();
    skippedWithLabels = GraphDefaultValues.isO1MajorTickSkippedWithLabels();
    lineColor = GraphDefaultValues.getO1MajorTickLineColor();
    lineWidth = GraphDefaultValues.getO1MajorTickLineWidth();
    tickStyle = GraphDefaultValues.getO1MajorTickStyle();
  }
  
  /**
   * Sets the selection to the object identifier of this object.
   * @param id An object identifier (not used).
   * @param groupID A group index (not used).
   * @return <code>true</code> if the selection now matches the object ID.
   */
  
  public boolean selectObject(int id, int groupID)
  {
      ((Perspective)m_pfj).setSelection(m_identObj);      
      // Selection is read back after being set, so this returns true only if the perspective
      // actually accepted the identifier.
      if (m_identObj.equals(((Perspective)m_pfj).getSelectionID()))
          return true;

      return false;
  }
  
  public Color getLineColor()
  {
    return( ((Perspective)m_pfj).getBorderColor(m_identObj));
  }
  
  public void setLineColor(Color newColor)
  {
    // A null colour is logged and ignored, leaving the current border colour unchanged.
    if (newColor == null)
    {
      m_graph.getErrorHandler().log("invalid Color value", getClass().toString(), "setLineColor( Color newColor)");
      return;
    }
    
    ((Perspective)m_pfj).setBorderColor(m_identObj, newColor);
  }
  
  public int getLineWidth()
  {
    return( ((Perspective)m_pfj).getLineWidth(m_identObj));
  }
  
  public void setLineWidth(int width)
  {
    // Zero is accepted; only negative widths are rejected.
    if (width < 0)
    {
      m_graph.getErrorHandler().log("invalid line width", getClass().getName(), "setLineWidth (int width)");
      return;
    }
    
    ((Perspective)m_pfj).setLineWidth(m_identObj, width);    
  }
  
  public int getTickStyle()
  {
    return(((PerspectiveBase) m_pfj).getO1MajorGridStyle());
  }
  
  public void setTickStyle(int	mode)
  {
    // The accepted range 0 to 4 covers the five style names used in XML, from GS_GRID at 0 to
    // GS_SPAN at 4.
    if ( (mode < 0) || (mode > 4))
    {
      m_graph.getErrorHandler().log("invalid style", "oracle.dss.graph.O1MajorTick",
         "setTickStyle(int style)");
      return;
    }
    
    ((PerspectiveBase) m_pfj).setO1MajorGridStyle(mode);
  }
  
  /**
   * The perspective stores the opposite flag, ignore grid skip, so passing true here stores false.
   */
  public void setSkippedWithLabels(boolean skip)
  {
    ((PerspectiveBase)m_pfj).setIgnoreGridSkip(skip?false:true);
  }
  
  public boolean  isSkippedWithLabels()
  {
    // Inverts the stored ignore flag back, mirroring setSkippedWithLabels.
    return(((PerspectiveBase)m_pfj).getIgnoreGridSkip()?false:true);
  }
  
  public boolean isVisible()
  {
    return(((PerspectiveBase)m_pfj).getO1MajorGridDisplay());
  }

  public void setVisible( boolean visible)
  {
    ((PerspectiveBase)m_pfj).setO1MajorGridDisplay(	visible);
  }

  protected void setXML(ObjectNode obj)
  {
    PropertyNode prop;

    prop = obj.getProperty("visible");
    if (prop != null)
      setVisible(prop.getValueAsBoolean());

    prop = obj.getProperty("skippedWithLabels");
    if (prop != null)
      setSkippedWithLabels(prop.getValueAsBoolean());

    prop = obj.getProperty("lineWidth");
    if (prop != null)
      setLineWidth(prop.getValueAsInteger());

    prop = obj.getProperty("lineColor");
    if (prop != null)
      setLineColor(new Color(BaseGraphComponent.hexStringToInt(prop.getValueAsString())));

    prop = obj.getProperty("tickStyle");
    if (prop != null)
    {
        String val = prop.getValueAsString();
        // Any unrecognised name, including GS_SPAN, falls through to style 4.
        if (val.equals("GS_GRID"))
        { setTickStyle(0); }
        else if (val.equals("GS_EXTENDED"))
        { setTickStyle(1); }
        else if (val.equals("GS_IN"))
        { setTickStyle(2); }
        else if (val.equals("GS_OUT"))
        { setTickStyle(3); }
        else
        { setTickStyle(4); }
    }
  }
  
  protected ObjectNode getXML(boolean saveAll)
  {
      ObjectNode obj = new ObjectNode("O1MajorTick");
      boolean    newPropFound = false;

      // For example, a default of true with a live value of false writes visible=false, while
      // equal values are skipped unless saveAll is set.
      if (saveAll || (visible != isVisible()) )
      {
        obj.addProperty("visible", (isVisible()));
        newPropFound = true;
      }

      if (saveAll || (skippedWithLabels != isSkippedWithLabels()))
      {
        obj.addProperty("skippedWithLabels", (isSkippedWithLabels()));
        newPropFound = true;
      }

      if (saveAll || (lineWidth != getLineWidth() ))
      {
        obj.addProperty("lineWidth", (getLineWidth()));
        newPropFound = true;
      }

      // The full getRGB value, alpha byte included, is compared with the stored default int.
      if (saveAll || (lineColor != getLineColor().getRGB() ))
      {
        obj.addProperty("lineColor", (BaseGraphComponent.toHexString(getLineColor().getRGB())) );
        newPropFound = true;
      }
      
      if (saveAll || (tickStyle != getTickStyle() ))
      {
        int val = getTickStyle();
        // Any value other than 0 to 3 is written as GS_SPAN, so a style of 4 survives a save and
        // load unchanged.
        if (val == 0)
            obj.addProperty("tickStyle","GS_GRID");
        else if (val == 1)
            obj.addProperty("tickStyle","GS_EXTENDED");
        else if (val == 2)
            obj.addProperty("tickStyle","GS_IN");
        else if (val == 3)
            obj.addProperty("tickStyle","GS_OUT");
        else
            obj.addProperty("tickStyle","GS_SPAN");
        newPropFound = true;
      }

      // Returning null when nothing differs lets the caller leave this element out entirely.
      if (newPropFound)
        return obj;
      return null;
  }
}
