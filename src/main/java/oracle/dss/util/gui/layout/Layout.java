package oracle.dss.util.gui.layout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import oracle.bali.ewt.pivot.PageItem;
import oracle.bali.ewt.pivot.PagingComponent;
import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.bali.ewt.pivot.PagingPivotListener;
import oracle.bali.ewt.pivot.PivotEvent;
import oracle.bali.ewt.pivot.PivotListener;
import oracle.bali.ewt.scrolling.ArrowBox;
import oracle.bali.ewt.statusBar.StatusBar;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.MenuUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.help.HelpContext;

/**
 * <xmp>public class Layout extends JPanel implements DataDirectorListener, HelpContext</xmp>
 *
 * The "Layout" component is used to display and manipulate the layout
 * of a result set.  This component can be shown in the form below:
 * <pre>
 *  ____________________Swing classes___________________________
 * | _______A JPanel___________________________________________ |
 * ||                                                           ||
 * ||   ___A JCheckBox____________________                       ||
 * ||   |(X) Show Page Items             |                       ||
 * ||   |________________________________|                       ||
 * ||   _________________________________________________________ ||
 * ||   [PageName As Label] PageLayoutComponent <ArrowBox>    | ||
 * ||   |_______________________________________________________| ||
 * ||___________________________________________________________||
 * |______________________________________________________________|
 * </pre>
 */
public class Layout extends JPanel implements DataDirectorListener, HelpContext {

   /**
    * Constructs a "Layout"
    */
   public Layout() {

      // From now on setLocale may update the resource bundle.
      m_bSuperCalled = true;

      // Call internal initialization method.
      init();
   }

   /**
    * Updates the swing components to reflect the correct locale.
    */
   protected void updateTextUsingCorrectLocale() {

      // This is reached only through updateResourceBundle with a non-null locale. Until setLocale
      // is called after construction, these texts and the pivot menu texts keep their empty
      // defaults.
      m_descLabel.setText(getDescriptionText());

      // Bundle strings carry a mnemonic marker: it is stripped for display and separately turned
      // into the mnemonic key.
      m_showPageItemsChkBox.setText(StringUtils.stripMnemonic(m_rBundle.getString("Show Page Items")) );
      m_showPageItemsChkBox.setMnemonic(StringUtils.getMnemonicKeyCode(m_rBundle.getString("Show Page Items")));

      m_rPageItems = m_rBundle.getString("Page items:");
      m_pagingLabel.setText(StringUtils.stripMnemonic(m_rPageItems));
      m_pagingLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_rPageItems));

      // The popup manager exists by this point, because setLocale updates the bundle only after
      // the constructor has set m_bSuperCalled.
      m_popupManager.updateTextUsingCorrectLocale();
      m_strBefore = m_rBundle.getString("Before");
      m_strLast = m_rBundle.getString("Last");
   }

   /**
    * Sets a flag that specifies if changes made to the 
    * Layout should be applied to the Layout Model, 
    * e.g. CubeLayoutAccess or TableLayoutAccess. 
    * 
    * If bDelay is true, then changes made to the 
    * Layout will not be applied to the Layout Model 
    * until the Layout Model is applied to the Layout Context. 
    * If bDelay is false, then changes made to the 
    * Layout will be immediately applied to the Layout Model. 
    * Changes made programmatically to the Layout Model will 
    * always be manifested in the Layout; however, a
    * performance problem may arise if multiple changes are 
    * made if bDelay is false. 
    *
    * @param bDelay Flag indicating if changes should be staged or not.
    *
    * @see #getLayoutAccess
    * @see LayoutContext#applyLayoutAccess
    */
   public void setDelayChangesToLayoutAccess(boolean bDelay) {
      // This flag is read by setDataAccess, processLayoutPivotingEvent and PageComponentListener.
      // It decides whether changes reach the DataDirector or only the page items.
      m_bDelayChangesToLayoutAccess = bDelay;
   }

   /**
    * Initialize the Layout.
    */
   private void init() {

      // load the default resource bundle
      updateResourceBundle(null);

      // listener for pivots and swaps on the paging component
      m_pageComponentListener = new PageComponentListener();

      // The PageComponentListener must exist first, because the manager keeps it as the receiver
      // for paging pivot events. createPagingComponentPanel also registers it.
      m_popupManager = new PopupManager(this, m_pageComponentListener);
      // m_bHideAvailable is still at its default of false here. A later setHideAvailable updates
      // the manager.
      m_popupManager.setShowHideMenuItem(isHideAvailable());

      // Set the layout for this panel.
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      // Set border.
      setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

      // Create a panel to hold the label for the description
      // and the checkbox for the paging area.
      m_topPanel = new JPanel();
      m_topPanel.setLayout(new BoxLayout(m_topPanel, BoxLayout.Y_AXIS));

      m_descLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), (String) null);
      m_descLabel.setPreferredAspectRatio(0);
      ((JComponent)m_descLabel).setAlignmentX(Component.LEFT_ALIGNMENT);
      m_topPanel.add(m_descLabel);
      m_topPanel.add(Box.createVerticalStrut(3));

      // Add the separator
      JSeparator separator = new JSeparator();
      separator.setAlignmentX(Component.LEFT_ALIGNMENT);

      // Make the separator span the whole screen width with a fixed height.
      separator.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 10));

      // BoxLayout honours maximum and minimum sizes, so pinning all three makes the separator span
      // the screen width at a fixed 10 px height.
      separator.setMaximumSize( separator.getPreferredSize() );
      separator.setMinimumSize( separator.getPreferredSize() );

      // Add the separator to the top panel.
      m_topPanel.add(separator);

      // Create the checkbox.
      m_showPageItemsChkBox = new JCheckBox();
      m_showPageItemsChkBox.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent evt) {

            // Show/hide the paging area based on the
            // state of the checkbox.
            setPagingControlVisible(evt.getStateChange() == ItemEvent.SELECTED);
         }
      });  

      // Create the checkbox panel.
      m_chkBoxHolderPanel = new JPanel();
      m_chkBoxHolderPanel.setLayout(new BoxLayout(m_chkBoxHolderPanel, BoxLayout.X_AXIS));

      // The same screen-width trick keeps the check box row at the check box's own height.
      m_chkBoxHolderPanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width,
                                                m_showPageItemsChkBox.getPreferredSize().height));
      m_chkBoxHolderPanel.setMaximumSize( m_chkBoxHolderPanel.getPreferredSize());
      m_chkBoxHolderPanel.setMinimumSize( m_chkBoxHolderPanel.getPreferredSize());

      m_chkBoxHolderPanel.add(m_showPageItemsChkBox);
      m_chkBoxHolderPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

      m_topPanel.add(Box.createVerticalStrut(3));
      m_topPanel.add(m_chkBoxHolderPanel);
      
      // Create the label/paging control panel.
      m_pageEdgeLayers = new LayoutPagingComponent(2);
      m_pagingLabel = new JLabel();

      // The paging panel registers m_pageComponentListener, so it must be built after that
      // listener.
      m_pagingControlPanel = createPagingComponentPanel( m_pageEdgeLayers, 
                                                          m_pagingLabel );
      // Keyboard and mouse access to the popup menu.
      m_pageEdgeLayers.setKeyBoardActionListener( m_popupManager );
      m_pageEdgeLayers.setMouseListener( m_popupManager );

      m_topPanel.add(m_pagingControlPanel);

      // The check box starts unselected, so this fires the ItemListener.
      // setPagingControlVisible(true) then adds the already-added panel once more, which only
      // moves it to the end of m_topPanel. It also sets the visibility flag and fires the property
      // change.
      m_showPageItemsChkBox.setSelected(true);

      // Add the top panel to this component.
      add(m_topPanel);

      // The status bar has zero size and is hidden, so it takes no room in the vertical box while
      // still holding the status text.
      statusBar = new StatusBar();

      // Status text label
      m_statusLabel = new JLabel();
      ((JComponent)statusBar).setAlignmentX(Component.LEFT_ALIGNMENT);
      ((JComponent)statusBar).setPreferredSize(new Dimension(0,0));
      ((JComponent)statusBar).setMinimumSize(((JComponent)statusBar).getPreferredSize());
      ((JComponent)statusBar).setMaximumSize(((JComponent)statusBar).getPreferredSize());
      statusBar.add(m_statusLabel);
      ((JComponent)statusBar).setVisible(false);
      // Add statusbar to bottom of panel
      add(statusBar);


      ComponentListener componentListener = new Layout.LayoutComponentListener();
      addComponentListener(componentListener);

      addAncestorListener(new AncestorListener()
      {
         public void ancestorAdded(AncestorEvent event)
         {
            // The description is copied into the status label each time the component is added to
            // a showing hierarchy. isShowing clears it again.
            if (getDescriptionText() != null)
            {
               m_statusLabel.setText(getDescriptionText());
            }
         }

         public void ancestorMoved(AncestorEvent event){}
         public void	ancestorRemoved(AncestorEvent event){}
      });
   }

   /**
    * Retrieves the localized label used to identify the component
    * <p>
    * @return The label currently associated with the component
    */
   public String getDescriptionText() {
      return(m_description);
   }

   /**
    * Specifies the text for a label that will appear above the
    * PageLayoutComponent. The label is not shown by default unless there
    * is text associated with it.
    * </p>
    * @param description The label to be displayed
    */
   public void setDescriptionText(String description) {
      m_description = description;
      if (m_descLabel != null) {
         m_descLabel.setText(description);
      }
   }


   /**
    *  Toggles the initial visibility of the layout's paging component
    *
    *  @param bSet true = displayed, false = hidden
    */
   public void setPagingControlVisible(boolean bSet) {

      // Set local variable of paging control visibility.
      m_bPagingControlVisible = bSet;
      if (bSet) {
         // Adding a panel that is already a child re-parents it rather than duplicating it, and
         // removing an absent one does nothing. The property change fires on every call, even when
         // the visibility is unchanged.
         m_topPanel.add(m_pagingControlPanel);
         // fire the property change event
         firePropertyChange(PAGEEDGEVISIBLE_CHANGED, !bSet, bSet);
      } else {
         m_topPanel.remove(m_pagingControlPanel);
         // fire the property change event
         firePropertyChange(PAGEEDGEVISIBLE_CHANGED, !bSet, bSet);
      }
      // revalidate is needed because adding or removing children does not by itself lay out the
      // top panel again.
      m_topPanel.revalidate();
   }

   /**
    *  Gets the initial visibility of the paging component
    *  @return true if showing
    *  @return false if not showing
    */
   public boolean isPagingControlVisible() {
      return m_bPagingControlVisible;
   }

   /**
    * Sets the availability of a menu item on the pivot
    * companion menu that hides the corresponding item
    */
   public void setHideAvailable(boolean bFlag) {
      m_bHideAvailable = bFlag;

      if (m_popupManager != null) {
         m_popupManager.setShowHideMenuItem(bFlag);
      }
   }

   /**
    * Gets the availability of a menu item on the pivot
    * companion menu that hides the corresponding item
    * @return true if hiding is available
    * @return false if hiding is not available
    */
   public boolean isHideAvailable() {
      return m_bHideAvailable;
   }

   /**
    * Sets the LayoutContext for this object.
    *
    * @param layoutContext LayoutContext for this object
    */
   public void setLayoutContext(LayoutContext layoutContext) {

      m_layoutContext = layoutContext;
      // The context must be non-null. Each call creates a new CubeLayoutAccess, which releases the
      // previous one.
      setLayoutAccess(m_layoutContext.createCubeLayoutAccess());
   }

   /**
    * Gets the LayoutContext associated with this object
    *
    * @return the LayoutContext associated with this object
    */
   public LayoutContext getLayoutContext() {

      return(m_layoutContext);
   }

   /**
    * Sets the CubeLayoutAccess for this object.  This is needed to store
    * layout persistence information.  This can be used to tie multiple
    * Views to the Layout object.
    *
    * @see #getLayoutAccess
    * @see oracle.dss.util.LayoutAccess
    *
    * @param laccess LayoutAccess for this object
    */
   public void setLayoutAccess(LayoutAccess laccess) {

      // Only set access if different.
      if (m_layoutAccess == laccess) {
         // Passing the current access again returns here, so it is not released.
         return;
      }
      if (m_layoutAccess != null) {
         // The old access is released before being replaced; laccess must be non-null, because it
         // is used at once.
         m_layoutAccess.release();
      }
      m_layoutAccess = laccess;
      m_layoutAccess.setCursorEvaluation(false);

      // Set the DataDirector.
      if (m_layoutAccess.getDataSource() != null)
      {
         m_dataDirector = m_layoutAccess.getDataSource().createCubeDataDirector();
         if (m_dataDirector != null) {
            // Not added twice.
            m_dataDirector.removeDataDirectorListener(this);
            m_dataDirector.addDataDirectorListener(this);
         }
      }

      // If no DataAccess, return.
      if (m_dataAccess == null) {
         // Without data there is nothing to display. The display is built once viewDataChanged or
         // viewDataAvailable supplies a DataAccess.
         return;
      }

      // Update layer display.
      updateLayerDisplay();
   }

   /**
    * Gets the LayoutAccess used for this object
    *
    * @see #setLayoutAccess
    *
    * @return LayoutAccess for this object
    */
   public LayoutAccess getLayoutAccess() {
      return(m_layoutAccess);
   }

   /**
    * Applies the layout changes stored in the CubeLayoutAccess object
    * to the layout component. This is used to allow changes to be made
    * to the CubeLayoutAccess, but only have the actual changes applied when
    * the developer is ready to apply the changes.
    *
    * @return boolean indiciating if the calling method should continue
    *         trying to apply changes.
    */
   public boolean apply() {

      if (m_layoutContext != null) {
          return(m_layoutContext.applyLayoutAccess(m_layoutAccess, true));
      } else {
          return(false);
      }
   }

   /**
    * Specifies the Error Handler to use for debugging
    * processing
    * @param errorHandler error handler for tracking errors
    * @see ErrorHandler
    */
   public void setErrorHandler(ErrorHandler errorHandler) {

      // Get error handler to use.
      m_eh = errorHandler;

   }

   /**
    * Specify the locale for the user interface.
    * @param locale locale to use for the user interface
    */
   public void setLocale(Locale locale) {
    super.setLocale(locale);

    // Do not update resource bundle if init method has not been called yet.
    if( !m_bSuperCalled )
        return;
    updateResourceBundle( locale );
  }

   /**
    * Adds a LayoutPivotingListener to this Layout. A LayoutPivotingEvent
    * is fired when a pivot has occured.
    */
   public void addLayoutPivotingListener(LayoutPivotingListener listener) {
      // The vector is created lazily. The same listener added twice is notified twice, and
      // removeElement takes out only the first copy.
      if( m_layoutPivotingListeners == null ) {
         m_layoutPivotingListeners = new Vector();
      }
      m_layoutPivotingListeners.addElement( listener );
   }

   /**
    * Removes the LayoutPivotingListener
    */
   public void removeLayoutPivotingListener( LayoutPivotingListener listener ) {
      if( m_layoutPivotingListeners != null ) {
         m_layoutPivotingListeners.removeElement( listener );
      }
   }

   /**
    * Used by the help system. Returns a context-sensitive help ID string
    * that can be used as the basis of a help system ID.
    * @return String to use when looking up help content definitions.
    */
   public String getHelpContextID() {
      String strID;
      // The ID depends only on the class name and the paging visibility; m_strHelpContextID is not
      // used here.
      if (m_bPagingControlVisible) {
         strID = getClass().getName() + "_PageCtrl";
      } else {
         strID = getClass().getName() + "_NoPageCtrl";
      }
      return strID;
   }

   /**
    * Stores the base value of the id used in the help system.
    * @param cntxtID ID String that is the base of the context ID that is
    *                used to look up the associated content definitions.
    * @return void
    */
   public void setHelpContextID(String cntxtID) {
      m_strHelpContextID = cntxtID;
   }


   /**
    * This method sets the isHelpEnabled() flag.  Turning off this flag
    * prevents the help system from trying to show help for the component.
    * This value should be tested by the help manager before showing the
    * help dialog.
    * @return void
    */
   public void setHelpEnabled(boolean bHelp) {
      m_bHelpEnabled = bHelp;
   }


   /**
    * This method tests if the help enabled flag is turned on or off.
    */
   public boolean isHelpEnabled() {
      return m_bHelpEnabled;
   }

   /**
    * Inform listener that the data view has changed.
    *
    * @return void
    */
   public void viewDataChanged(DataChangedEvent e) {
      // Set internal DataAccess.
      setDataAccess(e.getDataAccess());
   }

   /**
    * Tell listener that the data is available.
    *
    * @return void
    */
   public void viewDataAvailable(DataAvailableEvent e) {
      // Set internal DataAccess.
      setDataAccess(e.getDataAccess());
   }

   /**
    * Hide the view and show wait icon.
    *
    * @return void
    */
   public void waitDataAvailable(WaitDataAvailableEvent e) {
      // Do nothing for now.
   }

   /**
    * Clears the status label text whenever the component is showing.
    */
   public boolean isShowing()
   {
     // Side effect: every call made while the component is showing empties the status label,
     // including calls made by Swing itself.
     boolean bResult = super.isShowing();
     if (bResult && m_statusLabel != null)
     {
       m_statusLabel.setText("");
     }

     return bResult;
   }


   /**
    * Sets the internal data access, updates the layer display unless changes
    * are delayed and checks whether the canPivot metadata is supported.
    *
    * @param dataAccess for the View data.
    */
   private void setDataAccess(DataAccess dataAccess)
   {
      // Assign the object and call updateLayerDisplay.
      m_dataAccess = dataAccess;

      // Return if no dataaccess.
      if (m_dataAccess == null) {
          // A null DataAccess also skips the canPivot check, so m_bCanPivotSupported keeps its
          // previous value.
          return;
      }

      // Update the layer display.
      if (!m_bDelayChangesToLayoutAccess) {
         // In delayed mode the hidden dimension list is not refreshed here.
         updateLayerDisplay();
      }

      // Before fetching the canPivot flag, ensure that the data provider
      // actually supports this.
      if (m_dataDirector != null) {

          // Fetch the data provider support for dimCanPivot.
          Vector vSupportedLayerMetadata = m_dataDirector.getSupportedLayerMetadataMap();
          if (vSupportedLayerMetadata != null) {
              // If the provider returns no list, the previous value is kept.
              m_bCanPivotSupported = vSupportedLayerMetadata.contains("dimCanPivot");
          }
      }

   }

   public void resizeDescriptionLabel()
   {
      // Adjust the number of rows of the multiline description label
      FontMetrics fm = getToolkit().getFontMetrics(m_descLabel.getFont());

      Dimension parentSize = getSize();

      // width of the whole description on a single line
      int width = fm.stringWidth( m_descLabel.getText());

      int linesNeeded = 1; // default to 1

      if (getSize().width < (width + 20)) {
        // The branch runs only when the width is below width+20, so the quotient is at least 1 and
        // is always incremented. Example: 500 px of text in a 220 px panel gives 500/200 = 2, so 3
        // rows. 150 px in a 160 px panel gives 150/140 = 1, so 2 rows.
        linesNeeded = width/(parentSize.width-20);
        if (Math.abs(width/(parentSize.width-20)) > 0) {
          linesNeeded++;
        }
      }

      // Set the number of rows
      m_descLabel.setPreferredRows(linesNeeded);
      m_descLabel.setMinimumRows(
          m_descLabel.getPreferredRows());
      m_descLabel.setMaximumRows(
          m_descLabel.getPreferredRows());
   }

   /**
    *  Performs the actual pivot operation based on pivot indices
    *
    *  @return true if pivoted correctly
    */
  protected boolean performPivot(int srcEdge, int dstEdge, int srcIndex, int dstIndex, boolean pivot) {
     try {
        // Code passed to the DataDirector: 1 for a swap. Within one edge a move is 3 when moving
        // forward and 2 otherwise. Between edges a move is 4 into an empty edge, 3 past the last
        // layer and 2 otherwise.
        int iPivotType = -1;
        // First check to see if we want to pivot our swap.
        if (pivot) {

           // Pivot within the edge
           if (srcEdge == dstEdge) {
              if (srcIndex < dstIndex) {
                 iPivotType = 3;
              } else {
                 iPivotType = 2;
              }
           } else {
              // Set the destination layer count.
              int dstLayerCount = 0;
              // An edge at or beyond the edge count, such as HIDDEN_EDGE when the data has only 3
              // edges, counts as empty. A destination index of 0 then gives code 4.
              if (dstEdge < m_dataAccess.getEdgeCount()) {
                 try {
                    dstLayerCount = m_dataAccess.getLayerCount(dstEdge);
                 } catch (EdgeOutOfRangeException ex) {
                    return false;
                 }
              }

              if ((dstIndex == 0) && (dstLayerCount == 0)) {
                 // destination edge is empty
                 iPivotType = 4;
              } else if (dstIndex >= dstLayerCount) {
                 // Move to the end: bound the destination index to the
                 // last layer.
                 dstIndex--;
                 // Example: with 3 layers on the destination edge, index 3 becomes 2 and the code
                 // becomes 3.
                 iPivotType = 3;
              } else {
                 // Otherwise just move normally.
                 iPivotType = 2;
              }
           }
        } else {
           // Use the swap.
           iPivotType = 1;
        }

        // Now call the data director accordingly.
        if ((m_dataDirector != null) && (m_dataDirector.pivotOK(srcEdge, srcIndex, iPivotType, dstEdge, dstIndex))) {
            return m_dataDirector.pivot(srcEdge, srcIndex, iPivotType, dstEdge, dstIndex);
        }

     } catch (Exception ex) {
        // Every exception, including a null m_dataAccess, ends here. m_eh is null until
        // setErrorHandler is called, and every catch in this class reports through it.
        if (m_eh != null) {
           m_eh.error(ex, getClass().getName(), m_method_pPivot);
        }
     }
     return false;
  }
  
   /**
    *  Adds layers to a LayoutComponent
    */
   protected void addLayersToPagingComponent(PagingComponent layoutComponent, int iEdge, boolean bRemoveOldItems, boolean bAddMeas) {

      // Remove all items from control.
      if (layoutComponent != null) {
          if (bRemoveOldItems) {
             layoutComponent.removeAll();
          }
      } else {
          return;
      }

      // Skip the measure layer when measures are not to be added to the measure edge.
      int iMeasureEdge = -1;
      // The measure check is made only on the measure edge, and only when bAddMeas is false.
      if (!bAddMeas && iEdge == m_layoutAccess.getMeasureEdge()) {
         iMeasureEdge = iEdge;
      }

      // Get the edge layers.
      int jj = 0;
      // getEdgeLayers must run before the loop because it rebuilds m_vLayerNames in step with the
      // descriptions, and jj indexes both. With no DataAccess it returns an empty list and leaves
      // m_vLayerNames as it was.
      Vector names = getEdgeLayers(iEdge);
      Enumeration enumer = names.elements();
      while (enumer.hasMoreElements()) {
         String sEdgeLayer = (String) enumer.nextElement();
         try {

            // Do regular PageItem.
            if ((iMeasureEdge == -1)
               || (!m_layoutAccess.isSpecialDimension(iEdge,jj,"measure"))) {
                 layoutComponent.add(new LayoutPageItem((String)m_vLayerNames.elementAt(jj),sEdgeLayer));
            }
         } catch (Throwable ex) {
            m_eh.error(ex, getClass().getName(), "addLayersToPagingComponent");
         }
         jj++;
      }
   }

   /**
    * Gets the layer descriptions for a specific edge and stores the
    * layer names in m_vLayerNames.
    *
    * @param edge index of the edge whose layers will be returned
    * @return Vector of the layer descriptions
    */
   protected Vector getEdgeLayers(int edge) {
      Vector descriptions = new Vector();
      if (m_dataAccess == null)
         return descriptions;

      try {
         int layerCount = m_dataAccess.getLayerCount(edge);
         // m_vLayerNames is replaced only after getLayerCount succeeds. If that call throws, the
         // previous names stay.
         m_vLayerNames = new Vector();
         for(int i = 0 ; i < layerCount ; i++ )
         {
            Object layerName = m_dataAccess.getLayerMetadata(edge, i, "dimName");
            Object layerDescription = m_dataAccess.getLayerMetadata(edge, i, "dimLongName");
            // A layer missing either its name or its long name is left out of both vectors, so the
            // two stay aligned by position.
            if (layerName != null && layerDescription != null)
            {
               descriptions.addElement(layerDescription.toString());
               m_vLayerNames.addElement(layerName.toString());
            }
         }

      } catch (Throwable te) {
         // catches all runtime exceptions and priviledge violations
         m_eh.error(te, getClass().getName(), m_method_getELayers);
      }
      return descriptions;
   }


    /**
     * Updates the layer display by updating the hidden dimension information.
     */
   protected void updateLayerDisplay() {

      initHiddenDimensions();
   }

   /**
     * Gets the names of the dimensions that have been hidden along the hidden
     * edge (EDGE_3).
     */
   protected void initHiddenDimensions() {

      // Get the edge count.
      if (m_dataAccess == null)
         return;
      int edgeCount = m_dataAccess.getEdgeCount();

      // Start a new list of hidden dimensions.
      m_hiddenDimensions = new Vector();
      try {
         // Now add hidden dimensions if possible
         if (HIDDEN_EDGE < edgeCount) {
            int layerCount = m_dataAccess.getLayerCount(HIDDEN_EDGE);
            for (int ii = 0; ii < layerCount; ii++) {
               // Get the layer.
               Object layerName = m_dataAccess.getLayerMetadata(HIDDEN_EDGE, ii, "dimName");
               if (layerName != null) {
                  m_hiddenDimensions.addElement(new String(layerName.toString()));
               }
            }
         }
      }catch(Exception ex){
         m_eh.error(ex, getClass().getName(), m_method_initHDims);
      }
   }

   
   protected JPanel createPagingComponentPanel( PagingComponent p_cntr,
                                                 JLabel p_label   ) {

      JPanel  ret = new JPanel();
      ret.setAlignmentX( Component.LEFT_ALIGNMENT );
      ret.setLayout( new BoxLayout( ret, BoxLayout.X_AXIS ) );
      // With setLabelFor, the label's mnemonic moves focus to the paging component.
      p_label.setLabelFor( p_cntr );
      ret.add( p_label );
      ret.add( Box.createHorizontalStrut( 10 ) );
      p_cntr.setSwapAllowed( true );
      p_cntr.addPivotListener( m_pageComponentListener );
      ret.add( new ArrowBox( p_cntr ) );
      ret.setBorder (BorderFactory.createEmptyBorder(5,5,5,5));

      // The preferred size is set after the children are added, so the height reflects them while
      // the width is the screen width.
      ret.setPreferredSize(new Dimension(getToolkit().getScreenSize().width,
                                             ret.getPreferredSize().height));
      ret.setMaximumSize(ret.getPreferredSize());
      ret.setMinimumSize(ret.getPreferredSize());

      return( ret );
   }

   /**
    * Update the displayed values to the correct locale.
    * @param locale Locale for resource bundle
    */
   protected void updateResourceBundle(Locale locale) {

      // The call from init passes null and loads the default bundle without updating texts,
      // because the labels do not exist yet at that point.
      if( locale != null) {
         m_rBundle = ResourceBundle.getBundle( "oracle.dss.util.gui.resource.UtilGUIBundle", locale );
         updateTextUsingCorrectLocale();
      } else {
         m_rBundle = ResourceBundle.getBundle ("oracle.dss.util.gui.resource.UtilGUIBundle");
      }
   }

   /**
    *  Called by the event handlers when a swap or pivot occurs. A LayoutPivotingEvent
    *  is fired to the LayoutPivotingListeners.  If not vetoed, the swap or pivot is
    *  refreshed and the LayoutPivotedEvent is fired to the listeners.
    *
    *  @return false if a veto occured.
    */
   protected boolean processLayoutPivotingEvent( Object src, Object dest,
                                              int srcIndex, int destIndex,
                                              boolean pivot ) {
      // Set layer variables.
      if (src == null || !(src instanceof LayoutComponent)) {
      } else {
         // A source that is not a LayoutComponent is ignored, and the method still returns true.
         int iSrcEdge = ( (LayoutComponent) src).getEdge();

         // A null or non-LayoutComponent destination means the item goes to the hidden edge.
         int iDestEdge = HIDDEN_EDGE; // default to the hidden edge index.
         if (dest != null && dest instanceof LayoutComponent) {
            // Get the edge.
            iDestEdge = ( (LayoutComponent) dest).getEdge();
         }

         // The last argument is true for a swap and false for a pivot.
         LayoutPivotingEvent event = new LayoutPivotingEvent( this, // source
            iSrcEdge,
            iDestEdge,
            srcIndex,
            destIndex,
            !pivot);

         // This method will return false if a listener specifically vetoes the
         // pivot operation.  In this case, we will return from this method.
         if(fireLayoutPivotingEvent( event ) == false) { return( false ); }

         // Do the actual pivoting if not delayed
         if (!m_bDelayChangesToLayoutAccess) {
            // The result of performPivot is not checked, so the pivoted event follows even when
            // the DataDirector declined. In delayed mode neither happens here.
            performPivot( iSrcEdge, iDestEdge, srcIndex, destIndex, pivot );

            // Fire an event to indicate that the pivot occured.
            fireLayoutPivotedEvent( event );
         }
      }
      return( true );
   }

    /**
     * This method notifies listeners that a pivot has occured.
     */
   protected void fireLayoutPivotedEvent(LayoutPivotingEvent event) {

      if( m_layoutPivotingListeners != null ) {

         Enumeration enumer = m_layoutPivotingListeners.elements();
         LayoutPivotingListener l = null;

         while( enumer.hasMoreElements()) {
            l = (LayoutPivotingListener)enumer.nextElement();
            l.layoutPivoted( event );
         }
      }
   }

   /*
    * This method notifies listeners about the pivot in progress.
    */
    protected boolean fireLayoutPivotingEvent( LayoutPivotingEvent event) {

         // If the layoutPivotingListeners vector exists, then we notify each
         // one using this event.  Furthermore, if the event is consumed, we
         // return from this method.
         if( m_layoutPivotingListeners != null ) {

            Enumeration enumer = m_layoutPivotingListeners.elements();
            LayoutPivotingListener l = null;

            while( enumer.hasMoreElements()) {
               l = (LayoutPivotingListener)enumer.nextElement();
               l.layoutPivoting( event );
               // The first listener that consumes the event vetoes the pivot; listeners after it
               // are not called.
               if( event.isConsumed()) { return( false ); } // Return if the event is consumed.
            }
         }
         return( true );
      }

   /**
    * Gets the value of the canPivot flag.
    * @param iEdge edge
    * @param layer layer
    *
    * @return integer indicating if pivotable
    */
   protected int getCanPivot(int iEdge, int layer) {
      // Value to return.
      int iCanPivot = 1;  // initialize as true.

      // Get the specified layer value.
      if (m_bCanPivotSupported == true) {
         try {
               {
                  Object oCanPivot=null;
                  oCanPivot = m_dataAccess.getLayerMetadata(
                     iEdge, layer, "dimCanPivot");
                   if (oCanPivot != null && oCanPivot instanceof Integer)
                   {
                       // The default of 1 holds when canPivot metadata is unsupported, missing or
                       // not an Integer. Only an explicit 0 blocks pivoting in the popup menu.
                       iCanPivot = ((Integer) oCanPivot).intValue();
                   }
               }
         } catch (EdgeOutOfRangeException ex) {
            // Range errors are only logged and the default of 1 is kept. This includes layer -1
            // from createPopup.
            m_eh.log( "edge out of range when getting LAYER_METADATA_CANPIVOT", getClass().getName(), "createPopup");
         } catch (LayerOutOfRangeException ex) {
            m_eh.log( "layer out of range when getting LAYER_METADATA_CANPIVOT", getClass().getName(), "createPopup");
         }
      }

      return iCanPivot;
   }

   /**
    * Listener class for the PagingComponentPages.
    */
    protected class LayoutPivotListener implements PivotListener {

    public LayoutPivotListener() {
        }

    public void pivot( PivotEvent p_oEvent) {
        processPivotEvent( p_oEvent, true );
            }

    public void swap( PivotEvent p_oEvent ) {
        processPivotEvent( p_oEvent, false);
            }

    private void processPivotEvent( PivotEvent p_oEvent, boolean p_bPivot ) {
      // Get the swap indices.
          Object src = p_oEvent.getSource();
          Object dest = p_oEvent.getDestination();
          int srcIndex = p_oEvent.getSourceIndex();
          int destIndex = p_oEvent.getDestinationIndex();

          processLayoutPivotingEvent( src,
                                      dest,
                                      srcIndex,
                                      destIndex,
                                      p_bPivot );
            }
    }

   /**
    * Source of menu event.
    */
   static class PivotMenuItem extends JMenuItem {
   private Object m_pivotEvent;

   private final Layout owner;

      public PivotMenuItem(Layout parent, String text) {
         super(text);
         owner = parent;
         m_pivotEvent = null;
      }

      public Object getPivotEvent() {
         return(m_pivotEvent);
      }

      public void setPivotEvent(Object event) {
         m_pivotEvent = event;
      }
   }

   class PivotInfo
   {
     private String m_text;
     private int m_index;

     public String getText()
     {
       return m_text;
     }
     public void setText(String p_text)
     {
       m_text = p_text;
     }

     public int getIndex()
     {
       return m_index;
     }
     public void setIndex(int p_index)
     {
       m_index = p_index;
     }
   }
   /**
    * Shared popup menu listener. It is attached to the PageItems or
    * LayoutComponents that support the popup menu, and builds the menu
    * when the popup is requested.
    */
    public static class PopupManager extends MouseAdapter implements ActionListener {
      private String moveTo;
      private String moveIn;
      private String hide;
      private String swap;

      /**
       * Slots 0 to 3 hold the page, row, column and measure components, and lcNames holds their
       * names. This order is also the order of the menu entries.
       */
      private Object[] lcs;
      private String[] lcNames;
      private PagingPivotListener m_pagingPivotListener;
      private PivotListener m_pivotListener;
      private boolean m_showHideMenuItem;

   private final Layout layout;

   protected void updateTextUsingCorrectLocale() {
      moveTo = layout.m_rBundle.getString("Move to");
      moveIn = layout.m_rBundle.getString("Move in");
      hide = layout.m_rBundle.getString("Hide");
      swap = layout.m_rBundle.getString("Swap with");

      // Only the page name comes from the bundle; the row, column and measure names have to be set
      // by callers.
      setPageName(layout.m_rBundle.getString("Page"));
   }

   public void setShowHideMenuItem (boolean flag)
   {
     m_showHideMenuItem = flag;
   }

   public boolean isShowHideMenuItem ()
   {
     return m_showHideMenuItem;
   }

   public void setPivotListener(PivotListener listener)
   {
     m_pivotListener = listener;
   }

   public void setPageLayoutComponent (LayoutComponent component)
   {
     lcs[0] = component;
   }
   public void setRowLayoutComponent (LayoutComponent component)
   {
     lcs[1] = component;
   }
   public void setColumnLayoutComponent (LayoutComponent component)
   {
     lcs[2] = component;
   }
   public void setMeasureLayoutComponent (LayoutComponent component)
   {
     lcs[3] = component;
   }

   public void setPageName (String name)
   {
     lcNames[0] = name;
   }
   public void setRowName (String name)
   {
     lcNames[1] = name;
   }
   public void setColumnName (String name)
   {
     lcNames[2] = name;
   }
   public void setMeasureName (String name)
   {
     lcNames[3] = name;
   }


   /**
    * Construct a new <code>PopupManager</code> object
    */
   public PopupManager (Layout layout)
   {
    this.layout = layout;
    moveTo = "";
    moveIn = "";
    hide = "";
    swap = "";

     m_showHideMenuItem = true;
     lcs = new Object[4];
     lcNames = new String[4];
   }
   /**
    * ppl receives the PagingPivotEvents. PivotEvents go to the listener given to setPivotListener,
    * which must be set before such an item is chosen.
    */
   public PopupManager (Layout layout, PagingPivotListener ppl)
   {
    this(layout);
     m_pagingPivotListener = ppl;
   }
   /**
    * Called when one of the menu items fires its action event. If the
    * menuitem is a pivotevent then we notify the paging pivot
    * listener
    *  @see LayoutComponent#pivot(PagingPivotEvent)
    */
    public void actionPerformed(ActionEvent aev) {
         // A popup requested through the keyboard: the source is the page item.
     String actionCommand = aev.getActionCommand();
         // A keyboard request has the PageItem itself as its source. The popup opens just below
         // the item, and the item's parent must be a LayoutComponent.
         if (actionCommand.equals("SHOW_POPUP")) {
            PageItem itemLabel = (PageItem)aev.getSource();
            Point pt = new Point(0,itemLabel.getHeight());
            createPopup((LayoutComponent)((Component)itemLabel).getParent(),itemLabel.getText(),itemLabel,pt);
            return;
         }

         if (aev.getSource() instanceof PivotMenuItem) {
            Object obj = ((PivotMenuItem)aev.getSource()).getPivotEvent();
            if (obj instanceof PagingPivotEvent) {
               PagingPivotEvent ppv = (PagingPivotEvent)obj;
               // The ids 2002 and 2001 match the ones createPopup stores in the menu items: 2002
               // for a swap, 2001 for a pivot or hide.
               if (ppv.getID() == PivotEvent.SWAP) {
                  m_pagingPivotListener.swap(ppv);
               } else if (ppv.getID() == PivotEvent.PIVOT) {
                  m_pagingPivotListener.pivot(ppv);
               }
            } else if (obj instanceof PivotEvent){
               PivotEvent pv = (PivotEvent)obj;
               if (pv.getID() == PivotEvent.SWAP) {
                  m_pivotListener.swap(pv);
               } else if (pv.getID() == PivotEvent.PIVOT) {
                  m_pivotListener.pivot(pv);
               }
            }
         }

   }

   public void mousePressed(MouseEvent aev) {
      // Only the right mouse button opens the pivot menu; other presses are ignored.
      if (!SwingUtilities.isRightMouseButton(aev)) {
            return;
         }
               Component eventSrc = (Component)aev.getSource();
         PageItem itemLabel;
         LayoutComponent layoutComponent;
         // A mouse press arrives from a child of the PageItem. The item's parent must be a
         // LayoutComponent, or the cast fails.
         if (eventSrc.getParent() instanceof PageItem) {
            itemLabel = (PageItem)eventSrc.getParent();
            layoutComponent  = (LayoutComponent)itemLabel.getParent();
            Point pt = new Point(aev.getX(), aev.getY());
            createPopup(layoutComponent,itemLabel.getText(),itemLabel,pt);
         }
   }

   /**
    * Create the pivot popup menu for an item
    *
    * @param layoutComponentParent it's parent
    * @param itemName item to be processed
    * @param source source component
    * @param pt point to create popup
    */
        public void createPopup(LayoutComponent layoutComponentParent, String itemName,
              final JComponent source, Point pt) {
            PivotInfo[]  plist = null;
      final JPopupMenu popup = new JPopupMenu();
      // This static setter changes the default for every JPopupMenu created afterwards in the
      // application, not only this one.
      JPopupMenu.setDefaultLightWeightPopupEnabled(false);
            String newlabel;
            String[] items = layoutComponentParent.getItems();

            int oldIndex = -1;
      // oldIndex stays -1 if itemName is not among the parent's items. getCanPivot then receives
      // layer -1.
      for(int ii=0; ii<items.length; ii++) {
         if (items[ii].equals(itemName)) {
            oldIndex = ii;
            break;
         }
      }

      // check if the dim can be pivoted
      if (layout.getCanPivot(layoutComponentParent.getEdge(), oldIndex) == 0) {
         return;
      }

            boolean bIsMeas = false;
            if (layout.m_layoutAccess != null) {
               try {
                  if ((layoutComponentParent != null)
                        && layout.m_layoutAccess.isSpecialDimension(
                                          layoutComponentParent.getEdge(),
                                          oldIndex, "measure")) {
                     bIsMeas = true;
                  }
               } catch (Exception ex) {
                  layout.m_eh.error(ex, getClass().getName(), "createPopup");
               }
            }
            // Slots left null by the set*LayoutComponent methods are skipped, so only registered
            // components appear in the menu.
            for (int ii=0; ii<lcs.length; ii++) {
               if (lcs[ii] == null) {
                  continue;
               } else {
                  String str;
               // The parent component gets the 'Move in' text and every other component gets 'Move
               // to'. In both, {0} is filled with the component name from lcNames.
               if (lcs[ii] == layoutComponentParent) {
                  str = moveIn;
               } else {
                  str = moveTo;
               }
                  newlabel = MessageFormat.format( str, new String[]{lcNames[ii]} );
                  final JMenu move = new EnterToSpaceMenu( layout, StringUtils.stripMnemonic( newlabel ) );


                  plist  = getPivotInfoList(
               ((LayoutComponent)lcs[ii]).getEdge(),
                ((LayoutComponent)lcs[ii]).getItems(), itemName,true);
                         // Each target becomes a pivot event with id 2001. actionPerformed later
                         // routes it to the paging listener or the plain pivot listener by event
                         // type.
                         for (int jj=0; (plist!=null) && jj<plist.length; jj++) {
                     // 0 = srcComponent, 1 = moveEvent, 2 = srcIndex, 3 = destIndex
                            Object[] pivotList = new Object[]{layoutComponentParent, null,
                                          new Integer(oldIndex),
                                          new Integer(plist[jj].getIndex())};
                            pivotList[1] = new Integer(PivotEvent.PIVOT);
                            java.lang.Object evt;
                      if (lcs[ii] instanceof PagingComponent) {
                        evt = new PagingPivotEvent((LayoutComponent)pivotList[0],
                              ((Integer)pivotList[1]).intValue(),
                              (PagingComponent)lcs[ii],
                              ((Integer)pivotList[2]).intValue(),
                              ((Integer)pivotList[3]).intValue());
                     } else {
                        evt = new PivotEvent((LayoutComponent)pivotList[0],
                              ((Integer)pivotList[1]).intValue(),
                              (LayoutComponent)lcs[ii],
                              ((Integer)pivotList[2]).intValue(),
                              ((Integer)pivotList[3]).intValue());
                     }
                     PivotMenuItem item = new PivotMenuItem(layout, plist[jj].getText());
                     item.setPivotEvent(evt);
                     item.addActionListener(this);
                     move.add(item);
                  }
                  // The move submenu is added only when the component offers at least one target.
                  if (plist!=null && plist.length > 0) {
                    popup.add (move);
                  }
            }
            }

         // str takes the localized text from the field before the local menu named swap hides that
         // field for the rest of the method.
         String str = swap;
         final JMenu swap = new EnterToSpaceMenu( layout, str );
         for (int ii=0; ii<lcs.length; ii++) {
            if (lcs[ii] == null) {
               continue;
            } else {
               plist = getPivotInfoList(
                   ((LayoutComponent)lcs[ii]).getEdge(),
                       ((LayoutComponent)lcs[ii]).getItems(),itemName,false);
               for (int jj=0; (plist!=null) && jj<plist.length; jj++) {
                     java.lang.Object evt;
                  if (lcs[ii] instanceof PagingComponent) {
                     evt = new PagingPivotEvent(layoutComponentParent,
                           PivotEvent.SWAP,
                           (PagingComponent)lcs[ii],
                           oldIndex, plist[jj].getIndex());
                  } else {
                     evt = new PivotEvent(layoutComponentParent,
                           PivotEvent.SWAP,
                           (LayoutComponent)lcs[ii],
                           oldIndex, plist[jj].getIndex());
                  }
                  PivotMenuItem item = new PivotMenuItem(layout, plist[jj].getText());
                  item.setPivotEvent(evt);
                  item.addActionListener(this);
                  swap.add(item);
               }
            }
         }
         if (swap.getItemCount() > 0) {
            popup.add (swap);
         }


         if (m_showHideMenuItem && !bIsMeas) {
            PivotMenuItem hideItem = new PivotMenuItem(layout, hide);
                  // The hide entry is a pivot (2001) with no destination.
                  // processLayoutPivotingEvent turns a null destination into HIDDEN_EDGE. The
                  // event always goes to m_pagingPivotListener, whatever kind of component the
                  // item lives in.
                  hideItem.setPivotEvent(
               new PagingPivotEvent(layoutComponentParent, PivotEvent.PIVOT,
                    null, oldIndex, 0)
            );
            hideItem.addActionListener(this);
            popup.add(hideItem);
         }
         source.requestFocus();
         MenuUtils.showPopupMenu(popup, source, pt.x, pt.y);
         source.requestFocus();
   }

   /**
    * Returns the list of target positions for the current dimension.
    *
    * @param iEdge the edge of the target component
    * @param items the items in the edge
    * @param itemName selected itemName
    * @param order true for a move, false for a swap
    */
    private PivotInfo[] getPivotInfoList(int iEdge, String [] items, String itemName, boolean order) {
      PivotInfo[] ret = null;
      String[] names = items;
      int length = names.length;
      int indexL = -1;
      int limit = 0;
      // limit counts the items whose canPivot value is 1 and sizes the result arrays. indexL is
      // the last position whose name equals itemName, or -1 if the item is not on this edge.
      for (int ii=0; ii<length; ii++) {
         if (itemName.equals(names[ii])) {
            indexL = ii;
         }
         // first just find the size
         if (layout.getCanPivot(iEdge, ii) == 1) {
            limit++;
         }
      }
      int cnt = 0;
      if (order) { // pivot before (move)
         // The item comes from another edge, so every pivotable position is a target, plus one
         // extra slot. Example: A,B,C all pivotable gives 'Before A' (0), 'Before B' (1), 'Before
         // C' (2) and 'Last' (3).
         if (indexL == -1) { // edge contains no current selection
            ret = new PivotInfo[limit+1];
            int ii;
            for (ii=0; ii<length; ii++) {
               if (layout.getCanPivot(iEdge, ii) != 0) {
                  PivotInfo pivot = layout.new PivotInfo();
            pivot.setText(MessageFormat.format( layout.m_strBefore, new String[]{names[ii]}));
            pivot.setIndex(ii);
            ret[cnt++] = pivot;
               }
            }
                  if (cnt == (length)) {
            {
               PivotInfo pivot = layout.new PivotInfo();
                        pivot.setText(layout.m_strLast);
               pivot.setIndex(length);
            ret[length] = pivot;
            }
                  } else {
            {
               PivotInfo pivot = layout.new PivotInfo();
                  pivot.setText(MessageFormat.format( layout.m_strBefore, new String[]{names[cnt]}));
                  pivot.setIndex(cnt);
               ret[cnt++] = pivot;
            }
         }
         } else { // edge contains a current selection
            // The selected item is already on this edge, so its own slot is not offered. The array
            // therefore has one fewer entry than the number of pivotable items.
            ret = new PivotInfo[limit-1];
            int index = 0;
            if (indexL == (length-1)) {
               // When the selection is last, the only targets are 'Before' each earlier pivotable
               // item. Example: A,B,C with C selected gives 'Before A' (0) and 'Before B' (1).
               for (int ii=0; ii<(length-1); ii++) {
                  if (layout.getCanPivot(iEdge, ii) != 0) {
                  PivotInfo pivot = layout.new PivotInfo();
                     pivot.setText(MessageFormat.format( layout.m_strBefore, new String[]{names[ii]}));
                     pivot.setIndex(ii);
                  ret[index++] = pivot;
                  }
               }
            } else {
               int jj = 0;
               for (int ii=0; ii<length; ii++) {
                  // The selected item is skipped, and so is the item right after it, because
                  // moving before that item would leave the order unchanged.
                  if (layout.getCanPivot(iEdge, ii) == 0 || ii == indexL ||
                        ii == (indexL+1)) {
                     continue;
                  }
                  PivotInfo pivot = layout.new PivotInfo();
                  pivot.setText(MessageFormat.format( layout.m_strBefore, new String[]{names[ii]}));
                  if (ii < indexL) {
                     pivot.setIndex(ii);
                  } else {
                     // Targets after the selected item shift down by one, because positions are
                     // counted with the selected item already removed.
                     pivot.setIndex(ii-1);
                  }
               ret[jj++] = pivot;
               }
               if (limit == (length)) {
               PivotInfo pivot = layout.new PivotInfo();
                  pivot.setText(layout.m_strLast);
                  // For the 'Last' entry the selected item has been taken out of the count, so it
                  // goes in slot length-2 with position length-1. Example: items A,B,C,D with B
                  // selected, all pivotable: limit 4, so the array has 3 slots. It gets 'Before A'
                  // (0), then 'Before D' (2, shifted down from 3), then 'Last' (3) in slot 2.
                  pivot.setIndex(length-1);
               ret[length-2] = pivot;
               } else if (jj < ret.length) {
               PivotInfo pivot = layout.new PivotInfo();
                  pivot.setText(layout.m_strLast);
                  pivot.setIndex(length-1);
               ret[jj++] = pivot;
            }
         }
         }
      } else {
         // Swap targets are named by the item itself rather than 'Before ...', and keep their own
         // positions.
         if (indexL == -1) {
         ret = new PivotInfo[limit];
         for (int ii=0; ii<length; ii++) {
               if (layout.getCanPivot(iEdge, ii) == 0) {
                  continue;
               } else {
               PivotInfo pivot = layout.new PivotInfo();
                  pivot.setText(names[ii]);
                  pivot.setIndex(ii);
               ret[cnt++] = pivot;
               }
            }
         } else {
         ret = new PivotInfo[limit-1];
            int kk = 0;
         for (int ii=0; ii<length; ii++) {
               if (layout.getCanPivot(iEdge, ii) == 0 || ii == indexL) {
                  continue;
               } else {
               PivotInfo pivot = layout.new PivotInfo();
                  pivot.setText(names[ii]);
                  pivot.setIndex(ii);
               ret[kk++] = pivot;
               }
            }
            // An empty swap list becomes null, so createPopup adds no entries for this component.
            if (kk == 0) {
          ret = null;
            }
         }
      }
      return ret;
   }
   }

    public class PageComponentListener implements PagingPivotListener {

    public PageComponentListener() {
        }

    public void pivot( PagingPivotEvent p_oEvent) {
        processPagingPivotEvent( p_oEvent, true );
            }

    public void swap( PagingPivotEvent p_oEvent ) {
        processPagingPivotEvent( p_oEvent, false);
            }


    private void processPagingPivotEvent( PagingPivotEvent p_oEvent, boolean pivot ) {
          // Get the swap event and the swapped paging components.
          int srcIndex = p_oEvent.getSourceIndex();
          int destIndex = p_oEvent.getDestinationIndex();

      // An index of -1 carries no usable position, so the event is dropped before any listener
      // sees it.
      if (srcIndex == -1 || destIndex == -1) {
         return;
      } else {
          // Get the event source.
          Object src = p_oEvent.getSource();
          Object dest = p_oEvent.getDestination();

          // A veto from a LayoutPivotingListener stops the event here, so the display is not
          // changed.
          if (!processLayoutPivotingEvent( src,
                dest,
                srcIndex, destIndex,
                pivot )) {
             return;
          }
          // Only in delayed mode are the page items rearranged here by hand. Otherwise
          // processLayoutPivotingEvent has already passed the change to performPivot, and the
          // components are left untouched.
          if( m_bDelayChangesToLayoutAccess ) {
               PagingComponent srcPagingComponent= (PagingComponent)src;
               PagingComponent destPagingComponent= (PagingComponent)dest;

               // Perform the pivot/swap operation.
               // For a swap both components are set.
           // For a move the dest component may be null
           LayoutPageItem srcItem = (LayoutPageItem)srcPagingComponent.getItem(p_oEvent.getSourceIndex());
           if (pivot) {
               // The item is removed before it is inserted, so the destination index counts
               // positions without it. A null destination component is a hide, so the item is only
               // removed.
               srcPagingComponent.remove(srcItem);
               if (destPagingComponent!= null)
               {
                 if( srcPagingComponent == destPagingComponent )
                 {
                      destPagingComponent.add(srcItem,p_oEvent.getDestinationIndex());
               }
                 else
                 {
                       destPagingComponent.add( new LayoutPageItem(srcItem.getName(), srcItem.getText() ),
                                 p_oEvent.getDestinationIndex());
               }
                   }
               }
               else
               {
                   // A swap always has a destination component here; only a move may arrive
                   // without one.
                   LayoutPageItem destItem  = (LayoutPageItem)destPagingComponent.getItem(p_oEvent.getDestinationIndex());
                   srcPagingComponent.remove(srcItem);
                   destPagingComponent.remove(destItem);
               if (srcPagingComponent != destPagingComponent) {
                     srcPagingComponent.add( new LayoutPageItem(destItem.getName(),destItem.getText()), p_oEvent.getSourceIndex());
                     destPagingComponent.add( new LayoutPageItem(srcItem.getName(),srcItem.getText()), p_oEvent.getDestinationIndex());
                  } else {
                  // swapping items in the same component
                  if (p_oEvent.getSourceIndex() > p_oEvent.getDestinationIndex()) {
                     destPagingComponent.add(srcItem, p_oEvent.getDestinationIndex());
                     srcPagingComponent.add(destItem, p_oEvent.getSourceIndex());
                  } else {
                     srcPagingComponent.add(destItem, p_oEvent.getSourceIndex());
                     destPagingComponent.add(srcItem, p_oEvent.getDestinationIndex());
         }
                  }
               }
          }
      }
   }
    }

   private static class EnterToSpaceMenu extends JMenu {
   private final Layout layout;

   public EnterToSpaceMenu( Layout layout, String text ){
      super( text );
      this.layout = layout;
   }

   public void processKeyEvent(KeyEvent event){
    // Enter is turned into Space before JMenu processes the key, so both keys act the same on
    // these submenus.
    if(event.getKeyCode() == KeyEvent.VK_ENTER){
     event.setKeyCode(KeyEvent.VK_SPACE);
    }
    super.processKeyEvent(event);
   }
  }

           ////////////////////////////////////////////
           // Member Variables
           ////////////////////////////////////////////

   // Definitions for ResourceBundle names.
   protected ResourceBundle m_rBundle = null;

   // Texts used for the pivot menu entries.
   protected String m_strBefore = "";
   protected String m_strLast = "";
   protected String m_rPageItems = "";

   // Short description of this component
   protected String m_description = null;

   // Internal variables.
   protected LayoutContext m_layoutContext = null;
   protected LayoutAccess m_layoutAccess = null;
   protected DataDirector m_dataDirector;
   protected DataAccess m_dataAccess;
   protected PageComponentListener m_pageComponentListener;

   // Main layer names and label layers.
   protected Vector m_vLayerNames = null;

   // Flag for visible paging component.
   protected boolean m_bPagingControlVisible = false;

   // Flag that indicates whether Hide option should be available. Set to false by default.
   protected boolean m_bHideAvailable = false;

   // The description label for the top of the panel.
   protected MultiLineLabel m_descLabel = null;

   // Help system vars
   protected String m_strHelpContextID;
   protected boolean m_bHelpEnabled;

   // Initial paging and title components.
   protected JPanel m_topPanel;


   protected JPanel m_chkBoxHolderPanel;

   // Components
   protected JCheckBox m_showPageItemsChkBox;
   protected JLabel m_pagingLabel;
   protected JPanel m_pagingControlPanel;
   protected JLabel m_pagingControlLabel;


   private StatusBar statusBar;
   JLabel m_statusLabel;

   // Paging component holding the page edge layers.
   protected LayoutPagingComponent m_pageEdgeLayers;

   // Popup menu components (there is only one object to use for all components)
   protected Layout.PopupManager m_popupManager;

   // Vector of hidden dimension names.
   protected Vector m_hiddenDimensions;

   // A vector of LayoutPivotingListeners.
   protected Vector m_layoutPivotingListeners;

   // This component's ComponentListener
   protected ComponentListener  m_componentListener;

   // ErrorHandler for debugging purposes.
   protected ErrorHandler m_eh = null;

   // Method name constants for error-handling purposes.
   protected static final String m_method_pPivot = "performPivot";
   protected static final String m_method_getELayers = "getEdgeLayers";
   protected static final String m_method_initHDims = "initHiddenDimensions";

   /**
    * The edge index associated with the hidden dimension edge.
    */
   public static final int HIDDEN_EDGE = 3;

   // Property name fired when the page edge visibility changes.
   public static final String PAGEEDGEVISIBLE_CHANGED = "PageEdgeVisibleChanged";

   // Flag that indicates whether all changes should be applied to the
   // Layout Model before they are manifested in the Layout. The default
   // value is false, in which case all changes are applied immediately
   // to the Layout Model.
   protected boolean m_bDelayChangesToLayoutAccess = false;

   // Support the canPivot metadata information.
   protected boolean m_bCanPivotSupported = false;

   // Flag that indicates if the constructor has run.
   protected boolean m_bSuperCalled = false;

    private class LayoutComponentListener implements ComponentListener {

      // Default constructor has nothing to do.
      public LayoutComponentListener() {
      }

      // Ignored.
      public void componentHidden(ComponentEvent event) {}

      // Ignored.
      public void componentMoved(ComponentEvent event) {}

      /**
       * Resizes the description label when the component is resized.
       */
      public void componentResized(final ComponentEvent event)
      {
        // Every resize recomputes the description row count from the new width.
        resizeDescriptionLabel();
      }

      // Ignored.
      public void componentShown(ComponentEvent event) {}
    }
}
