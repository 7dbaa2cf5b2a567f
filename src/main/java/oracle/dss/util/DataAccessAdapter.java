/*
 * Implements every DataAccess and DataDirector method with a canned answer and keeps no state, so
 * it behaves as an empty, read-only data set, and a subclass can override just the calls it needs.
 * Queries report one edge with zero extent, zero layers and counts, null values, labels, metadata,
 * positions and QDRs, and -1 from findMember. Fetch checks report any range as fetched. Edits and
 * DataDirector operations do nothing or return false, and listeners are never stored.
 */
package oracle.dss.util;

import java.util.Vector;

public class DataAccessAdapter implements DataAccess, DataDirector {
  public DataAccessAdapter() {
  }

  /**
   * Reports one edge even though its extent is zero, so loops over edges run once and find no
   * slices.
   */
  public int getEdgeCount() {
    return 1;
  }

  /**
   * Returns 0 for any edge number and never throws, even for edges past the single reported one.
   */
  public int getEdgeExtent(int edge) throws EdgeOutOfRangeException {
    return 0;
  }

  public Object getValue(int row, int col, String mdKey) throws RowOutOfRangeException, ColumnOutOfRangeException {
    return null;
  }

  /**
   * False signals that the value was not stored; nothing is kept, so getValue still returns null
   * afterwards.
   */
  public boolean setValue(Object value, int row, int col, String mdKey) throws RowOutOfRangeException, ColumnOutOfRangeException {
    return false;
  }

  public Object getSliceLabel(int edge, int slice, String mdKey) throws EdgeOutOfRangeException, SliceOutOfRangeException {
    return null;
  }


  /**
   * The current slice is 0 although the edge has no slices.
   */
  public int getEdgeCurrentSlice(int edge) throws EdgeOutOfRangeException {
    return 0;
  }

  /**
   * Returns null, not an empty array, so callers must test for null before reading positions.
   */
  public int[] getEdgeCurrentHPos(int edge) throws EdgeOutOfRangeException {
    return null;
  }

  public int getLayerCount(int edge) throws EdgeOutOfRangeException {
    return 0;
  }

  public int getSliceMemberCount(int edge, int layer) throws EdgeOutOfRangeException, SliceOutOfRangeException {
    return 0;
  }

  public int getSliceOutlineLayer(int edge, int slice) throws EdgeOutOfRangeException, SliceOutOfRangeException {
    return 0;
  }

  public int getMemberDepth(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    return 0;
  }

  /**
   * Echoes the layer argument, so every member starts on the layer it was asked about:
   * getMemberStartLayer(0, 2, 5) returns 2.
   */
  public int getMemberStartLayer(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    return layer;
  }

  /**
   * Likewise maps each layer to itself as its logical layer.
   */
  public int getMemberLogicalLayer(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    return layer;
  }

  public Object getLayerMetadata(int edge, int layer, String mdKey) throws EdgeOutOfRangeException, LayerOutOfRangeException {
    return null;
  }

  public int getMemberExtent(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    return 0;
  }

  public int getMemberStartSlice(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    return 0;
  }

  public Object getMemberMetadata(int edge, int layer, int slice, String mdKey) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    return null;
  }

  public int getMemberSiblingCount(int edge, int[] hpos, int targetLayer) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    return 0;
  }

  public Object getMemberMetadata(int edge, int[] hpos, int targetLayer, int targetMember, String mdKey) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    return null;
  }

  public int[] getMemberHPos(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    return null;
  }

  /**
   * With null first and last positions and null steps, any walk over hierarchical positions ends
   * at once.
   */
  public int[] getFirstHPos(int edge) throws EdgeOutOfRangeException {
    return null;
  }

  public int[] getLastHPos(int edge) throws EdgeOutOfRangeException {
    return null;
  }

  public int[] getPrevHPos(int edge, int[] hpos) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    return null;
  }

  public int[] getNextHPos(int edge, int[] hpos) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    return null;
  }

  /**
   * No QDRs are produced, so ColumnComponentInfo.getQDR returns null against this adapter.
   */
  public QDR getValueQDR(int row, int col, int page) throws RowOutOfRangeException, ColumnOutOfRangeException {
    return null;
  }

  public QDR getSliceQDR(int edge, int slice, int page) throws EdgeOutOfRangeException, SliceOutOfRangeException {
    return null;
  }

  public QDR getMemberQDR(int edge, int layer, int slice, int page) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    return null;
  }

  public QDR getMemberQDR(int edge, int[] hpos, int targetLayer, int page) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    return null;
  }

  public QDR getLayerQDR(int edge, int layer, int page) throws EdgeOutOfRangeException, LayerOutOfRangeException {
    return null;
  }

  /**
   * -1 reports that no member matched, whatever the options.
   */
  public int findMember(int edge, int[] startHPos, int targetLayer, String mdKey, String findStr, int options) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    return -1;
  }


    /**
     * Any range counts as already loaded.
     */
    public boolean isFetched(int [] startPos,int[] endPos) throws SliceOutOfRangeException{
        return true;
    }
    
    /**
     * Reports success without fetching anything.
     */
    public boolean forceFetch(int [] startPos,int[] endPos) throws SliceOutOfRangeException{
        return true;
    }
    
    public void release(){
    }
    
  /**
   * Group edit calls do nothing, so they need no pairing here.
   */
  public void startGroupEdit(){
  }

  public void endGroupEdit(){
  }

  /**
   * Submit, undo, redo and drop all report false, as there is never a pending change.
   */
  public  boolean submitChanges(){
      return false;
  }

  public  boolean undoEdit(){
      return false;
  }

  public boolean redoEdit(){
      return false;
  }

  public boolean dropChanges(){
      return false;
  }

  /**
   * The flag is ignored: after setAutoSubmit(true), isAutoSubmit still returns false.
   */
  public  void setAutoSubmit(boolean on_off){
  }

  public boolean isAutoSubmit(){
    return false;
  }
    
  /**
   * Returns null rather than an empty Vector.
   */
  public Vector getQDRoverrideCollection()  {
    return null;
  }
  //
  //DataDirector interface methods
  //


  public boolean pivot(int edge, int startLayer, int endLayer, int layer, int newIndex) throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException {return false;}
  /**
   * Both pivotOK and pivot refuse, so a caller that checks first sees a consistent answer.
   */
  public boolean pivotOK(int edge, int startLayer, int endLayer, int layer, int newIndex) throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException {return false;}
  /**
   * Drills by slice or by hierarchical position are refused, and so are their OK checks.
   */
  public boolean drill(int edge, int layer, int slice, int drillDirection) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException {return false;}
  public boolean drillOK(int edge, int layer, int slice, int drillDirection) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException {return false;}
  public boolean drill(int edge, int layer, int[] hpos, int drillDirection) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException {return false;}
  public boolean drillOK(int edge, int layer, int[] hpos, int drillDirection) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException {return false;}
  /**
   * Changing the current slice is refused, so getEdgeCurrentSlice keeps returning 0.
   */
  public boolean changeEdgeCurrentSlice(int edge, int slice) throws EdgeOutOfRangeException, SliceOutOfRangeException, DataDirectorException {return false;}
  public boolean changeEdgeCurrentHPos(int edge, int[] pos, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException {return false;}
  public boolean reorder(int edge, int layer, int fromIndex, int toIndex) throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException {return false;}
  /**
   * Calculation inserts and deletes are refused for cells and members alike.
   */
  public boolean insertValueCalc(int row, int column, int type, Object rhs) throws RowOutOfRangeException, ColumnOutOfRangeException, DataDirectorException {return false;}
  public boolean insertMemberCalc(int edge, int layer, int slice, int type, Object rhs) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException {return false;}
  public boolean deleteValueCalc(int row, int column) throws RowOutOfRangeException, ColumnOutOfRangeException, DataDirectorException {return false;}
  public boolean deleteMemberCalc(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException {return false;}

  /**
   * Listeners are not stored, so this class sends no events to them.
   */
  public void addDataDirectorListener(DataDirectorListener listener) {}
  public void removeDataDirectorListener(DataDirectorListener listener) {}

  /**
   * Refresh and revalidate report false without doing anything.
   */
  public boolean refresh() throws DataDirectorException {return false;}
  public boolean revalidate() throws DataDirectorException {return false;}

  /**
   * Outline mode is not kept: setOutline(true) followed by isOutline() gives false.
   */
  public void setOutline(boolean enable) throws DataDirectorException {}
  public boolean isOutline() {return false;}

  /**
   * Maps passed in are dropped, so getMetadataMap and getDataMap return null even right after a
   * set.
   */
  public void setMetadataMap(int edge, int layer, MetadataMap map, int overrideLayers) throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException {}
  public void setDataMap(DataMap map, int overrideLayers, int overrideCols) throws DataDirectorException {}

  public MetadataMap getMetadataMap(int edge, int layer) throws EdgeOutOfRangeException, LayerOutOfRangeException {return null;}

  public DataMap getDataMap() {return null;}

  /**
   * Never cancelable, and cancel reports false.
   */
  public boolean isCancelable() {return false;}
  public boolean cancel() throws DataDirectorException {return false;}
  /**
   * Manual update mode and update are no-ops.
   */
  public void setManualUpdate() {}
  public void update() throws DataDirectorException {}

  /**
   * No supported metadata, layer metadata or data maps are advertised.
   */
  public MetadataMap getSupportedMetadataMap() {return null;}
  public LayerMetadataMap getSupportedLayerMetadataMap() {return null;}
  public DataMap getSupportedDataMap() {return null;}
}
