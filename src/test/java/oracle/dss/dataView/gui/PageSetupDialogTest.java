package oracle.dss.dataView.gui;

import java.awt.Frame;

import oracle.dss.dataView.SalesPrinter;
import oracle.dss.dataView.SalesView;
import oracle.dss.dataView.ViewPrinter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PageSetupDialogTest
{
    /** The page setup tabs show the printer's settings and apply the user's edits to it. */
    @Test
    public void appliesTheTabsToThePrinter()
    {
        SalesPrinter printer = new SalesPrinter(new SalesView());
        printer.getHeaderAndFooterPainter(ViewPrinter.FOOTER_LEFT).setText("left");
        PageSetupDialog dialog = new PageSetupDialog((Frame)null, "Page Setup", false, printer, null);
        assertEquals("left", dialog.m_PageSetupHeaderFooterPanel.m_text[3].getText());
        assertTrue(dialog.m_PageSetupSheetPanel.m_gridlines.isSelected());

        dialog.m_PageSetupHeaderFooterPanel.m_text[1].setText("&Member");
        dialog.m_PageSetupSheetPanel.m_gridlines.setSelected(false);
        dialog.m_PageSetupSheetPanel.m_acrossThenDown.setSelected(true);
        dialog.apply();

        assertEquals("&Member", printer.getHeaderPainter().getText());
        assertEquals("left", printer.getHeaderAndFooterPainter(ViewPrinter.FOOTER_LEFT).getText());
        assertFalse(printer.isGridlinesVisible());
        assertFalse(printer.isPrintByColumns());
        assertEquals(72, printer.getTopMargin());
        assertEquals(72, printer.getLeftMargin());
    }
}
