/*
 * Binds the graph's subtitle to the perspective object, which holds its live text, vertical
 * justification and rectangle, and saves and restores those settings as XML. The constructor looks
 * up the subtitle's identity in the perspective, hides the subtitle, then snapshots defaults into
 * the protected fields. getXML compares live values against that snapshot and emits only the
 * properties that differ, or all of them when force is set, and returns null when nothing differs.
 * setXML feeds a node back through the same setters, so text goes through token substitution and
 * the rectangle is converted between the bottom-left y used here and the upper-left y the
 * perspective keeps.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Rectangle;

import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.dataView.VerticalAlignment;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.PerspectiveBase;

public class GraphSubtitle extends GraphBaseTitle implements VerticalAlignment, Rect {

  /**
   * Default snapshot filled by initDefaultValues. None of the setters in this class update these
   * fields, so they stay the baseline that getXML and getRectXML diff against.
   */
  protected boolean        visible;
  protected String         text;
  protected int            horizontalAlignment;
  protected int            verticalAlignment;
  protected String         fontTypeface;
  protected Color          fontColor;
  protected int            fontStyle;
  protected int       fontSize;
  protected int       graphProportionalFontSize;
  protected int            textRotation;
  protected int            rect_Height;
  protected int            rect_Width;
  protected int            rect_X;
  protected int            rect_Y;
  /**
   * Stays true until setRect runs. While it is true, getRectXML writes nothing unless forced, even
   * if the perspective's rectangle differs from the rect default fields.
   */
  private boolean m_bRectDefault;

   /**
    * GraphSubtitle constructor.
    */
  public GraphSubtitle(Graph graph)
    {
        super(graph);
        m_graph = graph;
        m_text = "";
        // The perspective calls in this class address the subtitle through this identity.
        m_identObj = ((PerspectiveBase)m_pfj).getSubtitle();
        // make sure subtitle is invisible.

        setVisible(false);        
        // Runs after setVisible(false), so the visible default is read from GraphDefaultValues and
        // not from the hidden state. If that default is true, a fresh subtitle's getXML writes
        // visible false.
        initDefaultValues();
    }
  private void initDefaultValues() {
      visible = GraphDefaultValues.isSubtitleVisible();
      text = GraphDefaultValues.getSubtitleText();
      horizontalAlignment = GraphDefaultValues.getSubtitleHorizontalAlignment();
      fontTypeface = GraphDefaultValues.getSubtitleFontTypeface();
      fontColor = GraphDefaultValues.getSubtitleFontColor();
      fontStyle = GraphDefaultValues.getSubtitleFontStyle();
      fontSize = GraphDefaultValues.getSubtitleFontSize();
      textRotation = GraphDefaultValues.getSubtitleTextRotation();
      verticalAlignment = GraphDefaultValues.getSubtitleVerticalAlignment();      
      graphProportionalFontSize = GraphDefaultValues.getSubtitleGraphProportionalFontSize();
      rect_Height = GraphDefaultValues.getSubtitleRectHeight();
      rect_Width = GraphDefaultValues.getSubtitleRectWidth();
      rect_X = GraphDefaultValues.getSubtitleRectX();
      rect_Y = GraphDefaultValues.getSubtitleRectY();
      m_bRectDefault = true;
  }
    /**
     * A null text is logged and ignored, leaving the stored text and the perspective unchanged.
     * Otherwise the raw text is kept in m_text, and the perspective receives the token-substituted
     * form.
     */
    public void setText(String text)
      {
        if ( text == null)
        {
          m_graph.getErrorHandler().log("invalid text",
             this.getClass().toString(), "setText");
          return;
          }
          m_text = text;


        TokenSubstitution m_ts = m_graph.getTokenSubstitution() ;

        ((PerspectiveBase)m_pfj).setSubtitleString(m_ts.getParsedString(text));
      }

    public int getVerticalAlignment()
      {

        // Converts the perspective's justification to this interface's constants. getXML then maps
        // 0, 1 and any other value to TOP, CENTER and BOTTOM.
        return convertPFJVAlignmentToSwing(((PerspectiveBase)m_pfj).getTextJustVert(m_identObj));

      }

    public void setVerticalAlignment(int alignment)
      {

        // A result of -1 marks a value the conversion does not accept. In that case the call only
        // logs, and the perspective's justification stays as it was.
        int verticalAlign = convertSwingVAlignmentToPFJ( alignment);


        // alignment does not fall within range.
        if (verticalAlign == -1)
          {
            m_graph.getErrorHandler().log("invalid vertical aligment",
              this.getClass().toString(), "setVerticalAlignment(alignment)");
            }
          else
          ((PerspectiveBase)m_pfj).setTextJustVert(m_identObj, verticalAlign);
      }
    public Rectangle getRect()
      {
        // Copies the perspective's rectangle so that the y adjustment works on a separate object.
        // For example, a perspective rect at y 10 with height 20 is returned with y 30.
        Rectangle r = new Rectangle(((PerspectiveBase)m_pfj).getRect(m_identObj));
        // add rect.height since rect obtains actual rect from perspective
        // which is upper left corner coordinates.  Rect defines x and y
        // at bottom left corner.
        r.y = r.y + r.height;
        return r;


      }
     public void setRect(Rectangle r)
      {
        // subtract r.y with r.height since rect is defined with the x and y coordinates being
        // at the lower left hand corner.  PVJ needs it at the upper left hand corner.
        // Works on a copy, so the caller's rectangle keeps its bottom-left y.
        Rectangle adjustedRect = new Rectangle(r);
        // Reverses getRect: y 30 with height 20 is stored as 10, so a later getRect returns 30
        // again.
        adjustedRect.y = adjustedRect.y - adjustedRect.height;
        ((PerspectiveBase)m_pfj).setRect( m_identObj,adjustedRect);
        setRectDefault(false); // rect was explicitly set.
      }
    /**
     * Starts from the current rectangle, so any attribute missing from the node keeps its present
     * value. The y read here is the bottom-left coordinate, because the result goes through
     * setRect, which also clears the default flag.
     */
    private void setRectXML(ObjectNode node) {
        Rectangle r = getRect();
        PropertyNode pHeight = node.getProperty("height");
        if (pHeight != null) {
            r.height = pHeight.getValueAsInteger();
        }        
        PropertyNode pWidth = node.getProperty("width");
        if (pWidth != null) {
            r.width = pWidth.getValueAsInteger();
        }
        PropertyNode pX = node.getProperty("x");
        if (pX != null) {
            r.x = pX.getValueAsInteger();
        }
        PropertyNode pY = node.getProperty("y");
        if (pY != null) {
            r.y = pY.getValueAsInteger();
        }
        setRect(r);
    }

    /**
     * Writes a Rect node only when forced or after setRect has run. In that case height, width, x
     * and y are each added when forced or when they differ from their default fields. Returns null
     * if nothing was added, for example when an explicitly set rect equals the defaults.
     */
    private ObjectNode getRectXML(boolean force) {        
        ObjectNode parent = new ObjectNode("Rect");
        boolean bModified = false; //a subelement has been modified
        Rectangle r = getRect();
        boolean rectChanged = !_isRectDefault();
        if (force || rectChanged) {
            if (force || r.height != rect_Height) {
                parent.addProperty("height",r.height);
                bModified = true;
            }
            if (force || r.width != rect_Width) {
                parent.addProperty("width",r.width);
                bModified = true;
            }
            if (force || r.x != rect_X) {
                parent.addProperty("x",r.x);          
                bModified = true;
            }
            if (force|| r.y != rect_Y) {
                parent.addProperty("y",r.y);
                bModified = true;
            }
        }
        return bModified? parent : null;
    }
    /**
     * Each property is applied only if the node has it. For vertical alignment, TOP maps to 0,
     * CENTER to 1 and any other string to 2, which is the reverse of the mapping in getXML.
     */
    protected void setXML(ObjectNode parent) {

        PropertyNode p=null;
        p = parent.getProperty("text");
        if (p!=null) {
            setText(p.getValueAsString());
        }

        p = parent.getProperty("textRotation");
        if (p!=null) {
            setTextRotation(convertTextRotationToInt(p.getValueAsString()));
        }

        p = parent.getProperty("visible");
        if (p!=null) {
            setVisible(p.getValueAsBoolean());
        }

        p = parent.getProperty("fontSizeAbsolute");
        if (p!=null) {
            setFontSizeAbsolute(p.getValueAsBoolean());
        }

        p = parent.getProperty("horizontalAlignment");
        if (p!=null) {
            setHorizontalAlignment(this.convertHorizontalAlignmentToInt(p.getValueAsString()));
        }
        p = parent.getProperty("verticalAlignment");
        if (p!=null) {
            String str = p.getValueAsString();
            if (str.equals("TOP"))
                setVerticalAlignment(0);
            else if (str.equals("CENTER"))
                setVerticalAlignment(1);
            else
                setVerticalAlignment(2);
        }

        ObjectNode on = parent.getPropertyValueAsObjectNode("GraphFont",true);
        if (on != null) {
            getGraphFont().setXML(on);
        }

        on = parent.getPropertyValueAsObjectNode("Rect",true);
        if (on != null) {
            setRectXML(on);
        }

    
    }    
    /**
     * Adds each property that differs from its snapshot default, or every property when force is
     * true. A null result means the node would hold no attributes or children.
     */
    protected ObjectNode getXML(boolean force) {
        ObjectNode parent = new ObjectNode("Subtitle");

        boolean bModified = false; //a subelement has been modified
        boolean propChanged = false;
        // getUnParseText supplies both the value compared against the default text and the value
        // written.
        propChanged = force ||!text.equals(getUnParseText());
        if (propChanged) {
            parent.addProperty("text", getUnParseText());
            bModified = true;
        }

        propChanged = force || visible != isVisible();
        if (propChanged) {
            parent.addProperty("visible", isVisible());
            bModified = true;
        }

        // Unlike the other checks, this baseline is the graph's own fontsizeabsolute setting
        // rather than a snapshot default.
        propChanged = force ||m_graph.fontsizeabsolute != isFontSizeAbsolute();
        if (propChanged) {
            parent.addProperty("fontSizeAbsolute", isFontSizeAbsolute());
            bModified = true;
        }

        propChanged = force || horizontalAlignment != getHorizontalAlignment();
        if (propChanged) {
            parent.addProperty("horizontalAlignment",convertHorizontalAlignmentToString(getHorizontalAlignment()));
            bModified = true;
        }

        propChanged = force || verticalAlignment != getVerticalAlignment();
        if (propChanged) {
            int ivert = getVerticalAlignment();
            if (ivert == 0) {
                parent.addProperty("verticalAlignment", "TOP");
            } else if (ivert == 1) {
                parent.addProperty("verticalAlignment", "CENTER");
            } else {
                parent.addProperty("verticalAlignment", "BOTTOM");
            }
            bModified = true;
        }

        propChanged = force || getTextRotation() != textRotation;
        if (propChanged) {
            parent.addProperty("textRotation", convertTextRotationToString(getTextRotation()));
            bModified = true;
        }
        // The font child is diffed against the snapshot typeface, style, size, color and
        // proportional size. A null return means the font adds nothing.
        ObjectNode oChild = getGraphFont().getXML(fontTypeface, fontStyle, fontSize, fontColor, graphProportionalFontSize, force);
        if (oChild != null) { //changed
            parent.addProperty(oChild);
            bModified = true;
        }

        oChild = getRectXML(force);
        if (oChild != null) { //changed
            parent.addProperty(oChild);                    
            bModified = true;
        }
        return bModified ? parent : null; //valid if it has sub elements or attributes        
    }

    /**
     * Package-private. setRect calls it with false, and initDefaultValues sets the same flag to
     * true directly.
     */
    void setRectDefault(boolean m_bRectDefault) {
        this.m_bRectDefault = m_bRectDefault;
    }

    private boolean _isRectDefault() {
        return this.m_bRectDefault;
    }
  }
