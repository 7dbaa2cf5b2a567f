/*
 * Keeps an editable copy of a Graph's settings in adapter objects and writes back only the values
 * that were modified. The no-argument constructor fills the adapters from GraphDefaultValues and a
 * local data source, while the Graph constructor copies that graph's values through initFromGraph
 * and then clears the changed flags. Property setters such as setGraphType or setPieTilt record an
 * edit by setting one bit in m_propertyChangedFlags, and each sub-adapter keeps its own changed
 * flags. applyToGraph later reads those flags and copies just the flagged values to a target
 * Graph, with the axis values issued between that graph's beginAxisChanges and endAxisChanges. A
 * data director listener is attached whenever the data source is set and supplies the DataAccess
 * that the slice label and tooltip queries read; cleanUp detaches it and drops every reference.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.util.BitSet;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.LocalDataSource;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.dataView.UIDataviewAdapter;
import oracle.dss.dataView.UIParetoLine;
import oracle.dss.dataView.UISeriesColor;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.graph.DataFilter;
import oracle.dss.graph.DataFilterImpl;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.graph.LabelPosition;
import oracle.dss.graph.MajorTick;
import oracle.dss.graph.UIAssignedValue;
import oracle.dss.graph.UIBase3DPanel;
import oracle.dss.graph.UIBaseFrame;
import oracle.dss.graph.UIDataAxis;
import oracle.dss.graph.UIDataTickLabel;
import oracle.dss.graph.UIGraph;
import oracle.dss.graph.UIGraphFontAttribute;
import oracle.dss.graph.UILegendArea;
import oracle.dss.graph.UILegendText;
import oracle.dss.graph.UIMarkerText;
import oracle.dss.graph.UIO1Axis;
import oracle.dss.graph.UISeries;
import oracle.dss.graph.UISliceLabel;
import oracle.dss.graph.UITickLabel;
import oracle.dss.graph.UITitle;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.WaitDataAvailableEvent;

/**
 * Implements UIGraph on top of UIDataviewAdapter so an editor can read and change graph properties
 * without touching a live Graph. The plain fields at the top hold this class's own scalar values,
 * and the adapter fields declared at the end hold the sub-objects that _init creates.
 */
public class UIGraphAdapter extends UIDataviewAdapter implements UIGraph {
    protected boolean m_isHorizontal = false;

    /**
     * this property is used to indicate whether the graph should
     * have a paging control
     */
    protected boolean m_isPagingControlVisible = false;

    /**
     * Set to true by MyDataDirectorListener when a DataAvailableEvent reports type 1, and back to
     * false on any other type; isDataUnavailable exposes it to subclasses.
     */
    protected boolean m_dataUnavailable = false;
    /**
     * Number of series whose per-series properties are copied. setSeriesObjectCount accepts only 1
     * to 128, and the series loops in applyToGraph and initFromGraph run from index 0 to this
     * value minus one. If it exceeds the series the graph holds, a SeriesOutOfRangeException ends
     * those loops early.
     */
    protected int m_seriesObjectCount;

    /**
     * Filter adapter built in _init with a reference back to this instance; setGraphType forwards
     * every new type into it, and getColumnCount and getRowCount read their counts from it.
     */
    protected DataFilterAdapter m_dataFilter;
    protected int m_columnCount;
    protected int m_rowCount;
    /**
     * Current graph type code; setGraphType keeps it in step with m_dataFilter, and isHorizontal
     * and isO1AxisSupported classify it by fixed numeric codes.
     */
    protected int m_graphType;
    /**
     * Filled from GraphDefaultValues or by initFromGraph through the private setAutoLayout, which
     * sets no changed bit; applyToGraph has no step that copies it back to a graph.
     */
    protected int m_autoLayout;

    /**
     * The ints and boolean from here down to m_depthAngle each back one getter and setter pair;
     * each setter also sets its own bit in m_propertyChangedFlags so that applyToGraph forwards
     * the value.
     */
    protected int m_depthRadius;
    protected int m_pieDepth;
    protected int m_seriesTooltipLabelType;
    protected int m_groupTooltipLabelType;
    protected int m_markerTooltipType;
    protected boolean m_dataLineDisplayed;
    protected int m_pieTilt;
    protected int m_depthAngle;

    /**
     * cstor
     */
    public UIGraphAdapter()
    {
        // _init must come first, because initDefaultValues calls methods on m_title, the axes, the
        // ticks and the frames, which are null until _init creates them.
        _init();
        initDefaultValues();
        // The series adapter is built with a reference to this instance after _init;
        // setSeriesObjectCount casts m_series to UISeriesAdapter, so it must stay of that class.
        m_series = new UISeriesAdapter(this);
        setGraphTypeConverter(new GraphTypeConverterAdapter(this));
        // The BitSet has to exist before setDataSource, which calls setDataSourceChanged and
        // therefore writes into it; NumberOfPropertyBits is 16, one bit for each property index 0
        // to 15.
        m_propertyChangedFlags = new BitSet(NumberOfPropertyBits);
        // Creates a cube or relational director chosen from m_dataDirectorType, which
        // initDefaultValues has just set from GraphDefaultValues, and attaches the listener built
        // in _init.
        setDataSource(new LocalDataSource());
        // setDataSource marked the source as changed; clearing the bit here keeps a freshly built
        // adapter from reporting the default local source as an edit.
        setDataSourceChanged(false);
    }

    public UIGraphAdapter(Graph graph)
    {
        // Unlike the no-argument constructor this one skips initDefaultValues, since initFromGraph
        // overwrites those values from the graph. The same creation order of sub-adapters, series
        // adapter, converter and BitSet is kept because initFromGraph uses all of them.
        _init();
        m_series = new UISeriesAdapter(this);
        setGraphTypeConverter(new GraphTypeConverterAdapter(this));
        m_propertyChangedFlags = new BitSet(NumberOfPropertyBits);
        // initFromGraph sets the data director type before it calls setDataSource, so the director
        // kind matches the graph's, and it ends by replacing the BitSet so the adapter starts with
        // no pending edits.
        initFromGraph(graph);
    }

    /**
     * initializing members
     */
    private void _init()
    {
        // Builds every sub-adapter; applyToGraph, initFromGraph and cleanUp cast each field back
        // to the adapter class created here, so a replacement object must be of that same class or
        // those casts throw ClassCastException.
        m_title = new UITitleAdapter();
        m_subtitle = new UITitleAdapter();
        m_footnote = new UITitleAdapter();

        m_O1Title = new UITitleAdapter();
        m_X1Title = new UITitleAdapter();
        m_Y1Title = new UITitleAdapter();
        m_Y2Title = new UITitleAdapter();

        m_legendArea = new UILegendAreaAdapter();
        m_legendText = new UILegendTextAdapter();
        m_markerText = new UIMarkerTextAdapter();

        m_pieFrame = new UIBaseFrameAdapter();
        m_slice = new LabelPositionAdapter();

        // The plot area and pie frame are UIBaseFrameAdapter instances while the floor is a
        // UIBase3DPanelAdapter; the cast just below succeeds only because that class is also a
        // UIBaseFrameAdapter, and each of the three panels is given the other two as counterparts.
        m_plotArea = new UIBaseFrameAdapter();
        m_3DFloor = new UIBase3DPanelAdapter();

        // we let UIBaseFramAdapter know who it's counterparts are...
        ((UIBaseFrameAdapter) m_pieFrame).setUIBaseFrameAdapter(m_plotArea, m_3DFloor);
        ((UIBaseFrameAdapter) m_plotArea).setUIBaseFrameAdapter(m_pieFrame, m_3DFloor);
        ((UIBaseFrameAdapter) m_3DFloor).setUIBaseFrameAdapter(m_plotArea, m_pieFrame);

        // One major tick adapter per axis; initDefaultValues fills colour, width, style and
        // visibility, and applyToGraph copies visibility, line width and line colour of each tick
        // when flagged.
        m_X1Tick = new MajorTickAdapter();
        m_Y1Tick = new MajorTickAdapter();
        m_Y2Tick = new MajorTickAdapter();
        m_O1Tick = new MajorTickAdapter();

        // The three data axes are given this instance and a distinct integer each, while the
        // ordinal axis uses its own adapter class with no arguments.
        m_X1Axis = new UIDataAxisAdapter(this, 41);
        m_Y1Axis = new UIDataAxisAdapter(this, 46);
        m_Y2Axis = new UIDataAxisAdapter(this, 51);
        m_O1Axis = new UIO1AxisAdapter();

        m_X1DataTickLabel = new UIDataTickLabelAdapter();
        m_Y1DataTickLabel = new UIDataTickLabelAdapter();
        m_Y2DataTickLabel = new UIDataTickLabelAdapter();
        m_O1TickLabel = new UITickLabelAdapter();
        m_sliceLabel = new UISliceLabelAdapter();

        // The filter and the listener are created here so both exist before any setDataSource or
        // applyToGraph call; setDataSource adds m_dataDirectorListener to each new director it
        // creates.
        m_dataFilter = new DataFilterAdapter(this);
        m_dataDirectorListener = new MyDataDirectorListener();
        m_paretoLine = new UIParetoLineAdapter();

        // Baseline adapters for the two value axes, returned by getUIY1Baseline and
        // getUIY2Baseline; applyToGraph copies each one's value only when its value flag is set.
        m_Y1AssignedValue = new UIAssignedValueAdapter();
        m_Y2AssignedValue = new UIAssignedValueAdapter();
    }

    /**
     * initializing default values for the wizard.
     */
    private void initDefaultValues()
    {
        // These direct field assignments bypass the setters, so none of these defaults sets a bit
        // in m_propertyChangedFlags and applyToGraph does not push them onto a graph unless they
        // are edited later.
        m_autoLayout = GraphDefaultValues.getAutoLayout();
        m_graphType = GraphDefaultValues.getGraphType();
        m_depthAngle = GraphDefaultValues.getDepthAngle();
        m_depthRadius = GraphDefaultValues.getDepthRadius();
        m_pieDepth = GraphDefaultValues.getPieDepth();
        m_seriesTooltipLabelType = GraphDefaultValues.getSeriesTooltipLabelType();
        m_groupTooltipLabelType = GraphDefaultValues.getGroupTooltipLabelType();
        m_markerTooltipType = GraphDefaultValues.getMarkerTooltipType();
        m_dataRowShownAsASeries = GraphDefaultValues.isDataRowShownAsASeries();
        m_dataLineDisplayed = GraphDefaultValues.isLineDataLinedDisplayed();
        m_markerDisplayed = GraphDefaultValues.isMarkerdisplayed();
        m_pieTilt = GraphDefaultValues.getPieTilt();
        m_seriesObjectCount = GraphDefaultValues.getSeriesObjectCount();
        m_dataDirectorType = GraphDefaultValues.getDataDirectorType();

        // set UITitleAdapter's properties
        m_title.setVisible(GraphDefaultValues.isTitleVisible());
        // The title, subtitle, footnote and the four axis titles are filled in the same order:
        // visibility, text, alignment, then typeface, colour, style and size on the title's
        // UIGraphFont; the axis titles add a text rotation.
        m_title.setText(GraphDefaultValues.getTitleText());
        m_title.setHorizontalAlignment(GraphDefaultValues.getTitleHorizontalAlignment());
        m_title.getUIGraphFont().setGraphFontTypeface(GraphDefaultValues.getTitleFontTypeface());
        m_title.getUIGraphFont().setGraphFontColor(GraphDefaultValues.getTitleFontColor());
        m_title.getUIGraphFont().setGraphFontStyle(GraphDefaultValues.getTitleFontStyle());
        m_title.getUIGraphFont().setGraphFontSize(GraphDefaultValues.getTitleFontSize());

        m_subtitle.setVisible(GraphDefaultValues.isSubtitleVisible());
        m_subtitle.setText(GraphDefaultValues.getSubtitleText());
        m_subtitle.setHorizontalAlignment(GraphDefaultValues.getSubtitleHorizontalAlignment());
        m_subtitle.getUIGraphFont().setGraphFontTypeface(GraphDefaultValues.getSubtitleFontTypeface());
        m_subtitle.getUIGraphFont().setGraphFontColor(GraphDefaultValues.getSubtitleFontColor());
        m_subtitle.getUIGraphFont().setGraphFontStyle(GraphDefaultValues.getSubtitleFontStyle());
        m_subtitle.getUIGraphFont().setGraphFontSize(GraphDefaultValues.getSubtitleFontSize());

        m_footnote.setVisible(GraphDefaultValues.isFootnoteVisible());
        m_footnote.setText(GraphDefaultValues.getFootnoteText());
        m_footnote.setHorizontalAlignment(GraphDefaultValues.getFootnoteHorizontalAlignment());
        m_footnote.getUIGraphFont().setGraphFontTypeface(GraphDefaultValues.getFootnoteFontTypeface());
        m_footnote.getUIGraphFont().setGraphFontColor(GraphDefaultValues.getFootnoteFontColor());
        m_footnote.getUIGraphFont().setGraphFontStyle(GraphDefaultValues.getFootnoteFontStyle());
        m_footnote.getUIGraphFont().setGraphFontSize(GraphDefaultValues.getFootnoteFontSize());

        m_O1Title.setVisible(GraphDefaultValues.isO1TitleVisible());
        m_O1Title.setText(GraphDefaultValues.getO1TitleText());
        m_O1Title.setHorizontalAlignment(GraphDefaultValues.getO1TitleHorizontalAlignment());
        m_O1Title.getUIGraphFont().setGraphFontTypeface(GraphDefaultValues.getO1TitleFontTypeface());
        m_O1Title.getUIGraphFont().setGraphFontColor(GraphDefaultValues.getO1TitleFontColor());
        m_O1Title.getUIGraphFont().setGraphFontStyle(GraphDefaultValues.getO1TitleFontStyle());
        m_O1Title.getUIGraphFont().setGraphFontSize(GraphDefaultValues.getO1TitleFontSize());
        m_O1Title.setTextRotation(GraphDefaultValues.getO1TitleTextRotation());

        m_X1Title.setVisible(GraphDefaultValues.isX1TitleVisible());
        m_X1Title.setText(GraphDefaultValues.getX1TitleText());
        m_X1Title.setHorizontalAlignment(GraphDefaultValues.getX1TitleHorizontalAlignment());
        m_X1Title.getUIGraphFont().setGraphFontTypeface(GraphDefaultValues.getX1TitleFontTypeface());
        m_X1Title.getUIGraphFont().setGraphFontColor(GraphDefaultValues.getX1TitleFontColor());
        m_X1Title.getUIGraphFont().setGraphFontStyle(GraphDefaultValues.getX1TitleFontStyle());
        m_X1Title.getUIGraphFont().setGraphFontSize(GraphDefaultValues.getX1TitleFontSize());
        m_X1Title.setTextRotation(GraphDefaultValues.getX1TitleTextRotation());

        m_Y1Title.setVisible(GraphDefaultValues.isY1TitleVisible());
        m_Y1Title.setText(GraphDefaultValues.getY1TitleText());
        m_Y1Title.setHorizontalAlignment(GraphDefaultValues.getY1TitleHorizontalAlignment());
        m_Y1Title.getUIGraphFont().setGraphFontTypeface(GraphDefaultValues.getY1TitleFontTypeface());
        m_Y1Title.getUIGraphFont().setGraphFontColor(GraphDefaultValues.getY1TitleFontColor());
        m_Y1Title.getUIGraphFont().setGraphFontStyle(GraphDefaultValues.getY1TitleFontStyle());
        m_Y1Title.getUIGraphFont().setGraphFontSize(GraphDefaultValues.getY1TitleFontSize());
        m_Y1Title.setTextRotation(GraphDefaultValues.getY1TitleTextRotation());

        m_Y2Title.setVisible(GraphDefaultValues.isY2TitleVisible());
        m_Y2Title.setText(GraphDefaultValues.getY2TitleText());
        m_Y2Title.setHorizontalAlignment(GraphDefaultValues.getY2TitleHorizontalAlignment());
        m_Y2Title.getUIGraphFont().setGraphFontTypeface(GraphDefaultValues.getY2TitleFontTypeface());
        m_Y2Title.getUIGraphFont().setGraphFontColor(GraphDefaultValues.getY2TitleFontColor());
        m_Y2Title.getUIGraphFont().setGraphFontStyle(GraphDefaultValues.getY2TitleFontStyle());
        m_Y2Title.getUIGraphFont().setGraphFontSize(GraphDefaultValues.getY2TitleFontSize());
        m_Y2Title.setTextRotation(GraphDefaultValues.getY2TitleTextRotation());

        // set UIDataAxisAdapter and UIO1Axis Adapter's properties

        // m_X1Axis UIDataAxisAdapter's default values for the Wizard
        m_X1Axis.setAxisMinAutoScaled(GraphDefaultValues.isX1AxisMinAutoScaled());
        m_X1Axis.setAxisMaxAutoScaled(GraphDefaultValues.isX1AxisMaxAutoScaled());
        m_X1Axis.setMajorTickStepAutomatic(GraphDefaultValues.isX1MajorTickStepAutomatic());
        m_X1Axis.setLogarithmicBase(GraphDefaultValues.getX1AxisLogBase());
        m_X1Axis.setScaledLogarithmic(GraphDefaultValues.isX1AxisScaledLogarithmic());
        m_X1Axis.setLineWidth(GraphDefaultValues.getX1AxisLineWidth());
        m_X1Axis.setLineColor(GraphDefaultValues.getX1AxisLineColor());
        m_X1Axis.setVisible(GraphDefaultValues.isX1AxisVisible());

        // The X1 bounds and step are fixed here as 0 to 45 in steps of 5 instead of being read
        // from GraphDefaultValues, whereas the Y1 and Y2 tick steps come from it.
        m_X1Axis.setAxisMaxValue(45);
        m_X1Axis.setAxisMinValue(0);
        m_X1Axis.setMajorTickStep(5);

        // m_Y1Axis UIDataAxisAdapter's default values for the Wizard
        m_Y1Axis.setAxisMinAutoScaled(GraphDefaultValues.isY1AxisMinAutoScaled());
        m_Y1Axis.setAxisMaxAutoScaled(GraphDefaultValues.isY1AxisMaxAutoScaled());
        m_Y1Axis.setMajorTickStepAutomatic(GraphDefaultValues.isY1MajorTickStepAutomatic());
        m_Y1Axis.setLogarithmicBase(GraphDefaultValues.getY1AxisLogBase());
        m_Y1Axis.setScaledLogarithmic(GraphDefaultValues.isY1AxisScaledLogarithmic());
        m_Y1Axis.setLineWidth(GraphDefaultValues.getY1AxisLineWidth());
        m_Y1Axis.setLineColor(GraphDefaultValues.getY1AxisLineColor());
        m_Y1Axis.setVisible(GraphDefaultValues.isY1AxisVisible());
        m_Y1Axis.setMajorTickStep(GraphDefaultValues.getY1TickStep());

        // Y1 bounds default to 0 through 60 and Y2, below, to 10 through 80; in each case the
        // maximum is set before the minimum.
        m_Y1Axis.setAxisMaxValue(60);
        m_Y1Axis.setAxisMinValue(0);

        // m_Y2Axis UIDataAxisAdapter's default values for the Wizard
        m_Y2Axis.setAxisMinAutoScaled(GraphDefaultValues.isY2AxisMinAutoScaled());
        m_Y2Axis.setAxisMaxAutoScaled(GraphDefaultValues.isY2AxisMaxAutoScaled());
        m_Y2Axis.setMajorTickStepAutomatic(GraphDefaultValues.isY2MajorTickStepAutomatic());
        m_Y2Axis.setLogarithmicBase(GraphDefaultValues.getY2AxisLogBase());
        m_Y2Axis.setScaledLogarithmic(GraphDefaultValues.isY2AxisScaledLogarithmic());
        m_Y2Axis.setLineWidth(GraphDefaultValues.getY2AxisLineWidth());
        m_Y2Axis.setLineColor(GraphDefaultValues.getY2AxisLineColor());
        m_Y2Axis.setVisible(GraphDefaultValues.isY2AxisVisible());
        m_Y2Axis.setMajorTickStep(GraphDefaultValues.getY2TickStep());
        m_Y2Axis.setAxisMaxValue(80);
        m_Y2Axis.setAxisMinValue(10);

        // set m_X1DataTickLabel's initial values for the Wizard
        m_X1DataTickLabel.getUIGraphFont().setGraphFontTypeface(GraphDefaultValues.getX1TickFontTypeface());
        // Tick label fonts and tick lines take their colours from GraphDefaultValues as packed RGB
        // ints wrapped in java.awt.Color, while title font colours and frame fill colours are
        // passed on as returned.
        m_X1DataTickLabel.getUIGraphFont().setGraphFontColor(new Color(GraphDefaultValues.getX1TickFontColor()));
        m_X1DataTickLabel.getUIGraphFont().setGraphFontStyle(GraphDefaultValues.getX1TickFontStyle());
        m_X1DataTickLabel.getUIGraphFont().setGraphFontSize(GraphDefaultValues.getX1TickFontSize());
        m_X1DataTickLabel.setTextRotation(GraphDefaultValues.getX1TickTextRotation());

        // set m_Y1DataTickLabel's initial values for the Wizard
        m_Y1DataTickLabel.getUIGraphFont().setGraphFontTypeface(GraphDefaultValues.getY1TickFontTypeface());
        m_Y1DataTickLabel.getUIGraphFont().setGraphFontColor(new Color(GraphDefaultValues.getY1TickFontColor()));
        m_Y1DataTickLabel.getUIGraphFont().setGraphFontStyle(GraphDefaultValues.getY1TickFontStyle());
        m_Y1DataTickLabel.getUIGraphFont().setGraphFontSize(GraphDefaultValues.getY1TickFontSize());
        m_Y1DataTickLabel.setTextRotation(GraphDefaultValues.getY1TickTextRotation());

        // set m_Y2DataTickLabel's initial values for the Wizard
        m_Y2DataTickLabel.getUIGraphFont().setGraphFontTypeface(GraphDefaultValues.getY2TickFontTypeface());
        m_Y2DataTickLabel.getUIGraphFont().setGraphFontColor(new Color(GraphDefaultValues.getY2TickFontColor()));
        m_Y2DataTickLabel.getUIGraphFont().setGraphFontStyle(GraphDefaultValues.getY2TickFontStyle());
        m_Y2DataTickLabel.getUIGraphFont().setGraphFontSize(GraphDefaultValues.getY2TickFontSize());
        m_Y2DataTickLabel.setTextRotation(GraphDefaultValues.getY2TickTextRotation());

        // set m_O1Tick's initial values for the Wizard
        m_O1Tick.setVisible(GraphDefaultValues.isO1MajorTickVisible());
        m_O1Tick.setLineColor(new Color(GraphDefaultValues.getO1MajorTickLineColor()));
        m_O1Tick.setLineWidth(GraphDefaultValues.getO1MajorTickLineWidth());
        m_O1Tick.setTickStyle(GraphDefaultValues.getO1MajorTickStyle());

        // set m_X1Tick's initial values for the Wizard
        m_X1Tick.setVisible(GraphDefaultValues.isX1MajorTickVisible());
        m_X1Tick.setLineColor(new Color(GraphDefaultValues.getX1MajorTickLineColor()));
        m_X1Tick.setLineWidth(GraphDefaultValues.getX1MajorTickLineWidth());
        m_X1Tick.setTickStyle(GraphDefaultValues.getX1MajorTickStyle());

        // set m_Y1Tick's initial values for the Wizard
        m_Y1Tick.setVisible(GraphDefaultValues.isY1MajorTickVisible());
        m_Y1Tick.setLineColor(new Color(GraphDefaultValues.getY1MajorTickLineColor()));
        m_Y1Tick.setLineWidth(GraphDefaultValues.getY1MajorTickLineWidth());
        m_Y1Tick.setTickStyle(GraphDefaultValues.getY1MajorTickStyle());

        // set m_Y2Tick's initial values for the Wizard
        m_Y2Tick.setVisible(GraphDefaultValues.isY2MajorTickVisible());
        m_Y2Tick.setLineColor(new Color(GraphDefaultValues.getY2MajorTickLineColor()));
        m_Y2Tick.setLineWidth(GraphDefaultValues.getY2MajorTickLineWidth());
        m_Y2Tick.setTickStyle(GraphDefaultValues.getY2MajorTickStyle());

        // set m_pieFrame's initial values for the Wizard
        m_pieFrame.setFillColor(GraphDefaultValues.getPieFillColor());
        // The pie frame and plot area both receive fill colour, fill transparency, border colour
        // and border transparency; the legend and the 3D floor are not set here and keep their
        // adapters' initial values.
        m_pieFrame.setFillTransparent(GraphDefaultValues.isPieFillTransparent());
        m_pieFrame.setBorderColor(new Color(GraphDefaultValues.getPieBorderColor()));
        m_pieFrame.setBorderTransparent(GraphDefaultValues.isPieBorderTransparent());

        // set m_plotArea's initial values for the Wizard
        m_plotArea.setFillColor(GraphDefaultValues.getPlotAreaFillColor());
        m_plotArea.setFillTransparent(GraphDefaultValues.isPlotAreaFillTransparent());
        m_plotArea.setBorderColor(new Color(GraphDefaultValues.getPlotAreaBorderColor()));
        m_plotArea.setBorderTransparent(GraphDefaultValues.isPlotAreaBorderTransparent());
    }

    /**
     * Passes the locale to the superclass and then to the graph type converter; both constructors
     * install one, but setGraphTypeConverter and cleanUp can leave the field null, hence the
     * check.
     */
    public void setLocale(Locale locale)
    {
        super.setLocale(locale);

        if (getGraphTypeConverter() != null)
            getGraphTypeConverter().setLocale(locale);
    }

    /**
     * get the DataSource
     * @return DataSource
     */
    public DataSource getDataSource()
    {
        // Returns the source last given to setDataSource, or the LocalDataSource put in its place
        // when that argument was null; after cleanUp it returns null.
        return m_dataSource;
    }

    /**
     * set the DataSource
     * @param dataSource the data source. If it is <code>null</code>,
     *   a local data source is created.
     */
    public void setDataSource(DataSource dataSource)
    {
        // Marks the source as changed, detaches m_dataDirectorListener from the previous director
        // so events from the replaced source no longer reach this adapter, then creates a director
        // of the current type and attaches the listener through setDataDirector.
        setDataSourceChanged(true);
        // if we have added the listener already
        if (m_dataDirector != null)
        {
            // remove it
            m_dataDirector.removeDataDirectorListener(m_dataDirectorListener);
        }

        if (dataSource == null)
            m_dataSource = new LocalDataSource();
        else
            m_dataSource = dataSource;

        // Type 0 asks the source for a cube director and type 1 for a relational one; for any
        // other value the error is logged and m_dataDirector keeps its earlier value, from which
        // the listener has already been removed.
        switch (getDataDirectorType())
        {
            case 0:
                setDataDirector(m_dataSource.createCubeDataDirector());
                break;
            case 1:
                setDataDirector(m_dataSource.createRelationalDataDirector());
                break;
            default:
                getErrorHandler().log("Invalid DataDirectorType",getClass().getName(),"setDataSource");
        }
    }

    /**
     * get the data director type
     *
     * @return The data directory type
     */
    public int getDataDirectorType()
    {
        return m_dataDirectorType;
    }

    /**
     * set the data director type
     *
     * @param type 0 for a cube data director, 1 for a relational one
     */
    public void setDataDirectorType(int type)
    {
        // Values outside 0 to 1 are logged and leave both the stored type and its bit as they
        // were; a valid value sets the bit even if it equals the current type. The type takes
        // effect at the next setDataSource call, which picks the director from it.
        if (type >= 0 && type <= 1)
        {
            m_dataDirectorType = type;
            setDataDirectorTypeChanged(true);
        }
        else
        {
            getErrorHandler().log("invalid data directory type",getClass().getName(),"setDataDirectorType(int type)");
        }

    }

    /**
     * apply changes to a Graph
     *
     * @param dataviewObject the graph to update
     */
    public void applyToGraph(Graph dataviewObject)
    {
        // Pushes the flagged edits onto the graph: dataview-level properties through the
        // superclass, then graph type, scalar graph values, titles, legend, frames, ticks, marker
        // and slice text, series count and series values, the axis group, and the Pareto line. The
        // data filter's total measures, measures, graph type and data-row setting are written last
        // whether or not they changed, and the graph's filter must be a DataFilterImpl for the
        // casts at the end.
        super.applyToDataview(dataviewObject);

        //apply changes from UIGraphAdapter to Graph....

        //apply changes from m_converter to graph
        if(isGraphTypeChanged())
        {
            // A graph without a converter receives a new GraphTypeConverterAdapter bound to that
            // graph so the type can be copied into it; this runs only when the graph type bit is
            // set.
            if(dataviewObject.getGraphTypeConverter()==null)
            {
                dataviewObject.setGraphTypeConverter(new GraphTypeConverterAdapter(dataviewObject));
            }
            // Copies the combined type and subtype held by this adapter's converter, not
            // m_graphType itself; m_graphType reaches the graph through its DataFilterImpl at the
            // end of this method.
            dataviewObject.getGraphTypeConverter().setTypeAndSubtype(getGraphTypeConverter().getTypeAndSubtype());
        }

        //apply changes to other properties from UIGraphAdapter to dataviewObject
        if (isDepthAngleChanged())
            dataviewObject.setDepthAngle(getDepthAngle());

        if (isDepthRadiusChanged())
            dataviewObject.setDepthRadius(getDepthRadius());

        if (isLineDataLineDisplayedChanged())
            dataviewObject.setLineDataLineDisplayed(isLineDataLineDisplayed());

        if (isPagingControlVisibleChanged())
            dataviewObject.setPagingControlVisible(isPagingControlVisible());

        if (isPieDepthChanged())
            dataviewObject.setPieDepth(getPieDepth());

        if (isPieTiltChanged())
            dataviewObject.setPieTilt(getPieTilt());

        //properties of m_dataFilter
        if (isDataRowShownAsASeriesChanged())
            dataviewObject.setDataRowShownAsASeries(isDataRowShownAsASeries());

        // Tooltip, marker and data-row values follow one rule: each reaches the graph only when
        // its bit in m_propertyChangedFlags is set, so a value read by initFromGraph and left
        // untouched is never rewritten.
        if (isMarkerTooltipTypeChanged())
            dataviewObject.setMarkerTooltipType(getMarkerTooltipType());

        if (isSeriesTooltipLabelTypeChanged())
            dataviewObject.setSeriesTooltipLabelType(getSeriesTooltipLabelType());

        if (isGroupTooltipLabelTypeChanged())
            dataviewObject.setGroupTooltipLabelType(getGroupTooltipLabelType());

        if (isMarkerDisplayedChanged())
            dataviewObject.setMarkerDisplayed(isMarkerDisplayed());

        //apply changes from UITitleAdapter to UITitle
        if(((UITitleAdapter)getUITitle()).isTextChanged())
        {
            // Text is copied through getUnParseText, the same accessor initFromGraph uses when it
            // reads the graph's title, so both directions move text in the same form.
            dataviewObject.getUITitle().setText(getUITitle().getUnParseText());
        }
        if(((UITitleAdapter)getUITitle()).isVisibleChanged())
            dataviewObject.getUITitle().setVisible(getUITitle().isVisible());
        if(((UITitleAdapter)getUITitle()).isFontChanged())
            dataviewObject.getUITitle().setFont(getUITitle().getFont());
        // Font style and colour flags live on the title's UIGraphFontAdapter, apart from the title
        // adapter's own font flag, so a style or colour edit is applied even when the whole font
        // was not replaced.
        if(((UIGraphFontAdapter)getUITitle().getUIGraphFont()).isGraphFontStyleChanged())
            dataviewObject.getUITitle().getUIGraphFont().setGraphFontStyle(getUITitle().getUIGraphFont().getGraphFontStyle());
        if(((UIGraphFontAdapter)getUITitle().getUIGraphFont()).isGraphFontColorChanged())
            dataviewObject.getUITitle().getUIGraphFont().setGraphFontColor(getUITitle().getUIGraphFont().getGraphFontColor());
        if(((UITitleAdapter)getUITitle()).isHorizontalAlignmentChanged())
            dataviewObject.getUITitle().setHorizontalAlignment(getUITitle().getHorizontalAlignment());
        if(((UITitleAdapter)getUITitle()).isTextRotationChanged())
            dataviewObject.getUITitle().setTextRotation(getUITitle().getTextRotation());

        //apply changes from UISubtitleAdapter
        if(((UITitleAdapter)getUISubtitle()).isTextChanged())
            dataviewObject.getUISubtitle().setText(getUISubtitle().getUnParseText());
        if(((UITitleAdapter)getUISubtitle()).isVisibleChanged())
            dataviewObject.getUISubtitle().setVisible(getUISubtitle().isVisible());
        if(((UITitleAdapter)getUISubtitle()).isFontChanged())
            dataviewObject.getUISubtitle().setFont(getUISubtitle().getFont());
        if(((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).isGraphFontStyleChanged())
            dataviewObject.getUISubtitle().getUIGraphFont().setGraphFontStyle(getUISubtitle().getUIGraphFont().getGraphFontStyle());
        if(((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).isGraphFontColorChanged())
            dataviewObject.getUISubtitle().getUIGraphFont().setGraphFontColor(getUISubtitle().getUIGraphFont().getGraphFontColor());
        if(((UITitleAdapter)getUISubtitle()).isHorizontalAlignmentChanged())
            dataviewObject.getUISubtitle().setHorizontalAlignment(getUISubtitle().getHorizontalAlignment());
        if(((UITitleAdapter)getUISubtitle()).isTextRotationChanged())
            dataviewObject.getUISubtitle().setTextRotation(getUISubtitle().getTextRotation());

        //apply changes from UIFootnoteAdapter
        if(((UITitleAdapter)getUIFootnote()).isTextChanged())
            dataviewObject.getUIFootnote().setText(getUIFootnote().getUnParseText());
        if(((UITitleAdapter)getUIFootnote()).isVisibleChanged())
            dataviewObject.getUIFootnote().setVisible(getUIFootnote().isVisible());
        if(((UITitleAdapter)getUIFootnote()).isFontChanged())
            dataviewObject.getUIFootnote().setFont(getUIFootnote().getFont());
        if(((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).isGraphFontStyleChanged())
            dataviewObject.getUIFootnote().getUIGraphFont().setGraphFontStyle(getUIFootnote().getUIGraphFont().getGraphFontStyle());
        if(((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).isGraphFontColorChanged())
            dataviewObject.getUIFootnote().getUIGraphFont().setGraphFontColor(getUIFootnote().getUIGraphFont().getGraphFontColor());
        if(((UITitleAdapter)getUIFootnote()).isHorizontalAlignmentChanged())
            dataviewObject.getUIFootnote().setHorizontalAlignment(getUIFootnote().getHorizontalAlignment());
        if(((UITitleAdapter)getUIFootnote()).isTextRotationChanged())
            dataviewObject.getUIFootnote().setTextRotation(getUIFootnote().getTextRotation());

        //apply changes from UILegendAreaAdapter
        if(((UILegendAreaAdapter)getUILegendArea()).isPositionChanged())
            dataviewObject.getUILegendArea().setPosition(getUILegendArea().getPosition());
        // Legend border and fill transparency have flags separate from their colours, so a
        // transparency change is sent without resending the colour, and the reverse.
        if(((UILegendAreaAdapter)getUILegendArea()).isBorderColorChanged())
            dataviewObject.getUILegendArea().setBorderColor(getUILegendArea().getBorderColor());
        if(((UILegendAreaAdapter)getUILegendArea()).isBorderTransparentChanged())
            dataviewObject.getUILegendArea().setBorderTransparent(getUILegendArea().isBorderTransparent());
        if(((UILegendAreaAdapter)getUILegendArea()).isVisibleChanged())
            dataviewObject.getUILegendArea().setVisible(getUILegendArea().isVisible());
        if(((UILegendAreaAdapter)getUILegendArea()).isFillColorChanged())
            dataviewObject.getUILegendArea().setFillColor(getUILegendArea().getFillColor());
        if(((UILegendAreaAdapter)getUILegendArea()).isFillTransparentChanged())
            dataviewObject.getUILegendArea().setFillTransparent(getUILegendArea().isFillTransparent());
        if(((UILegendAreaAdapter)getUILegendArea()).isAutomaticPlacementChanged())
            dataviewObject.getUILegendArea().setAutomaticPlacement(getUILegendArea().getAutomaticPlacement());

        //apply changes from UILegendTextAdapter
        if(((UILegendTextAdapter)getUILegendText()).isFontChanged())
            dataviewObject.getUILegendText().setFont(getUILegendText().getFont());
        // Legend text carries a whole font, a UIGraphFont style and colour, and a horizontal
        // alignment, each applied only behind its own flag.
        if(((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).isGraphFontStyleChanged())
            dataviewObject.getUILegendText().getUIGraphFont().setGraphFontStyle(getUILegendText().getUIGraphFont().getGraphFontStyle());
        if(((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).isGraphFontColorChanged())
            dataviewObject.getUILegendText().getUIGraphFont().setGraphFontColor(getUILegendText().getUIGraphFont().getGraphFontColor());
        if(((UILegendTextAdapter)getUILegendText()).isHorizontalAlignmentChanged())
            dataviewObject.getUILegendText().setHorizontalAlignment(getUILegendText().getHorizontalAlignment());

        //apply changes from UI3DFloorAdapter
        if(((UIBase3DPanelAdapter)getUI3DFloor()).isFillColorChanged())
        {
            // Before each floor colour or border value is copied, the graph's floor is switched to
            // shared panel properties; if the share setting itself was edited, the check after
            // these three applies it last and so overrides the forced true.
            dataviewObject.getUI3DFloor().setSharePanelProperties(true);
            dataviewObject.getUI3DFloor().setFillColor(getUI3DFloor().getFillColor());
        }
        if(((UIBase3DPanelAdapter)getUI3DFloor()).isBorderColorChanged())
        {
            dataviewObject.getUI3DFloor().setSharePanelProperties(true);
            dataviewObject.getUI3DFloor().setBorderColor(getUI3DFloor().getBorderColor());
        }
        if(((UIBase3DPanelAdapter)getUI3DFloor()).isBorderTransparentChanged())
        {
            dataviewObject.getUI3DFloor().setSharePanelProperties(true);
            dataviewObject.getUI3DFloor().setBorderTransparent(getUI3DFloor().isBorderTransparent());
        }
        if(((UIBase3DPanelAdapter)getUI3DFloor()).isSharePanelPropertiesChanged())
            dataviewObject.getUI3DFloor().setSharePanelProperties(getUI3DFloor().isSharePanelProperties());

        //apply changes from UIPieFrameAdapter
        if(((UIBaseFrameAdapter)getUIPieFrame()).isFillColorChanged())
            dataviewObject.getUIPieFrame().setFillColor(getUIPieFrame().getFillColor());
        if(((UIBaseFrameAdapter)getUIPieFrame()).isBorderColorChanged())
            dataviewObject.getUIPieFrame().setBorderColor(getUIPieFrame().getBorderColor());
        if(((UIBaseFrameAdapter)getUIPieFrame()).isBorderTransparentChanged())
            dataviewObject.getUIPieFrame().setBorderTransparent(getUIPieFrame().isBorderTransparent());

        //apply changes from LabelPositionAdapter
        if(((LabelPositionAdapter)getUISlice()).isLabelPositionChanged())
            dataviewObject.getUISlice().setLabelPosition(getUISlice().getLabelPosition());

        //apply changes from UIPlotAreaAdapter
        if(((UIBaseFrameAdapter)getUIPlotArea()).isFillColorChanged())
            dataviewObject.getUIPlotArea().setFillColor(getUIPlotArea().getFillColor());
        if(((UIBaseFrameAdapter)getUIPlotArea()).isBorderColorChanged())
            dataviewObject.getUIPlotArea().setBorderColor(getUIPlotArea().getBorderColor());
        if(((UIBaseFrameAdapter)getUIPlotArea()).isBorderTransparentChanged())
            dataviewObject.getUIPlotArea().setBorderTransparent(getUIPlotArea().isBorderTransparent());

        //apply changes from MajorTickAdapter: m_Y1Tick
        if(((MajorTickAdapter)getUIY1MajorTick()).isVisibleChanged())
            dataviewObject.getUIY1MajorTick().setVisible(getUIY1MajorTick().isVisible());
        // For each of the four major ticks, visibility, line width and line colour are copied when
        // flagged, in the order Y1, Y2, X1, O1.
        if(((MajorTickAdapter)getUIY1MajorTick()).isLineWidthChanged())
            dataviewObject.getUIY1MajorTick().setLineWidth(getUIY1MajorTick().getLineWidth());
        if(((MajorTickAdapter)getUIY1MajorTick()).isLineColorChanged())
            dataviewObject.getUIY1MajorTick().setLineColor(getUIY1MajorTick().getLineColor());

        //apply changes from MajorTickAdapter... m_Y2Tick
        if(((MajorTickAdapter)getUIY2MajorTick()).isVisibleChanged())
            dataviewObject.getUIY2MajorTick().setVisible(getUIY2MajorTick().isVisible());
        if(((MajorTickAdapter)getUIY2MajorTick()).isLineWidthChanged())
            dataviewObject.getUIY2MajorTick().setLineWidth(getUIY2MajorTick().getLineWidth());
        if(((MajorTickAdapter)getUIY2MajorTick()).isLineColorChanged())
            dataviewObject.getUIY2MajorTick().setLineColor(getUIY2MajorTick().getLineColor());

        //apply changes from MajorTickAdapter... m_X1Tick
        if(((MajorTickAdapter)getUIX1MajorTick()).isVisibleChanged())
            dataviewObject.getUIX1MajorTick().setVisible(getUIX1MajorTick().isVisible());
        if(((MajorTickAdapter)getUIX1MajorTick()).isLineWidthChanged())
            dataviewObject.getUIX1MajorTick().setLineWidth(getUIX1MajorTick().getLineWidth());
        if(((MajorTickAdapter)getUIX1MajorTick()).isLineColorChanged())
            dataviewObject.getUIX1MajorTick().setLineColor(getUIX1MajorTick().getLineColor());

        //apply changes from MajorTickAdapter... m_O1Tick
        if(((MajorTickAdapter)getUIO1MajorTick()).isVisibleChanged())
            dataviewObject.getUIO1MajorTick().setVisible(getUIO1MajorTick().isVisible());
        if(((MajorTickAdapter)getUIO1MajorTick()).isLineWidthChanged())
            dataviewObject.getUIO1MajorTick().setLineWidth(getUIO1MajorTick().getLineWidth());
        if(((MajorTickAdapter)getUIO1MajorTick()).isLineColorChanged())
            dataviewObject.getUIO1MajorTick().setLineColor(getUIO1MajorTick().getLineColor());

        //apply changes from UIMarkerTextAdapter
        if(((UIMarkerTextAdapter)getUIMarkerText()).isVisibleChanged())
            dataviewObject.getUIMarkerText().setVisible(getUIMarkerText().isVisible());
        // Marker text adds a placement flag to the usual visibility, font, style and colour flags.
        if(((UIMarkerTextAdapter)getUIMarkerText()).isMarkerTextPlaceChanged())
            dataviewObject.getUIMarkerText().setMarkerTextPlace(getUIMarkerText().getMarkerTextPlace());
        if(((UIMarkerTextAdapter)getUIMarkerText()).isFontChanged())
            dataviewObject.getUIMarkerText().setFont(getUIMarkerText().getFont());
        if(((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).isGraphFontStyleChanged())
            dataviewObject.getUIMarkerText().getUIGraphFont().setGraphFontStyle(getUIMarkerText().getUIGraphFont().getGraphFontStyle());
        if(((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).isGraphFontColorChanged())
            dataviewObject.getUIMarkerText().getUIGraphFont().setGraphFontColor(getUIMarkerText().getUIGraphFont().getGraphFontColor());

        //apply changes from m_sliceLabel
        if(((UISliceLabelAdapter)getUISliceLabel()).isFontChanged())
            dataviewObject.getUISliceLabel().setFont(getUISliceLabel().getFont());
        if(((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).isGraphFontStyleChanged())
            dataviewObject.getUISliceLabel().getUIGraphFont().setGraphFontStyle(getUISliceLabel().getUIGraphFont().getGraphFontStyle());
        if(((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).isGraphFontColorChanged())
            dataviewObject.getUISliceLabel().getUIGraphFont().setGraphFontColor(getUISliceLabel().getUIGraphFont().getGraphFontColor());
        // The slice label's text type has its own flag and is copied after its font values; the
        // label position was handled earlier through LabelPositionAdapter.
        if(((UISliceLabelAdapter)getUISliceLabel()).isTextTypeChanged())
            dataviewObject.getUISliceLabel().setTextType(getUISliceLabel().getTextType());

        // apply seriesObjectCount changes

        if(isSeriesObjectCountChanged())
        {

        }

        // set the seriesObjectCount on the graph
        dataviewObject.setSeriesObjectCount(getSeriesObjectCount());

        // The series count was written to the graph unconditionally just above, so the graph holds
        // the same count that the loop below iterates over; the default series values are copied
        // first, each behind its own flag.
        try{
            // apply default series properties
            if(((UISeriesAdapter)getUISeries()).isDefaultColorChanged())
                    dataviewObject.getUISeries().setDefaultColor(getUISeries().getDefaultColor());
            if(((UISeriesAdapter)getUISeries()).isDefaultLineWidthChanged())
                    dataviewObject.getUISeries().setDefaultLineWidth(getUISeries().getDefaultLineWidth());
            if(((UISeriesAdapter)getUISeries()).isDefaultMarkerShapeChanged())
                    dataviewObject.getUISeries().setDefaultMarkerShape(getUISeries().getDefaultMarkerShape());
            if(((UISeriesAdapter)getUISeries()).isDefaultAssignedToY2Changed())
                    dataviewObject.getUISeries().setDefaultAssignedToY2(getUISeries().getDefaultAssignedToY2());
            if(((UISeriesAdapter)getUISeries()).isDefaultMarkerTypeChanged())
                    dataviewObject.getUISeries().setDefaultMarkerType(getUISeries().getDefaultMarkerType());
            if(((UISeriesAdapter)getUISeries()).isDefaultFitlineTypeChanged())
                    dataviewObject.getUISeries().setDefaultFitlineType(getUISeries().getDefaultFitlineType());

            // Each index from 0 to m_seriesObjectCount minus one is checked separately; with a
            // count of 3, series 0, 1 and 2 are examined and only properties flagged for that
            // index are copied. If a call throws SeriesOutOfRangeException, the remaining series
            // are skipped and the method continues with the axis block.
            for(int i=0; i<m_seriesObjectCount; i++)
            {
                //apply only those series properties that have been changed
                if(((UISeriesAdapter)getUISeries()).isColorChanged(i))
                    dataviewObject.getUISeries().setColor(getUISeries().getColor(i), i);
                if(((UISeriesAdapter)getUISeries()).isLineWidthChanged(i))
                    dataviewObject.getUISeries().setLineWidth(getUISeries().getLineWidth(i), i);
                if(((UISeriesAdapter)getUISeries()).isMarkerShapeChanged(i))
                    dataviewObject.getUISeries().setMarkerShape(getUISeries().getMarkerShape(i), i);
                if(((UISeriesAdapter)getUISeries()).isAssignedToY2Changed(i))
                    dataviewObject.getUISeries().setAssignedToY2(getUISeries().isAssignedToY2(i), i);
                if(((UISeriesAdapter)getUISeries()).isMarkerTypeChanged(i))
                    dataviewObject.getUISeries().setMarkerType(getUISeries().getMarkerType(i), i);
                if(((UISeriesAdapter)getUISeries()).isFitlineTypeChanged(i))
                    dataviewObject.getUISeries().setFitlineType(getUISeries().getFitlineType(i), i);
            }
        }
        catch( SeriesOutOfRangeException exp )
        {
            // bad error, seriesObjectCount doesn't reflect actual number of series objects in the Graph
        }

        //apply axis changes, begin
        dataviewObject.beginAxisChanges();

        //apply changes from o1Title
        if(((UITitleAdapter)getUIO1Title()).isTextChanged())
            dataviewObject.getUIO1Title().setText(getUIO1Title().getUnParseText());
        // Everything from the O1 title through the Y2 baseline is issued between the graph's
        // beginAxisChanges and endAxisChanges calls, so new axis edits belong inside that pair.
        if(((UITitleAdapter)getUIO1Title()).isVisibleChanged())
            dataviewObject.getUIO1Title().setVisible(getUIO1Title().isVisible());
        if(((UITitleAdapter)getUIO1Title()).isFontChanged())
            dataviewObject.getUIO1Title().setFont(getUIO1Title().getFont());
        if(((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).isGraphFontStyleChanged())
            dataviewObject.getUIO1Title().getUIGraphFont().setGraphFontStyle(getUIO1Title().getUIGraphFont().getGraphFontStyle());
        if(((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).isGraphFontColorChanged())
            dataviewObject.getUIO1Title().getUIGraphFont().setGraphFontColor(getUIO1Title().getUIGraphFont().getGraphFontColor());
        if(((UITitleAdapter)getUIO1Title()).isHorizontalAlignmentChanged())
            dataviewObject.getUIO1Title().setHorizontalAlignment(getUIO1Title().getHorizontalAlignment());
        if(((UITitleAdapter)getUIO1Title()).isTextRotationChanged())
            dataviewObject.getUIO1Title().setTextRotation(getUIO1Title().getTextRotation());

        //apply UIO1AxisAdapter changes
        if(((UIO1AxisAdapter)getUIO1Axis()).isLineWidthChanged())
            dataviewObject.getUIO1Axis().setLineWidth(getUIO1Axis().getLineWidth());
        if(((UIO1AxisAdapter)getUIO1Axis()).isLineColorChanged())
            dataviewObject.getUIO1Axis().setLineColor(getUIO1Axis().getLineColor());
        if(((UIO1AxisAdapter)getUIO1Axis()).isVisibleChanged())
            dataviewObject.getUIO1Axis().setVisible(getUIO1Axis().isVisible());

        //apply UIO1AxisAdapter's m_O1TickLabel changes...apply only those properties changed
        if(((UITickLabelAdapter)getUIO1TickLabel()).isTickLabelSkipCountChanged())
            dataviewObject.getUIO1TickLabel().setTickLabelSkipCount(getUIO1TickLabel().getTickLabelSkipCount());
        // The O1 tick labels carry skip count, skip-first and skip-mode settings plus automatic
        // and manual rotation, each copied only when its own flag is set.
        if(((UITickLabelAdapter)getUIO1TickLabel()).isTickLabelSkipFirstChanged())
            dataviewObject.getUIO1TickLabel().setTickLabelSkipFirst(getUIO1TickLabel().getTickLabelSkipFirst());
        if(((UITickLabelAdapter)getUIO1TickLabel()).isTickLabelSkipModeChanged())
            dataviewObject.getUIO1TickLabel().setTickLabelSkipMode(getUIO1TickLabel().getTickLabelSkipMode());
        if(((UITickLabelAdapter)getUIO1TickLabel()).isFontChanged())
            dataviewObject.getUIO1TickLabel().setFont(getUIO1TickLabel().getFont());
        if(((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).isGraphFontStyleChanged())
            dataviewObject.getUIO1TickLabel().getUIGraphFont().setGraphFontStyle(getUIO1TickLabel().getUIGraphFont().getGraphFontStyle());
        if(((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).isGraphFontColorChanged())
            dataviewObject.getUIO1TickLabel().getUIGraphFont().setGraphFontColor(getUIO1TickLabel().getUIGraphFont().getGraphFontColor());
        if(((UITickLabelAdapter)getUIO1TickLabel()).isAutomaticRotationChanged())
            dataviewObject.getUIO1TickLabel().setAutomaticRotation(getUIO1TickLabel().getAutomaticRotation());
        if(((UITickLabelAdapter)getUIO1TickLabel()).isTextRotationChanged())
            dataviewObject.getUIO1TickLabel().setTextRotation(getUIO1TickLabel().getTextRotation());

        //apply changes from UITitle m_X1Title
        if(((UITitleAdapter)getUIX1Title()).isTextChanged())
            dataviewObject.getUIX1Title().setText(getUIX1Title().getUnParseText());
        if(((UITitleAdapter)getUIX1Title()).isVisibleChanged())
            dataviewObject.getUIX1Title().setVisible(getUIX1Title().isVisible());
        if(((UITitleAdapter)getUIX1Title()).isFontChanged())
            dataviewObject.getUIX1Title().setFont(getUIX1Title().getFont());
        if(((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).isGraphFontStyleChanged())
            dataviewObject.getUIX1Title().getUIGraphFont().setGraphFontStyle(getUIX1Title().getUIGraphFont().getGraphFontStyle());
        if(((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).isGraphFontColorChanged())
            dataviewObject.getUIX1Title().getUIGraphFont().setGraphFontColor(getUIX1Title().getUIGraphFont().getGraphFontColor());
        if(((UITitleAdapter)getUIX1Title()).isTextRotationChanged())
            dataviewObject.getUIX1Title().setTextRotation(getUIX1Title().getTextRotation());
        if(((UITitleAdapter)getUIX1Title()).isHorizontalAlignmentChanged())
            dataviewObject.getUIX1Title().setHorizontalAlignment(getUIX1Title().getHorizontalAlignment());

        //apply UIDataAxisAdapter m_X1Axis changes... apply only those ones changed
        if(((UIDataAxisAdapter)getUIX1Axis()).isLineWidthChanged())
            dataviewObject.getUIX1Axis().setLineWidth(getUIX1Axis().getLineWidth());
        // For each data axis, line width and colour come first, then the scaling mode, bounds,
        // step and logarithmic settings, each behind its own flag on the UIDataAxisAdapter.
        if(((UIDataAxisAdapter)getUIX1Axis()).isLineColorChanged())
            dataviewObject.getUIX1Axis().setLineColor(getUIX1Axis().getLineColor());
        if(((UIDataAxisAdapter)getUIX1Axis()).isMajorTickStepAutomaticChanged())
            dataviewObject.getUIX1Axis().setMajorTickStepAutomatic(getUIX1Axis().isMajorTickStepAutomatic());
        if(((UIDataAxisAdapter)getUIX1Axis()).isAxisMaxAutoScaledChanged())
            dataviewObject.getUIX1Axis().setAxisMaxAutoScaled(getUIX1Axis().isAxisMaxAutoScaled());
        if(((UIDataAxisAdapter)getUIX1Axis()).isAxisMinAutoScaledChanged())
            dataviewObject.getUIX1Axis().setAxisMinAutoScaled(getUIX1Axis().isAxisMinAutoScaled());
        if(((UIDataAxisAdapter)getUIX1Axis()).isAxisMinValueChanged())
            dataviewObject.getUIX1Axis().setAxisMinValue(getUIX1Axis().getAxisMinValue());
        if(((UIDataAxisAdapter)getUIX1Axis()).isAxisMaxValueChanged())
            dataviewObject.getUIX1Axis().setAxisMaxValue(getUIX1Axis().getAxisMaxValue());
        if(((UIDataAxisAdapter)getUIX1Axis()).isMajorTickStepChanged())
            dataviewObject.getUIX1Axis().setMajorTickStep(getUIX1Axis().getMajorTickStep());
        if(((UIDataAxisAdapter)getUIX1Axis()).isMajorTickStepAutomaticChanged())
            dataviewObject.getUIX1Axis().setMajorTickStepAutomatic(getUIX1Axis().isMajorTickStepAutomatic());
        if(((UIDataAxisAdapter)getUIX1Axis()).isScaledLogarithmicChanged())
            dataviewObject.getUIX1Axis().setScaledLogarithmic(getUIX1Axis().isScaledLogarithmic());
        if(((UIDataAxisAdapter)getUIX1Axis()).isLogarithmicBaseChanged())
            dataviewObject.getUIX1Axis().setLogarithmicBase(getUIX1Axis().getLogarithmicBase());

        //apply changes m_X1DataTickLabel to the underlied graph
        if(((UIDataTickLabelAdapter)getUIDataX1TickLabel()).isFontChanged())
            dataviewObject.getUIDataX1TickLabel().setFont(getUIDataX1TickLabel().getFont());
        if(((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).isGraphFontStyleChanged())
            dataviewObject.getUIDataX1TickLabel().getUIGraphFont().setGraphFontStyle(getUIDataX1TickLabel().getUIGraphFont().getGraphFontStyle());
        if(((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).isGraphFontColorChanged())
            dataviewObject.getUIDataX1TickLabel().getUIGraphFont().setGraphFontColor(getUIDataX1TickLabel().getUIGraphFont().getGraphFontColor());
        if(((UIDataTickLabelAdapter)getUIDataX1TickLabel()).isTextRotationChanged())
            dataviewObject.getUIDataX1TickLabel().setTextRotation(getUIDataX1TickLabel().getTextRotation());

        //apply changes m_Y1Title to the underlied graph
        if(((UITitleAdapter)getUIY1Title()).isTextChanged())
            dataviewObject.getUIY1Title().setText(getUIY1Title().getUnParseText());
        if(((UITitleAdapter)getUIY1Title()).isVisibleChanged())
            dataviewObject.getUIY1Title().setVisible(getUIY1Title().isVisible());
        if(((UITitleAdapter)getUIY1Title()).isFontChanged())
            dataviewObject.getUIY1Title().setFont(getUIY1Title().getFont());
        if(((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).isGraphFontStyleChanged())
            dataviewObject.getUIY1Title().getUIGraphFont().setGraphFontStyle(getUIY1Title().getUIGraphFont().getGraphFontStyle());
        if(((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).isGraphFontColorChanged())
            dataviewObject.getUIY1Title().getUIGraphFont().setGraphFontColor(getUIY1Title().getUIGraphFont().getGraphFontColor());
        if(((UITitleAdapter)getUIY1Title()).isTextRotationChanged())
            dataviewObject.getUIY1Title().setTextRotation(getUIY1Title().getTextRotation());
        if(((UITitleAdapter)getUIY1Title()).isHorizontalAlignmentChanged())
            dataviewObject.getUIY1Title().setHorizontalAlignment(getUIY1Title().getHorizontalAlignment());

        //apply changes from UIDataAxisAdapter m_Y1Axis to the underlied graph
        if(((UIDataAxisAdapter)getUIY1Axis()).isLineWidthChanged())
            dataviewObject.getUIY1Axis().setLineWidth(getUIY1Axis().getLineWidth());
        if(((UIDataAxisAdapter)getUIY1Axis()).isLineColorChanged())
            dataviewObject.getUIY1Axis().setLineColor(getUIY1Axis().getLineColor());
        if(((UIDataAxisAdapter)getUIY1Axis()).isAxisMaxAutoScaledChanged())
            dataviewObject.getUIY1Axis().setAxisMaxAutoScaled(getUIY1Axis().isAxisMaxAutoScaled());
        if(((UIDataAxisAdapter)getUIY1Axis()).isAxisMinAutoScaledChanged())
            dataviewObject.getUIY1Axis().setAxisMinAutoScaled(getUIY1Axis().isAxisMinAutoScaled());
        if(((UIDataAxisAdapter)getUIY1Axis()).isAxisMinValueChanged())
            dataviewObject.getUIY1Axis().setAxisMinValue(getUIY1Axis().getAxisMinValue());
        if(((UIDataAxisAdapter)getUIY1Axis()).isAxisMaxValueChanged())
            dataviewObject.getUIY1Axis().setAxisMaxValue(getUIY1Axis().getAxisMaxValue());
        if(((UIDataAxisAdapter)getUIY1Axis()).isMajorTickStepChanged())
            dataviewObject.getUIY1Axis().setMajorTickStep(getUIY1Axis().getMajorTickStep());
        if(((UIDataAxisAdapter)getUIY1Axis()).isMajorTickStepAutomaticChanged())
            dataviewObject.getUIY1Axis().setMajorTickStepAutomatic(getUIY1Axis().isMajorTickStepAutomatic());
        if(((UIDataAxisAdapter)getUIY1Axis()).isScaledLogarithmicChanged())
            dataviewObject.getUIY1Axis().setScaledLogarithmic(getUIY1Axis().isScaledLogarithmic());
        if(((UIDataAxisAdapter)getUIY1Axis()).isLogarithmicBaseChanged())
            dataviewObject.getUIY1Axis().setLogarithmicBase(getUIY1Axis().getLogarithmicBase());

        //apply changes from  m_Y1DataTickLabel to the underlied graph
        if(((UIDataTickLabelAdapter)getUIDataY1TickLabel()).isFontChanged())
            dataviewObject.getUIDataY1TickLabel().setFont(getUIDataY1TickLabel().getFont());
        if(((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).isGraphFontStyleChanged())
            dataviewObject.getUIDataY1TickLabel().getUIGraphFont().setGraphFontStyle(getUIDataY1TickLabel().getUIGraphFont().getGraphFontStyle());
        if(((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).isGraphFontColorChanged())
            dataviewObject.getUIDataY1TickLabel().getUIGraphFont().setGraphFontColor(getUIDataY1TickLabel().getUIGraphFont().getGraphFontColor());
        if(((UIDataTickLabelAdapter)getUIDataY1TickLabel()).isTextRotationChanged())
            dataviewObject.getUIDataY1TickLabel().setTextRotation(getUIDataY1TickLabel().getTextRotation());

        //apply changes to m_Y2Title
        if(((UITitleAdapter)getUIY2Title()).isTextChanged())
            dataviewObject.getUIY2Title().setText(getUIY2Title().getUnParseText());
        if(((UITitleAdapter)getUIY2Title()).isVisibleChanged())
            dataviewObject.getUIY2Title().setVisible(getUIY2Title().isVisible());
        if(((UITitleAdapter)getUIY2Title()).isFontChanged())
            dataviewObject.getUIY2Title().setFont(getUIY2Title().getFont());
        if(((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).isGraphFontStyleChanged())
            dataviewObject.getUIY2Title().getUIGraphFont().setGraphFontStyle(getUIY2Title().getUIGraphFont().getGraphFontStyle());
        if(((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).isGraphFontColorChanged())
            dataviewObject.getUIY2Title().getUIGraphFont().setGraphFontColor(getUIY2Title().getUIGraphFont().getGraphFontColor());
        if(((UITitleAdapter)getUIY2Title()).isTextRotationChanged())
            dataviewObject.getUIY2Title().setTextRotation(getUIY2Title().getTextRotation());
        if(((UITitleAdapter)getUIY2Title()).isHorizontalAlignmentChanged())
            dataviewObject.getUIY2Title().setHorizontalAlignment(getUIY2Title().getHorizontalAlignment());

        //apply changes to m_Y2Axis
        if(((UIDataAxisAdapter)getUIY2Axis()).isLineWidthChanged())
            dataviewObject.getUIY2Axis().setLineWidth(getUIY2Axis().getLineWidth());
        if(((UIDataAxisAdapter)getUIY2Axis()).isLineColorChanged())
            dataviewObject.getUIY2Axis().setLineColor(getUIY2Axis().getLineColor());
        if(((UIDataAxisAdapter)getUIY2Axis()).isAxisMaxAutoScaledChanged())
            dataviewObject.getUIY2Axis().setAxisMaxAutoScaled(getUIY2Axis().isAxisMaxAutoScaled());
        if(((UIDataAxisAdapter)getUIY2Axis()).isAxisMinAutoScaledChanged())
            dataviewObject.getUIY2Axis().setAxisMinAutoScaled(getUIY2Axis().isAxisMinAutoScaled());
        if(((UIDataAxisAdapter)getUIY2Axis()).isAxisMinValueChanged())
            dataviewObject.getUIY2Axis().setAxisMinValue(getUIY2Axis().getAxisMinValue());
        if(((UIDataAxisAdapter)getUIY2Axis()).isAxisMaxValueChanged())
            dataviewObject.getUIY2Axis().setAxisMaxValue(getUIY2Axis().getAxisMaxValue());
        if(((UIDataAxisAdapter)getUIY2Axis()).isMajorTickStepChanged())
            dataviewObject.getUIY2Axis().setMajorTickStep(getUIY2Axis().getMajorTickStep());
        if(((UIDataAxisAdapter)getUIY2Axis()).isMajorTickStepAutomaticChanged())
            dataviewObject.getUIY2Axis().setMajorTickStepAutomatic(getUIY2Axis().isMajorTickStepAutomatic());
        if(((UIDataAxisAdapter)getUIY2Axis()).isScaledLogarithmicChanged())
            dataviewObject.getUIY2Axis().setScaledLogarithmic(getUIY2Axis().isScaledLogarithmic());
        if(((UIDataAxisAdapter)getUIY2Axis()).isLogarithmicBaseChanged())
            dataviewObject.getUIY2Axis().setLogarithmicBase(getUIY2Axis().getLogarithmicBase());

        //apply changes to m_Y2DataTickLabel
        if(((UIDataTickLabelAdapter)getUIDataY2TickLabel()).isFontChanged())
            dataviewObject.getUIDataY2TickLabel().setFont(getUIDataY2TickLabel().getFont());
        if(((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).isGraphFontStyleChanged())
            dataviewObject.getUIDataY2TickLabel().getUIGraphFont().setGraphFontStyle(getUIDataY2TickLabel().getUIGraphFont().getGraphFontStyle());
        if(((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).isGraphFontColorChanged())
            dataviewObject.getUIDataY2TickLabel().getUIGraphFont().setGraphFontColor(getUIDataY2TickLabel().getUIGraphFont().getGraphFontColor());
        if(((UIDataTickLabelAdapter)getUIDataY2TickLabel()).isTextRotationChanged())
            dataviewObject.getUIDataY2TickLabel().setTextRotation(getUIDataY2TickLabel().getTextRotation());

        //apply changes from UIAssignedValueAdapter, m_Y1AssignedValue, baseLine
        if(((UIAssignedValueAdapter)getUIY1Baseline()).isValueChanged())
            dataviewObject.getUIY1Baseline().setValue(getUIY1Baseline().getValue());

        //apply changes from UIAssignedValueAdapter, m_Y2AssignedValue
        if(((UIAssignedValueAdapter)getUIY2Baseline()).isValueChanged())
            dataviewObject.getUIY2Baseline().setValue(getUIY2Baseline().getValue());

        //apply axis changes, end
        dataviewObject.endAxisChanges();

        //apply changes from UIParetoLineAdapter
        if(((UIParetoLineAdapter)getParetoLine()).isColorChanged())
            dataviewObject.getParetoLine().setColor(getParetoLine().getColor());
        // The Pareto line's colour, width and marker shape are applied after endAxisChanges,
        // outside the axis group.
        if(((UIParetoLineAdapter)getParetoLine()).isWidthChanged())
            dataviewObject.getParetoLine().setWidth(getParetoLine().getWidth());
        if(((UIParetoLineAdapter)getParetoLine()).isMarkerShapeChanged())
            dataviewObject.getParetoLine().setMarkerShape(getParetoLine().getMarkerShape());

        //apply changes from DataFilterAdapter to DataFilteImpl in the graph
        ((DataFilterImpl)dataviewObject.getDataFilter()).setTotalMeasures(m_dataFilter.getTotalMeasures());

        //apply measures to the graph
        m_dataFilter.applyMeasuresToGraph(dataviewObject);

        //apply changed properties of DataFilterImpl to the graph
        ((DataFilterImpl)dataviewObject.getDataFilter()).setGraphType(getGraphType());
        ((DataFilterImpl)dataviewObject.getDataFilter()).setDataRowShownAsASeries(isDataRowShownAsASeries());
    }

    /**
     * Copies the graph's values into this adapter and, after each set call, clears the matching
     * changed flag, because the setters used here mark their property as edited. Order matters:
     * director type before data source, token substitution before the titles that receive it, and
     * series count before the series loop. The final new BitSet clears this class's bits, while
     * sub-adapter flags are cleared one call at a time.
     */
    public void initFromGraph(Graph graph)
    {
        super.initFromDataview(graph);

        //init basic properties of the wizard
        setAutoLayout(graph.getAutoLayout());

        // setGraphType also forwards the type to m_dataFilter before its flag is cleared; the
        // converter below is created after the type is stored.
        setGraphType(graph.getGraphType());
        setGraphTypeChanged(false);

        // Replaces the converter built by the constructor with a new one bound to this adapter.
        setGraphTypeConverter(new GraphTypeConverterAdapter(this));

        // Must precede setDataSource, which chooses the cube or relational director from this
        // type; an invalid type from the graph is logged and the previous type stays, which is 0
        // for a freshly constructed adapter.
        setDataDirectorType(graph.getDataDirectorType());
        setDataDirectorTypeChanged(false);

        // A null source from the graph becomes a new LocalDataSource inside setDataSource.
        setDataSource(graph.getDataSource());
        setDataSourceChanged(false);

        setDepthAngle(graph.getDepthAngle());
        setDepthAngleChanged(false);

        setDepthRadius(graph.getDepthRadius());
        setDepthRadiusChanged(false);

        setLineDataLineDisplayed(graph.isLineDataLineDisplayed());
        setLineDataLineDisplayedChanged(false);

        setPagingControlVisible(graph.isPagingControlVisible());
        setPagingControlVisibleChanged(false);

        setPieDepth(graph.getPieDepth());
        setPieDepthChanged(false);

        setPieTilt(graph.getPieTilt());
        setPieTiltChanged(false);

        setDataRowShownAsASeries(graph.isDataRowShownAsASeries());
        setDataRowShownAsASeriesChanged(false);

        // Stored before the titles below, each of which is handed this substitution through
        // getTokenSubstitution before its text is set.
        setTokenSubstitution(graph.getTokenSubstitution());
        setTokenSubstitutionChanged(false);

        // Sets m_seriesObjectCount, which bounds the series loop further down; a count outside 1
        // to 128 is logged and the previous count stays, 0 for a new adapter, in which case that
        // loop copies no series.
        setSeriesObjectCount(graph.getSeriesObjectCount());
        setSeriesObjectCountChanged(false);

        setMarkerDisplayed(graph.isMarkerDisplayed());
        setMarkerDisplayedChanged(false);

        //init from UITItle of the underlied graph

        //init UITitleAdapter for UITitle
        ((UITitleAdapter)getUITitle()).setTokenSubstitution(getTokenSubstitution());
        // Text is read unparsed from the graph, mirroring applyToGraph, which writes the adapter's
        // unparsed text back.
        getUITitle().setText(graph.getUITitle().getUnParseText());
        ((UITitleAdapter)getUITitle()).setTextChanged(false);

        getUITitle().setVisible(graph.getUITitle().isVisible());
        ((UITitleAdapter)getUITitle()).setVisibleChanged(false);

        // The whole font is copied first and then the font style and colour separately, each with
        // its own flag cleared, since applyToGraph tests those three flags independently.
        getUITitle().setFont(graph.getUITitle().getFont());
        ((UITitleAdapter)getUITitle()).setFontChanged(false);

        getUITitle().getUIGraphFont().setGraphFontStyle(graph.getUITitle().getUIGraphFont().getGraphFontStyle());
        ((UIGraphFontAdapter)getUITitle().getUIGraphFont()).setGraphFontStyleChanged(false);

        getUITitle().getUIGraphFont().setGraphFontColor(graph.getUITitle().getUIGraphFont().getGraphFontColor());
        ((UIGraphFontAdapter)getUITitle().getUIGraphFont()).setGraphFontColorChanged(false);

        getUITitle().setHorizontalAlignment(graph.getUITitle().getHorizontalAlignment());
        ((UITitleAdapter)getUITitle()).setHorizontalAlignmentChanged(false);

        getUITitle().setTextRotation(graph.getUITitle().getTextRotation());
        ((UITitleAdapter)getUITitle()).setTextRotationChanged(false);

        //init from Subtitle of the underlied graph
        ((UITitleAdapter)getUISubtitle()).setTokenSubstitution(getTokenSubstitution());

        getUISubtitle().setText(graph.getUISubtitle().getUnParseText());
        ((UITitleAdapter)getUISubtitle()).setTextChanged(false);

        getUISubtitle().setVisible(graph.getUISubtitle().isVisible());
        ((UITitleAdapter)getUISubtitle()).setVisibleChanged(false);

        getUISubtitle().setFont(graph.getUISubtitle().getFont());
        ((UITitleAdapter)getUISubtitle()).setFontChanged(false);

        getUISubtitle().getUIGraphFont().setGraphFontStyle(graph.getUISubtitle().getUIGraphFont().getGraphFontStyle());
        ((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).setGraphFontStyleChanged(false);

        getUISubtitle().getUIGraphFont().setGraphFontColor(graph.getUISubtitle().getUIGraphFont().getGraphFontColor());
        ((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).setGraphFontColorChanged(false);

        getUISubtitle().setHorizontalAlignment(graph.getUISubtitle().getHorizontalAlignment());
        ((UITitleAdapter)getUISubtitle()).setHorizontalAlignmentChanged(false);

        getUISubtitle().setTextRotation(graph.getUISubtitle().getTextRotation());
        ((UITitleAdapter)getUISubtitle()).setTextRotationChanged(false);

        //init from Footnote of the underlied graph
        ((UITitleAdapter)getUIFootnote()).setTokenSubstitution(getTokenSubstitution());

        getUIFootnote().setText(graph.getUIFootnote().getUnParseText());
        ((UITitleAdapter)getUIFootnote()).setTextChanged(false);

        getUIFootnote().setVisible(graph.getFootnote().isVisible());
        ((UITitleAdapter)getUIFootnote()).setVisibleChanged(false);

        getUIFootnote().setFont(graph.getFootnote().getFont());
        ((UITitleAdapter)getUIFootnote()).setFontChanged(false);

        getUIFootnote().getUIGraphFont().setGraphFontStyle(graph.getUIFootnote().getUIGraphFont().getGraphFontStyle());
        ((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).setGraphFontStyleChanged(false);

        getUIFootnote().getUIGraphFont().setGraphFontColor(graph.getUIFootnote().getUIGraphFont().getGraphFontColor());
        ((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).setGraphFontColorChanged(false);

        getUIFootnote().setHorizontalAlignment(graph.getUIFootnote().getHorizontalAlignment());
        ((UITitleAdapter)getUIFootnote()).setHorizontalAlignmentChanged(false);

        getUIFootnote().setTextRotation(graph.getUIFootnote().getTextRotation());
        ((UITitleAdapter)getUIFootnote()).setTextRotationChanged(false);

        //init the UILegendAreaAdapter from UILegendArea
        getUILegendArea().setAutomaticPlacement(graph.getUILegendArea().getAutomaticPlacement());
        ((UILegendAreaAdapter)getUILegendArea()).setAutomaticPlacementChanged(false);

        // Legend area values mirror the seven flags applyToGraph checks for the legend: placement,
        // position, border colour and transparency, visibility, fill colour and fill transparency.
        getUILegendArea().setPosition(graph.getUILegendArea().getPosition());
        ((UILegendAreaAdapter)getUILegendArea()).setPositionChanged(false);

        getUILegendArea().setBorderColor(graph.getUILegendArea().getBorderColor());
        ((UILegendAreaAdapter)getUILegendArea()).setBorderColorChanged(false);

        getUILegendArea().setBorderTransparent(graph.getUILegendArea().isBorderTransparent());
        ((UILegendAreaAdapter)getUILegendArea()).setBorderTransparentChanged(false);

        getUILegendArea().setVisible(graph.getUILegendArea().isVisible());
        ((UILegendAreaAdapter)getUILegendArea()).setVisibleChanged(false);

        getUILegendArea().setFillColor(graph.getUILegendArea().getFillColor());
        ((UILegendAreaAdapter)getUILegendArea()).setFillColorChanged(false);

        getUILegendArea().setFillTransparent(graph.getUILegendArea().isFillTransparent());
        ((UILegendAreaAdapter)getUILegendArea()).setFillTransparentChanged(false);

        //init the UILegendTextAdapter and UIGraphFont attributes from UILegendText
        getUILegendText().setFont(graph.getUILegendText().getFont());
        ((UILegendTextAdapter)getUILegendText()).setFontChanged(false);

        getUILegendText().getUIGraphFont().setGraphFontColor(graph.getUILegendText().getUIGraphFont().getGraphFontColor());
        ((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).setGraphFontColorChanged(false);

        getUILegendText().getUIGraphFont().setGraphFontStyle(graph.getUILegendText().getUIGraphFont().getGraphFontStyle());
        ((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).setGraphFontStyleChanged(false);

        getUILegendText().setHorizontalAlignment(graph.getUILegendText().getHorizontalAlignment());
        ((UILegendTextAdapter)getUILegendText()).setHorizontalAlignmentChanged(false);

        //init UIBase3DPanelAdapter from UIBase3DPanel
        getUI3DFloor().setSharePanelProperties(true);
        // Shared panel properties are switched on before the floor values are copied, and the
        // graph's own share setting is read afterwards, so the final share value always comes from
        // the graph.
        getUI3DFloor().setFillColor(graph.getUI3DFloor().getFillColor());
        ((UIBase3DPanelAdapter)getUI3DFloor()).setFillColorChanged(false);

        getUI3DFloor().setBorderColor(graph.getUI3DFloor().getBorderColor());
        ((UIBase3DPanelAdapter)getUI3DFloor()).setBorderColorChanged(false);

        getUI3DFloor().setBorderTransparent(graph.getUI3DFloor().isBorderTransparent());
        ((UIBase3DPanelAdapter)getUI3DFloor()).setBorderTransparentChanged(false);

        getUI3DFloor().setSharePanelProperties(graph.getUI3DFloor().isSharePanelProperties());
        ((UIBase3DPanelAdapter)getUI3DFloor()).setSharePanelPropertiesChanged(false);

        //init UIBaseFrameAdapter and UIGraphFont properties from UIPieFrame
        getUIPieFrame().setFillColor(graph.getUIPieFrame().getFillColor());
        ((UIBaseFrameAdapter)getUIPieFrame()).setFillColorChanged(false);

        // Pie frame and plot area each read fill colour, border colour and border transparency,
        // the same three values applyToGraph checks for them.
        getUIPieFrame().setBorderColor(graph.getUIPieFrame().getBorderColor());
        ((UIBaseFrameAdapter)getUIPieFrame()).setBorderColorChanged(false);

        getUIPieFrame().setBorderTransparent(graph.getUIPieFrame().isBorderTransparent());
        ((UIBaseFrameAdapter)getUIPieFrame()).setBorderTransparentChanged(false);

        //init LabelPositionAdapter and its UIGraphFont properties from LabelPosition
        getUISlice().setLabelPosition(graph.getUISlice().getLabelPosition());
        ((LabelPositionAdapter)getUISlice()).setLabelPositionChanged(false);

        //init UIBaseFrameAdapter and UIGraphFont properties from UIPlotArea
        getUIPlotArea().setFillColor(graph.getUIPlotArea().getFillColor());
        ((UIBaseFrameAdapter)getUIPlotArea()).setFillColorChanged(false);

        getUIPlotArea().setBorderColor(graph.getUIPlotArea().getBorderColor());
        ((UIBaseFrameAdapter)getUIPlotArea()).setBorderColorChanged(false);

        getUIPlotArea().setBorderTransparent(graph.getUIPlotArea().isBorderTransparent());
        ((UIBaseFrameAdapter)getUIPlotArea()).setBorderTransparentChanged(false);

        //init Y1Tick from MajorTick Adapter and other properties from the underlied graph' m_Y1Tick
        getUIY1MajorTick().setVisible(graph.getUIY1MajorTick().isVisible());
        ((MajorTickAdapter)getUIY1MajorTick()).setVisibleChanged(false);

        getUIY1MajorTick().setLineWidth(graph.getUIY1MajorTick().getLineWidth());
        ((MajorTickAdapter)getUIY1MajorTick()).setLineWidthChanged(false);

        getUIY1MajorTick().setLineColor(graph.getUIY1MajorTick().getLineColor());
        ((MajorTickAdapter)getUIY1MajorTick()).setLineColorChanged(false);

        //init getY2Tick from the underlied graph properties
        getUIY2MajorTick().setVisible(graph.getUIY2MajorTick().isVisible());
        ((MajorTickAdapter)getUIY2MajorTick()).setVisibleChanged(false);

        getUIY2MajorTick().setLineWidth(graph.getUIY2MajorTick().getLineWidth());
        ((MajorTickAdapter)getUIY2MajorTick()).setLineWidthChanged(false);

        getUIY2MajorTick().setLineColor(graph.getUIY2MajorTick().getLineColor());
        ((MajorTickAdapter)getUIY2MajorTick()).setLineColorChanged(false);

        //init getX1Tick from the undelied graph properties
        getUIX1MajorTick().setVisible(graph.getUIX1MajorTick().isVisible());
        ((MajorTickAdapter)getUIX1MajorTick()).setVisibleChanged(false);

        getUIX1MajorTick().setLineWidth(graph.getUIX1MajorTick().getLineWidth());
        ((MajorTickAdapter)getUIX1MajorTick()).setLineWidthChanged(false);

        getUIX1MajorTick().setLineColor(graph.getUIX1MajorTick().getLineColor());
        ((MajorTickAdapter)getUIX1MajorTick()).setLineColorChanged(false);

        //init getO1Tick from the underlied graph properties
        getUIO1MajorTick().setVisible(graph.getUIO1MajorTick().isVisible());
        ((MajorTickAdapter)getUIO1MajorTick()).setVisibleChanged(false);

        getUIO1MajorTick().setLineWidth(graph.getUIO1MajorTick().getLineWidth());
        ((MajorTickAdapter)getUIO1MajorTick()).setLineWidthChanged(false);

        getUIO1MajorTick().setLineColor(graph.getUIO1MajorTick().getLineColor());
        ((MajorTickAdapter)getUIO1MajorTick()).setLineColorChanged(false);

        //init UIMarkerTextAdapter from the underlied UIMarkerText properties
        getUIMarkerText().setVisible(graph.getUIMarkerText().isVisible());
        ((UIMarkerTextAdapter)getUIMarkerText()).setVisibleChanged(false);

        // Marker text reads visibility, placement, font, style and colour, clearing five flags in
        // all.
        getUIMarkerText().setMarkerTextPlace(graph.getUIMarkerText().getMarkerTextPlace());
        ((UIMarkerTextAdapter)getUIMarkerText()).setMarkerTextPlaceChanged(false);

        getUIMarkerText().setFont(graph.getUIMarkerText().getFont());
        ((UIMarkerTextAdapter)getUIMarkerText()).setFontChanged(false);

        getUIMarkerText().getUIGraphFont().setGraphFontStyle(graph.getUIMarkerText().getUIGraphFont().getGraphFontStyle());
        ((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).setGraphFontStyleChanged(false);

        getUIMarkerText().getUIGraphFont().setGraphFontColor(graph.getUIMarkerText().getUIGraphFont().getGraphFontColor());
        ((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).setGraphFontColorChanged(false);

        // The marker tooltip type is a graph-level value held in this class, so it uses this
        // class's bit rather than a flag on the marker text adapter.
        setMarkerTooltipType(graph.getMarkerTooltipType());
        setMarkerTooltipTypeChanged(false);

        //init UISliceLabelAdapter and UIGraphFont properties from UISliceLabel
        getUISliceLabel().setFont(graph.getUISliceLabel().getFont());
        ((UISliceLabelAdapter)getUISliceLabel()).setFontChanged(false);

        getUISliceLabel().getUIGraphFont().setGraphFontStyle(graph.getUISliceLabel().getUIGraphFont().getGraphFontStyle());
        ((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).setGraphFontStyleChanged(false);

        getUISliceLabel().getUIGraphFont().setGraphFontColor(graph.getUISliceLabel().getUIGraphFont().getGraphFontColor());
        ((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).setGraphFontColorChanged(false);

        getUISliceLabel().setTextType(graph.getUISliceLabel().getTextType());
        ((UISliceLabelAdapter)getUISliceLabel()).setTextTypeChanged(false);

        //form tooltips from the underlied graph
        setSeriesTooltipLabelType(graph.getSeriesTooltipLabelType());
        // Series and group tooltip label types are also held in this class, so their bits live in
        // m_propertyChangedFlags.
        setSeriesTooltipLabelTypeChanged(false);

        setGroupTooltipLabelType(graph.getGroupTooltipLabelType());
        setGroupTooltipLabelTypeChanged(false);

        //recreate the series adapter
        m_series = new UISeriesAdapter(this);

        //init default series properties
        try{
            // The series adapter was just recreated, so the defaults here and the per-series
            // values below land in a new UISeriesAdapter; a SeriesOutOfRangeException stops the
            // copying at that point and is caught below.
            getUISeries().setDefaultColor(graph.getUISeries().getDefaultColor());
            ((UISeriesAdapter)getUISeries()).setDefaultColorChanged(false);

            getUISeries().setDefaultLineWidth(graph.getUISeries().getDefaultLineWidth());
            ((UISeriesAdapter)getUISeries()).setDefaultLineWidthChanged(false);

            getUISeries().setDefaultMarkerShape(graph.getUISeries().getDefaultMarkerShape());
            ((UISeriesAdapter)getUISeries()).setDefaultMarkerShapeChanged(false);

            getUISeries().setDefaultAssignedToY2(graph.getUISeries().getDefaultAssignedToY2());
            ((UISeriesAdapter)getUISeries()).setDefaultAssignedToY2Changed(false);

            getUISeries().setDefaultMarkerType(graph.getUISeries().getDefaultMarkerType());
            ((UISeriesAdapter)getUISeries()).setDefaultMarkerTypeChanged(false);

            getUISeries().setDefaultFitlineType(graph.getUISeries().getDefaultFitlineType());
            ((UISeriesAdapter)getUISeries()).setDefaultFitlineTypeChanged(false);

            // Copies each series from 0 to m_seriesObjectCount minus one with a setter then a flag
            // clear, so afterwards no series index reports a change until the caller edits it.
            for(int i=0; i<m_seriesObjectCount; i++)
            {
                getUISeries().setColor(graph.getUISeries().getColor(i), i);
                ((UISeriesAdapter)getUISeries()).setColorChanged(false, i);

                getUISeries().setLineWidth(graph.getUISeries().getLineWidth(i), i);
                ((UISeriesAdapter)getUISeries()).setLineWidthChanged(false, i);

                getUISeries().setMarkerShape(graph.getUISeries().getMarkerShape(i), i);
                ((UISeriesAdapter)getUISeries()).setMarkerShapeChanged(false, i);

                getUISeries().setAssignedToY2(graph.getUISeries().isAssignedToY2(i), i);
                ((UISeriesAdapter)getUISeries()).setAssignedToY2Changed(false, i);

                getUISeries().setMarkerType(graph.getUISeries().getMarkerType(i), i);
                ((UISeriesAdapter)getUISeries()).setMarkerTypeChanged(false, i);

                getUISeries().setFitlineType(graph.getUISeries().getFitlineType(i), i);
                ((UISeriesAdapter)getUISeries()).setFitlineTypeChanged(false, i);
            }
        }
        catch( SeriesOutOfRangeException exp )
        {
            // bad error, seriesObjectCount doesn't reflect actual number of series objects in the Graph
        }

        //init UITitleAdapter and UIGraphFont for UITitle of the UIO1Axis
        ((UITitleAdapter)getUIO1Title()).setTokenSubstitution(getTokenSubstitution());

        getUIO1Title().setText(graph.getUIO1Title().getUnParseText());
        ((UITitleAdapter)getUIO1Title()).setTextChanged(false);

        getUIO1Title().setVisible(graph.getUIO1Title().isVisible());
        ((UITitleAdapter)getUIO1Title()).setVisibleChanged(false);

        getUIO1Title().setFont(graph.getUIO1Title().getFont());
        ((UITitleAdapter)getUIO1Title()).setFontChanged(false);

        getUIO1Title().getUIGraphFont().setGraphFontStyle(graph.getUIO1Title().getUIGraphFont().getGraphFontStyle());
        ((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).setGraphFontStyleChanged(false);

        getUIO1Title().getUIGraphFont().setGraphFontColor(graph.getUIO1Title().getUIGraphFont().getGraphFontColor());
        ((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).setGraphFontColorChanged(false);

        getUIO1Title().setHorizontalAlignment(graph.getUIO1Title().getHorizontalAlignment());
        ((UITitleAdapter)getUIO1Title()).setHorizontalAlignmentChanged(false);

        getUIO1Title().setTextRotation(graph.getUIO1Title().getTextRotation());
        ((UITitleAdapter)getUIO1Title()).setTextRotationChanged(false);

        //init from properties of m_O1Axis of the underlied graph
        getUIO1Axis().setLineWidth(graph.getUIO1Axis().getLineWidth());
        ((UIO1AxisAdapter)getUIO1Axis()).setLineWidthChanged(false);

        getUIO1Axis().setLineColor(graph.getUIO1Axis().getLineColor());
        ((UIO1AxisAdapter)getUIO1Axis()).setLineColorChanged(false);

        getUIO1Axis().setVisible(graph.getUIO1Axis().isVisible());
        ((UIO1AxisAdapter)getUIO1Axis()).setVisibleChanged(false);

        //init UITickLabelAdapter and UIGraphFont properties from UIO1TickLabel
        getUIO1TickLabel().setTickLabelSkipCount(graph.getUIO1TickLabel().getTickLabelSkipCount());
        ((UITickLabelAdapter)getUIO1TickLabel()).setTickLabelSkipCountChanged(false);

        // The O1 tick label skip settings are read before its font and rotation values; all eight
        // of its flags are cleared.
        getUIO1TickLabel().setTickLabelSkipFirst(graph.getUIO1TickLabel().getTickLabelSkipFirst());
        ((UITickLabelAdapter)getUIO1TickLabel()).setTickLabelSkipFirstChanged(false);

        getUIO1TickLabel().setTickLabelSkipMode(graph.getUIO1TickLabel().getTickLabelSkipMode());
        ((UITickLabelAdapter)getUIO1TickLabel()).setTickLabelSkipModeChanged(false);

        getUIO1TickLabel().setFont(graph.getUIO1TickLabel().getFont());
        ((UITickLabelAdapter)getUIO1TickLabel()).setFontChanged(false);

        getUIO1TickLabel().getUIGraphFont().setGraphFontStyle(graph.getUIO1TickLabel().getUIGraphFont().getGraphFontStyle());
        ((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).setGraphFontStyleChanged(false);

        getUIO1TickLabel().getUIGraphFont().setGraphFontColor(graph.getUIO1TickLabel().getUIGraphFont().getGraphFontColor());
        ((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).setGraphFontColorChanged(false);

        getUIO1TickLabel().setAutomaticRotation(graph.getUIO1TickLabel().getAutomaticRotation());
        ((UITickLabelAdapter)getUIO1TickLabel()).setAutomaticRotationChanged(false);

        getUIO1TickLabel().setTextRotation(graph.getUIO1TickLabel().getTextRotation());
        ((UITickLabelAdapter)getUIO1TickLabel()).setTextRotationChanged(false);

        //init UITitleAdapter and UIGraphFont properties for m_X1Title
        ((UITitleAdapter)getUIX1Title()).setTokenSubstitution(getTokenSubstitution());

        getUIX1Title().setText(graph.getUIX1Title().getUnParseText());
        ((UITitleAdapter)getUIX1Title()).setTextChanged(false);

        getUIX1Title().setVisible(graph.getUIX1Title().isVisible());
        ((UITitleAdapter)getUIX1Title()).setVisibleChanged(false);

        getUIX1Title().setFont(graph.getUIX1Title().getFont());
        ((UITitleAdapter)getUIX1Title()).setFontChanged(false);

        getUIX1Title().getUIGraphFont().setGraphFontStyle(graph.getUIX1Title().getUIGraphFont().getGraphFontStyle());
        ((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setGraphFontStyleChanged(false);

        getUIX1Title().getUIGraphFont().setGraphFontColor(graph.getUIX1Title().getUIGraphFont().getGraphFontColor());
        ((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setGraphFontColorChanged(false);

        getUIX1Title().setTextRotation(graph.getUIX1Title().getTextRotation());
        ((UITitleAdapter)getUIX1Title()).setTextRotationChanged(false);

        getUIX1Title().setHorizontalAlignment(graph.getUIX1Title().getHorizontalAlignment());
        ((UITitleAdapter)getUIX1Title()).setHorizontalAlignmentChanged(false);

        // init from undelied UIDataAxis m_X1Axis
        getUIX1Axis().setLineWidth(graph.getUIX1Axis().getLineWidth());
        ((UIDataAxisAdapter)getUIX1Axis()).setLineWidthChanged(false);

        getUIX1Axis().setLineColor(graph.getUIX1Axis().getLineColor());
        ((UIDataAxisAdapter)getUIX1Axis()).setLineColorChanged(false);

        getUIX1Axis().setMajorTickStepAutomatic(graph.getUIX1Axis().isMajorTickStepAutomatic());
        ((UIDataAxisAdapter)getUIX1Axis()).setMajorTickStepAutomaticChanged(false);

        getUIX1Axis().setAxisMaxAutoScaled(graph.getUIX1Axis().isAxisMaxAutoScaled());
        ((UIDataAxisAdapter)getUIX1Axis()).setAxisMaxAutoScaledChanged(false);

        getUIX1Axis().setAxisMinAutoScaled(graph.getUIX1Axis().isAxisMinAutoScaled());
        ((UIDataAxisAdapter)getUIX1Axis()).setAxisMinAutoScaledChanged(false);

        getUIX1Axis().setAxisMinValue(graph.getUIX1Axis().getAxisMinValue());
        ((UIDataAxisAdapter)getUIX1Axis()).setAxisMinValueChanged(false);

        getUIX1Axis().setAxisMaxValue(graph.getUIX1Axis().getAxisMaxValue());
        ((UIDataAxisAdapter)getUIX1Axis()).setAxisMaxValueChanged(false);

        getUIX1Axis().setMajorTickStep(graph.getUIX1Axis().getMajorTickStep());
        ((UIDataAxisAdapter)getUIX1Axis()).setMajorTickStepChanged(false);

        getUIX1Axis().setMajorTickStepAutomatic(graph.getUIX1Axis().isMajorTickStepAutomatic());
        ((UIDataAxisAdapter)getUIX1Axis()).setMajorTickStepAutomaticChanged(false);

        getUIX1Axis().setScaledLogarithmic(graph.getUIX1Axis().isScaledLogarithmic());
        ((UIDataAxisAdapter)getUIX1Axis()).setScaledLogarithmicChanged(false);

        // After the log base, the axis's automatic max and min values are copied straight into the
        // adapter with no flag, as applyToGraph has no step that writes them back; Y1 and Y2 are
        // handled the same way.
        getUIX1Axis().setLogarithmicBase(graph.getUIX1Axis().getLogarithmicBase());
        ((UIDataAxisAdapter)getUIX1Axis()).setLogarithmicBaseChanged(false);

        ((UIDataAxisAdapter)getUIX1Axis()).setAxisMaxAutoValue(graph.getUIX1Axis().getAxisMaxAutoValue());
        ((UIDataAxisAdapter)getUIX1Axis()).setAxisMinAutoValue(graph.getUIX1Axis().getAxisMinAutoValue());

        //init UIDataTickLabelAdapter and UIGraphFont for UIDataTickLabel m_X1DataTickLabel
        getUIDataX1TickLabel().setFont(graph.getUIDataX1TickLabel().getFont());
        ((UIDataTickLabelAdapter)getUIDataX1TickLabel()).setFontChanged(false);

        getUIDataX1TickLabel().getUIGraphFont().setGraphFontStyle(graph.getUIDataX1TickLabel().getUIGraphFont().getGraphFontStyle());
        ((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).setGraphFontStyleChanged(false);

        getUIDataX1TickLabel().getUIGraphFont().setGraphFontColor(graph.getUIDataX1TickLabel().getUIGraphFont().getGraphFontColor());
        ((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).setGraphFontColorChanged(false);

        getUIDataX1TickLabel().setTextRotation(graph.getUIDataX1TickLabel().getTextRotation());
        ((UIDataTickLabelAdapter)getUIDataX1TickLabel()).setTextRotationChanged(false);

        //init UITitleAdapter and UIGraphFont properties from UITitle of UIDataAxisAdapter m_Y1Axis
        ((UITitleAdapter)getUIY1Title()).setTokenSubstitution(getTokenSubstitution());

        // The Y1 title follows the X1 title pattern and receives the same token substitution
        // before its text.
        getUIY1Title().setText(graph.getUIY1Title().getUnParseText());
        ((UITitleAdapter)getUIY1Title()).setTextChanged(false);

        getUIY1Title().setVisible(graph.getUIY1Title().isVisible());
        ((UITitleAdapter)getUIY1Title()).setVisibleChanged(false);

        getUIY1Title().setFont(graph.getUIY1Title().getFont());
        ((UITitleAdapter)getUIY1Title()).setFontChanged(false);

        getUIY1Title().getUIGraphFont().setGraphFontStyle(graph.getUIY1Title().getUIGraphFont().getGraphFontStyle());
        ((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).setGraphFontStyleChanged(false);

        getUIY1Title().getUIGraphFont().setGraphFontColor(graph.getUIY1Title().getUIGraphFont().getGraphFontColor());
        ((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).setGraphFontColorChanged(false);

        getUIY1Title().setTextRotation(graph.getUIY1Title().getTextRotation());
        ((UITitleAdapter)getUIY1Title()).setTextRotationChanged(false);

        getUIY1Title().setHorizontalAlignment(graph.getUIY1Title().getHorizontalAlignment());
        ((UITitleAdapter)getUIY1Title()).setHorizontalAlignmentChanged(false);

        // init UIDataAxisAdapter m_Y1Axis properties from the underlied UIDataAxixs m_Y1Axis
        getUIY1Axis().setLineWidth(graph.getUIY1Axis().getLineWidth());
        ((UIDataAxisAdapter)getUIY1Axis()).setLineWidthChanged(false);

        getUIY1Axis().setLineColor(graph.getUIY1Axis().getLineColor());
        ((UIDataAxisAdapter)getUIY1Axis()).setLineColorChanged(false);

        getUIY1Axis().setMajorTickStepAutomatic(graph.getUIY1Axis().isMajorTickStepAutomatic());
        ((UIDataAxisAdapter)getUIY1Axis()).setMajorTickStepAutomaticChanged(false);

        getUIY1Axis().setAxisMaxAutoScaled(graph.getUIY1Axis().isAxisMaxAutoScaled());
        ((UIDataAxisAdapter)getUIY1Axis()).setAxisMaxAutoScaledChanged(false);

        getUIY1Axis().setAxisMinAutoScaled(graph.getUIY1Axis().isAxisMinAutoScaled());
        ((UIDataAxisAdapter)getUIY1Axis()).setAxisMinAutoScaledChanged(false);

        getUIY1Axis().setAxisMinValue(graph.getUIY1Axis().getAxisMinValue());
        ((UIDataAxisAdapter)getUIY1Axis()).setAxisMinValueChanged(false);

        getUIY1Axis().setAxisMaxValue(graph.getUIY1Axis().getAxisMaxValue());
        ((UIDataAxisAdapter)getUIY1Axis()).setAxisMaxValueChanged(false);

        getUIY1Axis().setMajorTickStep(graph.getUIY1Axis().getMajorTickStep());
        ((UIDataAxisAdapter)getUIY1Axis()).setMajorTickStepChanged(false);

        getUIY1Axis().setMajorTickStepAutomatic(graph.getUIY1Axis().isMajorTickStepAutomatic());
        ((UIDataAxisAdapter)getUIY1Axis()).setMajorTickStepAutomaticChanged(false);

        getUIY1Axis().setScaledLogarithmic(graph.getUIY1Axis().isScaledLogarithmic());
        ((UIDataAxisAdapter)getUIY1Axis()).setScaledLogarithmicChanged(false);

        getUIY1Axis().setLogarithmicBase(graph.getUIY1Axis().getLogarithmicBase());
        ((UIDataAxisAdapter)getUIY1Axis()).setLogarithmicBaseChanged(false);

        ((UIDataAxisAdapter)getUIY1Axis()).setAxisMaxAutoValue(graph.getUIY1Axis().getAxisMaxAutoValue());
        ((UIDataAxisAdapter)getUIY1Axis()).setAxisMinAutoValue(graph.getUIY1Axis().getAxisMinAutoValue());

        //init UIDataTickLabelAdapter and its UIGraphFont properties from the underlied graph's m_Y1DataTickLabel
        getUIDataY1TickLabel().setFont(graph.getUIDataY1TickLabel().getFont());
        ((UIDataTickLabelAdapter)getUIDataY1TickLabel()).setFontChanged(false);

        getUIDataY1TickLabel().getUIGraphFont().setGraphFontStyle(graph.getUIDataY1TickLabel().getUIGraphFont().getGraphFontStyle());
        ((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).setGraphFontStyleChanged(false);

        getUIDataY1TickLabel().getUIGraphFont().setGraphFontColor(graph.getUIDataY1TickLabel().getUIGraphFont().getGraphFontColor());
        ((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).setGraphFontColorChanged(false);

        getUIDataY1TickLabel().setTextRotation(graph.getUIDataY1TickLabel().getTextRotation());
        ((UIDataTickLabelAdapter)getUIDataY1TickLabel()).setTextRotationChanged(false);

        //init UITitleAdapter and UIGraphFont properties from UITitle of m_Y2Title
        ((UITitleAdapter)getUIY2Title()).setTokenSubstitution(getTokenSubstitution());

        getUIY2Title().setText(graph.getUIY2Title().getUnParseText());
        ((UITitleAdapter)getUIY2Title()).setTextChanged(false);

        getUIY2Title().setVisible(graph.getUIY2Title().isVisible());
        ((UITitleAdapter)getUIY2Title()).setVisibleChanged(false);

        getUIY2Title().setFont(graph.getUIY2Title().getFont());
        ((UITitleAdapter)getUIY2Title()).setFontChanged(false);

        getUIY2Title().getUIGraphFont().setGraphFontStyle(graph.getUIY2Title().getUIGraphFont().getGraphFontStyle());
        ((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).setGraphFontStyleChanged(false);

        getUIY2Title().getUIGraphFont().setGraphFontColor(graph.getUIY2Title().getUIGraphFont().getGraphFontColor());
        ((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).setGraphFontColorChanged(false);

        getUIY2Title().setTextRotation(graph.getUIY2Title().getTextRotation());
        ((UITitleAdapter)getUIY2Title()).setTextRotationChanged(false);

        getUIY2Title().setHorizontalAlignment(graph.getUIY2Title().getHorizontalAlignment());
        ((UITitleAdapter)getUIY2Title()).setHorizontalAlignmentChanged(false);

        //init UIDataAxisAdapter properties from m_Y2Axis
        getUIY2Axis().setLineWidth(graph.getUIY2Axis().getLineWidth());
        ((UIDataAxisAdapter)getUIY2Axis()).setLineWidthChanged(false);

        getUIY2Axis().setLineColor(graph.getUIY2Axis().getLineColor());
        ((UIDataAxisAdapter)getUIY2Axis()).setLineColorChanged(false);

        getUIY2Axis().setMajorTickStepAutomatic(graph.getUIY2Axis().isMajorTickStepAutomatic());
        ((UIDataAxisAdapter)getUIY2Axis()).setMajorTickStepAutomaticChanged(false);

        getUIY2Axis().setAxisMaxAutoScaled(graph.getUIY2Axis().isAxisMaxAutoScaled());
        ((UIDataAxisAdapter)getUIY2Axis()).setAxisMaxAutoScaledChanged(false);

        getUIY2Axis().setAxisMinAutoScaled(graph.getUIY2Axis().isAxisMinAutoScaled());
        ((UIDataAxisAdapter)getUIY2Axis()).setAxisMinAutoScaledChanged(false);

        getUIY2Axis().setAxisMinValue(graph.getUIY2Axis().getAxisMinValue());
        ((UIDataAxisAdapter)getUIY2Axis()).setAxisMinValueChanged(false);

        getUIY2Axis().setAxisMaxValue(graph.getUIY2Axis().getAxisMaxValue());
        ((UIDataAxisAdapter)getUIY2Axis()).setAxisMaxValueChanged(false);

        getUIY2Axis().setMajorTickStep(graph.getUIY2Axis().getMajorTickStep());
        ((UIDataAxisAdapter)getUIY2Axis()).setMajorTickStepChanged(false);

        getUIY2Axis().setMajorTickStepAutomatic(graph.getUIY2Axis().isMajorTickStepAutomatic());
        ((UIDataAxisAdapter)getUIY2Axis()).setMajorTickStepAutomaticChanged(false);

        getUIY2Axis().setScaledLogarithmic(graph.getUIY2Axis().isScaledLogarithmic());
        ((UIDataAxisAdapter)getUIY2Axis()).setScaledLogarithmicChanged(false);

        getUIY2Axis().setLogarithmicBase(graph.getUIY2Axis().getLogarithmicBase());
        ((UIDataAxisAdapter)getUIY2Axis()).setLogarithmicBaseChanged(false);

        ((UIDataAxisAdapter)getUIY2Axis()).setAxisMaxAutoValue(graph.getUIY2Axis().getAxisMaxAutoValue());
        ((UIDataAxisAdapter)getUIY2Axis()).setAxisMinAutoValue(graph.getUIY2Axis().getAxisMinAutoValue());

        //init UIDataTickLabelAdapter and its UIGraphFont properites m_Y2DataTickLabel
        getUIDataY2TickLabel().setFont(graph.getUIDataY2TickLabel().getFont());
        ((UIDataTickLabelAdapter)getUIDataY2TickLabel()).setFontChanged(false);

        getUIDataY2TickLabel().getUIGraphFont().setGraphFontStyle(graph.getUIDataY2TickLabel().getUIGraphFont().getGraphFontStyle());
        ((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).setGraphFontStyleChanged(false);

        // getUIY2TickLabel returns the same object as getUIDataY2TickLabel, so this clears the
        // colour flag of the font just set.
        getUIDataY2TickLabel().getUIGraphFont().setGraphFontColor(graph.getUIDataY2TickLabel().getUIGraphFont().getGraphFontColor());
        ((UIGraphFontAdapter)getUIY2TickLabel().getUIGraphFont()).setGraphFontColorChanged(false);

        getUIDataY2TickLabel().setTextRotation(graph.getUIDataY2TickLabel().getTextRotation());
        ((UIDataTickLabelAdapter)getUIDataY2TickLabel()).setTextRotationChanged(false);

        // Pareto line colour, width and marker shape are read with their flags cleared, matching
        // the three checks applyToGraph makes.
        getParetoLine().setColor(graph.getParetoLine().getColor());
        ((UIParetoLineAdapter)getParetoLine()).setColorChanged(false);

        getParetoLine().setWidth(graph.getParetoLine().getWidth());
        ((UIParetoLineAdapter)getParetoLine()).setWidthChanged(false);

        getParetoLine().setMarkerShape(graph.getParetoLine().getMarkerShape());
        ((UIParetoLineAdapter)getParetoLine()).setMarkerShapeChanged(false);

        // init baseline from undelying graph
        getUIY1Baseline().setValue(graph.getUIY1Baseline().getValue());
        ((UIAssignedValueAdapter)getUIY1Baseline()).setValueChanged(false);

        getUIY2Baseline().setValue(graph.getUIY2Baseline().getValue());
        ((UIAssignedValueAdapter)getUIY2Baseline()).setValueChanged(false);

        // The total measures are read from the graph's DataFilterImpl before
        // initMeasuresFromGraph, the same order applyToGraph uses; the graph's filter must be a
        // DataFilterImpl for the cast.
        m_dataFilter.setTotalMeasures(((DataFilterImpl)graph.getDataFilter()).getTotalMeasures());
        m_dataFilter.initMeasuresFromGraph(graph);


        // init data filter attributes from the underlied graph
        m_dataFilter.setGraphType(graph.getGraphType());
        // Graph type and data-row setting go to the filter directly; setGraphType already
        // forwarded the type earlier, so the filter receives the same value twice.
        m_dataFilter.setDataRowShownAsASeries(graph.isDataRowShownAsASeries());

        // A new BitSet clears all sixteen property bits at once, so this class starts with no
        // pending edits whatever the calls above set; the sub-adapters' flags are not touched
        // here.
        m_propertyChangedFlags = new BitSet(NumberOfPropertyBits);
    }

    /**
     * for each measure, is it shown as a series?
     *
     * @param isShown If <code>true</code>, measures are drawn as a series.
     */
    public void setDataRowShownAsASeries(boolean isShown)
    {
        // The value is not passed to m_dataFilter here; applyToGraph writes it to both the graph
        // and the graph's data filter.
        setDataRowShownAsASeriesChanged(true);
        m_dataRowShownAsASeries = isShown;
    }

    /**
     * is the data row being displayed as a series?
     *
     * @return <code>true</code> if measures displayed as a series.
     */
    public boolean isDataRowShownAsASeries()
    {
        return m_dataRowShownAsASeries;
    }

    /**
     * get the column count
     *
     * @return number of columns
     */
    public int getColumnCount() throws EdgeOutOfRangeException
    {
        // Delegates to the data filter rather than m_columnCount, so the count is whatever the
        // filter reports, and EdgeOutOfRangeException comes from that call.
        return m_dataFilter.getColumns();
    }

    /**
     * get the row count
     *
     * @return number of rows
     */
    public int getRowCount() throws EdgeOutOfRangeException
    {
        // Delegates to the data filter in the same way as getColumnCount.
        return m_dataFilter.getRows();
    }

    /**
     * Returns null until a data event has supplied a DataAccess, and after cleanUp; otherwise
     * forwards group, slice and edge to DataAccess.getSliceLabel and lets its range exceptions
     * propagate.
     */
    public Object getDataAccessSliceLabel(int group,int slice, String edge)
        throws EdgeOutOfRangeException, SliceOutOfRangeException
    {
        if (m_dataAccess == null) return null;
        return m_dataAccess.getSliceLabel(group, slice, edge);
    }

    /**
     * Written by setDataRowShownAsASeries and initDefaultValues, and read by applyToGraph, which
     * sends it to the graph and to the graph's data filter.
     */
    protected boolean m_dataRowShownAsASeries;

    /**
     * Marks the type changed and updates the filter before the stored type, so both report the
     * same value afterwards; applyToGraph writes the type through the converter and the data
     * filter rather than a plain setter.
     */
    public void setGraphType(int graphType)
    {
        setGraphTypeChanged(true);
        m_dataFilter.setGraphType(graphType);
        m_graphType = graphType;
    }
    public int getGraphType()
    {
        return m_graphType;
    }

    /**
     * As with the other numeric setters here, no range is checked; the value is stored as given
     * and the bit makes applyToGraph forward it.
     */
    public void setDepthRadius(int radius)
    {
        setDepthRadiusChanged(true);
        m_depthRadius = radius;
    }

    public int getDepthRadius()
    {
        return m_depthRadius;
    }

    public void setPieDepth(int depth)
    {
        setPieDepthChanged(true);
        m_pieDepth = depth;
    }

    public int getPieDepth()
    {
        return m_pieDepth;
    }

    public void setSeriesTooltipLabelType(int type)
    {
        setSeriesTooltipLabelTypeChanged(true);
        m_seriesTooltipLabelType = type;
    }
    public int getSeriesTooltipLabelType()
    {
        return m_seriesTooltipLabelType;
    }

    public void setGroupTooltipLabelType(int type)
    {
        setGroupTooltipLabelTypeChanged(true);
        m_groupTooltipLabelType = type;
    }
    public int getGroupTooltipLabelType()
    {
        return m_groupTooltipLabelType;
    }

    public void setMarkerTooltipType(int type)
    {
        setMarkerTooltipTypeChanged(true);
        m_markerTooltipType = type;
    }
    public int getMarkerTooltipType()
    {
        return m_markerTooltipType;
    }

    public int getAutoLayout()
    {
        return m_autoLayout;
    }
    /**
     * Private and without a changed bit; its only caller is initFromGraph, and applyToGraph has
     * nothing to copy for it.
     */
    private void setAutoLayout(int autoLayout)
    {
        m_autoLayout = autoLayout;
    }

    public void setLineDataLineDisplayed(boolean isDisplayed)
    {
        setLineDataLineDisplayedChanged(true);
        m_dataLineDisplayed = isDisplayed;
    }
    public boolean isLineDataLineDisplayed()
    {
        return m_dataLineDisplayed;
    }

    public void setDepthAngle(int angle)
    {
        setDepthAngleChanged(true);
        m_depthAngle = angle;
    }

    public int getDepthAngle()
    {
        return m_depthAngle;
    }

    public void setPieTilt(int tilt)
    {
        setPieTiltChanged(true);
        m_pieTilt = tilt;
    }
    public int getPieTilt()
    {
        return m_pieTilt;
    }

    /**
     * Sets the superclass value first and then this class's bit; initFromGraph hands the resulting
     * substitution to each title adapter.
     */
    public void setTokenSubstitution(TokenSubstitution substitution)
    {
        super.setTokenSubstitution(substitution);
        setTokenSubstitutionChanged(true);
    }

    /**
     * The title getters return the adapter objects themselves, so edits made through the returned
     * UITitle are tracked by that adapter's own flags.
     */
    public UITitle getUITitle()
    {
        return m_title;
    }

    public UITitle getUISubtitle()
    {
        return m_subtitle;
    }

    public UITitle getUIFootnote()
    {
        return m_footnote;
    }

    /**
     * retrieve a value axis major tick
     *
     * @return the major tick interface
     */
    public MajorTick getUIY1MajorTick()
    {
        // The tick getters return the MajorTickAdapter instances built in _init, whose flags
        // applyToGraph reads.
        return m_Y1Tick;
    }

    /**
     * retrieve a category axis major tick
     *
     * @return the major tick interface.
     */
    public MajorTick getUIX1MajorTick()
    {
        return m_X1Tick;
    }

    /**
     * retrieve the second value axis' major tick
     *
     * @return the major tick interface.
     */
    public MajorTick getUIY2MajorTick()
    {
        return m_Y2Tick;
    }

    /**
     * retrieve the 3rd axis' major tick
     *
     * @return the major tick interface.
     */
    public MajorTick getUIO1MajorTick()
    {
        return m_O1Tick;
    }

    /**
     * retrieve 3rd axis' title
     *
     * @return the title interface for the 3rd axis
     */
    public UITitle getUIO1Title()
    {
        return m_O1Title;
    }

    /**
     * retrieve 3rd axis
     *
     * @return the axis interface for the 3rd axis.
     */
    public UIO1Axis getUIO1Axis()
    {
        return m_O1Axis;
    }

    /**
     * retrieve the 3rd axis' labels
     *
     * @return the tick label interface for the 3rd axis.
     */
    public UITickLabel getUIO1TickLabel()
    {
        return m_O1TickLabel;
    }

    /**
     * retrieve the category axis' title
     *
     * @return the title interface for the category axis
     */
    public UITitle getUIX1Title()
    {
        return m_X1Title;
    }

    /**
     * retrieve the category axis.
     *
     * @return the data axis interface for the category axis
     */
    public UIDataAxis getUIX1Axis()
    {
        return m_X1Axis;
    }

    /**
     * retrieve the title for the 2nd value axis
     *
     * @return the title interface for the 2nd value axis
     */
    public UITitle getUIY2Title()
    {
        return m_Y2Title;
    }

    /**
     * retrieve the axis for the 2nd value axis
     *
     * @return the data axis interface for the 2nd value axis.
     */
    public UIDataAxis getUIY2Axis()
    {
        return m_Y2Axis;
    }

    /**
     * retrieve the title for the 1st value exis
     *
     * @return the title interface for the 1st value axis
     */
    public UITitle getUIY1Title()
    {
        return m_Y1Title;
    }

    /**
     * retrieve the 1st axis
     *
     * @return the data axis interface for the 1st value axis
     */
    public UIDataAxis getUIY1Axis()
    {
        return m_Y1Axis;
    }

    /**
     * retrieve the font attributes of the category axis labels
     *
     * @return the font attribute interface for the category axis labels
     */
    public UIGraphFontAttribute getUIX1TickLabel()
    {
        // Returns the same object as getUIDataX1TickLabel, typed as UIGraphFontAttribute for
        // callers that need only font access.
        return m_X1DataTickLabel;
    }

    public UIDataTickLabel getUIDataX1TickLabel()
    {
        return m_X1DataTickLabel;
    }

    /**
     * retrieve the font attributes of the 1st value axis labels
     *
     * @return the font attribute interface for the 1st value axis
     */
    public UIGraphFontAttribute getUIY1TickLabel()
    {
        return m_Y1DataTickLabel;
    }

    public UIDataTickLabel getUIDataY1TickLabel()
    {
        return m_Y1DataTickLabel;
    }

    /**
     * retrieve the font attributes of the 2nd value axis labels
     *
     * @return the font attribute interface for the 2nd value axis
     */
    public UIGraphFontAttribute getUIY2TickLabel()
    {
        return m_Y2DataTickLabel;
    }

    public UIDataTickLabel getUIDataY2TickLabel()
    {
        return m_Y2DataTickLabel;
    }

    /**
     * retrieve the legend attributes
     *
     * @return the legend attribute interface
     */
    public UILegendArea getUILegendArea()
    {
        return m_legendArea;
    }

    /**
     * retrieve the legend textual attributes
     *
     * @return the legend attribute interface
     */
    public UILegendText getUILegendText()
    {
        return m_legendText;
    }

    /**
     * retrieve the plot area attributes
     *
     * @return The UIBaseFrame object.
     */
    public UIBaseFrame getUIPlotArea()
    {
        return m_plotArea;
    }

    /**
     * retrieve the floor panel attributes
     *
     * @return The UIBase3DPanel object
     */
    public UIBase3DPanel getUI3DFloor()
    {
        return m_3DFloor;
    }

    /**
     * retrieve the frame attributes
     *
     * @return The UIBaseFrame object.
     */
    public UIBaseFrame getUIPieFrame()
    {
        return m_pieFrame;
    }

    /**
     * Gets the slice operation interface
     *
     * @return The LabelPosition object.
     */
    public LabelPosition getUISlice()
    {
        return m_slice;
    }

    /**
     * Gets the marker text object
     *
     * @return The UIMarkerText object.
     */
    public UIMarkerText getUIMarkerText()
    {
        return m_markerText;
    }

    /**
     * Gets the slice label object
     *
     * @return The UISliceLabel object
     */
    public UISliceLabel getUISliceLabel()
    {
        return m_sliceLabel;
    }

    /**
     * get the UISeries interface
     *
     * @return the series modifier interface
     */
    public UISeries getUISeries()
    {
        // Returns the current series adapter; initFromGraph replaces it, so a reference taken
        // before that call points at an adapter later applyToGraph calls no longer read.
        return m_series;
    }

    /**
     * Both constructors and initFromGraph install a GraphTypeConverterAdapter, and cleanUp casts
     * the stored converter to that class, so a converter passed to the setter must be of that type
     * or cleanUp throws ClassCastException.
     */
    public GraphTypeConverter getGraphTypeConverter()
    {
        return m_converter;
    }

    public void setGraphTypeConverter(GraphTypeConverter converter)
    {
        m_converter = converter;
    }

    /**
     * Classifies the current graph type by a fixed list of codes: 24 to 30, 36 to 40, 48 to 54 and
     * 86 return true, every other code false; the m_isHorizontal field is not consulted.
     */
    public boolean isHorizontal()
    {
        switch (getGraphType())
        {

            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 86:
                return true;

            default:
                return false;
        }
    }

    /**
     * Is this graph type supports 3rd axis?
     *
     * @return <code>true</code> if the graph type supports 3rd axis.
     */
    public boolean isO1AxisSupported()
    {
        // Returns false when the type lies in 55 to 66, 85 to 87 or 89 to 94 and true otherwise;
        // type 88 gives true and type 86 gives false. && binds tighter than ||, so the first range
        // needs no extra parentheses.
        if (m_graphType >= 55 && m_graphType <= 66
            || (m_graphType >= 85 && m_graphType <= 87)
            || (m_graphType >= 89 && m_graphType <= 94))
        {
            return false;
        }

        return true;
    }

    public boolean isPagingControlVisible()
    {
        return m_isPagingControlVisible;
    }

    /**
     * Sets the bit before storing the value, as the other setters do; applyToGraph forwards it
     * only when that bit is set.
     */
    public void setPagingControlVisible(boolean visible)
    {
        setPagingControlVisibleChanged(true);
        m_isPagingControlVisible = visible;
    }

    /**
     * No-ops on the adapter; applyToGraph calls this pair on the target Graph, not on this object.
     */
    public void beginAxisChanges()
    {
        //do nothing
    }

    public void endAxisChanges()
    {
        //do noting
    }

    /**
     * Accepts 1 to 128 inclusive; otherwise the request is logged and neither the count nor its
     * bit changes. A valid count sets the bit, stores the count and passes it to the series
     * adapter before any default colours are assigned.
     */
    public void setSeriesObjectCount(int count)
    {
        if (count >= 1 && count <=128)
        {
            setSeriesObjectCountChanged(true);
            // The old count is kept so that only indices added by this call receive default
            // colours.
            int previousSeriesObjectCount = m_seriesObjectCount;
            m_seriesObjectCount = count;

            ((UISeriesAdapter)m_series).setSeriesObjectCount(count);

            // give newly added series beyond the first 30 a default color
            try
            {
                // if more than 30 series and the count has grown
                if ( count > 30 && previousSeriesObjectCount < count )
                {
                    // Colours indices from the old count up to count minus one with palette entry
                    // i mod 30; growing from 28 to 35 gives series 28 to 34 entries 28, 29, 0, 1,
                    // 2, 3 and 4. Shrinking, or growing to 30 or fewer, assigns nothing, and the
                    // palette must hold at least 30 entries.
                    for (int i = previousSeriesObjectCount; i < count; i++)
                    {
                        m_series.setColor(new Color(GraphDefaultValues.getDefaultSeriesColor()[i%30]), i);
                    }
                }
            }
            catch(SeriesOutOfRangeException exp )
            {
                // A series index rejected by the adapter is logged and ends the colouring; the new
                // count stays in place.
                getErrorHandler().log("Series out of range",getClass().toString(),"setSeriesObjectCount(int count)");
            }
        }
        else
        {
            getErrorHandler().log("invalid series object count",getClass().getName(),"setSeriesObjectCount(int count)");
        }
    }

    public int getSeriesObjectCount()
    {
        return m_seriesObjectCount;
    }

    /**
     * call this to find out if this group, which is set as the tooltip label type
     * of a series or all series, is capable of supporting tooltips.
     *
     * @return true if the group has no layers, or one layer whose slice names a measure
     */
    public boolean isGroupSeriesTooltipSupported(int groupIndex)
    {
        // Returns false with no data access or a negative group index. More than one layer gives
        // false, none gives true, and exactly one gives true only when the QDR read for that group
        // at slice 0 exists and names a member of its measure dimension; any exception from these
        // calls yields false.
        if( m_dataAccess == null ||
            groupIndex < 0 )
                return false;
        try
        {
            int count = m_dataAccess.getLayerCount(groupIndex);

            if( count > 1 )
                return false;

            if( count == 0 )
                return true;


            // the slice must name a measure member
            QDR qdr = m_dataAccess.getSliceQDR(groupIndex, 0, 0);
            if( qdr != null &&
                 qdr.getDimMember(qdr.getMeasureDim()) !=null )
            {
                return true;
            }
        }
        catch(Exception e){}

        return false;
    }

    /**
     * Returns the DataFilterAdapter created in _init, the same object setGraphType and
     * applyToGraph update; null after cleanUp.
     */
    public DataFilter getDataFilter()
    {
        return m_dataFilter;
    }

    /**
     * The series adapter doubles as the series colour interface, so colours set through this and
     * through getUISeries go to one object.
     */
    public UISeriesColor getUISeriesColor(){ return m_series;}
    /**
     * Returns m_viewStyle whatever handle is passed.
     */
    public ViewStyle getComponentViewStyle(ComponentHandle componentHandle)
    {
        return m_viewStyle;
    }
    public void applyViewStyle(ComponentHandle componentHandle,ViewStyle viewStyle)
    {
    }
    
    public int getViewType() {
        return 1;
    }

    /**
     * Returns the UIParetoLineAdapter from _init, whose colour, width and marker shape flags
     * applyToGraph reads.
     */
    public UIParetoLine getParetoLine()
    {
        return m_paretoLine;
    }


    /**
     * getUIY1Baseline
     *
     * @return UIAssignedValue
     */
    public UIAssignedValue getUIY1Baseline()
    {
        // Only the value of this baseline adapter is tracked and copied by applyToGraph and
        // initFromGraph.
        return m_Y1AssignedValue;
    }

    /**
     * getUIY2Baseline
     *
     * @return UIAssignedValue
     */
    public UIAssignedValue getUIY2Baseline()
    {
        return m_Y2AssignedValue;
    }

    public boolean isMarkerDisplayed()
    {
        return m_markerDisplayed;
    }

    public void setMarkerDisplayed(boolean displayed)
    {
        setMarkerDisplayedChanged(true);
        m_markerDisplayed = displayed;
    }

    /**
     * Releases the adapter: superclass clean-up, then the data access, the listener on the current
     * director, each sub-adapter, the series adapter and the converter. The BitSet is nulled too,
     * so any setter or applyToGraph call afterwards throws NullPointerException; the object must
     * not be used again.
     */
    public void cleanUp() {
        super.cleanUp();
        m_dataAccess = null;

        // remove data director listener
        if(m_dataDirector!=null)
                m_dataDirector.removeDataDirectorListener(m_dataDirectorListener);

        // The listener is removed above before its field is nulled; reversing the two would pass
        // null to removeDataDirectorListener.
        m_dataDirectorListener = null;
        m_dataSource = null;

        // Each sub-adapter is null-checked and cast to the class created in _init before its own
        // cleanUp, then its field is set to null.
        if (m_title != null)
            ((UITitleAdapter)m_title).cleanUp();
        if (m_subtitle != null)
            ((UITitleAdapter)m_subtitle).cleanUp();
        if (m_footnote != null)
            ((UITitleAdapter)m_footnote).cleanUp();

        m_title = null;
        m_subtitle = null;
        m_footnote = null;

        if (m_O1Title != null)
            ((UITitleAdapter)m_O1Title).cleanUp();
        if (m_X1Title != null)
            ((UITitleAdapter)m_X1Title).cleanUp();
        if (m_Y1Title != null)
            ((UITitleAdapter)m_Y1Title).cleanUp();
        if (m_Y2Title != null)
            ((UITitleAdapter)m_Y2Title).cleanUp();

        m_O1Title = null;
        m_X1Title = null;
        m_Y1Title = null;
        m_Y2Title = null;

        if (m_legendArea != null)
            ((UILegendAreaAdapter)m_legendArea).cleanUp();
        m_legendArea = null;
        if (m_legendText != null)
            ((UILegendTextAdapter)m_legendText).cleanUp();
        m_legendText = null;
        if (m_markerText != null)
            ((UIMarkerTextAdapter)m_markerText).cleanUp();
        m_markerText = null;

        // m_slice and, further down, the two baseline adapters are nulled without a cleanUp call
        // of their own.
        m_slice = null;



        if (m_pieFrame != null)
            ((UIBaseFrameAdapter)m_pieFrame).cleanUp();
        if (m_plotArea != null)
            ((UIBaseFrameAdapter)m_plotArea).cleanUp();

        m_pieFrame = null;
        m_plotArea = null;

        if (m_3DFloor != null)
            ((UIBase3DPanelAdapter)m_3DFloor).cleanUp();
        m_3DFloor = null;

        if (m_X1Tick != null)
            ((MajorTickAdapter)m_X1Tick).cleanUp();
        m_X1Tick = null;
        if (m_Y1Tick != null)
            ((MajorTickAdapter)m_Y1Tick).cleanUp();
        m_Y1Tick = null;
        if (m_Y2Tick != null)
            ((MajorTickAdapter)m_Y2Tick).cleanUp();
        m_Y2Tick = null;
        if (m_O1Tick != null)
            ((MajorTickAdapter)m_O1Tick).cleanUp();
        m_O1Tick = null;


        if (m_X1Axis != null)
            ((UIDataAxisAdapter)m_X1Axis).cleanUp();
        if (m_Y1Axis != null)
            ((UIDataAxisAdapter)m_Y1Axis).cleanUp();
        if (m_Y2Axis != null)
            ((UIDataAxisAdapter)m_Y2Axis).cleanUp();

        m_X1Axis = null;
        m_Y1Axis = null;
        m_Y2Axis = null;

        if (m_O1Axis != null)
            ((UIO1AxisAdapter)m_O1Axis).cleanUp();

        m_O1Axis = null;

        if (m_X1DataTickLabel != null)
            ((UIDataTickLabelAdapter)m_X1DataTickLabel).cleanUp();
        m_X1DataTickLabel = null;
        if (m_Y1DataTickLabel != null)
            ((UIDataTickLabelAdapter)m_Y1DataTickLabel).cleanUp();
        m_Y1DataTickLabel = null;
        if (m_Y2DataTickLabel != null)
            ((UIDataTickLabelAdapter)m_Y2DataTickLabel).cleanUp();
        m_Y2DataTickLabel = null;

        if (m_O1TickLabel != null)
            ((UITickLabelAdapter)m_O1TickLabel).cleanUp();
        m_O1TickLabel = null;

        if (m_sliceLabel != null)
            ((UISliceLabelAdapter)m_sliceLabel).cleanUp();
        m_sliceLabel = null;

        if (m_dataFilter != null)
            m_dataFilter.cleanUp();
        m_dataFilter = null;

        if (m_paretoLine != null)
            ((UIParetoLineAdapter)m_paretoLine).cleanUp();
        m_paretoLine = null;
        m_Y1AssignedValue = null;
        m_Y2AssignedValue = null;

        if (m_series != null)
            ((UISeriesAdapter)m_series).cleanUp();
        m_series = null;
        if (m_converter != null)
            ((GraphTypeConverterAdapter)m_converter).cleanUp();

        m_converter = null;

        m_propertyChangedFlags = null;

        rBundle = null;
    }

    /**
     * is the data director type changed?
     *
     * @return <code>true</code> if changed
     */
    protected boolean isDataDirectorTypeChanged()
    {
        // Each is and set pair below reads, sets or clears one fixed bit index in
        // m_propertyChangedFlags; setting marks the property for applyToGraph, and initFromGraph
        // clears it to forget an edit.
        return m_propertyChangedFlags.get(
                                          DataDirectorTypePropertyBit);
    }

    protected void setDataDirectorTypeChanged(boolean val)
    {
        if (val)
        m_propertyChangedFlags.set(
                                          DataDirectorTypePropertyBit);
        else
        m_propertyChangedFlags.clear(
                                          DataDirectorTypePropertyBit);
    }

    protected boolean isDataRowShownAsASeriesChanged()
    {
        return m_propertyChangedFlags.get(
                                          DataRowShownAsASeriesPropertyBit);
    }

    protected void setDataRowShownAsASeriesChanged(boolean val)
    {
        if (val)
            m_propertyChangedFlags.set(
                                DataRowShownAsASeriesPropertyBit);
        else
            m_propertyChangedFlags.clear(
					DataRowShownAsASeriesPropertyBit);
    }

    /**
     * The data source bit is set by setDataSource and cleared by the no-argument constructor and
     * initFromGraph; applyToGraph does not read it.
     */
    protected boolean isDataSourceChanged()
    {
        return m_propertyChangedFlags.get(
                                          DataSourcePropertyBit);
    }

    protected void setDataSourceChanged(boolean val)
    {
        if (val)
            m_propertyChangedFlags.set(
                                   DataSourcePropertyBit);
        else
            m_propertyChangedFlags.clear(
                                   DataSourcePropertyBit);
    }

    protected boolean isDepthAngleChanged()
    {
        return m_propertyChangedFlags.get(
                                          DepthAnglePropertyBit);
    }

    protected void setDepthAngleChanged(boolean val)
    {
        if ( val )
            m_propertyChangedFlags.set(DepthAnglePropertyBit);
        else
            m_propertyChangedFlags.clear(DepthAnglePropertyBit);
    }

    protected boolean isDepthRadiusChanged()
    {
        return m_propertyChangedFlags.get(DepthRadiusPropertyBit);
    }

    protected void setDepthRadiusChanged(boolean val)
    {
        if ( val )
            m_propertyChangedFlags.set(DepthRadiusPropertyBit);
        else
            m_propertyChangedFlags.clear(DepthRadiusPropertyBit);

    }

    /**
     * This bit decides whether applyToGraph copies the converter's type and subtype onto the
     * graph.
     */
    protected boolean isGraphTypeChanged()
    {
        return m_propertyChangedFlags.get(GraphTypePropertyBit);
    }

    protected void setGraphTypeChanged(boolean val)
    {
        if ( val )
            m_propertyChangedFlags.set(GraphTypePropertyBit);
        else
            m_propertyChangedFlags.clear(GraphTypePropertyBit);

    }

    protected boolean isLineDataLineDisplayedChanged()
    {
        return m_propertyChangedFlags.get(LineDataLineDisplayedPropertyBit);
    }

    protected void setLineDataLineDisplayedChanged(boolean val)
    {
        if ( val )
            m_propertyChangedFlags.set(LineDataLineDisplayedPropertyBit);
        else
            m_propertyChangedFlags.clear(LineDataLineDisplayedPropertyBit);

    }



    protected boolean isPagingControlVisibleChanged()
    {
        return m_propertyChangedFlags.get(PagingControlVisiblePropertyBit);
    }

    protected void setPagingControlVisibleChanged(boolean val)
    {
        if ( val )
            m_propertyChangedFlags.set(PagingControlVisiblePropertyBit);
        else
            m_propertyChangedFlags.clear(PagingControlVisiblePropertyBit);

    }

    protected boolean isPieDepthChanged()
    {
        return m_propertyChangedFlags.get(PieDepthPropertyBit);
    }

    protected void setPieDepthChanged(boolean val)
    {
        if ( val )
            m_propertyChangedFlags.set(PieDepthPropertyBit);
        else
            m_propertyChangedFlags.clear(PieDepthPropertyBit);

    }

    protected boolean isPieTiltChanged()
    {
        return m_propertyChangedFlags.get(PieTiltPropertyBit);
    }

    protected void setPieTiltChanged(boolean val)
    {
        if ( val )
            m_propertyChangedFlags.set(PieTiltPropertyBit);
        else
            m_propertyChangedFlags.clear(PieTiltPropertyBit);

    }

    protected boolean isMarkerTooltipTypeChanged()
    {
        return m_propertyChangedFlags.get(MarkerTooltipTypePropertyBit);
    }

    protected void setMarkerTooltipTypeChanged(boolean val)
    {
        if ( val )
            m_propertyChangedFlags.set(MarkerTooltipTypePropertyBit);
        else
            m_propertyChangedFlags.clear(MarkerTooltipTypePropertyBit);

    }

    protected boolean isSeriesTooltipLabelTypeChanged()
    {
        return m_propertyChangedFlags.get(SeriesTooltipLabelTypePropertyBit);
    }


    protected void setSeriesTooltipLabelTypeChanged(boolean val)
    {
        if ( val)
            m_propertyChangedFlags.set(SeriesTooltipLabelTypePropertyBit);
        else
            m_propertyChangedFlags.clear(SeriesTooltipLabelTypePropertyBit);

    }

    protected boolean isGroupTooltipLabelTypeChanged()
    {
        return m_propertyChangedFlags.get(GroupTooltipLabelTypePropertyBit);
    }

    protected void setGroupTooltipLabelTypeChanged(boolean val)
    {
        if ( val )
            m_propertyChangedFlags.set(GroupTooltipLabelTypePropertyBit);
        else
            m_propertyChangedFlags.clear(GroupTooltipLabelTypePropertyBit);

    }

    /**
     * Set only for counts accepted by setSeriesObjectCount; applyToGraph writes the count whether
     * or not this bit is set.
     */
    protected boolean isSeriesObjectCountChanged()
    {
        return m_propertyChangedFlags.get(SeriesObjectCountPropertyBit);
    }

    protected void setSeriesObjectCountChanged(boolean val)
    {
        if ( val )
            m_propertyChangedFlags.set(SeriesObjectCountPropertyBit);
        else
            m_propertyChangedFlags.clear(SeriesObjectCountPropertyBit);
    }

    protected boolean isTokenSubstitutionChanged()
    {
        return m_propertyChangedFlags.get(TokenSubstitutionPropertyBit);
    }

    protected void setTokenSubstitutionChanged(boolean val)
    {
        if ( val )
            m_propertyChangedFlags.set(TokenSubstitutionPropertyBit);
        else
            m_propertyChangedFlags.clear(TokenSubstitutionPropertyBit);

    }

    protected boolean isMarkerDisplayedChanged()
    {
        return m_propertyChangedFlags.get(MarkerDisplayPropertyBit);
    }

    protected void setMarkerDisplayedChanged(boolean val)
    {
        if ( val )
            m_propertyChangedFlags.set(MarkerDisplayPropertyBit);
        else
            m_propertyChangedFlags.clear(MarkerDisplayPropertyBit);
    }


    /**
     * set a new data director for processing data when we find one.
     *
     * @param dataDirector A DataDirector object.
     */
    protected void setDataDirector(DataDirector dataDirector)
    {
        // keep the data director
        m_dataDirector = dataDirector;

        // add new view as a listener
        m_dataDirector.addDataDirectorListener(m_dataDirectorListener);
    }

    /**
     * Protected access to the last DataAccess delivered by a data event; null until then and after
     * cleanUp.
     */
    protected DataAccess getDataAccess()
    {
        return m_dataAccess;
    }

    protected boolean isDataUnavailable()
    {
        return m_dataUnavailable;
    }

    // Event Listener object
    class MyDataDirectorListener implements DataDirectorListener
    {
        /**
         * called when the data changes.
         *
         * @param e A DataChangedEvent object.
         */
        public void viewDataChanged(DataChangedEvent e)
        {
            // Replaces the stored access with the one carried by the event and leaves
            // m_dataUnavailable as it was.
            m_dataAccess = e.getDataAccess();
        }

        /**
         * called when the view data is available.
         *
         * @param e A DataAvabilableEvent object.
         */
        public void viewDataAvailable(DataAvailableEvent e)
        {
            // type 1 means the data is not available
            if (e.getType() == 1)
            {
                // An unavailable event keeps the previous m_dataAccess, so queries go on reading
                // the last data received.
                m_dataUnavailable = true;
                return;
            }
            // Any other event type clears the unavailable flag before the event's access is taken.
            m_dataUnavailable = false;
            m_dataAccess = e.getDataAccess();
        }

        /**
         * called when the view data is becoming available.
         *
         * @param e A DataAvabilableEvent object.
         */
        public void waitDataAvailable(WaitDataAvailableEvent e)
        {
        }
    }

    /**
     * Adapter fields created in _init and nulled in cleanUp; they are typed by interface, but
     * applyToGraph, initFromGraph and cleanUp cast each one to its concrete adapter class.
     */
    protected UITitle m_title;
    protected UITitle m_subtitle;
    protected UITitle m_footnote;
    protected UITitle m_O1Title;
    protected UITitle m_X1Title;
    protected UITitle m_Y1Title;
    protected UITitle m_Y2Title;
    protected MajorTick m_Y1Tick;
    protected MajorTick m_X1Tick;
    protected MajorTick m_Y2Tick;
    protected MajorTick m_O1Tick;
    protected UIO1Axis m_O1Axis;
    protected UITickLabel m_O1TickLabel;
    protected UIDataAxis m_X1Axis;
    protected UIDataAxis m_Y1Axis;
    protected UIDataAxis m_Y2Axis;
    protected UIDataTickLabel m_X1DataTickLabel;
    protected UIDataTickLabel m_Y1DataTickLabel;
    protected UIDataTickLabel m_Y2DataTickLabel;
    protected UILegendArea m_legendArea;
    protected UILegendText m_legendText;
    protected UIBaseFrame m_plotArea;
    protected UIBase3DPanel m_3DFloor;
    protected UIBaseFrame m_pieFrame;
    protected UIMarkerText m_markerText;
    protected UISliceLabel m_sliceLabel;
    /**
     * Replaced by a new UISeriesAdapter in initFromGraph, and doubles as the series colour
     * interface returned by getUISeriesColor.
     */
    protected UISeries m_series;
    protected GraphTypeConverter m_converter;
    protected LabelPosition m_slice;
    protected UISeriesColor m_seriesColor;
    protected ViewStyle m_viewStyle;
    /**
     * Set only through setDataSource, which never stores null; cleanUp nulls it.
     */
    protected DataSource m_dataSource;

    /** data via a data director */
    protected DataAccess m_dataAccess;
    protected ResourceBundle rBundle;

    /** type of current data director */
    protected int m_dataDirectorType;

    protected UIParetoLine m_paretoLine;
    protected UIAssignedValue m_Y1AssignedValue;
    protected UIAssignedValue m_Y2AssignedValue;

    /**
     * Written through setMarkerDisplayed and initDefaultValues; edits to it are tracked by bit 15
     * of m_propertyChangedFlags.
     */
    protected boolean m_markerDisplayed;
    protected boolean m_markerDisplayedChanged;

    /** the data director which will provide me with data when is it ready */
    protected transient DataDirector m_dataDirector = null;

    /** listener for data changed events */
    protected DataDirectorListener m_dataDirectorListener = null;

    /* all the properties as BitSet */
    protected BitSet m_propertyChangedFlags;

    protected boolean m_bUseCallback = true;

    /**
     * Bit indices 0 to 15, one per property in m_propertyChangedFlags; NumberOfPropertyBits, one
     * above the highest index, is the size used for every new BitSet, so a new property takes the
     * next free index.
     */
    private static final int DataDirectorTypePropertyBit = 0;

    private static final int DataRowShownAsASeriesPropertyBit = 1;

    private static final int DataSourcePropertyBit = 2;

    private static final int DepthAnglePropertyBit = 3;

    private static final int DepthRadiusPropertyBit = 4;

    private static final int GraphTypePropertyBit = 5;

    private static final int GroupTooltipLabelTypePropertyBit = 6;

    private static final int LineDataLineDisplayedPropertyBit = 7;

    private static final int MarkerTooltipTypePropertyBit = 8;

    private static final int PagingControlVisiblePropertyBit = 9;

    private static final int PieDepthPropertyBit = 10;

    private static final int PieTiltPropertyBit = 11;

    private static final int SeriesObjectCountPropertyBit = 12;

    private static final int SeriesTooltipLabelTypePropertyBit = 13;

    private static final int TokenSubstitutionPropertyBit = 14;

    private static final int MarkerDisplayPropertyBit = 15;

    private static final int NumberOfPropertyBits = 16;

}
