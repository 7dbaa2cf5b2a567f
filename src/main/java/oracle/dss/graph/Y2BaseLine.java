package oracle.dss.graph;

import tdg.PerspectiveBase;

/************************************************************************
 * This class provides an interface to get and set
 * the properties of axis base line for the second Y axis.  
 * @see BaseLine
 *************************************************************************/
public class Y2BaseLine extends BaseLine
{
    
    /************************************************************************
    * This constructor creates the Y2BaseLine object 
    * and initializes the default properties. 
    *@param  parent  the graph parent
    *************************************************************************/
    public Y2BaseLine(Graph parent){
      super(parent);
      // The base line is identified by the Y2 axis object itself, the same identifier Y2Axis uses
      // for m_identObj.
      m_identObj = ((PerspectiveBase)m_pfj).getY2Axis();
      m_name = "Y2BaseLine";
    }
    
    
} // class Y2BaseLine
