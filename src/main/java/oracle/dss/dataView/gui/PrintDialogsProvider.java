package oracle.dss.dataView.gui;

import java.awt.Frame;

/**
 * Shows the print and page setup dialogs for the print preview.
 */
public interface PrintDialogsProvider
{
    /** Prints, after the print dialog if there is one. */
    public void showPrintDialog(Frame frame);

    /** Shows the page setup dialog. */
    public void showPageSetupDialog(Frame frame);
}
