package oracle.dss.dataView;

/**
 * Supplies the text of headers and footers that a caller makes for each
 * printed page, in place of the text set on the painters.
 */
public interface CustomHeaderAndFooterCallback
{
    /**
     * Returns the text of a header or footer for a page; lines are separated
     * by '\n'.
     * @param position   the position, such as <code>ViewPrinter.HEADER_LEFT</code>
     * @param pageNumber the sequential number of the printed page
     * @param hPos       the position on the page edge of the printed page
     */
    public String getHeaderAndFooterText(int position, int pageNumber, int[] hPos);
}
