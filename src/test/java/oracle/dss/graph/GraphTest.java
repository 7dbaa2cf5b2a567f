/*
 * Each test builds a small graph over in-memory data, paints, prints or exports it, and checks the
 * result through pixel colours, the layout's detection list, XML text or recorded callbacks. The
 * helpers are used as a chain: graph() lays the graph out at 400 by 300, paint() renders it onto
 * an image of that size, and bar() then reads back where a bar was placed. bar() therefore has to
 * be called after a paint, print or export in the same test. Pixel checks sample the centre of a
 * bar's rectangle and compare it with its series colour.
 */
package oracle.dss.graph;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.imageio.ImageIO;

import oracle.dss.dataView.BaseTitle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;

import org.junit.Test;

import tdg.draw.DetObj;

/**
 * One test per job of the graph: showing data, saving and restoring its settings as XML, placing
 * its parts by rectangle, selection and drilling with the mouse, printing, image export and the
 * image map.
 */
public class GraphTest
{
    /** A graph of 3 groups (columns Q1..Q3) by 2 series (rows East, West), laid out at 400x300. */
    static Graph graph()
    {
        // The values are given group by group: each inner array holds one column's value for East,
        // then West. So Q2 has East 30 and West 5, and Q3 has West 25.
        Graph g = new Graph(new LocalXMLDataSource(new Object[] {"Q1", "Q2", "Q3"}, new Object[] {"East", "West"},
                                                   new Object[][] {{10.0, 20.0}, {30.0, 5.0}, {15.0, 25.0}}));
        g.setSize(400, 300);
        // The graph is not placed in any window, so nothing else would lay it out. doLayout is
        // called directly after setSize so its parts are placed at 400 by 300 before a test
        // paints.
        g.doLayout();
        return g;
    }

    static BufferedImage paint(Graph g)
    {
        // The image matches the 400 by 300 size set in graph(), so pixel coordinates taken from
        // bar() index it directly.
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D gr = image.createGraphics();
        g.paint(gr);
        gr.dispose();
        return image;
    }

    /** The pixel rectangle of the bar of a series and group, as laid out by the last paint. */
    static Rectangle bar(Graph g, int series, int group)
    {
        // Walks the detection objects recorded by the last layout; each one carries an object id,
        // a series and a group.
        for (Object o : g.getPFJ().getDetectiv().getVectorList())
        {
            DetObj d = (DetObj)o;
            // The first entry with object id 277 and the requested series and group wins. Its
            // shape is in the view's virtual coordinates, so virtToDest maps it to pixels before
            // getBounds takes the rectangle.
            if (d.getObjectID() == 277 && d.getSeriesID() == series && d.getGroupID() == group)
                return g.getPFJ().getVC().virtToDest(d.getShape(g.getPFJ().getVC())).getBounds();
        }
        // Null when no entry matched, for example before any paint; callers then fail when they
        // read the rectangle's fields.
        return null;
    }

    @Test
    public void showsTheDataOfItsDataSourceWithItsTitle() throws Exception
    {
        Graph g = graph();
        // The chart type is set before painting, because the bar rectangles and pixel colours
        // checked below come from that paint.
        g.setGraphType(Graph.BAR_VERT_CLUST);
        g.getUITitle().setText("Sales");
        g.getUITitle().setVisible(true);
        BufferedImage image = paint(g);

        // Rows count series and columns count groups, matching the two row labels and three column
        // labels.
        assertEquals(2, g.getRowCount());
        assertEquals(3, g.getColumnCount());
        assertEquals("Sales", g.getPFJ().getTitleString());
        // bar heights follow the values: Q2 East 30 > Q1 West 20 > Q2 West 5
        assertTrue(bar(g, 0, 1).height > bar(g, 1, 0).height);
        assertTrue(bar(g, 1, 0).height > bar(g, 1, 1).height);
        Rectangle r = bar(g, 1, 2);
        // The centre pixel of West's Q3 bar (value 25) must be exactly series 1's colour, so the
        // bar is drawn solid where the detection list says it is.
        assertEquals(g.getUISeries().getColor(1).getRGB(), image.getRGB(r.x + r.width / 2, r.y + r.height / 2));
    }

    @Test
    public void savesAndRestoresItsSettingsAndReadsDataFromXML() throws Exception
    {
        Graph g = graph();
        g.setGraphType(Graph.BAR_VERT_STACK);
        g.getUITitle().setText("Sales");
        g.getUITitle().setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 20));
        g.getLegendArea().setPosition(1);
        g.getY1Axis().setAxisMaxAutoScaled(false);
        g.getY1Axis().setAxisMaxValue(50);
        g.getUISeries().setColor(Color.green, 1);
        g.getZTitle().setText("Depth");
        g.createExceptionalRiser(1, 2).setFillColor(Color.red);
        BaseTitle note = (BaseTitle)g.getDataviewFootnote();
        note.setText("Note");
        note.setVisible(false);

        // A fresh graph with validation on reads the full XML written by getXML(true). Each check
        // below compares one setting made above.
        Graph h = new Graph();
        h.setXMLValidated(true);
        h.setXML(g.getXML(true), true);
        assertEquals(Graph.BAR_VERT_STACK, h.getGraphType());
        assertEquals("Sales", h.getUITitle().getText());
        assertEquals(Font.BOLD | Font.ITALIC, h.getUITitle().getFont().getStyle());
        assertEquals(1, h.getLegendArea().getPosition());
        assertEquals(50, h.getY1Axis().getAxisMaxValue(), 0);
        assertEquals(Color.green, h.getUISeries().getColor(1));
        assertEquals("Depth", h.getZTitle().getText());
        // The exceptional riser is checked in the XML text written back, where its red fill
        // appears as #ff0000.
        assertTrue(h.getXML(false).contains("<ExceptionalRiser series=\"1\" group=\"2\" fillColor=\"#ff0000\""));
        // a hidden footnote and the empty subtitle stay hidden, and the subtitle stays empty
        assertFalse(((BaseTitle)h.getDataviewFootnote()).isVisible());
        assertFalse(((BaseTitle)h.getDataviewSubtitle()).isVisible());
        assertEquals("", h.getDataviewSubtitle().getText());

        // This document holds only local grid data. Reading it replaces the data with 1 row by 2
        // columns while the title read earlier stays, so settings the document leaves out keep
        // their values.
        h.setXML("<Graph><LocalGridData rowCount=\"1\" colCount=\"2\"><RowLabels><Label>East</Label></RowLabels>"
                 + "<ColLabels><Label>Q1</Label><Label>Q2</Label></ColLabels><DataValues><RowData><Cell>7</Cell>"
                 + "<Cell>9</Cell></RowData></DataValues></LocalGridData></Graph>", false);
        assertEquals(1, h.getRowCount());
        assertEquals(2, h.getColumnCount());
        assertEquals("Sales", h.getUITitle().getText());
    }

    @Test
    public void settingARectangleLeavesTheCallersRectangleAsItWas()
    {
        Graph g = graph();
        // the same rectangle, given twice to the plot area and once to the subtitle
        Rectangle r = new Rectangle(-12000, 10000, 24000, 18000);
        // The rectangle starts at a negative x. Setting it twice and comparing it with a fresh
        // copy shows that neither call changed the caller's object, and that getRect gives back an
        // equal one.
        g.getPlotArea().setRect(r);
        g.getPlotArea().setRect(r);
        assertEquals(new Rectangle(-12000, 10000, 24000, 18000), r);
        assertEquals(r, g.getPlotArea().getRect());
        ((GraphSubtitle)g.getSubtitle()).setRect(r);
        assertEquals(new Rectangle(-12000, 10000, 24000, 18000), r);
        assertEquals(r, ((GraphSubtitle)g.getSubtitle()).getRect());
    }

    @Test
    public void mouseSelectionGivesTheComponentHandle()
    {
        Graph g = graph();
        paint(g);
        Rectangle r = bar(g, 1, 2);
        // The press lands 2 pixels inside the top-left corner of West's Q3 bar, on the view
        // component that owns the detection list. The listeners are called directly, so no window
        // or event queue is needed.
        MouseEvent press = new MouseEvent(g.getPFJ(), MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 2, r.y + 2, 1, false);
        for (MouseListener l : g.getPFJ().getMouseListeners())
            l.mousePressed(press);

        ComponentHandle handle = g.getSelectedObject();
        assertTrue(handle instanceof DataComponentHandle);
        assertEquals(1, ((DataComponentHandle)handle).getSeries());
        assertEquals(2, ((DataComponentHandle)handle).getGroup());
        // selectObject(null) clears the selection and returns true here.
        assertTrue(g.selectObject(null));
        assertEquals(null, g.getSelectedObject());
    }

    @Test(timeout = 20000)
    public void doubleClickDrillsIntoTheMemberOfTheBar()
    {
        // drill copies its four arguments into this array, so the test can check which member the
        // double click drilled.
        final int[] drill = new int[4];
        // the caller's data: the groups (column edge 0) can be drilled into, the series cannot
        Graph g = new Graph(new LocalXMLDataSource(new Object[] {"Q1", "Q2", "Q3"}, new Object[] {"East", "West"},
                                                   new Object[][] {{10.0, 20.0}, {30.0, 5.0}, {15.0, 25.0}})
        {
            public Object getMemberMetadata(int edge, int layer, int slice, String name)
            {
                return name.equals("drillState") ? Integer.valueOf(edge == 0 ? 1 : 0) : null;
            }
            public boolean drillOK(int edge, int layer, int slice, int type) { return true; }
            public boolean drill(int edge, int layer, int slice, int type)
            {
                drill[0] = edge; drill[1] = layer; drill[2] = slice; drill[3] = type;
                return true;
            }
        });
        // This graph is not made by graph(), so drilling is turned on and the size set here before
        // the paint that places the bars.
        g.setDrillingEnabled(true);
        g.setSize(400, 300);
        paint(g);
        Rectangle r = bar(g, 1, 2);
        // A click count of 2 makes this MOUSE_CLICKED event a double click.
        MouseEvent click = new MouseEvent(g.getPFJ(), MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 2, false);
        for (MouseListener l : g.getPFJ().getMouseListeners())
            l.mouseClicked(click);
        // the series West cannot be drilled, so its group Q3 is: column edge 0, layer 0, slice 2, type 1
        assertArrayEquals(new int[] {0, 0, 2, 1}, drill);
    }

    @Test
    public void printsTheGraph() throws Exception
    {
        Graph g = graph();
        GraphPrinter printer = new GraphPrinter(g);
        // 612 by 792 is a US Letter page in points, the same size as the page image drawn on
        // below.
        printer.setViewDimension(new Dimension(612, 792));
        BufferedImage page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
        Graphics2D gr = page.createGraphics();
        // startPrint, prepareFirstPage, printPage and endPrint are called in this order, and the
        // first three must return true.
        assertTrue(printer.startPrint());
        assertTrue(printer.prepareFirstPage(gr));
        assertTrue(printer.printPage(gr));
        printer.endPrint();
        gr.dispose();

        // bar() reads the layout made by printing. The centre of East's Q2 bar on the page must
        // show series 0's colour.
        Rectangle r = bar(g, 0, 1);
        assertEquals(g.getUISeries().getColor(0).getRGB(), page.getRGB(r.x + r.width / 2, r.y + r.height / 2));
    }

    @Test
    public void printingAFootnoteLeavesTheGraphicsWhereItWas() throws Exception
    {
        Graph g = graph();
        BaseTitle note = (BaseTitle)g.getDataviewFootnote();
        note.setText("Source: ledger");
        note.setVisible(true);
        GraphPrinter printer = new GraphPrinter(g);
        printer.setViewDimension(new Dimension(612, 792));
        Graphics2D gr = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB).createGraphics();
        assertTrue(printer.startPrint());
        assertTrue(printer.prepareFirstPage(gr));
        assertTrue(printer.printPage(gr));
        printer.endPrint();
        // A Y translation of 0 after printing shows that drawing the footnote undid any
        // translation it applied to the shared graphics.
        assertEquals(0, gr.getTransform().getTranslateY(), 0);
        gr.dispose();
    }

    @Test
    public void exportsImages() throws Exception
    {
        Graph g = graph();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        g.exportToPNG(png);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png.toByteArray()));
        // The decoded PNG has the graph's 400 by 300 size. bar() is called after the export, which
        // is the only drawing in this test.
        assertEquals(400, image.getWidth());
        assertEquals(300, image.getHeight());
        Rectangle r = bar(g, 0, 1);
        assertEquals(g.getUISeries().getColor(0).getRGB(), image.getRGB(r.x + r.width / 2, r.y + r.height / 2));

        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        g.exportToGIF(gif);
        // The GIF is only checked to decode into an image; its colours are not compared.
        assertNotNull(ImageIO.read(new ByteArrayInputStream(gif.toByteArray())));
    }

    @Test
    public void writesAnImageMapOfTheBarsWithTheirTooltips()
    {
        Graph g = graph();
        paint(g);
        StringWriter map = new StringWriter();
        g.writeImagemapXML(new PrintWriter(map), 1);

        // the entry of the West bar of Q2 (value 5) covers its bar and gives its tooltip lines
        Rectangle r = bar(g, 1, 1);
        // Splits the map at each closing TwoDMarker tag and keeps the piece whose vertex equals
        // the bar's top-left corner. If several match, the last one is kept; if none does, entry
        // stays empty and both checks fail.
        String entry = "";
        for (String e : map.toString().split("</TwoDMarker>"))
            if (e.contains("<Vertex x=\"" + r.x + "\" y=\"" + r.y + "\" />"))
                entry = e;
        assertTrue(entry.contains("<Line>Series: West</Line>") && entry.contains("<Line>Group: Q2</Line>"));
        assertTrue(entry.contains("<Line>Value: 5</Line>"));
    }
}
