/*
 * JComboBox that draws DimListDataItem entries in its popup as an indented tree with connector
 * lines, and reports selection changes to DimensionComboListeners. setSelectedIndex first sends a
 * selecting event (id 9) that a listener may consume to block the change. It then changes the
 * selection and sends a selected event (id 10). init installs the single nested renderer and runs
 * again from addNotify, updateUI and setModel(null). The renderer takes its colors and indent
 * width from the current look and feel.
 */
package oracle.dss.util.dimensionList;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;

/*
 * DimensionCombo.java
 *
 * Intended to expand the JComboBox features to deal with
 * hierarchical dimensions properly.
 */
public class
DimensionCombo
	extends	JComboBox
	implements Serializable	{

	public static final int			BELOW_PARENT = 0;
	public static final int			ABOVE_PARENT = 1;

	/**
	 * Created once by init and reused afterwards.
	 */
	private DefDimComboCellRenderer	m_cellRenderer = null;
	private DefaultListDataModel	m_dataModel = null;

	private transient boolean				m_added = false;
	/**
	 * Created on first add. Being transient, it is null after deserialization until a listener is
	 * added again.
	 */
	private transient Vector				m_listeners = null;

	protected int					m_debugLevel = 0;


	/**
	*	Default constructor.
	*/
	public	DimensionCombo()	{
		super();
		init();
	}

	/**
	*	Sets a listener for this dimension.	
	*/
	synchronized public void	addDimensionComboListener (DimensionComboListener l) {
		if ( m_listeners == null ) 
		{
			m_listeners = new Vector();
		}
		if ( m_listeners.contains( l)==false )
		{
			m_listeners.addElement( l );
		}
	}

	/**
	*	Call this when adding the component.
	*/
	public void	addNotify () {
		super.addNotify();
		m_added = true;
		init();
	}

	/**
	*	Adds a property change listener.	
	*/
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		super.addPropertyChangeListener(listener);
	}

	/**
	 * Returns 0 for a null model. Any model that is not a DimListDataModel fails the cast.
	 */
	public int	getCount ()	{
		int	count = 0;
		DimListDataModel dl_model = (DimListDataModel) getModel();
		if (dl_model!=null) {
			return dl_model.size();
		}
		return count;
	}

	/**
	*	Removes a listener for this dimension.	
	*/
	synchronized public void	removeDimensionComboListener (DimensionComboListener l) {
		if ( m_listeners != null && m_listeners.contains( l)==true )
		{
			m_listeners.removeElement( l );
		}
	}


	/**
	*	Removes a property change listener.	
	*/
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		super.removePropertyChangeListener(listener);
	}

	/**
	*	Sets the tree data model to the one specified.
	*
	*/
	synchronized public void
	setModel (DimListDataModel model) {

		super.setModel(model);

		// handle the null model case
		if (model==null) {
			init();
		}
	}

	/**
	*	Overridden for events.
	*/
	public void	setSelectedIndex (int index) {
		if ( super.getSelectedIndex() != index )
		{
			DimensionComboEvent	dcevent = new DimensionComboEvent( this, 9, index );
			notifyDimensionComboListener(dcevent);
			if (dcevent.isConsumed()==false)
			{
				super.setSelectedIndex(index);
				dcevent = new DimensionComboEvent(this, 10, index);
				notifyDimensionComboListener(dcevent);
			}
		} // they're different?
	}

	/**
	 * init runs after super.updateUI so the custom renderer is installed again. The renderer then
	 * reloads its colors and font metrics.
	 */
	public void		updateUI() {
		super.updateUI();
		init();
		if ( m_cellRenderer != null)
		{
			m_cellRenderer.updateUI();
		}
	}

    /**
     * A final change becomes id 10 with the first index; an adjusting change becomes id 9 with the
     * last index.
     */
    public void     valueChanged (ListSelectionEvent e) {
		System.out.println("DimensionCombo: valueChanged: "+e);
		if (e.getValueIsAdjusting()==false) {
			notifyDimensionComboListener( new DimensionComboEvent(this, 10, e.getFirstIndex()) );
		} else {
			notifyDimensionComboListener( new DimensionComboEvent(this, 9, e.getLastIndex()) );
		}
    }

	/**
	 * After the normal handling, releasing Enter or Space toggles the popup if the key left it
	 * unchanged. Example: popup hidden, Enter released, still hidden, so it opens. Releasing the
	 * down arrow with the popup hidden also opens it.
	 */
	public void processKeyEvent( KeyEvent ke ) {

		boolean initialPopupVisible = isPopupVisible();
		super.processKeyEvent( ke );
		// On release of Enter or Space, toggle the popup if the combo itself
		// did not change its visibility
		if (		( ( ke.getKeyCode()==KeyEvent.VK_ENTER || ke.getKeyCode()==KeyEvent.VK_SPACE ) && ke.getID()==KeyEvent.KEY_RELEASED )
				) {

			boolean afterEnterSpace = isPopupVisible();
			
			if ( initialPopupVisible==true && afterEnterSpace==true )
			setPopupVisible( false );

			if ( initialPopupVisible==false && afterEnterSpace==false )
			setPopupVisible( true );
		}
		if (isPopupVisible()==false && ke.getID()==KeyEvent.KEY_RELEASED && ke.getKeyCode() == KeyEvent.VK_DOWN ) {
			setPopupVisible(true);
		}

	} 


	/**
	 * Creates the renderer only once, so repeated calls reinstall the same instance.
	 */
	protected void init() {

		// set the renderer
		if (m_cellRenderer == null) {
			m_cellRenderer = new DimensionCombo.DefDimComboCellRenderer(this);			
		}

		setRenderer(m_cellRenderer);

		putClientProperty( "JComboBox.lightweightKeyboardNavigation", "Lightweight");
	}

	protected void	notifyDimensionComboListener (DimensionComboEvent dcevent)	{
		// Notify a copy of the listener list, so listeners may
		// add or remove themselves during the notification.
		if ( m_listeners != null && m_listeners.size() > 0 )
		{
			Vector	clone = null;
			synchronized (this)	{
				clone = (Vector)m_listeners.clone();	} // synch
			int	size = clone.size();
			// The current model is filled in only when the event carries none; a
			// non-DimListDataModel model fails the cast.
			DimListDataModel		tdm = (DimListDataModel)getModel();
			if (dcevent.getDataModel()==null) {
				dcevent.setDataModel( tdm );
			}
			// Now, notify the listeners...
			switch (dcevent.getID())
			{
				case 0:
					for (int i = 0 ; i < size && dcevent.isConsumed() == false; i++)
					{
						DimensionComboListener	handler = (DimensionComboListener)clone.elementAt(i);
						handler.dimensionChanged(dcevent);
					} // for
					break;
				case 10:
					for (int i = 0 ; i < size && dcevent.isConsumed() == false; i++)
					{
						DimensionComboListener	handler = (DimensionComboListener)clone.elementAt(i);
						handler.dimensionSelected(dcevent);
					} // for
					break;
				case 9:
					for (int i = 0 ; i < size && dcevent.isConsumed() == false; i++)
					{
						DimensionComboListener	handler = (DimensionComboListener)clone.elementAt(i);
						handler.dimensionSelecting(dcevent);
					} // for
					break;
				default:
					break;
			} // switch
		} // size >0?
	}
	
	
	
	
	/**
	 * One JLabel draws every cell. getListCellRendererComponent stores the item's level, drill
	 * state and meta string in fields, and paint reads them, so each paint reflects the most
	 * recent configure call.
	 */
	static class DefDimComboCellRenderer extends JLabel
		implements DimComboCellRenderer, Serializable {

		private transient int		m_index;
		private transient int		m_level;
		private transient int		m_state;
		private transient String	m_meta;

		private transient boolean	m_selected;
		private transient Color		m_forenorm;
		private transient Color		m_backnorm;
		private transient Color		m_foresel;
		private transient Color		m_backsel;
		private transient Color		m_lineColor;
		/**
		 * Baseline offset from the top of the cell, taken from the font's ascent.
		 */
		private int			m_ascent;
		/**
		 * Width of "W" in the current font once init has run; 12 before that.
		 */
		private int			m_indentUnit;

		private transient Color		m_listforenorm;
		private transient Color		m_listbacknorm;
		private transient Color		m_listforesel;
		private transient Color		m_listbacksel;

		private final DimensionCombo dimensionCombo;

		public DefDimComboCellRenderer (DimensionCombo dimensionCombo) {

			this.dimensionCombo = dimensionCombo;
			// members
			m_index= 0;
			m_level = -1;
			m_state = 0;
			m_meta = "";
			m_selected = false;

			// init, called at the end of this constructor, replaces all eight colors with
			// look-and-feel values.
			m_forenorm = Color.black;
			m_backnorm = Color.white;
			m_foresel = Color.white;
			m_backsel = Color.blue;
			m_lineColor = Color.lightGray;
			m_ascent = 0;
			m_indentUnit = 12;

			m_listforenorm = Color.black;
			m_listbacknorm = Color.white;
			m_listforesel = Color.white;
			m_listbacksel = new Color(0,0,128);
			init();
		}

		public void		updateUI	() {
			super.updateUI();
			init();
		}

		/**
		 * Negative units are ignored. Zero draws every level at the same x position.
		 */
		public void	setIndentUnit	(int unit) {
			if (unit > -1)
			{
				m_indentUnit = unit;
				repaint();
			} // valid unit?
		}

		public int		getIndentUnit ()	{
			return m_indentUnit;
		}

		/**
		 * A String is shown as plain text with level -1 and no lines; null gives empty text. Any
		 * other value must be a DimListDataItem. Index -1 is the closed combo's display area,
		 * which uses combo colors. Popup rows use list colors, but selected rows take the combo
		 * selection background. Focus counts as selection.
		 */
		public Component	getListCellRendererComponent(JList list,
												Object value,
												int index,
												boolean isSelected,
												boolean cellHasFocus) {

			int		level = -1;
			int		state = DimListDataItem.NO_CHILDREN;
			String	text = "";
			String	meta = "";
			if (value instanceof String) {
				text = (String)value;
				level = -1;
				state = DimListDataItem.NO_CHILDREN;
			} else {
				DimListDataItem item = (DimListDataItem)value;
				if (item != null) {
					text = item.getText();
					level = item.getLevel();
					state = item.getDrillState();
					meta = item.getMetaInfo();
				}
			}
			setText(text);
			m_level = level;
			m_state = state;
			m_index = index;
			m_meta = meta;
			if (index > -1) {
				// list elements
				setBackground((isSelected || cellHasFocus) ? m_backsel : m_listbacknorm);
				setForeground((isSelected || cellHasFocus) ? m_listforesel : m_listforenorm);
			} else {
				// display
				setBackground((isSelected || cellHasFocus) ? m_backsel : m_backnorm);
				setForeground((isSelected || cellHasFocus) ? m_foresel : m_forenorm);
			}
			return this;
		}

		/**
		 * Paints everything itself, so only the background and text appear. Popup rows get tree
		 * lines and indented text; the display area draws its text at x 0.
		 */
		public void		paint	(Graphics g) {

			Dimension	size = getSize();

			clear(g, size.width, size.height);
			if (m_index > -1) // list?
				paintTreeLines(g);
			else	{
				drawText(g, getText(), 0, size.width, size.height, m_ascent);
			}
		}

		/**
		 * Look-and-feel keys that are not defined give null colors.
		 */
		private void init () {

			// get default sizes
			Font	font = getFont();
			if (font != null)
			{
				// data font
				FontMetrics	fm = getFontMetrics(font);
				if (fm != null)
				{
					setIndentUnit(fm.stringWidth("W"));
					m_ascent = fm.getAscent();
				} // font metrics not null?
			} // font != null?

			// get default colors
			m_forenorm = UIManager.getColor("ComboBox.foreground");
			m_backnorm = UIManager.getColor("ComboBox.background");
			m_foresel = UIManager.getColor("ComboBox.selectionForeground");
			m_backsel = UIManager.getColor("ComboBox.selectionBackground");

			m_listforenorm = UIManager.getColor("ComboBox.listForeground");
			m_listbacknorm = UIManager.getColor("ComboBox.listBackground");
			m_listforesel = UIManager.getColor("List.selectionForeground");
			m_listbacksel = UIManager.getColor("List.selectionBackground");

			m_lineColor = Color.lightGray;
		}

		private void clear (Graphics g, int width, int height)
		{
			g.setColor(getBackground());
			// Fill background! -- repaint
			g.fillRect(0, 0, width, height);
		}

		/**
		 * Character 0 of the meta string is the column nearest the text, and each later character
		 * is one indent unit further left. Example: unit 12, meta "01", row height 20 gives midX =
		 * 2 + 2*12 - 6 = 20. The '0' draws a full vertical line at x 20 and a stub to x 26 at y
		 * 10. midX then drops to 8, where '1' draws nothing. Text starts at 2 + level*12.
		 */
		private void paintTreeLines (Graphics g) {

			int				indent = 2;
			int				indriffic = 0;
			int				s = m_indentUnit;
			int				numlines = m_meta.length(),
								vertSpacing = 1;
			Dimension		size = getSize();

			// handle its lines
			if (numlines > 0) {
				int			height = (size.height / 2);
				int			midX = 0;
				// setup last line
				midX = indent + numlines * s - (s / 2);

				// Now we paint the lines...
				g.setColor(m_lineColor);
				for (int i = 0 ; i < numlines ; i++)
				{
					// Get the character at this point...
					char	cs = m_meta.charAt(i);
					if (i == 0)
					{
						// At the first column a '0' draws the full-height line; any other
						// character stops the vertical line at mid-height, forming an elbow.
						if (cs == '0') {
							int		currInt = height + (vertSpacing / 2);
							g.drawLine(midX, 0, midX, size.height);
							g.drawLine(midX, currInt, midX + (s / 2), currInt);
						}
						else	{
							g.drawLine(midX, 0, midX, height);
							g.drawLine(midX, height, midX + (s / 2), height);
						}
					}
					else if (cs == '0')	{
						// A '0' continues the vertical line through this row
						g.drawLine(midX, 0, midX, size.height);
					}
					midX -= s;
				}
			}
			// paint it
			drawText(g, getText(), indent + m_level * s + indriffic, size.width, size.height, m_ascent);
		}

		/**
		 * The baseline sits at the ascent, so text keeps to the top of the cell whatever its
		 * height.
		 */
		private void drawText (Graphics g, String text, int leftside, int width, int height, int ascent)	{
			g.setColor(getForeground());
			g.drawString(text, leftside, ascent);
		}
	}
}
