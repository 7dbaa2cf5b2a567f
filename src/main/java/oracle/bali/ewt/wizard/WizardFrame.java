package oracle.bali.ewt.wizard;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.util.WindowUtils;

/**
 * <code>WizardFrame</code> is a window containing a single {@link Wizard}.
 */
public class WizardFrame extends JFrame
{
  /**
   * Constructs a new <code>WizardFrame</code> without a wizard.
   */
  public WizardFrame()
  {
    this((BaseWizard) null,
         "");
    return;
  }

  /**
   * Constructs a new <code>WizardFrame</code> with a wizard.
   */
  public WizardFrame(BaseWizard wizard)
  {
    this(wizard,
         "");
    return;
  }

  /**
   * Constructs a new <code>WizardFrame</code> with a title and a wizard.
   */
  public WizardFrame(BaseWizard wizard,
                     String     title)
  {
    super(title);
    _wizard   = wizard;
    _listener = new WizListener();

    JComponent   pane = (JComponent) getContentPane();
    BorderLayout layout;

    layout  = new BorderLayout();
    pane.setLayout(layout);
    pane.setBorder(_sBorder);
    // Window events are enabled so that closing the frame can be handled as a cancel.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // The default close action is disabled; closing is routed through the wizard's cancel button
    // in processWindowEvent.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

    return;
  }

  /**
   * Sets <code>cancelled</code> and does the necessary bookkeeping to dismiss the frame
   * and detach its wizard.
   * @param cancelled <code>true</code> if the frame has been cancelled;
   *   <code>false</code> otherwise.
   */
  protected void dismissFrame(boolean cancelled)
  {
    _cancelled = cancelled;
    // Only a showing frame is torn down; the wizard is always detached so it can be reused.
    if (isVisible() == true)
    {
      setVisible(false);
      _wizard.removeWizardListener(_listener);
      getContentPane().remove(_wizard);
    }

    return;
  }

  /**
   * Returns the <code>Wizard</code> associated with this frame.
   * @see #setWizard
   */
  public BaseWizard getWizard()
  {
    return _wizard;
  }

  /**
   * Returns <code>true</code> if the frame was cancelled; <code>false</code> otherwise.
   */
  public boolean isCancelled()
  {
    return _cancelled;
  }

  /**
   * Catches window events fires appropriate actions for window events
   * associated with the frame.
   * <p>
   * This implementation treats the "WINDOW_CLOSING" event as if it were a
   * cancel.
   * @param event The window event.
   */
  protected void processWindowEvent(WindowEvent event)
  {
    super.processWindowEvent(event);
    if (event.getID() == WindowEvent.WINDOW_CLOSING)
    {
      // Requires a wizard; closing a frame without one throws a NullPointerException.
      JButton cancel = _wizard._cancel;

      if (cancel.isEnabled())
      {
        // A disabled cancel button leaves the frame open when the user tries to close it.
        cancel.doClick();
      }
    }

    return;
  }

  /**
   * Sets the <code>Wizard</code> associated with this frame. This must be done before
   * the frame is shown.
   * @param wizard The <code>Wizard</code> to be used with this frame.
   * @see #getWizard
   */
  public void setWizard(BaseWizard wizard)
  {
    if (isVisible())
    {
      throw new IllegalStateException();
    }

    _wizard = wizard;

    return;
  }

  /**
   * Shows the frame and prepares it to be run.
   * @see #getWizard
   */
  public void show()
  {
    BaseWizard wizard = _wizard;

    // Showing an already visible frame does nothing, so the wizard is never added twice.
    if (isVisible())
    {
      return;
    }
    else if ((wizard == null) || (wizard.getParent() != null))
    {
      // A wizard can sit in only one container, so one that already has a parent is refused.
      throw new IllegalStateException();
    }

    getContentPane().add(wizard,
                         BorderLayout.CENTER);
    wizard.addWizardListener(_listener);

    pack();
    setBackground(wizard.getBackground());
    getContentPane().setBackground(wizard.getBackground());
    WindowUtils.centerWindow(this);

    _cancelled = false;
    // Unlike the dialog, the frame never blocks; results are read through isCancelled after a
    // listener dismisses it.
    super.show();

    return;
  }

  /**
   * WizardListener that fires the actual events for this class.
   */
  private class WizListener extends WizardAdapter
  {
    WizListener()
    {
      super();

      return;
    }


    public void wizardCanceled(WizardEvent event)
    {
      dismissFrame(true);

      return;
    }


    public void wizardFinished(WizardEvent event)
    {
      dismissFrame(false);

      return;
    }
  }

  private static final int    _BORDER_INSET = 13;
  private static final Border _sBorder =
    new EmptyBorder(_BORDER_INSET,
                    _BORDER_INSET,
                    _BORDER_INSET,
                    _BORDER_INSET);
  private BaseWizard          _wizard;
  private boolean             _cancelled;
  private WizardListener      _listener;
}
