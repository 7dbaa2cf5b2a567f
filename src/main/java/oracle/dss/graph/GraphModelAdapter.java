/*
 * Connects a Graph view to its data. On top of the shared ModelAdapter, it holds the graph's
 * format manager, style manager and controller actions, picks a cube or relational data director
 * when the data source changes, and checks which data and metadata maps the director supports. The
 * names the graph asks for in getDataMap, getMetadataMap and getLayerMetadataMap are the same
 * names setSupportedDataLayerFlags searches for. The search results are stored as support flags on
 * the Graph. Problems are sent to an error handler rather than thrown.
 */
package oracle.dss.graph;

import java.util.Vector;

import oracle.dss.dataView.ModelAdapter;
import oracle.dss.graph.managers.GraphRuleFormatter;
import oracle.dss.graph.managers.GraphRuleStyles;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataSource;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.TypeNotSupportedException;

public class GraphModelAdapter extends ModelAdapter
                               implements GraphModel  {


 /*****************************************************************************
 *
 * GraphModelAdapter Constructor
 *
 ****************************************************************************/
    public GraphModelAdapter(Graph graphView) {
      // Both constructors install a GraphRuleFormatter and a GraphRuleStyles and then apply
      // GraphDefaultValues, so every new adapter has its managers in place.
      super();
      m_graphView = graphView;
      setGraphFormatManager(new GraphRuleFormatter());
      setGraphStyleManager(new GraphRuleStyles());
      initDefaults(new GraphDefaultValues());
    }

    public GraphModelAdapter(Graph graphView, DataSource ds) {
      super();
      // The base setDataSource is called directly, bypassing this class's override. m_graphView is
      // still null at this point, and the override needs it to choose a director type.
      super.setDataSource(ds);
      m_graphView = graphView;
      setGraphFormatManager (new GraphRuleFormatter());
      setGraphStyleManager (new GraphRuleStyles());
      initDefaults(new GraphDefaultValues());
    }

    protected void initDefaults(GraphDefaultValues defaults){
        super.initDefaults(defaults);
    }

    public void setDataSource(DataSource newOne) {
      super.setDataSource(newOne);
      // While the base class has no director factory, only the data source is replaced and no
      // director is created.
      if (dataDirectorFactory != null){
           // 0 = cube data director, 1 = relational data director
           switch (m_graphView.getDataDirectorType())
           {
              case 0:
    	          setDataDirector(dataDirectorFactory.createCubeDataDirector());
		  break;
	      case 1:
		  setDataDirector(dataDirectorFactory.createRelationalDataDirector());
		  break;
	      default:
		  // For an unknown director type, the problem is logged and this method sets no director.
		  getErrorHandler().log ("Invalid DataDirectorType", getClass().getName(), "setDataSource");
		  break;
           } // end switch
      }
    }

/*****************************************************************************
*
*   setSupportedDataLayerFlags
*   Checks the DATA, METADATA and LAYERMETADATA maps supported by the data
*   director and sets the graph's support flags accordingly.
*
*****************************************************************************/
protected void setSupportedDataLayerFlags(){
	// Get DataMap, MetadataMap, and LayerMetadataMap information from the director.
	Vector supportedDataMap = getDataDirector().getSupportedDataMap();
	Vector supportedMetadataMap = getDataDirector().getSupportedMetadataMap();
	Vector supportedLayerMetadataMap = getDataDirector().getSupportedLayerMetadataMap();
	boolean foundIt = false;
	
	// A null map points to a problem with the director or the datasource; trace it.
	
	if ( supportedDataMap == null ) {
		// A null list is only traced. The searches below then treat it as supporting nothing.
		m_graphView.getErrorHandler().trace("Current DataSource has a null DataMap", getClass().getName(),m_method_setsupporteddatalayerflags);
	}
	if ( supportedMetadataMap == null ) {
		m_graphView.getErrorHandler().trace("Current DataSource has a null MetadataMap", getClass().getName(),m_method_setsupporteddatalayerflags);
	}
	if ( supportedLayerMetadataMap == null ) {
		m_graphView.getErrorHandler().trace("Current DataSource has a null LayerMetadataMap", getClass().getName(),m_method_setsupporteddatalayerflags);
	}
	
	//***********************************************
	// Search for the information related to DataMap
	//***********************************************
	foundIt = false;
	// dataUnformatted and longName are required, and a missing one is reported through error()
	// with a TypeNotSupportedException. The optional names below are only traced.
	if (supportedDataMap != null) foundIt = supportedDataMap.contains("dataUnformatted");
	else foundIt = false; 
	if ( foundIt == false ) {
            m_graphView.getErrorHandler().error(new TypeNotSupportedException("DataMap", "DATA_UNFORMATTED"), getClass().getName(),m_method_setsupporteddatalayerflags);
	}
	m_graphView.setDataUnformattedSupported(true);
	//****************************************************
	// Search for the information related to MetadataMap
	//****************************************************
	foundIt = false;
	if (supportedMetadataMap != null) foundIt =  supportedMetadataMap.contains("longName");
	else foundIt = false; 
	if ( foundIt == false ) {
           m_graphView.getErrorHandler().error(new TypeNotSupportedException("MetadataMap", "METADATA_LONGLABEL"), getClass().getName(),m_method_setsupporteddatalayerflags);
	}
	m_graphView.setMetadataLongLabelSupported(true);

	foundIt = false;
	// For optional maps, the Graph flag is set to whether the name was found. For example, a
	// director listing only longName leaves both short labels and view styles switched off.
	if (supportedMetadataMap != null) foundIt = supportedMetadataMap.contains("shortName");
	else foundIt = false; 
	m_graphView.setMetadataShortLabelSupported( foundIt );
	if ( foundIt == false ) {
		m_graphView.getErrorHandler().trace("Current DataSource does not support requested type: MetadataMap.METADATA_SHORTLABEL", getClass().getName(),m_method_setsupporteddatalayerflags);
	}

	foundIt = false;
	if (supportedMetadataMap != null) foundIt = supportedMetadataMap.contains("viewStyle");
	else foundIt = false; 
	m_graphView.setMetadataViewStyleSupported( foundIt );
	if ( foundIt == false ) {
		m_graphView.getErrorHandler().trace("Current DataSource does not support requested type: MetadataMap.METADATA_VIEWSTYLE", getClass().getName(),m_method_setsupporteddatalayerflags);
	}

	//*********************************************************
	// Search for the information related to LayerMetadataMap
	//*********************************************************
	foundIt = false;
	// Layer metadata is checked the same way for dimShortName and dimLongName, and each sets its
	// own flag.
	if (supportedLayerMetadataMap != null) foundIt =  supportedLayerMetadataMap.contains("dimShortName");
	else foundIt = false; 
	m_graphView.setLayerMetaShortLabelSupported( foundIt );
	if ( foundIt == false ) {
		m_graphView.getErrorHandler().trace("Current DataSource does not support requested type: LayerMetadata.LAYER_METADATA_SHORTLABEL", getClass().getName(),m_method_setsupporteddatalayerflags);
	}

	foundIt = false;
	if (supportedLayerMetadataMap != null) foundIt =  supportedLayerMetadataMap.contains("dimLongName");
	else foundIt = false; 
	m_graphView.setLayerMetaLongLabelSupported( foundIt );
	if ( foundIt == false ) {
		m_graphView.getErrorHandler().trace("Current DataSource does not support requested type: LayerMetadata.LAYER_METADATA_LONGLABEL", getClass().getName(),m_method_setsupporteddatalayerflags);
	}
}

 /*****************************************************************************
 *
 * getDataMap
 *
 ****************************************************************************/
public DataMap getDataMap() {


	// This is the same name setSupportedDataLayerFlags requires, so the graph asks only for data
	// it has checked for.
	return new DataMap( "dataUnformatted" );
}

 /*****************************************************************************
 *
 * getMetadataMap
 *
 ****************************************************************************/
public MetadataMap getMetadataMap(int aMetadataType){

	// Every metadata type gets the same three names, matching the ones checked in
	// setSupportedDataLayerFlags.
	String[] maps = new String[3];
	maps[0] = "longName";
	maps[1] = "shortName";
	maps[2] = "viewStyle";
	MetadataMap metadataMap = new MetadataMap( maps );
	return metadataMap;
}

 /*****************************************************************************
 *
 * getLayerMetadataMap
 *
 ****************************************************************************/
public LayerMetadataMap getLayerMetadataMap(int metadataType){


	// The same two names are returned for any layer metadata type, matching the layer checks in
	// setSupportedDataLayerFlags.
	String[] maps = new String[2];
	maps[0] = "dimLongName";
	maps[1] = "dimShortName";
	LayerMetadataMap lm = new LayerMetadataMap( maps );
	return lm;
}


/*****************************************************************************
*
*  GraphFormatManager methods...
*
*****************************************************************************/

public GraphFormatManager getGraphFormatManager() {
        return m_graphFormatManager;
}
public void setGraphFormatManager(GraphFormatManager formatManager){
        // The manager is given to the base class as its format manager and also kept here with its
        // graph type, so both refer to the same object.
        super.setFormatManager(formatManager);
        m_graphFormatManager = formatManager;
}

/**
 * Returns the actions the controller takes on the data, such as drilling.
 */
public ControllerActions getControllerActions() {
        return m_controllerActions;
}

/*****************************************************************************
*
*  GraphStyleManager methods...
*
*****************************************************************************/

public GraphStyleManager getGraphStyleManager() {
        return m_graphStyleManager;
}

public void setGraphStyleManager(GraphStyleManager styleManager){
        // Unlike the format manager, the style manager is kept only in this class and is not
        // passed to the base class.
        m_graphStyleManager = styleManager;
}

 /*****************************************************************************
 *
 *  getGraphView
 *
 ****************************************************************************/
public Graph getGraphView(){
 	return m_graphView;
}

// Instance data

protected Graph         m_graphView;
protected GraphFormatManager m_graphFormatManager = null;
protected GraphStyleManager m_graphStyleManager = null;
/**
 * The controller actions are created with the adapter. There is no setter here, so they are
 * replaced only by writing this protected field.
 */
protected ControllerActions m_controllerActions = new ControllerActions();
// Instance data for method name
private static final String m_method_setsupporteddatalayerflags = "setSupportedDataLayerFlags ()";
};
