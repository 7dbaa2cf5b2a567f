package oracle.bali.ewt.worker;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.model.BooleanModel;

/**
 * A SwitchingWorker is a Worker type that delegates to one of two Workers
 * based purely on the Boolean state property supplied by a BooleanModel.
 * 
 */
public class SwitchingWorker extends DelegatingWorker
{

  /**
   * Create a new instance of this class with a <b>trueWorker</b>, a
   * <b>falseWorker</b>, and the <b>model</b> that specifies the
   * source of the selecting Boolean value.
   * @param  trueWorker  Worker to queue when model Boolean state is true
   * @param  falseWorker  Worker to queue when model Boolean state is false
   * @param  model  Model which supplies the Boolean state that selects
   *                which delegate Worker to queue
   * @exception  IllegalArgumentException  when <b>model</b> is null
   */
  public SwitchingWorker(
    Worker trueWorker, 
    Worker falseWorker, 
    BooleanModel model)
  {
    // The model is required because it is both listened to and read at once to pick the first
    // delegate.
    if (model == null)
      throw new IllegalArgumentException();

    _trueWorker = trueWorker;
    _falseWorker = falseWorker;
    
    // The listener is attached before the initial selection, so the delegate follows every later
    // change of the model state.
    model.addChangeListener(new WorkerChanger());

    _setNewWorker(model);
  }

  private void _setNewWorker(BooleanModel model)
  {
    Worker newWorker;
    
    // Either branch may yield null when that worker was given as null; the null is passed on to
    // setDelegatedWorker unchanged.
    if (model.getState())
      newWorker = getTrueWorker();
    else
      newWorker = getFalseWorker();

    setDelegatedWorker(newWorker);
  }
  
  /**
   * Return the Worker that is delegated to when the model specifies
   * a false state.
   * @return  Worker that is delegated to when the model specifies
   * a false state
   */
  public Worker getFalseWorker()
  {
    return _falseWorker;
  }
  
  /**
   * Return the Worker that is delegated to when the model specifies
   * a true state.
   * @return  Worker that is delegated to when the model specifies
   * a true state
   */
  public Worker getTrueWorker()
  {
    return _trueWorker;
  }
  
  /**
   * Inner class that implements ChangeListener and listens for 
   * a change in BooleanModel state.
   */
  private class WorkerChanger implements ChangeListener
  {
    /**
     * Notification of model change
     */
    public void stateChanged(ChangeEvent e)
    {
      // The source is cast to BooleanModel. This listener is only ever registered on the
      // BooleanModel given to the constructor.
      _setNewWorker((BooleanModel) e.getSource());
    }    
  }
  
  private Worker _trueWorker;
  private Worker _falseWorker;
}
