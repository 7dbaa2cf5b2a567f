package oracle.dss.dataView;

/**
 * Records where a printed page lies in the sequence of pages of a view.
 */
public class PaginationRecord
{
    /** The number of the page. */
    public int pageNum;
}
