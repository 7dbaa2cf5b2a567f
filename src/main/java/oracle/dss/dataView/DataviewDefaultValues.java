package oracle.dss.dataView;

/**
 * Holds the defaults of a view as protected static final fields, each with a
 * static getter. The defaults of each kind of view extend this class.
 */
public class DataviewDefaultValues
{
    /**
     * Each static getter reads the field of this class. A subclass field of the same name only
     * hides it, and static methods are hidden, not overridden. So a subclass that changes a
     * default must declare both the field and its getter, or callers of this getter still get the
     * value here.
     */
    protected static final String name = "";
    /** Returns the default name. */
    public static String getName()
    {
        return name;
    }

    protected static final String localName = "";
    /** Returns the default local name. */
    public static String getLocalName()
    {
        return localName;
    }

    protected static final String description = "";
    /** Returns the default description. */
    public static String getDescription()
    {
        return description;
    }

    protected static final boolean pagingControlVisible = false;
    /** Returns whether the paging control is shown by default. */
    public static boolean isPagingControlVisible()
    {
        return pagingControlVisible;
    }

    protected static final int pagingControlPosition = Dataview.PAGING_CONTROL_ABOVE_TITLES;
    /** Returns the default position of the paging control. */
    public static int getPagingControlPosition()
    {
        return pagingControlPosition;
    }

    protected static final boolean htmlPagingControlAutosubmit = true;
    /** Returns whether an HTML paging control submits a new page at once by default. */
    public static boolean isHTMLPagingControlAutosubmit()
    {
        return htmlPagingControlAutosubmit;
    }

    protected static final int htmlPagingControlWidth = 0;
    /** Returns the default width of an HTML paging control; 0 sizes it to its items. */
    public static int getHTMLPagingControlWidth()
    {
        return htmlPagingControlWidth;
    }

    protected static final boolean d_drillingEnabled = true;
    /**
     * Returns whether drilling is enabled by default. An instance method, so
     * that the defaults of a kind of view can override it; the model reads
     * it from the defaults it is given.
     */
    public boolean isDrillingEnabled()
    {
        return d_drillingEnabled;
    }
}
