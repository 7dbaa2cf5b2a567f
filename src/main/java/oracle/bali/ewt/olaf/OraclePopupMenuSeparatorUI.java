package oracle.bali.ewt.olaf;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuSeparatorUI;

/**
 * PopupMenuSeparatorUI for JPopupMenu.Separator.
 */
public class OraclePopupMenuSeparatorUI
        extends BasicPopupMenuSeparatorUI
{
  /**
   * @return instance of this class.
   */
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

   /**
    * Installs defaults on the passed in <code>c</code>.
    * @param c The component using this Popup Menu Separator UI
    */
  public void installUI( JComponent c )
  {
    super.installUI(c);

    // Colors come from the PopupMenuSeparator keys once super.installUI has run.
    LookAndFeel.installColors(c,
                              "PopupMenuSeparator.background",
                              "PopupMenuSeparator.foreground");
  }


  /**
   * Shared by every separator, since createUI returns this one instance.
   */
  private static OraclePopupMenuSeparatorUI _sInstance =
    new OraclePopupMenuSeparatorUI();
}
