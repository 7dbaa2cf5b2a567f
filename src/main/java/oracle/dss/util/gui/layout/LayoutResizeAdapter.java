package oracle.dss.util.gui.layout;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class LayoutResizeAdapter extends ComponentAdapter
{
  LayoutResizeAdapter( Layout layout )
  {
    _layout = layout;
  }

  public void componentResized(ComponentEvent e) {
    // If there is a description text, refresh the status label with it.
    if ( _layout.getDescriptionText() != null )
    {
        _layout.m_statusLabel.setText( _layout.getDescriptionText() );
    }
  }

  private final Layout _layout;
}
