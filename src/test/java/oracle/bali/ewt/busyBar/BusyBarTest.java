/*
 * Checks that a showing BusyBar steps its animation state and reports busy while it runs, and that
 * after stop() the state stays put and busy is gone.
 */
package oracle.bali.ewt.busyBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.accessibility.AccessibleState;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.elaf.EWTBusyBarUI;

import org.junit.Test;

public class BusyBarTest
{
  private static int _state(BusyBar bar)
  {
    // The animation step kept by the UI under STATE_KEY; its change over time shows whether the
    // bar animates.
    return ((Integer) bar.getPaintData(EWTBusyBarUI.STATE_KEY)).intValue();
  }

  /** Job: a showing busy bar animates while it runs and stops with stop(). */
  @Test
  public void busyBarAnimatesWhileRunning() throws Exception
  {
    BusyBar bar = new BusyBar();
    JFrame frame = new JFrame();
    SwingUtilities.invokeAndWait(() -> {
      frame.add(bar);
      frame.setSize(200, 50);
      frame.setVisible(true);
    });

    bar.setSpeed(20);
    bar.start();
    Thread.sleep(300);
    assertTrue(bar.isRunning());
    assertTrue(bar.getAccessibleContext().getAccessibleStateSet().
                 contains(AccessibleState.BUSY));
    // After 300 ms at speed 20, the state must have reached at least 3.
    assertTrue(_state(bar) >= 3);

    bar.stop();
    // The short wait lets a step already under way finish before the state is sampled; it must
    // then stay unchanged for 200 ms.
    Thread.sleep(50);
    int stopped = _state(bar);
    Thread.sleep(200);
    assertEquals(stopped, _state(bar));
    assertFalse(bar.getAccessibleContext().getAccessibleStateSet().
                  contains(AccessibleState.BUSY));
    SwingUtilities.invokeAndWait(frame::dispose);
  }
}
