/*
 * Radio-button delegate built on the toggle button UI. It differs in its property prefix, its box
 * painter and its interior paint context. One shared instance serves every radio button. Its
 * static factory resolves two linked defaults: the image strip default becomes an ImageStrip, and
 * the icon default wraps the resulting image set.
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

/**
 * <p>Oracle Look and Feel radio button UI.
 */
public class OracleRadioButtonUI extends OracleToggleButtonUI
{
  /**
   * Returns the shared instance of this class.
   */
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  /**
   * Initialized the UI-friendly default values used by this class.
   */
  public static Object instantiate(UIDefaults defaults, Object key,
                                   String className)
  {
    Object o = null;

    if (key.equals("radioButtonSet"))
    {
      o = defaults.get("radioButtonStrip");

      // A missing or non-image strip default yields null instead of a failed cast.
      if (o instanceof Image)
        o = new ImageStrip((Image)o, 15);
      else
        o = null;
    }
    else if (key.equals("RadioButton.icon"))
    {
      o = new ImageSetIcon((ImageSet)defaults.get("radioButtonSet"));
    }

    return o;
  }

  protected PaintContext createInteriorPaintContext(JComponent c)
  {
    return new AbstractButtonPaintContext((AbstractButton)c, false);
  }

  protected Painter getBoxPainter(JComponent c)
  {
    // Created lazily on first use; because the UI instance is shared, this single painter serves
    // all radio buttons.
    if (_boxPainter == null)
      _boxPainter = new ImageSetPainter("radioButtonSet");
    return _boxPainter;
  }

  public String getPropertyPrefix()
  {
    return "RadioButton.";
  }

  private OracleRadioButtonUI()
  {
  }

  private Painter _boxPainter;
  private static OracleRadioButtonUI _sInstance = new OracleRadioButtonUI();
}
