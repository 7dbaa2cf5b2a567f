package oracle.dss.util;

import java.util.Enumeration;

/**
 * Key names for layer attributes. Storage and parsing live in AbstractMap.
 */
public class LayerMetadataMap extends AbstractMap {

  //specific layer metadata map attributes to the slice specified from a layer
  public static final String LAYER_METADATA_NAME = "dimName";
  /**
   * The stored strings use a "dim" prefix even though the constant names say LAYER, so look keys
   * up through these constants.
   */
  public static final String LAYER_METADATA_LONGLABEL = "dimLongName";
  public static final String LAYER_METADATA_MEDIUMLABEL = "dimMediumName";
  public static final String LAYER_METADATA_SHORTLABEL = "dimShortName";
  public static final String LAYER_METADATA_MEASURE = "dimIsMeasure";
  public static final String LAYER_METADATA_HIERARCHICAL = "dimIsHierarchical";
  public static final String LAYER_METADATA_CANPIVOT = "dimCanPivot";

  /**
   * Creates a new uninitialized empty map.
   */
  public LayerMetadataMap() {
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
  public LayerMetadataMap(String[] attrArray) {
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
  public LayerMetadataMap(String s) {
      super(s);
  }

  /**
   * Create a populated map from the specified enumeration.
   * @param el A string enumeration.
   * @exception IllegalArgumentException if an invalid formatted string is
   *            encountered.
   */
  public LayerMetadataMap(Enumeration el) {
      super(el);
  }
}
