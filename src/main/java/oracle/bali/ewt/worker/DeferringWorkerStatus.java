package oracle.bali.ewt.worker;

import java.util.Dictionary;

/**
 * DeferringWorkerStatus can be used to forward worker status changes to another
 * listener, ensuring the forwarded changes happen within the worker queue
 * thread of some worker queue.  This is often not necessary, as a worker status
 * listener, upon receiving a workerPrerun or workerSucceeded status
 * notification, can determine if it is in the worker queue thread using the
 * WorkerQueue.isInWorkerQueueThread() method. If necessary, it
 * can defer the rest of its processing by invoking a worker using the
 * WorkerQueue.invokeLater() or WorkerQueue.invokeAndWait()
 * method.
 *
 * Status changes that already arrive in the worker queue thread are
 * forwarded immediately; others are deferred to the queue with invokeLater.
 * Failures are forwarded as well, to give the listener a chance to clean up.
 *
 * @see InvocationContext
 * @see WorkerQueue
 * @see WorkerStatusListener
 * @see Worker
 */
public class DeferringWorkerStatus
  implements WorkerStatusListener
{
  /**
   * Selects which listener method DeferredStatusWorker replays. Any other value makes it throw
   * IllegalArgumentException.
   */
  static final int __ACTION_PREPARED      = 0;
  static final int __ACTION_PRERUN        = 1;
  static final int __ACTION_SUCCEEDED     = 2;
  static final int __ACTION_FAILED        = 3;
  
  private WorkerStatusListener _deferredListener = null;
  private WorkerQueue          _deferredQueue = null;

  /**
   * Constructor that uses the event thread worker queue.
   * @param listener The WorkerStatusListener to get forwarded worker status
   *                 change events
   */  
  public DeferringWorkerStatus(WorkerStatusListener listener)
  {
    this(listener, EventThreadWorkerQueue.getEventThreadWorkerQueue());
  }
  
  /**
   * Constructor.
   * @param queue The queue under whose thread it is desired that the listener
   *              run.
   * @param listener The intended target for the work.
   */
  public DeferringWorkerStatus(WorkerStatusListener listener, 
                               WorkerQueue queue)
  {
    super();
    
    if ((listener == null) || (queue == null))
      throw new IllegalArgumentException();
      
    _deferredListener = listener;
    _deferredQueue = queue;
  }

  /**
   * The deferred Worker carries the original context cc, so the listener sees the Worker it was
   * following. No callback is passed, so the deferred run itself is reported only to the queue's
   * status listeners.
   */
  private void _defer(InvocationContext cc, int action)
  {
    Worker work = new DeferredStatusWorker(cc, action);
    Dictionary parameters = WorkerUtils.createMinimalParameterDictionary();
    _deferredQueue.invokeLater(work, parameters, null);
  }

  /**
   * Defers worker failure to the listener's thread, if necessary.
   * @param cc The invocation context in which the worker ran.
   */
  public void workerFailed(InvocationContext cc)
  {
    // On the queue's thread the listener is called now. Otherwise it is called later, after this
    // method has returned.
    if (_deferredQueue.isInWorkerQueueThread())
    {
      _deferredListener.workerFailed(cc);
    }
    else
    {
      _defer(cc, __ACTION_FAILED);
    }
  }

  /**
   * Defers worker prepared notice to the listener's thread, if necessary.
   * @param cc The invocation context in which the worker ran.
   */
  public void workerPrepared(InvocationContext cc)
  {
    if (_deferredQueue.isInWorkerQueueThread())
      _deferredListener.workerPrepared(cc);
    else
      _defer(cc, __ACTION_PREPARED);
  }

  /**
   * Defers worker prerun notice to the listener's thread, if necessary.
   * @param cc The invocation context in which the worker ran.
   */
  public void workerPrerun(InvocationContext cc)
  {
    if (_deferredQueue.isInWorkerQueueThread())
      _deferredListener.workerPrerun(cc);
    else
      _defer(cc, __ACTION_PRERUN);
  }

  /**
   * Defers succeeded notice to the listener's thread, if necessary.
   * @param cc The invocation context in which the worker ran.
   */
  public void workerSucceeded(InvocationContext cc)
  {
    if (_deferredQueue.isInWorkerQueueThread())
      _deferredListener.workerSucceeded(cc);
    else
      _defer(cc, __ACTION_SUCCEEDED);
  }
  
  private class DeferredStatusWorker extends AbstractWorker
  {
    private InvocationContext    _invokeContext;
    private int                  _action = -1;  // AKA command, action
    
    public DeferredStatusWorker(InvocationContext cc, int action)
    {
      super();
      _invokeContext = cc;
      _action = action;
      setWorkerQueue(_deferredQueue);
    }

    /**
     * Uses the saved context, not cc; cc here is the context of this deferring Worker.
     */
    public Object runWorker(InvocationContext cc)
      throws Throwable
    {
      switch (_action)
      {
        case DeferringWorkerStatus.__ACTION_PREPARED:
        {
          _deferredListener.workerPrepared(_invokeContext);
          break;
        }
        case DeferringWorkerStatus.__ACTION_PRERUN:
        {
          _deferredListener.workerPrerun(_invokeContext);
          break;
        }
        case DeferringWorkerStatus.__ACTION_SUCCEEDED:
        {
          _deferredListener.workerSucceeded(_invokeContext);
          break;
        }
        case DeferringWorkerStatus.__ACTION_FAILED:
        {
          _deferredListener.workerFailed(_invokeContext);
          break;
        }
        default:
        {
          throw new IllegalArgumentException();
        }
      }
      
      return null;
    }
  }
}
