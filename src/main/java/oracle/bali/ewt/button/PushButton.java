package oracle.bali.ewt.button;

import javax.swing.Icon;
import javax.swing.JButton;

import oracle.bali.share.collection.StringKey;

/**
 * JButton that has a few enhancements over a regular JButton.
 * These enhancements include the following:
 * 
 * <hr width=20% align=left>
 * <h3>Leftmost/Rightmost</h3>
 * Buttons can be designated as the leftmost and/or rightmost
 * button within that button's container.  These properties 
 * can be queried using the methods isLeftmost() and isRightmost(). 
 * 
 * You may set this property to any value by using the 
 * methods setLeftmost() and setRightmost().
 */
public class PushButton extends JButton
{
	/**
	 * Client property key to identify a pushbutton as the leftmost
	 * button in a container.
	 * @see PushButton#_getLeftmost
	 */
	public static Object LEFTMOST_BUTTON_KEY = new StringKey ("EWTLeftmostButton");

	/**
	 * Client property key to identify a pushbutton as the rightmost
	 * button in a container.
	 * @see PushButton#_getRightmost
	 */
	public static Object RIGHTMOST_BUTTON_KEY = new StringKey ("EWTRightmostButton");

	/**
	 * Creates a button with no set text or icon. 
	 */
	public PushButton ()
	{
		this (null, null);
	}

	/**
	 * Creates a button with text. 
	 */
	public PushButton (String text)
	{
		this (text, null);
	}

	/**
	 * Creates a button with an icon, and optional text.
	 */
	public PushButton (String text, Icon icon)
	{
		super (text, icon);
	}

	/**
	 * Creates a button with an icon. 
	 */
	public PushButton (Icon icon)
	{
		this (null, icon);
	}
	/**
	 * Return whether this is the leftmost button with the same parent
	 * or not.  The property is set using the client property
	 * LEFTMOST_BUTTON_KEY.
	 * 
	 * @return
	 *  <li>true -> component is leftmost
	 *  <li>false -> not the leftmost component
	 *  <li>null -> the client property is not set to a Boolean
	 */
	private Boolean _getLeftmost ()
	{
		Object value = getClientProperty (LEFTMOST_BUTTON_KEY);
		// Any value that is not a Boolean is treated as unset.
		return (value instanceof Boolean) ? (Boolean)value : null;
	}

	/**
	 * Return whether this is the rightmost component with the same
	 * parent.  The property is set using the client property
	 * RIGHTMOST_BUTTON_KEY.
	 * 
	 * @return
	 *  <li>true -> component is rightmost
	 *  <li>false -> not the rightmost component
	 *  <li>null -> the client property is not set to a Boolean
	 */
	private Boolean _getRightmost ()
	{
		Object value = getClientProperty (RIGHTMOST_BUTTON_KEY);
		return (value instanceof Boolean) ? (Boolean)value : null;
	}
	
	/**
	 * Returns whether this component is marked as the leftmost button
	 * in its parent container.  This property may be explicitly set
	 * using setLeftmost, putClientProperty(LEFTMOST_BUTTON_KEY) or created when this
	 * button is added to its container.  Defaults to false.
	 */
	public boolean isLeftmost ()
	{
		Boolean value = _getLeftmost ();
		// An unset property reads as false.
		return (value != null) ? value : false;
	}

	/**
	 * Returns whether this component is marked as the rightmost button
	 * in its parent container.  This property may be explicitly set
	 * using setRightmost, putClientProperty(RIGHTMOST_BUTTON_KEY) or created when this
	 * button is added to its container.  Defaults to false.
	 */
	public boolean isRightmost ()
	{
		Boolean value = _getRightmost ();
		return (value != null) ? value : false;
	}

	/**
	 * Sets a property to indicate whether this component is the leftmost in its
	 * parent container.
	 */
	public void setLeftmost (boolean isLeftmost)
	{
		Boolean next = _getLeftmost ();
		// The value is written only when it is unset or different, so repeated calls with the same
		// value do nothing.
		if ((next == null) || (next.booleanValue () != isLeftmost))
		{
			// putClientProperty fires a property change event for this key.
			putClientProperty (LEFTMOST_BUTTON_KEY, isLeftmost ? Boolean.TRUE : Boolean.FALSE);

			// revalidate is skipped only when going from unset to false. For example, true to
			// false, false to true and unset to true all revalidate.
			if ((next != null) || isLeftmost)
			{
				revalidate ();
			}
		}
	}

	/**
	 * Sets a property to indicate whether this component is the rightmost in its
	 * parent container.
	 */
	public void setRightmost (boolean isRightmost)
	{
		Boolean next = _getRightmost ();
		// Same rule as setLeftmost: the value is written only when it is unset or different.
		if ((next == null) || (next.booleanValue () != isRightmost))
		{
			putClientProperty (RIGHTMOST_BUTTON_KEY, isRightmost ? Boolean.TRUE : Boolean.FALSE);

			// Again, only unset to false skips revalidate.
			if ((next != null) || isRightmost)
			{
				revalidate ();
			}
		}
	}
}
