/*
 * Supplies the default English text for a dimension list and its find dialog as a key-value
 * resource bundle.
 */
package oracle.dss.util.dimensionList.resource;

import java.util.ListResourceBundle;

public class DimensionListBundle extends ListResourceBundle
{
    /**
     * Each row is a key and its value, and keys must be unique. The caller fills the {0} and {1}
     * placeholders in the count labels, and fontName holds a font family name, not display text.
     */
    static final Object[][] resources = 
    {
        { "itemsNbr",                 "# members" },
        { "singularCountLabel",       "{0} of {1} member" },
        { "pluralCountLabel",         "{0} of {1} members" },
        { "collapseAllTip",           "Collapse All" },
        { "expandAllTip",             "Expand All" },
        { "findTip",                  "Find" },
        { "findDlgTitle",             "Find Members" },
        { "lblFind",                  "&Text: " },
        { "txtMatchCase",             "M&atch case" },
        { "txtSearchDescendants",     "Search descendants" },
        { "btnClose",                 "&Close" },
        { "btnNext",                  "&Find Next" },
        { "btnHelp",                  "&Help" },
        { "lblFindMembersThat",       "Find &members that: " },
        { "findmemContain",           "Contain" },
        { "findmemExactlyMatch",      "Exactly match" },
        { "findmemStartWith",         "Start with" },
        { "findmemEndWith",           "End with" },
        { "foundText",                " Found" },
        { "notFoundText",             " Not Found" },
        { "fontName",                 "Dialog" },
        { "selectMember",             "Select member" },
        { "selectMembers",            "Select members" },
        { "level",                    "Level" }
    };
    
    /**
     * ListResourceBundle calls this to build its lookup table. It returns the shared static array
     * itself, so changing that array would change every lookup table built afterwards.
     */
    public Object[][] getContents()
    {
        return resources;
    }
}
