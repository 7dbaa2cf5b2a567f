package oracle.bali.ewt.olaf;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPasswordFieldUI;
import javax.swing.text.Caret;

/**
 * Oracle UI for javax.swing.JPasswordField.
 */
public class OraclePasswordFieldUI extends BasicPasswordFieldUI
{
  private OraclePasswordFieldUI()
  {
    super();
  }

  /**
   * Creates the caret
   */
  protected Caret createCaret()
  {
    // A custom caret replaces the Basic one for this field.
    return new OracleFieldCaret();
  }

  public static ComponentUI createUI(JComponent c)
  {
    return new OraclePasswordFieldUI();
  }

  /**
   * Installs defaults on the passed in <code>c</code>.
   * @param c The component using this Password Field UI
   */
  public void installUI(JComponent c)
  {
    super.installUI(c);
    // Non-opaque so Swing paints what is behind it; update fills the background through
    // OracleUIUtils instead.
    c.setOpaque(false);
    OracleUIUtils.putPaintContext(c);
  }

  /**
   * Overrides to make this a NOP, the drawing is handled by Painters.
   */
  protected void paintBackground(Graphics g)
  {
  }

  /**
   * Uninstalls things from the passed in component.
   * @param c The component using this Password Field UI
   */
  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);
    OracleUIUtils.removePaintContext(c);
  }

  /**
   * Updates the background, and paints.
   */
  public void update(Graphics g, JComponent c)
  {
    // Background is filled here since paintBackground does nothing.
    OracleUIUtils.fillBackground(g, c);
    paint(g, c);
  }
}
