/*
 * Feeds a graph engine with cell values, row and column labels and titles, translating graph
 * positions into DataAccess positions through the inherited filter mapping and reading everything
 * through the GraphModel in m_graphModel. getValue reads unformatted values; when the source
 * answers with WaitData, it caches that per row on the view, shows its message and repaints
 * instead of returning a value. _getLabel builds labels from long-name metadata and collapses
 * grouped columns by the group size the Perspective reports. setXML and getXML round-trip the
 * total measure count and twelve per-category measure index arrays as space-separated strings, and
 * convertStringtoArray checks lengths before it changes the filter state.
 */
package oracle.dss.graph;

import java.util.StringTokenizer;

import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.WaitData;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.data.in.TDGDataGrid;
import tdg.data.in.TDGDataGridPieBar;

/**
* This class supplies data that populates the graph.
*  You can write your own  callback that implements <em>TDGDataGrid</em>, by:
*  <OL><LI>extending <em>oracle.dss.graph.DataCallback</em> and overriding the <em>getValue</em> method. <em>DataCallback</em> implements
*  <em>TDGDataGrid</em></LI>
*  <LI>or</LI>
*  <LI>by implementing the <em>TDGDataGrid</em> interface.</LI></OL>
*/
 public class DataCallback extends DataFilterImpl implements  TDGDataGrid,TDGDataGridPieBar {


   /**
    * Source of the view, the DataAccess and the ErrorHandler for every call below, so it must be
    * set before any data or label method runs; setGraphModel can swap it later.
    */
   protected GraphModel m_graphModel;

   /**
    * Element name of the ObjectNode that getXML writes.
    */
   protected static final String name = "DataFilter";
   /**
    * Property names for setXML and getXML; each measure name after totalMeasures pairs with a
    * fixed slot of m_measuresArrays, from scatterMeasures as slot 0 to HLCVMeasures as slot 11.
    */
   protected static final String a_totalMeasures = "totalMeasures";
   protected static final String a_scatterMeasures = "scatterMeasures";
   protected static final String a_scatterLabelsMeasures = "scatterLabelsMeasures";
   protected static final String a_bubbleMeasures = "bubbleMeasures";
   protected static final String a_bubbleLabelsMeasures = "bubbleLabelsMeasures";
   protected static final String a_OHLCVMeasures = "OHLCVMeasures";
   protected static final String a_OHLCMeasures = "OHLCMeasures";
   protected static final String a_HLVMeasures = "HLVMeasures";
   protected static final String a_OCVMeasures = "OCVMeasures";
   protected static final String a_OCMeasures = "OCMeasures";
   protected static final String a_HLMeasures = "HLMeasures";
   protected static final String a_HLCMeasures = "HLCMeasures";
   protected static final String a_HLCVMeasures = "HLCVMeasures";

   public DataCallback(GraphModel graphModel) {
     m_graphModel = graphModel;
     // Marks the filter dirty and starts from the default measure count; getXML compares against
     // that default to decide whether totalMeasures must be written.
     super.m_isDirtyFlag = true;
     super.d_totalMeasures = GraphDefaultValues.getTotalMeasures();
     
   }

  /**
   * This method provides the callback column data label for the graph object.
   * @override TDGDataGrid.columnLabel
   */
   public String columnLabel(int column)
   {
     // Axis 0 is the column axis in _getLabel; rowLabel passes 1.
     return _getLabel(0,column);
   }

  /**
   * This method provides the callback row data label for the graph object.
   * @override TDGDataGrid.rowLabel
   */
   public String rowLabel(int row)
   {
     return _getLabel(1,row);
   }


  /**
   * Provides the value of the data point in row,column.
   * @override TDGDataGrid.getValue
   */
   public Object getValue(int row,int column)
   {
     // Graph row and column are translated through the inherited mapping before any DataAccess
     // call.
     int dataAccessRow = getDataAccessRow(row);
     int dataAccessColumn = getDataAccessColumn(column);

     try {
       Object objectValue = null;

       // When the view does not support unformatted data nothing is fetched, and the value stays
       // null.
       if (m_graphModel.getGraphView().isDataUnformattedSupported() == true) {

         // A row already known to be pending is not fetched again; its stored WaitData message is
         // shown and the cell reads as null.
         if(m_graphModel.getGraphView().getWaitDataForRow(dataAccessRow) != null){
           WaitData waitData = m_graphModel.getGraphView().getWaitDataForRow(dataAccessRow);
           m_graphModel.getGraphView().getPFJ().setLazyDataFetchMessage(waitData.getCellMessage());
           m_graphModel.getGraphView().repaint();
           return null;
         }

         objectValue = getDataAccess().getValue(dataAccessRow,dataAccessColumn,"dataUnformatted");

         // A WaitData answer means the value is not ready yet. It is stored for the row so later
         // cells in that row skip the fetch, and the repaint shows its message.
         if(objectValue instanceof WaitData){
           WaitData waitData = (WaitData)objectValue;
           m_graphModel.getGraphView().setWaitDataForRow(dataAccessRow, waitData);
           m_graphModel.getGraphView().getPFJ().setLazyDataFetchMessage(waitData.getCellMessage());
           m_graphModel.getGraphView().repaint();
           return null;
         }
       }


       return objectValue;

     }
     catch(DataException dexception) {
          // Errors go to the model's handler, and the cell reads as null instead of throwing.
          getErrorHandler().error(dexception,this.getClass().getName(),"getValue");
          return null;
     }
   }

   /**
    * Writes to the mapped DataAccess cell in the same unformatted layer that getValue reads; a
    * DataException is reported, not thrown.
    */
   public void setValue(int row, int column, Object value) {
     DataAccess da = getDataAccess();
     try {
       da.setValue(value,
                   getDataAccessRow(row),
                   getDataAccessColumn(column),
                   "dataUnformatted");
     }
     catch(DataException dexception) {
          getErrorHandler().error(dexception,this.getClass().getName(),"setValue");
     }
   }

   /**
    * The axis and title getters return the text of the matching title objects on the model's view.
    */
   public String getY1AxisTitle() {
     return m_graphModel.getGraphView().getY1Title().getText();
   }

   public String getY2AxisTitle() {
     return m_graphModel.getGraphView().getY2Title().getText();
   }

   public String getO1AxisTitle(){
     return m_graphModel.getGraphView().getO1Title().getText();
   }

   /**
    * The O2 title is read from the view's Z title.
    */
   public String getO2AxisTitle() {
     return m_graphModel.getGraphView().getZTitle().getText();
   }

   public String getX1AxisTitle() {
     return m_graphModel.getGraphView().getX1Title().getText();
   }


   public String getFootnote() {
     return m_graphModel.getGraphView().getFootnote().getText();
   }

   public String getTitle() {
     return m_graphModel.getGraphView().getTitle().getText();
   }

   public String getSubtitle() {
     return m_graphModel.getGraphView().getSubtitle().getText();
   }

   public void setGraphModel(GraphModel graphModel) {
    m_graphModel = graphModel;
  }


  /**
   * Gets the label of the Pie-Bar segment.
   * @override TDGDataGridPieBar.getPieBarLabel
   */
   public String getPieBarLabel() {
     return m_graphModel.getGraphView().getPieLabel().getText();
   }

   /**
    * Asks the Perspective behind the view to recompute; the cast requires getPFJ to return a
    * Perspective.
    */
   protected void needRec() {
     ((Perspective) m_graphModel.getGraphView().getPFJ()).needRecalc();
   }

   protected DataAccess getDataAccess() {
     return m_graphModel.getDataAccess();
   }

   protected ErrorHandler getErrorHandler() {
     return m_graphModel.getErrorHandler();
   }

  /**
   * Returns the long-name label for a column (axis 0) or row (axis 1). It returns an empty string
   * when the position is out of range, long labels are unsupported, no metadata is found or a
   * DataException occurs.
   */
  private String _getLabel(int axis, int position){

    String label = null;
    int cSize;
    int numPositions;
    boolean validOffset = true;
    boolean lastListMarker = false;

    // Only the axis that carries groups is scaled: columns when series are rows, rows when series
    // are columns. With a group size of 3, label 2 maps to position 6; if getColumns() is 6, the
    // last index is 5, so the offset is invalid and the label is empty.
    if(  (axis == 0 && super.m_seriesAreRows) || (axis == 1 && !super.m_seriesAreRows)){
      cSize = ((Perspective)m_graphModel.getGraphView().getPFJ()).getNumColumnsInGroup();
      if(cSize > 1){
        lastListMarker = true;
        position = position * cSize;
        if(axis ==0)
          numPositions =  getColumns() -1;
        else
          numPositions = getRows() -1;
        if(position > numPositions)
          validOffset = false;
      }
    }

    try{
       if(validOffset == true){
          int slice;
          if(axis == 0)
            slice = getDataAccessColumn(position);
          else
            slice = getDataAccessRow(position);
          // Without long-label support, label stays null and the empty string is returned.
          if (m_graphModel.getGraphView().isMetadataLongLabelSupported() == true) {

            // Join the long names of the nested members into one label
            label = "";
            int layerCount = getDataAccess().getLayerCount(axis);
            // This branch runs only when lastListMarker is set, so limit is always reduced twice
            // and the loop stops before the last layer; with 3 layers, only layers 0 and 1 are
            // read.
            if(lastListMarker &&  layerCount > 1){
              int limit = layerCount - 1;
              if(lastListMarker)
                 limit = limit -1;
              // The step is the member depth, so a member spanning several layers is read once and
              // the layers it covers are skipped.
              for (int i = 0; i <= limit; i += getDataAccess().getMemberDepth(axis,i,slice)) {
                String labell = null;
                Object metaData = getDataAccess().getMemberMetadata(axis,i,slice,"longName");
                if(metaData != null)
                  labell = metaData.toString();
                // Missing or empty names are skipped, so no extra spaces enter the joined label.
                if( labell != null && labell.length() > 0){
                  if( label.length() > 0)
                     label= label + " " + labell;
                  else
                    label +=  labell;
                }
              }
            }
            else {
              Object metaData2;
              // Otherwise one label for the whole slice is used, and only if it is a String.
              metaData2 = getDataAccess().getSliceLabel(axis,slice,"longName");
              if(metaData2 instanceof String)
                label = (String)metaData2;

            }
          }
       }
    }
    catch(DataException dexp){
      label = null;
      getErrorHandler().error(dexp,this.getClass().getName(),"_getLabel");
    }


   if(label != null)
      return label;
   else
      return "";

  }

    /**
     * Restores state from a DataFilter node. An absent property leaves its current value
     * untouched, and each measure property is parsed into its fixed slot by convertStringtoArray.
     */
    protected void setXML(ObjectNode objectNode){
       PropertyNode xmlPN;
       xmlPN = objectNode.getProperty(a_totalMeasures);
       if(xmlPN != null)
            super.m_totalMeasures = xmlPN.getValueAsInteger();
       xmlPN = objectNode.getProperty(a_scatterMeasures);
       if(xmlPN != null)
         convertStringtoArray(xmlPN, 0);
       xmlPN = objectNode.getProperty(a_scatterLabelsMeasures);
       if(xmlPN != null)
         convertStringtoArray(xmlPN, 1);
       xmlPN = objectNode.getProperty(a_bubbleMeasures);
       if(xmlPN != null)
         convertStringtoArray(xmlPN, 2);
       xmlPN = objectNode.getProperty(a_bubbleLabelsMeasures);
       if(xmlPN != null)
         convertStringtoArray(xmlPN, 3);
       xmlPN = objectNode.getProperty(a_OHLCVMeasures);
       if(xmlPN != null)
         convertStringtoArray(xmlPN, 4);
       xmlPN = objectNode.getProperty(a_OHLCMeasures);
       if(xmlPN != null)
         convertStringtoArray(xmlPN, 5);
       xmlPN = objectNode.getProperty(a_HLVMeasures);
       if(xmlPN != null)
         convertStringtoArray(xmlPN, 6);
       xmlPN = objectNode.getProperty(a_OCVMeasures);
       if(xmlPN != null)
         convertStringtoArray(xmlPN, 7);
       xmlPN = objectNode.getProperty(a_OCMeasures);
       if(xmlPN != null)
         convertStringtoArray(xmlPN, 8);
       xmlPN = objectNode.getProperty(a_HLMeasures);
       if(xmlPN != null)
         convertStringtoArray(xmlPN, 9);
       xmlPN = objectNode.getProperty(a_HLCMeasures);
       if(xmlPN != null)
         convertStringtoArray(xmlPN, 10);
       xmlPN = objectNode.getProperty(a_HLCVMeasures);
       if(xmlPN != null)
         convertStringtoArray(xmlPN, 11);

    }


   /**
    * With mode true every property is written, a null array as an empty string; otherwise only a
    * totalMeasures that differs from the default and the arrays that are set. Returns null when
    * nothing was written.
    */
   protected ObjectNode getXML(boolean mode){
     ObjectNode on = new ObjectNode(name);
     boolean modified = false;

     if(mode || super.m_totalMeasures != super.d_totalMeasures){
       modified = true;
       on.addProperty(a_totalMeasures, super.m_totalMeasures);
     }
     if(mode || super.m_measuresArrays[0] != null){
       modified = true;
       on.addProperty(a_scatterMeasures, convertArrayToStr(super.m_measuresArrays[0]));
     }
     if(mode || super.m_measuresArrays[1] != null){
       modified = true;
       on.addProperty(a_scatterLabelsMeasures, convertArrayToStr(super.m_measuresArrays[1]));
     }
     if(mode || super.m_measuresArrays[2] != null){
       modified = true;
       on.addProperty(a_bubbleMeasures, convertArrayToStr(super.m_measuresArrays[2]));
     }
     if(mode ||super. m_measuresArrays[3] != null){
       modified = true;
       on.addProperty(a_bubbleLabelsMeasures, convertArrayToStr(super.m_measuresArrays[3]));
     }
     if(mode ||super.m_measuresArrays[4] != null){
       modified = true;
       on.addProperty(a_OHLCVMeasures, convertArrayToStr(super.m_measuresArrays[4]));
     }
     if(mode ||super. m_measuresArrays[5] != null){
       modified = true;
       on.addProperty(a_OHLCMeasures, convertArrayToStr(super.m_measuresArrays[5]));
     }
     if(mode ||super. m_measuresArrays[6] != null){
       modified = true;
       on.addProperty(a_HLVMeasures, convertArrayToStr(super.m_measuresArrays[6]));
     }
     if(mode ||super. m_measuresArrays[7] != null){
       modified = true;
       on.addProperty(a_OCVMeasures, convertArrayToStr(super.m_measuresArrays[7]));
     }
     if(mode ||super. m_measuresArrays[8] != null){
       modified = true;
       on.addProperty(a_OCMeasures, convertArrayToStr(super.m_measuresArrays[8]));
     }
     if(mode ||super. m_measuresArrays[9] != null){
       modified = true;
       on.addProperty(a_HLMeasures, convertArrayToStr(super.m_measuresArrays[9]));
     }
     if(mode ||super. m_measuresArrays[10] != null){
       modified = true;
       on.addProperty(a_HLCMeasures, convertArrayToStr(super.m_measuresArrays[10]));
     }
     if(mode ||super. m_measuresArrays[11] != null){
       modified = true;
       on.addProperty(a_HLCVMeasures, convertArrayToStr(super.m_measuresArrays[11]));
     }

     if( modified == true)
        return on;
     else
        return null;

   }

   /**
    * Joins entries with single spaces, so {1, 4, 7} gives "1 4 7". A null or empty array gives an
    * empty string, which convertStringtoArray reads as clearing the slot.
    */
   private String convertArrayToStr(int []array){
      StringBuffer sb;
      if(array == null)
        return "";
      sb = new StringBuffer();
      for(int i = 0; i < array.length; i++){
        sb.append(array[i]);
        if(array.length - 1 != i)
          sb.append(" ");
      }
      return sb.toString();
   }


   private void convertStringtoArray(PropertyNode pn, int category ){
     String measuresString = pn.getValueAsString();
     // The expected entry count comes from the category's group size.
     int sizeShouldBe = getGroupSize(category);
     if(measuresString == null)
        return;

     // An empty string clears the slot, and if this is the graph's current category the filter is
     // switched off as well.
     if(measuresString.equals("")){
          super.m_measuresArrays[category] = null;
          if(super. m_graphCategory == category){
                super.m_currentArray = null;
                super.m_filterOn = false;
          }
          return;
     }

     int []array = new int[sizeShouldBe];
     StringTokenizer st = new StringTokenizer(measuresString," ",false);
     int i = 0;
     // Every token is counted but only the first sizeShouldBe are stored, so extra tokens cause a
     // count mismatch instead of overrunning the array.
     while(st.hasMoreTokens()){
       int value = Integer.parseInt(st.nextToken());
       if(i < sizeShouldBe)
         array[i] = value;
       i++;
     }
     // On a failed check the message is logged and the previous array stays in place. With group
     // size 4, "0 1 2" counts 3 and is rejected; "0 1 2 3" with m_totalMeasures of 3 fails the
     // second check, which compares the entry count, not the indices, to the total.
     if(i != sizeShouldBe){
        getErrorHandler().log("array size is not equal to the Group size",this.getClass().getName(),"setXML(ObjectNode node)");
     }
     else if (i > super.m_totalMeasures )
     {
        getErrorHandler().log("measure array size is greater than the total number of measures",this.getClass().getName(),"setXML(ObjectNode node)");
     }
     else{
       // Only an array that passes both checks is stored; for the current category it also becomes
       // the active filter.
       super.m_measuresArrays[category] = array;
       if(super.m_graphCategory == category){
            super.m_currentArray = super.m_measuresArrays[super.m_graphCategory];
            super.m_filterOn = true;
          }
     }
  }

}
