package oracle.bali.ewt.olaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicEditorPaneUI;
import javax.swing.text.Caret;

/**
 * Olaf Look and Feel (OLAF) UI delegate for JEditorPane.
 */
public class OracleEditorPaneUI extends BasicEditorPaneUI
{
  /**
   * Text in editor panes uses the same Olaf caret as the other text components.
   */
  protected Caret createCaret()
  {
    return new OracleCaret();
  }

  /**
   * Creates the UI for a component.
   * @param c The component to decorate.
   */
  public static ComponentUI createUI(JComponent c)
  {
    return new OracleEditorPaneUI();
  }
}
