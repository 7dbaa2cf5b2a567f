package oracle.dss.util;

/**
 * Edges are numbered 0 (column), 1 (row) and 2 (page), and max_edge is 2, so valid edges run 0 to
 * 2. DATA_ELEMENT_EDGE (-1) lies outside that range. Several constant groups reuse the same small
 * integers: PIVOT_EDGES, NO_SUPPRESSION, DRILLSTATE_NOT_DRILLABLE and COLUMN_EDGE are all 0. The
 * meaning of a bare int therefore comes only from the argument it is passed in, and mixing groups
 * is not caught by the compiler. Methods that may do heavy work return a boolean so that a chain
 * of directors can stop when one of them cancels. refresh is documented as revalidate followed by
 * update. After setManualUpdate, recalculation waits until update is called.
 */
public interface DataDirector {
   /**
    * Constant for a <i>column</i> <code>edge</code>.
    *
    * @see #pivot
    * @see #pivotOK
    * @see #drill
    * @see #drillOK
    * @see #isCancelable
    * @see #cancel
    */
   public static final int COLUMN_EDGE = 0;

   /**
    * Constant for a <i>row</i> <code>edge</code>.
    *
    * @see #pivot
    * @see #pivotOK
    * @see #drill
    * @see #drillOK
    * @see #isCancelable
    * @see #cancel
    */
   public static final int ROW_EDGE = 1;

   /**
    * Constant for a <i>page</i> <code>edge</code>.
    *
    * @see #pivot
    * @see #pivotOK
    * @see #drill
    * @see #drillOK
    * @see #isCancelable
    * @see #cancel
    */
   public static final int PAGE_EDGE = 2;

   /**
    * Constant for data element edge.
    */
   public static final int DATA_ELEMENT_EDGE = -1;

   /**
    * The maximum supported edge.
    */
   public final static int max_edge = 2;

   /**
   * Constant for a pivot operation taking an <code>edge</code>.
   *
   * @see #pivot
   * @see #pivotOK
   * @see #isCancelable
   * @see #cancel
   */
   public static final int PIVOT_EDGES = 0;

   /**
   * Constant for a pivot operation taking a <code>layer</code> number.
   *
   * @see #pivot
   * @see #pivotOK
   * @see #isCancelable
   * @see #cancel
  */
   public static final int PIVOT_SWAP = 1;

   /**
    * Constant for a pivot operation taking a <code>layer</code> number and
    * an edge (<code>toEdge</code>) to move a single layer to.
    *
    * @see #pivot
    * @see #pivotOK
    * @see #isCancelable
    * @see #cancel
   */
   public static final int PIVOT_MOVE_BEFORE = 2;

   /**
     * Constant for a pivot operation taking a layer number and an edge
     * (<code>toEdge</code>) to move a single layer to.
     *
     * @see #pivot
     * @see #pivotOK
     * @see #isCancelable
     * @see #cancel
    */
   public static final int PIVOT_MOVE_AFTER = 3;

   /**
     * Constant for a pivot operation taking a layer number and an edge (<code>
     * toEdge</code>) to move a single layer to.
     *
     * @see #pivot
     * @see #pivotOK
     * @see #isCancelable
     * @see #cancel
     *
    */
   public static final int PIVOT_MOVE_TO = 4;

   /**
    * Constant for no data suppression to be done on the specified row, column,
    * data location; and its inner members intersecting to zero or NA data.
    *
    * @see #pivot
    * @see #pivotOK
    * @see #isCancelable
    * @see #cancel
    *
    */
   public static final int NO_SUPPRESSION = 0;

   /**
    * Constant for performing zero data suppression on the specified row,
    * column, data location; and its inner members intersecting
    * to zero data.
    *
    * @see #pivot
    * @see #pivotOK
    * @see #isCancelable
    * @see #cancel
    *
    */
   public static final int ZERO_SUPPRESSION = 1;

   /**
    * Constant for performing null data suppression on the specified row,
    * column, data location; and its inner members intersecting to NA data.
    *
    * @see #pivot
    * @see #pivotOK
    * @see #isCancelable
    * @see #cancel
    *
    */
   public static final int NA_SUPPRESSION = 2;

   /**
    * Constant for performing zero and NA data suppression on the 
    * specified row, column, data location; and its inner members intersecting to
    * zero or NA data.
    *
    * @see #pivot
    * @see #pivotOK
    * @see #isCancelable
    * @see #cancel
    *
   */
   public static final int NA_ZERO_SUPPRESSION = 3;

   /**
    * Constant for a data location (on an axis, or data area) that is not
    * drillable.
    *
    * @see #drill
    * @see #drillOK
    *
    */
   public static final int DRILLSTATE_NOT_DRILLABLE = 0;

   /**
    * Constant for a data location (on an axis, or data area) that is drillable
    * and is not drilled.
    *
    * @see #drill
    * @see #drillOK
    *
    */
   public static final int DRILLSTATE_DRILLABLE = 1;

   /**
    * Constant for a data location (on an axis, or data area) indicating it has
    * already been drilled.
    *
    * @see #drill
    * @see #drillOK
    *
    */
   public static final int DRILLSTATE_IS_DRILLED = 2;

   /**
    * The group-sort values run 0 to 3 and form their own set, separate from the edge, pivot and
    * suppression constants with the same numbers.
    */
   public static final int GROUPSORT_NONE = 0;

   public static final int GROUPSORT_START = 1;

   public static final int GROUPSORT_MIDDLE = 2;

   public static final int GROUPSORT_END = 3;

   /**
    * Passed as drillType to drill and drillOK. Its value 1 is the same as ROW_EDGE and PIVOT_SWAP.
    */
   public static final int DRILL_REPLACE = 1;


   /**
    * Permit a pivot move, pass or induces actions within the component.
    *
    * @param edge one of the predefined edge constants, (e.g. COLUMN_EDGE, ROW_EDGE, PAGE_EDGE).
    * @param layer one of layers on an edge
    * @param pivotType defines the pivot operation from several predefined constants.
    * @param toEdge the edge that a particular layer on an edge is moved to.
    * @param toLayer the layer that a particular layer on an edge is moved to.
    * @return returns true if the pivot is allowed, false otherwise.
    * @exception EdgeOutOfRangeException if an invalid edge is specified.
    * @exception LayerOutOfRangeException if an invalid layer is specified.
    * @exception DataDirectorException if an unknown error occurs.
    *
    */
   public boolean pivot(int edge, int layer, int pivotType, int toEdge, int toLayer)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException;

   /**
    * Returns true if the pivot request is accepted, false otherwise.
    *
    * @param edge one of the predefined edge constants, (e.g. COLUMN_EDGE, ROW_EDGE, PAGE_EDGE).
    * @param layer one of layers on an edge
    * @param pivotType defines the pivot operation from several predefined constants.
    * @param toEdge the edge that a particular layer on an edge is moved to.
    * @param toLayer the layer that a particular layer on an edge is moved to.
    * @return returns true if the pivot is allowed, false otherwise.
    * @exception EdgeOutOfRangeException if an invalid edge is specified.
    * @exception LayerOutOfRangeException if an invalid layer is specified.
    * @exception DataDirectorException if an unknown error occurs.
    *
    */
   public boolean pivotOK(int edge, int layer, int pivotType, int toEdge, int toLayer)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException;

   /**
    * Undertake a drill action, pass or induces actions within the component.
    * Returns true if the drill is allowed, false otherwise.
    *
    * @param edge one of the predefined edge constants, (e.g. COLUMN_EDGE, ROW_EDGE, PAGE_EDGE).
    * @param layer one of layers on an edge
    * @param direction a negative number drills up, positive drills down.
    * @param drillType type of drill, replace, drill to side, data element...
    * @return returns true if the drill is allowed, false otherwise.
    * @exception EdgeOutOfRangeException if an invalid edge is specified.
    * @exception LayerOutOfRangeException if an invalid layer is specified.
    * @exception DataDirectorException if an unknown error occurs.
    *
    */
   public boolean drill(int edge, int layer, int direction, int drillType)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;

   /**
    * Returns true if the drill request is accepted and acted on, false otherwise.
    *
    * @param edge one of the predefined edge constants, (e.g. COLUMN_EDGE, ROW_EDGE, PAGE_EDGE).
    * @param layer one of layers on an edge
    * @param direction a negative number drills up, positive drills down.
    * @param drillType type of drill, replace, drill to side, data element...
    * @return returns true if the drill is allowed, false otherwise.
    * @exception EdgeOutOfRangeException if an invalid edge is specified.
    * @exception LayerOutOfRangeException if an invalid layer is specified.
    * @exception DataDirectorException if an unknown error occurs.
    *
    */
   public boolean drillOK(int edge, int layer, int direction, int drillType)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;

   /**
    * Undertake a drill action, pass or induces actions within the component.
    * Returns true if the drill is allowed, false otherwise.
    *
    * @param edge one of the predefined edge constants, (e.g. COLUMN_EDGE, ROW_EDGE, PAGE_EDGE).
    * @param layer one of layers on an edge
    * @param direction a one-dimensional integer array of the positions being drilled.
    * @param drillType type of drill, replace, drill to side, data element...
    * @return returns true if the drill is allowed, false otherwise.
    * @exception EdgeOutOfRangeException if an invalid edge is specified.
    * @exception LayerOutOfRangeException if an invalid layer is specified.
    * @exception DataDirectorException if an unknown error occurs.
    *
    */
   public boolean drill(int edge, int layer, int[] direction, int drillType)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;

   /**
    * Returns true if the drill request is accepted and acted on, false otherwise.
    *
    * @param edge one of the predefined edge constants, (e.g. COLUMN_EDGE, ROW_EDGE, PAGE_EDGE).
    * @param layer one of layers on an edge
    * @param direction a one-dimensional integer array of the positions being drilled.
    * @param drillType type of drill, replace, drill to side, data element...
    * @return returns true if the drill is allowed, false otherwise.
    * @exception EdgeOutOfRangeException if an invalid edge is specified.
    * @exception LayerOutOfRangeException if an invalid layer is specified.
    * @exception DataDirectorException if an unknown error occurs.
    *
    */
   public boolean drillOK(int edge, int layer, int[] direction, int drillType)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;

   /**
    * Permits changing the "current" horizontal layer.
    *
    * @param edge ROW_EDGE or COLUMN_EDGE.
    * @param currentSliceIndex the new current slice.
    *@exception EdgeOutOfRangeException if an invalid edge is specified.
    *@exception SliceOutOfRangeException if an invalid slice is specified.
    *@exception DataDirectorException if an unknown error occurs.
    *
    */
   public boolean changeEdgeCurrentSlice(int edge, int currentSliceIndex)
      throws EdgeOutOfRangeException, SliceOutOfRangeException, DataDirectorException;
      
   /**
    * Permits changing the "current" vertical layer.
    *
    * @param edge ROW_EDGE or COLUMN_EDGE.
    * @param layers the layer positions
    * @param currentPosition the new current position in selected slice.
    *@exception EdgeOutOfRangeException if an invalid edge is specified.
    *@exception LayerOutOfRangeException if an invalid layer is specified.
    *@exception SliceOutOfRangeException if an invalid slice is specified.
    *@exception DataDirectorException if an unknown error occurs.
    *
    */
   public boolean changeEdgeCurrentHPos(int edge, int[] layers, int currentPosition)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;
      
   /**
    * Provides for reordering a hierarchical layer's slice.
    *
    * @param edge one of the predefined edge constants, (e.g. COLUMN_EDGE, ROW_EDGE, PAGE_EDGE)
    * @param layer one of the layers along an edge
    * @param fromIndex the index of the slice to relocate
    * @param toIndex the new index of the relocated slice
    *@exception EdgeOutOfRangeException if an invalid edge is specified.
    *@exception LayerOutOfRangeException if an invalid layer is specified.
    *@exception DataDirectorException if an unknown error occurs.
    *
    */
   public boolean reorder(int edge, int layer, int fromIndex, int toIndex)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException;

   /**
    * Inserts a calculated value in the data area of the grid.
    *
    * @param row the row number of the inserted value
    * @param column the column number of the inserted value
    *@param layer the layer number of the inserted value
    *@param value The new value object, can be a String or a Number.
    *@exception RowOutOfRangeException if an invalid row is specified.
    *@exception ColumnOutOfRangeException if an invalid column is specified.
    *@exception DataDirectorException if an unknown error occurs.
    */
   public boolean insertValueCalc(int row, int column, int layer, Object value)
      throws RowOutOfRangeException, ColumnOutOfRangeException, DataDirectorException;
   
   /**
    * Inserts a member calculation on the row or column edge layer.
    *
    * @param edge one of the predefined edge constants, (e.g. COLUMN_EDGE, ROW_EDGE, PAGE_EDGE)
    * @param layer one of the layers along an edge
    * @param slice the slice number of the inserted value
    * @param index the index of the inserted member
    *@param newMember the new member
    *@exception EdgeOutOfRangeException if an invalid edge is specified.
    *@exception LayerOutOfRangeException if an invalid layer is specified.
    *@exception SliceOutOfRangeException if an invalid slice is specified.
    *@exception DataDirectorException if an unknown error occurs.
    */
   public boolean insertMemberCalc(int edge, int layer, int slice, int index, Object newMember)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;

   /**
    * Deletes a calculated value from the data area of the grid.
    *
    * @param row the row number of the deleted value
    * @param column the column number of the deleted value
    *@exception RowOutOfRangeException if an invalid row is specified.
    *@exception ColumnOutOfRangeException if an invalid column is specified.
    *@exception DataDirectorException if an unknown error occurs.
    */
   public boolean deleteValueCalc(int row, int column)
      throws RowOutOfRangeException, ColumnOutOfRangeException, DataDirectorException;
   
   /**
    * Removes a member calculation on the row or column edge layer.
    *
    * @param edge one of the predefined edge constants, (e.g. COLUMN_EDGE, ROW_EDGE, PAGE_EDGE)
    * @param layer one of the layers along an edge
    * @param index the index of the member to remove
    *@exception EdgeOutOfRangeException if an invalid edge is specified.
    *@exception LayerOutOfRangeException if an invalid layer is specified.
    *@exception SliceOutOfRangeException if an invalid slice is specified.
    *@exception DataDirectorException if an unknown error occurs.
    */
   public boolean deleteMemberCalc(int edge, int layer, int index)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;
      
   /**
    * Adds an event listener to the DataDirector. A component interested in
    * changes in the state of the model's condition may register with the 
    * model for state changes.
    *
    * @param l this <code>DataDirectorListener</code> instance.
    */
   public void addDataDirectorListener(DataDirectorListener l);

   /**
    * Removes an event listener from the DataDirector.
    *
    * @param l this <code>DataDirectorListener</code> instance.
    */
   public void removeDataDirectorListener(DataDirectorListener l);

   /**
    * Executes the DataDirector <code>revalidate()</code> followed by the DataDirector
    * <code>update()</code>.
    *
    *@exception DataDirectorException if an unknown error occurs.
    *
    */
   public boolean refresh() throws DataDirectorException;

   /**
    * 	Puts the DataDirector in dirty state. This sets the internal cache for the data for both the 
    *the layer metadata(slice) and the intersecting data.
    *
    *@exception DataDirectorException if an unknown error occurs.
    *
    */
   public boolean revalidate() throws DataDirectorException;

   /**
    * Sets or unsets component outline. If set, the slice metadata are set.
    *
    *@param show a boolean
    *@exception DataDirectorException if an unknown error occurs.
    *
    */
   public void setOutline(boolean show) throws DataDirectorException;
   
   /**
    * Returns the truth of the <b>outline</b> flag, true means the outline should be shown, otherwise false.
    *
    */
   public boolean isOutline();

   /**
    * Optional, to set/unset the map specific to this component. the three main maps you
    *can set the following where the metadataMap class:
    *
    *DataMap (Data area only) - 
    *
    *MetadataMap - layer map for the slice metadata only
    *
    *0 - columns
    *1 - rows
    *2 - pages 
    *
    * The following constants are predefined for edge (one of the predefined edge const)
    * 	(e.g. COLUMN_EDGE, ROW_EDGE, PAGE_EDGE)
    * 
    * and depth(0 is slice, 1 is innermost slice, 2 next rollup up).
    *
    *@param edge one of the predefined edge constants, (e.g. COLUMN_EDGE, ROW_EDGE, PAGE_EDGE).
    *@param depth one of the layers along an edge
    *@param map the metadata map.
    *@param filterMode the filter mode
    *@exception EdgeOutOfRangeException if an invalid edge is specified.
    *@exception LayerOutOfRangeException if an invalid depth is specified.
    *@exception DataDirectorException
    *
    *@see MetadataMap
    */
   public void setMetadataMap(int edge, int depth, MetadataMap map, int filterMode)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException;

   /**
    * Maps requests from the data area of a component into output.
    *
    *@param map the map referenced by the data area
    *@param filterMode the filter mode
    *@param filterIndex the filter index
    *@exception DataDirectorException
    *
    *@see DataMap
    */
   public void setDataMap(DataMap map, int filterMode, int filterIndex)
      throws DataDirectorException;
      
   /**
    * Maps requests from an edge of a component into output.
    *
    *@param edge one of the predefined edge constants, (e.g. COLUMN_EDGE, ROW_EDGE, PAGE_EDGE).
    *@param depth one of the layers along an edge
    *@exception EdgeOutOfRangeException if an invalid edge is specified.
    *@exception LayerOutOfRangeException if an invalid depth is specified.
    *
    *@see MetadataMap
    */
   public MetadataMap getMetadataMap(int edge, int depth)
      throws EdgeOutOfRangeException, LayerOutOfRangeException;
      
   /**
     * Returns the current map used with the data area.
     *
     *@see DataMap
     */
   public DataMap getDataMap();

   /**
    * Returns a <code>MetadataMap</code> containing the names that pertain
    * to the keys of the map that may be used.
    *
    * @return may be an empty <code>MetadataMap</code>, but never <code>null</code>.
    */
   public MetadataMap getSupportedMetadataMap();
   
   /**
    * Returns the supported layer metadata.
    *
    */
   public LayerMetadataMap getSupportedLayerMetadataMap();
   
   /**
    * Returns a <code>DataMap</code> containing the names that pertain
    * to the keys of the map that may be used.
    *
    * @return may be an empty <code>DataMap</code>, but never <code>null</code>.
    */
   public DataMap getSupportedDataMap();
   


   /**
    * The <code>DataDirector</code> is the model object in the model-view
    * paradigm.  Each of the <code>DataDirector</code>'s methods that might
    * perform a significant amount of work return a boolean.  This lets other
    * <code>DataDirectors</code> in the DataDirector chain abort heavy-weight
    * computations if any one <code>DataDirector</code> has decided to cancel
    * the request.
    * 
    * @see #cancel
    */
   public boolean isCancelable();

   /**
    * Cancels any ongoing actions within this <code>DataDirector</code> and/or
    * other <code>DataDirectors</code> that can be cancelled under the current
    * data source.
    *
    * Note that this does not prevent the <code>DataDirector</code> from
    * being used again, it merely stops the current
    * processing.
    *
    * @throws DataDirectorException if an unknown error occurs.
    * @see #isCancelable
    */
   public boolean cancel() throws DataDirectorException;

   /**
    * Causes the model to delay recalculations until the update method is called.
    */
   public void setManualUpdate();

   /**
    * Updates the cache.
    */
   public void update() throws DataDirectorException;
}
