package oracle.bali.ewt.button;

import java.awt.LayoutManager;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.layout.EqualColumnLayout;
import oracle.bali.ewt.layout.EqualLayout;
import oracle.bali.ewt.layout.EqualRowLayout;

/**
 * A row or column of equal-sized buttons whose arrow keys move focus between the children.
 */
public class ButtonBar extends LWComponent implements Accessible
{
  /**
   * Create a horizontal row of buttons with no alignment information.
   */
  public ButtonBar()
  {
    this(SwingConstants.HORIZONTAL);
  }

  /**
   * Create a row or column button bar with no alignment information.
   */
  public ButtonBar(
    int orientation)
  {
    // Orientation must be set first because it installs the layout that _setAlignment configures.
    _setOrientation(orientation);
    ArrowKeyHandler.registerActions(this);
  }

  private void _setAlignment(int alignment)
  {
    // Translate the button alignment constant
    // to the constant we use to set
    // the layout managers.
    LayoutManager layout = getLayout();

    if (layout instanceof EqualLayout)
    {
      int layoutAlignment;

      // Maps alignment constants to the layout's alignment values: 0 gives 1; 1, 2 and 10 give 0;
      // 3, 4 and 11 give 2; anything else throws.
      switch (alignment)
      {
        case SwingConstants.CENTER:
          layoutAlignment = 1;
          break;

        case SwingConstants.TOP:
        case SwingConstants.LEFT:
        case SwingConstants.LEADING:
          layoutAlignment = 0;
          break;

        case SwingConstants.BOTTOM:
        case SwingConstants.RIGHT:
        case SwingConstants.TRAILING:
          layoutAlignment = 2;
          break;

        // Unknown values are rejected only while an EqualLayout is installed; otherwise the value
        // passes unchecked.
        default:
          throw new IllegalArgumentException();
      }

      ((EqualLayout)layout).setLayoutAlignment(layoutAlignment);
    }
  }

  private void _setOrientation(int orientation)
  {
    _orientation = orientation;

    switch (orientation)
    {
      case SwingConstants.HORIZONTAL:
        // Horizontal bars use EqualRowLayout(5) and vertical ones EqualColumnLayout(3).
        setLayout(new EqualRowLayout(5));
        break;

      case SwingConstants.VERTICAL:
        setLayout(new EqualColumnLayout(3));
        break;

      default:
        // _orientation is assigned before the check, so a rejected value is still stored.
        throw new IllegalArgumentException();
    }
  }

  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleTitledPane(this);
    }

    return accessibleContext;
  }

  /**
   * Return how the child buttons in this container are aligned.
   *
   * @return Alignment can be left or right.
   */
  public int getAlignment()
  {
    return _alignment;
  }

  /**
   * Return the orientation of this button bar.
   *
   * @return Can be SwingConstants.HORIZONTAL or VERTICAL.
   */
  public int getOrientation()
  {
    return _orientation;
  }
  
  /**
   * Set child alignment.
   *
   * @param alignment        Can be one of the alignment constants in
   *                           oracle.bali.ewt.button.ButtonAlignmentConstants.
   */
  public void setAlignment(int alignment)
  {
    if (alignment != _alignment)
    {
      int oldAlignment = _alignment;
      // The field is updated before _setAlignment, so if that throws the bad value stays stored
      // and no event is fired.
      _alignment = alignment;
      _setAlignment(alignment);
      firePropertyChange("alignment", oldAlignment, alignment);
      revalidate();
    }
  }

  /**
   * Set the orientation of this button bar.
   *
   * @param orientation        Can be SwingConstants.HORIZONTAL or
   *                             SwingConstants.VERTICAL.
   */
  public void setOrientation(int orientation)
  {
    if (_orientation == orientation)
      return;

    // Save the old orientation
    int oldOrientation = _orientation;

    // Update the layout
    _setOrientation(orientation);

    // Apply the alignment to the new layout
    _setAlignment(getAlignment());

    // Update the Container state
    firePropertyChange("orientation", oldOrientation, orientation);
    revalidate();
  }

  /**
   * Accessibility implementation.
   */
  protected static class AccessibleTitledPane extends JComponent.AccessibleJComponent
  {
    private final ButtonBar buttonBar;

    protected AccessibleTitledPane(ButtonBar buttonBar)
    {
       buttonBar.super();
       this.buttonBar = buttonBar;
    }

   /**
    * Get the role of this object.
    *
    * @return an instance of AccessibleRole describing the role of the object.
    * @see AccessibleRole
    */
   public AccessibleRole getAccessibleRole()
   {
       return AccessibleRole.PANEL;
   }
  }

  private int _alignment;
  private int _orientation;
}
