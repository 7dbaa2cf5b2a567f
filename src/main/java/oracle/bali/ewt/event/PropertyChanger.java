package oracle.bali.ewt.event;

import java.beans.PropertyChangeSupport;

/**
 * Property change support for a source object, with a shortcut for boolean
 * properties.
 */
public class PropertyChanger extends PropertyChangeSupport
{
  /**
   * Creates the support for the source of the events.
   */
  public PropertyChanger(Object source)
  {
    super(source);
  }

  /**
   * Tells the listeners that the boolean property has changed to newValue.
   */
  public void firePropertyChange(String propertyName, boolean newValue)
  {
    // The old value is taken as the opposite of newValue, so the two always differ and the event
    // is always fired.
    firePropertyChange(propertyName, !newValue, newValue);
  }
}
