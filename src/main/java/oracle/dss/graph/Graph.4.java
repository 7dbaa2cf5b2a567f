package oracle.dss.graph;
import java.awt.Rectangle;

import oracle.dss.dataView.AlertEvent;
import oracle.dss.dataView.AlertListener;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.util.EdgeOutOfRangeException;
import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/**
 * A chart of data values.
 * <p>
 * A graph provides a two dimensional representation of a set of data
 * values arranged in rows and columns.
 *
 * @see DataComponentHandle
 */
public class Graph extends Dataview implements UIGraph, DataviewAttributes
{
	
	/**
	 * The perspective object of this graph.
	 */
	protected PFJ m_pfj;
	
	/**
	 * The DataCallback implements methods for accessing the data.
	 */
	protected DataCallback m_dataCallback;

	/**
	 * The instance of the GraphTypeConverter, which tells whether
	 * the current graph type is a combination type.
	 */
	protected GraphTypeConverter m_converter = null;
		
	/**
	 * A GraphTitle for the graph.
	 */
	protected GraphTitle m_Title;
	
	/**
	 * A GraphSubtitle for the graph.
	 */
	protected GraphSubtitle m_Subtitle;
	
	/**
	 * A GraphFootnote for the graph.
	 */
	protected GraphFootnote m_Footnote;
	
	/**
	 * A GraphBackground for the graph.
	 */
	protected GraphBackground m_Background;
	
	/**
	 * A Connector for the graph.
	 */
	protected Connector m_Connector;
	
	/**
	 * A DataMarker for the graph.
	 */
	protected DataMarker m_DataMarker;
	
	/**
	 * A TwoDMarker for the graph.
	 */
	protected TwoDMarker m_2DMarker;
	
	/**
	 * A ThreeDMarker for the graph.
	 */
	protected ThreeDMarker m_3DMarker;
	
	/**
	 * A AreaMarker for the graph.
	 */
	protected AreaMarker m_AreaMarker;
	
	/**
	 * A StockMarker for the graph.
	 */
	protected StockMarker m_StockMarker;
	
	/**
	 * A ParetoLine for the graph.
	 */
	protected ParetoLine m_ParetoLine;
	
	/**
	 * A DataLine for the graph.
	 */
	protected DataLine m_DataLine;
	
	/**
	 * A Fitline for the graph.
	 */
	protected Fitline m_Fitline;
	
	/**
	 * A LegendArea for the graph.
	 */
	protected LegendArea m_LegendArea;
	
	/**
	 * A LegendMarker for the graph.
	 */
	protected LegendMarker m_LegendMarker;
	
	/**
	 * A LegendText for the graph.
	 */
	protected LegendText m_LegendText;
	
	/**
	 * A MarkerText for the graph.
	 */
	protected MarkerText m_MarkerText;
	
	/**
	 * A PieFeeler for the graph.
	 */
	protected PieFeeler m_PieFeeler;
	
	/**
	 * A PieLabel for the graph.
	 */
	protected PieLabel m_PieLabel;
	
	/**
	 * The plot area where all of the data marks are displayed.
	 */
	protected PlotArea m_PlotArea;
	
	/**
	 * A PieFrame for the graph.
	 */
	protected PieFrame m_PieFrame;
	
	/**
	 * A QuadrantLine for the graph.
	 */
	protected QuadrantLine m_QuadrantLine;
	
	/**
	 * A RingTotalLabel for the graph.
	 */
	protected RingTotalLabel m_RingTotalLabel;
	
	/**
	 * A Slice for the graph.
	 */
	protected Slice m_Slice;
	
	/**
	 * A SliceLabel for the graph.
	 */
	protected SliceLabel m_SliceLabel;
	
	/**
	 * A SplitDivider for the graph.
	 */
	protected SplitDivider m_SplitDivider;
	
	/**
	 * A O1Axis for the graph.
	 */
	protected O1Axis m_O1Axis;
	
	/**
	 * A O1MajorTick for the graph.
	 */
	protected O1MajorTick m_O1MajorTick;
	
	/**
	 * A O1TickLabel for the graph.
	 */
	protected O1TickLabel m_O1TickLabel;
	
	/**
	 * A O1Title for the graph.
	 */
	protected O1Title m_O1Title;
	
	/**
	 * A X1Axis for the graph.
	 */
	protected X1Axis m_X1Axis;
	
	/**
	 * A X1MajorTick for the graph.
	 */
	protected X1MajorTick m_X1MajorTick;
	
	/**
	 * A XPanelGrid for the graph.
	 */
	protected XPanelGrid m_XPanelGrid;
	
	/**
	 * A X1TickLabel for the graph.
	 */
	protected X1TickLabel m_X1TickLabel;
	
	/**
	 * A X1Title for the graph.
	 */
	protected X1Title m_X1Title;
	
	/**
	 * A Y1Axis for the graph.
	 */
	protected Y1Axis m_Y1Axis;
	
	/**
	 * A Y1MajorTick for the graph.
	 */
	protected Y1MajorTick m_Y1MajorTick;
	
	/**
	 * A YPanelGrid for the graph.
	 */
	protected YPanelGrid m_YPanelGrid;
	
	/**
	 * A Y1TickLabel for the graph.
	 */
	protected Y1TickLabel m_Y1TickLabel;
	
	/**
	 * A Y1Title for the graph.
	 */
	protected Y1Title m_Y1Title;
	
	/**
	 * A Y1ZeroLine for the graph.
	 */
	protected Y1ZeroLine m_Y1ZeroLine;
	
	/**
	 * A Y2Axis for the graph.
	 */
	protected Y2Axis m_Y2Axis;
	
	/**
	 * A Y2MajorTick for the graph.
	 */
	protected Y2MajorTick m_Y2MajorTick;
	
	/**
	 * A Y2TickLabel for the graph.
	 */
	protected Y2TickLabel m_Y2TickLabel;
	
	/**
	 * A Y2Title for the graph.
	 */
	protected Y2Title m_Y2Title;
	
	/**
	 * A Y2ZeroLine for the graph.
	 */
	protected Y2ZeroLine m_Y2ZeroLine;
	
	/**
	 * A Y3DMarkerGrid for the graph.
	 */
	protected Y3DMarkerGrid m_Y3DMarkerGrid;
	
	/**
	 * A ZPanelGrid for the graph.
	 */
	protected ZPanelGrid m_ZPanelGrid;
	
	/**
	 * A ZTickLabel for the graph.
	 */
	protected ZTickLabel m_ZTickLabel;
	
	/**
	 * A ZTitle for the graph.
	 */
	protected ZTitle m_ZTitle;
	
	/**
	 * A ThreeDFloor for the graph.
	 */
	protected ThreeDFloor m_3DFloor;
	
	/**
	 * A ThreeDLeftWall for the graph.
	 */
	protected ThreeDLeftWall m_3DLeftWall;
	
	/**
	 * A ThreeDRightWall for the graph.
	 */
	protected ThreeDRightWall m_3DRightWall;
	
	/**
	 * A VolumeMarker for the graph.
	 */
	protected VolumeMarker m_VolumeMarker;
	
	/**
	 * An object for all components that are not defined.
	 */
	protected UndefinedComponent m_undefined;

	
	/**
	 * The <code>BILabelLayout</code> object for this instance of <code>Graph</code>.
	 */	
	private BILabelLayout m_biLabelLayout;
    
    
	/**
	 * Builds the handle for a component id at a series and group, filling in the data row and
	 * column. The mode argument matters only for the area and data line ids, and only its value 3.
	 * Ids with no case get a NotDefined handle with id 64.
	 */
	private ComponentHandle getGraphComponentHandle(int component, int i_series,
		int i_group, int mode)
	{
		ComponentHandle c = null;
		int row;
		int column;
		int group = i_group;
		int series = i_series;

  		// Groups are laid out as columns when rows are shown as series, and as rows otherwise. The
  		// first group index is scaled by the columns per group before it is mapped to a data
  		// access index. For example, with 2 columns per group, group 3 maps from index 6.
  		boolean dataRowShownAsASeries = isDataRowShownAsASeries();

  		if (dataRowShownAsASeries){
  			row = series;
  			column = ((DataFilterImpl)m_dataCallback).getDataAccessColumn (group * ((Perspective)getPFJ()).getNumColumnsInGroup());
  		}    		  		    		  
		else{
			row = ((DataFilterImpl)m_dataCallback).getDataAccessRow (group * ((Perspective)getPFJ()).getNumColumnsInGroup());
			column = series;
		}

	    switch (component)
	    {
	        case 256:
	        case 314:
	        case 316:
		    {
				// mode 3 refers to the group that follows
				switch (mode)
				{
					case 3:
						group = getNextGroup (group);
						break;
				}
				
				// The group may have just moved to the next one, so row and column are worked out
				// again. Without this the handle would mix the new group with the old data cell.
				if (dataRowShownAsASeries){
		  			row = series;
		  			column = ((DataFilterImpl)m_dataCallback).getDataAccessColumn (group * ((Perspective)getPFJ()).getNumColumnsInGroup());
		  		}    		  		    		  
				else{
					row = ((DataFilterImpl)m_dataCallback).getDataAccessRow (group * ((Perspective)getPFJ()).getNumColumnsInGroup());
					column = series;
				}
		
				c = new DataComponentHandle(10, "AreaMarker", m_AreaMarker, row, column, group, series);
		        break;
		    }
	        case 315:
		    {
				// These ids always refer to the next group, whatever the mode. The handle records
				// nextGroup, not the group passed in.
				int nextGroup = getNextGroup (group);
				if (dataRowShownAsASeries){
		  			row = series;
		  			column = ((DataFilterImpl)m_dataCallback).getDataAccessColumn (nextGroup * ((Perspective)getPFJ()).getNumColumnsInGroup());
		  		}    		  		    		  
				else{
					row = ((DataFilterImpl)m_dataCallback).getDataAccessRow (nextGroup * ((Perspective)getPFJ()).getNumColumnsInGroup());
					column = series;
				}
		
				c = new DataComponentHandle(10, "AreaMarker", m_AreaMarker, row, column, nextGroup, series);
		        break;
		    }
		    case 1:
				c = new NonDataComponentHandle(11, "Background", m_Background);
				break;
		    case 301:
		        c = new NonDataComponentHandle(12, "Connector", m_Connector);
		        break;
		    case 258:
		    case 318:
		    {
				// mode 3 refers to the group that follows
				switch (mode)
				{
					case 3:
						group = getNextGroup (group);
						break;
				}
				if (dataRowShownAsASeries){
		  			row = series;
		  			column = ((DataFilterImpl)m_dataCallback).getDataAccessColumn (group * ((Perspective)getPFJ()).getNumColumnsInGroup());
		  		}    		  		    		  
				else{
					row = ((DataFilterImpl)m_dataCallback).getDataAccessRow (group * ((Perspective)getPFJ()).getNumColumnsInGroup());
					column = series;
				}

		        c = new DataComponentHandle(13, "DataLine", m_DataLine, row, column, group, series);
		        break;
		    }
		    case 317:
		    {
				int nextGroup = getNextGroup (group);
				if (dataRowShownAsASeries){
		  			row = series;
		  			column = ((DataFilterImpl)m_dataCallback).getDataAccessColumn (nextGroup * ((Perspective)getPFJ()).getNumColumnsInGroup());
		  		}    		  		    		  
				else{
					row = ((DataFilterImpl)m_dataCallback).getDataAccessRow (nextGroup * ((Perspective)getPFJ()).getNumColumnsInGroup());
					column = series;
				}

		        c = new DataComponentHandle(13, "DataLine", m_DataLine, row, column, nextGroup, series);
		        break;
		    }
		    case 259:
		        c = new DataComponentHandle(14, "DataMarker", m_DataMarker, row, column, group, series);
		        break;
		    case 261:
		    case 262:
		    case 263:
		    {
				// The last argument is 1 when rows are shown as series. The group handles below
				// use the opposite value, 0.
				c = new SeriesComponentHandle(15, "Fitline", m_Fitline, series, (isDataRowShownAsASeries()?1:0));			
				break;
		    }
		    case 3:
		    	c = new NonDataComponentHandle (2, "Footnote", m_Footnote);
		        break;
		    case 4:
		    	c = new NonDataComponentHandle (1, "Subtitle", m_Subtitle);
		        break;
		    case 5:
		    	c = new NonDataComponentHandle (0, "Title", m_Title);
		        break;
		    case 12:
		        c = new NonDataComponentHandle(16, "LegendArea", m_LegendArea);
		        break;
		    case 13:
		        c = new SeriesComponentHandle(17, "LegendMarker", m_LegendMarker, series, (isDataRowShownAsASeries()?1:0));
		        break;
		    case 14:
		       	// For graph type 12 the legend text gets a NotDefined handle (id 64) that still
		       	// carries the legend text object.
		       	if ( getGraphType() != 12 )
				    c = new SeriesComponentHandle(18, "LegendText", m_LegendText, series, (isDataRowShownAsASeries()?1:0));
				else
			        c = new NonDataComponentHandle(64, "NotDefined", m_LegendText);
		        break;
		    case 260:
		    	c = new DataComponentHandle(21, "MarkerText", m_MarkerText, row, column, group, series);
		        break;
		    case 269:
		    	c = new NonDataComponentHandle(22, "O1Axis", m_O1Axis);
		        break;
		    case 271:
		        c = new NonDataComponentHandle(23, "O1MajorTick", m_O1MajorTick);
		        break;
		    case 270:
		        // The group index is scaled by the columns per group, as for the data cell above.
		        c = new GroupComponentHandle(24, "O1TickLabel", m_O1TickLabel, group, (isDataRowShownAsASeries()?0:1), group * ((Perspective)getPFJ()).getNumColumnsInGroup());
		        break;
		    case 8:
		        c = new NonDataComponentHandle(25, "O1Title", m_O1Title);
		        break;
		    case 294:
		        c = new DataComponentHandle(26, "PieFeeler", m_PieFeeler, row, column, group, series);
		        break;
		    case 302:
		        c = new NonDataComponentHandle(27, "PieFrame", m_PieFrame);
		        break;
		    case 296:
			    c = new GroupComponentHandle(28, "PieLabel", m_PieLabel, group, (isDataRowShownAsASeries()?0:1), group * ((Perspective)getPFJ()).getNumColumnsInGroup());
		        break;
		    case 2:
		    case 15:
		    case 16:
		        c = new NonDataComponentHandle(29, "PlotArea", m_PlotArea);
		        break;
		    case 328:
		    case 329:
		        c = new NonDataComponentHandle(30, "QuadrantLine", m_QuadrantLine);
		        break;
		    case 298:
		    case 299:
		    case 300:
		        c = new DataComponentHandle(32, "Slice", m_Slice, row, column, group, series);
		        break;
		    case 295:
		    	c = new DataComponentHandle(33, "SliceLabel", m_SliceLabel, row, column, group, series);
		        break;
		    case 17:
		        c = new NonDataComponentHandle(34, "SplitDivider", m_SplitDivider);
		        break;
		    case 303:
		    case 306:
		    case 307:
		    case 308:
		    case 319:
		    case 320:
		    case 321:
		    case 322:
		    	c = new DataComponentHandle(35, "StockMarker", m_StockMarker, row, column, group, series);
		        break;
		    case 514:
		        c = new NonDataComponentHandle(36, "ThreeDFloor", m_3DFloor);
		        break;
		    case 515:
		        c = new NonDataComponentHandle(37, "ThreeDLeftWall", m_3DLeftWall);
		        break;
			case 277:
			case 312:
			case 313:
			case 331:
			case 334:
			case 335:
		        c = new DataComponentHandle(40, "TwoDMarker", m_2DMarker, row, column, group, series);
		        break;
		    case 517:
		        c = new DataComponentHandle(38, "ThreeDMarker", m_3DMarker, row, column, group, series);
		        // In graph type 12 the 3D marker is not treated as a series component.
		        if ( getGraphType() == 12 )
		        {
		            ((DataComponentHandle)c).setSeriesComponent(false);
		        }
				break;
		    case 516:
		        c = new NonDataComponentHandle(39, "ThreeDRightWall", m_3DRightWall);
		        break;
		    case 279:
		        c = new NonDataComponentHandle(41, "X1Axis", m_X1Axis);
		        break;
		    case 281:
		        c = new NonDataComponentHandle(42, "X1MajorTick", m_X1MajorTick);
		        break;
		    case 280:
		        c = new NonDataComponentHandle(43, "X1TickLabel", m_X1TickLabel);
		        break;
		    case 10:
		        c = new NonDataComponentHandle(44, "X1Title", m_X1Title);
		        break;
		    case 525:
		    case 529:
		        c = new NonDataComponentHandle(45, "XPanelGrid", m_XPanelGrid);
		        break;
		    case 283:
		        c = new NonDataComponentHandle(46, "Y1Axis", m_Y1Axis);
		        break;
		    case 285:
		        c = new NonDataComponentHandle(47, "Y1MajorTick", m_Y1MajorTick);
		        break;
		    case 284:
		        c = new NonDataComponentHandle(48, "Y1TickLabel", m_Y1TickLabel);
		        break;
		    case 6:
		        c = new NonDataComponentHandle(49, "Y1Title", m_Y1Title);
		        break;
		    case 292:
		        c = new NonDataComponentHandle(50, "Y1ZeroLine", m_Y1ZeroLine);
		        break;
		    case 287:
		        c = new NonDataComponentHandle(51, "Y2Axis", m_Y2Axis);
		        break;
		    case 289:
		        c = new NonDataComponentHandle(52, "Y2MajorTick", m_Y2MajorTick);
		        break;
		    case 288:
		        c = new NonDataComponentHandle(53, "Y2TickLabel", m_Y2TickLabel);
		        break;
		    case 7:
		        c = new NonDataComponentHandle(54, "Y2Title", m_Y2Title);
		        break;
		    case 293:
		        c = new NonDataComponentHandle(55, "Y2ZeroLine", m_Y2ZeroLine);
		        break;
		    case 519:
		        c = new NonDataComponentHandle(56, "Y3DMarkerGrid", m_Y3DMarkerGrid);
		        break;
		    case 527:
		    case 530:
		        c = new NonDataComponentHandle(57, "YPanelGrid", m_YPanelGrid);
		        break;
		    case 526:
		    case 528:
		        c = new NonDataComponentHandle(58, "ZPanelGrid", m_ZPanelGrid);
		        break;
		    case 274:
		        c = new SeriesComponentHandle(59, "ZTickLabel", m_ZTickLabel, series, (isDataRowShownAsASeries()?1:0));
		        break;
		    case 9:
		        c = new NonDataComponentHandle(60, "ZTitle", m_ZTitle);
		        break;
		    case 473:
		    case 474:
		    case 475:
		    case 476:
		    {
		        c = new DataComponentHandle(63, "ParetoLine", m_ParetoLine, row, column, group, series);
				break;
		    }
		    case 297:
		    {
				c = new GroupComponentHandle(62, "RingTotalLabel", 
				      m_RingTotalLabel, group, (isDataRowShownAsASeries()?0:1), group * ((Perspective)getPFJ()).getNumColumnsInGroup());
				break;
		    }
		    case 310:
		    {
		        // A volume marker handle is never a series component.
		        c = new DataComponentHandle(61, "VolumeMarker", m_VolumeMarker, row, column, group, series);
		        ((DataComponentHandle)c).setSeriesComponent(false);
			    break;
		    }
		    case 332:
		    case 333:
		        // Reuses id 32 and the Slice name, but as a series handle with no row, column or
		        // group.
		        c = new SeriesComponentHandle(32, "Slice", m_Slice, series, (isDataRowShownAsASeries()?1:0));
				break;
		    default:
				c = new NonDataComponentHandle(64, "NotDefined", m_undefined);
	    }

	    return c;
	}
	
	/**
	 * Returns the group after the given one, wrapping to 0 past the last. For example, with 5
	 * groups, 4 gives 0 and 2 gives 3.
	 */
	private int getNextGroup (int i_groupValue)
	{   
		int i_rows = 0;

		try
		{
			// When rows are shown as series, groups run along the columns, so the column count
			// bounds them.
			if (isDataRowShownAsASeries ())
				i_rows = getColumnCount() ;
			else
				i_rows = getRowCount();
			// If the count lookup throws, the increment never runs and the given group is returned
			// unchanged.
			if (++i_groupValue >= i_rows)
				i_groupValue = 0;
		}
		catch (EdgeOutOfRangeException e)
		{
		}

		return i_groupValue;
	}    
	
	/**
	 * Sets whether the legend shows the marker shape, depending on the graph type.
	 */
	private void _setMarkerShapeInLegend()
	{
		// The explicit type ranges are checked before the combination test. A combination type
		// that falls in one of these ranges follows the range rule.
		int graphType = getGraphType();
		
		// these graph types always show the marker shape in the legend
		if ( (graphType >= 61 &&
			 graphType <= 64) ||
			 (graphType >= 89 &&
			 graphType <= 92) ||
			 (graphType >= 65 &&
			 graphType <= 66) )
		{
			setMarkerShapeInLegend(true);
		}
		// these graph types show the marker shape only when the marker is displayed
		else if ( (graphType >= 41 &&
				  graphType <= 47) ||
				  (graphType >= 67 &&
				  graphType <= 69) ||
	  	          (graphType == 102) )
	  	{
			setMarkerShapeInLegend(isMarkerDisplayed());
		}
		// combination types can determine if the marker is displayed
		else if ((m_converter != null) && (m_converter.isCombinationType()))
		{
			setMarkerShapeInLegend(isMarkerDisplayed());
		}
		// for everything else the marker shape is not shown in the legend
		else
		{
			setMarkerShapeInLegend(false);
		}	
	}

	/**
	 * Sets the vertical justification of an X1, Y1 or Y2 axis title from its rotation and its axis
	 * side. Each axis answers to two index values. Other indexes change nothing.
	 */
	void autoSetAxisTitleVerticalAlignment(int index) {
	    IdentObj eo_Title = null, eo_Axis = null;
	    switch(index) {
		case 10:
		case 2003:
		    eo_Title = ((PerspectiveBase)m_pfj).getX1Title();
		    eo_Axis = ((PerspectiveBase)m_pfj).getX1Axis();
		    break;
		case 6:
		case 2004:
		    eo_Title = ((PerspectiveBase)m_pfj).getY1Title();
		    eo_Axis = ((PerspectiveBase)m_pfj).getY1Axis();
		    break;
		case 7:
		case 2005:
		    eo_Title = ((PerspectiveBase)m_pfj).getY2Title();
		    eo_Axis = ((PerspectiveBase)m_pfj).getY2Axis();
		    break;
		default: // other settings require no change of axis text vert alignment
		    return;
	    }
	    // For graph types 93 and 94 only rotations 1 and 2 change the title. The axis side is not
	    // consulted.
	    if ( (((Perspective)m_pfj).getGraphType() >= 93) &&
		(((Perspective)m_pfj).getGraphType() <= 94) ) {
		switch (((PerspectiveBase)m_pfj).getTextRotation(eo_Title)) {
		case 1: 
		    ((PerspectiveBase)m_pfj).setTextJustVert(eo_Title, 2);
		    break;
		case 2: 
		    ((PerspectiveBase)m_pfj).setTextJustVert(eo_Title, 0);
		    break;
		default:
		    break;
		}
	    } else
	    if (((PerspectiveBase)m_pfj).getAxisSide(eo_Axis) == 2) {
		((PerspectiveBase)m_pfj).setTextJustVert(eo_Title, 1);
	    } else {
		// Rotations 0 and 1 give 0 on side 0, and 2 otherwise. Rotation 2 gives 0 on side 1, and 2
		// otherwise. Any other rotation gives 1.
		switch (((PerspectiveBase)m_pfj).getTextRotation(eo_Title)) {
		case 0: 
		case 1:
		    if (((PerspectiveBase)m_pfj).getAxisSide(eo_Axis) == 0)
			((PerspectiveBase)m_pfj).setTextJustVert(eo_Title, 0);
		    else
			((PerspectiveBase)m_pfj).setTextJustVert(eo_Title, 2);
		    break;
		case 2: 
		    if (((PerspectiveBase)m_pfj).getAxisSide(eo_Axis) == 1)
			((PerspectiveBase)m_pfj).setTextJustVert(eo_Title, 0);
		    else
			((PerspectiveBase)m_pfj).setTextJustVert(eo_Title, 2);
		    break;
		default:
		    ((PerspectiveBase)m_pfj).setTextJustVert(eo_Title, 1);
		    break;
		}
	    }
    }

	  /**
	   * Fires an AlertEvent.
	   * @param  alertType  number indicating the type of alert.
	   */
	  protected void processAlertEvent(int alertType)
	  {
		// One event object is shared by every alert listener.
		AlertEvent alertEvent = new AlertEvent(this, alertType);
		// The listener list holds pairs of listener class and listener. Stepping back by 2 from
		// the end visits every pair, last added first. Only entries registered as AlertListener
		// are called.
		Object[] listeners = listenerList.getListenerList();
		for (int index = listeners.length-2; index>=0; index-=2)
		{
			// The AlertListener class is looked up on first use and kept in the static field for
			// later calls.
			if (listeners[index] == (class$oracle$dss$dataView$AlertListener==null ? (class$oracle$dss$dataView$AlertListener = class$("oracle.dss.dataView.AlertListener")) : class$oracle$dss$dataView$AlertListener)) {
		      ((AlertListener)listeners[index+1]).alert(alertEvent);
		    }
		}  
	  }


	  // cached AlertListener class
	  static Class class$oracle$dss$dataView$AlertListener;
	
	  /**
	   * Protected routine to see if the graph type is a pie chart.
	   * @return true if it is a pie chart,false otherwise
	   */
	  protected boolean isPie (int i_graphType) {
	  	
	  	// Pie types are 55 through 60 inclusive.
	  	if (i_graphType>=55 && i_graphType<=60) {
	  		return true;
	  	}
	  	
	  	return false;
	  }	
	  /**
	   * Tells whether the graph type is a dual y type.
	   */
	  protected boolean isDualY (int i_graphType) {
	  	boolean b_isDualY = false;
		// Only the listed graph types count as dual Y. Any other value, including unknown ones,
		// gives false.
		switch (i_graphType) {
		case 19:
		case 20:
		case 21:
		case 22:
		case 26:
		case 27:
		case 28:
		case 29:
		case 34:
		case 43:
		case 44:
		case 45:
		case 46:
		case 62:
		case 91:
			b_isDualY = true;
			break;
		default:	
			b_isDualY = false;
		}
			
		return b_isDualY;
      }
	  
	/**
	 * Creates a Perspective.
	 * @return the new perspective.
	 */
	protected PFJ createPFJ()
	{
		// The label layout is kept in a field as well as handed to the perspective, so the graph
		// can reach it later.
		PFJ pfj = new PFJ();
		m_biLabelLayout = new BILabelLayout(this); 
		((Perspective)pfj).setAutoLabelLayout(m_biLabelLayout);
		return pfj;
	}
	
	protected void firePropertyChange (Object source, 
		String property, Object oldValue, Object newValue)
	{
		// The source argument is not passed on. Listeners see boundSupport's own source.
		boundSupport.firePropertyChange(property, oldValue, newValue);
	}   	
	
	/**
	 * A pie frame rectangle, when one exists, is applied to the pie frame only. The plain frame is
	 * tried only when there is no pie rectangle, and nothing is set if both are null.
	 */
	protected void setFrameSize(int frameSize) {
	    int legendPos = m_LegendArea.getPosition();
	    Rectangle pieRect = getPieFrameRect(frameSize, legendPos);
	    if (pieRect != null) {
		// The y value is moved down by the height before it is stored. For example, x 10, y 200,
		// width 100, height 50 is stored with y 150.
		pieRect = new Rectangle(pieRect.x, pieRect.y-pieRect.height,
					pieRect.width, pieRect.height);
		((PerspectiveBase)m_pfj).setRect(((PerspectiveBase)m_pfj).getPieFrame(), pieRect);
	    } else {
		Rectangle frameRect = getFrameRect(frameSize, legendPos);
		if (frameRect != null) {
		    // Same y shift as for the pie frame.
		    frameRect = new Rectangle(frameRect.x, frameRect.y-frameRect.height,
					      frameRect.width, frameRect.height);
		    ((PerspectiveBase)m_pfj).setRect(((PerspectiveBase)m_pfj).getFrame(), frameRect);
		}
	    }
	}
}
