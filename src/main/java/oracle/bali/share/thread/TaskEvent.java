package oracle.bali.share.thread;

import java.util.EventObject;

/**
 * Handed to a Task when its TaskScheduler runs it.
 */
public class TaskEvent extends EventObject
{
  /**
   * Creates the event for a task that ran timeDelta milliseconds after it was
   * scheduled.
   */
  public TaskEvent(TaskScheduler source, long timeDelta)
  {
    super(source);
    // Counted from the schedule call, so the value includes the requested delay as well as any
    // lateness.
    _timeDelta = timeDelta;
  }

  /**
   * Returns the milliseconds between the scheduling of the task and its run.
   */
  public long getTimeDelta()
  {
    return _timeDelta;
  }

  private long _timeDelta;
}
