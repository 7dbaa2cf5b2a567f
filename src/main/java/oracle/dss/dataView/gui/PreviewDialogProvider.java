package oracle.dss.dataView.gui;

import java.awt.Frame;

/**
 * Shows the print preview for the page setup dialog.
 */
public interface PreviewDialogProvider
{
    /** Shows the print preview dialog. */
    public void showPreviewDialog(Frame frame);
}
