package oracle.dss.util.datacache;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/** CachedDataSource provides a cache of metadata and values obtained from 
 * <b>{@link DataAccess}</b>objects. The cached data is intended for efficient 
 * display and/or user interaction.
 * <p>
 * There are two types of edges:<br>
 * <p>
 * <b>RowColumnEdge</b><br>
 * RowColumnEdge assumes one or more common headers describe every slice 
    * (column or row) on the cross edge. For example, along the ROW edge you might
	* have one or more layers with common headers. The RowColumnEdge contains 
	* layers, which in turn have named Members.
 * <p><b>PageEdge</b><br>
 * PageEdge holds the dimension members on the paged edge, and its current
	* hPos identifies the selected page.
	* <p>
	* The supported metadata maps are "longName", "mediumName", "shortName",
	* "hierLevel" and "value". The supported layer metadata maps are "dimName",
	* "dimLongName", "dimMediumName" and "dimShortName". The supported data map
	* is "dataUnformatted".
	* <p>
*/
public class CachedDataSource extends BaseCachedDataSource implements CubeDataDirector {

	public static CachedDataSource createCachedDataSource(
		DataAccess dataAccess,
		DataDirector dataDirector) {

		// The constructor already ran init, so initializeDataSource can be called directly without
		// the extra init that copyDataSource performs.
		CachedDataSource cachedData = new CachedDataSource();
		cachedData.initializeDataSource(dataAccess, dataDirector);
		return cachedData;
	}

	/**
     * Gets a QDR, which uniquely identifies the cell (if there is one) at given coordinates.
     * The resulting QDR contains one dimension/member pair for each of the layers
     * on the column edge and on the row edge, preceded by the members of the
     * current page if requested.
     * @param row the appropriate row.
     * @param column the appropriate column.
     * @param page 1 to include the current page members in the QDR.
     * @return the QDR for the cell.
     * @exception oracle.dss.util.ColumnOutOfRangeException
     * @exception oracle.dss.util.RowOutOfRangeException
	 * 
     */
    public QDR getValueQDR(int row, int column, int page) 
        throws RowOutOfRangeException, ColumnOutOfRangeException {

		QDR qdr = new QDR();
		
        try {
			// Only the value 1 adds the page members; any other value leaves them out. When
			// included, page pairs come first, then column, then row.
			if (page == 1) {
				addPageEdgeToQDR(qdr);
			}

			try {
				// Slice errors are reported by axis: column problems become
				// ColumnOutOfRangeException and row problems RowOutOfRangeException.
				addEdgeToQDR(qdr, 0, column);
			} catch (SliceOutOfRangeException exc) {
				throw new ColumnOutOfRangeException(exc.getMessage());
			}

			try {
				// The row slot is checked directly, because getEdge would throw for a
				// one-dimensional cache; such a cache yields column pairs only.
				if (m_edges[1] != null) {
					addEdgeToQDR(qdr, 1, row);
				}
			} catch (SliceOutOfRangeException exc) {
				throw new RowOutOfRangeException(exc.getMessage());
			}
        } catch (LayerOutOfRangeException exc) {
			// defaults to no QDR
        } catch (EdgeOutOfRangeException exc) {
        } catch (SliceOutOfRangeException exc1) {
        };

		// Layer and edge errors, and slice errors from the page edge, are swallowed, so the QDR
		// may hold only the pairs collected before the failure.
		return qdr;
    }

    /**
     * A slice has an attained QDR, identifying the page and the dimension member(s) 
     * attained at its members for all layers.
     * @param edge Edge identifier for either ROW or COLUMN
     * @param index slice index along the edge
     * @param page 1 to include the current page members in the QDR
     * @return QDR for the current page and slice
     */
    public QDR getSliceQDR(int edge, int index, int page) 
        throws EdgeOutOfRangeException, SliceOutOfRangeException {

		QDR qdr = new QDR();

		try {			
			// The page members are skipped when the requested edge is the page edge itself, so its
			// pairs are not added twice.
			if (edge != 2 && page == 1) {
				addPageEdgeToQDR(qdr);
			}
			
			// A layer error ends the loop early and returns the partial QDR; edge and slice errors
			// propagate to the caller.
			addEdgeToQDR(qdr, edge, index);
        } catch (LayerOutOfRangeException exc) {
        }
		
        return qdr;
    }

	/**
     * Gets a QDR highlighting the member at edge/layer/slice.
     * This is used to highlight individual members in the user interface.
     * @param edge Edge identifier for either ROW, COLUMN or PAGE
     * @param layer Layer to get QDR for
     * @param slice Slice index.
     * @param page 1 to include the current page members in the QDR.
     * @return QDR for the specified layer of the current slice (for PAGE = current page)
	 * 
     */
    public QDR getMemberQDR(int edge, int layer, int slice, int page)
	    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {

		QDR qdr = new QDR();

		if (edge != 2 && page == 1) {
			addPageEdgeToQDR(qdr);
		}

		// Pairs are limited to layer + 1 and to the number of members in the slice. For example,
		// layer 3 in a slice with 2 members gives doTo = 2.
		int sliceMemberCount = getSliceMemberCount(edge, slice);

		int doTo = layer + 1;
		if (sliceMemberCount < doTo) {
			doTo = sliceMemberCount;
		};

		// The index advances by member depth, so a member spanning several layers adds one pair.
		// Depth 2 at layer 0 makes the next step layer 2. getMemberDepth must return at least 1,
		// or i never advances.
		for (int i = 0; i < doTo; i += getMemberDepth(edge, i, slice)) {
			Object metaObj = getMemberMetadata(edge, i, slice, "value");
			qdr.addDimMemberPair(
				(String)getLayerMetadata(edge, i, "dimName"),
				(metaObj == null) ? null : metaObj.toString());
		};

        return qdr;
	}

	/**
     * Gets a QDR highlighting the member at the given hPos on the page edge.
     * Returns null for any other edge.
     * @param edge Edge identifier; only PAGE is supported
     * @param hPos hierarchical position of the member
     * @param layer Layer to get QDR for
     * @param slice Slice index.
     * @return QDR for the member up to the specified layer, or null
	 * 
     */
    public QDR getMemberQDR(int edge, int[] hPos, int layer, int slice)
	    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {

		QDR qdr = null;
		// Only the page edge is handled; any other edge returns null rather than an empty QDR.
		if (edge == 2) {
			qdr = new QDR();
		
			int upTo = hPos.length;
			// Layers are taken up to layer inclusive, capped at the hPos length. For hPos {3, -1,
			// 0} and layer 2, layers 0 and 2 are added and layer 1 is skipped.
			if (layer + 1 < upTo) {
				upTo = layer + 1;
			};

			for (int i = 0; i < upTo; i++) {
				if (hPos[i] == -1) {
					continue;
				};

				String dimName = (String)getLayerMetadata(edge, i,  "dimName");
				Object metaObj = getMemberMetadata(edge, hPos, i, hPos[i], "value");
				qdr.addDimMemberPair(
					dimName,
					(metaObj == null) ? null : metaObj.toString());
			};
		};

        return qdr;
	}

	/**
     * Gets a QDR highlighting the layer at edge/layer.
     * This is used to highlight individual members in the user interface.
     * @param edge Edge identifier for either ROW, COLUMN or PAGE
     * @param layer Layer to get QDR for
     * @param page 1 to include the current page members in the QDR.
     * @return QDR for the specified layer (for PAGE = current page)
     */
    public QDR getLayerQDR(int edge, int layer, int page) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException {

		QDR qdr = new QDR();

		// Page members are optional here, so a slice error is ignored, while layer and edge errors
		// still reach the caller.
		try {
			if (edge != 2 && page == 1) {
				addPageEdgeToQDR(qdr);
			}
        } catch (SliceOutOfRangeException exc) {
			// the page members are optional here, so the error is ignored.
        }   catch (LayerOutOfRangeException exc) {
			throw exc;
        } catch (EdgeOutOfRangeException exc) {
			throw exc;
		}

		qdr.addDimMemberPair((String)getLayerMetadata(edge, layer, "dimName"), new QDRMember(1));

        return qdr;
    }

	/**
     * Creates a CubeDataDirector using this CachedDataSource as a source.
     * @return CubeDataDirector
	 * 
     */
    public CubeDataDirector createCubeDataDirector() {
		// The cache serves as its own CubeDataDirector, so the returned director is this same
		// object.
		return (CubeDataDirector)this;
	}

	/**
     * Get the XMLObjectType.
	 *
	 * @return "DataCache"
     */
	protected String getXMLObjectType() {
		// "DataCache" goes into the persistable attributes, while CACHED_DATA names the root XML
		// element.
		return "DataCache";
	}

	/**
     * Get the XMLObjectName.
	 *
	 * @return CACHED_DATA
     */
	protected String getXMLObjectName() {
		return CACHED_DATA;
	}

	/** 
     * Creates a RowColumnEdge from an XML Object Node.
	 * This is used by the setXML interface to populate the node.
	 *
     * @return a RowColumnEdge instance.
     */
    protected Edge createRowColumnEdge(ObjectNode node, 
                            Data data, 
							Map metadataMap, 
                            Map layerMetadataMap) {
		return new RowColumnEdge(node, data, metadataMap, layerMetadataMap); 
	}

    /** 
     * Creates a RowColumnEdge for the given edge of a DataAccess object.
	 *
     * @return a RowColumnEdge instance.
     */
    protected Edge createRowColumnEdge(DataAccess data, 
							int edge,
							Map metadataMap,
     						Map layerMetadataMap) {
		return new RowColumnEdge(data, edge, metadataMap, layerMetadataMap); 
	}

	/**
     * Gets the initial (default) extent for the CachedDataSource subclass.
     */
    protected int getInitialRowCount() {
        // Gives a one-dimensional source one row of cells when Data is built in
        // initializeDataSource.
        return 1;
    }

	/**
     * Extracts the extent of an Edge from the serialized ObjectNode.
     * @return The extent of an edge.
     */
    protected int getEdgeExtent(ObjectNode node) throws NoSuchPropertyException { 
		// A missing "extent" property throws NoSuchPropertyException, which _readXML treats as
		// extent 0.
		return node.getPropertyValueAsInteger(EXTENT); 
	}

    protected MetadataMap getDefaultSupportedMetadataMap() {
		return new MetadataMap(DEFAULT_SUPPORTED_METADATAMAP);
	}

    private void addPageEdgeToQDR(QDR qdr) 
        throws EdgeOutOfRangeException, SliceOutOfRangeException, LayerOutOfRangeException {

		Edge edge = m_edges[2];

		// Without a page edge, nothing is added and the QDR is left as it was.
		if (edge == null) {
			return;
		};

		// The current page is described by the page edge's current hPos. Entries of -1 are
		// skipped, so those layers add no pair.
		int[] hPos = edge.getCurrentHPos();

		for (int i = 0; i < hPos.length; i++) {
			if (hPos[i] == -1) {
				continue;
			};

			String dimName = (String)edge.getLayerMetadata(i, "dimName");
			Object metaObj = edge.getMemberMetadata(hPos, i, hPos[i], "value");
			qdr.addDimMemberPair(
				dimName,
				(metaObj == null) ? null : metaObj.toString());
		};
	}

    private void addEdgeToQDR(QDR qdr, int edgeId, int index) 
        throws EdgeOutOfRangeException, SliceOutOfRangeException, LayerOutOfRangeException {

		int layerCount = getLayerCount(edgeId);
		// Steps by member depth like getMemberQDR, but over every layer of the edge; depth must be
		// at least 1 for the loop to end.
		for (int i = 0; i < layerCount; i += getMemberDepth(edgeId, i, index)) {
			String dimName = (String)getLayerMetadata(edgeId, i, "dimName");
			Object metaObj = getMemberMetadata(edgeId, i, index, "value");
			qdr.addDimMemberPair((dimName),
					            (metaObj == null) ? null : metaObj.toString());
		};
	}

	// qdr spec
    protected static final String[] DEFAULT_SUPPORTED_METADATAMAP = { "longName", 
										                "mediumName", 
										                "shortName",
										                "hierLevel",
										                "value"};
	// persistence defs
	public static final String CACHED_DATA = "CachedData"; 
	/**
	 * This property name is both written and read as the edge extent, so it must stay the same for
	 * persisted XML to load.
	 */
	public static final String EXTENT = "extent";
}
