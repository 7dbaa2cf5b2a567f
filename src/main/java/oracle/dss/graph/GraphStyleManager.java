package oracle.dss.graph;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.Manager;
import oracle.dss.dataView.UIBundle;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * Styles the labels a graph shows from its metadata, such as its page items.
 *
 * @see oracle.dss.graph.managers.GraphRuleStyles
 */
public interface GraphStyleManager extends Manager, UIBundle
{
    /**
     * Returns the style of a member of the data.
     *
     * @param view  the dataview
     * @param value the value shown for the member, or null
     * @param style the style the member has without rules, or null
     * @param edge  the edge of the member
     * @param layer the layer of the member
     * @param slice the slice of the member
     */
    public ViewStyle getMetadataStyle(DataviewCommon view, Object value, ViewStyle style, int edge, int layer, int slice);
}
