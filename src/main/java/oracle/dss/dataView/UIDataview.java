package oracle.dss.dataView;

import java.util.Locale;

/**
 * A view as its tool bars and dialogs see it.
 */
public interface UIDataview
{
    /** Returns the view type, such as <code>Dataview.VIEW_TYPE_GRAPH</code>. */
    public int getViewType();

    /** Returns the locale. */
    public Locale getLocale();

    /** Returns the token substitution of the titles. */
    public TokenSubstitution getTokenSubstitution();

    /** Returns the title. */
    public DataviewTitles getDataviewTitle();

    /** Returns the subtitle. */
    public DataviewTitles getDataviewSubtitle();

    /** Returns the footnote. */
    public DataviewTitles getDataviewFootnote();

    /** Returns the handle of the selected component, or null. */
    public ComponentHandle getSelectedObject();

    /** Adds a <code>ControllerListener</code>. */
    public void addControllerListener(ControllerListener listener);

    /** Removes a <code>ControllerListener</code>. */
    public void removeControllerListener(ControllerListener listener);
}
