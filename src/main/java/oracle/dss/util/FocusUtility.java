package oracle.dss.util;

import java.awt.event.FocusEvent;

import javax.swing.JList;

/**
 * Focus helpers for the lists of this library.
 */
public class FocusUtility
{
  /**
   * Moves the lead of the list's selection to its first selected row, so that keyboard input
   * starts there; the selection itself is kept.
   * @param list the list that gained the focus
   * @param e the focus event
   */
  public static void setFocusToFirstSelectedRow(JList list, FocusEvent e)
  {
    // An empty selection gives -1, so the lead is then left where it was.
    int first = list.getMinSelectionIndex();
    // Adding a row that is already selected keeps the selection and makes that row the anchor and
    // the lead.
    if (first >= 0)
      list.addSelectionInterval(first, first);
  }
}
