package oracle.bali.share.thread;

/**
 * A thread that runs a Runnable once, a delay after it was last scheduled.
 * The thread starts with the first schedule and ends when killed.
 */
public class Timer extends Thread
{
  /**
   * Creates a timer for the runnable; set its name and daemon flag before
   * scheduling.
   */
  public Timer(Runnable runnable)
  {
    _runnable = runnable;
  }

  /**
   * Schedules the runnable to run delay milliseconds from now, in place of
   * any pending run.
   */
  public synchronized void schedule(int delay)
  {
    // Kept so a repeating timer can reuse it after each run.
    _delay = delay;
    // Overwriting the due time drops any pending run; only the latest schedule counts.
    _due = System.currentTimeMillis() + delay;

    if (getState() == Thread.State.NEW)
      start();

    notifyAll();
  }

  /**
   * Stops the timer for good; no further run takes place.
   */
  public synchronized void kill()
  {
    _killed = true;
    notifyAll();
  }

  /**
   * Waits for each scheduled time and runs the runnable.
   */
  public void run()
  {
    while (true)
    {
      synchronized (this)
      {
        try
        {
          while (!_killed)
          {
            // A negative due time means nothing is pending, so it waits 0, which blocks until
            // notified.
            long wait = (_due < 0) ? 0 : _due - System.currentTimeMillis();
            if (_due >= 0 && wait <= 0)
              break;

            // wait releases the lock so schedule and kill can get in.
            wait(wait);
          }
        }
        catch (InterruptedException e)
        {
          return;
        }

        // A kill wins even when a run fell due at the same moment.
        if (_killed)
          return;

        // Set before running, so a schedule call made during the run is kept. -1 marks nothing
        // pending.
        _due = isRepeating() ? System.currentTimeMillis() + _delay : -1;
      }

      // Run outside the lock so schedule and kill do not block on a long run.
      _runnable.run();
    }
  }

  /**
   * Returns whether the runnable runs again each delay after a run; a Timer
   * runs it once per schedule.
   */
  protected boolean isRepeating()
  {
    return false;
  }

  private Runnable _runnable;
  private int      _delay;
  private long     _due = -1;
  private boolean  _killed;
}
