package oracle.dss.graph;

import oracle.dss.dataView.GraphAttribute;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.UIParetoLine;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * This interface provides graph-specific addin methods for the Dataview class.
 */
public interface UIGraph extends UIDataview, GraphAttribute {
    /**
     * Set a flag which indicates to display the rows in the data source as series, and the columns as groups
     *
     * @param isDataRowShownAsASeries true if Rows are displayed as series, false otherwise
     */
    public void setDataRowShownAsASeries(boolean isDataRowShownAsASeries);

    /**
     * Get the flag which determines if the rows of the data source act as series
     *
     * @return true if Rows are displayed as series, false otherwise
     */
    public boolean isDataRowShownAsASeries();

    /**
     * Get the number of columns from the data source.
     *
     * @exception EdgeOutOfRangeException if the edge is out of range
     *
     * @return The number of columns from the data source
     */
    int getColumnCount() throws EdgeOutOfRangeException;

    /**
     * Get the number of rows from the data source.
     *
     * @exception  EdgeOutOfRangeException if the edge is out of range
     *
     * @return The number of rows from the data source
     */
    int getRowCount() throws EdgeOutOfRangeException;

    /**
     * Returns a slice label.
     *
     * @param edge slice boundary type
     * @param values values that are passed to the data source
     * @param domainForEdge domain for this edge
     *
     * @exception  EdgeOutOfRangeException if the edge is out of range
     * @exception  SliceOutOfRangeException if values(indices) are out of range
     *
     * @return slice
     */
    Object getDataAccessSliceLabel(int edge, int values, String domainForEdge) throws
        EdgeOutOfRangeException, SliceOutOfRangeException;

    /**
     * Set the graph type.
     *
     * @param graphtype the graph type
     */
    public void setGraphType(int graphtype);

    /**
     * Get the graph type
     *
     * @return the graph type
     */
    public int getGraphType();

    /**
     * Set the depth radius of the graph.
     *
     * @param depth the depth radius
     */
    public void setDepthRadius(int depth);

    /**
     * Get the depth radius of the graph
     *
     * @return the depth radius
     */
    public int getDepthRadius();

    /**
     * Set the depth of the pie
     *
     * @param depth the pie depth
     */
    public void setPieDepth(int depth);

    /**
     * Get the depth of the pie graph
     *
     * @return the pie depth
     */
    public int getPieDepth();

    /**
     * Set the degree for the depth of a 3D graph
     *
     * @param angle the angle in degrees
     */
    public void setDepthAngle(int angle);

    /**
     * Get the degree for the depth of a 3D graph
     *
     * @return the angle in degrees
     */
    public int getDepthAngle();

    /**
     * Set the tilt of the pie
     *
     * @param tilt the pie tilt
     */
    public void setPieTilt(int tilt);

    /**
     * Set the position that text should appear in series label for tooltips
     *
     * @param type the series tooltip label type
     */
    public void setSeriesTooltipLabelType(int type);

    /**
     * Get the position that text should appear in series label for tooltips
     *
     * @return the series tooltip label type
     */
    public int getSeriesTooltipLabelType();

    /**
     * Set the position that text should appear in group label for tooltips
     *
     * @param type the group tooltip label type
     */
    public void setGroupTooltipLabelType(int type);

    /**
     * Get the position that text should appear in group label for tooltips
     *
     * @return the group tooltip label type
     */
    public int getGroupTooltipLabelType();

    /**
     * Set the position that text should appear in label for tooltips
     *
     * @param type the marker tooltip type
     */
    public void setMarkerTooltipType(int type);

    /**
     * Get the position that text should appear in label for tooltips
     *
     * @return the marker tooltip type
     */
    public int getMarkerTooltipType();

    /**
     * Set whether line data line is drawn
     *
     * @param newValue true if display line data line, false otherwise
     */
    public void setLineDataLineDisplayed(boolean newValue);

    /**
     * Get whether line data line is drawn
     *
     * @return true if display line data line, false otherwise
     */
    public boolean isLineDataLineDisplayed();

    /**
     * This method gets the Title object for the GraphAttributes class.
     *
     * @return Title object
     */
    public UITitle getUITitle();

    /**
     * This method gets the Subtitle object for the GraphAttributes class.
     *
     * @return Subtitle object
     */
    public UITitle getUISubtitle();

    /**
     * This method gets the Footnote object for the GraphAttributes class.
     *
     * @return Footnote object
     */
    public UITitle getUIFootnote();

    /**
     * This method returns a MajorTick object for the associated Y1 axis interface.
     *
     * @return MajorTick object
     */
    public MajorTick getUIY1MajorTick();

    /**
     * This method returns a MajorTick object for the associated X1 axis interface.
     *
     * @return MajorTick object
     */
    public MajorTick getUIX1MajorTick();

    /**
     * This method returns a MajorTick object for the associated Y2 axis interface.
     *
     * @return MajorTick object
     */
    public MajorTick getUIY2MajorTick();

    /**
     * Return a MajorTick object for the associated O1 axis.
     *
     * @return MajorTick object
     */
    public MajorTick getUIO1MajorTick();

    /**
     * This method returns a Title object for the associated O1 axis.
     *
     * @return Title object
     */
    public UITitle getUIO1Title();

    /**
     * This method returns a O1 Axis object.
     *
     * @return O1 Axis object
     */
    public UIO1Axis getUIO1Axis();

    /**
     * This method returns the O1 TickLabel object for the GraphAttributes.
     *
     * @return O1 TickLabel object
     */
    public UITickLabel getUIO1TickLabel();

    /**
     * This method returns the X1 Title object for the GraphAttributes.
     *
     * @return X1 Title object
     */
    public UITitle getUIX1Title();

    /**
     * This method returns a UIDataAxis object for the GraphAttributes class X1 axis.
     *
     * @return UIDataAxis object
     */
    public UIDataAxis getUIX1Axis();

    /**
     * This method returns the Y2 Title object for the GraphAttributes.
     *
     * @return Y2 Title object
     */
    public UITitle getUIY2Title();

    /**
     * This method returns a UIDataAxis object for the GraphAttributes class Y2 axis.
     *
     * @return UIDataAxis object
     */
    public UIDataAxis getUIY2Axis();

    /**
     * This method returns the Y1 Title object for the GraphAttributes.
     *
     * @return Y1 Title object
     */
    public UITitle getUIY1Title();

    /**
     * This method returns a UIDataAxis object for the GraphAttributes class Y1 axis.
     *
     * @return UIDataAxis object
     */
    public UIDataAxis getUIY1Axis();

    /**
     * This method returns the X1 TickLabel object for the GraphAttributes.
     *
     * @return X1 TickLabel object
     */
    public UIGraphFontAttribute getUIX1TickLabel();

    /**
     * This method returns the Data X1 TickLabel object for graph attributes.
     *
     * @return Data X1 TickLabel object
     */
    public UIDataTickLabel getUIDataX1TickLabel();

    /**
     * This method returns the Y1 TickLabel object for the GraphAttributes.
     *
     * @return Y1 TickLabel object
     */
    public UIGraphFontAttribute getUIY1TickLabel();

    /**
     * This method returns the Data Y1 TickLabel object for graph attributes.
     *
     * @return Data Y1 TickLabel object
     */
    public UIDataTickLabel getUIDataY1TickLabel();

    /**
     * This method returns the Y2 TickLabel object for the GraphAttributes.
     *
     * @return Y2 TickLabel object
     */
    public UIGraphFontAttribute getUIY2TickLabel();

    /**
     * This method returns the Data Y2 TickLabel object for graph attributes.
     *
     * @return Data Y2 TickLabel object
     */
    public UIDataTickLabel getUIDataY2TickLabel();

    /**
     * This method returns a UILegendArea object for graphattributes.
     *
     * @return UILegendArea object
     */
    public UILegendArea getUILegendArea();

    /**
     * This method returns a UILegendText object.
     *
     * @return UILegendText object
     */
    public UILegendText getUILegendText();

    /**
     * This method returns a UIBaseFrame object for graphattributes plot area.
     *
     * @return UIBaseFrame object
     */
    public UIBaseFrame getUIPlotArea();

    /**
     * This method returns a UIBase3DPanel for graphattributes 3D floor.
     *
     * @return UIBase3DPanel object
     */
    public UIBase3DPanel getUI3DFloor();

    /**
     * This method retrieves the specified UIBaseFrame of the pie graph.
     *
     * @return UIBaseFrame object
     */
    public UIBaseFrame getUIPieFrame();

    /**
     * This method returns a LabelPosition object for graphattributes slice.
     *
     * @return LabelPosition object
     */
    public LabelPosition getUISlice();

    /**
     * This method returns a UIMarkerText object for data markers.
     *
     * @return UIMarkerText object
     */
    public UIMarkerText getUIMarkerText();

    /**
     * This method returns the slice label object for a pie chart.
     *
     * @return UISliceLabel object
     */
    public UISliceLabel getUISliceLabel();

    /**
     * This method returns a UISeries object for graph attributes series.
     *
     * @return UISeries object
     */
    public UISeries getUISeries();

    /**
     * Set the delegate for determining which graph type is associated with the graph type integers.
     * Set the graph type converter.
     *
     * @param aGraphTypeConverter a class that implements the GraphTypeConverter interface
     *
     * @see oracle.dss.graph.GraphTypeConverter
     * @see #getGraphTypeConverter()
     * @see #setGraphType(int)
     */
    public void setGraphTypeConverter(GraphTypeConverter aGraphTypeConverter);

    /**
     * Get the graph type converter.
     *
     * @return the graph type converter
     *
     * @see #setGraphTypeConverter(GraphTypeConverter )
     */
    public GraphTypeConverter getGraphTypeConverter();

    /**
     * Get whether the bars are drawn horizontally or vertically
     *
     * @return whether bars are drawn horizontally or vertically
     */
    public boolean isHorizontal();

    /**
     * Set whether paging control is shown for interactions.
     *
     * @param newValue true if want paging control, false otherwise
     *
     * @see #isPagingControlVisible()
     */
    public void setPagingControlVisible(boolean newValue);

    /**
     * Get whether paging control is shown for interactions.
     *
     * @return true if want paging control, false otherwise
     *
     * @see #setPagingControlVisible(boolean )
     */
    public boolean isPagingControlVisible();

    /**
     * This signals the beginning of graph axis changes.
     *
     * @see #endAxisChanges()
     */
    public void beginAxisChanges();

    /**
     * This signals the end of graph axis changes.
     *
     * @see #beginAxisChanges()
     */
    public void endAxisChanges();

    /**
     * Get the number of series objects present for the graph
     *
     * @return the number of series objects
     */
    public int getSeriesObjectCount();

    /**
     * This method indicates whether series tooltips are supported in the specified group
     *
     * @param group an integer group number
     *
     * @return true if series tooltips are supported in the specified group
     */
    public boolean isGroupSeriesTooltipSupported(int group);

    /**
     * This method returns the DataFilter object of this graph.
     *
     * @see oracle.dss.graph.DataFilter
     *
     * @return the DataFilter object
     */
    public DataFilter getDataFilter();

    /**
     * Retrieves the pareto line
     *
     * @return Pareto line
     */
    public UIParetoLine getParetoLine();

    /**
     * Gets the UIAssignedValue object associated with the Y1 baseline.
     *
     * @return A UIAssignedValue object
     */
    public UIAssignedValue getUIY1Baseline();

    /**
     * Gets the UIAssignedValue object associated with the Y2 baseline.
     *
     * @return A UIAssignedValue object
     */
    public UIAssignedValue getUIY2Baseline();


    /** 
     * Obtains the marker(data label) display mode
     * 
     * @return true if markers are displayed, false otherwise
     */
     public boolean isMarkerDisplayed();
     
     /** 
     * Sets the marker display mode.
     * 
     * @param isMarkerDisplayed true means to display marker, false otherwise
     */
    public void setMarkerDisplayed(boolean isMarkerDisplayed);
    
    /**
     * Get whether the graphdata is to be laid out in a manner to make data easily visible.  
     *           
     * @return the auto layout setting
     */
    public int getAutoLayout();
    
}
