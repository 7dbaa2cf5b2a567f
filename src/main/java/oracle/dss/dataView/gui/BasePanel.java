package oracle.dss.dataView.gui;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.dss.dataView.UIDataview;

/**
 * The base of the property panels of a view: a heading above the main panel
 * that each panel fills.
 */
public abstract class BasePanel extends JPanel
{
    /**
     * Creates a panel for a view.
     * @param dataview the view
     */
    public BasePanel(UIDataview dataview)
    {
        // The vertical box puts the heading above the main panel, in the order they are added
        // below.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        m_dataview = dataview;
        m_label = new JLabel();
        // The label and the main panel both use LEFT_ALIGNMENT. BoxLayout lines children up by
        // alignmentX, so different values would shift one against the other.
        m_label.setAlignmentX(Component.LEFT_ALIGNMENT);
        add(m_label);
        m_mainPanel = new JPanel();
        m_mainPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        add(m_mainPanel);
    }

    /** Sets the view of the panel. */
    public void setDataview(UIDataview dataview)
    {
        // This only replaces the reference; nothing in the panel is refreshed here.
        m_dataview = dataview;
    }

    /** Sets the heading of the panel. */
    public void setTitleText(String text)
    {
        m_label.setText(text);
    }

    /** The view of the panel. */
    protected UIDataview m_dataview;
    /** The panel that each panel fills. */
    protected JPanel m_mainPanel;
    /** The heading. */
    protected JLabel m_label;
}
