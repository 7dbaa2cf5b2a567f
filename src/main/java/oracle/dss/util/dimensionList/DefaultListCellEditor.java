package oracle.dss.util.dimensionList;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JTextField;

/**
 * DefaultListCellEditor
 * <P>
 * This is the default implementation of a ListCellEditor based on a
 * JTextField. It starts out invisible, is shown when editing starts and
 * is hidden again when the edit is accepted or cancelled.
 * Losing focus or pressing Enter accepts the edit, Escape cancels it.
 * Listeners of this class are notified when editing starts, is
 * accepted or is cancelled.
 */

public class DefaultListCellEditor extends JTextField
	implements DimListCellEditor, Serializable
{
	/**
	 * Transient, so it is null after deserialization; addEditListener and notifyListeners allow
	 * for that.
	 */
	private transient Vector m_listeners = new Vector();
	private transient int m_index = -1;

	/**
	 * Default constructor.
	 */
    public DefaultListCellEditor() {
		// The field stays hidden until startEdit shows it over the edited cell.
		setVisible( false );
		setText("");
    }

	/**
	 * Initializes internal variables, displays the text field.
	 *
	 * @param comp The component, which starts the editing.
	 * @param content The text content to store in the field.
	 * @param index The index of the selected item in the list.
	 * @param bounds The rectangle of the edited item.
     */
    public synchronized void startEdit( Component comp, String content, int index, Rectangle bounds ) {

		// The index and text are set before listeners hear START, so a listener can read them
		// through getIndex and getText.
		m_index = index;
		setText(content);
		setBounds(bounds);
		setVisible(true);
		requestFocus();
		notifyListeners(new DimListCellEditorEvent(this, DimListCellEditorEvent.START));
	}

	/**
	 * Accepts the edit and notifies its listeners.
	 */
	public synchronized void acceptEdit() {
		// The field is hidden first, so the focus loss that follows Enter accepts nothing more.
		setVisible(false);
		notifyListeners(new DimListCellEditorEvent(this, DimListCellEditorEvent.ACCEPT, getText(),getIndex()));
	}

	/**
	 * Stops the edit and notifies its listeners.
	 */
	public synchronized void stopEdit()
	{
		setVisible(false);
		notifyListeners(new DimListCellEditorEvent(this, DimListCellEditorEvent.CANCEL));
	}

	protected void processFocusEvent( FocusEvent fe ) {
		// Focus loss commits the text before normal focus handling runs, so clicking away accepts
		// the edit. A hidden field has no edit left to accept.
		if (fe.getID() == FocusEvent.FOCUS_LOST && isVisible()) {
			acceptEdit();
		}
		super.processFocusEvent(fe);
	}

	protected void processKeyEvent( KeyEvent ke ) {
		// The text field processes the key first; accept or cancel follows.
		super.processKeyEvent( ke );

		// Only the press accepts or cancels; its release carries the same key code.
		int code = (ke.getID() == KeyEvent.KEY_PRESSED) ? ke.getKeyCode() : KeyEvent.VK_UNDEFINED;

		if (code == KeyEvent.VK_ENTER)
			acceptEdit();
		else if (code == KeyEvent.VK_ESCAPE)
			stopEdit();
	}

	private void notifyListeners( DimListCellEditorEvent event ) {

		if ((m_listeners != null) && (m_listeners.size() > 0)) {
			Vector listeners = null;
			// The snapshot is taken under the same lock as addEditListener and removeEditListener,
			// so listeners may change the list while they are called.
			synchronized(this) {
				listeners = (Vector)m_listeners.clone();
			}

			DimListCellEditorListener listener = null;
			int size = listeners.size();

			for (int i=0; i<size; i++)
			{
				listener = (DimListCellEditorListener)listeners.elementAt(i);

				if (listener != null)
					listener.DimListCellEditorAction( event );
			}
		}
	}

    /**
      * Add a listener to be notified when editing starts, is accepted
      * or is cancelled.
      */
    public synchronized void addEditListener(DimListCellEditorListener listener) {

		if (m_listeners == null) m_listeners = new Vector();

		if (!m_listeners.contains(listener))
			m_listeners.addElement(listener);
	}

    /**
	  * Remove an edit listener.
	  * @param listener The DimListCellEditorListener to remove.
      * @see DimListCellEditorListener
      */
    public synchronized void removeEditListener(DimListCellEditorListener listener) {
		if ((m_listeners != null) && (m_listeners.contains(listener)))
			m_listeners.removeElement(listener);
	}

    /**
     * Returns the list index of the item being edited.
     * @see #setIndex
     */
	public int getIndex() {
		return m_index;
	}

    /**
     * Sets the list index of the item being edited.
     * @see #getIndex
     */
	public void setIndex( int index ) {
		m_index = index;
	}

}
