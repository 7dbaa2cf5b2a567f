/*
 * Supplies the default text for system-menu items, file-chooser labels, option-pane buttons and
 * common buttons as a list resource bundle. ResourceBundle.getBundle falls back to it when no
 * suffixed OLAFBundle class matches the locale.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * As the parent of each suffixed bundle, its rows also answer any key that a suffixed class leaves
 * out.
 */
public class OLAFBundle extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on first lookup and copies the pairs into its own map, so row
   * order does not matter.
   */
  public Object[][] getContents()
    { return contents; }

  /**
   * Each row is a key then its text; a null key or value makes that first lookup fail with a
   * NullPointerException.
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
