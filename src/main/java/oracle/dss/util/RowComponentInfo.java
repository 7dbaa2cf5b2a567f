/*
 * Wraps one row index as component info, compared only by that index, and turns it into a QDR by
 * asking a DataAccess for the slice QDR on edge 1 at that row for a given slice.
 */
package oracle.dss.util;

/**
  * Component info identifying a row; for internal use only.
  */

public class RowComponentInfo extends ComponentInfo {

        private int _row  ;
        public RowComponentInfo (int row) {
            _row = row ;
        }

        public Object clone() {
            return new RowComponentInfo(_row) ;
        }

        public void setRow (int row) {
            _row = row ;
        }
        public int getRow  ()        {
            return _row ;
        }

       /**
        * An argument of any other class makes the cast throw, and that is caught and answered as
        * not equal.
        */
       public boolean equals(Object obj) {
           if (obj == null)
               return false ;
           try {
               RowComponentInfo info = (RowComponentInfo) obj ;
               return _row == info._row ;
           }
           catch (ClassCastException cc) {
               return false ;
           }
       }

       /**
        * Any exception from getSliceQDR is swallowed, so a null result may mean the lookup failed.
        */
       public QDR getQDR(DataAccess dataAccess, int slice) {
           QDR qdr = null ;
           try {
               // edge 1 is the row edge
               qdr = dataAccess.getSliceQDR( 1, getRow(), slice );
           } catch ( Exception dx ) { }
           return qdr ;
       }

       public int hashCode() {
           return _row ^ (_row >> 32) ;
       }

       public String toString() {
           return "row=" + _row ;
       }
}
