package oracle.dss.util;

/**
 * This class provides component information for classes that involve the use
 * of edges (e.g., rows, columns, pages). The class contains an edge, depth,
 * and index.
 *
 * @see ValueQDR
 */
public class EdgeComponentInfo extends ComponentInfo {

   /**
    * Edge, depth and index are stored unchecked. Edge is expected to be one of the DataDirector
    * edge constants.
    */
   public EdgeComponentInfo(int edge, int depth, int index) {
      super();
      _edge = edge;
      _depth = depth;
      _index = index;
   }

   /**
    * Sets the edge, depth, and index properties.
    *
    * @param edge the edge value
    * @param depth the depth value
    * @param index the index value
    */
   public void setEdgeDepthIndex(int edge, int depth, int index) {
      _edge = edge;
      _depth = depth;
      _index = index;
   }
   
   /**
    * Returns a duplicate <code>EdgeComponentInfo</code> object.
    */
   public Object clone() {
      // Copies only the three ints. State in ComponentInfo is not carried over.
      return new EdgeComponentInfo(_edge, _depth, _index);
   }
   
   
   //////////////////////////////////////////////////////////////////////////
   // Public Methods
   ///////////////////////////////////////////////////////////////////////////

   /** get edge of component */
   public int getEdge() {
      return(_edge);
   }

   /** get depth of layer for specified edge */
   public int getDepth() {
      return(_depth);
   }

   /** get index of component */
   public int getIndex() {
      return(_index);
   }

   /**
    * Compares this edge, depth and index with the
    * <code>EdgeComponentInfo</code> object that is passed in.
    * @param obj the object to be compared
    */
   public boolean equals(Object obj) {
      EdgeComponentInfo c = null;
      try {
         // null and subclass instances both pass the cast. null is then rejected by the test
         // below.
         c = (EdgeComponentInfo)obj;
      }
      catch (ClassCastException e) {
         return(false);
      }
      return(((c != null) && (_edge == c._edge) && _depth == c._depth && _index == c._index));
   }

   /**
    * Create a ValueQDR for the specified data component.
    * @param access the DataAccess to use to generate the QDR
    * @param dimFlags the one's bits for each dimension of the QDR that
    *        will <em>not</em> be set as a context QDR dimension.
    *        The context QDR dimensions are the dimensions that are
    *        <em>not</em> explicitly set when the QDR is generated.
    */
   public QDR getQDR(DataAccess access, int dimFlags) {
      try {
         // Any exception from DataAccess yields null, so callers must test for null.
         return(access.getMemberQDR(getEdge(), getDepth(), getIndex(), dimFlags));
      }
      catch (Exception e) {
         return(null);
      }
   }

   /**
    * Returns a 32 bit hash code for this object.
    */
   public int hashCode() {
      int val = _edge + _depth + _index;
      return (val ^ (val >> 32));
   }

   /**
    * Return a <code>String</code> representation of this component
    * information.
    */
   public String toString() {
      // Example output: "edge=1,depth=0,index=5".
      return("edge=" + _edge + ",depth=" + _depth + ",index=" + _index);
   }

   ///////////////////////////////////////////////////////////////////////////
   // Private Data Variables

   private int _edge, _depth, _index;
}
