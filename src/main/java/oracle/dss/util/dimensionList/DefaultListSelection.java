/*
 * Swing list selection model that converts its selection to and from a RangeCollection, where each
 * Range is one run of consecutive selected indices with both ends inclusive. Both conversions are
 * synchronized on the model.
 */
package oracle.dss.util.dimensionList;

import java.io.Serializable;
import java.util.Enumeration;

import javax.swing.DefaultListSelectionModel;

import oracle.dss.util.Range;
import oracle.dss.util.RangeCollection;

public class DefaultListSelection
	extends	DefaultListSelectionModel
	implements DimListSelectionModel, Serializable
{
	/**
	 * Returns null when nothing is selected. Example: with 2, 3, 4 and 7 selected, the scan over
	 * 2..7 opens a run at 2, adds Range(2,4) when it reaches 5, opens a new run at 7, and closes
	 * Range(7,7) after the loop.
	 */
	synchronized public RangeCollection	getRangeCollection ()
	{
		RangeCollection	rangecoll = null;
		if (!isSelectionEmpty())
		{
			int		counter = 0;
			int		start = -1;
			boolean		inrange = false;
			int		i;
			for (i = getMinSelectionIndex() ; i <= getMaxSelectionIndex() ; i++)
			{
				if (isSelectedIndex(i))
				{
					if (inrange == false)
					{
						start = i;
						inrange = true;
					}
				}
				else if (inrange)
				{
					if (rangecoll == null) rangecoll = new RangeCollection();
					if (rangecoll != null) rangecoll.include(new Range(start, i - 1));
					else System.out.println("Error: range collection is null!");
					inrange = false;
				}
			} // for
			// Close the range that runs up to the last selected index
			if (inrange)
			{
				// The loop exits with i one past the maximum selected index, so i - 1 is the run's
				// last index.
				if (rangecoll == null) rangecoll = new RangeCollection();
				if (rangecoll != null) rangecoll.include(new Range(start, i - 1));
				else System.out.println("Error: range collection is null!");
				inrange = false;
			} // if
		} // if not empty
		return rangecoll;
	}
	
	/**
	 * A null collection leaves the selection unchanged. Otherwise the old selection is cleared and
	 * each range is added as an interval.
	 */
	synchronized public void	setRangeCollection (RangeCollection rangecoll)
	{
		if (rangecoll != null)
		{
			clearSelection();
			Enumeration	en = rangecoll.elements();
			while (en.hasMoreElements())
			{
				Range	range = (Range)en.nextElement();
				addSelectionInterval(range.begin, range.end);
			}
		} // not null?
		else
		{
			System.out.println("Warning: setRangeCollection() parameter is null.");
		} // else is null
	}

}
