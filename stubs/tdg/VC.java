/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * Stand-in for the chart engine's virtual coordinates: the view spans -16000 to 16000 in both
 * directions, mapped onto its pixels.
 */
public class VC
{
    private int m_width;
    private int m_height;

    /** The mapping onto a view of the given size in pixels. */
    public VC(int width, int height) {
        m_width = Math.max(1, width);
        m_height = Math.max(1, height);
    }

    /** The whole view in virtual coordinates. */
    public Rectangle getVirtCoords() { return new Rectangle(-16000, -16000, 32000, 32000); }
    /** A virtual width in pixels. */
    public int virtToDestWidth(int width) { return (int)((long)width * m_width / 32000); }
    /** A virtual height in pixels. */
    public int virtToDestHeight(int height) { return (int)((long)height * m_height / 32000); }
    /** A width in pixels in virtual units. */
    public int destToVirtWidth(int width) { return (int)((long)width * 32000 / m_width); }
    /** A height in pixels in virtual units. */
    public int destToVirtHeight(int height) { return (int)((long)height * 32000 / m_height); }
    /** A pixel x in virtual coordinates. */
    public int destToVirtX(int x) { return destToVirtWidth(x) - 16000; }
    /** A pixel y in virtual coordinates. */
    public int destToVirtY(int y) { return destToVirtHeight(y) - 16000; }

    /** A shape in virtual coordinates in pixels. */
    public Polygon virtToDest(Polygon shape) {
        Polygon p = new Polygon();
        for (int i = 0; i < shape.npoints; i++)
            p.addPoint(virtToDestWidth(shape.xpoints[i] + 16000), virtToDestHeight(shape.ypoints[i] + 16000));
        return p;
    }
}
