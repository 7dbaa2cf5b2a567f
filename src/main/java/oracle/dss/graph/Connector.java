/*
 * Points m_identObj at getPieBarConnectLines(); selectObject ignores its coordinates, asks the
 * engine to select that object and reports whether the selection took.
 */
package oracle.dss.graph;

import tdg.Perspective;
import tdg.PerspectiveBase;

public class Connector extends BaseGraphComponent {
  public Connector(Graph parent) {
    super(parent);
    m_identObj = ((PerspectiveBase)m_pfj).getPieBarConnectLines();
  }

  public boolean selectObject(int x, int y) {
    ((Perspective)m_pfj).setSelection(m_identObj);
    if (m_identObj.equals(((Perspective)m_pfj).getSelectionID())) {
      return true;
    }
    return false;
  }
}
