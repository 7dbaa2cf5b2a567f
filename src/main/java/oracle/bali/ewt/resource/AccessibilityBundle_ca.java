package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * The "_ca" suffix binds this class to Catalan locales. It must stay in the same package as the
 * base class for getBundle to find it.
 */
public class AccessibilityBundle_ca extends ListResourceBundle {
   
  /**
   * Each {key, value} row overrides the base row with the same key. The placeholders keep the same
   * indexes as the base patterns, so for SPREADTABLE.FULL_CELL_NAME the caller's three arguments
   * still fill {0} {1} and the cell value {2}. COLORPALETTE.TOOLTIP keeps its three
   * {n,number,integer} elements, so each color value prints as a whole number. Unlike the Arabic
   * table, the last row here has no trailing comma. Java accepts either form.
   */
  static final Object[][] contents = 
  {
    {"TOGGLE_SELECTED"             , "Commutar Selecci\u00f3"},  
    {"TOGGLE_EXPAND"               , "Commutar Ampliaci\u00f3"},  
    {"TOGGLE_DROP_DOWN"            , "Commutar Llista Desplegable"},       
    {"SELECT_ALL"                  , "Seleccionar tot"}, 
    {"NAVIGATE_RIGHT"              , "Navegar cap a la Dreta"},
    {"NAVIGATE_LEFT"               , "Navegar cap a l'Esquerra"},
    {"INCREMENT"                   , "Augmentar"},  
    {"DECREMENT"                   , "Disminuir"},
    {"ACTIVATE"                    , "Activar"}, 
    {"ZONE_OFFSET"       ,         "Zona Hor\u00e0ria"},
    {"YEAR"                        , "Any"},
    {"MONTH"                       , "Mes"},  
    {"DAY_OF_MONTH"                , "Dia"},
    {"DAY_OF_WEEK"                 , "Dia de la Setmana"},
    {"HOUR_OF_DAY"                 , "Hora"},
    {"MINUTE"                      , "Minut"},
    {"SECOND"                      , "Segon"},
    {"MILLISECOND"                 , "Mil.lisegon"},
    {"AM_PM"                       , "AM/PM"},   
    {"DRILL"                       , "Canviar Nivell"},   
        {"EDIT"                        , "Editar"},
        {"CANCEL_EDIT"                 , "Cancel.lar Edici\u00f3"},
        {"COMMIT_EDIT"                 , "Confirmar Edici\u00f3"},       
        {"GRID_IMAGE"                  , "Imatge"},   
        {"UNKNOWN"                     , "Desconegut"},
        {"PIVOT_GRID"                  , "taula de dades"},
        {"PIVOT_GRID.GRID"             , "quadr\u00EDcula de dades "},
        {"PIVOT_GRID.ROW_HEADER"       , "selector vertical per a la quadr\u00EDcula de dades"},
        {"PIVOT_GRID.COLUMN_HEADER"    , "selector horitzontal per a la quadr\u00EDcula de dades"},
        {"COLUMN_PIVOT_HEADER"         , "taula de l'eix x"},
        {"COLUMN_PIVOT_HEADER.HEADER"  , "selector de nivell de l'eix x"},
        {"COLUMN_PIVOT_HEADER.GRID"    , "punts de dades i elements de l'eix x"},
        {"ROW_PIVOT_HEADER"            , "taula de l'eix y"},
        {"ROW_PIVOT_HEADER.HEADER"     , "selector de nivell de l'eix y"},
        {"ROW_PIVOT_HEADER.GRID"       , "punts de dades i elements de l'eix y"},
        {"PIVOT_HEADER.NAMED_LEVEL"    , "nivell {0}"},
        {"PIVOT_HEADER.IS_DRILLABLE"   , "{0} es pot canviar de nivell"},
        {"PIVOT_HEADER.IS_COLLAPSABLE" , "{0} es pot reduir"},
        {"SPREADTABLE.FULL_CELL_NAME"  , "{0} {1} Valor de cel.la {2}"},
        {"SPREADTABLE.ROWONLY_CELL_NAME" , "{0} Valor de cel.la {1}"},
        {"SPREADTABLE.COLUMNONLY_CELL_NAME" , "{0} Valor de cel.la {1}"},
        {"DTREEITEM_LEVEL_LABEL"       , "Nivell {0} {1}"},
        {"DTREEITEM_LEVEL_TYPE_LABEL"  , "Nivell {0} {1} {2}"},
        {"SPREADTABLE.COLUMN"          , "Columna {0}"},
        {"SPREADTABLE.ROW"             , "Fila {0}"},
        {"COLLAPSE"                    , "Reduir"},

        {"SPREADTABLE.NULL_CELL_BOTH"       , "{0} {1} valor de cel.la nul"},
        {"SPREADTABLE.NULL_CELL_ROW"        , "{0} valor de cel.la nul"},
        {"SPREADTABLE.NULL_CELL_COLUMN"     , "{0} valor de cel.la nul"},
        {"HEADER.ROW"                       , "{0} Cap\u00e7alera de fila"},
        {"HEADER.COLUMN"                    , "{0} Cap\u00e7alera de columna"},

        {"statusbar"                   , "barra d\"estat"},   
        {"spinbox"                     , "requadre de rotaci\u00F3"},
        {"groupbox"                    , "recuadre de grup"}, 
        {"fontchooser"                 , "selector del tipus de lletra"},
        {"dateeditor"                  , "editor d'hora i data"},     
        {"COLORPALETTE.NO_COLOR"       , "Cap color"},   
        {"COLORPALETTE.TOOLTIP"        , "valor Vermell {0,number,integer} valor Verd {1,number,integer} valor Blau {2,number,integer}"},

        {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW"  , "{0} ocupa {1} columnes i {2} files"},
        {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW"    , "{0} ocupa {1} columnes i {2} fila"},
        {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} ocupa {1} columnes i {2} files"},
        {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW"  , "{0} ocupa {1} columnes i {2} fila"}

  };

  /**
   * Gives ListResourceBundle the table above, which it reads when it builds its key map on first
   * lookup. The returned array is the static field itself, so every loaded Catalan bundle shares
   * it.
   */
  public Object[][] getContents()
  {
    // No copy is made, so anything written into the returned array is seen by every Catalan bundle
    // built from it afterwards.
    return contents;
  }


}
