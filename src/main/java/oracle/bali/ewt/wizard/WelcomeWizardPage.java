package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;

/**
 * <code>WelcomeWizardPage</code> is a special {@link TitledWizardPage} intended for displaying a
 * custom welcome message. When a "Show this panel again" style
 * {@link JCheckBox} is clicked, a <code>"showNextTime" </code> property change is fired.
 * <H4>Implementation Notes</H4>
 * <UL COMPACT>
 * <LI>The page label and the "Show this panel again" style check box text
 *     use the following JEWT bundle keys:
 *     <UL COMPACT TYPE="CIRCLE">
 *     <LI><code>"WIZARD.WELCOME"</code>
 *     <LI><code>"WIZARD.SHOW_AGAIN_TEXT"</code>
 *     </UL>
 * <LI><code>"showNextTime"</code> is the name of the property fired when the checkbox is
 *     clicked. The new value will be the {@link Boolean} object representing whether or not the
 *     checkbox has been selected.
 * <LI>{@link #getAccessibleDescription()} returns a string containing both the
 *     <code>title</code> and <code>description</code>, separated by a space, unless the
 *     accessible description has been explicitly set.
 * </UL>
 */
public class WelcomeWizardPage extends TitledWizardPage
{
  /**
   * Constructs a <code>WelcomeWizardPage</code>.
   * @param icon A large icon for the page (possibly <code>null</code>).
   * @param title The title displayed in the header area.
   * @param description The welcome text.
   */
  public WelcomeWizardPage(Image icon, String title, String description)
  {
    // The content panel is a plain JPanel, so the interactive area can be cast back to JPanel when
    // the layout is built below.
    super(new JPanel(),
          icon,
          "",             // label is set later from the resource bundle
          title);
    // Wraps the welcome text on word boundaries so a long message flows over several lines instead
    // of being clipped.
    _description = new MultiLineLabel(WordWrapper.getTextWrapper(),
                                      description);
    _checkBox = new JCheckBox();
    // The listener fires "showNextTime" only on user clicks; setShowNextTime changes the selection
    // without firing an action event.
    _checkBox.addActionListener(new HideListener());
    JPanel      contentPanel = (JPanel) getInteractiveArea();
    BorderLayout layout;

    layout  = new BorderLayout(2, 2);
    contentPanel.setLayout(layout);
    contentPanel.add(BorderLayout.CENTER, _description);
    contentPanel.add(BorderLayout.SOUTH, _checkBox);
    // The listener is only created here; it is attached to the wizard in setParent, once the page
    // has a parent.
    _parentListener = new LabelUpdater();

    return;
  }

  /**
   * Returns the accessible description.  This property is used by assistive technologies such as
   * screen readers to help a user understand the role of the current component.
   * @see #setAccessibleDescription
   */
  public String getAccessibleDescription()
  {
    // An explicitly set description always wins over the title-plus-description string built
    // below.
    if (__isAccessibleDescriptionSet())
    {
      return super.getAccessibleDescription();
    }
    else
    {
      // A null title or description shows up as the text "null" in the joined string.
      return getTitle() + " " + getDescription();
    }
  }

  /**
   * Returns the description.
   *
   */
  public String getDescription()
  {
    return _description.getText();
  }

  /**
   * Returns the page's <CODE>"showNextTime" </CODE> property. This reflects whether or not the
   * corresponding checkbox is selected.
   *
   */
  public boolean isShowNextTime()
  {
    return _checkBox.isSelected();
  }

  /**
   * Sets the description.
   * @param  description  New <code>description</code>.
   * @see #getDescription
   */
  public void setDescription(String description)
  {
    _description.setText(description);
  }

  /**
   * Sets the <code>parent</code>.
   * @param  parent  The new <code>parent</code>.
   */
  void setParent(BaseWizard parent)
  {
    // The old parent is read before super.setParent replaces it, so its listener can still be
    // removed afterwards.
    JComponent oldParent = getParent();

    super.setParent(parent);
    // Setting the same parent again is a no-op, which keeps the listener from being registered
    // twice on one wizard.
    if (oldParent != parent)
    {
      if (oldParent != null)
      {
        oldParent.removePropertyChangeListener(_parentListener);
      }
      if (parent != null)
      {
        parent.addPropertyChangeListener(_parentListener);
      }
    }

    return;
  }

  /**
   * Sets the page's <CODE>"showNextTime" </CODE> property.
   * @param showNext <CODE>true</CODE> if the wizard should be shown the next time;
   *   <CODE>false</CODE> otherwise.
   */
  public void setShowNextTime(boolean showNext)
  {
    _checkBox.setSelected(showNext);
  }

  /**
   * <CODE>HideListener</CODE> listens for the checkbox to be clicked and fires a
   * <CODE>"showNextTime" </CODE> property change when it is.
   */
  private class HideListener implements ActionListener
  {
    HideListener()
    {
      super();
    }


    public void  actionPerformed(ActionEvent event)
    {
      // Action events arrive after the checkbox has toggled, so the old value is taken as the
      // inverse of the current selection.
      firePropertyChange(PROPERTY_SHOW_NEXT_TIME,
                         new Boolean(!_checkBox.isSelected()),
                         new Boolean(_checkBox.isSelected()));
    }
  }


  /**
   * <CODE>LabelUpdater</CODE> updates the check box label and page title to fit the Wizard Locale.
   */
  private class LabelUpdater implements PropertyChangeListener
  {
    LabelUpdater()
    {
      super();
    }


    public void  propertyChange(PropertyChangeEvent event)
    {
      // Labels are refreshed only when the wizard's ancestor changes, which is when the locale it
      // inherits can first be resolved.
      if ("ancestor".equals(event.getPropertyName()))
      {
        _updateLabels();
      }
    }
  }


  private void _updateLabels()
  {
    // The bundle locale follows the page content, so the labels match the component they appear in
    // rather than the default locale.
    ResourceBundle r = ResourceBundle.getBundle(WelcomeWizardPage._RESOURCE,
                                                LocaleUtils.getDefaultableLocale(getContent()));
    String         checkBoxText;

    checkBoxText = r.getString(_KEY_CHECKBOX);
    // The stored text carries a mnemonic marker; it is stripped for display and passed separately
    // as the key code.
    _checkBox.setText(StringUtils.stripMnemonic(checkBoxText));
    _checkBox.setMnemonic(StringUtils.getMnemonicKeyCode(checkBoxText));
    setLabel(r.getString(_KEY_TITLE));

    return;
  }

  public static final String PROPERTY_SHOW_NEXT_TIME = "showNextTime";
  private static final String _RESOURCE =
    "oracle.bali.ewt.resource.JEWTBundle";
  private static final String _KEY_CHECKBOX =
    "WIZARD.SHOW_AGAIN_TEXT";
  private static final String _KEY_TITLE =
    "WIZARD.WELCOME";
  private MultiLineLabel      _description;
  private JCheckBox           _checkBox;
  private LabelUpdater        _parentListener;
}
