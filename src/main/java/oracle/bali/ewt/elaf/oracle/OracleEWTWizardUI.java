/*
 * Supplies one shared wizard delegate that gives the next and previous buttons arrow icons. Each
 * arrow is chosen by the component's reading direction and loaded from the shuttle arrow images in
 * the component's own UI defaults. It also gives the wizard content the gray pane border and
 * background from UIManager.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.EWTWizardUI;
import oracle.bali.ewt.graphics.ImageSetIcon;
import oracle.bali.ewt.graphics.ImageStrip;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * UI delegate for wizards in the oracle look.
**/
public class OracleEWTWizardUI extends EWTWizardUI
{
  private OracleEWTWizardUI()
  {
  }

  /**
   * Returns the navigation button icon.
  **/
  public Icon getNextIcon(JComponent pWizard)
  {
    return _createImageIcon(pWizard, true);
  }
  
  /**
   * Returns the navigation button icon.
  **/
  public Icon getPreviousIcon(JComponent pWizard)
  {
    return _createImageIcon(pWizard, false);
  }

  /**
   * Updates the content pane.
  **/
  public void updateContentUI(JComponent pWizard)
  {
    pWizard.setBorder(
      UIManager.getBorder("EWTGrayPane.border"));
    pWizard.setBackground(
      UIManager.getColor("EWTGrayPane.background"));
  }


  /**
   * Returns the shared UI delegate.
  **/
  public static ComponentUI createUI(JComponent pWizard)
  {
    return _sInstance;
  }

  private Icon _createImageIcon(JComponent pWizard, boolean pNext)
  {
    LWComponent component = (LWComponent)pWizard;

    // Sets the previous-button direction first (right only in right-to-left). The next button then
    // flips it: in left-to-right, next gives false then true, so "Shuttle.rightArrow".
    boolean pointsRight = component.getActualReadingDirection()
      == LocaleUtils.DIRECTION_RIGHTTOLEFT;
    if (pNext)
      pointsRight = !pointsRight;

    String imageName = pointsRight ? "Shuttle.rightArrow" : "Shuttle.leftArrow";

    UIDefaults uiDefaults = component.getUIDefaults();
    // The image comes from the component's defaults rather than UIManager, and it is cast to Image
    // without a check.
    Image image = (Image)uiDefaults.get(imageName);
    
    // Wraps the single image as a one-frame strip, so the icon gets an image set.
    return new ImageSetIcon(new ImageStrip(image, 1));
  }

  private static OracleEWTWizardUI _sInstance = new OracleEWTWizardUI();
}
