package oracle.bali.ewt.dateEditor;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.CharacterIterator;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleSelection;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleValue;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.access.OracleAccessibleRole;
import oracle.bali.ewt.elaf.EWTDateEditorUI;
import oracle.bali.ewt.elaf.EWTSpinnerUI;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.spinBox.SpinAccelerator;
import oracle.bali.ewt.spinBox.SpinButton;
import oracle.bali.ewt.spinBox.SpinButtonEvent;
import oracle.bali.ewt.spinBox.SpinButtonListener;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.share.util.IntegerUtils;

/**
 * DateEditor is a single-line component for entering and viewing Dates.
 * Date values can be scrolled by field or entered directly using digits.<br>
 *
 */
public class DateEditor extends LWComponent implements Accessible
{
  /**
   * Constructor.
   */
  public DateEditor()
  {
    this(new Date());
  }

  /**
   * Constructor.
   */
  public DateEditor(Date date)
  {
    this(date, Calendar.getInstance(), DateFormat.getInstance());
    // These flags are set after the delegated constructor so that setLocale can later replace the
    // calendar and format with locale defaults; the three-argument constructor leaves them false
    // and keeps the caller's objects.
    _defaultDateFormat = true;
    _defaultCalendar = true;
  }

  /**
   * Constructor.
   */
  public DateEditor(Date date, Calendar calendar, DateFormat dateFormat)
  {
    // Only a SimpleDateFormat exposes toPattern(), which _parseDateFormat needs to find the
    // editable fields, so any other DateFormat is rejected here.
    if (!(dateFormat instanceof SimpleDateFormat))
      throw new IllegalArgumentException("DateFormat must be a SimpleDateFormat");

    // A null date is allowed; the calendar then keeps its own time and the text is not painted
    // until a digit, a spin or focus gain resets the date.
    _nullDate = (date == null);
    _calendar = calendar;
    _dateFormat = dateFormat;
    _date = date;
    if (!_nullDate) _calendar.setTime(date);
    // The format must share this calendar so formatted field positions and Calendar.get values
    // describe the same instant and time zone.
    _dateFormat.setCalendar(calendar);

    UIListener uiListener = new UIListener();
    _spinButton = new SpinButton(false);
    _spinButton.addSpinButtonListener(uiListener);

    setLayout(null);
    add(_spinButton);

    // No field is selected until focus, a click, a key or a spin picks one.
    _currentField = -1;
    // This must run after _dateFormat is set, because it reads the pattern to fill _fields and
    // _formatFields.
    _parseDateFormat();
    enableEvents(AWTEvent.KEY_EVENT_MASK |
                 AWTEvent.MOUSE_EVENT_MASK |
                 AWTEvent.FOCUS_EVENT_MASK);

    setAlignmentX(0.0f);
    setAlignmentY(0.5f);

    // add keystrokes:
    registerKeyboardAction(uiListener, COMMAND_LEFT,
                           KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0),
                           JComponent.WHEN_FOCUSED);

    registerKeyboardAction(uiListener, COMMAND_RIGHT,
                           KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0),
                           JComponent.WHEN_FOCUSED);

    registerKeyboardAction(uiListener, COMMAND_UP,
                           KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
                           JComponent.WHEN_FOCUSED);

    registerKeyboardAction(uiListener, COMMAND_DOWN,
                           KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),
                           JComponent.WHEN_FOCUSED);

    // The UI is installed last, so painting and layout only start once all fields and the spin
    // button exist.
    updateUI();
  }

  /**
   * Ensures that the date supplied by date is within the range
   * specified by minimumDate and maximumDate.
   * @param date the date to check against minimumDate and maximumDate
   * @param forced  if true, the date returned will have the calendar
   *        reset with the new date.
   * @returns The date within the range, updates the calendar.
   */
  private Date _checkMinMax(Date date, boolean forced)
  {
    // A date equal to the minimum counts as reached, so decrement is already disabled at the
    // boundary rather than one step past it.
    if (_minimum != null && (date.before(_minimum) || date.equals(_minimum)))
    {
      // Clamping changes the date, so the calendar must be reset to it even if the caller did not
      // ask for that.
      date = _minimum;
      forced = true;
      _spinButton.setDecrementEnabled(false);
    }
    else if (!_spinButton.isDecrementEnabled())
    {
      _spinButton.setDecrementEnabled(true);
    }

    if (_maximum != null && (date.after(_maximum) || date.equals(_maximum)))
    {
      date = _maximum;
      forced = true;
      _spinButton.setIncrementEnabled(false);
    }
    else if (!_spinButton.isIncrementEnabled())
    {
      _spinButton.setIncrementEnabled(true);
    }

    // When minimum equals maximum only one date is possible, so both arrows are disabled and the
    // date is pinned to it.
    if (_minimum != null && _maximum != null && _minimum.equals(_maximum))
    {
      forced = true;
      _spinButton.setDecrementEnabled(false);
      _spinButton.setIncrementEnabled(false);
      date = _minimum;
    }

    // Without forced, the caller has already moved the calendar and only the returned Date and
    // arrow states need updating.
    if (forced) _calendar.setTime(date);
    return date;
  }

  /**
   * Parses a string representation of a number to an int, if possible.
   * @return -1 if the string cannot be parsed to an int or the int value
   *             is not within min and max. Otherwise returns the parsed
   *             int value.
   */
  private int _checkString(String text, int min, int max)
  {
    int result = -1;
    try
    {
      // Non-numeric text and values outside min..max both yield -1, which callers treat as a
      // rejected keystroke.
      int resultPrime = Integer.parseInt(text);
      if (resultPrime >= min && resultPrime <= max)
        result = resultPrime;
    }
    catch (NumberFormatException e) {}
    return result;
  }

  /**
   * Recreates the accessible children, if an AccessibleDateEditor
   * has already been created.
   */
  private void _createAccessibleChildren()
  {
    AccessibleContext context = accessibleContext;
    if (context != null && context instanceof AccessibleDateEditor)
      ((AccessibleDateEditor) context).__createChildren();
  }

  /**
   * Tests if the given field is being used in the current
   * date format pattern.
   */
  private boolean _fieldUsed(int testField)
  {
    // _fields holds Calendar field ids, not DateFormat ids, so the four hour letters all match
    // Calendar.HOUR_OF_DAY here.
    for(int i = 0; i < _fieldCount; i++)
      if (_fields[i] == testField)
        return true;

    return false;
  }

  /**
   * Fires a PropertyChangeEvent for AccessibleContext.ACTIVE_DESCENDANT_PROPERTY.
   * @see javax.accessibility.AccessibleContext.ACTIVE_DESCENDANT_PROPERTY
   */
  private void _fireAccessibleActive(int oldIndex, int newIndex)
  {
    AccessibleContext context = accessibleContext;
    if (context != null)
      context.firePropertyChange(
        AccessibleContext.ACCESSIBLE_ACTIVE_DESCENDANT_PROPERTY,
        oldIndex == -1 ? null : context.getAccessibleChild(oldIndex),
        newIndex == -1 ? null : context.getAccessibleChild(newIndex));
  }

  /**
   * Fires a PropertyChangeEvent for AccessibleState.FOCUSED.
   * @see javax.accessibility.AccessibleState.FOCUSED
   */
  private void _fireAccessibleFocus(int oldIndex, int newIndex)
  {
    AccessibleContext context = accessibleContext;
    if (context != null)
    {
      if (oldIndex != -1)
        context.getAccessibleChild(oldIndex).getAccessibleContext()
        .firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                            AccessibleState.FOCUSED, null);

      if (newIndex != -1)
        context.getAccessibleChild(newIndex).getAccessibleContext()
        .firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY, null,
                            AccessibleState.FOCUSED);
    }
  }

  /**
   * Fires a PropertyChangeEvent for AccessibleState.SELECTED.
   * @see javax.accessibility.AccessibleState.SELECTED
   */
  private void _fireAccessibleSelection(int oldIndex, int newIndex)
  {
    AccessibleContext context = accessibleContext;
    if (context != null)
      context.firePropertyChange(
        AccessibleContext.ACCESSIBLE_SELECTION_PROPERTY,
        oldIndex == -1 ? Boolean.FALSE : Boolean.TRUE,
        newIndex == -1 ? Boolean.FALSE : Boolean.TRUE);
  }

  /**
   * Fires a PropertyChangeEvent for AccessibleContext.ACCESSIBLE_VALUE_PROPERTY.
   * @see javax.accessibility.AccessibleContext.ACCESSIBLE_VALUE_PROPERTY
   */
  private void _fireAccessibleValue(Number oldValue, Number newValue)
  {
    // Value changes are reported on the current field's child, so nothing is fired while no field
    // is selected.
    if (_currentField != -1)
    {
      AccessibleContext context = accessibleContext;
      if (context != null)
        context.getAccessibleChild(_currentField).getAccessibleContext()
        .firePropertyChange(
          AccessibleContext.ACCESSIBLE_VALUE_PROPERTY, oldValue, newValue);
    }
  }

  /**
   * Retrieves the EWTDateEditorUI.
   */
  private EWTDateEditorUI _getEWTDateEditorUI()
  {
    return (EWTDateEditorUI) ui;
  }

  /**
   * Retrieves the EWTSpinnerUI.
   */
  private EWTSpinnerUI _getEWTSpinnerUI()
  {
    return (EWTSpinnerUI) ui;
  }

  /**
   * Returns the field at the specified x location,
   * or -1 if no field matches.
   */
  private int _getFieldAt(int x)
  {
    // Fields span the full height from y 0, so a point one pixel below the middle always lies
    // inside a field's vertical range.
    int y = (getSize().height / 2);

    for (int i = 0; i < _fieldCount; i++)
    {
      if (_getFieldBounds(i).contains(x, y+1))
        return i;
    }

    return -1;
  }

  /**
   * Returns the Rectangle containing the field at the specified location.
   * @param field The field in question, as an index in the
   *              _formatFields and _fields arrays.
   * @returns The bounding Rectangle containing the specified field.
   */
  Rectangle _getFieldBounds(int field)
  {
    // With no date there is no text, so every field has empty bounds and clicks select nothing.
    if (_nullDate)
    {
      return new Rectangle(0, 0, 0, 0);
    }

    // Get String representation of this field
    StringBuffer sb = new StringBuffer();
    // Map from the _fields to the _formatFields index value.
    Position item = new Position(_formatFields[field]);
    StringBuffer posSB = getFieldPosition(getDate(), sb, item);

    // Start and length of the string in question.
    int startPixel = 0;

    // Get the ewtDateEditorUI.
    EWTDateEditorUI ui = _getEWTDateEditorUI();

    // Get the PaintContext.
    PaintContext context = getPaintContext();
    // Set the text:
    String text = StringUtils.getDisplayString(
        posSB.toString(), getLocale(), LocaleUtils.DIRECTION_LEFTTORIGHT);
    // Calculate the needed size:
    FontMetrics fontMetrics = context.getFontMetrics(context.getPaintFont());

    if (item.beginIndex != 0)
    {
      // Text before the field is measured to find its left edge; a field at index 0 starts at
      // pixel 0.
      startPixel = fontMetrics.stringWidth(text.substring(0, item.beginIndex));
    }

    int length = fontMetrics.stringWidth(
        text.substring(item.beginIndex, item.endIndex));

    Painter painter = ui.getTextPainter(this);
    Dimension size = getSize();
    ImmInsets insets = getBorderInsets();
    Dimension preferredSize = painter.getPreferredSize(context);

    if (insets != null)
    {
      size.width -= insets.left + insets.right;
      size.height -= insets.top + insets.bottom;
    }

    // right-to-left
    if (getActualReadingDirection() == LocaleUtils.DIRECTION_RIGHTTOLEFT)
    {
      // In right-to-left order the field is mirrored within the inner width, e.g. width 100, start
      // 10, length 20 gives start 70.
      startPixel = size.width - (startPixel + length);
    }
    else if (item.beginIndex != 0)
    {
      // In left-to-right order the text is painted shifted by _textXOffset, so fields after the
      // first move right by it.
      startPixel +=  _textXOffset;
    }
    else
    {
      // The first field instead grows by the offset, so its highlight and hit area also cover the
      // left margin.
      length += _textXOffset;
    }

    return new Rectangle(startPixel, 0, length, size.height);
  }

  /**
   * Tests if the given field is a numeric field.
   */
  private boolean _isIntegerField(int field)
  {
    StringBuffer sb = new StringBuffer();

    // Map from the _fields to the _formatFields index value.
    Position item = new Position(_formatFields[field]);

    // The field's text in the formatted date decides whether it is numeric, so "MMM" months or
    // "EEE" weekdays are treated as non-numeric while "MM" is numeric.
    String text =
      getFieldPosition(getDate(), sb, item).toString()
        .substring(item.beginIndex, item.endIndex);

    try
    {
      Integer.parseInt(text);
      return true;
    }
    catch (NumberFormatException nfe)
    {
    }
    return false;
  }

  /**
   * Paints the selection highlight.
   */
  private void _paintCurrentField(Graphics g)
  {
    EWTDateEditorUI ui = _getEWTDateEditorUI();

    // Start and length of the string in question.
    Rectangle item = _getFieldBounds(_currentField);

    // Clip to the current field:
    g.setClip(item.x, item.y, item.width, item.height);

    // Draw the selected text:
    Painter painter = ui.getSelectionTextPainter(this);
    _paintText(g, painter);
  }

  /**
   * Paints the date text using the supplied Painter.
   */
  private void _paintText(Graphics g, Painter painter)
  {
    // Get the insets for the border
    Dimension size = getSize();
    ImmInsets insets = getBorderInsets();
    EWTDateEditorUI ui = _getEWTDateEditorUI();

    if (insets != null)
    {
      size.width -= insets.left + insets.right;
      size.height -= insets.top + insets.bottom;
    }

    PaintContext context = getPaintContext();

    Dimension spinSize = _spinButton.getSize();
    // The spin button's width is taken off so the text does not run under the button.
    size.width -= spinSize.width;

    Dimension preferredSize = painter.getPreferredSize(context);

    // reading direction 1 is left-to-right
    painter.paint(context, g,
                  (getActualReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT ?
                   0 : _textXOffset), 0, size.width, size.height);
  }

  /**
   * Uses the DateFormat to set the _fields and _formatFields
   * arrays, as well as _fieldCount.
   */
  private void _parseDateFormat()
  {
    // count is both the next free slot and the final number of fields; entries keep the order in
    // which letters first appear in the pattern, and that order is the order used by left and
    // right navigation.
    int count = 0;

    String pattern = ((SimpleDateFormat) getDateFormat()).toPattern();

    CharacterIterator iterator = new StringCharacterIterator(pattern);

    // Both arrays are sized 13, one slot for each distinct pattern letter handled below, so a
    // repeated letter must never be added twice.
    for (int i=0; i < _fields.length; i++)
    {
        _fields[i] = -1;
        _formatFields[i] = -1;
    }

    boolean yearUsed          = false;
    boolean monthUsed         = false;
    boolean dayUsed           = false;
    boolean hour12Used        = false;
    boolean minuteUsed        = false;
    boolean secondUsed        = false;
    boolean millisecondUsed   = false;
    boolean am_pmUsed         = false;
    boolean zoneUsed          = false;
    boolean hourOfDayUsed     = false;
    boolean hourOfDay1Used    = false;
    boolean hour1Used         = false;
    boolean dayOfWeekUsed     = false;

    char currentChar = iterator.first();

    while (currentChar != CharacterIterator.DONE)
    {
      switch (currentChar)
      {
      // Only the first run of each letter is recorded; later repeats of the same letter are
      // skipped.
      case 'E':
        if (!dayOfWeekUsed)
        {
            _fields[count] = Calendar.DAY_OF_WEEK;
            _formatFields[count] = getConstant(_DAY_OF_WEEK);
            count++;
            dayOfWeekUsed = true;
        }
        break;
      case 'y':
        if (!yearUsed)
        {
            _fields[count] = Calendar.YEAR;
            _formatFields[count] = getConstant(_YEAR);
            count++;
            yearUsed = true;
        }
        break;
      case 'M':
        if (!monthUsed)
        {
            _fields[count] = Calendar.MONTH;
            _formatFields[count] = getConstant(_MONTH);
            count++;
            monthUsed = true;
        }
        break;
      case 'd':
        if (!dayUsed)
        {
            _fields[count] = Calendar.DAY_OF_MONTH;
            _formatFields[count] = getConstant(_DAY);
            count++;
            dayUsed = true;
        }
        break;
      // k, H, K and h all edit Calendar.HOUR_OF_DAY but keep distinct format ids, so field
      // positions are found for the exact hour form in the pattern.
      case 'k':
        if (!hourOfDay1Used)
        {
            _fields[count] = Calendar.HOUR_OF_DAY;
            _formatFields[count] = getConstant(_HOUR_OF_DAY1);
            count++;
            hourOfDay1Used = true;
        }
        break;
      case 'H':
        if (!hourOfDayUsed)
        {
            _fields[count] = Calendar.HOUR_OF_DAY;
            _formatFields[count] = getConstant(_HOUR_OF_DAY0);
            count++;
            hourOfDayUsed = true;
        }
        break;
      case 'K':
        if (!hour1Used)
        {
                _fields[count] = Calendar.HOUR_OF_DAY;
                _formatFields[count] = getConstant(_HOUR0);
                count++;
                hour1Used = true;
        }
        break;
      case 'h':
        if (!hour12Used)
        {
            _fields[count] = Calendar.HOUR_OF_DAY;
            _formatFields[count] = getConstant(_HOUR1);
            count++;
            hour12Used = true;
        }
        break;
      case 'm':
        if (!minuteUsed)
        {
            _fields[count] = Calendar.MINUTE;
            _formatFields[count] = getConstant(_MINUTE);
            count++;
            minuteUsed = true;
        }
        break;
      case 's':
        if (!secondUsed)
        {
            _fields[count] = Calendar.SECOND;
            _formatFields[count] = getConstant(_SECOND);
            count++;
            secondUsed = true;
        }
        break;
      case 'S':
        if (!millisecondUsed)
        {
            _fields[count] = Calendar.MILLISECOND;
            _formatFields[count] = getConstant(_MILLISECOND);
            count++;
            millisecondUsed = true;
        }
        break;
      case 'a':
        if (!am_pmUsed)
        {
            _fields[count] = Calendar.AM_PM;
            _formatFields[count] = getConstant(_AM_PM);
            count++;
            am_pmUsed = true;
        }
        break;
      case 'z':
        if (!zoneUsed)
        {
            _fields[count] = Calendar.ZONE_OFFSET;
            _formatFields[count] = getConstant(_ZONE);
            count++;
            zoneUsed = true;
        }
        break;
      case '\'':
        // skip quoted literal text
        while ((currentChar = iterator.next()) != '\'') {}
        break;
      default:
        break;
      }

     currentChar = iterator.next();
    }

    _fieldCount = count;

    // Field indices may have changed, so accessible children are rebuilt to match the new _fields.
    _createAccessibleChildren();
  }

  /**
   * Handles keyboard and auto-keyboard events.
   */
  void _processKeyPressed(String command)
  {
    int oldField = _currentField;
    int newField = _currentField;

    // right-to-left
    if (getActualReadingDirection() == LocaleUtils.DIRECTION_RIGHTTOLEFT)
    {
        // quick cheat:
        if (command == COMMAND_LEFT)
        {
            command = COMMAND_RIGHT;
        }
        else if (command == COMMAND_RIGHT)
        {
            command = COMMAND_LEFT;
        }
    }

    if (COMMAND_LEFT.equals(command))
    {
      newField = getPreviousField(oldField);
    }
    else if (COMMAND_RIGHT.equals(command))
    {
      newField = getNextField(oldField);
    }
    else if (COMMAND_UP.equals(command))
    {
      rollCurrentField(true);
    }
    else if (COMMAND_DOWN.equals(command))
    {
      rollCurrentField(false);
    }

    // if changed:
    if (newField != oldField)
    {
      _setCurrentField(newField);
      repaint();
    }
  }

  /**
   * Handles keyboard events.
   */
  private void _processKeyTyped(KeyEvent keyEvent)
  {
    char c = keyEvent.getKeyChar();

    // Only the digits 0 to 9 edit a field; other typed characters are ignored.
    if (!(c >= '0' && c <= '9'))
      return;

    // The first digit typed into a null date only restores the default date and is not entered
    // into a field.
    if (_nullDate)
    {
      _resetDate();
      return;
    }

    if (_currentField == -1)
    {
      _setCurrentField(0);
    }

    // Text fields such as month names or AM/PM cannot take digits; they change only by spinning.
    if (!_isIntegerField(_currentField))
      return;

    int field           = _fields[_currentField];
    Calendar calendar   = getCalendar();
    int value           = getFieldValue(field);
    int min             = getFieldMinimum(field);
    int max             = getFieldMaximum(field);
    Integer oldValue    = new Integer(value);
    StringBuffer sb = new StringBuffer();
    Position pos        = new Position(_formatFields[_currentField]);

    // Map from the _fields to the _formatFields index value.
    getFieldPosition(getDate(), sb, pos);
    // The field's width in the formatted text bounds how many typed digits are kept, e.g. "dd"
    // keeps two.
    int nDigits         = getPreferredFieldSize(pos);

    // Correct Calendar class's nonzero base for some fields
    if (field == Calendar.MONTH)
    {
      // Calendar months are 0-based, so the range and value shift to 1-based to match what the
      // user sees, e.g. April goes from 3 to 4 within 1..12.
      if (min == 0)
      {
        min++;
        max++;
        value++;
      }
    }
    else if (field == Calendar.HOUR_OF_DAY)
    {
      if (_fieldUsed(Calendar.AM_PM))
      {
        // With an AM/PM field the hour is typed on a 12-hour face, e.g. 15 in the afternoon is
        // shown and edited as 3 with a maximum of 12.
        if (calendar.get(Calendar.AM_PM) == Calendar.PM && value >= 12)
          value -= 12;

        max = 12;
      }
      else
      {
        // Without AM/PM the maximum is raised by one, allowing one more hour value than Calendar
        // reports.
        max++;
      }
    }
    else if (field == Calendar.YEAR && nDigits == 2)
    {
      // interpret 2-digit year correctly:
      min = 0;
    }

    String s = String.valueOf(c);

    String oldStrVal = IntegerUtils.getString(value);
    int oldValLen = oldStrVal.length();

    // The old value is left-padded to the field width so the shift below always works on nDigits
    // characters, e.g. day 5 in "dd" becomes "05".
    if (oldValLen < nDigits)
    {
      String prefix = "";
      int diff = nDigits - oldValLen;
      for (int i=0; i<diff; i++)
        prefix += "0";
      oldStrVal = prefix.concat(oldStrVal);
    }

    // Append the typed digit and keep the last nDigits digits; if that
    // is out of range, fall back to the typed digit alone.
    s = oldStrVal.concat(s);
    // Example: day "05" then typing 2 gives "052", the last two digits "52" exceed 31, so the
    // value falls back to the typed digit alone, 2; typing 1 then gives "21".
    int newVal = _checkString(s.substring(s.length() - nDigits), min, max);

    if (newVal == -1)
    {
      newVal = _checkString(String.valueOf(c), min, max);
      if (newVal == -1)
        return;
    }

    // The old date is kept to fire a property change after the calendar is updated and clamped.
    Date oldDate = _date;

    setFieldValue(field, newVal, nDigits);

    _date = calendar.getTime();
    _nullDate = (_date == null);
    // Typed values may fall outside the allowed range; clamping resets the calendar when it does,
    // so the shown text stays in range.
    _date = _checkMinMax(_date, false);

    firePropertyChange(PROPERTY_DATE, oldDate, _date);

    // The new value is read back from the calendar, so the accessible value reflects clamping and
    // Calendar's own base, not the typed digits.
    _fireAccessibleValue(oldValue, new Integer(calendar.get(field)));
    repaint();
  }

  /**
   * Sets the date value to defaults.
   */
  private void _resetDate()
  {
    setDate(getDefaultDate());
  }

  /**
   * Sets the current field.
   */
  void _setCurrentField(int newIndex)
  {
    Calendar calendar = getCalendar();
    int oldState = _currentField;
    // The old field value is read before _currentField changes; it is computed but not used for
    // any event.
    Integer oldField = _currentField == -1 ? null :
      new Integer(
        calendar.get(_fields[_currentField]));

    _currentField = newIndex;

    Integer newField = null;

    if (_currentField != -1)
    {
      int field     = _fields[_currentField];
      int min       = getFieldMinimum(field);
      int max       = getFieldMaximum(field);
      // The accelerator is scaled to the field's span, e.g. minutes 0..59 give a range of 60.
      int range     = max - min + 1;

      // Update the accelerator based on the range:
      SpinAccelerator sp = SpinAccelerator.createDefaultAccelerator(range);
      _spinButton.setAccelerator(sp);

      newField = new Integer(calendar.get(field));
    }

    // Selection, active descendant and focus events must all use the old index captured before the
    // change.
    _fireAccessibleSelection(oldState, _currentField);
    _fireAccessibleActive(oldState, _currentField);
    _fireAccessibleFocus(oldState, _currentField);
  }

  /**
   * Lays out the spin button and sets the text offset.
   */
  @Override
  public void doLayout()
  {
    Dimension bounds = getSize();
    Dimension spinSize = _spinButton.getPreferredSize();

    EWTSpinnerUI ui = _getEWTSpinnerUI();
    ImmInsets insets = getBorderInsets();
    ImmInsets spinInsets = ui.getSpinButtonInsets(this);

    // The button fills the height left after the border and its own insets.
    int availableHeight = bounds.height -
      (insets.top + insets.bottom + spinInsets.top + spinInsets.bottom);

    int buttonHeight = availableHeight;
    int buttonWidth = ( _spinButton.getPreferredSize().width -
                        (spinInsets.left + spinInsets.right));
    int availableWidth = bounds.width - (insets.left + insets.right);
    if (getActualReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT)
    {
      // left-to-right
      _spinButton.setBounds(availableWidth - spinSize.width + insets.left +
                            spinInsets.left, spinInsets.top + insets.top,
                            buttonWidth, buttonHeight);
      // Left to right the button sits at the right edge and text starts a small margin from the
      // left.
      _textXOffset = MIN_TEXT_MARGIN;
    }
    else
    {
      // right to left
      _spinButton.setBounds(insets.left + spinInsets.left, spinInsets.top + insets.top,
                            buttonWidth, buttonHeight);

      // Right to left the button sits at the left, so text starts after the button plus the
      // margin.
      _textXOffset = buttonWidth + spinInsets.left + MIN_TEXT_MARGIN;
    }
  }

  /**
   * Retrieves an AccessibleContext object for this Component. If
   * a new AccessibleContext instance needs to be created, an
   * AccessibleDateEditor will be instantiated.
   *
   * @return  The AccessibleContext instance for this Component
   * @see javax.accessibility.AccessibleContext
   */
  @Override
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
      accessibleContext = new AccessibleDateEditor(this);

    return accessibleContext;
  }

  /**
   * Retrieves the Calendar used by this.
   */
  public Calendar getCalendar()
  {
    return _calendar;
  }

  /**
   * Maps one of the _AM_PM.._DAY_OF_WEEK indices to a FieldPosition field
   * id, using DateFormat or Calendar numbering depending on which one the
   * platform's SimpleDateFormat accepts.
   */
  static private int getConstant(int field)
  {
      // The choice is made once per class load and shared by all editors.
      if (_constantArray == null)
      {
          SimpleDateFormat f = new SimpleDateFormat("h:mm a");
          Calendar c = Calendar.getInstance();
          FieldPosition fp = new FieldPosition(DateFormat.AM_PM_FIELD);
          StringBuffer sb = new StringBuffer();

          // The "a" field is never at index 0 in "h:mm a"; if the position still comes back at 0,
          // this SimpleDateFormat did not recognise the DateFormat field ids, so Calendar field
          // numbering is used for FieldPosition instead.
          f.format(c.getTime(), sb, fp);

          if (fp.getBeginIndex() == 0)
          {
              _constantArray = _CALENDAR_ARRAY;
          }
          else
          {
              _constantArray = _DATE_FORMAT_ARRAY;
          }
       }

       return _constantArray[field];
  }

  /**
   * The field the cursor is currently at.
   */
  protected int getCurrentField()
  {
      // Returns the Calendar field id of the selection, not its index in the pattern.
      return _currentField == -1 ? -1 : _fields[_currentField];
  }

  /**
   * Retrieves the current Date.
   * @see setDate(Date)
   */
  public Date getDate()
  {
      return _date;
  }

  /**
   * Retrieves current DateFormat.
   */
  public DateFormat getDateFormat()
  {
      return _dateFormat;
  }

  /**
   * Returns visible date string.
   */
  public String getDateString()
  {
      // No text is shown while the date is null.
      return _nullDate ? null : getDateFormat().format(getDate());
  }

  /**
   * The Date that should be used as default when this
   * component hits a null Date state.
   * Default implementation returns the current date and time.
   */
  protected Date getDefaultDate()
  {
      return new Date();
  }

  /**
   * Retrieves a description for the selected field.
   */
  static String getDescription(int id, Locale l)
  {
    ResourceBundle bundle =
        ResourceBundle.getBundle(_RESOURCE_BUNDLE,l);
    String description = null;

    switch (id)
    {
    case Calendar.YEAR:
        description = bundle.getString(_YEAR_KEY);
        break;
    case Calendar.MONTH:
        description = bundle.getString(_MONTH_KEY);
        break;
    case Calendar.DAY_OF_MONTH:
        description = bundle.getString(_DAY_OF_MONTH_KEY);
        break;
    case Calendar.HOUR_OF_DAY:
        description = bundle.getString(_HOUR_OF_DAY_KEY);
        break;
    case Calendar.MINUTE:
        description = bundle.getString(_MINUTE_KEY);
        break;
    case Calendar.SECOND:
        description = bundle.getString(_SECOND_KEY);
        break;
    case Calendar.MILLISECOND:
        description = bundle.getString(_MILLISECOND_KEY);
        break;
    case Calendar.AM_PM:
        description = bundle.getString(_AM_PM_KEY);
        break;
    case Calendar.ZONE_OFFSET:
        description = bundle.getString(_ZONE_OFFSET_KEY);
        break;
    case Calendar.DAY_OF_WEEK:
        description = bundle.getString(_DAY_OF_WEEK_KEY);
        break;
    }

    return description;
  }

  /**
   * Retrieves the maximum value for the selected field.
   */
  protected int getFieldMaximum(int field)
  {
      return getCalendar().getMaximum(field);
  }

  /**
   * Retrieves the minimum value for the selected field.
   */
  protected int getFieldMinimum(int field)
  {
      return getCalendar().getMinimum(field);
  }

  /**
   * Retrieves the locations of the field of interest.  The position of the
   * start/end of the field are giving the item, as well as the localized
   * format String.
   *
   * @param value     The Date to format.
   * @param sb        The StringBuffer to fill with the information.
   * @param item      Object containing: which field we are looking for,
   *                  the beginIndex and endIndex of the field.
   */
  protected StringBuffer getFieldPosition(Date value,
                                          StringBuffer sb,
                                          Position item)
  {
    DateFormat format = getDateFormat();

    FieldPosition formatItem = new FieldPosition(item.field);

    // A null date formats nothing; endIndex -1 marks the position as unusable for callers that
    // check it.
    if (!_nullDate)
    {
      sb = format.format(value, sb, formatItem);

      item.beginIndex = formatItem.getBeginIndex();
      item.endIndex = formatItem.getEndIndex();
    }
    else
    {
      item.beginIndex = 0;
      item.endIndex = -1;
    }
    return sb;
  }

  /**
   * Retrieves the value for the specified field.
   */
  protected int getFieldValue(int field)
  {
      return getCalendar().get(field);
  }

  /**
   * Retrieves the maximum date.  Dates after this date will not be
   * displayed.
   * @see setMaximumDate(Date)
   */
  public Date getMaximumDate()
  {
      return _maximum;
  }

  /**
   * Retrieves the minimum date.  Dates before this date will not be
   * displayed.
   * @see setMinimumDate(Date)
   */
  public Date getMinimumDate()
  {
      return _minimum;
  }

  /**
   * Gets the next field index for a DateEditor with the
   * given date format.
   */
  int getNextField(int field)
  {
      if (field == -1)
        return 0;

      // Navigation stops at the last field instead of wrapping.
      if (field != _fieldCount - 1)
        return field + 1;

      return field;
  }

  /**
   * Extension to Painter property accessor.
   * <P>
   * The property key may be one of the following.  Each of these keys
   * returns an Object value.
   * <UL>
   *   <LI><code>"GapX":</code> Retrieves the x position next to the
   *       spin button as an Integer.
   *   <LI><code>PaintContext.LABEL_KEY:</code> Retrieves the date value
   *       as a String for audio access.
   * </UL>
   */

  @Override
  protected Object getPaintData(Object key)
  {
      if ("GapX".equals(key))
      {
        Rectangle bounds = _spinButton.getBounds();

        // left-to-right
        if (getActualReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT)
        {
          // Left to right the gap is just left of the spin button.
          return new Integer(bounds.x - 1);
        }
        else
        {
          return new Integer(bounds.x + bounds.width);
        }
      }
      else if (key == PaintContext.LABEL_KEY)
      {
        return getDateString();
      }
      else
      {
        return super.getPaintData(key);
      }
  }

  /**
   * Returns the size to use for the given field, in characters.
   */
  protected int getPreferredFieldSize(Position item)
  {
    int size = item.endIndex - item.beginIndex;

    // Single-character fields get room for two digits.
    if (size == 1)
      size++;

    return size;
  }

  /**
   * Gets the previous field index.
   */
  int getPreviousField(int field)
  {
    if (field == -1)
      return 0;

    // Navigation stops at the first field instead of wrapping.
    if (field != 0)
      return field - 1;

    return field;
  }

  /**
   * Returns a string that specifies the name of the UI class.
   * @see #setUI
   * @see LWComponent#getUIClassID
   * @see UIManager#addPropertyChangeListener
   */
  @Override
  public String getUIClassID()
  {
    return "EWTDateEditorUI";
  }

  /**
   * Returns true, DateEditor is focus traversable.
   */
  @Override
  public boolean isFocusTraversable()
  {
    return true;
  }

  /**
   * Paints contents of the component.  Called internally by the
   * LWComponent's paint method.
   */
  public void paintInterior(Graphics g)
  {
    // Paint the text:
    EWTDateEditorUI ui = _getEWTDateEditorUI();
    Painter textPainter = ui.getTextPainter(this);

    _paintText(g, textPainter);

    // The highlight is drawn over the plain text only when enabled, so a disabled editor shows no
    // selection.
    if (_currentField != -1 && isEnabled())
      _paintCurrentField(g);
  }

  /**
   * Processes focus events.
   */
  @Override
  protected void processFocusEvent(FocusEvent focusEvent)
  {
    super.processFocusEvent(focusEvent);

    // Set up the accessible context event:
    AccessibleContext context = accessibleContext;
    if (context != null)
    {
      // This runs for both focus gain and loss; the old and new state values are swapped depending
      // on the current focus.
      context.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                                 hasFocus() ? AccessibleState.FOCUSED : null,
                                 hasFocus() ? null : AccessibleState.FOCUSED);
      if (_currentField != -1)
      {
        context.getAccessibleChild(_currentField).getAccessibleContext()
          .firePropertyChange(
            AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
            hasFocus() ? AccessibleState.FOCUSED : null,
            hasFocus() ? null : AccessibleState.FOCUSED);
      }
    }

    // If this date is null when focus is gained set to a
    // default date:
    if (_nullDate)
      _resetDate();

    // Always have a current field when look at a date:
    if (_currentField == -1)
      _setCurrentField(0);

    repaint();
  }

  /**
   * Processes key events.
   */
  @Override
  protected void processKeyEvent(KeyEvent keyEvent)
  {
    super.processKeyEvent(keyEvent);

    // Events consumed by listeners or keystroke bindings are not processed again, so arrow keys
    // handled by the registered actions do not reach typed-key handling.
    if (keyEvent.isConsumed() || !isEnabled())
      return;

    if (keyEvent.getID() == KeyEvent.KEY_TYPED)
    {
      // Alt-modified characters are left for mnemonics and menus rather than entered as digits.
      if (keyEvent.isAltDown())
      {
        // ignore Alt-modified keys
        return;
      }

      _processKeyTyped(keyEvent);
    }
  }

  /**
   * Processes mouse events.
   */
  @Override
  protected void processMouseEvent(MouseEvent mouseEvent)
  {
    super.processMouseEvent(mouseEvent);

    if (mouseEvent.isConsumed() || !isEnabled())
      return;

    int newField = -1;

    switch (mouseEvent.getID())
    {
      case MouseEvent.MOUSE_PRESSED:
        if (SwingUtilities.isLeftMouseButton(mouseEvent))
        {
          // Clicking always requests focus, even outside any field, so later keys reach this
          // editor.
          requestFocus();

          newField = _getFieldAt(mouseEvent.getX());

          if (newField != -1)
          {
            _setCurrentField(newField);
            if (hasFocus())
              repaint();
          }
        }
    }
  }

  /**
   * Rolls the currently selected field by one in the calendar.
   */
  void rollCurrentField(boolean up)
  {
    if (!_nullDate)
    {
        if (_currentField == -1)
          _setCurrentField(0);

        // _currentField indexes the pattern; the Calendar field id is looked up from _fields.
        rollField(_fields[_currentField], up);
    }
    else
    {
      _resetDate();
    }
  }

  /**
   * Called internally by rollCurrentField.  This is the mechanism for rolling
   * the display.  In this method the calendar is updated first, then the
   * Date value is updated.  AccessibleContext.ACCESSIBLE_VALUE_PROPERTY is
   * fired when the value changes for numerical fields, and
   * AccessibleContext.ACCESSIBLE_NAME_PROPERTY for the other fields.
   * @param field The Calendar field to roll by one.
   * @param up Whether to roll up or down.
   */
  protected void rollField(int field,boolean up)
  {
    Calendar calendar = getCalendar();
    int oldValue = calendar.get(field);
    Integer oldIntValue = IntegerUtils.getInteger(oldValue);
    // Numeric-ness is decided before rolling so the right accessible event is fired afterwards.
    boolean inc = _isIntegerField(_currentField);

    // get the accessibleContext for this object.
    AccessibleContext accContext  =
        accessibleContext == null ? null :
          accessibleContext.getAccessibleChild(_currentField).getAccessibleContext();
    // The old accessible name is captured before the calendar changes, so the name change event
    // carries old and new text.
    String oldField = accContext == null ? null : accContext.getAccessibleName();

    switch (field)
    {
    case Calendar.AM_PM:
    {
        // 12-hour days are tricky, toggle rather than using Calendar.roll():
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        int Y = calendar.get(Calendar.YEAR);
        int M = calendar.get(Calendar.MONTH);
        int D = calendar.get(Calendar.DATE);
        // Adding or subtracting 12 hours flips AM/PM on the same day; calendar.set with the same
        // date keeps the day from changing.
        if (calendar.get(Calendar.AM_PM) == Calendar.AM)
          h += 12;
        else
          h -= 12;
        calendar.set(Y, M, D, h, m);
        break;
    }
    case Calendar.ZONE_OFFSET:
    {
      // Roll through the available time zones.
      String zone = calendar.getTimeZone().getID();
      String[] ids = TimeZone.getAvailableIDs();
      int maxID = ids.length;

      int index = 0;
      // The current zone's position in the list of available ids is searched linearly.
      while (index < maxID && !zone.equals(ids[index]))
        index++;
      int newOffset = index;

      // Wrap around at either end of the list.
      if (newOffset == 0 && up)
        newOffset = maxID - 1;
      else if (newOffset == maxID - 1 && !up)
        newOffset = 0;
      else
        newOffset = up ? newOffset - 1 : newOffset + 1;

      // set the offset for the appropriate ID:
      calendar.setTimeZone(TimeZone.getTimeZone(ids[newOffset]));
      break;
    }
    default:
    {
        // roll changes only this field without carrying into larger ones, e.g. rolling minute 59
        // up gives 0 in the same hour.
        calendar.roll(field, up);
        break;
    }
    }

    Date oldDate = _date;

    _date = calendar.getTime();
    _nullDate = (_date == null);
    // The rolled date is clamped to the minimum and maximum, which also updates the spin arrow
    // states.
    _date = _checkMinMax(_date, false);

    firePropertyChange(PROPERTY_DATE, oldDate, _date);

    // Numeric fields report a value change; text fields such as months or AM/PM report a name
    // change instead.
    if (inc)
      _fireAccessibleValue(oldIntValue, IntegerUtils.getInteger(calendar.get(field)));
    else if (accContext != null)
      accContext.firePropertyChange(
          AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
          oldField,
          accContext.getAccessibleName());

    repaint();
  }

  /**
   * Sets the Calendar used by this.
   * @param calendar the Calendar to use
   */
  public void setCalendar(Calendar calendar)
  {
    Calendar oldCalendar    = _calendar;
    // The old time is read from the previous calendar; the first call from setLocale may see a
    // null-free calendar already set by the constructor.
    Date oldDate            = _calendar == null ? null : _calendar.getTime();

    // An explicit calendar stops later setLocale calls from replacing it.
    _defaultCalendar = false;
    _calendar = calendar;
    // The editor takes its date from the new calendar's time, discarding the previous date.
    _date = _calendar.getTime();
    _nullDate = (_date == null);
    // The format is kept on the same calendar so positions and values stay consistent.
    getDateFormat().setCalendar(calendar);

    firePropertyChange("calendar", oldCalendar, calendar);

    AccessibleContext context = accessibleContext;
    if (context != null)
      context.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
        oldDate, _date);

    if (!_nullDate)
    {
      // check min/max:
      if ((_minimum != null) && (_date.before(_minimum)))
        setDate(_minimum);

      if ((_maximum != null) && (_date.after(_maximum)))
        setDate(_maximum);
    }

    repaint();
  }

  /**
   * Sets the Date used by this.
   * @param date the Date to use
   */
  public void setDate(Date date)
  {
    // A null date is stored as is and shows no text; clamping applies only to real dates.
    _nullDate = (date == null);

    Date oldDate = _date;

    _date = date;

    if (!_nullDate)
    {
      // Forced is true so the calendar always follows the new date, not only when clamped.
      _date = _checkMinMax(_date, true);
    }

    AccessibleContext context = accessibleContext;
    if (context != null)
      context.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
        oldDate, _date);

    firePropertyChange(PROPERTY_DATE, oldDate, _date);

    repaint();
  }

  /**
   * Sets the DateFormat but disables default locale calendar and date format
   * support.
   * @param dateFormat the DateFormat to use
   */
  public void setDateFormat(DateFormat dateFormat)
  {
    if (!(dateFormat instanceof SimpleDateFormat))
      throw new IllegalArgumentException("DateFormat must be a SimpleDateFormat");

    _defaultDateFormat = false;
    DateFormat oldDateFormat    = _dateFormat;

    // The new format shares this calendar before parsing so field positions match the calendar's
    // values.
    dateFormat.setCalendar(getCalendar());
    _dateFormat = dateFormat;
    // The field list is rebuilt from the new pattern; old field indices no longer apply.
    _parseDateFormat();

    firePropertyChange("dateFormat", oldDateFormat, dateFormat);

    // The selection is cleared because its index referred to the old pattern.
    _currentField = -1;
    repaint();
  }

  /**
   * Sets the date string for this DateEditor based on its DateFormat.
   */
  public void setDateString(String dateStr) throws ParseException
  {
    // ParseException from the format propagates; the date is left unchanged in that case.
    Date date = getDateFormat().parse(dateStr);
    setDate(date);
  }

  /**
   * Sets the enabled property.
   */
  @Override
  public void setEnabled(boolean b)
  {
    super.setEnabled(b);
    // The spin button is enabled or disabled together with the editor.
    _spinButton.setEnabled(b);
  }

  /**
   * Sets the value for a given field.
   * @param field the field we are changing
   * @param newValue the value to use for the indicated field
   * @param nDigits the number of digits of value
   */
  protected void setFieldValue(int field, int newValue, int nDigits)
  {
    Calendar calendar = getCalendar();
    // All fields are read first so the single set call below changes only the edited one.
    int h   = calendar.get(Calendar.HOUR_OF_DAY);
    int m   = calendar.get(Calendar.MINUTE);
    int s   = calendar.get(Calendar.SECOND);
    int Y   = calendar.get(Calendar.YEAR);
    int M   = calendar.get(Calendar.MONTH);
    int D   = calendar.get(Calendar.DATE);

    switch (field)
    {
    case Calendar.HOUR_OF_DAY:
    {
        if (_fieldUsed(Calendar.AM_PM))
        {
            // In a 12-hour face, 12 means the start of the half-day: 12 PM becomes 12 and 3 PM
            // becomes 15, while 12 AM becomes 0.
            if (calendar.get(Calendar.AM_PM) == Calendar.PM)
            {
                if (newValue == 12)
                    newValue = 0;

                newValue += 12;
            }
            else
            {
                if (newValue == 12)
                    newValue = 0;
            }
        }
        h = newValue;
        break;
    }
    case Calendar.SECOND:
    {
      s = newValue;
      break;
    }
    case Calendar.MINUTE:
    {
      m = newValue;
      break;
    }
    case Calendar.DATE:
    {
      D = newValue;
      break;
    }
    case Calendar.MONTH:
    {
        // The value is 1-based as typed, e.g. 4 becomes Calendar month 3; 0 is kept as 0.
        if (newValue != 0)
          M = newValue - 1;
        else
          M = newValue;
        break;
    }
    case Calendar.YEAR:
    {
      if (nDigits == 2)
      {
        // getYear counts from 1900, so base is the current century, moved back one century when
        // the year is below 50 in it; then 50..99 map into base and 0..49 into the next century,
        // e.g. with a current year of 1987, 85 gives 1985 and 12 gives 2012.
        int base = 1900 + (getDate().getYear() / 100) * 100;
        if (getDate().getYear()%100 < 50)
          base -= 100;
        if (newValue >= 50)
          newValue = base + newValue;
        else
          newValue = base + 100 + newValue;
      }
      Y = newValue;
    }
    default:
    {
    }
    }

    // Milliseconds and the other fields not listed keep their calendar values.
    calendar.set(Y, M, D, h, m, s);
  }

  /**
   * Sets the locale of this, and adjusts the formatting of the date
   * and the spinner.
   */
  @Override
  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    // The locale actually used may fall back to a default when none is set on this component.
    locale = LocaleUtils.getDefaultableLocale(this);

    // Only a calendar or format not chosen by the caller follows the locale.
    if (_defaultCalendar)
      setCalendar(Calendar.getInstance(locale));

    if (_defaultDateFormat)
      setDateFormat(
        DateFormat.getDateTimeInstance(DateFormat.SHORT,
                                       DateFormat.SHORT, locale));
  }

  /**
   * Sets the maximum date to use.  The spinner arrows will be disabled
   * when the Date is equal to, or greater than, this value.
   * @see getMaximumDate()
   */
  public void setMaximumDate(Date maxDate)
  {
    Date oldValue = _maximum;
    _maximum = maxDate;

    // If _max is before _min, set _max to _min:
    if ((_maximum != null) && (_minimum != null) &&
        (_maximum.before(_minimum)))
    {
      // The new maximum is raised to the minimum so the range never becomes empty.
      _maximum = _minimum;
    }
    firePropertyChange("maximumDate", oldValue, _maximum);

    // Re-applying the date clamps it to the new range and updates the spin arrow states.
    setDate(_date);
  }

  /**
   * Sets the minimum date to use.  The spinner arrows will be disabled
   * when the date is equal to, or before, this value.
   * @see getMinimumDate
   */
  public void setMinimumDate(Date minDate)
  {
    Date oldValue = _minimum;
    _minimum = minDate;

    // If _min is after _max, set _min to _max:
    if ((_minimum != null) && (_maximum != null) &&
        (_minimum.after(_maximum)))
    {
      // The new minimum is lowered to the maximum so the range never becomes empty.
      _minimum = _maximum;
    }
    firePropertyChange("minimumDate", oldValue, _minimum);

    // Re-applying the date clamps it to the new range and updates the spin arrow states.
    setDate(_date);
  }

  /**
   * Notification from the UIManager that the look and feel has changed.
   * @see UIManager#addPropertyChangeListener
   */
  @Override
  public void updateUI()
  {
    // The UI is cast to EWTSpinnerUI here, and later also used as EWTDateEditorUI.
    setUI((EWTSpinnerUI) UIManager.getUI(this));
  }

  /**
   * field is a format field id from _formatFields; getFieldPosition fills the begin and end
   * indices into the formatted text.
   */
  public class Position
  {
    public Position(int f)
    {
      field = f;
    }

    public int field, beginIndex, endIndex;
  }

  /**
   * The AccessibleContext implementation for the DateEditor.  Each date
   * field is exposed as an accessible child.
   * @see javax.accessibility.Accessible
   * @see javax.accessibility.AccessibleSelection
   * @see javax.accessibility.AccessibleAction
   */
  @SuppressWarnings("serial")
  protected static class AccessibleDateEditor
    extends JComponent.AccessibleJComponent
    implements AccessibleSelection, AccessibleAction
  {
    private final DateEditor dateEditor;

    //
    // ACCESSIBLE CONTEXT FOR DISPLAY STRING OBJECTS
    //
    public AccessibleDateEditor(DateEditor comp)
    {
        // AccessibleJComponent is an inner class of JComponent, so it needs the editor as its
        // enclosing instance.
        comp.super();
        dateEditor = comp;
        __createChildren();
    }

    /**
     * Creates the children.  Fires AccessibleChild events for the removal
     * of any existing children and for each added child.
     */
    void __createChildren()
    {
        // Removal of every existing child is announced before replacing the array, so assistive
        // tools drop stale fields.
        if (_children != null && _children.length != 0)
          for(int i=0; i<_children.length; i++)
            firePropertyChange(
                AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
                _children[i], null);

        int size = dateEditor._fieldCount;
        _children = new Accessible[size];

        for(int i=0; i<size; i++)
        {
          // Children are indexed like _fields, so child i always represents pattern field i.
          _children[i] =
            new AccessibleDateField(dateEditor, dateEditor._fields[i], i);
          firePropertyChange(
            AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
            null, _children[i]);
        }
    }

    /**
     * Adds the specified Accessible child of the object to the object's
     * selection.
     */
    public void addAccessibleSelection(int i)
    {
        dateEditor._setCurrentField(i);
    }

    /**
     * Clears the selection in the object, so that no children in the object
     * are selected.
     */
    public void clearAccessibleSelection()
    {
        dateEditor._setCurrentField(-1);
    }

    /**
     * Performs accessible actions for this.
     * Returns true if successful.
     */
    public boolean doAccessibleAction(int i)
    {
        switch (i)
        {
        case 0:
            // Actions 0 and 1 report failure when the corresponding arrow is disabled at the
            // minimum or maximum.
            if (!dateEditor._spinButton.isIncrementEnabled()) return false;
            dateEditor.rollCurrentField(true);
            break;
        case 1:
            if (!dateEditor._spinButton.isDecrementEnabled()) return false;
            dateEditor.rollCurrentField(false);
            break;
        case 2:
            dateEditor._setCurrentField(
                dateEditor.getPreviousField(dateEditor._currentField));
            break;
        case 3:
            dateEditor._setCurrentField(
                dateEditor.getNextField(dateEditor._currentField));
            break;
        default:
            return false;
        }

        return true;
    }

    /**
     * Gets the AccessibleAction associated with this object.
     * Since this object implements AccessibleAction this method returns itself.
     */
    public AccessibleAction getAccessibleAction()
    {
        return this;
    }

    /**
     * Returns 4 for this class (increment, decrement, previous, next).
     */
    public int getAccessibleActionCount()
    {
        return 4;
    }

    /**
     * Localized resource will be retrieved using the supplied index.
     */
    public String getAccessibleActionDescription(int i)
    {
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle(_RESOURCE_BUNDLE,
                LocaleUtils.getDefaultableLocale(dateEditor));

        switch (i)
        {
        case 0:
            return resourceBundle.getString(_INCREMENT_KEY);
        case 1:
            return resourceBundle.getString(_DECREMENT_KEY);
        case 2:
            return resourceBundle.getString(_LEFT_KEY);
        case 3:
            return resourceBundle.getString(_RIGHT_KEY);
        default:
            return null;
        }
    }

    /**
     * Returns the i-th Accessible child of the object.
     */
    public Accessible getAccessibleChild(int i)
    {
        if (i >= 0 && i < getAccessibleChildrenCount())
            return _children[i];
        else
            return null;
    }

    /**
     * Returns the number of Accessible children of the object.
     */
    public int getAccessibleChildrenCount()
    {
        return dateEditor._fieldCount;
    }

    /**
     * Returns the date editor role.
     */
    public AccessibleRole getAccessibleRole()
    {
        return OracleAccessibleRole.DATE_EDITOR;
    }

    /**
     * Since this object implements AccessibleSelection this method
     * returns itself.
     */
    public AccessibleSelection getAccessibleSelection()
    {
        return this;
    }

    /**
     * Returns the Accessible child, if one exists, contained in the object
     * with the specified selection index.
     */
    public Accessible getAccessibleSelection(int i)
    {
        // At most one field is selected, so selection index 0 maps to the current field.
        if (i >= 0 && i < getAccessibleSelectionCount())
            return _children[dateEditor._currentField];
        else
            return null;
    }

    /**
     * Returns the number of Accessible children currently selected.
     */
    public int getAccessibleSelectionCount()
    {
        return (dateEditor._currentField == -1)
            ? 0 : 1;
    }

    /**
     * Gets the state set of this object. This includes state
     * information from the AccessibleJComponent ancestor class.
     */
    @Override
    public AccessibleStateSet getAccessibleStateSet()
    {
        AccessibleStateSet states = super.getAccessibleStateSet();

        if (dateEditor.hasFocus())
            states.add(AccessibleState.FOCUSED);

        if (states.contains(AccessibleState.ENABLED))
            states.add(AccessibleState.EDITABLE);

        states.add(AccessibleState.SINGLE_LINE);

        return states;
    }

    /**
     * Determines if the current child of this object is selected.
     */
    public boolean isAccessibleChildSelected(int i)
    {
        // Translate from date fields to "children" fields (always the same):
        return (dateEditor._currentField == i);
    }

    /**
     * Removes the specified child of the object from the object's selection.
     */
    public void removeAccessibleSelection(int i)
    {
        if (dateEditor._currentField == i)
            dateEditor._setCurrentField(-1);
    }

    public void selectAllAccessibleSelection()
    {
        // do nothing
    }

    private Accessible[] _children;
  }

  /**
   * Each date field is exposed as a separate accessible child with its own value, bounds and
   * actions, delegating most properties to the editor.
   */
  @SuppressWarnings("serial")
  private static class AccessibleDateField
    extends AccessibleContext
    implements Accessible,
               AccessibleAction,
               AccessibleValue,
               AccessibleComponent
  {
    private final DateEditor dateEditor;

    //
    // ACCESSIBLE CONTEXT FOR INDIVIDUAL CHILDREN
    //
    public AccessibleDateField(DateEditor comp, int field, int position)
    {
        dateEditor = comp;
        _field = field;
        _index = position;
    }

    /**
     * Adds the specified focus listener to receive focus events from this
     * component.
     */
    public void addFocusListener(FocusListener l)
    {
        dateEditor.addFocusListener(l);
    }

     /**
     * Checks whether the point is within the bounds of this component.
     */
    public boolean contains(Point p)
    {
        return getBounds().contains(p);
    }

    /**
     * Performs accessible actions for this.
     * Returns true if successful.
     */
    public boolean doAccessibleAction(int i)
    {
        switch (i)
        {
        case 0:
            if (!dateEditor._spinButton.isIncrementEnabled()) return false;
            // The field is made current first because rolling always acts on the current field.
            dateEditor._setCurrentField(_index);
            dateEditor.rollCurrentField(true);
            break;
        case 1:
            if (!dateEditor._spinButton.isDecrementEnabled()) return false;
            dateEditor._setCurrentField(_index);
            dateEditor.rollCurrentField(false);
            break;
        default:
            return false;
        }

        return true;
    }

    /**
     * Returns the AccessibleAction associated with this
     * object, which is this object itself.
     */
    public AccessibleAction getAccessibleAction()
    {
      return this;
    }

    /**
     * Returns 2 for this class (increment, decrement).
     */
    public int getAccessibleActionCount()
    {
        return 2;
    }

    /**
     * Localized resource will be retrieved using the supplied index.
     */
    public String getAccessibleActionDescription(int i)
    {
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle(_RESOURCE_BUNDLE,
                LocaleUtils.getDefaultableLocale(dateEditor));

        switch (i)
        {
        case 0:
            return resourceBundle.getString(_INCREMENT_KEY);
        case 1:
            return resourceBundle.getString(_DECREMENT_KEY);
        default:
            return null;
        }
    }

    /**
     * Returns the Accessible child, if one exists, contained at the local
     * coordinate <code>Point</code>.
     */
    public Accessible getAccessibleAt(Point p)
    {
      // returns null because no accessible children exist.
      return null;
    }

    /**
     * Returns the ith Accessible child of the object.  Returns null
     * because there are no children.
     */
    public Accessible getAccessibleChild(int i)
    {
      // returns null because no accessible children exist.
      return null;
    }

    /**
     * Returns the number of Accessible children in the object.
     * Returns 0 to reflect that no child objects exist.
     */
    public int getAccessibleChildrenCount()
    {
      // returns 0 because no accessible children exist.
      return 0;
    }

    /**
     * Returns the AccessibleComponent associated with this
     * object, which is this object itself.
     */
    public AccessibleComponent getAccessibleComponent()
    {
      return this;
    }

    /**
     * Returns this object which is an AccessibleContext.
     */
    public AccessibleContext getAccessibleContext()
    {
      return this;
    }

    /**
     * Gets the accessible description of this object.
     * This will return a locale specific description for the selected object.
     */
    public String getAccessibleDescription()
    {
      String returnValue = super.getAccessibleDescription();
      if (returnValue != null)
        return returnValue;

      return getDescription(_field, LocaleUtils.getDefaultableLocale(dateEditor));
    }

    /**
     * Gets the index of this object in its accessible parent.
     */
    public int getAccessibleIndexInParent()
    {
      return _index;
    }

    /**
     * Gets the accessible name of this object.
     */
    public String getAccessibleName()
    {
      String name = super.getAccessibleName();
      if (name != null)
        return name;

      StringBuffer sb   = new StringBuffer();
      // Position is an inner class, so it is created through the editor instance.
      Position item     = dateEditor.new Position(
                            dateEditor._formatFields[_index]);
      String text =
        dateEditor.getFieldPosition(dateEditor.getDate(), sb, item).toString();

      // A null date leaves endIndex at -1, so no name is given.
      if (text == null || item.beginIndex == -1 || item.endIndex == -1)
        return null;

      return text.substring(item.beginIndex, item.endIndex);
    }

    /**
     * Returns the Accessible parent of this object.
     */
    public Accessible getAccessibleParent()
    {
      return dateEditor;
    }

    /**
     * Gets the role of this object.
     */
    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.LABEL;
    }

    /**
     * Gets the AccessibleStateSet of this object, based on the parent's
     * state set.  SELECTED (and FOCUSED, if the editor has focus) is set
     * when this is the current field; otherwise FOCUSED is removed.
     */
    public AccessibleStateSet getAccessibleStateSet()
    {
      // The state set starts from the parent's, so the field inherits enabled and focus states
      // before adjusting its own.
      AccessibleStateSet states =
          getAccessibleParent().getAccessibleContext().getAccessibleStateSet();

      states.add(AccessibleState.SELECTABLE);

      if (_index == dateEditor._currentField)
      {
        states.add(AccessibleState.SELECTED);
        if (dateEditor.hasFocus())
          states.add(AccessibleState.FOCUSED);
      }
      else if (states.contains(AccessibleState.FOCUSED))
        states.remove(AccessibleState.FOCUSED);

      if (states.contains(AccessibleState.ENABLED))
          states.add(AccessibleState.EDITABLE);

      states.add(AccessibleState.SINGLE_LINE);

      return states;
    }

    /**
     * Returns this object as the AccessibleValue for numeric fields,
     * otherwise <code>null</code>.
     */
    public AccessibleValue getAccessibleValue()
    {
      // Only numeric fields expose a value; text fields such as month names return null.
      if (dateEditor._nullDate || !dateEditor._isIntegerField(_index))
        return null;

      return this;
    }

    /**
     * Gets the back ground color of this object's component.
     */
    public Color getBackground()
    {
      return dateEditor.getBackground();
    }

    /**
     * Gets the bounds of the selected field object.
     */
    public Rectangle getBounds()
    {
      return getFieldBounds();
    }

    /**
     * Gets the current value of the field represented by this object.
     */
    public Number getCurrentAccessibleValue()
    {
      return new Integer(dateEditor.getCalendar().get(_field));
    }

    /**
     * Gets the cursor of this object's component.
     */
    public Cursor getCursor()
    {
        return dateEditor.getCursor();
    }

    /**
     * Returns the field bounds, taking margins into account.
     */
    private Rectangle getFieldBounds()
    {
        ImmInsets insets = dateEditor.getBorderInsets();
        Rectangle item = dateEditor._getFieldBounds(_index);
        // The field bounds are widened by the editor's border insets.
        item.width += insets.left + insets.right;
        item.height += insets.top + insets.bottom;

        return item;
    }

    /**
     * Gets the font for the object that is mapped to this one,
     * specifically for a string.
     */
    public Font getFont()
    {
      return dateEditor.getFont();
    }

    /**
     * Gets the font metrics of this object's component.
     */
    public FontMetrics getFontMetrics(Font f)
    {
      return dateEditor.getFontMetrics(f);
    }

    /**
     * Gets the foreground color of this object's component.
     */
    public Color getForeground()
    {
      return dateEditor.getForeground();
    }

    /**
     * Returns this component's locale.
     */
    public Locale getLocale() throws IllegalComponentStateException
    {
      return dateEditor.getLocale();
    }

    /**
     * Returns the location of this field.
     */
    public Point getLocation()
    {
      return getFieldBounds().getLocation();
    }

    /**
     * Returns the location of this object on the screen.
     */
    public Point getLocationOnScreen()
    {
        Point parentLocation =
            dateEditor.getLocationOnScreen();
        if (parentLocation != null)
        {
            Point thisLocation = getLocation();
            parentLocation.x += thisLocation.x;
            parentLocation.y += thisLocation.y;
        }
        return parentLocation;
    }

    /**
     * Returns the maximum accessible value of this object in accordance to the
     * field ID.
     */
    public Number getMaximumAccessibleValue()
    {
      return new Integer(dateEditor.getFieldMaximum(_field));
    }

    /**
     * Returns the minimum accessible value of this object in accordance to the
     * field ID.
     */
    public Number getMinimumAccessibleValue()
    {
      return new Integer(dateEditor.getFieldMinimum(_field));
    }

    /**
     * Gets the size of this component.
     */
    public Dimension getSize()
    {
      return getFieldBounds().getSize();
    }

    /**
     * Returns whether this component is enabled.
     */
    public boolean isEnabled()
    {
      return dateEditor.isEnabled();
    }

    /**
     * Returns true if this component is focus traversable.
     */
    public boolean isFocusTraversable()
    {
      return dateEditor.isFocusTraversable();
    }

    /**
     * Returns true if this components' showing property is set to true.
     */
    public boolean isShowing()
    {
      return dateEditor.isShowing();
    }

    /**
     * Returns true if this components' visible property is set to true.
     */
    public boolean isVisible()
    {
      return dateEditor.isVisible();
    }

    /**
     * Removes the specified focus listener so it no longer receives focus
     * events from this component.
     */
    public void removeFocusListener(FocusListener l)
    {
      dateEditor.removeFocusListener(l);
    }

    /**
     * Makes the field at <code>_index</code> the current field of the
     * DateEditor.
     */
    public void requestFocus()
    {
      dateEditor._setCurrentField(_index);
    }

    /**
     * Set background color of this object's component to the given.
     */
    public void setBackground(Color c)
    {
      dateEditor.setBackground(c);
    }

    /**
     * Does nothing; the bounds of a field cannot be set.
     */
    public void setBounds(Rectangle r)
    {

    }

    /**
     * Sets the calendar field represented by this object to the given
     * value and repaints.
     */
    public boolean setCurrentAccessibleValue(Number n)
    {
      Calendar calendar = dateEditor.getCalendar();
      // The value is set on the calendar directly, without clamping or a date property change.
      calendar.set(_field, n.intValue());
      dateEditor.repaint();
      return true;
    }

    /**
     * Set the cursor of this component to the given.
     */
    public void setCursor(Cursor c)
    {
      dateEditor.setCursor(c);
    }

    /**
     * Sets whether this component is enabled.
     */
    public void setEnabled(boolean b)
    {
      dateEditor.setEnabled(b);
    }

    /**
     * Sets the font for the compoent that this object is mapped to.
     * Sets for all fields.
     */
    public void setFont(Font f)
    {
      dateEditor.setFont(f);
    }

    /**
     * Sets the foreground color of this object's component.
     */
    public void setForeground(Color c)
    {
      dateEditor.setForeground(c);
    }

    /**
     * Does nothing.
     */
    public void setLocation(Point p)
    {
    }

    /**
     * Does nothing.
     */
    public void setSize(Dimension d)
    {

    }

    /**
     * Sets the visibility of this object's component.
     */
    public void setVisible(boolean b)
    {
      dateEditor.setVisible(b);
    }

    private int _field;
    private int _index;
  }

  private class UIListener implements SpinButtonListener, ActionListener
  {
    UIListener() {}

    //
    // Implement ActionListener
    //
    public void actionPerformed(ActionEvent event)
    {
      _processKeyPressed(event.getActionCommand());
    }

    //
    // Implement SpinButtonListener
    //
    public void spinButtonSpinning(SpinButtonEvent e)
    {
      // The null state is read before requestFocus, since gaining focus may already reset the
      // date.
      boolean wasNull = _nullDate;

      if (!hasFocus())
        requestFocus();

      // A spin on a null date only restores the default date and does not roll any field.
      if (wasNull)
      {
        _resetDate();
        return;
      }

      boolean inc;

      switch (e.getType())
      {
        // Event type 1 is increment and 2 is decrement; other types are ignored.
        case SpinButtonEvent.INCREMENT: // increment
          inc = true;
          break;
        case SpinButtonEvent.DECREMENT: // decrement
          inc = false;
          break;
        default:
          return;
      }

      rollCurrentField(inc);
    }
  }

  static final String _RESOURCE_BUNDLE =
    "oracle.bali.ewt.resource.AccessibilityBundle";

  // string constants that are used to create keystrokes:

  static final String COMMAND_LEFT  = "left";
  static final String COMMAND_RIGHT = "right";
  static final String COMMAND_UP    = "up";
  static final String COMMAND_DOWN  = "down";

  // Keys to be used with the resource bundls
  static final String _INCREMENT_KEY          = "INCREMENT";
  static final String _DECREMENT_KEY          = "DECREMENT";
  static final String _LEFT_KEY               = "NAVIGATE_LEFT";
  static final String _RIGHT_KEY              = "NAVIGATE_RIGHT";
  static final String _AM_PM_KEY              = "AM_PM";
  static final String _ZONE_OFFSET_KEY        = "ZONE_OFFSET";
  static final String _YEAR_KEY               = "YEAR";
  static final String _MONTH_KEY              = "MONTH";
  static final String _DAY_OF_MONTH_KEY       = "DAY_OF_MONTH";
  static final String _HOUR_OF_DAY_KEY        = "HOUR_OF_DAY";
  static final String _MINUTE_KEY             = "MINUTE";
  static final String _SECOND_KEY             = "SECOND";
  static final String _MILLISECOND_KEY        = "MILLISECOND";
  static final String _DAY_OF_WEEK_KEY        = "DAY_OF_WEEK";

  public static final String PROPERTY_DATE = "date";

  /**
   * These indices select the matching entry in _DATE_FORMAT_ARRAY or _CALENDAR_ARRAY, so both
   * arrays must keep the same order.
   */
  private static final int _AM_PM = 0;
  private static final int _ZONE = 1;
  private static final int _YEAR = 2;
  private static final int _MONTH = 3;
  private static final int _DAY = 4;
  private static final int _HOUR_OF_DAY0 = 5;
  private static final int _HOUR1 = 6;
  private static final int _MINUTE = 7;
  private static final int _SECOND = 8;
  private static final int _MILLISECOND = 9;
  private static final int _HOUR_OF_DAY1 = 10;
  private static final int _HOUR0 = 11;
  private static final int _DAY_OF_WEEK = 12;

  private static int[] _constantArray;

  private static final int[] _DATE_FORMAT_ARRAY =
  {
    DateFormat.AM_PM_FIELD, // 0
    DateFormat.TIMEZONE_FIELD, // 1
    DateFormat.YEAR_FIELD, // 2
    DateFormat.MONTH_FIELD, // 3
    DateFormat.DATE_FIELD, // 4
    DateFormat.HOUR_OF_DAY0_FIELD, // 5
    DateFormat.HOUR1_FIELD, // 6
    DateFormat.MINUTE_FIELD, // 7
    DateFormat.SECOND_FIELD, // 8
    DateFormat.MILLISECOND_FIELD, // 9
    DateFormat.HOUR_OF_DAY1_FIELD, // 10
    DateFormat.HOUR0_FIELD, // 11
    DateFormat.DAY_OF_WEEK_FIELD // 12
  };

  private static final int[] _CALENDAR_ARRAY =
  {
    Calendar.AM_PM, // 0
    Calendar.ZONE_OFFSET, // 1
    Calendar.YEAR, // 2
    Calendar.MONTH, // 3
    Calendar.DATE, // 4
    Calendar.HOUR_OF_DAY, // 5
    Calendar.HOUR, // 6
    Calendar.MINUTE, // 7
    Calendar.SECOND, // 8
    Calendar.MILLISECOND, // 9
    Calendar.HOUR_OF_DAY, // 10
    Calendar.HOUR, // 11
    Calendar.DAY_OF_WEEK // 12
  };

  // margin for text
  private static final int MIN_TEXT_MARGIN = 2;

  // the spinbutton component
  SpinButton _spinButton;

  // index of the current field in _fields, or -1 if none
  int _currentField;

  private Calendar _calendar;
  private DateFormat _dateFormat;
  private Date _date, _maximum, _minimum;
  int _fieldCount;
  /**
   * 13 slots, one per distinct pattern letter handled by _parseDateFormat; only the first
   * _fieldCount entries are valid.
   */
  int[] _fields = new int[13];
  private int[] _formatFields = new int[13];
  private int _textXOffset;
  private boolean _defaultDateFormat, _defaultCalendar;
  private boolean _nullDate;
}
