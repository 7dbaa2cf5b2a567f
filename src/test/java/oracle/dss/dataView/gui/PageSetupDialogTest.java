package oracle.dss.dataView.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import oracle.dss.dataView.SalesSource;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphPrinter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

public class PageSetupDialogTest
{
    /** The page setup tabs show a graph printer's settings and apply the user's edits to it; a graph has no Sheet tab. */
    @Test
    public void appliesTheTabsToThePrinter()
    {
        GraphPrinter printer = new GraphPrinter(new Graph(new SalesSource()));
        printer.getHeaderAndFooterPainter(ViewPrinter.FOOTER_LEFT).setText("left");
        PageSetupDialog dialog = new PageSetupDialog((Frame)null, "Page Setup", false, printer, null);
        assertEquals("left", dialog.m_PageSetupHeaderFooterPanel.m_text[3].getText());
        assertFalse(dialog.m_tabbedPane.isEnabledAt(3));

        dialog.m_PageSetupHeaderFooterPanel.m_text[1].setText("&Member");
        dialog.apply();

        assertEquals("&Member", printer.getHeaderPainter().getText());
        assertEquals("left", printer.getHeaderAndFooterPainter(ViewPrinter.FOOTER_LEFT).getText());
        assertEquals(72, printer.getTopMargin());
        assertEquals(72, printer.getLeftMargin());
    }

    /** On the General tab, the user fits a graph to the page and ticks or unticks the font size box; the printer keeps the choice. */
    @Test
    public void appliesTheFontSizeChoiceOfAGraph()
    {
        GraphPrinter printer = new GraphPrinter(new Graph(new SalesSource()));
        printer.setPrintScaleType(ViewPrinter.SCALE_TO_FIT_PAGE);
        PageSetupDialog dialog = new PageSetupDialog((Frame)null, "Page Setup", false, printer, null);
        assertFalse(dialog.m_PageSetupGeneralPanel.m_pFontSizeCheckBox.isSelected());

        dialog.m_PageSetupGeneralPanel.m_pFontSizeCheckBox.doClick();
        dialog.apply();
        assertEquals(-1, printer.getScaleFontSize());

        dialog.m_PageSetupGeneralPanel.m_pFontSizeCheckBox.doClick();
        dialog.apply();
        assertEquals(0, printer.getScaleFontSize());
    }

    /** The print dialog made without a job of the caller's hands the job it creates to its panel, whose Page Setup button uses it. */
    @Test
    public void printDialogHandsItsJobToPageSetup()
    {
        GraphPrinter printer = new GraphPrinter(new Graph(new SalesSource()));
        PrintDialog dialog = new PrintDialog((Frame)null, printer);
        assertNotNull(findPrintPanel(dialog.getContentPane()).m_printerJob);
        dialog.dispose();
    }

    static PrintPanel findPrintPanel(Container c)
    {
        for (Component child : c.getComponents())
        {
            PrintPanel panel = (child instanceof PrintPanel) ? (PrintPanel)child
                : (child instanceof Container) ? findPrintPanel((Container)child) : null;
            if (panel != null)
                return panel;
        }
        return null;
    }
}
