package oracle.dss.dataView;

import java.util.Locale;

import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/**
 * Holds the settings of a view that its dialogs edit, apart from the view:
 * a dialog fills it from a view, the user changes it, and it is applied back
 * to the view. This class holds what every view has; each kind of view
 * extends it.
 */
public abstract class UIDataviewAdapter implements UIDataview
{
    /** Sets the locale. */
    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    /** Returns the locale; the default locale until one is set. */
    public Locale getLocale()
    {
        // The default locale is read on each call and never stored, so a later change to the
        // default is followed until setLocale is called.
        return (m_locale != null) ? m_locale : Locale.getDefault();
    }

    /** Sets the token substitution. */
    public void setTokenSubstitution(TokenSubstitution substitution)
    {
        m_tokenSubstitution = substitution;
    }

    /** Returns the token substitution. */
    public TokenSubstitution getTokenSubstitution()
    {
        return m_tokenSubstitution;
    }

    /** Returns the error handler; a default one until a view supplies one. */
    public ErrorHandler getErrorHandler()
    {
        // Made once and kept, so callers get the same handler each time. initFromDataview replaces
        // it; if the view gives null, a new default is made on the next call.
        if (m_errorHandler == null)
            m_errorHandler = new DefaultErrorHandler();
        return m_errorHandler;
    }

    /** Returns the title of the view it was filled from, or null. */
    public DataviewTitles getDataviewTitle()
    {
        return (m_dataview != null) ? m_dataview.getDataviewTitle() : null;
    }

    /** Returns the subtitle of the view it was filled from, or null. */
    public DataviewTitles getDataviewSubtitle()
    {
        return (m_dataview != null) ? m_dataview.getDataviewSubtitle() : null;
    }

    /** Returns the footnote of the view it was filled from, or null. */
    public DataviewTitles getDataviewFootnote()
    {
        return (m_dataview != null) ? m_dataview.getDataviewFootnote() : null;
    }

    /** Returns null: nothing is selected in an adapter. */
    public ComponentHandle getSelectedObject()
    {
        return null;
    }

    /** Does nothing: an adapter has no controller. */
    public void addControllerListener(ControllerListener listener)
    {
    }

    /** Does nothing: an adapter has no controller. */
    public void removeControllerListener(ControllerListener listener)
    {
    }

    /**
     * Takes the locale, token substitution and error handler of a view.
     * @param dataview the view
     */
    public void initFromDataview(Dataview dataview)
    {
        // The view must be non-null. It is kept so that the title getters read through to it until
        // cleanUp.
        m_dataview = dataview;
        setLocale(dataview.getLocale());
        setTokenSubstitution(dataview.getTokenSubstitution());
        m_errorHandler = dataview.getErrorHandler();
    }

    /**
     * Gives a view the locale and token substitution of this adapter.
     * @param dataview the view
     */
    public void applyToDataview(Dataview dataview)
    {
        // A null locale leaves the view alone, and an equal one is not set again, so the view is
        // not updated for no change.
        if (m_locale != null && !m_locale.equals(dataview.getLocale()))
            dataview.setLocale(m_locale);
        // After cleanUp this is null, so applying then leaves the view's substitution as it is.
        if (m_tokenSubstitution != null)
            dataview.setTokenSubstitution(m_tokenSubstitution);
    }

    /** Drops the references to the view and its objects. */
    public void cleanUp()
    {
        // The locale and error handler are kept; the title getters return null from here on.
        m_dataview = null;
        m_tokenSubstitution = null;
    }

    protected Locale m_locale = null;
    protected TokenSubstitution m_tokenSubstitution = null;
    protected ErrorHandler m_errorHandler = null;
    protected Dataview m_dataview = null;
}
