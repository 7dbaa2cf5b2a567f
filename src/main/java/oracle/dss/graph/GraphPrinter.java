/*
 * Prints a Graph's pages and prepares them for preview, one page for each position on the graph's
 * page edge. startPrint saves the current page position and puts the graph into print mode, and
 * endPrint restores both. Between those calls, printPages walks the positions for a PrintJob,
 * while the prepareFirstPage/prepareNextPage/preparePrevPage calls step the viewLogPage position
 * for a caller that renders each page itself. printToGraphics draws one page from top to bottom:
 * the titles, the paging control, the scaled data area, then the footnote. Every stepping method
 * refetches all rows before a page is drawn, and most of them give up when the paper or the
 * printable area is under 20 units in either direction.
 */
package oracle.dss.graph;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.Shape;

import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.PaginationRecord;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;

import tdg.Perspective;

public class GraphPrinter extends ViewPrinter {
    /**
     * Creates a GraphPrinter instance.
     * @param graph an instance of Graph
     */
    public GraphPrinter(Graph graph) {
        // The superclass is bound to the graph first; the graph is then kept as a Graph, and its
        // PFJ is cached because printToGraphics resizes and prints it directly.
        super(graph);
        this.graph = graph;
        pfj = this.graph.getPFJ();
    }

    /**
     * StartPrint implementation for Graph.
     *
     * @see oracle.dss.dataView.ViewPrinter#startPrint
     * @return valid
     */
    public boolean startPrint() {
        // Same as startPrint(false); the viewPreview argument is not read by the overload.
        return startPrint(false);
    }

    /**
     * StartPrint implementation for Graph.
     *
     * @see oracle.dss.dataView.ViewPrinter#startPrint
     * @return valid
     */
    public boolean startPrint(boolean viewPreview) {
        // Refuses to start when the graph reports no data, before any state or event is changed.
        if (graph.isDataUnavailable()) {
            graph.getErrorHandler().log("data is unavailable to print", getClass().getName(), "startPrint");
            return false;
        }

        // The usable paper must be at least 20 units each way; for example a paperHeight of 100
        // with top and bottom margins of 45 and 40 leaves 15, so printing does not start.
        if (paperHeight - (topMargin + bottomMargin) < 20 ||
                paperWidth - (leftMargin + rightMargin) < 20) {
            logInsuffMsg("startPrint");
            return false;
        } else {
            // Clears a flag that an earlier prepareFirstPage may have set, so hasNextPage can
            // report pages again.
            m_insuffSapce = false;
        }

        // Fire start of printing event.
        graph.firePrintBegin(graph);

        // Remember the current page position.
        try {
            // Saves the on-screen page position so endPrint can put the graph back on the same
            // page after printing has moved it.
            currLogPage.setHPos(graph.getGraphModel().getDataAccess().getEdgeCurrentHPos(2));
        } catch (EdgeOutOfRangeException e) {
            graph.getErrorHandler().error(e,getClass().getName(), "startPrint");
        }

        graph.setPrintOrPreviewMode(true);

        // Title focus is saved here and restored in endPrint, so these two calls must stay paired.
        saveTitlesFocus();

        graph.repaint();

        // Resets the selection cursor and the sequential page counter so each print run starts
        // from the first selected page.
        m_selectedIndex = 0;
        m_seqPageNumber = 0;
        pIndex = -1;
        return true;
    }

    /**
     * EndPrint implementation for Graph.
     *
     * @see oracle.dss.dataView.ViewPrinter#endPrint
     */
    public void endPrint() {
        // Restores the page position saved in startPrint; printIndex is the last index of that
        // array, or -1 when no position was saved.
        try {
            int printIndex = -1;
            if (currLogPage.getHPos() != null)
                printIndex = currLogPage.getHPos().length - 1;
            changePageEdgeCurrentHPos(currLogPage.getHPos(), printIndex);
        } catch (DataException e) {
            graph.getErrorHandler().error(e, getClass().getName(), "endPrint");
        }

        // The remaining state is cleared before the end event fires, so listeners see the graph
        // back in normal mode.
        m_insuffSapce = false;

        restoreTitlesFocus();

        graph.setPrintOrPreviewMode(false);

        m_bPreviewMode = false;
        pIndex = -1;

        // Fire end of printing event.
        graph.firePrintEnd(graph);

    }

    /**
     * If this is the first physical page of the physical dataview page.
     *
     * @see oracle.dss.dataView.ViewPrinter#isFirstPhysicalPage
     * @return boolean
     */
    public boolean isFirstPhysicalPage() {
        // Each logical page is reported as a single physical page, so a graph page is never split
        // across sheets.
        return true;
    }

    /**
     * If this is the last physical page of the physical dataview page.
     *
     * @see oracle.dss.dataView.ViewPrinter#isLastPhysicalPage
     * @return boolean
     */
    public boolean isLastPhysicalPage() {
        // Always true for the same reason as isFirstPhysicalPage.
        return true;
    }

    /**
     * Return this printer's view.
     */
    public Graph getGraph() {
        return graph;
    }

    /**
     * Sets the view to bind this printer to.
     *
     * @param graph A Graph for this printer.
     */
    public void setGraph(Graph graph) {
        // Rebinds the superclass as well, which re-reads the title, subtitle and footnote through
        // setDataview.
        this.graph = graph;
        setDataview(graph);
    }

    /**
     * No-op.
     *
     * @see oracle.dss.dataView.ViewPrinter#setRepeatHeaders
     * @param bool boolean
     */
    public void setRepeatHeaders(boolean bool) {
    }

    /**
     * Returns false.
     *
     * @see oracle.dss.dataView.ViewPrinter#isRepeatHeaders
     */
    public boolean isRepeatHeaders() {
        return false;
    }

    /**
     * Sets whether fonts scale to fit on the printed page.
     *
     * @param flag -1 if fonts should be scaled to fit.
     */
    public void setScaleFontSize(int flag) {
        // printToGraphics scales fonts only when this value is -1; any other value leaves font
        // sizes alone.
        scaleFont = flag;
    }

    /**
     * Retrieve the setting about scaling fonts on the printed page.
     *
     * @return The font scaling setting.
     */
    public int getScaleFontSize() {
        return scaleFont;
    }

    /**
     * Print all pages of this dataview as controlled by the rangeType flag.
     *
     * @param job The PrintJob to print with.
     * @param currentLogicalPage true to print the current page only.
     */
    protected void printPages(PrintJob job, boolean currentLogicalPage) {
        try {
            // The page size comes from the job; the printable width is checked here, and the
            // height is checked only after calcMargins has run for each page.
            dimension = job.getPageDimension();
            int pageCount = 1;
            printableWidth = dimension.width - (leftMargin + rightMargin);
            if (printableWidth < 20) {
                logInsuffMsg("printPages");
                return;
            }
            // Kept in a field so other methods can tell whether only the current page is being
            // printed.
            this.currentLogicalPage = currentLogicalPage;
            int[] currHPos = null;
            if (currentLogicalPage)
                currHPos = currLogPage.getHPos();
            else {
                // rangeType 1 starts from the first position on the page edge; any other rangeType
                // starts from the first entry of m_selectedHPos.
                if (rangeType == 1)
                    currHPos = graph.getGraphModel().getDataAccess().getFirstHPos(2);
                else if (m_selectedHPos != null && m_selectedHPos.size() > 0)
                    currHPos = (int[]) m_selectedHPos.elementAt(0);
            }

            // With no starting position, an empty array lets the loop still run once and print the
            // page the graph is already on.
            if (currHPos == null)
                currHPos = new int[0];

            while (currHPos != null) {
                // When printing a range, the graph is moved to each position before its data is
                // fetched; a current-page print leaves the graph where it is.
                if (!currentLogicalPage)
                    changePageEdgeCurrentHPos(currHPos, currHPos.length - 1);

                fetchAllData();

                if (!checkForNoData()) {
                    Graphics gr = job.getGraphics();
                    // Each printed sheet gets a new PaginationRecord numbered from 1, while
                    // m_seqPageNumber counts sheets across the whole run.
                    record = new PaginationRecord();
                    record.pageNum = pageCount++;
                    ++m_seqPageNumber;
                    viewLogPage.setHPos(currHPos);
                    calcMargins(gr);
                    printableHeight = dimension.height - (topMargin + bottomMargin);
                    // A return here still passes through the finally block, so endPrint always
                    // runs.
                    if (printableHeight < 20) {
                        logInsuffMsg("printPages");
                        return;
                    }
                    printToGraphics(gr, null);
                    printHeaderAndFooter(gr);
                    // The Graphics from job.getGraphics() is disposed after each page.
                    gr.dispose();
                }

                // Choosing the next position: a current-page print stops after one page, rangeType
                // 1 asks the data access for the next position until it returns null, and any
                // other rangeType advances through m_selectedHPos until the list runs out.
                if (currentLogicalPage)
                    currHPos = null;
                else if (rangeType == 1)
                    currHPos = graph.getGraphModel().getDataAccess().getNextHPos(2, currHPos);
                else {
                    ++m_selectedIndex;
                    if (m_selectedHPos != null && m_selectedHPos.size() > m_selectedIndex)
                        currHPos = (int[]) m_selectedHPos.elementAt(m_selectedIndex);
                    else
                        currHPos = null;
                }
            }
        } catch (DataException e) {
            graph.getErrorHandler().error(e, getClass().getName(), "printPages");
        } finally {
            // endPrint runs whether the loop completes, returns early or throws a DataException,
            // so the graph always leaves print mode.
            endPrint();
        }
    }

    /**
     * Prints the contents of the Perspective without margins.
     *
     * @param gr The Graphics object.
     * @return To indicate if the printPage has completed successfully. Return true, if the print operation was successful.
     */
    public boolean printPage(Graphics gr) {

        // Prints at the origin using viewDim as the page size; the left and top margins are set to
        // zero for the call and restored after it.
        if (graph.isDataUnavailable()) {
            graph.getErrorHandler().log("data is unavailable to print", getClass().getName(), "printPage");
            return false;
        }
        int oldX = leftMargin;
        int oldY = topMargin;
        leftMargin = 0;
        topMargin = 0;

        // printableWidth and printableHeight keep the viewDim values after this method returns.
        printableWidth = viewDim.width;
        printableHeight = viewDim.height;

        printToGraphics(gr, null);

        leftMargin = oldX;
        topMargin = oldY;
        return true;
    }

    /**
     * Lays the page out top-down on one Graphics: each visible adornment is sized to
     * printableWidth and its preferred height, clipped, printed, and then the origin moves down by
     * its height while printableHeight shrinks. y tracks the total vertical translation so the
     * final translate can undo it.
     */
    protected void printToGraphics(Graphics gr, PaginationRecord paginationRecord) {
        // The caller's clip and the full printable height are saved so both can be restored at the
        // end.
        Shape oldClip = gr.getClip();
        int oldPrintableHeight = printableHeight;

        // translate with left margin and top margin.
        gr.translate(leftMargin, topMargin);
        gr.setClip(null);

        // Determine number of layers.
        int totalLayers = 0;
        try {
            // If the layer count cannot be read, totalLayers stays 0 and neither paging control
            // block prints.
            totalLayers = graph.getGraphModel().getDataAccess().getLayerCount(2);
        } catch (EdgeOutOfRangeException ex) {
        }

        saveAdornmentsSize();

        int sliderHeight = 0;
        int verticalScrollBarWidth = 0;
        int x = leftMargin;
        int y = topMargin;

        if (printableHeight < 20) {
            logInsuffMsg("printToGraphics");
            return;
        }

        // The common title prints first, across the full printable width.
        if (m_commonTitle != null && m_commonTitle.isVisible()) {
            m_commonTitle.setSize(printableWidth, m_commonTitle.getPreferredSize().height);
            int commonTitleHeight = m_commonTitle.getPreferredSize().height;
            int textPaneWidth = m_commonTitle.getPreferredSize().width > printableWidth ? printableWidth : printableWidth;
            m_commonTitle.setSize(printableWidth, commonTitleHeight);

            textPaneHeight = commonTitleHeight;
            gr.setClip(0, 0, printableWidth, textPaneHeight);
            m_commonTitle.print(gr);
            gr.translate(0, textPaneHeight);
            y += textPaneHeight;
            printableHeight -= textPaneHeight;
            // The common title is set back to oldTextPaneSize so the on-screen layout is not left
            // at print size.
            m_commonTitle.setSize(oldTextPaneSize);
        }

        // A paging control position of 0 places the control above the titles; position 1 places it
        // below them.
        if (graph.isPagingControlVisible() && graph.getPagingControlPosition() == 0) {
            if (totalLayers > 0) {
                // The control's bounds are computed inside the width and height still left on the
                // page, and that height is then taken from the page.
                pagingControlBounds = graph.getPagingControl().getPagingComponent().getPageBounds(null, null, 0, 0, printableWidth, printableHeight);

                printableHeight -= pagingControlBounds.height;
                y += pagingControlBounds.height;

                gr.setClip(0, 0, pagingControlBounds.width, pagingControlBounds.height);
                ((java.awt.Container) graph.getPagingControl().getPagingComponent()).validate();
                graph.getPagingControl().getPagingComponent().printPage(null, null, gr);
                gr.translate(0, pagingControlBounds.height);
            }
        }

        // The title follows the same pattern as the common title and is reset to oldTitleSize
        // afterwards.
        if (title.isVisible()) {
            title.setSize(printableWidth, title.getPreferredSize().height);
            int titleTextHeight = title.getPreferredSize().height;
            int textPaneWidth = title.getPreferredSize().width > printableWidth ? printableWidth : printableWidth;
            title.setSize(printableWidth, titleTextHeight);

            titleHeight = titleTextHeight;
            gr.setClip(0, 0, printableWidth, titleHeight);
            title.print(gr);
            gr.translate(0, titleHeight);
            y += titleHeight;
            printableHeight -= titleHeight;
            title.setSize(oldTitleSize);
        }

        // The subtitle is handled the same way and reset to oldSubtitleSize.
        if (subtitle.isVisible()) {
            subtitle.setSize(printableWidth, subtitle.getPreferredSize().height);
            int subtitleTextHeight = subtitle.getPreferredSize().height;
            int textPaneWidth = subtitle.getPreferredSize().width > printableWidth ? printableWidth : printableWidth;
            subtitle.setSize(printableWidth, subtitleTextHeight);

            subtitleHeight = subtitleTextHeight;
            gr.setClip(0, 0, printableWidth, subtitleHeight);
            subtitle.print(gr);
            gr.translate(0, subtitleHeight);
            y += subtitleHeight;
            printableHeight -= subtitleHeight;
            subtitle.setSize(oldSubtitleSize);
        }

        // Checked again because the titles may have used up the page; the data area needs at least
        // 20 units of height.
        if (printableHeight < 20) {
            logInsuffMsg("printToGraphics");
            return;
        }

        if (graph.isPagingControlVisible() && graph.getPagingControlPosition() == 1) {
            if (totalLayers > 0) {
                pagingControlBounds = graph.getPagingControl().getPagingComponent().getPageBounds(null, null, 0, 0, printableWidth, printableHeight);
                printableHeight -= pagingControlBounds.height;
                y += pagingControlBounds.height;


                gr.setClip(0, 0, pagingControlBounds.width, pagingControlBounds.height);
                ((java.awt.Container) graph.getPagingControl().getPagingComponent()).validate();
                graph.getPagingControl().getPagingComponent().printPage(null, null, gr);
                gr.translate(0, pagingControlBounds.height);
            }
        }

        // Clear clipping region to paint data elements.
        gr.setClip(null);

        // Remember the on-screen size of the data area.
        Dimension dataSize = ((Component) pfj).getSize();
        int adornmentWidth = 0;
        int paintWidth = 0;

        // Save font sizes before scaling them.
        if (scaleFont == -1)
            graph.saveFontSizes();

        if (printableHeight < 20) {
            logInsuffMsg("printToGraphics");
            return;
        }

        // printScaleType 0 prints at screen size and clips to the smaller of the printable area
        // and the data area on each axis.
        if (printScaleType == 0) {
            // Calculate dimensions of region printed on paper.
            int pfjWidth = printableWidth < dataSize.width ?
                    printableWidth : dataSize.width;
            int pfjHeight = printableHeight < dataSize.height ?
                    printableHeight : dataSize.height;
            gr.setClip(0, 0, pfjWidth, pfjHeight);
        } else {
            // printScaleType 3 stretches the data area to fill the printable area; fonts scale by
            // the height ratio, for example 600 printable over 300 on screen gives 2.0.
            if (printScaleType == 3) {
                if (scaleFont == -1) {
                    graph.applyFontSizes((float) printableHeight / ((Component) pfj).getSize().height);
                }
                ((Perspective) pfj).setSize(printableWidth, printableHeight);
                gr.setClip(0, 0, printableWidth, printableHeight);

            } else if (printScaleType == 4) {
                // Calculate scaling.
                float s1 = (float) printableWidth / (float) dataSize.width;
                float s2 = (float) printableHeight / (float) dataSize.height;
                float s = s1 < s2 ? s1 : s2;
                int pfjWidth = (int) (s * dataSize.width);
                int pfjHeight = (int) (s * dataSize.height);

                // Scale fonts if told to.
                if (scaleFont == -1) {
                    graph.applyFontSizes((float) pfjHeight / ((Component) pfj).getSize().height);
                }

                // Set PFJ size.
                ((Perspective) pfj).setSize(pfjWidth, pfjHeight);
                gr.setClip(0, 0, pfjWidth, pfjHeight);
            } else if (printScaleType == 1) {
                // printScaleType 1 applies a percentage zoom, for example 150 turns 400x200 into
                // 600x300; the clip is limited to the printable area, and at 100 nothing is
                // resized or clipped.
                if (printZoomFactor != 100) {
                    // Calculate zoomed size.
                    int w = dataSize.width * printZoomFactor / 100;
                    int h = dataSize.height * printZoomFactor / 100;

                    // Calculate intended rect.
                    int r1 = printableWidth < w ? printableWidth : w;
                    int r2 = printableHeight < h ? printableHeight : h;

                    // Scale fonts?
                    if (scaleFont == -1)
                        graph.applyFontSizes((float) h / ((Component) pfj).getSize().height);

                    // Set PFJ size.
                    ((Perspective) pfj).setSize(w, h);
                    gr.setClip(0, 0, r1, r2);
                }
            }

        }

        ((Perspective) pfj).calcWithoutDrawing();
        ((Perspective) pfj).print(gr);
        ((Perspective) pfj).setSize(dataSize);
        // Reset fonts.
        if (scaleFont == -1) {
            // Fonts are restored and the layout recalculated again so the on-screen graph is not
            // left with print-scaled fonts.
            graph.resetFontSizes();
            ((Perspective) pfj).calcWithoutDrawing();
        }

        // Reset to original height and move to the bottom of the page.
        printableHeight = oldPrintableHeight;
        int offset = printableHeight - totalAdornHeight - topMargin;
        gr.translate(0, offset);
        y += offset;

        // The footnote is drawn upward from that offset: the origin moves up by the footnote's
        // height before printing, and the footnote is then reset to oldFootnoteSize.
        if (footnote.isVisible()) {
            footnote.setSize(printableWidth, footnote.getPreferredSize().height);
            int textPaneHeight = footnote.getPreferredSize().height;
            int textPaneWidth = footnote.getPreferredSize().width > printableWidth ? printableWidth : printableWidth;
            footnote.setSize(printableWidth, textPaneHeight);

            footnoteHeight = textPaneHeight;
            gr.translate(0, -footnoteHeight);
            y -= footnoteHeight;
            gr.setClip(0, 0, printableWidth, footnoteHeight);
            footnote.print(gr);
            footnote.setSize(oldFootnoteSize);
        }

        // Undo the original translation.
        gr.translate(-x, -y);
        gr.setClip(oldClip);
    }

    /**
     * Prepare the first page before rendering.
     *
     * @return True if rendering should begin.
     */
    public boolean goToFirstPage() {
        // Same as prepareFirstPage(null).
        return prepareFirstPage(null);
    }

    /**
     * Prepare the first page before rendering.
     *
     * @param wholeGraphicsContext
     * @return True if rendering should begin.
     */
    public boolean prepareFirstPage(Graphics wholeGraphicsContext) {
        // Positions viewLogPage on the first page of the chosen range, fetches its data and sets
        // up the PaginationRecord and printable area that the prepareNext and preparePrev calls
        // later update.
        if (graph.isDataUnavailable()) {
            graph.getErrorHandler().log("data is unavailable to print", getClass().getName(), "prepareFirstPage");
            return false;
        }
        pageNum = 0;
        m_seqPageNumber = 0;

        // rangeType 1 starts at the first edge position, rangeType 0 uses the current page, and
        // any other value uses m_selectedHPos at the current m_selectedIndex.
        if (rangeType == 1) {
            try {
                viewLogPage.setHPos(graph.getGraphModel().getDataAccess().getFirstHPos(2));
                viewLogPageNum = 0;
            } catch (EdgeOutOfRangeException e) {
                graph.getErrorHandler().error(e, getClass().getName(), "prepareFirstPage");
            }
        } else if (rangeType == 0) {
            viewLogPage.setHPos(currLogPage.getHPos());
            viewLogPageNum = 0;
        } else {
            // Returns false when the selection list is missing or the index is already past its
            // end.
            if (m_selectedHPos == null || m_selectedHPos.size() <= m_selectedIndex)
                return false;
            viewLogPage.setHPos((int[]) m_selectedHPos.elementAt(m_selectedIndex));
            viewLogPageNum = 0;
        }
        checkDataSourceLogPage();
        fetchAllData();

        // Check to see if there is data for this range and if there is not data,
        // we will not show the page.
        if (checkForNoData())
            return false;
        else {
            record = new PaginationRecord();
            record.pageNum = ++pageNum;
            ++m_seqPageNumber;

            // The width is computed before calcMargins and the height after it, so the height uses
            // the margins as calcMargins leaves them.
            printableWidth = paperWidth - (leftMargin + rightMargin);
            calcMargins(wholeGraphicsContext);
            printableHeight = paperHeight - (topMargin + bottomMargin);

            if (printableHeight < 20 || printableWidth < 20) {
                logInsuffMsg("prepareFirstPage");
                // The flag makes hasNextPage return false until startPrint or endPrint clears it.
                m_insuffSapce = true;
                return false;
            }
            return true;
        }
    }

    /**
     * Are there more pages to render.
     *
     * @return True if rendering should continue.
     */
    public boolean hasNextPage() {
        // Returns true only when another page exists in the range: the next edge position for
        // rangeType 1, or another selection entry for rangeType 2; rangeType 0 has a single page.
        if (m_insuffSapce)
            return false;

        if (graph.isDataUnavailable()) {
            graph.getErrorHandler().log("data is unavailable to print", getClass().getName(), "hasNextPage");
            return false;
        }

        try {
            if (rangeType == 1 && graph.getGraphModel().getDataAccess().getNextHPos(2, viewLogPage.getHPos()) != null)
                return true;
            else if (rangeType == 2 &&
                    m_selectedHPos != null &&
                    m_selectedHPos.size() > (m_selectedIndex + 1))
                return true;
        } catch (DataException e) {
            graph.getErrorHandler().error(e, getClass().getName(), "hasNextPage");
        }

        return false;
    }

    /**
     * Prepare the next page before rendering.
     *
     * @return True if rendering should continue.
     */
    public boolean goToNextPage() {
        // Same as prepareNextPage(null).
        return prepareNextPage(null);
    }

    /**
     * Prepare next page before rendering.
     */
    public boolean prepareNextPage(Graphics wholeGraphicsContext) {
        // Moves to the next position and refetches its data. It updates the record created by
        // prepareFirstPage, so that call must come first.
        if (graph.isDataUnavailable()) {
            graph.getErrorHandler().log("data is unavailable to print", getClass().getName(), "prepareNextPage");
            return false;
        }
        int[] currHPos = null;

        try {
            // For rangeType 2 the index is advanced only when another entry exists; with 3 entries
            // and index 1, index becomes 2, and from index 2 nothing moves.
            if (rangeType == 1)
                currHPos = graph.getGraphModel().getDataAccess().getNextHPos(2, viewLogPage.getHPos());
            else if (rangeType == 2 &&
                    m_selectedHPos != null &&
                    m_selectedHPos.size() > (m_selectedIndex + 1))
                currHPos = (int[]) m_selectedHPos.elementAt(++m_selectedIndex);
        } catch (DataException e) {
            graph.getErrorHandler().error(e, getClass().getName(), "prepareNextPage");
        }

        // With no next position nothing changes and the method still returns true; hasNextPage is
        // the check that tells the caller to stop.
        if (currHPos != null) {
            viewLogPage.setHPos(currHPos);
            ++viewLogPageNum;

            try {
                // Moves the graph to the new position so fetchAllData reads that page's data.
                changePageEdgeCurrentHPos(viewLogPage.getHPos(), viewLogPage.getHPos().length - 1);
            } catch (DataException e) {
                graph.getErrorHandler().error(e, getClass().getName(), "prepareNextPage");
            }

            fetchAllData();
            if (checkForNoData()) {
                return false;
            }
            ++m_seqPageNumber;
            record.pageNum = ++pageNum;
            calcMargins(wholeGraphicsContext);
            printableHeight = paperHeight - (topMargin + bottomMargin);
        }
        return true;
    }

    /**
     * Are there previous pages in the dataview.
     *
     * @return True if rendering should continue.
     */
    public boolean hasPrevPage() {
        // Mirrors hasNextPage, looking backwards: the previous edge position for rangeType 1, or a
        // selection index above 0 for rangeType 2.
        if (graph.isDataUnavailable()) {
            graph.getErrorHandler().log("data is unavailable to print", getClass().getName(), "hasPrevPage");
            return false;
        }

        try {
            if (rangeType == 1 && graph.getGraphModel().getDataAccess().getPrevHPos(2, viewLogPage.getHPos()) != null)
                return true;
            else if (rangeType == 2 &&
                    m_selectedHPos != null &&
                    m_selectedIndex > 0)
                return true;
        } catch (DataException e) {
            graph.getErrorHandler().error(e, getClass().getName(), "hasPrevPage");
        }

        return false;
    }

    /**
     * Prepare the previous page before rendering.
     *
     * @return True if rendering should continue.
     */
    public boolean goToPrevPage() {
        // Same as preparePrevPage(null).
        return preparePrevPage(null);
    }

    /**
     * Prepare the previous page before rendering.
     *
     * @param wholeGraphicsContext The `Graphics' object.
     * @return True if rendering should continue.
     */
    public boolean preparePrevPage(Graphics wholeGraphicsContext) {
        // Mirrors prepareNextPage: it steps back one position, refetches, and decreases pageNum
        // and m_seqPageNumber by one.
        if (graph.isDataUnavailable()) {
            graph.getErrorHandler().log("data is unavailable to print", getClass().getName(), "preparePrevPage");
            return false;
        }
        int[] currHPos = null;

        try {
            // For rangeType 2 the index is decreased before use, so from index 2 the entry at
            // index 1 is taken; at index 0 there is no previous entry.
            if (rangeType == 1)
                currHPos = graph.getGraphModel().getDataAccess().getPrevHPos(2, viewLogPage.getHPos());
            else if (rangeType == 2 &&
                    m_selectedHPos != null &&
                    m_selectedIndex > 0)
                currHPos = (int[]) m_selectedHPos.elementAt(--m_selectedIndex);
        } catch (DataException e) {
            graph.getErrorHandler().error(e, getClass().getName(), "preparePrevPage");
        }

        if (currHPos != null) {
            try {
                viewLogPage.setHPos(currHPos);
                --viewLogPageNum;

                changePageEdgeCurrentHPos(viewLogPage.getHPos(), viewLogPage.getHPos().length - 1);
            } catch (DataException e) {
                graph.getErrorHandler().error(e, getClass().getName(), "preparePrevPage");
            }
            fetchAllData();
            if (checkForNoData()) {
                return false;
            }
            record.pageNum = --pageNum;
            --m_seqPageNumber;
            calcMargins(wholeGraphicsContext);
            printableHeight = paperHeight - (topMargin + bottomMargin);
        }

        return true;
    }

    /**
     * Overloaded method from ViewPrinter.
     */
    public boolean setLogicalPage(int[] hPos) {
        if (graph.isDataUnavailable()) {
            graph.getErrorHandler().log("data is unavailable to print", getClass().getName(), "setLogicalPage");
            return false;
        }
        // Lets the superclass set the page position, then refetches so the graph holds all rows
        // for that page.
        super.setLogicalPage(hPos);
        fetchAllData();
        return true;
    }

    /**
     * @see oracle.dss.dataView.ViewPrinter#setDataview
     */
    protected void setDataview(Dataview dataview) {
        super.setDataview(dataview);
        // The title, subtitle and footnote are cached here so printToGraphics can size and print
        // them; they are only read when the dataview is a Graph.
        if (dataview instanceof Graph) {
            title = (Title) ((Graph) dataView).getDataviewTitle();
            subtitle = (Subtitle) ((Graph) dataView).getDataviewSubtitle();
            footnote = (Footnote) ((Graph) dataView).getDataviewFootnote();
        }
    }

    /**
     * Always reports that data is present.
     *
     * @return false
     */
    protected boolean checkForNoData() {
        // Since this returns false, the no-data branches in printPages and the prepare methods are
        // not taken here.
        return false;
    }

    /**
     * Fetch all data and update dataView.
     */
    protected void fetchAllData() {
        try {
            // Fetches every row of edge 1 as one block, for example rows 0 to 4 when the extent is
            // 5, so the printed page is not waiting on lazy fetching.
            int totalRows = graph.getModel().getDataAccess().getEdgeExtent(1);
            // With an extent of 0 nothing is fetched and the graph is not marked dirty.
            if (totalRows > 0) {
                int startRow = 0;
                int endRow = totalRows - 1;
                fetchRowBlock(startRow, endRow);
                // Clears the PFJ's lazy-fetch message and marks the graph dirty so it repaints
                // with the fetched data.
                graph.getPFJ().setLazyDataFetchMessage(null);
                graph.setDirty(true);
            }
        } catch (EdgeOutOfRangeException e) {
            graph.getErrorHandler().error(e, getClass().getName(), "fetchAllData");
        }

    }

    /**
     * Fetches all data of the dataview again.
     *
     * @see oracle.dss.dataView.ViewPrinter#resetCurrentLogicalPage
     */
    protected void resetCurrentLogicalPage() {
        // Refetches all rows of the current page.
        fetchAllData();
    }

    /**
     * Log an error message that there was insufficient space to print.
     *
     * @param executingMethod
     */
    private void logInsuffMsg(String executingMethod) {
        // Shared by every method that stops on the 20-unit minimum, so they all log the same
        // message.
        graph.getErrorHandler().log("Insufficient space to print the View",
                getClass().getName(), executingMethod);
    }

    /**
     * Set by prepareFirstPage when the printable area is too small, and read by hasNextPage.
     */
    private boolean m_insuffSapce = false;
    /**
     * Page number shown in the PaginationRecord during preview stepping; prepareFirstPage resets
     * it.
     */
    private int pageNum = 0;
    /**
     * Font scaling switch; -1 scales fonts with the data area.
     */
    private int scaleFont = 0;
    /**
     * Position in m_selectedHPos for selection-based ranges; it moves forward or back as pages are
     * stepped.
     */
    private int m_selectedIndex = 0;

    /**
     * Bounds of the paging control computed during the last printToGraphics call.
     */
    private Rectangle pagingControlBounds = null;

    private Graph graph = null;
    /**
     * The graph's PFJ, cached by the constructor; printToGraphics resizes and prints it for each
     * page.
     */
    private PFJ pfj = null;

}
