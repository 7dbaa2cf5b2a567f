/*
 * Supplies French accessibility text as a table of key and text pairs, which the standard
 * resource-bundle machinery reads through getContents. When a bundle of this family is requested
 * for a French locale, lookups search this table first and fall back to less specific bundles for
 * keys it lacks. Many values are MessageFormat patterns whose numbered placeholders the caller
 * fills, so the number, not the position in the sentence, ties each argument to its place.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * French language-specific accessibility strings.
 */

public class AccessibilityBundle_fr extends ListResourceBundle
{
  /**
   * Each row is a key followed by its text, and row order does not affect lookup. Keys are
   * case-sensitive, so "spinbox" and "SPINBOX" would be separate entries. ListResourceBundle
   * rejects a null key or value with a NullPointerException. Singular and plural wording is fixed
   * per key rather than chosen inside the pattern: with the arguments "A", 1 and 3,
   * BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW gives "A couvre 1 colonne et 3 lignes".
   */
  static final Object [][] contents =
  {
    // Key, Value
    { "NAVIGATE_LEFT", "Naviguer vers la gauche" },
    { "SPREADTABLE.COLUMN", "Colonne {0}" },
    { "INCREMENT", "Incr\u00E9menter" },
    { "PIVOT_GRID", "table de données" },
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
    { "CANCEL_EDIT", "Annuler la modification" },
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
    { "TOGGLE_SELECTED", "Activer/d\u00E9sactiver la s\u00E9lection" },
    { "COLORPALETTE.TOOLTIP", "Rouge {0,number,integer} Vert {1,number,integer} Bleu {2,number,integer}" },
    { "UNKNOWN", "Inconnu(e)" },
    { "PIVOT_GRID.COLUMN_HEADER", "s\u00E9lecteur horizontal de la grille de donn\u00E9es" },
    { "SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Valeur de cellule {1}" },
    { "PIVOT_HEADER.IS_COLLAPSABLE", "{0} peut \u00EAtre r\u00E9duit(e)" },
    { "spinbox", "bo\u00EEte d'incr\u00E9ment" },
    { "DTREEITEM_LEVEL_LABEL", "Niveau {0} {1}" },
    { "EDIT", "Modifier" },
    { "groupbox", "zone de groupe" },
    { "COMMIT_EDIT", "Valider la modification" },
    { "NAVIGATE_RIGHT", "Naviguer vers la droite" },
    { "GRID_IMAGE", "Image" },
    { "MINUTE", "Minute" },
    { "TOGGLE_DROP_DOWN", "Activer/d\u00E9sactiver la liste d\u00E9roulante" },
    { "COLUMN_PIVOT_HEADER.GRID", "\u00E9l\u00E9ments et points de donn\u00E9es de l'axe X" },
    { "TOGGLE_EXPAND", "Activer/d\u00E9sactiver le d\u00E9veloppement" },
    { "BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} couvre {1} colonnes et {2} lignes" },
    { "PIVOT_GRID.GRID", "grille de donn\u00E9es" },
    { "AM_PM", "AM/PM" },
    { "ZONE_OFFSET", "Fuseau horaire" },
    { "BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} couvre {1} colonne et {2} lignes" },
    { "DRILL", "Hi\u00E9rarchiser" },
  };

  /**
   * ListResourceBundle calls this when it first builds its lookup map and keeps that map
   * afterwards, so a row changed after that point is not seen by later lookups on the same bundle.
   */
  public Object [][] getContents()
  {
    // Returns the shared static array itself, so a caller that alters a row alters it for every
    // instance of this class.
    return contents;
  }
}
