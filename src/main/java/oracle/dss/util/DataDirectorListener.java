package oracle.dss.util;

import java.util.EventListener;

/**
 * Listens to a DataDirector for changes and for the arrival of data.
 */
public interface DataDirectorListener extends EventListener
{
  /**
   * Called when the data of the director has changed.
   */
  public void viewDataChanged(DataChangedEvent e);

  /**
   * Called when data is available to the view.
   */
  public void viewDataAvailable(DataAvailableEvent e);

  /**
   * Called while the director waits for data to become available.
   */
  public void waitDataAvailable(WaitDataAvailableEvent e);
}
