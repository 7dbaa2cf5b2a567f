package oracle.dss.dataView;

/**
 * The title of a view, shown in its own area of the view.
 */
public class Title extends BaseTitle
{
    /**
     * Creates the title of a view.
     * @param view the view
     */
    public Title(Dataview view)
    {
        super(view);
    }

    /** Returns <code>Dataview.DATAVIEW_TITLE</code>. */
    public int getID()
    {
        // Uses the title constants, not the subtitle ones, so the title's ID and XML node come
        // from its own constants.
        return Dataview.DATAVIEW_TITLE;
    }

    /** Returns <code>Dataview.DATAVIEW_TITLE_NAME</code>, the name of its XML node. */
    public String getComponentName()
    {
        return Dataview.DATAVIEW_TITLE_NAME;
    }
}
