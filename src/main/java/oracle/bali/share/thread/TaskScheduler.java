package oracle.bali.share.thread;

import java.util.ArrayList;

/**
 * A thread that runs scheduled Tasks one at a time, each after its delay, in
 * the order they fall due.  The thread starts with the first schedule.
 */
public class TaskScheduler extends Thread
{
  /**
   * Creates a scheduler; set its name and daemon flag before scheduling.
   */
  public TaskScheduler()
  {
  }

  /**
   * Returns the shared daemon scheduler.
   */
  public static synchronized TaskScheduler getDefaultTaskScheduler()
  {
    // Created lazily under the class lock, so concurrent first callers get the same instance.
    if (_sDefault == null)
    {
      _sDefault = new TaskScheduler();
      _sDefault.setName("TaskScheduler");
      // As a daemon, pending tasks do not keep the JVM running.
      _sDefault.setDaemon(true);
    }

    return _sDefault;
  }

  /**
   * Schedules the task to run delay milliseconds from now; tasks due at the
   * same time run in the order they were scheduled.
   */
  public synchronized void schedule(Task task, int delay)
  {
    long now = System.currentTimeMillis();
    // Element 0 feeds the TaskEvent time delta; element 1 is the due time used for ordering and
    // waiting.
    long[] times = new long[] { now, now + delay };
    int index = _tasks.size();

    // Steps back only past strictly later due times, so equal times keep scheduling order. With
    // due times 5, 10, 10, a new 10 goes after both tens.
    while (index > 0 && ((long[]) _times.get(index - 1))[1] > times[1])
      index--;

    _tasks.add(index, task);
    _times.add(index, times);

    // Started only from the NEW state. After the thread has ended, schedule just queues the task.
    if (getState() == Thread.State.NEW)
      start();

    // Wakes run so it rechecks the head, which may now fall due sooner.
    notifyAll();
  }

  /**
   * Removes every pending run of the task.
   */
  public synchronized void cancel(Task task)
  {
    // Walks backwards so removals do not shift entries not yet checked. Matching is by identity.
    for (int i = _tasks.size() - 1; i >= 0; i--)
    {
      if (_tasks.get(i) == task)
      {
        _tasks.remove(i);
        _times.remove(i);
      }
    }
  }

  /**
   * Runs the tasks as they fall due.
   */
  public void run()
  {
    while (true)
    {
      Task task;
      long scheduled;

      synchronized (this)
      {
        try
        {
          while (true)
          {
            if (_tasks.isEmpty())
            {
              // wait releases the lock so schedule can add tasks. The loop rechecks because a
              // wakeup does not mean a task is due.
              wait();
              continue;
            }

            // With due 1000 and now 990 this waits 10 ms. wait(0) would block without limit, hence
            // the break on zero or less.
            long wait = ((long[]) _times.get(0))[1] - System.currentTimeMillis();
            if (wait <= 0)
              break;

            wait(wait);
          }
        }
        catch (InterruptedException e)
        {
          // An interrupt ends the scheduler for good, and pending tasks never run.
          return;
        }

        // Taken under the lock but run outside it, so other threads can schedule or cancel while a
        // task runs.
        task = (Task) _tasks.remove(0);
        scheduled = ((long[]) _times.remove(0))[0];
      }

      try
      {
        task.runTask(new TaskEvent(this, System.currentTimeMillis() - scheduled));
      }
      catch (RuntimeException e)
      {
        // one failing task must not stop the tasks after it
        e.printStackTrace();
      }
    }
  }

  private static TaskScheduler _sDefault;

  // pending tasks and their {scheduled, due} times, in the order they run
  private ArrayList _tasks = new ArrayList();
  /**
   * Changed only together with _tasks: entry i here always belongs to entry i there.
   */
  private ArrayList _times = new ArrayList();
}
