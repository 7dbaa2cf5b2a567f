package oracle.bali.ewt.elaf;

import javax.swing.JComponent;

import oracle.bali.ewt.painter.Painter;

/**
 * The UI delegate of a DateEditor, in addition to its spinner UI.
 */
public interface EWTDateEditorUI
{
  /**
   * Returns the painter of the date text.
   */
  public Painter getTextPainter(JComponent c);

  /**
   * Returns the painter of the selected field of the date text.
   */
  public Painter getSelectionTextPainter(JComponent c);
}
