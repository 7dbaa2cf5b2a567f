/*
 * BuddyTextField is a read-only, borderless, opaque text field that shows a spin value as its
 * toString text. setValue only replaces and selects the text when it differs from what is shown.
 * The Proxy wraps the superclass accessible context and uses the accessible parent's name or
 * description when its own is null.
 */
package oracle.bali.ewt.spinBox;

import javax.accessibility.AccessibleContext;
import javax.swing.JTextField;

import oracle.bali.ewt.access.AccessibleContextProxy;

/**
 * A SpinBuddy that uses a text field as the display.
 */
public class BuddyTextField
  extends JTextField
  implements SpinBuddy
{
  public BuddyTextField()
  {
  }

  public BuddyTextField(int columns)
  {
    super(columns);
  }

  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new Proxy(this, super.getAccessibleContext());
    }
    return accessibleContext;
  }

  /**
   * Set the value in the text field.
   *
   * @param value the value to set in the text field
   */
  public void setValue(
    Object value)
  {
    // value must be non-null, since toString is called on it directly.
    String s = value.toString();
    // Skipping equal text keeps the current text and selection untouched when the same value is
    // set again.
    if (!s.equals(getText()))
    {
      setText(s);
      // Selecting the whole text makes the next keystroke replace the value.
      selectAll();
    }
  }

  /**
   * Reconfigures the UI.
   */
  public void updateUI()
  {
    // These settings are applied after every UI update, so a look-and-feel change cannot restore
    // editability or a border.
    super.updateUI();
    setEditable(false);
    setBorder(null);
    setOpaque(true);
    // A null foreground makes AWT use the parent's foreground colour.
    setForeground(null);
  }

  //---------------------------------------------------------------------
  //---------------------------------------------------------------------
  private static class Proxy
    extends AccessibleContextProxy
  {
    //---------------------------------------------------------------------
    public Proxy(BuddyTextField btf, AccessibleContext ac)
    {
      _owner = btf;
      _ac = ac;
    }

    //---------------------------------------------------------------------
    protected AccessibleContext getAccessibleContext()
    {
      return _ac;
    }

    //---------------------------------------------------------------------
    public String getAccessibleDescription()
    {
      // Inherit from parent if we don't have one
      String description = super.getAccessibleDescription();
      // Falls back to the parent's description when this field has none.
      if (description == null)
      {
        description =
          getAccessibleParent().getAccessibleContext().
            getAccessibleDescription();
      }
      return description;
    }

    //---------------------------------------------------------------------
    public String getAccessibleName()
    {
      // Inherit from parent if we don't have one
      String name = super.getAccessibleName();
      // Falls back to the parent's name when this field has none.
      if (name == null)
      {
        name =
          getAccessibleParent().getAccessibleContext().
            getAccessibleName();
      }
      return name;
    }

    //---------------------------------------------------------------------
    private final BuddyTextField _owner;
    private AccessibleContext _ac;
  }
}
