package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/**
 * Tick labels of the Z axis of 3D graphs, the second ordinal axis, which label the series. They
 * behave and read their XML like the O1 tick labels, against defaults of their own.
 */
public class ZTickLabel extends O1TickLabel
{
    /**
     * Creates the Z axis tick labels of a graph.
     */
    public ZTickLabel(Graph graph)
    {
        super(graph);
        // Replaces the id set by super(graph), so selection and formatting address the engine's O2
        // label.
        m_identObj = ((PerspectiveBase)m_pfj).getO2Label();
        // These fields are the defaults that getXML compares against, so they must be the Z values
        // set after super, not O1's.
        fontTypeface = GraphDefaultValues.getZTickLabelFontTypeface();
        fontColor = GraphDefaultValues.getZTickLabelFontColor();
        fontStyle = GraphDefaultValues.getZTickLabelFontStyle();
        fontSize = GraphDefaultValues.getZTickLabelFontSize();
        graphProportionalFontSize = GraphDefaultValues.getZTickLabelGraphProportionalFontSize();
        textRotation = GraphDefaultValues.getZTickLabelTextRotation();
        tickLabelSkipMode = GraphDefaultValues.getZTickLabelSkipMode();
        tickLabelSkipCount = GraphDefaultValues.getZTickLabelSkipCount();
        tickLabelSkipFirst = GraphDefaultValues.getZTickLabelSkipFirst();
        horizontalAlignment = GraphDefaultValues.getZTickLabelHorizontalAlignment();
    }

    /**
     * Selects the label of a series (the labels of the Z axis name series, not groups).
     *
     * @return <code>true</code> if the selection now matches the label
     */
    public boolean selectObject(int seriesID, int groupID)
    {
        // A negative series id selects nothing and reports no match.
        if (seriesID < 0)
            return false;
        // A new IdentObj, so setSeriesID is never called on m_identObj.
        IdentObj obj = new IdentObj(m_identObj);
        obj.setSeriesID(seriesID);
        ((Perspective)m_pfj).setSelection(obj);
        // The selection is read back because the engine's result is what counts, not the request.
        return obj.equals(((Perspective)m_pfj).getSelectionID());
    }

    /**
     * Returns the settings that differ from the defaults (all of them when saveAll is set) as a
     * ZTickLabel node, or null.
     */
    protected ObjectNode getXML(boolean saveAll)
    {
        ObjectNode node = new ObjectNode("ZTickLabel");
        boolean found = false;
        if (saveAll || tickLabelSkipMode != getTickLabelSkipMode())
        {
            node.addProperty("tickLabelSkipMode", convertTickLabelSkipModeToString(getTickLabelSkipMode()));
            found = true;
        }
        // Compared with the graph-wide setting, not with a default of this label.
        if (saveAll || m_graph.fontsizeabsolute != isFontSizeAbsolute())
        {
            node.addProperty("fontSizeAbsolute", isFontSizeAbsolute());
            found = true;
        }
        if (saveAll || tickLabelSkipCount != getTickLabelSkipCount())
        {
            node.addProperty("tickLabelSkipCount", getTickLabelSkipCount());
            found = true;
        }
        if (saveAll || tickLabelSkipFirst != getTickLabelSkipFirst())
        {
            node.addProperty("tickLabelSkipFirst", getTickLabelSkipFirst());
            found = true;
        }
        if (saveAll || textRotation != getTextRotation())
        {
            // getTextRotation must be 0, 1 or 2: 0 is tr_horiz, 1 is tr_horiz_rotate_90, 2 is
            // tr_horiz_rotate_270.
            node.addProperty("textRotation", new String[] {tr_horiz, tr_horiz_rotate_90, tr_horiz_rotate_270}[getTextRotation()]);
            found = true;
        }
        if (saveAll || horizontalAlignment != getHorizontalAlignment())
        {
            node.addProperty("horizontalAlignment", convertHorizontalAlignmentToString(getHorizontalAlignment()));
            found = true;
        }
        // The font node is null when nothing in it is to be written.
        ObjectNode font = getGraphFont().getXML(fontTypeface, fontStyle, fontSize, new Color(fontColor),
                                                graphProportionalFontSize, saveAll);
        if (font != null)
        {
            node.addProperty(font);
            found = true;
        }
        // Null when nothing differs, so no empty ZTickLabel node is saved.
        return found ? node : null;
    }
}
