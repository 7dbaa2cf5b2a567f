package oracle.bali.ewt.worker;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.bali.ewt.model.ObjectModel;
import oracle.bali.share.util.BooleanUtils;

/**
 * An abstract implementation of Worker that handled
 * the standard and optional Worker properties.
 */
abstract public class AbstractWorker implements Worker
{
  // ---------------------------------------------------------------------
  // ----- methods that are protected to modify the generic data model -----
  /**
   * Creates a new AbstractWorker. 
   */
  protected AbstractWorker() {}

  // ---------------------------------------------------------------------
  // ----- private methods that manipule the generic data model -----
  private Dictionary _getDefaultsDictionary()
  {
    if( _defaultsTable == null )
      _defaultsTable = new Hashtable(7);
        
    return _defaultsTable;
  }

  private Dictionary _getValueDictionary()
  {
    if ( _keyTable == null )
      _keyTable = new Hashtable(11);
        
    return _keyTable;
  }

  /**
   * Adds a listener for named properties.  A property listener
   * will be notified any time a property value has changed in
   * this object.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    if (_changeSupport == null)
      _changeSupport = new PropertyChangeSupport(this);
		
    _changeSupport.addPropertyChangeListener(listener);
  }

  // ---------------------------------------------------------------------
  // ---------------- default implemention of object's methods -----------
  /**
   * Overidden to call the super but transform the exception 
   * into a {@link IllegalStateException} 
   */
  public Object clone()
  {
    Object cln = null;
    try
    {
      cln = super.clone();
    }
    catch( CloneNotSupportedException e )
    {
      throw new IllegalStateException();    
    }
    return cln;
  }

  /**
   * Fires a change a named property.
   */
  protected final void fireEnabledPropertyChange(boolean oldVal)
  {
    boolean newVal = isEnabled();
    if (newVal != oldVal)
      firePropertyChange("enabled",
                         BooleanUtils.getBoolean(oldVal),
                         BooleanUtils.getBoolean(newVal));
  }

  /**
   * Fires a change a named property.
   */
  protected void firePropertyChange(Object key, Object oldval, Object newval)
  {
    // Nothing fires when there are no listeners or when both values are null; equal non-null
    // values are filtered by PropertyChangeSupport.
    if (( _changeSupport != null) &&
        ( oldval != null || newval != null ))
      _changeSupport.firePropertyChange(key.toString(), oldval, newval);
  }

  // ---------------------------------------------------------------------
  // --------------------Property access methods ------------------------

  /**
   * Get worker's command string
   */
  final public String getCommand()
  {
    return getCommand(this);
  }

  static public String getCommand(Worker w)
  {
    return (String) w.getValue("Command"); 
  }

  /**
   * Gets a default parameter for this Worker.
   */
  public Object getDefaultParameterValue(Object key)
  {
    // UNDEFINED means no default was set; PARAMETER_NULL marks an explicit null default, and an
    // ObjectModel is unwrapped to its current object.
    Object value = InvocationContext.UNDEFINED;

    // check defaults too
    if( _defaultsTable != null )
    {
      value = _getDefaultsDictionary().get(key);
      // Hashtable cannot store null, so a missing key comes back as null here.
      if( value == null)
        value = InvocationContext.UNDEFINED;
      else if( value == WorkerUtils.PARAMETER_NULL)
        value = null;
      else if( value instanceof ObjectModel)
        value =  ((ObjectModel)value).getObject();
    }
    return value;
  }

  /**
   * This method is called when the Worker is not enabled, and user
   * attempts to invoke the run() method. So the subclass gets an 
   * opportunity to "do something" special
   */
  protected Throwable getDisabledWorkerException(InvocationContext ic)
  {
    return new IllegalStateException("Attempt to run disabled Worker:" + 
      this);
  }

  // __________________ get the worker's NAME string
  final public String getName()
  {
    return getName(this);
  }

  static public String getName(Worker w)
  {
    return (String) w.getValue("Name"); 
  }

  /**
   * Gets the value of the specified property.
   */
  public Object getValue(Object key)
  {
    return (_keyTable == null)
           ? null
           : _getValueDictionary().get(key);
  }

  /**
   * Gets the keys to all existing properties in this object
   */
  public Enumeration getValueKeys()
  {
    return _getValueDictionary().keys();
  }

  /**
   * get the worker's WorkerQueue
   */
  final public WorkerQueue getWorkerQueue()
  {
    return getWorkerQueue(this);
  }

  static public WorkerQueue getWorkerQueue(Worker w)
  {
    return (WorkerQueue)w.getValue("WorkerQueue");            
  }

  /**
   * Returns whether the worker is enabled at this time.  The default
   * value is <code>true</code>.
   */
  public boolean isEnabled()
  {
    return _enabled;
  }

  /**
   * Sets a default parameter's value for this Worker.
   */
  public void putDefaultParameterValue(Object key, Object value)
  {
    // Null is stored as the PARAMETER_NULL marker because Hashtable rejects null values.
    if( value == null )
      value = WorkerUtils.PARAMETER_NULL;
    else if( value == InvocationContext.UNDEFINED )
    {
      _getDefaultsDictionary().remove(key);
      return;
    }
    _getDefaultsDictionary().put(key,value);
  }

  public Object putValue(Object key, Object newval)
  {
    // A null key is ignored; no property is stored and no event is fired.
    if( key == null )
      return null;

    Object oldval = getValue(key);
    Dictionary table = _getValueDictionary();
        
    // A null value removes the property, since Hashtable cannot hold null.
    if (newval != null)
      table.put(key, newval);
    else
      table.remove(key);

    firePropertyChange(key, oldval, newval);
    return oldval;
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    if (_changeSupport != null)
      _changeSupport.removePropertyChangeListener(listener);
  }

  /**
   * Runs this Worker.
   */
  public final Object run(InvocationContext ic) throws Throwable
  {
    // A disabled worker does not run; the exception comes from a hook that subclasses can
    // override.
    if( this.isEnabled() )
      return runWorker(ic);
    else
      throw getDisabledWorkerException(ic);
  }

  /**
   * This method is inocked by run(), if the worker is enabled. 
   */
  abstract protected Object runWorker(InvocationContext ic) throws Throwable;

  // __________________ set the worker's COMMAND string
  final public void setCommand(String command)
  {
    setCommand(this, command);
  }

  static public void setCommand(Worker w, String command)
  {
    w.putValue("Command", command); 
  }

  /**
   * Enables/disables this Worker.
   */
  public synchronized void setEnabled(boolean newv)
  {
    // The read and the write happen under this object's lock, but isEnabled() reads without it.
    boolean oldv = isEnabled();
    _enabled = newv;
    fireEnabledPropertyChange(oldv);
  }

  // __________________ set the worker's NAME string
  final public void setName(String name)
  {
    setName(this, name);
  }


  static public void setName(Worker w, String name)
  {
    w.putValue("Name", name); 
  }

  // __________________ set the worker's WorkerQueue
  final public void setWorkerQueue(WorkerQueue wq)
  {
    setWorkerQueue(this, wq);
  }

  static public void setWorkerQueue(Worker w, WorkerQueue wq)
  { 
    w.putValue("WorkerQueue", wq);
  }


  // ---------------------------------------------------------------------
  // --------------- FIELDS. these should all be lazy creation -----------

  private PropertyChangeSupport _changeSupport = null;
  private boolean _enabled = true;
  private Hashtable _keyTable = null;
  private Hashtable _defaultsTable = null;
}
