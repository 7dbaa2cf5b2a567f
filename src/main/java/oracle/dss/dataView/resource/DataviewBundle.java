/*
 * Supplies a fixed table of key and text pairs as a ListResourceBundle, so a lookup such as
 * getString("Page") returns the paired text.
 */
package oracle.dss.dataView.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle to resolve resource strings in master dataView.
 */
public class DataviewBundle extends ListResourceBundle
{
  /**
   * Each row pairs a lookup key with its text, and here every text equals its key.
   */
  static final Object[][] resources =
  {
    {"K", "K"},
    {"M", "M"},
    {"B", "B"},
    {"T", "T"},
    {"Q", "Q"},
    {"Print", "Print"},
    {"Dimension", "Dimension"},
    {"Member", "Member"},
    {"DimensionMember", "DimensionMember"},
    {"&Dimension", "&Dimension"},
    {"&Member", "&Member"},
    {"&DimMem", "&DimMem"},
    {"Page", "Page"},
    {"Row", "Row"},
    {"Column", "Column"},
    {"Page Items", "Page Items"},
  };

  protected Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy.
    return resources;
  }
}
