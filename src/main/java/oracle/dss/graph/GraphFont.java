/*
 * Exposes the font of one graph element (typeface, size, style and color) by reading and writing
 * the properties that the graph's PFJ holds for the element's IdentObj. Nothing is cached here, so
 * each getter reads the current value back from m_pfj. Setters check their input and send rejected
 * values to the graph's error handler instead of throwing. Style values are bit codes: 1 is
 * italic, 2 is bold and 4 is underline, so 0 through 7 are valid. setXML and getXML move the same
 * properties to and from an ObjectNode, and getXML writes only what differs from defaults the
 * caller passes in.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

public class GraphFont implements UIGraphFont {

	/**
	 * Build a GraphFont object for the given graph element.
	 */
   	
public GraphFont(Graph  referenceGraph,
		 					    IdentObj parent ) {
      // The PFJ is taken from the graph once here. Every accessor below goes through it and
      // m_identObj, which selects whose font is read or changed.
      m_graph = referenceGraph;
	  m_pfj = m_graph.getPFJ();
	  m_identObj = parent;
	  graphHeightInVC = GraphDefaultValues.getGraphFontHeightInVC();
	  pointsPerInch   = GraphDefaultValues.getGraphFontPointsPerInch();
}

	// Implement UIGraphFont interface

// Color
public java.awt.Color getGraphFontColor()
{
	// The font color is stored as the element's fill color, so getGraphFontColor and
	// setGraphFontColor read and write that one value.
	return ((Perspective)m_pfj).getFillColor(m_identObj);
}

public void setGraphFontColor(java.awt.Color fontColor) {


	// A null color is logged and ignored, and the current color stays.
	if (fontColor == null) {
                m_graph.getErrorHandler().log ("invalid Color value", getClass().toString(), "setGraphFontColor( Color newColor)");
		return;
	}
	((Perspective)m_pfj).setFillColor(m_identObj, fontColor);
}

// Size
public int getGraphFontSize() {
	return ((PerspectiveBase)m_pfj).getFontSize(m_identObj);
}

public int getGraphProportionalFontSize() {

	// This size comes from getFontSizeVC and is kept apart from the size returned by
	// getGraphFontSize.
	return (((PerspectiveBase)m_pfj).getFontSizeVC(m_identObj));
}


public void setGraphFontSize(int size) {

	// Sizes 1 to 128 inclusive are accepted. A size of 0 or 129, for example, is logged and the
	// size is left unchanged.
	if ( ( size >= 1 ) && ( size <= 128) ) {
		m_pfj.setFontSize(m_identObj, size);
	}
	else {
                m_graph.getErrorHandler().log ("invalid graph font size", getClass().getName(), "setGraphFontSize(int size)");
	}
}


/**
 * Unlike setGraphFontSize, this method has no range check, so any int is passed to the
 * perspective.
 */
public void setGraphProportionalFontSize(int size) {

	((PerspectiveBase)m_pfj).setFontSizeVC(m_identObj, size);
}






private int _getGraphHeight(){
/*****************************************************************************
*
*   _getGraphHeight - Internal method designed to provide graph height
*   Currently, it takes size of its peer as a graph height.
*
*****************************************************************************/
		int height = ((Component)m_pfj).getSize().height;
		// m_pfj must be a Component or the cast fails. A zero or negative height, as an AWT
		// component reports before it is laid out, falls back to 500.
		if (height <= 0) height = 500; 
		return height;
}

private int _getScreenResolution(){
/*****************************************************************************
*
*   _getScreenResolution - Internal method designed to provide screen resolution
*
*****************************************************************************/
		int resolution = ((Component)m_pfj).getToolkit().getScreenResolution();
		// The toolkit's dots-per-inch value is used, and a non-positive answer falls back to 96.
		if (resolution <= 0)
				resolution = 96; 
		return resolution;	
}

// Style
public int getGraphFontStyle() {
   	return((PerspectiveBase)m_pfj).getFontStyle(m_identObj);
}


public void setGraphFontStyle(int style) {
    // Only codes 0 to 7 are accepted, meaning the italic, bold and underline bits in any
    // combination. Any other value is logged and ignored.
    if ( (style < 0) || (style > 7) ) {
       m_graph.getErrorHandler().log ("invalid graph font size", getClass().getName(), "setGraphFontStyle( int style )");
       return;
    }
    m_pfj.setFontStyle(m_identObj , style);
}


// Typeface
public String getGraphFontTypeface() {
   	return((PerspectiveBase)m_pfj).getFontName(m_identObj);
}
   

public void setGraphFontTypeface(String fontTypeface){
   // A null typeface is logged and the current name is kept.
   if (fontTypeface != null) {
       m_pfj.setFontName(m_identObj,fontTypeface);
    }
    else {
       m_graph.getErrorHandler().log ("invalid font name", getClass().toString(), "setGraphFontTypeface");
    }
}
   
  
public void setFont(Font  aFont) {
   int style = Font.PLAIN;

   // Null is rejected before any property is touched, so a failed call changes nothing.
   if (aFont == null) {
      m_graph.getErrorHandler().log ("invalid font", getClass().toString(), "setFont");
      return;
   }
   // AWT style to graph style code (0 plain, 1 italic, 2 bold, 3 italic bold)
   switch ( aFont.getStyle() ) {
   case Font.PLAIN: style = 0; break;
   case Font.BOLD:  style = 2;  break;
   case Font.ITALIC:style = 1;break;
   case Font.BOLD | Font.ITALIC: style = 3; break;
   }
   // keep only the underline bit of the current style
   int fontSize = ((getGraphFontStyle() & 4) );
   // The underline bit kept from the current style is combined with the new AWT style. For
   // example, a current style of 6 (bold underline) with an italic font gives 6 & 4 = 4, then 4 |
   // 1 = 5, which is italic underline.
   fontSize |= style;
   // Name and style are written before the size. If the size is outside 1 to 128, setGraphFontSize
   // logs it, but the new name and style stay applied.
   m_pfj.setFontName( m_identObj, aFont.getName() );
   m_pfj.setFontStyle( m_identObj, fontSize );
   setGraphFontSize(aFont.getSize());
}

public Font  getFont() {
    int fontsize = 0;

    // graph style codes, with or without the underline bit (4)
    switch (((PerspectiveBase)m_pfj).getFontStyle(m_identObj)) {
    // AWT has no underline style flag, so codes 4 to 7 map like 0 to 3 and the underline bit is
    // dropped. For example, 6 gives Font.BOLD. Any other code leaves Font.PLAIN.
    case 0: case 4: 
        fontsize = Font.PLAIN; break;
    case 2: case 6: 
        fontsize = Font.BOLD; break;
    case 1: case 5: 
        fontsize = Font.ITALIC; break;
    case 3: case 7: 
        fontsize = (Font.BOLD | Font.ITALIC); break;
    default: ;
    }   

    // A new Font is built on each call from the current name, the mapped style and the integer
    // size. setFont is the way to push a Font back.
    return new Font(((PerspectiveBase)m_pfj).getFontName(m_identObj), 
                    fontsize, 
                    ((PerspectiveBase)m_pfj).getFontSize(m_identObj));
}

protected String convertStyleToString(int style){
    // Codes outside 0 to 7 fall back to FS_PLAIN, the same name used for 0.
    String sStyle = "";
    switch(style){
        case 0: sStyle = "FS_PLAIN"; break;
        case 1: sStyle = "FS_ITALIC"; break;
        case 2: sStyle = "FS_BOLD"; break;
        case 3: sStyle = "FS_ITALIC_BOLD"; break;
        case 4: sStyle = "FS_UNDERLINE"; break;
        case 5: sStyle = "FS_ITALIC_UNDERLINE"; break;
        case 6: sStyle = "FS_BOLD_UNDERLINE"; break;
        case 7: sStyle = "FS_BOLD_ITALIC_UNDERLINE"; break;
        default: sStyle = "FS_PLAIN"; break;
    }
    return sStyle;
}

protected int convertStyleToInt(String style){
    // This reverses convertStyleToString. An unrecognized name yields 0 (plain), and style must
    // not be null because equals is called on it.
    int iStyle = 0;
    if(style.equals("FS_PLAIN"))iStyle = 0;
    else if(style.equals("FS_ITALIC"))iStyle = 1;
    else if(style.equals("FS_BOLD"))iStyle = 2;
    else if(style.equals("FS_ITALIC_BOLD"))iStyle = 3;
    else if(style.equals("FS_UNDERLINE"))iStyle = 4;
    else if(style.equals("FS_ITALIC_UNDERLINE"))iStyle = 5;
    else if(style.equals("FS_BOLD_UNDERLINE"))iStyle = 6;
    else if(style.equals("FS_BOLD_ITALIC_UNDERLINE"))iStyle = 7;
    return iStyle;
}

protected void setXML(ObjectNode xmlNode){
    PropertyNode tmpProp ;
    // Each property is applied only if the node has it, and it goes through the public setters, so
    // invalid values are logged and skipped just as with direct calls.
    if((tmpProp = xmlNode.getProperty(a_name)) != null)
        setGraphFontTypeface(tmpProp.getValueAsString());
    if((tmpProp = xmlNode.getProperty(a_style)) != null)
        setGraphFontStyle(convertStyleToInt(tmpProp.getValueAsString()));
    if((tmpProp = xmlNode.getProperty(a_size)) != null)
        setGraphFontSize(tmpProp.getValueAsInteger());
    if((tmpProp = xmlNode.getProperty(a_graphProportionalFontSize)) != null)
        setGraphProportionalFontSize(tmpProp.getValueAsInteger());
    // The color is read as the hex string that getXML writes with BaseGraphComponent.toHexString.
    if((tmpProp = xmlNode.getProperty(a_fontColor)) != null)
        setGraphFontColor(new Color(BaseGraphComponent.hexStringToInt(tmpProp.getValueAsString())));
}

/**
 * name, style, size, fontColor and graphProportionalFontSize are the defaults to compare against.
 * When all is false, only properties that differ are written, and name and fontColor must then be
 * non-null. When all is true, short-circuiting skips the comparisons and every property is
 * written.
 */
protected ObjectNode getXML(String name, int style, int size, Color fontColor, int graphProportionalFontSize, boolean all){
    ObjectNode xmlNode = new ObjectNode("GraphFont");
    boolean neededProp = false;

    if(all || !name.equals(getGraphFontTypeface())){
        xmlNode.addProperty(a_name, getGraphFontTypeface());
        neededProp = true;
    }

    if(all || style != getGraphFontStyle()){
        xmlNode.addProperty(a_style, convertStyleToString(getGraphFontStyle()));
        neededProp = true;
    }

    if(all || size != getGraphFontSize()){
        xmlNode.addProperty(a_size, getGraphFontSize());
        neededProp = true;
    }

    if(all || !fontColor.equals(getGraphFontColor())){
        xmlNode.addProperty(a_fontColor, BaseGraphComponent.toHexString(getGraphFontColor().getRGB()));
        neededProp = true;
    }

    if(all || graphProportionalFontSize != getGraphProportionalFontSize()){
        xmlNode.addProperty(a_graphProportionalFontSize, getGraphProportionalFontSize());
        neededProp = true;
    }

    // A null result tells the caller that this font matches its defaults, so no GraphFont child
    // needs to be added, which is how GraphFootnote.getXML uses it.
    if(neededProp)
        return xmlNode;
    else return null;

}


protected Graph m_graph;
protected PFJ m_pfj;
protected IdentObj m_identObj;
protected int pointsPerInch;
protected int graphHeightInVC;
/**
 * setXML and getXML share these property names. Renaming one stops XML written with the old name
 * from being read back.
 */
protected static final String a_name="name";
protected static final String a_style="style";
protected static final String a_size="size";
protected static final String a_fontColor="fontColor";
protected static final String a_graphProportionalFontSize="graphProportionalFontSize";

private static final int MaxFontSizeinFullScreen = 5300;
};
