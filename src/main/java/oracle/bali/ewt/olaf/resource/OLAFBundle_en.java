/*
 * Holds English text identical to the base OLAFBundle, and ResourceBundle.getBundle selects it for
 * an English locale.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * Because an English locale finds this class before the base, an edit made only to OLAFBundle does
 * not show for English users; both files need the change.
 */
public class OLAFBundle_en extends ListResourceBundle
{
  /**
   * Returns the static array that ListResourceBundle reads once on first lookup.
   */
  public Object[][] getContents()
    { return contents; }

  /**
   * Rows mirror the base file's key list one for one, so no English lookup falls through to the
   * parent.
   */
  static final Object contents[][] =
  {
      {"SYSTEMMENU.MINIMIZE", "Mi&nimize"},
      {"SYSTEMMENU.MOVE", "&Move"},
      {"SYSTEMMENU.RESTORE", "&Restore"},

      {"FILECHOOSER.PREVIEW", "Preview"},
      {"FILECHOOSER.FILENAME", "File &Name:"},
      {"FILECHOOSER.OPEN", "&Open"},
      {"FILECHOOSER.SIZE", "Size"},

      {"SYSTEMMENU.CLOSE", "&Close"},
      {"SYSTEMMENU.MAXIMIZE", "Ma&ximize"},
      {"FILECHOOSER.UP", "Up one level"},
      {"FILECHOOSER.FOLDER", "Create new folder"},
      {"FILECHOOSER.DETAILS", "Details"},
      {"OPTIONPANE.NO", "&No"},
      {"FILECHOOSER.SAVE", "&Save"},
      {"FILECHOOSER.FILES", "&Files:"},
      {"FILECHOOSER.LIST", "List"},
      {"FILECHOOSER.HOME", "Home"},
      {"FILECHOOSER.FILETYPES", "File &Type:"},
      {"OPTIONPANE.YES", "&Yes"},
      {"COMMON.OK", "OK"},
      {"FILECHOOSER.NAME", "Name"},
      {"FILECHOOSER.PREVIEW_LABEL", "Preview:"},
      {"COMMON.HELP", "&Help"},
      {"COMMON.CANCEL", "Cancel"},
      {"FILECHOOSER.TYPE", "Type"},
      {"FILECHOOSER.LOOKIN", "&Location:"},
      {"SYSTEMMENU.RESIZE", "&Size"},
  };
}
