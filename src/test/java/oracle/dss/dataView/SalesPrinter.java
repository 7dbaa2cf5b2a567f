package oracle.dss.dataView;

import java.awt.Graphics;
import java.awt.PrintJob;

/**
 * A caller's printer for a SalesView: one printed page per member of the page edge, each listing
 * the data values.
 */
public class SalesPrinter extends ViewPrinter
{
    public int page = -1;
    public int printedTop = -1;
    private boolean repeat = false;
    private int scaleFontSize = -1;

    public SalesPrinter(SalesView view) { super(view); }

    private boolean goTo(int p)
    {
        try
        {
            changePageEdgeCurrentHPos(new int[] {p}, 0);
        }
        catch (Exception e)
        {
            return false;
        }
        page = p;
        printableWidth = paperWidth - leftMargin - rightMargin;
        viewLogPage.setHPos(new int[] {p});
        setSequentialPageNumber(p + 1);
        return true;
    }

    protected void printToGraphics(Graphics g, PaginationRecord record)
    {
        printedTop = topMargin;
        try
        {
            for (int r = 0; r < 3; r++)
                for (int c = 0; c < 2; c++)
                {
                    Object v = getDataview().getModel().getDataAccess().getValue(r, c, "dataUnformatted");
                    g.drawString(String.valueOf(v), leftMargin + 60 * c, topMargin + 20 * (r + 1));
                }
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public boolean prepareFirstPage(Graphics g) { return goTo(0); }
    public boolean prepareNextPage(Graphics g) { return goTo(page + 1); }
    public boolean preparePrevPage(Graphics g) { return goTo(page - 1); }
    public boolean goToFirstPage() { return goTo(0); }
    public boolean goToNextPage() { return goTo(page + 1); }
    public boolean goToPrevPage() { return goTo(page - 1); }
    public boolean hasNextPage() { return page < 1; }
    public boolean hasPrevPage() { return page > 0; }
    public boolean isFirstPhysicalPage() { return true; }
    public boolean isLastPhysicalPage() { return true; }
    public boolean startPrint() { return true; }
    public boolean startPrint(boolean lightWeightRendering) { return true; }
    public void endPrint() { }
    public void setRepeatHeaders(boolean doRepeat) { repeat = doRepeat; }
    public boolean isRepeatHeaders() { return repeat; }
    protected void printPages(PrintJob job, boolean currentPageOnly) { }
    public void setScaleFontSize(int size) { scaleFontSize = size; }
    public int getScaleFontSize() { return scaleFontSize; }
    protected void resetCurrentLogicalPage() { }
}
