/*
 * Implements a toolbar toggle button that shows and changes whether the font of the currently
 * selected dataview component is underlined. The toolbar calls selectedAction with each controller
 * event. That call records the dataview and the selected handle, enables the button only for
 * components whose underline can be read and written, and syncs the pressed state from
 * getFontUnderline. A user click reaches actionPerformed, which calls setFontUnderline with the
 * new pressed state. isEnabled, getFontUnderline and setFontUnderline test the same four cases in
 * the same order: title IDs, a grid view style, a graph page-item view style, then a
 * font-attribute component.
 */
package oracle.dss.dataView.gui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewFont;
import oracle.dss.dataView.DataviewFontAttribute;
import oracle.dss.dataView.DataviewTitles;
import oracle.dss.dataView.GraphAttribute;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * Registers itself as its own action listener, so the user's toggles and the component updates
 * both run through actionPerformed on this instance.
 */
public class FontUnderLineTool extends JToggleButton implements DataviewToolbarRollover, DataviewTool, ActionListener {
    /**
     * Property name fired by setFontUnderline; the call there uses the same literal.
     */
    public static final String PROPERTY_FONT_UNDERLINE = "FontUnderline";
    /**
     * Component taken from the last accepted selection; it is null whenever the button is disabled
     * by selectedAction.
     */
    Object m_selectedObject = null;
    ComponentHandle m_selectedComponentHandle = null;
    UIDataview m_currentDataview = null;
    private static final Insets insets0 = new Insets(0, 0, 0, 0);
    private ResourceBundle rBundle = null;
    /**
     * While false, actionPerformed ignores events; selectedAction clears it only for the duration
     * of its sync.
     */
    private boolean m_enable = true;
    protected boolean m_bRolloverIconEnabled = false;
    private MouseListener m_mouseListener;
    /**
     * The style codes combine as bit sums, with italic 1, bold 2 and underline 4. For example,
     * FS_ITALIC_BOLD is 1 + 2 = 3 and FS_BOLD_ITALIC_UNDERLINE is 1 + 2 + 4 = 7.
     */
    public static final int FS_PLAIN = 0;
    public static final int FS_ITALIC = 1;
    public static final int FS_BOLD = 2;
    public static final int FS_ITALIC_BOLD = 3;
    public static final int FS_UNDERLINE = 4;
    public static final int FS_ITALIC_UNDERLINE = 5;
    public static final int FS_BOLD_UNDERLINE = 6;
    public static final int FS_BOLD_ITALIC_UNDERLINE = 7;
    /**
     * Lazily filled by makeImage and then reused, so the class lookup happens at most once per
     * successful load.
     */
    static Class toolBarClass;

    public void setLocale(Locale locale) {
        super.setLocale(locale);
        this.updateResourceBundle(locale);
        // The tooltip is reloaded here because the bundle was just rebuilt for the new locale.
        this.setToolTipText(this.rBundle.getString("FontUnderLine"));
    }

    public FontUnderLineTool() {
        this.addActionListener(this);
        // Starts disabled; only selectedAction enables the button, once a supported component is
        // selected.
        this.setEnabled(false);
        this.setIcon(this.makeImage("images/underline_18t.gif"));
        this.setBorderPainted(false);
        this.updateResourceBundle(Locale.getDefault());
        this.setToolTipText(this.rBundle.getString("FontUnderLine"));
        // Fixed 24x24 sizing and the hover border apply only outside the Oracle look and feel.
        // Otherwise m_mouseListener stays null.
        if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel)) {
            this.setPreferredSize(new Dimension(24, 24));
            this.setMinimumSize(this.getPreferredSize());
            this.setMaximumSize(this.getPreferredSize());
            this.m_mouseListener = new MouseAdapter() {
                public void mouseEntered(MouseEvent event) {
                    // Without rollover icons, hover feedback comes from painting the border.
                    if (!FontUnderLineTool.this.isRolloverIconEnabled()) {
                        FontUnderLineTool.this.setBorderPainted(true);
                    }

                    // A disabled button shows no hover border unless it is in the pressed state.
                    if (!FontUnderLineTool.this.isEnabled()) {
                        FontUnderLineTool.this.setBorderPainted(FontUnderLineTool.this.isSelected());
                    }

                }

                public void mouseExited(MouseEvent event) {
                    if (!FontUnderLineTool.this.isRolloverIconEnabled()) {
                        // On exit the border falls back to showing the pressed state only.
                        FontUnderLineTool.this.setBorderPainted(FontUnderLineTool.this.isSelected());
                    }

                }
            };
            this.addMouseListener(this.m_mouseListener);
        }

    }

    public void selectedAction(ControllerEvent event, UIDataview dataview, ToolBar toolBar) {
        // A null dataview leaves all earlier state untouched, including the previous selection.
        if (dataview == null) {
            return;
        } else {
            this.m_currentDataview = dataview;
            // The dataview is already recorded at this point, but a null event keeps the old
            // selection and enabled state.
            if (event == null) {
                return;
            } else if (event.getComponentHandle() != null && event.getComponentHandle().getComponent() != null) {
                Object component = event.getComponentHandle().getComponent();
                // Suppress actionPerformed while the selection state is synced programmatically
                this.m_enable = false;
                if (this.isEnabled(event.getComponentHandle())) {
                    // The handle and component must be stored before getFontUnderline, which reads
                    // them.
                    this.m_selectedObject = component;
                    this.m_selectedComponentHandle = event.getComponentHandle();
                    this.setEnabled(true);
                    if (this.getFontUnderline()) {
                        this.setSelected(true);
                    } else {
                        this.setSelected(false);
                    }

                    // The border marks the pressed state, so an underlined component shows a
                    // bordered button.
                    this.setBorderPainted(this.isSelected());
                } else {
                    this.setEnabled(false);
                    this.m_selectedObject = null;
                    this.m_selectedComponentHandle = null;
                }

                this.m_enable = true;
            } else {
                // An event without a handle or component clears the selection, so the next click
                // cannot write to a stale target.
                this.m_selectedObject = null;
                this.m_selectedComponentHandle = null;
                this.setEnabled(false);
            }
        }
    }

    public void actionPerformed(ActionEvent event) {
        if (event != null && this.m_enable) {
            if (event.getSource() == this) {
                // Swing has already flipped the pressed state when the action fires, so isSelected
                // is the value the user asked for.
                this.setFontUnderline(this.isSelected());
                if (this.isSelected()) {
                    this.setBorderPainted(true);
                } else {
                    this.setBorderPainted(false);
                }
            }

        }
    }

    private void updateResourceBundle(Locale locale) {
        // A null locale falls back to the bundle for the JVM default locale.
        if (locale != null) {
            this.rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale);
        } else {
            this.rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
        }

    }

    public void update() {
    }

    private ImageIcon makeImage(String path) {
        // Image paths resolve relative to the ToolBar class, not this class.
        return new ImageIcon(ImageUtils.getImageResource(toolBarClass == null ? (toolBarClass = loadClass("oracle.dss.dataView.gui.ToolBar")) : toolBarClass, path));
    }

    public void cleanUp() {
        // When the constructor did not create a listener, the field is null and AWT treats this
        // removal as a no-op.
        this.removeMouseListener(this.m_mouseListener);
        this.removeActionListener(this);
    }

    public void setRolloverIconEnabled(boolean rolloverIconEnabled) {
        this.m_bRolloverIconEnabled = rolloverIconEnabled;
        if (rolloverIconEnabled) {
            // The rollover set uses the larger underline.gif as its base, and the same highlight
            // image serves both hover and pressed-hover.
            this.setIcon(this.makeImage("images/underline.gif"));
            this.setRolloverIcon(this.makeImage("images/l_underline.gif"));
            this.setRolloverSelectedIcon(this.makeImage("images/l_underline.gif"));
        } else {
            this.setIcon(this.makeImage("images/underline_18t.gif"));
            this.setRolloverIcon((Icon)null);
            this.setRolloverSelectedIcon((Icon)null);
        }

        // The disabled icon is rebuilt from whichever base icon was just chosen, so the grey
        // version always matches. The cast holds because makeImage always returns an ImageIcon.
        this.setDisabledIcon(new ImageIcon(GrayFilter.createDisabledImage(((ImageIcon)this.getIcon()).getImage())));
    }

    public boolean isRolloverIconEnabled() {
        return this.m_bRolloverIconEnabled;
    }

    // Handle IDs 6, 7 and 8 refer to title components (DataviewTitles)
    private boolean isEnabled(ComponentHandle handle) {
        // Grid styles are checked first, and graph styles only for page-item handles. A component
        // that fits neither case qualifies only if it carries a DataviewFont.
        if (handle.getID() != Dataview.DATAVIEW_TITLE && handle.getID() != Dataview.DATAVIEW_SUBTITLE && handle.getID() != Dataview.DATAVIEW_FOOTNOTE) {
            if (this.m_currentDataview instanceof GridViewAttribute && ((GridViewAttribute)this.m_currentDataview).getComponentViewStyle(handle) != null) {
                return true;
            } else if (this.m_currentDataview instanceof GraphAttribute && handle instanceof PageItemComponentHandle && ((GraphAttribute)this.m_currentDataview).getComponentViewStyle(handle) != null) {
                return true;
            } else {
                return handle.getComponent() instanceof DataviewFontAttribute;
            }
        } else {
            return true;
        }
    }

    /**
     * Needs m_selectedComponentHandle to be non-null, and for title IDs it needs m_selectedObject
     * to be a DataviewTitles. The branch order must match setFontUnderline so a value is read from
     * the same place it is written.
     */
    private boolean getFontUnderline() {
        if (this.m_selectedComponentHandle.getID() != Dataview.DATAVIEW_TITLE && this.m_selectedComponentHandle.getID() != Dataview.DATAVIEW_SUBTITLE && this.m_selectedComponentHandle.getID() != Dataview.DATAVIEW_FOOTNOTE) {
            if (this.m_currentDataview instanceof GridViewAttribute && ((GridViewAttribute)this.m_currentDataview).getComponentViewStyle(this.m_selectedComponentHandle) != null) {
                return ((GridViewAttribute)this.m_currentDataview).getComponentViewStyle(this.m_selectedComponentHandle).isUnderline();
            } else if (this.m_currentDataview instanceof GraphAttribute && this.m_selectedComponentHandle instanceof PageItemComponentHandle && ((GraphAttribute)this.m_currentDataview).getComponentViewStyle(this.m_selectedComponentHandle) != null) {
                return ((GraphAttribute)this.m_currentDataview).getComponentViewStyle(this.m_selectedComponentHandle).isUnderline();
            } else {
                if (this.m_selectedObject instanceof DataviewFontAttribute) {
                    // Underline is present exactly when the code is 4 to 7, that is, when bit 4 is
                    // set. For example, 6 (bold underline) returns true and 2 (bold) falls through
                    // to false. Codes outside 0 to 7 also give false.
                    int graphFontStyle = ((DataviewFontAttribute)this.m_selectedObject).getDataviewFont().getGraphFontStyle();
                    if (graphFontStyle == FS_UNDERLINE) {
                        return true;
                    }

                    if (graphFontStyle == FS_ITALIC_UNDERLINE) {
                        return true;
                    }

                    if (graphFontStyle == FS_BOLD_UNDERLINE) {
                        return true;
                    }

                    if (graphFontStyle == FS_BOLD_ITALIC_UNDERLINE) {
                        return true;
                    }
                }

                return false;
            }
        } else {
            return ((DataviewTitles)this.m_selectedObject).isUnderline();
        }
    }

    private void setFontUnderline(boolean underline) {
        // The old value is read before any write so the property change event carries the real
        // before and after states.
        boolean oldUnderline = this.getFontUnderline();
        if (this.m_selectedComponentHandle.getID() != Dataview.DATAVIEW_TITLE && this.m_selectedComponentHandle.getID() != Dataview.DATAVIEW_SUBTITLE && this.m_selectedComponentHandle.getID() != Dataview.DATAVIEW_FOOTNOTE) {
            if (this.m_currentDataview instanceof GridViewAttribute && ((GridViewAttribute)this.m_currentDataview).getComponentViewStyle(this.m_selectedComponentHandle) != null) {
                // A fresh ViewStyle carrying only the underline setting is handed to
                // applyViewStyle for the handle.
                ViewStyle gridStyle = new ViewStyle();
                gridStyle.setUnderline(underline);
                ((GridViewAttribute)this.m_currentDataview).applyViewStyle(this.m_selectedComponentHandle, gridStyle);
            } else if (this.m_currentDataview instanceof GraphAttribute && this.m_selectedComponentHandle instanceof PageItemComponentHandle && ((GraphAttribute)this.m_currentDataview).getComponentViewStyle(this.m_selectedComponentHandle) != null) {
                ViewStyle graphStyle = new ViewStyle();
                graphStyle.setUnderline(underline);
                ((GraphAttribute)this.m_currentDataview).applyViewStyle(this.m_selectedComponentHandle, graphStyle);
            } else {
                // Returns before firePropertyChange, so an unsupported object produces no event.
                if (!(this.m_selectedObject instanceof DataviewFontAttribute)) {
                    return;
                }

                DataviewFont dataviewFont = ((DataviewFontAttribute)this.m_selectedObject).getDataviewFont();
                int graphFontStyle = dataviewFont.getGraphFontStyle();
                // Each mapping adds or removes 4 and keeps the bold and italic bits. For example,
                // 3 with underline on becomes 7, and 7 with underline off becomes 3. Codes already
                // in the target state, or outside 0 to 7, are left unchanged.
                if (underline) {
                    if (graphFontStyle == FS_PLAIN) {
                        dataviewFont.setGraphFontStyle(FS_UNDERLINE);
                    }

                    if (graphFontStyle == FS_ITALIC) {
                        dataviewFont.setGraphFontStyle(FS_ITALIC_UNDERLINE);
                    }

                    if (graphFontStyle == FS_BOLD) {
                        dataviewFont.setGraphFontStyle(FS_BOLD_UNDERLINE);
                    }

                    if (graphFontStyle == FS_ITALIC_BOLD) {
                        dataviewFont.setGraphFontStyle(FS_BOLD_ITALIC_UNDERLINE);
                    }
                } else {
                    if (graphFontStyle == FS_UNDERLINE) {
                        dataviewFont.setGraphFontStyle(FS_PLAIN);
                    }

                    if (graphFontStyle == FS_ITALIC_UNDERLINE) {
                        dataviewFont.setGraphFontStyle(FS_ITALIC);
                    }

                    if (graphFontStyle == FS_BOLD_UNDERLINE) {
                        dataviewFont.setGraphFontStyle(FS_BOLD);
                    }

                    if (graphFontStyle == FS_BOLD_ITALIC_UNDERLINE) {
                        dataviewFont.setGraphFontStyle(FS_ITALIC_BOLD);
                    }
                }
            }
        } else {
            ((DataviewTitles)this.m_selectedObject).setUnderline(underline);
        }

        // Firing with equal old and new values sends no notification, as with a repeated toggle to
        // the same state.
        this.firePropertyChange("FontUnderline", oldUnderline, underline);
    }

    /**
     * Turns a missing class into an Error, so the static image lookup in makeImage needs no
     * checked-exception handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
