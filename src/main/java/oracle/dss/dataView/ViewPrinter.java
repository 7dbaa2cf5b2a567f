package oracle.dss.dataView;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Vector;

import netscape.security.PrivilegeManager;

import oracle.bali.ewt.util.WindowUtils;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * ViewPrinter is an abstract class that defines methods common to every type of View printing.
 */

public abstract class ViewPrinter implements Printable
{
    /**
     * Page range mode for printing the current page in the Dataview.
     *
     * @see #setRangeType
     * @see #setLogicalPage
     */
    static public final int CURRENT_LOGICAL_PAGE		= 0;
    /**
     * Page range mode for printing all pages in the Dataview.
     *
     * @see #setRangeType
     */
    static public final int ALL_LOGICAL_PAGES			= 1;
	/**
	 * Page range mode for printing selected pages in the Dataview.
	 *
	 * @see #setRangeType
     * @see #setSelectedHPos
	 */
    static public final int SELECTED_LOGICAL_PAGES		= 2;

    /**
     * Print scale type for printing at true size.
     *
     * @see #setPrintScaleType
     * @see #setPrintZoomFactor
     */
    static public final int ORIGINAL_SIZE	        	= 0;
    /**
     * Print scale type for scaling to a zoom factor.
     *
     * @see #setPrintScaleType
     * @see #setPrintZoomFactor
     */
    static public final int SCALE_TO_ZOOM_FACTOR   		= 1;
	/**
	 * Print scale type for fitting the view to a number of pages.
	 *
	 * @see #setPrintScaleType
	 * @see #setFitToNumPagesTall
	 * @see #setFitToNumPagesWide
	 */
    static public final int SCALE_TO_FIT_PAGES        	= 2;
	/**
	 * This print type scales to the full page margin boundaries.
	 *
	 * @see #setPrintScaleType
	 */
    static public final int SCALE_TO_FIT_FULL_PAGE     	= 3;
    /**
     * This print type scales to the page margin boundaries minus headers and
     * footers. Headers and footers are painted by {@link HeaderAndFooterPainter}s.
     *
     * @see #setPrintScaleType
     * @see #getHeaderPainter
     * @see #getFooterPainter
     */
    static public final int SCALE_TO_FIT_PAGE           = 4;

    /**
     * Flags identifying the header and footer positions.
     *
     * @see #setHeadersAndFootersUsingCallback
     * @see #getHeaderAndFooterPainter
     */
    static public final int HEADER_LEFT                  = 1;
    /**
     * Position flags are distinct bits (1, 2, 4, 16, 32, 64) so they can be OR-ed into one mask.
     * Bit 8 is not used.
     */
    static public final int HEADER_CENTER                = 2;
    static public final int HEADER_RIGHT                 = 4;
    static public final int FOOTER_LEFT                  = 16;
    static public final int FOOTER_CENTER                = 32;
    static public final int FOOTER_RIGHT                 = 64;
    /**
     * 255 sets every low bit, so it matches all six positions.
     */
    static public final int HEADERS_AND_FOOTERS_ALL      = 255;
    static public final int HEADERS_AND_FOOTERS_NONE     = 0;

    /**
     * Constants that determine the behavior of the margins between the page
     * boundaries and the start of the headers and footers.
     *
     * @see #setMarginAdjustment
     * @see #getMarginAdjustment
     */
    static public final int IGNORE_HEADERS_AND_FOOTERS			= 1;

    /**
     * Constants that determine the behavior of the margins between the page
     * boundaries and the start of the headers and footers.
     *
     * @see #setMarginAdjustment
     * @see #getMarginAdjustment
     */
    static public final int ADJUST_FOR_HEADERS_AND_FOOTERS		= 2;

    /**
     * Constants that determine the behavior of the margins between the page
     * boundaries and the start of the headers and footers.
     *
     * @see #setMarginAdjustment
     * @see #getMarginAdjustment
     */
    static public final int OCCLUDE_HEADERS_AND_FOOTERS			= 3;

    /**
     * Minimum print zoom factor allowed by the ViewPrinter.
     *
     * @see #setPrintZoomFactor
     * @see #getPrintZoomFactor
     */
    static public final int MIN_PRINT_ZOOM_FACTOR				= 10;

    /**
     * Measurement units
     *
     */
    static public final int UNIT_PIXELS		= 0;
    static public final int UNIT_INCHES		= 1;
    static public final int UNIT_CM		= 2;

    public ViewPrinter(Dataview dataView)
	{
		// The painters must exist before setDataview, because it pushes the token substitution
		// into all six.
		LeftHeader         = new HeaderAndFooterPainter(dataView, HEADER_LEFT, null, null, 4);
		CenterHeader       = new HeaderAndFooterPainter(dataView, HEADER_CENTER, null, null, 4);
		RightHeader        = new HeaderAndFooterPainter(dataView, HEADER_RIGHT, null, null, 4);
		LeftFooter         = new HeaderAndFooterPainter(dataView, FOOTER_LEFT, null, null, 4);
		CenterFooter       = new HeaderAndFooterPainter(dataView, FOOTER_CENTER, null, null, 4);
		RightFooter        = new HeaderAndFooterPainter(dataView, FOOTER_RIGHT, null, null, 4);
		setDataview(dataView);
	}

    /**
     * Sets the common title printed with the view.
     *
     * @param commonTitle The common title, or null for none
     */
    public void setCommonTitle(CommonTitle commonTitle)
	{
		// Both branches store the argument, null included.
		if(commonTitle != null)
		{
			m_commonTitle = commonTitle;
		}
		else
		{
			m_commonTitle = null;
		}
	}

    /**
     * Gets the Dataview that the ViewPrinter is printing.
     *
     * @return   the Dataview
     */

    public Dataview getDataview()
	{
		return(dataView);
	}

    /**
     * Renders a page of the Dataview. This method is called by the Printable print method.
     *
     * @param graphics The Graphics context
     * @return True if the page was rendered, false if the data is unavailable
     */

	public boolean renderPage(Graphics graphics)
	{
		if(dataView.isDataUnavailable())
		{
			dataView.getErrorHandler().log(dataUnavailableMsg, this.getClass().getName(), "renderPage");
			return(false);
		}
		// If we are pointing to a different logical page, reset.
		if(!checkDataSourceLogPage())
		{
			resetCurrentLogicalPage();
		}

		// Margins are computed before the view is drawn so ADJUST mode leaves room for the headers
		// and footers. Headers and footers are painted afterwards, which also restores the
		// margins.
		calcMargins(graphics);
        printToGraphics(graphics, record);
		// print Headers/Footers
		printHeaderAndFooter(graphics);
		return(true);
	}

    /**
     * Sets the horizontal position with in the page that the user wishes to print.
     *
     * @param logicalPage   the horizontal position
     */

    public boolean setLogicalPage(int[] logicalPage)
    {
        if(dataView.isDataUnavailable())
        {
            dataView.getErrorHandler().log(dataUnavailableMsg, this.getClass().getName(), "setLogicalPage");
            return(false);
        }
        this.logicalPage = logicalPage;
        // Same depth rule as checkDataSourceLogPage. A failed move is only reported, and the
        // method still returns true.
        int lastIndex = -1;
        if (logicalPage != null)
        {
            lastIndex = logicalPage.length-1;
		}
        try
        {
			changePageEdgeCurrentHPos(this.logicalPage, lastIndex);
		}
        catch(DataException e)
		{
            dataView.getErrorHandler().error(e, this.getClass().getName(), "setLogicalPage");
		}
		// Set so the next layout pass recalculates for the new page.
		resize = true;	// force a recalculation
		return(true);
    }

    /**
     * Gets the horizontal position that the user wishes to print.
     *
     * @return  the horizontal position
     */
    public int[] getLogicalPage()
	{
		return(logicalPage);
	}

    /**
     * Sets the printing type of the ViewPrinter.
     * The possible types are listed in the description of the printScaleType.
     *
     * @param printScaleType the print type
     */

    public void setPrintScaleType(int printScaleType)
	{
		this.printScaleType = printScaleType;
	}

    /**
     * Gets the printing type of the ViewPrinter.
     * The possible types are listed in the description of the printScaleType.
     *
     * @return  the print type
     */
    public int getPrintScaleType()
	{
		return(printScaleType);
	}

    /**
     * Set the flag to enable/disable gridlines for printing.
     *
     * @param flag Enable or disable gridlines.
     */
	public void setGridlinesVisible(boolean flag)
	{
		m_gridlinesVisible = flag;
	}

    /**
     * Get the flag for enabling/disabling gridlines for printing.
     *
     * @return true if gridlines are to be printed, false if not.
     */
	public boolean isGridlinesVisible()
	{
		return(m_gridlinesVisible);
	}

    /**
     * Sets the top margin (in points).
     *
     * @param size The top margin
     */
    public void setTopMargin(int size)
	{
		topMargin = size;
		// Keeps the saved copy equal to the new value, so the restore after painting does not
		// bring back an older margin.
		oldtopMargin = topMargin;
	}

    /**
     * Gets the top margin (in points).
     *
     * @return The top margin
     */
    public int getTopMargin()
	{
		return(topMargin);
	}

    /**
     * Sets the bottom margin (in points).
     *
     * @param size The bottom margin
     */
    public void setBottomMargin(int size)
	{
		bottomMargin = size;
		oldbottomMargin = bottomMargin;
	}

    /**
     * Gets the bottom margin (in points).
     *
     * @return The bottom margin
     */

    public int getBottomMargin()
	{
		return(bottomMargin);
	}

    /**
     * Sets the left margin (in points).
     *
     * @param size The left margin
     */

    public void setLeftMargin(int size)
	{
		leftMargin = size;
	}

    /**
     * Gets the left margin (in points).
     *
     * @return The left margin
     */

    public int getLeftMargin()
	{
		return(leftMargin);
	}

    /**
     * Sets the right margin (in points).
     *
     * @param size The right margin
     */
    public void setRightMargin(int size)
	{
		rightMargin = size;
	}

    /**
     * Gets the right margin (in points).
     *
     * @return The right margin
     */

    public int getRightMargin()
	{
		return(rightMargin);
	}

    /**
     * Sets the margin of the three header painters.
     *
     * @param size The header margin
     */

    public void setHeaderMargin(int size)
	{
		LeftHeader.setMargin(size);
		CenterHeader.setMargin(size);
		RightHeader.setMargin(size);
	}

    /**
     * Gets the header margin.
     *
     * @return The header margin
     */
    public int getHeaderMargin()
	{
		// Only the left painter is read. setHeaderMargin keeps all three equal, but a painter
		// reached through getHeaderAndFooterPainter can be given another margin.
		return(LeftHeader.getMargin());
	}

    /**
     * Sets the margin of the three footer painters.
     *
     * @param size The footer margin
     */
    public void setFooterMargin(int size)
	{
		LeftFooter.setMargin(size);
		CenterFooter.setMargin(size);
		RightFooter.setMargin(size);
	}

    /**
     * Gets the footer margin.
     *
     * @return The footer margin
     */
    public int getFooterMargin()
	{
		// Only the left footer is read, as with the header margin.
		return(LeftFooter.getMargin());
	}

    /**
     * Sets the printer zoom factor (in percent). This value must be 10 or greater.
     *
     * @param zoomFactor The zoom factor
     */

    public void setPrintZoomFactor(int zoomFactor)
	{
		// Values below 10 are logged and ignored, so the previous zoom factor stays.
		if(zoomFactor < MIN_PRINT_ZOOM_FACTOR)
		{
			dataView.getErrorHandler().log("Print zoom factor is less than " + MIN_PRINT_ZOOM_FACTOR + "%", this.getClass().getName(), "setPrintZoomFactor");
			return;
		}
		printZoomFactor = zoomFactor;
	}

    /**
     * Gets the printer zoom factor (in percent). This value will be 10 or greater.
     *
     * @return  the zoom factor
     */
    public int getPrintZoomFactor()
	{
		return(printZoomFactor);
	}

    /**
     * Sets the page range mode.
     *
     * @param value One of CURRENT_LOGICAL_PAGE, ALL_LOGICAL_PAGES or SELECTED_LOGICAL_PAGES
     */
	public void setRangeType(int value)
	{
		rangeType = value;
	}


    /**
     * Gets the page range mode.
     *
     * @return the page range mode
     */
	public int getRangeType()
	{
		return(rangeType);
	}

    /**
     * Sets the number of pages you wish to fill vertically.
     *
     * @param numPages The height
     */
    public void setFitToNumPagesTall(int numPages)
	{
		fitToNumPagesTall = numPages;
	}

    /**
     * Gets the number of pages to fill vertically.
     *
     * @return The height
     */
    public int getFitToNumPagesTall()
	{
		return(fitToNumPagesTall);
	}

    /**
     * Sets the number of pages you wish to fill horizontally.
     *
     * @param numPages The width
     */
    public void setFitToNumPagesWide(int numPages)
	{
		fitToNumPagesWide = numPages;
	}

    /**
     * gets the number of pages to fill horizontally.
     *
     * @return The width
     */
    public int getFitToNumPagesWide()
	{
		return(fitToNumPagesWide);
	}

    /**
     * Sets the vector used to identify and remember selected pages.
     *
     * @param selectedHPos A vector of pages
     */

    public void setSelectedHPos(Vector selectedHPos)
	{
		m_selectedHPos = selectedHPos;
	}

    /**
     * Gets a vector of vector of selected pages.
     *
     * @return A vector of pages
     */

    public Vector getSelectedHPos()
	{
		return(m_selectedHPos);
	}

    /**
     * Gets the current print job.
     *
     * @return The PrintJob object
     */
    public PrintJob getPrintJob()
	{
		return(pjob);
	}

    /**
     * Shows a print dialog.
     *
     * @return True if successful, false otherwise
     */

    public boolean showPrintJob()
	{
		Frame frame = WindowUtils.parentFrame(dataView);
		// Requests the print job privilege before Toolkit.getPrintJob.
		PrivilegeManager.enablePrivilege("UniversalPrintJobAccess");
		pjob = Toolkit.getDefaultToolkit().getPrintJob(frame, dataView.getIntlString("Print"), null);
		// getPrintJob returns null when the dialog is cancelled. Paper size and view dimension are
		// then left unchanged.
		if(pjob != null)
		{
            dimension  = pjob.getPageDimension();
            paperWidth  = dimension.width;
            paperHeight = dimension.height;

            viewDim = dimension;
			return (true);
		}
		return (false);
	}

    /**
     * Sets the print job.
     *
     * @param pjob The PrintJob object
     */

    public void setPrintJob(PrintJob pjob)
	{
		this.pjob = pjob;
		if(this.pjob != null)
		{
            dimension  = this.pjob.getPageDimension();
            paperWidth  = dimension.width;
            paperHeight = dimension.height;

			viewDim = dimension;
		}
	}

    /**
     * Indicates whether or not we are printing by column. Returns true if we
     * are printing by columns, false otherwise.
     *
     * @return True if printing by columns
     */

    public boolean isPrintByColumns()
	{
		return printByColumns;
	}

    /**
     * Sets the page format and uses its size as the view dimension.
     *
     * @param pageFormat The page format object
     */

    public void setPageFormat(PageFormat pageFormat)
	{
		m_pageFormat = pageFormat;
		// PageFormat sizes are doubles in 1/72 inch. The casts truncate, so 612.9 becomes 612.
		int w = (int) m_pageFormat.getWidth();
		int h = (int) m_pageFormat.getHeight();
		setViewDimension(new Dimension(w,h));
	}

    /**
     * Gets the page format object
     *
     * @return The page format object
     */

    public PageFormat getPageFormat()
	{
        return(m_pageFormat);
	}

    /**
     * Sets the page dimension, which also sets the paper width and height.
     *
     * @param dim The Dimension object
     */

    public void setViewDimension(Dimension dim)
	{
		// viewDim and dimension become the same Dimension object. A null dim throws
		// NullPointerException.
		paperWidth = dim.width;
		paperHeight = dim.height;
		viewDim = dim;
		dimension = viewDim;
	}

    /**
     * gets the view dimension
     *
     * @return The Dimension object
     */

    public Dimension getViewDimension()
	{
		return viewDim;
	}

    /**
     * Prints the view component associated with the printer to the current print job.
     * Only the current page is printed when the range type is CURRENT_LOGICAL_PAGE.
     *
     * @param lightWeightRendering If true, the print job is ended after printing.
     * @return True unless the data is unavailable
     */

    public boolean print(boolean lightWeightRendering)
	{
		if(dataView.isDataUnavailable())
		{
			dataView.getErrorHandler().log(dataUnavailableMsg, this.getClass().getName(), "print");
			return(false);
		}
		try
		{
			// Only CURRENT_LOGICAL_PAGE prints a single page. Both other range types print all
			// pages here.
			if(rangeType == ViewPrinter.CURRENT_LOGICAL_PAGE)
			{
				print( true, lightWeightRendering);
			}
			else
			{
				print( false, lightWeightRendering);
			}
		}
		catch(Exception e)
		{
			dataView.getErrorHandler().error(e, this.getClass().getName(), "print");
		}
		return(true);
	}

    /**
     * Prints the pages to the current print job, if there is one.
     *
     * @param currentPageOnly Set true to print only the current page, otherwise all pages
     * @param endJob Set true to end the print job afterwards
     */
    protected void print(boolean currentPageOnly, boolean endJob)
	{
		// Without a print job nothing is printed and no job is ended.
		if(pjob != null)
		{
			printPages(pjob, currentPageOnly);
			if(endJob)
			{
				pjob.end();
			}
		}
	}

    /**
	 * Sets the measurement units used for margin size and scaling factors.
	 * <br>Valid values are:
	 * <br><br>public static final int UNIT_PIXELS
	 * <br>public static final int UNIT_INCHES
	 * <br>public static final int UNIT_CM
     *
     * @param units -- the units of measurement
     */
	public void setUnits(int units)
	{
		this.units = units;
	}

	/**
	 * Gets measurement units.
	 *
     * @return units -- the units of measurement
     */
	public int getUnits()
	{
		return units;
	}

    /**
     * Gets the {@link HeaderAndFooterPainter} for the center header.
     *
     * @return  the painter that is used to paint the center header
     */
	public HeaderAndFooterPainter getHeaderPainter()
	{
        return(CenterHeader);
	}

    /**
     * Gets the {@link HeaderAndFooterPainter} for the center footer.
     *
     * @return  the painter that is used to paint the center footer
     */
	public HeaderAndFooterPainter getFooterPainter()
	{
        return(CenterFooter);
	}

    /**
     * Gets one of the 6 HeaderAndFooterPainters. This will get the correct
     * painter depending on the position parameter.
     *
     * @param position one of HEADER_LEFT, HEADER_CENTER, HEADER_RIGHT, FOOTER_LEFT, FOOTER_CENTER, FOOTER_RIGHT
     * @return  one of the 6 painters, or null for any other position
     */
	public HeaderAndFooterPainter getHeaderAndFooterPainter(int position)
	{
		// Any value other than the six single position flags, including combined masks, returns
		// null.
		HeaderAndFooterPainter hafp = null;
		switch(position)
		{
		case HEADER_LEFT:
			hafp = LeftHeader;
			break;
		case HEADER_CENTER:
			hafp = CenterHeader;
			break;
		case HEADER_RIGHT:
			hafp = RightHeader;
			break;
		case FOOTER_LEFT:
			hafp = LeftFooter;
			break;
		case FOOTER_CENTER:
			hafp = CenterFooter;
			break;
		case FOOTER_RIGHT:
			hafp = RightFooter;
			break;
		default:
			break;
		}
		return(hafp);
	}

    /**
     * Sets the CustomHeaderAndFooterCallback.
     *
     * @param callback  The CustomHeaderAndFooterCallback interface.
     */
	public void setCustomHeaderAndFooterCallback(CustomHeaderAndFooterCallback callback)
	{
		_callback = callback;
	}

    /**
     * Gets the CustomHeaderAndFooterCallback interface.
     *
     * @return the CustomHeaderAndFooterCallback interface
     */
	public CustomHeaderAndFooterCallback getCustomHeaderAndFooterCallback()
	{
		return(_callback);
	}

    /**
     * Sets which headers or footer to which you wish to apply your custom callback
     *
     * @param headerAndFooterVector the vector identifying the custom headers and footers
     */
	public void setHeadersAndFootersUsingCallback(int headerAndFooterVector)
	{
		callbackMask = headerAndFooterVector;
	}

    /**
     * returns either 0 or the result of a bitwise OR of the
     * following values: HEADER_LEFT, HEADER_CENTER, HEADER_RIGHT,
     * FOOTER_LEFT, FOOTER_CENTER, FOOTER_RIGHT.
     *
     * @return a bitwise OR of the following values: HEADER_LEFT, HEADER_CENTER, HEADER_RIGHT, FOOTER_LEFT, FOOTER_CENTER, FOOTER_RIGHT
     */
	public int getHeadersAndFootersUsingCallback()
	{
		return(callbackMask);
	}

    /**
     * Determines whether or not the end user's margin (top, bottom) settings are used.
     * The other valid values are {@link #ADJUST_FOR_HEADERS_AND_FOOTERS} and
     * {@link #OCCLUDE_HEADERS_AND_FOOTERS}. By default the value is
     * {@link #IGNORE_HEADERS_AND_FOOTERS}.
     *
     * @param def the way in which margins, headers and footers are used
     */
	public void setMarginAdjustment(int def)
	{
		switch(def)
		{
		case IGNORE_HEADERS_AND_FOOTERS:
		case ADJUST_FOR_HEADERS_AND_FOOTERS:
		case OCCLUDE_HEADERS_AND_FOOTERS:
			MarginAdjustment = def;
			break;
		// An unknown value is logged, and the current adjustment is kept.
		default:
			dataView.getErrorHandler().log("invalid margin adjustment", this.getClass().getName().toString(), "setMarginAdjustment (int adjustment)");
			break;
		}
	}

    /**
     * Gets the margin adjustment flag.
     *
     * @return Returns the margin adjustment flag
     */
	public int getMarginAdjustment()
	{
		return(MarginAdjustment);
	}

    /**
     * Sets whether data is printed by columns or rows. The values true and 1 are
     * for printing by columns, false and 0 are for printing by rows. The
     * default value is true.
     *
     * @param printByColumns Specifies the print direction
     */
	public void setPrintByColumns(boolean printByColumns)
	{
		this.printByColumns = printByColumns;
	}

	/**
	 * Sets the number of the view being printed.
	 *
	 * @param pageNumber The page number
	 */
	public void setSequentialPageNumber(int pageNumber)
	{
		m_seqPageNumber = pageNumber;
	}

	/**
	 * Gets the number of view being printed.
	 *
	 * @return Returns the number of view being printed.
	 */
	public int getSequentialPageNumber()
	{
		return(m_seqPageNumber);
	}

    /**
     * Saves the size of the title/subtitle/footnote objects.
     * This method is called prior to resizing them for calculation
     * purpose.
     */
	protected void saveAdornmentsSize()
	{
        if(title.isVisible())
            oldTitleSize = title.getSize();
        if(subtitle.isVisible())
            oldSubtitleSize = subtitle.getSize();
        if(footnote.isVisible())
            oldFootnoteSize = footnote.getSize();

		if (m_commonTitle != null)
			if(m_commonTitle.isVisible())
				oldTextPaneSize = m_commonTitle.getSize();
	}

    /**
     * Restore the size of the title/subtitle/footnote objects.
     * This method is called to reset them after resizing to calculate.
     */
	protected void resetAdornmentsSize()
	{
        if(title.isVisible())
            title.setSize(oldTitleSize);
        if(subtitle.isVisible())
            subtitle.setSize(oldSubtitleSize);
        if(footnote.isVisible())
            footnote.setSize(oldFootnoteSize);

		if (m_commonTitle != null)
			if(m_commonTitle.isVisible())
				m_commonTitle.setSize(oldTextPaneSize);

	}

    /**
     * Deselects the title, subtitle and footnote, remembering which of them
     * were selected.
     */
	protected void saveTitlesFocus()
	{
		// Records which titles were selected and clears that selection. restoreTitlesFocus uses
		// these flags.
		if(((BaseTitle)dataView.getDataviewTitle()).isSelected())
		{
			m_bTitleFocus = true;
			((BaseTitle)dataView.getDataviewTitle()).setSelected(false);
		}
		else
		{
			m_bTitleFocus = false;
		}

		if(((BaseTitle)dataView.getDataviewSubtitle()).isSelected())
		{
			m_bSubtitleFocus = true;
			((BaseTitle)dataView.getDataviewSubtitle()).setSelected(false);
		}
		else
		{
			m_bSubtitleFocus = false;
		}

		if(((BaseTitle)dataView.getDataviewFootnote()).isSelected())
		{
			m_bFootnoteFocus = true;
			((BaseTitle)dataView.getDataviewFootnote()).setSelected(false);
		}
		else
		{
			m_bFootnoteFocus = false;
		}
	}

    /**
     * Reselects the title, subtitle or footnote that was selected before
     * and is still the Dataview's selected object.
     */
	protected void restoreTitlesFocus()
	{
		int type = -1;
		ComponentHandle handle = dataView.getSelectedObject();
		if(handle != null)
			type = handle.getID();

		// component IDs: 0 title, 1 subtitle, 2 footnote
		boolean isTitleSelected = (type == Dataview.TITLE);
		boolean isSubtitleSelected = (type == Dataview.SUBTITLE);
		boolean isFootnoteSelected = (type == Dataview.FOOTNOTE);

		// A title is reselected only if it was selected before and is still the Dataview's
		// selected object.
		if(m_bTitleFocus && isTitleSelected)
			((BaseTitle)dataView.getDataviewTitle()).setSelected(true);
		if(m_bSubtitleFocus && isSubtitleSelected)
			((BaseTitle)dataView.getDataviewSubtitle()).setSelected(true);
		if(m_bFootnoteFocus && isFootnoteSelected)
			((BaseTitle)dataView.getDataviewFootnote()).setSelected(true);
	}

    /**
     * Sets the dataview and uses its TokenSubstitution for the headers
     * and footers.
     *
     * @param dataView The dataview object
     */
	protected void setDataview(Dataview dataView)
	{
		this.dataView = dataView;
		setTokenSubstitution(this.dataView.getTokenSubstitution());
	}

    /**
     * Calculates the header and footer heights and, when adjusting for
     * headers and footers, the margins. A null Graphics resets the heights to -1.
     *
     * @param graphics The Graphics object
     */

	protected void calcMargins(Graphics graphics)
	{
		// A null Graphics cannot be measured. -1 marks both heights as unmeasured for
		// printHeaderAndFooter.
		if(graphics == null)
		{
			headerHeight = -1;
			footerHeight = -1;
			return;
		}
		else
		{
			calcHeaderAndFooterHeights(graphics);
			// Margins change only in ADJUST mode. Otherwise the user's top and bottom margins stay
			// as set.
			if(getMarginAdjustment() == ViewPrinter.ADJUST_FOR_HEADERS_AND_FOOTERS)
			{
				adjustMargins();
			}
		}
	}

    /**
     * Adjusts the margins if headers and footers extend the margins region.
     */

	protected void adjustMargins()
	{
		// Margins only grow to fit the headers or footers, never shrink. For example, top 72 with
		// a header 90 high becomes 90.
		if(headerHeight > topMargin)
		{
			topMargin = headerHeight;
		}
		if(footerHeight > bottomMargin)
		{
			bottomMargin = footerHeight;
		}
	}

    /**
     * Calculates the maximum footer height and, when adjusting for headers
     * and footers, the maximum header height.
     *
     * @param graphics The Graphics object
     */

	public void calcHeaderAndFooterHeights(Graphics graphics)
	{
		// Every painter measures against the page edge position in viewLogPage, so that must be
		// set before heights are calculated.
		int[] args = viewLogPage.getHPos();
		footerHeight = LeftFooter.calcMaximumHeight(graphics, getCallback(FOOTER_LEFT), m_seqPageNumber, args);
		footerHeight = Math.max(footerHeight, CenterFooter.calcMaximumHeight(graphics, getCallback(FOOTER_CENTER), m_seqPageNumber, args));
		footerHeight = Math.max(footerHeight, RightFooter.calcMaximumHeight(graphics, getCallback(FOOTER_RIGHT), m_seqPageNumber, args));
		// The header height is measured only in ADJUST mode. In other modes headerHeight keeps its
		// earlier value.
		if(getMarginAdjustment() == ViewPrinter.ADJUST_FOR_HEADERS_AND_FOOTERS)
		{
			headerHeight = LeftHeader.calcMaximumHeight(graphics, getCallback(HEADER_LEFT), m_seqPageNumber, args);
			headerHeight = Math.max(headerHeight, CenterHeader.calcMaximumHeight(graphics, getCallback(HEADER_CENTER), m_seqPageNumber, args));
			headerHeight = Math.max(headerHeight, RightHeader.calcMaximumHeight(graphics, getCallback(HEADER_RIGHT), m_seqPageNumber, args));
		}
	}

    /**
     * Determines whether there is any data to print in the dataview
     * associated with the printer.
     *
     * @return True if the row or column edge is empty, or the check failed
     */

	protected boolean checkForNoData()
	{
		DataAccess da = dataView.getModel().getDataAccess();
		try
		{
			// Reports no data when either edge is empty. It also reports no data when the extent
			// query fails.
			if ((da.getEdgeExtent(DataAccess.ROW_EDGE) != 0) && (da.getEdgeExtent(DataAccess.COLUMN_EDGE) != 0))
				return false;
		}
		catch(Exception e)
		{
			dataView.getErrorHandler().error(e, this.getClass().getName(), "checkForNoData");
		}
		return true;
	}

    /**
     * Initiates printing.
     *
     * @return True if successful, false otherwise
     */

	public abstract boolean startPrint();

    /**
     * This method initiates printing.
     *
     * @return True if the pages are successfully printed to the Print job, false otherwise.
     */

	public abstract boolean startPrint(boolean lightWeightRendering);

    /**
     * Ends the current print job.
     */

	public abstract void endPrint();

	/**
	 * Specifies whether or not to repeat the column (or row) headers on adjacent pages.
	 *
	 * @param doRepeat  Set true to repeat headers on adjacent pages
	 */
    public abstract void setRepeatHeaders(boolean doRepeat);

    /**
     * Returns whether or not the column (or row) headers are being repeated.
     *
     * @return True to repeat headers on adjacent pages
     */
    public abstract boolean isRepeatHeaders();

    /**
     * Prints either just the current page or all pages to the print job.
     *
     * @param _job The PrintJob object
     * @param currentPageOnly Set true to print only the current page, otherwise all pages
     */

    protected abstract void printPages(PrintJob _job, boolean currentPageOnly);

    /**
     * Prints the current portion of the View to the Graphics context.
     *
     * @param graphics The Graphics context
     * @param record The PaginationRecord object
     */

	protected abstract void printToGraphics(Graphics graphics, PaginationRecord record);

    /**
     * Causes the view to go to the first page in the sequence of pages to be printed.
     * This method returns true if the operation was successful.
     *
     * @return True if successful
     */

	public abstract boolean goToFirstPage();

    /**
     * Causes the view to go to the next page in the sequence of pages to be printed.
     * This method returns true if the operation was successful.
     *
     * @return True if successful
     */

	public abstract boolean goToNextPage();

    /**
     * Causes the view to go to the previous page in the sequence of pages to be printed.
     * This method returns true if the operation was successful.
     *
     * @return True if successful
     */

	public abstract boolean goToPrevPage();

    /**
     * Prepares the first page for rendering.
     * This method returns true if the operation was successful.
     *
     * @param graphics The Graphics context
     *
     * @return True if successful
     */

	public abstract boolean prepareFirstPage(Graphics graphics);

    /**
     * Prepares the next page for rendering. This method returns true if the operation
     * was successful.
     *
     * @param graphics The Graphics context
     */

	public abstract boolean prepareNextPage(Graphics graphics);

    /**
     * Prepares the previous page for rendering. This method returns true if the operation was successful.
     *
     * @param graphics The Graphics context
     */

	public abstract boolean preparePrevPage(Graphics graphics);

	/**
	 * Checks if there if there is a next page.
	 * This method returns true if there is a next page.
	 *
	 * @return True if there are more pages to be scrolled
	 */

	public abstract boolean hasNextPage();

	/**
	 * Checks if there is a previous page.
	 * This method returns true if the there are previous pages.
	 *
	 * @return True if successful
	 */

	public abstract boolean hasPrevPage();

	/**
	 * Determines if the page is the first page.
	 *
	 * @return True if the page is the first printed
	 */

	public abstract boolean isFirstPhysicalPage();

	/**
	 * Determines if the page is the last page.
	 *
	 * @return True if the page is the last printed
	 */

	public abstract boolean isLastPhysicalPage();

	/**
	 * Sets the scale font size.
	 *
	 * @param fontSize The font size
	 */

	public abstract void setScaleFontSize(int fontSize);

	/**
	 * Gets the scale font size.
	 *
	 * @return The font size
	 */

	public abstract int getScaleFontSize();

    /**
     * Sets the TokenSubstitution object for the HeaderAndFooterPainter.
     *
     * @param tokenSubstitution The TokenSubstitution object
     */

	public void setTokenSubstitution(TokenSubstitution tokenSubstitution)
	{
		// All six painters share one TokenSubstitution. Replacing it here updates every header and
		// footer.
		m_tokenSubstitution = tokenSubstitution;
		LeftHeader.setTokenSubstitution(tokenSubstitution);
		CenterHeader.setTokenSubstitution(tokenSubstitution);
		RightHeader.setTokenSubstitution(tokenSubstitution);
		LeftFooter.setTokenSubstitution(tokenSubstitution);
		CenterFooter.setTokenSubstitution(tokenSubstitution);
		RightFooter.setTokenSubstitution(tokenSubstitution);
	}

    /**
     * Gets the TokenSubstitution object.
     *
     * @return  The TokenSubstitution object
     */

	public TokenSubstitution getTokenSubstitution()
	{
		return(m_tokenSubstitution);
	}

    /**
     * Calculates the size of the adornments (i.e.; common title, title, subtitle,
     * footnote and paging control)
     * @param width -- the width of the page
     */

	protected void calcAdornmentsDimension(int width)
	{
		// Adornment sizes are changed here only to measure them. They are restored at the end by
		// resetAdornmentsSize.
		saveAdornmentsSize();
		totalAdornHeight = 0;

		if(m_commonTitle != null)
		{
			if (m_commonTitle.isVisible())
			{
				m_commonTitle.setSize(width, m_commonTitle.getPreferredSize().height);
				// The second call sets the preferred height measured at the new width.
				m_commonTitle.setSize(width, m_commonTitle.getPreferredSize().height);
				textPaneHeight = m_commonTitle.getSize().height;
				totalAdornHeight = textPaneHeight;
			}
		}
		if(title.isVisible())
		{
			title.setSize(width, title.getPreferredSize().height);
			title.setSize(width, title.getPreferredSize().height);
			titleHeight = title.getSize().height;
			totalAdornHeight += titleHeight;
		}

		if(subtitle.isVisible())
		{
			subtitle.setSize(width, subtitle.getPreferredSize().height);
			subtitle.setSize(width, subtitle.getPreferredSize().height);
			subtitleHeight = subtitle.getSize().height;
			totalAdornHeight += subtitleHeight;
		}
		if(footnote.isVisible())
		{
			footnote.setSize(width, footnote.getPreferredSize().height);
			footnote.setSize(width, footnote.getPreferredSize().height);
			footnoteHeight = footnote.getSize().height;
			totalAdornHeight += footnoteHeight;
		}
		// When scaled, except for view type 1, the sum so far is replaced by the common title
		// height scaled by the zoom percent. The multiply comes first, so 40 at 150% gives 60.
		if(printScaleType != ORIGINAL_SIZE && dataView.getViewType() != Dataview.VIEW_TYPE_GRAPH)
			totalAdornHeight = textPaneHeight * dataView.getZoomFactor()/100;

		//add paging height
		try
		{
			// The paging control adds height only when it is visible and the page edge has layers.
			// An EdgeOutOfRangeException adds nothing.
			if (dataView.isPagingControlVisible()
				&& dataView.getModel().getDataAccess().getLayerCount(DataAccess.PAGE_EDGE) > 0)
			{
				//calculate bounds
				pagingControlBounds = dataView.getPagingControl().getPagingComponent().
									getPageBounds(null, null, 0, 0, width, printableHeight);
				totalAdornHeight += pagingControlBounds.height;
			}
		}
		catch(EdgeOutOfRangeException e)
		{
		}


		resetAdornmentsSize();
	}

	/* (non-Javadoc)
	 * @see java.awt.print.Printable#print(java.awt.Graphics, java.awt.print.PageFormat, int)
	 */

	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
		throws PrinterException
	{
		// Implements Printable. pIndex holds the last page index that was advanced to, and -1
		// before any advance. Each page is reached by stepping forward with prepareNextPage, so
		// pages must be requested in increasing order.
		boolean pageComplete = false;

		if (pageIndex == 0)
		{
			// While pIndex is still -1, every request for page 0 runs prepareFirstPage again.
			if (pIndex == -1)
			{
				// If the first page has nothing ready, step forward until prepareNextPage reports
				// a page ready. If no next page exists first, NO_SUCH_PAGE ends the job with no
				// output.
				if (!prepareFirstPage(graphics))
				{
					pageComplete = false;
					do
					{
						if (pageComplete)
						{
							pIndex = 0;
							return(Printable.NO_SUCH_PAGE);
						}
						if (hasNextPage())
						{
							pageComplete = prepareNextPage(graphics);
						}
						else
						{
							return(Printable.NO_SUCH_PAGE);
						}
					} while (!pageComplete);
					renderPage(graphics);
					pageComplete = true;
				}
				else
				{
					renderPage(graphics);
					return(Printable.PAGE_EXISTS);
				}
			}
			else
			{
				renderPage(graphics);
				return(Printable.PAGE_EXISTS);
			}
		}
		else
		{
			if (hasNextPage())
			{
				// The printing system may ask for the same page index more than once. A repeat of
				// pIndex only re-renders the current page. A new index advances one prepared page
				// before rendering.
				if (pIndex != pageIndex)
				{
					pIndex = pageIndex;
					pageComplete = false;
					// Loops until prepareNextPage returns true. The hasNextPage check is the only
					// exit when no page can be prepared.
					do
					{
						if (pageComplete)
						{
							return(Printable.NO_SUCH_PAGE);
						}
						if (hasNextPage())
						{
							pageComplete = prepareNextPage(graphics);
						}
						else
						{
							return(Printable.NO_SUCH_PAGE);
						}
					} while (!pageComplete);
					renderPage(graphics);
					pageComplete = true;
				}
				else
				{
					renderPage(graphics);
					return(Printable.PAGE_EXISTS);
				}
			}
			else
			{
				// With no next page left, only a repeat request for pIndex is rendered, and that
				// page still exists.
				if (pIndex == pageIndex)
				{
					renderPage(graphics);
					return(Printable.PAGE_EXISTS);
				}
				return(Printable.NO_SUCH_PAGE);
			}
		}
		return(Printable.PAGE_EXISTS);
	}

	/**
	 * Holds a page edge position and compares it by value.
	 */
	public class HPosWrapper
	{
		public HPosWrapper()
		{
		}
		public HPosWrapper(int[] hPos)
		{
			m_hPos = hPos;
		}
		public void setHPos(int[] hPos)
		{
			m_hPos = hPos;
		}

		public int[] getHPos()
		{
			return(m_hPos);
		}

		/**
		 * Equal when both are null, or when both have the same length and the same elements in
		 * order. This overloads equals rather than overriding equals(Object), so collections still
		 * compare HPosWrapper by identity.
		 */
		public boolean equals(int[] hPos)
		{
			if(m_hPos == null && hPos != null)
				return(false);
			else if(m_hPos != null && hPos == null)
				return(false);
			else if(m_hPos == null && hPos == null)
				return(true);

			else if(m_hPos.length != hPos.length)
				return(false);
			else
			{
				for(int i = 0; i < m_hPos.length; i++)
					if(m_hPos[i] != hPos[i])
						return(false);
			}
			return(true);
		}

		public boolean equals(HPosWrapper other)
		{
			// A null argument throws NullPointerException.
			return(equals(other.getHPos()));
		}

		private int[] m_hPos = null;

	}

    private CustomHeaderAndFooterCallback getCallback(int type)
	{
		// Tests the position's bit in callbackMask. For example, a mask of 17 (HEADER_LEFT |
		// FOOTER_LEFT) sends the callback only to the left header and left footer. Every other
		// painter gets null.
		if((callbackMask & type) > 0)
		{
			return(_callback);
		}
		return(null);
	}

    /**
     * Paints the headers and footers of the current page.
     */
	protected void printHeaderAndFooter(Graphics graphics)
	{
		// Calculate header and footer heights
		int headerHght = 0;
		int footerHght = 0;
		int top = 0;
		int marginAdjustment = getMarginAdjustment();
		// Both heights are -1 only after calcMargins(null). They are measured here instead, and
		// margins are not restored afterwards because adjustMargins did not run.
		if ((headerHeight == -1) && (footerHeight == -1)) {
			calcHeaderAndFooterHeights(graphics);
			marginAdjustment = ViewPrinter.IGNORE_HEADERS_AND_FOOTERS;
		}
		// Selects the header band height and the footer's top y. For example, IGNORE with
		// paperHeight 792 and footerHeight 40 gives a header band of 792 and the footer at y 752.
		switch(getMarginAdjustment())
		{
		case ViewPrinter.IGNORE_HEADERS_AND_FOOTERS:
			headerHght = paperHeight;
			footerHght = footerHeight;
			top = paperHeight - footerHeight;
			break;
		case ViewPrinter.ADJUST_FOR_HEADERS_AND_FOOTERS:
			headerHght = headerHeight;
			footerHght = footerHeight;
			top = paperHeight - footerHeight;
			break;
		case ViewPrinter.OCCLUDE_HEADERS_AND_FOOTERS:
			headerHght = topMargin;
			// In occlude mode the footer band is the bottom margin less the footer painter's own
			// margin. The footer starts at whichever of footerHeight or bottomMargin is larger,
			// measured up from the paper bottom.
			footerHght = bottomMargin - LeftFooter.getMargin();
			if(footerHeight > bottomMargin)
			{
				top = paperHeight - footerHeight;
			}
			else
			{
				top = paperHeight - bottomMargin;
			}
			break;
		}
		int width = printableWidth;

		// move over by left margin
		graphics.translate(leftMargin, 0);
		// paint header and footers
		int[] args = viewLogPage.getHPos();
		LeftHeader.paint(graphics, 0, 0, width, headerHght, getCallback(HEADER_LEFT), m_seqPageNumber, args);
		// Left, center and right painters start at 0, width/3 and 2*width/3. For example, a width
		// of 468 gives x positions 0, 156 and 312.
		CenterHeader.paint(graphics, width/3, 0, width, headerHght, getCallback(HEADER_CENTER), m_seqPageNumber, args);
		RightHeader.paint(graphics, 2*width/3, 0, width, headerHght, getCallback(HEADER_RIGHT), m_seqPageNumber, args);
		LeftFooter.paint(graphics, 0, top, width, footerHght, getCallback(FOOTER_LEFT), m_seqPageNumber, args);
		CenterFooter.paint(graphics, width/3, top, width, footerHght, getCallback(FOOTER_CENTER), m_seqPageNumber, args);
		RightFooter.paint(graphics, 2*width/3, top, width, footerHght, getCallback(FOOTER_RIGHT), m_seqPageNumber, args);
		graphics.translate(-leftMargin, 0);
		// Undoes the margin growth made by adjustMargins for this page, so the next calcMargins
		// starts from the user's margins again.
		if(marginAdjustment == ViewPrinter.ADJUST_FOR_HEADERS_AND_FOOTERS)
		{
			topMargin = oldtopMargin;
			bottomMargin = oldbottomMargin;
		}

	}

	   /**
     * Saves the paging control setting to the Dataview's
     * DataDirector.
     */

    protected boolean changePageEdgeCurrentHPos(int[] hPos, int levelDepth)
	throws EdgeOutOfRangeException, LayerOutOfRangeException,
		SliceOutOfRangeException, DataDirectorException
    {
		return(dataView.getModel().getDataDirector().changeEdgeCurrentHPos(DataAccess.PAGE_EDGE, hPos, levelDepth));
    }


    /**
     * Checks to see if the page has been put out of whack by a behind the scenes
     * operation. For example, by something other than the printer interface.
     */
    protected boolean checkDataSourceLogPage()
    {
		boolean retVal = true;
		try
		{
			// Compares the data source's current page edge position with the one this printer is
			// showing. On a mismatch it moves the data source back and returns false.
			HPosWrapper edgeCurrHPos = new HPosWrapper(dataView.getModel().getDataAccess().getEdgeCurrentHPos(DataAccess.PAGE_EDGE));
			if(!viewLogPage.equals(edgeCurrHPos))
			{
				retVal = false;
				int[] hPos = viewLogPage.getHPos();
				// The level depth is the last index of the position, or -1 for none. For example,
				// [2, 0, 3] gives 2.
				int levelDepth = -1;
				if(hPos != null)
				{
					levelDepth = hPos.length - 1;
				}
				changePageEdgeCurrentHPos(hPos, levelDepth);
			}
		}
		catch(DataException e)
		{
			dataView.getErrorHandler().error(e, this.getClass().getName(), "checkDataSourceLogPage");
		}
		return(retVal);
    }

    /**
     * Fetches a block of rows.
     */
	protected int fetchRowBlock(int rmin, int rmax)
	{
		try
		{
			// Index 0 spans every column and index 1 the requested rows. With no columns, the
			// column maximum is -1.
			int[] minIdx = new int[2];
			int[] maxIdx = new int[2];
			minIdx[0] = 0;
			maxIdx[0] = dataView.getModel().getDataAccess().getEdgeExtent(DataAccess.COLUMN_EDGE) - 1;
			minIdx[1] = rmin;
			maxIdx[1] = rmax;
			if(dataView.getModel().getDataAccess().isFetched(minIdx, maxIdx) == false)
			{
				// After a forced fetch, queued wait data for those rows is cleared, since their
				// values are now present.
				if(dataView.getModel().getDataAccess().forceFetch(minIdx, maxIdx) == true)
				{
					// we fetched the data, flush the wait data
					for(int r = minIdx[1]; r <= maxIdx[1]; r++)
					{
						// if a row is queue for rendering flush it,
						if (dataView.getWaitDataForRow(r) != null)
							dataView.setWaitDataForRow(r, null);
					}
					// rmax is returned whether the rows were fetched, already present, or could
					// not be fetched. -1 is returned only on a DataException.
					return(rmax);
				}
				else
				{
					// we are in trouble! could not fetch
	                dataView.getErrorHandler().log("could not fetch rows", this.getClass().getName(), "fetchRowBlock");
				}
			}
		}
		catch(DataException e)
		{
			dataView.getErrorHandler().error(e, this.getClass().getName(), "fetchRowBlock");
			return(-1);
		}
		return(rmax);
	}

    protected abstract void resetCurrentLogicalPage();

	/**
	 * Defaults are US Letter in points (612 x 792 is 8.5 x 11 inches at 72 per inch), with
	 * one-inch margins.
	 */
	protected int paperWidth          = 612;
	protected int paperHeight         = 792;
	protected int leftMargin          = 72;
	protected int rightMargin         = 72;
	protected int topMargin           = 72;
	protected int bottomMargin        = 72;
	protected int units               = UNIT_PIXELS;
	protected int printZoomFactor     = 100;
	protected int fitToNumPagesTall   = 0;
	protected int fitToNumPagesWide   = 0;
	protected int printScaleType      = ORIGINAL_SIZE;
	protected int rangeType           = CURRENT_LOGICAL_PAGE;
	protected int headerHeight        = 0;
	protected int footerHeight        = 0;

	private PrintJob pjob;
	protected int[] logicalPage       = null;
	protected int printableWidth;
	protected int printableHeight;
	protected HPosWrapper currLogPage       = new HPosWrapper();
	protected HPosWrapper viewLogPage   = new HPosWrapper();
	protected Vector m_selectedHPos			= null;
	protected int viewLogPageNum        = 0;
	protected int m_seqPageNumber		= 0;
	protected boolean printByColumns = true;
	protected boolean currentLogicalPage = false;
	protected boolean resize = false;
	protected boolean m_gridlinesVisible = true;

	protected PaginationRecord record 		= null;
	protected DataSubsetRecord subSetRecord	= null;

	protected HeaderAndFooterPainter LeftHeader     = null;
	protected HeaderAndFooterPainter CenterHeader   = null;
	protected HeaderAndFooterPainter RightHeader    = null;
	protected HeaderAndFooterPainter LeftFooter     = null;
	protected HeaderAndFooterPainter CenterFooter   = null;
	protected HeaderAndFooterPainter RightFooter    = null;
	protected CustomHeaderAndFooterCallback _callback        = null;
	protected int callbackMask      = 0;
	protected int MarginAdjustment  = ViewPrinter.IGNORE_HEADERS_AND_FOOTERS;



    protected Rectangle pagingControlBounds = null;
	protected TokenSubstitution m_tokenSubstitution = null;
	protected CommonTitle m_commonTitle = null;
    protected Title title;
    protected Subtitle subtitle;
    protected Footnote footnote;
	protected Dataview dataView = null;
	protected Dimension oldTitleSize;
	protected Dimension oldSubtitleSize;
	protected Dimension oldFootnoteSize;
	protected Dimension oldTextPaneSize;
	protected int titleHeight;
	protected int subtitleHeight;
	protected int footnoteHeight;
	protected int textPaneHeight;
	protected int totalAdornHeight = 0;
	private boolean m_bTitleFocus = false;
	private boolean m_bSubtitleFocus = false;
	private boolean m_bFootnoteFocus = false;
	protected boolean m_bPreviewMode = false;
	protected PageFormat m_pageFormat = null;
	protected Dimension viewDim;
    protected Dimension dimension;

	protected static final String dataUnavailableMsg = "data is unavailable to print";
	protected static final String m_insuffSpace = "Insufficient space to print the View";
	protected int pIndex = -1;
	/**
	 * Field initializers run in declaration order, so these copy the 72-point defaults declared
	 * above.
	 */
	private int oldtopMargin = topMargin;
	private int oldbottomMargin = bottomMargin;
}
