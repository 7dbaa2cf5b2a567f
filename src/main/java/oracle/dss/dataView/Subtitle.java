package oracle.dss.dataView;

/**
 * The subtitle of a view, shown in its own area of the view.
 */
public class Subtitle extends BaseTitle
{
    /**
     * Creates the subtitle of a view.
     * @param view the view
     */
    public Subtitle(Dataview view)
    {
        super(view);
    }

    /** Returns <code>Dataview.DATAVIEW_SUBTITLE</code>. */
    public int getID()
    {
        // Uses the subtitle constants, not the title ones, so the subtitle's ID and XML node come
        // from its own constants.
        return Dataview.DATAVIEW_SUBTITLE;
    }

    /** Returns <code>Dataview.DATAVIEW_SUBTITLE_NAME</code>, the name of its XML node. */
    public String getComponentName()
    {
        return Dataview.DATAVIEW_SUBTITLE_NAME;
    }
}
