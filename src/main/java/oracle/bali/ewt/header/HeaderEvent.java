package oracle.bali.ewt.header;

import java.awt.AWTEvent;

import oracle.bali.ewt.event.Cancelable;

/**
 * Tells of the resizing of an item of a Header by the user: ITEM_RESIZING
 * when it starts, which a listener may cancel, and ITEM_RESIZED when it
 * ends.
 */
public class HeaderEvent extends AWTEvent implements Cancelable
{
  /** Id of the event sent when the user starts resizing an item. */
  public static final int ITEM_RESIZING = 2001;

  /** Id of the event sent when the user has resized an item. */
  public static final int ITEM_RESIZED = 2002;

  /**
   * Creates an event for the given item.
   */
  public HeaderEvent(Header source, int id, int item)
  {
    super(source, id);
    _item = item;
  }

  /**
   * Returns the item resized.
   */
  public int getItem()
  {
    return _item;
  }

  /**
   * Cancels the resizing this event announces.
   */
  public void cancel()
  {
    _cancelled = true;
  }

  public boolean isCancelled()
  {
    return _cancelled;
  }

  private final int _item;
  private boolean _cancelled;
}
