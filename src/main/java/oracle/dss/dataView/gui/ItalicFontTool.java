package oracle.dss.dataView.gui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.GrayFilter;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewTitles;
import oracle.dss.dataView.FontAttribute;
import oracle.dss.dataView.GraphAttribute;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * Single toggle button that reads and sets the italic style of the current selection and fires
 * PROPERTY_FONT_ITALIC after each change.
 */
public class ItalicFontTool
        extends JToggleButton
        implements DataviewToolbarRollover, DataviewTool, ActionListener {

  /** <code>java.beans.PropertyChangeEvent.getPropertyName()</code> is equal to this String. */
  public static final String PROPERTY_FONT_ITALIC = "FontItalic"; //$NON-NLS-1$

  /** Reference to currently selected <code>java.lang.Object</code>. */
  Object m_selectedObject = null;

  /** <code>ComponentHandle</code> of currently selected <code>java.lang.Object</code>. */
  ComponentHandle m_selectedComponentHandle = null;

  /** Reference to the current <code>Dataview</code>. */
  UIDataview m_currentDataview = null;

  /** Constant for 0 <code>Insets</code>. */
  private static final Insets insets0 = new Insets(0, 0, 0, 0);

  /** <code>java.util.ResourceBundle</code> containing resources for this Applicaiton. */
  private ResourceBundle rBundle = null;

  /**
   * False only while selectedAction sets the button state; actionPerformed ignores events
   * meanwhile.
   */
  private boolean m_enable = true;

  /**
   * Represents whether the rollover icon on these toggle buttons is enabled.
   */
  protected boolean m_bRolloverIconEnabled = false;

  /**
   * Default constructor.
   */
  public ItalicFontTool() {

    super();

    // The button starts disabled until a selection qualifies.
    setMargin(insets0);
    addActionListener(this);
    setEnabled(false);
    setIcon(makeImage("images/italic_18t.gif"));
    setBorderPainted(false);

    // The bundle must be loaded before the tooltip is read.
    updateResourceBundle(Locale.getDefault());

    setToolTipText(rBundle.getString("ItalicFont"));

    // Outside OracleLookAndFeel the button is fixed at 24x24 and gets hover borders. Otherwise
    // m_mouseListener stays null.
    if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel)) {
      setPreferredSize(new Dimension(24, 24));
      setMinimumSize(getPreferredSize());
      setMaximumSize(getPreferredSize());
      m_mouseListener = new MouseAdapter() {
                          public void mouseEntered(MouseEvent e) {

                            if (!isRolloverIconEnabled()) {
                              setBorderPainted(true);
                            }

                            // When disabled, hovering outlines the button only if it is selected,
                            // overriding the line above.
                            if (!isEnabled()) {
                              setBorderPainted(isSelected());
                            }
                          }

                          public void mouseExited(MouseEvent e) {
                            if (!isRolloverIconEnabled()) {
                              setBorderPainted(isSelected());
                            }
                          }
                        };
      addMouseListener(m_mouseListener);
    }
  }

  /**
   * The bundle is reloaded before the tooltip is read, so no earlier state is needed.
   */
  public void setLocale(Locale l) {
    super.setLocale(l);
    updateResourceBundle(l);
    setToolTipText(rBundle.getString("ItalicFont"));
  }


  /**
   * This method wil check to see if this Selection is available for the available
   * Selection menu.
   *
   * @param e ControllerEvent from the selection controller;
   * @param d Current Dataview
   * @param parent Parent ToolBar
   */
  public void selectedAction(ControllerEvent e, UIDataview d, ToolBar parent) {
    if (d == null) {
      return;
    }

    m_currentDataview = d;

    // check if the ControllerEvent is null
    if (e == null) {
      return;
    }

    // check for null componentHandle
    if ((e.getComponentHandle() == null) || (e.getComponentHandle().getComponent() == null)) {
      m_selectedObject = null;
      // The dataview is cleared too, but the next call stores it again before any other check.
      m_currentDataview = null;
      setEnabled(false);
      return;
    }

    // Initialize Local Variables
    Object o = e.getComponentHandle().getComponent();

    // Cleared for the rest of this method so button updates here are not treated as user actions.
    m_enable = false;
    // Enable FontToolBar buttons based on Selection
    if (isEnabled(e.getComponentHandle())) {
      m_selectedObject = o;
      m_selectedComponentHandle = e.getComponentHandle();
      setEnabled(true);
      if (getFontItalic()) {  //if the font is italic
        setSelected(true);
      } else {
        setSelected(false);
      }

      setBorderPainted(isSelected());
    } else {
      setEnabled(false);
      m_selectedObject = null;
      m_selectedComponentHandle = null;
    }
    m_enable = true;

  }

  /**
   * ActionListener for the JToggleButton's.
   *
   * @param e The Action Event.
   */
  public void actionPerformed(ActionEvent e) {
    if (e == null) {
      return;
    }

    if (m_enable) {
      if (e.getSource() == this) {
        // By the time the action fires, the toggle has already flipped, so isSelected() is the new
        // italic state.
        setFontItalic(isSelected());
        if (isSelected()) {
          setBorderPainted(true);
        } else {
          setBorderPainted(false);
        }
      }
    }
  }

  /**
   * Does nothing for this tool.
   */
  public void update() {

  }

  //*************************** The Constructor Image Helper Method ***************************
  private ImageIcon makeImage(String str) {
    return new ImageIcon(ImageUtils.getImageResource(toolBarClass == null ? (toolBarClass = classForName("oracle.dss.dataView.gui.ToolBar")): toolBarClass, str));
  }

  /**
   * Used to setup all the resources and to update the resource bundle when the Locale changes.
   */
  private void updateResourceBundle(Locale l) {
    if (l != null) {
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", l);
    } else {
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
    }
  }

  /**
   * Clean up any possible memory leakage occurred from dynamic listeners.
   */
  public void cleanUp() {
    removeMouseListener(m_mouseListener);
    removeActionListener(this);
  }

  /**
   * Sets the componentHandle listener to update the button state
   * when rollover is enabled on these buttons.
   */
  private MouseListener m_mouseListener;

  /**
   * Sets whether rallover icon for the buttons is enabled.
   *
   * @param bRolloverIconEnabled Whether rollover icon is enabled for the buttons.
   */
  public void setRolloverIconEnabled(boolean bRolloverIconEnabled) {
    m_bRolloverIconEnabled = bRolloverIconEnabled;
    if (bRolloverIconEnabled) {
      setIcon(makeImage("images/italic.gif"));
      setRolloverIcon(makeImage("images/l_italic.gif"));
      setRolloverSelectedIcon(makeImage("images/l_italic.gif"));
    } else {
      setIcon(makeImage("images/italic_18t.gif"));
      setRolloverIcon(null);
      setRolloverSelectedIcon(null);
    }

//    Set disabled icons for these buttons
    setDisabledIcon(new ImageIcon(GrayFilter.createDisabledImage(((ImageIcon)getIcon()).getImage())));
  }

  /**
   * Gets the current rollover icon flag.
   *
   * @return Whether rollover icon is enabled for these buttons.
   */
  public boolean isRolloverIconEnabled() {
    return m_bRolloverIconEnabled;
  }

  static Class toolBarClass;

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * A handle qualifies if a grid view has a view style for it, if a graph has one for a page item
   * handle, or if its component is a FontAttribute. ch must be non-null.
   */
  private boolean isEnabled(ComponentHandle ch) {
    if (m_currentDataview instanceof GridViewAttribute && (((GridViewAttribute)m_currentDataview).getComponentViewStyle(ch) != null)) {
      return true;
    } else if ((m_currentDataview instanceof GraphAttribute) && (ch instanceof PageItemComponentHandle) &&
            (((GraphAttribute)m_currentDataview).getComponentViewStyle(ch) != null)) {
      return true;
    } else if (ch.getComponent() instanceof FontAttribute) {
      return true;
    }
    return false;
  }

  /**
   * Branch order matches setFontItalic. Handles with IDs 6 to 8 are cast to DataviewTitles. When
   * nothing matches, the result is false.
   */
  private boolean getFontItalic() {
    Font font;
    // IDs 6, 7 and 8 denote title components
    if ((m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE) ||
            (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE) ||
            (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE)) {
      font = ((DataviewTitles)m_selectedObject).getFont();
      return font.isItalic();
    } else if ((m_currentDataview instanceof GridViewAttribute) &&
            (((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null)) {
      return ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).isFontItalic();
    } else if ((m_currentDataview instanceof GraphAttribute) && (m_selectedComponentHandle instanceof PageItemComponentHandle) &&
            (((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null)) {
      return ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).isFontItalic();
    } else if (m_selectedObject instanceof FontAttribute) {
      font = ((FontAttribute)m_selectedObject).getFont();
      return font.isItalic();
    }
    return false;
  }

  /**
   * Title and FontAttribute targets get a new Font with the same name and size and only the italic
   * bit changed. For example, BOLD (1) becomes 1 | 2 = 3 when italic is set, and 3 & ~2 = 1 when
   * it is cleared. Grid and graph targets get a fresh ViewStyle carrying only the italic flag.
   */
  private void setFontItalic(boolean b) {
    Font font;
    int style = 0;
    // Read before writing so the event carries the previous state. If no branch below matches, the
    // old and new values can be equal, and the boolean firePropertyChange then sends nothing.
    boolean oldFontItalic = getFontItalic();
    // IDs 6, 7 and 8 denote title components
    if ((m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE) ||
            (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE) ||
            (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE)) {
      font = ((DataviewTitles)m_selectedObject).getFont();
      style = font.getStyle();

      int new_style = style;
      if (b) {
        new_style |= Font.ITALIC;
      } else {
        new_style &= ~Font.ITALIC;
      }

      ((DataviewTitles)m_selectedObject).setFont(new Font(font.getName(), new_style, font.getSize()));
    } else if ((m_currentDataview instanceof GridViewAttribute) &&
            (((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null)) {
      ViewStyle vstyle = new ViewStyle();
      vstyle.setFontItalic(b);
      ((GridViewAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, vstyle);
    } else if ((m_currentDataview instanceof GraphAttribute) && (m_selectedComponentHandle instanceof PageItemComponentHandle) &&
            (((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null)) {
      ViewStyle vstyle = new ViewStyle();
      vstyle.setFontItalic(b);
      ((GraphAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, vstyle);
    } else if (m_selectedObject instanceof FontAttribute) {
      font = ((FontAttribute)m_selectedObject).getFont();
      style = font.getStyle();

      int new_style = style;
      if (b) {
        new_style |= Font.ITALIC;
      } else {
        new_style &= ~Font.ITALIC;
      }

      ((FontAttribute)m_selectedObject).setFont(new Font(font.getName(), new_style, font.getSize()));
    }

    // Fire the Property Change so that other class will know about the change.
    firePropertyChange(PROPERTY_FONT_ITALIC, oldFontItalic, b);
  }
}
