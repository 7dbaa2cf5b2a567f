/*
 * Holds the Simplified Chinese strings for the system menu, file chooser, option pane and common
 * button keys of this bundle family. ResourceBundle.getBundle chooses this class for a zh_CN
 * locale by its suffix and turns getContents into a key lookup table on first use. Keys absent
 * here are resolved through the parent chain, which for this locale runs through zh before
 * reaching the base bundle.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

public class OLAFBundle_zh_CN extends ListResourceBundle
{
  /**
   * Pairs of key and Simplified Chinese value. Where a value carries an &, it sits in a
   * parenthesized Latin letter after the Chinese text, for example (&N), and is returned
   * unchanged.
   */
  static final Object[][] contents = {
                               {"SYSTEMMENU.MINIMIZE", "最小化(&N)"},
                               {"SYSTEMMENU.MOVE", "移动(&M)"},
                               {"SYSTEMMENU.RESTORE", "恢复(&R)"},
                               {"FILECHOOSER.PREVIEW", "预览"},
                               {"FILECHOOSER.FILENAME", "文件名(&N):"},
                               {"FILECHOOSER.OPEN", "打开(&O)"},
                               {"FILECHOOSER.SIZE", "大小"},
                               {"SYSTEMMENU.CLOSE", "关闭(&C)"},
                               {"SYSTEMMENU.MAXIMIZE", "最大化(&X)"},
                               {"FILECHOOSER.UP", "向上一级"},
                               {"FILECHOOSER.FOLDER", "创建新文件夹"},
                               {"FILECHOOSER.DETAILS", "详细资料"},
                               {"OPTIONPANE.NO", "否(&N)"},
                               {"FILECHOOSER.SAVE", "保存(&S)"},
                               {"FILECHOOSER.FILES", "文件(&F):"},
                               {"FILECHOOSER.LIST", "列表"},
                               {"FILECHOOSER.HOME", "主目录"},
                               {"FILECHOOSER.FILETYPES", "文件类型(&T):"},
                               {"OPTIONPANE.YES", "是(&Y)"},
                               {"COMMON.OK", "确定"},
                               {"FILECHOOSER.NAME", "名称"},
                               {"FILECHOOSER.PREVIEW_LABEL", "预览:"},
                               {"COMMON.HELP", "帮助(&H)"},
                               {"COMMON.CANCEL", "取消"},
                               {"FILECHOOSER.TYPE", "类型"},
                               {"FILECHOOSER.LOOKIN", "位置(&L):"},
                               {"SYSTEMMENU.RESIZE", "大小(&S)"}
  };

  /**
   * Returns the static array directly, so all instances share one table.
   */
  public Object[][] getContents() {
    return contents;
  }
}
