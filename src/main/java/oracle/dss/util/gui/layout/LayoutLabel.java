/*
 * JLabel that, when its text is replaced by a different String instance, fires an accessible-name
 * change carrying the old and new text.
 */
package oracle.dss.util.gui.layout;

import javax.accessibility.AccessibleContext;
import javax.swing.JLabel;

class LayoutLabel extends JLabel
{
  LayoutLabel(Layout layout)
  {
    _layout = layout;
  }

  public void setText( String text )
  {
    // Fire an accessible name change only when the text instance changes
    if ( text == getText() )  return;

    String old = getText();
    super.setText( text );

    // The field stays null until an accessible context has been created.
    if ( accessibleContext != null )
        accessibleContext.firePropertyChange( AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
                                              old, text );
  }
  private final Layout _layout;
}
