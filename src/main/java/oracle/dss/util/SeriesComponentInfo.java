/*
 * Identifies a series by its index and the edge it lies on, and turns that pair into a QDR by
 * asking a DataAccess for the slice QDR at the series index on the stored edge for a given slice.
 */
package oracle.dss.util;

/**
  * Component info identifying a series along an edge.
  */

public class SeriesComponentInfo extends ComponentInfo {

       private int _series ;

       /**
        *  The edge used when looking up the QDR for the series.
        */
       private int m_edge;

       /**
        * With no edge given the edge defaults to 1, so new SeriesComponentInfo(3) equals new
        * SeriesComponentInfo(3, 1).
        */
       public SeriesComponentInfo (int series) {
           _series = series ;
           m_edge = 1;
       }

       public SeriesComponentInfo (int series,int edge) {
           _series = series ;
           m_edge = edge;
       }

       public Object clone () {
           return new SeriesComponentInfo (_series, m_edge) ;
       }

       public int getSeries() {
           return _series ;
       }

       public int getEdge() {
           return m_edge ;
       }

       /**
        * Both index and edge must match: series 2 on edge 1 is not equal to series 2 on edge 0.
        */
       public boolean equals (Object object) {
           if ( object == null )
               return false ;
           if ( ! ( object instanceof SeriesComponentInfo ) )
               return false ;
           boolean ret = this.getSeries() == ((SeriesComponentInfo)object).getSeries() &&
                         this.getEdge() == ((SeriesComponentInfo)object).getEdge();
           return ret ;
       }

       /**
        * Any exception from getSliceQDR is swallowed, so a null result may mean the lookup failed.
        */
       public QDR getQDR(DataAccess dataAccess, int zslice) {
           QDR qdr = null ;
           try {
               qdr = dataAccess.getSliceQDR( m_edge, getSeries() , zslice );
           } catch ( Exception dx ) {
           }
           return qdr ;
       }

       public int hashCode() {
           return _series ^ (_series >> 32) ;
       }

       /**
        * The edge is left out, so two unequal infos can print the same text.
        */
       public String toString() {
           return "series=" + _series ;
       }
}
