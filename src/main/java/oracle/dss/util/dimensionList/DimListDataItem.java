/*
 * Contract for one entry of a dimension list. An entry carries display text, a value, a
 * description, a nesting level, a drill state, a meta-info string, a prefix and several icons.
 * DimensionCombo's renderer reads the text, level, drill state and meta info of each entry.
 */
package oracle.dss.util.dimensionList;

import javax.swing.Icon;

/**
*	Defines the interface for an item of a dimension list.
*/
public interface DimListDataItem	{

	// drill states
	public final static int		NO_CHILDREN = 0;
	public final static int		COLLAPSED = 1;
	public final static int		EXPANDED = 2;
	
	public String	getDescription();
	/**
	 * Returns one of NO_CHILDREN, COLLAPSED or EXPANDED.
	 */
	public int		getDrillState();
	/**
	 * The combo renderer indents popup text by level times its indent unit.
	 */
	public int		getLevel();
	/**
	 * The combo renderer reads this string one character per tree-line column, where '0' draws a
	 * vertical line through the row.
	 */
	public String	getMetaInfo();
	public String	getText();
	public String	getPrefix();
	public Icon		getDataIcon();
	public Icon		getPrefixIcon();
	public String	getValue();
	public void		setDescription(String description);
	public void		setDrillState(int drill_state);
	public void		setLevel(int level);
	public void		setMetaInfo(String meta_info);
	public void     setProperties(String text, int level, int drill_state, String meta_info, String prefix);
	public void		setText(String text);
	public void		setValue(String value);
	public String	toString();


	public void	setPrefix		(String prefix);
	public void	setDataIcon		(Icon icon);
	public void	setPrefixIcon	(Icon icon);

	public boolean	isContextIconVisible();
	public void	setContextIconVisible(boolean isContextVisible);

	
	//The icon used for an opened node (a non-leaf node) is opened_icon
	public void		setOpenedIcon	(Icon icon);
	public Icon		getOpenedIcon	();

	public void		setClosedIcon	(Icon icon);
	public Icon		getClosedIcon	();

}
