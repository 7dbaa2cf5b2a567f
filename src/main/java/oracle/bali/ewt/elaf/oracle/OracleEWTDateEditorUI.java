/*
 * Sizes and paints the Oracle-look date editor, made up of a text area and a spin button. The UI
 * object and its painters are shared statically and created on first use; the selection and text
 * painters both wrap the same padded text painter. Size methods combine the text painter's size
 * from the editor's paint context with the spin button's own size. update fills the background,
 * then paints the interior clipped and shifted inside the editor's insets.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Shape;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.dateEditor.DateEditor;
import oracle.bali.ewt.elaf.EWTDateEditorUI;
import oracle.bali.ewt.elaf.basic.BasicEWTSpinnerUI;
import oracle.bali.ewt.elaf.basic.DateEditorPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.plaf.DisablingPainter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The OLAF implementation of EWTDateEditorUI.
 */
public class OracleEWTDateEditorUI
  extends OracleEWTSpinnerUI
  implements EWTDateEditorUI
{
  public static ComponentUI createUI(JComponent c)
  {
    if (_sInstance == null)
      _sInstance = new OracleEWTDateEditorUI();

    return _sInstance;
  }

  /**
   * Allows growth to twice the preferred width while keeping the preferred height.
   */
  public Dimension getMaximumSize(JComponent c)
  {
    Dimension retVal = getPreferredSize(c);
    retVal.width *= 2;
    return retVal;
  }

  /**
   * Minimum width is the text's minimum plus the spin button's, and height is the taller of the
   * two; insets and gap are not added here.
   */
  public Dimension getMinimumSize(JComponent c)
  {
    DateEditor d = (DateEditor) c;
    Painter textPainter = getTextPainter(d);
    PaintContext pcontext = d.getPaintContext();
    Dimension retVal = textPainter.getMinimumSize(pcontext);

    Component spinComp = BasicEWTSpinnerUI.getSpinButton(d);
    Dimension spinSize = spinComp.getMinimumSize();
    if (retVal.height < spinSize.height)
      retVal.height = spinSize.height;
    retVal.width += spinSize.width;
    return retVal;
  }

  /**
   * Width adds spin width, text width plus 10, the 1-pixel gap, and both border and spin insets on
   * left and right. Example: text 60, spin 15, border 2 per side, spin insets 0 gives
   * 15+70+1+4=90.
   */
  public Dimension getPreferredSize(JComponent c)
  {
    DateEditor d = (DateEditor) c;
    
    Painter text = getTextPainter(d);
    Component spinButton = BasicEWTSpinnerUI.getSpinButton(d);
    Dimension preferredMetrics = text.getPreferredSize(d.getPaintContext());
    Dimension spinPrefer = spinButton.getPreferredSize();

    // extra space around the text area
    preferredMetrics.width += 10;

    ImmInsets borderInsets = d.getBorderInsets();
    ImmInsets spinInsets = getSpinButtonInsets(c);
    int top = borderInsets.top + borderInsets.bottom;
    int centerGap = _GAP;

    int widthReturn = 
      spinPrefer.width + preferredMetrics.width + centerGap + 
        borderInsets.left + borderInsets.right + 
        spinInsets.left + spinInsets.right;
        
    // Height is the taller of the text plus vertical border insets and the spin button plus those
    // insets and its own top and bottom insets.
    int heightReturn =
      Math.max(preferredMetrics.height + top, spinPrefer.height + top + spinInsets.top + spinInsets.bottom);
      
    return new Dimension(widthReturn, heightReturn);
  }

  public Painter getSelectionTextPainter(JComponent c)
  {
    if (_sSelectionPainter == null)
      _sSelectionPainter = new DateEditorPainter(_sBasicTextPainter);
    return _sSelectionPainter;
  }

  public Painter getTextPainter(JComponent c)
  {
    if (_sTextPainter == null)
      _sTextPainter = new DisablingPainter(_sBasicTextPainter, true);
    return _sTextPainter;
  }

  public void update(Graphics g, JComponent c)
  {    
    DateEditor d = (DateEditor) c;
    OracleUIUtils.fillBackground(g, d);
    Shape oldClip = g.getClip();
    ImmInsets insets = OracleUIUtils.getInsets(d);

    // Clipping to the inset interior keeps paintInterior off the border; translating lets the
    // interior paint from its own origin.
    g.setClip(insets.left, insets.top,
      d.getWidth() - (insets.left + insets.right),
      d.getHeight() - (insets.top + insets.bottom));
    g.translate(insets.left, insets.top);
    d.paintInterior(g);
    // The translation is undone before the old clip is restored, so the clip shape is reapplied in
    // the component's own coordinates.
    g.translate(-insets.left, -insets.top);
    g.setClip(oldClip);
  }

  private OracleEWTDateEditorUI()
  {
  }

  private static final int _GAP = 1;   // Fixed gap between number and spinner arrows

  private static Painter _sBasicTextPainter = new FixedBorderPainter(new TextPainter(), 0, 2, 0, 2);
  private static Painter _sSelectionPainter;
  private static Painter _sTextPainter;
  private static OracleEWTDateEditorUI _sInstance;
}
