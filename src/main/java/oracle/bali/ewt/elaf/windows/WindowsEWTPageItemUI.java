/*
 * Supplies the Windows resources for page item components through one shared delegate that
 * createUI builds on first call. The drop-down icon is chosen by the component's enabled state and
 * built once per state into a static cache. The selected icon is null and the grippy painter is
 * the non-inside pivot grippy. A fixed page item border is handed out through instantiate.
 */
package oracle.bali.ewt.elaf.windows;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.elaf.basic.BasicEWTPageItemUI;
import oracle.bali.ewt.elaf.basic.PivotGrippyPainter;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.painter.Painter;

/**
 * Windows implementation of the UI for PageItem components.
 */
public class WindowsEWTPageItemUI extends BasicEWTPageItemUI
{
  //
  //  BasicEWTPageItemUI interface
  //

  public Icon getDropDownIcon(JComponent c) 
  {
    // Slot 0 holds the enabled icon and slot 1 the disabled one, so this index selects both the
    // cache entry and which image is built.
    int idx = c.isEnabled() ? 0 : 1;

    if (_sIcons[idx] == null) 
    {
      if (idx == 0) 
      {
        _sIcons[idx] = new ImageIcon(WindowsUIUtils.getImage("choice.gif"));
      } 
      else 
      {
        // The disabled icon starts from the same choice.gif as the enabled one and is dimmed by
        // createDisabledImage.
        Image source = WindowsUIUtils.getImage("choice.gif");
        Image disabled = ImageUtils.createDisabledImage(source);

        _sIcons[idx] = new ImageIcon(disabled);
      }
    }

    return _sIcons[idx];
  }

  public Icon getSelectedIcon(JComponent c)
  {
    return null;
  }

  public Painter getGrippyPainter(JComponent c) 
  {
    return PivotGrippyPainter.getPainter(false);
  }

  //
  //  UIFactory interface
  //

  /**
   * Returns the singleton instance of WindowsEWTPageItemUI.
   */
  public static ComponentUI createUI(JComponent c) 
  {
    // Every later call returns this same delegate, whatever component is passed.
    if (_sInstance == null)
    {
      _sInstance = new WindowsEWTPageItemUI();
    }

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
    
    // Calling equals on the literal means a null key falls through to return null instead of
    // throwing.
    if("EWTPageItem.border".equals(key)) 
    {      
      object = _BORDER;
    }
    
    return object;
  }
  
  //
  // Private variables
  //

  // the default border used
  private static final Border _BORDER = 
    new BorderUIResource(new BorderAdapter(
      WindowsPageItemPainter.getBorderPainter()));

  // singleton instance
  private static WindowsEWTPageItemUI _sInstance;
  // cached drop down icons (0 = enabled, 1 = disabled)
  private static Icon[] _sIcons = new Icon[2];

  /**
   * Private constructor
   */
  private WindowsEWTPageItemUI() { }
}
