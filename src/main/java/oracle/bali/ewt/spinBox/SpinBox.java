package oracle.bali.ewt.spinBox;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.EWTSpinnerUI;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.share.util.IntegerUtils;

/**
 * A control that shows one value of a SpinBoxModel in a SpinBuddy, with a
 * SpinButton beside it.  The buttons and the up and down arrow keys step
 * the model and show the value reached; change listeners are told of
 * each new value.
 */
public class SpinBox extends LWComponent implements SpinButtonListener
{
  /**
   * Creates a spin box with a text field buddy and no model.
   */
  public SpinBox()
  {
    // Without a model, the value stays null until setModel gives one.
    this(new BuddyTextField(), null);
  }

  /**
   * Creates a spin box.
   *
   * @param buddy the component that displays the value
   * @param model the values to spin through
   */
  public SpinBox(SpinBuddy buddy, SpinBoxModel model)
  {
    // No layout manager; doLayout places the button and the buddy itself.
    setLayout(null);

    _spinButton = new SpinButton(false);
    _spinButton.addSpinButtonListener(this);
    add(_spinButton);

    // The buddy is set before the model, so the model's first value reaches it through _setValue.
    setSpinBuddy(buddy);
    setModel(model);

    // The arrow keys take the same path as the button. The action command carries the step type as
    // text and is parsed back into an int.
    ActionListener keys = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // A disabled box ignores the keys.
        if (isEnabled())
          spinButtonSpinning(new SpinButtonEvent(
            SpinBox.this, SpinButtonEvent.SPINNING,
            Integer.parseInt(e.getActionCommand())));
      }
    };
    // Bound for any focused descendant, so the keys also work while focus is in the buddy.
    registerKeyboardAction(keys, String.valueOf(SpinButtonEvent.INCREMENT),
                           KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
                           JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    registerKeyboardAction(keys, String.valueOf(SpinButtonEvent.DECREMENT),
                           KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),
                           JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    // Installed last, once the button and the buddy exist.
    updateUI();
  }

  /**
   * Adds a listener that is told when the value changes.
   */
  public void addChangeListener(ChangeListener l)
  {
    listenerList.add(ChangeListener.class, l);
  }

  /**
   * Lays out the buddy and, beside it at the end of the reading direction,
   * the spin button.
   */
  public void doLayout()
  {
    Component buddy = (Component) _buddy;
    Dimension size = getSize();
    ImmInsets insets = getBorderInsets();
    // The delegate must be an EWTSpinnerUI, or this cast throws.
    ImmInsets spinInsets = ((EWTSpinnerUI) ui).getSpinButtonInsets(this);

    int buttonWidth = _spinButton.getPreferredSize().width;
    int height = size.height - (insets.top + insets.bottom);
    // Example: width 100, insets 2 on each side, button 15, spin insets 1 on each side, gap 1: 100
    // - 4 - (15 + 2 + 1) = 78. A narrow box can give a negative width.
    int bodyWidth = size.width - (insets.left + insets.right) -
                    (buttonWidth + spinInsets.left + spinInsets.right + _GAP);
    int buttonX;
    int bodyX;

    if (getActualReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT)
    {
      bodyX = insets.left;
      buttonX = bodyX + bodyWidth + _GAP + spinInsets.left;
    }
    else
    {
      buttonX = insets.left + spinInsets.left;
      bodyX = buttonX + buttonWidth + spinInsets.right + _GAP;
    }

    // The button loses the spin insets from its height; the buddy takes the full inner height.
    _spinButton.setBounds(buttonX, insets.top + spinInsets.top, buttonWidth,
                          height - (spinInsets.top + spinInsets.bottom));
    if (buddy != null)
      buddy.setBounds(bodyX, insets.top, bodyWidth, height);
  }

  /**
   * Returns the model.
   */
  public SpinBoxModel getModel()
  {
    return _model;
  }

  /**
   * Sets the model and shows its current value, the model's next element.
   * Setting the same model again shows the value it has been set to since.
   */
  public void setModel(SpinBoxModel model)
  {
    _model = model;

    // A null model, or one with no elements, leaves the value shown as it is.
    if ((model != null) && model.hasMoreElements())
      _setValue(model.nextElement());
  }

  /**
   * Returns the component that displays the value.
   */
  public SpinBuddy getSpinBuddy()
  {
    return _buddy;
  }

  /**
   * Sets the component that displays the value.
   */
  public void setSpinBuddy(SpinBuddy buddy)
  {
    // The old buddy leaves the box before the new one is added.
    if (_buddy != null)
      remove((Component) _buddy);

    _buddy = buddy;

    if (buddy != null)
    {
      add((Component) buddy);
      // A null value is not pushed to a new buddy.
      if (_value != null)
        buddy.setValue(_value);
    }

    revalidate();
  }

  /**
   * Returns the value shown.
   */
  public Object getValue()
  {
    return _value;
  }

  /**
   * Sets the accelerator that paces the spin button while it is held
   * down and gives the size of each step.
   */
  public void setAccelerator(SpinAccelerator accelerator)
  {
    _spinButton.setAccelerator(accelerator);
  }

  /**
   * Enables or disables the buddy and the spin button with this box.
   */
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _spinButton.setEnabled(enabled);
    if (_buddy != null)
      ((Component) _buddy).setEnabled(enabled);
  }

  /**
   * Steps the model one step, of the accelerator's size, in the
   * direction of the event and shows the value reached.  Nothing happens
   * when the model has no more elements that way.
   */
  public void spinButtonSpinning(SpinButtonEvent e)
  {
    SpinBoxModel model = _model;
    int type = e.getType();

    if ((model == null) ||
        ((type != SpinButtonEvent.INCREMENT) &&
         (type != SpinButtonEvent.DECREMENT)))
      return;

    // The direction is set before hasMoreElements, because what remains depends on it.
    model.setIteratingForward(type == SpinButtonEvent.INCREMENT);

    if (model.hasMoreElements())
    {
      SpinAccelerator accelerator = _spinButton.getAccelerator();
      // A step size of 1 or less, and a missing accelerator, both give a single step.
      int increment = (accelerator == null) ? 1 : accelerator.getIncrement();

      // A large step is cut to what remains that way. For example, a step of 5 with 3 left becomes
      // skip(3).
      _setValue((increment > 1)
                ? model.skip(model.remainingElements(increment))
                : model.nextElement());
    }
  }

  /**
   * Returns under <code>"GapX"</code> the x position beside the spin
   * button, where the border of the spinner draws its divider.
   */
  protected Object getPaintData(Object key)
  {
    if ("GapX".equals(key))
    {
      Rectangle bounds = _spinButton.getBounds();
      // Left to right, this is the pixel just left of the button; right to left, the pixel just
      // past its right edge. With x 80 and width 15, that gives 79 or 95.
      return IntegerUtils.getInteger((getActualReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT)
                                     ? bounds.x - 1
                                     : bounds.x + bounds.width);
    }

    return super.getPaintData(key);
  }

  public String getUIClassID()
  {
    return "EWTSpinnerUI";
  }

  /**
   * Installs the UI delegate for the current look and feel.
   */
  public void updateUI()
  {
    setUI(UIManager.getUI(this));
  }

  // Shows a new value and tells the change listeners; an equal value
  // changes nothing.
  private void _setValue(Object value)
  {
    // Two nulls count as equal, so a step that lands on an equal value fires no event.
    if ((value == null) ? (_value == null) : value.equals(_value))
      return;

    _value = value;

    // The buddy is updated before the listeners run, so a listener reading it sees the new value.
    if (_buddy != null)
      _buddy.setValue(value);

    ChangeEvent e = new ChangeEvent(this);
    // The listeners are read into an array, so one added while they run is not told this time.
    ChangeListener[] listeners =
      listenerList.getListeners(ChangeListener.class);

    for (int i = 0; i < listeners.length; i++)
      listeners[i].stateChanged(e);
  }

  /**
   * Returns the accessible context of the spin box, created on first use.
   */
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
      accessibleContext = new AccessibleJComponent() {};
    return accessibleContext;
  }

  private SpinButton   _spinButton;
  private SpinBuddy    _buddy;
  private SpinBoxModel _model;
  private Object       _value;

  // Gap between the buddy and the spin button.
  private static final int _GAP = 1;
}
