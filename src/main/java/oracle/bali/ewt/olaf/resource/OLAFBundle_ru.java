/*
 * Holds the Russian strings for the menu, file-chooser, option-pane and common keys.
 * ResourceBundle picks this class for a Russian locale and fills its lookup map from getContents.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

public class OLAFBundle_ru extends ListResourceBundle
{
  /**
   * This is read once by ListResourceBundle; the static array is returned as is.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Most values here are literal Cyrillic, so the source must be compiled with the encoding it was
   * saved in, or the text will be wrong. The FILECHOOSER.LOOKIN row uses escapes instead and
   * yields the same kind of string, with its ampersand inside the word.
   */
  static final Object[][] contents =
  {
    {"SYSTEMMENU.MINIMIZE","Ми&нимизировать"}, 
    {"SYSTEMMENU.MOVE","&Переместить"}, 
    {"SYSTEMMENU.RESTORE","&Восстановить"},
    
    {"FILECHOOSER.PREVIEW","Предв. просмотр"},
    {"FILECHOOSER.FILENAME","&Имя файла:"},
    {"FILECHOOSER.OPEN","&Открыть"},

    {"FILECHOOSER.SIZE","Размер"},
    {"SYSTEMMENU.CLOSE","&Закрыть"},
    {"SYSTEMMENU.MAXIMIZE","Ма&ксимизировать"},

    {"FILECHOOSER.UP","На один уровень вверх"},
    {"FILECHOOSER.FOLDER","Создать новую папку"},
    {"FILECHOOSER.DETAILS","Сведения"},

    {"OPTIONPANE.NO","&Нет"},
    {"FILECHOOSER.SAVE","&Сохранить"},

    {"FILECHOOSER.FILES","&Файлы:"},
    {"FILECHOOSER.LIST","Список"},
    {"FILECHOOSER.HOME","Домашн."},

    {"FILECHOOSER.FILETYPES","&Тип файла:"},
    {"OPTIONPANE.YES","&Да"},
    {"COMMON.OK","&OK"},

    {"FILECHOOSER.NAME","Имя"},
    {"FILECHOOSER.PREVIEW_LABEL","Предв. просмотр:"},
    {"COMMON.HELP","&Справка"},

    {"COMMON.CANCEL","Отмена"},
    {"FILECHOOSER.TYPE","Тип"},
    {"FILECHOOSER.LOOKIN","\u0420\u0430\u0441\u043F\u043E&\u043B\u043E\u0436\u0435\u043D\u0438\u0435"},

    {"SYSTEMMENU.RESIZE","&Размер"}
  };
}
