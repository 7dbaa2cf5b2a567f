/*
 * Builds a panel that lets the user choose which member combinations of the page edge (edge 2 of
 * the data source) to print or export: the current page only, every page, or a hand-picked set of
 * members per page layer. constructPanel creates and lays out the widgets, and _init then fills
 * the layer combo and the checkbox list, so resources, data access and both calls must be in place
 * first. Checked states live in one cached vector of CheckableItem objects per layer, which the
 * combo swaps in and out of the list. When the user finishes, isAllLayersSelected,
 * buildExportVectorArray and buildListExportHPos turn those checks into a vector of per-layer
 * member index arrays, one per combination.
 */
package oracle.dss.dataView.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.painter.SeparatorBorderPainter;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.help.HelpContext;

/**
 *<p>
 *Abstract base panel for choosing which page edge member combinations
 *are printed or exported. It is not used directly.
 * <hr>
 *
 */

public abstract class PageSelectionPanel extends JPanel implements ItemListener, ActionListener, HelpContext
{
  /**
   * Starts null; updateResourceBundle must be called before constructPanel, which reads every
   * label from it.
   */
  private ResourceBundle      rBundle          = null;

  /**
   * Operation codes passed to constructPanel; they only choose between the "WhatToPrint" and
   * "WhatToExport" heading text.
   */
  public static final int     PRINT            = 0;
  public static final int     EXPORT           = 1;
  
  /**
   * Index of the layer now shown in the list, taken from the combo; the old offset remembers the
   * previous one so a layer switch knows which slot to save.
   */
  protected int               m_pageDimComboOffset = 0;
  protected int               m_oldPageDimComboOffset = 0;

  /**
   * Member index per page layer of the page now in view; it seeds which list item starts checked
   * for each layer and is the position used for sibling lookups.
   */
  private int[]   m_pageEdgeCurrentHPos;

  /**
   * The vector currently bound to the list; it is the same object cached for the shown layer, so
   * toggling its items changes the cached state.
   */
  private Vector             m_pageDimListVector = new Vector();
  /**
   * Lazily filled cache of one CheckableItem vector per page layer, sized by initPageDimCombo.
   */
  private Vector[]           m_pageDimListVectorArray;

  protected JPanel               m_DeselectAllPanel;
  protected JScrollPane          m_scrollPane;
  protected JComboBox            m_pageDimCombo;
  protected String               m_translatedText;
  protected JLabel               m_pageDimLabel;
  protected ButtonGroup          m_buttonGroup;
  protected String[]             m_strListArray;

  protected JLabel               m_exportFormatComboLabel;
  protected String[]             m_strLayerNamesArray;

  /**
   * Per layer, the checked member indices wrapped as one-element int arrays; filled by
   * buildExportVectorArray and read by buildListExportHPos.
   */
  private   Vector[]             m_exportVectorArray;


  protected JLabel               m_whatToExportLabel;
  protected JRadioButton         m_CurrentSelectionsButton;
  protected JRadioButton         m_All28Button;
  protected JRadioButton         m_SelectedCombinationsButton;
  protected JButton              m_SelectAllButton;
  protected JPanel               m_PageDimPanel;
  protected JPanel               m_PageDimListPanel;
  protected JList                m_PageDimList;
  protected JButton              m_DeselectAllButton;
  protected DataAccess           m_dataAccess;
  protected DataDirector         m_dataDirector;
  protected String               m_applicationName;
  protected Locale               m_locale = null;
  /**
   * Mode picked by the radio buttons: 0 current selections, 1 all pages, 2 selected combinations.
   */
  protected int                  m_selectionsOffset;
  protected long                 m_pageCount;
  protected int                  m_layerCount;
  /**
   * Shared width for the Select All and Deselect All buttons, the wider of the two, so they line
   * up in the same column.
   */
  protected int                  m_maxButtonWidth  = 0;

  //  ========================= ctor =======================================
  public PageSelectionPanel()
  {
    super();
  }
  
  //----------------------------------------------------------
  //                     constructPanel
  //----------------------------------------------------------
  protected void constructPanel(int operation)
  {
    // Whole screen width is used as a nominal preferred width; the box layouts then shrink rows to
    // the dialog's real size.
    int                screenWidth = (getToolkit().getScreenSize()).width;

    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBorder(new EmptyBorder(10, 10, 10, 10));

    // Stays -1 if the edge lookup below throws, and that value then appears in the all-pages
    // button label.
    m_pageCount      = -1;

    // edge 2 is the page edge
    try{
      m_pageCount      = m_dataAccess.getEdgeExtent(2);
      m_layerCount     = m_dataAccess.getLayerCount(2);      
      m_pageEdgeCurrentHPos = m_dataAccess.getEdgeCurrentHPos(2);    
     }
     catch(EdgeOutOfRangeException e){};

    m_SelectAllButton = new JButton();
    m_translatedText = rBundle.getString("SelectAll");
    m_SelectAllButton.setText(StringUtils.stripMnemonic(m_translatedText));
    m_SelectAllButton.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
    // Button width is the text width plus 22 pixels for margins and borders.
    int w = (getToolkit().getFontMetrics(m_SelectAllButton.getFont())).stringWidth(m_SelectAllButton.getText()) + 22;
    if (w > m_maxButtonWidth) m_maxButtonWidth = w;

    m_DeselectAllButton = new JButton();
    m_DeselectAllButton.setMargin(new Insets(0, 0, 0, 0));
    m_translatedText = rBundle.getString("DeselectAll");
    m_DeselectAllButton.setText(StringUtils.stripMnemonic(m_translatedText));
    m_DeselectAllButton.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
    w = (getToolkit().getFontMetrics(m_DeselectAllButton.getFont())).stringWidth(m_DeselectAllButton.getText()) + 22;
    if (w > m_maxButtonWidth) m_maxButtonWidth = w;

    if (operation == PageSelectionPanel.PRINT)
      m_translatedText = rBundle.getString("WhatToPrint");
    else
      m_translatedText = rBundle.getString("WhatToExport");
    
    m_exportFormatComboLabel = new JLabel(m_translatedText);

    m_buttonGroup            = new ButtonGroup();

    m_CurrentSelectionsButton = new JRadioButton();
    m_translatedText          = rBundle.getString("CurrentSelections");
    m_CurrentSelectionsButton.setText(StringUtils.stripMnemonic(m_translatedText));
    m_CurrentSelectionsButton.setSelected(true);
    m_CurrentSelectionsButton.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
    m_CurrentSelectionsButton.setBorder(new EmptyBorder(0, 10, 0, 0));
    m_CurrentSelectionsButton.addItemListener(this);

    m_All28Button             = new JRadioButton();
    m_translatedText          = rBundle.getString("All28");
    // The page count is formatted into the resource text, so the label shows the real number of
    // pages.
    Object[] messageArguments = new String[1];
    messageArguments[0] = Long.toString(m_pageCount);
    m_All28Button.setText(MessageFormat.format(StringUtils.stripMnemonic(m_translatedText), messageArguments));
    m_All28Button.setSelected(false);
    m_All28Button.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
    m_All28Button.setBorder(new EmptyBorder(0, 10, 0, 0));
    m_All28Button.addItemListener(this);

    m_SelectedCombinationsButton = new JRadioButton();
    m_translatedText = rBundle.getString("SelectedCombinations");
    m_SelectedCombinationsButton.setText(StringUtils.stripMnemonic(m_translatedText));
    m_SelectedCombinationsButton.setSelected(false);
    m_SelectedCombinationsButton.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
    m_SelectedCombinationsButton.setBorder(new EmptyBorder(0, 10, 0, 0));
    m_SelectedCombinationsButton.addItemListener(this);

    // Grouping makes the three modes mutually exclusive; Current Selections starts selected.
    m_buttonGroup.add(m_CurrentSelectionsButton);
    m_buttonGroup.add(m_All28Button);
    m_buttonGroup.add(m_SelectedCombinationsButton);

    m_PageDimPanel = new JPanel();
    m_PageDimPanel.setLayout(new BoxLayout(m_PageDimPanel, BoxLayout.X_AXIS));
    m_PageDimPanel.setPreferredSize(new Dimension(screenWidth, 24));

    m_pageDimLabel   = new JLabel();
    m_translatedText = rBundle.getString("PageDimension");
    m_pageDimLabel.setText(StringUtils.stripMnemonic(m_translatedText));
    m_pageDimLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
    int textWidth     = (getToolkit().getFontMetrics(m_pageDimLabel.getFont())).stringWidth(m_translatedText);
    m_pageDimLabel.setPreferredSize(new Dimension(textWidth, 24));
    m_pageDimLabel.setMinimumSize(m_pageDimLabel.getPreferredSize());
    m_pageDimLabel.setMaximumSize(m_pageDimLabel.getPreferredSize());

    m_SelectAllButton.setPreferredSize(new Dimension(m_maxButtonWidth, 24));
    m_SelectAllButton.setMinimumSize(m_SelectAllButton.getPreferredSize());
    m_SelectAllButton.setMaximumSize(m_SelectAllButton.getPreferredSize());
    m_SelectAllButton.addActionListener(this);


    m_pageDimCombo = new JComboBox();
    m_pageDimLabel.setLabelFor(m_pageDimCombo);
    // Combo fills what is left of the row: screen width less the 10+10 border, the 25 indent, the
    // label, the 10 gap and the button. With a 1024 screen, 100 label and 90 button this gives
    // 1024-20-25-100-10-90 = 779.
    int comboWidth = screenWidth - 20 - 25 - textWidth - 10 - m_maxButtonWidth;
    m_pageDimCombo.setPreferredSize(new Dimension(comboWidth, 24));

    m_pageDimCombo.addItemListener
    (
      new ItemListener()
      {
        public void itemStateChanged(ItemEvent e)
        {
          // Only the SELECTED half of a change is handled, so each switch is processed once rather
          // than also for the deselected item.
          if (e.getStateChange() == ItemEvent.SELECTED)
          {
            m_pageDimComboOffset = m_pageDimCombo.getSelectedIndex();

            // The check also skips the event the combo raises when its first item is added, which
            // reports index 0 while the cache array does not yet exist.
            if (m_pageDimComboOffset != m_oldPageDimComboOffset)
            {
              // Stores the vector that was on screen back into the previous layer's slot before
              // showing the new layer's vector.
              savePageDimList(m_oldPageDimComboOffset);
              m_oldPageDimComboOffset = m_pageDimComboOffset;

              refreshPageDimList();
            }
          }
        }
      }
    );

    m_PageDimPanel.add(Box.createHorizontalStrut(25));
    m_PageDimPanel.add(m_pageDimLabel);
    m_PageDimPanel.add(m_pageDimCombo);
    m_PageDimPanel.add(Box.createHorizontalStrut(10));
    m_PageDimPanel.add(m_SelectAllButton);

    m_PageDimListPanel = new JPanel();
    m_PageDimListPanel.setLayout(new BoxLayout(m_PageDimListPanel, BoxLayout.X_AXIS));
    m_PageDimListPanel.setPreferredSize(new Dimension(screenWidth, 96));

    m_PageDimList = new JList();
    m_PageDimList.setCellRenderer(new CheckListRenderer(this));
    m_PageDimList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    m_PageDimList.addFocusListener
    (
      new FocusListener()
      {
        public void focusGained(FocusEvent e)
        {
          // Giving the list a selection on focus lets the arrow key handling below start from the
          // first item.
          if (m_PageDimList.getSelectedIndex() == -1)
          {
            m_PageDimList.setSelectedIndex(0);
          }
        }
        public void focusLost(FocusEvent e) {}
      }
    );

    m_PageDimList.addMouseListener
    (
      new MouseAdapter()
      {
        public void mouseClicked(MouseEvent e)
        {
          // Odd click counts only, so a double click toggles the item once rather than twice.
          if(((e.getClickCount() % 2) == 1) && m_PageDimList.isEnabled())
          {
            int index = m_PageDimList.locationToIndex(e.getPoint());
            if (index < 0)
              return;

            CheckableItem item = (CheckableItem)m_PageDimList.getModel().getElementAt(index);

            item.setSelected(!item.isSelected());

            // Repaints using the enclosing panel's size, which covers the whole visible list area
            // so the new checkbox state is drawn.
            int width  = getSize().width;
            int height = getSize().height;

            m_PageDimList.repaint(0, 0, width, height);
          }
        }
      }
    );

    m_PageDimList.addKeyListener
    (
      new KeyListener()
      {
        public void keyPressed(KeyEvent e)
        {
          int   keyCode = e.getKeyCode();
          int   index;

          // Arrow keys are handled here and consumed so the list's own key bindings do not move
          // the selection a second time; other keys are passed on.
          switch(keyCode)
          {
            case KeyEvent.VK_LEFT:
            case KeyEvent.VK_UP:
              index = m_PageDimList.getSelectedIndex();

              // At index 0, or with no selection, Up/Left does nothing but is still consumed.
              if (index >= 1)
              {
                m_PageDimList.setSelectedIndex(index - 1);
                m_PageDimList.ensureIndexIsVisible(index - 1);
              }
              e.consume();
            break;
            case KeyEvent.VK_RIGHT:
            case KeyEvent.VK_DOWN:
              index = m_PageDimList.getSelectedIndex();

              // With no selection the index is -1, so Down/Right moves to item 0; at the last item
              // it stays put.
              if (index < m_PageDimList.getModel().getSize() - 1)
              {
                m_PageDimList.setSelectedIndex(index + 1);
                m_PageDimList.ensureIndexIsVisible(index + 1);
              }
              e.consume();
            break;
            default:
              return;
            }
          }
          public void keyReleased(KeyEvent e) {}
          public void keyTyped(KeyEvent e) {}
        }
      );

    m_scrollPane = new JScrollPane(m_PageDimList);
    // Scroll pane width is the screen width less the 25 indent, the 10 gap and the button column;
    // it reserves no room for the label, unlike the combo row.
    int scrollWidth = screenWidth - 25 - 10 - m_maxButtonWidth;
    m_scrollPane.setPreferredSize(new Dimension(scrollWidth, 96));
    // The vertical bar is always shown so the list width does not change when long layers need
    // scrolling.
    m_scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

    m_DeselectAllButton.setPreferredSize(new Dimension(m_maxButtonWidth, 24));
    m_DeselectAllButton.setMinimumSize(m_DeselectAllButton.getPreferredSize());
    m_DeselectAllButton.setMaximumSize(m_DeselectAllButton.getPreferredSize());
    m_DeselectAllButton.addActionListener(this);


    m_DeselectAllPanel = new JPanel();
    m_DeselectAllPanel.setLayout(new BorderLayout());
    m_DeselectAllPanel.add(m_DeselectAllButton, BorderLayout.NORTH);
    // The blank label takes the centre space so the Deselect All button stays pinned to the top of
    // its column.
    m_DeselectAllPanel.add(new JLabel(" "), BorderLayout.CENTER);

    m_PageDimListPanel.add(Box.createHorizontalStrut(25));
    m_PageDimListPanel.add(m_scrollPane);
    m_PageDimListPanel.add(Box.createHorizontalStrut(10));
    m_PageDimListPanel.add(m_DeselectAllPanel);

    //===============assemble the upper panel==============================

    add(m_exportFormatComboLabel);
    m_exportFormatComboLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    add(Box.createVerticalStrut(3));

    add(m_CurrentSelectionsButton);
    m_CurrentSelectionsButton.setAlignmentX(Component.LEFT_ALIGNMENT);

    add(m_All28Button);
    m_All28Button.setAlignmentX(Component.LEFT_ALIGNMENT);

    add(m_SelectedCombinationsButton);
    m_SelectedCombinationsButton.setAlignmentX(Component.LEFT_ALIGNMENT);

    add(Box.createVerticalStrut(5));

    add(m_PageDimPanel);
    m_PageDimPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

    add(Box.createVerticalStrut(5));

    add(m_PageDimListPanel);
    m_PageDimListPanel.setAlignmentX(Component.LEFT_ALIGNMENT);    

    add(Box.createVerticalGlue());

    // With no page layers or just one page there is nothing to choose among, so only the
    // current-selections mode stays available.
    if ((m_layerCount == 0) || (m_pageCount == 1))
    disableUpperPanel();
  }

  /**
   * Starts the list controls disabled to match the default Current Selections mode, then fills the
   * combo before the list, since the list needs the cache array the combo step creates.
   */
  protected void _init()
  {
    m_pageDimLabel.setEnabled(false);
    m_pageDimCombo.setEnabled(false);
    m_PageDimList.setEnabled(false);
    m_SelectAllButton.setEnabled(false);
    m_DeselectAllButton.setEnabled(false);

    initPageDimCombo();    // initialize choice 
    initPageDimList();     // initialize list
  }

  public void setApplicationName(String appName)
  {
    m_applicationName = appName;
  }
  public String getApplicationName()
  {
    return m_applicationName;
  }
  //---------------------------------------------------
  // createSeparator - Create the line separator
  //---------------------------------------------------
  public LWComponent createSeparator()
  {
    LWComponent separator = new LWComponent();

    separator.setBorder(new BorderAdapter
                         (new SeparatorBorderPainter(1, false, SwingConstants.CENTER)));

    separator.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width, 2));
    separator.setMinimumSize(separator.getPreferredSize());
    separator.setMaximumSize(separator.getPreferredSize());
    separator.setAlignmentX(Component.LEFT_ALIGNMENT);

    return separator;
  }

  public abstract void setHelpContextID(String helpContext);

  public abstract String getHelpContextID();

  /**
   * Only Selected Combinations enables the layer combo, list and select buttons; the other two
   * modes grey them out and just record the mode.
   */
  public void	itemStateChanged(ItemEvent e) 
  {
    if (e.getStateChange() == ItemEvent.SELECTED) 
    {
      if (e.getSource() == m_CurrentSelectionsButton) 
      {
        m_pageDimLabel.setEnabled(false);
        m_pageDimCombo.setEnabled(false);
        m_PageDimList.setEnabled(false);
        m_SelectAllButton.setEnabled(false);
        m_DeselectAllButton.setEnabled(false);

        m_selectionsOffset = 0;
      }
      else
      if (e.getSource() == m_All28Button) 
      {
        m_pageDimLabel.setEnabled(false);
        m_pageDimCombo.setEnabled(false);
        m_PageDimList.setEnabled(false);
        m_SelectAllButton.setEnabled(false);
        m_DeselectAllButton.setEnabled(false);

        m_selectionsOffset = 1;
      }
      else
      if (e.getSource() == m_SelectedCombinationsButton) 
      {
        m_pageDimLabel.setEnabled(true);
        m_pageDimCombo.setEnabled(true);
        m_PageDimList.setEnabled(true);
        m_SelectAllButton.setEnabled(true);
        m_DeselectAllButton.setEnabled(true);

        m_selectionsOffset = 2;
      }
    }
  } 

  public abstract void actionPerformed(ActionEvent e);

  /**
   * Leaves Current Selections as the sole enabled choice and resets the mode to 0, without
   * changing which radio button is selected.
   */
  protected void disableUpperPanel()
  {
    m_CurrentSelectionsButton.setEnabled(true);
    m_All28Button.setEnabled(false);
    m_SelectedCombinationsButton.setEnabled(false);

    m_pageDimLabel.setEnabled(false);
    m_pageDimCombo.setEnabled(false);
    m_PageDimList.setEnabled(false);
    m_SelectAllButton.setEnabled(false);
    m_DeselectAllButton.setEnabled(false);

    m_selectionsOffset = 0;
  }

  /**
   * For each layer, records the index of every checked member, e.g. checks on members 0 and 2 of
   * layer 0 and member 1 of layer 1 give [[0],[2]] and [[1]]. Returns false as soon as a layer has
   * no checks, leaving later layers empty. Layers never shown are still read, through the lazy
   * cache, with their default checks.
   */
  protected boolean buildExportVectorArray()
  {
    int numberLayers = m_layerCount;

    m_exportVectorArray = new Vector[numberLayers];

    for (int i=0; i<numberLayers; i++) 	//i-range of layers
    {
      m_exportVectorArray[i] = new Vector();
    }

    Vector layerVector       = new Vector();
    Vector pageDimListVector = new Vector();

    //-- build vectors of selected page elements ---
    for (int i=0; i<numberLayers; i++)
    {
      pageDimListVector = _getPageDimListVector(i);
      layerVector       = m_exportVectorArray[i];

      int memberCount = 0;

      if (pageDimListVector != null)
      memberCount = pageDimListVector.size();

      for(int q = 0; q < memberCount; q++)
      {
        if (((CheckableItem)pageDimListVector.elementAt(q)).isSelected())
        {
          int[] temp = new int[1];
          temp[0] = q;

          layerVector.addElement(temp);
        }
      }

      if (layerVector.size() == 0)
      {
        return false;
      }
      m_exportVectorArray[i] = layerVector;
    } 

    return true;
  }

  /**
   * Expands the per-layer index lists into their cross product, one int array per combination with
   * one member index per layer. Needs buildExportVectorArray to have returned true so every list
   * has at least one entry.
   */
  protected Vector buildListExportHPos()
  {
    Vector        ExportHPos = new Vector();
    int numberOfCombinations  = 1;

    for (int i=0; i<m_exportVectorArray.length; i++)
    {
      // Combination count is the product of the list sizes, e.g. 2 members on one layer and 1 on
      // another give 2.
      numberOfCombinations *= m_exportVectorArray[i].size();
    }

    int[][] HPosArray = new int[numberOfCombinations][];

    int[] current = new int[m_exportVectorArray.length];

    for (int i=0; i<current.length - 1; i++)
      current[i] = 0;

    // The last counter starts at -1 so the first updateCurrent call lands on all zeros, the first
    // combination.
    current[current.length - 1] = -1;

    for (int i=0; i<numberOfCombinations; i++)
    {
      // Continuing the example, the counters go [0,-1] to [0,0], giving indices {0,1}, then to
      // [1,0], giving {2,1}.
      updateCurrent(m_exportVectorArray, current);

      int[] m_currentHPos;

      m_currentHPos = new int[current.length];

		  for(int k = 0; k < current.length; k++)
      {
			  m_currentHPos[k] = ((int[])m_exportVectorArray[k].elementAt(current[k]))[0];
      }
			HPosArray[i] = m_currentHPos;
		}

		for(int h = 0; h < HPosArray.length; h++)
      ExportHPos.addElement(HPosArray[h]);
    
    return ExportHPos;
  }  

  /**
   * In the current-selections and all-pages modes no checks are needed, so the result is true at
   * once.
   */
  protected boolean isAllLayersSelected()
  {
    if(m_CurrentSelectionsButton.isSelected() || m_All28Button.isSelected()) 
    {
      return true;
    }

    String QUOTESTRING = "'";
    String terminator  = QUOTESTRING;

    Vector layerVector       = new Vector();
    Vector pageDimListVector = new Vector();

    boolean memberSelected = false;

    int memberCount;

    // The flag is reset after each layer, so each layer must have its own checked member.
    for (int i=0; i<m_layerCount; i++)
    {
      pageDimListVector = _getPageDimListVector(i);
      memberCount = 0;

      if (pageDimListVector != null)
      memberCount = pageDimListVector.size();

      for(int q = 0; q < memberCount; q++)
      {  
        if (((CheckableItem)pageDimListVector.elementAt(q)).isSelected())
        {
          memberSelected = true;
        }
      }

      if(memberSelected != true) 
      {
			  // Switching the combo to the first layer with nothing checked fires its listener,
			  // which shows that layer's list behind the warning.
			  m_pageDimCombo.setSelectedIndex(i);
        String tmpString = m_strLayerNamesArray[i];
        // The layer name is wrapped in single quotes before it is formatted into the warning text.
        tmpString = QUOTESTRING + tmpString + terminator;
        String[] tmpArgs = new String[]  {tmpString};
        String warningMessage = rBundle.getString("DimListWarning"); 

        warningMessage = MessageFormat.format(warningMessage, tmpArgs);

			  JOptionPane pane = new JOptionPane
        (
          warningMessage, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, 
          new ImageIcon(ImageUtils.getImageResource(pageSelectionPanelClass == null ? (pageSelectionPanelClass = classForName("oracle.dss.dataView.gui.PageSelectionPanel")) : pageSelectionPanelClass, "images/stop.gif"))
        );

        pane.getAccessibleContext().setAccessibleName(warningMessage);
        JDialog dlg = pane.createDialog(this, m_applicationName);
        dlg.show();            

        return false;
      }
			memberSelected = false;
    }
		return true;
	}

  /**
   * Advances the counters like an odometer: the rightmost counter that is below its list's last
   * index is incremented; every counter to its right wraps to 0. If all are at their maximum they
   * all wrap to 0.
   */
  protected void updateCurrent(Vector[] columnVectorArray, int[] current)
  {
    for(int q = current.length - 1; q >= 0; q--)
    {
      if(current[q] < columnVectorArray[q].size() - 1)
      {
        current[q]++;
        return;
      }
      else
        current[q] = 0;
    }
  }
  //----------------------------------------------------------
  //                    initPageDimCombo
  //----------------------------------------------------------
  protected void initPageDimCombo()
  {
   
    Object value;
    String strValue = null;

    try
    {
			// With no page layers the combo stays empty and the cache array is never created.
			int numberLayers = m_layerCount;

      if(numberLayers == 0)
        return;

			m_strLayerNamesArray = new String[numberLayers]; 
      //------- initialize combobox and pageDimListArray ------------------
			for (int i=0; i<numberLayers; i++)
      {
        // Each combo entry is the layer's dimension short name; a null metadata value is added and
        // stored as null.
        value         = m_dataAccess.getLayerMetadata(2, i, "dimShortName");
        strValue      = null;
        if (value != null)
        {
          strValue = value.toString();
        }
				m_pageDimCombo.addItem(strValue);
				m_strLayerNamesArray[i] = strValue;
      }
      //initialize array of page edge vectors
      m_pageDimListVectorArray = new Vector[numberLayers];
    }
    catch(LayerOutOfRangeException e)
    {

    }
    catch(EdgeOutOfRangeException e)
    {

    }
  }

  //----------------------------------------------------------
  //                    initPageDimList
  //----------------------------------------------------------
  private void initPageDimList()
  {
    if(m_layerCount == 0)
      return;
    // Shows the layer at the current combo offset, which is 0 after the combo fill.
    refreshPageDimList();
  }

  private void savePageDimList(int index)
  {
    // Puts the given vector into the cache slot for that layer; it relies on initPageDimCombo
    // having created the array.
    m_pageDimListVectorArray[index] = m_pageDimListVector;
  }

  /**
   * Builds a layer's items on first use and reuses them afterwards, so checks made on one layer
   * survive switching to another.
   */
  private Vector _getPageDimListVector(int i)
  {
    if (m_pageDimListVectorArray[i] == null)
    {
      m_pageDimListVectorArray[i] = _createPageDimListVector(i);
    }
    return m_pageDimListVectorArray[i];
  }

  private Vector _createPageDimListVector(int i)
  {
    Vector v         = new Vector();
    String labelText = null;

    try
    {
			if(m_layerCount == 0)
				return v;

		  // Sibling counts and member names are looked up at the current page position, so the
		  // list holds the members sharing that position's outer layers.
		  int[] m_pageEdgeCurrentHPos = this.m_pageEdgeCurrentHPos;

		  int pageDimMatchIndex = m_pageEdgeCurrentHPos[i];
	
      int numberAtThisLayer = m_dataAccess.getMemberSiblingCount(2,
                                              m_pageEdgeCurrentHPos,
                                              i);

      for (int j=0; j<numberAtThisLayer; j++)
      {
        Object labelobj = m_dataAccess.getMemberMetadata(2,
                                             m_pageEdgeCurrentHPos,
                                             i,
                                             j,
                                             "shortName");
        labelText = null;
        if (labelobj != null)
        {
          labelText = labelobj.toString();
        }

        CheckableItem ci = new CheckableItem(labelText);
        // The member at the current page position starts checked, e.g. a position of [1,3]
        // pre-checks item 3 in layer 1's list.
        if(j == pageDimMatchIndex)
          ci.setSelected(true);

        v.addElement(ci);
      }

    } catch(SliceOutOfRangeException e) {
				e.printStackTrace();
		} catch(LayerOutOfRangeException e) {
				e.printStackTrace();
		} catch(EdgeOutOfRangeException e) {
				e.printStackTrace();
		}	
			
    return v;
  }

  /**
   * Binds the cached vector for the combo's current layer to the list; the list shows the same
   * CheckableItem objects, so clicks update the cache.
   */
  private void refreshPageDimList()
  {
    m_pageDimListVector  = _getPageDimListVector(m_pageDimComboOffset);
    m_PageDimList.setListData(m_pageDimListVector);

    m_PageDimList.repaint();
  }

  /**
   * Clears checks on the layer now shown only; other layers keep their state. Resetting the list
   * data makes it redraw every row.
   */
  protected void deselectAllMembers()
  {
    int memberCount = m_pageDimListVector.size();
    for(int i = 0; i < memberCount; i++){
			((CheckableItem)m_pageDimListVector.elementAt(i)).setSelected(false);
    }
    m_PageDimList.setListData(m_pageDimListVector);
    m_PageDimList.repaint();
  }

  /**
   * Checks every member of the layer now shown only, then reloads and repaints the list as
   * deselectAllMembers does.
   */
  protected void selectAllMembers()
  {
    int memberCount = m_pageDimListVector.size();
    for(int i = 0; i < memberCount; i++)
			((CheckableItem)m_pageDimListVector.elementAt(i)).setSelected(true);

    m_PageDimList.setListData(m_pageDimListVector);
    m_PageDimList.repaint();
  }

  protected void updateResourceBundle(Locale newLocale)
  {
    // A null locale falls back to the default locale's bundle.
    if(newLocale != null)
      rBundle = (ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", newLocale));
    else
      rBundle = (ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle"));
  }

  //---------------------- inner class CheckableItem ----------------------
  class CheckableItem 
  {
    private String     text;
    private boolean    isSelected;

    public CheckableItem(String str)
    {
      text       = str;
      isSelected = false;
    }

    public void setSelected(boolean b)
    {
      isSelected = b;
    }

    public boolean isSelected()
    {
      return isSelected;
    }

    public String toString()
    {
      return text;
    }
  }

  /**
   * One panel of a checkbox and a label, reused to paint every list row.
   */
  static class CheckListRenderer extends JPanel implements ListCellRenderer
  {
    private final PageSelectionPanel pageSelectionPanel;

    public CheckListRenderer(PageSelectionPanel psp)
    {
      pageSelectionPanel = psp;
      setOpaque(true);
      checkbox = new JCheckBox();

      setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

      add(checkbox);

      label = new JLabel();
      add(label);
    }

    public Component getListCellRendererComponent
    (
      JList list,
      Object value,            // value to display
      int index,               // cell index
      boolean isSelected,      // is the cell selected
      boolean cellHasFocus)    // the list and the cell have the focus
    {
        
      // Following the list's enabled state greys out all rows while the list is disabled.
      checkbox.setEnabled(list.isEnabled());
      label.setEnabled(list.isEnabled());

      // The check state is read from the item at this index in the list's model, not from the list
      // selection, which only marks the focused row.
      checkbox.setSelected(((CheckableItem)pageSelectionPanel.m_PageDimList.getModel().getElementAt(index)).isSelected());

      label.setFont(list.getFont());
      label.setText(value.toString());

      // The selection highlight is only drawn while the list is enabled, so a disabled list shows
      // no selected row.
      if(isSelected && list.isEnabled())
      {
        checkbox.setBackground(list.getSelectionBackground());
        label.setForeground(Color.white);
        setBackground(list.getSelectionBackground());
      }
      else
      {
        checkbox.setBackground(list.getBackground());
        label.setForeground(Color.black);
        setBackground(list.getBackground());
      }
      return this;
    }

    private JCheckBox checkbox;
    private JLabel    label;
  }

  static Class pageSelectionPanelClass;
  /**
   * Turns a missing class into a NoClassDefFoundError, an unchecked error, so callers need no
   * handler for it.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
