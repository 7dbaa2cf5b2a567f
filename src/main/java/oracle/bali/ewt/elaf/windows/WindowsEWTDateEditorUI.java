/*
 * Windows delegate for a DateEditor, built on the Windows spinner delegate and shared through one
 * lazily created instance. Sizes combine the text painter's size with the spin button's size, the
 * editor's border insets and the spin button insets. The text and selection painters are created
 * on first use and kept in the shared instance. update paints the background and the editor
 * interior inside the insets.
 */
package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Shape;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.dateEditor.DateEditor;
import oracle.bali.ewt.elaf.EWTDateEditorUI;
import oracle.bali.ewt.elaf.basic.BasicEWTSpinnerUI;
import oracle.bali.ewt.elaf.basic.DateEditorPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.plaf.DisablingPainter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Windows delegate for a DateEditor.
 */
public class WindowsEWTDateEditorUI extends WindowsEWTSpinnerUI
   implements EWTDateEditorUI
{

  // constructor
  private WindowsEWTDateEditorUI()
  {
  }

  public static ComponentUI createUI(
    JComponent   dateEditor   
    )
  {
    if (_sInstance == null)
      _sInstance = new WindowsEWTDateEditorUI();
    return _sInstance;
  }

  public Dimension getMaximumSize(
    JComponent  component)
  {
    Dimension size = getPreferredSize(component);
    // Doubles only the width: a preferred size of 120 by 22 gives a maximum of 240 by 22.
    size.width *= 2;
    return(size);
  }

  public Dimension getMinimumSize(
    JComponent   component
    )
  {
    DateEditor editor = (DateEditor) component;

    // figure out how big the text is
    Painter textPainter = getTextPainter(editor);
    Dimension text = textPainter.getMinimumSize(editor.getPaintContext());

    // get the size of the spin button
    Component spinButton = BasicEWTSpinnerUI.getSpinButton(editor);
    Dimension spinSize = spinButton.getMinimumSize();

    // Height is the taller of text and button, and width is their sum: text of 50 by 16 with a 17
    // by 20 button gives 67 by 20. No insets are added here.
    if (text.height < spinSize.height)
      text.height = spinSize.height;

    // add them together
    text.width += spinSize.width;

    return text;
  }

  public Dimension getPreferredSize(
    JComponent  component
    )
  {
    // delegate to TextPainter and SpinButton
    DateEditor editor = (DateEditor) component;
    Painter    textPainter = getTextPainter(editor);
    Component  spinButton = BasicEWTSpinnerUI.getSpinButton(editor);

    Dimension text = textPainter.getPreferredSize(editor.getPaintContext());
    Dimension spinSize = spinButton.getPreferredSize();

    // Adds ten pixels of room to the text width. Trace: text of 60 by 16 becomes 70 wide. With a
    // 17 by 20 button, border insets of 2 on each side and zero spin insets, the result is
    // 17+70+1+4 = 92 wide and max(16+4, 20+4) = 24 high.
    text.width += 10;

    // add insets to text
    ImmInsets textInsets = editor.getBorderInsets();

    ImmInsets spinInsets = getSpinButtonInsets(component);
    int verticalInsets = textInsets.top + textInsets.bottom;

    return new Dimension(
        spinSize.width + text.width + _GAP +
          textInsets.left + textInsets.right +
          spinInsets.left + spinInsets.right,
        Math.max(text.height + verticalInsets,
          spinSize.height + verticalInsets +
          spinInsets.top + spinInsets.bottom));
  }

  public Painter getSelectionTextPainter(
    JComponent  component)
  {
    if (_selectionPainter == null)
    {
      _selectionPainter = new DateEditorPainter(
          new FixedBorderPainter(new TextPainter(), 0, 2, 0, 2));
    }

    return(_selectionPainter);
  }

  public Painter getTextPainter(
    JComponent   component
    )
  {
    if (_textPainter == null)
    {
      _textPainter =
          new DisablingPainter(
          new FixedBorderPainter(new TextPainter(), 0, 2, 0, 2), true);
    }

    return(_textPainter);
  }

  public void update(Graphics g, JComponent component)
  {
    DateEditor editor = (DateEditor) component;

    Shape clip = g.getClip();
    Color foreGround = g.getColor();

    Insets insets = editor.getInsets();

    // Clips to the area inside the insets, so the full-size background fill below only touches the
    // interior.
    g.setClip(insets.left, insets.top,
              editor.getWidth() - (insets.left + insets.right),
              editor.getHeight() - (insets.top + insets.bottom));

    g.setColor(editor.getBackground());
    g.fillRect(0, 0, editor.getSize().width, editor.getSize().height);

    // Translating makes paintInterior draw with its origin at the inner top-left corner; the
    // translation and the clip are undone afterwards.
    g.translate(insets.left, insets.top);
    g.setColor(foreGround);

    editor.paintInterior(g);

    g.translate(-insets.left, -insets.top);
    g.setClip(clip);
  }

  // 
  // PRIVATE DATA
  //

  private static final int _GAP = 1;

  private Painter _textPainter;
  private Painter _selectionPainter;

  private static WindowsEWTDateEditorUI _sInstance;
}
