/*
 * Shows a modal, resizable print-preview window for one or more view printers, with Help, Page
 * Setup, Print and Close buttons along the bottom and the preview panel in the center. The
 * constructors store the printers and the print-dialogs provider, then build the layout, labelling
 * the buttons from a localized resource bundle. One action handler serves all four buttons. Print,
 * Page Setup and Close each end printing on every printer and hide the window, and Print and Page
 * Setup then hand off to the provider. Hiding the window by any route also ends printing on every
 * printer, through a component listener.
 */
package oracle.dss.dataView.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.util.help.HelpContext;

public class PreviewDialog extends JDialog implements ActionListener, HelpContext
{
    public PreviewDialog(Frame frame, String msg, ViewPrinter printer,
                         PrintDialogsProvider pdp)
    {
        // The true argument makes the dialog modal. The single printer is wrapped in a one-element
        // array so that both constructors share constructDialog.
        super(frame , msg, true);
        ViewPrinter[] printers = new ViewPrinter[1];
        printers[0] = printer;
        setResizable(true);
        constructDialog(frame, msg, printers, pdp);
    }

    public PreviewDialog(Frame frame, String msg, ViewPrinter [] printers,
                         PrintDialogsProvider pdp)
    {
        super(frame , msg, true);
        setResizable(true);
        constructDialog(frame, msg, printers, pdp);
    }


    public PreviewPanel getPreviewPanel()
    {
        return m_previewPanel;
    }

    /**
     * Builds the dialog's contents
     */
    private void constructDialog( Frame frame, String msg,
                                  ViewPrinter [] printers,
                                  PrintDialogsProvider pdp )
    {
        // The array must hold at least one printer: element 0 supplies the locale and the owner
        // frame used for centering.
        m_printers = printers;
        m_pdp = pdp;

        // initialize dvStrings
        updateResourceBundle(m_printers[0].getDataview().getLocale());

        setSize( 700, 700 );
        JComponent c = (JComponent) getContentPane();
        // The 6-pixel vertical gap separates the preview area from the button bar.
        c.setLayout( new BorderLayout(0, 6) );
        c.setBorder(_sBorder);
        c.setBackground( UIManager.getColor( ColorScheme.DARK_LOOK ) );

        // Button bar panel, laid out by DataviewDialogBarLayout

        JPanel pnl = new JPanel();
        pnl.setLayout(new DataviewDialogBarLayout(pnl));

        // Create the buttons.

        String strHelp = getIntlString( "help" );
        // The displayed text and the mnemonic key are both derived from the same localized string.
        helpButton = new PushButton( StringUtils.stripMnemonic( strHelp ));

        helpButton.setMnemonic( StringUtils.getMnemonicKeyCode( strHelp ) );
        pnl.add( helpButton, DialogButtonBar.CONSTRAINT_HELP );
        helpButton.addActionListener(this);
        helpButton.setLeftmost( true );
        helpButton.setRightmost( true );
 
        // Setup Button
        String strPageSetup = getIntlString( "pagesetup" );
        pgButton = new PushButton( StringUtils.stripMnemonic( strPageSetup ));
        pgButton.setMnemonic( StringUtils.getMnemonicKeyCode( strPageSetup ) );
        pnl.add( pgButton, DialogButtonBar.CONSTRAINT_FINISH );
        pgButton.addActionListener( this );
        pgButton.setLeftmost( true );
        pgButton.setRightmost( true );

        // Print Button

        String strPrint = getIntlString( "pnt" );
        printButton = new PushButton( StringUtils.stripMnemonic( strPrint ));

        printButton.setMnemonic( StringUtils.getMnemonicKeyCode( strPrint ));
        pnl.add( printButton, DialogButtonBar.CONSTRAINT_YES );
        printButton.addActionListener( this );
        printButton.setLeftmost( true );
        printButton.setRightmost( true );
        // Close Button

        String strClose = getIntlString( "Close" );
        closeButton = new PushButton( StringUtils.stripMnemonic( strClose ));

        closeButton.setMnemonic( StringUtils.getMnemonicKeyCode( strClose ));
        pnl.add( closeButton, DialogButtonBar.CONSTRAINT_NO );
        closeButton.addActionListener( this );
        closeButton.setLeftmost( true );
        closeButton.setRightmost( true );

        getContentPane().add(pnl, "South");

        // The preview panel gets the same printer array and provider as the dialog, so both work
        // on the same printers.
        m_previewPanel = new PreviewPanel(m_printers, m_pdp);
        GrayPane grayPane = new GrayPane(m_previewPanel);
        getContentPane().add( grayPane, "Center" );

        addComponentListener( new ComponentAdapter()
        {
            // Fires whenever the dialog is hidden, including through the window's close box, since
            // a JDialog hides on close by default. This ensures every printer's print session ends
            // however the dialog goes away.
            public void componentHidden(ComponentEvent e)
            {
                for(int i = 0; i < m_printers.length; i++)
                {
                    m_printers[i].endPrint();
                }
            }

            public void componentResized(ComponentEvent e)
            {
                // Forwards each resize so the panel can re-lay out its pages to the new size.
                m_previewPanel.componentResized();
            }
        });
        // The dialog is centered over the frame that contains the first printer's dataview, not
        // necessarily over the frame passed to the constructor.
        Frame owner =
                WindowUtils.parentFrame(m_printers[0].getDataview());
        WindowUtils.centerWindow( this, owner );
    }

    public String getHelpContextID()
    {
        return getClass().getName();
    }

    public void setHelpContextID( String helpContextID )
    {
        m_strHelpContextID = helpContextID;
    }

    public void setHelpEnabled( boolean bEnabled )
    {
        m_bHelpEnabled = bEnabled;
    }

    public boolean isHelpEnabled()
    {
        return m_bHelpEnabled;
    }

    public void setHelpProvider( HelpProvider helpProvider )
    {
        m_helpProvider = helpProvider;
    }

    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }

    /**
     * Any event source other than the Print, Page Setup and Help buttons is handled as Close.
     */
    public void actionPerformed(ActionEvent e)
    {
        // Print Button
        if (e.getSource() == printButton)
        {
            // With no provider, Print does nothing and the dialog stays open.
            if(m_pdp != null)
            {
                // Printing ends on every printer before the dialog hides and the print dialog
                // opens. The hide also triggers componentHidden, which calls endPrint again.
                for(int i = 0; i < m_printers.length; i++)
                {
                    m_printers[i].endPrint();
                }
                setVisible(false);
                Frame frame = WindowUtils.parentFrame(printButton);
                m_pdp.showPrintDialog(frame);
            }
        }

        // SetUp Button
        else if (e.getSource() == pgButton)
        {
            if(m_pdp != null)
            {
                for(int i = 0; i < m_printers.length; i++)
                {
                    m_printers[i].endPrint();
                }
                // The owner frame is looked up from the Print button, which is still in the window
                // hierarchy at this point.
                Frame frame = WindowUtils.parentFrame(printButton);
                setVisible(false);
                // This brings up the page Setup Dialog
                m_pdp.showPageSetupDialog(frame);
            }
        }

        // Help Button
        else if( e.getSource() == helpButton )
        {
            if ( getHelpProvider() == null )
                return;

            // If the provider reports that help is unavailable, the exception is dropped and the
            // dialog stays as it is.
            try
            {
                if ( getHelpProvider() != null )
                {
                    getHelpProvider().showHelp( this );
                }
            }
            catch ( HelpUnavailableException msg )
            {}
        }       

        // Close Button
        else
        {
            for(int i = 0; i < m_printers.length; i++)
            {
                m_printers[i].endPrint();
            }
            setVisible(false);
        }
    }

    /**
     * Sets the cursor on the component and then recurses depth-first into every child of each
     * container, so a whole subtree shows the same cursor.
     */
    protected void setCursor(Component comp, Cursor cursor)
    {
        comp.setCursor(cursor);

        if ( comp instanceof Container )
        {
            Container container = (Container) comp;

            for ( int i = 0; i < container.getComponentCount(); i++ )
            {
                Component component = container.getComponent( i );
                setCursor( component, cursor );
            }
        }
    }


    public void  setLocale (Locale loc)
    {
        // Only later lookups use the new bundle. Button labels already built keep their old text.
        super.setLocale (loc);
        updateResourceBundle(loc);
    }

    public String getIntlString(String key)
    {
        return getIntlString(key, dvStrings);
    }

    /**
     * Never returns null for a non-null key: a null bundle or a missing entry yields the key
     * itself, so getIntlString("Close", null) returns "Close".
     */
    public String getIntlString(String key, ResourceBundle resbundle)
    {
        if (resbundle == null)
            return key;
        try
        {
            return resbundle.getString(key);
        } catch (MissingResourceException ex)
        {
            return key;
        }
    }

    private void updateResourceBundle(Locale loc)
    {
        try
        {
            // A null locale falls back to the JVM default locale's bundle.
            if (loc != null)
                dvStrings = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", loc);
            else
                dvStrings =
                        ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
        } catch (MissingResourceException ex)
        {
            // A null bundle makes every later lookup return its key.
            dvStrings = null;
        }
    }

    private PrintDialogsProvider m_pdp = null;
    PreviewPanel m_previewPanel;
    ViewPrinter [] m_printers = null;

    // Setup Button
    protected PushButton pgButton = null;

    // Print Button
    protected PushButton printButton = null;

    // Close Button
    protected PushButton closeButton = null;

    // Help Button
    protected PushButton helpButton = null;

    private final int _BORDER_INSET= 6;
    private Locale  m_locale = null;
    /**
     * An empty border with a 6-pixel inset on each side, set on the content pane.
     */
    private final Border  _sBorder = new EmptyBorder(_BORDER_INSET,
                                                     _BORDER_INSET,
                                                     _BORDER_INSET,
                                                     _BORDER_INSET);

    // for help
    protected String    m_strHelpContextID;
    protected boolean   m_bHelpEnabled;
    protected HelpProvider m_helpProvider;

    /**
     * Stays null until constructDialog or setLocale loads the bundle.
     */
    ResourceBundle dvStrings = null;


}
