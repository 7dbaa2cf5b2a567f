/*
 * Runs a modal print dialog for a ViewPrinter: a PrintPanel collects the page range, and the OK
 * button hands the printer to a shared PrinterJob. Both constructors set the job before building
 * the panel, because the panel and the PrintDialogsAdapter keep that job for page setup and
 * preview. Labels come from the DataviewGUIBundle for the dataview's locale, and each lookup falls
 * back to its key. A help provider set here is also passed to the adapter and the panel.
 */
package oracle.dss.dataView.gui;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.util.WindowUtils;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.util.help.HelpContext;

public class PrintDialog extends DefaultDialog implements HelpContext
{
    protected String m_strHelpContextID;
    protected boolean m_bHelpEnabled;

  public PrintDialog(Frame frame, ViewPrinter printer)
  {
    super(frame, true, printer.getDataview().getLocale());
      // The job must be assigned before constructPanel, which hands it to the PrintPanel through
      // setPrinterJob.
      m_printerJob = PrinterJob.getPrinterJob();
      constructPanel(printer);
      // This runs after constructPanel, which is where _printer is assigned; it starts the printer
      // on the job's default page format.
      _printer.setPageFormat(m_printerJob.defaultPage());
    m_adapter = new PrintDialogsAdapter(printer, this, m_printerJob);
  }

  public PrintDialog(Frame frame, ViewPrinter printer, PrinterJob printerJob)
  {
    // Unlike the other constructor, this one leaves the printer's page format unchanged.
    super(frame, true, printer.getDataview().getLocale());
      m_printerJob = printerJob;
      constructPanel(printer);
    m_adapter = new PrintDialogsAdapter(printer, this, m_printerJob);
  }

    public void actionPerformed(ActionEvent event)
    {
    if (event.getSource().equals(previewButton))
      {
      // Pushes the panel's range choices into the printer, so the preview shows the chosen pages;
      // the result of apply is not checked here.
      m_printPanel.apply();
      Frame f = WindowUtils.parentFrame(this);
      ViewPrinter[] pg = new ViewPrinter[1];
      pg[0] = _printer;
      // The preview gets a one-element printer array and the same adapter that this dialog uses.
      PreviewDialog pv = 
        new PreviewDialog(f, getIntlString("Print Preview"), pg, m_adapter);
      pv.setHelpProvider(getHelpProvider());
          pv.setVisible(true);
          return;
      }
    else if (event.getSource().equals(helpButton)) {
      if (getHelpProvider() == null)
        return;
      try {
        if (getHelpProvider() != null)
        {
          getHelpProvider().showHelp(this);
        }
      } catch (HelpUnavailableException hue) {
      }
    }
    else if(event.getSource().equals(okButton))
        {
      // When apply rejects the selection, the method returns and the dialog stays open.
      if(!m_printPanel.apply())
            return;

            if(m_sysPrintDialog)
            {
          // When the user cancels the native dialog, the method returns before printing starts.
          if(!m_printerJob.printDialog())
                return;
            }
            // When startPrint returns false, the dialog is only hidden and nothing is sent to the
            // job.
            if (_printer.startPrint(false))
            {
                try
                {
                    m_printerJob.setPrintable(_printer, _printer.getPageFormat());
                    m_printerJob.print();
              }
                catch (PrinterException pe)
                {
            // A print failure is logged with the exception class name, this class and this method;
            // it is not rethrown.
            _printer.getDataview().getErrorHandler().log("java.awt.print.PrinterException" , getClass().getName(),"actionPerformed(ActionEvent e)");
          }
               finally{
                   // This runs after both success and failure, so the dialog always closes and
                   // endPrint always pairs with the startPrint above.
                   setVisible(false);
                   _printer.endPrint();
               }
            }
            else
            {
                setVisible(false);
            }
            return;
       }
    else if(event.getSource().equals(cancelButton))
    {
    }
    // Cancel and any other source fall through to DefaultDialog's handling.
    super.actionPerformed(event);
    }

    public String getIntlString(String msgName)
    {
    return getIntlString(msgName, dvStrings);
    }

    public String getIntlString(String msgName, ResourceBundle bundle)
    {
  // With no bundle, the key itself is the label, so "title" is shown as "title".
  if (bundle == null)
      return msgName;
  try {
      return bundle.getString(msgName);
  } catch (MissingResourceException ex) {
      return msgName;
  }
    }

    public void setLocale(Locale l)
    {
    m_locale = l;
    super.setLocale(m_locale);
    // Reloads dvStrings, so later getIntlString calls use the new locale; labels already shown are
    // not changed.
    updateResourceBundle(m_locale);
  }

  //*************************************************************************
  // HelpContext implementation
  //*************************************************************************
  public String getHelpContextID()
  {
    // Returns the runtime class name; the ID stored by setHelpContextID is not read here.
    return getClass().getName();
  }

  //*************************************************************************
  // HelpContext implementation
  //*************************************************************************
  public void setHelpContextID(String helpContextID)
  {
    m_strHelpContextID = helpContextID;
  }

  //*************************************************************************
  // HelpContext implementation
  //*************************************************************************
  public void setHelpEnabled(boolean helpEnabled)
  {
    m_bHelpEnabled = helpEnabled;
  }

  //*************************************************************************
  // HelpContext implementation
  //*************************************************************************
  public boolean isHelpEnabled()
  {
    return m_bHelpEnabled;
  }


    /**
     *  Sets a help provider.
     *
     *@param  helpProvide  The new HelpProvider value
     */
    public void setHelpProvider(HelpProvider helpProvide)
    {
      m_helpProvider = helpProvide;
      // Either target may still be null, and it is then skipped.
      if(m_adapter != null)
        {
            m_adapter.setHelpProvider(m_helpProvider);
        }
    if (m_printPanel != null)
    {
      m_printPanel.setHelpProvider(m_helpProvider);
    }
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

    /**
     *  If set to true, the system print dialog is displayed.
     *
     *@param  b  The new systemPrintDialogDisplayed value
     */
    public void setSystemPrintDialogDisplayed(boolean b)
    {
        m_sysPrintDialog = b;
    }

    /**
     *  Determines wether the system print dialog is displayed.
     *
     *@return    The systemPrintDialogDisplayed value
     */
    public boolean isSystemPrintDialogDisplayed()
    {
        return m_sysPrintDialog;
    }


    /**
     * Defaults to true, so OK shows the native print dialog before printing.
     */
    protected boolean m_sysPrintDialog = true;

    protected HelpProvider m_helpProvider;


  protected void updateResourceBundle(Locale locale)
  {
    try
    {
      // A null locale loads the bundle for the JVM default locale.
      if (locale != null)
        dvStrings = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale);
      else
        dvStrings = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
    }
    catch (MissingResourceException mrex)
    {
      // A missing bundle leaves dvStrings null, so getIntlString returns raw keys.
      dvStrings = null;
    }
  }

    private void constructPanel(ViewPrinter printer)
    {
    addComponentListener(new ComponentAdapter() {
      public void componentShown(ComponentEvent e)
          {
        ((Component)cancelButton).transferFocus();
          }
      });
    _printer = printer;

    // The bundle must be loaded before setTitle looks up "title".
    updateResourceBundle(printer.getDataview().getLocale());
        setTitle(getIntlString("title"));
        setResizable(true);
    m_printPanel = new PrintPanel(printer);
    m_printPanel.setPrintDialog(this);
    m_printPanel.setPrinterJob(m_printerJob);
    GrayPane g = new GrayPane(m_printPanel);
        getContentPane().add(g, "Center");
        pack();
       // Centres the dialog over the frame that contains the dataview, not over the frame passed
       // to the constructor.
       WindowUtils.centerWindow(this, WindowUtils.parentFrame(printer.getDataview()));
    }

    private PrintDialogsAdapter m_adapter = null;
    private Frame _frame = null;
    private PageSetupDialog pageSetup = null;
    private PrintPanel m_printPanel = null;
    private Locale m_locale = null;
    private PrinterJob m_printerJob = null;
    private ViewPrinter _printer = null;

    ResourceBundle dvStrings = null;
}
