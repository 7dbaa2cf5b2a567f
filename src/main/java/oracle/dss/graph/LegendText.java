/*
 * Exposes a graph legend's text settings by reading and writing them straight through the graph's
 * perspective object, mostly keyed by the legend-text identifier captured at construction. The
 * protected fields hold defaults loaded once and are not live values. getXML compares the live
 * perspective values against those defaults and writes only the properties that differ, unless
 * forceField is set. setXML pushes any properties present in a node back through the same setters.
 * One GraphFont is created lazily on first font access and is then shared by every font accessor
 * and by XML font handling.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import javax.swing.SwingConstants;

import oracle.dss.dataView.DataviewFont;
import oracle.dss.dataView.DataviewFontAttribute;
import oracle.dss.dataView.FontAttribute;
import oracle.dss.dataView.WordWrapEnabled;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/******************************************************************************
 * The LegendText class is designed to communicate reporting info
 * needed by the attached perspective to draw the legend text
 * graphical properties correctly.
 *****************************************************************************/

public class LegendText extends BaseGraphComponent
    implements FontAttribute, WordWrapEnabled, UILegendText, DataviewFontAttribute
{
  // default values for some attributes
  protected String fontTypeface;
  /**
   * None of these font defaults is applied to the perspective here; getXML passes them to
   * GraphFont.getXML as the baseline for font properties.
   */
  protected Color fontColor;
  protected int fontStyle;
  protected int fontSize;
  protected int graphProportionalFontSize;

  /**
   * Baseline for getXML only; setTextFittingAutomatic's parameter has the same name and never
   * changes this field.
   */
  protected boolean textFittingAutomatic;
  /**
   * Holds a SwingConstants value, not a perspective value, so getXML can compare it directly with
   * getHorizontalAlignment(); the setter's parameter shadows it.
   */
  protected int horizontalAlignment;
  /**
   * These d_ values are the baselines getXML compares the live autofit sizes and wrap flag
   * against.
   */
  protected int d_maxAutoFontSize;
  protected int d_minAutoFontSize;
  protected boolean d_wordWrapEnabled;

  /**
   * Property names shared by setXML and getXML, so both read and write the same XML names.
   */
  private final static String a_maxAutoFontSize = "maxAutoFontSize";
  private final static String a_minAutoFontSize = "minAutoFontSize";

  // font used for the legend text
  protected GraphFont m_font;

  /**
   * Method signatures passed to the error handler when a size argument is rejected.
   */
  private final static String m_method_setMaxAutoFontSize = "void setMaxAutoFontSize(int size)";
  private final static String m_method_setMinAutoFontSize = "void setMinAutoFontSize(int size)";

  /**************************************************************************
   * Constructor
   *************************************************************************/

  public LegendText(Graph graph)
  {
    super(graph);
    // Every perspective call below that passes m_identObj, and each lazily built GraphFont,
    // targets this identifier.
    m_identObj = ((PerspectiveBase)m_pfj).getLegendText();
    // Defaults are only stored in fields; the perspective keeps whatever values it already holds.
    initDefaultValues();
  }

  /**************************************************************************
   * initDefaultValues:
   *************************************************************************/

  private void initDefaultValues()
  {
    fontTypeface = GraphDefaultValues.getLegendFontTypeface();
    fontColor = GraphDefaultValues.getLegendFontColor();
    fontStyle = GraphDefaultValues.getLegendFontStyle();
    fontSize = GraphDefaultValues.getLegendFontSize();
    horizontalAlignment = GraphDefaultValues.getLegendHorizontalAlignment();
    graphProportionalFontSize = GraphDefaultValues.getLegendGraphProportionalFontSize();

    textFittingAutomatic = GraphDefaultValues.isLegendTextFittingAutomatic();
    d_maxAutoFontSize = GraphDefaultValues.getLegendMaxAutoFontSize();
    d_minAutoFontSize = GraphDefaultValues.getLegendMinAutoFontSize();
    d_wordWrapEnabled = GraphDefaultValues.getLegendWordWrapEnabled();
  }

  /**************************************************************************
   * getGraphFont:
   *************************************************************************/

  public GraphFont getGraphFont()
  {
    // The same null check appears in getUIGraphFont, setFont and getFont, so whichever is called
    // first creates the single GraphFont that all of them then share.
    if (m_font == null) {
      m_font = new GraphFont(m_graph, m_identObj); // method for perspective font
    }
    return m_font;
  }

  /**************************************************************************
   * getDataviewFont:
   * @see DataviewFontAttribute#getDataviewFont
   *************************************************************************/

  public DataviewFont getDataviewFont()
  {
    // Returns the same lazily created GraphFont instance as getGraphFont.
    return this.getGraphFont();
  }


  /**************************************************************************
   * getUIGraphFont:
   *************************************************************************/

  public UIGraphFont getUIGraphFont()
  {
    if (m_font == null) {
      m_font = new GraphFont(m_graph, m_identObj); // method for perspective font
    }
    return m_font;
  }

  /**************************************************************************
   * selectObject:
   *************************************************************************/

  public boolean selectObject(int index, int type)
  {
    boolean propertyChanged = false;

    // A negative index returns false and leaves the perspective's selection untouched.
    if (index >= 0) {

      // The identifier is copied so that setting the series ID does not alter m_identObj itself.
      IdentObj ido = new IdentObj(m_identObj);
      ido.setSeriesID(index);
      ((Perspective) m_pfj).setSelection(ido);
      // The result is true only if the perspective actually holds this identifier after the call;
      // for example, selecting index 3 reports true only when getSelectionID() equals the copy
      // with series ID 3.
      if (ido.equals(((Perspective) m_pfj).getSelectionID())) {
        propertyChanged = true;
      }
    }
    return propertyChanged;
  }


  /**************************************************************************
   * isFontSizeAbsolute
   * @return whether the font is absolute or proportional
   *************************************************************************/

  public boolean isFontSizeAbsolute()
  {
    // Absolute versus proportional sizing is stored per identifier in the perspective.
    return (((PerspectiveBase) m_pfj).getFontSizeAbsolute(m_identObj));
  }

  /**************************************************************************
   * setFontSizeAbsolute
   * @parm fontSizeAbsolute whether the font is absolute or proportional
   * @return none
   *************************************************************************/

  public void setFontSizeAbsolute(boolean fontSizeAbsolute)
  {
    ((PerspectiveBase) m_pfj).setFontSizeAbsolute(m_identObj, fontSizeAbsolute);
  }

  /**************************************************************************
   * isTextFittingAutomatic
   * @return whether to automatically fit text or not
   *************************************************************************/

  public boolean isTextFittingAutomatic()
  {
    // Unlike the font and wrap settings, legend autofit is read without the identifier.
    return (((PerspectiveBase) m_pfj).getLegendTextAutofit());
  }

  /**************************************************************************
   * setTextFittingAutomatic
   * @parm textFittingAutomatic whether to automatically fit text or not
   * @return none
   *************************************************************************/

  public void setTextFittingAutomatic(boolean textFittingAutomatic)
  {
    ((PerspectiveBase) m_pfj).setLegendTextAutofit(textFittingAutomatic);
  }

  /**************************************************************************
   * setFont:
   *************************************************************************/

  public void setFont(Font f)
  {
    if (m_font == null) {
      m_font = new GraphFont(m_graph, m_identObj); // method for perspective font
    }
    m_font.setFont(f);
  }


  /**************************************************************************
   * getFont:
   *************************************************************************/

  public Font getFont()
  {
    if (m_font == null) {
      m_font = new GraphFont(m_graph, m_identObj); // method for perspective font
    }

    return (m_font.getFont());
  }

  /**************************************************************************
   * getHorizontalAlignment:
   * @see UILegendText#getHorizontalAlignment
   *************************************************************************/

  public int getHorizontalAlignment()
  {
    int pfj = ((PerspectiveBase) m_pfj).getTextJustHoriz(m_identObj);
    // The perspective stores its own justification code; the inherited helper turns it into the
    // Swing constant that callers and getXML work with.
    return (convertPFJHAlignmentToSwing(pfj));
  }

  /**************************************************************************
   * setHorizontalAlignment:
   * @see UILegendText#setHorizontalAlignment
   * The alignment values are the HORIZONTAL constants from the swing
   * SwingConstants class and are converted to the pfj values.
   *************************************************************************/

  public void setHorizontalAlignment(int horizontalAlignment)
  {
    // A result of -1 means the Swing value has no perspective equivalent; it is logged and the
    // current alignment is kept.
    int pfj = convertSwingHAlignmentToPFJ(horizontalAlignment);

    if (pfj == -1) {
      m_graph.getErrorHandler().log("invalid horizontal aligment",
                                    LegendText.class.getName(),
                                    "setHorizontalAlignment(a)");

    }
    else {
      ((PerspectiveBase) m_pfj).setTextJustHoriz(m_identObj, pfj);
    }
  }

  /**************************************************************************
   * getMaxAutoFontSize:
   * @see UILegendText#getMaxAutoFontSize
   *************************************************************************/

  public int getMaxAutoFontSize()
  {
    // The autofit limits are global perspective settings, not keyed by m_identObj.
    return (((PerspectiveBase) m_pfj).getTextAutofitMax());
  }

  /**************************************************************************
   * setMaxAutoFontSize:
   * @see UILegendText#setMaxAutoFontSize
   *************************************************************************/

  public void setMaxAutoFontSize(int maxAutoFontSize)
  {
    // Only sizes of at least 1 reach the perspective; for example, 0 is logged and the previous
    // maximum remains.
    if (maxAutoFontSize < 1) {
      m_graph.getErrorHandler().log("invalid size", this.getClass().getName(),
                m_method_setMaxAutoFontSize);
    }
    else {
      ((PerspectiveBase) m_pfj).setTextAutofitMax(maxAutoFontSize);
    }
  }

  /**************************************************************************
   * getMinAutoFontSize:
   * @see UILegendText#getMinAutoFontSize
   *************************************************************************/

  public int getMinAutoFontSize()
  {
    return (((PerspectiveBase) m_pfj).getTextAutofitMin());
  }

  /**************************************************************************
   * setMinAutoFontSize:
   * @see UILegendText#setMinAutoFontSize
   *************************************************************************/

  public void setMinAutoFontSize(int minAutoFontSize)
  {
    // Same rule as the maximum: a size of 0 or below is logged and ignored.
    if (minAutoFontSize < 1) {
      m_graph.getErrorHandler().log("invalid size", this.getClass().getName(),
                m_method_setMinAutoFontSize);
    }
    else {
      ((PerspectiveBase) m_pfj).setTextAutofitMin(minAutoFontSize);
    }
  }

  /**************************************************************************
   * isWordWrapEnabled:
   *************************************************************************/

  public boolean isWordWrapEnabled()
  {
    // The wrap flag is stored per identifier, so it affects only the legend text.
    return (((PerspectiveBase) m_pfj).getTextWrap(m_identObj));
  }

  /**************************************************************************
   * setWordWrapEnabled:
   *************************************************************************/

  public void setWordWrapEnabled(boolean value)
  {
    ((PerspectiveBase) m_pfj).setTextWrap(m_identObj, value);
  }

  /**************************************************************************
   * convertHorizontalAlignmentToInt:
   *************************************************************************/

  protected int convertHorizontalAlignmentToInt(String hAlignment)
  {
    // Matching is exact and case-sensitive, and any other string yields 0. Because
    // SwingConstants.CENTER is 0, "left" or "Middle" both become CENTER.
    int horizontalAlignment = 0;

    if (hAlignment.equals("LEFT")) {
      horizontalAlignment = SwingConstants.LEFT;
    }
    else if (hAlignment.equals("CENTER")) {
      horizontalAlignment = SwingConstants.CENTER;
    }
    else if (hAlignment.equals("RIGHT")) {
      horizontalAlignment = SwingConstants.RIGHT;
    }
    return (horizontalAlignment);
  }

  /**************************************************************************
   * convertHorizontalAlignmentToString:
   *************************************************************************/

  protected String convertHorizontalAlignmentToString(int hAlignment)
  {
    // Values other than LEFT, CENTER and RIGHT give "", which convertHorizontalAlignmentToInt
    // turns back into 0 (CENTER), so such an alignment comes back as CENTER after an XML round
    // trip.
    String horizontalAlignment = "";

    switch (hAlignment) {
      case SwingConstants.LEFT :
        horizontalAlignment = "LEFT";
        break;
      case SwingConstants.CENTER :
        horizontalAlignment = "CENTER";
        break;
      case SwingConstants.RIGHT :
        horizontalAlignment = "RIGHT";
        break;
    }
    return (horizontalAlignment);
  }


  /**************************************************************************
   * setXML :
   *************************************************************************/

  protected void setXML(ObjectNode xml)
  {
    // Each property is applied only when present; absent ones leave the perspective's current
    // value unchanged. Invalid sizes or alignments are rejected by the setters exactly as for
    // direct calls.
    PropertyNode property;
    ObjectNode node;

    property = xml.getProperty("textFittingAutomatic");
    if (property != null) {
      setTextFittingAutomatic(property.getValueAsBoolean());
    }

    property = xml.getProperty("fontSizeAbsolute");
    if (property != null) {
      setFontSizeAbsolute(property.getValueAsBoolean());
    }

    property = xml.getProperty("horizontalAlignment");
    if (property != null) {
      // The string goes through a Swing constant first because setHorizontalAlignment expects
      // Swing values and converts them to perspective codes itself.
      setHorizontalAlignment(convertHorizontalAlignmentToInt(property.getValueAsString()));
    }

    property = xml.getProperty(a_maxAutoFontSize);
    if (property != null) {
      setMaxAutoFontSize(property.getValueAsInteger());
    }

    property = xml.getProperty(a_minAutoFontSize);
    if (property != null) {
      setMinAutoFontSize(property.getValueAsInteger());
    }

    property = xml.getProperty("wordWrapEnabled");
    if (property != null) {
      setWordWrapEnabled(property.getValueAsBoolean());
    }

    // getGraphFont() creates the shared font if necessary before it reads its own node.
    node = xml.getPropertyValueAsObjectNode("GraphFont", true);
    if (node != null) {
      getGraphFont().setXML(node);
    }
  }


  /**************************************************************************
   * getXML :
   *************************************************************************/

  protected ObjectNode getXML(boolean forceField)
  {
    ObjectNode objectNode = new ObjectNode("LegendText");
    ObjectNode node;
    // Tracks whether anything was written, so that a legend with all-default settings produces
    // null instead of an empty node.
    boolean addedProp = false;

    // The live value comes from the perspective, and the baseline is the default loaded at
    // construction.
    if (forceField || (isTextFittingAutomatic() != textFittingAutomatic)) {
      objectNode.addProperty("textFittingAutomatic", isTextFittingAutomatic());
      addedProp = true;
    }
    // The baseline here is the graph's fontsizeabsolute field, not a default held by this class.
    if (forceField || (m_graph.fontsizeabsolute != isFontSizeAbsolute())) {
      objectNode.addProperty("fontSizeAbsolute", isFontSizeAbsolute());
      addedProp = true;
    }
    // Both sides are Swing constants; the value is saved as its name, for example
    // SwingConstants.RIGHT (4) becomes "RIGHT".
    if (forceField || (horizontalAlignment != getHorizontalAlignment())) {
      objectNode.addProperty("horizontalAlignment", convertHorizontalAlignmentToString(getHorizontalAlignment()));
      addedProp = true;
    }
    if (forceField || (d_maxAutoFontSize != getMaxAutoFontSize())) {
      objectNode.addProperty(a_maxAutoFontSize, getMaxAutoFontSize());
      addedProp = true;
    }
    if (forceField || (d_minAutoFontSize != getMinAutoFontSize())) {
      objectNode.addProperty(a_minAutoFontSize, getMinAutoFontSize());
      addedProp = true;
    }
    if (forceField || (d_wordWrapEnabled != isWordWrapEnabled())) {
      objectNode.addProperty("wordWrapEnabled", isWordWrapEnabled());
      addedProp = true;
    }
    // Font differences are judged by GraphFont against the font defaults; a null result means it
    // added nothing.
    node = getGraphFont().getXML(fontTypeface, fontStyle, fontSize,
                                    fontColor, graphProportionalFontSize, forceField);

    if (node != null) {
      objectNode.addProperty(node);
      addedProp = true;
    }

    // Null tells the caller to omit the LegendText element altogether.
    if (addedProp == true) {
      return objectNode;
    }
    else {
      return null;
    }
  }
}
