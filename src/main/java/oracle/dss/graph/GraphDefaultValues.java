/*
 * Supplies the built-in default for each graph setting as a protected static final field paired
 * with a public accessor whose body only returns that field. The values are grouped by the part of
 * the graph they set: general behavior and paging, 3D panels and the 3D view matrix, the X1, Y1,
 * Y2, O1 and Z axes with their ticks and titles, legend, markers, pie, plot area, quadrant lines,
 * series, and the graph title, subtitle and footnote. No method writes any field and no accessor
 * calls another, so there is no call order to keep. Colors appear in three forms: java.awt.Color
 * objects, ints (from Color.getRGB() or written as literals) and '#'-prefixed strings, so each
 * reader must convert according to the field's declared type.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.dataView.DataviewDefaultValues;

/**
 * Static methods are not overridden, so a call such as GraphDefaultValues.getImageWidth() always
 * runs the method declared here. If a subclass declares a field with the same name, that field
 * only hides this one, and the accessors in this class go on returning this class's value. All
 * accessors except isDrillingEnabled are static, so callers need no instance.
 */
public class GraphDefaultValues extends DataviewDefaultValues {

	/**
	 * A field of primitive or String type that is static final and set from a constant expression,
	 * as this one is, is a compile-time constant. Java copies its value into any other class that
	 * reads the field directly, so after a value changes such classes must be recompiled. Calls
	 * through the accessor always pick up the new value. Fields set with Color.black.getRGB() or a
	 * Color object are not constant expressions and are read at run time.
	 */
	protected static final boolean graphTextAntialiasing = false;
	/**
	 * Text antialiasing is a separate flag from graphGraphicAntialiasing below, so either can be
	 * changed without the other; both start as false.
	 */
	public static boolean isGraphTextAntialiasing() {
		return graphTextAntialiasing;
	}
	protected static final boolean graphGraphicAntialiasing = false;
	public static boolean isGraphGraphicAntialiasing() {
		return graphGraphicAntialiasing;
	}

	protected static final int graphType = 17;
    public static int getGraphType(){
       	return graphType;
    }

	protected static final boolean graphEnabled = true;
	public static boolean isGraphEnabled(){
	    return graphEnabled;
	}

	/**
	 * Horizontal alignment for associated component
	 */
	protected static final int automaticComponentPlacement = 1;
	public static int getAutomaticComponentPlacement(){
	    return automaticComponentPlacement;
	}

    /**
     * Auto layout for 3d graphs
     */
     protected static final int autoLayout = 2;
     public static int getAutoLayout(){
		 return autoLayout;
	 }

    /**
     * Color mode for 3D graphs.
     */
     protected static final int colorMode = 1;
     public static int getColorMode(){
		 return colorMode;
	 }

	/**
	 * Data director type to use if no default data director
	 * is specified for the graph server.
	 */
	protected static final int dataDirectorType = 0;
	public static int getDataDirectorType(){
		return dataDirectorType;
	}

	/**
	 * For a 3D graph, the depth angle changes the angle of viewing the depth.
	 */
	protected static final int depthangle = 45;
	/**
	 * The accessor spells it getDepthAngle with a capital A, while the field is the all-lowercase
	 * depthangle; search for both names when tracing uses.
	 */
	public static int getDepthAngle(){
	    return depthangle;
	}

	/**
	 * For a 3D graph, the depth radius affects the radius of the ellipse of the depth axis.
	 */
   protected static final int depthRadius = 0;
   public static int getDepthRadius(){
	    return depthRadius;
   }

   protected static final boolean paretoBarsConnected = false;
   public static boolean isParetoBarsConnected(){
   		return paretoBarsConnected;
   }

	/**
	 * For a pie graph, the pie depth represents how many colors the pie will consist of.
	 */
   protected static final int pieDepth = 0;
   public static int getPieDepth(){
	    return pieDepth;
   }

	/**
	 * Determines a format for displaying labels in series tooltips.
	 */
	protected static final int seriesTooltipLabelType = 1;
    public static int getSeriesTooltipLabelType(){
	    return seriesTooltipLabelType;
	}

	/**
	 * Determines a format for displaying labels in group tooltips.
	 */
	protected static final int groupTooltipLabelType = 1;
    public static int getGroupTooltipLabelType(){
	    return groupTooltipLabelType;
	}

	/**
	 * Determines a format for displaying labels in value point tooltips.
	 */
	protected static final int markerTooltipType = 9;
    /**
     * The value point tooltip type starts at 9, while the series and group tooltip label types
     * above both start at 1; the three are independent literals, so changing one leaves the others
     * as they are.
     */
    public static int getMarkerTooltipType(){
	    return markerTooltipType;
	}

    /**
     * Determine how the row of data across the data set is treated within
     * a graph instance.
     * If boolean value is true, the row of data across the data set is
     * displayed as a series of data within the graph instance.
     * If boolean value is false, the row of data across the data set is
     * displayed as a group of data points within each series.
     */
   protected static final boolean dataRowShownAsASeries = true;
   public static boolean isDataRowShownAsASeries(){
       return dataRowShownAsASeries;
   }

    /**
     * Determine whether line data points are displayed or not.
     */
   protected static final boolean linedatalinedisplayed = true;
   /**
    * The accessor name has an extra d (isLineDataLinedDisplayed) and the field is all lowercase,
    * so both must be used exactly as written. Scatter graphs have their own flag,
    * scatterdatalinedisplayed, which starts false where this one starts true.
    */
   public static boolean isLineDataLinedDisplayed(){
	    return linedatalinedisplayed;
   }

	/**
	 * For a pie graph, the pie tilt represents the tilt of the graph.
	 */
   protected static final int pieTilt = 0;
   public static int getPieTilt(){
	    return pieTilt;
   }

	/**
	 * Indicates the maximum number of value point objects that can
	 * be drawn for each series of data.
	 */
   protected static final int seriesObjectCount = 30;
   /**
    * 30 is the same count as the entries in defaultColor and the number in the name
    * lineWidthForFirst30, but the three are separate literals: changing this value does not resize
    * the color array or rename that field.
    */
   public static int getSeriesObjectCount(){
	    return seriesObjectCount;
   }

	/**
	 * Groups and series get matching sets of paging defaults: startgroup and startseries are 0,
	 * displaygroups and displayseries are 0, and both limits are 50. Scrollbar presence is 1 for
	 * each. Keep the two sets in step by editing both sides.
	 */
	protected static final int displaygroups = 0;
	public static int getDisplaygroups(){
	    return displaygroups;
	}

	protected static final int displaygroupslimit = 50;
	public static int getDisplaygroupslimit(){
	    return displaygroupslimit;
	}

	protected static final int displayseries = 0;
	public static int getDisplayseries(){
		return displayseries;
	}

	protected static final int displayserieslimit = 50;
	public static int getDisplayserieslimit(){
	    return displayserieslimit;
	}

	protected static final boolean markerdisplayed = false;
	public static boolean isMarkerdisplayed(){
	    return markerdisplayed;
	}

	protected static final boolean markershapeinlegend = false;
	public static boolean isMarkershapeinlegend(){
	    return markershapeinlegend;
	}

	protected static final int mouseactions = 1;
	public static int getMouseactions(){
	    return mouseactions;
	}

	protected static final boolean mousemovingenabled = false;
	public static boolean isMousemovingenabled(){
	    return mousemovingenabled;
	}

	protected static final int pieBarSeries = 0;
	public static int getPieBarSeries(){
	    return pieBarSeries;
	}

	protected static final int pierotation = 0;
	public static int getPierotation(){
	    return pierotation;
	}

	protected static final boolean scatterdatalinedisplayed = false;
	public static boolean isScatterdatalinedisplayed(){
	    return scatterdatalinedisplayed;
	}

	/**
	 * Group, series and legend scrollbar presence all start at 1 (d_legendScrollbarPresence is the
	 * legend's). They are three separate literals, not one shared setting.
	 */
	protected static final int scrollbarpresencegroups = 1;
	public static int getScrollbarpresencegroups(){
	    return scrollbarpresencegroups;
	}

	protected static final int scrollbarpresenceseries = 1;
	public static int getScrollbarpresenceseries(){
		return scrollbarpresenceseries;
	}

	protected static final int startgroup = 0;
	public static int getStartgroup(){
		return startgroup;
	}

	protected static final int startseries = 0;
	public static int getStartseries(){
		return startseries;
	}

	protected static final int tooltipdelay = 100;
	public static int getTooltipdelay(){
	    return tooltipdelay;
	}

	protected static final int zoomdirection = 0;
	public static int getZoomdirection(){
	    return zoomdirection;
	}

	/**
	 * This flag chooses between the two font-size sets kept for most text elements. The comments
	 * beside the plain FontSize fields say those apply when font size is absolute, which is this
	 * flag's default of true. Most of those sizes are 10; the title is 18 and the subtitle 15. The
	 * GraphProportionalFontSize fields, mostly 1099 or 1000, are the sizes for relative mode.
	 */
	protected static final boolean fontsizeabsolute = true;
	public static boolean isFontsizeabsolute(){
	    return fontsizeabsolute;
	}

	protected static final boolean frameSizeAutomatic = true;
	public static boolean isFrameSizeAutomatic(){
	    return frameSizeAutomatic;
	}

	/**
	 * The fields from here to d_dataErrorFontTypeface carry a d_ prefix that the accessor names
	 * drop: getLegendSeriesCount returns d_legendSeriesCount, and getMaxBarWidth returns
	 * d_maxBarWidth.
	 */
	protected static final int d_legendSeriesCount = 20;
	public static int getLegendSeriesCount(){
	    return d_legendSeriesCount;
	}

	protected static final int d_legendSeriesStart = 0;
	public static int getLegendSeriesStart(){
	    return d_legendSeriesStart;
	}

	protected static final int d_legendScrollbarPresence = 1;
	public static int getLegendScrollbarPresence(){
	    return d_legendScrollbarPresence;
	}

	protected static final int d_maxBarWidth = 2000;
	public static int getMaxBarWidth(){
	    return d_maxBarWidth;
	}

	/**
	 * Auto-sized tick label fonts are bounded by 600 and 1100, a span of 500. The legend has its
	 * own pair with the same numbers (legendMinAutoFontSize, legendMaxAutoFontSize), and the
	 * proportional size 1099 used by tick labels lies one below this upper bound.
	 */
	protected static final int d_maxTickLabelAutoFontSize = 1100;
	public static int getMaxTickLabelAutoFontSize(){
	    return d_maxTickLabelAutoFontSize;
	}

	protected static final int d_minTickLabelAutoFontSize = 600;
	public static int getMinTickLabelAutoFontSize(){
	    return d_minTickLabelAutoFontSize;
	}

	/**
	 * Width and height are both 400, so the default image is square. They are separate fields, so
	 * both must change together to keep that shape.
	 */
	protected static final int d_imageHeight = 400;
	public static int getImageHeight(){
	    return d_imageHeight;
	}

	protected static final int d_imageWidth = 400;
	public static int getImageWidth(){
	    return d_imageWidth;
	}

	/**
	 * Bold and italic are kept here as two flags rather than one Font style int. Folded into a
	 * style they give (bold ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0); with both defaults
	 * false that is 0, the same value as Font.PLAIN.
	 */
	protected static final boolean d_dataErrorFontBold = false;
	public static boolean isDataErrorFontBold(){
	    return d_dataErrorFontBold;
	}

	protected static final boolean d_dataErrorFontItalic = false;
	public static boolean isDataErrorFontItalic(){
	    return d_dataErrorFontItalic;
	}

	protected static final int d_dataErrorFontSize = 10;
	public static int getDataErrorFontSize(){
	    return d_dataErrorFontSize;
	}

	/**
	 * Dialog, like the SansSerif used by every other typeface field in this class, is a Java
	 * logical font name, which the runtime maps to an installed physical font on each platform.
	 */
	protected static final String d_dataErrorFontTypeface = "Dialog";
	public static String getDataErrorFontTypeface(){
	    return d_dataErrorFontTypeface;
	}


	protected static final boolean d_drillingEnabled = false;
	/**
	 * Unlike its neighbors this accessor is an instance method. It can only be called on an object
	 * of this class or a subclass, and a subclass may override it, although the field it returns
	 * is static.
	 */
	public boolean isDrillingEnabled() {
		return d_drillingEnabled;
	}
	protected static final double baseLineValue = 0.0;
	public static double getBaseLineValue(){
		return baseLineValue;
	}

	protected static final int totalMeasures = -1;
	public static int getTotalMeasures(){
		return totalMeasures;
	}

	protected static final int dataMarkerSize = 30;
	public static int getDataMarkerSize(){
		return dataMarkerSize;
	}

	/**
	 * The exceptional riser colors are '#'-prefixed strings, unlike the Color and int colors used
	 * elsewhere. A reader must parse them, and the border value has one digit after the '#', so
	 * the parser has to accept short forms. Integer.decode accepts this '#' notation with any
	 * number of hex digits.
	 */
	protected static final String exceptionalRaiserFillColor = "#ffffff";
	public static String getExceptionalRaiserFillColor(){
		return exceptionalRaiserFillColor;
	}
	protected static final String exceptionalRaiserBorderColor = "#0";
	public static String getExceptionalRaiserBorderColor(){
		return exceptionalRaiserBorderColor;
	}

	/**
	 * The background fill and the plain background color are two fields that both start as
	 * Color.white. Only the fill has a transparency flag, and it starts false.
	 */
	protected static final Color graphBackgroundFillColor = Color.white;
	public static Color getGraphBackgroundFillColor() { return graphBackgroundFillColor; }
	protected static final boolean graphBackgroundFillTransparent = false;
	public static boolean isGraphBackgroundFillTransparent() { return graphBackgroundFillTransparent; }
	protected static final Color graphBackgroundColor = Color.white;
	public static Color getGraphBackgroundColor() { return graphBackgroundColor; }
	// the total number of height VCs in a box of zoom factor 1
	protected static final int graphHeightInVC = 32000;
	/**
	 * The accessor name getGraphFontHeightInVC differs from the field name graphHeightInVC; both
	 * refer to the same 32000.
	 */
	public static int getGraphFontHeightInVC()  { return graphHeightInVC; }
	// the number of points per inch
	protected static final int pointsPerInch   = 72;
	/**
	 * At 72 points per inch, the 10-point size used by most absolute font defaults here is 10/72
	 * of an inch, about 0.14 inch. The 18-point graph title is 18/72, or 0.25 inch.
	 */
	public static int getGraphFontPointsPerInch() { return pointsPerInch; }
	// Should arrangements to share panel properties of desktop areas be made by default?
	protected static final boolean sharePanelProperties = true;
	/**
	 * The graph-wide sharing default is true, while the per-wall fields
	 * threeDLeftWallSharePanelProperty and threeDRightWallSharePanelProperty start false. They are
	 * independent fields, so this value does not flow into them.
	 */
	public static boolean isSharePanelProperties() { return sharePanelProperties; }

	// Default property values for 3D graph panel.
	protected static final String threeDPanelfillColor = "#ffffff";
	/**
	 * get3DFloorFillColor returns the panel field threeDPanelfillColor, so the floor fill default
	 * and the panel fill default are one value reached under two names.
	 */
	public static String get3DFloorFillColor() { return threeDPanelfillColor; }

	// By default, 3D graphs are displayed with an opaque fill color.
	protected static final boolean threeDPanelfillTransparent = false;
	public static boolean is3DFloorFillTransparent() { return threeDPanelfillTransparent; }
	/**
	 * Color.black.getRGB() gives the packed alpha, red, green and blue of black as an int. It is
	 * negative because the alpha byte is full. A Color can be rebuilt from such an int with new
	 * Color(value).
	 */
	protected static final int threeDFloorBorderColor = Color.black.getRGB();
	public static int get3DFloorBorderColor() { return threeDFloorBorderColor; }
	protected static final boolean threeDFloorBorderTransparent = false;
	/**
	 * The boolean accessors in the 3D group use a get prefix rather than is
	 * (get3DFloorBorderTransparent, get3DLeftWallFillTransparent and so on), so they must be
	 * called by these exact names.
	 */
	public static boolean get3DFloorBorderTransparent() { return threeDFloorBorderTransparent; }

	/**
	 * The left and right walls carry the same five defaults: a white '#' fill string, a black
	 * getRGB() border int, an opaque fill, an opaque border and no panel sharing. They are
	 * declared separately, so a change to one wall does not reach the other.
	 */
	protected static final String threeDLeftWallFillColor = "#ffffff";
	public static String get3DLeftWallFillColor() { return threeDLeftWallFillColor; }
	protected static final int threeDLeftWallBorderColor = Color.black.getRGB();
	public static int get3DLeftWallBorderColor() { return threeDLeftWallBorderColor; }
	protected static final boolean threeDLeftWallBorderTransparent = false;
	public static boolean get3DLeftWallBorderTransparent() { return threeDLeftWallBorderTransparent; }
	protected static final boolean threeDLeftWallFillTransparent = false;
	public static boolean get3DLeftWallFillTransparent() { return threeDLeftWallFillTransparent; }
	protected static final boolean threeDLeftWallSharePanelProperty = false;
	public static boolean get3DLeftWallSharePanelProperty() { return threeDLeftWallSharePanelProperty; }

	protected static final String threeDRightWallFillColor = "#ffffff";
	public static String get3DRightWallFillColor() { return threeDRightWallFillColor; }
	protected static final int threeDRightWallBorderColor = Color.black.getRGB();
	public static int get3DRightWallBorderColor() { return threeDRightWallBorderColor; }
	protected static final boolean threeDRightWallBorderTransparent = false;
	public static boolean get3DRightWallBorderTransparent() { return threeDRightWallBorderTransparent; }
	protected static final boolean threeDRightWallFillTransparent = false;
	public static boolean get3DRightWallFillTransparent() { return threeDRightWallFillTransparent; }
	protected static final boolean threeDRightWallSharePanelProperty = false;
	public static boolean get3DRightWallSharePanelProperty() { return threeDRightWallSharePanelProperty; }

	// Default property values for 3D graph viewer matrix.
	protected static final double threeDViewMatrixFocusFactor = 50.0;
	/**
	 * The view matrix defaults are plain doubles with no unit stated in the code. Four of them sit
	 * at 50.0: focus factor, translation Z, viewer X and zoom factor. Isometric projection starts
	 * off, so its false value sits beside these doubles.
	 */
	public static double get3DViewMatrixFocusFactor() { return threeDViewMatrixFocusFactor; }
	protected static final boolean threeDViewMatrixIsometricProjection = false;
	public static boolean get3DViewMatrixIsometricProjection() { return threeDViewMatrixIsometricProjection; }
	protected static final double threeDViewMatrixLightSourceX = 0.0;
	/**
	 * The light source starts at (0.0, 40.0, 100.0) in X, Y and Z, and the viewer further down at
	 * (50.0, 49.0, 36.8). Each coordinate has its own field and accessor, so moving one point
	 * means changing three fields.
	 */
	public static double get3DViewMatrixLightSourceX() { return threeDViewMatrixLightSourceX; }
	protected static final double threeDViewMatrixLightSourceY = 40.0;
	public static double get3DViewMatrixLightSourceY() { return threeDViewMatrixLightSourceY; }
	protected static final double threeDViewMatrixLightSourceZ = 100.0;
	public static double get3DViewMatrixLightSourceZ() { return threeDViewMatrixLightSourceZ; }
	protected static final double threeDViewMatrixPanX = 39.3;
	/**
	 * Pan X and pan Y are 39.3 and 60.7, which add up to exactly 100.0. Any pairing that relies on
	 * that sum is kept only by the two literals together.
	 */
	public static double get3DViewMatrixPanX() { return threeDViewMatrixPanX; }
	protected static final double threeDViewMatrixPanY = 60.7;
	public static double get3DViewMatrixPanY() { return threeDViewMatrixPanY; }
	protected static final double threeDViewMatrixSizeX = 30.0;
	/**
	 * Size Y is 25.0, smaller than size X and size Z, which are both 30.0. The translation
	 * defaults that follow are 65.0, 42.5 and 50.0.
	 */
	public static double get3DViewMatrixSizeX() { return threeDViewMatrixSizeX; }
	protected static final double threeDViewMatrixSizeY = 25.0;
	public static double get3DViewMatrixSizeY() { return threeDViewMatrixSizeY; }
	protected static final double threeDViewMatrixSizeZ = 30.0;
	public static double get3DViewMatrixSizeZ() { return threeDViewMatrixSizeZ; }
	// 3D risers are square by default.
	protected static final boolean threeDViewMatrixSquareRisers = true;
	public static boolean get3DViewMatrixSquareRisers() { return threeDViewMatrixSquareRisers; }
	protected static final double threeDViewMatrixTranslationX = 65.0;
	public static double get3DViewMatrixTranslationX() { return threeDViewMatrixTranslationX; }
	protected static final double threeDViewMatrixTranslationY = 42.5;
	public static double get3DViewMatrixTranslationY() { return threeDViewMatrixTranslationY; }
	protected static final double threeDViewMatrixTranslationZ = 50.0;
	public static double get3DViewMatrixTranslationZ() { return threeDViewMatrixTranslationZ; }
	protected static final double threeDViewMatrixViewerX = 50.0;
	public static double get3DViewMatrixViewerX() { return threeDViewMatrixViewerX; }
	protected static final double threeDViewMatrixViewerY = 49.0;
	public static double get3DViewMatrixViewerY() { return threeDViewMatrixViewerY; }
	protected static final double threeDViewMatrixViewerZ = 36.8;
	public static double get3DViewMatrixViewerZ() { return threeDViewMatrixViewerZ; }
	protected static final double threeDViewMatrixWallThickX = 20.0;
	/**
	 * All three wall thickness values are 20.0, so walls start equally thick along X, Y and Z.
	 */
	public static double get3DViewMatrixWallThickX() { return threeDViewMatrixWallThickX; }
	protected static final double threeDViewMatrixWallThickY = 20.0;
	public static double get3DViewMatrixWallThickY() { return threeDViewMatrixWallThickY; }
	protected static final double threeDViewMatrixWallThickZ = 20.0;
	public static double get3DViewMatrixWallThickZ() { return threeDViewMatrixWallThickZ; }
	protected static final double threeDViewMatrixZoomFactor = 50.0;
	public static double get3DViewMatrixZoomFactor() { return threeDViewMatrixZoomFactor; }

	// Default property values for X1 axis
	protected static final boolean x1AxisMinAutoScaled = true;
	/**
	 * The X1, Y1 and Y2 axes share one scaling pattern: minimum and maximum auto-scaled, an
	 * automatic major tick step, auto-scaling from zero, and a log base of 10.0 beside a
	 * logarithmic flag that is false. A change to one axis's pattern does not carry over to the
	 * others.
	 */
	public static boolean isX1AxisMinAutoScaled() { return x1AxisMinAutoScaled; }
	protected static final boolean x1AxisMaxAutoScaled = true;
	public static boolean isX1AxisMaxAutoScaled() { return x1AxisMaxAutoScaled; }
	protected static final boolean x1AxisTickAuto = true;
	/**
	 * The accessor is isX1MajorTickStepAutomatic but the field is x1AxisTickAuto; Y1 and Y2 follow
	 * the same naming split.
	 */
	public static boolean isX1MajorTickStepAutomatic() { return x1AxisTickAuto; }
	protected static final double x1AxisLogBase = 10.0;
	public static double getX1AxisLogBase() { return x1AxisLogBase; }
	protected static final boolean x1AxisScaledLogarithmic =  false;
	public static boolean isX1AxisScaledLogarithmic() { return x1AxisScaledLogarithmic; }
	// line width for x1 axis
	protected static final int x1AxisLineWidth = 1;
	public static int getX1AxisLineWidth() { return x1AxisLineWidth; }
	// line color used to draw x1 axis
	protected static final Color x1AxisLineColor = Color.black;
	/**
	 * Axis line colors are Color objects, while the matching major tick line colors
	 * (X1MajorLineColor and the others further down) are ints from getRGB(). Comparing the two
	 * kinds needs a conversion such as color.getRGB() == value.
	 */
	public static Color getX1AxisLineColor()  { return x1AxisLineColor; }
	// whether x1 axis visible
	protected static final boolean x1AxisVisible = true;
	public static boolean isX1AxisVisible() { return x1AxisVisible; }
	// whether max label of x1 axis visible or not
	protected static final boolean x1AxisMaxLabelVisible = true;
	public static boolean isX1AxisMaxLabelVisible() { return x1AxisMaxLabelVisible; }
	protected static final boolean x1AxisMinLabelVisible = true;
	public static boolean isX1AxisMinLabelVisible() { return x1AxisMinLabelVisible; }
	// order of the x1 axis
	protected static final boolean x1AxisAscending = true;
	public static boolean isX1AxisAscending() { return x1AxisAscending; }
	// x1 axis location
	protected static final int x1AxisLocation = 0;
	/**
	 * X1 and Y1 both start at location 0 and Y2 at 1; this is the only place where the axis
	 * defaults differ in location.
	 */
	public static int getX1AxisLocation() { return x1AxisLocation; }
	protected static final boolean x1AxisAutoScaledFromZero = true;
	public static boolean isX1AxisAutoScaledFromZero() { return x1AxisAutoScaledFromZero; }

	// Default property values for Y1 axis
	protected static final boolean y1AxisMinAutoScaled =  true;
	public static boolean isY1AxisMinAutoScaled() { return y1AxisMinAutoScaled; }
	protected static final boolean y1AxisMaxAutoScaled = true;
	public static boolean isY1AxisMaxAutoScaled() { return y1AxisMaxAutoScaled; }
	protected static final boolean y1AxisTickAuto = true;
	public static boolean isY1MajorTickStepAutomatic() { return y1AxisTickAuto; }
	protected static final double y1AxisLogBase = 10.0;
	public static double getY1AxisLogBase() { return y1AxisLogBase; }
	protected static final boolean y1AxisScaledLogarithmic = false;
	public static boolean isY1AxisScaledLogarithmic() { return y1AxisScaledLogarithmic; }
	// line width for y1 axis
	protected static final int y1AxisLineWidth = 1;
	public static int getY1AxisLineWidth() { return y1AxisLineWidth; }
	// line color used to draw y1 axis
	protected static final Color y1AxisLineColor = Color.black;
	public static Color getY1AxisLineColor() { return y1AxisLineColor; }
	// whether y1 axis visible
	protected static final boolean y1AxisVisible = true;
	public static boolean isY1AxisVisible() { return y1AxisVisible; }
	// step of the tick in the y1 axis
	protected static final double y1AxisTickStep = 10.0;
	/**
	 * The Y1 tick step is 10.0 and the plain Y2 step 15.0. Neither X1 nor O1 has a tick step field
	 * in this class.
	 */
	public static double getY1TickStep() { return y1AxisTickStep; }
	// whether max label of y1 axis visible or not
	protected static final boolean y1AxisMaxLabelVisible = true;
	public static boolean isY1AxisMaxLabelVisible() { return y1AxisMaxLabelVisible; }
	protected static final boolean y1AxisMinLabelVisible = true;
	public static boolean isY1AxisMinLabelVisible() { return y1AxisMinLabelVisible; }
	// order of the y1 axis ascending?
	protected static final boolean y1AxisAscending = true;
	public static boolean isY1AxisAscending() { return y1AxisAscending; }
	// y1 axis location
	protected static final int y1AxisLocation = 0;
	public static int getY1AxisLocation() { return y1AxisLocation; }
	protected static final boolean y1AxisAutoScaledFromZero = true;
	public static boolean isY1AxisAutoScaledFromZero() { return y1AxisAutoScaledFromZero; }

	// Default property values for Y2 axis
	protected static final boolean y2AxisMinAutoScaled = true;
	public static boolean isY2AxisMinAutoScaled() { return y2AxisMinAutoScaled; }
	protected static final boolean y2AxisMaxAutoScaled = true;
	public static boolean isY2AxisMaxAutoScaled() { return y2AxisMaxAutoScaled; }
	protected static final boolean y2AxisTickAuto = true;
	public static boolean isY2MajorTickStepAutomatic() { return y2AxisTickAuto; }
	protected static final double y2AxisLogBase = 10.0;
	public static double getY2AxisLogBase() { return y2AxisLogBase; }
	protected static final boolean y2AxisScaledLogarithmic = false;
	public static boolean isY2AxisScaledLogarithmic() { return y2AxisScaledLogarithmic; }
	// line width for y2 axis
	protected static final int y2AxisLineWidth = 1;
	public static int getY2AxisLineWidth() { return y2AxisLineWidth; }
	// line color used to draw y2 axis
	protected static final Color y2AxisLineColor = Color.black;
	public static Color getY2AxisLineColor() { return y2AxisLineColor; }
	// whether y2 axis visible
	protected static final boolean y2AxisVisible = true;
	public static boolean isY2AxisVisible() { return y2AxisVisible; }
	// step of the tick in the y2 axis
	protected static final double y2AxisTickStep = 15.0;
	/**
	 * A Pareto graph has its own Y2 step of 10.0, so the Y2 default a caller gets is 15.0 or 10.0
	 * depending on which of these two accessors it calls.
	 */
	public static double getY2TickStep() { return y2AxisTickStep; }
	protected static final double paretoY2AxisTickStep = 10.0;
	public static double getParetoY2TickStep() { return paretoY2AxisTickStep; }
	// whether max label of y2 axis visible or not
	protected static final boolean y2AxisMaxLabelVisible = true;
	public static boolean isY2AxisMaxLabelVisible() { return y2AxisMaxLabelVisible; }
	protected static final boolean y2AxisMinLabelVisible = true;
	public static boolean isY2AxisMinLabelVisible() { return y2AxisMinLabelVisible; }
	// order of the y2 axis
	protected static final boolean y2AxisAscending = true;
	public static boolean isY2AxisAscending() { return y2AxisAscending; }
	// y2 axis location
	protected static final int y2AxisLocation = 1;
	public static int getY2AxisLocation() { return y2AxisLocation; }
	protected static final boolean y2AxisAutoScaledFromZero = true;
	public static boolean isY2AxisAutoScaledFromZero() { return y2AxisAutoScaledFromZero; }

	// Default property values for O1 axis
	// line width for o1 axis
	protected static final int O1LineWidth = 1;
	/**
	 * The O1 axis defaults are width 1, a black Color and visible, the same three values the X1,
	 * Y1 and Y2 axis line fields use. The field names here start with a capital O and drop the
	 * word Axis.
	 */
	public static int getO1LineWidth() { return O1LineWidth; }
	// line color used to draw o1 axis
	protected static final Color O1LineColor = Color.black;
	public static Color getO1LineColor() { return O1LineColor; }
	// whether o1 axis visible
	protected static final boolean O1Visible  = true;
	public static boolean isO1AxisVisible() { return O1Visible; }

	// Default text property values for x1 axis tick label
	protected static final String X1TickFontTypeface = "SansSerif";
	/**
	 * Every tick label group (X1, Y1, Y2, O1, Z) starts with SansSerif, a black getRGB() int
	 * color, Font.PLAIN and size 10. The groups differ only in the fields noted below, such as
	 * alignment and proportional size.
	 */
	public static String getX1TickFontTypeface() { return X1TickFontTypeface; }
	protected static final int X1TickFontColor = Color.black.getRGB();
	public static int getX1TickFontColor() { return X1TickFontColor; }
	protected static final int X1TickFontStyle = Font.PLAIN;
	/**
	 * Style ints follow java.awt.Font: PLAIN here, ITALIC for titles and marker text. Font.BOLD
	 * can be combined with ITALIC by bitwise or in the same int.
	 */
	public static int getX1TickFontStyle() { return X1TickFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int X1TickFontSize = 10;
	public static int getX1TickFontSize() { return X1TickFontSize; }
	protected static final int X1TickTextRotation = 0;
	public static int getX1TickTextRotation() { return X1TickTextRotation; }
	protected static final int X1TickHorizontalAlignment = 0;
	public static int getX1TickHorizontalAlignment() { return X1TickHorizontalAlignment; }
	protected static final int X1TickGraphProportionalFontSize = 1099;
	/**
	 * This is the tick label size used in place of X1TickFontSize when the absolute font-size flag
	 * is off. The same 1099 is repeated as a separate literal in the Y1, Y2, O1, legend, pie
	 * label, slice label, subtitle and footnote fields, so a global change means editing each one.
	 */
	public static int getX1TickGraphProportionalFontSize() { return X1TickGraphProportionalFontSize; }
	protected static final boolean X1TickTextFittingAutomatic = false;
	public static boolean isX1TickTextFittingAutomatic() { return X1TickTextFittingAutomatic; }
	protected static final boolean X1TickStaggered = false;
	public static boolean isX1TickStaggered() { return X1TickStaggered; }


	// Default text property values for y1 axis tick label
	protected static final String Y1TickFontTypeface = "SansSerif";
	public static String getY1TickFontTypeface() { return Y1TickFontTypeface; }
	protected static final int Y1TickFontColor = Color.black.getRGB();
	public static int getY1TickFontColor() { return Y1TickFontColor; }
	protected static final int Y1TickFontStyle = Font.PLAIN;
	public static int getY1TickFontStyle() { return Y1TickFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int Y1TickFontSize = 10;
	public static int getY1TickFontSize() { return Y1TickFontSize; }
	protected static final int Y1TickTextRotation = 0;
	public static int getY1TickTextRotation() { return Y1TickTextRotation; }
	protected static final int Y1TickHorizontalAlignment = 4;
	/**
	 * Tick label horizontal alignment is 4 for Y1, Y2 and Z, and 0 for X1 and O1. This is the one
	 * text default where the Y tick labels differ from the X1 tick labels.
	 */
	public static int getY1TickHorizontalAlignment() { return Y1TickHorizontalAlignment; }
	protected static final int Y1TickGraphProportionalFontSize = 1099;
	public static int getY1TickGraphProportionalFontSize() { return Y1TickGraphProportionalFontSize; }
	protected static final boolean Y1TickTextFittingAutomatic = false;
	public static boolean isY1TickTextFittingAutomatic() { return Y1TickTextFittingAutomatic; }
	protected static final boolean Y1TickStaggered = false;
	public static boolean isY1TickStaggered() { return Y1TickStaggered; }

	// Default text property values for y2 axis tick label
	protected static final String Y2TickFontTypeface = "SansSerif";
	public static String getY2TickFontTypeface() { return Y2TickFontTypeface; }
	protected static final int Y2TickFontColor = Color.black.getRGB();
	public static int getY2TickFontColor() { return Y2TickFontColor; }
	protected static final int Y2TickFontStyle = Font.PLAIN;
	public static int getY2TickFontStyle() { return Y2TickFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int Y2TickFontSize = 10;
	public static int getY2TickFontSize() { return Y2TickFontSize; }
	protected static final int Y2TickTextRotation = 0;
	public static int getY2TickTextRotation() { return Y2TickTextRotation; }
	protected static final int Y2TickHorizontalAlignment = 4;
	public static int getY2TickHorizontalAlignment() { return Y2TickHorizontalAlignment; }
	protected static final int Y2TickGraphProportionalFontSize = 1099;
	public static int getY2TickGraphProportionalFontSize() { return Y2TickGraphProportionalFontSize; }
	protected static final boolean Y2TickTextFittingAutomatic = false;
	public static boolean isY2TickTextFittingAutomatic() { return Y2TickTextFittingAutomatic; }
	protected static final boolean Y2TickStaggered = false;
	public static boolean isY2TickStaggered() { return Y2TickStaggered; }

	// Default property for label
	protected static final int labelPosition = 1;
	public static int getLabelPosition() { return labelPosition; }

	// Default property for Legend
	protected static final int legendPosition = 2;
	public static int getLegendPosition() { return legendPosition; }
	protected static final boolean legendAlongGraphEdge = false;
	public static boolean isLegendAlongGraphEdge() { return legendAlongGraphEdge; }
	protected static final int legendAutomaticPlacement = 1;
	public static int getLegendAutomaticPlacement() { return legendAutomaticPlacement; }
	protected static final boolean legendBorderTransparent = true;
	/**
	 * Legend border and fill both start transparent. The plot area starts with both opaque, and
	 * the pie starts with an opaque fill and a transparent border, so transparency defaults differ
	 * from element to element.
	 */
	public static boolean isLegendBorderTransparent() { return legendBorderTransparent; }
	protected static final boolean legendFillTransparent = true;
	public static boolean isLegendFillTransparent() { return legendFillTransparent; }
	protected static final int legendBorderColor = Color.black.getRGB();
	public static int getLegendBorderColor() { return legendBorderColor; }
	protected static final int legendFillColor = -1;
	/**
	 * The legend fill color is a literal int, while legendBorderColor is built with getRGB(). That
	 * makes this field a compile-time constant, copied into any class that reads it directly, and
	 * the border field a run-time value.
	 */
	public static int getLegendFillColor() { return legendFillColor; }
	protected static final boolean legendVisible = true;
	public static boolean isLegendVisible() { return legendVisible; }
	protected static final int legendThreeDSurfacePosition = 1;
	public static int getLegendThreeDSurfacePosition() { return legendThreeDSurfacePosition; }
	protected static final boolean legendMarkersPerRowAutomatic = false;
	public static boolean isLegendMarkersPerRowAutomatic() { return legendMarkersPerRowAutomatic; }
	protected static final int legendMarkersPerRow = 0;
	public static int getLegendMarkersPerRow() { return legendMarkersPerRow; }
	protected static final int legendTextPosition = 0;
	public static int getLegendTextPosition() { return legendTextPosition; }
	protected static final int legendOrientation = 2;
	public static int getLegendOrientation(){return legendOrientation;}
	// Following parameters are used when graph font size is absolute
	protected static final int legendSize = 11;
	/**
	 * getLegendMarkerSize is the accessor for legendSize; no accessor carries the bare name
	 * legendSize. Its value of 11 is one more than the legend font size of 10.
	 */
	public static int getLegendMarkerSize() { return legendSize; }
	protected static final String legendFontTypeface = "SansSerif";
	public static String getLegendFontTypeface() { return legendFontTypeface; }
	protected static final Color legendFontColor = Color.black;
	/**
	 * This accessor is declared final as well as static, so a subclass cannot declare its own
	 * static getLegendFontColor(). Every other static accessor here can be hidden that way.
	 */
	public static final Color getLegendFontColor() { return legendFontColor; }
	protected static final int legendFontStyle = Font.PLAIN;
	public static int getLegendFontStyle() { return legendFontStyle; }
	protected static final int legendFontSize = 10;
	public static int getLegendFontSize() { return legendFontSize; }
	protected static final int legendHorizontalAlignment = 2;
	public static int getLegendHorizontalAlignment() { return legendHorizontalAlignment; }
	protected static final int legendGraphProportionalFontSize = 1099;
	public static int getLegendGraphProportionalFontSize() { return legendGraphProportionalFontSize; }
	protected static final boolean legendTextFittingAutomatic = false;
	public static boolean isLegendTextFittingAutomatic() { return legendTextFittingAutomatic; }
	protected static final int legendMaxAutoFontSize = 1100;
	/**
	 * legendGraphProportionalFontSize, at 1099, lies inside this 600 to 1100 range, one below the
	 * maximum; tick labels use the same bounds through d_minTickLabelAutoFontSize and
	 * d_maxTickLabelAutoFontSize.
	 */
	public static int getLegendMaxAutoFontSize() { return legendMaxAutoFontSize; }
	protected static final int legendMinAutoFontSize = 600;
	public static int getLegendMinAutoFontSize() { return legendMinAutoFontSize; }
	protected static final boolean legendWordWrapEnabled = false;
	/**
	 * This boolean accessor uses a get prefix, while the similar O1 flag is read through
	 * isO1TickWordWrapEnabled, so each must be called by its own name.
	 */
	public static boolean getLegendWordWrapEnabled() { return legendWordWrapEnabled; }

	// Default property for Marker
	protected static final boolean markerVisible = false;
	/**
	 * markerVisible is separate from markerdisplayed near the top of the class. Both start false
	 * and are read through different accessors, isMarkerVisible and isMarkerdisplayed.
	 */
	public static boolean isMarkerVisible() { return markerVisible; }
	protected static final int markerTextPlace = 1;
	public static int getMarkerTextPlace() { return markerTextPlace; }
	protected static final String markerFontTypeface = "SansSerif";
	public static String getMarkerFontTypeface() { return markerFontTypeface; }
	protected static final Color markerFontColor = Color.black;
	public static Color getMarkerFontColor() { return markerFontColor; }
	protected static final int markerFontStyle = Font.ITALIC;
	/**
	 * Marker text is italic, unlike tick labels, legend text, pie labels and slice labels, which
	 * all use Font.PLAIN.
	 */
	public static int getMarkerFontStyle() { return markerFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int markerFontSize = 10;
	public static int getMarkerFontSize() { return markerFontSize; }
	// Following parameter is used when graph font size is relative
	protected static final int markerGraphProportionalFontSize = 1000;
	/**
	 * At 1000, marker text in relative mode is a little smaller than the 1099 of tick labels,
	 * while both are 10 in absolute mode. The ratio 1000/1099, about 0.91, appears only in
	 * relative mode.
	 */
	public static int getMarkerGraphProportionalFontSize() { return markerGraphProportionalFontSize; }
	protected static final int markerTextAngleDefault = 90;
	public static int getMarkerTextAngleDefault() { return markerTextAngleDefault; }
	protected static final int markerTextRadiusDefault = 20;
	public static int getMarkerTextRadiusDefault() { return markerTextRadiusDefault; }

	// Default property for ParetoLine
	protected static final int paretoLineColor = Color.red.getRGB();
	/**
	 * The Pareto line color is an int from Color.red.getRGB(). Its width of 3 matches
	 * quadrantLineWidth and seriesDefaultLineWidth, each kept as a separate literal.
	 */
	public static int getParetoLineColor(){ return paretoLineColor; }
	protected static final int paretoLineWidth = 3;
	public static int getParetoLineWidth(){ return paretoLineWidth; }
	protected static final int paretoMarkerShape = 1;
	public static int getParetoMarkerShape(){ return paretoMarkerShape; }

	// Default property for Pie
	protected static final Color pieColor = Color.white;
	/**
	 * The pie fill is a Color object but the pie border an int, so the two cannot be compared
	 * without a conversion. The fill starts opaque and the border transparent.
	 */
	public static Color getPieFillColor() { return pieColor; }
	protected static final boolean pieFillTransparent = false;
	public static boolean isPieFillTransparent() { return pieFillTransparent; }
	protected static final int pieBorderColor = Color.black.getRGB();
	public static int getPieBorderColor() { return pieBorderColor; }
	protected static final boolean pieBorderTransparent = true;
	public static boolean isPieBorderTransparent() { return pieBorderTransparent; }
	protected static final String pieLabelText = "";
	public static String getPieLabelText() { return pieLabelText; }
	protected static final String pieLabelFontTypeface = "SansSerif";
	public static String getPieLabelFontTypeface() { return pieLabelFontTypeface; }
	protected static final Color pieLabelFontColor = Color.black;
	public static Color getPieLabelFontColor() { return pieLabelFontColor; }
	protected static final int pieLabelFontStyle = Font.PLAIN;
	public static int getPieLabelFontStyle() { return pieLabelFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int pieLabelFontSize = 10;
	public static int getPieLabelFontSize() { return pieLabelFontSize; }
	// Following parameter is used when graph font size is relative
	protected static final int pieLabelGraphProportionalFontSize = 1099;
	/**
	 * In relative mode pie labels use 1099, as tick labels do. In absolute mode they use the 10
	 * above.
	 */
	public static int getPieLabelGraphProportionalFontSize() { return pieLabelGraphProportionalFontSize; }

	protected static final Color plotAreaColor = Color.white;
	/**
	 * The accessor getPlotAreaFillColor returns plotAreaColor; the word Fill appears only in the
	 * accessor name.
	 */
	public static Color getPlotAreaFillColor() { return plotAreaColor; }
	protected static final boolean plotAreaFillTransparent = false;
	public static boolean isPlotAreaFillTransparent() { return plotAreaFillTransparent; }
	protected static final int plotAreaBorderColor = Color.black.getRGB();
	public static int getPlotAreaBorderColor() { return plotAreaBorderColor; }
	protected static final boolean plotAreaBorderTransparent = false;
	public static boolean isPlotAreaBorderTransparent() { return plotAreaBorderTransparent; }

	// Default property for Quadrant Line
	protected static final boolean quadrantLineVisible = true;
	public static boolean isQuadrantLineVisible() { return quadrantLineVisible; }
	protected static final String quadrantLineColor = "#64ff";
	public static String getQuadrantLineColor(){ return quadrantLineColor; }
	protected static final int quadrantLineWidth = 3;
	public static int getQuadrantLineWidth(){ return quadrantLineWidth; }
	protected static final int quadrantLineCountX = 1;
	/**
	 * One quadrant line starts on each of X and Y. Their positions share the literal 1.234567e+301
	 * but live in separate fields, so changing one does not move the other.
	 */
	public static int getQuadrantLineCountX(){ return quadrantLineCountX; }
	protected static final int quadrantLineCountY = 1;
	public static int getQuadrantLineCountY(){ return quadrantLineCountY; }
	protected static final double quadrantLineValueX = 1.234567e+301;
	public static double getQuadrantLineValueX(){ return quadrantLineValueX; }
	protected static final double quadrantLineValueY = 1.234567e+301;
	public static double getQuadrantLineValueY(){ return quadrantLineValueY; }

	// Default property for RingTotalLabel
	protected static final String ringTotalLabelFontTypeface = "SansSerif";
	public static String getRingTotalLabelFontTypeface() { return ringTotalLabelFontTypeface; }
	protected static final Color ringTotalLabelFontColor = Color.black;
	public static Color getRingTotalLabelFontColor() { return ringTotalLabelFontColor; }
	protected static final int ringTotalLabelFontStyle = Font.PLAIN;
	public static int getRingTotalLabelFontStyle() { return ringTotalLabelFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int ringTotalLabelFontSize = 10;
	public static int getRingTotalLabelFontSize() { return ringTotalLabelFontSize; }
	// Following parameter is used when graph font size is relative
	protected static final int ringTotalLabelGraphProportionalFontSize = 1539;
	/**
	 * The ring total label shares the proportional size 1539 with the graph title, about 1.40
	 * times the 1099 of slice labels (1539/1099). In absolute mode both are 10. The two font modes
	 * therefore do not keep the same size ratio between these labels.
	 */
	public static int getRingTotalLabelGraphProportionalFontSize() { return ringTotalLabelGraphProportionalFontSize; }

	// Default property for SliceLabel
	protected static final String sliceLabelFontTypeface = "SansSerif";
	public static String getSliceLabelFontTypeface() { return sliceLabelFontTypeface; }
	protected static final Color sliceLabelFontColor = Color.black;
	public static Color getSliceLabelFontColor() { return sliceLabelFontColor; }
	protected static final int sliceLabelFontStyle = Font.PLAIN;
	public static int getSliceLabelFontStyle() { return sliceLabelFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int sliceLabelFontSize = 10;
	public static int getSliceLabelFontSize() { return sliceLabelFontSize; }
	protected static final int sliceLabelTextType = 1;
	public static int getSliceLabelTextType() { return sliceLabelTextType; }
	protected static final int sliceLabelGraphProportionalFontSize = 1099;
	public static int getSliceLabelGraphProportionalFontSize() { return sliceLabelGraphProportionalFontSize; }
	protected static final boolean sliceLabelVisible = true;
	public static boolean isSliceLabelVisible() { return sliceLabelVisible; }
	protected static final int sliceLabelTextRotation = 0;
	public static int getSliceLabelTextRotation() { return sliceLabelTextRotation; }

	// Default property for Stock Marker
	protected static final int stockMarkerFallingColor = -3407872;
	/**
	 * The stock and volume marker colors are literal ints, not getRGB() calls, so they are
	 * compile-time constants and are copied into classes that read the fields directly.
	 */
	public static int getStockMarkerFallingColor() { return stockMarkerFallingColor; }
	protected static final int stockMarkerRisingColor = -16724992;
	public static int getStockMarkerRisingColor() { return stockMarkerRisingColor; }
	// Default property for Volume Marker
	protected static final int volumeMarkerFillColor = -16777012;
	public static int getVolumeMarkerFillColor() { return volumeMarkerFillColor; }

	protected static final int tickLabelSkipMode = 1;
	/**
	 * The general tick label skip defaults (mode 1, count 0, first 0) are repeated for the Z axis
	 * in zTickLabelSkipMode, zTickLabelSkipCount and zTickLabelSkipFirst. They are separate
	 * fields, so the two sets can drift apart.
	 */
	public static int getTickLabelSkipMode() { return tickLabelSkipMode; }
	protected static final int tickLabelSkipCount = 0;
	public static int getTickLabelSkipCount() { return tickLabelSkipCount; }
	protected static final int tickLabelSkipFirst = 0;
	public static int getTickLabelSkipFirst() { return tickLabelSkipFirst; }

	// Default property for O1 Tick.
	protected static final int O1TickFontColor = Color.black.getRGB();
	public static int getO1TickFontColor() { return O1TickFontColor; }
	protected static final int O1TickFontStyle = Font.PLAIN;
	public static int getO1TickFontStyle() { return O1TickFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int O1TickFontSize = 10;
	public static int getO1TickFontSize() { return O1TickFontSize; }
	protected static final String O1TickFontTypeface = "SansSerif";
	public static String getO1TickFontTypeface() { return O1TickFontTypeface; }
	protected static final int O1TickTextRotation = 0;
	public static int getO1TickTextRotation() { return O1TickTextRotation; }
	protected static final int O1TickAutoRotation = 2;
	/**
	 * Only the O1 tick labels have an auto-rotation default (2) beside the fixed rotation of 0. O1
	 * tick labels also have three separate layout flags, staggered, wrapped and word wrap, all
	 * false.
	 */
	public static int getO1TickAutoRotation() { return O1TickAutoRotation; }
	protected static final int O1TickGraphProportionalFontSize = 1099;
	public static int getO1TickGraphProportionalFontSize() { return O1TickGraphProportionalFontSize; }
	protected static final boolean O1TickTextFittingAutomatic = false;
	public static boolean isO1TickTextFittingAutomatic() { return O1TickTextFittingAutomatic; }
	protected static final boolean O1TickLabelStaggered = false;
	public static boolean isO1TickLabelStaggered() { return O1TickLabelStaggered; }
	protected static final boolean O1TickLabelWrapped = false;
	public static boolean isO1TickLabelWrapped() { return O1TickLabelWrapped; }
	protected static final boolean O1TickWordWrapEnabled = false;
	public static boolean isO1TickWordWrapEnabled() { return O1TickWordWrapEnabled; }
	protected static final int O1TickHorizontalAlignment = 0;
	public static int getO1TickHorizontalAlignment() { return O1TickHorizontalAlignment; }

	// Default property for O1 Axis major ticks
	protected static final boolean O1MajorTickVisible = true;
	public static boolean isO1MajorTickVisible() { return O1MajorTickVisible; }
	protected static final boolean O1MajorTickSkippedWithLabels = true;
	public static boolean isO1MajorTickSkippedWithLabels() { return O1MajorTickSkippedWithLabels; }
	protected static final int O1MajorLineColor = Color.black.getRGB();
	/**
	 * The major tick accessors insert Tick into the name: getO1MajorTickLineColor returns
	 * O1MajorLineColor and getO1MajorTickLineWidth returns O1MajorLineWidth. The X1, Y1 and Y2
	 * groups below follow the same pattern.
	 */
	public static int getO1MajorTickLineColor() { return O1MajorLineColor; }
	protected static final int O1MajorLineWidth = 1;
	public static int getO1MajorTickLineWidth() { return O1MajorLineWidth; }
	protected static final int O1MajorTickStyle = 0;
	public static int getO1MajorTickStyle() { return O1MajorTickStyle; }

	// Default property for X1 Axis major ticks
	protected final static boolean X1MajorTickVisible = true;
	/**
	 * The modifier order final static means the same as static final, so these X1 fields behave
	 * exactly like the rest, including compile-time inlining of the literal ones.
	 */
	public static boolean isX1MajorTickVisible() { return X1MajorTickVisible; }
	protected final static int X1MajorLineColor = Color.black.getRGB();
	public static int getX1MajorTickLineColor() { return X1MajorLineColor; }
	protected final static int X1MajorLineWidth = 1;
	public static int getX1MajorTickLineWidth() { return X1MajorLineWidth; }
	protected final static int X1MajorTickStyle = 0;
	public static int getX1MajorTickStyle() { return X1MajorTickStyle; }

	// Default property for Y1 Axis major ticks
	protected static final boolean Y1MajorTickVisible = true;
	public static boolean isY1MajorTickVisible() { return Y1MajorTickVisible; }
	protected static final int Y1MajorLineColor = Color.black.getRGB();
	public static int getY1MajorTickLineColor() { return Y1MajorLineColor; }
	protected static final int Y1MajorLineWidth = 1;
	public static int getY1MajorTickLineWidth() { return Y1MajorLineWidth; }
	protected static final int Y1MajorTickStyle = 0;
	public static int getY1MajorTickStyle() { return Y1MajorTickStyle; }

	// Default property for Y2 Axis major ticks
	protected static final boolean Y2MajorTickVisible = true;
	public static boolean isY2MajorTickVisible() { return Y2MajorTickVisible; }
	protected static final int Y2MajorLineColor = Color.black.getRGB();
	public static int getY2MajorTickLineColor() { return Y2MajorLineColor; }
	protected static final int Y2MajorLineWidth = 1;
	public static int getY2MajorTickLineWidth() { return Y2MajorLineWidth; }
	protected static final int Y2MajorTickStyle = 0;
	public static int getY2MajorTickStyle() { return Y2MajorTickStyle; }

	// Default property for Marker
	protected static final int markerShapeAfterSix = 1;
	/**
	 * markerShapeAfterSix is 1, the same as the first entry of the six-entry defaultMarkerShape
	 * array. Bubble graphs start with shape 2, its second entry.
	 */
	public static int getMarkerShapeAfterSix() { return markerShapeAfterSix; }
	protected static final int bubbleMarkerShape = 2;
	public static int getBubbleMarkerShape() { return bubbleMarkerShape; }

	// Default series properties.
	protected static final int defaultMarkerType = 0;
	/**
	 * getDefaultSeriesMarkerType returns defaultMarkerType, while getSeriesDefaultMarkerType
	 * further down returns the separate field seriesDefaultMarkerType. Both are 0, but changing
	 * one does not change the other.
	 */
	public static int getDefaultSeriesMarkerType() { return defaultMarkerType; }
	/**
	 * The array holds 30 literal ints, at indices 0 through 29, one per default series slot. The
	 * array object is created once, when the class is initialized.
	 */
	protected static final int[] defaultColor = {
		-16737895, -6684673, -16724992, -103, -3381556, -16750951, -26215, -6684775,
		-16737844, -3355495, -6711040, -6736999, -26317, -3342337, -16724788, -13421671,
		-16738048, -154, -26113, -16751002, -16724737, -10066432, -10092442, -3381658,
		-13108, -10092544, -3381709, -16751104, -6710785, -16777114};
	public static int[] getDefaultSeriesColor() { return defaultColor; }

	/**
	 * Six shape codes in order, where index i holds i + 1: index 0 holds 1 and index 5 holds 6.
	 */
	protected static final int[] defaultMarkerShape = {1, 2, 3, 4, 5, 6};
	public static int[] getDefaultSeriesMarkerShape() { return defaultMarkerShape; }

	protected static final int lineWidthForFirst30 = 3;
	/**
	 * Series lines start with width 3, the same as seriesDefaultLineWidth, and lineWidthForAfter30
	 * is 0. The 30 in these names matches the length of defaultColor.
	 */
	public static int getLineWidthForFirst30Series()  { return lineWidthForFirst30; }
	protected static final int lineWidthForAfter30 = 0;
	public static int getLineWidthForAfter30Series()  { return lineWidthForAfter30; }

	protected static final boolean assignedToY2All = false;
	/**
	 * The Y2 assignment defaults are two booleans here (false for all series, true for the 1 in
	 * the name) and an int, seriesDefaultAssignedToY2 = 2, below. A caller cannot use one kind
	 * where the other is expected without a conversion.
	 */
	public static boolean isAssignedToY2All() { return assignedToY2All; }
	protected static final boolean assignedToY2For1 =  true;
	public static boolean isAssignedToY2For1() { return assignedToY2For1; }
	protected static final int defaultFitlineType = 0;
	public static int getDefaultSeriesFitlineType()  { return defaultFitlineType; }
	protected static final int seriesBorderColor = Color.black.getRGB();
	public static int getSeriesBorderColor()  { return seriesBorderColor; }
	protected static final boolean seriesBorderTransparent = false;
	public static boolean isSeriesBorderTransparent()  { return seriesBorderTransparent; }
	protected static final int seriesPieSliceExplode = 0;
	public static int getSeriesPieSliceExplode()  { return seriesPieSliceExplode; }
	protected static final boolean seriesTransparent =  false;
	public static boolean isSeriesFillTransparent()  { return seriesTransparent; }
	protected static final boolean seriesBorderUsingDefaults = false;
	public static boolean isSeriesBorderUsingDefaults()  { return seriesBorderUsingDefaults; }
	protected static final int seriesDefaultBorderColor = Color.black.getRGB();
	/**
	 * The seriesDefault fields form a second set of series values beside the earlier ones.
	 * seriesDefaultBorderColor and seriesBorderColor are both black getRGB() ints and both have an
	 * opaque border flag; they are separate fields.
	 */
	public static int getSeriesDefaultBorderColor()  { return seriesDefaultBorderColor; }
	protected static final boolean seriesDefaultBorderTransparent = false;
	public static boolean isSeriesDefaultBorderTransparent()  { return seriesDefaultBorderTransparent; }
	protected static final String seriesDefaultColor = "";
	public static String getSeriesDefaultColor()  { return seriesDefaultColor; }
	protected static final int seriesDefaultMarkerType = 0;
	public static int getSeriesDefaultMarkerType()  { return seriesDefaultMarkerType; }
	protected static final int seriesDefaultMarkerShape = -1;
	public static int getSeriesDefaultMarkerShape()  { return seriesDefaultMarkerShape; }
	protected static final int seriesDefaultLineWidth = 3;
	public static int getSeriesDefaultLineWidth()  { return seriesDefaultLineWidth; }
	protected static final int seriesDefaultAssignedToY2 = 2;
	public static int getSeriesDefaultAssignedToY2()  { return seriesDefaultAssignedToY2; }
	protected static final int seriesDefaultFitlineType = 0;
	public static int getSeriesDefaultFitlineType()  { return seriesDefaultFitlineType; }

	/**
	 * Each axis title (O1, X1, Y1, Y2, Z) gets the same set of defaults: hidden, alignment 0,
	 * italic SansSerif, a black Color, size 10 in absolute mode or 1000 in relative mode, and word
	 * wrap on. Only text rotation differs between them.
	 */
	protected static final boolean O1TitleVisible = false;
	public static boolean isO1TitleVisible() { return O1TitleVisible; }
	protected static final String O1TitleText = "";
	public static String getO1TitleText() { return O1TitleText; }
	protected static final int O1TitleHorizontalAlignment = 0;
	public static int getO1TitleHorizontalAlignment() { return O1TitleHorizontalAlignment; }
	protected static final String O1TitleFontTypeface = "SansSerif";
	public static String getO1TitleFontTypeface() { return O1TitleFontTypeface; }
	protected static final Color O1TitleFontColor = Color.black;
	public static Color getO1TitleFontColor() { return O1TitleFontColor; }
	protected static final int O1TitleFontStyle = Font.ITALIC;
	public static int getO1TitleFontStyle() { return O1TitleFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int O1TitleFontSize = 10;
	public static int getO1TitleFontSize() { return O1TitleFontSize; }
	protected static final int O1TitleTextRotation = 0;
	public static int getO1TitleTextRotation() { return O1TitleTextRotation; }
	protected static final int O1TitleGraphProportionalFontSize = 1000;
	public static int getO1TitleGraphProportionalFontSize() { return O1TitleGraphProportionalFontSize; }
    // Word-wrap in Title
	protected static final boolean O1TitleWordWrapEnabled = true;
	public static boolean isO1TitleWordWrapEnabled() { return O1TitleWordWrapEnabled; }

	protected static final boolean X1TitleVisible = false;
	public static boolean isX1TitleVisible() { return X1TitleVisible; }
	protected static final String X1TitleText = "";
	public static String getX1TitleText() { return X1TitleText; }
	protected static final int X1TitleHorizontalAlignment = 0;
	public static int getX1TitleHorizontalAlignment() { return X1TitleHorizontalAlignment; }
	protected static final String X1TitleFontTypeface = "SansSerif";
	public static String getX1TitleFontTypeface() { return X1TitleFontTypeface; }
	protected static final Color X1TitleFontColor = Color.black;
	public static Color getX1TitleFontColor() { return X1TitleFontColor; }
	protected static final int X1TitleFontStyle = Font.ITALIC;
	public static int getX1TitleFontStyle() { return X1TitleFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int X1TitleFontSize = 10;
	public static int getX1TitleFontSize() { return X1TitleFontSize; }
	protected static final int X1TitleTextRotation = 0;
	public static int getX1TitleTextRotation() { return X1TitleTextRotation; }
	protected static final int X1TitleGraphProportionalFontSize = 1000;
	public static int getX1TitleGraphProportionalFontSize() { return X1TitleGraphProportionalFontSize; }
    // Word-wrap in Title
	protected static final boolean X1TitleWordWrapEnabled = true;
	public static boolean isX1TitleWordWrapEnabled() { return X1TitleWordWrapEnabled; }

	protected static final boolean Y1TitleVisible = false;
	public static boolean isY1TitleVisible() { return Y1TitleVisible; }
	protected static final String Y1TitleText = "";
	public static String getY1TitleText() { return Y1TitleText; }
	protected static final int Y1TitleHorizontalAlignment = 0;
	public static int getY1TitleHorizontalAlignment() { return Y1TitleHorizontalAlignment; }
	protected static final String Y1TitleFontTypeface = "SansSerif";
	public static String getY1TitleFontTypeface() { return Y1TitleFontTypeface; }
	protected static final Color Y1TitleFontColor = Color.black;
	public static Color getY1TitleFontColor() { return Y1TitleFontColor; }
	protected static final int Y1TitleFontStyle = Font.ITALIC;
	public static int getY1TitleFontStyle() { return Y1TitleFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int Y1TitleFontSize = 10;
	public static int getY1TitleFontSize() { return Y1TitleFontSize; }
	protected static final int Y1TitleTextRotation = 1;
	/**
	 * Title text rotation is 0 for O1, X1 and Z, 1 for Y1 and 2 for Y2. These are the only axis
	 * title defaults that vary by axis.
	 */
	public static int getY1TitleTextRotation() { return Y1TitleTextRotation; }
	protected static final int Y1TitleGraphProportionalFontSize = 1000;
	public static int getY1TitleGraphProportionalFontSize() { return Y1TitleGraphProportionalFontSize; }
    // Word-wrap in Title
	protected static final boolean Y1TitleWordWrapEnabled = true;
	public static boolean isY1TitleWordWrapEnabled() { return Y1TitleWordWrapEnabled; }

	protected static final boolean Y2TitleVisible = false;
	public static boolean isY2TitleVisible() { return Y2TitleVisible; }
	protected static final String Y2TitleText = "";
	public static String getY2TitleText() { return Y2TitleText; }
	protected static final int Y2TitleHorizontalAlignment = 0;
	public static int getY2TitleHorizontalAlignment() { return Y2TitleHorizontalAlignment; }
	protected static final String Y2TitleFontTypeface = "SansSerif";
	public static String getY2TitleFontTypeface() { return Y2TitleFontTypeface; }
	protected static final Color Y2TitleFontColor = Color.black;
	public static Color getY2TitleFontColor() { return Y2TitleFontColor; }
	protected static final int Y2TitleFontStyle = Font.ITALIC;
	public static int getY2TitleFontStyle() { return Y2TitleFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int Y2TitleFontSize = 10;
	public static int getY2TitleFontSize() { return Y2TitleFontSize; }
	protected static final int Y2TitleTextRotation = 2;
	public static int getY2TitleTextRotation() { return Y2TitleTextRotation; }
	protected static final int Y2TitleGraphProportionalFontSize = 1000;
	public static int getY2TitleGraphProportionalFontSize() { return Y2TitleGraphProportionalFontSize; }
    // Word-wrap in Title
	protected static final boolean Y2TitleWordWrapEnabled = true;
	public static boolean isY2TitleWordWrapEnabled() { return Y2TitleWordWrapEnabled; }

	protected static final boolean zTitleVisible = false;
	public static boolean isZTitleVisible() { return zTitleVisible; }
	protected static final String zTitleText = "";
	public static String getZTitleText() { return zTitleText; }
	protected static final int zTitleHorizontalAlignment = 0;
	public static int getZTitleHorizontalAlignment() { return zTitleHorizontalAlignment; }
	protected static final String zTitleFontTypeface = "SansSerif";
	public static String getZTitleFontTypeface() { return zTitleFontTypeface; }
	protected static final Color zTitleFontColor = Color.black;
	public static Color getZTitleFontColor() { return zTitleFontColor; }
	protected static final int zTitleFontStyle = Font.ITALIC;
	public static int getZTitleFontStyle() { return zTitleFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int zTitleFontSize = 10;
	public static int getZTitleFontSize() { return zTitleFontSize; }
	protected static final int zTitleGraphProportionalFontSize = 1000;
	public static int getZTitleGraphProportionalFontSize() { return zTitleGraphProportionalFontSize; }
	protected static final int zTitleTextRotation = 0;
	public static int getZTitleTextRotation() { return zTitleTextRotation; }
    // Word-wrap in Title
	protected static final boolean zTitleWordWrapEnabled = true;
	public static boolean isZTitleWordWrapEnabled() { return zTitleWordWrapEnabled; }

	// Default property for Graph Title
	protected static final boolean titleVisible = false;
	/**
	 * The graph title, subtitle and footnote step down in absolute size: 18, 15, 10. Their
	 * proportional sizes are 1539, 1099 and 1099. The title and subtitle are italic and the
	 * footnote plain, and only the footnote uses horizontal alignment 2 instead of 0.
	 */
	public static boolean isTitleVisible() { return titleVisible; }
	protected static final String titleText = "";
	public static String getTitleText() { return titleText; }
	protected static final int titleHorizontalAlignment = 0;
	public static int getTitleHorizontalAlignment() { return titleHorizontalAlignment; }
	protected static final String titleFontTypeface = "SansSerif";
	public static String getTitleFontTypeface() { return titleFontTypeface; }
	protected static final Color titleFontColor = Color.black;
	public static Color getTitleFontColor() { return titleFontColor; }
	protected static final int titleFontStyle = Font.ITALIC;
	public static int getTitleFontStyle() { return titleFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int titleFontSize = 18;
	public static int getTitleFontSize() { return titleFontSize; }
	protected static final int titleTextRotation = 0;
	public static int getTitleTextRotation() { return titleTextRotation; }
	protected static final int titleVerticalAlignment = 0;
	public static int getTitleVerticalAlignment() { return titleVerticalAlignment; }
	protected static final int titleGraphProportionalFontSize = 1539;
	public static int getTitleGraphProportionalFontSize() { return titleGraphProportionalFontSize; }
	// following parameters are used when the title is graph proportional
	protected static final int titleRect_Height = 1800;
	/**
	 * The title rectangle's X of -15340 plus its width of 29850 puts the far x edge at 14510, so
	 * the box is not centered on 0. Its height of 1800 exceeds the title's proportional font size
	 * of 1539 by 261.
	 */
	public static int getTitleRectHeight() { return titleRect_Height; }
	protected static final int titleRect_Width = 29850;
	public static int getTitleRectWidth() { return titleRect_Width; }
	protected static final int titleRect_X = -15340;
	public static int getTitleRectX() { return titleRect_X; }
	protected static final int titleRect_Y = 15820;
	public static int getTitleRectY() { return titleRect_Y; }

	protected static final boolean subtitleVisible = false;
	public static boolean isSubtitleVisible() { return subtitleVisible; }
	protected static final String subtitleText = "";
	public static String getSubtitleText() { return subtitleText; }
	protected static final int subtitleHorizontalAlignment = 0;
	public static int getSubtitleHorizontalAlignment() { return subtitleHorizontalAlignment; }
	protected static final String subtitleFontTypeface = "SansSerif";
	public static String getSubtitleFontTypeface() { return subtitleFontTypeface; }
	protected static final Color subtitleFontColor = Color.black;
	public static Color getSubtitleFontColor() { return subtitleFontColor; }
	protected static final int subtitleFontStyle = Font.ITALIC;
	public static int getSubtitleFontStyle() { return subtitleFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int subtitleFontSize = 15;
	public static int getSubtitleFontSize() { return subtitleFontSize; }
	protected static final int subtitleTextRotation = 0;
	public static int getSubtitleTextRotation() { return subtitleTextRotation; }
	protected static final int subtitleVerticalAlignment = 0;
	public static int getSubtitleVerticalAlignment() { return subtitleVerticalAlignment; }
	protected static final int subtitleGraphProportionalFontSize = 1099;
	public static int getSubtitleGraphProportionalFontSize() { return subtitleGraphProportionalFontSize; }
	// following parameters are used when the subtitle is graph proportional
	protected static final int subtitleRect_Height = 1539;
	/**
	 * The subtitle rectangle's height equals the title's proportional font size of 1539, not its
	 * own 1099. X of -13278 plus width 25806 gives a far x edge of 12528, and its Y of 14181 is
	 * 1639 below the title's 15820.
	 */
	public static int getSubtitleRectHeight() { return subtitleRect_Height; }
	protected static final int subtitleRect_Width = 25806;
	public static int getSubtitleRectWidth() { return subtitleRect_Width; }
	protected static final int subtitleRect_X = -13278;
	public static int getSubtitleRectX() { return subtitleRect_X; }
	protected static final int subtitleRect_Y = 14181;
	public static int getSubtitleRectY() { return subtitleRect_Y; }

	protected static final boolean footnoteVisible = false;
	public static boolean isFootnoteVisible() { return footnoteVisible; }
	protected static final String footnoteText = "";
	public static String getFootnoteText() { return footnoteText; }
	protected static final int footnoteHorizontalAlignment = 2;
	public static int getFootnoteHorizontalAlignment() { return footnoteHorizontalAlignment; }
	protected static final String footnoteFontTypeface = "SansSerif";
	public static String getFootnoteFontTypeface() { return footnoteFontTypeface; }
	protected static final Color footnoteFontColor = Color.black;
	public static Color getFootnoteFontColor() { return footnoteFontColor; }
	protected static final int footnoteFontStyle = Font.PLAIN;
	public static int getFootnoteFontStyle() { return footnoteFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int footnoteFontSize = 10;
	public static int getFootnoteFontSize() { return footnoteFontSize; }
	protected static final int footnoteTextRotation = 0;
	public static int getFootnoteTextRotation() { return footnoteTextRotation; }
	protected static final int footnoteVerticalAlignment = 0;
	public static int getFootnoteVerticalAlignment() { return footnoteVerticalAlignment; }
	protected static final int footnoteGraphProportionalFontSize = 1099;
	public static int getFootnoteGraphProportionalFontSize() { return footnoteGraphProportionalFontSize; }
	// following parameters are used when the footnote is graph proportional
	protected static final int footnoteRect_Height = 1574;
	/**
	 * The footnote width 31138 is exactly twice 15569, so with X at -15569 the rectangle spans
	 * -15569 to 15569, centered on 0. Its Y of -14271 is the only negative Y among the three text
	 * rectangles.
	 */
	public static int getFootnoteRectHeight() { return footnoteRect_Height; }
	protected static final int footnoteRect_Width = 31138;
	public static int getFootnoteRectWidth() { return footnoteRect_Width; }
	protected static final int footnoteRect_X = -15569;
	public static int getFootnoteRectX() { return footnoteRect_X; }
	protected static final int footnoteRect_Y = -14271;
	public static int getFootnoteRectY() { return footnoteRect_Y; }

	// Default property for Z panel grid line
	protected static final boolean zPanelGridVisible = false;
	/**
	 * The grid and zero-line defaults from here to the end of the class give visibility as a
	 * boolean, color as a '#' string and width as an int. Every grid and zero line starts hidden.
	 */
	public static boolean isZPanelGridVisible(){ return zPanelGridVisible; }
	protected static final String zPanelGridColor = "#0";
	public static String getZPanelGridColor(){ return zPanelGridColor; }

	// Default text property values for z axis tick label
	protected static final String zTickLabelFontTypeface = "SansSerif";
	public static String getZTickLabelFontTypeface() { return zTickLabelFontTypeface; }
	protected static final int zTickLabelFontColor = Color.black.getRGB();
	public static int getZTickLabelFontColor() { return zTickLabelFontColor; }
	protected static final int zTickLabelFontStyle = Font.PLAIN;
	public static int getZTickLabelFontStyle() { return zTickLabelFontStyle; }
	// Following parameters are used when graph font size is absolute
	protected static final int zTickLabelFontSize = 10;
	public static int getZTickLabelFontSize() { return zTickLabelFontSize; }
	protected static final int zTickLabelGraphProportionalFontSize = 2000;
	/**
	 * 2000 is the largest proportional font size in the class, about 1.82 times the 1099 of the
	 * other tick labels (2000/1099). In absolute mode the Z tick labels still use 10, like the
	 * rest.
	 */
	public static int getZTickLabelGraphProportionalFontSize() { return zTickLabelGraphProportionalFontSize; }
	protected static final int zTickLabelTextRotation = 0;
	public static int getZTickLabelTextRotation() { return zTickLabelTextRotation; }
	// Following parameters are used for tick label skipping
	protected static final int zTickLabelSkipMode = 1;
	public static int getZTickLabelSkipMode() { return zTickLabelSkipMode; }
	protected static final int zTickLabelSkipCount = 0;
	public static int getZTickLabelSkipCount() { return zTickLabelSkipCount; }
	protected static final int zTickLabelSkipFirst = 0;
	public static int getZTickLabelSkipFirst() { return zTickLabelSkipFirst; }
	protected static final int ZTickHorizontalAlignment = 4;
	/**
	 * The field name ZTickHorizontalAlignment starts with a capital Z, while the accessor is
	 * getZTickLabelHorizontalAlignment. Its value 4 matches the Y1 and Y2 tick label alignment.
	 */
	public static int getZTickLabelHorizontalAlignment() { return ZTickHorizontalAlignment; }

    protected static final boolean xPanelGridVisible = false;
    public static boolean isXPanelGridVisible() { return xPanelGridVisible; }
    protected static final String xPanelGridColor = "#0";
    public static String getXPanelGridColor() { return xPanelGridColor; }
    protected static final boolean yPanelGridVisible = false;
    public static boolean isYPanelGridVisible() { return yPanelGridVisible; }
    protected static final String yPanelGridColor = "#0";
    public static String getYPanelGridColor() { return yPanelGridColor; }
    protected static final boolean y1ZeroLineVisible = false;
    /**
     * The Y1 and Y2 zero lines each start hidden, with a width of 2 and a '#' color string. The
     * two axes have separate fields, so they can be changed independently.
     */
    public static boolean isY1ZeroLineVisible() { return y1ZeroLineVisible; }
    protected static final String y1ZeroLineLineColor = "#0";
    public static String getY1ZeroLineLineColor() { return y1ZeroLineLineColor; }
    protected static final int y1ZeroLineLineWidth = 2;
    public static int getY1ZeroLineLineWidth() { return y1ZeroLineLineWidth; }
    protected static final boolean y2ZeroLineVisible = false;
    public static boolean isY2ZeroLineVisible() { return y2ZeroLineVisible; }
    protected static final String y2ZeroLineLineColor = "#0";
    public static String getY2ZeroLineLineColor() { return y2ZeroLineLineColor; }
    protected static final int y2ZeroLineLineWidth = 2;
    public static int getY2ZeroLineLineWidth() { return y2ZeroLineLineWidth; }
	protected static final String y3DMarkerGridLineColor = "#0";
	/**
	 * The 3D marker grid line starts with width 0, unlike the zero lines above, which start at 2.
	 * Its color uses the same '#' string form.
	 */
	public static String getY3DMarkerGridLineColor() { return y3DMarkerGridLineColor; }
	protected static final int y3DMarkerGridLineWidth = 0;
	public static int getY3DMarkerGridLineWidth() { return y3DMarkerGridLineWidth; }
}
