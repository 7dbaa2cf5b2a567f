package oracle.bali.ewt.dnd;

import static org.junit.Assert.assertSame;

import javax.swing.JPanel;

import org.junit.Test;

public class DropTargetTest
{
  /**
   * A drop target is the AWT drop target of its component and is found
   * again through JFCSupport, which is how callers take it off again.
   */
  @Test
  public void dropTargetRegistersWithItsComponent()
  {
    JPanel panel = new JPanel();
    DropTarget target = new DropTarget(panel, null);
    assertSame(target, panel.getDropTarget());
    assertSame(target, JFCSupport.getEWTDropTarget(panel));

    JPanel other = new JPanel();
    target.setComponent(other);
    assertSame(target, JFCSupport.getEWTDropTarget(other));
  }
}
