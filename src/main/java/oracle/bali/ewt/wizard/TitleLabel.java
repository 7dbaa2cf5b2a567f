package oracle.bali.ewt.wizard;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * TitleLabel is a package-private label used by TitledWizardPage.
 * The label just changes the font of the label to be 150% of
 * the normal size.  It does this when it is first added to a
 * live hierarchy.  We can't change the size earlier because
 * the label does not yet know about the application font
 * choices (at least some of the time).
 */
class TitleLabel extends JLabel
{
  public TitleLabel()
  {
    this("");
  }

  public TitleLabel(
    String prmTitle)
  {
    super(prmTitle);
  }

  public void addNotify()
  {
    super.addNotify();
    
    // Enlarged only on the first addNotify so that removing and adding it again does not grow the
    // font each time.
    if (_doInit)
    {
      _doInit = false;

      Font current = getFont();
      Font size150 = new Font(current.getName(), 
                              current.getStyle(),
                              (int) (current.getSize() * 1.5));
      setFont(size150);
    }
  }
  
  private boolean _doInit = true;
}
