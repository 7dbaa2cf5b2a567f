package oracle.bali.ewt.worker;

import java.beans.PropertyChangeListener;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

import oracle.bali.ewt.event.PropertyChanger;
import oracle.bali.ewt.model.ObjectModel;
import oracle.bali.share.collection.CompoundEnumeration;
import oracle.bali.share.collection.SingleItemEnumeration;
import oracle.bali.share.event.ListenerManager;
import oracle.bali.share.util.BooleanUtils;

/**
* This is the base class for WorkerQueues. A WorkerQueue keeps track of the
 * number of Workers it has not yet executed and generates status
 * change events when its status changes.
 *
 * <p>A concrete implementation of AbstractWorkerQueue should overide the
 * invokeAndWait and invokeLater methods, as well as providing any additional
 * constructors needed for initializers.
 *
 * <p>Methods inherited from AbstractWorkerQueue are not multi-thread safe.
 *
 * @see Worker
 * @see WorkerStatusListener
 */
public abstract class AbstractWorkerQueue implements WorkerQueue
{
  /**
   * Running states of a WorkerContext.
   */
  private static final int _STATE_QUEUED    = 0;
  /**
   * A context moves from queued to running to completed. run() can also move it straight from
   * queued to completed when a cancel was requested, and _run then reports a CanceledException
   * instead of running the Worker.
   */
  private static final int _STATE_RUNNING   = 1;
  private static final int _STATE_COMPLETED = 2;

  /**
   * Debug output level with no output.
   */
  private static final int _DEBUG_OUTPUT_NONE     = 0;

  /**
   * Debug output level for only actual failures.
   */
  private static final int _DEBUG_OUTPUT_FAILURES = 1;

  /**
   * Verbose debug output level.  Outputs all errors, canceled comamnds and
   * notifies when commands succeed.
   */
  private static final int _DEBUG_OUTPUT_VERBOSE  = 2;

  /**
   * The current flag for debug level output.
   */
  private static final int _DEBUG_OUTPUT_LEVEL = _DEBUG_OUTPUT_NONE;

  /**
   * WorkerContext._run also reads this field, merging these listeners with the per-call listener.
   * It is created on first use, so null means no status listener was ever added.
   */
  ListenerManager  __statusListeners;

  /**
   * Created by the first addPropertyChangeListener; while it is null, changes to the busy state
   * are not announced.
   */
  private PropertyChanger _propertyChanger;

  // Number of queued Workers that have not yet completed.
  private int _queueRefCount = 0;

  /**
   * Protected constructor so that only subclasses can instantiate this class.
   */
  protected AbstractWorkerQueue()
  {
    super();
  }

  /**
   * Run a Worker in the same thread as the calling application using the
   * provided command parameters dictionary.  This method is a static method
   * so that InvocationContext s can be fabricated for Workers that don't
   * run in a WorkerQueue.
   *
   * @param command The Worker to run
   * @param dictionary The command parameter dictionary.
   * @param callback A WorkerStatusListener for status changes.
   * @return InvocationContext The context in which the command can be examined.
   */
  static InvocationContext __runWorkerImmediately(Worker command,
                                                  Dictionary dictionary,
                                                  WorkerStatusListener callback)
  {
    // Get a context for the current object.  The WorkerQueue is passed
    // in as null, so only the callback is notified of status changes.
    WorkerContext cc = new WorkerContext(command, dictionary, callback,
                                         false, null);

    // Stays null when there is no callback, so _runWorker builds no listener vector and notifies
    // no one.
    SingleItemEnumeration callbackEnumeration =  null;
    
    if (callback != null)
    {
      // Notify the call back for status messages.
      callback.workerPrepared(cc);
      callbackEnumeration = new SingleItemEnumeration(callback);
    }

    // Run the command.
    _runWorker(cc, callbackEnumeration, null);

    // The Worker has already run by now, so "Result" or "FailureCause" can be read from the
    // returned context at once.
    return cc;    
  }

  /**
   * Your WorkerQueue must call this worker upon completion of any Worker.
   *
   * @param command The Worker that completed.
   */
  void __workerCompleted(Worker command)
  {
    // Each call undoes one _workerQueued. Only the drop to 0 fires Busy=false, after every queued
    // Worker has finished.
    _queueRefCount--;
    
    if ((_queueRefCount == 0) && (_propertyChanger != null))
    {
      _propertyChanger.firePropertyChange("Busy", false);
    }
  }

  /**
   * Prints only when outputLevel is at or below _DEBUG_OUTPUT_LEVEL. With that level at NONE (0),
   * only a level-0 message would pass.
   */
  private static void _debugPrint(String msg, int outputLevel)
  {
    if (outputLevel > _DEBUG_OUTPUT_LEVEL)
      return;

    System.out.println(msg);
  }

  /**
   * Prints worker failure exceptions to stderr.
   */
  private static void _printWorkerFailure(Worker command, Throwable e)
  {
    // If this is a canceled exception, print a verbose message.
    final int kind = (e instanceof CanceledException)?
                       _DEBUG_OUTPUT_VERBOSE :
                       _DEBUG_OUTPUT_FAILURES;
                       
    // With _DEBUG_OUTPUT_LEVEL at NONE (0), both FAILURES (1) and VERBOSE (2) exceed it, so
    // nothing is printed.
    if (kind > _DEBUG_OUTPUT_LEVEL)
      return;
      
    // Concatenating onto "" prints a null "Command" value as null instead of throwing.
    System.err.println(
      "" + command.getValue("Command") + " failed with exception:" + e);
    e.printStackTrace(System.err);
  }

  /**
   * Shared by invokeAndWait and invokeLater. The queue is marked busy before prepared listeners
   * are told, so isBusy() is already true inside workerPrepared.
   */
  private InvocationContext _queueWorker(Worker command,
                                         Dictionary dictionary,
                                         boolean doBlock,
                                         WorkerStatusListener callback)
  {
    // Get a context for the current object.
    WorkerContext cc = new WorkerContext(command, dictionary, 
                                           callback, doBlock, this);

    // Mark the queue as busy.
    _workerQueued(command);

    // Notify the monitors and call back for status messages.
    if (__statusListeners != null)
    {
      Enumeration e = __statusListeners.getListeners();
      
      while (e.hasMoreElements())
        ((WorkerStatusListener) e.nextElement()).workerPrepared(cc);
    }

    if (callback != null)
      callback.workerPrepared(cc);

    // Run the command.  Use invokeLater if blocking is not requested.
    // Use invokeAndWait if so.
    if (doBlock)
    {
      try
      {
        invokeAndWait(cc);
      }
      catch (Throwable e)
      {
        // If an exception happened, print form of debugging and notification.
        // Set the attribute in the parameters for later examination.
        _printWorkerFailure(command, e);
        // This path does not rethrow, so the caller finds the failure only on the returned
        // context.
        cc.putValue("FailureCause", e);

        // Call the Monitor listeners followed by the passed-in callback.
        if (__statusListeners != null)
        {
          Enumeration e2 = __statusListeners.getListeners();
      
          while (e2.hasMoreElements())
            ((WorkerStatusListener) e2.nextElement()).workerFailed(cc);
        }

        if (callback != null)
          callback.workerFailed(cc);

        // Balances the _workerQueued call above, so the queue can return to not busy after a
        // failed blocking call.
        __workerCompleted(command);
      }
    }
    else
    {
      // Returns at once. cc runs later on the queue's thread and calls __workerCompleted itself.
      invokeLater(cc);
    }

    // Return the context for examination.  This may be good or bad news
    // depending on whether this is running from a separate thread or 
    // the same thread.
    return cc;
  }

  /**
   * Utility for actually run a worker from within the queue's thread.  
   * This is a static method to enable us to fabricate InvocationContext 
   * intances for Workers that aren't in queues.
   *
   * A non-null preset exception indicates that the worker command should 
   * not be run.  Otherwise, the command will be run in the same thread.
   * Errors occur in disabled commands or failures that occur when the
   * command runs.  Caught exceptions are put into the context with a key
   * of "FailureCause" to enable the caller to examine and handle them.
   *
   * @param cc The invocation context within which to run the worker
   * @param callback The listeners to notify of worker execeution
   * @param e The preset exception if any, or null.
   */
  private static void _runWorker(InvocationContext cc,
                                 Enumeration callback,
                                 Throwable e)
  {
    // Get a vector of Listeners if necessary.
    Vector containerMonitors =  null;

    // The listeners are copied because an Enumeration can be walked only once, and up to two
    // passes follow: prerun, then succeeded or failed. 7 is only the initial capacity.
    if (callback != null)
    {
      containerMonitors = new Vector(7);
      
      // Loop through the monitors and add them to a Vector.
      while(callback.hasMoreElements())
        containerMonitors.addElement(
          (WorkerStatusListener) callback.nextElement());
    }

    // If this worker has already failed, don't try to run it.
    if (e == null)
    {
      try
      {
        Worker command = cc.getWorker();
        
        // If the command is not enabled, throw an exception.
        if ((!command.isEnabled()))
        {
          // Thrown inside the try, so a disabled Worker takes the same path as one that fails
          // while running: FailureCause is set and workerFailed is sent.
          throw new IllegalStateException(
            "Attempt to run disabled Worker:" + command);
        }
  
        // Call any pre-run monitors
        if (containerMonitors != null)
        {
          Enumeration e2 = containerMonitors.elements();
          
          while (e2.hasMoreElements())
            ((WorkerStatusListener) e2.nextElement()).workerPrerun(cc);
        }
  
        // If no error conditions have been specified, et us run the worker.
        // Get the return value and place it in the InvocationContext
        // parameters under the key "Result".
        Object result = command.run(cc);
  
        // Reached only when run returns normally. A null result is stored as
        // WorkerUtils.PARAMETER_NULL by WorkerContext.putValue.
        cc.putValue("Result", result);
  
        // Notify any monitors that the command succeeded.
        if (containerMonitors != null)
        {
          Enumeration e2 = containerMonitors.elements();
          
          while (e2.hasMoreElements())
            ((WorkerStatusListener) e2.nextElement()).workerSucceeded(cc);
        }
      }
      catch (Throwable e2)
      {
        // An exception from a workerPrerun or workerSucceeded listener also lands here, so a
        // Worker that already ran can still be reported as failed.
        e = e2;
      }
    }
    
    // Handle an exception if necessary.
    if (e != null)
    {
      // If the exception is a CanceledException, mark the context as
      // canceled.
      if (e instanceof CanceledException)
      {
        // Cancellation goes through the same failure path; listeners tell it apart by the
        // "Canceled" parameter.
        _setCanceled(cc, true);
      }
      cc.putValue("FailureCause", e);

      // Echo the failure to the console.
      _printWorkerFailure(cc.getWorker(), e);
  
      // Notify any failure monitors that the command failed.
      if (containerMonitors != null)
      {
        Enumeration e2 = containerMonitors.elements();
        
        while (e2.hasMoreElements())
        {
          WorkerStatusListener observer = 
            (WorkerStatusListener) e2.nextElement();
          observer.workerFailed(cc);
        }
      }
    }
  }
  
  /**
   * Sets the "Canceled" parameter of the context. 
   */
  private static void _setCanceled(InvocationContext cc, boolean state)
  {
    cc.putValue("Canceled", BooleanUtils.getBoolean(state));
  }

  /**
   * Busy=true fires only on the change from 0 to 1. For example, queuing three Workers fires it
   * once, and Busy=false follows only after all three complete.
   */
  private void _workerQueued(Worker command)
  {
    if ((_queueRefCount == 0) && (_propertyChanger != null))
    {
      _propertyChanger.firePropertyChange("Busy", true);
    }

    // Bump up the reference count to account for the current waiting worker.
    _queueRefCount++;
  }

  public synchronized void addPropertyChangeListener(PropertyChangeListener monitor)
  {
    if (_propertyChanger == null)
      _propertyChanger = new PropertyChanger(this);

    _propertyChanger.addPropertyChangeListener(monitor);
  }

  public synchronized void addWorkerStatusListener(WorkerStatusListener monitor)
  {
    if (__statusListeners == null)
      __statusListeners = new ListenerManager();

    __statusListeners.addListener(monitor);
  }

  /**
   * Method supplied by the concrete WorkerQueue.
   */
  protected abstract void invokeAndWait(Runnable runnable)
    throws InterruptedException, Throwable;

  /**
   * Final, so every blocking call goes through _queueWorker and is counted in the busy state.
   */
  public final InvocationContext invokeAndWait(Worker command,
                                               Dictionary dictionary,
                                               WorkerStatusListener callback)
  {
    // Run the command synchronously.
    return _queueWorker(command, dictionary, true, callback);
  }

  /**
   * Method supplied by the concrete WorkerQueue.
   */
  protected abstract void invokeLater(Runnable runnable);

  public final InvocationContext invokeLater(Worker command,
                                             Dictionary dictionary,
                                             WorkerStatusListener callback)
  {
    // Run the command asynchronously.
    return _queueWorker(command, dictionary, false, callback);
  }

  /**
   * True from the moment a Worker is queued until its completion is counted, including while its
   * prepared listeners run.
   */
  public final boolean isBusy()
  {
    return (_queueRefCount > 0);
  }

  /**
   * Method supplied by the concrete WorkerQueue.
   */
  public abstract boolean isInWorkerQueueThread();

  public synchronized void removePropertyChangeListener(PropertyChangeListener monitor)
  {
    _propertyChanger.removePropertyChangeListener(monitor);
  }

  public synchronized void removeWorkerStatusListener(WorkerStatusListener monitor)
  {
    __statusListeners.removeListener(monitor);
  }

  /**
   * One instance per queued call. It is both the Runnable handed to the queue and the
   * InvocationContext given to the Worker and listeners. Parameters live in the caller's
   * Dictionary.
   */
  private static class WorkerContext implements Runnable, InvocationContext
  {
    private Worker               _worker;
    private WorkerStatusListener _listener;
    private boolean              _blocks;
    private boolean              _cancelRequested;
    private int                  _runningState = _STATE_QUEUED;
    private Dictionary           _parameters;
    /**
     * Null for contexts made by __runWorkerImmediately. Those contexts never reach run(), whose
     * _run dereferences _queue.
     */
    private AbstractWorkerQueue _queue;

    public WorkerContext(Worker            command,
                         Dictionary        parameters,
                         WorkerStatusListener  listener,
                         boolean           blocks,
                         AbstractWorkerQueue  queue)
    {
      super();

      if (command == null)
        throw new IllegalArgumentException();

      if (parameters == null)
        throw new IllegalArgumentException();

      _worker = command;
      _parameters = parameters;
      _listener = listener;
      _blocks = blocks;
      _queue = queue;
      
      // Set this stack trace as the value of the "QueueLocation" parameter
      // if queue locations are to be saved.
      if (WorkerUtils.getQueueLocationsSaved())
        putValue("QueueLocation", new Throwable());
      
      // Cancel should always be set, so that commands start with their
      // canceled property set to false.
      _setCanceled(this, false);
    }

    /**
     * Lookup order: the parameters, then the Worker's default, then the "ParentContext" chain. A
     * missing entry becomes UNDEFINED and keeps searching, while PARAMETER_NULL becomes a real
     * null and stops the search.
     */
    private Object _getValue(Object key)
    {
      // Get the value set in the parameters.
      Object result = _parameters.get(key);

      if (result == null)
        result = InvocationContext.UNDEFINED;

      // If the object is the null placeholder object or a ObjectModel, deal
      // with it before the user gets it or it is passed on upstream.
      if (result == WorkerUtils.PARAMETER_NULL)
        result = null;
      else if (result instanceof ObjectModel)
        result = ((ObjectModel)result).getObject();

      // If that happens to be the UNDEFINED marker value, get the value
      // from the default defaults.
      if (result == InvocationContext.UNDEFINED)
        result = _worker.getDefaultParameterValue(key);

      // If the default defaults didn't have a deafult, go up a layer in
      // another context in which the Worker is running.
      if ((result == InvocationContext.UNDEFINED) &&
          (!"ParentContext".equals(key)))
      {
        // The "ParentContext" key itself is excluded above; otherwise looking it up here would
        // recurse without end.
        InvocationContext parent =
          (InvocationContext) getValue("ParentContext", null);
        if (parent != null)
          result = parent.getValue(key, InvocationContext.UNDEFINED);
      }

      return result;
    }

    /**
     * A completed state on entry means run() saw a cancel request. The Worker is not run, and
     * listeners get a CanceledException instead.
     */
    private void _run()
    {
      Throwable    exceptionOnStart = null;

      // If the command was canceled before it started, throw an exception
      // prior to invoking the command.
      if (_runningState == _STATE_COMPLETED)
      {
        exceptionOnStart = new CanceledException(_worker);
      }
      else
      {
        _runningState = _STATE_RUNNING;
      }

      // Gather up the monitors prior to the run, including the listener
      // passed into the invocation context.
      Object callbacks = null;

      // Listeners are read when the Worker runs, not when it was queued. A listener added in
      // between sees prerun and the outcome but not prepared.
      if (_queue.__statusListeners != null)
      {
        callbacks = _queue.__statusListeners.getListeners();
      }
      
      if (_listener != null)
      {
        SingleItemEnumeration callbackEnumeration =  
          new SingleItemEnumeration(_listener);

        if (callbacks != null)
          callbacks = new CompoundEnumeration((Enumeration) callbacks,
                                              callbackEnumeration);
        else
          callbacks = callbackEnumeration;
      }

      // Run the command with the monitors.  Pas in an exception that was
      // occurred before the run; the _runWorker method will run the command
      // in a try block and notify the callbacks of the failure if necessary.
      AbstractWorkerQueue._runWorker(this, (Enumeration)callbacks,
                                     exceptionOnStart);

      // Flag the command as completed and notify the queue so that it can
      // update its busy state.
      _runningState = _STATE_COMPLETED;
      // Called whether the Worker succeeded, failed or was canceled, because _runWorker catches
      // every Throwable from the Worker.
      _queue.__workerCompleted(_worker);
    }

    /**
     * A blocking call runs while holding this context's monitor; notify() then wakes one thread
     * waiting on the context, if any.
     */
    private void _runMaybeBlocked()
    {
      if (_blocks)
      {
        synchronized (this)
        {
          _run();
          notify();
        }
      }
      else
      {
        _run();
      }
    }

    /**
     * Returns true only if the Worker has not started. A later request only sets the flag, which a
     * running Worker can poll through isCancelRequested.
     */
    public synchronized boolean cancel()
    {
      _cancelRequested = true;

      // If the worker hasn't started yet, return true.
      return (_runningState == _STATE_QUEUED);
    }

    /**
     * defaultValue is returned only when no layer supplies a value. An explicitly stored null
     * yields null, not defaultValue.
     */
    public Object getValue(Object key, Object defaultValue)
    {
      Object value = _getValue(key);

      if (InvocationContext.UNDEFINED == value)
        return defaultValue;
      else
        return value;
    }

    public Worker getWorker()
    {
      return _worker;
    }

    public WorkerQueue getWorkerQueue()
    {
      return _queue;
    }

    public boolean isCancelRequested()
    {
      return _cancelRequested;
    }

    /**
     * Dictionary does not accept null values, so null is stored as the PARAMETER_NULL marker,
     * which _getValue turns back into null.
     */
    public void putValue(Object key, Object value)
    {
      if (value == null)
        value = WorkerUtils.PARAMETER_NULL;
      else if (value == InvocationContext.UNDEFINED)
      {
        _parameters.remove(key);
        return;
      }

      _parameters.put(key, value);
    }

    /**
     * Checked under the same lock as cancel(), so a cancel request made before this block stops
     * the Worker from running.
     */
    public void run()
    {
      synchronized (this)
      {
        // If the command has been canceled, mark it as completed so that
        // _run reports a CanceledException to the listeners instead of
        // running the Worker.
        if (_cancelRequested)
        {
          _runningState = _STATE_COMPLETED;
        }
      }

      _runMaybeBlocked();
    }
  }  // End class WorkerContext
}  // End class AbstractWorkerQueue
