package oracle.dss.util;

/**
 * The <code>GroupComponentInfo</code> specifies a group and 
 * identifies a member thereof by specifying an edge and a
 * slice. A group is an association of cells in a grid that 
 * is intersected by a slice on a particular edge.
 *
 */
public class GroupComponentInfo extends ComponentInfo {

   private int _group;
   private int m_edge;
   private int m_slice;

   /**
    * Constructs a <code>GroupComponentInfo</code> object, assuming the
    * slice and group are the same, the edge is the column edge.
    * 
    * @param group the zero-based index of the group
    */
   public GroupComponentInfo(int group) {
      super();
      _group = group;
      // 0 is DataDirector.COLUMN_EDGE. The slice defaults to the group index, so group 3 gives
      // edge 0, slice 3.
      m_edge = 0;
      m_slice = group;
   }

   public GroupComponentInfo(int group, int edge, int slice) {
      super();
      _group = group;
      m_edge = edge;
      m_slice = slice;
   }
   
   /**
    * Returns a <code>GroupComponentInfo</code> object with the same value
    * as this object. 
    * 
    */
   public Object clone() {
      return new GroupComponentInfo(_group, m_edge, m_slice);
   }

   public int getGroup() {
      return(_group);
   }

   public int getEdge() {
      return(m_edge);
   }

   public int getSlice() {
      return(m_slice);
   }
      
   /**
    * Compares the specified object with this one. Two <code>GroupComponentInfo</code>
    * objects are equal only if their group, slice, and edge numbers are equal.
    *
    * @param obj the other object
    */
   public boolean equals(Object obj) {
      if (obj == null) {
        return false;
      }
      // instanceof also returns false for null, so both tests reject null. Subclass instances
      // pass.
      if ( !(obj instanceof GroupComponentInfo)) {
        return false;
      }   
      return(this.getGroup() == ((GroupComponentInfo)obj).getGroup() 
            && this.getEdge() == ((GroupComponentInfo)obj).getEdge()
            && this.getSlice() == ((GroupComponentInfo)obj).getSlice());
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
          // The QDR comes from edge and slice only. The group number plays no part.
          return(access.getSliceQDR(m_edge, m_slice, dimFlags));
      }
      catch (Exception e) {
         return(null);
      }
   }

   /**
    * Returns a 32 bit hash code for this object.
    */
   public int hashCode() {
      return(_group ^ (_group >> 32));
   }

   /**
    * Returns a <code>String</code> representation of this group.
    */
   public String toString() {
      // Edge and slice are left out, so unequal objects with the same group print identically.
      return("group=" + _group );
   }

}
