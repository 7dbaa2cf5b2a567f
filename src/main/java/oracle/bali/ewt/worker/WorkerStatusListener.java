package oracle.bali.ewt.worker;

import java.util.EventListener;

/**
 * A <code>WorkerStatusListener</code> is notified about the progress of
 * workers.
 * <ol>
 * <li>{@link #workerPrepared} indicates that the worker is about
 * to be scheduled to run.
 * <li>{@link #workerPrerun} indicates that the worker is just
 * about to be run.
 * <li><code>workerSucceeded</code> or <code>workerFailed</code> will be
 * invoked after the worker has been run.
 * </ol>
 */
public interface WorkerStatusListener extends EventListener
{
  /**
   * This method is called when the worker failed.
   *
   * @param context the invocation of the work, which contains the failure
   * condition in <code>oracle.bali.ewt.worker.InvocationContext.FAILURE_CAUSE</code>
   * @see WorkerUtils#getFailureCause
   */
  public void workerFailed(InvocationContext context);

  /**
   * This method is called before a worker is scheduled to be run.
   *
   * @param context the InvocationContext of the invocation
   * @see #workerFailed(InvocationContext)
   * @see #workerSucceeded(InvocationContext)
   */
  public void workerPrepared(InvocationContext context);


  /**
   * This method is called when the worker is about to be run.
   * At this point, the worker has not generated any result yet.
   *
   * @see #workerPrepared(InvocationContext)
   */
  public void workerPrerun(InvocationContext context);

  /**
   * This method is called when the worker succeeded.
   *
   * @param context the invocation of the work, which contains the result in
   * <code>oracle.bali.ewt.worker.InvocationContext.RESULT</code>
   * @see WorkerUtils#getMainResult(oracle.bali.ewt.worker.InvocationContext)
   */
  public void workerSucceeded(InvocationContext context);
}
