package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;

import oracle.bali.ewt.elaf.EWTWizardUI;
import oracle.bali.ewt.layout.NamelessCardLayout;

/**
 * A {@link Wizard} is a sequence of pages that executes until either the task has been completed
 * or the user cancels the operation. Each page's content is placed in a card-layout container.
 * Additional information can be found at the {@link WizardPage} and {@link BaseWizard} API pages.
 */
public class Wizard extends BaseWizard
{
  /**
   * Creates an empty wizard.
   */
  public Wizard()
  {
    super();

    return;
  }

  /**
   * Adds a page to the wizard.
   * @param page The wizard page to be added to the wizard.
   * @param insertBefore
   *   The page before which the wizard page should be inserted.
   * @return The added page.
   */
  public synchronized WizardPage addPage(WizardPage page,
                                         WizardPage insertBefore)
  {
    // Each page's content goes into the card container hidden; setSelectedPage flips the selected
    // card into view.
    Component pageContent = page.getContent();

    pageContent.setVisible(false);
    _pageContainer.add(pageContent);

    // The page is added to the card container before the base class records it, so the content is
    // in place when the page is registered.
    return super.addPage(page,
                         insertBefore);
  }

  public void dispose()
  {
    super.dispose();

    // Dropping the container reference lets it be collected after dispose; any later use of the
    // container needs updateUI to run again first.
    _pageContainer = null;
    return;
  }

  /**
   * Returns <code>mustFinish</code>.
   * @see #setMustFinish
   */
  public boolean getMustFinish()
  {
    return _mustFinish;
  }


  /**
   * Catches <CODE>WizardPage</CODE> property changes and takes appropriate action.
   */
  protected void pagePropertyChange(WizardPage page,
                                    PropertyChangeEvent event)
  {
    super.pagePropertyChange(page,
                             event);
    // A page swapped its content component, so the card container must replace the old component
    // with the new one to keep showing it.
    if (event.getPropertyName().equals("content"))
    {
      _pageContainer.remove((Component) event.getOldValue());
      ((Component) event.getNewValue()).setVisible(((Component) event.getOldValue()).isVisible());
      _pageContainer.add((Component) event.getNewValue());
      // Without revalidating, the newly added card would not be laid out until something else
      // triggered a layout pass.
      revalidate();
    }

    return;
  }

  /**
   * Removes all pages from the wizard.
   * @see #removePage
   */
  public synchronized void removeAllPages()
  {
    // Contents are removed from the card container before the base class forgets the pages, while
    // getContent still names the right components.
    _pageContainer.removeAll();
    super.removeAllPages();

    return;
  }

  /**
   * Removes a given page from the wizard.
   * @param page The {@link WizardPage} to remove from the wizard.
   * @see #addPage
   * @see #removeAllPages
   * @see WizardPage
   */
  public synchronized void removePage(WizardPage page)
  {
    _pageContainer.remove(page.getContent());
    super.removePage(page);

    return;
  }


  /**
   * Sets the <code>mustFinish</code> property and updates the enabled state of the
   * navigation buttons.
   * @param mustFinish The new <code>mustFinish</code> value; <code>true</code> by default.
   * @see #getMustFinish
   */
  public void setMustFinish(boolean mustFinish)
  {
    _mustFinish = mustFinish;
    enableButtons();

    return;
  }

  /**
   * Sets the selected page to the specified page.
   * @param page The page to be selected.
   * @see #getSelectedPage
   */
  protected void setSelectedPage(WizardPage page)
  {
    super.setSelectedPage(page);
    // A null selection leaves the current card showing.
    if (page != null)
    {
      NamelessCardLayout.flipToComponent(page.getContent());
    }

    return;
  }

  /**
   * Notification from the <code>UIManager</code> that the L&F has changed.
   * Replaces the current UI object with the latest version from the <code>UIManager</code>.
   * @see JComponent#updateUI
   */
  public void updateUI()
  {
    super.updateUI();

    // updateUI can run during super construction, before field initializers, so the container is
    // created lazily on the first call only.
    if (_pageContainer == null)
    {
      _pageContainer = new AccessibleLWComponent();
      _pageContainer.setLayout(NamelessCardLayout.getLayoutManager());
      _pageContainer.setOpaque(true);
      add(_pageContainer,
          BorderLayout.CENTER);
    }

    // The cast requires the installed UI delegate to be an EWTWizardUI; any other look-and-feel
    // delegate throws ClassCastException here.
    EWTWizardUI wizardUI = (EWTWizardUI) ui;

    wizardUI.updateContentUI(_pageContainer);
    return;
  }

  /**
   * The <CODE>_mustFinish</CODE> flag; consulted when the navigation buttons are enabled.
   */
  private boolean _mustFinish = true;
  private AccessibleLWComponent _pageContainer;
}
