package oracle.bali.ewt.worker;

/**
 * The representation of a single worker invocation.  Context object for the
 * invocation that allows the worker to get or retrieve information concerning
 * its environment, supply results and failure conditions, and any other
 * data that may prove useful.
 */
public interface InvocationContext
{
  /**
   * Marker object designating that a property is not explicitly defined.
   */
  public static final Object UNDEFINED = new Object();

  /**
   * Boolean indicating whether the operation has been canceled.
   */
  public static final Object CANCELED = "Canceled";

  /**
   * A InvocationContext object representing the context from which the
   * current worker is being invoked.
   */
  public static final Object PARENT_CONTEXT = "ParentContext";

  /**
   * The Object upon which the current worker is being invoked, if any.
   */
  public static final Object TARGET = "Target";

  /**
   * The parameter value passed to the worker, if any.
   */
  public static final Object PARAMETER_VALUE = "Value";

  /**
   * The result value returned by the worker upon being run.
   */
  public static final Object RESULT = "Result";

  /**
   * The Throwable that caused the worker to fail.
   */
  public static final Object FAILURE_CAUSE = "FailureCause";

  /**
   * The location in which the invocation context resides in its current
   * WorkerQueue.
   */
  public static final Object QUEUE_LOCATION = "QueueLocation";

  /**
   * Attempt to cancel this invocation.  Return true if it is guaranteed
   * that the worker will not run successfully, false otherwise.
   */
  public boolean cancel();

  /**
   * Return the value associated with the given key in this context.
   * Return "def" if the value for the given key was not explicitly defined.
   */
  public Object getValue(Object key, Object def);

  /**
   * Return the {@link Worker} of this context.
   */
  public Worker getWorker();

  /**
   * Return the {@link WorkerQueue} in which this context is queued.
   */
  public WorkerQueue getWorkerQueue();

  /**
   * True if cancel has been called on this context.
   * @return true if cancelled, false otherwise
   */
  public boolean isCancelRequested();

  /**
   * Set the value for the given key in this context.
   */
  public void putValue(Object key, Object value);

}
