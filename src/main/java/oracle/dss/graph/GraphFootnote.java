/*
 * Manages the graph's footnote: its text, alignments, rectangle and font, all stored on the
 * footnote element the perspective returns from getFootnote. The constructor records the
 * GraphDefaultValues footnote defaults in fields without applying them. getXML compares current
 * values against those fields and writes only what differs, while setXML reads the same property
 * names back through the setters. Rectangles are converted between the caller's form and the
 * perspective's form by shifting y by the height. A flag records whether a rectangle was ever set,
 * so an untouched one is not written out.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Rectangle;

import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.dataView.VerticalAlignment;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.PerspectiveBase;

public class GraphFootnote extends GraphBaseTitle
                            implements VerticalAlignment, 
				    Rect {


/****************************************************************************
*
*
* GraphFootnote Constructors
*
*****************************************************************************/

public GraphFootnote(Graph  referenceGraph) {
         // m_pfj is not assigned in this class, so the base constructor must have set it before
         // the footnote element is looked up here.
         super(referenceGraph);
         m_identObj = ((PerspectiveBase)m_pfj).getFootnote();
         m_text  = "";
	 m_graph = referenceGraph;
         // The footnote starts hidden with empty text. initDefaultValues only records defaults and
         // does not change what is shown.
         setVisible(false);
	 initDefaultValues();
}

private void initDefaultValues(){
	// These fields are the baseline that getXML and getRectXML compare against. They are never
	// sent to the perspective.
	visible   = GraphDefaultValues.isFootnoteVisible();
	text   = GraphDefaultValues.getFootnoteText();
	horizontalAlignment   = GraphDefaultValues.getFootnoteHorizontalAlignment();
	fontTypeface   = GraphDefaultValues.getFootnoteFontTypeface();
	fontColor   = GraphDefaultValues.getFootnoteFontColor();
	fontStyle   = GraphDefaultValues.getFootnoteFontStyle();
	fontSize   = GraphDefaultValues.getFootnoteFontSize();
	textRotation   = GraphDefaultValues.getFootnoteTextRotation();
	verticalAlignment   = GraphDefaultValues.getFootnoteVerticalAlignment();
	graphProportionalFontSize   = GraphDefaultValues.getFootnoteGraphProportionalFontSize();
	rect_Height   = GraphDefaultValues.getFootnoteRectHeight();
	rect_Width   = GraphDefaultValues.getFootnoteRectWidth();
	rect_X   = GraphDefaultValues.getFootnoteRectX();
	rect_Y   = GraphDefaultValues.getFootnoteRectY();
        // The flag stays true until setRect runs, so getRectXML skips the rectangle unless all is
        // requested.
        m_bRectDefault = true;
}

public void setText(String text){

     if (text != null) {
         // The raw text is kept in m_text, while the perspective receives the text after token
         // substitution, so the unsubstituted text stays available.
         m_text  = text;

         TokenSubstitution ts = m_graph.getTokenSubstitution();
         ((PerspectiveBase)m_pfj).setFootnoteString(ts.getParsedString(text));	
    }
    else {
         // A null text is logged, and both the stored text and the displayed text are left as they
         // were.
         m_graph.getErrorHandler().log ("invalid text", getClass().toString(), "setText");
    }

}

	// Implement VerticalAlignment interface

/*****************************************************************************
*
*  getVerticalAlignment
*
*****************************************************************************/
public int getVerticalAlignment()
{
	return convertPFJVAlignmentToSwing(
		((PerspectiveBase)m_pfj).getTextJustVert(m_identObj));
}

/*****************************************************************************
*
*  setVerticalAlignment
*
*****************************************************************************/

public void setVerticalAlignment(int alignment)
{
	// The helper returns -1 for an alignment it cannot map. That case is logged and the current
	// alignment is kept.
	int align = convertSwingVAlignmentToPFJ(alignment);
	if (align == -1)
        m_graph.getErrorHandler().log("invalid vertical aligment", getClass().toString(), "setVerticalAlignment(alignment)");
	else
	((PerspectiveBase)m_pfj).setTextJustVert(m_identObj, align);
}


	// Implement Rect interface
public Rectangle getRect(){
    // the stored rect's y is offset by its height
    Rectangle ret = new Rectangle(((PerspectiveBase)m_pfj).getRect(m_identObj));
    // The perspective stores y one height away from the caller's y. For example, a stored rect at
    // y 170 with height 30 is returned at y 200. A copy is returned, so changing it does not move
    // the footnote.
    ret.y += ret.height;
    return ret;
}

public void setRect(Rectangle rect) {
    Rectangle adjustedRect = new Rectangle(rect);
    // This is the inverse of getRect: setRect with y 200 and height 30 stores y 170, and getRect
    // then gives 200 again. Working on a copy leaves the caller's Rectangle unchanged.
    adjustedRect.y -= adjustedRect.height;
	((PerspectiveBase)m_pfj).setRect(m_identObj, adjustedRect);
	// Marks the rectangle as set so that getRectXML will save it.
	setRectDefault(false);

}

private void setRectXML(ObjectNode xmlNode){
    // Starting from the current rectangle keeps any side the node leaves out. setRect still runs
    // when the node is empty, which marks the rectangle as set.
    Rectangle rect = getRect();
    PropertyNode tmpProp;

    if((tmpProp = xmlNode.getProperty("height")) != null)
        rect.height = tmpProp.getValueAsInteger();

    if((tmpProp = xmlNode.getProperty("width")) != null)
        rect.width = tmpProp.getValueAsInteger();

    if((tmpProp = xmlNode.getProperty("x")) != null)
        rect.x = tmpProp.getValueAsInteger();

    if((tmpProp = xmlNode.getProperty("y")) != null)
        rect.y = tmpProp.getValueAsInteger();

    setRect(rect);

}

private ObjectNode getRectXML(boolean all){
    ObjectNode xmlNode = new ObjectNode("Rect");
    boolean neededProp = false;
    Rectangle rect = getRect();

    // An untouched rectangle is skipped entirely. Once set, only sides that differ from the
    // GraphDefaultValues baseline are written. getRect is used, so x and y are in the caller's
    // form, the same form setRectXML passes to setRect.
    if(all || !_isRectDefault()){
        if (all || rect.height != rect_Height){
            xmlNode.addProperty("height", rect.height);
            neededProp = true;
        }

        if (all || rect.width != rect_Width){
            xmlNode.addProperty("width", rect.width);
            neededProp = true;
        }

        if (all || rect.x != rect_X){
            xmlNode.addProperty("x", rect.x);
            neededProp = true;
        }

        if (all || rect.y != rect_Y){
           xmlNode.addProperty("y", rect.y);
           neededProp = true;
       	}
    }

    if(neededProp)
        return xmlNode;
    else return null;

}

protected void setXML(ObjectNode xmlNode){
    PropertyNode tmpProp;
    if((tmpProp = xmlNode.getProperty("text")) != null)
        setText(tmpProp.getValueAsString());
    if((tmpProp = xmlNode.getProperty("textRotation")) != null)
        setTextRotation(convertTextRotationToInt(tmpProp.getValueAsString()));

    if((tmpProp = xmlNode.getProperty("visible")) != null)
        setVisible(tmpProp.getValueAsBoolean());

    if((tmpProp = xmlNode.getProperty("fontSizeAbsolute")) != null)
        setFontSizeAbsolute(tmpProp.getValueAsBoolean());

    if((tmpProp = xmlNode.getProperty("horizontalAlignment")) != null)
        setHorizontalAlignment(convertHorizontalAlignmentToInt(tmpProp.getValueAsString()));

    if((tmpProp = xmlNode.getProperty("verticalAlignment")) != null){
        String type = tmpProp.getValueAsString();
        // "TOP" maps to 0 and "CENTER" maps to 1. Any other string, including "BOTTOM", maps to 2.
        // These are the same codes getXML writes names for.
        if(type.equals("TOP"))
            setVerticalAlignment(0);
        else if(type.equals("CENTER"))
            setVerticalAlignment(1);
        else setVerticalAlignment(2);
    }

    ObjectNode tmpXmlNode;
    // After the simple properties, the nested GraphFont node is handed to the footnote's GraphFont
    // object and the Rect node to setRectXML.
    if((tmpXmlNode = xmlNode.getPropertyValueAsObjectNode("GraphFont", true)) != null)
        getGraphFont().setXML(tmpXmlNode);

    if((tmpXmlNode = xmlNode.getPropertyValueAsObjectNode("Rect", true)) != null)
        setRectXML(tmpXmlNode);
}

/**
 * Builds a "Footnote" node holding only the properties that differ from the recorded defaults, or
 * all of them when all is true. It returns null when nothing differs, so the caller can leave the
 * footnote out.
 */
protected ObjectNode getXML(boolean all){
    ObjectNode xmlNode = new ObjectNode("Footnote");
    boolean neededProp = false;

    if(all || !text.equals(getUnParseText())){
        xmlNode.addProperty("text", getUnParseText());
        neededProp = true;
    }

    if(all || visible != isVisible()){
        xmlNode.addProperty("visible", isVisible());
        neededProp = true;
    }

    // fontSizeAbsolute is compared with the graph's own fontsizeabsolute field, not with a
    // footnote default.
    if(all || m_graph.fontsizeabsolute != isFontSizeAbsolute()){
        xmlNode.addProperty("fontSizeAbsolute", isFontSizeAbsolute());
        neededProp = true;
    }

    if(all || horizontalAlignment != getHorizontalAlignment()){
        xmlNode.addProperty("horizontalAlignment", convertHorizontalAlignmentToString(getHorizontalAlignment()));
        neededProp = true;
    }

    if(all || verticalAlignment != getVerticalAlignment()){
        int align = getVerticalAlignment();
        // Alignment is written as names for setXML to read: 0 is TOP, 1 is CENTER and anything
        // else is BOTTOM.
        if(align ==  0)
            xmlNode.addProperty("verticalAlignment", "TOP");
        else if(align ==  1)
            xmlNode.addProperty("verticalAlignment", "CENTER");
        else xmlNode.addProperty("verticalAlignment", "BOTTOM");
        neededProp = true;
    }

    if(all || getTextRotation() != textRotation){
        xmlNode.addProperty("textRotation", convertTextRotationToString(getTextRotation()));
        neededProp = true;
    }

    ObjectNode tmpXmlNode;
    // The footnote defaults are passed in so the font node holds only changed font properties. A
    // null result adds nothing.
    tmpXmlNode = getGraphFont().getXML(fontTypeface, fontStyle, fontSize, fontColor, graphProportionalFontSize, all);
    if(tmpXmlNode != null){
        xmlNode.addProperty(tmpXmlNode);
        neededProp = true;
    }

    tmpXmlNode = getRectXML(all);
    if(tmpXmlNode != null){
        xmlNode.addProperty(tmpXmlNode);
        neededProp = true;
    }

    if(neededProp)
        return xmlNode;
    else return null;

}
/**
 * The method is package-private so other classes in the package can set or clear the flag. setRect
 * sets it to false.
 */
void setRectDefault(boolean bDefault){
/*****************************************************************************
*
*  setRectDefault - internal method: defines whether Rect was set or  
*  not. 
*
*****************************************************************************/
	m_bRectDefault = bDefault;	
}

private boolean _isRectDefault(){
/*****************************************************************************
*
*  _isRectDefault - internal method: checks whether Rect was set or  
*  not. 
*
*****************************************************************************/
	return (m_bRectDefault);	
}

protected boolean visible;
protected String text;
protected int horizontalAlignment;
protected int verticalAlignment;
protected String fontTypeface;
protected Color fontColor;
protected int fontStyle;
protected int fontSize;
protected int textRotation;
protected int rect_X;
protected int rect_Y;
protected int rect_Width;
protected int rect_Height;
protected int graphProportionalFontSize;
/**
 * This flag is true while the rectangle holds its default, and setRect sets it to false.
 */
private boolean m_bRectDefault;

};
