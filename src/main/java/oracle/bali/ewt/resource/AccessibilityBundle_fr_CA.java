/*
 * Supplies Canadian French accessibility text as key and text pairs for the fr_CA locale. For that
 * locale the standard lookup searches this table before the plain French bundle and then the base
 * bundle, so any key found here overrides its French value. Some wording differs from the French
 * table: for example, EDIT reads "Editer" here where the French table has "Modifier". Values with
 * numbered placeholders are MessageFormat patterns that the caller fills.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * French language-specific accessibility strings.
 */

public class AccessibilityBundle_fr_CA extends ListResourceBundle
{
  /**
   * Rows pair a case-sensitive key with its text, and their order does not matter for lookup. A
   * null key or value makes ListResourceBundle throw a NullPointerException. In
   * COLORPALETTE.TOOLTIP each placeholder uses integer number style, so the arguments 255, 128 and
   * 0 give "Rouge 255 Vert 128 Bleu 0", and a fractional argument such as 12.7 is rounded and
   * shown as 13.
   */
  static final Object [][] contents =
  {
    // Key, Value
    { "NAVIGATE_LEFT", "Naviguer vers la gauche" },
    { "SPREADTABLE.COLUMN", "Colonne {0}" },
    { "INCREMENT", "Incr\u00E9menter" },
    { "PIVOT_GRID", "table de donn\u00E9es" },
    { "COLUMN_PIVOT_HEADER.HEADER", "s\u00E9lecteur de niveau de l'axe X" },
    { "DTREEITEM_LEVEL_TYPE_LABEL", "Niveau {0} {1} {2}" },
    { "SECOND", "Seconde" },
    { "MONTH", "Mois" },
    { "PIVOT_HEADER.NAMED_LEVEL", "niveau {0}" },
    { "ROW_PIVOT_HEADER", "table de l'axe Y" },
    { "fontchooser", "s\u00E9lectionneur de police" },
    { "statusbar", "barre d'\u00E9tat" },
    { "BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0} couvre {1} colonnes et {2} ligne" },
    { "PIVOT_GRID.ROW_HEADER", "s\u00E9lecteur vertical de la grille de donn\u00E9es" },
    { "SELECT_ALL", "Tout s\u00E9lectionner" },
    { "DECREMENT", "D\u00E9cr\u00E9menter" },
    { "ACTIVATE", "Activer" },
    { "SPREADTABLE.NULL_CELL_BOTH", "{0} {1} Valeur de cellule NULL" },
    { "DAY_OF_WEEK", "Jour de la semaine" },
    { "HOUR_OF_DAY", "Heure" },
    { "SPREADTABLE.FULL_CELL_NAME", "{0} {1} Valeur de cellule {2}" },
    { "SPREADTABLE.NULL_CELL_ROW", "{0} Valeur de cellule NULL" },
    { "ROW_PIVOT_HEADER.HEADER", "s\u00E9lecteur de niveau de l'axe Y" },
    { "SPREADTABLE.ROW", "Ligne {0}" },
    { "CANCEL_EDIT", "Annuler \u00E9dition" },
    { "MILLISECOND", "Milliseconde" },
    { "dateeditor", "\u00E9diteur date heure" },
    { "COLORPALETTE.NO_COLOR", "Aucune couleur" },
    { "BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0} couvre {1} colonne et {2} ligne" },
    { "PIVOT_HEADER.IS_DRILLABLE", "{0} peut \u00EAtre hi\u00E9rarchis\u00E9(e)" },
    { "COLUMN_PIVOT_HEADER", "table de l'axe X" },
    { "SPREADTABLE.NULL_CELL_COLUMN", "{0} Valeur de cellule NULL" },
    { "HEADER.COLUMN", "{0} En-t\u00EAte de colonne" },
    { "ROW_PIVOT_HEADER.GRID", "\u00E9l\u00E9ments et points de donn\u00E9es de l'axe Y" },
    { "HEADER.ROW", "{0} En-t\u00EAte de ligne" },
    { "YEAR", "Ann\u00E9e" },
    { "COLLAPSE", "R\u00E9duire" },
    { "DAY_OF_MONTH", "Jour" },
    { "SPREADTABLE.ROWONLY_CELL_NAME", "{0} Valeur de cellule {1}" },
    { "TOGGLE_SELECTED", "Activer/d\u00E9sactiver s\u00E9lection" },
    { "COLORPALETTE.TOOLTIP", "Rouge {0,number,integer} Vert {1,number,integer} Bleu {2,number,integer}" },
    { "UNKNOWN", "Inconnu" },
    { "PIVOT_GRID.COLUMN_HEADER", "s\u00E9lecteur horizontal de la grille de donn\u00E9es" },
    { "SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Valeur de cellule {1}" },
    { "PIVOT_HEADER.IS_COLLAPSABLE", "{0} peut \u00EAtre r\u00E9duit(e)" },
    { "spinbox", "bo\u00EEte d'incr\u00E9ment" },
    { "DTREEITEM_LEVEL_LABEL", "Niveau {0} {1}" },
    { "EDIT", "Editer" },
    { "groupbox", "zone de groupe" },
    { "COMMIT_EDIT", "Valider \u00E9dition" },
    { "NAVIGATE_RIGHT", "Naviguer vers la droite" },
    { "GRID_IMAGE", "Image" },
    { "MINUTE", "Minute" },
    { "TOGGLE_DROP_DOWN", "Activer/D\u00E9sactiver \u00E9l\u00E9ment d\u00E9roulant" },
    { "COLUMN_PIVOT_HEADER.GRID", "\u00E9l\u00E9ments et points de donn\u00E9es de l'axe X" },
    { "TOGGLE_EXPAND", "Activer/d\u00E9sactiver d\u00E9veloppement" },
    { "BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} couvre {1} colonnes et {2} lignes" },
    { "PIVOT_GRID.GRID", "grille de donn\u00E9es" },
    { "AM_PM", "AM/PM" },
    { "ZONE_OFFSET", "Fuseau horaire" },
    { "BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} couvre {1} colonne et {2} lignes" },
    { "DRILL", "Navigation hi\u00E9rarchique" },
  };

  /**
   * Read by ListResourceBundle once, when it builds its key map on first lookup. Changes to the
   * rows after that are not picked up by the bundle that has already loaded.
   */
  public Object [][] getContents()
  {
    // Hands back the same static array on every call, with no copy, so its rows are shared by all
    // callers.
    return contents;
  }
}
