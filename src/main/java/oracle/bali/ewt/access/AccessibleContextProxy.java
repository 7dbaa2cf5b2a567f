package oracle.bali.ewt.access;

import java.awt.IllegalComponentStateException;
import java.beans.PropertyChangeListener;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleSelection;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleText;
import javax.accessibility.AccessibleValue;

/**
 * Proxies an AccessibleContext in order to hide the UI class fromm surfacing on
 * the public API surface.
 * 
 * @see AccessibleContext
 */public abstract class
AccessibleContextProxy
      extends AccessibleContext
{
  /**
   * Adds a listener which will be notified if there's a property
   * change in this component or its delegate.
   */
  public void
  addPropertyChangeListener(PropertyChangeListener listener)
  {
    // Each call is forwarded to the context returned by getAccessibleContext(), so listeners are
    // registered on that context and not on this proxy.
    getAccessibleContext().addPropertyChangeListener(listener);
  }

  /**
   * Fires a property change event to those parties that have added
   * listeners to this context or its delegate.
   * Wrapper for AccessibleContext.firePropertyChange().
   * @param propertyName use one of the following strings as the property:
   * <ul>
   * <li>ACCESSIBLE_NAME_PROPERTY - change in name of this component.
   * <li>ACCESSIBLE_DESCRIPTION_PROPERTY - change in description.
   * <li>ACCESSIBLE_STATE_PROPERTY - change in components state.
   * <li>ACCESSIBLE_VALUE_PROPERTY - change in state.
   * <li>ACCESSIBLE_SELECTION_PROPERTY - change in selection of this component's children.
   * <li>ACCESSIBLE_TEXT_PROPERTY - change in text of this component.
   * <li>ACCESSIBLE_VISIBLE_DATA_PROPERTY - change in displayable value of state.
   * </ul>
   * @param old the old value of the state
   * @param newval the new value of the state
   * @see PropertyChangeEvent
   */
  public void
  firePropertyChange(String propertyName, Object old, Object newval)
  {
    // Firing goes through the wrapped context, so only listeners added through this proxy or
    // directly on that context are notified.
    getAccessibleContext().firePropertyChange(propertyName, old, newval);
  }

  /**
   * Returns an AccessibleAction associated with this component, or null if
   * this component has no additional actions.  For example, a UI component
   * could return a "Set" action to drop down a set calendar upon invoking this
   * action.
   */
  public AccessibleAction
  getAccessibleAction()
  {
    return getAccessibleContext().getAccessibleAction();
  }

  /**
   * The child at the specified index.  Determined by
   * the Accessible interface.
   * 
   * @see Accessible
   * @param i The zero-based index of the child
   * @return  The accessible representing the child, or the
   * null if one is not supplied.
   */
  public Accessible
  getAccessibleChild(int i)
  {
    // The index is not checked here; the wrapped context decides what an out-of-range index
    // returns.
    return getAccessibleContext().getAccessibleChild(i);
  }

  /**
   * The number of children in this component, as determined by Accessible.
   * 
   * @see Accessible 
   * @return the number of children.
   */
  public int
  getAccessibleChildrenCount()
  {
    // Counts come from the wrapped context, so they stay consistent with getAccessibleChild.
    return getAccessibleContext().getAccessibleChildrenCount();
  }

  /**
   * The AccessibleComponent associated with this context.
   * 
   * @return the AccessibleComponent for this accessible
   */
  public AccessibleComponent
  getAccessibleComponent()
  {
    return getAccessibleContext().getAccessibleComponent();
  }

  /**
   * Subclasses should override this to return the interior AccessibleContext.
   * 
   * @return the interior AccessibleContext
   */
  protected abstract AccessibleContext
  getAccessibleContext();

  /**
   * Returns a description of this component as a localized string.
   * @return the localized description of the accessible
   */
  public String
  getAccessibleDescription()
  {
    return getAccessibleContext().getAccessibleDescription();
  }

  /**
   * Returns the index of this component within its container.
   * If this component does not have a parent
   * it returns -1.  The Accessible interface assists in the implementation
   * of this method.
   * 
   * @see Accessible
   * @return  An index >= 0 is returned for a Accessible
   * child, or
   * -1 if not an Accessible child.
   */
  public int
  getAccessibleIndexInParent()
  {
    // The result is whatever the wrapped context reports, including -1 when it has no parent.
    return getAccessibleContext().getAccessibleIndexInParent();
  }

  /**
   * Returns a localized string to use for the name of this component.
   * @return the localized name of the accessible
   */
  public String
  getAccessibleName()
  {
    return getAccessibleContext().getAccessibleName();
  }

  /**
   * Returns this context's parent, or null if this context
   * does not have a parent.
   * 
   * @return Parent, or null on failure.
   */
  public Accessible
  getAccessibleParent()
  {
    return getAccessibleContext().getAccessibleParent();
  }

  /**
   * Returns an AccessibleRole describing the role of the component.
   * <p>
   * You can get the role for this context's parent (if any) from the
   * the AccessibleContext returned from getAccessibleParent, if any.
   * @return an AccessibleRole
   */
  public AccessibleRole
  getAccessibleRole()
  {
    return getAccessibleContext().getAccessibleRole();
  }

  /**
   * Returns the AccessibleSelection object for this component if this
   * component can contain children and allows its children to be selected.
   * @return the AccessibleSelection for this component's children
   * if such a selection exists AND this component allows its children
   * to be selected.
   */
  public AccessibleSelection
  getAccessibleSelection()
  {
    return getAccessibleContext().getAccessibleSelection();
  }

  /**
   * Returns an AccessibleStateSet describing the states of the component.
   * @return a set of AccessibleStates described in this context.
   */
  public AccessibleStateSet
  getAccessibleStateSet()
  {
    return getAccessibleContext().getAccessibleStateSet();
  }

  /**
   * The AccessibleText associated with this context.
   * 
   * @return AccessibleText, or null if this component has no text.
   */
  public AccessibleText
  getAccessibleText()
  {
    return getAccessibleContext().getAccessibleText();
  }

  /**
   * The AccessibleValue associated with this context.
   * 
   * @return AccessibleValue, or null if this component has no state.
   */
  public AccessibleValue
  getAccessibleValue()
  {
    return getAccessibleContext().getAccessibleValue();
  }

  /**
   * Returns the locale of this component.
   */
  public Locale getLocale() throws IllegalComponentStateException
  {
    // This may throw IllegalComponentStateException if the wrapped context cannot determine its
    // locale.
    return getAccessibleContext().getLocale();
  }

  /**
   * Removes the specified listener from this component or
   * from its delegate.
   */
  public void
  removePropertyChangeListener(PropertyChangeListener listener)
  {
    getAccessibleContext().removePropertyChangeListener(listener);
  }

  /**
   * Sets the accessible description of this component.
   * @param description the new localized description of the accessible
   */
  public void
  setAccessibleDescription(String description)
  {
    getAccessibleContext().setAccessibleDescription(description);
  }

  /**
   * Sets the localized name of this component.
   * @param name the new localized name of the accessible
   */
  public void
  setAccessibleName(String name)
  {
    getAccessibleContext().setAccessibleName(name);
  }

  /**
   * Sets this component's parent.
   */
  public void
  setAccessibleParent(Accessible a)
  {
    // The parent is set on the wrapped context, so getAccessibleParent reads it back from there.
    getAccessibleContext().setAccessibleParent(a);
  }
}
