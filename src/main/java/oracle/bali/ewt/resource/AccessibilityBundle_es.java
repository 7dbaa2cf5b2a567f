/*
 * Holds generic Spanish accessibility text as a ListResourceBundle whose getContents exposes a
 * static table of key and translated pattern pairs. ResourceBundle resolves a requested key
 * against that table. Callers fill slots like {0} or {1} with their own values when formatting.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Accessibility for Spanish (generic) Technology Components.
 */
public class AccessibilityBundle_es extends ListResourceBundle
{
	/**
	 * ResourceBundle.getBundle uses this language-only class for a Spanish locale when no class
	 * with a matching country suffix exists. For es_ES the candidate AccessibilityBundle_es_ES is
	 * tried first and this one second. ListResourceBundle reads the table returned here once and
	 * answers later lookups from its own map.
	 */
	public Object[][] getContents()
	{
		// Lookup is by key, so the order of rows carries no meaning. The four BIGCELL keys differ
		// only in singular or plural wording, and the caller picks one from the column and row
		// counts. Formatting BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW with "A1", 2 and 3 yields
		// "A1 abarca 2 columnas y 3 filas". With one column and one row,
		// SPAN_SINGLE_COLUMN_SINGLE_ROW yields "A1 abarca 1 columna y 1 fila".
		return contents;
	}

	/**
	 * Translated strings
	 */
	static final Object[][] contents =
	{
		{"NAVIGATE_LEFT", "Navegar a la Izquierda"},
		{"SPREADTABLE.COLUMN", "Columna {0}"},
		{"INCREMENT", "Aumentar"},
		{"PIVOT_GRID", "tabla de datos"},
		{"COLUMN_PIVOT_HEADER.HEADER", "selector de nivel del eje x"},
		{"DTREEITEM_LEVEL_TYPE_LABEL", "Nivel {0} {1} {2}"},
		{"SECOND", "Segundo"},
		{"MONTH", "Mes"},
		{"PIVOT_HEADER.NAMED_LEVEL", "nivel {0}"},
		{"ROW_PIVOT_HEADER", "tabla del eje y"},
		{"fontchooser", "selector de fuentes"},
		{"statusbar", "barra de estado"},
		{"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0} abarca {1} columnas y {2} fila"},
		{"PIVOT_GRID.ROW_HEADER", "selector vertical para la cuadrícula de datos"},
		{"SELECT_ALL", "Seleccionar Todo"},
		{"DECREMENT", "Disminuir"},
		{"ACTIVATE", "Activar"},
		{"SPREADTABLE.NULL_CELL_BOTH", "{0} {1} valor de celda nulo"},
		{"DAY_OF_WEEK", "Día de la Semana"},
		{"HOUR_OF_DAY", "Hora"},
		{"SPREADTABLE.FULL_CELL_NAME", "{0} {1} Valor de celda {2}"},
		{"SPREADTABLE.NULL_CELL_ROW", "{0} valor de celda nulo"},
		{"ROW_PIVOT_HEADER.HEADER", "selector de nivel del eje y"},
		{"SPREADTABLE.ROW", "Fila {0}"},
		{"CANCEL_EDIT", "Cancelar Edición"},
		{"MILLISECOND", "Milisegundo"},
		{"dateeditor", "editor de fecha/hora"},
		{"COLORPALETTE.NO_COLOR", "Sin Color"},
		{"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0} abarca {1} columna y {2} fila"},
		{"PIVOT_HEADER.IS_DRILLABLE", "{0} se puede cambiar de nivel"},
		{"COLUMN_PIVOT_HEADER", "tabla del eje x"},
		{"SPREADTABLE.NULL_CELL_COLUMN", "{0} valor de celda nulo"},
		{"HEADER.COLUMN", "Cabecera de Columna {0}"},
		{"ROW_PIVOT_HEADER.GRID", "puntos de datos y elementos del eje y"},
		{"HEADER.ROW", "Cabecera de Fila {0}"},
		{"YEAR", "Año"},
		{"COLLAPSE", "Reducir"},
		{"DAY_OF_MONTH", "Día"},
		{"SPREADTABLE.ROWONLY_CELL_NAME", "{0} Valor de celda {1}"},
		{"TOGGLE_SELECTED", "Conmutar Selección"},
		{"COLORPALETTE.TOOLTIP", "Valor Rojo {0,number,integer} valor Verde {1,number,integer} valor Azul {2,number,integer}"},
		{"UNKNOWN", "Desconocido"},
		{"PIVOT_GRID.COLUMN_HEADER", "selector horizontal para la cuadrícula de datos"},
		{"SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Valor de celda {1}"},
		{"PIVOT_HEADER.IS_COLLAPSABLE", "{0} se puede reducir"},
		{"spinbox", "selector cíclico"},
		{"DTREEITEM_LEVEL_LABEL", "Nivel {0} {1}"},
		{"EDIT", "Editar"},
		{"groupbox", "recuadro de grupo"},
		{"COMMIT_EDIT", "Validar Edición"},
		{"NAVIGATE_RIGHT", "Navegar a la Derecha"},
		{"GRID_IMAGE", "Imagen"},
		{"MINUTE", "Minuto"},
		{"TOGGLE_DROP_DOWN", "Conmutar Despliegue"},
		{"COLUMN_PIVOT_HEADER.GRID", "puntos de datos y elementos del eje x"},
		{"TOGGLE_EXPAND", "Conmutar Ampliación"},
		{"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} abarca {1} columnas y {2} filas"},
		{"PIVOT_GRID.GRID", "cuadrícula de datos"},
		{"AM_PM", "AM/PM"},
		{"ZONE_OFFSET", "Zona Horaria"},
		{"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} abarca {1} columna y {2} filas"},
		{"DRILL", "Cambiar Nivel"}
	};
}
