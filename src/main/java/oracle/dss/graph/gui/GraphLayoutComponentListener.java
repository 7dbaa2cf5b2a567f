package oracle.dss.graph.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * This class is used to set the focus if the container resized
 */
class GraphLayoutComponentListener extends ComponentAdapter
{
  /*
   * The graph layout that this listener belongs to
   */
  private final GraphLayout layout;

  /*
   * Constructor
   */
  GraphLayoutComponentListener(GraphLayout layout)
  {
    this.layout = layout;
  }

  /**
   * On resize, restores focus when the layout asked for it, then runs the layout's inherited
   * resize handling.
   */
  public void componentResized(ComponentEvent evt)
  {
    if(layout.isSetFocus)
      layout.setFocusComponent();

    // calls the inherited implementation on the layout
    layout.resizeDescriptionLabel();
  }
}
