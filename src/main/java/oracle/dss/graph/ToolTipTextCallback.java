/*
 * Builds the text of graph tooltips from the mouse state. getDynamicToolTip reads which element is
 * under the pointer and maps its series and group to a data row and column. It then appends series
 * and group labels, measure-specific prefixes, formatted values, cumulative sums and percentages
 * as the flags allow. The setters (setGraphType, setMarkerTooltipType, the label-type setters and
 * setDataRowShownAsASeries) fill fields that every tooltip call reads. getDataAccess must also run
 * first, because labels, QDR lookups and formatting use the cached m_dataAccess. Lines are joined
 * with the [R] token, and an optional custom callback may rewrite the finished string.
 */
package oracle.dss.graph;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.SeriesOutOfRangeException;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.TDGMouseState;
import tdg.ToolTipCallBack;
import tdg.VC;
import tdg.draw.TextStyleObj;

/**
 * Per-tooltip results such as m_RowID, m_ColID and m_GroupID are kept in fields rather than
 * locals, so helpers like getFormattedValue and getValueLabel work on the element chosen by the
 * latest getDynamicToolTip call.
 */
public class ToolTipTextCallback implements ToolTipCallBack {

    /*
    *
    * Constructor.
    * 
    * @param g the graph bean upon which the tooltip will be displayed.
    * @param nfcb the number formatting callback
    *
    */

    public ToolTipTextCallback(Graph g, GraphNumberFormatCallback nfcb) {
        // setGraphType is not called here, so m_ValuesPerGroup and m_DataValuesPerMarker stay 0
        // until it is. With 0, every group maps to row or column 0, and no value case in
        // getDynamicToolTip matches.
        m_graph = g;
        m_numFormatCallback = nfcb;
        // The format manager is cached once; setGraphFormatManager replaces it later without going
        // back to the graph.
        m_fmtMgr = m_graph.getGraphFormatManager();
        // Orientation is copied once. Later changes reach this object only through
        // setDataRowShownAsASeries, which also swaps the dimension-name flags.
        m_SeriesAreRows = m_graph.isDataRowShownAsASeries();
        // The bundle must be loaded before the lookups below, since each getIntlString call
        // receives rBundle.
        updateResourceBundle();

        // These are the default prefixes. The value branches of getDynamicToolTip may overwrite
        // several of them with measure names, which is why that method fetches them all again on
        // every call.
        m_txtGr = m_graph.getIntlString("Group: ", rBundle); //NOI18N
        m_txtSe = m_graph.getIntlString("Series: ", rBundle); //NOI18N
        m_txtCu = m_graph.getIntlString("Cumulative: ", rBundle); //NOI18N
        m_txtPe = m_graph.getIntlString("Percent: ", rBundle); //NOI18N
        m_txtVa = m_graph.getIntlString("Value: ", rBundle); //NOI18N
        m_txtOp = m_graph.getIntlString("Open: ", rBundle); //NOI18N
        m_txtHi = m_graph.getIntlString("High: ", rBundle); //NOI18N
        m_txtLo = m_graph.getIntlString("Low: ", rBundle); //NOI18N
        m_txtCl = m_graph.getIntlString("Close: ", rBundle); //NOI18N
        m_txtVo = m_graph.getIntlString("Volume: ", rBundle); //NOI18N
        m_txtX = m_graph.getIntlString("X: ", rBundle); //NOI18N
        m_txtY = m_graph.getIntlString("Y: ", rBundle); //NOI18N
        m_txtZ = m_graph.getIntlString("Z: ", rBundle); //NOI18N
    }

    /**
     * Fetches the DataAccess object from the graph model.
     */
    public void getDataAccess() {
        // The reference is cached, so a data access object replaced in the model is not seen until
        // this runs again. Label lookups, value labels and formatting all read m_dataAccess.
        m_dataAccess = m_graph.getGraphModel().getDataAccess();
    }

    /**
     * Builds the tool tip text for the graph element under the mouse.
     * This method should not be called directly.
     *
     * @param mousestate A mouse state object containing the current information
     * at the mouse location that will be used to construct the tip text.
     * @param isAxisLabel A boolean representing whether or not it is an axis label tool tip.
     */
    public String getDynamicToolTip(TDGMouseState mousestate, boolean isAxisLabel) {

        // Element IDs not handled by the second switch leave s empty, so the method returns ""
        // (possibly rewritten by the custom callback) rather than null.
        String s = "";
        {
            // These fields are shared with the helpers called below. m_GroupID may still be
            // shifted by the dead-zone handling before the row and column are derived.
            m_ObjectID = mousestate.getElementObjectID();
            m_SeriesID = mousestate.getElementSeriesID();
            m_GroupID = mousestate.getElementGroupID();

            /* reload the localized labels */
            m_txtGr = m_graph.getIntlString("Group: ", rBundle); //NOI18N
            // The reload restores defaults that the previous call may have replaced with measure
            // long names (m_txtVa, m_txtX, m_txtOp and others). Without it, a prefix from one
            // marker would carry over into the next tooltip.
            m_txtSe = m_graph.getIntlString("Series: ", rBundle); //NOI18N
            m_txtCu = m_graph.getIntlString("Cumulative: ", rBundle); //NOI18N
            m_txtPe = m_graph.getIntlString("Percent: ", rBundle); //NOI18N
            m_txtVa = m_graph.getIntlString("Value: ", rBundle); //NOI18N
            m_txtOp = m_graph.getIntlString("Open: ", rBundle); //NOI18N
            m_txtHi = m_graph.getIntlString("High: ", rBundle); //NOI18N
            m_txtLo = m_graph.getIntlString("Low: ", rBundle); //NOI18N
            m_txtCl = m_graph.getIntlString("Close: ", rBundle); //NOI18N
            m_txtVo = m_graph.getIntlString("Volume: ", rBundle); //NOI18N
            m_txtX = m_graph.getIntlString("X: ", rBundle); //NOI18N
            m_txtY = m_graph.getIntlString("Y: ", rBundle); //NOI18N
            m_txtZ = m_graph.getIntlString("Z: ", rBundle); //NOI18N

            try {
                // Only the object IDs listed here consult the dead-zone location; every other ID
                // goes straight to the row and column mapping with the group under the pointer.
                switch (m_ObjectID) {
                    case 256:
                    case 258:
                    case 314:
                    case 315:
                    case 316:
                    case 317:
                    case 318:
                        // Location 0 or 2 suppresses the tooltip by returning null, which also
                        // skips the custom callback. Location 3 moves to the next group, and any
                        // other location keeps the current group.
                        switch (mousestate.getDeadZoneMouseLocation()) {
                            case 0:
                            case 2:
                                return null;
                            default:
                                break;
                            case 3: {
                                /*
                                * now the tool tip should display the information for
                                * the next group to the right
                                */
                                int count;
                                // count is the number of groups: columns when series are rows,
                                // rows otherwise.
                                if (m_SeriesAreRows) {
                                    count = m_graph.getColumnCount();
                                } else {
                                    count = m_graph.getRowCount();
                                }

                                // The last group wraps to the first. With 4 groups, group 3
                                // becomes 0 and group 1 becomes 2.
                                if (m_GroupID == count - 1) {
                                    m_GroupID = 0;
                                } else {
                                    m_GroupID++;
                                }
                            }
                            break;
                        }
                        break;
                }

                // Each group spans m_ValuesPerGroup consecutive columns (series as rows) or rows
                // (series as columns), so its first value sits at group × that count. With series
                // as rows, series 2, group 3 and 3 values per group give row 2, column 9.
                if (m_SeriesAreRows) {
                    m_RowID = m_SeriesID;
                    m_ColID = m_GroupID * m_ValuesPerGroup;
                } else {
                    m_RowID = m_GroupID * m_ValuesPerGroup;
                    m_ColID = m_SeriesID;
                }

                // Picks the content by element. Titles and legend entries add text only when the
                // drawn text is truncated; otherwise s stays empty.
                switch (mousestate.getElementObjectID()) {
                    case 5:
                        if (((Perspective) m_graph.getPFJ()).isTitleTruncated(m_ObjectID)) {
                            // The full title is broken into lines by getWrappedText, each ending
                            // in the RETURN token.
                            s += getWrappedText(((PerspectiveBase) m_graph.getPFJ()).getTitleString());
                        }
                        break;

                    case 4:
                        if (((Perspective) m_graph.getPFJ()).isTitleTruncated(m_ObjectID)) {
                            s += getWrappedText(((PerspectiveBase) m_graph.getPFJ()).getSubtitleString());
                        }
                        break;

                    case 3:
                        if (((Perspective) m_graph.getPFJ()).isTitleTruncated(m_ObjectID)) {
                            s += getWrappedText(((PerspectiveBase) m_graph.getPFJ()).getFootnoteString());
                        }
                        break;

                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        // Axis titles look up their text with the object ID itself as the key and
                        // are not wrapped.
                        if (((Perspective) m_graph.getPFJ()).isAxisTitleTruncated(m_ObjectID)) {
                            s += ((PerspectiveBase) m_graph.getPFJ()).getTextString(m_ObjectID);
                        }
                        break;

                    case 13:
                    case 14:
                        if (((Perspective) m_graph.getPFJ()).isLegendLabelsTruncated()) {
                            // The legend label is looked up by m_SeriesID directly, not through
                            // the mapped row or column.
                            s += ((PerspectiveBase) m_graph.getPFJ()).getSeriesLabel(m_SeriesID);
                        }
                        break;

                    case 256:
                    case 258:
                    case 314:
                    case 315:
                    case 316:
                    case 317:
                    case 318:
                    case 331:
                    case 334:
                    case 335:
                        // A marker tip type of 0 clears m_MarkerTipDisplayed, and then the tooltip
                        // is suppressed with null.
                        if (m_MarkerTipDisplayed) {
                            /* now get text labels for each marker tip */
                            if (m_TextTip) {
                                /* series label */
                                if (m_ShowSeriesLabels) {
                                    // The series label comes from the row edge when series are
                                    // rows and from the column edge otherwise. The group label
                                    // below uses the opposite edge.
                                    if (m_SeriesAreRows) {
                                        s += getRowLabels(m_RowID);
                                    } else {
                                        s += getColumnLabels(m_ColID);
                                    }
                                }

                                /* group label */
                                if (m_ShowGroupLabels) {
                                    if (m_SeriesAreRows) {
                                        s += getColumnLabels(m_ColID);
                                    } else {
                                        s += getRowLabels(m_RowID);
                                    }
                                }
                            }

                            // axis starts at 63 and stays there for single-Y graphs. On dual-Y
                            // graphs it becomes 64 when the hovered series is assigned to Y2.
                            if (m_ValueTip) {
                                int axis = 63;
                                String categorylabel = null;
                                switch (m_DataValuesPerMarker) {
                                    case 1:
                                    {
                                        if (!m_GraphIsSingleY) {
                                            // The series index is the row when series are rows and
                                            // the column otherwise, matching how isAssignedToY2 is
                                            // indexed.
                                            axis = isAssignedToY2(m_SeriesAreRows ? m_RowID : m_ColID) ? 64 : 63;
                                        }

                                        // A measure long name, when found, replaces the default
                                        // value prefix for this tooltip only, since the prefixes
                                        // are reloaded at the start of the next call.
                                        String category_v = getValueLabel(m_RowID, m_ColID, 0);
                                        if (category_v != null)
                                            m_txtVa = category_v;
                                        /* value tip */
                                        s += m_txtVa + getFormattedValue(this.getValue(m_RowID, m_ColID), axis, false, false) + RETURN;
                                    }
                                    break;

                                    // Two values per marker are read from adjacent cells of the
                                    // group's span. With series as rows the second value is at
                                    // column m_ColID + 1; with series as columns it is at row
                                    // m_RowID + 1. The first value is always formatted with axis
                                    // code 62, the second with the series' Y axis code.
                                    case 2: {
                                        String label_v = getValueLabel(m_RowID, m_ColID, 0);
                                        if (label_v != null)
                                            m_txtX = label_v;

                                        label_v = getValueLabel(m_RowID, m_ColID, 1);
                                        if (label_v != null)
                                            m_txtY = label_v;

                                        if (m_SeriesAreRows) {
                                            if (!m_GraphIsSingleY) {
                                                axis = isAssignedToY2(m_RowID) ? 64 : 63;
                                            }
                                            s += m_txtX + getFormattedValue(this.getValue(m_RowID, m_ColID), 62, false, false) + RETURN + m_txtY + getFormattedValue(this.getValue(m_RowID, m_ColID + 1), axis, false, false) + RETURN;
                                        } else {
                                            if (!m_GraphIsSingleY) {
                                                axis = isAssignedToY2(m_ColID) ? 64 : 63;
                                            }
                                            s += m_txtX + getFormattedValue(this.getValue(m_RowID, m_ColID), 62, false, false) + RETURN + m_txtY + getFormattedValue(this.getValue(m_RowID + 1, m_ColID), axis, false, false) + RETURN;
                                        }
                                    }
                                    break;
                                    // Same layout as the two-value case, with a third value at
                                    // offset 2 that is formatted with axis code 65. The offsets
                                    // given to getValueLabel pick the matching measure name for
                                    // each of the three values.
                                    case 3: {
                                        String label_v = getValueLabel(m_RowID, m_ColID, 0);
                                        if (label_v != null)
                                            m_txtX = label_v;

                                        label_v = getValueLabel(m_RowID, m_ColID, 1);
                                        if (label_v != null)
                                            m_txtY = label_v;

                                        label_v = getValueLabel(m_RowID, m_ColID, 2);
                                        if (label_v != null)
                                            m_txtZ = label_v;

                                        if (m_SeriesAreRows) {
                                            if (!m_GraphIsSingleY) {
                                                axis = isAssignedToY2(m_RowID) ? 64 : 63;
                                            }
                                            s += m_txtX + getFormattedValue(this.getValue(m_RowID, m_ColID), 62, false, false) + RETURN + m_txtY + getFormattedValue(this.getValue(m_RowID, m_ColID + 1), axis, false, false) + RETURN + m_txtZ + getFormattedValue(this.getValue(m_RowID, m_ColID + 2), 65, false, false) + RETURN;
                                        } else {
                                            if (!m_GraphIsSingleY) {
                                                axis = isAssignedToY2(m_ColID) ? 64 : 63;
                                            }
                                            s += m_txtX + getFormattedValue(this.getValue(m_RowID, m_ColID), 62, false, false) + RETURN + m_txtY + getFormattedValue(this.getValue(m_RowID + 1, m_ColID), axis, false, false) + RETURN + m_txtZ + getFormattedValue(this.getValue(m_RowID + 2, m_ColID), 65, false, false) + RETURN;
                                        }
                                    }
                                    break;
                                }
                            }

                            /* cumulative value tip */
                            if (m_GraphIsStacked && m_CumValTip) {
                                // Sums the values up to and including the hovered series within
                                // the same group. Series as rows without pie-bar, or series as
                                // columns with pie-bar, sum down the rows; the other two
                                // combinations sum across the columns. For example, with series as
                                // rows and m_RowID 2, rows 0, 1 and 2 of column m_ColID are added.
                                double cumval = 0;
                                boolean b_y2_axis = false;

                                /* compile cum value
								 * if it is a stacked Pie/Bar, then the cumulative is row based
								 */
                                if (m_SeriesAreRows && !m_GraphIsPieBar || !m_SeriesAreRows && m_GraphIsPieBar) {
                                    // On a dual-Y graph only series on the same axis as the
                                    // hovered one are added. isAssignedToY2 returns false for an
                                    // index with no series, so such indexes count as Y1.
                                    b_y2_axis = isAssignedToY2(m_RowID);

                                    /* added up everything from the top series (for this group) downward
										 */
                                    for (int i = 0; i <= m_RowID; ++i)
                                        if (b_y2_axis == isAssignedToY2(i) || m_GraphIsSingleY)//same axis
                                            cumval += this.getValue(i, m_ColID);
                                } else {
                                    b_y2_axis = isAssignedToY2(m_ColID);

                                    /*added up everything from the top series (for this group) downward
										 */
                                    for (int i = 0; i <= m_ColID; ++i)
                                        if (b_y2_axis == isAssignedToY2(i) || m_GraphIsSingleY)//same axis
                                            cumval += this.getValue(m_RowID, i);
                                }

                                int axis;
                                // Single-Y graphs always format the sum with 63. Otherwise the
                                // axis follows the hovered series.
                                if (m_GraphIsSingleY) {
                                    axis = 63;
                                } else {
                                    axis = b_y2_axis ? 64 : 63;
                                }
                                // Unlike the value lines, no RETURN follows the cumulative text,
                                // so a percent line added next starts on the same line.
                                s += m_txtCu + getFormattedValue(cumval, axis, false, false);
                            }

                            /* percent tip */
                            if (m_PercentTip) {

                                // Percentages are computed only for the graph types listed. For
                                // any other type the percent flag adds nothing in this branch.
                                switch (m_graph.getGraphType()) {
                                    case 35:
                                    case 40:
                                    case 47:
                                    case 54:
                                    {
                                        /* percent tip
										 * the value's share of the absolute total
										 */
                                        double tot = 0.0;
                                        // The total is the sum of absolute values over every
                                        // series of the hovered group, so negative values add to
                                        // it. Values 10, -30 and 60 give a total of 100, and the
                                        // -30 marker shows 0.3, formatted as a percentage. When
                                        // every value is 0 the quotient is 0.0/0.0, which is NaN.
                                        if (m_SeriesAreRows) {
                                            for (int i = 0; i < m_graph.getRowCount(); ++i)
                                                tot += Math.abs(this.getValue(i, m_ColID));
                                        } else {
                                            for (int i = 0; i < m_graph.getColumnCount(); ++i)
                                                tot += Math.abs(this.getValue(m_RowID, i));
                                        }

                                        tot = Math.abs(this.getValue(m_RowID, m_ColID)) / tot;
                                        s += m_txtPe + getFormattedValue(tot, 63, true, false);
                                    }
                                    break;
                                }
                            }
                        } else
                            return null;
                        break;

                    // These elements get the same label and prefix handling as the branch above,
                    // but they write literal tokens such as [XV] and [YV] in place of formatted
                    // numbers.
                    case 259:
                    case 277:
                    case 312:
                    case 313:
                    case 330:
                    case 474:
                    case 513:
                    case 517:
                    case 518:
                    case 519:
                    case 520:
                        if (m_MarkerTipDisplayed) {
                            /* now get text labels for each marker tip */
                            if (m_TextTip) {
                                /* series label */
                                if (m_ShowSeriesLabels) {
                                    if (m_SeriesAreRows) {
                                        s += getRowLabels(m_RowID);
                                    } else {
                                        s += getColumnLabels(m_ColID);
                                    }
                                }

                                /* group label */
                                if (m_ShowGroupLabels) {
                                    if (m_SeriesAreRows) {
                                        s += getColumnLabels(m_ColID);
                                    } else {
                                        s += getRowLabels(m_RowID);
                                    }
                                }
                            }

                            // Measure long names still replace the default prefixes here, with
                            // offsets 0 to 2 matching the first to third value of the marker.
                            if (m_ValueTip) {
                                String categorylabel = null;
                                switch (m_DataValuesPerMarker) {
                                    case 1: {
                                        String label_v = getValueLabel(m_RowID, m_ColID, 0);
                                        if (label_v != null)
                                            m_txtVa = label_v;
                                        /* value tip */
                                        s += m_txtVa + "[YV]" + RETURN;
                                    }
                                    break;
                                    case 2: {
                                        String label_v = getValueLabel(m_RowID, m_ColID, 0);
                                        if (label_v != null)
                                            m_txtX = label_v;

                                        label_v = getValueLabel(m_RowID, m_ColID, 1);
                                        if (label_v != null)
                                            m_txtY = label_v;
                                        s += m_txtX + "[XV]" + RETURN + m_txtY + "[YV]" + RETURN;
                                    }
                                    break;
                                    case 3: {
                                        String label_v = getValueLabel(m_RowID, m_ColID, 0);
                                        if (label_v != null)
                                            m_txtX = label_v;

                                        label_v = getValueLabel(m_RowID, m_ColID, 1);
                                        if (label_v != null)
                                            m_txtY = label_v;

                                        label_v = getValueLabel(m_RowID, m_ColID, 2);
                                        if (label_v != null)
                                            m_txtZ = label_v;
                                        s += m_txtX + "[XV]" + RETURN + m_txtY + "[YV]" + RETURN + m_txtZ + "[ZV]" + RETURN;
                                    }
                                    break;
                                }
                            }

                            /* cumulative value tip */
                            if (m_GraphIsStacked && m_CumValTip) {
                                m_graph.getGraphType();
                                // Only the listed graph types get a computed cumulative sum, using
                                // the same direction and axis rules as above. Other stacked types
                                // receive the [CUMSTKV] token instead.
                                switch (m_graph.getGraphType()) {
                                    case 23:
                                    case 30:
                                    case 35:
                                    case 40:
                                    case 47:
                                    case 54: {
                                        double cumval = 0;
                                        boolean b_y2_axis = false;

                                        /* compile cum value
										 * if it is a stacked Pie/Bar, then the cumulative is row based
										 */
                                        if (m_SeriesAreRows && !m_GraphIsPieBar || !m_SeriesAreRows && m_GraphIsPieBar) {
                                            b_y2_axis = isAssignedToY2(m_RowID);

                                            /* added up everything from the top series (for this group) downward
											 */
                                            for (int i = 0; i <= m_RowID; ++i)
                                                if (b_y2_axis == isAssignedToY2(i) || m_GraphIsSingleY)//same axis
                                                    cumval += this.getValue(i, m_ColID);
                                        } else {
                                            b_y2_axis = isAssignedToY2(m_ColID);

                                            /*added up everything from the top series (for this group) downward
											 */
                                            for (int i = 0; i <= m_ColID; ++i)
                                                if (b_y2_axis == isAssignedToY2(i) || m_GraphIsSingleY)//same axis
                                                    cumval += this.getValue(m_RowID, i);
                                        }

                                        int axis;
                                        if (m_GraphIsSingleY) {
                                            axis = 63;
                                        } else {
                                            axis = b_y2_axis ? 64 : 63;
                                        }
                                        s += m_txtCu + getFormattedValue(cumval, axis, false, false);
                                    }
                                    break;

                                    default:
                                        s += m_txtCu + "[CUMSTKV]";
                                        break;
                                }
                            }

                            /* percent tip */
                            if (m_PercentTip) {

                                // This list also admits types 23 and 30, which the percent check
                                // in the previous branch does not.
                                switch (m_graph.getGraphType()) {
                                    case 23:
                                    case 30:
                                    case 35:
                                    case 40:
                                    case 47:
                                    case 54:
                                    {
                                        /* percent tip
										 * the value's share of the absolute total
										 */
                                        double tot = 0.0;
                                        if (m_SeriesAreRows) {
                                            for (int i = 0; i < m_graph.getRowCount(); ++i)
                                                tot += Math.abs(this.getValue(i, m_ColID));
                                        } else {
                                            for (int i = 0; i < m_graph.getColumnCount(); ++i)
                                                tot += Math.abs(this.getValue(m_RowID, i));
                                        }

                                        tot = Math.abs(this.getValue(m_RowID, m_ColID)) / tot;
                                        s += m_txtPe + getFormattedValue(tot, 63, true, false);
                                    }
                                    break;
                                }
                            }
                        } else {
                            return null;
                        }
                        break;

                    // In this branch group labels are skipped for pie-bar graphs. The value prefix
                    // always uses offset 0, and the percent text is the [PIEPCTV] token followed
                    // by a literal percent sign, with no value computed here.
                    case 298:
                    case 299:
                    case 300:
                    case 332:
                    case 333:
                        if (m_MarkerTipDisplayed) {
                            /* now get text labels for each marker tip */
                            if (m_TextTip) {
                                /* series label */
                                if (m_ShowSeriesLabels) {
                                    if (m_SeriesAreRows) {
                                        s += getRowLabels(m_RowID);
                                    } else {
                                        s += getColumnLabels(m_ColID);
                                    }
                                }

                                /* group label */
                                if (m_ShowGroupLabels && !m_GraphIsPieBar) {
                                    if (m_SeriesAreRows) {
                                        s += getColumnLabels(m_ColID);
                                    } else {
                                        s += getRowLabels(m_RowID);
                                    }
                                }
                            }

                            if (m_ValueTip) {
                                String categorylabel = null;

                                String label_v = getValueLabel(m_RowID, m_ColID, 0);
                                if (label_v != null)
                                    m_txtVa = label_v;
                                /* value tip */
                                s += m_txtVa + "[YV]" + RETURN;
                            }

                            /* percent tip */
                            if (m_PercentTip) {
                                s += m_txtPe + "[PIEPCTV]" + "%";
                            }
                        } else
                            return null;
                        break;

                    // Only labels and, when value tips are on, the volume prefix with the [VV]
                    // token are shown. The cumulative and percent flags have no effect for this
                    // element.
                    case 310:
                        //isAxisLabel is ignored here
                        if (m_MarkerTipDisplayed) {
                            /* now get text labels for each marker tip */
                            if (m_TextTip) {
                                /* series label */
                                if (m_ShowSeriesLabels) {
                                    if (m_SeriesAreRows) {
                                        s += getRowLabels(m_RowID);
                                    } else {
                                        s += getColumnLabels(m_ColID);
                                    }
                                }

                                /* group label */
                                if (m_ShowGroupLabels) {
                                    if (m_SeriesAreRows) {
                                        s += getColumnLabels(m_ColID);
                                    } else {
                                        s += getRowLabels(m_RowID);
                                    }
                                }
                            }

                            if (m_ValueTip) {
                                s += m_txtVo + "[VV]";
                            }
                        } else
                            return null;
                        break;
                    // These elements show labels and then value tokens whose layout depends on how
                    // many values each marker carries. The cumulative and percent flags are not
                    // read here.
                    case 303:
                    case 306:
                    case 307:
                    case 308:
                    case 319:
                    case 320:
                        //isAxisLabel is ignored here
                        if (m_MarkerTipDisplayed) {
                            /* now get text labels for each marker tip */
                            if (m_TextTip) {
                                /* series label */
                                if (m_ShowSeriesLabels) {
                                    if (m_SeriesAreRows) {
                                        s += getRowLabels(m_RowID);
                                    } else {
                                        s += getColumnLabels(m_ColID);
                                    }
                                }

                                /* group label */
                                if (m_ShowGroupLabels) {
                                    if (m_SeriesAreRows) {
                                        s += getColumnLabels(m_ColID);
                                    } else {
                                        s += getRowLabels(m_RowID);
                                    }
                                }
                            }

                            if (m_ValueTip) {
                                String categorylabel = null;
                                // With 2 values per marker, the output is an open/close pair or a
                                // high/low pair, depending on m_GraphIsOpenAndClose. With 3 it is
                                // high, low and close, and with 4 it is open, high, low and close.
                                // Any other count adds no value text.
                                switch (m_DataValuesPerMarker) {
                                    case 2: {
                                        // Only setGraphType types 72 and 84 set this flag to true.
                                        // Types 61, 62, 65, 66, 73, 74 and 75 set it to false, and
                                        // every other type leaves the previous value.
                                        if (m_GraphIsOpenAndClose) {
                                            String label_v = getValueLabel(m_RowID, m_ColID, 0);
                                            if (label_v != null)
                                                m_txtOp = label_v;

                                            label_v = getValueLabel(m_RowID, m_ColID, 1);
                                            if (label_v != null)
                                                m_txtCl = label_v;

                                            s += m_txtOp + "[OV]" + RETURN + m_txtCl + "[CV]";
                                        } else //high/low
                                        {
                                            String label_v = getValueLabel(m_RowID, m_ColID, 0);
                                            if (label_v != null)
                                                m_txtHi = label_v;

                                            label_v = getValueLabel(m_RowID, m_ColID, 1);
                                            if (label_v != null)
                                                m_txtLo = label_v;

                                            s += m_txtHi + "[HV]" + RETURN + m_txtLo + "[LV]";
                                        }
                                    }
                                    break;
                                    case 3: {
                                        String label_v = getValueLabel(m_RowID, m_ColID, 0);
                                        if (label_v != null)
                                            m_txtHi = label_v;

                                        label_v = getValueLabel(m_RowID, m_ColID, 1);
                                        if (label_v != null)
                                            m_txtLo = label_v;

                                        label_v = getValueLabel(m_RowID, m_ColID, 2);
                                        if (label_v != null)
                                            m_txtCl = label_v;

                                        s += m_txtHi + "[HV]" + RETURN + m_txtLo + "[LV]" + RETURN + m_txtCl + "[CV]";
                                    }
                                    break;
                                    case 4: {
                                        String label_v = getValueLabel(m_RowID, m_ColID, 0);
                                        if (label_v != null)
                                            m_txtOp = label_v;

                                        label_v = getValueLabel(m_RowID, m_ColID, 1);
                                        if (label_v != null)
                                            m_txtHi = label_v;

                                        label_v = getValueLabel(m_RowID, m_ColID, 2);
                                        if (label_v != null)
                                            m_txtLo = label_v;

                                        label_v = getValueLabel(m_RowID, m_ColID, 3);
                                        if (label_v != null)
                                            m_txtCl = label_v;

                                        s += m_txtOp + "[OV]" + RETURN + m_txtHi + "[HV]" + RETURN + m_txtLo + "[LV]" + RETURN + m_txtCl + "[CV]";
                                    }
                                    break;
                                }
                            }
                        } else
                            return null;
                        break;
                }

            } catch (EdgeOutOfRangeException ex) {
                // Only edge range errors are caught here. The handler reports the error, and the
                // text built so far is still returned through the callback step below.
                m_graph.getErrorHandler().error(ex, this.getClass().getName(), "getDynamicToolTip"); //NOI18N
            }

            // The callback receives the built string and the graph component under the mouse, and
            // its result replaces s. Paths that returned null earlier never reach it.
            if (m_customToolTipCallback != null) {
                s = m_customToolTipCallback.getToolTipText(s, m_graph.getGraphComponentHandle(mousestate));
            }

            return s;

        }

    }

    /**
     * Formats and returns the value of the specified marker with full number formatting
     *
     * @param dVal          the data value
     * @param axis          the axis to which the data point belongs
     * @param bPercent      a boolean representing whether the value is a percentage
     * @param bPieSlice     a boolean representing whether the value represents a pie slice
     */
    public String getFormattedValue(double dVal, int axis, boolean bPercent, boolean bPieSlice) {

        ViewFormat fmt = null;

        // The QDR comes from the current m_RowID and m_ColID, not from dVal. Cumulative sums,
        // percentages and neighbouring X/Y/Z values are therefore all formatted in the context of
        // the hovered cell.
        QDR qdr = new DataComponentInfo(m_RowID, m_ColID).getQDR(m_dataAccess, 1);

        // Pie slices take their format from the slice label. Everything else takes a per-series,
        // per-group format from the number format callback and passes the axis code through to the
        // format manager.
        if (bPieSlice) {
            fmt = m_graph.getSliceLabel().getViewFormat();
            return m_fmtMgr.formatPieValue(dVal, fmt, bPercent, qdr, true);
        } else {
            // m_GroupID here is the group after any dead-zone shift, so the format matches the
            // group the tooltip describes.
            fmt = m_numFormatCallback.getMarkerTextViewFormat(m_SeriesID, m_GroupID);
            return m_fmtMgr.formatDataValue(dVal, fmt, axis, m_ColID, m_RowID, bPercent, qdr, true);
        }
    }

    /**
     * Returns the long name of the measure member for a data cell as "name: ", or null when the
     * indexes are negative, the cell has no QDR, no layer matches the measure dimension, or any
     * lookup throws. offset shifts the row or column index to reach the n-th value of a
     * multi-value marker.
     */
    private String getValueLabel(int row, int col, int offset) {
        if (row < 0 || col < 0)
            return null;

        QDR qdr = null;
        try {
            qdr = m_dataAccess.getValueQDR(row, col, 1);
            if (qdr == null)//column does not exist in DA
                return null;

            String longdimname = null;
            // m_measureDim is filled here only when it is empty. getLabels resets it and then sets
            // it from its first slice QDR, so after a label call this uses that measure dimension.
            if (m_measureDim.equals(""))
                m_measureDim = qdr.getMeasureDim();

            for (int edge = 0; edge < m_dataAccess.getEdgeCount(); edge++) {
                int slice = -1;

                // Edge 2 uses its current slice. Edge 0 maps column col + offset, and every other
                // edge maps row row + offset, through the data filter into data access indexes.
                if (edge == 2)
                    slice = m_dataAccess.getEdgeCurrentSlice(edge);
                else if (edge == 0)
                    slice = m_graph.getDataFilter().getDataAccessColumn(col + offset);
                else
                    slice = m_graph.getDataFilter().getDataAccessRow(row + offset);

                String dim;
                for (int layer = 0; layer < m_dataAccess.getLayerCount(edge); layer++) {
                    dim = null;
                    Object tempDim = null;
                    try {
                        tempDim = m_dataAccess.getLayerMetadata(edge, layer, "dimName");
                        if (tempDim != null)
                            dim = tempDim.toString();
                    } catch (LayerOutOfRangeException ex) {
                        dim = null;
                    }

                    // The first layer whose dimName equals the measure dimension decides the
                    // result: its member's long name, or null if that member has none. Later
                    // layers and edges are not examined.
                    if (dim != null && dim.equals(m_measureDim)) {
                        tempDim = m_dataAccess.getMemberMetadata(edge, layer, slice, "longName");
                        if (tempDim != null) {
                            longdimname = tempDim.toString();
                            String s = longdimname + ": ";
                            return s;
                        } else {
                            return null;
                        }
                    }
                    // A member spanning several layers is skipped over. Depth 3 at layer 0 sets
                    // layer to 2, and the loop increment then moves to layer 3.
                    int depth = m_dataAccess.getMemberDepth(edge, layer, slice);
                    if (depth > 1) {
                        layer = layer + depth - 1;
                    }

                }
            }
        } catch (Exception ex) {
            // Any failure yields null, so the caller keeps the default prefix.
            return null;
        }

        return null;
    }

    /**
     * Returns all the tool tip label associated with the specified column id.  If the data values per marker is
     * greater than 1, (e.g. hi, lo and close), then all the applicable column labels will be returned.
     * In addition, metadata will be checked for depth values.
     *
     * @param col   the column id
     */
    public Object getColumnLabels(int col) {
        // The column edge is 0. The last argument tells getLabels whether columns are the group
        // edge, which is the case when series are rows.
        return getLabels(col, 0, m_ShowColDimName, m_SeriesAreRows);

    }

    /**
     * Returns the tool tip label associated with the specified row id.
     *
     * @param row   the row id
     */
    public Object getRowLabels(int row) {
        // The row edge is 1, and rows are the group edge when series are columns.
        return getLabels(row, 1, m_ShowRowDimName, !m_SeriesAreRows);

    }

    /**
     * Builds a label of "dimension long name: member long name" lines for a row or column slice.
     * It falls back to getDefaultLabels when long labels are unsupported, the index is negative,
     * no slice QDR is found, or the first QDR has an empty measure dimension.
     */
    protected Object getLabels(int where, int edge, boolean bShowDimName, boolean bGroupLabel) {
        if (!m_graph.isLayerMetaLongLabelSupported() || where < 0)
            return getDefaultLabels(where, edge, bShowDimName, bGroupLabel);

        String label = "";
        Vector qdrList = new Vector();
        // The test reduces to bGroupLabel for edges 0 and 1. A group label gathers one QDR per
        // value of the marker, so three values per marker at index 6 read slices 6, 7 and 8. A
        // series label reads one slice.
        int qdrListCount = (((edge == 0 && bGroupLabel) || (edge == 1 && bGroupLabel)) ? m_DataValuesPerMarker : 1);
        boolean isColumn = (edge == 0 ? true : false);
        for (int i = 0; i < qdrListCount; i++) {
            try {
                int index = where + i;
                // View indexes are translated into data access indexes by the data filter before
                // the slice QDR is fetched.
                int row = (isColumn ? m_graph.getDataFilter().getDataAccessColumn(index) : m_graph.getDataFilter().getDataAccessRow(index));
                QDR qdr = m_dataAccess.getSliceQDR(edge, row, 1);
                if (qdr != null)
                    qdrList.addElement(qdr);
            } catch (Exception ex) { //error message
                // A slice that fails is reported and skipped. If none succeed, the list stays
                // empty and the default labels are used.
                m_graph.getErrorHandler().error(ex, this.getClass().getName(), "getLabels"); //NOI18N
            }
        }

        // The reset comes before either fallback, so a later getValueLabel call fetches the
        // measure dimension from its own QDR.
        m_measureDim = "";

        /*there are no data labels so simply display the default tips*/
        if (qdrList.size() == 0) {
            return getDefaultLabels(where, edge, bShowDimName, bGroupLabel);
        }

        // The first slice decides the measure dimension, which is left out of every label.
        m_measureDim = ((QDR) qdrList.elementAt(0)).getMeasureDim();
        if (m_measureDim.equals(""))
            return getDefaultLabels(where, edge, bShowDimName, bGroupLabel);

        String dim;

        Vector qdrdimValList = new Vector(qdrList.size());

        // Each slice gets its own list of dimension/value pairs, in the order the QDR enumerates
        // its dimensions.
        for (int n = 0; n < qdrList.size(); n++) {

            /* get all dims for the qdr (each layer's dim name) */
            Enumeration e = ((QDR) qdrList.elementAt(n)).getDimensions();

            /*create a vector to store dim value pairs for each slice*/
            Vector dimValList = new Vector();
            while (e.hasMoreElements()) {
                dim = (String) e.nextElement();

                /* bypass the measure dim */
                if (dim != null && !dim.equals(m_measureDim)) {
                    try {
                        String dimShortName = null;
                        String dimLongName = null;
                        /* m_dataAccess.getLayerMetadata may throw an exception if the indecies are out of bound */
                        Object tempDim = null;

                        // Searches the edge's layers for the one whose dimName matches this
                        // dimension. It records that layer's dimLongName (or the short name when
                        // there is none) together with the member's long name. A pair is added
                        // only when the member has a long name, so every pair holds a non-null dim
                        // and value.
                        for (int i = 0; i < m_dataAccess.getLayerCount(edge); i++) {

                            dimShortName = null;
                            dimLongName = null;
                            tempDim = null;
                            try {
                                tempDim = m_dataAccess.getLayerMetadata(edge, i, "dimName");
                                if (tempDim != null)
                                    dimShortName = tempDim.toString();
                            } catch (LayerOutOfRangeException ex) {
                                dimShortName = null;
                            }
                            int column = 0;

                            if (isColumn)
                                column = m_graph.getDataFilter().getDataAccessColumn(where);
                            else
                                column = m_graph.getDataFilter().getDataAccessRow(where);

                            if (dimShortName != null && dimShortName.equals(dim)) {
                                tempDim = m_dataAccess.getMemberMetadata(edge, i, column, "longName");
                                if (tempDim != null)
                                    dimLongName = tempDim.toString();

                                if (dimLongName != null) {
                                    tempDim = m_dataAccess.getLayerMetadata(edge, i, "dimLongName");

                                    String s = dimShortName;
                                    if (tempDim != null)
                                        s = tempDim.toString();

                                    dimValList.addElement(new DimValuePairs(s, dimLongName));
                                }
                            }

                            // Layers covered by a multi-layer member are skipped in the same way
                            // as in getValueLabel.
                            int depth = m_dataAccess.getMemberDepth(edge, i, where);
                            if (depth > 1) {
                                i = i + depth - 1;
                            }
                        }
                    } catch (Exception ex) {
                        // A failing dimension is reported and the loop continues with the next
                        // one; pairs already gathered for the slice are kept.
                        m_graph.getErrorHandler().error(ex, this.getClass().getName(), "getLabels"); //NOI18N
                        getDefaultLabels(where, edge, bShowDimName, bGroupLabel);
                    }
                }
            }
            qdrdimValList.addElement(dimValList);
        }

        /*now check all common dim lables. Remove dim name label from label only if ALL values
        are the same accross data point*/
        Vector commonList = getCommonDimensionsWithNoDuplicats(qdrdimValList);

        /*now add common label pairs to label first*/
        for (int i = 0; i < commonList.size(); i++) {
            // Pairs shared by all slices with equal values come first, one per line. Null entries
            // mark dimensions that were not common and are skipped.
            if (commonList.elementAt(i) != null)
                label += ((DimValuePairs) commonList.elementAt(i)).dim + ": " + ((DimValuePairs) commonList.elementAt(i)).value + RETURN;
        }

        /*finally, add dim/values who have different values accross slices*/
        for (int n = 0; n < qdrdimValList.size(); n++) {
            // Then each slice contributes the pairs that do not equal a common pair, so a
            // dimension that differs across slices appears once per slice.
            Vector dimValList = (Vector) qdrdimValList.elementAt(n);
            for (int i = 0; i < dimValList.size(); i++) {
                if (!hasSameValues(commonList, (DimValuePairs) dimValList.elementAt(i)))
                    label += ((DimValuePairs) dimValList.elementAt(i)).dim + ": " + ((DimValuePairs) dimValList.elementAt(i)).value + RETURN;
            }
        }
        // trim removes surrounding whitespace but not the [R] tokens, and one more RETURN is
        // appended.
        return label.trim() + RETURN;
    }

    /**
     * Returns true when val matches a non-null entry of commonList by both dim and value. Null
     * entries stand for dimensions removed as not common.
     */
    private boolean hasSameValues(Vector commonList, DimValuePairs val) {
        for (int i = 0; i < commonList.size(); i++) {
            if (commonList.elementAt(i) != null)
                if (val.equals((DimValuePairs) commonList.elementAt(i)))
                    return true;
        }
        return false;
    }

    //checks to see that it has common dims for all values and make sure there values are the same
    //if not remove if from list, thus, never duplicate
    protected Vector getCommonDimensionsWithNoDuplicats(Vector qdrdimValList) {
        // Works on a clone of the first slice's list so that nulling entries leaves the stored
        // list intact. Vector.clone copies the element array but shares the pair objects. At least
        // one list is required; getLabels calls this only after finding a QDR.
        Vector dimValList = (Vector) ((Vector) qdrdimValList.elementAt(0)).clone();

        // An entry survives only if every other slice has a pair with the same dim and the same
        // value. Lists [(A,1),(B,2)] and [(A,1),(B,3)] give [(A,1), null]. If the second list had
        // no A, A would be nulled as well.
        for (int i = 0; i < dimValList.size(); i++) {
            String dim = ((DimValuePairs) dimValList.elementAt(i)).dim;
            String value = ((DimValuePairs) dimValList.elementAt(i)).value;

            for (int n = 1; n < qdrdimValList.size(); n++) {
                Vector vector = (Vector) qdrdimValList.elementAt(n);
                boolean foundDim = false;
                //check this against all slices
                for (int j = 0; j < vector.size(); j++) {
                    //dim must exist and values must match on all slices
                    if (dim.equals(((DimValuePairs) vector.elementAt(j)).dim)) {
                        // foundDim records that the dimension exists in this slice even when its
                        // value differs. Both a missing dimension and a different value null the
                        // entry.
                        foundDim = true;
                        if (!value.equals(((DimValuePairs) vector.elementAt(j)).value)) {
                            dimValList.setElementAt(null, i);//clear this one
                        }
                    }
                }

                if (!foundDim) {
                    dimValList.setElementAt(null, i);//clear this one
                }
            }
        }
        return dimValList;
    }

    /**
     * Holds one dimension label and one member label for a tooltip line.
     */
    protected class DimValuePairs
    {
        public DimValuePairs() {
            dim = null;
            value = null;
        }

        public DimValuePairs(String dm, String val) {
            dim = dm;
            value = val;
        }

        /**
         * Overloads rather than overrides Object.equals, so only callers passing a DimValuePairs
         * reference, such as hasSameValues, use it. Collection methods like Vector.contains would
         * not. It throws if this pair's dim or value is null.
         */
        public boolean equals(DimValuePairs dimval) {
            if (dim.equals(dimval.dim)) {
                if (value.equals(dimval.value))
                    return true;
            }
            return false;
        }

        public String dim;
        public String value;
    }

    /**
     * Builds a short label from every layer of the slice. With dimension names shown, each layer
     * adds "dimShortName:member ", so two layers give "D1:m1 D2:m2" after trimming. Without names,
     * each layer adds only "member ".
     */
    protected Object getDefaultLabels(int index, int edge, boolean bShowDimName, boolean bGroupLabel) {
        int column = 0;
        if (edge == 0)
            column = m_graph.getDataFilter().getDataAccessColumn(index);
        else
            column = m_graph.getDataFilter().getDataAccessRow(index);

        String label = "";
        int layerCount = 0;
        try {
            // If the edge is out of range, the error is reported and layerCount stays 0, so only
            // the prefix or RETURN is returned.
            layerCount = m_dataAccess.getLayerCount(edge);
        }
        catch (EdgeOutOfRangeException ex) {
            m_graph.getErrorHandler().error(ex, this.getClass().getName(), "getDefaultLabels");
        }

        // When neither kind of short label is supported, the label stays empty.
        if (m_graph.isLayerMetaShortLabelSupported() ||
                m_graph.isMetadataShortLabelSupported()) {
            // Any exception ends the loop and keeps the layers added so far.
            try {
                Object tempDim = null;
                Object member = null;
                for (int i = 0; i < layerCount; i++) {
                    if (bShowDimName) {
                        if (m_graph.isLayerMetaShortLabelSupported()) {
                            tempDim = m_dataAccess.getLayerMetadata(edge, i, m_DimNameType);
                            if (tempDim != null) {
                                label += tempDim.toString() + ":";
                            }
                            else {
                                // A missing name still adds the colon, so each layer keeps its
                                // separator.
                                label += ":";
                            }
                        }
                        else {
                            label += ":";
                        }
                    }

                    if (m_graph.isMetadataShortLabelSupported()) {
                        member = m_dataAccess.getMemberMetadata(edge, i, column, m_DimMemberNameType);
                        if (member != null) {
                            label += member.toString() + " ";
                        }
                        else {
                            label += " ";
                        }
                    }
                    else {
                        label += " ";
                    }
                }
            }
            catch (Exception ex) {
            }
        }

        // With dimension names the label stands alone. Otherwise it gets the group prefix when
        // bGroupLabel is set and the series prefix when it is not.
        if (bShowDimName)
            return label.trim() + RETURN;
        else if (bGroupLabel)
            return (m_txtGr + label.trim() + RETURN);
        else
            return (m_txtSe + label.trim() + RETURN);
    }

    /**
     * Reads the cell through the data filter as a DataCallback. Null or non-numeric cells count as
     * 0.0, which also holds inside cumulative sums and percent totals.
     */
    public double getValue(int row, int col) {
        Object v = ((DataCallback) m_graph.getDataFilter()).getValue(row, col);
        if (v != null && v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        return 0.0;
    }

    /**
     * Returns whether the specified series is assigned to the Y2 axis.
     *
     *  @param index the series index
     */
    public boolean isAssignedToY2(int index) {
        // An index with no matching series is treated as Y1 rather than raising an error.
        boolean b = false;
        try {
            b = m_graph.getSeries().isAssignedToY2(index);
        }
        catch (SeriesOutOfRangeException ex) {
            b = false;
        }
        return b;
    }

    /**
     * Because getDynamicToolTip re-reads every prefix from rBundle, the next tooltip after this
     * call uses the graph's current locale.
     */
    public void updateResourceBundle() {
        if (m_graph != null) {
            rBundle = ResourceBundle.getBundle("oracle.dss.graph.resource.GraphBundle", m_graph.getLocale());
        }
        else {
            rBundle = ResourceBundle.getBundle("oracle.dss.graph.resource.GraphBundle");
        }

    }

    public void setAxisLabelTipDisplayed(boolean bDisplayed) {
        m_AxisLabelTipDisplayed = bDisplayed;
    }

    /**
     * The dimension-name flags follow the series and group roles. setSeriesTooltipLabelType writes
     * the row flag when series are rows, so after a change of orientation the two flags are
     * swapped to keep each setting on its role. Nothing changes when the orientation is the same.
     */
    public void setDataRowShownAsASeries(boolean bDataRowsAsSeries) {
        if (m_SeriesAreRows != bDataRowsAsSeries) {
            // we need to swap the flags
            boolean temp = m_ShowColDimName;
            m_ShowColDimName = m_ShowRowDimName;
            m_ShowRowDimName = temp;
            m_SeriesAreRows = bDataRowsAsSeries;
        }
    }

    public void setGraphFormatManager(GraphFormatManager fmtMgr) {
        m_fmtMgr = fmtMgr;
    }

    /**
     * Derives layout flags from the graph type. m_GraphIsPieBar and m_GraphIsSingleY are reset on
     * every call. Each case group that clears m_GraphIsSingleY falls through into the next group,
     * so type 19 ends up not stacked with 1 value per group and per marker but dual-Y, while type
     * 0 gets the same settings with single-Y kept.
     */
    public void setGraphType(int type) {
        m_GraphIsPieBar = false;
        m_GraphIsSingleY = true;
        switch (type) {
            case 19:
            case 21:
            case 26:
            case 28:
            case 33:
            case 38:
            case 43:
            case 45:
            case 50:
            case 52:
            case 69:
                m_GraphIsSingleY = false;
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 17:
            case 24:
            case 31:
            case 36:
            case 41:
            case 48:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 67:
            case 68:
            case 87:
                m_GraphIsStacked = false;
                m_ValuesPerGroup = 1;
                m_DataValuesPerMarker = 1;
                break;

            case 20:
            case 22:
            case 27:
            case 29:
            case 34:
            case 39:
            case 44:
            case 46:
            case 51:
            case 53:
                m_GraphIsSingleY = false;
            case 18:
            case 23:
            case 25:
            case 30:
            case 32:
            case 35:
            case 37:
            case 40:
            case 42:
            case 47:
            case 49:
            case 54:
            case 102:
                m_GraphIsStacked = true;
                m_ValuesPerGroup = 1;
                m_DataValuesPerMarker = 1;
                break;

            // From here, values per group and values per marker can differ. Types 63, 64 and 82
            // step 3 cells per group but read 2 values per marker, so the stride in
            // getDynamicToolTip is larger than the number of values shown.
            case 62:
            case 66:
            case 74:
            case 75:
                m_GraphIsSingleY = false;
            case 61:
            case 65:
            case 73:
                m_GraphIsOpenAndClose = false;
                m_GraphIsStacked = false;
                m_ValuesPerGroup = 2;
                m_DataValuesPerMarker = 2;
                break;

            case 64:
                m_GraphIsSingleY = false;
            case 63:
            case 82:
                m_GraphIsStacked = false;
                m_ValuesPerGroup = 3;
                m_DataValuesPerMarker = 2;
                break;

            case 80:
            case 81:
                m_GraphIsSingleY = false;
            case 70:
            case 79:
                m_GraphIsStacked = false;
                m_ValuesPerGroup = 4;
                m_DataValuesPerMarker = 4;
                break;

            case 71:
            case 83:
                m_GraphIsStacked = false;
                m_ValuesPerGroup = 5;
                m_DataValuesPerMarker = 4;
                break;

            case 72:
                m_GraphIsOpenAndClose = true;
                m_GraphIsStacked = false;
                m_ValuesPerGroup = 2;
                m_DataValuesPerMarker = 2;
                break;

            case 77:
            case 78:
            case 91:
                m_GraphIsSingleY = false;
            case 76:
            case 89:
                m_GraphIsStacked = false;
                m_ValuesPerGroup = 3;
                m_DataValuesPerMarker = 3;
                break;

            case 84:
                m_GraphIsOpenAndClose = true;
                m_GraphIsStacked = false;
                m_ValuesPerGroup = 3;
                m_DataValuesPerMarker = 2;
                break;

            case 92:
                m_GraphIsSingleY = false;
            case 88:
            case 90:
                m_GraphIsStacked = false;
                m_ValuesPerGroup = 4;
                m_DataValuesPerMarker = 3;
                break;

            // Pie-bar types are the only ones that set m_GraphIsPieBar. That flag flips the
            // direction of the cumulative sum and hides group labels for some elements.
            case 93:
            case 94:
                m_GraphIsPieBar = true;
                m_GraphIsStacked = true;
                m_ValuesPerGroup = 1;
                m_DataValuesPerMarker = 1;
                break;

            // An unknown type zeroes both counts and logs the type, so tooltips for it show labels
            // but no value lines.
            default: {
                m_GraphIsStacked = false;
                m_ValuesPerGroup = 0;
                m_DataValuesPerMarker = 0;
                m_graph.getErrorHandler().log("invalid graph type", "oracle.dss.graph.ToolTipTextCallback", "setGraphType(int type)"); //NOI18N
            }
            break;
        }
    }

    public int getGroupTooltipLabelType() {
        return m_TipGroupLabelType;
    }

    /**
     * Accepts 0 to 2: 0 hides group labels, 1 shows them, and 2 also shows dimension names. Other
     * values are logged and leave every setting unchanged.
     */
    public void setGroupTooltipLabelType(int type) {
        if (type < 0 || type > 2) {
            m_graph.getErrorHandler().log("invalid tooltip type", "oracle.dss.graph.ToolTipTextCallback", "setGroupTooltipLabelType (int type)"); //NOI18N
            return;
        }

        m_TipGroupLabelType = type;
        if (type == 0)
            m_ShowGroupLabels = false;
        else
            m_ShowGroupLabels = true;

        // The group edge is the columns when series are rows, so the dimension-name flag for that
        // edge is the one updated.
        if (m_SeriesAreRows) {
            m_ShowColDimName = (type == 2);
        }
        else {
            m_ShowRowDimName = (type == 2);
        }
    }

    public int getMarkerTooltipType() {
        return m_MarkerTipType;
    }

    /**
     * Accepts 0 to 15 as a bit set: 0x08 text labels, 0x01 values, 0x02 cumulative, 0x04 percent,
     * with 0 hiding marker tips entirely. For example, 9 is 0x08 | 0x01, which gives labels and
     * values only. Values out of range are logged and ignored.
     */
    public void setMarkerTooltipType(int tiptype) {
        if (tiptype < 0 || tiptype >= 16) {
            m_graph.getErrorHandler().log("invalid tool tip type", "oracle.dss.graph.ToolTipTextCallback", "setMarkerTooltipType(int type)"); //NOI18N
            return;
        }

        m_MarkerTipType = tiptype;
        m_MarkerTipDisplayed = (m_MarkerTipType != 0);
        m_TextTip = ((m_MarkerTipType & 0x08) == 0x08);
        m_ValueTip = ((m_MarkerTipType & 0x01) == 0x01);
        m_CumValTip = ((m_MarkerTipType & 0x02) == 0x02);
        m_PercentTip = ((m_MarkerTipType & 0x04) == 0x04);
    }

    public int getSeriesTooltipLabelType() {
        return m_TipSeriesLabelType;
    }

    /**
     * Same range and meaning as the group setting, but the series edge is the rows when series are
     * rows.
     */
    public void setSeriesTooltipLabelType(int type) {
        if (type < 0 || type > 2) {
            m_graph.getErrorHandler().log("invalid tooltip type", "oracle.dss.graph.ToolTipTextCallback", "setSeriesTooltipLabelType (int type)"); //NOI18N
            return;
        }

        m_TipSeriesLabelType = type;
        if (type == 0)
            m_ShowSeriesLabels = false;
        else
            m_ShowSeriesLabels = true;

        if (m_SeriesAreRows) {
            m_ShowRowDimName = (type == 2);
        }
        else {
            m_ShowColDimName = (type == 2);
        }

    }

    protected CustomToolTipCallback getCustomToolTipCallback() {
        return m_customToolTipCallback;
    }

    /**
     * The callback set here gets the last word on every non-null tooltip; null removes it.
     */
    protected void setCustomToolTipCallback(CustomToolTipCallback callback) {
        m_customToolTipCallback = callback;
    }

    /**
     * Decides whether two-value stock markers are labelled open/close or high/low. Only a few
     * graph types write it.
     */
    protected boolean m_GraphIsOpenAndClose = false;
    protected boolean m_AxisLabelTipDisplayed = true;
    protected boolean m_GraphIsPieBar = false;
    /**
     * When true, values and cumulative sums are formatted with 63, and the cumulative sum adds
     * every series regardless of axis.
     */
    protected boolean m_GraphIsSingleY = false;
    protected boolean m_GraphIsStacked = false;
    /**
     * These defaults match marker tip type 9: marker tips on, text and value tips on, cumulative
     * and percent tips off.
     */
    protected boolean m_MarkerTipDisplayed = true;
    protected boolean m_SeriesAreRows = true;
    protected boolean m_ShowColDimName = false;
    protected boolean m_ShowRowDimName = false;

    protected boolean m_ShowGroupLabels = true;
    protected boolean m_ShowSeriesLabels = true;
    protected boolean m_CumValTip = false;
    protected boolean m_PercentTip = false;
    protected boolean m_TextTip = true;
    protected boolean m_ValueTip = true;
    /**
     * These fields hold per-call state written by getDynamicToolTip and read by the formatting and
     * label helpers.
     */
    protected int m_ObjectID;
    protected int m_GroupID;
    protected int m_SeriesID;
    protected int m_ColID;
    protected int m_RowID;
    /**
     * Default 9 sets bits 0x08 and 0x01, consistent with the boolean defaults above.
     */
    protected int m_MarkerTipType = 9;
    protected int m_TipGroupLabelType = 1;
    protected int m_TipSeriesLabelType = 1;
    /**
     * m_ValuesPerGroup is the stride between groups in the data. m_DataValuesPerMarker is how many
     * consecutive values one marker shows and how many slices a group label gathers.
     */
    protected int m_ValuesPerGroup = 0;
    protected int m_DataValuesPerMarker = 0;
    protected String m_txtCl;
    protected String m_txtHi;
    protected String m_txtLo;
    protected String m_txtOp;
    protected String m_txtVo;
    protected String m_txtX;
    protected String m_txtY;
    protected String m_txtZ;

    protected String m_txtGr;
    protected String m_txtSe;
    protected String m_txtCu;
    protected String m_txtPe;
    protected String m_txtVa;

    /**
     * These metadata keys are used by getDefaultLabels for the layer name and the member name.
     */
    protected String m_DimNameType = "dimShortName";
    protected String m_DimMemberNameType = "shortName";

    // the graph we are displaying tooltips over
    protected Graph m_graph = null;
    // the dataAccess object
    protected DataAccess m_dataAccess = null;
    protected GraphFormatManager m_fmtMgr = null;
    protected GraphNumberFormatCallback m_numFormatCallback = null;
    protected CustomToolTipCallback m_customToolTipCallback = null;
    protected ResourceBundle rBundle = null;

    /**
     * The measure dimension is shared between getLabels, which resets and sets it, and
     * getValueLabel, which fills it only when it is empty.
     */
    protected String m_measureDim = "";

    /**
     * RETURN separates lines inside the tooltip text.
     */
    static final String RETURN = "[R]";
    static final String OBJ_NAME = "[ON]";
    static final String OBJ_DESC = "[OD]";
    static final String OBJ_ID = "[OID]";
    static final String OBJ_INST = "[OIN]";
    static final String SERIES_LBL = "[SL]";
    static final String GROUP_LBL = "[GL]";
    private static final String m_method_getFormattedValue = "public String getFormattedValue(double dVal, int axis, boolean isPercent, boolean isPieSlice)";

    /**
     * Word-wraps text with the metrics of a 10-point plain SansSerif font from the graph's
     * graphics context and returns the lines, each followed by RETURN.
     */
    protected String getWrappedText(String text) {

        String label = "";
        Font font = new Font("SansSerif", Font.PLAIN, 10);
        FontMetrics fm = ((Perspective) m_graph.getPFJ()).getGraphicsContext().getFontMetrics(font);
        VC m_vc = ((Perspective) m_graph.getPFJ()).getVC();
        Vector strings = new Vector();
        TextStyleObj t = new TextStyleObj(null, null, 0, false, 0, 0, 0, 0, 0, false, false, false);
        // The wrap width passed is the virtual width 32000 minus the virtual equivalent of 20
        // destination units, converted back to destination units by the view's VC.
        t.extractLinesWordWrap(text, strings, m_vc.virtToDestWidth(32000 - m_vc.destToVirtWidth(20)), fm);

        for (int i = 0; i < strings.size(); i++)
            label = label + (String) strings.elementAt(i) + RETURN;
        // Empty input yields an empty string when the extractor produces no lines.
        return label;
    }

}
