package oracle.bali.ewt.button;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.DefaultButtonModel;
import javax.swing.JPopupMenu;
import javax.swing.Timer;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.bali.ewt.util.MenuUtils;

/**
 * <code>ButtonModel</code> which displays a popup menu when the
 * button is pressed and held.
 * <p>When the button is displaying a menu, isArmed() and isPressed()
 * will return true. Button will updates its appearance as it is
 * "pressed" via isPressed(); if using this model for your own button
 * call repaint() when isArmed() or isPressed() changes. fireActionPerformed()
 * will not fire an action event while displaying the menu.
 * <p>If you want other components (like a <code>JToolBar</code>) to monitor
 * isArmed() or isPressed() be sure to call fireStateChanged() when either
 * changes.
 * @see oracle.bali.ewt.button.PopupButton
 */
public class PopupButtonModel extends DefaultButtonModel
{

// properties

	/**
	 * Button displaying the menu.
	 */
	AbstractButton _button;
	/**
	 * Menu displayed when button is pressed.
	 */
	private JPopupMenu _popupMenu;
	/**
	 * <code>PopupMenuListener</code> which may be set to listen to
	 * <code>_popupMenu</code>.
	 */
	private PopupMenuListener _pml;
	/**
	 * Timer that counts how long the button is in the pressed state
	 * before displaying the menu.
	 */
	private Timer _timer;
	/**
	 * Default, unconfigured delay before the button will display its popup
	 * menu if the button is "pressed" longer than this delay.
	 */
	private static final int _POPUP_DELAY = 500;

// "model" methods

	/**
	 * Displays <code>_popupMenu</code> below the button.
	 */
	void __showPopup()
	{
		// This clears the mouse-down state before the menu opens. super.setPressed is called so
		// that this model's setPressed does not stop the timer or hide the menu. While the menu is
		// open, isArmed and isPressed still return true through _isMenuVisible, so the button
		// keeps its pressed look.
		setArmed(false);
		super.setPressed(false);
		JPopupMenu menu = getPopupMenu();
		// The menu's origin is x 0, y = button height, which is just below the button's
		// bottom-left corner.
		if (menu != null) MenuUtils.showPopupMenu(menu,
							  _button,
							  0,
							  _button.getHeight());
	}

	/**
	 * Hides <code>_popupMenu</code>.
	 */
	private void _hidePopup()
	{
		JPopupMenu menu = getPopupMenu();
		if (menu != null) menu.setVisible(false);
	}

	/**
	 * @return true if the DefaultButtonModel should be "pressed" because
	 * the popup menu is displayed.
	 */
	private boolean _isMenuVisible()
	{
		JPopupMenu popupMenu = getPopupMenu();
		if (popupMenu == null) return false;
		return popupMenu.isVisible();
	}

	/**
	 * Overriden to prevent firing action events if the menu is displaying.
	 */
	protected void fireActionPerformed(ActionEvent event)
	{
		// Action events that arrive while the menu is open are dropped, so the button's action
		// does not run alongside the menu.
		if (_isMenuVisible()) return;
		super.fireActionPerformed(event);
	}

	/**
	 * @return The time delay after the button is pressed and held 
	 * down until the menu displays.
	 */
	public int getDelay()
		{ return _timer.getInitialDelay(); }

	/**
	 * @return The <code>JPopupMenu</code> to display when the button is pressed.
	 */
	public JPopupMenu getPopupMenu()
		{ return _popupMenu; }

	/**
	 * A PopupButtonModel is "armed" if the popup menu is visible or
	 * if super.isArmed().
	 */
	public boolean isArmed()
		{ return super.isArmed() || _isMenuVisible(); }

	/**
	 * A PopupButtonModel is "pressed" if the popup menu is visible or
	 * if super.isPressed().
	 */
	public boolean isPressed()
		{ return super.isPressed() || _isMenuVisible(); }

	/**
	 * Set the time delay after the button is pressed and held down
	 * until the menu displays.
	 * @param delay
	 */
	public void setDelay(int delay)
		{ _timer.setInitialDelay(delay); }

	/**
	 * Overridden to erase the "armed" and "pressed" states if the model is
	 * being disabled.
	 */
	public void setEnabled(boolean enabled)
	{
		// This acts only on a real change. Armed and pressed are cleared before disabling because
		// DefaultButtonModel ignores those setters once disabled. The overridden setPressed(false)
		// also stops the timer.
		if (enabled != isEnabled()) 
		{
			if (!enabled) 
			{
				setArmed(false);
				setPressed(false);
			}
			super.setEnabled (enabled);
		}
	}

	/**
	 * Sets the <code>JPopupMenu</code> to be displayed when the button
	 * is pressed and held, to <code>menu</code>.
	 */
	public synchronized void setPopupMenu(JPopupMenu menu)
	{
		// Setting the same menu again does nothing, so the listener is never added twice. The
		// listener moves from the old menu to the new one.
		if (menu != _popupMenu) 
		{
			if (_popupMenu != null) 
			{
				_popupMenu.removePopupMenuListener(_pml);
			}
			_popupMenu = menu;
			if (menu != null) 
			{
				menu.addPopupMenuListener(_pml);
			}
		}
	}

	/**
	 * Set whether <code>this</code> PopupButtonModel's state is pressed or not.
	 */
	public void setPressed(boolean state)
	{
		// This compares against super.isPressed, not isPressed. isPressed also returns true while
		// the menu is open, which would make a press at that moment look like no change.
		if (state != super.isPressed()) 
		{
			super.setPressed(state);
			if (state) 
			{
				// A press while the menu is open closes it instead of restarting the timer.
				if (_isMenuVisible()) 
				{
					_hidePopup();
				}
				else
				{
					_timer.start();
				} // else
			}
			else
			{
				// A release before the delay ends stops the timer, so a quick click behaves as a
				// normal button without showing the menu.
				_timer.stop();
			} // else
		} // if
	}

// constructors

	/**
	 * Creates a model and configures both it and <code>_timer</code> to display
	 * <code>PopupButtonModel._POPUP_DELAY</code> milliseconds after <code>button</code> is
	 * pressed. The default delay is 500ms.
	 * <p>The <code>ActionListener</code> and <code>PopupMenuListener</code> methods are
	 * packaged in <code>Listen</code>.
	 * @see Listen
	 */
	public PopupButtonModel(AbstractButton button)
	{
		super();
		_button = button;
		Listen l = new Listen();
		// The default delay is 500 ms. setDelay changes only the initial delay, which is the only
		// one that matters because repeats are off.
		_timer = new Timer(_POPUP_DELAY, l);
		// One shot: each held press shows the menu at most once.
		_timer.setRepeats(false);
		// The same Listen object serves as both the timer action and the menu listener.
		_pml = l;
	}

	/**
	 * Creates a model with an associated button component
	 * and an associated popup menu. The popup menu is set via
	 * PopupButtonModel.setPopupMenu(JPopupMenu).
	 * @see PopupButtonModel(AbstractButton)
	 */
	public PopupButtonModel(AbstractButton button, JPopupMenu popupMenu)
	{
		this(button);
		// This runs after this(button) because _pml must already exist when the listener is
		// attached.
		setPopupMenu(popupMenu);
	}

// inner classes
	/**
	 * Private <code>ActionListener</code> which calls <code>PopupButtonModel.__showPopup()</code>
	 * when ticked by <code>_timer</code>, and <code>PopupMenuListener</code>, repainting
	 * the button when the popup menu is hidden.
	 */
	private class Listen implements ActionListener, PopupMenuListener
	{
		/**
		 * Calls <code>PopupButtonModel.__showPopup()</code>.
		 * @param event
		 */
		public void actionPerformed(ActionEvent event)
			{ PopupButtonModel.this.__showPopup(); }

		/**
		 * Empty method.
		 */
		public void popupMenuCanceled(PopupMenuEvent e)
			{ }

		/**
		 * Repaints the button.
		 */
		public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
			{ _button.repaint(); }

		/**
		 * Empty method.
		 */
		public void popupMenuWillBecomeVisible(PopupMenuEvent e)
			{ }
	}
}
