/*
 * Builds a layout pane for a relational table: a spreadsheet table in a scroll pane, a page-edge
 * paging component, a check box for hiding duplicate rows and a page-items check box.
 * setLayoutContext or setLayoutAccess supplies the data access, creates a data director and
 * refreshes the display, and updateLayerDisplay then fills the table with the long names of the
 * members on edge 0. A selection made in the table clears the page-edge selection through a
 * property listener, so only one of the two holds a selection. After cleanup(true) the table and
 * check box are null, so no method that uses them may be called again.
 */
package oracle.dss.util.gui.layout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.border.UIBorderFactory;
import oracle.bali.ewt.painter.SeparatorBorderPainter;
import oracle.bali.ewt.pivot.PagingComponent;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.PagingControlAttributes;

public class TableLayout extends Layout
{
    public TableLayout()
    {
        super();
        m_listener = new TableLayout.TablePropertyChangeListener();
        LayoutPivotListener layoutpivotlistener = new LayoutPivotListener();

        // Add the check box which toggles hiding duplicate rows.
        // All property change events produced by this check box are
        // fired by the table layout pane.
        m_duplicateRowsChkBox = new JCheckBox();
        m_duplicateRowsChkBox.addItemListener(
                new ItemListener() {
                    public void itemStateChanged( ItemEvent evt) {
                        // The old value is always the inverse of the new one, so
                        // firePropertyChange never drops the event as unchanged; it is fired on
                        // this pane, so listeners must register with the layout, not the check
                        // box.
                        boolean newVal = (evt.getStateChange()==ItemEvent.SELECTED ? true : false);
                        boolean oldVal = !newVal;
                        TableLayout.this.firePropertyChange(HIDE_DUPLICATE_ROWS, oldVal, newVal);
                    }
                });

        // Create the spreadsheet table
        m_table = new LayoutSpreadTable();
        m_table.setLayoutPanel(this);
        // Edge 0 matches the edge that updateLayerDisplay reads with getEdgeExtent(0).
        m_table.setEdge(0);
        m_table.addPivotListener(layoutpivotlistener);
        ((JComponent)m_table).addPropertyChangeListener(m_listener);

        m_scrollPane = new JScrollPane(m_table);
        m_scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        m_scrollPane.setBorder(BORDER_SINGLE_LINE);

        JPanel panel = new JPanel(new BorderLayout());
        panel.add(m_scrollPane, BorderLayout.CENTER);
        panel.setBorder(UIBorderFactory.getLoweredBevelBorder());
        add(panel);

        // Gives the popup manager both drop targets and the same pivot listener the table uses.
        m_popupManager.setPageLayoutComponent(m_pageEdgeLayers);
        m_popupManager.setColumnLayoutComponent(m_table);
        m_table.setPopupManager(m_popupManager);
        m_popupManager.setPivotListener(layoutpivotlistener);

        // Must run after the duplicate-rows check box exists, because it sets that box's text and
        // mnemonic.
        updateTextUsingCorrectLocale();

        m_componentListener = new TableLayoutResizeListener( this );
        addComponentListener( m_componentListener );
    }

    public void setPagingControlAttributes(PagingControlAttributes pca)
    {
        // With a null value the page-items check box keeps its state and apply writes nothing
        // back.
        m_pca = pca;
        if( m_pca != null )
        {
            m_showPageItemsChkBox.setSelected(m_pca.isPagingControlVisible());
        }
    }

    public boolean apply()
    {
        if( m_pca != null )
        {
            // Copies the current paging visibility flag into the attributes before the base class
            // applies its own changes, whose result is returned.
            if (m_bPagingControlVisible)
            {
                m_pca.setPagingControlVisible(true);
            }
            else
            {
                m_pca.setPagingControlVisible(false);
            }
        }
        return super.apply();
    }

    public String getDescriptionText()
    {
        String description;

        // A null or empty description falls back to the bundle text under "crosstabLayoutDesc".
        if( ( m_description != null ) && ( m_description.length() > 0 ) )
        {
            description = m_description;
        }
        else
        {
            description = m_rBundle.getString( "crosstabLayoutDesc" );
        }
        return description;
    }

    public void setDuplicateRowsControlVisible( boolean visible )
    {
        // Rebuilds only on a real change; removeAll also drops the page-items box, so hiding
        // leaves the holder empty, and showing adds page items, a 100-pixel gap, then duplicate
        // rows, followed by revalidate to lay them out again.
        if( m_bDuplicateRowsControlVisible != visible )
        {
            m_bDuplicateRowsControlVisible = visible;
            m_chkBoxHolderPanel.removeAll();

            if( visible )
            {
                m_chkBoxHolderPanel.add(m_showPageItemsChkBox );
                m_chkBoxHolderPanel.add(Box.createHorizontalStrut(100));
                m_chkBoxHolderPanel.add(m_duplicateRowsChkBox);
            }
            m_chkBoxHolderPanel.revalidate();
        }
    }

    public boolean isDuplicateRowsControlVisible()
    {
        return m_bDuplicateRowsControlVisible;
    }

 /**
   * Sets the LayoutAccess for use in determining what data is appropriate
   * for the various components in the layout.
   * @param layoutAccess the specified LayoutAccess
   */
    public void setLayoutAccess(LayoutAccess layoutAccess)
    {
        m_layoutAccess = layoutAccess;
        // layoutAccess must not be null; a data director is created and this pane registered as
        // its listener only when a data source exists, then the display is refreshed either way.
        m_layoutAccess.setCursorEvaluation(true);
        if( m_layoutAccess.getDataSource() != null )
        {
            m_dataDirector = m_layoutAccess.getDataSource().createRelationalDataDirector();
            if( m_dataDirector != null )
                m_dataDirector.addDataDirectorListener ( this );
        }
        updateLayerDisplay();
    }

    public void setLayoutContext( LayoutContext layoutContext )
    {
        m_layoutContext = layoutContext;
        // layoutContext must not be null, since it supplies the relational layout access.
        setLayoutAccess( m_layoutContext.createRelationalLayoutAccess() );
    }

    public Component getInitialFocus()
    {
        Component component;

        // Focus goes to the page-items box if enabled, else the duplicate-rows box if shown, else
        // the table.
        if( m_showPageItemsChkBox.isEnabled() )
            component = m_showPageItemsChkBox;
        else if( isDuplicateRowsControlVisible() )
            component = m_duplicateRowsChkBox;
        else
            component = m_table;

        return component;
    }

    public void cleanup( boolean everything )
    {
        // cleanup(false) does nothing here.
        if( everything )
        {
            removeComponentListener(m_componentListener);

            ((JComponent)m_table).removePropertyChangeListener(m_listener);
            // Items are cleared and the table's own cleanup run before the components are removed
            // and the references dropped.
            m_table.setItems(null);
            m_table.cleanup();

            // remove all parts of the layout
            removeAll();

            m_duplicateRowsChkBox = null;
            m_scrollPane = null;
            m_table = null;
            m_listener = null;
        }
    }

    public String getHelpContextID()
    {
        // There are four help context IDs for this resource.
        // Which one we use here depends upon which components are visible.

        if( m_bPagingControlVisible )
        {
            // For example, with paging shown and duplicate-rows control hidden the ID is the class
            // name plus "_PageCtrl_NoDupCtrl".
            if( m_bDuplicateRowsControlVisible ) // both page controls and duplicate controls exist
                return getClass().getName() + "_PageCtrl_DupCtrl";
            else // only page controls exist
                return getClass().getName() + "_PageCtrl_NoDupCtrl";
        }
        else
        {
            if( m_bDuplicateRowsControlVisible ) // only duplicate controls exist
                return getClass().getName() + "_NoPageCtrl_DupCtrl";
            else // neither page controls nor duplicate controls exist
                return getClass().getName() + "_NoPageCtrl_NoDupCtrl";
        }
    }

    public static final String HIDE_DUPLICATE_ROWS = "HideDuplicateRows";
    /**
     * Method name passed to the error handler when filling the table fails.
     */
    protected static final String m_method_updateLDisplay = "updateLayerDisplay";

    /**
     * Updates the layout's text so that it uses the correct Locale.
     */
    protected void updateTextUsingCorrectLocale()
    {
        super.updateTextUsingCorrectLocale();
        m_popupManager.setColumnName( m_rBundle.getString( "Column" ) );
        m_duplicateRowsChkBox.setText(
                StringUtils.stripMnemonic(m_rBundle.getString("Hide Duplicate Rows")));
        m_duplicateRowsChkBox.setMnemonic(
                StringUtils.getMnemonicKeyCode(m_rBundle.getString("Hide Duplicate Rows")));
    }

    /**
     * Updates the layout display based upon the layer data.
     * Subclasses may need to override this method if they have
     * custom components.  The subclass should first call the super's
     * method and then update its own components.
     */
    protected void updateLayerDisplay()
    {
        int i;

        // The base class updates first, then the page edge and the table are refreshed.
        super.updateLayerDisplay();

        // First add any layers assigned to the page edge
        addLayersToPagingComponent(m_pageEdgeLayers, 2, true, true);

        // Now update the row edge table
        String[] sItems = null;
        // With no data access, sItems stays null and setItems(null) empties the table.
        if (m_dataAccess != null)
        {
            try
            {
                // The array has one slot per member; a member whose long name is null leaves a
                // null slot, so three members with the middle name missing give {"A", null, "C"}.
                int nMembers = m_dataAccess.getEdgeExtent(0);
                sItems = new String[nMembers];
                for (i=0; i<nMembers; i++)
                {
                    Object oLongName = m_dataAccess.getMemberMetadata(0, i, i, "longName");
                    if (oLongName != null)
                    {
                        sItems[i] = oLongName.toString();
                    }
                }
            }
            catch (Exception exErr)
            {
                // The error is reported and whatever was filled is still passed to the table: null
                // if getEdgeExtent failed, otherwise a partly filled array.
                m_eh.error(exErr, getClass().getName(), m_method_updateLDisplay);
            }
        }


        m_table.setItems(sItems);

        // Revalidate and repaint after the item change so the new rows show.
        revalidate();
        repaint();
    }

    void deselectAll()
    {
        // Clears both the table and the page-edge selection.
        m_table.clearSelection();
        ((PagingComponent)m_pageEdgeLayers).setSelectedItem(null);
    }

    /**
     * Called when the table gains a non-empty selection, so the page edge loses its selection.
     */
    void tableSelectionChanged()
    {
        ((PagingComponent)m_pageEdgeLayers).setSelectedItem(null);
    }

    private class TablePropertyChangeListener implements PropertyChangeListener
    {
        /**
         * Empty selections are skipped, so clearing the table selection, as deselectAll does, does
         * not trigger a second clear of the page edge.
         */
        public void propertyChange( PropertyChangeEvent evt )
        {
            String sPropertyName = evt.getPropertyName();
            // compare against the empty selection this way round since the new value may be null
            if( "selection".equals( sPropertyName )
                    && !TwoDSelection.getEmptySelection().equals( evt.getNewValue() ) )
                tableSelectionChanged();
        }
    }

    /**
     * Top separator line used as the scroll pane border.
     */
    protected final static Border BORDER_SINGLE_LINE = new BorderAdapter( new SeparatorBorderPainter( SwingConstants.TOP, true, 0 ) );

    private JCheckBox m_duplicateRowsChkBox;

    private LayoutSpreadTable m_table;
    private JScrollPane m_scrollPane;

    private TableLayout.TablePropertyChangeListener m_listener;

    /**
     * Null until setPagingControlAttributes is called; apply writes back only when set.
     */
    private PagingControlAttributes m_pca = null;
    /**
     * Starts false, so the first setDuplicateRowsControlVisible(true) rebuilds the check box
     * panel.
     */
    private boolean m_bDuplicateRowsControlVisible = false;

}
