/*
 * Connects a combo box to a Swing cell editor that belongs to a Series combo-box editor. setValue
 * pushes a table value into the combo, getCellEditorValue reads the selection back, and an action
 * on the combo starts editing cell (0, 0) of the series table.
 */
package oracle.dss.graph.gui;

import java.awt.event.ActionEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

class ComboBoxCellEditorDelegate extends DefaultCellEditor.EditorDelegate
{

    ComboBoxCellEditorDelegate(final Series.ComboBoxCellEditor editor,
            final JComboBox combo)
    {
	editor.super();
	this.editor = editor;
	this.comboBox = combo;
    }

    public void actionPerformed(final ActionEvent e)
    {
	this.editor.series.m_table.editCellAt(0, 0);
	Series.ComboBoxCellEditor.access$301(this.editor);
    }

    public void setValue(Object value)
    {
	// Integers are matched by their string form, so 3 selects the item "3".
	if (value instanceof Integer)
	    value = value.toString();
	if (value == "")
	    this.comboBox.setSelectedIndex(-1);
	else
	    this.comboBox.setSelectedItem(value);
    }

    public Object getCellEditorValue()
    {
	return this.comboBox.getSelectedItem();
    }

    private final Series.ComboBoxCellEditor editor;
    private final JComboBox comboBox;
}
