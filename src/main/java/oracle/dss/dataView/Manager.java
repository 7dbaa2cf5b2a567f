package oracle.dss.dataView;

import java.util.Vector;

/**
 * A manager of a view's rules, such as its format or style manager, which
 * applies a list of rule bundles to the view.
 */
public interface Manager
{
    /**
     * Sets the rule bundles of the manager.
     * @param view    the view
     * @param bundles the bundles, or null for none
     */
    public void setBundles(DataviewCommon view, Vector bundles);

    /** Returns the rule bundles of the manager, or null. */
    public Vector getBundles();

    /** Tells the manager that the view's data source changed. */
    public void dataSourceChanged();
}
