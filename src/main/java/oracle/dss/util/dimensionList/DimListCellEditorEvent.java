/*
 * Event object that describes an edit of a dimension list cell. It carries an int id (UNKNOWN,
 * START, ACCEPT or CANCEL), the edited string value and the cell index. All three can be changed
 * after construction.
 */
package oracle.dss.util.dimensionList;

import java.util.EventObject;

public class DimListCellEditorEvent extends EventObject
{
	private String	m_value = null;
	/**
	 * -1 when no index was given to the constructor.
	 */
	private int		m_index = -1;
	/**
	 * Constructors that take no id leave it at UNKNOWN (0).
	 */
	private int		m_id = UNKNOWN;

	static public int	UNKNOWN	= 0;
	static public int	START	= 1;
	static public int	ACCEPT	= 2;
	static public int	CANCEL	= 3;

	public	DimListCellEditorEvent	(Object source)
	{
		super(source);
	}

	public	DimListCellEditorEvent	(Object source, int id)
	{
		super(source);
		m_id = id;
	}

	public	DimListCellEditorEvent	(Object source, int id,
									 String value, int index)
	{
		super(source);
		m_id = id;
		m_value = value;
		m_index = index;
	}

	// Accessor / Mutators
	public String	getValue ()
	{
		return m_value;
	}

	public void		setValue (String value)
	{
		m_value = value;
	}

	public int		getIndex ()
	{
		return m_index;
	}

	public void		setIndex (int index)
	{
		m_index = index;
	}

	public int		getId ()
	{
		return m_id;
	}

	public void		setId (int id)
	{
		m_id = id;
	}

	// Utility
	public String	toString ()
	{
		String	string = "DimListCellEditorEvent: ";
		string += m_value;
		string += " ";
		string += m_id;
		string += " ";
		string += m_index;
		return string;
	}
}
