package oracle.dss.graph;

import java.awt.Font;
import java.util.ResourceBundle;

import oracle.dss.dataView.DataviewFont;
import oracle.dss.dataView.DataviewFontAttribute;

import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * The  GraphBaseTitle object contains common code for the various
 * title objects that may be found in a Graph component.
 * Examples include the Graph Title, the X axis title, etc.
 */
public abstract class GraphBaseTitle extends BaseGraphComponent implements UITitle, Visible, DataviewFontAttribute
{
  /**
   * resource bundle  for error messages
   */
  protected ResourceBundle rBundle = null;

  /**
   * The font to be used for rendering this component
   */
  protected GraphFont m_font;

  /**
   * property to hold the value of the title/subtitle/footnote text
   */
  protected String m_text;

  /**
   * The resource bundle is loaded here using the graph's locale. Call updateResourceBundle again
   * whenever that locale changes, or error text stays in the old language.
   */
  public GraphBaseTitle(Graph g)
  {
    super(g);

    // initialize resource bundle
    updateResourceBundle();
  }
  
  /**
   * The font is created on first use and bound to this title's graph and identity object.
   * getGraphFont, getUIGraphFont, setFont and getFont all share this one instance.
   */
  public GraphFont getGraphFont() {
    if (m_font == null)
      m_font = new GraphFont(m_graph, m_identObj);
    return m_font;
  }

  public DataviewFont getDataviewFont() {
    return getGraphFont();
  } 

  
  public UIGraphFont getUIGraphFont()
  {
    if (m_font == null)
      m_font = new GraphFont(m_graph, m_identObj);
    return m_font;
  }

  
  /**
   * Selects this object in the perspective and reports whether the
   * selection took effect.
   *
   *@param x     the x coordinate
   *@param y     the y coordinate
   *@return boolean true if the object is now selected, false otherwise
   *
   */
  public boolean selectObject( int x, int y )
  {
    ((Perspective)m_pfj).setSelection(m_identObj);

    // The perspective may not accept the selection, so the result comes from reading its selection
    // ID back rather than assuming success.
    if( m_identObj.equals( ((Perspective)m_pfj).getSelectionID() ))
      return true;
    else
      return false;
  }


  /**
   * This method can be called on an object  to set the
   * font to be used when displaying appropriate text for
   * the associated graph entity.
   *
   *@param f the font to use when displaying the entity
   */
  public void setFont( Font f ) {
    if (null == m_font)
      m_font = new GraphFont( m_graph, m_identObj );
    m_font.setFont(f);
  }

  /**
   * This method is called to retrieve the font used when displaying
   * an entity.
   *
   *@return  the font used when displaying the entity
   */
  public Font getFont()
  {
    if (m_font == null)
        m_font = new GraphFont( m_graph, m_identObj );
    return m_font.getFont();
  }

  /**
   * Checks to see if the text font is set to be absolute.
   *
   *@return  <b>true</b> if the font is absolute, meaning that it is not scaled, <b>false</b>
   *otherwise
   */
  public boolean isFontSizeAbsolute()
  {
    return ((PerspectiveBase)m_pfj).getFontSizeAbsolute(m_identObj);
  }

  /**
   * This method can be called to set the
   * text  as 'absolute', meaning the font should <b>not</b> be scaled.
   * When the mode is 'absolute' the font's point size appears the same,
   * regardless of the Graph's size.
   *
   *@param bAbsolute  <b>true</b> for 'absolute' text, <b>false</b> for relative to the size of the
   *  Graph
   */
  public void setFontSizeAbsolute(boolean bAbsolute)
  {
    ((PerspectiveBase)m_pfj).setFontSizeAbsolute(m_identObj, bAbsolute);
  }

  /**
   * Returns the value representing the specified horizontal alignment of the text
   *
   * @return The integer value representing the specified horizontal alignment
   */
  public int getHorizontalAlignment()
  {
    // The perspective keeps horizontal justification in its own codes, so they are converted to
    // Swing values here; the setter converts back.
    return convertPFJHAlignmentToSwing(((PerspectiveBase)m_pfj).getTextJustHoriz(m_identObj));
  }


  /**
   * Sets the horizontal alignment of the text, given as a Swing alignment value
   *
   * @param a An integer representing the horizontal alignment of the text
   */
  public void setHorizontalAlignment(int a)
  {
    // -1 means the alignment has no PFJ equivalent
    if (convertSwingHAlignmentToPFJ(a) == -1)
      m_graph.getErrorHandler().log("invalid horizontal aligment", getClass().getName(), "setHorizontalAlignment(a)");
    else
      ((PerspectiveBase)m_pfj).setTextJustHoriz(m_identObj, convertSwingHAlignmentToPFJ(a));
  }

 /**
   *
   * Returns the text string associated with the entity.
   *
   *@return text The text associated with the entity
   *
   */
  public String getText()
  {
    // Tokens are substituted on every call, so the result can change while m_text does not. Use
    // getUnParseText for the raw text.
    return m_graph.getTokenSubstitution().getParsedString(m_text);
  }

  /**
   *
   * Returns the text string associated with the entity. If there were tokens,
   * they are not parsed
   *
   *@return text The text associated with the entity
   *
   */
  public String getUnParseText()
  {
    return m_text;
  }

  /**
   *
   * Sets the text string associated with the entity.
   *
   *@param text The new text to be associated with the entity
   *
   */
  public abstract void setText(String text);

  /**
   * Gets the text rotation from the current structure...
   *
   *@return  Orientation of the text.
   */
  public int getTextRotation(  )
  {
    return ((PerspectiveBase)m_pfj).getTextRotation(m_identObj);
  }

  /**
   * Sets the rotation of the specified text object.
   *
   *@param rotate The new rotation of the text.
   */
  public void setTextRotation( int rotate)
  {
    // Only 0 (horizontal), 1 (rotated 90) and 2 (rotated 270) are valid, matching
    // convertTextRotationToString. Other values are logged and leave the rotation unchanged.
    if ( (rotate  < 0)||(rotate > 2))
    {
      m_graph.getErrorHandler().log("invalid value for TextRotation", getClass().getName(), "setTextRotation(int rotate)");
      return;
    }

    ((PerspectiveBase)m_pfj).setTextRotation(m_identObj, rotate);
    // Rotation affects axis title layout, so the graph re-derives this object's vertical alignment
    // after every accepted change.
    m_graph.autoSetAxisTitleVerticalAlignment( m_identObj.getObjectID() );
  }

  /**
   * Returns true if this object is visible
   */
  public boolean isVisible()
  {
    return ((PerspectiveBase)m_pfj).getDisplay(m_identObj);
  }

  /**
   * Set this components visibility
   *
   * @param b true to set visible
   */
  public void setVisible(boolean b)
  {
    ((PerspectiveBase)m_pfj).setDisplay(m_identObj, b);
  }

  /**
   * Re-init the resource bundle
   *
   */
  public void updateResourceBundle()
  {
    // With no graph yet, the bundle falls back to the JVM default locale.
    if (m_graph != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.resource.GraphBundle", m_graph.getLocale());
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.resource.GraphBundle");
  }

  /**
   * Maps rotation codes 0 to 2 to their names. Any other value gives an empty string.
   */
  protected String convertTextRotationToString(int textRotation)
  {
    String sTextRotation = "";
    switch(textRotation)
    {
      case 0: // horizontal
        sTextRotation = "TR_HORIZ";
        break;
      case 1: // rotated 90 degrees
        sTextRotation = "TR_HORIZ_ROTATE_90";
        break;
      case 2: // rotated 270 degrees
        sTextRotation = "TR_HORIZ_ROTATE_270";
        break;
      default:
        break;
    }

    return sTextRotation;
  }

  /**
   * Unrecognised names map to 0 (horizontal). A null argument throws NullPointerException from
   * equals.
   */
  protected int convertTextRotationToInt(String sRotation)
  {
    int rotation = 0;
    if(sRotation.equals("TR_HORIZ"))
      rotation = 0;
    else if(sRotation.equals("TR_HORIZ_ROTATE_90"))
      rotation = 1;
    else if(sRotation.equals("TR_HORIZ_ROTATE_270"))
      rotation = 2;

    return rotation;
  }
}
