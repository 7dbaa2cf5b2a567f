package oracle.dss.dataView.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.bali.ewt.util.StringUtils;
import oracle.dss.dataView.ViewPrinter;

/**
 * The Sheet tab of the page setup dialog: whether headers repeat on every
 * page, whether gridlines print, and the order of the pages. The first
 * printer gives the values shown; apply sets them on every printer.
 */
public class PageSetupSheetPanel extends JPanel
{
    /**
     * Creates the tab for printers.
     * @param printers the printers of the dialog
     */
    public PageSetupSheetPanel(ViewPrinter[] printers)
    {
        // printers must hold at least one printer, since printers[0] gives the locale and the
        // values shown.
        m_viewPrinter = printers;
        Locale locale = printers[0].getDataview().getLocale();
        rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setPreferredSize(new Dimension(Integer.parseInt(rBundle.getString("PageSetupSheetPanelWidth")),
                                       Integer.parseInt(rBundle.getString("PageSetupSheetPanelHeight"))));
        _addLabel("Print");
        m_repeatHeaders = (JCheckBox)_add(new JCheckBox(), "Repeat headers on every page", null);
        m_repeatHeaders.setSelected(printers[0].isRepeatHeaders());
        m_gridlines = (JCheckBox)_add(new JCheckBox(), "Gridline", null);
        m_gridlines.setSelected(printers[0].isGridlinesVisible());
        _addLabel("Page Order");
        m_downThenAcross = (JRadioButton)_add(new JRadioButton(), "Down, then Across", "DownThenAcrossADA");
        m_acrossThenDown = (JRadioButton)_add(new JRadioButton(), "Across, then Down", "AcrossThenDownADA");
        // The group keeps at most one button selected. The constructor selects one from
        // isPrintByColumns, so apply always has one of the two.
        ButtonGroup order = new ButtonGroup();
        order.add(m_downThenAcross);
        order.add(m_acrossThenDown);
        (printers[0].isPrintByColumns() ? m_downThenAcross : m_acrossThenDown).setSelected(true);
    }

    /** Sets the values of the tab on every printer. */
    public void apply()
    {
        // Every printer gets the same three values, replacing whatever it had.
        for (int i = 0; i < m_viewPrinter.length; i++)
        {
            m_viewPrinter[i].setRepeatHeaders(m_repeatHeaders.isSelected());
            m_viewPrinter[i].setGridlinesVisible(m_gridlines.isSelected());
            // printing column by column goes down the pages first
            m_viewPrinter[i].setPrintByColumns(m_downThenAcross.isSelected());
        }
    }

    /**
     * Left alignment lines the heading up with the buttons in the Y_AXIS BoxLayout.
     */
    private void _addLabel(String key)
    {
        JLabel label = new JLabel(rBundle.getString(key));
        label.setAlignmentX(Component.LEFT_ALIGNMENT);
        add(label);
    }

    private AbstractButton _add(AbstractButton button, String key, String adaKey)
    {
        // Text and mnemonic come from one bundle string: stripMnemonic gives the shown text and
        // getMnemonicKeyCode the key.
        button.setText(StringUtils.stripMnemonic(rBundle.getString(key)));
        button.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString(key)));
        // The checkboxes pass a null adaKey, so only the radio buttons get an accessible name from
        // the bundle.
        if (adaKey != null)
            button.getAccessibleContext().setAccessibleName(rBundle.getString(adaKey));
        button.setAlignmentX(Component.LEFT_ALIGNMENT);
        add(button);
        return button;
    }

    protected ViewPrinter[] m_viewPrinter;
    protected ResourceBundle rBundle;
    protected JCheckBox m_repeatHeaders;
    protected JCheckBox m_gridlines;
    protected JRadioButton m_downThenAcross;
    protected JRadioButton m_acrossThenDown;
}
