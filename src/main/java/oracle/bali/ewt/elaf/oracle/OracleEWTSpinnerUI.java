package oracle.bali.ewt.elaf.oracle;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.basic.BasicEWTSpinnerUI;
import oracle.bali.ewt.plaf.BorderAdapter;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * UI delegate for EWTSpinner.
 * <br><b><code>UIDefaults</code> used:</b>
 * <code><ul>
 *   <li>EWTSpinner.border</li>
 * </ul></code>
**/
public class OracleEWTSpinnerUI extends BasicEWTSpinnerUI
{

  protected OracleEWTSpinnerUI()
  {
  }

  static public ComponentUI createUI(JComponent pSpinButton)
  {
    // One shared delegate serves every spinner, so the component argument is ignored.
    return _sInstance;
  }


  /**
   * The two inset sets mirror each other, with a -1 on one side that lets the spin button overlap
   * its neighbour by one pixel.
   */
  public ImmInsets getSpinButtonInsets(JComponent pSpinBox)
  {
    if (((LWComponent)pSpinBox).getActualAlignment() == LocaleUtils.ALIGNMENT_RIGHT)
      return _sRightAlignedSpinInsets;
    else
      return _sSpinInsets;
  }

  public void installUI(JComponent component)
  {
    super.installUI(component);

    // Any items outside of the text editor component are drawn by us
    //directly into the background - therefore, we want opaque turned off.
    component.setOpaque(false);
  }

  public void update(Graphics pG, JComponent pTarget)
  {
    OracleUIUtils.fillBackground(pG, (LWComponent)pTarget);
    paint(pG, pTarget);
  }

    /**
   *  Instantiate is used by LookAndFeel to create UI delegates when necessary.
   * If the UI default matches a resource name which is supported here, then
   * instantiate will return the appropriate resource.
  **/
  public static Object instantiate(UIDefaults pDefaults, Object pResource,
                                 String pLafId)
  {
    // Any other resource key returns null, which tells the caller that this class does not supply
    // it.
    if ("EWTSpinner.border".equals(pResource))
    {
      return new BorderAdapter(new SpinBoxBorderPainter());
    }

    // if we didn't find anything return null
    return null;
  }


  private static ImmInsets _sSpinInsets = new ImmInsets(0,1,0,-1);
  private static ImmInsets _sRightAlignedSpinInsets = new ImmInsets(0,-1,0,1);
  private static OracleEWTSpinnerUI _sInstance = new OracleEWTSpinnerUI();
}
