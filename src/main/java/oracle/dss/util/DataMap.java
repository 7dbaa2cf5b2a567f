package oracle.dss.util;

import java.util.Enumeration;

/**
 * Adds only key names to AbstractMap. Storage and parsing of the array, string and enumeration
 * forms all happen in the superclass.
 */
public class DataMap extends AbstractMap {

   //metadata map attributes specific to the data area
   public static final String DATA_FORMATTED = "dataFormatted";
   /**
    * These keys are plain strings, so a provider and a consumer must use exactly the same spelling
    * for a value to be found.
    */
   public static final String DATA_UNFORMATTED = "dataUnformatted";
   public static final String DATA_TYPE = "dataType";
   public static final String DATA_RATIO = "dataRatio";
   public static final String DATA_GROUPSORT = "dataGroupSort";
   public static final String DATA_VIEWSTYLE = "dataViewStyle";
   public static final String DATA_VIEWFORMAT = "dataViewFormat";
    
   /**
    * Creates a new uninitialized empty map.
    */
   public DataMap() {
      super();
   }

   /**
    * Creates a populated map from the contents of the specific array.
    *
    * @param attrArray an array of attributes, must be an even number.
    *
    * @exception IllegalArgumentException if <code>attrArray.length</code> is
    *            not an even number.
    */
   public DataMap(String[] attrArray) {
       // The array length must be even, as the documented IllegalArgumentException states.
       super(attrArray);
   }

   /**
    * Creates a populated map from the contents of the specified string.
    *
    * @param s Format is the same as <code>toString().</code>
    *
    * @exception IllegalArgumentException if <code>s</code> has an invalid
    *            format.
    */
   public DataMap(String s) {
       super(s);

   }

   /**
    * Create a populated map from the specified enumeration.
    * @param el A string enumeration.
    * @exception IllegalArgumentException if an invalid formatted string is
    *            encountered.
    */
   public DataMap(Enumeration el) {
      super(el);
   }

}
