package oracle.dss.graph;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * The baseline is kept on the perspective as an on/off flag plus a value.
 */
public abstract class BaseLine extends BaseGraphComponent implements UIAssignedValue {

  protected String m_name;

  public BaseLine(Graph parent) {
    super(parent);
  }

  /**
   * If the value property is missing, the current baseline is left unchanged.
   */
  protected void setXML(ObjectNode node) {
    PropertyNode value = node.getProperty("value");
    if (value != null) {
      setValue(value.getValueAsDouble());
    }
  }

  /**
   * Returns null when defaults are not saved and the value equals the default, so callers must
   * handle null. The comparison is exact double equality.
   */
  protected ObjectNode getXML(boolean bSaveDefaults) {
    ObjectNode node = new ObjectNode(m_name);
    boolean bAdd = false;
    if (bSaveDefaults ||
        GraphDefaultValues.getBaseLineValue() != getValue()) {
      node.addProperty("value", getValue());
      bAdd = true;
    }
    return bAdd ? node : null;
  }

  /**
   * Returns the value for this Base Line.
   * If no non-zero baseline is set, the default baseline value is returned.
   * @return The value for this Base Line.
   */
  public double getValue() {
    if (((PerspectiveBase)m_pfj).getNonZeroBaseline(m_identObj)) {
        return ((Perspective)m_pfj).getNonZeroBaselineValue(m_identObj);
    }
    else {
        return GraphDefaultValues.getBaseLineValue();
    }
  }

  /**
   * Sets the value of this Base Line.
   * @param value The value of this Base Line.
   */
  public void setValue(double value) {
    // Zero only clears the flag and keeps the stored value, so getValue then reports the default.
    if (value == 0) {
      ((PerspectiveBase)m_pfj).setNonZeroBaseline(m_identObj, false);
    }
    else {
      ((PerspectiveBase)m_pfj).setNonZeroBaseline(m_identObj, true);
      ((Perspective)m_pfj).setNonZeroBaselineValue(m_identObj, value);
    }
  }
}
