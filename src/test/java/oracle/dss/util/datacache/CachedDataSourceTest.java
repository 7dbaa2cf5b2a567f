/*
 * These tests check that a cache built from a caller's DataAccess answers like its source. The
 * checks cover edge extents, member, slice and layer metadata, values, QDRs and out-of-range
 * exceptions, both straight from createCachedDataSource and after a round trip through the cache's
 * XML string. Source is a two-edge in-memory DataAccess whose members also serve as slice labels.
 * cube() builds a product-by-year grid, and assertCube holds the checks shared by the direct cache
 * and the XML-read cache.
 */
package oracle.dss.util.datacache;

import static org.junit.Assert.*;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataMap;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

import org.junit.Test;

public class CachedDataSourceTest
{
  // A caller's data: layer names and slice members of two edges, values by row and column.
  static class Source extends DataAccessAdapter
  {
    /**
     * m_dims holds the layer names of each edge and m_members the slice members of each edge;
     * m_values is indexed by row, then column.
     */
    String[][] m_dims, m_members;
    Object[][] m_values;

    Source(String[][] dims, String[][] members, Object[][] values)
    {
      m_dims = dims;
      m_members = members;
      m_values = values;
    }

    public int getEdgeCount() { return 2; }

    /**
     * Any edge outside 0..1 throws, reporting 1 as the largest valid edge.
     */
    public int getEdgeExtent(int edge) throws EdgeOutOfRangeException
    {
      if (edge < 0 || edge > 1)
        throw new EdgeOutOfRangeException(edge, 1);
      return m_members[edge].length;
    }

    public int getLayerCount(int edge) throws EdgeOutOfRangeException
    {
      // Called only for its range check, so a bad edge throws before m_dims is read.
      getEdgeExtent(edge);
      return m_dims[edge].length;
    }

    public int getMemberDepth(int edge, int layer, int slice) { return 1; }

    public int getMemberExtent(int edge, int layer, int slice) { return 1; }

    public Object getMemberMetadata(int edge, int layer, int slice, String key)
    {
      // A source gives null for metadata it cannot provide, here the short name.
      return key.equals("value") ? m_members[edge][slice]
        : key.equals("longName") ? "Long " + m_members[edge][slice] : null;
    }

    public Object getLayerMetadata(int edge, int layer, String key)
    {
      // Any key other than dimName gives the name plus " heading"; for example, dimLongName of
      // Product gives "Product heading".
      return key.equals("dimName") ? m_dims[edge][layer] : m_dims[edge][layer] + " heading";
    }

    /**
     * The key is ignored. An index past the arrays throws ArrayIndexOutOfBoundsException here, so
     * the row and column exceptions expected in assertCube must come from the cache.
     */
    public Object getValue(int row, int col, String key)
    {
      return m_values[row][col];
    }

    public MetadataMap getSupportedMetadataMap()
    {
      // shortName is advertised even though getMemberMetadata gives null for it; assertCube checks
      // that the cache passes that null on.
      return new MetadataMap(new String[]{"value", "longName", "shortName"});
    }

    public LayerMetadataMap getSupportedLayerMetadataMap()
    {
      return new LayerMetadataMap(new String[]{"dimName", "dimLongName"});
    }

    public DataMap getSupportedDataMap()
    {
      return new DataMap(new String[]{"dataUnformatted"});
    }
  }

  /**
   * Three rows follow the three years on edge 1, and two columns follow the two products on edge
   * 0. Row 2, column 1 is 6.5.
   */
  private static final Object[][] SALES = {{1.0, 2.0}, {3.0, 4.0}, {5.0, 6.5}};

  private static Source cube()
  {
    return new Source(new String[][]{{"Product"}, {"Year"}},
                      new String[][]{{"TV", "Radio"}, {"2003", "2004", "2005"}}, SALES);
  }

  interface Call
  {
    Object run() throws Exception;
  }

  /**
   * Passes only when run throws an exception of exactly this class. A subclass fails the equality
   * check, and no exception at all fails with the class name.
   */
  private static void assertThrows(Class type, Call call)
  {
    try
    {
      call.run();
      fail(type.getName());
    }
    catch (Exception e)
    {
      assertEquals(type, e.getClass());
    }
  }

  private static void assertCube(final DataAccess cache) throws Exception
  {
    assertEquals(2, cache.getEdgeCount());
    assertEquals(2, cache.getEdgeExtent(0));
    assertEquals(3, cache.getEdgeExtent(1));
    // Edge 1, slice 2 is the third year, 2005. The slice label (0, 1) is the long name of the
    // second product.
    assertEquals("2005", cache.getMemberMetadata(1, 0, 2, "value"));
    assertEquals("Long Radio", cache.getSliceLabel(0, 1, "longName"));
    assertNull(cache.getMemberMetadata(0, 0, 1, "shortName"));
    assertEquals("Product heading", cache.getLayerMetadata(0, 0, "dimLongName"));
    assertEquals(6.5, cache.getValue(2, 1, "dataUnformatted"));
    assertThrows(EdgeOutOfRangeException.class, () -> cache.getEdgeExtent(2));
    // Slice 3 on edge 1 is one past the three years, and layer 1 on edge 0 is past its single
    // layer.
    assertThrows(SliceOutOfRangeException.class, () -> cache.getSliceLabel(1, 3, "longName"));
    assertThrows(LayerOutOfRangeException.class, () -> cache.getLayerMetadata(0, 1, "dimName"));
    // Row 3 and column 2 each lie one past the 3 by 2 value grid.
    assertThrows(RowOutOfRangeException.class, () -> cache.getValue(3, 0, "dataUnformatted"));
    assertThrows(ColumnOutOfRangeException.class, () -> cache.getValue(0, 2, "dataUnformatted"));
  }

  @Test
  public void cachesCallersData() throws Exception
  {
    Source source = cube();
    // The same object serves as both arguments of createCachedDataSource.
    CachedDataSource cache = CachedDataSource.createCachedDataSource(source, source);
    assertCube(cache);
    QDR qdr = new QDR();
    qdr.addDimMemberPair("Product", "TV");
    qdr.addDimMemberPair("Year", "2004");
    // Row 1, column 0 is Year 2004 and Product TV, so the value's QDR pairs those two members.
    assertEquals(qdr, cache.getValueQDR(1, 0, 0));

    // A relational source: a layer per column, one layer for the rows.
    Source table = new Source(new String[][]{{"Name", "Sales"}, {"Row"}},
                              new String[][]{{"Name", "Sales"}, {"1", "2", "3"}},
                              new Object[][]{{"Ann", 1.0}, {"Bob", 2.0}, {"Cy", 3.5}});
    final RelationalCachedDataSource rcache = new RelationalCachedDataSource();
    // The relational cache is checked only after its XML has been written and read back into a new
    // instance.
    rcache.setXMLAsString(RelationalCachedDataSource.createCachedDataSource(table, table).getXMLAsString());
    assertEquals(2, rcache.getEdgeExtent(0));
    assertEquals(3, rcache.getEdgeExtent(1));
    assertEquals("Sales", rcache.getMemberMetadata(0, 1, 0, "value"));
    assertEquals("Sales heading", rcache.getSliceLabel(0, 1, "longName"));
    assertEquals("Cy", rcache.getValue(2, 0, "dataUnformatted"));
    // Row 2, column 1 is Cy's Sales, 3.5. The QDR names Sales as the measure dimension and carries
    // the value as text.
    qdr = rcache.getValueQDR(2, 1, 0);
    assertEquals("Sales", qdr.getMeasureDim());
    assertEquals("3.5", qdr.getDimMember("Sales").getData());
    // Member QDRs are asked for by layer, then slice: a column is a layer, a row a slice.
    assertEquals(rcache.getLayerQDR(0, 1, 0), rcache.getMemberQDR(0, 1, 0, 0));
    assertEquals(rcache.getSliceQDR(1, 2, 0), rcache.getMemberQDR(1, 0, 2, 0));
    assertThrows(LayerOutOfRangeException.class, () -> rcache.getLayerMetadata(0, 2, "dimName"));
    assertThrows(RowOutOfRangeException.class, () -> rcache.getValue(3, 0, "dataUnformatted"));
    // -1 lies below the first edge.
    assertThrows(EdgeOutOfRangeException.class, () -> rcache.getEdgeExtent(-1));
  }

  @Test
  public void cubeSurvivesXML() throws Exception
  {
    Source source = cube();
    CachedDataSource read = new CachedDataSource();
    // Reading the XML must return true before the shared checks run.
    assertTrue(read.setXMLAsString(CachedDataSource.createCachedDataSource(source, source).getXMLAsString()));
    assertCube(read);
  }

  @Test
  public void oneEdgeValuesSurviveXML() throws Exception
  {
    Source source = new Source(new String[][]{{"Product"}}, new String[][]{{"TV", "Radio"}},
                               new Object[][]{{1.0, 2.5}})
    {
      // Only the edge count is overridden, so the source reports a single edge while its value
      // grid stays one row of two.
      public int getEdgeCount() { return 1; }
    };
    CachedDataSource read = new CachedDataSource();
    read.setXMLAsString(CachedDataSource.createCachedDataSource(source, source).getXMLAsString());
    assertEquals(2.5, read.getValue(0, 1, "dataUnformatted"));
  }
}
