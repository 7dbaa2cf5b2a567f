package oracle.bali.ewt.elaf;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * The UI delegate of a Drawer.
 */
public interface EWTDrawerUI
{
  /**
   * Returns the border of the drawer button.
   */
  public Border getBorder(JComponent c);

  /**
   * Returns the border of the opened drawer.
   */
  public Border getDrawerBorder(JComponent c);

  /**
   * Returns the insets across the drawer's direction of opening.
   */
  public int getPerpendicularInsets(JComponent c);

  /**
   * Returns the button that closes the opened drawer.
   */
  public JButton getPopUpArrowButton(JComponent c);

  /**
   * Returns how many pixels the opened drawer overlaps the drawer button.
   */
  public int getPopUpOverlap(JComponent c);
}
