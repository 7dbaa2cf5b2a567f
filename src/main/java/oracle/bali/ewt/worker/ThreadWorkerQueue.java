package oracle.bali.ewt.worker;

import oracle.bali.share.thread.Task;
import oracle.bali.share.thread.TaskEvent;
import oracle.bali.share.thread.TaskScheduler;

/**
 * A WorkerQueue implementation for specifying the name of a threading
 * queue.
 * 
 */
public class ThreadWorkerQueue extends AbstractWorkerQueue
{
  private static final String _BASE_NAME = "WorkerQueue #";

  /**
   * Shared by all instances and incremented without synchronization.
   */
  private static int _sQueueCount = 0;

  private String _threadName = null;

  /**
   * Created lazily on first use and not serialized; a deserialized queue builds a new scheduler on
   * demand.
   */
  private transient TaskScheduler _scheduler = null;

  /**
   * Creates a ThreadWorkerQueue with a generated, numbered thread name.
   */ 
  public ThreadWorkerQueue()
  {
    this(null);
  }

  /**
   * Creates a ThreadWorkerQueue that specifies a worker queue name.
   * @param threadName the name of the worker queue thread, or null
   * to generate one
   */ 
  public ThreadWorkerQueue(String threadName)
  {
    // Generate a numbered thread name when none is given.
    //
    if (threadName == null)
      threadName = new StringBuffer(_BASE_NAME).append(_sQueueCount++).toString();

    _threadName = threadName;
  }

  private TaskScheduler _getScheduler()
  {
    // The check and assignment are not synchronized, so two threads calling this together could
    // each create a scheduler.
    if (_scheduler == null)
    {
      TaskScheduler newScheduler = new TaskScheduler();

      newScheduler.setName(_threadName);
      // Daemon, so a pending queue thread does not keep the JVM alive.
      newScheduler.setDaemon(true);
      _scheduler = newScheduler;
    }

    return _scheduler;
  }

  /**
   * Does nothing.
   */
  public void destroy()
  {
  }

  /**
   * @see AbstractWorkerQueue#invokeAndWait
   */
  protected void invokeAndWait(Runnable r) throws InterruptedException, Throwable
  {
    // The lock on r is taken before scheduling. The task thread cannot notify r until wait()
    // releases it, so a notify is not lost. Whatever r.run() does must call notify on r, or this
    // call blocks forever.
    synchronized (r)
    {
      _getScheduler().schedule(new TaskAdapter(r), 0);
      r.wait();
    }
  }

  /**
   * @see AbstractWorkerQueue#invokeLater
   */
  protected void invokeLater(Runnable r)
  {
    _getScheduler().schedule(new TaskAdapter(r), 0);
  }

  /**
   * @see AbstractWorkerQueue#isInWorkerQueueThread
   */
  public boolean isInWorkerQueueThread()
  {
    // Identity is decided by thread name only; any other thread carrying the same name is also
    // treated as the queue thread.
    return Thread.currentThread().getName().equals(_threadName);
  }

  /**
   * Adapts a runnable to be scheduled as a task in a TaskScheduler
   */
  private static class TaskAdapter implements Task
  {
    private Runnable _runnable = null;

    /**
     * Construct a TaskAdapter
     * @param runnable A Runnable
     */
    public TaskAdapter(Runnable runnable)
    {
      // Rejected here, so a null runnable fails when scheduled rather than later on the scheduler
      // thread.
      if (runnable == null)
        throw new IllegalArgumentException();

      _runnable = runnable;
    }

    /**
     * @see Task#runTask
     */
    public void runTask(TaskEvent te)
    {
      _runnable.run();
    }
  }
}
