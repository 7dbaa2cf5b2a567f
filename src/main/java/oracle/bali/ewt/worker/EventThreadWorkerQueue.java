package oracle.bali.ewt.worker;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * A WorkerQueue that executes Workers under the event processing thread.
 *
 * @see WorkerQueue
 */
public final class EventThreadWorkerQueue extends AbstractWorkerQueue 
{
  private static EventThreadWorkerQueue _sQueue = null;

  /**
   * Obtains the only instance of EventThreadWorkerQueue in the application.
   */
  public static EventThreadWorkerQueue getEventThreadWorkerQueue()
  {
    // Lazily instantiate the queue.
    if (_sQueue == null)
    {
      _sQueue = new EventThreadWorkerQueue();
    }
    
    return _sQueue;
  }

  /**
   * Private constructor to enforce singleton pattern.
   */
  private EventThreadWorkerQueue()
  {
    super();
  }

  protected void invokeAndWait(Runnable runnable)
    throws InterruptedException, 
           Throwable

  {
    try
    {
      SwingUtilities.invokeAndWait(runnable);
    }
    catch (InvocationTargetException e)
    {
      // Rethrows the underlying exception instead of the wrapper, so _queueWorker stores the real
      // cause as FailureCause.
      throw e.getTargetException();
    }
  }

  protected void invokeLater(Runnable runnable)
  {
    SwingUtilities.invokeLater(runnable);
  }

  public boolean isInWorkerQueueThread()
  {
    // DeferringWorkerStatus relies on this: true only on the Swing event dispatch thread.
    return SwingUtilities.isEventDispatchThread();
  }
}
