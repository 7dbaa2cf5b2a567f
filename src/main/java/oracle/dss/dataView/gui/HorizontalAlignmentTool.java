/*
 * Shows three mutually exclusive toggle buttons that read and change the horizontal alignment of
 * the component selected in a dataview. selectedAction receives each selection event and stores
 * the dataview, the selected object and its handle. It enables the buttons only when the component
 * supports alignment, then selects the button matching the current value. actionPerformed sends a
 * clicked alignment through setHorizontalAlignment, which writes it and fires a FontAlignment
 * property change. getHorizontalAlignment and setHorizontalAlignment try the same four targets in
 * the same order: a title, a grid view style, a graph page-item view style, then a
 * HorizontalAlignment object.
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

import javax.swing.ButtonGroup;
import javax.swing.GrayFilter;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewTitles;
import oracle.dss.dataView.GraphAttribute;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.HorizontalAlignment;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * The toolbar is its own ActionListener for all three buttons, so actionPerformed tells them apart
 * only by comparing the event source.
 */
public class HorizontalAlignmentTool
        extends JToolBar
        implements DataviewToolbarRollover, DataviewTool, ActionListener {

  /** <code>java.beans.PropertyChangeEvent.getPropertyName()</code> is equal to this String. */
  public static final String PROPERTY_FONT_ALIGNMENT = "FontAlignment"; //$NON-NLS-1$

  /** Reference to currently selected <code>java.lang.Object</code>. */
  Object m_selectedObject = null;

  /** <code>ComponentHandle</code> of currently selected <code>java.lang.Object</code>. */
  ComponentHandle m_selectedComponentHandle = null;

  /** Reference to the current <code>Dataview</code>. */
  UIDataview m_currentDataview = null;

  /** Constant for 0 <code>Insets</code>. */
  private static final Insets insets0 = new Insets(0, 0, 0, 0);

  /** Align text leftJustified button. */
  protected JToggleButton m_alignLeft = null;

  /** The center JustifyAlignment button. */
  protected JToggleButton m_alignCenter = null;

  /** Align text rightJustified button. */
  protected JToggleButton m_alignRight = null;

  /**
   * A hidden member of the button group that is never added to the toolbar; selecting it deselects
   * the three visible buttons, which a ButtonGroup otherwise offers no way to do through
   * setSelected.
   */
  protected JToggleButton m_none = null;

  /** <code>java.util.ResourceBundle</code> containing resources for this Applicaiton. */
  private ResourceBundle rBundle = null;

  /**
   * Cleared while selectedAction syncs the buttons to the selection; while it is false,
   * actionPerformed writes nothing back to the component.
   */
  private boolean m_enable = true;

  /**
   * Represents whether the rollover icon on these toggle buttons is enabled.
   */
  protected boolean m_bRolloverIconEnabled = false;

  /**
   * Default constructor.
   */
  public HorizontalAlignmentTool() {

    super();
    // Field initializers run after super(), so the flag is set here explicitly; setLocale checks
    // it so that a call made during superclass construction skips the bundle and buttons, which
    // are still null then.
    m_bSuperCalled = true;

    // The bundle must be loaded before the tooltips below read their strings from it.
    updateResourceBundle(Locale.getDefault());

    setBorder(null);

    m_alignLeft = new JToggleButton(makeImage("images/left_18t.gif")); //$NON-NLS-1$
    m_alignLeft.setMargin(insets0);
    // Buttons start disabled until selectedAction finds a selection that supports alignment.
    m_alignLeft.setEnabled(false);
    m_alignLeft.addActionListener(this);
    // Borders stay hidden except on the selected button, as set again in selectedAction and
    // actionPerformed.
    m_alignLeft.setBorderPainted(false);
    m_alignCenter = new JToggleButton(makeImage("images/center_18t.gif"));
    m_alignCenter.setEnabled(false);
    m_alignCenter.setMargin(insets0);
    m_alignCenter.addActionListener(this);
    m_alignCenter.setBorderPainted(false);
    m_alignRight = new JToggleButton(makeImage("images/right_18t.gif"));
    m_alignRight.setEnabled(false);
    m_alignRight.setMargin(insets0);
    m_alignRight.addActionListener(this);
    m_alignRight.setBorderPainted(false);


    m_alignLeft.setToolTipText(rBundle.getString("AL_Left"));
    m_alignCenter.setToolTipText(rBundle.getString("AL_Center"));
    m_alignRight.setToolTipText(rBundle.getString("AL_Right"));

    this.add(m_alignLeft);
    this.add(m_alignCenter);
    this.add(m_alignRight);

    // The group keeps at most one of the four toggle buttons selected, including m_none.
    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(m_alignLeft);
    buttonGroup.add(m_alignCenter);
    buttonGroup.add(m_alignRight);

    m_none = new JToggleButton();
    buttonGroup.add(m_none);

    // Fixed sizing and hover borders are set up only outside the Oracle look and feel; otherwise
    // m_mouseListener stays null.
    if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel)) {

      m_mouseListener = new MouseAdapter() {
                          public void mouseEntered(MouseEvent e) {
                            // Without rollover icons, hovering paints the border as the hover cue.
                            if (!isRolloverIconEnabled()) {
                              ((JToggleButton)e.getSource()).setBorderPainted(true);
                            }

                            // All three buttons are enabled and disabled together, so the center
                            // button's state stands for the whole toolbar; a disabled button keeps
                            // its border only if it is selected.
                            if (!m_alignCenter.isEnabled()) {
                              ((JToggleButton)e.getSource()).setBorderPainted(((JToggleButton)e.getSource()).isSelected());
                            }
                          }

                          // On exit the border falls back to showing only the selection state.
                          public void mouseExited(MouseEvent e) {
                            if (!isRolloverIconEnabled()) {
                              ((JToggleButton)e.getSource()).setBorderPainted(((JToggleButton)e.getSource()).isSelected());
                            }
                          }
                        };
      // Setting minimum and maximum to the preferred size pins each button at 24x24 so the toolbar
      // layout cannot stretch or shrink it.
      m_alignCenter.setPreferredSize(new Dimension(24, 24));
      m_alignCenter.setMinimumSize(m_alignCenter.getPreferredSize());
      m_alignCenter.setMaximumSize(m_alignCenter.getPreferredSize());
      m_alignCenter.addMouseListener(m_mouseListener);

      m_alignLeft.setPreferredSize(new Dimension(24, 24));
      m_alignLeft.setMinimumSize(m_alignLeft.getPreferredSize());
      m_alignLeft.setMaximumSize(m_alignLeft.getPreferredSize());
      m_alignLeft.addMouseListener(m_mouseListener);

      m_alignRight.setPreferredSize(new Dimension(24, 24));
      m_alignRight.setMinimumSize(m_alignRight.getPreferredSize());
      m_alignRight.setMaximumSize(m_alignRight.getPreferredSize());
      m_alignRight.addMouseListener(m_mouseListener);
    }
  }

  /**
   * Reloads the bundle for the new locale and refreshes the tooltips, once construction has
   * finished.
   */
  public void setLocale(Locale l) {
    super.setLocale(l);
    if (!m_bSuperCalled) {
      return;
    }
    updateResourceBundle(l);

    m_alignLeft.setToolTipText(rBundle.getString("AL_Left"));
    m_alignCenter.setToolTipText(rBundle.getString("AL_Center"));
    m_alignRight.setToolTipText(rBundle.getString("AL_Right"));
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
    // A null dataview leaves all state and buttons unchanged.
    if (d == null) {
      return;
    }

    m_currentDataview = d;

    // check if the ControllerEvent is null
    if (e == null) {
      // The dataview is already stored, but a null event leaves the buttons and selection as they
      // were.
      return;
    }

    // check for null component
    if ((e.getComponentHandle() == null) || (e.getComponentHandle().getComponent() == null)) {
      // With no component selected, both the object and its handle are cleared and every button is
      // disabled.
      m_selectedObject = null;
      m_selectedComponentHandle = null;
      m_alignLeft.setEnabled(false);
      m_alignCenter.setEnabled(false);
      m_alignRight.setEnabled(false);
      return;
    }

    // Initialize Local Variables
    Object o = e.getComponentHandle().getComponent();

    // Keeps actionPerformed from writing while the buttons are synced below; the flag is restored
    // at the end.
    m_enable = false;
    // Enable FontToolBar buttons based on Selection
    if (isEnabled(e.getComponentHandle())) {
      m_selectedObject = o;
      m_selectedComponentHandle = e.getComponentHandle();
      m_alignLeft.setEnabled(true);
      m_alignCenter.setEnabled(true);
      m_alignRight.setEnabled(true);

      // Maps the read value to a button: CENTER, LEFT and RIGHT select their buttons, LEADING
      // selects the hidden m_none so no visible button shows, and any other value selects right.
      // The fallback 0 from getHorizontalAlignment equals SwingConstants.CENTER, so an unreadable
      // alignment shows as centered.
      switch (getHorizontalAlignment()) {
        case SwingConstants.CENTER:
          m_alignCenter.setSelected(true);
          break;
        case SwingConstants.LEFT:
          m_alignLeft.setSelected(true);
          break;
        case SwingConstants.LEADING:
          m_none.setSelected(true);
          break;
        default:
          m_alignRight.setSelected(true);
      }
      // Only the selected button keeps a painted border; after LEADING, none does.
      m_alignLeft.setBorderPainted(m_alignLeft.isSelected());
      m_alignRight.setBorderPainted(m_alignRight.isSelected());
      m_alignCenter.setBorderPainted(m_alignCenter.isSelected());
    } else {
      // An unsupported selection disables the buttons and clears the object, while the previous
      // handle stays stored.
      m_alignLeft.setEnabled(false);
      m_alignCenter.setEnabled(false);
      m_alignRight.setEnabled(false);
      m_selectedObject = null;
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

    // Only clicks made while selectedAction is not running reach the component.
    if (m_enable) {
      if (e.getSource() == m_alignCenter) {
        setHorizontalAlignment(SwingConstants.CENTER);
        m_alignCenter.setSelected(true);
      } else if (e.getSource() == m_alignRight) {
        setHorizontalAlignment(SwingConstants.RIGHT);
        m_alignRight.setSelected(true);
      } else if (e.getSource() == m_alignLeft) {
        setHorizontalAlignment(SwingConstants.LEFT);
        m_alignLeft.setSelected(true);
      }
      // Refreshes borders so only the now-selected button shows one.
      m_alignLeft.setBorderPainted(m_alignLeft.isSelected());
      m_alignRight.setBorderPainted(m_alignRight.isSelected());
      m_alignCenter.setBorderPainted(m_alignCenter.isSelected());
    }
  }

  /**
   * Does nothing for this tool.
   */
  public void update() {

  }

  //*************************** The Constructor Image Helper Method ***************************
  private ImageIcon makeImage(String str) {
    // Loads the ToolBar class once and caches it in the shared static field; images are resolved
    // as resources relative to that class.
    return new ImageIcon(ImageUtils.getImageResource(toolBarClass == null ? (toolBarClass = classForName("oracle.dss.dataView.gui.ToolBar")): toolBarClass, str));
  }

  /**
   * Used to setup all the resources and to update the resource bundle when the Locale changes.
   */
  private void updateResourceBundle(Locale l) {
    // A null locale falls back to the bundle for the default locale.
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
    // Detaches this tool from its buttons so they no longer hold a reference to it; the mouse
    // listener may be null when the Oracle look and feel was active, which removeMouseListener
    // ignores.
    m_alignLeft.removeActionListener(this);
    m_alignCenter.removeActionListener(this);
    m_alignRight.removeActionListener(this);
    m_alignLeft.removeMouseListener(m_mouseListener);
    m_alignCenter.removeMouseListener(m_mouseListener);
    m_alignRight.removeMouseListener(m_mouseListener);
  }

  /**
   * Sets the component listener to update the button state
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
    // With rollover icons on, the same highlighted image serves for both plain and selected hover;
    // turning them off restores the 18-pixel icons and clears both rollover icons.
    if (bRolloverIconEnabled) {
      m_alignLeft.setIcon(makeImage("images/left.gif"));
      m_alignCenter.setIcon(makeImage("images/center.gif"));
      m_alignRight.setIcon(makeImage("images/right.gif"));

      m_alignLeft.setRolloverIcon(makeImage("images/l_left.gif"));
      m_alignLeft.setRolloverSelectedIcon(makeImage("images/l_left.gif"));
      m_alignCenter.setRolloverIcon(makeImage("images/l_center.gif"));
      m_alignCenter.setRolloverSelectedIcon(makeImage("images/l_center.gif"));
      m_alignRight.setRolloverIcon(makeImage("images/l_right.gif"));
      m_alignRight.setRolloverSelectedIcon(makeImage("images/l_right.gif"));
    } else {
      m_alignLeft.setIcon(makeImage("images/left_18t.gif"));
      m_alignCenter.setIcon(makeImage("images/center_18t.gif"));
      m_alignRight.setIcon(makeImage("images/right_18t.gif"));

      m_alignLeft.setRolloverIcon(null);
      m_alignLeft.setRolloverSelectedIcon(null);
      m_alignCenter.setRolloverIcon(null);
      m_alignCenter.setRolloverSelectedIcon(null);
      m_alignRight.setRolloverIcon(null);
      m_alignRight.setRolloverSelectedIcon(null);
    }

//    Set disabled icons for these buttons
    m_alignLeft.setDisabledIcon(new ImageIcon(GrayFilter.createDisabledImage(((ImageIcon)m_alignLeft.getIcon()).getImage())));
    // Disabled icons are rebuilt in gray from whichever normal icon was just set, so they follow
    // the current icon set; the cast holds because makeImage always returns an ImageIcon.
    m_alignRight.setDisabledIcon(new ImageIcon(GrayFilter.createDisabledImage(((ImageIcon)m_alignRight.getIcon()).getImage())));
    m_alignCenter.setDisabledIcon(new ImageIcon(GrayFilter.createDisabledImage(((ImageIcon)m_alignCenter.getIcon()).getImage())));

  }

  /**
   * Gets the current rollover icon flag.
   *
   * @return Whether rollover icon is enabled for these buttons.
   */
  public boolean isRolloverIconEnabled() {
    return m_bRolloverIconEnabled;
  }


  /**
   * Stays false until the constructor's second statement, so setLocale is a no-op before that.
   */
  private boolean m_bSuperCalled = false;


  /**
   * Shared by every instance of this class and filled lazily by makeImage.
   */
  static Class toolBarClass;

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so callers
   * need no try block.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Alignment is supported in three cases: a grid view with a view style for the handle, a graph
   * whose handle is a page item with a view style, or a component that implements
   * HorizontalAlignment.
   */
  private boolean isEnabled(ComponentHandle ch) {
    if (m_currentDataview instanceof GridViewAttribute && (((GridViewAttribute)m_currentDataview).getComponentViewStyle(ch) != null)) {
      return true;
    } else if ((m_currentDataview instanceof GraphAttribute) && (ch instanceof PageItemComponentHandle) &&
            (((GraphAttribute)m_currentDataview).getComponentViewStyle(ch) != null)) {
      return true;
    } else if (ch.getComponent() instanceof HorizontalAlignment) {
      return true;
    }
    return false;
  }

  /**
   * Expects m_selectedComponentHandle to be set, which selectedAction does before calling this.
   * Title IDs are checked first by ID alone, and the selected object is then cast to
   * DataviewTitles.
   */
  private int getHorizontalAlignment() {
    // IDs 6, 7 and 8 denote title components
    if ((m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE) ||
            (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE) ||
            (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE)) {
      return ((DataviewTitles)m_selectedObject).getHorizontalAlignment();
    } else if ((m_currentDataview instanceof GridViewAttribute) &&
            (((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null)) {
      // Reads the alignment from the grid's stored view style for this component.
      return ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).getHorizontalAlignment();
    } else if ((m_currentDataview instanceof GraphAttribute) && (m_selectedComponentHandle instanceof PageItemComponentHandle) &&
            (((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null)) {
      // Graphs expose view styles only for page-item handles, so other graph components fall
      // through to the HorizontalAlignment check.
      return ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).getHorizontalAlignment();
    } else if (m_selectedObject instanceof HorizontalAlignment) {
      return ((HorizontalAlignment)m_selectedObject).getHorizontalAlignment();
    }
    // No target matched; 0 is the same value as SwingConstants.CENTER.
    return 0;
  }

  private void setHorizontalAlignment(int alignment) {
    // The old value is read before writing so the property change can report it.
    // Component.firePropertyChange with int values sends nothing when old and new are equal, so
    // clicking the current alignment notifies no listeners.
    int oldAlignment = getHorizontalAlignment();
    // IDs 6, 7 and 8 denote title components
    if ((m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE) ||
            (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE) ||
            (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE)) {
      ((DataviewTitles)m_selectedObject).setHorizontalAlignment(alignment);
    } else if ((m_currentDataview instanceof GridViewAttribute) &&
            (((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null)) {
      // A fresh ViewStyle carrying only the new alignment is passed to applyViewStyle, rather than
      // editing the style returned by getComponentViewStyle.
      ViewStyle vs = new ViewStyle();
      vs.setHorizontalAlignment(alignment);
      ((GridViewAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, vs);
    } else if ((m_currentDataview instanceof GraphAttribute) && (m_selectedComponentHandle instanceof PageItemComponentHandle) &&
            (((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null)) {
      ViewStyle vs = new ViewStyle();
      vs.setHorizontalAlignment(alignment);
      ((GraphAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, vs);
    } else if (m_selectedObject instanceof HorizontalAlignment) {
      ((HorizontalAlignment)m_selectedObject).setHorizontalAlignment(alignment);
    } else {
      // With no writable target nothing changes, and no property change is fired.
      return;
    }

    // Fire the Property Change so that other class will know about the change.
    firePropertyChange(PROPERTY_FONT_ALIGNMENT, oldAlignment, alignment);
  }
}
