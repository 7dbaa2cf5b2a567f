package oracle.dss.graph;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class Graph extends Dataview implements UIGraph, DataviewAttributes
{

    /**
     * Accepts a string representation of the serialized XML in standard Oracle BI Graph XML format and saves it back into the component.
     * 
     * @param serializedXML The serialized XML in Oracle BI Graph XML format that is saved into the component
     *  @return True when the operation succeeds, False when it fails.
     */
    public boolean setXMLAsString(String serializedXML) throws BIPersistenceException
    {
        try
        {
            return setXML(serializedXML, 0);
        }
        catch(Exception e)
        {
            throw new BIPersistenceException(e.getMessage(), e);
        }
    }

    /**
     * Returns a copy of the internal persistable attributes.  The attributes may be modified prior to calling BIConnection.save().
     *
     * @param filter attributes merged into the copy, may be null
     * @return the persistable attributes of this graph.
     */
    public PersistableAttributes getPersistableAttributes(PersistableAttributes filter)
    {
        PersistableAttributes attrs = (m_attrs == null)? new PersistableAttributes() :
                                            (PersistableAttributes) m_attrs.clone();

        if (filter != null)
            attrs.merge(filter);

        attrs.setObjectType("Graph");

        // Use the dataview title if it is set, otherwise the graph title's text
            String title = null;

        if (!getDataviewTitle().getText().equals(""))
            title = getDataviewTitle().getText();
        else
            title = ((GraphTitle)getTitle()).getText();

        attrs.setTitle(title);

        int ivalue = getGraphType();
        String svalue = convertGraphTypeToString(ivalue);
        attrs.setCompSubType1(svalue);

        // Set Version
        attrs.setObjectTypeVersion(1);

        return attrs;
    }
    
   /*
    ----------------------------------------------------------------------
    ---------- Creating local data area methods ---------------------------
   */

    protected LocalXMLDataSource createLocalRelationalDataSource(ContainerNode dataValuesNode)
    {
      final String mthdName = "createLocalRelationalDataSource";

      int rowCount = 0;
      int colCount = 0;
      PropertyNode prop = dataValuesNode.getProperty("RowKeyCount");
      if (prop != null) {
        rowCount = prop.getValueAsInteger();
        if (rowCount < 1) {
          getErrorHandler().log("row count less than 1", getClass().getName(), mthdName);
          return null;
        }
      }
      prop = dataValuesNode.getProperty("ColumnKeyCount");

      if (prop != null) {
        colCount = prop.getValueAsInteger();
        if (colCount < 1) {
          getErrorHandler().log("column count less than 1", getClass().getName(), mthdName);
          return null;
        }
      }
      int i = 0;
      int j = 0;
      Hashtable rows = new Hashtable();
      Hashtable cols = new Hashtable();
      Hashtable data = new Hashtable();
      List rowLabels = new ArrayList();
      List colLabels = new ArrayList();

      String colKey = null;
      String rowKey = null;
      String valStr = null;
      Double valDouble = null;
      String emptyStr = "";
      String key = null;
      BaseObjectNode rowNode = null;
      Enumeration rowNodeList = dataValuesNode.getContainedObject("Row");
      while (rowNodeList.hasMoreElements()) {
        rowNode = (ObjectNode) rowNodeList.nextElement();
        if (rowNode != null) {
          /*
           * gather row key
           */
          try {
            rowKey = rowNode.getPropertyValueAsString("rowKey");
          }
          catch (NoSuchPropertyException ignored) {
            getErrorHandler().error(ignored, getClass().getName(), mthdName);
            rowKey = "";
          }
          if (!rows.containsKey(rowKey)) {
            rows.put(rowKey, new Integer(i++));
            rowLabels.add(rowKey);
          }
          /*
           * gather column key
           */
          try {
            colKey = rowNode.getPropertyValueAsString("columnKey");
          }
          catch (NoSuchPropertyException ignored) {
            getErrorHandler().error(ignored, getClass().getName(), mthdName);
            colKey = "";
          }
          if (!cols.containsKey(colKey)) {
            cols.put(colKey, new Integer(j++));
            colLabels.add(colKey);
          }
          /*
           * gather data value
           */
          try {
            valStr = rowNode.getPropertyValueAsString("dataValue");
          }
          catch (NoSuchPropertyException ignored) {
            getErrorHandler().error(ignored, getClass().getName(), mthdName);
            valStr = "";
          }
          if (!valStr.equals(emptyStr)) {
            try {
              valDouble = new Double(rowNode.getPropertyValueAsDouble("dataValue"));
            }
            catch (NoSuchPropertyException ignored) {
              getErrorHandler().error(ignored, getClass().getName(), mthdName);
              valDouble = null;
            }
          }
          else
            valDouble = null;

          if (valDouble != null) {
            key = new StringBuffer().append(rowKey).append(",").append(colKey).toString();
            if (data.containsKey(key)) {
              getErrorHandler().log(new StringBuffer().append("duplicate data at (row,column) = (").append(key).append(")").toString(),
                                    getClass().getName(), mthdName);
            }
            data.put(key, valDouble);
          }
        }
        else {
          getErrorHandler().log("null Row node", getClass().getName(), mthdName);
        }
      }
      LocalXMLDataSource ds = null;
      if (i >= 1 && j >= 1) {
        if (rowCount < 1)
          rowCount = i;
        if (colCount < 1)
          colCount = j;

        /*
         * labels
         */
        String[] rowLabelArray = new String[rowCount];
        String[] colLabelArray = new String[colCount];
        Object[][] dataValues = new Object[colCount][rowCount];
        /*
         * Call helper
         */
        _fillRelationalDataArrays(colCount, rowCount, colLabels, rowLabels, data, colLabelArray, rowLabelArray, dataValues);
        /*
         * Create DS
         */
        ds = new LocalXMLDataSource(colLabelArray, rowLabelArray, dataValues);

      }
      else { // no data
        String msg = "fewer than 1 column or 1 row of data provided";
        getErrorHandler().log(msg, getClass().getName(), mthdName);
      }
      return ds;
    }

   private void _fillRelationalDataArrays(int colCount, int rowCount,
                                          List colLabels, List rowLabels, Hashtable data,
                                          Object[] colLabelArray,
                                          Object[] rowLabelArray,
                                          Object[][] dataValues)
    {
      final String mthdName = "_fillRelationalDataArrays";
      int row = 0;
      int col = 0;
      int labelCount = rowLabels.size();
      for (int l = 0; l < labelCount; l++) {
        Object label = rowLabels.get(l);
        if (row < rowCount) {
          rowLabelArray[row] = label;
        }
        else {
          String msg = new StringBuffer().append("label for out of bounds row index ").append(row).toString();
          getErrorHandler().log(msg, getClass().getName(), mthdName);
        }
        /*
         * increment row
         */
        row++;
      }
      while (row < rowCount) {
        /*
         * warn about missing labels
         */
        String msg = new StringBuffer().append("missing label for row index ").append(row).toString();
        getErrorHandler().log(msg, getClass().getName(), mthdName);
        rowLabelArray[row] = null;
        row++;
      }
      labelCount = colLabels.size();
      for (int l = 0; l < labelCount; l++) {
        Object label = colLabels.get(l);
        if (col < colCount) {
          colLabelArray[col] = label;
        }
        else {
          String msg = new StringBuffer().append("label for out of bounds column index ").append(col).toString();
          getErrorHandler().log(msg, getClass().getName(), mthdName);
        }
        /*
         * increment column
         */
        col++;
      }
      while (col < colCount) {
        /*
         * warn about missing labels
         */
        String msg = new StringBuffer().append("missing label for column index ").append(col).toString();
        getErrorHandler().log(msg, getClass().getName(), mthdName);
        colLabelArray[col] = null;
        col++;
      }
      int cellCount = colCount * rowCount;
      int c = 0;
      String key = null;
      String rowStr = null;
      String colStr = null;
      for (int i = 0; i < rowCount; i++) {
        rowStr = rowLabelArray[i] != null ? rowLabelArray[i].toString() : "";
        for (int j = 0; j < colCount; j++) {
          colStr = colLabelArray[j] != null ? colLabelArray[j].toString() : "";
          key = new StringBuffer().append(rowStr).append(",").append(colStr).toString();
          Object val = data.remove(key);
          if (val != null)
            c++;
          else {
            String msg = new StringBuffer().append("missing data for cell at (row,column) = (").append(key).append(")").toString();
            getErrorHandler().log(msg, getClass().getName(), mthdName);
          }
          dataValues[j][i] = val;
        }
      }
      String msg = null;
      // report data whose (row,column) key matched no label pair
      Enumeration spareKeys = data.keys();
      while (spareKeys.hasMoreElements()) {
        key = (String) spareKeys.nextElement();
        msg = new StringBuffer().append("unused data for (row,column) = (").append(key).append(")").toString();
        getErrorHandler().log(msg, getClass().getName(), mthdName);
      }

    }

    protected LocalXMLDataSource createLocalGridDataSource(ObjectNode dataValuesNode)
    {
        LocalXMLDataSource ds = null;
        final String mthdName = "createLocalGridDataSource";
        int rowCount = 0;
        int colCount = 0;
        PropertyNode prop = dataValuesNode.getProperty("rowCount");
        if (prop != null) {
          rowCount = prop.getValueAsInteger();
          if (rowCount < 1) {
            getErrorHandler().log("row count less than 1", getClass().getName(), mthdName);
            return null;
          }
          prop = dataValuesNode.getProperty("colCount");
          if (prop != null) {
            colCount = prop.getValueAsInteger();
            if (colCount < 1) {
              getErrorHandler().log("column count less than 1", getClass().getName(), mthdName);
              return null;
            }
            /*
             * labels
             */
            Object[] colLabelArray = new Object[colCount];
            Object[] rowLabelArray = new Object[rowCount];
            Object[][] dataValues = new Object[colCount][rowCount];
            ContainerNode labelNode, rowNode;
            Enumeration labels, rows;
            PropertyNode label;
            /*
             * row labels
             */
            int j = 0;
            int i = 0;
            labelNode = dataValuesNode.getContainer("RowLabels");
            if (labelNode != null) {
              labels = labelNode.getPropertyNodes("Label");
              i = 0;
              while (labels.hasMoreElements()) {
                label = (PropertyNode) labels.nextElement();
                if (label != null) {
                  if (i < rowCount) {
                    rowLabelArray[i] = label.getValueAsString();
                  }
                  else {
                    String msg = new StringBuffer().append("label for out of bounds row index ").append(i).toString();
                    getErrorHandler().log(msg, getClass().getName(), mthdName);
                  }
                }
                else {
                  if (i < rowCount) {
                    rowLabelArray[i] = null;
                    String msg = new StringBuffer().append("null label node for row index ").append(i).toString();
                    getErrorHandler().log(msg, getClass().getName(), mthdName);
                  }
                  else {
                    String msg = new StringBuffer().append("null label node for out of bounds row index ").append(i).toString();
                    getErrorHandler().log(msg, getClass().getName(), mthdName);
                  }
                }
                i++;
              }
              while (i < rowCount) {
                rowLabelArray[i] = null;
                String msg = new StringBuffer().append("label missing for row index ").append(i).toString();
                getErrorHandler().log(msg, getClass().getName(), mthdName);
                i++;
              }
            }
            else {
              while (i < rowCount) {
                rowLabelArray[i] = null;
                String msg = new StringBuffer().append("no row labels: row index ").append(i).toString();
                getErrorHandler().log(msg, getClass().getName(), mthdName);
                i++;
              }
            }
            /*
             * column labels
             */
            j = 0;
            labelNode = dataValuesNode.getContainer("ColLabels");
            if (labelNode != null) {
              labels = labelNode.getPropertyNodes("Label");
              j = 0;
              while (labels.hasMoreElements()) {
                label = (PropertyNode) labels.nextElement();
                if (label != null) {
                   if (j < colCount) {
                    colLabelArray[j] = label.getValueAsString();
                   }
                   else {
                     String msg = new StringBuffer().append("label for out of bounds column index ").append(j).toString();
                     getErrorHandler().log(msg, getClass().getName(), mthdName);
                   }
                }
                else {
                   if (j < colCount) {
                     colLabelArray[j] = null;
                     String msg = new StringBuffer().append("null label node for column index ").append(j).toString();
                     getErrorHandler().log(msg, getClass().getName(), mthdName);
                   }
                   else {
                     String msg = new StringBuffer().append("null label node for out of bounds column index ").append(j).toString();
                     getErrorHandler().log(msg, getClass().getName(), mthdName);
                   }
                }
                j++;
              }
              while (j < colCount) {
                colLabelArray[j] = null;
                String msg = new StringBuffer().append("label missing for column index ").append(j).toString();
                getErrorHandler().log(msg, getClass().getName(), mthdName);
                j++;
              }
            }
            else {
                 while (j < colCount) {
                   colLabelArray[j] = null;
                   String msg = new StringBuffer().append("no column labels: column index ").append(j).toString();
                   getErrorHandler().log(msg, getClass().getName(), mthdName);
                   j++;
                 }
            }
            /*
             * data
             */
            j = 0;
            i = 0;
            labelNode = dataValuesNode.getContainer("DataValues");
            if (labelNode != null) {
               PropertyNode cell;
               Enumeration cells;
               String valStr = null;
               String emptyStr = "";
               rows = labelNode.getContainerNodes("RowData");
               i = 0;
               while (rows.hasMoreElements()) {
                 rowNode = (ContainerNode) rows.nextElement();
                 if (rowNode != null) {
                   cells = rowNode.getPropertyNodes("Cell");
                   j = 0;
                   while (cells.hasMoreElements()) {
                     cell = (PropertyNode) cells.nextElement();
                     if (cell != null) {
                       if (j < colCount && i < rowCount) {
                       valStr = cell.getValueAsString();
                       if (valStr != null && !valStr.equals(emptyStr)) {
                         dataValues[j][i] = new Double(cell.getValueAsDouble());
                       }
                       else {
                         dataValues[j][i] = null;
                       }
                       }
                       else {
                         String msg = new StringBuffer().append("cell at out of bounds (col, row) indexes (").append(j).append(", ").append(i).append(")").toString();
                         getErrorHandler().log(msg, getClass().getName(), mthdName);
                       }
                     }
                     else {
                       if ((j < colCount) && (i < rowCount)) {
                         String msg = new StringBuffer().append("null cell node at (col, row) indexes (").append(j).append(", ").append(i).append(")").toString();
                         dataValues[j][i] = null;
                         getErrorHandler().log(msg, getClass().getName(), mthdName);
                       }
                       else {
                         String msg = new StringBuffer().append("null cell node at out of bounds (col, row) indexes (").append(j).append(", ").append(i).append(")").toString();
                         getErrorHandler().log(msg, getClass().getName(), mthdName);
                       }
                     }
                     j++;
                   }
                   while (j < colCount) {
                     if (i < rowCount) {
                       dataValues[j][i] = null;
                       String msg = new StringBuffer().append("missing data for column index ").append(j).append(" at row index ").append(i).toString();
                       getErrorHandler().log(msg, getClass().getName(), mthdName);
                     }
                     else {
                       String msg = new StringBuffer().append("missing data for column index ").append(j).append(" at out of bounds row index ").append(i).toString();
                       getErrorHandler().log(msg, getClass().getName(), mthdName);
                     }
                     j++;
                   }
                 }
                 else {
                   if (i < rowCount) {
                     for (int k = 0; k < colCount; k++) {
                       dataValues[k][i] = null;
                       String msg = new StringBuffer().append("null row data node at (col, row) indexes (").append(k).append(", ").append(i).append(")").toString();
                       getErrorHandler().log(msg, getClass().getName(), mthdName);
                     }
                   }
                   else {
                     for (int k = 0; k < colCount; k++) {
                       String msg = new StringBuffer().append("null row data node at out of bounds (col, row) indexes (").append(k).append(", ").append(i).append(")").toString();
                       getErrorHandler().log(msg, getClass().getName(), mthdName);
                     }
                   }
                 }
                 i++;
               }
               while (i < rowCount) {
                 for (int k = 0; k < colCount; k++) {
                   dataValues[k][i] = null;
                   String msg = new StringBuffer().append("missing data for row index ").append(i).append(" at column index ").append(k).toString();
                   getErrorHandler().log(msg, getClass().getName(), mthdName);
                 }
                 i++;
               }
            }
            else {
              for (int k = 0; k < colCount; k++) {
                for (int l = 0; l < rowCount; l++) {
                  dataValues[k][l] = null;
                  String msg = new StringBuffer().append("no data for cell at (column, row) indexes (").append(k).append(", ").append(l).append(")").toString();
                  getErrorHandler().log(msg, getClass().getName(), mthdName);
                }
              }
            }
            /*
             * Create Source
             */
            ds = new LocalXMLDataSource(colLabelArray, rowLabelArray, dataValues);
          }
          else {
            String msg = "no column count provided";
            getErrorHandler().log(msg, getClass().getName(), mthdName);
          }
        }
        else {
          String msg = "no row count provided";
          getErrorHandler().log(msg, getClass().getName(), mthdName);
        }
        return ds;
    }

    /**
     * Relational style data used to define the axis labels and the data
     * values of a graph.
     * @param localData relational arrays
     * @return success
     */
    public boolean setLocalRelationalData(List localData)
    {
      final String mthdName = "setLocalRelationalData";
      if (localData == null) {
        getErrorHandler().log("relationalRows list null", getClass().getName(), "setLocalRelationalData");
        return false;
      }
      int rowCount = 0;
      int colCount = 0;
      Hashtable rows = new Hashtable();
      Hashtable cols = new Hashtable();
      Hashtable data = new Hashtable();
      List rowLabels = new ArrayList();
      List colLabels = new ArrayList();
      Object[] rowValue = null;
      Object element = null;
      Object col = null;
      Object row = null;
      Object value = null;
      Object key = null;
      boolean hasRows = false;
      /*
       * walk the list to build row and column arrays
       */
      for (Iterator elements = localData.iterator(); elements.hasNext();) {
        element = elements.next();
        if (element == null) {
          getErrorHandler().log("element of relationalRows list null", getClass().getName(), "setLocalRelationalData");
          continue;
        }
        if (!(element instanceof Object[])) {
          getErrorHandler().log("element of relationalRows list not Object[]", getClass().getName(), "setLocalRelationalData");
          continue;
        }
        hasRows = true;
        rowValue = (Object[]) element;
        // Pad short rows to column, row and value entries
        if (rowValue.length < 3) {
          Object[] newRowValue = new Object[3];
          for (int i = 0; i < rowValue.length; i++)
            newRowValue[i] = rowValue[i];
          rowValue = newRowValue;
        }
        /*
         * Add column and row to list, if necessary
         */
        col = rowValue[0];
        if (col == null) {
          getErrorHandler().log("null column label", getClass().getName(), "setLocalRelationalData");
          col = "";
        }
        if (!cols.containsKey(col)) {
          cols.put(col, new Integer(colCount++));
          colLabels.add(col);
        }
        row = rowValue[1];
        if (row == null) {
          getErrorHandler().log("null row label", getClass().getName(), "setLocalRelationalData");
          row = "";
        }
        if (!rows.containsKey(row)) {
          rows.put(row, new Integer(rowCount++));
          rowLabels.add(row);
        }
        /*
         * hold value in hash using (row,column) key
         */
        value = rowValue[2];
        if (value != null) {
          key = new StringBuffer().append(row.toString()).append(",").append(col.toString()).toString();
          if (data.containsKey(key)) {
            getErrorHandler().log(new StringBuffer().append("duplicate data at (row,column) = (").append(key).append(")").toString(),
                                  getClass().getName(), mthdName);
          }
          data.put(key, value);
        }
      }
      if (!hasRows) {
        getErrorHandler().log("all relational rows are null", getClass().getName(), mthdName);
        return false;
      }
      /*
       * fill out arrays.
       */
      if (rowCount >= 1 && colCount >= 1) {
        /*
         * labels
         */
        Object[] rowLabelArray = new Object[rowCount];
        Object[] colLabelArray = new Object[colCount];
        Object[][] dataValues = new Object[colCount][rowCount];
        /*
         * Call helper
         */
        _fillRelationalDataArrays(colCount, rowCount, colLabels, rowLabels, data, colLabelArray, rowLabelArray, dataValues);
        /*
         * Create DS
         */
        setDataSource(new LocalXMLDataSource(colLabelArray, rowLabelArray, dataValues));
      }
      else { // no data
        String msg =  "fewer than 1 column or 1 row of data provided";
        getErrorHandler().log(msg, getClass().getName(), "setLocalRelationalData");
        return false;
      }
      return true;
  }


}
