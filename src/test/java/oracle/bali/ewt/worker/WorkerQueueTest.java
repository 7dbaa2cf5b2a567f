/*
 * Tests the worker framework: a ThreadWorkerQueue that runs queued workers on a thread named after
 * the queue, the shared event-thread queue, and a ControlledWorker gated by a BooleanModel.
 * Recorder listeners collect the status callbacks each worker sends. Their latches let a test wait
 * for a worker to end instead of sleeping. ThreadNameWorker's gate holds the first worker inside
 * runWorker, so a second worker can be queued behind it and cancelled before it starts.
 */
package oracle.bali.ewt.worker;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.model.BooleanModel;

import static org.junit.Assert.*;
import org.junit.Test;

public class WorkerQueueTest
{
  /** Records what a status listener hears and counts down when the worker ends. */
  private static class Recorder extends WorkerStatusAdapter
  {
    /**
     * A Vector because callbacks are appended from the queue's thread or the event thread while
     * the test thread reads the list afterwards.
     */
    Vector heard = new Vector();
    /**
     * Counted down by both the success and the failure callback, so await returns once the worker
     * ends either way.
     */
    CountDownLatch done = new CountDownLatch(1);
    public void workerPrepared(InvocationContext c) { heard.add("prepared"); }
    public void workerPrerun(InvocationContext c)   { heard.add("prerun"); }
    public void workerSucceeded(InvocationContext c)
    { heard.add("succeeded " + WorkerUtils.getMainResult(c)); done.countDown(); }
    public void workerFailed(InvocationContext c)
    { heard.add("failed " + WorkerUtils.getFailureCause(c).getClass().getSimpleName()); done.countDown(); }
  }

  /** A worker that answers with the thread it ran on, after an optional gate opens. */
  private static class ThreadNameWorker extends AbstractWorker
  {
    /**
     * A latch of zero is already open, so await returns at once unless a test swaps in a latch of
     * one.
     */
    CountDownLatch gate = new CountDownLatch(0);
    boolean onEventThread;
    protected Object runWorker(InvocationContext ic) throws Throwable
    {
      gate.await();
      // Recorded before returning so the event-thread test can check where runWorker actually ran.
      onEventThread = SwingUtilities.isEventDispatchThread();
      // The thread's name is the main result, so on the queue named "jobs" the success callback
      // records "succeeded jobs".
      return Thread.currentThread().getName();
    }
  }

  @Test
  public void threadQueueRunsWorkersAndCancels() throws Throwable
  {
    ThreadWorkerQueue queue = new ThreadWorkerQueue("jobs");
    Recorder all = new Recorder();
    queue.addWorkerStatusListener(all);

    ThreadNameWorker first = new ThreadNameWorker();
    // The closed gate keeps the first worker running, so the queue stays busy while the second
    // worker is queued and cancelled.
    first.gate = new CountDownLatch(1);
    first.setWorkerQueue(queue);
    Recorder firstHeard = new Recorder();
    WorkerUtils.queueWorker(first, firstHeard);
    assertTrue(queue.isBusy());

    // queued behind the first, then cancelled before it starts
    ThreadNameWorker second = new ThreadNameWorker();
    second.setWorkerQueue(queue);
    Recorder secondHeard = new Recorder();
    InvocationContext cc = WorkerUtils.queueWorker(second, secondHeard);
    // Cancel succeeds because the second worker is still waiting behind the first.
    assertTrue(cc.cancel());

    first.gate.countDown();
    assertTrue(secondHeard.done.await(5, TimeUnit.SECONDS));
    assertEquals("[prepared, prerun, succeeded jobs]", firstHeard.heard.toString());
    // The cancelled worker is prepared but never reaches prerun, and its failure cause is a
    // CanceledException.
    assertEquals("[prepared, failed CanceledException]", secondHeard.heard.toString());
    assertEquals(Boolean.TRUE, WorkerUtils.isCanceled(cc));
    // The queue-wide listener hears both workers: three events from the first and two from the
    // second make 5.
    assertEquals(5, all.heard.size());

    // a blocking call waits for the result from the queue's thread
    assertEquals("jobs", WorkerUtils.runWorkerAndWait(second));
  }

  @Test
  public void eventThreadQueueRunsOnEventThread() throws Throwable
  {
    ThreadNameWorker worker = new ThreadNameWorker();
    worker.setWorkerQueue(EventThreadWorkerQueue.getEventThreadWorkerQueue());
    Recorder heard = new Recorder();
    WorkerUtils.queueWorker(worker, heard);

    // Three events: prepared, prerun and succeeded.
    assertTrue(heard.done.await(5, TimeUnit.SECONDS));
    assertTrue(worker.onEventThread);
    assertEquals(3, heard.heard.size());
  }

  @Test
  public void enabledModelControlsWorker() throws Throwable
  {
    ControlledWorker worker = new ControlledWorker()
    {
      protected Object runWorker(InvocationContext ic) { return "ran"; }
    };
    // The model starts false, so the worker reports itself disabled until the state changes.
    BooleanModel enabled = new BooleanModel(false);
    worker.setEnabledModel(enabled);
    assertFalse(worker.isEnabled());

    Recorder heard = new Recorder();
    // A disabled worker is prepared and then fails with IllegalStateException, without running.
    WorkerUtils.runOrQueueWorker(worker, heard);
    assertEquals("[prepared, failed IllegalStateException]", heard.heard.toString());

    enabled.setState(true);
    assertTrue(worker.isEnabled());
    // Once the model is true, the same worker runs and its result "ran" comes back.
    assertEquals("ran", WorkerUtils.runWorkerAndWait(worker));
  }
}
