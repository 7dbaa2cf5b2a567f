/*
 * Checks that LWComponent holds back repaints while it is frozen and posts their union once it is
 * unfrozen, and that a new component reports a single page over the whole area it is given. For
 * the repaint part, a RepaintManager that only records is installed, then swapped back out.
 */
package oracle.bali.ewt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.RepaintManager;

import org.junit.Test;

public class LWComponentTest
{
  /**
   * Repaints of a child of a frozen component wait until the last unfreeze,
   * and then repaint the damage in the frozen component's coordinates; a
   * single page covers the whole document.
   */
  @Test
  public void frozenRepaintsAndPageBounds()
  {
    final List<Rectangle> dirty = new ArrayList<Rectangle>();
    RepaintManager old = RepaintManager.currentManager(null);
    // Records each dirty region instead of painting, so the test sees exactly what every repaint
    // posts.
    RepaintManager.setCurrentManager(new RepaintManager()
    {
      public void addDirtyRegion(JComponent c, int x, int y, int w, int h)
      {
        dirty.add(new Rectangle(x, y, w, h));
      }
    });
    try
    {
      LWComponent parent = new LWComponent();
      LWComponent child = new LWComponent();
      parent.add(child);
      parent.setBounds(0, 0, 100, 100);
      child.setBounds(10, 5, 50, 50);

      parent.freezeRepaints();
      // Freezing twice means the first unfreeze must still hold the repaints back.
      parent.freezeRepaints();
      child.repaint(2, 3, 4, 4);
      child.repaint(20, 3, 4, 4);
      parent.unfreezeRepaints();
      assertTrue(dirty.isEmpty());

      parent.unfreezeRepaints();
      assertEquals(1, dirty.size());
      // The child's origin (10,5) shifts the two regions to (12,8,4,4) and (30,8,4,4); their union
      // spans x 12 to 34 and y 8 to 12.
      assertEquals(new Rectangle(12, 8, 22, 4), dirty.get(0));

      child.repaint(1, 1, 2, 2);
      assertEquals(new Rectangle(1, 1, 2, 2), dirty.get(1));
    }
    finally
    {
      // Restored in finally so later tests paint through the normal manager even if an assertion
      // fails.
      RepaintManager.setCurrentManager(old);
    }

    assertEquals(new Rectangle(0, 0, 300, 200),
                 new LWComponent().getPageBounds(null, null, 0, 72, 300, 200));
  }
}
