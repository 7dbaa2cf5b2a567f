/*
 * Supplies Korean text for the window-menu, file-chooser, option-pane and common-button keys.
 * ResourceBundle.getBundle picks this class for a Korean locale. It calls getContents once to fill
 * its lookup map, and later getString calls are answered from that map.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * The class name must be the base bundle name plus "_ko", or getBundle will never match it to a
 * Korean locale.
 */
public class OLAFBundle_ko extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a String key with its text. The values are Unicode escapes, which the compiler
   * turns into characters before parsing. An ampersand inside a value is returned as part of the
   * string; any meaning it has is up to the reader of the bundle.
   */
  static final Object[][] contents =
  {
    {"SYSTEMMENU.MINIMIZE","\uCD5C\uC18C\uD654(&N)"}, 
    {"SYSTEMMENU.MOVE","\uC774\uB3D9(&M)"}, 
    {"SYSTEMMENU.RESTORE","\uBCF5\uC6D0(&R)"},
    
    {"FILECHOOSER.PREVIEW","\uBBF8\uB9AC\uBCF4\uAE30"},
    {"FILECHOOSER.FILENAME","\uD30C\uC77C \uC774\uB984(&N):"},
    {"FILECHOOSER.OPEN","\uC5F4\uAE30(&O)"},

    {"FILECHOOSER.SIZE","\uD06C\uAE30"},
    {"SYSTEMMENU.CLOSE","\uB2EB\uAE30(&C)"},
    {"SYSTEMMENU.MAXIMIZE","\uCD5C\uB300\uD654(&X)"},

    {"FILECHOOSER.UP","\uD55C \uB808\uBCA8 \uC704\uB85C"},
    {"FILECHOOSER.FOLDER","\uC0C8 \uD3F4\uB354 \uC0DD\uC131"},
    {"FILECHOOSER.DETAILS","\uC138\uBD80 \uC815\uBCF4"},

    {"OPTIONPANE.NO","\uC544\uB2C8\uC624(&N)"},
    {"FILECHOOSER.SAVE","\uC800\uC7A5(&S)"},

    {"FILECHOOSER.FILES","\uD30C\uC77C(&F):"},
    {"FILECHOOSER.LIST","\uBAA9\uB85D"},
    {"FILECHOOSER.HOME","\uD648"},

    {"FILECHOOSER.FILETYPES","\uD30C\uC77C \uD615\uC2DD(&T):"},
    {"OPTIONPANE.YES","\uC608(&Y)"},
    {"COMMON.OK","\uD655\uC778"},

    {"FILECHOOSER.NAME","\uC774\uB984"},
    {"FILECHOOSER.PREVIEW_LABEL","\uBBF8\uB9AC\uBCF4\uAE30:"},
    {"COMMON.HELP","\uB3C4\uC6C0\uB9D0(&H)"},

    {"COMMON.CANCEL","\uCDE8\uC18C"},
    {"FILECHOOSER.TYPE","\uD615\uC2DD"},
    {"FILECHOOSER.LOOKIN","\uC704\uCE58(&L):"},

    {"SYSTEMMENU.RESIZE","\uD06C\uAE30(&S)"}
    };
}
