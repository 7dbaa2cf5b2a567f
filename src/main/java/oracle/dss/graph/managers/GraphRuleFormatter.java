package oracle.dss.graph.managers;

import java.math.BigDecimal;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.managers.RuleManager;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.graph.GraphFormatManager;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.RuleContext;
import oracle.dss.rules.RuleException;
import oracle.dss.util.QDR;
import oracle.dss.util.format.BaseViewFormat;
import oracle.dss.util.xml.ObjectNode;

/**
 * The format manager of a graph: it formats each value with the format of its graph component,
 * changed by the rules of its bundles and then of its user interface bundle that apply to the
 * value (its QDR, its number, whether it is a percent and its type).
 */
public class GraphRuleFormatter extends RuleManager implements GraphFormatManager
{
    /**
     * Formats a label of a value axis; without decimal digits of its own, the format shows as
     * many as the step between labels needs.
     */
    public String formatAxisValue(double value, ViewFormat format, double high, double low, double step,
                                  int axisType, boolean percent, boolean log, double logBase)
    {
        // The decimal digits are filled in after the rules run, so a rule that sets them wins.
        ViewFormat vf = _format(format, null, value, percent, axisType);
        if (!vf.isDecimalDigitUsed() && step > 0)
            vf.setDecimalDigit(Math.max(0, new BigDecimal(String.valueOf(percent ? step * 100 : step)).stripTrailingZeros().scale()));
        return vf.DoubleToString(value);
    }

    /**
     * Formats a data value.
     */
    public String formatDataValue(double value, ViewFormat format, int valueType, int column, int row,
                                  boolean percent, QDR qdr, boolean autoScale)
    {
        return _format(format, qdr, value, percent, valueType).DoubleToString(value);
    }

    /**
     * Formats a value of a pie slice.
     */
    public String formatPieValue(double value, ViewFormat format, boolean percent, QDR qdr, boolean autoScale)
    {
        // -1 leaves the component type out of the context, so rules that test it do not match.
        return _format(format, qdr, value, percent, -1).DoubleToString(value);
    }

    /**
     * Returns the state of this manager as a FormatManager node, or null.
     */
    public ObjectNode getXML(boolean all, DataviewCommon owner)
    {
        return getXML(all, "FormatManager", owner);
    }

    /**
     * Returns a copy of the format (a default one when null) with the rules that apply run on it,
     * in percent when the value is one.
     */
    private ViewFormat _format(ViewFormat format, QDR qdr, double value, boolean percent, int type)
    {
        // Works on a copy, so the caller's format is never changed by the rules.
        ViewFormat vf = format != null ? (ViewFormat)format.clone() : new ViewFormat();
        RuleContext context = new RuleContext();
        if (qdr != null)
            context.put(RuleContext.QDR, qdr);
        context.put(RuleContext.NUMBER_VALUE, new Double(value));
        context.put(RuleContext.ISPERCENT, Boolean.valueOf(percent));
        // Negative types are not put, so only real component types reach the rules.
        if (type >= 0)
            context.put(RuleContext.COMPONENT_TYPE, new Integer(type));
        try
        {
            // The graph's bundles run in order, and the user interface bundle runs last.
            for (int i = 0; m_bundles != null && i < m_bundles.size(); i++)
                ((RuleBundle)m_bundles.elementAt(i)).runRules(context, vf);
            if (m_uiBundle != null)
                m_uiBundle.runRules(context, vf);
        }
        catch (RuleException e)
        {
        }
        // Done after the rules, so a percent value is always formatted as a percent whatever they
        // set.
        if (percent && vf.getNumberType() != BaseViewFormat.NUMTYPE_PERCENT)
            vf.setNumberType(BaseViewFormat.NUMTYPE_PERCENT);
        return vf;
    }
}
