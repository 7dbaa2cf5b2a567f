package oracle.dss.graph;

import java.awt.Color;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/**
 *  Base implementation of the Border and Fill interfaces for use by 3D panels.
 *
 *  Instance implementation of <code>Border</code> and <code>Fill</code>
 *  interfaces for use with 3D frames (left and right sides, floor).
 *
 */
public abstract class Base3DPanel
    extends BaseGraphComponent
    implements Border, Fill
{
    
    /**
     *  Secondary IdentObj private attribute used to keep track of multiple IdentObjs
     *  associated with reducible 3D panels like the left and right sides.
     *
     */
    protected IdentObj m_identObj2;


    /**
     *  Third IdentObj private attribute used to keep track of multiple IdentObjs
     *  associated with reducible 3D panels like the left and right sides.
     *
     */
    protected IdentObj m_identObj3;


    /**
     *  SFX attribute.
     *
     *  This attribute stores the SFX object that is generated from a call to the <code>getSFX</code>
     *  method of this class.
     */
    protected SFX m_sfx;

    /**
     * Internal use only
     */
    protected boolean m_arePanelsTreatedAsOne = true;


    /**
     *  Constructor for internal use only.
     *  @param graph
     */
    public Base3DPanel( Graph graph ){
        super( graph );
    }

    /**
     *  Gets the SFX object associated with this object.  The SFX object
     *  represents the simple formatting.
     *  @return SFX object
     */
    public SFX getSFX(){
        // The SFX is created on first request and then reused. It is bound to m_identObj as it
        // stands at that moment.
        if ( m_sfx == null )
            m_sfx = new SFX( m_graph, m_identObj );
        return m_sfx;
    }


    /**
     * Only the primary ident is selected and checked. m_identObj2 and m_identObj3 never take part
     * in selection.
     */
    public boolean selectObject( int x, int y ){
        // tdg api.
        ((Perspective)m_pfj).setSelection( m_identObj );
        if ( (m_identObj).equals( ((Perspective)m_pfj).getSelectionID() ) )
            return true;
        return false;
    }



    /**
     *  For internal use only.
     *  @return Color object
     */
    public Color getBorderColor(){
        // Reads the primary panel only. While properties are shared, the setters gave the other
        // two panels the same value.
        return ((Perspective)m_pfj).getBorderColor( m_identObj );
    }


    /**
     *  For internal use only.
     *  @param newColor Color object
     */
    public void setBorderColor( Color newColor ){
        // A null color is logged and ignored, so no panel changes.
        if ( newColor == null ){
            m_graph.getErrorHandler().log( "invalid Color value", this.getClass().toString(),
                    "setBorderColor( Color newColor)" );
            return;
        }
        ((Perspective)m_pfj).setBorderColor( m_identObj, newColor );
        // While panels are shared, the same color is copied to the second and third idents so the
        // floor and both sides stay alike. Otherwise only the primary panel changes.
        if ( m_arePanelsTreatedAsOne ){
            ((Perspective)m_pfj).setBorderColor( m_identObj2, newColor );
            ((Perspective)m_pfj).setBorderColor( m_identObj3, newColor );
        }
    }


    /**
     *  Returns true to indicate that the border is transparent, false otherwise.
     *  @return boolean value
     */
    public boolean isBorderTransparent(){
        // Reads the primary panel only, as the setters keep the others in step while properties
        // are shared.
        return ((Perspective)m_pfj).getTransparentBorderColor( m_identObj );
    }


    /**
     *  Sets transparent to true to make the border transparent, false otherwise.
     *  @param transparent boolean value
     */
    public void setBorderTransparent( boolean transparent ){
        ((Perspective)m_pfj).setTransparentBorderColor( m_identObj, transparent );
        // Transparency is mirrored to the other two idents only while properties are shared.
        if ( m_arePanelsTreatedAsOne ){
            ((Perspective)m_pfj).setTransparentBorderColor( m_identObj2, transparent );
            ((Perspective)m_pfj).setTransparentBorderColor( m_identObj3, transparent );
        }
    }


    /**
     *  Gets the fill color used in rendering the panel.
     *  @return Color object
     */
    public Color getFillColor(){
        return ((Perspective)m_pfj).getFillColor( m_identObj );
    }


    /**
     *  Sets the fill color used in rendering the panel.
     *  @param newColor Color object
     */
    public void setFillColor( Color newColor ){
        // A null color is logged and ignored. No panel or frame object changes.
        if ( newColor == null ){
            m_graph.getErrorHandler().log( "invalid Color value", this.getClass().toString(),
                    "setFillColor( Color newColor)" );
            return;
        }
        ((Perspective)m_pfj).setFillColor( m_identObj, newColor );
        // The other two panels follow only while properties are shared. The frame objects below
        // are recoloured whenever XML is not being loaded.
        if ( m_arePanelsTreatedAsOne ){
            ((Perspective)m_pfj).setFillColor( m_identObj2, newColor );
            ((Perspective)m_pfj).setFillColor( m_identObj3, newColor );
        }

        /*
         *  Change the fill of other objects that interact with the panels.
         */
        if ( !m_graph.m_settingXML ){
            ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getPieFrame(), newColor );
            ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getFrame(), newColor );
            ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getFrameSide(), newColor );
            ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getFrameBottom(), newColor );
        }
    }


    /**
     *  Determines whether the fill of the panel is transparent or not.
     *  @return boolean value
     */
    public boolean isFillTransparent(){
        return ((Perspective)m_pfj).getTransparentFillColor( m_identObj );
    }


    /**
     *  Sets transparency for the fill of the panel.
     *  @param transparent boolean value
     */
    public void setFillTransparent( boolean transparent ){
        ((Perspective)m_pfj).setTransparentFillColor( m_identObj, transparent );
        // Fill transparency is mirrored to the other two idents only while properties are shared.
        if ( m_arePanelsTreatedAsOne ){
            ((Perspective)m_pfj).setTransparentFillColor( m_identObj2, transparent );
            ((Perspective)m_pfj).setTransparentFillColor( m_identObj3, transparent );
        }
    }


    /**
     * Returns whether or not the panels will be treated as one (meaning that their border and fill
     * attributes will be the same.
     * @return boolean True if the Floor, Right Side, and Left Side will be treated as one.  False if
     * they are different.
     */
    public boolean isSharePanelProperties(){
        return( m_arePanelsTreatedAsOne );
    }
    
    
    /**
     * Sets whether or not the panels will be treated as one.
     * @param newValue True if the Floor, Right Side, and Left Side are to be treated as one.
     * Setting this property to false means that each of the panels can be configures independently 
     * of one another.  
     */
    public void setSharePanelProperties( boolean newValue ){
        // Toggling the flag does not resync existing values. Panels that already differ keep their
        // settings until the next setter call.
        m_arePanelsTreatedAsOne = newValue;
     }
    
    } // end Base3DPanel class
