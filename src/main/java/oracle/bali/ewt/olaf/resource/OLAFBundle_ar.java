/*
 * Holds the Arabic text for the same system-menu, file-chooser, option-pane and common keys as the
 * base OLAFBundle, and ResourceBundle.getBundle picks it for an Arabic locale.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * A key missing here is looked up in the base OLAFBundle parent instead, so only keys whose text
 * differs need a row.
 */
public class OLAFBundle_ar extends ListResourceBundle
{
  /**
   * Returns the static array itself; ListResourceBundle reads it once and caches the pairs in a
   * map.
   */
  public Object[][] getContents()
    { return contents; }

  /**
   * The & stays inside each value as written, and getString returns it unchanged to the caller.
   */
  static final Object contents[][] =
  {
      {"SYSTEMMENU.MINIMIZE", "ت&صغير"},
      {"SYSTEMMENU.MOVE", "&نقل"},
      {"SYSTEMMENU.RESTORE", "&استعادة"},

      {"FILECHOOSER.PREVIEW", "معاينة"},
      {"FILECHOOSER.FILENAME", "ا&سم الملف:"},
      {"FILECHOOSER.OPEN", "&فتح"},
      {"FILECHOOSER.SIZE", "الحجم"},

      {"SYSTEMMENU.CLOSE", "&غلق"},
      {"SYSTEMMENU.MAXIMIZE", "ت&كبير"},
      {"FILECHOOSER.UP", "مستوى واحد لأعلى"},
      {"FILECHOOSER.FOLDER", "تكوين مجلد جديد"},
      {"FILECHOOSER.DETAILS", "تفاصيل"},
      {"OPTIONPANE.NO", "&لا"},
      {"FILECHOOSER.SAVE", "&حفظ"},
      {"FILECHOOSER.FILES", "&ملفات:"},
      {"FILECHOOSER.LIST", "قائمة"},
      {"FILECHOOSER.HOME", "البداية"},
      {"FILECHOOSER.FILETYPES", "نوع ال&ملف:"},
      {"OPTIONPANE.YES", "&نعم"},
      {"COMMON.OK", "موافق"},
      {"FILECHOOSER.NAME", "الاسم"},
      {"FILECHOOSER.PREVIEW_LABEL", "معاينة:"},
      {"COMMON.HELP", "&تعليمات"},
      {"COMMON.CANCEL", "إلغاء"},
      {"FILECHOOSER.TYPE", "النوع"},
      {"FILECHOOSER.LOOKIN", "ال&موقع:"},
      {"SYSTEMMENU.RESIZE", "&حجم"},
  };
}
