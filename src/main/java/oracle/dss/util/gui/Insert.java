/*
 * Insert is a combo box used as an insert button: its closed face always shows a localized Insert,
 * Insert-S or Insert-R label picked by m_type, and its list holds the items to choose from. The
 * constructors load the resource bundle, fix the size and wrap the look and feel's renderer so
 * that only the face is relabeled. setType binds Alt plus the label's mnemonic so that the key
 * focuses the box and opens its popup. A disabled box with no items gets a placeholder item from
 * setEnabled. Under the Windows, Motif and Metal look and feels the UI is swapped for one whose
 * popup is at least as wide as its contents.
 */
package oracle.dss.util.gui;

import com.sun.java.swing.plaf.motif.MotifComboBoxUI;
import com.sun.java.swing.plaf.windows.WindowsComboBoxUI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

import oracle.bali.ewt.util.StringUtils;

/**
 * This class is used to display the Insert, Insert-S, and 
 * Insert-R button
 * A emptyItem for Insert button is disabled, a PopupMenu is displayed when 
 * clicked.
 *
 */
public class Insert extends JComboBox
{

	/** 
   * Creates a combo box with the default Insert label.
   */
	public Insert()
	{
    // This is set before the setLocale override can do any work. Any setLocale call made while the
    // superclass constructor runs still sees the default false and returns before rBundle exists.
    m_bSuperCalled = true;
    updateResourceBundle(null);
  	_setBoxSize();

    if (UIManager.getLookAndFeel() instanceof oracle.bali.ewt.olaf.OracleLookAndFeel)
      setBorder(UIManager.getBorder("Button.border"));
		// The look and feel's renderer is kept so that list rows still render normally, while
		// CellRenderer replaces only the closed face.
		m_origRenderer = getRenderer();
		setRenderer(new CellRenderer(this));

		// The list is empty here, so the overridden setEnabled also adds the placeholder "Insert"
		// item and sets m_insertAdded.
		setEnabled(false);
    putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight");
    this.getAccessibleContext().setAccessibleName(StringUtils.stripMnemonic(rBundle.getString("Insert")));

    // Hide the popup when Enter is released
    m_keyListener = new KeyAdapter()
    {
      public void keyReleased(KeyEvent e)
      {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
          hidePopup();
      }
    };

    addKeyListener(m_keyListener);
    
    // The Oracle look and feel keeps its own UI, and any other look and feel goes through
    // getComboBoxUI.
    if (!(UIManager.getLookAndFeel() instanceof oracle.bali.ewt.olaf.OracleLookAndFeel))
		  setUI(getComboBoxUI());
	}

	/**
  * Creates a combo box that contains the specified items in its drop-down list.
  * @param items  an array of objects to insert into the combo box
  */
 	public Insert(Object[] items)
 	{
 		super(items);
    m_bSuperCalled = true;
    updateResourceBundle(null);
  	_setBoxSize();

    if (UIManager.getLookAndFeel() instanceof oracle.bali.ewt.olaf.OracleLookAndFeel)
      setBorder(UIManager.getBorder("Button.border"));
		m_origRenderer = getRenderer();
		setRenderer(new CellRenderer(this));
    
    // set type
    setType(m_type);
    putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight");
    this.getAccessibleContext().setAccessibleName(StringUtils.stripMnemonic(rBundle.getString("Insert")));
 		// disable when there are no items
 		if (items.length == 0) {
				// With an empty array, this call also adds the placeholder item through the
				// overridden setEnabled.
				setEnabled(false);
		}

    // Hide the popup when Enter is released
    m_keyListener = new KeyAdapter()
    {
      public void keyReleased(KeyEvent e)
      {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
          hidePopup();
      }
    };

    addKeyListener(m_keyListener);

    if (!(UIManager.getLookAndFeel() instanceof oracle.bali.ewt.olaf.OracleLookAndFeel))
     	setUI(getComboBoxUI());
 	}

  /*
   *@param type specifiy the button's type.
   */
  public void setType(int type)
  {
    // A new type needs a new mnemonic, so every keyboard binding on this component is cleared
    // first. Calling it again with the same type leaves the old bindings in place.
    if (type != m_type)
      resetKeyboardActions();
 
    m_type = type;
 
    Listener listener = new Listener();
    
    String tmpStr;
 
    // Any value other than the three constants falls back to the plain Insert label.
    if (m_type == this.DEFAULT_TYPE)
      tmpStr = "Insert";
    else if (m_type == this.S_TYPE)
      tmpStr = "Insert-S";
    else if (m_type == this.R_TYPE)
      tmpStr = "Insert-R";
    else 
      tmpStr = "Insert";

    // The key is Alt plus the mnemonic read from the localized label. WHEN_IN_FOCUSED_WINDOW lets
    // it fire while any component in the window has focus, and Listener then focuses the box and
    // shows the popup.
    registerKeyboardAction(listener, 
                           KeyStroke.getKeyStroke(StringUtils.getMnemonicKeyCode(rBundle.getString(tmpStr)),
                           KeyEvent.ALT_MASK),
                           WHEN_IN_FOCUSED_WINDOW);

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
    // The model has just been replaced, so the mnemonic binding is registered again for the
    // current type.
    setType(m_type);

 		// enable button
 		setEnabled(true);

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
  	_setBoxSize();
 	}
 
 	/**
  * Enables or disables the button. 
  */
 	public void setEnabled(boolean b)
 	{
 		// Enabling removes the placeholder only if one was added. Disabling adds it only when the
 		// list is empty, so a disabled box that has items keeps them. For example, an empty box
 		// that is disabled gets a count of 1 and the flag true, and enabling it later removes the
 		// item and clears the flag.
 		if (b){
        if (m_insertAdded)
        {
          removeItem("Insert");
          m_insertAdded = false;
        }
		}
		else if (!b && getItemCount() == 0) {
        addItem("Insert");
        m_insertAdded = true;
		}
		super.setEnabled(b);
 	}

  protected void updateResourceBundle(java.util.Locale l)
  {
    // A null locale loads the bundle for the default locale.
    if (l != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle", l);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle");
  }
 
 	///////////////////////////////////////////////////////////////////////////
 	// private methods
 	///////////////////////////////////////////////////////////////////////////
 
 	private void _setBoxSize() 
 	{
 		// set preferred size for this component
 		String label = StringUtils.stripMnemonic(rBundle.getString("Insert-R"));
 		// The width is the pixel width of the Insert-R label with its mnemonic marker stripped,
 		// plus 30, and the height is 26; a 50-pixel label gives 80 by 26. Setting the same minimum
 		// and maximum stops layouts from stretching or shrinking the box.
 		setPreferredSize(new Dimension(getToolkit().getFontMetrics(getFont()).stringWidth(label) + 30, 26));
 		setMinimumSize(getPreferredSize());
 		setMaximumSize(getPreferredSize());
 	}
 
 	///////////////////////////////////////////////////////////////////////////
 	// inner class definitions
 	///////////////////////////////////////////////////////////////////////////
 
	static class CellRenderer extends JLabel
    	implements ListCellRenderer {

   	private final Insert insert;

    public CellRenderer(Insert insert) {
        this.insert = insert;
        setOpaque(true);
    }

    public Component getListCellRendererComponent(
        JList list, Object value, int index, boolean isSelected,
        boolean cellHasFocus) {

        // Swing calls the renderer with index -1 for the closed box's face. There the text is the
        // type's label whatever value is selected, with its mnemonic shown.
        if (index == -1)
        {
          String tmpStr;
          if (insert.m_type == insert.DEFAULT_TYPE)
            tmpStr = "Insert";
          else if (insert.m_type == insert.S_TYPE)
            tmpStr = "Insert-S";
          else if (insert.m_type == insert.R_TYPE)
            tmpStr = "Insert-R";
          else 
            tmpStr = "Insert";
          tmpStr = insert.rBundle.getString(tmpStr);
          setText(StringUtils.stripMnemonic(tmpStr));
          setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(tmpStr));
          // m_alignment is static, so every Insert shares the same alignment.
          setHorizontalAlignment(insert.m_alignment);
          return this;
        }

        // List rows are delegated unchanged to the renderer the look and feel installed.
        return insert.m_origRenderer.getListCellRendererComponent(
                list, value, index, isSelected, cellHasFocus);
    }
	}

 	class Listener implements ActionListener {
 		public void actionPerformed(ActionEvent e) {
 		  // Focus is taken first so that keyboard navigation reaches this box once the popup is
 		  // open.
 		  requestFocus();
 	
 			// Imitate mouse click event to open the popup menu
 			showPopup();
 		}
 	}

  private ComboBoxUI getComboBoxUI()
  {
    ComboBoxUI cUI;
    // UIManager.getUI returns the UI the current look and feel would install. Only the Windows,
    // Motif and Metal UIs get subclasses, and any other UI is returned as it is.
    cUI = (ComboBoxUI)UIManager.getUI(this);
    if (cUI instanceof WindowsComboBoxUI) {
 	    return new MyWindowsComboBoxUI(this);
 	  }
    else if (cUI instanceof MotifComboBoxUI) {
 	    return new MyMotifComboBoxUI(this);
 	  }
    else if (cUI instanceof MetalComboBoxUI) {
 	    return new MyMetalComboBoxUI(this);
 	  }
    else
      return cUI;
  }

	/**
	 * This subclass and the Metal and Windows ones change only createPopup, so that each returns a
	 * MyComboPopup for the box the UI is installed on.
	 */
	static class MyMotifComboBoxUI extends com.sun.java.swing.plaf.motif.MotifComboBoxUI {

   	private final Insert insert;

    MyMotifComboBoxUI(Insert insert) {
         this.insert = insert;
    }

    protected ComboPopup createPopup()
    {
     return new MyComboPopup(insert,comboBox);
    }

	}

	static class MyMetalComboBoxUI extends MetalComboBoxUI {

   	private final Insert insert;

    MyMetalComboBoxUI(Insert insert) {
         this.insert = insert;
    }

    protected ComboPopup createPopup()
    {
     return new MyComboPopup(insert,comboBox);
    }

	}

	static class MyWindowsComboBoxUI extends WindowsComboBoxUI
 	{
 		private final Insert insert;

 		MyWindowsComboBoxUI(Insert insert)
 		{
 			this.insert = insert;
 		}

 		protected ComboPopup createPopup()
 		{
 			return new MyComboPopup(insert,comboBox);
 		}

	}

	static class MyComboPopup extends BasicComboPopup
 	{
		/**
		 * This holds the same box that is passed to super, read by show for sizing and placement.
		 */
		JComboBox comboBox;
 		private final Insert insert;

		public MyComboPopup(Insert insert, JComboBox combo) {
            super(combo);
            this.insert = insert;
					  this.comboBox = combo;
    }

    public void show()
 		{
 			
 			Dimension popupSize = comboBox.getSize();

			// The popup width is the larger of its preferred width and the box width, plus 2. A
			// box 80 wide with a popup preferring 120 gives 122, and one preferring 60 gives 82.
			// The height fits the box's maximum row count.
			if (getPreferredSize().width > popupSize.width)
				popupSize.setSize(getPreferredSize().width + 2,
             	getPopupHeightForRowCount(comboBox.
                                                 getMaximumRowCount()));
      else
 			  popupSize.setSize(popupSize.width + 2,
             	getPopupHeightForRowCount(comboBox.
                                                 getMaximumRowCount()));
 			// The scroller is fixed to this size so its layout uses the computed size and not the
 			// list's own size.
 			scroller.setMaximumSize(popupSize);
  		scroller.setPreferredSize(popupSize);
    	scroller.setMinimumSize(popupSize);
            
      // A y of the box height puts the popup directly below the box. computePopupBounds may shift
      // it so that it stays on screen.
      Rectangle popupBounds = computePopupBounds(0,
                                                 comboBox.getBounds().height, popupSize.width, popupSize.height);

 			// The popup follows the box's choice between lightweight and heavyweight popups.
 			setLightWeightPopupEnabled(comboBox.isLightWeightPopupEnabled());
      show( comboBox, popupBounds.x, popupBounds.y );

    }
  }

  ///////////////////////////////////////////////////////////////////////////
 	// instance variable
 	///////////////////////////////////////////////////////////////////////////
	protected boolean m_insertAdded = false;
	protected ListCellRenderer m_origRenderer;

	private ResourceBundle rBundle = null;

  /**
   * This should hold DEFAULT_TYPE, S_TYPE or R_TYPE; any other value displays as the default
   * label.
   */
  private int m_type = 0;

  public static final int DEFAULT_TYPE = 0;

  public static final int S_TYPE = 1;

  public static final int R_TYPE = 2;

  private static int m_alignment = SwingConstants.CENTER;

  private KeyListener m_keyListener;

  private boolean m_bSuperCalled = false;

}
