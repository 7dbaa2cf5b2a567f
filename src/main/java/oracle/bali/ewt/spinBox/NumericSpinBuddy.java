package oracle.bali.ewt.spinBox;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import oracle.bali.share.collection.Range;

/**
 * An editable text field buddy for integers.  Its document refuses text
 * that is not a whole number, and numbers that no further typing could
 * bring back into the range.
 */
public class NumericSpinBuddy extends BuddyTextField
{
  /**
   * Creates the buddy.
   */
  public NumericSpinBuddy()
  {
    setDocument(new NumberDocument());
  }

  /**
   * Returns the number typed, or null if the text is not a whole number.
   */
  public Number getNumber()
  {
    try
    {
      // Text beyond the int range reads as no number, though the document can hold it.
      return Integer.valueOf(getText().trim());
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  /**
   * Sets the range the typed numbers are checked against.
   */
  public void setRange(Range range)
  {
    _range = range;
  }

  /**
   * Shows the value unless the text already reads as that number, so
   * that text being typed is left alone.
   */
  public void setValue(Object value)
  {
    Number number = getNumber();
    // An Integer never equals a Long or another Number type, so such a value is always shown.
    if ((number == null) || !number.equals(value))
      super.setValue(value);
  }

  /**
   * Makes the buddy editable, unlike a plain BuddyTextField.
   */
  public void updateUI()
  {
    super.updateUI();
    setEditable(true);
  }

  // Shows the value even if the text already reads as that number.
  void __setValue(Object value)
  {
    super.setValue(value);
  }

  // True for text that is, or can become by typing on, a number in range.
  private boolean _isAcceptable(String text)
  {
    Range range = _range;

    // Empty text and a lone minus sign may still become a number. The minus is accepted only when
    // the range allows negatives.
    if ((text.length() == 0) ||
        ("-".equals(text) && ((range == null) || (range.getLowerLimit() < 0))))
      return true;

    try
    {
      // A plus sign, spaces, a decimal point and text beyond the long range all fail here and are
      // refused. With a range of 10 to 20, "1" is accepted because "15" can follow.
      long value = Long.parseLong(text);

      // More digits only move a number further from zero.
      return (range == null) ||
             ((value >= 0) ? (value <= range.getUpperLimit())
                           : (value >= range.getLowerLimit()));
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }

  private class NumberDocument extends PlainDocument
  {
    public void insertString(int offset, String str, AttributeSet a)
      throws BadLocationException
    {
      // Only insertions are checked, against the text as it would read after them.
      String text = new StringBuffer(getText(0, getLength())).
                      insert(offset, str).toString();

      if (_isAcceptable(text))
        super.insertString(offset, str, a);
    }
  }

  private Range _range;
}
