package oracle.dss.dataView;

import oracle.dss.rules.RuleBundle;

/**
 * A manager that holds, besides its rule bundles, the bundle of the changes
 * that the user made through the dialogs.
 */
public interface UIBundle
{
    /** Returns the bundle of the user's changes. */
    public RuleBundle getUIBundle();

    /**
     * Sets the bundle of the user's changes.
     * @param view   the view
     * @param bundle the bundle
     */
    public void setUIBundle(DataviewCommon view, RuleBundle bundle);
}
