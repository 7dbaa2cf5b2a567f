package oracle.bali.ewt.worker;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.model.BooleanModel;
import oracle.bali.ewt.model.ObjectModel;

/**
 * ControlledWorker is an abstract implementation of Worker to support
 * use of a BooleanModel for controling this worker's enabled state.  It
 * subclasses AbstractWorker and uses the workers value map.
 * <p>
 * For information on the enabled model, see the following:
 * <ul>
 * <li>javax.swing.AbstractAction.getValue(String)
 * <li>javax.swing.JMenuItem
 * <li>oracle.bali.ewt.model.BooleanModel
 * </ul>
 */
public abstract class ControlledWorker extends AbstractWorker
{
    /**
     * Key used to reference the <code>BooleanModel</code> that is used
     * to control whether the Worker is enabled.
     * @see #getEnabledModel
     * @see #setEnabledModel
     */
    public static final String WORKER_ENABLED_MODEL = "EnabledModel"; // NOI18N

    /**
     * Listener registered with enabled model.
     * This is transient because it won't be valid after it is cloned.
     */
    private transient ChangeListener _enabledListener;

    /**
     * Saved state from enabled model.
     * This is transient because it won't be used after it is cloned.
     */
    private transient boolean _isModelEnabled = true;


    //
    //  Constructors
    //


    /**
     * Default constructor.
     */
    protected ControlledWorker()
    {
    }


    //
    //  Cloneable
    //


    /**
     * Creates and returns a copy of this object.
     * <P>
     * See the general spec of the clone method which is defined for
     * all objects, or see the non-abstract cloneable classes
     * (which all are required by their respective interfaces to have
     * a public clone method) methods to understand the general nature of cloning.
     * <P>
     * This method is overridden because we wish to clear the enabled
     * listener registered with the models and create a new instance for
     * the new object.
     */

    public Object clone()
    {
        // First call the superclass clone, to get the shallow copy.
        ControlledWorker cloned = (ControlledWorker) super.clone();

        // If we have a model (that we are listening to), register listener to our
        // instance on the model.

        ObjectModel model = getEnabledModel();
        // The clone needs its own listener. The copied one would update this object's enabled flag
        // rather than the clone's.
        EnabledListener enabledListener = null;

        if (model != null)
        {
            // cloned.new binds the listener to the clone, so model changes update the clone's
            // enabled state.
            enabledListener = cloned.new EnabledListener();
            model.addChangeListener(enabledListener);
        }

        // Assigned even when null, so the clone never keeps a reference to this object's listener.
        cloned._enabledListener = enabledListener;

        // Return the cloned object.
        return cloned;
    }



    //
    //  Enabled properties
    //

    /**
     * Gets the BooleanModel controlling whether this worker is enabled.
     *
     * @return  the enabled model
     */
    public final BooleanModel getEnabledModel()
    {
        return getEnabledModel(this);
    }

    /**
     * Utility method for getting the enabled model from a worker.
     *
     * @param   worker  the worker to get the enabled model from
     * @return  the enabled model
     */
    public static BooleanModel getEnabledModel(Worker worker)
    {
        // A value of any other type stored under this key fails here with ClassCastException.
        return
            (BooleanModel)
            worker.getValue(WORKER_ENABLED_MODEL);
    }

    /**
     * Returns whether this Worker is enabled.
     *
     * @return  true if this Worker is enabled
     */
    public boolean isEnabled()
    {
        // We are enabled if we're model is enabled and we're enabled.
        return _isModelEnabled && super.isEnabled();
    }


    //
    //  Value map
    //


    /**
     * Puts an object into the value map.
     * <p>
     * This method coordinates with the enabled model.
     * {@link #WORKER_ENABLED_MODEL}
     *
     * @param   key the key to store the object under
     * @param   value the value to store
     *
     * @return  the object previously stored with the given key, or
     *          null if there wasn't one
     */
    public Object putValue(Object key, Object value)
    {
        // The value is stored first. isEnabled() below still reads the old _isModelEnabled, so it
        // gives the state before the change.
        Object old = super.putValue(key, value);

        if (WORKER_ENABLED_MODEL.equals(key))
        {
            boolean wasEnabled = isEnabled();

            BooleanModel oldModel = (BooleanModel) old;
            BooleanModel newModel = (BooleanModel) value;
            // Setting the same model again changes no listener and fires no event.
            if (oldModel != newModel)
            {
                if (_enabledListener != null)
                {
                    oldModel.removeChangeListener(_enabledListener);
                }

                if (newModel != null)
                {
                    // But we need to create the listener if it doesn't
                    // already exist.
                    if (_enabledListener == null)
                    {
                        // One listener is reused and moved from model to model.
                        _enabledListener = new EnabledListener();
                    }

                    // Attach the enabled listener to the new model.
                    _isModelEnabled = newModel.getState();
                    newModel.addChangeListener(_enabledListener);
                }
                else
                {
                    // With no model, the model no longer restricts isEnabled().
                    _isModelEnabled = true;

                    // Clear the listener
                    _enabledListener = null;
                }

                // Passes the enabled state from before the change, read before _isModelEnabled was
                // updated.
                fireEnabledPropertyChange(wasEnabled);
            }
        }

        return old;
    }

    /**
     * Sets the BooleanModel controlling whether this worker is enabled.
     *
     * @param   enabledModel  the model to set
     */
    public final void setEnabledModel(BooleanModel enabledModel)
    {
        setEnabledModel(this, enabledModel);
    }

    /**
     * Utility method for setting the enabled model.
     *
     * @param   worker  the worker to set the enabled model
     * @param   enabledModel  the model to set
     */
    public static void setEnabledModel(Worker         worker,
                                       BooleanModel   enabledModel)
    {
        worker.putValue(WORKER_ENABLED_MODEL, enabledModel);
    }


    //
    //  ChangeListener that listens to the enabled model and toggles the enabled
    //  property as required.
    //

    private class EnabledListener
    implements ChangeListener
    {
        EnabledListener()  { }

        public void stateChanged(ChangeEvent e)
        {
            boolean newEnabled = ((BooleanModel) e.getSource()).getState();

            // Repeated notifications with an unchanged state fire nothing.
            if (_isModelEnabled != newEnabled)
            {
                // The old overall state is read before the flag is updated, because isEnabled()
                // also depends on the Worker's own enabled setting.
                boolean oldEnabled = isEnabled();
                _isModelEnabled = newEnabled;

                fireEnabledPropertyChange(oldEnabled);
            }
        }
    }
}
