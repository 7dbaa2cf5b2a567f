/*
 * Formats numbers for graph labels by picking a view format and a format-manager call based on the
 * label type reported by the base callback. toString reads graph state (row-as-series orientation,
 * axis extent, slice label text type, graph type) and passes the value to formatAxisValue,
 * formatPieValue or formatDataValue. For marker text, getMarkerTextViewFormat chooses a marker
 * text format index from the graph type. For some graph types it also uses the group's place in a
 * repeating cycle or the series' Y2 assignment. It stores a matching value type in m_valueType,
 * which toString reads right afterwards, so the lookup must run before formatDataValue within the
 * same call.
 */
package oracle.dss.graph;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.QDR;
import oracle.dss.util.SeriesOutOfRangeException;

import tdg.NumberFormatCallBack;

/**
 * Number format callback for graph labels. Depending on the label type,
 * the value is formatted through the graph's format manager using the
 * view format of the axis, the slice label or the marker text.
 */
public class GraphNumberFormatCallback 
extends NumberFormatCallBack
{

	public GraphNumberFormatCallback( Graph graph )
	{
		m_graph = graph;
	}



	/**
	 * Graph whose axes, labels, model and format manager every method reads; it is used without
	 * null checks, so a null graph fails on first use.
	 */
	protected Graph m_graph;


	// value type determined by the last call to getMarkerTextViewFormat()
	protected int    m_valueType;



 	/**
 	 * Asks the graph's marker text for the view format at the given index on every call; nothing
 	 * is cached.
 	 */
 	private ViewFormat _getMarkerTextViewFormat(
 		int    markerType )
 	{
 		MarkerText  markerText 	  = m_graph.getMarkerText();
 		ViewFormat  viewFormat	  = markerText.getViewFormat( markerType );



 		return viewFormat;
 	}




	/**
	 * Returns the marker text view format for the given series and group,
	 * and sets m_valueType to match it. Returns null when the series is out of range.
	 */
 	public ViewFormat getMarkerTextViewFormat(
 			int    series,
 			int    group )
 	{
 		ViewFormat  viewFormat		= null;
 		int	    graphType 		= m_graph.getGraphType();

                // Reset first so that an unset outcome (caught series exception, unmatched group
                // remainder or default case) leaves -1 rather than a stale type from an earlier
                // call.
                m_valueType = -1;

 		// Graph types in this first group always use format 1 and value type 63, whatever the
 		// series and group.
 		switch ( graphType )
 		{
	 		case 0:
	 		case 1:
	 		case 2:
	 		case 4:
	 		case 5:
	 		case 6:
                        case 7:
                        case 9:
                        case 10:
                        case 12:
                        case 13:
			case 14:
                        case 17:
	 		case 18:
	 		case 23:
			case 24:
			case 25:
			case 30:
	 		case 31:
	 		case 32:
	 		case 35:
			case 36:
			case 37:
                        case 40:
			case 41:
			case 42:
                        case 47:
                        case 48:
                        case 49:
                        case 54:
                        case 67:
                        case 68:
                        case 70:
                        case 72:
                        case 73:
                        case 76:
                        case 79:
                        case 93:
                        case 94:
                        case 102:
	 		    viewFormat = _getMarkerTextViewFormat( 1 );
	 		    m_valueType = 63;
	 		    break;                            
	 	    case 19:
	 	    case 20:
	 	    case 21:
	 	    case 22:
	 	    case 26:
	 	    case 27:
                        case 28:
                        case 29:
                        case 33:
                        case 34:
                        case 38:
                        case 39:
                        case 43:
                        case 44:
                        case 45:
                        case 46:
                        case 50:
                        case 51:
                        case 52:
                        case 53:
			case 69:
			case 74:
			case 75:
			case 77:
			case 78:
			case 80:
			case 81:
				// The series index is reduced modulo the series object count, so with 4 series
				// objects series 6 is checked as object 2; a count of zero would throw
				// ArithmeticException, which this catch does not handle.
				try {
					boolean y2 = m_graph.getSeries().isAssignedToY2(
						series%m_graph.getSeriesObjectCount());
					if ( y2 )
					{
						viewFormat = _getMarkerTextViewFormat( 2 );
						m_valueType = 64;
					}
					else
					{
						viewFormat = _getMarkerTextViewFormat( 1 );
						m_valueType = 63;
					}
				} catch(SeriesOutOfRangeException e)
				{
					// leave the format unset
				}
                                break;


                	case 61:
			case 65:
	 		// Groups alternate: even groups get format 0 and type 62, odd groups format 1 and type
	 		// 63, so group 5 gives 5 % 2 = 1 and format 1; a negative group gives a negative
	 		// remainder, matches no case and leaves null.
	 		switch( group % 2 )
	 		{
	 			case 0:
					viewFormat = _getMarkerTextViewFormat( 0 );
					m_valueType = 62;
	 				break;
	 			case 1:
					viewFormat = _getMarkerTextViewFormat( 1 );
                   			m_valueType = 63;
	 				break;
	 		}
                	break;
                case 62:
                case 66:
	 		// Same alternation as above, except that odd groups are split by the series' Y2
	 		// assignment into format 2 and type 64 or format 1 and type 63.
	 		switch( group % 2 )
	 		{
	 			case 0:
					viewFormat = _getMarkerTextViewFormat( 0 );
                   			m_valueType = 62;
	 				break;
	 			case 1:
					try {
						boolean y2 = m_graph.getSeries().isAssignedToY2(
							series%m_graph.getSeriesObjectCount());
						if ( y2 )
						{
							viewFormat = _getMarkerTextViewFormat( 2 );
							m_valueType = 64;
						}
						else
						{
							viewFormat = _getMarkerTextViewFormat( 1 );
                   					m_valueType = 63;
						}
					} catch(SeriesOutOfRangeException e)
					{
						// leave the format unset
					}
	 				break;
	 		}
                	break;
			case 71:
			case 83:
				// Five-group cycle in which the fifth group (4, 9, 14, ...) gets format 4 and type
				// 64; group 7 gives 7 % 5 = 2 and takes format 1.
				switch(group % 5)
				{
		 			case 0:
					case 1:
					case 2:  
					case 3:          
						viewFormat = _getMarkerTextViewFormat( 1 );
						m_valueType = 63;
						break;
					case 4:
						viewFormat = _getMarkerTextViewFormat( 4 );
						m_valueType = 64;
						break;
				}
			break;			
			case 82:
				// Three-group cycle in which groups 2, 5, 8, ... get format 4 and type 64, and the
				// rest get format 1.
				switch(group % 3)
				{
                                                                        
		 			case 0:
					case 1:
						viewFormat = _getMarkerTextViewFormat( 1 );
						m_valueType = 63;
						break;
					case 2:
						viewFormat = _getMarkerTextViewFormat( 4 );
						m_valueType = 64;
						break;
				}
			break;			
			case 84:
				// Same three-group cycle as the case above.
				switch(group % 3)
				{
                                                                        
		 			case 0:
					case 1:
						viewFormat = _getMarkerTextViewFormat( 1 );
						m_valueType = 63;
						break;
					case 2:
						viewFormat = _getMarkerTextViewFormat( 4 );
						m_valueType = 64;
						break;
				}
				break;				
			case 88:
				// Four-group cycle in which groups 3, 7, 11, ... get format 4 and type 64.
				switch(group % 4)
				{
                                                                        
		 			case 0:
					case 1:
					case 2:  
						viewFormat = _getMarkerTextViewFormat( 1 );
						m_valueType = 63;
						break;
					case 3:
						viewFormat = _getMarkerTextViewFormat( 4 );
						m_valueType = 64;
						break;
				}
			break;				
			case 89:
			case 91:
				// Three-group cycle: remainder 0 gives format 0 and type 62, remainder 2 gives
				// format 3 and type 65. Remainder 1 gives format 1 for type 89 but the Y2 check
				// for type 91, so group 4 gives remainder 1.
				switch ( group % 3 )
				{
					case 0:
						viewFormat = _getMarkerTextViewFormat( 0 );
                        			m_valueType = 62;
						break;
					case 1:
						if ( graphType == 89 )
						{
							viewFormat = _getMarkerTextViewFormat( 1 );
							m_valueType = 63;
						}
						else
						{
							try {
								boolean y2 = m_graph.getSeries().isAssignedToY2(
									series%m_graph.getSeriesObjectCount());
								if ( y2 )
								{
									viewFormat = _getMarkerTextViewFormat( 2 );
									m_valueType = 64;
								}
								else
								{
									viewFormat = _getMarkerTextViewFormat( 1 );
									m_valueType = 63;
								}
							} catch(SeriesOutOfRangeException e)
							{
								// leave the format unset
							}
						}
						break;
					case 2:
						viewFormat = _getMarkerTextViewFormat( 3 );
                        			m_valueType = 65;
						break;
				}

			break;	
	 		// Unlisted graph types get a new default ViewFormat and a logged error, while
	 		// m_valueType stays -1.
	 		default:
 				viewFormat = new  ViewFormat();
                                m_graph.getErrorHandler().log("Unexpected GraphType",
                                        "oracle.dss.graph.GraphNumberFormatCallback",
                                        "getMarkerTextViewFormat");
 		}
 		return viewFormat;
 	}







	 /**
          * Formats the given value according to the current label type,
          * using the graph's format manager.
	  */
	public String toString( double value )
	{
		String		formattedString 	= null;
		boolean		rowAsSeries		= false;
		int 		dataComponent1;
                int 		dataComponent2;


		// Orientation decides which of series and group becomes the first data component in the
		// label cases below.
		rowAsSeries	= m_graph.isDataRowShownAsASeries();

		GraphFormatManager fmtMgr	= m_graph.getGraphFormatManager();
		//
		switch( getLabelType() )
		{
		    case 0:
			{
			    // use only the axis object and it's viewformat
			    int 		dataType;
			    BaseDataAxis	axis		= null;
			    ViewFormat		axisFormat	= null;

			    // Picks the axis in the order Y1, Y2, X1; when no axis flag is set it falls back
			    // to Y1 with data type 67.
			    if ( isY1AxisLabel() )
			    {
				dataType	= 67;
				axis		= m_graph.getY1Axis();
				axisFormat	= m_graph.getY1Axis().getViewFormat();
			    }
			    else if ( isY2AxisLabel() )
			    {
				dataType	= 68;
				axis 		= m_graph.getY2Axis();
				axisFormat 	= m_graph.getY2Axis().getViewFormat();
			    }
			    else if ( isX1AxisLabel() )
			    {
				dataType 	= 66;
				axis 		= m_graph.getX1Axis();
				axisFormat 	= m_graph.getX1Axis().getViewFormat();
			    }
			    else
			    {

                           		dataType	= 67;
					axis		= m_graph.getY1Axis();
					axisFormat 	= m_graph.getY1Axis().getViewFormat();

			    }

			    // Axis extent and step come from the base callback and are passed through
			    // unchanged together with the axis' log scaling.
			    double 		high 		= getAxisMax();
			    double 		low 		= getAxisMin();
			    double 		step 		= getAxisStep();
			    boolean 	 	log		= axis.isScaledLogarithmic();
			    double	 	logBase		= axis.getLogarithmicBase();
                            boolean               dualAxes        = false;

        		    int graphType = m_graph.getGraphType();

                            // These graph types are formatted as dual-axis; case 3 uses the same
                            // set of types to switch on percent.
                            if ( graphType == 23 ||
        			 graphType == 30 ||
				 graphType == 35 ||
				 graphType == 40 ||
				 graphType == 47 ||
				 graphType == 54 )
			    {
				dualAxes = true;
			    }
			    formattedString = fmtMgr.formatAxisValue( value, axisFormat,
					high, low, step, dataType, dualAxes, log, logBase );
			}
		    break;

		    case 1:
			{
				boolean promptForAutoScale		= false;
				boolean percent 				= false;
                // Text types 1 and 3 both format the slice value as a percent.
                int     pieType         		= m_graph.getSliceLabel().getTextType();            // slice label value should indicate whether percent or not....
                if ( 1 == pieType || 3 == pieType )
                    percent = true;

				ViewFormat viewFormat 			= m_graph.getSliceLabel().getViewFormat();
				// adjust determined data components according to whether row as series or not
				// then convert the dataComponents to Java QDR values
				dataComponent1 = rowAsSeries ? getSeries()  : getGroup();
				dataComponent2 = rowAsSeries ? getGroup()   : getSeries();

				DataAccess da = m_graph.getGraphModel().getDataAccess();
				QDR qdr = (new DataComponentInfo( dataComponent1, dataComponent2 ).
				                        getQDR(da, 1));
				formattedString = fmtMgr.formatPieValue( value, viewFormat, percent, qdr, promptForAutoScale );

                                // Text type 3 also gets a single leading space on the formatted
                                // result.
                                if ( pieType == 3 )
                                    formattedString = " " + formattedString;
			}
			break;

		    // Here the slice value is formatted with no QDR and never as a percent.
		    case 2:
			{
			    boolean promptForAutoScale =  false;
			    boolean percent = false;
			    ViewFormat viewFormat = m_graph.getSliceLabel().getViewFormat();
			    formattedString = fmtMgr.formatPieValue(value, viewFormat, percent, null, promptForAutoScale );
			}
		    break;

		    // Marker text on a data point, shown as a percent only for the dual-axis set of graph
		    // types above.
		    case 3:
			{
			    boolean 	promptForAutoScale	= false;
			    boolean 	percent 			= false;
                            int         graphType           = m_graph.getGraphType();

				if ( graphType == 23 || graphType == 30 ||
				     graphType == 35 || graphType == 40 ||
				     graphType == 47 || graphType == 54 )
				{
					percent = true;
				}
			    // Must run before formatDataValue, because it sets the m_valueType that the call
			    // below passes on.
			    ViewFormat viewFormat = getMarkerTextViewFormat( getSeries(), getGroup() );

			    // adjust determined data components according to whether row as series or not
			    // then convert the dataComponents to Java QDR values

			    dataComponent1 = rowAsSeries ? getSeries() : getGroup();
			    dataComponent2 = rowAsSeries ? getGroup()  : getSeries();

			    DataAccess da = m_graph.getGraphModel().getDataAccess();
			    QDR qdr = (new DataComponentInfo( dataComponent1, dataComponent2 ).
			                        getQDR(da, 1));

			    // The components go in reversed order, second then first, with auto-scale
			    // prompting off.
			    formattedString=  fmtMgr.formatDataValue( value, viewFormat,m_valueType,
                                                dataComponent2, dataComponent1, percent, qdr, promptForAutoScale );
			}
		    break;

		    // Same data-point path as case 3, but percent is always off and auto-scale prompting
		    // is on.
		    case 4:
			{
			    boolean percent =  false;

			    // adjust determined data components according to whether row as series or not
			    // then convert the dataComponents to Java QDR values

				dataComponent1 = rowAsSeries ? getSeries() : getGroup();
				dataComponent2 = rowAsSeries ? getGroup()  : getSeries();

				DataAccess da = m_graph.getGraphModel().getDataAccess();
				QDR qdr = (new DataComponentInfo( dataComponent1, dataComponent2 ).
				                        getQDR(da, 1));

                            int	graphType = m_graph.getGraphType();

				// Graph types 55 to 60 and every type from 93 up are formatted as pie values with
				// the slice label format; all others use the marker text format.
				if ( graphType >= 55 && graphType <= 60 || graphType >= 93 || graphType >= 94 )
				{
					formattedString = fmtMgr.formatPieValue( value, m_graph.getSliceLabel().getViewFormat(),
					                                         percent, qdr, true );
				}
				else
				{
					ViewFormat viewFormat = getMarkerTextViewFormat( getSeries(), getGroup() );

					formattedString=  fmtMgr.formatDataValue( value, viewFormat,m_valueType,
                                                   dataComponent2, dataComponent1, percent, qdr, true );
				}
			}
		    break;

		    // Unknown label type: 0.256 gives 25.6 + 0.5 = 26.1, truncated to "26%". 3.5 gives
		    // "3.5" and 0 gives "0.0". 1 gives "100%". -0.2 gives -19.5, truncated toward zero to
		    // "-19%".
		    default:
			{
								String defaultString = "BadLabelType";

			    // values above 1 and zero are shown as plain numbers, all others as percent
								if ( value > 1 || value == 0 )
									 defaultString = (new Double(value)).toString();
								else
									 defaultString = Integer.valueOf(
											new Double( (value * 100) + 0.5).intValue()).toString() + "%";

								formattedString = defaultString;
						}
		    break;
		}
		return formattedString;
	}






	//------------------------------------------------------------------------------
	// DATA MEMBERS
	//------------------------------------------------------------------------------
        private static final String m_method_toString = "public String toString( double dVal )";


}
