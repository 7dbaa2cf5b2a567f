package oracle.dss.dataView;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import oracle.dss.util.ErrorHandler;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * The common part of the title, subtitle and footnote of a view: a text
 * component whose tokens are substituted by the view, with one font, colour,
 * alignment and underline for its whole text, which it keeps in its XML.
 */
public abstract class BaseTitle extends BaseTextComponent implements ViewComponent, DataviewTitles
{
    /**
     * Creates a title of a view.
     * @param view the view
     */
    public BaseTitle(Dataview view)
    {
        super();
        m_view = view;
        // Called from the constructor, so a subclass override of resetToDefault runs before that
        // subclass's fields are initialised.
        resetToDefault(Dataview.RESET_EVERYTHING);
    }

    /** Returns the token substitution of the view. */
    public TokenSubstitution getTokenSubstitution()
    {
        return m_view.getTokenSubstitution();
    }

    /** Returns the error handler of the view. */
    public ErrorHandler getErrorHandler()
    {
        return m_view.getErrorHandler();
    }

    /** Tells whether the title is selected. */
    public boolean isSelected()
    {
        return m_selected;
    }

    /** Selects the title, which draws a line around it, or deselects it. */
    public void setSelected(boolean selected)
    {
        m_selected = selected;
        // Passing null removes any border, including one set elsewhere.
        setBorder(selected ? new LineBorder(Color.black) : null);
        repaint();
    }

    /** Sets the text, with its tokens, in the format of the title. */
    public void setText(String text)
    {
        super.setText(text);
        // The whole-text format is applied again so the new text takes the title's font, colour,
        // alignment and underline.
        _applyFormat();
    }

    /** Returns the font of the text. */
    public Font getFont()
    {
        // Falls back to the component font until the title has its own, as before resetToDefault
        // has run.
        return (m_font != null) ? m_font : super.getFont();
    }

    /** Sets the font of the text. */
    public void setFont(Font font)
    {
        // m_font is what getXML compares against the default font.
        super.setFont(font);
        m_font = font;
        _applyFormat();
    }

    /** Returns the text colour. */
    public Color getForeground()
    {
        // Falls back to the component colour until the title has its own.
        return (m_foreground != null) ? m_foreground : super.getForeground();
    }

    /** Sets the text colour. */
    public void setForeground(Color color)
    {
        super.setForeground(color);
        m_foreground = color;
        _applyFormat();
    }

    /** Returns the background colour. */
    public Color getBackground()
    {
        return (m_background != null) ? m_background : super.getBackground();
    }

    /** Sets the background colour. */
    public void setBackground(Color color)
    {
        super.setBackground(color);
        m_background = color;
        _applyFormat();
    }

    /** Returns the horizontal alignment, a <code>SwingConstants</code> value. */
    public int getHorizontalAlignment()
    {
        return m_alignment;
    }

    /** Sets the horizontal alignment: <code>SwingConstants</code> LEFT, CENTER or RIGHT. */
    public void setHorizontalAlignment(int alignment)
    {
        m_alignment = alignment;
        _applyFormat();
    }

    /** Tells whether the text is underlined. */
    public boolean isUnderline()
    {
        return m_underline;
    }

    /** Sets whether the text is underlined. */
    public void setUnderline(boolean underline)
    {
        m_underline = underline;
        _applyFormat();
    }

    /**
     * Sets the title back to its defaults: no text, hidden, and the default
     * font, colours and alignment.
     * @param reset the kind of reset; every kind resets the title
     */
    public void resetToDefault(int reset)
    {
        // The fields are set directly, not through the setters. setText below then applies them to
        // the panes in one pass. The reset kind is not consulted.
        m_font = new Font(fontName, Font.PLAIN, fontSize);
        m_foreground = foreground;
        m_background = background;
        m_alignment = SwingConstants.LEFT;
        m_underline = false;
        setText("");
    }

    /**
     * Returns the XML of the title: its text and, where they differ from
     * the defaults or all are asked for, its font, colours, alignment and
     * underline. Null when nothing is to be written.
     */
    public ObjectNode getXML(boolean allProperties)
    {
        // The base node may be null when it has nothing to write. A new node is then made, but it
        // is returned only if a format property goes into it.
        ObjectNode node = super.getXML(allProperties);
        ObjectNode format = (node != null) ? node : new ObjectNode(getComponentName());
        boolean written = false;
        Font font = getFont();
        // A default-named font at the default size that is bold still differs in style, so all
        // four font properties are written.
        if (allProperties || !font.getName().equals(fontName) || font.getSize() != fontSize || font.getStyle() != Font.PLAIN)
        {
            format.addProperty(a_fontName, font.getName());
            format.addProperty(a_fontSize, font.getSize());
            format.addProperty(a_fontBold, font.isBold());
            format.addProperty(a_fontItalic, font.isItalic());
            written = true;
        }
        if (allProperties || !getForeground().equals(foreground))
        {
            // Stored as a packed int from getRGB. setXML reads it back with new Color(int), which
            // gives an opaque colour.
            format.addProperty(a_foreground, getForeground().getRGB());
            written = true;
        }
        if (allProperties || !getBackground().equals(background))
        {
            format.addProperty(a_background, getBackground().getRGB());
            written = true;
        }
        if (allProperties || m_alignment != SwingConstants.LEFT)
        {
            format.addProperty(a_horizontalAlignment, m_alignment);
            written = true;
        }
        if (allProperties || m_underline)
        {
            format.addProperty(a_underline, m_underline);
            written = true;
        }
        // Null tells the caller that nothing differs from the defaults.
        return (node != null || written) ? format : null;
    }

    /**
     * Sets the title from its XML; what the node does not hold is left as
     * it is.
     * @param node      the node written by <code>getXML</code>
     * @param version   the version of the XML
     * @param resetMode the reset mode of the view
     */
    public void setXML(ObjectNode node, String version, int resetMode)
    {
        super.setXML(node);
        // The font is rebuilt only when a name is present. A size, bold or italic without a name
        // is ignored.
        PropertyNode name = node.getProperty(a_fontName);
        if (name != null)
        {
            Font font = getFont();
            PropertyNode size = node.getProperty(a_fontSize);
            PropertyNode bold = node.getProperty(a_fontBold);
            PropertyNode italic = node.getProperty(a_fontItalic);
            // A missing bold or italic counts as false; a node with bold only gives Font.BOLD.
            int style = ((bold != null && bold.getValueAsBoolean()) ? Font.BOLD : 0)
                        | ((italic != null && italic.getValueAsBoolean()) ? Font.ITALIC : 0);
            // Without a size, the current size is kept.
            setFont(new Font(name.getValueAsString(), style,
                             (size != null) ? size.getValueAsInteger() : font.getSize()));
        }
        PropertyNode property = node.getProperty(a_foreground);
        if (property != null)
            setForeground(new Color(property.getValueAsInteger()));
        property = node.getProperty(a_background);
        if (property != null)
            setBackground(new Color(property.getValueAsInteger()));
        property = node.getProperty(a_horizontalAlignment);
        if (property != null)
            setHorizontalAlignment(property.getValueAsInteger());
        property = node.getProperty(a_underline);
        if (property != null)
            setUnderline(property.getValueAsBoolean());
    }

    /**
     * Puts the format of the title on the whole text of both the shown and
     * the key document.
     */
    private void _applyFormat()
    {
        // setFont and the colour setters run while the panel is built, before the text panes exist
        if (m_textPane == null || m_font == null)
            return;
        // One attribute set covers every character, since the title has a single format for its
        // whole text.
        SimpleAttributeSet chars = new SimpleAttributeSet();
        StyleConstants.setFontFamily(chars, m_font.getFamily());
        StyleConstants.setFontSize(chars, m_font.getSize());
        StyleConstants.setBold(chars, m_font.isBold());
        StyleConstants.setItalic(chars, m_font.isItalic());
        StyleConstants.setUnderline(chars, m_underline);
        StyleConstants.setForeground(chars, m_foreground);
        SimpleAttributeSet para = new SimpleAttributeSet();
        // Any alignment other than CENTER or RIGHT, LEADING included, is drawn left.
        StyleConstants.setAlignment(para, m_alignment == SwingConstants.CENTER ? StyleConstants.ALIGN_CENTER
                                          : m_alignment == SwingConstants.RIGHT ? StyleConstants.ALIGN_RIGHT
                                          : StyleConstants.ALIGN_LEFT);
        // Only m_textPane is checked above, so m_keyTextPane must exist whenever it does. Both get
        // the same format so they match.
        JTextPane[] panes = {m_textPane, m_keyTextPane};
        for (int i = 0; i < panes.length; i++)
        {
            // Makes each pane use its own font and foreground for text that has no explicit
            // attributes, which also covers an empty document.
            panes[i].putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
            panes[i].setFont(m_font);
            panes[i].setForeground(m_foreground);
            panes[i].setBackground(m_background);
            StyledDocument doc = panes[i].getStyledDocument();
            // With replace false the attributes are merged, so other attributes on parts of the
            // text are kept. An empty document is left unchanged.
            doc.setCharacterAttributes(0, doc.getLength(), chars, false);
            doc.setParagraphAttributes(0, doc.getLength(), para, false);
        }
        // A change of font or text can change the preferred size, so the layout is redone.
        revalidate();
        repaint();
    }

    /** The view of the title. */
    protected Dataview m_view;
    protected Font m_font;
    protected Color m_foreground;
    protected Color m_background;
    protected int m_alignment;
    protected boolean m_underline;
}
