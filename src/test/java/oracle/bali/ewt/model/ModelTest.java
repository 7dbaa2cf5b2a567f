/*
 * Checks that ArrayTwoDModel and ArrayOneDModel store values, shift them when columns, rows or
 * items are added or removed, and tell listeners each change in the order it happened.
 */
package oracle.bali.ewt.model;

import java.util.Vector;

import static org.junit.Assert.*;
import org.junit.Test;

public class ModelTest
{
  @Test
  public void twoDModelHoldsValuesAndTellsListeners()
  {
    final Vector heard = new Vector();
    ArrayTwoDModel model = new ArrayTwoDModel(2, 2);
    model.addModelListener(new TwoDModelAdapter()
    {
      public void columnsAdded(TwoDModelEvent e)
      { heard.add("columnsAdded " + e.getColumnStartIndex() + "+" + e.getColumnCount()); }
      public void rowsRemoved(TwoDModelEvent e)
      { heard.add("rowsRemoved " + e.getRowStartIndex() + "+" + e.getRowCount()); }
      public void invalidateCells(TwoDModelEvent e)
      { heard.add("cell " + e.getColumnStartIndex() + "," + e.getRowStartIndex()); }
    });

    model.setData(1, 0, "b0");
    model.setData(1, 1, "b1");
    model.addColumns(1, 2);
    // Adding two columns at 1 moves old column 1 to 3; removing row 0 moves row 1 to 0, so "b1"
    // ends up at (3, 0) and new column 1 stays empty.
    model.removeRows(0, 1);

    assertEquals(4, model.getColumnCount());
    assertEquals(1, model.getRowCount());
    assertEquals("b1", model.getData(3, 0));
    assertNull(model.getData(1, 0));
    assertEquals("[cell 1,0, cell 1,1, columnsAdded 1+2, rowsRemoved 0+1]",
                 heard.toString());
  }

  @Test
  public void oneDModelHoldsValuesAndTellsListeners()
  {
    final Vector heard = new Vector();
    ArrayOneDModel model = new ArrayOneDModel(1);
    model.addModelListener(new OneDModelListener()
    {
      public void itemsAdded(OneDModelEvent e)
      { heard.add("added " + e.getStartIndex() + "+" + e.getItemCount()); }
      public void itemsRemoved(OneDModelEvent e)
      { heard.add("removed " + e.getStartIndex() + "+" + e.getItemCount()); }
      public void invalidateItems(OneDModelEvent e)
      { heard.add("changed " + e.getStartIndex()); }
    });

    // Inserting before the one existing item moves it to index 2, so setData(2, "c") changes that
    // item; removing index 0 then leaves "b" and "c".
    model.addItems(0, new Object[] { "a", "b" });
    model.setData(2, "c");
    model.removeItems(0, 1);

    assertEquals(2, model.getItemCount());
    assertEquals("b", model.getData(0));
    assertEquals("c", model.getData(1));
    assertEquals("[added 0+2, changed 2, removed 0+1]", heard.toString());
  }
}
