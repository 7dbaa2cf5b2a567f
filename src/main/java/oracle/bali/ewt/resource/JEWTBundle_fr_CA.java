/*
 * Supplies Canadian French text for the same kinds of UI strings, keyed by dotted names.
 * ResourceBundle.getBundle tries this class first for the fr_CA locale and uses JEWTBundle_fr as
 * its parent, so a key missing here falls back to the French table. It lists the same keys as
 * JEWTBundle_fr, so those lookups are answered here without reaching the parent.
 * ListResourceBundle builds its map from getContents, and the class keeps no other state.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * The _fr_CA suffix is what places this class ahead of JEWTBundle_fr in the lookup chain built by
 * getBundle. The implicit public no-arg constructor lets getBundle create it by reflection, and a
 * key found nowhere in the chain makes getString throw MissingResourceException.
 */
public class JEWTBundle_fr_CA extends ListResourceBundle
{

	/**
	 * Returns the shared static array, not a copy. ListResourceBundle reads it once, on the first
	 * lookup, so changes made to the array afterwards would not be seen.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each row is a {key, value} pair of Strings. A repeated key would keep only its later value,
	 * and a null entry makes the first lookup throw NullPointerException. Brace placeholders are
	 * MessageFormat patterns. For example, PAGEITEM.SELECT_LABEL with "Taille" yields
	 * "Sélectionnez une &valeur pour Taille :", and WIZARD.TITLE_DASH with "Setup", "Options"
	 * yields "Setup - Options". Changing a value here alters only fr_CA output, while
	 * JEWTBundle_fr keeps its own text.
	 */
	static final Object[][] contents = {
		{ "WIZARD.TITLE_FINISH", "{0} - Fin" }, 
		{ "COLORCHOOSER.COLOR_SELECTOR", "S\u00e9lecteur de couleur :" }, 
		{ "PAGEITEM.SELECT_DIALOG_TITLE", "S\u00e9lectionner une valeur" }, 
		{ "FONTPANE.SIZE", "&Taille :" }, 
		{ "PIVOT.MENU_SWAP", "Permuter avec" }, 
		{ "WIZARD.TITLE_DASH", "{0} - {1}" }, 
		{ "FONTPANE.SEMI_CONDENSED", "Semi-condens\u00e9" }, 
		{ "FONTPANE.JUSTIFY_END", "Fin" }, 
		{ "COLORCHOOSER.BRIGHTNESS_LABEL", "&Lum. :" }, 
		{ "COLORPALETTE.COLOR_NAME", "Nom de la couleur :" }, 
		{ "PIVOT.MENU_AFTER", "Apr\u00e8s {0}" }, 
		{ "FONTPANE.CONDENSED", "Condens\u00e9" }, 
		{ "FONTPANE.BORDER_COLOR", "Bo&rdure :" }, 
		{ "COLORCHOOSER.HUE_DESCRIPTION", "Teinte" }, 
		{ "SHUTTLE.REMOVE_ALL", "Tout supprimer" }, 
		{ "FONTPANE.JUSTIFY_MIDDLE", "Centre" }, 
		{ "FONTPANE.JUSTIFY_START", "D\u00e9but" }, 
		{ "FONTPANE.JUSTIFY_CENTER", "Centrer" }, 
		{ "COLORCHOOSER.HTML_LABEL", "He&x HTML :" }, 
		{ "SHUTTLE.COPY", "Copier" }, 
		{ "COLORCHOOSER.BLUE_LABEL", "&B:" }, 
		{ "WIZARD.SHOW_AGAIN_TEXT", "&Afficher cette page la prochaine fois" }, 
		{ "PIVOT.MENU_BEFORE", "Avant {0} " }, 
		{ "PIVOT.MENU_ROW", "En-t\u00eate de ligne" }, 
		{ "PIVOT.MENU_COLUMN", "En-t\u00eate de colonne" }, 
		{ "FONTPANE.JUSTIFY_FULL", "Justifier" }, 
		{ "FONTPANE.STYLE", "Style :" }, 
		{ "COLORCHOOSER.GREEN_LABEL", "&G:" }, 
		{ "COLORCHOOSER.BLUE_DESCRIPTION", "Bleu" }, 
		{ "COLORPALETTE.EDIT_COLOR", "&Modifier la couleur personnalis\u00e9e..." }, 
		{ "COLORPALETTE.COLOR_PALETTE_TITLE", "Editeur de palette de couleurs" }, 
		{ "FONTPANE.ITALIC", "Italique" }, 
		{ "WIZARD.TITLE_OTHER", "{0} - Etape {1,number,integer} de {2,number,integer} : {3}" }, 
		{ "FONTPANE.ALIGNMENT", "Alignement" }, 
		{ "SHUTTLE.REORDER_DOWN", "D\u00e9placer s\u00e9lection vers le bas" }, 
		{ "FONTPANE.UNDERLINE", "Soulign\u00e9" }, 
		{ "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" }, 
		{ "COLORCHOOSER.GREEN_DESCRIPTION", "Vert" }, 
		{ "COLORCHOOSER.TITLE", "S\u00e9lectionneur de couleur" }, 
		{ "FONTPANE.FONT", "Po&lice :" }, 
		{ "WIZARD.FINISH", "&Terminer" }, 
		{ "FONTPANE.JUSTIFY_TOP", "Haut" }, 
		{ "COLORCHOOSER.SAT_DESCRIPTION", "Saturation" }, 
		{ "COLORPALETTE.NO_COLOR", "Aucune couleur" }, 
		{ "FONTPANE.EXAMPLE", "Exemple :" }, 
		{ "FONTPANE.EXPANDED", "Etendu" }, 
		{ "SHUTTLE.COPY_ALL", "Tout copier" }, 
		{ "COLORCHOOSER.LUM_DESCRIPTION", "Brillance" }, 
		{ "FONTPANE.STRIKETHRU", "Barr\u00e9" }, 
		{ "FONTPANE.JUSTIFY_RIGHT", "Droite" }, 
		{ "WIZARD.TITLE_WELCOME", "{0} - Bienvenue" }, 
		{ "COLORCHOOSER.YELLOW_LABEL", "&Y:" }, 
		{ "COLORCHOOSER.HUE_LABEL", "&Teinte :" }, 
		{ "FONTPANE.WIDTH", "Es&pacement" }, 
		{ "WIZARD.APPLY", "&Appliquer" }, 
		{ "COLORCHOICE.NO_COLOR", "&Transparent" }, 
		{ "COLORCHOOSER.SELECTED_COLOR", "Couleur s\u00e9lectionn\u00e9e :" }, 
		{ "FONTPANE.TEXT_COLOR", "&Texte :" }, 
		{ "SHUTTLE.MOVE", "D\u00e9placer" }, 
		{ "CANCEL", "Annuler" }, 
		{ "COLORCHOOSER.SAT_LABEL", "&Sat. :" }, 
		{ "WIZARD.PREV", "&Pr\u00e9c\u00e9dent" }, 
		{ "PIVOT.MENU_PIVOT", "Permuter vers" }, 
		{ "COLORCHOOSER.RED_DESCRIPTION", "Rouge" }, 
		{ "COLORCHOOSER.YELLOW_DESCRIPTION", "Jaune" }, 
		{ "COLORCHOOSER.MAGENTA_LABEL", "&M:" }, 
		{ "COLORCHOOSER.COLOR_NAME", "&Nom de la couleur :" }, 
		{ "SHUTTLE.REMOVE", "Supprimer" }, 
		{ "FONTPANE.JUSTIFY_BOTTOM", "Bas" }, 
		{ "FONTPANE.BOLD", "Gras" }, 
		{ "FONTPANE.BACKGROUND_COLOR", "Arri\u00e8re-&plan :" }, 
		{ "FONTPANE.NORMAL", "Normal" }, 
		{ "PAGEITEM.SELECT_LABEL", "S\u00e9lectionnez une &valeur pour {0} :" }, 
		{ "SHUTTLE.MOVE_ALL", "Tout d\u00e9placer" }, 
		{ "WIZARD.HELP", "&Aide" }, 
		{ "FONTPANE.SUBSCRIPT", "Indice" }, 
		{ "COLORPALETTE.AVAILABLE_COLORS", "&Couleurs disponibles" }, 
		{ "OK", "OK" }, 
		{ "COLORCHOOSER.ORIGINAL_COLOR", "Couleur d'origine :" }, 
		{ "COLORCHOICE.EDIT_COLOR", "&Modifier..." }, 
		{ "FONTPANE.JUSTIFY_LEFT", "Gauche" }, 
		{ "FONTDIALOG.TITLE", "S\u00e9lectionneur de police" }, 
		{ "COLORPALETTE.TOOLTIP", "Rouge : {0,number,integer}, Vert : {1,number,integer}, Bleu : {2,number,integer}" }, 
		{ "WIZARD.CANCEL", "Annuler" }, 
		{ "COLORPALETTE.CUSTOM_COLORS", "Co&uleurs personnalis\u00e9es" }, 
		{ "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta" }, 
		{ "FONTPANE.SEMI_EXPANDED", "Semi-\u00e9tendu" }, 
		{ "FONTPANE.SUPERSCRIPT", "Exposant" }, 
		{ "PIVOT.MENU_PAGING", "Composant de pagination" }, 
		{ "WIZARD.NEXT", "&Suivant" }, 
		{ "SHUTTLE.REORDER_UP", "D\u00e9placer s\u00e9lection vers le haut" }, 
		{ "COLORCHOOSER.CYAN_DESCRIPTION", "Cyan" }, 
		{ "FONTPANE.SHOW_ACTUAL", "Polices taille &r\u00e9elle" }, 
		{ "COLORCHOOSER.RED_LABEL", "&R:" }, 
		{ "COLORCHOOSER.CYAN_LABEL", "&C:" }, 
		{ "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Luminosit\u00e9" }, 
		{ "HELP", "&Aide" }, 
		{ "PIVOT.MENU_LEVEL", "Niveau {0}" }, 
		{ "COLORCHOOSER.LUM_LABEL", "&Bri. :" }, 
		{ "WIZARD.WELCOME", "Bienvenue" }, 
		{ "FONTPANE.COLOR", "Couleur" }
	, } ;
}
