package oracle.bali.ewt.model;

import oracle.bali.share.util.BooleanUtils;

/**
 * An ObjectModel of a Boolean state, such as whether a Worker is enabled.
 */
public class BooleanModel extends ObjectModel
{
  /**
   * Creates a model with the state.
   */
  public BooleanModel(boolean state)
  {
    super(BooleanUtils.getBoolean(state));
  }

  /**
   * Returns the state.
   */
  public boolean getState()
  {
    // A null object reads as false.
    return Boolean.TRUE.equals(getObject());
  }

  /**
   * Sets the state and, if it changed, tells the listeners.
   */
  public void setState(boolean state)
  {
    setObject(BooleanUtils.getBoolean(state));
  }
}
