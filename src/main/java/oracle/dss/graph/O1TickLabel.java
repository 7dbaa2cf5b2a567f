package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.dataView.DataviewFont;
import oracle.dss.dataView.DataviewFontAttribute;
import oracle.dss.dataView.HorizontalAlignment;
import oracle.dss.dataView.WordWrapEnabled;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/** Defines a UITickLabel interface for the O1 Tick Labels */
public class O1TickLabel extends BaseGraphComponent implements UITickLabel, WordWrapEnabled, DataviewFontAttribute, HorizontalAlignment 

{
  /** Font object */
  protected  GraphFont         m_font;

  /**
   *  This member holds the skip mode for tick labels
   */
  protected  int    tickLabelSkipMode;
  
  /**
   *  This member holds the auto skip count.
   */
  protected  int    tickLabelSkipCount;
  
  /**
   *  This member holds the skip begin.
   */
  protected  int   tickLabelSkipFirst;
  
  /**
   *  This member holds the default text color.
   */
  protected  int	fontColor;
  
  /**
   *  This member holds the default font style.
   */
  protected int	fontStyle;
  
  /**
   *  This member holds the default font size.
   */  
  protected int	fontSize;
  
   /**
   *  This member holds the default proportional font size.
   */
  protected int graphProportionalFontSize;
  
  /**
   *  This member holds the default font typeface.
   */  
  protected String fontTypeface;
  
  /**
   *  This member holds the default autofit value.
   */
  protected boolean textFittingAutomatic;
  
  /**
   *  This member holds the default text rotation.
   */
  protected int	textRotation;

  /**
   *  This member holds the default automatic text rotation.
   */
  protected int	autoRotation;
  
  /**
   *  This member holds the default staggered label value.
   */
  protected boolean	tickLabelStaggered;

 /**
   *  This member holds the default wrapped tick label value.
   */
  protected boolean	tickLabelWrapped;
  
  /**
   *  This member holds the default word wrap enabled value.
   */
  protected boolean	 wordWrapEnabled;
  
  /**
   *  This member holds the default horizontal alignment value.
   */
  protected int	horizontalAlignment;  


  /**
   * Constructor for the class
   * @param aGraph the Graph the new component belongs to
   */	
  public O1TickLabel(Graph aGraph)
  {
    super(aGraph);

    // Every accessor passes m_identObj to the perspective, so it must be set before any property
    // is touched.
    m_identObj = ((PerspectiveBase)m_pfj).getO1Label();
    // Snapshot of the defaults. getXML writes only the values that differ from these fields unless
    // saveAll is set.
    initDefaultValues();
  }
  
  private void initDefaultValues()
  {
    tickLabelSkipMode = GraphDefaultValues.getTickLabelSkipMode();
    tickLabelSkipCount = GraphDefaultValues.getTickLabelSkipCount();
    tickLabelSkipFirst = GraphDefaultValues.getTickLabelSkipFirst();
    fontColor = GraphDefaultValues.getO1TickFontColor();
    fontStyle = GraphDefaultValues.getO1TickFontStyle();
    fontSize = GraphDefaultValues.getO1TickFontSize();
    fontTypeface = GraphDefaultValues.getO1TickFontTypeface();
    textRotation = GraphDefaultValues.getO1TickTextRotation();
    autoRotation = GraphDefaultValues.getO1TickAutoRotation();
    graphProportionalFontSize = GraphDefaultValues.getO1TickGraphProportionalFontSize();
    textFittingAutomatic = GraphDefaultValues.isO1TickTextFittingAutomatic();
    tickLabelStaggered = GraphDefaultValues.isO1TickLabelStaggered();
    tickLabelWrapped   = GraphDefaultValues.isO1TickLabelWrapped();
    wordWrapEnabled = GraphDefaultValues.isO1TickWordWrapEnabled();
    horizontalAlignment = GraphDefaultValues.getO1TickHorizontalAlignment();
  }
   
  /** 
   * Returns the font of the tick labels, creating it on first use.
   * @return the font object for this Graph component
   */
  public GraphFont getGraphFont()
  {
    // The font wrapper is created on first use. Every font accessor below creates it in the same
    // way, so they all share one m_font.
    if (m_font == null)
      m_font = new GraphFont(m_graph, m_identObj);
    return m_font;
  }

  /**
   * Obtains the font attributes for this Graph component.
   * @return a DataviewFont object that represents the font attributes for this
   * object.
   */
  public DataviewFont getDataviewFont()
  {
    return getGraphFont();
  }

  public UIGraphFont getUIGraphFont()
  {
    // Creates the GraphFont object on first use.
    //
    if (m_font == null)
      m_font = new GraphFont(m_graph, m_identObj);
    return m_font;
  }
   
  /**
   * Sets the selection to the object identifier of this object with the
   * given group index, if the group index is not negative.
   * @param id An object identifier (not used).
   * @param groupID The group index of the label to select.
   * @return <code>true</code> if the selection now matches the label's ID.
   */
  
    public boolean selectObject(int id, int groupID)
    {
        // A negative group index selects nothing and returns false. Otherwise a copy of the
        // identifier carries the group index, so m_identObj itself is never changed and only that
        // one label is selected.
        if(groupID >= 0)
        {  
            IdentObj obj = new IdentObj(m_identObj);
            obj.setGroupID(groupID);
            ((Perspective)m_pfj).setSelection(obj);
            if (obj.equals(((Perspective)m_pfj).getSelectionID()))
                return true;
        }
        return false;
    }
    
    //sets the horizontal text justification from the graph orientation, graph type and text rotation
    void setAutoHorizAlignment()
    {

        // Figure out the graph orientaion and graph type
       
        boolean horiz = m_graph.isHorizontal();
        int graphType = m_graph.getGraphType();
        int currentRotation = ((PerspectiveBase)m_pfj).getTextRotation(m_identObj);
        boolean lineBasedType = false;
        // Graph types 0 through 14 count as line based. This only changes the result for unrotated
        // labels on a vertical graph.
        if(graphType >= 0 && graphType <= 14)
                lineBasedType = true;
        
        // Justification chosen by orientation and rotation. On a horizontal graph, rotation 0
        // gives 2 and rotations 1 and 2 give 1. On a vertical graph, rotation 0 gives 0 for
        // line-based types and 1 otherwise, rotation 1 gives 2, and rotation 2 gives 0. Any other
        // rotation leaves the justification unchanged.
        if(horiz)
        {
            switch(currentRotation)
            {
                case 0:
                   ((PerspectiveBase)m_pfj).setTextJustHoriz( m_identObj, 2 );
                   break;
                case 1:
                case 2:
                   ((PerspectiveBase)m_pfj).setTextJustHoriz(m_identObj, 1);
                   break;
            }
            
        }
        else
        {
            switch(currentRotation)
            {
                case 0:
                    if(lineBasedType)
                      ((PerspectiveBase)m_pfj).setTextJustHoriz(m_identObj, 0);
                    else
                        ((PerspectiveBase)m_pfj).setTextJustHoriz(m_identObj, 1);
                    break;
                case 1:
                    ((PerspectiveBase)m_pfj).setTextJustHoriz(m_identObj, 2);
                    break;
                case 2:
                    ((PerspectiveBase)m_pfj).setTextJustHoriz(m_identObj, 0);
                    break;
            }
        }
    }
  
    public boolean isFontSizeAbsolute()
    {
        return ((PerspectiveBase)m_pfj).getFontSizeAbsolute(m_identObj);
    }
    
    public void setFontSizeAbsolute(boolean absolute_bl)
    {      
        ((PerspectiveBase)m_pfj).setFontSizeAbsolute(m_identObj, absolute_bl);
    }
    
    public int getHorizontalAlignment()
    {
        return convertPFJHAlignmentToSwing(((PerspectiveBase)m_pfj).getTextJustHoriz(m_identObj));      
    }
    
    public void setHorizontalAlignment(int horizontalAlignment)
    {
        // -1 from the conversion marks an unsupported alignment. It is logged and the current
        // alignment is kept.
        if(convertSwingHAlignmentToPFJ(horizontalAlignment) == -1)
        {
            m_graph.getErrorHandler().log("invalid horizontal aligment", getClass().getName(), "setHorizontalAlignment(a)");
            return;
        }            
        ((PerspectiveBase)m_pfj).setTextJustHoriz(m_identObj, convertSwingHAlignmentToPFJ(horizontalAlignment));
    }
    
    public boolean isTextFittingAutomatic()
    {
        return ((PerspectiveBase)m_pfj).getAutofit(m_identObj);
    }
    
    public void setTextFittingAutomatic(boolean automaticTextFitting)
    {
        ((PerspectiveBase)m_pfj).setAutofit(m_identObj, automaticTextFitting);
        
    }

  /**
   * sets the label font
   * @param aFont the new label font
   */
  public void setFont(Font aFont)
  {
    if (m_font == null)
        m_font = new GraphFont(m_graph, m_identObj);
    m_font.setFont(aFont);
  }
  
  /**
   * gets the label font
   * @return the label font
   */ 
  public Font getFont()
  {
      if(m_font == null)
          m_font = new GraphFont(m_graph, m_identObj);
    return m_font.getFont();            
  }
  
  /**
   * gets the automatic rotation
   * @return the automatic rotation
   */    
  
  public int getAutomaticRotation()
  {
    return(((PerspectiveBase)m_pfj).getO1LabelAutoAngle());
  }

  /**
   * sets the  automatic rotation
   * @param newRotation the automatic rotation to set
   */
  public void setAutomaticRotation(int newRotation)
  {
    // Values 0 to 2 appear in XML as AR_NO_ROTATE, AR_HORIZ_ROTATE_90 and AR_HORIZ_ROTATE_270.
    if (newRotation < 0 || newRotation > 2)
    {
      m_graph.getErrorHandler().log("invalid value for TextRotation", getClass().getName(), "setAutomaticRotation(int orient)");
      return;
    }
    
    ((PerspectiveBase) m_pfj).setO1LabelAutoAngle(newRotation);            
  }
  
  /**
   * gets the text orientation of labels
   * @return the text orientation of labels
   */      
  public int getTextRotation()
  {
      return(((PerspectiveBase)m_pfj).getTextRotation(m_identObj));
  }

  /**
   * sets the text orientation of labels
   * @param newOrientation the text orientation to set
   */    
  public void setTextRotation(int newOrientation)
  {
    // Values 0 to 2 appear in XML as TR_HORIZ, TR_HORIZ_ROTATE_90 and TR_HORIZ_ROTATE_270.
    if (newOrientation < 0 || newOrientation > 2)
    {
      m_graph.getErrorHandler().log("invalid value for TextRotation", getClass().getName(), "setTextRotation(int orient)");
      return;
    }
    
     ((PerspectiveBase)m_pfj).setTextRotation( m_identObj, newOrientation);
      // Must come after the rotation is stored, because setAutoHorizAlignment reads it back from
      // the perspective. It overwrites any horizontal alignment set earlier.
      setAutoHorizAlignment();
      
  }
  
  /**
   * gets the tick labels skip count
   * @return the tick labels skip count
   */     
  public int getTickLabelSkipCount()
  {
          return(((PerspectiveBase)m_pfj).getSkipCount(m_identObj));
  }
  
  /**
   * sets the tick labels skip count
   * @param count the tick labels skip count to set
   */
  public void setTickLabelSkipCount(int count)
  {
    // Zero is accepted; only a negative count is logged and dropped.
    if (count < 0)
    {
      m_graph.getErrorHandler().log("invalid Tick Label Skip count", "oracle.dss.graph.O1TickLabel", "setTickLabelSkipCount(int count)");
      return;
    }
      ((PerspectiveBase)m_pfj).setSkipCount(m_identObj, count);    
  }
  
  /**
   * gets the count of the first label to show
   * @return the count of the first label to show
   */  
  public int getTickLabelSkipFirst()
  {
    return(((PerspectiveBase)m_pfj).getSkipBegin(m_identObj));
  }

  /**
   * sets the count of the first label to show
   * @param first the count of the first label to show
   */
  public void setTickLabelSkipFirst(int first)
  {      
    // Zero is accepted; only a negative start is logged and dropped.
    if (first < 0)
    {
      m_graph.getErrorHandler().log("invalid first tick label", getClass().getName(), "setTickLabelSkipFirst (int first)");
      return;
    }
    
    ((PerspectiveBase)m_pfj).setSkipBegin(m_identObj, first);
  }

  /**
   * gets the tick label skip mode
   * @return the tick label skip mode
   */
  public int getTickLabelSkipMode()
  {
          return(((PerspectiveBase)m_pfj).getAutoSkip(m_identObj));
  }
  
 /**
  * sets the tick label skip mode
  * @param newMode the tick label skip mode to set
  */ 
  public void setTickLabelSkipMode(int newMode)
  {
    // Values 0 to 2 appear in XML as TLS_NOSKIP, TLS_AUTOMATIC and TLS_MANUAL.
    if (newMode < 0 || newMode > 2)
    {
      m_graph.getErrorHandler().log("invalid TickLabelSkipMode", getClass().getName(), "void setTickLabelSkipMode( int mode )");
      return;
    } 
      ((PerspectiveBase)m_pfj).setAutoSkip(m_identObj, newMode);
  }
  
 /**
  * gets staggered tick label status
  * @return whether tick labels are staggered
  */     
  public boolean isTickLabelStaggered()
  {
    return(((PerspectiveBase)m_pfj).getLabelStagger(m_identObj));
  }

 /**
  * sets  whether tick labels are staggered
  * @param isStaggered whether tick labels are staggered
  */    
  public void setTickLabelStaggered(boolean isStaggered)
  {
    ((PerspectiveBase)m_pfj).setLabelStagger(m_identObj, isStaggered);
  }

  /**
   * gets word wrapped tick label status
   * @return whether tick labels are word wrapped
   */     
   public boolean isTickLabelWrapped()
   {
     // Reads the same text-wrap flag as isWordWrapEnabled, so the two always agree.
     return(((PerspectiveBase)m_pfj).getTextWrap(m_identObj));
   }

 /**
  * sets  whether tick labels are word wrapped
  * @param isTickLabelWrapped whether tick labels are word wrapped
  */    
   public void setTickLabelWrapped(boolean isTickLabelWrapped)
   {
     ((PerspectiveBase)m_pfj).setTextWrap(m_identObj, isTickLabelWrapped);
   }
   
   //WordWrapEnabled implementation
   
    /**
    * Determines whether or not the text can wrap in a Graph component.
    *
    * @return
    *     Indicates whether the text in this component can wrap  
    */
    public boolean isWordWrapEnabled()
    {
        return(((PerspectiveBase)m_pfj).getTextWrap(m_identObj));
    }

    /**
    * Indicates whether or not the text can wrap in a Graph component.
    *
    * @param   enabled  <code>true</code> if the text component should allow text to wrap. 
    *          Otherwise <code>false</code>.
    * @see #isWordWrapEnabled
    */
     public void setWordWrapEnabled(boolean enabled)
    {
         ((PerspectiveBase)m_pfj).setTextWrap(m_identObj, enabled);
    }

   protected String convertTickLabelSkipModeToString(int value)
   {
      // Any value outside 0 to 2 is saved as TLS_NOSKIP, so it loads back as mode 0.
      String retVal = "TLS_NOSKIP";
      switch (value)
      {
       case 0:
           retVal ="TLS_NOSKIP";
           break;
       case 1:
           retVal ="TLS_AUTOMATIC";
           break;
       case 2:
           retVal ="TLS_MANUAL";
           break;
      }
      return retVal;
   }

  protected int convertTickLabelSkipModeToInt(String skip)
  {
       if (skip.equals("TLS_NOSKIP"))
         return 0;
       else if (skip.equals("TLS_AUTOMATIC"))
                 return 1;
       else if (skip.equals("TLS_MANUAL"))
                 return 2;
       // -1 lies outside the accepted range of 0 to 2, so the setter rejects it.
       return -1;
  }       
   
   protected void setXML(ObjectNode obj)
   {
     //Always walk in the same sequence to set the objects
     PropertyNode prop;

    prop = obj.getProperty("tickLabelSkipMode");
    if (prop != null)
      setTickLabelSkipMode(convertTickLabelSkipModeToInt(prop.getValueAsString()));
    
    prop = obj.getProperty("fontSizeAbsolute");
    if (prop != null)
      setFontSizeAbsolute(prop.getValueAsBoolean());

    prop = obj.getProperty("tickLabelSkipCount");
    if (prop != null)
       setTickLabelSkipCount(prop.getValueAsInteger());

    prop = obj.getProperty("tickLabelSkipFirst");
    if (prop != null)
      setTickLabelSkipFirst(prop.getValueAsInteger());

    prop = obj.getProperty("textFittingAutomatic");
    if (prop != null)
      setTextFittingAutomatic((prop.getValueAsBoolean()));

    
    prop = obj.getProperty("automaticRotation");
    if (prop != null)
    {
        String val = prop.getValueAsString();
        if (val.equals("AR_NO_ROTATE"))
        {  setAutomaticRotation(0); }
        else if (val.equals("AR_HORIZ_ROTATE_90"))
        { setAutomaticRotation(1);}
        else if (val.equals("AR_HORIZ_ROTATE_270"))
        { setAutomaticRotation(2);}
    }

    // Unknown rotation names are ignored, and the current rotation is kept. The same holds for
    // automaticRotation above.
    prop = obj.getProperty("textRotation");
    if (prop != null)
    {
        String val = prop.getValueAsString();
        if (val.equals("TR_HORIZ"))
        { setTextRotation(0);}
        else if (val.equals("TR_HORIZ_ROTATE_90"))
        { setTextRotation(1); }
        else if (val.equals("TR_HORIZ_ROTATE_270"))
        { setTextRotation(2); }
     }
   
    // Applied after textRotation because setting the rotation recomputes the alignment. Reading
    // the alignment afterwards lets the saved value win.
    prop = obj.getProperty("horizontalAlignment");
    if (prop != null)
      setHorizontalAlignment(convertHorizontalAlignmentToInt(prop.getValueAsString()));

    prop = obj.getProperty("tickLabelStaggered");
    if (prop != null)
        setTickLabelStaggered(prop.getValueAsBoolean());

    prop = obj.getProperty("tickLabelWrapped");
    if (prop != null)
      setTickLabelWrapped(prop.getValueAsBoolean());

    // tickLabelWrapped and wordWrapEnabled both drive the same text-wrap flag. When both are
    // present, wordWrapEnabled wins because it is applied last.
    prop = obj.getProperty("wordWrapEnabled");
    if (prop != null)
      setWordWrapEnabled(prop.getValueAsBoolean());

    // The font is restored last, from the nested GraphFont node if one is present.
    ObjectNode on = obj.getPropertyValueAsObjectNode("GraphFont", true);
    if (on != null)
       getGraphFont().setXML(on);

  }

   
   protected ObjectNode getXML(boolean saveAll)
   {
     ObjectNode obj = new ObjectNode("O1TickLabel");
     boolean    newPropFound = false;
     //Always walk in the same sequence to get the objects

     if (saveAll || (tickLabelSkipMode != getTickLabelSkipMode()))
     {
      obj.addProperty("tickLabelSkipMode", convertTickLabelSkipModeToString(getTickLabelSkipMode()));
      newPropFound = true;
     }

    // Compared against the graph-wide setting rather than against a default captured by this
    // class.
    if (saveAll || (m_graph.fontsizeabsolute != isFontSizeAbsolute()))
    {
        obj.addProperty("fontSizeAbsolute", (isFontSizeAbsolute()));
        newPropFound = true;
    }
      

     if (saveAll || (tickLabelSkipCount != getTickLabelSkipCount()) )
     {
      obj.addProperty("tickLabelSkipCount", (getTickLabelSkipCount()));
      newPropFound = true;
     }

         
     if (saveAll || (tickLabelSkipFirst != getTickLabelSkipFirst()))
      {
        obj.addProperty("tickLabelSkipFirst", (getTickLabelSkipFirst()));
        newPropFound = true;
      }

      if (saveAll || (textFittingAutomatic != isTextFittingAutomatic()) )
      {
        obj.addProperty("textFittingAutomatic" , (isTextFittingAutomatic()));
        newPropFound = true;
      }

     if (saveAll || (getAutomaticRotation() != autoRotation))
     {
         if (getAutomaticRotation() == 0)
            obj.addProperty("automaticRotation","AR_NO_ROTATE");
         else if (getAutomaticRotation() == 1)
            obj.addProperty("automaticRotation","AR_HORIZ_ROTATE_90");
         else if (getAutomaticRotation() == 2)
            obj.addProperty("automaticRotation","AR_HORIZ_ROTATE_270");
         newPropFound = true;
     }

     if (saveAll || (getTextRotation() != textRotation) )
     {
        if (getTextRotation() == 0)
         obj.addProperty("textRotation","TR_HORIZ");
        else if (getTextRotation() == 1)
         obj.addProperty("textRotation","TR_HORIZ_ROTATE_90");
        else if (getTextRotation() == 2)
         obj.addProperty("textRotation","TR_HORIZ_ROTATE_270");
       newPropFound = true;
     }

     if (saveAll || (horizontalAlignment != getHorizontalAlignment()) )
     {
      obj.addProperty("horizontalAlignment",(convertHorizontalAlignmentToString(getHorizontalAlignment()) ));
       newPropFound = true;
     }

     if (saveAll || (tickLabelStaggered !=  isTickLabelStaggered()))
     {
      obj.addProperty("tickLabelStaggered" , (isTickLabelStaggered()));
      newPropFound = true;
     }

     if (saveAll || (tickLabelWrapped != isTickLabelWrapped()) )
     {
       obj.addProperty("tickLabelWrapped",(isTickLabelWrapped()));
       newPropFound = true;
     }
     
     // Both wrap properties read the same flag but are compared against separate defaults. Either
     // one, or both, may be written.
     if (saveAll || (wordWrapEnabled != isWordWrapEnabled()))
     {
       obj.addProperty("wordWrapEnabled", (isWordWrapEnabled()));
       newPropFound = true;
     }

    // The defaults captured at construction are passed so the font writes only what differs. A
    // non-null node is nested here and forces this element to be returned even if nothing else
    // changed.
    ObjectNode on = getGraphFont().getXML(fontTypeface,  fontStyle,  fontSize, new Color(fontColor),
                                                graphProportionalFontSize, saveAll);
    if (on != null)
    {
        newPropFound = true;
        obj.addProperty(on);
    }
    
    // Returning null when nothing differs lets the caller leave this element out.
    if (newPropFound)
        return obj;
    
    return null;
  }   

}
