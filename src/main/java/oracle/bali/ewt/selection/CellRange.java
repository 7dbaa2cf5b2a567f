package oracle.bali.ewt.selection;

import java.util.Enumeration;
import java.util.Vector;

import oracle.bali.share.collection.Range;
import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;

  /*
   * A CellRange is a contiguous range of Cells that forms a
   * rectangular area. It is defined by a lower Cell and an upper Cell. 
   * The minimum range is a single Cell. CellRanges can be contained within
   * another CellRange.
   *
   * A CellRange is immutable and it's state cannot be changed after it's been 
   * created. 
   * 
   * The CellRange class provides numerous utility methods designed to 
   * facilitate some basic set theory when working with CellRanges. 
   * These operations include addition, subtraction, and containment tests.
   * 
   */  
public final class CellRange implements Cloneable {
  // constructors ------------------------------------------------------------
  private Cell _min;
  /**
   * The constructors normalize so that _min holds the smaller column and row and _max the larger
   * ones; every containment and decomposition test relies on that.
   */
  private Cell _max;

  public CellRange(int x, int y) {
    // A single cell gives a range whose lower and upper limits are the same Cell instance.
    _init(x, y, x, y);
  }

  public CellRange(Cell cell) {
    _init(cell.column, cell.row, cell.column, cell.row);
  }

  public CellRange(Cell cell1, Cell cell2) {
    _init(cell1.column, cell1.row, cell2.column, cell2.row);
  }

  public CellRange(int x1, int y1, int x2, int y2) {
    _init(x1, y1, x2, y2);
  }

  // public static methods -----------------------------------------------------

  public static CellRange[] addCellRanges(
    CellRange[] cellRanges1,
    CellRange[] cellRanges2) {
    // Null and zero-length arrays are both treated as a count of zero.
    int cellRangesCounta = (cellRanges1 == null) ? 0 : cellRanges1.length;
    int cellRangesCountb = (cellRanges2 == null) ? 0 : cellRanges2.length;

    // trivial case, both arrays are null
    if ((cellRangesCounta == 0) && (cellRangesCountb == 0))
      return null;
    // next, if either array is null, just return a copy
    if (cellRangesCountb == 0) {
      // Returns a new array holding the same CellRange references; sharing them is fine because
      // CellRange is immutable.
      CellRange[] copy = new CellRange[cellRangesCounta];
      System.arraycopy(cellRanges1, 0, copy, 0, cellRangesCounta);
      return copy;
    }
    if (cellRangesCounta == 0) {
      CellRange[] copy = new CellRange[cellRangesCountb];
      System.arraycopy(cellRanges2, 0, copy, 0, cellRangesCountb);
      return copy;
    }

    // Get the two arrays of CellRanges into a linked list
    List list = new List();
    // Both inputs go into one list so that every pair, including pairs from the same input, is
    // decomposed against each other.
    list.addArray(cellRanges1);
    list.addArray(cellRanges2);

    Vector vector = new Vector();

    // n^2 que sera que sera
    for (Node cellRanges1Node = list.first;
         cellRanges1Node != null;
         cellRanges1Node = cellRanges1Node.next) {
      CellRange cellRange1 = cellRanges1Node.cellRange;

      // Only later nodes are compared, so each pair is decomposed once, with the outer range as
      // the piece being cut.
      for (Node cellRanges2Node = cellRanges1Node.next;
           cellRanges2Node != null;
           cellRanges2Node = cellRanges2Node.next) {
        // get decomposed cell ranges
        _cellRangeDecompose(
          cellRange1,
          cellRanges2Node.cellRange,
          vector);
        // Nothing is left of the outer range, so it lies wholly inside the inner range and is
        // dropped as a duplicate.
        if (vector.size() == 0) {
          list.remove(cellRanges1Node);
          vector.removeAllElements();

          // We can break out now because the first node 
          // has been removed from the list
          break;
        } else if (vector.size() == 1) {
          // recompose the cell range
          CellRange composed = (CellRange) vector.elementAt(0);
          // The vector is reused across iterations, so it must be cleared before the next
          // decomposition appends to it.
          vector.removeAllElements();

          // if we didn't get back our original CellRange
          // then add it on to the end of the list and remove
          // the node we just composed
          if (!composed.equals(cellRange1)) {
            // Appended pieces are visited again later in the outer loop, so they also get
            // decomposed against what follows them.
            list.add(new Node(composed));
            list.remove(cellRanges1Node);

            // We can break out now because the first node 
            // has been removed from the list
            break;
          }
        } else {
          // add all the CellRanges on the end of the list
          list.addVector(vector);
          // remove the node we just decomposed
          list.remove(cellRanges1Node);
          // The outer node is already unlinked, but its next pointer still works, so the outer
          // loop goes on with the remaining nodes; its pieces are cut when they are reached.
          vector.removeAllElements();
          break;
        }
      }
    }

    // After the loop the list holds ranges that do not overlap and together cover the union of
    // both inputs.
    vector.removeAllElements();
    for (Node node = list.first; node != null; node = node.next)
      vector.addElement(node.cellRange);

    CellRange[] ret = new CellRange[vector.size()];
    vector.copyInto(ret);
    // Sorted by lower-left cell, row first and then column, so callers get a stable order.
    Sort.qSort(ret, ret.length, _getCellRangeComparator());
    return ret;
  }

  public static boolean cellRangesContain(
    CellRange[] cellRanges,
    int x,
    int y) {
    if (cellRanges == null)
      return false;
    for (int index = 0; index < cellRanges.length; index++) {
      // Stops at the first range that holds the point; the order of the ranges does not matter.
      if (cellRanges[index].inRange(x, y))
        return true;
    }
    return false;
  }

  public static boolean cellRangesContain(
    CellRange[] selection1CellRanges,
    CellRange[] selection2CellRanges) {
    /**
    *   Making the following assumption here 
    *   because it's the easiest thing to think about
    *
    *     the lower limit cell is no more than the upper limit cell.
    *
    */

    // trivial case, an empty second selection is always contained
    if ((selection2CellRanges == null) || (selection2CellRanges.length == 0))
      return true;
    // A non-empty second selection cannot fit in an empty first one.
    if ((selection1CellRanges == null) || (selection1CellRanges.length == 0))
      return false;

    // 2. if we're still sane check for containment of each cell range
    CellRange[] leftovers = subtractCellRanges(selection2CellRanges,
                                               selection1CellRanges);
    // if leftovers is just another empty CellRange[] it returns something different than null
    return ((leftovers == null) || (leftovers.length == 0));
  }

  public static Range[] columnRangesFromCellRanges(CellRange[] cellRanges) {
    if ((cellRanges == null) || (cellRanges.length <= 0))
      return null;

    // Gives one Range per CellRange, in the same order; ranges are not merged, so the results may
    // overlap or repeat.
    Range[] returnColumnRanges = new Range[cellRanges.length];
    for (int index = 0; index < cellRanges.length; index++)
      returnColumnRanges[index] = new Range(
        cellRanges[index].getLowerLimit().column,
        cellRanges[index].getUpperLimit().column);
    return returnColumnRanges;
  }

  public static Range[] rowRangesFromCellRanges(CellRange[] cellRanges) {
    if ((cellRanges == null) || (cellRanges.length <= 0))
      return null;

    Range[] returnRowRanges = new Range[cellRanges.length];
    for (int index = 0; index < cellRanges.length; index++)
      returnRowRanges[index] = new Range(
        cellRanges[index].getLowerLimit().row,
        cellRanges[index].getUpperLimit().row);
    return returnRowRanges;
  }

  /**
   * Returns the cells of the first array that are in none of the second, as rectangles that do not
   * overlap. The result is null when the first array is empty.
   */
  public static CellRange[] subtractCellRanges(
    CellRange[] cellRanges1,
    CellRange[] cellRanges2) {

    int cellRangesCounta = (cellRanges1 == null) ? 0 : cellRanges1.length;
    int cellRangesCountb = (cellRanges2 == null) ? 0 : cellRanges2.length;

    // trivial case, both arrays are null
    if ((cellRangesCounta == 0) && (cellRangesCountb == 0))
      return null;
    // next, if the a part is 0, it is always null (because null - a = null)
    if (cellRangesCounta == 0)
      return null;
    // next, if the b part is 0, it's just the a part
    if (cellRangesCountb == 0) {
      // Subtracting nothing returns a copy of the first array.
      CellRange[] copy = new CellRange[cellRangesCounta];
      System.arraycopy(cellRanges1, 0, copy, 0, cellRangesCounta);
      return copy;
    }

    Vector cumRanges = new Vector();
    for (int i = 0; i < cellRangesCounta; i++) {
      cumRanges.addElement(cellRanges1[i]);
    }

    // Now subtract out each b cell range
    for (int index = 0; index < cellRanges2.length; index++) {
      CellRange subtractRange = cellRanges2[index];
      // Each subtraction range cuts every piece built so far, so pieces left by earlier cuts are
      // cut again.
      Vector newCumRanges = new Vector();
      for (Enumeration e = cumRanges.elements();
           e.hasMoreElements();)
        _cellRangeDecompose(
          (CellRange) e.nextElement(),
          subtractRange, newCumRanges);
      cumRanges = newCumRanges;
    }

    // for the decomposed ranges and put them in an array
    CellRange[] ret = new CellRange[cumRanges.size()];
    cumRanges.copyInto(ret);

    return ret;
  }

  public Object clone() throws CloneNotSupportedException {
    // Because CellRange is immutable, the clone shares the existing limit Cells.
    return new CellRange(getLowerLimit(), getUpperLimit());
  }

  /**
   * This overloads equals rather than overriding equals(Object), so collections and calls typed as
   * Object use identity.
   */
  public boolean equals(CellRange rhs) {
    return ((this == rhs) ||
            ((rhs != null) && rhs.getLowerLimit().equals(getLowerLimit()) &&
             rhs.getUpperLimit().equals(getUpperLimit())));
  }

  // public getters
  public Cell getLowerLimit() {
    return _min;
  }

  public Cell getUpperLimit() {
    return _max;
  }

  public boolean inRange(int x, int y) {
    // Both limits are inclusive; this holds only because _init puts the smaller values into _min.
    return ((y >= _min.row && y <= _max.row) &&
            (x >= _min.column && x <= _max.column));
  }

  public final boolean inRange(Cell cell) {
    return inRange(cell.column, cell.row);
  }

  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("[");
    buf.append("[" + _min.column + "," + _min.row + "]");
    buf.append(",");
    buf.append("[" + _max.column + "," + _max.row + "]");
    buf.append("]");
    return buf.toString();
  }

  // private static methods ---------------------------------------------------
  private static void _cellRangeDecompose(
    CellRange cellRange1,
    CellRange cellRange2,
    Vector ranges) {
    // Appends to ranges the parts of cellRange1 outside cellRange2, as up to four rectangles that
    // do not overlap; if cellRange1 lies inside cellRange2, nothing is added.
    Cell cellRange1LowerLimit = cellRange1.getLowerLimit();
    Cell cellRange1UpperLimit = cellRange1.getUpperLimit();
    Cell cellRange2LowerLimit = cellRange2.getLowerLimit();
    Cell cellRange2UpperLimit = cellRange2.getUpperLimit();

    // d1  +--------+
    //     |        |
    //     +--------+
    // d2      +--------+
    //         |        |
    //         +--------+
    if ((cellRange1UpperLimit.column < cellRange2LowerLimit.column) ||
        (cellRange1UpperLimit.row < cellRange2LowerLimit.row) ||
        (cellRange1LowerLimit.column > cellRange2UpperLimit.column) ||
        (cellRange1LowerLimit.row > cellRange2UpperLimit.row)) {
      // there's no overlap
      ranges.addElement(new CellRange(cellRange1LowerLimit,
                                      cellRange1UpperLimit));
      // With no overlap, an equal copy of cellRange1 is the whole result.
      return;
    }

    // d1 +------------+
    //    |       |    |
    //    |  +----+-+  |       
    //    |  |    | |  |
    //    |  |    | |  |
    //    |  +----+-+  |
    //    |            |
    //    +------------+
    // d2
    CellRange d11 = _getValidRect(
      cellRange1LowerLimit.column,
      cellRange1LowerLimit.row,
      cellRange1UpperLimit.column,
      cellRange2LowerLimit.row - 1);
    CellRange d12 = _getValidRect(
      cellRange1LowerLimit.column,
      cellRange2UpperLimit.row + 1,
      cellRange1UpperLimit.column,
      cellRange1UpperLimit.row);
    // The side strips stay within the rows shared by both ranges; _getValidRect
    // discards any strip that ends up inverted.
    CellRange d13 = _getValidRect(
      cellRange1LowerLimit.column,
      Math.max(cellRange1LowerLimit.row, cellRange2LowerLimit.row),
      cellRange2LowerLimit.column - 1,
      Math.min(cellRange1UpperLimit.row, cellRange2UpperLimit.row));
    CellRange d14 = _getValidRect(
      cellRange2UpperLimit.column + 1,
      Math.max(cellRange1LowerLimit.row, cellRange2LowerLimit.row),
      cellRange1UpperLimit.column,
      Math.min(cellRange1UpperLimit.row, cellRange2UpperLimit.row));

    // add the non-empty pieces of the first range that lie outside the second
    if (d11 != null)
      ranges.addElement(d11);
    if (d12 != null)
      ranges.addElement(d12);
    if (d13 != null)
      ranges.addElement(d13);
    if (d14 != null)
      ranges.addElement(d14);
  }

  private static Comparator _getCellRangeComparator() {
    // Created lazily with no synchronization; a race only produces an extra comparator that holds
    // no state.
    if (_cellRangeComparator == null)
      _cellRangeComparator = new CellRangeComparator();
    return _cellRangeComparator;
  }

  /**
   * Returns null for an inverted rectangle instead of letting the constructor swap its corners.
   */
  private static CellRange _getValidRect(
    int lowerLimitX,
    int lowerLimitY,
    int upperLimitX,
    int upperLimitY) {

    // If the CellRange is not valid
    if (lowerLimitX > upperLimitX || lowerLimitY > upperLimitY)
      return null;
    return new CellRange(lowerLimitX, lowerLimitY,
                         upperLimitX, upperLimitY);
  }

  /**
   * minX/maxX hold the min and max column, and minY/maxY the min and max row. Example: (5,1,2,3)
   * gives _min [2,1] and _max [5,3].
   */
  private void _init(int x1, int y1, int x2, int y2) {
    int minX, maxX;
    // swap x values if statement is true
    if (x2 < x1) {
      minX = x2;
      maxX = x1;
    } else {
      minX = x1;
      maxX = x2;
    }
    int minY, maxY;
    // swap y values if statement is true
    if (y2 < y1) {
      minY = y2;
      maxY = y1;
    } else {
      maxY = y2;
      minY = y1;
    }
    // store the CellRange
    _min = new Cell(minX, minY);
    // For a single cell, _max shares the _min instance.
    if ((maxY == minY) && (maxX == minX)) {
      _max = _min;
    } else {
      _max = new Cell(maxX, maxY);
    }
  }

  private static class CellRangeComparator implements Comparator {
    CellRangeComparator() {
    }

    private boolean _cellGT(Cell a, Cell b) {
      if (a.row > b.row || (a.row == b.row && a.column > b.column)) {
        return true;
      }
      return false;
    }

    private boolean _cellLT(Cell a, Cell b) {
      if (a.row < b.row || (a.row == b.row && a.column < b.column)) {
        return true;
      }
      return false;
    }

    public int compare(Object obj1, Object obj2) {
      CellRange a = (CellRange) obj1;
      CellRange b = (CellRange) obj2;
      Cell lla, llb;
      lla = a.getLowerLimit();
      // Only the lower-left cells are compared, row first then column; ranges with the same corner
      // compare equal whatever their size.
      llb = b.getLowerLimit();
      if (_cellLT(lla, llb)) {
        return -1;
      } else if (_cellGT(lla, llb)) {
        return 1;
      } else {
        return 0;
      }
    }
  }

  // todo: make this a generic doubly linked list
  private static class List {
    Node first;
    Node last;

    public List() {
    }

    public void add(Node node) {
      // The first node keeps whatever next/prev links it had, so it is expected to be freshly
      // built.
      if (last == null || first == null) {
        last = first = node;
      } else {
        last.next = node;
        node.prev = last;
        node.next = null;
        last = node;
      }
    }

    public void addArray(CellRange[] cellRanges) {
      for (int i = 0; i < cellRanges.length; i++) {
        add(new Node(cellRanges[i]));
      }
    }

    public void addVector(Vector vector) {
      for (int i = 0; i < vector.size(); i++) {
        add(new Node((CellRange) vector.elementAt(i)));
      }
    }

    /**
     * The removed node keeps its own next pointer, which lets an iterator positioned on it
     * continue.
     */
    public void remove(Node node) {
      if (first == null || last == null)
        return;
      if (first == node) {
        first = first.next;
        if (first != null) {
          first.prev = null;
        }
      }
      if (last == node) {
        last = last.prev;
        if (last != null) {
          last.next = null;
        }
      }
      if (node.prev != null) {
        node.prev.next = node.next;
      }
      if (node.next != null) {
        node.next.prev = node.prev;
      }
    }
  }

  // just a doubly linked list node 
  private static class Node {
    public Node(CellRange range) {
      this.cellRange = range;
    }

    Node next;
    Node prev;
    CellRange cellRange;

  }

  private static CellRangeComparator _cellRangeComparator;

}
