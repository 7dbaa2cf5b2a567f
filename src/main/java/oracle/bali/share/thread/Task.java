package oracle.bali.share.thread;

/**
 * Work that a TaskScheduler runs on its thread.
 */
public interface Task
{
  /**
   * Runs the task.
   *
   * @param te tells how long the task waited to run
   */
  public void runTask(TaskEvent te);
}
