package oracle.bali.ewt.wizard;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.wizard.dWizard.DWizard;

/**
 * <code>WizardDialog</code> is a window containing a single {@link Wizard} or {@link ReentrantWizard}.
 */
public class WizardDialog extends JDialog
{
  /**
   * Constructs a new modal <code>WizardDialog</code> without an owner or a wizard.
   * @see #runDialog
   */
  public WizardDialog()
  {
    this((BaseWizard) null,
         (Frame) null);
    return;
  }

  /**
   * Constructs a new modal <code>WizardDialog</code> without an owner, containing
   * <code>wizard</code>.
   * @param wizard The wizard controlling this dialog.
   * @see #runDialog
   */
  public WizardDialog(BaseWizard wizard)
  {
    this(wizard,
         (Frame) null);
    return;
  }

  /**
   * Constructs a new modal <code>WizardDialog</code> with an owner, containing
   * <code>wizard</code>.
   * @param wizard The wizard controlling this dialog.
   * @param owner The dialog that is creating this <code>WizardDialog</code>.
   * @see #runDialog
   */
  public WizardDialog(BaseWizard wizard,
                      Dialog     owner)
  {
    this(wizard,
         owner,
         true);
    return;
  }

  /**
   * Constructs a new <code>WizardDialog</code> with an owner, containing
   * <code>wizard</code>.
   * @param wizard The wizard controlling this dialog.
   * @param owner The dialog that is creating this <code>WizardDialog</code>.
   * @param modal Whether to create a modal dialog.
   * @see #runDialog
   */
  public WizardDialog(BaseWizard wizard,
                      Dialog     owner,
                      boolean    modal)
  {
    super(owner,
          "",
          modal);
    _init(wizard);

    return;
  }

  /**
   * Constructs a new modal <code>WizardDialog</code> with an owner, containing
   * <code>wizard</code>.
   * @param wizard The wizard controlling this dialog.
   * @param owner The frame that is creating this <code>WizardDialog</code>.
   * @see #runDialog
   */
  public WizardDialog(BaseWizard wizard,
                      Frame      owner)
  {
    this(wizard,
         owner,
         true);
    return;
  }

  /**
   * Constructs a new <code>WizardDialog</code> with an owner, containing
   * <code>wizard</code>.
   * @param wizard The wizard controlling this dialog.
   * @param owner The frame that is creating this <code>WizardDialog</code>.
   * @param modal Whether to create a modal dialog.
   * @see #runDialog
   */
  public WizardDialog(BaseWizard wizard,
                      Frame      owner,
                      boolean    modal)
  {
    super(owner,
          "",
          modal);
    _init(wizard);

    return;
  }

  /**
   * Sets the wizard's title appropriately for the selected page.
   */
  void __updateTitle()
  {
    if (getWizard() != null)
    {
      if (getWizard().getSelectedPage() != null)
      {
        _setTitle(getWizard().getSelectedPage());
      }
    }

    return;
  }

  /**
   * This method provides construction functionality shared by all constructors.
   */
  private void _init(BaseWizard wizard)
  {
    // Registration is undone in dispose, and only when a wizard is attached at that point.
    WindowUtils.registerWindow(this);
    _wizard = wizard;
    _listener = new WizListener();
    JComponent   pane = (JComponent) getContentPane();
    BorderLayout layout;

    layout  = new BorderLayout();
    pane.setLayout(layout);
    pane.setBorder(_sBorder);
    // Window events turn a close into a cancel; component events enforce the minimum size in
    // processComponentEvent.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK | AWTEvent.COMPONENT_EVENT_MASK);
    // Closing goes through the wizard's cancel button instead, so a disabled cancel keeps the
    // dialog open.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

    return;
  }

  /**
   * Sets the wizard's title appropriately for the given page.
   */
  private void _setTitle(WizardPage page)
  {
    String pageTitle;
    int    index = -1;
    int    count = 0;

    // Without a wizard title the window title is left as it was.
    if (getWizardTitle() == null)
    {
      return;
    }
    // If this is a reentrant wizard, just use the user's wizard title.
    if (_wizard instanceof ReentrantWizard)
    {
      setTitle(getWizardTitle());
      return;
    }
    // Null checking.
    pageTitle = (page == null) ? "" : page.getLabel();
    index     = -1;
    count     = 0;
    // Get the index and count:
    // 1) Is this a DWizard?
    // 2) Analyze the regular wizard.
    if (getWizard() instanceof DWizard)
    {
      count = getWizard().getPageCount();
      // For this wizard type the raw page index and page count are used, including disabled or
      // hidden pages.
      index = page.getIndex();
    }
    else
    {
      // Only enabled and visible pages are counted, and index is the count of such pages before
      // this one. For example, if pages 0 to 3 are enabled except page 1, page 2 gets index 1 with
      // count 3.
      int total = getWizard().getPageCount();

      for (int i = 0; i < total; ++i)
      {
        WizardPage element = getWizard().getPageAt(i);

        if (element == page)
        {
          index = count;
        }
        if (element.isEnabled() && element.isVisible())
        {
          ++count;
        }
      }
    }
    // Create the appropriate title given:
    // 1) Is this the First page?
    // 2) Is this the Last page?
    // 3) No other case.
    String        title;
    java.util.ResourceBundle r;

    r = ResourceBundle.getBundle(WizardDialog._BUNDLE, getLocale());
    // The first counted page is the welcome page; its own label, if any, replaces the generic
    // welcome title.
    if ((index == 0) && isWelcomePageIncluded())
    {
      if ((pageTitle != null) && (pageTitle.length() != 0))
      {
        MessageFormat format = new MessageFormat(r.getString(_KEY_DASH));

        title = format.format(new Object[] { getWizardTitle(), pageTitle });
      }
      else
      {
        MessageFormat format = new MessageFormat(r.getString(_KEY_WELCOME));

        title = format.format(new Object[] { getWizardTitle() });
      }
    }
    else if ((index == (count - 1)) && isFinishPageIncluded())
    {
      if ((pageTitle != null) && (pageTitle.length() != 0))
      {
        MessageFormat format = new MessageFormat(r.getString(_KEY_DASH));

        title = format.format(new Object[] { getWizardTitle(), pageTitle });
      }
      else
      {
        MessageFormat format = new MessageFormat(r.getString(_KEY_FINISH));

        title = format.format(new Object[] { getWizardTitle() });
      }
    }
    else
    {
      if (isWelcomePageIncluded())
      {
        // The welcome page is left out of the "n of m" numbering, so the zero-based index already
        // counts from 1 for real steps. Without a welcome page, the index is shifted by one
        // instead.
        --count;
      }
      else
      {
        ++index;
      }
      if (isFinishPageIncluded())
      {
        // The finish page is also excluded from the total. With welcome and finish pages and five
        // counted pages, the third page shows step 2 of 3.
        --count;
      }

      MessageFormat format = new MessageFormat(r.getString(_KEY_OTHER));

      // The format receives the wizard title, step number, step total and page label as arguments
      // 0 to 3.
      title = format.format(new Object[] { getWizardTitle(), new Integer(index), new Integer(count),
                                          pageTitle });
    }
    setTitle(title);

    return;
  }

  /**
   * Sets <code>cancelled</code> and does the necessary bookkeeping to dismiss the dialog.
   * A modeless dialog also detaches its wizard here.
   * @param cancelled <code>true</code> if the dialog has been cancelled; <code>false</code>
   *   otherwise.
   */
  protected void dismissDialog(boolean cancelled)
  {
    _cancelled = cancelled;
    // Only a showing window is torn down, so repeated cancel or finish events are harmless.
    if (isVisible() == true)
    {
      setVisible(false);
      // A modal dialog detaches its wizard in runDialog after setVisible returns; a modeless one
      // has to do it here.
      if (!isModal())
      {
        _wizard.removeWizardListener(_listener);
        getContentPane().remove(_wizard);
      }
    }

    return;
  }

  /**
   * Releases all system resources associated with the dialog.
   */
  public void dispose()
  {
    super.dispose();
    // With no wizard attached, nothing past the window teardown is released.
    if (_wizard == null)
    {
      return;
    }

    WindowUtils.unregisterWindow(this);
    getContentPane().remove(_wizard);
    _wizard.removeWizardListener(_listener);
    // Disposing the dialog also disposes its wizard, so a wizard can't be reused after its dialog
    // is disposed.
    _wizard.dispose();

    _listener   = null;
    _wizard     = null;
    _locale     = null;
    _centerOver = null;

    return;
  }

  /**
   * Returns the component to center the dialog over.
   * @see #setCenterOver
   */
  public Component getCenterOver()
  {
    return _centerOver;
  }

  /**
   * Gets the <code>Locale</code> of this component.
   */
  public Locale getLocale()
  {
    // Resolution order: explicit locale, then the parent's locale, then the default JDialog
    // behaviour.
    Locale locale = _locale;

    if (locale != null)
    {
      return locale;
    }
    else
    {
      Component parent = getParent();

      if (parent != null)
      {
        Locale parentLocale = parent.getLocale();

        if (parentLocale != null)
        {
          return parentLocale;
        }
      }
      return super.getLocale();
    }
  }

  /**
   * Returns the preferred size of this component.
   */
  public Dimension getPreferredSize()
  {
    return (_wizard instanceof ReentrantWizard) ? new Dimension(WizardDialog._WIDTH,
                                                                WizardDialog._REENTRANT_HEIGHT) : new Dimension(WizardDialog._WIDTH,
                                                                                                                WizardDialog._HEIGHT);
  }

  /**
   * Returns the <code>Wizard</code> associated with this dialog.
   * @see #setWizard
   */
  public BaseWizard getWizard()
  {
    return _wizard;
  }

  /**
   * Returns the wizard's title.  This <emphasis>does not</emphasis> represent the
   * current wizard page's title; rather it is the title of the Wizard itself.
   * @see #setWizardTitle
   */
  public String getWizardTitle()
  {
    return _wizardTitle;
  }

  /**
   * Returns <code>true</code> if the dialog was cancelled; <code>false</code> otherwise.
   */
  public boolean isCancelled()
  {
    return _cancelled;
  }

  /**
   * Returns whether a <EM>Finish</EM> page is included.
   * @see #setFinishPageIncluded
   */
  public boolean isFinishPageIncluded()
  {
    return _finishPage;
  }

  /**
   * Returns whether a <EM>Welcome</EM> page is included.
   * @see #setWelcomePageIncluded
   */
  public boolean isWelcomePageIncluded()
  {
    return _welcomePage;
  }

  /**
   * Catches component resize events and keeps the dialog from becoming smaller than
   * the size it was shown with.
   * @see #getPreferredSize
   */
  protected void processComponentEvent(ComponentEvent event)
  {
    super.processComponentEvent(event);

    // A resize below the size shown at runDialog is pushed back up to that size.
    switch (event.getID())
    {
    case ComponentEvent.COMPONENT_RESIZED:
      int currentWidth = getWidth();
      int newWidth = currentWidth;
      int currentHeight = getHeight();
      int newHeight = currentHeight;

      // -1 means no minimum is recorded yet, as during pack in runDialog.
      if (_initialWidth != -1)
      {
        newWidth = Math.max(_initialWidth, newWidth);
      }
      if (_initialHeight != -1)
      {
        newHeight = Math.max(_initialHeight, newHeight);
      }
      if ((currentWidth != newWidth) || (currentHeight != newHeight))
      {
        setSize(newWidth, newHeight);
      }
      break;
    default:
      // do nothing
      break;
    }

    return;
  }

  /**
   * Catches window events fires appropriate actions for window events
   * associated with the dialog.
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
      // Requires a wizard to be attached; closing a dialog with no wizard throws a
      // NullPointerException.
      JButton cancel = _wizard._cancel;

      if (cancel.isEnabled())
      {
        cancel.doClick();
      }
    }

    return;
  }

  /**
   * Shows the dialog and prepares it to be run. If this is a modal dialog, this method will not
   * return until the dialog is dismissed; if the dialog is non-modal, the method will return
   * immediately.
   * @return <code>true</code> unless the dialog was cancelled.
   * @see #getWizard
   */
  public boolean runDialog()
  {
    BaseWizard wizard = _wizard;

    // A wizard can sit in only one container, so one that already has a parent is refused.
    if (isVisible() || (wizard == null) || (wizard.getParent() != null))
    {
      throw new IllegalStateException();
    }

    getContentPane().add(wizard,
                         BorderLayout.CENTER);
    wizard.addWizardListener(_listener);

    // Clear out set size.
    _initialWidth  = -1;
    _initialHeight = -1;

    // Calculate the size to give if no explicit size has been set
    pack();
    setBackground(wizard.getBackground());
    getContentPane().setBackground(wizard.getBackground());

    Component centerOver = getCenterOver();

    // If we didn't get a component to center over, use the parent
    if (centerOver == null)
    {
      centerOver = getParent();
    }

    WindowUtils.centerWindow(this,
                             centerOver);

    // Remember the laid-out size as the minimum size of the dialog
    _initialWidth  = getWidth();
    _initialHeight = getHeight();

    _cancelled = false;

    // Sync up the title.
    __updateTitle();

    // For a modal dialog this blocks until a listener calls dismissDialog.
    setVisible(true);
    if (isModal())
    {
      // The wizard is detached after a modal run, so the same wizard can be shown again later.
      wizard.removeWizardListener(_listener);
      getContentPane().remove(wizard);
    }

    return !_cancelled;
  }

  /**
   * Sets the component to center the dialog over. The default, if <code>centerOver</code>
   * is <code>null</code> is to center it over its owner.
   * @param centerOver The component over which the dialog should be centered.
   * @see #getCenterOver
   */
  public void setCenterOver(Component centerOver)
  {
    _centerOver = centerOver;
  }

  /**
   * Sets whether a <EM>Finish</EM> page is included. The
   * <code>WizardDialog's</code> title is
   * adjusted to reflect the new status of the page.
   * By default, a <code>WizardDialog</code> does not have a <EM>Finish</EM> page.
   * @param finish Whether the <code>WizardDialog</code> should have a
   *   <EM>Finish</EM> page.
   * @see #isFinishPageIncluded
   */
  public void setFinishPageIncluded(boolean finish)
  {
    if (_finishPage != finish)
    {
      _finishPage = finish;
      __updateTitle();
    }

    return;
  }

  /**
   * Sets the locale for this object. If the new locale is <code>null</code>, the locale
   * will default to either the parent's locale, or the dialog's default locale.
   */
  public void setLocale(Locale l)
  {
    _locale = l;

    return;
  }

  /**
   * Sets whether a <EM>Welcome</EM> page is included. The
   * <code>WizardDialog's</code> title is
   * adjusted to reflect the new status of the page.
   * By default, a <code>WizardDialog</code> does not
   * have a <EM>Welcome</EM> page.
   * @param welcome Whether the <code>WizardDialog</code> should
   *   have a <EM>Welcome</EM> page.
   * @see #isWelcomePageIncluded
   */
  public void setWelcomePageIncluded(boolean welcome)
  {
    if (_welcomePage != welcome)
    {
      _welcomePage = welcome;
      __updateTitle();
    }

    return;
  }

  /**
   * Sets the <code>Wizard</code> associated with this dialog. This must be done before
   * the dialog is shown.
   * @param wizard The <code>Wizard</code> to be used with this dialog.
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
   * Sets the wizard's title.  This <emphasis>does not</emphasis> represent the
   * current wizard page's title; rather it is the title of the Wizard itself.
   * @param Title     Title of wizard
   * @see             #getWizardTitle
   */
  public void setWizardTitle(String Title)
  {
    // Titles are compared by reference, so an equal but distinct string still triggers a title
    // refresh.
    if (_wizardTitle != Title)
    {
      _wizardTitle = Title;
      __updateTitle();
    }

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

    }

    /**
     * Once called, this listener will hide the {@link WizardDialog} associated with it.
     * @param event the event being listened to.
     */
    public void wizardCanceled(WizardEvent event)
    {
      dismissDialog(true);

      return;
    }

    /**
     * Once called, this listener will hide the {@link WizardDialog} associated with it.
     * @param event the event being listened to.
     */
    public void wizardFinished(WizardEvent event)
    {
      dismissDialog(false);

      return;
    }

    /**
     * Once called, this listener will update the title of the {@link WizardDialog}.
     * The new title reflects which page is being selected.
     * @param event the event being listened to.
     */
    public void wizardSelectionChanged(WizardEvent event)
    {
      WizardPage page = event.getPage();

      if (page != null)
      {
        // A null page from a selection event leaves the title unchanged.
        _setTitle(page);
      }

      return;
    }
  }

  private static final String _BUNDLE =
    "oracle.bali.ewt.resource.JEWTBundle";
  private static final String _KEY_DASH =
    "WIZARD.TITLE_DASH";
  private static final String _KEY_FINISH =
    "WIZARD.TITLE_FINISH";
  private static final String _KEY_OTHER =
    "WIZARD.TITLE_OTHER";
  private static final String _KEY_WELCOME =
    "WIZARD.TITLE_WELCOME";
  private BaseWizard          _wizard;
  private boolean             _cancelled;
  private WizardListener      _listener;
  private String              _wizardTitle;
  private boolean             _finishPage;
  private boolean             _welcomePage;
  private Locale              _locale;
  private Component           _centerOver;
  private int                 _initialWidth = -1;
  private int                 _initialHeight = -1;

  private static final int      _WIDTH = 600;
  private static final int      _HEIGHT = 400;
  // Preferred height used for a reentrant wizard
  private static final int      _REENTRANT_HEIGHT = 435;
  private static final Border   _sBorder =
    new EmptyBorder(6,
                    6,
                    8,
                    6);
}
