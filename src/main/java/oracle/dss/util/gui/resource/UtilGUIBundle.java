package oracle.dss.util.gui.resource;

import java.util.ListResourceBundle;

public class UtilGUIBundle extends ListResourceBundle
{
    /**
     * Keys must match the strings passed to getString exactly, for example "Hide Duplicate Rows"
     * and "crosstabLayoutDesc". In the values, '&' marks the mnemonic letter. StringUtils strips
     * it for the label and turns it into the key code separately. {0} is a MessageFormat argument
     * filled in by the caller. The three Insert entries differ only in their mnemonic letter, so
     * each can be used where a different letter is free.
     */
    public Object[][] getContents()
    {
        return resources;
    }

    static final Object[][] resources =
    {
    // LOCALIZE THIS
    // The button label for the + button.
    {"Insert", "&Insert"},
    // The button label for the + button.
    {"Insert-S", "In&sert"},
    // The button label for the + button.
    {"Insert-R", "Inse&rt"},
    // The button label for the ... button.
    {"ellipses", "{0}..."},

    // LOCALIZE THIS
    //
    {"Orientation", "Orientation"},
    // LOCALIZE THIS
    // A orientation that auto-rotates
    {"Automatic", "Automatic"},
    // LOCALIZE THIS
    // A orientation of 0
    {"0 degree", "0 degree"},
    // LOCALIZE THIS
    // A orientation of 90
    {"90 degree", "90 degree"},
    // LOCALIZE THIS
    // A orientation of 270
    {"270 degree", "270 degree"},

    // LOCALIZE THIS
    //
    // this string is used to label the checkbox that shows or hides page items
    {"Show Page Items", "&Show Page Items"},

    // LOCALIZE THIS
    // Label of the Pages Metadata List
    {"Page items:", "&Page items:"},

    // LOCALIZE THIS
//  Label for menu that has the menu items "Rows", "Columns" and "Pages".
    {"Move to", "Move to {0}"},
    // LOCALIZE THIS
//  Label for menu that has the menu items "Rows", "Columns" and "Pages".
    {"Move in", "Move in {0}"},
    // LOCALIZE THIS
    // Label for menu that has the menu items "Rows", "Columns" and "Pages".
    {"Swap with", "Swap with"},
    // LOCALIZE THIS
    //
    {"Hide", "Hide"},
    // LOCALIZE THIS
    // Label for menu item that moves the hidden items to the Page edge.
    {"Page", "Page"},
    // LOCALIZE THIS
    //
    {"Before", "Before {0}"},
    // LOCALIZE THIS
    //
    {"Last", "Last"},
    // LOCALIZE THIS
    //
    {"crosstabLayoutDesc", "To change the layout of items in your worksheet, click and drag them to the desired location."},
    // LOCALIZE THIS
    // Label for the row item of the worksheet layout dialog.
    {"Row", "Row"},
    // LOCALIZE THIS
    // Label for the column item of the worksheet layout dialog.
    {"Column", "Column"},
    // LOCALIZE THIS
    //
    {"Measures", "Measures"},
    // LOCALIZE THIS
    //
    {"Hide Duplicate Rows", "Hide &Duplicate Rows"},
    // LOCALIZE THIS
    //
    {"Show Details", "Show &Details"},
    // LOCALIZE THIS
    //
    {"Hide Details", "Hide &Details"},
    // LOCALIZE THIS
    //
    {"Help", "&Help"},
    // LOCALIZE THIS
    //
    {"Save", "&Save"},
    // LOCALIZE THIS
    //
    {"OK", "&OK"},

    // LOCALIZE THIS
    // These go in the Exception dialog
    {"An application error has occured", "An application error has occured"},
    {"Exception chain", "&Exception chain:"},
    {"Stack trace", "Stack &trace:"},

    // LOCALIZE THIS
    // The title of the Exception dialog
    {"BIException Dialog", "BIException Dialog"},
    };
}
