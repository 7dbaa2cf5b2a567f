package oracle.dss.util;

/**
 * This class provides component information for the Data component of the
 * R*Product.
 *
 * @see ValueQDR
 */
public class DataComponentInfo extends ComponentInfo {

   /**
    * Constructs a component info for the specified row and column.
    */
   public DataComponentInfo(int row, int column) {
      // Neither row nor column is range-checked here. Out-of-range values only surface when getQDR
      // passes them to DataAccess.
      super();
      _row = row;
      _column = column;
   }

   /**
    * Sets the row and column value for this object.
    *
    * @param row
    * @param column
    */
   public void setRowCol(int row, int column) {
      _row = row;
      _column = column;
   }
   
   /** 
    * Creates a duplicate <code>DataComponentInfo</code> object.
    */
   public Object clone() {
      // Builds a fresh object rather than calling super.clone(), so any state held in
      // ComponentInfo is not carried over.
      return new DataComponentInfo(_row, _column);
   }
   
   public int getRow() {
      return(_row);
   }

   public int getColumn() {
      return(_column);
   }

   /**
    * Compares this object with the specified object. Two 
    * <code>DataComponentInfo</code> objects are equal only if their row and 
    * column values are equal.
    *
    * @param obj the object to be compared
    */
   public boolean equals(Object obj) {
      DataComponentInfo c = null;
      try {
        // A null obj casts without error and is rejected by the null test below. A subclass
        // instance also casts, so it compares by row and column alone.
        c = (DataComponentInfo)obj;
      }
      catch (ClassCastException e) {
         return(false);
      }
      return(((c != null) && (_column == c._column) && (_row == c._row)));
   }

   /**
    * Creates a QDR for the specified data component.
    *
    * @param access the DataAccess 
    * @param dimFlags the flag bits for QDR dimensions
    */
   public QDR getQDR(DataAccess access, int dimFlags) {
      try {
          // Any exception from DataAccess, including a null access, becomes a null return, so
          // callers must test for null.
          return(access.getValueQDR(_row, _column, dimFlags));
      }
      catch (Exception e) {
         return(null);
      }
   }

   /**
    * Returns a hash code for this object's value.
    */
   public int hashCode() {
      // Row goes in the high bits and column in the low bits. For example, row 2 and column 3 give
      // 2*65536+3 = 131075.
      return ((_row << 16) + _column);
   }

   /**
    * Returns a <code>String</code> representation of this row and column.
    */
   public String toString() {
      return("row=" + _row + ",column=" + _column);
   }

   ///////////////////////////////////////////////////////////////////////////
   // Private Data Variables

   private int _row, _column;
}
