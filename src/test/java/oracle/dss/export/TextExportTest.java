/*
 * Tests TextExport writing SalesSource's cube as CSV or tab-delimited text: every page under a
 * title, a chosen page list, the refusal of an unsupported format, and quote doubling. After each
 * full export the source's page is checked to be back at 0, so exporting other pages leaves the
 * caller's current page where it was.
 */
package oracle.dss.export;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;

import oracle.dss.dataView.SalesSource;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TextExportTest
{
    /** A caller's data is written out page by page as CSV under a title and the data is left on its page. */
    @Test
    public void exportsEveryPage() throws Exception
    {
        SalesSource source = new SalesSource();

        StringWriter out = new StringWriter();
        TextExport export = new TextExport(source, source,
                                           new PrintWriter(out), TextExport.EXPORT_FORMAT_CSV, TextExport.EXPORT_PAGEDIM_ALL);
        export.setExportTitle("Sales");
        export.export();

        // Each page is a Year line with its label and a blank cell, the quarter header, one row
        // per region, then a blank line. Each value is split into a prefix and an ending, so page
        // 0 West Q1 is 1010.0, written as "10" plus "10.0".
        String page = "\"Year\",\"%s\",\" \"\n\"\",\"Q1\",\"Q2\"\n\"East\",\"%s0.0\",\"%s1.0\"\n\"West\",\"%s10.0\",\"%s11.0\"\n\"North\",\"%s20.0\",\"%s21.0\"\n \n";
        // The title line "Sales," comes before each page's block.
        assertEquals("Sales,\n" + String.format(page, "2004", "100", "100", "10", "10", "10", "10")
                     + "Sales,\n" + String.format(page, "2005", "200", "200", "20", "20", "20", "20"),
                     out.toString().replace("\r", ""));
        // The export moved the source to page 1 to write it, and moved it back to 0 afterwards.
        assertEquals(0, source.page);
    }

    /** Selected pages are written in the chosen format; an unsupported format is refused and the previous one kept. */
    @Test
    public void exportsSelectedPagesTabDelimited() throws Exception
    {
        SalesSource source = new SalesSource();
        StringWriter out = new StringWriter();
        TextExport export = new TextExport(source, source, new PrintWriter(out));
        export.setExportFormat(TextExport.EXPORT_FORMAT_TAB_DELIMITED);
        try
        {
            // An IllegalArgumentException is expected and swallowed; the tab-delimited format
            // stays in force, as the output shows.
            export.setExportFormat("xls");
        }
        catch (IllegalArgumentException e)
        {
        }
        export.setExportRange(TextExport.EXPORT_PAGEDIM_SELECTED);
        Vector pages = new Vector();
        // hpos {1} selects only the 2005 page, so values start at 2000.0.
        pages.add(new int[] {1});
        export.setExportHPos(pages);
        export.export();
        assertEquals("\"Year\"\t\"2005\"\t\" \"\n\"\"\t\"Q1\"\t\"Q2\"\n\"East\"\t\"2000.0\"\t\"2001.0\"\n"
                     + "\"West\"\t\"2010.0\"\t\"2011.0\"\n\"North\"\t\"2020.0\"\t\"2021.0\"\n \n",
                     out.toString().replace("\r", ""));
        assertEquals(0, source.page);
    }

    /** A member name holding a quote stays one CSV field, its quote doubled. */
    @Test
    public void quotesInCellsAreDoubled() throws Exception
    {
        SalesSource source = new SalesSource() {
            public Object getMemberMetadata(int edge, int layer, int slice, String key)
            {
                // Renames only East, the first member of edge 1, through the slice-based overload;
                // the export's row label shows the change.
                return edge == 1 && slice == 0 ? "East \"Coast\"" : super.getMemberMetadata(edge, layer, slice, key);
            }
        };
        StringWriter out = new StringWriter();
        TextExport export = new TextExport(source, source, new PrintWriter(out), TextExport.EXPORT_FORMAT_CSV, TextExport.EXPORT_PAGEDIM_ALL);
        export.export();
        // The embedded quotes are doubled and the whole name stays inside one pair of quotes.
        assertTrue(out.toString(), out.toString().contains("\n\"East \"\"Coast\"\"\",\"1000.0\",\"1001.0\""));
    }
}
