package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.DataviewFont;
import oracle.dss.dataView.FontAttribute;

/**
 * This interface represents the font for a graph component.
 * The font has many attributes like color, style, etc.
 */
public interface UIGraphFont extends FontAttribute, DataviewFont {

    /**
     * Get the font style of the graph.
     *
     * @return the font style
     *
     * @see DataviewFont
     *
     * @see #setGraphFontStyle(int newValue)
     */
    public int getGraphFontStyle();

    /**
     * Set the font style of the graph.
     *
     * @param newValue the new font style
     * 
     * @see DataviewFont
     * 
     * @see #getGraphFontStyle()
     */
    public void setGraphFontStyle(int newValue);

    /**
     * Get the font color of the graph.
     *
     * @return the font color
     *
     * @see #setGraphFontColor(Color newValue)
     */
    public Color getGraphFontColor();

    /**
     * Set the font color of the graph.
     *
     * @param newValue the font color
     * @see #getGraphFontColor()
     */
    public void setGraphFontColor(Color newValue);

    /**
     * Set the font size of the graph.
     *
     * @param newValue the font size
     * @see #getGraphFontSize()
     */
    public void setGraphFontSize(int newValue);

    /**
     * Get the font size of the graph.
     *
     * @return the font size
     * @see #setGraphFontSize(int newValue)
     */
    public int getGraphFontSize();

    /**
     * Set the font typeface of the graph.
     *
     * @param aTypeFace the new font typeface, for example, "Times New Roman"
     *
     * @see #getGraphFontTypeface()
     */
    public void setGraphFontTypeface(String aTypeFace);

    /**
     * Return the font typeface of the graph.
     *
     * @return the font typeface, for example, "Times New Roman"
     *
     * @see #setGraphFontTypeface(String aTypeFace)
     */
    public String getGraphFontTypeface();
}
