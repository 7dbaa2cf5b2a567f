/*
 * Wraps another ListSelectionModel so that queries and listener registration reach the wrapped
 * model while setters that would change the selection do nothing. ListDragger installs it while a
 * drag is in progress so the visible selection stays fixed, then puts the wrapped model back.
 */
package oracle.bali.ewt.dnd.impl;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/*
 * A static non-modifiable ListSelectionModel wrapper around any
 * other ListSelectionModel.
 *
 */
class StaticListSelection implements ListSelectionModel
{
  public StaticListSelection(ListSelectionModel sel)
  {
    // The wrapped model is held, not copied, so its current state is what every query reports.
    _wrap = sel;
  }

  public void addListSelectionListener(ListSelectionListener l)
  {
    // Listeners go onto the wrapped model, so they stay attached after it is restored.
    _wrap.addListSelectionListener(l);
  }

  /**
   * Ignored so that mouse activity during a drag cannot change what appears selected.
   */
  public void addSelectionInterval(int i0, int i1)
  {
    // empty
  }

  public void clearSelection()
  {
    // empty
  }

  public int getAnchorSelectionIndex()
  {
    return _wrap.getAnchorSelectionIndex();
  }

  public int getLeadSelectionIndex()
  {
    return _wrap.getLeadSelectionIndex();
  }

  public int getMaxSelectionIndex()
  {
    return _wrap.getMaxSelectionIndex();
  }

  public int getMinSelectionIndex()
  {
    return _wrap.getMinSelectionIndex();
  }

  public int getSelectionMode()
  {
    return _wrap.getSelectionMode();
  }

  public boolean getValueIsAdjusting()
  {
    // Always false, since no adjustment can happen through this wrapper.
    return false;
  }

  public void insertIndexInterval(int i, int length, boolean before)
  {
    // empty
  }

  public boolean isSelectedIndex(int i)
  {
    return _wrap.isSelectedIndex(i);
  }

  public boolean isSelectionEmpty()
  {
    return _wrap.isSelectionEmpty();
  }

  public void removeIndexInterval(int i0, int i1)
  {
    // empty
  }

  public void removeListSelectionListener(ListSelectionListener l)
  {
    _wrap.removeListSelectionListener(l);
  }

  public void removeSelectionInterval(int i0, int i1)
  {
    // empty
  }

  public void setAnchorSelectionIndex(int i)
  {
    // empty
  }

  public void setLeadSelectionIndex(int i)
  {
    // empty
  }

  public void setSelectionInterval(int i0, int i1)
  {
    // empty
  }

  public void setSelectionMode(int mode)
  {
    // The only setter passed through; it changes the wrapped model's mode.
    _wrap.setSelectionMode(mode);
  }

  public void setValueIsAdjusting(boolean v)
  {
    // empty
  }

  private ListSelectionModel _wrap;
}
