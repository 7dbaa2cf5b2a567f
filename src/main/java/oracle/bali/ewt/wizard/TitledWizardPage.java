package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;

/**
 * The TitledWizardPage extends the ImageWizardPage to include a label
 * title.  This is another convenience class in creating a standard
 * wizard step layout.
 */
public class TitledWizardPage extends ImageWizardPage
{
  public TitledWizardPage()
  {
    this(null, null, "", "");
  }
  
  public TitledWizardPage(
    Component prmComponent,
    Image     prmImage,
    String    prmLabel)
  {
    this(prmComponent, prmImage, prmLabel, "");
  }
    
  public TitledWizardPage(
    Component prmComponent,
    Image     prmImage,
    String    prmLabel,
    String    prmTitle)
  {
    // A fresh panel is passed up as the interactive area; it is then taken back to hold the title
    // and the real component.
    super(new AccessibleLWComponent(), prmImage, prmLabel);

    _title = new TitleLabel(prmTitle);
    _panel = (AccessibleLWComponent) super.getInteractiveArea();
    _panel.setLayout(new BorderLayout(2, 2));
    _panel.add("North", _title);

    _interactive = prmComponent;
    
    if (_interactive != null)
    {
      _panel.add("Center", _interactive);
    }
  }

  /**
   * Returns the accessible description if one is set; otherwise
   * returns the title.
   */

  public String getAccessibleDescription()
  {
    if (__isAccessibleDescriptionSet())
    {
      return super.getAccessibleDescription();
    }
    
    // A null or empty description falls back to the title text.
    return getTitle();
  }
  
  public Component getInteractiveArea()
  {
    return _interactive;
  }
  
  public String getTitle()
  {
    return _title.getText();
  }

  public void setInteractiveArea(
    Component prmInteractive)
  {
    // During the super constructor this subclass's fields are not yet set, so the panel is still
    // null and the call goes to the base page.
    if (_panel == null)
    {
      // This happens during construction since this setter is
      // called by the super constructor before _panel is initialized.
      // Pass through to the super implementation for that call.
      super.setInteractiveArea(prmInteractive);
    }

    else if (_interactive != prmInteractive)
    {
      if (_interactive != null)
      {
        _panel.remove(_interactive);
      }

      _interactive = prmInteractive;
    
      if (_interactive != null)
      {
        _panel.add("Center", _interactive);
      }
    }
  }

  public void setTitle(
    String prmTitle)
  {
    _title.setText(prmTitle);
  }
  
  //
  // True if a non-empty accessible description has been set.
  //
  boolean __isAccessibleDescriptionSet()
  {
    String desc = super.getAccessibleDescription();

    if (desc == null || "".equals(desc))
    {
      return false;
    }
    
    return true;
  }
  
  private Component _interactive;
  private AccessibleLWComponent _panel;
  private TitleLabel _title;
}
