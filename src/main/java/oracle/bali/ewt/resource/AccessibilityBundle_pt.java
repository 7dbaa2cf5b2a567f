/*
 * Supplies European Portuguese accessibility labels and message patterns. The inherited
 * ListResourceBundle logic calls getContents to load the fixed key/value table the first time a
 * key is requested, then answers later lookups from that loaded copy. Values containing {0}, {1}
 * or {0,number,integer} use java.text.MessageFormat pattern syntax, so the arguments must be
 * filled in before the text is shown.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle loads this class for a pt locale, and for pt_BR it becomes the parent
 * that answers keys the Brazilian bundle does not define.
 */
public class AccessibilityBundle_pt extends ListResourceBundle
{
  /**
   * Each row is one key followed by its value, and row order has no meaning. Keys are
   * case-sensitive Strings, so "statusbar" and "SPREADTABLE.ROW" follow different naming styles
   * and must be looked up exactly as written. A null key or value makes loading throw
   * NullPointerException. As an example, formatting "Coluna {0}" with the argument 2 gives "Coluna
   * 2".
   */
  static final Object[][] contents =
  {
    {"NAVIGATE_LEFT", "Navegar para a Esquerda"},
    {"SPREADTABLE.COLUMN", "Coluna {0}"},
    {"INCREMENT", "Incrementar"},
    {"PIVOT_GRID", "tabela de dados"},
    {"COLUMN_PIVOT_HEADER.HEADER", "selector de nível do eixo x"},
    {"DTREEITEM_LEVEL_TYPE_LABEL", "Nível {0} {1} {2}"},
    {"SECOND", "Segundo"},
    {"MONTH", "Mês"},
    {"PIVOT_HEADER.NAMED_LEVEL", "nível {0}"},
    {"ROW_PIVOT_HEADER", "tabela do eixo y"},
    {"fontchooser", "selector de tipos de letra"},
    {"statusbar", "barra de estado"},
    {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0} abrange {1} colunas e {2} linha"},
    {"PIVOT_GRID.ROW_HEADER", "selector vertical da grelha de dados"},
    {"SELECT_ALL", "Seleccionar Todos"},
    {"DECREMENT", "Diminuir"},
    {"ACTIVATE", "Activar"},
    {"SPREADTABLE.NULL_CELL_BOTH", "{0} {1} valor da célula nulo"},
    {"DAY_OF_WEEK", "Dia da Semana"},
    {"HOUR_OF_DAY", "Hora"},
    {"SPREADTABLE.FULL_CELL_NAME", "{0} {1} Valor da célula {2}"},
    {"SPREADTABLE.NULL_CELL_ROW", "{0} valor da célula nulo"},
    {"ROW_PIVOT_HEADER.HEADER", "selector de nível do eixo y"},
    {"SPREADTABLE.ROW", "Linha {0}"},
    {"CANCEL_EDIT", "Cancelar Edição"},
    {"MILLISECOND", "Milésimo de Segundo"},
    {"dateeditor", "editor de data e hora"},
    {"COLORPALETTE.NO_COLOR", "Sem Cor"},
    {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0} abrange {1} coluna e {2} linha"},
    {"PIVOT_HEADER.IS_DRILLABLE", "É possível definir o nível de detalhe de {0}"},
    {"COLUMN_PIVOT_HEADER", "tabela do eixo x"},
    {"SPREADTABLE.NULL_CELL_COLUMN", "{0} valor da célula nulo"},
    {"HEADER.COLUMN", "{0} Cabeçalho da Coluna"},
    {"ROW_PIVOT_HEADER.GRID", "pontos de dados e items do eixo y"},
    {"HEADER.ROW", "{0} Cabeçalho da Linha"},
    {"YEAR", "Ano"},
    {"COLLAPSE", "Contrair"},
    {"DAY_OF_MONTH", "Dia"},
    {"SPREADTABLE.ROWONLY_CELL_NAME", "{0} Valor da célula {1}"},
    { "TOGGLE_SELECTED", "Alternar Seleccionados"},
    { "COLORPALETTE.TOOLTIP", "Valor de Vermelho {0,number,integer} valor de Verde {1,number,integer} valor de Azul {2,number,integer}" },
    { "UNKNOWN", "Desconhecido"},
    { "PIVOT_GRID.COLUMN_HEADER", "selector horizontal da grelha de dados"},
    { "SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Valor da célula {1}"},
    { "PIVOT_HEADER.IS_COLLAPSABLE", "É possível contrair {0}"},
    {"spinbox", "caixa rotativa"},
    {"DTREEITEM_LEVEL_LABEL", "Nível {0} {1}"},
    {"EDIT", "Editar"},
    {"groupbox", "caixa de grupo"},
    {"COMMIT_EDIT", "Confirmar Edição"},
    {"NAVIGATE_RIGHT", "Navegar para a Direita"},
    {"GRID_IMAGE", "Imagem"},
    {"MINUTE", "Minuto"},
    {"TOGGLE_DROP_DOWN", "Alternar Pendentes"},
    {"COLUMN_PIVOT_HEADER.GRID", "pontos de dados e items do eixo x"},
    {"TOGGLE_EXPAND", "Alternar Expandidos"},
    {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} abrange {1} colunas e {2} linhas"},
    {"PIVOT_GRID.GRID", "grelha de dados"},
    {"AM_PM", "AM/PM"},
    {"ZONE_OFFSET", "Fuso Horário"},
    {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} abrange {1} coluna e {2} linhas"},
    {"DRILL", "Definir Nível de Detalhe"}
  };

  /**
   * The public no-argument constructor is required because ResourceBundle.getBundle creates the
   * class by reflection.
   */
  public AccessibilityBundle_pt()
  {
  }

  /**
   * Returns the shared static array itself, not a copy. The superclass copies it into its own
   * lookup map on first use, so changes made to the array after that are not seen by later
   * lookups.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
