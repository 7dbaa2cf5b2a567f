/*
 * On resize, adjusts the owning graph type's scroll bar, revalidates its subtype panel and scroll
 * pane, then moves focus if requested.
 */
package oracle.dss.graph.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class GraphTypeComponentListener extends ComponentAdapter
{
  /*
   * The graph type that this listener belongs to
   */
  private final GraphType type;

  /*
   * Constructor
   */
  GraphTypeComponentListener(GraphType type)
  {
    this.type = type;
  }

  public void componentResized(ComponentEvent evt)
  {
    type._adjustScrollBar();
    type.m_graphSubtypeListPanel.invalidate();
    type.m_graphSubtypeListPanel.validate();
    type.m_graphTypeScrollPane.invalidate();
    type.m_graphTypeScrollPane.validate();

    // The flag is cleared after the focus call, so only one resize per request moves focus.
    if(type.isSetFocus)
    {
      type.setFocusComponent();
      type.isSetFocus = false;
    }
  }
}
