package oracle.bali.ewt.worker;

import java.util.Dictionary;

/**
 * This is a helper class for subclassing WorkerStatusListeners, which
 * will attach either a success or failure handling Worker to execute as
 * a result of the result determined by the listener it is attached to.
 *
 * @see WorkerUtils#runOrQueueWorker(oracle.bali.ewt.worker.Worker,java.util.Dictionary,oracle.bali.ewt.worker.WorkerStatusListener)
 */
public class SpawningWorkerStatus extends WorkerStatusAdapter
{
  /**
   * Constructor for a SpawningWorkerStatus with no listener chaining.
   *
   * @param successWorker the worker to queue upon success of the listened
   * for worker, or null
   * @param failureWorker the worker to queue upon failure of the listened
   * for worker, or null
   */ 
  public SpawningWorkerStatus(Worker successWorker, Worker failureWorker)
  {
    // No listeners are chained, so the spawned worker runs without status notification of its own.
    this(successWorker, null, failureWorker, null);
  }
  
  /**
   * Constructor for a SpawningWorkerStatus.
   *
   * @param successWorker the worker to queue upon success of the listened
   * for worker, or null
   * @param successWorkerListener the listener passed along when running
   * <b>successWorker</b>
   * @param failureWorker the worker to queue upon failure of the listened
   * for worker, or null
   * @param failureWorkerListener the listener passed along when running
   * <b>failureWorker</b>
   */ 
  public SpawningWorkerStatus(Worker successWorker,
                              WorkerStatusListener successWorkerListener,
                              Worker failureWorker,
                              WorkerStatusListener failureWorkerListener)
  {
    _successWorker = successWorker;
    _successListener = successWorkerListener;
    _failureWorker = failureWorker;
    _failureListener = failureWorkerListener;                            
  }
  
  /**
   * Does nothing when toRun is null, so either handler worker may be omitted. The spawned worker
   * gets the finished context as PARENT_CONTEXT and the result or failure as PARAMETER_VALUE.
   */
  private static void _runOrQueueResult(
    Worker toRun, 
    InvocationContext context, 
    Object result, 
    WorkerStatusListener listener)
  {
    if (toRun != null)
    {
      Dictionary params = WorkerUtils.createParameters(
        InvocationContext.PARENT_CONTEXT, context);
        
      // A null result or failure cause is stored as WorkerUtils.PARAMETER_NULL, since a Hashtable
      // rejects null values.
      WorkerUtils.putNullableValue(
        params, InvocationContext.PARAMETER_VALUE, result);

      WorkerUtils.runOrQueueWorker(toRun, params, listener);
    }
  }

  /**
   * @see WorkerStatusAdapter#workerFailed
   */
  public void workerFailed(InvocationContext context)
  {
    // The failure worker receives the Throwable from FAILURE_CAUSE as its parameter, or
    // PARAMETER_NULL if none was stored.
    _runOrQueueResult(
      _failureWorker, 
      context, 
      WorkerUtils.getFailureCause(context),
      _failureListener);
  }  

  /**
   * @see WorkerStatusAdapter#workerSucceeded
   */
  public void workerSucceeded(InvocationContext context)
  {
    // The success worker receives RESULT as its parameter. If no result was set this is
    // InvocationContext.UNDEFINED, which is stored as is.
    _runOrQueueResult(
      _successWorker,
      context,
      WorkerUtils.getMainResult(context),
      _successListener);
  }

  private Worker _successWorker;
  private WorkerStatusListener _successListener;
  private Worker _failureWorker;
  private WorkerStatusListener _failureListener;
}
