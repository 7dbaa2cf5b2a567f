package oracle.dss.graph;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/**
 * A Graph Properties that modifies the attributes of a Legend
 *  markers
 */
public class LegendMarker extends BaseGraphComponent {
  /**
   * Current maximum allowable size for the markers.
   */
    protected int       m_maxSize;
    /**
     * Default size used by getXML to decide whether the size needs writing.
     */
    protected int       d_size;
     private static final String a_size = "size";            
    /**
     * Method signature passed to the error log when setSize rejects a value.
     */
    private static final String m_method_setSize ="void setSize(int size)";

    /**
     * Constructor
     */
    public LegendMarker(Graph graph) {
      super(graph);
      m_identObj = ((PerspectiveBase)m_pfj).getLegendMarker();
      d_size = GraphDefaultValues.getLegendMarkerSize();
    }

    /**
     * this method will select this object.
     *
     * @parameter iSeriesIdx this is the series index
     * @parameter iPointIdx this is the point index in the series
     */
    public boolean selectObject(int iSeriesIdx, int iPointIdx) {
        // A negative series index selects nothing and returns false.
        if (iSeriesIdx >= 0) {

            // This is the component's own identity object, not a copy, so the series ID stays set
            // after the call.
            IdentObj ident = m_identObj;
            ident.setSeriesID(iSeriesIdx);

            ((Perspective)m_pfj).setSelection(ident);

            // True only if the perspective actually took this identity as its selection.
            if (ident.equals(((Perspective)m_pfj).getSelectionID())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sets the maximum allowable size for the markers.
     */
    public void setMaxSize(int max) {
        m_maxSize=max;
    }

     /**
      * returns the maximum allowable size for the
      * markers.
      *
      */
    public int getMaxSize() {
        return m_maxSize;
    }

    /**
     * Sets the size of the legend markers.  Sizes below 1 are
     * rejected and logged.
     */
    public void setSize(int size) {

        // Values below 1 are logged and ignored, leaving the current size in place.
        if (size < 1) {
            m_graph.getErrorHandler().log( "size out of range",
                    this.getClass().getName(), m_method_setSize);

            return;
        }

        ((PerspectiveBase)m_pfj).setLegendMarkerSize(size);

    }

    /**
     * Obtains the size of the legend markers.
     */
    public int getSize() {
        return ((PerspectiveBase)m_pfj).getLegendMarkerSize();
    }

    protected void setXML(ObjectNode parent) {
    
        PropertyNode p=null;
        p = parent.getProperty(a_size);
        if (p!=null) {
            // Goes through setSize, so XML sizes below 1 are logged and dropped.
            setSize(p.getValueAsInteger());
        }
    }

    protected ObjectNode getXML(boolean force) {
        ObjectNode parent = new ObjectNode("LegendMarker");
        boolean bModified = false; //a subelement has been modified
        boolean propChanged = false;
    
        // Written only when forced or when it differs from the default. Otherwise null is returned
        // and no element is produced.
        propChanged = force ||getSize() != d_size;
        if (propChanged) {
            parent.addProperty(a_size,getSize());
            bModified = true;        
        }
        return bModified? parent : null;

    }    
}
