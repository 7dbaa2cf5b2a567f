package oracle.dss.dataView;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A title shared by several views, which a <code>ViewPrinter</code> prints
 * above the view.
 */
public interface CommonTitle
{
    /** Tells whether the title is shown. */
    public boolean isVisible();

    /** Returns the size of the title. */
    public Dimension getSize();

    /** Sets the size of the title. */
    public void setSize(Dimension size);

    /** Sets the size of the title. */
    public void setSize(int width, int height);

    /** Returns the preferred size of the title. */
    public Dimension getPreferredSize();

    /** Paints the title for printing. */
    public void print(Graphics g);
}
