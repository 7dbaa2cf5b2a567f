/*
 * Declares the contract for reading, navigating, querying and editing a data set laid out on
 * numbered edges that are split into layers and slices. Members can also be reached through
 * hierarchical positions given as int arrays. Indices out of range are signalled by the checked
 * out-of-range exceptions each method declares. DataAccessAdapter implements every method with an
 * empty answer.
 */
package oracle.dss.util;

import java.util.Vector;

public interface DataAccess {
  /**
   * Find options are distinct single bits, so a match mode such as FIND_CONTAINS can be ORed with
   * FIND_CASE_INSENSITIVE, giving 0x82.
   */
  public static final int FIND_EXACT = 0x01;
  public static final int FIND_CONTAINS = 0x02;
  public static final int FIND_STARTS_WITH = 0x04;
  public static final int FIND_ENDS_WITH = 0x08;
  public static final int FIND_CASE_INSENSITIVE = 0x80;

  /**
   * FIND_PRIOR takes its own higher bit, 0x100, so it combines with any match mode without
   * overlap.
   */
  public static final int FIND_PRIOR = 0x0100;

  public static final int QDR_WITHOUT_PAGE = 0;
  public static final int QDR_WITH_PAGE = 1;

  /**
   * The edges, numbered as in DataDirector.
   */
  public static final int COLUMN_EDGE = DataDirector.COLUMN_EDGE;
  /**
   * Edge numbers are taken from DataDirector, so both interfaces agree on which number means
   * column, row or page.
   */
  public static final int ROW_EDGE = DataDirector.ROW_EDGE;
  public static final int PAGE_EDGE = DataDirector.PAGE_EDGE;

  int getEdgeExtent(int edge) throws EdgeOutOfRangeException;

  int getEdgeCount();

  Object getValue(int row, int col, String mdKey) throws RowOutOfRangeException, ColumnOutOfRangeException;

  boolean setValue(Object value, int row, int col, String mdKey) throws RowOutOfRangeException, ColumnOutOfRangeException;

  // Slice/layers/label access
  Object getSliceLabel(int edge, int slice, String mdKey) throws EdgeOutOfRangeException, SliceOutOfRangeException;
  int getEdgeCurrentSlice(int edge) throws EdgeOutOfRangeException;
  int[] getEdgeCurrentHPos(int edge) throws EdgeOutOfRangeException;

  int getLayerCount(int edge) throws EdgeOutOfRangeException;
  int getSliceMemberCount(int edge, int layer) throws EdgeOutOfRangeException, SliceOutOfRangeException;
  int getSliceOutlineLayer(int edge, int slice) throws EdgeOutOfRangeException, SliceOutOfRangeException;
  
  int getMemberDepth(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
  int getMemberStartLayer(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
  int getMemberLogicalLayer(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
  Object getLayerMetadata(int edge, int layer, String mdKey) throws EdgeOutOfRangeException, LayerOutOfRangeException;
  int getMemberExtent(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
  int getMemberStartSlice(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
  Object getMemberMetadata(int edge, int layer, int slice, String mdKey) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

  // Hierarchical position access
  int getMemberSiblingCount(int edge, int[] hpos, int targetLayer) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
  /**
   * Overload of the slice-based getMemberMetadata that picks the member by a hierarchical
   * position, a target layer and a member index instead.
   */
  Object getMemberMetadata(int edge, int[] hpos, int targetLayer, int targetMember, String mdKey) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
  int[] getMemberHPos(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
  /**
   * First, last, previous and next positions are returned as int arrays, so navigation steps from
   * one hierarchical position to the next.
   */
  int[] getFirstHPos(int edge) throws EdgeOutOfRangeException;
  int[] getLastHPos(int edge) throws EdgeOutOfRangeException;
  int[] getPrevHPos(int edge, int[] hpos) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
  int[] getNextHPos(int edge, int[] hpos) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

  // QDRs
  QDR getValueQDR(int row, int col, int page) throws RowOutOfRangeException, ColumnOutOfRangeException;
  /**
   * ColumnComponentInfo calls this with edge 0, its column as the slice and its pageSliceMode as
   * page, and it returns null if this call throws.
   */
  QDR getSliceQDR(int edge, int slice, int page) throws EdgeOutOfRangeException, SliceOutOfRangeException;
  QDR getMemberQDR(int edge, int layer, int slice, int page) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
  QDR getMemberQDR(int edge, int[] hpos, int targetLayer, int page) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
  QDR getLayerQDR(int edge, int layer, int page) throws EdgeOutOfRangeException, LayerOutOfRangeException;

  // Find method
  int findMember(int edge, int[] startHPos, int targetLayer, String mdKey, String findStr, int options) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

   boolean isFetched(int [] startPos,int[] endPos) throws SliceOutOfRangeException;
   boolean forceFetch(int [] startPos,int[] endPos) throws SliceOutOfRangeException;
   
  // Data updates, edit interface
  void release();
  void startGroupEdit();
  void endGroupEdit();
  /**
   * Edit calls return a boolean result; the adapter answers false to every one of them.
   */
  boolean submitChanges();
  boolean undoEdit();
  boolean redoEdit();
  boolean dropChanges();
  void setAutoSubmit(boolean enable);
  boolean isAutoSubmit();
  
  /**
   * Returns a raw Vector, so callers cast its elements themselves.
   */
  public Vector getQDRoverrideCollection();
}
