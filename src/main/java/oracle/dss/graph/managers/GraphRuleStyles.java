package oracle.dss.graph.managers;

import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.managers.RuleManager;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.graph.GraphStyleManager;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.RuleContext;
import oracle.dss.rules.RuleException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.QDR;
import oracle.dss.util.xml.ObjectNode;

/**
 * The style manager of a graph: it styles a member of the data with the given style, changed by
 * the rules of its bundles and then of its user interface bundle that apply to the member (its
 * QDR, the QDR of its layer and the value shown for it).
 */
public class GraphRuleStyles extends RuleManager implements GraphStyleManager
{
    /**
     * Returns a copy of the style (a new one when null) with the rules that apply to the member
     * run on it.
     */
    public ViewStyle getMetadataStyle(DataviewCommon view, Object value, ViewStyle style, int edge, int layer, int slice)
    {
        // Works on a copy, so the caller's style is never changed by the rules.
        ViewStyle vs = style != null ? (ViewStyle)style.clone() : new ViewStyle();
        RuleContext context = new RuleContext();
        // Rules compare the member's value as text, through toString.
        if (value != null)
            context.put(RuleContext.STRING_VALUE, value.toString());
        try
        {
            // Any failure here, including a view that is not a Dataview, leaves the context
            // without QDRs.
            DataAccess access = ((Dataview)view).getModel().getDataAccess();
            // The layer QDR is looked up even when the slice is negative.
            QDR layerQDR = access != null ? access.getLayerQDR(edge, layer, 0) : null;
            if (layerQDR != null)
                context.put(RuleContext.DIMENSIONQDR, layerQDR);
            // A negative slice skips the member lookup, so only the layer QDR goes into the
            // context.
            QDR memberQDR = access != null && slice >= 0 ? access.getMemberQDR(edge, layer, slice, 0) : null;
            if (memberQDR != null)
                context.put(RuleContext.QDR, memberQDR);
        }
        catch (Exception e)
        {
            // a member out of range is styled by the rules that need no QDR
        }
        try
        {
            // The graph's bundles run in order, and the user interface bundle runs last.
            for (int i = 0; m_bundles != null && i < m_bundles.size(); i++)
                ((RuleBundle)m_bundles.elementAt(i)).runRules(context, vs);
            if (m_uiBundle != null)
                m_uiBundle.runRules(context, vs);
        }
        catch (RuleException e)
        {
        }
        return vs;
    }

    /**
     * Returns the state of this manager as a StyleManager node, or null.
     */
    public ObjectNode getXML(boolean all, DataviewCommon owner)
    {
        return getXML(all, "StyleManager", owner);
    }
}
