/*
 * Holds a chart title's text, visibility, horizontal alignment and rotation, alongside inherited
 * font attributes, with one changed flag per property that each value setter raises. When a
 * TokenSubstitution has been supplied, getText returns the substituted text, while getUnParseText
 * returns the text as stored.
 */
package oracle.dss.graph.gui;

import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.graph.UITitle;

public class UITitleAdapter extends UIGraphFontAttributeAdapter implements UITitle {
    public void setText(String text) {
        // Stores the raw text; tokens are resolved only when getText is read, so a later
        // setTokenSubstitution also applies to text already set.
        setTextChanged(true);
        m_text = text;
    }
    
       /**
       * get the original unparsed text
       */
      public String getUnParseText() {
          return m_text;
      }

    /**
     * Current chart title text.
     **/
    public String getText() {
        // Substitutes on every call and keeps no cached result here, so each read reflects the
        // current TokenSubstitution.
        if (m_tokenSubstitution != null) {
            return m_tokenSubstitution.getParsedString(m_text);
        } else {
            return m_text;
        }
    }

    public boolean isTextChanged() {
        return m_textChanged;
    }

    public void setTextChanged(boolean changed) {
        m_textChanged = changed;
    }

    public void setVisible(boolean visible) {
        setVisibleChanged(true);
        m_visible = visible;
    }

    public boolean isVisible() {
        return m_visible;
    }

    public boolean isVisibleChanged() {
        return m_visibleChanged;
    }

    public void setVisibleChanged(boolean changed) {
        m_visibleChanged = changed;
    }

    public void setHorizontalAlignment(int alignment) {
        setHorizontalAlignmentChanged(true);
        m_align = alignment;
    }

    public int getHorizontalAlignment() {
        return m_align;
    }

    public void setHorizontalAlignmentChanged(boolean changed) {
        m_alignChanged = changed;
    }

    public boolean isHorizontalAlignmentChanged() {
        return m_alignChanged;
    }
    protected void setTokenSubstitution(TokenSubstitution ts) {
        m_tokenSubstitution = ts;
    }

    protected void cleanUp() {
        // Calls super.cleanUp first so inherited font state is released too; afterwards getText
        // returns null.
        super.cleanUp();
        m_text = null;
        m_tokenSubstitution = null;
    }
    public int getTextRotation() {
        return textRotation;
    }
    public void setTextRotation(int textRotation) {
        setTextRotationChanged(true);
        this.textRotation = textRotation;
    }
    public boolean isTextRotationChanged() {
        return textRotationChanged;
    }
    public void setTextRotationChanged(boolean changed) {
        textRotationChanged = changed;
    }

    private String m_text = "";
    private boolean m_visible;
    private int m_align;
    private boolean m_alignChanged = false, m_visibleChanged = false, m_textChanged = false;
    private boolean textRotationChanged = false;
    /**
     * Stays null until setTokenSubstitution is called, and while null getText returns the raw
     * text.
     */
    private TokenSubstitution m_tokenSubstitution = null;
    private int textRotation;

}
