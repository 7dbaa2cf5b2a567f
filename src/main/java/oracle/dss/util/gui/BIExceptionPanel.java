/*
 * Builds the body of an error dialog: an icon with the wrapped message, a button that toggles
 * details, and a detail panel that starts empty. The button calls showHideDetail, which on expand
 * fills a list with the localized message of each exception in a BIException chain, or of the
 * single throwable, and adds a read-only stack trace area; choosing a list row prints that
 * exception's trace through valueChanged. Collapsing removes the detail widgets and restores the
 * dialog's earlier size. The bundle must hold the keys "Show Details", "Hide Details", "Exception
 * chain" and "Stack trace".
 */
package oracle.dss.util.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.util.BIException;

/**
 A panel that displays an exception and the exception stack trace.
 */
public class BIExceptionPanel extends JPanel implements ListSelectionListener
{
    /**
     * Constructor.
     * @param dlg The dialog that contains this panel.
     * @param e An exception executed in the method call.
     * @param msg An error message supplied by the client.
     * @param bundle The resource bundle for the labels.
     */
    public BIExceptionPanel(JDialog dlg, Throwable e, String msg,
                            ResourceBundle bundle)
    {
        // The dialog is kept so showHideDetail can repack and resize it; the bundle must not be
        // null, because init reads labels from it at once.
        m_dialog  = dlg;
        m_exception = e;
        m_bundle = bundle;
        m_message = msg;

        init();
    }


    /**
     * Adds the rows top to bottom on a vertical BoxLayout: message, button, detail panel; the list
     * and text area are created here but only placed once details are shown.
     */
    public void init()
    {
        m_detailVisible = false;
        String str = m_bundle.getString("Show Details");
        final JButton showHide = new JButton(StringUtils.stripMnemonic(str));
        showHide.setMnemonic(StringUtils.getMnemonicKeyCode(str));
        // For expand/collapse
        m_expList = new JList();
        // Ten rows by twenty columns is only the preferred size; the scroll pane added later shows
        // the rest of a long trace.
        m_stkTxtArea = new JTextArea(10, 20);
        m_stkTxtArea.setEditable(false);

        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // The top panel (icon, message)
        JButton dlgIcon = new JButton(new ImageIcon(
             ImageUtils.getImageResource(getClass(), "/oracle/bali/ewt/olaf/icons/Error.gif")));
        dlgIcon.setFocusPainted(false);
        dlgIcon.setHorizontalAlignment(AbstractButton.LEFT);
        dlgIcon.setVerticalAlignment(AbstractButton.TOP);
        dlgIcon.setBorder(BorderFactory.createEmptyBorder());

        // WEST keeps the icon at its natural width while the message takes the remaining centre
        // space.
        JPanel topPanel = new JPanel(new BorderLayout());
        MultiLineLabel bodyTxt =
                        new MultiLineLabel(WordWrapper.getTextWrapper(), m_message);

        topPanel.add(dlgIcon, BorderLayout.WEST);
        topPanel.add(bodyTxt, BorderLayout.CENTER);
        this.add(topPanel);

        // A button to expand/collapse the exception chain display.
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(showHide);
        this.add(buttonPanel);

        // A panel used to display exception chain & stack trace.
        m_expStackPanel = new JPanel(new BorderLayout(5, 5));
        this.add(m_expStackPanel);

        showHide.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                // The text is switched before showHideDetail flips m_detailVisible, so it names
                // the next action; only the text changes, the mnemonic set above stays.
                if (m_detailVisible)
                {
                    showHide.setText(StringUtils.stripMnemonic(
                                m_bundle.getString("Show Details")));
                }
                else
                {
                    showHide.setText(StringUtils.stripMnemonic(
                                m_bundle.getString("Hide Details")));
                }
                 showHideDetail();
            }
        });
    }

    /**
     * Implements the ListSelectionListener
     */
    public void valueChanged(ListSelectionEvent e)
    {
        // For a BIException the trace comes from the entry at the selected row, otherwise from the
        // single exception whatever row is selected.
        Throwable exp = null;
        if ( m_exception instanceof BIException )
        {
            exp= ((BIException)m_exception).elementAt(m_expList.getSelectedIndex());
        }
        else
        {
            exp = m_exception;
        }

        // If no exception is found the previous trace stays, but the caret is still moved.
        if ( exp != null )
        {
            StringWriter s = new StringWriter();
            PrintWriter p = new PrintWriter(s);
            exp.printStackTrace(p);
            m_stkTxtArea.setText(s.toString());
        }
        // Moving the caret to 0 scrolls the area back to the first line of the new trace.
        m_stkTxtArea.setCaretPosition(0);
    }


    /**
     *  Display/Hide the exception chain and stack trace.
     */
  public void showHideDetail()
  {
    if ( !m_detailVisible)
    {
        // The size before expanding is saved so collapsing can return to it, since pack below
        // grows the dialog to fit the new panels.
        m_prevDim =   m_dialog.getSize();
        if ( m_exception instanceof BIException )
        {
            int size = ((BIException)m_exception).size();
            Vector data = new Vector(size);
            Enumeration e =((BIException)m_exception).elements();
            while(e.hasMoreElements())
            {
                // valueChanged looks up a row with elementAt at the same index, so this list
                // relies on elements() and elementAt() giving the chain in one order.
                String err = ((Throwable)e.nextElement()).getLocalizedMessage();
                data.addElement(err);
            }
            m_expList.setListData(data);
        }
        else
        {
            m_expList.setListData(
                        new Object[]{m_exception.getLocalizedMessage()});
        }

        m_expList.setBackground(UIManager.getColor("darkLook"));
        // Added on every expand and removed on every collapse, so selections update the trace only
        // while details show and the panel is never registered twice.
        m_expList.addListSelectionListener(this);
        String str = m_bundle.getString("Exception chain");
        JLabel expListTxt = new JLabel(StringUtils.stripMnemonic(str));
        expListTxt.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(str));
        // Ties the label's mnemonic to the list, so that key moves focus to it.
        expListTxt.setLabelFor(m_expList);
        JScrollPane expListPane = new JScrollPane(m_expList);

        JPanel p = new JPanel(new BorderLayout());
        p.add(expListTxt, BorderLayout.NORTH);
        p.add(expListPane, BorderLayout.CENTER);
        p.setBorder( BorderFactory.createEmptyBorder(0, 10, 0, 10) );
        // A preferred size of 500 by 150 pixels for the chain area sets the width that pack gives
        // the dialog.
        p.setPreferredSize(new Dimension(500, 150));
        m_expStackPanel.add(p, BorderLayout.NORTH);

        str = m_bundle.getString("Stack trace");
        JLabel stkTxtLbl = new JLabel(StringUtils.stripMnemonic(str));
        stkTxtLbl.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(str));
        stkTxtLbl.setLabelFor(m_stkTxtArea);
        JScrollPane stkPane =  new JScrollPane(m_stkTxtArea);

        p = new JPanel(new BorderLayout());
        p.add(stkTxtLbl, BorderLayout.NORTH);
        p.add(stkPane, BorderLayout.CENTER);
        p.setBorder( BorderFactory.createEmptyBorder(0, 10, 10, 10) );
        m_expStackPanel.add(p, BorderLayout.CENTER);

        // Selecting row 0 fires valueChanged, so the first exception's trace appears as soon as
        // details open.
        m_expList.setSelectedIndex(0);

        m_dialog.pack();
        m_dialog.show();

        m_detailVisible = true;
    }
    else
    {
        // Collapsing discards the detail panels; the next expand rebuilds them and reloads the
        // list, reusing the same list and text area objects.
        m_expStackPanel.removeAll();
        m_expList.removeListSelectionListener(this);

        // Restores the saved size instead of repacking, so the dialog returns to how it looked
        // before expanding.
        m_dialog.setSize(m_prevDim);
        m_dialog.show();

        m_detailVisible = false;
    }
  }


    // ################################## Attributes ########################


    private Throwable m_exception;

    // The message to display in the panel.
    private String m_message;

    // Indicate if more details is shown on the panel.
    private boolean m_detailVisible;

    // A list used to display exception chain.
    private JList m_expList;

    // A textarea used to display stack trace.
    private JTextArea m_stkTxtArea;

    // Holds the exception chain and stack trace panels.
    private JPanel m_expStackPanel;

    // The dialog that contains this panel.
    private JDialog m_dialog;

    // Resources
    private ResourceBundle m_bundle;

    // The previous display dimension
    private Dimension m_prevDim;

}
