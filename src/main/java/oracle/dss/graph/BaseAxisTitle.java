package oracle.dss.graph;

import oracle.dss.dataView.WordWrapEnabled;

import tdg.PerspectiveBase;

/**
 *
 * This is an abstract class used as a base for
 * <code>AxisTitle</code> <code>RightAvisTitle</code>
 * classes.
 *
 */
public abstract class BaseAxisTitle extends GraphBaseTitle implements WordWrapEnabled
{
    /**
     * This flag is used to determine whether or not word wrap is enabled for the text within
     * the title.
     * @see #setWordWrapEnabled(boolean newValue)
     *
     */
    protected boolean wordWrapEnabled;

    /**
     * Constructor for internal use only.
     * @param _graph Graph.
     */
    public BaseAxisTitle( Graph _graph )
    {
        // Wrap calls below go to m_identObj, so that ident must be assigned before they are used.
        super( _graph );
    }

    /**
     *  Returns <code>true</code> if text wrap is set.
     *
     *  @return	boolean value
     */
    public boolean isWordWrapEnabled()
    {
        // Wrap state is read from the engine for this title's ident, so it reflects the last value
        // passed to setWordWrapEnabled.
        return ((PerspectiveBase)m_pfj).getTextWrap( m_identObj );
    }
    /**
     *  Sets text wrapping on or off.
     *  Use setAngle(0) when setting text wrap to true.
     *  When set to true, DataView will wrap lines of text based on the rectangle
     *  set as the outer rect of a GraphicComponent and the font base size.
     *
     *  <p>When set to false,text wrapping is turned off. DataView now draws only one line of text.
     *  There are no explicit carriage returns used to separate lines of text added to a graph component object.
     *
     *  <p>When text wrapping is turned off, it does not prevent text from being added to a component, such as an
     *  axis title that was set to five lines with text wrapping on, being turned off. Text wrap affects how DataView
     *  displays the text based on the outer rect set for the object. </p>
     *  
     *  @param newValue	boolean value
     */
    public void setWordWrapEnabled( boolean newValue )
    {
        ((PerspectiveBase)m_pfj).setTextWrap( m_identObj, newValue );
    }
}
