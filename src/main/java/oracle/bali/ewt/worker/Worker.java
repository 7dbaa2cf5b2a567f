package oracle.bali.ewt.worker;

import java.beans.PropertyChangeListener;
import java.util.Enumeration;

/**
 * This is the fundamental handle about a unit of undone work that can be
 * be run by a WorkerQueue.  This interface supports generic values
 * associated with the worker for documentation and parameterization purposes.
 * These values are set and retrieved via <code>getValue</code>,
 * <code>putValue</code>, <code>getValueKeys</code>, and
 * <code>getDefaultParameterValue</code> invocations.
 */

public interface Worker extends Cloneable
{
  /**
   * Key for the WorkerQueue in which the worker should run.  The set
   * value, if any, for this key should be a WorkerQueue object.
   */
  public static final Object WORKER_QUEUE = "WorkerQueue";

  /**
   * The key for the name of the worker.
   */
  public static final Object WORKER_NAME = "Name";

  /**
   * Key for the command of the worker.
   */
  public static final Object WORKER_COMMAND = "Command";

  /**
   * Adds one <code>PropertyChangeListener</code> to the listener list
   * for this Worker.
   *
   * @param l the PropertyChangeListener to be added
   */
  public void addPropertyChangeListener(PropertyChangeListener l);

  /**
   * Create a clone of this worker.
   * @return A clone of this worker.
   */
  public Object clone();

  /**
   * Return the default parameter value associated with the given key.
   */
  public Object getDefaultParameterValue(Object key);

  /**
   * Return the value associated with the given key.
   */
  public Object getValue(Object key);

  /**
   * Return an enumeration of the keys of all values held by this Worker.
   *
   * @return an Enumeration of keys
   */
  public Enumeration getValueKeys();

  /**
   * Convenience method for retrieving the WorkerQueue from a Worker.
   *
   * @return A WorkerQueue object or <code>null</code>
   * @see #getValue
   * @see WorkerUtils#runOrQueueWorker(oracle.bali.ewt.worker.Worker)
   */
  public WorkerQueue getWorkerQueue();

  /**
   * Returns true if the worker is enabled.
   * 
   * @return true if the worker is enabled
   */
  public boolean isEnabled();

  /**
   * Associate a default parameter value with this Worker for the given key.
   */
  public void putDefaultParameterValue(Object key, Object value);

  /**
   * Set the value associated with the given key to the given value.
   * @return returns previous value associated with the key
   */
  public Object putValue(Object key, Object value);

  /**
   * Removes a PropertyChangeListener from the listener list.
   *
   * @param listener the PropertyChangeListener to be removed
   *
   */
  public void removePropertyChangeListener(PropertyChangeListener listener);

  /**
   * Run this worker.  The given InvocationContext describes the context
   * into which the worker is being invoked.  A thrown Throwable marks
   * the invocation as failed.
   * @return the result of the method, if any.
   */
  public Object run(InvocationContext context) throws Throwable;

  /**
   * Specify that the worker is enabled or not.
   *
   * @param enabled A boolean indicating whether the worker should
   *        be enabled or not.
   * @see #isEnabled
   */
  public void setEnabled(boolean enabled);
}
