package oracle.bali.ewt.olaf;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.plaf.ButtonUI;

import oracle.bali.ewt.painter.Painter;

/**
 * <p>
 * PainterButton is simple subclass of a JButton that implements PainterComponent,
 * so that its contents are painted with a Painter.
 * </p><p>
 * Whether the button can take focus is controlled by setFocusable().
 * </p>  
 */
public class PainterButton extends JButton implements PainterComponent
{
  /**
   * An empty border, no painted border and zero margins leave the painter to draw all of the
   * button's look.
   */
  public PainterButton(Painter painter)
  {
    _painter = painter;
    setBorder(BorderFactory.createEmptyBorder());
    setBorderPainted(false);
    setMargin(_sMargin);
  }
  
  public Painter getPainter()
  {
    return _painter;
  }

  /**
   * Always takes the button UI that paints and sizes a button by its painter,
   * whatever the Swing look and feel.
   */
  @Override
  public void updateUI()
  {
    setUI((ButtonUI)OracleButtonUI.createUI(this));
  }
  
  /**
   * Does not call the superclass. It only stores the flag that isFocusTraversable and requestFocus
   * read.
   */
  public void setFocusable(boolean focusable)
  {
    // Track whether or not we allow our focus to be changed
    _focusable = focusable;
  }

  @Override
  public boolean isFocusTraversable()
  {
    return _focusable;  
  }
  
  @Override
  public boolean isOpaque()
  {
    // Opacity follows the current painter, so a null painter throws here.
    return !getPainter().isTransparent(OracleUIUtils.getPaintContext(this));
  }

  public void requestFocus() 
  {
    if(isFocusTraversable())
    {
      super.requestFocus();
    }
  }
  
  public void setPainter(Painter painter)
  {
    // Setting the same instance again does not trigger a repaint.
    if(painter != _painter)
    {
      _painter = painter;
      repaint();
    }
  }

  private Painter   _painter;
  private boolean   _focusable      = true;

  // Zero margins
  private static Insets _sMargin         = new Insets(0, 0, 0, 0);
}
