/*
 * Supplies the Russian texts for accessible names, spreadsheet cell descriptions, date field
 * labels and action names as a ListResourceBundle, which ResourceBundle lookup picks for the ru
 * locale by the class-name suffix. The static contents table holds key/text pairs, and getContents
 * returns that same table to ListResourceBundle, which reads it on first use to build its lookup
 * map. Texts containing {n} are MessageFormat patterns that callers fill with labels, counts or
 * values. Keys missing here are looked for in the parent bundles of the lookup chain, if there are
 * any.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

public class AccessibilityBundle_ru extends ListResourceBundle
{
  /**
   * Each inner array is one {key, text} pair, and lookup matches the key exactly and
   * case-sensitively. A null key or text makes ListResourceBundle throw NullPointerException when
   * it builds its map. If a key appeared twice, the later pair would replace the earlier one. Only
   * the array reference is final, so the table is built once per class load.
   */
  static final Object[][] contents =
                      new Object[][] 
                      {
                        {"spinbox","окно прокрутки"},                                 
                        {"SPREADTABLE.ROW" ,"Строка {0}"},                             
                        {"SPREADTABLE.COLUMN","Столбец {0}"},                            
                        {"SPREADTABLE.FULL_CELL_NAME","{0} {1} Значение ячейки {2}"},        
                        {"SPREADTABLE.ROWONLY_CELL_NAME" ,"{0} Значение ячейки {1}"},             
                        {"SPREADTABLE.COLUMNONLY_CELL_NAME" ,"{0} Значение ячейки {1}"},          
                        {"SPREADTABLE.NULL_CELL_BOTH","{0} {1} значение ячейки не определено"},       
                        {"SPREADTABLE.NULL_CELL_ROW","{0} значение ячейки не определено"},       
                        {"SPREADTABLE.NULL_CELL_COLUMN","{0} значение ячейки не определено"},    
                        {"HEADER.COLUMN","{0} заголовок столбца"},
                        {"HEADER.ROW","{0} заголовок строки"},
                        {"YEAR","Год"},                                       
                        {"MONTH" ,"Месяц"},                                       
                        {"DAY_OF_MONTH","День"},                                     
                        {"DAY_OF_WEEK","День недели"},                                       
                        {"HOUR_OF_DAY","Часы"},                                    
                        {"MINUTE","Минуты"},                                    
                        {"SECOND","Секунда"},                                    
                        {"MILLISECOND","Миллисекунды"},                              
                        {"AM_PM","AM/PM"},                                     
                        {"ZONE_OFFSET","Часовой пояс"},                             
                        {"COLORPALETTE.TOOLTIP","Уровень красного {0,number,integer} Уровень зеленого {1,number,integer} Уровень синего {2,number,integer}"},
                        {"COLORPALETTE.NO_COLOR","Цвет отсутствует"},                           
                        {"NAVIGATE_LEFT","Перейти влево"},                             
                        {"NAVIGATE_RIGHT", "Перейти вправо"},                            
                        {"TOGGLE_SELECTED","Переключить выбранное"},                          
                        {"TOGGLE_DROP_DOWN","Открыть/закрыть комбинированный список"},         
                        {"TOGGLE_EXPAND","Развернуть/свернуть"},                               
                        {"INCREMENT","Приращение"},                                 
                        {"DECREMENT","Декремент"},                                 
                        {"COMMIT_EDIT","Фиксировать правку"},                            
                        {"CANCEL_EDIT","Отменить правку"},                              
                        {"EDIT" ,"Редактировать"},                                 
                        {"COLLAPSE","Свернуть"},                                  
                        {"ACTIVATE","Активизировать"},                               
                        {"DRILL" ,"Переход по иерархии"},                             
                        {"SELECT_ALL","Выбрать все"},                             
                        {"PIVOT_HEADER.IS_DRILLABLE","{0} допускает переходы"},        
                        {"PIVOT_HEADER.IS_COLLAPSABLE","{0} может быть свернут"},      
                        {"PIVOT_HEADER.NAMED_LEVEL","уровень {0}"},                         
                        {"DTREEITEM_LEVEL_LABEL","Уровень {0} {1}"},                        
                        {"DTREEITEM_LEVEL_TYPE_LABEL","Уровень {0} {1} {2}"},                
                        {"PIVOT_GRID","таблица данных"},                                     
                        {"PIVOT_GRID.GRID","решетка данных"},                            
                        {"PIVOT_GRID.ROW_HEADER","селектор по вертикали для решетки данных"},               
                        {"PIVOT_GRID.COLUMN_HEADER","селектор по горизонтали для решетки данных"},      
                        {"ROW_PIVOT_HEADER","таблица на оси y"},                                  
                        {"ROW_PIVOT_HEADER.GRID","точки данных и элементы оси y"},                   
                        {"ROW_PIVOT_HEADER.HEADER","селектор уровня оси y"},                      
                        {"COLUMN_PIVOT_HEADER","таблица на оси x"},                               
                        {"COLUMN_PIVOT_HEADER.GRID","точки данных и элементы оси x"},                
                        {"COLUMN_PIVOT_HEADER.HEADER","селектор уровня оси x"},                   
                        {"UNKNOWN","Неизвестн."},
                        {"GRID_IMAGE","Изображение"},                                 
                        {"statusbar", "строка состояния"},                        
                        {"fontchooser", "выбор шрифта"},                        
                        {"groupbox", "групповой блок"},                        
                        {"dateeditor", "редактор даты и времени"},                        
                        {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW","{0} охватывает {1} столбцов и {2} строк"},
                        {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW","{0} охватывает {1} столбцов и {2} строку"},
                        {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW","{0} охватывает {1} столбец и {2} строк"},
                        {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW","{0} охватывает {1} столбец и {2} строку"},
                      };

  /**
   * Returns the shared static table rather than a copy, so every ru bundle instance reads the same
   * pairs. ListResourceBundle calls this method when it first needs a value.
   */
  @Override
  public Object[][] getContents() 
  {
    return contents;
  }
}
