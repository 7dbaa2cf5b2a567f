package oracle.bali.ewt.text;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A text field that accepts only a number: digits, and a leading minus
 * sign when signed, and one decimal point when decimal.  Both are allowed
 * by default.
 */
public class NumberTextField extends JTextField
{
  /**
   * Creates an empty NumberTextField.
   */
  public NumberTextField()
  {
  }

  /**
   * Sets whether a minus sign may be typed.
   */
  public void setSigned(boolean signed)
  {
    // Text already in the field is not checked again.
    _signed = signed;
  }

  /**
   * Sets whether a decimal point may be typed.
   */
  public void setDecimal(boolean decimal)
  {
    _decimal = decimal;
  }

  /**
   * Returns the number in the field: a Double if decimals are allowed,
   * otherwise an Integer; null if the field holds no number.
   */
  public Number getNumber()
  {
    // An empty field or an Integer out of range also throws NumberFormatException, giving null.
    String text = getText().trim();
    try
    {
      return _decimal ? (Number)Double.valueOf(text)
                      : (Number)Integer.valueOf(text);
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  protected Document createDefaultModel()
  {
    return new NumberDocument();
  }

  // Rejects an insertion that would not leave a number, or its beginning
  private class NumberDocument extends PlainDocument
  {
    public void insertString(int offset, String str, AttributeSet a)
      throws BadLocationException
    {
      if (str == null)
        return;

      String text = getText(0, getLength());
      // The whole text after the insertion is checked, so a paste into the middle is judged with
      // its neighbours.
      text = text.substring(0, offset) + str + text.substring(offset);
      boolean point = false;
      for (int i = 0; i < text.length(); i++)
      {
        char c = text.charAt(i);
        // A lone "-" or "." is accepted so a number can be typed from its start; getNumber returns
        // null for it.
        if (c == '-' && i == 0 && _signed)
          continue;
        if (c == '.' && _decimal && !point)
        {
          point = true;
          continue;
        }
        // A rejected insertion is dropped silently, with no exception.
        if (!Character.isDigit(c))
          return;
      }
      super.insertString(offset, str, a);
    }
  }

  private boolean _signed = true;
  private boolean _decimal = true;
}
