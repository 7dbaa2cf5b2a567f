package oracle.dss.dataView;

/**
 * The footnote of a view, shown in its own area of the view.
 */
public class Footnote extends BaseTitle
{
    /**
     * Creates the footnote of a view.
     * @param view the view
     */
    public Footnote(Dataview view)
    {
        super(view);
    }

    /** Returns <code>Dataview.DATAVIEW_FOOTNOTE</code>. */
    public int getID()
    {
        // Every Footnote returns this same ID, so the ID names the footnote role rather than an
        // instance.
        return Dataview.DATAVIEW_FOOTNOTE;
    }

    /** Returns <code>Dataview.DATAVIEW_FOOTNOTE_NAME</code>, the name of its XML node. */
    public String getComponentName()
    {
        return Dataview.DATAVIEW_FOOTNOTE_NAME;
    }
}
