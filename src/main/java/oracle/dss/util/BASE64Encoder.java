package oracle.dss.util;

import java.io.IOException;
import java.util.Base64;

/**
 * Encodes bytes as Base64 text.
 */
public class BASE64Encoder
{
  /**
   * Returns the Base64 text of the bytes.
   */
  public String encode(byte[] bytes) throws IOException
  {
    // The basic encoder pads with '=' and adds no line breaks, so the text is one line.
    return Base64.getEncoder().encodeToString(bytes);
  }
}
