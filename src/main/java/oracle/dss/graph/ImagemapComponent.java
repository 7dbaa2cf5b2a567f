package oracle.dss.graph;

import java.awt.Polygon;

import oracle.dss.dataView.ComponentHandle;

/**
 * One element of a graph image map: the handle of a graph component, the polygon it covers in the
 * image and its tooltip lines.
 *
 * @see Graph#getImagemapEnumeration
 */
public class ImagemapComponent
{
    private ComponentHandle m_handle;
    private Polygon m_placement;
    private String[] m_tooltips;

    /**
     * Creates an image map element (tooltips may be null).
     */
    public ImagemapComponent(ComponentHandle handle, Polygon placement, String[] tooltips)
    {
        // The polygon and the tooltip array are kept as given, not copied. Later changes by the
        // caller show through the getters, and tooltips may stay null.
        m_handle = handle;
        m_placement = placement;
        m_tooltips = tooltips;
    }

    /** Returns the handle of the component. */
    public ComponentHandle getComponentHandle()
    {
        return m_handle;
    }

    /** Returns the polygon the component covers, in pixels. */
    public Polygon getPlacement()
    {
        return m_placement;
    }

    /** Returns the tooltip lines of the component, or null. */
    public String[] getTooltips()
    {
        return m_tooltips;
    }
}
