/*
 * Offers print, page setup and preview actions for one ViewPrinter, sharing a PrinterJob and a
 * PrintDialog. Printing runs the native dialog when the PrintDialog asks for it, then starts the
 * printer and sends it to the job. Dialog titles come from the bundle for the dataview's locale,
 * loaded at construction.
 */
package oracle.dss.dataView.gui;

import java.awt.Frame;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.bali.ewt.help.HelpProvider;
import oracle.dss.dataView.ViewPrinter;

public class PrintDialogsAdapter implements PrintDialogsProvider,
                                      PreviewDialogProvider
{
  public PrintDialogsAdapter(ViewPrinter viewPrinter, PrintDialog printDialog,
                             PrinterJob printerJob)
  {
    m_printerJob = printerJob;
    m_printDialog = printDialog;
    m_viewPrinter = viewPrinter;
    // Loads dvStrings at once, so the show methods can look up titles.
    setLocale(m_viewPrinter.getDataview().getLocale());
  }

  public void showPrintDialog(Frame f)
  {
    if (m_printDialog != null &&
        m_printDialog.isSystemPrintDialogDisplayed())
    {
      if (!m_printerJob.printDialog())
        return;
    }
    // startPrint(false) must succeed before the job receives the printer and its page format.
    if ( m_viewPrinter.startPrint(false) )
    {
      try
      {
        m_printerJob.setPrintable(m_viewPrinter, m_viewPrinter.getPageFormat());
        m_printerJob.print();
      }
      catch (PrinterException pe)
      {
        // A print failure is logged and swallowed; the dialog is still hidden below.
        m_viewPrinter.getDataview().getErrorHandler().log("java.awt.print.PrinterException" , getClass().getName(),"showPrintDialog(Frame f)");
      }

    }
    m_printDialog.setVisible(false);
  }

  public void showPageSetupDialog(Frame f)
  {
    // The page setup dialog is built on first use and then reused, so a later call ignores f and
    // keeps the first title.
    if(m_pageSetup==null)
    {
        ViewPrinter[] pg = new ViewPrinter[1];
        pg[0] = m_viewPrinter;
      m_pageSetup = new PageSetupDialog(f, dvStrings.getString("pgsetup"),
         true, pg, PrintDialogsAdapter.this);
    }
    if(m_pageSetup != null)
        m_pageSetup.setHelpProvider(getHelpProvider());
    m_pageSetup.setVisible(true);
  }

  public void showPreviewDialog(Frame f)
  {
        ViewPrinter[] pg = new ViewPrinter[1];
        pg[0] = m_viewPrinter;
    // A new preview dialog is built on each call, titled from the "Print Preview" key.
    PreviewDialog pv = new PreviewDialog(f, dvStrings.getString("Print Preview"), pg, this);
    if(pv != null)
        pv.setHelpProvider(getHelpProvider());
    pv.setVisible(true);
  }

    /**
     *  Sets a help provider.
     *
     *@param  helpProvider  The new HelpProvider value
     */
    public void setHelpProvider(HelpProvider helpProvider)
    {
      m_helpProvider = helpProvider;
    }

    /**
     *  Gets a help provider.
     *
     *@return    The helpProvider value
     */
    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }


  public void setLocale(Locale loc)
  {
    m_locale = loc;
    updateResourceBundle();
  }


  private void updateResourceBundle()
  {
    try
    {
      if (m_locale != null)
        dvStrings = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", m_locale);
      else
        dvStrings = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
    }
    catch (MissingResourceException mrex)
    {
      // With no bundle, dvStrings stays null.
      dvStrings = null;
    }
  }

  protected HelpProvider m_helpProvider;
  private ViewPrinter m_viewPrinter;
  private PrintDialog m_printDialog = null;
  private PrinterJob m_printerJob =  null;
  private Locale m_locale =  null;
  private PageSetupDialog m_pageSetup = null;
  private ResourceBundle dvStrings = null;

}
