package oracle.dss.util.datacache;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * The <code>Metadata</code> class provides methods for managing metadata
 * for objects within the data model.
 *
 * @see Map
 */
public class Metadata {

  /**
   * Initialize the metadata structure
   */

  public Metadata() {
    m_metadata = new Hashtable();
  }

  /**
   * Set the metadata to the supplied value for the supplied data type
   *
   * @param dataType string identifying the type of metadata to set.
   * @param value metadata value
   */
  public void setMetadata(String dataType, Object value) {
    // A null value, which a source gives for metadata it cannot provide, stores nothing, so the
    // type reads back as null. A repeated dataType replaces the earlier value.
    if (value != null)
      m_metadata.put(dataType, value);
  }

  /**
   * Get the metadata for the supplied data type.
   *
   * @param dataType string identifying the type of metadata to get.
   * @return metadata.
   */
  public Object getMetadata(String dataType) {
    // Returns null for a type that was never set.
    return m_metadata.get(dataType);
  }

  private Dictionary m_metadata;
}
