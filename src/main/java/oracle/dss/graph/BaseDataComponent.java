package oracle.dss.graph;

import tdg.Perspective;
import tdg.draw.IdentObj;

/**
 *  Base class of objects that represent the data portion of various marker types.
 */
public abstract class BaseDataComponent extends BaseGraphComponent
{
  /**
   *  Base constructor for internal use only.
   *  @param graph Graph.
   *  @param ident IdentObj.
   */
  public BaseDataComponent( Graph graph, IdentObj ident )
  {
    super( graph );
    // The ident passed in is kept as this component's identity for all property and selection
    // calls.
    m_identObj = ident;
  }

  /** for internal use only.
   *
   * @param series Series ID.
   * @param group Point ID.
   * @return TRUE if successful.
   */
  public boolean selectObject( int series, int group )
  {
    // Negative IDs return false without touching the stored ident or the selection.
    if ( series < 0 || group < 0 )
      return false;
    // This is the stored ident itself, so setting series and group here changes it for every later
    // call on this component.
    IdentObj ident = m_identObj;
    ident.setSeriesID( series );
    ident.setGroupID( group );
    // tdg api.
    ((Perspective)m_pfj).setSelection( ident );
    if ( ( ident ).equals( ( (Perspective)m_pfj ).getSelectionID() ) )
      return true;
    return false;
  }

} // end class definition
