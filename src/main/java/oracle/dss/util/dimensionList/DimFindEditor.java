package oracle.dss.util.dimensionList;

import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * The text field editor of the search combo of a DimFindTool.
 */
public class DimFindEditor extends BasicComboBoxEditor
{
}
