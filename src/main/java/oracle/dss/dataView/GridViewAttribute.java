package oracle.dss.dataView;

import oracle.dss.dataView.managers.ViewStyle;

/**
 * A grid view, whose components take their format from view styles.
 */
public interface GridViewAttribute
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
}
