package oracle.bali.ewt.dateEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.spinBox.SpinButtonEvent;

import org.junit.Test;

public class DateEditorTest
{
  /**
   * The parsed dates and the editor's calendar share one fixed zone, so the field steps and the
   * expected strings do not depend on the machine's zone.
   */
  private static final TimeZone _GMT = TimeZone.getTimeZone("GMT");

  static Date date(String s) throws Exception
  {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    f.setTimeZone(_GMT);
    return f.parse(s);
  }

  static DateEditor editor(String s) throws Exception
  {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    return new DateEditor(date(s), Calendar.getInstance(_GMT), format);
  }

  private static void _key(DateEditor editor, int code)
  {
    // the editor's own key handling, as for a key pressed while it has the focus
    editor.processKeyEvent(new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0, 0, code,
                                        KeyEvent.CHAR_UNDEFINED));
  }

  /**
   * Job: a DateEditor shows its date by its format, steps each field with
   * the keys and its spin button, and refuses a date out of its range.
   */
  @Test
  public void dateEditorStepsFieldsWithinRange() throws Exception
  {
    // The editor is built and driven on the event thread. An exception thrown in the block comes
    // back from invokeAndWait as an InvocationTargetException and fails the test.
    SwingUtilities.invokeAndWait(() -> {
      try
      {
        DateEditor editor = editor("2024-03-15 10:30");
        assertEquals("2024-03-15 10:30", editor.getDateString());

        // Right walks year, month, day, hour, minute; up and down step the field
        int[] steps = { KeyEvent.VK_UP, KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_UP,
                        KeyEvent.VK_UP };
        // Starting at 2024-03-15 10:30, each Right moves to the next field before its step: year
        // 2024→2025, month 03→04, day 15→14, hour 10→11, minute 30→31.
        for (int step : steps)
        {
          _key(editor, KeyEvent.VK_RIGHT);
          _key(editor, step);
        }
        assertEquals("2025-04-14 11:31", editor.getDateString());
        // The focus is still on the minute field, so the spin button takes the minute from 31 back
        // to 30.
        editor._spinButton.fireSpinButtonEvent(SpinButtonEvent.DECREMENT);
        assertEquals(date("2025-04-14 11:30"), editor.getDate());

        editor.setMaximumDate(date("2025-04-20 00:00"));
        // The new date lies past the maximum, so the editor keeps the maximum instead.
        editor.setDate(date("2025-05-01 00:00"));
        assertEquals(date("2025-04-20 00:00"), editor.getDate());
        // At the maximum the spin button offers no increment.
        assertFalse(editor._spinButton.isIncrementEnabled());
        editor.setMinimumDate(date("2025-04-19 00:00"));
        // Two Lefts move from the minute field back to the day field. The first Down takes day 20
        // to 19, and the second would fall below the minimum, so the date stays at the 19th.
        _key(editor, KeyEvent.VK_LEFT);
        _key(editor, KeyEvent.VK_LEFT);
        _key(editor, KeyEvent.VK_DOWN);
        _key(editor, KeyEvent.VK_DOWN);
        assertEquals("2025-04-19 00:00", editor.getDateString());
      }
      catch (Exception e)
      {
        // A Runnable cannot throw checked exceptions, so they are wrapped.
        throw new RuntimeException(e);
      }
    });
  }
}
