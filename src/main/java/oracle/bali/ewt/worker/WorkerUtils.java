package oracle.bali.ewt.worker;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Helper methods for workers.  Contains static methods for working with
 * workers and worker queues.
 */
public final class WorkerUtils
{
  private WorkerUtils()
  {
    super();
  }

  /**
   * Marker to express a null value when in a Dictionary.
   */
  public static final Object PARAMETER_NULL = new Object();

  /**
   * Only stored and returned here; the queues read it to decide whether to fill QUEUE_LOCATION.
   */
  private static boolean _sQueueLocationsSaved = false;

  //
  // Control constants for _runWorker.
  //
  
  private static final int _QUEUE_ALWAYS = 0;
  /**
   * _QUEUE_IF_NECESSARY queues only when the worker has a queue and the caller is on a different
   * thread; otherwise the worker runs at once.
   */
  private static final int _QUEUE_IF_NECESSARY = 1;
  /**
   * _QUEUE_NEVER still hands the worker to the queue from another thread, but through
   * invokeAndWait, so the caller blocks until the worker finishes.
   */
  private static final int _QUEUE_NEVER = 2;
  
  
  /**
   * Returns the invocation context. With _QUEUE_ALWAYS it throws IllegalArgumentException when the
   * worker has no queue. A null worker fails on the first line.
   */
  private static InvocationContext _runWorker(
    Worker worker, 
    Dictionary parameters, 
    int queueStatus, 
    WorkerStatusListener listener) throws Throwable
  {
    WorkerQueue queue = worker.getWorkerQueue();

    //
    // Resolve worker queue and params.
    //
    
    Object result = null;
    
    // A fresh empty dictionary is used so that queues and runners never receive null parameters.
    if (parameters == null)
      parameters = WorkerUtils.createMinimalParameterDictionary();

    // 
    // Push and schedule the worker.
    //
        
    InvocationContext icResult = null;
    
    // _QUEUE_ALWAYS queues even when the caller is already on the queue thread. For the other
    // modes, queuing happens only from a foreign thread.
    if (queueStatus == _QUEUE_ALWAYS
        || (queue != null && !queue.isInWorkerQueueThread()))
    {
      if (queue == null)
        throw new IllegalArgumentException("Attempt to queue worker with no queue");
        
      // The check against _QUEUE_NEVER must come first. Here it can only be true on a foreign
      // thread, so the blocking invokeAndWait never runs on the queue's own thread and cannot
      // deadlock it.
      if (queueStatus == _QUEUE_NEVER)
        icResult = queue.invokeAndWait(worker, parameters, listener);
      else
        icResult = queue.invokeLater(worker, parameters, listener);      
    }
    else
    {
      //
      // Run immediately: there is no queue, or we already are on its thread.
      //

      icResult = AbstractWorkerQueue.__runWorkerImmediately(
        worker,
        parameters,
        listener);
    }

    return icResult;      
  }

  /**
   * Create an empty Dictionary for worker parameters.
   *
   * @return an empty Dictionary
   */
  public static Dictionary createMinimalParameterDictionary()
  {
    // Each call returns a new Hashtable. A Hashtable rejects null keys and values, so values go
    // through putNullableValue.
    return new Hashtable(7);
  }

  /**
   * Create a dictionary of parameters holding the given key and value.
   * If <b>value</b> is InvocationContext.UNDEFINED, the dictionary is
   * left empty.
   *
   * @param key the parameter key
   * @param value the parameter value
   * @return a filled in Dictionary
   * @see #putNullableValue
   */  
  public static Dictionary createParameters(Object key, Object value)
  {
    Dictionary result = createMinimalParameterDictionary();
    
    // Compared by identity: UNDEFINED means "no parameter", so the key is left out rather than
    // stored.
    if (value != InvocationContext.UNDEFINED)
      WorkerUtils.putNullableValue(result, key, value);

    return result;
  }

  /**
   * Return the incoming parameter for a worker, or
   * InvocationContext.UNDEFINED if none was defined.
   *
   * @see InvocationContext#getValue
   * @param context the InvocationContext for which the parameter should be
   * returned
   * @return the parameter value
   */
  public static Object getDefaultParameter(InvocationContext context)
  {
    return getDefaultParameter(context, InvocationContext.UNDEFINED);
  }

  /**
   * Similar to the one-argument getDefaultParameter, by accepting a default
   * value to return if the PARAMETER_VALUE has not been found.
   *
   * @param context the InvocationContext to check
   * @param def default value to return if PARAMETER_VALUE is not found
   */
  public static Object getDefaultParameter(
    InvocationContext context, 
    Object def)
  {
    return context.getValue(InvocationContext.PARAMETER_VALUE, def);
  }

  /**
   * Return the Throwable representing the failure in executing the worker.
   *
   * @return the Throwable caught, or null if none was stored
   */
  public static Throwable getFailureCause(InvocationContext context)
  {
    // Gives null when no cause is stored. A non-Throwable stored under FAILURE_CAUSE would raise
    // ClassCastException.
    return (Throwable) context.getValue(InvocationContext.FAILURE_CAUSE, null);
  }

  /**
   * Return the main result returned by executing the worker, or
   * InvocationContext.UNDEFINED if no result value was explicitly specified.
   *
   * @param context InvocationContext representing the execution of the worker
   * @return the main result of the worker method
   */
  public static Object getMainResult(InvocationContext context)
  {
    return getMainResult(context, InvocationContext.UNDEFINED);
  }

  /**
   * Return the main result returned by executing the worker, or the default
   * value <b>def</b>, if no result value was explicitly specified.
   *
   * @return the main result of the worker method
   * @param context InvocationContext representing the execution of the worker
   * @param def default value to return if the RESULT field is not present
   * @see WorkerUtils#getMainResult(oracle.bali.ewt.worker.InvocationContext)
   */
  public static Object getMainResult(InvocationContext context, Object def)
  {
    return context.getValue(InvocationContext.RESULT, def);
  }

  /**
   * Return the parent context stored in the specified InvocationContext.
   * @return the parent context, if one is specified, or null if no parent
   * was set
   */
  public static InvocationContext getParentContext(InvocationContext context)
  {
    return (InvocationContext) context.getValue(InvocationContext.PARENT_CONTEXT, null);
  }

  /**
   * Return the value last passed to setQueueLocationsSaved.
   */
  public static boolean getQueueLocationsSaved()
  {
    return _sQueueLocationsSaved;
  }

  /**
   * Return the canceled value stored in the given context.
   *
   * @param context the context to inspect
   * @return the Boolean stored for <code>InvocationContext.CANCELED</code>,
   * or <code>null</code> if none is stored
   *
   * @see InvocationContext#cancel
   */
  public static Boolean isCanceled(InvocationContext context)
  {
    // Gives null, not false, when no cancel state was stored, so callers must check for null
    // before unboxing.
    return (Boolean) context.getValue(InvocationContext.CANCELED, null);
  }  

  /**
   * Cautious put for dictionaries that can contain null values.  If value
   * is <code>null</code>, a sentinel is placed in the dictionary; otherwise
   * it is identical to calling the dictionary's put method.
   *
   * @param dictionary the dictionary being affected
   * @param key the key to store in the dictionary
   * @param value the value to store in the dictionary
   * @see #PARAMETER_NULL
   */
  public static void putNullableValue(
    Dictionary dictionary, Object key, Object value)
  {
    // The original null cannot be told apart from a stored PARAMETER_NULL afterward; readers must
    // map the marker back to null.
    if (value == null)
      value = WorkerUtils.PARAMETER_NULL;
  
    dictionary.put(key, value);
  }

  /**
   * Queue <b>worker</b> on its worker queue.
   * Null is returned if no worker queue is declared in the worker.
   * @return an InvocationContext that represents the worker queued
   */
  public static InvocationContext queueWorker(Worker worker)
  {
    return queueWorker(worker, null);
  }

  /**
   * Queue a worker with a parameterized value associated with a particular
   * key.
   * Null is returned if no worker queue is declared in the worker.
   *
   * @param worker the worker to queue
   * @param key a key parameter to create which the value will be associated
   * @param value the parameter value to bind to the parameter key
   * @param listener an optional listener
   * @return an InvocationContext that represents the worker queued
   * @see #runOrQueueWorker(oracle.bali.ewt.worker.Worker,java.lang.Object,java.lang.Object,oracle.bali.ewt.worker.WorkerStatusListener)
   */
  public static InvocationContext queueWorker(
    Worker worker, 
    Object key, 
    Object value, 
    WorkerStatusListener listener)
  {    
    // An UNDEFINED value produces an empty dictionary, so the worker runs with no PARAMETER_VALUE.
    return queueWorker(worker, WorkerUtils.createParameters(key, value), listener);
  }
  
  /**
   * Queue a worker with a parameterized value.
   * Null is returned if no worker queue is declared in the worker.
   * <p>
   * This variant specifies the PARAMETER_VALUE for the worker.
   *
   * @param worker the worker to queue
   * @param value the parameter value to bind to the parameter key
   * @param listener an optional listener
   * @return an InvocationContext that represents the worker queued
   * @see #runOrQueueWorker(oracle.bali.ewt.worker.Worker,java.lang.Object,oracle.bali.ewt.worker.WorkerStatusListener)
   */
  public static InvocationContext queueWorker(
    Worker worker, Object value, WorkerStatusListener listener)
  {
    return queueWorker(worker, InvocationContext.PARAMETER_VALUE, value, listener);
  }

  /**
   * Inserts the worker in the queue specified in worker.getWorkerQueue().
   * Null is returned if no worker queue is declared in the worker.
   *
   * @param worker the worker to queue
   * @param parameters a dictionary of key -> value parameter mappings to
   * set in the created InvocationContext for the given worker
   * @param listener an optional listener, null if none is desired
   * @return an InvocationContext that represents the worker queued
   */
  public static InvocationContext queueWorker(
    Worker worker, Dictionary parameters, WorkerStatusListener listener)
  {
    try
    {
      // Every Throwable, including the no-queue IllegalArgumentException, is printed and turned
      // into a null return rather than thrown.
      return _runWorker(worker, parameters, _QUEUE_ALWAYS, listener);
    }
    catch (Throwable e)
    {
      // Report the problem on the console and return null.
      //
      e.printStackTrace(System.err);
      return null;
    }
  }

  /**
   * Inserts the worker in the queue specified in worker.getWorkerQueue().
   * Null is returned if no worker queue is declared in the worker.
   * <p>
   * The invoked worker will not have a PARAMETER_VALUE set.
   *
   * @param worker the worker
   * @param listener an optional listener, null if none is desired
   * @see #runOrQueueWorker(oracle.bali.ewt.worker.Worker,oracle.bali.ewt.worker.WorkerStatusListener)
   * @return an InvocationContext that represents the worker queued
   */
  public static InvocationContext queueWorker(
    Worker worker, WorkerStatusListener listener)
  {
    // UNDEFINED makes createParameters leave the dictionary empty.
    return queueWorker(worker, InvocationContext.UNDEFINED, listener);
  }

  /**
   * Inserts the worker in the queue specified in worker.getWorkerQueue(),
   * or runs the worker immediately if no queue is defined or the caller
   * already is in the queue's thread.
   *
   * @param worker the worker to queue
   * @return an InvocationContext that represents the worker invocation
   */
  public static InvocationContext runOrQueueWorker(Worker worker)
  {
    return runOrQueueWorker(worker, null);
  }

  /**
   * Inserts the worker in the queue specified in worker.getWorkerQueue(),
   * or runs the worker immediately if no queue is defined or the caller
   * already is in the queue's thread.
   *
   * @param worker the worker to queue
   * @param key a key parameter to create which the value will be associated
   * @param value the parameter value to bind to the parameter key
   * @param listener an optional listener
   * @return an InvocationContext that represents the worker invocation
   * @see #queueWorker(oracle.bali.ewt.worker.Worker,java.lang.Object,java.lang.Object,oracle.bali.ewt.worker.WorkerStatusListener)
   */
  public static InvocationContext runOrQueueWorker(
    Worker worker, 
    Object key, 
    Object value, 
    WorkerStatusListener listener)
  {
    return runOrQueueWorker(worker, createParameters(key, value), listener);
  }
  
  /**
   * Inserts the worker in the queue specified in worker.getWorkerQueue(),
   * or runs the worker immediately if no queue is defined or the caller
   * already is in the queue's thread.
   * <p>
   * This variant specifies the PARAMETER_VALUE for the worker.
   *
   * @param worker the worker to queue
   * @param value the parameter value to bind to the parameter key
   * @param listener an optional listener
   * @return an InvocationContext that represents the worker invocation
   * @see #queueWorker(oracle.bali.ewt.worker.Worker,java.lang.Object,oracle.bali.ewt.worker.WorkerStatusListener)
   */
  public static InvocationContext runOrQueueWorker(
    Worker worker, Object value, WorkerStatusListener listener)
  {
    return runOrQueueWorker(worker, InvocationContext.PARAMETER_VALUE, value, listener);
  }

  /**
   * Inserts the worker in the queue specified in worker.getWorkerQueue(),
   * or runs the worker immediately if no queue is defined or the caller
   * already is in the queue's thread.
   *
   * @param worker the worker to queue
   * @param parameters a dictionary of key -> value parameter mappings to
   * set in the created InvocationContext for the given worker
   * @param listener an optional WorkerStatusListener, or null if none
   * @return an InvocationContext that represents the worker invocation
   * @see #queueWorker(oracle.bali.ewt.worker.Worker,java.util.Dictionary,oracle.bali.ewt.worker.WorkerStatusListener)
   */
  public static InvocationContext runOrQueueWorker(
    Worker worker, Dictionary parameters, WorkerStatusListener listener)
  {
    try
    {
      // Errors are printed and swallowed as in queueWorker. A null return here means the call
      // failed, not that the worker was queued.
      return _runWorker(worker, parameters, _QUEUE_IF_NECESSARY, listener);
    }
    catch (Throwable e)
    {
      // Report the problem on the console and return null.
      //
      e.printStackTrace(System.err);
      return null;
    }
  }

  /**
   * Inserts the worker in the queue specified in worker.getWorkerQueue(),
   * or runs the worker immediately if no queue is defined or the caller
   * already is in the queue's thread.
   * <p>
   * The invoked worker will not have a PARAMETER_VALUE set.
   *
   * @param worker the worker
   * @param listener an optional listener, null if none is desired
   * @return an InvocationContext that represents the worker invocation
   * @see #queueWorker(oracle.bali.ewt.worker.Worker,oracle.bali.ewt.worker.WorkerStatusListener)
   */
  public static InvocationContext runOrQueueWorker(Worker worker, WorkerStatusListener listener)
  {
    // UNDEFINED leads to an empty parameter dictionary.
    return runOrQueueWorker(worker, InvocationContext.UNDEFINED, listener);
  }  

  /**
   * Runs a worker and waits for its result.
   *
   * @param worker the worker to run
   * @see #runWorkerAndWait(oracle.bali.ewt.worker.Worker,java.util.Dictionary)
   * @return the worker result
   * @exception Throwable the failure cause reported for the failing worker
   */
  public static Object runWorkerAndWait(Worker worker) throws Throwable
  {
    // UNDEFINED means the worker gets no PARAMETER_VALUE at all.
    return runWorkerAndWait(worker, InvocationContext.UNDEFINED);
  }  

  /**
   * Runs a worker with the given PARAMETER_VALUE and waits for its result.
   *
   * @param worker the worker to run
   * @param defaultParameterValue the parameter value of the worker to set
   * before running
   * @see #runWorkerAndWait(oracle.bali.ewt.worker.Worker,java.util.Dictionary)
   * @return the worker result
   * @exception Throwable the failure cause reported for the failing worker
   */
  public static Object runWorkerAndWait(
    Worker worker, Object defaultParameterValue) throws Throwable
  {
    return runWorkerAndWait(worker, InvocationContext.PARAMETER_VALUE, defaultParameterValue);
  }
  
  /**
   * Runs a worker with the given parameter and waits for its result.
   *
   * @param worker the worker to run
   * @param key the key component to apply in the dictionary
   * @param value the value component to apply in the dictionary
   * @see #runWorkerAndWait(oracle.bali.ewt.worker.Worker,java.util.Dictionary)
   * @return the worker result
   * @exception Throwable the failure cause reported for the failing worker
   */
  public static Object runWorkerAndWait(
    Worker worker, Object key, Object value) throws Throwable
  {
    return runWorkerAndWait(worker, createParameters(key, value));
  }
  
  /**
   * Runs the worker immediately if no queue is defined or the caller already
   * is in the queue's thread, otherwise uses queue.invokeAndWait(), and
   * returns the worker result.
   *
   * @param worker the worker to run
   * @param parameters a dictionary of key -> value parameter mappings to
   * set in the created InvocationContext for the given worker
   * @see WorkerQueue#invokeAndWait(oracle.bali.ewt.worker.Worker,java.util.Dictionary,oracle.bali.ewt.worker.WorkerStatusListener)
   * @return the worker result
   * @exception Throwable the failure cause reported for the failing worker
   */
  public static Object runWorkerAndWait(Worker worker, Dictionary parameters)
    throws Throwable
  {
    // No listener is passed. Exceptions from _runWorker, such as a null worker, reach the caller
    // directly.
    InvocationContext result = _runWorker(
      worker, parameters, _QUEUE_NEVER, null);

    // Without a result the worker failed; re-throw its failure cause.
    //
    Object value = result.getValue(InvocationContext.RESULT, InvocationContext.UNDEFINED);

    // Missing RESULT is taken as failure. If the stored cause is also null, throw null raises
    // NullPointerException instead.
    if (value == InvocationContext.UNDEFINED)
      throw WorkerUtils.getFailureCause(result);

    return value;
  }
  

  /**
   * Set whether worker queues should save queue locations in the
   * <code>QUEUE_LOCATION</code> of each InvocationContext.
   *
   * @see InvocationContext#QUEUE_LOCATION
   */
  public static void setQueueLocationsSaved(boolean value)
  {
    // The field is a plain static with no synchronization, so another thread may not see a change
    // right away.
    _sQueueLocationsSaved = value;
  }
}
