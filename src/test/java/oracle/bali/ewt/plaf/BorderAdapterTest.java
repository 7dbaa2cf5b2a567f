package oracle.bali.ewt.plaf;

import static org.junit.Assert.assertTrue;

import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import oracle.bali.ewt.drawer.Drawer;

import org.junit.Test;

public class BorderAdapterTest
{
  /**
   * A look-and-feel border gives way to the next one: a drawer turned to
   * open upwards gets the border whose arrow strip runs along its top edge.
   */
  @Test
  public void drawerBorderFollowsOrientation()
  {
    Drawer drawer = new Drawer(new JLabel("content"), null);
    drawer.setOrientation(SwingConstants.NORTH);
    Insets insets = drawer.getInsets();
    // The border puts its arrow strip on the side the drawer opens to, so opening north must give
    // a larger top inset than bottom.
    assertTrue(insets.toString(), insets.top > insets.bottom);
  }
}
