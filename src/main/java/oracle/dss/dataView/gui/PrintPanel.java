package oracle.dss.dataView.gui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterJob;
import java.io.PrintWriter;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.dataView.ViewPrinter;

/**
 * Page selection panel for printing. apply writes the chosen range type and the selected page
 * combinations into the ViewPrinter.
 */
public class PrintPanel extends PageSelectionPanel 
{

  private ResourceBundle rBundle = null;  // resource bundle

  private JLabel m_whereToExportLabel;
  private JLabel m_whatNameLabel;


  private PrintDialog m_printDialog ;

  public PrintPanel(ViewPrinter viewPrinter)
  {
    m_viewPrinter = viewPrinter;
    updateResourceBundle(viewPrinter.getDataview().getLocale());
    // Data access and data director are taken from the dataview model before the panel is built.
    m_dataAccess = m_viewPrinter.getDataview().getModel().getDataAccess();
    m_dataDirector = m_viewPrinter.getDataview().getModel().getDataDirector();

    constructPanel();
    _init();

  }

    private void constructPanel()
    {
    super.constructPanel(0);

    m_applicationName = rBundle.getString("title"); 

    // Width and height come from bundle strings. Integer.parseInt throws NumberFormatException if
    // a value is not a whole number.
    int prefWidth = Integer.parseInt(rBundle.getString("PrintPanelWidth"));
    int prefHeight = Integer.parseInt(rBundle.getString("PrintPanelHeight"));
    setPreferredSize(new Dimension(prefWidth,prefHeight));
    // Minimum, preferred and maximum are all set to the same size, so layouts cannot resize the
    // panel.
    setMinimumSize(getPreferredSize());
    setMaximumSize(getPreferredSize());

    // Add space in between controls.
    add(Box.createVerticalStrut(5));


    m_translatedText = rBundle.getString("pagesetup");
    
    // The button label has the mnemonic marker stripped, and the key code comes from the same
    // text.
    JButton pageSetupButton = new JButton(StringUtils.stripMnemonic(m_translatedText));
    pageSetupButton.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    panel.setAlignmentX(0.0f);
    panel.add(pageSetupButton);
    this.add(panel);

    pageSetupButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
        {
          // Apply the selections on this panel first.
          apply();

          // If no job was supplied, one is created on first use and kept for later clicks.
          if(m_printerJob == null)
            {
              m_printerJob = PrinterJob.getPrinterJob();
            }
          ViewPrinter[] pg = new ViewPrinter[1];
          pg[0] = m_viewPrinter;

          // Each click builds a new adapter and a new page setup dialog bound to this panel's
          // printer and dialog.
          PrintDialogsAdapter adapter =
            new PrintDialogsAdapter(m_viewPrinter, m_printDialog, m_printerJob);
          adapter.setHelpProvider(getHelpProvider());

          pageSetup = new PageSetupDialog(WindowUtils.parentFrame(PrintPanel.this),
              rBundle.getString("pgsetup"), true, pg, adapter);

          pageSetup.setHelpProvider(getHelpProvider());

          pageSetup.setVisible(true);
        }
    });


    add(Box.createVerticalGlue());
    }


    protected void _init()
    {
        super._init();

        // select the button matching the printer's current range type
        if((m_layerCount != 0) && (m_pageCount != 1))
        {
            if(m_viewPrinter.getRangeType() == ViewPrinter.CURRENT_LOGICAL_PAGE)
                m_CurrentSelectionsButton.setSelected(true);
            else if(m_viewPrinter.getRangeType() == ViewPrinter.ALL_LOGICAL_PAGES)
                m_All28Button.setSelected(true);
            else
                m_SelectedCombinationsButton.setSelected(true);
        }
    }


  protected ViewPrinter m_viewPrinter;
  protected JComboBox m_exportFormatComboBox;
  protected int m_exportFormatComboOffset;
  protected JPanel m_WhereToExportPanel;
  protected JTextField m_WhereToExportTextField;
  protected JTextField m_WhatNameTextField;
  protected JButton m_BrowseButton;
  protected int m_layer;
  private PageSetupDialog pageSetup = null;

  protected String m_lastDir = "";
  protected boolean m_bLocalFileAccess  = true;
  protected String m_strPath = "";
  protected String m_strFilename = "";

  protected boolean m_bViewIsCrosstab  = true;

  protected PrintWriter m_printWriter = null;

    /**
     *  Sets the printDialog attribute of the PrintPanel object
     *
     *@param  d  The new printDialog value
     */
    protected void setPrintDialog(PrintDialog d)
    {
        m_printDialog = d;
    }

    /**
     *  Gets the helpContextID attribute of the PrintPanel object
     *
     *@return    The helpContextID value
     */
    public String getHelpContextID()
    {
      return this.getClass().getName();
    }
    
    /**
     *  Sets the helpContextID attribute of the PrintPanel object
     *
     *@param  strHelpContextID  The new helpContextID value
     */
    public void setHelpContextID(String strHelpContextID)
    {
    m_strHelpContextID = strHelpContextID;
    }

    /**
     *  Sets the helpEnabled attribute of the PrintPanel object
     *
     *@param  helpEnabled  The new helpEnabled value
     */
    public void setHelpEnabled(boolean helpEnabled)
    {
        m_bHelpEnabled = helpEnabled;
    }

    /**
     *  Gets the helpEnabled attribute of the PrintPanel object
     *
     *@return    The helpEnabled value
     */
    public boolean isHelpEnabled()
    {
        return m_bHelpEnabled;
    }

    /**
     *  Sets the helpProvider attribute of the PrintPanel object
     *
     *@param  helpProvider  The new helpProvider value
     */
    public void setHelpProvider(HelpProvider helpProvider)
    {
    m_helpProvider = helpProvider;
    }

    /**
     *  Gets the helpProvider attribute of the PrintPanel object
     *
     *@return    The helpProvider value
     */
    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }

    protected HelpProvider m_helpProvider;

    protected String m_strHelpContextID;
    protected boolean m_bHelpEnabled;
  protected Frame m_frame;
  protected PrinterJob m_printerJob;

    /**
     *  Method from PageSelectionPanel that gets the user settings out of the GUI and
     *  into the ViewPrinter.
     *
     *@return    boolean that indicates whether GUI has settings suitable for doing the
     *      printing.
     */
    public boolean apply()
    {
      // Range type mapping: 0 is current selections, 1 is all, 2 is selected combinations. With no
      // button selected the type stays 0.
      int type = ViewPrinter.CURRENT_LOGICAL_PAGE;
      if(m_CurrentSelectionsButton.isSelected())
            type = ViewPrinter.CURRENT_LOGICAL_PAGE;
      else if(m_All28Button.isSelected())
            type = ViewPrinter.ALL_LOGICAL_PAGES;
      else if(m_SelectedCombinationsButton.isSelected())
        {
            type = ViewPrinter.SELECTED_LOGICAL_PAGES;
            // before we write out stuff to the View, lets make sure we have valid stuff
            if(!isAllLayersSelected())
                return false;
        }


    m_viewPrinter.setRangeType(type);
    try
    {
        boolean bResult = true;

      if(type == ViewPrinter.SELECTED_LOGICAL_PAGES)
        {
          // If building the vectors fails, the selected pages are left unchanged and false is
          // returned. An exception thrown here still returns true.
          bResult = buildExportVectorArray();
          if(bResult)
              {
                  // For each token, construct the list of selected
                  // HPage tokens.
                  Vector vector = buildListExportHPos();
                  m_viewPrinter.setSelectedHPos(vector);
              }
        }
      return bResult;
    }
    catch (Exception ex) {}
    return true;
  }

  public void setLocale(Locale loc)
    {
        m_locale = loc;
        updateResourceBundle(loc);
    }



  /**
   * Only the select-all and deselect-all buttons are handled here.
   */
  public void actionPerformed(ActionEvent ae)
  {
      if(ae.getSource() == m_SelectAllButton)
          selectAllMembers();
      else if(ae.getSource() == m_DeselectAllButton)
          deselectAllMembers();
  }

    /**
     *  Method to put the job must use into the PageSelectionPanel so that the job
     *  can be passed on to calls to a PageSetup dialog or such.
     *
     *@param  printerJob  PrinterJob that will be involved in printing the ViewPrinter.
     */
    void setPrinterJob(PrinterJob printerJob)
    {
        m_printerJob = printerJob;
    }

  /*
   * Shows the bundle message with the given key in an error dialog.
   */
  private void displayErrorMessage(String msg)
  {
    // msg is a bundle key, not display text. The dialog is titled with the application name.
    JOptionPane divider = new JOptionPane(rBundle.getString(msg),
                                          JOptionPane.ERROR_MESSAGE);
    // The class object is looked up by name once and cached in the static field. A
    // ClassNotFoundException becomes a NoClassDefFoundError.
    Icon myIcon = new ImageIcon(ImageUtils.getImageResource(class$oracle$dss$dataView$gui$PrintPanel == null
                                  ? (
                                  class$oracle$dss$dataView$gui$PrintPanel = class$("oracle.dss.dataView.gui.PrintPanel")) 
                                  : class$oracle$dss$dataView$gui$PrintPanel, 
                                  "images/stop.gif"));
    divider.setIcon(myIcon);
    JDialog d = divider.createDialog(this, m_applicationName);
    d.show();
  }


  protected void updateResourceBundle(Locale l)
  {
    // The base bundle is updated first. Unlike the dialog, a missing bundle here throws
    // MissingResourceException.
    super.updateResourceBundle(l);

    if (l != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", l);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
  }

  static Class class$(String className)
  {
    try
      {
        return Class.forName(className);
      }
    catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
  }

  static Class class$oracle$dss$dataView$gui$PrintPanel;
}
