package oracle.bali.ewt.worker;

/**
 * This adapter takes care of stubbing out the base WorkerStatusListener
 * interface, to ease programming.
 *
 */
public class WorkerStatusAdapter implements WorkerStatusListener
{
  /**
   * Constructor
   */
   protected WorkerStatusAdapter()
   {
     // The constructor is protected, so this adapter is only used through subclasses that override
     // the callbacks they need.
     super();
   }

  /**
   * This method is called when a worker fails.
   * <p>
   * The default implementation is a no-op.
   * @see WorkerStatusListener#workerFailed
   * @param context InvocationContext
   */
  public void workerFailed(InvocationContext context)
  {
  //
  // Nothing.
  //
  }
  
  /**
   * This method is called immediately before a worker becomes ready to
   * be run via the WorkerQueue.
   * <p>
   * The default implementation is a no-op.
   * @see WorkerStatusListener#workerPrepared
   * @param context InvocationContext
   */
  public void workerPrepared(InvocationContext context)
  {
  //
  // Nothing.
  //
  }

  /**
   * This method is called immediately before a worker is run,
   * just after workerPrepared.
   * <p>
   * The default implementation is a no-op.
   * @see WorkerStatusListener#workerPrerun
   * @param context InvocationContext
   */
  public void workerPrerun(InvocationContext context)
  {
  //
  // Nothing.
  //
  }
  
  /**
   * This method is called when a worker succeeds.
   * <p>
   * The default implementation is a no-op.
   * @see WorkerStatusListener#workerSucceeded
   * @param context InvocationContext
   */
  public void workerSucceeded(InvocationContext context)
  {
  //
  // Nothing.
  //
  }
}
