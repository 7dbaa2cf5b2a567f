package oracle.dss.util.dimensionList;

import java.io.Serializable;
import java.util.Objects;

import javax.swing.Icon;

/**
 * All fields are transient and Java does not run field initializers on deserialization, so a
 * deserialized item has null strings and icons, zero level and state, and m_contextIconVisible
 * false.
 */
public class DefaultListDataItem implements DimListDataItem, Serializable
{
	private transient String m_text		= "";
    private transient String m_description		= "";
    private transient String m_value	= "";
    private transient int m_level		= 0;
    private transient int m_drillState	= 0;
    private transient String m_metaInfo	= "";
	private transient String m_prefix = "";
	private transient Icon m_NodeIcon = null;
	private transient Icon m_PrefixIcon = null;
	private transient boolean m_contextIconVisible = true;
	private transient Icon m_icoOpened = null;
	private transient Icon m_icoClosed = null;

    public DefaultListDataItem() {
    }

    /**
     * A null text, description or value keeps the "" default, but minfo is stored as given and may
     * be null.
     */
    public DefaultListDataItem(	String text,
								int level,
	    						int state,
			    				String description,
				    			String value,
						    	String minfo) {
		if (text != null) {
			m_text = new String(text);
		}
		if (description != null) {
			m_description = new String(description);
		}
		if (value != null) {
			m_value = new String(value);
		}
		m_level = level;
		m_drillState = state;
		m_metaInfo = minfo;
    }

    public String getText() {
		return m_text;
    }

    public void setText(String text) {
		// Unlike the constructor, a null argument stores null rather than "".
		m_text = null;
		if (text != null) {
			m_text = new String(text);
		}
    }

    public String getDescription() {
		return m_description;
    }

    public void setDescription(String text) {
		m_description = null;
		if (text != null) {
			m_description = new String(text);
		}
    }

    public String getValue() {
		return m_value;
    }

    public void setValue(String text) {
		m_value = null;
		if (text != null) {
			m_value = new String(text);
		}
    }

	/**
	 * Returns a prefix string. This string precede
	 * the text data when rendered in a list.
	 * @return String
	 */
    public String getPrefix() {
		return m_prefix;
    }

     /**
	 * Sets a prefix string. This string precede
	 * the text data when rendered in a list.
	 */
    public void setPrefix(String text) {
		m_prefix = null;
		if (text != null) {
			m_prefix = new String(text);
		}
    }

   /**
     * Returns the data icon of the item.
     * @return The current data Icon for the item.
     * @see #setDataIcon
     */
	 public Icon getDataIcon() {
		return m_NodeIcon;
	 }

    /**
     * Sets the data icon of the item. A null icon is ignored.
     * @param icon The data Icon.
     * @see #getDataIcon
     */
	 public void setDataIcon( Icon icon ) {
		Icon old = m_NodeIcon;
		if (icon != null) {
		    m_NodeIcon = icon;
		}
 	}

	 /**
     * Returns the Icon that is used to signal the user that this
     * data element can by expanded or collapsed.
     * @return The current expand/collapse Icon for the item.
     * @see #setPrefixIcon
     * @see #setOpenedIcon
     * @see #setClosedIcon
     */
	 public Icon getPrefixIcon() {
		return m_PrefixIcon;
	 }

    /**
     * Sets the Icon that is used to signal the user that this
     * data element can by expanded or collapsed. A null icon is ignored.
     * @param icon Icon used by the expand/colalpse symbol.
     * @see #setOpenedIcon
     * @see #setClosedIcon
     * @see #getPrefixIcon
     */
	 public void setPrefixIcon( Icon icon ) {
		Icon old = m_PrefixIcon;
		if (icon != null) {
		    m_PrefixIcon = icon;
		}
 	}

    public int getLevel()
    {
		return m_level;
    }

    public void setLevel(int level) {
		m_level = level;
    }

    public int getDrillState() {
		return m_drillState;
    }

    public void setDrillState(int state) {
		m_drillState = state;
    }

	/**
	 * Meta info, prefix and icons are left as they are.
	 */
	public void setProperties(	String text,
								int level,
	    						int state,
			    				String description,
				    			String value)
	{
		setText(text);
		setDescription(description);
		setValue(value);
		setLevel(level);
		setDrillState(state);
	}

	public void setMetaInfo(String meta)
	{
		m_metaInfo = meta;
	}

	public String getMetaInfo()
	{
		return m_metaInfo;
	}

	public String toString() {
		// Text, value and prefix are not included, and meta info follows the drill state with no
		// separator. For example, "East", level 1, state 0 and meta "x" give "ListModelElement:
		// East, 1, 0x".
		return new StringBuffer("ListModelElement: ")
			.append(getDescription()).append(", ")
			.append(getLevel()).append(", ")
			.append(getDrillState())
			.append(getMetaInfo())
			.toString();

	}

	public boolean isContextIconVisible()
	{
		return m_contextIconVisible;
	}

	public void setContextIconVisible( boolean state )
	{
		m_contextIconVisible = state;
	}

	public void setOpenedIcon( Icon icon )
	{
		m_icoOpened = icon;
	}

	public Icon getOpenedIcon()
	{
		return m_icoOpened;
	}

	public void setClosedIcon( Icon icon )
	{
		m_icoClosed = icon;
	}

	public Icon getClosedIcon()
	{
		return m_icoClosed;
	}

    /**
      * Equality check of 2 DataListItems
	  * Texts, level, drill state, meta info and prefix are compared, not the Icons
      */
	public boolean equals(Object obj)
	{
		// Icons and the context-icon flag are ignored, so items that differ only in icons compare
		// equal.
		if (obj instanceof DefaultListDataItem) {
			DefaultListDataItem li = (DefaultListDataItem)obj;

			return	Objects.equals(m_text, li.m_text) &&
					Objects.equals(m_description, li.m_description) &&
					Objects.equals(m_value, li.m_value) &&
					m_level == li.m_level &&
					m_drillState == li.m_drillState &&
					Objects.equals(m_metaInfo, li.m_metaInfo) &&
					Objects.equals(m_prefix, li.m_prefix);
		}

		return false;
	}

 }
