package oracle.bali.ewt.util;

import java.awt.event.InputEvent;

/**
 * Utility class to provide consistent access to input event APIs on any
 * platform, regardless of the JDK version.   Since these APIs were not
 * introduced until JDK 1.4, use of this class will avoid the need
 * for class file versions to support the respective platforms.
 *
 */
public final class InputEventUtils
{
  private InputEventUtils()
  {
  }

  /**
   * Filters the JDK 1.4 extended modifiers (defined above
   * the constants of java.awt.InputEvent).
   */
  private static final int _filterModifiers(int mods)
  {
    // Replace the extended "down" masks with the corresponding old-style masks,
    // so callers can switch on the keyboard modifiers without having to filter
    // explicitly on JDK versions.
    if ((mods & InputEvent.SHIFT_DOWN_MASK) != 0)
      mods = (mods & ~InputEvent.SHIFT_DOWN_MASK) | InputEvent.SHIFT_MASK;

    if ((mods & ALT_DOWN_MASK) != 0)
      mods = (mods & ~ALT_DOWN_MASK) | InputEvent.ALT_MASK;

    if ((mods & META_DOWN_MASK) != 0)
      mods = (mods & ~META_DOWN_MASK) | InputEvent.META_MASK;

    if ((mods & InputEvent.CTRL_DOWN_MASK) != 0)
      mods = (mods & ~InputEvent.CTRL_DOWN_MASK) | InputEvent.CTRL_MASK;

    if ((mods & BUTTON1_DOWN_MASK) != 0)
      mods = (mods & ~BUTTON1_DOWN_MASK) | InputEvent.BUTTON1_MASK;

    // BUTTON2_MASK and BUTTON3_MASK share their values with ALT_MASK and META_MASK. A button bit
    // therefore reads the same as that key here.
    if ((mods & BUTTON2_DOWN_MASK) != 0)
      mods = (mods & ~BUTTON2_DOWN_MASK) | InputEvent.BUTTON2_MASK;

    if ((mods & BUTTON3_DOWN_MASK) != 0)
      mods = (mods & ~BUTTON3_DOWN_MASK) | InputEvent.BUTTON3_MASK;

    // Mask out modifiers not introduced until JDK 1.4
    return (mods & ~(BUTTON1_CHANGED_MASK |
                     BUTTON2_CHANGED_MASK |
                     BUTTON3_CHANGED_MASK));
  }

  /**
   * Static constants equivalent to the extended modifier
   * masks introduced in JDK 1.4, as used by <code>
   * InputEvent.getModifiersEx</code>.
   */
  public static final int ALT_GRAPH_MASK      = 1 << 5;
  /**
   * Declared here because the library constants do not exist before JDK 1.4. The Shift and Ctrl
   * tests above still read the InputEvent fields directly.
   */
  public static final int SHIFT_DOWN_MASK     = 1 << 6;
  public static final int CTRL_DOWN_MASK      = 1 << 7;
  public static final int META_DOWN_MASK      = 1 << 8;
  public static final int ALT_DOWN_MASK       = 1 << 9;
  public static final int BUTTON1_DOWN_MASK   = 1 << 10;
  public static final int BUTTON2_DOWN_MASK   = 1 << 11;
  public static final int BUTTON3_DOWN_MASK   = 1 << 12;
  public static final int BUTTON1_CHANGED_MASK   = 1 << 13;
  public static final int BUTTON2_CHANGED_MASK   = 1 << 14;
  public static final int BUTTON3_CHANGED_MASK   = 1 << 15;

  /**
   * Retrieves the modifiers for an input event, after filtering trivial rebindings.
   * Controls would typically use this method to retrieve the modifiers for a keyboard
   * event, so that the resulting value could immediately be compared to the shipped
   * constants (present in all JDK versions) such as <code>InputEvent.CTRL_MASK</code>.
   */
  public static final int getMods(InputEvent event)
  {
    // The result compares directly against the InputEvent *_MASK constants.
    return _filterModifiers(event.getModifiers());
  }
}
