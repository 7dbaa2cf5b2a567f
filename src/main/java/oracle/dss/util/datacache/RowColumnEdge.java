/*
 * Holds one row or column edge of a cached cube as a grid of member cells, indexed by layer and
 * slice. The grid is filled either from a DataAccess or from a saved ObjectNode tree, and
 * addEdgeToXML writes it back to that tree. Both fillers go through addCell, which places each
 * member once and copies a spanning cell into every position it covers, so the Edge query methods
 * can answer through getCell at any covered layer and slice. The XML form nests EdgeCell
 * containers layer by layer; readEdgeCells and addCellsToXML walk that same shape recursively in
 * opposite directions, handing per-slice data to a Data object at the innermost level.
 */
package oracle.dss.util.datacache;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class RowColumnEdge implements Edge {

  // List of layers associated with edge
  private CubeLayer[] m_layers;
  // extent of edge - the number of slices along the edge
  private int m_nExtent;
  /**
   * Indexed [layer][slice]; a position holds null until addCell fills it, and a member spanning
   * several positions has its own BigCell in each of them.
   */
  private Cell [][] m_cells;

  /**
   * Element and property names shared by addEdgeToXML/addCellsToXML and the XML
   * constructor/readEdgeCells, so the two sides must agree on them.
   */
  public static final String EDGECELLS = "EdgeCells";
  public static final String EDGECELL = "EdgeCell";
  public static final String VAL = "val";
  public static final String DEPTH = "depth";


  /**
   * Create a RowColumnEdge (ROWS or COLUMNS) based on the member information
   * contained in the DataAccess.
   * @param dw DataAccess
   * @param axis the axis (either AxisTypeContants.ROWS or AxisTypeConstants.COLUMNS)
   * for which to create this new edge.
   * @param memberMap map passed on to newly created members
   * @param layerMap map passed on to newly created layers
   */
  RowColumnEdge(DataAccess dw, int axis, Map memberMap, Map layerMap) {
    // If the DataAccess rejects the axis, these defaults stand: one layer with no slices, so the
    // loops below build the layer but add no cells.
    int nLayerCount = 1;
    m_nExtent = 0;

    try {
      nLayerCount = dw.getLayerCount(axis);
      m_nExtent = dw.getEdgeExtent(axis);
    }
    catch(EdgeOutOfRangeException eoore) { }

    m_cells = new Cell[nLayerCount][m_nExtent];
    m_layers = new CubeLayer[nLayerCount];

    for(int nLayer = 0; nLayer < nLayerCount; nLayer++) {
      m_layers[nLayer] = new CubeLayer(dw, axis, nLayer, layerMap);
      try {
        for(int nSlice = 0; nSlice < m_nExtent; nSlice++) {
          int nExtent = dw.getMemberExtent(axis, nLayer, nSlice);
          int nDepth = dw.getMemberDepth(axis, nLayer, nSlice);
          int nStartLayer = dw.getMemberStartLayer(axis, nLayer, nSlice);

          // A member spanning several layers is reported at each layer it covers; only its start
          // layer adds it, because addCell then fills the lower layers too.
          if(nDepth > 1) {
            if(nStartLayer != nLayer)
              continue;
          }
          else
            nStartLayer = nLayer;

          int nStartSlice = dw.getMemberStartSlice(axis, nLayer, nSlice);
          // Same rule across slices: a member covering slices 2 to 4 is added only at slice 2 with
          // extent 3, and slices 3 and 4 are skipped because addCell already filled them.
          if(nExtent > 1) {
            if(nStartSlice != nSlice)
              continue;
          }
          else
            nStartSlice = nSlice;

          Object oVal = dw.getMemberMetadata(axis, nLayer, nSlice, "value");
          // Members are shared within a layer by their "value" metadata, so repeated occurrences
          // reuse the first Member built for that value.
          Member mem = m_layers[nLayer].getMember(oVal);
          if(mem == null) {
            mem = new Member(dw, axis, nLayer, nSlice, memberMap);
            m_layers[nLayer].putMember(oVal, mem);
          }
          // Any out-of-range exception from here or the DataAccess calls ends the slice loop for
          // this layer only; later layers are still processed.
          addCell(mem, nStartLayer, nStartSlice, nDepth, nExtent);
        }
      }
      catch(EdgeOutOfRangeException eoore) { }
      catch(LayerOutOfRangeException loore) { }
      catch(SliceOutOfRangeException soore) { }
    }
  }

  public RowColumnEdge(ObjectNode on, Data qvd, Map memberMap, Map layerMap) {
    int nLayerCount = 0;
    ContainerNode lcn = null;

    if (on != null) {
      try {
        // A missing property leaves its count at 0; if only "extent" is absent, the layers are
        // still built but have no slices.
        nLayerCount = on.getPropertyValueAsInteger("layerCount");
        m_nExtent = on.getPropertyValueAsInteger("extent");
      } catch (NoSuchPropertyException nspe) { }
      lcn = on.getContainer("Layers");
      if (lcn == null) {
        // Without a Layers container the edge has no layers and m_cells stays null; getCell then
        // rejects every layer index before it touches the array.
        nLayerCount = 0;
      }
    }

    m_layers = new CubeLayer[nLayerCount];

    if (nLayerCount > 0) {
      m_cells = new Cell[nLayerCount][m_nExtent];

      Enumeration layers = lcn.getContainerNodes("Layer");
      // If there are fewer Layer nodes than layerCount, the remaining m_layers entries stay null,
      // and readEdgeCells adds no cells for them.
      for(int nLayer = 0; layers.hasMoreElements() && nLayer < nLayerCount; nLayer++) {
        ContainerNode cn = (ContainerNode)layers.nextElement();
        m_layers[nLayer] = new CubeLayer(cn, memberMap, layerMap);
      }

      ContainerNode cnec = on.getContainer(EDGECELLS);
      if (cnec != null)
          readEdgeCells(cnec, 0, 0, qvd);
    }
  }

// Methods required by the Edge interface

  public Object getMemberMetadata(int nPos, int nLayer, String sName)
  throws SliceOutOfRangeException, LayerOutOfRangeException
  {
    return getCell(nPos, nLayer).getMember().getMetadata(sName);
  }

  public Object getLayerMetadata(int nLayer, String sName) throws LayerOutOfRangeException {
    if(nLayer >= m_layers.length)
      throw new LayerOutOfRangeException(nLayer, m_layers.length - 1);
    if(nLayer < 0)
      throw new LayerOutOfRangeException(nLayer, 0);
    return m_layers[nLayer].getMetadata(sName);
  }

  public int getLayerCount() { return m_layers.length; }

  public int getExtent() { return m_nExtent; }

  public Object getSliceLabel(int nPos) throws SliceOutOfRangeException {
    StringBuffer stringbuffer = new StringBuffer(50);
    try {
      // Steps down the layers by each cell's depth, so a member covering two layers contributes
      // its longName once; with three layers and a depth-2 member first, layers 0 and 2 are read.
      for(int nLayer = 0; nLayer < getLayerCount(); nLayer += getCell(nLayer, nPos).getDepth()) {
        if(nLayer != 0)
          stringbuffer.append(' ');
        stringbuffer.append(getCell(nLayer, nPos).getMember().getMetadata("longName"));
      }
    }
    catch(LayerOutOfRangeException layerOutOfRange){}
    return stringbuffer.toString();
  }

  public int getSliceMemberCount(int nSlice) throws SliceOutOfRangeException {
    int nMemberCount = 0;
    try {
      int nLayer = 0;
      while(nLayer < getLayerCount()) {
        // Uses the same depth stepping as getSliceLabel, so the count is the number of distinct
        // members stacked in the slice, not the layer count.
        nLayer += getCell(nLayer, nSlice).getDepth();
        nMemberCount++;
      }
      return nMemberCount;
    }
    catch(LayerOutOfRangeException loore) {
      return nMemberCount;
    }
  }

  public int getMemberDepth(int nLayer, int nPos)
  throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    return getCell(nLayer, nPos).getDepth();
  }

  public int getMemberStartLayer(int nLayer, int nPos)
  throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    int nStartLayer = nLayer;
    Cell cell = getCell(nLayer, nPos);
    // Only a BigCell deeper than one layer reports a stored start layer; plain cells and
    // single-layer BigCells answer with the queried layer itself.
    if(cell.hasDepth())
      nStartLayer = ((BigCell)cell).getStartLayer();
    return nStartLayer;
  }

  public int getMemberExtent(int nLayer, int nPos)
  throws SliceOutOfRangeException, LayerOutOfRangeException
  {
    return getCell(nLayer, nPos).getSpan();
  }

  public int getMemberStartSlice(int nLayer, int nPos)
  throws SliceOutOfRangeException, LayerOutOfRangeException
  {
    int nStartSlice = nPos;
    Cell cell = getCell(nLayer, nPos);
    // Mirrors getMemberStartSlice's layer logic: only a BigCell spanning more than one slice
    // returns a start different from nPos.
    if(cell.hasSpan())
      nStartSlice = ((BigCell)cell).getStartSlice();
    return nStartSlice;
  }

  // Interactive access interface.  These APIs serve no purpose for RowColumnEdge

  public int getMemberSiblingCount(int[] nHPos, int nLayer)
  throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    // These hierarchical-position methods return fixed empty answers (0 or null) regardless of
    // their arguments.
    return 0;
  }

  public Object getMemberMetadata(int[] nHPos, int nLayer, int nPos, String sName)
  throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  public int[] getMemberHPos(int nLayer, int nPos)
  throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  public int[] getFirstHPos() { return null; }

  public int[] getLastHPos() { return null; }

  public int[] getPrevHPos(int[] nHPos)
  throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  public int[] getNextHPos(int[] nHPos)
  throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  public int getCurrentSlice() {
    return 0;
  }

  public int[] getCurrentHPos() {
    return null;
  }

  /**
   * Enumerates the members of one layer.
   * @param layer index of the layer to get membership information.
   */
  public Enumeration getMemberEnumeration(int layer) {
    // Yields Member objects rather than their keys, in whatever order the layer's member
    // dictionary lists its keys.
    return new _MemberEnumeration(layer);
  }

  /*
  Create an XML structure that describes the edge.  Note that we use
  ObjectNodes, ContainerNodes and PropertyNodes only.
  <Edge> object with the layerCount and extent properties
    <Layers> container with one <Layer> per layer of the edge
    <EdgeCells> container of nested <EdgeCell> entries, one per member
      cell, holding the member value (val), its depth when greater than 1,
      and either the cells of the following layers or the data of the slice
  */
  public ObjectNode addEdgeToXML(String EdgeName, Data qvd, Map memberMap, Map layerMap) {
    ObjectNode on = new ObjectNode(EdgeName);
    int nLayerCount = getLayerCount();
    int nSliceCount = getExtent();

    on.addProperty("layerCount", nLayerCount);
    on.addProperty("extent", nSliceCount);

    ContainerNode cn = new ContainerNode("Layers");
    for(int nLayer = 0; nLayer < nLayerCount; nLayer++)
      cn.addContainedObject(m_layers[nLayer].addLayerToXML(memberMap, layerMap));
    on.addContainer(cn);

    cn = new ContainerNode(EDGECELLS);
    try {
      // Starts at the top layer over the whole slice range; with an extent of 0 the end slice is
      // -1, so the loop adds nothing and EdgeCells stays empty.
      addCellsToXML(cn, 0, nLayerCount, 0, nSliceCount - 1, qvd);
    }
    catch(LayerOutOfRangeException loore) { }
    catch(SliceOutOfRangeException soore) { }
    on.addContainer(cn);

    return on;
  }

// Private methods

  private int readEdgeCells(ContainerNode cn, int nLayer, int nSlice, Data qvd) {
    int nProcessed = 0;
    int nLayerCount = getLayerCount();
    // A layer that was never built (too few Layer nodes) is skipped, and the caller still counts
    // this branch as one slice.
    if(m_layers[nLayer] != null) {
      for(Enumeration cells = cn.getContainerNodes(EDGECELL); cells.hasMoreElements();) {
        ContainerNode ecn = (ContainerNode)cells.nextElement();
        int nDepth = 1;
        PropertyNode pnPN = ecn.getProperty(DEPTH);
        if(pnPN!=null)
          nDepth = pnPN.getValueAsInteger();
        int nExtent = 1;
        // Slices are assigned in reading order: each entry starts where the previous sibling's
        // extent ended.
        int nPos = nSlice + nProcessed;
        // When layers below this member remain, the nested entries decide its extent. For example,
        // with two layers, an entry holding three child EdgeCells gets back 3 and so covers slices
        // nSlice to nSlice+2.
        if(nLayer + nDepth < nLayerCount)
          nExtent = readEdgeCells(ecn, nLayer + nDepth, nSlice + nProcessed, qvd);
        else if (qvd != null) {
          qvd.readDataFromXML(ecn, nPos);
        }
        Member mem = null;
        pnPN = ecn.getProperty(VAL);
        // Members are matched by the string form of their value; an entry with no val, or a val
        // the layer does not know, adds no cell but still advances the slice position.
        if(pnPN!=null) mem = m_layers[nLayer].getMember(pnPN.getValueAsString());
        try {
          if(mem != null)
            addCell(mem, nLayer, nPos, nDepth, nExtent);
        }
        catch(LayerOutOfRangeException loore) { }
        catch(SliceOutOfRangeException soore) { }
        nProcessed += nExtent;
      }
    }
    // Never returns less than 1, so an entry with no children still takes up one slice in its
    // parent.
    return nProcessed < 1 ? 1 : nProcessed;
  }

  private void addCellsToXML(ContainerNode cn, int nLayer, int nEndLayer, int nSlice, int nEndSlice, Data qvd)
  throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Advances by each member's extent, so every member is written once, at its start slice, and
    // its children cover exactly the slices it spans.
    for(int nPos = nSlice; nPos <= nEndSlice;) {
      int nExtent = getMemberExtent(nLayer, nPos);
      int nDepth = getMemberDepth(nLayer, nPos);
      int nEndEdgeCellLayer = nLayer + nDepth;
      ContainerNode ecn = new ContainerNode(EDGECELL);
      Object oVal = getMemberMetadata(nLayer, nPos, "value");
      ecn.addProperty(VAL, oVal == null ? null : oVal.toString());
      if(nDepth > 1)
        ecn.addProperty(DEPTH, nDepth);
      // Recursion goes to the first layer below this member's depth; only at the innermost level
      // is the slice's data written, once per slice.
      if(nEndEdgeCellLayer < nEndLayer)
        addCellsToXML(ecn, nEndEdgeCellLayer, nEndLayer, nPos, nPos + nExtent - 1, qvd);
      else if (qvd != null) {
        qvd.addDataToXML(ecn, nPos);
      }
      cn.addContainedObject(ecn);
      nPos += nExtent;
    }
  }

  private void addCell(Member mem, int nLayer, int nPos, int nDepth, int nExtent)
  throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Checks that the whole covered block fits in the grid before anything is written, so a
    // spanning cell is never partly placed.
    if(nLayer + nDepth > m_layers.length)
      throw new LayerOutOfRangeException(nLayer + nDepth - 1, m_layers.length - 1);
    if(nPos + nExtent > m_nExtent)
      throw new SliceOutOfRangeException(nPos + nExtent - 1, m_nExtent - 1);
    if(nLayer < 0)
      throw new LayerOutOfRangeException(nLayer, 0);
    if(nPos < 0)
      throw new SliceOutOfRangeException(nPos, 0);
    // The first writer wins: a position already filled keeps its cell and the new member is
    // dropped, even if it spans more positions.
    if(m_cells[nLayer][nPos]!=null)
      return;
    // a member spanning several layers or slices fills every covered position
    if(nDepth != 1 || nExtent != 1) {
      // For example, depth 2 and extent 3 at layer 0, slice 1 fill layers 0–1 by slices 1–3,
      // giving six BigCells that all carry the same start and size.
      for(int j = 0; j < nDepth; j++)
        for(int m = 0; m < nExtent; m++)
          m_cells[nLayer + j][nPos + m] = new BigCell(mem, nLayer, nPos, nDepth, nExtent);
      return;
    }
    m_cells[nLayer][nPos] = new Cell(mem);
  }

  /**
   * The first argument indexes layers and the second slices, as the bounds checks show; callers
   * pass layer first.
   */
  private Cell getCell(int nPos, int nLayer)
  throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    if(nPos >= m_layers.length)
      throw new LayerOutOfRangeException(nPos, m_layers.length - 1);
    if(nLayer >= m_nExtent)
      throw new SliceOutOfRangeException(nLayer, m_nExtent - 1);
    if(nPos < 0)
      throw new LayerOutOfRangeException(nPos, 0);
    if(nLayer < 0)
      throw new SliceOutOfRangeException(nLayer, 0);

    // May return null for a position no member was added to; callers dereference the result
    // directly.
    return m_cells[nPos][nLayer];
  }

  private static class Cell {
    private Member m_member;

    protected Cell(Member mem) {
      m_member = mem;
    }

    protected Member getMember() {
      return m_member;
    }

    /**
     * Plain cells always cover exactly one layer and one slice.
     */
    protected boolean hasSpan() {
      return false;
    }

    protected boolean hasDepth() {
      return false;
    }

    protected int getSpan() {
      return 1;
    }

    protected int getDepth() {
      return 1;
    }
  }

  private static class BigCell extends Cell {
    private int startLayer;
    private int startSlice;
    private int span;
    private int depth;

    protected BigCell(Member mem, int layer, int slice, int depth, int span) {
      super(mem);
      this.span = span;
      this.depth = depth;
      startLayer = layer;
      startSlice = slice;
    }

    protected int getSpan() { return span; }
    protected int getDepth() { return depth; }
    protected int getStartSlice() { return startSlice; }
    protected int getStartLayer() { return startLayer; }
    /**
     * A BigCell may still have span 1 when only its depth exceeds 1, so callers test hasSpan or
     * hasDepth rather than the type.
     */
    protected boolean hasSpan() { return span > 1; }
    protected boolean hasDepth() { return depth > 1; }
  }

  private class _MemberEnumeration implements Enumeration {
    private Enumeration keys;
    private Dictionary members;
    _MemberEnumeration(int layer) {
      // Reads the layer's member dictionary once, at construction; an invalid layer index fails
      // here with an array bounds error.
      members = m_layers[layer].getMembers();
      keys = members.keys();
    }
    public boolean hasMoreElements() {
      return keys.hasMoreElements();
    }
    public Object nextElement() throws NoSuchElementException {
      return members.get(keys.nextElement());
    }
  }

}
