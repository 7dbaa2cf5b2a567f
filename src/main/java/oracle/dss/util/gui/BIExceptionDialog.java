package oracle.dss.util.gui;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.util.BIException;
import oracle.dss.util.help.HelpContext;

/**
 A BIExceptionDialog is a modal dialog that displays an exception to
 the user. It displays an error message and, on request, the exception
 chain and the stack trace of each exception. The stack trace can be
 saved to a file.
 <h2>Locale</h2>
 The BIExceptionDialog may be set to a specific Locale, which causes title and button
 labels to be automatically localized to that Locale. The Locale is passed
 to the constructor. If no Locale is specified, the
 BIExceptionDialog defaults to the current Locale.
 <h2>Strings</h2>
 Normally the title, the buttons and other labels in the dialog will be localized to the
 BIExceptionDialog's Locale. But sometimes instead of localized labels, custom labels are desired.
 You can specify custom labels for the BIExceptionDialog's title and the message in the constructor.
 <br>
 Other labels in the BIExceptionDialog such as the button labels, cannot be overriden.
 */
public class BIExceptionDialog extends JEWTDialog implements HelpContext
{
  /**
   * Constructor.
   * @param frame The parent frame of this dialog
   * @param exception Any exception executed in the method call.
   * @param dlgTitle A custom dialog title, if null the localized title is used
   * @param errMsg A custom error message to be displayed
   * @param locale if null, default locale is used
   */
  public BIExceptionDialog(Frame frame, Throwable exception, String dlgTitle,
                                  String errMsg,
                                  Locale locale)
  {
    super(frame);
    m_exception = exception;
    init(locale, dlgTitle, errMsg);
  }


  /**
   * Constructor.
   * @param dialog The parent dialog of this dialog
   * @param exception Any exception executed in the method call.
   * @param dlgTitle A custom dialog title, if null the localized title is used
   * @param errMsg A custom error message to be displayed
   * @param locale if null, default locale is used
   */
  public BIExceptionDialog(Dialog dialog, Throwable exception, String dlgTitle,
                                  String errMsg,
                                  Locale locale)
  {
    super(dialog);
    m_exception = exception;
    init(locale, dlgTitle, errMsg);
  }


  /**
   * The bundle is loaded first, because the title, the message and the button labels below are all
   * read from m_bundle.
   */
  private void init(Locale locale, String dlgTitle, String errMsg)
  {
    // Load the resources for this locale.
    if (locale != null)
    {
         // If loading fails, m_bundle stays null and the getString calls below throw.
         loadResources(locale);
    }
    else
    {
      loadResources(Locale.getDefault());
    }

    // Set the dialog title
    if (dlgTitle != null)
    {
      setTitle(dlgTitle);
    }
    else
    {
      setTitle(m_bundle.getString("BIException Dialog"));
    }

    // Set the error message
    if (errMsg != null)
    {
      m_errMsg = errMsg;
    }
    else
    {
      m_errMsg = m_bundle.getString("An application error has occured");
    }

    setButtonMask(1 | 4);

    // dialog mnemonics
    String str = m_bundle.getString("Save");
    // One resource string supplies both the visible label, with the mnemonic marker removed, and
    // the mnemonic key.
    JButton customButton = new JButton(StringUtils.stripMnemonic(str));
    customButton.setMnemonic(StringUtils.getMnemonicKeyCode(str));
    addCustomButton(customButton);

    String su =  m_bundle.getString("OK");
    setOKButtonMnemonic(StringUtils.getMnemonicKeyCode(su));
    setDefaultButton(1);

    // The panel gets this dialog so it can resize it when the details are shown or hidden.
    setContent(new BIExceptionPanel(this, m_exception,
                                      m_errMsg, m_bundle));

    //Make the dialog resizable
    setResizable(true);

    customButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        saveStackTrace();
      }
    });
  }


  /* Save the exception stack trace to a file */
  private void saveStackTrace()
  {
    // get the output file name from the user
    JFileChooser fileChooser = new JFileChooser();
    // The file chooser opens in the working directory.
    File currFile = new File(".");
    fileChooser.setCurrentDirectory(currFile);
    int result = fileChooser.showSaveDialog(this);
    if (result == JFileChooser.APPROVE_OPTION)
    {
        File outFile = fileChooser.getSelectedFile();

        // write the exception to file
        try
        {
            // Any failure while writing is caught and ignored, and the user gets no message.
            OutputStreamWriter output = new FileWriter(outFile);
            StringWriter s = new StringWriter();
            PrintWriter p = new PrintWriter(s);

            // For a BIException every element of the chain is printed in index order; any other
            // Throwable prints its own trace, causes included.
            if ( m_exception instanceof BIException )
            {
                // print each exception in the chain
                int exceptionCount =((BIException)m_exception).size();
                for(int i = 0 ; i < exceptionCount ; i++)
                {
                    ((BIException)m_exception).elementAt(i).printStackTrace(p);
                }
            }
            else
            {
                m_exception.printStackTrace(p);
            }
            String exString = s.toString();
            // The whole trace is built in memory first and then written in one call, using
            // FileWriter's default encoding.
            output.write(exString, 0, exString.length());
            output.close();
        }
        catch (Exception ex)
        {
        }
    }
  }


  /*
   * Load locale specific strings
   */
  private void loadResources(Locale locale)
  {
    try
    {
      // If there is no bundle for this exact Locale, ResourceBundle falls back through its usual
      // Locale lookup.
      m_bundle = ResourceBundle.getBundle(
                        "oracle.dss.util.gui.resource.UtilGUIBundle", locale);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }


  /**
    * Display the dialog
    */
  public void display()
  {
    runDialog();
  }

 /**
  * Implementation of HelpContext's getHelpContextID method.
  * The default value is the class name.
  *
  * @see #setHelpContextID
  * @see oracle.dss.util.help.HelpContext
  * @return Help Context String which specifies the help context
  */
  public String getHelpContextID()
  {
    // A null ID means none was set, so the class name is used instead.
    if (m_strHelpContextID != null)
      return m_strHelpContextID;
    return getClass().getName();
  }

  /**
   * Implementation of HelpContext's setHelpContextID method.
   * The default value is the class name.
   *
   * @see #getHelpContextID
   * @see oracle.dss.util.help.HelpContext
   * @param helpContextID String which specifies the help context use
   */
   public void setHelpContextID(String helpContextID)
   {
     m_strHelpContextID = helpContextID;
     // The cast holds because init always sets a BIExceptionPanel as the content; the help ID is
     // applied to that panel and not to the dialog.
     HelpUtils.setHelpID((JComponent)getContent(), getHelpContextID());
   }

   /**
    * Implementation of HelpContext's setHelpProvider method.
    * The default value is not set.
    *
    * @see #getHelpProvider
    * @see oracle.dss.util.help.HelpContext
    * @param helpProvider the HelpProvider to use for the dialog content
    */
    public void setHelpProvider(HelpProvider helpProvider)
    {
      m_helpProvider = helpProvider;
      HelpUtils.setHelpProvider((JComponent)getContent(), m_helpProvider);
    }

    /**
     * Implementation of HelpContext's getHelpProvider method.
     * The default value is not set.
     *
     * @see #setHelpProvider
     * @see oracle.dss.util.help.HelpContext
     * @return the HelpProvider of the dialog
     */
    public HelpProvider getHelpProvider()
    {
      return m_helpProvider;
    }

   public void setHelpEnabled(boolean bHelpEnabled)
   {
     // The flag is only stored here; nothing else in this class reads it besides isHelpEnabled.
     m_bHelpEnabled = bHelpEnabled;
   }

   /**
    * Query if this component is enabled for help
    * @see #setHelpEnabled
    * @return boolean true if help is enabled, otherwise false.
    */
   public boolean isHelpEnabled()
   {
     return m_bHelpEnabled;
   }

  // ############################################################################
  // #############################  D E M O S  ##################################
  // ############################################################################

   public static void main(String args[])
  	{
        try
        {
            // If the look and feel cannot be set, the demo carries on with the current one.
            UIManager.setLookAndFeel(new OracleLookAndFeel());
        }
        catch (UnsupportedLookAndFeelException ulafe)
        {
        }

  		BIExceptionDialog dlg = new BIExceptionDialog(new Frame(), new Exception("Not good."), null,
        	  "To add items to the query of your Presentation, select the "+
              "items from the Available list and move them to the Selected list.", null);
		dlg.display();
        // An explicit exit is needed because the AWT Frame created above keeps the JVM running
        // after the dialog closes.
        System.exit(0);
    }


    // ###############################################################
    // ############################## Attributes #####################
    // ###############################################################

    // The exception supplied by the client.
    private Throwable m_exception;

    // The error message to display.
    private String m_errMsg;

    // The resource bundle for the Locale
    private ResourceBundle m_bundle;


  // these are being needed to support the HelpContext interface
  private String m_strHelpContextID;
  private HelpProvider m_helpProvider;
  private boolean m_bHelpEnabled;
}
