package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.graph.BaseDataAxis;
import oracle.dss.graph.DataEndPoints;
import oracle.dss.graph.UIDataAxis;
import oracle.dss.graph.UIGraph;

/**
 * Holds the settings for one axis of a graph. Each setter also raises a matching changed flag.
 * Only the matching setXxxChanged call lowers that flag, so a caller can tell which properties
 * were touched and apply just those.
 */
public class UIDataAxisAdapter implements UIDataAxis
{

  public UIDataAxisAdapter(UIGraph uigraph, int id)
  {
    m_graph = uigraph;
    m_id = id;
  }

  /**
   * Sets the minimum value for this axis.
   */
  public void setAxisMinValue(double value)
  {
    // The flag is raised even when the new value equals the current one.
    setAxisMinValueChanged(true);
    minValue = value;
  }

  /**
   * Returns the minimum value for the axis coordinate system.
   */
  public double getAxisMinValue()
  {
    return minValue;
  }

  /**
   * Indecates if the minimum value is changed or not.
   */
  public boolean isAxisMinValueChanged()
  {
    return axisMinValueChanged;
  }

  /**
   * Sets the minimum value indicator to changed or not.
   */
  public void setAxisMinValueChanged(boolean changed)
  {
    axisMinValueChanged = changed;
  }

  /**
   * Sets the indicator for automatic scaling of any new minimum values entered.
   */
  public void setAxisMinAutoScaled(boolean auto)
  {
    // The auto-scale setting and the min value have separate flags, so setting one does not mark
    // the other as changed.
    setAxisMinAutoScaledChanged(true);
    minAuto = auto;
  }

  /**
   * Indicates if new minimum values are automatically scaled.
   */
  public boolean isAxisMinAutoScaled()
  {
    return minAuto;
  }

  /**
   * Indicates if the axis min auto scaled indicator is changed or not.
   */
  public boolean isAxisMinAutoScaledChanged()
  {
    return axisMinAutoScaledChanged;
  }

  /**
   * Sets the minimum value auto scaled indicator to changed or not.
   */
  public void setAxisMinAutoScaledChanged(boolean changed)
  {
    axisMinAutoScaledChanged = changed;
  }

  /**
   * Sets the coordinate system maximum value.
   */
  public void setAxisMaxValue(double value)
  {
    setAxisMaxValueChanged(true);
    maxValue = value;
  }

  /**
   * Returns the coordinate system maximum value.
   */
  public double getAxisMaxValue()
  {
    return maxValue;
  }

  /**
   * Indicates if the maximum axis value is changed or not.
   */
  public boolean isAxisMaxValueChanged()
  {
    return axisMaxValueChanged;
  }

  /**
   * Sets the maximum axis value changed indicator to changed or not.
   */
  public void setAxisMaxValueChanged(boolean changed)
  {
    axisMaxValueChanged = changed;
  }

  /**
   *  Sets maximum axis auto scaled Off (false), or On (true).
   */
  public void setAxisMaxAutoScaled(boolean auto)
  {
    setAxisMaxAutoScaledChanged(true);
    maxAuto = auto;
  }

  /**
   * Indicates the maximum axis value is automatically scaled.
   */
  public boolean isAxisMaxAutoScaled()
  {
    return maxAuto;
  }

  /**
   * Indicates if the axis maximum auto scaled indicator is changed or not.
   */
  public boolean isAxisMaxAutoScaledChanged()
  {
    return axisMaxAutoScaledChanged;
  }

  /**
   * Sets the axis maximum auto scaled indicator to changed or not.
   */
  public void setAxisMaxAutoScaledChanged(boolean changed)
  {
    axisMaxAutoScaledChanged = changed;
  }

  /**
   * Sets the major tick step value.
   */
  public void setMajorTickStep(double step)
  {
    // The step is stored as given, including zero or negative values. Whether it is used is
    // governed separately by the tick-step automatic setting.
    setMajorTickStepChanged(true);
    tickStep = step;
  }

  /**
   * Returns the major tick step value.
   */
  public double getMajorTickStep()
  {
    return tickStep;
  }

  /**
   * Indicates if the major tick step value changed or not.
   */
  public boolean isMajorTickStepChanged()
  {
    return majorTickStepChanged;
  }

  /**
   * Sets the major tick step value changed indicator, to change or no changed.
   */
  public void setMajorTickStepChanged(boolean changed)
  {
    majorTickStepChanged = changed;
  }

  /**
   * Sets the logarithmic scaling.
   */
  public void setScaledLogarithmic(boolean scaledlog)
  {
    setScaledLogarithmicChanged(true);
    scaledLogarithmic = scaledlog;
  }

  /**
   * Indicates if logarithmic scaling is set.
   */
  public boolean isScaledLogarithmic()
  {
    return scaledLogarithmic;
  }

  /**
   * Indicates if the axis logarithmic scale indicator is changed or not.
   */
  public boolean isScaledLogarithmicChanged()
  {
    return scaledLogarithmicChanged;
  }

  /**
   * Sets the axis logarithmic scaling changed indicator to changed or not.
   */
  public void setScaledLogarithmicChanged(boolean changed)
  {
    scaledLogarithmicChanged = changed;
  }

  /**
   * Sets the logarithmic scaling base. 
   */
  public void setLogarithmicBase(double base)
  {
    // The base is stored without checking its range. Zero, one and negative values are accepted.
    setLogarithmicBaseChanged(true);
    logBase = base;
  }

  /**
   * Returns the logarithmic scaling base.
   */
  public double getLogarithmicBase()
  {
    return logBase;
  }

  
  /**
   * Indicates if the logarithmic scaling base value is changed or not.
   */
  public boolean isLogarithmicBaseChanged()
  {
    return logarithmicBaseChanged;
  }

  /**
   * Sets the logarithmic scaling base value changed indicator, to changed or not.
   */
  public void setLogarithmicBaseChanged(boolean changed)
  {
    logarithmicBaseChanged = changed;
  }
  /**
   * Sets whether the major tick step is automatic or not.
   */
  public void setMajorTickStepAutomatic(boolean auto)
  {
    setMajorTickStepAutomaticChanged(true);
    tickAuto = auto;
  }

  /**
   * Indicates if the major tick step is automatic or not.
   */
  public boolean isMajorTickStepAutomatic()
  {
    return tickAuto;
  }

  /**
   * Indicates if the automatic major tick step indicator is changed or not.
   */
  public boolean isMajorTickStepAutomaticChanged()
  {
    return majorTickStepAutomaticChanged;
  }

  /**
   * Sets the automatic major tick step indicator to changed or not.
   */
  public void setMajorTickStepAutomaticChanged(boolean changed)
  {
    majorTickStepAutomaticChanged = changed;
  }

  /**
   * Returns the DataEndPoints of this axis, or null if the graph's
   * data is unavailable.
   */
  public DataEndPoints getDataEndPoints()
  {
    // m_graph must be a UIGraphAdapter, or the cast throws. After cleanUp, m_graph is null and
    // this call fails.
    if (((UIGraphAdapter) m_graph).isDataUnavailable())
      return null;
    else
      return BaseDataAxis.getDataEndPoints(m_graph, m_id);
  }

  
  /**
   * Returns the line color.
   */
  public Color getLineColor()
  {
    return lineColor;
  }
  
  /**
   * Sets the color for the axis line.
   */
  public void setLineColor(Color color)
  {
    setLineColorChanged(true);
    lineColor = color;

  }
  
  /**
   * Indicates if the line color indicator is changed.
   */
  public boolean isLineColorChanged()
  {
    return lineColorChanged;
  }
  
  /**
   * Sets the line color indicator to changed or not.
   */
  public void setLineColorChanged(boolean changed)
  {
    lineColorChanged = changed;
  }

  /**
   * Returns the line width.
   */
  public int getLineWidth()
  {
    return lineWidth;
  }
  
  /**
   * Sets the width for the axis line.
   */
  public void setLineWidth(int width)
  {
    setLineWidthChanged(true);
    lineWidth = width;

  }
  
  /**
   * Indicates if the line width indicator is changed.
   */
  public boolean isLineWidthChanged()
  {
    return lineWidthChanged;
  }
  
  /**
   * Sets the line width indicator to changed or not.
   */
  public void setLineWidthChanged(boolean changed)
  {
    lineWidthChanged = changed;
  }

  
  /**
   * Indicates if the axis is visible.
   */
  public boolean isVisible()
  {
    return visible;
  }

  /**
   *  Enter true to show the axis or false to hide it.
   */
  public void setVisible(boolean visible)
  {
    // The axis reports itself hidden until setVisible is called, because the field starts out
    // false.
    setVisibleChanged(true);
    this.visible = visible;
  }
  /**
   * Indicates if the visible indicater is changed.
   */
  public boolean isVisibleChanged()
  {
    return visibleChanged;
  }
  
  /**
   * Sets the visible indicator to changed or not.
   */
  public void setVisibleChanged(boolean changed)
  {
    visibleChanged = changed;
  }

  /**
   * The auto values are set without raising any changed flag, unlike every other setter here.
   */
  public double getAxisMaxAutoValue()
  {
    return maxAutoValue;
  }
  
  public double getAxisMinAutoValue()
  {
    return minAutoValue;
  }

  public void setAxisMaxAutoValue(double val)
  {
    maxAutoValue = val;
  }
  
  public void setAxisMinAutoValue(double val)
  {
    minAutoValue = val;
  }
  
  /**
   * These start at the same 0 and 60 as the default min and max values.
   */
  private double minAutoValue = 0. ;
  private double maxAutoValue = 60. ;

  /**
   * Only the graph and color references are cleared. getDataEndPoints cannot be used afterwards.
   */
  protected void cleanUp()
  {
    m_graph = null;
    lineColor = null;
  }

  /**
   * The graph.
   */
  private UIGraph m_graph;
  
  /**
   * The axid id.
   */
  private int m_id = -1;

  /**
   * The range is 0 to 60 until it is set. The min and max are stored as given, with no check
   * against each other.
   */
  private double minValue = 0.;
  private double maxValue = 60.;

 /**
  * Until they are set, these are false or zero and lineColor is null.
  */
 private boolean minAuto, maxAuto, tickAuto , visible;
  private double tickStep, logBase;
  private boolean scaledLogarithmic;
  private int lineWidth;
  private Color lineColor ;
  private boolean axisMaxAutoScaledChanged = false;
  private boolean axisMinAutoScaledChanged = false;
  private boolean axisMaxValueChanged = false;
  private boolean axisMinValueChanged = false;
  private boolean lineWidthChanged = false;
  private boolean lineColorChanged = false;
  private boolean visibleChanged = false;
  private boolean logarithmicBaseChanged = false;
  private boolean majorTickStepChanged = false;
  private boolean majorTickStepAutomaticChanged = false;
  private boolean scaledLogarithmicChanged = false;
}
