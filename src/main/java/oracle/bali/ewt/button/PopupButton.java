package oracle.bali.ewt.button;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

/**
 * <p>A button class for displaying popup menus when clicked.
 * <p>Set the popup-menu using <code>setPopupMenu()</code>, which
 * will call <code>PopupButtonModel.setPopupMenu()</code>. The 
 * <code>PopupButtonModel</code> will display the menu when the
 * mouse is pressed and held down.
 * <p>When displaying a popup menu, the <code>PopupButtonModel</code> will:
 * <ul>
 *	<li>Disarm and unpress the button</li>
 *	<li>Prevent firing action events on the button</li>
 *	<li>Ask the <code>MenuUtils</code> utility class to
 *		display the menu below the bottom left corner of this button</li>
 * </ul>
 */
public class PopupButton extends JButton
{

// "model" methods

	/**
	 * <code>PopupButtonModel</code> as used by button.
	 */
	private PopupButtonModel _model;

     /** Sets the time delay after the button is pressed and held down until the menu displays.
     */
	public final void setDelay(int delay)
		{ _model.setDelay(delay); }

     /** Gets the time delay after the button is pressed and held down until the menu displays.
     */
	public final int getDelay()
		{ return _model.getDelay(); }

	/**
	 * A null menu clears the popup, so pressing and holding then only clears the pressed state.
	 */
	public final void setPopupMenu(JPopupMenu menu)
		{ _model.setPopupMenu(menu); }

	public final JPopupMenu getPopupMenu()
		{ return _model.getPopupMenu(); }

// constructors

	/**
	 * Creates a button with no set text or icon.
	 */
	public PopupButton()
		{ this(null, null); }

	/**
	 * Creates a button with text.
	 * @param text
	 */
	public PopupButton(String text)
		{ this(text, null); }

	/**
	 * Creates a button with text and icon.
	 * @param text
	 * @param icon
	 */
	public PopupButton(String text, Icon icon)
	{
		super(text, icon);
		PopupButtonModel model = new PopupButtonModel(this);
		// This replaces the model that JButton's constructor created. _model keeps the same
		// instance so the delegating accessors need no cast. A later setModel call changes the
		// model the button uses but leaves _model pointing at this one.
		super.setModel(model);
		_model = model;
	}

	/**
	 * Creates a button with an icon.
	 * @param icon
	 */
	public PopupButton(Icon icon)
		{ this(null, icon); }
}
