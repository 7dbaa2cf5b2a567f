package oracle.dss.util.dimensionList;

import java.io.Serializable;
import java.util.Vector;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MemberListAccess;
import oracle.dss.util.SliceOutOfRangeException;

/** This implementation is based on a dimension inside a DataAccess,
  * located by its dimension name.
  */
public class DataAccessDimensionModel implements DimListDataModel, Serializable
{
	/**
	 * These fields are transient, so a deserialized model has m_initOK false and reports size 0
	 * until setDataAccess is called again; the dimension name is serialized and is used for that
	 * lookup.
	 */
	private transient DataAccess m_dataAccess = null;
	private transient MemberListAccess m_memberAccess = null;
	private boolean m_isDragable = true;
	private boolean m_isDropTarget = true;
	private transient Vector m_listeners = null;
	private transient Object m_selItem = null;
	private String m_labelType = "longName";
	private transient boolean m_initOK = false;
	private String m_dimensionName = "";
	private boolean	m_verbose = false;
	private transient int m_dimEdge = 0;
	/**
	 * Stays -1 until initDataAccess finds a matching layer; the code sizes hemd arrays with it
	 * only after m_initOK is true.
	 */
	private transient int m_dimDepth = -1;
	private boolean	m_first = false;
	private boolean m_isHierarchical = true;
	/**
	 * Filled by getSize in hierarchical mode with one start slice per distinct member value; while
	 * non-null, getElementAt maps list indexes through it, so getSize must run before
	 * getElementAt.
	 */
	private Vector slices;
	private boolean m_isTable = false;
	/**
	 * Filled by getSize for table lists on edge 0 with the distinct values that getElementAt
	 * returns, so getSize must run first.
	 */
	private Vector m_values;

	/** 
	  * No arg constructor
	  */
    public DataAccessDimensionModel()
	{
	}
	/**
     * @param	dataAccess	An instance of oracle.dss.util.DataAccess
     * @param	type	 The name of the dimension.
	 */
    public DataAccessDimensionModel( DataAccess dataAccess, String type )
	{
        // No member access and a hierarchical (non-table) list.
        this( dataAccess, null, type, false );
	}
	/**
     * @param	dataAccess	An instance of oracle.dss.util.DataAccess
     * @param	memberAccess	An instance of oracle.dss.util.MemberListAccess
     * @param	type	 The name of the dimension.
     * @param	isTable false if the list represents a list of hierarchical members with one level selected, true if the list represents an edge
     */
    public DataAccessDimensionModel( DataAccess dataAccess, MemberListAccess memberAccess, String type, boolean isTable )
	{
		// The name must be set before setDataAccess, which looks the dimension up by this name at
		// once; reversing the two calls leaves the model uninitialized.
		setDimensionName( type );
		setDataAccess( dataAccess );
		m_memberAccess = memberAccess;
		m_isTable = isTable;
	}

	/**
     * Not supported by this model; does nothing.
     */
	public void addElement(Object obj) {

	}


    /**
      * Not supported by this model; always returns true.
	  *
      * @see #expandAll
      */
	public boolean collapseAll()
	{
		return true;
	}

	/**
      * Not supported by this model; always returns true.
	  *
      * @see #collapseAll
      */
	public boolean expandAll()
	{
		return true;
	}

    /**
      * Not supported by this model; always returns true.
      *
      * @see #isHierarchical
      */
	public boolean drill(int direction, int index)
	{
		return true;
	}

    /**
      * <code>isHierarchical()</code> returns true if this model is hierarchical,
	  * otherwise false.
      */
    public boolean isHierarchical()
	{
		return m_isHierarchical;
	}

    /**
     * Not supported by this model; does nothing.
     */
	public void insertElementAt(Object obj, int index) {

	}

	/**
     * Not supported by this model; does nothing.
     */
	public void removeElementAt(int index) {

	}

	/**
     * Not supported by this model; does nothing.
     */
	public void setElementAt(Object obj, int index) {

	}

    /**
     * Refresh data in ListModel.
     *
     * @see #size
     */
	public void refresh() {
		// size() recomputes slices or m_values before listeners are told, so listeners that read
		// elements see the rebuilt data.
		long count = size();

		// notify all registered listener to notify that the data has changed
		notifyListDataListeners(new ListDataEvent( this, 0, 0, (int)count));
	}

	/** Not supported by this model; does nothing.
	  */
	public void removeAllElements() {

	}

	/**	Not supported by this model; does nothing.
	  */
	public void moveElement( int inx, int newInx ) {

	}

    /** Looks up the label in the DataAccess, starting at inx, and returns
      * the index found there.
      * Returns -1 if the model is not initialized or the lookup fails.
      * @param   label The string to search for.
      * @param   scope The search scope passed to the DataAccess.
      * @param   inx The start index.
      */
	public int find( String label, int scope, int inx ) {
		int size = 1;
		int headerInx = -1;

		int[] hemd = new int[size];
		hemd[0] = inx;

		if (m_initOK) {
			try {
				// Any failure is printed and the method returns -1, the same as when the model is
				// not initialized.
				headerInx = m_dataAccess.findMember( m_dimEdge, hemd, m_dimDepth, m_labelType, label, scope );
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}

		return headerInx;
	}

	/**
     * Returns the selected item
     * or <code>null</code> if no item is selected.
     */
	public Object getSelectedItem() {
		return m_selItem;
	}

	
	/**
	 * Method used to set the selected item.
	 * @param o Object that represents the selected item.
	 */
	public void setSelectedItem( Object o ){
        m_selItem = o;
    }


	/**
	 * Returns the element at the specified position in the list.
     */
	public Object elementAt(int inx) {
		return getElementAt( inx );
	}

    /**
     * Returns the Member count for a DataAccess based ListModel. </br>
     * A table list based on the DataAccess has the number of columns or rows.</br>
     * A hierarchical list based on the DataAccess has the number of valid members. </br>
	 *
     * @see #size
     */
    public int getSize() {
		// Stays 0 when the model is not initialized, so an unmatched dimension shows an empty
		// list.
		long count = 0L;

		if (m_initOK) {
			try {
				if (!m_isTable) {

					// Method to calculate number of top level items.
					if (m_memberAccess != null) {
						// Without a member access the count stays 0, so the early return below
						// happens only when the sibling count is also 0.
						count = m_memberAccess.getAllMembers(m_dimEdge, m_dimDepth, "value" ).length;
					}

					int[] hemd = new int[m_dimDepth];
					int siblingCount = m_dataAccess.getMemberSiblingCount( m_dimEdge, hemd, m_dimDepth );

					// This returns without rebuilding slices and clears it, so getElementAt uses
					// sibling indexes while it is null.
					if (siblingCount == count) {
						slices = null;
						return (int)count;
					}
					else {
						int i = 0;
						Object value;

						Vector vstr = new Vector();
						// Rebuilt on every call, so each size() call replaces the index mapping
						// that getElementAt uses.
						slices = new Vector();

						// For each member of the edge extent, count the number at the desired layer.
						while( i < m_dataAccess.getEdgeExtent( m_dimEdge ) ) {
							if (m_dataAccess.getMemberStartLayer( m_dimEdge, m_dimDepth, i ) == m_dimDepth) {
								value = m_dataAccess.getMemberMetadata( m_dimEdge, m_dimDepth, i, "value");

								if (vstr.indexOf(value) == -1) {
									vstr.addElement( value );
									slices.addElement( new Integer(i) );
								}
							}
							i += m_dataAccess.getMemberExtent( m_dimEdge, m_dimDepth, i );
						}

						count = vstr.size();
					}
				}
				else {

					// For table-based lists based on the dataAccess retrieve the number of columns or rows.
					if (m_dimEdge == 0) {
						// Duplicate values are dropped while the first-seen order is kept. For
						// example, values A, B, A give two rows, A and B.
						m_values = new Vector();
						Object[] names = null;
						Object value;

						if (m_memberAccess != null) {
							names = m_memberAccess.getAllMembers( 0, m_dimDepth, "dataUnformatted" );
						}

						for (int i = 0; i < m_dataAccess.getEdgeExtent( DataAccess.ROW_EDGE ); i++) {
							if (names != null) {
								value = names[i];
							}
							else {
								value = m_dataAccess.getValue( i, m_dimDepth, "dataUnformatted" );
							}

							if (m_values.indexOf(value) == -1) {
								m_values.addElement( value );
							}
						}

						count = m_values.size();
					}

					// Table
					else if (m_dimEdge == 2) {
						int[] hemd = new int[m_dimDepth];
						// Edges other than 0 and 2 leave the count at 0 in table mode.
						count = m_dataAccess.getMemberSiblingCount( m_dimEdge, hemd, m_dimDepth );
					}
				}
			}
			catch(SliceOutOfRangeException e) {
				e.printStackTrace();
			}
			catch(LayerOutOfRangeException e) {
				e.printStackTrace();
			}
			catch(EdgeOutOfRangeException e) {
				e.printStackTrace();
			}
		    catch(Exception e) {
				e.printStackTrace();
			}
		}

       	return (int)count;
    }

    /**
     * Returns the length of the list.
     */
    public int size() {
		return getSize();
    }

    /** Notifies all ListDataListeners about the ListModel's change
      * @param	event	The notification event.
      */
	protected void notifyListDataListeners( ListDataEvent event) {
		Object client;
		int i;

		if ((m_listeners != null) && (m_listeners.size() > 0)) {
			Vector listeners = null;

			// make local copy of list, in case client add/removes listeners
			synchronized (this) {
				// The listener Vector is copied under the lock, so a listener can add or remove
				// listeners while events are being sent.
				listeners = (Vector)m_listeners.clone();
			}

			int size = listeners.size();

			// notify all listener to report that the data has changed
			for (i = 0; i < size; i++) {
				client = listeners.elementAt(i);

				if (client != null) {
					// INTERVAL_ADDED and INTERVAL_REMOVED are routed to their own callbacks; every
					// other type goes to contentsChanged.
					if (event.getType() == event.INTERVAL_ADDED) {
						((ListDataListener)client).intervalAdded( event );
					}
					else if (event.getType() == event.INTERVAL_REMOVED) {
						((ListDataListener)client).intervalRemoved( event );
					}
					else {  // this is fired for content changed (default)
						((ListDataListener)client).contentsChanged( event );
					}
				}
			}
		}
	}

    /**
      * Add a listener to be notified when the contents of the model change.
      * @param	listener A ListDataListener to be notified when the model changes.
      * @see ListDataListener
      */
	public void addListDataListener( ListDataListener listener ) {

		if (m_listeners == null) {
			m_listeners = new Vector();
		}

		// A listener that is already registered is ignored. A new one gets contentsChanged for
		// 0..size at once, and that call recomputes slices or m_values.
		if (!m_listeners.contains( listener )) {
			m_listeners.addElement( listener );

			long count = size();

			listener.contentsChanged( new ListDataEvent( this, 0, 0, (int)count ) );
		}
	}

    /**
      * Remove an object from the contents changed listener.
      * @param	listener A ListDataListener to be notified when the model changes.
      * @see ListDataListener
      */
	public void removeListDataListener( ListDataListener listener ) {

		if ((m_listeners != null) && m_listeners.contains( listener )) {
			m_listeners.removeElement( listener );
 		}
	}

    /**
      * Returns true if the data element in DimList can be dragged(copied).
	  *
      * @param	index	The list index for the drag candidate.
      */
	 public boolean isDragable( long index ) {
		// The index is ignored; a single flag covers every element.
		return m_isDragable;
	 }

    /**
      * Sets whether the the data element in DimList can be dragged.
      * @param state true can be dragged, false can not be dragged
      */
	 public void setIsDragable( boolean state ) {
		m_isDragable = state;
	 }

    /**
      * Returns true if the data element in DimList is a drop target.
	  *
	  * @param	index	The list index for the drop target candidate.
	  * @param	data	The object to be dropped in the target.
      */
	public boolean isDropTarget( long index, Object data ) {
		return m_isDropTarget;
	}

    /**
      * Sets whether the the data element in DimList is a drop target.
	  *
      * @param state true is drop target false is not
      */
	public void setIsDropTarget( boolean state ) {
		m_isDropTarget = state;
	}

	/**
	  * This returns a list item.
	  * @param index	The list index to retrieve.
	  */
	public Object getElementAt(int index) {
		DefaultListDataItem data = null;
		Object	dataLabel = null;
		Object	dataValue = null;
		String	relhier = "";
		int		hierLevel = -1;
		int		drillState = 0;

		// Returns null when the model is not initialized or the index is -1.
		if (m_initOK && index != -1) {
			if (!m_isTable) {
				int[] hemd = new int[m_dimDepth];

				try {

					Object dataLabel2 = null;
					Object dataValue2 = null;

					// Members were collected per slice by getSize
					if (slices != null) {
						// The index must be below slices.size(); it selects the first slice of the
						// member with that distinct value.
						int uInx = ((Integer)slices.elementAt(index)).intValue();
						dataLabel2 = m_dataAccess.getMemberMetadata( m_dimEdge, m_dimDepth, uInx, m_labelType );
						dataValue2 = m_dataAccess.getMemberMetadata( m_dimEdge, m_dimDepth, uInx, "value" );

						// The value is used when the label type has no entry.
						if (dataLabel2 == null) {
							dataLabel2 = dataValue2;
						}

						try {
							relhier = (String)m_dataAccess.getMemberMetadata( m_dimEdge, m_dimDepth, uInx, "relHierInfo" );

							// relHierInfo is blanked when it only repeats the value or the label.
							if ((relhier == null) || (relhier.equals(dataValue2)) || (relhier.equals(dataLabel2))) {
								relhier = "";
							}

							try {
								// If either lookup fails or is not an Integer, both level and
								// drill state become 0.
								hierLevel = ((Integer)m_dataAccess.getMemberMetadata( m_dimEdge, m_dimDepth, uInx, "hierLevel" )).intValue();
								drillState = ((Integer)m_dataAccess.getMemberMetadata( m_dimEdge, m_dimDepth, uInx, "drillState" )).intValue();
							}
							catch(Exception e) {
								hierLevel = 0;
								drillState = 0;
							}
						}
						catch(Exception e) {
							e.printStackTrace();
						}
					}
					else {
						dataLabel2 = m_dataAccess.getMemberMetadata( m_dimEdge, hemd, m_dimDepth, index, m_labelType );
						dataValue2 = m_dataAccess.getMemberMetadata( m_dimEdge, hemd, m_dimDepth, index, "value" );

						if (dataLabel2 == null) {
							dataLabel2 = dataValue2;
						}

						try {
							relhier = (String)m_dataAccess.getMemberMetadata( m_dimEdge, hemd, m_dimDepth, index, "relHierInfo" );

							if ((relhier == null) || (relhier.equals(dataValue2)) || (relhier.equals(dataLabel2))) {
								relhier = "";
							}

							try {
								hierLevel = ((Integer)m_dataAccess.getMemberMetadata( m_dimEdge, hemd, m_dimDepth, index, "hierLevel" )).intValue();
								drillState = ((Integer)m_dataAccess.getMemberMetadata( m_dimEdge, hemd, m_dimDepth, index, "drillState" )).intValue();
							}
							catch(Exception e) {
								hierLevel = 0;
								drillState = 0;
							}
						}
						catch(Exception e) {
							e.printStackTrace();
						}
					}

					// The label is used as both the text and the description of the item.
					data = new DefaultListDataItem(  dataLabel2.toString(), hierLevel, drillState, dataLabel2.toString(), dataValue2.toString(), relhier );
				}
				catch(SliceOutOfRangeException e) {
					e.printStackTrace();
				}
				catch(LayerOutOfRangeException e) {
					e.printStackTrace();
				}
				catch(EdgeOutOfRangeException e) {
					e.printStackTrace();
				}
			}
			else {

				// Table lists read the hierarchy info from the first member
				try {
					// Table rows all take relHierInfo, level and drill state from slice 0.
					// dataLabel and dataValue are still null here, so only a null relHierInfo is
					// blanked.
					relhier = (String)m_dataAccess.getMemberMetadata( m_dimEdge, m_dimDepth, 0, "relHierInfo" );

					if ((relhier == null) || (relhier.equals(dataValue)) || (relhier.equals(dataLabel))) {
						relhier = "";
					}

					try {
						hierLevel = ((Integer)m_dataAccess.getMemberMetadata( m_dimEdge, m_dimDepth, 0, "hierLevel" )).intValue();
						drillState = ((Integer)m_dataAccess.getMemberMetadata( m_dimEdge, m_dimDepth, 0, "drillState" )).intValue();
					}
					catch(Exception e) {
						hierLevel = 0;
						drillState = 0;
					}
				}
				catch(Exception e) {
					e.printStackTrace();
				}

				if (m_dimEdge == 0) {
					// Edge 0 rows come from m_values as built by the last getSize call, and the
					// label and value are the same object.
					dataLabel = m_values.elementAt( index );
					dataValue = dataLabel;
				}
				else if (m_dimEdge == 2) {

					try {
						dataLabel = m_dataAccess.getMemberMetadata( m_dimEdge, m_dimDepth, index, m_labelType );
						dataValue = m_dataAccess.getMemberMetadata( m_dimEdge, m_dimDepth, index, "value" );

						if (dataLabel == null) {
							dataLabel = dataValue;
						}
					}
					catch(LayerOutOfRangeException e) {
						e.printStackTrace();
					}
					catch(EdgeOutOfRangeException e) {
						e.printStackTrace();
					}
					catch(SliceOutOfRangeException e) {
						e.printStackTrace();
					}
				}

				data = new DefaultListDataItem(  dataLabel.toString(), hierLevel, drillState, dataLabel.toString(), dataValue.toString(), relhier );
			}
		}

		return data;
	}

    /**
      * Allows the client to set the label type.
	  *
      * @param label Label type to display ( ListModel.VALUE_SHORTNAME or ListModel.VALUE_LONGNAME ).
      * @see #getLabelType
      */
	public void setLabelType( String label ) {
		m_labelType = label;
	}

    /**
      * Returns the currents default label type.
	  *
      * @return String The current default label type.
      * @see #setLabelType
      */
	public String getLabelType() {
		return m_labelType;
	}

    /**
      * Sets the verbose flag.
	  *
      */
	public void setVerbose( boolean verbose )
	{
		m_verbose = verbose;
	}

	public boolean getVerbose()
	{
		return m_verbose;
	}

	/** Set the name of the dimension.
	  */
	public void setDimensionName( String name )
	{
		m_dimensionName = name;
	}
	public String getDimensionName()
	{
		return m_dimensionName;
	}

    /**
     * Sets the initial DataAccess
     */
	public void setDataAccess( DataAccess dataAccess )
	{
		m_dataAccess = dataAccess;
		m_initOK = false;

		// m_initOK is cleared here, and only a match sets it again along with the edge and depth.
		// A DataAccess without the dimension keeps the earlier edge and depth but leaves the
		// model uninitialized.
		initDataAccess();
	}

	/** Sets whether this model is hierarchical
     * @param	hierarchical	Is a hierarchy if true, is not a hierarchy if false
	 */
	public void setHierarchical( boolean hierarchical )
	{
		m_isHierarchical = hierarchical;
	}

	/** This finds the dimension in the data access that matches the given dimension name.
	 */
	private void initDataAccess() {

		if ((m_dataAccess != null) && (m_dimensionName != null)) {
			try {
				int dimCnt, dimEdge;
				String dimName;

				// The break leaves only the layer loop and the edge scan goes on, so if the name
				// appears on several edges the last match wins.
				for (dimEdge = 0; dimEdge < m_dataAccess.getEdgeCount(); dimEdge++) {
					for (dimCnt = 0; dimCnt < m_dataAccess.getLayerCount(dimEdge); dimCnt++) {
						dimName = (String)m_dataAccess.getLayerMetadata( dimEdge, dimCnt, "dimName" );

						if (dimName != null) {
							if (m_dimensionName.equals(dimName)) {
								m_dimEdge = dimEdge;
								m_dimDepth = dimCnt;

								if( !m_first ) {
									m_first = true;
								}

								m_initOK = true;
								break;
							}
						}
					}
				}
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
