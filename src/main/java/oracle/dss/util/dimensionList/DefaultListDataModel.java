package oracle.dss.util.dimensionList;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/** This class implements the ListDataModel, which simply maintains a list
  * of data.  There is no drill, move or find.
  */
public class DefaultListDataModel implements DimListDataModel, Serializable
{
	private transient Vector m_data = null;
	private transient Vector m_listeners = null;
	/**
	 * The selected index and the selected item are kept separately; setting one does not update
	 * the other.
	 */
	private transient int m_selected = -1;
	private transient Object m_selItem = null;

	/**	No arg constructor
	  */
    public DefaultListDataModel()
	{
		m_data = new Vector();
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		m_data = new Vector();
	}

	/** This returns the number of items in the list.
	  */
    public int size()
	{
		return m_data.size();
	}

    /** Returns the length of the list.
     */
    public int getSize() {
		return size();
    }

    /**
      * <code>isHierarchical()</code> returns true if this model is hierarchical,
	  * otherwise false. The DefaultListDataModel is never hierachial.
      */
   public boolean isHierarchical()
   {
		return false;
   }

	/**	This returns the specified element of the list.
	  */
    public Object elementAt(int index) {
        Object	obj = null;

        // A negative index passes this check; Vector then throws ArrayIndexOutOfBoundsException,
        // which is caught, so any out-of-range index returns null.
        if (this.size() > index) {
			try {
				obj = m_data.elementAt(index);
			}
			catch( ArrayIndexOutOfBoundsException e ) {
				// if the exception happens just return null
			}
		}

        return obj;
     }

	/**
	  * This returns a list item.
	  * @param index	The list index to retrieve.
	  */
    public Object getElementAt(int index) {
        return elementAt(index);
    }

	/** This sets the specific element in the list and notifies the listeners.
	  */
	public void setElementAt( Object o, int inx ) {
		int size = m_data.size();

		// Vector throws for an index outside 0..size-1. The event that follows names the
		// replaced index.
		m_data.setElementAt(o, inx);

		notifyListDataListeners(new ListDataEvent( this, ListDataEvent.CONTENTS_CHANGED, inx, inx));
	}

	/** This adds the new object to the list.
	  */
    public void addElement(Object obj) {

		// No listener is notified of additions or insertions.
		m_data.addElement(obj);
	}

    /**
     * Inserts the specified object as an element at the specified position.
     * @param obj  the Object to insert
     * @param inx  the index at which to insert
     */
	public void insertElementAt(Object obj, int inx) {

		m_data.insertElementAt( obj, inx);
	}

	/**
     * Returns the selected item
	 */
	public Object getSelectedItem() {

		return m_selItem;
	}

	/** This method sets the selected item
	 */
    public void setSelectedItem( Object o ) {

        m_selItem = o;
    }
    
    public void setSelectedIndex( int index ) {
    	m_selected = index;
    }
    
    public int getSelectedIndex() {
    	return m_selected;
    }
    
    /* drill, collapse all and expand all are not supported by the default list model */
    public boolean drill( int direction, int index ) {
    	// These return false; DataAccessDimensionModel returns true for the same calls.
    	System.out.println("DefaultListDataModel: drill not supported");
    	return false;
    }
    
    public boolean collapseAll() {
    	System.out.println("DefaultListDataModel: collapse all not supported");
    	return false;
    }
    
    public boolean expandAll() {
    	System.out.println("DefaultListDataModel: expand all not supported");
    	return false;
    }
    
    /** This removes all elements from the list and notifies the listeners.
	  */
    public void removeAllElements() {
		int size = m_data.size();

		// An empty list fires nothing. The event interval runs from the old size to 0, for example
		// 5..0.
		if (size > 0) {
			m_data.removeAllElements();

			notifyListDataListeners(new ListDataEvent( this, ListDataEvent.INTERVAL_REMOVED, size, m_data.size()));
		}
    }

    /** This removes the element at the given index from the list and
	  * notifies the listeners.
	  */
    public void removeElementAt(int index) {
		int size = m_data.size();

		// An index at or past the end is ignored; a negative index reaches Vector, which throws.
		if (index < size) {
			m_data.removeElementAt( index );

			// The event carries the removed index. For example,
			// removing index 1 of 4 items gives 1..1.
			notifyListDataListeners(new ListDataEvent( this, ListDataEvent.INTERVAL_REMOVED, index, index));
		}
    }

   /** Moving elements is not supported.
	  */
    public void moveElement( int from, int to ) {
		System.out.println("DefaultListDataModel: moveElement not supported");
	}

   /** Find is not supported; returns inx.
	  */
    public int find( String label, int scope, int inx ) {
		System.out.println("DefaultListDataModel: find not supported");
		// The start index is returned unchanged, so callers never see -1 from this model.
		return inx;
	}

    /** Nothing to refresh in this model.
	  */
    public void refresh() {
	}
	
    /**
      * Add a listener to be notified when the contents of the model change.
      * @param	listener A ListDataListener to be notified when the model changes.
      * @see ListDataListener
      */
	public void addListDataListener(ListDataListener listener)
	{
		if (m_listeners == null)
		{
			m_listeners = new Vector();
		}

		// A listener that is already registered is ignored, and no initial event is sent, unlike
		// DataAccessDimensionModel.
		if (!m_listeners.contains(listener))
		{
			m_listeners.addElement(listener);
		}
	}

    /**
      * Remove an object from the contents changed listener.
      * @param	listener A ListDataListener that should be removed from the notification list.
      * @see ListDataListener
      */
	public void removeListDataListener(ListDataListener listener)
	{
		if ( (m_listeners != null) && m_listeners.contains(listener) )
		{
			m_listeners.removeElement(listener);
 		}
	}

    /** Notifies all ListDataListeners about the ListModel's change
      * @param	event	The notification event.
      */
	protected void notifyListDataListeners( ListDataEvent event)
	{
		ListDataListener	client;
		int					i;

		if ((m_listeners != null) && (m_listeners.size() > 0))
		{
			Vector listeners = null;

			// make local copy of list, in case client add/removes listeners
			synchronized(this)
			{
				// The listener Vector is copied under the lock, so a listener can add or remove
				// listeners during dispatch.
				listeners = (Vector)m_listeners.clone();
			}

			int size = listeners.size();

			// notify all listener to report that the data has changed
			for ( i=0; i<size; i++ )
			{
				client = (ListDataListener)listeners.elementAt(i);

				if (client != null)
				{
					// INTERVAL_ADDED and INTERVAL_REMOVED are routed to their own callbacks; every
					// other type goes to contentsChanged.
					if (event.getType() == event.INTERVAL_ADDED)
					{
						client.intervalAdded(event);
					}
					else if (event.getType() == event.INTERVAL_REMOVED)
					{
						client.intervalRemoved(event);
					}
					else
					{  // this is fired for content changed (default)
						client.contentsChanged(event);
					}
				}
				else
				{
					System.out.println("notifyListDataListeners() - client is null!?");
				}
			}
		}
	}

    /**
      * Returns true if the data element in DimList can be dragged(copied).
	  * For this default implementation, every data element is dragable.
	  *
	  * @param	index	The list index for the drag candidate.
      */
	 public boolean isDragable( long index ) {
		return true;
	 }

    /**
      * Returns true if the data element in DimList is a drop target.
	  * For this default implementation, every data element is a drop target.
	  *
	  * @param	index	The list index for the drop target candidate.
	  * @param	data	The object to be dropped in the target.
      */
	public boolean isDropTarget( long index, Object data ) {
		return true;
	}

}
