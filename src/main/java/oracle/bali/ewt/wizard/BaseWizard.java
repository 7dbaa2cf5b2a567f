package oracle.bali.ewt.wizard;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.elaf.EWTWizardUI;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.statusBar.StatusBar;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.event.ListenerManager;

/**
 * A wizard allows the user to navigation through  multiple pages.
 * The user is offered different buttons (such as Next and Previous)
 * to advance, or return to, different pages in the wizard.
 * <P>
 * Each page of the wizard is represented by a WizardPage
 * object.  <CODE>WizardPage</CODE> contains a reference
 * to the component it provides the user with in
 * the wizard.
 *
 * @see WizardListener
 * @see WizardPage
 * @see WizardAdapter
 * @see WizardEvent
 */
public abstract class BaseWizard extends LWComponent
  implements Accessible
{
  /**
   * The mnemonic of the apply button.
   */
  public static final int MNEMONIC_APPLY = 0;

  /**
   * The mnemonic of the cancel button.
   */
  public static final int MNEMONIC_CANCEL = MNEMONIC_APPLY + 1;

  /**
   * The mnemonic of the finish button.
   */
  public static final int MNEMONIC_FINISH = MNEMONIC_CANCEL + 1;

  /**
   * The mnemonic of the next button.
   */
  public static final int MNEMONIC_NEXT = MNEMONIC_FINISH + 1;

  /**
   * The mnemonic of the previous button.
   */
  public static final int MNEMONIC_PREVIOUS = MNEMONIC_NEXT + 1;

  /**
   * The MNEMONIC_ constants are consecutive button indexes 0 to 5 for getButtonMnemonic, not key
   * codes.
   */
  public static final int MNEMONIC_HELP = MNEMONIC_PREVIOUS + 1;

  /**
   * Creates a new, empty BaseWizard.
   */
  protected BaseWizard()
  {
    this(true);
  }

  /**
   * Creates a new, empty BaseWizard for applicability to
   * wizard applications where the pages are not necessarily
   * in a sequence.
   * @param sequential true if the application's action model is to
   * sequentially employ the pages in the wizard, or false if it is
   * to optionally advance to (and edit) any page in the wizard.
   */
  BaseWizard(
    boolean sequential)
  {
    _sequential = sequential;

    Action action;
    action = new Action();

    // The 7-pixel vertical gap separates the page content from the button bar.
    setLayout(new BorderLayout(0, _BUTTON_CONTENT_DISTANCE));

    _buttonRow = new DialogButtonBar();

    _bottomPanel = new JPanel(new BorderLayout());
    _bottomPanel.add(BorderLayout.NORTH, _buttonRow);
    add(BorderLayout.SOUTH, _bottomPanel);

    _pages = new Vector();

    JButton button;

    button = _createButton(action);
    _buttonRow.add(button, DialogButtonBar.CONSTRAINT_CANCEL);
    _cancel = button;

    button = _createButton(action);
    _buttonRow.add(button, DialogButtonBar.CONSTRAINT_HELP);
    _help = button;

    button = _createButton(action);
    // Apply starts hidden, and getCanApply and setCanApply use its visibility as the flag.
    button.setVisible(false);
    _buttonRow.add(button, DialogButtonBar.CONSTRAINT_APPLY);
    _apply = button;

    button = _createButton(action);
    button.setEnabled(false);
    // In non-sequential mode Previous and Next are created but never added to the row. They exist
    // only so the rest of the class can reference them without null checks.
    if (sequential)
      _buttonRow.add(button, DialogButtonBar.CONSTRAINT_BACK);
    _previous = button;

    _previous.setHorizontalTextPosition(SwingConstants.TRAILING);
    _previous.setVerticalTextPosition(SwingConstants.CENTER);

    button = _createButton(action);
    button.setEnabled(false);

    if (sequential)
      _buttonRow.add(button, DialogButtonBar.CONSTRAINT_NEXT);
    _next = button;

    _next.setHorizontalTextPosition(SwingConstants.LEADING);
    _next.setVerticalTextPosition(SwingConstants.CENTER);

    button = _createButton(action);
    button.setEnabled(false);

    // In non-sequential mode Finish takes the YES slot and is labelled OK by _loadButtonText.
    if (sequential)
      _buttonRow.add(button, DialogButtonBar.CONSTRAINT_FINISH);
    else
      _buttonRow.add(button, DialogButtonBar.CONSTRAINT_YES);
    _finish = button;

    _listener = action;

    // updateUI must come after the buttons exist, because updateReadingDirection sets icons on
    // Previous and Next.
    _registerKeyboardActions();
    updateUI();
  }

  private JButton _createButton(
    Action action)
  {
    JButton button;

    button = new JButton("");
    button.setMargin(new Insets(1, 2, 1, 1));
    button.addActionListener(action);
    button.addFocusListener(action);
    // No button is default-capable until enableButtons or a focus change picks one, so Enter
    // activates exactly one button.
    button.setDefaultCapable(false);

    return button;
  }

  private void _loadButtonText(
    Locale   locale)
  {
    if (locale == null)
      locale = Locale.getDefault();

    ResourceBundle bundle;

    bundle = ResourceBundle.getBundle(_BUNDLE_NAME, locale);

    EWTWizardUI ui;

    // The Finish label is reloaded only while no custom text has been set through setFinishText.
    if (_finishDefaulted)
    {
      _setButtonLabel(_finish, _sequential ? bundle.getString(_FINISH_KEY) :
                                             bundle.getString(_OK_KEY));
    }

    _setButtonLabel(_apply, bundle.getString(_APPLY_KEY));
    _setButtonLabel(_help, bundle.getString(_HELP_KEY));

    // The UI must be an EWTWizardUI. It may adjust the Previous and Next labels taken from the
    // bundle.
    ui = (EWTWizardUI) this.ui;
    _setButtonLabel(_previous, ui.getPreviousString(this,
                                                    bundle.getString(_PREVIOUS_KEY)));
    _setButtonLabel(_next, ui.getNextString(this,
                                            bundle.getString(_NEXT_KEY)));
    _setButtonLabel(_cancel, bundle.getString(_CANCEL_KEY));
  }

  private void _registerKeyboardActions()
  {
    ActionListener listener;

    listener = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // doClick sends Escape through Cancel's own action listener, so it follows the same path
        // as a mouse click.
        _cancel.doClick();
      }
    };

    // These key bindings fire while focus is anywhere inside the wizard.
    registerKeyboardAction(listener,
                           KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                           WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);


    listener = new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        // F1 and Help do nothing while the help button is hidden.
        if (isHelpAvailable())
          doHelp();
      }
    };

    registerKeyboardAction(listener,
                           KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
                           WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    registerKeyboardAction(listener,
                           KeyStroke.getKeyStroke(KeyEvent.VK_HELP, 0),
                           WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }

  private void _setButtonLabel(
    Component button,
    String    text)
  {
    AbstractButton abstractButton;

    // Every button passed in must be a JButton.
    abstractButton = (JButton) button;
    // The mnemonic comes from a marker inside the bundle text, and the marker is then stripped
    // from the displayed text.
    abstractButton.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    abstractButton.setText(StringUtils.stripMnemonic(text));
  }

  private void _tryUpdateTitle()
  {
    Window window;

    window = SwingUtilities.getWindowAncestor(this);
    // Only a WizardDialog host has its title refreshed; other windows are left alone.
    if (window instanceof WizardDialog)
      ((WizardDialog) window).__updateTitle();
  }

  private void _unregisterKeyboardActions()
  {
    unregisterKeyboardAction(
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_HELP, 0));
  }


  final void _updateAccessibleLabel()
  {
    if ( _accessibleLabel != null )
    {
      // The page is read when the runnable runs on the event thread, so the label shows the
      // selection at that moment rather than at the call.
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          WizardPage page = BaseWizard.this.getSelectedPage();
          if ( page != null )
            _accessibleLabel.setText(page.getAccessibleDescription());
        }
      });
    }
  }


  final void _updateAccessibleTitle()
  {
    if ( _accessibleLabel != null )
    {
      String title = null;

      // retrieve the current window, and if we can't find one,
      // we have nothing to do.
      Window w = SwingUtilities.getWindowAncestor(this);
      if (w == null)
        return;

      // if the window is a frame, get its title
      if ( w instanceof Frame )
        title = ((Frame)w).getTitle();

      // otherwise, get the enclosing dialog's title
      else if ( w instanceof Dialog )
        title = ((Dialog)w).getTitle();

      // captured by the runnable below
      final String finalTitle = title;

      // only do this on the ui thread
      if ( title != null && !"".equals(title) )
      {
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            _accessibleLabel.setText(finalTitle);
          }
        });
      }
    }
  }
  

  /**
   * Adds a custom button to the button row.
   * @param button the button to add
   */
  public void addCustomButton(Component button)
  {
    // Custom buttons go after the first two entries of the row (Cancel and Help), in the order
    // they are added. For example, the first goes at index 2 and the second at 3. Adding a button
    // already in the row does nothing.
    if (button.getParent() != _buttonRow)
    {
      _buttonRow.add(button, 2 + _customButtons);
      _customButtons++;
      _buttonRow.revalidate();
    }
  }

  /** @undocumented */
  protected void addImpl(Component component,
                         Object    constraints,
                         int       index)
  {
    // Any child except the bottom panel and CENTER components is wrapped as a WizardPage. A String
    // constraint becomes the page name, otherwise the component's name is used.
    if ((component != _bottomPanel) && !BorderLayout.CENTER.equals(constraints))
    {
      String name;

      if (constraints instanceof String)
        name = (String) constraints;
      else
        name = component.getName();

      addPage(new WizardPage(component, name));
    }
    else
    {
      super.addImpl(component, constraints, index);
    }
  }

  public void addNotify()
  {
    super.addNotify();

    Window container;

    container = WindowUtils.getWindow(this);

    container.addWindowListener(new BaseWizardClosure(this, container));

    _loadButtonText(getLocale());
    enableButtons();
    resetFocus(getSelectedPage());
  }

  public final WizardPage addPage(WizardPage page)
  {
    return addPage(page, null);
  }

  public synchronized WizardPage addPage(WizardPage page,
                                         WizardPage before)
  {
    addPageImpl(page, before);

    // The first enabled, visible page added becomes selected, without validation.
    if ((getSelectedPage() == null) &&
        page.isEnabled() && page.isVisible())
      selectPage(page, false);

    return page;
  }

  protected final synchronized void addPageImpl(WizardPage page,
                                                WizardPage before)
  {
    // A page still owned by another wizard is detached from it first, so it belongs to one wizard
    // at a time.
    if (page.getParent() != null)
      page.getParent().removePage(page);

    if (before == null)
      _pages.addElement(page);
    else
      _pages.insertElementAt(page, _pages.indexOf(before));

    page.setParent(this);
    page.addPropertyChangeListener(_listener);
    enableButtons();
    _tryUpdateTitle();
  }

  /**
   * Adds the pages from another wizard to this wizard.
   * Removes the pages from the other wizard.
   * @param pages the wizard whose pages are added
   * @param beforePage the page to add the new page before
   */
  public final void addPages(BaseWizard pages,
                             WizardPage beforePage)
  {
    // Merging a wizard into itself, or merging an empty one, is a no-op.
    if ((pages == this) || (pages.getPageCount() == 0))
      return;

    WizardPage[] array;

    // The pages are copied and removed while holding the source wizard's lock. They are then added
    // one by one before beforePage, which keeps their order. For example, A and B added before X
    // give A, B, X.
    synchronized (pages)
    {
      array = new WizardPage[pages.getPageCount()];
      pages._pages.copyInto(array);
      pages.removeAllPages();
    }

    for (int i = 0; i < array.length; i++)
      addPage(array[i], beforePage);
  }


  /**
   * Registers a WizardListener object to be notified of various page changes.
   * @param listener the WizardListener to register.
   */
  public synchronized void addWizardListener(
    WizardListener listener)
  {
    if (_wizardListeners == null)
      _wizardListeners = new ListenerManager();

    _wizardListeners.addListener(listener);
  }

  /**
   * Disables the wizard.
   */
  public void disable()
  {
    super.disable();
    enableButtons();
  }

  public void dispose()
  {
    // dispose can run more than once; after the first call _buttonRow is null and later calls
    // return here.
    if (_buttonRow == null)
      return;

    _unregisterKeyboardActions();
    // Pages are removed before _pages and the buttons are nulled, because removeAllPages selects
    // null and calls enableButtons, and both need them.
    removeAllPages();

    _pages = null;

    _apply.removeActionListener(_listener);
    _apply = null;

    _cancel.removeActionListener(_listener);
    _cancel = null;

    _finish.removeActionListener(_listener);
    _finish = null;

    _next.removeActionListener(_listener);
    _next = null;

    _previous.removeActionListener(_listener);
    _previous = null;

    _help.removeActionListener(_listener);
    _help = null;

    _buttonRow.removeAll();
    _buttonRow = null;

    _listener = null;

    _wizardListeners = null;
    _selectedPage = null;

    _bottomPanel.removeAll();
    _bottomPanel = null;
  }

  /**
   * Invoked when the Apply button is used.
   * If the current page fails page-level validation, nothing
   * happens.  Otherwise an
   * WizardEvent.WIZARD_APPLY_STATE event is sent out to all of the WizardListener
   * objects registered with this object.
   */
  protected void doApply()
  {
    if (validateSelectedPage())
      processEvent(new WizardEvent(this,
                                   WizardEvent.WIZARD_APPLY_STATE,
                                   getSelectedPage()));
  }

  protected void doCancel()
  {
    processEvent(new WizardEvent(this,
                                 WizardEvent.WIZARD_CANCELED,
                                 getSelectedPage()));
  }

  /**
   * Invoked when the Finish button is used.
   * If the current page fails page-level validation, nothing
   * happens.  Otherwise an
   * WizardEvent.WIZARD_FINISHED event is sent out to all of the WizardListener
   * objects registered with this object.
   */
  protected void doFinish()
  {
    if (validateSelectedPage())
      processEvent(new WizardEvent(this,
                                   WizardEvent.WIZARD_FINISHED,
                                   getSelectedPage()));
  }

  /**
   * Invoked when the help button is used.
   * Shows help for the focused component, or for the selected
   * page's content when the focus is on the wizard's buttons.
   */
  protected void doHelp()
  {
    Component helpComponent;
    WizardPage page;

    helpComponent = null;
    page = getSelectedPage();

    Window window = WindowUtils.getWindow(this);

    if (window != null)
      helpComponent = window.getFocusOwner();
    // Help targets the focused component, unless nothing is focused or focus is on a wizard button
    // or direct child. Then the selected page's content is used, or the wizard itself when no page
    // is selected.
    if ((helpComponent == null) ||
        (helpComponent.getParent() == _buttonRow) ||
        (helpComponent.getParent() == this))
    {
      if (page != null)
        helpComponent = page.getContent();
      else
        helpComponent = this;
    }

    try
    {
      HelpUtils.showHelp(helpComponent);
    }
    catch (HelpUnavailableException e) {}
  }

  /**
   * Invoked when the Next button is used.
   * If the current page fails page-level validation, then the wizard
   * is not advanced to the next page.  Otherwise if getNextPage()
   * returns a non-null value, that page is selected and a
   * WizardEvent.WIZARD_SELECTION_CHANGED event is sent.
   */
  protected void doNext()
  {
    if (validateSelectedPage())
    {
      WizardPage page;

      // Validation has already run above, so selectPage is told not to validate again.
      page = getNextPage(getSelectedPage());
      if (page != null)
        selectPage(page, false);
    }
  }

  /**
   * Invoked when the Back button is used.
   * If getPreviousPage() returns a non-null value, then that page
   * is selected and a WizardEvent.WIZARD_SELECTION_CHANGED event is sent.
   */
  protected void doPrevious()
  {
    WizardPage page;

    // Going back never validates the current page.
    page = getPreviousPage(getSelectedPage());
    if (page != null)
      selectPage(page, false);
  }

  /**
   * Enables this wizard to receive events such as keyboard and mouse events.
   */
  public void enable()
  {
    super.enable();
    enableButtons();
  }

  protected void enableButtons()
  {
    // Repaints are frozen so all button changes show as one update. The finally block unfreezes
    // them even if a page callback throws.
    freezeRepaints();

    try
    {
      WizardPage selected;
      WizardPage next;
      boolean    canAdvance;
      boolean    canGoBack;
      boolean    mustFinish;
      Component  component;
      boolean    enabled;

      selected = _selectedPage;
      next = getNextPage(selected);
      canAdvance = getCanAdvance();
      canGoBack = getCanGoBack();
      mustFinish = getMustFinish();
      enabled = isEnabled();

      // make Next the default button
      JRootPane root = getRootPane();

      if (root != null)
      {
        JButton previous = root.getDefaultButton();

        // Next is the default while there is a next page,
        // otherwise Finish
        JButton def = _sequential && next != null ? _next : _finish;

        // if focus is on other button, don't update this default
        if (!_previous.hasFocus() && !_apply.hasFocus() &&
            !_cancel.hasFocus() && !_help.hasFocus())
        {
          def.setDefaultCapable(true);
          root.setDefaultButton(def);

          // if new default isn't same as previous default
          // reset the previous default
          if (previous != def && previous != null)
            previous.setDefaultCapable(false);
        }
      }

      component = _finish;

      // the finish button may be disabled if finish is disallowed
      boolean finishEnabled = enabled && canAdvance && (next == null || !mustFinish);

      if (finishEnabled)
      {
        // if the next button has focus, move the focus to finish
        if (_next.hasFocus())
          _finish.requestFocus();
      }

      component.setEnabled(finishEnabled);

      _next.setEnabled(enabled && canAdvance && (next != null));

      _previous.setEnabled(enabled && canGoBack &&
                           (getPreviousPage(selected) != null));

      // Apply is enabled whenever the page can advance, whether or not the button is visible.
      _apply.setEnabled(enabled && canAdvance);
      _cancel.setEnabled(enabled);
    }
    finally
    {
      unfreezeRepaints();
    }
  }

  public AccessibleContext getAccessibleContext()
  {
    // The accessibility label is created lazily on first request. It sits in a hidden status bar
    // below the buttons and is seeded with the window title, then the page's accessible
    // description.
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleWizard(this);
      
      // create label for the wizard and insert it into the wizard's status bar
      _accessibleLabel = new AccessibleLabel(this);
      StatusBar statusBar = new StatusBar();
      statusBar.setVisible(false);
      statusBar.add(_accessibleLabel);
      _bottomPanel.add(BorderLayout.SOUTH, statusBar);
      validate();
      
      // update the wizard title on the label
      _updateAccessibleTitle();

      // set the current label of the wizard on the label
      _updateAccessibleLabel();
    }
    
    return accessibleContext;
  }


  /**
   * Returns the current mnemonic key for a particular button.
   * @param buttonIndex  A button index.
   * @return the mnemonic key assigned to the corresponding button.
   * Returns 0 if no mnemonic key is assigned or the buttonIndex
   * is invalid.
   * @see #setFinishText
   *
   * @see #MNEMONIC_FINISH
   * @see #MNEMONIC_NEXT
   * @see #MNEMONIC_PREVIOUS
   */
  public int getButtonMnemonic(int buttonIndex)
  {
    int mnemonic = 0;

    // An unknown index returns 0.
    switch (buttonIndex)
    {
      case MNEMONIC_APPLY:
        mnemonic = _apply.getMnemonic();
        break;
      case MNEMONIC_CANCEL:
        mnemonic = _cancel.getMnemonic();
        break;
      case MNEMONIC_FINISH:
        mnemonic = _finish.getMnemonic();
        break;
      case MNEMONIC_NEXT:
        mnemonic = _next.getMnemonic();
        break;
      case MNEMONIC_PREVIOUS:
        mnemonic = _previous.getMnemonic();
        break;
      case MNEMONIC_HELP:
        mnemonic = _help.getMnemonic();
        break;
    }

    return mnemonic;
  }

  /**
   * Retrieves <CODE>true</CODE> if currently selected page
   * allows user to move to the next page, otherwise returns
   * <CODE>false</CODE>.
   */
  protected boolean getCanAdvance()
  {
    WizardPage page;

    page = getSelectedPage();

    if (page == null)
      return false;

    return page.getCanAdvance();
  }

  public boolean getCanApply()
  {
    return _apply.isVisible();
  }

  /**
   * Retrieves <CODE>true</CODE> if currently selected page
   * allows user to move to the previous page, otherwise returns
   * <CODE>false</CODE>.
   */
  protected boolean getCanGoBack()
  {
    WizardPage page;

    page = getSelectedPage();

    if (page == null)
      return false;

    return page.getCanGoBack();
  }

  /**
   * Return the zero-based index of the currently selected page.
   * Returns -1 if no page is selected.
   * @see #selectPage
   */
  public int getCurrentPageIndex()
  {
    WizardPage current = getSelectedPage();

    if (current == null)
      return -1;
    return current.getIndex();
  }

  /**
   * Returns the current mnemonic key for the Finish button.
   * @return the mnemonic key assigned to the Finish button or 0 if no mnemonic
   * key is assigned.
   * @see #setFinishText
   * @deprecated Use getButtonMnemonic
   * @see #getButtonMnemonic
   */
  public int getFinishMnemonic()
  {
    return _finish.getMnemonic();
  }

  /**
   * Returns the string that is in the Finish button on the wizard.
   * @return the <CODE>String</CODE> that is in the Finish button.
   * @see #setFinishText
   */
  public String getFinishText()
  {
    return _finish.getText();
  }

  /**
   * Retrieves <CODE>true</CODE> if the Finish button stays disabled
   * while there is a next page.
   */
  protected boolean getMustFinish()
  {
    // True keeps Finish disabled while a reachable next page exists. Subclasses return false to
    // allow finishing early.
    return true;
  }

  /**
   * Return the page following the specified page.  Returns
   * <CODE>null</CODE> if there is none.
   */
  public WizardPage getNextPage(WizardPage page)
  {
    if (page == null)
      return null;

    int index;
    int count;

    index = page.getIndex();
    count = getPageCount();

    // Hidden or disabled pages are skipped. For example, with four pages and page 2 hidden, the
    // page after 1 is 3, and the page after 3 is null.
    while (true)
    {
      index++;

      if (index >= count)      // There is no next page
        return null;

      // The next page is not enabled or not visible, try again
      page = getPageAt(index);
      if (!page.isVisible() || !page.isEnabled())
        continue;
      break;
    }

    return page;
  }

  /**
   * Returns the page at a particular index.
   * @return the WizardPage at pageIndex.
   * @param pageIndex the 0-based index of the WizardPage to retrieve from the wizard.
   */
  public WizardPage getPageAt(
    int pageIndex)
  {
    return (WizardPage) _pages.elementAt(pageIndex);
  }

  /**
   * Gets the number of pages in this wizard.
   * @return the number of pages in the wizard.
   */
  public int getPageCount()
  {
    return _pages.size();
  }

  int getPageIndex(WizardPage page)
  {
    return _pages.indexOf(page);
  }

  public Dimension getPreferredSize()
  {
    // The preferred size is a fixed 600 by 400, independent of the page content.
    return new Dimension(_WIDTH, _HEIGHT);
  }

  /**
   * Returns the page before the specified page.  Returns
   * <CODE>null</CODE> if there is none.
   */
  public WizardPage getPreviousPage(WizardPage page)
  {
    if (page == null)
      return null;

    int index;

    index = page.getIndex();

    while (true)
    {
      // There is no previous page
      if (--index < 0)
        return null;

      // The previous page is not enabled or not visible, try again
      page = getPageAt(index);
      if (!page.isVisible() || !page.isEnabled())
        continue;
      break;
    }

    return page;
  }

  public int getReservedButtonSpaces()
  {
    Object reserved;

    reserved = _buttonRow.getClientProperty("WizardReservedButtonSpaces");
    // A missing or non-Integer property counts as 0.
    if (reserved instanceof Integer)
      return ((Integer) reserved).intValue();
    return 0;
  }

  public WizardPage getSelectedPage()
  {
    return _selectedPage;
  }

  public String getUIClassID()
  {
    return "EWTWizardUI";
  }

  /**
   * Determines if the help button is available.
   * @return if true, help is currently available through the
   * help button.
   * @see #setHelpAvailable
   * @see #getFinishText
   */
  public boolean isHelpAvailable()
  {
    return _help.isVisible();
  }

  protected void pagePropertyChange(WizardPage page,
                                    PropertyChangeEvent event)
  {
    boolean retitle;
    String actualName;

    retitle = false;
    actualName = event.getPropertyName();

    //
    // Based on the property that changed, invoke the appropriate method.
    //

    if ("accessibleDescription".equals(actualName))
    {
      if ( page == getSelectedPage() )
        _updateAccessibleLabel();
    }

    else if (("visible".equals(actualName) ||
        ("enabled".equals(actualName))))
    {
      // If the page was visible, and has been made hidden, it means we
      // need to choose another page.  We go in order of preference:
      // next page, previous page, and if none of those exist, we are
      // simply out of pages.
      if ((page == getSelectedPage()) &&
          Boolean.FALSE.equals(event.getNewValue()))
      {
        WizardPage newSelected;
        WizardPage candidate;

        newSelected = null;
        candidate = getNextPage(page);

        if (candidate != null)
          newSelected = candidate;
        else
        {
          candidate = getPreviousPage(page);
          if (candidate != null)
            newSelected = candidate;
        }

        // Note that if we've just removed the last page, newSelected will
        // be null, which is an appropriate new value for selection.
        selectPage(newSelected, false);
      }
      else
        enableButtons();
      retitle = true;
    }

    else if ("canAdvance".equals(actualName) ||
             "canGoBack".equals(actualName))
    {
      enableButtons();
    }

    // (On title change, enable button first so
    // it knows what page the page title came from.)
    if (retitle)
      _tryUpdateTitle();
  }

  protected String paramString()
  {
    String string;
    WizardPage page;

    string = super.paramString();

    // If we have a selected page, then we'll include it.
    page = _selectedPage;

    if (page != null)
      string += (",selected page=" + page);

    return string;
  }

  /** @undocumented */
  protected void processEventImpl(AWTEvent event)
  {
    if (event instanceof WizardEvent)
    {
      processWizardEvent((WizardEvent) event);
    }
    else
      super.processEventImpl(event);
  }

  /**
   * Process wizard events occurring on this wizard by
   * dispatching them to any registered WizardListener objects.
   * @param event the WizardEvent
   */
  protected void processWizardEvent(WizardEvent event)
  {
    int id;

    id = event.getID();

    if (_wizardListeners != null)
    {
      Enumeration e;

      e = _wizardListeners.getListeners();

      if (e != null)
      {
        while (e.hasMoreElements())
        {
          WizardListener listener;

          listener = (WizardListener) e.nextElement();

          // Event ids other than the four handled here reach no listener.
          switch (id)
          {
            case WizardEvent.WIZARD_SELECTION_CHANGED:
              listener.wizardSelectionChanged(event);
              break;
            case WizardEvent.WIZARD_APPLY_STATE:
              listener.wizardApplyState(event);
              break;
            case WizardEvent.WIZARD_CANCELED:
              listener.wizardCanceled(event);
              break;
            case WizardEvent.WIZARD_FINISHED:
              listener.wizardFinished(event);
              break;
          }
        }
      }
    }
  }

  /**
   * Removes all WizardPage's from this Wizard.
   */
  public synchronized void removeAllPages()
  {
    WizardPage page;
    int count;

    count = getPageCount();

    // Each page is detached and unregistered before the list is cleared. The selection then resets
    // to null without validation.
    while (--count >= 0)
    {
      page = getPageAt(count);
      page.removePropertyChangeListener(_listener);
      page.setParent(null);
    }

    _pages.removeAllElements();
    selectPage(null, false);
    enableButtons();
    _tryUpdateTitle();
  }

  /**
   * Removes a custom button.
   * @param button the button to remove
   */
  public void removeCustomButton(Component button)
  {
    if (button.getParent() == _buttonRow)
    {
      // The counter drops for any custom button removed, keeping 2 + _customButtons as the next
      // insertion index.
      _customButtons--;
      _buttonRow.remove(button);
      _buttonRow.revalidate();
    }
  }

  /**
   * Removes these WizardPage objects
   * from this wizard.  If a page is currently
   * selected, a new page is selected before
   * removal progresses.  The selection order is:
   * index + 1, index - 1.
   */
  public synchronized void removePage(WizardPage page)
  {
    // The new selection is chosen before the page leaves the list, because getNextPage and
    // getPreviousPage start from this page's own index. Selecting first still finds its
    // neighbours. Validation is skipped, so removing a page can't be blocked by the page it
    // replaces.
    if (_selectedPage == page)   // Page is the currently selected one
    {
      WizardPage newSelection;

      // Attempt to advance to next page
      newSelection = getNextPage(page);

      // Otherwise attempt to return to previous page
      if (newSelection == null)
        newSelection = getPreviousPage(page);

      selectPage(newSelection, false);
    }

    page.removePropertyChangeListener(_listener);
    page.setParent(null);
    _pages.removeElement(page);
    enableButtons();
    _tryUpdateTitle();
  }


  /**
   * Unregisters a WizardListener from objects to be notified of various page changes.
   * @param listener the WizardListener to unregister.
   */
  public synchronized void removeWizardListener(
    WizardListener listener)
  {
    _wizardListeners.removeListener(listener);
  }

  /**
   * Requests focus on the initial focus component on a wizard page.
   */
  protected void resetFocus(WizardPage page)
  {
    Component focus;

    if (page == null)
      return;

    focus = page.getInitialFocus();
    // Without an initial focus component, focus falls back to Next, or to Finish when Finish is
    // the default. That happens only if neither navigation button already holds focus.
    if ((focus == null) && !_next.hasFocus() &&
        !_previous.hasFocus())
    {
      if (_sequential && !_finish.isDefaultButton())
        focus = _next;
      else
        focus = _finish;
    }
    // A disabled target is not focused.
    if ((focus != null) && focus.isEnabled())
      focus.requestFocus();
  }

  /**
   * Sets the selection to the first enabled and visible page of the pages.
   * Puts the wizard in its initial state.
   */
  public void restart()
  {
    if (getPageCount() == 0)
      return;

    WizardPage page;

    page = getPageAt(0);

    // A hidden or disabled first page is skipped. If no page qualifies, the selection is left
    // unchanged.
    if (!page.isEnabled() || !page.isVisible())
      page = getNextPage(page);

    // we have the first enabled page,
    // let's select it
    if (page != null)
      selectPage(page, false);
  }

  /**
   * Selects a page.
   * The selection will take place after page-level verification.
   * @see #setCurrentPageIndex
   */
  public void selectPage(WizardPage page)
  {
    selectPage(page, true);
  }

  protected void selectPage(WizardPage page,
                            boolean    validate)
  {
    // Reselecting the current page, including null when nothing is selected, sends no event and
    // leaves buttons and focus alone.
    if (page == _selectedPage)
      return;

    // With validate true, a page that fails validation keeps the selection, and no event is sent.
    if (!validate || validateSelectedPage())
    {
      // The selection is stored before the event is sent, so listeners calling getSelectedPage see
      // the new page.
      setSelectedPage(page);
      processEvent(new WizardEvent(this,
                                   WizardEvent.WIZARD_SELECTION_CHANGED,
                                   page));

      enableButtons();
      _updateAccessibleTitle();
      _updateAccessibleLabel();
      resetFocus(page);

      if (page != null)
      {
        Component component;

        component = page.getContent();
        if ((component != null) && component instanceof JComponent)
        {
          // The page content's help ID, provider and set are copied onto the button row. Help
          // asked for from the buttons then resolves to the current page. Non-JComponent content
          // and an empty selection clear them instead.
          HelpUtils.setHelpID(_buttonRow, HelpUtils.getHelpID(component));
          HelpUtils.setHelpProvider(_buttonRow, HelpUtils.getHelpProvider(component));
          HelpUtils.setHelpSet(_buttonRow, HelpUtils.getHelpSet(component));
          return;
        }
      }
      HelpUtils.setHelpID(_buttonRow, null);
      HelpUtils.setHelpProvider(_buttonRow, null);
      HelpUtils.setHelpSet(_buttonRow, null);
    }
  }

  public void setCanApply(boolean canApply)
  {
    _apply.setVisible(canApply);
  }

  /**
   * Sets the current page by index.
   * The index is zero based.
   * @param pageIndex The new page index.
   * @see #getCurrentPageIndex
   */
  public void setCurrentPageIndex(int pageIndex)
  {
    // An index outside the page list throws from Vector.elementAt. The current page is validated
    // before the switch.
    selectPage(getPageAt(pageIndex));
  }

  /**
   * Assigns a mnemonic key to the Finish button.
   * @param mnemonic the mnemonic key
   * @see #setFinishText
   * @deprecated Use getButtonMnemonic
   * @see #getButtonMnemonic
   */
  public void setFinishMnemonic(int mnemonic)
  {
    _finish.setMnemonic(mnemonic);
  }

  /**
   * Sets the text of the Finish button.
   * If null is supplied as a string, or as an
   * empty string, the default (Finish or Ok, as
   * appropriate) will be used with a mnemonic key
   * specified by the appropriate resource bundle.
   * @param text text for the Finish button
   * @see #getFinishText
   */
  public void setFinishText(String text)
  {
    // A null or empty text reverts to the bundle label, Finish in sequential mode and OK
    // otherwise. Before the wizard is displayable the text is only cleared. Because
    // _finishDefaulted stays true, addNotify loads the real label later, and the locale is known
    // by then.
    if ((text == null) || "".equals(text))
    {
      if (!_finishDefaulted)
      {
        if (!isDisplayable())
        {
          _finish.setText("");
        }
        else
        {
          ResourceBundle bundle;

          bundle = ResourceBundle.getBundle(
            _BUNDLE_NAME,
            LocaleUtils.getDefaultableLocale(this));

          _setButtonLabel(_finish,
                          _sequential ? 
                            bundle.getString(_FINISH_KEY) :
                            bundle.getString(_OK_KEY));
        }

        _finishDefaulted = true;
      }
    }
    else
    {
      // A custom text drops the mnemonic that came with the default label. Use setFinishMnemonic
      // after this call to give the custom text one.
      if (_finishDefaulted)
        _finish.setMnemonic(0);

      _finish.setText(text);
      _finishDefaulted = false;
    }
  }

  // Help button.
  // -----------------------------------------------------------------------

  /**
   * Shows or hides a help button.
   * @param helpAvailable if true, display the help button.
   * @see #isHelpAvailable
   * @see #getFinishText
   */
  public void setHelpAvailable(boolean helpAvailable)
  {
    _help.setVisible(helpAvailable);
  }

  public void setLocale(Locale locale)
  {
    super.setLocale(locale);

    // The button row is null after dispose, so labels are reloaded only while the buttons exist.
    if (_buttonRow != null)
      _loadButtonText(LocaleUtils.getDefaultableLocale(this));
  }

  public void setReservedButtonSpaces(int spaces)
  {
    // Zero stores null, which removes the property instead of storing 0.
    _buttonRow.putClientProperty("WizardReservedButtonSpaces",
                                 spaces == 0 ? null : new Integer(spaces));
  }

  protected void setSelectedPage(WizardPage page)
  {
    _selectedPage = page;
  }

  protected void updateReadingDirection(int readingDirection)
  {
    // The guard allows calls before the buttons exist and after dispose nulls them.
    if (_previous != null && _next != null)
    {
      EWTWizardUI ui = (EWTWizardUI) this.ui;

      if (ui != null)
      {
        _previous.setIcon(ui.getPreviousIcon(this));
        _next.setIcon(ui.getNextIcon(this));
      }
    }
  }

  public void updateUI()
  {
    setUI((EWTWizardUI) UIManager.getUI(this));
    // The arrow icons come from the UI and depend on reading direction, so they are refreshed
    // after every UI change.
    updateReadingDirection(getActualReadingDirection());
  }

  /**
   * If the wizard has a currently selected page, validate that
   * page's data.  If no page is selected, assumes success.
   * @return true if validation succeeded.
   */
  protected boolean validateSelectedPage()
  {
    WizardPage page;

    page = getSelectedPage();
    if (page == null)
      return true;
    return page.validatePage();
  }

  private static class AccessibleWizard extends JComponent.AccessibleJComponent
  {
    // reference to the wizard
    private final BaseWizard wizard;
    

    AccessibleWizard( BaseWizard b )
    {
      // AccessibleJComponent is an inner class of JComponent, so it needs the wizard as its
      // enclosing instance.
      b.super();
      wizard = b;
    }

    public AccessibleRole getAccessibleRole() 
    {
      return AccessibleRole.PANEL;
    }
  }


  /**
   * A JLabel linked to the Wizard that fires accessible name changes when its text changes.
   */
  private static class AccessibleLabel extends JLabel
  {
    private final BaseWizard wizard;
    
    AccessibleLabel( BaseWizard b )
    {
      wizard = b;
    }
    
    public void setText( String s )
    {
      String old = getText();
      super.setText(s);
      // The name change is announced only once the label's accessible context exists.
      if ( accessibleContext!=null )
        accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY, old, s);
    }
  }
  
  private class Action
    implements ActionListener, PropertyChangeListener, FocusListener
  {
    // -- Constructors --------------------------------------------------

    Action()
    {
    }

    // -- ActionListener --------------------------------------------------

    public void actionPerformed(ActionEvent event)
    {
      Object source;

      source = event.getSource();
      if (source == _apply)
        doApply();
      else if (source == _cancel)
        doCancel();
      else if (source == _finish)
        doFinish();
      else if (source == _next)
        doNext();
      else if (source == _previous)
        doPrevious();
      else if (source == _help)
        doHelp();
    }

    // -- FocusListener --------------------------------------------------

    public void focusGained(FocusEvent event)
    {
      JRootPane root;
      JButton button;
      JButton source;

      // make the focused button the default button
      root = getRootPane();
      // The focused button becomes the default, so Enter activates the button the user is on.
      button = root == null ? null : root.getDefaultButton();
      source = (JButton) event.getSource();

      if (button != source)
      {
        if (button != null)
          button.setDefaultCapable(false);

        source.setDefaultCapable(true);

        if (getRootPane() != null)
          getRootPane().setDefaultButton(source);
      }
    }

    public void focusLost(FocusEvent event)
    {
      // A temporary focus loss keeps the current default. A permanent loss restores Next, or
      // Finish when no next page exists.
      if (!event.isTemporary())
      {
        // make Next the default button
        WizardPage next;
        JButton button;
        JButton source;

        next = getNextPage(getSelectedPage());
        button = _sequential && next != null ? _next : _finish;
        source = (JButton) event.getSource();

        if (source != button)
        {
          source.setDefaultCapable(false);
          if (getRootPane() != null)
            getRootPane().setDefaultButton(button);
          button.setDefaultCapable(true);
        }
      }
    }

    // -- PropertyChangeListener --------------------------------------------

    public void propertyChange(PropertyChangeEvent event)
    {
      // Only pages register this listener, in addPageImpl, so the source is always a WizardPage.
      pagePropertyChange((WizardPage) event.getSource(), event);
    }
  }

  // -- Constants for general use --------------------------------------------

  private static final int _BUTTON_SEPARATION = 8;

  private static final int _BUTTON_CONTENT_DISTANCE = 7;

  private static final int _WIDTH = 600;

  private static final int _HEIGHT = 400;

  private static final String _FINISH_KEY = "WIZARD.FINISH";

  private static final String _APPLY_KEY = "WIZARD.APPLY";

  private static final String _CANCEL_KEY = "WIZARD.CANCEL";

  private static final String _PREVIOUS_KEY = "WIZARD.PREV";

  private static final String _NEXT_KEY = "WIZARD.NEXT";

  private static final String _HELP_KEY = "WIZARD.HELP";

  private static final String _OK_KEY = "OK";

  private static final String _BUNDLE_NAME = 
                                "oracle.bali.ewt.resource.JEWTBundle";

  private LWComponent _buttonRow;

  JButton _apply;

  JButton _cancel;

  JButton _finish;

  JButton _next;

  JButton _previous;

  JButton _help;

  private Vector _pages;

  private Action _listener;

  private ListenerManager _wizardListeners;

  private WizardPage _selectedPage;

  private int _customButtons;

  /**
   * Finish shows the bundle label until setFinishText supplies non-empty text.
   */
  private boolean _finishDefaulted = true;

  private boolean _sequential;

  private JLabel _accessibleLabel;

  /** The panel at the bottom of the wizard that contains the button row above the accessible status bar. */
  private JPanel _bottomPanel;
}
