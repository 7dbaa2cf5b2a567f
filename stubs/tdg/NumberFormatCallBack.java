/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

/**
 * Stand-in for the chart engine's callback that formats numbers. The engine tells it what the
 * number is before it asks for the text.
 */
public class NumberFormatCallBack
{
    /** The kind of label: 0 axis, 1 and 2 pie, 3 and 4 data values. */
    protected int m_labelType;
    /** The series of the value. */
    protected int m_series;
    /** The group of the value. */
    protected int m_group;
    /** The axis of an axis label: 0 X1, 1 Y1, 2 Y2. */
    protected int m_axis = 1;
    /** The scale of the axis of an axis label. */
    protected double m_axisMin, m_axisMax, m_axisStep;

    /** The text of a value. */
    public String toString(double value) { return String.valueOf(value); }
    /** The kind of label. */
    public int getLabelType() { return m_labelType; }
    /** The series of the value. */
    public int getSeries() { return m_series; }
    /** The group of the value. */
    public int getGroup() { return m_group; }
    /** Whether the label is on the X1 axis. */
    public boolean isX1AxisLabel() { return m_axis == 0; }
    /** Whether the label is on the Y1 axis. */
    public boolean isY1AxisLabel() { return m_axis == 1; }
    /** Whether the label is on the Y2 axis. */
    public boolean isY2AxisLabel() { return m_axis == 2; }
    /** The top of the axis scale. */
    public double getAxisMax() { return m_axisMax; }
    /** The bottom of the axis scale. */
    public double getAxisMin() { return m_axisMin; }
    /** The step of the axis scale. */
    public double getAxisStep() { return m_axisStep; }
}
