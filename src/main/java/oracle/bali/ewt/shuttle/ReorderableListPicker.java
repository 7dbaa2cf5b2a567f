/*
 * Adds one-step reordering of the selected rows to ListPicker. The two mobility checks compare the
 * smallest or largest selected index with the list's first or last row, so an empty selection
 * reports false. The two move methods shift each contiguous run of selected rows by one place
 * inside the DefaultListModel, then select the rows again at their new positions.
 */
package oracle.bali.ewt.shuttle;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

import oracle.bali.share.sort.Sort;

/**
 * An implementation of Reorderable.  This is intended to be a concrete class.
 */
public class ReorderableListPicker extends ListPicker implements Reorderable
{

  public ReorderableListPicker(JList list)
  {
    super(list);
  }

  // ---------------------------------------------------------------------------
  // Internal method.
  // ---------------------------------------------------------------------------
  private boolean _isSelectionMobile(boolean checkUp)
  {
    JList list = this.getList();
    boolean selectionIsMobile = false;
    
    int[] indexBuffer = list.getSelectedIndices();
    int len = (indexBuffer == null ? 0 : indexBuffer.length);
    if (len != 0)
    {
      // Determine the top
      int cmpIndex = indexBuffer[0];
      int largestIndex = indexBuffer[len-1];
      // One pass finds the smallest and largest selected index whatever their order, e.g. {4,1,6}
      // gives 1 and 6.
      for (int i=0; i<len; ++i)
      {
        if (indexBuffer[i] < cmpIndex)
        {
          cmpIndex = indexBuffer[i];
        }
        if (indexBuffer[i] > largestIndex)
        {
          largestIndex = indexBuffer[i];
        }
      }
      
      // Compare the relevant bound of the selection to the list's edge.
      int comparisonIndex;
      if (checkUp) // If we are moving up
      {
        comparisonIndex = cmpIndex;
        selectionIsMobile = (comparisonIndex != 0);
      }
      else // If we are moving down
      {
        comparisonIndex = largestIndex;
        // With 7 rows and a largest selected index of 6, the selection already touches the bottom
        // and cannot move down.
        selectionIsMobile = (comparisonIndex != list.getModel().getSize() - 1);
      }
    }
    return selectionIsMobile;
  }
  
  // ---------------------------------------------------------------------------
  private void _moveSelection(boolean moveUp)
  {
    JList list = this.getList();    
    ListModel model = list.getModel();
    // Only a DefaultListModel can be edited in place; with any other model the list is left
    // unchanged.
    if (!(model instanceof DefaultListModel)) return;
    DefaultListModel listModel = (DefaultListModel)model;
    ListSelectionModel selectionModel = list.getSelectionModel();
    
    int[] indexBuffer = list.getSelectedIndices();
    int len = indexBuffer.length;
    
    if (len > 0)
    {
      Sort.qSort(indexBuffer, len, true);
      
      // Runs are handled from the highest down, e.g. sorted {1,2,5} does run 5 and then run 1..2;
      // the inner loop lowers i to the run's first index so the outer --i lands on the next run.
      for (int i=len-1; i>=0; --i)
      {
        // Find the bounds of the contiguous range we are dealing with
        int largerBound = indexBuffer[i];
        int smallerBound = largerBound;
        while (i > 0 && (indexBuffer[i] - indexBuffer[i-1]) == 1)
        {
          --i;
          --smallerBound;
        }

        // shift the range by one position
        if (moveUp)
        {
          // Moving up run 2..3 of A B C D E: D then C are removed and put at index 1, giving A C D
          // B E. This needs smallerBound of at least 1, as isSelectionUpwardlyMobile reports.
          for (int j=largerBound; j>=smallerBound; --j)
          {
            listModel.add(smallerBound-1, listModel.remove(largerBound));
          }
        }
        else
        {
          // Moving down run 1..2 of A B C D E puts the run's first row after its old end each
          // pass, giving A D B C E.
          for (int j=smallerBound; j<=largerBound; ++j)
          {
            listModel.add(largerBound+1, listModel.remove(smallerBound));
          }
        }
      }
    
      // Each old index shifted one step in the move direction is added to the selection.
      for (int i=0; i<indexBuffer.length; ++i)
      {
        int selIndex;
        if (moveUp)
        {
          selIndex = indexBuffer[i]-1;
        }
        else
        {
          selIndex = indexBuffer[i]+1;
        }
        selectionModel.addSelectionInterval(selIndex,selIndex);
      }
    }
  }
  
  // ---------------------------------------------------------------------------
  public boolean isSelectionDownwardlyMobile()
  {
    return _isSelectionMobile(false);
  }

  // ---------------------------------------------------------------------------
  public boolean isSelectionUpwardlyMobile()
  {
    return _isSelectionMobile(true);
  }
  
  // ---------------------------------------------------------------------------
  public void moveSelectionDown()
  {
    _moveSelection(false);
  }

  // ---------------------------------------------------------------------------
  public void moveSelectionUp()
  {
    _moveSelection(true);
  }
}
