/*
 * Supplies Brazilian Portuguese accessibility labels and message patterns. The inherited
 * ListResourceBundle lookup calls getContents once, on the first request, turns the returned
 * key/value table into a map and serves every later key from it. Values with {0}, {1} or
 * {0,number,integer} placeholders are java.text.MessageFormat patterns that need their arguments
 * substituted before display.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * For a pt_BR locale getBundle prefers this class, and any key missing here is looked up next in
 * the pt bundle and then in the base bundle.
 */
public class AccessibilityBundle_pt_BR extends ListResourceBundle
{
  /**
   * Each row holds a String key and its localized value, and the keys match those of the sibling
   * locale bundles so the same lookup works in every language. Keys are case-sensitive, and a null
   * in either position makes the load throw NullPointerException. For example, formatting "Linha
   * {0}" with 5 yields "Linha 5", and the {0,number,integer} fields in the color tooltip print a
   * value such as 128 as "128".
   */
  static final Object[][] contents =
  {
    {"NAVIGATE_LEFT", "Navegar à Esquerda"},
    {"SPREADTABLE.COLUMN", "Coluna {0}"},
    {"INCREMENT", "Incremento"},
    {"PIVOT_GRID", "tabela de dados"},
    {"COLUMN_PIVOT_HEADER.HEADER", "seletor de nível do eixo x"},
    {"DTREEITEM_LEVEL_TYPE_LABEL", "Nível {0} {1} {2}"},
    {"SECOND", "Segundo"},
    {"MONTH", "Mês"},
    {"PIVOT_HEADER.NAMED_LEVEL", "nível {0}"},
    {"ROW_PIVOT_HEADER", "tabela do eixo y"},
    {"fontchooser", "separador de fonte"},
    {"statusbar", "barra de status"},
    {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0} abrange {1} colunas e {2} linhas"},
    {"PIVOT_GRID.ROW_HEADER", "seletor vertical para grade de dados"},
    {"SELECT_ALL", "Selecionar Tudo"},
    {"DECREMENT", "Decremento"},
    {"ACTIVATE", "Ativar"},
    {"SPREADTABLE.NULL_CELL_BOTH", "{0} {1} valor de célula nulo"},
    {"DAY_OF_WEEK", "Dia da Semana"},
    {"HOUR_OF_DAY", "Hora"},
    {"SPREADTABLE.FULL_CELL_NAME", "{0} {1} Valor de célula {2}"},
    {"SPREADTABLE.NULL_CELL_ROW", "{0} valor de célula nulo"},
    {"ROW_PIVOT_HEADER.HEADER", "seletor de nível do eixo y"},
    {"SPREADTABLE.ROW", "Linha {0}"},
    {"CANCEL_EDIT", "Cancelar Edição"},
    {"MILLISECOND", "Milissegundo"},
    {"dateeditor", "editor de data/horário"},
    {"COLORPALETTE.NO_COLOR", "Sem Cor"},
    {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0} ocupa a coluna {1} e a linha {2}"},
    {"PIVOT_HEADER.IS_DRILLABLE", "{0} é ramificável"},
    {"COLUMN_PIVOT_HEADER", "tabela do eixo x"},
    {"SPREADTABLE.NULL_CELL_COLUMN", "{0} valor de célula nulo"},
    {"HEADER.COLUMN", "Cabeçalho da Coluna {0} "},
    {"ROW_PIVOT_HEADER.GRID", "pontos de dados do eixo y e itens"},
    {"HEADER.ROW", "Cabeçalho da Linha {0}"},
    {"YEAR", "Ano"},
    {"COLLAPSE", "Contrair"},
    {"DAY_OF_MONTH", "Dia"},
    {"SPREADTABLE.ROWONLY_CELL_NAME", "{0} Valor de célula {1}"},
    { "TOGGLE_SELECTED", "Alternar Selecionado"},
    { "COLORPALETTE.TOOLTIP", "valor Vermelho {0,number,integer} valor Verde {1,number,integer} valor Azul {2,number,integer}" },
    { "UNKNOWN", "Desconhecido"},
    { "PIVOT_GRID.COLUMN_HEADER", "seletor horizontal para grade de dados"},
    { "SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Valor de célula {1}"},
    { "PIVOT_HEADER.IS_COLLAPSABLE", "{0} é contraível"},
    {"spinbox", "caixa giratória"},
    {"DTREEITEM_LEVEL_LABEL", "Nível {0} {1}"},
    {"EDIT", "Editar"},
    {"groupbox", "caixa de grupo"},
    {"COMMIT_EDIT", "Submeter Edição a Commit"},
    {"NAVIGATE_RIGHT", "Navegar à Direita"},
    {"GRID_IMAGE", "Imagem"},
    {"MINUTE", "Minuto"},
    {"TOGGLE_DROP_DOWN", "Alternar Drop-down"},
    {"COLUMN_PIVOT_HEADER.GRID", "pontos de dados do eixo x e itens"},
    {"TOGGLE_EXPAND", "Alternar Expandir"},
    {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} abrange {1} colunas e {2} linhas"},
    {"PIVOT_GRID.GRID", "grade de dados"},
    {"AM_PM", "AM/PM"},
    {"ZONE_OFFSET", "Fuso Horário"},
    {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} abrange {1} colunas e {2} linhas"},
    {"DRILL", "Ramificar"}
  };
  /**
   * Kept public and argument-free so that reflective instantiation by getBundle succeeds.
   */
  public AccessibilityBundle_pt_BR()
  {
  }

  /**
   * Hands back the static array directly. The superclass reads it once into its cached map, so
   * edits made to the array after the first lookup do not reach callers.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
