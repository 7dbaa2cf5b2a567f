package oracle.bali.ewt.worker;

import java.beans.PropertyChangeListener;
import java.util.Dictionary;

/**
 * The WorkerQueue interface defines a worker queue, which receives requests to
 * run units of work to completion, and notifies callers of the disposition of
 * the work via an InvocationContext and caller-specified listeners.
 */
public interface WorkerQueue
{
  /**
   * The queue is busy performing an operation.
   */
  public static final String PROPERTY_BUSY = "Busy";

  /**
   * Add a PropertyChangeListener to read property changes on this WorkerQueue.
   *
   * @see WorkerQueue#PROPERTY_BUSY for the property names
   * @see WorkerQueue#addWorkerStatusListener
   * @param listener a PropertyChangeListener to add
   */
  public void addPropertyChangeListener(PropertyChangeListener listener);

  /**
   * Add a WorkerStatusListener to listen for all workers run on this WorkerQueue.
   *
   * @see WorkerQueue#addPropertyChangeListener
   * @param listener a WorkerStatusListener to add
   */
  public void addWorkerStatusListener(WorkerStatusListener listener);

  /**
   * Run the <b>worker</b> on the worker queue and return when it completes.
   * The result of running the worker, along with other useful information,
   * will be supplied in the returned InvocationContext.
   * @param worker the worker to queue
   * @param parameters A Dictionary of values to set in the InvocationContext
   * before the worker is run
   * @param listener an optional listener for this invocation
   * @return InvocationContext representing the invocation
   */
  public InvocationContext invokeAndWait(
    Worker worker, 
    Dictionary parameters, 
    WorkerStatusListener listener);

  /**
   * Adds the worker to the queue with the <b>parameters</b>
   * and an optional listener.
   *
   * @param worker the worker to queue
   * @param parameters A Dictionary of values to set in the InvocationContext
   * before the worker is run
   * @param listener an optional listener for this invocation
   * @return InvocationContext representing the invocation
   */
  public InvocationContext invokeLater(
    Worker worker, 
    Dictionary parameters, 
    WorkerStatusListener listener);

  /**
   * Determine whether the worker queue is performing an operation.
   *
   * @return boolean True if the queue is busy, false otherwise.
   * @see WorkerQueue#PROPERTY_BUSY
   */
  public boolean isBusy();

  /**
   * Returns true if and only if the thread calling this method is the same
   * thread as used by this worker queue.  This method allows clients to decide
   * whether they can block for processing that is submitted on the same queue
   * with no risk of deadlock.
   */
  public boolean isInWorkerQueueThread();

  /**
   * Remove a PropertyChangeListener found on this WorkerQueue.
   *
   * @see WorkerQueue#removeWorkerStatusListener
   * @param listener a PropertyChangeListener to remove
   */
  public void removePropertyChangeListener(PropertyChangeListener listener);

  /**
   * Remove a WorkerStatusListener found on this WorkerQueue.
   *
   * @see WorkerQueue#removePropertyChangeListener
   * @param listener a WorkerStatusListener to remove
   */
  public void removeWorkerStatusListener(WorkerStatusListener listener);
}
