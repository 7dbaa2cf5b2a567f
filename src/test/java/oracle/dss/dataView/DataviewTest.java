package oracle.dss.dataView;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.text.Document;

import javax.swing.SwingConstants;

import oracle.bali.ewt.pivot.PagingComponent;
import oracle.dss.dataView.gui.BoldFontTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

public class DataviewTest
{
    static String shown(BaseTitle title) throws Exception
    {
        Document d = title.m_textPane.getDocument();
        return d.getText(0, d.getLength()).trim();
    }

    /** A caller's data source reaches the view, its paging control and titles; the user's page choice and clicks reach the listeners. */
    @Test
    public void viewShowsCallersDataAndTellsListeners() throws Exception
    {
        SalesView view = new SalesView();
        final Vector events = new Vector();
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
        title.setText("Sales &Member");

        SalesSource source = new SalesSource();
        view.setDataSource(source);
        view.setDataDirector(source);
        assertSame(source, view.getModel().getDataAccess());
        assertEquals("Sales 2004", shown(title));
        PagingComponent pc = view.getPagingControl().getPagingComponent();
        assertEquals(1, pc.getComponentCount());
        assertEquals("2004", pc.getItem(0).getSelectedValue());

        pc.getItem(0).setSelectedIndex(1);
        assertEquals(1, source.page);
        assertEquals("Sales 2005", shown(title));
        assertEquals(2, view.refreshes);

        title.dispatchEvent(new MouseEvent(title, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        assertEquals("[available, changed, DataviewTitle 6]", events.toString());
    }

    /** A title saved to XML and read into another view keeps its whole text, its tokens and its format. */
    @Test
    public void titleKeepsTextAndFormatThroughXML() throws Exception
    {
        SalesView view = new SalesView();
        Title title = (Title)view.getDataviewTitle();
        title.setText("Sales &Member");
        title.setFont(new Font("Serif", Font.BOLD, 14));
        title.setUnderline(true);
        title.setHorizontalAlignment(SwingConstants.CENTER);

        SalesView other = new SalesView();
        SalesSource source = new SalesSource();
        other.setDataSource(source);
        other.setDataDirector(source);
        Title copy = (Title)other.getDataviewTitle();
        XMLObjectWriter writer = new XMLObjectWriter();
        writer.writeObjectNode(title.getXML(false));
        copy.setXML(new XMLObjectReader(writer.toString()).readObjectNode(), "", 0);
        assertEquals("Sales 2004", shown(copy));
        assertEquals(new Font("Serif", Font.BOLD, 14), copy.getFont());
        assertTrue(copy.isUnderline());
        assertEquals(SwingConstants.CENTER, copy.getHorizontalAlignment());
    }

    /** A selection that the controller announces reaches the listeners of the view, such as a tool bar's tools. */
    @Test
    public void controllerSelectionReachesToolBar()
    {
        SalesView view = new SalesView();
        ToolBar toolBar = new ToolBar();
        BoldFontTool bold = new BoldFontTool();
        toolBar.add(bold);
        toolBar.setDataView(view);
        assertFalse(bold.isEnabled());
        ((ControllerAdapter)view.getController()).fireComponentSelected(view,
            new NonDataComponentHandle(Dataview.DATAVIEW_TITLE, Dataview.DATAVIEW_TITLE_NAME, view.getDataviewTitle()));
        assertTrue(bold.isEnabled());
    }
}
