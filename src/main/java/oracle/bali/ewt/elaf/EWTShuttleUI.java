package oracle.bali.ewt.elaf;

import java.awt.LayoutManager;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The UI delegate of a Shuttle.
 */
public abstract class EWTShuttleUI extends ComponentUI
{
  /**
   * Returns the icon of the shuttle button with the given id.
   */
  public abstract Icon getButtonIcon(JComponent c, int id);

  /**
   * Returns the layout of the buttons of a horizontal shuttle.
   */
  public abstract LayoutManager getHorizontalButtonLayout(JComponent c);

  /**
   * Returns the layout of the buttons of a vertical shuttle.
   */
  public abstract LayoutManager getVerticalButtonLayout(JComponent c);
}
