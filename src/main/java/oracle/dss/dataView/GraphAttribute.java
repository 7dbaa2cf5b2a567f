package oracle.dss.dataView;

import oracle.dss.dataView.managers.ViewStyle;

/**
 * A graph view as its tools see it: its page items take their format from
 * view styles and its series have colours.
 */
public interface GraphAttribute
{
    /**
     * Returns the view style of a component, or null if it has none.
     * @param handle the handle of the component
     */
    public ViewStyle getComponentViewStyle(ComponentHandle handle);

    /**
     * Applies the settings of a view style to a component.
     * @param handle the handle of the component
     * @param style  the style whose set values are applied
     */
    public void applyViewStyle(ComponentHandle handle, ViewStyle style);

    /** Returns the number of series that have their own settings. */
    public int getSeriesObjectCount();

    /** Returns the series colours. */
    public UISeriesColor getUISeriesColor();
}
