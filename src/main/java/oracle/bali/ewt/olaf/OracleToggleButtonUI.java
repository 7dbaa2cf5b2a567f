package oracle.bali.ewt.olaf;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;

import oracle.bali.ewt.painter.AlignmentPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.Painter;

// ---------------------------------------------------------------------
// ---    File:        OracleToggleButtonUI.java
// ---    Description: Base user interface delegate for toggle buttons
// ---                 painted with a box.
// ---------------------------------------------------------------------
public abstract class OracleToggleButtonUI extends OracleButtonUI
{
  // ---------------------------------------------------------------------
  protected OracleToggleButtonUI()
  {
    super();
  }

  // ---------------------------------------------------------------------
  private static Painter _getBoxlessPainter(JComponent component)
  {
    // For icons, do not use a box.
    if (_sBoxlessPainter == null)
    {
      // Shared across all instances and components; built once, so the component passed only
      // matters on the first call.
      _sBoxlessPainter = new AlignmentPainter(
                                    new LabelFGChange(
                                    new OracleFocusPainter(
                                    _getCenterPainter(component))));
    }

    return _sBoxlessPainter;
  }

  // ---------------------------------------------------------------------
  private static Painter _getCenterPainter(JComponent component)
  {
    if (_sCenterPainter == null)
    {
      // Icon followed by the text
      _sCenterPainter =
        new AlignedPainterJoiner(OracleUIUtils.getIconPainter(),
                           new FixedBorderPainter(
                                 OracleUIUtils.getHTMLTextPainter(),
                                 0, 2, 0, 2, false));
    }
    
    return _sCenterPainter;
  }

  // ---------------------------------------------------------------------
  protected Painter createComponentPainter(JComponent component)
  {
    // Return a new painter
    return new AlignmentPainter(new LabelFGChange(
                                new OracleFocusPainter(
                                  new AlignedPainterJoiner(
                                    getBoxPainter(component),
                                    _getCenterPainter(component)))));
  }

  // ---------------------------------------------------------------------
  protected abstract Painter getBoxPainter(JComponent component);

  // ---------------------------------------------------------------------
  public Painter getPainter(JComponent component)
  {
    // First, do the check for a tool bar context.
    if (component.getParent() instanceof JToolBar)
    {
      // In a tool bar the regular button painter is used
      return super.getPainter(component);
    }

    // Cast assumes this delegate is installed only on AbstractButton subclasses.
    if (((AbstractButton)component).getIcon() != null)
    {
      // If it has an icon, it is a no box toggle button
      return _getBoxlessPainter(component);
    }
    else
    {
      // Otherwise, it is a regular toggle button
      Painter painter = _painter;

      // Cached per delegate instance, built on first use from the first component seen.
      if (painter == null)
      {
        painter = createComponentPainter(component);
  
        _painter = painter;
      }

      return painter;
    }
  }

  private Painter _painter;
  
  /**
   * Masks the low four bits, values 0 to 15.
   */
  protected static final int   IMAGESTRIP_MASK          = 0x000F;

  // Instances of various painters to save re-creations of the same thing.
  private static Painter        _sBoxlessPainter;
  private static Painter        _sCenterPainter;
}
