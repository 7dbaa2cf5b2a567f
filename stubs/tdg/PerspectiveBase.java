/*
 * Stand-in for the outside chart engine (package tdg). A plain stand-in, not the engine: it keeps
 * each value the graph sets and hands it back, and leaves the drawing to Perspective.
 */
package tdg;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;

import tdg.data.in.TDGDataGrid;
import tdg.draw.IdentObj;
import tdg.event.TDGErrorListener;
import tdg.event.TDGEvent;
import tdg.event.TDGListener;

/**
 * Stand-in for the chart engine's base view. Every attribute is kept in one look table, under the
 * element it belongs to (an IdentObj; the global element 2000 for the whole chart) and its name,
 * the same name that Attr gives it for putToLookNoCalc. The element getters hand out the object
 * class ids that the graph maps to its components.
 */
public class PerspectiveBase extends JComponent
{
    /** Id of the global element that holds the attributes of the whole chart. */
    private static final int GLOBAL = 2000;

    private final Map<String, Object> m_look = new HashMap<String, Object>();
    private final Vector<TDGListener> m_listeners = new Vector<TDGListener>();
    private final Vector<TDGErrorListener> m_errorListeners = new Vector<TDGErrorListener>();
    /** False once an attribute changed since the last layout. */
    protected boolean m_calculated;

    /** Stores one attribute of an element (null: the whole chart) without a new layout. */
    public void putToLookNoCalc(IdentObj id, String attr, Object value) {
        m_look.put(_key(id, attr), value);
    }

    /** Stores one attribute of an element (null: the whole chart) and asks for a new layout. */
    protected void put(IdentObj id, String attr, Object value) {
        putToLookNoCalc(id, attr, value);
        needRecalc();
    }

    /** Removes one attribute of an element, so that its default applies again. */
    protected void drop(IdentObj id, String attr) {
        m_look.remove(_key(id, attr));
    }

    /** Returns one attribute of an element (null: the whole chart), or dflt when it was never set. */
    protected Object get(IdentObj id, String attr, Object dflt) {
        Object value = m_look.get(_key(id, attr));
        return value != null ? value : dflt;
    }

    /** Drops every attribute, so that all defaults apply again. */
    public void restoreDefaults() {
        m_look.clear();
        needRecalc();
    }

    /** Marks the layout as stale and asks for a repaint. */
    public void needRecalc() {
        m_calculated = false;
        repaint();
    }

    /** Tells whether the layout is up to date. */
    public boolean isCalculated() {
        return m_calculated;
    }

    int i(IdentObj id, String attr, int dflt) { return ((Number)get(id, attr, dflt)).intValue(); }
    boolean b(IdentObj id, String attr, boolean dflt) { return ((Boolean)get(id, attr, dflt)).booleanValue(); }
    double d(IdentObj id, String attr, double dflt) { return ((Number)get(id, attr, dflt)).doubleValue(); }
    String str(IdentObj id, String attr, String dflt) { return (String)get(id, attr, dflt); }
    Color col(IdentObj id, String attr, Color dflt) { return (Color)get(id, attr, dflt); }

    private static String _key(IdentObj id, String attr) {
        if (id == null)
            return GLOBAL + "/-1/-1/" + attr;
        return id.getObjectID() + "/" + id.getSeriesID() + "/" + id.getGroupID() + "/" + attr;
    }

    // ---- listeners

    /** Registers a listener for the events of this view. */
    public void addPerspectiveListener(TDGListener listener) { m_listeners.addElement(listener); }
    /** Removes a listener for the events of this view. */
    public void removePerspectiveListener(TDGListener listener) { m_listeners.removeElement(listener); }
    /** Registers a listener for the errors of this view. */
    public void addErrorListener(TDGErrorListener listener) { m_errorListeners.addElement(listener); }
    /** Removes a listener for the errors of this view. */
    public void removeErrorListener(TDGErrorListener listener) { m_errorListeners.removeElement(listener); }

    /** Sends an event to every perspective listener. */
    protected void firePerspectiveEvent(TDGEvent event) {
        for (TDGListener listener : new Vector<TDGListener>(m_listeners))
            listener.perspectiveEvent(event);
    }

    /** Drops the listeners. */
    public void cleanUp() {
        m_listeners.clear();
        m_errorListeners.clear();
    }

    // ---- elements: the object class ids the graph maps to its components

    /** The whole chart. */
    public IdentObj getGlobal() { return new IdentObj(GLOBAL); }
    /** The chart background. */
    public IdentObj getChartBackground() { return new IdentObj(1); }
    /** The plot frame. */
    public IdentObj getFrame() { return new IdentObj(2); }
    /** The side of the plot frame. */
    public IdentObj getFrameSide() { return new IdentObj(15); }
    /** The bottom of the plot frame. */
    public IdentObj getFrameBottom() { return new IdentObj(16); }
    /** The divider of a split frame. */
    public IdentObj getFrameSeparator() { return new IdentObj(17); }
    /** The footnote. */
    public IdentObj getFootnote() { return new IdentObj(3); }
    /** The subtitle. */
    public IdentObj getSubtitle() { return new IdentObj(4); }
    /** The title. */
    public IdentObj getTitle() { return new IdentObj(5); }
    /** The Y1 axis title. */
    public IdentObj getY1Title() { return new IdentObj(6); }
    /** The Y2 axis title. */
    public IdentObj getY2Title() { return new IdentObj(7); }
    /** The O1 axis title. */
    public IdentObj getO1Title() { return new IdentObj(8); }
    /** The O2 axis title. */
    public IdentObj getO2Title() { return new IdentObj(9); }
    /** The X1 axis title. */
    public IdentObj getX1Title() { return new IdentObj(10); }
    /** The legend area. */
    public IdentObj getLegendArea() { return new IdentObj(12); }
    /** The legend markers. */
    public IdentObj getLegendMarker() { return new IdentObj(13); }
    /** The legend text. */
    public IdentObj getLegendText() { return new IdentObj(14); }
    /** The risers of an area chart. */
    public IdentObj getAreaRiser() { return new IdentObj(256); }
    /** The risers of a line chart. */
    public IdentObj getLineRiser() { return new IdentObj(258); }
    /** The markers of a line chart. */
    public IdentObj getLineMarker() { return new IdentObj(259); }
    /** The data text. */
    public IdentObj getDataText() { return new IdentObj(260); }
    /** The curve fit lines. */
    public IdentObj getCurveFitLineRiser() { return new IdentObj(261); }
    /** The curve fit line of a series. */
    public IdentObj getCurveFitLineRiser(int series) { return new IdentObj(261, series, -1); }
    /** A series. */
    public IdentObj getSeries(int series) { return new IdentObj(264, series, -1); }
    /** The O1 axis. */
    public IdentObj getO1Axis() { return new IdentObj(268); }
    /** The O1 axis line. */
    public IdentObj getO1AxisLine() { return new IdentObj(269); }
    /** The O1 labels. */
    public IdentObj getO1Label() { return new IdentObj(270); }
    /** The O1 major grid. */
    public IdentObj getO1MajorGrid() { return new IdentObj(271); }
    /** The O2 labels. */
    public IdentObj getO2Label() { return new IdentObj(274); }
    /** The risers of a bar chart. */
    public IdentObj getBarRiser() { return new IdentObj(277); }
    /** The X1 axis. */
    public IdentObj getX1Axis() { return new IdentObj(278); }
    /** The X1 axis line. */
    public IdentObj getX1AxisLine() { return new IdentObj(279); }
    /** The X1 labels. */
    public IdentObj getX1Label() { return new IdentObj(280); }
    /** The X1 major grid. */
    public IdentObj getX1MajorGrid() { return new IdentObj(281); }
    /** The Y1 axis. */
    public IdentObj getY1Axis() { return new IdentObj(282); }
    /** The Y1 axis line. */
    public IdentObj getY1AxisLine() { return new IdentObj(283); }
    /** The Y1 labels. */
    public IdentObj getY1Label() { return new IdentObj(284); }
    /** The Y1 major grid. */
    public IdentObj getY1MajorGrid() { return new IdentObj(285); }
    /** The Y2 axis. */
    public IdentObj getY2Axis() { return new IdentObj(286); }
    /** The Y2 axis line. */
    public IdentObj getY2AxisLine() { return new IdentObj(287); }
    /** The Y2 labels. */
    public IdentObj getY2Label() { return new IdentObj(288); }
    /** The Y2 major grid. */
    public IdentObj getY2MajorGrid() { return new IdentObj(289); }
    /** The Y1 zero line. */
    public IdentObj getY1ZeroLine() { return new IdentObj(292); }
    /** The Y2 zero line. */
    public IdentObj getY2ZeroLine() { return new IdentObj(293); }
    /** The pie feeler lines. */
    public IdentObj getPieFeelerLine() { return new IdentObj(294); }
    /** The pie slice labels. */
    public IdentObj getPieSliceLabel() { return new IdentObj(295); }
    /** The pie labels. */
    public IdentObj getPieLabel() { return new IdentObj(296); }
    /** The ring total labels. */
    public IdentObj getPieRingLabel() { return new IdentObj(297); }
    /** The pie slices. */
    public IdentObj getSlice() { return new IdentObj(298); }
    /** The connect lines of a pie-bar chart. */
    public IdentObj getPieBarConnectLines() { return new IdentObj(301); }
    /** The pie frame. */
    public IdentObj getPieFrame() { return new IdentObj(302); }
    /** The risers of a stock chart. */
    public IdentObj getStockRiser() { return new IdentObj(303); }
    /** The rising stock risers. */
    public IdentObj getStockRisingRiser() { return new IdentObj(306); }
    /** The falling stock risers. */
    public IdentObj getStockFallingRiser() { return new IdentObj(307); }
    /** The volume risers of a stock chart. */
    public IdentObj getStockVolumeRiser() { return new IdentObj(310); }
    /** The quadrant lines. */
    public IdentObj getQuadrantLine() { return new IdentObj(328); }
    /** The 3D floor. */
    public IdentObj getCubeFloor() { return new IdentObj(514); }
    /** The 3D left wall. */
    public IdentObj getCubeLeftWall() { return new IdentObj(515); }
    /** The 3D right wall. */
    public IdentObj getCubeRightWall() { return new IdentObj(516); }
    /** The faces of the 3D risers. */
    public IdentObj getCubeRiserFace() { return new IdentObj(517); }
    /** The Y grid of the 3D risers. */
    public IdentObj getCubeRiserGridY() { return new IdentObj(519); }
    /** The X grid of the 3D floor. */
    public IdentObj getCubeFloorGridX() { return new IdentObj(525); }
    /** The Z grid of the 3D floor. */
    public IdentObj getCubeFloorGridZ() { return new IdentObj(526); }
    /** The Y grid of the 3D left wall. */
    public IdentObj getCubeLeftWallGridY() { return new IdentObj(527); }
    /** The Z grid of the 3D left wall. */
    public IdentObj getCubeLeftWallGridZ() { return new IdentObj(528); }
    /** The X grid of the 3D right wall. */
    public IdentObj getCubeRightWallGridX() { return new IdentObj(529); }
    /** The Y grid of the 3D right wall. */
    public IdentObj getCubeRightWallGridY() { return new IdentObj(530); }

    // ---- attributes of one element

    /** The rectangle of an element, in virtual coordinates; the whole chart until one is set. */
    public Rectangle getRect(IdentObj id) {
        return new Rectangle((Rectangle)get(id, "Rect", new Rectangle(-16000, -16000, 32000, 32000)));
    }
    /** Sets the rectangle of an element, in virtual coordinates. */
    public void setRect(IdentObj id, Rectangle rect) { put(id, "Rect", new Rectangle(rect)); }
    /** The text of an element. */
    public String getTextString(IdentObj id) { return str(id, "TextString", ""); }
    /** The text of the element of the given object class. */
    public String getTextString(int objectID) { return getTextString(new IdentObj(objectID)); }
    /** Curve fit type of a series. */
    public int getCurveFitType(int series) { return i(getSeries(series), "CurveFitType", 0); }
    public void setCurveFitType(int series, int type) { setCurveFitType(getSeries(series), type); }
    /** Sets the curve fit type of the series an element names. */
    public void setCurveFitType(IdentObj id, int type) { put(id, "CurveFitType", type); }

    // ---- the data grid

    /** The data grid that the chart shows, or null. */
    protected TDGDataGrid m_data;

    /** Sets the data grid that the chart shows (null: none). */
    public void setDataFromCallBack(TDGDataGrid data) {
        m_data = data;
        needRecalc();
    }
    /** The label of a series, read from the data grid. */
    public String getSeriesLabel(int series) {
        if (m_data == null)
            return "";
        return getSeriesAreRows() ? m_data.rowLabel(series) : m_data.columnLabel(series);
    }
    /** The label of a group, read from the data grid. */
    public String getGroupLabel(int group) {
        if (m_data == null)
            return "";
        return getSeriesAreRows() ? m_data.columnLabel(group) : m_data.rowLabel(group);
    }
    /** The margin around the O1 labels, in percent of their cell. */
    public int getO1LabelMargin() { return 0; }

    // ---- attributes of one element, kept under their names

    /** Auto skip of an element. */
    public int getAutoSkip(IdentObj id) { return i(id, "AutoSkip", 0); }
    public void setAutoSkip(IdentObj id, int v) { put(id, "AutoSkip", v); }
    /** Autofit of an element. */
    public boolean getAutofit(IdentObj id) { return b(id, "Autofit", false); }
    public void setAutofit(IdentObj id, boolean v) { put(id, "Autofit", v); }
    /** Axis assignment of an element. */
    public int getAxisAssignment(IdentObj id) { return i(id, "AxisAssignment", 0); }
    public void setAxisAssignment(IdentObj id, int v) { put(id, "AxisAssignment", v); }
    /** Axis descending of an element. */
    public boolean getAxisDescending(IdentObj id) { return b(id, "AxisDescending", false); }
    public void setAxisDescending(IdentObj id, boolean v) { put(id, "AxisDescending", v); }
    /** Axis side of an element. */
    public int getAxisSide(IdentObj id) { return i(id, "AxisSide", 0); }
    public void setAxisSide(IdentObj id, int v) { put(id, "AxisSide", v); }
    /** Display of an element; the axis titles (6 to 10) and the data text are hidden until set. */
    public boolean getDisplay(IdentObj id) { int o = id.getObjectID(); return b(id, "Display", (o < 6 || o > 10) && o != 260); }
    public void setDisplay(IdentObj id, boolean v) { put(id, "Display", v); }
    /** Exclude max label of an element. */
    public boolean getExcludeMaxLabel(IdentObj id) { return b(id, "ExcludeMaxLabel", false); }
    public void setExcludeMaxLabel(IdentObj id, boolean v) { put(id, "ExcludeMaxLabel", v); }
    /** Exclude min label of an element. */
    public boolean getExcludeMinLabel(IdentObj id) { return b(id, "ExcludeMinLabel", false); }
    public void setExcludeMinLabel(IdentObj id, boolean v) { put(id, "ExcludeMinLabel", v); }
    /** Font name of an element; SansSerif until set. */
    public String getFontName(IdentObj id) { return str(id, "FontName", "SansSerif"); }
    public void setFontName(IdentObj id, String v) { put(id, "FontName", v); }
    /** Font size of an element. */
    public int getFontSize(IdentObj id) { return i(id, "FontSize", 10); }
    public void setFontSize(IdentObj id, int v) { put(id, "FontSize", v); }
    /** Font size absolute of an element. */
    public boolean getFontSizeAbsolute(IdentObj id) { return b(id, "FontSizeAbsolute", false); }
    public void setFontSizeAbsolute(IdentObj id, boolean v) { put(id, "FontSizeAbsolute", v); }
    /** Font size vc of an element. */
    public int getFontSizeVC(IdentObj id) { return i(id, "FontSizeVC", 400); }
    public void setFontSizeVC(IdentObj id, int v) { put(id, "FontSizeVC", v); }
    /** Font style of an element; bold (2) for the titles (4 to 10) and the data text until set, else plain. */
    public int getFontStyle(IdentObj id) { int o = id.getObjectID(); return i(id, "FontStyle", (o >= 4 && o <= 10) || o == 260 ? 2 : 0); }
    public void setFontStyle(IdentObj id, int v) { put(id, "FontStyle", v); }
    /** Grid step of an element. */
    public double getGridStep(IdentObj id) { return d(id, "GridStep", 0); }
    public void setGridStep(IdentObj id, double v) { put(id, "GridStep", v); }
    /** Grid step auto of an element. */
    public boolean getGridStepAuto(IdentObj id) { return b(id, "GridStepAuto", true); }
    public void setGridStepAuto(IdentObj id, boolean v) { put(id, "GridStepAuto", v); }
    /** Label stagger of an element. */
    public boolean getLabelStagger(IdentObj id) { return b(id, "LabelStagger", false); }
    public void setLabelStagger(IdentObj id, boolean v) { put(id, "LabelStagger", v); }
    /** Log scale of an element. */
    public boolean getLogScale(IdentObj id) { return b(id, "LogScale", false); }
    public void setLogScale(IdentObj id, boolean v) { put(id, "LogScale", v); }
    /** Log scale base of an element. */
    public double getLogScaleBase(IdentObj id) { return d(id, "LogScaleBase", 10); }
    public void setLogScaleBase(IdentObj id, double v) { put(id, "LogScaleBase", v); }
    /** Non zero baseline of an element. */
    public boolean getNonZeroBaseline(IdentObj id) { return b(id, "NonZeroBaseline", false); }
    public void setNonZeroBaseline(IdentObj id, boolean v) { put(id, "NonZeroBaseline", v); }
    /** Pie slice detach of an element. */
    public int getPieSliceDetach(IdentObj id) { return i(id, "PieSliceDetach", 0); }
    public void setPieSliceDetach(IdentObj id, int v) { put(id, "PieSliceDetach", v); }
    /** Series type of an element. */
    public int getSeriesType(IdentObj id) { return i(id, "SeriesType", 0); }
    public void setSeriesType(IdentObj id, int v) { put(id, "SeriesType", v); }
    /** Skip begin of an element. */
    public int getSkipBegin(IdentObj id) { return i(id, "SkipBegin", 0); }
    public void setSkipBegin(IdentObj id, int v) { put(id, "SkipBegin", v); }
    /** Skip count of an element. */
    public int getSkipCount(IdentObj id) { return i(id, "SkipCount", 0); }
    public void setSkipCount(IdentObj id, int v) { put(id, "SkipCount", v); }
    /** Text just horiz of an element. */
    public int getTextJustHoriz(IdentObj id) { return i(id, "TextJustHoriz", 0); }
    public void setTextJustHoriz(IdentObj id, int v) { put(id, "TextJustHoriz", v); }
    /** Text just vert of an element. */
    public int getTextJustVert(IdentObj id) { return i(id, "TextJustVert", 0); }
    public void setTextJustVert(IdentObj id, int v) { put(id, "TextJustVert", v); }
    /** Text rotation of an element. */
    public int getTextRotation(IdentObj id) { return i(id, "TextRotation", 0); }
    public void setTextRotation(IdentObj id, int v) { put(id, "TextRotation", v); }
    /** Text wrap of an element. */
    public boolean getTextWrap(IdentObj id) { return b(id, "TextWrap", false); }
    public void setTextWrap(IdentObj id, boolean v) { put(id, "TextWrap", v); }

    // ---- attributes of the whole chart

    /** Axis text autofit max of the chart. */
    public int getAxisTextAutofitMax() { return i(null, "AxisTextAutofitMax", 0); }
    public void setAxisTextAutofitMax(int v) { put(null, "AxisTextAutofitMax", v); }
    /** Axis text autofit min of the chart. */
    public int getAxisTextAutofitMin() { return i(null, "AxisTextAutofitMin", 0); }
    public void setAxisTextAutofitMin(int v) { put(null, "AxisTextAutofitMin", v); }
    /** Color mode of the chart. */
    public int getColorMode() { return i(null, "ColorMode", 0); }
    public void setColorMode(int v) { put(null, "ColorMode", v); }
    /** Connect line markers of the chart. */
    public boolean getConnectLineMarkers() { return b(null, "ConnectLineMarkers", false); }
    public void setConnectLineMarkers(boolean v) { put(null, "ConnectLineMarkers", v); }
    /** Connect pareto bars of the chart. */
    public boolean getConnectParetoBars() { return b(null, "ConnectParetoBars", false); }
    public void setConnectParetoBars(boolean v) { put(null, "ConnectParetoBars", v); }
    /** Connect scatter markers of the chart. */
    public boolean getConnectScatterMarkers() { return b(null, "ConnectScatterMarkers", false); }
    public void setConnectScatterMarkers(boolean v) { put(null, "ConnectScatterMarkers", v); }
    /** Cube focus factor of the chart. */
    public double getCubeFocusFactor() { return d(null, "CubeFocusFactor", 0); }
    public void setCubeFocusFactor(double v) { put(null, "CubeFocusFactor", v); }
    /** Cube isometric projection of the chart. */
    public boolean getCubeIsometricProjection() { return b(null, "CubeIsometricProjection", false); }
    public void setCubeIsometricProjection(boolean v) { put(null, "CubeIsometricProjection", v); }
    /** Cube light source x of the chart. */
    public double getCubeLightSourceX() { return d(null, "CubeLightSourceX", 0); }
    public void setCubeLightSourceX(double v) { put(null, "CubeLightSourceX", v); }
    /** Cube light source y of the chart. */
    public double getCubeLightSourceY() { return d(null, "CubeLightSourceY", 0); }
    public void setCubeLightSourceY(double v) { put(null, "CubeLightSourceY", v); }
    /** Cube light source z of the chart. */
    public double getCubeLightSourceZ() { return d(null, "CubeLightSourceZ", 0); }
    public void setCubeLightSourceZ(double v) { put(null, "CubeLightSourceZ", v); }
    /** Cube pan x of the chart. */
    public double getCubePanX() { return d(null, "CubePanX", 0); }
    public void setCubePanX(double v) { put(null, "CubePanX", v); }
    /** Cube pan y of the chart. */
    public double getCubePanY() { return d(null, "CubePanY", 0); }
    public void setCubePanY(double v) { put(null, "CubePanY", v); }
    /** Cube size x of the chart. */
    public double getCubeSizeX() { return d(null, "CubeSizeX", 0); }
    public void setCubeSizeX(double v) { put(null, "CubeSizeX", v); }
    /** Cube size y of the chart. */
    public double getCubeSizeY() { return d(null, "CubeSizeY", 0); }
    public void setCubeSizeY(double v) { put(null, "CubeSizeY", v); }
    /** Cube size z of the chart. */
    public double getCubeSizeZ() { return d(null, "CubeSizeZ", 0); }
    public void setCubeSizeZ(double v) { put(null, "CubeSizeZ", v); }
    /** Cube square risers of the chart. */
    public boolean getCubeSquareRisers() { return b(null, "CubeSquareRisers", false); }
    public void setCubeSquareRisers(boolean v) { put(null, "CubeSquareRisers", v); }
    /** Cube translation x of the chart. */
    public double getCubeTranslationX() { return d(null, "CubeTranslationX", 0); }
    public void setCubeTranslationX(double v) { put(null, "CubeTranslationX", v); }
    /** Cube translation y of the chart. */
    public double getCubeTranslationY() { return d(null, "CubeTranslationY", 0); }
    public void setCubeTranslationY(double v) { put(null, "CubeTranslationY", v); }
    /** Cube translation z of the chart. */
    public double getCubeTranslationZ() { return d(null, "CubeTranslationZ", 0); }
    public void setCubeTranslationZ(double v) { put(null, "CubeTranslationZ", v); }
    /** Cube viewer x of the chart. */
    public double getCubeViewerX() { return d(null, "CubeViewerX", 0); }
    public void setCubeViewerX(double v) { put(null, "CubeViewerX", v); }
    /** Cube viewer y of the chart. */
    public double getCubeViewerY() { return d(null, "CubeViewerY", 0); }
    public void setCubeViewerY(double v) { put(null, "CubeViewerY", v); }
    /** Cube viewer z of the chart. */
    public double getCubeViewerZ() { return d(null, "CubeViewerZ", 0); }
    public void setCubeViewerZ(double v) { put(null, "CubeViewerZ", v); }
    /** Cube wall thick x of the chart. */
    public double getCubeWallThickX() { return d(null, "CubeWallThickX", 0); }
    public void setCubeWallThickX(double v) { put(null, "CubeWallThickX", v); }
    /** Cube wall thick y of the chart. */
    public double getCubeWallThickY() { return d(null, "CubeWallThickY", 0); }
    public void setCubeWallThickY(double v) { put(null, "CubeWallThickY", v); }
    /** Cube wall thick z of the chart. */
    public double getCubeWallThickZ() { return d(null, "CubeWallThickZ", 0); }
    public void setCubeWallThickZ(double v) { put(null, "CubeWallThickZ", v); }
    /** Cube zoom factor of the chart. */
    public double getCubeZoomFactor() { return d(null, "CubeZoomFactor", 0); }
    public void setCubeZoomFactor(double v) { put(null, "CubeZoomFactor", v); }
    /** Data scroller presence groups of the chart. */
    public int getDataScrollerPresenceGroups() { return i(null, "DataScrollerPresenceGroups", 0); }
    public void setDataScrollerPresenceGroups(int v) { put(null, "DataScrollerPresenceGroups", v); }
    /** Data scroller presence series of the chart. */
    public int getDataScrollerPresenceSeries() { return i(null, "DataScrollerPresenceSeries", 0); }
    public void setDataScrollerPresenceSeries(int v) { put(null, "DataScrollerPresenceSeries", v); }
    /** Data text angle default of the chart. */
    public int getDataTextAngleDefault() { return i(null, "DataTextAngleDefault", 0); }
    public void setDataTextAngleDefault(int v) { put(null, "DataTextAngleDefault", v); }
    /** Data text position of the chart. */
    public int getDataTextPosition() { return i(null, "DataTextPosition", 0); }
    public void setDataTextPosition(int v) { put(null, "DataTextPosition", v); }
    /** Data text radius default of the chart. */
    public int getDataTextRadiusDefault() { return i(null, "DataTextRadiusDefault", 0); }
    public void setDataTextRadiusDefault(int v) { put(null, "DataTextRadiusDefault", v); }
    /** Dead zone percent of the chart. */
    public int getDeadZonePercent() { return i(null, "DeadZonePercent", 0); }
    public void setDeadZonePercent(int v) { put(null, "DeadZonePercent", v); }
    /** Depth angle of the chart. */
    public int getDepthAngle() { return i(null, "DepthAngle", 0); }
    public void setDepthAngle(int v) { put(null, "DepthAngle", v); }
    /** Depth radius of the chart. */
    public int getDepthRadius() { return i(null, "DepthRadius", 0); }
    public void setDepthRadius(int v) { put(null, "DepthRadius", v); }
    /** Ignore grid skip of the chart. */
    public boolean getIgnoreGridSkip() { return b(null, "IgnoreGridSkip", false); }
    public void setIgnoreGridSkip(boolean v) { put(null, "IgnoreGridSkip", v); }
    /** Legend automatic of the chart. */
    public boolean getLegendAutomatic() { return b(null, "LegendAutomatic", false); }
    public void setLegendAutomatic(boolean v) { put(null, "LegendAutomatic", v); }
    /** Legend marker position of the chart. */
    public int getLegendMarkerPosition() { return i(null, "LegendMarkerPosition", 0); }
    public void setLegendMarkerPosition(int v) { put(null, "LegendMarkerPosition", v); }
    /** Legend marker size of the chart. */
    public int getLegendMarkerSize() { return i(null, "LegendMarkerSize", 0); }
    public void setLegendMarkerSize(int v) { put(null, "LegendMarkerSize", v); }
    /** Legend markers per row of the chart. */
    public int getLegendMarkersPerRow() { return i(null, "LegendMarkersPerRow", 0); }
    public void setLegendMarkersPerRow(int v) { put(null, "LegendMarkersPerRow", v); }
    /** Legend orient of the chart. */
    public int getLegendOrient() { return i(null, "LegendOrient", 0); }
    public void setLegendOrient(int v) { put(null, "LegendOrient", v); }
    /** Legend scroll of the chart. */
    public int getLegendScroll() { return i(null, "LegendScroll", 0); }
    public void setLegendScroll(int v) { put(null, "LegendScroll", v); }
    /** Legend series count of the chart. */
    public int getLegendSeriesCount() { return i(null, "LegendSeriesCount", 0); }
    public void setLegendSeriesCount(int v) { put(null, "LegendSeriesCount", v); }
    /** Legend series start of the chart. */
    public int getLegendSeriesStart() { return i(null, "LegendSeriesStart", 0); }
    public void setLegendSeriesStart(int v) { put(null, "LegendSeriesStart", v); }
    /** Marker display of the chart. */
    public boolean getMarkerDisplay() { return b(null, "MarkerDisplay", false); }
    public void setMarkerDisplay(boolean v) { put(null, "MarkerDisplay", v); }
    /** Marker size default of the chart. */
    public int getMarkerSizeDefault() { return i(null, "MarkerSizeDefault", 0); }
    public void setMarkerSizeDefault(int v) { put(null, "MarkerSizeDefault", v); }
    /** O1 label auto angle of the chart. */
    public int getO1LabelAutoAngle() { return i(null, "O1LabelAutoAngle", 0); }
    public void setO1LabelAutoAngle(int v) { put(null, "O1LabelAutoAngle", v); }
    /** O1 major grid style of the chart. */
    public int getO1MajorGridStyle() { return i(null, "O1MajorGridStyle", 0); }
    public void setO1MajorGridStyle(int v) { put(null, "O1MajorGridStyle", v); }
    /** Pareto y2 major grid step of the chart. */
    public double getParetoY2MajorGridStep() { return d(null, "ParetoY2MajorGridStep", 0); }
    public void setParetoY2MajorGridStep(double v) { put(null, "ParetoY2MajorGridStep", v); }
    /** Pie bar series of the chart. */
    public int getPieBarSeries() { return i(null, "PieBarSeries", 0); }
    public void setPieBarSeries(int v) { put(null, "PieBarSeries", v); }
    /** Pie depth of the chart. */
    public int getPieDepth() { return i(null, "PieDepth", 0); }
    public void setPieDepth(int v) { put(null, "PieDepth", v); }
    /** Pie feeler text display of the chart. */
    public int getPieFeelerTextDisplay() { return i(null, "PieFeelerTextDisplay", 0); }
    public void setPieFeelerTextDisplay(int v) { put(null, "PieFeelerTextDisplay", v); }
    /** Pie label display of the chart. */
    public int getPieLabelDisplay() { return i(null, "PieLabelDisplay", 0); }
    public void setPieLabelDisplay(int v) { put(null, "PieLabelDisplay", v); }
    /** Pie rotate of the chart. */
    public int getPieRotate() { return i(null, "PieRotate", 0); }
    public void setPieRotate(int v) { put(null, "PieRotate", v); }
    /** Pie tilt of the chart. */
    public int getPieTilt() { return i(null, "PieTilt", 0); }
    public void setPieTilt(int v) { put(null, "PieTilt", v); }
    /** Primitive antialiasing of the chart. */
    public boolean getPrimitiveAntialiasing() { return b(null, "PrimitiveAntialiasing", false); }
    public void setPrimitiveAntialiasing(boolean v) { put(null, "PrimitiveAntialiasing", v); }
    /** Quadrant line count x of the chart; one line until set. */
    public int getQuadrantLineCountX() { return i(null, "QuadrantLineCountX", 1); }
    public void setQuadrantLineCountX(int v) { put(null, "QuadrantLineCountX", v); }
    /** Quadrant line count y of the chart; one line until set. */
    public int getQuadrantLineCountY() { return i(null, "QuadrantLineCountY", 1); }
    public void setQuadrantLineCountY(int v) { put(null, "QuadrantLineCountY", v); }
    /** Scroll offset group of the chart. */
    public int getScrollOffsetGroup() { return i(null, "ScrollOffsetGroup", 0); }
    public void setScrollOffsetGroup(int v) { put(null, "ScrollOffsetGroup", v); }
    /** Scroll offset series of the chart. */
    public int getScrollOffsetSeries() { return i(null, "ScrollOffsetSeries", 0); }
    public void setScrollOffsetSeries(int v) { put(null, "ScrollOffsetSeries", v); }
    /** Selection enable of the chart. */
    public int getSelectionEnable() { return i(null, "SelectionEnable", 0); }
    public void setSelectionEnable(int v) { put(null, "SelectionEnable", v); }
    /** Selection enable move of the chart. */
    public boolean getSelectionEnableMove() { return b(null, "SelectionEnableMove", false); }
    public void setSelectionEnableMove(boolean v) { put(null, "SelectionEnableMove", v); }
    /** Series default border color of the chart. */
    public Color getSeriesDefaultBorderColor() { return col(null, "SeriesDefaultBorderColor", Color.black); }
    public void setSeriesDefaultBorderColor(Color v) { put(null, "SeriesDefaultBorderColor", v); }
    /** Series default transparent border color of the chart. */
    public boolean getSeriesDefaultTransparentBorderColor() { return b(null, "SeriesDefaultTransparentBorderColor", false); }
    public void setSeriesDefaultTransparentBorderColor(boolean v) { put(null, "SeriesDefaultTransparentBorderColor", v); }
    /** Series looping of the chart. */
    public int getSeriesLooping() { return i(null, "SeriesLooping", 30); }
    public void setSeriesLooping(int v) { put(null, "SeriesLooping", v); }
    /** Text antialiasing of the chart. */
    public boolean getTextAntialiasing() { return b(null, "TextAntialiasing", false); }
    public void setTextAntialiasing(boolean v) { put(null, "TextAntialiasing", v); }
    /** Text autofit max of the chart. */
    public int getTextAutofitMax() { return i(null, "TextAutofitMax", 0); }
    public void setTextAutofitMax(int v) { put(null, "TextAutofitMax", v); }
    /** Text autofit min of the chart. */
    public int getTextAutofitMin() { return i(null, "TextAutofitMin", 0); }
    public void setTextAutofitMin(int v) { put(null, "TextAutofitMin", v); }
    /** Use series border defaults of the chart. */
    public boolean getUseSeriesBorderDefaults() { return b(null, "UseSeriesBorderDefaults", false); }
    public void setUseSeriesBorderDefaults(boolean v) { put(null, "UseSeriesBorderDefaults", v); }
    /** Use series shapes of the chart. */
    public boolean getUseSeriesShapes() { return b(null, "UseSeriesShapes", false); }
    public void setUseSeriesShapes(boolean v) { put(null, "UseSeriesShapes", v); }
    /** Viewable series of the chart. */
    public int getViewableSeries() { return i(null, "ViewableSeries", 0); }
    public void setViewableSeries(int v) { put(null, "ViewableSeries", v); }
    /** X1 major grid style of the chart. */
    public int getX1MajorGridStyle() { return i(null, "X1MajorGridStyle", 0); }
    public void setX1MajorGridStyle(int v) { put(null, "X1MajorGridStyle", v); }
    /** X1 must include zero of the chart. */
    public boolean getX1MustIncludeZero() { return b(null, "X1MustIncludeZero", false); }
    public void setX1MustIncludeZero(boolean v) { put(null, "X1MustIncludeZero", v); }
    /** X1 scale max of the chart. */
    public double getX1ScaleMax() { return d(null, "X1ScaleMax", 0); }
    public void setX1ScaleMax(double v) { put(null, "X1ScaleMax", v); }
    /** X1 scale max auto of the chart. */
    public boolean getX1ScaleMaxAuto() { return b(null, "X1ScaleMaxAuto", true); }
    public void setX1ScaleMaxAuto(boolean v) { put(null, "X1ScaleMaxAuto", v); }
    /** X1 scale min of the chart. */
    public double getX1ScaleMin() { return d(null, "X1ScaleMin", 0); }
    public void setX1ScaleMin(double v) { put(null, "X1ScaleMin", v); }
    /** X1 scale min auto of the chart. */
    public boolean getX1ScaleMinAuto() { return b(null, "X1ScaleMinAuto", true); }
    public void setX1ScaleMinAuto(boolean v) { put(null, "X1ScaleMinAuto", v); }
    /** Y1 major grid style of the chart. */
    public int getY1MajorGridStyle() { return i(null, "Y1MajorGridStyle", 0); }
    public void setY1MajorGridStyle(int v) { put(null, "Y1MajorGridStyle", v); }
    /** Y1 must include zero of the chart. */
    public boolean getY1MustIncludeZero() { return b(null, "Y1MustIncludeZero", false); }
    public void setY1MustIncludeZero(boolean v) { put(null, "Y1MustIncludeZero", v); }
    /** Y1 scale max of the chart. */
    public double getY1ScaleMax() { return d(null, "Y1ScaleMax", 0); }
    public void setY1ScaleMax(double v) { put(null, "Y1ScaleMax", v); }
    /** Y1 scale max auto of the chart. */
    public boolean getY1ScaleMaxAuto() { return b(null, "Y1ScaleMaxAuto", true); }
    public void setY1ScaleMaxAuto(boolean v) { put(null, "Y1ScaleMaxAuto", v); }
    /** Y1 scale min of the chart. */
    public double getY1ScaleMin() { return d(null, "Y1ScaleMin", 0); }
    public void setY1ScaleMin(double v) { put(null, "Y1ScaleMin", v); }
    /** Y1 scale min auto of the chart. */
    public boolean getY1ScaleMinAuto() { return b(null, "Y1ScaleMinAuto", true); }
    public void setY1ScaleMinAuto(boolean v) { put(null, "Y1ScaleMinAuto", v); }
    /** Y2 major grid style of the chart. */
    public int getY2MajorGridStyle() { return i(null, "Y2MajorGridStyle", 0); }
    public void setY2MajorGridStyle(int v) { put(null, "Y2MajorGridStyle", v); }
    /** Y2 must include zero of the chart. */
    public boolean getY2MustIncludeZero() { return b(null, "Y2MustIncludeZero", false); }
    public void setY2MustIncludeZero(boolean v) { put(null, "Y2MustIncludeZero", v); }
    /** Y2 scale max of the chart. */
    public double getY2ScaleMax() { return d(null, "Y2ScaleMax", 0); }
    public void setY2ScaleMax(double v) { put(null, "Y2ScaleMax", v); }
    /** Y2 scale max auto of the chart. */
    public boolean getY2ScaleMaxAuto() { return b(null, "Y2ScaleMaxAuto", true); }
    public void setY2ScaleMaxAuto(boolean v) { put(null, "Y2ScaleMaxAuto", v); }
    /** Y2 scale min of the chart. */
    public double getY2ScaleMin() { return d(null, "Y2ScaleMin", 0); }
    public void setY2ScaleMin(double v) { put(null, "Y2ScaleMin", v); }
    /** Y2 scale min auto of the chart. */
    public boolean getY2ScaleMinAuto() { return b(null, "Y2ScaleMinAuto", true); }
    public void setY2ScaleMinAuto(boolean v) { put(null, "Y2ScaleMinAuto", v); }
    /** Zoom direction of the chart. */
    public int getZoomDirection() { return i(null, "ZoomDirection", 0); }
    public void setZoomDirection(int v) { put(null, "ZoomDirection", v); }
    /** Cascade of the chart. */
    public void setCascade(boolean v) { put(null, "Cascade", v); }
    /** Series line width default of the chart. */
    public void setSeriesLineWidthDefault(int v) { put(null, "SeriesLineWidthDefault", v); }
    /** Viewable series stock of the chart. */
    public void setViewableSeriesStock(int v) { put(null, "ViewableSeriesStock", v); }
    /** Series are rows of the chart. */
    public boolean getSeriesAreRows() { return b(null, "SeriesAreRows", true); }
    public void setSeriesAreRows(boolean v) { put(null, "SeriesAreRows", v); }

    // ---- attributes of the whole chart that belong to one element

    /** X1 label autofit: the autofit of the element getX1Label names. */
    public boolean getX1LabelAutofit() { return b(getX1Label(), "Autofit", false); }
    public void setX1LabelAutofit(boolean v) { put(getX1Label(), "Autofit", v); }
    /** X1 label stagger: the label stagger of the element getX1Label names. */
    public boolean getX1LabelStagger() { return b(getX1Label(), "LabelStagger", false); }
    public void setX1LabelStagger(boolean v) { put(getX1Label(), "LabelStagger", v); }
    /** X1 label display: the display of the element getX1Label names. */
    public void setX1LabelDisplay(boolean v) { put(getX1Label(), "Display", v); }
    /** X1 axis line display: the display of the element getX1AxisLine names. */
    public void setX1AxisLineDisplay(boolean v) { put(getX1AxisLine(), "Display", v); }
    /** X1 major grid display: the display of the element getX1MajorGrid names. */
    public boolean getX1MajorGridDisplay() { return b(getX1MajorGrid(), "Display", true); }
    public void setX1MajorGridDisplay(boolean v) { put(getX1MajorGrid(), "Display", v); }
    /** X1 major grid step: the grid step of the element getX1Axis names. */
    public double getX1MajorGridStep() { return d(getX1Axis(), "GridStep", 0); }
    public void setX1MajorGridStep(double v) { put(getX1Axis(), "GridStep", v); }
    /** X1 major grid step auto: the grid step auto of the element getX1Axis names. */
    public boolean getX1MajorGridStepAuto() { return b(getX1Axis(), "GridStepAuto", true); }
    public void setX1MajorGridStepAuto(boolean v) { put(getX1Axis(), "GridStepAuto", v); }
    /** Y1 label autofit: the autofit of the element getY1Label names. */
    public boolean getY1LabelAutofit() { return b(getY1Label(), "Autofit", false); }
    public void setY1LabelAutofit(boolean v) { put(getY1Label(), "Autofit", v); }
    /** Y1 label stagger: the label stagger of the element getY1Label names. */
    public boolean getY1LabelStagger() { return b(getY1Label(), "LabelStagger", false); }
    public void setY1LabelStagger(boolean v) { put(getY1Label(), "LabelStagger", v); }
    /** Y1 label display: the display of the element getY1Label names. */
    public void setY1LabelDisplay(boolean v) { put(getY1Label(), "Display", v); }
    /** Y1 major grid display: the display of the element getY1MajorGrid names. */
    public boolean getY1MajorGridDisplay() { return b(getY1MajorGrid(), "Display", true); }
    public void setY1MajorGridDisplay(boolean v) { put(getY1MajorGrid(), "Display", v); }
    /** Y1 major grid step: the grid step of the element getY1Axis names. */
    public double getY1MajorGridStep() { return d(getY1Axis(), "GridStep", 0); }
    public void setY1MajorGridStep(double v) { put(getY1Axis(), "GridStep", v); }
    /** Y1 major grid step auto: the grid step auto of the element getY1Axis names. */
    public boolean getY1MajorGridStepAuto() { return b(getY1Axis(), "GridStepAuto", true); }
    public void setY1MajorGridStepAuto(boolean v) { put(getY1Axis(), "GridStepAuto", v); }
    /** Y1 zero line display: the display of the element getY1ZeroLine names. */
    public boolean getY1ZeroLineDisplay() { return b(getY1ZeroLine(), "Display", true); }
    public void setY1ZeroLineDisplay(boolean v) { put(getY1ZeroLine(), "Display", v); }
    /** Y2 label autofit: the autofit of the element getY2Label names. */
    public boolean getY2LabelAutofit() { return b(getY2Label(), "Autofit", false); }
    public void setY2LabelAutofit(boolean v) { put(getY2Label(), "Autofit", v); }
    /** Y2 label stagger: the label stagger of the element getY2Label names. */
    public boolean getY2LabelStagger() { return b(getY2Label(), "LabelStagger", false); }
    public void setY2LabelStagger(boolean v) { put(getY2Label(), "LabelStagger", v); }
    /** Y2 label display: the display of the element getY2Label names. */
    public void setY2LabelDisplay(boolean v) { put(getY2Label(), "Display", v); }
    /** Y2 major grid display: the display of the element getY2MajorGrid names. */
    public boolean getY2MajorGridDisplay() { return b(getY2MajorGrid(), "Display", true); }
    public void setY2MajorGridDisplay(boolean v) { put(getY2MajorGrid(), "Display", v); }
    /** Y2 major grid step: the grid step of the element getY2Axis names. */
    public double getY2MajorGridStep() { return d(getY2Axis(), "GridStep", 0); }
    public void setY2MajorGridStep(double v) { put(getY2Axis(), "GridStep", v); }
    /** Y2 major grid step auto: the grid step auto of the element getY2Axis names. */
    public boolean getY2MajorGridStepAuto() { return b(getY2Axis(), "GridStepAuto", true); }
    public void setY2MajorGridStepAuto(boolean v) { put(getY2Axis(), "GridStepAuto", v); }
    /** O1 label display: the display of the element getO1Label names. */
    public void setO1LabelDisplay(boolean v) { put(getO1Label(), "Display", v); }
    /** O1 axis line display: the display of the element getO1AxisLine names. */
    public void setO1AxisLineDisplay(boolean v) { put(getO1AxisLine(), "Display", v); }
    /** O1 major grid display: the display of the element getO1MajorGrid names. */
    public boolean getO1MajorGridDisplay() { return b(getO1MajorGrid(), "Display", true); }
    public void setO1MajorGridDisplay(boolean v) { put(getO1MajorGrid(), "Display", v); }
    /** Legend text autofit: the autofit of the element getLegendText names. */
    public boolean getLegendTextAutofit() { return b(getLegendText(), "Autofit", false); }
    public void setLegendTextAutofit(boolean v) { put(getLegendText(), "Autofit", v); }
    /** Legend display: the display of the element getLegendArea names. */
    public boolean getLegendDisplay() { return b(getLegendArea(), "Display", true); }
    /** Title display: the display of the element getTitle names. */
    public boolean getTitleDisplay() { return b(getTitle(), "Display", true); }
    /** Subtitle display: the display of the element getSubtitle names. */
    public boolean getSubtitleDisplay() { return b(getSubtitle(), "Display", true); }
    /** Footnote display: the display of the element getFootnote names. */
    public boolean getFootnoteDisplay() { return b(getFootnote(), "Display", true); }
    /** Title string: the text string of the element getTitle names. */
    public String getTitleString() { return str(getTitle(), "TextString", ""); }
    public void setTitleString(String v) { put(getTitle(), "TextString", v); }
    /** Subtitle string: the text string of the element getSubtitle names. */
    public String getSubtitleString() { return str(getSubtitle(), "TextString", ""); }
    public void setSubtitleString(String v) { put(getSubtitle(), "TextString", v); }
    /** Footnote string: the text string of the element getFootnote names. */
    public String getFootnoteString() { return str(getFootnote(), "TextString", ""); }
    public void setFootnoteString(String v) { put(getFootnote(), "TextString", v); }
    /** X1 title string: the text string of the element getX1Title names. */
    public void setX1TitleString(String v) { put(getX1Title(), "TextString", v); }
    /** Y1 title string: the text string of the element getY1Title names. */
    public void setY1TitleString(String v) { put(getY1Title(), "TextString", v); }
    /** Y2 title string: the text string of the element getY2Title names. */
    public void setY2TitleString(String v) { put(getY2Title(), "TextString", v); }
    /** O1 title string: the text string of the element getO1Title names. */
    public void setO1TitleString(String v) { put(getO1Title(), "TextString", v); }
    /** O2 title string: the text string of the element getO2Title names. */
    public void setO2TitleString(String v) { put(getO2Title(), "TextString", v); }
    /** Pie bar label string: the text string of the element getPieLabel names. */
    public void setPieBarLabelString(String v) { put(getPieLabel(), "TextString", v); }
}
