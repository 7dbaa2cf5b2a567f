/*
 * Supplies graph message text as a ListResourceBundle: each key maps to English text, and some
 * texts carry placeholders such as {0} and {1}, with singular and plural unit words also in the
 * table.
 */
package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

public class GraphBundle extends ListResourceBundle {
 
  /**
   * This constant is also the key of the X Server message in the table, so callers can look that
   * text up by it.
   */
  public static final String EXC_NO_XSERVER = "7000";

  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy.
    return resources;
  }

  /**
   * Each row is a key and text pair, and several keys end in a colon and space and equal their own
   * text.
   */
  static final Object[][] resources = {
    {"insufficient columns", "The data has an insufficient number of columns."},
    {"insufficient rows", "The data has an insufficient number of rows."},
    {"required data", "This graph type requires at least {0} {1} of data."},
    {"provided data", "The data provided has {0} {1}."},
    {"row", "row"},
    {"rows", "rows"},
    {"column", "column"},
    {"columns", "columns"},
    {"Group: ", "Group: "},
    {"Series: ", "Series: "},
    {"Cumulative: ", "Cumulative: "},
    {"Percent: ", "Percent: "},
    {"Value: ", "Value: "},
    {"X: ", "X: "},
    {"Y: ", "Y: "},
    {"Z: ", "Z: "},
    {"Open: ", "Open: "},
    {"High: ", "High: "},
    {"Low: ", "Low: "},
    {"Close: ", "Close: "},
    {"Volume: ", "Volume: "},
    {EXC_NO_XSERVER, "Cannot access X Server."}
  };

}
