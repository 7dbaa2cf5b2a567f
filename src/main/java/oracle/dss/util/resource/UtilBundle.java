package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The utility resource bundle.
 */
public class UtilBundle extends ListResourceBundle
{
  // Number scale abbreviations
  public static final String BASEVIEWFORMAT_SCALE_THOUSANDS   = "K";
  public static final String BASEVIEWFORMAT_SCALE_MILLIONS    = "M";
  public static final String BASEVIEWFORMAT_SCALE_BILLIONS    = "B";
  public static final String BASEVIEWFORMAT_SCALE_TRILLIONS   = "T";
  public static final String BASEVIEWFORMAT_SCALE_QUADRILLIONS= "Q";

  /**
   * Each row maps a lookup key to its message. The message key is the text without the BIB code,
   * and {0} and {1} are placeholders for the caller to fill. The scale abbreviations map to
   * themselves.
   */
  static final Object[][] resources = {
    {"Column {0} exceeds boundary {1}", "BIB-2012 Column {0} exceeds boundary {1}"},
    {"Row {0} exceeds boundary {1}",  "BIB-2013 Row {0} exceeds boundary {1}"},
    {"Slice {0} exceeds boundary {1}",  "BIB-2015 Slice {0} exceeds boundary {1}"},
    {"Layer {0} exceeds boundary {1}",  "BIB-2016 Layer {0} exceeds boundary {1}"},
    {"Series {0} exceeds boundary {1}",  "BIB-2017 Series {0} exceeds boundary {1}"},
    {"Edge {0} exceeds boundary {1}",  "BIB-2018 Edge {0} exceeds boundary {1}"},
    {"Current DataSource does not support required type: {0}.{1}",  "BIB-2019 Current DataSource does not support required type: {0}.{1}"},
    {"DTD cannot be found",  "BIB-2020 DTD file cannot be found"},
    {BASEVIEWFORMAT_SCALE_THOUSANDS,BASEVIEWFORMAT_SCALE_THOUSANDS},
    {BASEVIEWFORMAT_SCALE_MILLIONS,BASEVIEWFORMAT_SCALE_MILLIONS},
    {BASEVIEWFORMAT_SCALE_BILLIONS,BASEVIEWFORMAT_SCALE_BILLIONS},
    {BASEVIEWFORMAT_SCALE_TRILLIONS,BASEVIEWFORMAT_SCALE_TRILLIONS},
    {BASEVIEWFORMAT_SCALE_QUADRILLIONS,BASEVIEWFORMAT_SCALE_QUADRILLIONS},
  };
  

  /** 
   * @return the resources of this bundle.
   */
  protected Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy.
    return resources;
  }

  /**
   * Returns the resource string associated with the given key.
   *
   * @param key The <code>String</code> key.
   * @param rb  The <code>ResourceBundle</code> to look up the string in.
   * @return The resource <code>String</code>, is returned.  If
   * <code>rb</code> is null or if the MissingResourceException occurs,
   *<code>key</code> is returned.
   */
  public static String getResourceString(String key, ResourceBundle rb)
  {
    String    result = null;

    // A null bundle is not an error, because the key itself serves as the fallback text.
    if(rb == null)
      return key;
    
    try {
      result = rb.getString(key);
    } catch (MissingResourceException mrex) {
      // A missing key prints a stack trace and then also falls back to the key, so the caller gets
      // readable text instead of an exception.
      mrex.printStackTrace();
      result = key;
    }
    return result;
  }
}
