package oracle.dss.graph;

import java.awt.Color;
import java.awt.Rectangle;

import oracle.dss.dataView.DataviewUtils;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/**
 *  A base implementation of the Border, Fill and Rect interfaces for use by larger graph
 *  objects, such as the frame.
 *  
 *  @see		Border
 *  @see		Fill
 *  @see		Rect
 *
 */
public abstract class BaseFrame extends BaseGraphComponent
	implements Border, Fill, Rect{

  /**
   * SFX attribute.
   *
   * This attribute stores the SFX object that is generated from a call to the <code>getSFX</code>
   * method of this calss.
   */
  protected SFX	m_sfx;
  /**
   *  Constructor for internal use only.
   *  @param graph Graph
   *  @param identObj IdentObj
   */
  public BaseFrame( Graph graph, IdentObj identObj ){
    super( graph );
    m_identObj = identObj;
  }


  /**
   *  Gets the SFX object associated with this object.  The SFX object
   *  represents the simple formatting.
   *  @return SFX object.
   */
  public SFX getSFX( ){
    // The SFX is created on first request and then reused, bound to m_identObj at that moment.
    if ( m_sfx == null )
      m_sfx = new SFX( m_graph, m_identObj );
    return m_sfx;
  }


  /**
   * Sets the selection on this object.
   *
   * @return <code>true</code> if the object is now selected.
   */

  public boolean selectObject( int x, int y ){

    ((Perspective)m_pfj).setSelection( m_identObj );
    // Selection counts as successful only if the engine reports this frame's ident as selected
    // afterwards.
    if ( m_identObj.equals( ((Perspective)m_pfj).getSelectionID() ) )
      return true;

    return false;
  }
  /**
   *  For internal use only.
   *  @return Color object.
   */
  public Color getBorderColor(){
    // tdg api.
    return ((Perspective)m_pfj).getBorderColor( m_identObj );
  }


  /**
   * Sets the Color property value for the border of the frame.
   * @param newColor The color of the border.
   */
  public void setBorderColor( Color newColor ){
    // A null color is logged and ignored.
    if ( newColor == null ) {
      m_graph.getErrorHandler().log( "invalid Color value", this.getClass().toString(),
                                      "setBorderColor( Color newColor)" );
      return;
    }
    // tdg api.
    ((Perspective)m_pfj).setBorderColor( m_identObj, newColor );
    return;
  }


  /**
   * Returns <code>true</code> if the border is transparent, <code>false</code> otherwise .
   * @return boolean value
   */
  public boolean isBorderTransparent(){
    // tdg api.
    return ((Perspective)m_pfj).getTransparentBorderColor( m_identObj );
  }


  /**
   * Makes the border transparent or not.
   * @param transparent boolean value.
   */
  public void setBorderTransparent( boolean transparent ){
    // tdg api.
    ((Perspective)m_pfj).setTransparentBorderColor( m_identObj, transparent );
    return;
  }


  /**
   * Returns Color value of fill for frame.
   * @return Color object
   */
  public Color getFillColor(){
    // tdg api.
    return ((Perspective)m_pfj).getFillColor( m_identObj );
  }


  /**
   * Sets the color of the fill for the frame.
   * @param newColor Color object.
   */
  public void setFillColor( Color newColor ){
    // A null color is logged and ignored. No frame or cube panel changes.
    if ( newColor == null ) {
      m_graph.getErrorHandler().log( "invalid Color value", this.getClass().toString(),
                                     "setFillColor( Color newColor)" );
      return;
    }

    ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getPieFrame(), newColor );
    ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getFrame(), newColor );
    ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getFrameSide(), newColor );
    ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getFrameBottom(), newColor );

    // If we are reading XML of version 2.5.0.5 or older, set the
    // floor and walls to the default gray.
    if(m_graph.m_settingXML && DataviewUtils.compareXMLVersions(m_graph.m_fromXMLVersion, "2.5.0.5") <= 0){
       // When older XML is being loaded, the floor and both walls get RGB 204, 204, 204 instead of
       // newColor. The four frame objects above still receive newColor.
       Color defaultColor = new Color(204,204,204);
       ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCubeFloor(), defaultColor );
       ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCubeLeftWall(), defaultColor );
       ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCubeRightWall(), defaultColor );
    }
    // Otherwise, if Floor, leftWall and rightWall properties are the same,
    // set all three to the color passed in.
    else if(m_graph.get3DFloor().isSharePanelProperties()){
       ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCubeFloor(), newColor );
       ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCubeLeftWall(), newColor );
       ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCubeRightWall(), newColor );
    }
    // Just set the floor, so that the left and right sides are unaffected.
    else{
      ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCubeFloor(), newColor );
    }

    return;
  }


  /**
   * Returns <code>true</code> if the fill in the frame is transparent,
   * <code>false</code> if not.
   * @return boolean value
   */
  public boolean isFillTransparent(){
    // tdg api.
    return ((Perspective)m_pfj).getTransparentFillColor( m_identObj );
  }


  /**
   * Sets transparency for the fill of the frame.
   * @param transparent boolean value
   */
  public void setFillTransparent( boolean transparent )  {
    // tdg api.
    ((Perspective)m_pfj).setTransparentFillColor( m_identObj, transparent );
    return;
  }


  /**
   *  Gets the frame's bounds as a Rectangle.
   *  <p>The x and y values of the Rectangle represent the upper left-hand
   *  corner of the frame.  Likewise, the x + width and y + height values of
   *  the Rectangle represent the lower right-hand corner of the frame.
   *
   *  @return	Rectangle of the frame
   */
  public Rectangle getRect(){
    // Copied so that changing y does not alter the engine's rectangle. The engine keeps y at the
    // opposite edge: engine y 50 with height 200 is read as y 250.
    Rectangle rNew = new Rectangle( ((PerspectiveBase)m_pfj).getRect( m_identObj ) );
    rNew.y = rNew.y + rNew.height;
    return rNew;
  }

  /**
   *  Sets the frame's bounds as a Rectangle.
   *  <p>The x and y values of the Rectangle represent the upper left-hand
   *  corner of the frame.  Likewise, the x + width and y + height values of
   *  the Rectangle represent the lower right-hand corner of the frame.
   *
   *  @param rect Rectangle of the frame
   */
  public void setRect( Rectangle rect ){
    // Width and height must each be at least 100. Each dimension that is too small is logged on
    // its own, and nothing changes.
    if ( rect.width < 100 || rect.height < 100 ) {
      if ( rect.width < 100 )
        m_graph.getErrorHandler().log( "Rectangle width too small", this.getClass().getName(),
                                      "setRect" );
      if ( rect.height < 100 )
        m_graph.getErrorHandler().log( "Rectangle height too small", this.getClass().getName(),
                                      "setRect" );
      return;
    }
    // Copied so that the caller's Rectangle is left as it was. The engine's y is lower by the
    // height, e.g. 250 with height 200 becomes 50.
    Rectangle rNew = new Rectangle( rect );
    rNew.y = rNew.y - rNew.height;
    ((PerspectiveBase)m_pfj).setRect( m_identObj, rNew );
    // Once a rectangle is accepted, automatic frame sizing is turned off. A rejected rectangle
    // leaves the sizing mode as it was.
    m_graph.setFrameSizeAutomatic( false );
  }
}
