/*
 * Provides the Turkish versions of the system menu, file chooser, option pane and common button
 * strings for the same bundle family. ResourceBundle.getBundle reaches this class through the _tr
 * suffix when a Turkish locale is requested. It reads getContents once to build its lookup table
 * and afterwards serves getString calls from that table. A key missing here falls back to the
 * parent bundle in the lookup chain, if one exists.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

public class OLAFBundle_tr extends ListResourceBundle
{
  /**
   * Pairs of key and Turkish value. ListResourceBundle rejects a null key or value with a
   * NullPointerException, and a repeated key keeps only its later value.
   */
  static final Object[][] contents = {
                               {"SYSTEMMENU.MINIMIZE", "Küçü&lt"},
                               {"SYSTEMMENU.MOVE", "T&aşı"},
                               {"SYSTEMMENU.RESTORE", "&Yeniden Yükle"},
                               {"FILECHOOSER.PREVIEW", "Önizleme"},
                               {"FILECHOOSER.FILENAME", "Dosya &Adı:"},
                               {"FILECHOOSER.OPEN", "&Aç"},
                               {"FILECHOOSER.SIZE", "Boyut"},
                               {"SYSTEMMENU.CLOSE", "Ka&pat"},
                               {"SYSTEMMENU.MAXIMIZE", "Büyü&t"},
                               {"FILECHOOSER.UP", "Bir düzey yukarı"},
                               {"FILECHOOSER.FOLDER", "Yeni klasör yarat"},
                               {"FILECHOOSER.DETAILS", "Detaylar"},
                               {"OPTIONPANE.NO", "&Hayır"},
                               {"FILECHOOSER.SAVE", "&Kaydet"},
                               {"FILECHOOSER.FILES", "&Dosyalar:"},
                               {"FILECHOOSER.LIST", "Liste"},
                               {"FILECHOOSER.HOME", "Giriş"},
                               {"FILECHOOSER.FILETYPES", "Dosya &Türü:"},
                               {"OPTIONPANE.YES", "E&vet"},
                               {"COMMON.OK", "Tamam"},
                               {"FILECHOOSER.NAME", "Ad"},
                               {"FILECHOOSER.PREVIEW_LABEL", "Önizleme:"},
                               {"COMMON.HELP", "&Yardım"},
                               {"COMMON.CANCEL", "İptal"},
                               {"FILECHOOSER.TYPE", "Tür"},
                               {"FILECHOOSER.LOOKIN", "&Yerleşim:"},
                               {"SYSTEMMENU.RESIZE", "Bo&yutlandır"}
  };

  /**
   * Hands back the shared static table, so changes to its elements would reach all instances.
   */
  public Object[][] getContents() {
    return contents;
  }
}
