/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

import java.util.Vector;

import tdg.draw.IdentObj;

/**
 * Stand-in for the chart engine's hook for an automatic layout of titles, legend and labels.
 */
public interface AutoLabelLayout
{
    /** Whether the layout is to run. */
    public boolean isAutoLayoutEnabled();
    /** Reports a text cut to fit in an area. */
    public void logTruncatedError(IdentObj areaId);
    /** Reports legend markers left out. */
    public void logAllMarkersError();
    /** Lays the elements out; returns whether it did. */
    public boolean adjustProperties(Perspective pf, Access access, JChart_Base chart, int o1ChartType, LegendObj legendObj,
                                    TitleObj titleTO, TitleObj subtitleTO, TitleObj footnoteTO, Vector[] DAMarks, Object os);
    /** Puts back what adjustProperties changed. */
    public void restoreProperties(Perspective pf, Object os);
    /** A new context to save properties in. */
    public Object createContext();
}
