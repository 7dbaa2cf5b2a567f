/*
 * Supplies Thai strings for a bundle family whose keys are grouped by prefix into system menu,
 * file chooser, option pane and common button texts. ResourceBundle.getBundle picks this class
 * when the requested locale is Thai, through the _th suffix on the base name. It then calls
 * getContents once, builds a lookup table from the pairs and answers key lookups from it; keys not
 * found here go on to any parent bundle.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

public class OLAFBundle_th extends ListResourceBundle
{
  /**
   * Pairs of key and Thai value. Keys must be non-null strings that match the readers' keys
   * exactly. An & inside a value stays in the returned string.
   */
  static final Object[][] contents = {
                               {"SYSTEMMENU.MINIMIZE", "ขนาดเ&ล็กสุด"},
                               {"SYSTEMMENU.MOVE", "&ย้าย"},
                               {"SYSTEMMENU.RESTORE", "เรีย&กคืน"},
                               {"FILECHOOSER.PREVIEW", "ดูผลก่อน"},
                               {"FILECHOOSER.FILENAME", "ชื่อไฟ&ล์:"},
                               {"FILECHOOSER.OPEN", "เปิ&ด"},
                               {"FILECHOOSER.SIZE", "ขนาด"},
                               {"SYSTEMMENU.CLOSE", "&ปิด"},
                               {"SYSTEMMENU.MAXIMIZE", "ขนาดใ&หญ่สุด"},
                               {"FILECHOOSER.UP", "ขึ้นหนึ่งระดับ"},
                               {"FILECHOOSER.FOLDER", "สร้างโฟลเดอร์ใหม่"},
                               {"FILECHOOSER.DETAILS", "รายละเอียด"},
                               {"OPTIONPANE.NO", "ไ&ม่"},
                               {"FILECHOOSER.SAVE", "&บันทึก"},
                               {"FILECHOOSER.FILES", "ไ&ฟล์:"},
                               {"FILECHOOSER.LIST", "ลิสต์"},
                               {"FILECHOOSER.HOME", "โฮม"},
                               {"FILECHOOSER.FILETYPES", "ประเภ&ทไฟล์:"},
                               {"OPTIONPANE.YES", "ใ&ช่"},
                               {"COMMON.OK", "ตกลง"},
                               {"FILECHOOSER.NAME", "ชื่อ"},
                               {"FILECHOOSER.PREVIEW_LABEL", "ดูผลก่อน:"},
                               {"COMMON.HELP", "&วิธีใช้"},
                               {"COMMON.CANCEL", "ยกเลิก"},
                               {"FILECHOOSER.TYPE", "ประเภท"},
                               {"FILECHOOSER.LOOKIN", "&ตำแหน่ง:"},
                               {"SYSTEMMENU.RESIZE", "ปรับข&นาด"}
  };

  /**
   * Returns the static array itself rather than a copy, so every instance of this bundle reads the
   * same entries.
   */
  public Object[][] getContents() {
    return contents;
  }
}
