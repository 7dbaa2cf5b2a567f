/*
 * Provides a single-button toolbar that shows and edits the font color of the component selected
 * in a Dataview. A controller calls selectedAction, which uses isEnabled to check whether the
 * selected component has a settable foreground, reads it through getFontColor and loads it into
 * the NewColorChoice button while m_enable is false, so the button's own change events are
 * ignored. When the user then picks a color, propertyChange writes it back through setFontColor
 * and refires it as PROPERTY_FONT_COLOR. isEnabled, getFontColor and setFontColor test the same
 * four kinds of component in the same order. The button icon is recoloured by Filter_Font, which
 * swaps one marker pixel value for the chosen color.
 */
package oracle.dss.dataView.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewFontAttribute;
import oracle.dss.dataView.DataviewTitles;
import oracle.dss.dataView.GraphAttribute;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.gui.FontButton;

/**
 * This class represents a FontColor tool bar button for a Dataview.
 *  
 * @see DataviewToolbarRollover
 * @see DataviewTool
 * @see ToolBar
 */

public class FontColorTool extends JToolBar implements DataviewToolbarRollover, DataviewTool, PropertyChangeListener {
  
  /**
   * Property fired when the controlled Dataview's font color is changed
   */
  public static final String PROPERTY_FONT_COLOR = "FontColor"; // NOT TRANSLATABLE
  
  /**
   * Component taken from the last accepted selection; propertyChange does nothing while this is
   * null.
   */
  Object m_selectedObject =null;
  /**
   * Handle of the last accepted selection; getFontColor and setFontColor dereference it without a
   * null check, so it must be set whenever m_selectedObject is.
   */
  ComponentHandle    m_selectedComponentHandle = null;
  /**
   * Dataview passed to the last selectedAction call, kept even when the selection is rejected.
   */
  UIDataview m_currentDataview = null;

  /**
   * True once a caller has installed its own palette, in which case colors are snapped to the
   * nearest palette entry instead of being added to the palette.
   */
  protected boolean m_colorPaletteSet = false;
  protected NewColorChoice m_fontColor  = null;

  private ResourceBundle rBundle = null;

  /**
   * Cleared while selectedAction pushes a color into the button, so propertyChange does not write
   * that color straight back to the component.
   */
  protected boolean m_enable = true;
  /**
   * Last font color read from a selection; setColorPalette uses it to reselect a color after
   * swapping palettes.
   */
  protected Color m_fnColor = null;
  
  // True if the color palette is being set.  This is used to 
  // prevent calling the info 'set' methods while the widgets are being updated
  protected boolean m_bPause = false;


  /**
   * Selects the larger icon image and turns on the rollover icons in NewColorChoice.
   */
  protected boolean m_bRolloverIconEnabled = false;

  private MouseListener m_mouseListener;
  
  /**
   * Constructor for a FontColorTool 
   */    
  public FontColorTool() {

    super();

    // Set only after super() returns, because the field initializer and this assignment run after
    // the JToolBar constructor, which lets setLocale tell when m_fontColor does not exist yet.
    m_bSuperCalled = true;

    m_fontColor = new NewColorChoice(this);

    Icon colorIcon = m_fontColor.getColorIcon();

    m_fontColor.setIcon(colorIcon);

    m_fontColor.setDisabledIcon(colorIcon);

    // Starts with a gray color and a disabled button until a selection that supports font color
    // arrives.
    m_fontColor.setSelectedColor(new Color(153,153,153));

    m_fontColor.addPropertyChangeListener(this);

    m_fontColor.setEnabled(false);
    m_fontColor.setBorderPainted(false);

    add(m_fontColor);

    // With no border on the toolbar, only the button's own border shows.
    setBorder(null); // remove the empty border from JToolBar
    
    // Loads the bundle eagerly, because setLocale skips loading while the superclass constructor
    // is still running.
    updateResourceBundle(Locale.getDefault());
    m_fontColor.setToolTipText(rBundle.getString(PROPERTY_FONT_COLOR));
    
    // Outside the Oracle look and feel, the button gets a custom border, a fixed 24 pixel height
    // and a hover listener; the cast below requires the button's border to be a CompoundBorder.
    if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel)) {
      
      // Keeps only the outside border and drops the inside one.
      m_fontColor.setBorder(new CompoundBorder (((CompoundBorder)m_fontColor.getBorder()).getOutsideBorder(), null));

      m_fontColor.setPreferredSize(new Dimension (m_fontColor.getPreferredSize().width, 24));
      
      // Draws the border on hover when rollover icons are off; for a disabled button, and on exit,
      // the border instead follows the selected state.
      m_mouseListener = new MouseAdapter() {  
        public void mouseEntered(MouseEvent e) {  
          if (!FontColorTool.this.isRolloverIconEnabled()) {
            FontColorTool.this.m_fontColor.setBorderPainted(true);
          }
          
          if (!FontColorTool.this.m_fontColor.isEnabled()) {
            FontColorTool.this.m_fontColor.setBorderPainted(FontColorTool.this.m_fontColor.isSelected());
          }
        }  
  
        public void mouseExited(MouseEvent e) {  
          if (!FontColorTool.this.isRolloverIconEnabled() && FontColorTool.this.m_fontColor.isEnabled()) {
            FontColorTool.this.m_fontColor.setBorderPainted(FontColorTool.this.m_fontColor.isSelected());
          }
        }  
      }; 
      
      // Stored in a field so that cleanUp can remove this listener.
      m_fontColor.addMouseListener(m_mouseListener);
    }
  }
  
  /**
   * The initializer runs after super() and before the constructor body, which then sets this flag
   * to true.
   */
  private boolean m_bSuperCalled = false;
  
  public void setLocale(Locale l) {

    super.setLocale(l);
    
    // Returns early for calls made during construction, when m_fontColor is still null.
    if (!m_bSuperCalled) {
      return;
    }
    
    updateResourceBundle(l);
    
    m_fontColor.setToolTipText(rBundle.getString(PROPERTY_FONT_COLOR));
  }
  
  /**
   * For a null event, this records the dataview and changes nothing else. A null handle clears the
   * selection and disables the whole toolbar. A handle with a null component leaves every state
   * unchanged.
   */
  public void selectedAction(ControllerEvent e, oracle.dss.dataView.UIDataview uiDataview, ToolBar tbar){
    ComponentHandle selectedCHandle;

    Component selectedComponent = null;
    int compIndex = 0;

    m_currentDataview = uiDataview;

    if(e==null){
      return;
    }

    selectedCHandle = e.getComponentHandle();

    if(selectedCHandle==null){
      m_selectedObject = null;
      setEnabled(false);
      return;
    }

    Object obj = selectedCHandle.getComponent();

    if(obj==null)return;

    // Stays false until the end of the method, covering every setSelectedColor call below.
    m_enable = false;

    boolean enableCheck = isEnabled(e.getComponentHandle());

    if(enableCheck) {
      m_selectedObject = obj;
      m_selectedComponentHandle = e.getComponentHandle();

      m_fontColor.setEnabled(true);

      Color fontColor = getFontColor();

      // With the built-in palette, a color that is missing from it is added to a new palette so
      // the exact color can be selected. With a caller-supplied palette, the nearest entry is
      // shown instead.
      if (!m_colorPaletteSet) {
        if (!ColorChoice.isColorInPalette(m_fontColor.getColorPalette(), fontColor)) {
          TwoDModel newModel = FontButton.getNewColorPalette(m_fontColor.getColorPalette(), fontColor, m_colorPaletteSet);
          m_fontColor.setColorPalette(newModel);
        }
        m_fontColor.setSelectedColor(fontColor);
      } else {
        m_fontColor.setSelectedColor(m_fontColor.getClosestColor(fontColor));
      }
      
      
      // Stores the component's true color even when a nearer palette entry is shown, so a later
      // palette change can start again from the real color.
      m_fnColor = fontColor;
      
      m_fontColor.updateIconColor();
    }else{
      m_fontColor.setEnabled(false);
      m_selectedObject = null;
      m_selectedComponentHandle = null;
    }
    m_enable = true;

  }
  
  /**
   * A null palette resets m_colorPaletteSet, so later colors are added to the palette instead of
   * being snapped to the nearest entry. m_bPause stops the selection changes made here from being
   * written to the component.
   */
  public void setColorPalette(TwoDModel colorPalette) {
    if (colorPalette == null) {
      m_colorPaletteSet = false;
    } else {
      m_colorPaletteSet = true;
    }
    m_bPause = true;


    // Without a remembered color, the first cell of the current palette is selected here, and then
    // the palette is replaced and the selection cleared in the last branch.
    if (m_fnColor == null) {
      m_fontColor.setSelectedColor((Color)(m_fontColor.getColorPalette().getData(0,0)));
    } 

    if (m_fnColor!= null) {
      // Color(int) ignores the alpha byte, so the copy is always opaque.
      Color tColor = new Color(m_fnColor.getRGB());
      // Selects the old palette's first cell before the palette is swapped, then reselects tColor
      // under the same rules as selectedAction.
      m_fontColor.setSelectedColor((Color)(m_fontColor.getColorPalette().getData(0,0)));
      
      m_fontColor.setColorPalette(colorPalette);
        
      if (!m_colorPaletteSet) {
        if (!ColorChoice.isColorInPalette(m_fontColor.getColorPalette(), tColor)) {
          TwoDModel newModel = FontButton.getNewColorPalette(m_fontColor.getColorPalette(), tColor, m_colorPaletteSet);
          m_fontColor.setColorPalette(newModel);
        }
        m_fontColor.setSelectedColor(tColor);
      } else {
        m_fontColor.setSelectedColor(m_fontColor.getClosestColor(tColor));
        
      }
      
    } else {
      m_fontColor.setColorPalette(colorPalette);
      m_fontColor.setSelectedColor(null);
    }

    m_bPause = false;

  }
  
  
  public TwoDModel getColorPalette() {
    return m_fontColor.getColorPalette();
  }
  
  
  /**
   * Applies the color chosen in the color choice to the selected component
   * and fires PROPERTY_FONT_COLOR.
   * 
   * @param propertyEvent the property change from the color choice
   */
  public void propertyChange(PropertyChangeEvent propertyEvent) {
    // Each guard drops an event without writing anything: during a palette update, while
    // selectedAction is loading, for events from other sources or properties, and when nothing
    // valid is selected.
    if (m_bPause) {
      return;
    }
    
    if ((propertyEvent == null)||(!m_enable)) return;
    
    if((!propertyEvent.getSource().equals(m_fontColor))||(!propertyEvent.getPropertyName().equals("selectedColor"))) return;
    
    if(m_selectedObject==null) return;
  
    // The icon is refreshed even when no handle is set, so the button always shows the chosen
    // color.
    if(m_selectedComponentHandle!=null){ 
      setFontColor(m_fontColor.getSelectedColor());
      firePropertyChange(PROPERTY_FONT_COLOR, propertyEvent.getOldValue(), propertyEvent.getNewValue());
    }
    
    m_fontColor.updateIconColor();
  }
  
  /**
   * Not implemented at the moment.
   */    
  public void update() {
    
  }
  
  /**
   * Loads the resource bundle for the given locale, or for the default
   * locale if none is given.
   */
  private void updateResourceBundle(Locale newLoc) {
    if (newLoc != null) {
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", newLoc);
    } else {
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
    }
  }
  
  /**
  * Releases the listeners and resources held by the tool.
  */    
  public void cleanUp() {
    // Unhooks the listeners and drops the button. Most methods dereference m_fontColor afterwards,
    // so the tool must not be used after this call.
    m_fontColor.removeMouseListener(m_mouseListener);
    m_fontColor.removePropertyChangeListener(this);
    remove(m_fontColor);
    m_fontColor._filter = null;
    m_fontColor = null;
    rBundle = null;
  }

  /**
   * Set if the rollover for the tool is to be enabled or disabled.
   */  
  public void setRolloverIconEnabled(boolean bRolloverIconEnabled) {
    // Turning rollover on rebuilds the icons and installs the rollover icons; turning it off
    // restores the plain icon and clears both rollover icons.
    m_bRolloverIconEnabled = bRolloverIconEnabled;
    if (bRolloverIconEnabled) {
      m_fontColor.updateIconColor();
    } else {
      m_fontColor.setIcon(m_fontColor.getColorIcon());
      m_fontColor.setRolloverIcon(null);
      m_fontColor.setRolloverSelectedIcon(null);      
    }
  }
  
  /**
   * Returns if the rollover is enabled or disabled for the tool.
   */    
  public boolean isRolloverIconEnabled() {
    return m_bRolloverIconEnabled;
  }

  /**
   * Lazily cached class that ImageUtils uses to resolve image resource paths.
   */
  static Class toolBarClass;
  private ImageIcon makeImage(String fileName){
    return new ImageIcon(ImageUtils.getImageResource(toolBarClass==null?(toolBarClass=classForName("oracle.dss.dataView.gui.ToolBar")):toolBarClass, fileName));
  }


  /**
   * Accepts title, subtitle and footnote handles, components that have a grid view style, graph
   * page items that have a view style, and components that carry a DataviewFontAttribute.
   */
  private boolean isEnabled(ComponentHandle componentHandle) {
    
    /* Title components are always enabled */
    if ((componentHandle.getID() == Dataview.DATAVIEW_TITLE) || (componentHandle.getID() == Dataview.DATAVIEW_SUBTITLE) || (componentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE)) {
      return true;
    
    } else if (m_currentDataview instanceof GridViewAttribute && 
               ((GridViewAttribute)m_currentDataview).getComponentViewStyle(componentHandle) != null) {

      return true;
      
    } else if (m_currentDataview instanceof GraphAttribute && 
               componentHandle instanceof PageItemComponentHandle &&
               ((GraphAttribute)m_currentDataview).getComponentViewStyle(componentHandle) != null) {
      
      return true;
      
    } else if (componentHandle.getComponent() instanceof DataviewFontAttribute) {
      
      return true;
      
    } else {
      return false;
    }
  }
  
  /**
   * Follows the branch order of isEnabled, so each accepted selection finds its color here. A
   * title handle requires the component to be a DataviewTitles.
   */
  private Color getFontColor() {
    if (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE || m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE || m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE) {
      
      return ((DataviewTitles)m_selectedObject).getForeground();
      
    } else if (m_currentDataview instanceof GridViewAttribute &&
               ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null) {
      
      return ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).getForeground();
      
    } else if (m_currentDataview instanceof GraphAttribute && 
               m_selectedComponentHandle instanceof PageItemComponentHandle &&
               ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null) {
      
      return ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).getForeground();
    
    } else if (m_selectedObject instanceof DataviewFontAttribute) {
      
      return ((DataviewFontAttribute)m_selectedObject).getDataviewFont().getGraphFontColor();
  
    } else {
      
      // fall back to white rather than returning null
      return Color.white;
    }
  }


  /**
   * Grid and graph components get a new ViewStyle whose only setting is the foreground. A
   * selection that matches no branch is left unchanged.
   */
  private void setFontColor(Color newColor) {
    
    ViewStyle viewStyle = null;
    
    if (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE || m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE || m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE) {
      
      ((DataviewTitles)m_selectedObject).setForeground(newColor);
      
    } else if (m_currentDataview instanceof GridViewAttribute &&
               ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null) {
      
      viewStyle = new ViewStyle();
      viewStyle.setForeground(newColor);
      ((GridViewAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, viewStyle);
    
    } else if (m_currentDataview instanceof GraphAttribute && 
               m_selectedComponentHandle instanceof PageItemComponentHandle &&
               ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null) {
      
      viewStyle = new ViewStyle();
      viewStyle.setForeground(newColor);
      ((GraphAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, viewStyle);
    
    } else if (m_selectedObject instanceof DataviewFontAttribute) {
      
      ((DataviewFontAttribute)m_selectedObject).getDataviewFont().setGraphFontColor(newColor);
      
    }
  }


  /**
   *  Loads the named class, turning a missing class into a NoClassDefFoundError.
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Image filter that recolours the icon: each pixel whose ARGB value equals the marker color
   * exactly is replaced, and every other pixel is kept as it is.
   */
  static class Filter_Font extends RGBImageFilter
  {
    /**
     * _color is the replacement value and _sCOLOR the marker value, both in packed ARGB form.
     */
    private int _color, _sCOLOR;

    public Filter_Font()
    {
      _sCOLOR = (new Color(0,153,153)).getRGB();

      // filterRGB does not depend on x or y, so an indexed image can be filtered through its color
      // table alone.
      canFilterIndexColorModel = true;
    }

    public void setColor(Color color)
    {
      // A null color becomes 0, which is fully transparent black in ARGB.
      _color = (color == null) ? 0 : color.getRGB();

    }

    public int filterRGB(int x, int y, int rgb)
    {
      if (rgb == _sCOLOR)
      {

        return _color;
      }
      else
      {
        return rgb;
      }
    }
  }

  /**
   * Color-choice button whose icons are redrawn in the selected color. It needs its owning tool to
   * decide which image and which rollover icons to use.
   */
  static class NewColorChoice extends ColorChoice {
    Image image = null;
    protected Image m_fontColorImage = null;
    private Image m_fontColorArrowImage = null;
    private String imageName;
    protected Image newImage = null;
    protected Filter_Font _filter = new Filter_Font();
    protected Filter_Font _rolloverFilter = new Filter_Font();

    /**
     * Rebuilds the plain icon, then filters a separate arrow image into the rollover icons, which
     * are installed only when the owner has rollover enabled.
     */
    protected void updateIconColor() {
      setIcon(getColorIcon());

      _rolloverFilter.setColor(this.getSelectedColor());
      m_fontColorArrowImage = null;
      m_fontColorArrowImage = ImageUtils.
      getImageResource(toolBarClass == null ?
                                              toolBarClass = classForName("oracle.dss.dataView.gui.ToolBar") :
                                              toolBarClass, "images/l_fontcolorwitharrow.gif");
      FilteredImageSource fis = new FilteredImageSource(m_fontColorArrowImage.getSource(), _rolloverFilter);
      newImage = Toolkit.getDefaultToolkit().createImage(fis);
      if (fontColorTool.isRolloverIconEnabled()) {
        this.setRolloverIcon(new ImageIcon(newImage));
        this.setRolloverSelectedIcon(new ImageIcon(newImage));
      }
    }

    /**
     * Reloads the source image only when the chosen name changes. The != test compares references,
     * which works here because both names are string literals and Java interns literals.
     */
    protected Icon getColorIcon()
    {
      _filter.setColor(this.getSelectedColor());

      String sz = "";
      if (fontColorTool.isRolloverIconEnabled()) {
        sz = "images/fontcolorwitharrow.gif"; // NOT LOCALIZABLE
      }
      else {
        sz = "images/fontcolorwitharrow_18t.gif"; // NOT LOCALIZABLE
      }
      if ((sz != imageName) || (m_fontColorImage == null))
      {
        m_fontColorImage = ImageUtils.
        getImageResource(newColorChoiceClass == null ? newColorChoiceClass = classForName("oracle.dss.dataView.gui.FontColorTool$NewColorChoice") : newColorChoiceClass, sz);
        imageName = sz;
      }
      Image image = m_fontColorImage;

      FilteredImageSource fis = new FilteredImageSource(image.getSource(), _filter);
      newImage = Toolkit.getDefaultToolkit().createImage(fis);
      return new ImageIcon(newImage);
    }

    /**
     * Must be called after getColorIcon has loaded m_fontColorImage. It reuses the shared filter
     * with gray, and getColorIcon resets that color on its next call.
     */
    public Icon getDisabledIcon()
    {
      _filter.setColor(new Color(153, 153, 153));
      Image image = m_fontColorImage;
      FilteredImageSource fis = new FilteredImageSource(image.getSource(), _filter);
      newImage = Toolkit.getDefaultToolkit().createImage(fis);
      return new ImageIcon(newImage);
    }
    /**
     * Separate from the outer class's cache; each holder is filled on first use by classForName.
     */
    static Class toolBarClass, newColorChoiceClass, fontColorToolClass;
    private ImageIcon makeImage(String fileName){
      return new ImageIcon(ImageUtils.getImageResource(fontColorToolClass==null?fontColorToolClass=classForName("oracle.dss.dataView.gui.FontColorTool"):fontColorToolClass, fileName));

    }


    static Class classForName(String name) {
      try {
        return Class.forName(name);
      }
      catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

    /**
     * Set once in the constructor and read for the rollover setting on every icon rebuild.
     */
    private final FontColorTool fontColorTool;
    
    NewColorChoice(FontColorTool fct)
    {
      super();
      fontColorTool = fct;
    }
    
  } // CLASS ends static class NewColorChoice extends ColorChoice {

}
