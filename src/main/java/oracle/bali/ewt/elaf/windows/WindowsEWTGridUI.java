package oracle.bali.ewt.elaf.windows;

import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTGridUI;
import oracle.bali.ewt.elaf.basic.UIResourceAppearance;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.graphics.ImageStrip;
import oracle.bali.ewt.plaf.BorderAdapter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Grid UI delegate for windows.
 */
public class WindowsEWTGridUI extends BasicEWTGridUI
{

  /**
   * Private constructor.
   */
  private WindowsEWTGridUI()
  {
    // The only instance is created by the static field initializer and handed out by createUI.
    super();
  }

  /**
   * Returns the default appearance object for Grid components in the Windows
   * Look and Feel.
   */
  private static Appearance _getDefaultAppearance()
  {
    // Colors come from the UIDefaults current when this key is first resolved, so a later theme
    // change is not picked up by an already built appearance.
    UIDefaults defaults = UIManager.getDefaults();
    Appearance app = new UIResourceAppearance();
    app.setForeground(defaults.getColor("textText"));
    app.setBackground(defaults.getColor("window"));
    app.setSelectForeground(defaults.getColor("textHighlightText"));
    app.setSelectBackground(defaults.getColor("textHighlight"));
    // All appearances built here share the same immutable insets object.
    app.setInsets(_sDefaultInsets);
    app.setVerticalJustify(0);
    app.setHorizontalJustify(0);
    return app;
  }
        
  //
  //  UIFactory interface
  //
  
  /**
   * Returns the singleton instance of WindowsEWTGridUI.
   */
  public static ComponentUI createUI(JComponent c) 
  {
    // Every grid shares this one stateless delegate; the component argument is ignored.
    return _sInstance;
  }

  /** 
   * Instantiates a UIDefaults resource.
   */
  public static Object instantiate(
    UIDefaults defaults,
    Object     key,
    String     className)
  {
    Object object = null;
    
    // Literal-first equals keeps a null key from throwing on this test, but the later key.equals
    // tests would throw on null.
    if("Grid.DefaultAppearance".equals(key))
    {
      object = _getDefaultAppearance();
    }
    else if(key.equals("checkboxSet"))
    {
      // If the strip is missing or not an Image, the result stays null rather than failing.
      Object strip = defaults.get("checkboxStrip");
      if(strip instanceof Image)
        object = new ImageStrip((Image)strip, _IMAGESTRIP_MASK);
    }
    else if(key.equals("radioButtonSet"))
    {
      Object strip = defaults.get("radioButtonStrip");
      if(strip instanceof Image)
        object = new ImageStrip((Image)strip, _IMAGESTRIP_MASK);
    }    
    else if("EWTGrid.border".equals(key)) 
    {      
      // Both the plain border and the scroll pane border resolve to the same shared instance.
      object = _BORDER;
    }
    else if("EWTGrid.scrollPaneBorder".equals(key)) 
    {      
      object = _BORDER;
    }
    
    // Unrecognized keys yield null.
    return object;
  }

  //
  // Private variables
  //
  
  // the default border used (instance of WindowsInsetBorderPainter)
  private static final Border _BORDER =
    new BorderAdapter(new WindowsInsetBorderPainter());

  // the default insets for grid cell appearances
  private static final ImmInsets _sDefaultInsets =
    new ImmInsets(3, 3, 3, 1);

  // image strip mask for the check box and radio button strips
  private static final int _IMAGESTRIP_MASK = 11;

  // my instance
  private static WindowsEWTGridUI _sInstance = new WindowsEWTGridUI();
}
