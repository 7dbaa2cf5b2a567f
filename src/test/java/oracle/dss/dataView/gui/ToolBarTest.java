/*
 * Checks that a ToolBar's dataview tools stay disabled until the graph selects its title, and that
 * the bold and italic tools then add their styles to that title. Each click is also checked to be
 * announced as a Font property change on the toolbar. find returns the first direct child of the
 * toolbar that is an instance of a given class, or null.
 */
package oracle.dss.dataView.gui;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.Title;
import oracle.dss.graph.Graph;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ToolBarTest
{
    /** The tools follow the title the graph selects and their actions change it, announced through the toolbar. */
    @Test
    public void toolsActOnTheSelectedTitle()
    {
        Graph view = new Graph();
        Title title = (Title)view.getDataviewTitle();
        title.setText("Sales");
        ToolBar toolBar = new ToolBar();
        toolBar.addComDataviewTools();
        final Vector changes = new Vector();
        toolBar.addPropertyChangeListener(new PropertyChangeListener() {
            // Keeps only property names starting with "Font", so other toolbar changes do not
            // disturb the check.
            public void propertyChange(PropertyChangeEvent e) { if (e.getPropertyName().startsWith("Font")) changes.add(e.getPropertyName()); }
        });
        toolBar.setDataView(view);
        BoldFontTool bold = (BoldFontTool)find(toolBar, BoldFontTool.class);
        // Nothing is selected yet, so the tool is disabled.
        assertFalse(bold.isEnabled());

        // Selecting the title through a handle built from the Dataview title constants.
        view.selectObject(new NonDataComponentHandle(Dataview.DATAVIEW_TITLE, Dataview.DATAVIEW_TITLE_NAME, title));
        assertTrue(bold.isEnabled());
        bold.doClick();
        assertEquals(Font.BOLD, title.getFont().getStyle());
        ((ItalicFontTool)find(toolBar, ItalicFontTool.class)).doClick();
        // Italic is added to bold rather than replacing it: BOLD | ITALIC is 3.
        assertEquals(Font.BOLD | Font.ITALIC, title.getFont().getStyle());
        // One event per click, in click order.
        assertEquals("[FontBold, FontItalic]", changes.toString());
    }

    /**
     * Looks only at direct children, so a tool nested inside another container is not found.
     */
    static Object find(ToolBar toolBar, Class c)
    {
        for (int i = 0; i < toolBar.getComponentCount(); i++)
            if (c.isInstance(toolBar.getComponent(i)))
                return toolBar.getComponent(i);
        return null;
    }
}
