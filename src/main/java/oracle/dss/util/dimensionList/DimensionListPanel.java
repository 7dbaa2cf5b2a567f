package oracle.dss.util.dimensionList;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.util.DataAccess;
import oracle.dss.util.MemberListAccess;

/**
 * Panel holding a DimensionList together with a count label and a toolbar.
 */
public class DimensionListPanel
    extends JPanel
    implements ActionListener,
               ListSelectionListener,
               ListDataListener,
               DimFindEventListener,
               Serializable
{
  // the dimension list
  protected    DimensionList  m_jlist = null;

  // the scroll list
  private      JScrollPane   m_jscrolllist = null;

  //number of items
  private      JLabel m_countLabel = null;

  // the expand/collapse toolbar
  protected    JPanel m_toolbar = null;
  private      JButton m_btnCollapse = null;
  private      JButton m_btnExpand = null;
  private      JButton m_btnFind = null;

  // ToolBar Icons
  private       Icon m_collapseAllIcon = null;
  private       Icon m_expandAllIcon = null;
  private       Icon m_findIcon = null;

  // Booleans for visibility of list controls
  private       boolean m_showCount = true;
  private       boolean m_showToolbar = true;
  private       boolean m_showHierarchy = true;

  // the Find dialog
  private JDialog          m_dlg = null;
  private DimFindTool      m_findTool = null;
  private DimFindHistory   m_fh = null;

  // find text
  private String           m_textFound = null;
  private String           m_textNotFound = null;

  // internationalization support
  private static ResourceBundle m_localStrings = null;
  protected Locale m_locale = null;

  // list selection events
  private Vector m_listeners = null;

  // help support
  protected HelpProvider m_helpProvider = null;

  // the non-drill model
  private DefaultListDataModel m_dataModel = null;

  // list selection model
  private DefaultListSelection m_selectionModel    = null;

  // dimension name for the model to display
  private String m_dimName = "";

  // default labelType for data source
  private String m_labelType = "shortName";

  // the find dialog strings
  private String m_closeText      = null;
  private String m_findNextText   = null;
  private String m_findHelpText   = null;

  // the find dialog buttons
  private PushButton m_findNextButton;
  private PushButton m_closeButton;
  private PushButton m_findHelpButton;

  // the panel to contain all other elements
  private JPanel    m_content              = null;

  // some model variable specific to DimensionListPanel
private transient DataAccessDimensionModel m_listModel = null;

  private transient boolean m_internalLayout = false;

  private transient int m_debugLevel = 0;


	// strDimension for DimensionList
   protected String  m_strDimension;

	 // String hierarchy for DimensionList
	 protected String  m_strHierarchy;

	 // indicates whether the model is hierarchical
	 protected boolean m_blnIsHierarchical = true;

	 // parent JFrame/Dialog
	 protected Window m_parent;

  // Drill Icons for expanded and collapsed DimensionList elements
  private Icon m_iconExpanded;
  private Icon m_iconCollapsed;

  // reasonable defaults
  private static final int TOP_INSET = 0;

  private static final int BOTTOM_INSET = 0;

  private static final int LEFT_INSET = 2;

  private static final int RIGHT_INSET = 2;

	 private boolean m_blnFromMouseEvent = false;

  protected boolean m_bSuperCalled = false;

  /**
   * Default constructor for the DimensionListPanel.
   */
  public DimensionListPanel()
  {
  // The cast selects the Frame constructor; a bare null would match both the Frame and Dialog
  // overloads.
  this((Frame)null);
  }

  /**
   * Default constructor for the DimensionListPanel.
   */
  public DimensionListPanel(Frame frmParent)
  {
	 // Field initializers run after the superclass constructor, so the flag must be set here,
	 // before init, for later setLocale calls to reload the resources.
	 m_bSuperCalled = true;
	 m_parent = frmParent;

  	    // initialize the UI
  	    init();

	}

  /**
   * Default constructor for the DimensionListPanel.
   */
  public DimensionListPanel(Dialog dlgParent)
  {
	 m_bSuperCalled = true;
	 m_parent = dlgParent;

	    // initialize the UI
	    init();

	}

  /**
   * Constructor with DataAccess model information.
   * @param dataAccess a DataAccess Object
   * @param dalList a MemberListAccess object
   * @param strDimension String dimension
   * @param strLabelType String the label type, the values are:
   *     <ul>
   *     <li>DataAccessDimensionModel.LABEL_NAME</li>
   *     <li>DataAccessDimensionModel.LABEL_SHORT_NAME</li>
   *     <li>DataAccessDimensionModel.LABEL_QUALIFIED_NAME</li>
   *     <li>DataAccessDimensionModel.LABEL_NAME</li>
   *     <li>DataAccessDimensionModel.LABEL_DESCRIPTION</li>
   *     </ul>
   * @param blnIsHierarchical boolean value indicating whether the
   *     model is hierarchical
   */
  public DimensionListPanel(DataAccess dataAccess, MemberListAccess dalList,
		  	String strDimension, String strLabelType,
			boolean blnIsHierarchical)
  {
    // this() builds the UI with no parent window, so the find dialog has no owner window of its
    // own.
    this();
    // Runs after the chained constructor has built the UI in init, which initDimensionListPanel
    // relies on.
    initPanel(dataAccess, dalList, strDimension, strLabelType, blnIsHierarchical);
  }

  /**
   * Constructor with DataAccess model information.
   * @param frmParent the JFrame parent
   * @param dataAccess a DataAccess Object
   * @param dalList a MemberListAccess object
   * @param strDimension String dimension
   * @param strLabelType String the label type, the values are:
   *     <ul>
   *     <li>DataAccessDimensionModel.LABEL_NAME</li>
   *     <li>DataAccessDimensionModel.LABEL_SHORT_NAME</li>
   *     <li>DataAccessDimensionModel.LABEL_QUALIFIED_NAME</li>
   *     <li>DataAccessDimensionModel.LABEL_NAME</li>
   *     <li>DataAccessDimensionModel.LABEL_DESCRIPTION</li>
   *     </ul>
   * @param blnIsHierarchical boolean value indicating whether the
   *     model is hierarchical
   */
  public DimensionListPanel(Frame frmParent, DataAccess dataAccess,
			    MemberListAccess dalList, String strDimension,
			    String strLabelType, boolean blnIsHierarchical)
  {
    this(frmParent);
    initPanel(dataAccess, dalList, strDimension, strLabelType, blnIsHierarchical);
}

  /**
   * Constructor with DataAccess model information.
   * @param dlgParent the JDialog parent
   * @param dataAccess a DataAccess Object
   * @param dalList a MemberListAccess object
   * @param strDimension String dimension
   * @param strLabelType String the label type, the values are:
   *     <ul>
   *     <li>DataAccessDimensionModel.LABEL_NAME</li>
   *     <li>DataAccessDimensionModel.LABEL_SHORT_NAME</li>
   *     <li>DataAccessDimensionModel.LABEL_QUALIFIED_NAME</li>
   *     <li>DataAccessDimensionModel.LABEL_NAME</li>
   *     <li>DataAccessDimensionModel.LABEL_DESCRIPTION</li>
   *     </ul>
   * @param blnIsHierarchical boolean value indicating whether the
   *     model is hierarchical
  */
  public DimensionListPanel(Dialog dlgParent, DataAccess dataAccess,
			    MemberListAccess dalList, String strDimension,
			    String strLabelType, boolean blnIsHierarchical)
  {
    this(dlgParent);
    initPanel(dataAccess, dalList, strDimension, strLabelType, blnIsHierarchical);
  }

/**
   * Initialize the dimension list panel from the constructor.
   * @param dataAccess a DataAccess Object
   * @param dalList the member list access.
   * @param zoomTarget the dimension name.
   * @param labelType the label type.
   * @param hierarchical do we show hierarchial view ?
   */
  private void initPanel(DataAccess dataAccess, MemberListAccess dalList,
                         String zoomTarget, String labelType, boolean hierarchical) {
    // create the data model
      DataAccessDimensionModel listModel =
        new DataAccessDimensionModel(dataAccess, dalList, zoomTarget, !hierarchical);

    // set the labeltype
      setLabelType(labelType);

    // initialize the dimension list panel
      initDimensionListPanel(zoomTarget, listModel, true);
  }

  /**
   * Adds a <code>PropertyChangeListener</code> to the DimensionListPanel.
   * @param listener the property change listener requested
   */
  public void addPropertyChangeListener( PropertyChangeListener listener )
  {
    // The listener is also registered on the inner list, so it receives that list's events as
    // well. Before init has created m_jlist, only the panel registers it.
    super.addPropertyChangeListener( listener );
    if ( m_jlist != null )
      m_jlist.addPropertyChangeListener( listener );
  }

  /**
   * Removes a <code>PropertyChangeListener</code> from the DimensionListPanel.
   * @param listener the property change listener requested
   */
  public void removePropertyChangeListener( PropertyChangeListener listener )
  {
    super.removePropertyChangeListener( listener );
    m_jlist.removePropertyChangeListener( listener );
  }

  /**
   * Add a <code>DimensionListListener</code> to handle ListEvents
   * @param listener
   */
  public synchronized void addDimensionListListener( DimensionListListener listener )
  {
    if ( m_jlist != null )
        m_jlist.addDimensionListListener( listener );
  }

  /**
   * Remove a <code>DimensionListListener</code>.
   * @param listener
   */
  public synchronized void removeDimensionListListener( DimensionListListener listener )
  {
    if ( m_jlist != null )
        m_jlist.removeDimensionListListener( listener );
  }

  /**
   * Set the static preferred size.
   * @return a new 'preferred' size for the dimension list.
   */
  public Dimension getPreferredSize()
  {
    // The list's size is reported alone, so the border, count label and toolbar are not counted.
    if ( m_jlist != null )
      return m_jlist.getPreferredSize();

    return super.getPreferredSize();
  }

  /**
   * Get the dimension list panel.
   * @return the dimension list object referenced in this panel.
   */
  public DimensionList getDimensionList()
  {
    return m_jlist;
  }

  /**
   * Set count label visible.
   * @param newVal new visibility value
   */
  public void setCountLabelVisible(boolean newVal)
  {
    m_showCount = newVal;
    // Re-adds or removes the label right away, so the setting takes effect at once.
    addCountLabel();
  }

  /**
   * An accessor to get the visibility setting for the label.
   * @return the visibility setting of the count label.
   */
  public boolean isCountLabelVisible()
  {
    return m_showCount;
  }

  /**
   * Sets the label type, ignoring null values.
   */
  public void setLabelType(String labelType)
  {
    // A null label type keeps the previous one, "shortName" at first.
    if (labelType != null)
      m_labelType = labelType;
  }

  /**
   * accessor method that returns the label type
   * @return label type
   */
  public String getLabelType()
  {
    return m_labelType;
  }

  /**
   * Sets the visibility of the toolbar with collapse/expand buttons.
   * @param newVal new visibility value
   */
  public void setToolbarVisible(boolean newVal)
  {
    m_showToolbar = newVal;
    addToolbar();
  }

  /**
   * An accessor method that returns the toolbar visibility
   * setting.
   * @return the toolbar visibility setting.
   */
  public boolean isToolbarVisible()
  {
    return m_showToolbar;
  }

  /**
   * Sets the visibility of the toolbar with drill buttons.
   * @param newVal new visibility value
   */
  public void setHierarchyVisible(boolean newVal)
  {
    m_showHierarchy = newVal;
    updateToolbar();
  }

  /**
   * An accessor method that returns the hierarchical visibility
   * setting.
   * @return the hierarchical visibility setting.
   */
  public boolean isHierarchyVisible()
  {
    return m_showHierarchy;
  }

  /**
   * Initialize the data source and adjust the UI.
   * @param strName Dimension name
   */
  public synchronized void setDimensionName( String strName )
  {
    // Lazily creates an empty model and installs it on the list before the name is applied.
    if ( m_listModel == null )
      initDataAccessDataSource();

    if ( m_listModel != null )
      m_listModel.setDimensionName( strName );
  }

  /**
   * Return the current dimension name.
   * @return the current dimension name.
   */
  public String getDimensionName()
  {
    if ( m_listModel != null )
      return m_listModel.getDimensionName();

    return "";
  }

  //
  // ListSelectionListener overrides
  //

  /**
   * ListSelectionListener implementation
   *
   * @param e the current list selection event
   */
  public void valueChanged( ListSelectionEvent e )
    {
        // update the count only at the end
        if ( !( e.getValueIsAdjusting() ) )
            updateCountLabel();
  }

  //
  // ListDataListener overrides
  //

  /**
   * ListDataListener overrides.
   *
   * @param e ListDataEvent event
   */
  public void contentsChanged(ListDataEvent e)
  {
    updateCountLabel();
  }

  /**
   * ListDataListener overrides.
   *
   * @param e ListDataEvent event
   */
  public void intervalAdded(ListDataEvent e)
  {
    updateCountLabel();
  }

  /**
   * ListDataListener overrides.
   *
   * @param e ListDataEvent event
   */
  public void intervalRemoved(ListDataEvent e)
  {
    updateCountLabel();
  }

    /**
     * Find a member in a dimension.
     * @param searchText find text
     * @param options options
     * @param startLoc start location
     * @param blnCircular circular boolean
     * @return -1, to be added.
     */
    public int doFind( String searchText,
                     int options,
                     int startLoc,
                     boolean blnCircular )
    {
        return -1;
    }

    /**
     * Creates, initializes and brings up the find dialog.
     * @param searchText initial search text
     */
    public void doFindDialog( String searchText )
    {
        // The dialog and its buttons are built only once and reused. Later calls only pack and
        // show it again, even after a cancel event has disposed it.
        if ( m_dlg == null )
        {
            Frame frmParent = null;
            Dialog dlgParent = null;

	    // The dialog owner follows the window passed to the constructor. With neither a Frame nor
	    // a Dialog, Swing's shared hidden frame becomes the owner.
	    if (m_parent instanceof Frame)
		m_dlg = new JDialog((Frame)m_parent, getIntlString("findDlgTitle"));
	    else if (m_parent instanceof Dialog)
		m_dlg = new JDialog((Dialog)m_parent, getIntlString("findDlgTitle"));
	    else
		m_dlg = new JDialog((Frame)null, getIntlString("findDlgTitle"));

            // Because the dialog is modal, show blocks until it is closed, and the lines after it
            // run only then.
            m_dlg.setModal( true );

            JComponent compContent = (JComponent)m_dlg.getContentPane();
            compContent.setLayout( new BorderLayout() );

            // set the background color
            compContent.setBackground( UIManager.getColor( ColorScheme.DARK_LOOK ) );

            // center the find dialog on the dimension list
            int dlgWidth   = m_dlg.getSize().width;
            int dlgHeight  = m_dlg.getSize().height;

            int compWidth  =  getSize().width;
            int compHeight =  getSize().height;

            // getLocationOnScreen throws IllegalComponentStateException if this panel is not
            // showing, so the find dialog can only be opened from a visible panel.
            int compX = getLocationOnScreen().x;
            int compY = getLocationOnScreen().y;

            // Centers the dialog on the panel. For example, a panel at (100,200) sized 300x400
            // with a 200x100 dialog gives (100+150-100, 200+200-50) = (150,350).
            int dlgX = compX + ((compWidth / 2) - (dlgWidth / 2));
            int dlgY = compY + ((compHeight / 2) - (dlgHeight / 2));

            // set location of the find dialog
            m_dlg.setLocation( dlgX,dlgY );

            // create the find tool
            if ( m_findTool == null )
            {
                // The find tool survives across dialog openings, so this panel is registered as
                // its listener only once.
                m_findTool = new DimFindTool();

                // set the locale for the find tool
                m_findTool.setLocale( getLocale() );

                // register interest in find events
                m_findTool.addDimFindEventListener( this );
            }

            // contain the find tool in a GrayPane
            GrayPane pane = new GrayPane( m_findTool );

            // find dialog button text
            m_closeText = new String(getIntlString("btnClose"));
            m_findNextText = new String(getIntlString("btnNext"));
            m_findHelpText = new String(getIntlString("btnHelp"));

            JPanel panelMain = new JPanel();
            panelMain.setBorder( new EmptyBorder( 3, 3, 3, 3 ) );
            panelMain.setLayout( new BorderLayout() );

            JPanel panelButtons     = new JPanel( new BorderLayout( 2,2 ) );

            JLabel labelFill        = new JLabel( " " );

            // find next button
            m_findNextButton = new PushButton( StringUtils.stripMnemonic( m_findNextText ) );
            // The resource text carries a mnemonic marker: the label shows it stripped, and its
            // key code becomes the mnemonic.
            m_findNextButton.setMnemonic( StringUtils.getMnemonicKeyCode( m_findNextText ));
            m_findNextButton.setLeftmost(true);
            m_findNextButton.setRightmost(true);
            m_findNextButton.addActionListener( new ActionListener()
                                                {
                                                    public void actionPerformed( ActionEvent e )
                                                    {
                                                        m_findTool.processFindNextButton();
                                                    }
                                                });

            // Close button
            m_closeButton = new PushButton( StringUtils.stripMnemonic( m_closeText ) );
            m_closeButton.setMnemonic( StringUtils.getMnemonicKeyCode( m_closeText ) );
            m_closeButton.setLeftmost(true);
            m_closeButton.setRightmost(true);
            m_closeButton.addActionListener( new ActionListener()
                                             {
                                                 public void actionPerformed( ActionEvent e )
                                                 {
                                                     m_findTool.processCloseButton();
                                                 }
                                             });

            // Help button
            m_findHelpButton = new PushButton( StringUtils.stripMnemonic( m_findHelpText ) );
            m_findHelpButton.setMnemonic( StringUtils.getMnemonicKeyCode( m_findHelpText ) );
            m_findHelpButton.setLeftmost(true);
            m_findHelpButton.setRightmost(true);
            // One listener serves the Help button and the F1 and Help keys, so all three behave
            // the same.
            ActionListener listener = new ActionListener()
                          {
                              public void actionPerformed( ActionEvent e )
                              {
                                  HelpProvider helpProvider = getHelpProvider();
                                  if ( helpProvider != null )
                                  {
                             // With no help provider, or when help is unavailable, the request
                             // does nothing.
                             try
                                      {
                                          helpProvider.showHelp( m_findTool );
                             } catch ( HelpUnavailableException hue )
                             {
                              // no op
                             }
                                  }
                              }
                          };

            m_findHelpButton.addActionListener( listener );
        // WHEN_IN_FOCUSED_WINDOW lets F1 work whichever control in the dialog has focus.
        m_dlg.getRootPane().registerKeyboardAction( listener,
                                                        KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
                                                        JComponent.WHEN_IN_FOCUSED_WINDOW);
        m_dlg.getRootPane().registerKeyboardAction( listener,
                                                        KeyStroke.getKeyStroke(KeyEvent.VK_HELP, 0),
                                                        JComponent.WHEN_IN_FOCUSED_WINDOW);

            // add the buttons to the button panel
          panelButtons.add( m_findNextButton, BorderLayout.NORTH );
            panelButtons.add( m_closeButton, BorderLayout.SOUTH );

            // add the button panel, filler label and help button to the main panel
          panelMain.add( panelButtons, BorderLayout.NORTH );
          panelMain.add( labelFill, BorderLayout.CENTER );
          panelMain.add( m_findHelpButton, BorderLayout.SOUTH );

            // add all panels to the dialog
            compContent.add( Box.createRigidArea( new Dimension(0,5) ), BorderLayout.NORTH );
            compContent.add( Box.createRigidArea( new Dimension(5,0) ), BorderLayout.WEST );
            compContent.add( pane, BorderLayout.CENTER );
            compContent.add( panelMain, BorderLayout.EAST );
            compContent.add( Box.createRigidArea( new Dimension(0,5) ), BorderLayout.SOUTH );
        }

        // pack the dialog--sets size
            m_dlg.pack();

        // register the dialog as a top-level window
        WindowUtils.registerWindow( m_dlg );

        // show the dialog
        m_dlg.show();

        // This and the unregister call run only once the modal dialog has been hidden.
        m_dlg.requestFocus();

        // unregister the dialog
        WindowUtils.unregisterWindow( m_dlg );
    }

    /**
     * Get the selection model for this list
     * @return DimListSelectionModel
     */
    public DimListSelectionModel getSelectionModel()
    {
        // The list's selection model must be a DimListSelectionModel, or this cast throws
        // ClassCastException.
        return ( DimListSelectionModel )m_jlist.getSelectionModel();
    }

    /**
     * Sets the current selection model.
     * @param selectionModel new selection model
     */
    public synchronized void setSelectionModel( DimListSelectionModel selectionModel )
    {
        m_jlist.setSelectionModel( ( ListSelectionModel )selectionModel );
    }

    /**
     * Remove any selected indices from the list.
     * @return true
     */
    public boolean clearSelection()
    {
        if ( m_jlist != null )
        {
            m_jlist.clearSelection();
            return true;
        }
        return false;
    }

    /**
     * Returns true if the current selection is empty.
     * @returns true if selection is empty
     */
    public boolean isSelectionEmpty()
    {
        return m_jlist.isSelectionEmpty();
    }

    /**
     * return current number of elements in list.
     * @return number of elements in list
     */
    public int getCount()
    {
        // The list model must be a DimListDataModel, or this cast throws ClassCastException.
        DimListDataModel dataModel = ( DimListDataModel )m_jlist.getModel();

        if ( dataModel != null )
            return dataModel.size();
        else
            return 0;
    }

    /**
     * Select the indexth element in the list.
     * @param index selection index
     */
    public void setSelectedIndex( int index )
    {
        // Indexes outside 0 to count-1 are ignored rather than passed to the list.
        if ( ( m_jlist != null ) && ( index > -1 ) && ( index < getCount() ) )
            m_jlist.setSelectedIndex( index );
    }

    /**
     * Return the current selected index.
     *
     * @return the current selected index.
     */
    public int getSelectedIndex()
    {
        if ( m_jlist != null )
            return m_jlist.getSelectedIndex();

        return -1;
    }

    /**
     * Method to set the selected items in the panel.
     *
     * @param vItems selected items to be set
     */
    public void setSelectedItems( Vector vItems )
    {
        // A null Vector leaves the selection unchanged.
        if ( vItems == null )
            return;
        int i = 0;
        Vector vSelectedIndices = new Vector();
        if ( m_jlist != null )
        {
            for ( i = 0;i < m_jlist.getModel().getSize();i++ )
            {
                // Items are matched by equals on their value, and list entries must be
                // DefaultListDataItem. Values not in the list are skipped, and duplicates select
                // the same row once.
                if ( vItems.indexOf( ( ( DefaultListDataItem )( ( DimListDataModel )m_jlist.getModel() ).elementAt( i ) ).getValue(  ) ) != -1 )
                    vSelectedIndices.addElement( new Integer( i ) );
            }
        }
        // When nothing matches, the existing selection is left as it is, not cleared.
        if ( vSelectedIndices.size(  ) > 0 )
        {
            int[] selIndices = new int[vSelectedIndices.size(  )];
            for ( i = 0;i < vSelectedIndices.size(  );i++ )
                selIndices[i] = ( ( Integer )vSelectedIndices.elementAt( i ) ).intValue(  );
            m_jlist.setSelectedIndices( selIndices );
        }
    }

    //
    // ActionListener overrides
    //

    /**
     * ActionListener overrides.
     *
     * @param e ActionEvent which contains the source and command
     */
    public void actionPerformed(ActionEvent e)
    {
        // The source is compared by reference against the toolbar buttons; any other source is
        // ignored.
        if(e.getSource() == m_btnExpand)
        {
            if(m_jlist != null)
            {
                m_jlist.doExpandAll();
            // Focus moves back to the list after a toolbar click.
            requestDefaultFocus( );
            m_jlist.requestFocus();
            }
        }
        else if(e.getSource() == m_btnCollapse)
        {
            if(m_jlist != null)
            {
                m_jlist.doCollapseAll();
	      requestDefaultFocus();
	      m_jlist.requestFocus();
            }
        }
        else if(e.getSource() == m_btnFind)
            doFindDialog( null );
    }

  //
  // DimFindEventListener implementation
  //

  /**
   * DimFindEventListener implementation.
   *
   * @param evt a DimFindEvent
   */
  public void processDimFindEvent(DimFindEvent evt)
    {
        // search descendants of nodes
        boolean blnSearchDescendants = evt.getSearchDescendants();

        // match case in find
        boolean blnMatchCase = evt.getMatchCase();

        // direction to search, mapped to the DimensionList search flags
        int iSearchChoice = evt.getSearchChoice();
    // Maps the find tool's search choice onto DimensionList direction flags: 0 to 2, 1 to 1, 2 to
    // 4, 3 to 8. Any other choice leaves no direction bit.
    int iSearchDirection = 0;
    switch (iSearchChoice)
    {
      case 0:
                iSearchDirection = 2;
                break;
      case 1:
                iSearchDirection = 1;
                break;
            case 2:
                iSearchDirection = 4;
                break;
            // Falling into default only breaks, so 8 is kept.
            case 3:
                iSearchDirection = 8;
      default:
                break;
        }

        // initialize option flags for find
        int iFlags = 0;

        // the 0x80 bit requests a case insensitive search
        if ( blnMatchCase )
            iFlags = iFlags & ~0x80;
        else
            iFlags = iFlags | 0x80;

        // set iFlags to new search flags
        iFlags = iFlags | iSearchDirection;

        // listen for find operation: 1 cancels, 2 finds
        if ( evt.getId() == 1 )
        {
            // dispose of the find dialog
            m_dlg.dispose();
            // de-press the find toggle button
            m_btnFind.setEnabled( true );
            // puts focus back on dimension list
            requestDefaultFocus();
            m_jlist.requestFocus();
        }
        else if ( evt.getId() == 2 )
        {
            // initiate the find operation, if current model
            if ( m_jlist != null )
            {
                // get the search text
                String strSearch = evt.getText();

                // The search starts one past the selection, so with no selection (-1) it starts at
                // index 0, and the current item is never matched again.
                int iSelectedIndex = m_jlist.getSelectedIndex();
                iSelectedIndex += 1;

                // The search is not circular, so a search started after the last match reports not
                // found.
                int iIndex = m_jlist.doFind( strSearch, iFlags, iSelectedIndex, false );
                String strStatus = "";

                // if present, perform the find, then display status
                if ( iIndex > -1 )
                {
                    // The resource text is appended directly to the search text.
                    strStatus = strSearch + m_textFound;
                }
                else
                    strStatus = strSearch + m_textNotFound;

                // set the status text
                m_findTool.setStatusText( strStatus );
            }
        }
    }

    /**
  * Set the expanded icon for the DimensionList.
  * @param icon the icon to specify.
  */
 public synchronized void setExpandedIcon( Icon icon )
 {
   if ( m_jlist != null )
   {
        Icon oldIcon = m_jlist.getExpandedIcon();
        // The icons are compared by reference; the event is sent only when a different object is
        // set, and never while m_jlist is null.
        if ( oldIcon != icon )
        {
            m_jlist.setExpandedIcon( icon );
            firePropertyChange( "ExpandedIcon", oldIcon, icon );
        }
    }
  }

 /**
   * Get the expanded icon for the DimensionList.
   * @return the expanded icon.
   */
 public Icon getExpandedIcon()
  {
        Icon icon = null;
        if ( m_jlist != null )
            icon = m_jlist.getExpandedIcon();

        return icon;
    }

  /**
   * Set the collapsed icon for the DimensionList.
   * @param icon the icon to specify.
   */
  public synchronized void setCollapsedIcon( Icon icon )
  {
        if ( m_jlist != null )
    {
            Icon oldIcon = m_jlist.getCollapsedIcon();
            if ( oldIcon != icon )
            {
                m_jlist.setCollapsedIcon( icon );
                firePropertyChange( "CollapsedIcon", oldIcon, icon );
            }
    }
  }

  /**
   * Get the collapsed icon for the DimensionList.
   * @return the collapsed icon.
   */
  public Icon getCollapsedIcon()
  {
        Icon icon = null;
        if ( m_jlist != null )
            icon = m_jlist.getCollapsedIcon();

        return icon;
    }

  /**
   * Set the opened icon for the DimensionList.
   * @param icon the icon to specify.
   */
  public synchronized void setOpenedIcon( Icon icon )
  {
        if ( m_jlist != null )
        {
            Icon oldIcon = m_jlist.getOpenedIcon();
            if ( oldIcon != icon )
            {
                m_jlist.setOpenedIcon( icon );
                firePropertyChange( "OpenedIcon", oldIcon, icon );
            }
        }
  }

  /**
   * Get the opened icon for the DimensionList.
   * @return the opened icon.
   */
  public Icon getOpenedIcon()
  {
        Icon icon = null;
        if ( m_jlist != null )
            icon = m_jlist.getOpenedIcon();

        return icon;
    }

  /**
   * Set the closed icon for the DimensionList.
   * @param icon the icon to specify.
   */
  public synchronized void setClosedIcon( Icon icon )
  {
        if ( m_jlist != null )
        {
            Icon oldIcon = m_jlist.getClosedIcon ();
            if ( oldIcon != icon )
            {
                m_jlist.setClosedIcon( icon );
                firePropertyChange( "ClosedIcon", oldIcon, icon );
            }
        }
  }

  /**
   * Get the closed icon for the DimensionList.
   * @return the closed icon.
   */
  public Icon getClosedIcon()
  {
        Icon icon = null;
        if ( m_jlist != null )
            icon = m_jlist.getClosedIcon();

        return icon;
    }

  /**
   * Set the node icon for the DimensionList.
   * @param icon the icon to specify.
   */
  public synchronized void setNodeIcon( Icon icon )
  {
        if ( m_jlist != null )
        {
            Icon oldIcon = m_jlist.getNodeIcon();
            if ( oldIcon != icon )
            {
                m_jlist.setNodeIcon( icon );
                firePropertyChange( "NodeIcon", oldIcon, icon );
            }
        }
  }

  /**
   * Get the Node icon for the DimensionList.
   * @return the Node icon.
   */
  public Icon getNodeIcon()
  {
        Icon icon = null;
        if ( m_jlist != null )
            icon = m_jlist.getNodeIcon();

        return icon;
    }

    /**
     * Set the Expand All icon for the Expand All button.
     * @param icon the icon to specify.
     */
    public synchronized void setExpandAllIcon( Icon icon )
    {
        DimensionUtil util = new DimensionUtil();
        Icon oldIcon = m_expandAllIcon;

        try
        {
            // Null selects the default image resource.
            m_expandAllIcon = ( icon != null ) ? icon : new ImageIcon( util.getImageResource( "images/minuses.gif", true ) );
        }
        catch ( Exception uhe )
        {
            uhe.printStackTrace(  );
        }

        // A null argument always builds a new ImageIcon, so it always fires an event. If loading
        // fails, the old icon is kept and no event is fired.
        if ( oldIcon != m_expandAllIcon )
        {
            firePropertyChange( "ExpandAllIcon", oldIcon, m_expandAllIcon );
            updateToolbar();
        }
    }

    /**
     * Get the Expand All icon for the Expand All button.
     * @return the Expand All icon.
     */
    public Icon getExpandAllIcon()
    {
        return m_expandAllIcon;
    }

    /**
     * Set the Collapse All icon for the Collapse All button.
     * @param icon the icon to specify.
     */
    public synchronized void setCollapseAllIcon( Icon icon )
    {
        DimensionUtil util = new DimensionUtil();
        Icon oldIcon = m_collapseAllIcon;

        try
        {
            m_collapseAllIcon = ( icon != null ) ? icon : new ImageIcon( util.getImageResource( "images/pluses.gif", true ) );
        }
        catch ( Exception uhe )
        {
            uhe.printStackTrace(  );
        }

        if ( oldIcon != m_collapseAllIcon )
        {
            firePropertyChange( "CollapseAllIcon", oldIcon, m_collapseAllIcon );
            updateToolbar();
        }
    }

    /**
     * Get the Collapse All icon for the Collapse All button.
     * @return the Collapse All icon.
     */
    public Icon getCollapseAllIcon()
    {
        return m_collapseAllIcon;
    }

    /**
     * Set the Find icon for the Find button.
     * @param icon the icon to specify.
     */
    public synchronized void setFindIcon( Icon icon )
    {
        DimensionUtil util = new DimensionUtil();
        Icon oldIcon = m_findIcon;

        try
        {
            m_findIcon = ( icon != null ) ? icon : new ImageIcon( util.getImageResource( "images/find.gif", true ) );
        }
        catch ( Exception uhe )
        {
            uhe.printStackTrace(  );
        }

        if ( oldIcon != m_findIcon )
        {
            firePropertyChange( "FindIcon", oldIcon, m_findIcon );
            updateToolbar();
        }
    }

    /**
     * Get the Find icon for the Find button.
     * @return the Find icon.
     */
    public Icon getFindIcon()
    {
        return m_findIcon;
    }

    /**
     * Sets the data model.
     * @param dataModel DimListDataModel
     */
    protected synchronized void setDataModel( DimListDataModel dataModel )
    {
        // Listening moves from the default model to the new one, so the count follows whichever
        // model is installed.
        m_dataModel.removeListDataListener( this );

        if ( dataModel == null )
        {
            m_jlist.setModel( m_dataModel );
            // Passing null restores the built-in default model. The prototype string lets the list
            // size its cells from this sample instead of measuring every item.
            m_jlist.setPrototypeCellValue( "RSTLENWy" );
            m_dataModel.addListDataListener( this );
        }
        else
        {
            m_jlist.setModel( dataModel );
            dataModel.addListDataListener( this );
        }
        updateCountLabel();
    }

    /**
     * Returns the data model currently used by the dimension list panel.
     * @return DimListDataModel
     */
    protected DimListDataModel getDataModel()
    {
        return ( DimListDataModel )m_jlist.getModel();
    }

    /**
     * Helper method for access to internationalized strings.
     * @param strKey key value in properties file
     * @return return the language specific string
     */
    protected String getIntlString( String strKey )
    {
        // With no bundle, or a missing key, the key itself is returned, so callers always get a
        // non-null string.
        if ( m_localStrings == null )
            return strKey;

        try
        {
            return m_localStrings.getString( strKey );
        }
        catch ( MissingResourceException mre )
        {
            mre.printStackTrace(  );
            return strKey;
        }
    }

  /**
   * Updates the label which shows how many items are in the list.
   */
  protected void updateCountLabel()
    {
        // Example: 5 items with index 2 selected gives "3" and "5" with the plural pattern. One
        // item uses the singular pattern. An empty list gives "0" and "0" with the plural pattern,
        // since only a count of exactly 1 is singular.
        int iIndex = m_jlist.getSelectedIndex();
    int iCount = getCount();
    String strIndex = "0";

    // if no members return 0 of 0
    if ( iCount < 1 )
      iIndex = -1;

    // if no selection, return 0
    if ( iIndex < 0 )
      strIndex = "0";
    else
      strIndex = Integer.toString( ++iIndex );

    String strCount = Integer.toString( iCount );

    String[] strArgs = { strIndex, strCount };

    MessageFormat formatter = null;

    // are there more than 1 items in the list ?
    Boolean booKey = new Boolean( ( iCount != 1 ) );
    String strKey = "singularCountLabel";

    if ( booKey.booleanValue(  ) )
      strKey = "pluralCountLabel";

    // If no bundle was loaded, the pattern is the key itself, so the label shows the key text.
    formatter = new MessageFormat( getIntlString( strKey  ) );

    m_countLabel.setText( formatter.format( strArgs ) );
  }

  /**
   * Performs any initialization needed for the dimension list.
   */
  protected void init()
  {
    setLayout( new BorderLayout() );
    setBorder( BorderFactory.createEmptyBorder( 10,10,10,10 ) );

    m_content = new JPanel();

    // load up the internationalized resources
    if ( m_localStrings == null )
    {
      // The bundle is static and loaded only by the first panel; later panels reuse it.
      try
      {
                m_localStrings = ResourceBundle.getBundle(
                    "oracle.dss.util.dimensionList.resource.DimensionListBundle" );
      }
      catch ( MissingResourceException mre )
      {
                mre.printStackTrace();
                m_localStrings = null;
      }
    }

        m_textFound = new String( getIntlString( "foundText" ) );
        m_textNotFound = new String( getIntlString( "notFoundText" ) );

        m_countLabel = new JLabel( getIntlString( "itemsNbr" ) );

        // Order matters: setDataModel below needs m_dataModel, m_jlist and m_countLabel to exist,
        // because it detaches from the default model and refreshes the count label.
        m_dataModel = new DefaultListDataModel();
        m_jlist = new DimensionList();
    m_jscrolllist = new JScrollPane( m_jlist );

    m_jlist.addListSelectionListener( this );
    m_jlist.requestDefaultFocus();
    setDataModel( null );

    // The toolbar is created but not added to the display; it appears only when
    // setToolbarVisible(true) is called. The count label is likewise added only by
    // setCountLabelVisible.
    createToolbar();

    m_internalLayout = true;
        m_content.setLayout( new BorderLayout() );
    m_internalLayout = false;

        m_content.add( m_jscrolllist, BorderLayout.CENTER );

        add( m_content, BorderLayout.CENTER );
  }

  /**
   * m_listModel is always non-null after the assignment, so the result only tells whether m_jlist
   * existed. The new model is kept even when false is returned.
   */
  private boolean initDataAccessDataSource()
  {
     boolean ok = false;


     // create a new empty object
     m_listModel  = new DataAccessDimensionModel();

     // do we have the dimension list already
     if ((m_listModel != null) && (m_jlist != null))
     {
	m_jlist.setModel( m_listModel);
	ok = true;
      }
     return ok;
  }

  /**
   * Creates the toolbar holding the collapse, expand and find buttons.
   */
  private void createToolbar()
  {
    // Margins are 0 pixels top and bottom and 2 pixels left and right.
    Insets btnInsets = new Insets( TOP_INSET, LEFT_INSET, BOTTOM_INSET, RIGHT_INSET );

    // The icon setters run before the buttons exist. Their updateToolbar calls do nothing while
    // m_toolbar is null, and the call at the end applies the icons.
    setExpandAllIcon( null );
    setCollapseAllIcon( null );
    setFindIcon( null );

    m_btnCollapse = new JButton();
    m_btnExpand = new JButton();
    m_btnFind = new JButton();

    m_btnCollapse.setMargin( btnInsets );
    m_btnExpand.setMargin( btnInsets );
    m_btnFind.setMargin( btnInsets );

    m_btnCollapse.setToolTipText( getIntlString( "collapseAllTip" ) );
    m_btnExpand.setToolTipText( getIntlString( "expandAllTip" ) );
    m_btnFind.setToolTipText( getIntlString( "findTip" ) );

    m_btnCollapse.addActionListener( this );
    m_btnExpand.addActionListener( this );
    m_btnFind.addActionListener( this );

    JPanel panelTools = new JPanel();
    panelTools.setBorder( BorderFactory.createEmptyBorder( 0,0,0,0 ) );
    panelTools.setLayout( new BoxLayout( panelTools, BoxLayout.X_AXIS ) );

    panelTools.add( m_btnCollapse );
    panelTools.add( m_btnExpand );
    panelTools.add( m_btnFind );

    m_toolbar = new JPanel();
    m_toolbar.setBorder( BorderFactory.createEmptyBorder( 0,0,0,0 ) );
    m_toolbar.setLayout( new BorderLayout() );
    m_toolbar.add( panelTools, BorderLayout.WEST );

    updateToolbar();
  }

  /**
   * Sets the button members of the toolbar.
   */
  protected void updateToolbar()
  {
    if ( m_toolbar != null )
        {
            // The icons are crossed: the collapse button shows the Expand All icon and the expand
            // button shows the Collapse All icon, so setExpandAllIcon changes the collapse button.
            m_btnCollapse.setIcon( m_expandAllIcon );
            m_btnExpand.setIcon( m_collapseAllIcon );
            m_btnFind.setIcon( m_findIcon );

            m_toolbar.repaint();
    }
  }

  /**
   * Adds the toolbar to the display, if the visibility setting is
   * set to true.
   */
  private void addToolbar()
  {
        // Removing first keeps repeated calls from adding the toolbar twice. Removing a component
        // that is not a child has no effect.
        m_content.remove( m_toolbar );

    if ( m_showToolbar )
            m_content.add( m_toolbar, BorderLayout.SOUTH );

    revalidate();
  }

  /**
   * Add the count label, if the visibility setting is set to true.
   */
  private void addCountLabel()
  {
        // Removing first keeps repeated calls from adding the label twice.
        m_content.remove( m_countLabel );

    if ( m_showCount )
            m_content.add( m_countLabel, BorderLayout.NORTH );

    revalidate();
  }


	/**
	 * set the model.
	 * @param listModel DataAccessDimensionModel
	 */
	public void setModel(DataAccessDimensionModel listModel)
	{
	  // listModel must not be null: m_labelType is never null, so the next line always
	  // dereferences the model.
	  m_listModel = listModel;

	  // set the label type
	  if (m_labelType != null)
	    m_listModel.setLabelType(m_labelType);
	}

	/**
	 * get the dimension
	 * @return dimension name
	 */
	public String getDimension()
	{
	  return m_strDimension;
	}

	/**
	 * set the dimension
	 * @param strDimension the dimension name
	 */
	public void setDimension(String strDimension)
	{
	  m_strDimension = strDimension;
	}

	/**
	 * get the hierarchy
	 * @return hierarchy
	 */
	public String getHierarchy()
	{
	  return m_strHierarchy;
	}

	/**
	 * set the hierarchy
	 * @param strHierarchy the hierarchy to set
	 */
	public void setHierarchy(String strHierarchy)
	{
	  m_strHierarchy = strHierarchy;
	}

	/**
	 * is the panel hierarchical
	 * @return is this model hierarchical
	 */
	public boolean isHierarchical()
	{
	  return m_blnIsHierarchical;
	}

	/**
	 * set hierarchical (default is true)
	 * @param blnIsHierarchical whether this model is hierarchical
	 */
	public void setHierarchical(boolean blnIsHierarchical)
	{
	  m_blnIsHierarchical = blnIsHierarchical;
  }

	/**
	 * initialize DimensionList
	 * @param strDimension String dimensionName
	 * @param model DataAccessDimensionModel
	 * @param blnIsHierarchical  is this model hierarchical
	 */
	public void initDimensionListPanel( String strDimension,
		DataAccessDimensionModel model,
		boolean blnIsHierarchical)
	{
	  // set the dimension list
	  setDimension(strDimension);

	  // set whether this list is hierarchical
	  setHierarchical(blnIsHierarchical);

	  // The label type must already be set, because setModel copies it into the model.
	  setModel(model);

	  // default visibility
	  setCountLabelVisible(true);
	  // Panels built through initDimensionListPanel start with the toolbar hidden and the count
	  // shown.
	  setToolbarVisible(false);

    // default Context icon visibility
    getDimensionList().setContextIconVisible( true );

	  // With a null dimension nothing is installed on the list, and the expand-all below acts on
	  // the current list model.
	  updateDimensionListModel();

	  // expand all levels in a hierarchical DimensionList
	  getDimensionList().doExpandAll();
	}

	/**
	 * Accessor method used to grab the value or the description based
	 * on a user flag
	 * @param blnUseDesc flag to use member description
	 * @return selected members, or null if none are selected
	 */
	public Vector getSelectedMembers(boolean blnUseDesc)
	{
	  // An empty selection returns null, not an empty Vector, and callers must check for it.
	  Vector vSelMembers = new Vector();

    // Selected values come in list order, and each must be a DefaultListDataItem.
    Object aobjSelectedValues[] = getDimensionList().getSelectedValues();
	  for(int i = 0; i < aobjSelectedValues.length; i++ )
    {
      DefaultListDataItem dldiSelected = (DefaultListDataItem)aobjSelectedValues[i];

	  // check if description should be returned
		  if (blnUseDesc)
		    vSelMembers.addElement(dldiSelected.getDescription());
		    else
		      vSelMembers.addElement(dldiSelected.getValue());
	  }

	  // return the selected members
	  if (vSelMembers.size() > 0)
	    return vSelMembers;

	  return null;
	}

	/**
	 * Accessor method used to grab the selected values.
	 * @return selected members
	 */
	public Vector getSelectedMembers()
	{
	  return getSelectedMembers(false);
	}

  /**
   * Accessor method used to grab only the first value
   * returned as a String
   * @return selected member
   */
  public String getSelectedMember()
  {
    String strSelectedMember = null;

    Vector vSelectedMember = getSelectedMembers();
    // Null means no selection; the first selected item's toString is returned.
    if (vSelectedMember != null && vSelectedMember.size() > 0)
      strSelectedMember = vSelectedMember.firstElement().toString();

    return strSelectedMember;
  }

  /**
   * Updates the dimension list model with the current dimension,
   * creating a default model if none has been set.
   */
  public void updateDimensionListModel()
  {
    // A null dimension leaves both the model and the list untouched.
    if( m_strDimension != null)
    {
      // if a listModel hasn't been set, create a default one
      if( m_listModel == null )
      {
        // The hierarchical flag is applied only to a model created here. A model passed to
        // setModel keeps its own setting.
        m_listModel = new DataAccessDimensionModel( );
        // use default for hierarchical model
        m_listModel.setHierarchical( m_blnIsHierarchical );
        }

      // set the dimension
      m_listModel.setDimensionName( m_strDimension );

      setDataModel( m_listModel );

      // add the drill icons
      setDimListDrillIcons();
      }
  }

  /**
   * Returns the current Locale for the dimension list panel
   * @return current locale
   */
  public Locale getLocale()
  {
    // This returns m_locale, not the component locale, so it is null until setLocale is called
    // after construction; the find tool receives that same value.
    return m_locale;
  }

    /**
     * Set the locale for the dimension list panel.
     * @param newLocale sets locale for the dimension list panel
     */
    public void setLocale( Locale newLocale )
    {
        // call superclass method
        super.setLocale( newLocale );
        // JComponent's constructor calls setLocale before this class's constructor body has run,
        // so the toolbar buttons do not exist yet. Until a constructor sets m_bSuperCalled, only
        // the superclass locale is updated; m_locale and the bundle are left alone and
        // updateResources is not called.
        if ( !m_bSuperCalled )
        {
            return;
        }
        m_locale = newLocale;
        // The bundle is static, so a new locale changes the strings of every panel from their next
        // lookup on. Unlike init, a missing bundle is not caught here.
        m_localStrings = ResourceBundle.getBundle(
                "oracle.dss.util.dimensionList.resource.DimensionListBundle", newLocale );

        updateResources();
    }

    /**
     * Sets toolbar and find strings for the current locale.
     */
    private void updateResources()
    {
        // set toolbar tool tips strings
        m_btnCollapse.setToolTipText( getIntlString( "collapseAllTip" ) );
        m_btnExpand.setToolTipText( getIntlString( "expandAllTip" ) );
        m_btnFind.setToolTipText( getIntlString( "findTip" ) );

        // The count label is refreshed too, because its pattern comes from the bundle.
        m_textFound = new String( getIntlString( "foundText" ) );
        m_textNotFound = new String( getIntlString( "notFoundText" ) );

        updateCountLabel();
    }

    /**
     * Set the help provider for this dimension list panel
     * @param helpProvider dimension list help provider
     */
    public void setHelpProvider( HelpProvider helpProvider )
    {
        m_helpProvider = helpProvider;
    }

    /**
     * Get the current help provider for this dimension list panel
     * @return the current help provider
     */
    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }

    /**
     * Set the selection mode of the dimension list.
     * @param i the selection mode
     */
    public void setSelectionMode( int i )
    {
        m_jlist.setSelectionMode( i );
    }

    /**
     * Get the scroll list
     * @return JScrollPane
     */
    public JScrollPane getScrollPane()
    {
        return m_jscrolllist;
    }

    /**
     * Get the tool bar
     * @return JPanel
     */
    public JPanel getToolbar()
    {
        return m_toolbar;
    }

    /**
     * set the DimListDrillIcons.
     */
	protected void setDimListDrillIcons( )
	{
	  if( getDimensionList() != null )
	  {
	    getDimensionList().setExpandedIcon( m_iconExpanded );
	    getDimensionList().setCollapsedIcon( m_iconCollapsed );
	  }
	}

    /**
     * Handles focus events.
     * @param evt
     */
    protected void processFocusEvent( FocusEvent evt )
    {
        super.processFocusEvent( evt );

        // Focus given to the panel is passed on to the list, except while a mouse event is being
        // dispatched.
        if ( ( evt.getID(  ) == FocusEvent.FOCUS_GAINED ) && ( m_blnFromMouseEvent == false ) )
        {
            getDimensionList(  ).requestFocus(  );
        }
    }

    /**
     * Handles mouse events.
     * @param evt
     */
    protected void processMouseEvent( MouseEvent evt )
    {
        // The flag covers only the synchronous dispatch of this mouse event.
        m_blnFromMouseEvent = true;
        super.processMouseEvent( evt );
        m_blnFromMouseEvent = false;
    }
}
