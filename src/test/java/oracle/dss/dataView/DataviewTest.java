/*
 * Exercises a Graph fed by SalesSource: setting the source, paging to another year, token
 * substitution in the title, and the data, mouse and focus events the listeners hear. Other tests
 * check that titles and the paging control come back unchanged when another graph reads the
 * graph's XML. shown reads the text a title currently displays.
 */
package oracle.dss.dataView;

import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.text.Document;

import oracle.bali.ewt.pivot.PagingComponent;
import oracle.dss.graph.Graph;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.WaitDataAvailableEvent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class DataviewTest
{
    /**
     * Reads the displayed text from the title's document, trimmed. With "Sales &Member" on page 0
     * this gives "Sales 2004", so the token shows as the current page member.
     */
    static String shown(BaseTitle title) throws Exception
    {
        Document d = title.m_textPane.getDocument();
        return d.getText(0, d.getLength()).trim();
    }

    /** A caller's data source reaches the graph, its paging control and titles; the user's page choice and clicks reach the listeners. */
    @Test
    public void viewShowsCallersDataAndTellsListeners() throws Exception
    {
        Graph view = new Graph();
        final Vector events = new Vector();
        // Records data events in the order they arrive; the wait event is ignored.
        view.addDataListener(new DataListener() {
            public void viewDataChanged(DataChangedEvent e) { events.add("changed"); }
            public void viewDataAvailable(DataAvailableEvent e) { events.add("available"); }
            public void waitDataAvailable(WaitDataAvailableEvent e) { }
        });
        view.addViewMouseListener(new ViewMouseListener() {
            public void mouseClicked(ViewMouseEvent e) { events.add(e.getComponentHandle().getName() + " " + e.getComponentHandle().getID()); }
            public void mouseEntered(ViewMouseEvent e) { }
            public void mouseExited(ViewMouseEvent e) { }
            public void mousePressed(ViewMouseEvent e) { }
            public void mouseReleased(ViewMouseEvent e) { }
        });
        Title title = (Title)view.getDataviewTitle();
        view.addViewFocusListener(new ViewFocusListener() {
            public void focusGained(ViewFocusEvent e) { events.add("focus " + e.getComponentHandle().getID()); }
            public void focusLost(ViewFocusEvent e) { }
        });
        // &Member is a token that the title shows replaced by the current page member's label.
        title.setText("Sales &Member");

        SalesSource source = new SalesSource();
        view.setDataSource(source);
        view.setPagingControlVisible(true);
        assertSame(source, view.getModel().getDataAccess());
        // SalesSource's page edge is Year with current slice 0, so the label is "2004".
        assertEquals("Sales 2004", shown(title));
        // Three rows, matching the three Region members East, West and North.
        assertEquals(3, view.getRowCount());
        PagingComponent pc = view.getPagingControl().getPagingComponent();
        // One paging item, for the single page edge Year.
        assertEquals(1, pc.getComponentCount());
        assertEquals("2004", pc.getItem(0).getSelectedValue());

        // Choosing index 1 reaches the source's changeEdgeCurrentHPos, which sets page to 1 and
        // fires viewDataChanged, so the title re-renders with "2005".
        pc.getItem(0).setSelectedIndex(1);
        assertEquals(1, source.page);
        assertEquals("Sales 2005", shown(title));

        title.dispatchEvent(new MouseEvent(title, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        // Calls the focus listeners of getPFJ's component directly, so the event does not depend
        // on a window really gaining focus.
        for (FocusListener l : view.getPFJ().getFocusListeners())
            l.focusGained(new FocusEvent(view.getPFJ(), FocusEvent.FOCUS_GAINED));
        // "available" comes from registering with the source, "changed" from the page switch, then
        // the click on handle ID 6 and the focus on ID 9.
        assertEquals("[available, changed, DataviewTitle 6, focus 9]", events.toString());
    }

    /** A title saved with the graph's XML and read into another graph keeps its whole text, its tokens and its format. */
    @Test
    public void titleKeepsTextAndFormatThroughXML() throws Exception
    {
        Graph view = new Graph();
        Title title = (Title)view.getDataviewTitle();
        title.setText("Sales &Member");
        title.setFont(new Font("Serif", Font.BOLD, 14));
        title.setUnderline(true);
        title.setHorizontalAlignment(SwingConstants.CENTER);

        // This graph has a data source, so the copied token resolves to "Sales 2004"; the saved
        // graph has none.
        Graph other = new Graph(new SalesSource());
        other.setXML(view.getXML(false), false);
        Title copy = (Title)other.getDataviewTitle();
        assertEquals("Sales 2004", shown(copy));
        assertEquals(new Font("Serif", Font.BOLD, 14), copy.getFont());
        assertTrue(copy.isUnderline());
        assertEquals(SwingConstants.CENTER, copy.getHorizontalAlignment());
    }

    /** A shown paging control is saved with the graph's XML and shown again in the graph read from it; a hidden one is the default. */
    @Test
    public void pagingControlKeepsItsVisibilityThroughXML() throws Exception
    {
        Graph view = new Graph(new SalesSource());
        // A hidden paging control is the default, so its attribute is not written at all.
        assertFalse(view.getXML(false).contains(Dataview.a_pagingControlVisible));
        view.setPagingControlVisible(true);
        Graph other = new Graph(new SalesSource());
        other.setXML(view.getXML(false), true);
        assertTrue(other.isPagingControlVisible());
    }
}
