package oracle.dss.graph;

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

import javax.imageio.ImageIO;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;

import org.junit.Test;

import tdg.draw.DetObj;

/**
 * One test per job of the graph: showing data, saving and restoring its settings as XML, its
 * components, selection with the mouse, printing and image export.
 */
public class GraphTest
{
    /** A graph of 3 groups (columns Q1..Q3) by 2 series (rows East, West), laid out at 400x300. */
    static Graph graph()
    {
        Graph g = new Graph(new LocalXMLDataSource(new Object[] {"Q1", "Q2", "Q3"}, new Object[] {"East", "West"},
                                                   new Object[][] {{10.0, 20.0}, {30.0, 5.0}, {15.0, 25.0}}));
        g.setSize(400, 300);
        g.doLayout();
        return g;
    }

    static BufferedImage paint(Graph g)
    {
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D gr = image.createGraphics();
        g.paint(gr);
        gr.dispose();
        return image;
    }

    /** The pixel rectangle of the bar of a series and group, as laid out by the last paint. */
    static Rectangle bar(Graph g, int series, int group)
    {
        for (Object o : g.getPFJ().getDetectiv().getVectorList())
        {
            DetObj d = (DetObj)o;
            if (d.getObjectID() == 277 && d.getSeriesID() == series && d.getGroupID() == group)
                return g.getPFJ().getVC().virtToDest(d.getShape(g.getPFJ().getVC())).getBounds();
        }
        return null;
    }

    @Test
    public void showsTheDataOfItsDataSourceWithItsTitle() throws Exception
    {
        Graph g = graph();
        g.setGraphType(Graph.BAR_VERT_CLUST);
        g.getUITitle().setText("Sales");
        g.getUITitle().setVisible(true);
        BufferedImage image = paint(g);

        assertEquals(2, g.getRowCount());
        assertEquals(3, g.getColumnCount());
        assertEquals("Sales", g.getPFJ().getTitleString());
        // bar heights follow the values: Q2 East 30 > Q1 West 20 > Q2 West 5
        assertTrue(bar(g, 0, 1).height > bar(g, 1, 0).height);
        assertTrue(bar(g, 1, 0).height > bar(g, 1, 1).height);
        Rectangle r = bar(g, 1, 2);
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

        h.setXML("<Graph><LocalGridData rowCount=\"1\" colCount=\"2\"><RowLabels><Label>East</Label></RowLabels>"
                 + "<ColLabels><Label>Q1</Label><Label>Q2</Label></ColLabels><DataValues><RowData><Cell>7</Cell>"
                 + "<Cell>9</Cell></RowData></DataValues></LocalGridData></Graph>", false);
        assertEquals(1, h.getRowCount());
        assertEquals(2, h.getColumnCount());
        assertEquals("Sales", h.getUITitle().getText());
    }

    @Test
    public void componentsAnswerTheirSettings() throws Exception
    {
        Graph g = graph();
        UITitle title = g.getUIY1Title();
        title.setText("Revenue");
        title.setTextRotation(1);
        g.getUILegendArea().setVisible(false);
        g.getUIY1Axis().setScaledLogarithmic(true);
        g.getUIY1Axis().setLineWidth(3);
        g.getUISeries().setMarkerShape(3, 0);
        g.getUIO1TickLabel().setTickLabelSkipMode(2);
        g.getUIPlotArea().setFillColor(Color.yellow);

        assertEquals("Revenue", title.getText());
        assertEquals(1, title.getTextRotation());
        assertFalse(g.getUILegendArea().isVisible());
        assertTrue(g.getUIY1Axis().isScaledLogarithmic());
        assertEquals(3, g.getUIY1Axis().getLineWidth());
        assertEquals(3, g.getUISeries().getMarkerShape(0));
        assertEquals(2, g.getUIO1TickLabel().getTickLabelSkipMode());
        assertEquals(Color.yellow, g.getUIPlotArea().getFillColor());
        assertEquals(30, g.getUIY1Axis().getDataEndPoints().maximum, 0);
        assertEquals(5, g.getUIY1Axis().getDataEndPoints().minimum, 0);
    }

    @Test
    public void mouseSelectionGivesTheComponentHandle()
    {
        Graph g = graph();
        paint(g);
        Rectangle r = bar(g, 1, 2);
        MouseEvent press = new MouseEvent(g.getPFJ(), MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 2, r.y + 2, 1, false);
        for (MouseListener l : g.getPFJ().getMouseListeners())
            l.mousePressed(press);

        ComponentHandle handle = g.getSelectedObject();
        assertTrue(handle instanceof DataComponentHandle);
        assertEquals(1, ((DataComponentHandle)handle).getSeries());
        assertEquals(2, ((DataComponentHandle)handle).getGroup());
        assertTrue(g.selectObject(null));
        assertEquals(null, g.getSelectedObject());
    }

    @Test
    public void printsTheGraph() throws Exception
    {
        Graph g = graph();
        GraphPrinter printer = new GraphPrinter(g);
        printer.setViewDimension(new Dimension(612, 792));
        BufferedImage page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
        Graphics2D gr = page.createGraphics();
        assertTrue(printer.startPrint());
        assertTrue(printer.prepareFirstPage(gr));
        assertTrue(printer.printPage(gr));
        printer.endPrint();
        gr.dispose();

        Rectangle r = bar(g, 0, 1);
        assertEquals(g.getUISeries().getColor(0).getRGB(), page.getRGB(r.x + r.width / 2, r.y + r.height / 2));
    }

    @Test
    public void exportsImages() throws Exception
    {
        Graph g = graph();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        g.exportToPNG(png);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png.toByteArray()));
        assertEquals(400, image.getWidth());
        assertEquals(300, image.getHeight());
        Rectangle r = bar(g, 0, 1);
        assertEquals(g.getUISeries().getColor(0).getRGB(), image.getRGB(r.x + r.width / 2, r.y + r.height / 2));

        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        g.exportToGIF(gif);
        assertNotNull(ImageIO.read(new ByteArrayInputStream(gif.toByteArray())));
    }
}
