package oracle.bali.ewt.elaf;

import oracle.bali.share.collection.StringKey;

/**
 * The UI delegate of a BusyBar.  Its painters read the state of the busy
 * bar as paint data under these keys.
 */
public interface EWTBusyBarUI
{
  /**
   * Paint data key of a Boolean telling whether the busy bar runs.
   */
  public static final Object IS_RUNNING_KEY = new StringKey("IsRunning");

  /**
   * Paint data key of an Integer counting the animation steps.
   */
  public static final Object STATE_KEY = new StringKey("BusyBarState");
}
