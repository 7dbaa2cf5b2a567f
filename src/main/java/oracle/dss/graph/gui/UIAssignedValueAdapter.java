package oracle.dss.graph.gui;

import oracle.dss.graph.UIAssignedValue;

/**
 * Holds an assigned axis value, such as a baseline, and flags it as changed when it is set.
 */
public class UIAssignedValueAdapter implements UIAssignedValue
{
  /**
   * Returns the value.
   */
  public double getValue()
  {
    return m_value;
  }

  /**
   * Sets the value.
   */
  public void setValue(double value)
  {
    // The flag is raised even when the new value equals the old one, so it means "set", not
    // "different".
    setValueChanged(true);
    m_value = value;
  }

  /**
   * Indicates if the value is changed.
   */
  public boolean isValueChanged()
  {
    return m_valueChanged;
  }

  /**
   * Sets the value changed indicator.
   */
  public void setValueChanged(boolean changed)
  {
    m_valueChanged = changed;
  }

  protected double m_value;
  /**
   * Starts false, so a new adapter reports no change until setValue runs.
   */
  protected boolean m_valueChanged = false;
}
