package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Enumeration;

import oracle.bali.share.event.ListenerManager;

/**
 * <code>WizardPage</code> is the basic element in the content area of a {@link BaseWizard}.
 * Each <code>WizardPage</code> stores a label, a {@link Component} to display, and an accessible
 * description. Also, multiple independent property change listeners may be attached to a
 * <code>WizardPage</code>.
 * <p>
 * If a page has not yet been added to a wizard, the page's index will be equal to
 * <code>-1</code>.
 * <p>
 * see: {@link BaseWizard#addPage}
 */
public class WizardPage
{
  /**
   * A constant value for {@link #getIndex} indicating that a page has
   * not yet been added to a wizard.
   */
  public static final int NOT_ADDED_INDEX = -1;

  /**
   * Constructs a <code>WizardPage</code>. The label is defaulted to <code>null</code>.
   * @param content The component displayed by the page.
   */
  public WizardPage(Component content)
  {
    this(content,
         null);

    return;
  }

  /**
   * Constructs a <code>WizardPage</code>.
   * @param content The component displayed by the page.
   * @param label The label for this page. It is shown in the wizard's title.
   */
  public WizardPage(Component content,
                    String    label)
  {
    super();
    // Null content is rejected here and in setContent, so getContent never returns null.
    if (content == null)
    {
      throw new IllegalArgumentException();
    }

    _enabled = true;
    _visible = true;
    _label   = label;
    _content = content;

    _canAdvance = true;
    _canGoBack  = true;
    _initialFocus = null;

    return;
  }

  /**
   * Fires property change events.
   */
  private void _firePropertyChange(String  property,
                                   boolean booleanValue)
  {
    // Boolean properties are fired with the old value taken as the inverse, which holds because
    // callers fire only on a real change.
    firePropertyChange(property,
                       booleanValue ? Boolean.FALSE : Boolean.TRUE,
                       booleanValue ? Boolean.TRUE : Boolean.FALSE);

    return;
  }

  /**
   * Adds a {@link PropertyChangeListener} to the <code>WizardPage</code>.
   * @param listener The property change listener to add to the page.
   * @see #removePropertyChangeListener
   */
  public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
  {
    // Property support is created on first use; until a listener is added, every fire is a no-op.
    if (_propertySupport == null)
    {
      _propertySupport = new PropertyChangeSupport(this);
    }

    _propertySupport.addPropertyChangeListener(listener);

    return;
  }

  /**
   * Adds a {@link WizardValidateListener} to the <code>WizardPage</code>.
   * @param listener The WizardPage validate listener to add to the page.
   * @see #removeWizardValidateListener
   */
  public synchronized void addWizardValidateListener(WizardValidateListener listener)
  {
    if (_wizardValidateListeners == null)
    {
      _wizardValidateListeners = new ListenerManager();
    }

    _wizardValidateListeners.addListener(listener);

    return;
  }

  /**
   * Notifies {@link PropertyChangeListener}s that a property has been
   * updated.
   * @param property The name of the property to fire property change events.
   * @param oldValue
   *   The old value.  If the old value is not relevant for this property,
   *   pass null.
   * @param newValue
   *   The new value.  If the new value is not relevant for this property,
   *   pass null.
   */
  protected void firePropertyChange(String property,
                                    Object oldValue,
                                    Object newValue)
  {
    if (_propertySupport != null)
    {
      _propertySupport.firePropertyChange(property,
                                          oldValue,
                                          newValue);
    }

    return;
  }

  /**
   * Returns the accessible description.  This property is used by assistive
   * technologies such as screen readers to help a user understand the role
   * of the current page.
   * @return the accessible description
   * @see #setAccessibleDescription
   */
  public String getAccessibleDescription()
  {
    return _accessibleDescription;
  }

  /**
   * Returns the page's <CODE>canAdvance</CODE> property.
   *
   * @return <CODE>true</CODE> if the wizard can advance beyond the page;
   * <CODE>false</CODE> otherwise.
   *
   * @see #setCanAdvance
   */
  public boolean getCanAdvance()
  {
    return _canAdvance;
  }

  /**
   * Returns the page's <CODE>canGoBack</CODE> property.
   *
   * @return <CODE>true</CODE> if the wizard can go back from the page;
   * <CODE>false</CODE> otherwise.
   *
   * @see #setCanGoBack
   */
  public boolean getCanGoBack()
  {
    return _canGoBack;
  }

  /**
   * Returns the page's content component. This component is displayed on
   * the wizard.
   *
   */
  public Component getContent()
  {
    return _content;
  }

  /**
   * Returns this page's zero-based index within its <code>parent</code>
   * wizard.
   * <p>
   * If this page is not contained within a wizard (ie.
   * <code>getParent()==null</code>), <code>NOT_ADDED_INDEX</code> will be
   * returned.
   * @return the index of this <code>WizardPage</code> within
   *   its <code>parent</code>
   * @see BaseWizard#getPageIndex
   * @see #getParent
   * @see #NOT_ADDED_INDEX
   */
  public int getIndex()
  {
    BaseWizard parent = getParent();

    if (parent == null)
    {
      return NOT_ADDED_INDEX;
    }

    // The index comes from the parent wizard each time, so it changes as pages are inserted or
    // removed.
    return parent.getPageIndex(this);
  }


  /**
   * Returns the Component in the page that should receive the initial
   * focus when the page is displayed.
   *
   */
  public Component getInitialFocus()
  {
    return _initialFocus;
  }

  /**
   * Returns the label for this page, shown in the wizard title bar.
   *
   */
  public String getLabel()
  {
    return _label;
  }

  /**
   * Returns this page's <code>parent</code> wizard. The default is
   * <code>null</code>.
   *
   */
  public BaseWizard getParent()
  {
    return _parent;
  }

  /**
   * Returns the page's <CODE>enabled</CODE> property. This does not
   * reflect whether this page's <code>parent</code> wizard is enabled.
   *
   */
  public boolean isEnabled()
  {
    return _enabled;
  }

  /**
   * Returns <code>true</code> if this is the wizard's <EM>current</EM>
   * page.
   *
   */
  public boolean isSelected()
  {
    BaseWizard parent = getParent();

    if (parent == null)
    {
      return false;
    }
    else
    {
      return (parent.getSelectedPage() == this);
    }
  }

  /**
   * Returns the page's <CODE>visible</CODE> property.
   *
   */
  public boolean isVisible()
  {
    return _visible;
  }

  /**
   * Processes the occurrence of an "wizard validate"-event that can
   * be directed at listeners of this class.
   * @param event the {@link WizardValidateEvent} that has occurred.
   */
  protected void processWizardValidateEvent(WizardValidateEvent event)
  {
    if (_wizardValidateListeners != null)
    {
      Enumeration enumeration = _wizardValidateListeners.getListeners();

      if (enumeration != null)
      {
        // Every listener is called even after one cancels; the result is read only once all have
        // run.
        while (enumeration.hasMoreElements())
        {
          WizardValidateListener currentWizardValidateListener = (WizardValidateListener) enumeration.nextElement();

          // notify listeners
          currentWizardValidateListener.wizardValidatePage(event);
        }
      }
    }

    return;
  }

  /**
   * Removes the specified {@link PropertyChangeListener} from the
   * <code>WizardPage</code>.
   * @param listener The property change listener to remove from the page.
   * @see #addPropertyChangeListener
   */
  public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
  {
    if (_propertySupport != null)
    {
      _propertySupport.removePropertyChangeListener(listener);
    }

    return;
  }

  /**
   * Removes the specified {@link WizardValidateListener} from the
   * <code>WizardPage</code>.
   * @param listener The WizardPage validate listener to remove from the page.
   * @see #addWizardValidateListener
   */
  public synchronized void removeWizardValidateListener(WizardValidateListener listener)
  {
    if (_wizardValidateListeners != null)
    {
      _wizardValidateListeners.removeListener(listener);
    }

    return;
  }

  /**
   * Sets the accessible description.
   * @param description the new accessible description
   * @see #getAccessibleDescription
   */
  public void setAccessibleDescription(String description)
  {
    String oldValue = _accessibleDescription;

    _accessibleDescription = description;
    // PropertyChangeSupport suppresses the event when the old and new values are equal and both
    // are non-null.
    firePropertyChange("accessibleDescription",
                       oldValue,
                       _accessibleDescription);
  }

  /**
   * Sets the page's <CODE>canAdvance</CODE> property and fires a property
   * change if the value changed.
   *
   * @param canAdvance <CODE>true</CODE> if the wizard can advance beyond
   * the page; <CODE>false</CODE> otherwise.
   *
   * @see #getCanAdvance
   */
  public void setCanAdvance(boolean canAdvance)
  {
    if (canAdvance != getCanAdvance())
    {
      _canAdvance = canAdvance;
      _firePropertyChange("canAdvance",
                          canAdvance);
    }
  }

  /**
   * Sets the page's <CODE>canGoBack</CODE> property and fires a property
   * change if the value changed.
   *
   * @param canGoBack <CODE>true</CODE> if the wizard can go back from the
   * page; <CODE>false</CODE> otherwise.
   *
   * @see #getCanGoBack
   */
  public void setCanGoBack(boolean canGoBack)
  {
    if (canGoBack != getCanGoBack())
    {
      _canGoBack = canGoBack;
      _firePropertyChange("canGoBack",
                          canGoBack);
    }
  }

  /**
   * Sets the page's content component.
   * @param content New <code>content</code>.
   * @see #getContent
   */
  public void setContent(Component content)
  {
    if (content == null)
    {
      throw new IllegalArgumentException();
    }

    Component oldContent = _content;

    // Content changes are checked by reference, so the wizard only swaps the card when the
    // component object itself changes.
    if (oldContent != content)
    {
      _content = content;
      firePropertyChange("content",
                         oldContent,
                         content);
    }

    return;
  }

  /**
   * Sets the page's <CODE>enabled</CODE> property.
   * @param enabled <CODE>true</CODE> sets the page to enabled;
   *   <CODE>false</CODE> sets it to disabled.
   */
  public void setEnabled(boolean enabled)
  {
    if (_enabled != enabled)
    {
      _enabled = enabled;
      _firePropertyChange("enabled",
                          enabled);
    }
  }

  /**
   * Sets the Component in the page that should receive the initial
   * focus when the page is displayed.
   *
   */
  public void setInitialFocus(Component focus)
  {
    _initialFocus = focus;
  }

  /**
   * Sets the label for this page. This label is shown in the wizard title bar.
   * @param label New <code>label</code>.
   * @see #getLabel
   */
  public void setLabel(String label)
  {
    String oldLabel = _label;

    // Labels are compared by reference, so an equal but distinct string still fires an event;
    // PropertyChangeSupport may then drop it as equal.
    if (oldLabel != label)
    {
      _label = label;
      firePropertyChange("label",
                         oldLabel,
                         label);
    }

    return;
  }

  /**
   * Sets this page's <code>parent</code> wizard.
   * @param parent New <code>parent</code> wizard.
   * @see #getParent
   */
  void setParent(BaseWizard parent)
  {
    // Package-private so that only the wizard keeps this link consistent with its own page list;
    // no event is fired.
    _parent = parent;

    return;
  }


  /**
   * Sets the page's <CODE>visible</CODE> property.
   * @param visible <CODE>true</CODE> sets the page to visible;
   *   <CODE>false</CODE> sets it to hidden.
   */
  public void setVisible(boolean visible)
  {
    if (visible != _visible)
    {
      _visible = visible;
      _firePropertyChange("visible",
                          visible);
    }

    return;
  }

  /**
   * Returns a <code>String</code> that represents the value of this
   * <code>WizardPage</code>.
   *
   **/
  public String toString()
  {
    String result = getClass().getName() + " " + getLabel();

    if (!isEnabled())
    {
      result += ",disabled";
    }
    if (!isVisible())
    {
      result += ",hidden";
    }
    if (isSelected())
    {
      result += ",selected";
    }

    return result;
  }


  /**
   * Creates and processes a {@link WizardValidateEvent} for this page.
   * After processing, the {@link WizardValidateEvent} object is checked to determine
   * if the event was cancelled.
   *
   * @return  <code>true</code> if the event was not cancelled, otherwise <code>false</code>.
   *
   */
  protected boolean validatePage()
  {
    WizardValidateEvent wve = new WizardValidateEvent(this,
                                                      WizardValidateEvent.VALIDATE_PAGE,
                                                      this);

    // Listeners mark the page invalid by calling cancel on the shared event.
    processWizardValidateEvent(wve);

    return (!wve.isCancelled());
  }


  private String _label;
  private Component _content;
  private boolean _enabled;
  private boolean _visible;
  private Component _initialFocus;
  private boolean _canAdvance;
  private boolean _canGoBack;
  private BaseWizard _parent;
  private ListenerManager _wizardValidateListeners;
  private PropertyChangeSupport _propertySupport;
  /**
   * Starts empty rather than null, so getAccessibleDescription returns "" when no description is
   * set.
   */
  private String _accessibleDescription = "";
}
