package oracle.dss.util.dimensionList;

import java.util.EventObject;

/**
 * A request from a DimFindTool: close (id 1), or find (id 2) the given text with the match
 * options the user chose.
 */
public class DimFindEvent extends EventObject
{
	/**
	 * m_id is 1 to close and 2 to find. m_searchChoice ranges over 0 to 3; see getSearchChoice.
	 */
	private int		m_id;
	private String	m_text;
	private boolean	m_matchCase;
	private boolean	m_searchDescendants;
	private int		m_searchChoice;

	/**
	 * @param source the DimFindTool
	 * @param id 1 to close, 2 to find
	 * @param text the search text
	 * @param position the position set on the find tool
	 * @param matchCase true to match case
	 * @param focusOnResults true to move the focus to the results
	 * @param searchChoice 0 contains, 1 exactly matches, 2 starts with, 3 ends with
	 */
	public	DimFindEvent (Object source, int id, String text, int position,
						  boolean matchCase, boolean focusOnResults, int searchChoice)
	{
		// EventObject throws IllegalArgumentException for a null source.
		super(source);
		m_id = id;
		m_text = text;
		m_matchCase = matchCase;
		// Neither id nor searchChoice is range-checked, so out-of-range values reach the listeners
		// unchanged.
		m_searchChoice = searchChoice;
	}

	/** Returns 1 for close, 2 for find. */
	public int		getId ()
	{
		return m_id;
	}

	/** Returns the search text. */
	public String	getText ()
	{
		return m_text;
	}

	/** Returns true if the case must match. */
	public boolean	getMatchCase ()
	{
		return m_matchCase;
	}

	/** Returns true if the descendants of the members are searched too. */
	public boolean	getSearchDescendants ()
	{
		return m_searchDescendants;
	}

	/** Returns the match choice: 0 contains, 1 exactly matches, 2 starts with, 3 ends with. */
	public int		getSearchChoice ()
	{
		return m_searchChoice;
	}
}
