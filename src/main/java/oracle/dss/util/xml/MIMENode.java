package oracle.dss.util.xml;

import java.io.IOException;
import java.util.StringTokenizer;

import oracle.dss.util.BASE64Decoder;
import oracle.dss.util.BASE64Encoder;
import oracle.dss.util.persistence.ObjectScope;

import org.w3c.dom.Node;

/**
 * The MIMENode class is a BaseObjectNode object for persisting the 
 * MIME objects as xml elements.  MIME types other than
 * with ascii 'text' are encoded by base64 and decoded into
 * the appropriate byte value, based on content-type.
 * <p>
 *
 */

public class MIMENode extends ObjectNode
{
  private String m_primaryType;
  private String m_subtype;
  /**
   * This flag is only stored and written as Compressed. This class neither compresses nor
   * decompresses.
   */
  private boolean m_compress;
  /**
   * On read, at most one of m_bytes and m_txt is set, chosen by the primary type.
   */
  private byte[] m_bytes;
  private String m_txt;
  // encoding scheme to be used--currently Base 64
  private static final String ENCODE_SCHEME = "Base64";

  /**
   * Create a MIMENode from an existing persisted xml
   * node element.  This happens during a read from 
   * file.
   *
   * @param scope is an ObjectScope used by reading
   * file so that references in the xml file can be resolved.
   *
   * @param node is the BaseObjectNode used to extract the
   * values.
   */
  MIMENode(ObjectScope scope, Node node)
  {
    super(scope, node);
    try
    {
      // Properties are read in this order, and the first missing one ends the read, leaving later
      // fields unset. If Compressed is missing, nothing else is read.
      m_compress = getPropertyValueAsBoolean("Compressed");
      String type = getPropertyValueAsString("Content-Type");
      // "image/png" splits into primary type "image" and subtype "png". Any further "/" parts are
      // ignored.
      StringTokenizer tokenizer = new StringTokenizer(type, "/");
      if (tokenizer.hasMoreTokens())
        m_primaryType = tokenizer.nextToken();

      if (tokenizer.hasMoreTokens())
        m_subtype = tokenizer.nextToken();

      String encoded = getPropertyValueAsString("Content");
      // Only the primary type "text" keeps the content as text. Every other type is Base64-decoded
      // into m_bytes. Content-Transfer-Encoding is not read.
      if (m_primaryType.equals("text"))
        m_txt = encoded;
      else
      {
        // A decode failure is caught as IOException and leaves m_bytes null.
        BASE64Decoder decoder = new BASE64Decoder();
        // decode into byte array.
        m_bytes = decoder.decode(encoded);
      }
    }
    catch (NoSuchPropertyException e)
    {
    }
    catch (java.io.IOException e)
    {
    }
  }

  /**
   * Create a MIMENode based on an attribute of 
   * an object node.  This happens during a read from 
   * file.  The Node within the ObjectNode instance
   * is a MIME Node.
   *
   * @param object is a BaseObjectNode used to extract the
   * values.
   */
  public MIMENode(ObjectNode object)
  {
    this(object.getScope(), object.getDOMElement());
  }

  /**
   * Create a persistable MIME object node.
   * This case distinguished by content parameter being a string.
   * This happens during a write to file.  
   *
   * @param name is the name of this xml element node.
   * @param content is the content string, which is written as given.
   * @param primaryType is the content-type, i.e. text, image, etc.
   * @param subtype is the content-subtype, i.e. jpeg, tiff, etc.
   * @param compress whether compression was used to create
   * the binary sequence
   */
  public MIMENode(String name, String content, String primaryType, String subtype, boolean compress)
  {
    super(name);
    // This constructor does not set m_txt, so getText returns null on a node built for writing.
    init(content, primaryType, subtype, compress);
  }

  /**
   * Create a MIME object node.
   * This case distinguished by binary byte[] file passed in.
   * This create a Base64 string to persist from binary.
   * This happens during a write to file.
   *
   * @param name is the name of this xml element node.
   * @param binFile is the un-encoded binary file.  This object is
   * encoded in the class.  The encoding used is Base64.
   * @param primaryType is the content-type, i.e. text, image, etc.
   * @param subtype is the content-subtype, i.e. jpeg, tiff, etc.
   * @param compress whether compression was used to create
   * the binary sequence
   */
  public MIMENode(String name, byte[] binFile, String primaryType, String subtype, boolean compress)
  {
    super(name);
    // The caller's array is kept as it is, not copied.
    m_bytes = binFile;
    String content = null;
    BASE64Encoder encoder = new BASE64Encoder();

    try
    {
      // translate to string and add as content...
      content = encoder.encode(binFile);
    }
    catch (IOException ex)
    {
      // If encoding fails, content stays null and init still runs.
      ex.printStackTrace();
    }
    init(content, primaryType, subtype, compress);
  }

  /**
   * Common initialization for constructing a MIMENode
   */
  private void init(String content, String primaryType, String subtype, boolean compress)
  {
    m_primaryType = primaryType;
    m_subtype = subtype;
    m_compress = compress;

    // The attributes are written once here. Later setter calls change only the fields, not the XML
    // already in the buffer.
    addProperty("Content-Type", primaryType + "/" + subtype);
    // add encode scheme
    addProperty("Content-Transfer-Encoding", ENCODE_SCHEME);
    // compress...
    addProperty("Compressed", compress);
    // add content as a child element
    addProperty("Content", content, false);
  }

  /**
   * Flag set and unset the compression
   * boolean property for the MIME content.
   * Sets the compression flag.
   *
   * @param compress flag to set compression on/off.
   */
  public void useCompression(boolean compress)
  {
    // The Compressed attribute that init wrote keeps its old value.
    m_compress = compress;
  }

  /**
   * Set the primary type of this MIME object by primary type string.
   * Sets the reference primaryType field to the parameter passed in
   *
   * @param primaryType name to set to MIME type
   */
  public void setPrimaryType(String primaryType)
  {
    m_primaryType = primaryType;
  }

  /**
   * get the primary type of this MIME object.
   * Returns the reference primaryType field.
   *
   * @return the MIME primary type, i.e. text, application, etc.
   */
  public String getPrimaryType()
  {
    return m_primaryType;
  }

  /**
   * Set the subtype of this MIME object by subtype string.
   * Sets the reference subType field to the parameter passed in
   *
   * @param subType type name to set to MIME subtype
   */
  public void setSubtype(String subType)
  {
    m_subtype = subType;
  }

  /**
   * get the subtype of this MIME object.
   * Returns the reference subtype field.
   *
   * @return the MIME subtype, i.e. text/"plain", image/jpeg, etc.
   */
  public String getSubtype()
  {
    return m_subtype;
  }

  /**
   * Returns the byte[] content of this MIME object.
   * Returns the reference byte[] field.
   *
   * @return the byte[] decoded MIME object.
   */
  public byte[] getBinary()
  {
    return m_bytes;
  }

  /**
   * Returns the string content of this MIME object.
   * Returns the reference string field.
   *
   * @return the String MIME object.
   */
  public String getText()
  {
    return m_txt;
  }
}
