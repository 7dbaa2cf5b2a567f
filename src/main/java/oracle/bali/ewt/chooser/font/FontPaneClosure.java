/*
 * Combo box whose look-and-feel UI is reinstalled while it is non-editable, then made editable
 * again.
 */
package oracle.bali.ewt.chooser.font;

import javax.swing.JComboBox;

/**
 * Combo box used within FontPane.
 */
final class FontPaneClosure extends JComboBox
{
  FontPaneClosure(Object[] objects)
  { super(objects); }

  public void updateUI()
  {
    setEditable(false);
    super.updateUI();
    setEditable(true);
  }
}
