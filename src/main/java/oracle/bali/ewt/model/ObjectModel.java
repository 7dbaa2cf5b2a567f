package oracle.bali.ewt.model;

import java.util.Enumeration;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.share.event.ListenerManager;

/**
 * A model of one object that tells its change listeners when the object is
 * replaced.
 */
public class ObjectModel
{
  /**
   * Creates a model holding the object.
   */
  public ObjectModel(Object object)
  {
    _object = object;
  }

  /**
   * Returns the object.
   */
  public Object getObject()
  {
    return _object;
  }

  /**
   * Sets the object and, if it differs from the old one, tells the
   * listeners.
   */
  public void setObject(Object object)
  {
    Object old = _object;
    // The object is stored even when it equals the old one, so the model always holds the latest
    // reference.
    _object = object;

    // Compares with equals, not identity, so setting an equal object sends no event. Null
    // replacing null sends none either.
    if ((old == null) ? (object != null) : !old.equals(object))
    {
      ChangeEvent event = new ChangeEvent(this);
      Enumeration e = _listeners.getListeners();

      while (e.hasMoreElements())
        ((ChangeListener) e.nextElement()).stateChanged(event);
    }
  }

  /**
   * Adds a listener for changes of the object.
   */
  public void addChangeListener(ChangeListener listener)
  {
    _listeners.addListener(listener);
  }

  /**
   * Removes a listener for changes of the object.
   */
  public void removeChangeListener(ChangeListener listener)
  {
    _listeners.removeListener(listener);
  }

  private Object          _object;
  private ListenerManager _listeners = new ListenerManager();
}
