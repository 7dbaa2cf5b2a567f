/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

/**
 * Stand-in for the names of the chart engine's attributes, as putToLookNoCalc takes them; each is
 * the name under which the matching getter and setter of PerspectiveBase keep the value.
 */
public class Attr
{
    /** The auto skip. */
    public static final String AutoSkip = "AutoSkip";
    /** The autofit. */
    public static final String Autofit = "Autofit";
    /** The label stagger. */
    public static final String LabelStagger = "LabelStagger";
    /** The legend automatic. */
    public static final String LegendAutomatic = "LegendAutomatic";
    /** The legend marker position. */
    public static final String LegendMarkerPosition = "LegendMarkerPosition";
    /** The legend marker size. */
    public static final String LegendMarkerSize = "LegendMarkerSize";
    /** The legend markers per row. */
    public static final String LegendMarkersPerRow = "LegendMarkersPerRow";
    /** The legend orient. */
    public static final String LegendOrient = "LegendOrient";
    /** The legend scroll. */
    public static final String LegendScroll = "LegendScroll";
    /** The legend series count. */
    public static final String LegendSeriesCount = "LegendSeriesCount";
    /** The legend series start. */
    public static final String LegendSeriesStart = "LegendSeriesStart";
    /** The o1 label auto angle. */
    public static final String O1LabelAutoAngle = "O1LabelAutoAngle";
    /** The rect. */
    public static final String Rect = "Rect";
    /** The skip begin. */
    public static final String SkipBegin = "SkipBegin";
    /** The skip count. */
    public static final String SkipCount = "SkipCount";
    /** The text just horiz. */
    public static final String TextJustHoriz = "TextJustHoriz";
    /** The text just vert. */
    public static final String TextJustVert = "TextJustVert";
    /** The text rotation. */
    public static final String TextRotation = "TextRotation";
    /** The text wrap. */
    public static final String TextWrap = "TextWrap";
    /** The viewable series. */
    public static final String ViewableSeries = "ViewableSeries";
}
