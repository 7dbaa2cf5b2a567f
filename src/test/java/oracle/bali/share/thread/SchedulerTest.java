/*
 * Checks that TaskScheduler runs tasks in order of their delay, that tasks with equal delay run in
 * the order they were scheduled, and that a cancelled task never runs. The latch lets the test
 * wait for the last task instead of sleeping.
 */
package oracle.bali.share.thread;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import org.junit.Test;

public class SchedulerTest
{
  @Test
  public void tasksRunByDueTimeAndCancel() throws Exception
  {
    final Vector ran = new Vector();
    final CountDownLatch done = new CountDownLatch(1);
    TaskScheduler scheduler = new TaskScheduler();
    scheduler.setDaemon(true);

    class Named implements Task
    {
      String name;
      Named(String name) { this.name = name; }
      public void runTask(TaskEvent te)
      {
        ran.add(name);
        if (name.equals("last"))
          done.countDown();
      }
    }

    Named cancelled = new Named("cancelled");
    // Scheduled out of order on purpose: delays 150, 60, 30, 0 and 0 must come out as first,
    // second, late, last.
    scheduler.schedule(new Named("last"), 150);
    scheduler.schedule(new Named("late"), 60);
    scheduler.schedule(cancelled, 30);
    scheduler.schedule(new Named("first"), 0);
    scheduler.schedule(new Named("second"), 0);
    // Cancelled before its 30 delay passes, so its name never appears.
    scheduler.cancel(cancelled);

    assertTrue(done.await(5, TimeUnit.SECONDS));
    assertEquals("[first, second, late, last]", ran.toString());
  }
}
