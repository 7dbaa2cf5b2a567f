package oracle.dss.export;

import java.io.PrintWriter;
import java.util.Vector;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.CubeDataAccess;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.RelationalDataAccess;
import oracle.dss.util.WaitDataAvailableEvent;

/**
 * The TextExport class is used to export a dataView to plain text.
 * The export may export any combination of 
 * (1) just the currently displayed dataView
 * (2) all possible page combinations for the currently selected data
 * (3) only the list of selected page combinations.
 *
 * Typical usage:
 * <pre>
 *   TextExport exportObj = new TextExport(m_dataAccess, m_dataDirector, m_out);
 *   exportObj.setExportFormat(TextExport.EXPORT_FORMAT_CSV);
 *   exportObj.setExportRange(TextExport.EXPORT_PAGEDIM_CURRENT);
 *   exportObj.setLayerMetadataLabelType("dimLongName");
 *   exportObj.setMemberMetadataLabelType("longName");
 *   // to export only selected pages, call exportObj.setExportHPos(listHPos);
 *  
 *   exportObj.export();
 * </pre>
 *
 * Note: The export format and range values should be specified using the static fields rather than hard
 * coding the strings directly.
 *
 */
public class TextExport implements DataDirectorListener
{
  /**
   * Specifies that data from the export will be output in "comma separated values" or
   * comma-delimited format.  This is the default format.
   */
  public static final String EXPORT_FORMAT_CSV = "csv";

  /**
   * Specifies that data from the export will be output in tab-delimited format.  
   */
  public static final String EXPORT_FORMAT_TAB_DELIMITED = "tabdelimited";

  /**
   * Specifies that the export of data should export all pages based on different
   * "page" dimension combinations for the data.
   */
  public static final String EXPORT_PAGEDIM_ALL = "pagedim_all";

  /**
   * Specifies that the export of data should export just the data currently being displayed.
   */
  public static final String EXPORT_PAGEDIM_CURRENT = "pagedim_current";

  /**
   * Specifies that the export of data should export only selected page composites
   */
  public static final String EXPORT_PAGEDIM_SELECTED = "pagedim_selected";

  protected DataAccess m_dataAccess = null;
  protected DataDirector m_dataDirector = null;
  protected PrintWriter m_output = null;

  /**
   * These are the default settings. The format, range and label-type setters accept only values
   * that their isSupported* checks allow.
   */
  protected String m_dataType = "dataUnformatted";
  protected String m_exportFormat = TextExport.EXPORT_FORMAT_CSV;
  protected String m_exportRange = TextExport.EXPORT_PAGEDIM_CURRENT;
  protected String m_layerMetadataLabelType = "dimLongName";
  protected String m_memberMetadataLabelType = "longName";

  // Vector for those pages to be exported 
  protected Vector m_listExportQDRs = null;

  // format used for exporting data
  protected ViewFormat m_viewFormat = null;

  // Vector for those HPos to be exported 
  protected Vector m_listExportHPos = null;

  // text to be used for the title for the export
  protected String m_exportTitle = null;

  // text to be used for the sub title for the export
  protected String m_exportSubtitle = null;

  // text to be used for the footnote for the export
  protected String m_exportFootnote = null;

  /**
   *  Constructor for a TextExport object
   *
   * @param ro The DataAccess object (cube or relational) for the data to be exported
   * @param jd The DataDirector object associated with the dataView
   * @param out The PrintWriter object to which the text is exported
   * @exception IllegalArgumentException thrown if any of the parameters is null
   */
  public TextExport(DataAccess ro, DataDirector jd, PrintWriter out) 
    throws IllegalArgumentException
  {
    // Format and range keep their defaults, CSV and the current page only. A null argument throws
    // from its setter.
    setDataAccess(ro);
    setDataDirector(jd);
    setOutput(out);
  }

  /**
   *  Constructor for a TextExport object
   *
   * @param ro The DataAccess object (cube or relational) for the data to be exported
   * @param jd The DataDirector object associated with the dataView
   * @param out The PrintWriter object to which the text is exported
   * @param format The format used to export the data. Valid values are:
   *               TextExport.EXPORT_FORMAT_CSV (the default) or TextExport.EXPORT_FORMAT_TAB_DELIMITED
   * @param range The format used to select the data to be exported. Valid values are:
   *              TextExport.EXPORT_PAGEDIM_CURRENT (the default), TextExport.EXPORT_PAGEDIM_ALL,
   *              or TextExport.EXPORT_PAGEDIM_SELECTED
   * @exception IllegalArgumentException thrown if any of the objects is null or if the
   *            format or range is unsupported
   */
  public TextExport(DataAccess ro, DataDirector jd, 
                    PrintWriter out,
                    String format, 
                    String range) 
    throws IllegalArgumentException
  {
    // The setters run in order and the first invalid argument throws, so no object is returned.
    setDataAccess(ro);
    setDataDirector(jd);
    setOutput(out);
    setExportFormat(format);
    setExportRange(range);
  }

  /**
   * Exports the current page contents for a cube DataAccess object
   */
  protected void exportCubeDataAccess() throws Exception
  {
    String strOutput = null;
    String strCellData = null;
    int dimCount = -1;
    int dimCountX = -1;
    int dimCountY = -1;
    int dimCountZ = -1;
    int memberCountX = -1;
    int memberCountY = -1;
    int layerCountX = -1;
    int layerCountY = -1;
    int i = 0;
    int j = 0;

    // edge 0 is the column edge, edge 1 the row edge
    dimCountX = m_dataAccess.getEdgeExtent(DataAccess.COLUMN_EDGE);
    dimCountY = m_dataAccess.getEdgeExtent(DataAccess.ROW_EDGE);

    // The layer counts set how many header lines sit above the data and how many label cells begin
    // each data line.
    layerCountX = m_dataAccess.getLayerCount(DataAccess.COLUMN_EDGE);
    layerCountY = m_dataAccess.getLayerCount(DataAccess.ROW_EDGE);

    // do export column dimension members
    for (i=0; i<layerCountX; i++)
    {
      strOutput = new String();

      // Insert "layerCountY" separators since there is a "block" of (layerCountY) dimension labels
      //  preceding the first column dimension member label
      for (j=0; j<layerCountY; j++)
      {
        // One empty quoted cell per row layer keeps the column labels above their data; with
        // layerCountY = 2 in CSV the line starts "","",.
        strOutput = appendOutputData(strOutput, "", true);
      }

      // Get label for each column
      for (j=0; j<dimCountX; j++) 
      {
        strCellData = getHeaderCellData(DataAccess.COLUMN_EDGE, i, j);
        if (strCellData != null)
        {
          // No delimiter follows the last column, so header and data lines end without a trailing
          // separator.
          strOutput = appendOutputData(strOutput, strCellData, j!=dimCountX-1);
        }
      }

      m_output.println(strOutput);
    }

    // do export row member members
    for (j=0; j<dimCountY; j++)
    {
      strOutput = new String();

      // Get label for each row
      for (i=0; i<layerCountY; i++)
      {
        // The arguments are edge, layer and member, so here i is the layer and j the row member.
        strCellData = getHeaderCellData(DataAccess.ROW_EDGE, i, j);
        if (strCellData != null)
        {
          // Row labels always take a delimiter because data cells follow them on the same line.
          strOutput = appendOutputData(strOutput, strCellData, true);
        }
      }

      // do export data values
      for (i=0; i<dimCountX; i++)
      {
        // getValue takes the row index first, then the column.
        strCellData = getDataBodyCellData(j, i);
        if (strCellData != null)
        {
          strOutput = appendOutputData(strOutput, strCellData, i!=dimCountX-1);
        }
      }

      m_output.println(strOutput);

    }
  }

  /**
   * Exports the title to the PrintWriter
   */
  protected void exportTitle()
  {
    String strCellData = null;
    String strOutput = new String();

    strCellData = getExportTitle();
    if (strCellData != null)
    {
      // A null title prints nothing. The single trailing delimiter makes the text one cell on its
      // own line.
      strOutput = strCellData;
      if (m_exportFormat.equals(TextExport.EXPORT_FORMAT_CSV))
      {
        strOutput = strCellData + ",";
      }
      else if (m_exportFormat.equals(TextExport.EXPORT_FORMAT_TAB_DELIMITED))
      {
        strOutput = strCellData + "\t";
      }
      m_output.println(strOutput);
    }
  }

  /**
   * Exports the sub title to the PrintWriter
   */
  protected void exportSubtitle()
  {
    String strCellData = null;
    String strOutput = new String();

    strCellData = getExportSubtitle();
    if (strCellData != null)
    {
      // A null subtitle prints nothing; otherwise the layout matches exportTitle.
      strOutput = strCellData;
      if (m_exportFormat.equals(TextExport.EXPORT_FORMAT_CSV))
      {
        strOutput = strCellData + ",";
      }
      else if (m_exportFormat.equals(TextExport.EXPORT_FORMAT_TAB_DELIMITED))
      {
        strOutput = strCellData + "\t";
      }
      m_output.println(strOutput);
    }
  }

  /**
   * Exports the footnote to the PrintWriter
   */
  protected void exportFootnote()
  {
    String strCellData = null;
    String strOutput = new String();

    strCellData = getExportFootnote();
    if (strCellData != null)
    {
      // A null footnote prints neither the footnote nor the blank line that would separate it from
      // the data.
      strOutput = strCellData;
      if (m_exportFormat.equals(TextExport.EXPORT_FORMAT_CSV))
      {
        strOutput = strCellData + ",";
      }
      else if (m_exportFormat.equals(TextExport.EXPORT_FORMAT_TAB_DELIMITED))
      {
        strOutput = strCellData + "\t";
      }
      // insert a blank line
      m_output.println(" ");
      m_output.println(strOutput);
    }
  }

  /**
   * Exports the data access information depending on the type (cube or relational) to the PrintWriter
   */
  protected void exportPage() throws Exception
  {
    // Each page is written in this order: title, subtitle, page selections, data body, then
    // footnote.
    exportTitle();
    exportSubtitle();

    exportPagingControlInfo();

    if (m_dataAccess instanceof CubeDataAccess)
    {
      exportCubeDataAccess();
      exportFootnote();
    }
    else if (m_dataAccess instanceof RelationalDataAccess)
    {
      exportRelationalDataAccess();
      exportFootnote();
    }
    else
    {
      // By this point the title, subtitle and page selections have already been written, and no
      // footnote follows.
      throw (new IllegalArgumentException("Invalid data access specified. Expected CubeDataAccess or RelationalDataAccess"));
    }
  }

  /**
   * Exports information about the current set of paged selections
   */
  protected void exportPagingControlInfo() throws Exception
  {
    int i = 0;
    String strOutput = null;
    String strCellData = null;
    java.lang.Object metadataObject = null;
    java.lang.Object objData = null;
    int[] hPos = null;

    strOutput = new String();
    // edge 2 is the page edge
    if (m_dataAccess.getLayerCount(DataAccess.PAGE_EDGE) == 0)
    {
      // With no page layers nothing is printed, not even an empty line.
      return;
    }

    // Meta data for page dimensions
    hPos = m_dataAccess.getEdgeCurrentHPos(DataAccess.PAGE_EDGE);

    // Each page layer adds three cells: its layer label, its current member label and a " "
    // spacer. Two layers in CSV give "D1","m1"," ","D2","m2"," " with no delimiter after the last
    // spacer.
    for (i=0; i<hPos.length; i++)
    {
      // dimension name
      strCellData = (String)m_dataAccess.getLayerMetadata(DataAccess.PAGE_EDGE, i, m_layerMetadataLabelType);
      // A layer with no label is skipped entirely, including its member and spacer. A label that
      // is not a String throws ClassCastException at the cast above.
      if (strCellData != null)
      {
        strOutput = appendOutputData(strOutput, strCellData, true);

        // member name
        metadataObject = m_dataAccess.getMemberMetadata(DataAccess.PAGE_EDGE, hPos, i,
          hPos[i], m_memberMetadataLabelType);
        if (metadataObject != null) 
        {
          // Member metadata is cast to String, so a non-String value throws ClassCastException.
          strCellData = (String)metadataObject;
          strOutput = appendOutputData(strOutput, strCellData, true);
        }

        // add a blank spacer cell
        strOutput = appendOutputData(strOutput, " ", i!=hPos.length-1);
      }
    }

    m_output.println(strOutput);
  }

  /**
   * Exports the current page contents for a relational DataAccess object
   */
  protected void exportRelationalDataAccess() throws Exception
  {
    String strOutput = null;
    String strCellData = null;
    int dimCount = -1;
    int dimCountX = -1;
    int dimCountY = -1;
    int dimCountZ = -1;
    int memberCountX = -1;
    int memberCountY = -1;
    int layerCountX = -1;
    int layerCountY = -1;
    int i = 0;
    int j = 0;

    // edge 0 is the column edge, edge 1 the row edge
    dimCountX = m_dataAccess.getEdgeExtent(DataAccess.COLUMN_EDGE);
    dimCountY = m_dataAccess.getEdgeExtent(DataAccess.ROW_EDGE);

    layerCountX = m_dataAccess.getLayerCount(DataAccess.COLUMN_EDGE);
    layerCountY = m_dataAccess.getLayerCount(DataAccess.ROW_EDGE);

    // Do column dimension members
    // Add a separator to compensate for the placeholder label above row labels in grids
    strOutput = appendOutputData(new String(), "", true);

    // Get label for each column
    for (j=0; j<dimCountX; j++) 
    {
      // Columns are read as layer j of edge 0 at member index 0, whereas the cube layout reads
      // member j of layer i.
      strCellData = getHeaderCellData(DataAccess.COLUMN_EDGE, j, 0);
      if (strCellData != null)
      {
        strOutput = appendOutputData(strOutput, strCellData, j!=dimCountX-1);
      }
    }

    // This single header line holds an empty corner cell above the row labels, then every column
    // label.
    m_output.println(strOutput);

    // Do row dimension members and data values
    for (j=0; j<dimCountY; j++)
    {
      strOutput = new String();

      // Get label for each row
      strCellData = getHeaderCellData(DataAccess.ROW_EDGE, j, 0);
      // Rows are read as layer j of edge 1 at member 0, so each data line starts with exactly one
      // label cell.
      if (strCellData != null)
      {
        strOutput = appendOutputData(strOutput, strCellData, true);
      }

      // do the data values for the current row
      for (i=0; i<dimCountX; i++)
      {
        strCellData = getDataBodyCellData(j, i);
        if (strCellData != null)
        {
          strOutput = appendOutputData(strOutput, strCellData, i!=dimCountX-1);
        }
      }

      m_output.println(strOutput);
    }
  }

  /** 
   * Appends output data to an existing String using a specified separator character
   * Used primarily to construct a line of output
   */
  private String appendOutputData(String s, String strCellData, boolean includeDelimiter)
  {
    // A null line stays null, so callers must start from an empty String.
    if (null == s) return null;

    if (null == strCellData)
    {
      // Missing cell text is written as ERROR so the line keeps its cell count.
      strCellData = "ERROR";
    }

    String str = null;
    if (0 == s.length())
    {
      str = encodeCellData(strCellData);
    }
    else
    {
      str = s + encodeCellData(strCellData);
    }

    // The delimiter goes after the cell, never before. Appending b with includeDelimiter false to
    // "a", gives "a","b".
    if (includeDelimiter)
    {
      if (m_exportFormat.equals(TextExport.EXPORT_FORMAT_CSV))
      {
        str = str + ",";
      }
      else if (m_exportFormat.equals(TextExport.EXPORT_FORMAT_TAB_DELIMITED))
      {
        str = str + "\t";
      }
    }

    return str;
  }

  /**
   * Encloses the cell data within quotes
   */
  private String encodeCellData(String s)
  {
    // Quotes are added in both formats, so tab-delimited cells are quoted too.
    return new String("\"" + s.replace("\"", "\"\"") + "\"");
  }

  /**
   * Returns the header cell data
   */
  private String getHeaderCellData(int edge, int edgeDepth, int memberIndex) throws Exception
  {
    java.lang.Object objData = null;
    objData = m_dataAccess.getMemberMetadata(edge, edgeDepth, memberIndex, m_memberMetadataLabelType);
    // Missing member metadata becomes the text ERROR rather than dropping the cell, which keeps
    // labels aligned with their data.
    if (null == objData)
    {
      objData = new String("ERROR");
    }

    return objData.toString();
  }

  /**
   * Returns the data body cell data
   */
  private String getDataBodyCellData(int row, int col) throws Exception
  {
    java.lang.Object value = null;
    java.lang.Object objData = null;
    String str = null;
    // m_dataType defaults to "dataUnformatted".
    objData = m_dataAccess.getValue(row, col, m_dataType);
    // A missing value becomes an empty cell so later values stay in their columns.
    if (null == objData)
    {
      objData = new String("");
    }

    if (m_viewFormat != null)
    {
      // String values pass through unchanged even when a ViewFormat is set; only other objects go
      // through ObjectToString.
      if (objData instanceof String)
      {
        str = objData.toString();
      }
      else
      {
        str = m_viewFormat.ObjectToString(objData);
      }
    }
    else
    {
      // Without a ViewFormat every value is written with toString.
      str = objData.toString();
    }
    return str;
  }

  /**
   * Sets the TextExport's DataAccess object (cube or relational).
   * @param ro The DataAccess object to be used
   * @exception IllegalArgumentException thrown if ro is null
   * @see TextExport#setOutput
   */
  public void setDataAccess(DataAccess ro) throws IllegalArgumentException
  {
    if (null == ro)
    {
      throw (new IllegalArgumentException("Invalid data access object specified"));
    }
    m_dataAccess = ro;
  }

  /**
   * Sets the TextExport's DataDirector object.
   * @param jd The DataDirector object to be used
   * @exception IllegalArgumentException thrown if jd is null
   */
  public void setDataDirector(DataDirector jd) throws IllegalArgumentException
  {
    if (null == jd)
    {
      throw (new IllegalArgumentException("Invalid data director object specified"));
    }
    m_dataDirector = jd;
  }

  /**
   * Sets whether the TextExport's output should be comma or tab delimited.
   * @param format The output format to be used. Valid values are:
   *                TextExport.EXPORT_FORMAT_CSV,
   *                TextExport.EXPORT_FORMAT_TAB_DELIMITED
   * @exception IllegalArgumentException thrown if the format is unsupported
   * @see TextExport#setDataAccess
   */
  public void setExportFormat(String format) throws IllegalArgumentException
  {
    // An unsupported or null format throws and leaves the previous format in place.
    if (!isSupportedExportFormat(format))
    {
      throw (new IllegalArgumentException("Unsupported export format specified"));
    }
    m_exportFormat = format;
  }

  /**
   * Sets a Vector of QDRs for the pages to be exported
   * @param listQDRs Vector containing a set of QDRs
   */
  public void setExportQDRs(Vector listQDRs)
  {
    m_listExportQDRs = listQDRs;
  }

  /**
   * Sets a Vector of page HPos to be exported with the EXPORT_PAGEDIM_SELECTED range
   * @param listHPos Vector containing a set of page HPos
   */
  public void setExportHPos(Vector listHPos)
  {
    // Each element is cast to int[] as one page position when export runs with
    // EXPORT_PAGEDIM_SELECTED.
    m_listExportHPos = listHPos;
  }

  /**
   * Sets the TextExport's range (which sub-pages are exported).
   * @param format The range to be used. Valid values are:
   *                TextExport.EXPORT_PAGEDIM_ALL,
   *                TextExport.EXPORT_PAGEDIM_CURRENT,
   *                TextExport.EXPORT_PAGEDIM_SELECTED
   * @exception IllegalArgumentException thrown if the range is unsupported
   * @see TextExport#setDataAccess
   */
  public void setExportRange(String format) throws IllegalArgumentException
  {
    // An unsupported or null range throws and leaves the previous range in place.
    if (!isSupportedExportRange(format))
    {
      throw (new IllegalArgumentException("Unsupported export range specified"));
    }
    m_exportRange = format;
  }

  /**
   * Sets the TextExport's metadata label type for layer (dimension) labels.
   * @param labelType The label type to be used. Valid values are:
   *                     "dimLongName",
   *                     "dimMediumName",
   *                     "dimShortName"
   * @see TextExport#setDataAccess
   */
  public void setLayerMetadataLabelType(String labelType) throws IllegalArgumentException
  {
    // An unsupported or null label type throws and leaves the previous one in place.
    if (!isSupportedLayerMetadataLabelType(labelType))
    {
      throw (new IllegalArgumentException("Unsupported layer metadata label type specified"));
    }
    m_layerMetadataLabelType = labelType;
  }

  /**
   * Sets the TextExport's metadata label type for member labels.
   * @param labelType The member label type to be used. Valid values are:
   *                     "longName",
   *                     "mediumName",
   *                     "shortName"
   * @exception IllegalArgumentException thrown if labelType is invalid
   * @see TextExport#setDataAccess
   */
  public void setMemberMetadataLabelType(String labelType) throws IllegalArgumentException
  {
    // An unsupported or null label type throws and leaves the previous one in place.
    if (!isSupportedMemberMetadataLabelType(labelType))
    {
      throw (new IllegalArgumentException("Unsupported member metadata label type specified"));
    }
    m_memberMetadataLabelType = labelType;
  }

  /**
   * Sets the data format object to be used for exporting data values
   *
   * @param viewObj The ViewFormat object to be used for formatting data values
   * @see ViewFormat
   */
  public void setViewFormat(ViewFormat viewObj)
  {
    // Null means data values are written with toString.
    m_viewFormat = viewObj;
  }

  /**
   * Sets the PrintWriter object to which the TextExport's output will be directed
   * @param out The PrintWriter to be used
   * @exception IllegalArgumentException thrown if out is null
   * @see TextExport#getOutput
   */
  public void setOutput(PrintWriter out) throws IllegalArgumentException
  {
    if (null == out) 
    {
      throw (new IllegalArgumentException("Invalid output object specified"));
    }
    m_output = out;
  }

  /**
   * Sets the text to be used for the title when exporting data.
   *
   * @param str The text to be used as the title
   */
  public void setExportTitle(String str)
  {
    m_exportTitle = str;
  }

  /**
   * Sets the text to be used for the subtitle when exporting data.
   *
   * @param str The text to be used as the subtitle
   */
  public void setExportSubtitle(String str)
  {
    m_exportSubtitle = str;
  }

  /**
   * Sets the text to be used for the footnote when exporting data.
   *
   * @param str The text to be used as the footnote
   */
  public void setExportFootnote(String str)
  {
    m_exportFootnote = str;
  }

  /**
   * Gets the TextExport's current DataAccess object.
   * @return The DataAccess object used for this TextExport
   * @see TextExport#setDataAccess
   */
  public DataAccess getDataAccess()
  {
    return m_dataAccess;
  }

  /**
   * Gets the TextExport's DataDirector.
   * @return The DataDirector object used for this TextExport
   */
  public DataDirector getDataDirector()
  {
    return m_dataDirector;
  }

  /**
   * Gets the TextExport's output data type.
   * @return The data type used. Valid values are:
   *          "dataFormatted",
   *          "dataUnformatted"
   */
  public String getDataType()
  {
    return m_dataType;
  }

  /**
   * Gets the TextExport's output format.
   * @return  The output format used. Valid values are:
   *          TextExport.EXPORT_FORMAT_CSV,
   *          TextExport.EXPORT_FORMAT_TAB_DELIMITED
   * @see TextExport#setExportFormat
   */
  public String getExportFormat()
  {
    return m_exportFormat;
  }

  /**
   * Gets the TextExport's range (which sub-pages are exported).
   * @return The range used. Valid values are:
   *          TextExport.EXPORT_PAGEDIM_ALL,
   *          TextExport.EXPORT_PAGEDIM_CURRENT,
   *          TextExport.EXPORT_PAGEDIM_SELECTED
   * @see TextExport#setExportRange
   */
  public String getExportRange()
  {
    return m_exportRange;
  }

  /**
   * Gets the TextExport metadata label type for layer (dimension) labels.
   * @return  The label type used. Valid values are:
   *          "dimLongName",
   *          "dimMediumName",
   *          "dimShortName"
   * @see TextExport#setLayerMetadataLabelType
   */
  public String getLayerMetadataLabelType()
  {
    return m_layerMetadataLabelType;
  }

  /**
   * Gets the TextExport metadata label type for member labels.
   * @return The member label type used. Valid values are:
   *          "longName",
   *          "mediumName",
   *          "shortName"
   * @see TextExport#setMemberMetadataLabelType
   */
  public String getMemberMetadataLabelType()
  {
    return m_memberMetadataLabelType;
  }

  /**
   * Gets the TextExport's PrintWriter output object.
   * @return  The PrintWriter object used for this TextExport
   * @see TextExport#setOutput
   */
  public PrintWriter getOutput()
  {
    return m_output;
  }

  /**
   * Gets the export format object.
   * @return  The export format object.
   * @see TextExport#setViewFormat
   */
  public ViewFormat getViewFormat()
  {
    return m_viewFormat;
  }

  /**
   * Gets the title to be used in the exported data
   *
   * @return  The title as a Java String object
   * @see TextExport#setExportTitle
   */
  public String getExportTitle()
  {
    return m_exportTitle;
  }

  /**
   * Gets the subtitle to be used in the exported data
   *
   * @return  The subtitle as a Java String object
   * @see TextExport#setExportSubtitle
   */
  public String getExportSubtitle()
  {
    return m_exportSubtitle;
  }

  /**
   * Gets the footnote to be used in the exported data
   *
   * @return  The footnote as a Java String object
   * @see TextExport#setExportFootnote
   */
  public String getExportFootnote()
  {
    return m_exportFootnote;
  }

  /**
   * Exports the task data to the TextExport's PrintWriter as delimited output.
   * Should set the DataAccess, DataDirector, PrintWriter, and other properties before calling
   *
   * @exception Exception thrown if current selections within the dataview are invalid
   * @see TextExport#setDataAccess
   * @see TextExport#setDataDirector
   * @see TextExport#setOutput
   * @see TextExport#setExportFormat
   * @see TextExport#setExportRange
   * @see TextExport#setLayerMetadataLabelType
   * @see TextExport#setMemberMetadataLabelType
   */
  public void export() throws Exception
  {
    int idx1 = -1;
    int idx2 = -1;
    Vector exportQDRs = null;
    int[] exportHPos = null;

    // Registering first lets viewDataChanged swap in the DataAccess that each
    // changeEdgeCurrentHPos call below produces. That way every exportPage reads the page just
    // selected rather than the page shown when export began.
    m_dataDirector.addDataDirectorListener(this);

    // Export only what's on the screen now
    if (m_exportRange.equals(EXPORT_PAGEDIM_CURRENT))
    {
      exportPage();
    }
    // Export all pages
    else if (m_exportRange.equals(EXPORT_PAGEDIM_ALL))
    {
      // The current page position is saved before paging so the original view can be put back once
      // all pages are written.
      int[] hPosCurrent = m_dataAccess.getEdgeCurrentHPos(DataAccess.PAGE_EDGE);
      int dimCountQ = m_dataAccess.getEdgeExtent(DataAccess.PAGE_EDGE);
      int layerCountQ = m_dataAccess.getLayerCount(DataAccess.PAGE_EDGE);
      int[] hPos = m_dataAccess.getFirstHPos(DataAccess.PAGE_EDGE);  // q = 2

      for (idx1=0; idx1<dimCountQ; idx1++)
      {
        // The third argument is the deepest page layer index; with 3 page layers it is 2.
        m_dataDirector.changeEdgeCurrentHPos(DataDirector.PAGE_EDGE, hPos, layerCountQ - 1);
        exportPage();
        m_output.println(" ");
        // The loop runs getEdgeExtent(2) times and advances hPos after each page, so each page
        // combination is written once, followed by a blank line.
        hPos = m_dataAccess.getNextHPos(DataAccess.PAGE_EDGE, hPos);
      }
      // restore previous view settings
      m_dataDirector.changeEdgeCurrentHPos(DataDirector.PAGE_EDGE, hPosCurrent, hPosCurrent.length - 1);
    }
    // Export only user selected pages
    else if (m_exportRange.equals(EXPORT_PAGEDIM_SELECTED))
    {
      int[] hPosCurrent = m_dataAccess.getEdgeCurrentHPos(DataAccess.PAGE_EDGE);
      int dimCountQ = 0;

      // With this range m_listExportHPos is read here, so setExportHPos must be called before
      // export; each element is cast to int[].
      dimCountQ = m_listExportHPos.size();

      for (idx1=0; idx1<dimCountQ; idx1++)
      {
        int[] hPos = (int[])m_listExportHPos.elementAt(idx1);
        // The layer index is the entry's last position, for example 1 for a two-element int[].
        m_dataDirector.changeEdgeCurrentHPos(DataDirector.PAGE_EDGE, hPos, hPos.length - 1);
        exportPage();
        m_output.println(" ");
      }
      // restore previous view settings
      m_dataDirector.changeEdgeCurrentHPos(DataDirector.PAGE_EDGE, hPosCurrent, hPosCurrent.length - 1);
    }

    // After removal, page changes made elsewhere no longer replace m_dataAccess.
    m_dataDirector.removeDataDirectorListener(this);
  }

  /**
   * Indicates if TextExport supports a specified format for export
   *
   * @param format export format; one of TextExport.EXPORT_FORMAT_*
   * @return true if format is supported by TextExport. Otherwise, false
   */
  public static boolean isSupportedExportFormat(String format)
  {
    // Matching is exact and case-sensitive, and null is never supported. The same holds for the
    // other isSupported checks below.
    if (null == format) 
    {
      return false;
    }

    if ((format.equals(EXPORT_FORMAT_CSV)) ||
        (format.equals(EXPORT_FORMAT_TAB_DELIMITED)))
    {
      return true;
    }

    return false;
  }

  /**
   * Indicates if TextExport supports a specified range for export
   *
   * @param range export range; one of TextExport.EXPORT_PAGEDIM_*
   * @return true if range is supported by TextExport. Otherwise, false
   */
  public static boolean isSupportedExportRange(String range)
  {
    if (null == range) 
    {
      return false;
    }

    if ((range.equals(EXPORT_PAGEDIM_ALL)) ||
        (range.equals(EXPORT_PAGEDIM_CURRENT)) ||
        (range.equals(EXPORT_PAGEDIM_SELECTED)))
    {
      return true;
    }

    return false;
  }

  /**
   * Indicates if TextExport supports a specified data type
   *
   * @param dataType data type; "dataFormatted" or "dataUnformatted"
   * @return true if data type is supported by TextExport. Otherwise, false
   */
  public static boolean isSupportedDataType(String dataType)
  {
    if (null == dataType) 
    {
      return false;
    }

    if ((dataType.equals("dataFormatted")) ||
        (dataType.equals("dataUnformatted")))
    {
      return true;
    }

    return false;
  }

  /**
   * Indicates if TextExport's supports a specified metadata label type
   * for member labels
   *
   * @param labelType metadata type for member labels; "shortName", "mediumName" or "longName"
   * @return true if labelType is supported by TextExport. Otherwise, false
   */
  public static boolean isSupportedMemberMetadataLabelType(String labelType)
  {
    if (null == labelType)
    {
      return false;
    }

    // Only these member label names pass; the layer label names are checked separately and carry a
    // "dim" prefix.
    if ((labelType.equals("shortName")) ||
        (labelType.equals("mediumName")) ||
        (labelType.equals("longName")))
    {
      return true;
    }

    return false;
  }

  /**
   * Indicates if TextExport's supports a specified metadata label type
   * for layer (dimension) labels
   *
   * @param labelType metadata type for layer (dimension) labels; "dimShortName", "dimMediumName" or "dimLongName"
   * @return true if labelType is supported by TextExport. Otherwise, false
   */
  public static boolean isSupportedLayerMetadataLabelType(String labelType)
  {
    if (null == labelType)
    {
      return false;
    }

    if ((labelType.equals("dimShortName")) ||
        (labelType.equals("dimMediumName")) ||
        (labelType.equals("dimLongName")))
    {
      return true;
    }

    return false;
  }


  /**
   * Handles a change of the DataDirector's data by taking over its new DataAccess object
   *
   * @param event The DataChangedEvent that describes what action needs to be taken
   */
  public void viewDataChanged(DataChangedEvent event)
  {
    // update local data access object
    setDataAccess(event.getDataAccess());
  }

  /**
   * Handles the notification that data is available; nothing is done here
   * @param ev DataAvailableEvent
   */
  public void viewDataAvailable(DataAvailableEvent ev)
  {
  }

  /**
   * Handles the notification that data is not yet available; nothing is done here
   * @param ev WaitDataAvailableEvent
   */
  public void waitDataAvailable(WaitDataAvailableEvent ev)
  {
  }
}
