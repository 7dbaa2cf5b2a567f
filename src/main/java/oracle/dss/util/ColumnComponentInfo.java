package oracle.dss.util;

/**
 * Identifies a data column by its number; equality and hash code depend only on that number.
 */
public class ColumnComponentInfo extends ComponentInfo {
   /** The column number in the dataset represented by the <i/>ColumnComponentInfo </i/> object */
   private int _column;
   
   /**
    * Constructs a new  <i>ColumnComponentInfo</i> 
    * @param column Number to store  
    **/
   public ColumnComponentInfo(int column) {
      _column = column;
   }
   
   /**
    * Creates a copy of this <i>ColumnComponentInfo</i> object
    * @return A copy of this  <i>ColumnComponentInfo</i> object.
    **/   
   public Object clone() {
      return new ColumnComponentInfo(_column);
   }
   
   /**
    * @param column Column number. 
    **/
   public void setColumn(int column) {
      _column = column;
   }

   /**
    * Returns the column number in the dataset represented by the <i>ColumnComponentInfo</i> object.
    **/
   public int getColumn() {
      return _column;
   }

   /**
    * Compares this <i/>ColumnComponentInfo</i/> object to the specified object. The result is
    * true if and only if the argument is not null and is a <i/>ColumnComponentInfo</i/>  object containing a column number that is 
    * equal to this object.
    * @param obj The object to compare this <i/>ColumnComponentInfo</i/> object against.
    **/
   public boolean equals(Object obj) {
      if (obj == null)
         return false;
      ColumnComponentInfo cci = null;
      // Subclass instances pass this cast, so they can compare equal to a plain
      // ColumnComponentInfo with the same column.
      try {
         cci = (ColumnComponentInfo)obj;
      } catch (ClassCastException e) {
         return false;
      }
         
      return _column == cci._column;  
   }

   /**
    * Retrieves the QDR for this <i>ColumnComponentInfo</i> object from the DataAccess.
    * @param da The dataaccess
    * @param pageSliceMode pageSliceMode
    **/
   public QDR getQDR(DataAccess da, int pageSliceMode) {
      try {
         // Columns are taken as slices of edge 0. Any failure, including a null DataAccess or an
         // out-of-range column, returns null.
         return da.getSliceQDR(0, getColumn(), pageSliceMode);
      } catch (Exception e) {}
      
      return null;
   }

   /**
    * Computes a hash code for the number column in this <i>ColumnComponentInfo</i> object.
    **/
   public int hashCode() {
      return _column;
   }   
   
   public String toString() {
      return "column=" + _column;
   }
}
