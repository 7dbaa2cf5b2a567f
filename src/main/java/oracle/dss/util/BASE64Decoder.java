package oracle.dss.util;

import java.io.IOException;
import java.util.Base64;

/**
 * Decodes Base64 text into bytes.
 */
public class BASE64Decoder
{
  /**
   * Returns the bytes of the Base64 text; white space in the text is skipped.
   * @exception IOException if the text is not Base64
   */
  public byte[] decode(String text) throws IOException
  {
    try
    {
      // White space is removed first because the basic decoder rejects it, so line-wrapped text
      // decodes.
      return Base64.getDecoder().decode(text.replaceAll("\\s", ""));
    }
    catch (IllegalArgumentException e)
    {
      // Bad input becomes an IOException carrying the decoder's message.
      throw new IOException(e.getMessage());
    }
  }
}
