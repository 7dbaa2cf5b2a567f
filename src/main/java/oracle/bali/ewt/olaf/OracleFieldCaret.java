package oracle.bali.ewt.olaf;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.UIResource;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * This class represents the caret used by the Oracle UI for JTextFields.
 */
class OracleFieldCaret extends OracleCaret implements UIResource
{
  /**
   * <p>Adjust the visibility of the caret so it's always visible.
   * @param r location in the text of the caret
   */ 
  protected void adjustVisibility(Rectangle r)
  {
    JTextField text = (JTextField )this.getComponent();
    BoundedRangeModel vis = text.getHorizontalVisibility();
    // The dot rectangle is in view coordinates, so the scroll offset is added to get a model-space
    // position.
    int caretPosition = r.x + vis.getValue();
    // The hot spot is a quarter of the visible extent; for an extent of 200 it is 50.
    int rightHotSpot = vis.getExtent()/4;
    int leftHotSpot = rightHotSpot;
    
    // Scrolling left leaves the caret one quarter in from the left edge, and scrolling right
    // leaves it three quarters across.
    if (caretPosition < vis.getValue())
      vis.setValue(caretPosition - leftHotSpot);
    else 
    if (caretPosition > vis.getValue() + vis.getExtent())
      vis.setValue(caretPosition - 3 * rightHotSpot );
  }

  public void focusGained(FocusEvent e) 
  {
    super.focusGained(e);

    Document doc = this.getComponent().getDocument();
    int length = doc.getLength();
    
    // A permanent focus gain selects all text; a temporary one restores the selection saved in
    // focusLost.
    if ( !_temporaryLoss )
    {
      // Select the entire contents of the text field.
      setDot(0);
      moveDot(length);
    }
    else 
    {
      // If we lost focus temporarily, we need to restore our selection,
      // clamped to the current length of the text.
      int tmp = _tempMark;
      int tmp2 = _tempDot;
      // The saved positions are clamped because the document may have shrunk while focus was away.
      setDot(Math.min(tmp, length));
      moveDot(Math.min(tmp2, length));
      _temporaryLoss = false;
    }
  }

  public void focusLost(FocusEvent e)
  {
    if ( e != null )
    {
      _temporaryLoss = e.isTemporary();
      if ( _temporaryLoss )
      {
        _tempDot = getDot();
        _tempMark = getMark();
      }
    }
    else
      _temporaryLoss = false;
    
    // Setting the dot to itself collapses the selection to the caret.
    setDot(getDot());
    setVisible(false);
  }

  public void mousePressed(MouseEvent e) 
  {
    if(SwingUtilities.isLeftMouseButton(e))
    {
      positionCaret(e);
      JTextComponent comp = this.getComponent();

      if (comp.isEnabled() && !comp.hasFocus()) 
      {
        // Requesting focus may run a focus-lost action (this.focusLost)
        // which sets the dot equal to the mark and kills the
        // selection. Therefore, here we store the
        // selection in this._tempDot and this._tempMark
        if (comp.isEditable())
        {
          _tempDot = getDot();
          _tempMark = getMark();
          comp.requestFocus();
          // The mark and dot are reapplied in this order so the anchor and the active end keep
          // their sides.
          setDot(_tempMark);
          moveDot(_tempDot);
        }
        else
          comp.requestFocus();
      }
    }
  }

  private transient boolean _temporaryLoss;

  // Value of the dot and mark storing the selection when we are in
  // temporary loss focus
  private transient int _tempDot;
  private transient int _tempMark;
}
