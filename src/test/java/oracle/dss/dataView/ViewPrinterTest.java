/*
 * Tests GraphPrinter on a graph of SalesSource. The tests cover printing both Year pages through a
 * PostScript stream print service, repeated page requests, how margin adjustment treats a tall
 * header, an occluded footer, and the preview dialog. hex encodes text the way the tests look for
 * it in the PostScript output. printer builds a fresh printer set to all logical pages with a
 * default PageFormat.
 */
package oracle.dss.dataView;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;

import javax.print.StreamPrintServiceFactory;
import javax.swing.SwingUtilities;

import oracle.dss.dataView.gui.PreviewDialog;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphPrinter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ViewPrinterTest
{
    /**
     * Each char becomes its hex code without zero padding, so "Sales" becomes "<53616c6573>"; this
     * matches only for character codes of 0x10 and above.
     */
    static String hex(String s)
    {
        StringBuffer b = new StringBuffer("<");
        for (int i = 0; i < s.length(); i++)
            b.append(Integer.toHexString(s.charAt(i)));
        return b.append(">").toString();
    }

    /** A printer of a graph of the caller's data, over all its pages. */
    static GraphPrinter printer()
    {
        GraphPrinter printer = new GraphPrinter(new Graph(new SalesSource()));
        // All logical pages means one printed page per Year member, two in all.
        printer.setRangeType(ViewPrinter.ALL_LOGICAL_PAGES);
        // A default PageFormat uses US Letter paper (612 by 792 points) with one-inch margins,
        // which is where the 612 by 792 images and the 72-point margins below come from.
        printer.setPageFormat(new PageFormat());
        return printer;
    }

    /** The printer prints one page per page-edge member through java.awt.print, with tokens substituted in the headers. */
    @Test
    public void printsEveryPageThroughPrinterJob() throws Exception
    {
        GraphPrinter printer = printer();
        // The &Member token resolves per page, to "2004" and then "2005".
        printer.getHeaderAndFooterPainter(ViewPrinter.HEADER_CENTER).setText("Sales &Member");
        final StringBuffer footers = new StringBuffer();
        printer.setCustomHeaderAndFooterCallback(new CustomHeaderAndFooterCallback() {
            public String getHeaderAndFooterText(int position, int page, int[] hPos)
            {
                // Pages are numbered from 1 and hPos[0] is the page member index, so the pages
                // record "(1:0)" and "(2:1)".
                footers.append("(" + page + ":" + hPos[0] + ")");
                return "page " + page;
            }
        });
        printer.setHeadersAndFootersUsingCallback(ViewPrinter.FOOTER_RIGHT);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrinterJob job = PrinterJob.getPrinterJob();
        // Output goes to the first stream print service the runtime offers for PostScript, written
        // into out.
        job.setPrintService(StreamPrintServiceFactory.lookupStreamPrintServiceFactories(null, "application/postscript")[0].getPrintService(out));
        job.setPrintable(printer, printer.getPageFormat());
        job.print();

        // ISO-8859-1 maps each byte to one char, so the raw PostScript can be searched as a
        // string.
        String ps = out.toString("ISO-8859-1");
        // Splitting on each page marker gives one more piece than there are markers, so
        // subtracting one counts the pages.
        assertEquals(2, ps.split("%%Page: ").length - 1);
        // the text of each page is written in hex
        String[] texts = {"Sales 2004", "page 1", "Sales 2005", "page 2"};
        for (int i = 0; i < texts.length; i++)
            assertTrue(texts[i], ps.contains(hex(texts[i])));
        // Checks presence rather than an exact sequence, since the callback may run more than once
        // for a page.
        assertTrue(footers.toString(), footers.indexOf("(1:0)") >= 0 && footers.indexOf("(2:1)") >= 0);
    }

    /** The printing system may ask for a page again; the page still exists, and the page after the last does not. */
    @Test
    public void repeatedPageRequestsFindThePage() throws Exception
    {
        GraphPrinter printer = printer();
        Graphics g = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB).getGraphics();
        PageFormat format = printer.getPageFormat();
        // Indexes 0 and 1 are each asked for twice; index 2 is past the last page.
        int[] pages = {0, 0, 1, 1, 2};
        StringBuffer results = new StringBuffer();
        for (int i = 0; i < pages.length; i++)
            results.append(printer.print(g, format, pages[i]));
        // Printable.PAGE_EXISTS is 0 and NO_SUCH_PAGE is 1, hence "00001".
        assertEquals("00001", results.toString());
    }

    /** Adjusting for headers moves the data below a tall header for the page only; ignoring them keeps the margin. */
    @Test
    public void marginsMakeRoomForHeadersOnlyWhenAdjusting() throws Exception
    {
        Graphics g = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB).getGraphics();
        int[] heights = new int[2];
        for (int i = 0; i < 2; i++)
        {
            GraphPrinter printer = printer();
            // Eight lines of header text.
            printer.getHeaderPainter().setText("1\n2\n3\n4\n5\n6\n7\n8");
            printer.setMarginAdjustment(i == 0 ? ViewPrinter.IGNORE_HEADERS_AND_FOOTERS : ViewPrinter.ADJUST_FOR_HEADERS_AND_FOOTERS);
            printer.print(g, printer.getPageFormat(), 0);
            // Read after print because the printer works out printableHeight while printing.
            heights[i] = printer.printableHeight;
            // The top margin stays 72 in both modes; only the printable height changes.
            assertEquals(72, printer.getTopMargin());
        }
        assertTrue(heights[1] < heights[0]);
    }

    /** A footer laid over the bottom margin is printed on the page, above its bottom edge. */
    @Test
    public void occludedFooterIsPrintedOnThePage() throws Exception
    {
        GraphPrinter printer = printer();
        printer.getHeaderAndFooterPainter(ViewPrinter.FOOTER_LEFT).setText("Footer");
        // In occlude mode the footer is drawn over the bottom margin.
        printer.setMarginAdjustment(ViewPrinter.OCCLUDE_HEADERS_AND_FOOTERS);
        BufferedImage image = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        // A white background means any black pixel was drawn by the printer.
        g.setColor(Color.white);
        g.fillRect(0, 0, 612, 792);
        printer.print(g, printer.getPageFormat(), 0);
        int black = 0;
        // Scans only the bottom 72 points, the bottom margin.
        for (int x = 0; x < 612; x++)
            for (int y = 792 - 72; y < 792; y++)
                if (image.getRGB(x, y) == Color.black.getRGB())
                    black++;
        assertTrue("footer pixels: " + black, black > 0);
    }

    /** The preview dialog shows the graph's first page, with its bars in the series' colors. */
    @Test(timeout = 20000)
    public void previewDialogShowsThePage() throws Exception
    {
        GraphPrinter printer = printer();
        final PreviewDialog dialog = new PreviewDialog(null, "Print Preview", printer, null);
        // invokeLater returns at once, so this thread can poll for the dialog even if setVisible
        // blocks.
        SwingUtilities.invokeLater(new Runnable() { public void run() { dialog.setVisible(true); } });
        while (!dialog.isShowing())
            Thread.sleep(50);
        final BufferedImage image = new BufferedImage(dialog.getWidth(), dialog.getHeight(), BufferedImage.TYPE_INT_RGB);
        // Paints and disposes on the event thread; invokeAndWait returns only after that, so the
        // image is complete when read.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            Graphics g = image.getGraphics();
            dialog.getPreviewPanel().paint(g);
            g.dispose();
            dialog.dispose();
        } });
        // Pixels in the color of series 0 mark drawn bars, and more than 1000 of them shows the
        // page was rendered.
        int bar = printer.getGraph().getUISeries().getColor(0).getRGB(), count = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if (image.getRGB(x, y) == bar)
                    count++;
        assertTrue("bar pixels: " + count, count > 1000);
    }
}
