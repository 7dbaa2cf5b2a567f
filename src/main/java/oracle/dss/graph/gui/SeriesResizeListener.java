package oracle.dss.graph.gui;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * On each resize, caps the Series panel's maximum and preferred size at the scroll pane's
 * preferred size, plus room for any scroll bar that is needed.
 */
class SeriesResizeListener extends ComponentAdapter
{
  SeriesResizeListener(Series series)
  {
    this.series = series;
  }

  public void componentResized(ComponentEvent event)
  {
    int width = series.m_scrollPane.getPreferredSize().width;
    // The vertical bar's width is added only when the panel is shorter than the pane's preferred
    // height. For example, a pane of 300x200 in a panel 150 high gets a 316 width if the bar is 16
    // wide.
    if(series.getHeight() < series.m_scrollPane.getPreferredSize().height)
      width += series.m_scrollPane.getVerticalScrollBar().getPreferredSize().width;
    int height = series.m_scrollPane.getPreferredSize().height;
    if(series.getWidth() < series.m_scrollPane.getPreferredSize().width)
      height += series.m_scrollPane.getHorizontalScrollBar().getPreferredSize().height;
    series.setMaximumSize(new Dimension(width, height));
    series.setPreferredSize(series.getMaximumSize());
    series.revalidate();
  }

  private final Series series;
}
