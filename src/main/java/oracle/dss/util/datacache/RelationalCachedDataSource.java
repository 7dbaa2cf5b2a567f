package oracle.dss.util.datacache;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.RelationalDataDirector;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * A lightweight, in-memory RelationalDataDirector. A BaseCachedDataSource contains a collection of Edge
 * objects that represent axes of tabular data; the data traditionally represented by the set of actual cubes that are
 * diced by the axes is not contained in the BaseCachedDataSource.
 */

public class RelationalCachedDataSource extends BaseCachedDataSource implements RelationalDataDirector {
  /**
   * Metadata keys supported when no other map is given. getDefaultSupportedMetadataMap builds a
   * new MetadataMap from this array on each call.
   */
  protected static final String[] DEFAULT_SUPPORTED_METADATAMAP = {
      "longName", "mediumName", "shortName",
      "value"
  };

  public static final String CACHED_DATA = "RelationalCachedData";
  /**
   * While this is false, none of the writeQDR calls run, so nothing is printed to standard output.
   */
  private static final boolean DEBUG_QDR = false;

  /**
   * Creates a RelationalCachedDataSource, caching all of the data passed into it.
   * 
   * @param dataSource the DataAccess that contains the metadata and data to cache
   * @param xmlUtility the DataDirector of the data source
   */

  public static RelationalCachedDataSource createCachedDataSource(DataAccess dataSource,
      DataDirector xmlUtility) {
    RelationalCachedDataSource cachedDataSource = new RelationalCachedDataSource();
    // The source is cached here before the caller gets the object, so every returned instance has
    // already read dataSource.
    cachedDataSource.initializeDataSource(dataSource, xmlUtility);
    return cachedDataSource;
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.dss.util.RelationalDataDirector#getValueQDR(int, int, int)
   */
  public QDR getValueQDR(int row, int column, int callerInclude) throws RowOutOfRangeException,
      ColumnOutOfRangeException {
    // Stays null if getSliceQDR throws, so a row that is out of range yields null instead of an
    // exception.
    QDR qdr = null;

    // Create a QDR of the row (edge 1), targeted at the dimension of the column's layer (edge 0)
    try {
      qdr = getSliceQDR(1, row, callerInclude);
      // Columns are the layers of edge 0, so the column index is used as a layer index to find the
      // target dimension.
      String valueName = (String) getLayerMetadata(0, column, "dimName");
      qdr.setTarget(new QDRMember(valueName));
    } catch (EdgeOutOfRangeException eOORExc) {
      // Return the QDR as far as it was built
    } catch (LayerOutOfRangeException lOORExc) {
      // Return the QDR as far as it was built
    } catch (SliceOutOfRangeException sOORExc) {
      // Return the QDR as far as it was built
    }
    // If the dimension lookup fails, the row QDR is returned without a target.
    return qdr;
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.dss.util.RelationalDataDirector#getSliceQDR(int, int, int)
   */
  public QDR getSliceQDR(int edge, int slice, int callerInclude) throws EdgeOutOfRangeException,
      SliceOutOfRangeException {
    QDR qdr = null;

    // Build member QDR for row or column - dimensions are defined by layers
    switch (edge) {
      case 0: // Layers define column, row or page
        try {
          // On edge 0 the slice is a layer index, so a bad index is reported as a slice error,
          // with the layer count as the bound.
          qdr = getLayerQDR(edge, slice, callerInclude);
        } catch (LayerOutOfRangeException lorExc) {
          // Throw a slice out of range exception
          throw new SliceOutOfRangeException(slice, this.getLayerCount(edge));
        }
        if (DEBUG_QDR) {
          writeQDR("getSliceQDR edge 0, row " + slice, qdr);
        }
        break;

      // Return the specification of the row collapsed to one position
      // for all layers so we can determine distinct values
      case 1:
        qdr = new QDR();

        // Add the rows layers to the srcQDR
        try {
          // Every column value of the row becomes a pair. The current page members follow only
          // when callerInclude is 1.
          addEdgeToQDR(qdr, edge, slice);

          if (callerInclude == 1) {
            addPageEdgeToQDR(qdr);
          }

          if (DEBUG_QDR) {
            writeQDR("getSliceQDR edge " + edge + ", column " + slice, qdr);
          }

        } catch (LayerOutOfRangeException lOORExc) {
          // A layer error while adding the page edge yields null rather than a partial QDR.
          qdr = null;
        }
        break;

      case 2:

        // Return the specification of the page edge collapsed to one position
        // for all layers so we can determine distinct values
        qdr = new QDR();

        try {
          // The slice does not affect the result on the page edge. Only the current page members
          // are added.
          addPageEdgeToQDR(qdr);

          if (DEBUG_QDR) {
            writeQDR("getSliceQDR page edge " + slice, qdr);
          }
        } catch (LayerOutOfRangeException lOORExc) {
          qdr = null;
        }
        break;
    }
    // An edge other than 0, 1 or 2 yields null without an exception.
    return qdr;
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.dss.util.RelationalDataDirector#getMemberQDR(int, int, int, int)
   */
  public QDR getMemberQDR(int edge, int layer, int slice, int callerInclude)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    QDR qdr = null;

    // We need to handle page, row and column member QDRs differently

    switch (edge) {

      // Build member QDR for row or column - dimensions are defined by layers
      case 0: // Layers define column, row or page
        // On edge 0 the layer picks the column and the slice is not used. On edge 1 the slice
        // picks the row and the layer is not used.
        qdr = getLayerQDR(edge, layer, callerInclude);
        break;

      case 1:
        qdr = getSliceQDR(edge, slice, callerInclude);
        break;

      case 2:

        // Return the specification of the page edge collapsed to one position
        // for all layers so we can determine distinct values
        qdr = new QDR();

        // Add the members of the layers up to 'layer'
        for (int currentLayer = 0; currentLayer <= layer; currentLayer++) {
          // Layer is the last layer to include, so layer 1 gives two pairs, for layers 0 and 1,
          // each with its member at the slice. A null value is stored as a null member.
          Object value = getMemberMetadata(edge, currentLayer, slice, "value");
          qdr.addDimMemberPair((String) getLayerMetadata(edge, currentLayer,
              "dimName"), value == null ? null : value.toString());
        }

        if (DEBUG_QDR) {
          writeQDR("getMemberQDR edge " + edge + ", layer " + layer, qdr);
        }
    }
    return qdr;
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.dss.util.RelationalDataDirector#getMemberQDR(int, int[], int, int)
   */
  public QDR getMemberQDR(int edge, int[] hPos, int layer, int callerInclude)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    QDR qdr = null;

    switch (edge) {
      // Build member QDR for row or column -
      // dimensions are defined by layers
      case 0: // Layers define row, column or page
        // In this overload the layer argument selects the layer on edge 0 and the slice on edge 1.
        // hPos is read only for the page edge.
        qdr = getLayerQDR(edge, layer, callerInclude);
        break;

      case 1:
        qdr = getSliceQDR(edge, layer, callerInclude);
        break;

      // Return the specification of the page edge, because the members
      // won't change when we traverse it
      case 2:
        qdr = new QDR();

        // Iterate over member up to specified layer
        for (int currentLayer = 0; currentLayer <= layer; currentLayer++) {
          // hPos needs at least layer + 1 entries, one member position for each layer added.
          Object value = getMemberMetadata(edge, hPos, currentLayer, hPos[currentLayer],
              "value");

          // Add dim, member to the QDR
          qdr.addDimMemberPair((String) getLayerMetadata(edge, currentLayer,
              "dimName"), value == null ? null : value.toString());
        }

        if (DEBUG_QDR) {
          writeQDR("getMemberQDR edge " + edge + ", layer " + layer, qdr);
        }
    }
    return qdr;
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.dss.util.RelationalDataDirector#getLayerQDR(int, int, int)
   */
  public QDR getLayerQDR(int edge, int dim, int callerInclude) throws EdgeOutOfRangeException,
      LayerOutOfRangeException {
    QDR qdr = null;

    switch (edge) {
      // Build layer QDR for column or page - dimensions are defined by layers
      case 0: // Layers define column, row or page
      case 2:

        // Looked up before the QDR is built, so a bad layer throws instead of returning null.
        String dimension = (String) getLayerMetadata(edge, dim, "dimName");
        qdr = new QDR();

        try {
          // The page edge is never added to its own layer QDR. For edge 0 it is added only when
          // callerInclude is 1.
          if (edge != 2 && callerInclude == 1) {
            addPageEdgeToQDR(qdr);
          }
        } catch (SliceOutOfRangeException lOORExc) {
          // A slice error from the page edge yields null. Edge and layer errors propagate to the
          // caller.
          qdr = null;
        }
        if (qdr != null) {
          // The dimension is added with a null member, after any page members.
          qdr.addDimMemberPair(dimension, (String) null);
        }

        if (DEBUG_QDR) {
          writeQDR("getLayerQDR edge " + edge + ", layer " + dim, qdr);
        }
        break;
    }
    // Edge 1 and unknown edges yield null.
    return qdr;
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.dss.util.RelationalDataDirector#createRelationalDataDirector()
   */
  public RelationalDataDirector createRelationalDataDirector() {
    // Returns this instance, so the caller shares this cache rather than receiving a separate
    // director.
    return this;
  }

  protected String getXMLObjectType() {
    return "RelationalDataCache";
  }

  protected String getXMLObjectName() {
    return CACHED_DATA;
  }

  /**
   * Creates a new row, column or page edge for the DataSource.
   * 
   * @param root the XML ObjectNode representing the edge
   * @param data the Data to read from the XML
   * @param parseTable extra information from the XML parse
   * @param metadataMap list of metadata keys that the DataSource supports
   */
  protected Edge createRowColumnEdge(ObjectNode root, Data data, Map parseTable, Map metadataMap) {

    // Parse the edge from the XML
    return new RelationalEdge(root, data, metadataMap);
  }

  /**
   * Creates a new row, column or page edge for the DataSource.
   * 
   * @param dataSource the data source that provides metadata
   * @param edge the id of edge to cache in the "edge" that's being created
   * @param parseTable extra information from the parse
   * @param metadataMap list of metadata keys that the DataSource supports
   */
  protected Edge createRowColumnEdge(DataAccess dataSource, int edge, Map parseTable,
      Map metadataMap) {

    return new RelationalEdge(dataSource, edge, metadataMap);
  }

  /**
   * Retrieves the extent of an XML ObjectNode representing an edge of a flat data source.
   * 
   * @param edgeObject an XML representation of an edge
   * @return an int representing the number of slices along the edge
   * @throws NoSuchPropertyException if the node has no extent property
   */
  protected int getEdgeExtent(ObjectNode edgeObject) throws NoSuchPropertyException {
    int extent = 0;

    // There is no default. A node without extent throws NoSuchPropertyException, and the
    // initial 0 is never returned.
    extent = edgeObject.getPropertyValueAsInteger("extent");
    return extent;
  }

  /**
   * Creates a new MetadataMap representing the data that this kind of DataDirector supports.
   * 
   * @return the list of metadata keys that this kind of data source supports
   */
  protected MetadataMap getDefaultSupportedMetadataMap() {
    return new MetadataMap(DEFAULT_SUPPORTED_METADATAMAP);
  }

  /**
   * Adds the page edge to the QDR argument. Each page value is added to the QDR as a member of the
   * layer that defines the page edge dimension.
   * 
   * @param qdr the QDR to add the page edge to
   */
  private void addPageEdgeToQDR(QDR qdr) throws EdgeOutOfRangeException, SliceOutOfRangeException,
      LayerOutOfRangeException {

    // get the page edge
    Edge pageEdge = m_edges[2];
    // Without a page edge the QDR is left unchanged.
    if (pageEdge == null) {
      return;
    }

    // Get the hPositions.
    int[] hPos = pageEdge.getCurrentHPos();

    // Now Iterate over the hPositions
    int hPosLen = hPos.length;

    // Add dim, member to the QDR
    for (int i = 0; i < hPosLen; i++) {
      // Positions of -1 are skipped, so those layers add no pair. The remaining pairs follow layer
      // order.
      if (hPos[i] != -1) // -1 means no hierarchy.
      {
        String dimName = (String) pageEdge.getLayerMetadata(i, "dimName");
        Object value = pageEdge.getMemberMetadata(hPos, i, hPos[i], "value");
        qdr.addDimMemberPair(dimName, value == null ? null : value.toString());
      }
    }
  }

  /**
   * Adds rows or column edge to the argument QDR.
   * 
   * @param qdr the QDR to add the edge members to
   * @param edge the integer id of the edge to add to the QDR
   * @param slice the integer id of the slice in the edge to add the values of to the QDR
   */
  private void addEdgeToQDR(QDR qdr, int edge, int slice) throws EdgeOutOfRangeException,
      SliceOutOfRangeException, LayerOutOfRangeException {

    // The row's values come from edge 0, one per column layer, and each member is tagged with that
    // edge.
    int dataLayer = 0; // the column edge, whose layers are the columns
    Object value;
    // Range errors end the loop quietly, so the QDR keeps the pairs added before the failure.
    try {
      // Add the layers' members to the QDR
      for (int currentLayer = 0; currentLayer < this.getLayerCount(dataLayer); currentLayer++) {
        // The row is the slice and the column is the layer. The unformatted value is used, not the
        // display form.
        value = getValue(slice, currentLayer, "dataUnformatted");
        qdr.addDimMemberPair((String) getLayerMetadata(dataLayer, currentLayer,
            "dimName"),
            new QDRMember(dataLayer, value == null ? null : value.toString()));
      }
    } catch (LayerOutOfRangeException lOORExc) {
    } catch (ColumnOutOfRangeException cOORExc) {
    } catch (RowOutOfRangeException rOORExc) {
    }
  }

  // Helper method to write out contents of a QDR
  private void writeQDR(String header, QDR qdr) {
    // Writes to standard output only, and is reached only through DEBUG_QDR.
    System.out.println("***** " + header);
    System.out.print("QDR = ");
    if (qdr == null) {
      System.out.println("null");
    } else {
      System.out.println(qdr.toString());

      // Print out the target
      QDRMember target = qdr.getTarget();

      if (target != null) {
        System.out.println("\tTarget = " + target.toString());
      }
    }
  }
}
