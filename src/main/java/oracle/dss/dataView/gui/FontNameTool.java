/*
 * Shows a fixed-width toolbar holding a combo box of the platform's font family names, and applies
 * the chosen name to the dataview component the controller has selected. selectedAction records
 * the dataview and component, and enables the combo only for handles that isEnabled accepts. It
 * then preselects the component's current family. A user choice reaches actionPerformed, which
 * writes the name through setFontName and fires a FontName property change. getFontName and
 * setFontName test the same four stores in the same order, so the reported old value comes from
 * the store being written.
 */
package oracle.dss.dataView.gui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Array;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JToolBar;

import oracle.bali.ewt.graphics.ImageUtils;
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
 * Toolbar combo box for choosing the font name of the selected dataview component.
 */
public class FontNameTool extends JToolBar implements DataviewToolbarRollover, DataviewTool, ActionListener {

  /**
   * Only stored and returned by the rollover accessors; nothing else in this class reads it.
   */
  protected boolean m_bRolloverIconEnabled = false;

  /**
   * The PropertyChangeEvent property name that is fired after the font
   * name has been changed.
   * @see FontSizeTool
   * @see java.beans.PropertyChangeEvent#propertyName
   */
  public static final String PROPERTY_FONT_NAME = "FontName";
  
  /**
   * Constructor
   */
  public FontNameTool() {
    super();

    // Set right after super() returns. If setLocale is called from the superclass constructor, it
    // sees false and returns before m_fontName or the bundle exists.
    m_bSuperCalled = true;

    m_fontName = new JComboBox();
    String[] names = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    int l = 0;
    // If the length lookup throws IllegalArgumentException, l stays 0 and the combo starts with no
    // entries.
    try {
      l = Array.getLength(names);
    }
    catch(IllegalArgumentException e) {
    }

    // Entries keep the order the graphics environment returns, and selectedAction's fallback
    // relies on that order, since it picks index 1.
    for ( int i=0; i<l; i++){
      m_fontName.addItem(names[i]);
    }
    m_fontName.setEditable(false);
    m_fontName.setEnabled(false);
    // Only the widths are pinned, 90 pixels for the combo and 95 for the toolbar. The height
    // follows the combo's own preferred height.
    int comboHeight = m_fontName.getPreferredSize().height;
    m_fontName.setMinimumSize(new Dimension(90, comboHeight));
    m_fontName.setMaximumSize(new Dimension(90, comboHeight));
    m_fontName.setPreferredSize(new Dimension(90, comboHeight));

    // Every selection change arrives at actionPerformed, including changes made by selectedAction,
    // and m_flag filters them.
    m_fontName.addActionListener(this);

    setMinimumSize(new Dimension(95, comboHeight));
    setMaximumSize(new Dimension(95, comboHeight));
    setPreferredSize(new Dimension(95, comboHeight));

    add(m_fontName);
    setBorder(null);

    // The bundle must be loaded before the tooltip lookup. ResourceBundle.getString throws
    // MissingResourceException if the key is absent.
    updateResourceBundle(Locale.getDefault());

    m_fontName.setToolTipText(rBundle.getString("FontName"));
  }

  public void setLocale(Locale aLocale) {
    super.setLocale(aLocale);
    
    //
    //  Make sure we're completely created before continuing...
    //
    if (!m_bSuperCalled) {
      return;
    }
    
    updateResourceBundle(aLocale);

    m_fontName.setToolTipText(rBundle.getString("FontName"));
  }
  
  /**
   * The dataview is stored before the null-event check, so isEnabled and the getters see the
   * latest one. A missing handle or component clears the selection and disables the combo.
   */
  public void selectedAction(ControllerEvent event, UIDataview ui, ToolBar toolbar) {

    if ( ui == null ) return;
    m_currentDataview = ui;

    if (event == null) return;

    if ( event.getComponentHandle() == null ||
         event.getComponentHandle().getComponent() == null ){
      m_selectedObject = null;
      m_selectedComponentHandle = null;
      m_fontName.setEnabled(false);
      return;
    }

    // Kept false while this method moves the combo, so the ActionEvents raised by setSelectedIndex
    // do not write the displayed font back to the component. Both branches end by restoring it.
    m_flag = false;
    Object object = event.getComponentHandle().getComponent();
    if(isEnabled(event.getComponentHandle())){
      m_selectedObject = object;
      m_selectedComponentHandle = event.getComponentHandle();
      m_fontName.setEnabled(true);

      // Null when no getter branch applies. equals then never matches, and the fallback below
      // runs.
      String currentFontName = getFontName();

      int l = m_fontName.getItemCount();
      int i = 0;

      //
      // Search for a font matching the current font name.
      //
      for ( i=0; i<l; i++){
        String fontName = (String)m_fontName.getItemAt(i);
        if ( fontName.equals( currentFontName ) ){
          m_fontName.setSelectedIndex(i);
          break;
        }
      }

      //
      // Fall back to a default entry if we haven't found a match
      //
      if ( i == l ) {
        // Reached only when the loop ran to the end without a match, for example a null name or a
        // family the platform does not list. It selects the second entry in the combo's order.
        m_fontName.setSelectedIndex(1);
      }
    }
    else {
      m_fontName.setEnabled(false);
      m_selectedObject = null;
      m_selectedComponentHandle = null;
    }

    m_flag = true;
  }

  /**
   * Drops events raised while selectedAction is syncing the combo, and forwards user choices to
   * setFontName.
   */
  public void actionPerformed( ActionEvent e ){
    if ( !m_flag ) return;
    if ( e == null ) return;

    Object source = e.getSource();

    if ( source == m_fontName ) {
      String stringValue = (String)m_fontName.getSelectedItem();
      setFontName(stringValue);
    }
  }

  public void update(){
  }

  /**
   * A null locale loads the bundle for the default locale.
   */
  private void updateResourceBundle(Locale newLocale) {    
    if (newLocale != null) {
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", newLocale);
    }
    else {
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
    }
  }
  
  private ImageIcon makeImage(String imageName){
    return new ImageIcon(ImageUtils.getImageResource(ToolBar.class, imageName));
  }

  public void cleanUp() {}

  /**
   * Set whether the rollover icons should be displayed.
   */
  public void setRolloverIconEnabled(boolean enable) {
    m_bRolloverIconEnabled = enable;
  }
  /**
   * Return whether the rollover icons should be displayed.
   * By default they are not.
   */
  public boolean isRolloverIconEnabled() { 
    return m_bRolloverIconEnabled; 
  }

  /**
   * Accepts a handle when a grid view has a view style for it, when a graph has a view style for a
   * page-item handle, or when its component is a FontAttribute. Title, subtitle and footnote IDs
   * are not tested here.
   */
  private boolean isEnabled( ComponentHandle handle ){
    if (m_currentDataview instanceof GridViewAttribute) {
      Object obj = (Object)((GridViewAttribute)m_currentDataview).getComponentViewStyle(handle);
      if ( obj != null ) {
        return true;
      }
    } 
    if (m_currentDataview instanceof GraphAttribute) {
      if ( handle instanceof PageItemComponentHandle) {
        Object obj = (Object)((GraphAttribute)m_currentDataview).getComponentViewStyle(handle);
        if ( obj != null ) {
          return true;
        }
      }
    }
    
    if ( handle.getComponent() instanceof FontAttribute ) {
      return true;
    }

    return false;
  }

  /**
   * The title check uses the handle ID alone and comes first. A title component is therefore read
   * as DataviewTitles even inside a grid or graph view, before the view-style branches are tried.
   */
  private String getFontName(){
    String fontName;

    // Title-type components are handled through DataviewTitles
    if (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE ||
        m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE ||
        m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE) {

      fontName = ( (DataviewTitles)m_selectedObject ).getFont().getName();

    }
    else if (m_currentDataview instanceof GridViewAttribute &&
             ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null) {
      fontName = ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).getFontName();
    }
    else if (m_currentDataview instanceof GraphAttribute &&
             m_selectedComponentHandle instanceof PageItemComponentHandle &&
             ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null) {
      fontName = ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).getFontName();
    }
    else if ( m_selectedObject instanceof FontAttribute ) {
      fontName = ( (FontAttribute)m_selectedObject ).getFont().getName();
    }
    else {
      fontName = null;
    }

    return fontName;
  }

  private void setFontName(String fontName){
    // Read before writing so the property change can report the previous name. Firing with equal
    // non-null old and new values sends no event.
    String oldname = getFontName();

    // Title-type components are handled through DataviewTitles
    if (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE ||
        m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE ||
        m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE) {

      // Style and size are copied from the current font, so only the family changes.
      Font font = ( (DataviewTitles)m_selectedObject ).getFont();
      ( (DataviewTitles)m_selectedObject ).setFont( new Font( fontName, font.getStyle(), font.getSize()));

    }
    else if (m_currentDataview instanceof GridViewAttribute &&
             ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null) {
      // The fresh ViewStyle carries only the font name. applyViewStyle decides how it combines
      // with the component's existing style.
      ViewStyle style = new ViewStyle();
      style.setFontName(fontName);
      ((GridViewAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, style);
    }
    else if (m_currentDataview instanceof GraphAttribute &&
             m_selectedComponentHandle instanceof PageItemComponentHandle &&
             ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null) {
      ViewStyle style = new ViewStyle();
      style.setFontName(fontName);
      ((GraphAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, style);
    }
    else if ( m_selectedObject instanceof FontAttribute ) {
      Font font = ( (FontAttribute) m_selectedObject ).getFont();
      ( (FontAttribute)m_selectedObject ).setFont( new Font( fontName, font.getStyle(), font.getSize()) );
    }
    else {
      // No store matched, so nothing is written and no event is fired.
      return;
    }

    //
    //  Fire the property change event with the old and new values
    //
    firePropertyChange(PROPERTY_FONT_NAME, oldname, fontName);
    
    return;
  }

  /**
   * Holds the component from the last handle that isEnabled accepted, and is null while the combo
   * is disabled.
   */
  Object m_selectedObject = null;
  /**
   * False only while selectedAction is changing the combo selection.
   */
  boolean m_flag = true;
  ComponentHandle m_selectedComponentHandle = null;
  UIDataview m_currentDataview = null;
  JComboBox m_fontName = null;
  private static final Insets insets0 = new Insets(0, 0, 0, 0);
  private ResourceBundle rBundle = null;
  /**
   * Starts false from its initializer, which runs after super(), and is set true in the
   * constructor.
   */
  private boolean m_bSuperCalled = false;
}
