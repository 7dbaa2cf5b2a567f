package oracle.dss.util;

import java.util.Enumeration;

/**
 * Container for string based key-value pairs representing various attributes about metadata within a context of a data frame.
 */
public class MetadataMap extends AbstractMap {
   //metadata map attributes specific to specific labels
   public static final String METADATA_VALUE = "value";
   /**
    * The stored key text does not always match the constant name: METADATA_INDENT is "hierLevel"
    * and METADATA_FORMAT is "numFormat". Always use the constants rather than literals.
    */
   public static final String METADATA_LONGLABEL = "longName";
   public static final String METADATA_MEDIUMLABEL = "mediumName";
   public static final String METADATA_SHORTLABEL = "shortName";
   public static final String METADATA_INDENT = "hierLevel";
   public static final String METADATA_DRILLSTATE = "drillState";
   public static final String METADATA_FORMAT = "numFormat";
   public static final String METADATA_RELHIERINFO = "relHierInfo";
   public static final String METADATA_POSITION = "position";
   public static final String METADATA_PARENT = "parent";
   public static final String METADATA_REL_INDENT = "relIndent";
   public static final String METADATA_VIEWSTYLE = "viewStyle";
   public static final String METADATA_LEVEL = "level";
   public static final String METADATA_LEVEL_LABEL = "levelLabel";


    /**
     * Creates a new uninitialized empty map.
     */
    public MetadataMap() {
        // All behaviour comes from AbstractMap. This class adds only key names.
        super();
    }

    /**
     * Create a populated map from the specified enumeration.
     * @param el A string enumeration.
     * @exception IllegalArgumentException if an invalid formatted string is
     *            encountered.
     */
    public MetadataMap(Enumeration el) {
        super(el);
    }

    /**
     * Creates a populated map from the contents of the specific array.
     *
     * @param attrArray an array of attributes, must be an even number.
     *
     * @exception IllegalArgumentException if <code>attrArray.length</code> is
     *            not an even number.
     */
    public MetadataMap(String[] attrArray) {
        // The array length must be even, as documented.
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
    public MetadataMap(String s) {
        super(s);
    }


}
