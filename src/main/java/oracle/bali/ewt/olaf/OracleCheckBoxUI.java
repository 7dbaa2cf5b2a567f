/*
 * Supplies the check box look as a toggle-button UI. createUI hands every component one shared
 * instance, the box is drawn by an image-set painter bound to the "checkboxSet" defaults key, and
 * instantiate builds that image set and the "CheckBox.icon" entry from the defaults table.
 */
package oracle.bali.ewt.olaf;

import java.awt.Image;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.graphics.ImageSet;
import oracle.bali.ewt.graphics.ImageSetIcon;
import oracle.bali.ewt.graphics.ImageStrip;
import oracle.bali.ewt.painter.ImageSetPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

public class OracleCheckBoxUI 
  extends OracleToggleButtonUI
{
  protected OracleCheckBoxUI()
  {
  }

  protected PaintContext createInteriorPaintContext(
    JComponent component)
  {
    return new AbstractButtonPaintContext((AbstractButton)component, false);
  }
  
  public static ComponentUI createUI(
    JComponent component)
  {
    // Every check box gets this same instance, so per-instance fields such as the box painter are
    // shared among all of them.
    return _sInstance;
  }
  
  protected Painter getBoxPainter(
    JComponent component)
  {
    // Created on the first call and reused afterward.
    if (_boxPainter == null)
    {
      _boxPainter = new ImageSetPainter("checkboxSet");
    }
    return _boxPainter;
  }
  
  public String getPropertyPrefix()
  {
    return "CheckBox.";
  }
  
  public static Object instantiate(
    UIDefaults defaults,
    Object     key,
    String     language)
  {
    if (key.equals("checkboxSet"))
    {
      Object strip = defaults.get("checkboxStrip");
      // If the defaults hold no image under "checkboxStrip", this falls through and returns null.
      if (strip instanceof Image)
      {
        return new ImageStrip((Image) strip, 15);
      }
    }
    else if (key.equals("CheckBox.icon"))
    {
      // Reads the image set that the "checkboxSet" branch produces, through the same defaults
      // table.
      return new ImageSetIcon((ImageSet) defaults.get("checkboxSet"));
    }
    return null;
  }


  private Painter   _boxPainter;
  private static OracleCheckBoxUI  _sInstance = new OracleCheckBoxUI();
}
