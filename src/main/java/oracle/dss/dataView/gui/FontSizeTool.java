/*
 * Shows a fixed-width toolbar holding a combo box of sixteen preset point sizes, and applies the
 * chosen size to the dataview component the controller has selected. selectedAction records the
 * dataview and component, and enables the combo only when isEnabled accepts the handle. It then
 * moves the selection to the largest listed size not above the current one. A user choice reaches
 * actionPerformed, which passes the integer to setFontSize. setFontSize writes through one of four
 * stores, chosen in the same order getFontSize reads them, and fires a FontSize property change.
 */
package oracle.dss.dataView.gui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JToolBar;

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
 * Toolbar combo box for choosing the font size of the selected dataview component.
 *
 * @see FontNameTool
 * @see java.beans.PropertyChangeEvent#propertyName
 */
public class FontSizeTool extends JToolBar implements DataviewToolbarRollover, DataviewTool, ActionListener {
  /**
   * The name of the FontSize property that is fired after the font
   * size has been changed.
   */
  public static final String PROPERTY_FONT_SIZE = "FontSize";
  
  /**
   * Constructor
   */
  public FontSizeTool(){
    super();
    
    // Set right after super(). A setLocale call from the superclass constructor sees false and
    // returns before m_fontSize exists.
    m_bSuperCalled = true;

    m_fontSize = new JComboBox();
    // _SIZES is already filled at this point, because field initializers run after super() and
    // before this line.
    for ( int i=0; i<16; i++) m_fontSize.addItem(_SIZES[i]);

    m_fontSize.setEnabled(false);
    // Only the widths are pinned, 45 pixels for the combo and 50 for the toolbar. The height
    // follows the combo's preferred height.
    int comboHeight = m_fontSize.getPreferredSize().height;
    m_fontSize.setMinimumSize(new Dimension(45, comboHeight));
    m_fontSize.setMaximumSize(new Dimension(45, comboHeight));
    m_fontSize.setPreferredSize(new Dimension(45, comboHeight));

    m_fontSize.addActionListener(this);
    
    setMinimumSize(new Dimension(50, comboHeight));
    setMaximumSize(new Dimension(50, comboHeight));
    setPreferredSize(new Dimension(50, comboHeight));

    add(m_fontSize);
    setBorder(null);

    updateResourceBundle(Locale.getDefault());

    m_fontSize.setToolTipText(rBundle.getString("FontSize"));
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

    m_fontSize.setToolTipText(rBundle.getString("FontSize"));
  }
  
  /**
   * Follows the same flow as the font name tool. One difference: a handle with no component is
   * still stored in m_selectedComponentHandle, while the selected object is cleared.
   */
  public void selectedAction(ControllerEvent event, UIDataview ui, ToolBar toolbar) {
    if ( ui == null ) return;
    m_currentDataview = ui;

    if (event == null) return;

    if ( event.getComponentHandle() == null ||
         event.getComponentHandle().getComponent() == null ){
      m_selectedObject = null;
      m_selectedComponentHandle = event.getComponentHandle();
      m_fontSize.setEnabled(false);
      return;
    }

    // Suppresses actionPerformed while setSelectedIndex moves the combo, so syncing to the
    // component never writes a size back. It is set true again at the end.
    m_flag = false;
    Object object = event.getComponentHandle().getComponent();
    if(isEnabled(event.getComponentHandle())){
      m_selectedObject = object;
      m_selectedComponentHandle = event.getComponentHandle();
      m_fontSize.setEnabled(true);

      // 0 when none of getFontSize's branches apply.
      int currentFontSize = getFontSize();
      
      //
      // A size outside the listed range starts from a default entry.
      //
      int smallFont = ((Number)_SIZES[0]).intValue();
      int largeFont = ((Number)_SIZES[_SIZES.length-1]).intValue();
      if( ( currentFontSize < smallFont ) || ( currentFontSize > largeFont ) ){
        // This default survives only for small sizes. A size below 8, such as 0, breaks the loop
        // below at index 0 and keeps index 4 (12). A size above 72, such as 100, passes every
        // entry, so the loop ends on index 15 (72).
        m_fontSize.setSelectedIndex(4);
      }

      //
      // Select the largest listed size that does not exceed the current
      // size.  For example, size 13 stops at index 5 (size 14) and leaves
      // index 4 (size 12) selected.
      //
      for ( int i=0; i<16; i++){
        int fontSize = ((Number)_SIZES[i]).intValue();
        if ( fontSize > currentFontSize ) break;
        m_fontSize.setSelectedIndex(i);
      }
    }
    else {
      m_fontSize.setEnabled(false);
      m_selectedObject = null;
      m_selectedComponentHandle = null;
    }

    m_flag = true;
  }
  
  /**
   * Only Number items are applied; every entry the constructor adds is an Integer.
   */
  public void actionPerformed( ActionEvent e ){

    if ( !m_flag ) return;
    if ( e == null ) return;

    Object source = e.getSource();

    
    if ( source == m_fontSize ) {
      Object obj = m_fontSize.getSelectedItem();
      if ( obj instanceof Number ) {
        setFontSize(((Number)obj).intValue());
      }
    }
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
  
  public void update(){
  }

  public void cleanUp() {}

  /**
   * Set whether the rollover icons should be displayed.
   */
  public void setRolloverIconEnabled(boolean enable) {
    // Only stored and read back by the rollover accessors; nothing else in this class uses it.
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
   * Accepts a handle when a grid view has a view style for it, when a graph has one for a
   * page-item handle, or when its component is a FontAttribute. Title IDs are not checked here.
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
   * Tests title IDs first, by handle ID alone, then the grid view style, the graph page-item style
   * and FontAttribute. This matches setFontSize, so old and new values come from the same store.
   */
  private int getFontSize(){
    int fontSize;

    // Title-type components are handled through DataviewTitles
    if (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE ||
        m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE ||
        m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE) {

      fontSize = ((DataviewTitles)m_selectedObject).getFont().getSize();

    }

    else if (m_currentDataview instanceof GridViewAttribute &&
             ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null) {

      fontSize = ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).getFontSize();
    }
    else if (m_currentDataview instanceof GraphAttribute &&
             m_selectedComponentHandle instanceof PageItemComponentHandle &&
             ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null) {
      fontSize = ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).getFontSize();
    }
    else if ( m_selectedObject instanceof FontAttribute ) {
      fontSize = ( (FontAttribute)m_selectedObject ).getFont().getSize();
    }
    else {
      fontSize = 0;
    }
    return fontSize;
  }

  private void setFontSize(int fontSize){
    // Taken before writing so the event carries the previous size. Firing with two equal ints
    // sends no event, for example when 12 is reselected on a 12-point title.
    int oldFontSize = getFontSize();

    // Title-type components are handled through DataviewTitles
    if (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE ||
        m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE ||
        m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE) {

      // Name and style are copied from the current font, so only the size changes.
      Font font = ( (DataviewTitles)m_selectedObject ).getFont();
      ( (DataviewTitles)m_selectedObject ).setFont( new Font( font.getName(), font.getStyle(), fontSize));

    }
    else if (m_currentDataview instanceof GridViewAttribute &&
             ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null) {
      // Only the size is set on the fresh ViewStyle given to applyViewStyle.
      ViewStyle style = new ViewStyle();
      style.setFontSize(fontSize);
      ((GridViewAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, style);
    }
    else if (m_currentDataview instanceof GraphAttribute &&
             m_selectedComponentHandle instanceof PageItemComponentHandle &&
             ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null) {
      ViewStyle style = new ViewStyle();
      style.setFontSize(fontSize);
      ((GraphAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, style);
    }
    else if ( m_selectedObject instanceof FontAttribute ) {
      Font font = ( (FontAttribute) m_selectedObject ).getFont();
      ( (FontAttribute)m_selectedObject ).setFont( new Font( font.getName(), font.getStyle(), fontSize) );
    }
    else {
      // No store matched, so nothing is written and no event is fired.
      return;
    }
    
    firePropertyChange(PROPERTY_FONT_SIZE, oldFontSize, fontSize);
    
    return;
  }

  /**
   * Set only for a handle that isEnabled accepted; otherwise null.
   */
  Object m_selectedObject = null;
  boolean m_flag = true;
  ComponentHandle m_selectedComponentHandle = null;
  UIDataview m_currentDataview = null;
  JComboBox m_fontSize = null;
  private static final Insets insets0 = new Insets(0, 0, 0, 0);
  /**
   * Must stay ascending and hold exactly 16 entries. The selection loop stops at the first larger
   * size, the range check reads the first and last elements, and both loops use a literal 16.
   */
  private Object _SIZES[] = {
    new Integer(8), new Integer(9), new Integer(10), new Integer(11), 
    new Integer(12), new Integer(14), new Integer(16), new Integer(18), 
    new Integer(20), new Integer(22), new Integer(24), new Integer(26), 
    new Integer(28), new Integer(36), new Integer(48), new Integer(72)
  };
  private ResourceBundle rBundle = null;
  protected boolean m_bRolloverIconEnabled = false;
  /**
   * False from its initializer until the constructor sets it after super().
   */
  private boolean m_bSuperCalled = false;
  
}
