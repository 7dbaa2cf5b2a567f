package oracle.dss.util.datacache;

import java.sql.Date;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Data sources backed by a back-end <code>DataAccess</code> use an
 * instance of this class as a cache of the data.
 * This class provides methods to retrieve an element by row and column number,
 * set an element by row and column number, add the data to an XML output,
 * and initialize the cache with data from a <code>DataAccess</code>.
 * The caching class and <code>DataAccess</code> must support the same data map.
 *
 * @see         Map
 * @see         oracle.dss.util.DataAccess
 */
public class Data {

  /**
   * Initialize the data cache.
   *
   * @param map data map to apply
   * @param rows number of rows to cache
   * @param columns number of columns to cache
   */
  Data(Map map, int rows, int columns) {
    m_map = map;
    m_rows = rows;
    m_cols = columns;
    // One rows-by-columns array is made per type of the supported map, and every cell starts as
    // null. With two types and 10 x 4 that is two arrays of 40 cells. Types outside the supported
    // map get no array, so getData returns null for them.
    m_dataDict = new Hashtable();
    for(Enumeration e = m_map.getSupportedMap().types(); e.hasMoreElements();) {
      String type = (String) e.nextElement();
      m_dataDict.put(type, new Object[rows][columns]);
    }
  }

  /**
   * Returns the data map associated with this data.
   *
   * @return data map
   */
  public Map getMap() {
    return m_map;
  }

  /**
   * Returns the element from this cache with the given location and type.  Will
   * return null if the data type is not supported.
   *
   * @param row location of data to retrieve
   * @param column location of data to retrieve
   * @param dataType Map define data type
   *
   * @return the element at the specified location or null
   *
   * @exception  RowOutOfRangeException thrown if the index is greater than the number of rows.
   * @exception  ColumnOutOfRangeException thrown if the index is greater than the number of columns.
   */
  public Object getValue(int row, int column, String dataType)
      throws RowOutOfRangeException, ColumnOutOfRangeException {
    Object[][] cacheData = getData(dataType);
    if(cacheData == null) {
      return null;
    }

    int rows = cacheData.length;
    if(row >= rows) {
      throw new RowOutOfRangeException(row, (rows-1));
    }

    int cols = cacheData[row].length;
    if(column >= cols) {
      throw new ColumnOutOfRangeException(column, (cols-1));
    }

    return cacheData[row][column];
  }

  /**
   * Sets the element in this cache with the given location and type.
   *
   * @param value new element for this cache location
   * @param row location of data to retrieve
   * @param column location of data to retrieve
   * @param dataType Map define data type
   *
   * @exception  RowOutOfRangeException thrown if the index is greater than the number of rows.
   * @exception  ColumnOutOfRangeException thrown if the index is greater than the number of columns.
   */
  public void setValue(Object value, int row, int column, String dataType)
      throws RowOutOfRangeException, ColumnOutOfRangeException {
    Object[][] cacheData = getData(dataType);
    if(cacheData == null) {
      return;
    }

    int rows = cacheData.length;
    if(row >= rows) {
      throw new RowOutOfRangeException(row, (rows-1));
    }

    int cols = cacheData[row].length;
    if(column >= cols) {
      throw new ColumnOutOfRangeException(column, (cols-1));
    }

    cacheData[row][column] = value;
  }

  /**
   * Read this data from an XML format.
   * Use a supplied <code>ContainerNode</code> which holds
   * the XML representation of the data, turn the XML representation to 
   * data format and read the data from this representation.
   *
   * @param dataNode input <code>ContainerNode</code> which holds the XML representation of the data to be read.
   *
   * @param column column where the data is to be read.
   */
  public void readDataFromXML(ContainerNode dataNode, int column) {
    // Only the first Data container is read. A node with none leaves the cache unchanged.
    Enumeration cells = dataNode.getContainerNodes(DATA);
    if(!cells.hasMoreElements()) {
      return;
    }

    ContainerNode container = (ContainerNode) cells.nextElement();
    if(container == null) {
      return;
    }

    // set the default data format for this column to double or the data type set
    String dtype = DOUBLE;    
    PropertyNode prop = container.getProperty(DATATYPE);
    if(prop != null) {
      dtype = prop.getValueAsString();
    }

    // The row counter advances for every Cell, even when its value is skipped, so the k-th Cell
    // always lands in row k. Cells past the cached row count are dropped.
    int curRow = 0;
    cells = container.getContainedObject(CELL);
    while(cells.hasMoreElements()) {
      // a cell may override the column's data type
      String cellType = dtype;

      BaseObjectNode node = (ObjectNode) cells.nextElement();
      prop = node.getProperty(DATATYPE);
      if(prop != null) {
        cellType = prop.getValueAsString();
      }

      for(Enumeration e = m_map.types(); e.hasMoreElements(); ) {
        String type = (String) e.nextElement();
        String strVal = m_map.readDataFromXML(node, type);
        Object[][] cacheData = getData(type);

        // If the cell does not have a value for this data map type, we
        // will not have the cell data to save off.  Since we cannot save
        // off anything meaningful in this situation, no sense in changing
        // the cached values, so skip it.
        if(strVal == null || cacheData == null || curRow >=cacheData.length || column >= cacheData[curRow].length) {
          continue;
        }

        // Assume a string value in the absence of any additional data about the data type
        Object oVal = strVal;

        // Only dataUnformatted values are parsed back into objects; every other type stays the
        // string the map read. For example, "12" under cell type long becomes Long 12, while
        // "12.5" under long fails to parse and stays the string "12.5".
        if(type.equals("dataUnformatted")) {
          // NumberFormatException is a subclass of IllegalArgumentException, so any parse failure
          // falls back to the raw string.
          try {
            if(cellType.equals(DOUBLE)) {
              oVal = new Double(strVal);
            }
  	        else if (cellType.equals(LONG)) {
  	          oVal = new Long(strVal);
            }
  	        else if(cellType.equals(DATE)) {
              // Date.valueOf accepts only the yyyy-[m]m-[d]d form and throws
              // IllegalArgumentException for anything else.
              oVal = java.sql.Date.valueOf(strVal);
            }
          }
          catch(NumberFormatException nfe) {
            oVal = strVal;
          }
          catch(IllegalArgumentException iae) {
            oVal = strVal;
          }
        }

        cacheData[curRow][column] = oVal;
      }
      curRow++;
    }
  }

  /**
   * Write the cache data to XML format.
   * Creates and fills a <code>ContainerNode</code> with the XML representation
   * of the data.
   *
   * @see ObjectNode
   * @see ContainerNode
   *
   * @param dataNode output <code>ContainerNode</code> to hold the XML representation of the data.
   *
   * @param column column to write the data.
   */
  public void addDataToXML(ContainerNode dataNode, int column) {
    ContainerNode container = new ContainerNode(DATA);
    String dtype = null;

    // The column type comes from the first row whose dataUnformatted value is non-null. If no row
    // has one, dtype stays null and no type is written for the column.
    if(m_map.getSupportedMap().contains("dataUnformatted")) {
      // The first non null data determines the format for all non-string data
      Object od;
      for(int r = 0; r < m_rows; r++) {
        try {
          od = getValue(r, column, "dataUnformatted");
        }
        catch (RowOutOfRangeException e) {
          od = null;
        }
        catch (ColumnOutOfRangeException e) {
          od = null;
        }
        dtype = getDataType(od);
        if(dtype != null) {
          break;
        }
      }
    }
    // DOUBLE is left out because readDataFromXML assumes DOUBLE when the Data container has no
    // dtype. dtype only ever holds null or a constant returned by getDataType, so comparing
    // references gives the same result as equals here.
    if(dtype != null && dtype != DOUBLE) {
      container.addProperty(DATATYPE, dtype);
    }

    for(int curRow = 0; curRow < m_rows; curRow++) {
      BaseObjectNode node = new ObjectNode(CELL);
      for(Enumeration e = m_map.types(); e.hasMoreElements(); ) {
        String type = (String) e.nextElement();

        Object oVal = null;
        try {
          // An out-of-range row or column leaves oVal null. Every type is still passed to the map,
          // with null for an empty or missing cell.
          oVal = getValue(curRow, column, type);
        }
        catch (RowOutOfRangeException e1) {
        }
        catch (ColumnOutOfRangeException e1) {
        }
        if(oVal != null) {
          if(type.equals("dataUnformatted")) {
            String cellType = getDataType(oVal);
            // A cell carries its own dtype only when it differs from the column's, and the reader
            // then uses it in place of the column type. Integer, Short and Float are written as
            // long or double and come back as Long or Double.
            if(dtype != cellType) {
              node.addProperty(DATATYPE, cellType);
            }
          }
        }

        m_map.addDataToXML(node, type, oVal);
      }
      container.addContainedObject(node);
    }
    dataNode.addContainedObject(container);
  }

  /**
   * Initializes this data instance with values from a given data source.
   *
   * @param dataSource APIs for getting the data values
   */
  public void initializeDataSource(DataAccess dataSource) {
    for(Enumeration e = m_map.types(); e.hasMoreElements(); ) {
      String type = (String) e.nextElement();
      Object[][] cacheData = getData(type);
      for(int r = 0; r < m_rows; r++) {
        for(int c = 0; c < m_cols; c++) {
          try {
            // A cell the data source reports as out of range keeps its previous value.
            cacheData[r][c] = dataSource.getValue(r, c, type);
          } catch(RowOutOfRangeException ignoreException) {
          } catch(ColumnOutOfRangeException ignoreException) {
          }
        }
      }
    }
  }

  /**
   * This function used in order to define the data type as in XML.
   */
  private static String getDataType(final Object od) {
    // Float maps to double and Integer and Short map to long, so the written type is wider than
    // the Java class. Anything not listed, including a java.util.Date that is not a java.sql.Date,
    // is written as str.
    String dtype = null;
    if (od == null)
      dtype = null;
    else if ((od instanceof java.lang.Double) || (od instanceof java.lang.Float))
      dtype = DOUBLE;
    else if((od instanceof java.lang.Integer) || (od instanceof java.lang.Long) || (od instanceof java.lang.Short))
  	  dtype = LONG;
    else if(od instanceof java.sql.Date)
      dtype = DATE;
    else
      dtype = STRING; 
    return dtype;
  }

  /**
   * Returns null for a type that had no array allocated in the constructor.
   */
  private Object[][] getData(String dataType) {
    return (Object[][]) m_dataDict.get(dataType);
  }

  protected Dictionary m_dataDict;
  protected Map        m_map;

  protected int        m_rows;
  protected int        m_cols;

  protected static final String CELL      = "Cell";
  protected static final String DATA      = "Data";
  protected static final String DATAMAP   = "DataMap";
  protected static final String DATATYPE  = "dtype";
  protected static final String DATE      = "date";
  protected static final String DOUBLE    = "double";
  protected static final String LONG      = "long";
  protected static final String STRING    = "str";
  
  private static final String[] DEFAULT_SUPPORTED_DATAMAP = {
    "dataUnformatted"
  };
}
