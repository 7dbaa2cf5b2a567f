package oracle.dss.dataView.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.dataView.HeaderAndFooterPainter;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.util.gui.FontButton;

/**
 * The Header/Footer tab of the page setup dialog: the text of the left,
 * centre and right header and footer, and the fonts of the headers and of
 * the footers. The first printer gives the values shown; apply sets them on
 * every printer.
 */
public class PageSetupHeaderFooterPanel extends JPanel
{
    /**
     * Creates the tab for printers.
     * @param printers the printers of the dialog
     */
    public PageSetupHeaderFooterPanel(ViewPrinter[] printers)
    {
        // The array is kept as given, and apply writes to every printer in it. It must hold at
        // least one printer, since printers[0] gives the locale and the values shown.
        m_viewPrinter = printers;
        Locale locale = printers[0].getDataview().getLocale();
        rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // The bundle gives the size so each locale can size the tab. A value that is not an
        // integer throws NumberFormatException.
        setPreferredSize(new Dimension(Integer.parseInt(rBundle.getString("HeaderFooterPanelWidth")),
                                       Integer.parseInt(rBundle.getString("HeaderFooterPanelHeight"))));
        // The header group fills m_text[0..2] and the footer group m_text[3..5]. The last argument
        // is the first index and must match the order of POSITIONS.
        m_headerFont = _addGroup("HeaderLabel", "Header Font...", "Header Font Stripped",
                                 new String[] {"HLeft", "HCenter", "HRight"},
                                 new String[] {"HLADA", "HCADA", "HRADA"}, 0);
        m_footerFont = _addGroup("FooterLabel", "Footer Font...", "Footer Font Stripped",
                                 new String[] {"FLeft", "FCenter", "FRight"},
                                 new String[] {"FLADA", "FCADA", "FRADA"}, 3);
    }

    /** Sets the help provider of the font dialogs. */
    public void setHelpProvider(HelpProvider helpProvider)
    {
        m_headerFont.setHelpProvider(helpProvider);
        m_footerFont.setHelpProvider(helpProvider);
    }

    /** Sets the text and fonts of the tab on the painters of every printer. */
    public void apply()
    {
        for (int i = 0; i < m_viewPrinter.length; i++)
        {
            for (int p = 0; p < POSITIONS.length; p++)
            {
                HeaderAndFooterPainter painter = m_viewPrinter[i].getHeaderAndFooterPainter(POSITIONS[p]);
                painter.setText(m_text[p].getText());
                // The first three positions are the headers, so p < 3 picks the header font. One
                // font goes to all three painters of a group.
                painter.setFont((p < 3 ? m_headerFont : m_footerFont).getComponentFont());
            }
        }
    }

    /**
     * Adds the heading, the three text fields and the font button of the
     * headers or of the footers.
     */
    private FontButton _addGroup(String heading, String fontKey, String fontTitleKey, String[] keys,
                                 String[] adaKeys, int first)
    {
        JLabel label = new JLabel(rBundle.getString(heading));
        label.setAlignmentX(Component.LEFT_ALIGNMENT);
        add(label);
        JPanel fields = new JPanel(new GridLayout(3, 2, 5, 5));
        fields.setAlignmentX(Component.LEFT_ALIGNMENT);
        for (int i = 0; i < 3; i++)
        {
            HeaderAndFooterPainter painter = m_viewPrinter[0].getHeaderAndFooterPainter(POSITIONS[first + i]);
            // A null painter text shows as an empty field, so apply then sets an empty string
            // instead of null.
            m_text[first + i] = new JTextField(painter.getText() != null ? painter.getText() : "");
            m_text[first + i].getAccessibleContext().setAccessibleName(rBundle.getString(adaKeys[i]));
            JLabel fieldLabel = new JLabel(StringUtils.stripMnemonic(rBundle.getString(keys[i])));
            fieldLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString(keys[i])));
            fieldLabel.setLabelFor(m_text[first + i]);
            fields.add(fieldLabel);
            fields.add(m_text[first + i]);
        }
        add(fields);
        FontButton font = new FontButton(StringUtils.stripMnemonic(rBundle.getString(fontKey)));
        font.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString(fontKey)));
        font.setDialogTitle(rBundle.getString(fontTitleKey));
        // The button starts with the font of the group's left painter only. The centre and right
        // fonts are not shown, and apply overwrites them with this one.
        font.setComponentFont(m_viewPrinter[0].getHeaderAndFooterPainter(POSITIONS[first]).getFont());
        font.setAlignmentX(Component.LEFT_ALIGNMENT);
        add(font);
        return font;
    }

    /** The painter positions in the order of the text fields. */
    private static final int[] POSITIONS = {ViewPrinter.HEADER_LEFT, ViewPrinter.HEADER_CENTER, ViewPrinter.HEADER_RIGHT,
                                            ViewPrinter.FOOTER_LEFT, ViewPrinter.FOOTER_CENTER, ViewPrinter.FOOTER_RIGHT};

    protected ViewPrinter[] m_viewPrinter;
    protected ResourceBundle rBundle;
    /**
     * Six fields, indexed like POSITIONS.
     */
    protected JTextField[] m_text = new JTextField[6];
    protected FontButton m_headerFont;
    protected FontButton m_footerFont;
}
