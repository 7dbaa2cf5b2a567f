/*
 * Holds the Traditional Chinese strings for the system menu, file chooser, option pane and common
 * button keys of this bundle family. ResourceBundle.getBundle selects this class for a zh_TW
 * locale through its suffix and builds a lookup table from getContents on first use. Keys not
 * listed here fall back along the parent chain through zh to the base bundle.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

public class OLAFBundle_zh_TW extends ListResourceBundle
{
  /**
   * Pairs of key and Traditional Chinese value. Labels end with the full-width colon rather than
   * the ASCII colon used in the zh_CN table, and parenthesized & letters are kept as text.
   */
  static final Object[][] contents = {
                               {"SYSTEMMENU.MINIMIZE", "最小化(&N)"},
                               {"SYSTEMMENU.MOVE", "移動(&M)"},
                               {"SYSTEMMENU.RESTORE", "還原(&R)"},
                               {"FILECHOOSER.PREVIEW", "預覽"},
                               {"FILECHOOSER.FILENAME", "檔案名稱(&N)："},
                               {"FILECHOOSER.OPEN", "開啟(&O)"},
                               {"FILECHOOSER.SIZE", "大小"},
                               {"SYSTEMMENU.CLOSE", "關閉(&C)"},
                               {"SYSTEMMENU.MAXIMIZE", "最大化(&X)"},
                               {"FILECHOOSER.UP", "向上一層"},
                               {"FILECHOOSER.FOLDER", "建立新資料夾"},
                               {"FILECHOOSER.DETAILS", "詳細資料"},
                               {"OPTIONPANE.NO", "否(&N)"},
                               {"FILECHOOSER.SAVE", "儲存(&S)"},
                               {"FILECHOOSER.FILES", "檔案(&F)："},
                               {"FILECHOOSER.LIST", "清單"},
                               {"FILECHOOSER.HOME", "首頁"},
                               {"FILECHOOSER.FILETYPES", "檔案類型(&T)："},
                               {"OPTIONPANE.YES", "是(&Y)"},
                               {"COMMON.OK", "確定"},
                               {"FILECHOOSER.NAME", "名稱"},
                               {"FILECHOOSER.PREVIEW_LABEL", "預覽："},
                               {"COMMON.HELP", "說明(&H)"},
                               {"COMMON.CANCEL", "取消"},
                               {"FILECHOOSER.TYPE", "類型"},
                               {"FILECHOOSER.LOOKIN", "位置(&L)："},
                               {"SYSTEMMENU.RESIZE", "調整大小(&S)"}
  };

  /**
   * Returns the shared static array itself, not a copy.
   */
  public Object[][] getContents() {
    return contents;
  }
}
