/*
 * Lays out a chart automatically: it sizes and places the title, subtitle, footnote, legend, plot
 * frame and O1 labels, and writes the resulting rectangles and text options into the look with
 * putToLookNoCalc. adjustProperties first tests whether the current rectangles still fit. If it is
 * in reset mode, if the mode forces layout, or if any test fails, it runs the passes in a fixed
 * order, and each pass reads what the previous one wrote. Outside reset mode it first saves the
 * settings it will touch into a _PropertyContext and instance fields, and restoreProperties writes
 * them back. The margins computed at the start of a pass, and m_maxBottomY, are shared between the
 * passes.
 */
package oracle.dss.graph;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import tdg.Access;
import tdg.Attr;
import tdg.AutoLabelLayout;
import tdg.DataRange;
import tdg.JChart_2D_Circular;
import tdg.JChart_Base;
import tdg.LegendObj;
import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.TitleObj;
import tdg.VC;
import tdg.draw.BlackBoxIF;
import tdg.draw.DetObj;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;

/**
 * One instance serves one Graph. The instance fields hold the margins of the current pass and the
 * saved legend and title settings, so adjustProperties and restoreProperties must be called on the
 * same instance, in that order, for a given render.
 */
public class BILabelLayout implements AutoLabelLayout {

    /**
     * The graph supplies its type, auto-layout mode and legend area, and it receives the alert
     * events and error log entries raised during layout; m_reset starts false.
     */
    public BILabelLayout(Graph graph) {
        m_graph = graph;
    }

    /**
     * Auto-layout modes 1 and 2 enable layout; any other mode enables it only while reset mode is
     * on.
     */
    public boolean isAutoLayoutEnabled() {
        return m_reset || m_graph.getAutoLayout() == 1 || m_graph.getAutoLayout() == 2;
    }

    /**
     * With reset true, adjustProperties always runs the full layout and saves nothing, and
     * restoreProperties returns at once, so the computed layout stays in the look; it also makes
     * the legend position get set as the real position rather than the automatic one.
     */
    public void doAutoLayoutAndReset(boolean reset) {
        m_reset = reset;
    }

    /**
     * Compares the object ids of the area and the legend area: a match raises alert 0 and logs
     * legend truncation, while any other area raises alert 2 and logs axis title truncation.
     */
    public void logTruncatedError(IdentObj areaId) {
        if (areaId.getObjectID() == ((PerspectiveBase) m_graph.getPFJ()).getLegendArea().getObjectID()) {
            m_graph.processAlertEvent(0);
            m_graph.getErrorHandler().log("legend text truncated", this.getClass().getName(), "logTruncatedError");
        } else {
            m_graph.processAlertEvent(2);
            m_graph.getErrorHandler().log("axis title truncated", this.getClass().getName(), "logTruncatedError");
        }
    }

    /**
     * Raised by both legend layouts when the marker slots cannot hold every series and the labels
     * are dropped; alert 1 plus a log entry.
     */
    public void logAllMarkersError() {
        m_graph.processAlertEvent(1);
        m_graph.getErrorHandler().log("All legend markers are not displayed", this.getClass().getName(),
                "logAllMarkersError");
    }

    /**
     * Returns false only for graph types 0 through 14, and then it has saved and changed nothing;
     * in every other case it leaves the O1 label autofit, auto angle, auto skip and axis title
     * wrap settings fixed and returns true. os must be the object from createContext, because it
     * is cast to _PropertyContext.
     */
    public boolean adjustProperties(Perspective pf, Access access, JChart_Base chart, int o1ChartType, LegendObj legendObj,
                                    TitleObj titleTO, TitleObj subtitleTO, TitleObj footnoteTO, Vector[] DAMarks,
                                    Object os) {
        // no automatic layout for 3D graph types
        int nGraphType = m_graph.getGraphType();
        // Types 0 through 14 leave here with nothing saved, so a later restoreProperties call
        // works on a context that save never filled.
        if (nGraphType >= 0 && nGraphType <= 14) {
            return false;
        }

        // This context supplies every FontMetrics measurement in the layout, so text widths depend
        // on the fonts it resolves.
        Graphics g = pf.getGraphicsContext();
        // The snapshot is taken before any validity test or layout step writes to the look; reset
        // mode skips it, so restoreProperties has nothing to undo.
        if (!m_reset) {
            _PropertyContext ctx = (_PropertyContext) os;
            ctx.save(pf);
            saveLegendProps(pf);
        }

        // O1 labels are tested and laid out only when the axis descriptor has an O1 axis and the
        // chart is not a JChart_2D_Circular.
        boolean bO1Labels = pf.getJGraphType().getAxisDescriptor().hasO1()
                            && !(chart instanceof JChart_2D_Circular);
        // The || chain short-circuits, so later tests run only when earlier ones pass. Besides
        // testing, isO1LabelsLayoutValid caches the group labels in the context for
        // doO1LabelsAutoLayout; when that test is skipped, the layout pass reads the labels again
        // itself.
        if ((m_reset || m_graph.getAutoLayout() == 2 ||
                !_isTitlesLayoutValid(pf, g)
                || !_isLegendLayoutValid(pf, legendObj, g) || bO1Labels && !isO1LabelsLayoutValid(pf, g, access, o1ChartType, os)
                || !isDataAxisLayoutValid(pf, g, DAMarks, os))) {
            // init space allocation
            VC vc = pf.getVC();
            // The four margin fields are converted from the fixed GRAPH_MARGIN and
            // GRAPH_LEGEND_GAP (both 10) with this pass's VC scale. Every later layout method
            // reads them, so they must be set before any of those methods runs.
            m_graphMarginV = vc.destToVirtHeight(GRAPH_MARGIN);
            m_graphMarginH = vc.destToVirtWidth(GRAPH_MARGIN);
            m_graphLegendGapV = vc.destToVirtHeight(GRAPH_LEGEND_GAP);
            m_graphLegendGapH = vc.destToVirtWidth(GRAPH_LEGEND_GAP);

            // An automatic legend position is computed only for a displayed, non-surface (types 12
            // to 14 excluded) legend whose automatic placement is 1. Reset mode stores it as the
            // actual position; otherwise it is stored only as the automatic position, which the
            // layout methods read back through getAutomaticPosition.
            if (legendObj != null && ((PerspectiveBase) pf).getLegendDisplay()
                    && !_isThreeDSurfaceGraph(pf.getGraphType())
                    && m_graph.getLegendArea().getAutomaticPlacement() == 1) {
                int nPosition = m_graph.getLegendArea().calcAutomaticPosition();
                if (m_reset) {
                    m_graph.getLegendArea().setPosition(nPosition);
                } else {
                    m_graph.getLegendArea().setAutomaticPosition(nPosition);
                }
            }
            boolean bAlongEdge = m_graph.getLegendArea().isAlongGraphEdge();
            // Along the edge, the legend goes first, because calculateTitleRect reads the legend
            // rectangle to narrow or lower the title space. Otherwise the titles go first, because
            // both legend layouts keep clear of the title, subtitle and footnote rectangles when
            // not along the edge.
            if (bAlongEdge) {
                doLegendAutoLayout(g, legendObj, access, pf, m_reset);
                doTitlesAutoLayout(g, pf, titleTO, subtitleTO, footnoteTO, bAlongEdge);
            } else {
                doTitlesAutoLayout(g, pf, titleTO, subtitleTO, footnoteTO, bAlongEdge);
                doLegendAutoLayout(g, legendObj, access, pf, m_reset);
            }
            // Each step starts from the frame rectangle written by the step before.
            // maximizePlotArea stretches the frame between titles and legend, the data-axis pass
            // cuts insets for the axis labels, and the O1 pass cuts space for the category labels.
            // Reordering the steps would size the frame against stale borders.
            maximizePlotArea(legendObj, pf);
            doDataAxisAutoLayout(pf, g, DAMarks, os);
            if (bO1Labels) {
                // O1 labels are laid out in the space left by the data axes
                doO1LabelsAutoLayout(pf, g, access, o1ChartType, os);
            }
            // These two run last because they read the final frame and legend rectangles: the
            // legend is centred on the frame, and the centred titles are then recentred around the
            // legend.
            centerLegend(pf, legendObj);
            readjustTitles(pf, bAlongEdge);
        }
        // These settings are written after every call past the type check, whether or not layout
        // ran. The renderer therefore keeps the O1 labels exactly as configured here: no autofit,
        // auto angle 0, and unwrapped axis titles.
        IdentObj frameO = ((PerspectiveBase) pf).getO1Label();
        ((PerspectiveBase) pf).putToLookNoCalc(frameO, Attr.Autofit, new Boolean(false));
        ((PerspectiveBase) pf).putToLookNoCalc(new IdentObj(2000),
                Attr.O1LabelAutoAngle, new Integer(0));
        ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getX1Title(), Attr.TextWrap, Boolean.FALSE);
        ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getY1Title(), Attr.TextWrap, Boolean.FALSE);
        ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getY2Title(), Attr.TextWrap, Boolean.FALSE);
        ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getO1Title(), Attr.TextWrap, Boolean.FALSE);
        // Auto skip mode 1 is still set here only when the O1 pass did not run or left early,
        // since a completed pass rewrites it to 2; here it is switched off to 0.
        if (((PerspectiveBase) pf).getAutoSkip(frameO) == 1) {
            ((PerspectiveBase) pf).putToLookNoCalc(frameO, Attr.AutoSkip, new Integer(0));
        }
        return true;
    }

    /**
     * This must receive the same context that adjustProperties filled. The context is restored
     * first and the legend and title fields second; both write through putToLookNoCalc, so they
     * touch separate attributes and the order does not change the result.
     */
    public void restoreProperties(Perspective pf, Object os) {
        if (m_reset) return;
        _PropertyContext ctx = (_PropertyContext) os;
        ctx.restore(pf);
        restoreLegendProps(pf);
    }

    /**
     * Each render needs its own context: it carries the saved O1 and frame settings plus the
     * cached group labels from one adjustProperties call to doO1LabelsAutoLayout and
     * restoreProperties.
     */
    public Object createContext() {
        return new _PropertyContext();
    }

    /**
     * Tests whether the current O1 label settings (skip, stagger, rotation, wrap) still fit the
     * space between the frame and the canvas edge. It checks, in turn, the overhang of the corner
     * labels, how many labels fit along the axis at one font height each, and then label widths
     * against the space per label. Hidden labels and an empty group range count as valid.
     */
    private static boolean isO1LabelsLayoutValid(Perspective pf, Graphics g, Access access, int o1ChartType, Object ctx) {
        String[] presetLabels;

        IdentObj labelId = ((PerspectiveBase) pf).getO1Label();
        if (!((PerspectiveBase) pf).getDisplay(labelId)) return true;

        // -- check the O1 labels
        DataRange drange = access.getViewableDataRangeSG(pf);
        // Groups run from colStart to colStop inclusive: columns 3 to 7 give 5 groups. When stop
        // is below start the count is under 1 and the layout counts as valid.
        int nGroupStart = drange.getColStart();
        int nGroupStop = drange.getColStop();
        int numOfGroups = nGroupStop - nGroupStart + 1;
        if (numOfGroups < 1) return true;

        {
            // The labels are cached into the context whenever this test gets this far, so a later
            // doO1LabelsAutoLayout in the same pass reuses them instead of reading them from the
            // perspective again.
            String[] oLabels = new String[numOfGroups];
            int i = 0;
            for (int gr = nGroupStart; gr <= nGroupStop; gr++) {
                oLabels[i++] = ((PerspectiveBase) pf).getGroupLabel(gr);
            }
            presetLabels = ((_PropertyContext) ctx).m_O1Labels = oLabels;
        }

        // For horizontal charts the labels run down the vertical side, so both branches turn the
        // label space into maxHeight, the device length along the O1 axis, and maxWidth, the depth
        // away from the axis.
        boolean horizO1 = pf.isChartOrientHorz();
        // With o1ChartType 6 the spacing divides the axis length by groups minus one and the end
        // labels get no half-cell offset, so labels sit on the ends of the axis rather than in the
        // middle of cells.
        boolean bChartXY = o1ChartType == 6;
        FontMetrics fontMet = getFontMetrics(g, pf, labelId);
        int nFontHeight = getPFJFontHeight(fontMet);
        Rectangle mainAreaRect = ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getFrame());
        // space available for the O1 labels
        Rectangle rect = getLabelSpace(g, pf, ((PerspectiveBase) pf).getO1Title(), mainAreaRect);
        int maxWidth, maxHeight;
        if (horizO1) {
            maxHeight = pf.getVC().virtToDestHeight(rect.height);
            maxWidth = pf.getVC().virtToDestWidth(rect.width);
        } else {
            maxHeight = pf.getVC().virtToDestWidth(rect.width);
            maxWidth = pf.getVC().virtToDestHeight(rect.height);
        }

        // Only manual skipping (auto skip 2) with a positive count is honoured. A start at or
        // beyond the group count resets to 0, and a start above the count is reduced modulo
        // count+1: count 2 with start 5 gives 5 % 3 = 2, while start 2 stays 2.
        int nSkipCount = 0, nSkipBegin = 0;
        if (((PerspectiveBase) pf).getAutoSkip(labelId) == 2) {
            nSkipCount = ((PerspectiveBase) pf).getSkipCount(labelId);
            if (nSkipCount > 0) {
                nSkipBegin = ((PerspectiveBase) pf).getSkipBegin(labelId);
                if (nSkipBegin >= numOfGroups)
                    nSkipBegin = 0;
                else if (nSkipBegin > nSkipCount) nSkipBegin %= nSkipCount + 1;
            }
        }

        // nExtent is the number of labels shown, ceil((groups - start) / (count + 1)): 10 groups,
        // start 2, count 2 gives (10 - 2 + 2) / 3 = 3, that is indices 2, 5 and 8.
        int nExtent = ((numOfGroups - nSkipBegin + nSkipCount) / (nSkipCount + 1));
        boolean stagger = ((PerspectiveBase) pf).getLabelStagger(labelId);
        int angle = ((PerspectiveBase) pf).getTextRotation(labelId);
        // Rotation values 1 and 2 count as rotated; 0 and any other value count as upright.
        boolean rotated = angle == 1 || angle == 2;
        boolean wrapped = ((PerspectiveBase) pf).getTextWrap(labelId);

        // The corner overhang test runs only in cases where the outer labels may not be centred in
        // full cells: mode 6, skipping, staggering, or a single label.
        if (bChartXY || nSkipCount > 0 || stagger || nExtent == 1) {
            // check lens of corner labels to see if they hang out
            int lab_extent = maxHeight;
            // lab_extent is the device length of one cell along the axis; with mode 6 and a single
            // group it keeps the whole axis length.
            if (!bChartXY)
                lab_extent = maxHeight / numOfGroups;
            else if (numOfGroups > 1)
                lab_extent = maxHeight / (numOfGroups - 1);

            // nSkipEnd counts the hidden cells after the last shown label: 10 groups, start 2,
            // count 2 gives (10 - 2 - 1) % 3 = 1, so the last shown index is 10 - 1 - 1 = 8.
            int nSkipBegin1 = nSkipBegin;
            int nSkipEnd = (numOfGroups - nSkipBegin - 1) % (nSkipCount + 1);
            int nIndexEnd = numOfGroups - 1 - nSkipEnd;

            // These are the distances from each axis end to the centre of the first and last shown
            // labels; outside mode 6 the centre sits half a cell in from the cell boundary.
            int beginOfFirst = nSkipBegin1 * lab_extent;
            int endOfLast = nSkipEnd * lab_extent;
            if (!bChartXY) {
                beginOfFirst += lab_extent / 2;
                endOfLast += lab_extent / 2;
            }
            int halfOfFirst, halfOfLast;
            // This sets the half size of the end labels along the axis. Text running across the
            // axis uses half a font height. Wrapped text uses half the cell (doubled when
            // staggered) less the O1 label margin percent. Otherwise half the string width is
            // used, measured for label 0 and label nIndexEnd.
            if (horizO1 && !rotated || !horizO1 && rotated) {
                halfOfFirst = halfOfLast = nFontHeight / 2;
            } else if (wrapped) {
                int h = lab_extent;
                if (stagger) h *= 2;
                halfOfFirst = halfOfLast = (int) (h * (100 - ((PerspectiveBase) pf).getO1LabelMargin()) / 200.0);
            } else {
                halfOfFirst = fontMet.stringWidth(presetLabels[0]) / 2;
                halfOfLast = fontMet.stringWidth(presetLabels[nIndexEnd]) / 2;
            }
            // A positive hang means the first label reaches past its axis end by that many device
            // units; for example, a half width of 30 against a distance of 20 leaves 10. That
            // strip is converted and tested against the canvas and the other components; for
            // horizontal charts it lies above the label space, otherwise to its left.
            int startHang = halfOfFirst - beginOfFirst;
            if (startHang > 0) {
                Rectangle r;
                if (horizO1) {
                    int v = pf.getVC().destToVirtHeight(startHang);
                    r = new Rectangle(rect.x, rect.y + rect.height, rect.width, v);
                } else {
                    int v = pf.getVC().destToVirtWidth(startHang);
                    r = new Rectangle(rect.x - v, rect.y, v, rect.height);
                }
                if (intersectsComponents(pf, r)) return false;
            }
            // The same test for the last label; for horizontal charts its strip lies below the
            // label space, otherwise to its right.
            int endHang = halfOfLast - endOfLast;
            if (endHang > 0) {
                Rectangle r;
                if (horizO1) {
                    int v = pf.getVC().destToVirtHeight(endHang);
                    r = new Rectangle(rect.x, rect.y - v, rect.width, v);
                } else {
                    int v = pf.getVC().destToVirtWidth(endHang);
                    r = new Rectangle(rect.x + rect.width, rect.y, v, rect.height);
                }
                if (intersectsComponents(pf, r)) return false;
            }
        }

        // -- check that we fit vertically
        double ow = maxHeight / (nFontHeight * 1.);
        // nOutmost is how many font heights fit along the axis: 200 device units at a font height
        // of 12 gives 16. Mode 6 allows one more, and the minimum is 1, so a single label never
        // fails this test.
        int nOutmost = (int) ow;
        if (bChartXY) nOutmost++;
        if (nOutmost <= 0) nOutmost = 1;
        if (nExtent > nOutmost) return false;

        // stop here if no checking of longest label fit vs. lens is required
        if (nExtent <= 1) return true;

        // -- check the label widths
        int lens, lens2;
        // In this branch the text runs along the axis. lens2 is the depth and lens the length one
        // label may use: for example 600 units, 10 groups, margin 20 and no skipping give a gap of
        // 60, trimmed to 48. Staggering halves the depth and doubles the gap. The else branch
        // swaps the roles for text running across the axis.
        if (horizO1 && rotated || !horizO1 && !rotated) {
            lens2 = maxWidth;
            int gap;
            if (bChartXY && numOfGroups != 1)
                gap = maxHeight / (numOfGroups - 1);
            else
                gap = maxHeight / numOfGroups;
            if (stagger) {
                lens2 /= 2;
                gap *= 2;
            }
            if (numOfGroups > 1) gap = (int) (gap * (100. - ((PerspectiveBase) pf).getO1LabelMargin()) / 100.);
            lens = gap * (nSkipCount + 1);
        } else {
            lens = maxWidth;
            int gap;
            if (bChartXY && numOfGroups != 1)
                gap = maxHeight / (numOfGroups - 1);
            else
                gap = maxHeight / numOfGroups;
            if (stagger) {
                gap *= 2;
                lens = (int) (lens / 2 * (100. - ((PerspectiveBase) pf).getO1LabelMargin()) / 100.);
            }
            lens2 = gap * (nSkipCount + 1);
        }

        // lens2 is the room in the text-height direction; less than one font height cannot hold
        // even one line.
        if (lens2 < nFontHeight) return false;  // height less than font?

        // The array gets one width per shown label, in order, which verifyPairLengths needs for
        // its neighbour test.
        int[] intArray = new int[nExtent];

        int maxWidthInSeries = getLongestLabelWidth(fontMet, presetLabels, nSkipCount, nSkipBegin, intArray);
        // Unwrapped labels wider than lens fail outright when the chart is horizontal or the text
        // is rotated. Otherwise neighbours share the space between their centres, so the test
        // passes if each adjacent pair's average width fits lens minus PAIR_MARGIN; when
        // staggered, the pairs are every second label.
        if (!wrapped) {
            if (maxWidthInSeries > lens) {
                // no pair check if horizontal or text rotated
                if (horizO1 || rotated || !verifyPairLengths(intArray, stagger ? 2 : 1, lens -
                        PAIR_MARGIN)) {
                    return false;
                }
            }
        } else {
            // either the space is so small that the longest word fails to fit
            int rows = lens2 / nFontHeight;
            // The wrapped test needs the total capacity, lens times the rows that fit in lens2, to
            // cover the longest label; every shown label must also wrap within those rows, which
            // wordWrap reports with -1 when they do not.
            if (lens * rows < maxWidthInSeries || wordWrap(fontMet, presetLabels, nSkipCount,
                    nSkipBegin, lens, lens2) == -1) return false;
        }
        return true;
    }

    /**
     * Chooses a skip count and one of four treatments for the O1 labels (plain, staggered,
     * word-wrapped or rotated), then shrinks the frame to make room and writes the label
     * attributes. It tries up to two candidate areas per skip count, each with its own strategy
     * order, and in auto-skip mode raises the skip until a strategy fits. It returns without
     * writing anything when the labels are hidden, there are no groups, or there is no room.
     */
    private static void doO1LabelsAutoLayout(Perspective pf, Graphics g, Access access, int o1ChartType, Object ctx) {
        final IdentObj labelId = ((PerspectiveBase) pf).getO1Label();
        if (!((PerspectiveBase) pf).getDisplay(labelId)) return;

        // reuse the labels collected during validation if there are any
        String[] presetLabels = ((_PropertyContext) ctx).m_O1Labels;
        // When the cache is present, the group count comes from the array length, so both passes
        // see the same labels even if the data range changed in between.
        int numOfGroups;
        if (presetLabels == null) {
            DataRange drange = access.getViewableDataRangeSG(pf);
            int nGroupStart = drange.getColStart();
            int nGroupStop = drange.getColStop();
            numOfGroups = nGroupStop - nGroupStart + 1;
            if (numOfGroups < 1) return;

            presetLabels = new String[numOfGroups];
            int i = 0;
            for (int gr = nGroupStart; gr <= nGroupStop; gr++) {
                presetLabels[i++] = ((PerspectiveBase) pf).getGroupLabel(gr);
            }
        } else {
            numOfGroups = presetLabels.length;
        }

        final boolean horizO1 = pf.isChartOrientHorz();
        final boolean bChartXY = o1ChartType == 6;

        FontMetrics fontMet = getFontMetrics(g, pf, labelId);
        int nFontHeight = getPFJFontHeight(fontMet);

        // initial area, shrunk by axis title
        Rectangle area = new Rectangle(((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getFrame()));
        // The O1 title thickness is taken from the side the labels occupy: from the left for
        // horizontal charts, from the bottom otherwise.
        if (horizO1) {
            int h = getAxisTitleHeight(g, pf, ((PerspectiveBase) pf).getO1Title(), true);
            area.x += h;
            area.width -= h;
        } else {
            int h = getAxisTitleHeight(g, pf, ((PerspectiveBase) pf).getO1Title(), false);
            area.y += h;
            area.height -= h;
        }
        // frame origin compensated for 3D, widened by the label margin on both ends
        Point frameLoc = adjustFrameFor3D(pf, area);
        // gap1 is the virtual axis length widened by DEFAULT_LABEL_MARGIN (100) at each end: an
        // area height of 20000 gives 20200. gap1d is the same length in device units and drives
        // every fit test that follows.
        int gap1, gap1d;
        if (horizO1) {
            frameLoc.y -= DEFAULT_LABEL_MARGIN;
            gap1 = area.height + 2 * DEFAULT_LABEL_MARGIN;
            gap1d = pf.getVC().virtToDestHeight(gap1);
        } else {
            frameLoc.x -= DEFAULT_LABEL_MARGIN;
            gap1 = area.width + 2 * DEFAULT_LABEL_MARGIN;
            gap1d = pf.getVC().virtToDestWidth(gap1);
        }
        // Nothing has been written to the look yet, so an early return here leaves the label
        // attributes as they were.
        if (gap1d <= 0) return;

        // A non-zero auto angle allows the orientation to change (tryv) and later selects rotation
        // 1 or 2.
        int angle = ((PerspectiveBase) pf).getO1LabelAutoAngle();
        boolean tryv = angle != 0;
        boolean justAS = ((PerspectiveBase) pf).getAutoSkip(labelId) == 1;

        // Auto skip mode 1 starts from the skip that lets one font height per shown label fit:
        // gap1d 300 at font 12 gives nFit 25, and 60 groups then need ceil(35 / 25) = 2, so every
        // third label shows. When nFit is 0, all labels but one are skipped.
        int nAutoSkipExtent = 0;
        if (justAS) {
            double nn = gap1d / (nFontHeight * 1.);
            int nFit = (int) nn;
            if (nFit == 0) {
                nAutoSkipExtent = numOfGroups - 1;
            } else if (numOfGroups > nFit) {
                nAutoSkipExtent = (int) Math.ceil((double) (numOfGroups - nFit) / nFit);
            }
        }

        boolean stgFlagAS = false;
        boolean rotFlagAS = false;
        boolean wrapFlagAS = false;
        int nSkipCount = 0, nSkipBegin = 0;
        // Auto mode starts from the computed skip with start 0; manual mode 2 uses the stored
        // count and start, normalised as in isO1LabelsLayoutValid.
        if (justAS) {
            nSkipCount = nAutoSkipExtent;
        } else if (((PerspectiveBase) pf).getAutoSkip(labelId) == 2) {
            nSkipCount = ((PerspectiveBase) pf).getSkipCount(labelId);
            if (nSkipCount > 0) {
                nSkipBegin = ((PerspectiveBase) pf).getSkipBegin(labelId);
                if (nSkipBegin >= numOfGroups)
                    nSkipBegin = 0;
                else if (nSkipBegin > nSkipCount) nSkipBegin %= nSkipCount + 1;
            }
        }

        boolean asDone = false;

        // two areas where the labels may be placed
        Rectangle rc1d = pf.getVC().getVirtCoords(); // rectangle in VC coordinates
        // The starting skip is kept so the rotation fallback can return to it after the auto-skip
        // loop has raised nSkipCount.
        int initialSkipSpan = nSkipCount;
        Rectangle rect1, rect2 = null;
        // For vertical charts the label band starts at frameLoc.y and spans the canvas width less
        // the margins. Its height is the frame height less MINIMUM_FRAME_DEPTH (10000), and a
        // non-positive value stops the pass.
        if (!horizO1) {
            int wraplens = area.height - MINIMUM_FRAME_DEPTH;
            if (wraplens <= 0) return;

            int nXOffset = pf.getVC().destToVirtWidth(GRAPH_MARGIN);
            int nYOffset = pf.getVC().destToVirtHeight(GRAPH_MARGIN);
            Rectangle baseRect = new Rectangle(rc1d.x + nXOffset, frameLoc.y, rc1d.width - 2 * nXOffset, wraplens);
            rect1 = new Rectangle(baseRect);

            // check if there is a legend
            IdentObj legendId = ((PerspectiveBase) pf).getLegendArea();
            // A displayed legend overlapping the band cuts it. When the overlap starts at the
            // band's lower edge, rect1 is narrowed to the side away from the legend. When it
            // starts higher, rect1 keeps the part below the legend and rect2 becomes the
            // full-height strip beside it.
            if (((PerspectiveBase) pf).getDisplay(legendId)) {
                Rectangle legendRc = ((PerspectiveBase) pf).getRect(legendId);

                if (baseRect.intersects(legendRc)) {
                    Rectangle usefulRc1 = baseRect.intersection(legendRc);
                    // legend on the right of the frame origin
                    if (usefulRc1.x > frameLoc.x) {
                        if (usefulRc1.y <= baseRect.y) {
                            rect1.width = usefulRc1.x - rect1.x - nXOffset;
                        } else {
                            // secondary area to the left of the legend
                            rect2 = new Rectangle(baseRect.x, baseRect.y, usefulRc1.x - baseRect.x - nXOffset,
                                    baseRect.height);
                            rect1.height = usefulRc1.y - baseRect.y - nYOffset;
                        }
                    } else {
                        int start = usefulRc1.x + usefulRc1.width + nXOffset;
                        if (usefulRc1.y <= baseRect.y) {
                            rect1.x = start;
                            rect1.width = baseRect.x + baseRect.width - start;
                        } else {
                            rect2 = new Rectangle(start, baseRect.y, baseRect.x + baseRect.width - start,
                                    baseRect.height);
                            rect1.height = usefulRc1.y - baseRect.y - nYOffset;
                        }
                    }
                }
            }
        } else {
            int wraplens = area.width - MINIMUM_FRAME_DEPTH;
            if (wraplens <= 0) return;
            // Horizontal charts get one area along the frame, of the frame width less
            // MINIMUM_FRAME_DEPTH and the widened axis length gap1.
            rect1 = new Rectangle(frameLoc.x, frameLoc.y, wraplens, gap1);
        }
        // rect2 may be null; the area loop stops at the first null entry, so it is tried only when
        // it exists.
        Rectangle rectangles[] = new Rectangle[2];
        rectangles[0] = rect1;
        rectangles[1] = rect2;
        final int ALIGN_HORIZONTALLY = LB_PLAIN;
        final int STAGGER_LABELS = LB_STAGGERED;
        final int WORD_WRAP_LABELS = LB_WORDWRAPPED;
        final int ALIGN_AND_ROTATE_LABELS = LB_ROTATED;
        // The four strategy orders: plain first for vertical charts; rotation first for horizontal
        // charts; and, when the end labels hang far past the area, wrapping first for vertical
        // charts and rotation then wrapping for horizontal charts.
        int WayOfSkippingFailed[] =
                {ALIGN_HORIZONTALLY, STAGGER_LABELS, WORD_WRAP_LABELS, ALIGN_AND_ROTATE_LABELS};
        int WayOfSkippingFailedForLens[] = {ALIGN_AND_ROTATE_LABELS, ALIGN_HORIZONTALLY,
                                            STAGGER_LABELS, WORD_WRAP_LABELS};
        int WayOfSkippingWorkForLeft[] = {WORD_WRAP_LABELS, ALIGN_HORIZONTALLY, STAGGER_LABELS,
                                          ALIGN_AND_ROTATE_LABELS};
        int WayOfSkippingWorkForLeftHoriz[] = {ALIGN_AND_ROTATE_LABELS, WORD_WRAP_LABELS, ALIGN_HORIZONTALLY,
                                               STAGGER_LABELS};

        // Each pass of this loop tries the current skip count on each area and each strategy. It
        // ends on the first success, or, when no strategy fits, either raises the skip (auto mode
        // with more than one label shown) or falls back to a forced choice; so it ends after at
        // most one pass per possible skip count.
        while (!asDone) {
            // The shown-label count and trailing hidden cells use the same formulas as
            // isO1LabelsLayoutValid, recomputed because nSkipCount may have grown.
            int nPossibleIndices = (numOfGroups - nSkipBegin + nSkipCount) / (nSkipCount + 1);
            int nSkipEnd = (numOfGroups - nSkipBegin - 1) % (nSkipCount + 1);
            int vIndexEnd = numOfGroups - 1 - nSkipEnd;

            // The 0.5 offset places each label in the middle of its cell; mode 6 puts the labels
            // on the cell boundaries instead.
            double offset = 0;
            if (!bChartXY)
                offset = 0.5;
            // relative positions of the outermost labels along the axis
            double ratioStart, ratioEnd;
            // The ratios give where the first and last shown labels sit as a fraction of the axis
            // from its far end; horizontal charts swap them because the order runs the other way.
            // With 10 groups and no skipping, both are 1 - 0.5 / 10 = 0.95.
            if (horizO1) {
                ratioEnd = 1.0 - (nSkipBegin + offset) / numOfGroups;
                ratioStart = 1.0 - (nSkipEnd + offset) / numOfGroups;
            } else {
                ratioStart = 1.0 - (nSkipBegin + offset) / numOfGroups;
                ratioEnd = 1.0 - (nSkipEnd + offset) / numOfGroups;
            }
            int axisStart = (horizO1) ? frameLoc.y : frameLoc.x;
            // Y1 and Y2 are the virtual positions of the outer label centres: with gap1 20000 and
            // both ratios 0.95 they lie 1000 and 19000 past axisStart. h1 and h2 extend them by
            // half the unrotated text width of the end labels.
            int Y1 = axisStart + (int) ((1.0 - ratioStart) * gap1);
            int Y2 = axisStart + (int) (ratioEnd * gap1);
            int halfya = fontMet.stringWidth(presetLabels[nSkipBegin]) / 2;
            int halfyb = fontMet.stringWidth(presetLabels[vIndexEnd]) / 2;
            int h1, h2;
            if (horizO1) {
                h1 = Y1 - pf.getVC().destToVirtHeight(halfyb);
                h2 = Y2 + pf.getVC().destToVirtHeight(halfya);
            } else {
                h1 = Y1 - pf.getVC().destToVirtWidth(halfya);
                h2 = Y2 + pf.getVC().destToVirtWidth(halfyb);
            }
            // lens is the virtual length of one cell; inset is half of the cells one shown label
            // covers, less the margin percent. top and bottom are therefore the outer edges of the
            // end label cells, used by the wrapping strategy.
            int lens = gap1;
            if (!bChartXY) {
                lens = gap1 / numOfGroups;
            } else if (numOfGroups > 1) {
                lens = gap1 / (numOfGroups - 1);
            }
            int inset = (int) (lens * (nSkipCount + 1) * (100 - ((PerspectiveBase) pf).getO1LabelMargin()) / 200.);

            int top = Y1 - inset;
            int bottom = Y2 + inset;
            // Sized to the shown labels and filled by getLongestLabelWidth, for the neighbour pair
            // tests of the plain and stagger strategies.
            int[] intArray = new int[nPossibleIndices];
            int maxWidthInSeries = getLongestLabelWidth(fontMet, presetLabels, nSkipCount, nSkipBegin, intArray);

            int freeSpaceInVC = 0;
            int labelDepth = 0;
            int firstLabInx = 0;
            int nIndexEnd = 0;
            // The areas are tried in order; rect2 is reached only when no strategy succeeded in
            // rect1.
            for (int ind = 0; ind < rectangles.length && !asDone && rectangles[ind] != null; ind++) {
                // freeSpaceInVC is the device depth of the area less 5, despite its name; for
                // vertical charts this is the area's height, for horizontal charts its width.
                if (!horizO1) {
                    freeSpaceInVC = pf.getVC().virtToDestHeight(rectangles[ind].height) - 5;
                } else {
                    freeSpaceInVC = pf.getVC().virtToDestWidth(rectangles[ind].width) - 5;
                }
                // labelDepth holds the pixel depth of the chosen label band. It is one font height
                // unless a strategy sets more.
                labelDepth = nFontHeight;
                // the primary area needs at least one font height
                if (ind != 0 || freeSpaceInVC >= labelDepth) {
                    // The primary area is skipped when less than one font height deep, while rect2
                    // is tried at any depth.
                    int order[] = WayOfSkippingFailed;
                    int r1Start = rectangles[ind].x;
                    int r1End = rectangles[ind].x + rectangles[ind].width;
                    if (horizO1) {
                        order = WayOfSkippingFailedForLens;
                        r1Start = rectangles[ind].y;
                        r1End = rectangles[ind].y + rectangles[ind].height;
                    }

                    // labels hang out of the area significantly: try wrapping first
                    if (h1 < r1Start && top - h1 > SIGNIFICANT_DIFF || r1End < h2 && h2 - bottom > SIGNIFICANT_DIFF) {
                        // The end labels hang more than SIGNIFICANT_DIFF (1000 virtual units) past
                        // the area beyond their cell edges, so an order that tries the strategies
                        // that shrink the text length first is used.
                        order = WayOfSkippingWorkForLeft;
                        if (horizO1) {
                            order = WayOfSkippingWorkForLeftHoriz;
                        }
                    }

                    int[] allowedSkipping = null; // lazy evaluation
                    int currentLenghtInVC = 0;
                    int nOverhang1 = 0, nOverhang2 = 0;
                    // r1Start and r1End are the area bounds along the axis; the overhang h1 -
                    // r1Start or h2 - r1End becomes the shift that getPlotAreaShifts must absorb.
                    for (int r = 0; r < order.length && !asDone; r++) {
                        // Without tryv, the current orientation is kept: rotation is tried only if
                        // the labels already have it (non-zero on vertical charts, zero on
                        // horizontal ones), and the other strategies only in the opposite case.
                        if (order[r] == ALIGN_AND_ROTATE_LABELS) {
                            if (!tryv && !horizO1 && ((PerspectiveBase) pf).getTextRotation(labelId) == 0
                                    || !tryv && horizO1 && ((PerspectiveBase) pf).getTextRotation(labelId) != 0) {
                                continue;
                            }
                        } else {
                            if (!tryv && !horizO1 && ((PerspectiveBase) pf).getTextRotation(labelId) != 0
                                    || !tryv && horizO1 && ((PerspectiveBase) pf).getTextRotation(labelId) == 0) {
                                continue;
                            }
                            int[] shifts;
                            // Wrapping measures the overhang at the cell edges, because wrapped
                            // text is as wide as its cell; the other strategies use the text
                            // edges, and those shifts are computed once and reused. A null result
                            // means the frame would shrink past gap1 - MINIMUM_FRAME_EXTENT, so
                            // the strategy is skipped.
                            if (order[r] == WORD_WRAP_LABELS) {
                                shifts = getPlotAreaShifts(r1Start - top, bottom - r1End, ratioStart, ratioEnd,
                                        gap1 - MINIMUM_FRAME_EXTENT, nPossibleIndices);
                                if (shifts == null) continue;
                            } else {
                                if (allowedSkipping == null) {
                                    allowedSkipping = getPlotAreaShifts(r1Start - h1, h2 - r1End, ratioStart, ratioEnd,
                                            gap1 - MINIMUM_FRAME_EXTENT, nPossibleIndices);
                                    if (allowedSkipping == null)
                                        continue;
                                }
                                shifts = allowedSkipping;
                            }
                            // The frame shrinks by both shifts, and the per-label length follows
                            // from the rest. For example, a destLen of 600, count 0, margin 20 and
                            // 10 groups give 600 * 80 / 1000 = 48 device units.
                            nOverhang1 = shifts[0];
                            nOverhang2 = shifts[1];
                            int destLen;
                            if (horizO1) {
                                destLen = pf.getVC().virtToDestHeight(gap1 - nOverhang1 - nOverhang2);
                            } else {
                                destLen = pf.getVC().virtToDestWidth(gap1 - nOverhang1 - nOverhang2);
                            }
                            // In mode 6 with more than one shown label, the length divides by
                            // groups minus one, matching the boundary placement of the labels.
                            if (bChartXY && nPossibleIndices != 1) {
                                currentLenghtInVC = (int) (destLen * (nSkipCount + 1) * (100 - ((PerspectiveBase) pf).getO1LabelMargin()) / (100. * (numOfGroups - 1)));
                            } else {
                                currentLenghtInVC = (int) (destLen * (nSkipCount + 1) * (100 - ((PerspectiveBase) pf).getO1LabelMargin()) / (100. * numOfGroups));
                            }
                        }
                        switch (order[r]) {
                            // Plain succeeds when the longest label fits its length, or, for
                            // vertical charts only, when every adjacent pair's average width fits
                            // it less PAIR_MARGIN.
                            case ALIGN_HORIZONTALLY: {
                                // the labels are able to fit given total length
                                if (maxWidthInSeries > currentLenghtInVC && (horizO1 || !verifyPairLengths(intArray, 1,
                                        currentLenghtInVC - PAIR_MARGIN))) {
                                    break;
                                }
                                asDone = true;
                                break;
                            }
                            case STAGGER_LABELS: {
                                // Staggering needs two font heights of depth and doubles the
                                // length per label; on vertical charts a failed longest-label test
                                // can be rescued by the every-second-label pair test.
                                int h = nFontHeight * 2;
                                int lens4 = currentLenghtInVC * 2;
                                //  check each staggered string to see they would be fit
                                if (h <= freeSpaceInVC && (maxWidthInSeries <= lens4 || !horizO1 && verifyPairLengths(intArray, 2,
                                        lens4 - PAIR_MARGIN))) {
                                    stgFlagAS = true;
                                    labelDepth = h;
                                    asDone = true;
                                }
                                break;
                            }
                            case WORD_WRAP_LABELS: {
                                // Wrapping requires a per-label length above 1.5 font heights and
                                // enough rows of capacity for the longest label. wordWrap returns
                                // the device height of the wrapped block, which becomes the label
                                // depth, and the half sizes switch to half the cell length.
                                if (currentLenghtInVC > nFontHeight * MIN_FONTHEIGHT_RATIO_WRAP && maxWidthInSeries < (freeSpaceInVC / nFontHeight) * currentLenghtInVC) {
                                    int rows = wordWrap(fontMet, presetLabels, nSkipCount, nSkipBegin, currentLenghtInVC, freeSpaceInVC);
                                    if (rows > 0) {
                                        asDone = true;
                                        labelDepth = rows;
                                        wrapFlagAS = true;
                                        halfya = halfyb = currentLenghtInVC / 2;
                                    }
                                }
                                break;
                            }
                            case ALIGN_AND_ROTATE_LABELS: {
                                // For one to MAX_ROTATED_WRAPPED_LINES (5) stacked rotated rows,
                                // each row widens the end overhang by half a font height and the
                                // frame shifts are recomputed. The count stops at the first row
                                // count whose stack of font heights exceeds the per-label length.
                                // nMinRotated ends as the most rows that fit, and 0 skips
                                // rotation.
                                int nMinRotated = 0;
                                int[][] shift = new int[MAX_ROTATED_WRAPPED_LINES][2];
                                for (int nRows = 0; nRows < MAX_ROTATED_WRAPPED_LINES; nRows++) {
                                    int mm;
                                    if (horizO1)
                                        mm = pf.getVC().destToVirtHeight(nFontHeight * (nRows + 1) / 2);
                                    else
                                        mm = pf.getVC().destToVirtWidth(nFontHeight * (nRows + 1) / 2);
                                    int[] shifts = getPlotAreaShifts(r1Start - (Y1 - mm), (Y2 + mm) - r1End, ratioStart,
                                            ratioEnd, gap1 - MINIMUM_FRAME_EXTENT, nPossibleIndices);
                                    if (shifts == null) break;
                                    shift[nRows][0] = shifts[0];
                                    shift[nRows][1] = shifts[1];
                                    int destLen;
                                    if (horizO1) {
                                        destLen = pf.getVC().virtToDestHeight(gap1 - shifts[0] - shifts[1]);
                                    } else {
                                        destLen = pf.getVC().virtToDestWidth(gap1 - shifts[0] - shifts[1]);
                                    }
                                    int rowLen;
                                    if (bChartXY && nPossibleIndices != 1)
                                        rowLen = (int) (destLen * (nSkipCount + 1) * (100 - ((PerspectiveBase) pf).getO1LabelMargin()) / (100. * (numOfGroups - 1)));
                                    else
                                        rowLen = (int) (destLen * (nSkipCount + 1) * (100 - ((PerspectiveBase) pf).getO1LabelMargin()) / (100. * numOfGroups));

                                    if (((nRows + 1) * nFontHeight) > rowLen) break;
                                    nMinRotated = nRows + 1;
                                }
                                if (nMinRotated < 1) continue;

                                // A longest label no deeper than the free space and
                                // DEFAULT_WRAPPING_DEPTH (20) fits on one rotated row, using the
                                // one-row shifts.
                                if (maxWidthInSeries <= freeSpaceInVC && maxWidthInSeries <= DEFAULT_WRAPPING_DEPTH) { // single row fits
                                    asDone = true;
                                    rotFlagAS = true;
                                    labelDepth = maxWidthInSeries;
                                    nOverhang1 = shift[0][0];
                                    nOverhang2 = shift[0][1];
                                    halfya = halfyb = nFontHeight / 2;
                                    break;
                                }
                                // Otherwise the depth steps from 20 by WRAPPING_DEPTH_INCREMENT
                                // (3) up to the free space. The first depth at which every label
                                // wraps into at most nMinRotated rows wins, and the shifts
                                // recorded for that row count are used.
                                if (maxWidthInSeries > freeSpaceInVC * nMinRotated) continue;
                                Vector[] lens6 = getWordLengths(fontMet, presetLabels, nSkipCount, nSkipBegin);
                                for (int depth = DEFAULT_WRAPPING_DEPTH; depth <= freeSpaceInVC && !asDone; depth += WRAPPING_DEPTH_INCREMENT) {
                                    if (maxWidthInSeries <= depth * nMinRotated) {
                                        int rows = wordWrap(fontMet, lens6, depth, nMinRotated);
                                        if (rows > 0) {
                                            asDone = true;
                                            rotFlagAS = true;
                                            if (rows > 1)
                                                wrapFlagAS = true;
                                            labelDepth = depth;
                                            nOverhang1 = shift[rows - 1][0];
                                            nOverhang2 = shift[rows - 1][1];
                                            halfya = halfyb = nFontHeight * rows / 2;
                                        }
                                    }
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        // The winning shifts become the frame insets at the axis start and end.
                        if (asDone) {
                            firstLabInx = nOverhang1;
                            nIndexEnd = nOverhang2;
                        }
                    } // for r
                }
            } // for rectangles

            // When nothing fits, auto mode raises the skip and loops again. Otherwise the loop
            // ends. If there is more than one group and rotation is allowed, the original skip is
            // restored and rotation is forced with a depth of the smaller of the last free space
            // and the longest width; if not, only the frame is changed.
            if (!asDone) {
                if (nPossibleIndices > 1 && justAS) {
                    nSkipCount++;
                } else {
                    asDone = true;
                    if (numOfGroups > 1 && (tryv || !horizO1 && ((PerspectiveBase) pf).getTextRotation
                            (labelId) != 0 || horizO1 && ((PerspectiveBase) pf).getTextRotation
                            (labelId) == 0)) {
                        nSkipCount = initialSkipSpan;
                        rotFlagAS = true;
                        labelDepth = Math.min(freeSpaceInVC, maxWidthInSeries);
                    }
                }
            }

            // if success then do the changes
            if (asDone) {
                // The frame gives up the label depth plus 5 device units on the label side, and
                // the chosen shifts at both axis ends.
                if (horizO1) {
                    int lab_lens1 = pf.getVC().destToVirtWidth(labelDepth + 5);
                    area.x += lab_lens1;
                    area.width -= lab_lens1;
                    area.y += firstLabInx;
                    area.height -= firstLabInx + nIndexEnd;
                } else {
                    int lab_lens1 = pf.getVC().destToVirtHeight(labelDepth + 5);
                    area.y += lab_lens1;
                    area.height -= lab_lens1;
                    area.x += firstLabInx;
                    area.width -= firstLabInx + nIndexEnd;

                    // check if the labels are hanging out on the sides
                    // if they do, adjust the X axis correspondingly
                    boolean hangsLeft = false;
                    boolean hangsRight = false;
                    // The end labels overhang when their half sizes exceed their device distance
                    // to the frame ends: an area 1000 units wide with ratio 0.95 leaves 50 units,
                    // so a half size of 60 hangs out.
                    int virtualWidthOfArea = pf.getVC().virtToDestWidth(area.width);
                    if (halfya > (1.0 - ratioStart) * virtualWidthOfArea) {
                        hangsLeft = true;
                    }
                    if (halfyb > (1.0 - ratioEnd) * virtualWidthOfArea) {
                        hangsRight = true;
                    }

                    // An overhang reserves half the font height of an upright Y1 label, or of an
                    // upright Y2 label when a Y2 axis exists, whichever is larger. An even number
                    // of staggered labels lowers the Y2 share by one font height.
                    int bottomMargin = 0;
                    if (hangsLeft) {
                        IdentObj handle = ((PerspectiveBase) pf).getY1Label();
                        if (((PerspectiveBase) pf).getTextRotation(handle) == 0) {
                            bottomMargin = getPFJFontHeight(getFontMetrics(g, pf, handle)) / 2;
                        }
                    }
                    // extra space for y2 labels only if there is a y2 axis
                    if (hangsRight && pf.getJGraphType().getAxisDescriptor().hasY2()) {
                        IdentObj handle = ((PerspectiveBase) pf).getY2Label();
                        if (((PerspectiveBase) pf).getTextRotation(handle) == 0) {
                            int y2Margin = getPFJFontHeight(getFontMetrics(g, pf, handle)) / 2;
                            if (stgFlagAS && nPossibleIndices % 2 == 0)
                                y2Margin -= nFontHeight;
                            if (y2Margin > bottomMargin)
                                bottomMargin = y2Margin;
                        }
                    }
                    // The margin is changed by +3 - 5, so a reserve of 6 becomes 4; only a
                    // positive result is taken from the frame and passed to
                    // setAdditionalBottomAxisMargin.
                    if (bottomMargin > 0) {
                        int COMPENSATION_FOR_TITLE_SPACE = 5;
                        int MARGIN_BETWEEN_LABEL_AND_TITLE = 3;
                        bottomMargin = bottomMargin + MARGIN_BETWEEN_LABEL_AND_TITLE - COMPENSATION_FOR_TITLE_SPACE;
                        if (bottomMargin > 0) {
                            int v = pf.getVC().destToVirtHeight(bottomMargin);
                            area.y += v;
                            area.height -= v;
                            pf.setAdditionalBottomAxisMargin(v);
                        }
                    }
                }
            }
        } // while

        // The chosen automatic skip is stored as manual skip mode 2 with start 0, so a later
        // validity test checks exactly the skip picked here.
        if (justAS) {
            ((PerspectiveBase) pf).putToLookNoCalc(labelId, Attr.AutoSkip, new Integer(2));
            ((PerspectiveBase) pf).putToLookNoCalc(labelId, Attr.SkipCount, new Integer(nSkipCount));
            ((PerspectiveBase) pf).putToLookNoCalc(labelId, Attr.SkipBegin, new Integer(0));
        }
        // rotation
        if (tryv) {
            // With tryv, rotation comes out non-zero for horizontal charts that did not rotate and
            // for vertical charts that did, and upright otherwise; the non-zero value is 1 when
            // the auto angle is 1 and 2 for any other angle.
            int rotation = 0;
            if (horizO1 && !rotFlagAS || !horizO1 && rotFlagAS) {
                if (angle == 1) {
                    rotation = 1;
                } else {
                    rotation = 2;
                }
            }
            ((PerspectiveBase) pf).putToLookNoCalc(labelId, Attr.TextRotation, new Integer(rotation));
        }

        // The justification table: horizontal charts get (2,1) at rotation 0, (1,2) at 1 and (1,0)
        // at 2; vertical charts get (1,0) at rotation 0, (2,1) at 1 and (0,1) at 2, written as
        // (horizontal, vertical).
        int justHoriz = 1;
        int rotation = ((PerspectiveBase) pf).getTextRotation(labelId);
        if ((horizO1 && rotation == 0 || !horizO1 && rotation == 1)) {
            justHoriz = 2;
        } else if ((!horizO1 && rotation == 2)) {
            justHoriz = 0;
        }
        int justVert = 0;
        if ((!horizO1 && rotation != 0) || (horizO1 && rotation == 0)) {
            justVert = 1;
        } else if (horizO1 && rotation == 1) {
            justVert = 2;
        }
        ((PerspectiveBase) pf).putToLookNoCalc(labelId, Attr.TextJustHoriz, new Integer(justHoriz));
        ((PerspectiveBase) pf).putToLookNoCalc(labelId, Attr.TextJustVert, new Integer(justVert));

        ((PerspectiveBase) pf).putToLookNoCalc(labelId, Attr.LabelStagger, new Boolean(stgFlagAS));
        ((PerspectiveBase) pf).putToLookNoCalc(labelId, Attr.TextWrap, new Boolean(wrapFlagAS));
        ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getFrame(), Attr.Rect, area);
    }

    /**
     * xyitems holds the axis label strings by slot: slot 8 tests only the right side of the pie
     * frame and answers at once, while slots 7, 0 and 1 test the X1, Y1 and Y2 labels against the
     * frame. A side is valid when a strip of the required thickness outside the frame stays on the
     * canvas and clear of the titles, footnote and legend.
     */
    private static boolean isDataAxisLayoutValid(Perspective pf, Graphics g,
                                                 Vector[] xyitems,
                                                 Object ctx) {
        boolean bHorizontal = pf.isChartOrientHorz();
        IdentObj frameO = ((PerspectiveBase) pf).getFrame();
        if (xyitems[8] != null) {
            IdentObj labelId = ((PerspectiveBase) pf).getY1Label();
            IdentObj titleId = ((PerspectiveBase) pf).getY1Title();
            boolean isValid = validateDataAxisSide(pf, g, ((PerspectiveBase) pf).getPieFrame(), labelId, titleId,
                    xyitems[8], RIGHT_SIDE);
            if (!isValid)
                return false;
            else
                return true;
        }
        if (xyitems[7] != null) {
            IdentObj label = ((PerspectiveBase) pf).getX1Label();
            IdentObj title = ((PerspectiveBase) pf).getX1Title();
            int axis = ((PerspectiveBase) pf).getAxisSide(((PerspectiveBase) pf).getX1Axis());
            // getAxisSides returns two sides, each possibly -1 when the axis does not use it, so
            // every side is guarded before it is tested.
            int ia[] = getAxisSides(axis, bHorizontal,
                    true);
            if (ia[0] != -1) {
                if (!validateDataAxisSide(pf, g, frameO, label, title, xyitems[7], ia[0])) {
                    return false;
                }
            }
            if (ia[1] != -1) {
                if (!validateDataAxisSide(pf, g, frameO, label, title, xyitems[7], ia[1])) {
                    return false;
                }
            }
        }
        if (xyitems[0] != null) {
            IdentObj label = ((PerspectiveBase) pf).getY1Label();
            IdentObj title = ((PerspectiveBase) pf).getY1Title();
            int axis = ((PerspectiveBase) pf).getAxisSide(((PerspectiveBase) pf).getY1Axis());
            int ia[] = getAxisSides(axis, bHorizontal,
                    false);
            if (ia[0] != -1) {
                if (!validateDataAxisSide(pf, g, frameO, label, title, xyitems[0], ia[0])) {
                    return false;
                }
            }
            if (ia[1] != -1) {
                if (!validateDataAxisSide(pf, g, frameO, label, title, xyitems[0], ia[1])) {
                    return false;
                }
            }
        }
        if (xyitems[1] != null) {
            IdentObj label = ((PerspectiveBase) pf).getY2Label();
            IdentObj title = ((PerspectiveBase) pf).getY2Title();
            int axis = ((PerspectiveBase) pf).getAxisSide(((PerspectiveBase) pf).getY2Axis());
            int ia[] = getAxisSides(axis, bHorizontal,
                    false);
            if (ia[0] != -1) {
                if (!validateDataAxisSide(pf, g, frameO, label, title, xyitems[1], ia[0])) {
                    return false;
                }
            }
            if (ia[1] != -1) {
                if (!validateDataAxisSide(pf, g, frameO, label, title, xyitems[1], ia[1])) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Each frame side gets the largest thickness any axis needs there, then the frame shrinks by
     * all four. For example, a Y1 need of 1200 and an X1 need of 900 on the left leave 1200.
     */
    private static void doDataAxisAutoLayout(Perspective pf, Graphics g,
                                             Vector[] xyitems,
                                             Object ctx) {
        // The slots of themInsets are LEFT_SIDE, TOP_SIDE, RIGHT_SIDE and BOTTOM_SIDE (0 to 3),
        // which index it directly.
        int[] themInsets = new int[4]; // left, top, right, bottom
        boolean bHorizontal = pf.isChartOrientHorz();
        IdentObj frameO = ((PerspectiveBase) pf).getFrame();
        if (xyitems[7] != null) {
            IdentObj labelId = ((PerspectiveBase) pf).getX1Label();
            IdentObj titleId = ((PerspectiveBase) pf).getX1Title();
            int axis = ((PerspectiveBase) pf).getAxisSide(((PerspectiveBase) pf).getX1Axis());
            int ia[] = getAxisSides(axis, bHorizontal,
                    true);
            if (ia[0] != -1) {
                int wanted = getRequiredDataAxisSpace(pf, g, labelId, titleId, xyitems[7], ia[0]);
                if (wanted > themInsets[ia[0]]) {
                    themInsets[ia[0]] = wanted;
                }
            }
            if (ia[1] != -1) {
                int wanted = getRequiredDataAxisSpace(pf, g, labelId, titleId, xyitems[7], ia[1]);
                if (wanted > themInsets[ia[1]]) {
                    themInsets[ia[1]] = wanted;
                }
            }
        }
        if (xyitems[0] != null) {
            IdentObj labelId = ((PerspectiveBase) pf).getY1Label();
            IdentObj titleId = ((PerspectiveBase) pf).getY1Title();
            int axis = ((PerspectiveBase) pf).getAxisSide(((PerspectiveBase) pf).getY1Axis());
            int ia[] = getAxisSides(axis, bHorizontal,
                    false);
            if (ia[0] != -1) {
                int wanted = getRequiredDataAxisSpace(pf, g, labelId, titleId, xyitems[0], ia[0]);
                if (wanted > themInsets[ia[0]]) {
                    themInsets[ia[0]] = wanted;
                }
            }
            if (ia[1] != -1) {
                int wanted = getRequiredDataAxisSpace(pf, g, labelId, titleId, xyitems[0], ia[1]);
                if (wanted > themInsets[ia[1]]) {
                    themInsets[ia[1]] = wanted;
                }
            }
        }
        if (xyitems[1] != null) {
            IdentObj labelId = ((PerspectiveBase) pf).getY2Label();
            IdentObj titleId = ((PerspectiveBase) pf).getY2Title();
            int axis = ((PerspectiveBase) pf).getAxisSide(((PerspectiveBase) pf).getY2Axis());
            int ia[] = getAxisSides(axis, bHorizontal,
                    false);
            if (ia[0] != -1) {
                int wanted = getRequiredDataAxisSpace(pf, g, labelId, titleId, xyitems[1], ia[0]);
                if (wanted > themInsets[ia[0]]) {
                    themInsets[ia[0]] = wanted;
                }
            }
            if (ia[1] != -1) {
                int wanted = getRequiredDataAxisSpace(pf, g, labelId, titleId, xyitems[1], ia[1]);
                if (wanted > themInsets[ia[1]]) {
                    themInsets[ia[1]] = wanted;
                }
            }
        }
        // Slot 8 is handled last, and it switches the target to the pie frame; the insets gathered
        // for the other axes are then applied to the pie frame as well.
        if (xyitems[8] != null) {
            frameO = ((PerspectiveBase) pf).getPieFrame();

            int wanted = getRequiredDataAxisSpace(pf, g, ((PerspectiveBase) pf).getY1Label(), ((PerspectiveBase) pf)
                    .getY1Title(), xyitems[8], RIGHT_SIDE);
            if (wanted > themInsets[RIGHT_SIDE]) {
                themInsets[RIGHT_SIDE] = wanted;
            }

        }
        // Y grows upward in these coordinates, so the bottom inset raises y while the top inset
        // only reduces the height.
        Rectangle frameRect = new Rectangle(((PerspectiveBase) pf).getRect(frameO));
        frameRect.x += themInsets[LEFT_SIDE];
        frameRect.width -= themInsets[LEFT_SIDE];
        frameRect.width -= themInsets[RIGHT_SIDE];
        frameRect.y += themInsets[BOTTOM_SIDE];
        frameRect.height -= themInsets[BOTTOM_SIDE];
        frameRect.height -= themInsets[TOP_SIDE];

        ((PerspectiveBase) pf).putToLookNoCalc(frameO, Attr.Rect, frameRect);
    }

    /**
     * Axis 0 selects the first side, 1 the second and 2 both; any other value yields -1 twice. The
     * first side is LEFT and the second RIGHT for X1 on horizontal charts or other axes on
     * vertical charts, and otherwise BOTTOM and TOP. For example, a vertical Y1 axis with value 2
     * gives LEFT and RIGHT.
     */
    private static int[] getAxisSides(int Axis, boolean bHorizontal,
                                      boolean bx1) {
        int ia[] = new int[2];
        if (Axis == 2 || Axis == 0) {
            if ((bHorizontal && bx1) || (!bHorizontal && !bx1)) {
                ia[0] = LEFT_SIDE;
            } else {
                ia[0] = BOTTOM_SIDE;
            }
        } else {
            ia[0] = -1;
        }
        if (Axis == 2 || Axis == 1) {
            if ((bHorizontal && bx1) || (!bHorizontal && !bx1)) {
                ia[1] = RIGHT_SIDE;
            } else {
                ia[1] = TOP_SIDE;
            }
        } else {
            ia[1] = -1;
        }
        return ia;
    }

    /**
     * Builds the strip of the needed thickness just outside the given frame side and reports
     * whether it stays clear.
     */
    private static boolean validateDataAxisSide(Perspective pf, Graphics g,
                                                IdentObj framegId,
                                                IdentObj DALabel,
                                                IdentObj titleOId,
                                                Vector textItems, int side) {
        boolean themReset = false;
        // When the 3D offset moves the frame origin outward on the tested side, the strip starts
        // from the shifted origin p, so it sits beside the drawn 3D face.
        int space = getRequiredDataAxisSpace(pf, g, DALabel, titleOId, textItems, side);
        Rectangle tp_rect = ((PerspectiveBase) pf).getRect(framegId);
        Point p = adjustFrameFor3D(pf, tp_rect);
        int dxFor3D = p.x - tp_rect.x;
        int dyFor3D = p.y - tp_rect.y;

        Rectangle newRect = null;

        // Because y grows upward, the TOP strip starts at y + height and the BOTTOM strip ends at
        // y.
        switch (side) {
            case LEFT_SIDE: {
                if (dxFor3D < 0) {
                    newRect = new Rectangle(p.x - space, p.y, space, tp_rect.height);
                } else {
                    newRect = new Rectangle(tp_rect.x - space, tp_rect.y, space,
                            tp_rect.height);
                }
                break;
            }
            case TOP_SIDE: {
                if (dyFor3D > 0) {
                    newRect = new Rectangle(p.x, p.y + tp_rect.height, tp_rect.width, space);
                } else {
                    newRect = new Rectangle(tp_rect.x, tp_rect.y + tp_rect.height, tp_rect.width,
                            space);
                }
                break;
            }
            case RIGHT_SIDE: {
                if (dxFor3D > 0) {
                    newRect = new Rectangle(p.x + tp_rect.width, p.y, space, tp_rect.height);
                } else {
                    newRect = new Rectangle(tp_rect.x + tp_rect.width, tp_rect.y, space,
                            tp_rect.height);
                }
                break;
            }
            case BOTTOM_SIDE: {
                if (dyFor3D < 0) {
                    newRect = new Rectangle(p.x, p.y - space, tp_rect.width, space);
                } else {
                    newRect = new Rectangle(tp_rect.x, tp_rect.y - space, tp_rect.width,
                            space);
                }
                break;
            }
            default:
                break;
        } // switch


        // A side outside the four constants leaves newRect null, and this call then receives null.
        themReset = !intersectsComponents(pf, newRect);

        return themReset;
    }

    /**
     * Returns the virtual thickness a side needs for its labels plus the axis title. The labels
     * take their font height when the text runs along the side, and the widest text when it runs
     * across. Staggering doubles that, and PAIR_MARGIN / 2 (5) is added: a widest label of 40
     * device units gives 45, converted before the title is added.
     */
    private static int getRequiredDataAxisSpace(Perspective pf, Graphics g,
                                                IdentObj item,
                                                IdentObj titleOId,
                                                Vector items,
                                                int side) {
        int fontInPix = 0;
        boolean bLeftOrRight = side == LEFT_SIDE || side == RIGHT_SIDE;
        int Title = getAxisTitleHeight(g, pf, titleOId, bLeftOrRight);
        boolean rotated = ((PerspectiveBase) pf).getTextRotation(item) != 0;
        boolean stagger = ((PerspectiveBase) pf).getLabelStagger(item);

        FontMetrics fontMet = getFontMetrics(g, pf, item);
        fontInPix = getPFJFontHeight(fontMet);

        // Left and right sides with upright text, or top and bottom with rotated text, put the
        // text across the side, so its width, not its height, sets the thickness.
        if (bLeftOrRight && !rotated || !bLeftOrRight && rotated) {
            int max = 0;
            for (int i = 0; i < items.size(); i++) {
                String text = (String) items.elementAt(i);
                // Null entries are skipped; any non-null entry must be a String or the cast fails.
                if (text == null) continue;
                int r = fontMet.stringWidth(text);
                max = (r > max) ? r : max;
            }
            fontInPix = max;
        }
        if (stagger) {
            fontInPix *= 2;
        }
        fontInPix += PAIR_MARGIN / 2;
        int rect_height;

        if (bLeftOrRight) {
            rect_height = pf.getVC().destToVirtWidth(fontInPix) + Title;
        } else {
            rect_height = pf.getVC().destToVirtHeight(fontInPix) + Title;
        }

        return rect_height;
    }

    /**
     * Titles are placed before the subtitle because the subtitle is moved down by the title
     * height. titleRect is not null when the title is displayed, because calculateTitleRect
     * returns null only for a hidden title.
     */
    private void doTitlesAutoLayout(Graphics
                                            g, Perspective pf, TitleObj
                                            titleTO, TitleObj subtitleTO, TitleObj footnoteTO, boolean bAlongEdge) {
        IdentObj titleId = ((PerspectiveBase) pf).getTitle();
        IdentObj subtitleId = ((PerspectiveBase) pf).getSubtitle();

        // calculate and set title rect
        Rectangle titleRect = calculateTitleRect(g, pf, titleTO, titleId, ((PerspectiveBase) pf).getTitleString(),
                subtitleId, bAlongEdge);
        if (titleRect != null) ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getTitle(),
                Attr.Rect, titleRect);

        // calculate and set subtitle rect
        Rectangle subtitleRect = calculateTitleRect(g, pf, subtitleTO, subtitleId, ((PerspectiveBase) pf)
                .getSubtitleString(), titleId, bAlongEdge);
        // The subtitle is computed at the same top as the title and then lowered by the title
        // height plus PAIR_MARGIN / 2 device units.
        if (subtitleRect != null) {
            if (((PerspectiveBase) pf).getDisplay(titleId)) {
                subtitleRect.y = subtitleRect.y - titleRect.height - pf.getVC().destToVirtHeight(PAIR_MARGIN / 2);
            }
            ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getSubtitle(), Attr
                    .Rect, subtitleRect);
        }
        // calculate and set footnote
        Rectangle footnoteRect = calculateFootnoteRect(g, pf, footnoteTO, bAlongEdge);
        if (footnoteRect != null) ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getFootnote(), Attr
                .Rect, footnoteRect);
    }

    /**
     * Runs after the legend and frame are final, because the centring depends on the final legend
     * rectangle.
     */
    private void readjustTitles(Perspective pf, boolean bAlongEdge) {
        // move titles if needed
        adjustTitle(pf, ((PerspectiveBase) pf).getTitle(), bAlongEdge);
        adjustTitle(pf, ((PerspectiveBase) pf).getSubtitle(), bAlongEdge);
        adjustFootnote(pf, ((PerspectiveBase) pf).getFootnote(), bAlongEdge);
    }

    /**
     * Recentres a displayed, centred (justification 1) title horizontally. The shift is half the
     * space left after the title width, with the legend width taken out when the title sits beside
     * a side legend. For example, margin 300 and width 8000 give 31400 of space; a title at x
     * -15700 moves by 11700 to -4000, so it is centred on 0.
     */
    private void adjustTitle(Perspective pf, IdentObj to, boolean bAlongEdge) {
        // is title text displayed at all?
        if (!((PerspectiveBase) pf).getDisplay(to))
            return;

        // only centered text is re-centered
        if (((PerspectiveBase) pf).getTextJustHoriz(to) != 1) {
            return;
        }
        Rectangle titleRect = ((PerspectiveBase) pf).getRect(to);

        // 32000 is the whole extent used for placement (edges at -16000 and 16000), less a margin
        // on each side.
        int txt_width_max = 32000 - 2 * m_graphMarginH;
        if (((PerspectiveBase) pf).getLegendDisplay()) {
            Rectangle legendRect = pf.getLegendRect();
            int automaticPosition = m_graph.getLegendArea().getAutomaticPosition();
            // Along the edge, a legend at position 2 or 3 always reduces the space, whatever its
            // height.
            if (bAlongEdge) {
                if (automaticPosition == 2 || automaticPosition == 3)
                    txt_width_max -= legendRect.width;
                titleRect.x += (txt_width_max - titleRect.width) / 2;
            } else {
                int legendAreaX = legendRect.x;
                int legendAreaY = legendRect.y + legendRect.height;
                // Position 2 or 3 reduces the space only when the title's lower edge is below the
                // legend's top plus a margin, meaning the title is level with the legend.
                switch (automaticPosition) {
                    case 2:
                        // leave out the legend width when the title is next to the legend
                        if (titleRect.y < legendAreaY + m_graphMarginV) {
                            txt_width_max -= (legendRect.width + m_graphMarginH);
                        }
                        titleRect.x += (txt_width_max - titleRect.width) / 2;
                        break;
                    // In this case calculateTitleRect had already moved a centred title to the
                    // right end, so moving left by half the reduced slack centres it in the space
                    // left of the legend.
                    case 3:
                        if (titleRect.y < legendAreaY + m_graphMarginV) {
                            txt_width_max -= (legendRect.width + m_graphMarginH);
                        }
                        titleRect.x -= (txt_width_max - titleRect.width) / 2;
                        break;
                    default:
                        titleRect.x += (txt_width_max - titleRect.width) / 2;
                        break;
                }
            }
        } else {
            titleRect.x += (txt_width_max - titleRect.width) / 2;
        }
        ((PerspectiveBase) pf).putToLookNoCalc(to, Attr.Rect, titleRect);
    }

    /**
     * The footnote counterpart of adjustTitle. A footnote counts as level with the legend when its
     * lower edge is above the legend's bottom less a margin.
     */
    private void adjustFootnote(Perspective pf, IdentObj to,
                                boolean bAlongEdge) {
        // is footnote text displayed at all?
        if (!((PerspectiveBase) pf).getDisplay(to))
            return;

        // only centered text is re-centered
        if (((PerspectiveBase) pf).getTextJustHoriz(to) != 1) {
            return;
        }

        Rectangle titleRect = ((PerspectiveBase) pf).getRect(to);

        // The same centring arithmetic as adjustTitle, applied to the footnote rectangle.
        int txt_width_max = 32000 - 2 * m_graphMarginH;
        if (((PerspectiveBase) pf).getLegendDisplay()) {
            Rectangle legendRect = pf.getLegendRect();
            int automaticPosition = m_graph.getLegendArea().getAutomaticPosition();
            if (bAlongEdge) {
                if (automaticPosition == 2 || automaticPosition == 3)
                    txt_width_max -= legendRect.width;
                titleRect.x += (txt_width_max - titleRect.width) / 2;
            } else {
                int legendAreaX = legendRect.x;
                int legendAreaY = legendRect.y;
                switch (automaticPosition) {
                    case 2:
                        // leave out the legend width when the footnote is next to the legend
                        if (titleRect.y > legendAreaY - m_graphMarginV) {
                            txt_width_max -= (legendRect.width + m_graphMarginH);
                        }
                        titleRect.x += (txt_width_max - titleRect.width) / 2;
                        break;
                    case 3:
                        if (titleRect.y > legendAreaY - m_graphMarginV) {
                            txt_width_max -= (legendRect.width + m_graphMarginH);
                        }
                        titleRect.x -= (txt_width_max - titleRect.width) / 2;
                        break;
                    default:
                        titleRect.x += (txt_width_max - titleRect.width) / 2;
                        break;
                }
            }
        } else {
            titleRect.x += (txt_width_max - titleRect.width) / 2;
        }
        ((PerspectiveBase) pf).putToLookNoCalc(to, Attr.Rect, titleRect);
    }

    /**
     * Builds the rectangle of a title or subtitle at the top left of the canvas, using its font,
     * and records truncation on the TitleObj. Text wider than the space is cut to it. It wraps to
     * at most two lines only when otherTO is hidden. Each truncation raises alert 12 and a log
     * entry. Returns null for a hidden title.
     */
    private Rectangle calculateTitleRect(Graphics g, Perspective pf,
                                         TitleObj legend, IdentObj to,
                                         String skey, IdentObj otherTO, boolean bAlongEdge) {
        // is title text displayed at all?
        if (!((PerspectiveBase) pf).getDisplay(to))
            return null;

        // titles are not rotated
        ((PerspectiveBase) pf).putToLookNoCalc(to, Attr.TextRotation, new Integer(0));

        // take into account the automatic legend which might be overlapping
        int automaticPosition = m_graph.getLegendArea().getAutomaticPosition();

        // the title starts in the left-top corner of the canvas
        int txt_width_max = 32000 - 2 * m_graphMarginH;
        // The title starts at the top left corner inset by the margins, and y is its top edge.
        int area_x = -16000 + m_graphMarginH;
        int area_y = 16000 - m_graphMarginV;

        // Along the edge, a legend at position 0 lowers the title top by the legend height,
        // position 2 narrows the space, and position 3 narrows it and moves its start right past
        // the legend.
        if (bAlongEdge && ((PerspectiveBase) pf).getLegendDisplay()) {
            Rectangle legendRect = pf.getLegendRect();
            switch (automaticPosition) {
                case 0:
                    area_y -= legendRect.height;
                    break;
                case 2:
                    txt_width_max -= legendRect.width;
                    break;
                case 3:
                    txt_width_max -= legendRect.width;
                    area_x += legendRect.width;
                    break;
                default:
                    break;
            }
        }


        // get title font height
        int nTextHeight;
        // Relative font sizes come from getFontSizeVC converted to device units; absolute sizes
        // are used as they are.
        if (!((PerspectiveBase) pf).getFontSizeAbsolute(to)) {
            nTextHeight = pf.getVC().virtToDestHeight(((PerspectiveBase) pf).getFontSizeVC(to));
        } else {
            nTextHeight = ((PerspectiveBase) pf).getFontSize(to);
        }
        int fontStyle = getJavaFontStyle(((PerspectiveBase) pf).getFontStyle(to));
        String fontName = ((PerspectiveBase) pf).getFontName(to);

        // get title font metrics
        FontMetrics fontMet = g.getFontMetrics(new Font(fontName, fontStyle, nTextHeight));
        int txt_width = pf.getVC().destToVirtWidth(fontMet.stringWidth(skey));
        int txt_height = pf.getVC().destToVirtHeight(getPFJFontHeight(fontMet));

        // A title wider than the space is cut to it. A one-line cut is recorded when the other
        // title is shown. Otherwise the text wraps into the space: more than two lines keeps two
        // lines and is truncated at 2, while one or two lines set the height by the line count.
        // The result is truncated only if the last line is still too wide.
        if (txt_width > txt_width_max) {
            txt_width = txt_width_max;
            // the other title is displayed, so no room for a second line
            if (((PerspectiveBase) pf).getDisplay(otherTO)) {
                legend.setTruncated(true, 1);
                m_graph.processAlertEvent(12);
                m_graph.getErrorHandler().log("title text truncated", this.getClass().getName(), "adjustProperties");
            } else {
                // try to word wrap the text into at most two lines
                Vector vectorLines = new Vector();
                TextStyleObj dummy = new TextStyleObj(null, null, 0, false, 0, 0, 0, 0, 0, false, false, false);
                dummy.extractLinesWordWrap(skey, vectorLines, pf.getVC().virtToDestWidth(txt_width), fontMet);
                if (vectorLines.size() > 2) {
                    txt_height = 2 * txt_height;
                    legend.setTruncated(true, 2);
                    m_graph.processAlertEvent(12);
                    m_graph.getErrorHandler().log("title text truncated", this.getClass().getName(), "adjustProperties");
                } else {
                    txt_height = vectorLines.size() * txt_height;
                    // Only the last wrapped line is measured here; the earlier lines are the ones
                    // the word wrapper already broke to the width.
                    String lastString = (String) vectorLines.elementAt(vectorLines.size() - 1);
                    if (fontMet.stringWidth(lastString) > pf.getVC().virtToDestWidth(txt_width)) {
                        legend.setTruncated(true, vectorLines.size());
                        m_graph.processAlertEvent(12);
                        m_graph.getErrorHandler().log("title text truncated", this.getClass().getName(),
                                "adjustProperties");
                    } else {
                        legend.setTruncated(false, 2);
                    }
                }
            }
        } else {
            legend.setTruncated(false, 2);
        }
        // Right-justified text (2), and centred text when the legend is at position 3 and not
        // along the edge, are moved to the right end of the space.
        int textJustHoriz = ((PerspectiveBase) pf).getTextJustHoriz(to);

        if (textJustHoriz == 2 || (textJustHoriz == 1 &&
                automaticPosition == 3 && !bAlongEdge)) {
            area_x += txt_width_max - txt_width;
        }

        // return the rect
        txt_width++;
        // The width gets one extra unit; the rectangle hangs below area_y because y grows upward.
        return new Rectangle(area_x, area_y - txt_height, txt_width, txt_height);
    }

    /**
     * The footnote counterpart of calculateTitleRect, anchored at the bottom left corner. The
     * footnote stays on one line: any text wider than the space is cut, truncated at 1, and raises
     * alert 12.
     */
    private Rectangle calculateFootnoteRect(Graphics g, Perspective pf, TitleObj footnote, boolean bAlongEdge) {
        IdentObj to = ((PerspectiveBase) pf).getFootnote();
        // is footnote text displayed at all?
        if (!((PerspectiveBase) pf).getDisplay(to))
            return null;
        // footnotes are not rotated
        ((PerspectiveBase) pf).putToLookNoCalc(to, Attr.TextRotation, new Integer(0));
        String skey = ((PerspectiveBase) pf).getFootnoteString();
        // take into account the automatic legend which might be overlapping
        int automaticPosition = m_graph.getLegendArea().getAutomaticPosition();

        // the footnote starts in the left-bottom corner of the canvas
        int txt_width_max = 32000 - 2 * m_graphMarginH;
        int area_x = -16000 + m_graphMarginH;
        int area_y = -16000 + m_graphMarginV;

        // Along the edge, a legend at position 1 raises the footnote by the legend height;
        // positions 2 and 3 narrow the space as they do for titles.
        if (bAlongEdge && ((PerspectiveBase) pf).getLegendDisplay()) {
            Rectangle legendRect = pf.getLegendRect();
            switch (automaticPosition) {
                case 1:
                    area_y += legendRect.height;
                    break;
                case 2:
                    txt_width_max -= legendRect.width;
                    break;
                case 3:
                    txt_width_max -= legendRect.width;
                    area_x += legendRect.width;
                    break;
                default:
                    break;
            }
        }

        // get footnote font height
        int nTextHeight;
        if (!((PerspectiveBase) pf).getFontSizeAbsolute(to)) {
            nTextHeight = pf.getVC().virtToDestHeight(((PerspectiveBase) pf).getFontSizeVC(to));
        } else {
            nTextHeight = ((PerspectiveBase) pf).getFontSize(to);
        }
        int fontStyle = getJavaFontStyle(((PerspectiveBase) pf).getFontStyle(to));
        String fontName = ((PerspectiveBase) pf).getFontName(to);


        // get footnote font metrics
        FontMetrics fontMet = g.getFontMetrics(new Font(fontName, fontStyle, nTextHeight));
        int txt_width = pf.getVC().destToVirtWidth(fontMet.stringWidth(skey));
        int txt_height = pf.getVC().destToVirtHeight(getPFJFontHeight(fontMet));

        if (txt_width > txt_width_max) {
            txt_width = txt_width_max;
            footnote.setTruncated(true, 1);
            m_graph.processAlertEvent(12);
            m_graph.getErrorHandler().log("title text truncated", this.getClass().getName(), "calculateFootnoteRect");
        } else {
            footnote.setTruncated(false, 1);
        }

        int textJustHoriz = ((PerspectiveBase) pf).getTextJustHoriz(to);
        if (textJustHoriz == 2 || (textJustHoriz == 1 &&
                automaticPosition == 3 && !bAlongEdge)) {
            area_x += txt_width_max - txt_width;
        }
        // return the rect
        txt_width++;
        // The footnote's y is its lower edge, the bottom margin, so it grows upward from there.
        return new Rectangle(area_x, area_y, txt_width, txt_height);
    }

    /**
     * Displayed titles must not overlap each other. Each title must then pass _isTitleLayoutValid,
     * which also checks it against the legend and the frame.
     */
    private boolean _isTitlesLayoutValid(Perspective pf, Graphics g) {
        Rectangle title = ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getTitle());
        Rectangle subtitle = ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getSubtitle());
        Rectangle footnote = ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getFootnote());

        IdentObj titleId = ((PerspectiveBase) pf).getTitle();
        IdentObj subtitleId = ((PerspectiveBase) pf).getSubtitle();
        IdentObj footnoteId = ((PerspectiveBase) pf).getFootnote();

        if (((PerspectiveBase) pf).getDisplay(titleId) && ((PerspectiveBase) pf).getDisplay(subtitleId)) {
            if (title.intersects(subtitle)) {
                return false;
            }
        }
        if (((PerspectiveBase) pf).getDisplay(titleId) && ((PerspectiveBase) pf).getDisplay(footnoteId)) {
            if (title.intersects(footnote)) {
                return false;
            }
        }
        if (((PerspectiveBase) pf).getDisplay(subtitleId) && ((PerspectiveBase) pf).getDisplay(footnoteId)) {
            if (subtitle.intersects(footnote)) {
                return false;
            }
        }


        // test title
        if (!_isTitleLayoutValid(pf, g, ((PerspectiveBase) pf).getTitle(), ((PerspectiveBase) pf).getTitleString()))
            return false;
        // test subtitle
        if (!_isTitleLayoutValid(pf, g, ((PerspectiveBase) pf).getSubtitle(), ((PerspectiveBase) pf).getSubtitleString()))
            return false;
        // test footnote
        if (!_isTitleLayoutValid(pf, g, ((PerspectiveBase) pf).getFootnote(), ((PerspectiveBase) pf).getFootnoteString()))
            return false;

        return true;
    }

    /**
     * Rewraps the text to the current rectangle, across its width or, for rotated text, along its
     * height. The title is valid when no line is wider than that side, the lines stack within the
     * other side at one font height each, and the rectangle overlaps neither the legend nor the
     * displayed frame.
     */
    private boolean _isTitleLayoutValid(Perspective pf, Graphics g, IdentObj labelId, String skey) {
        // if the title is not displayed we do not resize it
        if (!((PerspectiveBase) pf).getDisplay(labelId)) return true;

        Rectangle title = ((PerspectiveBase) pf).getRect(labelId);
        // rotation
        int rotation = ((PerspectiveBase) pf).getTextRotation(labelId);
        // get title font height
        int nTextHeight;
        if (!((PerspectiveBase) pf).getFontSizeAbsolute(labelId)) {
            nTextHeight = pf.getVC().virtToDestHeight(((PerspectiveBase) pf).getFontSizeVC(labelId));
        } else {
            nTextHeight = ((PerspectiveBase) pf).getFontSize(labelId);
        }
        int fontStyle = getJavaFontStyle(((PerspectiveBase) pf).getFontStyle(labelId));
        String fontName = ((PerspectiveBase) pf).getFontName(labelId);


        // get title font metrics
        FontMetrics fontMet = g.getFontMetrics(new Font(fontName, fontStyle, nTextHeight));
        // do text width test
        Vector vectorLines = new Vector();
        TextStyleObj dummy = new TextStyleObj(null, null, 0, false, 0, 0, 0, 0, 0, false, false, false);
        // extractLinesWordWrap breaks at words, so a single word longer than the side survives as
        // an over-wide line and fails this test.
        if (rotation == 0) {
            dummy.extractLinesWordWrap(skey, vectorLines, pf.getVC().virtToDestWidth(title.width), fontMet);
            for (int i = 0; i < vectorLines.size(); i++) {
                if (fontMet.stringWidth(((String) vectorLines.elementAt(i))) > pf.getVC().virtToDestWidth
                        (title.width)) {
                    return false;
                }
            }
        } else {
            dummy.extractLinesWordWrap(skey, vectorLines, pf.getVC().virtToDestHeight(title.height), fontMet);
            for (int i = 0; i < vectorLines.size(); i++) {
                if (fontMet.stringWidth(((String) vectorLines.elementAt(i))) > pf.getVC().virtToDestHeight(title
                        .height)) {
                    return false;
                }
            }
        }
        // do word wrap height test
        if (rotation == 0) {
            if (title.height < (pf.getVC().destToVirtHeight(getPFJFontHeight(fontMet)) * vectorLines.size()))
                return false;
        } else {
            if (title.width < (pf.getVC().destToVirtWidth(getPFJFontHeight(fontMet)) * vectorLines.size()))
                return false;
        }

        // test against legend
        if (((PerspectiveBase) pf).getLegendDisplay() && pf.getLegendRect().intersects(title))
            return false;

        // test against the plot area
        {
            // Graph types 55 to 60 and 93 to 94 are checked against the pie frame, and all others
            // against the ordinary frame.
            IdentObj frameO = null;
            if (_isPieFrame(pf.getGraphType())) {
                frameO = ((PerspectiveBase) pf).getPieFrame();
            } else {
                frameO = ((PerspectiveBase) pf).getFrame();
            }
            if (((PerspectiveBase) pf).getDisplay(frameO) && title.intersects(((PerspectiveBase) pf).getRect(frameO)))
                return false;
        }

        return true;
    }

    /**
     * The legend is valid when hidden, absent or on a surface graph. Otherwise it must miss the
     * frame and, unless it is along the edge at position 2 or 3, the titles. With a fixed font or
     * no autofit, the font must fit a legend cell, and the largest label text must fit the label
     * cell computed by legend.calc().
     */
    private boolean _isLegendLayoutValid(Perspective pf, LegendObj legend, Graphics g) {
        if (legend == null || !((PerspectiveBase) pf).getLegendDisplay() || _isThreeDSurfaceGraph(pf.getGraphType()))
            return true;
        Rectangle pfxlegend = pf.getLegendRect();
        // test against the plot area
        {
            IdentObj frameO = null;
            if (_isPieFrame(pf.getGraphType())) {
                frameO = ((PerspectiveBase) pf).getPieFrame();
            } else {
                frameO = ((PerspectiveBase) pf).getFrame();
            }
            if (((PerspectiveBase) pf).getDisplay(frameO) && pfxlegend.intersects(((PerspectiveBase) pf).getRect
                    (frameO)))
                return false;
        }

        // test the legend against the titles
        boolean bAlongEdge = m_graph.getLegendArea().isAlongGraphEdge();
        int automaticPosition = m_graph.getLegendArea().getAutomaticPosition();

        // A side legend along the edge runs the full height beside the titles, so its overlap with
        // them is not tested.
        if (!bAlongEdge || automaticPosition == 0 || automaticPosition == 1) {
            IdentObj titleId = ((PerspectiveBase) pf).getTitle();
            if (((PerspectiveBase) pf).getDisplay(titleId) && pfxlegend.intersects(((PerspectiveBase) pf).getRect
                    (titleId)))
                return false;

            IdentObj subtitleId = ((PerspectiveBase) pf).getSubtitle();
            if (((PerspectiveBase) pf).getDisplay(subtitleId) && pfxlegend.intersects(((PerspectiveBase) pf)
                    .getRect(subtitleId)))
                return false;

            IdentObj footnoteId = ((PerspectiveBase) pf).getFootnote();
            if (((PerspectiveBase) pf).getDisplay(footnoteId) && pfxlegend.intersects(((PerspectiveBase) pf)
                    .getRect(footnoteId)))
                return false;
        }

        // with a fixed font, the font has to fit into the legend cell
        IdentObj legendId = ((PerspectiveBase) pf).getLegendText();
        // init and layoutCells run before getDimCell so the cell size reflects the current labels;
        // layoutCells is skipped when there are none.
        boolean bFontAbsolute = ((PerspectiveBase) pf).getFontSizeAbsolute(legendId);
        if (bFontAbsolute || !((PerspectiveBase) pf).getLegendTextAutofit()) {
            // calc legend to get the legend rectangle initialized
            legend.init();
            if (legend.getMarkersLabels().getNumLabels() > 0)
                legend.layoutCells();
            int nFontHeightFrom;

            if (bFontAbsolute) {
                nFontHeightFrom = ((PerspectiveBase) pf).getFontSize(legendId);
            } else {
                nFontHeightFrom = pf.getVC().virtToDestHeight(((PerspectiveBase) pf).getFontSizeVC(legendId));
            }
            int fontStyle = getJavaFontStyle(((PerspectiveBase) pf).getFontStyle(legendId));
            FontMetrics leg_fontMet = g.getFontMetrics(new Font(((PerspectiveBase) pf).getFontName(legendId), fontStyle, nFontHeightFrom));
            int fontInPix = TextStyleObj.getFontHeight(leg_fontMet);

            Dimension dmLabelCell = legend.getDimCell();
            if (fontInPix > pf.getVC().virtToDestHeight(dmLabelCell.height))
                return false;
        }

        // The number of detective entries before calc is recorded so that the entries calc appends
        // can be removed afterwards.
        int nDetextWidBound = pf.getDetectiv().getVectorList().size(); // >= 0
        legend.calc();

        // test text in markers minimum cell size
        Dimension ptDist = legend.getMarkersLabels().getDimLabelCell();
        Dimension tso_lARGEsIZE = legend.getMarkersLabels().getTextStyleObj().getDimLargeTextVC(pf.getVC());

        // wipe out all detective objects added as a by-product of legend.calc()
        Vector vx = pf.getDetectiv().getVectorList();
        // Walks back from the end to the recorded count. Each entry with a black box has its
        // references released and is removed; null entries and entries without one stay.
        for (int nIndex = vx.size() - 1; nIndex > nDetextWidBound - 1; nIndex--) {
            DetObj o = (DetObj) vx.elementAt(nIndex);
            if (o == null) continue;
            BlackBoxIF bbif = o.getBlackBox();
            if (bbif != null) {
                bbif.releaseReferences();
                vx.removeElementAt(nIndex);
            }
        }

        // A missing dimension skips this test, and the legend is then treated as valid.
        if (tso_lARGEsIZE != null && ptDist != null) {
            if (tso_lARGEsIZE.width > ptDist.width || tso_lARGEsIZE.height > ptDist.height) {
                return false;
            }
        }

        return true;
    }

    private boolean _isThreeDSurfaceGraph(int t) {
        return t == 12 || t == 13 || t == 14;
    }

    /**
     * These graph types keep their plot in the pie frame rather than the ordinary frame, in every
     * method that picks a frame.
     */
    private boolean _isPieFrame(int graphType) {
        if (graphType >= 55 && graphType <= 60 || graphType >= 93 && graphType <= 94) {
            return true;
        }
        return false;
    }

    /**
     * Returns the frame origin moved back by the 3D depth offset. The depth is a third of the
     * width scaled by the depth radius percent, projected by the depth angle in degrees. For
     * example, width 9000, radius 50 and angle 45 give 1500, and the origin moves by (-1060,
     * -1060).
     */
    private static Point adjustFrameFor3D(Perspective pf, Rectangle graph_rect) {
        Point framePoint = new Point(graph_rect.x, graph_rect.y);
        int nDepthAngle = ((PerspectiveBase) pf).getDepthAngle();
        int nDepthRadius = ((PerspectiveBase) pf).getDepthRadius();
        // The offset applies only for a positive radius with an angle strictly between 0 and 180.
        if (nDepthRadius > 0 && nDepthAngle > 0 && nDepthAngle < 180) {
            int nDepth = (graph_rect.width / 3) * nDepthRadius / 100;
            int deltaPointX = (int) (nDepth * Math.cos(nDepthAngle * Math.PI / 180));
            int deltaPointY = (int) (nDepth * Math.sin(nDepthAngle * Math.PI / 180));
            // A negative x offset, for angles past 90, is applied only to vertical charts.
            if (deltaPointX >= 0 || deltaPointX < 0 && !pf.isChartOrientHorz()) {
                framePoint.x -= deltaPointX;
                framePoint.y -= deltaPointY;
            }
        }
        return framePoint;
    }

    /**
     * @return <code>true</code> if the rectangle leaves the virtual area or intersects
     *         a displayed title, subtitle, footnote or legend
     */
    private static boolean intersectsComponents(Perspective pf, Rectangle testRect) {
        // Any part outside the virtual coordinate rectangle counts as a hit, before the components
        // are looked at.
        if (!pf.getVC().getVirtCoords().contains(testRect))
            return true;

        boolean tp_intersect = false;
        IdentObj[] componentIds =
        {
            ((PerspectiveBase) pf).getTitle(),
            ((PerspectiveBase) pf).getSubtitle(),
            ((PerspectiveBase) pf).getFootnote(),
            ((PerspectiveBase) pf).getLegendArea()
        };
        // Only displayed components count, and the loop breaks at the first overlap.
        for (int i = 0; i < componentIds.length; ++i)
            if (!tp_intersect) {
                if (((PerspectiveBase) pf).getDisplay(componentIds[i]))
                    tp_intersect = testRect.intersects(((PerspectiveBase) pf).getRect(componentIds[i]));
            } else
                break;
        return tp_intersect;
    }

    /**
     * Returns the virtual thickness of an axis title: its font height plus PAIR_MARGIN, converted
     * along x when horz is true and along y otherwise, or 0 for empty or hidden text.
     */
    private static int getAxisTitleHeight(Graphics g, Perspective pf,
                                          IdentObj titleOId, boolean horz) {
        int size = 0;
        if (((PerspectiveBase) pf).getTextString(titleOId).length() != 0 && ((PerspectiveBase) pf)
                .getDisplay(titleOId)) {
            FontMetrics fontMet = getFontMetrics(g, pf, titleOId);
            if (horz) {
                size = pf.getVC().destToVirtWidth(getPFJFontHeight(fontMet) + PAIR_MARGIN);
            } else {
                size = pf.getVC().destToVirtHeight(getPFJFontHeight(fontMet) + PAIR_MARGIN);
            }
        }
        return size;
    }

    /**
     * Returns the virtual area available to the O1 labels beside the 3D-shifted frame. It extends
     * 100 past each end along the axis, and across the axis it runs from the canvas edge, or a
     * nearer legend or footnote, plus the axis title, up to 5 device units short of the frame.
     */
    private static Rectangle getLabelSpace(Graphics g, Perspective pf,
                                           IdentObj titleOId,
                                           Rectangle mainArea) {
        boolean horizO1 = pf.isChartOrientHorz();

        // 3D, translate main area
        Point labFrameFromOrigin = adjustFrameFor3D(pf, mainArea);
        Rectangle labelSpaceRect = new Rectangle(labFrameFromOrigin.x, labFrameFromOrigin.y,
                mainArea.width, mainArea.height);

        IdentObj legendId = ((PerspectiveBase) pf).getLegendArea();
        Rectangle legendRect = null;
        if (((PerspectiveBase) pf).getDisplay(legendId)) {
            legendRect = ((PerspectiveBase) pf).getRect(legendId);
        }

        // see if the footnote is occupied
        IdentObj footnoteId = ((PerspectiveBase) pf).getFootnote();
        Rectangle footnoteRect = null;
        if (((PerspectiveBase) pf).getDisplay(footnoteId)) {
            footnoteRect = ((PerspectiveBase) pf).getRect(footnoteId);
        }

        int titleAxis = getAxisTitleHeight(g, pf, titleOId, horizO1);
        int leftMargin = 5;
        Rectangle tp_rect = pf.getVC().getVirtCoords();  // rectangle in VC coordinates
        int x, y, width, height;

        // For horizontal charts the area is left of the frame. A legend that ends in the left half
        // of the canvas and overlaps the area vertically moves the outer bound to its right edge.
        if (horizO1) {
            labelSpaceRect.y -= 100;
            labelSpaceRect.height += 200;
            labelSpaceRect.x -= pf.getVC().destToVirtWidth(leftMargin);
            y = labelSpaceRect.y;
            height = labelSpaceRect.height;
            int delimiterX = tp_rect.x;

            if (legendRect != null) {
                int xRight = legendRect.x + legendRect.width;
                if (xRight < (tp_rect.x + (tp_rect.width / 2)) && (legendRect.y + legendRect.height) > labelSpaceRect
                        .y && legendRect.y < (labelSpaceRect.y + labelSpaceRect.height)) {
                    delimiterX = xRight;
                }
            }
            x = delimiterX + titleAxis;
            width = labelSpaceRect.x - x;
        } else {
            labelSpaceRect.x -= 100;
            labelSpaceRect.width += 200;
            labelSpaceRect.y -= pf.getVC().destToVirtHeight(leftMargin);
            x = labelSpaceRect.x;
            width = labelSpaceRect.width;
            // For vertical charts the area is below the frame. A legend in the lower half that
            // overlaps horizontally moves the bound up to its top, and a footnote in the lower
            // half can move it higher still.
            int delimiterY = tp_rect.y;

            if (legendRect != null) {
                int leg_y = legendRect.y + legendRect.height;
                if (leg_y < (tp_rect.y + (tp_rect.height / 2)) && (legendRect.x + legendRect.width) > labelSpaceRect
                        .x && legendRect.x < (labelSpaceRect.x + labelSpaceRect.width)) {
                    delimiterY = leg_y;
                }
            }

            if (footnoteRect != null) {
                int foot_y = footnoteRect.y + footnoteRect.height;
                if (foot_y < (tp_rect.y + (tp_rect.height / 2))) {
                    if (foot_y > delimiterY) {
                        delimiterY = foot_y;
                    }
                }
            }

            y = delimiterY + titleAxis;
            height = labelSpaceRect.y - y;
        }
        return new Rectangle(x, y, width, height);
    }

    /**
     * Bit 1 maps to italic and bit 2 to bold, so 3 gives BOLD | ITALIC and 0 gives PLAIN; other
     * bits are ignored.
     */
    private static int getJavaFontStyle(int fontStyle) {
        int nJavaFontStyle = Font.PLAIN;
        if ((fontStyle & 1) != 0) {
            nJavaFontStyle |= Font.ITALIC;
        }
        if ((fontStyle & 2) != 0) {
            nJavaFontStyle |= Font.BOLD;
        }
        return nJavaFontStyle;
    }

    /**
     * The font size is used as is when absolute, and otherwise getFontSizeVC converted to device
     * height; name and style complete the font.
     */
    private static FontMetrics getFontMetrics(Graphics g, Perspective pf,
                                              IdentObj labelOId) {
        // get font height
        int nFontHeight = ((PerspectiveBase) pf).getFontSize(labelOId);
        if (!((PerspectiveBase) pf).getFontSizeAbsolute(labelOId)) {
            nFontHeight = pf.getVC().virtToDestHeight(((PerspectiveBase) pf).getFontSizeVC(labelOId));
        }
        // get font style
        int fontStyle = getJavaFontStyle(((PerspectiveBase) pf).getFontStyle(labelOId));
        // get font metrics
        return g.getFontMetrics(new Font(((PerspectiveBase) pf).getFontName(labelOId), fontStyle, nFontHeight));
    }

    /**
     * @return the longest width of the shown labels; the single widths are stored in intArray
     */
    private static int getLongestLabelWidth(FontMetrics fontMet, String[] pLabels,
                                            int nSkipCount,
                                            int nSkipBegin, int[] intArray) {
        // Visits only the shown labels, every count+1 starting at the start index. Null labels are
        // skipped without taking a slot, so trailing slots of intArray stay 0, and an all-null or
        // empty input returns 0.
        int lens = 0;
        final int size = pLabels.length;
        int index = 0;
        for (int m = nSkipBegin; m < size; m += nSkipCount + 1) {
            if (pLabels[m] == null) continue;
            int ll = fontMet.stringWidth(limitString(pLabels[m], false));
            if (intArray != null) {
                intArray[index++] = ll;
            }
            if (ll > lens) {
                lens = ll;
            }
        }
        return lens;
    }

    /**
     * @return <code>true</code> if the average width of each pair of labels, step apart, fits into length;
     *         <code>false</code> if there is no such pair
     */
    private static boolean verifyPairLengths(int[] i, int step, int length) {
        // Succeeds when every pair of labels step apart has an average width within length. For
        // example, widths [40, 60, 30] with step 1 and length 45 fail on (40 + 60) / 2 = 50.
        boolean fail = true;
        // With no more than step widths there is no pair, and the test fails.
        if (i.length > step) {
            fail = false;
            int m = 0;
            while (!fail && m < i.length - step) {
                int k = (i[m] + i[m + step]) / 2;
                fail = k > length;
                m++;
            }
        }
        return !fail;
    }

    /**
     * @return the height in pixels needed for the wrapped labels, or -1 if they do not fit
     */
    private static int wordWrap(FontMetrics fontMet, String[] pLabels,
                                int nSkipCount,
                                int nSkipBegin, int lens, int lens2) {
        // Wraps each shown label into lines of at most lens device units. It returns the tallest
        // label's row count times the font height, or -1 when a word reaches lens or a label needs
        // more rows than fit in lens2.
        int result = -1;
        final int nVerticalTextGap = getPFJFontHeight(fontMet);
        // k is the number of rows that fit; at fewer than two rows wrapping cannot help, and the
        // result is -1.
        int k = lens2 / nVerticalTextGap;
        if (k > 1) {
            int max_rows = 1;
            boolean err = false;
            int blank_len = fontMet.charWidth(' ');
            for (int m = nSkipBegin, size = pLabels.length; !err && m < size; m += nSkipCount + 1) {
                if (pLabels[m] == null) continue;
                int thisLen = 0;
                String text = limitString(pLabels[m], false);
                String whiteSpace = " \t\n\r\f";
                // Delimiters come back as tokens: only a newline starts a new row, other
                // whitespace is dropped, and words on one row are joined by one blank width.
                StringTokenizer tokens = new StringTokenizer(text, whiteSpace, true);
                int rows = 1;
                while (!err && tokens.hasMoreTokens()) {
                    String s = tokens.nextToken();
                    if (whiteSpace.indexOf(s) != -1) {
                        if (s.equals("\n")) {
                            thisLen = 0;
                            if (max_rows < ++rows) {
                                max_rows = rows;
                            }
                            if (rows > k) {
                                err = true;
                            }
                        }
                        continue;
                    }

                    // For example, at lens 50 and a blank width of 4, words of 20 and 25 share a
                    // row at 49; a further 30 makes 83, which starts row 2 holding 30.
                    int length = fontMet.stringWidth(limitString(s, true));
                    if (length < lens) {
                        if (thisLen != 0) // which means it is not first token
                        {
                            thisLen += blank_len;
                        }
                        thisLen += length;
                        if (thisLen > lens) {
                            if (++rows <= k) {
                                thisLen = length;
                                if (max_rows < rows) {
                                    max_rows = rows;
                                }
                            } else {
                                err = true;
                            }
                        }
                    } else {  // length >= lens
                        err = true;
                    }
                }
            }
            if (!err) {
                result = max_rows * nVerticalTextGap;
            }
        } // if k>1
        return result;
    }

    /**
     * @return the number of rows needed for the wrapped labels, or -1 if they do not fit
     */
    private static int wordWrap(FontMetrics fontMet, Vector[] wordLens, int lens, int k) {
        // Same row counting as the String version, but on widths precomputed by getWordLengths,
        // where -1 marks a newline. k is the row limit; it returns the row count of the tallest
        // label, or -1. An empty array yields 1.
        int max_rows = 1;
        boolean err = false;
        int blank_len = fontMet.charWidth(' ');
        for (int size = wordLens.length, m = 0; !err && m < size; m++) {
            int thisLen = 0;
            int rows = 1;
            for (int i = 0; i < wordLens[m].size() && !err; i++) {
                int length = ((Integer) wordLens[m].elementAt(i)).intValue();
                if (length == -1) {
                    // explicit line break
                    thisLen = 0;
                    if (max_rows < ++rows) {
                        max_rows = rows;
                    }
                    if (rows > k) {
                        err = true;
                    }
                } else {
                    if (length < lens) {
                        if (thisLen != 0) // which means it is not a first token
                        {
                            thisLen += blank_len;
                        }
                        thisLen += length;
                        if (thisLen > lens) {
                            if (++rows <= k) {
                                thisLen = length;
                                if (max_rows < rows) {
                                    max_rows = rows;
                                }
                            } else {
                                err = true;
                            }
                        }
                    } else {  // length >= lens
                        err = true;
                    }
                }
            }
        }
        if (err) {
            max_rows = -1;
        }
        return max_rows;
    }

    /**
     * Returns one Vector per shown label, holding word widths and -1 for each newline; null labels
     * keep an empty Vector so the positions stay aligned with the shown labels.
     */
    private static Vector[] getWordLengths(FontMetrics fontMet,
                                           String[] ppLabels,
                                           int nSkipCount,
                                           int nSkipBegin) {
        // The array length is the shown-label count, ceil((labels - start) / (count + 1)), which
        // the loop fills exactly.
        Vector[] wordLens = new Vector[(ppLabels.length - nSkipBegin + nSkipCount) / (nSkipCount + 1)];
        for (int size = ppLabels.length, m = nSkipBegin, k = 0; m < size; m += nSkipCount + 1, k++) {
            wordLens[k] = new Vector(10);
            if (ppLabels[m] == null) continue;
            String text = limitString(ppLabels[m], false);
            String whiteSpace = " \t\n\r\f";
            StringTokenizer tokens = new StringTokenizer(text, whiteSpace, true);
            while (tokens.hasMoreTokens()) {
                String s = tokens.nextToken();
                if (whiteSpace.indexOf(s) != -1) {
                    // a newline is stored as -1
                    if (s.equals("\n")) {
                        wordLens[k].add(new Integer(-1));
                    }
                    continue;
                }
                int length = fontMet.stringWidth(limitString(s, true));
                wordLens[k].add(new Integer(length));
            }
        }
        return wordLens;
    }

    private static String limitString(String string,
                                      boolean bCutHead) {
        return string;
    }

    /**
     * @return the shifts of the plot area start and end needed to take in the overhanging labels,
     *         or <code>null</code> if they exceed maxShift
     */
    private static int[] getPlotAreaShifts(int bxLength, int byLength, double xScal,
                                           double yScl, int maxShift, int extent) {
        // Returns how far the frame must shrink at its start (index 0) and end (index 1) to pull
        // overhanging end labels inside. Labels sit at fixed fractions of the axis, so shrinking
        // one end moves the label at the other end too. Returns null when the total would exceed
        // maxShift.
        int[] nInsets = new int[2];
        if (bxLength > 0 || byLength > 0) {
            // With several labels the ends are shifted in turn. For example, an end overhang of
            // 600 at ratio 0.95 needs 631; that leaves 31 at the start, needing 32, which leaves 1
            // at the end. That is under MIMIMUM_SIGNIFICANT_SHIFT (100), so the result is [32,
            // 631].
            if (extent != 1) {
                boolean tooLarge;
                do {
                    if (byLength > 0) {
                        int p = (int) (byLength / yScl);
                        nInsets[1] += p;
                        byLength = 0;
                        bxLength += (int) (p * (1. - xScal));
                    }
                    if (bxLength > 0) {
                        int p = (int) (bxLength / xScal);
                        nInsets[0] += p;
                        bxLength = 0;
                        byLength += (int) (p * (1. - yScl));
                    }
                    tooLarge = (nInsets[0] + nInsets[1]) > maxShift;
                } while (!tooLarge && byLength > MIMIMUM_SIGNIFICANT_SHIFT);
                if (tooLarge) return null;
                return nInsets;
            }
            // A single label can only move as a whole, so it is accepted only when the room on one
            // side covers the overhang on the other; then only the overhanging end is shifted.
            if (-byLength - bxLength < 0) return null;
            if (bxLength > 0) {
                nInsets[0] = (int) (bxLength / xScal);
            } else {
                nInsets[1] = (int) (byLength / yScl);
            }
            if (nInsets[0] + nInsets[1] > maxShift) return null;
        }
        return nInsets;
    }

    /**
     * The legend properties are reset before the branch. Positions 2 and 3 lay out a column beside
     * the frame; all other positions lay out rows above or below it.
     */
    private void doLegendAutoLayout(Graphics g, LegendObj legendObj,
                                    Access access, Perspective pf,
                                    boolean reset) {
        if (legendObj == null || !((PerspectiveBase) pf).getLegendDisplay() || _isThreeDSurfaceGraph(pf
                .getGraphType()))
            return;
        setLegendProps(pf);
        int autoPosition = m_graph.getLegendArea().getAutomaticPosition();
        if (autoPosition != 2 && autoPosition != 3) {
            doLegendAutoLayoutTB(g, legendObj, access, pf, autoPosition);
        } else {
            doLegendAutoLayoutLR(g, legendObj, access, pf, autoPosition);
        }
    }

    /**
     * Lays out a legend above (0) or below (1) the frame. It uses one row when every label, at the
     * widest width, fits across. Otherwise it uses several rows within MINIMUM_FRAME_EXTENT, or
     * markers only when even those slots run short. It writes the legend rectangle and the frame,
     * which is trimmed only along the edge.
     */
    private void doLegendAutoLayoutTB(Graphics g, LegendObj legendObj, Access access, Perspective pf, int autoPosition) {
        // The width limit is the full extent less both margins, or, along the edge, less one
        // device unit.
        int legendWidthLimit = 32000;
        boolean bAlongPage = m_graph.getLegendArea().isAlongGraphEdge();
        if (!bAlongPage) {
            legendWidthLimit -= (2 * m_graphMarginH);
        }
        if (bAlongPage) {
            legendWidthLimit -= pf.getVC().destToVirtWidth(1);
        }

        ((PerspectiveBase) pf).putToLookNoCalc(new IdentObj(2000), Attr.LegendOrient, new Integer(1));

        Rectangle TitleRect = null;
        Rectangle SubtitleRect = null;
        Rectangle FootnoteRect = null;

        boolean bTitle = ((PerspectiveBase) pf).getTitleDisplay();
        boolean bSubtitle = ((PerspectiveBase) pf).getSubtitleDisplay();
        boolean bFootnote = ((PerspectiveBase) pf).getFootnoteDisplay();

        IdentObj frameO = null;
        if (_isPieFrame(m_graph.getGraphType())) {
            frameO = ((PerspectiveBase) pf).getPieFrame();
        } else {
            frameO = ((PerspectiveBase) pf).getFrame();
        }

        Rectangle frontsRect = (Rectangle) ((PerspectiveBase) pf).getRect(frameO).clone();
        Rectangle tp_legendRect = (Rectangle) ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf)
                .getLegendArea()).clone();

        if (bTitle) TitleRect = (Rectangle) ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getTitle()).clone();
        if (bSubtitle) SubtitleRect = (Rectangle) ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getSubtitle()).clone();
        if (bFootnote) FootnoteRect = (Rectangle) ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getFootnote()).clone();

        VC vc = pf.getVC();
        int rowGap = vc.destToVirtHeight(7);

        IdentObj legend_txt_to = ((PerspectiveBase) pf).getLegendText();
        int nFontHeightFROM;
        if (!((PerspectiveBase) pf).getFontSizeAbsolute(legend_txt_to)) {
            nFontHeightFROM = pf.getVC().virtToDestHeight(((PerspectiveBase) pf).getFontSizeVC(legend_txt_to));
        } else {
            nFontHeightFROM = ((PerspectiveBase) pf).getFontSize(legend_txt_to);
        }
        int nFontStyleFROM = getJavaFontStyle(((PerspectiveBase) pf).getFontStyle(legend_txt_to));
        String strFontNameFROM = ((PerspectiveBase) pf).getFontName(legend_txt_to);

        // get markers and labels font metrics
        FontMetrics fontMetaFROM = g.getFontMetrics(new Font(strFontNameFROM,
                nFontStyleFROM,
                nFontHeightFROM));
        int nFontHeight = TextStyleObj.getFontHeight(fontMetaFROM);
        int nMrkWidth = vc.destToVirtWidth(MARKER_SIZE);
        int rawSingleLabelHeight = Math.max(vc.destToVirtHeight(nFontHeight), vc.destToVirtHeight
                (MARKER_SIZE));

        // Every series label is read even after the width check has failed, because the row layout
        // below needs all of them.
        int nMax = access.getNumTotalSeries();

        // get all labels and check whether they fit into one row
        String[] allGoodLabels = new String[nMax];
        boolean nWidthTooWide = false;
        // Each series is costed at the widest label so far plus marker and marker margins: a width
        // of 2000 per slot makes five series 10000. Once the running total passes the limit,
        // measuring stops.
        int nAbsTruncateWidth = legendWidthLimit - legendObj.DOUBLE_BOX_MARGIN_W;
        int nOneRowWidth = 0;
        int nMaxVerticalTXT = 0; // max length of allGoodLabels
        for (int i = 0; i < nMax; i++) {
            allGoodLabels[i] = ((PerspectiveBase) pf).getSeriesLabel(i);
            if (nWidthTooWide) {
                continue;
            }

            int temp = fontMetaFROM.stringWidth(allGoodLabels[i]);
            if (temp > nMaxVerticalTXT) {
                nMaxVerticalTXT = temp;
            }
            nOneRowWidth = (vc.destToVirtWidth(nMaxVerticalTXT) + nMrkWidth
                            + legendObj.getMarkersLabels().DOUBLE_MKR_MARGIN) * (i + 1);
            if (nOneRowWidth > nAbsTruncateWidth) {
                nWidthTooWide = true;
            }
        }

        // The legend may be at most MINIMUM_FRAME_EXTENT (8000) high, less its box margins.
        int legHeightLimit = MINIMUM_FRAME_EXTENT - legendObj.DOUBLE_BOX_MARGIN_HT;
        int legRectWidth;
        int legRectHeight;
        // A single row hugs its labels, but along the edge it spans the full limit.
        if (!nWidthTooWide) {
            int rowWidth;
            if (!bAlongPage) {
                rowWidth = nOneRowWidth;
            } else {
                rowWidth = nAbsTruncateWidth;
            }
            legRectWidth = rowWidth + legendObj.DOUBLE_BOX_MARGIN_W;
            legRectHeight = rawSingleLabelHeight + legendObj.DOUBLE_BOX_MARGIN_HT;
        } else {
            // nMaxRows counts label heights plus gaps within the height limit; nMaxMarkersPerRow
            // counts bare marker slots across the width.
            int nMaxRows = (legHeightLimit + rowGap) / (rawSingleLabelHeight + rowGap);
            int nMaxMarkersPerRow = nAbsTruncateWidth / (nMrkWidth + legendObj.getMarkersLabels().MKR_MARGIN);
            int tsoRectHeight;
            int tsoRectWidth;
            // When the marker slots can hold every series, the labels are kept in cells sized to
            // the longest label. The rows and the markers per row are chosen so the labels fill
            // them: 10 series at 4 per row need 3 rows, but never more than nMaxRows.
            if (nMaxRows * nMaxMarkersPerRow >= allGoodLabels.length) {
                int nLongest = 0;
                for (int i = 0; i < nMax; i++) {
                    if (allGoodLabels[i] != null) {
                        int temp = fontMetaFROM.stringWidth(allGoodLabels[i]);
                        if (temp > nLongest) {
                            nLongest = temp;
                        }
                    }
                }
                int cellWidth = nMrkWidth + legendObj.getMarkersLabels().DOUBLE_MKR_MARGIN + vc.destToVirtWidth(nLongest);
                int cellHeight = rawSingleLabelHeight + rowGap;
                int nMarkersPerRow = nAbsTruncateWidth / cellWidth;
                int nRowsFit = legHeightLimit / cellHeight;
                if (nMaxRows == 0) {
                    nMaxRows = 1;
                }
                if (nMarkersPerRow == 0) {
                    nMarkersPerRow = 1;
                }
                if (nRowsFit == 0) {
                    nRowsFit = 1;
                }
                int nRows;
                // When more cells fit than nMaxRows allows, the row count is capped and the
                // markers per row spread the labels evenly over the full width, for example 10
                // series in 3 rows giving 4 per row.
                if (nRowsFit > nMaxRows) {
                    nRows = nMaxRows;
                    nMarkersPerRow = allGoodLabels.length / nRows;
                    if (allGoodLabels.length % nRows != 0) {
                        nMarkersPerRow++;
                    }
                    tsoRectWidth = nAbsTruncateWidth;
                } else {
                    // Otherwise the width hugs the cells and the row count follows from the
                    // markers per row, capped as above.
                    tsoRectWidth = cellWidth * nMarkersPerRow;
                    nRows = nMax / nMarkersPerRow;
                    if (nMax % nMarkersPerRow != 0) {
                        nRows++;
                    }
                    if (nRows > nMaxRows) {
                        nRows = nMaxRows;
                        nMarkersPerRow = allGoodLabels.length / nRows;
                        if (allGoodLabels.length % nRows != 0) {
                            nMarkersPerRow++;
                        }
                        tsoRectWidth = nAbsTruncateWidth;
                    }
                }
                ((PerspectiveBase) pf).putToLookNoCalc(new IdentObj(2000),
                        Attr.LegendMarkersPerRow, new Integer(nMarkersPerRow));
                tsoRectHeight = rawSingleLabelHeight * nRows + (nRows - 1) * rowGap;
            } else {
                // not all markers fit, show the markers only
                logAllMarkersError();
                ((PerspectiveBase) pf).putToLookNoCalc(new IdentObj(2000),
                        Attr.LegendMarkersPerRow, new Integer(nMaxMarkersPerRow));
                ((PerspectiveBase) pf).putToLookNoCalc(new IdentObj(2000),
                        Attr.LegendSeriesCount, new Integer(nMaxRows * nMaxMarkersPerRow));
                // Too many series for the slots: labels are turned off, and only as many series as
                // fit in rows times slots are shown.
                legendObj.getMarkersLabels().setDrawLabels(false);
                tsoRectHeight = nMaxRows * rawSingleLabelHeight + (nMaxRows - 1) * rowGap;
                tsoRectWidth = (nMrkWidth + legendObj.getMarkersLabels().MKR_MARGIN) * nMaxMarkersPerRow;
            }
            // Both legend sides are clamped to their limits before the box margins are added.
            if (tsoRectHeight > legHeightLimit) {
                tsoRectHeight = legHeightLimit;
            }
            if (tsoRectWidth > nAbsTruncateWidth) {
                tsoRectWidth = nAbsTruncateWidth;
            }
            legRectHeight = tsoRectHeight + legendObj.DOUBLE_BOX_MARGIN_HT;
            legRectWidth = tsoRectWidth + legendObj.DOUBLE_BOX_MARGIN_W;
            if (bAlongPage) {
                legRectWidth = 32000;
            }
        }

        // The vertical bounds start at the canvas edges less a margin, and displayed titles and
        // the footnote pull them inward.
        int rawTop = 16000 - m_graphMarginV;
        int rawBottom = -16000 + m_graphMarginV;

        // modify the raw coords so they won't cut titles
        if (TitleRect != null) {
            rawTop = TitleRect.y - m_graphMarginV;
        }

        // The subtitle sits below the title, so when both are displayed it sets the top bound.
        if (SubtitleRect != null) {
            rawTop = SubtitleRect.y - m_graphMarginV;
        }

        if (FootnoteRect != null) {
            rawBottom = FootnoteRect.y + FootnoteRect.height + m_graphMarginV;
        }

        // Position 0 is centred horizontally at x = -width / 2, below the titles. Along the edge
        // it sits at the very top, and the frame loses the height the legend gains over its
        // default rectangle.
        if (autoPosition == 0) {
            tp_legendRect.height = legRectHeight;
            tp_legendRect.width = legRectWidth;
            tp_legendRect.x = -(legRectWidth / 2);
            if (!bAlongPage) {
                tp_legendRect.y = rawTop - legRectHeight;
            } else {
                tp_legendRect.y = 16000 - legRectHeight;
                tp_legendRect.width -= vc.destToVirtWidth(1);
                Rectangle r = m_graph.getLegendArea().getDefaultPFJRect(0, true);
                int calcH = tp_legendRect.height - r.height;
                frontsRect.height -= calcH;
            }
        }
        // Position 1 sits on the footnote bound, or along the edge one device unit above the
        // bottom; along the edge the frame is raised and shortened by the extra height.
        if (autoPosition == 1) {
            tp_legendRect.height = legRectHeight;
            tp_legendRect.width = legRectWidth;
            tp_legendRect.x = -(legRectWidth / 2);
            if (!bAlongPage) {
                tp_legendRect.y = rawBottom;
            } else {
                tp_legendRect.y = -16000;
                tp_legendRect.y = -16000 + vc.destToVirtHeight(1);
                tp_legendRect.width -= vc.destToVirtWidth(1);
                Rectangle r = m_graph.getLegendArea().getDefaultPFJRect(1, true);
                int calcH = tp_legendRect.height - r.height;
                frontsRect.y += calcH;
                frontsRect.height -= calcH;
            }
        }

        ((PerspectiveBase) pf).putToLookNoCalc(frameO, Attr.Rect, frontsRect);
        ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getLegendArea(), Attr.Rect, tp_legendRect);
    }

    /**
     * Lays out a legend in a column beside the frame: right for position 2, left for 3. It uses
     * one column when every label fits in height, wrapping long labels if that helps. Otherwise it
     * spreads the labels over several columns, or uses markers only when the columns leave no room
     * for labels. setRectangles places the result.
     */
    private void doLegendAutoLayoutLR(Graphics g, LegendObj legendObj, Access access, Perspective pf, int autoPosition) {
        // 10666 is the fixed virtual width limit of the column, and it sets both the label width
        // cap and the title reach test below.
        int legendWidthLimit = 10666;
        ((PerspectiveBase) pf).putToLookNoCalc(new IdentObj(2000), Attr.LegendOrient, new Integer(0));

        Rectangle TitleRect = null;
        Rectangle SubtitleRect = null;
        Rectangle FootnoteRect = null;

        boolean bTitle = ((PerspectiveBase) pf).getTitleDisplay();
        boolean bSubtitle = ((PerspectiveBase) pf).getSubtitleDisplay();
        boolean bFootnote = ((PerspectiveBase) pf).getFootnoteDisplay();

        int nGraphType = m_graph.getGraphType();
        boolean bIsPie = _isPieFrame(nGraphType);

        IdentObj frameO = null;
        if (bIsPie) {
            frameO = ((PerspectiveBase) pf).getPieFrame();
        } else {
            frameO = ((PerspectiveBase) pf).getFrame();
        }

        Rectangle frontsRect = (Rectangle) ((PerspectiveBase) pf).getRect(frameO).clone();
        Rectangle tp_legendRect = (Rectangle) ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf)
                .getLegendArea()).clone();

        if (bTitle) TitleRect = ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getTitle());
        if (bSubtitle) SubtitleRect = ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getSubtitle());
        if (bFootnote) FootnoteRect = ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getFootnote());

        VC vc = pf.getVC();
        int rowGap = vc.destToVirtHeight(7);

        int rawTop = 16000;
        int rawBottom = -16000;
        // Not along the edge, only titles that reach into the legend column bound its height. A
        // right legend is bounded by titles whose right end passes the column's left edge, and a
        // left legend by titles that start inside the column.
        boolean bAlongPage = m_graph.getLegendArea().isAlongGraphEdge();
        // titles reaching into the legend column limit its height
        if (!bAlongPage) {
            if (autoPosition == 2) {
                if (TitleRect != null && TitleRect.x + TitleRect.width > 16000 - legendWidthLimit - m_graphLegendGapH * 2) {
                    rawTop = TitleRect.y - m_graphMarginV;
                }
                if (SubtitleRect != null && SubtitleRect.x + SubtitleRect.width > 16000 - legendWidthLimit - m_graphLegendGapH * 2) {
                    rawTop = SubtitleRect.y - m_graphMarginV;
                }
                if (FootnoteRect != null && FootnoteRect.x + FootnoteRect.width > 16000 - legendWidthLimit - m_graphLegendGapH * 2) {
                    rawBottom = FootnoteRect.y + FootnoteRect.height + m_graphMarginV;
                }
            } else {
                if (TitleRect != null && TitleRect.x < -16000 + legendWidthLimit + m_graphLegendGapH * 2) {
                    rawTop = TitleRect.y - m_graphMarginV;
                }
                if (SubtitleRect != null && SubtitleRect.x < -16000 + legendWidthLimit + m_graphLegendGapH * 2) {
                    rawTop = SubtitleRect.y - m_graphMarginV;
                }
                if (FootnoteRect != null && FootnoteRect.x < -16000 + legendWidthLimit + m_graphLegendGapH * 2) {
                    rawBottom = FootnoteRect.y + FootnoteRect.height + m_graphMarginV;
                }
            }
        }

        // The bottom bound is kept for centerLegend, which uses it when the legend is taller than
        // the frame.
        m_maxBottomY = rawBottom;

        int legYLimit = rawTop - rawBottom - legendObj.DOUBLE_BOX_MARGIN_HT;
        int legXLimit = legendWidthLimit - legendObj.DOUBLE_BOX_MARGIN_W;

        int nMax = access.getNumTotalSeries();

        // get all labels
        String[] allGoodLabels = new String[nMax];
        for (int i = 0; i < nMax; i++) {
            allGoodLabels[i] = ((PerspectiveBase) pf).getSeriesLabel(i);
        }

        IdentObj legend_txt_to = ((PerspectiveBase) pf).getLegendText();
        int nFontHeightFROM;
        if (!((PerspectiveBase) pf).getFontSizeAbsolute(legend_txt_to)) {
            nFontHeightFROM = pf.getVC().virtToDestHeight(((PerspectiveBase) pf).getFontSizeVC(legend_txt_to));
        } else {
            nFontHeightFROM = ((PerspectiveBase) pf).getFontSize(legend_txt_to);
        }
        int nFontStyleFROM = getJavaFontStyle(((PerspectiveBase) pf).getFontStyle(legend_txt_to));
        String strFontNameFROM = ((PerspectiveBase) pf).getFontName(legend_txt_to);

        // get markers and labels font metrics
        FontMetrics fontMetaFROM = g.getFontMetrics(new Font(strFontNameFROM, nFontStyleFROM, nFontHeightFROM));
        int nFontHeight = TextStyleObj.getFontHeight(fontMetaFROM);
        int nMrkWidth = vc.destToVirtWidth(MARKER_SIZE);
        int textHeight = vc.destToVirtHeight(nFontHeight);
        int rawSingleLabelHeight = Math.max(textHeight, vc.destToVirtHeight(MARKER_SIZE));

        int nDescent = vc.destToVirtHeight(fontMetaFROM.getDescent());

        // height of a single column of all labels
        int rawlen = rawSingleLabelHeight * nMax + (nMax - 1) * rowGap;
        // rawlen is the height of one column of all labels: 10 series at 400 with gaps of 100 give
        // 4900. This copy is restored when wrapping is abandoned.
        int rawlenSingle = rawlen;
        int legRectHeight;
        int legRectWidth;
        if (rawlen < legYLimit) {
            // A column no wider than one marker slot drops the labels and returns early with a
            // markers-only width.
            if (legXLimit <= nMrkWidth + legendObj.getMarkersLabels().MKR_MARGIN) {
                // no room for the labels, show the markers only
                legendObj.getMarkersLabels().setDrawLabels(false);
                setRectangles(autoPosition, tp_legendRect, frontsRect, nGraphType, bIsPie, frameO, pf,
                        legXLimit + legendObj.getMarkersLabels().DOUBLE_MKR_MARGIN, rawlen, bAlongPage);
                return;
            }
            // Wrapping is considered only when every label could take two lines of text within the
            // height limit, and only for labels at least 3200 virtual units wide.
            if (legYLimit > textHeight * 2 * nMax + (nMax - 1) * rowGap) {
                int nLongest = 0;
                for (int i = 0; i < nMax; i++) {
                    if (allGoodLabels[i] != null) {
                        int temp = fontMetaFROM.stringWidth(allGoodLabels[i]);
                        if (temp > nLongest) {
                            nLongest = temp;
                        }
                    }
                }
                int nLongestVC = vc.destToVirtWidth(nLongest);
                int wrapThreshold = 3200;
                int tsoRectWidth;
                if (nLongestVC >= wrapThreshold) {
                    // labels are long, try to word wrap them
                    boolean bSingleWords = true;
                    int nLongestWord = 0;
                    for (int i = 0; i < nMax; i++) {
                        if (allGoodLabels[i] != null) {
                            int nWords = 0;
                            StringTokenizer tokens = new StringTokenizer(allGoodLabels[i], " ");
                            while (tokens.hasMoreTokens()) {
                                nWords++;
                                int temp = fontMetaFROM.stringWidth(tokens.nextToken());
                                if (temp > nLongestWord) {
                                    nLongestWord = temp;
                                }
                            }
                            if (nWords > 1) {
                                bSingleWords = false;
                            }
                        }
                    }
                    // Single-word labels cannot wrap, so they keep their full width, capped at the
                    // limit.
                    if (bSingleWords) {
                        tsoRectWidth = nLongestVC;
                        if (tsoRectWidth > legXLimit) {
                            tsoRectWidth = legXLimit;
                        }
                    } else {
                        // The wrap width starts at the larger of 3200 and the longest word. While
                        // the wrapped column is too tall, the width grows by half its proportional
                        // excess: a height of 12000 against a limit of 8000 at width 4000 adds
                        // 3000. Reaching the width limit ends the search.
                        int wrapWidth = Math.max(wrapThreshold, vc.destToVirtWidth(nLongestWord));
                        boolean done = false;
                        int maxLines = 0;
                        Vector allLines = new Vector();
                        while (!done) {
                            if (wrapWidth > legXLimit) {
                                wrapWidth = legXLimit;
                                done = true;
                            }
                            ((PerspectiveBase) pf).putToLookNoCalc(legend_txt_to, Attr.TextWrap, new Boolean(true));
                            legendObj.getMarkersLabels().setTruncateLabelsInTSO(true, -1);
                            maxLines = 0;
                            for (int i = 0; i < nMax; i++) {
                                if (allGoodLabels[i] != null) {
                                    Vector lines = new Vector();
                                    TextStyleObj dummy = new TextStyleObj(null, null, 0, false, 0, 0, 0, 0, 0, false,
                                            false, false);
                                    dummy.setLegendTruncate(true, -1);
                                    dummy.extractLinesWordWrap(allGoodLabels[i], lines, vc.virtToDestWidth(wrapWidth), fontMetaFROM);
                                    if (lines != null && lines.size() > maxLines) {
                                        maxLines = lines.size();
                                    }
                                    allLines.addElement(lines);
                                    // Once even the lines so far make the column too tall, the
                                    // remaining labels are not wrapped in this round.
                                    if (textHeight * maxLines * nMax + (nMax - 1) * rowGap > legYLimit) {
                                        break;
                                    }
                                }
                            }
                            rawlen = textHeight * maxLines * nMax + (nMax - 1) * rowGap;
                            if (!done && rawlen > legYLimit) {
                                wrapWidth += (int) ((float) rawlen / legYLimit * 0.5 * (float) wrapWidth);
                            }
                            if (rawlen < legYLimit) {
                                done = true;
                            }
                        }
                        // A successful wrap shrinks the width to the widest wrapped line. If that
                        // saves less than 10 percent of the longest label, wrapping is turned off
                        // and the single-line height and width return.
                        if (wrapWidth < legXLimit && rawlen < legYLimit) {
                            // shrink to the widest wrapped line
                            int nWidest = 0;
                            Enumeration labelsEnum = allLines.elements();
                            while (labelsEnum.hasMoreElements()) {
                                Enumeration linesEnum = ((Vector) labelsEnum.nextElement()).elements();
                                while (linesEnum.hasMoreElements()) {
                                    int temp = fontMetaFROM.stringWidth((String) linesEnum.nextElement());
                                    if (temp > nWidest) {
                                        nWidest = temp;
                                    }
                                }
                            }
                            wrapWidth = vc.destToVirtWidth(nWidest);
                            // wrapping hardly saves any width, keep the labels unwrapped
                            if (wrapWidth + nLongestVC * 0.1 >= nLongestVC) {
                                ((PerspectiveBase) pf).putToLookNoCalc(legend_txt_to, Attr.TextWrap, new Boolean(false));
                                rawlen = rawlenSingle;
                                wrapWidth = nLongestVC;
                            }
                        }
                        // When the column is still too tall, the line count is cut to the most
                        // lines per label that fit, and the labels are truncated to that count.
                        if (rawlen > legYLimit) {
                            int lines;
                            for (lines = 1; lines < maxLines; lines++) {
                                int h = textHeight * lines * nMax + (nMax - 1) * rowGap;
                                if (h >= legYLimit) {
                                    break;
                                }
                                rawlen = h;
                            }
                            legendObj.getMarkersLabels().setTruncateLabelsInTSO(true, lines - 1);
                        }
                        tsoRectWidth = wrapWidth;
                    }
                } else {
                    tsoRectWidth = nLongestVC;
                }
                // Along the edge the legend takes the full available height, whatever its content
                // needs.
                legRectHeight = rawlen + legendObj.DOUBLE_BOX_MARGIN_HT;
                if (bAlongPage) {
                    legRectHeight = legYLimit + legendObj.DOUBLE_BOX_MARGIN_HT;
                }
                legRectWidth = tsoRectWidth + legendObj.getMarkersLabels().DOUBLE_MKR_MARGIN + nMrkWidth
                               + legendObj.DOUBLE_BOX_MARGIN_W;
            } else {
                // When two lines per label would not fit, the labels stay on one line with the
                // longest label setting the width, capped at the limit.
                legRectHeight = rawlen + legendObj.DOUBLE_BOX_MARGIN_HT;
                int nLongest = 0;
                for (int i = 0; i < nMax; i++) {
                    if (allGoodLabels[i] != null) {
                        int temp = fontMetaFROM.stringWidth(allGoodLabels[i]);
                        if (temp > nLongest) {
                            nLongest = temp;
                        }
                    }
                }
                int tsoRectWidth = vc.destToVirtWidth(nLongest) + legendObj.getMarkersLabels().DOUBLE_MKR_MARGIN + nMrkWidth;
                if (tsoRectWidth > legXLimit) {
                    tsoRectWidth = legXLimit;
                }
                legRectWidth = tsoRectWidth + legendObj.DOUBLE_BOX_MARGIN_W;
                if (bAlongPage) {
                    legRectHeight = legYLimit + legendObj.DOUBLE_BOX_MARGIN_HT;
                }
            }
        } else {
            // more than one column is needed
            int nColumns = rawlen / legYLimit;
            // The number of columns is ceil(rawlen / limit). For example, 30 series at 400 with
            // gaps of 100 give 14900, so 2 columns of 15 labels, 7400 high. Since one more label,
            // 7900, still fits within 8000, this becomes 16 per column and ceil(30 / 16) = 2
            // markers per row.
            if (rawlen % legYLimit != 0) {
                nColumns++;
            }
            int nPerColumn = nMax / nColumns;
            int tsoRectHeight = rawSingleLabelHeight * nPerColumn + (nPerColumn - 1) * rowGap;
            if (tsoRectHeight + rawSingleLabelHeight + rowGap < legYLimit) {
                tsoRectHeight = tsoRectHeight + rawSingleLabelHeight + rowGap;
                nPerColumn++;
            }
            int nMarkersPerRow;
            if (nPerColumn == 0) {
                nMarkersPerRow = 1;
            } else {
                nMarkersPerRow = nMax / nPerColumn;
                if (nMax % nPerColumn != 0) {
                    nMarkersPerRow++;
                }
            }
            ((PerspectiveBase) pf).putToLookNoCalc(new IdentObj(2000),
                    Attr.LegendMarkersPerRow, new Integer(nMarkersPerRow));
            int tsoRectWidth;
            // If each column has room for at least one marker slot, the width follows from the
            // longest label per column, capped; otherwise labels are dropped and the series shown
            // are limited to the markers that fit times the labels per column.
            if (legXLimit / nMarkersPerRow >= nMrkWidth + legendObj.getMarkersLabels().MKR_MARGIN) {
                int nLongest = 0;
                for (int i = 0; i < nMax; i++) {
                    if (allGoodLabels[i] != null) {
                        int temp = fontMetaFROM.stringWidth(allGoodLabels[i]);
                        if (temp > nLongest) {
                            nLongest = temp;
                        }
                    }
                }
                tsoRectWidth = (nMrkWidth + legendObj.getMarkersLabels().DOUBLE_MKR_MARGIN + vc.destToVirtWidth(nLongest))
                               * nMarkersPerRow;
                if (tsoRectWidth > legXLimit) {
                    tsoRectWidth = legXLimit;
                }
            } else {
                // not all markers fit, show the markers only
                logAllMarkersError();
                int nFitMarkers = legXLimit / (nMrkWidth + legendObj.getMarkersLabels().MKR_MARGIN);
                ((PerspectiveBase) pf).putToLookNoCalc(new IdentObj(2000),
                        Attr.LegendMarkersPerRow, new Integer(nFitMarkers));
                ((PerspectiveBase) pf).putToLookNoCalc(new IdentObj(2000),
                        Attr.LegendSeriesCount, new Integer(nFitMarkers * nPerColumn));
                legendObj.getMarkersLabels().setDrawLabels(false);
                tsoRectWidth = nFitMarkers * (nMrkWidth + legendObj.getMarkersLabels().MKR_MARGIN);
            }
            legRectWidth = tsoRectWidth + legendObj.DOUBLE_BOX_MARGIN_W;
            legRectHeight = tsoRectHeight + legendObj.DOUBLE_BOX_MARGIN_HT;
            if (bAlongPage) {
                legRectHeight = legYLimit + legendObj.DOUBLE_BOX_MARGIN_HT;
            }
        }
        setRectangles(autoPosition, tp_legendRect, frontsRect, nGraphType, bIsPie, frameO, pf, legRectWidth,
                legRectHeight, bAlongPage);
    }

    /**
     * Writes only the legend rectangle; its y is left for maximizePlotArea and centerLegend.
     * Position 2 goes to the right edge and anything else to the left. Along the edge it is flush
     * with the canvas, with one device unit trimmed; otherwise it is inset by the margin.
     */
    private void setRectangles(int autoPosition, Rectangle tp_legendRect, Rectangle frontsRect, int nGraphType,
                               boolean bIsPie, IdentObj frameO, Perspective pf, int width, int height,
                               boolean bAlongPage) {
        if (autoPosition == 2) {
            if (bAlongPage) {
                tp_legendRect.x = 16000 - width - pf.getVC().destToVirtWidth(1);
                tp_legendRect.width = width;
                tp_legendRect.height = height - pf.getVC().destToVirtHeight(1);
            } else {
                tp_legendRect.x = 16000 - m_graphMarginH - width;
                tp_legendRect.width = width;
                tp_legendRect.height = height;
            }
            ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getLegendArea(), Attr.Rect, tp_legendRect);
        } else {
            if (bAlongPage) {
                tp_legendRect.x = -16000;
                tp_legendRect.height = height - pf.getVC().destToVirtHeight(1);
            } else {
                tp_legendRect.x = -16000 + m_graphMarginH;
                tp_legendRect.height = height;
            }
            tp_legendRect.width = width;
            ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getLegendArea(), Attr.Rect, tp_legendRect);
        }
    }

    /**
     * Stretches the frame to the space between the top border (a top legend or the titles) and the
     * bottom border (a bottom legend or the footnote), and sideways to a side legend or the canvas
     * margins. It corrects for the 3D offset, then aligns a side legend with the frame top or puts
     * it on the bottom edge.
     */
    public void maximizePlotArea(LegendObj legendObj, Perspective pf) {
        boolean overlapGraph = m_graph.getLegendArea().isAlongGraphEdge();
        int automaticPosition = m_graph.getLegendArea().getAutomaticPosition();

        Rectangle TitleRect = null;
        Rectangle SubtitleRect = null;
        Rectangle FootnoteRect = null;

        boolean bTitle = ((PerspectiveBase) pf).getTitleDisplay();
        boolean bSubtitle = ((PerspectiveBase) pf).getSubtitleDisplay();
        boolean bFootnote = ((PerspectiveBase) pf).getFootnoteDisplay();

        IdentObj frameO = null;
        if (_isPieFrame(m_graph.getGraphType())) {
            frameO = ((PerspectiveBase) pf).getPieFrame();
        } else {
            frameO = ((PerspectiveBase) pf).getFrame();
        }

        Rectangle frontsRect = (Rectangle) ((PerspectiveBase) pf).getRect(frameO).clone();
        Rectangle tp_legendRect = (Rectangle) ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf)
                .getLegendArea()).clone();

        if (bTitle) TitleRect = (Rectangle) ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getTitle()).clone();
        if (bSubtitle) SubtitleRect = (Rectangle) ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getSubtitle()).clone();
        if (bFootnote) FootnoteRect = (Rectangle) ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getFootnote()).clone();

        // top border
        int rawTop = 16000;
        // A legend that is displayed but has no LegendObj is treated as absent for the borders.
        boolean bLegend = ((PerspectiveBase) pf).getDisplay(((PerspectiveBase) pf).getLegendArea());
        if (legendObj == null) bLegend = false;
        // A top legend not along the edge was already placed below the titles, so it alone sets
        // the top. Along the edge, displayed titles still override it.
        if (bLegend && automaticPosition == 0 && !overlapGraph) {
            rawTop = tp_legendRect.y;
        } else {
            if (bLegend && automaticPosition == 0 && overlapGraph) {
                rawTop = tp_legendRect.y;
            }
            if (TitleRect != null) rawTop = TitleRect.y;
            if (SubtitleRect != null) rawTop = SubtitleRect.y;
        }

        // bottom border
        int rawBottom = -16000;
        // The frame keeps the legend gap from a bottom legend and the graph margin from anything
        // else.
        int gapV;
        if (bLegend && automaticPosition == 1 && !overlapGraph) {
            rawBottom = tp_legendRect.y + tp_legendRect.height;
            gapV = m_graphLegendGapV;
        } else {
            gapV = m_graphMarginV;
            if (bLegend && automaticPosition == 1 && overlapGraph) {
                rawBottom = tp_legendRect.y + tp_legendRect.height;
            }
            if (FootnoteRect != null) rawBottom = FootnoteRect.y + FootnoteRect.height;
        }

        // the frame spans between the borders
        frontsRect.y = rawBottom + gapV;
        // For example, a top of 14000, a bottom of -15000 and a gap of 300 give a frame from y
        // -14700 that is 28400 high.
        frontsRect.height = rawTop - rawBottom - 2 * gapV;
        // The frame is raised by the 3D y offset and shortened by its size, so the shifted back
        // face stays within the borders.
        Point shift_point = adjustFrameFor3D(pf, frontsRect);
        int frontsRectCopyY = frontsRect.y;
        // adjust top-bottom coordinates to leave room for 3D
        frontsRect.y += frontsRect.y - shift_point.y;
        frontsRect.height -= Math.abs(frontsRectCopyY - shift_point.y);

        int incre;
        // The left edge goes to the legend's right edge plus the gap for a left legend, otherwise
        // to the left margin. The 3D x offset is included so that the shifted origin, not the
        // front face, lands on that edge.
        if (bLegend && automaticPosition == 3) {
            incre = frontsRect.x - (tp_legendRect.x + m_graphLegendGapH +
                                    (frontsRect.x - shift_point.x) + tp_legendRect.width);
        } else {
            incre = frontsRect.x - (-16000 + m_graphMarginH + (frontsRect.x - shift_point.x));
        }
        frontsRect.width += incre;
        frontsRect.x -= incre;

        // The right edge goes to the legend's left edge minus the gap for a right legend,
        // otherwise to the right margin.
        int nFrameRight = frontsRect.x + frontsRect.width;
        if (bLegend && automaticPosition == 2) {
            incre = tp_legendRect.x - m_graphLegendGapH - nFrameRight;
        } else {
            incre = 16000 - m_graphMarginH - nFrameRight;
        }
        frontsRect.width += incre;

        ((PerspectiveBase) pf).putToLookNoCalc(frameO, Attr.Rect, frontsRect);

        // A side legend not along the edge is aligned with the frame top; along the edge it sits
        // one device unit above the canvas bottom.
        if (bLegend && automaticPosition == 2) {
            if (!overlapGraph) {
                tp_legendRect.y = frontsRect.y + (frontsRect.height - tp_legendRect.height);
            } else {
                tp_legendRect.y = -16000 + pf.getVC().destToVirtHeight(1);
            }
            ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getLegendArea(), Attr.Rect, tp_legendRect);
        } else if (bLegend && automaticPosition == 3) {
            if (!overlapGraph) {
                tp_legendRect.y = frontsRect.y + (frontsRect.height - tp_legendRect.height);
            } else {
                tp_legendRect.y = -16000 + pf.getVC().destToVirtHeight(1);
            }
            ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getLegendArea(), Attr.Rect, tp_legendRect);
        }
    }

    /**
     * Not along the edge, a side legend is centred on the frame when it is shorter than the frame.
     * When it is taller than the room between m_maxBottomY and the frame top, it is dropped to
     * m_maxBottomY, one device unit higher at the canvas edge. Top and bottom legends are centred
     * on x = 0.
     */
    public void centerLegend(Perspective pf, LegendObj legendObj) {
        if (!((PerspectiveBase) pf).getDisplay(((PerspectiveBase) pf).getLegendArea()) ||
                legendObj == null) return;

        int automaticPosition = m_graph.getLegendArea().getAutomaticPosition();
        boolean overLap = m_graph.getLegendArea().isAlongGraphEdge();

        IdentObj frameO = null;
        if (_isPieFrame(pf.getGraphType())) {
            frameO = ((PerspectiveBase) pf).getPieFrame();
        } else {
            frameO = ((PerspectiveBase) pf).getFrame();
        }

        Rectangle frontsRect = (Rectangle) ((PerspectiveBase) pf).getRect(frameO).clone();
        Rectangle tp_legendRect = (Rectangle) ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf)
                .getLegendArea()).clone();

        // m_maxBottomY is read here for positions 2 and 3, which doLegendAutoLayoutLR sets during
        // a layout pass.
        if (!overLap && (automaticPosition == 2 || automaticPosition == 3)) {
            if (tp_legendRect.height < frontsRect.height) {
                tp_legendRect.y = frontsRect.height / 2 + frontsRect.y - tp_legendRect.height / 2;
            } else if (tp_legendRect.height > frontsRect.height + frontsRect.y - m_maxBottomY) {
                if (m_maxBottomY == -16000) {
                    tp_legendRect.y = m_maxBottomY + pf.getVC().destToVirtHeight(1);
                } else {
                    tp_legendRect.y = m_maxBottomY;
                }
            }
        }
        if (!overLap && (automaticPosition == 0 || automaticPosition == 1)) {
            tp_legendRect.x = -(tp_legendRect.width / 2);
        }

        ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getLegendArea(), Attr.Rect, tp_legendRect);
    }

    /**
     * Puts the legend into the fixed state the two legend layouts expect before either runs: no
     * autofit or automatic mode, marker position 0, marker size MARKER_SIZE (11), and zero markers
     * per row, series count, start, scroll and viewable series. The layouts then overwrite the
     * markers per row and series count when they need them.
     */
    private void setLegendProps(Perspective pf) {
        IdentObj legendTxt = ((PerspectiveBase) pf).getLegendText();
        ((PerspectiveBase) pf).putToLookNoCalc(legendTxt, Attr.Autofit, new Boolean(false));

        // The same IdentObj(2000) target receives every legend attribute set here, in
        // restoreLegendProps, and in the legend layouts.
        IdentObj leg_to = new IdentObj(2000);
        ((PerspectiveBase) pf).putToLookNoCalc(leg_to, Attr.LegendAutomatic, new Boolean(false));
        ((PerspectiveBase) pf).putToLookNoCalc(leg_to, Attr.LegendMarkerPosition,
                new Integer(0));
        ((PerspectiveBase) pf).putToLookNoCalc(new IdentObj(2000), Attr.LegendMarkersPerRow, new Integer(0));

        ((PerspectiveBase) pf).putToLookNoCalc(leg_to, Attr.LegendMarkerSize, new Integer(MARKER_SIZE));
        ((PerspectiveBase) pf).putToLookNoCalc(leg_to, Attr.ViewableSeries, new Integer(0));
        ((PerspectiveBase) pf).putToLookNoCalc(leg_to, Attr.LegendSeriesCount, new Integer(0));
        ((PerspectiveBase) pf).putToLookNoCalc(leg_to, Attr.LegendSeriesStart, new Integer(0));
        ((PerspectiveBase) pf).putToLookNoCalc(leg_to, Attr.LegendScroll, new Integer(0));
    }

    /**
     * Snapshots every legend attribute that setLegendProps and the legend layouts write, plus the
     * title, subtitle and footnote rectangles and rotations that the title layout changes.
     * restoreLegendProps puts them back.
     */
    private void saveLegendProps(Perspective pf) {
        m_autoFit = ((PerspectiveBase) pf).getAutofit(((PerspectiveBase) pf).getLegendText());
        m_markersPerRowAuto = ((PerspectiveBase) pf).getLegendAutomatic();
        m_legendTextPos = ((PerspectiveBase) pf).getLegendMarkerPosition();
        m_lMarkersPerRow = ((PerspectiveBase) pf).getLegendMarkersPerRow();
        m_lo = ((PerspectiveBase) pf).getLegendOrient();
        m_viewableSeries = ((PerspectiveBase) pf).getViewableSeries();
        m_lSeriesCount = ((PerspectiveBase) pf).getLegendSeriesCount();
        m_lSeriesStart = ((PerspectiveBase) pf).getLegendSeriesStart();
        m_lscroll = ((PerspectiveBase) pf).getLegendScroll();
        m_legendRect = ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getLegendArea());
        m_titleRect = ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getTitle());
        m_subtitleRect = ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getSubtitle());
        m_footnoteRect = ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getFootnote());
        m_titleRotation = ((PerspectiveBase) pf).getTextRotation(((PerspectiveBase) pf).getTitle());
        m_subtitleRotation = ((PerspectiveBase) pf).getTextRotation(((PerspectiveBase) pf).getSubtitle());
        m_footnoteRotation = ((PerspectiveBase) pf).getTextRotation(((PerspectiveBase) pf).getFootnote());
        m_legendMarkerSize = ((PerspectiveBase) pf).getLegendMarkerSize();
    }

    /**
     * Legend text wrap was not saved, so it is set back to false rather than to its earlier value.
     */
    private void restoreLegendProps(Perspective pf) {
        ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getLegendText(), Attr.Autofit,
                new Boolean(m_autoFit));
        ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getLegendText(), Attr.TextWrap,
                new Boolean(false));
        IdentObj leg_to = new IdentObj(2000);
        ((PerspectiveBase) pf).putToLookNoCalc(leg_to, Attr.LegendAutomatic, new Boolean(m_markersPerRowAuto));
        ((PerspectiveBase) pf).putToLookNoCalc(leg_to, Attr.LegendMarkerPosition, new Integer(m_legendTextPos));
        ((PerspectiveBase) pf).putToLookNoCalc(leg_to, Attr.LegendMarkersPerRow, new Integer(m_lMarkersPerRow));
        ((PerspectiveBase) pf).putToLookNoCalc(leg_to, Attr.LegendOrient, new Integer(m_lo));
        ((PerspectiveBase) pf).putToLookNoCalc(leg_to, Attr.ViewableSeries, new Integer(m_viewableSeries));
        ((PerspectiveBase) pf).putToLookNoCalc(leg_to, Attr.LegendSeriesCount, new Integer(m_lSeriesCount));
        ((PerspectiveBase) pf).putToLookNoCalc(leg_to, Attr.LegendSeriesStart, new Integer(m_lSeriesStart));
        ((PerspectiveBase) pf).putToLookNoCalc(leg_to, Attr.LegendScroll, new Integer(m_lscroll));
        ((PerspectiveBase) pf).putToLookNoCalc(leg_to, Attr.LegendMarkerSize, new Integer(m_legendMarkerSize));
        // set the legend area rect
        ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getLegendArea(), Attr.Rect,
                m_legendRect);
        // set the title rects
        ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getTitle(), Attr.Rect, m_titleRect);
        ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getSubtitle(), Attr.Rect,
                m_subtitleRect);
        ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getFootnote(), Attr.Rect,
                m_footnoteRect);

        ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getTitle(), Attr.TextRotation,
                new Integer(m_titleRotation));
        ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getSubtitle(),
                Attr.TextRotation, new Integer(m_subtitleRotation));
        ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getFootnote(),
                Attr.TextRotation, new Integer(m_footnoteRotation));
    }

    /**
     * @return the height in pixels of the font of the given metrics
     */
    static private int getPFJFontHeight(FontMetrics fm) {
        return TextStyleObj.getFontHeight(fm);
    }

    /**
     * Both are virtual lengths: the O1 label band leaves at least MINIMUM_FRAME_DEPTH for the
     * frame, and no frame shift may exceed gap1 - MINIMUM_FRAME_EXTENT; the extent also caps the
     * height of a top or bottom legend.
     */
    private static final int MINIMUM_FRAME_DEPTH = 10000;
    private static final int MINIMUM_FRAME_EXTENT = 8000;
    private static final double MIN_FONTHEIGHT_RATIO = 1.0;
    private static final double MIN_FONTHEIGHT_RATIO_WRAP = 1.5;
    /**
     * getPlotAreaShifts keeps balancing the two ends only while the remaining end overhang exceeds
     * this many virtual units.
     */
    private static final int MIMIMUM_SIGNIFICANT_SHIFT = 100;
    /**
     * Virtual units added at each end of the O1 axis when sizing label positions.
     */
    private static final int DEFAULT_LABEL_MARGIN = 100;
    /**
     * Rotated labels start wrapping at this device depth and grow by WRAPPING_DEPTH_INCREMENT; at
     * most MAX_ROTATED_WRAPPED_LINES rows are stacked.
     */
    private static final int DEFAULT_WRAPPING_DEPTH = 20;
    private static final int WRAPPING_DEPTH_INCREMENT = 3;
    private static final int MAX_ROTATED_WRAPPED_LINES = 5;
    private static final int DEFAULT_MARGIN = 10;
    /**
     * Device units kept between neighbouring labels in the pair tests; half of it pads the axis
     * label thickness and separates the title from the subtitle.
     */
    private static final int PAIR_MARGIN = 10;
    private static final int DEFAULT_AXIS_TITLE_MARGIN = 10;
    private static final int DEFAULT_AXIS_MARGIN_INSIDE = 5;
    private static final int INTERSECTING_EXTRA_MARGIN = 3;
    /**
     * Virtual overhang past the label cells beyond which the wrap-first strategy orders are used.
     */
    private static final int SIGNIFICANT_DIFF = 1000;

    // ways of laying out the O1 labels
    private static final int LB_PLAIN = 0;
    /**
     * Strategy codes used as the entries and switch cases of the O1 strategy orders.
     */
    private static final int LB_STAGGERED = 1;
    private static final int LB_WORDWRAPPED = 2;
    private static final int LB_ROTATED = 3;

    // frame sides
    private static final int LEFT_SIDE = 0;
    /**
     * Side codes, also used as indexes into themInsets.
     */
    private static final int TOP_SIDE = 1;
    private static final int RIGHT_SIDE = 2;
    private static final int BOTTOM_SIDE = 3;

    // legend
    private static final int MARKER_SIZE = 11;

    // graph area layout
    private static final int GRAPH_MARGIN = DEFAULT_MARGIN;
    /**
     * Device gaps converted into the margin fields at the start of each pass.
     */
    private static final int GRAPH_LEGEND_GAP = 10;

    /**
     * Virtual margins and gaps set at the start of each layout pass in adjustProperties and read
     * by every placement method.
     */
    private int m_graphMarginV;
    private int m_graphMarginH;
    private int m_graphLegendGapV;
    private int m_graphLegendGapH;

    // legend
    private int m_legendTextPos;
    /**
     * Legend settings saved by saveLegendProps and written back by restoreLegendProps.
     */
    private boolean m_autoFit;
    private boolean m_markersPerRowAuto;
    private int m_lMarkersPerRow;
    private int m_lo;
    private int m_viewableSeries;
    private int m_lSeriesCount;
    private int m_lSeriesStart;
    private int m_lscroll;
    private int m_legendMarkerSize;

    /**
     * Title and legend rectangles and rotations as they were before the pass.
     */
    private Rectangle m_legendRect;
    private Rectangle m_titleRect;
    private Rectangle m_subtitleRect;
    private Rectangle m_footnoteRect;
    private int m_titleRotation;
    private int m_subtitleRotation;
    private int m_footnoteRotation;

    /**
     * Virtual bottom bound of a side legend column, set by doLegendAutoLayoutLR and read by
     * centerLegend.
     */
    private int m_maxBottomY;
    private int m_maxTopY;

    /**
     * O1 label properties saved before and restored after the automatic layout.
     */
    private static class _PropertyContext {

        /**
         * The O1 label object whose attributes were saved; restore writes back to this same
         * object.
         */
        private IdentObj m_labelId;
        private boolean m_autofit;
        private int m_autoskip;
        private int m_skipcount;
        private int m_skipbegin;
        private boolean m_stagger;
        private int m_rotation;
        private boolean m_textwrap;
        private Rectangle m_framerect;
        private Rectangle m_pieframerect;
        private int m_autorotate;
        private int m_horizJust;
        private int m_vertJust;
        private boolean m_X1TitleWrap;
        private boolean m_Y1TitleWrap;
        private boolean m_Y2TitleWrap;
        private boolean m_O1TitleWrap;

        /**
         * Group labels cached by isO1LabelsLayoutValid for doO1LabelsAutoLayout; null until that
         * test reaches its label-reading step.
         */
        String[] m_O1Labels;

        /**
         * Records every O1 label attribute that doO1LabelsAutoLayout and adjustProperties write,
         * both frame rectangles, and the wrap flags of the four axis titles.
         */
        void save(Perspective pf) {
            m_labelId = ((PerspectiveBase) pf).getO1Label();
            m_autofit = ((PerspectiveBase) pf).getAutofit(m_labelId);
            m_autorotate = ((PerspectiveBase) pf).getO1LabelAutoAngle();
            m_autoskip = ((PerspectiveBase) pf).getAutoSkip(m_labelId);
            m_skipcount = ((PerspectiveBase) pf).getSkipCount(m_labelId);
            m_skipbegin = ((PerspectiveBase) pf).getSkipBegin(m_labelId);
            m_stagger = ((PerspectiveBase) pf).getLabelStagger(m_labelId);
            m_rotation = ((PerspectiveBase) pf).getTextRotation(m_labelId);
            m_textwrap = ((PerspectiveBase) pf).getTextWrap(m_labelId);
            m_horizJust = ((PerspectiveBase) pf).getTextJustHoriz(m_labelId);
            m_vertJust = ((PerspectiveBase) pf).getTextJustVert(m_labelId);
            m_framerect = ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getFrame());
            m_pieframerect = ((PerspectiveBase) pf).getRect(((PerspectiveBase) pf).getPieFrame());
            m_X1TitleWrap = ((PerspectiveBase) pf).getTextWrap(((PerspectiveBase) pf).getX1Title());
            m_Y1TitleWrap = ((PerspectiveBase) pf).getTextWrap(((PerspectiveBase) pf).getY1Title());
            m_Y2TitleWrap = ((PerspectiveBase) pf).getTextWrap(((PerspectiveBase) pf).getY2Title());
            m_O1TitleWrap = ((PerspectiveBase) pf).getTextWrap(((PerspectiveBase) pf).getO1Title());
        }

        /**
         * Writes back everything save recorded, through putToLookNoCalc; it uses the label object
         * captured by save, so save must have run first.
         */
        void restore(Perspective pf) {
            ((PerspectiveBase) pf).putToLookNoCalc(m_labelId, Attr.Autofit, new Boolean(m_autofit));
            ((PerspectiveBase) pf).putToLookNoCalc(new IdentObj(2000), Attr.O1LabelAutoAngle, new Integer(m_autorotate));
            ((PerspectiveBase) pf).putToLookNoCalc(m_labelId, Attr.AutoSkip, new Integer(m_autoskip));
            ((PerspectiveBase) pf).putToLookNoCalc(m_labelId, Attr.SkipCount, new Integer(m_skipcount));
            ((PerspectiveBase) pf).putToLookNoCalc(m_labelId, Attr.SkipBegin, new Integer(m_skipbegin));
            ((PerspectiveBase) pf).putToLookNoCalc(m_labelId, Attr.LabelStagger, new Boolean(m_stagger));
            ((PerspectiveBase) pf).putToLookNoCalc(m_labelId, Attr.TextRotation, new Integer(m_rotation));
            ((PerspectiveBase) pf).putToLookNoCalc(m_labelId, Attr.TextWrap, new Boolean(m_textwrap));
            ((PerspectiveBase) pf).putToLookNoCalc(m_labelId, Attr.TextJustHoriz, new Integer(m_horizJust));
            ((PerspectiveBase) pf).putToLookNoCalc(m_labelId, Attr.TextJustVert, new Integer(m_vertJust));
            ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getFrame(), Attr.Rect, m_framerect);
            ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getPieFrame(), Attr.Rect, m_pieframerect);
            ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getX1Title(), Attr.TextWrap, new Boolean(m_X1TitleWrap));
            ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getY1Title(), Attr.TextWrap, new Boolean(m_Y1TitleWrap));
            ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getY2Title(), Attr.TextWrap, new Boolean(m_Y2TitleWrap));
            ((PerspectiveBase) pf).putToLookNoCalc(((PerspectiveBase) pf).getO1Title(), Attr.TextWrap, new Boolean(m_O1TitleWrap));
        }
    }

    // layout is done and the properties are kept instead of restored
    private boolean m_reset = false;
    /**
     * The graph whose type, auto-layout mode, legend area and error handler drive every decision
     * here.
     */
    private Graph m_graph;

}
