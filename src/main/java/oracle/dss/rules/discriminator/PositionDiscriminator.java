package oracle.dss.rules.discriminator;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.GroupComponentInfo;
import oracle.dss.util.PageItemComponentInfo;
import oracle.dss.util.RowComponentInfo;
import oracle.dss.util.SeriesComponentInfo;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * This class represents a discriminator that inspects the position of
 * the data that's passed to the rules engine.
 */
public class PositionDiscriminator implements DiscriminatorXML {
  /**
   * The ComponentInfo that is used during rule evaluation to determine
   * whether or not this discriminator applies. The rules engine passes
   * a RuleContext holding a ComponentInfo to the Discriminator.applies()
   * method. This method compares that ComponentInfo to m_componentInfo and
   * returns true if they match and false otherwise.
   */
  protected ComponentInfo m_componentInfo = null;

  /**
  * Tag name for this object when represented as an XML node.
   */
  public static final String NAME_POS_DISC = "PosDisc";

  /**
   * These -1 constants share names with locals in setXML (column) and with the XML attribute reads
   * there, so inside setXML those names refer to the locals, not to these fields.
   */
  protected static final int column = -1;

  protected static final int dataRow = -1;

  protected static final int dataColumn = -1;

  protected static final int edge = -1;

  protected static final int depth = -1;

  protected static final int index = -1;

  protected static final int group = -1;

  protected static final int pageItem = -1;

  protected static final int row = -1;

  protected static final int series = -1;

  // Tag names for the supported ComponentInfo types.

  /**
   * String representation of the type when there is a ColumnComponentInfo
   * being represented as an XML DOM node.
   */
  protected static final String NAME_COLCOMPINFO = "ColCompInfo";

  /**
   * String representation of the type when there is a DataComponentInfo
   * being represented as an XML DOM node.
   */
  protected static final String NAME_DATACOMPINFO = "DataCompInfo";

  /**
   * String representation of the type when there is a EdgeComponentInfo
   * being represented as an XML DOM node.
   */
  protected static final String NAME_EDGECOMPINFO = "EdgeCompInfo";

  /**
   * String representation of the type when there is a GroupComponentInfo
   * being represented as an XML DOM node.
   */
  protected static final String NAME_GROUPCOMPINFO = "GroupCompInfo";

  /**
   * String representation of the type when there is a PageItemComponentInfo
   * being represented as an XML DOM node.
   */
  protected static final String NAME_PAGEITEMCOMPINFO = "PageItemCompInfo";

  /**
   * String representation of the type when there is a RowComponentInfo
   * being represented as an XML DOM node.
   */
  protected static final String NAME_ROWCOMPINFO = "RowCompInfo";

  /**
   * String representation of the type when there is a SeriesComponentInfo
   * being represented as an XML DOM node.
   */
  protected static final String NAME_SERIESCOMPINFO = "SeriesCompInfo";

  // Attribute names used inside the component info nodes

  /** Attribute name for the DataComponentInfo column. */
  protected static final String a_column   = "col";
  /** Attribute name for the DataComponentInfo row. */
  protected static final String a_row      = "row";
  /** Attribute name for EdgeComponentInfo edge. */
  protected static final String a_edge     = "edge";
  /** Attribute name for EdgeComponentInfo depth. */
  protected static final String a_depth    = "depth";
  /** Attribute name for EdgeComponentInfo index. */
  protected static final String a_index    = "index";
  /** Attribute name for GroupComponentInfo group. */
  protected static final String a_group    = "group";

  /**
   * PositionDiscriminator constructor.
   */
  public PositionDiscriminator() {
  }

  /**
   * Constructs a new PositionDiscriminator with the specified ComponentInfo. 
   * @param componentInfo the ComponentInfo to compare against.
   */
  public PositionDiscriminator(ComponentInfo componentInfo) {
    // Keeps the result of clone() rather than the caller's object. A null argument stays null, and
    // applies() then always returns false.
    m_componentInfo = (ComponentInfo)
                      (componentInfo != null ? componentInfo.clone() : componentInfo);
  }

  /**
   * Creates and returns a copy of this discriminator.
   * @return a copy of this PositionDiscriminator.
   */
  public Object clone() {
    // Goes through the constructor, so the copy holds its own clone() of the component info rather
    // than this instance's reference.
    return new PositionDiscriminator(m_componentInfo);
  }

  /**
   * Returns the ComponentInfo that this discriminator compares against.
   * @return the ComponentInfo that this discriminator compares against
   */
  public ComponentInfo getComponentInfo() {
    // Returns the held reference, not a clone. Changes a caller makes to it change what applies()
    // matches.
    return m_componentInfo;
  }
  
  /**
   * Sets the ComponentInfo this discriminator compares against to the specified ComponentInfo.
   * <p>The passed-in ComponentInfo is cloned and the clone is kept by the discriminator.
   * @param componentInfo The ComponentInfo that the discriminator will compare against.
   */
  public void setComponentInfo(ComponentInfo componentInfo) {
    // Same rule as the constructor: a clone is kept, and null clears the discriminator so
    // applies() returns false.
    m_componentInfo = (ComponentInfo)
                       (componentInfo != null ? componentInfo.clone() : componentInfo);
  }

  /**
   * This method returns true if this position discriminator applies 
   * as specified in the RuleContext.
   * @param ruleContext The RuleContext to inspect to see if this position
   *                    discriminator applies.
   * @return true if this position discriminator applies, false otherwise 
   */
  public boolean applies(RuleContext ruleContext) {

     // If there is no component info, we can't apply ourselves.
     if(m_componentInfo == null)
       return false;

     // The rule context describes the ComponentInfo for the component that we're
     // operating on.
     ComponentInfo contextComponentInfo = 
         (ComponentInfo)ruleContext.get("POSITION");

     // If the rule context was not able to give us component info then we 
     // definitely do not apply.
     if(contextComponentInfo == null)
          return false;    
      
     // If the ComponentInfo in the RuleContext is a data component info, we have
     // to consider the possibility that m_componentInfo just describes a row or
     // just describes a column.
     
      if(contextComponentInfo instanceof DataComponentInfo)
      {
        // Inside a data cell, a row or column discriminator compares only its one coordinate. For
        // example, RowComponentInfo(2) applies to DataComponentInfo(row 2, column 5) and to any
        // other cell in row 2. Any other type falls through to equals() below.
        if(m_componentInfo instanceof RowComponentInfo)
        {   
          // If the row of the row component info matches the row of the data component
          // info, we apply.
          return ((RowComponentInfo)m_componentInfo).getRow() ==
                 ((DataComponentInfo)contextComponentInfo).getRow();
        }
        else if(m_componentInfo instanceof ColumnComponentInfo)
        {
          // If the column of the column component info matches the column of the data
          // component info, we apply.
          return ((ColumnComponentInfo)m_componentInfo).getColumn() ==
                 ((DataComponentInfo)contextComponentInfo).getColumn();
        }

      }

     // Otherwise just compare the two component infos to see if we apply.
     return m_componentInfo.equals(contextComponentInfo);
  }

  /**
   * Sets the fields of this object from the information in the specified ObjectNode.
   * @param node the ObjectNode from which to set the fields of this object.
   * @param typeConverter the ComponentTypeConverter, not used by this implementation.
   * @param className the name of the class being set from XML, not used by this implementation.
   * @param minorVersion the minor version number of the XML, not used by this implementation.
   * @return always true.
   */
  public boolean setXML(ObjectNode node, ComponentTypeConverter typeConverter, String className, int minorVersion) {
    // This method simply knows the data nugget from which to obtain the 
    // individual properties.
    ObjectNode objectNode = node;
    
    // goNode and returnPropertyNode are reused across the branches below; each branch overwrites
    // them before reading.
    BaseObjectNode goNode = null;
    PropertyNode returnPropertyNode = null;
        
    // Check to see if this PositionDiscriminator has a ColumnComponentInfo. 
    // Start by attempting to get the object associated with COLCOMPINFO.
    PropertyNode colCompInfo = objectNode.getProperty(NAME_COLCOMPINFO);
    
    // Tags are tried in a fixed order: column, data, edge, group, page item, row, series. The
    // first one found wins and the rest are ignored. If none is present, the current component
    // info is left unchanged.
    if(colCompInfo != null)
    {
      // We have a ColumnComponentInfo.
      int column = colCompInfo.getValueAsInteger();
      ColumnComponentInfo cci = new ColumnComponentInfo(column);
      setComponentInfo(cci);
    }
    else
    {
      // Attempt to fetch the DataComponentInfo object.
      goNode = objectNode.getPropertyValueAsObjectNode(NAME_DATACOMPINFO,true);
      
      if(goNode != null)
      {        
        // Attempt to read the column from property data.
        PropertyNode column = goNode.getProperty(a_column);
      
        // Attempt to read the row from property data.
        PropertyNode row = goNode.getProperty(a_row);
        
        // Create a new DataComponentInfo.
        DataComponentInfo dci = new DataComponentInfo(row.getValueAsInteger(), column.getValueAsInteger());
        // Both row and column attributes must be present. A missing one is a null PropertyNode and
        // throws NullPointerException on the line above.
        setComponentInfo(dci);             
      }
      else
      {
        // Attempt to define the EdgeComponentInfo.
              
        // Get the EdgeComponentInfo object node.
        goNode = objectNode.getPropertyValueAsObjectNode(NAME_EDGECOMPINFO,true);
        
        if(goNode != null)
        {
          // We have an EdgeComponentInfo, store it and move on.
          PropertyNode edge = goNode.getProperty(a_edge);
          // Edge, depth and index must all be present for the same reason as the data case.
          PropertyNode depth = goNode.getProperty(a_depth);
          PropertyNode index = goNode.getProperty(a_index);

          // Create a new edge component info from the stored properties.
          EdgeComponentInfo eci = new EdgeComponentInfo(edge.getValueAsInteger(), depth.getValueAsInteger(), index.getValueAsInteger());
          // setComponentInfo stores a clone, so eci itself is not held.
          setComponentInfo(eci);
        }
        else
        {     
          // Attempt to define the GroupComponentInfo.
          returnPropertyNode = objectNode.getProperty(NAME_GROUPCOMPINFO);
          
          if(returnPropertyNode != null)
          {
            // Create a new group component info from the stored property.
            GroupComponentInfo gci = new GroupComponentInfo(returnPropertyNode.getValueAsInteger());
            setComponentInfo(gci);
          }
          else
          {
            // Attempt to define the PageItemComponentInfo.
            returnPropertyNode = objectNode.getProperty(NAME_PAGEITEMCOMPINFO);
            
            if(returnPropertyNode != null)
            {
              // Create a new page item component info from the stored property.
              PageItemComponentInfo pici = new PageItemComponentInfo(returnPropertyNode.getValueAsInteger());
              setComponentInfo(pici);
            }
            else
            {
              // Attempt to define the RowComponentInfo.
              returnPropertyNode = objectNode.getProperty(NAME_ROWCOMPINFO);
              
              if(returnPropertyNode != null)
              {
                // Create a new row component info from the stored property.
                RowComponentInfo rci = new RowComponentInfo(returnPropertyNode.getValueAsInteger());
                setComponentInfo(rci);
              }
              else
              {       
                // Lastly, attempt to define the SeriesComponentInfo.
                returnPropertyNode = objectNode.getProperty(NAME_SERIESCOMPINFO);
                
                if(returnPropertyNode != null)
                {
                  // Create a new series component info from the stored property.
                  SeriesComponentInfo sci = new SeriesComponentInfo(returnPropertyNode.getValueAsInteger());
                  setComponentInfo(sci);
                }
              }
            }
          }
        }
      }
    }
          
    // Returns true even when no recognised tag was found and nothing was set.
    return true;
  }

  /**
   * Creates an ObjectNode representing this object as XML.
   * @param writeAllProperties not used by this implementation.
   * @param typeConverter the ComponentTypeConverter, not used by this implementation.
   * @param atBottom Set to true to get a node back even when no component info
   *        could be written.
   * @return an ObjectNode representing this object as XML, or null.
   */
  public ObjectNode getXML(boolean writeAllProperties,
                           ComponentTypeConverter typeConverter,
                           boolean atBottom) {
    // Create a container to place the properties into.
    ObjectNode objectNode = new ObjectNode(NAME_POS_DISC);

    // Stays false when the component info is null or of a type not listed below. atBottom then
    // decides between an empty node and null.
    boolean saveComponentInfoSucceeded = false;
    
    if(getComponentInfo() instanceof ColumnComponentInfo)
    {
        // Column, group, page item, row and series are written as single integer properties. Data
        // and edge are written as nested object nodes. setXML reads them back with getProperty and
        // getPropertyValueAsObjectNode respectively, so the two forms must match.
        objectNode.addProperty(NAME_COLCOMPINFO,((ColumnComponentInfo)(getComponentInfo())).getColumn(),false);
        saveComponentInfoSucceeded = true;
    }
    else if(getComponentInfo() instanceof DataComponentInfo)
    {       
        // Create an ObjectNode to hold the data component info.
        ObjectNode goNode = new ObjectNode(NAME_DATACOMPINFO);
      
        // Create a stand alone property node for the row.
        goNode.addProperty(a_row,((DataComponentInfo)(getComponentInfo())).getRow());
        
        // Create a stand alone property node for the column.
        goNode.addProperty(a_column,((DataComponentInfo)(getComponentInfo())).getColumn());
           
        // Indicate that we were able to save the state of this data component
        // info object.
        saveComponentInfoSucceeded = true;
        
         // Add the stand alone open ended properties.
        objectNode.addProperty(goNode);
    }
    else if(getComponentInfo() instanceof EdgeComponentInfo)
    {
      // Create an ObjectNode to hold the Edge component info.
      ObjectNode goNode = new ObjectNode(NAME_EDGECOMPINFO);

      // Create a stand alone property node for the edge.
      goNode.addProperty(a_edge,((EdgeComponentInfo)(getComponentInfo())).getEdge());
      
      // Create a stand alone property node for the depth.
      goNode.addProperty(a_depth,((EdgeComponentInfo)(getComponentInfo())).getDepth());
      
      // Create a stand alone property node for the index.
      goNode.addProperty(a_index,((EdgeComponentInfo)(getComponentInfo())).getIndex());
      
      // Indicate that we were able to save the state of this edge component
      // info object.
      saveComponentInfoSucceeded = true;
      
      // Add the stand alone open ended properties.
      objectNode.addProperty(goNode);
      
    }
    else if(getComponentInfo() instanceof GroupComponentInfo)
    {
      // Single-value types follow the same plain-property form as the column case.
      objectNode.addProperty(NAME_GROUPCOMPINFO,((GroupComponentInfo)(getComponentInfo())).getGroup(),false);
      saveComponentInfoSucceeded = true;
    }
    else if(getComponentInfo() instanceof PageItemComponentInfo)
    {
      objectNode.addProperty(NAME_PAGEITEMCOMPINFO,((PageItemComponentInfo)(getComponentInfo())).getPageItem(),false);
      saveComponentInfoSucceeded = true;
    }
    else if(getComponentInfo() instanceof RowComponentInfo)
    {
      objectNode.addProperty(NAME_ROWCOMPINFO,((RowComponentInfo)(getComponentInfo())).getRow(),false);
      saveComponentInfoSucceeded = true;
    }
    else if(getComponentInfo() instanceof SeriesComponentInfo)
    {
      objectNode.addProperty(NAME_SERIESCOMPINFO,((SeriesComponentInfo)(getComponentInfo())).getSeries(),false);
      saveComponentInfoSucceeded = true;
    }

    // A node holding component info is returned regardless of atBottom.
    if(saveComponentInfoSucceeded)
      return objectNode;
 
    // If we couldn't add component info, return the empty node only at the bottom.
    if(atBottom)
      return objectNode;
    else
      return null;
  }
}
