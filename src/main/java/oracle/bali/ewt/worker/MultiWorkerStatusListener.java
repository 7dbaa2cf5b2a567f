package oracle.bali.ewt.worker;

/**
 * Surrogate WorkerStatusListener that forwards to all the
 * specified WorkerStatusListeners.
 * 
 */

public class MultiWorkerStatusListener implements WorkerStatusListener
{

  /**
   * Create a new instance of this class
   * @param listener1 first delegate WorkerStatusListener
   * @param listener2 second delegate WorkerStatusListener
   */
  public MultiWorkerStatusListener (
    WorkerStatusListener listener1,
    WorkerStatusListener listener2)
  {
    // Either listener may be null; each callback below skips a null delegate, so one listener or
    // none is accepted.
    _firstListener = listener1;
    _secondListener = listener2;
  }

  /**
     * First WorkerStatusListener
     */
  WorkerStatusListener _firstListener;

  /**
     * Second WorkerStatusListener
     */
  WorkerStatusListener _secondListener;

  /**
   * This method is called when a worker fails.
   * @see WorkerStatusListener#workerFailed
   * @param context InvocationContext
   */
  public void workerFailed(
    InvocationContext context)
  {
    // The first listener is always notified before the second. An exception thrown by the first
    // stops the second from being called.
    if (_firstListener != null)
      _firstListener.workerFailed(context);

    if (_secondListener != null)
      _secondListener.workerFailed(context);
  }
  
  /**
   * This method is called immediately before a worker becomes ready to
   * be run via the WorkerQueue.
   * @see WorkerStatusListener#workerPrepared
   * @param context InvocationContext
   */
  public void workerPrepared(InvocationContext context)
  {
    // Same ordering as workerFailed: first delegate, then second, each only if non-null.
    if (_firstListener != null)
      _firstListener.workerPrepared(context);

    if (_secondListener != null)
      _secondListener.workerPrepared(context);
  }

  /**
   * This method is called immediately before a worker is run,
   * just after workerPrepared.
   * @see WorkerStatusListener#workerPrerun
   * @param context InvocationContext
   */
  public void workerPrerun(InvocationContext context)
  {
    if (_firstListener != null)
      _firstListener.workerPrerun(context);

    if (_secondListener != null)
      _secondListener.workerPrerun(context);
  }
  
  /**
   * This method is called when a worker succeeds.
   * @see WorkerStatusListener#workerSucceeded
   * @param context InvocationContext
   */
  public void workerSucceeded(
    InvocationContext context)
  {
    if (_firstListener != null)
      _firstListener.workerSucceeded(context);

    if (_secondListener != null)
      _secondListener.workerSucceeded(context);
  }
}
