package oracle.dss.graph.gui;

import oracle.dss.graph.UILegendText;

/**
 * Holds the font and horizontal alignment of the legend text, each flagged as changed when it is
 * set.
 */
public class UILegendTextAdapter extends UIGraphFontAttributeAdapter implements UILegendText
{
  /**
   * Returns the horizontal alignment.
   */
  public int getHorizontalAlignment()
  {
    return m_alignment;
  }

  /**
   * Sets the horizontal alignment.
   */
  public void setHorizontalAlignment(int alignment)
  {
    // Only the alignment flag is raised; the inherited font flag stays as it was.
    setHorizontalAlignmentChanged(true);
    m_alignment = alignment;
  }

  /**
   * Indicates if the horizontal alignment is changed.
   */
  public boolean isHorizontalAlignmentChanged()
  {
    return m_alignmentChanged;
  }

  /**
   * Sets the horizontal alignment changed indicator.
   */
  public void setHorizontalAlignmentChanged(boolean changed)
  {
    m_alignmentChanged = changed;
  }

  /**
   * The value is stored as given, with no range check.
   */
  protected int m_alignment;
  protected boolean m_alignmentChanged = false;
}
