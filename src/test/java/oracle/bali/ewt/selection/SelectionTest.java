/*
 * Checks the set arithmetic of one- and two-dimensional selections: each test builds selections
 * from items, cells and ranges, adds and subtracts them, then asserts counts, membership, string
 * form and equality.
 */
package oracle.bali.ewt.selection;

import static org.junit.Assert.*;
import org.junit.Test;

public class SelectionTest
{
  @Test
  public void oneDSelectionAddsRemovesAndTestsRanges()
  {
    // The second range is given high end first, yet the result "[[2, 9]]" shows 2..5, 7..9 and the
    // single item 6 merged into one range of 8 items.
    OneDSelection s = new OneDSelection(2, 5).add(new OneDSelection(9, 7)).add(6);
    assertEquals("[[2, 9]]", s.toString());
    assertEquals(8, s.getSelectedItemCount());

    // Taking 4..5 out of 2..9 splits it into 2..3 and 6..9, so the selected items in order are 2,
    // 3, 6, … and index 2 gives 6.
    s = s.subtract(new OneDSelection(4, 5));
    assertEquals("[[2, 3],[6, 9]]", s.toString());
    assertTrue(s.contains(3));
    assertFalse(s.contains(5));
    assertTrue(s.contains(new OneDSelection(7, 9)));
    assertFalse(s.contains(new OneDSelection(3, 6)));
    assertEquals(6, s.getSelectedItemAtIndex(2));
    assertEquals(new OneDSelection(2, 3).add(new OneDSelection(6, 9)), s);
  }

  @Test
  public void twoDSelectionAddsRemovesAndTestsCells()
  {
    // Cell 1,1 already lies inside the 0..2 by 0..2 range, so the union counts 9 cells, not 10.
    TwoDSelection s = new TwoDSelection(new Cell(1, 1))
      .add(new TwoDSelection(null, null, new CellRange(0, 0, 2, 2)));
    assertEquals(9, s.getSelectedCellCount());

    s = s.subtract(new TwoDSelection(null, null, new CellRange(1, 1)));
    assertEquals(8, s.getSelectedCellCount());
    assertFalse(s.containsCell(1, 1));
    assertTrue(s.containsCell(2, 0));
    // The range 0,2,2,2 avoids the removed cell 1,1 and is held whole; 0,0,1,1 includes it and is
    // not.
    assertTrue(s.contains(new TwoDSelection(null, null, new CellRange(0, 2, 2, 2))));
    assertFalse(s.contains(new TwoDSelection(null, null, new CellRange(0, 0, 1, 1))));
  }

  @Test
  public void subtractingATallerRangeKeepsOnlyCellsOfTheFirst()
  {
    // a row of 3 cells minus a column of 3 cells crossing its middle
    TwoDSelection s = new TwoDSelection(null, null, new CellRange(0, 1, 2, 1))
      .subtract(new TwoDSelection(null, null, new CellRange(1, 0, 1, 2)));
    // Only the row's two outer cells survive; cells of the column outside the row were never
    // selected, so the subtraction adds nothing.
    assertEquals(2, s.getSelectedCellCount());
    assertTrue(s.containsCell(0, 1));
    assertFalse(s.containsCell(0, 0));
  }
}
