package oracle.dss.dataView.gui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.ewt.util.StringUtils;

/**
 * The default dialog for data view.
 *
 */
public abstract class DefaultDialog extends JDialog implements ActionListener
{
    // GUI spacing
    private final int _BORDER_INSET = 6;
    /**
     * The same 6 px inset pads the content pane edges and separates the button row from the
     * center.
     */
    private final Border _sBorder = new EmptyBorder( _BORDER_INSET, _BORDER_INSET,
                                                     _BORDER_INSET, _BORDER_INSET );
    /**
     * Creates a modal dialog with the default frame set as the owner
     *
     * @arg showPrevBtn boolean value indicating whether to show the preview button
     * @arg locale locale of Simpleview that will be used for the user interface.
     */
    public DefaultDialog(Frame owner,
                         boolean showPrevBtn,
                         Locale locale)
    {
        // true makes the dialog modal.
        super(owner, true);

        // The bundle must be loaded before init(), which reads every label from it. If no bundle
        // is found, rBundle is null and init() throws NullPointerException.
        setLocale(locale);
        // Set before init(), which decides from it whether to add the preview button.
        this.showPrevBtn = showPrevBtn;

        // The default dialog is not resizable
        setResizable(false);

        // Initializes the user interface.
        init();
    }

    /**
     * Creates and initializes the user interface for this dialog
     */
    private void init()
    {
        // Get the dialog box content pane. This is the area within the border of the dialog
        JComponent contentPane= (JComponent)getContentPane();
        contentPane.setLayout(new BorderLayout(0, _BORDER_INSET));
        contentPane.setBorder(_sBorder);

        // Set the background color to the scheme defined color.
        contentPane.setBackground(UIManager.getColor(ColorScheme.DARK_LOOK));

        // Create the panel where the bottons will reside.
        Container btnPane = new JPanel();
        btnPane.setLayout(new DataviewDialogBarLayout(btnPane));

        // Create the button for help. Note that we always create this button.
        String label = rBundle.getString("help");
        // The label carries a mnemonic marker. It is stripped from the shown text and turned into
        // the mnemonic key code.
        helpButton = new PushButton(StringUtils.stripMnemonic(label));
        helpButton.setMnemonic(StringUtils.getMnemonicKeyCode(label));
        btnPane.add(helpButton, DialogButtonBar.CONSTRAINT_HELP);
        helpButton.addActionListener(this);
        helpButton.setLeftmost(true);
        helpButton.setRightmost(true);


        if (showPrevBtn)
        {
            // Create the preview button for this dialog.
            label = rBundle.getString("preview");
            previewButton = new PushButton(StringUtils.stripMnemonic(label));
            previewButton.setMnemonic(StringUtils.getMnemonicKeyCode(label));
            previewButton.addActionListener(this);
            // A null constraint makes preview non-special, so it is centered between the button
            // groups.
            btnPane.add(previewButton, null);
            previewButton.setLeftmost(true);
            previewButton.setRightmost(true);
        }

        // Create the OK button for this dialog
        label = rBundle.getString("OK");
        okButton = new PushButton(label);
        btnPane.add(okButton, DialogButtonBar.CONSTRAINT_YES);
        okButton.addActionListener(this);
        okButton.setLeftmost(true);
        okButton.setRightmost(true);

        // Create the Cancel button for this dialog
        label = rBundle.getString("cancel");
        cancelButton = new PushButton(label);
        btnPane.add(cancelButton, DialogButtonBar.CONSTRAINT_CANCEL);
        cancelButton.addActionListener(this);
        cancelButton.setLeftmost(true);
        cancelButton.setRightmost(true);

        getContentPane().add(btnPane, BorderLayout.SOUTH);

        // Make the OK button the default button for this dialog
        getRootPane().setDefaultButton(okButton);

        // Set the key accelerations
        cancelButton.registerKeyboardAction(this,
                                   KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                                   JComponent.WHEN_IN_FOCUSED_WINDOW);
        // The keystroke events use the registering button as their source. Escape therefore hides
        // the dialog through actionPerformed, while F1 falls into the help branch and does nothing
        // here.
        helpButton.registerKeyboardAction(this,
                                   KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
                                   JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Standard method to process actions performed on the GUI components
     *
     * @param ev action than has been performed
     */
    public void actionPerformed(ActionEvent ev)
    {
        // previewButton is null when it is not shown; equals(null) is false, so the test falls
        // through. OK, Cancel, Escape and Enter (OK is the default button) all reach
        // setVisible(false).
        if ( ev.getSource().equals(previewButton) )
        {

        }
        else if ( ev.getSource().equals(helpButton) )
        {
        }
        else
            // In all cases except for pressing preview or help, the dialog is hidden.
            setVisible(false);
    }

    /**
     * Sets the locale for all components in this panel
     *
     * @arg locale new Locale
     */
    public void setLocale(Locale locale)
    {
        // Remember the new locale
        m_locale = locale;

        // Cause the new Locale to take on
        updateResourceBundle();
    }


    /**
     * Loads the appropriate resource bundle
     */
    protected void updateResourceBundle()
    {
        try
        {
            // A null locale loads the bundle for the default locale.
            if ( m_locale != null )
                rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", m_locale);
            else
                rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
        }
        catch (MissingResourceException bundleExc)
        {
            rBundle = null;
        }
    }


    //  The locale for this panel
    private Locale m_locale = null;

    //  Protected variables that that are needed by all other dialogs.
    protected PushButton previewButton = null;
    protected PushButton okButton = null;
    protected PushButton cancelButton = null;
    protected PushButton helpButton = null;

    //  Control for showing the preview button
    protected boolean showPrevBtn = false;

    // This is the bundle that maps key tags to language specific strings
    ResourceBundle rBundle = null;
}
