/*
 * Supplies shuttle spacing and button icons. getButtonIcon maps a button id to one of twelve
 * UIDefaults image keys and wraps that image in an ImageStrip inside an ImageSetIcon. Subclasses
 * provide the horizontal and vertical button layouts.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Image;
import java.awt.LayoutManager;

import javax.swing.Icon;
import javax.swing.JComponent;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.EWTShuttleUI;
import oracle.bali.ewt.graphics.ImageSetIcon;
import oracle.bali.ewt.graphics.ImageStrip;

/**
 * Basic implementation of EWTShuttleUI.
 */
public abstract class BasicEWTShuttleUI extends EWTShuttleUI
{
  public BasicEWTShuttleUI()
  {
  }

  /**
   * Every shuttle uses a fixed 6-pixel gap.
   */
  public int getComponentGap(JComponent c)
  {
    return (6);
  }

  public abstract LayoutManager getHorizontalButtonLayout(JComponent c);
  
  public abstract LayoutManager getVerticalButtonLayout(JComponent c);
    
  /**
   * id indexes _sImages, so only 0 through 11 are valid; others throw
   * ArrayIndexOutOfBoundsException. The component must be an LWComponent, and a new icon is built
   * on each call.
   */
  public Icon getButtonIcon(JComponent c, int id)
  {
    Image image = 
      (Image)((LWComponent)c).getUIDefaults().get(_sImages[id]);
    return (new ImageSetIcon(new ImageStrip(image, 1)));
  }
  
  /**
   * Position is the button id, so id 2 gives "Shuttle.leftArrow".
   */
  private static final String[] _sImages = 
  {
    "Shuttle.rightArrow",
    "Shuttle.rightAllArrow",
    "Shuttle.leftArrow",
    "Shuttle.leftAllArrow",
    "Shuttle.downArrow",
    "Shuttle.downAllArrow",
    "Shuttle.upArrow",
    "Shuttle.upAllArrow",
    "Shuttle.reorderUpRight",
    "Shuttle.reorderDownRight",
    "Shuttle.reorderUpLeft",
    "Shuttle.reorderDownLeft"
  };
}
