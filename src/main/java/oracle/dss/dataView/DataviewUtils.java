package oracle.dss.dataView;

import oracle.bali.ewt.pivot.PagingComponent;

/**
 * Helpers shared by the views.
 */
public class DataviewUtils
{
    /**
     * Scales a size by a zoom factor in percent; 12 at 150 gives 18.
     * @param size       the size
     * @param zoomFactor the zoom factor in percent
     */
    public static int scaleByZoom(int size, int zoomFactor)
    {
        // Multiplying before dividing keeps precision: 10 at 125 gives 12, where dividing first
        // would give 10. The result is truncated toward zero. size * zoomFactor must fit in an
        // int.
        return size * zoomFactor / 100;
    }

    /**
     * Compares two dotted version strings number by number, a missing
     * number counting as 0: "2.5.0.5" is before "2.6.0.23" and equal to
     * "2.5.0.5.0".
     * @return a negative number, 0 or a positive number as the first
     *         version is before, equal to or after the second
     */
    public static int compareXMLVersions(String version1, String version2)
    {
        // The dot is escaped because split takes a regular expression.
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        for (int i = 0; i < Math.max(v1.length, v2.length); i++)
        {
            // Parts are compared as numbers, so "2.10" is after "2.9". A part that is not a number
            // throws NumberFormatException.
            int n1 = (i < v1.length) ? Integer.parseInt(v1[i].trim()) : 0;
            int n2 = (i < v2.length) ? Integer.parseInt(v2[i].trim()) : 0;
            if (n1 != n2)
                return (n1 < n2) ? -1 : 1;
        }
        return 0;
    }

    /**
     * Selects a page item of a view's paging control, as if the user had
     * selected it. An index outside the page items selects nothing.
     * @param view  the view
     * @param index the index of the page item
     */
    public static void selectPageItem(Dataview view, int index)
    {
        PagingComponent pc = (view.getPagingControl() != null) ? view.getPagingControl().getPagingComponent() : null;
        if (pc == null)
            return;
        // Out-of-range indexes pass null, which clears the selection.
        pc.setSelectedItem((index >= 0 && index < pc.getComponentCount()) ? pc.getItem(index) : null);
    }
}
