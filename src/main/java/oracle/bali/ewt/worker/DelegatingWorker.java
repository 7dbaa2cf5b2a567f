package oracle.bali.ewt.worker;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.bali.share.collection.CompoundEnumeration;

/**
 * A Worker that delegates all but overridden Worker property methods to a
 * second Worker object. This enables essentially a subclass to override just
 * <code>runWorker</code> and get most of the behavior of a second Worker
 * merged into the base class' Worker data and methods.
 *
 * @see AbstractWorker
 */
public abstract class DelegatingWorker extends AbstractWorker
{
  private Worker             _delegatedWorker = null;

  private transient PropertyResender _propertyResender = null;

  /**
   * Stored in place of null, so a key set to null in this Worker still hides the delegate's value.
   * The marker is turned back into null before any value leaves this class.
   */
  private static final Object _NULL_OBJECT = new Object();

  /**
   * Instances of this class may not be instantiated by the client:
   * Protected constructor.
   */
  protected DelegatingWorker()
  {
    super();
  }

  /**
   * Issues the property change events when the underlying delegate worker is 
   * changed.
   */
  private void _fireChangeEvents(Worker oldDelegate, Worker newDelegate)
  {
    // Events fire only for keys this Worker does not set itself, since its own values hide the
    // delegate's. Keys of the old delegate get old-to-new events, with null as the new value when
    // the new delegate lacks the key. Keys found only in the new delegate get null-to-new events.
    Enumeration keys;

    // Collect the values from the new delegate.
    keys = newDelegate != null ? newDelegate.getValueKeys() : null;
    
    Hashtable updatedProperties = new Hashtable();
    if (keys != null)
    {
      while (keys.hasMoreElements())
      {
        Object key = keys.nextElement();
        Object newValue = newDelegate.getValue(key);
        updatedProperties.put(key, (newValue != null) ? newValue : _NULL_OBJECT);
      }
    }

    if (oldDelegate != null)
    {
      keys = oldDelegate.getValueKeys();

      if (keys != null)
      {
        while (keys.hasMoreElements())
        {
          Object key = keys.nextElement();

          // Only do generate a property change event if the value was
          // in the delegate and not one of the special entries in the super
          // (this container).
          if (super.getValue(key) == null)
          {
            // Removing the key leaves only keys new to the new delegate for the last loop.
            Object oldValue = updatedProperties.remove(key);
            firePropertyChange(key, oldDelegate.getValue(key), oldValue);
          }
        }
      }
    }

    // Fire change events for any new values following that were not 
    // originally overridden in the container.
    keys = updatedProperties.keys();
    
    if (keys != null)
    {
      while (keys.hasMoreElements())
      {
        Object key = keys.nextElement();
        
        if (super.getValue(key) == null)
        {
          Object newValue = updatedProperties.get(key);
          firePropertyChange(key, null, newValue);
        }
      }
    } 
  }

  private Object _fixObject(Object obj)
  {
    if (obj == _NULL_OBJECT)
      obj = null;
    return obj;
  }

  /**
   * Lets the inner listener read only this Worker's own map, skipping the delegate lookup in
   * getValue.
   */
  private Object _getValueFromSuperclass(String key)
  {
    return super.getValue(key);
  }

  /**
   * Keeps the null marker from reaching property change listeners.
   */
  protected void firePropertyChange(Object oKey, Object oOldValue, 
                                    Object oNewValue)
  {
    super.firePropertyChange(oKey, _fixObject(oOldValue), _fixObject(oNewValue));
  }

  public Object getDefaultParameterValue(Object key)
  {
    Object defaultValue = super.getDefaultParameterValue(key);
    
    // The delegate is asked only when this Worker has no default of its own, that is UNDEFINED.
    if ((_delegatedWorker != null) && (defaultValue == InvocationContext.UNDEFINED))
    {
      defaultValue = _delegatedWorker.getDefaultParameterValue(key);
    }
    
    return defaultValue;
  }

  /**
   * Gets the Worker to which this one delegates its property settings.
   */
  protected final Worker getDelegatedWorker()
  {
    return _delegatedWorker;
  }

  /**
   * Returns a value stored in this Worker's value map under a given key.
   * <p>
   * If the value was found previously, it is used. Otherwise the delegate's 
   * value is returned. If that is not set in the Worker or the delegate, null
   * is returned.
   *
   * @param key The key that identifies a value the caller wants.
   * @return The object with the given value or null if neither the Worker nor
   *         its delegate has the value.
   */
  public Object getValue(Object key)
  {
    Object value = super.getValue(key);

    // Any value of this Worker's own, including the marker for an explicit null, wins over the
    // delegate.
    if (value != null)
    {
      value = _fixObject(value);
    }
    else if (_delegatedWorker != null)
    {
      value = _delegatedWorker.getValue(key);
    }

    return value;
  }

  /**
   * Returns all of the keys in the Delegating Worker's value map. This includes
   * keys for the delagate Worker as well as the superclass and all the subclass
   * in the hierarchy.
   */
  public Enumeration getValueKeys()
  {
    // Get the keys for this object.
    Object keys = super.getValueKeys();
    
    // Glue on the keys from the delegate if necessary.
    if (_delegatedWorker != null) 
      keys = new CompoundEnumeration(_delegatedWorker.getValueKeys(), (Enumeration)keys);

    return (Enumeration)keys;
  }

  /**
   * Returns whether this Worker is enabled.
   * <p>
   * This Worker is enabled only if it has a delegate, the delegate is
   * enabled and this Worker itself is enabled.
   *
   * @return true if this Worker is enabled
   */
  public boolean isEnabled()
  {
    // Without a delegate we are disabled; otherwise both the delegate and
    // this object must be enabled.

    boolean delegateState = false;

    if (_delegatedWorker != null)
      delegateState = _delegatedWorker.isEnabled();

    return delegateState && super.isEnabled();
  }

  /**
   * Puts an object into the value map.
   *
   * @param   key the key to store the object under
   * @param   value the value to store
   *
   * @return  the object previously stored with the given key, or
   *          null if there wasn't one
   */
  public Object putValue(Object key, Object value)
  {
    // Stores the marker instead of null, so setting null here overrides the delegate rather than
    // uncovering it.
    if (value == null)
      value = _NULL_OBJECT;

    Object origValue = super.putValue(key, value);
    // Returns null, not the marker, when the previous value was an explicit null.
    return _fixObject(origValue);
  }

  /**
   * Executes the delegate Worker's run method.
   *
   * @return  A sublcass-dependent result object
   * @exception Throwable  if the command fails in any way
   */
  protected Object runWorker(InvocationContext cc)
    throws Throwable
  {
    // If we have a delegate, run it, else do nothing.
    if (_delegatedWorker != null)
      return _delegatedWorker.run(cc);

    return null;
  }

  /**
   * Sets the Worker to which this one delegates its property settings. 
   */
  protected final void setDelegatedWorker(Worker delegatedWorker)
  {
    // Save off this worker's enabled state, since we may need it later to fire a property 
    // change.  However we need to get this before changing the delegate, since this 
    // worker's enabled state is dependent on the delegate's.
    boolean oldEnabled = isEnabled();
    
    // The resender is created once and moved between delegates, so the instance removed from the
    // old delegate is the one that was added.
    Worker oldDelegate = _delegatedWorker;
    if (_propertyResender == null)
      _propertyResender = new PropertyResender();
  
    // Swap the listener from the old delegate to the new one.
    // Only do this if our delegate has changed.
    synchronized (this)
    {
      if (oldDelegate != delegatedWorker)
      {
        // Stop listening to the old.
        if (oldDelegate != null)
          oldDelegate.removePropertyChangeListener(_propertyResender);
  
        // Listen to the new.
        if (delegatedWorker != null)
          delegatedWorker.addPropertyChangeListener(_propertyResender);
        
        _delegatedWorker = delegatedWorker;
      }
    }
    
    // Fire changes events for the changes that might have happened.
    // If the enabled value changed, then let's see if our container was 
    // listening so that it reflects the change.
    _fireChangeEvents(oldDelegate, delegatedWorker);
    fireEnabledPropertyChange(oldEnabled);
  }

  private class PropertyResender implements PropertyChangeListener
  {
    PropertyResender()
    {
      super();
    }

    public void propertyChange(PropertyChangeEvent event)
    {
      // If the property that is changing is not already overridden in the 
      // owner/this object, then propagate it out to this worker's property
      // change listeners.
      String key = event.getPropertyName();
      
      // A key this Worker sets itself hides the delegate's value, so that change is not visible
      // here and is not resent.
      if (DelegatingWorker.this._getValueFromSuperclass(key) == null)
      {
        DelegatingWorker.this.firePropertyChange(event.getPropertyName(), 
                                                 event.getOldValue(), 
                                                 event.getNewValue());
      }
    }
  }
}
