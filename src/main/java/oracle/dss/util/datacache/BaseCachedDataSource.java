package oracle.dss.util.datacache;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Hashtable;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.RelationalDataDirector;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

/**
 * BaseCachedDataSource is the abstract base class for the cached DataSource classes that
 * support the DataSource interface.
 * <p>
 * BaseCachedDataSource provides the XML persistence interface for all derived cached data
 * sources that support the interface. It is also responsible for the maintenance of the three
 * Map objects for DataMap, MetadataMap and LayerMetadataMap. Finally, it maintains references to
 * the Data object and the three Edge objects (if any).
 * <p>
 * Derived classes must provide the XML object name and type used by the XML persistence
 * interface, and the factory methods that create the row and column edges either from a
 * DataAccess object or from a persisted XML node.
 * <p>
 * The class maintained member variables include:
 *<p>
 * <b>m_dataMap, m_metadataMap, m_layerMetadataMap</b><br>
 * The three Map objects maintain the currently supported and expected maps.
 *<p>
 * <b>m_data</b><br>
 * Data is the rectangularized representation of the RowColumnEdge data.
 *<p>
 * <b>m_edges</b><br>
 * An array of 3 edges for the COLUMN, ROW and PAGE axis data.
 *<p>
 */
public abstract class BaseCachedDataSource extends DataAccessAdapter 
				implements DataSource,  Persistable
{
	/**
	 * Constructor, initializes members for default constructor.
	 */
	public BaseCachedDataSource() {
		// init runs in the constructor, so the maps and the three-slot edge array exist before any
		// accessor is called. Because init calls the overridable getDefaultSupportedMetadataMap,
		// that override runs before any subclass field initializer.
		init();
	}

    /**
     * Starts over with init, so any edges, Data and maps from an earlier load or copy are dropped
     * before the new source is read.
     */
    public void copyDataSource(DataAccess data, DataDirector dataDirector)
	{
		init();
		initializeDataSource(data, dataDirector);
	}

	//
	// Product interface.
	//
    public int getEdgeCount() {
        // Counts only the leading non-null edges and stops at the first null. Edges must therefore
        // fill m_edges from index 0 upward. A page edge stored at index 2 while index 1 is null is
        // not counted and cannot be reached through getEdge.
        int cnt = 0;
        for (int i = 0; i < m_edges.length && m_edges[i] != null; i++) {
			cnt++;
		}
        return cnt;
	}

	/**
	 * Gets the value of a metadata item associated with a specified layer at the
	 * specified coordinates. Returns an Object whose Class must be appropriate
	 * for values associated with the metadata identifier. Possible metadata
	 * identifier for LayerMetadataMap include: <code>"dimLongName"</code>, 
	 * <code>"dimMediumName"</code>, <code>"dimShortName"</code>, and 
	 * <code>"dimName"</code>. If m.equals("dimName"), then the result is 
	 * expected to be the dimension name of the layer as a String. If the 
	 * DataAccess object cannot provide appropriate metadata value, it must 
	 * return null.
	 * <p>Note: The preferred interface for obtaining layer metadata
	 * is the getLayerMetadata method on the DataAccess interface
	 * because all data sources must provide a name for each layer along
	 * each edge.
	 * @param edge  0-based index into DataAccess edges.
	 * @param layer 0-based layer index.
	 * @param m     Metadata identifier.
	 * @return a metadata value associated with the specified member at the 
	 * given coordinates, or null if the DataAccess object has no metadata value.
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 * @exception 
 oracle.dss.util.LayerOutOfRangeException
	 */
    public Object getLayerMetadata(int edge, int layer, String m) throws EdgeOutOfRangeException, LayerOutOfRangeException {
        // Every public edge accessor goes through getEdge, so a bad edge index fails with
        // EdgeOutOfRangeException before the Edge is touched.
        return getEdge(edge).getLayerMetadata(layer, m);
	}

	/**
	 * Gets the count of all siblings for a given dimension layer a specified point 
	 * in the hierarchy (including the current member).
	 * This allows seeking of a dimension member by name at any level.
	 * For example, if you want to find all siblings named "John" in the lastName 
	 * dimension (on the ROW edge), you would pass in a hPos[?] with the lastName 
	 * level. You would then pass in an index value ranging from 0 to the value 
	 * returned from getMemberSiblingCount(). and check which sibling has a
	 * metadata "value" of "John".
	 * @param edge  0-based index into DataAccess edges.
	 * @param hPos an hierarchical position in the dimension hierarchy
	 * @param index a specified layer
	 * @return the count of all siblings for a given dimension layer at specified point in hPos
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 * @exception 
 oracle.dss.util.LayerOutOfRangeException
	 * @exception 
 oracle.dss.util.SliceOutOfRangeException
	 */
	public int getMemberSiblingCount(int edge, int hPos[], int index)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return getEdge(edge).getMemberSiblingCount(hPos, index);
	}

	/**
	 * Gets the value of a metadata item associated with a specified dimension
	 * member at the specified coordinates. Returns an Object whose Class must be
	 * appropriate for values associated with the metadata identifier.
	 * Additional metadata identifiers may exist for supported metadata 
	 * maps of type MetadataMap. If <code>m.equals("value")</code>, the result is
	 * expected to be the value of the dimension member in its natural 
	 * datatype---usually an Integer, Double, String or Date. Possible metadata 
	 * identifiers for MetadataMap include: <code>"longName"</code>, 
	 * <code>"mediumName"</code>, <code>"shortName"</code>, and <code>"value"</code>. 
	 * If the DataAccess object does not support metadata, or cannot provide 
	 * appropriate metadata value, it must return null.
	 * <p>Note: The preferred interface for obtaining metadata on 
	 * specific dimension members is the getMemberMetadata method on the 
	 * DataSource interface because all data sources must provide specific metadata 
	 * elements such as the name of each member in a hierarchical ROW/COLUMN edge.
	 * @param edge  0-based index into DataAccess edges.
	 * @param hPos hPos in tree representation that contains the serial layer slice number.
	 * @param layer 0-based layer index.
	 * @param slice 0-based slice index along given edge.
	 * @param m     Metadata identifier.
	 * @return a metadata value associated with the specified member at the 
	 * given coordinates, or null if the DataAccess object has no metadata value.
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 * @exception 
 oracle.dss.util.LayerOutOfRangeException
	 * @exception 
 oracle.dss.util.SliceOutOfRangeException
	 */
	public Object getMemberMetadata(int edge, int hPos[], int layer, int slice, String m)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return getEdge(edge).getMemberMetadata(hPos, layer, slice, m);
	}

	//
	// Spec implementation (PQDataAccess)
	//

	/**
	 * Gets the number of layers along a row or column edge.
	 * For example, in a two-dimensional Date x Products spreadsheet, the
	 * ROW edge would have two layers, one of which identifies the Date
	 * dimension, and the other of which identifies the Products dimension.
	 * Each layer contains a set of slices whose size is given by getEdgeExtent.
	 * Fully qualified identification of a cell in the spreadsheet requires
	 * coordinates for both edges. Coordinates are analogous to indexes
	 * into a multidimensional array. In this way, two dimensional spreadsheet
	 * ranges to any number of dimensions.
	 * @param edge  0-based index into DataAccess edges.
	 * @return number of layers for the specified edge
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 */
    public int getLayerCount(int edge) throws EdgeOutOfRangeException {
        return getEdge(edge).getLayerCount();
	}
	
	/**
	 * Returns the size of the first layer along a row or column edge.
	 * For example, in a two-dimensional Date x Products spreadsheet, the
	 * ROW edge would have two layers, each of which would have its own
	 * extent.
	 * @param edge  0-based index into DataAccess edges.
	 * @return the size of the first layer along specified edge
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 */
    public int getEdgeExtent(int edge) throws EdgeOutOfRangeException {
        return getEdge(edge).getExtent();
	}

	/**
	 * Gets the count of same slices along this edge which must be equivalent to
	 * the count of siblings for a have the same hPos 
	 * from layers 0 through the specified layer.
	 * @param edge  0-based index into DataAccess edges.
	 * @param slice 0-based slice index along given edge.
	 * @return the count of same slices along edge relative to layers from 0 to specified layer.
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 * @exception 
 oracle.dss.util.SliceOutOfRangeException
	 */
    public int getSliceMemberCount(int edge, int slice) throws EdgeOutOfRangeException, SliceOutOfRangeException {
        return getEdge(edge).getSliceMemberCount(slice);
	}

	/**
	 * Gets the depth for the dimension member at a specified layer and slice.
	 * Cubes or BI servers may provide an ordered set of terminal levels for the 
	 * hierarchy of any dimension. The depth indicates the number of levels 
	 * associated with the dimension member at &lt;layer, slice&gt; coordinates.
	 * @param edge  0-based index into DataAccess edges.
	 * @param layer 0-based layer index.
	 * @param slice 0-based slice index along given edge.
	 * @return the depth for the member at coordinates
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 * @exception 
 oracle.dss.util.LayerOutOfRangeException
	 * @exception 
 oracle.dss.util.SliceOutOfRangeException
	 */ 
    public int getMemberDepth(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return getEdge(edge).getMemberDepth(layer, slice);
	}

	/**
	 * Returns the startLayer for a member. This is possible to determine
	 * because every SpreadsheetAccess member knows its complete hPos address.
	 * @param edge  0-based index into DataAccess edges.
	 * @param layer 0-based layer index.
	 * @param slice 0-based slice index along given edge.
	 * @return the startLayer for the member at coordinates
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 * @exception 
 oracle.dss.util.LayerOutOfRangeException
	 * @exception 
 oracle.dss.util.SliceOutOfRangeException
	 */ 
    public int getMemberStartLayer(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return getEdge(edge).getMemberStartLayer(layer, slice);
	}

	/**
     * Gets the number of slices in a member along a row or column edge.
	 * Implementors of this data access interface are free to apply
	 * any policy as to the semantics of "extent", but it is expected that
     * when this interface returns a value greater than 1, that the size
	 * of the spreadsheet range along the specified edge is  1 x extent.
	 * A use case for this API is to determine how many columns to allocate
	 * from a GridAccess "port" over an edge of or this DataAccess object when
	 * the viewport intersects this data set.
	 * @param edge  0-based index into DataAccess edges.
	 * @param layer 0-based layer index.
	 * @param slice 0-based slice index along given edge.
	 * @return the count of slices along edge for a given &lt;layer, slice&gt; coordinate.
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 * @exception 
 oracle.dss.util.LayerOutOfRangeException
	 * @exception 
 oracle.dss.util.SliceOutOfRangeException
	 */ 
    public int getMemberExtent(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return getEdge(edge).getMemberExtent(layer, slice);
	}

	/**
	 * Returns the startSlice for a member. This is possible to determine
	 * because every SpreadsheetAccess hierarchical member knows
	 * its complete hPos address.
	 * @param edge  0-based index into DataAccess edges
	 * @param layer 0-based layer index.
	 * @param slice 0-based slice index along given edge.
	 * @return the startSlice for the member at the coordinates
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 * @exception 
 oracle.dss.util.LayerOutOfRangeException
	 * @exception 
 oracle.dss.util.SliceOutOfRangeException
	 */
	public int getMemberStartSlice(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return getEdge(edge).getMemberStartSlice(layer, slice);
	}

	/**
	 * Gets the value of a metadata item associated with a specified dimension
	 * member at the specified coordinates. Returns an Object whose Class must 
	 * be appropriate for values associated with the metadata identifier.
	 * Additional metadata identifiers may exist for supported metadata 
	 * maps of type MetadataMap. Metadata item "value" is expected to
	 * be the same Object as that retrieved with getValue(edge, layer, slice, info).
     * If the DataAccess object does not support metadata for the specified item, 
	 * it must return null. Possible metadata identifiers for MetadataMap include:
	 * "longName", "mediumName", "shortName" and "value"
	 * <p>Note: The preferred interface for obtaining metadata on 
	 * specific dimension members is the getMemberMetadata method on the 
	 * DataSource interface because all data sources must provide specific metadata 
	 * elements such as the name of each member in a hierarchical ROW/COLUMN edge.
	 * @param edge  0-based index into DataAccess edges.
	 * @param layer 0-based layer index.
	 * @param slice 0-based slice index along given edge.
	 * @param m     MetadataMap member identifier
	 * @return a metadata item for the specified member/slice member.
	 * @exception 
 oracle.dss.util.LayerOutOfRangeException
	 * @exception 
 oracle.dss.util.SliceOutOfRangeException
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 */
	public Object getMemberMetadata(int edge, int layer, int slice, String m)
    throws EdgeOutOfRangeException, SliceOutOfRangeException, LayerOutOfRangeException {
        return getEdge(edge).getMemberMetadata(layer, slice, m);
	}


	/**
	 * Gets the hPos of a specified dimension member at 
	 * the specified one-dimensional coordinates.
	 * Cubes or BI servers that support an ordered set of terminal levels in 
	 * a dimension hierarchy can return a slice number that can be mapped to
	 * integer hPos values and vice versa.
	 * @param edge  0-based index into DataAccess edges.
	 * @param layer 0-based layer index.
	 * @param slice 0-based slice index along given edge.
	 * @return hPos[] array if getMemberDepth returns greater than 1, otherwise a null
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 * @exception 
 oracle.dss.util.LayerOutOfRangeException
	 * @exception 
 oracle.dss.util.SliceOutOfRangeException
	 */
	public int[] getMemberHPos(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, SliceOutOfRangeException, LayerOutOfRangeException {
        return getEdge(edge).getMemberHPos(layer, slice);
	}

	/**
	 * Gets a label for a specified slice along an edge.
	 * @param edge  0-based index into DataAccess edges.
	 * @param slice 0-based slice index along given edge.
	 * @return the name of the slice along the specified edge(0 &lt;=slice &lt;=? extent(edge)
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 * @exception 
 oracle.dss.util.SliceOutOfRangeException
	 */
	public Object getSliceLabel(int edge, int slice, String m)
    throws EdgeOutOfRangeException, SliceOutOfRangeException {
        // The metadata identifier m is not passed on; the edge returns its label for the slice
        // whatever m is.
        return getEdge(edge).getSliceLabel(slice);
	}

	/**
	 * Gets the hPos of the first slice contained along the specified edge
	 * member at the specified layer and slice.
	 * Cubes or BI servers that support an ordered set of terminal levels in 
	 * a dimension hierarchy can return a slice number that can be mapped to
	 * integer hPos values and vice versa.
	 * @param edge  0-based index into DataAccess edges.
	 * @return the first hPos for the first slice on the specified edge
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 */
	public int[] getFirstHPos(int edge) 
        throws EdgeOutOfRangeException {
        return getEdge(edge).getFirstHPos();
	}

	/**
	 * Gets the hPos for the last slice along the specified edge.
	 * Cubes or BI servers that support an ordered set of terminal levels in 
	 * a dimension hierarchy can return a slice number that can be mapped to
	 * integer hPos values and vice versa.
	 * @param edge  0-based index into DataAccess edges.
	 * @return the last hPos for the last slice on the specified edge
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 */
	public int[] getLastHPos(int edge) 
        throws EdgeOutOfRangeException {
        return getEdge(edge).getLastHPos();
	}

	/**
	 * Gets the next hPos for the specified location, starting from the innermost
	 * layer and working outward along each level of the hierarchy.
	 * If the hPos is on the last slice, this method guarantees there is no next sibling.
	 * This is a convenience API.
	 * @param edge  0-based index into DataAccess edges.
	 * @param hPos hierarchical postion in tree representation that contains the serial layer slice number.
	 * @return the hPos of next member in layers below hPos[]
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 * @exception 
 oracle.dss.util.LayerOutOfRangeException
	 * @exception 
 oracle.dss.util.SliceOutOfRangeException
	 */
	public int[] getNextHPos(int edge, int[] hPos)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return getEdge(edge).getNextHPos(hPos);
	}

	/**
	 * Gets the previous hPos for the specified location, starting from the innermost
	 * layer and working outward along each level of the hierarchy.
	 * If the hPos is on the first slice, this method guarantees there is no previous sibling.
	 * This is a convenience API.
	 * @param edge  0-based index into DataAccess edges.
	 * @param hPos hierarchical postion in tree representation that contains the serial layer slice number.
	 * @return the hPos of previous member in layers above hPos[]
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 * @exception 
 oracle.dss.util.LayerOutOfRangeException
	 * @exception 
 oracle.dss.util.SliceOutOfRangeException
	 */
	public int[] getPrevHPos(int edge, int[] hPos)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return getEdge(edge).getPrevHPos(hPos);
	}

	/**
	 * Returns the currentSlice on the specified edge.
	 * @param edge  0-based index into DataAccess edges.
	 * @return the current slice on the specified edge
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 */
	public int getEdgeCurrentSlice(int edge)
    throws EdgeOutOfRangeException {
        return getEdge(edge).getCurrentSlice();
	}

	/**
	 * Returns the hPos of the currentSlice.
	 * @param edge  0-based index into DataAccess edges.
	 * @return the hPos of the current slice on the specified edge
	 * @exception 
 oracle.dss.util.EdgeOutOfRangeException
	 */
	public int[] getEdgeCurrentHPos(int edge) throws EdgeOutOfRangeException {
        return getEdge(edge).getCurrentHPos();
	}
	/**
	 * Gets the unformatted numeric or string value from the object for given 
	 * &lt;row, column&gt; coordinates.
     * @param row Row slice
	 * @param column Column slice
	 * @param info  a string as part of the datamap, passed on to the Data object.
	 * @exception 
 oracle.dss.util.ColumnOutOfRangeException
	 * @exception 
 oracle.dss.util.RowOutOfRangeException
	 * @return the value at specified &lt;row, column&gt;
	 */
	public Object getValue(int row, int column, String info) 
	    throws RowOutOfRangeException, ColumnOutOfRangeException {
		// m_data is assigned only when a column edge exists, by initializeDataSource or _readXML;
		// until then it is null.
		return m_data.getValue(row, column, info);     
    }

   	/**
     * If edge is valid, returns the internally maintained Edge object.
     */
	private Edge getEdge(int edge) throws EdgeOutOfRangeException {
		// A negative index reports 0 as the upper bound. For example, edge -1 gives
		// EdgeOutOfRangeException(-1, 0).
		if (edge < 0) {
			throw new EdgeOutOfRangeException(edge, 0);
		}
		else {
			// The bound is the contiguous edge count, not the array length of 3. With two edges,
			// edge 2 gives EdgeOutOfRangeException(2, 1). With no edges, any index reports a bound
			// of -1.
			int count = getEdgeCount();
			if (edge >= count) {
				throw new EdgeOutOfRangeException(edge, count - 1);
			}
		}
		return m_edges[edge];
	}

	//////////////////////////////////////////////////////////////////////////
	//	DataMap, MetadataMap and LayerMetadataMap accessors.
	//////////////////////////////////////////////////////////////////////////

	/**
	 * Associates a map of a particular type with the object.
	 * @param dataMap the DataMap object to associate.
	 */
	public void setExpectedDataMap(DataMap dataMap) {
		// Only the expected map is replaced; the supported map stays as init or
		// initializeDataSource set it.
		m_dataMap.setExpectedMap(dataMap);
	}

	/**
	 * Gets a reference to the DataMap associated with the object.
	 * @return the DataMap associated with the object.
	 */
	public DataMap getExpectedDataMap() {
		return (DataMap)m_dataMap.getExpectedMap();
	}

	/**
	 * Associates a MetadataMap (modality of a layer instance) with the DataAccess object.
	 * @param metadataMap the MetadataMap object to associate with the BaseCachedDataSource.
	 */
	public void setExpectedMetadataMap(MetadataMap metadataMap) {
        m_metadataMap.setExpectedMap(metadataMap);
	}

	/**
	 * Gets a reference to the MetadataMap associate with the object.
	 * @return MetadataMap associated with the DataAccess object.
	 */
	public MetadataMap getExpectedMetadataMap() {
        return (MetadataMap)m_metadataMap.getExpectedMap();
	}

	/**
	 * Associates a LayerMetadataMap with the object.	
	 * @param layerMetadataMap the layerMetadataMap to associate.
	 */
	public void setExpectedLayerMetadataMap(LayerMetadataMap layerMetadataMap) {
        m_layerMetadataMap.setExpectedMap(layerMetadataMap);
	}

	/**
	 * Gets a reference to the associated layer metadata map.
	 * @return the LayerMetadataMap object.
	 */
	public LayerMetadataMap getExpectedLayerMetadataMap() {
        return (LayerMetadataMap)m_layerMetadataMap.getExpectedMap();
	}

	/**
	 * Gets a reference to the MetadataMap object currently associated with
	 * the object.
	 * @return the MetadataMap.
	 */
	public MetadataMap getSupportedMetadataMap() {
        return (MetadataMap)m_metadataMap.getSupportedMap();
	}

	/**
	 * Gets a reference to the LayerMetadataMap object associated with the object.
	 * @return the LayerMetadataMap object currently supported.
	 */
	public LayerMetadataMap getSupportedLayerMetadataMap() {
        return (LayerMetadataMap)m_layerMetadataMap.getSupportedMap();
	}

	/**
	 * Gets a reference to the supported DataMap associated with this DataAccess 
	 * object. The supported map is set by the DataDirector that is the source
	 * of the object.
	 */
	public DataMap getSupportedDataMap() {
        return (DataMap)m_dataMap.getSupportedMap();
	}

	//
	// DataSource interface methods. Those in Product and Spec interfaces
	// are implemented entirely by this base class.
	//

	/**
	 * Add listeners for data availability.
     * @param listener
	 */
    public void addDataDirectorListener(DataDirectorListener listener) {
		// Fire data available event right away.
		listener.viewDataAvailable(new DataAvailableEvent(this, this));
    }

	/**
	 * Creates a CubeDataDirector for this data source. Not supported by
	 * this base class, which returns null.
     * @return CubeDataDirector
	 */
    public CubeDataDirector createCubeDataDirector() {
		return null;
	}

	/**
     * Creates a RelationalDataDirector for this data source. Not supported,
     * returns null.
	 * 
	 * @return RelationalDataDirector
	 */
	public RelationalDataDirector createRelationalDataDirector() {
		return null;
	}

	/**
	 * From the interface - not to be used by external users.
	 */
	public void initialize(Hashtable map){}

	/**
	 * From the interface - not to be used by external users.
	 */
	public AggregateInfo[] getPersistableComponents(){
		return null;
	}

	/**
	 * From the interface - not to be used by external users.
	 */
	public void setPersistableComponents(AggregateInfo[] components){}

	/**
	 * From the interface - not to be used by external users.
	 */
	public PersistableAttributes getPersistableAttributes(
		PersistableAttributes requestAttrs) {
		
		PersistableAttributes pAttrs = null;

		// Without stored attributes, a fresh object is returned each call. Otherwise a clone is
		// used, so neither merge nor setObjectType below alters m_attrs.
		if(m_attrs == null) {
			pAttrs = new PersistableAttributes();
		} else {
			// use the clone so if merge changes nothing we don't return the
			// same object.
			pAttrs = (PersistableAttributes)m_attrs.clone();
		}

		// A null request skips the merge and returns the stored attributes plus the object type.
		if(requestAttrs != null) {
			// merge request into our attributes.
			pAttrs.merge(requestAttrs);
		}

		// this method's clients should be aware that the XML returned by getXMLAsString
		// should be parseable by the object indicated here in the persistable attributes.
		pAttrs.setObjectType(getXMLObjectType());

		// The object type is set after the merge, so it always equals getXMLObjectType even if the
		// request carried a different type.
		return pAttrs;
	}

	/**
	 * Called by some client to set the persistable attributes.
	 */
	public void setPersistableAttributes(PersistableAttributes attrs) {
		// The reference is kept as given, and a later getPersistableAttributes clones from it.
		m_attrs = attrs;
	}

	/**
	 * Return XML as a string. The user can get the format of the XML
	 * by calling getPersistableAttributes() and obtaining a 
	 * PersistableAttribute object that will indicate the format of the
	 * String returned.
	 * @return the XML as a string.
	 * @exception BIPersistenceException throws if the XML cannot be obtained
	 */	
	public String getXMLAsString()
		throws BIPersistenceException {

		String result = null;

		try {
			// Only BIIOException can come out of getXML; it is wrapped so callers of the
			// Persistable interface see a single exception type.
			result = getXML();
		}
		catch(BIIOException biio) {
			throw new BIPersistenceException(biio.getMessage(), biio);
		}

		return result;
	}

	/**
	 * Loads the XML into this instance.
	 * @param xml 	A string representation of the persistent XML object
	 * @return true if the XML was loaded.
	 * @exception BIPersistenceException throws if there is a problem reading in the XML.
	 */
	public boolean setXMLAsString(String xml) 
		throws BIPersistenceException {

		try {
			// Parse, SAX and I/O failures are all wrapped in BIPersistenceException with the cause
			// kept. When no exception occurs, the result is always true.
			setXML(xml);
		}
		catch(BIParseException parse) {
			throw new BIPersistenceException(parse.getMessage(), parse);
		}
		catch(BISAXException sax) {
			throw new BIPersistenceException(sax.getMessage(), sax);
		}
		catch(BIIOException ioe) {
			throw new BIPersistenceException(ioe.getMessage(), ioe);
		}
		
		return true;
	}
	
	/**
	 * The name becomes the root ObjectNode name in _writeXML. The type is stamped into the
	 * persistable attributes so readers can tell which class parses this XML.
	 */
	protected abstract String getXMLObjectName();
	protected abstract String getXMLObjectType();
	
	public void writeXML(OutputStream out) throws BIIOException {
		try {
			// Output is always UTF-8, matching the decoding in readXML. The writer is not closed
			// here, so the stream stays open for the caller.
			OutputStreamWriter writer= 
				new OutputStreamWriter(out, "UTF8"); 
			_writeXML(writer);
		} catch (UnsupportedEncodingException e){
			throw new BIIOException(e.getMessage(),e);
		}
	}

	protected void _writeXML(Writer writer) throws BIIOException {
        XMLObjectWriter w = new XMLObjectWriter(writer);
        w.setIndentMode(1);
        // The root node is named by the subclass, so each subclass writes its own element name.
        ObjectNode node = new ObjectNode(getXMLObjectName());
        
        // The maps go into the node before the edges. _readXML reads them back first because the
        // edges are rebuilt against these maps.
        m_dataMap.addMapToXML(node);
        m_metadataMap.addMapToXML(node);
        m_layerMetadataMap.addMapToXML(node);

        // Edges are written only up to the contiguous edge count, in the fixed order column, row,
        // page.
        int edgeCount = getEdgeCount();
        if (edgeCount >= 1) {
			// Only the column edge receives m_data, so the cell values travel with the ColumnEdge
			// element. Row and page edges pass null and hold only headers and members.
			node.addProperty(m_edges[0].addEdgeToXML(COLUMN_EDGE, m_data, 
								m_metadataMap, m_layerMetadataMap));
		}
        if (edgeCount >= 2) {
			node.addProperty(m_edges[1].addEdgeToXML(ROW_EDGE, null, 
								m_metadataMap, m_layerMetadataMap));
		}
        if (edgeCount >= 3) {
			node.addProperty(m_edges[2].addEdgeToXML(PAGE_EDGE, null, 
								m_metadataMap, m_layerMetadataMap));
		}
        
        w.writeObjectNode(node);
    }
	
	/**
	 * Same XML as writeXML, but built in memory, so no encoding step is involved.
	 */
	public String getXML() throws BIIOException {
		StringWriter writer = new StringWriter();
		_writeXML(writer);
		writer.flush();
		return writer.toString();
	}
	
	public void readXML(InputStream in) 
		throws BIIOException, BIParseException, BISAXException {
		try {
	        Reader reader = new InputStreamReader(in, "UTF8");
			_readXML(reader);
		} catch (UnsupportedEncodingException e){
			throw new BIIOException(e.getMessage(),e);
		}
	}

    protected void _readXML(Reader r) 
        throws BIIOException, BIParseException, BISAXException {
        // init runs before parsing, so the previous cache is discarded even if parsing then fails.
        // The object is then left with default maps and no edges.
        init();
        XMLObjectReader rdr = new XMLObjectReader(r);
        
		
		ObjectNode objectNode = rdr.readObjectNode();
		
		// The maps are restored before the edges, because the edges below are constructed against
		// m_metadataMap and m_layerMetadataMap.
		m_dataMap.readMapFromXML(objectNode);
        m_metadataMap.readMapFromXML(objectNode);
        m_layerMetadataMap.readMapFromXML(objectNode);
		
		// derived class specified implementations below
        int colExtent = 0;
        int rowExtent = getInitialRowCount();

		// ColumnEdge is allowed to be the only edge specified
		// at minimum, one will exist
		ObjectNode tmpNode = objectNode.getPropertyValueAsObjectNode(COLUMN_EDGE, true);
		// A document without a ColumnEdge leaves only the maps loaded. No Data is created and
		// getEdgeCount returns 0.
		if (tmpNode == null) {
			return;
		}

		try {
			// A column edge without an extent property keeps colExtent at 0 instead of failing the
			// load.
			colExtent = getEdgeExtent(tmpNode);
		} catch (NoSuchPropertyException e) {
			// already default to zero.
		}

		// RowEdge is allowed to be optional
		ObjectNode rowEdgeNode = objectNode.getPropertyValueAsObjectNode(ROW_EDGE, true);
		// RowEdge is optional. When it or its extent is absent, rowExtent keeps the value from
		// getInitialRowCount.
		if (rowEdgeNode != null) {
			try {
				rowExtent = getEdgeExtent(rowEdgeNode);
			} catch (NoSuchPropertyException e) {
				// already set to the default.
			};
		};
		
        // Data must exist before the edges, because row and column edges are built with a
        // reference to it. For example, extents 4 rows by 3 columns give Data(m_dataMap, 4, 3).
        m_data = new Data(m_dataMap, rowExtent, colExtent);

        // no readXML chains. so we will have to inspect the XML class
        // of the child XML parses to insure that we are instantiating the 
        // correct Edge derived instance.
		m_edges[0] = createRowColumnEdge(tmpNode, m_data, m_metadataMap, m_layerMetadataMap);

        // This call is made whether or not a RowEdge element was found; rowEdgeNode may be null
        // here.
        m_edges[1] = createRowColumnEdge(rowEdgeNode, m_data, m_metadataMap, m_layerMetadataMap);

        ObjectNode pageNode = objectNode.getPropertyValueAsObjectNode(PAGE_EDGE, true);
		// The page edge is created only when present. getEdgeCount counts it only if m_edges[1] is
		// also set.
		if (pageNode != null) {
			m_edges[2] = new PageEdge(pageNode, m_metadataMap, m_layerMetadataMap);
		}
    }

	public void setXML(String xml) 
        throws BIParseException, BISAXException, BIIOException {;	
		// Same as readXML but from a String, so no UTF-8 decoding takes place.
		StringReader reader = new StringReader(xml);
        _readXML(reader);
	}
	
	/**
     * Creates a RowColumnEdge (or one of its subclasses) for the given edge of a
	 * DataAccess object. This is used when copying a data source.
     * @return a RowColumnEdge instance.
     */
    protected abstract Edge createRowColumnEdge(
											DataAccess data, 
											int edge, 
											Map metadataMap,
     										Map layerMetadataMap);

	/**
     * Creates a RowColumnEdge (or one of its subclasses) from an XML Object Node.
	 * This is used by the setXML interface.
     * @return a RowColumnEdge instance.
     */
    protected abstract Edge createRowColumnEdge(
											ObjectNode node, 
                                			Data data, 
											Map metadataMap, 
                                			Map layerMetadataMap);

	/**
     * Gets the initial (default) extent for the BaseCachedDataSource subclass.
     */
    protected int getInitialRowCount() {
        // A base cache with no row edge gets a Data with 0 rows; CachedDataSource overrides this
        // to return 1.
        return 0;
    }

	/**
     * Extracts the extent of an Edge from the serialized ObjectNode.
     * @return The extent of an edge.
     */
    protected abstract int getEdgeExtent(ObjectNode node) throws NoSuchPropertyException;

    /**
     * Called from init, and therefore from the constructor. Overrides must not depend on instance
     * fields of the subclass.
     */
    protected abstract MetadataMap getDefaultSupportedMetadataMap();

	/**
	 * Intializes the class, constructs the internal Maps.
	 */
    protected void init() {
		// Always a fresh three-slot array, so edges from an earlier load never survive a reload or
		// copy.
		m_edges = new Edge[3];
        // The data and layer maps start from the fixed defaults below; the metadata defaults come
        // from the subclass.
        m_dataMap = new Map(DATAMAP, new DataMap(DEFAULT_SUPPORTED_DATAMAP));
        m_metadataMap = new Map(METADATAMAP, getDefaultSupportedMetadataMap());
        m_layerMetadataMap = new Map(LAYERMETADATAMAP, new LayerMetadataMap(DEFAULT_SUPPORTED_LAYERMETADATAMAP));
    }

	/**
	 * Initializes from a DataAccess/DataDirector pair. 
	 */
    protected void initializeDataSource(DataAccess data, DataDirector dataDirector) {
        // set capability of each map.
        m_dataMap.setSupportedMap(dataDirector.getSupportedDataMap());
        // The supported maps come from the director and replace the defaults from init. This
        // happens even when the source has no edges.
        m_metadataMap.setSupportedMap(dataDirector.getSupportedMetadataMap());
        m_layerMetadataMap.setSupportedMap(dataDirector.getSupportedLayerMetadataMap());

		// The edge count comes from the source DataAccess. m_edges is still empty, so this class's
		// own getEdgeCount would be 0.
		int edgeCount = data.getEdgeCount();

		// without at least the column edge there is nothing to cache.
		if (edgeCount < 1)  {
			// With no edges the cache keeps the director's supported maps, but m_data stays null
			// and m_edges stays empty.
			return;
		}

        // rowExtent falls back to getInitialRowCount when the source has a single edge. In
        // CachedDataSource, one edge of extent 5 gives Data with 1 row and 5 columns.
        int rowExtent = getInitialRowCount();
        int colExtent = 0;
		// The row extent is read before the column extent. If the column query throws, colExtent
		// stays 0 even though rowExtent was already taken from the source.
		try {
			// row extent is optional if this is a one dimensional data set
			if (edgeCount >= 2) {
				rowExtent = data.getEdgeExtent(DataAccess.ROW_EDGE);
			}
			colExtent = data.getEdgeExtent(DataAccess.COLUMN_EDGE);
		} catch (EdgeOutOfRangeException exc) {
            // defaults have been setup.
		};
		
        // Data is sized and filled before any edge is created, because the edges are built after
        // the values are in place.
        m_data = new Data(m_dataMap, rowExtent, colExtent);
		m_data.initializeDataSource(data);

		// column edge
		m_edges[0] = createRowColumnEdge(data, 0, m_metadataMap, m_layerMetadataMap);

		// row edge is optional.
		if (edgeCount >= 2) {
			// The row slot is filled only for two or more edges. A one-edge source leaves index 1
			// null, which ends getEdgeCount at 1.
			m_edges[1] = createRowColumnEdge(data, 1, m_metadataMap, m_layerMetadataMap);
		}

		// The page edge uses PageEdge directly; only row and column edges go through the subclass
		// factory.
		if (edgeCount >= 3) {
			// pages edge
			m_edges[2] = new PageEdge(data, 2, m_metadataMap, m_layerMetadataMap);
		}
    }
	
    // Currently-supported Maps, and their keywords.
    protected static final String[] DEFAULT_SUPPORTED_DATAMAP = { "dataUnformatted" };
    /**
     * These keywords form the default supported maps created in init; changing them changes what a
     * fresh or freshly read cache reports as supported.
     */
    protected static final String[] DEFAULT_SUPPORTED_LAYERMETADATAMAP = { "dimName", "dimLongName", "dimMediumName", "dimShortName" };
    // Element names.
    public static final String COLUMN_EDGE = "ColumnEdge";
    /**
     * These strings are the XML element names for the edges and are passed to addEdgeToXML.
     * Renaming them stops earlier persisted XML from loading its edges.
     */
    public static final String ROW_EDGE = "RowEdge";
    public static final String PAGE_EDGE = "PageEdge";
    // AttributeNodes.
    public static final String DATAMAP = "DataMap";
    /**
     * These names label the maps inside the XML and are given to each Map in init, so they must
     * match between writing and reading.
     */
    public static final String METADATAMAP = "MetadataMap";
    public static final String LAYERMETADATAMAP = "LayerMetadataMap";

    /**
     * Map objects containing references to support information.
     */
    protected Map m_dataMap;
    /**
     * Each Map holds both a supported and an expected map of one kind. All three are replaced
     * whenever init runs.
     */
    protected Map m_metadataMap;
    protected Map m_layerMetadataMap;
    
    /**
     * rectangularized representation of data.
     */
    protected Data m_data;
    
    /**
     * Edge representations.
     */
    protected Edge[] m_edges;

	/**
	 * Null until setPersistableAttributes is called; getPersistableAttributes then builds fresh
	 * attributes instead.
	 */
	protected PersistableAttributes m_attrs;
}
