package oracle.dss.graph;

import oracle.dss.dataView.Manager;
import oracle.dss.dataView.UIBundle;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.QDR;

/**
 * Formats the values a graph shows: axis labels, data labels and pie labels.
 *
 * @see oracle.dss.graph.managers.GraphRuleFormatter
 */
public interface GraphFormatManager extends Manager, UIBundle
{
    /**
     * Formats a label of a value axis.
     *
     * @param value    the value
     * @param format   the format of the axis
     * @param high     the top of the axis scale
     * @param low      the bottom of the axis scale
     * @param step     the step between labels
     * @param axisType the type of the labels (66 X1, 67 Y1, 68 Y2)
     * @param percent  whether the axis shows percents
     * @param log      whether the axis is logarithmic
     * @param logBase  the base of a logarithmic axis
     */
    public String formatAxisValue(double value, ViewFormat format, double high, double low, double step,
                                  int axisType, boolean percent, boolean log, double logBase);

    /**
     * Formats a data value.
     *
     * @param value     the value
     * @param format    the format of the value
     * @param valueType the kind of value (a VF_ value of BaseGraphComponent)
     * @param column    the data column of the value
     * @param row       the data row of the value
     * @param percent   whether the value is a percent
     * @param qdr       the QDR of the value, or null
     * @param autoScale whether an automatic scale shows its suffix
     */
    public String formatDataValue(double value, ViewFormat format, int valueType, int column, int row,
                                  boolean percent, QDR qdr, boolean autoScale);

    /**
     * Formats a value of a pie slice.
     *
     * @param value     the value
     * @param format    the format of the slice labels
     * @param percent   whether the value is a percent
     * @param qdr       the QDR of the value, or null
     * @param autoScale whether an automatic scale shows its suffix
     */
    public String formatPieValue(double value, ViewFormat format, boolean percent, QDR qdr, boolean autoScale);
}
