package oracle.dss.graph;

import java.awt.Color;

/**
 * The user interface view of the legend area.
 */
public interface UILegendArea extends Visible
{
    /** Returns the position of the legend. */
    public int getPosition();

    /** Sets the position of the legend. */
    public void setPosition(int position);

    /** Returns when the legend is placed automatically. */
    public int getAutomaticPlacement();

    /** Sets when the legend is placed automatically. */
    public void setAutomaticPlacement(int placement);

    /** Returns the color of the border. */
    public Color getBorderColor();

    /** Sets the color of the border. */
    public void setBorderColor(Color color);

    /** Tells whether the border is transparent. */
    public boolean isBorderTransparent();

    /** Makes the border transparent or not. */
    public void setBorderTransparent(boolean transparent);

    /** Returns the fill color. */
    public Color getFillColor();

    /** Sets the fill color. */
    public void setFillColor(Color color);

    /** Tells whether the fill is transparent. */
    public boolean isFillTransparent();

    /** Makes the fill transparent or not. */
    public void setFillTransparent(boolean transparent);
}
