package oracle.dss.util.gui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.EventListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboPopup;

import oracle.bali.ewt.button.PopupButton;
import oracle.bali.ewt.util.StringUtils;

/**
 * This class is used to display the Insert button when no cell selected.
 * A emptyItem for Insert button is disabled, a PopupMenu is displayed when 
 * clicked.
 *
 */
public class InsertButton extends PopupButton
                          implements ActionListener
{
 	///////////////////////////////////////////////////////////////////////////
 	// constructors
 	///////////////////////////////////////////////////////////////////////////

	/** 
   * Creates a popup button with an object-based popup.
   */
	public InsertButton()
	{
  	// This constructor leaves m_jComboBox and the popup unset, so the button starts disabled and
  	// has no popup to show.
  	super(new ImageIcon(oracle.bali.ewt.graphics.ImageUtils.getImageResource(
          InsertButton.class,
          "images/PopupButtonArrow.gif")));
   	// Loaded before sizing and setType, which read labels from it.
   	updateResourceBundle(null);
  	_setPreferredSize();

		// set enable
		setEnabled(false);

    setType(m_type);

	}

	/**
   * Creates a popup button with an object-based popup.
   * @param items  an array of objects to insert into the popup button
   */
 	public InsertButton(Object[] items)
 	{
  	super(new ImageIcon(oracle.bali.ewt.graphics.ImageUtils.getImageResource(
          InsertButton.class,
          "images/PopupButtonArrow.gif")));

 		// Set only after the superclass constructor, so setLocale calls made during it do nothing
 		// beyond super.
 		m_bSuperCalled = true;
 		updateResourceBundle(null);
  	_setPreferredSize();

 		// enable button
 		setEnabled(true);

    setType(m_type);
 	
 		// clear out any previous items
 		if (m_Vector != null)
 			m_Vector.removeAllElements();

    m_jComboBox = new JComboBox();
 	
    m_jComboBox.setBackground(this.getBackground());
 	
 		// add all items
 		for (int i= 0; i < items.length; i++){
 			// Adding to an empty combo selects its first item, so arrow-key navigation starts at
 			// index 0.
 			m_jComboBox.addItem(items[i]);
 			// Every item must be a String; anything else throws ClassCastException here.
 			m_Vector.addElement((String)items[i]);
 		}
 		
 		// The rows shown are the item count capped at m_maximumRowCount. For example, 6 items with
 		// the default cap of 4 shows 4 rows and reserves scrollbar width.
 		int maxRowCount = m_Vector.size();
     
    // Limit the row count to m_maximumRowCount if there are more items
    if (maxRowCount > m_maximumRowCount)
    {
      maxRowCount = m_maximumRowCount;
      _saveVerticalScrollbarWidth();
    }

 		// items of this comboBox is displayed in the popupMenu
 		m_jComboBox.setMaximumRowCount(maxRowCount);

    m_jComboBox.addActionListener(m_actionListener);

    // Created after the combo's row count is set, because its constructor reads that count for the
    // popup height.
    m_basicComboPopup = new MyBasicComboPopup(this, m_jComboBox);

		// Must follow creation of the popup, since it sets the popup's preferred size. It also
		// resets m_maximumRowCount to the shown row count.
		setMaximumRowCount(maxRowCount);
 		setPopupMenu(m_basicComboPopup);

 		// The button listens to its own clicks in order to place the popup.
 		addActionListener(this);

 		// add keyListeners
 		addKeyListener(new KeyAdapter(){
 			public void keyPressed(KeyEvent e){
                internalKeyPressed(e);
 			}
 		});
 	}
 
 	/**
   * Shows the popup below the button when the button itself is clicked.
   */
 	public void actionPerformed(ActionEvent e)
 	{
 		int x = 0, y = 0, hgap = 0, vgap = 0;
 
 		// button itself is clicked
 		if (e.getSource() == this) {
				// Aligns the popup's right edge with the button's right edge. For example, a
				// button 100 wide and a popup 140 wide give x = -40.
				x = this.getPreferredSize().width -
           	m_basicComboPopup.getPreferredSize().width;
 
				// make sure popup menu location is correct
				if (isShowing()) {
					// Shown only when the button is on screen, directly below it.
					y = this.getPreferredSize().height;
					m_basicComboPopup.show(this,x, y);
 				}

			  // When popup dismissed by LostFocus event
        if (!m_basicComboPopup.isVisible())
        {
          m_selectedItem = null;
          m_selectedIndex = -1;
        }
		}
 	}
 
  /**
   * Unknown types fall back to the "Insert" label. The text is shown to the left of the arrow
   * icon.
   */
  public void setType(int type)
  {
    m_type = type;
 
    String button_label = null;
 
    if (m_type == this.DEFAULT_TYPE)
      button_label = "Insert";
    else if (m_type == this.S_TYPE)
      button_label = "Insert-S";
    else if (m_type == this.R_TYPE)
      button_label = "Insert-R";
    else
      button_label = "Insert";

    button_label = rBundle.getString(button_label);
    this.setText(StringUtils.stripMnemonic(button_label));
    this.setMnemonic(StringUtils.getMnemonicKeyCode(button_label));
    this.setHorizontalTextPosition(SwingConstants.LEFT);

  }

  /**
 	 * Updates the resource bundle and size for the new locale.
 	 */
 	public void setLocale(java.util.Locale l)
 	{
    super.setLocale(l);
  
    if (!m_bSuperCalled)
      return;

 	  // put new string with new locale
    updateResourceBundle(l);
 
  	// set preferred size for this button
  	_setPreferredSize();
 	}

  /**
   * Replaces only the popup's items. m_Vector, the row count and the scrollbar width keep their
   * values from construction.
   */
  public void setModel (ComboBoxModel model)
  {
    if (this.m_jComboBox == null)
    {
      m_jComboBox = new JComboBox(model);
      m_jComboBox.setBackground(this.getBackground());
      m_jComboBox.setMaximumRowCount(m_maximumRowCount);
      m_jComboBox.addActionListener(m_actionListener);
      m_basicComboPopup = new MyBasicComboPopup(this, m_jComboBox);
      setPopupMenu(m_basicComboPopup);
      addActionListener(this);
      addKeyListener(new KeyAdapter(){
        public void keyPressed(KeyEvent e){
          internalKeyPressed(e);
        }
      });
      return;
    }
    this.m_jComboBox.setModel (model);
  }

  /**
   * Read-once: the item is cleared on read, so a second call returns null until another choice is
   * made.
   */
  public String getSelectedItem()
  {
    String selectedItemX = this.m_selectedItem;
    this.m_selectedItem = null;
    return selectedItemX;
  }

  /**
   * Read-once like getSelectedItem; resets to -1.
   */
  public int getSelectedIndex()
  {
    int selectedIndexX = this.m_selectedIndex;
    this.m_selectedIndex = -1;
    return selectedIndexX;
  }

	/**
  * Changes the model of this combo box to use an array of items.
  * @param itm  an array of objects to insert into the combo box
  */
 	public void setItems(Object[] itm)
 	{
     
    // set type
    ComboBoxModel model = new DefaultComboBoxModel(itm);
    setModel(model);
    setType(m_type);

 		// enable button
 		setEnabled(true);
 	}

  protected void updateResourceBundle(java.util.Locale l)
  {
    if (l != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle", l);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle");
  }

  ///////////////////////////////////////////////////////////////////////////
 	//
 	// Event Handling
 	//
 	///////////////////////////////////////////////////////////////////////////
	public void notifyActionListeners()
	{
   		// Every listener, this button included, gets an event whose ID is the selected index and
   		// whose command is the selected item.
   		EventListener[] listeners = (EventListener[])getListeners(ActionListener.class);
	    	for (int i=0; i<listeners.length; i++) 
            {
        		((ActionListener)listeners[i]).actionPerformed(
                            new ActionEvent(this,m_selectedIndex, m_selectedItem));
        	} 
	} 

  /**
   * Sets the maximum number of rows shown in the popup.
   *
   */
  public void setMaximumRowCount(int count)
  {
    // The popup is resized only once it exists.
    m_maximumRowCount = count;
 
    if (m_jComboBox != null)
      m_basicComboPopup.setMaximumRowCount(m_maximumRowCount);
  }

  public static class MyBasicComboPopup extends BasicComboPopup
  {
    JComboBox comboBox;
    int m_basicComboPopupHeight = 0;
    int m_basicComboPopupWidth = 0;
   	private final InsertButton button;

    public MyBasicComboPopup(InsertButton button, JComboBox comboBox)
    {
       super(comboBox);
       this.button = button;
       this.comboBox = comboBox;
       m_basicComboPopupHeight = this.getPopupHeightForRowCount(this.comboBox.getMaximumRowCount());
    }

    /**
     * The width grows by the saved scrollbar width on top of the current preferred width; for
     * example, 120 plus a 15-pixel scrollbar gives 135. The height fits the row count plus 2. This
     * relies on the button's m_basicComboPopup already referring to this popup.
     */
    public void setMaximumRowCount(int count)
    {
      comboBox.setMaximumRowCount(count);
      m_basicComboPopupHeight = this.getPopupHeightForRowCount(this.comboBox.getMaximumRowCount());
      m_basicComboPopupWidth = button.m_basicComboPopup.getPreferredSize().width + button.m_saveVerticalScrollbarWidth;
      button.m_basicComboPopup.setPreferredSize(new Dimension(m_basicComboPopupWidth, m_basicComboPopupHeight + 2));
    }
  }

 	///////////////////////////////////////////////////////////////////////////
 	// private methods
 	///////////////////////////////////////////////////////////////////////////
  
  private void _setPreferredSize()
 	{
 		// set preferred size for this component
 		String tmpStr = rBundle.getString("Insert-R");
  
 		JLabel label = new JLabel(StringUtils.stripMnemonic(tmpStr));
 
 		// Measured in a fresh JLabel's default font, not in this button's font.
 		int orgWidth = this.getToolkit().getFontMetrics(label.getFont()).stringWidth(label.getText());
 
 		int titleStringWidth = this.getIcon().getIconWidth();
 
 		// Label width plus icon width plus 40 pixels, by a fixed 26 high; for example, 50 and 10
 		// give 100 by 26. Min and max are pinned to this.
 		this.setPreferredSize(new Dimension(orgWidth + titleStringWidth + 40, 26));
 
 		this.setMinimumSize(this.getPreferredSize());
 		this.setMaximumSize(this.getPreferredSize());
 
  }

  /**
   * Records the width of a vertical scrollbar when there are more
   * items than the maximum row count.
   */
  private void _saveVerticalScrollbarWidth()
  {
    // Only the preferred width of a scrollbar under the current look and feel is used.
    JScrollBar vertBar = new JScrollBar();
 
    if (m_Vector != null)
    {
      int size = m_Vector.size();
 
      // Stays 0 when all items fit.
      if (size > m_maximumRowCount)
        m_saveVerticalScrollbarWidth = vertBar.getPreferredSize().width;
    }
  }

  final void internalKeyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_DOWN ||
        e.getKeyCode() == KeyEvent.VK_RIGHT)
    {
      if (m_basicComboPopup.isVisible())
      {
        // Arrow keys move the selection without committing it. The action listener is detached
        // around the change, so the popup stays open and listeners are not notified. Down and
        // right stop at the last item; up and left stop at the first.
        if (m_jComboBox.getSelectedIndex() < (m_jComboBox.getItemCount() - 1))
        {
          m_jComboBox.removeActionListener(m_actionListener);
          m_jComboBox.setSelectedIndex(m_jComboBox.getSelectedIndex() + 1);
          m_jComboBox.addActionListener(m_actionListener);
        }
      }
    }
    else if (e.getKeyCode() == KeyEvent.VK_UP ||
             e.getKeyCode() == KeyEvent.VK_LEFT)
    {
      if (m_basicComboPopup.isVisible())
      {
        if (m_jComboBox.getSelectedIndex() != 0)
        {
          m_jComboBox.removeActionListener(m_actionListener);
          m_jComboBox.setSelectedIndex(m_jComboBox.getSelectedIndex() - 1);
          m_jComboBox.addActionListener(m_actionListener);
        }
      }
    }
    else if (e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      // Enter commits the current selection and notifies listeners, but leaves the popup open.
      if (m_basicComboPopup.isVisible())
      {
        m_selectedIndex = m_jComboBox.getSelectedIndex();
        m_selectedItem = (String)m_jComboBox.getSelectedItem();
    	notifyActionListeners();
      }
    }
 	}

 	///////////////////////////////////////////////////////////////////////////
 	// instance variable
 	///////////////////////////////////////////////////////////////////////////
 	protected Vector m_Vector = new Vector(); // stores the items for reloching popup menu

 	protected boolean m_insertAdded = false;

 	protected JComboBox m_jComboBox = null;
 
 	protected MyBasicComboPopup m_basicComboPopup = null;
 
	protected String m_selectedItem = null;

 	/**
 	 * -1 means no selection.
 	 */
 	protected int m_selectedIndex = -1;

  /**
   * Maximum number of rows shown in the popup.
   */
  protected int m_maximumRowCount = 4;

  // Choosing an item with the mouse records it, notifies listeners and closes the popup.
  protected ActionListener m_actionListener = new ActionListener()
  {
    public void actionPerformed( ActionEvent e )
    {
      m_selectedIndex = m_jComboBox.getSelectedIndex();
      m_selectedItem = (String)m_jComboBox.getSelectedItem();
      notifyActionListeners();
      m_basicComboPopup.setVisible(false);
    }
  };

  private ResourceBundle rBundle = null;

  protected boolean m_bSuperCalled = false;

  private int m_type = 0;

  public static final int DEFAULT_TYPE = 0;

  public static final int S_TYPE = 1;

  public static final int R_TYPE = 2;

  protected ActionListener m_editAction;

  /**
   * Width of the vertical scrollbar that may be there when there
   * are many items in the combobox; added to the preferred width of the popup.
  */
  protected int m_saveVerticalScrollbarWidth = 0;

  private KeyListener m_keyListener;

}
