package oracle.bali.ewt.olaf;

import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextAreaUI;
import javax.swing.text.Caret;
import javax.swing.text.JTextComponent;

/**
 * Oracle text area UI has a custom caret.
 *
 */
public class OracleTextAreaUI extends BasicTextAreaUI
{
  /**
   * Factory method to create a Oracle style TextArea.
   * 
   */
  public static ComponentUI createUI(
    JComponent  comp
  )
  {
    return new OracleTextAreaUI();
  }

  @Override
  protected Caret createCaret()
  {
    return new OracleCaret();
  }

  /**
   * Adds a key listener that forces the caret to be visible
   * when a key is pressed or typed.
   * 
   */
  protected void installListeners()
  {
    super.installListeners();
    getComponent().addKeyListener(_sKey);
  }

  /**
   * Installs the L&F, makes the component opaque, initializes
   * its background and attaches the paint context.
   * 
   */
  public void installUI(
    JComponent  comp
  )
  {
    super.installUI(comp);
    
    // Set the background to opaque
    comp.setOpaque(true);

    OracleTextFieldUI.__initializeBackground(comp);     
    
    OracleUIUtils.putPaintContext(comp);
  }

  // The background is filled in update() instead.
  @Override
  protected void paintBackground(Graphics g)
  {
  }

  // Let OracleTextFieldUI fix up the background when properties change.
  @Override
  protected void propertyChange(PropertyChangeEvent pce)
  {
    super.propertyChange(pce);
    // The key names which UI default is used when the background is restored.
    OracleTextFieldUI.__fixBackground(pce, "TextArea.background");
  }

  /**
   * Remove the key listeners.
   * 
   */
  @Override
  protected void uninstallListeners()
  {
    super.uninstallListeners();
    getComponent().removeKeyListener(_sKey);
  }

  /**
   * Remove the client property.
   * 
   */
  @Override
  public void uninstallUI(
    JComponent  comp
  )
  {
    super.uninstallUI(comp);
    OracleUIUtils.removePaintContext(comp);
  }

  @Override
  public void update(Graphics g, JComponent comp)
  {
    // update() replaces the default clear with the paint-context fill, so paintBackground is left
    // empty to avoid painting twice.
    if (comp.isOpaque())
      OracleUIUtils.fillBackground(g, comp);
    paint(g, comp);
  }

  private OracleTextAreaUI()
  {
  }

  // Key listener shared by all instances
  static private Key _sKey = new Key();

  // Look for key press events on the text component.
  static private class Key extends KeyAdapter
  {
    Key()
    {
      super();
    }

    private void _forceCaretOn(
      KeyEvent  ke
      )
    {
      // The caret is made visible on each key press or key typed event so it does not stay hidden
      // during the blink cycle while the user is typing.
      if (ke.getComponent() instanceof JTextComponent)
      {
        Caret caret;
        caret = ((JTextComponent)ke.getComponent()).getCaret();
        caret.setVisible(true);
      }
    }

    /**
     * Force it to be on
     * 
     */
    @Override
    public void keyPressed(
      KeyEvent  ke
      )
    {
      _forceCaretOn(ke);
    }

    /**
     * Force it to be on
     * 
     */
    @Override
    public void keyTyped(
      KeyEvent  ke
      )
    {
      _forceCaretOn(ke);
    }
  }
}
