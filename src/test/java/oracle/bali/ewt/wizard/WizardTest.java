/*
 * Walks Wizard, DWizard and ReentrantWizard through page changes on the event thread, pressing the
 * navigation buttons directly through the package-visible _next, _previous and _finish fields and
 * checking the selected page, button states, dialog title and tabs. pages() builds three new pages
 * labelled Step 0 to Step 2 on each call.
 */
package oracle.bali.ewt.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.wizard.dWizard.ArraySequence;
import oracle.bali.ewt.wizard.dWizard.DWizard;

import org.junit.Test;

public class WizardTest
{
  static WizardPage[] pages()
  {
    WizardPage[] pages = new WizardPage[3];
    for (int i = 0; i < pages.length; i++)
      pages[i] = new WizardPage(new JLabel("Step " + i), "Step " + i);
    return pages;
  }

  /**
   * Job: a Wizard in a WizardDialog walks its pages with Back, Next and
   * Finish, runs page validation, and a DWizard follows its sequence.
   */
  @Test
  public void wizardWalksItsPages() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      WizardPage[] pages = pages();
      Wizard wizard = new Wizard();
      for (WizardPage page : pages)
        wizard.addPage(page);
      boolean[] valid = new boolean[1];
      // Page 1's validation cancels while valid[0] is false; the one-element array lets the lambda
      // see the flag set later.
      pages[1].addWizardValidateListener(e -> { if (!valid[0]) e.cancel(); });
      WizardDialog dialog = new WizardDialog(wizard, (Frame)null, false);
      dialog.setWizardTitle("Plant");
      // On the first page both Back and Finish are disabled.
      assertTrue(dialog.runDialog());
      assertSame(pages[0], wizard.getSelectedPage());
      assertFalse(wizard._previous.isEnabled());
      assertFalse(wizard._finish.isEnabled());

      wizard._next.doClick();
      assertSame(pages[1], wizard.getSelectedPage());
      // The title joins the wizard title, a 1-based step count and the page label: page index 1
      // reads "Step 2 of 3: Step 1".
      assertEquals("Plant - Step 2 of 3: Step 1", dialog.getTitle());
      // Validation still fails here, so Next leaves page 1 selected.
      wizard._next.doClick();
      assertSame(pages[1], wizard.getSelectedPage());
      valid[0] = true;
      wizard._next.doClick();
      assertSame(pages[2], wizard.getSelectedPage());
      // On the last page Next is disabled.
      assertFalse(wizard._next.isEnabled());
      wizard._previous.doClick();
      assertSame(pages[1], wizard.getSelectedPage());
      wizard._next.doClick();
      // Finish hides the dialog without marking it cancelled.
      wizard._finish.doClick();
      assertFalse(dialog.isVisible());
      assertFalse(dialog.isCancelled());
      dialog.dispose();

      pages = pages();
      // With page 1 disabled, Next goes from page 0 straight to page 2, yet getCurrentPageIndex
      // reports 1; Back returns to page 0.
      pages[1].setEnabled(false);
      DWizard dWizard = new DWizard(new ArraySequence(pages));
      // The BaseWizard reference is used to reach the navigation buttons.
      BaseWizard base = dWizard;
      assertSame(pages[0], dWizard.getSelectedPage());
      base._next.doClick();
      assertSame(pages[2], dWizard.getSelectedPage());
      assertEquals(1, dWizard.getCurrentPageIndex());
      base._previous.doClick();
      assertSame(pages[0], dWizard.getSelectedPage());
    });
  }

  /**
   * Rule: adding or removing a page before the current one keeps it
   * current.
   */
  @Test
  public void currentPageStaysWhenPagesChange() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      WizardPage[] pages = pages();
      // extra comes from a second pages() call, so it is a page distinct from pages[0].
      WizardPage extra = pages()[0];
      Wizard wizard = new Wizard();
      for (WizardPage page : pages)
        wizard.addPage(page);
      wizard.selectPage(pages[1]);
      // extra is added ahead of pages[0], shifting the selected page's position, yet pages[1]
      // stays selected; removing extra later likewise keeps pages[0].
      wizard.addPage(extra, pages[0]);
      assertSame(pages[1], wizard.getSelectedPage());
      wizard.selectPage(pages[0]);
      wizard.removePage(extra);
      assertSame(pages[0], wizard.getSelectedPage());
    });
  }

  /** A ReentrantWizard keeps no tab for a hidden page: pages and labels go to the right tabs. */
  @Test
  public void reentrantWizardSkipsHiddenPageTabs() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      WizardPage[] pages = pages();
      ReentrantWizard wizard = new ReentrantWizard();
      for (WizardPage page : pages)
        wizard.addPage(page);
      // pages[1] is hidden before a page is inserted ahead of it and before it is relabelled, so
      // the tab pane holds 3 tabs: Step 0, Extra and Step 2, with no tab for Hidden.
      pages[1].setVisible(false);
      wizard.addPage(new WizardPage(new JLabel("Extra"), "Extra"), pages[1]);
      pages[1].setLabel("Hidden");
      // The tab pane is taken as the wizard's last child component.
      JTabbedPane tabs = (JTabbedPane) wizard.getComponent(wizard.getComponentCount() - 1);
      assertEquals(3, tabs.getTabCount());
      assertEquals("Extra", tabs.getTitleAt(1));
      assertEquals("Step 2", tabs.getTitleAt(2));
    });
  }
}
