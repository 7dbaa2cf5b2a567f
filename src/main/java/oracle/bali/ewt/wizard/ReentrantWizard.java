/*
 * Shows wizard pages as tabs of a JTabbedPane that the user can pick in any order, with the apply
 * button shown and no forced finish. Hidden pages get no tab, so a page's tab index is the number
 * of visible pages before it in the wizard's page order; _getPageIndex and _getPageAt convert in
 * each direction. Model is both the tab pane's selection model and its change listener. Tab
 * changes the user makes are checked in setSelectedIndex and then pushed to selectPage by
 * stateChanged. Changes the wizard makes set _dontValidate so Model skips the checks and does not
 * call selectPage again.
 */
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;

import javax.swing.DefaultSingleSelectionModel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ReentrantWizard extends BaseWizard
{
  private static final int _WIDTH = 600;
  private static final int _HEIGHT = 430;

  public ReentrantWizard()
  {
    this(false);
  }
  
  public ReentrantWizard(boolean doPersist)
  {
    super(doPersist);
    
    _tabPanel = new JTabbedPane();
    _tabPanel.setModel(_model);
    _tabPanel.addChangeListener(_model);

    setCanApply(true);      // show the apply button
    add(_tabPanel, BorderLayout.CENTER);
  }
  
  public synchronized WizardPage addPage(
    WizardPage prm,
    WizardPage prmInsertAt)
  {
    int index;

    if (prmInsertAt == null)
    {
      // With no insertion point, the tab is appended after every existing tab.
      index = _tabPanel.getTabCount();
    }
    else
    {
      Component comp = prmInsertAt.getContent();
      // Inserting before prmInsertAt uses its tab position, which counts only the visible pages
      // ahead of it.
      index = _getPageIndex(prmInsertAt);
    }

    super.addPageImpl(prm, prmInsertAt);
    _tabPanel.insertTab(prm.getLabel(), null, prm.getContent(),
                        prm.getLabel(), index);

    if (prm.isEnabled() == false)
    {
      _tabPanel.setEnabledAt(index, false);
    }

    if (prm.isVisible() == false)
    {
      // A hidden page is inserted and then removed again, so a later "visible" change can rebuild
      // its tab at the index it would have held.
      _tabPanel.removeTabAt(index);
    }

    if (getSelectedPage() == null && prm.isEnabled() && prm.isVisible())
    {
      // The check is skipped here because there is no current selection for a veto or validation
      // to protect.
      selectPage(prm, false);
    }

    return prm;
  }
  
  public void dispose()
  {
    super.dispose();
    
    // super.dispose() has already run at this point, so a second call to dispose reaches the base
    // class again before returning here.
    if (_tabPanel == null)
    {
      // Already disposed.
      
      return;
    }
    
    _tabPanel.removeChangeListener(_model);
    _tabPanel.setModel(null);
    
    _tabPanel = null;
    _model = null;
  }
  
  protected void doNext()
  {
    // Get the page to the right of the selected page.
    
    WizardPage page = getNextPage(getSelectedPage());
    
    // Try to select it.
    
    if (page != null)
    {
      selectPage(page);
    }
  }
  
  protected void doPrevious()
  {
    // Get the page to the left of the selected page.
    
    WizardPage page = getPreviousPage(getSelectedPage());
    
    // Try to select it.
    
    if (page != null)
    {
      selectPage(page);
    }
  }
  
  protected void enableButtons()
  {
    super.enableButtons();
    // The tabs follow the wizard's own enabled state, so a disabled wizard cannot be navigated by
    // clicking a tab.
    _tabPanel.setEnabled(isEnabled());
  }
  
  protected boolean getMustFinish()
  {
    // Not a forward-only wizard so cannot finish without explicit
    // call to finish().
    
    return false;
  }
  
  /**
   * Returns the preferred size of the panel, which is a fixed size.
   * @return the preferred size of the panel.
   */
  public Dimension getPreferredSize()
  {
    return new Dimension(_WIDTH, _HEIGHT);
  }
    
  protected void pagePropertyChange(
    WizardPage prmPage,
    PropertyChangeEvent prmEvent)
  {
    super.pagePropertyChange(prmPage, prmEvent);
    
    String prop = prmEvent.getPropertyName();
    Object newValue = prmEvent.getNewValue();

    // This is computed before the visibility test; for a page being shown it is the slot its new
    // tab goes into.
    int index = _getPageIndex(prmPage);

    // Hidden pages have no tab to update; the tab is built from the page when it is shown again.
    if (prmPage.isVisible() == false && prop.equals("visible") == false)
    {
      return;
    }
      
    if (prop.equals("enabled"))
    {
      _tabPanel.setEnabledAt(index, ((Boolean) newValue).booleanValue());
    }
    else if (prop.equals("visible"))
    {
      if (((Boolean) newValue).booleanValue())
      {
        _tabPanel.insertTab(prmPage.getLabel(), null, prmPage.getContent(), 
                            prmPage.getLabel(), index);
      }
      else
      {
        _tabPanel.removeTabAt(index);
      }
    }
    else if (prop.equals("content"))
    {
      _tabPanel.setComponentAt(index, (Component) newValue);
    }
    else if (prop.equals("label"))
    {
      _tabPanel.setTitleAt(index, (String) newValue);
      _tabPanel.setToolTipTextAt(index, (String) newValue);
    }
  }
  
  protected boolean pageSelectionChanging(
    WizardPage prm)
  {
    return true;
  }
  
  public synchronized void removeAllPages()
  {
    int i = getPageCount();
    
    // Going from the last page to the first keeps each remaining index valid while pages are
    // removed.
    while (--i >= 0)
    {
      WizardPage page = getPageAt(i);
      removePage(page);
    }
  }

  public synchronized void removePage(
    WizardPage prm)
  {
    // Removing the selected tab makes the tab pane change its selection; the flag keeps Model from
    // vetoing that or calling selectPage back.
    _dontValidate = true;
    _tabPanel.remove(prm.getContent());
    _dontValidate = false;

    super.removePage(prm);
  }
  
  /**
   * Resets the focus to the page unless the tabbed pane has the focus.
   */
  
  protected void resetFocus(
    WizardPage prm)
  {
    if (_tabPanel.hasFocus() == false)
    {
      super.resetFocus(prm);
    }
  }
  
  protected void selectPage(
    WizardPage prm,
    boolean    prmCheck)
  {
    WizardPage old = getSelectedPage();
    
    // The veto is checked before the flag is set, so a rejected selection leaves both the wizard
    // and the tab pane unchanged.
    if (prmCheck)
    {
      if (pageSelectionChanging(prm) == false)
      {
        // Veto!
        
        return;
      }
    }
    
    // Without the flag, setSelectedComponent would reach Model, which would validate the page
    // again and call selectPage from inside this call.
    _dontValidate = true;
    
    super.selectPage(prm, prmCheck);
    
    WizardPage current = getSelectedPage();
    
    if (current != null)
    {
      Component comp = current.getContent();
      _tabPanel.setSelectedComponent(comp);
    }
    
    _dontValidate = false;
  }
  
  /**
   * Example: with pages A visible, B hidden and C visible, C gets tab index 1. If prm is not in
   * the wizard, the result is the count of all visible pages.
   */
  private int _getPageIndex(
    WizardPage prm)
  {
    int count = getPageCount();
    int index = 0;
    
    for (int i = 0; i < count; i++)
    {
      WizardPage page = getPageAt(i);
      
      if (page == prm)
      {
        break;
      }
      
      if (page.isVisible())
      {
        index++;
      }
    }
    
    return index;
  }
  
  /**
   * True only while the wizard itself is changing the tab pane; Model reads it to tell those
   * changes apart from the user's.
   */
  boolean _dontValidate;
  
  /**
   * Reverse of _getPageIndex: with A visible, B hidden and C visible, tab index 1 gives C. An
   * index past the last visible page gives null.
   */
  private WizardPage _getPageAt(
    int prm)
  {
    WizardPage result = null;
    
    int i = 0;
    int j = getPageCount();
    
    for (int n = 0; n < j; n++)
    {
      WizardPage page = getPageAt(n);
      
      if (page.isVisible())
      {
        if (i == prm)
        {
          result = page;
          break;
        }
        i++;
      }
    }
    
    return result;
  }

  private static class Model extends DefaultSingleSelectionModel
                             implements ChangeListener
  {
    public void setSelectedIndex(
      int prm)
    {
      // A negative index means no tab is selected, so it is accepted without any check.
      if (prm >= 0)
      {
        WizardPage page = owner._getPageAt(prm);

        if (owner._dontValidate == false)
        {
          // If either check fails, the model keeps its old index, so the tab the user clicked is
          // not selected.
          if ((owner.pageSelectionChanging(page) == false) || 
              (owner.validateSelectedPage() == false))
          {
            return;
          }
        }
      }

      super.setSelectedIndex(prm);
    }
    
    public void stateChanged(
      ChangeEvent prm)
    {
      // Updates the wizard's selected page to match the tab pane. Calling selectPage with false
      // skips the veto, because setSelectedIndex has already applied it.
      if (owner._dontValidate == false)
      {
        int prmIndex = getSelectedIndex();
        WizardPage prmPage = 
          prmIndex >= 0 ? owner._getPageAt(prmIndex) : null;

        owner.selectPage(prmPage, false);
      }
    }
    
    Model(
      ReentrantWizard prm)
    {
      super();
      
      owner = prm;
    }
    
    private final ReentrantWizard owner;
  }
  
  private Model _model = new Model(this);
  private JTabbedPane _tabPanel;
}
