/*
 * Checks Graph behaviour that the other graph features rely on, mostly on the graph returned by
 * GraphTest.graph() and once against a default-constructed Graph. Each test sets values, acts on
 * the graph, then reads the results back through public getters, setXML and getXML. One test
 * installs a DataErrorTextCallback and another redirects System.err, to see what the graph reports
 * rather than returns.
 */
package oracle.dss.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.graph.managers.GraphRuleFormatter;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.discriminator.NumberValueDiscriminator;
import oracle.dss.rules.discriminator.ValueDiscriminator;

import org.junit.Test;

/**
 * The rules the graph's jobs rest on: defaults, argument checks, too little data, formats, XML
 * resets and simple formatting.
 */
public class GraphRulesTest
{
    @Test
    public void aGraphMadeWithADataSourceTakesTheDefaults()
    {
        Graph plain = new Graph();
        Graph g = GraphTest.graph();
        // The graph from GraphTest.graph() must report the same auto layout, legend series count
        // and maximum tick label font size as a plain Graph.
        assertEquals(plain.getAutoLayout(), g.getAutoLayout());
        assertEquals(plain.getLegendSeriesCount(), g.getLegendSeriesCount());
        assertEquals(plain.getMaxTickLabelAutoFontSize(), g.getMaxTickLabelAutoFontSize());
    }

    @Test
    public void badArgumentsAreRejectedAndChangeNothing() throws Exception
    {
        Graph g = GraphTest.graph();
        g.getUITitle().setText("Sales");
        // One label on each side but two inner arrays of one value each: the data shape does not
        // fit the labels, so the call returns false.
        assertFalse(g.setLocalGridData(new Object[] {"Q1"}, new Object[] {"East"}, new Object[][] {{1.0}, {2.0}}));
        // The other mismatch, one inner array holding two values, is rejected the same way.
        assertFalse(g.setLocalGridData(new Object[] {"Q1"}, new Object[] {"East"}, new Object[][] {{1.0, 2.0}}));
        assertFalse(g.setLocalGridData(null, new Object[] {"East"}, new Object[][] {{1.0}}));
        assertFalse(g.setLocalRelationalData(null));
        // The earlier data must survive the three rejected grid calls and the null relational
        // call, so the column count is still 3.
        assertEquals(3, g.getColumnCount());
        // The assertion requires the type to stay Graph.BAR_VERT_CLUST after an out-of-range type
        // is passed.
        g.setGraphType(200);
        assertEquals(Graph.BAR_VERT_CLUST, g.getGraphType());
        // resetToDefault with this argument must leave the title text set above.
        g.resetToDefault(9);
        assertEquals("Sales", g.getUITitle().getText());
        // The frame is captured first because the assertion requires setRect to leave the plot
        // area frame as it was.
        Rectangle frame = g.getPlotArea().getRect();
        g.getPlotArea().setRect(new Rectangle(0, 0, 50, 50));
        assertEquals(frame, g.getPlotArea().getRect());
    }

    @Test
    public void tooLittleDataIsReportedToTheCallback()
    {
        Graph g = GraphTest.graph();
        // One-element arrays let the anonymous callback store its arguments, since a captured
        // local cannot be reassigned from an inner class.
        final NotEnoughData[] data = new NotEnoughData[1];
        final String[][] message = new String[1][];
        g.setDataErrorTextCallback(new DataErrorTextCallback()
        {
            public String[] getDataErrorText(String[] text, NotEnoughData d)
            {
                message[0] = text;
                data[0] = d;
                return null;
            }
        });
        // Empty row labels and an empty data row are accepted here, so the shortage must be
        // reported later and not by this call.
        assertTrue(g.setLocalGridData(new Object[] {"Q1"}, new Object[0], new Object[][] {{}}));
        // The callback results are read only after painting, so the data check is expected to run
        // while the graph is drawn.
        GraphTest.paint(g);
        assertEquals(2, data[0].insufficientDataCondition);
        assertEquals(0, data[0].actualRowCount);
        assertEquals("The data has an insufficient number of rows.", message[0][0]);
        assertEquals("This graph type requires at least 1 row of data.", message[0][1]);
    }

    @Test
    public void valuesAreFormattedAsPercentsByStepAndByRules()
    {
        Graph g = GraphTest.graph();
        GraphRuleFormatter formatter = (GraphRuleFormatter)g.getGraphFormatManager();
        // The pie value 0.25 with the percent flag true becomes "25%", while the axis value below
        // stays "0.25".
        assertEquals("25%", formatter.formatPieValue(0.25, null, true, null, false));
        assertEquals("0.25", formatter.formatAxisValue(0.25, null, 1, 0, 0.25, 67, false, false, 10));

        ViewFormat twoDigits = new ViewFormat();
        twoDigits.setDecimalDigit(2);
        RuleBundle bundle = new RuleBundle();
        // Values of 1000 or more get two decimals: 1234.567 passes the GE test and rounds to
        // "1,234.57", while 12.3 fails it and falls back to the default "12".
        bundle.addRule(new DiscriminatorRule(new NumberValueDiscriminator(1000, ValueDiscriminator.GE), twoDigits));
        Vector bundles = new Vector();
        bundles.addElement(bundle);
        formatter.setBundles(g, bundles);
        assertEquals("1,234.57", formatter.formatDataValue(1234.567, null, 63, 0, 0, false, null, false));
        assertEquals("12", formatter.formatDataValue(12.3, null, 63, 0, 0, false, null, false));
    }

    @Test
    public void xmlResetsTheOtherSettingsOnlyWhenAsked() throws Exception
    {
        Graph g = GraphTest.graph();
        g.getUITitle().setText("Sales");
        // With the reset flag false, only what the XML names changes: the type becomes PIE and the
        // title stays "Sales".
        g.setXML("<Graph graphType=\"PIE\"/>", false);
        assertEquals(Graph.PIE, g.getGraphType());
        assertEquals("Sales", g.getUITitle().getText());
        // The current stream is kept so the finally block can restore it even if setXML throws;
        // otherwise later tests would write into this buffer.
        PrintStream err = System.err;
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        System.setErr(new PrintStream(errors, true));
        try {
            // With the reset flag true, settings not named in the XML go back to their defaults,
            // as the empty title text below shows.
            g.setXML("<Graph graphType=\"PIE\"/>", true);
        } finally {
            System.setErr(err);
        }
        assertEquals("", g.getUITitle().getText());
        // the empty data source of the reset graph answers what the graph requires of a data source
        assertFalse(errors.toString(), errors.toString().contains("BIB-2019"));
    }

    @Test
    public void simpleFormattingIsKeptThroughXML() throws Exception
    {
        Graph g = GraphTest.graph();
        g.setXML("<Graph><SeriesItems><Series id=\"1\"><SFX fillType=\"FT_GRADIENT\"/></Series></SeriesItems>"
                 + "<PlotArea><SFX fillType=\"FT_TEXTURE\"/></PlotArea></Graph>", false);
        Graph h = new Graph();
        // A fresh Graph reads g's XML with reset on, so the fills found in h's XML can only have
        // come through the XML text.
        h.setXML(g.getXML(false), true);
        String xml = h.getXML(false);
        // The checks look for substrings only, not for how the SFX elements are nested.
        assertTrue(xml.contains("<Series id=\"1\"") && xml.contains("<SFX fillType=\"FT_GRADIENT\"/>"));
        assertTrue(xml.contains("<PlotArea>") && xml.contains("<SFX fillType=\"FT_TEXTURE\"/>"));
    }
}
